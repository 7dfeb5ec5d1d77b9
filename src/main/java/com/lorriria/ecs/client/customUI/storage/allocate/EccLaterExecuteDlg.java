/*
 * Dialog that saves the current allocation as a task to run later, either in a new task list or in
 * one picked from the existing allocation task lists of the host tree. Building the panel fills
 * the existing-list combo through GetNode, and OK is enabled only while the task name field has
 * text. OK starts a LongTask and a one-second Timer; each tick may show progress, and once the
 * task reports done the timer calls addTaskList. addTaskList appends tree nodes and copies entries
 * in EccStorageAllocation.xml and urltarget.xml. The timer then hides the dialog, disposes the
 * provisioning dialog, clicks the eraser and properties buttons of the main frame and selects the
 * new task in the tree.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LongTask;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EccLaterExecuteDlg extends JDialog{
	JPanel			m_jpnlCenter = null;
			/**
			 * Parser objects and the parsed document are shared by updateUrlTargetXML and
			 * updateEccStorageAllocation; each call replaces them, so they only hold the state of
			 * the last file read.
			 */
			protected DocumentBuilderFactory m_dbf = null;
			protected DocumentBuilder m_db = null;
			protected Document m_doc = null;
			/**
			 * Element list of ecctargets from the last allocation file parse; it is passed whole
			 * to updateXML when that file is written back.
			 */
			protected NodeList m_nList = null;
	
	protected CommonClass 				m_commonClass	= new CommonClass();
	/**
	 * Timer period in milliseconds.
	 */
	public static final int 			m_s_f_iONE_SECOND = 1000;
	private JProgressBar 				m_jprogressBar;
	private Timer 						m_timer;
	private JButton 					m_jbtnStart;
	private JButton 					m_jbtnCancel;
	/**
	 * Work started by OK and polled by the timer through go(), getCurrent() and done().
	 */
	private LongTask 					m_longTask;

	private JPanel 						m_jpnlMetaVolume = null;
	private JButton 					m_jbtnHelp = null;
	private JLabel 						m_jlblTaskListName = null;
	private JLabel 						m_jlblTaskSelection = null;
	private JLabel 						m_jlblSave = null;
	private JLabel 						m_jlblExecute = null;
	private JLabel 						m_jlblTaskName = null;
	private JLabel 						m_jlbl_progess = null;
	private JTextField					m_jtxtTaskList = null;
	private JTextField					m_jtxtTaskName= null;
	private JComboBox					m_jcmbExisting = null;
	private JCheckBox					m_jchkAlert = null;
	private JRadioButton				m_jradNewTask = null;
	private JRadioButton				m_jradExisting = null;
	
	/**
	 * Groups the New and Existing radio buttons so only one of them stays selected.
	 */
	ButtonGroup							m_btngroup = new ButtonGroup();

protected EcsMainFrame				m_ecsMainFrame;
	/**
	 * Starts as the host node, which is used only to reach the tree root; addTaskList overwrites
	 * it with the clone it creates.
	 */
	protected LorririaTreeXMLDAO			m_selectedHostLorririaTreeXMLDAO = null;
	/**
	 * Display names of the existing allocation task lists, filled by GetNode; stays null when no
	 * such node is found.
	 */
	protected String[]					m_strarrPolicies;
public EccStorageProvisioningTaskDlg m_eccStorageProvisioningTaskDlg = null;
	/**
	 * Id of the Allocation Task Lists node, set in the New branch of addTaskList before
	 * updateEccStorageAllocation reads it to build the new parentid.
	 */
	public String						m_strParentId = null;
	/**
	 * Task name saved by addTaskList and looked up by expandTheTree once the timer sees the task
	 * finish.
	 */
	public String						m_strTreeNode = null;
	
	/**
	 * Without a host node GetNode finds nothing, so the combo starts empty; the dialog is owned by
	 * a new hidden frame and strName is not stored.
	 */
	public EccLaterExecuteDlg(String strName){
		super(new JFrame());
		initialize();
	}
	/**
	 * The references are stored before initialize() because building the combo box runs GetNode,
	 * which reads m_selectedHostLorririaTreeXMLDAO.
	 */
	public EccLaterExecuteDlg(EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO selectedHostLorririaTreeXMLDAO, EccStorageProvisioningTaskDlg eccStorageProvisioningTaskDlg) {
		super(ecsMainFrame);
		m_ecsMainFrame = ecsMainFrame;
		m_selectedHostLorririaTreeXMLDAO = selectedHostLorririaTreeXMLDAO;
		this.m_eccStorageProvisioningTaskDlg = eccStorageProvisioningTaskDlg;
		initialize();
	}
	/**
	 * Created disabled; setButtonStatus enables it once the task name field has text. Each call
	 * makes a new button and replaces the field.
	 */
	private JButton getOKButton() {
			m_jbtnStart = new JButton();
			m_jbtnStart.setName("startButton");
			m_jbtnStart.setText("OK");
			m_jbtnStart.setEnabled(false);
			return m_jbtnStart;
	}
	private JPanel getCenterPanel() {
		m_jpnlCenter = new JPanel();
			m_jpnlCenter.setName("Center Panel");
			m_jpnlCenter.setBorder(BorderFactory.createTitledBorder("Task List"));
			m_jpnlCenter.add(getNewTaskRButton());
			m_jpnlCenter.add(getExistingRButton());
			return m_jpnlCenter;
	}
	private JButton getCancelButton() {
		m_jbtnCancel = new JButton();
			m_jbtnCancel.setName("cancelButton");
			m_jbtnCancel.setText("Cancel");
			return m_jbtnCancel;
		}
	private JButton getHelpButton() {
		m_jbtnHelp = new JButton();
			m_jbtnHelp.setName("help_button");
			m_jbtnHelp.setText("Help");
			m_jbtnHelp.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent event) {
					CommonClass.showHelp();
				}
			});
			return m_jbtnHelp;
		}
	/**
	 * The four title labels form one paragraph split over four lines, added in order by
	 * getMetaVolumePane.
	 */
	private JLabel getTitle1Label() {
	    m_jlblTaskListName = new JLabel();
			m_jlblTaskListName.setName("title1_label");
			m_jlblTaskListName.setText("Task List name will allow you to view execution progress");
			return m_jlblTaskListName;
	}
	private JLabel getTitle2Label() {
	    	m_jlblTaskSelection = new JLabel();
			m_jlblTaskSelection.setName("title2_label");
			m_jlblTaskSelection.setText("in the Task when this Task List is selected.");
			return m_jlblTaskSelection;
	}
	private JLabel getTitle3Label() {
			m_jlblSave = new JLabel();
			m_jlblSave.setName("title3_label");
			m_jlblSave.setText("You may save several Tasks under one Task List and");
			return m_jlblSave;
	}
	private JLabel getTitle4Label() {
			m_jlblExecute = new JLabel();
			m_jlblExecute.setName("title4_label");
			m_jlblExecute.setText("execute them at the same time later.");
			return m_jlblExecute;
	}
	private JLabel getTaskNameLabel() {
		m_jlblTaskName = new JLabel();
		m_jlblTaskName.setName("task_name_label");
		m_jlblTaskName.setText("Task Name");
		return m_jlblTaskName;
	}
	/**
	 * Selected by default, so a fresh dialog takes the New branch of addTaskList; joining
	 * m_btngroup lets a click on Existing clear it.
	 */
	private JRadioButton getNewTaskRButton() {
		m_jradNewTask = new JRadioButton();
			m_jradNewTask.setName("new_task_rbutton");
			m_jradNewTask.setText("New");
			m_jradNewTask.setSelected(true);
			m_btngroup.add(m_jradNewTask);
			return m_jradNewTask;		
	}
	private JRadioButton getExistingRButton() {
		m_jradExisting = new JRadioButton();
			m_jradExisting.setName("existing_rbutton");
			m_jradExisting.setText("Exitsing");			
			m_btngroup.add(m_jradExisting);
			return m_jradExisting;
	}
	/**
	 * Looks two levels below the tree root: first a child whose text contains Task Lists, then
	 * under it a child whose text contains Allocation Task Lists. The names of that node's
	 * children, passed through CommonClass.convertHTML2Node, go into m_strarrPolicies in child
	 * order.
	 */
	public void GetNode(){
		LorririaTreeXMLDAO treeObject = null;
		if(m_selectedHostLorririaTreeXMLDAO != null){
    		Enumeration enumRoot = ((LorririaTreeXMLDAO) m_selectedHostLorririaTreeXMLDAO.getRoot()).children();
    	    while(enumRoot.hasMoreElements()){
    	    	treeObject = (LorririaTreeXMLDAO) enumRoot.nextElement();
    	    	// Tested on the raw toString text, not on the converted text that addTaskList
    	    	// compares.
    	    	if(treeObject != null && treeObject.toString() != null && treeObject.toString().indexOf("Task Lists")!=-1){
    	    		Enumeration enumTaskList = treeObject.children();
    	    		while(enumTaskList.hasMoreElements()){
    	    			treeObject = (LorririaTreeXMLDAO) enumTaskList.nextElement();
    	    			if(treeObject.toString()!=null && treeObject.toString().indexOf("Allocation Task Lists")!=-1){
    	    		    		Enumeration enumTaskLists = treeObject.children();
    	    		    		int index = 0;
    	    		    		// Sized by the child count so each child fills one slot; a node
    	    		    		// with no children gives an empty array rather than null.
    	    		    		m_strarrPolicies = new String[treeObject.getChildCount()];
    	    		    		while(enumTaskLists.hasMoreElements()){
    	    		    			treeObject = (LorririaTreeXMLDAO) enumTaskLists.nextElement();
    	    		    			
    	    		    			m_strarrPolicies[index] = CommonClass.convertHTML2Node(treeObject.toString());
  	    		    				index++;	  	    		    		        			
    	    	    		    }   
    	    		    		// Stops at the first matching node, so any later one is ignored.
    	    		    		return;
    	    			}
    	    		} 
    	    	}
    	    }
    	}
}
	/**
	 * GetNode must run first; when it found no list node the combo gets an empty array. Disabled
	 * until the Existing radio is chosen.
	 */
	private JComboBox getExistingBox() {
		GetNode();
		m_jcmbExisting = new JComboBox(m_strarrPolicies != null ? m_strarrPolicies : new String[0]);
		m_jcmbExisting.setName("storage_policy_box");
		m_jcmbExisting.setEnabled(false);
		m_jcmbExisting.setVisible(true);
		return m_jcmbExisting;		
	}
	private JTextField getTaskListText() {
		m_jtxtTaskList = new JTextField();
		m_jtxtTaskList.setName("task_list_textfield");
		return m_jtxtTaskList;		
	}
	private JTextField getTaskNameText(){
		m_jtxtTaskName = new JTextField();
		m_jtxtTaskName.setName("task_name_textfield");
		// Registers the key and focus listeners before the OK button exists; they only fire once
		// the dialog is shown, after getMetaVolumePane has created m_jbtnStart.
		TextEntered();
		return m_jtxtTaskName;		
	}
	/**
	 * Checked by default; when unchecked the timer still polls the task but leaves the progress
	 * label and bar unchanged.
	 */
	private JCheckBox getAlertCheckBox() {
	       m_jchkAlert = new JCheckBox();
			m_jchkAlert.setName("alert_box");
			m_jchkAlert.setText("View progress/status of Tasks");
			m_jchkAlert.setEnabled(true);
			m_jchkAlert.setSelected(true);
			return m_jchkAlert;	
		}	
	/**
	 * Provides only a titled border; no components are added through the Layouter made here, and
	 * getMetaVolumePane places the radios and fields over this panel.
	 */
	private JPanel getTopPanel() {
		JPanel jtopPanel = new JPanel();
			Layouter topLayout = new Layouter(jtopPanel);
			jtopPanel.setBorder(BorderFactory.createTitledBorder("Task List"));
			return jtopPanel;	
		}
	
	/**
	 * Keeps JProgressBar's default range of 0 to 100; the timer feeds it values from
	 * LongTask.getCurrent().
	 */
	private JProgressBar getProgressBar() {
		m_jprogressBar = new JProgressBar();
		    m_jprogressBar.setName("progressBar");
		   	return m_jprogressBar;
	}
	
	private JLabel getProgressBarLabel() {
		m_jlbl_progess = new JLabel();
			m_jlbl_progess.setName("");
			return m_jlbl_progess;
	}
	
	/**
	 * Built once; later calls return the same panel. An exception while building stops the
	 * remaining adds and leaves a partly filled panel, since handleException does nothing and only
	 * the stack trace is printed.
	 */
	private JPanel getMetaVolumePane() {
		if (m_jpnlMetaVolume == null) {
			try {
				m_jpnlMetaVolume = new JPanel();
				m_jpnlMetaVolume.setName("meta_volume_pane");
				m_jpnlMetaVolume.setPreferredSize(new Dimension (500,400));
				Layouter metalayouter =  new Layouter(m_jpnlMetaVolume);
				metalayouter.add(getTitle1Label(),20,20,760,50, true,0,0,0,0,0);
				metalayouter.add(getTitle2Label(),20,60,700,90, true,0,0,0,0,0);
				metalayouter.add(getTitle3Label(),20,100,720,130, true,0,0,0,0,0);
				metalayouter.add(getTitle4Label(),20,140,580,170, true,0,0,0,0,0);
				metalayouter.add(getNewTaskRButton(),40,270,200,320, true,0,0,0,0,0);
				// The listener is attached through the field right after the getter, because each
				// getter call assigns a new component to that field.
				m_jradNewTask.addActionListener(new EccButtonListener());
				metalayouter.add(getExistingRButton(),40,345,200,395, true,0,0,0,0,0);
				m_jradExisting.addActionListener(new EccButtonListener());
			    metalayouter.add(getTaskListText(),240,270,920,330, true,0,0,0,0,0);			    
			    metalayouter.add(getExistingBox(),240,345,920,405, true,0,0,0,0,0);	
			    metalayouter.add(getTopPanel(),20,210,960,450, true,0,0,0,0,0);	
				metalayouter.add(getTaskNameLabel(),20,500,240,540, true,0,0,0,0,0);
				metalayouter.add(getTaskNameText(),360,500,960,560, true,0,0,0,0,0);					
				metalayouter.add(getAlertCheckBox(),20,580, 440,620, true,0,0,0,0,0);
				metalayouter.add(getOKButton(),510,780, 635, 850, true,0,0,0,0,0);
				// Each button gets its own EccButtonListener instance; all of them act on the
				// dialog's fields and tell buttons apart by event source.
				m_jbtnStart.addActionListener(new EccButtonListener());
				metalayouter.add(getCancelButton(),640,780,815,850, true,0,0,0,0,0);
				m_jbtnCancel.addActionListener(new EccButtonListener());
				metalayouter.add(getHelpButton(),820,780,960,850, true,0,0,0,0,0);
				metalayouter.add(new LorririaLine(Color.gray, Color.gray, 3, 3, 3),3, 910, 998,912, true,0,0,0,0,0);
				metalayouter.add(getProgressBar(),10,930, 480, 980, true,0,0,0,0,0);
				metalayouter.add(getProgressBarLabel(),490,930, 880, 980, true,0,0,0,0,0);
			} catch (Throwable exc) {
				handleException(exc);
				exc.printStackTrace();
			}
		}
		return m_jpnlMetaVolume;
	}
	private void handleException(Throwable exc) {
		
	}

	/**
	 * Key press and key release both re-check the text, so the OK state follows typing and
	 * deleting; gaining focus re-checks too, while losing focus does nothing.
	 */
	private void TextEntered() {
		m_jtxtTaskName.addKeyListener(new KeyAdapter() { 
	   public void keyPressed(KeyEvent e) { 
		super.keyPressed(e); 
		setButtonStatus();
		} 
	   public void keyReleased(KeyEvent e) { 
	   super.keyReleased(e); 
	   setButtonStatus();
		}
	});
	m_jtxtTaskName.addFocusListener(new FocusAdapter() { 
	   public void focusLost(FocusEvent e) { 
    }
	   public void focusGained(FocusEvent e) { 
	   super.focusGained(e); 
	   setButtonStatus();
		}
	});
	}
		
	/**
	 * Only the length is tested, so a name made of spaces still enables OK.
	 */
	final void setButtonStatus(){		
	if((this.m_jtxtTaskName.getText().length() == 0)){
			this.m_jbtnStart.setEnabled(false);
		} else {
			this.m_jbtnStart.setEnabled(true);
		}	
	}
	
	/**
	 * Sizes the dialog and fills the content pane, then creates the LongTask and the Timer; the
	 * timer only starts when OK is pressed.
	 */
	private void initialize() {
		this.setName("exe");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize( 500, 400 );
		setTitle("Execute Later");
		this.getContentPane().add(getMetaVolumePane());	
		m_longTask = new LongTask();
		// polls the long task; once it is done, the task list is stored and the tree refreshed
		m_timer = new Timer(m_s_f_iONE_SECOND, new ActionListener() {
			// Counter kept across ticks by this anonymous listener; it only advances while the
			// alert box is checked.
			int message = 0;
			public void actionPerformed(ActionEvent evt) {
				String[] messages = {
						"Task is a provision request",
						"inserting host reason action for  host",
						"inserting action to create mapping for ",
						"UnMasking path"
			  };
				// Disabled on every tick so the user cannot start, cancel or ask for help while
				// the task runs; nothing in this class enables Cancel or Help again.
				m_jbtnStart.setEnabled(false);
				m_jbtnCancel.setEnabled(false);
				m_jbtnHelp.setEnabled(false);
				if(m_jchkAlert.isSelected()){
					
				// Math.min clamps the index: ticks 0, 1 and 2 show the first three messages, and
				// tick 3 and every later one keeps showing UnMasking path.
				m_jlbl_progess.setText(messages[Math.min(message, messages.length - 1)]); 
				m_jprogressBar.setValue(m_longTask.getCurrent()); 
				message++;
				}
					// The done check runs whether or not the alert box is checked.
					if(m_longTask.done()){
						m_timer.stop();
						// Resets the bar to its minimum, which is 0 with the default range.
						m_jprogressBar.setValue(m_jprogressBar.getMinimum());						
						// The later steps depend on this call: addTaskList sets m_strTreeNode,
						// which expandTheTree looks up after the eraser and properties buttons
						// have been clicked.
						addTaskList()	;
						setVisible(false);						
						// m_eccStorageProvisioningTaskDlg is the dialog passed to the
						// three-argument constructor.
						m_eccStorageProvisioningTaskDlg.dispose();
						doEraserClick();
						setPropertiesView();
	    	    		expandTheTree(m_strTreeNode);
					}
			}
		});
	}
	/**
	 * Goes to component 1 of component 0 of the focused right-pane panel and clicks the first
	 * child named rightpanel_eraser, ignoring case. Null names count as empty so equalsIgnoreCase
	 * is not called on null. The casts require a JPanel inside a JPanel and a JButton for the
	 * eraser.
	 */
	public void doEraserClick() {
    	int toolCount = ((JPanel)((JPanel) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getComponent(0)).getComponent(1)).getComponentCount();
    	for (int index = 0; index < toolCount; index++){
    		String strName = ((JPanel)((JPanel) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getComponent(0)).getComponent(1)).getComponent(index).getName();
    		if(strName == null){
    			strName = "";
    		}
    		if (strName.equalsIgnoreCase("rightpanel_eraser")){
    			
         	((JButton)((JPanel)((JPanel) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getComponent(0)).getComponent(1)).getComponent(index)).doClick();
         	// Only the first match is clicked.
         	break;
    		}
    	}
	}
	/**
	 * Clicks every LorririaToolbarButton in the main toolbar whose action text is properties,
	 * ignoring case; with no break, duplicates are all clicked.
	 */
	public void setPropertiesView() {
    	int toolCount = EcsMainFrame.getMainFrame().toolBarPanel.getComponentCount();
    	for (int index = 0; index < toolCount; index++){
    		if (EcsMainFrame.getMainFrame().toolBarPanel.getComponent(index) instanceof LorririaToolbarButton){
    			if (((LorririaToolbarButton)EcsMainFrame.getMainFrame().toolBarPanel.getComponent(index)).getActionText().equalsIgnoreCase("properties")){
    				 ((LorririaToolbarButton)EcsMainFrame.getMainFrame().toolBarPanel.getComponent(index)).doClick();
    			}
    		}
    	}
	}
	/**
	 * Walks the main tree depth first for every node whose trimmed text equals Allocation Task
	 * Lists, then each task under each of its lists. For a task whose name matches tree_node,
	 * trimmed and ignoring case, it expands the parent list, selects the task and updates the
	 * target panel for that row. tree_node must not be null.
	 */
	public void expandTheTree(String tree_node) {
		LorririaTreeXMLDAO treeObject = null;		
		LorririaTreeXMLDAO targetLorririaTreeXMLDAO = null;	
		Enumeration enumHost = ((LorririaTreeXMLDAO)EcsMainFrame.getMainFrame().treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
		String nodeText= "";
		while(enumHost.hasMoreElements()){
			treeObject = (LorririaTreeXMLDAO)enumHost.nextElement();
    		nodeText = treeObject.toString();
    	if(nodeText != null && nodeText.trim().equals("Allocation Task Lists")){
    		Enumeration enumItem = treeObject.children();
    		while(enumItem.hasMoreElements()){
    			treeObject = (LorririaTreeXMLDAO)enumItem.nextElement();
    			Enumeration enumTask = treeObject.children();		    			
    			while(enumTask.hasMoreElements()){
        			targetLorririaTreeXMLDAO = (LorririaTreeXMLDAO)enumTask.nextElement();
    					// The list path is built for every task but used only on a match.
    					TreeNode[] toSelPath = treeObject.getPath();
    					TreePath cTSPath = new TreePath(toSelPath);	
    					if(!targetLorririaTreeXMLDAO.getName().trim().equalsIgnoreCase(tree_node.trim())){
    					} else {					
    					EcsMainFrame.getMainFrame().treeTable.getTree().expandPath(cTSPath);	
    					TreeNode[] toSelPath1 = targetLorririaTreeXMLDAO.getPath();
    					TreePath cTSPath1 = new TreePath(toSelPath1);	    					
    					EcsMainFrame.getMainFrame().treeTable.getTree().setSelectionPath(cTSPath1);
    			    	// The row is taken after expandPath, because JTree gives -1 for a path
    			    	// that is not visible.
    			    	int ncTSRow = EcsMainFrame.getMainFrame().treeTable.getTree().getRowForPath(cTSPath1);
    			    	EcsMainFrame.getMainFrame().treeTable.updateTargetPanel(ncTSRow,0);
    					// Ends only the loop over this list's tasks; other lists and other
    					// Allocation Task Lists nodes are still searched.
    					break;
    					}
    			}
    		}
    	}
		}
	}
	/**
	 * Both branches find the child whose converted text equals Allocation Task Lists under a root
	 * child whose text contains Task Lists, derive numeric ids from its children's ids, add tree
	 * nodes saved with CommonClass.updateEccTreeXML, and copy matching entries in both XML files.
	 * Ids here are a parent id, an underscore and a number; the number is the part after the
	 * parent id and its separator.
	 */
	private void addTaskList() {
		LorririaTreeXMLDAO treeObject = null;	
		String strTaskList = null;
		String strNode = null;
		int Iindex = 0;
		if(this.m_jradNewTask.isSelected()){
								
			if(m_selectedHostLorririaTreeXMLDAO != null){
				Enumeration enumRoot = ((LorririaTreeXMLDAO) m_selectedHostLorririaTreeXMLDAO.getRoot()).children();
				while(enumRoot.hasMoreElements()){
					treeObject = (LorririaTreeXMLDAO) enumRoot.nextElement();
					if(treeObject != null && treeObject.toString() != null && treeObject.toString().indexOf("Task Lists")!=-1){
						Enumeration enumPoolItem = treeObject.children();
						LorririaTreeXMLDAO allocationTaskLists = null;
						LorririaTreeXMLDAO item = null;
						while(enumPoolItem.hasMoreElements()){
							allocationTaskLists = (LorririaTreeXMLDAO) enumPoolItem.nextElement();
							if(allocationTaskLists != null && allocationTaskLists.toString() != null && CommonClass.convertHTML2Node(allocationTaskLists.toString().trim()).equalsIgnoreCase("Allocation Task Lists")){
								// The first child serves as template for the new list, so the node
								// needs at least one child or nextElement throws.
								item = (LorririaTreeXMLDAO) allocationTaskLists.children().nextElement();
								Enumeration enumPool = allocationTaskLists.children();
								while(enumPool.hasMoreElements()){
									treeObject = (LorririaTreeXMLDAO) enumPool.nextElement();																	
									String LocalId =  treeObject.getObjectId().toString();
									// After the loop strNode holds the suffix of the last child's
									// id: with parent id X and last child X_3 it is 3, which must
									// parse as an integer below.
									strNode = LocalId.substring(allocationTaskLists.getObjectId().toString().length() + 1, LocalId.length());
								}
								// For that example Itemp is 4, strItemId below is X_4 and
								// strTempId is X_4_1, so the new list takes the number after the
								// last one and its first task the sub-number 1.
								int Itemp = Integer.parseInt(strNode);
								Itemp = Itemp + 1;
								String strTempId =  allocationTaskLists.getObjectId().toString();
								strTempId = strTempId.substring(0, strTempId.length());
								strTempId = strTempId + "_"+Itemp+"_1";
								String strLocalId =  item.getObjectId().toString();
								strTaskList = strLocalId.substring(allocationTaskLists.getObjectId().toString().length() + 1, strLocalId.length());
								Iindex = Integer.parseInt(strTaskList);
								Iindex = Iindex + 1;
								// Must be set before updateEccStorageAllocation runs, since that
								// method reads it to build the new parentid.
								m_strParentId = allocationTaskLists.getObjectId().toString();
								String strItemId =  allocationTaskLists.getObjectId().toString();
								strItemId = strItemId.substring(0, strItemId.length());
								strItemId = strItemId + "_"+Itemp;
								// Clone of the first list made with makeClone(false), renamed from
								// the Task List field; it becomes the node under which
								// addSelectedNode hangs the task.
								m_selectedHostLorririaTreeXMLDAO = item.makeClone(false);
								m_selectedHostLorririaTreeXMLDAO.setName(m_jtxtTaskList.getText().trim());
								m_selectedHostLorririaTreeXMLDAO.setToolTip(m_jtxtTaskList.getText().trim() + "@Task Lists");					
								((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(m_selectedHostLorririaTreeXMLDAO, allocationTaskLists.getObjectId());					
								EcsMainFrame.getMainFrame().treeTable.updateTheTree();					
								m_strTreeNode = this.m_jtxtTaskName.getText();
								CommonClass.updateEccTreeXML(m_selectedHostLorririaTreeXMLDAO);
								// Adds the task node, named from the Task Name field, beneath the
								// new list.
								addSelectedNode(this.m_jtxtTaskName.getText(), m_selectedHostLorririaTreeXMLDAO);	
								updateUrlTargetXML(strItemId,EcsMainFrame.getMainFrame());
								// treeObject is the last child here, so the data item whose
								// parentid is X_3 is copied as X_4_1 with parentid X_4; only when
								// that call returns true is X_4_1 also added to urltarget.xml.
								if(updateEccStorageAllocation(treeObject.getObjectId().toString(),"New" , strTempId))
									updateUrlTargetXML(strTempId,EcsMainFrame.getMainFrame());
								return;
							} 
						}
					}
				}
			} 
		} else {
			// Existing branch: the task goes under the list whose name matches the combo
			// selection.
			if(this.m_jradExisting.isSelected()){
				if(m_selectedHostLorririaTreeXMLDAO != null){
					Enumeration enumRoot = ((LorririaTreeXMLDAO) m_selectedHostLorririaTreeXMLDAO.getRoot()).children();
					while(enumRoot.hasMoreElements()){
						treeObject = (LorririaTreeXMLDAO) enumRoot.nextElement();
						if(treeObject != null && treeObject.toString() != null && treeObject.toString().indexOf("Task Lists")!=-1){
							Enumeration enumPoolItem = treeObject.children();
							while(enumPoolItem.hasMoreElements()){
								treeObject = (LorririaTreeXMLDAO) enumPoolItem.nextElement();
								if(treeObject != null && treeObject.toString() != null && CommonClass.convertHTML2Node(treeObject.toString().trim()).equalsIgnoreCase("Allocation Task Lists")){									
									Enumeration enumPool = treeObject.children();
									LorririaTreeXMLDAO item = null;
									String strLocalId = null;
									LorririaTreeXMLDAO chosenTaskList = null;
									while(enumPool.hasMoreElements()){	
										item = (LorririaTreeXMLDAO) enumPool.nextElement();										
										// Both sides are trimmed but compared with equals, so case
										// matters here unlike the other name tests.
										if(CommonClass.convertHTML2Node(item.toString()).trim().equals(m_jcmbExisting.getSelectedItem().toString().trim())){
											chosenTaskList = item;				
											Enumeration enumTask = chosenTaskList.children();
										    Enumeration enumTask1 = item.children();
										    LorririaTreeXMLDAO treeNode = (LorririaTreeXMLDAO) enumTask.nextElement();
											while(enumTask1.hasMoreElements()){	
												 treeObject = (LorririaTreeXMLDAO) enumTask1.nextElement();																	
												 strLocalId =  treeObject.getObjectId().toString();
												// Ends holding the suffix of the chosen list's last
												// task id: for list X_2 whose last task is X_2_3 it
												// is 3.
												strTaskList = strLocalId.substring(chosenTaskList.getObjectId().toString().length() + 1, strLocalId.length());
											} 
											strNode = chosenTaskList.getObjectId().toString();									
										}
									} 												
								// Relies on a matching list with at least one task; for the
								// example Iindex is 4 and strItemId is X_2_4.
								Iindex = Integer.parseInt(strTaskList);
								Iindex = Iindex + 1;
								String strItemId =  chosenTaskList.getObjectId().toString();
								strItemId = strItemId.substring(0, strItemId.length());
								strItemId = strItemId + "_"+Iindex+"";
					            m_selectedHostLorririaTreeXMLDAO = item.makeClone(false);
					            m_selectedHostLorririaTreeXMLDAO.setName(this.m_jtxtTaskName.getText());					        
								m_selectedHostLorririaTreeXMLDAO.setIcon("images/AllocationTask.gif");
								((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(m_selectedHostLorririaTreeXMLDAO, strNode);					
								EcsMainFrame.getMainFrame().treeTable.updateTheTree();
								m_strTreeNode = this.m_jtxtTaskName.getText();
								// Tooltip and targets are set after the node is appended and
								// before updateEccTreeXML saves it.
								m_selectedHostLorririaTreeXMLDAO.setToolTip(this.m_strTreeNode + "@" + m_selectedHostLorririaTreeXMLDAO.getParent().toString());
								m_selectedHostLorririaTreeXMLDAO.setTarget("populateTaskListAllocationData");
								m_selectedHostLorririaTreeXMLDAO.setTargetClass("com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData");
								CommonClass.updateEccTreeXML(m_selectedHostLorririaTreeXMLDAO);
								// Copies the data item whose parentid is the chosen list's id
								// under the new id X_2_4; for Existing the copy keeps that
								// parentid.
								if(updateEccStorageAllocation(chosenTaskList.getObjectId().toString(),"Existing" ,  strItemId))
									updateUrlTargetXML(strItemId,EcsMainFrame.getMainFrame());
								return;
								}
							}
						}
					}
				}				
			}
		}
	}
	/**
	 * Parses xmlfiles/urltarget.xml from the working directory and, under each properties child of
	 * each urltarget element, copies the first entry whose id is task_2_1, ignoring case, giving
	 * the copy the id strParentId. The element list is then written back through updateXML.
	 * Failures are only printed, so callers cannot tell whether the entry was added.
	 */
	public void updateUrlTargetXML(String strParentId, EcsMainFrame ecsMainFrame){
		try { // parse urltarget.xml and append a copy of the task_2_1 property with the new id
			// With validation off, JAXP keeps whitespace text nodes despite
			// setIgnoringElementContentWhitespace; those nodes have no attributes and drop out at
			// the null check below.
			m_dbf = DocumentBuilderFactory.newInstance(); m_dbf.setIgnoringComments(true);
			m_dbf.setCoalescing(true); m_dbf.setIgnoringElementContentWhitespace(true);
			m_dbf.setValidating(false); m_db = m_dbf.newDocumentBuilder();
			m_doc = m_db.parse(new File("xmlfiles/urltarget.xml"));
			NodeList urlTargetNode = m_doc.getElementsByTagName("urltarget");
			for(int index = 0; index < urlTargetNode.getLength(); index++){
		             for(int childNode = 0; childNode < urlTargetNode.item(index).getChildNodes().getLength(); childNode++){
		            	 Node propNode = urlTargetNode.item(index).getChildNodes().item(childNode);
		            	 if(propNode.getNodeName().equalsIgnoreCase("properties")){		            		
		            		 NodeList newNodeLst = propNode.getChildNodes();		            		
		            		 for (int newIndex = 0; newIndex < newNodeLst.getLength(); newIndex++) {
		                    	 Node targetNode = newNodeLst.item(newIndex);
		                    	 // getAttributes() is null for text nodes, which skips them.
		                    	 NamedNodeMap targetAttr = targetNode.getAttributes();
		                    	
		                    	 if(targetAttr != null && targetAttr.getNamedItem("id") != null && targetAttr.getNamedItem("id").getNodeValue().equalsIgnoreCase("task_2_1")){
		            	 Node clonePropNode = targetNode.cloneNode(true);		            	 
		            	 NamedNodeMap cloneTargetAttr = clonePropNode.getAttributes();
        				 if(cloneTargetAttr != null && cloneTargetAttr.getNamedItem("id") != null){		        				 
        					cloneTargetAttr.getNamedItem("id").setNodeValue(strParentId);                   					
        					// break allows one copy per properties element and keeps the loop from
        					// going on over the live child list it just grew.
        					propNode.appendChild(clonePropNode);
        					break;
        				 }
		            	 }
		            	 }
		            	
		            	 }
		            	
		            }
		        }
		    
			// The edits were made on nodes reached through this list, and updateXML writes them to
			// the same path.
			m_commonClass.updateXML(urlTargetNode,"xmlfiles/urltarget.xml");
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("error in updateRaidGroupXML " + e.getMessage());
			}
}	
	/**
	 * Clones the given node with makeClone(true), turns the clone into a task entry with the
	 * properties target, task icon and name strNodeValue, appends it under the given node's id and
	 * saves it. The tooltip uses the clone's toString() taken before setName runs.
	 */
	public void addSelectedNode(String strNodeValue,LorririaTreeXMLDAO treeXMLDAO) {
		
//		 id of the given node, so the clone is appended under it
		String sel_node_id = "";
		sel_node_id = treeXMLDAO.getObjectId();
//		 append a node clone with a different name

		LorririaTreeXMLDAO ecsTreeXMLDAO = treeXMLDAO.makeClone(true);
		
		ecsTreeXMLDAO.setTargetClass("com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData");
		ecsTreeXMLDAO.setTarget("populateTaskListAllocationData");	
		ecsTreeXMLDAO.setIcon("images/AllocationTask.gif");
		ecsTreeXMLDAO.setToolTip(strNodeValue + "@" + ecsTreeXMLDAO.toString());
		ecsTreeXMLDAO.setName(strNodeValue);
		((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(ecsTreeXMLDAO, sel_node_id);
			CommonClass.updateEccTreeXML(ecsTreeXMLDAO);
	}
	/**
	 * Copies one task data element in the allocation file under the id strNewId. It then resets
	 * its fields for the new task: name, operation, status "Pending", empty start and end dates,
	 * and the current time as creation date. Returns false when an error left the file unchanged.
	 */
	private boolean updateEccStorageAllocation(String strTaskId, String strAction, String strNewId) {
		try
		{ // parse the allocation XML file and append a copy of the task's data node under the new id
			m_dbf = DocumentBuilderFactory.newInstance(); m_dbf.setIgnoringComments(true);
			m_dbf.setCoalescing(true); m_dbf.setIgnoringElementContentWhitespace(true);
			m_dbf.setValidating(false); m_db = m_dbf.newDocumentBuilder();
			   
			m_doc = m_db.parse(new File("xmlfiles/storage/allocate/EccStorageAllocation.xml"));
			m_nList = m_doc.getElementsByTagName("ecctargets");
			
			for(int index = 0; index < m_nList.getLength(); index++){
	                Node propNode = m_nList.item(index);                	
	              
	                if(propNode.hasChildNodes()){
	                	NodeList targetNodeLst = propNode.getChildNodes();		            		
	               		 for (int newIndex = 0; newIndex < targetNodeLst.getLength(); newIndex++) {
	                      	 Node targetNode = targetNodeLst.item(newIndex);
	                      	 NamedNodeMap targetAttr = targetNode.getAttributes();
	                      	
	                      	 // Only direct children of ecctargets named New Task List, trimmed and
	                      	 // ignoring case, are searched.
	                      	 if(targetAttr != null && targetAttr.getNamedItem("name") != null && targetAttr.getNamedItem("name").getNodeValue() != null && targetAttr.getNamedItem("name").getNodeValue().trim().equalsIgnoreCase("New Task List")){
	                      		NodeList itemNodeLst = targetNode.getChildNodes();		            		
								for (int Index2 = 0; Index2 < itemNodeLst.getLength(); Index2++) {
									
		                      	 Node targetNode2 = itemNodeLst.item(Index2);
		                       	 NamedNodeMap targetAttr2 = targetNode2.getAttributes();		                       
		                       	 String strType = "";
		                       	 if(targetAttr2 != null && targetAttr2.getNamedItem("type") != null){
		                        		strType = targetAttr2.getNamedItem("type").getNodeValue();
		                        	}
		                      	 // Only the first "data" item whose parentid matches strTaskId is
		                      	 // copied. A data item without a parentid attribute throws, which
		                      	 // the catch below reports to the caller.
		                      	 if(targetAttr2 != null && strType != null && strType.equalsIgnoreCase("data") && targetAttr2.getNamedItem("parentid").getNodeValue().trim().equalsIgnoreCase(strTaskId)){		                       		
		                       		 Node cloneTaskNode = targetNode2.cloneNode(true);		            	 
		                       		 NamedNodeMap cloneTaskAttr = cloneTaskNode.getAttributes();
		                       		 // This first set keeps the id unchanged; the next line
		                       		 // replaces it with strNewId.
		                       		 cloneTaskAttr.getNamedItem("id").setNodeValue(cloneTaskAttr.getNamedItem("id").getNodeValue());
		                       		 cloneTaskAttr.getNamedItem("id").setNodeValue(strNewId);
		                       		 // For New the copy is pointed at the new list: with
		                       		 // m_strParentId X and strTaskId X_3 the suffix 3 becomes 4,
		                       		 // giving parentid X_4.
		                       		 if(strAction.equals("New")){
		                       			String strLocalId =  strTaskId;
										 int Itemp = Integer.parseInt(strLocalId.substring(m_strParentId.length() + 1, strLocalId.length()));
									        
										 Itemp = Itemp + 1;
									        strLocalId = m_strParentId+ "_" + Itemp;
		                       			cloneTaskAttr.getNamedItem("parentid").setNodeValue(strLocalId);
		                       		 } 
		                       		 NodeList NodeLst = cloneTaskNode.getChildNodes();
									    for (int Index3 = 0; Index3 < NodeLst.getLength(); Index3++) {
									    	 Node targetNode3 = NodeLst.item(Index3);
				                        	 NamedNodeMap targetAttr3 = targetNode3.getAttributes();
				                        	 String strName = "";
 						                     if(targetAttr3 != null){
								                        if(targetAttr3.getNamedItem("name") != null && targetAttr3.getNamedItem("name").getNodeValue() != null ){
								                        	strName = targetAttr3.getNamedItem("name").getNodeValue();
								                        }
								                        // Task List is tested before Task because every name
								                        // containing Task List also contains Task; reversing
								                        // them would give list fields the task icon and
								                        // name. Each matched field needs imgurl and value
								                        // attributes, or the lookup throws and the method
								                        // returns false.
								                        if(strName.indexOf("Task List")!=-1){		                        	
								                     	targetAttr3.getNamedItem("imgurl").setNodeValue("images/AllocationTaskList.gif");
								                     	if(strAction.equals("New")){
								                     		targetAttr3.getNamedItem("value").setNodeValue(m_jtxtTaskList.getText());
								                     	} else if(strAction.equals("Existing")){
								                     		targetAttr3.getNamedItem("value").setNodeValue(m_jcmbExisting.getSelectedItem().toString().trim());
								                     	}
								                      } else if(strName.indexOf("Task")!=-1){
									                     	targetAttr3.getNamedItem("imgurl").setNodeValue("images/AllocationTask.gif");
									                     	targetAttr3.getNamedItem("value").setNodeValue(m_jtxtTaskName.getText());
									                      } else if(strName.indexOf("Operation")!=-1){
									                     	targetAttr3.getNamedItem("value").setNodeValue("Allocate Storage");
									                      } else if(strName.indexOf("status")!=-1){
								                     	targetAttr3.getNamedItem("value").setNodeValue("Pending");
								                      } else if(strName.indexOf("Start Date")!=-1){
								                     	targetAttr3.getNamedItem("value").setNodeValue("");
								                      } else if(strName.indexOf("End Date")!=-1){
								                     	targetAttr3.getNamedItem("value").setNodeValue("");
								                      } else if(strName.indexOf("CreationDate")!=-1){
								                     	// Stored in Date.toString() format in the default
								                     	// time zone.
								                     	targetAttr3.getNamedItem("value").setNodeValue((new Date()).toString());
								                      }
								                        }								                     								      															                     								                
									    }						                     
                  				        // The copy joins the same New Task List element, the file
                  				        // is written, and the method stops after this first copy.
                  				        targetNode.appendChild(cloneTaskNode);                   					
			        					m_commonClass.updateXML(m_nList,"xmlfiles/storage/allocate/EccStorageAllocation.xml");
			        					return true;
		                       	 }
		                       }
	                      	 }
		        		} 
	                }
	              
	            }
			// Reached when no data item matched: nothing is written, yet true is returned, so the
			// caller still adds its urltarget entry.
			return true;
			} catch (Exception e) {
				// Parse, lookup and write errors are printed and the file is left as it was; the
				// caller then adds no urltarget entry for the task.
				e.printStackTrace();
				return false;
		
		}
		
}
/**
 * Shared handler for OK, Cancel and both radio buttons; as an inner class it works on the
 * enclosing dialog's fields and compares event sources by identity.
 */
class EccButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == m_jbtnStart) {
			// The task is told to go before the timer starts, so the timer only polls a task that
			// has already been started.
			m_longTask.go();
			m_timer.start();
		}
		if (event.getSource() == m_jbtnCancel) {
			// Cancel only hides the dialog; it does not dispose it or touch the task.
			setVisible(false);
		}
		// Choosing Existing disables the list-name field and enables the combo; the task name
		// stays editable in both modes, and clearing the other radio repeats what the button group
		// already does.
		if (event.getSource() == m_jradExisting) {
			m_jtxtTaskList.setEnabled(false);
			m_jtxtTaskName.setEnabled(true);
			m_jcmbExisting.setEnabled(true);
			m_jradNewTask.setSelected(false);

		}

		if (event.getSource() == m_jradNewTask) {
			m_jtxtTaskList.setEnabled(true);
			m_jtxtTaskName.setEnabled(true);
			m_jcmbExisting.setEnabled(false);
			m_jradExisting.setSelected(false);
		}
	}
}	
}

/*
 * Shows one step of a storage-group wizard as a dialog where the user moves LUNs between an
 * available table and a "LUNs in Storage Group" table, and logs each move. Both constructors run
 * initialize, which builds the whole panel. getLeftPanel loads rows through
 * CommonClass.createTable and keeps only LUNs found under an "Unmapped LUNS" folder near the
 * selected tree node; it must run before rightScroll, which wraps the group model it creates.
 * SelectionListener enables the Add and Remove buttons, and those buttons copy the selected row to
 * the other vector, remove it from its source, rebuild the models and append a record to
 * configDataVector. Back, Next and Finish hide this dialog and open another step, while a static
 * field holds the shared instance that createInstance returns.
 */
package com.lorriria.ecs.client.customUI.target.storage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;

/**
 * Each instance keeps its own vectors, models and tables; only m_storageAddLuns and child_node are
 * static and shared.
 */
public class EccStorageAddLuns extends JDialog 
{
	private JLabel describe_label = null;
	private JLabel m_jlblHeading = null;
	private JLabel m_jlblAvailLuns = null;
	private JLabel m_jlblExistLuns = null;
	private JLabel m_jlblLogo = null;
	private JLabel m_jlblShow = null;
	/**
	 * Created once with the field, so every getAvailCombo call appends its three items again;
	 * getMainPanel calls it once.
	 */
	private JComboBox m_jcmbAvailLuns = new JComboBox();
	private JComboBox m_jcmbExistLuns = null;
	
	private JButton m_jbtnBack      =null;
	private JButton m_jbtnNext = null;
	private JButton m_jbtnFinish = null;
	private JButton m_jbtnCancel = null;
	private JButton m_jbtnHelp   = null;
	private JButton m_jbtnAdd    = null;
	private JButton m_jbtnRemove = null;
	
	private JButton m_jbtnPrint      = null;
	private JButton m_jbtnPreview    = null;
	private JButton m_jbtnExport     = null;
	private JProgressBar progressBar;
	private JPanel m_jpnlMain = null;
	/**
	 * The instance createInstance hands out; Cancel sets it to null, and addDatatoLunsGroup and
	 * removeDatafromLunsGroup point its configDataVector at this dialog's log.
	 */
	public static EccStorageAddLuns m_storageAddLuns = null;
	protected EcsMainFrame main_frame;
	private Layouter  layout = null;
	private LorririaTableUserObject config;
	Vector fabricVector = new Vector();
	public Vector vecColumns;
	/**
	 * Rows of the left table; each row is a Vector whose first four cells are
	 * LorririaTableUserObject values for LUNs, Capacity, Shared and Type.
	 */
	public Vector availableVector; 	
	/**
	 * Rows of the right table; getLtDataVector replaces it with an empty Vector, and it fills only
	 * through Add.
	 */
	public Vector lunsGroupVector; 
	/**
	 * Move log holding one Vector of ten strings per Add or Remove: action, LUN, capacity, shared,
	 * type, the text of the node two levels above selected_node, a fixed string, an empty string,
	 * the sequence number j and a timestamp.
	 */
	public Vector configDataVector = new Vector();
	LorririaAttributiveCellTableModel   availableModel,lunsGroupModel,configModel;
	LorririaMultiSpanCellTable  availableTable,lunsGroupTable;
	LorririaTreeXMLDAO          selected_node;
	String                   selectedNodeName="";
	public JScrollPane m_scrollTable = new JScrollPane();
	LorririaMultiSpanCellTable tblProtection;
	/**
	 * Set by the three-argument constructor to selected_node's grandparent; getLtDataVector's
	 * parameter of the same name hides it.
	 */
	TreeNode selectedNode;
	/**
	 * Static, so all instances share it; getTypeFromTree overwrites it for each child it steps
	 * through.
	 */
	static LorririaTreeXMLDAO child_node;
	/**
	 * Action label copied into each record; ActionHandler sets addString to "Add" and remRString
	 * to "Remove" right before the matching move.
	 */
	String addString = null;
	String remString = null;
	/**
	 * Sequence number stored in each record; Add and Remove share it, so records count 0, 1, 2 and
	 * on across both kinds of move.
	 */
	int j=0;

	/**
	 * No node is set here, so the build that initialize runs reads a null selected_node; the empty
	 * catch drops any exception it throws, leaving the dialog partly built.
	 */
	public EccStorageAddLuns()
	{
		try
		{
			initialize();
		}catch(Exception ex)
		{

		}

	}

	/**
	 * Returns the one shared dialog while it was built for the same node; a call for another node
	 * builds a new one. Cancel clears it, so the next call builds a fresh one; Back, Next,
	 * Finish and closing the window only hide it.
	 */
	public static EccStorageAddLuns createInstance(EcsMainFrame main_frame,String selectedNodeName,LorririaTreeXMLDAO selected_node)
	{
		// Nodes are compared by reference, so a distinct node object causes a new dialog even if
		// it looks equal.
		if(m_storageAddLuns == null || m_storageAddLuns.selected_node != selected_node)
		{
			m_storageAddLuns = new EccStorageAddLuns(main_frame,selectedNodeName,selected_node);
		}
		return m_storageAddLuns;
	}

	/**
	 * Returns the static shared instance, which can be a different dialog from this one once
	 * createInstance has built one for another node.
	 */
	public EccStorageAddLuns getInstance()
	{
		return m_storageAddLuns;
	}

	/**
	 * Dialog owned by main_frame through the single-owner JDialog constructor, which makes it
	 * modeless; the node and name are kept for getLtDataVector and for the later wizard steps.
	 */
	public EccStorageAddLuns(EcsMainFrame main_frame,String selectedNodeName,LorririaTreeXMLDAO selected_node)
	{
		super(main_frame);
		try
		{
			this.main_frame = main_frame;
			this.selected_node = selected_node;
			this.selectedNodeName = selectedNodeName;
			// Requires selected_node to have a parent; otherwise the NullPointerException goes to
			// the catch, is printed, and initialize never runs.
			selectedNode=selected_node.getParent().getParent();
			System.out.println("in main");
			// Runs after the fields are set, because the build reads selected_node inside
			// getLtDataVector.
			initialize();
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}

	}

	/**
	 * Builds a new label on every call and overwrites m_jlblHeading; getMainPanel calls it twice,
	 * so the field holds the second one.
	 */
	private JLabel getHeadLabel() {

		m_jlblHeading = new JLabel();
		m_jlblHeading.setName("Add Luns");
		m_jlblHeading.setText("<html>  <body><h4>Add/Remove LUNs</h4> Add or remove LUNs from the Storage Group</body></html>");
		return m_jlblHeading;
	}

	private JLabel getAvailLuns() {
		m_jlblAvailLuns = new JLabel();
		m_jlblAvailLuns.setName("Avail Luns");
		m_jlblAvailLuns.setText("<html><body> <h4>Available LUNs</h4> </body></html>");
		return m_jlblAvailLuns;
	}

	private JLabel getShow() {
		m_jlblShow = new JLabel();
		m_jlblShow.setName("Show Avail Luns");
		m_jlblShow.setText("Show");
		return m_jlblShow;
	}
	private JLabel getExistLuns() {
		m_jlblExistLuns = new JLabel();
		m_jlblExistLuns.setName("Exist Luns");
		m_jlblExistLuns.setText("<html><body> <h4>LUNs in Storage Group</h4> </body></html>");
		return m_jlblExistLuns;
	}


	/* LABEL FOR LOGO IMAGE */
	private JLabel getLogoLabel() {
		// Built only on the first call and reused after that.
		if (m_jlblLogo == null) {
			try {
				m_jlblLogo = new JLabel();
				m_jlblLogo.setName("Add_Remove_Luns_label");
				m_jlblLogo.setIcon(new ImageIcon("images/alerts/Film8.gif"));
			} catch (java.lang.Throwable ivjExc) {
			}
		}
		return m_jlblLogo;
	}

	/**
	 * Returns a bevel-bordered panel holding one centred label; getMainPanel places it over the
	 * same area as the heading and the tables.
	 */
	private JPanel getTopPanel()
	{
		JPanel jPanelIcon = new JPanel();
		Layouter layoutbp = new Layouter(jPanelIcon);
		jPanelIcon.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel DashboardLogo = new JLabel("",new ImageIcon(""),JLabel.CENTER);
		layoutbp.add(DashboardLogo,40,40,960,780,true,0,0,0,0,0);
		return jPanelIcon;      	  
	}

	/**
	 * Starts disabled; SelectionListener enables it once the available table has a selected row,
	 * and each move disables it again.
	 */
	protected JButton getAddButton() {
		m_jbtnAdd = new JButton();
		m_jbtnAdd.setName("Add_Button");
		m_jbtnAdd.setText("Add >>");
		m_jbtnAdd.setEnabled(false);
		m_jbtnAdd.addActionListener(new ActionHandler(this));
		return m_jbtnAdd;
	}
	/**
	 * Starts disabled; SelectionListener enables it when the group table has a selected row, and
	 * the remove methods disable it again.
	 */
	protected JButton getRemoveButton() {
		m_jbtnRemove = new JButton();
		m_jbtnRemove.setName("Remove_Button");
		m_jbtnRemove.setText("<< Remove");
		m_jbtnRemove.setEnabled(false);
		m_jbtnRemove.addActionListener(new ActionHandler(this));
		return m_jbtnRemove;
	}

	/**
	 * Starts on index 1, "Not Shared"; no listener is attached here, so changing the choice does
	 * not reload the table.
	 */
	private JComboBox getAvailCombo() {
		m_jcmbAvailLuns.addItem("All Devices");
		m_jcmbAvailLuns.addItem("Not Shared");
		m_jcmbAvailLuns.addItem("Shared");
		m_jcmbAvailLuns.setSelectedIndex(1);
		return m_jcmbAvailLuns;
	}

	/**
	 * Separate from getAvailCombo's box and starts on index 0, "All Devices".
	 */
	private JComboBox getExistCombo() {
		String[] existLuns= {"All Devices", "Not Shared", "Shared"};      
		m_jcmbExistLuns = new JComboBox(existLuns);
		m_jcmbExistLuns.setName("combo_AvailLuns ");
		m_jcmbExistLuns.setSelectedIndex(0);
		return m_jcmbExistLuns;
	}

	/**
	 * Each call creates a fresh button with its own ActionHandler and stores it in m_jbtnPrint;
	 * ActionHandler matches the event source against this field, so it recognises only the button
	 * the field holds at click time.
	 */
	protected JButton getPrintButton()
	{
		m_jbtnPrint  =new JButton();
		m_jbtnPrint.setName("m_jlblPrint");
		m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
		m_jbtnPrint.setText("Print");
		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.addActionListener(new ActionHandler(this));		
		return m_jbtnPrint;
	}

	protected JButton getPreviewButton()
	{
		m_jbtnPreview  =new JButton();
		m_jbtnPreview.setName("m_jlblPreview");
		m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setBorderPainted(false);
		m_jbtnPreview.addActionListener(new ActionHandler (this));		
		return m_jbtnPreview;
	}

	protected JButton getExportButton()
	{
		m_jbtnExport  =new JButton();
		m_jbtnExport.setName("m_jlblExport");
		m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
		m_jbtnExport.setText("Export");
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.addActionListener(new ActionHandler(this));		
		return m_jbtnExport;
	}

	/**
	 * Built only once; the first JButton made here is replaced by the second, and only the second
	 * gets the icon, text and listener.
	 */
	private JButton getBackButton() {
		if (m_jbtnBack == null) {
			try {
				m_jbtnBack = new JButton();
				m_jbtnBack.setName("back_button");
				ImageIcon NextIcon = new ImageIcon("images/alerts/Film5.gif");
				m_jbtnBack = new JButton("String", NextIcon);
				m_jbtnBack.setHorizontalTextPosition(SwingConstants.LEFT);
				m_jbtnBack.setText("Back");
				m_jbtnBack.addActionListener(new ActionHandler(this));
			} catch (java.lang.Throwable ivjExc) {
			}
		}
		return m_jbtnBack;

	}

	private JButton getNextButton() {
		m_jbtnNext = new JButton();
		m_jbtnNext.setText("Next");
		m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
		m_jbtnNext.setName("m_jbtnNext");
		m_jbtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
		m_jbtnNext.setEnabled(true);
		m_jbtnNext.addActionListener(new ActionHandler(this));
		return m_jbtnNext;

	}

	private JButton getFinishButton()
	{
		m_jbtnFinish = new JButton();
		m_jbtnFinish.setName("m_jbtnFinish");
		m_jbtnFinish.setText("Finish");              
		m_jbtnFinish.addActionListener(new ActionHandler(this));
		return m_jbtnFinish;
	}

	private JButton getCancelButton()
	{
		m_jbtnCancel = new JButton();
		m_jbtnCancel.setName("m_jbtnCancel");
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.addActionListener(new ActionHandler(this));
		return m_jbtnCancel;
	}

	private JButton getHelpButton()
	{
		m_jbtnHelp = new JButton();
		m_jbtnHelp.setName("m_jbtnHelp");
		m_jbtnHelp.setText("Help");
		// Help has its own listener instead of going through ActionHandler.
		m_jbtnHelp.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent ae)
			{

				CommonClass.showHelp();
			}
		});
		return m_jbtnHelp;
	}

	private JProgressBar getProgressBar()
	{
		progressBar = new JProgressBar();
		progressBar.setName("progressBar");
		return progressBar;
	}

	private JLabel getRoundPanel() {
		// Built only on the first call and reused after that.
		if (describe_label == null) {
			try {

				describe_label = new JLabel();
				describe_label.setIcon(new ImageIcon("images/alerts/AddLunDesc.gif"));

			} catch (java.lang.Throwable ivjExc) {
			}

		}
		return describe_label;
	}

	/**
	 * The returned panel is empty; the useful work is the side effect of loading the LUN rows and
	 * putting the table into m_scrollTable's viewport, which getMainPanel lays out.
	 */
	public JPanel getLeftPanel() 
	{
		JPanel m_jpnlLdSure = new JPanel();
		JTableInformationDAO ltinfo  = getLtDataVector(selected_node);        
		tblProtection  =ltinfo.getTable();
		m_scrollTable.getViewport().add(tblProtection);
		return m_jpnlLdSure;
	}

	/**
	 * Every call builds new vecColumns, availableVector, lunsGroupVector, both models and
	 * availableTable, so the group vector starts empty again each time.
	 */
	public JTableInformationDAO getLtDataVector(TreeNode selectedNode)
	{
		CommonClass commonClass = new CommonClass();
		// The file path and int arrays are passed through as given; the loop below reads cells up
		// to index 5, so each data row needs at least six cells.
		JTableInformationDAO showdetails =  commonClass.createTable("","xmlfiles/Properties/StorageSystems/Clariion/EccProp-ClariionLUN.xml",new int[] {0,1}, new int[]{0});
		vecColumns=new Vector();
		availableVector=new Vector();
		lunsGroupVector = new Vector();
		vecColumns.add("LUNs");
		vecColumns.add("Capacity");

		vecColumns.add("Shared");
		vecColumns.add("Type");

		// A row is kept only when its LUN, the display string of cell 1, appears under an
		// "Unmapped LUNS" folder; other rows leave objVector empty and are skipped below.
		for(int i=0;i<showdetails.getDataVector().size();i++) 
		{         
			Vector eachRow = (Vector) showdetails.getDataVector().elementAt(i);

			Vector objVector=new Vector();
			LorririaTreeXMLDAO temp=null;

			// For a kept row with cells e1 to e5, j=1 adds e1 then inserts e5 at 1, giving
			// [e1,e5]; j=2 gives [e1,e5,e2]; j=3 adds e3 and inserts "no" at 2, giving
			// [e1,e5,no,e2,e3]; j=4 adds e4 and inserts e4 at 3, giving [e1,e5,no,e4,e2,e3,e4];
			// j=5 appends e5. The first four cells match the columns LUNs, Capacity, Shared, Type.
			for(int j=0;j<eachRow.size();j++)
			{
				// Reassigned on every pass, so config ends holding cell 4 of the last row read;
				// the cast needs cell 4 to be a LorririaTableUserObject.
				config = (LorririaTableUserObject)eachRow.elementAt(4);              
				// getTypeFromTree returns the "Unmapped LUNS" folder that holds the LUN, or null;
				// the check below reads that folder, not the static child_node, which is left at
				// the last child visited.
				temp=getTypeFromTree(selectedNode,(LorririaTableUserObject)eachRow.elementAt(1));
				if(temp!=null && temp.toString().equalsIgnoreCase("Unmapped LUNs"))
				{
					// Cell 0 is never copied; only indexes 1 to 5 are used.
					if(j ==1 ||j ==5 ||j ==4||j ==3||j ==2)
					{
						if(temp!=null)
						{
							objVector.add(eachRow.elementAt(j));
						}
						if(j==3)
						{

							LorririaTableUserObject lunsObject = new LorririaTableUserObject();
							lunsObject.setRowColor(((LorririaTableUserObject)eachRow.elementAt(4)).getRowColor());
							// Every loaded row is shown as not shared, whatever the source row
							// holds.
							lunsObject.setDisplayString("no"); //Shared
							if(temp!=null)
							{
								objVector.insertElementAt(lunsObject,2);
							}

						}
						if(j==1)
						{
							if(temp!=null)
							{
								objVector.insertElementAt(eachRow.elementAt(5),1);//capacity
							}
						}
						if(j==4) //Type
						{
							LorririaTableUserObject groupObject = new LorririaTableUserObject();
							groupObject.setDisplayString(eachRow.elementAt(4).toString());
							if(temp!=null)
							{
								objVector.insertElementAt(eachRow.elementAt(4),3);//type
							}
						}
					}
				}
			}
			if(objVector.size()>0)
			{
				if(temp!=null)
				{
					availableVector.add(objVector);
				}
			}  
		}

		availableModel = new  LorririaAttributiveCellTableModel(availableVector,vecColumns);
		lunsGroupModel = new  LorririaAttributiveCellTableModel(lunsGroupVector,vecColumns);
		// Drops the last row of the new model; most later rebuilds of the models in this class
		// repeat this step.
		availableModel.removeRow(availableModel.getRowCount()-1);
		availableTable  = new LorririaMultiSpanCellTable(availableModel);
		JTableHeader tblHeader = availableTable.getTableHeader();
		ListSelectionModel l_selectionModel = availableTable.getSelectionModel();
		tblHeader.setReorderingAllowed(true);
		l_selectionModel.addListSelectionListener(new SelectionListener());
		tblHeader.setUI(new TableHeaderUIImpl());
		JTableInformationDAO tbdl = new JTableInformationDAO();
		tbdl.setColumnVector(vecColumns);
		tbdl.setDataVector(availableVector);
		tbdl.setTable(availableTable);
		tbdl.setTableModel(availableModel);

		for(int i=0;i<vecColumns.size();i++){ 
			// Uses the one-argument renderer, which leaves rowdatavector null.
			availableTable.getColumnModel().getColumn(i).setCellRenderer(new AddLunsCellRenderer(this));
		}
		availableTable.revalidate();
		availableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		availableTable.setCellSelectionEnabled(false);
		availableTable.setRowSelectionAllowed(true);

		JTableHeader   header = availableTable.getTableHeader();
		CommonClass.calcColumnWidths(availableTable);
		header.setForeground (java.awt.Color.white);
		// The header UI is set a second time, after the column widths are computed.
		tblHeader.setUI(new TableHeaderUIImpl());
		//Style the Table Header Here
		header.setBackground(new Color(107,97,148));

		availableTable.setBorder(null);
		availableTable.setAutoscrolls(true);
		availableTable.setShowHorizontalLines(false);
		availableTable.setShowVerticalLines(false);
		return tbdl;

	}
	/**
	 * Goes two levels up from the node passed in, scans that node's children named "Unmapped LUNS"
	 * (case ignored), and returns that folder when one of its children's names equals lunName's
	 * display string, ignoring case. With more than one matching folder the last one wins. The
	 * node passed in must have a parent, or getParent on the next line is called on null.
	 */
	public static LorririaTreeXMLDAO getTypeFromTree(TreeNode selectedNode,LorririaTableUserObject lunName)
	{        
		LorririaTreeXMLDAO temp = null;
		Enumeration tempEnum;
		TreeNode temp_node = selectedNode.getParent();
		TreeNode temp_node_next = temp_node.getParent();
		if(temp_node_next !=null)
		{
			// The grandparent must be an LorririaTreeXMLDAO for this cast to hold.
			tempEnum = ((LorririaTreeXMLDAO)temp_node_next).children();
			while(tempEnum.hasMoreElements())
			{
				child_node = (LorririaTreeXMLDAO)tempEnum.nextElement();
				if(child_node.getName().equalsIgnoreCase( "Unmapped LUNS" ))
				{
					Enumeration childEnum = child_node.children();
					while(childEnum.hasMoreElements())
					{ 	
						LorririaTreeXMLDAO temp_xmldao = (LorririaTreeXMLDAO)childEnum.nextElement();			
						if(temp_xmldao.getName().equalsIgnoreCase(lunName.getDisplayString()))
						{
							temp=child_node;
						}
					}
				}
			}

		}
		return temp;
	}

	/**
	 * Only index 0 does anything: it reruns getLtDataVector, which rebuilds the vectors, models
	 * and availableTable fields. Other indexes return with no change.
	 */
	public void swapTableData(int selectedIndex)
	{
		System.out.println("in swap............");
		if(selectedIndex == 0)
		{
			System.out.println("in swap loop............");
			getLtDataVector(selected_node).getTable();
		}
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */  
	public JPanel getRightPanel() 
	{
		// Returns an empty panel; rightScroll builds the right-hand table on its own.
		JPanel m_jpnlRdSure = new JPanel();
		Layouter layoutright = new Layouter(m_jpnlRdSure);
		return m_jpnlRdSure;	
	}

	/**
	 * Needs lunsGroupModel, which getLtDataVector creates, so getMainPanel calls getLeftPanel
	 * first. Column widths stay fixed because auto-resize and header resizing are off, and the
	 * horizontal bar moves 40 pixels per block.
	 */
	public JComponent rightScroll() 
	{
		lunsGroupTable  = new LorririaMultiSpanCellTable(lunsGroupModel);
		JTableHeader tblHeader = lunsGroupTable.getTableHeader();
		tblHeader.setReorderingAllowed(true);
		ListSelectionModel l_selectionModel = lunsGroupTable.getSelectionModel();
		lunsGroupTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		lunsGroupTable.getTableHeader().setResizingAllowed(false);
		l_selectionModel.addListSelectionListener(new SelectionListener());
		lunsGroupTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lunsGroupTable.setCellSelectionEnabled(false);
		lunsGroupTable.setRowSelectionAllowed(true);

		for(int i=0;i<lunsGroupTable.getColumnModel().getColumnCount();i++)
		{         
			// Passes statusPosition 1, which the renderer's drawing code does not read.
			lunsGroupTable.getColumnModel().getColumn(i).setCellRenderer(new AddLunsCellRenderer(this, lunsGroupVector,1));

		}        
		JTableHeader t_header = lunsGroupTable.getTableHeader();
		t_header.setForeground(java.awt.Color.white);
		t_header.setBackground(new Color(115,113,148));
		JScrollPane configScrollPane  = new JScrollPane(lunsGroupTable);
		configScrollPane.getHorizontalScrollBar().setBlockIncrement(40);
		configScrollPane.setBorder(BorderFactory.createTitledBorder(""));

		return configScrollPane;	
	}
	/**
	 * Builds every child through its getter, so each component field ends up holding the instance
	 * built last here. The order matters because rightScroll reads the lunsGroupModel that
	 * getLeftPanel's call creates.
	 */
	private JPanel getMainPanel() 
	{
		m_jpnlMain=new JPanel();
		m_jpnlMain.setName("m_jpnlMain");
		layout = new Layouter(m_jpnlMain);
		JPanel jPanelIconH = new JPanel();
		jPanelIconH.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanelIconH.setBackground(Color.white);
		// This label and Print button come from separate getter calls from the ones laid out
		// further down, so m_jlblHeading and m_jbtnPrint are reassigned later in this method.
		jPanelIconH.add(getHeadLabel());
		jPanelIconH.add(getPrintButton());

		Layouter layoutIcon = new Layouter(jPanelIconH);
		layoutIcon.add(getHeadLabel(),10,20,600,960,true,0,0,0,0,0);
		layoutIcon.add(getLogoLabel(),920,250,1000,1050,true,0,0,0,0,0);
		JPanel jPanelAvail = new JPanel();
		jPanelAvail.setBorder(javax.swing.BorderFactory.createTitledBorder("Storage Group"));
		jPanelAvail.setBackground(Color.white);
		layout.add(jPanelIconH,20,20,980,150,true,0,0,0,0,0);
		layout.add(getAvailLuns(),40,70,430,300,true,0,0,0,0,0);
		layout.add(getShow(),40,160,430,300,true,0,0,0,0,0);
		layout.add(getAvailCombo(), 160,210, 400, 250,  true, 0, 0, 0, 0, 0);
		// Called for its side effect of loading the table into m_scrollTable, which the next line
		// lays out.
		layout.add(getLeftPanel());
		layout.add(m_scrollTable,40,270,400,680,true,0,0,0,0,0);
		layout.add(getRoundPanel(),40,690,960,770,true, 0, 0, 0, 0, 0);
		layout.add(getAddButton(),420,400,545,440,true, 0, 0, 0, 0, 0);
		layout.add(getRemoveButton(),420,450,545,490,true, 0, 0,0, 0, 0);
		layout.add(getExistLuns(),560, 70,  800, 300,  true, 0, 0, 0, 0, 0);
		// A second Show label; m_jlblShow now refers to this one.
		layout.add(getShow(),560, 160, 600, 300,  true, 0, 0, 0, 0, 0);
		layout.add(getExistCombo(), 680, 210, 945, 250,  true, 0, 0, 0, 0, 0);
		layout.add(getRightPanel());
		layout.add(rightScroll(), 560,270, 955, 680,  true, 0, 0, 0, 0, 0);
		layout.add(getTopPanel(), 20, 20, 980, 790, true,0, 0, 0, 0,0);

		layout.add(getPrintButton(),5,830,130,880,true,0,0,0,0,0);
		layout.add(getPreviewButton(),105,830,240,880,true,0,0,0,0,0);
		layout.add(getExportButton(),215,830,350,880,true,0,0,0,0,0);
		layout.add(getBackButton(),490, 830, 595, 880,  true, 0, 0, 0, 0, 0);
		layout.add(getNextButton(), 600, 830, 705, 880,  true, 0, 0, 0, 0, 0);
		layout.add(getFinishButton(), 710, 830, 805, 880,  true, 0, 0, 0, 0, 0);
		layout.add(getCancelButton(), 810, 830, 900, 880,  true, 0, 0, 0, 0, 0);
		layout.add(getHelpButton(), 905, 830, 980, 880,  true, 0, 0, 0, 0, 0);
		layout.add(getProgressBar(), 2, 960, 460, 995,  true, 0, 0, 0, 0, 0);
		layout.add(new LorririaLine( Color.gray, Color.gray, 3, 3, 3), 2,950,995,952,  true, 0, 0, 0, 0, 0);
		return m_jpnlMain;
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() 
	{
		setDefaultCloseOperation( JDialog.HIDE_ON_CLOSE );
		setTitle("Storage Group Configuration Wiazard");        
		this.getContentPane().add(getMainPanel()); 
	}

	/**
	 * Needs a selected row in lunsGroupTable. It appends that row's Vector itself to
	 * availableVector, resets the available model, drops its last row and disables Add.
	 * ActionHandler calls it before removeDatafromLunsGroup so the selected index still names the
	 * row to copy.
	 */
	public void addDatatoAvailableLuns()
	{       

		// getSelectedRow gives -1 when nothing is selected; elementAt(-1) then throws, and this
		// method has no catch.
		availableVector.add(lunsGroupVector.elementAt(lunsGroupTable.getSelectedRow()));

		((LorririaAttributiveCellTableModel)availableTable.getModel()).setDataVector(availableVector,vecColumns);
		for(int i=0;i<vecColumns.size();i++)
		{
			// Passes statusPosition 0 here and 1 elsewhere; the renderer does not read it when
			// drawing.
			availableTable.getColumnModel().getColumn(i).setCellRenderer(new AddLunsCellRenderer(this,availableVector,0));
		}
		availableTable.revalidate();        
		availableModel.removeRow(availableModel.getRowCount()-1);	
		m_jbtnAdd.setEnabled(false);
	}

	/**
	 * Appends the selected available row's Vector to lunsGroupVector and writes a record before
	 * removeDatafromavailableLuns takes the row out, because both read availableTable's selected
	 * row and that index must still name the same row.
	 */
	public void addDatatoLunsGroup()
	{
		lunsGroupVector.add(availableVector.elementAt(availableTable.getSelectedRow()));

		//Data to be stored in Vector
		int selectedRow = availableTable.getSelectedRow();
		Vector store_vector = new Vector();
		store_vector.add(addString);
		// These four casts need the first four cells to be LorririaTableUserObject values, as
		// getLtDataVector builds them.
		store_vector.add(((LorririaTableUserObject)(availableTable.getModel().getValueAt(selectedRow,0))).getDisplayString());
		store_vector.add(((LorririaTableUserObject)(availableTable.getModel().getValueAt(selectedRow,1))).getDisplayString());
		store_vector.add(((LorririaTableUserObject)(availableTable.getModel().getValueAt(selectedRow,2))).getDisplayString());
		store_vector.add(((LorririaTableUserObject)(availableTable.getModel().getValueAt(selectedRow,3))).getDisplayString());
		store_vector.add(selected_node.getParent().getParent().toString());
		store_vector.add("182at125");
		store_vector.add("");
		// On the first Add after construction j is 0, so the record holds "0" and j becomes 1; a
		// later Remove then writes "1".
		store_vector.add(String.valueOf(j));
		j++;
		Date date = new Date();
		TimeZone zone = TimeZone.getTimeZone("EST");
		// The pattern gives weekday, month, day, time on the 12-hour clock with no AM/PM marker,
		// zone and year, always in the EST zone whatever the machine's default.
		SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd hh:mm:ss z yyyy");
		formatter.setTimeZone(zone);
		store_vector.add(formatter.format(date));
		configDataVector.add(store_vector);
		// When this dialog is the shared instance, this assigns the field to itself; otherwise it
		// points the shared instance at this dialog's log.
		if(m_storageAddLuns!=null)
		{
			m_storageAddLuns.configDataVector = configDataVector;
		}

		((LorririaAttributiveCellTableModel)lunsGroupTable.getModel()).setDataVector(lunsGroupVector,vecColumns);
		for(int i=0;i<vecColumns.size();i++)
		{
			lunsGroupTable.getColumnModel().getColumn(i).setCellRenderer(new AddLunsCellRenderer(this,lunsGroupVector,1));
			// The second setCellRenderer replaces the first, so the group columns draw with
			// ColCellRenderer.
			lunsGroupTable.getColumnModel().getColumn(i).setCellRenderer(new ColCellRenderer(this));
		}
		lunsGroupModel.removeRow(lunsGroupModel.getRowCount()-1);
		lunsGroupTable.revalidate();
		
		
		// The available rows were not rebuilt here, so they have a total row to drop only when
		// the model holds more rows than availableVector.
		if(availableModel.getRowCount() > availableVector.size())
			availableModel.removeRow(availableModel.getRowCount()-1);
		m_jbtnAdd.setEnabled(false);

	}
	/**
	 * Removes the row selected in availableTable from availableVector, resets the model, drops its
	 * last row and always disables Remove; Add is disabled only once the vector is empty. With no
	 * selection (-1), removeElementAt throws and the catch prints the message.
	 */
	public void removeDatafromavailableLuns()
	{
		try
		{
			if(lunsGroupVector != null)
			{
				if(availableVector.size()>0)
				{    
					int selectedRow1 = availableTable.getSelectedRow(); 
					availableVector.removeElementAt(selectedRow1);
					((LorririaAttributiveCellTableModel)availableTable.getModel()).setDataVector(availableVector,vecColumns);
					for(int i=0;i<vecColumns.size();i++)
					{
						availableTable.getColumnModel().getColumn(i).setCellRenderer(new AddLunsCellRenderer(this,availableVector,1));
					}  
					if(availableVector.isEmpty())
					{
						m_jbtnAdd.setEnabled(false);
					}
					availableTable.revalidate();
					availableModel.removeRow(availableModel.getRowCount()-1);
					m_jbtnRemove.setEnabled(false);
				}
			}
		}catch(Exception e)
		{
			System.out.println("Error in removeDatafromavailableLuns:"+e.getMessage());
		}	
	}

	/**
	 * Mirrors removeDatafromavailableLuns for the group table, and also writes a record built the
	 * same way as addDatatoLunsGroup's but labelled with remString. Failures, including a missing
	 * selection, are printed by the catch.
	 */
	public void removeDatafromLunsGroup()
	{
		System.out.println("removeDatafromLunsGroup ()  size is "+lunsGroupVector.size());
		try
		{
			if(lunsGroupVector != null)
			{
				if(lunsGroupVector.size()>0)
				{
					int selectedRow= lunsGroupTable.getSelectedRow();

					lunsGroupVector.removeElementAt(selectedRow);         
					Vector store_vector = new Vector();
					store_vector.add(remString);
					store_vector.add(((LorririaTableUserObject)(lunsGroupTable.getModel().getValueAt(selectedRow,0))).getDisplayString());
					store_vector.add(((LorririaTableUserObject)(lunsGroupTable.getModel().getValueAt(selectedRow,1))).getDisplayString());
					store_vector.add(((LorririaTableUserObject)(lunsGroupTable.getModel().getValueAt(selectedRow,2))).getDisplayString());
					store_vector.add(((LorririaTableUserObject)(lunsGroupTable.getModel().getValueAt(selectedRow,3))).getDisplayString());
					store_vector.add(selected_node.getParent().getParent().toString());
					store_vector.add("182at125");
					store_vector.add("");
					store_vector.add(String.valueOf(j));
					j++;
					Date date = new Date();
					TimeZone zone = TimeZone.getTimeZone("EST");
					SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd hh:mm:ss z yyyy");
					formatter.setTimeZone(zone);
					store_vector.add(formatter.format(date));
					configDataVector.add(store_vector);
					if(m_storageAddLuns!=null)
					{
						m_storageAddLuns.configDataVector = configDataVector;
					}
					((LorririaAttributiveCellTableModel)lunsGroupTable.getModel()).setDataVector(lunsGroupVector,vecColumns);
					for(int i=0;i<vecColumns.size();i++)
					{
						lunsGroupTable.getColumnModel().getColumn(i).setCellRenderer(new AddLunsCellRenderer(this,lunsGroupVector,1));
						// The second setCellRenderer replaces the first, so the group columns keep
						// drawing with ColCellRenderer.
						lunsGroupTable.getColumnModel().getColumn(i).setCellRenderer(new ColCellRenderer(this));
					}  
					if(lunsGroupVector.isEmpty())
					{
						m_jbtnRemove.setEnabled(false);
					}
					lunsGroupModel.removeRow(lunsGroupModel.getRowCount()-1);
					lunsGroupTable.revalidate();

					m_jbtnRemove.setEnabled(false);
				}
			}
		}catch(Exception e)
		{
			System.out.println("Error in removeDatafromLunsGroup:"+e.getMessage());
		}

	}
	/* for the row color change */
	static  class AddLunsCellRenderer extends JLabel implements TableCellRenderer  
	{
		private final EccStorageAddLuns luns;
		Border noFocusBorder;
		int statusPosition;		
		int iRowColor =0;
		int columnColor;
		Vector rowdatavector;
		int iRow = 0;
		public AddLunsCellRenderer(final EccStorageAddLuns luns, int columnColor)
		{			
			this.luns = luns;
			try{
				this.columnColor=columnColor;
				noFocusBorder = new EmptyBorder(1, 2, 1, 2);
				setOpaque(true);
				setBorder(null);
			}catch (Exception e) {
				System.out.println("Exception occured in setting color: "+e.getMessage());

			}
		}
		/**
		 * Keeps the vector itself, not a copy, so setRowVector appends straight into that table's
		 * row data.
		 */
		public AddLunsCellRenderer(final EccStorageAddLuns luns, Vector rowdatavector,int statusPosition)
		{
			this.luns = luns;
			iRowColor =0;
			iRow = 0;
			this.rowdatavector = rowdatavector;
			this.statusPosition = statusPosition;
			noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(noFocusBorder);
			setBorder(null);
			this.setHorizontalAlignment( this.CENTER );
		}
		public AddLunsCellRenderer(final EccStorageAddLuns luns)
		{
			this.luns = luns;
			iRowColor =0;
			iRow = 0;
			noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(noFocusBorder);
		}
		/*this is the method to add the data to this renderer */
		public void setRowVector(Vector rowVector)
		{
			this.rowdatavector.addElement(rowVector);
		}
		/**
		 * value must be an LorririaTableUserObject. Otherwise the cast fails, the error is printed
		 * and the label keeps whatever the previous cell set, because one renderer instance draws
		 * every cell of its column.
		 */
		public Component getTableCellRendererComponent( JTable table,
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row,
				int column
		)
		{
			try{
				// The cast needs the table to use a LorririaAttributiveCellTableModel; any other
				// model type goes to the catch.
				LorririaAttributiveCellTableModel MyDatavector = (LorririaAttributiveCellTableModel) table.getModel();
				Vector tmpVector = MyDatavector.getDataVector().elementAt(row);
				LorririaTableUserObject tdc = (LorririaTableUserObject) value;
				setText(tdc.getDisplayString());
				setBackground(tdc.getRowColor());
				if(tdc.getImageUrl()!=null)
					setIcon(new ImageIcon(tdc.getImageUrl()));
				this.setHorizontalAlignment( this.CENTER );
				this.setToolTipText(tdc.getDisplayString());
				// Selected rows take the fixed selection colour with or without focus; unselected
				// rows without focus take the cell's row colour; an unselected focused cell keeps
				// the row colour set above.
				if ( isSelected && hasFocus )
				{
					setBackground( new Color( 133,111,245 ) );
					setForeground( Color.black );
				}   
				if ( !isSelected && !hasFocus )
				{
					setBackground( tdc.getRowColor());	
					setForeground( Color.black );
				}
				if ( isSelected && !hasFocus )
				{
					setBackground( new Color( 133,111,245 ) );
					setForeground( Color.black );
				}		 
			}catch(Exception e)
			{
				System.out.println("Error in getTableCellRendererComponent"+e.getMessage());
			}
			return this;

		}

		/**
		 * The drawing method above sets the text itself and does not call this.
		 */
		protected void setValue( Object value )
		{
			setText( ( value == null ) ? "" : value.toString() );
		}
	}   

	/* for the row color change */
	static  class ColCellRenderer extends JLabel implements TableCellRenderer  
	{
		private final EccStorageAddLuns luns;
		Border noFocusBorder;
		Vector rowdatavector;
		int iRow = 0;
		public ColCellRenderer(final EccStorageAddLuns luns)
		{
			this.luns = luns;
			iRow = 0;
			noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(noFocusBorder);
		}

		public Component getTableCellRendererComponent( JTable table,
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row,
				int column
		)
		{
			try{
				LorririaAttributiveCellTableModel MyDatavector = (LorririaAttributiveCellTableModel) table.getModel();
				Vector tmpVector = MyDatavector.getDataVector().elementAt(row);
				LorririaTableUserObject tdc = (LorririaTableUserObject) value;
				setText(tdc.getDisplayString());
				setBackground(tdc.getRowColor());
				if(tdc.getImageUrl()!=null)
					setIcon(new ImageIcon(tdc.getImageUrl()));
				this.setHorizontalAlignment( this.CENTER );
				this.setToolTipText(tdc.getDisplayString());
				if ( isSelected && hasFocus )
				{
					setBackground( new Color( 133,111,245 ) );
					setForeground( Color.black );
				}   
				if ( !isSelected && !hasFocus )
				{
					setBackground( tdc.getRowColor());	
					setForeground( Color.black );
				}
				if ( isSelected && !hasFocus )
				{
					setBackground( new Color( 133,111,245 ) );
					setForeground( Color.black );
				}	
				// Runs after the selection colours, so column 0 text stays blue even on a selected
				// row.
				if(column==0)
					setForeground( Color.blue );
			}catch(Exception e)
			{
				System.out.println("Error in getTableCellRendererComponent"+e.getMessage());
			}

			return this;

		}
	}



	/**
	 * One class serves both tables; it only enables buttons, so disabling is left to the add and
	 * remove methods.
	 */
	class SelectionListener implements ListSelectionListener {

		     public void valueChanged(ListSelectionEvent selectionEvent)
	        {
	            // Checks both tables on any selection change in either one.
	            if(availableTable.getSelectedRowCount()>0)
                    m_jbtnAdd.setEnabled(true);
	            if(lunsGroupTable.getSelectedRowCount()>0)
                    m_jbtnRemove.setEnabled(true);
	        }

	}


	/**
	 * Handles the button actions and printing of this dialog
	 */
	class ActionHandler implements ActionListener, Printable {
		protected JDialog  parent;

		public ActionHandler(JDialog parent) {
			this.parent = parent;
		}

		/**
		 * Dispatches by comparing the source with the button fields. Add runs addDatatoLunsGroup
		 * before removeDatafromavailableLuns, and Remove runs addDatatoAvailableLuns before
		 * removeDatafromLunsGroup, so the row is copied while the selected index still names it.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource()==m_jbtnCancel) {
				m_storageAddLuns = null;
				setVisible(false);
			}
			else if (e.getSource()==m_jbtnAdd) { 
				// Set before the call because addDatatoLunsGroup copies addString into the record.
				addString = "Add";
				addDatatoLunsGroup();
				removeDatafromavailableLuns(); 

			}

			else if (e.getSource()==m_jbtnRemove) { 
				remString = "Remove";
				addDatatoAvailableLuns();

				removeDatafromLunsGroup(); 
			}

			else if (e.getSource()==m_jbtnBack) 
			{
				setVisible(false);
				hide();
				// Back builds a new EccStorageGroup each time and passes it only the main frame
				// and selected_node.
				EccStorageGroup m_storageGroup = new EccStorageGroup(main_frame,selected_node);
				m_storageGroup.setLocation(100, 100);
				m_storageGroup.setSize(750, 550);
				m_storageGroup.setVisible(true);
			}
			else if (e.getSource()==m_jbtnNext) 
			{
				setVisible(false);
				hide();
				// Next asks EccStorageBindHosts.createInstance for its dialog, using the same node
				// name and node.
				EccStorageBindHosts m_storageBindHosts = EccStorageBindHosts.createInstance(main_frame,selectedNodeName,selected_node);
				m_storageBindHosts.setLocation(100, 100);
				m_storageBindHosts.setSize(780, 550);
				m_storageBindHosts.setVisible(true);
			}
			else if (e.getSource()==m_jbtnFinish) 
			{
				setVisible(false);
				hide();
				// Finish builds a new EccStorageConfiguration each time.
				EccStorageConfiguration m_storageConfiguration = new EccStorageConfiguration(main_frame,selectedNodeName,selected_node);
				m_storageConfiguration.setLocation(100, 100);
				m_storageConfiguration.setSize(780, 550);
				m_storageConfiguration.setVisible(true);

			}
			else if(e.getSource()==m_jbtnPrint)
			{
				// Print hands the dialog itself to EccPrintUtilities; Preview and Export pass this
				// handler as the Printable.
				EccPrintUtilities.printComponent(EccStorageAddLuns.this);		
			}
			else if(e.getSource()==m_jbtnPreview)
			{
				new EccPrintPreview(this);		
			}
			else if(e.getSource()==m_jbtnExport)
			{
				new EccPrintExport(this);
			}
		} 

		/**
		 * Prints a single page: page 0 paints the whole dialog at screen size from the imageable
		 * area's top-left corner, and any later page returns NO_SUCH_PAGE. paint resolves to the
		 * enclosing dialog's method, since ActionHandler has none of its own.
		 */
		public int print(Graphics pg, PageFormat pf, int pageNum) throws PrinterException {

			if (pageNum >=1)
				return NO_SUCH_PAGE;
			Graphics2D g2 = (Graphics2D)pg;
			// g2 is the same object as pg, so this translation applies to the paint call below.
			g2.translate(pf.getImageableX(), pf.getImageableY());
			paint(pg);

			return PAGE_EXISTS;
		}

	}

}

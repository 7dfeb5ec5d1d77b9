/*
 * Modal dialog that finishes an agent install, start or stop action by recording it as a task
 * under the "Admin Task Lists" folder of the main frame's tree. The task goes either into a newly
 * created task list or into one picked from a combo box. The constructor takes the host from the
 * tree selection or, for a table-driven action, finds it by the host name stored in EccAgents. The
 * OK handler then clones tree nodes, appends them to the right-pane tree model and saves them
 * through CommonClass and the XML update methods here, which parse ecctree.xml, urltarget.xml and
 * EccAgents.xml, copy a template element, rename it and write the node list back. Afterwards it
 * drives the main frame by clicking toolbar buttons, disposes the wizard dialogs passed in and
 * expands the tree to the new task, with updateEccAgents reading the parent id and task label that
 * the handler stores in fields just before calling it.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaSubMenuAction;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EccExecuteDlg extends JDialog
{
	/**
	 * First element that addNode clones and appends directly; it is set only while m_iNewId is
	 * still 0.
	 */
	public Node m_tempNode = null;
	public int m_iParam = 0;
 protected DocumentBuilderFactory m_dbf;
 protected DocumentBuilder m_db;
 protected Document m_doc;
 protected NodeList m_nList = null;
 protected CommonClass m_commonClass = new CommonClass();
 /**
  * Id and name chosen for the node addNode creates. Each is filled only while blank, so the first
  * computed value sticks for the life of this instance, although the name is then overwritten from
  * the text field or the combo.
  */
 protected String m_strNew_node_id = "";
 protected String m_strNew_node_name = "";
 /**
  * Counts direct appends made by addNode. Once it is non-zero, a later match appends only for a
  * "Stop..." action, and then into the matched element's last child.
  */
 public int m_iNewId = 0;
JLabel m_jlblTop = new JLabel();
JPanel m_jpnlCenter = new JPanel();
JRadioButton m_jradNew = new JRadioButton();
JTextField m_jtxtNew = new JTextField();
TitledBorder m_tbdr;
JCheckBox m_jchkView = new JCheckBox();
TitledBorder m_tbdrChkView;
JPanel m_jpnlBottom = new JPanel();
JProgressBar m_progressbar = new JProgressBar();
JLabel m_lblBottom = new JLabel();
JPanel m_pnlButtons = new JPanel();
JButton m_jbtnOk = new JButton();
JButton m_jbtnCancel = new JButton();
JButton m_jbtnHelp = new JButton();
JRadioButton m_jradExisting = new JRadioButton();
ButtonGroup m_btnGroup = new ButtonGroup();
GridBagLayout m_gbLayoutButtons = new GridBagLayout();
JComboBox m_jcmbExisting = new JComboBox();
GridBagLayout m_gbLayoutCenterPanel = new GridBagLayout();
public EccAgentInstallDlg m_eccAgentInstallDlg=null;
public EccAgentStartDlg m_eccAgentStartDlg=null;
public EccAgentStopDlg m_eccAgentStopDlg=null;
/**
 * Action text copied from the submenu in the constructor. The code compares it with "Install...",
 * "Start..." and "Stop...", and the Existing path strips its last three characters to build the
 * task label.
 */
public String m_strAgents;
/**
 * Holds the host node found by the constructor until the OK handler replaces it with the task-list
 * or task clone it creates; the steps after that work on the clone.
 */
public LorririaTreeXMLDAO m_selectedHostLorririaTreeXMLDAO=null;
/**
 * Id of the "Admin Task Lists" folder. The New path sets it before updateEccAgents reads it to
 * derive the copied entry's parent id.
 */
public String m_strParentId=null;
public String m_strHost =null;
/**
 * Label of the task node being added, such as "Stop on hostA( 10:05:00 AM)". updateEccAgents
 * writes it into the Task property and expandTheTree searches for it.
 */
public String m_strTreeNode = null;
public String m_strTableHost;
/**
 * True when the action comes from the agents table view. In that case the host is looked up by
 * name instead of taken from the tree selection, and the OK handler clicks Move Next instead of
 * the eraser button.
 */
public boolean m_isTableAction;
/**
 * Builds the UI first, which also fills the combo from the main tree. It then stores the action
 * text both here and in EccAgents, where the OK handler reads it back.
 */
public EccExecuteDlg(EccAgentInstallDlg eccAgentInstallDlg,EccAgentStartDlg eccAgentStartDlg,EccAgentStopDlg eccAgentStopDlg) {
	super(EcsMainFrame.getMainFrame());
	try{
		jbInit();
		m_strAgents=LorririaSubMenuAction.strAgents;
		EccAgents.setAgentsAction(m_strAgents);
		m_eccAgentInstallDlg=eccAgentInstallDlg;
		m_eccAgentStartDlg=eccAgentStartDlg;
		m_eccAgentStopDlg=eccAgentStopDlg;
		setModal(true);
	    setTitle("Execute Now");
	    setSize(450, 380);
	    setLocation(140,120);
	    // With several paths selected, the loop leaves the node of the last path as the host.
	    TreePath[] treePathArrays=((EcsMainFrame.getMainFrame()).treeTable.getTree()).getSelectionPaths();
	   	if (treePathArrays != null) {
		    for (int i = 0; i < treePathArrays.length; i++)
		        m_selectedHostLorririaTreeXMLDAO = (LorririaTreeXMLDAO)treePathArrays[i].getLastPathComponent();
	    }
	   	m_strTableHost=EccAgents.getAgentsTableHost();
	   	m_isTableAction =EccAgents.getAgentsViewTableAction();
	   	// For a table action, the first node in depth-first order whose text equals the table
	   	// host, ignoring case, replaces the host taken from the selection.
	   	if(m_isTableAction==true)
	   	{
	   		Enumeration e=((LorririaTreeXMLDAO)(EcsMainFrame.getMainFrame()).treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
			while(e.hasMoreElements())
			{
    			LorririaTreeXMLDAO node=(LorririaTreeXMLDAO)e.nextElement();
    			if(node.toString().equalsIgnoreCase(m_strTableHost))
    			{
    				m_selectedHostLorririaTreeXMLDAO=node;
    				break;
    			}
			}
	   	}
		// If the selection was empty and no table match replaced it, this dereference throws. The
		// catch prints the exception and m_strHost stays null.
		m_strHost=m_selectedHostLorririaTreeXMLDAO.toString();
	}
	catch(Exception e)
	{
	e.printStackTrace();
	}
}
/**
 * EccExecuteDlg.java - Creates the UI for an Execute Now Dialog
 * 
 */

private void jbInit() throws Exception {
	m_tbdr = new TitledBorder("Task List");
	m_tbdrChkView = new TitledBorder("Task List");
    m_jlblTop.setText("Task list name will allow you to view execution progress");
    m_jlblTop.setBounds(new Rectangle(13, 24, 423, 34));
    // The content pane uses absolute positioning, so every child added to it depends on the
    // setBounds calls made here. Only the center panel and the button panel use GridBagLayout.
    this.getContentPane().setLayout(null);
    m_jpnlCenter.setBorder(m_tbdrChkView);
    m_jpnlCenter.setBounds(new Rectangle(10, 61, 424, 186));
    m_jpnlCenter.setLayout(m_gbLayoutCenterPanel);
    m_jradNew.setBorder(BorderFactory.createRaisedBevelBorder());
    m_jradNew.setToolTipText("New");
    m_jradNew.setText("New");
    m_jradNew.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            m_jradNew_actionPerformed(e);
        }
    });
    // Checked by default, so OK runs the progress bar animation unless the user clears the box.
    m_jchkView.setSelected(true);
    m_jchkView.setText("View progress/status of Tasks");
    
    m_jchkView.setBounds(new Rectangle(10, 245, 201, 23));
    m_jpnlBottom.setBorder(BorderFactory.createEtchedBorder());
    m_jpnlBottom.setBounds(new Rectangle(0, 324, 452, 28));
    m_jpnlBottom.setLayout(null);
    m_progressbar.setBounds(new Rectangle(2, 6, 217, 19));
    m_lblBottom.setText("");
    m_lblBottom.setBounds(new Rectangle(231, 7, 204, 17));
    m_pnlButtons.setBounds(new Rectangle(140, 269, 297, 44));
    m_pnlButtons.setLayout(m_gbLayoutButtons);
    m_jbtnOk.setText("");
    m_jbtnOk.setBorder(BorderFactory.createRaisedBevelBorder());
    m_jbtnOk.setToolTipText("OK");
    m_jbtnOk.setText("OK");
    m_jbtnOk.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            m_jbtnOk_actionPerformed(e);
        }
    });
    m_jbtnCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    m_jbtnCancel.setToolTipText("Cancel");
    m_jbtnCancel.setText("Cancel");
    m_jbtnCancel.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            m_jbtnCancel_actionPerformed(e);
        }
    });
    m_jbtnHelp.setBorder(BorderFactory.createRaisedBevelBorder());
    m_jbtnHelp.setToolTipText("Help");
    m_jbtnHelp.setText("Help");
    m_jbtnHelp.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            m_jbtnHelp_actionPerformed(e);
        }
    });
    m_jradExisting.setBorder(BorderFactory.createRaisedBevelBorder());
    m_jradExisting.setToolTipText("Existing");
    // Existing is the initial choice. Both radios share m_btnGroup, so selecting one clears the
    // other.
    m_jradExisting.setSelected(true);
    m_jradExisting.setText("Existing");
    m_jradExisting.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            m_jradExisting_actionPerformed(e);
        }
    });
    m_jtxtNew.setText("");
    m_btnGroup.add(m_jradNew);
    m_btnGroup.add(m_jradExisting);
    this.getContentPane().add(m_jlblTop, null);
    this.getContentPane().add(m_jpnlCenter, null);
    // Column 0 holds the radio buttons and column 1 the inputs. Row 0 pairs New with the name
    // field and row 1 pairs Existing with the task-list combo; the large ipadx values widen the
    // two inputs.
    m_jpnlCenter.add(m_jtxtNew, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(63, 9, 0, 4), 273, 0));
    m_jpnlCenter.add(m_jradExisting, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 53, 58, 0), 7, 4));
    m_jpnlCenter.add(m_jradNew, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(63, 53, 0, 17), 3, 4));
    m_jpnlCenter.add(m_jcmbExisting, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 7, 58, 4), 256, 0));
    m_jpnlBottom.add(m_progressbar, null);
    m_jpnlBottom.add(m_lblBottom, null);
    // gridx 0, 1 and 2 place the buttons as OK, Cancel and Help from left to right. The left inset
    // of 123 on OK pushes the whole group toward the right edge of the panel.
    m_pnlButtons.add(m_jbtnHelp, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 0, 5, 7), 29, 6));
    m_pnlButtons.add(m_jbtnCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 0, 5, 0), 22, 6));
    m_pnlButtons.add(m_jbtnOk, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 123, 5, 0), 28, 6));
    this.getContentPane().add(m_jpnlBottom, null);
    this.getContentPane().add(m_jchkView, null);
    this.getContentPane().add(m_pnlButtons, null);
    // Runs last, once the combo is placed in its panel. It reads the main frame's tree, so the
    // frame and its tree must exist before this dialog is built.
    getComboVector();
}

/**
 * EccExecuteDlg.java - updates the ecctree.xml file with the Task list name
 * 
 * @param strTaskListName -
 *            Task list Name
 * @param lorririaECCFrame -
 *            EcsMainFrame object
 */
public void updateECCTreeXML(String strTaskListName, EcsMainFrame lorririaECCFrame) {
    
    // Resolves the task list name, then lets addNode copy the matching element under every
    // "ecctree" element that has children. The file is saved afterwards unless the name cannot be
    // resolved.
    try {

        // A new factory is configured on each call: comments are dropped, CDATA is merged into
        // adjacent text, and external general and parameter entities are not loaded.
        m_dbf = DocumentBuilderFactory.newInstance();
        m_dbf.setIgnoringComments(true);

        m_dbf.setCoalescing(true);
        m_dbf.setIgnoringElementContentWhitespace(true);
        m_dbf.setValidating(false);
        m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        m_db = m_dbf.newDocumentBuilder();

        Node nNode = null;
		
        // A relative path, so it resolves against the process working directory.
        File sourceFile = new File("xmlfiles/ecctree.xml");
        m_doc = m_db.parse(sourceFile);
    
        NodeList nList = m_doc.getElementsByTagName("ecctree");
        for (int s = 0; s < nList.getLength(); s++) {
          	nNode=nList.item(s);
            if (nNode.hasChildNodes()) {
              
                // A blank name falls back to the object id of the node selected in the main tree.
                // If that node or id is empty, the method returns before anything is written. Once
                // replaced, the name is reused for any later ecctree elements.
                if (strTaskListName == null
                        || strTaskListName.trim().length() == 0) {
                    LorririaTreeXMLDAO treeDAO = (LorririaTreeXMLDAO) (EcsMainFrame.treeTable.getTree()).getSelectionPath()
                            .getLastPathComponent();
                    if (treeDAO == null
                            || treeDAO.getObjectId().trim().length() == 0)
                        return;
                    strTaskListName = treeDAO.getObjectId();
                }
                EcsMainFrame.treeTable.getTree().validate();
                EcsMainFrame.treeTable.getTree().updateUI();
                addNode(nNode, strTaskListName, lorririaECCFrame);
            }
        }
        
        // The whole list is handed to CommonClass.updateXML with the same path it was read from,
        // whether or not addNode changed anything.
        m_commonClass.updateXML(nList,"xmlfiles/ecctree.xml");
    } catch (Exception ex) {
        System.out.println("error in updateRaidGroupXML " + ex.getMessage());
    }
}

/**
 * EccExecuteDlg.java - updates the urltarget.xml file with the Task list name
 * 
 * @param strTaskListName -
 *            Task list Name
 * @param lorririaECCFrame -
 *            EcsMainFrame object
 */
public void updateUrlTargetXML(String strTaskListName,EcsMainFrame lorririaECCFrame) {
    
    // Copies the "task_1_1" template entry of urltarget.xml once per "properties" element, gives
    // the copy the passed name as its id, and saves the file.
    Node upnNode=null;
    Node Properties=null;
    Node New_node=null;
    try {

        m_dbf = DocumentBuilderFactory.newInstance();
        m_dbf.setIgnoringComments(true);

        m_dbf.setCoalescing(true);
        m_dbf.setIgnoringElementContentWhitespace(true);
        m_dbf.setValidating(false);
        m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        m_db = m_dbf.newDocumentBuilder();

        Node nNode = null;
     
        File sourceFile = new File("xmlfiles/urltarget.xml");
        m_doc = m_db.parse(sourceFile);
        m_doc.getDocumentElement();
        // The "properties" children of each urltarget element are found by node name, ignoring
        // case; the template among their children is the entry whose id is "task_1_1" in any case.
        NodeList nList = m_doc.getElementsByTagName("urltarget");
        
        for (int s = 0; s < nList.getLength(); s++) {
        	nNode=nList.item(s);
            NodeList upList=nNode.getChildNodes();
            for(int up=0;up<upList.getLength();up++)
            {    
            	upnNode=upList.item(up);
            	if(upnNode.getNodeName().equalsIgnoreCase("properties"))
            	{	
            		NodeList propList=upnNode.getChildNodes();
            		for(int prop_counter=0;prop_counter<propList.getLength();prop_counter++)
            		{
            			Properties=propList.item(prop_counter);
            			NamedNodeMap namedNodeMap = Properties.getAttributes();
            			if(namedNodeMap !=null && namedNodeMap.getNamedItem("id")!=null)
            			{
            				if(namedNodeMap.getNamedItem("id").getNodeValue().equalsIgnoreCase("task_1_1"))
            				{
            			    	// The deep copy keeps all of the template's attributes and
            			    	// children and differs only in its id, which becomes
            			    	// strTaskListName.
            			    	New_node=Properties.cloneNode(true);
            			    	NamedNodeMap propMap=New_node.getAttributes();
            			    	if(propMap !=null && propMap.getNamedItem("id")!=null)
            			    	{
            			    		propMap.getNamedItem("id").setNodeValue(strTaskListName);
            			    		// Because of the break, each properties element that holds the
            			    		// template gets exactly one clone, even though the append
            			    		// lengthens the live child list being scanned.
            			    		upnNode.appendChild(New_node);
            			    		break;
            			    	}            					
            				}
            			}
            		}
            	}            			
            }
        }
       	// Written back whether or not any template was found.
       	m_commonClass.updateXML(nList,"xmlfiles/urltarget.xml");
    } catch (Exception ex) {
    	ex.printStackTrace();
        System.out.println("error in updateRaidGroupXML " + ex.getMessage());
    }
}

/**
 * EccExecuteDlg.java - adds the Task list name as a new node in the ecctree.xml file
 * 
 * @param parentNode -
 *            Node object
 * @param strTaskListName -
 *            Task list Name
 * @param lorririaECCFrame -
 *            EcsMainFrame object
 */
public void addNode(Node parentNode, String strTaskListName,EcsMainFrame lorririaECCFrame) {
    
    // Depth-first walk over the DOM below parentNode. Each child with its own children whose id
    // matches strTaskListName, trimmed and ignoring case, yields a copy of its last valid child,
    // and that copy is mirrored as a node in the right-pane tree model.
    if (parentNode != null && parentNode.hasChildNodes()) {
        NodeList dirList = parentNode.getChildNodes();
        // The length is read once, so siblings appended to parentNode during this loop are not
        // visited at this level.
        int childLength = dirList.getLength();
        for (int j = 0; j < childLength; j++) {
            Node attrFolder = dirList.item(j);
            
            Node attrNodeChildLast = null;
            
            // Only nodes that have children are examined or descended into, so a leaf element
            // never matches even when its id does.
            if (attrFolder.hasChildNodes()) {
                NamedNodeMap namedNodeMap = attrFolder.getAttributes();
                if ((attrFolder.getNodeType() == Node.ELEMENT_NODE)
                        && namedNodeMap.getNamedItem("id") != null
                        && namedNodeMap.getNamedItem("id").getNodeValue()
                                .trim().equalsIgnoreCase(strTaskListName)) {
                    //this is the node whose id matches the task list name
                    NodeList childNodeList = attrFolder.getChildNodes();
                    
                    // CommonClass decides which index counts as the last valid one. The node at
                    // that index is both the template for the copy and the source of the next id.
                    int iLastValidIndex = m_commonClass
                            .getLastValidNodeIndex(childNodeList);
                    attrNodeChildLast = childNodeList.item(iLastValidIndex);
                    NamedNodeMap namedNodeMapLast = attrNodeChildLast
                            .getAttributes();
                  
                    
                    String strIdOld = (namedNodeMapLast.getNamedItem("id"))
                            .getNodeValue();
                    // The id is split into a prefix and its trailing number: "item_7" has 1 digit,
                    // prefix "item_" and number 7, so strIdNew becomes "item_8"; likewise "n99"
                    // becomes "n100".
                    int iNoOfDigits = getDigitsLength(strIdOld);

                    String strIdNew = strIdOld.substring(0, strIdOld.length()
                            - iNoOfDigits);
                    // the trailing digits of the last valid node's id give the last index
                  	String strNodeLastNum = strIdOld.substring(strIdOld.length()
                            - iNoOfDigits);
                    int  iLastIndex =0;
                    try
                    {
                         iLastIndex= Integer.parseInt(strNodeLastNum);
                    }
                    catch(NumberFormatException nbe)
                    {
                        // An id with no trailing digits leaves an empty suffix, which fails to
                        // parse. The value -1 then makes the new suffix 0, so "abc" becomes
                        // "abc0".
                        iLastIndex=-1;                        
                    }
                    strIdNew +=iLastIndex + 1;

                    String strNodeNameOld = (namedNodeMapLast
                            .getNamedItem("name")).getNodeValue();
                    // The old name is read as hexadecimal: "1f" gives 31, so the default name is
                    // "20". A name that does not parse stays -1 and yields "0".
                    int iNameNumber=-1;
                    try
                    {
                        iNameNumber=Integer.parseInt(strNodeNameOld,16);
                    }
                    catch(NumberFormatException nbe)
                    {

                    }
                  Node clonedNode = attrNodeChildLast.cloneNode(true);
                  NamedNodeMap attrMap = clonedNode.getAttributes();
                    if(m_strNew_node_id==null||m_strNew_node_id.trim().length()==0)
                    	m_strNew_node_id=strIdNew;
                    if(m_strNew_node_name==null||m_strNew_node_name.trim().length()==0)
                    	m_strNew_node_name=Integer.toHexString(iNameNumber+1);
                    // For any action other than exactly "Stop..." or "Start..." (case matters
                    // here), the name comes from the text field and falls back to the id only when
                    // the field is empty; spaces count as text. For those two actions, the name is
                    // the text of the combo's selected item.
                    if(!(m_strAgents.equals("Stop..."))&&!(m_strAgents.equals("Start...")))
                    {
                    	m_strNew_node_name=m_jtxtNew.getText();
                    	if(m_jtxtNew.getText().equals(""))
                    		m_strNew_node_name=m_strNew_node_id;
                    }
                    else
                    {
                    	m_strNew_node_name=m_jcmbExisting.getSelectedItem().toString();
                    }
                    // id, name and alias all receive the display name. strIdNew reaches only the
                    // tree model node built below, as its object id.
                    attrMap.getNamedItem("id").setNodeValue(m_strNew_node_name);
                    attrMap.getNamedItem("name")
                            .setNodeValue(m_strNew_node_name);
                    attrMap.getNamedItem("alias").setNodeValue(m_strNew_node_name);
                    attrMap.getNamedItem("url").setNodeValue("com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData");
                    attrMap.getNamedItem("target").setNodeValue("populateTaskListData");
					attrMap.getNamedItem("leftIcon").setNodeValue("images/BoxNoSelect.gif");
					// A stop action gets the error icon; every other action gets the single
					// hour-glass icon.
					if((m_strAgents.equalsIgnoreCase("Stop...")))
					{
						attrMap.getNamedItem("Icon").setNodeValue("images/admintaskerror.gif");
                   	}
					else
					{
						attrMap.getNamedItem("Icon").setNodeValue("images/agents/single_hour.gif");
					}
                   // Only the first match in this dialog's life is appended directly to the
                   // matched element and kept in m_tempNode. After that, a "Stop..." match appends
                   // the clone to the element's last child and other actions leave it out of the
                   // DOM, while the tree model node below is still created either way.
                   if(m_iNewId==0)
                   {
                   	m_tempNode=clonedNode;                                  
                   	attrFolder.appendChild(clonedNode);                                  
                   	m_iNewId++;                                 
                   }                      
                   else                               
                   {                  	
                   	if(m_strAgents.equals("Stop..."))                            	
                   	{
                       attrFolder.getLastChild().appendChild(clonedNode);
                   	}
                   }
                  
                    NodeList attrFolderNodeList = attrFolder.getChildNodes();
                    Node newSEchildNode = attrFolder.getLastChild();
                    
                    // The model node mirrors the clone's attributes but takes strIdNew as its
                    // object id; the optional attributes are copied only when the clone has them.
                    LorririaTreeXMLDAO StorageEle = new LorririaTreeXMLDAO();
					StorageEle.setLeftIcon("images/BoxNoSelect.gif");
					StorageEle.setObjectId(strIdNew);
					StorageEle.setName(m_strNew_node_name);
					StorageEle.setObjectName(m_strNew_node_name);
					StorageEle.setSelectionStatus(attrMap.getNamedItem("selectionStatus").getNodeValue());
					StorageEle.setNodeStatus(attrMap.getNamedItem("nodeStatus").getNodeValue());
					StorageEle.setTargetClass("com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData");
					StorageEle.setTarget("populateTaskListData");
                    if (attrMap.getNamedItem("tableID") != null)
                    	StorageEle.setTableID(attrMap.getNamedItem("tableID")
                                .getNodeValue());
                    if (attrMap.getNamedItem("selectAllChildren") != null)
                    	StorageEle.setSelectAllChildrenFlag(attrMap.getNamedItem(
                    			"selectAllChildren").getNodeValue());
                    if (attrMap.getNamedItem("Icon") != null)
                    	StorageEle.setIcon(attrMap.getNamedItem("Icon")
                                .getNodeValue());
                    if (attrMap.getNamedItem("openIcon") != null)
                    	StorageEle.setOpenIcon(attrMap.getNamedItem("openIcon")
                                .getNodeValue());
                    if (attrMap.getNamedItem("closeIcon") != null)
                    	StorageEle.setCloseIcon(attrMap.getNamedItem("closeIcon")
                                .getNodeValue());
                    
                    String styleId="";
                    String toolTip="";
                    String popupid="";
                    if (attrMap.getNamedItem("styleid") != null) {
                        styleId = attrMap.getNamedItem("styleid").getNodeValue();
                        
                    }
                    if (attrMap.getNamedItem("popupid") != null) {
                        popupid = attrMap.getNamedItem("popupid").getNodeValue();
                    
                    }
                    if (attrMap.getNamedItem("ToolTip") != null) {
                        toolTip = attrMap.getNamedItem("ToolTip").getNodeValue();
                    }

                    if (toolTip == null)
                        toolTip = "";
                    if (styleId == null)
                        styleId = "";                   
                  	StorageEle.setToolTip(toolTip);
                   	StorageEle.setForegroundColor("#7B7DFF");
                    // CommonClass wraps the display name in HTML using styleId, and the result
                    // replaces the plain name set above.
                    strNodeNameOld = m_commonClass.convertNode2HTML(m_strNew_node_name, styleId);
                    StorageEle.setName(strNodeNameOld);
    				StorageEle.setPopupID(popupid);                   	
                    LorririaTreeModel model1 = (LorririaTreeModel)lorririaECCFrame.rightPane.getCurrentTreeTableModel();
                    // The node goes into the current right-pane model with strTaskListName, the id
                    // matched in the DOM, as the target.
                    model1.appendNodeIntoTree(StorageEle, strTaskListName);
                }
                
                // Recursion runs after the append, so it also walks the new clone, which matches
                // again only if its new id equals strTaskListName. It descends into every child
                // that has children, matched or not.
                addNode(attrFolder, strTaskListName, lorririaECCFrame);
            }
        }
    }
}

/**
 * EccExecuteDlg.java - gets the length of the digits present at the end of the input String object passed
 * 
 * @param strIdOld - Input String Object
 * 
 */
private int getDigitsLength(String strIdOld) {
    // Scans backwards from the last character, counting digits until the first non-digit: "abc123"
    // gives 3, "a" gives 0 and null gives 0. The string needs at least one non-digit, because an
    // all-digit or empty string drives the index below zero and charAt throws.
    int length = 0;
    boolean bLoop = true;
    if (strIdOld == null) {
        return length;
    }
    char c;
    do {
        // length + 1 characters back from the end, so the first pass reads the last character.
        c = strIdOld.charAt(strIdOld.length() - (length + 1));
        if (Character.isDigit(c))
            length++;
        else
            return length;

    } while (bLoop);
    return length;
}

/**
 * EccExecuteDlg.java - event handler method for Ok button in the dialog
 * 
 * @param e - ActionEvent
 * 
 */
void m_jbtnOk_actionPerformed(ActionEvent e) {
    // OK and Cancel are disabled before any work starts, and this handler never enables them
    // again.
    m_jbtnOk.setEnabled(false);
    m_jbtnCancel.setEnabled(false);
    if (m_jchkView.isSelected()) {
        
        // Steps through 0, 20, … 100 (six values) with a 100 ms sleep each, about 0.6 s in all.
        // The handler runs on the event thread, so paintImmediately is what makes each step
        // visible; a plain repaint would only be painted after the handler returns.
        for (int i = 0; i <= 100; i += 20) {
             
            m_progressbar.setValue(i);
            m_progressbar.paintImmediately(0, 0, 500, 200);
            try {
                Thread.sleep(100);
            } catch (Exception ex) {
            }
        	   
        }
           
    }
    // Both branches search the root's children for one whose text contains "Task Lists", then look
    // inside it for the child whose text, with HTML removed, is "Admin Task Lists" in any case.
    // Each branch returns after handling the first such folder.
    if(m_jradNew.isSelected())
   	{
   		Enumeration e1;
   		Enumeration child;
   		
   		LorririaTreeXMLDAO EccTree=null;
   			if(m_selectedHostLorririaTreeXMLDAO!=null)
   			{
		   		// The search starts from the root of the host's tree, not from the host node
		   		// itself.
		   		e1 =((LorririaTreeXMLDAO)(m_selectedHostLorririaTreeXMLDAO.getRoot())).children();
		   		while(e1.hasMoreElements())
		   		{
		   			EccTree =(LorririaTreeXMLDAO)e1.nextElement();
		   				   			
		   			if(EccTree==null || EccTree.toString()==null)
		   				continue;
					
		   			if(EccTree.toString().indexOf("Task Lists")!=-1)
		   			{
		   				child = EccTree.children();
		   				while(child.hasMoreElements())
		   				{
		   					LorririaTreeXMLDAO taskListFolder=(LorririaTreeXMLDAO)child.nextElement();
		   					if(taskListFolder==null || taskListFolder.toString()==null)
			   					continue;
			   				   					
		   					if(CommonClass.convertHTML2Node(taskListFolder.toString().trim()).equalsIgnoreCase("Admin Task Lists"))
		   					{
		   						String strSeq=null;
		   						String strNewId=null;
		   						LorririaTreeXMLDAO lastTaskList=null;
		   						// The folder must already hold at least one task list, because its
		   						// first child is read without a check and becomes the template for
		   						// the new list.
		   						LorririaTreeXMLDAO firstTaskList=(LorririaTreeXMLDAO)taskListFolder.children().nextElement();
		   						
		   						child = taskListFolder.children();
		   						// Only the last child's id matters: the part after the folder id
		   						// and "_" is the sequence. With folder id "F" and last list "F_3",
		   						// strSeq is "3", the new list id is "F_4" and the task id strNewId
		   						// is "F_4_1".
		   						while(child.hasMoreElements())
		   						{
		   							lastTaskList=(LorririaTreeXMLDAO)child.nextElement();
		   							String strTemp = lastTaskList.getObjectId().toString();
		   							strSeq =strTemp.substring(taskListFolder.getObjectId().toString().length()+1,strTemp.length());
		   						}
		   						// Every list id under the folder must be the folder id, "_" and an
		   						// integer, or parseInt throws here.
		   						int iVal = Integer.parseInt(strSeq);
		   						iVal++;
		   						strNewId=taskListFolder.getObjectId().toString()+"_"+iVal+"_1";
		   						
		   					 	String strSeqFirst = firstTaskList.getObjectId().toString();
		   					 	m_strParentId=taskListFolder.getObjectId().toString();
		   					 	strSeqFirst =strSeqFirst.substring(taskListFolder.getObjectId().toString().length()+1,strSeqFirst.length());
		   					 	int iFirstVal = Integer.parseInt(strSeqFirst) + 1;
		   						String strtempNewChildNode=taskListFolder.getObjectId().toString()+"_"+iVal;
		   						// From here on, the host field holds the new task list, cloned
		   						// from the first list and named from the trimmed text field. The
		   						// task node added below is appended under it.
		   						m_selectedHostLorririaTreeXMLDAO=firstTaskList.makeClone(false);
		   						m_selectedHostLorririaTreeXMLDAO.setName(m_jtxtNew.getText().trim());
		   						m_selectedHostLorririaTreeXMLDAO.setToolTip(m_jtxtNew.getText().trim()+"@Task Lists");
		   						if((m_strAgents.equalsIgnoreCase("stop...")))
		   						{
		   							m_selectedHostLorririaTreeXMLDAO.setCloseIcon("images/agents/hour-glass.gif");
		   							m_selectedHostLorririaTreeXMLDAO.setOpenIcon("images/agents/hour-glass.gif");
		                      	}
								else
								{
									m_selectedHostLorririaTreeXMLDAO.setCloseIcon("images/agents/hour-glass.gif");
									m_selectedHostLorririaTreeXMLDAO.setOpenIcon("images/agents/hour-glass.gif");
								}
		   						((LorririaTreeModel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentTreeTableModel())).appendNodeIntoTree(m_selectedHostLorririaTreeXMLDAO,taskListFolder.getObjectId());
		   						EcsMainFrame.getMainFrame();
								EcsMainFrame.treeTable.updateTheTree();
		   						// Saved through CommonClass after it has been appended in the
		   						// right-pane model under the folder id and the tree view has been
		   						// refreshed.
		   						m_commonClass.updateEccTreeXML(m_selectedHostLorririaTreeXMLDAO);
		   						String m_strAction=null;
		   						// Read back from EccAgents, where the constructor stored
		   						// m_strAgents.
		   						m_strAction=(EccAgents.getAgentsAction());
		   						m_selectedHostLorririaTreeXMLDAO.setToolTip(m_jtxtNew.getText().trim()+"@Task Lists");
		   						Date dtInstallTime = new Date();
		   						// Time of day in the fixed "EST" zone with a leading space, such
		   						// as " 03:15:07 PM", so a label reads "Install on hostA( 03:15:07
		   						// PM)".
		   						TimeZone tz1 = TimeZone.getTimeZone("EST");
		   						SimpleDateFormat sdf1 = new SimpleDateFormat(" hh:mm:ss a");
								sdf1.setTimeZone(tz1);
								String strTime = sdf1.format(dtInstallTime);
		   						// The three tests ignore case and at most one can match; that one
		   						// sets m_strTreeNode and adds the task node beneath the new list.
		   						if(m_strAction.equalsIgnoreCase("Install..."))
		   						{
									m_strTreeNode="Install on "+m_strHost +"("+strTime+")";
		   							addSelectedNode(m_strTreeNode,m_selectedHostLorririaTreeXMLDAO);
		   						}
		   						if(m_strAction.equalsIgnoreCase("start..."))
		   						{
									m_strTreeNode="Start on "+m_strHost +"("+strTime+")";
		   							addSelectedNode(m_strTreeNode,m_selectedHostLorririaTreeXMLDAO);
		   						}
		   						if(m_strAction.equalsIgnoreCase("stop..."))
		   						{
									m_strTreeNode="Stop on "+m_strHost +"("+strTime+")";
		   							addSelectedNode(m_strTreeNode,m_selectedHostLorririaTreeXMLDAO);
		   						}
		   						// urltarget.xml receives template copies for both the list id
		   						// ("F_4") and the task id ("F_4_1"). updateEccAgents runs only
		   						// after m_strParentId and m_strTreeNode are set, since it reads
		   						// both, and it is given the last existing list's id as the parent
		   						// id to copy from.
		   						updateUrlTargetXML(strtempNewChildNode,EcsMainFrame.getMainFrame());
		   						updateEccAgents(lastTaskList.getObjectId().toString(),"New",strNewId);
		   						updateUrlTargetXML(strNewId,EcsMainFrame.getMainFrame());
		   						// This dialog is closed before the main frame is refreshed. A
		   						// table action then advances with Move Next, any other action
		   						// clears the panel with the eraser button, and finally the
		   						// Properties view is rebuilt.
		   						this.dispose();
		   						if(!(m_isTableAction))
		   							doEraserClick();
		   						else
		   							doRHSplit();
		   						setPropertiesView();
		   						// Any wizard dialogs passed in are closed as well, and then the
		   						// tree is expanded to the new task.
		   						if(m_eccAgentInstallDlg!=null)
		   						m_eccAgentInstallDlg.dispose();
		   						if(m_eccAgentStartDlg!=null)
		   						m_eccAgentStartDlg.dispose();
		   						if(m_eccAgentStopDlg!=null)
		   						m_eccAgentStopDlg.dispose();
		   						expandTheTree(m_strTreeNode);
		   						return;
		   					}
		   				}
		   			}
	    		}
   			}
   	}
   	else if(m_jradExisting.isSelected())
   	{
   		// Without a host node, nothing happens and the dialog stays open with OK and Cancel
   		// disabled.
   		if(m_selectedHostLorririaTreeXMLDAO!=null)
   		{
   			LorririaTreeXMLDAO rootNode=(LorririaTreeXMLDAO)m_selectedHostLorririaTreeXMLDAO.getRoot();
   			// The host text is read here, before the field is replaced by the clone below.
   			String strHost=m_selectedHostLorririaTreeXMLDAO.toString();
   			
   			Enumeration e1;
	   		Enumeration child;
	   		
	   		LorririaTreeXMLDAO EccTree=null;
	   		e1 =rootNode.children();
	   		while(e1.hasMoreElements())
	   		{
	   			EccTree =(LorririaTreeXMLDAO)e1.nextElement();
	   				   			
	   			if(EccTree==null || EccTree.toString()==null)
	   				continue;
					
	   			if(EccTree.toString().indexOf("Task Lists")!=-1)
	   			{
	   				child = EccTree.children();
	   				while(child.hasMoreElements())
	   				{
	   					LorririaTreeXMLDAO taskListFolder=(LorririaTreeXMLDAO)child.nextElement();
	   					if(taskListFolder==null || taskListFolder.toString()==null)
		   					continue;
		   				   					
	   					if(CommonClass.convertHTML2Node(taskListFolder.toString().trim()).equalsIgnoreCase("Admin Task Lists"))
	   					{
	   						LorririaTreeXMLDAO chosenList=null;
	   						LorririaTreeXMLDAO taskList=null;
	   						child = taskListFolder.children();
	   						String strNewId=null;
	   						String strSeq=null;
	   						
	   						while(child.hasMoreElements())
	   						{
								taskList=(LorririaTreeXMLDAO)child.nextElement();
								// A list matches when its trimmed text equals the trimmed text of
								// the combo item.
								if(taskList.toString().trim().equals(m_jcmbExisting.getSelectedItem().toString().trim()))
								{
									chosenList=taskList;
									Enumeration child3=chosenList.children();
	 								Enumeration child4=chosenList.children();
	 								LorririaTreeXMLDAO child5=child3.hasMoreElements()?(LorririaTreeXMLDAO)child3.nextElement():null;
	 								// A list with no tasks yet gets "_1" as its first task id, as in the New path.
	 								strSeq="0";
	   								// The sequence is the suffix, after the list id and "_", of
	   								// the list's last task. List "L" whose last task is "L_2"
	   								// gives "2", so the new task id becomes "L_3".
	   								while(child4.hasMoreElements())
	   								{
	   									LorririaTreeXMLDAO task=(LorririaTreeXMLDAO)child4.nextElement();
	   									String strTemp = task.getObjectId().toString();
		   								strSeq =strTemp.substring(chosenList.getObjectId().toString().length()+1,strTemp.length());		   								
	   								}
	   								strNewId=chosenList.getObjectId().toString();		   						
								}	
	   						}
	   						// If no list's text equals the combo item, strSeq and chosenList stay
	   						// null, and the parse here throws out of the handler.
	   						int iVal = Integer.parseInt(strSeq);
	   						iVal++;
	   						strNewId=chosenList.getObjectId().toString()+"_"+iVal+"";
	   						// the clone is taken from the last child enumerated
	   						m_selectedHostLorririaTreeXMLDAO=taskList.makeClone(false);
	   						Date dtInstallTime = new Date();
	   						TimeZone tz1 = TimeZone.getTimeZone("EST");
	   						SimpleDateFormat sdf1 = new SimpleDateFormat(" hh:mm:ss a");
	   						sdf1.setTimeZone(tz1);
	   						String strTime = sdf1.format(dtInstallTime);
	   						// The last three characters of the action are dropped, so "Stop..."
	   						// gives "Stop on hostA( 03:15:07 PM)".
	   						m_strTreeNode=m_strAgents.substring(0,m_strAgents.length()-3)+" on "+strHost +"("+strTime+")";
	   						m_selectedHostLorririaTreeXMLDAO.setName(m_strTreeNode);
	   						((LorririaTreeModel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentTreeTableModel())).appendNodeIntoTree(m_selectedHostLorririaTreeXMLDAO,chosenList.getObjectId().toString());
	   						((LorririaTreeXMLDAO)m_selectedHostLorririaTreeXMLDAO.getParent()).setIcon("images/agents/hour-glass.gif");
	   						((LorririaTreeXMLDAO)m_selectedHostLorririaTreeXMLDAO.getParent()).setOpenIcon("images/agents/hour-glass.gif");
	   						((LorririaTreeXMLDAO)m_selectedHostLorririaTreeXMLDAO.getParent()).setCloseIcon("images/agents/hour-glass.gif");
	   						// The parent casts above need the clone to have a parent after
	   						// appendNodeIntoTree; that parent list gets the hour-glass icons. A
	   						// stop task shows the error icon and every other task the single
	   						// hour-glass.
	   						if((m_strAgents.equalsIgnoreCase("stop...")))
	   							m_selectedHostLorririaTreeXMLDAO.setIcon("images/admintaskerror.gif");
	   						else
	   							m_selectedHostLorririaTreeXMLDAO.setIcon("images/agents/single_hour.gif");
	   						(EcsMainFrame.getMainFrame()).treeTable.updateTheTree();
	   						m_selectedHostLorririaTreeXMLDAO.setTarget("populateTaskListData");
	   						m_selectedHostLorririaTreeXMLDAO.setTargetClass("com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData");
	   						// The tooltip pairs the label with the parent's text, which is read
	   						// after the append.
	   						m_selectedHostLorririaTreeXMLDAO.setToolTip(m_strTreeNode+"@"+m_selectedHostLorririaTreeXMLDAO.getParent().toString());
	   						m_commonClass.updateEccTreeXML(m_selectedHostLorririaTreeXMLDAO);
	   						// In Existing mode, updateEccAgents copies the data entry whose
	   						// parentid is the chosen list's id and keeps that parentid. Only the
	   						// task id is added to urltarget.xml, because no new list was made.
	   						updateEccAgents(chosenList.getObjectId().toString(),"Existing",strNewId);
	   						updateUrlTargetXML(strNewId,EcsMainFrame.getMainFrame());
	   						if(!(m_isTableAction))
	   							doEraserClick();
	   						else
	   							doRHSplit();
	   						// Unlike the New path, the properties view is rebuilt here before this
	   						// dialog is disposed.
	   						setPropertiesView();
	   						this.dispose();
	   						if(m_eccAgentInstallDlg!=null)
	   							m_eccAgentInstallDlg.dispose();
	   						if(m_eccAgentStartDlg!=null)
	   							m_eccAgentStartDlg.dispose();
	   						if(m_eccAgentStopDlg!=null)
	   							m_eccAgentStopDlg.dispose();
	   						expandTheTree(m_strTreeNode);
	   						return;
	   					} 
   					} 
   				}
   			}
   		}
   	}
}
/**
 * EccExecuteDlg.java - creates a new task node under the given tree node and writes it to the ecctree xml file
 * 
 * @param NodeName- NodeName String Object
 * @param treeNode-treeNode is an LorririaTreeXMLDAO Tree Node Object
 * 
 */
public void addSelectedNode(String NodeName,LorririaTreeXMLDAO treeNode)
{
 	// The target id is read from the given node before it is cloned. node.toString() is taken
 	// before setName, so the part after "@" in the tooltip is the text the clone brought from
 	// treeNode, not the new label.
 	String strSelectedNodeObjId = treeNode.getObjectId();
		 		
 	LorririaTreeXMLDAO node=treeNode.makeClone(true);
 	node.setToolTip(NodeName+"@"+node.toString());
 	node.setTargetClass("com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData");
 	node.setTarget("populateTaskListData");
 	if((m_strAgents.equalsIgnoreCase("stop...")))
	node.setIcon("images/admintaskerror.gif");
	else
	node.setIcon("images/agents/single_hour.gif");
 	node.setName(NodeName);
 	LorririaTreeModel treemodel=(LorririaTreeModel)(EcsMainFrame.getMainFrame()).rightPane.getCurrentTreeTableModel();
 	// The clone is appended in the right-pane model with the given node's object id as target and
 	// then saved through CommonClass.
 	treemodel.appendNodeIntoTree(node,strSelectedNodeObjId);
	m_commonClass.updateEccTreeXML(node);
 }

/**
 * EccExecuteDlg.java - creates a new node for the progress of the operation in the EccAgents.xml file
 * 
 * @param parentId - parent id of the data node which is cloned
 * @param operation - opreation is string object.which tell's whether the operation is new or existing 
 * @param taskListName - id given to the new node
 * 
 */
private void updateEccAgents(String parentId,String operation,String taskListName) {
		// Copies the first "data" entry under the "New Task List" element of EccAgents.xml whose
		// parentid equals parentId, fills in its properties for the running task, appends it to
		// that element and saves the file. If nothing matches, the file is not written.
		int j;
		Date dt = new Date();
		TimeZone tz = TimeZone.getTimeZone("EST");
		// This gives day name, month, day, 24-hour time, zone and year in the fixed "EST" zone;
		// the result fills the "Start Date" property.
		SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy");
		sdf.setTimeZone(tz);
		String strDate = sdf.format(dt);
		
		try{
            m_dbf = DocumentBuilderFactory.newInstance();
            m_dbf.setIgnoringComments(true);
    
            m_dbf.setCoalescing(true);
            m_dbf.setIgnoringElementContentWhitespace(true);
            m_dbf.setValidating(false);
            m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            m_db = m_dbf.newDocumentBuilder();
            File sourceFile = new File("xmlfiles/EccAdmin/agents/EccAgents.xml");
            m_doc = m_db.parse(sourceFile);
            m_nList = m_doc.getElementsByTagName("ecctargets");
            Node nNode=null;
            for (int s = 0; s < m_nList.getLength(); s++) {
            	nNode=m_nList.item(s);
            	  
                if (nNode.hasChildNodes()) {
                    NodeList xxNodeList = nNode.getChildNodes();
                    for(int xn=0;xn<xxNodeList.getLength();xn++)
            		{
                		Node propertiesNode = xxNodeList.item(xn);
                		NamedNodeMap attributeMap = propertiesNode.getAttributes();
                		// Entries are matched on their name attribute, trimmed and ignoring case.
                		if(attributeMap != null && attributeMap.getNamedItem("name") != null
                				&& attributeMap.getNamedItem("name").getNodeValue() != null
                				&& attributeMap.getNamedItem("name").getNodeValue().trim().equalsIgnoreCase("New Task List"))
                		{
                    	
                    	NodeList propNodeList = propertiesNode.getChildNodes();
                			for(int xn1=0;xn1<propNodeList.getLength();xn1++)
                    		{
                				Node propNode = propNodeList.item(xn1);
                				NamedNodeMap attrMap1= propNode.getAttributes();
                				String strTypeValue = "";
                				if(attrMap1 != null && attrMap1.getNamedItem("type") != null)
                					strTypeValue = attrMap1.getNamedItem("type").getNodeValue();
    						
                    			// Each data entry must carry a parentid attribute, because it is
                    			// read here without a null check.
                    			if(attrMap1 != null && strTypeValue != null && strTypeValue.equalsIgnoreCase("data")
                    						&& attrMap1.getNamedItem("parentid").getNodeValue().trim().equalsIgnoreCase(parentId))
                    			{
                    				Node clonednode =propNode.cloneNode(true);
                    				NamedNodeMap attrMap = clonednode.getAttributes();
                    				attrMap.getNamedItem("id").setNodeValue(attrMap.getNamedItem("id").getNodeValue());
                    				attrMap.getNamedItem("id").setNodeValue(taskListName);
                    				if(operation.equals("New"))
                    				{
                    					String strNewChildNodeId = parentId;
                    					
                    					// In New mode, parentId is the last existing list's id.
                    					// Its number after m_strParentId and "_" is incremented to
                    					// give the new list's id: with m_strParentId "F" and
                    					// parentId "F_3", the copy's parentid becomes "F_4", the
                    					// list the OK handler just created.
                    					strNewChildNodeId=strNewChildNodeId.substring(m_strParentId.length()+1,strNewChildNodeId.length());
        		  						int iVal = Integer.parseInt(strNewChildNodeId);
                    					iVal++;
                    					String strtempNewChildNode=m_strParentId+"_"+iVal;
                    					attrMap.getNamedItem("parentid").setNodeValue(strtempNewChildNode);                    					
                    				}
                    				NodeList taskNodelist=clonednode.getChildNodes();
                    				for(j=0;j<taskNodelist.getLength();j++)
                    				{
                    					Node taskMapNode = taskNodelist.item(j);
                    					NamedNodeMap tMap = taskMapNode.getAttributes();
                    					String strTaskValue = "";
                    					if(tMap != null)
                    					{
                    						if(tMap.getNamedItem("name") != null && tMap.getNamedItem("name").getNodeValue() != null)
                    							strTaskValue = tMap.getNamedItem("name").getNodeValue();
                    						
                    						// The order of the tests matters: "Task List" is
                    						// checked before "Task", because every "Task List"
                    						// name also contains "Task". The tests are
                    						// case-sensitive, so "status" matches only in
                    						// lowercase.
                    						if(strTaskValue.indexOf("Task List") != -1)
                    						{
                    							if(operation.equals("New"))
                    							{
                    								tMap.getNamedItem("value").setNodeValue(m_jtxtNew.getText());
                    								tMap.getNamedItem("imgurl").setNodeValue("images/agents/hour-glass.gif");
                    								
                    							}
                    							else
                    								if(operation.equals("Existing"))
                    								{
                    									tMap.getNamedItem("value").setNodeValue(m_jcmbExisting.getSelectedItem().toString().trim());
                    									tMap.getNamedItem("imgurl").setNodeValue("images/agents/hour-glass.gif");
                    									
                    								}
                    						}
                    						else
                    						if(strTaskValue.indexOf("Task") != -1)
                    						{
                    							Date instalTime = new Date();
                    							tMap.getNamedItem("imgurl").setNodeValue("images/agents/single_hour.gif");
                    							// Each of the three known actions writes the same
                    							// label; for any other action, the value is left as
                    							// copied.
                    							if(m_strAgents.equalsIgnoreCase("Install..."))
                    							{
                    								tMap.getNamedItem("value").setNodeValue(m_strTreeNode);
                    							}
                    							else
                    							if(m_strAgents.equalsIgnoreCase("Stop..."))
                    							{
                    								tMap.getNamedItem("value").setNodeValue(m_strTreeNode);
                    							}
                    							else
                    							if(m_strAgents.equalsIgnoreCase("Start..."))
                    							{
                    								tMap.getNamedItem("value").setNodeValue(m_strTreeNode);
                    							}
                    						}
                    						else
                    							if(strTaskValue.indexOf("Operation") != -1)
                        						{
                    								tMap.getNamedItem("value").setNodeValue("Agent Management");
                        						}
                    							else
                        						if(strTaskValue.indexOf("status") != -1)
                        						{
                    								tMap.getNamedItem("value").setNodeValue("Executing");
                        						}
                    							else
                        						if(strTaskValue.indexOf("Start Date") != -1)
                        						{
                    								tMap.getNamedItem("value").setNodeValue(strDate);
                        						}
                    							else
                        						if(strTaskValue.indexOf("End Date") != -1)
                        						{
                    								tMap.getNamedItem("value").setNodeValue("");
                        						}
                    							else
                        						if(strTaskValue.indexOf("Reason") != -1)
                        						{
                    								tMap.getNamedItem("value").setNodeValue("Reason");
                       						}
                       					}
                    				}
                    			
                    				// Only this first match is copied. The method saves and
                    				// returns at once, so any later matching entries are left
                    				// untouched.
                    				propertiesNode.appendChild(clonednode);
                    				m_commonClass.updateXML(m_nList,"xmlfiles/EccAdmin/agents/EccAgents.xml");
                    				return;
                    			}		
        				}
            		}
                }
            }
        }
		}catch(Exception e)
		{
			e.printStackTrace();
		}
}



/**
 * EccExecuteDlg.java - fills the combo box with the available Task lists under "Admin Task Lists" in the tree
 * 
 * 
 */
public void getComboVector(){
	
	
	// depthFirstEnumeration visits children before their parents. The first node whose trimmed
	// text is exactly "Admin Task Lists", case included, supplies the items, and the break ends
	// the search there.
	Enumeration e=((LorririaTreeXMLDAO)(EcsMainFrame.getMainFrame()).treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
	LorririaTreeXMLDAO taskList=null;
	LorririaTreeXMLDAO node=null;
	while(e.hasMoreElements()) {
	
		node = (LorririaTreeXMLDAO)e.nextElement();
		
		if(node.toString().trim().equals("Admin Task Lists")){
			
			Enumeration en_childs = node.children();
			while(en_childs.hasMoreElements()){
				taskList=(LorririaTreeXMLDAO)en_childs.nextElement();
				
				// The tree node object itself is added, so the combo shows its toString and
				// getSelectedItem returns the node. The OK handler and addNode compare lists by
				// that text.
				m_jcmbExisting.addItem(taskList);
				
				
			}
			break;
		}
	}
	
	
}

/**
 * EccExecuteDlg.java - event handler method for Cancel button in the dialog
 * 
 * @param e - ActionEvent
 * 
 */

void m_jbtnCancel_actionPerformed(ActionEvent e) {
	
	// Each wizard dialog that was passed in gets its Back, Finish and Cancel buttons enabled
	// again, and this dialog is disposed. If none was passed, Cancel leaves this dialog open.
	if(m_eccAgentInstallDlg!=null)
	{
		m_eccAgentInstallDlg.m_jbtnBack.setEnabled(true);
		m_eccAgentInstallDlg.m_jbtnFinish.setEnabled(true);
		m_eccAgentInstallDlg.m_jbtnCancel.setEnabled(true);
		dispose();
	}
	if(m_eccAgentStartDlg!=null)
	{
		m_eccAgentStartDlg.m_jbtnBack.setEnabled(true);
		m_eccAgentStartDlg.m_jbtnFinish.setEnabled(true);
		m_eccAgentStartDlg.m_jbtnCancel.setEnabled(true);
		dispose();		   					
	}
	if(m_eccAgentStopDlg!=null)
	{
		m_eccAgentStopDlg.m_jbtnBack.setEnabled(true);
		m_eccAgentStopDlg.m_jbtnFinish.setEnabled(true);
		m_eccAgentStopDlg.m_jbtnCancel.setEnabled(true);
		dispose();
	}
    }

/**
 * EccExecuteDlg.java - event handler method for New button in the dialog.It enables the text field and disables the combo box.
 * 
 * @param e - ActionEvent
 * 
 */
void m_jradNew_actionPerformed(ActionEvent e) {
    // Only these two radio handlers switch which input is enabled.
    m_jtxtNew.setEnabled(true);
    m_jcmbExisting.setEnabled(false);
}

/**
 * EccExecuteDlg.java - event handler method for Existing button in the dialog.It disables the text field and enables the combo box.
 * 
 * @param e - ActionEvent
 * 
 */
void m_jradExisting_actionPerformed(ActionEvent e) {
    m_jtxtNew.setEnabled(false);
    m_jcmbExisting.setEnabled(true);
}

/**
 * EccExecuteDlg.java - event handler method for Help button in the dialog
 * 
 * @param e - ActionEvent
 * 
 */
void m_jbtnHelp_actionPerformed(ActionEvent e) {
	CommonClass.showHelp();

}

/**
 * EccExecuteDlg.java - used to update the middle panel
 * 
 */
public void doEraserClick() {
	String compName="";
	// The focused right panel must hold a JPanel at index 0 whose child at index 1 is the toolbar
	// JPanel, or the cast chain throws. Names are compared ignoring case, and a component without
	// a name counts as an empty name.
	int count=((JPanel)((JPanel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentFocusedPanel()).getComponent(0)).getComponent(1)).getComponentCount();
	for(int i=0;i<count; i++)
	{			
	compName=((JPanel)((JPanel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentFocusedPanel()).getComponent(0)).getComponent(1)).getComponent(i).getName();
	if(compName==null)	
		compName="";
	if(compName.equalsIgnoreCase("rightpanel_eraser")){			
				((JButton)((JPanel)((JPanel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentFocusedPanel()).getComponent(0)).getComponent(1)).getComponent(i)).doClick();
		// Only the first matching button is clicked.
		break;
	}
}
}

/**
 * EccExecuteDlg.java - clicks the "Move Next" toolbar button of the middle panel
 * 
 */
public void doRHSplit()
{
		// This uses the same fixed path and clicks the first LorririaToolbarButton whose tooltip is
		// "Move Next", ignoring case.
		int count=((JPanel)((JPanel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentFocusedPanel()).getComponent(0)).getComponent(1)).getComponentCount();
		for(int i=0;i<count; i++)
		{
			Component comp=((JPanel)((JPanel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentFocusedPanel()).getComponent(0)).getComponent(1)).getComponent(i);
			// Components that are not toolbar buttons are skipped, and a button without a tooltip
			// never matches.
			if(comp instanceof LorririaToolbarButton)
			{
				LorririaToolbarButton b=(LorririaToolbarButton)((JPanel)((JPanel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentFocusedPanel()).getComponent(0)).getComponent(1)).getComponent(i);
				String str=b.getToolTipText();
				if(str!=null&&str.equalsIgnoreCase("Move Next"))
				{
					((LorririaToolbarButton)((JPanel)((JPanel)((EcsMainFrame.getMainFrame()).rightPane.getCurrentFocusedPanel()).getComponent(0)).getComponent(1)).getComponent(i)).doClick();
					break;
				}
				
			}
		}      
}

/**
 * EccExecuteDlg.java - clicks the Alerts and properties toolbar buttons
 * 
 */
public void setPropertiesView()
{
	EcsMainFrame f=EcsMainFrame.getMainFrame();
	// updateUI reinstalls the tree's UI delegate, so its layout is recomputed for the nodes just
	// added.
	f.treeTable.getTree().updateUI();
	int toolbarComp=f.toolBarPanel.getComponentCount();
	// The toolbar button whose action text is "Alerts" (any case) is clicked first and the
	// "properties" one last, whatever their toolbar order, so the Properties view is rebuilt.
	LorririaToolbarButton propertiesButton = null;
	for (int i = 0; i < toolbarComp; i++) {
		
		if ((EcsMainFrame.getMainFrame().toolBarPanel.getComponent(i) instanceof LorririaToolbarButton)) {
            String strActionText = ((LorririaToolbarButton)f.toolBarPanel.getComponent(i)).getActionText();
            // Every toolbar button's getActionText must be non-null, because equalsIgnoreCase is
            // called on it directly.
            if (strActionText.equalsIgnoreCase("Alerts")){
				((LorririaToolbarButton)f.toolBarPanel.getComponent(i)).doClick();                
            }
            if (strActionText.equalsIgnoreCase("properties")){
				propertiesButton = (LorririaToolbarButton)f.toolBarPanel.getComponent(i);
            }
        }
	}
	if (propertiesButton != null)
		propertiesButton.doClick();
}

/**
 * EccExecuteDlg.java - expands the tree with respect to the node being created
 * 
 */
public void expandTheTree(String taskString)
{
		
	 // Walks root, "Task Lists", "Admin Task Lists", each list and each task, matching the first
	 // two levels by exact trimmed text. Within each list it selects the first task whose trimmed
	 // name equals taskString, ignoring case. The break leaves only the task loop, so later lists
	 // are still searched and a later match would take over the selection.
	 LorririaTreeXMLDAO TaskEle=null;
	 Enumeration e2,e1;
	 (EcsMainFrame.getMainFrame()).treeTable.updateTheTree();
	 // After the refresh above, the search starts from the root's direct children.
	 e2=((LorririaTreeXMLDAO)(EcsMainFrame.getMainFrame().treeTable.getTree().getModel().getRoot())).children();
	 
	 String temp1="";
	 while(e2.hasMoreElements())
	 {
		 	TaskEle=(LorririaTreeXMLDAO)e2.nextElement();
		 	temp1=TaskEle.toString();
		 	if (temp1 == null)
		 		continue;
		 	if(temp1.trim().equals("Task Lists"))
		 	{
		 				Enumeration eTaskLists=TaskEle.children();	
		 				while(eTaskLists.hasMoreElements())
		 				{	
		 				LorririaTreeXMLDAO TaskListEle=(LorririaTreeXMLDAO)eTaskLists.nextElement();
		 				String temp2=TaskListEle.toString();
		 				if (temp2 == null)
		 					continue;
	    				  	if(temp2.trim().equals("Admin Task Lists"))
	    				  	{
	    				  			Enumeration eAdmin=TaskListEle.children();	
	    				  			
	    				  			 while(eAdmin.hasMoreElements())
	    				  			 {
	    				  			 	LorririaTreeXMLDAO TaskEle1=(LorririaTreeXMLDAO)eAdmin.nextElement();
	    				  			 	e1=TaskEle1.children();	    				  				
	    				  			 	while(e1.hasMoreElements())
	    				  			 	{
	    				  			 		LorririaTreeXMLDAO TaskEle2=(LorririaTreeXMLDAO)e1.nextElement();
	    				  			 		TreeNode ttreenode[]=TaskEle1.getPath();
	    				  			 		TreePath tpath = new TreePath(ttreenode);
	    				  			 		// Names are compared through getName, which the OK
	    				  			 		// handler set to the label passed in here.
	    				  			 		if(TaskEle2.getName().trim().equalsIgnoreCase(taskString.trim()))
										    {
										    	(EcsMainFrame.getMainFrame()).treeTable.getTree().expandPath(tpath);
									    		TreeNode treenode[]=TaskEle2.getPath();
									    		TreePath tpath1 = new TreePath(treenode);
									    		(EcsMainFrame.getMainFrame()).treeTable.getTree().setSelectionPath(tpath1);
									    		// The list path is expanded before the row lookup
									    		// because JTree.getRowForPath returns -1 for a path
									    		// whose parent is collapsed. The row then tells
									    		// updateTargetPanel which entry to show, in column
									    		// 0.
									    		int i = (EcsMainFrame.getMainFrame()).treeTable.getTree().getRowForPath(tpath1);
												(EcsMainFrame.getMainFrame()).treeTable.updateTargetPanel(i,0);
											    break;
	    				  			 		}
	    				  			 	}
	    				  			 }

		 				  		}
		 			} 
		 	}
 	}	 
	 
}
}

/*
 * Shows a dialog for a storage configuration action: a read-only result area, Cancel, Help, Print,
 * Preview and Export buttons, and a progress bar with a label, while an EccProgressThread started
 * in init is given the dialog and the mode. updateXMLTree applies the action chosen by the mode to
 * the node selected in EcsMainFrame.treeTable. It finds a target node under the selection, edits
 * ecctree.xml and the Symmetrix property files, and appends or removes nodes in the live tree
 * model to match. The XML helpers share one lazily built DocumentBuilder and the m_doc, m_nList,
 * m_strNewnodeId and m_strNewnodeName fields, so addNode must run before updatePortChildernXMLFile
 * for the same node, and callers reset both names between nodes. Each write goes through
 * CommonClass.updateXML with the list of the file's top elements.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Passed to the progress thread in init; the getters below expose its message vector, text area,
 * label, progress bar, cancel button and main frame.
 */
public class EccConfigProgressDlg extends JDialog implements EccProgressInterface
{
	public JPanel m_jpnlMain = new JPanel();
	public JTextArea m_jtxtareaResult = new JTextArea();
	public JButton m_jbtnCancel = new JButton("Cancel");
	private JButton m_jbtnHelp = new JButton("Help");
	
	protected JButton m_jbtnPrint = new JButton("Print");
	protected JButton m_jbtnPreview = new JButton("PrintPreview");
	protected JButton m_jbtnExport = new JButton("Export");


	public final static int ONE_SECOND = 2000;

	/**
	 * Static, so every instance shares one bar; layoutPane adds it to each new dialog's panel, and
	 * since a Swing component has one parent, a later dialog takes it from an earlier one.
	 */
	private static JProgressBar m_jprgbarStatus = new JProgressBar();
	public  JLabel m_jlblProgress = new JLabel();

	/**
	 * Each dialog replaces this static reference, so Cancel on any dialog acts on the most
	 * recently started thread.
	 */
	public static EccProgressThread m_s_eccProgressThread;
	/**
	 * Set only in CHANGE_DEVICE_TYPE; deleteFromEccTreeXML reads its parent, so it must be set
	 * before that call.
	 */
	private LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO = null;

	protected EcsMainFrame m_ecsMainFrame;
	protected JDialog m_jdlgParent;
	protected Layouter m_layouter;
	/**
	 * Inputs for the chosen mode, read by key: no_of_volumes as an Integer, device, object_id,
	 * value, and attribute values such as img, img1, status, localconfiguration,
	 * remoteconfiguration, unconfigCapacity, emulation, size and protection. A missing key leaves
	 * its attribute unchanged, except no_of_volumes and, in DEVICE_PROTECT_DEF, value, which are
	 * used without a null check.
	 */
	protected HashMap l_hmapData;
	/**
	 * Stops deleteNode once it has removed a node; each delete method resets it to false first,
	 * because a leftover true would make deleteNode return without searching.
	 */
	private boolean m_isDeleted = false;
	/**
	 * One of the four mode constants; the no-argument constructor leaves it 0, which matches no
	 * branch, so updateXMLTree then only reads the selection.
	 */
	int l_iMode = 0;

	/**
	 * Mode values given to the constructor and passed on to EccProgressThread; updateXMLTree has
	 * one branch for each.
	 */
	public static final int CHANGE_DEVICE_TYPE    =   1;
	public static final int LOGICAL_DEVICE_CONFIG  =  2;
	public static final int CONFIG_DEVICE_DEF	=3;
	public static final int DEVICE_PROTECT_DEF	=4;

	public Vector m_vecProgressMsg;
	/**
	 * Every name addNode gives a new node is added here; being static, names from all dialogs
	 * accumulate, and nothing in this class removes them.
	 */
	public static Vector m_s_vecNewNodes = new Vector();
	/**
	 * Created on the first call to getDocumentBuilder and reused; m_doc and m_nList are
	 * overwritten by each parse, so they hold only the file the last helper read.
	 */
	protected DocumentBuilderFactory m_dbf;
	protected DocumentBuilder m_db;
	protected Document m_doc;



	// DOC/NODE List
	protected NodeList m_nList = null;
	protected CommonClass m_commonClass = new CommonClass();
	/**
	 * Id and name for the next new node. When empty, addNode derives them from the parent's last
	 * child; when set, addNode uses them as given, as CHANGE_DEVICE_TYPE does with the name.
	 * updatePortChildernXMLFile copies both into its cloned data node, and callers reset them so
	 * the next node is derived afresh.
	 */
	protected String m_strNewnodeId = "";
	protected String m_strNewnodeName = "";

	/**
	 * Builds the dialog with no frame, parent, data or message vector and mode 0; init still runs
	 * and starts a progress thread.
	 */
	public EccConfigProgressDlg()
	{
		try
		{
			init();
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
	}

	/**
	 * Stores the frame, parent, data map and mode before init, because init closes the parent and
	 * hands the mode to the progress thread. Any exception from init is only printed, leaving a
	 * partly built dialog.
	 */
	public EccConfigProgressDlg(EcsMainFrame ecsMainFrame, JDialog jdlgParent, String strTitle, Vector vecProgressMsg, HashMap hmapData, int mode)
	{
		super(ecsMainFrame);
		setTitle(strTitle);
		m_vecProgressMsg = vecProgressMsg;
		m_ecsMainFrame = ecsMainFrame;
		m_jdlgParent = jdlgParent;

		l_hmapData = hmapData;
		l_iMode = mode;

		try
		{
			init();
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
	}


	/**
	 * Lays out the panels before the progress thread starts, so the widgets are already in place
	 * when the thread receives the dialog; listeners are attached and the main panel is added to
	 * the content pane afterwards.
	 */
	private void init() throws Exception
	{
		// The parent dialog, when there is one, is closed before this one is built.
		if (m_jdlgParent != null) m_jdlgParent.dispose();
		m_layouter = new Layouter(m_jpnlMain);

		layoutPane();
		m_s_eccProgressThread = new EccProgressThread(this, l_iMode);
		m_s_eccProgressThread.start();

		m_jtxtareaResult.setEditable(false);
		// Cancel starts disabled, and nothing in this class enables it; it is reachable through
		// getCancelButton.
		m_jbtnCancel.setEnabled(false);

		m_jbtnCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				try
				{
					// Hides the dialog and, if the thread is still alive, clears its running flag
					// through setIsRunning(false); the thread is neither interrupted nor joined
					// here, and any exception is ignored.
					setVisible(false);
					if(m_s_eccProgressThread.isAlive()) m_s_eccProgressThread.setIsRunning(false);
				}
				catch(Exception ex)
				{
				}
			}
		});

		m_jbtnHelp.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				btnHelp_actionPerformed(ae);
			}
		});

		// This anonymous subclass overrides actionPerformed, so the Print button prints this
		// dialog. The "Print" branch of PrintActionHandler is never reached from this button.
		m_jbtnPrint.addActionListener(new PrintActionHandler(){
			public void actionPerformed(ActionEvent e){
				EccPrintUtilities.printComponent(EccConfigProgressDlg.this);
			}
		});
		// No action command is set on these buttons, so JButton reports its text: getPreviewLabel
		// changes the text from PrintPreview to Preview, which the handler's Preview branch tests,
		// and Export matches its Export branch.
		m_jbtnPreview.addActionListener(new PrintActionHandler());
		m_jbtnExport.addActionListener(new PrintActionHandler());

		getContentPane().add(m_jpnlMain);

	}

/**
 * Opens help through CommonClass.showHelp; the event is not used.
 */
void btnHelp_actionPerformed(ActionEvent ae)
{

	CommonClass.showHelp();
}


	/**
	 * Places the result panel, the five buttons and the progress panel through Layouter. The
	 * button getters called here also set each button's final name, icon and text.
	 */
	public void layoutPane()
	{
		JPanel jpnelResult = new JPanel();
		Layouter resultLayouter = new Layouter(jpnelResult);
		jpnelResult.setBorder(getTitledBorder("Result"));
		m_jtxtareaResult.setBorder(getTitledBorder(""));
		resultLayouter.add(m_jtxtareaResult, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
		m_layouter.add(jpnelResult, 20, 20, 980, 750, true, 0, 0, 0, 0, 0);

		m_layouter.add(m_jbtnCancel, 760, 770, 860, 830, true, 0, 0, 0, 0, 0);
		m_layouter.add(m_jbtnHelp, 870, 770, 970, 830, true, 0, 0, 0, 0, 0);

		m_layouter.add(getExportLabel(), 20, 770, 140, 830, true, 0, 0, 0, 0, 0);
		m_layouter.add(getPrintLabel(), 130, 770, 250, 830, true, 0, 0, 0, 0, 0);
		m_layouter.add(getPreviewLabel(), 230, 770, 360, 830, true, 0, 0, 0, 0, 0);

		JPanel jpnelProgress = new JPanel();
		Layouter progressLayouter = new Layouter(jpnelProgress);
		jpnelProgress.setBorder(getTitledBorder(""));
		progressLayouter.add(m_jprgbarStatus, 0, 0, 600, 1000, true, 0, 0, 0, 0, 0);
		progressLayouter.add(m_jlblProgress, 602, 0, 998, 1000, true, 0, 0, 0, 0, 0);
		m_layouter.add(jpnelProgress, 0, 940, 1020, 1020, true, 0, 0, 0, 0, 0);
	}


	/**
	 * Each of the three label getters sets the name, toolbar icon and text on its own button and
	 * returns that same button, so repeated calls change nothing; the icon files are read by path
	 * relative to the working directory.
	 */
	protected JButton getExportLabel()
	{
		m_jbtnExport.setName("export_button");
		m_jbtnExport.setIcon(new ImageIcon("images/toolbar/ExportRArrow.gif"));
		m_jbtnExport.setText("Export");
		m_jbtnExport.setBorderPainted(false);

		return m_jbtnExport;
	}
	protected JButton getPreviewLabel()
	{
		m_jbtnPreview.setName("preview_button");
		m_jbtnPreview.setIcon(new ImageIcon("images/toolbar/ExportRArrow.gif"));
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setBorderPainted(false);

		return m_jbtnPreview;
	}
	protected JButton getPrintLabel()
	{
		m_jbtnPrint.setName("print_button");
		m_jbtnPrint.setIcon(new ImageIcon("images/toolbar/print.gif"));
		m_jbtnPrint.setText("Print");
		m_jbtnPrint.setBorderPainted(false);

		return m_jbtnPrint;
	}

	/**
	 * A null or blank title gives a plain etched border; any other title wraps it in a
	 * left-justified titled border, so Result gets a caption and an empty string gets the etched
	 * line alone.
	 */
	protected Border getTitledBorder(String strTitle)
	{
		Border border = BorderFactory.createEtchedBorder();
		if(strTitle != null && strTitle.trim().length() > 0)
		{
			TitledBorder titledBorder = BorderFactory.createTitledBorder(border, strTitle);
			titledBorder.setTitleJustification(TitledBorder.LEFT);
			titledBorder.setTitlePosition(TitledBorder.DEFAULT_POSITION);
			return titledBorder;
		}
		else
		{
			return border;
		}
	}

	public JProgressBar getProgressBar()
	{
		return m_jprgbarStatus;
	}

	public void setProgressMessage(Vector vecProgressMsg)
	{
		m_vecProgressMsg = vecProgressMsg;
	}

	public Vector getProgressMessage() { return m_vecProgressMsg; }
	public JTextArea getTextArea() { return m_jtxtareaResult; }
	public JLabel getProgressLabel() { return m_jlblProgress; }
	public JButton getCancelButton() { return m_jbtnCancel; }
	public EcsMainFrame getMainFrame() { return m_ecsMainFrame; }

	// Update the XML
	public void updateXMLTree()
	{
		// Requires at least one selected path: getSelectionPaths returns null when there is none,
		// and indexing it throws before any mode is checked. The mode then picks one branch, which
		// returns early and leaves the files untouched when any of its checks fails.
		EcsMainFrame  ecsMainFrame= m_ecsMainFrame;

		LorririaTree lorririaTree = EcsMainFrame.treeTable;
		LorririaTreeXMLDAO lorririaDAO = (LorririaTreeXMLDAO) lorririaTree.getTree().getSelectionPaths()[0].getLastPathComponent();

		if (l_iMode==LOGICAL_DEVICE_CONFIG){
			if (lorririaDAO==null || lorririaDAO.getObjectId().trim().length()==0) {
				return;
			}

			// Only selections below Storage Systems / Symmetrix Arrays are updated
			TreePath path =lorririaTree.getTree().getSelectionPath() ;

			Object[] treepaths= path.getPath();

			// Only a four-element path is checked: its second and third elements must, after
			// convertHTML2Node, equal LorririaTree, Storage Systems or Symmetrix Arrays, ignoring
			// case. For example, root, Storage Systems, Symmetrix Arrays, array passes, while a
			// path of any other length passes with no check.
			if (treepaths.length==4) {
				for (int i=1; i <3;i++) {
					String treename = (CommonClass.convertHTML2Node(((LorririaTreeXMLDAO)treepaths[i]).getName()));

					if (treename!=null &&
							(treename.equalsIgnoreCase("LorririaTree")
							|| treename.equalsIgnoreCase("Storage Systems")
							|| treename.equalsIgnoreCase("Symmetrix Arrays"))) {
					} else return;
				}
			}

			// Find the Standard Devices node below Unmapped Devices
			Enumeration nodesEnum =  lorririaDAO.depthFirstEnumeration();
			boolean devicesIcon = false;
			while (nodesEnum.hasMoreElements()) {
				LorririaTreeXMLDAO dao =(LorririaTreeXMLDAO) nodesEnum.nextElement();
				String strName = dao.getName();
				if (strName!=null && strName.indexOf("Standard Devices") !=-1 ) {
					String parent = ((LorririaTreeXMLDAO) dao.getParent()).getName();
					// The parent test is case-sensitive and uses indexOf, so a parent named
					// Unmapped Devices matches while one named Mapped Devices does not.
					if (parent.indexOf("Unmapped Devices") !=-1) {
						lorririaDAO=dao;
						devicesIcon=true;
					break;
					}
				}
			}
			// Without such a node nothing is written.
			if (!devicesIcon) return;

		String strParentId = lorririaDAO.getObjectId();	//Unmapped
			// no_of_volumes must hold an Integer; a missing key or another type throws here, and a
			// count of zero or less adds nothing.
			int no_of_volume = ((Integer)l_hmapData.get("no_of_volumes")).intValue();
		// add one node per requested volume to the xml files and the tree
		for ( int iLoop = 0; iLoop < no_of_volume; iLoop++)
		{
			// updateECCTreeXML runs first because addNode sets m_strNewnodeId and
			// m_strNewnodeName, which updatePortChildernXMLFile copies into the cloned data node.
			// Each pass reparses the rewritten ecctree.xml, so when the appended node becomes the
			// last valid child the ids follow on: a last child dev12 named 1f gives dev13 named
			// 20, then dev14 named 21.
			updateECCTreeXML(strParentId, m_ecsMainFrame);
			updatePortChildernXMLFile(strParentId);
			// Reset so that the next pass derives a new id and name instead of reusing these.
			m_strNewnodeId = "";
			m_strNewnodeName = "";

		}

	}
	else if (l_iMode==CHANGE_DEVICE_TYPE)
	{
			if (lorririaDAO==null || lorririaDAO.getObjectId().trim().length()==0) {
				return;
			};

			// Find the Bcv Devices node, delete the selected device and re-add it there
				LorririaTreeXMLDAO mappedDAO = (LorririaTreeXMLDAO)( lorririaDAO.getParent().getParent());
				Enumeration nodesEnum =  mappedDAO.children();
				String bcvId = "";
				while (nodesEnum.hasMoreElements()) {
					LorririaTreeXMLDAO dao =(LorririaTreeXMLDAO) nodesEnum.nextElement();
					String strName = dao.toString();
					 if (strName.indexOf("Bcv Devices") !=-1) {
						bcvId=  dao.getObjectId();
						break;
					}
				}
				String objName = (String)l_hmapData.get("device");
				String objID = (String)l_hmapData.get("object_id");
				// Set before deleting, because deleteFromEccTreeXML removes the old node from the
				// children of this node's parent in the live model.
				m_selectedLorririaTreeXMLDAO = lorririaDAO;
				// Delete the current node
				deleteFromEccTreeXML(objID);
				deleteFromPortChildrenXMLFile(objID);

				//  insert one element into the list
				m_strNewnodeName=objName;
				updateECCTreeXML(bcvId, m_ecsMainFrame);
				updatePortChildernXMLFile(bcvId);

					m_strNewnodeId = "";
					m_strNewnodeName="";
	}


	// Edits data rows only; no node is added to ecctree.xml or to the live tree in this mode.
	if (l_iMode==CONFIG_DEVICE_DEF)
	{
			if (lorririaDAO==null || lorririaDAO.getObjectId().trim().length()==0) {
				return;
			}

			// Only selections below Storage Systems / Symmetrix Arrays are updated
			TreePath path =lorririaTree.getTree().getSelectionPath() ;

			Object[] treepaths= path.getPath();

			if (treepaths.length==4) {
				for (int i=1; i <3;i++) {
					String treename = (CommonClass.convertHTML2Node(((LorririaTreeXMLDAO)treepaths[i]).getName()));

					if (treename!=null &&
							(treename.equalsIgnoreCase("LorririaTree")
							|| treename.equalsIgnoreCase("Storage Systems")
							|| treename.equalsIgnoreCase("Symmetrix Arrays"))) {
					} else return;
				}
			}

			// Find a devices node below Mapped Devices or Unmapped Devices
			Enumeration nodesEnum =  lorririaDAO.depthFirstEnumeration();
			boolean devicesIcon = false;
			while (nodesEnum.hasMoreElements()) {
				LorririaTreeXMLDAO dao =(LorririaTreeXMLDAO) nodesEnum.nextElement();
				String strName = dao.getName();
				// Unlike LOGICAL_DEVICE_CONFIG, Standard, BCV or R1 Devices nodes qualify here,
				// and their parent may be either Mapped Devices or Unmapped Devices.
				if (strName!=null &&
						(strName.indexOf("Standard Devices") !=-1 ||
						strName.indexOf("BCV Devices") !=-1 ||
						strName.indexOf("R1 Devices") !=-1)

						) {
					String parent = ((LorririaTreeXMLDAO) dao.getParent()).getName();
					if (parent.indexOf("Mapped Devices") !=-1 || parent.indexOf("Unmapped Devices") !=-1) {
						lorririaDAO=dao;
						devicesIcon=true;
					break;
					}
				}
			}
			if (!devicesIcon) return;


		String strParentId = lorririaDAO.getObjectId();
		// The found node's id is the parentid whose data rows get the new image and local
		// configuration; the rows under the fixed remote target id are changed in the same call.
		updatePortChildernDataXMLFile(strParentId);
		m_strNewnodeId = "";
		m_strNewnodeName = "";
	}

	if (l_iMode==DEVICE_PROTECT_DEF)
	{
			if (lorririaDAO == null || lorririaDAO.getObjectId().trim().length() == 0) {
				return;
			}
			// Taken before the search, and lorririaDAO is not reassigned in this branch, so this
			// stays the selected node's id.
			String parentId = lorririaDAO.getObjectId();
			TreePath path =lorririaTree.getTree().getSelectionPath() ;
			Object[] treepaths= path.getPath();

			if (treepaths.length==4) {
				for (int i=1; i <3;i++) {
					String treename = (CommonClass.convertHTML2Node(((LorririaTreeXMLDAO)treepaths[i]).getName()));

					if (treename!=null &&
							(treename.equalsIgnoreCase("LorririaTree")
							|| treename.equalsIgnoreCase("Storage Systems")
							|| treename.equalsIgnoreCase("Symmetrix Arrays"))) {
					} else return;
				}
			}

			// Find the nodes whose names match the device names of the "value" entry
			Vector vecDevices = new Vector((Vector)l_hmapData.get("value"));
			Enumeration nodesEnum =  lorririaDAO.depthFirstEnumeration();
			boolean devticesIcon = false;
			while (nodesEnum.hasMoreElements()) {

				LorririaTreeXMLDAO dao =(LorririaTreeXMLDAO) nodesEnum.nextElement();
				String strName = dao.getName();
				// Each device name is compared with each node name ignoring case, and its first
				// match in enumeration order is used. The data node is looked up by that node's id.
				for (int i = 0; strName != null && i < vecDevices.size(); i++) {
					if (strName.equalsIgnoreCase((String)vecDevices.elementAt(i))) {
						// Removing the name means it updates at most one node: with 0A and 0B
						// listed, a node named 0b takes 0B and leaves only 0A for later nodes.
						vecDevices.removeElementAt(i);
						devticesIcon=true;
						updateDPDPortChildernDataXMLFile(dao.getObjectId());
						break;
					}
				}
			}
			// The devices file is changed only when at least one listed name has matched a node.
			if (!devticesIcon) {
				return;
			}

			else{
				// The devices file uses parentId, the id of the originally selected node.
				updateDevicesDataXMLFile(parentId);
			}
	}
}


/**
 * Builds the factory and builder on the first call and returns the same builder after that.
 * Comments are dropped, CDATA is merged into text, validation is off, and external general and
 * parameter entities are not loaded. setFeature throws if the parser lacks a feature, and callers
 * catch that with their general Exception handler.
 */
public DocumentBuilder getDocumentBuilder() throws Exception
{
	if (m_dbf == null)
	{
		m_dbf = DocumentBuilderFactory.newInstance();
		m_dbf.setIgnoringComments(true);
		m_dbf.setCoalescing(true);

		// Set parsing configuration
		m_dbf.setIgnoringElementContentWhitespace(true);
		m_dbf.setValidating(false);
		// Do not resolve external entities
		m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		m_db = m_dbf.newDocumentBuilder();

	}
	return m_db;
}


// Sets the unconfigured capacity of the data node with the given id in the devices file
public void updateDevicesDataXMLFile(String strParentId)
{
	// Walks each ecctarget element, its children and their children. A grandchild whose type is
	// data and whose trimmed id equals strParentId, ignoring case, has the value of each child
	// whose name contains unconfigCapacity replaced by the map's unconfigCapacity. Any exception,
	// for example from a data node without an id or a row without a value, is printed and ends the
	// walk.
	try
	{

		m_db = getDocumentBuilder();
		File f = new File("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-Devices.xml");

		// Open an existing document
		m_doc = m_db.parse(f);
		m_nList = m_doc.getElementsByTagName("ecctarget");

		// Now Iterate through the lists
		for (int loop1 = 0; loop1 < m_nList.getLength(); loop1++)
		{
			for (int loop2 = 0; loop2 < m_nList.getLength(); loop2++)
			{
				Node childNode2 = m_nList.item(loop2);
				if (childNode2.hasChildNodes())
				{
					NodeList childListNode2 =  childNode2.getChildNodes();
					for (int loop3 = 0; loop3 < childListNode2.getLength(); loop3++)
					{
						Node childNode3 =  childListNode2.item(loop3);
						if (childNode3.hasChildNodes())
						{
							NodeList childListNode3 =  childNode3.getChildNodes();
							for (int loop4 = 0; loop4 < childListNode3.getLength(); loop4++)
							{
								Node childNode4 =  childListNode3.item(loop4);
								// Text and other non-element nodes have no attributes, so
								// getAttributes returns null and the node is skipped.
								NamedNodeMap atrrList = childNode4.getAttributes();
								String strData = "";
								if (atrrList!=null && (atrrList.getNamedItem("type")!=null))
								{
									strData=atrrList.getNamedItem("type").getNodeValue();
								}
								if (atrrList!=null && strData!=null)
								{
									if (strData.equalsIgnoreCase("data"))
									{
										if (atrrList.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strParentId))
										{
											NodeList childList = childNode4.getChildNodes();
											for (int loop5 = 0; loop5 < childList.getLength(); loop5++)
											{
												Node subChildNode = childList.item(loop5);
												NamedNodeMap subAtrrList = subChildNode.getAttributes();

												String strName = "";
												if (subAtrrList != null)
												{
													if(subAtrrList.getNamedItem("name")!=null && subAtrrList.getNamedItem("name").getNodeValue()!=null)
													{
														strName = subAtrrList.getNamedItem("name").getNodeValue();
													}

													// Change the property value
													if (strName.indexOf("unconfigCapacity")!=-1)
													{
														//Get the capacity from the hashtable passed
														if (l_hmapData.get("unconfigCapacity")!=null)
														{
															subAtrrList.getNamedItem("value").setNodeValue((String)l_hmapData.get("unconfigCapacity"));
														}
													}
												}
											}

											// The write happens inside the loops, so several
											// matching data nodes cause several writes of the same
											// list.
											m_commonClass.updateXML(m_nList, "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-Devices.xml");
										}
									}
								}

							}

						}
					}
				}
			}
		}
	}catch (Exception e){
		e.printStackTrace();
	}
}

// Sets the local configuration of the data node with the given id in the port children file
private void updateDPDPortChildernDataXMLFile(String strParentId)
{
	try
	{
		// Same walk as updateDevicesDataXMLFile, but over ecctargets in the port children file. On
		// the matching data node, rows whose name contains configuration get localconfiguration,
		// so rows named localconfiguration or remoteconfiguration both qualify. Exceptions end the
		// update without any output.
		m_db = getDocumentBuilder();
		File f = new File("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");

		// Open an existing document

		m_doc = m_db.parse(f);
		m_nList = m_doc.getElementsByTagName("ecctargets");

		// Now Iterate through the lists
		for (int loop1 = 0; loop1 < m_nList.getLength(); loop1++)
		{
			for (int loop2 = 0; loop2 < m_nList.getLength(); loop2++)
			{
				Node childNode2 = m_nList.item(loop2);
				if (childNode2.hasChildNodes())
				{
					NodeList childListNode2 =  childNode2.getChildNodes();
					for (int loop3 = 0; loop3 < childListNode2.getLength(); loop3++)
					{
						Node childNode3 =  childListNode2.item(loop3);
						if (childNode3.hasChildNodes())
						{
							NodeList childListNode3 =  childNode3.getChildNodes();
							for (int loop4 = 0; loop4 < childListNode3.getLength(); loop4++)
							{
								Node childNode4 =  childListNode3.item(loop4);
								NamedNodeMap atrrList = childNode4.getAttributes();
								String strData = "";
								if (atrrList!=null && (atrrList.getNamedItem("type")!=null))
								{
									strData=atrrList.getNamedItem("type").getNodeValue();
								}
								if (atrrList!=null && strData!=null)
								{
									if (strData.equalsIgnoreCase("data"))
									{
										if (atrrList.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strParentId))
										{
											NodeList childList = childNode4.getChildNodes();
											for (int loop5 = 0; loop5 < childList.getLength(); loop5++)
											{
												Node subChildNode = childList.item(loop5);
												NamedNodeMap subAtrrList = subChildNode.getAttributes();

												String strName = "";
												if (subAtrrList != null)
												{
													if(subAtrrList.getNamedItem("name")!=null && subAtrrList.getNamedItem("name").getNodeValue()!=null)
													{
														strName = subAtrrList.getNamedItem("name").getNodeValue();
													}
													if (strName.indexOf("configuration")!=-1)
													{

														if (l_hmapData.get("localconfiguration")!=null)
														{
															subAtrrList.getNamedItem("value").setNodeValue((String)l_hmapData.get("localconfiguration"));
														}
													}

												}

											}

											m_commonClass.updateXML(m_nList, "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
										}
									}
								}

							}

						}
					}
				}
			}
		}
	}catch (Exception e){
	}
}

// Updates image and configuration of the local device nodes and image, status and
// configuration of the nodes below the fixed remote target id
private void updatePortChildernDataXMLFile(String strParentId)
{
	// Fixed parentid of the remote data rows changed in the second pass below, used regardless of
	// strParentId.
	String strTargetID = "2_1_2_1";
	try
	{
		m_db = getDocumentBuilder();
		File f = new File("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");

		// Open an existing document

		m_doc = m_db.parse(f);
		m_nList = m_doc.getElementsByTagName("ecctargets");

		// Now Iterate through the lists
		for (int loop1 = 0; loop1 < m_nList.getLength(); loop1++)
		{
			for (int loop2 = 0; loop2 < m_nList.getLength(); loop2++)
			{
				Node childNode2 = m_nList.item(loop2);
				if (childNode2.hasChildNodes())
				{
					NodeList childListNode2 =  childNode2.getChildNodes();
					for (int loop3 = 0; loop3 < childListNode2.getLength(); loop3++)
					{
						Node childNode3 =  childListNode2.item(loop3);
						if (childNode3.hasChildNodes())
						{
							NodeList childListNode3 =  childNode3.getChildNodes();
							for (int loop4 = 0; loop4 < childListNode3.getLength(); loop4++)
							{
								Node childNode4 =  childListNode3.item(loop4);
								NamedNodeMap atrrList = childNode4.getAttributes();

								String strData = "";
								if (atrrList!=null && (atrrList.getNamedItem("type")!=null))
								{
									strData=atrrList.getNamedItem("type").getNodeValue();
								}
								if (atrrList!=null && strData!=null)
								{
									if (strData.equalsIgnoreCase("data"))
									{
										// Every data node must carry a parentid attribute; one
										// without it throws, and the catch below ends the whole
										// update.
										if (atrrList.getNamedItem("parentid").getNodeValue().trim().equalsIgnoreCase(strParentId))
										{
											NodeList childList = childNode4.getChildNodes();
											// Holds the value of the latest row whose name
											// contains Device; it starts afresh for each data
											// node, so only rows after that Device row can match.
											String strValue = "";
											for (int loop5 = 0; loop5 < childList.getLength(); loop5++)
											{
												Node subChildNode = childList.item(loop5);
												NamedNodeMap subAtrrList = subChildNode.getAttributes();

												String strName = "";
												if (subAtrrList != null)
												{
													if(subAtrrList.getNamedItem("name")!=null && subAtrrList.getNamedItem("name").getNodeValue()!=null)
													{
														strName = subAtrrList.getNamedItem("name").getNodeValue();
													}
													if (strName.indexOf("Device")!=-1)
													{
														strValue=subAtrrList.getNamedItem("value").getNodeValue();
													}
													String strNodeId = "";
													// Rows count as the chosen device once strValue
													// equals the map's value entry, which must be a
													// String. For example, rows Device=0A then
													// configuration, with value 0A, give the Device row
													// the img image and the configuration row
													// localconfiguration; if the configuration row came
													// first, it would be left unchanged.
													if (strValue.equals(l_hmapData.get("value")))
													{
														strNodeId = subChildNode.getParentNode().getAttributes().getNamedItem("id").getNodeValue().trim();

														if (strName.indexOf("Device")!=-1)
														{
															if (l_hmapData.get("img")!=null)
															{
																subAtrrList.getNamedItem("imgurl").setNodeValue((String)l_hmapData.get("img"));
															}
														}
													}

													// Only the row of the paired device gets the new
													// configuration.
													if (strName.indexOf("configuration")!=-1 && strValue.equals(l_hmapData.get("value")))
													{
														if (l_hmapData.get("localconfiguration")!=null)
														{
															subAtrrList.getNamedItem("value").setNodeValue((String)l_hmapData.get("localconfiguration"));
														}
													}
												}

											}
											m_commonClass.updateXML(m_nList, "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");

										}
									}
								}

								if (atrrList!=null && strData!=null)
								{
									if (strData.equalsIgnoreCase("data"))
									{

										// Second test on the same node: rows under the fixed
										// target get img1 on Device rows, status on a row named
										// status, and remoteconfiguration on configuration rows,
										// with no device match needed.
										if (atrrList.getNamedItem("parentid").getNodeValue().trim().equalsIgnoreCase(strTargetID))
										{
											NodeList childList = childNode4.getChildNodes();
											for (int loop5 = 0; loop5 < childList.getLength(); loop5++)
											{
												Node subChildNode = childList.item(loop5);
												NamedNodeMap subAtrrList = subChildNode.getAttributes();

												String strName = "";
												String strValue = "";
												if (subAtrrList != null)
												{
													if(subAtrrList.getNamedItem("name")!=null && subAtrrList.getNamedItem("name").getNodeValue()!=null)
													{
														strName = subAtrrList.getNamedItem("name").getNodeValue();
													}
													if (strName.indexOf("Device")!=-1)
													{
														strValue=subAtrrList.getNamedItem("value").getNodeValue();
													}
													String strNodeId = "";

													strNodeId = subChildNode.getParentNode().getAttributes().getNamedItem("id").getNodeValue().trim();

														if (strName.indexOf("Device")!=-1 )
														{
															if (l_hmapData.get("img1")!=null )
															{
																subAtrrList.getNamedItem("imgurl").setNodeValue((String)l_hmapData.get("img1"));
															}
														}

														if (strName.equalsIgnoreCase("status") )
														{
															if (l_hmapData.get("status")!=null)
															{
																subAtrrList.getNamedItem("value").setNodeValue((String)l_hmapData.get("status"));
															}
														}



														if (strName.indexOf("configuration")!=-1)
													{
														if (l_hmapData.get("remoteconfiguration")!=null )
														{
															subAtrrList.getNamedItem("value").setNodeValue((String)l_hmapData.get("remoteconfiguration"));
														}
													}

												}

											}

											m_commonClass.updateXML(m_nList, "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
										}
									}
								}
							}

						}
					}
				}
			}
		}
	}catch (Exception e){
	}
}

// Clones the first data node below Symmetrix Arrays with the given parent id,
// gives the clone the new id and name and appends it
private void updatePortChildernXMLFile(String strParentId)
{
	// Searches each ecctargets element for children named Symmetrix Arrays, and inside those for
	// the first data node whose trimmed parentid equals strParentId, ignoring case. That node is
	// deep-cloned as a template, so a parent with no existing data row gets nothing, and the file
	// is not written.
	try
	{
		m_db = getDocumentBuilder();
		File f = new File("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");

		// Open an existing document
		m_doc = m_db.parse(f);
		m_nList = m_doc.getElementsByTagName("ecctargets");

		// Now Iterate through the lists
		for (int loop1 = 0; loop1 < m_nList.getLength(); loop1++)
		{
			// Look for the child named Symmetrix Arrays
			Node currNode1 =  m_nList.item(loop1);
			if (currNode1.hasChildNodes())
			{
				NodeList childListNode1 =  currNode1.getChildNodes();
				for (int loop2 = 0; loop2 < childListNode1.getLength(); loop2++)
				{
					// Get to the symmtrix arrays leve
					Node childNode2 = childListNode1.item(loop2);
					NamedNodeMap targetClassList = childNode2.getAttributes();
					if (targetClassList!=null  && targetClassList.getNamedItem("name")!=null &&  targetClassList.getNamedItem("name").getNodeValue()!=null  && targetClassList.getNamedItem("name").getNodeValue().trim().equalsIgnoreCase("Symmetrix Arrays"))
					 {
						 NodeList childNodeList1= 	childNode2.getChildNodes();
						 for (int loop3 =0;loop3<childNodeList1.getLength();loop3++)
						 {
						NamedNodeMap targetClassList1 = childNodeList1.item(loop3).getAttributes();

							String nodeData =	"";
							if(targetClassList1 != null ){
							if (targetClassList1.getNamedItem("type")!=null)
							{
							// Get to the data node
							nodeData =  targetClassList1.getNamedItem("type").getNodeValue();
							}
						}
							if (nodeData!=null && nodeData.equalsIgnoreCase("data")  )
							{
							Node childNode3 =	childNodeList1.item(loop3);

							 String strParentID = childNode3.getAttributes().getNamedItem("parentid").getNodeValue().trim();
							// Add this node to those nodes that matches the parent id
							if ((strParentID!=null)  && strParentID.equalsIgnoreCase(strParentId))
							{
								//Clone the Node
								Node newNode =  childNode3.cloneNode(true) ;

								// Update the attributes for the cloned node
								NamedNodeMap newNodeAttr= newNode.getAttributes();
								// Takes the id that addNode just set, so this must run after
								// updateECCTreeXML for the same node.
								newNodeAttr.getNamedItem("id").setNodeValue(m_strNewnodeId);

								// Get the list of childnodes from the new node
								NodeList childListNode =  newNode.getChildNodes();
								for (int loop=0; loop< childListNode.getLength(); loop ++ )
								{
									// Get the child list structure
									Node currNode =  childListNode.item(loop);
									NamedNodeMap attrList = currNode.getAttributes();
									String strName = "";

									if (attrList!=null)
									{
										if(attrList.getNamedItem("name")!=null && attrList.getNamedItem("name").getNodeValue()!=null) strName = attrList.getNamedItem("name").getNodeValue();
										{
											// The else-if chain tests names in order, so a name
											// containing both Device and ID takes the Device
											// branch; both set the node name anyway. Rows whose
											// names contain emulation, size or configuration
											// change only when the map has emulation, size or
											// protection.
											if (strName.indexOf("Device")!=-1)
											{
												attrList.getNamedItem("value").setNodeValue(m_strNewnodeName);
											}
											else  if (strName.indexOf("ID")!=-1)
											{
												attrList.getNamedItem("value").setNodeValue(m_strNewnodeName);
											}
											else  if (strName.indexOf("emulation")!=-1 && l_hmapData.get("emulation")!=null)
											{
												attrList.getNamedItem("value").setNodeValue((String)l_hmapData.get("emulation"));
											}
											else  if (strName.indexOf("size")!=-1 && l_hmapData.get("size")!=null)
											{
												attrList.getNamedItem("value").setNodeValue((String)l_hmapData.get("size"));
											}

											else  if (strName.indexOf("configuration")!=-1 && l_hmapData.get("protection")!=null)
											{
												attrList.getNamedItem("value").setNodeValue((String)l_hmapData.get("protection"));
											}
										}
									}
								}
								// Append the clone to the Symmetrix Arrays node
								childNode2.appendChild(newNode);
								m_strNewnodeId = "";
								m_strNewnodeName = "";
								m_commonClass.updateXML(m_nList, "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
								return;
							}

							}


						 }
						}
				}
			}
		}
	}catch (Exception e){
		e.printStackTrace();
	}
}



	// Called just to add nodes to the tree
	public void updateECCTreeXML(String strParentId,EcsMainFrame ecsMainFrame)
	{
		// Parses ecctree.xml, runs addNode over each ecctree element that has children, then
		// writes the list back. A null or blank parent id is replaced by the id of the node
		// selected in EcsMainFrame.treeTable; if that id is blank too, the method returns before
		// writing.
		try
		{

			m_db = getDocumentBuilder();
			String tempXML = null;
			// Open an existing document
			File f = new File("xmlfiles/ecctree.xml");
			m_doc = m_db.parse(f);
			NodeList treeList = m_doc.getElementsByTagName("ecctree");

			// Now Iterate through the lists
			for (int loop1 = 0; loop1 < treeList.getLength(); loop1++)
			{
				Node childNode2 = treeList.item(loop1);

				if (childNode2.hasChildNodes())
				{

					if (childNode2==null)  System.out.println("tree node null");

					if (strParentId == null || strParentId.trim().length() == 0)
					{
							LorririaTreeXMLDAO dao = (LorririaTreeXMLDAO) (EcsMainFrame.treeTable.getTree().getSelectionPath().getLastPathComponent());
							if (dao!=null  && dao.getObjectId().trim().length()!=0)
							{
							strParentId = dao.getObjectId();
						}
							else
							{
							return;
						}
					}

					addNode(childNode2, strParentId, ecsMainFrame);

				}
			}
			m_commonClass.updateXML(treeList, "xmlfiles/ecctree.xml");


		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Counts trailing digits, so dev12 gives 2 and dev gives 0. An id made only of digits, or an
	 * empty one, drives the index below zero, and charAt then throws.
	 */
	private int getDigitsLength(String strNodeValue)
	{
		int iLoop = 0;
		if (strNodeValue == null) return 0;

		// Get the number of digits from the node id

		while(true)
		{
			if(Character.isDigit(strNodeValue.charAt(strNodeValue.length()-(iLoop+1))))
			{
				iLoop = iLoop + 1;
			}
			else break;

		}
		return iLoop;
	}

	/**
	 * Visits every element below currNode recursively. Each child whose trimmed id equals
	 * strParentId, ignoring case, gets a deep clone of its last valid child with a new id, name
	 * and alias, and a matching node is appended to the live tree model under strParentId.
	 */
	public void addNode(Node currNode, String strParentId, EcsMainFrame ecsMainFrame)
	{
		if (currNode != null && currNode.hasChildNodes())
		{
			NodeList nodeList = currNode.getChildNodes();
			// The length is read before anything is appended, so the new clone is not visited by
			// this loop.
			int length = nodeList.getLength();
			for (int loop = 0; loop < length; loop++)
			{
				Node childNode = nodeList.item(loop);
				// Only nodes with children are examined, so a parent with no children is never
				// matched and never receives a node; its last child serves as the template.
				if (childNode.hasChildNodes())
				{
					// Retreive the attributes fromt he node
					NamedNodeMap atrrList = childNode.getAttributes();

					if ((childNode.getNodeType() == Node.ELEMENT_NODE)  && (atrrList.getNamedItem("id") != null))
					{
						String strPortID =  atrrList.getNamedItem("id").getNodeValue().trim();
						if (strPortID.equalsIgnoreCase(strParentId))
						{
							NodeList childlist =  childNode.getChildNodes();

							// Make sure teh node is valid
							Node nodeItem =  childlist.item(m_commonClass.getLastValidNodeIndex(childlist));


							//Get attributes of the node
							NamedNodeMap lastChild =nodeItem.getAttributes();
							String strChildId =  lastChild.getNamedItem("id").getNodeValue();

							// Parse the id for relevant info
							int iDigitLength = getDigitsLength(strChildId);

							String strNameOnly = strChildId.substring(0,strChildId.length()-iDigitLength);
							String strDigitsOnly = strChildId.substring(strChildId.length()-iDigitLength);
							int iDigitsOnly;

							// Check for validity of the ID
							try{
								iDigitsOnly = Integer.parseInt(strDigitsOnly);
							}
							catch (NumberFormatException nform){iDigitsOnly=-1;}

							// Create a new name
							String newNodeId =  strNameOnly+(iDigitsOnly+1);
							String strChildName = lastChild.getNamedItem("name").getNodeValue();
							int iDeviceID=-1;

							try{
								// The name is read as hexadecimal and increased by one in lower
								// case, so 1f becomes 20 and FF becomes 100; a name that is not
								// hex gives -1 and the new name 0.
								iDeviceID =  Integer.parseInt(strChildName,16);
							}
							catch (NumberFormatException nform) {iDeviceID=-1;}
							Node newNode = nodeItem.cloneNode(true);
							NamedNodeMap attrList =  newNode.getAttributes();

							// Derive id and name from the last child unless already set
							if (m_strNewnodeId == null || m_strNewnodeId.trim().length() == 0)
							{
								m_strNewnodeId = newNodeId;
							}
							if (m_strNewnodeName == null || m_strNewnodeName.trim().length() == 0)
							{
								m_strNewnodeName = Integer.toHexString(iDeviceID+1);
							}
							attrList.getNamedItem("id").setNodeValue(m_strNewnodeId);
							attrList.getNamedItem("name").setNodeValue(m_strNewnodeName);
							attrList.getNamedItem("alias").setNodeValue(m_strNewnodeName);

							childNode.appendChild(newNode);
							m_s_vecNewNodes.add(m_strNewnodeName);

							// Update the tree with the new information

							LorririaTreeXMLDAO dao = new LorririaTreeXMLDAO();
							dao.setLeftIcon("images/BoxNoSelect.gif");
							dao.setObjectId(newNodeId);
							dao.setName(m_strNewnodeName);
							dao.setObjectName(m_strNewnodeName);
							// selectionStatus, nodeStatus, url and target must exist on the
							// template, or getNamedItem returns null and the call throws; the
							// attributes read after these are optional.
							dao.setSelectionStatus( attrList.getNamedItem("selectionStatus").getNodeValue());
							dao.setNodeStatus(attrList.getNamedItem("nodeStatus").getNodeValue());
							dao.setTargetClass(attrList.getNamedItem("url").getNodeValue());
							dao.setTarget(attrList.getNamedItem("target").getNodeValue());
							if (attrList.getNamedItem("tableID") !=null)dao.setTableID(attrList.getNamedItem("tableID").getNodeValue());
							if (attrList.getNamedItem("selectAllChildren") !=null) dao.setSelectAllChildrenFlag(attrList.getNamedItem("selectAllChildren").getNodeValue());

							if (attrList.getNamedItem("Icon")!=null) dao.setIcon(attrList.getNamedItem("Icon").getNodeValue());
							if (attrList.getNamedItem("openIcon")!=null) dao.setOpenIcon(attrList.getNamedItem("openIcon").getNodeValue());
							if (attrList.getNamedItem("closeIcon")!=null) dao.setCloseIcon(attrList.getNamedItem("closeIcon").getNodeValue());

							String strStyleId = "";
							String strPopupId = "";
							String strToolTip = "";

							if (attrList.getNamedItem("styleid")!=null)strStyleId = attrList.getNamedItem("styleid").getNodeValue();
 							if (attrList.getNamedItem("popupid")!=null)strPopupId = attrList.getNamedItem("popupid").getNodeValue();
							if (attrList.getNamedItem("ToolTip")!=null)strToolTip = attrList.getNamedItem("ToolTip").getNodeValue();

							if(strToolTip == null) strToolTip = "";
							if(strStyleId == null) strStyleId = "";

							dao.setToolTip(strToolTip);
							dao.setPopupID(strPopupId);
							LorririaTreeModel lorririaTreeModel = (LorririaTreeModel) ecsMainFrame.rightPane.getCurrentTreeTableModel();
							lorririaTreeModel.appendNodeIntoTree(dao, strParentId);

						}
					}
					// Recursion continues into every child, matched or not, so each element with
					// the parent id anywhere below gets a clone.
					addNode(childNode, strParentId, ecsMainFrame);

				}
			}
		}

	}

	/**
	 * Removes the first element with this id anywhere in the tree file, then removes matching
	 * children of the parent of m_selectedLorririaTreeXMLDAO from the live model.
	 */
	public void deleteFromEccTreeXML(String strParentId)
	{
		try
		{
			m_db = getDocumentBuilder();
			File f = new File("xmlfiles/ecctree.xml");
			m_doc = m_db.parse(f);

			Element elem = m_doc.getDocumentElement();
			NodeList treeList = m_doc.getElementsByTagName("ecctree");
			// Reset so that deleteNode searches; it stays true after a removal.
			m_isDeleted = false;
			deleteNode( elem, strParentId);
			m_commonClass.updateXML(treeList, "xmlfiles/ecctree.xml");

			// The live model is changed only after the file is written.
			// m_selectedLorririaTreeXMLDAO must be set, or this line throws and the exception is
			// dropped with the file already changed.
			Enumeration childNodes = ((LorririaTreeXMLDAO)m_selectedLorririaTreeXMLDAO.getParent()).children();

			while (childNodes.hasMoreElements() )
			{
				LorririaTreeXMLDAO sibling = (LorririaTreeXMLDAO)childNodes.nextElement() ;
				if (sibling.getObjectId().equalsIgnoreCase(strParentId))
				{

					LorririaTreeModel lorririaTreeModel = (LorririaTreeModel) m_ecsMainFrame.rightPane.getCurrentTreeTableModel();
					lorririaTreeModel.removeNodeFromParent(sibling);
				}
			}
		}catch (Exception e){
		}
	}

public void deleteFromPortChildrenXMLFile( String strParentId)
	{
		// Removes an element with this id from the port children file in the same way
		// deleteFromEccTreeXML does, then writes the ecctargets list back; the live tree is not
		// touched, and exceptions are dropped.
		try{
				m_db = getDocumentBuilder();

				File f = new File("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");

				m_doc=m_db.parse(f);

				Element elem = m_doc.getDocumentElement();

				NodeList targetList=m_doc.getElementsByTagName("ecctargets");
				m_isDeleted = false;
				deleteNode( elem, strParentId);
				m_commonClass.updateXML(targetList,"xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
			}catch (Exception e) {
			};
	}

public void deleteNode( Node currNode,  String strParentId) throws Exception
{

	// Walks the children of each node in document order. The first element whose trimmed id equals
	// strParentId, ignoring case, is removed and sets m_isDeleted, after which each deeper call
	// returns at once. Returning right after removeChild means the loop never reads the shifted
	// child list.
	if (m_isDeleted==true) return;

	if (currNode!=null)
	{
		if (currNode.hasChildNodes())
		{
			NodeList nodeList =  currNode.getChildNodes() ;
			int iLength = nodeList.getLength();
			for (int loop=0;loop<iLength;loop++)
			{
				Node childNode = nodeList.item(loop);
				NamedNodeMap atrrList = childNode.getAttributes();

				// The element-type test comes first, so non-element nodes, whose attributes are
				// null, are never dereferenced.
				if ((childNode.getNodeType() == Node.ELEMENT_NODE)  && (atrrList.getNamedItem("id") != null) &&  atrrList.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strParentId))
				{
					childNode.getParentNode().removeChild( childNode );
					m_isDeleted=true;
					return;
				}

				else   if (childNode.hasChildNodes())
				{
					deleteNode(childNode,strParentId);
				}

			}
		}
	}
}


	/**
	 * Serves as both listener and Printable: Print and Preview open EccPrintPreview, and Export
	 * opens EccPrintExport, each given this handler. The class has no paint of its own, so the
	 * paint call in print resolves to the enclosing dialog's paint.
	 */
	class PrintActionHandler implements ActionListener,Printable{

		public void actionPerformed(ActionEvent event) {

			if (event.getActionCommand().equalsIgnoreCase("Print")) {
				new EccPrintPreview(
					this
				);
			} else if (event.getActionCommand().equalsIgnoreCase("Preview")) {
				new EccPrintPreview(
					this
				);

			} else if (event.getActionCommand().equalsIgnoreCase("Export")) {
				new EccPrintExport(
					this
				);
			}
		}

		public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
			int result = NO_SUCH_PAGE;
			// Only page index 0 exists; every later index returns NO_SUCH_PAGE, so the dialog
			// prints on a single page.
			if (pageIndex >= 1) {
				return result;
			}

			Graphics2D g2d = (Graphics2D)graphics;
			// Moves the origin to the printable area of the page before painting; this is the same
			// Graphics object that paint receives.
			g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());
			paint(graphics);
			result = PAGE_EXISTS;

			return result;
		}

	}



}

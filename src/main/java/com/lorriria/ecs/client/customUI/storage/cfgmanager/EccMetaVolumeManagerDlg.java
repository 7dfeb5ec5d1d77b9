/*
 * Builds a Swing dialog where the user picks unmapped devices and a "Striped Metas" node, then
 * moves the devices under that node as a new striped meta. Two tree tables show models built from
 * the same port-children XML file, one listing devices and one listing metas. createMetaAction
 * records the chosen device paths and destination in shared fields, which populateTableData and
 * updateXMLTree read later. updateXMLTree rewrites the XML files and the main frame's tree from
 * that recorded state. All buttons route through the inner MetaActionHandler, which also prints
 * the dialog.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.JTreeTable;
import com.lorriria.ecs.client.common.JTreeTableModel;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Configuration Manager class for MetaVolumeManager functionalities
 * Mainly consisting of list of actions/processes in implementing meta devices
 */
public class EccMetaVolumeManagerDlg extends JDialog
{
	
	/*
	 * Declaration of class/object variables:
	 */
		public TreePath m_treePath[];
		/**
		 * Counts "parameters" entries written by addPortChildrenNode: only the first one in this
		 * dialog's life gets the meta-head value, and nothing shown resets it.
		 */
		public int m_iParameter = 0;
		protected JPanel m_jpnlMetaVolume = null;
		protected JButton m_jbtnAdd_members = null;
	
		protected JButton m_jbtnCancel = null;
	
		protected JButton m_jbtnContinue = null;
	
		protected JButton m_jbtnCreateMeta = null;
	
		protected JButton m_jbtnHelp = null;
	
		protected JButton m_jbtnRemove = null;
	
		protected JButton m_jbtnPrint = null;
	
		protected JButton m_jbtnPreview = null;
	
		protected JButton m_jbtnExport = null;
	
		/**
		 * Model of the right-hand meta tree; createMetaAction inserts the new head and members
		 * here.
		 */
		protected EccLogicalVolumeTreeModel m_eccLogicalVolumeTreeModel;
		protected JTreeTable m_jTreeTable = null;
	
		protected Color m_clrTable;
		/**
		 * Model of the left-hand device tree; createMetaAction removes the moved devices from it.
		 */
		protected EccLogicalVolumeTreeModel m_deviceEccLogicalVolumeTreeModel;
		protected JTreeTable m_jTreeTableDevice = null;
	
		/**
		 * Set only after createMetaAction completes; continueAction opens the results dialog only
		 * when it is true.
		 */
		protected boolean m_isCreateMeta = false;
	
		/**
		 * Device selection captured by createMetaAction, in selection-array order; index 0 becomes
		 * the meta head in every later step.
		 */
		protected TreePath m_treePathXml[];
	
		/**
		 * Destination meta node from createMetaAction; removeAction also overwrites it with each
		 * node it removes, and updateXMLTree reads whatever it last holds.
		 */
		protected DefaultMutableTreeNode m_destiDefaultMutableTreeNode;
	
		public EccMetaVolumeResultsPaneDlg m_eccMetaVolumeResultsPaneDlg;
		public CommonClass m_commonClass = new CommonClass();
		protected  EcsMainFrame m_ecsMainFrame;
		public  DefaultMutableTreeNode m_symmDefaultMutableTreeNode;
		protected JProgressBar m_jprogress_bar = new JProgressBar();
		protected JLabel m_jlblProgress = new JLabel();
		/**
		 * Id and name of the node addECCNode last appended; addPortChildrenNode reads the id, so
		 * the two calls must run in that order.
		 */
		protected String l_strNew_node_id = "";
		protected String l_strNew_node_name = "";
		/**
		 * Stop flag for the recursive deleteNode; the caller must reset it to false before each
		 * search.
		 */
		private boolean l_isDeleted = false;
	/**
	 * EccMetaVolumeManagerDlg default constructor.
	 */
	public EccMetaVolumeManagerDlg()
	{
		// We use a dummy frame as the owner
		super(new JFrame());
		// m_ecsMainFrame and m_symmDefaultMutableTreeNode stay null with this constructor, and
		// initialize reads the tree node for the title and the tree models; its catch-all discards
		// any exception this raises.
		initialize();
	}
	
	/**
	 * EccMetaVolumeManagerDlg constructor for a main frame and a Symmetrix tree node.
	 */
	public EccMetaVolumeManagerDlg(EcsMainFrame ecsMainFrame,DefaultMutableTreeNode symmDefaultMutableTreeNode)
	{
		// Both fields must be set before initialize, because building the tree panels casts and
		// clones the Symmetrix node.
		super(ecsMainFrame);
	    // Initialize reference variables if any
		this.m_ecsMainFrame=ecsMainFrame; 
		m_symmDefaultMutableTreeNode = symmDefaultMutableTreeNode;
		initialize();
	}
	
	/**
	* Return the AddMembersButton property value.
	* @return javax.swing.JButton
	*/
	protected JButton getAddMembersButton()
	{
		// Lazily created, so repeated calls return one button with one listener; creation errors
		// are swallowed and leave the field null.
		if (m_jbtnAdd_members == null)
		{
			try
			{
				m_jbtnAdd_members = new JButton();
				// The handler dispatches on this command string, compared case-insensitively.
				m_jbtnAdd_members.setActionCommand("add_members");
				m_jbtnAdd_members.setText("Add Members");
				m_jbtnAdd_members.addActionListener(new MetaActionHandler(this));
			} catch (java.lang.Throwable ivjExc)
			{}
		}
		return m_jbtnAdd_members;
	}
	
	/**
	* Return the CancelButton property value.
	* @return javax.swing.JButton
	*/
	protected JButton getCancelButton()
	{
		if (m_jbtnCancel == null)
		{
			try
			{
				m_jbtnCancel = new JButton();
				m_jbtnCancel.setActionCommand("cancel_button");
				m_jbtnCancel.setText("Cancel");
				m_jbtnCancel.addActionListener(new MetaActionHandler(this));
	
			} catch (java.lang.Throwable ivjExc)
			{}
		}
		return m_jbtnCancel;
	}
	
	/**
	* Return the ContinueButton property value.
	* @return javax.swing.JButton
	*/
	protected JButton getContinueButton()
	{
		// Continue only acts after a successful Create Meta; see continueAction.
		if (m_jbtnContinue == null)
		{
			try
			{
				m_jbtnContinue = new JButton();
				m_jbtnContinue.setActionCommand("continue_button");
				m_jbtnContinue.setText("Continue");
				m_jbtnContinue.addActionListener(new MetaActionHandler(this));
			} catch (java.lang.Throwable ivjExc)
			{}
		}
		return m_jbtnContinue;
	}
	
	/**
	* Return the CreateMetaButton property value.
	* @return javax.swing.JButton
	*/
	protected JButton getCreateMetaButton()
	{
		// Create Meta moves the selected devices; each button gets its own handler, but the
		// handlers share the dialog's fields.
		if (m_jbtnCreateMeta == null)
		{
			try
			{
				m_jbtnCreateMeta = new JButton();
				m_jbtnCreateMeta.setActionCommand("create_meta");
				m_jbtnCreateMeta.setText("Create Meta");
				m_jbtnCreateMeta.addActionListener(new MetaActionHandler(this));
			} catch (java.lang.Throwable ivjExc)
			{}
		}
		return m_jbtnCreateMeta;
	}
	
	/**
	* Return the HelpButton property value.
	* @return javax.swing.JButton
	*/
	protected JButton getHelpButton()
	{
		if (m_jbtnHelp == null)
		{
			try
			{
				m_jbtnHelp = new JButton();
				m_jbtnHelp.setActionCommand("help_button");
				m_jbtnHelp.setText("Help");
				m_jbtnHelp.addActionListener(new MetaActionHandler(this));
			} catch (java.lang.Throwable ivjExc)
			{}
		}
		return m_jbtnHelp;
	}
	
	/**
	* Return the RemoveButton property value.
	* @return javax.swing.JButton
	*/
	protected JButton getRemoveButton()
	{
		// Remove only detaches nodes selected in the meta tree, although a selection in either
		// table lets it proceed.
		if (m_jbtnRemove == null)
		{
			try
			{
				m_jbtnRemove = new JButton();
				m_jbtnRemove.setActionCommand("remove_button");
				m_jbtnRemove.setText("Remove");
				m_jbtnRemove.addActionListener(new MetaActionHandler(this));
	
			} catch (java.lang.Throwable ivjExc)
			{}
		}
		return m_jbtnRemove;
	}
	
	
	protected JButton getPrintButton()
	{
		// No null guard, so each call makes a new button and listener; only getMetaVolumePane
		// calls it, inside its own guard. No action command is set, so the button reports its text
		// "Print", which the handler matches.
		m_jbtnPrint = new JButton();
		m_jbtnPrint.setName("m_jlblPrint");
		m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
		m_jbtnPrint.setText("Print");
		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.addActionListener(new MetaActionHandler(this));
		return m_jbtnPrint;
	}
	
	protected JButton getPreviewButton()
	{
		// As with Print, the handler matches on the text "Preview" because no action command is
		// set.
		m_jbtnPreview = new JButton();
		m_jbtnPreview.setName("m_jlblPreview");
		m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setBorderPainted(false);
		m_jbtnPreview.addActionListener(new MetaActionHandler(this));
		return m_jbtnPreview;
	}
	
	protected JButton getExportButton()
	{
		// As with Print, the handler matches on the text "Export" because no action command is
		// set.
		m_jbtnExport = new JButton();
		m_jbtnExport.setName("m_jlblExport");
		m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
		m_jbtnExport.setText("Export");
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.addActionListener(new MetaActionHandler(this));
		return m_jbtnExport;
	}
	
	/**
	* Return the MetaVolumePane property value.
	* @return javax.swing.JPanel
	*/
	protected JPanel getMetaVolumePane()
	{
		// Built once; any failure while adding children is swallowed, and the panel is returned
		// partly filled.
		if (m_jpnlMetaVolume == null)
		{
			try
			{
				m_jpnlMetaVolume = new JPanel();
				m_jpnlMetaVolume.setName("meta_volume_pane");
				m_jpnlMetaVolume.setPreferredSize(new Dimension(950,450));
	
				Layouter layou = new Layouter(m_jpnlMetaVolume);
				// By the coordinates given, the device tree and meta tree sit side by side, with
				// the three meta buttons to their right.
				layou.add(getpnlSelectDevice(), 20, 20, 410, 720, true, 0, 0, 0,0, 0);
				layou.add(getpnlSelectPort(), 420, 20, 810, 720, true, 0, 0, 0, 0, 0);
	
				layou.add(getCreateMetaButton(), 820, 37, 970, 115, true, 0, 0, 0, 0, 0);
				layou.add(getAddMembersButton(), 820, 125, 970, 205, true, 0, 0, 0, 0, 0);
				layou.add(getRemoveButton(), 820, 215, 970, 295, true, 0, 0, 0, 0, 0);
				// Continue, Cancel and Help form one row, and Print, Preview and Export form
				// another.
				layou.add(getContinueButton(), 650, 770, 750, 830, true, 0, 0, 0, 0, 0);
				layou.add(getCancelButton(), 760, 770, 860, 830, true, 0, 0, 0, 0, 0);
				layou.add(getHelpButton(), 870, 770, 970, 830, true, 0, 0, 0, 0, 0);
	
				layou.add(getPrintButton(), 20, 810, 120, 880, true, 0, 0, 0, 0, 0);
				layou.add(getPreviewButton(), 130, 810, 250, 880, true, 0, 0, 0, 0, 0);
				layou.add(getExportButton(), 260, 810, 365, 880, true, 0, 0, 0, 0, 0);
	
				// Progress panel across the bottom, holding the bar and its label; it gets an
				// untitled etched border because its title is empty.
				JPanel jpnlProgress = new JPanel();
				Layouter lo = new Layouter(jpnlProgress);
				jpnlProgress.setBorder(getTitledBorder(""));
				lo.add(m_jprogress_bar, 0, 0, 600, 1000, true, 0, 0, 0, 0, 0);
				lo.add(m_jlblProgress, 602, 0, 998, 1000, true, 0, 0, 0, 0, 0);
				layou.add(jpnlProgress, 0, 940, 1020,1020, true, 0, 0, 0, 0, 0);
				} catch (java.lang.Throwable ivjExc)
			{}
		}
		return m_jpnlMetaVolume;
	}
	
	protected Border getTitledBorder(String s_title)
	{
		Border etchedBorder = BorderFactory.createEtchedBorder();
		// A null or blank title, such as the progress panel's "", yields the plain etched border
		// instead of a titled one.
		if ( (s_title != null) && (s_title.trim().length() > 0))
		{
			TitledBorder titledBorder = BorderFactory.createTitledBorder(etchedBorder, s_title);
			titledBorder.setTitleJustification(TitledBorder.LEFT);
			titledBorder.setTitlePosition(TitledBorder.DEFAULT_POSITION);
			return titledBorder;
		} else
			return etchedBorder;
		}
	
	/***
	 * Creates the panel for selecting the unmapped devices
	 * Based on xml schema data
	 *@return the scroll pane holding the device tree table
	 *Note: Based on Configuration Definition For Meta Create
	 */
	protected JComponent getpnlSelectDevice()
	{
		// Tree column 0 is rendered by the tree itself; the remaining columns get the shared table
		// cell renderer below.
		String columnNames[] =
			{ "Unmapped Devices", "Size", "Protection", "BackEndInfo"}; 
		Class columnClasses[] =
			{
				JTreeTableModel.class,
				String.class,
				String.class};
		String strTempFile =
			"xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml";
		// m_symmDefaultMutableTreeNode must be an LorririaTreeXMLDAO, or this cast fails.
		m_deviceEccLogicalVolumeTreeModel =
			new EccLogicalVolumeTreeModel(
				strTempFile,
				columnNames,
				columnClasses,
				((LorririaTreeXMLDAO)m_symmDefaultMutableTreeNode).makeClone(
					true),
					1);
		m_jTreeTableDevice = new JTreeTable(m_deviceEccLogicalVolumeTreeModel);
		m_jTreeTableDevice.getTreeTableCellRenderer().setRootVisible(false);
		m_jTreeTableDevice.getTreeTableCellRenderer().setShowsRootHandles(
			true);
		JTree jtreeTableRenderer =
			m_jTreeTableDevice.getTreeTableCellRenderer();
	
		// Captured before the custom tree renderer is installed.
		m_clrTable = m_jTreeTableDevice.getSelectionBackground();
		jtreeTableRenderer.setCellRenderer(
			new EccMetaVolumeTreeCellRenderer());
	
		EccMetaVolumeTableCellRenderer ccTableCellRenderer =
			new EccMetaVolumeTableCellRenderer();
		// Starts at 1 so the tree column keeps the JTree renderer.
		for (int i = 1; i < m_jTreeTableDevice.getColumnCount(); i++)
		{
			m_jTreeTableDevice.getColumnModel().getColumn(i).setCellRenderer(
				ccTableCellRenderer);
	
		}
		JTableHeader ccHeader = m_jTreeTableDevice.getTableHeader();
		ccHeader.setForeground(Color.white);
		ccHeader.setBackground(new Color(115, 113, 148));
		ccHeader.setUI(new TableHeaderUIImpl());
	
		m_jTreeTableDevice.setCellSelectionEnabled(true);
		// Preselects the tree column and the first data column.
		m_jTreeTableDevice.setColumnSelectionInterval(0, 1);
		m_jTreeTableDevice.setName("select_device_tree");
		JScrollPane jspTree = new JScrollPane();
		jspTree.getViewport().setView(m_jTreeTableDevice);
		jspTree.setBorder(getTitledBorder("Select Devices"));
		// Column widths are computed after the header UI and renderers are set.
		CommonClass.calcColumnWidths(m_jTreeTableDevice);
		return jspTree;
	
	}
	
	/***
	 * Creates the panel for selecting the meta type or meta head
	 * Based on xml schema data
	 *@return the scroll pane holding the meta tree table
	 *Note: Based on Configuration Definition For Meta Create
	 */
	protected JComponent getpnlSelectPort()
	{
		String columnNames[] =
			{ "Meta Devices", "Stripe Size", "Member Meta Size", "Protection" };
		Class columnClasses[] =
			{
				JTreeTableModel.class,
				String.class,
				String.class,
				String.class
			};
		String strTempFile =
			"xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml";
		// Same XML file and node clone as the device panel, but built with mode 2 and different
		// columns.
		m_eccLogicalVolumeTreeModel =
			new EccLogicalVolumeTreeModel(
				strTempFile,
				columnNames,
				columnClasses,
				((LorririaTreeXMLDAO)m_symmDefaultMutableTreeNode).makeClone(
					true),
					2);
		m_jTreeTable = new JTreeTable(m_eccLogicalVolumeTreeModel);
		m_jTreeTable.getTreeTableCellRenderer().setRootVisible(false);
		m_jTreeTable.getTreeTableCellRenderer().setShowsRootHandles(true);
		m_jTreeTable.getTreeTableCellRenderer().setCellRenderer(
			new EccMetaVolumeTreeCellRenderer());
	
		EccMetaVolumeTableCellRenderer ccTableCellRenderer =
			new EccMetaVolumeTableCellRenderer();
		for (int i = 1; i < m_jTreeTable.getColumnCount(); i++)
		{
			m_jTreeTable.getColumnModel().getColumn(i).setCellRenderer(
				ccTableCellRenderer);
		}
		JTableHeader ccHeader = m_jTreeTable.getTableHeader();
		ccHeader.setForeground(Color.white);
		ccHeader.setBackground(new Color(115, 113, 148));
		ccHeader.setUI(new TableHeaderUIImpl());
	
		m_jTreeTable.setCellSelectionEnabled(true);
		m_jTreeTable.setColumnSelectionInterval(0, 1);
		m_jTreeTable.setName("selected_ports_tree");
	
		JScrollPane jspTree = new JScrollPane(m_jTreeTable);
		jspTree.setBorder(
			getTitledBorder(
				"Select Meta Type For New Meta or Meta Head to Extend"));
	
		CommonClass.calcColumnWidths(m_jTreeTable);
	
		return jspTree;
	}
	
	/**
	* Initializes the following Dialog fields.
	* 1.Name
	* 2.Size
	* 3.DefaultCloseAction
	* 4. Adds listener to handle close options
	* and adds the meta volume pane as contentPane.
	*/
	protected void initialize()
	{
		try
		{
			setName("MetaVol1");
			// Closing only hides the dialog, so the selection state in the fields survives a close
			// and reopen.
			setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
			setSize(950, 450);
			// The title embeds the tree node's text after conversion by convertHTML2Node.
			String symmDataStr = CommonClass.convertHTML2Node(m_symmDefaultMutableTreeNode.toString());
			setTitle("Meta Device Configuration - Symmetrix  "+ symmDataStr + " is Configuration - Locked!");
	
			addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosed(final java.awt.event.WindowEvent e)
				{
					EccMetaVolumeManagerDlg.this.setVisible(false);
				}
			});
	
			// The pane is built here, which builds both tree models; any exception stops this
			// silently and leaves the dialog without content.
			getContentPane().add(getMetaVolumePane());
		} catch (java.lang.Throwable ivjExc)
		{
		}
	}
	
	/**
	 * Rewrites both XML files from the last Create Meta; it does nothing until createMetaAction
	 * has recorded a selection and destination.
	 */
	public void updateXMLTree()
	{
		//Only update when devices and a destination meta node were chosen
		if (m_treePathXml == null || m_destiDefaultMutableTreeNode == null)
		{
			return;
		}
		updateEccTree();
	
	}
	
	/**
	 * Seven headers, in the same order as the seven cells populateTableData puts in each row.
	 */
	public Vector createColumnVector()
	{
		Vector columnNames = new Vector();
		columnNames.addElement("Action #");
		//Hard Code
		columnNames.addElement("Source Device");
		columnNames.addElement("Action");
		columnNames.addElement("Target Meta");
		columnNames.addElement("Stripe Size");
		columnNames.addElement("Member Size");
		columnNames.addElement("Protection");
	
		return columnNames;
	}
	
	/**
	 * Builds one row of seven gray, icon-less cells per selected device, or no rows when nothing
	 * was recorded. Example with A, B and C selected: row 1 is A, "New Striped", blank target;
	 * rows 2 and 3 are B and C, "Added to Stripe", target A.
	 */
	public Vector populateTableData()
	{
		Vector rows = new Vector();
		Vector row;
		LorririaTableUserObject dtc;
		Color rowColor = Color.gray;
		String masterDevice = "";
		for (int rowCtr = 0;
			m_treePathXml != null && rowCtr < m_treePathXml.length;
			rowCtr++)
		{
			row = new Vector();
			//Row Number
			DefaultMutableTreeNode node =
				(DefaultMutableTreeNode)m_treePathXml[rowCtr].getLastPathComponent();
			// The user object must be EccDeviceData, as the device tree model supplies.
			EccDeviceData deviceData = ((EccDeviceData)node.getUserObject());
			dtc = new LorririaTableUserObject();
			dtc.setDisplayString("" + (rowCtr + 1));
			dtc.setRowColor(rowColor);
			dtc.setImageUrl("");
			row.add(dtc);
	
			//Device Name
			dtc = new LorririaTableUserObject();
			dtc.setDisplayString(deviceData.getDevice());
			dtc.setRowColor(rowColor);
			dtc.setImageUrl("");
			row.add(dtc);
	
			//Action Name
			dtc = new LorririaTableUserObject();
			dtc.setRowColor(rowColor);
			dtc.setImageUrl("");
			if (rowCtr == 0)
			{
				dtc.setDisplayString("New Striped");
				// The first device is the meta head, so later rows name it as their target.
				masterDevice = deviceData.getDevice();
			} else
			{
				dtc.setDisplayString("Added to Stripe");
			}
			row.add(dtc);
			
			//Target Meta
			dtc = new LorririaTableUserObject();
			dtc.setRowColor(rowColor);
			dtc.setImageUrl("");
			if (rowCtr == 0)
			{
				dtc.setDisplayString("");
			} else
			{
				dtc.setDisplayString(masterDevice);
			}
			row.add(dtc);
			
			//Stripe Size
			dtc = new LorririaTableUserObject();
			dtc.setRowColor(rowColor);
			dtc.setDisplayString(deviceData.getStripeSize());
			dtc.setImageUrl("");
			row.add(dtc);
	
			//Member Size
			dtc = new LorririaTableUserObject();
			dtc.setRowColor(rowColor);
			// The member size is a fixed value, not read from the device data.
			dtc.setDisplayString("449MB");
			dtc.setImageUrl("");
			row.add(dtc);		
					
			//Protection
			dtc = new LorririaTableUserObject();
			dtc.setRowColor(rowColor);
			dtc.setDisplayString(deviceData.getProtection());
			dtc.setImageUrl("");
			row.add(dtc);
			
			rows.addElement(row);
		}
	
		return rows;
	}
	
	/**
	 * Moves every selected device under the chosen meta node in both XML files, then saves both
	 * files. Both files are parsed again from disk on each call. Any exception is printed and ends
	 * the method before the save, but nodes already appended to the main frame's tree stay there.
	 */
	public void updateEccTree()
	{
	 	try {
		//Move the selected devices under the destination meta node in both xml files
		DocumentBuilder jaxpBuilder = EccLogicalVolumeTreeModel.getDocumentBuilder();
		// Both documents are re-read from disk on each call, so edits from earlier calls are kept
		// only if they were saved.
		File ecctreeFile = new File("xmlfiles/ecctree.xml");
		File portChildrenTreeFile =
			new File(
				"xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
			Document ecctreeDoc = jaxpBuilder.parse(ecctreeFile);
		Document portchildrenDoc =
					jaxpBuilder.parse(
						portChildrenTreeFile);
		Element ecctreeElement = ecctreeDoc.getDocumentElement();
		Element portchildrenElement = portchildrenDoc.getDocumentElement();
		
		Node childNodePortChildren = null;
		
		// Only elements named "ecctree" and "ecctargets" are searched; their NodeLists are also
		// what gets saved at the end.
		NodeList nlEccTree = ecctreeDoc.getElementsByTagName("ecctree");
		NodeList nlPortChildrenTargets = portchildrenDoc.getElementsByTagName("ecctargets");
		
		Node ecctreeNode = null;
		// strParentId is the id path used as parentid in the port-children file, and
		// strDestParentId is the single id searched for in ecctree; they start equal.
		String strParentId = ((EccDeviceData)m_destiDefaultMutableTreeNode.getUserObject()).getId();
		String strDestParentId = strParentId;
		EccDeviceData eccDeviceData = null;
	
		for (int rowCtr = 0; rowCtr < m_treePathXml.length; rowCtr++)
		{
			DefaultMutableTreeNode node =
					(DefaultMutableTreeNode)m_treePathXml[rowCtr]
						.getLastPathComponent();
			eccDeviceData = (EccDeviceData)node.getUserObject();
			String strNodeId = eccDeviceData.getId();
		
			// addECCNode sets l_strNew_node_id when it finds the destination; the port-children
			// step below depends on that value.
			for (int j = 0; nlEccTree.getLength() > j; j++)
			{
				ecctreeNode = nlEccTree.item(j);
				//check for source node in ecctree
				if (ecctreeNode.hasChildNodes())
				{
						addECCNode(ecctreeNode,strDestParentId, eccDeviceData);
				}
			}
			
			for (int j1 = 0; nlPortChildrenTargets.getLength() > j1; j1++)
			{
				childNodePortChildren = nlPortChildrenTargets.item(j1);
				//check for source node in targets
				if (childNodePortChildren.hasChildNodes())
				{
					addPortChildrenNode(childNodePortChildren,strParentId, eccDeviceData);
				}
			}

			//delete from Unmapped Device folder and eccTree also
			l_isDeleted = false;
			deleteNode(ecctreeElement, strNodeId);
			l_isDeleted = false;
			deleteNode(portchildrenElement, strNodeId);
			//After the first (head) device, the rest are added under the new head node
			if (rowCtr == 0)
			{
				strParentId = new StringBuffer().append(strDestParentId).append("|").append(l_strNew_node_id).toString();
				strDestParentId = l_strNew_node_id;
			}
			// Cleared so a later device with no matching destination cannot reuse a stale id; such
			// a device gets an empty id in the port-children file.
			l_strNew_node_id="";
			l_strNew_node_name="";
		}
		// The in-memory tree is pruned after all XML edits, using the same selection.
		deleteNodesfromLorririaTree();
		//save to xml
			CommonClass.updateXML(nlEccTree, "xmlfiles/ecctree.xml");
			CommonClass.updateXML(nlPortChildrenTargets, "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
	} catch (Exception oExcp)
	{
		oExcp.printStackTrace();
	}
	}

	
	/**
	 * Searches prntNd and its descendants depth-first for the element whose trimmed id equals
	 * strNodeId (ignoring case). It appends a clone there, renamed for the device, and mirrors it
	 * into the main frame's current tree model. Recursion into children is skipped only when the
	 * match had no children.
	 */
	public void addECCNode(Node prntNd, String strNodeId, EccDeviceData eccDeviceData)
	{
		
boolean isAdded=false;
	if(prntNd!= null)
		{
			NamedNodeMap bookAttrs = prntNd.getAttributes();
			//set the boolean value and use it to not create duplicates again
			if (prntNd.getNodeType() == Node.ELEMENT_NODE
				&& bookAttrs.getNamedItem("id") != null
				&& bookAttrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strNodeId))
			{
				NodeList newChildNodeList = prntNd.getChildNodes();
				int iChildSize = newChildNodeList.getLength();

				Node tempChild = null;
				String strId = null;
				String strNewId = null;
				// A childless destination is cloned shallowly as the template, and its id gets the
				// suffix "_1". Example: "SM" becomes "SM_1".
				if (iChildSize == 0)
				{
					tempChild = prntNd.cloneNode(false);
					Node node = tempChild.getAttributes().getNamedItem("id");
					strId = node.getNodeValue();
					//add _1 to id as its the first one

					strNewId = new StringBuffer(strId).append("_1").toString();
					isAdded = true;
				} else
				{
					// Otherwise, the child at the index returned by getLastValidNodeIndex is the
					// template, and its trailing number is incremented. Example: "SM_3" has one
					// digit, prefix "SM_", so it becomes "SM_4". With no trailing digits, parsing
					// "" fails and -1 becomes 0, so "DEV" becomes "DEV0".
					tempChild = newChildNodeList.item(CommonClass.getLastValidNodeIndex(newChildNodeList));
					Node node = tempChild.getAttributes().getNamedItem("id");
					strId = node.getNodeValue();

					int iDigitsLength = getDigitsLength(strId);
					String strTempId = strId.substring(0, strId.length() - iDigitsLength);
					String strTempDigits = "";
					if (iDigitsLength != 0)
					{
						strTempDigits = strId.substring(strId.length() - iDigitsLength);
					}
					int iDigits = -1;
					try
					{
						iDigits = Integer.parseInt(strTempDigits);
					} catch (NumberFormatException numberFormatException)
					{
					}
					iDigits++;
					strNewId = new StringBuffer(strTempId).append(iDigits).toString();
				}
				//add the new node to the element

				Node newnodetask = tempChild.cloneNode(true);
				NamedNodeMap nodemap = newnodetask.getAttributes();
				l_strNew_node_id = strNewId;
				l_strNew_node_name = eccDeviceData.getDevice();
				// The id, name, alias and Icon attributes are read without null checks, so the
				// template element must carry them.
				nodemap.getNamedItem("id").setNodeValue(l_strNew_node_id);
		        nodemap.getNamedItem("name").setNodeValue(l_strNew_node_name);
		        nodemap.getNamedItem("alias").setNodeValue(l_strNew_node_name);
				nodemap.getNamedItem("Icon").setNodeValue(
					eccDeviceData.getIcon());
		
				prntNd.appendChild(newnodetask);
				LorririaTreeXMLDAO node = new LorririaTreeXMLDAO();
				node.setLeftIcon("images/BoxNoSelect.gif");
				// Use the ID as the instanceName
				node.setObjectId(l_strNew_node_id);
				node.setName(nodemap.getNamedItem("name").getNodeValue());
				node.setObjectName(nodemap.getNamedItem("name").getNodeValue());
				// selectionStatus, nodeStatus, url and target are also required on the template,
				// since they are read without checks.
				node.setSelectionStatus(nodemap.getNamedItem("selectionStatus").getNodeValue());
				node.setNodeStatus(nodemap.getNamedItem("nodeStatus").getNodeValue());
				node.setTargetClass(nodemap.getNamedItem("url").getNodeValue());
				node.setTarget(nodemap.getNamedItem("target").getNodeValue());
				
				if (nodemap.getNamedItem("tableID") != null)
				{
					node.setTableID(
						nodemap.getNamedItem("tableID").getNodeValue());
				}
		
				if (nodemap.getNamedItem("selectAllChildren") != null)
				{
					node.setSelectAllChildrenFlag(
						nodemap.getNamedItem("selectAllChildren").getNodeValue());
				}
		
				String l_strStyleId = "";
				String l_strPopupId = "";
				String l_strTooltip = "";
		
				if (nodemap.getNamedItem("styleid") != null)
				{
					l_strStyleId = nodemap.getNamedItem("styleid").getNodeValue();
				}
		
				if (nodemap.getNamedItem("popupid") != null)
				{
					l_strPopupId = nodemap.getNamedItem("popupid").getNodeValue();
				}
		
				if (nodemap.getNamedItem("ToolTip") != null)
				{
					l_strTooltip = nodemap.getNamedItem("ToolTip").getNodeValue();
				}
		
					//Set Icon Folder Info
				if (l_strTooltip == null)
				{
					String l_strToolTip = "";
				}
		
				if (l_strStyleId == null)
				{
					String l_strStyleId1 = "";
				}
		
					// Whichever icon attributes exist, the in-memory node always uses the
					// meta-device image, not the XML value.
					String l_strIcon = "images/devices/CC_MD.gif";
					if (nodemap.getNamedItem("Icon") != null)
					{
						node.setIcon(l_strIcon);
					}
		
					if (nodemap.getNamedItem("openIcon") != null)
					{
						node.setOpenIcon(l_strIcon);
					}
		
					if (nodemap.getNamedItem("closeIcon") != null)
					{
						node.setCloseIcon(l_strIcon);
					}
		
				//update the tree with the new node
				LorririaTreeModel treeModel = (LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel();
				
				// The new node is placed under strNodeId in the main frame's tree model, which
				// must be a LorririaTreeModel.
				treeModel.appendNodeIntoTree(node, strNodeId);
			}

				if (!isAdded)
				{
					if (prntNd.hasChildNodes())
					{
						NodeList childNodeList = prntNd.getChildNodes();
						for (int i = 0; i < childNodeList.getLength(); i++)
						{
							Node childNode = childNodeList.item(i);
								addECCNode(childNode, strNodeId,eccDeviceData);
							}
				}
			}
			}
	}
	
		/**
		 * Among prntNd's direct children, finds those named "Symmetrix Arrays" (trimmed, ignoring
		 * case). Under the first one holding a child whose type is "data" and whose trimmed
		 * parentid occurs inside strNodeId, it appends one filled-in clone and returns. Example:
		 * parentid "SM" matches "SM|SM_1".
		 */
		public void addPortChildrenNode(Node prntNd, String strNodeId, EccDeviceData eccDeviceData)
		{
			if (prntNd.hasChildNodes())
		{
			NodeList childNodeList = prntNd.getChildNodes();
			for (int i = 0; i < childNodeList.getLength(); i++)
			{
				Node childNode = childNodeList.item(i);
				NamedNodeMap bookAttrs = childNode.getAttributes();
				//check for the Node Symmetrix Arrays
				if (bookAttrs != null && bookAttrs.getNamedItem("name") != null
					&& bookAttrs.getNamedItem("name").getNodeValue() != null
					&& bookAttrs.getNamedItem("name").getNodeValue().trim().equalsIgnoreCase("Symmetrix Arrays"))
				{
					NodeList newChildNodeList = childNode.getChildNodes();
					Node tempChild =  null;
					String strId;
					for (int j = 0; j < newChildNodeList.getLength(); j++)
					{
						tempChild = newChildNodeList.item(j);
						bookAttrs = tempChild.getAttributes();
						NamedNodeMap symAttrs = tempChild.getAttributes();
						//check for the symm group, check for parentid
						strId = "";
						if (bookAttrs != null)
						{
							if (symAttrs != null && symAttrs.getNamedItem("type") != null)
							{
								strId = symAttrs.getNamedItem("type").getNodeValue();
							}
	
							//check for Data type for creating new that its parent id matches
							if (bookAttrs != null && strId != null && strId.equalsIgnoreCase("data") && bookAttrs != null && strId != null&& strId.equalsIgnoreCase("data")
								&& strNodeId.indexOf(bookAttrs.getNamedItem("parentid").getNodeValue().trim()) != -1)
							{
									Node newnodetask = tempChild.cloneNode(true);
									NamedNodeMap nodemap = newnodetask.getAttributes();
									// The new id comes from the preceding addECCNode call, linking
									// both files' entries to the same id.
									nodemap.getNamedItem("id").setNodeValue(l_strNew_node_id);
									nodemap.getNamedItem("parentid").setNodeValue(strNodeId);
									//set the attribute values of the cloned node's children
									NodeList l_nlStorageGroup = newnodetask.getChildNodes();
									for (int k = 0;k < l_nlStorageGroup.getLength();k++)
									{
										nodemap =l_nlStorageGroup.item(k).getAttributes();
										if (nodemap != null && nodemap.getNamedItem("name") != null)
										{
											String strAttribValue = nodemap.getNamedItem("name").getNodeValue() ;
											if(strAttribValue == null)
											{
												strAttribValue = "";
											}
											// The name checks are substring tests taken in this
											// order: "stripesize" must come before "size" because
											// it contains "size". Both "Device" and "ID" names
											// receive the device name.
											if (strAttribValue.indexOf("Device") != -1  )
											{
												nodemap.getNamedItem("value").setNodeValue(eccDeviceData.getDevice());
											}else if (strAttribValue.indexOf("ID") != -1  )
											{
												nodemap.getNamedItem("value").setNodeValue(eccDeviceData.getDevice());
											}else if (strAttribValue.indexOf("configuration") != -1) 
											{
													nodemap.getNamedItem("value").setNodeValue(eccDeviceData.getProtection());
											}else if (strAttribValue.indexOf("stripesize") != -1) 
											{
												nodemap.getNamedItem("value").setNodeValue(eccDeviceData.getStripeSize());
											}else if (strAttribValue.indexOf("size") != -1) 
											{
													nodemap.getNamedItem("value").setNodeValue(eccDeviceData.getSize());
											}else if (strAttribValue.indexOf("parameters") != -1) 
											{
												if(m_iParameter==0){
													nodemap.getNamedItem("value").setNodeValue("Meta Head,Not Visible");
												}else{
													nodemap.getNamedItem("value").setNodeValue("Not Visible,Meta Member");
												}
												// The counter is never reset here, so only the first
												// parameters entry written by this dialog is marked
												// as meta head.
												m_iParameter++;
											} 
										}
									}

									//append to existing node in xml
									childNode.appendChild(newnodetask);
									// Only one clone is added per call, even if several nodes
									// match.
									return;
							}
						}
					}
				}
			}
		}
	}
		
		/**
		 * Counts the trailing decimal digits of rawName. Examples: "DEV12" gives 2, "12" gives 2,
		 * and "" or null gives 0.
		 */
		private int getDigitsLength(String rawName)
		{
	
			if (rawName == null)
			{
				return 0;
			}
			
			//count the trailing digits
			int len = 0;
			while(len < rawName.length() && Character.isDigit(rawName.charAt(rawName.length()-(len+1))))
			{
				len++;
			}	
			return len;
		}

		/**
		 * Removes the first element, in depth-first order, whose trimmed id equals strNodeId
		 * (ignoring case). l_isDeleted then short-circuits every pending recursive call, so at
		 * most one node is removed per reset.
		 */
		public void  deleteNode(Node prntNd, String strNodeId) throws Exception
		{
			//Removes the first element whose id matches strNodeId
			if (l_isDeleted)
			{
				return;
			}
			if (prntNd != null && prntNd.hasChildNodes())
			{
				NodeList childNodeList = prntNd.getChildNodes();
				Node childNode = null;
				// Length is read before the loop, but the loop returns as soon as it removes a
				// node, so the list never shrinks under it.
				int length = childNodeList.getLength();
				for (int i = 0; i < length; i++)
				{
					//check for the exact node
					childNode = childNodeList.item(i);
					NamedNodeMap bookAttrs = childNode.getAttributes();
					if (childNode.getNodeType() == Node.ELEMENT_NODE
						&& bookAttrs.getNamedItem("id") != null
						&& bookAttrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strNodeId))
					{
						childNode.getParentNode().removeChild(childNode);
						l_isDeleted = true;
						return;
					} else if (childNode.hasChildNodes())
					{
						deleteNode(childNode, strNodeId);
		
					}
				}
			}
		
		}
	
		/***
			 * delete functionality for lorriria tree
			 */
			public void deleteNodesfromLorririaTree()
			{
	
				// Select the enumerator
	              LorririaTreeModel treeModel = (LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel();
				LorririaTreeXMLDAO rootNode = (LorririaTreeXMLDAO)treeModel.getRoot();
				// The depth-first enumeration is copied into a list first, so removing nodes from
				// the model does not disturb the walk.
				Enumeration enumeration = java.util.Collections.enumeration(java.util.Collections.list(rootNode.depthFirstEnumeration()));
				LorririaTreeXMLDAO node;
				int iCount = 0;
				while (enumeration.hasMoreElements())
				{
					node = (LorririaTreeXMLDAO)enumeration.nextElement();
		
					for (int rowCtr = 0;
						rowCtr < m_treePathXml.length; rowCtr++)
					{
						DefaultMutableTreeNode defNode =
							(DefaultMutableTreeNode)m_treePathXml[rowCtr]
								.getLastPathComponent();
						EccDeviceData deviceData = ((EccDeviceData)defNode.getUserObject());
						
						String strId = deviceData.getId();
						// A tree node is removed when its object id equals any selected device id,
						// ignoring case.
						if (node.getObjectId() != null && node.getObjectId().equalsIgnoreCase(strId) )
						{
							iCount++;
							treeModel.removeNodeFromParent(node);
						}
					// This break leaves only the inner loop; the outer walk continues over the
					// remaining copied nodes.
					if (iCount == m_treePathXml.length)
					{
							break;
						}
					}
					
				}
		
		}


		/**
		 * Serves as the ActionListener for every button and as the Printable that Preview and
		 * Export receive. Its action methods act on the enclosing dialog's shared fields, while
		 * m_jdlgParent is the dialog passed at construction.
		 */
		class MetaActionHandler implements ActionListener, Printable
		{
		protected JDialog m_jdlgParent;
	
		public MetaActionHandler(JDialog jdlgParent)
		{
			m_jdlgParent = jdlgParent;
		}
	
		public void actionPerformed(ActionEvent ae)
		{
			// Only JButtons register this handler, so the cast holds; a blank command is ignored.
			String s_action = ((JButton)ae.getSource()).getActionCommand();
			if (s_action != null && s_action.trim().length() > 0)
			{
				if (s_action.equalsIgnoreCase("add_members")) 
				{
					addMembersAction();
				} else
				{
					if (s_action.equalsIgnoreCase("create_meta"))
					 {
						createMetaAction();
					} else
					{
						if (s_action.equalsIgnoreCase("remove_button"))
						 {
							removeAction();
						} else
						{
							if (s_action.equalsIgnoreCase("cancel_button"))
							 {
								cancelAction();
							} else
							{
								if (s_action.equalsIgnoreCase("continue_button"))
								 {
									continueAction();
								} else
								{
									if (s_action.equalsIgnoreCase("help_button"))
									 {
										helpAction();
									} else
									{
										if (s_action.equalsIgnoreCase("Print"))
										 {
											// Print sends the whole dialog to the print utility;
											// Preview and Export get this handler, whose print
											// method paints the dialog.
											EccPrintUtilities.printComponent(EccMetaVolumeManagerDlg.this);
										} else if (s_action.equalsIgnoreCase("Preview")) 
										{
											new EccPrintPreview(this);
										} else if (s_action.equalsIgnoreCase("Export")) 
											{
											new EccPrintExport(this);
									}
								}
							}
						}
					}
				}
			}
		}
	
		}
	
	public void helpAction()
		{
		CommonClass.showHelp();
		}
	
	/**
	 * Reports the selection state for adding members
	 *
	 */
	public void  addMembersAction()
		{
			// Always ends in an error message; it reads "No Unmapped Devices Selected!" when a row
			// is selected in either table, and "No Selection Was Made!" otherwise.
			if (m_jTreeTableDevice.getSelectedRowCount() > 0 || m_jTreeTable.getSelectedRowCount() > 0)
			{
				EccOptionPane.showMessageDialog( m_ecsMainFrame,"No Unmapped Devices Selected!","Meta Configuration Session Error", JOptionPane.ERROR_MESSAGE);
		
			} else // no selection made

				{
				EccOptionPane.showMessageDialog( m_ecsMainFrame,"No Selection Was Made!","Meta Configuration Session Error", JOptionPane.ERROR_MESSAGE);
		
			}
		}
		
		/**
		 * Returns silently unless the user has selected devices that all sit directly under
		 * "Unmapped Standard Devices" and a destination named "Striped Metas". It then moves the
		 * devices into the meta tree as a head plus members and records the selection for the
		 * later steps.
		 */
		public void createMetaAction()
		{
			//Validation Checks
			//	user should have selected nodes from Unmapped Devices
			//user should select a node to create meta from striped meta
			JTree jtreeTableDeviceRenderer = m_jTreeTableDevice.getTreeTableCellRenderer();
			// The selection is stored before validation, so a failed check can still leave
			// m_treePathXml replaced.
			m_treePathXml = jtreeTableDeviceRenderer.getSelectionPaths();
			DefaultMutableTreeNode nodeParent = null;
			if (m_treePathXml == null || m_treePathXml.length == 0)
			{
				return;
			}
	
			for (int i = 0; i < m_treePathXml.length; i++)
			{
				nodeParent =
					(DefaultMutableTreeNode)m_treePathXml[i]
						.getLastPathComponent();
					//From Unmapped Devices
				if (!nodeParent.getParent().toString().equalsIgnoreCase("Unmapped Standard Devices"))
				{
					return;
				}
			}
	
			JTree jtreeTableRenderer =
				m_jTreeTable.getTreeTableCellRenderer();
	
			TreePath destSelectionPath = jtreeTableRenderer.getSelectionPath();
			if (destSelectionPath == null)
			{
				return;
			}
			// The destination is recorded before its name is checked, so a rejected destination
			// still stays in the field.
			m_destiDefaultMutableTreeNode =
				(
					DefaultMutableTreeNode)destSelectionPath
						.getLastPathComponent();
	
			//should be stipedMeta
			if (m_destiDefaultMutableTreeNode == null
				|| m_destiDefaultMutableTreeNode.toString().trim().length() == 0
				|| !m_destiDefaultMutableTreeNode.toString().equalsIgnoreCase("Striped Metas"))
			{
				return;
			}
	
			//For Now Just Hardcode the Stripe Size
			Object[] objArrayStripeSizes = { "0.94MB" };
	
			//Create Meta is pressed after selection of devices and dest meta node
			DefaultMutableTreeNode childNode = null;
			DefaultMutableTreeNode headNode = null;
			// The head always gets this single stripe size; the other members keep their existing
			// value.
			Object strSel = objArrayStripeSizes[0];
			for (int i = 0; i < m_treePathXml.length; i++)
			{
				childNode = new DefaultMutableTreeNode();
				nodeParent =
					(DefaultMutableTreeNode)m_treePathXml[i]
						.getLastPathComponent();
				EccDeviceData deviceData = ((EccDeviceData)nodeParent.getUserObject());
				//set the Stripe Size for the head and keep it blank for the other children
					if (i == 0)
				{
					deviceData.setStripeSize((String)strSel);
						deviceData.setIcon("images/devices/CC_MD.gif");
				}
	
				childNode.setUserObject(deviceData);
				if (i == 0)
				{
					// The head goes under the destination and each later device goes under the
					// head. Every source node is removed from the device model, so a device cannot
					// be moved twice.
					m_eccLogicalVolumeTreeModel.insertNodes(childNode, m_destiDefaultMutableTreeNode);
					m_deviceEccLogicalVolumeTreeModel.removeNodeFromParent(nodeParent);
					headNode = childNode;
				} else
					{
					m_eccLogicalVolumeTreeModel.insertNodes(childNode, headNode);
					m_deviceEccLogicalVolumeTreeModel.removeNodeFromParent(nodeParent);
				}
			}
	
			m_jTreeTable.validate();
			m_jTreeTableDevice.validate();
			m_jTreeTable.updateUI();
			m_jTreeTableDevice.updateUI();
	
			((DefaultTreeCellRenderer)jtreeTableDeviceRenderer.getCellRenderer())
				.setClosedIcon(new ImageIcon("images/tree/eccFolder.gif"));
			((DefaultTreeCellRenderer)jtreeTableDeviceRenderer.getCellRenderer())
				.setOpenIcon(new ImageIcon("images/tree/eccFolder.gif"));
			((DefaultTreeCellRenderer)jtreeTableDeviceRenderer.getCellRenderer())
				.setLeafIcon(new ImageIcon("images/devices/CC_MD.gif"));
			((DefaultTreeCellRenderer)jtreeTableRenderer.getCellRenderer())
				.setClosedIcon(new ImageIcon("images/tree/eccFolder.gif"));
			((DefaultTreeCellRenderer)jtreeTableRenderer.getCellRenderer())
				.setOpenIcon(new ImageIcon("images/tree/eccFolder.gif"));
			((DefaultTreeCellRenderer)jtreeTableRenderer.getCellRenderer())
				.setLeafIcon(new ImageIcon("images/devices/CC_MD.gif"));
			// Set last, so Continue does nothing unless every validation passed.
			m_isCreateMeta = true;
	
		}
		
		public void  removeAction()
		{
			//  get the selections to remove them from the
			//the parent and set the nodes
	
			if (m_jTreeTableDevice.getSelectedRowCount() > 0 || m_jTreeTable.getSelectedRowCount() > 0)
			{
			//get selected items from the selected meta columns and remove them
			m_treePath = m_jTreeTable.getTreeTableCellRenderer().getSelectionPaths();
			// Nodes are detached directly, not through the model, so updateUI is used to repaint;
			// m_destiDefaultMutableTreeNode ends up holding the last removed node.
			for (int iCount = 0; m_treePath != null && iCount < m_treePath.length; iCount++)
			{
				m_destiDefaultMutableTreeNode =
					(
						DefaultMutableTreeNode)m_treePath[iCount]
							.getLastPathComponent();
				m_destiDefaultMutableTreeNode.removeFromParent();
				
				m_jTreeTable.updateUI();
			}
		} else // no selection made

			{
			EccOptionPane.showMessageDialog(
				m_ecsMainFrame,
					"No Selection Was Made!",
					"Meta Configuration Session Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}
	
	
		public void  cancelAction(){
			// Hides the dialog without disposing it.
			m_jdlgParent.setVisible(false);
		}
	
		public void  continueAction()
		{
			// Without a completed Create Meta, Continue does nothing.
			if (m_isCreateMeta)
			{
				//show result dialog
				m_eccMetaVolumeResultsPaneDlg = new EccMetaVolumeResultsPaneDlg(m_treePathXml,m_jdlgParent,m_ecsMainFrame);
			}
		}
		/**
		 * Produces a single page: it shifts the origin to the printable area and paints the whole
		 * dialog there, and reports NO_SUCH_PAGE for any page index of 1 or more.
		 */
		public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
	{
		if (pageIndex >= 1)
		{
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2d = (Graphics2D)g;
		g2d.translate(pf.getImageableX(), pf.getImageableY());
		EccMetaVolumeManagerDlg.this.paint(g);
		return Printable.PAGE_EXISTS;
	}
		}
}

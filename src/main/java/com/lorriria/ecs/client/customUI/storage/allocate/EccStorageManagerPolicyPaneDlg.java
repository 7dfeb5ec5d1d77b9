/*
 * Runs a dialog that creates or edits a storage allocation policy. Its fields hold the policy
 * name, replica class and options, and row 0 of a tree table holds the pool, array type, RAID
 * level, port balancing and member-count choices. Construction calls init, which builds the table,
 * fills the pool combo from ecctree.xml, lays out the panel and shows the dialog. On Save for a
 * new policy, saveAction adds a child element under id SA_1_1 in ecctree.xml, copies a template
 * entry in urltarget.xml under the new id, and clones a Storage Pools entry in the
 * allocation-policy XML filled from row 0. For an edit, it only rewrites the pool value of the
 * existing policy's entry. The new id and row values pass between these steps through instance
 * fields, so the steps must run in that order.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.JTreeTable;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccMetaVolumeTableCellRenderer;
import com.lorriria.ecs.client.customUI.table.BooleanRenderer;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Serves as the listener for its own Export, Print and Preview buttons, and is passed as this to
 * the print helpers, which can call print to render the dialog.
 */
public class EccStorageManagerPolicyPaneDlg extends JDialog
                                            implements Printable, ActionListener {

  /**
   * Created in init and bound to the Layouter before layoutPane places the components on it.
   */
  protected JPanel m_jpnlStorage_policy_pane = null;
  protected JLabel m_jlblPolicy_name_label = new JLabel("Policy Name:");
  protected JLabel m_jlblReplica_class_label = new JLabel("Replica Class:");
  protected JLabel m_jlblDescription_label = new JLabel("Description");
  protected JLabel m_jlblTable_label = new JLabel("Storage Element's Attributes:");
  /**
   * Built lazily by getRoundPanel; stays null until layoutPane runs.
   */
  protected JLabel m_jlblDescribe_label = null;
  /**
   * Its text is read when the table model is built and later by getSelectedClass, so it decides
   * the storage element name saved for a new policy.
   */
  protected JTextField m_jtxtfldReplica_class_field = new JTextField();
  protected JTextField m_jtxtfldPolicy_name_field = new JTextField();
  protected JTextArea m_jtxtareaDescription_area = new JTextArea();
  protected JCheckBox m_jchkPolicy_box = new JCheckBox("Use this Policy as my default");
  /**
   * init disables and checks this box, so the user cannot change it.
   */
  protected JCheckBox m_jchkDevice_box = new JCheckBox("Add to SymAPI Device Group");
  protected JCheckBox m_jchkMultiple_array_box = new JCheckBox("Allow devices from multiple arrays");
  /**
   * Row 0 of this table supplies the pool, array type, RAID level and port balancing values that
   * are saved, in columns 1 to 4.
   */
  protected JTreeTable m_storageTreeTable = null;
  /**
   * Created at the end of initializeTable, so it is null until then; layoutPane adds it and must
   * run afterwards.
   */
  protected JScrollPane m_jscrlStorage = null;
  protected JButton m_jbtnSelect_class = new JButton("Select Class");
  protected JButton m_jbtnSave = new JButton("Save");
  protected JButton m_jbtnCancel = new JButton("Cancel");
  protected JButton m_jbtnHelp = new JButton("Help");
  /**
   * Each of these three button fields is replaced by its getter on every call.
   */
  protected JButton m_jbtnExport = null;
  protected JButton m_jbtnPrint = null;
  protected JButton m_jbtnPreview = null;

  /**
   * Paths are relative to the working directory; ImageIcon does not throw for a missing file, and
   * the button then shows no image.
   */
  ImageIcon m_imgiconPrint =new ImageIcon("images/menu/cc_print.gif");
  ImageIcon m_imgiconPreview = new ImageIcon("images/menu/cc_ppreview.gif");
  ImageIcon m_imgiconExport = new ImageIcon("images/menu/cc_export.gif");

  protected Layouter m_layouter;
  /**
   * Set only by the four-argument constructor.
   */
  protected EcsMainFrame m_ecsMainFrame = null;
  /**
   * Built from the selected node and the replica class text; setSelectedClass passes new classes
   * to it.
   */
  protected EccStoragePolicyModel m_eccStoragePolicyModel;
  /**
   * Passed in by the caller; used to build the table model and handed to the replica class
   * chooser.
   */
  protected DefaultMutableTreeNode m_DefMutTreeNode_Selected_Symm = null;
  /**
   * Set by addECCNode to the id of the new element; updateEccAllocationPolicy uses it as the id of
   * the cloned policy entry and then resets it to empty.
   */
  protected String m_strNewNodeId = "";
  protected String m_strNewNodeName = "";
  /**
   * These storage fields are captured by updateEccTreeXML from the storage element name and row 0,
   * then written into the cloned policy entry by updateEccAllocationPolicy.
   */
  protected String m_strStorageElement = "";
  protected String m_strStoragePool = "";
  protected String m_strStorageType = "";
  protected String m_strRaidLevel = "";
  protected String m_strPortBalancing = "";
  /**
   * In Edit mode this name is put in the locked name field, and saveAction finds the existing
   * policy by that field's text.
   */
  public String m_strSelectedPolicy = "";
  /**
   * Compared ignoring case: init treats only Edit as edit mode, while saveAction takes the
   * new-policy path only for New and the edit path for any other value, including the empty string
   * left by the no-argument constructor.
   */
  public String m_strOperation = "";
  /**
   * New element id computed by addECCNode; updateUrlTargetXML reads it as the id of the copied
   * target entry, so it must run after addECCNode.
   */
  protected String m_strNodeID = null;
  /**
   * Lowest selected row index, kept by the table's selection listener; an empty selection leaves
   * it unchanged.
   */
  int m_iSelectedRow = 0;
  /**
   * Editor combo for column 1 holding the pool names; saveAction reads its selected item for
   * setSelectedPool.
   */
  JComboBox m_jcmbStoragePools = null;
  /**
   * Parser objects rebuilt on each use by saveAction's edit path and by updateUrlTargetXML; m_doc
   * holds the document parsed last.
   */
  protected DocumentBuilderFactory  m_dbf;
  protected DocumentBuilder	m_db;
  protected Document 	m_doc;
  protected CommonClass m_commonClass = new CommonClass();

    /**
     * Constructor
     */
    public EccStorageManagerPolicyPaneDlg() {
      // A hidden JFrame serves as owner, so this dialog is modeless, and m_strOperation stays
      // empty, which gives the new-policy form.
      super(new JFrame());
      init();
    }

    /**
     * Constructor
     */
    public EccStorageManagerPolicyPaneDlg(
										EcsMainFrame p_ecsMainFrame,
										DefaultMutableTreeNode p_DefMutTreeNode_selected,
										String p_strOperation,
										String p_strSelectedPolicy)
    {
		// Modal with an empty title that init replaces; the fields below must be set before init,
		// since init reads the operation, policy name and node.
		super(p_ecsMainFrame, "", true);
		m_strSelectedPolicy = p_strSelectedPolicy;
		m_strOperation = p_strOperation;
		m_ecsMainFrame = p_ecsMainFrame;
		m_DefMutTreeNode_Selected_Symm = p_DefMutTreeNode_selected;
	    // Because the dialog is modal and init ends with setVisible(true), this call returns only
	    // after the dialog is hidden.
	    init();
    }

    /**
     * Initializes the UI
     */
    public void init() {
      // DISPOSE_ON_CLOSE disposes the dialog when its window is closed, so windowClosed below fires
      // then as well as after Cancel or Save call dispose().
      this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                setVisible(false);
            } // windowClosed
      }); // End WindowAdapter()

      // The Layouter must be bound to this panel before layoutPane adds any component.
      m_jpnlStorage_policy_pane = new JPanel();
      m_layouter = new Layouter(m_jpnlStorage_policy_pane);
      m_jtxtfldReplica_class_field.setEditable(true);
      // Set before initializeTable so that the table model is built for this default class.
      m_jtxtfldReplica_class_field.setText("Primary + Local");
      initializeTable();
      // initializeTable must come first: it creates m_jscrlStorage, which layoutPane adds.
      layoutPane();

	  // The policy name is locked in edit mode because saveAction finds the existing entry by that
	  // name; the class controls are disabled as well.
	  if(m_strOperation.equalsIgnoreCase("Edit"))
	  {
		m_jtxtfldPolicy_name_field.setText(m_strSelectedPolicy);
		m_jtxtfldPolicy_name_field.setEditable(false);
	    m_jbtnSelect_class.setEnabled(false);
	    m_jtxtfldReplica_class_field.setEnabled(false);
		setTitle("Allocation Policy Editor - Edit Policy ("+ m_strSelectedPolicy + ")");
	  }
	  else
	  {
		setTitle("Allocation Policy Editor - New Policy");
		m_jtxtfldPolicy_name_field.setText("New Policy");
		m_jtxtfldPolicy_name_field.setEnabled(true);
	    m_jbtnSelect_class.setEnabled(true);
	    m_jtxtfldReplica_class_field.setEnabled(true);
	  }

      m_jbtnSelect_class.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
                new EccSelectReplicaClassDlg(m_ecsMainFrame, m_DefMutTreeNode_Selected_Symm, EccStorageManagerPolicyPaneDlg.this);
				}
			});

	  m_jbtnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent a){
                setVisible(false);
                // dispose releases the window, and with it windowClosed fires.
                dispose();
				}
			});

	  m_jbtnHelp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent a){
				CommonClass.showHelp();
				}
			});
	  m_jbtnSave.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e)
           {
				// saveAction runs first; the name field text is then passed to setSelectedPolicy
				// after any value saveAction passed, so the name is the last value set.
				saveAction();
				m_ecsMainFrame.setSelectedPolicy(m_jtxtfldPolicy_name_field.getText());
                setVisible(false);
                dispose();
		   } // actionPerformed
		});

      m_jtxtareaDescription_area.setBorder(BorderFactory.createLoweredBevelBorder());
      m_jchkDevice_box.setEnabled(false);
      m_jchkDevice_box.setSelected(true);
      getContentPane().add(m_jpnlStorage_policy_pane);
      this.setSize(620,500);
      this.setLocation(150,120);
      // For the modal constructor this call blocks until the dialog is hidden, so all setup above
      // has to be finished first.
      this.setVisible(true);
    } // End init()

    /**
     * Layout the panel components with Layouter class object.
     */
    public void layoutPane()
    {
		m_layouter.add (m_jlblPolicy_name_label, 20, 20, 400, 80, true, 0, 0, 0, 0, 0);
        // Components on one row share their second and fourth values; for example, the name field,
        // class field and Select Class button all use 82 and 125.
        m_layouter.add (m_jtxtfldPolicy_name_field, 20, 82, 370, 125, true, 0, 0, 0, 0, 0);

        m_layouter.add (m_jlblReplica_class_label, 420, 20, 800, 80, true, 0, 0, 0, 0, 0);
        m_layouter.add (m_jtxtfldReplica_class_field, 420, 82, 800, 125, true, 0, 0, 0, 0, 0);
        m_layouter.add (m_jbtnSelect_class, 820, 82, 980, 125, true, 0, 0, 0, 0, 0);

		m_layouter.add (m_jchkPolicy_box, 20, 160, 400, 220, true, 0, 0, 0, 0, 0);
        m_layouter.add (m_jchkDevice_box, 20, 225, 400, 285, true, 0, 0, 0, 0, 0);
        m_layouter.add (m_jchkMultiple_array_box, 20, 290, 400, 350, true, 0, 0, 0, 0, 0);

        m_layouter.add (m_jlblDescription_label, 420, 100, 800, 220, true, 0, 0, 0, 0, 0);
        m_layouter.add (m_jtxtareaDescription_area, 420, 180, 800, 400, true, 0, 0, 0, 0, 0);

        m_layouter.add (m_jlblTable_label, 20, 370, 400, 500, true, 0, 0, 0, 0, 0);
        m_layouter.add (m_jscrlStorage, 20, 450, 980, 665, true, 0, 0, 0, 0, 0);

        m_layouter.add (m_jbtnSave, 650, 900, 750, 960, true, 0, 0, 0, 0, 0);
        m_layouter.add (m_jbtnCancel, 760, 900, 880, 960, true, 0, 0, 0, 0, 0);
        m_layouter.add (m_jbtnHelp, 890, 900, 990, 960, true, 0, 0, 0, 0, 0);

        // Each button getter builds a new button and registers this dialog as its listener, so
        // running layoutPane again would add further buttons and listeners.
        m_layouter.add (getExportButton(), 340, 900, 490, 980, true, 0, 0, 0, 0, 0);

        m_layouter.add (getPrintButton(), 20, 900, 170, 980, true, 0, 0, 0, 0, 0);

        m_layouter.add (getPreviewButton(), 170, 900, 340, 980, true, 0, 0, 0, 0, 0);

        // The image label is added last, and its values overlap the region given to the button
        // row.
        m_layouter.add (getRoundPanel(), 20, 650, 990, 960, true, 0, 0, 0, 0, 0);

    }

    public void initializeTable() {
    	// The model is built from the node and the trimmed class text set in init, so the text
    	// must already be set when this runs.
    	m_eccStoragePolicyModel = new EccStoragePolicyModel(m_DefMutTreeNode_Selected_Symm, m_jtxtfldReplica_class_field.getText().trim());

        m_storageTreeTable = new JTreeTable(m_eccStoragePolicyModel);

        // Hide the root node and show handles for the top-level nodes.
        m_storageTreeTable.getTreeTableCellRenderer().setRootVisible(false);
        m_storageTreeTable.getTreeTableCellRenderer().setShowsRootHandles (true);

        // Turn off auto-resizing so that we can set column sizes programmatically.
        m_storageTreeTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
        // Widths are computed from the data present when the table is built.
        CommonClass.calcColumnWidths(m_storageTreeTable);

	String[] strSPNames = null;

	// This is called before the navigation tree is read from ecctree.xml, as in saveAction's edit
	// path, which walks the same tree to find a policy.
	ReadWriteINI.setDataVector();
	LorririaTreeXML xmlTree = new LorririaTreeXML("xmlfiles/ecctree.xml");
	LorririaTreeModel treeModel = new LorririaTreeModel(xmlTree.getRoot());

	// Getting the root, Castings is done ...
	DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();

	// Emuming throough all the top Nodes
	for (Enumeration e = root.children() ; e.hasMoreElements() ;) {
	    DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)e.nextElement();

		//comparing if this node is Storage Administration
		if(childNode.toString().equalsIgnoreCase("Storage Administration"))
		{
			// childNode is reassigned inside the inner loops, but each loop advances its own
			// enumeration, so the outer walk is not disturbed.
			for (Enumeration e2 = childNode.children() ; e2.hasMoreElements() ;)
			{
				childNode = (DefaultMutableTreeNode)e2.nextElement();
				//comparing if this node is Storage Pools
				if(childNode.toString().equalsIgnoreCase("Storage Pools"))
				{
					int iCount = 0;
					// The array is sized to the child count, so each pool child fills one slot; a
					// later Storage Pools node with the same name would replace this list.
					strSPNames = new String[childNode.getChildCount()];
					for (Enumeration e3 = childNode.children() ; e3.hasMoreElements() ;)
					{
						childNode = (DefaultMutableTreeNode)e3.nextElement();
						strSPNames[iCount] = childNode.toString();
						iCount++;
					}
				}
			}
		}
	}
	// With no "Storage Pools" node, or one without pools, the combo gets one empty entry, so that
	// setSelectedIndex(0) below has an item to select.
	if(strSPNames == null || strSPNames.length == 0) strSPNames = new String[]{""};
	// Fixed option lists for the editors of columns 2 to 4.
	String[] strStorageArrayType = new String[]{"Symmetrix","CLARiiON","Storage Works"};
	String[] strPortBalancing = new String[]{"Host Based","Storage Based","Storage And Host"};
	String[] strRaidLevel = new String[]{"RAID_0", "RAID_1", "RAID_5","RAID_1/10"};
        // Member counts as strings from 1 to 32; for example, index 0 holds 1 and index 31 holds
        // 32, used as the column 5 editor.
        String [] iMembers = new String[32];
        for( int i = 0; i < iMembers.length; i++ )
                iMembers[i] = ""+(i+1);
	String[] strPortZoning = new String[]{"Port Zoning","WWN Zoning"};

        JTree tree = m_storageTreeTable.getTreeTableCellRenderer();
        tree.setCellRenderer(new StorageManagerTreeCellRenderer());
        // The root is hidden, so row 0 is its first child, and expanding that row shows the
        // child's rows.
        tree.expandRow(0);

        // Give the tree its own selection model
        tree.setSelectionModel(new DefaultTreeSelectionModel());

        // Columns 1 to 5 share one renderer and columns 6 to 8 use a checkbox renderer, so the
        // model must have at least nine columns or getColumn throws.
        EccMetaVolumeTableCellRenderer metaRend = new EccMetaVolumeTableCellRenderer();
	BooleanRenderer chkboxRend = new BooleanRenderer();
	m_storageTreeTable.getColumnModel().getColumn(1).setCellRenderer( metaRend );
	m_storageTreeTable.getColumnModel().getColumn(2).setCellRenderer( metaRend );
	m_storageTreeTable.getColumnModel().getColumn(3).setCellRenderer( metaRend );
	m_storageTreeTable.getColumnModel().getColumn(4).setCellRenderer( metaRend );
	m_storageTreeTable.getColumnModel().getColumn(5).setCellRenderer( metaRend );
	m_storageTreeTable.getColumnModel().getColumn(6).setCellRenderer( chkboxRend );
	m_storageTreeTable.getColumnModel().getColumn(7).setCellRenderer( chkboxRend );
	m_storageTreeTable.getColumnModel().getColumn(8).setCellRenderer( chkboxRend );
	// The combo is kept in a field so saveAction can read its current item; index 0 always exists
	// because the list holds at least one entry.
	m_jcmbStoragePools = new JComboBox<>(strSPNames);
	m_storageTreeTable.getColumnModel().getColumn(1).setCellEditor( new DefaultCellEditor( m_jcmbStoragePools ) );
	m_jcmbStoragePools.setSelectedIndex(0);
	m_storageTreeTable.getColumnModel().getColumn(2).setCellEditor( new DefaultCellEditor( new JComboBox(strStorageArrayType) ) );
	m_storageTreeTable.getColumnModel().getColumn(3).setCellEditor( new DefaultCellEditor( new JComboBox(strRaidLevel) ) );
	m_storageTreeTable.getColumnModel().getColumn(4).setCellEditor( new DefaultCellEditor( new JComboBox(strPortBalancing) ) );
	m_storageTreeTable.getColumnModel().getColumn(5).setCellEditor( new DefaultCellEditor( new JComboBox(iMembers) ) );

        JTableHeader header = m_storageTreeTable.getTableHeader();
        header.setForeground(Color.white);
        header.setBackground(new Color(98, 116, 160));
        // A 48-pixel header gives the custom header renderer room for taller titles.
        m_storageTreeTable.getTableHeader().setPreferredSize (new Dimension (m_storageTreeTable.getPreferredSize().width, 48));
	m_storageTreeTable.getTableHeader().setDefaultRenderer(new EccAllocationLineFeedHeaderRenderer());

        m_storageTreeTable.setRowSelectionAllowed(true);
        // With both row and column selection on, clicking selects a single cell.
        m_storageTreeTable.setColumnSelectionAllowed(true);
	m_storageTreeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
		 public void valueChanged(ListSelectionEvent e) {
	       // This grows the table by one row height on every selection event, including adjusting
	       // ones, because it runs before the check below.
	       m_storageTreeTable.setSize (m_storageTreeTable.getWidth(), 
	       m_storageTreeTable.getHeight()+m_storageTreeTable.getRowHeight());
		 	//	Ignore extra messages.
		 	if (e.getValueIsAdjusting()) return;

		 	ListSelectionModel lsm =(ListSelectionModel)e.getSource();
		 	if (lsm.isSelectionEmpty()) {
		 	} else {
		 	    // Only the lowest index is kept when several rows are selected.
		 	    m_iSelectedRow = lsm.getMinSelectionIndex();
		 	}
		 }
	 });

        // Wraps the fully configured table; the empty border keeps it flush with the panel.
        m_jscrlStorage = new JScrollPane(m_storageTreeTable);
		m_jscrlStorage.setBorder(BorderFactory.createEmptyBorder());
    } // End initializeTable

    protected JButton getExportButton() {
      // No action command is set, so the command is the button text, which actionPerformed
      // compares.
      m_jbtnExport = new JButton();
      m_jbtnExport.setName("export_label");
      m_jbtnExport.setIcon(m_imgiconExport);
      m_jbtnExport.setBorderPainted(false);
      m_jbtnExport.setHorizontalAlignment(SwingConstants.LEFT);
      m_jbtnExport.setText("Export");
      m_jbtnExport.addActionListener(this);
      return m_jbtnExport;
    } // End getExportButton

    protected JButton getPrintButton() {
      m_jbtnPrint = new JButton();
      m_jbtnPrint.setName("print_label");
      m_jbtnPrint.setIcon(m_imgiconPrint);
      m_jbtnPrint.setBorderPainted(false);
      m_jbtnPrint.setHorizontalAlignment(SwingConstants.LEFT);
      m_jbtnPrint.setText("Print");
      m_jbtnPrint.addActionListener(this);
      return m_jbtnPrint;
    } // End getPrintButton

    private JLabel getRoundPanel() {
        // The catch discards any failure, which can leave the field null or the label without its
        // image.
        if (m_jlblDescribe_label == null) {
            try {
                 m_jlblDescribe_label = new JLabel();
                 m_jlblDescribe_label.setIcon(new ImageIcon("images/freespace/Ecc_Allocation.gif"));
            }
            catch (java.lang.Throwable e) {
            }
        }
        return m_jlblDescribe_label;
    }

    protected JButton getPreviewButton() {
      m_jbtnPreview = new JButton();
      m_jbtnPreview.setName("preview_label");
      m_jbtnPreview.setIcon(m_imgiconPreview);
      m_jbtnPreview.setBorderPainted(false);
      m_jbtnPreview.setHorizontalAlignment(SwingConstants.LEFT);
      m_jbtnPreview.setText("Preview");
      m_jbtnPreview.addActionListener(this);
      return m_jbtnPreview;
    } // End getPreviewButton

    public void actionPerformed(ActionEvent ae) {
      // The Print, Preview and Export buttons reach here with their text as the command, compared
      // ignoring case; other buttons have their own listeners and do not come here.
      String search = ae.getActionCommand();

      if (search.equalsIgnoreCase("Print")) { 
         EccPrintUtilities.printComponent(this);
      } else if (search.equalsIgnoreCase("Preview")) { 
          new EccPrintPreview(this);
      } else if (search.equalsIgnoreCase("Export")) { 
          new EccPrintExport(this);
      } // end else if
    } // End actionPerformed(ActionEvent ae) 

    // --------- This method is an Interface of <Printable> --------------//
     public int print(Graphics graphics, PageFormat pageFormat, 
                                                    int pageIndex) 
                                    throws PrinterException {
       // Only one page exists: index 0 renders and any higher index ends the print job.
       if (pageIndex >= 1) { 
           return Printable.NO_SUCH_PAGE;
       } // end if
       else { 
         Graphics2D graphics2D = (Graphics2D) graphics;
         // graphics2D is the same object as graphics, so this translation moves the origin to the
         // printable area before paint draws the whole dialog there.
         graphics2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
         // Now we perform our rendering 
         this.paint(graphics);
        } //end else 
        return Printable.PAGE_EXISTS;
    } // End Print method

    public void setSelectedClass(String p_strReplicaClassType)
    {
        // Updates three places together: the field feeds getSelectedClass at save time, the model
        // changes the table rows, and expanding row 0 plus updateUI redraws them.
        m_jtxtfldReplica_class_field.setText(p_strReplicaClassType);
        m_eccStoragePolicyModel.setSelectedClass(p_strReplicaClassType);
        m_storageTreeTable.getTreeTableCellRenderer().expandRow(0);
        m_storageTreeTable.updateUI();
    }

    public String getSelectedClass()
	{
		// Returns the field text untrimmed, while initializeTable builds the model from the
		// trimmed text.
		return m_jtxtfldReplica_class_field.getText();
	}

    public String setStorageElementColumnData()
	{
		// Maps the class text, ignoring case, to the element name saved with a new policy: Primary
		// + Remote gives Remote Replica, and any other text, including text with extra spaces,
		// gives an empty string.
		String strSelectedClass = getSelectedClass();
		String strName = "";
		if(strSelectedClass != null && strSelectedClass.equalsIgnoreCase("Primary + Remote"))
			strName = "Remote Replica";
		else if (strSelectedClass != null && strSelectedClass.equalsIgnoreCase("Primary + Local"))
			strName = "Local Replica";
		else if (strSelectedClass != null && strSelectedClass.equalsIgnoreCase("Primary Only"))
			strName = "Primary Device";

		return strName;
	}

    public void sizeAllColumnsToFitData(JTreeTable table) {
     // Sets each column's preferred width to the widest of its cells and its header, plus the
     // intercell spacing; for example, cells 40 and 65 wide under an 80-wide header with spacing 1
     // give 81.
     JTableHeader tableHeader = null;
     Dimension tableHeaderPrefSize = null;
     Dimension[] preferredHeaderSizes = new Dimension[table.getColumnCount()];
     TableCellRenderer tableHeaderRenderer  =
     table.getTableHeader().getDefaultRenderer();
     Component tableHeaderComponent = null;

         // First compute each preferred header width for all columns.
         for(int i=0; i < table.getColumnCount(); i++) {
             // The header renderer is called with a null table, so it must work without one.
             tableHeaderComponent = tableHeaderRenderer.getTableCellRendererComponent(
                     null, table.getColumnModel().getColumn(i).getHeaderValue(),
             false, false, 0, 0);
             preferredHeaderSizes[i] = tableHeaderComponent.getPreferredSize();
         } // outer for loop

         for(int i=0; i < table.getColumnCount(); i++) {
             TableColumn column =
             table.getColumn(table.getColumnName(i));
             if (column != null) {
                 int n = column.getModelIndex();
                 int width = 0; //Min width
             for(int row=0; row < table.getRowCount(); row++) {
                 Dimension preferredSize = table.getCellRenderer(row, n).getTableCellRendererComponent(table,
                 table.getValueAt(row, n),true,true,row,n).getPreferredSize();
             if(preferredSize.width > width)
                 width = preferredSize.width;
             }
                 Dimension dim2 = table.getIntercellSpacing();
                 Dimension dim1 = preferredHeaderSizes[i];
             if(width < dim1.width )
                 width = dim1.width;
                 // One pixel is added when no spacing is returned.
                 column.setPreferredWidth(width + (dim2 != null ? dim2.width : 1));
             } // if
         } // outer for
    } 

    public void saveAction()
    {
        // The pool goes to the main frame before the name check, so it is set even when nothing is
        // saved.
        m_ecsMainFrame.setSelectedPool(m_jcmbStoragePools.getSelectedItem().toString());
    	// A blank or all-space name skips every save step.
    	if(m_jtxtfldPolicy_name_field.getText().trim().length() > 0)
        {
            if(m_strOperation.equalsIgnoreCase("New"))
            {
				// Order matters: updateEccTreeXML creates the element and fills the id and row
				// fields that the next two calls read, and its errors are only printed, so those
				// calls still run.
				updateEccTreeXML();
                updateUrlTargetXML("SA_1_1",m_ecsMainFrame);
				updateEccAllocationPolicy("SA_1_1");
				m_ecsMainFrame.setSelectedPolicy((String)m_storageTreeTable.getValueAt(0, 1));
            }
            else
            {
                try
                {
                    // Edit path: finds the policy under Storage Administration, then Allocation
                    // Policies, by its exact name ignoring case, then rewrites only the Storage
                    // Pools value in its property entry.
                    ReadWriteINI.setDataVector();
					LorririaTreeXML xmlTree = new LorririaTreeXML("xmlfiles/ecctree.xml");
					LorririaTreeModel treeModel = new LorririaTreeModel(xmlTree.getRoot());

					// Getting the root, Castings is done ...
					DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();
					String strObjectID = "";
					// Emuming throough all the top Nodes
					for (Enumeration e = root.children() ; e.hasMoreElements() ;) {
						DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)e.nextElement();

						//comparing if this node is Storage Administration
						if(childNode.toString().equalsIgnoreCase("Storage Administration"))
						{
							for (Enumeration e2 = childNode.children() ; e2.hasMoreElements() ;)
							{
								childNode = (DefaultMutableTreeNode)e2.nextElement();
								//comparing if this node is Allocation Policies
								if(childNode.toString().equalsIgnoreCase("Allocation Policies"))
								{
									for (Enumeration e3 = childNode.children() ; e3.hasMoreElements() ;)
									{
										childNode = (DefaultMutableTreeNode)e3.nextElement();
										if(childNode.toString().equalsIgnoreCase(m_jtxtfldPolicy_name_field.getText()))
										{
											// The matched tree node is cast to the XML item type
											// to get the object id that keys the property entry.
											strObjectID = ((LorririaTreeXMLDAO)childNode).getObjectId();
											// A new parser that ignores comments and element
											// whitespace, without validation, is built for each
											// matching policy.
											m_dbf = DocumentBuilderFactory.newInstance();
											m_dbf.setIgnoringComments(true);
         									m_dbf.setCoalescing(true);
         									m_dbf.setIgnoringElementContentWhitespace(true);
         									m_dbf.setValidating(false);

   											m_db = m_dbf.newDocumentBuilder();
   											File file2 = null;
         									file2 = new File("xmlfiles/Properties/StorageAdmin/StoragePools/EccProp-Allocation-Policy.xml");
   											m_doc = m_db.parse(file2);
         									NodeList allocationNL = m_doc.getElementsByTagName("ecctargets");
         									for (int j = 0; j < allocationNL.getLength(); j++)
         									{
         										Node allocationNode = allocationNL.item(j);
         										NodeList propertyNL =  allocationNode.getChildNodes();
         										for (int k = 0; k < propertyNL.getLength(); k++)
         										{
         											Node propertyNode = propertyNL.item(k);
         											if(propertyNode.getNodeName().equalsIgnoreCase("properties"))
         											{
         												NodeList realPropertyNL =  propertyNode.getChildNodes();
         												for (int l = 0; l<realPropertyNL.getLength(); l++)
         												{
         													Node realPropNode = realPropertyNL.item(l);
         													NamedNodeMap attributeNNMap = realPropNode.getAttributes();
         													// Matches the property element whose id equals the
         													// policy's object id, ignoring case, and which has
         													// children.
         													if((attributeNNMap != null) && (attributeNNMap.getNamedItem("id") != null) && (attributeNNMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(strObjectID)) && (realPropNode.hasChildNodes()))
         													{
         														NodeList elemNodeList = realPropNode.getChildNodes();
         														for(int m = 0; m < elemNodeList.getLength(); m++)
         														{
         															Node elemNode = elemNodeList.item( m );
         															if( elemNode.hasAttributes() )
         															{
         																NamedNodeMap elemAttrs = elemNode.getAttributes();
         																String strNodeName = "";
         																if(elemAttrs != null){
         																	// An element without a name attribute counts as
         																	// unnamed and fails the check below.
         																	if((elemAttrs != null && elemAttrs.getNamedItem("name") == null) || (elemAttrs.getNamedItem("name").getNodeValue() == null))
         																		strNodeName = "";
         																	else
         																		strNodeName = elemAttrs.getNamedItem("name").getNodeValue();
         																}
         																if(strNodeName.indexOf("Storage Pools") != -1)
         																{
         																	// Writes row 0, column 1 into the value attribute,
         																	// saves the file and returns at once, so only the
         																	// first matching Storage Pools element changes and
         																	// the rest of the walk ends.
         																	elemAttrs.getNamedItem("value").setNodeValue((String)m_storageTreeTable.getValueAt(0, 1));
         																	CommonClass.updateXML(allocationNL,"xmlfiles/Properties/StorageAdmin/StoragePools/EccProp-Allocation-Policy.xml");
         																	return;
         																}
         															}
         														}
         													}
         												}
         											}
         										}
         									}
										}
									}
								}
							}
						}
					}
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                    // Any failure while parsing, walking or writing ends here with a stack trace
                    // and an error dialog for the user.
                    JOptionPane.showMessageDialog(this, "The policy could not be saved.", "Allocation Policy Editor", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    public void updateEccTreeXML()
	{
	    try
		{
			// Adds the new policy as a child of element SA_1_1 in ecctree.xml and records the
			// values that later save steps need.
			DocumentBuilder db1 = CommonClass.getDocumentBuilder();
			File file1 = null;
			file1 = new File("xmlfiles/ecctree.xml");
			Document doc = db1.parse(file1);
			NodeList ecctree = doc.getElementsByTagName("ecctree");

			m_strNewNodeName = m_jtxtfldPolicy_name_field.getText().trim();
			m_strStorageElement = setStorageElementColumnData();
			// Row 0, columns 1 to 4 hold the pool, array type, RAID level and port balancing,
			// matching the editors set in initializeTable.
			m_strStoragePool = (String)m_storageTreeTable.getValueAt(0, 1);
			m_strStorageType = (String)m_storageTreeTable.getValueAt(0, 2);
			m_strRaidLevel = (String)m_storageTreeTable.getValueAt(0, 3);
			m_strPortBalancing = (String)m_storageTreeTable.getValueAt(0, 4);
			for (int i = 0; i < ecctree.getLength(); i++)
			{
				Node eccTreeNode = ecctree.item(i);
				if (eccTreeNode.hasChildNodes())
				{
					// Runs once for each ecctree element that has children; each call searches
					// that whole element and then refreshes the main frame's tree.
					addECCNode(eccTreeNode, "SA_1_1", m_strNewNodeName);
					m_ecsMainFrame.treeTable.updateTheTree();
				}
			}
            //update the XML file.
			CommonClass.updateXML(ecctree,"xmlfiles/ecctree.xml");

		}
		catch(Exception ex)
		{
		    // Errors are only printed, and the file is not written when the failure comes before
		    // updateXML.
		    ex.printStackTrace();
		}
    }

    public void updateUrlTargetXML(String strPid,EcsMainFrame p_ecsMainFrame)
	{
	    try
		{
			// Copies the entry with id SA_1_1_1 inside each properties element and gives the copy
			// the id from addECCNode, so the new element gets its own urltarget entry.
			m_dbf = DocumentBuilderFactory.newInstance();
			m_dbf.setIgnoringComments(true);
         	m_dbf.setCoalescing(true);
         	m_dbf.setIgnoringElementContentWhitespace(true);
         	m_dbf.setValidating(false);

   			m_db = m_dbf.newDocumentBuilder();
   			File file2 = null;
         	file2 = new File("xmlfiles/urltarget.xml");
   			m_doc = m_db.parse(file2);
         	NodeList nl = m_doc.getElementsByTagName("urltarget");
			for (int i = 0; i < nl.getLength(); i++)
			{
				Node urltargetNode = nl.item(i);
				NodeList realnl =  urltargetNode.getChildNodes();
				for (int j = 0; j < realnl.getLength(); j++)
				{
					Node realNode = realnl.item(j);
					if(realNode.getNodeName().equalsIgnoreCase("properties"))
					{
						NodeList realPropertyNL =  realNode.getChildNodes();
						for (int k = 0; k<realPropertyNL.getLength(); k++)
						{
							Node realPropNode = realPropertyNL.item(k);
							NamedNodeMap attributeNNMap = realPropNode.getAttributes();
							// Ids are compared ignoring case; the break stops after the first
							// match in each properties element, so each gets at most one copy.
							if((attributeNNMap != null) && (attributeNNMap.getNamedItem("id") != null) && (attributeNNMap.getNamedItem("id").getNodeValue().equalsIgnoreCase("SA_1_1_1")))
							{
								// A deep copy keeps the template's children; only the id attribute
								// changes.
								Node MSRNode = realPropNode.cloneNode(true);
								NamedNodeMap MSRAttribs = MSRNode.getAttributes();
								if(MSRAttribs != null && MSRAttribs.getNamedItem("id") != null){
									MSRAttribs.getNamedItem("id").setNodeValue(m_strNodeID);
									realNode.appendChild(MSRNode);
									break;
								}
							}
						}
					}
				}
			}
            // The file is written even when no template entry was found.
            m_commonClass.updateXML(nl,"xmlfiles/urltarget.xml");
		}
		catch(Exception ex)
		{
		    ex.printStackTrace();
		}
    }

	private void updateEccAllocationPolicy(String strPid)
	{
		try
		{
			// Finds the first element of type data whose parentid equals strPid inside a property
			// named Storage Pools, clones it under the new id and fills its named children with
			// the values captured earlier.
			DocumentBuilder db1 = CommonClass.getDocumentBuilder();
			File file1 = null;
			file1 = new File("xmlfiles/Properties/StorageAdmin/StoragePools/EccProp-Allocation-Policy.xml");
			Document doc = db1.parse(file1);
			NodeList ecctarget = doc.getElementsByTagName("ecctargets");

			for (int m = 0; m < ecctarget.getLength(); m++)
			{
				Node eccTargetNode = ecctarget.item(m);
				if (eccTargetNode.hasChildNodes())
				{
					NodeList eccPropertyNodes = eccTargetNode.getChildNodes();
					for(int n = 0; n < eccPropertyNodes.getLength(); n++)
					{
						Node propertyNode = eccPropertyNodes.item( n );
						NamedNodeMap propAttrs = propertyNode.getAttributes();
						// The name attribute is trimmed and compared ignoring case.
						if((propAttrs != null && propAttrs.getNamedItem("name") != null) && (propAttrs.getNamedItem("name").getNodeValue() != null) && (propAttrs.getNamedItem("name").getNodeValue().trim().equalsIgnoreCase("Storage Pools")))
						{
							NodeList elemNodeList = propertyNode.getChildNodes();
                            for(int o = 0; o < elemNodeList.getLength(); o++)
                        	{
                            	Node elemNode = elemNodeList.item( o );
                            	NamedNodeMap elemAttrs = elemNode.getAttributes();

								String strDataType = "";
								if( elemAttrs != null && elemAttrs.getNamedItem("type") != null){
									strDataType = elemAttrs.getNamedItem("type").getNodeValue();
								}

                            	// parentid is read without a null check, so every data element
                            	// that reaches this test needs one.
                            	if((elemAttrs != null) && (strDataType != null) && (strDataType.equalsIgnoreCase("data")) && elemAttrs.getNamedItem("parentid").getNodeValue().trim().equalsIgnoreCase(strPid))
                            	{
                            		Node newAllocationPolicyNode = elemNode.cloneNode(true);
									// The clone takes the id made by addECCNode, and the template
									// must have an id attribute.
									newAllocationPolicyNode.getAttributes().getNamedItem("id").setNodeValue(m_strNewNodeId);
									NodeList newNodeList = newAllocationPolicyNode.getChildNodes();
									for(int p = 0; p < newNodeList.getLength(); p++)
   									{
										NamedNodeMap elemNewAttrs = newNodeList.item(p).getAttributes();
										String strNewNodeName = "";
                                		if(elemNewAttrs != null){
                                			if((elemNewAttrs != null && elemNewAttrs.getNamedItem("name") == null) || (elemNewAttrs.getNamedItem("name").getNodeValue() == null))
                                				strNewNodeName = "";
                                			else
                                				strNewNodeName = elemNewAttrs.getNamedItem("name").getNodeValue();
                                		}
										// Children are matched by a substring of their name, in
										// this order, so a name containing two keys takes the
										// first; each matched child needs a value attribute.
										if(strNewNodeName.indexOf("Storage Element") != -1)
											elemNewAttrs.getNamedItem("value").setNodeValue(m_strStorageElement);
										else if(strNewNodeName.indexOf("Storage Pools") != -1)
											elemNewAttrs.getNamedItem("value").setNodeValue(m_strStoragePool);
										else if(strNewNodeName.indexOf("Storage Type") != -1)
											elemNewAttrs.getNamedItem("value").setNodeValue(m_strStorageType);
										else if(strNewNodeName.indexOf("Raid Level") != -1)
											elemNewAttrs.getNamedItem("value").setNodeValue(m_strRaidLevel);
										else if(strNewNodeName.indexOf("Port Balancing") != -1)
											elemNewAttrs.getNamedItem("value").setNodeValue(m_strPortBalancing);
									}
									// The copy is appended next to its template, and the id and
									// name fields are cleared so a later save does not reuse them.
									propertyNode.appendChild(newAllocationPolicyNode);
									m_strNewNodeId = "";
									m_strNewNodeName = "";
									CommonClass.updateXML(ecctarget,"xmlfiles/Properties/StorageAdmin/StoragePools/EccProp-Allocation-Policy.xml");
									// Returns after the first copy, so one save adds at most one
									// entry.
									return;
								}
							}
						}
					}
				}
			}
		}
		catch(Exception ex){
		    ex.printStackTrace();
		}
	}

    /**
    * Appends a new child named strName under the element whose id is nodeID,
    * searching the given node recursively, and adds it to the tree table.
    * @param : Node , NodeId, strName
    * @return void
    */
        public void addECCNode(Node nodeToBeModified, String nodeID, String strName){

		boolean isChildAdded = false;
		// Each call checks whether this is an element whose trimmed id equals nodeID, ignoring
		// case; if it is not, the search descends into its children below.
		if(nodeToBeModified != null){
			NamedNodeMap nnm = nodeToBeModified.getAttributes();
			if( ( nodeToBeModified.getNodeType() == Node.ELEMENT_NODE)  && (nnm.getNamedItem("id") != null) && (nnm.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(nodeID))){

			  // Now Add the Node

			  String strNodeName = strName;

			  Node newNode = null;
			  NodeList existingNodes = nodeToBeModified.getChildNodes();
			  int len = existingNodes.getLength();

			  // With no children, the new id is the parent's id plus _1, so SA_1_1 gives SA_1_1_1,
			  // and the parent itself serves as the template.
			  if( len == 0 ){
				  newNode = nodeToBeModified.cloneNode(false);

				  m_strNodeID = newNode.getAttributes().getNamedItem("id").getNodeValue();
				  m_strNodeID = m_strNodeID+"_1";

				  isChildAdded = true;
			  }
			  else{
				  // Otherwise the template is the child at the index from getLastValidNodeIndex,
				  // and the trailing digits of its id are incremented: SA_1_1_3 splits into
				  // SA_1_1_ and 3 and becomes SA_1_1_4.
				  newNode = existingNodes.item(CommonClass.getLastValidNodeIndex(existingNodes));

				  m_strNodeID = newNode.getAttributes().getNamedItem("id").getNodeValue();
				  int digitLen = CommonClass.getDigitsLength(m_strNodeID);
				  String preStr = m_strNodeID.substring( 0, m_strNodeID.length() - digitLen );
				  String numStr = m_strNodeID.substring( m_strNodeID.length() - digitLen );

				  int idNum = 0;
				  try{
					  idNum = Integer.parseInt( numStr );
				  }
				  catch( NumberFormatException nfe ){
					  // A suffix that does not parse gives -1, so the new id ends in 0.
					  idNum = -1;
				  }

				  // get the NEW ID

				  m_strNodeID = preStr + (idNum + 1);

			  }

			  //Set its Attributes
			  newNode = newNode.cloneNode(false);
			  // The shallow copy keeps the template's attributes but none of its children; id,
			  // name and alias are then replaced, so the template must have all three.
			  NamedNodeMap newNNM = newNode.getAttributes();

			  newNNM.getNamedItem("id").setNodeValue(m_strNodeID);
			  // Also stored in m_strNewNodeId, which updateEccAllocationPolicy reads.
			  m_strNewNodeId = m_strNodeID;
			  newNNM.getNamedItem("name").setNodeValue(strNodeName);
			  newNNM.getNamedItem("alias").setNodeValue(strNodeName);

			  nodeToBeModified.appendChild(newNode);

			  // The tree item copies the new element's attributes; selectionStatus, nodeStatus,
			  // url, target and popupid are read without null checks, so the template must carry
			  // them, while tableID, selectAllChildren and the icons are optional.
			  LorririaTreeXMLDAO item =  new LorririaTreeXMLDAO();

				item.setLeftIcon("images/BoxNoSelect.gif");

				item.setObjectId(m_strNodeID);
				item.setName(newNNM.getNamedItem("name").getNodeValue());
				item.setObjectName(newNNM.getNamedItem("name").getNodeValue());
				item.setSelectionStatus(newNNM.getNamedItem("selectionStatus").getNodeValue());
				item.setNodeStatus(newNNM.getNamedItem("nodeStatus").getNodeValue());
				item.setTargetClass(newNNM.getNamedItem("url").getNodeValue());
				item.setTarget(newNNM.getNamedItem("target").getNodeValue());

				if(newNNM.getNamedItem("tableID") != null)
					item.setTableID(newNNM.getNamedItem("tableID").getNodeValue());
				if(newNNM.getNamedItem("selectAllChildren") != null)
					item.setSelectAllChildrenFlag(newNNM.getNamedItem("selectAllChildren").getNodeValue());

				if( newNNM.getNamedItem( "Icon" ) != null )
					item.setIcon( newNNM.getNamedItem( "Icon" ).getNodeValue() );
				if( newNNM.getNamedItem( "openIcon" ) != null )
					item.setOpenIcon( newNNM.getNamedItem( "openIcon" ).getNodeValue() );
				if( newNNM.getNamedItem( "closeIcon" ) != null )
					item.setCloseIcon( newNNM.getNamedItem( "closeIcon" ).getNodeValue() );

				String str = "";
				String strPopupID = "";
				String strToolTip = "";
				if( newNNM.getNamedItem( "styleid" ) != null )
					str = newNNM.getNamedItem( "styleid" ).getNodeValue();
				if( newNNM.getNamedItem( "popupid" ) != null )
					strPopupID = newNNM.getNamedItem( "popupid" ).getNodeValue();

				// A missing or null tooltip leaves an empty string.
				if( newNNM.getNamedItem("ToolTip") != null )
					strToolTip = newNNM.getNamedItem("ToolTip").getNodeValue();
				if(strToolTip == null)
					strToolTip = "";
				if(str == null)
					str = "";

				item.setToolTip(strToolTip);
				item.setPopupID(newNNM.getNamedItem("popupid").getNodeValue());

			  // Update the GUI's TreeTable
			  ((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(item, nodeID);
			}

			// Children are searched unless a first child was just added here; the NodeList is
			// live, so a child appended above is visited as well.
			if((!isChildAdded) && (nodeToBeModified.hasChildNodes())){
			NodeList nl = nodeToBeModified.getChildNodes();
			Node chldNode = null;
			for( int t = 0; t < nl.getLength(); t++ ){
				chldNode = nl.item( t );
				addECCNode(chldNode,nodeID,  strName );
			}
			}
		}
    }

	/**
	 * Draws tree column cells with each item's own icon, alternating row colors and a dark
	 * selection background.
	 */
	public static class StorageManagerTreeCellRenderer  extends DefaultTreeCellRenderer {
        public StorageManagerTreeCellRenderer() { }
        /**
        * Overrides super class's method.  Sets the icon and text for a
        * cell in the tree.
        *
        * @param tree the <code>JTree</code> to render for
        * @param value the <code>Object</code> to display in the cell
        * @param selected <code>true</code> if the cell is selected
        * @param expanded <code>true</code> if the cell is expanded
        * @param leaf <code>true</code> if the cell is a leaf node
        * @param row the row index of the cell
        * @param hasFocus <code>true</code> if the cell has the focus
        * @return the <code>Component</code> that the renderer uses to draw
        */
        public Component getTreeCellRendererComponent(JTree tree, Object value,
                                boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {

            String    stringValue = tree.convertValueToText(value, selected,
                        expanded, leaf, row, hasFocus);

            TreePath tp = tree.getPathForRow(row);
			String str = null;
			if (tp != null) {
			  // Every value shown in a row is assumed to be an LorririaTreeXMLDAO.
			  LorririaTreeXMLDAO dao = (LorririaTreeXMLDAO) value;
			  // Icons are set on the shared renderer, so a row whose item has no icon keeps the
			  // icon set for the row drawn before it.
			  str = dao.getIcon();
				if( (str != null) && (str.length() > 0)) {
				  ImageIcon iconFullVisible = new ImageIcon(str);
				  this.setOpenIcon(iconFullVisible);
				  this.setClosedIcon(iconFullVisible);
				  this.setLeafIcon(iconFullVisible);
				}
			}
            // hasFocus and selected are DefaultTreeCellRenderer fields that its paint code reads.
            this.hasFocus = hasFocus;
            setText(stringValue);

            if(selected) {
				this.setForeground(Color.white);
				this.setBackground(new Color(10,36,106));
            } else {
				this.setOpaque(true);
				// Even rows are white and odd rows light blue-grey; for example, row 0 is white
				// and row 1 is tinted.
				if(row%2 == 0)
				   this.setBackground(new Color(255,255,255));
				else
				   this.setBackground(new Color(231,233,240));
				this.setForeground(getTextNonSelectionColor());
            }

            // A disabled tree gets the disabled icon for the node's leaf, open or closed state; an
            // enabled tree gets the normal icon.
            if (!tree.isEnabled()) {
                setEnabled(false);

                if (leaf) {
                    setDisabledIcon(getLeafIcon());
                } else if (expanded) {
                    setDisabledIcon(getOpenIcon());
                } else {
                    setDisabledIcon(getClosedIcon());
                }
            } else {
                setEnabled(true);

                if (leaf) {
                    setIcon(getLeafIcon());
                } else if (expanded) {
                    setIcon(getOpenIcon());
                } else {
                    setIcon(getClosedIcon());
                }
            }
            setComponentOrientation(tree.getComponentOrientation());

            this.selected = selected;

            return this;
        }
    }
}

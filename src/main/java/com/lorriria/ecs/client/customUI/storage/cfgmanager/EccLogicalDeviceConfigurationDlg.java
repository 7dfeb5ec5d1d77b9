/*
 * Builds a modal dialog where the user composes a list of logical-device requests and then starts
 * a commit for the storage node selected in the main tree. The left pane holds the request
 * parameters. Changes to the volume count, size or unit recompute the current request's MB figure,
 * m_fl_configTotal. Add runs refreshTableData, which turns that figure and the field values into a
 * table row and adds it to the running total m_fl_addedSize, capped below 65480.625 MB; Remove
 * undoes both. Execute packs the current field values into a parameter map and a fixed list of
 * status messages, and hands them to EccConfigProgressDlg.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class EccLogicalDeviceConfigurationDlg extends JDialog {
  /**
   * Holds the value attributes found under the properties elements of the device XML in
   * getRequestConfigPane, filled in file order. m_iInd is the number stored so far.
   */
  public String[] m_strarr = new String[100];
  public int m_iInd = 0;
  private DocumentBuilderFactory m_dbf;
  private DocumentBuilder m_db;
  private Document m_doc;

  private JPanel m_jpnlMain = new JPanel();
  private JPanel m_jpnlConfig = new JPanel();
  private JPanel m_jpnlTotalConfig;
  /**
   * The panel's only child is the configuration label added in getConfigPane. The listeners cast
   * getComponent(0) to JLabel, so the label must stay its first component.
   */
  JPanel m_jpnlEmptyPanel = new JPanel();
  private JButton m_jbtnAdd = new JButton("Add");
  private JButton m_jbtnRemove = new JButton("Remove");
  private JButton m_jbtnExecute = new JButton("Execute");
  private JButton m_jbtnCancel = new JButton("Cancel");
  private JButton m_jbtnHelp = new JButton("Help");
  private JButton m_jbtnPrint = new JButton("Print");
  private JButton m_jbtnPreview = new JButton("PrintPreview");
  private JButton m_jbtnExport = new JButton("Export");

  private JLabel m_jlblVolume = new JLabel();
  private JLabel m_jlblEmulation = new JLabel();
  private JLabel m_jlblType = new JLabel();
  private JLabel m_jlblSize = new JLabel();
  private JLabel m_jlblUnit = new JLabel();
  private JLabel m_jlblProtection = new JLabel();
  private JLabel m_jlblSave = new JLabel();

  private JComboBox m_jcmbProtection = null;
  private JComboBox m_jcmbUnit = null;
  JComboBox m_jcmbSize = null;
  private JComboBox m_jcmbSave = null;

  private JTextField m_jtxtType = new JTextField();
  private JTextField m_jtxtEmul = new JTextField();
  JTextField m_jtxtVolume = new JTextField();

  private Vector m_vecProtection = new Vector();
  private Vector m_vecSize = new Vector();
  private Vector m_vecCyl = new Vector();
  private Vector m_vecUnit = new Vector();
  private Vector m_vecSave = new Vector();
  private Vector m_vecColumns = new Vector();
  /**
   * Each element is one request row: a Vector of seven LorririaTableUserObject cells in column
   * order. The same Vector is handed to the table model and to every cell renderer, so adding or
   * removing elements here changes what the table shows.
   */
  private Vector m_vecRowData = new Vector();

  /**
   * These record the last size picked in each unit; no method shown here reads them back.
   */
  private String m_strSelected_size = "2.1825";
  private String m_strSelected_cyl = "6";
  private boolean m_isRecordAvailable = false;
  private LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO;
  private String m_strSelected;
  private EcsMainFrame m_ecsMainFrame = null;
  private Layouter m_layouterMain;
  protected JProgressBar m_jprogressbar = new JProgressBar();
  protected JLabel m_jlblprogressLabel = new JLabel();
  private JScrollPane m_jscrlSpTablePane = new JScrollPane();

  /**
   * Row index last reported by the table's selection listener. The Remove button removes this row.
   */
  int m_iSelectedRow = 0;
  LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableLogicalDevice = null;
  private JLabel m_jlblConfig;

  /**
   * Running total in MB of every row in the table. refreshTableData adds to it and removeTableRow
   * subtracts from it.
   */
  float m_fl_addedSize;
  /**
   * MB figure for the request being edited. The start value matches the defaults of one volume in
   * Cylinder units with 6 cylinders: 1 × 0.46875 × 6 = 2.8125.
   */
  float m_fl_configTotal = 2.8125f;
  JPanel m_jpnlRequest_config_panel = null;

  /**
   * init reads m_ecsMainFrame, which this constructor does not set. Any exception from init is
   * printed and the dialog is hidden.
   */
  public EccLogicalDeviceConfigurationDlg() {
    try {
      init();
    }
    catch (Exception err) {
      err.printStackTrace();
      setVisible(false);
    }
  }

  /**
   * The node argument is stored, but init replaces m_strSelected with the name of the last path
   * selected in the main tree.
   */
  public EccLogicalDeviceConfigurationDlg(EcsMainFrame ecsMainFrame, String strSelected_node) {
    super(ecsMainFrame);
    try {
      m_strSelected = strSelected_node;
      m_ecsMainFrame = ecsMainFrame;
      init();
    }
    catch (Exception err) {
      err.printStackTrace();
    }
  }

  private void init() {
    // The tree picked here does not feed any later step; the rest of init reads
    // EcsMainFrame.treeTable directly.
    Vector vecTreeTables_SymFrames = m_ecsMainFrame.rightPane.getTreeDetails();

    LorririaTree ewavetree = null;
    if(vecTreeTables_SymFrames.isEmpty())
      ewavetree = EcsMainFrame.treeTable;
    else
      ewavetree = (LorririaTree) vecTreeTables_SymFrames.elementAt(vecTreeTables_SymFrames.size()-1);
    setModal(true);
    setSize(950, 450);
    setLocation(50, 125);

    // The value vectors must be filled before the combo boxes are built from them. The size combo
    // starts on the cylinder list because "Cylinder" is the first unit, so the two combos agree.
    createProtectionDetails();
    createSizeDetails();
    createUnitDetails();
    createCylinderDetails();
    createSaveDetails();

    m_jcmbProtection = new JComboBox(m_vecProtection);
    m_jcmbSize = new JComboBox(m_vecCyl);
    m_jcmbUnit = new JComboBox(m_vecUnit);
    m_jcmbSave = new JComboBox(m_vecSave);

    com.lorriria.ecs.client.framework.EcsMainFrame.getMainFrame();

    // When several paths are selected, the loop keeps only the last one, and that node names the
    // dialog and the commit.
    TreePath[] selecteditems = com.lorriria.ecs.client.framework.EcsMainFrame.treeTable.getTree().
        getSelectionPaths();
    for (int i = 0; i < selecteditems.length; i++) {
      m_selectedLorririaTreeXMLDAO = (LorririaTreeXMLDAO)
          selecteditems[i].getLastPathComponent();
    }
    m_strSelected = m_selectedLorririaTreeXMLDAO.toString();
    setTitle("Logical Device Configuration - Symmetrix " + m_strSelected +
             " Is Conguration - locked!");
    m_layouterMain = new Layouter(m_jpnlMain);

    m_jpnlMain.setToolTipText(
        "<HTML><BODY bgcolor=yellow>Logical Device Configuration Panel</BODY></HTML>");
    // layoutPane needs the combos built above, because getConfigPane sets their tooltips and
    // editability.
    layoutPane();
    getContentPane().add(m_jpnlMain);
    m_jbtnRemove.setEnabled(false);

    m_jbtnRemove.setText("Remove");

    m_jbtnExecute.setText("Execute");
    m_jbtnExecute.setEnabled(false);

    m_jbtnAdd.setToolTipText("Add");
    m_jbtnRemove.setToolTipText("Remove");
    m_jbtnCancel.setToolTipText("Cancel");
    m_jbtnExecute.setToolTipText("Commit Configuration Changes to the Symmetrix");
    m_jbtnHelp.setToolTipText("Help");
    m_jbtnPrint.setToolTipText("Print");
    m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
    m_jbtnPrint.setBorderPainted(false);
    m_jbtnPreview.setToolTipText("PrintPreview");
    m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
    m_jbtnPreview.setBorderPainted(false);
    m_jbtnExport.setToolTipText("Export");
    m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
    m_jbtnExport.setBorderPainted(false);

    // Defaults are set before the listeners are attached, so filling the fields does not trigger
    // any recalculation.
    setDefaultValues();
    addActionListenerForComponents();
  }

  /**
   * The coordinates passed to Layouter are left, top, right and bottom positions inside each
   * panel, followed by flags that Layouter reads. The status strip at the bottom holds the
   * progress bar and its label side by side.
   */
  public void layoutPane() {
    m_layouterMain.add(getConfigPane(), 20, 20, 350, 760, true,
                       0, 0, 0, 0, 0);
    m_layouterMain.add(m_jbtnAdd, 370, 220, 500, 280, true,
                       0, 0, 0, 0, 0);
    m_layouterMain.add(m_jbtnRemove, 370, 290, 500, 350, true,
                       0, 0, 0, 0, 0);
    // getRequestConfigPane also creates the request table and the total label, which
    // refreshTableData and removeTableRow need later.
    m_layouterMain.add(getRequestConfigPane(), 520, 20, 980, 760, true,
                       0, 0, 0, 0, 0);

    m_layouterMain.add(m_jbtnExecute, 650, 770, 750, 830, true, 0, 0, 0, 0, 0);
    m_layouterMain.add(m_jbtnCancel, 760, 770, 860, 830, true, 0, 0, 0, 0, 0);
    m_layouterMain.add(m_jbtnHelp, 870, 770, 970, 830, true, 0, 0, 0, 0, 0);
    m_layouterMain.add(m_jbtnPrint, 25, 770, 115, 830, true, 0, 0, 0, 0, 0);
    m_layouterMain.add(m_jbtnPreview, 115, 770, 255, 830, true, 0, 0,
                       0, 0, 0);
    m_layouterMain.add(m_jbtnExport, 260, 770, 360, 830, true, 0, 0, 0, 0, 0);

    JPanel jpnlMainStatus = new JPanel();
    Layouter layouterStatus = new Layouter(jpnlMainStatus);
    jpnlMainStatus.setBorder(getTitledBorder(""));
    layouterStatus.add(m_jprogressbar, 0, 0, 600, 1000, true,
                       0, 0, 0, 0, 0);
    layouterStatus.add(m_jlblprogressLabel, 602, 0, 998, 1000, true,
                       0, 0, 0, 0, 0);
    m_layouterMain.add(jpnlMainStatus, 0, 940, 1020, 1020, true,
                       0, 0, 0, 0, 0);

  }

  /**
   * Builds a new m_jpnlConfig on every call. The labels sit in the left column and their editors
   * in the right column, in the same row bands.
   */
  public JPanel getConfigPane() {
    m_jpnlConfig = new JPanel();
    Layouter layouter_config = new Layouter(m_jpnlConfig);
    m_jpnlConfig.setBorder(getTitledBorder("Configuration Parameter"));

    m_jlblVolume.setText("No. Volumes to create:");
    m_jlblEmulation.setText("Emulation:");
    m_jlblType.setText("Type/Host:");
    m_jlblSize.setText("Size:");
    m_jlblUnit.setText("Unit:");
    m_jlblProtection.setText("Configuration");
    m_jlblSave.setText("SAVE device Type");

    m_jtxtEmul.setToolTipText("Emulation Mode");
    m_jtxtVolume.setToolTipText("How many to allocate");
    m_jtxtType.setToolTipText("CkdDevice Type");

    // The size combo is editable, so the listeners parse whatever the user types as a float. Text
    // that is not a number makes Float.parseFloat throw inside the listener.
    m_jcmbSize.setToolTipText("<HTML><BODY bgcolor=yellow>Enter/Select Cylinder</BODY></HTML>");
    m_jcmbSize.setEditable(true);
    m_jcmbUnit.setToolTipText("<HTML><BODY bgcolor=yellow>Select Units</BODY></HTML>");
    m_jcmbProtection.setToolTipText("<HTML><BODY bgcolor=yellow>Protection</BODY></HTML>");

    // Emulation and type are fixed values here (FBA and Open System) and are shown greyed out.
    m_jtxtEmul.setEditable(false);
    m_jtxtEmul.setBackground(new Color(212, 208, 200));
    m_jtxtType.setEditable(false);
    m_jtxtType.setBackground(new Color(212, 208, 200));

    layouter_config.add(m_jlblVolume, 30, 20, 450, 100, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jlblEmulation, 30, 120, 450, 200, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jlblType, 30, 220, 450, 300, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jlblSize, 30, 320, 450, 400, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jlblUnit, 30, 420, 450, 500, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jlblProtection, 30, 520, 450, 600, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jlblSave, 30, 620, 450, 700, true,
                        0, 0, 0, 0, 0);

    layouter_config.add(m_jtxtVolume, 520, 20, 980, 100, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jtxtEmul, 520, 120, 980, 200, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jtxtType, 520, 220, 980, 300, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jcmbSize, 520, 320, 980, 400, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jcmbUnit, 520, 420, 980, 500, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jcmbProtection, 520, 520, 980, 600, true,
                        0, 0, 0, 0, 0);
    layouter_config.add(m_jcmbSave, 520, 620, 980, 700, true,
                        0, 0, 0, 0, 0);
    m_jpnlEmptyPanel.setBorder(getTitledBorder(""));
    // The text is built once from m_fl_configTotal; later updates go through the listeners, which
    // rewrite this same label.
    m_jpnlEmptyPanel.add(new JLabel("Configuration      " + m_fl_configTotal +
                                    " MB"));

    layouter_config.add(m_jpnlEmptyPanel, 10, 780, 980, 950, true,
                        0, 0, 0, 0, 0);
    return m_jpnlConfig;
  }

  /**
   * The scroll pane is added to this panel first, so it is getComponent(0). refreshTableData and
   * removeTableRow resize it through that index.
   */
  public JPanel getRequestConfigPane() {
    m_jpnlRequest_config_panel = new JPanel();
    Layouter layouter_request_config_panel = new Layouter(m_jpnlRequest_config_panel);
    m_jpnlRequest_config_panel.setBorder(getTitledBorder("Requested Configuration"));
    m_jscrlSpTablePane = createTable();
    try {
      m_dbf = DocumentBuilderFactory.newInstance();
      m_dbf.setIgnoringComments(true);
      m_dbf.setCoalescing(true);
      m_dbf.setIgnoringElementContentWhitespace(true);
      // The parser is non-validating and ignores comments and whitespace-only text. External
      // entities are switched off before the builder is created, so the settings apply to the
      // parse below.
      m_dbf.setValidating(false);
      // Do not resolve external entities
      m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      m_db = m_dbf.newDocumentBuilder();

      File file = new File(
        "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-Devices.xml");

      m_doc = m_db.parse(file);
      // Walks three levels: each properties element, its children, and their children. Only nodes
      // with attributes are checked. A node whose name attribute equals unconfigCapacity (ignoring
      // case) stores its value attribute. A match with no value attribute, or more than 100
      // matches, throws and ends the scan in the catch below.
      NodeList tablenodes = m_doc.getElementsByTagName("properties");
      for (int i = 0; i < tablenodes.getLength(); i++) {
        NodeList msnodes1 = tablenodes.item(i).getChildNodes();
        for (int j = 0; j < msnodes1.getLength(); j++) {
          NodeList msnodes2 = msnodes1.item(j).getChildNodes();
          for (int k = 0; k < msnodes2.getLength(); k++) {
            NamedNodeMap msnodeattrs = msnodes2.item(k).getAttributes();
            String name = "";
            if (msnodeattrs != null) {
              if (msnodeattrs.getNamedItem("name") != null &&
                  msnodeattrs.getNamedItem("name").getNodeValue() != null) {
                name = msnodeattrs.getNamedItem("name").getNodeValue();
              }
              if (name.equalsIgnoreCase("unconfigCapacity")) {
                String strval = msnodeattrs.getNamedItem("value").getNodeValue();
                m_strarr[m_iInd] = strval;
                m_iInd++;
              }
            }
          }
        }
      }
    }
    catch (Exception err) {
      err.printStackTrace();
    }

    // Only index 1, the second stored value, is summed. With fewer than two matches the capacity
    // stays 0. A value that is not a number makes parseDouble throw here, outside the try.
    double wholecapacity = 0;
    String wholeval = "";
    for (int ar = 1; ar < 2; ar++) {
      if (m_strarr[ar] != null) {
        wholeval = m_strarr[ar].substring(0, m_strarr[ar].length()).toString().trim();
        wholecapacity = wholecapacity + Double.parseDouble(wholeval);
      }
    }
    m_jpnlTotalConfig = new JPanel();
    m_jlblConfig = new JLabel();
    // At this point m_fl_addedSize is still 0. Later updates in refreshTableData and
    // removeTableRow replace this text with the fixed 65480.625 MB figure.
    m_jlblConfig.setText("Configuration Total: " + m_fl_addedSize +
                         " MB of " + wholecapacity +
                         "GB Unconfigured Capacity");
    m_jpnlTotalConfig.add(m_jlblConfig);
    layouter_request_config_panel.add(m_jscrlSpTablePane, 20, 20, 980, 200,
                                      true, 0, 0, 0, 0, 0);
    layouter_request_config_panel.add(m_jpnlTotalConfig, 5, 900, 960, 960, false,
                                      0,
                                      0, 0, 0, 0);
    return m_jpnlRequest_config_panel;
  }

  /**
   * A null or blank title gives a plain etched border; any other title is drawn at the left on
   * that border.
   */
  protected Border getTitledBorder(String strTitle) {
    Border etchedBorder = BorderFactory.createEtchedBorder();
    if (strTitle != null && strTitle.trim().length() > 0) {
      TitledBorder tiBorder = BorderFactory.createTitledBorder(etchedBorder,
          strTitle);
      tiBorder.setTitleJustification(TitledBorder.LEFT);
      tiBorder.setTitlePosition(TitledBorder.DEFAULT_POSITION);
      return tiBorder;
    }
    else
      return etchedBorder;
  }

  public void setDefaultValues() {
    m_jtxtType.setText("Open System");
    m_jtxtVolume.setText("1");
    m_jtxtEmul.setText("FBA");
  }

  /**
   * The model is built on the shared m_vecRowData and m_vecColumns, so createColumnVector must run
   * first. On any exception the message is printed and null is returned.
   */
  public JScrollPane createTable() {
    JScrollPane scrlTlogical_phy = null;
    try {
      createColumnVector();
      LorririaAttributiveCellTableModel modelLogical_phy = new
          LorririaAttributiveCellTableModel(m_vecRowData, m_vecColumns);
      m_lorririaMultiSpanCellTableLogicalDevice = new
          LorririaMultiSpanCellTable(modelLogical_phy);
      m_lorririaMultiSpanCellTableLogicalDevice.setEditingRow(1);
      m_lorririaMultiSpanCellTableLogicalDevice.setSelectionMode(ListSelectionModel.
          SINGLE_INTERVAL_SELECTION);

      JTableHeader tableHeaderlogical_phy = m_lorririaMultiSpanCellTableLogicalDevice.
          getTableHeader();
      tableHeaderlogical_phy.setReorderingAllowed(true);
      tableHeaderlogical_phy.setUI(new TableHeaderUIImpl());
      scrlTlogical_phy = new JScrollPane(m_lorririaMultiSpanCellTableLogicalDevice);
      scrlTlogical_phy.setBorder(BorderFactory.createLineBorder(Color.white, 1));
      scrlTlogical_phy.getHorizontalScrollBar().setBlockIncrement(40);
      // This selection mode replaces the interval mode set above, so only one row can be selected.
      m_lorririaMultiSpanCellTableLogicalDevice.setSelectionMode(ListSelectionModel.
          SINGLE_SELECTION);
      for (int iCounter = 0; iCounter < m_vecColumns.size(); iCounter++) {
        m_lorririaMultiSpanCellTableLogicalDevice.getColumnModel().getColumn(iCounter).setCellRenderer(
            new LorririaPhysicalDisplayCellRenderer(this,
                                                 m_vecRowData));
        m_lorririaMultiSpanCellTableLogicalDevice.getColumnModel().getColumn(iCounter).setCellRenderer(
            new LorririaPhysicalDisplayCellRenderer(this,
                                                 m_vecRowData));
      }
      JTableHeader hd = m_lorririaMultiSpanCellTableLogicalDevice.getTableHeader();
      hd.setForeground(Color.white);
      hd.setBackground(new Color(98, 116, 160));
      m_lorririaMultiSpanCellTableLogicalDevice.setCellSelectionEnabled(true);
      m_lorririaMultiSpanCellTableLogicalDevice.setRowSelectionAllowed(true);
      // The listener makes the table one row taller on every event, including adjusting ones,
      // before the early return. After that it records only the lowest selected index.
      m_lorririaMultiSpanCellTableLogicalDevice.getSelectionModel().
          addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          m_lorririaMultiSpanCellTableLogicalDevice.setSize(
              m_lorririaMultiSpanCellTableLogicalDevice.getWidth(),
              m_lorririaMultiSpanCellTableLogicalDevice.getHeight() +
              m_lorririaMultiSpanCellTableLogicalDevice.getRowHeight());
          if (e.getValueIsAdjusting()) {
            return;
          }
          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
          if (!lsm.isSelectionEmpty()) {
            int minIndex = lsm.getMinSelectionIndex();
            m_iSelectedRow = minIndex;
          }
        }
      });
    }
    catch (Exception e) {
      System.out.println("Error in createTable:" + e.getMessage());
    }
    return scrlTlogical_phy;
  }

  public void setPrefferedSizeForComponents() {
    try {
      m_jtxtEmul.setPreferredSize(new Dimension(26, 21));
      m_jtxtType.setPreferredSize(new Dimension(26, 21));
      m_jtxtVolume.setPreferredSize(new Dimension(26, 21));
      m_jcmbProtection.setPreferredSize(new Dimension(136, 25));
      m_jcmbSize.setPreferredSize(new Dimension(136, 25));
      m_jcmbUnit.setPreferredSize(new Dimension(136, 25));
    }
    catch (Exception err) {
      System.out.println("setPrefferedSizeForComponents" + err.getMessage());
    }
  }

  /**
   * The order of these seven headers fixes the cell order of each row in refreshTableData.
   * removeTableRow depends on "MB" being index 3.
   */
  public void createColumnVector() {
    try {
      m_vecColumns.addElement("Request");
      m_vecColumns.addElement("Emul");
      m_vecColumns.addElement("Type/Host");
      m_vecColumns.addElement("MB");
      m_vecColumns.addElement("Cyl");
      m_vecColumns.addElement("Count");
      m_vecColumns.addElement("Protection");
    }
    catch (Exception err) {}
  }

  /**
   * Appends a row of seven empty strings, one per column, to the shared row data.
   */
  public void createRowVector() {
    try {
      Vector vecRowData = new Vector();
      vecRowData.addElement("");
      vecRowData.addElement("");
      vecRowData.addElement("");
      vecRowData.addElement("");
      vecRowData.addElement("");
      vecRowData.addElement("");
      vecRowData.addElement("");
      m_vecRowData.addElement(vecRowData);
    }
    catch (Exception e) {
      System.out.println("Error in createRowVector" + e.getMessage());
    }
  }

  public void createProtectionDetails() {
    try {
      m_vecProtection.addElement("UNPROTECTED");
      m_vecProtection.addElement("Mirrored-2");
      m_vecProtection.addElement("Parity RAID 3+1");
      m_vecProtection.addElement("Virtual");
      m_vecProtection.addElement("RAID5 3+1");
    }
    catch (Exception e) {
      System.out.println("Error in createProtectionDetails:" + e.getMessage());
    }
  }

  public void createUnitDetails() {
    try {
      m_vecUnit.addElement("Cylinder");
      m_vecUnit.addElement("MB");
    }
    catch (Exception e) {
      System.out.println("Error in createProtectionDetails:" + e.getMessage());
    }
  }

  /**
   * These are the MB choices. Each equals a cylinder count times 0.46875, the factor the listeners
   * use for cylinders. For example, 958 × 0.46875 = 449.0625 and 160 × 0.46875 = 75.
   */
  public void createSizeDetails() {
    try {
      m_vecSize.addElement("2.8125");
      m_vecSize.addElement("75");
      m_vecSize.addElement("449.0625");
      m_vecSize.addElement("2878.125");
    }
    catch (Exception e) {
      System.out.println("Error in createProtectionDetails:" + e.getMessage());
    }
  }

  /**
   * This is the cylinder list that the size combo starts with. Its first entry, 6, gives the
   * dialog's starting total of 2.8125 MB.
   */
  public void createCylinderDetails() {
    m_vecCyl.addElement("6");
    m_vecCyl.addElement("48");
    m_vecCyl.addElement("250");
    m_vecCyl.addElement("958");
    m_vecCyl.addElement("2300");
    m_vecCyl.addElement("6140");
    m_vecCyl.addElement("19660");
  }

  public void createSaveDetails() {
    m_vecSave.addElement("No");
    m_vecSave.addElement("Yes");
  }

  /**
   * Swaps the size choices when the unit changes. The combo's earlier items are dropped and not
   * kept.
   */
  public void changeDataModelForSize(Vector vecSize) {
    m_jcmbSize.setModel(new DefaultComboBoxModel(vecSize));
  }

  public boolean isRecordAvailableInTable() {
    return m_isRecordAvailable;
  }

  public void setRecordAvailableFlag(boolean bRecord) {
    m_isRecordAvailable = bRecord;
  }

  public void addActionListenerForComponents() {
    m_jbtnAdd.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // A Parity RAID 3+1 request is added only with a volume count of at least 3; fewer volumes
        // show a message instead. The count is parsed with Integer.parseInt, so text that is not a
        // number throws here.
        if (m_jcmbProtection.getSelectedItem().toString().equalsIgnoreCase("Parity RAID 3+1")) {
          if (Integer.parseInt(m_jtxtVolume.getText()) < 3) {
            EccOptionPane.
                showMessageDialog(getLogicaldeviceCOnfig(),
                                  "RAID-S devices must be added in Groups of 3",
                                  "Device Configuration",
                                  JOptionPane.INFORMATION_MESSAGE);
          }
          else {
            refreshTableData();
          }
        }
        else {
          refreshTableData();
        }
      }
    });

    m_jbtnRemove.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // After the removal, rows 0 to old count − 2 are selected, which is every row left.
        // Removing the only row gives the interval (0, −1), which the table rejects; that
        // exception is caught and printed.
        if (m_vecRowData.size() > 0) {
          int iTableRows = m_vecRowData.size();
          try {
            removeTableRow(m_iSelectedRow);
            m_lorririaMultiSpanCellTableLogicalDevice.setRowSelectionInterval(0,
                iTableRows - 2);
          }

          catch (Exception ed) {
            System.out.println("Error in removeTableRow:" + ed.getMessage());
          }
        }
      }
    });

    m_jcmbSize.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ie) {
        // In Cylinder units the total is volumes × 0.46875 × cylinders, for example 2 × 0.46875 ×
        // 48 = 45.0. In MB units it is volumes × size, for example 3 × 75 = 225.0. A selection
        // change also fires a deselect event, so the value is recomputed on both.
        String strUnitSelected = (String) m_jcmbUnit.getSelectedItem();
        if (strUnitSelected.equalsIgnoreCase("Cylinder")) {
          // Only recorded here; refreshTableData reads the Cyl column from the combo itself.
          m_strSelected_cyl = (String) m_jcmbSize.getSelectedItem();
          m_fl_configTotal = Float.parseFloat(m_jtxtVolume.getText());
          m_fl_configTotal = m_fl_configTotal * 0.46875f *
              Float.parseFloat(m_jcmbSize.getSelectedItem().toString());
          JLabel configLabel = (JLabel) m_jpnlEmptyPanel.getComponent(0);
          configLabel.setText("Configuration      " + m_fl_configTotal +
                              " MB");
        }
        else if (strUnitSelected.equalsIgnoreCase("MB")) {
          m_strSelected_size = (String) m_jcmbSize.getSelectedItem();
          m_fl_configTotal = Float.parseFloat(m_jtxtVolume.getText());
          m_fl_configTotal = m_fl_configTotal *
              Float.parseFloat(m_jcmbSize.getSelectedItem().toString());
          JLabel configLabel = (JLabel) m_jpnlEmptyPanel.getComponent(0);
          configLabel.setText("Configuration      " + m_fl_configTotal +
                              " MB");
        }
      }
    });

    m_jcmbUnit.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ie) {
        String strUnitSelected = (String) m_jcmbUnit.getSelectedItem();
        // After the model swap, the size read below is the first entry of the new list. For one
        // volume that gives 2.8125 in either unit.
        if (strUnitSelected.equalsIgnoreCase("Cylinder")) {
          changeDataModelForSize(m_vecCyl);
          m_fl_configTotal = Float.parseFloat(m_jtxtVolume.getText());
          m_fl_configTotal = m_fl_configTotal * 0.46875f *
              Float.parseFloat(m_jcmbSize.getSelectedItem().toString());
          JLabel configLabel = (JLabel) m_jpnlEmptyPanel.getComponent(0);
          configLabel.setText("Configuration      " + m_fl_configTotal +
                              " MB");

        }
        else if (strUnitSelected.equalsIgnoreCase("MB")) {
          changeDataModelForSize(m_vecSize);
          m_fl_configTotal = Float.parseFloat(m_jtxtVolume.getText());
          m_fl_configTotal = m_fl_configTotal *
              Float.parseFloat(m_jcmbSize.getSelectedItem().toString());
          JLabel configLabel = (JLabel) m_jpnlEmptyPanel.getComponent(0);
          configLabel.setText("Configuration      " + m_fl_configTotal +
                              " MB");
        }
      }
    });

    m_jbtnExecute.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Nothing is sent unless the user confirms. The request is built from the field values as
        // they are now, not from the table rows.
        int selected = JOptionPane.showConfirmDialog(m_ecsMainFrame,
            "Please note,commit takes a long time to complete.\n Commit changes now?",
            "Choose an Option",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE);
        if (selected == JOptionPane.YES_OPTION) {
          int iNoOfVolumes = 1;
          try {
            // A volume count that is not a number falls back to 1 and does not stop the commit.
            iNoOfVolumes = Integer.parseInt(m_jtxtVolume.getText().trim());
          }
          catch (NumberFormatException nfe) {
            iNoOfVolumes = 1;
          }
          String sEmulation = m_jtxtEmul.getText().trim();
          String sType_Host = m_jtxtType.getText().trim();
          String strSize = (String) m_jcmbSize.getSelectedItem();
          String strUnit = (String) m_jcmbUnit.getSelectedItem();
          String strProtection = (String) m_jcmbProtection.getSelectedItem();
          // The map keys are the names under which EccConfigProgressDlg receives the request.
          HashMap hmParam = new HashMap();
          hmParam.put("selected_node", m_strSelected);
          hmParam.put("no_of_volumes", new Integer(iNoOfVolumes));
          hmParam.put("emulation", sEmulation);
          hmParam.put("host", sType_Host);
          hmParam.put("size", strSize);
          hmParam.put("unit", strUnit);
          hmParam.put("protection", strProtection);
          Vector vecResults = new Vector();
          String strCreated = " Created " + iNoOfVolumes +
              " new Logical device(s).\n Emul:" +
              " SYMAPI_EMULATION_FBA " + "Protection:" +
              m_jcmbProtection.getSelectedItem() + "(" +
              m_jcmbUnit.getSelectedItem() + ")" +
              m_jcmbSize.getSelectedItem() +
              "\n\n Committing configuration changes...\n Initiating SUBMIT procedure.";
          // Each entry pairs a detailed message with a short status line. The seven steps are
          // listed in order from SUBMIT to DATABASE REFRESH.
          vecResults.addElement(new String[] {
                                strCreated,
                                "Initializing SUBMIT Procedure."});
          vecResults.addElement(new String[] {
                                " SUBMIT procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating the VALIDATE procedure.",
                                "Initiating VALIDATE Procedure."});
          vecResults.addElement(new String[] {
                                " VALIDATE procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating PREPARE procedure",
                                "Initiating PREPARE procedure."});
          vecResults.addElement(new String[] {
                                " PREPARE procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating COMMIT procedure",
                                "Initiating COMMIT procedure."});
          vecResults.addElement(new String[] {
                                " COMMIT procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating CLOSE SESSION procedure",
                                "Initiating CLOSE SESSION procedure."});
          vecResults.addElement(new String[] {
                                " CLOSE SESSION procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating DATABASE REFRESH procedure",
                                "Initiating DATABASE REFRESH procedure."});
          vecResults.addElement(new String[] {
                                " DATABASE REFRESH procedure completed with status of SYMAPI_C_SUCCESS. ",
                                "DATABASE REFRESH procedure completed with status of SUCCESS."});
          EccConfigProgressDlg ccConfig = new EccConfigProgressDlg(
              m_ecsMainFrame,
              getLogicaldeviceCOnfig(),
              "Logical Device Configuration -Symmetrix" +
              m_selectedLorririaTreeXMLDAO.toString() +
              " Is Configuration-Locked!",
              vecResults, hmParam,
              2);

          // setSize after pack overrides the size that pack chose.
          ccConfig.pack();
          ccConfig.setLocation(50, 125);
          ccConfig.setSize(950, 500);
          ccConfig.setVisible(true);
        }
      }
    });

    m_jbtnCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int selected = EccOptionPane.showConfirmDialog(m_ecsMainFrame,
                                         "Abort Logical Device Configuration Session and Lose All Changes?",
                                         "Logical Device Configuration - Abort",
                                         JOptionPane.YES_NO_OPTION,
                                         JOptionPane.QUESTION_MESSAGE);
        if (selected == JOptionPane.YES_OPTION) {
          // On confirm the dialog is only hidden. The table rows and totals stay in the object.
          getLogicaldeviceCOnfig().setVisible(false);
        }
      }
    });

    m_jbtnHelp.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        CommonClass.showHelp();
      }
    });

    // The print button passes the dialog itself to the print utility, not a Printable.
    m_jbtnPrint.addActionListener(new PrintActionHandler() {
      public void actionPerformed(ActionEvent e) {
        EccPrintUtilities.printComponent(getLogicaldeviceCOnfig());
      }
    });

    m_jbtnPreview.addActionListener(new PrintActionHandler() {
      public void actionPerformed(ActionEvent e) {
        // Here this is the anonymous PrintActionHandler, so the preview and export receive a
        // Printable whose print method paints the dialog.
        new EccPrintPreview(this);
      }

    });

    m_jbtnExport.addActionListener(new PrintActionHandler() {
      public void actionPerformed(ActionEvent e) {
        new EccPrintExport(this);
      }
    });

    // On key release the field already holds the typed digit. Empty text counts as zero volumes;
    // non-digit keys skip the recalculation but are not consumed.
    m_jtxtVolume.addKeyListener(new KeyAdapter() {
      public void keyReleased(KeyEvent ke) {
        if (ke.getSource().equals(m_jtxtVolume)) {
          char cKeyPressed = ke.getKeyChar();
          if ((cKeyPressed >= '0' && cKeyPressed <= '9') ||
              ke.getKeyCode() == KeyEvent.VK_BACK_SPACE ||
              ke.getKeyCode() == KeyEvent.VK_DELETE) {
            if (m_jtxtVolume.getText().length() == 0) {
              m_fl_configTotal = 0.0f;
            }
            else {
              m_fl_configTotal = Float.parseFloat(m_jtxtVolume.getText());
            }
            // For example, typing 4 with 48 cylinders gives 4 × 0.46875 × 48 = 90.0. In MB units
            // with 75 it gives 300.0.
            m_fl_configTotal = m_fl_configTotal * ("Cylinder".equals(m_jcmbUnit.getSelectedItem()) ? 0.46875f : 1f) *
                Float.parseFloat(m_jcmbSize.getSelectedItem().toString());
            JLabel configLabel = (JLabel) m_jpnlEmptyPanel.getComponent(0);
            configLabel.setText("Configuration      " + m_fl_configTotal +
                                " MB");
          }
        }
      }
    });

  }

  /**
   * The table's scroll pane grows 16 pixels per Add while its height is at most 240, so the new
   * row can be seen.
   */
  public void refreshTableData() {
    if (m_jpnlRequest_config_panel.getComponent(0).getHeight() <= 240) {
      m_jpnlRequest_config_panel.getComponent(0).setSize(m_jpnlRequest_config_panel.
          getComponent(0).getWidth(),
          m_jpnlRequest_config_panel.getComponent(0).getHeight() +
          16);
    }
    Vector vecRowData = new Vector();
    int iRowCount = 0;
    // The running total grows by the request's configuration total. If it reaches 65480.625 MB, the
    // addition is undone after the message and no row is added.
    m_fl_addedSize = m_fl_addedSize + m_fl_configTotal;
    if (m_fl_addedSize >= 65480.625f) {
      EccOptionPane.showMessageDialog(getLogicaldeviceCOnfig(),
                                      m_fl_addedSize + " MB" +
                                      " is greater than 65480.625 MB of Un-configured Capacity left.",
                                      "Device Configuration",
                                      JOptionPane.INFORMATION_MESSAGE);
      m_fl_addedSize = m_fl_addedSize - m_fl_configTotal;
    }
    else {
      try {
        m_jlblConfig.setText("Configuration Total: " + m_fl_addedSize +
                             " MB of 65480.625 MB Unconfigured Capacity");
        // The request number is the row count before this row is added, so the first row is
        // numbered 0.
        vecRowData.addElement(setColumnValueObject(Integer.toString(m_vecRowData
            .size())));
        vecRowData.addElement(setColumnValueObject(m_jtxtEmul.getText()));
        vecRowData.addElement(setColumnValueObject(m_jtxtType.getText()));
        // The MB cell holds the whole request total (volumes included). removeTableRow later
        // subtracts this exact value.
        vecRowData.addElement(setColumnValueObject(Float.toString(
            m_fl_configTotal)));
        // In MB units the cylinder cell is worked back from the size. For example, 75 / 0.46875 =
        // 160.0. In Cylinder units it shows the combo text.
        vecRowData.addElement(setColumnValueObject("MB".equals(m_jcmbUnit.getSelectedItem()) ?
            Float.toString(Float.parseFloat(m_jcmbSize.getSelectedItem().toString()) / 0.46875f) :
            m_jcmbSize.getSelectedItem().toString()));
        vecRowData.addElement(setColumnValueObject(m_jtxtVolume.getText()));
        // Mirrored-2 is shown as 2-Way Mirror; the other protection names are shown unchanged.
        if (m_jcmbProtection.getSelectedItem().toString().equals("Mirrored-2"))
          vecRowData.addElement(setColumnValueObject("2-Way Mirror"));
        else
          vecRowData.addElement(setColumnValueObject(m_jcmbProtection.
              getSelectedItem().toString()));
        m_vecRowData.addElement(vecRowData);
        setRecordAvailableFlag(true);
        m_jbtnRemove.setEnabled(true);
        ( (
            LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableLogicalDevice.getModel())
            .setDataVector(m_vecRowData, m_vecColumns);
        int numColumns = m_vecColumns.size();
        LorririaPhysicalDisplayCellRenderer phyDisplayCellRenderer = new LorririaPhysicalDisplayCellRenderer(this,
            m_vecRowData);
        for (int row = 0; row < numColumns; row++) {
          m_lorririaMultiSpanCellTableLogicalDevice.getColumnModel().getColumn(row).
              setCellRenderer(phyDisplayCellRenderer);
          m_lorririaMultiSpanCellTableLogicalDevice.getColumnModel().getColumn(row).
              setCellRenderer(
                  new LorririaPhysicalDisplayCellRenderer(this, m_vecRowData));
          // Row 0 is selected after each Add, so the selection listener sets m_iSelectedRow to 0
          // until the user picks another row.
          m_lorririaMultiSpanCellTableLogicalDevice.setRowSelectionInterval(0, 0);
        }
        m_lorririaMultiSpanCellTableLogicalDevice.revalidate();
        m_jbtnExecute.setEnabled(true);
      }
      catch (Exception err) {
        System.out.println(
            "Error in refreshTableData : Class : LogicalDeviceConfiguration:" +
            err.getMessage());
      }
    }
  }

  /**
   * Wraps a value as a table cell with white row colour and an empty image path. The renderer
   * shows the cell's display string as its text and tooltip.
   */
  public LorririaTableUserObject setColumnValueObject(String strValue) {
    LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
    lorririaTableUserObject.setDisplayString(
        com.lorriria.ecs.client.common.CommonClass.convertNullToString(strValue));
    lorririaTableUserObject.setImageUrl("");
    lorririaTableUserObject.setRowColor(Color.white);
    return lorririaTableUserObject;
  }

  public void removeTableRow(int iSelectedRow) {
    try {
      // Shrinks the scroll pane by 16 pixels per removal while it is at least 70 high. This
      // reverses the growth in refreshTableData.
      if (m_jpnlRequest_config_panel.getComponent(0).getHeight() >= 70) {
        m_jpnlRequest_config_panel.getComponent(0).setSize(m_jpnlRequest_config_panel.
            getComponent(0).getWidth(),
            m_jpnlRequest_config_panel.getComponent(0).getHeight() -
            16);
      }
      else if (m_jpnlRequest_config_panel.getComponent(0).getHeight() >= 227) {
        m_jpnlRequest_config_panel.getComponent(0).setSize(m_jpnlRequest_config_panel.
            getComponent(0).getWidth(),
            m_jpnlRequest_config_panel.getComponent(0).getHeight() +
            55);
      }
      if (m_vecRowData == null || m_vecRowData.size() <= 0) {
        return;
      }
      try {
        int RowCount = m_vecRowData.size();
        // The row is selected first, so the index that is read back is the one the table accepts.
        // An index out of range throws and skips the removal.
        m_lorririaMultiSpanCellTableLogicalDevice.setRowSelectionInterval(iSelectedRow,
            iSelectedRow);
        int iSelectedIndex = m_lorririaMultiSpanCellTableLogicalDevice.
            getSelectedRow();
        // The running total drops by the row's MB cell (column 3). For example, removing a 45.0
        // row from a total of 270.0 leaves 225.0.
        m_fl_addedSize = m_fl_addedSize - Float.parseFloat(((LorririaTableUserObject)
            ((Vector) m_vecRowData.elementAt(iSelectedIndex)).elementAt(3)).getDisplayString());
        m_vecRowData.removeElementAt(iSelectedIndex);
      }
      catch (Exception err1) {
        System.out.println("Error in removeTableRow:" + err1.getMessage());
      }
      m_jlblConfig.setText("Configuration Total: " + m_fl_addedSize +
                           " MB of 65480.625 MB Unconfigured Capacity");
      ( (
          LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableLogicalDevice.getModel())
          .setDataVector(m_vecRowData, m_vecColumns);
      int numColumns = m_vecColumns.size();
      for (int row = 0; row < numColumns; row++) {
        m_lorririaMultiSpanCellTableLogicalDevice.getColumnModel().getColumn(row).
            setCellRenderer(
                new LorririaPhysicalDisplayCellRenderer(this, m_vecRowData));
        m_lorririaMultiSpanCellTableLogicalDevice.getColumnModel().getColumn(row).
            setCellRenderer(
                new LorririaPhysicalDisplayCellRenderer(this, m_vecRowData));
      }
      // With no rows left, Execute and Remove are disabled, which restores the state from init.
      if (m_vecRowData.isEmpty()) {
        m_jbtnExecute.setEnabled(false);
        m_jbtnRemove.setEnabled(false);
      }
      m_lorririaMultiSpanCellTableLogicalDevice.revalidate();
    }
    catch (Exception e) {
      System.out.println("Error in removeTableRow:" + e.getMessage());
    }
  }

  /**
   * Cell renderer for the request table. Its constructor passes the row data and 2 to the
   * attributive renderer it extends.
   */
  static class LorririaPhysicalDisplayCellRenderer
      extends LorririaAttributiveCellRenderer {
    private final EccLogicalDeviceConfigurationDlg dialog;

    public LorririaPhysicalDisplayCellRenderer(
        EccLogicalDeviceConfigurationDlg dialog,
        Vector vecColumns) {
      super(vecColumns, 2);
      this.dialog = dialog;
    }

    /**
     * Every cell value must be an LorririaTableUserObject; any other value throws ClassCastException,
     * which is printed, and the renderer returns with whatever text and colours it already had.
     */
    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
      // It reads the row from the model's data vector to get that row's first cell. It then sets
      // colours in three cases: a selected, focused cell in a selected row gets dark purple with
      // white text. A cell in a selected row that is neither selected nor focused gets lighter
      // purple with white text. Every other cell keeps white with black text.
      try {
        LorririaAttributiveCellTableModel lorririaModel = (
            LorririaAttributiveCellTableModel) table.
            getModel();
        Vector vecTableModel = lorririaModel.getDataVector();
        Vector vecCells = (Vector) vecTableModel.elementAt(row);

        LorririaTableUserObject lorririaTableUserObject = (LorririaTableUserObject) value;
        LorririaTableUserObject lorririaTableUserObjectColor = (LorririaTableUserObject)
            vecCells.
            elementAt(0);
        String strAllocatedColor = lorririaTableUserObjectColor.getImageUrl();
        setBackground(new Color(255, 255, 255));
        setForeground(Color.black);
        setText(lorririaTableUserObject.getDisplayString());
        setIcon(new ImageIcon(lorririaTableUserObject.getImageUrl()));
        setToolTipText(lorririaTableUserObject.getDisplayString());
        boolean isRowSelected = table.isRowSelected(row);
        if (isSelected && hasFocus && isRowSelected) {
          setBackground(new Color(95, 75, 175));
          setForeground(Color.white);
        }
        if ( (!isSelected) && (!hasFocus) && (!isRowSelected)) {
          setBackground(new Color(255, 255, 255));
          setForeground(Color.black);
        }
        if ( (!isSelected) && (!hasFocus) && (isRowSelected)) {
          setBackground(new Color(143, 129, 202));
          setForeground(Color.white);
        }
      }
      catch (Exception err) {
        System.out.println("Error in getTableCellRendererComponent" +
                           err.getMessage());
      }
      return this;
    }
  }

  /**
   * Serves as both listener and Printable. Only the first page is printed, and it shows the dialog
   * painted at the printable area's origin.
   */
  class PrintActionHandler
      implements ActionListener, Printable {
    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
      // Chooses preview or export from the action command, ignoring case; any other command does
      // nothing. The anonymous subclasses above override this method.
      if (e.getActionCommand().equalsIgnoreCase("Preview"))
        new EccPrintPreview(this);
      else if (e.getActionCommand().equalsIgnoreCase("Export"))
        new EccPrintExport(this);
    }

    /**
     * Implement the Printable interface.
     */
    public int print(Graphics g, PageFormat pf, int page) throws
        PrinterException {
      if (page >= 1)
        return Printable.NO_SUCH_PAGE;
      /*
       * User (0,0) is typically outside the imageable area, so we must
       * translate by the X and Y values in the PageFormat to avoid clipping
       */
      ((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());

      /*
       * Now print the window and its visible contents
       */
      paint(g);

      return Printable.PAGE_EXISTS;
    }
  }

  /**
   * Returns the dialog itself. Anonymous listeners call this because inside them this refers to
   * the listener.
   */
  public EccLogicalDeviceConfigurationDlg getLogicaldeviceCOnfig() {
    return this;
  }

}

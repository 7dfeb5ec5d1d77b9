/*
 * Builds the Swing tables for the free-space drill-down: a checkbox table loaded from an XML path
 * and wrapped in a scroll pane, a ports panel built on that table, and an unallocated-storage
 * panel built from a separately parsed XML file. populateTable stores the table it builds in a
 * field, and populatePortsTable then reads that field for its row count and model, so
 * populateTable must run first. The tree node ID and table ID given to the constructor choose
 * which rows are loaded. The nested renderers draw the checkbox column, the button placed in its
 * header, and comma-split multi-line headers.
 */
package com.lorriria.ecs.client.customUI.storage.freespace;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.customUI.target.storagescope.StorageAllocationModel;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class EccFreeSpaceDrillDownInfo {
  /**
   * Parent ID passed to both row loaders; createUnallocatedTabe also looks it up as a key in the
   * parsed display-data map.
   */
  private String m_strTreeNodeID;
  private LorririaTreeXMLDAO m_selectedTreeXMLDAO;
  private String m_strTopPathLabel = "";
  public static final Color m_s_f_clrBottomPanel =
      new Color(255, 255, 206);
  public static final String m_s_f_strHostLabel = "Host";
  public static final String m_s_f_strStorageLabel = "Storage";
  private static final Color m_s_f_clrBackground = CommonClass.getBackgroundColor();
  private CommonClass m_commonClass = new CommonClass();
  /**
   * Second ID passed along with the tree node ID when populateTable loads its rows.
   */
  private String m_strTableID = "";

  /**
   * Set by populateTable and read later by populatePortsTable and the header mouse listener; it
   * keeps its earlier value, or null, if table creation throws.
   */
  LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableTop;
  /**
   * Shown as the header of column 0; its action command, "Tick" or "Eraser", records which way the
   * next header click will set every checkbox.
   */
  JButton m_jbtnCheckImage;

  EccFreeSpaceDrillDownInfo(String treeNodeID, String tableID) {
    m_strTreeNodeID = treeNodeID;
    m_strTableID = tableID;
  }

  /**
   * Returns null if building the table throws. The inner try catches errors in header setup, so a
   * scroll pane is still returned when only that part fails.
   */
  public JScrollPane populateTable(String strXMLPATH) {
    JScrollPane jscrlPaneTop = null;
    try {
      m_lorririaMultiSpanCellTableTop =
          EccPopulateFreespace.createTableRow(strXMLPATH, m_strTreeNodeID, m_strTableID, true).getTable();

      CommonClass.calcColumnWidths(m_lorririaMultiSpanCellTableTop);

      try {
        // Starts at 1 because column 0 gets the checkbox renderer and the button header instead.
        for (int iColumn = 1; iColumn < m_lorririaMultiSpanCellTableTop.getColumnModel().getColumnCount(); iColumn++) {
          m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(iColumn).
              setHeaderRenderer(new EccMultiLineHeaderRenderer(this));
        }

        m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).
            setCellRenderer(new EccFreeSpaceRenderer(this));

        m_jbtnCheckImage = new JButton();

        m_jbtnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));

        m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).
            setHeaderRenderer(new JComponentCellRenderer());
        // The button is painted only as a header value and is not a live component, so clicks
        // arrive on the header and are mapped to a column here.
        m_lorririaMultiSpanCellTableTop.getTableHeader().addMouseListener(new
            MouseAdapter() {
              public void mousePressed(MouseEvent me) {
                Point p = me.getPoint();
                int iHeaderCol = m_lorririaMultiSpanCellTableTop.getTableHeader().columnAtPoint(p);
                // The cast runs on every header press, before the column check, so the model must
                // be a EccFreespaceTableModel even for clicks on other columns.
                EccFreespaceTableModel storageAllocationModel = (
                    EccFreespaceTableModel)
                    m_lorririaMultiSpanCellTableTop.getModel();
                // Only column 0 toggles. With "Eraser" every row is set true and the command
                // becomes "Tick"; with "Tick" every row is set false and the command becomes
                // "Eraser", so successive clicks alternate.
                if (iHeaderCol == 0) {
                  if (m_jbtnCheckImage.getActionCommand().equalsIgnoreCase(
                      "Eraser")) {
                    m_jbtnCheckImage.setIcon(new ImageIcon(
                        "images/toolbar/eraser.gif"));
                    m_jbtnCheckImage.setActionCommand("Tick");
                    for (int iRow = 0;
                         iRow < m_lorririaMultiSpanCellTableTop.getRowCount();
                         iRow++) {
                      storageAllocationModel.setValueAt(new Boolean(true), iRow,
                                                        iHeaderCol);
                      storageAllocationModel.fireTableRowsUpdated(iRow,
                          iRow);
                    }
                  }
                  else if (m_jbtnCheckImage.getActionCommand().equalsIgnoreCase(
                      "Tick")) {
                    m_jbtnCheckImage.setIcon(new ImageIcon(
                        "images/checkbox.gif"));
                    m_jbtnCheckImage.setActionCommand("Eraser");
                    for (int iRow = 0;
                         iRow < m_lorririaMultiSpanCellTableTop.getRowCount();
                         iRow++) {
                      storageAllocationModel.setValueAt(new Boolean(false), iRow,
                                                        iHeaderCol);
                      storageAllocationModel.fireTableRowsUpdated(iRow,
                          iRow);
                    }
                  }
                }
                // Runs on every header press. The button is drawn only through the header
                // renderer, so the header must repaint before the new icon shows.
                m_jbtnCheckImage.updateUI();
                m_jbtnCheckImage.repaint();
                m_lorririaMultiSpanCellTableTop.getTableHeader().repaint();
              }
            });

        m_jbtnCheckImage.setBackground(new Color(181, 109, 140));
        // Initial state: the rows start ticked, so the first click clears them.
        m_jbtnCheckImage.setActionCommand("Tick");
        // The button object itself becomes the header value, and JComponentCellRenderer returns it
        // unchanged.
        m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).
            setHeaderValue(m_jbtnCheckImage);
        m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).
            setMaxWidth(35);
        m_jbtnCheckImage.setBorder(BorderFactory.createEtchedBorder());

      }
      catch (Exception err) {
        err.printStackTrace();
      }

      m_lorririaMultiSpanCellTableTop.getTableHeader().setForeground(Color.white);
      m_lorririaMultiSpanCellTableTop.getTableHeader().setBackground(new Color(
          181, 109, 140));
      m_lorririaMultiSpanCellTableTop.getTableHeader().
          setUI(new TableHeaderUIImpl());

      // The pane's preferred size is copied from the table's, so the pane starts sized to the
      // whole table.
      jscrlPaneTop = new JScrollPane(m_lorririaMultiSpanCellTableTop);
      jscrlPaneTop.setPreferredSize(m_lorririaMultiSpanCellTableTop.getPreferredSize());
      jscrlPaneTop.getHorizontalScrollBar().setBlockIncrement(40);
      jscrlPaneTop.getViewport().setBackground(CommonClass.getBackgroundColor());

      jscrlPaneTop.setBackground(CommonClass.getBackgroundColor());
      jscrlPaneTop.setBorder(BorderFactory.createEmptyBorder());

      m_lorririaMultiSpanCellTableTop.setBackground(CommonClass.getBackgroundColor());
      jscrlPaneTop.getHorizontalScrollBar().setBackground(m_s_f_clrBackground);
    }
    catch (Exception err) {
      System.out.println("Error in populateComponents" + err.getMessage());
      err.printStackTrace();
    }
    return jscrlPaneTop;
  }

  /**
   * Relies on populateTable having set the table field before the row count is read below. If that
   * fails, the exception is caught and the empty panel created here is returned.
   */
  public LorriRiaSplittablePanel populatePortsTable() {
    LorriRiaSplittablePanel jpnl = new LorriRiaSplittablePanel();
    try {
      JScrollPane jscrlPaneTop = populateTable(
          "xmlfiles/storage/freespace/EccHostPorts.xml");


      jscrlPaneTop.getHorizontalScrollBar().setBlockIncrement(40);
      jscrlPaneTop.getViewport().setBackground(CommonClass.getBackgroundColor());
      jscrlPaneTop.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      jscrlPaneTop.setViewportBorder(new LineBorder(CommonClass.getBackgroundColor()));

      jpnl = new LorriRiaSplittablePanel();
      jpnl.setLayout(new BorderLayout());
      jpnl.add(jscrlPaneTop, BorderLayout.CENTER);

      jscrlPaneTop.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      jscrlPaneTop.setViewportBorder(new LineBorder(CommonClass.getBackgroundColor()));
      jpnl.setBorder(new LineBorder(CommonClass.getBackgroundColor()));

      // set rowspan for the second column
      int[] iColumn = {1};
      // Holds every row index, e.g. 0, 1, 2 for three rows, so setRowSpan receives all rows
      // together with column 1.
      int[] iRow = new int[m_lorririaMultiSpanCellTableTop.getRowCount()];
      for (int i = 0; i < m_lorririaMultiSpanCellTableTop.getRowCount(); i++) {
        iRow[i] = i;
      }
      m_commonClass.setRowSpan(iRow, iColumn,
                               (
                                   LorririaAttributiveCellTableModel)
                               m_lorririaMultiSpanCellTableTop.getModel());

    }
    catch (Exception err) {
      System.out.println("Error in populateComponents" + err.getMessage());
      err.printStackTrace();
    }

    return jpnl;
  }

  /**
   * Lays out the unallocated-storage table without the checkbox header toggle. If
   * createUnallocatedTabe returns null, the getTable call throws, the catch logs it and the empty
   * panel is returned.
   */
  public LorriRiaSplittablePanel populateUnallocatedTable() {
    LorriRiaSplittablePanel jpnl = new LorriRiaSplittablePanel();

    try {
      JTableInformationDAO tableInformationDAO = createUnallocatedTabe(
          "xmlfiles/storage/freespace/EccHostStorageUnallocated.xml",
          m_strTreeNodeID, m_strTableID);
      LorririaMultiSpanCellTable table = tableInformationDAO.getTable();
      CommonClass.calcColumnWidths(table);

      JTableHeader jth = table.getTableHeader();
      jth.setForeground(Color.white);
      jth.setBackground(new Color(197, 98, 139));
      jth.setUI(new TableHeaderUIImpl());

      JScrollPane scrlPane = new JScrollPane(table);
      scrlPane.getHorizontalScrollBar().setBlockIncrement(40);
      scrlPane.setPreferredSize(table.getPreferredSize());

      scrlPane.getViewport().setBackground(CommonClass.getBackgroundColor());

      table.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      scrlPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      scrlPane.setViewportBorder(new LineBorder(CommonClass.getBackgroundColor()));

      jpnl = new LorriRiaSplittablePanel();
      jpnl.setLayout(new BorderLayout());

      jpnl.add(scrlPane, BorderLayout.CENTER);
      scrlPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      scrlPane.setViewportBorder(new LineBorder(CommonClass.getBackgroundColor()));
      jpnl.setBorder(new LineBorder(CommonClass.getBackgroundColor()));

      // The span indices cover every row in column 0, whereas the ports panel uses column 1.
      int[] iColumn = {0};
      int[] iRow = new int[table.getRowCount()];
      for (int i = 0; i < table.getRowCount(); i++) {
        iRow[i] = i;
      }
      m_commonClass.setRowSpan(iRow, iColumn,
                               (
                                   LorririaAttributiveCellTableModel) table.
                               getModel());

      jpnl.setMaximumSize(scrlPane.getSize());

      // Every column, including column 0, gets the comma-splitting multi-line header here.
      for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
        table.getColumnModel().getColumn(i).setHeaderRenderer(new
            EccMultiLineHeaderRenderer(this));
      }
    }
    catch (Exception err) {
      System.out.println("Error in populateComponents" + err.getMessage());
      err.printStackTrace();
    }

    return jpnl;
  }

  /**
   * Parses the XML into columns, rows, a display-data map and a table-ID map, then narrows the
   * rows to the given parent. Returns null when the path is null or empty, when parsing yields
   * null, or when any step throws.
   */
  public JTableInformationDAO createUnallocatedTabe(String strXMLPATH,
      String strParentID, String strParentObjectId) {
    JTableInformationDAO tableInformationDAO = null;
    Vector columnVector = null;
    Vector vecData = null;
    HashMap hashDisplayData = null;
    HashMap hashTableId = null;
    ParseTable parseTable = new ParseTable();
    HashMap hashRawData = new HashMap();
    HashMap mapDisplayData = new HashMap();
    Vector vecTableCollection;
    try {
      if (strXMLPATH != null && !strXMLPATH.equalsIgnoreCase("")) {
        vecTableCollection = parseTable.parseTargetXML(parseTable.parseXml(strXMLPATH), "");
        if (vecTableCollection != null) {
          // The parsed collection holds, in order, the column vector, the row data, the
          // display-data map and the table-ID map.
          columnVector = (Vector) vecTableCollection.elementAt(0);
          vecData = (Vector) vecTableCollection.elementAt(1);
          hashDisplayData = (HashMap) vecTableCollection.elementAt(2);
          hashTableId = (HashMap) vecTableCollection.elementAt(3);
          Vector vecDisplayData = new Vector();

          // If the parent ID is itself a display-data key, the table has exactly one row holding
          // that entry. Otherwise rows are looked up by parent, and if that lookup returns null
          // the full parsed rows stay in place with an empty display list.
          if (hashDisplayData.containsKey(strParentID)) {
            Vector vecParentRow = (Vector) hashDisplayData.get(strParentID);
            vecData = new Vector();
            vecData.addElement(vecParentRow);
            if (strParentID != null) {
              vecDisplayData.addElement(strParentID);
            }
          }
          else {
            Vector vecTmpCollection = m_commonClass.getRowDataByParentID(
                hashTableId, hashDisplayData, strParentID);
            if (vecTmpCollection != null) {
              vecData = (Vector) vecTmpCollection.elementAt(0);
              vecDisplayData = (Vector) vecTmpCollection.elementAt(1);
            }
          }

          LorririaAttributiveCellTableModel tableModel = new
              LorririaAttributiveCellTableModel(vecData, columnVector);
          LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(
              tableModel);
          table.setBackground(Color.white);
          tableInformationDAO = new JTableInformationDAO();
          tableInformationDAO.setColumnVector(columnVector);
          tableInformationDAO.setDataVector(vecData);
          tableInformationDAO.setTable(table);
          tableInformationDAO.setTableModel(tableModel);
          tableInformationDAO.setTableIDHashMap(hashTableId);
          tableInformationDAO.setDisplayDataHashMap(hashDisplayData);
          tableInformationDAO.setDisplayData(vecDisplayData);
          table.getColumnModel().getColumn(0).setCellRenderer(new
              EccFreeSpaceRenderer(this));

          LorririaAttributiveCellRenderer attributiveCellRenderer = new
              LorririaAttributiveCellRenderer(vecData, 2);
          attributiveCellRenderer.setTheFirstBackground(Color.white);
          attributiveCellRenderer.setTheSecondBackground(new Color(255, 219,
              239));

          for (int i = 0; i < columnVector.size(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(
                attributiveCellRenderer);
          }

          // Disable multi-row selection
          table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

          table.setAutoscrolls(true);
          table.setShowHorizontalLines(false);
          table.setShowVerticalLines(false);
        }
      }
    }
    catch (Exception err) {
      System.out.println("Error in method createTable" + err.getMessage());
      err.printStackTrace();
    }
    return tableInformationDAO;
  }

  /**
   * Needs the frame's right pane to have a current tree-table model. Returns null for a null frame
   * or a null root, and the root for a null or empty ID. Otherwise it returns the first node in
   * depth-first enumeration order whose object ID equals the given ID, or null when none matches;
   * nodes with null IDs are skipped.
   */
  public static LorririaTreeXMLDAO getSelectedXMLDAO(String strTreeNodeID, EcsMainFrame parentFrame) {
    LorririaTreeXMLDAO selectedXMLDAO = null;
    LorririaTreeXMLDAO stepXMLDAO = null;
    if (parentFrame == null) {
        return selectedXMLDAO;
    }
    LorririaTreeXMLDAO rootNode = (LorririaTreeXMLDAO) parentFrame.rightPane.getCurrentTreeTableModel().getRoot();
    if (rootNode == null) {
        return selectedXMLDAO;
    }
    if (strTreeNodeID == null || strTreeNodeID.length() < 1) {
      selectedXMLDAO = rootNode;
      return selectedXMLDAO;
    }

    Enumeration enumAllNodes = rootNode.depthFirstEnumeration();
    while (enumAllNodes != null && enumAllNodes.hasMoreElements()) {
      stepXMLDAO = (LorririaTreeXMLDAO) enumAllNodes.nextElement();
      if (stepXMLDAO != null && stepXMLDAO.getObjectId() != null &&
          stepXMLDAO.getObjectId().equals(strTreeNodeID)) {
        selectedXMLDAO = stepXMLDAO;
        break;
      }
    }
    return selectedXMLDAO;
  }

 /**
  * Renders a header cell as the component stored as its value, here the toggle button; a value
  * that is not a JComponent throws ClassCastException.
  */
 class JComponentCellRenderer implements TableCellRenderer {

    public Component getTableCellRendererComponent(JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column) {

      return (JComponent) value;
    }
  }

  /**
   * Draws a boolean cell as a centred checkbox. Null shows as unticked and a non-Boolean value
   * throws ClassCastException. One instance serves every cell, so each call resets the background
   * and the ticked state.
   */
  static class EccFreeSpaceRenderer extends JCheckBox implements
      TableCellRenderer {
    private final EccFreeSpaceDrillDownInfo This;

    public EccFreeSpaceRenderer(EccFreeSpaceDrillDownInfo This) {
      this.This = This;
      setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column) {

      setBackground(new Color(181, 109, 140));

      setSelected( (value != null && ( (Boolean) value).booleanValue()));
      return this;
    }
  }

  /**
   * Shows a header as a list with one line per comma-separated piece; for example "Free,Space"
   * renders as "Free" above "Space". StringTokenizer drops empty pieces, so "A,,B" gives two
   * lines, and a null value gives an empty list.
   */
  static class EccMultiLineHeaderRenderer extends JList implements
      TableCellRenderer {
    private final EccFreeSpaceDrillDownInfo This;
    public EccMultiLineHeaderRenderer(EccFreeSpaceDrillDownInfo This) {
      this.This = This;
      setOpaque(true);
      setForeground(Color.white);
      setBackground(new Color(181, 109, 140));
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));

      // Centring relies on the list's default cell renderer being a JLabel, which holds for
      // Swing's standard list cell renderer.
      ListCellRenderer renderer = getCellRenderer();
      ( (JLabel) renderer).setHorizontalAlignment(SwingConstants.CENTER);
      setCellRenderer(renderer);
    }

    public Component getTableCellRendererComponent(JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column) {

      // The font is taken from the table on every call, so the header text matches the table.
      setFont(table.getFont());
      String str = ( (value == null) ? "" : value.toString());

      StringTokenizer tk = new StringTokenizer(str, ",");
      Vector v = new Vector();
      while (tk.hasMoreTokens()) {
        v.addElement(tk.nextToken());
      }
      setListData(v);
      return this;

    }
  }
}

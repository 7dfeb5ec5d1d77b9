/*
 * A JTable for host alerts. Clicking a header sorts the rows through the SortTableModel, and each
 * cell is drawn with the colour and font set on its LorririaTableUserObject. At construction,
 * initSortHeader and replaceCellRenderer read an XML file of alert rows and ids, colour the rows
 * and install the cell renderer. Each mouse click on the body records the clicked row in
 * selected_row, dataVector and vecData, then on a meta-down click shows a popup menu. The enabled
 * menu items all go through menuItem_clicked, which reads that recorded row to open an alert
 * dialog, so a click must come before any menu action.
 */
package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.alerts.AcknowledgeAlert;
import com.lorriria.ecs.client.customUI.target.alerts.AlertHistory;
import com.lorriria.ecs.client.customUI.target.alerts.AlertNote;
import com.lorriria.ecs.client.customUI.target.alerts.AssignAlert;
import com.lorriria.ecs.client.customUI.target.alerts.ClearAlert;
import com.lorriria.ecs.client.customUI.target.alerts.SearchNote;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class JSortTable extends JTable implements MouseListener {
  /**
   * Holds the view index of the column last sorted, with -1 for none. Because
   * sortedColumnAscending starts true, the first header click sorts ascending.
   */
  protected int sortedColumnIndex = -1;
  protected boolean sortedColumnAscending = true;
  /**
   * The file ParseTable reads in replaceCellRenderer to get the columns, all rows and their ids.
   */
  private String sXmlPath = "xmlfiles/task/hostalerts.xml";
  private CommonClass common = new CommonClass();
  private String sHeading = "";

  /**
   * dataVector holds the model's rows and vecData the clicked row's cells; mouseClicked resets
   * both on each click.
   */
  Vector dataVector = null;
  Vector vecData = null;
  /**
   * Filled from the XML in replaceCellRenderer: the ids and the rows, at matching positions.
   */
  Vector vecIdData = new Vector();
  Vector vecAllRows = new Vector();
  /**
   * This field is static, so all JSortTable instances share one value.
   */
  static public int selected_row;// row under the last mouse click

  /**
   * Fonts given to the cells by row index in replaceCellRenderer: bold for every third row, plain
   * for the rest.
   */
  Font boldFont = new Font("Arial", Font.BOLD, 11);
  Font plainFont = new Font("Arial", Font.PLAIN, 11);
  EcsMainFrame mainFrame = null;

  public JSortTable() {
    this(new DefaultSortTableModel());
  }

  public JSortTable(int rows, int columns) {
    this(new DefaultSortTableModel(rows, columns));
  }

  public JSortTable(Object[][] rowData, Object[] columnNames) {
    this(new DefaultSortTableModel(rowData, columnNames));
  }

  public JSortTable(Vector rowData, Vector columnNames) {
    this(new DefaultSortTableModel(rowData, columnNames));
  }

  /**
   * Each constructor ends up in one of three that call initSortHeader, so every table gets the
   * header renderer, listeners and cell styling.
   */
  public JSortTable(SortTableModel dm) {
    super(dm);
    initSortHeader();
  }

  public JSortTable(SortTableModel dm, TableColumnModel cm) {
    super(dm, cm);
    initSortHeader();
  }

  public JSortTable(SortTableModel dm, TableColumnModel cm, ListSelectionModel sm) {
    super(dm, cm, sm);
    initSortHeader();
  }

  /**
   * Runs from each constructor after the superclass constructor; the model must be an
   * LorririaAttributiveCellTableModel, because replaceCellRenderer casts it.
   */
  protected void initSortHeader() {
    JTableHeader header = getTableHeader();
    header.setDefaultRenderer(new SortHeaderRenderer());
    header.setBorder(BorderFactory.createLoweredBevelBorder());
    // The same listener goes on both the header and the body, so the handlers tell them apart by
    // event source.
    header.addMouseListener(this);
    this.setShowHorizontalLines(false);
    this.setShowVerticalLines(false);
    this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // With cell selection off and row selection on, a click selects a whole row, and only one at a
    // time.
    this.setCellSelectionEnabled(false);
    this.setRowSelectionAllowed(true);
    this.setShowGrid(false);
    this.addMouseListener(this);
    // Auto-resize is off, so the preferred widths the renderer sets are used as they are and wide
    // tables scroll sideways.
    this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if(e.getValueIsAdjusting())
          return;
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm.isSelectionEmpty()) {
        }
        else {
          int selectedRow = lsm.getMinSelectionIndex();
        }
      }
    });


    header.setBackground(new Color(204, 102, 102));
    // This runs last, after the header renderer is set. It puts icons into the header values of
    // columns 0 to 3.
    replaceCellRenderer(this);
  }

  public int getSortedColumnIndex() {
    return sortedColumnIndex;
  }

  public boolean isSortedColumnAscending() {
    return sortedColumnAscending;
  }

  /**
   * Example on view column 2: the first click sorts ascending (-1 becomes 2), a second click
   * descends, and a third ascends again. Moving to another column keeps the current direction, so
   * after a descending column 2, a click on column 5 sorts it descending.
   */
  public void mouseReleased(MouseEvent evt) {
    TableColumnModel columnModel = getColumnModel();
    // The header and the body share this handler; only a header click sorts. x is mapped to a view
    // column, then to the model column used for sorting.
    int viewColumn = columnModel.getColumnIndexAtX(evt.getX());
    int column = columnModel.getColumn(viewColumn).getModelIndex();
    SortTableModel dm = (SortTableModel) getModel();

    if (evt.getSource() == getTableHeader() && dm.isSortable(column)) {
      if (sortedColumnIndex == viewColumn)
        sortedColumnAscending = !sortedColumnAscending;
      // The view index is stored and compared, while the model index is what gets sorted. If
      // columns are dragged, the same model column can sit at a different view index.
      sortedColumnIndex = viewColumn;
      dm.sortColumn(column, sortedColumnAscending);
    }
  }

  public void mousePressed(MouseEvent evt) {
  }

  /**
   * This fires for clicks of any button on the body or the header and updates the row state each
   * time. The popup itself is shown only when the meta flag is set.
   */
  public void mouseClicked(MouseEvent evt) {
    //popup menu is used
    JPopupMenu popup = new JPopupMenu();
    // row holds the x and col the y of the click, and together they form the point passed to
    // rowAtPoint.
    int row = evt.getX();
    int col = evt.getY();
    // rowAtPoint gives -1 below the last row, and then no state or menu changes.
    this.selected_row = this.rowAtPoint(new Point(row, col));
    if (this.selected_row < 0)
      return;

    //get the particular row
    LorririaAttributiveCellTableModel eatcTableModel = (LorririaAttributiveCellTableModel) this.getModel();
    // Assign also receives the whole data vector, while the other dialogs get only the clicked
    // row's cells in vecData.
    this.dataVector = eatcTableModel.getDataVector();
    this.vecData = (Vector) this.dataVector.elementAt(this.selected_row);

    // The font of cell 5 decides whether Acknowledge is offered. replaceCellRenderer sets bold on
    // rows 0, 3, 6 and so on at load, and the font moves with its row when sorted.
    LorririaTableUserObject evtStatus = (LorririaTableUserObject) vecData.elementAt(5);
    // the Edit definition menu is disabled here
    JMenuItem editDefItem = new JMenuItem("Edit Definition...");
    editDefItem.setEnabled(false);
    popup.add(editDefItem);

    //sort column menu is disabled here
    JMenuItem sortItem = new JMenuItem("Sort Multiple Columns...");
    sortItem.setEnabled(false);
    popup.add(sortItem);

    //hide menu is disabled here
    JMenuItem hideItem = new JMenuItem("Hide/Show Columns...");
    hideItem.setEnabled(false);
    popup.add(hideItem);


    //acknowledge menu only for rows shown in bold
    LorririaTableUserObject evtImage = (LorririaTableUserObject) vecData.elementAt(0);
    if (evtStatus.getFontType().isBold()) {
      JMenuItem ackItem = new JMenuItem("Acknowledge...");
      // The enabled items share one handler, which dispatches on the action command; a JMenuItem's
      // command defaults to its text.
      ackItem.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          menuItem_clicked(e);
        }
      });
      popup.add(ackItem);
    }

    JMenuItem clearItem = new JMenuItem("Clear View");
    popup.add(clearItem);
    popup.addSeparator();

    //Alerts sub menu...
    JMenu alertMenu = new JMenu("Alerts");
    clearItem.setEnabled(false);

    //detail menu is disabled here
    JMenuItem detailsMenuItem = new JMenuItem("Details...");
    detailsMenuItem.setEnabled(false);
    alertMenu.add(detailsMenuItem);

    JMenuItem assignMenuItem = new JMenuItem("Assign...");
    assignMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItem_clicked(e);
      }
    });
    alertMenu.add(assignMenuItem);

    //Autofixes is disabled here
    JMenuItem autoFixesItem = new JMenuItem("Autofixes...");
    autoFixesItem.setEnabled(false);
    alertMenu.add(autoFixesItem);


    JMenuItem clearAlertMenuItem = new JMenuItem("Clear Alert for all Users...");
    clearAlertMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItem_clicked(e);
      }
    });
    alertMenu.add(clearAlertMenuItem);

    //Notes sub menu
    JMenu noteMenu = new JMenu("Notes");

    JMenuItem menuItem1 = new JMenuItem("Note...");
    menuItem1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItem_clicked(e);
      }
    });
    noteMenu.add(menuItem1);

    JMenuItem menuItem2 = new JMenuItem("View Related Notes");
    menuItem2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItem_clicked(e);
      }
    });
    noteMenu.add(menuItem2);
    alertMenu.add(noteMenu);
    //the above one comes under notes
    popup.add(alertMenu);

    //under alert menu
    JMenuItem historyMenuItem = new JMenuItem("History...");
    historyMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItem_clicked(e);
      }
    });
    alertMenu.add(historyMenuItem);

    JMenuItem helpMenuItem = new JMenuItem("Help...");
    alertMenu.add(helpMenuItem);
    helpMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItem_clicked(e);
      }
    });


    JMenuItem disableDefItem = new JMenuItem("Disable Definition...");
    disableDefItem.setEnabled(false);
    alertMenu.add(disableDefItem);

    JMenuItem editTemplateItem = new JMenuItem("Edit Alert Template...");
    editTemplateItem.setEnabled(false);
    alertMenu.add(editTemplateItem);
    
    JMenuItem copyDefItem = new JMenuItem("Copy Definition...");
    copyDefItem.setEnabled(false);
    alertMenu.add(copyDefItem);

    popup.add(alertMenu);
    //alertMenu ends here

    // Other Menu
    JMenu othersMenu = new JMenu("Others");
    othersMenu.setEnabled(false);

    copyDefItem.setEnabled(false);
    JMenuItem discoverItem = new JMenuItem("Discover...");
    discoverItem.setEnabled(false);
    othersMenu.add(discoverItem);

    JMenuItem connItem = new JMenuItem("Connevtivity..");
    connItem.setEnabled(false);
    othersMenu.add(connItem);

    JMenuItem progItem = new JMenuItem("Review Progress..");
    progItem.setEnabled(false);
    othersMenu.add(progItem);

    popup.add(othersMenu);
    popup.addSeparator();

    //others menu ends here

    //Customize menu starts here
    JMenu customizeMenu = new JMenu("Customize");
    progItem.setEnabled(false);

    JMenuItem filterItem = new JMenuItem("Filter");
    filterItem.setEnabled(false);
    customizeMenu.add(filterItem);

    JMenuItem showAllItem = new JMenuItem("Show All");
    showAllItem.setEnabled(false);
    customizeMenu.add(showAllItem);
    popup.add(customizeMenu);

    //customize menu ends here

    //legend menu
    JMenuItem legendItem = new JMenuItem("Legend Palette");
    legendItem.setEnabled(false);
    popup.add(legendItem);

    JPopupMenu popupMenu = new JPopupMenu();
    popupMenu.add(popup);

    // The popup opens at the click point, relative to whichever component was clicked.
    if (evt.isMetaDown()) {
      popup.show((Component) evt.getSource(), evt.getX(), evt.getY());
    }
  }

  public void mouseEntered(MouseEvent evt) {
  }

  public void mouseExited(MouseEvent evt) {
  }

  // for changing the color and font style of the table rows and columns
  protected void replaceCellRenderer(JTable table) {
    ParseTable ptAlertTable = new ParseTable();
    String sAlertFilePath = sXmlPath;
    org.w3c.dom.Node alertNode = ptAlertTable.parseXml(sAlertFilePath);
    String sHeading = this.sHeading;
    Vector vecData = ptAlertTable.parseTargetXML(alertNode, sHeading);

    Vector vecColumn = null;
    Vector vecRowData = null;

    // If parsing gives null, vecColumn stays null, the loop below never runs and vecIdData keeps
    // its earlier value.
    if (vecData != null) {
      vecColumn = (Vector) vecData.elementAt(0);
      vecRowData = (Vector) vecData.elementAt(4);
      // vecIdData is in the order of the file's rows (vecAllRows), not of the table's.
      this.vecIdData = vecRowData;
      this.vecAllRows = (Vector) vecData.elementAt(1);
    }
    LorririaAttributiveCellTableModel eatcTableModel = (LorririaAttributiveCellTableModel) this.getModel();
    Vector dataVector = eatcTableModel.getDataVector();

    //setting the color, font style for each cell

    for (int i = 0; vecColumn != null && i < dataVector.size(); i++) {
      Vector dataVector_i = (Vector) dataVector.elementAt(i);
      // Loops over the XML column count, so every data row needs at least that many cells, each an
      // LorririaTableUserObject.
      for (int j = 0; j < vecColumn.size(); j++) {
        LorririaTableUserObject evtUserObject = (LorririaTableUserObject) dataVector_i.elementAt(j);
        // Colours by row index: 0-3 darkest red, 4-7 and 30 light pink, 8-15 orange, 16-29 yellow,
        // 31 on grey. Because the branches are tested in order, index 30 takes the pink branch
        // before the check for above 30.
        if (i < 4) {
          evtUserObject.setRowColor(new Color(255, 153, 153));
        } else if ((i >= 4 && i < 8) || i == 30) {
          evtUserObject.setRowColor(new Color(255, 204, 204));
        }
        else if (i >= 16 && i < 30) {
          evtUserObject.setRowColor(new Color(255, 255, 204));
        }
        else if (i >= 8 && i < 16) {
          evtUserObject.setRowColor(new Color(255, 204, 153));
        }
        else if (i > 30) {
          evtUserObject.setRowColor(new Color(231, 231, 214));
        }
        // Example: rows 0, 3 and 6 get bold and rows 1, 2, 4 and 5 plain. The Acknowledge menu
        // item depends on this.
        if (i % 3 == 0) {
          evtUserObject.setFontType(boldFont);
        } else {
          evtUserObject.setFontType(plainFont);
        }
        // These lines repeat for every cell, so the end result is one renderer per XML column and
        // icon headers on columns 0 to 3. The table must have at least four columns.
        table.getColumnModel().getColumn(j).setCellRenderer(new LorririaAlertCellRenderer(this, null, 2));
        table.getColumnModel().getColumn(0).setHeaderValue(new ImageIcon("images/table/bell.gif"));
        table.getColumnModel().getColumn(1).setHeaderValue(new ImageIcon("images/table/note.gif"));
        table.getColumnModel().getColumn(2).setHeaderValue(new ImageIcon("images/alerts/Alert3.jpg"));
        table.getColumnModel().getColumn(3).setHeaderValue(new ImageIcon("images/alerts/Alert4.gif"));
      }
    }
  }

  /**
   * This depends on vecData and selected_row from the most recent mouseClicked. The texts compared
   * here must match the menu item labels, so renaming an item means changing it in both places.
   */
  private void menuItem_clicked(ActionEvent ae) {
    String sCommand = ae.getActionCommand();

    if (sCommand.trim().equalsIgnoreCase("Note...")) {
      // The row id passed to the dialog is the clicked alert's id (selectedRowId).
      LorririaTableUserObject evtObject = selectedRowId();
      String sSubAreaId = evtObject.getDisplayString();
      AlertNote jn = new AlertNote(EcsMainFrame.getMainFrame(), this.vecData, sSubAreaId);
      jn.setVisible(true);
      jn.setSize(530, 549);
      jn.setLocation(220, 80);
      jn.setTitle("View/Add Notes");

    } else if (sCommand.trim().equalsIgnoreCase("History...")) {
      LorririaTableUserObject evtObject = selectedRowId();
      String sSubAreaId = evtObject.getDisplayString();
      AlertHistory ah = new AlertHistory(EcsMainFrame.getMainFrame(), this.vecData, sSubAreaId);

      ah.setSize(650, 500);
      ah.setLocation(220, 80);
      ah.setTitle("Alert History");
      ah.show();

    } else if (sCommand.trim().equalsIgnoreCase("Acknowledge...")) {
      System.out.println("Into the AcknowledgeAlert Screen");
      // Acknowledge and Clear Alert get this table and the row index, not an id.
      AcknowledgeAlert aa = new AcknowledgeAlert(EcsMainFrame.getMainFrame(), this.vecData, this, this.selected_row);

      aa.setVisible(true);
      aa.setSize(387, 549);
      aa.setLocation(220, 80);
      aa.setTitle("Acknowledge Alert");
    } else if (sCommand.trim().equalsIgnoreCase("View Related Notes")) {
      LorririaTableUserObject evtObject = selectedRowId();
      String sSubAreaId = evtObject.getDisplayString();
      SearchNote sn = new SearchNote(EcsMainFrame.getMainFrame(), this.vecData, sSubAreaId);
      sn.setSize(750, 600);
      sn.setLocation(160, 30);
      sn.setTitle("Search Note");
      sn.show();
    } else if (sCommand.trim().equalsIgnoreCase("Clear Alert for all Users...")) {
      ClearAlert ca = new ClearAlert(EcsMainFrame.getMainFrame(), this.vecData, this, this.selected_row);

      ca.setVisible(true);
      ca.setSize(387, 549);
      ca.setLocation(240, 80);
      ca.setTitle("Clear Alert");
    } else if (sCommand.trim().equalsIgnoreCase("Help...")) {
      CommonClass.showHelp();
    } else if (sCommand.trim().equalsIgnoreCase("Assign...")) {
      LorririaTableUserObject evtObject = selectedRowId();
      String sSubAreaId = evtObject.getDisplayString();
      // Assign gets both the whole data vector and the clicked row, along with the id string.
      AssignAlert ca = new AssignAlert(EcsMainFrame.getMainFrame(), this, this.dataVector, this.vecData, this.selected_row, sSubAreaId);
      ca.setVisible(true);
      ca.setSize(387, 549);
      ca.setLocation(240, 80);
      ca.setTitle("Assign Alert");
    }


}
  /**
   * The id of the clicked row: the id of the file row with the same source, message and date
   * (cells 4 to 6), as the table may show a filtered or sorted part of the file.
   */
  private LorririaTableUserObject selectedRowId() {
    // Example: if the clicked row's cells 4 to 6 read "src", "msg" and "date", and file row 7
    // matches all three, the id at position 7 is returned. The first match wins when rows repeat.
    for (int i = 0; i < vecAllRows.size(); i++) {
      Vector row = (Vector) vecAllRows.elementAt(i);
      boolean same = true;
      // Both the file row and vecData need at least seven cells, each a LorririaTableUserObject.
      for (int j = 4; j <= 6; j++)
        same = same && ((LorririaTableUserObject) row.elementAt(j)).getDisplayString().equals(((LorririaTableUserObject) vecData.elementAt(j)).getDisplayString());
      if (same)
        return (LorririaTableUserObject) vecIdData.elementAt(i);
    }
    // When no file row matches, the id at the table's own row index is used.
    return (LorririaTableUserObject) vecIdData.elementAt(selected_row);
  }

 /**
  * Draws each LorririaTableUserObject cell with its own text, icon, font and row colour, and sets the
  * column widths again on every paint.
  */
 static class LorririaAlertCellRenderer extends LorririaAttributiveCellRenderer
  {
      /** The reference to our parent JSortTable. */
      private final JSortTable owner;

        public LorririaAlertCellRenderer(JSortTable table, Vector sValue, int iStatus)
        {
            // The renderer keeps the owner so it can reach that table's column model to set
            // widths.
            this.owner = table;
        }

         /**
          * The value must be a LorririaTableUserObject. Any exception is caught and printed, and
          * the renderer is returned with the text and colour it had from the previous cell.
          */
         public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
        {
            try {
                LorririaAttributiveCellTableModel tableModel =  (LorririaAttributiveCellTableModel)table.getModel();
                LorririaTableUserObject evtObject = (LorririaTableUserObject) value;
                setText(evtObject.getDisplayString());
                setBackground(evtObject.getRowColor());
                setIcon(new ImageIcon(evtObject.getImageUrl()));
                setHorizontalAlignment(SwingConstants.LEFT);
                setFont(evtObject.getFontType());
                setToolTipText(evtObject.getDisplayString());
                // A selected cell gets the fixed blue; otherwise it keeps the row colour set
                // above.
                if (isSelected)
                    setBackground(new Color(133,111,245));
                if (!isSelected && !hasFocus)
                {
                     setBackground(evtObject.getRowColor());
                }
                setToolTipText(evtObject.getDisplayString());
                // Columns 0 to 3 hold icons and are 20 wide, and column 8 keeps its own width.
                // With fewer than 12 columns, getColumn throws after the cell is styled, and the
                // catch below prints the error.
                owner.getColumnModel().getColumn(0).setPreferredWidth(20);
                owner.getColumnModel().getColumn(1).setPreferredWidth(20);
                owner.getColumnModel().getColumn(2).setPreferredWidth(20);
                owner.getColumnModel().getColumn(3).setPreferredWidth(20);
                owner.getColumnModel().getColumn(4).setPreferredWidth(125);
                owner.getColumnModel().getColumn(5).setPreferredWidth(325);
                owner.getColumnModel().getColumn(6).setPreferredWidth(120);
                owner.getColumnModel().getColumn(7).setPreferredWidth(90);
                owner.getColumnModel().getColumn(9).setPreferredWidth(90);
                owner.getColumnModel().getColumn(10).setPreferredWidth(90);
                owner.getColumnModel().getColumn(11).setPreferredWidth(90);
            }
           catch(Exception e)
            {
                System.out.println("Error in getTableCellRendererComponent "+ e.getMessage());
                e.printStackTrace();
            }
            return this;
        }

         protected void setValue(Object value)
         {
            // A null value is shown as empty text, and any other value as its toString.
            setText((value == null) ? "" : value.toString());
          }
  }
}

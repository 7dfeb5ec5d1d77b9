/*
 * Extends JTable to draw cells that span several rows and columns, sort by header clicks, print
 * itself across pages and accept drops from a tree. Cell geometry comes from the model's
 * LorririaCellSpan: getCellRect and rowColumnAtPoint both map a hidden cell to the cell that
 * covers it, so painting, selection repaint and hit testing agree on span bounds. Header releases
 * reach mouseReleased through initSortHeader, which sorts the model while keeping a trailing total
 * row last. A dropped string is handled according to the main frame's selected toolbar button. It
 * may split the right panel, switch the frame to its Properties view and fill that view through
 * one of two data helpers chosen by the dragged object's id.
 */
package com.lorriria.ecs.client.customUI.table;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.PopulateTargetComponents;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaSplitPane;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData;
import com.lorriria.ecs.client.customUI.target.SANManager.PathDetailFixedColumnTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseMenuXML;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/* This class Is Used To Set The Default UI and Custom Rendering For the Table   */
public class LorririaMultiSpanCellTable extends JTable implements DropTargetListener, Printable, MouseListener {
    /**
     * View index of the column last sorted from the header, or -1 until the first sortable header
     * release. mouseReleased compares it with the released column to decide whether to flip the
     * direction.
     */
    protected int sortedColumnIndex = -1;
    /**
     * Direction used by the next sort. It flips only when the same column is released again, so
     * switching to a new column keeps whatever direction was last used.
     */
    protected boolean sortedColumnAscending = true;

    /**
     * Fills path details when a host id is dropped. It is created once per table and reused by
     * every drop.
     */
    PathDetailFixedColumnTable l_pathDetailFixedColumnTable = new PathDetailFixedColumnTable();

    /**
     * Fills storage, switch, array and port data for every dropped id other than the host ids.
     */
    EccPropStorageSystemsData m_storageSystemsData = new EccPropStorageSystemsData();

    /**
     * @param model
     */
    public LorririaMultiSpanCellTable(TableModel model) {
        super(model);
        // The custom UI is installed before any other setup so that painting goes through the
        // overridden getCellRect and spanned cells are drawn as one block.
        this.setUI(new LorririaMultiSpanCellTableUI());
        // initSortHeader runs first and sets single selection with row-only selection.
        initSortHeader();

        /* Allow table column headers to be rearrange */
        getTableHeader().setReorderingAllowed(true);

        // These calls run after initSortHeader and replace its settings, so cells stay
        // individually selectable within a single interval.
        setCellSelectionEnabled(true);
        setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        /* For DnD */
        new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
        this.setBorder(BorderFactory.createMatteBorder(-1, -1, -1, -1, new SortArrowIcon(0)));
    }

    /*
  /Convert a row and column in the table to a multi-spanned cell according to the
  /spanModel.

  / @param row          table row.
  / @param column       table column.
  /  @param includeSpacing true for bounds of the entire cell, false for just the visible bounds of the cell.
  /                       * @return the bounds of the cell.
      */
    public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
        // Rows or columns out of range get JTable's plain rectangle. This also keeps the span
        // lookups below from receiving invalid indexes.
        Rectangle sRect = super.getCellRect(row, column, includeSpacing);
        if ((row < 0) || (column < 0) || (getRowCount() <= row) || (getColumnCount() <= column)) {
            return sRect;
        }

        // The model must be an LorririaAttributiveCellTableModel whose cell attribute is an
        // LorririaCellSpan, or this cast throws.
        LorririaCellSpan spanModel = (LorririaCellSpan) ((LorririaAttributiveCellTableModel) getModel()).getCellAttribute();

        // For a hidden cell, the stored span is added to row and column as an offset. The span
        // read at the resulting position then sets the frame's size.
        if (!spanModel.isVisible(row, column)) {
            int origRow = row;
            int origColumn = column;
            row += spanModel.getSpan(origRow, origColumn)[0];
            column += spanModel.getSpan(origRow, origColumn)[1];
        }

        // span[0] is used as the number of rows and span[1] as the number of columns the cell
        // covers.
        int[] span = spanModel.getSpan(row, column);
        int index = 0;
        int columnMargin = getColumnModel().getColumnMargin();

        Rectangle cellFrame = new Rectangle();
        // Every row has one height, so y is row times (height plus margin). With rowHeight 16 and
        // rowMargin 1, row 3 starts at 51 and a two-row span is 34 high.
        int aCellHeight = rowHeight + rowMargin;
        cellFrame.y = row * aCellHeight;
        cellFrame.height = span[0] * aCellHeight;

        // Sums the widths of the columns before the target to get x, leaving width as the target
        // column's own width. With widths 50, 60 and 70, column 1 gets x 50 and width 60.
        Enumeration enumeration = getColumnModel().getColumns();

        while (enumeration.hasMoreElements()) {
            cellFrame.width = ((TableColumn) enumeration.nextElement()).getWidth();

            if (index == column) {
                break;
            }

            cellFrame.x += cellFrame.width;
            index++;
        }

        // Continues the same enumeration past the target, adding each further spanned column's
        // width plus the column margin. A two-column span at column 1 gives 60 + 70 + margin.
        for (int i = 0; i < span[1] - 1; i++) {
            TableColumn aColumn = (TableColumn) enumeration.nextElement();
            cellFrame.width += aColumn.getWidth() + columnMargin;
        }

        // Without spacing, the frame shrinks by the intercell spacing, with half taken from each
        // side, as JTable does for its own cell rectangles.
        if (!includeSpacing) {
            Dimension spacing = getIntercellSpacing();
            cellFrame.setBounds(cellFrame.x + (spacing.width / 2), cellFrame.y + (spacing.height / 2),
                cellFrame.width - spacing.width, cellFrame.height - spacing.height);
        }

        return cellFrame;
    }

    /**
     * Hit test shared by rowAtPoint and columnAtPoint. Both return one half of the same pair, so a
     * point inside a span resolves to the same cell for row and column.
     */
    private int[] rowColumnAtPoint(Point point) {
        int[] aRowColumn = { -1, -1 };
        // Integer division by the full row height: y 40 with rows 17 high gives row 2. Points
        // above or below all rows return {-1, -1}.
        int aRow = point.y / (rowHeight + rowMargin);

        if ((aRow < 0) || (getRowCount() <= aRow)) {
            return aRowColumn;
        }

        int column = getColumnModel().getColumnIndexAtX(point.x);

        LorririaCellSpan aCellAttribute = (LorririaCellSpan) ((LorririaAttributiveCellTableModel) getModel()).getCellAttribute();

        if (aCellAttribute.isVisible(aRow, column)) {
            aRowColumn[1] = column;
            aRowColumn[0] = aRow;

            return aRowColumn;
        } else {
            // A hidden cell is redirected by its stored span offsets, the same redirection
            // getCellRect applies.
            aRowColumn[1] = column + aCellAttribute.getSpan(aRow, column)[1];
            aRowColumn[0] = aRow + aCellAttribute.getSpan(aRow, column)[0];

            return aRowColumn;
        }
    }

    /**
     * /Returns the index of the row that contains the specified point.
     * / @param point
     * /              the location of interest
     * /  @return the index of the row that contains the specified point,
     * /         or -1 if no such row exists
     */
    public int rowAtPoint(Point point) {
        return rowColumnAtPoint(point)[0];
    }

    /**
     * /Returns the index of the column that contains the specified point.
     * / @param point
     * /              the location of interest
     * /  @return the index of the column that contains the specified point,
     * /         or -1 if no such column exists
     */
    public int columnAtPoint(Point point) {
        return rowColumnAtPoint(point)[1];
    }

    /*
  /Repaints the table when the column selection changes.
      */
    public void columnSelectionChanged(ListSelectionEvent e) {
        // Repaints the whole table rather than computing a region as valueChanged does.
        repaint();
    }

    /**
     * /  Adjust the table repaint region when row selection changed.
     * / @param e ListSelectionEvent
     */
    public void valueChanged(ListSelectionEvent e) {
        // The event's first and last indexes bound the rows whose selection changed.
        int firstRow = e.getFirstIndex();
        int lastRow = e.getLastIndex();

        if ((firstRow == -1) && (lastRow == -1)) { //Selection cleared.
            repaint();
        }

        //Ajust the repaint region according the selected rows.
        Rectangle dirtyRegion = getCellRect(firstRow, 0, false);
        // Calls the span-aware getCellRect for every column of the first and last rows. A hidden
        // cell yields its covering cell's rectangle, so spans reaching into those rows are
        // included, and the union also covers the rows between them.
        int numColumns = getColumnCount();

        for (int i = 0; i < numColumns; i++) {
            dirtyRegion.add(getCellRect(firstRow, i, false));
        }

        for (int i = 0; i < numColumns; i++) {
            dirtyRegion.add(getCellRect(lastRow, i, false));
        }

        repaint(dirtyRegion.x, dirtyRegion.y, dirtyRegion.width, dirtyRegion.height);
    }

    /**
     * Drop handler for strings dragged from the tree. The result depends on the main frame's
     * selected toolbar button and on whether the string contains the "Topology:Drag" marker.
     */
    public void drop(DropTargetDropEvent dte) {
        DataFlavor flavor;

        try {
            flavor = DataFlavor.stringFlavor;
            Transferable tr = dte.getTransferable();
            EcsMainFrame mainFrame = (EcsMainFrame) getTopLevelAncestor();

            // Only string data is accepted. Any other flavor is rejected and the rightPane border
            // set in dragEnter is cleared.
            if (dte.isDataFlavorSupported(flavor)) {
                String strselectedTreeNode = (String) tr.getTransferData(flavor);
                dte.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                /* Condition to check for Properties Icon */
                if (mainFrame.getSelectedToolbarButton().equalsIgnoreCase("Properties") &&
                        strselectedTreeNode.indexOf("Topology:Drag") == -1) {
                    // In the Properties view, a drop without the marker fills the target
                    // components with the dragged string. The relationship branch below does the
                    // same.
                    PopulateTargetComponents populateObj = new PopulateTargetComponents();
                    populateObj.populateAllComponents(mainFrame, strselectedTreeNode);
                } else if (mainFrame.getSelectedToolbarButton().equalsIgnoreCase("relationship") &&
                        strselectedTreeNode.indexOf("Topology:Drag") == -1) {
                    PopulateTargetComponents populateObj = new PopulateTargetComponents();
                    populateObj.populateAllComponents(mainFrame, strselectedTreeNode);
                } else if (mainFrame.getSelectedToolbarButton().equalsIgnoreCase("topology") ||
                        strselectedTreeNode.indexOf("Topology:Drag") >= 0) {
                    // The topology view, or any drop carrying the marker, opens the Properties
                    // view for the dropped object in the right pane. The enclosing scroll pane is
                    // reached by a fixed count of getParent steps, so the casts require exactly
                    // that container nesting around the table or panel.
                    JScrollPane leftScrollPane = null;

                    /* For Path Details Dialog's details */
                    if ((((DropTarget) dte.getSource()).getComponent()).getClass().getName()
                            .toString().equalsIgnoreCase("com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable")) {
                        // Seven levels up is used only when the drop target's component is exactly
                        // this class, compared by name, so a subclass takes the panel branch.
                        leftScrollPane = (JScrollPane) (((LorririaMultiSpanCellTable) ((DropTarget) dte.getSource())
                                                                    .getComponent()).getParent()
                                                                                    .getParent().getParent()
                                                                                    .getParent().getParent()
                                                                                    .getParent().getParent());
                    } else {
                        /* For Center Panel Components */
                        if ((((LorriRiaSplittablePanel) ((DropTarget) dte.getSource()).getComponent()).getParent()
                                                                                                   .getParent())
                                    .getClass().isInstance(new JScrollPane())) {
                            // isInstance on a new JScrollPane passes when the ancestor's class is
                            // JScrollPane or a supertype of it. The four-level check runs second,
                            // so it wins when both levels match.
                            leftScrollPane = (JScrollPane) ((LorriRiaSplittablePanel) ((DropTarget) dte.getSource())
                                                                                          .getComponent()).getParent()
                                                                                                          .getParent();
                        }

                        if ((((LorriRiaSplittablePanel) ((DropTarget) dte.getSource()).getComponent()).getParent()
                                                                                                   .getParent()
                                                                                                   .getParent()
                                                                                                   .getParent())
                                    .getClass().isInstance(new JScrollPane())) {
                            leftScrollPane = (JScrollPane) ((LorriRiaSplittablePanel) ((DropTarget) dte.getSource())
                                                                                          .getComponent()).getParent()
                                                                                                          .getParent()
                                                                                                          .getParent()
                                                                                                          .getParent();
                        }
                    }

                    LorriRiaSplittablePanel l_LorriRiaSplittablePanel = null;
                    // The scroll pane's parent must be a LorriRiaSplittablePanel. The main frame
                    // is then read again from that panel.
                    l_LorriRiaSplittablePanel = (LorriRiaSplittablePanel) leftScrollPane.getParent();
                    mainFrame = (EcsMainFrame) l_LorriRiaSplittablePanel.getTopLevelAncestor();

                    // With more than one right panel, the split already exists, so focus moves to
                    // the right side of the split pane found two levels up. Otherwise the panel is
                    // split vertically, with 80 percent given to the first component.
                    if (mainFrame.getRightPanelsCount() > 1) {
                        LorriRiaSplittablePanel rightSplit = null;
                        LorririaSplitPane spltPaneperProps = (LorririaSplitPane) (l_LorriRiaSplittablePanel.getParent()
                                                                                                  .getParent())
                            .getComponent(0);
                        rightSplit = (LorriRiaSplittablePanel) spltPaneperProps.getRightComponent();

                        mainFrame.rightPane.setCurrentFocusedPanel((LorriRiaSplittablePanel) spltPaneperProps
                                .getRightComponent());

                        l_LorriRiaSplittablePanel.revalidate();
                        l_LorriRiaSplittablePanel.repaint();
                    } else {
                        LorririaSplitPane spltPaneperProps = null;
                        spltPaneperProps = (LorririaSplitPane) l_LorriRiaSplittablePanel.split(l_LorriRiaSplittablePanel,
                                JSplitPane.VERTICAL_SPLIT);
                        spltPaneperProps.setDividerLocation(0.80);
                        l_LorriRiaSplittablePanel.add(spltPaneperProps);

                        /* populate the panels */
                        l_LorriRiaSplittablePanel.revalidate();
                        l_LorriRiaSplittablePanel.repaint();
                    }

                    // Switches the frame to its Properties toolbar state and title. targetPanel is
                    // whichever panel the right pane reports as focused after the steps above.
                    String leftToolbarName1 = "Properties";
                    String rightPanelName = leftToolbarName1;
                    String leftToolbarTargetName = "Properties";
                    mainFrame.setSelectedToolbarButton(rightPanelName);
                    mainFrame.sNumberIconText = leftToolbarName1;
                    mainFrame.setTitle();
                    LorriRiaSplittablePanel targetPanel = mainFrame.rightPane.getCurrentFocusedPanel();

                    LorriRiaSplittablePanel rightTopActionPanel = CommonClass.getNamedPanel(targetPanel,
                            "splittablePanel_topActionPanel");
                    LorriRiaSplittablePanel mainPanel = null;
                    mainFrame.clrNumberedIconColor = new Color(0xCC6600);
                    /* If current panel is not the right panel then create right top
                     * panel with label, image , and text pane */
                    int aSize = rightTopActionPanel.vecComponents.size();
                    HashMap<String, String> paramContainer = new HashMap<String, String>();
                    LorriRiaSplittablePanel rightPanel = null;

                    // A focused panel other than rightPane, whose top action panel holds
                    // components, has its label at index 0 and its main panel at index 1 reused.
                    // Otherwise the frame's shared top panel, text pane and label are reset.
                    if ((mainFrame.rightPane != targetPanel) && (aSize != 0)) {
                        mainPanel = (LorriRiaSplittablePanel) rightTopActionPanel.vecComponents.get(1);
                        LorririaLabel lblRght = (LorririaLabel) rightTopActionPanel.vecComponents.get(0);
                        lblRght.setText(rightPanelName);
                        targetPanel.createRgtTopPanel(rightPanelName, mainPanel, targetPanel);
                    } else {
                        mainFrame.txtPane.setText("");
                        rightPanel = mainFrame.topRgtPanel;
                        mainFrame.lblLeftEraser.setText(rightPanelName);
                        mainFrame.createRgtTopPanel(rightPanelName, mainFrame.topRgtPanel, targetPanel);
                    }

                    // Tree targets are looked up by the lower-cased toolbar name.
                    ParseMenuXML.updateTreeWithTargetAndURL(mainFrame, leftToolbarTargetName.toLowerCase());

                    /* Deselect the all nodes from tree */
                    LorririaTree.deselectAllNodes(mainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());

                    mainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel();
                    LorririaTree.changeAllLeftEraserImage(((EcsMainFrame.leftPane.vecContents)), false);
                    mainFrame.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));

                    //Set Table Model for Center Rendering Of Data
                    String leftDragTargetObject = strselectedTreeNode.substring(strselectedTreeNode.lastIndexOf(
                                ":") + 1, strselectedTreeNode.length());
                    // The object id is the text after the last colon, so a dropped
                    // "Topology:Drag:HD_1" gives "HD_1". Without a colon, lastIndexOf returns -1
                    // and the whole string is used.
                    HashMap<String, String> tParamContainer = new HashMap<String, String>();
                    tParamContainer.put("objectid", leftDragTargetObject);

                    // Each listed id maps to its own table id. Any other id uses "3".
                    if (leftDragTargetObject.equalsIgnoreCase("1_1")) {
                        tParamContainer.put("tableid", "10");
                    } else if (leftDragTargetObject.equalsIgnoreCase("HD_1")) {
                        tParamContainer.put("tableid", "21");
                    } else if (leftDragTargetObject.equalsIgnoreCase("HD_2")) {
                        tParamContainer.put("tableid", "0");
                    } else if (leftDragTargetObject.equalsIgnoreCase("Fabrics1")) {
                        tParamContainer.put("tableid", "101");
                    } else if (leftDragTargetObject.equalsIgnoreCase("HPSWA_01_1")) {
                        tParamContainer.put("tableid", "HPSWA1");
                    } else {
                        tParamContainer.put("tableid", "3");
                    }

                    tParamContainer.put("selectall", "0");
                    tParamContainer.put("addDeleteflag", "1");
                    // The same id chooses the loader. The two host ids go to the path detail
                    // table, and every other id goes to the storage data helper. Each loader
                    // receives rightPane and the parameters built above.
                    if (leftDragTargetObject.equalsIgnoreCase("1_1")) {
                        m_storageSystemsData.populateSymmetrixDevicesData(mainFrame.rightPane, tParamContainer);
                    } else if (leftDragTargetObject.equalsIgnoreCase("HD_1") ||
                            leftDragTargetObject.equalsIgnoreCase("HD_2")) { //Hosts dragged To PathDetailFixedColumnTable..
                        l_pathDetailFixedColumnTable.populatePathDetails(mainFrame.rightPane, tParamContainer);
                    } else if (leftDragTargetObject.equalsIgnoreCase("Fabrics1")) {
                        m_storageSystemsData.populateSwitchSymm_05Data(EcsMainFrame.getMainFrame().rightPane,
                            tParamContainer);
                    } else if (leftDragTargetObject.equalsIgnoreCase("HPSWA_01_1")) {
                        m_storageSystemsData.populateHPStorageworksArrays(mainFrame.rightPane, tParamContainer);
                    } else { //All HBAS , CNTRLRS and PortsAssociated To a Particular Symm And DiskAssociated with Symm HBA and CNTRLR..
                        m_storageSystemsData.populatePortChildren(mainFrame.rightPane, tParamContainer);
                    }
                }

                // Both the success and reject branches clear the drag highlight after reporting to
                // the drop event.
                dte.dropComplete(true);
                mainFrame.rightPane.setBorder(null);
            } else {
                dte.rejectDrop();
                mainFrame.rightPane.setBorder(null);
            }
        } catch (Exception e) {
            // Any exception, including a class cast on an unexpected container, is printed. The
            // highlight is then cleared through dragExit and the drop is reported as unsuccessful.
            e.printStackTrace();
            dragExit(dte);
            dte.dropComplete(false);
        }
    }

    public void dragEnter(DropTargetDragEvent dtde) {
        // Works only while the table sits inside an EcsMainFrame, because any other top-level
        // ancestor fails the cast.
        EcsMainFrame mainFrame = (EcsMainFrame) getTopLevelAncestor();
        // The red border marks the drop area while dragging. drop and dragExit remove it.
        mainFrame.rightPane.setBorder(BorderFactory.createLineBorder(Color.red));
    }

    /**
     * Also called from drop's failure path. It only clears the highlight.
     */
    public void dragExit(DropTargetEvent dte) {
        ((EcsMainFrame) getTopLevelAncestor()).rightPane.setBorder(null);
    }

    /**
     * No per-move feedback. The border set in dragEnter stays until exit or drop.
     */
    public void dragOver(DropTargetDragEvent dtde) {
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    /**
     * Scales the table down to the page width when it is wider, splits it into pages of whole
     * rows, and paints the header at the top of each page. Example: imageable height 720 and font
     * height 12 leave 708. Header 20 and total width 1000 on width 500 give scale 0.5, so the
     * header is 10 high and rows of 17 become 8.5. Then (708 - 10) / 8.5 gives 82 rows per page,
     * so 200 rows need 3 pages.
     */
    public int print(Graphics gr, PageFormat pf, int pageIndex) throws PrinterException {
        Graphics2D g2 = (Graphics2D) gr;
        g2.setColor(Color.black);

        double pageHeight = pf.getImageableHeight();
        double pageWidth = pf.getImageableWidth();

        int fontHeight = g2.getFontMetrics().getHeight();
        int fontDesent = g2.getFontMetrics().getDescent();

        //leave room for page number
        pageHeight -= fontHeight;

        //find out how tall the header is
        double tH = getTableHeader().getHeight();

        //find out the size of table data per page
        double height = tH;
        double tW = getColumnModel().getTotalColumnWidth();
        double scale = 1;

        // The scale only ever shrinks the table. A table narrower than the page prints at full
        // size.
        if (tW >= pageWidth) {
            scale = pageWidth / tW;
        }

        double headerH = tH * scale;
        double headerW = tW * scale;
        double rowH = (getRowHeight() + getRowMargin()) * scale;

        //How many rows per page?
        int rowsPerPage = (int) ((pageHeight - headerH) / rowH);

        //How much space will a page of data take up?
        height = rowsPerPage * rowH;

        //What is the total number of pages?
        int totalNumPages = (int) Math.ceil(((double) getRowCount()) / rowsPerPage);

        // Printing ends at the first index past the last page, since the print job stops on
        // NO_SUCH_PAGE.
        if (pageIndex >= totalNumPages) {
            return Printable.NO_SUCH_PAGE;
        }

        // The origin moves to the imageable area. The page number then goes on the baseline of the
        // line reserved at the bottom, near the horizontal center by a fixed offset.
        g2.translate(pf.getImageableX(), pf.getImageableY());

        //bottom center
        g2.drawString("Page: " + (pageIndex + 1), ((int) pageWidth / 2) - 35,
            (int) ((pageHeight + fontHeight) - fontDesent));

        //for faster repainting
        g2.translate(0, headerH);
        // Moves the origin below the header and up by the height of all earlier pages, then clips
        // to this page's slice. As a result, paint draws only this page's rows, right under the
        // header.
        g2.translate(0, -pageIndex * height);
        g2.setClip(0, (int) (height * pageIndex), (int) Math.ceil(headerW), (int) Math.ceil(height));

        //shrink to print on one page width
        g2.scale(scale, scale);
        paint(g2);

        //print header
        g2.scale(1 / scale, 1 / scale);
        // Undoes the scale and the page shift to return to the header's place at the top. It then
        // clips to the header's height and paints the header at the same scale.
        g2.translate(0, pageIndex * height);
        g2.translate(0, -headerH);
        g2.setClip(0, 0, (int) Math.ceil(headerW), (int) Math.ceil(headerH));
        g2.scale(scale, scale);
        getTableHeader().paint(g2); //paint header at top

        return Printable.PAGE_EXISTS;
    }

    /**
     * Header mouse listener added in initSortHeader. A release sorts the model by the column under
     * the pointer.
     */
    public void mouseReleased(MouseEvent e) {
        TableColumnModel columnModel = getColumnModel();
        int viewColumn = columnModel.getColumnIndexAtX(e.getX());
        int column;

        // A release beyond the last column sorts by the first view column.
        if (viewColumn == -1) {
            viewColumn = 0;
        }

        // The view column is converted to its model index for isSortable and sortColumn.
        // sortedColumnIndex keeps the view index.
        column = columnModel.getColumn(viewColumn).getModelIndex();

        LorririaAttributiveCellTableModel eTableModel = (LorririaAttributiveCellTableModel) getModel();

        if (eTableModel.isSortable(column)) {
            if (this.sortedColumnIndex == viewColumn) {
                this.sortedColumnAscending = !this.sortedColumnAscending;
            }

            this.sortedColumnIndex = viewColumn;

            LorririaTableUserObject eTableUserObject;
            Vector eTableModelVec = eTableModel.getDataVector();
            Vector copyTableModelVec = eTableModel.getDataVector();

            boolean isContainTotalRow = false;

            // With more than one row, the last row is checked for a LorririaTableUserObject marked
            // as total. Such a row is removed before sorting so it is not ordered among the data
            // rows.
            if (eTableModelVec.size() > 1) {
                Enumeration nodeEnum = ((Vector) eTableModelVec.get(eTableModelVec.size() - 1)).elements();
                Object nodeObject;

                while (nodeEnum.hasMoreElements()) {
                    nodeObject = nodeEnum.nextElement();

                    if (nodeObject instanceof LorririaTableUserObject) {
                        eTableUserObject = (LorririaTableUserObject) nodeObject;

                        if (eTableUserObject.isTotal()) {
                            isContainTotalRow = true;

                            break;
                        }
                    }
                }

                if (isContainTotalRow) {
                    eTableModel.removeRow(eTableModelVec.size() - 1);
                }
            }

            eTableModel.sortColumn(column, this.sortedColumnAscending);

            // After sorting, the total row is rebuilt from the data vector and appended so it
            // stays last. A null result leaves the table without a total row.
            if (isContainTotalRow) {
                Vector addTotalRowVec = LorririaAttributiveCellTableModel.getRow_ColumnTotable(copyTableModelVec);

                if (addTotalRowVec != null) {
                    (eTableModel.getDataVector()).add(addTotalRowVec);
                }

                int sortedColumn = 0;
            }
        }
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Returns the view index of the last sorted column, or -1 before any sort.
     */
    public int getSortedColumnIndex() {
        return sortedColumnIndex;
    }

    public boolean isSortedColumnAscending() {
        return sortedColumnAscending;
    }

    /**
     * Sets up the sorting header: SortHeaderRenderer draws it and this table listens for releases
     * on it. It also turns off grid lines and automatic column resizing, so columns keep their own
     * widths.
     */
    protected void initSortHeader() {
        JTableHeader th = getTableHeader();
        th.setDefaultRenderer(new SortHeaderRenderer());
        th.addMouseListener(this);
        setShowHorizontalLines(false);
        setShowVerticalLines(false);

        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setCellSelectionEnabled(false);
        setRowSelectionAllowed(true);
        setShowGrid(false);

        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Reads only settled selection changes. Events still adjusting, such as those during a
        // mouse drag, are skipped.
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) {
                    return;
                }

                ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                if (!lsm.isSelectionEmpty()) {
                    int selectedRow = lsm.getMinSelectionIndex();
                }
            }
        });

        th.setBackground(new Color(180, 123, 115));
    }
}

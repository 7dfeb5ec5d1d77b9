/*
 * Builds or refreshes a policy table stored under key "10" in the focused panel's hmTargetTables
 * map, and gives it a right-click menu. populateDataCollection picks a heading from the tree node
 * ID. If no table "10" exists yet, it calls populateComponents to create the table, its find,
 * resize and margin panels, and its renderers. If the table already exists, it updates the rows
 * through CommonClass and styles the table again. The table built by populateComponents is kept in
 * tableTop, and mouseClicked reads tableTop to find the clicked row. From the menu, only "Edit
 * Policy" does anything: it opens an AlertEditSource dialog. After either path, the resize panels
 * are shown or hidden according to how many tables the focused panel holds.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

public class DataCollectionPolicies implements MouseListener {
    private static final boolean DEBUG = false;
    private CommonClass common = new CommonClass();
    private String sXmlPath = "";
    private String sTableHead = "";
    private JTableInformationDAO dataObject;
    private String sTreeNodeID = "";
    /**
     * Key under which this table's data object is stored in hmTargetTables. It is also the table
     * ID passed to createMultipleRowTable.
     */
    private String sTableID = "10";
    private String sDisplayChildrenFlag = "0";
    String mode = "";
    private String sAddDeleteFlag = "0";
    Color bgColor = CommonClass.getBackgroundColor();
    /**
     * Static, so it is shared by all instances. Each click overwrites it with the view row under
     * the pointer.
     */
    public static int selected_row;
    /**
     * Set only by populateComponents. mouseClicked needs it to be set before any click arrives.
     */
    LorririaMultiSpanCellTable tableTop;
    Vector dataVector = null;
    Vector vecData = null;

    public DataCollectionPolicies() {
    }

    /**
     * hmTask supplies the values under "objectid", "selectall" and "addDeleteflag". A missing
     * "objectid" leaves sTreeNodeID null, so the trim below throws, and the catch prints the
     * error.
     */
    public void populateDataCollection(LorriRiaSplittablePanel lorririaPanel, HashMap hmTask) {
        sTreeNodeID = (String) hmTask.get("objectid");
        sTableID = "10";
        sDisplayChildrenFlag = (String) hmTask.get("selectall");
        sAddDeleteFlag = (String) hmTask.get("addDeleteflag");
        LorriRiaSplittablePanel panelForTable = null;

        try {
            sXmlPath = "xmlfiles/task/datacollection/datacollection.xml";

            // If the XML file is missing, the method returns before the resize-panel step at its
            // end.
            if (!CommonClass.isFileExists(sXmlPath))
                return;

            HashMap hmTableInformation = lorririaPanel.getCurrentFocusedPanel().hmTargetTables;

            // The ID is trimmed and compared without case, so " hd_2 " gives the Unix heading. Any
            // ID other than HD_1 or HD_2 gives the Symmetrix heading.
            if (sTreeNodeID.trim().equalsIgnoreCase("HD_1"))
                sTableHead = "Windows Host -Policy";
            else
            if (sTreeNodeID.trim().equalsIgnoreCase("HD_2"))
                sTableHead = "Unix Host -Policy ";
            else
                sTableHead = "Symmetrix -Policy";

            // If the map is null, nothing is built or refreshed. The visibility step below then
            // does nothing too.
            if (hmTableInformation != null) {

                // First visit: the table is built, and its data object is stored under "10" only
                // if the build produced one.
                if (!hmTableInformation.containsKey("10")) {
                    common.setHeading(sTableHead);
                    populateComponents(lorririaPanel, sTableHead, null);
                    if (dataObject != null) {
                        dataObject.setTableID("10");
                        lorririaPanel.getCurrentFocusedPanel().hmTargetTables.put("10", dataObject);
                    }
                } else if (!hmTableInformation.isEmpty()) {
                    if (hmTableInformation.containsKey("10")) {
                        // First-column spanning is turned off during the row update and turned
                        // back on afterwards.
                        common.setFirstColumnSpan(false);
                        JTableInformationDAO dao = (JTableInformationDAO) lorririaPanel.getCurrentFocusedPanel().hmTargetTables.get("10");
                        // Updates the rows of the stored table for this node and returns the data
                        // object that replaces the stored one.
                        dataObject = common.addRemoveRowsInTable(dao, sTableHead, sTreeNodeID, "1", common.getAddDeleteFlag(sAddDeleteFlag));
                        common.setFirstColumnSpan(true);
                        LorririaMultiSpanCellTable dataTable = dataObject.getTable();
                        JTableHeader tHeader = dataTable.getTableHeader();
                        tHeader.setForeground(Color.white);
                        tHeader.setBackground(Color.gray);
                        tHeader.setUI(new TableHeaderUIImpl());
                        tHeader.setReorderingAllowed(true);

                        // Each column gets a fresh renderer that takes its data from the model at
                        // paint time.
                        for (int colIndex = 0; colIndex < dataTable.getColumnCount(); colIndex++)
                            dataTable.getColumnModel().getColumn(colIndex).setCellRenderer(new LorririaAlertCellRenderer(this, dataObject.getDataVector(), 2));


                        // The table's parent must be a viewport inside a scroll pane, and the next
                        // two ancestors must be LorriRiaSplittablePanels. Otherwise a cast throws,
                        // the catch prints the error, and the map is left as it was.
                        JScrollPane scrollPane = (JScrollPane) ((JViewport) dataTable.getParent()).getParent();
                        scrollPane.getHorizontalScrollBar().setBlockIncrement(40);
                        panelForTable = (LorriRiaSplittablePanel) scrollPane.getParent();
                        panelForTable = (LorriRiaSplittablePanel) panelForTable.getParent();
                        if (dataObject != null) {
                            dataObject.setTableID("10");
                            // Removing and then putting the same key simply replaces the stored
                            // data object.
                            if (lorririaPanel.getCurrentFocusedPanel().hmTargetTables.containsKey("10")) {
                                lorririaPanel.getCurrentFocusedPanel().hmTargetTables.remove("10");
                                lorririaPanel.getCurrentFocusedPanel().hmTargetTables.put("10", dataObject);
                            } else {
                                lorririaPanel.getCurrentFocusedPanel().hmTargetTables.put("10", dataObject);
                            }
                        }
                        CommonClass.calcColumnWidths(dataTable);
                        lorririaPanel.revalidate();
                        lorririaPanel.repaint();
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" + ex.getMessage());
        }

        // With no tables or exactly one table, the resize panels are hidden; with two or more they
        // are shown. For example, a size of 1 hides them, a size of 3 shows them, and a null map
        // or a size of 0 leaves them alone.
        if ((lorririaPanel.getCurrentFocusedPanel().hmTargetTables == null) || (lorririaPanel.getCurrentFocusedPanel().hmTargetTables.size() <= 1)) {
            if ((lorririaPanel.getCurrentFocusedPanel().hmTargetTables != null) && (lorririaPanel.getCurrentFocusedPanel().hmTargetTables.size() == 1))
                CommonClass.setUpResizePanelVisibility(lorririaPanel.getCurrentFocusedPanel().hmTargetTables, false);
        } else {
            CommonClass.setUpResizePanelVisibility(lorririaPanel.getCurrentFocusedPanel().hmTargetTables, true);
        }

    }

    /**
     * Builds the table and its surrounding panels and adds them to the focused panel's component
     * at index 1. The panel's top-level ancestor must be an EcsMainFrame. Errors are caught and
     * printed, and the panel passed in is always returned.
     */
    public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel lorririaPanel, String sTitle, JTableInformationDAO obj) {

        LorriRiaSplittablePanel panel = lorririaPanel;
        EcsMainFrame mainFrame = (EcsMainFrame) panel.getTopLevelAncestor();
        LorriRiaSplittablePanel focusedPanel = panel.getCurrentFocusedPanel();
        LorriRiaSplittablePanel topPanel;

        try {

            CommonClass.changeEraserIcon(focusedPanel, true);
            topPanel = (LorriRiaSplittablePanel) focusedPanel.getComponent(1, true);
            topPanel.getHeight();
            topPanel.getWidth();
            LorriRiaSplittablePanel innerTablePanel = new LorriRiaSplittablePanel();

            //Creating find Panel

            LorriRiaSplittablePanel findPanel = common.createFindPanel(innerTablePanel.vecComponents);

            findPanel.setBackground(bgColor);

            //Creating Topaction Panel

            LorriRiaSplittablePanel topActionPanel = common.createTopActionPanel(innerTablePanel);

            topActionPanel.setBackground(bgColor);
            LorriRiaSplittablePanel tabContentPanel = new LorriRiaSplittablePanel();
            tabContentPanel.setLayout(new BorderLayout());
            // createMultipleRowTable reads sXmlPath, sTreeNodeID, sTableID and
            // sDisplayChildrenFlag. populateDataCollection sets these fields, so it must run
            // before this method.
            common.setFirstColumnSpan(false);
            dataObject = common.createMultipleRowTable(sTitle,
                                                       sXmlPath,
                                                       sTreeNodeID,
                                                       sTableID,
                                                       sDisplayChildrenFlag);
            common.setFirstColumnSpan(false);
            tableTop = dataObject.getTable();
            ListSelectionModel rowSM = tableTop.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        //no rows are selected
                    } else {
                        int selectedRow = lsm.getMinSelectionIndex();
                    }
                }
            });

            // Each column gets its own renderer, and each renderer reads cell objects from the
            // table model at paint time.
            for (int colIndex = 0; colIndex < tableTop.getColumnCount(); colIndex++) {
                tableTop.getColumnModel().getColumn(colIndex).setCellRenderer(new LorririaAlertCellRenderer(this,
                        dataObject.getDataVector(),
                        2));
            }
            // Registers this object for mouse events, so clicks on the table reach mouseClicked.
            tableTop.addMouseListener(this);
            JScrollPane scrollPane = new JScrollPane(tableTop);
            scrollPane.getHorizontalScrollBar().setBlockIncrement(40);

            CommonClass.calcColumnWidths(tableTop);
            HashMap hmDisplayColumns = dataObject.getDisplayDataHashMap();
            tableTop.setShowHorizontalLines(false);
            tableTop.setShowVerticalLines(false);

            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scrollPane.setBackground(bgColor);
            scrollPane.setSize(tableTop.getWidth(), tableTop.getHeight());
            tableTop.setShowGrid(false);
            scrollPane.setBorder(null);
            scrollPane.setViewportBorder(null);
            scrollPane.getViewport().setBackground(bgColor);
            // Adds the find panel and the table's scroll pane to the vecComponents vector that was
            // passed to createFindPanel.
            innerTablePanel.addComponetsToVector(findPanel);
            innerTablePanel.addComponetsToVector(scrollPane);
            tabContentPanel.add(findPanel, BorderLayout.NORTH);
            tabContentPanel.add(scrollPane, BorderLayout.CENTER);
            tabContentPanel.setBackground(bgColor);
            innerTablePanel.setLayout(new BorderLayout());
            innerTablePanel.add(tabContentPanel, BorderLayout.CENTER);
            LorriRiaSplittablePanel leftPanel = new LorriRiaSplittablePanel();
            LorriRiaSplittablePanel rightPanel = new LorriRiaSplittablePanel();
            LorriRiaSplittablePanel resizePanel = null;
            // The resize panel is built around the table's scroll pane and placed below the table.
            resizePanel = CommonClass.constructResizePanel(scrollPane);
            JTableHeader tHeader = tableTop.getTableHeader();
            tHeader.setForeground(Color.white);
            tHeader.setUI(new TableHeaderUIImpl());
            tHeader.setBackground(Color.gray);
            resizePanel.setBackground(bgColor);
            innerTablePanel.add(resizePanel, BorderLayout.SOUTH);
            int tableWidth = 0;
            int tableHeight = 0;
            leftPanel.add(new JLabel("  "));
            rightPanel.add(new JLabel("                   "));
            leftPanel.setBackground(bgColor);
            innerTablePanel.add(leftPanel, BorderLayout.WEST);
            rightPanel.setBackground(bgColor);
            innerTablePanel.add(rightPanel, BorderLayout.EAST);

            // With more than five columns, the preferred width is fixed at 1050 and the maximum
            // width at 5000. With fewer, both are 190 per column, so 4 columns gives 760. The
            // height is the computed table height plus 30.
            if (dataObject.getColumnVector().size() > 5) {
                tableHeight = CommonClass.getTableHeight(dataObject.getDataVector(), tableTop, true);
                tableWidth = 5000;
                innerTablePanel.setPreferredSize(new Dimension(1050, tableHeight + 30));
            } else {
                tableWidth = dataObject.getColumnVector().size() * 190;
                tableHeight = CommonClass.getTableHeight(dataObject.getDataVector(), tableTop, false);
                innerTablePanel.setPreferredSize(new Dimension(tableWidth, tableHeight + 30));
            }
            innerTablePanel.setMaximumSize(new Dimension(tableWidth, tableHeight + 30));

            // If no table is stored yet, the target panel is cleared and given a vertical box
            // layout. Otherwise the new table is stacked below the existing ones.
            if (lorririaPanel.getCurrentFocusedPanel().hmTargetTables.size() == 0) {
                topPanel.removeAll();
                topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
                topPanel.add(innerTablePanel);
            } else {
                topPanel.add(innerTablePanel);
            }

            innerTablePanel.setBackground(bgColor);
            topPanel.setBackground(bgColor);
            topPanel.validate();
            topPanel.repaint();
            // Gives the main frame the panel that now holds the table.
            mainFrame.setTablePanel(topPanel);
        } catch (Exception ex) {

            System.out.println("Error in populateComponents" + ex.getMessage());
        }
        return panel;
    }

    public void mouseReleased(MouseEvent event) {
    }


    public void mousePressed(MouseEvent event) {

    }

    /**
     * Any mouse button sets selected_row and reads the row's cells. The click must land on a row:
     * below the last row rowAtPoint gives -1, and elementAt(-1) throws.
     */
    public void mouseClicked(MouseEvent event) {
        JPopupMenu popup = new JPopupMenu();
        int tableX = event.getX();
        int tableY = event.getY();
        // The view row is used directly as a model index into the data vector.
        selected_row = tableTop.rowAtPoint(new Point(tableX, tableY));
        LorririaAttributiveCellTableModel tableModel = (LorririaAttributiveCellTableModel) tableTop.getModel();
        dataVector = tableModel.getDataVector();
        vecData = (Vector) dataVector.elementAt(selected_row);
        // Rows need at least six cells of type LorririaTableUserObject, or this line throws.
        LorririaTableUserObject lorriria_row = (LorririaTableUserObject) vecData.elementAt(5);
        // Only this item has a listener; every other item in the menu is disabled.
        JMenuItem editPolicy = new JMenuItem("Edit Policy");
        editPolicy.setActionCommand("Edit Policy");
        editPolicy.addActionListener(new ActionListener() {
                                         public void actionPerformed(ActionEvent event) {
                                             menuItem_clicked(event);
                                         }
                                     }
                );
        popup.add(editPolicy);

        JMenuItem copyAs = new JMenuItem("Copy As..");
        popup.add(copyAs);
        copyAs.setEnabled(false);

        JMenuItem delete = new JMenuItem("Delete..");
        popup.add(delete);
        delete.setEnabled(false);

        JMenuItem addRemoveObject = new JMenuItem("Add/Remove Object...");
        popup.add(addRemoveObject);
        addRemoveObject.setEnabled(false);

        JMenuItem disable = new JMenuItem("Disable");
        popup.add(disable);
        disable.setEnabled(false);

        JMenuItem startDCP = new JMenuItem("Start DCP");
        popup.add(startDCP);
        startDCP.setEnabled(false);

        JMenuItem refreshDCP = new JMenuItem("Refresh DCP");
        popup.add(refreshDCP);
        refreshDCP.setEnabled(false);

        JMenuItem sortMultipleColumn = new JMenuItem("Sort Multiple Column");
        sortMultipleColumn.setEnabled(false);
        popup.add(sortMultipleColumn);

        JMenuItem hideShowColumn = new JMenuItem("Hide Show Columns...");
        hideShowColumn.setEnabled(false);
        popup.add(hideShowColumn);

        JMenuItem clearView = new JMenuItem("Clear View");
        clearView.setEnabled(false);
        popup.add(clearView);

        popup.addSeparator();

        JMenu other = new JMenu("Other");

        JMenu discover = new JMenu("Discover");

        JMenuItem connectivity = new JMenuItem("Connectivity");
        connectivity.setEnabled(false);
        discover.add(connectivity);

        discover.addSeparator();

        JMenuItem otherDisc = new JMenuItem("Other");
        otherDisc.setEnabled(false);
        discover.add(otherDisc);

        JMenuItem reviewProgress = new JMenuItem("Review Progress..");
        reviewProgress.setEnabled(false);
        discover.add(reviewProgress);
        other.add(discover);
        popup.add(other);
        other.add(discover);
        popup.add(other);

        popup.addSeparator();

        JMenu customize = new JMenu("Customize");
        JMenuItem filter = new JMenuItem("Filter");
        filter.setEnabled(false);
        JMenuItem showAll = new JMenuItem("Show All");
        showAll.setEnabled(false);

        popup.add(customize);

        JPopupMenu outerPopup = new JPopupMenu();
        outerPopup.add(popup);

        // The menu opens only when the meta modifier is set, which AWT sets for the right mouse
        // button. It opens at the click point on the table.
        if (event.isMetaDown()) {
            popup.show((Component) event.getSource(), event.getX(), event.getY());
        }

    }


    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    /**
     * The action command is trimmed and compared without case.
     */
    private void menuItem_clicked(ActionEvent ae) {
        String action = ae.getActionCommand().trim();

        if (action.equalsIgnoreCase("Edit Policy")) {
            // Opens with a fixed size of 749 by 537 at position 120, 70, relative to the screen.
            AlertEditSource alert_edit = new AlertEditSource(EcsMainFrame.getMainFrame());
            // The title is always the same, whatever row was clicked.
            alert_edit.setSize(749, 537);
            alert_edit.setLocation(120, 70);
            alert_edit.setTitle("Alert Definition: Percent Free Disk Space_00(Edit)");
            alert_edit.setVisible(true);

        }

    }

    /**
     * Paints each cell from the LorririaTableUserObject found at the same position in the model's
     * data vector. It takes the text, tooltip, icon, font and base color from that object.
     */
    static class LorririaAlertCellRenderer extends LorririaAttributiveCellRenderer {
        private final DataCollectionPolicies owner;

        public LorririaAlertCellRenderer(DataCollectionPolicies owner,
                                      Vector dataVector,
                                      int mouseTriggerButton) {
            this.owner = owner;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            try {
                LorririaAttributiveCellTableModel tableModel = (LorririaAttributiveCellTableModel) table.getModel();
                Vector dataVector = tableModel.getDataVector();
                // The view row indexes the model data directly, and the view column is converted
                // to its model index. Every cell must be an
                // LorririaTableUserObject.
                LorririaTableUserObject cell = (LorririaTableUserObject) ((Vector) dataVector.elementAt(row)).elementAt(table.convertColumnIndexToModel(column));
                setText(cell.getDisplayString());
                setBackground(cell.getRowColor());
                setIcon(new ImageIcon(cell.getImageUrl()));
                setHorizontalAlignment(SwingConstants.LEFT);
                setFont(cell.getFontType());
                setToolTipText(cell.getDisplayString()); // To set the TolTip to the table Cell
                // A selected cell is painted in a fixed blue-violet, whatever the row's own color.
                if (isSelected) {
                    setBackground(new Color(133, 111, 245));
                }

                // A cell that is neither selected nor focused gets alternating stripes: rows 0, 2,
                // 4 get light grey (235) and odd rows get white. A focused but unselected cell
                // keeps the row color from its cell object.
                if (!isSelected && !hasFocus) {
                    if ((row % 2) == 0)
                        setBackground(new Color(235, 235, 235));
                    else
                        setBackground(Color.white);
                }
                setToolTipText(cell.getDisplayString());
            } catch (Exception exc) {
                System.out.println("Error in getTableCellRendererComponent " +
                                   exc.getMessage());
                exc.printStackTrace();
            }
            return this;
        }

        /**
         * Sets the cell text from the given value, or an empty text for null.
         */
        protected void setValue(Object value) {
            setText((value == null) ? "" : value.toString());
        }

    }

}

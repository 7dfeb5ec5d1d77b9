/*
 * Lets the user pick an existing zone set from a combo box and move zones between an Available
 * Zones table and a Zones in Zone Set table, then on OK writes each zone in the second table into
 * xmlfiles/ecctree.xml and the live tree model under that zone set. The constructor stores the
 * caller's vectors and jbInit builds the panels. getDataVector turns each zone into a three-cell
 * row, and Add and Remove then move that same Vector object between availableVector and
 * zonesetVector. OK calls updateECCTreeXML once per row; it re-parses the file and lets addNewNode
 * clone a sibling element for the new entry, and afterwards the parent frame's tree is refreshed.
 * Failures in the file update, the row removals and cell rendering are caught and logged, and a
 * failed write sets xmlUpdateFailed so OK leaves the dialog open.
 */
package com.lorriria.ecs.client.customUI.storage.zoning;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The dialog is its own ActionListener for every button, and actionPerformed tells the buttons
 * apart by their action command strings.
 */
public class EccEditZoneSetDialog extends JDialog implements ActionListener {

    /**
     * Both are in zoneGroup, so at most one can be selected; newZone starts disabled.
     */
    JRadioButton newZone, existingZone;

    JTextField txtNewZone;

    /**
     * Holds one ImageIcon per comboVector entry in the same order, so the OK handler can use its
     * selected index to look up comboVector.
     */
    JComboBox cmbExisting;

    JButton btnAdd, btnRemove, btnApply, btnOK, btnCancel, btnHelp;

    JCheckBox chkActiveZone;

    JLabel lblStatus;

    ImageIcon images[];

    /**
     * These three default empty Vectors are replaced by the constructor's arguments before any
     * panel is built.
     */
    Vector comboVector = new Vector();

    Vector zoneVector = new Vector();

    Vector fabricVector = new Vector();

    ButtonGroup zoneGroup = new ButtonGroup();

    /**
     * Column headers shared by both table models and passed again each time a model's data vector
     * is reset.
     */
    Vector vecColumns;

    /**
     * Rows of the Available Zones table, each a Vector of three LorririaTableUserObject cells. Add
     * moves a row object from here to zonesetVector and Remove moves it back, without copying it.
     */
    Vector availableVector;

    Vector zonesetVector;

    LorririaAttributiveCellTableModel availableModel;

    LorririaAttributiveCellTableModel zonesetModel;

    LorririaMultiSpanCellTable availableTable;

    LorririaMultiSpanCellTable zonesetTable;

    /**
     * Name of the zone set whose combo entry is preselected; it is compared ignoring case.
     */
    String selectedNodeName = "";

    /**
     * Index of the last comboVector entry named selectedNodeName, or 0 if no entry matches.
     */
    int matchIndex = 0;

    EcsMainFrame parent;

    /**
     * Node under which new XML entries are added. Before each write, the OK handler overwrites it
     * with the node of the chosen combo entry.
     */
    LorririaTreeXMLDAO selected_node;

    /**
     * Rebuilt on every updateECCTreeXML call; doc holds the most recently parsed tree file.
     */
    protected DocumentBuilderFactory dbf;

    protected DocumentBuilder db;

    protected Document doc;

    /**
     * Id given to the most recent node created by addNewNode.
     */
    protected String new_node_id = "";

    /**
     * Static, so every dialog instance shares this suffix counter and it keeps rising for the life
     * of the class. Because it starts at -1, the first suffix is 0.
     */
    protected static int ilastNo = -1;

    /**
     * Set by updateECCTreeXML's catch block and cleared at the start of each OK; when it is true,
     * the OK handler keeps the dialog open.
     */
    private boolean xmlUpdateFailed = false;

    /**
     * Static and shared with EditZoneCellRenderer; holds the text of the last caught exception.
     */
    private static String errorMsg = null;

    /**
     * fabricVector holds the fabric name at 0 and its icon path at 1. comboVector holds one Vector
     * per zone set, with the name at 0, the icon path at 1 and the node at 2. zoneVector holds one
     * Vector per zone, with its name at 0. All three are kept by reference, not copied.
     */
    public EccEditZoneSetDialog(EcsMainFrame parent, String nodeName, Vector zoneVector, Vector fabricVector, Vector comboVector,
            LorririaTreeXMLDAO selected_node) {
        super(parent);
        // Exceptions from reading the vectors or building the panels are logged here, so a caller
        // may get a dialog with only part of its content.
        try {
            this.zoneVector = zoneVector;
            this.parent = parent;
            this.selected_node = selected_node;
            this.comboVector = comboVector;
            this.fabricVector = fabricVector;
            this.selectedNodeName = nodeName;
            // The title needs fabricVector element 0. An empty fabricVector throws here, and
            // jbInit is then skipped.
            setTitle("Manage Zone " + "<Fabric :" + CommonClass.convertHTML2Node((fabricVector.elementAt(0).toString())) + ">");
            // Must run after the fields above are set, because getTopPanel reads comboVector and
            // selectedNodeName and getDataVector reads zoneVector and fabricVector.
            jbInit();
        } catch (Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.target.SANManager.EccEditZoneSetDialog",
                    "EccEditZoneSetDialog", "Error in setting the data vectors in constructor:" + errorMsg);
            e.printStackTrace();
        }
    }

    /**
     * Builds every control and places it with Layouter. The panel getters are called inside the
     * add calls, so their order also decides when the tables and models are created.
     */
    private void jbInit() throws Exception {

        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(600, 550));
        Layouter layouter = new Layouter(panel);

        // add button
        btnAdd = new JButton("Add");
        btnAdd.addActionListener(this);
        btnAdd.setActionCommand("Add");

        // remove button
        btnRemove = new JButton("Remove");
        btnRemove.addActionListener(this);
        btnRemove.setActionCommand("Remove");

        // Both move buttons start disabled; SelectionListener enables each one once a row is
        // selected in its table.
        btnAdd.setEnabled(false);
        btnRemove.setEnabled(false);

        // checkbox
        chkActiveZone = new JCheckBox("Activate zone set immediately");
        chkActiveZone.setEnabled(false);
        // button for action-list performed
        btnApply = new JButton("Apply");
        btnApply.setEnabled(false);
        btnApply.addActionListener(this);
        // Apply uses the OK command, so when enabled it runs the same save-and-close path as OK.
        btnApply.setActionCommand("OK");
        btnOK = new JButton("OK");
        btnOK.setEnabled(false);
        btnOK.addActionListener(this);
        btnOK.setActionCommand("OK");
        btnCancel = new JButton("Cancel");

        // button for cancel action performed
        btnCancel = new JButton("Cancel");
        // No action command is set, so JButton reports its text, Cancel, which actionPerformed
        // matches.
        btnCancel.addActionListener(this);

        // button for help action
        btnHelp = new JButton("Help");
        btnHelp.addActionListener(this);
        btnHelp.setActionCommand("Help");

        // label
        lblStatus = new JLabel("Finish");
        // getTopPanel runs first; it fills the combo and sets matchIndex and the combo's
        // selection.
        layouter.add(getTopPanel(), 10, 10, 985, 150, true, 0, 0, 0, 0, 0);
        // getLeftPanel must run before getRightPanel, because getDataVector, called from it,
        // creates the zonesetModel that rightScroll hands to its table.
        layouter.add(getLeftPanel(), 10, 180, 400, 725, true, 0, 0, 0, 0, 0);
        layouter.add(btnAdd, 415, 325, 570, 375, true, 0, 0, 0, 0, 0);
        layouter.add(btnRemove, 415, 425, 570, 475, true, 0, 0, 0, 0, 0);
        layouter.add(getRightPanel(), 575, 180, 985, 725, true, 0, 0, 0, 0, 0);
        layouter.add(chkActiveZone, 10, 750, 400, 775, true, 0, 0, 0, 0, 0);
        layouter.add(btnApply, 350, 850, 475, 910, true, 0, 0, 0, 0, 0);
        layouter.add(btnOK, 480, 850, 600, 910, true, 0, 0, 0, 0, 0);
        layouter.add(btnCancel, 610, 850, 760, 910, true, 0, 0, 0, 0, 0);
        layouter.add(btnHelp, 765, 850, 900, 910, true, 0, 0, 0, 0, 0);
        layouter.add(new LorririaLine(Color.gray, Color.gray, 1, 1, 1), 0, 920, 1000, 925, true, 0, 0, 0, 0, 0);
        layouter.add(getStatusPanel(), 10, 940, 500, 1000, true, 0, 0, 0, 0, 0);
        layouter.add(lblStatus, 745, 940, 900, 1000, true, 0, 0, 0, 0, 0);
        getContentPane().add(panel);
    }

    /**
     * An etched-border panel holding a single empty label.
     */
    private JPanel getStatusPanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        panel.setBorder(BorderFactory.createEtchedBorder());
        JLabel lblAdByStatus = new JLabel("");
        layouter.add(lblAdByStatus, 10, 10, 900, 900, true, 0, 0, 0, 0, 0);
        return panel;
    }

    private JPanel getTopPanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        panel.setBorder(BorderFactory.createTitledBorder("Choose Zone Set"));
        newZone = new JRadioButton("New Zone Set");
        newZone.setEnabled(false);
        txtNewZone = new JTextField("");
        existingZone = new JRadioButton("Existing Zone Set");
        zoneGroup.add(newZone);
        zoneGroup.add(existingZone);
        // One icon per zone set. The image comes from the path at element 1 and the description
        // from the name at element 0, which ComboBoxRenderer shows as the entry's text.
        JLabel imagelabel[] = new JLabel[comboVector.size()];
        images = new ImageIcon[imagelabel.length];
        for (int zonecnt = 0; zonecnt < comboVector.size(); zonecnt++) {
            Vector childvector = (Vector) comboVector.elementAt(zonecnt);
            images[zonecnt] = new ImageIcon(childvector.elementAt(1).toString());
            images[zonecnt].setDescription(childvector.elementAt(0).toString());
            // matchIndex ends at the last match. For names ZS_A and zs_b with nodeName ZS_B, the
            // loop leaves matchIndex at 1; with no match it stays 0 and the first entry is
            // selected.
            if (selectedNodeName.equalsIgnoreCase(childvector.elementAt(0).toString())) {
                matchIndex = zonecnt;
            }
        }
        cmbExisting = new JComboBox(images);
        // Skipped for an empty combo, where setSelectedIndex(0) would throw
        // IllegalArgumentException.
        if (images.length > 0) {
            cmbExisting.setSelectedIndex(matchIndex);
        }
        ComboBoxRenderer renderer = new ComboBoxRenderer(this);
        cmbExisting.setRenderer(renderer);
        layouter.add(newZone, 10, 20, 350, 350, true, 0, 0, 0, 0, 0);
        layouter.add(txtNewZone, 10, 375, 350, 875, true, 0, 0, 0, 0, 0);
        layouter.add(existingZone, 375, 20, 970, 350, true, 0, 0, 0, 0, 0);
        layouter.add(cmbExisting, 385, 375, 970, 875, true, 0, 0, 0, 0, 0);
        return panel;
    }

    private JPanel getLeftPanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        panel.setBorder(BorderFactory.createTitledBorder("Available Zones"));
        // Builds both table models here, so leftScroll and, later, rightScroll each have a model
        // to show.
        getDataVector();
        layouter.add(leftScroll(), 10, 10, 950, 900, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * Configures the Available Zones table for single, whole-row selection.
     */
    private JComponent leftScroll() {

        availableTable = new LorririaMultiSpanCellTable(availableModel);
        availableTable.getTableHeader().setReorderingAllowed(true);
        ListSelectionModel rowSM = availableTable.getSelectionModel();
        availableTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        availableTable.getTableHeader().setResizingAllowed(false);
        // The listener enables Add once a row is selected.
        rowSM.addListSelectionListener(new SelectionListener());
        availableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        availableTable.setCellSelectionEnabled(false);
        availableTable.setRowSelectionAllowed(true);
        for (int i = 0; i < availableTable.getColumnModel().getColumnCount(); i++) {
            // The renderer reads each cell straight from the model by row and column, so one
            // renderer type serves all three columns.
            availableTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, availableVector, 0x00000002));
        }
        // Widths are computed from the rows filled in by getDataVector.
        CommonClass.calcColumnWidths(availableTable);
        JTableHeader header = availableTable.getTableHeader();
        header.setForeground(Color.white);
        header.setBackground(new Color(115, 113, 148));
        JScrollPane scroll = new JScrollPane(availableTable);
        scroll.getHorizontalScrollBar().setBlockIncrement(40);
        scroll.setBorder(BorderFactory.createEmptyBorder());
        return scroll;
    }

    private JPanel getRightPanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        panel.setBorder(BorderFactory.createTitledBorder("Zones in  Zone Set"));
        layouter.add(rightScroll(), 10, 10, 950, 900, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * Same setup as leftScroll for the Zones in Zone Set table, which starts empty. Its column
     * widths are first computed when addDatatoZoneSet fills it.
     */
    private JComponent rightScroll() {

        zonesetTable = new LorririaMultiSpanCellTable(zonesetModel);
        zonesetTable.getTableHeader().setReorderingAllowed(true);
        ListSelectionModel rowSM = zonesetTable.getSelectionModel();
        zonesetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        zonesetTable.getTableHeader().setResizingAllowed(false);
        rowSM.addListSelectionListener(new SelectionListener());
        zonesetTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        zonesetTable.setCellSelectionEnabled(false);
        zonesetTable.setRowSelectionAllowed(true);
        for (int i = 0; i < zonesetTable.getColumnModel().getColumnCount(); i++) {
            zonesetTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, zonesetVector, 0x00000002));
        }
        JTableHeader header = zonesetTable.getTableHeader();
        header.setForeground(Color.white);
        header.setBackground(new Color(115, 113, 148));
        JScrollPane scroll = new JScrollPane(zonesetTable);
        scroll.getHorizontalScrollBar().setBlockIncrement(40);
        scroll.setBorder(BorderFactory.createEmptyBorder());
        return scroll;
    }

    /**
     * Creates the three column names and one row per zone, then wraps availableVector and an empty
     * zonesetVector in their models.
     */
    private void getDataVector() {
        vecColumns = new Vector();
        availableVector = new Vector();
        zonesetVector = new Vector();

        vecColumns.add("Name");
        vecColumns.add("Zoning Type");
        vecColumns.add("Fabric");

        // Each zone Vector needs only its name at element 0. The zoning type cell always reads
        // Soft, and the fabric cell repeats fabricVector's name and icon path on every row.
        for (int k = 0; k < zoneVector.size(); k++) {
            Vector vecTemp = (Vector) zoneVector.elementAt(k);
            Vector rowVector = new Vector();
            Color rowColor = Color.white;
            // Stripes are set when each row is built: k=0 gives white, k=1 grey 239,239,239, k=2
            // white again. The color stays with the row object, so rows moved by Add and Remove
            // keep their original shade.
            if (k % 2 == 0) {
                rowColor = Color.white;
            } else {
                rowColor = new Color(239, 239, 239);
            }
            LorririaTableUserObject eachUserObject = new LorririaTableUserObject();
            eachUserObject.setDisplayString(vecTemp.elementAt(0).toString());
            eachUserObject.setRowColor(rowColor);
            eachUserObject.setImageUrl("images/tree/activezone_round.gif");
            rowVector.add(eachUserObject);

            eachUserObject = new LorririaTableUserObject();
            eachUserObject.setDisplayString("Soft");
            eachUserObject.setImageUrl("");
            eachUserObject.setRowColor(rowColor);
            rowVector.add(eachUserObject);
            eachUserObject = new LorririaTableUserObject();
            eachUserObject.setDisplayString(fabricVector.elementAt(0).toString());
            eachUserObject.setRowColor(rowColor);
            eachUserObject.setImageUrl(fabricVector.elementAt(1).toString());
            rowVector.add(eachUserObject);
            availableVector.add(rowVector);
        }
        // Both models share vecColumns, so they show the same three headers.
        availableModel = new LorririaAttributiveCellTableModel(availableVector, vecColumns);
        zonesetModel = new LorririaAttributiveCellTableModel(zonesetVector, vecColumns);
    }

    public void actionPerformed(ActionEvent ae) {

        // Each command is tested separately and ignoring case; the five commands differ, so only
        // one branch runs per event.
        if (ae.getActionCommand().equalsIgnoreCase("Add")) {
            // Copy comes before remove. Both steps read availableTable's selected row, and
            // addDatatoZoneSet resets only zonesetTable's data, so the same index is still
            // selected when the row is removed. In the reverse order the row would be gone before
            // it could be copied.
            addDatatoZoneSet();
            removeDatafromavailableZone();
            // After a zone is added, OK becomes available and Apply is turned off.
            btnOK.setEnabled(true);
            btnApply.setEnabled(false);
        }
        if (ae.getActionCommand().equalsIgnoreCase("Remove")) {
            // Mirror of Add: the selected zone set row is appended to availableVector first and
            // then taken out of zonesetVector.
            addDatafromAvailableZone();
            removeDatafromZoneSet();
        }
        if (ae.getActionCommand().equalsIgnoreCase("Cancel")) {
            hide();
            dispose();
        }
        if (ae.getActionCommand().equalsIgnoreCase("OK")) {
            // The cursor is reset only on the failed-write path; on success the dialog is disposed
            // instead.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            String newzoneset;
            xmlUpdateFailed = false;

            try {
                // Each row's display name is written to the tree file by its own updateECCTreeXML
                // call, under the zone set chosen in the combo box (its node is element 2).
                for (int i = 0; i < zonesetTable.getRowCount(); i++) {
                    newzoneset = "";
                    newzoneset = (((LorririaTableUserObject) (zonesetTable.getValueAt(i, 0))).getDisplayString());
                    // cmbExisting was built from comboVector in order, so its selected index
                    // points at the matching entry. An empty combo gives -1, and elementAt then
                    // throws into the catch below.
                    Vector vec = (Vector) comboVector.elementAt(cmbExisting.getSelectedIndex());
                    selected_node = (LorririaTreeXMLDAO) vec.elementAt(2);
                    updateECCTreeXML(newzoneset);
                }

                // This runs even when single writes failed, because updateECCTreeXML catches its
                // own errors; a failed write then keeps the dialog open. An exception in the loop
                // or in the tree refresh also keeps the dialog open, and then the wait cursor stays.
                parent.treeTable.updateTheTree();
                if (xmlUpdateFailed) {
                    setCursor(Cursor.getDefaultCursor());
                } else {
                    hide();
                    dispose();
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        if (ae.getActionCommand().equalsIgnoreCase("Help")) {
            // Opens help through CommonClass and leaves the dialog open.
            CommonClass.showHelp();
        }

    }

    /**
     * Precondition: a Zones in Zone Set row is selected; otherwise getSelectedRow returns -1 and
     * elementAt throws out of actionPerformed. The row object itself is appended, so it lands at
     * the bottom of Available Zones rather than back in its first position.
     */
    protected void addDatafromAvailableZone() {

        Vector rowVector = (Vector) (zonesetVector.elementAt(zonesetTable.getSelectedRow()));
        availableVector.add(rowVector);
        ((LorririaAttributiveCellTableModel) (availableTable.getModel())).setDataVector(availableVector, vecColumns);
        for (int i = 0; i < vecColumns.size(); i++) {
            availableTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, availableVector, 0x00000002));
            availableTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, zonesetVector, 0x00000002));
        }
        CommonClass.calcColumnWidths(availableTable);
        availableTable.revalidate();
        // Add stays off until the next selection event finds a row selected in Available Zones.
        btnAdd.setEnabled(false);
    }

    /**
     * Precondition: an Available Zones row is selected. With none, getSelectedRow is -1 and
     * elementAt throws, and nothing here catches it. The same row object is appended to the end of
     * zonesetVector.
     */
    protected void addDatatoZoneSet() {
        Vector rowVector = (Vector) (availableVector.elementAt(availableTable.getSelectedRow()));
        zonesetVector.add(rowVector);
        ((LorririaAttributiveCellTableModel) (zonesetTable.getModel())).setDataVector(zonesetVector, vecColumns);
        for (int i = 0; i < vecColumns.size(); i++) {
            zonesetTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, zonesetVector, 0x00000002));
            zonesetTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, zonesetVector, 0x00000002));
        }
        // Widths are recomputed because the table may have been empty until now.
        CommonClass.calcColumnWidths(zonesetTable);
        zonesetTable.revalidate();
        btnAdd.setEnabled(false);
    }

    /**
     * Removes the selected row from zonesetVector after addDatafromAvailableZone has copied it; an
     * empty vector skips everything. With no selection, removeElementAt(-1) throws
     * ArrayIndexOutOfBoundsException, which the catch logs.
     */
    public void removeDatafromZoneSet() {
        try {
            if ((zonesetVector != null) && (zonesetVector.size() > 0)) {
                int rowIndex = zonesetTable.getSelectedRow();
                zonesetVector.removeElementAt(rowIndex);
                ((LorririaAttributiveCellTableModel) (zonesetTable.getModel())).setDataVector(zonesetVector, vecColumns);
                for (int i = 0; i < vecColumns.size(); i++) {
                    zonesetTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, zonesetVector, 0x00000002));
                    zonesetTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, zonesetVector, 0x00000002));
                }
                if (zonesetVector.isEmpty()) {
                    btnRemove.setEnabled(false);
                }
                zonesetTable.revalidate();
                // Remove is turned off after every removal, not only when the table empties;
                // selecting another row turns it back on.
                btnRemove.setEnabled(false);
            }
        } catch (Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.target.SANManager.EccEditZoneSetDialog",
                    "removeDatafromZoneSet", "Error in removing the data from zone set:" + errorMsg);
        }
    }

    /**
     * Drops the selected Available Zones row after addDatatoZoneSet has copied it into
     * zonesetVector. With no selected row, removeElementAt(-1) throws and the catch logs it.
     */
    public void removeDatafromavailableZone() {
        try {
            if ((zonesetVector != null) && (availableVector.size() > 0)) {
                int rowIndex = availableTable.getSelectedRow();
                availableVector.removeElementAt(rowIndex);
                ((LorririaAttributiveCellTableModel) (availableTable.getModel())).setDataVector(availableVector, vecColumns);
                for (int i = 0; i < vecColumns.size(); i++) {
                    availableTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, availableVector, 0x00000002));
                    availableTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this, availableVector, 0x00000002));
                }
                // Add is turned off when no zones remain to add.
                if (availableVector.isEmpty()) {
                    btnAdd.setEnabled(false);
                }
                availableTable.revalidate();
                btnRemove.setEnabled(false);
            }
        } catch (Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.target.SANManager.EccEditZoneSetDialog",
                    "removeDatafromZoneSet", "Error in removing the data from available zone set:" + errorMsg);
        }
    }

    /**
     * Reads xmlfiles/ecctree.xml from the working directory, adds a node named newName and writes
     * the file back. OK calls this once per zone, so each zone costs a full parse and write. Any
     * exception is logged and recorded in xmlUpdateFailed.
     */
    public void updateECCTreeXML(String newName) {
        try {
            // A new factory and builder are made on each call, set to drop comments, merge text
            // and skip DTD validation.
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            // external entities are not resolved while parsing the tree file
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            db = dbf.newDocumentBuilder();
            File f = null;
            f = new File("xmlfiles/ecctree.xml");

            // The whole file is parsed again on each call, so nodes added by earlier calls during
            // the same OK are already present.
            doc = db.parse(f);
            doc.getDocumentElement();
            // Only ecctree elements that have children are searched, and addNewNode is run over
            // the subtree of each one found.
            NodeList nl = doc.getElementsByTagName("ecctree");
            for (int i = 0; i < nl.getLength(); i++) {
                Node treeElement = nl.item(i);
                NamedNodeMap snap = treeElement.getAttributes();
                if (treeElement.hasChildNodes()) {
                    // The parent id comes from selected_node when that id is not blank; otherwise
                    // the last component of the tree's current selection path supplies it.
                    if (!((selected_node.getObjectId() == null) || (selected_node.getObjectId().trim().length() == 0))) {
                        addNewNode(treeElement, selected_node.getObjectId(),
                                parent, newName);
                    } else {
                        LorririaTreeXMLDAO node = (LorririaTreeXMLDAO) parent.treeTable.getTree().getSelectionPath().getLastPathComponent();
                        // A blank id ends the call early: nothing is written and xmlUpdateFailed
                        // stays false, so OK can still close the dialog.
                        if (node == null || (node.getObjectId().trim().length() == 0)) {
                            return;
                        }
                        addNewNode(treeElement, node.getObjectId(),
                                parent, newName);
                    }
                }
            }

            // Writes the modified elements back to the same path once, after every ecctree element
            // is handled. An exception from addNewNode skips this step, so the file is not written
            // in that call.
            CommonClass.updateXML(nl, "xmlfiles/ecctree.xml");
        } catch (Exception ee) {
            errorMsg = ee.toString();
            xmlUpdateFailed = true;
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.target.SANManager.EccEditZoneSetDialog",
                    "updateECCTreeXML", "Error in updating xml:" + errorMsg);
            ee.printStackTrace();
        }
    }

    /**
     * Walks the DOM depth first under parent. At each element whose trimmed id attribute equals
     * nodeToExpandID ignoring case, it appends a new child element and a matching tree model node.
     * Every match gets one, so duplicate ids in the file yield duplicate entries.
     */
    public void addNewNode(Node parent, String nodeToExpandID, EcsMainFrame frame, String nodeName) {

        NamedNodeMap rootSnap = parent.getAttributes();
        if (parent != null && parent.hasChildNodes()) {
            NodeList list = parent.getChildNodes();
            int size = list.getLength();
            for (int i = 0; i < size; i++) {
                Node itemNode = list.item(i);
                // Only nodes with children are examined or recursed into. Text nodes never have
                // children, so they are skipped before their null attribute map is read.
                if (itemNode.hasChildNodes()) {
                    NamedNodeMap itemSnap = itemNode.getAttributes();
                    if (itemNode.getNodeType() == Node.ELEMENT_NODE && itemSnap.getNamedItem("id") != null) {
                        if (itemSnap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(nodeToExpandID)) {
                            NodeList itemList = itemNode.getChildNodes();
                            int itemListLength = itemList.getLength();
                            int realNodeCount = 0;
                            // CommonClass supplies the index of the last valid child. That child
                            // must carry id and name attributes, or the lookups below throw.
                            realNodeCount = CommonClass.getLastValidNodeIndex(itemList);
                            Node lastNode = itemList.item(realNodeCount);
                            itemSnap = lastNode.getAttributes();
                            String idName = itemSnap.getNamedItem("id").getNodeValue();
                            itemSnap.getNamedItem("name").getNodeValue();
                            // The new entry is a copy of the last valid child of the matched
                            // element, without its children. It carries every attribute of that
                            // sibling until id, name and alias are overwritten below.
                            Node clone = lastNode.cloneNode(false);
                            itemSnap = clone.getAttributes();
                            // Pre-increments the static counter, so the first call in the class's
                            // lifetime gives 0. With a last sibling id of z7, the new id is z70,
                            // and the next new node gets suffix 1.
                            ilastNo = ++ilastNo;
                            new_node_id = idName + ilastNo;
                            // The clone must also have an alias attribute, plus the
                            // selectionStatus, nodeStatus, url, target and popupid attributes read
                            // below. If one is missing, a NullPointerException is thrown after the
                            // clone is already appended, and updateECCTreeXML catches it without
                            // writing the file.
                            itemSnap.getNamedItem("id").setNodeValue(new_node_id);
                            itemSnap.getNamedItem("name").setNodeValue(nodeName);
                            itemSnap.getNamedItem("alias").setNodeValue(nodeName);
                            // The clone goes under the matched element, the selected zone set.
                            itemNode.appendChild(clone);
                            LorririaTreeXMLDAO newNode = new LorririaTreeXMLDAO();
                            if (itemSnap.getNamedItem("leftIcon") != null) {
                                newNode.setLeftIcon(itemSnap.getNamedItem("leftIcon").getNodeValue());
                            }
                            // The tree node gets the same id as the XML clone.
                            newNode.setObjectId(idName + ilastNo);
                            newNode.setName(itemSnap.getNamedItem("name").getNodeValue());
                            newNode.setObjectName(itemSnap.getNamedItem("name").getNodeValue());
                            newNode.setSelectionStatus(itemSnap.getNamedItem("selectionStatus").getNodeValue());
                            newNode.setNodeStatus(itemSnap.getNamedItem("nodeStatus").getNodeValue());
                            // url and target must exist on the clone, even though both values are
                            // replaced with @@@ right after.
                            newNode.setTargetClass(itemSnap.getNamedItem("url").getNodeValue());
                            newNode.setTarget(itemSnap.getNamedItem("target").getNodeValue());
                            newNode.setTarget("@@@");
                            newNode.setTargetClass("@@@");
                            if (itemSnap.getNamedItem("tableID") != null) {
                                newNode.setTableID(itemSnap.getNamedItem("tableID").getNodeValue());
                            }
                            if (itemSnap.getNamedItem("selectAllChildren") != null) {
                                newNode.setSelectAllChildrenFlag(itemSnap.getNamedItem("selectAllChildren").getNodeValue());
                            }
                            // The icon attributes act only as flags: when one is present, the node
                            // gets this fixed image path instead of the attribute's value.
                            String imgURL = "images/tree/grey_activezone_open.jpg";
                            if (itemSnap.getNamedItem("Icon") != null) {
                                newNode.setIcon(imgURL);
                            }
                            if (itemSnap.getNamedItem("openIcon") != null) {
                                newNode.setOpenIcon(imgURL);
                            }
                            if (itemSnap.getNamedItem("closeIcon") != null) {
                                newNode.setCloseIcon(imgURL);
                            }

                            String styleID = "";
                            String popupID = "";
                            String tooltip = "";
                            if (itemSnap.getNamedItem("styleid") != null) {
                                styleID = itemSnap.getNamedItem("styleid").getNodeValue();
                            }
                            if (itemSnap.getNamedItem("popupid") != null) {
                                popupID = itemSnap.getNamedItem("popupid").getNodeValue();
                            }

                            if (itemSnap.getNamedItem("ToolTip") != null) {
                                tooltip = itemSnap.getNamedItem("ToolTip").getNodeValue();
                            }

                            if (tooltip == null) tooltip = "";
                            if (styleID == null) styleID = "";

                            newNode.setToolTip(tooltip);
                            // popupid is read directly here, so unlike styleid and ToolTip it is
                            // required.
                            newNode.setPopupID(itemSnap.getNamedItem("popupid").getNodeValue());

                            // The frame's current tree model must be a LorririaTreeModel. Any
                            // other type throws ClassCastException, which updateECCTreeXML
                            // catches.
                            LorririaTreeModel treeModel = (LorririaTreeModel) (frame.rightPane.getCurrentTreeTableModel());

                            // The in-memory tree gets the node under the matched id, as
                            // the XML does.
                            treeModel.appendNodeIntoTree(newNode, nodeToExpandID);
                        }
                    }
                    // Recurses into every child that has children, including the matched one. The
                    // new clone is a shallow copy with no children, so the recursion does not
                    // visit it.
                    addNewNode(itemNode, nodeToExpandID, frame, nodeName);
                }
            }

        }

    }

    /**
     * One instance listens to each table, but each instance checks both tables, so any selection
     * change can enable Add and Remove. It never disables them; the move methods do that.
     */
    class SelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            if (availableTable.getSelectedRowCount() > 0) {
                btnAdd.setEnabled(true);
            }
            if (zonesetTable.getSelectedRowCount() > 0) {
                btnRemove.setEnabled(true);
            }
        }
    }

    /**
     * Shows each combo entry as its zone set icon with the icon's description as text, using the
     * list's selection colors.
     */
    static class ComboBoxRenderer extends JLabel implements ListCellRenderer {

        private final EccEditZoneSetDialog owner;

        public ComboBoxRenderer(EccEditZoneSetDialog dialog) {
            owner = dialog;
            setOpaque(true);
            setHorizontalAlignment(SwingConstants.LEFT);
            setVerticalAlignment(SwingConstants.CENTER);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            // Values are the ImageIcons from images, so this cast holds for this combo.
            ImageIcon icon = (ImageIcon) value;
            setText(icon.getDescription());
            setIcon(icon);
            return this;
        }
    }

    /**
     * Renders a zone table cell with its text, icon and row color, highlighting selected rows.
     */
    static class EditZoneCellRenderer extends JLabel implements TableCellRenderer {

        Border noFocusBorder;

        int statusPosition;

        int iRowColor = 0;

        /**
         * Set by the constructor and extended by setRowVector; painting reads the table model
         * instead.
         */
        Vector rowdatavector;

        int iRow = 0;

        private final EccEditZoneSetDialog owner;

        /**
         * Ends with no border, because setBorder(null) replaces noFocusBorder. The centering set
         * here is replaced by left alignment at paint time.
         */
        public EditZoneCellRenderer(EccEditZoneSetDialog dialog, Vector vec, int statusPosition) {

            owner = dialog;
            this.rowdatavector = vec;
            this.statusPosition = statusPosition;
            noFocusBorder = new EmptyBorder(1, 2, 1, 2);
            setOpaque(true);
            setBorder(noFocusBorder);
            setBorder(null);
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        public EditZoneCellRenderer(EccEditZoneSetDialog dialog) {
            owner = dialog;
            noFocusBorder = new EmptyBorder(1, 2, 1, 2);
            setOpaque(true);
            setBorder(noFocusBorder);

        }

        /**
         * Appends vec as a single element of the stored vector, so the caller's Vector, such as
         * availableVector, grows too.
         */
        public void setRowVector(Vector vec) {
            rowdatavector.addElement(vec);
        }

        /**
         * Sets the text, tooltip, row color and icon from the cell object, then picks the colors
         * for the selection state.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                int col) {
            LorririaTableUserObject customElement = null;
            try {
                // The cell object is read from the model's data vector by row and column, not from
                // value or rowdatavector. Each cell must be an LorririaTableUserObject; otherwise the
                // error is logged and the label is returned with its previous text.
                customElement = (LorririaTableUserObject) ((((LorririaAttributiveCellTableModel) (table.getModel())).getDataVector()
                        .elementAt(row)).elementAt(col));
                setText(customElement.getDisplayString());
                setBackground(customElement.getRowColor());
                // A new ImageIcon is built from the cell's path on every paint.
                setIcon(new ImageIcon(customElement.getImageUrl()));
                setHorizontalAlignment(SwingConstants.LEFT);
                setToolTipText(customElement.getDisplayString());
                // Selected rows get the highlight color 133,111,245 whether or not they have
                // focus, and unselected rows keep their stripe color. An unselected focused cell
                // gets only the row color set above and keeps its previous foreground.
                if (isSelected && hasFocus) {

                    setBackground(new Color(133, 111, 245));
                    setForeground(Color.black);
                }
                if (!isSelected && !hasFocus) {

                    setBackground(customElement.getRowColor());
                    setForeground(Color.black);
                }
                if (isSelected && !hasFocus) {

                    setBackground(new Color(133, 111, 245));
                    setForeground(Color.black);
                }
            } catch (Exception e) {
                errorMsg = e.toString();
                EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.target.SANManager.EccEditZoneSetDialog",
                        "getTableCellRendererComponent", "Error in getting cell renderer:" + errorMsg);
            }
            return this;
        }

        /**
         * Maps null to an empty string; getTableCellRendererComponent takes its text from the cell
         * object instead.
         */
        protected void setValue(Object value) {
            setText((value == null) ? "" : value.toString());
        }

    }
}

/*
 * Lets the user move port rows between an available list and the member list of one zone, then
 * writes the difference back. The constructor builds the layout and fills availableVector from the
 * planned-port file. loadMembers then turns the chosen zone's child nodes into member rows, pulls
 * each matching port out of the available list, and records each saved node in members, keyed by
 * the row object. Add and Remove only move rows between the two vectors; Remove also queues a
 * saved node in removedMembers. saveZone deletes the queued nodes and creates nodes for every
 * member row that has no key in members. Apply and a change of zone both reload the lists, which
 * discards unsaved moves.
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
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.IdentityHashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Manage Zone: edits the members of an existing zone of a fabric. The zone is chosen among
 * zoneVector ([name, icon, node] per zone); the ports of
 * xmlfiles/task/SANManager/EccNewPlannedZones.xml are moved into or out of it, and OK writes the
 * change to the tree and xmlfiles/ecctree.xml: each added port becomes a member "owner@port"
 * with its address beneath it, as in EccNewZone; each removed member is deleted.
 * fabricVector holds the fabric name at 0 and its icon at 1.
 */
public class EccEditZoneDialog extends JDialog implements ActionListener {

    /**
     * Has one entry per zoneVector element, in the same order, so getSelectedZone can use its
     * selected index directly as an index into zoneVector.
     */
    JComboBox cmbZone;

    /**
     * Add, Remove, Apply and OK start disabled. SelectionListener enables Add and Remove from the
     * table selection, and each refreshTables disables them again. OK and Apply are enabled by a
     * move and disabled again by loadMembers.
     */
    JButton btnAdd, btnRemove, btnApply, btnOK, btnCancel, btnHelp;

    JLabel lblStatus;

    /**
     * Each element is a Vector read as [name, icon path, node]. The third entry may be missing,
     * and getSelectedZone then falls back to selected_node.
     */
    Vector zoneVector;

    /**
     * Only element 0 is read in this class, for the title.
     */
    Vector fabricVector;

    /**
     * Column names shared by both tables. readPorts replaces this reference with the header row of
     * the port file, and refreshTables passes the current reference to both models.
     */
    Vector vecColumns = new Vector();

    /**
     * Ports not in the zone, as rows of LorririaTableUserObject cells. It is cleared and refilled
     * in place rather than replaced, and refreshTables hands it to the available table's model
     * again.
     */
    Vector availableVector = new Vector();

    /**
     * The rows currently shown as members: saved ones from loadMembers plus rows added since the
     * last load.
     */
    Vector memberVector = new Vector();

    /** The saved member node of each member row (rows from the zone's children). */
    IdentityHashMap members = new IdentityHashMap();

    /**
     * Saved member nodes whose rows were removed since the last load. Cleared by loadMembers and
     * after the deletions in saveZone have been written.
     */
    Vector removedMembers = new Vector();

    LorririaMultiSpanCellTable availableTable;

    LorririaMultiSpanCellTable memberTable;

    /**
     * Supplies the tree model (rightPane) and the treeTable that saveZone updates.
     */
    EcsMainFrame parent;

    /**
     * The node the dialog was opened on. It preselects the matching combo entry and is the
     * fallback zone in getSelectedZone.
     */
    LorririaTreeXMLDAO selected_node;

    /**
     * Static, so the id counter is shared by every dialog and keeps rising across openings.
     * Starting at -1 makes the first pre-incremented suffix 0.
     */
    protected static int ilastNo = -1;

    /**
     * Static, so it holds the text of the last exception caught by any instance, in the
     * constructor or in saveZone.
     */
    private static String errorMsg = null;

    /**
     * Modal. A failure while building is logged and swallowed, so the dialog can be shown partly
     * built.
     */
    public EccEditZoneDialog(EcsMainFrame parent, LorririaTreeXMLDAO selected_node, Vector fabricVector, Vector zoneVector) {
        super(parent, true);
        this.parent = parent;
        this.selected_node = selected_node;
        this.fabricVector = fabricVector;
        this.zoneVector = zoneVector;
        try {
            // Only the fabric name at index 0 is used. An empty fabricVector throws here, which
            // skips jbInit entirely.
            setTitle("Manage Zone " + "<Fabric :" + CommonClass.convertHTML2Node(fabricVector.elementAt(0).toString()) + ">");
            jbInit();
        } catch (Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.storage.zoning.EccEditZoneDialog",
                    "EccEditZoneDialog", "Error in building the dialog:" + errorMsg);
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. getTopPanel runs first because it creates cmbZone, which getSelectedZone
     * needs. readPorts runs before createTable so the tables start with the file's columns and
     * rows. loadMembers runs last because it uses both tables and btnOK.
     */
    private void jbInit() throws Exception {
        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(600, 550));
        Layouter layouter = new Layouter(panel);

        btnAdd = createButton("Add", false);
        btnRemove = createButton("Remove", false);
        btnApply = createButton("Apply", false);
        btnOK = createButton("OK", false);
        btnCancel = createButton("Cancel", true);
        btnHelp = createButton("Help", true);
        lblStatus = new JLabel("Finish");

        layouter.add(getTopPanel(), 10, 10, 985, 150, true, 0, 0, 0, 0, 0);
        readPorts();
        layouter.add(getTablePanel("Available Ports", availableTable = createTable(availableVector)), 10, 180, 400, 725, true, 0, 0, 0, 0, 0);
        layouter.add(btnAdd, 415, 325, 570, 375, true, 0, 0, 0, 0, 0);
        layouter.add(btnRemove, 415, 425, 570, 475, true, 0, 0, 0, 0, 0);
        layouter.add(getTablePanel("Zone Members", memberTable = createTable(memberVector)), 575, 180, 985, 725, true, 0, 0, 0, 0, 0);
        layouter.add(btnApply, 350, 850, 475, 910, true, 0, 0, 0, 0, 0);
        layouter.add(btnOK, 480, 850, 600, 910, true, 0, 0, 0, 0, 0);
        layouter.add(btnCancel, 610, 850, 760, 910, true, 0, 0, 0, 0, 0);
        layouter.add(btnHelp, 765, 850, 900, 910, true, 0, 0, 0, 0, 0);
        layouter.add(new LorririaLine(Color.gray, Color.gray, 1, 1, 1), 0, 920, 1000, 925, true, 0, 0, 0, 0, 0);
        layouter.add(lblStatus, 745, 940, 900, 1000, true, 0, 0, 0, 0, 0);
        getContentPane().add(panel);
        // Moves the chosen zone's ports from the available table into the member table.
        loadMembers();
    }

    /**
     * The action command equals the label, which is the string actionPerformed compares.
     */
    private JButton createButton(String text, boolean enabled) {
        JButton button = new JButton(text);
        button.setActionCommand(text);
        button.addActionListener(this);
        button.setEnabled(enabled);
        return button;
    }

    /**
     * Builds one ImageIcon per zone, using element 1 as the image path and element 0 as the
     * description that ComboBoxRenderer shows as text. If no entry holds selected_node, matchIndex
     * stays 0 and the first zone is selected.
     */
    private JPanel getTopPanel() {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        panel.setBorder(BorderFactory.createTitledBorder("Choose Zone"));
        ImageIcon images[] = new ImageIcon[zoneVector.size()];
        int matchIndex = 0;
        for (int i = 0; i < zoneVector.size(); i++) {
            Vector zone = (Vector) zoneVector.elementAt(i);
            images[i] = new ImageIcon(String.valueOf(zone.elementAt(1)));
            images[i].setDescription(String.valueOf(zone.elementAt(0)));
            // The node is matched by reference, not by name or id.
            if (zone.size() > 2 && zone.elementAt(2) == selected_node) {
                matchIndex = i;
            }
        }
        cmbZone = new JComboBox(images);
        // Without this guard, an empty zone list would make setSelectedIndex(0) throw
        // IllegalArgumentException.
        if (images.length > 0) {
            cmbZone.setSelectedIndex(matchIndex);
        }
        cmbZone.setRenderer(new ComboBoxRenderer());
        // The listener is registered after the initial selection, so it does not fire while the
        // tables do not yet exist. Choosing another zone rereads the ports and reloads the
        // members, dropping unsaved moves.
        cmbZone.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                readPorts();
                loadMembers();
            }
        });
        layouter.add(new JLabel("Existing Zone"), 10, 20, 350, 350, true, 0, 0, 0, 0, 0);
        layouter.add(cmbZone, 10, 375, 970, 875, true, 0, 0, 0, 0, 0);
        return panel;
    }

    private JPanel getTablePanel(String title, JTable table) {
        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        panel.setBorder(BorderFactory.createTitledBorder(title));
        JScrollPane scroll = new JScrollPane(table);
        scroll.setBorder(BorderFactory.createEmptyBorder());
        layouter.add(scroll, 10, 10, 950, 900, true, 0, 0, 0, 0, 0);
        return panel;
    }

    /**
     * Single selection lets getSelectedRow name the one row that Add or Remove moves.
     */
    private LorririaMultiSpanCellTable createTable(Vector data) {
        LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(new LorririaAttributiveCellTableModel(data, vecColumns));
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setCellSelectionEnabled(false);
        table.setRowSelectionAllowed(true);
        // Each table gets its own listener, but every listener recomputes both buttons from both
        // tables.
        table.getSelectionModel().addListSelectionListener(new SelectionListener());
        JTableHeader header = table.getTableHeader();
        header.setForeground(Color.white);
        header.setBackground(new Color(115, 113, 148));
        setRenderers(table);
        return table;
    }

    /**
     * Called again after every setDataVector in refreshTables, so each current column gets a
     * ZoneCellRenderer. Column widths are only computed when the table has rows.
     */
    private void setRenderers(JTable table) {
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new ZoneCellRenderer());
        }
        if (table.getRowCount() > 0) {
            CommonClass.calcColumnWidths(table);
        }
    }

    /** The zone chosen in the combo box, or the node the dialog was opened on. */
    LorririaTreeXMLDAO getSelectedZone() {
        // An index of -1 (empty combo or no selection), or an entry without a LorririaTreeXMLDAO
        // at position 2, falls back to selected_node.
        int index = cmbZone.getSelectedIndex();
        if (index >= 0) {
            Vector zone = (Vector) zoneVector.elementAt(index);
            if (zone.size() > 2 && zone.elementAt(2) instanceof LorririaTreeXMLDAO) {
                return (LorririaTreeXMLDAO) zone.elementAt(2);
            }
        }
        return selected_node;
    }

    /** Column 0 the port, column 1 the owner, column 2 the address, as EccNewZone reads them. */
    private void readPorts() {
        // Element 0 of the result is taken as the column names and element 1 as the row vector. A
        // null or shorter result leaves availableVector empty and vecColumns unchanged. Each call
        // rereads the file, so ports taken out as members come back until loadMembers removes them
        // again.
        ParseTable parser = new ParseTable();
        Vector input = parser.parseTargetXML(parser.parseXml("xmlfiles/task/SANManager/EccNewPlannedZones.xml"), "");
        availableVector.removeAllElements();
        if (input != null && input.size() > 1) {
            vecColumns = (Vector) input.elementAt(0);
            availableVector.addAll((Vector) input.elementAt(1));
        }
    }

    /** Fills the member table from the children of the chosen zone and drops those ports from the available list. */
    private void loadMembers() {
        // Clearing all three collections makes the state reflect only the chosen zone. A null zone
        // leaves the member list empty.
        memberVector.removeAllElements();
        members.clear();
        removedMembers.removeAllElements();
        LorririaTreeXMLDAO zone = getSelectedZone();
        for (int i = 0; zone != null && i < zone.getChildCount(); i++) {
            LorririaTreeXMLDAO member = (LorririaTreeXMLDAO) zone.getChildAt(i);
            String name = member.getName();
            // The name is split at the first "@": "host1@p0" gives owner "host1" and port "p0". A
            // name without "@" gives the whole name as owner and "" as port.
            String owner = name.indexOf("@") != -1 ? name.substring(0, name.indexOf("@")) : name;
            String port = name.indexOf("@") != -1 ? name.substring(name.indexOf("@") + 1) : "";
            // The address is the name of the member's first child, or "" when it has no children.
            String address = member.getChildCount() > 0 ? ((LorririaTreeXMLDAO) member.getChildAt(0)).getName() : "";
            Vector row = null;
            // A candidate must match port, owner and address, and needs at least three cells. The
            // first match is removed from the available list so the port is not shown in both
            // tables.
            for (int k = 0; k < availableVector.size(); k++) {
                Vector candidate = (Vector) availableVector.elementAt(k);
                if (cell(candidate, 0).equals(port) && cell(candidate, 1).equals(owner) && cell(candidate, 2).equals(address)) {
                    row = (Vector) availableVector.remove(k);
                    break;
                }
            }
            // When no port matches, a row is built with one white cell per column, and at least
            // three. Port, owner and address fill the first three cells; any further cells are
            // empty.
            if (row == null) {
                row = new Vector();
                String values[] = {port, owner, address};
                for (int c = 0; c < Math.max(3, vecColumns.size()); c++) {
                    LorririaTableUserObject obj = new LorririaTableUserObject();
                    obj.setDisplayString(c < values.length ? values[c] : "");
                    obj.setRowColor(Color.white);
                    row.add(obj);
                }
            }
            // members is an IdentityHashMap, so a row added later from the available list counts
            // as new even if it shows the same values as a saved row.
            members.put(row, member);
            memberVector.add(row);
        }
        refreshTables();
        // Nothing has changed right after a load, so OK and Apply start disabled.
        btnOK.setEnabled(false);
        btnApply.setEnabled(false);
    }

    private static String cell(Vector row, int column) {
        return ((LorririaTableUserObject) row.elementAt(column)).getDisplayString();
    }

    /**
     * Hands the current vectors and columns to both models. Add and Remove are disabled because
     * the previous selection no longer names the moved row.
     */
    private void refreshTables() {
        ((LorririaAttributiveCellTableModel) availableTable.getModel()).setDataVector(availableVector, vecColumns);
        ((LorririaAttributiveCellTableModel) memberTable.getModel()).setDataVector(memberVector, vecColumns);
        setRenderers(availableTable);
        setRenderers(memberTable);
        availableTable.revalidate();
        memberTable.revalidate();
        btnAdd.setEnabled(false);
        btnRemove.setEnabled(false);
    }

    /**
     * Add or Remove with no selected row matches no branch and does nothing.
     */
    public void actionPerformed(ActionEvent ae) {
        String command = ae.getActionCommand();
        if (command.equals("Add") && availableTable.getSelectedRow() != -1) {
            // The row object itself moves and has no key in members, so saveZone creates a node
            // for it. A saved member that is removed and then added back has its old node queued
            // for deletion, and a new node is created for it.
            memberVector.add(availableVector.remove(availableTable.getSelectedRow()));
            refreshTables();
            btnOK.setEnabled(true);
            btnApply.setEnabled(true);
        } else if (command.equals("Remove") && memberTable.getSelectedRow() != -1) {
            // The removed row is appended at the end of the available list.
            Vector row = (Vector) memberVector.remove(memberTable.getSelectedRow());
            // a saved member is deleted on OK or Apply
            if (members.containsKey(row)) {
                removedMembers.add(members.remove(row));
            }
            availableVector.add(row);
            refreshTables();
            btnOK.setEnabled(true);
            btnApply.setEnabled(true);
        } else if (command.equals("Cancel")) {
            hide();
            dispose();
        } else if (command.equals("OK") || command.equals("Apply")) {
            // saveZone catches its own exceptions, so the cursor is always reset and OK still
            // closes the dialog after a failed save.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            saveZone();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            if (command.equals("OK")) {
                hide();
                dispose();
            } else {
                // Reloading makes the newly created nodes saved members with keys in members;
                // otherwise a second Apply would create them again.
                readPorts();
                loadMembers();
            }
        } else if (command.equals("Help")) {
            CommonClass.showHelp();
        }
    }

    /** Writes the removed and the added members of the chosen zone to the tree and ecctree.xml. */
    private void saveZone() {
        // Deletions run before additions. Removed nodes are deleted by object id under the first
        // "ecctree" element and from the tree model, and the file is written once after all
        // deletions.
        LorririaTreeXMLDAO zone = getSelectedZone();
        LorririaTreeModel model = (LorririaTreeModel) parent.rightPane.getCurrentTreeTableModel();
        try {
            if (removedMembers.size() > 0) {
                // ecctree.xml is parsed here only when something was removed; added nodes are
                // written one at a time by updateEccTreeXML in addNode.
                Document doc = CommonClass.getDocumentBuilder().parse(new File("xmlfiles/ecctree.xml"));
                NodeList list = doc.getElementsByTagName("ecctree");
                for (int i = 0; i < removedMembers.size(); i++) {
                    LorririaTreeXMLDAO member = (LorririaTreeXMLDAO) removedMembers.elementAt(i);
                    CommonClass.deleteNode(list.item(0), member.getObjectId());
                    // A node that is no longer attached to a parent is not removed from the model.
                    if (member.getParent() != null) {
                        model.removeNodeFromParent(member);
                    }
                }
                CommonClass.updateXML(list, "xmlfiles/ecctree.xml");
                removedMembers.removeAllElements();
            }
            // Every member row without a key in members is new. Cell 0 is passed as the port, cell
            // 1 as the owner and cell 2 as the address.
            for (int i = 0; i < memberVector.size(); i++) {
                Vector row = (Vector) memberVector.elementAt(i);
                if (!members.containsKey(row)) {
                    addNode(model, zone, cell(row, 0), cell(row, 1), cell(row, 2));
                }
            }
            parent.treeTable.updateTheTree();
        } catch (Exception e) {
            // An exception skips the remaining steps, including updateTheTree.
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.storage.zoning.EccEditZoneDialog",
                    "saveZone", "Error in updating xml:" + errorMsg);
            e.printStackTrace();
        }
    }

    /** A member "owner@port" under the zone, with its address beneath it. */
    private void addNode(LorririaTreeModel model, LorririaTreeXMLDAO zone, String port, String ownerNode, String address) {
        // The new id is the zone id, "_" and the next counter value, raised until no direct child
        // of the zone has that id. Example: zone "Z1" with children "Z1_0" and "Z1_1", ilastNo -1:
        // tries Z1_0, then Z1_1, then takes Z1_2, leaving ilastNo at 2; the address node then gets
        // "Z1_2_3".
        LorririaTreeXMLDAO member = zone.makeClone(false);
        String id = zone.getObjectId() + "_" + (++ilastNo);
        while (hasChildId(zone, id)) {
            id = zone.getObjectId() + "_" + (++ilastNo);
        }
        member.setObjectId(id);
        member.setId(id);
        member.setIcon("");
        member.setOpenIcon("");
        member.setCloseIcon("");
        member.setStyleId("Storage");
        member.setName(ownerNode + "@" + port);
        // The member must be appended before its address node, because that node is attached under
        // the member's object id.
        model.appendNodeIntoTree(member, zone.getObjectId());
        CommonClass.updateEccTreeXML(member, true);
        LorririaTreeXMLDAO portNode = member.makeClone(false);
        id = member.getObjectId() + "_" + (++ilastNo);
        portNode.setObjectId(id);
        portNode.setId(id);
        portNode.setName(address);
        model.appendNodeIntoTree(portNode, member.getObjectId());
        CommonClass.updateEccTreeXML(portNode, true);
    }

    /**
     * Checks only the direct children of the node.
     */
    private static boolean hasChildId(LorririaTreeXMLDAO node, String id) {
        for (int i = 0; i < node.getChildCount(); i++) {
            if (id.equals(((LorririaTreeXMLDAO) node.getChildAt(i)).getObjectId())) {
                return true;
            }
        }
        return false;
    }

    class SelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            btnAdd.setEnabled(availableTable.getSelectedRowCount() > 0);
            btnRemove.setEnabled(memberTable.getSelectedRowCount() > 0);
        }
    }

    /** Shows each zone as its icon with the zone name (the icon's description). */
    class ComboBoxRenderer extends JLabel implements ListCellRenderer {
        /**
         * Opaque, so the selection background is painted.
         */
        ComboBoxRenderer() {
            setOpaque(true);
            setHorizontalAlignment(SwingConstants.LEFT);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            ImageIcon icon = (ImageIcon) value;
            // value is null when the combo has no selection; the label then shows no text and no
            // icon.
            setText(icon == null ? "" : icon.getDescription());
            setIcon(icon);
            return this;
        }
    }

    /** Shows a port cell with its text, icon and row color. */
    class ZoneCellRenderer extends JLabel implements TableCellRenderer {
        /**
         * Opaque, so the row colour is painted.
         */
        ZoneCellRenderer() {
            setOpaque(true);
            setHorizontalAlignment(SwingConstants.LEFT);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                int col) {
            // Cells must be LorririaTableUserObject or null; any other value throws
            // ClassCastException.
            LorririaTableUserObject obj = (LorririaTableUserObject) value;
            setText(obj == null ? "" : obj.getDisplayString());
            setToolTipText(getText());
            setIcon(obj == null || obj.getImageUrl() == null ? null : new ImageIcon(obj.getImageUrl()));
            // A selected row uses a fixed colour; otherwise the row colour applies (white for rows
            // built in loadMembers), or white for a null cell.
            setBackground(isSelected ? new Color(133, 111, 245) : (obj == null ? Color.white : obj.getRowColor()));
            setForeground(Color.black);
            return this;
        }
    }
}

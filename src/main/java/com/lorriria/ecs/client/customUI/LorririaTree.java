package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.JTreeTableModelAdapter;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LorririaProgressMonitor;
import com.lorriria.ecs.client.xml.ParseMenuXML;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.MenuElement;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * The tree of the left panels: a table whose first column is the tick box of each node (the
 * node's left icon) and whose second column is the tree itself, drawn by EccTreeTableCellRenderer.
 * A click on the tick box selects or deselects the node and shows or removes its view in the
 * focused right panel (updateTargetPanel); a right click shows the node's popup from
 * xmlfiles/eccpopupmenu.xml; a drag carries "class,method,objectid,tableid,selectall" to a right
 * panel.
 */
public class LorririaTree extends JTable implements Printable, DragGestureListener {

	protected EccTreeTableCellRenderer tree;
	/** The node last clicked, ticked or dragged. */
	public LorririaTreeXMLDAO selectedNodeDAO = null;
	public int sSelectedRow = 0;
	public String sObjectID = "";
	/** Whether the last clicked node was ticked by the click. */
	public boolean isLeftIconSelect = false;
	/** The paths expanded in this tree, so that a copy of it opens the same way. */
	public Vector expanded_paths = new Vector();
	public boolean isMousedMovedinCol0 = false;
	/** The monitor of the latest tick; it sets itself here when it starts. */
	public LorririaProgressMonitor m_progressBar = null;
	/** True while a node's name is edited in place (NewGroupPane): clicks then do nothing else. */
	public boolean tree_cell_editing = false;

	public LorririaTree() {
		this(getTreeTableModel());
	}

	public LorririaTree(TreeTableModel treeTableModel) {
		super();
		tree = new EccTreeTableCellRenderer(treeTableModel, this);
		super.setModel(new JTreeTableModelAdapter(treeTableModel, tree));
		tree.setSelectionModel(new DefaultTreeSelectionModel() {
			{
				setSelectionModel(listSelectionModel);
			}
		});
		tree.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tree.setRootVisible(true);
		tree.setShowsRootHandles(true);
		setDefaultRenderer(TreeTableModel.class, tree);
		setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());
		setShowGrid(false);
		setIntercellSpacing(new Dimension(0, 0));
		setRowHeight(18);
		setTableHeader(null);
		// Escape cancels an edit through its editor, whose listeners (NewGroupPane) are told: the
		// table's own "cancel" only removes the editor
		getActionMap().put("cancel", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				getCellEditor().cancelCellEditing();
			}
			public boolean isEnabled() {
				return isEditing();
			}
		});
		tree.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeExpanded(TreeExpansionEvent event) {
				expanded_paths.addElement(event.getPath());
			}
			public void treeCollapsed(TreeExpansionEvent event) {
				expanded_paths.removeElement(event.getPath());
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				treeMousePressed(e);
			}
			public void mouseClicked(MouseEvent e) {
				// the root's menu listeners answer the click, whose right button is meta-down
				int row = rowAtPoint(e.getPoint());
				if (row >= 0 && !tree_cell_editing && nodeForRow(row) == getTreeTableModel().getRoot()
						&& EcsMainFrame.getMainFrame() != null) {
					EcsMainFrame.getMainFrame().rootNodeClicked(e, LorririaTree.this);
				}
			}
			public void mouseReleased(MouseEvent e) {
				int row = rowAtPoint(e.getPoint());
				if (e.isPopupTrigger() && row >= 0 && !tree_cell_editing
						&& nodeForRow(row) != getTreeTableModel().getRoot()) {
					showNodePopup(e);
				}
			}
		});
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(this,
				DnDConstants.ACTION_COPY_OR_MOVE, this);
	}

	public JTree getTree() {
		return tree;
	}

	/** The tree rows and the table rows keep one height. */
	public void setRowHeight(int rowHeight) {
		super.setRowHeight(rowHeight);
		if (tree != null && tree.getRowHeight() != rowHeight) {
			tree.setRowHeight(getRowHeight());
		}
	}

	/** The row count follows the tree, whose rows are the visible nodes. */
	public void updateUI() {
		super.updateUI();
		if (tree != null) {
			tree.updateUI();
		}
	}

	/** A node's name edit goes on when the column widths change (the scroll bar comes with its row). */
	public void columnMarginChanged(ChangeEvent e) {
		if (tree_cell_editing) {
			resizeAndRepaint();
		} else {
			super.columnMarginChanged(e);
		}
	}

	/** The tree column is edited by the tree itself, so JTable never reports it as editing. */
	public int getEditingRow() {
		return (getColumnClass(editingColumn) == TreeTableModel.class) ? -1 : editingRow;
	}

	public LorririaTreeXMLDAO nodeForRow(int row) {
		TreePath path = tree.getPathForRow(row);
		return path == null ? null : (LorririaTreeXMLDAO) path.getLastPathComponent();
	}

	private void treeMousePressed(MouseEvent e) {
		int row = rowAtPoint(e.getPoint());
		int col = columnAtPoint(e.getPoint());
		if (row < 0 || tree_cell_editing) {
			return;
		}
		LorririaTreeXMLDAO node = nodeForRow(row);
		remember(node, row);
		EcsMainFrame frame = EcsMainFrame.getMainFrame();
		if (frame != null) {
			frame.treeCurrenlyFocused = this;
		}
		if (e.isPopupTrigger() || (e.getModifiersEx() & InputEvent.BUTTON3_DOWN_MASK) != 0) {
			tree.setSelectionRow(row);
			if (node == getTreeTableModel().getRoot()) {
				return;
			}
			if (e.isPopupTrigger()) {
				showNodePopup(e);
			}
			return;
		}
		if (col == 0 && e.getClickCount() == 1) {
			updateTargetPanel(node, row, col);
		}
	}

	private void remember(LorririaTreeXMLDAO node, int row) {
		selectedNodeDAO = node;
		sSelectedRow = row;
		sObjectID = node == null ? "" : node.getObjectId();
	}

	/**
	 * What a click on the node's tick box (column 0) does: ticks or clears the node, sets the
	 * erasers, then shows or removes the view of the node in the focused right panel: the node's
	 * target class and method are called through LorririaProgressMonitor with "1" when the node
	 * is ticked and "0" when it is not. Nodes greyed for the view have no target class and do
	 * nothing.
	 */
	public void updateTargetPanel(LorririaTreeXMLDAO node, int row, int col) {
		if (node == null) {
			return;
		}
		remember(node, row);
		if (col == 0) {
			getModel().setValueAt(null, row, 0);
			isLeftIconSelect = "images/tickSelect.gif".equalsIgnoreCase(node.getLeftIcon());
			changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents, isAnyNodeSelected(getTreeTableModel()));
			repaint();
		}
		String targetClass = node.getTargetClass();
		if (targetClass == null || targetClass.trim().length() == 0) {
			return;
		}
		EcsMainFrame frame = EcsMainFrame.getMainFrame();
		frame.treeCurrenlyFocused = this;
		String addDeleteFlag = "images/tickSelect.gif".equalsIgnoreCase(node.getLeftIcon()) ? "1" : "0";
		if (addDeleteFlag.equals("1")) {
			frame.rightPane.getCurrentFocusedPanel().setTreeSelectionState(true);
		}
		new LorririaProgressMonitor(frame, targetClass, node.getTarget(),
				node.getObjectId(), node.getTableID(), node.getSelectAllChildrenFlag(), addDeleteFlag);
	}

	/** Shows the node of the row as a tick does; a node already ticked stays ticked and shown. */
	public void updateTargetPanel(int row, int col) {
		LorririaTreeXMLDAO node = nodeForRow(row);
		if (node != null && col == 0 && "images/tickSelect.gif".equalsIgnoreCase(node.getLeftIcon())) {
			remember(node, row);
			return;
		}
		updateTargetPanel(node, row, col);
	}

	/** Redraws the tree after nodes were added to or removed from its model. */
	public void updateTheTree() {
		((JTreeTableModelAdapter) getModel()).fireTableDataChanged();
		tree.treeDidChange();
		revalidate();
		repaint();
	}

	/** Ticks or clears every node under root whose object id is sObjectID. */
	public void selectAllSameNodes(DefaultMutableTreeNode root, String sObjectID, boolean bSelect) {
		if (root == null || sObjectID == null) {
			return;
		}
		Enumeration nodes = root.depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO) nodes.nextElement();
			if (sObjectID.equalsIgnoreCase(node.getObjectId()) && !"images/graybox.gif".equalsIgnoreCase(node.getLeftIcon())) {
				node.setLeftIcon(bSelect ? "images/tickSelect.gif" : "images/BoxNoSelect.gif");
				node.setNodeSelectedFlag(bSelect);
			}
		}
		repaint();
	}

	/** The model of the tree the focused right panel works with. */
	public static TreeTableModel getTreeTableModel() {
		return EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel();
	}

	/** Clears every tick of the model. */
	public static void deselectAllNodes(TreeTableModel model) {
		if (model == null) {
			return;
		}
		Enumeration nodes = ((LorririaTreeXMLDAO) model.getRoot()).depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO) nodes.nextElement();
			String icon = node.getLeftIcon();
			if ("images/tickSelect.gif".equalsIgnoreCase(icon)
					|| "images/tree/lorriria_BoxChildSelect.gif".equalsIgnoreCase(icon)
					|| "images/tree/lorriria_BoxBothSelect.gif".equalsIgnoreCase(icon)) {
				node.setLeftIcon("images/BoxNoSelect.gif");
				node.setNodeSelectedFlag(false);
			}
		}
	}

	private static boolean isAnyNodeSelected(TreeTableModel model) {
		Enumeration nodes = ((LorririaTreeXMLDAO) model.getRoot()).depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			if ("images/tickSelect.gif".equalsIgnoreCase(((LorririaTreeXMLDAO) nodes.nextElement()).getLeftIcon())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the eraser of every left panel (element 0 of its components): active ("deselect", the
	 * eraser icon) while nodes are ticked, inactive ("select", the grey icon) otherwise. The
	 * menus' Clear target items, which click the eraser, follow it.
	 */
	public static void changeAllLeftEraserImage(Vector leftPanels, boolean enable) {
		if (leftPanels == null) {
			return;
		}
		for (int i = 0; i < ParseMenuXML.clearTargetMenuItem.length; i++) {
			if (ParseMenuXML.clearTargetMenuItem[i] != null) {
				ParseMenuXML.clearTargetMenuItem[i].setEnabled(enable);
			}
		}
		for (int i = 0; i < leftPanels.size(); i++) {
			LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel) leftPanels.elementAt(i);
			if (panel.vecComponents.size() > 0 && panel.vecComponents.elementAt(0) instanceof LorririaToolbarButton) {
				LorririaToolbarButton eraser = (LorririaToolbarButton) panel.vecComponents.elementAt(0);
				eraser.setIcon(new ImageIcon(enable ? "images/toolbar/Eraser.gif" : "images/toolbar/disablederaser.gif"));
				eraser.setActionText(enable ? "deselect" : "select");
				eraser.repaint();
			}
		}
	}

	/**
	 * The node's popup (its popupid in xmlfiles/eccpopupmenu.xml), whose command items act on this
	 * node through LorririaSubMenuAction.
	 */
	public JPopupMenu createNodePopup(int row) {
		LorririaTreeXMLDAO node = nodeForRow(row);
		if (node == null || node.getPopupID() == null || node.getPopupID().trim().length() == 0) {
			return null;
		}
		JPopupMenu popup = new ActionButtonPopupActionListener().createPopUp(node.getPopupID());
		LorririaSubMenuAction action = new LorririaSubMenuAction(EcsMainFrame.getMainFrame(), 1, row,
				node.getObjectId(), node.getTargetClass(), node.getTarget(), node.getTableID(),
				node.getSelectAllChildrenFlag(), String.valueOf(node.getNodeSelectedFlag()),
				isLeftIconSelect, node, this);
		bindCommands(popup, action, node);
		return popup;
	}

	private void bindCommands(MenuElement menu, LorririaSubMenuAction action, LorririaTreeXMLDAO node) {
		MenuElement[] items = menu.getSubElements();
		for (int i = 0; i < items.length; i++) {
			if (items[i] instanceof JMenu || items[i] instanceof JPopupMenu) {
				bindCommands(items[i], action, node);
			} else if (items[i] instanceof JMenuItem) {
				JMenuItem item = (JMenuItem) items[i];
				ActionListener[] listeners = item.getActionListeners();
				for (int j = 0; j < listeners.length; j++) {
					if (listeners[j] instanceof LorririaSubMenuAction) {
						item.removeActionListener(listeners[j]);
					}
				}
				if (item.getActionListeners().length == 0) {
					item.addActionListener(action);
				}
				CommonClass.changeStateBasedUponTheNode(item, node);
			}
		}
	}

	private void showNodePopup(MouseEvent e) {
		int row = rowAtPoint(e.getPoint());
		if (row < 0) {
			return;
		}
		JPopupMenu popup = createNodePopup(row);
		if (popup != null && popup.getComponentCount() > 0) {
			popup.show(this, e.getX(), e.getY());
		}
	}

	/** A drag from a node carries its view to a right panel (LorriRiaSplittablePanel.drop). */
	public void dragGestureRecognized(DragGestureEvent dge) {
		Point p = dge.getDragOrigin();
		int row = rowAtPoint(p);
		LorririaTreeXMLDAO node = nodeForRow(row);
		if (node == null || tree_cell_editing) {
			return;
		}
		remember(node, row);
		isLeftIconSelect = true;
		EcsMainFrame.drag_source = this;
		String dragValue = field(node.getTargetClass()) + "," + field(node.getTarget()) + ","
				+ field(node.getObjectId()) + "," + field(node.getTableID()) + ","
				+ field(node.getSelectAllChildrenFlag());
		if (field(node.getTargetClass()).trim().length() == 0) {
			dragValue = "@@@";
		}
		dge.startDrag(DragSource.DefaultCopyDrop, new StringSelection(dragValue), new DragSourceAdapter() {});
	}

	/** The receiver splits on commas and skips empty fields, so an empty value is sent as a blank. */
	private static String field(String value) {
		return (value == null || value.length() == 0) ? " " : value;
	}

	/** Prints the visible rows of the tree on one page, scaled to fit. */
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
		if (pageIndex > 0) {
			return NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D) graphics;
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		double scale = Math.min(1.0, Math.min(pageFormat.getImageableWidth() / Math.max(1, getWidth()),
				pageFormat.getImageableHeight() / Math.max(1, getHeight())));
		g2.scale(scale, scale);
		printAll(g2);
		return PAGE_EXISTS;
	}

	/**
	 * Editor of the tree column: a mouse click goes to the tree, which expands and collapses its
	 * nodes; an edit started by the program (editCellAt, as NewGroupPane does) renames the node in
	 * a text field, and the name is set when the editing stops.
	 */
	public class TreeTableCellEditor extends DefaultCellEditor {
		public TreeTableCellEditor() {
			super(new JTextField());
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int r, int c) {
			return super.getTableCellEditorComponent(table, value == null ? "" : value.toString(), isSelected, r, c);
		}

		public boolean isCellEditable(EventObject e) {
			if (e instanceof MouseEvent) {
				MouseEvent me = (MouseEvent) e;
				for (int counter = getColumnCount() - 1; counter >= 0; counter--) {
					if (getColumnClass(counter) == TreeTableModel.class) {
						MouseEvent newME = new MouseEvent(tree, me.getID(), me.getWhen(), me.getModifiers(),
								me.getX() - getCellRect(0, counter, true).x, me.getY(), me.getClickCount(),
								me.isPopupTrigger());
						tree.dispatchEvent(newME);
						break;
					}
				}
				return false;
			}
			return e == null;
		}
	}
}

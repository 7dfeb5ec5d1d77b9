package com.lorriria.ecs.client.common;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Shows a tree table model as a table: one row for each row the tree shows now. Expanding or
 * collapsing the tree, and any change of the model, refresh the table.
 */
public class JTreeTableModelAdapter extends AbstractTableModel {

	JTree tree;
	JTreeTableModel treeTableModel;

	public JTreeTableModelAdapter(JTreeTableModel treeTableModel, JTree tree) {
		this.tree = tree;
		this.treeTableModel = treeTableModel;
		tree.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeExpanded(TreeExpansionEvent event) {
				fireTableDataChanged();
			}
			public void treeCollapsed(TreeExpansionEvent event) {
				fireTableDataChanged();
			}
		});
		treeTableModel.addTreeModelListener(new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent e) {
				delayedFireTableDataChanged();
			}
			public void treeNodesInserted(TreeModelEvent e) {
				delayedFireTableDataChanged();
			}
			public void treeNodesRemoved(TreeModelEvent e) {
				delayedFireTableDataChanged();
			}
			public void treeStructureChanged(TreeModelEvent e) {
				delayedFireTableDataChanged();
			}
		});
	}

	public int getColumnCount() {
		return treeTableModel.getColumnCount();
	}

	public String getColumnName(int column) {
		return treeTableModel.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return treeTableModel.getColumnClass(column);
	}

	public int getRowCount() {
		return tree.getRowCount();
	}

	public Object nodeForRow(int row) {
		TreePath treePath = tree.getPathForRow(row);
		return treePath == null ? null : treePath.getLastPathComponent();
	}

	public Object getValueAt(int row, int column) {
		Object node = nodeForRow(row);
		return node == null ? null : treeTableModel.getValueAt(node, column);
	}

	public boolean isCellEditable(int row, int column) {
		Object node = nodeForRow(row);
		return node != null && treeTableModel.isCellEditable(node, column);
	}

	public void setValueAt(Object value, int row, int column) {
		Object node = nodeForRow(row);
		// the tree column's editor is the tree itself, which hands back no value when it stops
		Class type = getColumnClass(column);
		if (node != null && !(value == null && type != null && JTreeTableModel.class.isAssignableFrom(type))) {
			treeTableModel.setValueAt(value, node, column);
		}
	}

	/** The tree updates its rows from the same event, so the table refreshes after it. */
	protected void delayedFireTableDataChanged() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				fireTableDataChanged();
			}
		});
	}
}

package com.lorriria.ecs.client.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;

/**
 * Table whose tree column is drawn by a JTree. The same tree is the cell editor, so clicks reach
 * it for expanding and collapsing.
 */
public class JTreeTable extends JTable {
    
	// A subclass of JTree.
	protected TreeTableCellRenderer tree;

	public TreeTableCellRenderer getTreeTableCellRenderer(){
		return tree;
	}

	public JTreeTable(JTreeTableModel treeTableModel) {
		super();
		// Create the tree. It will be used as a renderer and editor.
		tree = new TreeTableCellRenderer(this,treeTableModel);
		// Install a tableModel representing the visible rows in the tree.
		super.setModel(new JTreeTableModelAdapter(treeTableModel, tree));
		// Force the JTable and JTree to share their row selection
		// models.
		tree.setSelectionModel(new DefaultTreeSelectionModel() { 
			// Extend the implementation of the constructor, as if:
			// public this() {}
			{
				// Inside this initializer, listSelectionModel is the tree model's own list model
				// and setSelectionModel is JTable's. The table then uses the tree's row selection,
				// so both stay in step.
				setSelectionModel(listSelectionModel);
			}
		});
		// Make the tree and table row heights the same.
		tree.setRowHeight(getRowHeight());
		// Install the tree editor renderer and editor.
		setDefaultRenderer(jTreeTableModelClass == null 
				? (jTreeTableModelClass =
						classForName("com.lorriria.ecs.client.common.JTreeTableModel"))
				: jTreeTableModelClass, tree);
		setDefaultEditor(jTreeTableModelClass == null 
				? (jTreeTableModelClass =
						classForName("com.lorriria.ecs.client.common.JTreeTableModel"))
				: jTreeTableModelClass, new TreeTableCellEditor());
		// No grid or spacing, so the tree painting fills its cells without gaps.
		setShowGrid(false);
		setIntercellSpacing(new Dimension(0, 0));
	}
	/**
	 * Overrides JTable's getEditingRow to take account for the fact
	 * that the tree column is taken up by an editor/renderer that
	 * is not in the table model.
	 */
	public int getEditingRow() {
		// Reports -1 while the tree column is being edited, so JTable treats that column as not
		// being edited.
		return (getColumnClass(editingColumn) == (jTreeTableModelClass == null 
				? (jTreeTableModelClass =
						classForName("com.lorriria.ecs.client.common.JTreeTableModel"))
				: jTreeTableModelClass)) ?
						-1 : editingRow;
	}

	public class TreeTableCellEditor extends AbstractCellEditor implements
	TableCellEditor {
		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int r, int c) {
			// Returns the same tree instance that renders the column.
			return tree;
		}
	}
	
	/**
	 * The renderer used for the tree column.
	 */
	public static class TreeTableCellRenderer extends JTree implements 
	TableCellRenderer {
		protected int visibleRow;
		
		private final JTreeTable treeTable;
		public TreeTableCellRenderer(JTreeTable treeTable,TreeModel model) {
			super(model);
			this.treeTable = treeTable;
		}
		
		public void setBounds(int x, int y, int w, int h) {
			// The tree always spans the full table height from y 0. paint then shifts it up so
			// only one row shows in the cell.
			super.setBounds(x, 0, w, treeTable.getHeight());
		}
		public void paint(Graphics g) {
			// E.g. row 3 with a row height of 16 shifts the drawing up by 48.
			g.translate(0, -visibleRow * getRowHeight());
			super.paint(g);
		}

		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
			if(isSelected) {
				setBackground(new Color(10,36,106));
			} 
			else {
				// Even rows are white and odd rows light grey; selection overrides both.
				if(row%2==0) {
					setBackground(Color.white);
				} else {
					setBackground(new Color(239,239,239));
				}
			}
			visibleRow = row;

			return this;
		}
	}

/**
 * Lazily resolved and cached; the JTreeTableModel column class marks the tree column for the
 * renderer and editor.
 */
private static Class jTreeTableModelClass;
	
	/**
	 * A missing class is rethrown as the unchecked NoClassDefFoundError.
	 */
	static Class classForName(String sClassName) {
		try	 { return Class.forName(sClassName);	 } 
		catch (ClassNotFoundException e) {	throw new NoClassDefFoundError(e.getMessage()); }
	} 
}

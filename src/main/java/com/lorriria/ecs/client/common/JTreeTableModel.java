/*
 * Tree model that also answers table-column queries, where values, editability and updates are
 * addressed by a tree node plus a column index instead of a row index.
 */
package com.lorriria.ecs.client.common;

import javax.swing.tree.TreeModel;

/*
 * interface JTreeTableModel
 * 
 * Note that JTreeTableModel extends TreeModel
 */
public interface JTreeTableModel extends TreeModel {
    
	public int getColumnCount();
	public String getColumnName(int column);
	public Class getColumnClass(int column);

	public Object getValueAt(Object node, int column);	
	public boolean isCellEditable(Object node, int column);
	public void setValueAt(Object aValue, Object node, int column);
}

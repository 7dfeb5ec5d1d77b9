package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.JTreeTableModel;

/**
 * TreeTableModel extends TreeModel
 * to add methods for getting information about the set of columns each 
 * node in the TreeTableModel may have.  Each column, like a column in
 * a TableModel, has a name and a type.
 */
public interface TreeTableModel extends JTreeTableModel {
    /**
     * Returns the value to be displayed for node <code>node</code>,
     * at column number <code>column</code>.
     */
     Object getValueAt(Object node, int column);
	
  /** Returns the number of available columns. */
    public int getColumnCount();

    /** Returns the name for column number <code>column</code>. */
    public String getColumnName(int column);

    /** Returns the type for column number <code>column</code>. */
    public Class getColumnClass(int column);


    /** Returns false if the cell is not editable. */
    public boolean isCellEditable(Object node, int column);

    /** Sets the value for node <code>node</code>,
      * at column number <code>column</code>. */
    void setValueAt( Object aValue, Object node, int column );
}

package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;

import java.util.Vector;

/**
 * Table model in which every cell is editable and edits are written straight into the data vector.
 */
public class EccStorageProvisionAllocationModel extends LorririaAttributiveCellTableModel
{
	public EccStorageProvisionAllocationModel(Vector valueVector, Vector columnIdentifiers)
	{
		super(valueVector,columnIdentifiers);
	}
	
	/**
	 * The class is taken from row 0, so row 0 must exist and hold non-null values before column
	 * classes are asked for.
	 */
	public Class getColumnClass(int columnCount)
	{
		return getValueAt(0,columnCount).getClass();                                                                                                   
	}
	 
	//All cells are editable
	public boolean isCellEditable(final int row, final int col)
	{
		return true;
	}
	 
	//If isCellEditable() returns true, this method is called on each editable cell whenever the user tries to edit it  
	public void setValueAt(Object value, int row, int col)
	{
		dataVector.elementAt(row).setElementAt(value,col);
		// Listeners are notified after the value is stored so that renderers see the new value.
		fireTableCellUpdated(row,col);  
	}
}

/*
 * Table model in which every cell is editable; setValueAt writes straight into the row vector and
 * fires a cell update, and getColumnClass reports the class of row 0's value, so it needs one row.
 */
package com.lorriria.ecs.client.customUI.target.storagescope;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;

import java.util.Vector;

public class StorageAllocationModel extends LorririaAttributiveCellTableModel {

	Vector columns;
	Vector rowData;
	
	public StorageAllocationModel(Vector rowData, Vector columns){
		
		super(rowData, columns);
	}
	
	public Class getColumnClass(int col) {
		return getValueAt(0, col).getClass();
	}
	
	public boolean isCellEditable(int row, int col) {
		return true;
	}
	
	public void setValueAt(Object value, int row, int col) {
		dataVector.elementAt(row).setElementAt(value, col);
		fireTableCellUpdated(row, col);
	}
	

}

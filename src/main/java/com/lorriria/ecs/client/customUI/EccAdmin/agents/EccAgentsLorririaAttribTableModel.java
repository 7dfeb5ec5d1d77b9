package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;

import java.util.Vector;

/**
 * This class is used to make the cell as editable 
 * in total view table .
 * @see          LorririaAttributiveCellTableModel
 */
public class EccAgentsLorririaAttribTableModel extends LorririaAttributiveCellTableModel {
	
    /**
     * Constructor
	 * @param m_vecColumns Holds The Columns
	 * @param m_vecData Holds The Data
	 */
    public EccAgentsLorririaAttribTableModel(Vector m_vecColumns, Vector m_vecData) 
    {
        // The column and row vectors are passed straight to the base model.
        super(m_vecColumns, m_vecData);
    }
    
    /**
     * This method is used to get the class for the column specified.
	 * @return Class
	 */
    public Class getColumnClass(int column) 
    {
        // Needs at least one row with a non-null value in this column, because row 0 decides the
        // class for the whole column.
        return getValueAt(0,column).getClass();
    }
	
	/**
	 * This method is used to make the respective cell editable.
	 */ 
    public boolean isCellEditable( int a_iRow, int a_iColumn ) 
    {
        // Every cell in every row and column accepts edits.
        return true;
    }

	/**
	 * This method is used to update the respective respective cellValue, row and column.
	 * @param a_objValue Defines the cell Value 
	 * @param a_iRow Defines the row number
	 * @param a_iColumn Defines the Column number 	
	 */ 
	public void setValueAt( Object a_objValue, int a_iRow, int a_iColumn ) 
	{
        dataVector.elementAt(a_iRow).setElementAt(a_objValue, a_iColumn);
        // Only the changed cell is reported, so views repaint just that cell.
        fireTableCellUpdated(a_iRow, a_iColumn);
	}    
}

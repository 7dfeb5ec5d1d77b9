/*
 * Table model in which every cell is editable and each column's class comes from its value in the
 * first row, so a Boolean column shows as checkboxes.
 */
package com.lorriria.ecs.client.customUI.storage.freespace;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;

import java.util.Vector;

public class EccFreespaceTableModel extends LorririaAttributiveCellTableModel
{
  Vector l_vecColumns;
  Vector l_vecRowData;

  public EccFreespaceTableModel(Vector vecRawData, Vector vecColumnData) {
    super(vecRawData, vecColumnData);
  }

  public Class getColumnClass(int column) {
    // Throws if the table has no rows or if row 0 holds null in that column.
    return getValueAt(0, column).getClass();
  }

  public boolean isCellEditable(int row, int column) {
    return true;
  }

  /**
   * Writes straight into the row vector, then notifies listeners of the single changed cell.
   */
  public void setValueAt(Object object, int row, int column) {
    Vector rowVector = dataVector.elementAt(row);
    rowVector.setElementAt(object, column);
    fireTableCellUpdated(row, column);
  }

}

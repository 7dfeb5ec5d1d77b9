/*
 * A table model in which every column can be sorted. sortColumn reorders the rows held by
 * LorririaAttributiveCellTableModel with a ColumnComparator and then notifies the table.
 */
package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;

import java.util.Collections;
import java.util.Vector;

public class DefaultSortTableModel extends LorririaAttributiveCellTableModel implements SortTableModel {
  public DefaultSortTableModel() {}

  public DefaultSortTableModel(int rows, int cols) { super(rows, cols); }

  public DefaultSortTableModel(Object[][] data, Object[] colNames) {
    super(data, colNames);
  }

  public DefaultSortTableModel(Object[] colNames, int rows) {
    super(colNames, rows);
  }

  public DefaultSortTableModel(Vector data, int cols) { super(data, cols); }

  public DefaultSortTableModel(Vector data, Vector cols) { super(data, cols); }

  /**
   * Every column index is accepted, so a header click anywhere sorts.
   */
  public boolean isSortable(int col) { return true; }

  /**
   * Sorts the data vector in place by model column col and tells the table its rows changed.
   */
  public void sortColumn(int col, boolean ascending) {
    // Collections.sort is stable, so rows with equal keys keep the order an earlier sort gave
    // them.
    Collections.sort(getDataVector(), new ColumnComparator(col, ascending));
    // Listeners learn that the whole data vector was reordered and redraw from it.
    fireTableDataChanged();
  }
}

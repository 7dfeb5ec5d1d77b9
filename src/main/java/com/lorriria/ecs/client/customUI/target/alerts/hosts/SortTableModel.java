/*
 * Extends the Swing table model with column sorting by direction and a per-column sortable check.
 */
package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import javax.swing.table.TableModel;

public interface SortTableModel extends TableModel
{
  public void sortColumn(int col, boolean bIsAscending);

  public boolean isSortable(int col);
}

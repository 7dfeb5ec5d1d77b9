package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Header renderer that reconfigures and returns itself for every column. It shows the header text
 * with an arrow icon: for a LorririaMultiSpanCellTable the sorted column gets the ascending or
 * descending arrow, while all other columns get NONSORTED.
 */
public class SortHeaderRenderer extends DefaultTableCellRenderer {
  public static Icon NONSORTED = new SortArrowIcon(0);
  public static Icon ASCENDING = new SortArrowIcon(2);
  public static Icon DECENDING = new SortArrowIcon(1);

  public SortHeaderRenderer() {
    setHorizontalTextPosition(LEFT);
    setHorizontalAlignment(CENTER);
    setForeground(Color.white);
  }

  public Component getTableCellRendererComponent(
      JTable table,
      Object obj,
      boolean isSelected,
      boolean hasFocus,
      int row,
      int column) {
    // For any other table type, -1 matches no column index, so every header shows NONSORTED.
    int sortedColumnIndex = -1;
    boolean ascending = true;
    if (table instanceof LorririaMultiSpanCellTable) {
      LorririaMultiSpanCellTable sTable = (LorririaMultiSpanCellTable) table;
      sortedColumnIndex = sTable.getSortedColumnIndex();
      ascending = sTable.isSortedColumnAscending();
    }

    // The background and font follow the header when there is one; otherwise the values from the
    // previous call remain.
    if (table != null) {
      JTableHeader header = table.getTableHeader();
      if (header != null) {
        setBackground(header.getBackground());
        setFont(header.getFont());
      }
    }

    Icon icon = ascending ? ASCENDING : DECENDING;
    setIcon((column == sortedColumnIndex) ? icon : NONSORTED);
    setOpaque(true);
    setText((obj == null) ? "" : obj.toString());
    setBorder(BorderFactory.createMatteBorder(-1, -1, -1, -1, NONSORTED));

    return this;
  }
}

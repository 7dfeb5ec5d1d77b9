package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import com.lorriria.ecs.client.customUI.table.SortArrowIcon;
import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Table header cell renderer that shows the header value either as an icon
 * or as text, using the header's colours and font.
 */
public class SortHeaderRenderer extends DefaultTableCellRenderer
{
  public static Icon NONSORTED 	= new SortArrowIcon(0);
  public static Icon ASCENDING 	= new SortArrowIcon(2);
  public static Icon DECENDING 	= new SortArrowIcon(1);
  protected TableColumn image_column;
  protected int icon_width;

  /**
   * Default constructor.
   */
  public SortHeaderRenderer()
  {
    // Text sits left of any icon, and the content is centred in the cell.
    setHorizontalTextPosition(LEFT);
    setHorizontalAlignment(CENTER);
    setForeground(Color.white);
  }

  /**
   * Returns this renderer configured for the given header cell.
   *
   * @param	table			<code>Reference</code> to the <code>JTable</code> this render attached to
   * @param	value			<code>Object</code> to be shown in the header cell
   * @param	isSelected		<code>boolean</code> indicating that the object is being selected.
   * @param	hasFocus		<code>boolean</code> indicating that the object has focus.
   * @param	row				<code>int</code> of the row index
   * @param	column			<code>int</code> of the column index
   * @return this renderer
   * @see javax.swing.JTable
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    int columnIndex = -1;
    int sortIndex = 1;
    boolean isAscending = true;

    if (table instanceof JSortTable)
    {
      JSortTable sortTable = (JSortTable) table;

      columnIndex = sortTable.getSortedColumnIndex();
      isAscending = sortTable.isSortedColumnAscending();
    }

    // Header colours and font are copied only when both table and header exist. Otherwise the
    // values from the previous call remain.
    if (table != null)
    {
      JTableHeader header = table.getTableHeader();
      if (header != null)
      {
        setBackground(header.getBackground());
        setFont(header.getFont());
      }
    }

    // One renderer instance serves every header cell, so each branch resets both icon and text.
    // A null value renders as empty text.
    if (value instanceof Icon)
    {
      setIcon((Icon) value);
      setText("");
    }
    else
    {
	    setText((value == null) ? "" : value.toString());
	    if (table instanceof JSortTable)
	      setIcon((column == columnIndex) ? (isAscending ? ASCENDING : DECENDING) : NONSORTED);
	    else
	      setIcon(null);
    }

    // The border is read from the look and feel on each call, so it follows a look-and-feel
    // change.
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));

    return this;
  }
}

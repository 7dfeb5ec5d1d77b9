/*
 * Renders a table header cell as a JList with one line per comma-separated part of the value, so
 * "Path,Status" shows two stacked lines. Each render call replaces the list data and returns this
 * same instance.
 */
package com.lorriria.ecs.client.customUI.storage.pathdetails;

import java.awt.Color;
import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

class MultiLineHeaderRenderer extends JList implements TableCellRenderer
{
	public MultiLineHeaderRenderer()
	{
		setOpaque(true);
		setForeground(Color.white);
		setBackground(new Color(106,98,148));
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		// The cast assumes that the default list cell renderer is a JLabel, as Swing's
		// DefaultListCellRenderer is.
		ListCellRenderer renderer 	= getCellRenderer();
		((JLabel)renderer).setHorizontalAlignment(SwingConstants.CENTER);
		setCellRenderer(renderer);
	}

	public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int col)
	{
		// A null value becomes "", which gives an empty list. StringTokenizer drops empty parts,
		// so "a,,b" gives two lines.
		String str 		= (value == null) ? "":(value.toString());
		StringTokenizer stk= new StringTokenizer(str,",");
		Vector vecTemp= new Vector();
		while(stk.hasMoreTokens())
		{
			vecTemp.addElement(stk.nextToken());
		}
		setListData(vecTemp);
		return this;
	}
}

/*
 * Draws a table header cell as a list with one centered line per comma-separated piece, in white
 * on a blue-grey background inside the table-header border.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.Color;
import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

class MultiLineHeaderRenderer extends JList
	implements TableCellRenderer {

	public MultiLineHeaderRenderer() {
		setOpaque(true);
		setForeground(Color.white);
		setBackground(new Color(106,98,148));
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		ListCellRenderer renderer = getCellRenderer();
		((JLabel)renderer).setHorizontalAlignment(JLabel.CENTER);
		setCellRenderer(renderer);
	}

	public Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected,
		boolean hasFocus, int row, int column) {
		// A null value gives an empty list, and empty pieces vanish, so "Host,,Name" shows two
		// lines: Host and Name.
		String str = (value == null) ? "" : value.toString();
		StringTokenizer st = new StringTokenizer(str, ",");
		Vector v = new Vector();
		while (st.hasMoreTokens())
			v.addElement(st.nextToken());
		setListData(v);
		// This one list is reused for every header cell, and its data is replaced on each call.
		return this;
	}
}

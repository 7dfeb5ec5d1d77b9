package com.lorriria.ecs.client.customUI.table;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

/**
 * Cell renderer of the target tables that paints each row in the colour its cells carry
 * (LorririaTableUserObject.getRowColor, set from the table file); otherwise it renders as
 * LorririaAttributiveCellRenderer does.
 */
public class LorririaJTableRowColorSetting extends LorririaAttributiveCellRenderer {

	public LorririaJTableRowColorSetting(Vector rowdatavector, int statusPosition) {
		super(rowdatavector, statusPosition);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected && value instanceof LorririaTableUserObject) {
			LorririaTableUserObject cell = (LorririaTableUserObject) value;
			if (cell.getRowColor() != null && !cell.isTotal()) {
				setBackground(cell.getRowColor());
			}
		}
		return this;
	}
}

/*
 * Renders a storage capacity table header cell by returning the header value itself as the
 * displayed component.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class StorageCapacityTableHeaderRenderer implements TableCellRenderer {
	private final EccAtaGlanceView.SortHeaderRenderer1 renderer;

	StorageCapacityTableHeaderRenderer(EccAtaGlanceView.SortHeaderRenderer1 renderer) {
		this.renderer = renderer;
	}

	public Component getTableCellRendererComponent(JTable header, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		// A header value that is not a JComponent throws ClassCastException; the other arguments
		// are ignored.
		return (JComponent) value;
	}
}

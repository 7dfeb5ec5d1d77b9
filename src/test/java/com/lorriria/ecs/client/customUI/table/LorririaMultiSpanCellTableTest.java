/*
 * Checks sorting by header click in LorririaMultiSpanCellTable. A three-row table whose size cells
 * are marked totable gets a totals row. That row must stay last and keep its sum while the data
 * rows are sorted by the clicked column, and a click on the table body must not sort.
 */
package com.lorriria.ecs.client.customUI.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JComponent;

import org.junit.Test;

/** Sorting the program's target tables by a header click; the totals row stays last. */
public class LorririaMultiSpanCellTableTest {

	/**
	 * Each cell carries a display string, the totable flag, a "0" text format and an empty suffix;
	 * totable marks the values that are summed into the totals row.
	 */
	private static LorririaTableUserObject cell(String text, boolean totable) {
		LorririaTableUserObject cell = new LorririaTableUserObject();
		cell.setDisplayString(text);
		cell.setTotable(totable);
		cell.setTextFormat("0");
		cell.setSuffixString("");
		return cell;
	}

	private static LorririaMultiSpanCellTable table() {
		Vector columns = new Vector();
		columns.add("Device");
		columns.add("Size");
		Vector rows = new Vector();
		String[] names = { "Device 2", "Device 3", "Device 1" };
		for (int i = 0; i < names.length; i++) {
			Vector row = new Vector();
			row.add(cell(names[i], false));
			// Sizes are 10, 20 and 30 in that order, so the totals row must read 60 whatever the
			// row order.
			row.add(cell("" + (10 * (i + 1)), true));
			rows.add(row);
		}
		LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(new LorririaAttributiveCellTableModel(rows, columns));
		table.getColumnModel().getColumn(0).setWidth(100);
		table.getColumnModel().getColumn(1).setWidth(60);
		return table;
	}

	private static void release(JComponent on, int x, int y) {
		// The listeners are called directly instead of posting the event, so the sort happens at
		// once on the test thread and can be checked on the next line.
		MouseEvent e = new MouseEvent(on, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, y, 1, false);
		MouseListener[] listeners = on.getMouseListeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].mouseReleased(e);
		}
	}

	/**
	 * Reads the model rather than the view, so the sort must reorder the model's own rows.
	 */
	private static String name(LorririaMultiSpanCellTable table, int row) {
		return ((LorririaTableUserObject) table.getModel().getValueAt(row, 0)).getDisplayString();
	}

	@Test
	public void aHeaderClickSortsTheRowsAndKeepsTheTotalLast() {
		LorririaMultiSpanCellTable table = table();
		assertEquals(4, table.getRowCount());
		assertTrue(((LorririaTableUserObject) table.getModel().getValueAt(3, 1)).isTotal());

		// x = 10 lies in the first column (0 to 100 wide), so the click sorts by Device: the first
		// click sorts ascending, the second descending.
		release(table.getTableHeader(), 10, 5);
		assertEquals("Device 1", name(table, 0));
		assertEquals("Device 2", name(table, 1));
		assertEquals("Device 3", name(table, 2));
		LorririaTableUserObject total = (LorririaTableUserObject) table.getModel().getValueAt(3, 1);
		assertTrue(total.isTotal());
		assertEquals(60.0, Double.parseDouble(total.getDisplayString()), 0.001);

		release(table.getTableHeader(), 10, 5);
		assertEquals("Device 3", name(table, 0));
		assertEquals("Device 1", name(table, 2));

		// a click on a row selects it and leaves the order as it is
		Rectangle cell = table.getCellRect(1, 0, true);
		release(table, cell.x + 5, cell.y + 2);
		assertEquals("Device 3", name(table, 0));
		assertEquals("Device 2", name(table, 1));
		assertEquals("Device 1", name(table, 2));
	}
}

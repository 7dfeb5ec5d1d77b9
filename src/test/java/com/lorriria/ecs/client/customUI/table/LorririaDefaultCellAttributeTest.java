/*
 * Exercises the cell-span grid behind LorririaMultiSpanCellTable: merging and splitting cells, and
 * how the table sizes and hit-tests a merged cell. It also covers how the grid keeps pace with the
 * model when columns or rows are added or a new grid is set. Each test builds its own model, so no
 * state is shared between tests.
 */
package com.lorriria.ecs.client.customUI.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.Test;

/** Merged cells of the program's multi-span tables (the first-column spans of the target tables). */
public class LorririaDefaultCellAttributeTest {

	/**
	 * Builds rowCount rows of two columns; the integer division i / 3 gives three rows per host,
	 * so rows 0 to 2 read Host 0 and row 3 reads Host 1.
	 */
	private static LorririaAttributiveCellTableModel model(int rowCount) {
		Vector columns = new Vector();
		columns.add("Host");
		columns.add("Device");
		Vector rows = new Vector();
		for (int i = 0; i < rowCount; i++) {
			Vector row = new Vector();
			row.add("Host " + (i / 3));
			row.add("Device " + i);
			rows.add(row);
		}
		return new LorririaAttributiveCellTableModel(rows, columns);
	}

	@Test
	public void aMergedColumnCellCoversItsRowsInTheTable() {
		LorririaAttributiveCellTableModel model = model(4);
		LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(model);
		table.getColumnModel().getColumn(0).setWidth(80);
		table.getColumnModel().getColumn(1).setWidth(60);
		LorririaCellSpan spans = (LorririaCellSpan) model.getCellAttribute();
		// Merges rows 0 to 2 of column 0; cell (0,0) stays the visible anchor, while (1,0) and
		// (2,0) become covered.
		spans.combine(new int[] { 0, 1, 2 }, new int[] { 0 });

		assertTrue(spans.isVisible(0, 0));
		assertFalse(spans.isVisible(2, 0));
		assertTrue(spans.isVisible(2, 1));
		Rectangle merged = table.getCellRect(0, 0, true);
		// The merged rectangle must be three rows tall, within 3 pixels.
		assertEquals(3 * table.getRowHeight(), merged.height, 3);
		assertEquals(merged, table.getCellRect(2, 0, true));
		Rectangle lastRow = table.getCellRect(2, 1, true);
		assertEquals("a click on the covered part selects the merged cell", 0,
				table.rowAtPoint(new Point(merged.x + 5, lastRow.y + 2)));
		assertEquals(2, table.rowAtPoint(new Point(lastRow.x + 5, lastRow.y + 2)));

		// an area over a merged cell is not merged again; split gives the single cells back
		spans.combine(new int[] { 2, 3 }, new int[] { 0 });
		// Row 3 keeps a span of 1, so the merge that overlapped the existing block was not done.
		assertEquals(1, spans.getSpan(3, 0)[LorririaCellSpan.ROW]);
		spans.split(0, 0);
		assertTrue(spans.isVisible(2, 0));
		assertEquals(1, spans.getSpan(0, 0)[LorririaCellSpan.ROW]);
	}

	@Test
	public void aTableStartedEmptyTakesItsColumnsAndRows() {
		LorririaAttributiveCellTableModel model = new LorririaAttributiveCellTableModel();
		LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(model);
		model.addColumn("Host", (Vector) null);
		Vector row = new Vector();
		row.add("Host 1");
		model.addRow(row);
		assertEquals(1, table.getColumnCount());
		assertEquals("Host 1", table.getValueAt(0, 0));
		assertTrue(((LorririaCellSpan) model.getCellAttribute()).isVisible(0, 0));
	}

	@Test
	public void aNewAttributeGridCoversEveryCell() {
		LorririaAttributiveCellTableModel model = model(4);
		// The new grid is 1 by 1 while the model has 4 rows and 2 columns; cell (3,1) being
		// visible shows the grid is sized to the model when it is set.
		model.setCellAttribute(new LorririaDefaultCellAttribute(1, 1));
		LorririaCellSpan spans = (LorririaCellSpan) model.getCellAttribute();
		assertTrue(spans.isVisible(3, 1));
	}

	@Test
	public void addedRowsGetSingleCells() {
		LorririaAttributiveCellTableModel model = model(2);
		LorririaCellSpan spans = (LorririaCellSpan) model.getCellAttribute();
		spans.combine(new int[] { 0, 1 }, new int[] { 0 });
		Vector row = new Vector();
		row.add("Host 9");
		row.add("Device 9");
		model.addRow(row);
		assertEquals(3, model.getCellAttribute().getSize().height);
		// The merge of rows 0 and 1 keeps its span of 2 after the row is appended, and the new row
		// 2 is a single visible cell.
		assertEquals(2, spans.getSpan(0, 0)[LorririaCellSpan.ROW]);
		assertTrue(spans.isVisible(2, 0));
		assertEquals(1, spans.getSpan(2, 0)[LorririaCellSpan.ROW]);
	}
}

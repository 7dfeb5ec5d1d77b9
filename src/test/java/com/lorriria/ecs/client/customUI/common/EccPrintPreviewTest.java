/*
 * Checks that the print preview of a long table shows several page images, resizes them when the
 * zoom changes, and closes. A 150-row, two-column table is placed in a 400 × 300 scroll pane and
 * laid out, then the preview is built from the table on the event thread. The preview is showing
 * as soon as it is constructed. pages() reaches the panel holding the page images through the
 * preview's scroll pane. The preview is disposed in finally, so a failed assertion does not leave
 * it open.
 */
package com.lorriria.ecs.client.customUI.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Print Preview of a table of the program: a page image for each printed page, zoom, Close. */
public class EccPrintPreviewTest {

	private EccPrintPreview m_preview;

	/**
	 * Only the content pane's direct children are searched, and the last scroll pane wins; with
	 * none, scroll stays null and the call below throws.
	 */
	private static Container pages(EccPrintPreview preview) {
		JScrollPane scroll = null;
		Component[] children = preview.getContentPane().getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof JScrollPane) {
				scroll = (JScrollPane) children[i];
			}
		}
		return (Container) scroll.getViewport().getView();
	}

	@Test
	public void showsEveryPageOfALongTableAndZooms() throws Exception {
		Vector columns = new Vector();
		columns.add("Device");
		columns.add("Size");
		Vector rows = new Vector();
		for (int i = 0; i < 150; i++) {
			Vector row = new Vector();
			row.add("Device " + i);
			row.add("" + (i * 10));
			rows.add(row);
		}
		final LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(new LorririaAttributiveCellTableModel(rows, columns));
		final JScrollPane holder = new JScrollPane(table);
		// Sizing and layout come first so the table has its bounds before the preview reads it;
		// all of it runs on the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				holder.setSize(400, 300);
				holder.doLayout();
				holder.getViewport().doLayout();
				m_preview = new EccPrintPreview(table);
			}
		});
		try {
			assertTrue(m_preview.isShowing());
			int pageCount = pages(m_preview).getComponentCount();
			assertTrue("150 rows need more than one page: " + pageCount, pageCount > 1);
			final Component page = pages(m_preview).getComponent(0);
			int width = page.getPreferredSize().width;
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					m_preview.m_cbZoom.setSelectedItem("50 %");
				}
			});
			// The 3 pixels are kept out of the scaling on both sides, and only the rest must
			// double. A page 203 wide before must be 403 after, and page must be the same
			// component, resized rather than replaced.
			assertEquals(2 * (width - 3), page.getPreferredSize().width - 3);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					m_preview.m_btnClose.doClick();
				}
			});
			assertFalse(m_preview.isShowing());
		} finally {
			m_preview.dispose();
		}
	}
}

/*
 * Checks the Free Space view. Each test starts from a frame opened with this view chosen and node
 * 1_1 toggled on, waiting until Mapped is shown. One test drills down to Ports, expects port and
 * storage group rows in place of the summary, then toggles 1_1 again until no table text is left.
 * The other presses the first header of a ticked table to clear every row. It repeats this on the
 * Ports table, then presses once more to tick every row. Waits poll the right pane's table texts
 * through the shows conditions.
 */
package com.lorriria.ecs.client.customUI.storage.freespace;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.Match;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Free Space view of a storage array, its Ports drill-down, the check-all header and untick. */
public class EccPopulateFreespaceTest {

	/**
	 * Frame returned by MainFrameFixture.open, used by every helper and disposed after each test.
	 */
	EcsMainFrame frame;

	@Before
	public void open() throws Exception {
		frame = MainFrameFixture.open();
		chooseDropDownView(frame, "Free Space");
		toggleNode(frame, "1_1");
		waitFor("the storage details", shows("Mapped"), 20000);
	}

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void storageSummaryThenPortsDrillDown() throws Exception {
		waitFor("the unmapped row", shows("Unmapped"), 20000);
		pressDrillDown("Ports");
		waitFor("the ports of the array", shows("FA-3A:0"), 20000);
		waitFor("the storage group row", shows("SG_Exchange"), 20000);
		assertFalse(tableTexts(frame.rightPane).contains("Mapped"));

		// Toggling 1_1 a second time takes the view away, so the wait ends once the right pane
		// holds no table text.
		toggleNode(frame, "1_1");
		waitFor("the view to go", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).isEmpty();
			}
		}, 20000);
	}

	@Test
	public void checkAllHeadersClearThenTickEveryRow() throws Exception {
		// Found by its ticked first row, so the header press below starts from a ticked state and
		// must clear every row.
		final JTable summary = tickedTable();
		assertNotNull(summary);
		pressHeader(summary);
		for (int r = 0; r < summary.getRowCount(); r++)
			assertEquals(Boolean.FALSE, summary.getValueAt(r, 0));
		pressDrillDown("Ports");
		waitFor("the ports of the array", shows("FA-3A:0"), 20000);
		final JTable table = tickedTable();
		assertNotNull(table);
		pressHeader(table);
		for (int r = 0; r < table.getRowCount(); r++)
			assertEquals(Boolean.FALSE, table.getValueAt(r, 0));
		pressHeader(table);
		for (int r = 0; r < table.getRowCount(); r++)
			assertEquals(Boolean.TRUE, table.getValueAt(r, 0));
	}

	/** The showing table whose first row is ticked. */
	private JTable tickedTable() {
		return find(frame.rightPane, JTable.class, new Match<JTable>() {
			public boolean is(JTable t) {
				return t.isShowing() && t.getRowCount() > 0 && Boolean.TRUE.equals(t.getValueAt(0, 0));
			}
		});
	}

	/**
	 * Finds the showing button whose action command equals command, fails if there is none, and
	 * clicks it on the EDT.
	 */
	void pressDrillDown(final String command) throws Exception {
		final AbstractButton b = find(frame.rightPane, AbstractButton.class, new Match<AbstractButton>() {
			public boolean is(AbstractButton c) {
				return command.equals(c.getActionCommand()) && c.isShowing();
			}
		});
		assertNotNull("drill-down button " + command, b);
		onEdt(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/**
	 * Sends a single MOUSE_PRESSED at the centre of column 0's header cell; no release or click
	 * follows.
	 */
	void pressHeader(final JTable table) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				JTableHeader h = table.getTableHeader();
				Rectangle r = h.getHeaderRect(0);
				h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/**
	 * Condition for waitFor: true once tableTexts of the right pane contains text.
	 */
	Callable<Boolean> shows(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains(text);
			}
		};
	}
}

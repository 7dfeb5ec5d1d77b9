/*
 * Exercises the Properties view through the real main window, one fresh frame per test. Each test
 * picks the Properties toolbar view, ticks tree nodes with synthetic mouse presses, and polls the
 * right pane's table texts until the expected rows appear or vanish. The helpers come from
 * StorageViewsTestSupport by static import. shows and not build the polling conditions, which
 * waitFor re-evaluates every 200 ms until its limit. The popup tests dispatch a right click on a
 * table cell on the event thread, then scan every window for a showing JPopupMenu, so the click
 * must already be handled when the scan starts.
 */
package com.lorriria.ecs.client.customUI.properties;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.Match;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JPopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Properties view: ticking hosts shows their rows in one table, unticking removes them; the row popup. */
public class EccPropDisplayTest {

	/**
	 * The frame of the current test. It is set before each test and disposed after it, so no
	 * window state is shared between tests.
	 */
	EcsMainFrame frame;

	@Before
	public void open() throws Exception {
		frame = MainFrameFixture.open();
	}

	@After
	public void close() {
		// @After runs whether the test passed or failed, so every frame is released.
		frame.dispose();
	}

	@Test
	public void tickedHostsShareOneTableAndUntickRemovesTheirRows() throws Exception {
		// chooseToolbarView presses the button, then settles with a one-second sleep and an empty
		// event-thread round, so the view is in place before the tree is clicked.
		chooseToolbarView(frame, "Properties");
		toggleNode(frame, "HD_1");
		// The row comes from work that ends after toggleNode returns, so it is polled for up to 20
		// s rather than asserted at once.
		waitFor("the Oracle DB Server row", shows("Oracle DB Server"), 20000);
		toggleNode(frame, "HD_2");
		waitFor("the SEAWIN-33 row", shows("SEAWIN-33"), 20000);
		// After the second tick, the first host's row is still present beside the second's.
		assertTrue(tableTexts(frame.rightPane).contains("Oracle DB Server"));
		// A map size of 1 in the focused panel means both hosts' rows went into a single table
		// rather than one table each.
		assertEquals(1, frame.rightPane.getCurrentFocusedPanel().hmTargetTables.size());

		// A second press on the same node unticks it.
		toggleNode(frame, "HD_1");
		// not wraps shows, so the wait ends once no showing table under the right pane holds the
		// text.
		waitFor("the Oracle DB Server row to go", not(shows("Oracle DB Server")), 20000);
		// Unticking one host leaves the other host's row in place.
		assertTrue(tableTexts(frame.rightPane).contains("SEAWIN-33"));
	}

	@Test
	public void rightClickOnARowShowsTheCellsPopupForThatCell() throws Exception {
		chooseToolbarView(frame, "Properties");
		toggleNode(frame, "CLRN_SP_1");
		waitFor("the SP A row", shows("SP A"), 20000);
		// Only a showing table with exactly one row matches; with one element ticked, that is the
		// table holding the SP A row.
		final LorririaMultiSpanCellTable table = find(frame.rightPane, LorririaMultiSpanCellTable.class, new Match<LorririaMultiSpanCellTable>() {
			public boolean is(LorririaMultiSpanCellTable t) {
				return t.isShowing() && t.getRowCount() == 1;
			}
		});
		// Selection, cell lookup and dispatch run in one event-thread task, so the popup is up by
		// the time onEdt returns and the scan below begins.
		onEdt(new Runnable() {
			public void run() {
				// Row 0, column 1 is selected first, so the click lands on a selected cell.
				table.changeSelection(0, 1, false, false);
				Rectangle r = table.getCellRect(0, 1, true);
				// A button-3 MOUSE_CLICKED 5 px inside the cell, with isPopupTrigger false, so the
				// table's own click handling has to open the popup.
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON3_MASK, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON3));
			}
		});
		// If several popups are showing, the last one found in the window scan is kept.
		JPopupMenu popup = null;
		for (Window w : Window.getWindows())
			for (JPopupMenu m : findAll(w, JPopupMenu.class))
				if (m.isShowing())
					popup = m;
		assertNotNull("the row popup", popup);
		Rectangle r = table.getCellRect(0, 1, true);
		Point at = table.getLocationOnScreen();
		// The expected point is the click on screen: table origin plus cell origin plus 5 px. For
		// example, a table at (100, 200) and a cell at (80, 0) give (185, 205).
		assertEquals("the popup opens at the click", new Point(at.x + r.x + 5, at.y + r.y + 5), popup.getLocationOnScreen());
		assertNotNull(MainFrameFixture.findButton(popup, "Properties"));
		assertNull("row popups offer no split", MainFrameFixture.findButton(popup, "Split Horizontally"));
		// assertSame checks identity: the client property must be the very object in column 0 of
		// the row, even though the click hit column 1.
		assertSame("a right click on any cell names the row's element", table.getValueAt(0, 0), frame.rightPane.getClientProperty("selectednode"));
	}

	@Test
	public void propertiesInARowsPopupShowsThatRowsElementInAPropertiesPanel() throws Exception {
		chooseToolbarView(frame, "Properties");
		toggleNode(frame, "SA_ARR_1");
		waitFor("the 01324499 row", shows("01324499"), 20000);
		toggleNode(frame, "SA_ARR_2");
		waitFor("the 01324500 row", shows("01324500"), 20000);
		// The panel focused before any Properties click; the panel each pass opens must be a
		// different one.
		final java.awt.Container first = frame.rightPane.getCurrentFocusedPanel();
		final LorririaMultiSpanCellTable table = find(first, LorririaMultiSpanCellTable.class, new Match<LorririaMultiSpanCellTable>() {
			public boolean is(LorririaMultiSpanCellTable t) {
				return t.isShowing();
			}
		});
		// a right click alone, on a row and then on the other; the panel shows that row's element only
		for (final String[] row : new String[][] { { "0", "01324499", "01324500" }, { "1", "01324500", "01324499" } }) {
			// Each pass right-clicks one row's first cell, then clicks Properties in every showing
			// popup, all in a single event-thread task.
			onEdt(new Runnable() {
				public void run() {
					// row[0] is the row index as text, row[1] the id that must show, and row[2]
					// the id that must not.
					int r = Integer.parseInt(row[0]);
					Rectangle cell = table.getCellRect(r, 0, true);
					table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
							InputEvent.BUTTON3_MASK, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON3));
					for (Window w : Window.getWindows())
						for (JPopupMenu m : findAll(w, JPopupMenu.class))
							if (m.isShowing())
								MainFrameFixture.findButton(m, "Properties").doClick();
				}
			});
			// The last element of getRgtPanelContents is taken as the newest panel; it is read
			// after the click task has finished.
			final java.awt.Container below = (java.awt.Container) frame.rightPane.getRgtPanelContents().lastElement();
			waitFor("the row's element in the Properties panel", new Callable<Boolean>() {
				public Boolean call() {
					// On the first pass, the new panel must show 01324499 and not 01324500; the
					// second pass swaps the two, so each panel holds only its row's element.
					return below != first && tableTexts(below).contains(row[1]) && !tableTexts(below).contains(row[2]);
				}
			}, 20000);
		}
		// Each pass made below differ from first, so there are at least two panels; exactly two at
		// the end means the second pass added no panel beyond the one the first pass opened.
		assertEquals(2, frame.getRightPanelsCount());
	}

	/**
	 * Re-reads all showing tables under the right pane on every call, so it reflects the state at
	 * each poll.
	 */
	Callable<Boolean> shows(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains(text);
			}
		};
	}

	/**
	 * Negates another condition; an exception thrown by c passes through to waitFor.
	 */
	static Callable<Boolean> not(final Callable<Boolean> c) {
		return new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return !c.call();
			}
		};
	}
}

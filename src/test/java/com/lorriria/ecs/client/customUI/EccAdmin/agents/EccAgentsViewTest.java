/*
 * Tests that drive the Agents view of the main window. Each test opens a fresh frame, switches it
 * to the Agents view and ticks host nodes with `toggleNode`. It then polls until the map component
 * shows and reads the map's per-element records in `m_hmapCompnentData` and its selection and move
 * fields, or it flips to the table with the Table/Map button and reads the cell texts. Mouse input
 * is built as `MouseEvent`s and dispatched on the event thread through `onEdt`. The `x` and `y`
 * helpers turn a record's `stringX`, `shiftX`, `locY`, `shiftY` and `resetY` entries into a label
 * position. Teardown disposes the frame and clears a static flag in `EccAgents`, since that flag
 * outlives the frame.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.Match;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Agents view: the map and the table of the agents of the ticked hosts and arrays. */
public class EccAgentsViewTest {

	EcsMainFrame frame;

	@Before
	public void open() throws Exception {
		frame = MainFrameFixture.open();
		// The tests assume the Agents view is the one now filling `rightPane`, so this must follow
		// `open()`.
		chooseDropDownView(frame, "Agents");
	}

	@After
	public void close() {
		frame.dispose();
		// a right click on the agents table leaves the agent wizards on the clicked host until one
		// of them closes
		EccAgents.setAgentsViewTableClicked(false);
	}

	/**
	 * The map is the `EccAgentDrawGraphic` under `rightPane` that is showing; `null` means no map
	 * is on screen, which `mapShown` relies on.
	 */
	EccAgentDrawGraphic map() {
		return find(frame.rightPane, EccAgentDrawGraphic.class, new Match<EccAgentDrawGraphic>() {
			public boolean is(EccAgentDrawGraphic g) {
				return g.isShowing();
			}
		});
	}

	/**
	 * A polling condition for `waitFor`: `true` waits for the map to appear after a tick, `false`
	 * waits for it to go after an untick.
	 */
	Callable<Boolean> mapShown(final boolean shown) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return (map() != null) == shown;
			}
		};
	}

	@Test
	public void tickingAHostShowsItsAgentsOnTheMapAndInTheTable() throws Exception {
		toggleNode(frame, "HD_1");
		waitFor("the agents map", mapShown(true), 20000);
		EccAgentDrawGraphic map = map();
		// Records are keyed by element id: `AG_H1_A2` belongs to the ticked `HD_1`, and `HOST_2`
		// would only be present if `HD_2` were ticked.
		assertTrue(map.m_hmapCompnentData.containsKey("AG_H1_A2"));
		assertFalse("SEAWIN-33 is not ticked", map.m_hmapCompnentData.containsKey("HOST_2"));

		// The Table/Map toggle is found by its current action command, `table`; the `isShowing`
		// check skips copies that are not on screen.
		final LorririaToolbarButton table = find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return "table".equals(b.getActionCommand()) && b.isShowing();
			}
		});
		assertNotNull("the Table/Map button", table);
		// Button clicks go through `onEdt` so that the view switches on the event thread.
		onEdt(new Runnable() {
			public void run() {
				table.doClick();
			}
		});
		// `tableTexts` collects the cell texts under `rightPane`. The ticked host's agent and its
		// status appear, and the unticked host's name does not.
		assertTrue(tableTexts(frame.rightPane).contains("FCC"));
		assertTrue(tableTexts(frame.rightPane).contains("InActive"));
		assertFalse(tableTexts(frame.rightPane).contains("SEAWIN-33"));
		// the same button, now showing the map icon, brings the map back
		waitFor("the map button wide enough to click", new Callable<Boolean>() {
			public Boolean call() {
				return "map".equals(table.getActionCommand()) && table.getWidth() > 0;
			}
		}, 5000);
		onEdt(new Runnable() {
			public void run() {
				table.doClick();
			}
		});
		waitFor("the map again", mapShown(true), 5000);

		// A second toggle of the same node unticks it, and with no host ticked the map leaves the
		// view.
		toggleNode(frame, "HD_1");
		waitFor("the map to go when the host is unticked", mapShown(false), 20000);
	}

	/**
	 * Sends one left-button `MOUSE_CLICKED` with no press or release, so only the map's click
	 * handling reacts. The coordinates are in the map's own space.
	 */
	private void click(final EccAgentDrawGraphic map, final int x, final int y) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON1_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	@Test
	public void clickingTheMapSelectsAnAgentAndCollapsesAHost() throws Exception {
		toggleNode(frame, "HD_1");
		waitFor("the agents map", mapShown(true), 20000);
		EccAgentDrawGraphic map = map();
		// on the label of the agent "Symmetrix" (stringX 160, locY 60)
		click(map, 170, 66);
		assertEquals("AG_H1_A2", map.m_strSelComponent);
		// on the expand box of "Oracle DB Server", which sits beside the average height of its agents
		click(map, 35, 66);
		// The `expand` flag is kept as the string "true" or "false" in the host's record, not as a
		// Boolean.
		assertEquals("false", ((HashMap) map.m_hmapCompnentData.get("HOST_1")).get("expand"));
		// collapsed, the host is drawn on its own row (locY 35)
		click(map, 35, 40);
		assertEquals("true", ((HashMap) map.m_hmapCompnentData.get("HOST_1")).get("expand"));
	}

	/** A right click on the map, then the item of the popup it shows. */
	private void pressMapPopupItem(final EccAgentDrawGraphic map, final String text) throws Exception {
		// Right click at (300, 200) with `popupTrigger` set. The showing popup is then searched in
		// the same event-thread task, so the popup must be up by the time dispatch returns. The
		// first item with matching text is clicked and the method returns; `fail` runs only when
		// no showing popup has such an item.
		onEdt(new Runnable() {
			public void run() {
				map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON3_MASK, 300, 200, 1, true, MouseEvent.BUTTON3));
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					for (javax.swing.JPopupMenu p : findAll(w, javax.swing.JPopupMenu.class)) {
						for (javax.swing.JMenuItem item : findAll(p, javax.swing.JMenuItem.class)) {
							if (p.isShowing() && text.equals(item.getText())) {
								item.doClick();
								return;
							}
						}
					}
				}
				fail("no " + text + " in the map's popup");
			}
		});
	}

	/** The map's record of the element with that name. */
	private static HashMap record(EccAgentDrawGraphic map, String name) {
		// Linear scan over all records by their `name` entry; the first match wins. It returns
		// `null` while the element is not yet on the map, which the wait in the move test polls
		// for.
		for (Object r : map.m_hmapCompnentData.values()) {
			if (name.equals(((HashMap) r).get("name"))) {
				return (HashMap) r;
			}
		}
		return null;
	}

	private static int at(HashMap r, String key) {
		// A missing key counts as 0, so unset offsets do not move a position. Values are parsed
		// from `toString`, so both `"160"` and `160` give 160.
		return r.containsKey(key) ? Integer.parseInt(r.get(key).toString()) : 0;
	}

	/** Where the element's label is drawn: its x and top, read on the event thread, whose paints rewrite them. */
	private static int x(final HashMap r) throws Exception {
		// A one-element array lets the event-thread task hand its value back to the caller.
		final int[] v = new int[1];
		onEdt(new Runnable() {
			public void run() {
				v[0] = at(r, "stringX") + at(r, "shiftX");
			}
		});
		return v[0];
	}

	private static int y(final HashMap r) throws Exception {
		final int[] v = new int[1];
		onEdt(new Runnable() {
			public void run() {
				// For example, `locY` 60 with no `shiftY` or `resetY` gives a top of 60.
				v[0] = at(r, "locY") + at(r, "shiftY") + at(r, "resetY");
			}
		});
		return v[0];
	}

	/** A drag of the host's label to x, y; then the map paints. */
	private void drag(final EccAgentDrawGraphic map, final String host, final int x, final int y) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				try {
					// The press lands 10 right of and 5 below the label's corner, inside the
					// label; the drag and the release both go to the target point. Positions are
					// read before any event is dispatched.
					int[][] steps = {{MouseEvent.MOUSE_PRESSED, x(record(map, host)) + 10, y(record(map, host)) + 5},
							{MouseEvent.MOUSE_DRAGGED, x, y}, {MouseEvent.MOUSE_RELEASED, x, y}};
					for (int[] step : steps) {
						map.dispatchEvent(new MouseEvent(map, step[0], System.currentTimeMillis(),
								InputEvent.BUTTON1_DOWN_MASK, step[1], step[2], 1, false, MouseEvent.BUTTON1));
					}
				} catch (Exception e) {
					// `Runnable.run` cannot throw checked exceptions, so failures from `x` and `y`
					// are rethrown as an `AssertionError`.
					throw new AssertionError(e);
				}
				// Painting at once rewrites the records' positions, so the assertions that follow
				// see where the dragged host is now drawn.
				map.paintImmediately(map.getVisibleRect());
			}
		});
	}

	@Test
	public void moveDrawsADraggedHostWhereDroppedAndIsTurnedOffFromThePopup() throws Exception {
		toggleNode(frame, "HD_1");
		toggleNode(frame, "HD_2");
		waitFor("both hosts on the map", new Callable<Boolean>() {
			public Boolean call() {
				return map() != null && record(map(), "SEAWIN-33") != null && record(map(), "Oracle DB Server") != null;
			}
		}, 20000);
		final EccAgentDrawGraphic map = map();
		// The popup's "Move" item switches move mode on; pressing it again below switches it off.
		pressMapPopupItem(map, "Move");
		assertTrue(map.m_isMoveEnabled);
		// The records are taken once and read again after each drag, so these checks depend on the
		// map updating the same `HashMap` objects in place.
		HashMap hosts = record(map, "Hosts"), oracle = record(map, "Oracle DB Server"), seawin = record(map, "SEAWIN-33");
		// "Oracle DB Server" down the hosts column, below the Hosts box
		drag(map, "Oracle DB Server", 100, 300);
		assertTrue(map.m_arrlistMovedObject.contains(oracle.get("id")));
		// The tests treat x below 225 as the hosts column, 225 to 480 as the middle column and
		// above 480 as the storage column.
		assertTrue("drawn in the hosts column at " + x(oracle), x(oracle) < 225);
		// `rectY` plus `rectHeight` is the bottom edge of the Hosts group box, and the label's top
		// must lie below it.
		assertTrue("drawn below the Hosts box at " + y(oracle), y(oracle) > at(hosts, "rectY") + at(hosts, "rectHeight"));
		// "SEAWIN-33" into the middle column
		drag(map, "SEAWIN-33", 300, 100);
		assertTrue("drawn in the middle column at " + x(seawin), 225 < x(seawin) && x(seawin) < 480);
		// and "Oracle DB Server" on into the storage column, below the Storage box
		drag(map, "Oracle DB Server", 600, 300);
		HashMap storage = record(map, "Storage");
		assertTrue("drawn in the storage column at " + x(oracle), x(oracle) > 480);
		assertTrue("drawn below the Storage box at " + y(oracle), y(oracle) > at(storage, "rectY") + at(storage, "rectHeight"));
		pressMapPopupItem(map, "Move");
		assertFalse(map.m_isMoveEnabled);
		// clicks select and expand again: the moved host's label and expand box, the Hosts group's
		click(map, x(seawin) + 40, y(seawin) + 5);
		assertEquals(seawin.get("id"), map.m_strSelComponent);
		click(map, x(seawin) + 5, y(seawin) + 5);
		assertEquals("false", seawin.get("expand"));
		// (45, 12) is on the Hosts group label at the top, which selects the id `HOST`; (28, 13)
		// is on that group's expand box.
		click(map, 45, 12);
		assertEquals("HOST", map.m_strSelComponent);
		click(map, 28, 13);
		assertEquals("false", hosts.get("expand"));
	}

	@Test
	public void rightClickOnTheAgentsTableShowsTheAgentCommandsOfThatHost() throws Exception {
		// Only `HD_2` is ticked, so the table rows are that host's.
		toggleNode(frame, "HD_2");
		waitFor("the agents map", mapShown(true), 20000);
		assertFalse("Oracle DB Server is not ticked", map().m_hmapCompnentData.containsKey("HOST_1"));
		final LorririaToolbarButton tableButton = find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return "table".equals(b.getActionCommand()) && b.isShowing();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				tableButton.doClick();
			}
		});
		final javax.swing.JTable table = find(frame.rightPane, com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable.class,
				new Match<com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable>() {
			public boolean is(com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable t) {
				return t.isShowing();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				// Cell (1, 2) is selected before the right click so that the clicked row is the
				// selected one, as after a user's click.
				java.awt.Rectangle r = table.getCellRect(1, 2, true);
				table.changeSelection(1, 2, false, false);
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON3_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
			}
		});
		// If several popups are showing, the last one found is kept.
		javax.swing.JPopupMenu popup = null;
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			for (javax.swing.JPopupMenu p : findAll(w, javax.swing.JPopupMenu.class)) {
				if (p.isShowing()) {
					popup = p;
				}
			}
		}
		assertNotNull("the agents popup", popup);
		// The Agents submenu is expected at sub-element index 15, with "Start..." as its item 2.
		javax.swing.JMenu agents = (javax.swing.JMenu) popup.getSubElements()[15];
		assertEquals("Agents", agents.getText());
		assertEquals("Start...", agents.getItem(2).getText());
		// The right click records the clicked row's host in static state in `EccAgents`, the same
		// state that `close()` resets.
		assertEquals("SEAWIN-33", EccAgents.getAgentsTableHost());
	}
}

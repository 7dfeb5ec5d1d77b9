/*
 * Drives the main window's At A Glance view through Swing on the event dispatch thread. A toolbar
 * click picks the view and a synthetic press on a tree row ticks a node; the tests then poll until
 * eight charts appear in the focused right panel. They then check chart pixels, the alerts table,
 * the Show All link, the agent tooltip and the right panel's eraser. One main frame is opened
 * before all tests and shared through a static field, so the view and tick state one test leaves
 * are what the next one starts from.
 */
package com.lorriria.ecs.client.customUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.klg.jclass.chart.JCChart;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The At A Glance view, chosen on the toolbar and shown for a ticked tree node. */
public class EccAtaGlanceViewTest {

	/**
	 * The one frame every test uses; set in openMainWindow and disposed in close.
	 */
	private static EcsMainFrame s_frame;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		s_frame = MainFrameFixture.open();
	}

	@AfterClass
	public static void close() throws Exception {
		// Disposal runs on the event dispatch thread, and invokeAndWait blocks until it ends, so
		// the frame is gone before JUnit moves on.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				s_frame.dispose();
			}
		});
	}

	/**
	 * Disposes every showing window other than the main frame, such as dialogs the view opened
	 * while loading; the half-second sleep gives them time to appear before the sweep.
	 */
	private static void closeOtherWindows() throws Exception {
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					if (windows[i] != s_frame && windows[i].isShowing()) {
						windows[i].dispose();
					}
				}
			}
		});
	}

	/**
	 * Depth-first search below c that adds every descendant that is an instance of type, in
	 * component order, so the first entry of found is the first match in that order; c itself is
	 * never checked.
	 */
	private static void collect(Container c, Class type, List found) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i])) {
				found.add(children[i]);
			}
			if (children[i] instanceof Container) {
				collect((Container) children[i], type, found);
			}
		}
	}

	private static List charts() {
		List found = new ArrayList();
		// The search starts at getComponent(1, true) of the focused right panel, so charts in
		// other panels are not counted and an empty list means none are drawn in the focused one.
		collect((Container) s_frame.rightPane.getCurrentFocusedPanel().getComponent(1, true), JCChart.class, found);
		return found;
	}

	/** Whether the chart draws a bar, slice or marker anywhere (pick at distance 0). */
	private static boolean drawsData(final JCChart chart) throws Exception {
		// One-element array so the anonymous Runnable can store a result that the calling thread
		// reads after invokeAndWait returns.
		final boolean[] drawn = new boolean[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Samples every third pixel in both directions and stops at the first hit; a 300
				// by 250 chart is probed at up to 100 by 84 points.
				for (int y = 0; y < chart.getHeight() && !drawn[0]; y += 3) {
					for (int x = 0; x < chart.getWidth() && !drawn[0]; x += 3) {
						com.klg.jclass.chart.JCDataIndex index = chart.pick(new java.awt.Point(x, y), null);
						// Only a pick at distance 0 counts as the point lying on drawn data, so a
						// chart whose series draw nothing gives false.
						drawn[0] = index != null && index.getDistance() == 0;
					}
				}
			}
		});
		return drawn[0];
	}

	private static JTable alertsTable() {
		List tables = new ArrayList();
		collect((Container) s_frame.rightPane.getCurrentFocusedPanel().getComponent(1, true), JTable.class, tables);
		// The view holds four tables and the alerts table is taken as the first in search order,
		// so a change in table count or layout order fails here.
		assertEquals(4, tables.size());
		return (JTable) tables.get(0);
	}

	/**
	 * Finds the main toolbar button with the given action text and fails with an AssertionError
	 * rather than returning null.
	 */
	private static LorririaToolbarButton toolbarButton(String actionText) {
		List found = new ArrayList();
		collect(s_frame.toolBarPanel, LorririaToolbarButton.class, found);
		for (int i = 0; i < found.size(); i++) {
			if (actionText.equals(((LorririaToolbarButton) found.get(i)).getActionText())) {
				return (LorririaToolbarButton) found.get(i);
			}
		}
		throw new AssertionError("no toolbar button " + actionText);
	}

	/** A click on the tick box (column 0) of the node's row in the main tree. */
	private static void tick(final String objectId) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				LorririaTree tree = EcsMainFrame.treeTable;
				// Walks the whole tree model depth-first from the root and stops at the first node
				// with the object id; with no match node stays null and building the TreePath
				// fails.
				Enumeration nodes = ((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot()).depthFirstEnumeration();
				LorririaTreeXMLDAO node = null;
				while (nodes.hasMoreElements() && node == null) {
					LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) nodes.nextElement();
					if (objectId.equals(n.getObjectId())) {
						node = n;
					}
				}
				TreePath path = new TreePath(node.getPath());
				// The parent is expanded so the node has a visible row for getRowForPath and
				// getCellRect.
				tree.getTree().expandPath(path.getParentPath());
				int row = tree.getTree().getRowForPath(path);
				// The press lands in the centre of the column 0 cell, where the tick box sits.
				Rectangle cell = tree.getCellRect(row, 0, true);
				MouseEvent press = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1);
				// The tree's mouse listeners are called directly instead of posting the event, so
				// the tick is done before this invokeAndWait returns.
				MouseListener[] listeners = tree.getMouseListeners();
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].mousePressed(press);
				}
			}
		});
	}

	/**
	 * Polls up to 100 times, 200 ms apart (about 20 seconds), reading the component tree on the
	 * event dispatch thread each time.
	 */
	private static List waitForCharts() throws Exception {
		for (int i = 0; i < 100; i++) {
			final List[] found = new List[1];
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					found[0] = charts();
				}
			});
			// Eight charts is the full At A Glance set; fewer means the view is still being built.
			if (found[0].size() == 8) {
				return found[0];
			}
			Thread.sleep(200);
		}
		throw new AssertionError("the At A Glance charts did not show");
	}

	@Test
	public void tickingANodeShowsItsChartsAndShowAllShowsEveryObject() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				toolbarButton("At A Glance").doClick();
			}
		});
		// The frame reports the chosen view by the button's text.
		assertEquals("At A Glance", s_frame.getSelectedToolbarButton());
		tick("HD_1");
		List charts = waitForCharts();
		// Dialogs opened while the view loaded are cleared so they do not cover the panel during
		// the checks.
		closeOtherWindows();

		// Charts are addressed by search order: 0 is the Alerts chart, 1 the agents chart and 3
		// the storage array chart.
		JCChart alerts = (JCChart) charts.get(0);
		assertEquals("Alerts", ((JLabel) alerts.getHeader()).getText());
		assertTrue("the alerts of the host are drawn", drawsData(alerts));
		// HD_1 alone has no storage array, so chart 3 draws nothing until Show All.
		assertTrue("the host has no storage array", !drawsData((JCChart) charts.get(3)));
		JTable alertTable = alertsTable();
		assertEquals(1, alertTable.getRowCount());
		assertEquals("Oracle DB Server", alertTable.getValueAt(0, 0));
		// Column 3 holds the Warning count; the one alert row of HD_1 has 4.
		assertEquals(Long.valueOf(4), alertTable.getValueAt(0, 3));
		assertEquals("Warning", ((JLabel) alertTable.getColumnModel().getColumn(3).getHeaderValue()).getText());

		// "Show All": every object of the data
		List labels = new ArrayList();
		// The Show All link is a JLabel found by its component name; if several share it, the last
		// one found is used.
		collect((Container) s_frame.rightPane.getCurrentFocusedPanel().getComponent(1, true), JLabel.class, labels);
		JLabel showAll = null;
		for (int i = 0; i < labels.size(); i++) {
			if ("showAllLabel".equals(((JLabel) labels.get(i)).getName())) {
				showAll = (JLabel) labels.get(i);
			}
		}
		assertNotNull(showAll);
		final JLabel link = showAll;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A clicked event is fed straight to the label's mouse listeners, as a label has
				// no doClick.
				MouseEvent click = new MouseEvent(link, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
				MouseListener[] listeners = link.getMouseListeners();
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].mouseClicked(click);
				}
			}
		});
		// Waiting again for eight charts lets the rebuilt view settle before the table is read
		// again.
		charts = waitForCharts();
		// With every object shown, the alert table grows from 1 row to 6.
		assertEquals(6, alertsTable().getRowCount());
		assertEquals("SEAWIN-33", alertsTable().getValueAt(4, 0));
		assertTrue("every array now", drawsData((JCChart) charts.get(3)));
	}

	@Test
	public void theAgentChartShowsTheAgentStatusAndAMarkerOverASlice() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// populateComponents is called directly with a map naming HD_1 and the flag "1",
				// so this test needs neither the toolbar nor a tick.
				java.util.HashMap hash = new java.util.HashMap();
				hash.put("objectid", "HD_1");
				hash.put("addDeleteflag", "1");
				new EccAtaGlanceView().populateComponents(s_frame.rightPane, hash);
			}
		});
		final JCChart agents = (JCChart) waitForCharts().get(1);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The chart gets a fixed size and is laid out so pick works on real geometry.
				agents.setSize(300, 250);
				agents.doLayout();
				agents.getChartArea().doLayout();
			}
		});
		// find a point on a slice
		final java.awt.Point[] onSlice = new java.awt.Point[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Scans every fifth pixel for the first point on a slice; if none is found
				// onSlice[0] stays null and building the move event fails.
				for (int y = 0; y < agents.getHeight() && onSlice[0] == null; y += 5) {
					for (int x = 0; x < agents.getWidth() && onSlice[0] == null; x += 5) {
						com.klg.jclass.chart.JCDataIndex index = agents.pick(new java.awt.Point(x, y), null);
						if (index != null && index.getDistance() == 0) {
							onSlice[0] = new java.awt.Point(x, y);
						}
					}
				}
				// The move over the slice goes to the chart's motion listeners, which set the
				// tooltip text and cursor checked below.
				MouseEvent move = new MouseEvent(agents, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0,
						onSlice[0].x, onSlice[0].y, 0, false);
				java.awt.event.MouseMotionListener[] listeners = agents.getMouseMotionListeners();
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].mouseMoved(move);
				}
			}
		});
		// The tooltip holds a heading and one line per agent state, joined by newlines, hence the
		// multi-line tooltip type.
		assertEquals("Agents\nRunning: 3\nStopped: 1\nFailed: 0", agents.getToolTipText());
		assertTrue(agents.createToolTip() instanceof com.lorriria.ecs.client.customUI.common.LorririaMultiLineToolTip);
		assertEquals(java.awt.Cursor.HAND_CURSOR, agents.getCursor().getType());
	}

	@Test
	public void theRightEraserClearsTheViewAndTheTick() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				toolbarButton("At A Glance").doClick();
			}
		});
		tick("HD_2");
		waitForCharts();
		closeOtherWindows();
		final LorriRiaSplittablePanel focused = s_frame.rightPane.getCurrentFocusedPanel();
		List buttons = new ArrayList();
		collect(focused, LorririaToolbarButton.class, buttons);
		LorririaToolbarButton eraser = null;
		for (int i = 0; i < buttons.size(); i++) {
			// The eraser is found by component name inside the focused panel, and its action text
			// must read enabled before it is clicked.
			if ("rightpanel_eraser".equals(((Component) buttons.get(i)).getName())) {
				eraser = (LorririaToolbarButton) buttons.get(i);
			}
		}
		assertEquals("enabled", eraser.getActionText());
		final LorririaToolbarButton button = eraser;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		// After the eraser, no chart is left in the focused panel.
		assertEquals(0, charts().size());
		// Every node in the tree is checked, not just HD_2, so no tick icon may remain anywhere;
		// the comparison ignores case.
		Enumeration nodes = ((LorririaTreeXMLDAO) EcsMainFrame.treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO) nodes.nextElement();
			assertTrue(node.getName(), !"images/tickSelect.gif".equalsIgnoreCase(node.getLeftIcon()));
		}
	}
}

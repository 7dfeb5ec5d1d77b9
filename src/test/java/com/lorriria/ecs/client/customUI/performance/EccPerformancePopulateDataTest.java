/*
 * Tests the Performance view: its table rows, the chart card with live and history data, the
 * custom chart dialog, and unticking a node. Each test opens a fresh main frame, disposed
 * afterwards, picks the Performance toolbar view, ticks node 1_1, and polls the right pane's table
 * texts with waitFor. It then presses the chart or action buttons of the tables. State is read
 * from the focused panel's hmTargetTables, one HashMap per table keyed by the frame's action id,
 * with entries such as chart, chartData, heading and displayLegend. A chart's data is read through
 * its data view's dataSource field by reflection.
 */
package com.lorriria.ecs.client.customUI.performance;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.klg.jclass.chart.JCChart;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.Match;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Performance view of a Symmetrix: its table, the chart card with live and history data, untick. */
public class EccPerformancePopulateDataTest {

	/**
	 * A new frame for each test, so no view state carries over between tests.
	 */
	EcsMainFrame frame;

	@Before
	public void open() throws Exception {
		frame = MainFrameFixture.open();
	}

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void tableThenChartCardWithDataThenUntick() throws Exception {
		chooseToolbarView(frame, "Performance");
		toggleNode(frame, "1_1");
		waitFor("the performance rows", shows("000182600086"), 20000);
		assertTrue(tableTexts(frame.rightPane).contains("000182601265"));

		// The chart button is the showing button whose action text is table.
		final LorririaToolbarButton chartButton = find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return b.isShowing() && "table".equals(b.getActionText());
			}
		});
		assertNotNull(chartButton);
		// Waits until the button has been laid out with a nonzero width before it is clicked.
		waitFor("the chart button wide enough to click", new Callable<Boolean>() {
			public Boolean call() {
				return chartButton.getWidth() > 0;
			}
		}, 5000);
		onEdt(new Runnable() {
			public void run() {
				chartButton.doClick();
			}
		});
		final JCChart chart = find(frame.rightPane, JCChart.class, new Match<JCChart>() {
			public boolean is(JCChart c) {
				return c.isShowing();
			}
		});
		assertNotNull("the chart card", chart);
		waitFor("live chart data", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				UpdatingSymmetrix shown = shown(chart);
				// Live data has arrived once the chart's source holds a y-data array of length 2.
				return shown != null && shown.m_ddarrYData != null && shown.m_ddarrYData.length == 2;
			}
		}, 20000);

		// Toggling the same node a second time unticks it, so its rows must leave the table.
		toggleNode(frame, "1_1");
		waitFor("the rows to go", new Callable<Boolean>() {
			public Boolean call() {
				return !tableTexts(frame.rightPane).contains("000182600086");
			}
		}, 20000);
	}

	/** The data that the chart shows (each chart holds its own). */
	private static UpdatingSymmetrix shown(JCChart chart) throws Exception {
		// The private field is looked up before the null check, so the reflection runs even for a
		// null chart; a source of another class fails the cast.
		java.lang.reflect.Field source = com.klg.jclass.chart.ChartDataView.class.getDeclaredField("dataSource");
		source.setAccessible(true);
		return chart == null ? null : (UpdatingSymmetrix) source.get(chart.getDataView(0));
	}

	/** The round action button of the table panel. */
	private LorririaToolbarButton actionButton() {
		// Identified by the icon's description, the image path it was loaded from.
		return find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return b.isShowing() && b.getIcon() instanceof ImageIcon
						&& "images/table/roundAction.gif".equals(((ImageIcon) b.getIcon()).getDescription());
			}
		});
	}

	@Test
	public void customChartDialogChartsTheTickedMetrics() throws Exception {
		chooseToolbarView(frame, "Performance");
		toggleNode(frame, "1_1");
		waitFor("the performance rows", shows("000182600086"), 20000);
		final LorririaToolbarButton action = actionButton();
		onEdt(new Runnable() {
			public void run() {
				action.doClick();
			}
		});
		JMenuItem item = null;
		// Every window is searched, since the popup menu can live in a window of its own; the last
		// showing match wins.
		for (Window w : Window.getWindows())
			for (JMenuItem i : findAll(w, JMenuItem.class))
				if (i.isShowing() && "Custom Chart View...".equals(i.getText()))
					item = i;
		assertNotNull("the Custom Chart View... item", item);
		final JMenuItem menuItem = item;
		// Queued without waiting, since the Performance View dialog may be modal and would block
		// an invokeAndWait until it closed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				menuItem.doClick();
			}
		});
		final JDialog dialog = MainFrameFixture.waitForDialog("Performance View", 10000);
		assertNotNull(dialog);
		onEdt(new Runnable() {
			// Throughput is ticked and Hits per second unticked; I/O per second is left as the
			// dialog had it and appears in the legend after Throughput.
			public void run() {
				((AbstractButton) MainFrameFixture.findButton(dialog.getContentPane(), "Throughput(KB/sec)")).setSelected(true);
				((AbstractButton) MainFrameFixture.findButton(dialog.getContentPane(), "Hits per second")).setSelected(false);
				MainFrameFixture.findButton(dialog.getContentPane(), "Ok").doClick();
			}
		});
		assertFalse(dialog.isShowing());
		HashMap map = (HashMap) frame.rightPane.getCurrentFocusedPanel().hmTargetTables.get(frame.getActionId());
		assertEquals(Arrays.asList("Throughput(KB/sec)", "I/O per second"), map.get("displayLegend"));
		assertTrue(((JLabel) map.get("heading")).getText().endsWith("Real-Time Data"));

		// History Data, then Real-Time Data brings the chart back, though the heading already says so
		final EccPerformanceDynamicChartDataProvider data = (EccPerformanceDynamicChartDataProvider) map.get("chartData");
		onEdt(new Runnable() {
			public void run() {
				action.doClick();
			}
		});
		TaskSupport.click(TaskSupport.popup(), "History Data");
		TaskSupport.answer("Not all requested history data", "OK");
		// The provider records the mode as a string, "false" for history and "true" for real time;
		// the switch back is polled for up to 10 s.
		assertEquals("false", data.l_strCurrentTime);
		onEdt(new Runnable() {
			public void run() {
				action.doClick();
			}
		});
		TaskSupport.click(TaskSupport.popup(), "Real-Time Data");
		waitFor("real-time data", new Callable<Boolean>() {
			public Boolean call() {
				return "true".equals(data.l_strCurrentTime);
			}
		}, 10000);
	}

	@Test
	public void historyDataLabelsStepTwoHoursThroughMidnight() throws Exception {
		chooseToolbarView(frame, "Performance");
		toggleNode(frame, "1_1");
		waitFor("the performance rows", shows("000182600086"), 20000);
		final LorririaToolbarButton action = actionButton();
		TimeZone zone = TimeZone.getDefault();
		try {
			// the clock read at 22:30 (the start, two hours on, is midnight) and at 7:30 (midnight comes later)
			for (int hour : new int[] { 22, 7 }) {
				// Picks a default zone whose clock reads hour:30 now. The target time of day in
				// ms, minus now, shifted by 12 h, taken mod 24 h and shifted back gives an offset
				// from -12 h up to 12 h. Example: at 10:00 UTC with target 22:30, 12.5 h + 12 h =
				// 24.5 h, mod 24 = 0.5 h, minus 12 = -11.5 h, and 10:00 - 11:30 reads 22:30.
				long offset = Math.floorMod((hour * 60 + 30) * 60000L - System.currentTimeMillis() + 43200000L, 86400000L) - 43200000L;
				TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
				onEdt(new Runnable() {
					public void run() {
						action.doClick();
					}
				});
				TaskSupport.click(TaskSupport.popup(), "History Data");
				TaskSupport.answer("Not all requested history data", "OK");
				// from two hours after now on the day before, a label every 8 hours (4 slots of 2)
				Calendar c = Calendar.getInstance();
				// 22 hours back is two hours on from now on the day before. Twenty slots of 2
				// hours cover 40 hours, and every fourth is "Day hour" with the rest a single
				// space. At 22:30 the labelled slots fall at hours 0, 8, 16, 0, 8; at 7:30 they
				// fall at 9, 17, 1, 9, 17. Day names are indexed by DAY_OF_WEEK - 1, Sunday being
				// 1.
				c.add(Calendar.HOUR_OF_DAY, -22);
				final java.util.List<String> expected = new java.util.ArrayList<String>();
				for (int k = 0; k < 20; k++, c.add(Calendar.HOUR_OF_DAY, 2))
					expected.add(k % 4 == 0 ? new String[] { "Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat" }[c.get(Calendar.DAY_OF_WEEK) - 1] + " " + c.get(Calendar.HOUR_OF_DAY) : " ");
				waitFor("the history labels " + expected, new Callable<Boolean>() {
					public Boolean call() throws Exception {
						// the chart of the table whose action button was pressed (its card is not shown)
						HashMap map = (HashMap) frame.rightPane.getCurrentFocusedPanel().hmTargetTables.get(frame.getActionId());
						UpdatingSymmetrix shown = shown((JCChart) map.get("chart"));
						String[] labels = shown == null ? null : shown.m_strarrPointLabels;
						java.util.List<String> hours = new java.util.ArrayList<String>();
						for (int k = 0; labels != null && k < labels.length; k++)
							hours.add(labels[k].replaceAll(":\\d+$", ""));
						return expected.equals(hours);
					}
				}, 20000);
			}
		} finally {
			// setDefault changes the whole JVM's zone, so it is restored even when a wait fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void historyProgressShownLateStillClosesByItself() throws Exception {
		// The dialog is built first and shown from another thread a second later. If show() has
		// not returned after 5 s, the caller is still alive. dispose runs before the assertion so
		// a blocked caller is released either way.
		final EccPerformanceHistoryProgressDlg progress = new EccPerformanceHistoryProgressDlg();
		Thread.sleep(1000);
		Thread caller = new Thread() {
			public void run() {
				progress.show();
			}
		};
		caller.start();
		caller.join(5000);
		boolean blocked = caller.isAlive();
		progress.dispose();
		assertFalse("the progress dialog still blocks its caller", blocked);
	}

	@Test
	public void chartButtonEnlargesOnlyItsOwnTable() throws Exception {
		chooseToolbarView(frame, "Performance");
		toggleNode(frame, "1_1");
		waitFor("the Symmetrix rows", shows("000182600086"), 20000);
		// A second node adds a second table, and so a second chart button.
		toggleNode(frame, "SYM_FD_1");
		waitFor("the director rows", shows("FA-4A"), 20000);
		final java.util.List<LorririaToolbarButton> chartButtons = new java.util.ArrayList<LorririaToolbarButton>();
		for (LorririaToolbarButton b : findAll(frame.rightPane, LorririaToolbarButton.class))
			if (b.isShowing() && "table".equals(b.getActionText()))
				chartButtons.add(b);
		assertEquals(2, chartButtons.size());
		onEdt(new Runnable() {
			public void run() {
				chartButtons.get(0).doClick();
			}
		});
		// Only the panel owning the clicked button gets a maximum height of 800.
		assertEquals(800, ownerOf(chartButtons.get(0)).getMaximumSize().height);
		assertTrue(ownerOf(chartButtons.get(1)).getMaximumSize().height != 800);

		// each view's chart shows its own data, not the data of the view built last
		final java.util.List<JCChart> charts = new java.util.ArrayList<JCChart>();
		// Every map in hmTargetTables that holds a chart is collected; two are expected, one for
		// each table.
		for (Object v : frame.rightPane.getCurrentFocusedPanel().hmTargetTables.values())
			if (v instanceof HashMap && ((HashMap) v).get("chart") != null)
				charts.add((JCChart) ((HashMap) v).get("chart"));
		assertEquals(2, charts.size());
		waitFor("live data in both charts", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return shown(charts.get(0)) != null && shown(charts.get(1)) != null;
			}
		}, 20000);
		// The two charts must hold distinct y-data arrays, not one shared array.
		assertNotSame(shown(charts.get(0)).m_ddarrYData, shown(charts.get(1)).m_ddarrYData);
	}

	/** The table panel that holds the button among its components (vecComponents). */
	static LorriRiaSplittablePanel ownerOf(Component button) {
		// Walks up the parents and returns the first splittable panel that lists the button in
		// vecComponents, skipping any that merely contain it; returns null if none does.
		for (Container c = button.getParent(); c != null; c = c.getParent())
			if (c instanceof LorriRiaSplittablePanel && ((LorriRiaSplittablePanel) c).vecComponents.contains(button))
				return (LorriRiaSplittablePanel) c;
		return null;
	}

	/**
	 * Builds a condition for waitFor that reads the right pane's table texts afresh on each call.
	 */
	Callable<Boolean> shows(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains(text);
			}
		};
	}
}

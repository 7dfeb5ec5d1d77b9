/*
 * Tests open the main frame, pick the Performance view and tick tree nodes, then drive the action
 * button's popups and dialogs through TaskSupport. They inspect the state the focused panel keeps
 * in hmTargetTables under "performance_statistic_options", "performance_chartlegend",
 * "performance_yco-ordinates" and "threads". openHostView and chartSwitch are static so
 * StatisticDialogTest can reuse them. close calls TaskSupport.disposeAll before disposing the
 * frame.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The Performance view of a host and of a front-end director: their monitoring rows, and the items
 * of the action button's popups (38 on the table, 39 on the chart), which act on the view's chart;
 * the chart's update thread, live after each Real-Time Data, one after the switches to the chart, and at rest in a
 * panel without statistics.
 */
public class PopulateSymmetrixHostMonitoringTest
{
	/**
	 * Assigned by every test and disposed by close.
	 */
	EcsMainFrame frame;

	@After
	public void close() throws Exception
	{
		TaskSupport.disposeAll();
		frame.dispose();
	}

	private void waitForRow(final String name) throws Exception
	{
		// The row text is also used as the wait's description; polls up to 20 seconds.
		waitFor(name, new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains(name);
			}
		}, 20000);
	}

	/** The Performance view of the host SEAWIN-33, whose chart GraphGenerator keeps; the panel's action button. */
	static AbstractButton openHostView(final EcsMainFrame frame) throws Exception
	{
		chooseToolbarView(frame, "Performance");
		toggleNode(frame, "HD_2");
		waitFor("SEAWIN-33", new Callable<Boolean>() {
			public Boolean call() { return tableTexts(frame.rightPane).contains("SEAWIN-33"); }
		}, 20000);
		// Matched by component name and isShowing, so a hidden panel's button is skipped; null
		// when none is showing.
		return find(frame.rightPane, AbstractButton.class, new Match<AbstractButton>() {
			public boolean is(AbstractButton b) { return b.isShowing() && "toprightpanel_actionbutton".equals(b.getName()); }
		});
	}

	/** The title bar's switch from the host table to its chart. */
	static LorririaToolbarButton chartSwitch(EcsMainFrame frame)
	{
		return find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) { return b.isShowing() && "chartLabel".equals(b.getName()); }
		});
	}

	@Test
	public void hostAndDirectorRowsAreShown() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Performance");
		// HD_1 lists Oracle DB Server; SEAWIN-33 belongs to HD_2, so it must not appear.
		toggleNode(frame, "HD_1");
		waitForRow("Oracle DB Server");
		assertFalse(tableTexts(frame.rightPane).contains("SEAWIN-33"));
		// Ticking SYM_FD_1_2 adds the director row FA-4A to the same view.
		toggleNode(frame, "SYM_FD_1_2");
		waitForRow("FA-4A");
	}

	@Test
	public void popupItemsActOnTheHostChart() throws Exception
	{
		frame = MainFrameFixture.open();
		final AbstractButton action = openHostView(frame);
		// The map is read once; all later checks read the entries this panel keeps updating in the
		// same map.
		final HashMap tables = frame.rightPane.getCurrentFocusedPanel().hmTargetTables;
		onEdt(new Runnable() { public void run() { action.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "Custom Chart View...");
		JDialog dlg = TaskSupport.dialog("Performance View");
		final JCheckBox hits = (JCheckBox)TaskSupport.button(dlg, "Total Hits %");
		// The check box is changed on the event thread before OK is pressed.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { hits.setSelected(true); } });
		TaskSupport.press(dlg, "OK");
		waitFor("the charted statistics", new Callable<Boolean>() {
			// After Total Hits % is ticked, the table's charted statistics number two.
			public Boolean call() { return ((String[])tables.get("performance_statistic_options")).length == 2; }
		}, 10000);

		final LorririaToolbarButton toChart = chartSwitch(frame);
		onEdt(new Runnable() { public void run() { toChart.doClick(); } });
		// Right after the switch, the legend shows the same two statistics that were chosen while
		// the table was on screen.
		assertEquals("the chart shows the statistics chosen on the table", 2,
			((CustomChartLegend)tables.get("performance_chartlegend")).getCurrentDisplayOptionsArray().length);

		onEdt(new Runnable() { public void run() { action.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "History Data");
		waitFor("the history points", new Callable<Boolean>() {
			// 21 points separates the two modes. History Data loads at least 21 points, while
			// Real-Time Data below restarts from now with fewer than 21.
			public Boolean call() { return ((Integer)tables.get("performance_yco-ordinates")).intValue() >= 21; }
		}, 10000);
		onEdt(new Runnable() { public void run() { action.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "Real-Time Data");
		waitFor("the live points from now", new Callable<Boolean>() {
			public Boolean call() { return tables.get("performance_yco-ordinates") != null && ((Integer)tables.get("performance_yco-ordinates")).intValue() < 21; }
		}, 10000);
	}

	/** The update thread registered "run" in the map of the host view's chart. */
	private static Thread runThread(Hashtable threads)
	{
		// Keys of the threads table are Thread objects and values are state strings. The first key
		// whose value is "run" is returned; Hashtable order is unspecified, so with several "run"
		// entries any one may come back; null when there is none.
		for (Object t : threads.keySet())
			if ("run".equals(threads.get(t)))
				return (Thread)t;
		return null;
	}

	@Test
	public void realTimeDataAlwaysLeavesTheChartLive() throws Exception
	{
		frame = MainFrameFixture.open();
		final AbstractButton action = openHostView(frame);
		final HashMap tables = frame.rightPane.getCurrentFocusedPanel().hmTargetTables;
		// Twelve rounds; after each Real-Time Data choice a live "run" thread must exist, not only
		// after the first.
		for (int i = 0; i < 12; i++)
		{
			onEdt(new Runnable() { public void run() { action.doClick(); } });
			TaskSupport.click(TaskSupport.popup(), "Real-Time Data");
			// An empty task on the event thread, then 200 ms of sleep, give the popup's work time
			// to register its thread before the check.
			onEdt(new Runnable() { public void run() { } });
			Thread.sleep(200);
			Thread runner = runThread((Hashtable)tables.get("threads"));
			assertTrue("an update thread still runs after Real-Time Data " + (i + 1), runner != null && runner.isAlive());
		}
	}

	@Test
	public void switchesToTheChartKeepOneUpdateThread() throws Exception
	{
		frame = MainFrameFixture.open();
		openHostView(frame);
		final HashMap tables = frame.rightPane.getCurrentFocusedPanel().hmTargetTables;
		final LorririaToolbarButton toggle = chartSwitch(frame);
		onEdt(new Runnable() { public void run() { toggle.doClick(); } });
		// Exactly one entry after the first switch to the chart.
		assertEquals("after the switch to the chart", 1, ((Hashtable)tables.get("threads")).size());
		// Two more clicks in one task go table, then chart again; the count must stay at one, so
		// repeated switches don't add update threads.
		onEdt(new Runnable() { public void run() { toggle.doClick(); toggle.doClick(); } });
		assertEquals("after chart, table, chart", 1, ((Hashtable)tables.get("threads")).size());
	}

	@Test
	public void updateThreadRestsInAPanelWithoutStatistics() throws Exception
	{
		frame = MainFrameFixture.open();
		openHostView(frame);
		// The host view's "run" thread is captured before the view changes, so it can be watched
		// afterwards.
		Thread runner = runThread((Hashtable)frame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("threads"));
		chooseDropDownView(frame, "Path Details");
		toggleNode(frame, "HD_1");
		waitForRow("Oracle DB Server");
		// From here on, the map belongs to the Path Details panel, not the host panel.
		HashMap tables = frame.rightPane.getCurrentFocusedPanel().hmTargetTables;
		Object points = tables.get("performance_yco-ordinates");
		// Over one second the points entry must not change (two nulls also count as equal). The
		// host's update thread must meanwhile be in a timed wait rather than running.
		Thread.sleep(1000);
		assertEquals("the paths' panel gains no points", points, tables.get("performance_yco-ordinates"));
		assertEquals("the update thread sleeps", Thread.State.TIMED_WAITING, runner.getState());
	}
}

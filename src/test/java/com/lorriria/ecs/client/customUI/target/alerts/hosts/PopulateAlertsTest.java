/*
 * Each test opens the main frame, switches to the Alerts view and fills the alerts table in one of
 * three ways. It then polls the right pane's table texts, for up to 20 seconds, until the expected
 * messages appear. Waiting, searching and event-thread helpers come from the
 * StorageViewsTestSupport static import. The frame field is set by each test and disposed after it
 * by close.
 */
package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.klg.jclass.chart.JCChart;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/**
 * The Alerts view: ticking a host lists the alerts of that host in the sortable alerts table; All
 * Alerts lists every alert, and the chart button charts them above the table.
 */
public class PopulateAlertsTest
{
	/**
	 * Assigned at the start of every test; close disposes it.
	 */
	EcsMainFrame frame;

	@After
	public void close()
	{
		frame.dispose();
	}

	@Test
	public void tickingAHostListsItsAlerts() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Alerts");
		// Node HD_2 is the host SEAWIN-33, going by the wait's description.
		toggleNode(frame, "HD_2");
		waitFor("the alerts of SEAWIN-33", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains("Host agent stopped");
			}
		}, 20000);
		// Checked only after the wait, once the table is filled; the "/u02" alert belongs to
		// another host, so it must be absent.
		assertTrue(tableTexts(frame.rightPane).contains("File system /export/home is 90% full"));
		assertFalse(tableTexts(frame.rightPane).contains("File system /u02 is 92% full"));
		// The alerts are shown in the sortable table type.
		assertTrue(findAll(frame.rightPane, JSortTable.class).size() > 0);
	}

	@Test
	public void allAlertsOfAViewInstanceListsEveryAlert() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Alerts");
		// A fresh PopulateAlerts builds its own All Alerts button. The button is added to the
		// frame's content pane and clicked on the event thread, so it acts inside the open frame.
		final LorririaToolbarButton all = new PopulateAlerts().CreateAllAlertButton();
		onEdt(new Runnable() { public void run() {
			frame.getContentPane().add(all);
			all.doClick();
		} });
		waitFor("every alert", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains("Host agent stopped")
					&& tableTexts(frame.rightPane).contains("File system /u02 is 92% full");
			}
		}, 20000);
	}

	@Test
	public void allAlertsListsEveryAlertAndTheChartButtonChartsThem() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Alerts");
		// Finds the toolbar's existing All Alerts button by its action text, instead of building a
		// new one.
		final LorririaToolbarButton all = find(frame.getContentPane(), LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return "All Alerts".equals(b.getActionText());
			}
		});
		onEdt(new Runnable() { public void run() { all.doClick(); } });
		waitFor("every alert", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains("Host agent stopped")
					&& tableTexts(frame.rightPane).contains("File system /u02 is 92% full");
			}
		}, 20000);

		// isShowing skips hidden buttons with the same "chart" action command, so only the one on
		// screen is clicked.
		final LorririaToolbarButton chart = find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return b.isShowing() && "chart".equals(b.getActionCommand());
			}
		});
		onEdt(new Runnable() { public void run() { chart.doClick(); } });
		waitFor("the alerts chart", new Callable<Boolean>() {
			public Boolean call() {
				// Polls until a showing JCChart exists anywhere in the right pane.
				return find(frame.rightPane, JCChart.class, new Match<JCChart>() {
					public boolean is(JCChart c) { return c.isShowing(); }
				}) != null;
			}
		}, 20000);
		JCChart alerts = find(frame.rightPane, JCChart.class, new Match<JCChart>() {
			public boolean is(JCChart c) { return c.isShowing(); }
		});
		// Data view 0 of the chart holds five series.
		assertEquals(5, alerts.getDataView(0).getSeries().size());
		// The table still lists the alerts while the chart is shown.
		assertTrue(tableTexts(frame.rightPane).contains("Host agent stopped"));

		onEdt(new Runnable() { public void run() { chart.doClick(); } }); // a second time: the chart again
		// Checked at once, without polling: the chart must still be showing after the second
		// click.
		assertTrue(find(frame.rightPane, JCChart.class, new Match<JCChart>() {
			public boolean is(JCChart c) { return c.isShowing(); }
		}) != null);
	}
}

/*
 * Each test opens the main frame and brings a performance panel to a known state. It then opens a
 * popup, either through the frame with showPopUp or through an action button, picks an item with
 * TaskSupport and inspects the "Performance View" dialog's boxes by label. A "Hits per second" box
 * marks the directors' statistics; the host's dialog and the chartless view's dialog lack it.
 * Host-view helpers come from PopulateSymmetrixHostMonitoringTest, and close tears down as there.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.klg.jclass.chart.beans.SimpleChart;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The chart of a host's Performance view and its Statistics... dialog: the dialog offers the
 * statistics of statistic_headers.xml (only the enabled ones can be ticked) and OK charts the ticked ones;
 * on the performance tables' chart, which offers the same popup, they open that view's own dialogs;
 * beside the host view, the directors' own action button acts on the directors' chart (its Statistics... and History... too)
 * and the panel's on the host's;
 * in a view without a chart, after the Performance view too, the action button falls back to popup 47,
 * whose Statistics... opens the dialog.
 */
public class StatisticDialogTest
{
	EcsMainFrame frame;

	@After
	public void close() throws Exception
	{
		TaskSupport.disposeAll();
		frame.dispose();
	}

	@Test
	public void tickedStatisticsAreCharted() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Performance");
		// HD_1 gives the host Oracle DB Server, whose table is then switched to its chart.
		toggleNode(frame, "HD_1");
		waitFor("the host row", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains("Oracle DB Server");
			}
		}, 20000);
		final LorririaToolbarButton toChart = PopulateSymmetrixHostMonitoringTest.chartSwitch(frame);
		onEdt(new Runnable() { public void run() { toChart.doClick(); } });
		waitFor("the chart", new Callable<Boolean>() {
			public Boolean call() {
				// The chart is ready once the panel's "performance_chartarea" entry is a
				// SimpleChart.
				return frame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("performance_chartarea") instanceof SimpleChart;
			}
		}, 20000);

		final JPopupMenu[] popup = new JPopupMenu[1];
		// The popup is built on the event thread; the one-element array carries it back to the
		// test thread.
		onEdt(new Runnable() { public void run() { popup[0] = frame.showPopUp("47"); } });
		TaskSupport.click(popup[0], "Statistics...");
		JDialog dlg = TaskSupport.dialog("Performance View");
		final JCheckBox io = (JCheckBox)TaskSupport.button(dlg, "I/O per second");
		final JCheckBox written = (JCheckBox)TaskSupport.button(dlg, "Kbytes written per second");
		// Kbytes written per second is offered but disabled, so it cannot be ticked.
		assertFalse(written.isEnabled());
		final JCheckBox hits = (JCheckBox)TaskSupport.button(dlg, "Total Hits %");
		// Both boxes are ticked in one event-thread task, before OK.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { io.setSelected(true); hits.setSelected(true); } });
		TaskSupport.press(dlg, "OK");
		waitFor("the charted statistics", new Callable<Boolean>() {
			public Boolean call() {
				Object options = frame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("performance_statistic_options");
				// The entry may still be null until OK has been processed, so it is checked before
				// the cast.
				return options != null && ((String[])options).length == 2;
			}
		}, 10000);
		String[] options = (String[])frame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("performance_statistic_options");
		assertEquals(2, options.length);
		// Index 1 holds the Total Hits % entry, in the string form the panel stores.
		assertEquals("@Storage Systems - Total Hits % '", options[1]);
	}

	@Test
	public void directorsChartPopupChartsItsOwnStatisticsAndHistory() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Performance");
		toggleNode(frame, "SYM_FD_1");
		waitFor("the director rows", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains("FA-4A");
			}
		}, 20000);
		// The directors' own chart switch and action button are found while the table is on
		// screen.
		final LorririaToolbarButton toChart = tableChartButton();
		final LorririaToolbarButton action = tableActionButton();
		// Switching to the chart card and opening the action popup run in one task, so the popup
		// is opened for the chart.
		onEdt(new Runnable() { public void run() { toChart.doClick(); action.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "Statistics...");
		JDialog dlg = TaskSupport.dialog("Performance View");
		assertNotNull("the view's own statistics", TaskSupport.button(dlg, "Hits per second"));
		// Cancel closes the dialog without charting anything.
		TaskSupport.press(dlg, "Cancel");
		onEdt(new Runnable() { public void run() { action.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "History...");
		// History... answers with a message containing "Not all requested history data", which is
		// dismissed with OK.
		TaskSupport.answer("Not all requested history data", "OK");
	}

	/** The action button of the performance table on screen (its own, not the panel's). */
	private LorririaToolbarButton tableActionButton() {
		return find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				// An ImageIcon built from a file name takes that name as its description, so the
				// round action image identifies the table's own button.
				return b.isShowing() && b.getIcon() instanceof ImageIcon
						&& "images/table/roundAction.gif".equals(((ImageIcon)b.getIcon()).getDescription());
			}
		});
	}

	/** The performance table's own switch to its chart card. */
	private LorririaToolbarButton tableChartButton() {
		return find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			// The table's chart switch is recognised by the action text "table".
			public boolean is(LorririaToolbarButton b) { return b.isShowing() && "table".equals(b.getActionText()); }
		});
	}

	@Test
	public void directorsBesideTheHostViewActOnTheirOwnChart() throws Exception
	{
		frame = MainFrameFixture.open();
		// The host panel's action button is kept and reused after the director view is added.
		final AbstractButton host = PopulateSymmetrixHostMonitoringTest.openHostView(frame);
		toggleNode(frame, "SYM_FD_1");
		waitFor("the director rows", new Callable<Boolean>() {
			public Boolean call() { return tableTexts(frame.rightPane).contains("FA-4A"); }
		}, 20000);
		final LorririaToolbarButton directors = tableActionButton();
		final LorririaToolbarButton toChart = tableChartButton();
		onEdt(new Runnable() { public void run() { toChart.doClick(); directors.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "Statistics...");
		JDialog dlg = TaskSupport.dialog("Performance View");
		assertNotNull("the directors' metrics", TaskSupport.button(dlg, "Hits per second"));
		TaskSupport.press(dlg, "Cancel");
		onEdt(new Runnable() { public void run() { directors.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "History...");
		TaskSupport.answer("Not all requested history data", "OK");
		// Back on the host's button, Custom Chart View... must open the host's statistics, which
		// have no Hits per second.
		onEdt(new Runnable() { public void run() { host.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "Custom Chart View...");
		dlg = TaskSupport.dialog("Performance View");
		assertNull("the host's statistics", TaskSupport.button(dlg, "Hits per second"));
		TaskSupport.press(dlg, "Cancel");
	}

	@Test
	public void statisticsOpensItsDialogInAViewWithoutChart() throws Exception
	{
		frame = MainFrameFixture.open();
		PopulateSymmetrixHostMonitoringTest.openHostView(frame);
		// Path Details has no chart, so the action button falls back to popup 47.
		chooseDropDownView(frame, "Path Details");
		toggleNode(frame, "HD_1");
		waitFor("the paths of Oracle DB Server", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains("Oracle DB Server");
			}
		}, 20000);
		// This is the panel's action button, found by name as in openHostView.
		final LorririaToolbarButton action = find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) { return b.isShowing() && "toprightpanel_actionbutton".equals(b.getName()); }
		});
		onEdt(new Runnable() { public void run() { action.doClick(); } });
		TaskSupport.click(TaskSupport.popup(), "Statistics...");
		JDialog dlg = TaskSupport.dialog("Performance View");
		assertNotNull("the statistics", TaskSupport.button(dlg, "I/O per second"));
		// The dialog offers the general statistics, I/O per second, and not the directors' chart
		// metrics.
		assertNull("not a chart's metrics", TaskSupport.button(dlg, "Hits per second"));
		TaskSupport.press(dlg, "OK");
		final JDialog shown = dlg;
		// OK must dispose the dialog within three seconds; a disposed window is no longer
		// displayable.
		waitFor("OK to close it", new Callable<Boolean>() {
			public Boolean call() {
				return !shown.isDisplayable();
			}
		}, 3000);
	}
}

/*
 * Opens the main frame in the Time Finder view, shows the DG_BCV_1 pairs and runs Establish and
 * Split from the bcv_ecc node's popup, each through its dialog's Execute and two confirmations.
 * After each command, waitForStatus counts the cells of the right pane that show the expected
 * state, where 2 means both pairs moved. EcsMainFrame.TimeFinderMode is static, so it is reset to
 * empty before the frame opens, and the test later waits on it to learn which state the view last
 * showed.
 */
package com.lorriria.ecs.client.customUI.target.TimeFinder;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/**
 * The Time Finder view of a BCV device group, and Establish / Split from its popup: each moves
 * the pairs to the other state, and after a split has been shown Establish is offered again.
 */
public class TimeFinderTest
{
	EcsMainFrame frame;

	@After
	public void close() throws Exception
	{
		TaskSupport.disposeAll();
		frame.dispose();
	}

	/**
	 * Counts exact matches among all table texts of the right pane, polling for up to 20 s until
	 * exactly rows of them read status.
	 */
	private void waitForStatus(final String status, final int rows) throws Exception
	{
		waitFor("rows " + status, new Callable<Boolean>() {
			public Boolean call() {
				return Collections.frequency(tableTexts(frame.rightPane), status) == rows;
			}
		}, 20000);
	}

	private void execute(String title) throws Exception
	{
		// Execute asks whether to continue and then reports success; both option panes are
		// answered in that order, since each blocks as long as it is open.
		TaskSupport.press(TaskSupport.dialog(title), "Execute");
		TaskSupport.answer("Do you want to continue?", "OK");
		TaskSupport.answer("Success.", "OK");
	}

	@Test
	public void establishThenSplitThenEstablishAgain() throws Exception
	{
		EcsMainFrame.TimeFinderMode = "";
		frame = MainFrameFixture.open();
		chooseDropDownView(frame, "Time Finder");
		toggleNode(frame, "DG_BCV_1");
		waitForStatus("Split", 2);
		LorririaTreeXMLDAO group = TaskSupport.node(null, "bcv_ecc");

		TaskSupport.popup(group, "Establish...");
		execute("Time Finder Establish");
		waitForStatus("Synchronized", 2);
		// The mode is set after the rows change, so the row count alone does not show that the
		// mode has changed.
		waitFor("the mode Synchronized", new Callable<Boolean>() { // set after the rows
			public Boolean call() {
				return EcsMainFrame.TimeFinderMode.equals("Synchronized");
			}
		}, 5000);

		TaskSupport.popup(group, "Split...");
		execute("Time Finder Split");
		waitForStatus("Split", 2);

		// Unticks and reticks the group, so the view is shown again with the split pairs before
		// the mode is checked.
		toggleNode(frame, "DG_BCV_1");
		toggleNode(frame, "DG_BCV_1");
		waitFor("the split shown", new Callable<Boolean>() {
			public Boolean call() {
				return EcsMainFrame.TimeFinderMode.equals("Split");
			}
		}, 20000);
		TaskSupport.popup(group, "Establish...");
		// Establish must open its dialog again once the split has been shown.
		assertTrue(TaskSupport.dialog("Time Finder Establish").isShowing());
	}
}

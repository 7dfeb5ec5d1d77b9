/*
 * Drives the Connectivity... search dialog from the main frame's menu: it types an IP, presses
 * Search Now and answers the dialogs and option panes that follow with TaskSupport. The two search
 * overloads open and fill the dialog. found builds on search by cancelling the connection settings
 * and selecting row 0, so tests that start from it see the table of found devices. Button presses
 * return before their handlers run, so each test polls the status column, a label or the thread
 * list until a deadline before it asserts.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Connectivity...: Search Now finds the switch of the typed IP in SANSearch.xml; its connection
 * settings name that switch and OK rediscovers it, the status column showing each step. An IP
 * nobody answers offers a manual discovery.
 */
public class EccDiscoverConnectivityDilogTest
{
	@After
	public void tearDown() throws Exception
	{
		// Closes every dialog left open, including settings dialogs or option panes that a failing
		// test never answered.
		TaskSupport.disposeAll();
		// dataVector is static, so it is shared by every dialog instance; clearing it stops rows
		// found in one test from appearing in the dialog the next test opens.
		EccDiscoverConnectivityDilog.dataVector.clear();
	}

	/**
	 * Opens a fresh main frame and the dialog from its menu bar, then hands over to the overload
	 * below, which can also search again in an open dialog.
	 */
	private EccDiscoverConnectivityDilog search(final String ip) throws Exception
	{
		EcsMainFrame frame = MainFrameFixture.open();
		TaskSupport.click(frame.getJMenuBar(), "Connectivity...");
		return search((EccDiscoverConnectivityDilog)TaskSupport.dialog("Search for Connectivity Devices"), ip);
	}

	private EccDiscoverConnectivityDilog search(final EccDiscoverConnectivityDilog dlg, final String ip) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			// setText fires no key events, so one typed '1' is dispatched first for any key
			// listener on the field; setText then replaces the whole text with ip.
			dlg.ccTxtIP.dispatchEvent(new KeyEvent(dlg.ccTxtIP, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '1'));
			dlg.ccTxtIP.setText(ip);
		} });
		// press returns before Search Now runs; the caller waits for whatever dialog or message
		// the search opens.
		TaskSupport.press(dlg, "Search Now");
		return dlg;
	}

	/** Searches ip, cancels its connection settings and selects the found switch (row 0 of the found devices). */
	private EccDiscoverConnectivityDilog found(String ip) throws Exception
	{
		final EccDiscoverConnectivityDilog dlg = search(ip);
		// Cancel starts no rediscovery, so the found switch stays in the table with its found
		// details.
		TaskSupport.press(TaskSupport.dialog("Brocade Connection Settings"), "Cancel");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { dlg.ccTable.setRowSelectionInterval(0, 0); } });
		return dlg;
	}

	@Test
	public void aKnownSwitchIsRediscoveredStepByStep() throws Exception
	{
		final EccDiscoverConnectivityDilog dlg = search("127.0.0.2");
		JDialog settings = TaskSupport.dialog("Brocade Connection Settings");
		assertEquals("Switch :SW_MDS9509", TaskSupport.find(settings, JLabel.class).getText());
		TaskSupport.press(settings, "OK");
		// OK works in the background; row 0's status is checked every 200 ms, for up to 15 s,
		// until the topology step appears.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end && !status(dlg, 0).startsWith("Discovering topology"))
			Thread.sleep(200);
		assertEquals("Discovering topology for SW_MDS9509", status(dlg, 0));
		assertEquals(1, dlg.ccTable.getRowCount());
		assertEquals("SW_MDS9509", ((LorririaTableUserObject)dlg.ccTable.getValueAt(0, 0)).getDisplayString());
	}

	@Test
	public void rediscoverStopsItsTimerOnceFinished() throws Exception
	{
		TaskSupport.click(MainFrameFixture.open().getJMenuBar(), "Connectivity...");
		final EccDiscoverConnectivityDilog dlg = (EccDiscoverConnectivityDilog)TaskSupport.dialog("Search for Connectivity Devices");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { dlg.ccTable.setRowSelectionInterval(0, 0); } });
		// Snapshot of the threads alive before Rediscover, so that the timer the press starts is
		// the one new thread whose name begins with "Timer-", the prefix java.util.Timer gives its
		// threads.
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		TaskSupport.press(dlg, "Rediscover");
		Thread timer = null;
		long end = System.currentTimeMillis() + 5000;
		while (timer == null && System.currentTimeMillis() < end)
		{
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (!before.contains(t) && t.getName().startsWith("Timer-"))
					timer = t;
			Thread.sleep(50);
		}
		// Waits up to 25 s for the timer thread to end; the test passes only if the label reads
		// Finished and the thread has ended.
		timer.join(25000);
		assertEquals("Finished", dlg.cclblSearchingfor.getText());
		assertFalse(timer.isAlive());
	}

	@Test
	public void anUnknownAddressOffersAManualDiscovery() throws Exception
	{
		search("127.0.0.9");
		String message = TaskSupport.answer("could not be found using SNMP", "Yes");
		assertTrue(message.indexOf("Continue with discovery") != -1);
		final EccNewDiscoveryDialog manual = (EccNewDiscoveryDialog)TaskSupport.dialog("Connection Settings");
		// Switches the manual dialog's combo to Cnt, then checks that the searched IP was copied
		// into its service processor IP field.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { manual.cmbSelect.setSelectedItem(EccNewDiscoveryDialog.Cnt); } });
		assertEquals("127.0.0.9", manual.txtCNTServiceProcessorIP.getText());
	}

	@Test
	public void aFoundSwitchShowsItsOwnDetails() throws Exception
	{
		EccDiscoverConnectivityDilog dlg = found("127.0.0.2");
		// The labels align their values with spaces, so the whole padded text is compared.
		assertEquals("   Vendor         Cisco", dlg.cclblVendor.getText());
		assertEquals("   MIB              CISCO-FC-FE-MIB", dlg.cclblmib.getText());
	}

	@Test
	public void rediscoverInTheFoundViewRediscoversTheSelectedSwitchAlone() throws Exception
	{
		final EccDiscoverConnectivityDilog dlg = found("127.0.0.2");
		final boolean[] offThread = new boolean[1];
		// Records whether any change to the status label's text happens off the event dispatch
		// thread; the flag is or-ed, so one off-thread change stays recorded.
		dlg.cclblSearchingfor.addPropertyChangeListener("text", new PropertyChangeListener() { public void propertyChange(PropertyChangeEvent e) {
			offThread[0] |= !SwingUtilities.isEventDispatchThread();
		} });
		TaskSupport.press(dlg, "Rediscover");
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end && !dlg.cclblSearchingfor.getText().startsWith("Rediscovering"))
			Thread.sleep(100);
		// Row 0's status holds the texts of both steps, joined as the dialog writes them.
		assertEquals("Rediscovering SW_MDS9509Discovering topology forSW_MDS9509", status(dlg, 0));
		assertFalse("the steps are shown on the event thread", offThread[0]);
		TaskSupport.press(dlg, "All Discovered Devices");
		// An empty invokeAndWait returns only after the event queued by the press before it has
		// run.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
		// The full list puts SW_DS16B in row 0, still Discovered, because only the selected switch
		// was rediscovered.
		assertEquals("SW_DS16B", ((LorririaTableUserObject)dlg.ccTable.getValueAt(0, 0)).getDisplayString());
		assertEquals("Discovered", status(dlg, 0));
	}

	@Test
	public void okRediscoversTheSwitchOfItsSettingsAlone() throws Exception
	{
		EccDiscoverConnectivityDilog dlg = search(found("127.0.0.1"), "127.0.0.2");
		TaskSupport.press(TaskSupport.dialog("Brocade Connection Settings"), "OK");
		long end = System.currentTimeMillis() + 5000;
		// Polls for up to 5 s until either row leaves Discovered; only row 1 may change.
		while (System.currentTimeMillis() < end && status(dlg, 0).equals("Discovered") && status(dlg, 1).equals("Discovered"))
			Thread.sleep(100);
		assertEquals("Loggint into switch SW_MDS9509", status(dlg, 1));
		assertEquals("Discovered", status(dlg, 0));
	}

	@Test
	public void theFoundDevicesShowAgainAfterASearchThatFindsNothing() throws Exception
	{
		EccDiscoverConnectivityDilog dlg = search("127.0.0.2");
		TaskSupport.press(TaskSupport.dialog("Brocade Connection Settings"), "Cancel");
		// A second search in the same dialog finds nothing, and answering No declines the manual
		// discovery.
		search(dlg, "127.0.0.9");
		TaskSupport.answer("could not be found using SNMP", "No");
		// This button must bring back the table with the one switch found earlier.
		TaskSupport.press(dlg, "Devices Discovered in this Operation");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
		assertTrue(dlg.ccPanelTable.isVisible());
		assertEquals(1, dlg.ccTable.getRowCount());
		assertEquals("SW_MDS9509", ((LorririaTableUserObject)dlg.ccTable.getValueAt(0, 0)).getDisplayString());
	}

	/**
	 * Column 4 of the device table holds each row's status text.
	 */
	private static String status(EccDiscoverConnectivityDilog dlg, int row)
	{
		return ((LorririaTableUserObject)dlg.ccTable.getValueAt(row, 4)).getDisplayString();
	}
}

package com.lorriria.ecs.client.customUI.target.SANManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Modify Masking Configurations... for a host: the host tree lists the host's ports, checking the
 * storage arrays checks their ports, and after a host port is ticked Show Devices lists the devices
 * of the checked array ports.
 */
public class EccDeviceMaskManagerPaneTest
{
	EcsMainFrame frame;

	@After
	public void close() throws Exception
	{
		// the pane's warning comes 1.5 s after it opens; answered here, it cannot land in the next test
		TaskSupport.answer("not VCM enabled", "OK");
		TaskSupport.disposeAll();
		frame.dispose();
	}

	@Test
	public void checkedArraysShowTheirDevices() throws Exception
	{
		EccDeviceMaskManagerPane dlg = openAndClickTheArrays();
		JTree arrays = dlg.selected_storage_tree;
		LorririaTreeXMLDAO all = (LorririaTreeXMLDAO)arrays.getPathForRow(0).getLastPathComponent();
		assertEquals("All Storage Arrays", all.getName());
		assertTrue(all.getNodeSelectedFlag());
		assertTrue(((LorririaTreeXMLDAO)all.getChildAt(0)).getNodeSelectedFlag());
		final JTree hosts = dlg.selected_hosts_tree;
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { hosts.expandRow(0); } });
		release(hosts, 1, false);
		LorririaTreeXMLDAO port = (LorririaTreeXMLDAO)hosts.getPathForRow(1).getLastPathComponent();
		assertEquals("10000000C92E5A01@HBA0", port.getName());
		assertFalse(port.getNodeSelectedFlag());
		showDevices(dlg);
		assertTrue(dlg.devices_table.getRowCount() > 0);
	}

	@Test
	public void aClickBesideTheCheckedNodeKeepsItsCheckAndDevices() throws Exception
	{
		EccDeviceMaskManagerPane dlg = openAndClickTheArrays();
		JTree arrays = dlg.selected_storage_tree;
		release(arrays, 0, true);
		assertTrue(((LorririaTreeXMLDAO)arrays.getPathForRow(0).getLastPathComponent()).getNodeSelectedFlag());
		showDevices(dlg);
	}

	/** Opens the pane for Oracle DB Server and clicks the check box of "All Storage Arrays". */
	private EccDeviceMaskManagerPane openAndClickTheArrays() throws Exception
	{
		frame = MainFrameFixture.open();
		TaskSupport.popup(TaskSupport.node("Hosts", "Oracle DB Server"), "Modify Masking Configurations...");
		EccDeviceMaskManagerPane dlg = (EccDeviceMaskManagerPane)TaskSupport.dialog("Modify Masking Configurations");
		release(dlg.selected_storage_tree, 0, false);
		return dlg;
	}

	/** Selects the row and releases the left button on its check box, or beside the row. */
	private static void release(final JTree tree, final int row, final boolean beside) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			tree.setSelectionRow(row);
			Rectangle r = tree.getRowBounds(row);
			int x = beside ? r.x + r.width + 10 : r.x + 5;
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, r.y + 5, 1, false, MouseEvent.BUTTON1));
		} });
	}

	/** Presses Show Devices and waits for the devices' count. */
	private static void showDevices(EccDeviceMaskManagerPane dlg) throws Exception
	{
		TaskSupport.press(dlg, "Show Devices");
		long end = System.currentTimeMillis() + 10000;
		while (dlg.devices_count_label.getText().length() == 0 && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertTrue(dlg.devices_count_label.getText(), dlg.devices_count_label.getText().startsWith("Total "));
	}
}

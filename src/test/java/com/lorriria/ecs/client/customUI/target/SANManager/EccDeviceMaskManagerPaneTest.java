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
		frame = MainFrameFixture.open();
		TaskSupport.popup(TaskSupport.node("Hosts", "Oracle DB Server"), "Modify Masking Configurations...");
		final EccDeviceMaskManagerPane dlg = (EccDeviceMaskManagerPane)TaskSupport.dialog("Modify Masking Configurations");
		final JTree arrays = dlg.selected_storage_tree;
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			arrays.setSelectionRow(0);
			Rectangle r = arrays.getRowBounds(0);
			arrays.dispatchEvent(new MouseEvent(arrays, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
		} });
		LorririaTreeXMLDAO all = (LorririaTreeXMLDAO)arrays.getPathForRow(0).getLastPathComponent();
		assertEquals("All Storage Arrays", all.getName());
		assertTrue(all.getNodeSelectedFlag());
		assertTrue(((LorririaTreeXMLDAO)all.getChildAt(0)).getNodeSelectedFlag());
		final JTree hosts = dlg.selected_hosts_tree;
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			hosts.expandRow(0);
			hosts.setSelectionRow(1);
			Rectangle r = hosts.getRowBounds(1);
			hosts.dispatchEvent(new MouseEvent(hosts, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
		} });
		LorririaTreeXMLDAO port = (LorririaTreeXMLDAO)hosts.getPathForRow(1).getLastPathComponent();
		assertEquals("10000000C92E5A01@HBA0", port.getName());
		assertFalse(port.getNodeSelectedFlag());
		TaskSupport.press(dlg, "Show Devices");
		long end = System.currentTimeMillis() + 10000;
		while (dlg.devices_count_label.getText().length() == 0 && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertTrue(dlg.devices_count_label.getText(), dlg.devices_count_label.getText().startsWith("Total "));
		assertTrue(dlg.devices_table.getRowCount() > 0);
	}

	@Test
	public void aClickBesideTheCheckedNodeKeepsItsCheckAndDevices() throws Exception
	{
		frame = MainFrameFixture.open();
		TaskSupport.popup(TaskSupport.node("Hosts", "Oracle DB Server"), "Modify Masking Configurations...");
		final EccDeviceMaskManagerPane dlg = (EccDeviceMaskManagerPane)TaskSupport.dialog("Modify Masking Configurations");
		final JTree arrays = dlg.selected_storage_tree;
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			arrays.setSelectionRow(0);
			Rectangle r = arrays.getRowBounds(0);
			arrays.dispatchEvent(new MouseEvent(arrays, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
			arrays.dispatchEvent(new MouseEvent(arrays, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, r.x + r.width + 10, r.y + 5, 1, false, MouseEvent.BUTTON1));
		} });
		assertTrue(((LorririaTreeXMLDAO)arrays.getPathForRow(0).getLastPathComponent()).getNodeSelectedFlag());
		TaskSupport.press(dlg, "Show Devices");
		long end = System.currentTimeMillis() + 10000;
		while (dlg.devices_count_label.getText().length() == 0 && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertTrue(dlg.devices_count_label.getText(), dlg.devices_count_label.getText().startsWith("Total "));
	}
}

/*
 * Exercises the Device Protection Definition dialog. Device 0A3 is set Unprotected after a
 * confirmation, and the unconfigured capacity label must then show 2900.44. A second press on the
 * same row must raise no option pane and must leave the label unchanged. Device 0B1 is then
 * unprotected too, and Execute with its three prompts commits both devices. Afterwards
 * PORT_CHILDREN rows 1_1_3_5_4 and 1_1_3_5_5 must read Unprotected, and the DEVICES file must hold
 * 2900.88.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

public class EccDeviceProtectionDefinitionDlgTest
{
	@Test
	public void unprotectAndExecuteUpdateTheFiles() throws Exception
	{
		MainFrameFixture.open();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "Device Protection Definition");
		CfgSupport.answer("Ready state", "OK");
		final JDialog dlg = CfgSupport.dialog("Device Protection Definition");
		final LorririaMultiSpanCellTable table = EccLogicalDeviceConfigurationDlgTest.table(dlg);
		selectDevice(table, "0A3");
		CfgSupport.press(dlg, "Unprotected");
		CfgSupport.answer("UNPROTECTING devices", "Yes");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				assertTrue(EccLogicalDeviceConfigurationDlgTest.label(dlg, "Unconfigured capacity").getText().indexOf("2900.44") != -1);
			}
		});
		// A second press on the row already shown as Unprotected asks nothing and adds nothing.
		CfgSupport.press(dlg, "Unprotected");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// Every window is checked. A showing JDialog whose content pane starts with a
				// JOptionPane means a prompt appeared, and that fails the test.
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
					assertFalse(windows[i].isShowing() && windows[i] instanceof JDialog
							&& ((JDialog)windows[i]).getContentPane().getComponentCount() > 0
							&& ((JDialog)windows[i]).getContentPane().getComponent(0) instanceof JOptionPane);
				assertTrue(EccLogicalDeviceConfigurationDlgTest.label(dlg, "Unconfigured capacity").getText().indexOf("2900.44") != -1);
			}
		});
		// a second device unprotected before Execute is committed with the first
		selectDevice(table, "0B1");
		CfgSupport.press(dlg, "Unprotected");
		CfgSupport.answer("UNPROTECTING devices", "Yes");
		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("UNPROTECTING devices you will", "Yes");
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Commited Successfully!", "OK");

		String props = CfgSupport.read(CfgSupport.PORT_CHILDREN);
		String changed = EccSRDFDeviceDefinitionSelectionDlgTest.row(props, "1_1_3_5_4");
		assertTrue(changed, changed.indexOf("name=\"configuration\" value=\"Unprotected\"") != -1);
		changed = EccSRDFDeviceDefinitionSelectionDlgTest.row(props, "1_1_3_5_5");
		assertTrue(changed, changed.indexOf("name=\"configuration\" value=\"Unprotected\"") != -1);
		// After both devices are committed the DEVICES file must hold 2900.88, where the label
		// showed 2900.44 after the first device alone.
		assertTrue(CfgSupport.read(CfgSupport.DEVICES).indexOf("value=\"2900.88\"") != -1);
	}

	/**
	 * Selects, on the EDT, each row whose first column shows device. setRowSelectionInterval
	 * replaces the selection, so the last match wins, and a missing device leaves the previous
	 * selection in place.
	 */
	private static void selectDevice(final LorririaMultiSpanCellTable table, final String device) throws Exception
	{
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < table.getRowCount(); i++)
					if (((LorririaTableUserObject)table.getValueAt(i, 0)).getDisplayString().equals(device))
						table.setRowSelectionInterval(i, i);
			}
		});
	}
}

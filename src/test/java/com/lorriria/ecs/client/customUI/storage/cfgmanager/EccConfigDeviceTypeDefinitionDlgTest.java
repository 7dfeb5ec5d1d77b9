/*
 * Drives the Device Type Definition dialog from the array's popup through to a commit. The test
 * selects the row showing device 050, presses STD and checks that the row's second column now
 * mentions STD while its name stays 050. It then executes, answers both prompts and polls the live
 * tree until 050 sits under Standard Devices. Last, it checks the PORT_CHILDREN row with id
 * 1_1_3_2_1 for 2-Way Mir.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import javax.swing.JDialog;

import org.junit.Test;

public class EccConfigDeviceTypeDefinitionDlgTest
{
	@Test
	public void stdExecuteRewritesTheConfigurationAndMovesTheDevice() throws Exception
	{
		MainFrameFixture.open();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "Device Type Definition...");
		final JDialog dlg = CfgSupport.dialog("Device Type Definition");
		final LorririaMultiSpanCellTable table = EccLogicalDeviceConfigurationDlgTest.table(dlg);
		// One-element holder lets the anonymous Runnable hand the found row index back to the test
		// thread. It stays -1 if no row shows 050, and the last matching row wins.
		final int[] row = { -1 };
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < table.getRowCount(); i++)
					if (((LorririaTableUserObject)table.getValueAt(i, 0)).getDisplayString().equals("050"))
						row[0] = i;
				table.setRowSelectionInterval(row[0], row[0]);
			}
		});
		CfgSupport.press(dlg, "STD");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				assertTrue(((LorririaTableUserObject)table.getValueAt(row[0], 1)).getDisplayString().indexOf("STD") != -1);
				assertEquals("050", ((LorririaTableUserObject)table.getValueAt(row[0], 0)).getDisplayString());
			}
		});
		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Committed Successfully!", "OK");

		// Polls every 100 ms for at most ten seconds. On timeout the loop simply ends and the
		// assertion below reports the state.
		long end = System.currentTimeMillis() + 10000;
		while (!CfgSupport.node(null, "050").getParent().toString().equals("Standard Devices") && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertEquals("Unmapped Devices", CfgSupport.node(null, "050").getParent().getParent().toString());
		String changed = EccSRDFDeviceDefinitionSelectionDlgTest.row(CfgSupport.read(CfgSupport.PORT_CHILDREN), "1_1_3_2_1");
		assertTrue(changed, changed.indexOf("name=\"configuration\" value=\"2-Way Mir\"") != -1);
	}
}

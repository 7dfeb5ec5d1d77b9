/*
 * Opens the Device Attribute Definition dialog for the test array, marks device 041 as dynamic R1
 * capable and checks the row icon. It then executes, confirms the commit and its success message,
 * and finally checks the port children properties file for the new attribute value.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import javax.swing.JDialog;

import org.junit.Test;

public class EccConfigDeviceAttributeDefinitionDlgTest
{
	@Test
	public void dynamicR1ExecuteSavesTheAttribute() throws Exception
	{
		// The frame is opened here because the class has no setup method.
		MainFrameFixture.open();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "Device Attribute Definition...");
		final JDialog dlg = CfgSupport.dialog("Device Attribute Definition");
		final LorririaMultiSpanCellTable table = EccLogicalDeviceConfigurationDlgTest.table(dlg);
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// Selects the row whose first cell displays 041; if several match, the last one
				// stays selected.
				for (int i = 0; i < table.getRowCount(); i++)
					if (((LorririaTableUserObject)table.getValueAt(i, 0)).getDisplayString().equals("041"))
						table.setRowSelectionInterval(i, i);
			}
		});
		CfgSupport.press(dlg, "Dyn R1 Capable");
		// The press was only queued; this runnable is queued behind it on the same event thread,
		// so the click has run before the icon is checked.
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(EccConfigDeviceAttributeDefinitionDlg.m_strCapableIcon,
					((LorririaTableUserObject)table.getValueAt(table.getSelectedRow(), 3)).getImageUrl());
			}
		});
		CfgSupport.press(dlg, "Execute");
		// Two messages follow in order: the commit question, then the success notice.
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Committed Successfully!", "OK");

		// The file changes after the commit, so poll until the value shows up, then check it
		// inside row 1_1_3_1_2, using the whole row as the failure message.
		String props = CfgSupport.waitFor(CfgSupport.PORT_CHILDREN, "value=\"R1 Capable\"", true);
		String changed = EccSRDFDeviceDefinitionSelectionDlgTest.row(props, "1_1_3_1_2");
		assertTrue(changed, changed.indexOf("name=\"dynamicrdfcapability\" value=\"R1 Capable\"") != -1);
	}
}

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
		MainFrameFixture.open();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "Device Attribute Definition...");
		final JDialog dlg = CfgSupport.dialog("Device Attribute Definition");
		final LorririaMultiSpanCellTable table = EccLogicalDeviceConfigurationDlgTest.table(dlg);
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < table.getRowCount(); i++)
					if (((LorririaTableUserObject)table.getValueAt(i, 0)).getDisplayString().equals("0A0"))
						table.setRowSelectionInterval(i, i);
			}
		});
		CfgSupport.press(dlg, "Dyn R1 Capable");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(EccConfigDeviceAttributeDefinitionDlg.m_strCapableIcon,
					((LorririaTableUserObject)table.getValueAt(table.getSelectedRow(), 3)).getImageUrl());
			}
		});
		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Committed Successfully!", "OK");

		String changed = "";
		long end = System.currentTimeMillis() + 10000;
		while (changed.indexOf("R1 Capable") == -1 && System.currentTimeMillis() < end)
		{
			Thread.sleep(200);
			String props = CfgSupport.read(CfgSupport.PORT_CHILDREN);
			int r = props.indexOf("id=\"1_1_3_5_1\"");
			changed = props.substring(r, props.indexOf("</row>", r));
		}
		assertTrue(changed, changed.indexOf("name=\"dynamicrdfcapability\" value=\"R1 Capable\"") != -1);
	}
}

package com.lorriria.ecs.client.customUI.target.InstallConsole;

import static org.junit.Assert.assertEquals;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.Test;

/** "Volume Group..." on a host lists the volume groups of that host only. */
public class VolumeGroupTest
{
	@Test
	public void showsTheVolumeGroupsOfTheHost() throws Exception
	{
		MainFrameFixture.open();
		TaskSupport.popup(TaskSupport.node("Hosts", "SEAWIN-33"), "Volume Group...");
		JDialog dlg = TaskSupport.dialog("Volume group for Host");
		JTable table = TaskSupport.find(dlg, JTable.class);
		assertEquals(2, table.getRowCount());
		assertEquals("datavg", ((LorririaTableUserObject)table.getValueAt(0, 0)).getDisplayString());
		assertEquals("logvg", ((LorririaTableUserObject)table.getValueAt(1, 0)).getDisplayString());
		dlg.dispose();
	}
}

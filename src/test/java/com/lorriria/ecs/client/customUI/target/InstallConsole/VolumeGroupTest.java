/*
 * Opens the Volume Group dialog for host SEAWIN-33 and checks its title and the two rows it lists.
 * It then builds the dialog directly with no host to check it still has its table and Cancel
 * button.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
		assertEquals("Volume group for Host - SEAWIN-33", dlg.getTitle());
		JTable table = TaskSupport.find(dlg, JTable.class);
		// Exactly two rows, datavg then logvg, each read through the cell's display string.
		assertEquals(2, table.getRowCount());
		assertEquals("datavg", ((LorririaTableUserObject)table.getValueAt(0, 0)).getDisplayString());
		assertEquals("logvg", ((LorririaTableUserObject)table.getValueAt(1, 0)).getDisplayString());
		// The dialog is disposed directly rather than through a button, so it does not stay open
		// for later tests.
		dlg.dispose();
	}

	/** Opened standalone, with no host, it still builds its table and buttons. */
	@Test
	public void opensWithNoHost() throws Exception
	{
		VolumeGroup dlg = new VolumeGroup("Volume Group For Host");
		assertNotNull(TaskSupport.find(dlg.getContentPane(), JTable.class));
		assertNotNull(TaskSupport.button(dlg.getContentPane(), "Cancel"));
		dlg.dispose();
	}
}

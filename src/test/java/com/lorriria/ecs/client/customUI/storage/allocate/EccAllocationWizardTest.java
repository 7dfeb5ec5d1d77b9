package com.lorriria.ecs.client.customUI.storage.allocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The allocation wizard from a host's Allocate... command to a task put in a new task list by Execute Later. */
public class EccAllocationWizardTest
{
	@BeforeClass
	public static void open() throws Exception
	{
		MainFrameFixture.open();
	}

	static void type(final JTextField field, final String text) throws Exception
	{
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				field.setText(text);
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
			}
		});
	}

	@Test
	public void allocateThenExecuteLaterPutsTheTaskInANewTaskList() throws Exception
	{
		AzUi.popup(AzUi.node("Hosts", "Oracle DB Server"), "Allocate...");
		EccStorageProvisioningServicesDlg services = (EccStorageProvisioningServicesDlg)AzUi.showing(EccStorageProvisioningServicesDlg.class);
		type(services.m_jtxtGb, "10");
		AzUi.pressWhenEnabled(services, "Next");

		// step 3: the pool's devices (the default pool of the first policy) on the host's path
		EccStorageProposedPathDlg paths = (EccStorageProposedPathDlg)AzUi.showing(EccStorageProposedPathDlg.class);
		EcsMainFrame frame = EcsMainFrame.getMainFrame();
		assertEquals("Gold Pool", frame.getSelectedPool());
		assertTrue(frame.getSelectedPoolVector().contains("0A1"));
		assertEquals("At least 10 GB", frame.getTotalReqdSize());
		final JTable table = (JTable)AzUi.first(paths, JTable.class);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertTrue(table.getRowCount() > 0);
				assertEquals("Oracle DB Server", ((LorririaTableUserObject)table.getValueAt(0, 2)).getDisplayString());
			}
		});
		AzUi.press(paths, "Next");

		// this host has no device group step
		EccStorageProvisioningTaskDlg summary = (EccStorageProvisioningTaskDlg)AzUi.showing(EccStorageProvisioningTaskDlg.class);
		assertEquals(String.valueOf(table.getRowCount()), frame.getdeviceCount());
		AzUi.press(summary, "Execute Later");

		EccLaterExecuteDlg later = (EccLaterExecuteDlg)AzUi.showing(EccLaterExecuteDlg.class);
		type((JTextField)AzUi.named(later, "task_list_textfield"), "Lab List");
		type((JTextField)AzUi.named(later, "task_name_textfield"), "Lab Task");
		AzUi.pressWhenEnabled(later, "OK");

		long end = System.currentTimeMillis() + 60000;
		while (AzUi.find("Lab List", "Lab Task") == null && System.currentTimeMillis() < end)
			Thread.sleep(200);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
			}
		});
		LorririaTreeXMLDAO list = AzUi.node("Allocation Task Lists", "Lab List");
		assertEquals("task_2_3", list.getObjectId());
		LorririaTreeXMLDAO task = AzUi.node("Lab List", "Lab Task");
		assertEquals("task_2_3_1", task.getObjectId());
		String tree = AzUi.read("xmlfiles/ecctree.xml");
		assertTrue(tree.indexOf("id=\"task_2_3\" name=\"Lab List\"") != -1);
		assertTrue(tree.indexOf("id=\"task_2_3_1\" name=\"Lab Task\"") != -1);
		String urls = AzUi.read("xmlfiles/urltarget.xml");
		assertTrue(urls.indexOf("id=\"task_2_3\"") != -1);
		assertTrue(urls.indexOf("id=\"task_2_3_1\"") != -1);
		String data = AzUi.read("xmlfiles/storage/allocate/EccStorageAllocation.xml");
		int row = data.indexOf("id=\"task_2_3_1\"");
		assertTrue(row != -1);
		String saved = data.substring(row, data.indexOf("</r>", row));
		assertTrue(saved, saved.indexOf("parentid=\"task_2_3\"") != -1);
		assertTrue(saved, saved.indexOf("value=\"Lab Task\"") != -1);
		assertTrue(saved, saved.indexOf("value=\"Pending\"") != -1);
		assertNotNull(EcsMainFrame.treeTable.getTree().getSelectionPath());
		assertEquals(task, EcsMainFrame.treeTable.getTree().getSelectionPath().getLastPathComponent());
	}
}

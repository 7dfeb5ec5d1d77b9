/*
 * Walks the storage allocation wizard through the real main window with the AzUi helpers. A host's
 * Allocate... popup item opens the services step, followed by the proposed path step, a replica
 * hosts and device group step for hosts that have them, and a summary where Execute Later saves
 * the task. The frame opens once for the whole class, so every test works on the same tree and the
 * same xml files; the object ids asserted depend on what those files hold when the test runs.
 * Buttons are pressed through invokeLater, because each press may open a modal dialog, and each
 * next step is found by polling showing windows by class.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The allocation wizard from a host's Allocate... command to a task put in a new task list by Execute Later. */
public class EccAllocationWizardTest
{
	/**
	 * Opened once for all tests, with no matching close, so every test drives the same window and
	 * saved files.
	 */
	@BeforeClass
	public static void open() throws Exception
	{
		MainFrameFixture.open();
	}

	/**
	 * setText alone fires no key event. The synthetic KEY_RELEASED afterwards lets key listeners
	 * react as if the text had been typed.
	 */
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

	/** Opens Allocate... on the host, types the size in GB and presses Next; returns the first step. */
	static EccStorageProvisioningServicesDlg allocate(String host, String gb) throws Exception
	{
		// The host is looked up under the Hosts node, and its popup's Allocate... item is clicked
		// later on the event thread.
		AzUi.popup(AzUi.node("Hosts", host), "Allocate...");
		// Polls up to 60 s for the services dialog to show.
		EccStorageProvisioningServicesDlg services = (EccStorageProvisioningServicesDlg)AzUi.showing(EccStorageProvisioningServicesDlg.class);
		type(services.m_jtxtGb, gb);
		// Next stays disabled until the dialog accepts the size, so the press waits up to 60 s for
		// it to enable.
		AzUi.pressWhenEnabled(services, "Next");
		return services;
	}

	@Test
	public void allocateThenExecuteLaterPutsTheTaskInANewTaskList() throws Exception
	{
		allocate("Oracle DB Server", "10");

		// step 3: the pool's devices (the default pool of the first policy) on the host's path
		EccStorageProposedPathDlg paths = (EccStorageProposedPathDlg)AzUi.showing(EccStorageProposedPathDlg.class);
		EcsMainFrame frame = EcsMainFrame.getMainFrame();
		// The chosen pool, its devices and the size text are read back from the main frame, which
		// holds the wizard's choices.
		assertEquals("Gold Pool", frame.getSelectedPool());
		assertTrue(frame.getSelectedPoolVector().contains("0A1"));
		// The size text is built from the 10 typed in step 1.
		assertEquals("At least 10 GB", frame.getTotalReqdSize());
		final JTable table = (JTable)AzUi.first(paths, JTable.class);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertTrue(table.getRowCount() > 0);
				// Column 2 of the proposed path table holds the host name.
				assertEquals("Oracle DB Server", ((LorririaTableUserObject)table.getValueAt(0, 2)).getDisplayString());
			}
		});
		AzUi.press(paths, "Next");

		// this host has no device group step
		EccStorageProvisioningTaskDlg summary = (EccStorageProvisioningTaskDlg)AzUi.showing(EccStorageProvisioningTaskDlg.class);
		// The summary's device count must equal the number of rows proposed in step 3; the table
		// keeps its rows after that step is left.
		assertEquals(String.valueOf(table.getRowCount()), frame.getdeviceCount());
		AzUi.press(summary, "Execute Later");

		EccLaterExecuteDlg later = (EccLaterExecuteDlg)AzUi.showing(EccLaterExecuteDlg.class);
		// Both text fields are found by component name; typing enables OK, so pressWhenEnabled
		// waits for it.
		type((JTextField)AzUi.named(later, "task_list_textfield"), "Lab List");
		type((JTextField)AzUi.named(later, "task_name_textfield"), "Lab Task");
		AzUi.pressWhenEnabled(later, "OK");

		// Polls up to 60 s for the task node to appear under Lab List in the main tree.
		long end = System.currentTimeMillis() + 60000;
		while (AzUi.find("Lab List", "Lab Task") == null && System.currentTimeMillis() < end)
			Thread.sleep(200);
		// An empty task on the event thread returns only after the events queued before it have
		// run, so work posted together with the tree update is done.
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
			}
		});
		LorririaTreeXMLDAO list = AzUi.node("Allocation Task Lists", "Lab List");
		// The new list and its task get ids that follow the existing entries of the tree file:
		// task_2_3 and then task_2_3_1.
		assertEquals("task_2_3", list.getObjectId());
		LorririaTreeXMLDAO task = AzUi.node("Lab List", "Lab Task");
		assertEquals("task_2_3_1", task.getObjectId());
		String tree = "xmlfiles/ecctree.xml";
		assertEquals("Lab List", AzUi.element(tree, "task_2_3").getAttribute("name"));
		Element saved = AzUi.element(tree, "task_2_3_1");
		assertEquals("Lab Task", saved.getAttribute("name"));
		// In the saved tree file, the task element sits inside the list element.
		assertEquals("task_2_3", ((Element)saved.getParentNode()).getAttribute("id"));
		String urls = "xmlfiles/urltarget.xml";
		assertEquals("populateTaskListAllocationData", AzUi.element(urls, "task_2_3").getAttribute("target"));
		assertEquals("populateTaskListAllocationData", AzUi.element(urls, "task_2_3_1").getAttribute("target"));
		Element row = AzUi.element("xmlfiles/storage/allocate/EccStorageAllocation.xml", "task_2_3_1");
		assertEquals("task_2_3", row.getAttribute("parentid"));
		// Joins every child element as name=value; in document order, so the assert below needs
		// those four cells in a row.
		String cells = "";
		NodeList items = row.getElementsByTagName("*");
		for (int i = 0; i < items.getLength(); i++)
			cells += ((Element)items.item(i)).getAttribute("name") + "=" + ((Element)items.item(i)).getAttribute("value") + ";";
		assertTrue(cells, cells.indexOf("Task List=Lab List;Task=Lab Task;Operation=Allocate Storage;status=Pending;") != -1);
		// After saving, the new task is the selection in the main tree.
		assertNotNull(EcsMainFrame.treeTable.getTree().getSelectionPath());
		assertEquals(task, EcsMainFrame.treeTable.getTree().getSelectionPath().getLastPathComponent());
		// its Properties view lists the task; a click on the task opens the task panel
		end = System.currentTimeMillis() + 30000;
		// The Properties view for the selected task appears later, so a multi-span table in the
		// right pane is polled for up to 30 s.
		while (AzUi.first(frame.rightPane, LorririaMultiSpanCellTable.class) == null && System.currentTimeMillis() < end)
			Thread.sleep(200);
		final LorririaMultiSpanCellTable view = (LorririaMultiSpanCellTable)AzUi.first(frame.rightPane, LorririaMultiSpanCellTable.class);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// Column 1 of row 0 holds the task's name; a left click on it must open the task
				// panel.
				assertEquals("Lab Task", ((LorririaTableUserObject)view.getValueAt(0, 1)).getDisplayString());
				view.changeSelection(0, 1, false, false);
				Rectangle cell = view.getCellRect(0, 1, true);
				view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					InputEvent.BUTTON1_MASK, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
			}
		});
		assertNotNull(AzUi.first(frame.rightPane, EccStorageProvisionPanel.class));
	}

	/** The icon-only More Options button under c. */
	static AbstractButton moreOptions(Container c)
	{
		// Depth-first search by the action command More_Options, since the button carries an icon
		// and no text.
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof AbstractButton && "More_Options".equals(((AbstractButton)children[i]).getActionCommand()))
				return (AbstractButton)children[i];
			AbstractButton found = children[i] instanceof Container ? moreOptions((Container)children[i]) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void aRangeLeavesOutTheDeviceThatWouldPassItsMaximum() throws Exception
	{
		AzUi.popup(AzUi.node("Hosts", "Oracle DB Server"), "Allocate...");
		final EccStorageProvisioningServicesDlg services = (EccStorageProvisioningServicesDlg)AzUi.showing(EccStorageProvisioningServicesDlg.class);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// More Options reveals the amount choice, and Range is selected before the sizes
				// are typed.
				moreOptions(services).doClick();
				services.m_jcmbAmountAllocate.setSelectedItem("Range");
			}
		});
		// the pool's devices hold 8.43 GB each, so a second one would make 16.86 GB
		type(services.m_jtxtGb, "8.43");
		// The upper bound is 10 GB. One 8.43 GB device fits, while two make 16.86 GB, which is
		// above 10, so exactly one row is expected.
		type(services.m_jtxtRange, "10");
		AzUi.pressWhenEnabled(services, "Next");
		final EccStorageProposedPathDlg paths = (EccStorageProposedPathDlg)AzUi.showing(EccStorageProposedPathDlg.class);
		final String[] shown = new String[2];
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// Row count and label text are captured on the event thread before Cancel closes
				// the dialog.
				shown[0] = String.valueOf(((JTable)AzUi.first(paths, JTable.class)).getRowCount());
				shown[1] = ((JLabel)AzUi.named(paths, "storage_label")).getText();
			}
		});
		AzUi.press(paths, "Cancel");
		// closed waits for the dialog to go, then flushes the event queue.
		AzUi.closed(paths);
		// The total size text combines both typed bounds.
		assertEquals("Range 8.43 - 10 GB", EcsMainFrame.getMainFrame().getTotalReqdSize());
		assertEquals("1", shown[0]);
		// The storage label shows the total of the proposed devices, here the single 8.43 GB
		// device.
		assertEquals("<html><b>8.43 GB </b></html>", shown[1]);
	}

	/** All trees under c. */
	static void trees(Component c, List found)
	{
		// Collects depth first, c itself included, into the raw list given by the caller.
		if (c instanceof JTree)
			found.add(c);
		if (c instanceof Container)
		{
			Component[] children = ((Container)c).getComponents();
			for (int i = 0; i < children.length; i++)
				trees(children[i], found);
		}
	}

	/** Clicks the node of the tree whose path ends with the given names, as the mouse does. */
	static void click(final JTree tree, final String parent, final String name) throws Exception
	{
		// Scans only the rows currently visible in the tree and takes the first whose own name and
		// parent's name both match.
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				for (int row = 0; row < tree.getRowCount(); row++)
				{
					TreePath path = tree.getPathForRow(row);
					if (name.equals(path.getLastPathComponent().toString())
						&& parent.equals(path.getParentPath().getLastPathComponent().toString()))
					{
						tree.setSelectionPath(path);
						Rectangle r = tree.getPathBounds(path);
						// Clicks 3 px in from the row's left edge at half its height, after
						// setting the selection directly.
						tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
							InputEvent.BUTTON1_MASK, r.x + 3, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
						return;
					}
				}
				// Thrown on the event thread; invokeAndWait hands it back wrapped in an
				// InvocationTargetException.
				throw new AssertionError("no row " + parent + "/" + name);
			}
		});
	}

	@Test
	public void replicaHostAndDeviceGroupStepsForAHostWithReplicas() throws Exception
	{
		// 182ar155 has a replica step, so Next on the services step leads to the replica hosts
		// dialog.
		allocate("182ar155", "5");

		// step 2: a replica host is put under Local Replica
		addReplicaHost();

		EccStorageProposedPathDlg paths = (EccStorageProposedPathDlg)AzUi.showing(EccStorageProposedPathDlg.class);
		// rows[0] holds the first run's proposal count and rows[1] the second's.
		final int[] rows = new int[2];
		final JTable first = (JTable)AzUi.first(paths, JTable.class);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				rows[0] = first.getRowCount();
			}
		});
		AzUi.press(paths, "Next");
		// step 4 for this host: the device group
		final EccStorageProvisionDeviceGroupDlg group = (EccStorageProvisionDeviceGroupDlg)AzUi.showing(EccStorageProvisionDeviceGroupDlg.class);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// the names of the host shown are offered
				assertEquals("prime_local", ((JComboBox)AzUi.named(group, "m_jcmb_Name_box")).getSelectedItem());
			}
		});
		// The device group step's Next leads on to the summary.
		AzUi.press(group, "Next");
		EccStorageProvisioningTaskDlg summary = (EccStorageProvisioningTaskDlg)AzUi.showing(EccStorageProvisioningTaskDlg.class);
		// Cancel ends the first run so that a fresh wizard can start.
		AzUi.press(summary, "Cancel");
		AzUi.closed(summary);

		// a second run with a larger size proposes the devices of that size, not the first run's
		allocate("182ar155", "20");
		// The second run needs the same replica host before its path step appears.
		addReplicaHost();
		paths = (EccStorageProposedPathDlg)AzUi.showing(EccStorageProposedPathDlg.class);
		final JTable table = (JTable)AzUi.first(paths, JTable.class);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				rows[1] = table.getRowCount();
			}
		});
		AzUi.press(paths, "Cancel");
		// A 20 GB request must propose more devices than the 5 GB one, so the first run's proposal
		// is not reused.
		assertTrue("the larger size proposes more devices", rows[1] > rows[0]);
	}

	@Test
	public void cancelWhileTheReplicaStepRunsEndsTheWizard() throws Exception
	{
		allocate("182ar155", "5");
		// addReplicaHost posts Next with invokeLater, so the same replica dialog is still found
		// showing, and Cancel is pressed while its Next work runs.
		addReplicaHost();
		EccStorageProvisionReplicaHostsDlg replicas = (EccStorageProvisionReplicaHostsDlg)AzUi.showing(EccStorageProvisionReplicaHostsDlg.class);
		AzUi.press(replicas, "Cancel");
		AzUi.closed(replicas);
		// Four seconds leaves room for a later step to appear before the showing windows are
		// checked.
		Thread.sleep(4000);
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
			assertTrue("no later step opens", !(windows[i] instanceof EccStorageProposedPathDlg && windows[i].isShowing()));
	}

	/** Puts 182ar156 under Local Replica in the replica hosts step and presses Next. */
	static void addReplicaHost() throws Exception
	{
		final EccStorageProvisionReplicaHostsDlg replicas = (EccStorageProvisionReplicaHostsDlg)AzUi.showing(EccStorageProvisionReplicaHostsDlg.class);
		List found = new ArrayList();
		trees(replicas, found);
		// m_jtreeHostPerReplica is skipped. The tree rooted at "Hosts" is the source, and any
		// other is the replica tree; if there are several, the last one wins.
		JTree hosts = null, replicaTree = null;
		for (int i = 0; i < found.size(); i++)
		{
			JTree t = (JTree)found.get(i);
			if (t == replicas.m_jtreeHostPerReplica)
				continue;
			if ("Hosts".equals(t.getModel().getRoot().toString()))
				hosts = t;
			else
				replicaTree = t;
		}
		click(hosts, "Hosts", "182ar156");
		click(replicaTree, "Primary Device", "Local Replica");
		// Add > is enabled once both a host and a replica kind are selected, so the press waits
		// for it.
		AzUi.pressWhenEnabled(replicas, "Add >");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// Row 2 of the per-replica tree must be Local Replica, with 182ar156 as its first
				// child.
				TreePath local = replicas.m_jtreeHostPerReplica.getPathForRow(2);
				assertEquals("Local Replica", local.getLastPathComponent().toString());
				assertEquals("182ar156", ((LorririaTreeXMLDAO)local.getLastPathComponent()).getChildAt(0).toString());
			}
		});
		AzUi.press(replicas, "Next");
	}

	@Test
	public void executeLaterIntoAnExistingTaskList() throws Exception
	{
		AzUi.popup(AzUi.node("Hosts", "SEAWIN-33"), "Allocate...");
		final EccStorageProvisioningServicesDlg services = (EccStorageProvisioningServicesDlg)AzUi.showing(EccStorageProvisioningServicesDlg.class);
		type(services.m_jtxtGb, "5");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				((JComboBox)AzUi.named(services, "storage_policy_box")).setSelectedItem("Silver Policy");
			}
		});
		// Silver Policy is chosen before Next, so step 3 uses that policy's pool.
		AzUi.pressWhenEnabled(services, "Next");
		// step 3 proposes a device of the policy's pool on the host's path
		EccStorageProposedPathDlg paths = (EccStorageProposedPathDlg)AzUi.showing(EccStorageProposedPathDlg.class);
		assertEquals("Silver Pool", EcsMainFrame.getMainFrame().getSelectedPool());
		final JTable table = (JTable)AzUi.first(paths, JTable.class);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(1, table.getRowCount());
				assertEquals("SEAWIN-33", ((LorririaTableUserObject)table.getValueAt(0, 2)).getDisplayString());
				// Column 9 holds the proposed device.
				assertEquals("0B1", ((LorririaTableUserObject)table.getValueAt(0, 9)).getDisplayString());
			}
		});
		AzUi.press(paths, "Next");
		AzUi.press(AzUi.showing(EccStorageProvisioningTaskDlg.class), "Execute Later");

		final EccLaterExecuteDlg later = (EccLaterExecuteDlg)AzUi.showing(EccLaterExecuteDlg.class);
		// The button is matched by its text exactly as shown, "Exitsing".
		AzUi.press(later, "Exitsing");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				((JComboBox)AzUi.first(later, JComboBox.class)).setSelectedItem("Weekly Allocation");
				// the task is still named when an existing list is chosen
				assertTrue(AzUi.named(later, "task_name_textfield").isEnabled());
				// Choosing an existing list disables the new-list field but leaves the task name
				// editable.
				assertTrue(!AzUi.named(later, "task_list_textfield").isEnabled());
			}
		});
		type((JTextField)AzUi.named(later, "task_name_textfield"), "Lab Weekly");
		AzUi.pressWhenEnabled(later, "OK");

		long end = System.currentTimeMillis() + 60000;
		// Polls up to 60 s for the task node under the existing list.
		while (AzUi.find("Weekly Allocation", "Lab Weekly") == null && System.currentTimeMillis() < end)
			Thread.sleep(200);
		// the files are written in the same event as the tree
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
			}
		});
		LorririaTreeXMLDAO task = AzUi.node("Weekly Allocation", "Lab Weekly");
		// The new task is numbered after the tasks already in Weekly Allocation, which is
		// task_2_2.
		assertEquals("task_2_2_2", task.getObjectId());
		Element saved = AzUi.element("xmlfiles/ecctree.xml", "task_2_2_2");
		assertEquals("Lab Weekly", saved.getAttribute("name"));
		assertEquals("task_2_2", ((Element)saved.getParentNode()).getAttribute("id"));
		assertEquals("populateTaskListAllocationData", AzUi.element("xmlfiles/urltarget.xml", "task_2_2_2").getAttribute("target"));
		Element row = AzUi.element("xmlfiles/storage/allocate/EccStorageAllocation.xml", "task_2_2_2");
		assertEquals("task_2_2", row.getAttribute("parentid"));
		String cells = "";
		NodeList items = row.getElementsByTagName("*");
		for (int i = 0; i < items.getLength(); i++)
			cells += ((Element)items.item(i)).getAttribute("name") + "=" + ((Element)items.item(i)).getAttribute("value") + ";";
		// The saved row names both the existing list and the new task.
		assertTrue(cells, cells.indexOf("Task List=Weekly Allocation;Task=Lab Weekly;") != -1);
	}

	@Test
	public void aHostWithoutMatchingDevicesIsRefused() throws Exception
	{
		// allocate returns the services dialog, which is checked again after the refusal.
		EccStorageProvisioningServicesDlg services = allocate("182ar156", "8");
		// Waits up to 60 s for the message and presses its OK.
		AzUi.answer("Failed to find any matching devices", "OK");
		// the wizard stays on its first step
		assertTrue(services.isShowing());
		AzUi.press(services, "Cancel");
		// Closing the dialog and waiting for it to go leaves no dialog behind for the other tests
		// sharing this frame.
		AzUi.closed(services);
	}
}

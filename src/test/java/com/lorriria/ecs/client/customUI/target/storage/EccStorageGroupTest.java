/*
 * Drives the add-to-storage-group wizard through a real main frame that each test opens itself. A
 * test reaches the LUN page from the group's popup and the first page's Next, then checks how rows
 * move between the available and group tables. Helpers poll for showing windows and row counts
 * with timeouts, because wizard pages and table updates arrive asynchronously. runTask ends a flow
 * by naming the task in the Execute Later dialog. Each test must set frame first, since close
 * disposes it after every test.
 */
package com.lorriria.ecs.client.customUI.target.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * "Add to Storage Group" on a CLARiiON storage group: the wizard offers the array's unmapped LUNs,
 * Add moves the chosen one into the group, and the wizard goes on to the hosts and the summary.
 */
public class EccStorageGroupTest
{
	/**
	 * Assigned at the start of each test and disposed by close after it.
	 */
	EcsMainFrame frame;

	@After
	public void close() throws Exception
	{
		// Task windows go first, so that page(), which takes the first showing window of a class,
		// cannot pick up a wizard left from an earlier test.
		TaskSupport.disposeAll();
		frame.dispose();
	}

	/**
	 * Polls every 100 ms for up to 30 seconds and returns the first showing window of the class in
	 * Window.getWindows() order. It fails the test, naming the class, when none appears in time.
	 */
	private static <T extends Window> T page(Class<T> type) throws Exception
	{
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end)
		{
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(100);
		}
		throw new AssertionError("no page " + type.getSimpleName());
	}

	/**
	 * Depth-first search by component name: a child whose own name matches wins before its
	 * descendants are searched, and null comes back when nothing in the tree matches.
	 */
	private static java.awt.Component named(java.awt.Container c, String name)
	{
		for (java.awt.Component child : c.getComponents())
		{
			java.awt.Component found = name.equals(child.getName()) ? child
					: child instanceof java.awt.Container ? named((java.awt.Container)child, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private static String cell(javax.swing.JTable t, int row, int col)
	{
		// Cells hold LorririaTableUserObject values, and the text a user sees is their display
		// string; any other cell type ends in a ClassCastException.
		return ((LorririaTableUserObject)t.getValueAt(row, col)).getDisplayString();
	}

	/** Opens the wizard on SG_Finance and goes on to its LUN page. */
	private EccStorageAddLuns lunPage() throws Exception
	{
		TaskSupport.popup(TaskSupport.node("Storage Groups", "SG_Finance"), "Add to Storage Group");
		// The wizard opens on the group page, so Next must be pressed there before the LUN page
		// can be found.
		TaskSupport.press(page(EccStorageGroup.class), "Next");
		return page(EccStorageAddLuns.class);
	}

	/** Selects the available row and presses Add, then waits for the group to hold count rows. */
	private static void add(final EccStorageAddLuns luns, final int row, int count) throws Exception
	{
		// Selection is changed on the event thread; setRowSelectionInterval(row, row) selects that
		// single row.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { luns.availableTable.setRowSelectionInterval(row, row); } });
		TaskSupport.press(luns, "Add >>");
		// Waits up to 5 seconds for the group table to reach count rows, e.g. add(luns, 0, 2)
		// after one earlier add waits for the second row. A timeout does not fail here; the
		// caller's asserts do.
		long end = System.currentTimeMillis() + 5000;
		while (luns.lunsGroupTable.getRowCount() < count && System.currentTimeMillis() < end)
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } }); // Add fills the group before it empties the row
	}

	/** From the LUN page on to the Execute Later dialog. */
	private static EccStorageExecLr executeLater(EccStorageAddLuns luns) throws Exception
	{
		TaskSupport.press(luns, "Next");
		TaskSupport.press(page(EccStorageBindHosts.class), "Next");
		TaskSupport.press(page(EccStorageConfiguration.class), "Execute Later");
		return page(EccStorageExecLr.class);
	}

	/** Types the task name as a user would and presses OK; the dialog closes when the task has run. */
	private static void runTask(final EccStorageExecLr later, final String task) throws Exception
	{
		// The field is found by its component name and must already be enabled before anything is
		// typed.
		final javax.swing.JTextField name = (javax.swing.JTextField)named(later, "task_name_textfield");
		assertTrue(name.isEnabled());
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			name.setText(task);
			// setText fires no key events, so a KEY_RELEASED is dispatched by hand to reach
			// whatever reacts to typing in the field.
			name.dispatchEvent(new java.awt.event.KeyEvent(name, java.awt.event.KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_6, '6'));
		} });
		TaskSupport.press(later, "OK");
		// Waits up to 20 seconds for the dialog to close; the assert then fails if it is still
		// showing.
		long end = System.currentTimeMillis() + 20000;
		while (later.isShowing() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertEquals(false, later.isShowing());
	}

	@Test
	public void addMovesAnUnmappedLunIntoTheGroup() throws Exception
	{
		frame = MainFrameFixture.open();
		final EccStorageAddLuns luns = lunPage();
		// Three unmapped LUNs are offered, LUN 5 first. Adding row 1 (LUN 6) leaves LUN 5 and LUN
		// 7, so LUN 7 moves up to row 1.
		assertEquals(3, luns.availableTable.getRowCount());
		assertEquals("LUN 5", cell(luns.availableTable, 0, 0));
		add(luns, 1, 1);
		assertEquals(1, luns.lunsGroupTable.getRowCount());
		assertEquals("LUN 6", cell(luns.lunsGroupTable, 0, 0));
		assertEquals(2, luns.availableTable.getRowCount());
		assertEquals("LUN 7", cell(luns.availableTable, 1, 0));

		// OK comes on as the task name is typed, and runs the task
		runTask(executeLater(luns), "Add LUN 6");
	}

	@Test
	public void addingTheLastLunAndThenAnotherLeavesOnlyTheThirdAvailable() throws Exception
	{
		frame = MainFrameFixture.open();
		EccStorageAddLuns luns = lunPage();
		// Row 2 (LUN 7) is added first, leaving LUN 5 and LUN 6, so row 0 is then LUN 5. The group
		// lists them in the order added, and only LUN 6 stays available.
		add(luns, 2, 1);
		add(luns, 0, 2);
		assertEquals("LUN 7", cell(luns.lunsGroupTable, 0, 0));
		assertEquals("LUN 5", cell(luns.lunsGroupTable, 1, 0));
		assertEquals(1, luns.availableTable.getRowCount());
		assertEquals("LUN 6", cell(luns.availableTable, 0, 0));
	}

	@Test
	public void unmappedLunsAreOfferedWhenTheirFolderIsNotTheArraysLastChild() throws Exception
	{
		frame = MainFrameFixture.open();
		// The array is the parent of the Unmapped LUNs folder. A Hosts folder appended to it makes
		// that folder no longer the last child, and all three LUNs must still be offered.
		final LorririaTreeXMLDAO array = (LorririaTreeXMLDAO)TaskSupport.node(null, "Unmapped LUNs").getParent();
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			LorririaTreeXMLDAO folder = new LorririaTreeXMLDAO();
			folder.setName("Hosts");
			array.add(folder);
		} });
		assertEquals(3, lunPage().availableTable.getRowCount());
	}

	@Test
	public void anExistingTaskListTakesTheTaskName() throws Exception
	{
		frame = MainFrameFixture.open();
		EccStorageAddLuns luns = lunPage();
		add(luns, 1, 1);
		EccStorageExecLr later = executeLater(luns);
		// The button is matched by its exact label. The empty invokeAndWait lets events queued by
		// the press run before the name is typed.
		TaskSupport.press(later, "Exitsing");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
		runTask(later, "Add LUN 6");
	}

	@Test
	public void anotherGroupGetsAFreshLunPage() throws Exception
	{
		frame = MainFrameFixture.open();
		final EccStorageAddLuns finance = lunPage();
		// Same selection and Add as add(), without waiting for the row to move, since this wizard
		// is cancelled on its configuration page.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { finance.availableTable.setRowSelectionInterval(1, 1); } });
		TaskSupport.press(finance, "Add >>");
		TaskSupport.press(finance, "Next");
		TaskSupport.press(page(EccStorageBindHosts.class), "Next");
		TaskSupport.press(page(EccStorageConfiguration.class), "Cancel");

		// A second wizard on SG_Payroll must start with an empty group table and all three LUNs
		// available.
		TaskSupport.popup(TaskSupport.node("Storage Groups", "SG_Payroll"), "Add to Storage Group");
		TaskSupport.press(page(EccStorageGroup.class), "Next");
		final EccStorageAddLuns payroll = page(EccStorageAddLuns.class);
		assertEquals("no LUN of SG_Finance in SG_Payroll", 0, payroll.lunsGroupTable.getRowCount());
		assertEquals(3, payroll.availableTable.getRowCount());
	}
}

/*
 * Covers two items of the My Groups popup. StorageScope Reports... opens a Select Reports dialog,
 * and its OK is observed through the report path printed on System.out. New starts an edit in the
 * tree table whose committed text names a new group under the root, which is then written to
 * xmlfiles/ecctree.xml. Each test opens its own frame, and close disposes the task windows and
 * that frame.
 */
package com.lorriria.ecs.client.customUI.target.storagescope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** StorageScope Reports... opens the chosen report page; New on a group adds a named group. */
public class StorageScopeTest
{
	EcsMainFrame frame;

	@After
	public void close() throws Exception
	{
		TaskSupport.disposeAll();
		frame.dispose();
	}

	@Test
	public void okOpensTheChosenReportPage() throws Exception
	{
		frame = MainFrameFixture.open();
		TaskSupport.popup(TaskSupport.node(null, "My Groups"), "StorageScope Reports...");
		JDialog dlg = TaskSupport.dialog("Select Reports");
		final JTable reports = TaskSupport.find(dlg, JTable.class);
		assertEquals(2, reports.getRowCount());
		// changeSelection(1, 0, false, false) selects row 1 alone, the second of the two reports.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { reports.changeSelection(1, 0, false, false); } });
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// System.out is swapped for an autoflushing buffer so the printed path can be read. The
		// finally restores it even when the press or the wait throws. The poll ends at 10 seconds
		// or once alerts.html appears.
		System.setOut(new PrintStream(buffer, true));
		try {
			TaskSupport.press(dlg, "OK");
			long end = System.currentTimeMillis() + 10000;
			while (buffer.toString().indexOf("alerts.html") == -1 && System.currentTimeMillis() < end)
				Thread.sleep(100);
		} finally {
			System.setOut(out);
		}
		// The buffer is also the assertion message, so a failure shows everything printed.
		assertTrue(buffer.toString(), buffer.toString().indexOf("xmlfiles/task/storagescope/reports/alerts.html") != -1);
	}

	@Test
	public void okWithNoReportChosenKeepsTheDialogOpen() throws Exception
	{
		frame = MainFrameFixture.open();
		TaskSupport.popup(TaskSupport.node(null, "My Groups"), "StorageScope Reports...");
		JDialog dlg = TaskSupport.dialog("Select Reports");
		final javax.swing.AbstractButton ok = TaskSupport.button(dlg, "OK");
		// doClick runs on the event thread inside invokeAndWait, so the dialog's state is read
		// after the handler has finished.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { ok.doClick(); } });
		assertTrue(dlg.isShowing());
	}

	@Test
	public void newGroupIsAddedUnderTheRootWithItsName() throws Exception
	{
		frame = MainFrameFixture.open();
		final LorririaTreeXMLDAO root = (LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getModel().getRoot();
		int before = root.getChildCount();
		TaskSupport.popup(TaskSupport.node(null, "My Groups"), "New");
		long end = System.currentTimeMillis() + 10000;
		// New begins editing asynchronously; waits up to 10 seconds for the editor.
		while (!EcsMainFrame.treeTable.isEditing() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			((JTextField)EcsMainFrame.treeTable.getEditorComponent()).setText("Finance Hosts");
			// Ending the edit commits the typed text as the new group's name.
			EcsMainFrame.treeTable.getCellEditor().stopCellEditing();
		} });
		assertEquals(before + 1, root.getChildCount());
		assertEquals("Finance Hosts", ((LorririaTreeXMLDAO)root.getLastChild()).getName());
		end = System.currentTimeMillis() + 10000;
		// The tree file can lag behind the model, so it is re-read for up to 10 seconds before its
		// id and name attributes are checked.
		while (TaskSupport.read("xmlfiles/ecctree.xml").indexOf("Finance Hosts") == -1 && System.currentTimeMillis() < end)
			Thread.sleep(100);
		String tree = TaskSupport.read("xmlfiles/ecctree.xml");
		assertTrue(tree.indexOf("id=\"NEW_GRP") != -1 && tree.indexOf("name=\"Finance Hosts\"") != -1);
	}

	/** New on My Groups, the name typed and the edit ended; returns the group added last under the root. */
	private static LorririaTreeXMLDAO newGroup(final String name) throws Exception
	{
		TaskSupport.popup(TaskSupport.node(null, "My Groups"), "New");
		long end = System.currentTimeMillis() + 10000;
		while (!EcsMainFrame.treeTable.isEditing() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			((JTextField)EcsMainFrame.treeTable.getEditorComponent()).setText(name);
			EcsMainFrame.treeTable.getCellEditor().stopCellEditing();
		} });
		// The group added last is read as the root's last child.
		return (LorririaTreeXMLDAO)((LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getModel().getRoot()).getLastChild();
	}

	@Test
	public void aGroupMadeAfterARestartGetsAnUnusedId() throws Exception
	{
		frame = MainFrameFixture.open();
		String saved = newGroup("Finance Hosts").getObjectId();
		NewGroupPane.new_group_counter = 0; // as after a restart, with the saved group in the tree
		// The second id must differ from the saved one although the counter has started over.
		assertFalse(saved.equals(newGroup("Payroll Hosts").getObjectId()));
	}
}

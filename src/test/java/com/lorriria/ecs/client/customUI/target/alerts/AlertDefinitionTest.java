/*
 * Runs New, Edit.. and Copy As... from popups of nodes under Alert Definitions in the main tree,
 * answering each dialog with TaskSupport. The OK handlers write xmlfiles/ecctree.xml. waitForTree
 * therefore polls that file for the new name attribute, then lets the event thread finish before
 * the tree nodes are checked. name fills a dialog's first text field, which holds the definition's
 * name.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** New, Edit.. and Copy As... on an alert definition: the definitions in the tree and in ecctree.xml. */
public class AlertDefinitionTest
{
	EcsMainFrame frame;

	@After
	public void close() throws Exception
	{
		TaskSupport.disposeAll();
		frame.dispose();
	}

	/**
	 * Rereads the whole file every 100 ms for up to 10 s; the final read asserts, with the
	 * searched text as the failure message.
	 */
	private static void waitForTree(String text) throws Exception
	{
		long end = System.currentTimeMillis() + 10000;
		while (TaskSupport.read("xmlfiles/ecctree.xml").indexOf(text) == -1 && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertTrue(text, TaskSupport.read("xmlfiles/ecctree.xml").indexOf(text) != -1);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } }); // the OK handler ends after the file
	}

	private static void name(JDialog dlg, final String name) throws Exception
	{
		final JTextField field = TaskSupport.find(dlg, JTextField.class);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { field.setText(name); } });
	}

	@Test
	public void copyAsAddsTheNextDefinition() throws Exception
	{
		frame = MainFrameFixture.open();
		LorririaTreeXMLDAO definitions = TaskSupport.node(null, "Alert Definitions");
		// Counted before the copy, so the assertion below proves that exactly one node was added.
		int before = definitions.getChildCount();
		// The copy of Percent Free Disk Space_00 is named Percent Free Disk Space_01, as both the
		// confirming message and the file show, and it is appended as the last child.
		TaskSupport.popup(TaskSupport.node("Alert Definitions", "Percent Free Disk Space_00"), "Copy As...");
		TaskSupport.press(TaskSupport.dialog("(Copy As)"), "OK");
		TaskSupport.press(TaskSupport.dialog("Copy Alert Definition"), "Yes");
		TaskSupport.answer("Percent Free Disk Space_01", "OK");
		waitForTree("name=\"Percent Free Disk Space_01\"");
		assertEquals(before + 1, definitions.getChildCount());
		assertEquals("Percent Free Disk Space_01", ((LorririaTreeXMLDAO)definitions.getLastChild()).getName());
	}

	@Test
	public void newAddsADefinitionAndEditRenamesIt() throws Exception
	{
		frame = MainFrameFixture.open();
		LorririaTreeXMLDAO definitions = TaskSupport.node(null, "Alert Definitions");
		TaskSupport.popup(TaskSupport.node("Alert Definitions", "Discovery_00"), "New");
		JDialog dlg = TaskSupport.dialog("(New)");
		name(dlg, "Disk Full_00");
		TaskSupport.press(dlg, "OK");
		waitForTree("name=\"Disk Full_00\"");
		// New appends the definition as the last child of Alert Definitions.
		LorririaTreeXMLDAO added = (LorririaTreeXMLDAO)definitions.getLastChild();
		assertEquals("Disk Full_00", added.getName());

		// Edit.. renames the Discovery_00 node in place; node then finds it under its new name.
		TaskSupport.popup(TaskSupport.node("Alert Definitions", "Discovery_00"), "Edit..");
		dlg = TaskSupport.dialog("(Edit)");
		name(dlg, "Discovery_10");
		TaskSupport.press(dlg, "OK");
		waitForTree("name=\"Discovery_10\"");
		assertEquals("Discovery_10", TaskSupport.node("Alert Definitions", "Discovery_10").getName());
	}
}

/*
 * Creates a user through the Users node's New... dialog and checks all three places it lands: a
 * new last child in the tree, a name attribute in ecctree.xml, and an entry in ECCUser.txt that
 * lets LoginScreen.checkUser accept it. A second test shows that a login of only spaces keeps OK
 * disabled.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.LoginScreen;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** "New..." on the Users node: the login becomes a user node (tree and ecctree.xml) and a user who can log in. */
public class NewUserTest
{
	@Test
	public void okAddsTheUserToTheTreeTheTreeFileAndTheUserList() throws Exception
	{
		MainFrameFixture.open();
		LorririaTreeXMLDAO users = TaskSupport.node(null, "Users");
		int before = users.getChildCount();
		TaskSupport.popup(users, "New...");
		JDialog dlg = TaskSupport.dialog("User Definition: (New)");
		final JTextField login = TaskSupport.find(dlg, JTextField.class);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			login.setText("kim");
			// setText alone fires no key event, so a KEY_RELEASED is dispatched for the field's
			// key listeners, which the OK button's state follows.
			login.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_M, 'm'));
		} });
		TaskSupport.press(dlg, "OK");
		long end = System.currentTimeMillis() + 10000;
		// Polls ECCUser.txt every 100 ms for up to 10 s until it holds the text kim=kim.
		while (TaskSupport.read("xmlfiles/ECCUser.txt").indexOf("kim=kim") == -1 && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertTrue(LoginScreen.checkUser("kim", "kim"));
		assertEquals(before + 1, users.getChildCount());
		assertEquals("kim", ((LorririaTreeXMLDAO)users.getLastChild()).getName());
		assertTrue(TaskSupport.read("xmlfiles/ecctree.xml").indexOf("name=\"kim\"") != -1);
	}

	@Test
	public void aLoginOfSpacesLeavesOkDisabled() throws Exception
	{
		MainFrameFixture.open();
		TaskSupport.popup(TaskSupport.node(null, "Users"), "New...");
		JDialog dlg = TaskSupport.dialog("User Definition: (New)");
		final JTextField login = TaskSupport.find(dlg, JTextField.class);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			// The login is two spaces only: OK must stay disabled, so blank input counts as empty.
			login.setText("  ");
			login.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' '));
		} });
		assertFalse(TaskSupport.button(dlg, "OK").isEnabled());
		TaskSupport.press(dlg, "Cancel");
	}
}

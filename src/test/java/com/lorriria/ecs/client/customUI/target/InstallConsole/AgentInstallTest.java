/*
 * Installs an agent on a host through the UI: Install... on the host's ECC Agents node, picking
 * the agent, then waiting for the install log dialog to fill and enable Close. It then checks
 * three things. The agent must be recorded as started for the host in StartAgent's shared map,
 * added as the last child in the tree, and written to ecctree.xml and the host-agent relationship
 * file.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Install... on a host's ECC Agents: the chosen agent's log is played and the agent joins the host. */
public class AgentInstallTest
{
	@Test
	public void installAddsTheAgentToTheHost() throws Exception
	{
		MainFrameFixture.open();
		LorririaTreeXMLDAO agents = TaskSupport.node("System Information", "ECC Agents");
		// The host is two levels above the ECC Agents node, and its object id is the key into
		// started_agents_map.
		String host = ((LorririaTreeXMLDAO)agents.getParent().getParent()).getObjectId();
		int before = agents.getChildCount();
		TaskSupport.popup(agents, "Install...");
		final JDialog list = TaskSupport.dialog("Agent List:Oracle DB Server");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			TaskSupport.find(list, JList.class).setSelectedValue("Symmetrix SDM Agent", false);
		} });
		TaskSupport.press(list, "Continue");
		TaskSupport.press(TaskSupport.dialog("Symmetrix SDM Agent"), "Install");
		final JDialog log = TaskSupport.dialog("SDM Agent on Oracle DB Server");
		long end = System.currentTimeMillis() + 20000;
		JTextArea text = TaskSupport.find(log, JTextArea.class);
		// Polls every 100 ms for up to 20 s until the log has text and Close is enabled.
		while ((text.getText().length() == 0 || !TaskSupport.button(log, "Close").isEnabled()) && System.currentTimeMillis() < end)
			Thread.sleep(100);
		// Only the first line of the stored log file is looked for in the dialog's text.
		assertTrue(text.getText().indexOf(TaskSupport.read("Agents/SDM/sdmagentinstalllog.txt").split("\n")[0]) != -1);
		TaskSupport.press(log, "Close");
		end = System.currentTimeMillis() + 10000;
		while (StartAgent.started_agents_map.get(host) == null && System.currentTimeMillis() < end)
			Thread.sleep(100);
		// An empty invokeAndWait returns only after the event thread has run everything queued
		// before it, so tree changes posted by the install are done before the counts are read.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
		assertTrue(((ArrayList)StartAgent.started_agents_map.get(host)).contains("SDM Agent"));
		assertEquals(before + 1, agents.getChildCount());
		assertEquals("SDM Agent", ((LorririaTreeXMLDAO)agents.getLastChild()).getName());
		assertTrue(TaskSupport.read("xmlfiles/ecctree.xml").indexOf("name=\"SDM Agent\"") != -1);
		assertTrue(TaskSupport.read("xmlfiles/relationship/hostagentsrelationship.xml").indexOf("name=\"SDM Agent\"") != -1);
	}
}

/*
 * Starts and then stops the Symmetrix agent of a host through its popup menu, following each
 * step's dialogs and messages. It checks that StartAgent's shared started_agents_map and the
 * node's icon change at each step. A second test shows the ShutDown notice on its own and closes
 * it with OK.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.alerts.TaskSupport;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Start... and Stop... on an agent of a host: the agent is recorded as started, then as stopped; OK closes the shutdown notice. */
public class AgentStartStopTest
{
	/** Selects the agent in the dialog's list and presses OK. */
	private static void pick(final JDialog dlg) throws Exception
	{
		// The list is changed on the event thread; index 0 takes the first entry, so the dialog is
		// expected to list the agent first.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			TaskSupport.find(dlg, JList.class).setSelectedIndex(0);
		} });
		TaskSupport.press(dlg, "OK");
	}

	@Test
	public void startRecordsTheAgentAndStopRemovesIt() throws Exception
	{
		MainFrameFixture.open();
		LorririaTreeXMLDAO agent = TaskSupport.node("ECC Agents", "Symmetrix");
		// The host is three levels above the agent node, and its object id keys the started agents
		// map.
		String host = ((LorririaTreeXMLDAO)agent.getParent().getParent().getParent()).getObjectId();

		TaskSupport.popup(agent, "Start...");
		pick(TaskSupport.dialog("Start Agent"));
		// answer's result is compared with the whole message, so the message text is checked as
		// well as dismissed.
		assertEquals("Symmetrix started on Oracle DB Server", TaskSupport.answer("started on", "OK"));
		long end = System.currentTimeMillis() + 5000;
		// The map entry is polled every 100 ms for up to 5 s before it is checked.
		while (StartAgent.started_agents_map.get(host) == null && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertTrue(((ArrayList)StartAgent.started_agents_map.get(host)).contains("Symmetrix"));
		assertEquals("images/alerts/EccAgent.gif", agent.getIcon());

		TaskSupport.popup(agent, "Stop...");
		final JDialog stop = TaskSupport.dialog("Stop Agent");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { TaskSupport.button(stop, "normal").doClick(); } });
		pick(stop);
		TaskSupport.answer("You are about to stop agent", "Yes");
		assertEquals("shutdown command sent to Symmetrix", TaskSupport.answer("command sent to Symmetrix", "OK"));
		end = System.currentTimeMillis() + 5000;
		while (((ArrayList)StartAgent.started_agents_map.get(host)).contains("Symmetrix") && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertFalse(((ArrayList)StartAgent.started_agents_map.get(host)).contains("Symmetrix"));
		assertEquals("images/tree/stopagent.gif", agent.getIcon());
	}

	@Test
	public void okClosesTheShutdownNotice() throws Exception
	{
		final ShutDown notice = new ShutDown("Transaction Processed");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { notice.setVisible(true); } });
		TaskSupport.press(TaskSupport.dialog("Transaction Processed"), "OK");
		// The empty invokeAndWait lets queued event-thread work, such as closing the dialog,
		// finish before isShowing is read.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
		assertFalse(notice.isShowing());
	}
}

/*
 * Tests the agent Start, Stop and Install wizards from start to finish against the running main
 * window. Each test opens a fresh frame through MainFrameFixture. It picks a command from a host
 * node's popup and steps through the dialogs that open, which it finds by title. It then checks
 * the live tree and the XML files under xmlfiles that the OK handler wrote. Dialogs are modal, so
 * every click is queued on the event thread and the test thread polls with waitFor; @After
 * disposes every window.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The agent tasks from a host's popup: the Start, Stop and Install wizards, each finishing in
 * Execute Now, which files the task under a task list.
 */
public class EccAgentTasksTest {

	EcsMainFrame frame;
	LorririaTree tree;

	@Before
	public void open() throws Exception {
		frame = MainFrameFixture.open();
		tree = EcsMainFrame.treeTable;
	}

	@After
	public void close() throws Exception {
		// The popup dialogs are left open by the tests, so every window is disposed, not just the
		// frame, before the next test opens its own.
		onEdt(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}

	/**
	 * Depth-first search by object id; it returns null when the id is absent. Tests use it on the
	 * live tree model and also on a freshly parsed ecctree.xml to see what was saved.
	 */
	static LorririaTreeXMLDAO find(LorririaTreeXMLDAO root, String id) {
		for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (id.equals(n.getObjectId())) {
				return n;
			}
		}
		return null;
	}

	/**
	 * Recurses into submenus and popups and returns the first item whose text matches exactly, in
	 * menu order.
	 */
	static JMenuItem item(MenuElement menu, String text) {
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenu || e instanceof JPopupMenu) {
				JMenuItem found = item(e, text);
				if (found != null) {
					return found;
				}
			} else if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) {
				return (JMenuItem) e;
			}
		}
		return null;
	}

	/** Picks the command in the node's popup; the (modal) dialogs it opens are left showing. */
	void popupCommand(final String id, final String command) {
		// invokeLater rather than waiting, because doClick opens a modal dialog and a blocking
		// call would not return until that dialog closed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TreePath path = new TreePath(find((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot(), id).getPath());
				// The parent is expanded so the node has a visible row; a collapsed node has no
				// row for createNodePopup.
				tree.getTree().expandPath(path.getParentPath());
				tree.getTree().setSelectionPath(path);
				item(tree.createNodePopup(tree.getTree().getRowForPath(path)), command).doClick();
			}
		});
	}

	/** Presses the button; a modal dialog it opens does not block the test. */
	static void press(JDialog d, String text) throws Exception {
		final AbstractButton b = MainFrameFixture.findButton(d.getContentPane(), text);
		assertNotNull(text + " in " + d.getTitle(), b);
		// The button is clicked only once it is both enabled and on screen, since a card may
		// enable or show it after the previous step.
		waitFor(text + " enabled", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return b.isEnabled() && b.isShowing();
			}
		}, 10000);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		// The pause gives the click's handler time to switch the card or open the next dialog
		// before the next lookup.
		Thread.sleep(500);
	}

	/** Opens the install wizard of host HD_2 and goes on to its agents card. */
	private EccAgentInstallDlg openInstallAgentsCard() throws Exception {
		popupCommand("HD_2", "Install...");
		JDialog wizard = MainFrameFixture.waitForDialog("Agent Installation", 10000);
		assertNotNull("the install wizard", wizard);
		press(wizard, "Next");
		return (EccAgentInstallDlg) wizard;
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void startAgentsFilesATaskInANewTaskList() throws Exception {
		// HD_1 is the host whose stopped FCC agent the second card is expected to list.
		popupCommand("HD_1", "Start...");
		JDialog wizard = MainFrameFixture.waitForDialog("Start Agents", 10000);
		assertNotNull("the Start Agents wizard", wizard);
		press(wizard, "Next");
		press(wizard, "Next");
		assertTrue("the stopped agent is offered", tableTexts(wizard.getContentPane()).contains("FCC"));
		press(wizard, "Finish");
		final JDialog execute = MainFrameFixture.waitForDialog("Execute Now", 10000);
		assertNotNull("Execute Now", execute);
		// Selecting the new-list radio and typing a name makes OK file the task under a newly
		// created list.
		onEdt(new Runnable() {
			public void run() {
				((EccExecuteDlg) execute).m_jradNew.doClick();
				((EccExecuteDlg) execute).m_jtxtNew.setText("FCC Restart");
			}
		});
		press(execute, "OK");
		// The new list is expected to get the id task_1_3.
		waitFor("the new task list in the tree", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return find((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot(), "task_1_3") != null;
			}
		}, 10000);
		// An empty task run on the event thread returns only after the events queued before it, so
		// the files are complete before they are read.
		onEdt(new Runnable() {
			public void run() {
				// the OK handler has finished writing
			}
		});
		// ecctree.xml is parsed again so the assertions check what was written to disk, not the
		// in-memory model.
		LorririaTreeXMLDAO list = find(new LorririaTreeXML("xmlfiles/ecctree.xml").getRoot(), "task_1_3");
		assertEquals("FCC Restart", list.getName());
		assertTrue(((LorririaTreeXMLDAO) list.getChildAt(0)).getName().startsWith("Start on Oracle DB Server("));
		assertTrue(read("xmlfiles/urltarget.xml").contains("\"task_1_3_1\""));
		assertTrue(read("xmlfiles/EccAdmin/agents/EccAgents.xml").contains("parentid=\"task_1_3\""));
	}

	@Test
	public void startShowsTheRebuiltHostTableAfterBack() throws Exception {
		popupCommand("HD_1", "Start...");
		JDialog wizard = MainFrameFixture.waitForDialog("Start Agents", 10000);
		assertNotNull("the Start Agents wizard", wizard);
		press(wizard, "Next");
		// Going Back after Next rebuilds the host table, and the field must refer to the rebuilt
		// table that is actually on screen.
		press(wizard, "Back");
		final EccAgentStartDlg start = (EccAgentStartDlg) wizard;
		final boolean[] shown = new boolean[1];
		onEdt(new Runnable() {
			public void run() {
				shown[0] = start.m_agentLorririaMultiSpanCellTable.isShowing();
			}
		});
		assertTrue("the host table that Back built is the one shown", shown[0]);
	}

	@Test
	public void stopAgentsFilesATaskInTheChosenExistingList() throws Exception {
		popupCommand("HD_2", "Stop...");
		JDialog wizard = MainFrameFixture.waitForDialog("Stop Agents", 10000);
		assertNotNull("the Stop Agents wizard", wizard);
		press(wizard, "Next");
		assertTrue("the active agent is offered", tableTexts(wizard.getContentPane()).contains("Host"));
		assertFalse("the stopped agent is not", tableTexts(wizard.getContentPane()).contains("SDM"));
		press(wizard, "Next");
		press(wizard, "Next");
		press(wizard, "Finish");
		final JDialog execute = MainFrameFixture.waitForDialog("Execute Now", 10000);
		assertNotNull("Execute Now", execute);
		// Index 1 of the existing-list combo is expected to be the Install Tasks list.
		onEdt(new Runnable() {
			public void run() {
				((EccExecuteDlg) execute).m_jcmbExisting.setSelectedIndex(1);
			}
		});
		assertEquals("Install Tasks", String.valueOf(((EccExecuteDlg) execute).m_jcmbExisting.getSelectedItem()));
		press(execute, "OK");
		waitFor("the new task in the tree", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				// Two children means the new task was added next to the list's existing task.
				return find((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot(), "task_1_2").getChildCount() == 2;
			}
		}, 10000);
		onEdt(new Runnable() {
			public void run() {
				// the OK handler has finished writing
			}
		});
		LorririaTreeXMLDAO list = find(new LorririaTreeXML("xmlfiles/ecctree.xml").getRoot(), "task_1_2");
		assertEquals(2, list.getChildCount());
		assertTrue(((LorririaTreeXMLDAO) list.getChildAt(1)).getName().startsWith("Stop on SEAWIN-33("));
		assertTrue(read("xmlfiles/urltarget.xml").contains("\"task_1_2_2\""));
		assertTrue(read("xmlfiles/EccAdmin/agents/EccAgents.xml").contains("id=\"task_1_2_2\""));

		// the Properties view of the new task runs it: the agent is then stopped
		waitFor("the task to run", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() throws Exception {
				// With (?s) the dot also matches newlines; the pattern needs the Host row under
				// HD_2 to have a Status column, after any other columns, of InActive.
				return read("xmlfiles/EccAdmin/agents/EccAgentsTableData.xml").matches("(?s).*<row id=\"Host\" parentid=\"HD_2\"[^>]*>(<col [^>]*>)*<col name=\"Status\" value=\"InActive\"/>.*");
			}
		}, 20000);
		// The agent's tree node also switches to the stopped-agent icon.
		assertEquals("images/tree/stopagent.gif", find((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot(), "HD_2_SI_1_3").getIcon());
	}

	@Test
	public void installAgentsChecksTheChosenAgentsFromTheTemplates() throws Exception {
		final EccAgentInstallDlg install = openInstallAgentsCard();
		onEdt(new Runnable() {
			public void run() {
				// Column 1 holds the agent name as a LorririaTableUserObject and column 0 its
				// check box; only the Symmetrix storage agent is checked.
				for (int i = 0; i < install.m_jtblAgentsSelection.getRowCount(); i++) {
					Object name = install.m_jtblAgentsSelection.getValueAt(i, 1);
					if ("Storage Agent for Symmetrix".equals(((LorririaTableUserObject) name).getDisplayString())) {
						install.m_jtblAgentsSelection.setValueAt(Boolean.TRUE, i, 0);
					}
				}
				// Setting the cell through the table does not enable Next on its own, so the
				// button is enabled directly, as a user's check would.
				install.m_jbtnNext.setEnabled(true);
			}
		});
		press(install, "Next");
		waitFor("the checks", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				// The checks model only exists after the Next handler builds it, so the test polls
				// for it instead of reading it at once.
				return install.m_checksEccAgentsTreeModel != null;
			}
		}, 10000);
		// The checks total for the chosen agent, in MB, is expected to be 76.5.
		assertEquals("76.5 MB", String.valueOf(install.m_checksEccAgentsTreeModel.m_dTotal) + " MB");
	}

	@Test
	public void installKeepsNextForTheCheckedAgentsAfterBack() throws Exception {
		final EccAgentInstallDlg install = openInstallAgentsCard();
		onEdt(new Runnable() {
			public void run() {
				// Row 0 is checked before Back and Next; the check and the enabled Next must both
				// survive the round trip.
				install.m_jtblAgentsSelection.setValueAt(Boolean.TRUE, 0, 0);
				install.m_jbtnNext.setEnabled(true);
			}
		});
		press(install, "Back");
		press(install, "Next");
		final boolean[] next = new boolean[1];
		onEdt(new Runnable() {
			public void run() {
				next[0] = Boolean.TRUE.equals(install.m_jtblAgentsSelection.getValueAt(0, 0)) && install.m_jbtnNext.isEnabled();
			}
		});
		assertTrue("the agent stays checked and Next stays usable", next[0]);
	}
}

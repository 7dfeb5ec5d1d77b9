package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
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
		onEdt(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}

	static LorririaTreeXMLDAO find(LorririaTreeXMLDAO root, String id) {
		for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (id.equals(n.getObjectId())) {
				return n;
			}
		}
		return null;
	}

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
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TreePath path = new TreePath(find((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot(), id).getPath());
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
		Thread.sleep(500);
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void startAgentsFilesATaskInANewTaskList() throws Exception {
		popupCommand("HD_1", "Start...");
		JDialog wizard = MainFrameFixture.waitForDialog("Start Agents", 10000);
		assertNotNull("the Start Agents wizard", wizard);
		press(wizard, "Next");
		press(wizard, "Next");
		assertTrue("the stopped agent is offered", tableTexts(wizard.getContentPane()).contains("Fcc"));
		press(wizard, "Finish");
		final JDialog execute = MainFrameFixture.waitForDialog("Execute Now", 10000);
		assertNotNull("Execute Now", execute);
		onEdt(new Runnable() {
			public void run() {
				((EccExecuteDlg) execute).m_jtxtNew.setText("Fcc Restart");
			}
		});
		press(execute, "OK");
		waitFor("the new task list in the tree", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return find((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot(), "task_1_3") != null;
			}
		}, 10000);
		LorririaTreeXMLDAO list = find(new LorririaTreeXML("xmlfiles/ecctree.xml").getRoot(), "task_1_3");
		assertEquals("Fcc Restart", list.getName());
		assertTrue(((LorririaTreeXMLDAO) list.getChildAt(0)).getName().startsWith("Start on Oracle DB Server("));
		assertTrue(read("xmlfiles/urltarget.xml").contains("\"task_1_3_1\""));
		assertTrue(read("xmlfiles/EccAdmin/agents/EccAgents.xml").contains("parentid=\"task_1_3\""));
	}
}

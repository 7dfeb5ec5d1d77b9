/*
 * Opens the logged-in main window once per class and checks its menu bar, toolbar, tree,
 * right-hand views and task-group switch through the live Swing components. node finds tree nodes
 * by object id, and clickTickBox presses a node's tick box the way a user would. count and waitFor
 * then poll the component hierarchy until a view appears or goes. All tests share the one static
 * frame and the static tree model, so the tick test ticks its node twice to leave it as it found
 * it.
 */
package com.lorriria.ecs.client.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.EcsTargetCombo;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaComboPanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main window as the login builds it: menus, tree, views, task groups. */
public class MainWindowTest {

	/**
	 * Set once before the first test and never closed here, so whatever one test changes in the
	 * window is still there in the next.
	 */
	private static EcsMainFrame frame;

	@BeforeClass
	public static void openFrame() throws Exception {
		frame = MainFrameFixture.open();
	}

	/**
	 * Walks the whole model from the root, depth first, and returns the first node whose object id
	 * matches, or null when none does; objectId must not be null because equals is called on it.
	 */
	public static LorririaTreeXMLDAO node(String objectId) {
		Enumeration e = ((LorririaTreeXMLDAO) LorririaTree.getTreeTableModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements()) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (objectId.equals(n.getObjectId())) {
				return n;
			}
		}
		return null;
	}

	/** A left click on the tick box of the node, as a user makes it. */
	static void clickTickBox(final LorririaTreeXMLDAO node) throws Exception {
		// The parent is expanded on the event thread, and the method waits for that, because a
		// node under a collapsed parent has no row and getRowForPath would give -1.
		final LorririaTree tree = EcsMainFrame.treeTable;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tree.getTree().expandPath(new TreePath(((LorririaTreeXMLDAO) node.getParent()).getPath()));
			}
		});
		final int row = tree.getTree().getRowForPath(new TreePath(node.getPath()));
		// The press lands 4 pixels in from the top-left corner of the node's cell in column 0,
		// which is where it has to hit the tick box.
		final Rectangle cell = tree.getCellRect(row, 0, true);
		// Posted without waiting, so this method returns before the press is handled; callers must
		// poll or sleep before they check its effect.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Only a press is sent, with no release or click, so the tree has to act on the
				// press alone.
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						MouseEvent.BUTTON1_DOWN_MASK, cell.x + 4, cell.y + 4, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/**
	 * Counts matches at every depth below c but not c itself; a match that is also a container has
	 * its own children counted too.
	 */
	static int count(Container c, Class type) {
		int n = 0;
		for (Component comp : c.getComponents()) {
			if (type.isInstance(comp)) {
				n++;
			}
			if (comp instanceof Container) {
				n += count((Container) comp, type);
			}
		}
		return n;
	}

	/**
	 * Checks every 200 ms until the presence of type matches present. With 20000 ms that is about
	 * 100 checks, and false comes back at timeout; a millis of 0 or less returns false without
	 * checking. The hierarchy is read from the test thread, not the event thread.
	 */
	static boolean waitFor(Container c, Class type, boolean present, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if ((count(c, type) > 0) == present) {
				return true;
			}
			Thread.sleep(200);
		}
		return false;
	}

	@Test
	public void mainWindowShowsMenusToolbarTreeAndStatus() {
		JMenuBar bar = frame.getJMenuBar();
		assertEquals("File", bar.getMenu(0).getText());
		// Needs at least six toolbar buttons anywhere inside toolBarPanel, not only its direct
		// children.
		assertTrue("toolbar", count(frame.toolBarPanel, LorririaToolbarButton.class) >= 6);
		LorririaTreeXMLDAO root = (LorririaTreeXMLDAO) EcsMainFrame.treeTable.getTree().getModel().getRoot();
		assertEquals("Storage Systems", ((LorririaTreeXMLDAO) root.getChildAt(0)).getName());
		assertNotNull(node("HD_1"));
		assertTrue(frame.leftTArea.getText().contains("eccadmin"));
		assertTrue(frame.getTitle().contains(EcsMainFrame.task_menu_label));
		// The relative path resolves against the test's working directory.
		assertTrue("log file", new File("data/ecc.log").exists());
	}

	@Test
	public void tickShowsTheNodesViewAndUntickRemovesIt() throws Exception {
		// Each click toggles the node: the first should bring a properties table into the right
		// pane and the ticked icon, and the second should take both away again.
		LorririaTreeXMLDAO array = node("1_1");
		clickTickBox(array);
		assertTrue("Properties table shown", waitFor(frame.rightPane, LorririaMultiSpanCellTable.class, true, 20000));
		assertEquals("images/tickSelect.gif", array.getLeftIcon());
		clickTickBox(array);
		assertTrue("Properties table removed", waitFor(frame.rightPane, LorririaMultiSpanCellTable.class, false, 20000));
		assertEquals("images/BoxNoSelect.gif", array.getLeftIcon());
	}

	@Test
	public void greyedNodeShowsNothing() throws Exception {
		LorririaTreeXMLDAO hosts = node("HD");
		assertEquals("images/graybox.gif", hosts.getLeftIcon());
		clickTickBox(hosts);
		// Nothing is expected to happen, so there is no event to poll for; a fixed pause comes
		// first, then a short wait to make sure no Progress dialog has opened.
		Thread.sleep(1500);
		assertNull(MainFrameFixture.waitForDialog("Progress", 500));
		assertEquals("images/graybox.gif", hosts.getLeftIcon());
	}

	@Test
	public void taskGroupSwitchChangesMenuBarToolbarAndTitle() throws Exception {
		// The group combo is found by position: the first child of the toolbar menu, then the
		// third component of the combo panel. If that order changes, these casts fail with
		// ClassCastException.
		LorririaComboPanel combos = (LorririaComboPanel) ((Container) frame.eccToolBarMenu).getComponent(0);
		final EcsTargetCombo storage = (EcsTargetCombo) combos.getComponent(2);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((javax.swing.AbstractButton) storage.getComponent(0)).doClick();
			}
		});
		boolean hasStorageMenu = false;
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			JMenu m = frame.getJMenuBar().getMenu(i);
			// getMenu gives null for an entry of the bar that is not a JMenu, hence the null
			// check.
			hasStorageMenu |= m != null && "Configuration".equals(m.getText());
		}
		assertTrue(hasStorageMenu);
		assertTrue(frame.getTitle(), frame.getTitle().contains("Storage Configuration"));
		boolean createMeta = false;
		// Unlike count, this looks only at the direct children of toolBarPanel.
		for (Component c : frame.toolBarPanel.getComponents()) {
			createMeta |= c instanceof LorririaToolbarButton && "Create Meta".equals(((LorririaToolbarButton) c).getActionText());
		}
		assertTrue("the group's own toolbar", createMeta);
	}
}

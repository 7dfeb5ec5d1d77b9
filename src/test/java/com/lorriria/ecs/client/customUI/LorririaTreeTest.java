/*
 * Checks the main tree's node popup, its drop-down view switching and the root's New Group
 * editing, all against one frame opened for the whole class and never disposed. Ticks and added
 * groups therefore carry from one test to the next. Tick state is read from a node's left icon,
 * views are detected by the kind of component in the right pane, and waits poll Callables through
 * StorageViewsTestSupport.waitFor. A new group is made by a right click on the root, named in the
 * tree's editor and ended with a key press. Whether it is kept is checked by reading
 * xmlfiles/ecctree.xml from the working directory.
 */
package com.lorriria.ecs.client.customUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport;
import com.lorriria.ecs.client.customUI.target.visualstorage.TabularPanel;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;
import com.lorriria.ecs.client.framework.MainWindowCommandsTest;
import com.lorriria.ecs.client.framework.MainWindowTest;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import org.junit.BeforeClass;
import org.junit.Test;

/** The program's callers of updateTargetPanel: a node popup's Properties and a view switch act as a tick; the root's New Group name editor. */
public class LorririaTreeTest {

	/**
	 * Opened once for the class and shared by all tests.
	 */
	private static EcsMainFrame frame;

	@BeforeClass
	public static void openFrame() throws Exception {
		frame = MainFrameFixture.open();
	}

	/**
	 * A poll that is true while the node's left icon is exactly the tick image, case included.
	 */
	static Callable<Boolean> ticked(final String objectId) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return "images/tickSelect.gif".equals(MainWindowTest.node(objectId).getLeftIcon());
			}
		};
	}

	/**
	 * A poll that is true once the right pane holds at least one component of the given type.
	 */
	static Callable<Boolean> shows(final Class type) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return !StorageViewsTestSupport.findAll(frame.rightPane, type).isEmpty();
			}
		};
	}

	@Test
	public void propertiesInANodesPopupTicksAndShowsItAndKeepsItTicked() throws Exception {
		StorageViewsTestSupport.chooseDropDownView(frame, "Properties");
		final LorririaTree tree = EcsMainFrame.treeTable;
		final LorririaTreeXMLDAO host = MainWindowTest.node("HD_1");
		// HD_1 starts unticked, shown by the box icon.
		assertEquals("images/BoxNoSelect.gif", host.getLeftIcon());
		final JPopupMenu[] popup = new JPopupMenu[1];
		StorageViewsTestSupport.onEdt(new Runnable() {
			public void run() {
				// Expanding the parent gives the host a row, which createNodePopup is given.
				tree.getTree().expandPath(new TreePath(((LorririaTreeXMLDAO) host.getParent()).getPath()));
				popup[0] = tree.createNodePopup(tree.getTree().getRowForPath(new TreePath(host.getPath())));
				MainWindowCommandsTest.menuItem(popup[0], "Properties").doClick();
			}
		});
		StorageViewsTestSupport.waitFor("the host's properties", new Callable<Boolean>() {
			public Boolean call() {
				// Solaris 9 is text from the host's property table and appears once the view has
				// loaded.
				return StorageViewsTestSupport.tableTexts(frame.rightPane).contains("Solaris 9");
			}
		}, 20000);
		assertEquals("images/tickSelect.gif", host.getLeftIcon());

		// on the node now ticked, Properties keeps it ticked and shown
		StorageViewsTestSupport.onEdt(new Runnable() {
			public void run() {
				popup[0] = tree.createNodePopup(tree.getTree().getRowForPath(new TreePath(host.getPath())));
				MainWindowCommandsTest.menuItem(popup[0], "Properties").doClick();
			}
		});
		// A fixed wait, since nothing should change here: the point is that a second Properties
		// does not untick the node.
		Thread.sleep(3000);
		assertEquals("images/tickSelect.gif", host.getLeftIcon());
		assertTrue(StorageViewsTestSupport.tableTexts(frame.rightPane).contains("Solaris 9"));
	}

	@Test
	public void aViewChosenFromTheDropDownShowsTheTickedNode() throws Exception {
		StorageViewsTestSupport.chooseDropDownView(frame, "Topology");
		// The tick is toggled only if it is missing, since toggling a ticked node would untick it
		// and the shared frame may already have it ticked.
		if (!ticked("1_1").call())
			StorageViewsTestSupport.toggleNode(frame, "1_1");
		StorageViewsTestSupport.waitFor("the tick", ticked("1_1"), 5000);
		StorageViewsTestSupport.chooseDropDownView(frame, "Visual Storage");
		// Switching to Visual Storage must draw the ticked array as a TabularPanel without a new
		// tick.
		StorageViewsTestSupport.waitFor("the visual storage of the array", shows(TabularPanel.class), 20000);
		assertNotNull(MainWindowTest.node("1_1"));
		assertEquals("images/tickSelect.gif", MainWindowTest.node("1_1").getLeftIcon());
	}

	/** A right click on the root, the name typed into the new group's editor, then the key pressed there. */
	static void newGroup(final LorririaTree tree, final String name, final int key) throws Exception {
		// The child count before the click tells the wait when the group's node has been added.
		final LorririaTreeXMLDAO root = (LorririaTreeXMLDAO) tree.getTree().getModel().getRoot();
		final int before = root.getChildCount();
		MainWindowCommandsTest.rightClickRoot(tree);
		StorageViewsTestSupport.waitFor("the new group", new Callable<Boolean>() {
			public Boolean call() {
				return root.getChildCount() > before;
			}
		}, 5000);
		// Half a second more lets the name editor open after the node appears.
		Thread.sleep(500);
		assertTrue("the new group's name is in edit", tree.isEditing());
		StorageViewsTestSupport.onEdt(new Runnable() {
			public void run() {
				JTextField field = (JTextField) tree.getEditorComponent();
				field.setText(name);
				// The key goes to the field through dispatchEvent, so the editor's own key
				// handling decides whether the group is kept or dropped.
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
			}
		});
	}

	static String eccTree() throws Exception {
		// Reads the tree file again on each call, so checks see what was written to disk.
		return new String(Files.readAllBytes(Paths.get("xmlfiles/ecctree.xml")), "UTF-8");
	}

	@Test
	public void escapeDropsTheNewGroupAndTheNextOneKeepsItsName() throws Exception {
		LorririaTree tree = EcsMainFrame.treeTable;
		LorririaTreeXMLDAO root = (LorririaTreeXMLDAO) tree.getTree().getModel().getRoot();
		int before = root.getChildCount();
		newGroup(tree, "Oops Group", KeyEvent.VK_ESCAPE);
		assertEquals(before, root.getChildCount());
		// Escape must also close the root's popup menu, leaving no selected menu path.
		assertEquals("the root's popup closes", 0, MenuSelectionManager.defaultManager().getSelectedPath().length);
		// The dropped group must never reach the file.
		assertFalse(eccTree().contains("Oops Group"));
		newGroup(tree, "Kept Group", KeyEvent.VK_ENTER);
		assertEquals("Kept Group", ((LorririaTreeXMLDAO) root.getLastChild()).getName());
		assertTrue(eccTree().contains("name=\"Kept Group\""));
	}

	@Test
	public void everyNewGroupKeepsItsNameAlsoTheOneWhoseRowBringsTheScrollBar() throws Exception {
		final LorririaTree tree = EcsMainFrame.treeTable;
		final JViewport view = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, tree);
		// the tree expanded as far as its rows leave room for a group's row
		StorageViewsTestSupport.onEdt(new Runnable() {
			public void run() {
				// From the last row upward, a row is expanded only if all rows, its children and
				// one more row for a new group still fit in the viewport; with 20 px rows, a 400
				// px view and 12 rows, a row with 5 children expands since 18 rows take 360 px.
				for (int row = tree.getTree().getRowCount() - 1; row > 0; row--)
					if ((tree.getTree().getRowCount() + tree.nodeForRow(row).getChildCount() + 1) * tree.getRowHeight() < view.getHeight())
						tree.getTree().expandRow(row);
			}
		});
		LorririaTreeXMLDAO root = (LorririaTreeXMLDAO) tree.getTree().getModel().getRoot();
		int width = tree.getWidth();
		// Groups are added until the tree's width drops, as it does when the scroll bar takes
		// room, or until 20 groups exist; each must keep its name in memory and in the file.
		for (int i = 0; i < 20 && tree.getWidth() == width; i++) {
			newGroup(tree, "Group " + i, KeyEvent.VK_ENTER);
			assertEquals("Group " + i, ((LorririaTreeXMLDAO) root.getLastChild()).getName());
			assertTrue(eccTree().contains("name=\"Group " + i + "\""));
		}
		// Fails if 20 groups never brought the scroll bar.
		assertTrue("the scroll bar came", tree.getWidth() < width);
	}
}

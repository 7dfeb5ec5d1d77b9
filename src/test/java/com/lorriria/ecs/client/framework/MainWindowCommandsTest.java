/*
 * Exercises the commands of one main window, opened once by MainFrameFixture for the whole class.
 * Ticks, panels and tree groups made by one test therefore remain for the others, and JUnit fixes
 * no order among them. Items are found by their text in the menu bar or in node popups and clicked
 * on the event thread. Results are checked by polling windows, components or files on disk within
 * time limits. Clicks that open modal dialogs are queued with later so the test thread can find
 * and close those dialogs. Clicks whose effect must be complete before the asserts run go through
 * invokeAndWait instead.
 */
package com.lorriria.ecs.client.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaSubMenuAction;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main window's own commands: welcome, help, about, view items, popups. */
public class MainWindowCommandsTest {

	/**
	 * Shared by every test and set once in openFrame before any of them runs.
	 */
	private static EcsMainFrame frame;

	@BeforeClass
	public static void openFrame() throws Exception {
		frame = MainFrameFixture.open();
	}

	/**
	 * Searches the menu elements depth first. A text ending in "*" matches by prefix: "About *"
	 * matches any item whose text starts with "About ". Any other text must be equal. A JMenu is a
	 * JMenuItem but is never returned itself, though its sub elements are searched. Returns null
	 * when nothing matches.
	 */
	public static JMenuItem menuItem(MenuElement menu, String text) {
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenuItem && (text.endsWith("*") ? ((JMenuItem) e).getText().startsWith(text.substring(0, text.length() - 1)) : text.equals(((JMenuItem) e).getText())) && !(e instanceof JMenu)) {
				return (JMenuItem) e;
			}
			// Descends into submenus and popup menus. A plain item has no sub elements, so the
			// call returns null at once.
			JMenuItem found = menuItem(e, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Queues the click without waiting, so a modal dialog it opens cannot block the test thread.
	 */
	static void later(final AbstractButton b) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/**
	 * Returns only the first line, or null for an empty file. The reader is closed even when
	 * reading fails.
	 */
	static String firstLine(String file) throws Exception {
		BufferedReader in = new BufferedReader(new FileReader(file));
		try {
			return in.readLine();
		} finally {
			in.close();
		}
	}

	@Test
	public void welcomeCheckBoxRewritesItsFile() throws Exception {
		// Expects the flag file to read "false" at first, so that the dialog shows itself.
		assertEquals("false", firstLine("xmlfiles/EccWelcome.txt"));
		final EccWelcomeDlg[] dlg = new EccWelcomeDlg[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dlg[0] = new EccWelcomeDlg(frame);
			}
		});
		// The constructor is expected to make the dialog visible by itself while the flag is
		// "false".
		assertTrue(dlg[0].isShowing());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dlg[0].m_jchkShow.doClick();
				dlg[0].dispose();
			}
		});
		// Clicking the checkbox is expected to rewrite the first line of the file as "true".
		assertEquals("true", firstLine("xmlfiles/EccWelcome.txt"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dlg[0] = new EccWelcomeDlg(frame);
			}
		});
		// With the flag now "true", the same constructor is expected to leave the dialog hidden.
		assertFalse(dlg[0].isShowing());
	}

	@Test
	public void aboutOpensTheCopyrightPage() throws Exception {
		// "About *" matches by prefix, so the rest of the item's text can vary.
		later(menuItem(frame.getJMenuBar(), "About *"));
		JDialog about = MainFrameFixture.waitForDialog("About", 5000);
		assertNotNull(about);
		later(MainFrameFixture.findButton(about.getContentPane(), "Read Copyright"));
		JDialog help = null;
		long end = System.currentTimeMillis() + 5000;
		// Looks for a showing ECCHelp window by its type, since its title is not known here. A
		// pass keeps the last match it finds.
		while (help == null && System.currentTimeMillis() < end) {
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof com.lorriria.ecs.client.customUI.common.ECCHelp && w.isShowing()) {
					help = (JDialog) w;
				}
			}
			Thread.sleep(100);
		}
		assertNotNull("copyright page", help);
		help.dispose();
	}

	@Test
	public void exportAfterAPressOnTheTaskGroupsOpensItsDialog() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A synthetic button-1 press on the toolbar's first component stands in for the
				// user pressing the task groups before Export. invokeAndWait ensures the press has
				// been handled before the Export item is clicked.
				Component groups = frame.eccToolBarMenu.getComponent(0);
				groups.dispatchEvent(new MouseEvent(groups, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			}
		});
		later(menuItem(frame.getJMenuBar(), "Export"));
		JDialog export = MainFrameFixture.waitForDialog("Export", 5000);
		assertNotNull(export);
		export.dispose();
	}

	@Test
	public void launchStorageScopeOpensAPageThatLinksEachReport() throws Exception {
		assertNotNull(menuItem(frame.getJMenuBar(), "Launch StorageScope"));
		// Every imgurl value in the report selection file must appear in the page as a link to
		// "../" plus that value, and must exist as a path relative to the working directory. For
		// example, imgurl="a/b.gif" requires href="../a/b.gif". At least two matches are required,
		// so a file with none fails.
		String page = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "StorageScope", "reportHome.htm")));
		Matcher report = Pattern.compile("imgurl=\"([^\"]+)\"").matcher(
				new String(Files.readAllBytes(Paths.get("xmlfiles/task/storagescope/selectreport.xml"))));
		int reports = 0;
		while (report.find()) {
			assertTrue(report.group(1), page.contains("href=\"../" + report.group(1) + "\"") && new File(report.group(1)).exists());
			reports++;
		}
		assertTrue(reports >= 2);
	}

	@Test
	public void infoAreaItemHidesAndShowsTheStatusLine() throws Exception {
		JMenuItem info = menuItem(frame.getJMenuBar(), "Info Area");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The same item toggles: the first click hides the bottom panel and the second
				// shows it again. Each 300 ms pause lets the layout settle before isShowing is
				// read.
				menuItem(frame.getJMenuBar(), "Info Area").doClick();
			}
		});
		Thread.sleep(300);
		assertFalse(frame.bottomPanel.isShowing());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				menuItem(frame.getJMenuBar(), "Info Area").doClick();
			}
		});
		Thread.sleep(300);
		assertTrue(frame.bottomPanel.isShowing());
	}

	@Test
	public void newPanelKeepsTheTicksAndClearTargetErasesThem() throws Exception {
		// Ticking node "1_1" puts its table in the right pane. waitFor allows up to 20 s for it to
		// appear.
		LorririaTreeXMLDAO array = MainWindowTest.node("1_1");
		MainWindowTest.clickTickBox(array);
		assertTrue("view shown", MainWindowTest.waitFor(frame.rightPane, LorririaMultiSpanCellTable.class, true, 20000));
		assertTrue("a tick enables clear target", menuItem(frame.getJMenuBar(), "Clear target").isEnabled());
		later(menuItem(frame.getJMenuBar(), "Properties"));
		// Properties opens a second right panel. The loop waits until both the panel count and the
		// table count reach two, or 20 s pass.
		long end = System.currentTimeMillis() + 20000;
		while ((frame.getRightPanelsCount() < 2 || MainWindowTest.count(frame.rightPane, LorririaMultiSpanCellTable.class) < 2)
				&& System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		assertEquals(2, frame.getRightPanelsCount());
		assertEquals("the ticked node shown in the new panel too", 2, MainWindowTest.count(frame.rightPane, LorririaMultiSpanCellTable.class));
		JMenuItem clear = menuItem(frame.getJMenuBar(), "Clear target");
		assertTrue("clear target enabled", clear.isEnabled());
		later(clear);
		// Clear target is expected to reset the node's left icon to the unticked box image, which
		// is polled for up to 5 s. The item should then disable itself.
		final LorririaTreeXMLDAO shown = MainWindowTest.node("1_1");
		end = System.currentTimeMillis() + 5000;
		while (!"images/BoxNoSelect.gif".equals(shown.getLeftIcon()) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertEquals("images/BoxNoSelect.gif", shown.getLeftIcon());
		assertFalse("clear target greys itself", clear.isEnabled());
	}

	@Test
	public void nodePopupCommandsActOnTheirNode() throws Exception {
		final LorririaTree tree = EcsMainFrame.treeTable;
		final LorririaTreeXMLDAO array = MainWindowTest.node("1_1");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The parent is expanded first so getRowForPath finds a visible row; JTree returns
				// -1 for a hidden path.
				tree.getTree().expandPath(new TreePath(((LorririaTreeXMLDAO) array.getParent()).getPath()));
			}
		});
		JPopupMenu popup = tree.createNodePopup(tree.getTree().getRowForPath(new TreePath(array.getPath())));
		JMenuItem item = menuItem(popup, "Logical Device Configuration...");
		assertNotNull(item);
		LorririaSubMenuAction action = null;
		// Keeps the last LorririaSubMenuAction listener found. Its object id and tree show that
		// the command is bound to node "1_1".
		for (ActionListener l : item.getActionListeners()) {
			if (l instanceof LorririaSubMenuAction) {
				action = (LorririaSubMenuAction) l;
			}
		}
		assertNotNull(action);
		assertEquals("1_1", action.sObjectID);
		assertEquals(tree, action.lorririaTree);
		boolean propertiesOnNode = false;
		for (ActionListener l : menuItem(popup, "Properties").getActionListeners()) {
			propertiesOnNode |= l instanceof LorririaSubMenuAction;
		}
		assertTrue("Properties acts on the node", propertiesOnNode);
		final LorririaTreeXMLDAO host = MainWindowTest.node("HD_1");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tree.getTree().expandPath(new TreePath(((LorririaTreeXMLDAO) host.getParent()).getPath()));
			}
		});
		JPopupMenu hostPopup = tree.createNodePopup(tree.getTree().getRowForPath(new TreePath(host.getPath())));
		// Both the array node's popup and the host node's popup must offer Properties and neither
		// may offer Split Vertically.
		for (JPopupMenu p : new JPopupMenu[] { popup, hostPopup }) {
			assertNotNull(menuItem(p, "Properties"));
			assertNull("node popups offer no split", menuItem(p, "Split Vertically"));
		}
		// The popup for the first row may be null. When it is not null, it must lack the device
		// configuration item.
		assertNull(tree.createNodePopup(0) == null ? null : menuItem(tree.createNodePopup(0), "Logical Device Configuration..."));
	}

	@Test
	public void twoNewGroupsInARowByARightClickOnTheRootAndByItsPopupsItem() throws Exception {
		final LorririaTree tree = EcsMainFrame.treeTable;
		final LorririaTreeXMLDAO root = (LorririaTreeXMLDAO) tree.getTree().getModel().getRoot();
		for (final String name : new String[] { "Team Alpha", "Team Beta" }) {
			// Each pass right-clicks the root, waits for a new child named "New Group", renames it
			// through the cell editor and checks the new name in the tree and in ecctree.xml.
			final int before = root.getChildCount();
			rightClickRoot(tree);
			long end = System.currentTimeMillis() + 5000;
			while (root.getChildCount() == before && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertEquals(before + 1, root.getChildCount());
			assertEquals("New Group", ((LorririaTreeXMLDAO) root.getLastChild()).getName());
			// The right click is expected to leave the root's popup first in the menu selection
			// path. The cast fails if anything else is selected.
			final JPopupMenu popup = (JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
			if (name.equals("Team Beta")) {
				// the popup's item, as its mouse release picks it: the menu closes, then the item acts
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
						menuItem(popup, "New Group").doClick();
					}
				});
				// After the popup item acts, the cell editor is expected to hold focus within one
				// second.
				Thread.sleep(1000);
				assertTrue("the name is typed into the new group", tree.getEditorComponent().isFocusOwner());
			}
			// The editor text is set and editing stopped on the event thread and waited for, so
			// the rename and its file write finish before the asserts.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					((javax.swing.JTextField) tree.getEditorComponent()).setText(name);
					tree.getCellEditor().stopCellEditing();
				}
			});
			assertEquals(name, ((LorririaTreeXMLDAO) root.getLastChild()).getName());
			assertFalse("the root's popup closes with the edit", popup.isShowing());
			// The file is decoded as UTF-8 and searched for the exact name attribute.
			assertTrue(new String(Files.readAllBytes(Paths.get("xmlfiles/ecctree.xml")), "UTF-8").contains("name=\"" + name + "\""));
		}
	}

	/** A right click on the tree's root, as the X toolkit sends it: the press button-3-down, the click meta-down. */
	public static void rightClickRoot(final LorririaTree tree) {
		// The events target row 0, column 1. The 20 and 4 pixel offsets place them inside that
		// cell.
		final java.awt.Rectangle cell = tree.getCellRect(0, 1, true);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						MouseEvent.BUTTON3_DOWN_MASK, cell.x + 20, cell.y + 4, 1, true, MouseEvent.BUTTON3));
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						MouseEvent.META_DOWN_MASK, cell.x + 20, cell.y + 4, 1, false, MouseEvent.BUTTON3));
			}
		});
	}
}

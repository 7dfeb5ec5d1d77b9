/*
 * One frame serves every test. It is opened once with the task drop-down set to Visual Storage and
 * disposed after the class. A test ticks an array by a simulated press on its tree cell, waits for
 * the view's panels in the right pane, then drives hovers and popups with MouseEvents dispatched
 * on the event thread. untick clears the ticks after each test. The first test replaces the frame
 * partway through, because the properties panel it opens keeps the focus.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.EcsTargetCombo;
import com.lorriria.ecs.client.customUI.LorririaComboPanel;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Visual Storage view: task drop-down "Visual Storage", then a tick on an array. */
public class VisualStorageViewTest {

	/**
	 * Static so all tests share it; openView replaces it whenever a test reopens the view.
	 */
	private static EcsMainFrame frame;

	@BeforeClass
	public static void openView() throws Exception {
		frame = MainFrameFixture.open();
		chooseDropDownItem(frame, "Visual Storage");
	}

	/** The next main window of the test run becomes the program's main window once this one is gone. */
	@AfterClass
	public static void closeFrame() throws Exception {
		// Dispose runs on the event thread, and invokeAndWait returns only after it has finished,
		// so the next frame opens with this one gone.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.dispose();
			}
		});
	}

	/** Opens the task drop-down with its arrow button and presses the item. */
	static void chooseDropDownItem(EcsMainFrame frame, String label) throws Exception {
		// The toolbar's first child must be the combo panel and its first child the task combo;
		// otherwise the casts throw.
		LorririaComboPanel combos = (LorririaComboPanel) ((Container) frame.eccToolBarMenu).getComponent(0);
		final EcsTargetCombo combo = (EcsTargetCombo) combos.getComponent(0);
		Component[] comps = combo.getComponents();
		for (int i = 0; i < comps.length; i++) {
			// The arrow button is recognised by a class-name suffix, and every match is clicked to
			// open the popup.
			if (comps[i].getClass().getName().endsWith("ArrowButton")) {
				final JButton arrow = (JButton) comps[i];
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						arrow.doClick();
					}
				});
			}
		}
		// The popup's items are read after the arrow click. The first item whose text equals the
		// label exactly is clicked and the method returns; an unmatched label fails the test.
		MenuElement[] items = combo.getTaskPopup().getSubElements();
		for (int i = 0; i < items.length; i++) {
			final JMenuItem item = (JMenuItem) items[i];
			if (label.equals(item.getText())) {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						item.doClick();
					}
				});
				return;
			}
		}
		throw new AssertionError("no drop-down item " + label);
	}

	/** Unticks the arrays a test ticked, so the next test (and the next main window) starts from none. */
	@After
	public void untick() throws Exception {
		// Only the two arrays the tests tick are checked. A ticked node shows the tickSelect image
		// as its left icon, and ticking it again unticks it. The 1.5-second sleep covers the press
		// that tick only queues.
		String[] ids = {"1_1", "2_1"};
		for (int i = 0; i < ids.length; i++) {
			if ("images/tickSelect.gif".equals(node(ids[i]).getLeftIcon())) {
				tick(ids[i]);
				Thread.sleep(1500);
			}
		}
	}

	/**
	 * Depth-first over the model of the right pane's current tree table: returns the first node
	 * with the id, or null when none has it.
	 */
	static LorririaTreeXMLDAO node(String objectId) {
		Enumeration e = ((LorririaTreeXMLDAO) frame.rightPane.getCurrentTreeTableModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements()) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (objectId.equals(n.getObjectId())) {
				return n;
			}
		}
		return null;
	}

	static void tick(String objectId) throws Exception {
		LorririaTreeXMLDAO node = null;
		Enumeration e = ((LorririaTreeXMLDAO) frame.rightPane.getCurrentTreeTableModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements() && node == null) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (objectId.equals(n.getObjectId())) {
				node = n;
			}
		}
		final LorririaTree tree = EcsMainFrame.treeTable;
		// The parent path is expanded first, because JTree gives no row (-1) for a path under a
		// collapsed parent.
		final TreePath path = new TreePath(node.getPath());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tree.getTree().expandPath(path.getParentPath());
			}
		});
		// The rectangle is read after invokeAndWait has returned, so the expansion has taken
		// effect. The press 4 pixels in from the cell's top-left corner is what toggles the tick
		// in these tests.
		final Rectangle cell = tree.getCellRect(tree.getTree().getRowForPath(path), 0, true);
		// invokeLater returns at once, so callers wait for the effect themselves, through waitFor
		// or a sleep.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						MouseEvent.BUTTON1_DOWN_MASK, cell.x + 4, cell.y + 4, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/**
	 * Depth-first search for a showing component of the type, with a null name matching any name.
	 * A container that does not match is still searched into.
	 */
	static Component find(Container c, Class type, String name) {
		Component[] comps = c.getComponents();
		for (int i = 0; i < comps.length; i++) {
			if (type.isInstance(comps[i]) && (name == null || name.equals(comps[i].getName())) && comps[i].isShowing()) {
				return comps[i];
			}
			if (comps[i] instanceof Container) {
				Component found = find((Container) comps[i], type, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Polls up to 20 seconds, then allows 500 ms more for the panel to fill. It returns null on
	 * timeout, so callers assert non-null.
	 */
	static Component waitFor(Class type, String name) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		Component c = null;
		while (System.currentTimeMillis() < end && (c = find(frame.rightPane, type, name)) == null) {
			Thread.sleep(100);
		}
		Thread.sleep(500);
		return c;
	}

	@Test
	public void arrayShowsItsDirectorsAndHoverFillsTheTable() throws Exception {
		tick("1_1");
		LinearPanel linear = (LinearPanel) waitFor(LinearPanel.class, null);
		assertNotNull("linear panel of the host directors", linear);
		assertNotNull("tabular panel of the disk directors", find(frame.rightPane, TabularPanel.class, null));
		// one kinetic row per port of the host directors FA-3A and FA-14B
		assertEquals(4, LinearPanel.mainTable.getRowCount());

		final JTable ports = LinearPanel.mainTable;
		// The hover goes to the centre of cell (0,0) and must fill the south table with that
		// port's single device row, 000.
		final Rectangle cell = ports.getCellRect(0, 0, true);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ports.dispatchEvent(new MouseEvent(ports, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0,
						cell.x + cell.width / 2, cell.y + cell.height / 2, 0, false));
			}
		});
		// The south table is found through its named scroll pane, because its view is replaced
		// with each hover and has to be read again each time.
		JScrollPane south = (JScrollPane) find(frame.rightPane, JScrollPane.class, "visualstorageview_southscrollpane");
		JTable shown = (JTable) south.getViewport().getView();
		assertEquals("Port", shown.getColumnName(0));
		assertEquals("000", ((LorririaTableUserObject) shown.getValueAt(0, 0)).getDisplayString());
		assertEquals(1, shown.getRowCount());

		// a move in the first group's band of the disk directors, below its last entry, picks none
		final JTable disks = TabularPanel.mainTable;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				disks.dispatchEvent(new MouseEvent(disks, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, 20, 190, 0, false));
			}
		});
		assertEquals("", TabularPanel.selectedValue);
		// a move over an entry under a disk director fills each column of the table from its own name
		for (int y = 20; y < 200 && !"Disk".equals(((JTable) south.getViewport().getView()).getColumnName(0)); y++) {
			// Each pass moves one pixel lower, and the loop stops as soon as the first column
			// reads Disk or y reaches 200. The asserts after it fail if no entry was hit.
			final int at = y;
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					disks.dispatchEvent(new MouseEvent(disks, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, 20, at, 0, false));
				}
			});
		}
		shown = (JTable) south.getViewport().getView();
		assertEquals("Status", shown.getColumnName(3));
		assertEquals("Ready", ((LorririaTableUserObject) shown.getValueAt(0, 3)).getDisplayString());

		// the popup of the table
		final JPopupMenu[] popup = new JPopupMenu[1];
		// The holder array carries the popup out of the event-thread task. The search covers the
		// table's layered pane first and then every window, so the popup is found whether it is
		// drawn in the window or in a window of its own.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ports.dispatchEvent(new MouseEvent(ports, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						MouseEvent.BUTTON3_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
				popup[0] = (JPopupMenu) find(SwingUtilities.getRootPane(ports).getLayeredPane(), JPopupMenu.class, null);
				if (popup[0] == null) {
					Window[] windows = Window.getWindows();
					for (int i = 0; i < windows.length && popup[0] == null; i++) {
						popup[0] = (JPopupMenu) find(windows[i], JPopupMenu.class, null);
					}
				}
			}
		});
		assertNotNull(popup[0]);
		assertEquals("Properties", ((JMenuItem) popup[0].getComponent(0)).getText());
		// Hidden before its first item, Properties, is clicked on the event thread.
		popup[0].setVisible(false);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JMenuItem) popup[0].getComponent(0)).doClick();
			}
		});
		assertEquals("Properties opens a panel beside the view", 2, frame.getRightPanelsCount());
		// it shows the row of the cell's node (000, 1_1_1_1_1_1), and Properties on the next cell (001) adds that one's
		assertEquals("000", deviceCells()[0]);
		// Properties on the cell to the right, (0,1), must add that node's row, 001, after 000.
		final Rectangle next = ports.getCellRect(0, 1, true);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ports.dispatchEvent(new MouseEvent(ports, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						MouseEvent.BUTTON3_DOWN_MASK, next.x + 2, next.y + 2, 1, true, MouseEvent.BUTTON3));
				JPopupMenu shown = null;
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length && shown == null; i++) {
					shown = (JPopupMenu) find(windows[i], JPopupMenu.class, null);
				}
				shown.setVisible(false);
				((JMenuItem) shown.getComponent(0)).doClick();
			}
		});
		// Two rows in order, 000 then 001, in the table under id 3.
		assertEquals("000|001", deviceCells()[0] + "|" + deviceCells()[1]);
		// the properties panel keeps the focus: the other tests start from a new main window
		closeFrame();
		openView();
	}

	/** The Device cells of the port children's table (id 3) in the focused panel. */
	static String[] deviceCells() {
		// Device names are read from column 1 of that table.
		JTable rows = ((com.lorriria.ecs.client.common.dataobject.JTableInformationDAO) frame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("3")).getTable();
		String[] cells = new String[rows.getRowCount()];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = ((LorririaTableUserObject) rows.getValueAt(i, 1)).getDisplayString();
		}
		return cells;
	}

	@Test
	public void filterButtonOpensTheFilterAndOkClosesIt() throws Exception {
		tick("2_1");
		assertNotNull(waitFor(LinearPanel.class, null));
		final AbstractButton filter = (AbstractButton) find(frame.rightPane, AbstractButton.class, "filter");
		assertNotNull(filter);
		// invokeLater leaves the test thread free to wait for the Filter dialog; a blocking click
		// would not return while a modal dialog stays open.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				filter.doClick();
			}
		});
		JDialog dialog = MainFrameFixture.waitForDialog("Filter", 5000);
		assertNotNull(dialog);
		// The first filter check box starts selected.
		assertTrue(((EccVisualStorageFilter) dialog).jCheckBox[0].isSelected());
		final AbstractButton ok = MainFrameFixture.findButton(dialog.getContentPane(), "OK");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ok.doClick();
			}
		});
		assertFalse(dialog.isShowing());
	}
}

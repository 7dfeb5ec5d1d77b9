/*
 * Drives the Physical Display view with helpers of its own. chooseDropDownItem opens the task
 * combo and clicks an item, tick presses a node's tree cell by object id, and waitFor polls the
 * right pane for a showing component of a type. cardProperties right-clicks a card in the
 * ImageModel and opens Properties, returning the first cell of the table that appears. Each test
 * disposes its frame itself, at its end.
 */
package com.lorriria.ecs.client.customUI.target.physicaldisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.EcsTargetCombo;
import com.lorriria.ecs.client.customUI.LorririaComboPanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import org.junit.Test;

/** The Physical Display view: task drop-down "Physical Display", then a tick on an array. */
public class PhysicalDisplayViewTest {

	private EcsMainFrame frame;

	private void chooseDropDownItem(String label) throws Exception {
		// The combo panel is taken as the toolbar's first child, and the combo as that panel's
		// first child; the casts assume this layout.
		LorririaComboPanel combos = (LorririaComboPanel) ((Container) frame.eccToolBarMenu).getComponent(0);
		final EcsTargetCombo combo = (EcsTargetCombo) combos.getComponent(0);
		Component[] comps = combo.getComponents();
		for (int i = 0; i < comps.length; i++) {
			// Each child whose class name ends in ArrowButton is clicked on the event thread, to
			// open the combo's list.
			if (comps[i].getClass().getName().endsWith("ArrowButton")) {
				final JButton arrow = (JButton) comps[i];
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						arrow.doClick();
					}
				});
			}
		}
		// Every sub-element of the task popup is cast to JMenuItem, and every item with a matching
		// label is clicked.
		MenuElement[] items = combo.getTaskPopup().getSubElements();
		for (int i = 0; i < items.length; i++) {
			final JMenuItem item = (JMenuItem) items[i];
			if (label.equals(item.getText())) {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						item.doClick();
					}
				});
			}
		}
	}

	private void tick(String objectId) throws Exception {
		LorririaTreeXMLDAO node = null;
		// Depth-first search from the tree table model's root, stopping at the first node with the
		// object id. The id must exist, since node is used below without a check.
		Enumeration e = ((LorririaTreeXMLDAO) frame.rightPane.getCurrentTreeTableModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements() && node == null) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (objectId.equals(n.getObjectId())) {
				node = n;
			}
		}
		final LorririaTree tree = EcsMainFrame.treeTable;
		final TreePath path = new TreePath(node.getPath());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The parent is expanded first, so that the node has a row and getRowForPath can
				// give its cell.
				tree.getTree().expandPath(path.getParentPath());
			}
		});
		final Rectangle cell = tree.getCellRect(tree.getTree().getRowForPath(path), 0, true);
		// invokeLater, not invokeAndWait: the press is only queued and tick returns at once, so
		// callers wait for its results with waitFor.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// A button-1 press 4 pixels inside the cell of column 0 selects the node's tick.
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						MouseEvent.BUTTON1_DOWN_MASK, cell.x + 4, cell.y + 4, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	private static Component find(Container c, Class type) {
		Component[] comps = c.getComponents();
		for (int i = 0; i < comps.length; i++) {
			// Returns the first showing instance in depth-first order, testing a component before
			// its children. A hidden match is skipped, but its children are still searched.
			if (type.isInstance(comps[i]) && comps[i].isShowing()) {
				return comps[i];
			}
			if (comps[i] instanceof Container) {
				Component found = find((Container) comps[i], type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private Component waitFor(Class type) throws InterruptedException {
		// Polls every 100 ms for up to 20 seconds and returns null on timeout. The 500 ms pause
		// after the loop comes whether or not the component was found.
		long end = System.currentTimeMillis() + 20000;
		Component c = null;
		while (System.currentTimeMillis() < end && (c = find(frame.rightPane, type)) == null) {
			Thread.sleep(100);
		}
		Thread.sleep(500);
		return c;
	}

	@Test
	public void cardPopupShowsTheDisplayWithTheCardsProperties() throws Exception {
		frame = MainFrameFixture.open();
		chooseDropDownItem("Physical Display");
		tick("1_1");
		// The tick puts an ImageModel in the right pane.
		final ImageModel image = (ImageModel) waitFor(ImageModel.class);
		assertNotNull(image);
		// The drawn display is more than 200 pixels wide.
		assertTrue(image.getWidth() > 200);

		// the first card of the second shelf: the disk director DA-1A
		assertEquals("DA-1A", cardProperties(image, 125));
		// The first entry of printComponent is the display, judged by its string form naming
		// ImageModel.
		assertTrue(EcsMainFrame.printComponent.elementAt(0).toString().indexOf("ImageModel") != -1);
		assertNotNull("the display stays above the table", find(frame.rightPane, ImageModel.class));
		// The same node is ticked a second time, then 1.5 seconds pass before the frame is
		// disposed.
		tick("1_1");
		Thread.sleep(1500);
		dispose();
	}

	@Test
	public void withTheRightSideSplitCardPropertiesShowBelowTheDisplay() throws Exception {
		frame = MainFrameFixture.open();
		// the split button of the right panel's top bar
		final LorririaToolbarButton split = splitButton(frame.rightPane);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The split adds a second right panel, checked by the count of 2 just below.
				split.doClick();
			}
		});
		assertEquals(2, frame.getRightPanelsCount());
		chooseDropDownItem("Physical Display");
		tick("1_1");
		final ImageModel image = (ImageModel) waitFor(ImageModel.class);
		// the host directors FA-3A and FA-14B, the first two cards of the first shelf
		assertEquals("FA-3A", cardProperties(image, 17));
		assertEquals("FA-14B", cardProperties(image, 27));
		assertNotNull("the display stays above the table", find(frame.rightPane, ImageModel.class));
		dispose();
	}

	/** Properties in the popup of the card at x (the cards' row is at y 31 to 49); returns the first cell of the table it shows. */
	private String cardProperties(final ImageModel image, final int x) throws Exception {
		final JPopupMenu[] popup = new JPopupMenu[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A button-3 press and click at y 40, inside the cards' row; no release is sent.
				image.dispatchEvent(new MouseEvent(image, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON3_MASK, x, 40, 1, false));
				image.dispatchEvent(new MouseEvent(image, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON3_MASK, x, 40, 1, false));
				// In the same event-thread task, every window is searched and the first showing
				// JPopupMenu found is kept.
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length && popup[0] == null; i++) {
					popup[0] = (JPopupMenu) find(windows[i], JPopupMenu.class);
				}
			}
		});
		assertNotNull(popup[0]);
		// The popup's first item must be Properties.
		final JMenuItem properties = (JMenuItem) popup[0].getComponent(0);
		assertEquals("Properties", properties.getText());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The popup is hidden before Properties is clicked.
				popup[0].setVisible(false);
				properties.doClick();
			}
		});
		LorririaMultiSpanCellTable table = (LorririaMultiSpanCellTable) waitFor(LorririaMultiSpanCellTable.class);
		assertNotNull(table);
		// The table's cell 0,0 holds a LorririaTableUserObject, whose display string is the card's
		// name.
		return ((LorririaTableUserObject) table.getValueAt(0, 0)).getDisplayString();
	}

	private static LorririaToolbarButton splitButton(Container c) {
		Component[] comps = c.getComponents();
		for (int i = 0; i < comps.length; i++) {
			// The split button is recognised by the action text RSHorizontalSplit and is searched
			// for depth-first.
			if (comps[i] instanceof LorririaToolbarButton && "RSHorizontalSplit".equals(((LorririaToolbarButton) comps[i]).getActionText())) {
				return (LorririaToolbarButton) comps[i];
			}
			if (comps[i] instanceof Container && splitButton((Container) comps[i]) != null) {
				return splitButton((Container) comps[i]);
			}
		}
		return null;
	}

	private void dispose() throws Exception {
		// A final copy of the frame for the anonymous task; disposal waits on the event thread.
		final EcsMainFrame shown = frame;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				shown.dispose();
			}
		});
	}
}

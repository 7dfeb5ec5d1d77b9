/*
 * Exercises the main window's splittable panels. It splits and closes right panels with their own
 * buttons, moves focus with a mouse press, checks the divider after a split and shows views after
 * closes. It also runs Allocate and New Group after a close, the Find row of a split left panel
 * and the table resize handle. A fresh main frame is opened before each test and disposed after
 * it, and the asserts show it starts with one right panel and one left panel. Buttons are found by
 * action text through a recursive component search, and clicks and synthetic events run on the
 * event dispatch thread through onEdt.
 */
package com.lorriria.ecs.client.customUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport;
import com.lorriria.ecs.client.framework.MainFrameFixture;
import com.lorriria.ecs.client.framework.MainWindowCommandsTest;
import com.lorriria.ecs.client.framework.MainWindowTest;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The panels of the main window: split, focus, close, left split, Find in a tree. */
public class LorriRiaSplittablePanelTest {

	/**
	 * Frame for the current test only; opened before and disposed after each test.
	 */
	private EcsMainFrame m_frame;

	@Before
	public void openMainWindow() throws Exception {
		m_frame = MainFrameFixture.open();
	}

	@After
	public void close() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				m_frame.dispose();
			}
		});
	}

	/**
	 * Runs r on the event dispatch thread and blocks until it ends; an exception in r comes back
	 * wrapped by invokeAndWait.
	 */
	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Depth-first search below c that collects every descendant of type in component order; c
	 * itself is not checked.
	 */
	private static void collect(Container c, Class type, List found) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i])) {
				found.add(children[i]);
			}
			if (children[i] instanceof Container) {
				collect((Container) children[i], type, found);
			}
		}
	}

	/** The toolbar button of the given action text inside c (the first one). */
	private static LorririaToolbarButton button(Container c, String actionText) {
		List found = new ArrayList();
		collect(c, LorririaToolbarButton.class, found);
		for (int i = 0; i < found.size(); i++) {
			if (actionText.equals(((LorririaToolbarButton) found.get(i)).getActionText())) {
				return (LorririaToolbarButton) found.get(i);
			}
		}
		// A changed action text fails the test here rather than returning null.
		throw new AssertionError("no button " + actionText);
	}

	/**
	 * Waits until the button's listeners have run, so a split or close is complete before the
	 * caller's asserts.
	 */
	private static void click(final AbstractButton b) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	@Test
	public void splitFocusAndCloseTheRightPanels() throws Exception {
		final LorriRiaSplittablePanel first = m_frame.rightPane.getCurrentFocusedPanel();
		// The button is searched only in component 0 of the panel, so that panel's own split
		// button is used, not one from another panel.
		click(button((Container) first.getComponent(0), "RSHorizontalSplit"));
		// One split of the single right panel gives two, counted both by the frame and by the
		// pane's panel list.
		assertEquals(2, m_frame.getRightPanelsCount());
		assertEquals(2, m_frame.rightPane.getRgtPanelContents().size());
		final LorriRiaSplittablePanel second = m_frame.rightPane.getCurrentFocusedPanel();
		// The new panel takes the focus and has position 2.
		assertEquals(2, second.getPanelPosition());
		assertTrue(second.isShowing());

		// a click on the upper panel gives it the focus
		final LorriRiaSplittablePanel upper = (LorriRiaSplittablePanel) m_frame.rightPane.getRgtPanelContents().elementAt(0);
		assertNotSame(upper, second);
		onEdt(new Runnable() {
			public void run() {
				// The press goes straight to the upper panel's listeners, which must move the
				// focus to it.
				MouseEvent press = new MouseEvent(upper, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false);
				MouseListener[] listeners = upper.getMouseListeners();
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].mousePressed(press);
				}
			}
		});
		assertSame(upper, m_frame.rightPane.getCurrentFocusedPanel());

		// the lower panel's cross closes it
		click(button((Container) second.getComponent(0), "right"));
		// Closing the lower panel leaves one entry in the list and takes it off screen.
		assertEquals(1, m_frame.rightPane.getRgtPanelContents().size());
		assertTrue(!second.isShowing());
	}

	@Test
	public void aSplitGivesEachPanelHalfTheSpace() throws Exception {
		click(button((Container) m_frame.rightPane.getCurrentFocusedPanel().getComponent(0), "RSHorizontalSplit"));
		// The sleep and the empty invokeAndWait let queued layout from the split run before sizes
		// are read.
		Thread.sleep(500);
		onEdt(new Runnable() {
			public void run() {
			}
		});
		List panes = new ArrayList();
		collect(m_frame.rightPane, LorririaSplitPane.class, panes);
		LorririaSplitPane pane = (LorririaSplitPane) panes.get(0);
		// The divider must sit at half the width left after the divider, within 2 pixels; a 601
		// pixel pane with a 5 pixel divider gives 298.
		assertEquals((pane.getWidth() - pane.getDividerSize()) / 2, pane.getDividerLocation(), 2);
	}

	@Test
	public void afterPanelOneIsSplitTwiceAndTwoPanelsCloseViewsShowInTheOneLeft() throws Exception {
		// Runs twice, closing three then two and then two then three, since either order must
		// leave the focus on a panel that is listed and showing.
		for (int order = 0; order < 2; order++) {
			StorageViewsTestSupport.chooseToolbarView(m_frame, "Alerts");
			// panel 1's own button splits it twice: panels 1, 2 and 3
			for (int split = 0; split < 2; split++) {
				// Element 0 is split each time, whichever panel holds the focus after the first
				// split.
				click(button((Container) ((Container) m_frame.rightPane.getRgtPanelContents().elementAt(0)).getComponent(0), "RSHorizontalSplit"));
			}
			LorriRiaSplittablePanel two = (LorriRiaSplittablePanel) m_frame.rightPane.getRgtPanelContents().elementAt(1);
			LorriRiaSplittablePanel three = (LorriRiaSplittablePanel) m_frame.rightPane.getRgtPanelContents().elementAt(2);
			// 3 then 2, then 2 then 3: each close leaves the focus on a panel on screen
			for (LorriRiaSplittablePanel closing : order == 0 ? new LorriRiaSplittablePanel[] { three, two } : new LorriRiaSplittablePanel[] { two, three }) {
				click(button((Container) closing.getComponent(0), "right"));
				LorriRiaSplittablePanel focused = m_frame.rightPane.getCurrentFocusedPanel();
				assertTrue(m_frame.rightPane.getRgtPanelContents().contains(focused));
				assertTrue(focused.isShowing());
			}
			// After the closes, a toolbar view and then a drop-down view must both reach the one
			// panel left, as its title shows.
			StorageViewsTestSupport.chooseToolbarView(m_frame, "Topology");
			assertEquals("Topology", viewTitle());
			StorageViewsTestSupport.chooseDropDownView(m_frame, "Visual Storage");
			assertEquals("Visual Storage", viewTitle());
		}
	}

	/** The view title in the title bar of the focused panel. */
	private String viewTitle() {
		// The title is element 0 of vecComponents in the panel named
		// splittablePanel_topActionPanel inside the focused panel.
		LorriRiaSplittablePanel bar = CommonClass.getNamedPanel(m_frame.rightPane.getCurrentFocusedPanel(), "splittablePanel_topActionPanel");
		return ((JLabel) bar.vecComponents.elementAt(0)).getText();
	}

	@Test
	public void afterASplitIsClosedAllocateAndNewGroupActOnTheTreeShown() throws Exception {
		// Split and close at once return to a single right panel; the checks below use whichever
		// LorririaTree is showing.
		click(button((Container) m_frame.rightPane.getCurrentFocusedPanel().getComponent(0), "RSHorizontalSplit"));
		click(button((Container) m_frame.rightPane.getCurrentFocusedPanel().getComponent(0), "right"));
		final LorririaTree tree = StorageViewsTestSupport.find(m_frame.getContentPane(), LorririaTree.class, new StorageViewsTestSupport.Match<LorririaTree>() {
			public boolean is(LorririaTree t) {
				return t.isShowing();
			}
		});
		// Runs for node 1_1 and for HD_1; each must open the provisioning wizard naming that node.
		for (String id : new String[] { "1_1", "HD_1" }) {
			final LorririaTreeXMLDAO node = MainWindowTest.node(id);
			final JPopupMenu[] popup = new JPopupMenu[1];
			onEdt(new Runnable() {
				public void run() {
					// a right press on the node selects it; the popup is the one its release shows
					TreePath path = new TreePath(node.getPath());
					tree.getTree().expandPath(path.getParentPath());
					int row = tree.getTree().getRowForPath(path);
					// Column 1 holds the node's name; the press lands 40 pixels in and 4 down from
					// the cell's corner.
					java.awt.Rectangle cell = tree.getCellRect(row, 1, true);
					// dispatchEvent sends the right press through the tree's normal handling to
					// select the node; the popup is then built directly with createNodePopup.
					tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
							java.awt.event.InputEvent.BUTTON3_DOWN_MASK, cell.x + 40, cell.y + 4, 1, false, MouseEvent.BUTTON3));
					popup[0] = tree.createNodePopup(row);
				}
			});
			final AbstractButton allocate = MainWindowCommandsTest.menuItem(popup[0], "Allocate...");
			// invokeLater lets this thread go on while the click's handler opens the wizard, so
			// waitForDialog can find it and close it even if the click blocks the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					allocate.doClick();
				}
			});
			// Waits up to 10 seconds for the dialog with this title; null means it never came.
			JDialog wizard = MainFrameFixture.waitForDialog("Storage Provisioning Services", 10000);
			assertNotNull("the wizard on " + node.getName(), wizard);
			// The wizard must show the chosen node's name in a label, proving it acts on the node
			// picked in the tree.
			assertNotNull(StorageViewsTestSupport.find(wizard, JLabel.class, new StorageViewsTestSupport.Match<JLabel>() {
				public boolean is(JLabel l) {
					return node.getName().equals(l.getText());
				}
			}));
			// Each wizard is closed before the next node is tried.
			MainFrameFixture.closeWindow("Storage Provisioning Services", 1000);
		}
		// the root's New Group opens its name editor in the tree on screen, and the name sticks
		MainWindowCommandsTest.rightClickRoot(tree);
		// Polls every 100 ms for up to 5 seconds until the tree is editing; if it never does, the
		// editor step below fails.
		long end = System.currentTimeMillis() + 5000;
		while (!tree.isEditing() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		onEdt(new Runnable() {
			public void run() {
				((JTextField) tree.getEditorComponent()).setText("Team Split");
				// stopCellEditing commits the typed name to the new node, which must then be the
				// root's last child.
				tree.getCellEditor().stopCellEditing();
			}
		});
		assertEquals("Team Split", ((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot()).getLastChild().toString());
	}

	@Test
	public void aSplitLeftPanelFindsANodeInItsOwnTree() throws Exception {
		// The left pane starts with one splittable panel; its lefthorizontal button splits it in
		// two.
		LorriRiaSplittablePanel leftPanel = (LorriRiaSplittablePanel) EcsMainFrame.leftPane.vecContents.elementAt(0);
		click(button(leftPanel, "lefthorizontal"));
		assertEquals(2, EcsMainFrame.leftPane.vecContents.size());
		final LorriRiaSplittablePanel lower = (LorriRiaSplittablePanel) EcsMainFrame.leftPane.vecContents.elementAt(1);
		assertTrue(lower.isShowing());

		// Find: show the row, type the name, Next
		click((AbstractButton) lower.vecComponents.elementAt(1));
		// In the new panel's vecComponents, element 1 is the Find button, element 2 the find row
		// and element 3 the tree.
		Container findRow = (Container) lower.vecComponents.elementAt(2);
		assertTrue(findRow.isVisible());
		List fields = new ArrayList();
		collect(findRow, JTextField.class, fields);
		final JTextField text = (JTextField) fields.get(0);
		onEdt(new Runnable() {
			public void run() {
				text.setText("SEAWIN-33");
				// setText fires no key listener, so a press of 3, the last character, is sent to
				// the field's listeners; Next must be enabled afterwards.
				KeyEvent key = new KeyEvent(text, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_3, '3');
				KeyListener[] listeners = text.getKeyListeners();
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].keyPressed(key);
				}
			}
		});
		List buttons = new ArrayList();
		collect(findRow, AbstractButton.class, buttons);
		AbstractButton next = null;
		// Next is found by its text among the find row's buttons; the same button list is reused
		// below for the X.
		for (int i = 0; i < buttons.size(); i++) {
			if ("Next".equals(((AbstractButton) buttons.get(i)).getText())) {
				next = (AbstractButton) buttons.get(i);
			}
		}
		assertTrue(next.isEnabled());
		click(next);

		// The search must select SEAWIN-33 in the lower panel's own tree.
		LorririaTree lowerTree = (LorririaTree) lower.vecComponents.elementAt(3);
		TreePath selected = lowerTree.getTree().getSelectionPath();
		assertEquals("SEAWIN-33", ((LorririaTreeXMLDAO) selected.getLastPathComponent()).getName());
		assertTrue(lowerTree.isShowing());

		// the find row's X hides it and Find shows it again: the panel gets its height back
		int openHeight = lower.getPreferredSize().height;
		for (int i = 0; i < buttons.size(); i++) {
			AbstractButton b = (AbstractButton) buttons.get(i);
			// The X is any button whose icon's string form ends in BrightCross.gif; every such
			// button in the row is clicked.
			if (b.getIcon() != null && b.getIcon().toString().endsWith("BrightCross.gif")) {
				click(b);
			}
		}
		assertTrue(!findRow.isVisible());
		click((AbstractButton) lower.vecComponents.elementAt(1));
		assertTrue(findRow.isVisible());
		// Reopened, the panel's preferred height must equal the height noted while it was open.
		assertEquals(openHeight, lower.getPreferredSize().height);

		// its cross closes the new left panel
		click(button(lower, "left"));
		assertEquals(1, EcsMainFrame.leftPane.vecContents.size());
		assertTrue(!lower.isShowing());
	}

	@Test
	public void draggingATableHandleUpMakesTheTableShorter() throws Exception {
		// two ticked nodes show two tables, each with the resize handle below it
		StorageViewsTestSupport.chooseToolbarView(m_frame, "Properties");
		// Ticking two nodes in the Properties view shows two tables.
		StorageViewsTestSupport.toggleNode(m_frame, "1_1");
		StorageViewsTestSupport.toggleNode(m_frame, "1_1_2");
		// Waits up to 20 seconds for a showing panel named southPanel in the right pane.
		StorageViewsTestSupport.waitFor("a resize handle under a table", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return handle() != null;
			}
		}, 20000);
		// The handle is the first child of that panel, and the table is a scroll pane viewing a
		// JTable under the handle panel's parent.
		final JLabel handle = (JLabel) handle().getComponent(0);
		final javax.swing.JScrollPane table = StorageViewsTestSupport.find(handle().getParent(), javax.swing.JScrollPane.class,
				new StorageViewsTestSupport.Match<javax.swing.JScrollPane>() {
					public boolean is(javax.swing.JScrollPane s) {
						return s.getViewport().getView() instanceof javax.swing.JTable;
					}
				});
		final int before = table.getHeight();
		// the drag event is delivered by the event queue, as a mouse drag is
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// y = -10 is 10 pixels above the handle, so the drag moves upward and must shrink
				// the table.
				handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(),
						java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 2, -10, 1, false, MouseEvent.BUTTON1));
			}
		});
		onEdt(new Runnable() {
			public void run() {
			}
		});
		// The failure message shows the heights before and after.
		assertTrue(before + " -> " + table.getHeight(), table.getHeight() < before);
	}

	/** The showing resize handle panel under a table of the right pane. */
	private Container handle() {
		// The first showing container named southPanel in the right pane; the wait above treats
		// null as not there yet.
		return StorageViewsTestSupport.find(m_frame.rightPane, Container.class, new StorageViewsTestSupport.Match<Container>() {
			public boolean is(Container c) {
				return "southPanel".equals(c.getName()) && c.isShowing();
			}
		});
	}
}

/*
 * Exercises the Topology view through one shared main frame. The class opens it once and presses
 * the toolbar's Topology button. Each test ticks tree nodes with a simulated press on their cell,
 * then waits for the focused right panel's hmTargetTables to gain a graphic entry (ticked arrays)
 * or a topo_container entry (the host pane view). Clicks, hovers and right clicks are MouseEvents
 * dispatched on the event thread, while drags use java.awt.Robot so that real pointer motion
 * reaches the components. untickAll resets the ticks and map entries after each test, and a test
 * that opens a properties split panel replaces the whole frame.
 */
package com.lorriria.ecs.client.customUI.topology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Topology view as a user reaches it: toolbar "Topology", then ticks in the tree. */
public class TopologyViewTest {

	/**
	 * Static so all tests share it; openTopologyView replaces it when closeTheSplitWindow reopens
	 * the view.
	 */
	private static EcsMainFrame frame;

	@BeforeClass
	public static void openTopologyView() throws Exception {
		frame = MainFrameFixture.open();
		// A null here, when no toolbar button has that action text, surfaces as an
		// InvocationTargetException from invokeAndWait.
		final LorririaToolbarButton topology = toolbarButton("Topology");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				topology.doClick();
			}
		});
	}

	/** The next main window of the test run becomes the program's main window once this one is gone. */
	@AfterClass
	public static void closeFrame() throws Exception {
		// invokeAndWait returns only once dispose has run, so a following open starts with this
		// frame gone.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.dispose();
			}
		});
	}

	/** Unticks whatever a test ticked, and forgets an opened saved view, so each test starts from an empty view. */
	@After
	public void untickAll() throws Exception {
		// Only these three nodes are ticked by the tests, and a ticked one shows the tickSelect
		// image as its left icon. Each 1.5-second sleep lets the view react, since clickTickBox
		// only queues the press.
		String[] ids = {"CLRN_01_1", "HDS_01_1", "HD_1"};
		for (int i = 0; i < ids.length; i++) {
			if ("images/tickSelect.gif".equals(node(ids[i]).getLeftIcon())) {
				clickTickBox(node(ids[i]));
				Thread.sleep(1500);
			}
		}
		// The saved-view, graphic and pane-view entries are removed by hand, so the next test's
		// waits on these keys cannot be met by a stale value.
		targetTables().remove("SelectedNodes");
		targetTables().remove("graphic");
		targetTables().remove("topo_container");
	}

	static LorririaToolbarButton toolbarButton(String actionText) {
		// Only direct children of the toolbar panel are scanned, matching getActionText exactly;
		// returns null when none matches.
		Component[] comps = frame.toolBarPanel.getComponents();
		for (int i = 0; i < comps.length; i++) {
			if (comps[i] instanceof LorririaToolbarButton && actionText.equals(((LorririaToolbarButton) comps[i]).getActionText())) {
				return (LorririaToolbarButton) comps[i];
			}
		}
		return null;
	}

	static LorririaTreeXMLDAO node(String objectId) {
		// Depth-first over the whole model of the right pane's current tree table: the first node
		// with the id wins, and null comes back when none has it.
		Enumeration e = ((LorririaTreeXMLDAO) frame.rightPane.getCurrentTreeTableModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements()) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (objectId.equals(n.getObjectId())) {
				return n;
			}
		}
		return null;
	}

	static void clickTickBox(final LorririaTreeXMLDAO node) throws Exception {
		final LorririaTree tree = EcsMainFrame.treeTable;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The parent is expanded first, because JTree gives no row (-1) for a path under a
				// collapsed parent.
				tree.getTree().expandPath(new TreePath(((LorririaTreeXMLDAO) node.getParent()).getPath()));
			}
		});
		// The rectangle is read after invokeAndWait has returned, so the expansion has taken
		// effect. The press 4 pixels in from the cell's top-left corner is what toggles the tick
		// in these tests.
		final Rectangle cell = tree.getCellRect(tree.getTree().getRowForPath(new TreePath(node.getPath())), 0, true);
		// invokeLater returns at once, so callers wait for the effect themselves, as tickGraphic
		// and waitForKey do by polling.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						MouseEvent.BUTTON1_DOWN_MASK, cell.x + 4, cell.y + 4, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	static HashMap targetTables() {
		// Looked up on each call from the frame field, so after the frame is replaced the new
		// frame's panel is read.
		return frame.rightPane.getCurrentFocusedPanel().hmTargetTables;
	}

	/** Waits until the focused panel holds (or no longer holds) the key. */
	static Object waitForKey(String key, boolean present) throws InterruptedException {
		// Polls every 100 ms for up to 20 seconds until the key's presence equals present; with
		// present false, it waits for the entry to go. The extra 500 ms lets the view settle, and
		// the value is returned as found, null included, for the caller to assert.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end && (targetTables().get(key) != null) != present) {
			Thread.sleep(100);
		}
		Thread.sleep(500);
		return targetTables().get(key);
	}

	static EccTopologyDrawGraphic tickGraphic(String id, EccTopologyDrawGraphic old) throws Exception {
		// Waits up to 20 seconds for a graphic entry that is not old. Passing the previous graphic
		// makes a second tick wait for the redrawn object rather than return the existing one at
		// once.
		clickTickBox(node(id));
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end && (targetTables().get("graphic") == null || targetTables().get("graphic") == old)) {
			Thread.sleep(100);
		}
		Thread.sleep(500);
		return (EccTopologyDrawGraphic) targetTables().get("graphic");
	}

	static void click(final Component c, final int x, final int y, final int modifiers, final int count) throws Exception {
		// PRESSED then CLICKED go straight to the component on the event thread, with no RELEASED,
		// so only listeners on these two events react. A count of 2 makes a double click.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), modifiers, x, y, count, false));
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), modifiers, x, y, count, false));
			}
		});
	}

	/** A right click; returns the popup it shows, read at once (the popup closes when the window loses focus). */
	static JPopupMenu rightClick(final Component c, final int x, final int y) throws Exception {
		final JPopupMenu[] shown = new JPopupMenu[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_MASK, x, y, 1, false));
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON3_MASK, x, y, 1, false));
				// The popup is looked up in the same event-thread task as the press, before later
				// events can hide it.
				shown[0] = showingPopup();
			}
		});
		return shown[0];
	}

	static JPopupMenu showingPopup() {
		// Returns the first showing popup found, scanning windows in Window.getWindows() order, so
		// it finds a popup in a window's layered pane as well as one in its own window.
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			JPopupMenu p = findPopup(windows[i]);
			if (p != null) {
				return p;
			}
		}
		return null;
	}

	private static JPopupMenu findPopup(Container c) {
		Component[] comps = c.getComponents();
		for (int i = 0; i < comps.length; i++) {
			// Only showing popups count, so hidden popups still attached to a window are skipped.
			if (comps[i] instanceof JPopupMenu && comps[i].isShowing()) {
				return (JPopupMenu) comps[i];
			}
			if (comps[i] instanceof Container) {
				JPopupMenu p = findPopup((Container) comps[i]);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	/** Presses the popup item from another thread: the items of popup 41 open modal dialogs. */
	static void pressItem(JPopupMenu popup, String text) {
		for (int i = 0; i < popup.getComponentCount(); i++) {
			// The first menu item whose text equals the label is clicked; a label missing from the
			// popup fails the test with an AssertionError.
			if (popup.getComponent(i) instanceof JMenuItem && text.equals(((JMenuItem) popup.getComponent(i)).getText())) {
				final JMenuItem item = (JMenuItem) popup.getComponent(i);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						item.doClick();
					}
				});
				return;
			}
		}
		throw new AssertionError("no item " + text);
	}

	static void pressButton(JDialog d, String text) throws Exception {
		// The button is found in the content pane and pressed with invokeAndWait, which would
		// block for as long as a modal dialog opened by that press stays open.
		final AbstractButton b = MainFrameFixture.findButton(d.getContentPane(), text);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	@Test
	public void graphicShowsTheTickedArraysAndUntickRemovesThem() throws Exception {
		// null as old: any graphic found counts.
		EccTopologyDrawGraphic graphic = tickGraphic("CLRN_01_1", null);
		assertNotNull(graphic);
		assertTrue(graphic.isShowing());
		// With one array ticked only STORAGE_1 is drawn. The second tick adds STORAGE_2, and the
		// names below show the arrays keep the order they were ticked in.
		assertTrue(graphic.m_hmapCompnentData.containsKey("STORAGE_1"));
		assertFalse(graphic.m_hmapCompnentData.containsKey("STORAGE_2"));

		graphic = tickGraphic("HDS_01_1", graphic);
		assertTrue(graphic.m_hmapCompnentData.containsKey("STORAGE_1"));
		assertTrue(graphic.m_hmapCompnentData.containsKey("STORAGE_2"));
		// The STORAGE group's expand flag is the string true, not a Boolean.
		assertEquals("true", ((HashMap) graphic.m_hmapCompnentData.get("STORAGE")).get("expand"));
		// the arrays drawn are the ticked ones
		assertEquals("WRE00022201023", ((HashMap) graphic.m_hmapCompnentData.get("STORAGE_1")).get("name"));
		assertEquals("40357", ((HashMap) graphic.m_hmapCompnentData.get("STORAGE_2")).get("name"));

		// Unticked in reverse order with a pause between. Once the last tick is gone, both the
		// graphic and SelectedNodes entries must leave the map.
		clickTickBox(node("HDS_01_1"));
		Thread.sleep(1500);
		clickTickBox(node("CLRN_01_1"));
		assertNull(waitForKey("graphic", false));
		assertNull(targetTables().get("SelectedNodes"));
	}

	@Test
	public void clickSelectsAnElementAndItsPopupCarriesItsTreeId() throws Exception {
		final EccTopologyDrawGraphic graphic = tickGraphic("CLRN_01_1", null);
		// the label of "Oracle DB Server" (HOST_1, tree id HD_1)
		click(graphic, 100, 80, InputEvent.BUTTON1_MASK, 1);
		// The selection holds the component key, HOST_1, not the display name.
		assertEquals("HOST_1", graphic.m_strSelComponent);

		JPopupMenu popup = rightClick(graphic, 100, 80);
		assertNotNull(popup);
		assertEquals("HD_1", popup.getClientProperty("treeid"));
		// The tree id is set as a client property both on the popup and on the right pane.
		assertEquals("HD_1", frame.rightPane.getClientProperty("treeid"));
		popup.setVisible(false);
		pressItem(popup, "Move");
		Thread.sleep(500);
		// The 500 ms sleep gives the click that pressItem queued time to run before the flag is
		// read.
		assertTrue(graphic.m_isMoveEnabled);
		// in move mode the graphic shows no popup: the action button of the view turns it off
		final AbstractButton action = (AbstractButton) findNamed(frame.rightPane, "toprightpanel_actionbutton");
		// Move mode is turned off by clicking the view's action button and then Move in the static
		// taskPopup of ActionButtonPopupActionListener. The same pair turns it on again further
		// down, so Move toggles the mode.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				action.doClick();
			}
		});
		pressItem(com.lorriria.ecs.client.common.ActionButtonPopupActionListener.taskPopup, "Move");
		Thread.sleep(500);
		assertFalse(graphic.m_isMoveEnabled);

		// a click on the expand mark of the Host group collapses it, and links can be shown
		click(graphic, 50, 30, InputEvent.BUTTON1_MASK, 1);
		// The expand flags are strings; the click at (50,30) on the Host group's mark sets HOST's
		// flag to false.
		assertEquals("false", ((HashMap) graphic.m_hmapCompnentData.get("HOST")).get("expand"));
		// the fabric: its expand mark opens the fabric box, whose "-" mark then expands it
		click(graphic, 310, 70, InputEvent.BUTTON1_MASK, 1);
		// The pause lets the fabric box open before its own mark at (283,43) is clicked.
		Thread.sleep(500);
		click(graphic, 283, 43, InputEvent.BUTTON1_MASK, 1);
		assertEquals("true", ((HashMap) graphic.m_hmapCompnentData.get("SWITCH1")).get("expand"));
		// show_links is a button kept in the same map as the graphic.
		final AbstractButton showLinks = (AbstractButton) targetTables().get("show_links");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				showLinks.doClick();
			}
		});
		assertTrue(graphic.m_isShowLinks);
		// in move mode a real drag of the selected host into the fabric column moves it there
		click(graphic, 50, 30, InputEvent.BUTTON1_MASK, 1);
		// The click before it, on the Host group's mark, and this one, on the host's label, make
		// HOST_1 the selected element again before move mode is turned back on.
		click(graphic, 100, 80, InputEvent.BUTTON1_MASK, 1);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				action.doClick();
			}
		});
		pressItem(com.lorriria.ecs.client.common.ActionButtonPopupActionListener.taskPopup, "Move");
		Thread.sleep(500);
		// Robot moves the real pointer, so the graphic must be on screen. Points are its screen
		// origin plus the same offsets the dispatched clicks used.
		java.awt.Point at = graphic.getLocationOnScreen();
		java.awt.Robot robot = new java.awt.Robot();
		robot.setAutoDelay(50);
		robot.mouseMove(at.x + 100, at.y + 80);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// Twenty moves of 10 pixels, from x 110 to 300 at y 120, with 50 ms between them from
		// setAutoDelay, so the graphic receives a run of drag events rather than one jump.
		for (int x = 110; x <= 300; x += 10) {
			robot.mouseMove(at.x + x, at.y + 120);
		}
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		long end = System.currentTimeMillis() + 5000;
		// Polls up to 5 seconds for HOST_1's type to become switch, the sign that the host now
		// sits in the fabric column.
		while (System.currentTimeMillis() < end && !"switch".equals(((HashMap) graphic.m_hmapCompnentData.get("HOST_1")).get("type"))) {
			Thread.sleep(100);
		}
		assertEquals("switch", ((HashMap) graphic.m_hmapCompnentData.get("HOST_1")).get("type"));
	}

	@Test
	public void propertiesOfAnArrayOrTheFabricShowTheirRows() throws Exception {
		EccTopologyDrawGraphic graphic = tickGraphic("CLRN_01_1", null);
		// Both arrays are ticked, so STORAGE_1, STORAGE_2 and the fabric are all drawn.
		graphic = tickGraphic("HDS_01_1", graphic);
		// the labels of WRE00022201023 (STORAGE_1), 40357 (STORAGE_2) and Fabrics1 (SWITCH1),
		// and the table of the properties each is routed to, with its first row
		int[][] at = {{600, 80}, {600, 125}, {340, 75}};
		String[] tableIds = {"CLRN1", "HDS1", "101"};
		String[] firstCells = {"WRE00022201023", "40357", "Symm_0"};
		// For each element, a left click selects it and a right click at the same point opens its
		// popup. Properties must then put a table under the given id whose first cell starts with
		// the given text; for example, the fabric label at (340,75) leads to table 101, starting
		// with Symm_0.
		for (int i = 0; i < at.length; i++) {
			click(graphic, at[i][0], at[i][1], InputEvent.BUTTON1_MASK, 1);
			JPopupMenu popup = rightClick(graphic, at[i][0], at[i][1]);
			propertiesShowRow(popup, tableIds[i], firstCells[i]);
		}
		// Properties opened a split panel, so the frame is replaced before the next test.
		closeTheSplitWindow();
	}

	@Test
	public void popupSavesOpensExpandsAndShowsTheLegend() throws Exception {
		EccTopologyDrawGraphic graphic = tickGraphic("CLRN_01_1", null);
		// pressItem queues the click, leaving the test thread free to wait for the Save dialog.
		pressItem(rightClick(graphic, 450, 300), "Save View As...");
		JDialog save = MainFrameFixture.waitForDialog(PopupWindow.saveTitleText, 5000);
		assertNotNull(save);
		// The first text field in the dialog takes the view name.
		final JTextField name = (JTextField) findComponent(save.getContentPane(), JTextField.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				name.setText("myview");
			}
		});
		pressButton(save, "OK");
		// The name becomes a file under data/topology, relative to the working directory, and the
		// topology label shows it after the prefix.
		assertTrue(new File("data/topology/myview").isFile());
		assertEquals("Topology - myview", CommonClass.m_topologyLabel.getText());

		pressItem(rightClick(graphic, 450, 300), "Open View...");
		JDialog open = MainFrameFixture.waitForDialog(PopupWindow.openTitleText, 5000);
		final javax.swing.JComboBox views = (javax.swing.JComboBox) findComponent(open.getContentPane(), javax.swing.JComboBox.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				views.setSelectedItem("myview");
			}
		});
		pressButton(open, "OK");
		Thread.sleep(1000);
		// Opening the saved view puts a new graphic object into the map, told apart from the old
		// one by identity, and it holds the saved STORAGE_1.
		EccTopologyDrawGraphic reopened = (EccTopologyDrawGraphic) targetTables().get("graphic");
		assertTrue(reopened != graphic);
		assertTrue(reopened.m_hmapCompnentData.containsKey("STORAGE_1"));

		// Later items are pressed on the reopened graphic, the one now in the map.
		pressItem(rightClick(reopened, 450, 300), "Collapse All");
		Thread.sleep(1000);
		assertEquals("false", ((HashMap) reopened.m_hmapCompnentData.get("HOST")).get("expand"));

		pressItem(rightClick(reopened, 450, 300), "Legend...");
		JDialog legend = MainFrameFixture.waitForDialog("Legends", 5000);
		assertNotNull(legend);
		assertNotNull(findLabel(legend.getContentPane(), "Port"));
		assertNotNull(findLabel(legend.getContentPane(), "Fabric"));
		// The legend dialog is disposed here, because untickAll closes no dialogs.
		legend.dispose();
	}

	@Test
	public void saveUnderANameThatCannotBeWrittenSaysSoAndKeepsTheDialogOpen() throws Exception {
		EccTopologyDrawGraphic graphic = tickGraphic("CLRN_01_1", null);
		pressItem(rightClick(graphic, 450, 300), "Save View As...");
		final JDialog save = MainFrameFixture.waitForDialog(PopupWindow.saveTitleText, 5000);
		final JTextField name = (JTextField) findComponent(save.getContentPane(), JTextField.class);
		// The name and the OK press run in one queued task, leaving the test thread free to deal
		// with the message the failed save shows.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// there is no folder data/topology/2026/12
				name.setText("2026/12/19");
				MainFrameFixture.findButton(save.getContentPane(), "OK").doClick();
			}
		});
		assertNotNull(MainFrameFixture.answerOptionPane("OK", 5000));
		// After the message the save dialog must still be showing; Cancel then closes it so no
		// dialog outlives the test.
		assertTrue(save.isShowing());
		pressButton(save, "Cancel");
	}

	@Test
	public void paneViewShowsTheArrayOfALinkedPortWhoseIdIsPartOfAnotherId() throws Exception {
		// the port FA-4A:0 of the array 2_1, which host port hba1 maps to, gets the id 11, a part of SWP_11
		File storage = new File("xmlfiles/topology/storage.xml"), hosts = new File("xmlfiles/topology/hosts.xml");
		// Both fixture files are read whole before editing and written back in finally, so the
		// rewritten ids never outlive the test, even when an assertion fails.
		byte[] storageXml = Files.readAllBytes(storage.toPath()), hostsXml = Files.readAllBytes(hosts.toPath());
		try {
			// Both files change together: the port's id and the host's mapid entry name the same
			// port, so the host still maps to it under the new id.
			Files.write(storage.toPath(), new String(storageXml, "UTF-8").replace("id=\"FAP_21\"", "id=\"11\"").getBytes("UTF-8"));
			Files.write(hosts.toPath(), new String(hostsXml, "UTF-8").replace("mapid=\"SWP_12|FAP_21\"", "mapid=\"SWP_12|11\"").getBytes("UTF-8"));
			clickTickBox(node("HD_1"));
			TopologyContainer container = (TopologyContainer) waitForKey("topo_container", true);
			assertEquals(2, container.right_topo_pane.getDataModel().getChildCount());
			// Two arrays are expected, 2_1 at index 1, so the port with the short id still brings
			// its array into the view.
			assertEquals("2_1", ((PortInfo) container.right_topo_pane.getDataModel().getChildAt(1)).getId());
		} finally {
			Files.write(storage.toPath(), storageXml);
			Files.write(hosts.toPath(), hostsXml);
		}
	}

	@Test
	public void paneViewConnectsTheMatchingPortsOfHostSwitchAndStorage() throws Exception {
		// Ticking the host node HD_1 brings up the pane view, stored under topo_container, instead
		// of the graphic.
		clickTickBox(node("HD_1"));
		final TopologyContainer container = (TopologyContainer) waitForKey("topo_container", true);
		assertNotNull(container);
		assertTrue(container.isShowing());
		// The hosts are in the left pane, the fabric in the centre and the arrays on the right,
		// with tpanel holding the unidentified ports.
		TopologyPane hosts = container.left_topo_pane;
		assertEquals("HD_1", ((PortInfo) hosts.getDataModel().getChildAt(0)).getId());
		assertNotNull(container.center_topo_pane);
		assertEquals("1_1", ((PortInfo) container.right_topo_pane.getDataModel().getChildAt(0)).getId());
		assertNotNull("unidentified ports", container.tpanel);

		// hovering the host draws its links to the switch and storage ports it maps to
		PortInfo host = (PortInfo) hosts.getDataModel().getChildAt(0);
		// Points 2 pixels inside the host's icon, at the position the pane's layout gave it.
		final int x = host.getImageIconX() + 2, y = host.getImageIconY() + 2;
		final TopologyPane pane = hosts;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, x, y, 0, false));
			}
		});
		assertEquals(host, container.focussed_port);
		// Hovering the host records two destination ports to draw links to.
		assertEquals(2, container.comp_to_dest_ports.size());

		// a double click on the host expands it: the pane grows to show its ports
		int height = hosts.getPreferredSize().height;
		// A click count of 2 is the double click. The preferred height read before it shows that
		// the pane grew.
		click(hosts, x, y, InputEvent.BUTTON1_MASK, 2);
		assertTrue(host.isExpanded());
		assertTrue(hosts.getPreferredSize().height > height);

		// a press in the view makes it the component that Print Preview prints
		click(container, 5, container.getHeight() - 5, InputEvent.BUTTON1_MASK, 1);
		// printComponent is read as a Vector at index 0, and its string form naming
		// TopologyContainer shows that the view was registered for printing.
		assertTrue(EcsMainFrame.printComponent.elementAt(0).toString().indexOf("TopologyContainer") != -1);
		final LorririaToolbarButton preview = toolbarButton("Print Preview");
		// Print Preview is pressed from a plain thread, off the event thread, so the test can wait
		// for its dialog and then dispose it.
		new Thread() {
			public void run() {
				preview.doClick();
			}
		}.start();
		JDialog previewDialog = MainFrameFixture.waitForDialog("Print Preview", 10000);
		assertNotNull(previewDialog);
		previewDialog.dispose();
	}

	@Test
	public void paneViewKeepsTheHoverLinksOfTheSwitchAfterAPortAndThePanelAreMoved() throws Exception {
		clickTickBox(node("HD_1"));
		final TopologyContainer container = (TopologyContainer) waitForKey("topo_container", true);
		// an unidentified port dragged out of its panel into the view, below the panel
		final PortLabel port = (PortLabel) PopulateTopologyPane.m_ports.get(0);
		// The target is 10 pixels right of the panel's x and 40 pixels below its bottom, in
		// container coordinates. The port's parent becoming the container shows it left the panel.
		drag(port, 5, 5, container, container.tpanel.getX() + 10, container.tpanel.getY() + container.tpanel.getHeight() + 40);
		assertTrue(port.getParent() == container);

		// hovering a port of the fabric draws its link to the host's port
		final TopologyPane fabric = container.center_topo_pane;
		// The first port of the first element in the fabric pane.
		final PortInfo fabricPort = (PortInfo) fabric.getDataModel().getChildAt(0).getChildAt(0);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				fabric.dispatchEvent(new MouseEvent(fabric, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0,
						fabricPort.getImageIconX() + 2, fabricPort.getImageIconY() + 2, 0, false));
			}
		});
		// After the move, hovering that fabric port records one destination port.
		assertEquals(1, container.comp_to_dest_ports.size());

		// the Unidentified Ports panel dragged by its border to the right of the view
		drag(container.tpanel, 0, 0, container, container.right_topo_pane.getX(), container.tpanel.getY() + 5);
		// After the panel is dragged from its corner (0,0) to the right pane's x, painting the
		// view into an off-screen image must finish without an exception, which is the only check
		// made.
		final java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(container.getWidth(), container.getHeight(),
				java.awt.image.BufferedImage.TYPE_INT_RGB);
		// the view, now in another order of its children, still paints the link
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				container.paint(image.getGraphics());
			}
		});
	}

	/** A real drag and drop with the mouse, from a point of one component to a point of another. */
	static void drag(Component from, int fx, int fy, Component to, int tx, int ty) throws Exception {
		// Both components' screen positions are read once, before the drag starts.
		java.awt.Point start = from.getLocationOnScreen();
		java.awt.Point end = to.getLocationOnScreen();
		java.awt.Robot robot = new java.awt.Robot();
		robot.setAutoDelay(50);
		robot.mouseMove(start.x + fx, start.y + fy);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 10; i++) {
			// The path is cut into 10 steps by integer division, e.g. a 95-pixel move goes 9, 19,
			// 28 and so on, and step 10 lands exactly on the target.
			robot.mouseMove(start.x + fx + (end.x + tx - start.x - fx) * i / 10, start.y + fy + (end.y + ty - start.y - fy) * i / 10);
		}
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// waitForIdle lets the queued events drain, and the extra second covers work the drop sets
		// off afterwards.
		robot.waitForIdle();
		Thread.sleep(1000);
	}

	@Test
	public void paneViewPopupExpandsSavesAndReopensTheView() throws Exception {
		clickTickBox(node("HD_1"));
		final TopologyContainer container = (TopologyContainer) waitForKey("topo_container", true);
		final JPopupMenu[] popup = new JPopupMenu[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A right press 5 pixels in from the container's bottom-left corner, with
				// popupTrigger true; the popup is read in the same event-thread task.
				int y = container.getHeight() - 5;
				container.dispatchEvent(new MouseEvent(container, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON3_DOWN_MASK, 5, y, 1, true, MouseEvent.BUTTON3));
				popup[0] = showingPopup();
			}
		});
		assertNotNull(popup[0]);
		// The same popup object serves all three items below, because pressItem only needs its
		// items.
		pressItem(popup[0], "Expand All");
		Thread.sleep(1000);
		assertTrue(((PortInfo) container.left_topo_pane.getDataModel().getChildAt(0)).isExpanded());

		pressItem(popup[0], "Save View As...");
		JDialog save = MainFrameFixture.waitForDialog(PopupWindow.saveTitleText, 5000);
		final JTextField name = (JTextField) findComponent(save.getContentPane(), JTextField.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				name.setText("paneview");
			}
		});
		pressButton(save, "OK");
		// The saved pane view is written to data/topology under its name, like a saved graphic
		// view.
		assertTrue(new File("data/topology/paneview").isFile());

		pressItem(popup[0], "Open View...");
		JDialog open = MainFrameFixture.waitForDialog(PopupWindow.openTitleText, 5000);
		final javax.swing.JComboBox views = (javax.swing.JComboBox) findComponent(open.getContentPane(), javax.swing.JComboBox.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				views.setSelectedItem("paneview");
			}
		});
		pressButton(open, "OK");
		Thread.sleep(1000);
		// The reopened container is a new object, showing, with HD_1 again first in its host pane.
		TopologyContainer reopened = (TopologyContainer) targetTables().get("topo_container");
		assertTrue(reopened != container);
		assertTrue(reopened.isShowing());
		assertEquals("HD_1", ((PortInfo) reopened.left_topo_pane.getDataModel().getChildAt(0)).getId());
	}

	@Test
	public void paneViewPropertiesShowTheRowsOfTheHostTheSwitchAndTheArrayOfAPort() throws Exception {
		clickTickBox(node("HD_1"));
		TopologyContainer container = (TopologyContainer) waitForKey("topo_container", true);
		// the host's icon, the fabric's, and a port (FA-3A:0) of the array 000184600086, with the table and first row each shows
		TopologyPane[] panes = {container.left_topo_pane, container.center_topo_pane, container.right_topo_pane};
		// The host's icon, the fabric's icon and the first port of the first array, each given a
		// right press at its icon.
		PortInfo[] elements = {(PortInfo) container.left_topo_pane.getDataModel().getChildAt(0),
				(PortInfo) container.center_topo_pane.getDataModel().getChildAt(0),
				(PortInfo) container.right_topo_pane.getDataModel().getChildAt(0).getChildAt(0)};
		// Each element's Properties must add the table under the matching id, 21, 101 or 10,
		// starting with the matching first cell.
		String[] tableIds = {"21", "101", "10"};
		String[] firstCells = {"Oracle DB Server", "Symm_0", "000184600086"};
		for (int i = 0; i < panes.length; i++) {
			final TopologyPane pane = panes[i];
			final int x = elements[i].getImageIconX() + 2, y = elements[i].getImageIconY() + 2;
			final JPopupMenu[] popup = new JPopupMenu[1];
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
							InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
					popup[0] = showingPopup();
				}
			});
			propertiesShowRow(popup[0], tableIds[i], firstCells[i]);
		}
		closeTheSplitWindow();
	}

	/** Properties in the element's popup shows the table of that id, whose first row starts with the text. */
	private void propertiesShowRow(JPopupMenu popup, String tableId, String firstCell) throws Exception {
		// Hidden first, then Properties is pressed through invokeLater, and its table is awaited
		// for up to 20 seconds under its id in the focused panel's map.
		popup.setVisible(false);
		pressItem(popup, "Properties");
		JTableInformationDAO rows = (JTableInformationDAO) waitForKey(tableId, true);
		assertNotNull(tableId, rows);
		assertTrue(((LorririaTableUserObject) rows.getTable().getValueAt(0, 0)).getDisplayString().startsWith(firstCell));
	}

	/** The properties opened in one split panel; that panel keeps the focus, so the next test starts from a new main window. */
	private void closeTheSplitWindow() throws Exception {
		// Two right panels mean the view plus the properties split; the frame is then replaced.
		assertEquals(2, frame.getRightPanelsCount());
		closeFrame();
		openTopologyView();
	}

	/**
	 * Depth-first: a component with the name that is not showing is skipped, yet its children are
	 * still searched.
	 */
	static Component findNamed(Container c, String name) {
		Component[] comps = c.getComponents();
		for (int i = 0; i < comps.length; i++) {
			if (name.equals(comps[i].getName()) && comps[i].isShowing()) {
				return comps[i];
			}
			if (comps[i] instanceof Container) {
				Component found = findNamed((Container) comps[i], name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Depth-first, returning the first instance of the type, whether showing or not, or null.
	 */
	static Component findComponent(Container c, Class type) {
		Component[] comps = c.getComponents();
		for (int i = 0; i < comps.length; i++) {
			if (type.isInstance(comps[i])) {
				return comps[i];
			}
			if (comps[i] instanceof Container) {
				Component found = findComponent((Container) comps[i], type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Depth-first, returning the first label with exactly this text, whether showing or not, or
	 * null.
	 */
	static JLabel findLabel(Container c, String text) {
		Component[] comps = c.getComponents();
		for (int i = 0; i < comps.length; i++) {
			if (comps[i] instanceof JLabel && text.equals(((JLabel) comps[i]).getText())) {
				return (JLabel) comps[i];
			}
			if (comps[i] instanceof Container) {
				JLabel found = findLabel((Container) comps[i], text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}

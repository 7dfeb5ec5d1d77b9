/*
 * Tests of the data collection policy jobs started from the main window's tree. Each test opens
 * the main frame and keeps its tree; teardown disposes every window so the next search for a
 * dialog finds no leftovers. `popupCommand` selects a node, builds the popup for its row as a
 * right click would, and clicks the named item on the event thread. Results are checked in three
 * places: the live tree model through `node`, the tree file read again through `fileNode`, and the
 * INI and XML files the dialogs write. Where a job shows a blocking message box, the job runs on a
 * second thread and the test thread answers the box with `answerOptionPane`.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;
import com.lorriria.ecs.tools.EccINIEditor;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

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
 * The data collection policy jobs, each from the policy node's popup in the main window's tree:
 * Edit, Copy As, New from a template and Delete.
 */
public class EccDCPolicyJobsTest {

	LorririaTree tree;

	@Before
	public void setUp() throws Exception {
		MainFrameFixture.open();
		// The tree is read from the static `treeTable` after the fixture has opened the frame.
		tree = EcsMainFrame.treeTable;
	}

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}

	private LorririaTreeXMLDAO node(String id) {
		// The search starts at the live model's root, so it sees changes before or whether they
		// reach the file.
		return find((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot(), id);
	}

	/** The node as xmlfiles/ecctree.xml now holds it. */
	private static LorririaTreeXMLDAO fileNode(String id) {
		// The file is parsed again on every call, so this shows what was last saved.
		return find(new LorririaTreeXML("xmlfiles/ecctree.xml").getRoot(), id);
	}

	private static LorririaTreeXMLDAO find(LorririaTreeXMLDAO root, String id) {
		// Depth-first over all descendants; the first node with an equal object id is returned,
		// and `null` means the id is gone, as the delete test expects.
		Enumeration e = root.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (id.equals(n.getObjectId())) {
				return n;
			}
		}
		return null;
	}

	/** Shows and selects the node as a user's right click does, then picks the popup item. */
	private void popupCommand(final String id, final String command) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TreePath path = new TreePath(node(id).getPath());
				// The parent is expanded first because `getRowForPath` returns -1 for a path
				// hidden under a collapsed node.
				tree.getTree().expandPath(path.getParentPath());
				tree.getTree().setSelectionPath(path);
				int row = tree.getTree().getRowForPath(path);
				JPopupMenu popup = tree.createNodePopup(row);
				JMenuItem item = find(popup, command);
				assertNotNull(command + " in the popup of " + id, item);
				// The click runs inside `invokeAndWait`, so a modal message it opens blocks this
				// call, which is why the delete test runs it on its own thread.
				item.doClick();
			}
		});
	}

	private static LorririaTreeXMLDAO child(LorririaTreeXMLDAO parent, String name) {
		// Looks up a direct child by display name; the first match wins and `null` means none.
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (name.equals(((LorririaTreeXMLDAO) parent.getChildAt(i)).getName())) {
				return (LorririaTreeXMLDAO) parent.getChildAt(i);
			}
		}
		return null;
	}

	private static JMenuItem find(MenuElement menu, String text) {
		// Submenus are searched recursively. `JMenu` is tested before `JMenuItem`, which it
		// extends, so a submenu whose text matches is searched into rather than returned.
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenu || e instanceof JPopupMenu) {
				JMenuItem found = find(e, text);
				if (found != null) {
					return found;
				}
			} else if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) {
				return (JMenuItem) e;
			}
		}
		return null;
	}

	private static EccDCPolicyView policyView() {
		for (Window w : Window.getWindows()) {
			// The first showing policy dialog found among all windows, or `null` when none is
			// open.
			if (w instanceof EccDCPolicyView && w.isShowing()) {
				return (EccDCPolicyView) w;
			}
		}
		return null;
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void editPolicySavesStatusNameAndDefinition() throws Exception {
		popupCommand("PD_SYM_2", "Edit Data Collection Policy...");
		final EccDCPolicyView view = policyView();
		assertNotNull("the policy dialog opens", view);
		// The title joins the dialog kind, the policy name and, in brackets, the job.
		assertEquals("Policy Definition:Historical Data_00(Edit Data Collection Policy)", view.getTitle());
		assertEquals("00", view.m_jtxtfldDescriptor.getText());
		assertEquals("the schedule stored for the policy", "Day_01", view.m_jcmbSchedule.getSelectedItem());
		// the Apply To tab lists the hosts; unticking "all applicable" gives the list with a tick column
		final EccDCApplyToPanel applyTo = (EccDCApplyToPanel) view.m_jtpPolicyDef.getComponentAt(3);
		assertEquals(2, com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.findAll(applyTo, javax.swing.JTable.class).get(0).getColumnCount());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((javax.swing.JCheckBox) applyTo.getComponent(0)).doClick();
			}
		});
		final javax.swing.JTable hosts = com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.findAll(applyTo, javax.swing.JTable.class).get(0);
		assertEquals(3, hosts.getColumnCount());
		// with the box cleared its move buttons pick the hosts
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Remove All empties the list; then only `HD_2` is chosen in the available tree
				// and added, leaving one row.
				MainFrameFixture.findButton(applyTo, "<< Remove All").doClick();
				javax.swing.JTree available = com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.findAll(applyTo, javax.swing.JTree.class).get(0);
				available.setSelectionPath(new TreePath(find((LorririaTreeXMLDAO) available.getModel().getRoot(), "HD_2").getPath()));
				MainFrameFixture.findButton(applyTo, "Add >").doClick();
			}
		});
		assertEquals(1, hosts.getRowCount());
		// Column 1 holds a table user object whose display string is the host name.
		assertEquals("SEAWIN-33", ((com.lorriria.ecs.client.customUI.table.LorririaTableUserObject) hosts.getValueAt(0, 1)).getDisplayString());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.m_jtxtfldDescriptor.setText("Lab");
				view.m_jcmbSchedule.setSelectedItem("Hour_03");
				view.m_jbutOK.doClick();
			}
		});
		// A valid OK closes the dialog. The status INI, the tree model, the tree file and the
		// policy definitions XML are then each read back.
		assertFalse(view.isShowing());
		EccINIEditor status = new EccINIEditor().load("xmlfiles/Properties/StorageAdmin/Zoning/PolicyStatus.ini");
		assertEquals("5", status.get("100", "SelectedSchedule"));
		assertEquals("true", status.get("100", "PolicyStatus"));
		// The new name is the policy kind plus "_" plus the descriptor: "Historical Data" and
		// "Lab" give "Historical Data_Lab".
		assertEquals("Historical Data_Lab", node("PD_SYM_2").getName());
		assertEquals("Historical Data_Lab", fileNode("PD_SYM_2").getName());
		// The policy is looked up by its own id and its parent agent's id in the definitions file.
		EccDCPolicyDefinitionData data = EccDCParseWLADataXML.getpolicyData("xmlfiles/task/datacollection/PolicyDefinitions.xml", "PD_SYM_2", "PD_SYM");
		assertEquals("Historical Data_Lab", data.m_strElement);
		assertEquals("Hour_03", data.getSchedule());
		assertEquals("7", data.getKeyValue());
		assertEquals("eccadmin", data.m_strWhoModified);
	}

	@Test
	public void copyAsAddsThePolicyAndRefusesADuplicateName() throws Exception {
		popupCommand("PD_FCC_1", "Copy As...");
		final EccDCPolicyView view = policyView();
		assertNotNull("the policy dialog opens", view);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.m_jtxtfldDescriptor.setText("Night");
				view.m_jbutOK.doClick();
			}
		});
		// The copy is named the same way: "Performance Statistics" plus "_Night". It is found by
		// name because its new id is unknown beforehand.
		LorririaTreeXMLDAO copy = child(node("PD_FCC"), "Performance Statistics_Night");
		assertNotNull("the copy is in the tree under its agent", copy);
		String id = copy.getObjectId();
		assertEquals("Performance Statistics_Night", fileNode(id).getName());
		assertEquals("PD_FCC", ((LorririaTreeXMLDAO) fileNode(id).getParent()).getObjectId());
		// The new id must also be written as an `id` attribute into `urltarget.xml`.
		assertTrue(read("xmlfiles/urltarget.xml").contains("id=\"" + id + "\""));
		assertEquals("Performance Statistics_Night", EccDCParseWLADataXML.getpolicyData(
				"xmlfiles/task/datacollection/PolicyDefinitions.xml", id, "PD_FCC").m_strElement);

		// the same name again: a message, and the dialog stays open for another descriptor
		int children = node("PD_FCC").getChildCount();
		popupCommand("PD_FCC_1", "Copy As...");
		final EccDCPolicyView again = policyView();
		// OK with a duplicate name opens a message that blocks the event thread, so OK is pressed
		// from a second thread while this one answers the message and gets its text.
		Thread pressOk = new Thread() {
			public void run() {
				try {
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							again.m_jtxtfldDescriptor.setText("Night");
							again.m_jbutOK.doClick();
						}
					});
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		pressOk.start();
		String message = MainFrameFixture.answerOptionPane("OK", 5000);
		// The join is bounded so that a message left unanswered cannot hang the test.
		pressOk.join(5000);
		assertTrue(message, message.startsWith("A policy with this name already exists."));
		assertTrue(again.isShowing());
		assertEquals(children, node("PD_FCC").getChildCount());

		// after the refusal is cancelled, OK in the next policy dialog closes it again
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				again.m_jbutCancel.doClick();
			}
		});
		popupCommand("PD_SYM_2", "Edit Data Collection Policy...");
		final EccDCPolicyView edit = policyView();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				edit.m_jbutOK.doClick();
			}
		});
		assertFalse(edit.isShowing());
	}

	@Test
	public void newPolicyFromTemplateAddsItUnderTheAgent() throws Exception {
		popupCommand("PT_FCC_1", "New");
		final EccDCPolicyView view = policyView();
		assertNotNull("the template dialog opens", view);
		// An empty task on the event thread waits until the events already queued have run, before
		// the title is read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertEquals("Policy Template:Performance Statistics(New)", view.getTitle());
		final int children = node("PD_FCC").getChildCount();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.m_jtxtfldDescriptor.setText("05");
				view.m_jcmbSchedule.setSelectedItem("Hour_01");
				view.m_jbutOK.doClick();
			}
		});
		// the wizard's handling of the closed window, queued by OK
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		LorririaTreeXMLDAO agent = node("PD_FCC");
		assertEquals("one New adds one node", children + 1, agent.getChildCount());
		LorririaTreeXMLDAO added = (LorririaTreeXMLDAO) agent.getLastChild();
		assertEquals("Performance Statistics_05", added.getName());
		// A policy made from a template gets an id of "PD_FCC_" followed by digits, placed as the
		// agent's last child.
		assertTrue(added.getObjectId(), added.getObjectId().matches("PD_FCC_\\d+"));
		assertEquals(children + 1, fileNode("PD_FCC").getChildCount());
		assertEquals("Performance Statistics_05", fileNode(added.getObjectId()).getName());
	}

	/** Actions > New in the policy dialog, the name typed in, OK, then the policy's OK. */
	private static void newSchedule(final EccDCPolicyView view, final String name) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// If no showing new-schedule dialog is found, nothing is typed, but the policy's
				// OK is still pressed.
				view.m_jbutSchedNew.doClick();
				for (Window w : Window.getWindows()) {
					if (w instanceof EccDCNewScheduleView && w.isShowing()) {
						((EccDCNewScheduleView) w).m_jtxtfldName.setText(name);
						((EccDCNewScheduleView) w).m_jbutOK.doClick();
					}
				}
				view.m_jbutOK.doClick();
			}
		});
	}

	@Test
	public void aNewScheduleIsChosenWhenThePolicyOpensAgain() throws Exception {
		popupCommand("PD_FCC_1", "Edit Data Collection Policy...");
		newSchedule(policyView(), "VerifySched7");
		popupCommand("PD_FCC_1", "Edit Data Collection Policy...");
		EccDCPolicyView again = policyView();
		assertNotNull("the policy opens again", again);
		assertEquals("VerifySched7", again.m_jcmbSchedule.getSelectedItem());
		// a name Schedules.ini holds already, in another case, is that schedule
		newSchedule(again, "hour_03");
		popupCommand("PD_FCC_1", "Edit Data Collection Policy...");
		EccDCPolicyView third = policyView();
		assertNotNull("the policy opens after a New with an existing name", third);
		assertEquals("Hour_03", third.m_jcmbSchedule.getSelectedItem());
		assertEquals(new EccINIEditor().load("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini").sectionNames().size(),
				third.m_jcmbSchedule.getItemCount());
	}

	@Test
	public void deletePolicyRemovesItAfterConfirmation() throws Exception {
		// Delete shows a confirmation that blocks, so the popup command runs on its own thread
		// while this thread answers "Yes".
		Thread delete = new Thread() {
			public void run() {
				try {
					popupCommand("PD_SYM_1", "Delete...");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		delete.start();
		assertEquals("Do you really want to delete this Policy?", MainFrameFixture.answerOptionPane("Yes", 5000));
		delete.join(5000);
		// The deleted node must be gone from both the live model and the saved tree file.
		assertEquals(null, node("PD_SYM_1"));
		assertEquals(null, fileNode("PD_SYM_1"));
	}

	private static void click(final java.awt.Component c, final java.awt.Rectangle r) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// a press, a release and the click, as a user's click on the component
				int[] ids = {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED};
				for (int id : ids) {
					// Only the press carries the button-down mask. Each event aims at the
					// rectangle's centre, so a cell at x 0 and y 16 with size 100 by 16 is clicked
					// at (50, 24).
					c.dispatchEvent(new java.awt.event.MouseEvent(c, id, System.currentTimeMillis(),
							id == java.awt.event.MouseEvent.MOUSE_PRESSED ? java.awt.event.InputEvent.BUTTON1_DOWN_MASK : 0,
							r.x + r.width / 2, r.y + r.height / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
				}
			}
		});
	}

	@Test
	public void applyToMovesConnectivityDevicesBetweenItsLists() throws Exception {
		popupCommand("PT_FCC_1", "New");
		final EccDCPolicyView view = policyView();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.m_jtpPolicyDef.setSelectedIndex(3);
			}
		});
		final javax.swing.JTable table = view.getLorririaMsctAppObjctTable();
		// A new policy from this template starts with the 2 devices under Units applied.
		assertEquals("the devices of Units are applied at first", 2, table.getRowCount());

		// Selecting a row with a real click is what enables Remove.
		click(table, table.getCellRect(0, 0, true));
		assertTrue(view.m_jbutRemove.isEnabled());
		view.m_jbutRemove.doClick();
		assertEquals(1, view.getLorririaMsctAppObjctTable().getRowCount());

		final java.awt.Rectangle[] cell = new java.awt.Rectangle[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				javax.swing.JTree units = view.m_jtreeDetails;
				TreePath path = units.getSelectionPath();
				assertEquals("Units", path.getLastPathComponent().toString());
				units.expandPath(path);
				// With Units expanded, the row below it is its first device, and the row of Units
				// itself picks the whole group. Both bounds are taken on the event thread and
				// clicked afterwards.
				cell[0] = units.getRowBounds(units.getRowForPath(path) + 1);
				cell[1] = units.getRowBounds(units.getRowForPath(path));
			}
		});
		click(view.m_jtreeDetails, cell[0]);
		assertTrue("a device of Units can be added", view.m_jbutAdd.isEnabled());
		view.m_jbutAdd.doClick();
		assertEquals(2, view.getLorririaMsctAppObjctTable().getRowCount());

		// After Remove All empties the table, selecting Units itself enables Add All, which brings
		// back both devices.
		view.m_jbutRemoveAll.doClick();
		assertEquals(0, view.getLorririaMsctAppObjctTable().getRowCount());
		click(view.m_jtreeDetails, cell[1]);
		assertTrue("Units can be added whole", view.m_jbutAddAll.isEnabled());
		view.m_jbutAddAll.doClick();
		assertEquals(2, view.getLorririaMsctAppObjctTable().getRowCount());
	}
}

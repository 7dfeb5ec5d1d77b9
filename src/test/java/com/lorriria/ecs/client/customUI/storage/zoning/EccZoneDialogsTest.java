/*
 * Drives the zoning dialogs end to end through the running main frame. Each test opens a dialog
 * from a tree node's popup or from the menu, changes it on the event dispatch thread and presses
 * its buttons. It then checks the result twice: once in the in-memory tree and once in
 * ecctree.xml. The static helpers walk one level of the tree by node name (child, fabric), fetch
 * saved XML by object id (element, childElement) and touch tables on the event thread (text,
 * selectRow). The main frame is opened once for the whole class, so every test changes the same
 * tree and file, and the tests that compare counts read them before acting.
 */
package com.lorriria.ecs.client.customUI.storage.zoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.storage.allocate.AzUi;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.event.KeyEvent;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** New zone, new zone set, edit zone set and edit zone (Manage Zone), saved to the tree and ecctree.xml. */
public class EccZoneDialogsTest
{
	static final String TREE = "xmlfiles/ecctree.xml";

	@BeforeClass
	public static void open() throws Exception
	{
		MainFrameFixture.open();
	}

	/** The node of the given fabric (nrjfab00) under Planned Zones / Planned Zone Sets / the active set. */
	static LorririaTreeXMLDAO child(LorririaTreeXMLDAO parent, String name)
	{
		// Scans only the direct children and returns the first whose name equals name exactly, or
		// null; deeper nodes are reached by chaining calls, as child(zone, member) and then
		// child(member, "Port0").
		for (int i = 0; i < parent.getChildCount(); i++)
			if (name.equals(((LorririaTreeXMLDAO)parent.getChildAt(i)).getName()))
				return (LorririaTreeXMLDAO)parent.getChildAt(i);
		return null;
	}

	static LorririaTreeXMLDAO fabric(String group)
	{
		// Looks up a group node such as "Planned Zones" among the children of the nrjfab00 node
		// found under Fabrics, and returns null if no child has that name.
		return child(AzUi.node("Fabrics", "nrjfab00"), group);
	}

	/** The element of ecctree.xml with the given id. */
	static Element element(String id) throws Exception
	{
		return AzUi.element(TREE, id);
	}

	static Element childElement(Element parent, String name)
	{
		// Walks the direct child nodes only, skipping text and other non-element nodes, and
		// matches on the name attribute rather than the tag name; returns null when no child
		// matches.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && name.equals(((Element)n).getAttribute("name")))
				return (Element)n;
		return null;
	}

	static String text(JTable table, int row, int column)
	{
		// The cast assumes every cell read here holds a LorririaTableUserObject; the text compared
		// is its display string, not toString.
		return ((LorririaTableUserObject)table.getValueAt(row, column)).getDisplayString();
	}

	static void selectRow(final JTable table, final int row) throws Exception
	{
		// The selection is made inside AzUi.onEdt so the JTable is changed on the event dispatch
		// thread; selecting from row to row gives a one-row selection that replaces any earlier
		// one.
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				table.setRowSelectionInterval(row, row);
			}
		});
	}

	@Test
	public void newZoneGetsTheChosenPortsAsMembers() throws Exception
	{
		LorririaTreeXMLDAO planned = fabric("Planned Zones");
		AzUi.popup(planned, "New Zone...");
		final EccNewZone dlg = (EccNewZone)AzUi.dialog("New Zones - nrjfab00");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// the fabric's default policy (DefaultZoningpolicy.ini) is preselected with its format
				assertEquals("WWN Policy", String.valueOf(dlg.cmbNewZone.getSelectedItem()));
				assertEquals("%H_%Hp_%A_%Ap", dlg.txtZonePolicy.getText());
				// without a policy, the ports are added first and the name typed after
				dlg.cmbNewZone.setSelectedIndex(0);
				assertEquals("", dlg.txtZonePolicy.getText());
			}
		});
		selectRow(dlg.availableTable, 0);
		AzUi.press(dlg, "Add");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(1, dlg.zoneTable.getRowCount());
				dlg.txtZonePolicy.setText("Z_Lab");
			}
		});
		// a typed name without tokens takes more ports
		selectRow(dlg.availableTable, 0);
		AzUi.press(dlg, "Add");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(2, dlg.zoneTable.getRowCount());
			}
		});
		AzUi.pressWhenEnabled(dlg, "OK");
		AzUi.closed(dlg);

		// Expected shape in the tree is Planned Zones > Z_Lab > HBA0@Oracle DB Server > Port0
		// (zone, then member, then port), each one level down, hence the three chained child
		// lookups.
		LorririaTreeXMLDAO zone = child(planned, "Z_Lab");
		assertNotNull(zone);
		LorririaTreeXMLDAO member = child(zone, "HBA0@Oracle DB Server");
		assertNotNull(member);
		assertNotNull(child(member, "Port0"));
		// The saved copy is looked for under the element whose id equals the Planned Zones node's
		// object id, so the tree and the file must agree on the parent.
		Element saved = childElement(element(planned.getObjectId()), "Z_Lab");
		assertNotNull(saved);
		assertNotNull(childElement(saved, "HBA0@Oracle DB Server"));
	}

	@Test
	public void aPortAddedUnderAFilterIsGoneFromAllPorts() throws Exception
	{
		AzUi.popup(fabric("Planned Zones"), "New Zone...");
		final EccNewZone dlg = (EccNewZone)AzUi.dialog("New Zones - nrjfab00");
		// A one-element array carries the count out of the Runnable, because an anonymous class
		// can only read final locals; the same pattern is used below for names and row numbers.
		final int[] all = new int[1];
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				all[0] = dlg.availableTable.getRowCount();
				dlg.cmbNewZone.setSelectedIndex(0);
				dlg.cmbShowType.setSelectedItem("Host Ports");
			}
		});
		selectRow(dlg.availableTable, 0);
		AzUi.press(dlg, "Add");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(1, dlg.zoneTable.getRowCount());
				dlg.cmbShowType.setSelectedItem("All Ports");
				// the new list has no selection, so Add waits for one
				assertFalse(dlg.btnAdd.isEnabled());
				// Example: with all[0] = 10, going back to All Ports must list 9 rows, which shows
				// that the port added under the Host Ports filter is gone from the unfiltered list
				// too.
				assertEquals(all[0] - 1, dlg.availableTable.getRowCount());
			}
		});
		AzUi.press(dlg, "Cancel");
		AzUi.closed(dlg);
	}

	@Test
	public void newZoneSetCopiesTheChosenZone() throws Exception
	{
		LorririaTreeXMLDAO sets = fabric("Planned Zone Sets");
		AzUi.popup(sets, "New Zone Set...");
		final EccNewZoneSet dlg = (EccNewZoneSet)AzUi.dialog("New Zone Sets -Fabric nrjfab00");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				dlg.txtNewZone.setText("ZS_Lab");
			}
		});
		selectRow(dlg.availableTable, 0);
		AzUi.press(dlg, "Add");
		AzUi.pressWhenEnabled(dlg, "OK");
		AzUi.closed(dlg);

		LorririaTreeXMLDAO set = child(sets, "ZS_Lab");
		assertNotNull(set);
		assertEquals(1, set.getChildCount());
		assertNotNull(childElement(element(sets.getObjectId()), "ZS_Lab"));
	}

	@Test
	public void editZoneSetAddsTheZoneUnderTheSelectedSetInTreeAndFile() throws Exception
	{
		LorririaTreeXMLDAO set = child(fabric("Planned Zone Sets"), "nrjfab00_ZS_planned_2");
		// The count is read before the edit so the check after OK allows for whatever the set
		// already held; for example, 2 before means 3 after.
		int before = set.getChildCount();
		AzUi.popup(set, "Edit");
		final EccEditZoneSetDialog dlg = (EccEditZoneSetDialog)AzUi.dialog("Manage Zone");
		selectRow(dlg.availableTable, 0);
		AzUi.press(dlg, "Add");
		final String[] name = new String[1];
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(1, dlg.zonesetTable.getRowCount());
				name[0] = text(dlg.zonesetTable, 0, 0);
			}
		});
		AzUi.pressWhenEnabled(dlg, "OK");
		AzUi.closed(dlg);

		assertEquals(before + 1, set.getChildCount());
		Element saved = element(set.getObjectId());
		// Counts only element children of the saved set, because the whitespace text nodes between
		// elements would otherwise inflate the count.
		int elements = 0;
		for (Node n = saved.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				elements++;
		// the file holds the new zone under the same set as the tree, and the other set is unchanged
		assertEquals(before + 1, elements);
		assertNotNull(childElement(saved, name[0]));
		// getElementsByTagName("*") counts every element below the node at any depth, so a result
		// of 1 means planned_1 still holds just its one element and gained nothing from this edit.
		assertEquals(1, element(child(fabric("Planned Zone Sets"), "nrjfab00_ZS_planned_1").getObjectId()).getElementsByTagName("*").getLength());
	}

	@Test
	public void editZoneSetAddsTheZoneUnderTheSetChosenInTheList() throws Exception
	{
		LorririaTreeXMLDAO sets = child(AzUi.node("Fabrics", "nrjfab01"), "Planned Zone Sets");
		final LorririaTreeXMLDAO first = child(sets, "nrjfab01_ZS_planned_1");
		LorririaTreeXMLDAO second = child(sets, "nrjfab01_ZS_planned_2");
		int firstBefore = first.getChildCount();
		int secondBefore = second.getChildCount();
		AzUi.popup(first, "Edit");
		final EccEditZoneSetDialog dlg = (EccEditZoneSetDialog)AzUi.dialog("Manage Zone");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// The combo items are ImageIcons whose description is the set name; the loop
				// selects the entry for planned_2 even though the dialog was opened from
				// planned_1.
				for (int i = 0; i < dlg.cmbExisting.getItemCount(); i++)
					if ("nrjfab01_ZS_planned_2".equals(((javax.swing.ImageIcon)dlg.cmbExisting.getItemAt(i)).getDescription()))
						dlg.cmbExisting.setSelectedIndex(i);
			}
		});
		selectRow(dlg.availableTable, 0);
		AzUi.press(dlg, "Add");
		AzUi.pressWhenEnabled(dlg, "OK");
		AzUi.closed(dlg);

		assertEquals(firstBefore, first.getChildCount());
		assertEquals(secondBefore + 1, second.getChildCount());
		// These file checks count all descendant elements, so they match the tree's child counts
		// only while each zone element under these sets has no element children of its own.
		assertEquals(firstBefore, element(first.getObjectId()).getElementsByTagName("*").getLength());
		assertEquals(secondBefore + 1, element(second.getObjectId()).getElementsByTagName("*").getLength());
	}

	@Test
	public void manageZoneAddsAPortAsMemberOfTheActiveZone() throws Exception
	{
		LorririaTreeXMLDAO zone = AzUi.node("nrjfab00_ZS_030603_1300[Active]", "Z_SEAWIN_FA4A");
		// Here the dialog comes from the menu, which acts on the node selected in the tree, so the
		// zone is selected first.
		AzUi.select(zone);
		AzUi.menu("Manage Zone...");
		final EccEditZoneDialog dlg = (EccEditZoneDialog)AzUi.dialog("Manage Zone <Fabric :nrjfab00>");
		final int[] row = new int[1];
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals("Z_SEAWIN_FA4A", ((javax.swing.ImageIcon)dlg.cmbZone.getSelectedItem()).getDescription());
				// the zone's two members are listed, and left out of the available ports
				assertEquals(2, dlg.memberTable.getRowCount());
				for (int i = 0; i < dlg.availableTable.getRowCount(); i++)
					if ("HBA1".equals(text(dlg.availableTable, i, 1)))
						row[0] = i;
			}
		});
		selectRow(dlg.availableTable, row[0]);
		AzUi.press(dlg, "Add");
		AzUi.pressWhenEnabled(dlg, "OK");
		AzUi.closed(dlg);

		LorririaTreeXMLDAO member = child(zone, "HBA1@Oracle DB Server");
		assertNotNull(member);
		assertEquals("Port1", ((LorririaTreeXMLDAO)member.getChildAt(0)).getName());
		Element saved = childElement(element(zone.getObjectId()), "HBA1@Oracle DB Server");
		assertNotNull(saved);
		assertNotNull(childElement(saved, "Port1"));
	}

	@Test
	public void manageZoneRemovesAMemberFromTreeAndFile() throws Exception
	{
		LorririaTreeXMLDAO zone = AzUi.node("nrjfab00_ZS_030603_1300[Active]", "Z_Oracle_FA3A");
		// The member's object id is kept before the dialog runs, because the node is gone
		// afterwards and the id is still needed to check the file.
		String memberId = child(zone, "HBA0@Oracle DB Server").getObjectId();
		AzUi.select(zone);
		AzUi.menu("Manage Zone...");
		final EccEditZoneDialog dlg = (EccEditZoneDialog)AzUi.dialog("Manage Zone <Fabric :nrjfab00>");
		final int[] row = {-1};
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// the menu opens on the zone the user picked, not on the set's last one
				assertEquals("Z_Oracle_FA3A", ((javax.swing.ImageIcon)dlg.cmbZone.getSelectedItem()).getDescription());
				for (int i = 0; i < dlg.memberTable.getRowCount(); i++)
					if ("Oracle DB Server".equals(text(dlg.memberTable, i, 0)))
						row[0] = i;
			}
		});
		selectRow(dlg.memberTable, row[0]);
		AzUi.press(dlg, "Remove");
		AzUi.pressWhenEnabled(dlg, "OK");
		AzUi.closed(dlg);

		assertNull(child(zone, "HBA0@Oracle DB Server"));
		assertNotNull(child(zone, "FA-3A@000184600086"));
		// Looking the removed member up by its old id shows that its element was dropped from
		// ecctree.xml entirely, not just moved out from under the zone.
		assertNull(element(memberId));
		assertNotNull(childElement(element(zone.getObjectId()), "FA-3A@000184600086"));
	}

	@Test
	public void editOnAPlannedZoneOpensManageZoneOnThatZone() throws Exception
	{
		LorririaTreeXMLDAO zone = child(fabric("Planned Zones"), "PZ_SEAWIN_1");
		AzUi.popup(zone, "Edit");
		final EccEditZoneDialog dlg = (EccEditZoneDialog)AzUi.dialog("Manage Zone <Fabric");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals("PZ_SEAWIN_1", ((javax.swing.ImageIcon)dlg.cmbZone.getSelectedItem()).getDescription());
				assertEquals(1, dlg.memberTable.getRowCount());
				assertEquals("SEAWIN-33", text(dlg.memberTable, 0, 0));
			}
		});
		AzUi.press(dlg, "Cancel");
		AzUi.closed(dlg);
	}

	@Test
	public void afterApplyTheSelectedAvailableZoneIsTheOneAdded() throws Exception
	{
		LorririaTreeXMLDAO sets = child(AzUi.node("Fabrics", "nrjfab01"), "Planned Zone Sets");
		AzUi.popup(sets, "New Zone Set...");
		final EccNewZoneSet dlg = (EccNewZoneSet)AzUi.dialog("New Zone Sets -Fabric nrjfab01");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				dlg.txtNewZone.setText("ZS_First");
				// setText fires no key events, so a KEY_RELEASED for the last letter is dispatched
				// to let the field's key listeners react as if the name had been typed.
				dlg.txtNewZone.dispatchEvent(new KeyEvent(dlg.txtNewZone, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_T, 't'));
			}
		});
		selectRow(dlg.availableTable, 0);
		AzUi.press(dlg, "Add");
		AzUi.pressWhenEnabled(dlg, "Apply");
		final String[] wanted = new String[1];
		// Apply saves the set and lists every zone again
		final int[] rows = new int[1];
		// Polls every 100 ms for up to 30 s until the available table lists at least 4 rows again;
		// the loop ends on time-out without failing, and the checks after it report the outcome.
		long end = System.currentTimeMillis() + 30000;
		do
		{
			Thread.sleep(100);
			AzUi.onEdt(new Runnable()
			{
				public void run()
				{
					rows[0] = dlg.availableTable.getRowCount();
				}
			});
		}
		while (rows[0] < 4 && System.currentTimeMillis() < end);
		assertNotNull(child(sets, "ZS_First"));
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// the first zone is chosen once more
				wanted[0] = text(dlg.availableTable, 0, 0);
			}
		});
		// Adds the first row of the refreshed list; the set table's first row must then show that
		// same zone.
		selectRow(dlg.availableTable, 0);
		AzUi.press(dlg, "Add");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(wanted[0], text(dlg.zonesetTable, 0, 0));
			}
		});
		AzUi.press(dlg, "Cancel");
		AzUi.closed(dlg);
		// Apply already saved the set, so it is still in the tree after the dialog is left with
		// Cancel.
		assertNotNull(child(sets, "ZS_First"));
	}
}

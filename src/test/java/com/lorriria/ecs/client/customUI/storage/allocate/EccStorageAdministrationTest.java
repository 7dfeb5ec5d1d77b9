/*
 * Drives the running main frame through Storage Administration popups and dialogs, then checks
 * each outcome both in the live tree nodes and in the XML files the application writes. The main
 * frame is opened once for the whole class, so every test shares it and the files it edits. Only
 * the wizard test restores what it changes, by rewriting the tree file byte for byte in a finally
 * block. Swing state is read or changed inside onEdt runnables, while presses, popups and dialog
 * lookups go through AzUi.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Allocation policies (new), storage pools (new and delete) under Storage Administration. */
public class EccStorageAdministrationTest
{
	/**
	 * Relative path, resolved against the working directory. The tree file is read back in
	 * assertions and rewritten by one test.
	 */
	static final String TREE = "xmlfiles/ecctree.xml";
	/**
	 * Policy property rows, each found by object id, carrying a parentid attribute and child cells
	 * told apart by their name attribute.
	 */
	static final String POLICIES = "xmlfiles/Properties/StorageAdmin/StoragePools/EccProp-Allocation-Policy.xml";

	/**
	 * Runs once before all tests, so they share one frame and see whatever state earlier tests
	 * left, in whatever order JUnit runs them.
	 */
	@BeforeClass
	public static void open() throws Exception
	{
		MainFrameFixture.open();
	}

	@Test
	public void newAllocationPolicyIsSavedToTreeUrlTargetAndProperties() throws Exception
	{
		AzUi.popup(AzUi.node("Storage Administration", "Allocation Policies"), "Allocation Policy");
		final EccStorageManagerPolicyPaneDlg dlg = (EccStorageManagerPolicyPaneDlg)AzUi.dialog("Allocation Policy Editor - New Policy");
		// One-element array, so the anonymous runnable on the event thread can hand a value back
		// to the test thread, since captured locals must be final.
		final String[] pool = new String[1];
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				dlg.m_jtxtfldPolicy_name_field.setText("Bronze Policy");
			}
		});
		// the replica class is chosen in its own dialog
		AzUi.press(dlg, "Select Class");
		final JDialog classes = AzUi.dialog("Select Replica Class");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				((JComboBox)AzUi.named(classes, "replicaclassbox")).setSelectedItem("Primary + Remote");
			}
		});
		AzUi.press(classes, "OK");
		// The policy dialog is read only after the class dialog has closed, so the chosen class
		// has reached it.
		AzUi.closed(classes);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals("Primary + Remote", dlg.getSelectedClass());
				// Keeps the pool shown in row 0, column 1 of the storage table; the saved Storage
				// Pools cell must equal it.
				pool[0] = String.valueOf(dlg.m_storageTreeTable.getValueAt(0, 1));
			}
		});
		AzUi.press(dlg, "Save");
		AzUi.closed(dlg);

		// The saved policy must appear under Allocation Policies as SA_1_1_3, and the same id keys
		// its entries in the tree file, urltarget.xml and the policy properties.
		LorririaTreeXMLDAO policy = AzUi.node("Allocation Policies", "Bronze Policy");
		assertEquals("SA_1_1_3", policy.getObjectId());
		Element node = AzUi.element(TREE, "SA_1_1_3");
		assertEquals("Bronze Policy", node.getAttribute("name"));
		assertEquals("SA_1_1", ((Element)node.getParentNode()).getAttribute("id"));
		assertEquals("populateStoragePool", AzUi.element("xmlfiles/urltarget.xml", "SA_1_1_3").getAttribute("target"));
		Element row = AzUi.element(POLICIES, "SA_1_1_3");
		assertEquals("SA_1_1", row.getAttribute("parentid"));
		// getElementsByTagName("*") gives every descendant element in document order, so cells are
		// matched by name whatever their tag, and a later duplicate name overwrites an earlier
		// value.
		NodeList cells = row.getElementsByTagName("*");
		String storagePools = null, element = null;
		for (int i = 0; i < cells.getLength(); i++)
		{
			if ("Storage Pools".equals(((Element)cells.item(i)).getAttribute("name")))
				storagePools = ((Element)cells.item(i)).getAttribute("value");
			if ("Storage Element".equals(((Element)cells.item(i)).getAttribute("name")))
				element = ((Element)cells.item(i)).getAttribute("value");
		}
		assertEquals(pool[0], storagePools);
		assertEquals("Remote Replica", element);
		// Saving also makes the new policy the main frame's selected policy.
		assertEquals("Bronze Policy", EcsMainFrame.getMainFrame().getSelectedPolicy());
	}

	@Test
	public void newStoragePoolIsEditedInPlaceAndSaved() throws Exception
	{
		final LorririaTreeXMLDAO pools = AzUi.node("Storage Administration", "Storage Pools");
		AzUi.popup(pools, "Storage Pool");
		// Polls up to 30 s for the tree table to start editing the new node; on timeout the loop
		// just ends and the assertions below fail instead.
		long end = System.currentTimeMillis() + 30000;
		while (!EcsMainFrame.treeTable.isEditing() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// The new pool is inserted as the first child with a default name.
				assertEquals("New Storage Pool", ((LorririaTreeXMLDAO)pools.getChildAt(0)).getName());
				TableCellEditor editor = EcsMainFrame.treeTable.getCellEditor();
				((JTextField)EcsMainFrame.treeTable.getEditorComponent()).setText("Bronze Pool");
				// stopCellEditing commits the typed text as the node's name; the next test takes
				// the cancelCellEditing path instead.
				editor.stopCellEditing();
			}
		});
		assertEquals("Bronze Pool", ((LorririaTreeXMLDAO)pools.getChildAt(0)).getName());
		String tree = AzUi.read(TREE);
		// indexOf gives -1 when the name is absent, which the next assertion rejects; a missing
		// Gold Pool would also give -1 and fail the order check.
		int at = tree.indexOf("name=\"Bronze Pool\"");
		assertTrue(at != -1);
		// the new pool is the first child of Storage Pools in the file too
		assertTrue(at < tree.indexOf("name=\"Gold Pool\""));
	}

	@Test
	public void cancelledNewStoragePoolLeavesNothing() throws Exception
	{
		final LorririaTreeXMLDAO pools = AzUi.node("Storage Administration", "Storage Pools");
		// Taken before the popup; cancelling the editor must bring the count back to exactly this
		// value.
		final int before = pools.getChildCount();
		AzUi.popup(pools, "Storage Pool");
		long end = System.currentTimeMillis() + 30000;
		while (!EcsMainFrame.treeTable.isEditing() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// Cancel rather than stop, so the node made for editing must be dropped and its
				// default name never written to the tree file.
				EcsMainFrame.treeTable.getCellEditor().cancelCellEditing();
			}
		});
		assertEquals(before, pools.getChildCount());
		assertTrue(AzUi.read(TREE).indexOf("name=\"New Storage Pool\"") == -1);
	}

	@Test
	public void deleteStoragePoolAfterConfirmation() throws Exception
	{
		LorririaTreeXMLDAO pool = AzUi.node("Storage Pools", "Silver Pool");
		AzUi.popup(pool, "Delete From Storage Pools");
		// The confirmation message must name the pool; Yes confirms the delete.
		AzUi.answer("delete Storage Pool Silver Pool", "Yes");
		// The deletion is not finished when the answer returns, so poll up to 30 s for the node to
		// vanish before asserting.
		long end = System.currentTimeMillis() + 30000;
		while (AzUi.find("Storage Pools", "Silver Pool") != null && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertNull(AzUi.find("Storage Pools", "Silver Pool"));
		String tree = AzUi.read(TREE);
		assertTrue(tree.indexOf("name=\"Silver Pool\"") == -1);
		// The string 0B1@000184600086 must be gone from the tree file as well as the pool's own
		// element.
		assertTrue(tree.indexOf("0B1@000184600086") == -1);
		// Gold Pool survives, so only the chosen pool was removed.
		assertNotNull(AzUi.find("Storage Pools", "Gold Pool"));
	}

	@Test
	public void newPolicyFromTheWizardOpensWhenStoragePoolsHoldsNoPool() throws Exception
	{
		File file = new File(TREE);
		// Raw bytes are kept so the finally block can restore the file exactly, even when an
		// assertion fails.
		byte[] tree = Files.readAllBytes(file.toPath());
		try
		{
			// the tree file's Storage Pools node without pools
			Document doc = CommonClass.getDocumentBuilder().parse(file);
			// Each item named Storage Pools is emptied by removing its first child until none
			// remain, text nodes included.
			NodeList items = doc.getElementsByTagName("item");
			for (int i = 0; i < items.getLength(); i++)
				if ("Storage Pools".equals(((Element)items.item(i)).getAttribute("name")))
					while (items.item(i).hasChildNodes())
						items.item(i).removeChild(items.item(i).getFirstChild());
			// The emptied node is saved through updateXML before the wizard is opened from the
			// host.
			CommonClass.updateXML(doc.getElementsByTagName("ecctree"), TREE);
			AzUi.popup(AzUi.node("Hosts", "Oracle DB Server"), "Allocate...");
			EccStorageProvisioningServicesDlg services = (EccStorageProvisioningServicesDlg)AzUi.showing(EccStorageProvisioningServicesDlg.class);
			AzUi.press(services, "New");
			final EccStorageManagerPolicyPaneDlg dlg = (EccStorageManagerPolicyPaneDlg)AzUi.dialog("Allocation Policy Editor - New Policy");
			AzUi.onEdt(new Runnable()
			{
				public void run()
				{
					// With no pool on offer the first pool cell must be an empty string;
					// String.valueOf would give "null" for a null value and fail.
					assertEquals("", String.valueOf(dlg.m_storageTreeTable.getValueAt(0, 1)));
				}
			});
			// The dialogs are cancelled inner first, policy editor then services, so nothing is
			// saved.
			AzUi.press(dlg, "Cancel");
			AzUi.closed(dlg);
			AzUi.press(services, "Cancel");
			AzUi.closed(services);
		}
		finally
		{
			// Restores the original tree file whatever happened above.
			Files.write(file.toPath(), tree);
		}
	}

	@Test
	public void policyEditorPreviewExportAndHelp() throws Exception
	{
		AzUi.popup(AzUi.node("Storage Administration", "Allocation Policies"), "Allocation Policy");
		JDialog dlg = AzUi.dialog("Allocation Policy Editor - New Policy");

		AzUi.press(dlg, "Preview");
		JDialog preview = AzUi.dialog("Print Preview");
		// one page drawn from the dialog
		Container pages = (Container)((JScrollPane)AzUi.first(preview, JScrollPane.class)).getViewport().getView();
		// The preview shows a single page component.
		assertEquals(1, pages.getComponentCount());
		AzUi.press(preview, "Close");
		AzUi.closed(preview);

		AzUi.press(dlg, "Export");
		final JDialog export = AzUi.dialog("Export");
		// Absolute, so a relative image name found in the page can be resolved against its parent
		// folder.
		final File html = new File("policy-export.html").getAbsoluteFile();
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				((JTextField)AzUi.first(export, JTextField.class)).setText(html.getPath());
			}
		});
		AzUi.press(export, "OK");
		AzUi.closed(export);
		assertTrue(html.length() > 0);
		// the page shows the dialog's image, written beside it
		String page = AzUi.read(html.getPath());
		// indexOf gives -1 when SRC=' is missing, so src becomes 4 and the check fails with the
		// page text; e.g. SRC=' at 10 gives src 15, the first character of the image name.
		int src = page.indexOf("SRC='") + 5;
		assertTrue(page, src > 4);
		String image = page.substring(src, page.indexOf("'", src));
		File picture = new File(image);
		// A relative image name is taken against the HTML file's folder, not the working
		// directory.
		if (!picture.isAbsolute())
			picture = new File(html.getParentFile(), image);
		assertTrue(image, picture.length() > 0);

		AzUi.press(dlg, "Help");
		final JDialog help = AzUi.dialog("Help Topic Window");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// The help window is disposed directly, not through one of its buttons.
				help.dispose();
			}
		});
		AzUi.press(dlg, "Cancel");
		AzUi.closed(dlg);
	}
}

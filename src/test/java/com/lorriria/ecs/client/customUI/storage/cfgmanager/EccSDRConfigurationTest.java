/*
 * Maps unmapped BCV device 040 to FA-3A Port 0 in the SDR Device Mapping dialog and checks the
 * live tree afterwards. The BCV group is first selected and expanded in the main tree, so its
 * visible rows can be counted at the end. In the dialog, the parent rows of 040 and Port 0 are
 * expanded in one EDT event and clicked in a later one. Move, Continue and Execute then commit the
 * change. After the Cancel button reads Close, 040 must sit under Port 0, and the BCV group must
 * have one child and one visible row.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.common.JTreeTable;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class EccSDRConfigurationTest
{
	@Test
	public void moveMapsAnUnmappedDeviceToThePort() throws Exception
	{
		MainFrameFixture.open();
		// the unmapped BCV devices are shown expanded in the main tree
		final LorririaTreeXMLDAO bcvGroup = CfgSupport.node("Unmapped Devices", "Bcv Devices");
		CfgSupport.select(bcvGroup);
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				EcsMainFrame.treeTable.getTree().expandPath(new TreePath(bcvGroup.getPath()));
			}
		});
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "SDR Device Mapping...");
		CfgSupport.answer("Are you sure you want to continue?", "Yes");
		final EccSDRConfiguration dlg = (EccSDRConfiguration)CfgSupport.dialog("SDR Device Mapping");
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)dlg.m_eccSDRModel.getRoot();
		// find matches a node's parent text as well as its own, so a name is only taken under the
		// given parent.
		final DefaultMutableTreeNode bcv = find(root, "Unmapped Devices", "040");
		final DefaultMutableTreeNode port0 = find(root, "FA-3A", "Port 0");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				dlg.m_jtreetableDevice.getTreeTableCellRenderer().expandPath(new TreePath(((DefaultMutableTreeNode)bcv.getParent()).getPath()));
				dlg.m_jtreetablePorts.getTreeTableCellRenderer().expandPath(new TreePath(((DefaultMutableTreeNode)port0.getParent()).getPath()));
			}
		});
		// the tables take the expanded rows in a later event
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// clicked as a user does: the click on Port 0 ends the tree column's editing of FA-3A
				click(dlg.m_jtreetableDevice, new TreePath(bcv.getPath()));
				click(dlg.m_jtreetablePorts, new TreePath(((DefaultMutableTreeNode)port0.getParent()).getPath()));
				click(dlg.m_jtreetablePorts, new TreePath(port0.getPath()));
			}
		});
		CfgSupport.press(dlg, "Move");
		CfgSupport.press(dlg, "Continue");
		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Committed Successfully!", "OK");

		long end = System.currentTimeMillis() + 10000;
		// Polls for up to ten seconds until the Cancel button's text becomes Close, then pauses
		// another half second before the live tree is read.
		while (!dlg.m_jbtnCancel.getText().equals("Close") && System.currentTimeMillis() < end)
			Thread.sleep(100);
		Thread.sleep(500);
		// the live tree: 040 now on FA-3A Port 0 and no longer under the unmapped BCV devices
		LorririaTreeXMLDAO port = null;
		// Port 0 is looked up by name among FA-3A's children; if none matches, port stays null.
		for (Enumeration e = CfgSupport.node(null, "FA-3A").children(); e.hasMoreElements();)
		{
			LorririaTreeXMLDAO p = (LorririaTreeXMLDAO)e.nextElement();
			if (p.getName().equals("Port 0"))
				port = p;
		}
		assertTrue(find(port, "Port 0", "040") != null);
		assertEquals(1, CfgSupport.node("Unmapped Devices", "Bcv Devices").getChildCount());
		// and the expanded group shows one device row
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				int group = EcsMainFrame.treeTable.getTree().getRowForPath(new TreePath(bcvGroup.getPath()));
				int next = EcsMainFrame.treeTable.getTree().getRowForPath(new TreePath(((LorririaTreeXMLDAO)bcvGroup.getNextSibling()).getPath()));
				// The rows between the group and its next sibling are the group's visible
				// children. With the group at row 10 and the sibling at row 12, 12 - 10 - 1 = 1.
				assertEquals(1, next - group - 1);
			}
		});
	}

	/**
	 * Sends press, release and click, in that order, 5 pixels right of the path's left edge and
	 * half its height down; only the press carries BUTTON1_DOWN_MASK. getPathBounds gives null for
	 * a path that is not shown, so its parent must already be expanded.
	 */
	static void click(JTreeTable table, TreePath path)
	{
		Rectangle r = table.getTreeTableCellRenderer().getPathBounds(path);
		int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
		for (int i = 0; i < ids.length; i++)
			table.dispatchEvent(new MouseEvent(table, ids[i], System.currentTimeMillis(), i == 0 ? InputEvent.BUTTON1_DOWN_MASK : 0,
				r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * Walks the whole subtree of root, root included, in postorder. It returns the first node
	 * whose text equals name and whose parent's text equals parent, or null. A node without a
	 * parent never matches.
	 */
	static DefaultMutableTreeNode find(DefaultMutableTreeNode root, String parent, String name)
	{
		for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();)
		{
			DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement();
			if (n.toString().equals(name) && n.getParent() != null && n.getParent().toString().equals(parent))
				return n;
		}
		return null;
	}
}

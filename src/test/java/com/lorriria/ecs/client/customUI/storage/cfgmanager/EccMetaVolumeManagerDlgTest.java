/*
 * Builds a striped meta device in the Meta Device Configuration dialog and commits it. On the EDT
 * it selects the first two unmapped standard devices on the left and the first group on the right.
 * Create Meta must then add 0A0 as that group's last child, with 0A1 under it. Continue opens a
 * results dialog, which is polled for, and its Execute commits. Afterwards the TREE file must hold
 * 1_1_3_4_3 and 1_1_3_4_3_1, the PORT_CHILDREN row 1_1_3_4_3 must name 0A0 as Meta Head, and
 * neither file may hold 1_1_3_5_1.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import javax.swing.JDialog;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class EccMetaVolumeManagerDlgTest
{
	@Test
	public void createMetaContinueAndExecuteBuildTheMeta() throws Exception
	{
		MainFrameFixture.open();
		// Counted before the dialog opens, for the comparison after the commit.
		int count = CfgSupport.node("Unmapped Devices", "Standard Devices").getChildCount();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "Meta Device Configuration...");
		final EccMetaVolumeManagerDlg dlg = (EccMetaVolumeManagerDlg)CfgSupport.dialog("Meta Device Configuration");
		// One-element holder so the group chosen in this Runnable can be read again in the next
		// one.
		final DefaultMutableTreeNode[] striped = new DefaultMutableTreeNode[1];
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// devices 0A0 (the head) and 0A1 on the left, Striped Metas on the right
				DefaultMutableTreeNode standard = (DefaultMutableTreeNode)((DefaultMutableTreeNode)dlg.m_deviceEccLogicalVolumeTreeModel.getRoot()).getChildAt(0);
				assertEquals("Unmapped Standard Devices", standard.toString());
				JTree devices = dlg.m_jTreeTableDevice.getTreeTableCellRenderer();
				devices.expandPath(new TreePath(standard.getPath()));
				devices.setSelectionPaths(new TreePath[] {
					new TreePath(((DefaultMutableTreeNode)standard.getChildAt(0)).getPath()),
					new TreePath(((DefaultMutableTreeNode)standard.getChildAt(1)).getPath()) });
				striped[0] = (DefaultMutableTreeNode)((DefaultMutableTreeNode)dlg.m_eccLogicalVolumeTreeModel.getRoot()).getChildAt(0);
				dlg.m_jTreeTable.getTreeTableCellRenderer().setSelectionPath(new TreePath(striped[0].getPath()));
			}
		});
		CfgSupport.press(dlg, "Create Meta");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				DefaultMutableTreeNode head = (DefaultMutableTreeNode)striped[0].getLastChild();
				assertEquals("0A0", head.toString());
				assertEquals("0A1", head.getChildAt(0).toString());
			}
		});
		CfgSupport.press(dlg, "Continue");
		// Waits up to ten seconds, in 100 ms steps, for the results dialog field to be set and
		// showing. On timeout the loop just ends.
		long end = System.currentTimeMillis() + 10000;
		while ((dlg.m_eccMetaVolumeResultsPaneDlg == null || !dlg.m_eccMetaVolumeResultsPaneDlg.isShowing()) && System.currentTimeMillis() < end)
			Thread.sleep(100);
		JDialog results = dlg.m_eccMetaVolumeResultsPaneDlg;
		CfgSupport.press(results, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Commited Successfully!", "OK");

		LorririaTreeXMLDAO head = CfgSupport.node("Meta Devices", "0A0");
		assertEquals("0A1", head.getChildAt(0).toString());
		// Both 0A0 and 0A1 leave Standard Devices, so the count taken at the start drops by two.
		assertEquals(count - 2, CfgSupport.node("Unmapped Devices", "Standard Devices").getChildCount());
		String tree = CfgSupport.read(CfgSupport.TREE);
		assertTrue(tree.indexOf("id=\"1_1_3_4_3\"") != -1 && tree.indexOf("id=\"1_1_3_4_3_1\"") != -1);
		assertTrue(tree.indexOf("id=\"1_1_3_5_1\"") == -1);
		String props = CfgSupport.read(CfgSupport.PORT_CHILDREN);
		int row = props.indexOf("id=\"1_1_3_4_3\"");
		String meta = props.substring(row, props.indexOf("</row>", row));
		assertTrue(meta, meta.indexOf("value=\"0A0\"") != -1 && meta.indexOf("Meta Head") != -1);
		assertTrue(props.indexOf("id=\"1_1_3_5_1\"") == -1);
	}
}

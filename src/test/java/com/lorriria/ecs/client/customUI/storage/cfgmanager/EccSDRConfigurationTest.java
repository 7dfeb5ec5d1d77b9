package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class EccSDRConfigurationTest
{
	@Test
	public void moveMapsAnUnmappedDeviceToThePort() throws Exception
	{
		MainFrameFixture.open();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "SDR Device Mapping...");
		CfgSupport.answer("Are you sure you want to continue?", "Yes");
		final EccSDRConfiguration dlg = (EccSDRConfiguration)CfgSupport.dialog("SDR Device Mapping");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				DefaultMutableTreeNode root = (DefaultMutableTreeNode)dlg.m_eccSDRModel.getRoot();
				JTree devices = dlg.m_jtreetableDevice.getTreeTableCellRenderer();
				JTree ports = dlg.m_jtreetablePorts.getTreeTableCellRenderer();
				DefaultMutableTreeNode bcv = find(root, "Unmapped Devices", "040");
				DefaultMutableTreeNode port = find(root, "FA-3A", "Port 0");
				devices.expandPath(new TreePath(((DefaultMutableTreeNode)bcv.getParent()).getPath()));
				devices.setSelectionPath(new TreePath(bcv.getPath()));
				dlg.m_jtreetableDevice.setRowSelectionInterval(devices.getRowForPath(new TreePath(bcv.getPath())), devices.getRowForPath(new TreePath(bcv.getPath())));
				ports.expandPath(new TreePath(((DefaultMutableTreeNode)port.getParent()).getPath()));
				ports.setSelectionPath(new TreePath(port.getPath()));
			}
		});
		CfgSupport.press(dlg, "Move");
		CfgSupport.press(dlg, "Continue");
		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Committed Successfully!", "OK");

		long end = System.currentTimeMillis() + 10000;
		while (!dlg.m_jbtnCancel.getText().equals("Close") && System.currentTimeMillis() < end)
			Thread.sleep(100);
		Thread.sleep(500);
		// the live tree: 040 now on FA-3A Port 0 and no longer under the unmapped BCV devices
		LorririaTreeXMLDAO port = null;
		for (Enumeration e = CfgSupport.node(null, "FA-3A").children(); e.hasMoreElements();)
		{
			LorririaTreeXMLDAO p = (LorririaTreeXMLDAO)e.nextElement();
			if (p.getName().equals("Port 0"))
				port = p;
		}
		assertTrue(find(port, "Port 0", "040") != null);
		assertEquals(1, CfgSupport.node("Unmapped Devices", "Bcv Devices").getChildCount());
	}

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

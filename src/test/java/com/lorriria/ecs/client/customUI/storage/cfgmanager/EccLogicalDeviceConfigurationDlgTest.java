/*
 * Creates a logical device through the Logical Device Configuration dialog and follows it into the
 * tree and the files. Before the dialog opens, the test derives the expected name and object id
 * from the last child of Standard Devices. It adds two requests, removes the second, checks the
 * remaining row and the configuration total, then executes. The new device must appear with that
 * id in the live tree and in the TREE file, and in PORT_CHILDREN with size 6. The static table and
 * label finders are also used by other tests in this package.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.Test;

public class EccLogicalDeviceConfigurationDlgTest
{
	@Test
	public void addRemoveAndExecuteCreateTheDevice() throws Exception
	{
		MainFrameFixture.open();
		// the new device follows the last unmapped standard device: name + 1 (hex), id + 1
		LorririaTreeXMLDAO last = (LorririaTreeXMLDAO)CfgSupport.node("Unmapped Devices", "Standard Devices").getLastChild();
		// This is a hexadecimal increment: a last name of 0FF gives 255 + 1 = 256, written as 100.
		// toHexString drops leading zeros and writes letters in lower case.
		String name = Integer.toHexString(Integer.parseInt(last.getName(), 16) + 1);
		// Keeps the id up to and including its last underscore and adds one to the decimal tail,
		// so 1_1_3_5_9 becomes 1_1_3_5_10.
		String id = last.getObjectId().substring(0, last.getObjectId().lastIndexOf('_') + 1)
			+ (Integer.parseInt(last.getObjectId().substring(last.getObjectId().lastIndexOf('_') + 1)) + 1);
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "Logical Device Configuration...");
		CfgSupport.answer("ready state", "OK");
		final JDialog dlg = CfgSupport.dialog("Logical Device Configuration");

		// Two presses give two request rows, so Remove can take one while another remains.
		CfgSupport.press(dlg, "Add");
		CfgSupport.press(dlg, "Add");
		final LorririaMultiSpanCellTable table = table(dlg);
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(2, table.getRowCount());
				// the second request is selected and removed, the first stays
				table.setRowSelectionInterval(1, 1);
			}
		});
		CfgSupport.press(dlg, "Remove");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals(1, table.getRowCount());
				assertEquals("0", ((LorririaTableUserObject)table.getValueAt(0, 0)).getDisplayString());
				// one volume of 6 cylinders: 1 x 0.46875 x 6 MB
				assertTrue(label(dlg, "Configuration Total").getText().startsWith("Configuration Total: 2.8125 MB"));
			}
		});

		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		// The text returned for the completion message is kept so the assertion can print it on
		// failure.
		String done = CfgSupport.answer("Devices created", "OK");
		assertTrue(done, done.indexOf(name) != -1);

		// the new device in the tree, ecctree.xml and the properties file
		assertEquals(id, CfgSupport.node("Standard Devices", name).getObjectId());
		assertTrue(CfgSupport.read(CfgSupport.TREE).indexOf("id=\"" + id + "\"") != -1);
		String newRow = EccSRDFDeviceDefinitionSelectionDlgTest.row(CfgSupport.read(CfgSupport.PORT_CHILDREN), id);
		assertTrue(newRow, newRow.indexOf("name=\"ID\" value=\"" + name + "\"") != -1);
		assertTrue(newRow, newRow.indexOf("name=\"size\" value=\"6\"") != -1);
	}

	/**
	 * Depth-first search below c, in child order, that tests each child before descending into it.
	 * It returns the first LorririaMultiSpanCellTable found, or null if there is none. c itself is
	 * never tested.
	 */
	static LorririaMultiSpanCellTable table(Container c)
	{
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof LorririaMultiSpanCellTable)
				return (LorririaMultiSpanCellTable)children[i];
			if (children[i] instanceof Container)
			{
				LorririaMultiSpanCellTable t = table((Container)children[i]);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/**
	 * Same walk as table, returning the first JLabel whose non-null text starts with prefix, or
	 * null. Callers call getText on the result directly.
	 */
	static JLabel label(Container c, String prefix)
	{
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof JLabel && ((JLabel)children[i]).getText() != null && ((JLabel)children[i]).getText().startsWith(prefix))
				return (JLabel)children[i];
			if (children[i] instanceof Container)
			{
				JLabel l = label((Container)children[i], prefix);
				if (l != null)
					return l;
			}
		}
		return null;
	}
}

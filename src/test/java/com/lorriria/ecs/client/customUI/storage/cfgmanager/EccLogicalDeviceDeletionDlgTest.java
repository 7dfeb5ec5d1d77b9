/*
 * Deletes device 0A2 through its popup's Delete Logical Device dialog and checks the result in
 * three places. Its group must have one child fewer, and the TREE file must no longer hold id
 * 1_1_3_5_3. The PORT_CHILDREN row with that id must carry 0A2(deleted). Both file checks use the
 * text that CfgSupport.waitFor returns.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import javax.swing.JDialog;

import org.junit.Test;

public class EccLogicalDeviceDeletionDlgTest
{
	@Test
	public void executeRemovesTheDeviceAndMarksItDeleted() throws Exception
	{
		MainFrameFixture.open();
		LorririaTreeXMLDAO device = CfgSupport.node("Standard Devices", "0A2");
		LorririaTreeXMLDAO group = (LorririaTreeXMLDAO)device.getParent();
		// The count is taken before the dialog opens, so the drop by one can be checked on the
		// same group object after the commit.
		int count = group.getChildCount();
		CfgSupport.popup(device, "Delete Logical Device...");
		JDialog dlg = CfgSupport.dialog("Delete Logical Device");
		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Commited Successfully!", "OK");

		assertEquals(count - 1, group.getChildCount());
		assertTrue(CfgSupport.waitFor(CfgSupport.TREE, "id=\"1_1_3_5_3\"", false).indexOf("id=\"1_1_3_5_3\"") == -1);
		String props = CfgSupport.waitFor(CfgSupport.PORT_CHILDREN, "0A2(deleted)", true);
		int row = props.indexOf("id=\"1_1_3_5_3\"");
		// The row runs from its id attribute to the next </row>, so the match cannot come from
		// text in another row.
		String deleted = props.substring(row, props.indexOf("</row>", row));
		assertTrue(deleted, deleted.indexOf("0A2(deleted)") != -1);
	}
}

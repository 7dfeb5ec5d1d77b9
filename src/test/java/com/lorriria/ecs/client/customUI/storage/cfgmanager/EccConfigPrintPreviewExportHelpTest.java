/*
 * Checks that the Preview, Export and Help buttons of the Device Type Definition dialog each open
 * their window. The preview must offer Print and is then closed, and the export dialog is
 * cancelled. The help window is found by its title and disposed directly. Each window is closed
 * before the next button is pressed.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertNotNull;

import com.lorriria.ecs.client.framework.MainFrameFixture;

import javax.swing.JDialog;

import org.junit.Test;

public class EccConfigPrintPreviewExportHelpTest
{
	@Test
	public void previewExportAndHelpOpenTheirWindows() throws Exception
	{
		MainFrameFixture.open();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "Device Type Definition...");
		JDialog dlg = CfgSupport.dialog("Device Type Definition");

		CfgSupport.press(dlg, "Preview");
		JDialog preview = CfgSupport.dialog("Print Preview");
		assertNotNull(CfgSupport.button(preview, "Print"));
		CfgSupport.press(preview, "Close");

		CfgSupport.press(dlg, "Export");
		JDialog export = CfgSupport.dialog("Export");
		CfgSupport.press(export, "Cancel");

		CfgSupport.press(dlg, "Help");
		CfgSupport.dialog("Help Topic Window").dispose();
	}
}

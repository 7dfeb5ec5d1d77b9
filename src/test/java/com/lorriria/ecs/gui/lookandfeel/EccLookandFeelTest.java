package com.lorriria.ecs.gui.lookandfeel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaSplitPaneUI;
import com.lorriria.ecs.tools.ReadWriteINI;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import org.junit.Test;

/** The program's own look and feel installs on this platform and gives the split panes its UI and the menus the fonts of eccstyles.ini. */
public class EccLookandFeelTest {

	@Test
	public void lookAndFeelInstallsTheProgramsUIsAndFonts() throws Exception {
		ReadWriteINI.setDataVector();
		UIManager.setLookAndFeel(new EccLookandFeel());
		assertTrue(UIManager.getLookAndFeel() instanceof EccLookandFeel);
		assertTrue(new JSplitPane().getUI() instanceof LorririaSplitPaneUI);
		assertEquals(Integer.parseInt(ReadWriteINI.readINIFile("MENUBARELEMENT", "font-size")),
				UIManager.getFont("Menu.font").getSize());
	}
}

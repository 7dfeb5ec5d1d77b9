package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class EccAgentsLegendDlg extends JDialog {
	EccAgentsLegendDisplayPnl eccAgentsLegendDisplayPnl;
	BorderLayout baseBorderLayout = new BorderLayout();
	
	public EccAgentsLegendDlg() {
        // A new hidden frame is the owner, and the dialog is non-modal so the main window stays
        // usable.
        super( new JFrame(), "View Legend", false );
	}

	public void showLegendDialog(){
		
		// The panel is built on the first call only, so the legend file is parsed once.
		if (eccAgentsLegendDisplayPnl == null) {
			eccAgentsLegendDisplayPnl = new EccAgentsLegendDisplayPnl();
			getContentPane().add(eccAgentsLegendDisplayPnl);
		}
		setLocation(720,300);
		// A fixed 150 by 190 size with resizing disabled keeps the drawn rows at their computed
		// positions.
		setSize(150,190);
		setResizable(false);
		show();
	}
}

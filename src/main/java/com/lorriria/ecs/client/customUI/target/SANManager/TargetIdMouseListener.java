/*
 * On a click count above one on the target ID label, shows the edit field filled with the label's
 * text and moves focus into it.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TargetIdMouseListener extends MouseAdapter {
	private final PathDetailImagePanel imagePanel;

	TargetIdMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() > 1){
			imagePanel.txtTargetID.setVisible(true);
			imagePanel.txtTargetID.setText(PathDetailImagePanel.lblTargetID.getText());
			imagePanel.txtTargetID.requestFocus();
		}
	}
}

/*
 * On a click count above one on the volume label, shows the volume edit field with the label's
 * text and gives it keyboard focus.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VolumeMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel imagePanel;

	VolumeMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() > 1){
			imagePanel.txtVolume.setVisible(true);
			imagePanel.txtVolume.setText(PathDetailImagePanel.lblVolume.getText());
			imagePanel.txtVolume.requestFocus();
		}
	}
}

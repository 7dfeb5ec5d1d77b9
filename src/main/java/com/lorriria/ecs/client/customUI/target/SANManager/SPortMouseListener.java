/*
 * On a click count above one on the SPort label, shows the SPort edit field holding the label's
 * text and gives it keyboard focus.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SPortMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel imagePanel;

	SPortMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() > 1){
			imagePanel.txtSPort.setVisible(true);
			imagePanel.txtSPort.setText(PathDetailImagePanel.lblSPort.getText());
			imagePanel.txtSPort.requestFocus();
		}
	}
}

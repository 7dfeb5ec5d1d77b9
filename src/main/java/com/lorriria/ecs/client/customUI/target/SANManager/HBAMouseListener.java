/*
 * On a click count above one on the HBA label, shows the HBA edit field filled with the label's
 * text and gives it focus for typing.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HBAMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel imagePanel;

	HBAMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() > 1){
			imagePanel.txtHBA.setVisible(true);
			imagePanel.txtHBA.setText(PathDetailImagePanel.lblHBA.getText());
			imagePanel.txtHBA.requestFocus();
		}
	}
}

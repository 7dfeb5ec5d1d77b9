/*
 * On a click count above one on the host details label, shows the edit field holding the label's
 * text and focuses it; losing that focus later hides it again.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HostDetailsMouseListener extends MouseAdapter {
	private final PathDetailImagePanel imagePanel;

	HostDetailsMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() > 1){
			imagePanel.txtHostDetails.setVisible(true);
			imagePanel.txtHostDetails.setText(PathDetailImagePanel.lblHostDetails.getText());
			imagePanel.txtHostDetails.requestFocus();
		}
	}
}

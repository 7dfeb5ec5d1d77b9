/*
 * On a click count above one on the host port label, shows its edit field, copies the label's text
 * into it and moves focus there.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HostPortMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel imagePanel;

	HostPortMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() > 1){
			imagePanel.txtHostPort.setVisible(true);
			imagePanel.txtHostPort.setText(PathDetailImagePanel.lblHostPort.getText());
			imagePanel.txtHostPort.requestFocus();
		}
	}
}

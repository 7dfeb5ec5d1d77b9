/*
 * On a click count above one on the SAdapter label, shows its edit field loaded with the label's
 * text and moves keyboard focus into it.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SAdapterMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel imagePanel;

	SAdapterMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() > 1){
			imagePanel.txtSAdapter.setVisible(true);
			imagePanel.txtSAdapter.setText(PathDetailImagePanel.lblSAdapter.getText());
			imagePanel.txtSAdapter.requestFocus();
		}
	}
}

/*
 * On a click count above one on the fabric label, shows the edit field filled with the label's
 * text and focuses it so typing starts there.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FabricMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel imagePanel;

	FabricMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() > 1){
			imagePanel.txtFabric.setVisible(true);
			imagePanel.txtFabric.setText(PathDetailImagePanel.lblFabric.getText());
			imagePanel.txtFabric.requestFocus();
		}
	}
}

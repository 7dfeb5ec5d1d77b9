/*
 * A click on the panel's own background hides each of the eight edit fields at once, cancelling
 * any open edit; clicks on a label that has its own mouse listener go to that label instead.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseListener extends MouseAdapter {
	private final PathDetailImagePanel imagePanel;

	PanelMouseListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{		
		imagePanel.txtHostDetails.setVisible(false);
		imagePanel.txtHBA.setVisible(false);
		imagePanel.txtHostPort.setVisible(false);
		imagePanel.txtFabric.setVisible(false);
		imagePanel.txtSPort.setVisible(false);
		imagePanel.txtSAdapter.setVisible(false);
		imagePanel.txtTargetID.setVisible(false);
		imagePanel.txtVolume.setVisible(false);
			
	}
}

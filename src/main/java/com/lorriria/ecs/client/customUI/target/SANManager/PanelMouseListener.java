package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseListener extends MouseAdapter {
	private final PathDetailImagePanel this$0;

	PanelMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{		
		// A click on the panel background closes every editor and drops typed text. Clicks on
		// labels go to their own listeners instead.
		this$0.txtHostDetails.setVisible(false);
		this$0.txtHBA.setVisible(false);
		this$0.txtHostPort.setVisible(false);
		this$0.txtFabric.setVisible(false);
		this$0.txtSPort.setVisible(false);
		this$0.txtSAdapter.setVisible(false);
		this$0.txtTargetID.setVisible(false);
		this$0.txtVolume.setVisible(false);
			
	}
}

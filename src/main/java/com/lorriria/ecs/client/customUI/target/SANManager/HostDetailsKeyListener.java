package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HostDetailsKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel this$0;

	HostDetailsKeyListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if (e.getKeyCode() == KeyEvent.VK_ENTER){			
			// Here the dialog comes before hiding; the entered text is never read.
			this$0.callDialog();
			this$0.txtHostDetails.setVisible(false);
		}
	}
}

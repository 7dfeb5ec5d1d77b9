/*
 * On Enter, shows the error dialog before hiding the host details field; the dialog is modal, so
 * the field stays visible until the dialog is dismissed.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HostDetailsKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel imagePanel;

	HostDetailsKeyListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if (e.getKeyCode() == KeyEvent.VK_ENTER){			
			imagePanel.callDialog();
			imagePanel.txtHostDetails.setVisible(false);
		}
	}
}

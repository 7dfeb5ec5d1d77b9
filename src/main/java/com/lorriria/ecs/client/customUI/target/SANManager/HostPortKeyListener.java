/*
 * On Enter, hides the host port edit field, then shows the panel's error dialog; the label text
 * stays as it was.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HostPortKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel imagePanel;

	HostPortKeyListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			imagePanel.txtHostPort.setVisible(false);
			imagePanel.callDialog();			
		}	
	}
}

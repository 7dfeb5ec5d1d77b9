/*
 * On Enter, hides the SPort edit field, then shows the panel's error dialog; the typed text is not
 * copied to the label.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SPortKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel imagePanel;

	SPortKeyListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			imagePanel.txtSPort.setVisible(false);
			imagePanel.callDialog();			
		}	
	}
}

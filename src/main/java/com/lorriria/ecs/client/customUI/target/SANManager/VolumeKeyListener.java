/*
 * On Enter, hides the volume edit field, then shows the panel's error dialog; the volume label's
 * text is left unchanged.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VolumeKeyListener extends KeyAdapter {
	private final PathDetailImagePanel imagePanel;

	VolumeKeyListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			imagePanel.txtVolume.setVisible(false);
			imagePanel.callDialog();			
		}	
	}
}

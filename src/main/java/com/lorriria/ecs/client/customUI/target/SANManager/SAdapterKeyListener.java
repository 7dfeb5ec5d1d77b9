/*
 * On Enter, hides the SAdapter edit field, then shows the panel's error dialog; nothing is written
 * back to the label.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SAdapterKeyListener extends KeyAdapter {
	private final PathDetailImagePanel imagePanel;

	SAdapterKeyListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			imagePanel.txtSAdapter.setVisible(false);
			imagePanel.callDialog();			
		}	
	}
}

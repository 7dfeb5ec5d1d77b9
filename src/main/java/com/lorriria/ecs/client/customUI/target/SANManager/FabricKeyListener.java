/*
 * On Enter, hides the fabric edit field, then shows the panel's error dialog; the typed text is
 * not copied back to the label.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FabricKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel imagePanel;

	FabricKeyListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			imagePanel.txtFabric.setVisible(false);
			imagePanel.callDialog();			
		}	
	}
}

/*
 * On Enter, hides the HBA edit field, then shows the panel's error dialog; the typed text is not
 * written back to the HBA label.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HBAKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel imagePanel;

	HBAKeyListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			imagePanel.txtHBA.setVisible(false);
			imagePanel.callDialog();			
		}	
	}
}

/*
 * On Enter, hides the target ID edit field, then shows the panel's error dialog; the label keeps
 * its previous text.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TargetIdKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel imagePanel;

	TargetIdKeyListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			imagePanel.txtTargetID.setVisible(false);
			imagePanel.callDialog();			
		}	
	}
}

package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SPortKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel this$0;

	SPortKeyListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			// Hides first, then shows the modal dialog; the field's text goes nowhere.
			this$0.txtSPort.setVisible(false);
			this$0.callDialog();			
		}	
	}
}

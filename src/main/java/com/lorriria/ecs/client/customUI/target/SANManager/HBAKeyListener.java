package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HBAKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel this$0;

	HBAKeyListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			// The field is hidden before the dialog; its text is not applied anywhere.
			this$0.txtHBA.setVisible(false);
			this$0.callDialog();			
		}	
	}
}

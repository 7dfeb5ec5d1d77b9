package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VolumeKeyListener extends KeyAdapter {
	private final PathDetailImagePanel this$0;

	VolumeKeyListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			// Enter closes the field and shows the error; its text is not used.
			this$0.txtVolume.setVisible(false);
			this$0.callDialog();			
		}	
	}
}

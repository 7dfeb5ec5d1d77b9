package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SAdapterKeyListener extends KeyAdapter {
	private final PathDetailImagePanel this$0;

	SAdapterKeyListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		// Enter only closes the editor and reports the error; input is ignored.
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			this$0.txtSAdapter.setVisible(false);
			this$0.callDialog();			
		}	
	}
}

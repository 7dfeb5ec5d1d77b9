package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FabricKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel this$0;

	FabricKeyListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			// Enter closes the editor and shows the error; the typed text is dropped.
			this$0.txtFabric.setVisible(false);
			this$0.callDialog();			
		}	
	}
}

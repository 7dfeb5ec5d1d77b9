package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HostPortKeyListener extends KeyAdapter
{
	private final PathDetailImagePanel this$0;

	HostPortKeyListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void keyPressed( final KeyEvent e ){
		if(e.getKeyCode() ==KeyEvent.VK_ENTER){
			// Enter hides the editor and reports the error; the label text stays unchanged.
			this$0.txtHostPort.setVisible(false);
			this$0.callDialog();			
		}	
	}
}

package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HostPortMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel this$0;

	HostPortMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		// Multi-click only; focus is requested so the focus listener can close it later.
		if (e.getClickCount() > 1){
			this$0.txtHostPort.setVisible(true);
			this$0.txtHostPort.setText(PathDetailImagePanel.lblHostPort.getText());
			this$0.txtHostPort.requestFocus();
		}
	}
}

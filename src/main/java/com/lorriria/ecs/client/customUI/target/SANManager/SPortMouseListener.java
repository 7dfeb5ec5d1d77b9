package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SPortMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel this$0;

	SPortMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		// Opens the editor pre-filled from the static label, which the newest panel set.
		if (e.getClickCount() > 1){
			this$0.txtSPort.setVisible(true);
			this$0.txtSPort.setText(PathDetailImagePanel.lblSPort.getText());
			this$0.txtSPort.requestFocus();
		}
	}
}

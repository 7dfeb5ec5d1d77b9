package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HostDetailsMouseListener extends MouseAdapter {
	private final PathDetailImagePanel this$0;

	HostDetailsMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		// A double or longer click fills the editor with the current label text and focuses it.
		if (e.getClickCount() > 1){
			this$0.txtHostDetails.setVisible(true);
			this$0.txtHostDetails.setText(PathDetailImagePanel.lblHostDetails.getText());
			this$0.txtHostDetails.requestFocus();
		}
	}
}

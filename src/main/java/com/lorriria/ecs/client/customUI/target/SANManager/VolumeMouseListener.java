package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VolumeMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel this$0;

	VolumeMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		// Double-click copies the label text into the editor and gives it focus.
		if (e.getClickCount() > 1){
			this$0.txtVolume.setVisible(true);
			this$0.txtVolume.setText(PathDetailImagePanel.lblVolume.getText());
			this$0.txtVolume.requestFocus();
		}
	}
}

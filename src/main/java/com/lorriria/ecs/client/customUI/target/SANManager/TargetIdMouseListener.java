package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TargetIdMouseListener extends MouseAdapter {
	private final PathDetailImagePanel this$0;

	TargetIdMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		// The editor opens only on a multi-click and starts with the label's current text.
		if (e.getClickCount() > 1){
			this$0.txtTargetID.setVisible(true);
			this$0.txtTargetID.setText(PathDetailImagePanel.lblTargetID.getText());
			this$0.txtTargetID.requestFocus();
		}
	}
}

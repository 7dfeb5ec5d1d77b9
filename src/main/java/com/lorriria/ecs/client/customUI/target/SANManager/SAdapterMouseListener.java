package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SAdapterMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel this$0;

	SAdapterMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		// Double-click shows the field, copies the label text, and moves keyboard focus there.
		if (e.getClickCount() > 1){
			this$0.txtSAdapter.setVisible(true);
			this$0.txtSAdapter.setText(PathDetailImagePanel.lblSAdapter.getText());
			this$0.txtSAdapter.requestFocus();
		}
	}
}

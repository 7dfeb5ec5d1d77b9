package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HBAMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel this$0;

	HBAMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		// Only double clicks open the editor, copying the label text into it first.
		if (e.getClickCount() > 1){
			this$0.txtHBA.setVisible(true);
			this$0.txtHBA.setText(PathDetailImagePanel.lblHBA.getText());
			this$0.txtHBA.requestFocus();
		}
	}
}

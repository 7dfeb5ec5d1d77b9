package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FabricMouseListener extends MouseAdapter
{
	private final PathDetailImagePanel this$0;

	FabricMouseListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void mouseClicked(MouseEvent e)
	{
		// A single click does nothing; double-click opens the editor with the label's text.
		if (e.getClickCount() > 1){
			this$0.txtFabric.setVisible(true);
			this$0.txtFabric.setText(PathDetailImagePanel.lblFabric.getText());
			this$0.txtFabric.requestFocus();
		}
	}
}

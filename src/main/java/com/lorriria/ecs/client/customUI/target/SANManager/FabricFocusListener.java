package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FabricFocusListener extends FocusAdapter
{
	private final PathDetailImagePanel this$0;

	FabricFocusListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		// The edit is discarded when focus leaves; no text is written back.
		this$0.txtFabric.setVisible(false);
	}
}

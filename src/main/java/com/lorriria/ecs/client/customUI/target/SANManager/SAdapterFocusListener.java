package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SAdapterFocusListener extends FocusAdapter {
	private final PathDetailImagePanel this$0;

	SAdapterFocusListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		// Closes the editor on focus loss; nothing typed reaches the label.
		this$0.txtSAdapter.setVisible(false);
	}
}

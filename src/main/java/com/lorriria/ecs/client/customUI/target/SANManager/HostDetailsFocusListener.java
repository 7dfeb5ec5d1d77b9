package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class HostDetailsFocusListener extends FocusAdapter
{
	private final PathDetailImagePanel this$0;

	HostDetailsFocusListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		// Leaving the field discards the edit; the label keeps its text.
		this$0.txtHostDetails.setVisible(false);
	}
}

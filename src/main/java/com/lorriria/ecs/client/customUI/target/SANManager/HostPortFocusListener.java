package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class HostPortFocusListener extends FocusAdapter{
	private final PathDetailImagePanel this$0;

	HostPortFocusListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		// Losing focus closes the editor without changing the label text.
		this$0.txtHostPort.setVisible(false);
	}
}

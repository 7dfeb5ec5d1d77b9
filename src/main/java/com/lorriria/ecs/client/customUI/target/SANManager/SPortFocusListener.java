package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SPortFocusListener extends FocusAdapter
{
	private final PathDetailImagePanel this$0;

	SPortFocusListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		// Focus leaving the field hides it; the label is left as it was.
		this$0.txtSPort.setVisible(false);
	}
}

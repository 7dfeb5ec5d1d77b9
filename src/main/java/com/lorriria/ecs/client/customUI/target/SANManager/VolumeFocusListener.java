package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VolumeFocusListener extends FocusAdapter {
	private final PathDetailImagePanel this$0;

	VolumeFocusListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		// Losing focus hides the field; the label text does not change.
		this$0.txtVolume.setVisible(false);
	}
}

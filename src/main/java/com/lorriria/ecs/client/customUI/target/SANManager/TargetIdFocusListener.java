package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TargetIdFocusListener extends FocusAdapter {
	private final PathDetailImagePanel this$0;

	TargetIdFocusListener(PathDetailImagePanel panelPathImage) {
		this$0 = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		// When focus moves elsewhere, the editor hides and the edit is lost.
		this$0.txtTargetID.setVisible(false);
	}
}

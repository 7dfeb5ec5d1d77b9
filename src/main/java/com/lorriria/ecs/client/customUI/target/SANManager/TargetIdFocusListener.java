/*
 * Hides the target ID edit field when it loses focus, so leaving it ends the edit with no dialog.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TargetIdFocusListener extends FocusAdapter {
	private final PathDetailImagePanel imagePanel;

	TargetIdFocusListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		imagePanel.txtTargetID.setVisible(false);
	}
}

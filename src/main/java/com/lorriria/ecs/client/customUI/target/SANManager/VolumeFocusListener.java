/*
 * Hides the volume edit field when it loses focus, ending the edit without showing the error
 * dialog.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VolumeFocusListener extends FocusAdapter {
	private final PathDetailImagePanel imagePanel;

	VolumeFocusListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		imagePanel.txtVolume.setVisible(false);
	}
}

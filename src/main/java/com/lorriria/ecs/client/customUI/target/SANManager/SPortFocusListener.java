/*
 * Hides the SPort edit field when it loses focus, ending the edit without showing any dialog.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SPortFocusListener extends FocusAdapter
{
	private final PathDetailImagePanel imagePanel;

	SPortFocusListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		imagePanel.txtSPort.setVisible(false);
	}
}

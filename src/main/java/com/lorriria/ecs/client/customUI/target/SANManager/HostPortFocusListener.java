/*
 * Hides the host port edit field when it loses focus, ending the edit without showing the error
 * dialog.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class HostPortFocusListener extends FocusAdapter{
	private final PathDetailImagePanel imagePanel;

	HostPortFocusListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		imagePanel.txtHostPort.setVisible(false);
	}
}

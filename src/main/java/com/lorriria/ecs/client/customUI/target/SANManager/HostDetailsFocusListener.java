/*
 * Hides the host details edit field when it loses focus, so moving away ends the edit with no
 * dialog shown.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class HostDetailsFocusListener extends FocusAdapter
{
	private final PathDetailImagePanel imagePanel;

	HostDetailsFocusListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		imagePanel.txtHostDetails.setVisible(false);
	}
}

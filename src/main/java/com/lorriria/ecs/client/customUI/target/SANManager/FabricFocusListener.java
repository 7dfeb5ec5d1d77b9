/*
 * Hides the panel's fabric edit field when it loses focus, so leaving the field ends the edit
 * without any dialog.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FabricFocusListener extends FocusAdapter
{
	private final PathDetailImagePanel imagePanel;

	FabricFocusListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		imagePanel.txtFabric.setVisible(false);
	}
}

/*
 * Hides the SAdapter edit field when it loses focus, so leaving it ends the edit without the error
 * dialog.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SAdapterFocusListener extends FocusAdapter {
	private final PathDetailImagePanel imagePanel;

	SAdapterFocusListener(PathDetailImagePanel panelPathImage) {
		imagePanel = panelPathImage;
	}

	public void focusLost(FocusEvent e)
	{
		imagePanel.txtSAdapter.setVisible(false);
	}
}

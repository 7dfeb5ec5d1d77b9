/*
 * On pointer exit, sets the source button's cursor to null so it inherits its parent's again; the
 * stored CommonClass is never read.
 */
package com.lorriria.ecs.client.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class CloseButtonExitCursorListener extends MouseAdapter {

	private final CommonClass commonClass;

	CloseButtonExitCursorListener(CommonClass commonClass) {
		this.commonClass = commonClass;
	}

	public void mouseExited(MouseEvent event) {
		((JButton) event.getSource()).setCursor(null);
	}
}

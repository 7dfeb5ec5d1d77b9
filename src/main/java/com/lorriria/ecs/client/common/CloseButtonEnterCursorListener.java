package com.lorriria.ecs.client.common;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Shows the hand cursor while the pointer is over a button.
 */
class CloseButtonEnterCursorListener extends MouseAdapter {

	private final CommonClass commonClass;

	CloseButtonEnterCursorListener(CommonClass commonClass) {
		this.commonClass = commonClass;
	}

	public void mouseEntered(MouseEvent event) {
		((JButton) event.getSource()).setCursor(new Cursor(Cursor.HAND_CURSOR));
	}
}

package com.lorriria.ecs.client.common;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Shows the hand cursor while the pointer is over a button; cursor type 12 is Cursor.HAND_CURSOR.
 */
class CommonClass$2 extends MouseAdapter {

	private final CommonClass commonClass;

	CommonClass$2(CommonClass commonClass) {
		this.commonClass = commonClass;
	}

	public void mouseEntered(MouseEvent event) {
		((JButton) event.getSource()).setCursor(new Cursor(12));
	}
}

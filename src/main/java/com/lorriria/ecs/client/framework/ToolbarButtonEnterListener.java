/*
 * Shows the hand cursor when the mouse enters a toolbar JButton. The event source must be a
 * JButton, or the cast throws ClassCastException.
 */
package com.lorriria.ecs.client.framework;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class ToolbarButtonEnterListener extends MouseAdapter {

	private final EcsMainFrame frame;

	ToolbarButtonEnterListener(EcsMainFrame frame) {
		this.frame = frame;
	}

	public void mouseEntered(MouseEvent e) {
		((JButton) e.getSource()).setCursor(new Cursor(Cursor.HAND_CURSOR));
	}
}

/*
 * Resets a toolbar JButton's own cursor to null on mouse exit, so it inherits its parent's cursor
 * again. The source must be a JButton.
 */
package com.lorriria.ecs.client.framework;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class ToolbarButtonExitListener extends MouseAdapter {
	private final EcsMainFrame frame;

	ToolbarButtonExitListener(EcsMainFrame frame) {
		this.frame = frame;
	}

	public void mouseExited(MouseEvent e) {
		((JButton) e.getSource()).setCursor(null);
	}
}

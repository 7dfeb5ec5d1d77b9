/*
 * Forwards each mouse-exited event to the frame's btnFind_mouseExited; other mouse events do
 * nothing.
 */
package com.lorriria.ecs.client.framework;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FindButtonExitListener extends MouseAdapter {
	private final EcsMainFrame frame;

	FindButtonExitListener(EcsMainFrame frame) {
		this.frame = frame;
	}

	public void mouseExited(MouseEvent e) {
		frame.btnFind_mouseExited(e);
	}
}

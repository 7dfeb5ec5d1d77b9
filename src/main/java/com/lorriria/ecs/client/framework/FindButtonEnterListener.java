/*
 * Forwards each mouse-entered event to the frame's btnFind_mouseEntered; other mouse events do
 * nothing.
 */
package com.lorriria.ecs.client.framework;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FindButtonEnterListener extends MouseAdapter {

	private final EcsMainFrame frame;

	FindButtonEnterListener(EcsMainFrame frame) {
		this.frame = frame;
	}

	public void mouseEntered(MouseEvent e) {
		frame.btnFind_mouseEntered(e);
	}
}

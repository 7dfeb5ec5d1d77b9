/*
 * Forwards each key-pressed event to the frame's txtFind_keyPressed; typed and released keys are
 * ignored.
 */
package com.lorriria.ecs.client.framework;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FindFieldKeyListener extends KeyAdapter {

	private final EcsMainFrame frame;

	FindFieldKeyListener(EcsMainFrame frame) {
		this.frame = frame;
	}

	public void keyPressed(KeyEvent e) {
		frame.txtFind_keyPressed(e);
	}
}

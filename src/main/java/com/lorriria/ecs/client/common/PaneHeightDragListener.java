/*
 * Resizes a component vertically while it is dragged, by turning each screen-space mouse movement
 * into a height change. Each step is offered to CommonClass.allowHeightChange, which can stop it.
 * Accepted steps grow or shrink the maximum and preferred heights of both the pane and its
 * grandparent container.
 */
package com.lorriria.ecs.client.common;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class PaneHeightDragListener extends MouseMotionAdapter {
	int previousY;

	int currentY;

	private final JComponent pane;

	PaneHeightDragListener(JComponent component) {
		pane = component;
		previousY = 0;
		currentY = 0;
	}

	public void mouseDragged(MouseEvent event) {
		try {
			if (pane == null || !pane.isShowing()) {
				return;
			}
			// A one-element array lets allowHeightChange see, and possibly change, the step before
			// it is applied.
			int[] incrementValue = { 0 };
			Point tempPoint = new Point(event.getPoint());
			SwingUtilities
					.convertPointToScreen(tempPoint, event.getComponent());
			currentY = tempPoint.y;
			// Zero marks the first drag, which measures from the pane's bottom edge on screen. For
			// example, a bottom edge at 400 and the pointer at 410 give +10, and a next event at
			// 405 gives -5.
			if (previousY == 0) {
				previousY = pane.getLocationOnScreen().y
						+ pane.getHeight();
			}
			incrementValue[0] = currentY - previousY;
			previousY = currentY;
			if (!CommonClass.allowHeightChange(pane, incrementValue)) {
				return;
			}
			pane.setMaximumSize(new Dimension(pane.getMaximumSize().width,
					pane.getMaximumSize().height + incrementValue[0]));
			pane.setPreferredSize(pane.getMaximumSize());
			// The grandparent is expected to be the enclosing scroll pane, above the viewport; the
			// cast throws otherwise and is caught below.
			Container scrollPane = pane.getParent().getParent();
			((JComponent) scrollPane).setMaximumSize(new Dimension(scrollPane
					.getMaximumSize().width, scrollPane.getMaximumSize().height
					+ incrementValue[0]));
			((JComponent) scrollPane).setPreferredSize(scrollPane
					.getMaximumSize());
			pane.updateUI();
			((JComponent) scrollPane).updateUI();

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error in setting size");
		}
	}
}

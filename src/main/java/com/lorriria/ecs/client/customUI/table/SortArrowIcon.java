/*
 * Paints an 8 by 8 filled triangle in the component's foreground colour, or white when the
 * component is null, pointing the way set at construction. Any direction other than DESCENDING or
 * ASCENDING paints nothing but still reports the full size, so the header keeps its space.
 */
package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The arrow of a sortable column header: NONE (0) draws nothing and only keeps the space,
 * DESCENDING (1) points down, ASCENDING (2) points up.
 */
public class SortArrowIcon implements Icon {

	public static final int NONE = 0;
	public static final int DESCENDING = 1;
	public static final int ASCENDING = 2;

	private static final int WIDTH = 8;
	private static final int HEIGHT = 8;

	protected int direction;

	public SortArrowIcon(int direction) {
		this.direction = direction;
	}

	public int getIconWidth() {
		return WIDTH;
	}

	public int getIconHeight() {
		return HEIGHT;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (direction != DESCENDING && direction != ASCENDING) {
			return;
		}
		// At (0,0) xs is {0,4,8}, top is 1 and bottom is 6: DESCENDING draws (0,1), (4,6), (8,1),
		// with the point at the bottom, and ASCENDING mirrors it.
		int[] xs = { x, x + WIDTH / 2, x + WIDTH };
		int top = y + 1;
		int bottom = y + HEIGHT - 2;
		int[] ys = (direction == DESCENDING) ? new int[] { top, bottom, top } : new int[] { bottom, top, bottom };
		Color color = (c == null) ? Color.white : c.getForeground();
		g.setColor(color);
		g.fillPolygon(xs, ys, 3);
	}
}

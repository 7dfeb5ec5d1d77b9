package com.lorriria.ecs.client.customUI.common;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon that paints nothing: it only keeps its width and height, so that menu items and
 * toolbars without a picture line up with those that have one.
 */
public class EmptyIcon implements Icon {

	private int m_width;
	private int m_height;

	/** The size of a menu icon, 16 x 16. */
	public EmptyIcon() {
		this(16, 16);
	}

	public EmptyIcon(int width, int height) {
		m_width = width;
		m_height = height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
	}

	public int getIconWidth() {
		return m_width;
	}

	public int getIconHeight() {
		return m_height;
	}
}

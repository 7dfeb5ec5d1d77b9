package com.lorriria.ecs.client.customUI.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * A horizontal separator line: a line of the given thickness in the first colour with a one
 * pixel line in the second colour under it, kept hGap pixels from the left and right edges
 * and vGap pixels from the top and bottom edges.
 */
public class LorririaLine extends JComponent {

	private Color m_lineColor;
	private Color m_shadowColor;
	private int m_thickness;
	private int m_hGap;
	private int m_vGap;

	public LorririaLine(Color lineColor, Color shadowColor, int thickness, int hGap, int vGap) {
		m_lineColor = lineColor;
		m_shadowColor = shadowColor;
		m_thickness = Math.max(1, thickness);
		m_hGap = Math.max(0, hGap);
		m_vGap = Math.max(0, vGap);
	}

	public Dimension getPreferredSize() {
		return new Dimension(2 * m_hGap + 1, m_thickness + 1 + 2 * m_vGap);
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	protected void paintComponent(Graphics g) {
		int width = getWidth() - 2 * m_hGap;
		if (width <= 0) {
			width = getWidth();
		}
		int x = (getWidth() - width) / 2;
		// centred vertically; a bounds height of one pixel shows only the line itself
		int y = Math.max(0, (getHeight() - m_thickness - 1) / 2);
		g.setColor(m_lineColor);
		g.fillRect(x, y, width, m_thickness);
		g.setColor(m_shadowColor);
		g.fillRect(x, y + m_thickness, width, 1);
	}
}

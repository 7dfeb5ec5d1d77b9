/*
 * Draws the underline itself after the normal label painting, working out where the text sits from
 * the icon, insets and horizontal alignment. setUnderLine switches it on or off and repaints.
 */
package com.lorriria.ecs.client.customUI.common;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * A label that can draw a line under its text, like a link.
 */
public class EccUnderLinedLabel extends JLabel {

	private boolean m_underLine = false;

	public void setUnderLine(boolean underLine) {
		m_underLine = underLine;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		String text = getText();
		if (!m_underLine || text == null || text.length() == 0) {
			return;
		}
		FontMetrics fm = g.getFontMetrics(getFont());
		Insets insets = getInsets();
		int textWidth = fm.stringWidth(text);
		int iconWidth = (getIcon() == null) ? 0 : getIcon().getIconWidth() + getIconTextGap();
		int x = insets.left + iconWidth;
		int available = getWidth() - insets.left - insets.right;
		if (getHorizontalAlignment() == CENTER) {
			// Centres the icon and text block in the space inside the insets, then steps past the
			// icon. For a width of 100 with no insets, a 16-pixel icon plus 4-pixel gap and
			// 40-pixel text, x = (100 - 40 - 20) / 2 + 20 = 40.
			x = insets.left + (available - textWidth - iconWidth) / 2 + iconWidth;
		} else if (getHorizontalAlignment() == RIGHT || getHorizontalAlignment() == TRAILING) {
			x = getWidth() - insets.right - textWidth;
		}
		int textHeight = fm.getAscent() + fm.getDescent();
		// Sits one pixel below the baseline of text centred vertically inside the insets.
		int y = insets.top + (getHeight() - insets.top - insets.bottom - textHeight) / 2 + fm.getAscent() + 1;
		g.setColor(getForeground());
		// The line is cut to the width inside the insets, so long text never draws past the label.
		g.drawLine(x, y, x + Math.min(textWidth, available) - 1, y);
	}
}

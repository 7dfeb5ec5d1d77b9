/*
 * Sizes and paints a tooltip whose text is split at "\n" into one line per piece. The nested UI
 * delegate measures the widest line and the line count for the preferred size, then draws each
 * line one font height below the last. Both the constructor and updateUI install that delegate, so
 * a look-and-feel change keeps the multi-line painting.
 */
package com.lorriria.ecs.client.customUI.common;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * A tooltip that shows each line of its text ("\n" separated) on a line of its own.
 */
public class LorririaMultiLineToolTip extends JToolTip {

	public LorririaMultiLineToolTip() {
		setUI(new MultiLineToolTipUI());
	}

	public void updateUI() {
		setUI(new MultiLineToolTipUI());
	}

	private static String[] lines(JComponent c) {
		String text = ((JToolTip) c).getTipText();
		// Null tip text gives no lines, so the tooltip is sized from its padding and insets alone.
		return (text == null) ? new String[0] : text.split("\n");
	}

	private static class MultiLineToolTipUI extends BasicToolTipUI {

		public Dimension getPreferredSize(JComponent c) {
			FontMetrics fm = c.getFontMetrics(c.getFont());
			Insets insets = c.getInsets();
			String[] lines = lines(c);
			int width = 0;
			for (int i = 0; i < lines.length; i++) {
				width = Math.max(width, fm.stringWidth(lines[i]));
			}
			// The 6 and 4 pixels match the 3 pixel left offset and 2 pixel top offset used in
			// paint; two lines at font height 15 give 30 + 4 plus the insets.
			return new Dimension(width + 6 + insets.left + insets.right,
					lines.length * fm.getHeight() + 4 + insets.top + insets.bottom);
		}

		public void paint(Graphics g, JComponent c) {
			FontMetrics fm = g.getFontMetrics(c.getFont());
			Insets insets = c.getInsets();
			g.setColor(c.getForeground());
			g.setFont(c.getFont());
			String[] lines = lines(c);
			int y = insets.top + 2 + fm.getAscent();
			for (int i = 0; i < lines.length; i++) {
				g.drawString(lines[i], insets.left + 3, y);
				y += fm.getHeight();
			}
		}
	}
}

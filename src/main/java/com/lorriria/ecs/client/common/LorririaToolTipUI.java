/*
 * Tooltip look that paints plain-text tips in bold inside a one-pixel border, padded with spaces,
 * and widens the preferred size to leave room. Tips starting with <html> use the basic painting.
 */
package com.lorriria.ecs.client.common;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicToolTipUI;

public class LorririaToolTipUI extends BasicToolTipUI {
	public LorririaToolTipUI() {
		super();
	}

	public Dimension getPreferredSize(JComponent tooltip) {
		Dimension d = super.getPreferredSize(tooltip);
		String tipstr = ((JToolTip) tooltip).getTipText();
		char spcd[] = tipstr.trim().toCharArray();
		int i = spcd.length;
		// Width grows by the trimmed tip length plus 3 pixels, e.g. Save file adds 12.
		d.width = (d.width + i + 3);
		return d;
	}

	public void paint(Graphics g, JComponent com) {
		String tipStr = ((JToolTip) com).getTipText();
		if (tipStr == null) {
			tipStr = "";
		}
		if (tipStr.startsWith("<html>")) {
			super.paint(g, com);
			return;
		}
		Font f = com.getFont();
		Font newf = new Font(f.getFamily(), Font.BOLD, f.getSize());
		FontRenderContext fontcon = ((Graphics2D) g).getFontRenderContext();
		// The baseline comes from the regular font's ascent, though the text is drawn bold.
		LineMetrics lm = f.getLineMetrics(tipStr, fontcon);
		Dimension size = com.getSize();
		g.setColor(com.getBackground());
		Insets ins = com.getInsets();
		g.fillRect(1, 1, size.width - 2, size.height - 2);
		g.setColor(com.getForeground());
		g.drawRect(0, 0, size.width - 1, size.height - 1);
		g.setFont(newf);
		// Two leading spaces and one trailing space pad the text inside the border.
		tipStr = "  " + tipStr + " ";
		g.drawString(tipStr, ins.left, ins.top + (int) lm.getAscent());
	}
}

/*
 * Paints a label's text line by line, split at each newline and trimmed, and getPreferredSize
 * measures it the same way so the label is sized to fit every line.
 */
package com.lorriria.ecs.client.common;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * A label look that breaks the text at each "\n" and draws one line under the other.
 */
public class EccMultiLineLabelUI extends BasicLabelUI {

	public void paint(Graphics g, JComponent c) {
		JLabel label = (JLabel) c;
		String text = label.getText();
		if (text == null) {
			return;
		}
		g.setFont(label.getFont());
		g.setColor(label.getForeground());
		FontMetrics fm = g.getFontMetrics();
		Insets insets = label.getInsets();
		// The first baseline sits one font ascent below the top inset, and each later line is one
		// font height lower.
		int y = insets.top + fm.getAscent();
		String[] lines = text.split("\n");
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i].trim(), insets.left, y);
			y += fm.getHeight();
		}
	}

	public Dimension getPreferredSize(JComponent c) {
		JLabel label = (JLabel) c;
		FontMetrics fm = label.getFontMetrics(label.getFont());
		// A null text gives no lines, so the size is just the insets; three lines with a font
		// height of 15 need 45 pixels plus the top and bottom insets.
		String[] lines = label.getText() == null ? new String[0] : label.getText().split("\n");
		int width = 0;
		for (int i = 0; i < lines.length; i++) {
			width = Math.max(width, fm.stringWidth(lines[i].trim()));
		}
		Insets insets = label.getInsets();
		return new Dimension(width + insets.left + insets.right, lines.length * fm.getHeight() + insets.top + insets.bottom);
	}
}

package com.lorriria.ecs.client.customUI.common;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/**
 * A push button drawn as a rounded (oval ended) pill, used for Next / Previous in the find
 * rows and for the small action buttons of the views.
 */
public class LorririaOvalButton extends JButton {

	public LorririaOvalButton(String text) {
		super(text);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setBorderPainted(false);
		setOpaque(false);
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int w = getWidth() - 1;
		int h = getHeight() - 1;
		Color fill = getBackground();
		if (getModel().isPressed()) {
			fill = fill.darker();
		} else if (getModel().isRollover()) {
			fill = fill.brighter();
		}
		g2.setColor(fill);
		g2.fillRoundRect(0, 0, w, h, h, h);
		g2.setColor(isEnabled() ? Color.darkGray : Color.lightGray);
		g2.drawRoundRect(0, 0, w, h, h, h);
		g2.dispose();
		super.paintComponent(g);
	}
}

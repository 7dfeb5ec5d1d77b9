/*
 * Provides a flat toolbar button that shows a raised bevel only while the mouse is over it, plus a
 * separator panel and a border wrapper for building toolbars. Public constructors configure the
 * button through the protected constructor, then jbInit removes the border and adds the listener.
 * The listener's enter and exit handlers set mouseOver and repaint, and paintComponent reads that
 * flag. Tooltips are created lazily from the stored style section.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.border.Border;

public class LorririaToolbarButton extends JButton {
	LorririaToolTip lorririaToolTip = null;
	/**
	 * The INI section used for the tooltip. Only the four-argument String constructor changes it,
	 * and it must be set before the first tooltip is made because that tooltip is cached.
	 */
	String sStyleHeader = "";
	public static int prefWidth = 33;
	public static int prefHeight = 24;
	private String sDisplayText = "";
	boolean mouseOver = false;
	public static final Dimension defaultSize = new Dimension(24, 26);

	public LorririaToolbarButton() {
		super();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LorririaToolbarButton(String text) {
		super(text);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LorririaToolbarButton(Icon icon, String tip) {
		this(icon, tip, tip, false);

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LorririaToolbarButton(Icon icon, String tip, String name) {
		this(icon, tip, name, false);

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LorririaToolbarButton(Icon icon, String tip, String name, String style) {
		this(icon, tip, name, false);
		sStyleHeader = style;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This constructor does not register the hover listener; the public constructors call jbInit
	 * afterwards for that. When omitSize is false, the border is removed so that only the hover
	 * bevel outlines the button.
	 */
	protected LorririaToolbarButton(Icon icon, String tip, String name, boolean omitSize) {

		this.setMargin(new Insets(0, 0, 0, 0));
		this.setFocusPainted(false);
		this.setName(name);
		this.setToolTipText(tip);
		setIcon(icon);
		if (!omitSize)
			setBorder(null);
		this.setOpaque(false);
	}

	protected void setSizes() {

		// Width is the icon width plus 2, or 24 with no icon; a 16 pixel icon gives an 18 by 26
		// button. Setting all four sizes keeps layouts from stretching it.
		int width = this.getIcon() != null ? getIcon().getIconWidth() + 2 : defaultSize.width;
		Dimension size = new Dimension(width, defaultSize.height);
		setSize(size);
		setPreferredSize(size);
		setMaximumSize(size);
		setMinimumSize(size);

	}

	public void setIcon(Icon icon) {

		super.setIcon(icon);
	}

	private void jbInit() throws Exception {
		this.setBorder(null);
		this.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				this_mouseEntered(e);
			}
			public void mouseExited(MouseEvent e) {
				this_mouseExited(e);
			}
		});
	}

	/**
	* paintComponent receives a graphics object from the JVM.
	* @param g Graphics This is the graphics object passed by the JVM.
	*/
	public void paintComponent(Graphics g) {

		super.paintComponent(g);
		// White top and left edges with black right and bottom edges give a raised look. On a 24
		// by 26 button, the black lines run along x 23 and y 25.
		if (mouseOver) {
			int x1 = getWidth();
			int y1 = getHeight();
			g.setColor(Color.white);
			g.drawLine(0, 0, x1 - 1, 0);
			g.drawLine(0, 1, 0, y1 - 1);

			g.setColor(Color.black);
			g.drawLine(x1 - 1, 0, x1 - 1, y1 - 1);
			g.drawLine(0, y1 - 1, x1 - 1, y1 - 1);

		}

	}
	public void setActionText(String className) {
		sDisplayText = className;
	}

	public String getActionText() {
		return sDisplayText;
	}

	public JToolTip createToolTip() {
		// The tooltip is made once and reused, so later changes to sStyleHeader have no effect.
		// setComponent still runs on every call to attach it to this button.
		if (lorririaToolTip == null) {
			lorririaToolTip = new LorririaToolTip(false, sStyleHeader);
		}
		lorririaToolTip.setComponent(this);
		return lorririaToolTip;

	}

	void this_mouseEntered(MouseEvent e) {
		LorririaToolbarButton button = (LorririaToolbarButton) e.getSource();
		String actionCommand = button.getActionCommand();
		// Buttons whose action command is LeftEraser, in any case, never get the hover effect. A
		// display text of | suppresses the bevel but still repaints.
		if (!actionCommand.equalsIgnoreCase("LeftEraser")) {
			this.setSize(getWidth(), getHeight());

			if (!sDisplayText.equals("|")) {
				mouseOver = true;
			}

			repaint();
		}
	}

	void this_mouseExited(MouseEvent e) {
		LorririaToolbarButton button = (LorririaToolbarButton) e.getSource();
		String actionCommand = button.getActionCommand();
		if (!actionCommand.equalsIgnoreCase("LeftEraser")) {
			mouseOver = false;
			repaint();
		}
	}

	public static class Separator extends JPanel {

		final static Dimension prefDimension = new Dimension(10, 14);

		public Dimension getPreferredSize() {
			return prefDimension;
		}

		public Separator() {
			this(false);
		}

		/**
		 * Without a divider, the panel reserves an empty 10 by 14 area. With one, a centered
		 * FlowLayout with no gaps holds a single Divider.
		 */
		public Separator(boolean divider) {
			if (divider) {
				setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
				add(new Divider());
			} else {
				add(Box.createRigidArea(this.prefDimension));
			}
			setOpaque(false);
		}

		static class Divider extends JComponent {

			int height = 16;

			public void paintComponent(Graphics g) {

				super.paintComponent(g);
				g.setColor(SystemColor.controlDkShadow);
				// The dark line at x 0 and the light line at x 1 form a two pixel etched line,
				// matching the preferred width of 2.
				g.drawLine(0, 0, 0, height);
				g.setColor(SystemColor.controlLtHighlight);
				g.drawLine(1, 0, 1, height);
			}

			public Dimension getPreferredSize() {

				// Height follows the parent each time the preferred size is requested, so a value
				// from setHeight lasts only while there is no parent.
				if (getParent() != null)
					this.height = getParent().getHeight();
				return new Dimension(2, height);

			}

			public void setHeight(int height) {

				this.height = height;
			}
		}
	}

	/**
	 * Insets, opacity and painting all come from the border passed to the constructor; only the
	 * painted height differs.
	 */
	public static class EccButtonBorder implements Border {

		private Border realBorder;
		private Component parent;

		private Color color;

		private Border offBorder;

		/** Paints the wrapped border with a fixed height of 15. */
		public void paintBorder(Component comp, Graphics g, int x, int y, int w, int h) {

			realBorder.paintBorder(comp, g, x, y, w, 15);
		}

		public Insets getBorderInsets(Component c) {
			return realBorder.getBorderInsets(c);
		}

		public boolean isBorderOpaque() {
			return realBorder.isBorderOpaque();
		}

		public EccButtonBorder(Border real) {
			realBorder = real;
		}
	}
}

/*
 * Draws a square of one color with an integer painted in white on top of it, and serves it to
 * Swing as an Icon. paintIcon first fills and borders the square through paintSquareIcon and then
 * draws the number centered over it. When the component is a disabled AbstractButton,
 * paintDisabledIcon replaces the square with a two-tone block taken from the component's
 * background. The painted square uses squareWidth, while the size reported to Swing uses
 * iconWidth, so the two can be set apart.
 */
package com.lorriria.ecs.client.customUI.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.Icon;

public class PanelNumberIcon implements Icon {
    /**
     * Set again from the component's background on each disabled paint, so the values kept here
     * only reflect the last disabled paint.
     */
    Color shadow;
    Color highlight;

    Color iconColor = Color.yellow;
    /**
     * Side length of the painted square; iconWidth below is the size Swing lays out, and both
     * start at 14.
     */
    int squareWidth = 14;
    int iconWidth = 14;
    /**
     * Static, so the text color and the border color are shared by every instance.
     */
    static Color fontColor = Color.white;
    static Color borderColor = new Color(66, 65, 66);
    int number;

    public PanelNumberIcon(Color color, int number) {
        this.number = number;
        if (color != null)
            this.iconColor = color;
    }


    /**
     * Leaves number at 0 and the color at yellow; only the two sizes are set.
     */
    public PanelNumberIcon(int iconWidth, int squareWidth) {
        this.squareWidth = squareWidth;
        this.iconWidth = iconWidth;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        paintSquareIcon(c, g, x, y);

        g.setColor(fontColor);

        String str = Integer.toString(number);
        int strWidth = g.getFontMetrics().stringWidth(str);
        // The text height is taken as 80% of the font's max ascent, using integer division: an
        // ascent of 12 gives 96 / 10 = 9.
        int strHeight = g.getFontMetrics().getMaxAscent() * 8 / 10;

        // Text narrower than iconWidth is centered across it, and wider text starts at x. The
        // baseline is centered in squareWidth: with squareWidth 14 and strHeight 9, it sits at y +
        // 9 + 2 = y + 11.
        g.drawString(str, x + (strWidth < (getIconWidth()) ? ((getIconWidth() - strWidth) / 2) : 0),
                y + (strHeight + (squareWidth - strHeight) / 2));
    }


    public void paintSquareIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g;
        // The caller's color is saved here and restored at the end, so drawing the square leaves
        // the Graphics color as it was.
        Color oldColor = g.getColor();

        int w, h;
        w = squareWidth;
        h = squareWidth;

        // Width and height are reduced by 1 so the 1-pixel border drawn around the rectangle stays
        // within squareWidth pixels.
        Rectangle2D.Float rect = new Rectangle2D.Float(x, y, w - 1, h - 1);
        // Only an AbstractButton can show the disabled look; any other component always gets the
        // filled square.
        if (c instanceof AbstractButton) {
            AbstractButton button = (AbstractButton) c;
            if (button.isEnabled()) {
                g2d.setColor(iconColor);
                g2d.fill(rect);
                g2d.setColor(borderColor);
                g2d.setStroke(new BasicStroke(1));
                g2d.draw(rect);
            } else {
                paintDisabledIcon(c, g, x, y);
            }


        } else {
            g2d.setColor(iconColor);
            g2d.fill(rect);
            g2d.setColor(borderColor);
            g2d.setStroke(new BasicStroke(1));
            g2d.draw(rect);
        }
        g.setColor(oldColor);
    }

    /**
     * The highlight is filled one pixel down and to the right, then the shadow is filled over it
     * at x, y. This leaves a 1-pixel highlight edge on the right and bottom, squareWidth + 1
     * pixels in all.
     */
    public void paintDisabledIcon(Component c, Graphics g, int x, int y) {
        shadow = c.getBackground().darker();
        highlight = c.getBackground().brighter();

        g.setColor(highlight);
        g.fillRect(x + 1, y + 1, squareWidth, squareWidth);
        g.setColor(shadow);
        g.fillRect(x, y, squareWidth, squareWidth);

    }

    public int getNumber() {
        return number;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    /**
     * Returns iconWidth again, so the icon always reports itself as square.
     */
    public int getIconHeight() {
        return iconWidth;
    }

    public void setSquareWidth(int i) {
        this.squareWidth = i;
    }

    public void setIconWidth(int i) {
        this.iconWidth = i;
    }

    public void setNumber(int i) {
        number = i;
    }

    public void setIconColor(Color color) {
        if (color != null)
            this.iconColor = color;
    }
}

/*
 * Builds a JLabel whose custom UI paints a small black-outlined square in a chosen colour,
 * followed by the label text. Null text becomes empty and a null colour becomes pink. The UI reads
 * the owning object's text, colour and size fields each time it sizes or paints the label.
 */
package com.lorriria.ecs.client.customUI.storage.freespace;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

public class EccFreespaceLabel {
  private String m_strText = "";
  private JLabel m_jlblName;
  private Color m_clrSquare;

  /**
   * Square size and padding, shared by the preferred-size and paint calculations.
   */
  private int m_iSqrWidth = 13;
  private int m_iSqrHeight = 13;
  private int m_iBufferWidth = 12;
  private int m_iBufferHeight = 5;

  public EccFreespaceLabel(String name, Color clr) {

    if (name == null) {
      name = "";
    }

    m_strText = name;

    if (clr == null) {
      clr = Color.pink;
    }

    m_clrSquare = clr;

    init();

  }

  protected void init() {

    m_jlblName = new JLabel(m_strText);
    Font labelFont = getSmallerFont(m_jlblName.getFont(), 1);
    m_jlblName.setFont(labelFont);

    EccFreespaceLabelUI labelUI = new
        EccFreespaceLabelUI(this);

    m_jlblName.setBorder(null);
    m_jlblName.setUI(labelUI);
  }

  /**
   * Returns null when the font is null or not larger than the decrement, e.g. a 1-point font with
   * decrement 1; init then passes that null to setFont.
   */
  private Font getSmallerFont(Font f, int sizeDecrement) {
    Font fontToReturn = null;
    if (f != null && (f.getSize() > sizeDecrement)) {
      fontToReturn = new Font(f.getName(), f.getStyle(), f.getSize() -
                              sizeDecrement);
    }

    return fontToReturn;
  }

  public JLabel getLabel() {
    return m_jlblName;
  }

  /**
   * Null is ignored, and no repaint is requested here; paint reads the colour each time, so the
   * change shows on the next repaint.
   */
  public void setSquareColor(Color clr) {
    if (clr != null) {
      this.m_clrSquare = clr;
    }
  }

  public Color getSquareColor() {
    return m_clrSquare;
  }

  static class EccFreespaceLabelUI extends BasicLabelUI {

    private final EccFreespaceLabel label;

    EccFreespaceLabelUI(EccFreespaceLabel l) {
      label = l;

    }

    /**
     * Width is 5 + 13 + text width + 2 + 12 and height is max(5 + 13, font height) + 5; text 40
     * pixels wide in a 16-pixel font gives 72 by 23. While the label has no graphics, the text is
     * left out, giving 30 by 23.
     */
    public Dimension getPreferredSize(JComponent c) {

      Graphics g = c.getGraphics();
      int width = 5;
      int height = 5;

      width += label.m_iSqrWidth;
      height += label.m_iSqrHeight;

      if (g != null) {
        width += g.getFontMetrics().stringWidth(label.m_strText) + 2;
        height = Math.max(height, g.getFontMetrics().getHeight());

      }

      // add a little buffer
      width += label.m_iBufferWidth;
      height += label.m_iBufferHeight;

      return new Dimension(width, height);
    }

    public void paint(Graphics g, JComponent c) {


      Color color = g.getColor();
      if (c.isOpaque()) {
        g.clearRect(0, 0, c.getWidth(), c.getHeight());
        g.setColor(c.getBackground());
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
      }

      // For any width above 6 the integer quotient is 1, so the square starts at x = 3; sqrY is a
      // fifth of the height, e.g. 4 for a height of 23.
      int sqrX = c.getWidth() / (c.getWidth() - 3);
      sqrX += 2;
      int sqrY = c.getHeight() / 5;
      int sqrWidth = label.m_iSqrWidth;
      int sqrHeight = label.m_iSqrHeight;

      g.setColor(Color.black);
      g.drawRect(sqrX, sqrY, sqrWidth, sqrHeight);
      g.setColor(label.m_clrSquare);
      // The fill is inset one pixel so the black outline stays visible.
      g.fillRect(sqrX + 1, sqrY + 1, sqrWidth - 1, sqrHeight - 1);

      // Text starts 5 pixels after the square, e.g. at x = 21 when the square starts at 3.
      int textX = sqrX + (sqrWidth + 5);
      int textY = sqrY + ( (g.getFontMetrics().getHeight()) - 3);
      g.setColor(c.getForeground());
      g.drawString(label.m_strText, textX, textY);
      // Restores the colour the Graphics had on entry.
      g.setColor(color);
    }

  }
}

/*
 * A label one unit wide that paints a solid vertical stripe in its fill colour and reports its
 * preferred size as its minimum and maximum too, so layouts honouring those sizes keep it one unit
 * wide.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class VerticalSeparator extends LorririaLabel {
  int          height;
  int          width;
  int          default_h;
  Color        fill_color;
  Dimension    prefDimension;
  private boolean      state;

  public VerticalSeparator() {
    height = 18;
    width = 1;
    default_h = 18;
    fill_color = Color.white;
    prefDimension = new Dimension(width, height);
    state = true;
  }

  /**
   * Width is fixed at 1 in both constructors; only the height and colour vary.
   */
  public VerticalSeparator(int h, Color fill_color) {
    height = h;
    width = 1;
    default_h = h;
    this.fill_color = fill_color;
    prefDimension = new Dimension(width, h);
    state = true;

  }

  public void setState(boolean showState) {
    state = showState;
  }

  public void setHeight (int hei) {
      height = hei;  
  }
  
  public void paintComponent(Graphics g) {

    boolean bPaint = state;
    Graphics2D g2d = (Graphics2D) g;

    g2d.setColor(fill_color);
    // Draws with the height last stored by a constructor, setHeight or getPreferredSize, so the
    // stripe follows the parent only as of the latest size query.
    g2d.fillRect(0, 0, 1, height);

  }

  // Takes the parent's height when placed in a container
  @Override
  public Dimension getPreferredSize() {
      if(this.getParent() != null) {
          height = this.getParent().getHeight();
      }    
      return new Dimension(width, height);
  }
  
  @Override
  public Dimension getMinimumSize() {
      
    return getPreferredSize();
  }
  
  @Override
  public Dimension getMaximumSize() {
     
    return getPreferredSize();
  }
  
}

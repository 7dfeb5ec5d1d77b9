/*
 * Paints a panel where each of the four corners can be drawn rounded. Flags set through
 * setRoundedEdge choose the corners, insetsA sizes each corner's arc, and arcBGColor fills the
 * area outside each arc. The constructor rounds all four corners and uses 5-pixel insetsA. paint
 * first lets JPanel draw, then covers the whole area with the background, cuts each chosen corner
 * and paints the children again on top. getInsets keeps children 2 pixels in from every side that
 * touches a rounded corner.
 */
package com.lorriria.ecs.client.customUI.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * This class provides a capability to use Rounded Edges around a JComponent
 */
public class RoundedContainer extends JPanel {

  /**
   * Corner codes must stay four consecutive values starting at TOP_RIGHT, because isValidEdge
   * accepts exactly TOP_RIGHT through TOP_RIGHT + 3.
   */
  public static final int TOP_RIGHT = 101;
  public static final int TOP_LEFT = 102;
  public static final int BOTTOM_LEFT = 103;
  public static final int BOTTOM_RIGHT = 104;

  private boolean top_right_rounded = false;
  private boolean top_left_rounded = false;
  private boolean bottom_left_rounded = false;
  private boolean bottom_right_rounded = false;
  /**
   * Sizes the corner arcs in paint, separately from the insets that getInsets reports to layout.
   */
  private Insets insetsA;
  /**
   * When null, the square outside each arc is erased with clearRect instead of being filled.
   */
  private Color arcBGColor = null;

  public RoundedContainer() {
    super();
    setRoundedEdge(TOP_RIGHT, true);
    setRoundedEdge(TOP_LEFT, true);
    setRoundedEdge(BOTTOM_LEFT, true);
    setRoundedEdge(BOTTOM_RIGHT, true);
    insetsA = new Insets(5, 5, 5, 5);
  }

  /**
   * Unknown corner codes are ignored without error, and all flags stay unchanged.
   */
  public void setRoundedEdge(int corner, boolean yesno) {
    if (!isValidEdge(corner))
      return;

    switch (corner) {
    case TOP_RIGHT:
      top_right_rounded = yesno;
      break;
    case TOP_LEFT:
      top_left_rounded = yesno;
      break;
    case BOTTOM_LEFT:
      bottom_left_rounded = yesno;
      break;
    case BOTTOM_RIGHT:
      bottom_right_rounded = yesno;
      break;
    default:

    }
  }

  public static boolean isValidEdge(int corner) {
    boolean validitem = false;
    for (int i = 0; i < 4; i++) {
      if (corner == (TOP_RIGHT + i)) {
        validitem = true;
        break;
      }
    }
    return validitem;
  }

  public void update(Graphics g) {
    if (isShowing()) {
      Dimension dim = getSize();
      g.clearRect(0, 0, dim.width, dim.height); // clear the already painted area before repainting
      paint(g);
    }
  }

  public void paint(Graphics g) {
    super.paint(g); // Invoke the JPanel's paint
    if (isShowing()) {

      Insets insets = null;
      Insets insets1 = null;
      insets = getInsetsA();
      Dimension dim = getSize();
      int xStart = 0;
      int yStart = 0;
      int arcxStart = 0;
      int arcyStart = 0;
      int width = dim.width;
      int height = dim.height;
      int arcInset = 0;
      int stopAngle = 90;
      
      // Set Clipping to some area if necessary
      g.setClip(xStart, yStart, width, height);
      
      // Draw the component rectangle to paint over possible existing component
      g.setColor(this.getBackground());
      // This fill covers everything super.paint drew, which is why paintChildren runs again at the
      // end.
      g.fillRect(xStart, yStart, width, height);

      // With the default insets of 5, the arc box is 20 wide and 15 high at (width - 20, 0). The
      // 10 by 7 square at (width - 10, 0) is cleared or filled first, then the quarter arc from 0
      // to 90 degrees puts the background colour back inside the curve, leaving a rounded corner.
      if (top_right_rounded) {
        arcInset = 4 * insets.right;
        arcxStart = dim.width - arcInset / 2;
        arcyStart = yStart;
        xStart = dim.width - arcInset;
        yStart = arcyStart;
        height = 3 * insets.top;
        width = arcInset;
        if (this.arcBGColor != null) {
          g.setColor(this.arcBGColor);
          g.fillRect(arcxStart, arcyStart, width / 2, height / 2);
          g.setColor(this.getBackground());
        }
        else
          g.clearRect(arcxStart, arcyStart, width / 2, height / 2);
        g.fillArc(xStart, yStart, width, height, 0, stopAngle);
      }

      if (top_left_rounded) {
        arcInset = 4 * insets.left;
        arcxStart = 0;
        arcyStart = 0;
        xStart = arcxStart;
        yStart = arcyStart;
        height = 3 * insets.top;
        width = arcInset;
        if (this.arcBGColor != null) {
          g.setColor(this.arcBGColor);
          g.fillRect(arcxStart, arcyStart, width / 2, height / 2);
          g.setColor(this.getBackground());
        }
        else
          g.clearRect(arcxStart, arcyStart, width / 2, height / 2);
        g.fillArc(xStart, yStart, width, height, 90, stopAngle);
      }

      if (bottom_left_rounded) {
        arcInset = 4 * insets.left;
        arcxStart = 0;
        // Integer division makes this dim.height - 7 for a bottom inset of 5, which matches the
        // 7-pixel-high square.
        arcyStart = dim.height - insets.bottom * 3 / 2;
        xStart = 0;
        yStart = dim.height - insets.bottom * 3;
        height = 3 * insets.bottom;
        width = arcInset;
        if (this.arcBGColor != null) {
          g.setColor(this.arcBGColor);
          g.fillRect(arcxStart, arcyStart, width / 2, height / 2);
          g.setColor(this.getBackground());
        }
        else
          g.clearRect(arcxStart, arcyStart, width / 2, height / 2);
        g.fillArc(xStart, yStart, width, height, 180, stopAngle);
      }

      if (bottom_right_rounded) {
        arcInset = 4 * insets.right;
        arcxStart = dim.width - arcInset / 2;
        arcyStart = dim.height - insets.bottom * 3 / 2;
        xStart = dim.width - arcInset;
        yStart = dim.height - insets.bottom * 3;
        height = 3 * insets.bottom;
        width = arcInset;
        if (this.arcBGColor != null) {
          g.setColor(this.arcBGColor);
          g.fillRect(arcxStart, arcyStart, width / 2, height / 2);
          g.setColor(this.getBackground());
        }
        else
          g.clearRect(arcxStart, arcyStart, width / 2, height / 2);
        g.fillArc(xStart, yStart, width, height, 270, stopAngle);
      }
      paintChildren(g);
    }
  }

  /**
   * A null argument keeps the current insets, and the given object is stored rather than copied,
   * so later changes to it alter the arcs.
   */
  public void setInsetsA(Insets insets) {
    if (insets != null) {
      insetsA = insets;
    }
  }

  public Insets getInsetsA() {
    return insetsA;
  }
  /**
   * Builds a new object on each call, with 2 on every side that touches a rounded corner and 0
   * elsewhere, so the default layout gets 2 on all sides.
   */
  public Insets getInsets(){
    Insets insets = new Insets(0,0,0,0);
    
    if (this.top_right_rounded){
      insets.right = 2;
      insets.top = 2;
    }
    if (this.top_left_rounded){
      insets.left = 2;
      insets.top = 2;
    }  
    if (this.bottom_right_rounded){
      insets.bottom = 2;
      insets.right = 2;
    }   
    if (this.bottom_left_rounded){
      insets.bottom = 2;
      insets.left = 2;
    }    
    return insets;
}
  public void setArcBackgroundColor(Color clr) {
    this.arcBGColor = clr;
  }
}

/*
 * Draws a split-pane divider in a custom style when its UI is a LorririaSplitPaneUI flagged as the
 * main divider, and otherwise paints and lays out like the base divider. In the custom style,
 * paint fills the background, draws a centre image and a light and a dark edge line, then lets the
 * base class paint the child buttons on top. The two one-touch buttons are anonymous JButtons that
 * paint their own arrow icons. Each button shows a dimmed icon once checkForLeftDisable or
 * checkForRightDisable finds the divider at that side's limit. EccSplitDividerLayout positions the
 * buttons, and it is installed only by the constructor or by setDividerLayout.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class LorririaSplitPaneDivider extends BasicSplitPaneDivider {

  /**
   * Loaded by file name, so the relative images paths resolve against the process working
   * directory; the dim images feed the dim icons built in the constructor, and paint draws the
   * middle images.
   */
  Image west = new ImageIcon("images/print.gif").getImage();
  Image east = new ImageIcon("images/print.gif").getImage();
  Image south = new ImageIcon("images/print.gif").getImage();
  Image north = new ImageIcon("images/print.gif").getImage();
  Image west_dim = new ImageIcon("images/disleft.gif").getImage();
  Image east_dim = new ImageIcon("images/disright.gif").getImage();
  Image south_dim = new ImageIcon("images/disleft.gif").getImage();
  Image north_dim = new ImageIcon("images/disright.gif").getImage();
  Image middle_vert = new ImageIcon("images/centersplit.gif").getImage();
  Image middle_horiz = new ImageIcon("images/centersplit.gif").getImage();

  /**
   * Arrow icons painted by the one-touch buttons, each with a dim twin shown when the divider
   * already sits at that side's limit; all are assigned in the constructor after super(ui)
   * returns.
   */
  ImageIcon west_icon;
  ImageIcon west_dim_icon;
  ImageIcon east_icon;
  ImageIcon east_dim_icon;
  ImageIcon south_icon;
  ImageIcon south_dim_icon;
  ImageIcon north_icon;
  ImageIcon north_dim_icon;
  /**
   * padL is the length of each one-touch button along the divider and padM the most space kept
   * between the two buttons; defaultSize caps button thickness, and insLeft and insRight offset
   * the buttons from the edge and from the centre.
   */
  private static final int padM = 17;
  private static final int padL = 13;
  private static final int defaultSize = 6;
  private static final int insLeft = 1;
  private static final int insRight = 1;

  private static Color border_color_left = Color.white;
  private static Color border_color_right = Color.black;

  static Cursor cursor_butt = new Cursor(Cursor.HAND_CURSOR);

  /**
   * Nothing in this class reassigns it, so getMaximumDividerLocation always returns the pane's own
   * maximum.
   */
  private boolean ignoreMaxLeftComponent = true;
  private LorririaSplitPaneUI splitUI;
  private String hintMessage = " ";

  /**
   * splitUI stays null when the UI is not an LorririaSplitPaneUI, so such a divider is never treated
   * as main.
   */
  public LorririaSplitPaneDivider(BasicSplitPaneUI ui) {
      super(ui);
      if (ui instanceof LorririaSplitPaneUI) {
        splitUI = (LorririaSplitPaneUI)ui;
      }
      west_icon = new ImageIcon("images/LeftArrow.gif");
      east_icon = new ImageIcon("images/rightarrow.gif");
      south_icon = new ImageIcon("images/LeftArrow.gif");
      north_icon = new ImageIcon("images/rightarrow.gif");
      west_dim_icon = new ImageIcon(west_dim);
      east_dim_icon = new ImageIcon(east_dim);
      south_dim_icon = new ImageIcon(south_dim);
      north_dim_icon = new ImageIcon(north_dim);
     // The main-divider flag is read here only once; if the UI switches the flag on later, the
     // flag reaches this divider through setDividerLayout. Without this line the base divider
     // layout stays in charge of the buttons.
     if (isDividerMain())
        setLayout(new EccSplitDividerLayout());
  }

  /**
   * Called by LorririaSplitPaneUI.setMainDivider when the flag is switched on after this divider was
   * created.
   */
  void setDividerLayout() {
    setLayout(new EccSplitDividerLayout());
  }

  /**
   * Follows the UI's flag on every call, so paint changes style as soon as the flag changes.
   */
  private boolean isDividerMain() {
    if (splitUI == null) {
      return false;
    }
    return splitUI.isMainDivider();
  }

  public void paint(Graphics g) {
    if (!isDividerMain()) {
      super.paint(g);
      return;
    }
    int centering = 0;

    Dimension size = getSize();
    // In a horizontal split the fill starts at y = 1, leaving the top row unpainted; a vertical
    // split gets a full fill.
    g.setColor(getBackground());
    if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT)
    {
    	g.fillRect(0, 1, getWidth(), getHeight() - 1);
    }
    else
    	g.fillRect(0, 0, getWidth(), getHeight());

    // The centre image's top-left corner goes at the midpoint, inset by insLeft, rather than the
    // image being centred there; for a horizontal divider 300 high it starts at (1, 150).
    if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
      int middle = ((size.height / 2) - 0);
      g.drawImage(middle_vert, insLeft, middle, this);
    } else {
      int middle = ((size.width / 2) - 0);
      g.drawImage(middle_horiz, middle, insLeft, this);

    }
    // A white leading edge and a black trailing edge give a raised look; the old colour is
    // restored before super.paint draws the buttons over this.
    Color oldColor = g.getColor();
    g.setColor(border_color_left);
    if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
      g.drawLine(0, 0, 0, size.height - 1);
    } else {
      g.drawLine(0, 0, size.width - 1, 0);
    }
    g.setColor(border_color_right);
    if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
      g.drawLine(size.width - 1, 0, size.width - 1, size.height - 1);
    } else {
      g.drawLine(0, size.height - 1, size.width - 1, size.height - 1);
    }
    g.setColor(oldColor);
    super.paint(g);
  }

  /**
   * @return pane's orientation
   */
  int getOrientation() {
    // Read through the UI on each call rather than cached on the divider.
    return getBasicSplitPaneUI().getOrientation();
  }

  /**
   * @return the <code>JSplitPane</code> the receiver divides
   */
  JSplitPane getSplitPane() {
     return getBasicSplitPaneUI().getSplitPane();
  }

  JButton getLeftButton() {
    return leftButton;
  }

  JButton getRightButton() {
    return rightButton;
  }

  public Dimension getMinimumSize() {
    // Minimum equals preferred, so layouts cannot shrink the divider below its preferred size.
    return getPreferredSize();
  }

  int getMaximumDividerLocation(JSplitPane splitPane) {
    // When ignoreMaxLeftComponent is off, the pane's maximum is also capped by the left
    // component's maximum size along the split axis if that is positive: pane maximum 400 and left
    // maximum width 250 give 250.
    int maxloc = splitPane.getMaximumDividerLocation();
    if (ignoreMaxLeftComponent) {
      return maxloc;
    }
    Component leftComponent = splitPane.getLeftComponent();
    if (leftComponent != null) {
      Dimension minSize = leftComponent.getMaximumSize();
      if (minSize != null) {
        if (splitPane.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
          if (minSize.width > 0) {
            return Math.min(minSize.width, maxloc);
          }
        } else if (minSize.height > 0) {
          return Math.min(minSize.height, maxloc);
        }
      }
    }
    return maxloc;
  }

  /**
   * Builds a borderless white button that paints the north or west arrow itself, dimmed once the
   * divider reaches its minimum location; hovering sets the hand cursor.
   */
  protected JButton createLeftOneTouchButton()  {
      JButton b = new JButton() {

        public void paint(Graphics g) {
          g.setColor(getBackground());
          g.fillRect(0, 0, getWidth(), getHeight());

          if (!checkForLeftDisable()) {
            if (getOrientation() == JSplitPane.VERTICAL_SPLIT) {
              north_icon.paintIcon(this, g, 0, 0);
            } else {
              west_icon.paintIcon(this, g, 0, 0);
            }
          } else {
            if (getOrientation() == JSplitPane.VERTICAL_SPLIT) {
              north_dim_icon.paintIcon(this, g, 0, 0);
            } else {
              west_dim_icon.paintIcon(this, g, 0, 0);
            }
          }

        }

        public boolean isContentAreaFilled() {
            return false;
        }

        // Ignoring setBorder keeps look-and-feel updates from giving the button a border.
        public void setBorder(Border border) {}

        protected void fireActionPerformed(ActionEvent event) {
          super.fireActionPerformed(event);
        }

      };
      b.setBorderPainted(false);
      b.setFocusPainted(false);
      b.setBackground(Color.white);
      b.setMargin(new Insets(0, 0, 0, 0));
      b.addMouseListener(new MouseAdapter() {
          public void mouseEntered(MouseEvent e) {
              Component c = e.getComponent();
              if(c != null) {
                c.setCursor(cursor_butt);
              }
          }
      });

      return b;
    }

    /**
     * Mirror of the left button: south or east arrow, dimmed at the maximum location.
     */
    protected JButton createRightOneTouchButton()  {
      JButton b = new JButton() {

        public void paint(Graphics g) {
          g.setColor(getBackground());
          g.fillRect(0, 0, getWidth(), getHeight());

          if (!checkForRightDisable()) {
            if (getOrientation() == JSplitPane.VERTICAL_SPLIT) {
              south_icon.paintIcon(this, g, 0, 0);
            } else {
              east_icon.paintIcon(this, g, 0, 0);
            }
          } else {
            if (getOrientation() == JSplitPane.VERTICAL_SPLIT) {
              south_dim_icon.paintIcon(this, g, 0, 0);
            } else {
              east_dim_icon.paintIcon(this, g, 0, 0);
            }
          }


        }

        public boolean isContentAreaFilled() {
            return false;
        }

        public void setBorder(Border border) {}

        protected void fireActionPerformed(ActionEvent event) {
          super.fireActionPerformed(event);
        }

      };
      b.setBorderPainted(false);
      b.setFocusPainted(false);
      b.setBackground(Color.white);
      b.setMargin(new Insets(0, 0, 0, 0));
      b.addMouseListener(new MouseAdapter() {
          public void mouseEntered(MouseEvent e) {
              Component c = e.getComponent();
              if(c != null) {
                c.setCursor(cursor_butt);
              }
          }
      });

      return b;

  }

  /**
   * At the limit when the current location is at or below the pane's minimum, e.g. minimum 0 and
   * location 0; without a parent pane it reports not at the limit.
   */
  boolean checkForLeftDisable() {
    JSplitPane parentSplit = getSplitPane();
    if (parentSplit != null) {
      int minLoc = parentSplit.getMinimumDividerLocation();
      int curLoc = parentSplit.getDividerLocation();
      boolean left_disabled = curLoc <= minLoc;
      return left_disabled;
    }
    return false;
  }

  /**
   * The divider's own size is added, so with a maximum of 396 and a 6-pixel divider, location 390
   * already counts as at the limit.
   */
  boolean checkForRightDisable() {
    JSplitPane parentSplit = getSplitPane();
    if (parentSplit != null) {
      int maxLoc = getMaximumDividerLocation(parentSplit);
      int curLoc = parentSplit.getDividerLocation();
      int divSize = getDividerSize();
      boolean right_disabled = (curLoc+divSize) >= maxLoc;
      return right_disabled;
    }
    return false;
  }


  /**
   * Places the two one-touch buttons on either side of the divider's centre, each padL long and at
   * most defaultSize thick.
   */
  class EccSplitDividerLayout implements LayoutManager {
    public void layoutContainer(Container c) {
      JButton leftButton = getLeftButton();
      JButton rightButton = getRightButton();
      JSplitPane splitPane = getSplitPane();
      int orientation = getOrientation();
      int divSize = getDividerSize();
      if (divSize > defaultSize) divSize = defaultSize;

      // Acts only when both buttons exist and the container is this divider; otherwise nothing is
      // moved.
      if (leftButton != null && rightButton != null &&
          c == LorririaSplitPaneDivider.this) {
      if (splitPane.isOneTouchExpandable()) {
        Dimension size = c.getSize();
        if (orientation == JSplitPane.VERTICAL_SPLIT) {
          // For a vertical-split divider 200 wide: center 100 and extraPad min(17, 174) = 17, so
          // the left button covers x 86 to 98 and the right starts at 118. On narrow dividers
          // extraPad shrinks toward 0.
          int center = size.width / 2;
          int extraPad = Math.min(padM, Math.max(0, size.width - (2 * padL)));
          leftButton.setBounds(center - padL - insRight, insLeft, padL, divSize);
          rightButton.setBounds(center + extraPad + insRight, insLeft, padL, divSize);
        } else {
          int center = size.height / 2;
          int extraPad = Math.min(padM, Math.max(0, size.height - (2 * padL)));
          leftButton.setBounds(insLeft, center - padL - insRight, divSize, padL);
          rightButton.setBounds(insLeft, center + extraPad + insRight, divSize, padL);
        }
      } else {
        // Zero bounds hide both buttons when one-touch expansion is off.
        leftButton.setBounds(0,0,0,0);
        rightButton.setBounds(0,0,0,0);
      }
      }
    }

    public Dimension minimumLayoutSize(Container c) {
      // Reports no size of its own for the divider's contents.
      return new Dimension(0, 0);
    }

    public Dimension preferredLayoutSize(Container c) {
      return new Dimension(0, 0);
    }

    public void removeLayoutComponent(Component c) {
    }

    public void addLayoutComponent(String string, Component c) {
    }

  }

}

/*
 * A split-pane UI that creates a LorririaSplitPaneDivider and keeps a reference to it, and whose
 * main-divider flag decides how that divider paints and lays out. It also draws its own dark bar
 * while the divider is dragged without continuous layout.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Split-pane UI that creates LorririaSplitPaneDivider and keeps it, so the main-divider flag can be
 * pushed to it later.
 */
public class LorririaSplitPaneUI extends BasicSplitPaneUI {
  static final Color draggingColor = Color.darkGray;
  static final int draggingSize = 2;
  private boolean mainDivider = false;
  BasicSplitPaneDivider divider;

  public LorririaSplitPaneUI() {
      super();
      mainDivider = false;
  }

  public LorririaSplitPaneUI(boolean mainDiv) {
      super();
      mainDivider = mainDiv;
  }

  /**
   * Must run after createDefaultDivider has stored the divider. Switching the flag on installs the
   * custom layout; switching it off keeps that layout, but the divider's paint falls back to the
   * base look.
   */
  public void setMainDivider(boolean mDiv) {
    mainDivider = mDiv;
    if (mainDivider) {
      ((LorririaSplitPaneDivider)divider).setDividerLayout();
    }
  }

  public boolean isMainDivider() {
    return mainDivider;
  }

  public BasicSplitPaneDivider createDefaultDivider() {
    divider = new LorririaSplitPaneDivider(this);
    return divider;
  }

  public static ComponentUI createUI(JComponent x, boolean isMainDiv) {

    return (ComponentUI)new LorririaSplitPaneUI(isMainDiv);
  }


  public static ComponentUI createUI(JComponent x) {
    return (ComponentUI)new LorririaSplitPaneUI();
  }

  protected int getDividerBorderSize() {

    // Zero reserves no extra border thickness around the divider.
    return 0;
  }

  public void finishedPaintingChildren(JSplitPane sp, Graphics g) {

    JSplitPane splitPane = getSplitPane();
    if(splitPane != null) {
      int dSize = splitPane.getDividerSize();

      // Only for this pane, mid-drag, with non-continuous layout and lightweight dragging: fills a
      // 2-pixel dark-gray bar across the pane at the last drag location.
      if (sp == splitPane && getLastDragLocation() != -1 &&
          !isContinuousLayout() && !draggingHW) {
        Dimension     size = splitPane.getSize();

        g.setColor(draggingColor);
        if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
          g.fillRect(getLastDragLocation(), 0, draggingSize, size.height - 1);
        }
        else {
          g.fillRect(0, super.getLastDragLocation(), size.width - 1, draggingSize);
        }
      }
    }
  }

}

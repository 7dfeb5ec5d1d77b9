package com.lorriria.ecs.client.customUI.table;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;

public class TableHeaderUIImpl extends BasicTableHeaderUI {
  /**
   * Paints the header, then fills the area to the right of the columns
   * with the background of the table's parent.
   */
  public void paint(Graphics g, JComponent c) {
    Rectangle clipBounds = g.getClipBounds();
    super.paint(g, c);
    g.setColor(header.getTable().getParent().getBackground());
    // Paints from the columns' preferred width to the right edge of the clip, covering the header
    // past the last column. A null clip or a table without a parent throws here.
    g.fillRect(c.getPreferredSize().width, clipBounds.y,
	       clipBounds.x + clipBounds.width - c.getPreferredSize().width, clipBounds.height);
  }

}

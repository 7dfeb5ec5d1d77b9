package com.lorriria.ecs.client.customUI;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * This Class represents the Dynamic UI for a button
 */

class LabelButtonUI extends BasicButtonUI
{
	
  public LabelButtonUI()
  {
  }

	/**
	 * This creates the user interface
	 */
  
  public static ComponentUI createUI(JComponent c)
  {
   // Each component gets its own UI instance.
   return new LabelButtonUI();
  }
  
  // No pressed look is painted
  protected  void paintButtonPressed(Graphics g, AbstractButton pressed)
  {
  }
}

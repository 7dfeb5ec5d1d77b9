/*
 * A JLabel subclass that keeps one tooltip object for its lifetime and stores a free-form action
 * text that it does not act on itself; its constructors pass straight through to JLabel.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.customUI.graphics.PanelNumberIcon;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToolTip;

/**
 * This class is used for all labels used in the application.
 * 
 */
public class LorririaLabel extends JLabel {
  private JToolTip toolTip = null;
  private String hintMessage = null;
  private String sActionText;

  public LorririaLabel(){
	super();
  }
  
  public LorririaLabel(String text){
	super(text);
  }
  
  public LorririaLabel(String text, Icon icon, int alignment){
	super(text,icon,alignment);
  }

  public LorririaLabel(String text, int alignment){
	super(text,alignment);
  }

  public LorririaLabel(Icon icon, int alignment){
	super(icon, alignment);
  }

  public LorririaLabel(Icon icon){
	super(icon);
  }
  
  /**
   * Swing calls this when showing the tooltip; the same JToolTip is reused on each call and
   * rebound to this label, so its settings carry over between showings.
   */
  public JToolTip createToolTip(){
  	
	if(toolTip == null){
	  toolTip = new JToolTip();
	}
	toolTip.setComponent(this);
	return toolTip;
	
  }//end createToolTip method
  
  public void setNumberedIcon(){
	  
  }
  
  public void setActionText(String sActionText)
  {
  	this.sActionText = sActionText;
  }
  
  public String getActionText()
  {
  	return sActionText;
  }
  
  public PanelNumberIcon icNumberedIcon; 
}

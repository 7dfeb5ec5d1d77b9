package com.lorriria.ecs.client.customUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A base class for components that need button behavior.
 * 
 */
public class LorririaComboButton extends JButton implements MouseListener{

  
  /**
   * Created on the first addStateListener call; stays null until then.
   */
  Vector sListeners;
  Border emptyBorder = BorderFactory.createEmptyBorder();//default
  Border lineBorder = BorderFactory.createLineBorder(Color.white,1); 
  /**
   * The same 110 by 25 size is returned as minimum, preferred and maximum size, so layouts cannot
   * stretch or shrink the button.
   */
  private int width = 110;
  private int height = 25;
  /**
   * Replaced in init; its width places the divider line drawn in paint.
   */
  ImageIcon arrow_icon= new ImageIcon("images/BS.gif");
  private boolean mouseOver = false;
  private boolean isPressed = false;
  private String sNormalImage = "";
  private String sPressedImage = "";
  private boolean clicked = false;
  private ChangeEvent changeEvent;
  
  public LorririaComboButton() {
    super();
    init();
  }
  
	  private void init(){   
		
		 arrow_icon= new ImageIcon("images/data1.gif"); 
		 setBorder(emptyBorder);
		 setOpaque(false);
		 setFocusPainted(false);
		 setIcon(arrow_icon);
		 addMouseListener(this);
		 setPreferredSize(new Dimension(width,height));
		 setRequestFocusEnabled(true);
	  }
	
	/**
	 * Listen for the correct type of mouse event.
	 *
	 * @param e the mouse event
	 */
	public void mouseClicked(MouseEvent e){
		
		clicked = clicked || isPressed;
		if (clicked)
		{
			
				fireStateChanged();
			
		}
	}
	
	/**
	 * Listen for the correct type of mouse event.
	 *
	 * @param e the mouse event
	 */
	public void mouseExited(MouseEvent e) {

	  // Leaving the button clears all mouse state and notifies listeners, so the panel can drop
	  // the pressed look.
	  mouseOver = false;
	  isPressed = false;
	  setCursor(Cursor.getDefaultCursor());
	  clicked = false;
	  fireStateChanged();
	}
  
  
  
	/**
	 * Listen for the correct type of mouse event.
	 *
	 * @param e the mouse event
	 */
	public void mouseReleased(MouseEvent e) {
	
	  if (mouseOver && isPressed)
	  {
		 clicked = true;
		 isPressed = false;
	  }


   }
	
	/**
	 * Listen for the correct type of mouse event.
	 *
	 * @param e the mouse event
	 */
	public void mouseEntered(MouseEvent e) {
	
	  // Listeners are notified first; changeComponentsUI then opens this combo's popup if a menu
	  // is already open.
	  mouseOver = true;
	  setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	  fireStateChanged();
	  changeComponentsUI();

	}
	
	/**
	 * Listen for the correct type of mouse event.
	 *
	 * @param e the mouse event
	 */
	public void mousePressed(MouseEvent e) {
	
	  // Pressing only records state; no listener is notified and nothing is repainted.
	  mouseOver = true;
	  isPressed = true;
	}
	
	
	public Dimension getMaximumSize(){
	
	  return new Dimension(width, height);
	}
	
	public Dimension getPreferredSize(){
	
	  return new Dimension(width, height);
	}
	
	public Dimension getMinimumSize(){
	
	  return new Dimension(width, height);
	}
 
  /**
	 * Sets Pressed
	 */
	public void setPressedStatus(boolean isPressed)
	{
		// False restores the empty border. True only repaints, which lets paint draw the divider
		// line.
		this.isPressed = isPressed;
		if(!this.isPressed)
		{
			setBorder(emptyBorder);
		}
		else
		{
			repaint();
			
		}
	}
  public boolean getPressedStatus()
  {
  	return isPressed;
  }
  
  /**
   * When a menu is already triggered, shows the task popup of the combo
   * that owns this button.
   */
  public void changeComponentsUI()
  {
	 // Casts before the menu check, so the grandparent must be an LorririaComboPanel even when no
	 // menu is open.
	 LorririaComboPanel pnlParent = (LorririaComboPanel)getParent().getParent();
  	if(LorririaComboPanel.getMenuTriggered())
  	{
  		Component components[] = pnlParent.getComponents();
  		for(int i=0;i<components.length;i++)
  		{
  			if(components[i] instanceof EcsTargetCombo)
  			{
  				EcsTargetCombo comboObject = (EcsTargetCombo)components[i];
  				// Assumes component 0 of every combo is its LorririaComboButton.
  				if(((LorririaComboButton)comboObject.getComponent(0)).equals(this))
  				{
  					LorririaPopup taskPopup = comboObject.getTaskPopup();
  					Insets insets = taskPopup.getInsets();
  					int popupInsetsY = insets.bottom + insets.top;
  					int buttonHeight = this.getHeight();
  					// x = width + arrowButtonWidth - popupWidth + rightInset, which lines the
  					// popup's right edge up with the arrow button. For example, 110 + 15 - 200 + 2
  					// = -73. The y value opens it just below the button.
  					taskPopup.show(this,this.getWidth()+EcsTargetCombo.arrowButtonWidth-taskPopup.getPreferredSize().width+insets.right,buttonHeight);
  				}
  			}
  		}
  	}
  	  
  }
  
  /**
   * Set Normal Icon Image URL
   * @param sNormalImage URL for normal Icon
   */
  public void setNormalImageURL(String sNormalImage)
  {
  	this.sNormalImage = sNormalImage;
  }
  
  /**
   * Set Pressed Icon Image URL
   * @param sPressedImage URL for Pressed Icon
   */
  public void setPressedImageURL(String sPressedImage)
  {
	this.sPressedImage = sPressedImage;
  }
  
  /**
   * Get Normal Icon Image URL
   * @return sNormalImage String ImageURL
   */
  public String getNormalImageURL()
  {
	return sNormalImage;
  }
  
  /**
   * Get Pressed Icon Image URL
   * @return sPressedImage String Pressed Image URL
   */
  public String getPressedImageURL()
  {
	return sPressedImage;
  }
  
  /**
   * Set the normal Image
   */
  public void setNormalImage()
  {
  	setIcon(new ImageIcon(sNormalImage));
  }
  
  /**
   * Set the Pressed Image
   */
  public void setPressedImage()
  {
  	setIcon(new ImageIcon(sPressedImage));
  }
  
  /**
   * Add Change Listener for this button
   * @param listener Object which implements ChangeListener
   */
  public void addStateListener(ChangeListener listener)
  {
	if(sListeners == null)
	  sListeners = new Vector();
	sListeners.add(listener);
  }
  
  /**
   * Remove Change Listener from this button
   * @param listener Object which implements ChangeListener
   */
  public void removeStateListener(ChangeListener listener)
  {
	if(sListeners == null || listener==null)
	  return;
	sListeners.remove(listener);
  }
  
  /**
   * Notify State Changes in the Button
   */
  public void fireStateChanged()
  {
	ChangeEvent objEvent = null;
	ChangeListener obListner = null;
	// Listeners are called in the order they were added, each with a fresh event that also
	// overwrites the changeEvent field.
	for(int i=0; sListeners != null && i < (sListeners.size()); i++)
	{
	  obListner = (ChangeListener)sListeners.elementAt(i);
	  changeEvent = new ChangeEvent(this);
	  obListner.stateChanged(changeEvent);
	}
  }
  
  /**
   * Returns whether the mouse is currently over this button.
   * @return boolean true if the mouse is over the button
   */
  public boolean isSelected() 
  {
    // Here this means hover, not the JButton model's selected state; LorririaComboPanel copies it
    // into each button's pressed status.
    return mouseOver;
  }
  
  public void paint(Graphics g)
  {
  	super.paint(g);
  	if(isPressed)
  	{
  		Color objColor = g.getColor();
  		g.setColor(Color.white);
  		Insets in = getInsets();
  		// The divider sits at x = width - iconWidth - 3, e.g. 110 - 16 - 3 = 91, and runs from the
  		// top down to the bottom inset.
  		g.drawLine(getWidth()-arrow_icon.getIconWidth()-3,0,getWidth()-arrow_icon.getIconWidth()-3,getHeight()-in.bottom);
  		g.setColor(objColor);
  	}
  }
}

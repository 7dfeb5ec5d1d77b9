package com.lorriria.ecs.client.xml;

import com.lorriria.ecs.client.customUI.LorririaPopup;

import java.util.Vector;

import javax.swing.JMenuBar;

/**
* Model class that acts as a data holder for the JMenuBar/JPopupMenu and the JToolbar
*/
public class TaskbarDataObject 
{
  /**
   * Contains the reference to the JMenuBar component
   */
  private JMenuBar menuBar = null;
  /**
   * Contains the reference to the JPopupMenu component
   */
  private LorririaPopup popupMenu = null;
  /**
   * Contains the reference to the JToolBar component
   */
  private Vector toolBar = null;
  /**
   * Contains the reference to the combobox name
   */
  private String sComboName = "";
  /**
   * Contains the normal icon file URl
   */
  private String sNormalIconURL = "";
  /**
   * Contains the pressed icon file URL
   */
  private String sPressedIconURl = "";
  /**
   * Contains the Style attribute ID name for this particular component
   */
  private String sStyleID = "";
  /**
   * Contains the icon URL
   */
  private String sURL = "";
  /**
   * Contains the tooltip text
   */
  private String sToolTip = "";
  
/**
* Sets the JMenuBar reference
*/
public void setMenuBar(JMenuBar menuBar)
{
  // Stores the given reference; null clears it, and getMenuBar then returns null.
  this.menuBar = menuBar;
}
/**
* Sets the JPopupMenu reference
*/
public void setPopupMenu(LorririaPopup popupMenu)
{
  this.popupMenu = popupMenu;
}
/**
* Sets the JToolBar reference
*/
public void setToolBar(Vector toolBar)
{
  // The Vector is kept by reference, not copied, so later changes by the caller show through
  // getToolBar.
  this.toolBar = toolBar;
}
/**
* Sets the combobox name
*/
public void setComboName(String sComboName)
{
  // The string fields start as "", but the setters store null as given, so the getters can return
  // null afterwards.
  this.sComboName = sComboName;
}
/**
* Sets the normal icon file URL name
*/
public void setNormalImg(String sNormalIconURL)
{
  // Stored in sNormalIconURL and read back by getNormalImg; the pressed icon pairs setPressedImg
  // with getPressedImg the same way.
  this.sNormalIconURL = sNormalIconURL;
}
/**
* Sets the pressed icon file URL name
*/
public void setPressedImg(String sPressedIconURl)
{
  this.sPressedIconURl = sPressedIconURl;
}
/**
* Sets the Style ID
*/
public void setStyle(String sStyleID)
{
  this.sStyleID = sStyleID;
}
/**
* Returns the JMenuBar reference
*/
public JMenuBar getMenuBar()
{
  return this.menuBar;
}
/**
* Returns the JPopupMenu reference
*/
public LorririaPopup getPopupMenu()
{
  return this.popupMenu;
}
/**
* Returns the JToolBar reference
*/
public Vector getToolBar()
{
  return this.toolBar;
}
/**
* Returns the combobox name
*/
public String getComboName()
{
  return this.sComboName;
}
/**
* Returns the Style ID
*/
public String getStyle()
{
  return this.sStyleID;
}
/**
* Returns the normal icon image filename
*/
public String getNormalImg()
{
  return this.sNormalIconURL;
}
/**
* Returns the pressed icon image filename
*/
public String getPressedImg()
{
  return this.sPressedIconURl;
}
/**
* Sets the tooltip text
*/
public void setToolTip(String newToolTip)
{
  sToolTip = newToolTip;
}
/**
* Gets the tooltip text
*/
public String getToolTip()
{
  return sToolTip;
}

}

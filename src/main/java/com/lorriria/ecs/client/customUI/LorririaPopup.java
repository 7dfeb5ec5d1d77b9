/*
 * A Swing popup menu that draws a one-pixel gray line border. It also carries three Component
 * references, owner, current owner and current invoker, set and read through plain accessors with
 * no checks, so null is accepted. These fields are separate from JPopupMenu's own invoker. The
 * three popup-event methods have empty bodies, so calling them changes nothing.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;

public class LorririaPopup extends JPopupMenu {
    
    Component owner;
    Component currentOwner;
    Component currentInvoker;

    public void setOwner(Component owner)
    {
      this.owner = owner;
    }
    public Component getOwner()
    {
      return owner;
    }
    public void setCurrentOwner(Component currentOwner)
    {
      this.currentOwner = currentOwner;
    }
    public Component getCurrentOwner()
    {
      return currentOwner;
    }
    public void setCurrentInvoker(Component currentInvoker)
    {
      this.currentInvoker = currentInvoker;
    }
    public Component getCurrentInvoker()
    {
      return currentInvoker;
    }

   public LorririaPopup() {
     super();
     // The border is set in the constructor, so every instance starts with it; a later setBorder
     // call replaces it.
     setBorder(BorderFactory.createLineBorder(Color.gray,1));
    }
    
    
    public void popupMenuCanceled(PopupMenuEvent e)  {
    }
    
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)  {
    }
    
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }
}

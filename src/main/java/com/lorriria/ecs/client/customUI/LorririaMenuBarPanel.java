/*
 * Keeps a map of view keys to menu bars, filled by default from LorririaMenu.createMenuBar and
 * replaceable through setAllMenuBars; displayNewMenu selects the bar stored under a key and then
 * calls init_this.
 */
package com.lorriria.ecs.client.customUI;

import java.util.HashMap;

import javax.swing.JMenuBar;

public class LorririaMenuBarPanel {
  private HashMap hmMenuBars = null;
  private JMenuBar jMenuBar =null;


  public LorririaMenuBarPanel(){
    LorririaMenu menu = new LorririaMenu();
    hmMenuBars = menu.createMenuBar();
   
  }

public void setAllMenuBars(HashMap hmMenuBars) {
    this.hmMenuBars = hmMenuBars;
}

public void init_this() {
 
}



public void displayNewMenu(String viewKey)
  {
     if(hmMenuBars!=null)
        jMenuBar=(JMenuBar)hmMenuBars.get(viewKey);
     init_this();
    
  }


}

/*
 * Builds Swing menu bars for the client. CreateMenuItem makes one JMenuItem from a label, an
 * optional icon path, an optional key code and an optional tooltip, and appends it to a given
 * menu; createMenuBar and getMenuBar1 through getMenuBar5 all call it for each item they add.
 * createMenuBar wraps a single File bar in a map under a string key, the form LorririaMenuBarPanel
 * looks bars up in, while each getMenuBar method returns a differently composed bar directly. No
 * state is kept between calls, so every call yields new, unshared components, and since a Swing
 * component has only one parent, each returned bar can be installed on only one window at a time.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Has no fields, so a single instance can build any number of bars, and the methods can be called
 * in any order.
 */
public class LorririaMenu {
   
     /**********************************************************************************
        Discription : This method will creates the Menu Bar according to the parameters.

             Input : Nothing

           Returns : a HashMap containing all the Menu Bars for this module.
     **********************************************************************************/
    
    
    
    public HashMap createMenuBar(){

        // Raw map from a string view key to a JMenuBar; readers must cast each value back to
        // JMenuBar, as LorririaMenuBarPanel.displayNewMenu does.
        HashMap hmMenuBars = new HashMap();

        JMenuBar menuBar = new JMenuBar();
        
        JMenu FileMenu = new JMenu("File");
        // Swing's char overload of setMnemonic lets the usual look and feel open this menu with
        // Alt+F.
        FileMenu.setMnemonic('F');
        
        // Every item here passes 1 as MenuState, so CreateMenuItem's positive branch runs and
        // calls setMnemonic(1); the getMenuBar builders mostly pass 0, which skips that branch.
        JMenuItem NewWindow    = CreateMenuItem(FileMenu, "New Window",      null,           1, "New Window");
        // Icon paths go to ImageIcon(String), which treats them as file paths relative to the
        // process's working directory, not as classpath resources.
        JMenuItem Print        = CreateMenuItem(FileMenu, "Print",           "images/print.gif",1, "print");
        JMenuItem PrintPreview = CreateMenuItem(FileMenu, "Print Preview",  "images/doc.gif", 1, "print Preview");

        menuBar.add(FileMenu);
        // The key is the string "1", not an integer, so displayNewMenu must be given "1" to find
        // this bar; any other key returns null from the map.
        hmMenuBars.put("1",menuBar);

        return hmMenuBars;
    }
    
    /**********************************************************************************
        Discription : This method will creates the Menu Item according to the parameters
                      and return a instance of the MenuItem.

        Called by  : This Class.
        
             Input : menu - the default menu under which this menu item will be created.
                     string - The name of this Menu Item.
                     imagepath - path of the icon image, or null for no icon.
                     MenuState - mnemonic key code, applied only when greater than zero.
                     Tip - ToolTip.
                     
           Returns : the created menu item.
     **********************************************************************************/
     
    public JMenuItem CreateMenuItem (JMenu menu, String string, String imagepath, int MenuState, String Tip){

        // Starts from a blank item and sets each property in turn, so a null or zero argument just
        // leaves that property at its default.
        JMenuItem stringitem = new JMenuItem();
        stringitem.setText(string);
        // A non-null path is loaded as a file through ImageIcon(String); null takes the else
        // branch and gives a text-only item.
        if(imagepath!=null)
           stringitem.setIcon(new ImageIcon(imagepath));
        else
           stringitem.setIcon(null);
        // Uses the int setMnemonic overload, so MenuState is a key code rather than a character; 0
        // or a negative value leaves the item without a mnemonic, which is the case for every
        // getMenuBar call except the New Window items in getMenuBar2 and getMenuBar3.
        if (MenuState > 0)
           stringitem.setMnemonic(MenuState);
        // A null tip, as the Exit items pass, leaves the item with no tooltip at all.
        if(Tip!=null)
         stringitem.setToolTipText(Tip);
        // Appends to the end of the menu, so items show in call order, and an addSeparator call
        // made between two calls puts a divider at that point.
        menu.add(stringitem);
        // The item is already added to menu when returned, so the caller must not add it again.
        return stringitem;
    }
    
    /**
     * Builds a File, Edit and Help bar whose File menu ends with a separator and Exit; all items
     * pass 0 for the key code, so only the three menus have mnemonics.
     */
    public JMenuBar getMenuBar1(){
    
       /*******************

        FILE Menu

       ******************/

        JMenuBar menuBar = new JMenuBar();
        JMenu FileMenu = new JMenu("File");
        FileMenu.setMnemonic('F');

        JMenuItem NewWindowItem = CreateMenuItem(FileMenu, "New Window", null, 0,
                                                  "New Window");
        JMenuItem PrintItem = CreateMenuItem(FileMenu, "Print", "images/print.gif", 0, "print");
        JMenuItem PrintPreviewItem = CreateMenuItem(FileMenu, "Print Preview", "images/doc.gif", 0, "print Preview");
        // Must come after the three print items and before Exit so the divider sits directly above
        // Exit.
        FileMenu.addSeparator();
        // Exit is the only File item here with no tooltip, since it passes null for the tip.
        JMenuItem ExitItem = CreateMenuItem(FileMenu, "Exit", null, 0, null);
      //
      // The edit menu
      //

        JMenu EditMenu = new JMenu("Edit");

        EditMenu.setMnemonic('E');

        JMenuItem CutItem = CreateMenuItem(EditMenu, "Cut", null, 0, "Cut");
        JMenuItem CopyItem = CreateMenuItem(EditMenu, "Copy", null, 0, "Copy");
        JMenuItem PasteItem = CreateMenuItem(EditMenu, "Paste", null, 0, "Paste");


      //
      // The help menu
      //

        JMenu HelpMenu = new JMenu("Help");


        HelpMenu.setMnemonic('H');
        JMenuItem CAIndexSearchItem = CreateMenuItem(HelpMenu, "Contents, Index Search", null, 0,
                                                     "Contents, Index Search");
        JMenuItem ErrorMsgItem = CreateMenuItem(HelpMenu, "Error Message Help", null, 0,
                                                "Error Message Help");
        JMenuItem PdfGuidesItem = CreateMenuItem(HelpMenu, "Guides and White Papers", null, 0,
                                                 "Guides and White Papers");
        JMenuItem AboutEMCItem = CreateMenuItem(HelpMenu, "About EMC ControlCenter", null, 0,
                                                "About EMC ControlCenter");
      //
      // Build menu bar
      //

        menuBar.add(FileMenu);
        menuBar.add(EditMenu);

       
        // JMenuBar lays children out in add order, so these two VerticalSeparator components,
        // built with 14 and gray, then 14 and white, land between Edit and Help.
        menuBar.add(new VerticalSeparator(14,Color.gray));
        menuBar.add(new VerticalSeparator(14,Color.white));
        
        menuBar.add(HelpMenu);

        // A fresh bar per call; no listeners are attached in this method, and the item locals go
        // out of scope, so the items are reachable only through the bar's menus.
        return menuBar;
    
    }
    
    /**
     * Builds File, Edit, View, Topology and Help menus; File has no separator or Exit item here,
     * and New Window passes 1 as its key code.
     */
    public JMenuBar getMenuBar2(){

       /*******************

        FILE Menu

       ******************/

        JMenuBar menuBar = new JMenuBar();

        // The same "F", "E", "V", "T" and "H" menu mnemonics are used here, with no two menus
        // sharing a key.
        JMenu FileMenu = new JMenu("File");
        
        FileMenu.setMnemonic('F');

        JMenuItem NewWindowItem = CreateMenuItem(FileMenu, "New Window", null, 1,
                                                  "New Window");
        JMenuItem PrintItem = CreateMenuItem(FileMenu, "Print", "images/print.gif", 0, "print");
        JMenuItem PrintPreviewItem = CreateMenuItem(FileMenu, "Print Preview", "images/doc.gif", 0, "print Preview");
     
      //
      // The edit menu
      //

        JMenu EditMenu = new JMenu("Edit");

        EditMenu.setMnemonic('E');

        JMenuItem CutItem = CreateMenuItem(EditMenu, "Cut", null, 0, "Cut");
        JMenuItem CopyItem = CreateMenuItem(EditMenu, "Copy", null, 0, "Copy");
        JMenuItem PasteItem = CreateMenuItem(EditMenu, "Paste", null, 0, "Paste");

      //
      // The view menu
      //

        JMenu ViewMenu = new JMenu("View");


        ViewMenu.setMnemonic('V');

        JMenuItem InfoAreaItem = CreateMenuItem(ViewMenu, "Info Area", null, 0,
                                                "Info Area");

        JMenuItem ToolBarItem = CreateMenuItem(ViewMenu, "Tool Bar", null, 0,
                                                "Tool Bar");

      //
      // The topology menu
      //

        JMenu TopologyMenu = new JMenu("Topology");


        TopologyMenu.setMnemonic('T');

        // The trailing "..." is part of each label and tooltip string.
        JMenuItem DiscoverItem = CreateMenuItem(TopologyMenu, "Discover...", null, 0,
                                                "Discover...");

        JMenuItem LoginHistoryItem = CreateMenuItem(TopologyMenu, "View Login Hist...", null, 0,
                                                "View Login Hist...");

        JMenuItem IdentifyportItem = CreateMenuItem(TopologyMenu, "Identify port...", null, 0,
                                                "Identify port...");
        
        JMenuItem ConnectionSettingsItem = CreateMenuItem(TopologyMenu, "Connection Settings...", null, 0,
                                                "Connection Settings...");
      //
      // The help menu
      //

        JMenu HelpMenu = new JMenu("Help");


        HelpMenu.setMnemonic('H');
        JMenuItem CAIndexSearchItem = CreateMenuItem(HelpMenu, "Contents, Index Search", null, 0,
                                                     "Contents, Index Search");
        JMenuItem ErrorMsgItem = CreateMenuItem(HelpMenu, "Error Message Help", null, 0,
                                                "Error Message Help");
        JMenuItem PdfGuidesItem = CreateMenuItem(HelpMenu, "Guides and White Papers", null, 0,
                                                 "Guides and White Papers");
        JMenuItem AboutEMCItem = CreateMenuItem(HelpMenu, "About EMC ControlCenter", null, 0,
                                                "About EMC ControlCenter");

      //
      // Build menu bar
      //

        menuBar.add(FileMenu);
        menuBar.add(EditMenu);

        // View and Topology go between Edit and Help, giving the left-to-right order File, Edit,
        // View, Topology, Help.
        menuBar.add(ViewMenu);

         menuBar.add(TopologyMenu);
        
        menuBar.add(HelpMenu);
        
        return menuBar;
    
    }
    
    /**
     * Builds File, Edit, View and Help menus with the same items and key codes as getMenuBar2, New
     * Window again passing 1.
     */
    public JMenuBar getMenuBar3(){
    
       /*******************

        FILE Menu

       ******************/

        JMenuBar menuBar = new JMenuBar();

        JMenu FileMenu = new JMenu("File");
        
        FileMenu.setMnemonic('F');

        JMenuItem NewWindowItem = CreateMenuItem(FileMenu, "New Window", null, 1,
                                                  "New Window");
        JMenuItem PrintItem = CreateMenuItem(FileMenu, "Print", "images/print.gif", 0, "print");
        JMenuItem PrintPreviewItem = CreateMenuItem(FileMenu, "Print Preview", "images/doc.gif", 0, "print Preview");
     
      //
      // The edit menu
      //

        JMenu EditMenu = new JMenu("Edit");

        EditMenu.setMnemonic('E');

        JMenuItem CutItem = CreateMenuItem(EditMenu, "Cut", null, 0, "Cut");
        JMenuItem CopyItem = CreateMenuItem(EditMenu, "Copy", null, 0, "Copy");
        JMenuItem PasteItem = CreateMenuItem(EditMenu, "Paste", null, 0, "Paste");

      //
      // The view menu
      //

        JMenu ViewMenu = new JMenu("View");


        ViewMenu.setMnemonic('V');

        JMenuItem InfoAreaItem = CreateMenuItem(ViewMenu, "Info Area", null, 0,
                                                "Info Area");

        JMenuItem ToolBarItem = CreateMenuItem(ViewMenu, "Tool Bar", null, 0,
                                                "Tool Bar");

      //
      // The topology menu
      //

        JMenu TopologyMenu = new JMenu("Topology");


        TopologyMenu.setMnemonic('T');

        JMenuItem DiscoverItem = CreateMenuItem(TopologyMenu, "Discover...", null, 0,
                                                "Discover...");

        JMenuItem LoginHistoryItem = CreateMenuItem(TopologyMenu, "View Login Hist...", null, 0,
                                                "View Login Hist...");

        JMenuItem IdentifyportItem = CreateMenuItem(TopologyMenu, "Identify port...", null, 0,
                                                "Identify port...");
        
        JMenuItem ConnectionSettingsItem = CreateMenuItem(TopologyMenu, "Connection Settings...", null, 0,
                                                "Connection Settings...");
      //
      // The help menu
      //

        JMenu HelpMenu = new JMenu("Help");


        HelpMenu.setMnemonic('H');
        JMenuItem CAIndexSearchItem = CreateMenuItem(HelpMenu, "Contents, Index Search", null, 0,
                                                     "Contents, Index Search");
        JMenuItem ErrorMsgItem = CreateMenuItem(HelpMenu, "Error Message Help", null, 0,
                                                "Error Message Help");
        JMenuItem PdfGuidesItem = CreateMenuItem(HelpMenu, "Guides and White Papers", null, 0,
                                                 "Guides and White Papers");
        JMenuItem AboutEMCItem = CreateMenuItem(HelpMenu, "About EMC ControlCenter", null, 0,
                                                "About EMC ControlCenter");

      //
      // Build menu bar
      //
        menuBar.add(FileMenu);
        // The add order sets the bar's final left-to-right order: File, Edit, View, Help.
        menuBar.add(EditMenu);
        menuBar.add(ViewMenu);
        menuBar.add(HelpMenu);
        
        return menuBar;
    }
    /**
     * Builds the widest bar, eight menus: File with a separator and Exit, then Edit, View,
     * Topology, Alerts, Repository, Collection and Help.
     */
    public JMenuBar getMenuBar4(){

       /*******************

        FILE Menu

       ******************/

        JMenuBar menuBar = new JMenuBar();
        
        JMenu FileMenu = new JMenu("File");
        
        FileMenu.setMnemonic('F');

        JMenuItem NewWindowItem = CreateMenuItem(FileMenu, "New Window", null, 0,
                                                  "New Window");
        JMenuItem PrintItem = CreateMenuItem(FileMenu, "Print", "images/print.gif", 0, "print");
        JMenuItem PrintPreviewItem = CreateMenuItem(FileMenu, "Print Preview", "images/doc.gif", 0, "print Preview");
        // Same placement as in getMenuBar1: the divider separates the print items from Exit.
        FileMenu.addSeparator();
        JMenuItem ExitItem = CreateMenuItem(FileMenu, "Exit", null, 0, null);
      //
      // The edit menu
      //

        JMenu EditMenu = new JMenu("Edit");

        EditMenu.setMnemonic('E');

        JMenuItem CutItem = CreateMenuItem(EditMenu, "Cut", null, 0, "Cut");
        JMenuItem CopyItem = CreateMenuItem(EditMenu, "Copy", null, 0, "Copy");
        JMenuItem PasteItem = CreateMenuItem(EditMenu, "Paste", null, 0, "Paste");

      //
      // The view menu
      //

        JMenu ViewMenu = new JMenu("View");


        ViewMenu.setMnemonic('V');

        JMenuItem InfoAreaItem = CreateMenuItem(ViewMenu, "Info Area", null, 0,
                                                "Info Area");

        JMenuItem ToolBarItem = CreateMenuItem(ViewMenu, "Tool Bar", null, 0,
                                                "Tool Bar");
  
        // These three are added again further down; Container.add first removes a component from
        // its current parent, so each later add moves that menu to the end. Traced: [File, Edit,
        // View] becomes [Edit, View, File], then [View, File, Edit], then [File, Edit, View], and
        // the other five menus follow after it.
        menuBar.add(FileMenu);
        menuBar.add(EditMenu);
        menuBar.add(ViewMenu);
     
      //
      // The topology menu
      //

        JMenu TopologyMenu = new JMenu("Topology");


        // T belongs to Collection in this bar, so Topology takes its o.
        TopologyMenu.setMnemonic('o');

        JMenuItem DiscoverItem = CreateMenuItem(TopologyMenu, "Discover...", null, 0,
                                                "Discover...");

        JMenuItem LoginHistoryItem = CreateMenuItem(TopologyMenu, "View Login Hist...", null, 0,
                                                "View Login Hist...");

        JMenuItem IdentifyportItem = CreateMenuItem(TopologyMenu, "Identify port...", null, 0,
                                                "Identify port...");
        
        JMenuItem ConnectionSettingsItem = CreateMenuItem(TopologyMenu, "Connection Settings...", null, 0,
                                                "Connection Settings...");
                                                
      //
      // The Alerts menu
      //

        JMenu AlertMenu = new JMenu("Alerts");


        // "A" is free in this bar, since no other menu here uses that letter.
        AlertMenu.setMnemonic('A');

        JMenuItem DefinedItem = CreateMenuItem(AlertMenu, "Defined", null, 0,
                                                "Defined");

        JMenuItem TemplateItem = CreateMenuItem(AlertMenu, "Template", null, 0,
                                                "Template");

        JMenuItem AutofixItem = CreateMenuItem(AlertMenu, "Autofix", null, 0,
                                                "Autofix");
        JMenuItem ManagementPolicyItem = CreateMenuItem(AlertMenu, "ManagementPolicy", null, 0,
                                                "ManagementPolicy");


      //
      // The Repository menu
      //

        JMenu RepositoryMenu = new JMenu("Repository");


        // The Repository menu holds a single item.
        RepositoryMenu.setMnemonic('R');

        JMenuItem RetentionDefinedItem = CreateMenuItem(RepositoryMenu, "Data Retention", null, 0,
                                                "Defined");
                                                
      //
      // The Collection menu
      //

        JMenu CollectionMenu = new JMenu("Collection");


        // setMnemonic(char) maps lowercase 'a' to 'z' onto the uppercase key code, so 't' binds
        // the same T key that 'T' would.
        CollectionMenu.setMnemonic('t');

        JMenuItem CollectionDefinedItem = CreateMenuItem(CollectionMenu, "Defined", null, 0,
                                                "Defined");

        JMenuItem CollectionTemplateItem = CreateMenuItem(CollectionMenu, "Template", null, 0,
                                                "Template");

        JMenuItem SchedulesItem = CreateMenuItem(CollectionMenu, "Schedules", null, 0,
                                                "Schedules");

      //
      // The help menu
      //
        

        JMenu HelpMenu = new JMenu("Help");


        HelpMenu.setMnemonic('H');
        JMenuItem CAIndexSearchItem = CreateMenuItem(HelpMenu, "Contents, Index Search", null, 0,
                                                     "Contents, Index Search");
        JMenuItem ErrorMsgItem = CreateMenuItem(HelpMenu, "Error Message Help", null, 0,
                                                "Error Message Help");
        JMenuItem PdfGuidesItem = CreateMenuItem(HelpMenu, "Guides and White Papers", null, 0,
                                                 "Guides and White Papers");
        JMenuItem AboutEMCItem = CreateMenuItem(HelpMenu, "About EMC ControlCenter", null, 0,
                                                "About EMC ControlCenter");
      //
      // Build menu bar
      //
        menuBar.add(FileMenu);
        menuBar.add(EditMenu);
        menuBar.add(ViewMenu);
        menuBar.add(TopologyMenu);
        menuBar.add(AlertMenu);
        menuBar.add(RepositoryMenu);
        menuBar.add(CollectionMenu);
        menuBar.add(HelpMenu);
        return menuBar;
    
    }
    
    /**
     * Smallest bar: only the Edit menu with Cut, Copy and Paste, and no File or Help menu.
     */
    public JMenuBar getMenuBar5(){

        JMenuBar menuBar = new JMenuBar();
       
      //
      // The edit menu
      //

        JMenu EditMenu = new JMenu("Edit");

        EditMenu.setMnemonic('E');

        JMenuItem CutItem = CreateMenuItem(EditMenu, "Cut", null, 0, "Cut");
        JMenuItem CopyItem = CreateMenuItem(EditMenu, "Copy", null, 0, "Copy");
        JMenuItem PasteItem = CreateMenuItem(EditMenu, "Paste", null, 0, "Paste");

        // Edit is the sole child, so the returned bar holds exactly one menu.
        menuBar.add(EditMenu);
      
        return menuBar;
    
    }

  /**
   * Has an empty body, so any event passed in is ignored.
   */
  public void actionPerformed(ActionEvent evt)
  {
  }

  
}

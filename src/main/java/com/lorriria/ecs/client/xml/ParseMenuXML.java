/*
 * Builds the console's Swing menus, task-bar entries, drop-down popups and toolbar buttons from a
 * DOM tree of an XML menu file, and handles what happens when they are clicked. parseXml has to
 * run first because createTaskBar searches the shared doc field; each "taskmenu" element goes
 * through parseMenuBar, which hands "dropdown" children to createDropDown, "toolbar" children to
 * createToolBar and all other elements to createMenuBar. createMenuBar recurses for nested menus
 * and calls createMenuItem for leaves. Every menu item registers this object as its listener, so
 * actionPerformed switches on the item's action command, while toolbar buttons go to the inner
 * ToolbarButtonAction. The static updateTreeWithTargetAndURL methods read a second XML file to
 * mark which tree nodes suit the chosen toolbar view, and they return the ticked ones for
 * toggleViewForValidIds.
 */
package com.lorriria.ecs.client.xml;

import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccDeviceProtectionDefinitionDlg;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.LorririaTextPane;
import com.lorriria.ecs.client.common.InfoArea;
import com.lorriria.ecs.client.common.KeyStrokeWrapper;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.EraserActionListener;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaPopup;
import com.lorriria.ecs.client.customUI.LorririaSubMenuAction;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.VerticalSeparator;
import com.lorriria.ecs.client.customUI.common.DropDownActionListener;
import com.lorriria.ecs.client.customUI.common.EccBrowserControl;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.common.EmptyIcon;
import com.lorriria.ecs.client.customUI.dialog.EccOptimizerSettings;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigDeviceAttributeDefinitionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigDeviceTypeDefinitionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigPortFlagSettingDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigurationLockDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccLogicalDeviceConfigurationDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccLogicalDeviceDeletionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccMetaVolumeManagerDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccSDRConfiguration;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccSRDFDeviceDefinitionSelectionDlg;
import com.lorriria.ecs.client.customUI.storage.zoning.EccEditZoneDialog;
import com.lorriria.ecs.client.customUI.storage.zoning.EccEditZoneSetDialog;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.SANManager.EccDeviceMaskManagerPane;
import com.lorriria.ecs.client.customUI.target.SANManager.EccDiscoverConnectivityDilog;
import com.lorriria.ecs.client.customUI.target.physicaldisplay.ImageModel;
import com.lorriria.ecs.client.customUI.topology.TopologyContainer;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.menubar.AboutControlCenter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.MemoryImageSource;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to parse the menu structure of xml file.
 */

public class ParseMenuXML implements ActionListener
{

  // stores menu bar contents xml file name
  private String sXMLFileName = "";

  // stores all parent elements of the xml file for menu structure
  //e.g. menuBar, taskBar, dropDown, toolBar .
  private Vector vecParents = null;

  //sets Document builder factory class values.
  private DocumentBuilderFactory dbf;
  // sets Document builder factory class values.
  private DocumentBuilder db;
  //Document Object
  private Document doc;
  // sets id
  private String sID;
  // sets styleId
  private String sStyleID;
  // sets taskbar name
  private String sTaskMenuName;
  // sets image URL
  private String sImgURL;
  // sets target
  private String sTarget;
  // sets menu style id
  private String sMnuStyleID;
  // sets menu image URL
  private String sMnuImgURL;
  // sets menu URL
  private String sMnuURL;
  // sets menu target name
  private String sMnuTarget;
  // sets key
  private String sMnuKey;
  // sets alias
  private String sMnuAlias;
  // reference variable for main class object
  public EcsMainFrame mainFme;
  // sets submenu id
  private String sSubID;
  // sets submenu style id
  private String sSubStyleID;
  // sets submenu name
  private String sSubMenu;
  // sets submenu key
  private String sSubKey;
  // check box menu items for showing the info area and the toolbar
  private JCheckBoxMenuItem viewInfo, viewToolbar;
  // stores the selected parent node in case of manage zone configuration
  public TreeNode selectedParent = null;

  // error message
  private static String errorMsg = null;
  /**
   * Holds the tree node that the configuration, zoning and masking handlers act on. Each handler
   * loops over all selection paths and overwrites this field on every pass, so with several rows
   * selected the node of the last path wins. Because it is a field and not a local, its value
   * outlives the action that set it, and a later handler that skips the loop still sees the old
   * node.
   */
  LorririaTreeXMLDAO selected_node;
  /**
   * True only while createMenuBar builds a nested submenu, so that the nested JMenu gets an
   * in-memory image icon. The recursive caller sets it before the call and clears it after, which
   * means that once a third-level submenu returns, the flag is already false for the rest of its
   * second-level parent.
   */
  boolean bIsRecursive = false;
  // menu items created for "Clear target"
  public static JMenuItem[] clearTargetMenuItem = new JMenuItem[5];
  /**
   * Index of the last filled slot in clearTargetMenuItem. It starts at -1 so that the
   * pre-increment in createMenuItem stores the first "Clear target" item at index 0. The array has
   * five slots, so a sixth such item throws ArrayIndexOutOfBoundsException. The counter belongs to
   * each instance but the array is static, so a second ParseMenuXML instance starts again at slot
   * 0 and overwrites the items kept by the first.
   */
  public int clearTargetCounter = -1;
  // menu item for the optimizer settings
  public static JMenuItem OptimizeSettingsMenuItem = new JMenuItem();

  // true for debugging
  private final static boolean debug = false;

  /**
   * Consructor.
   */
  public ParseMenuXML()
  {
    // Loading required classes
    try
    {

      // The factory and builder are made once here and reused by parseXml; if any step below
      // throws, db stays null and the failure is only logged.
      dbf = DocumentBuilderFactory.newInstance();

      // Comment nodes are dropped so that they never appear in the child lists that the create
      // methods walk.
      dbf.setIgnoringComments(true);
      // Coalescing turns CDATA sections into text and merges them with neighbouring text, so each
      // run of character data becomes a single node.
      dbf.setCoalescing(true);
      // In JAXP this setting only takes effect on a validating parse, and validation is switched
      // off on the next line, so whitespace text nodes between elements remain. That is why every
      // loop in this class checks for ELEMENT_NODE before reading attributes.
      dbf.setIgnoringElementContentWhitespace(true);
      dbf.setValidating(false);
      // external entities are not resolved while reading the menu file
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      // setFeature throws ParserConfigurationException when the factory does not support a feature
      // name; the catch below then leaves db unset.
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // The single DocumentBuilder is shared by later parseXml calls on this instance, which is
      // why those calls should not run from several threads at once.
      db = dbf.newDocumentBuilder();
    }
    catch (Exception exp)
    {
      // errorMsg is static, so the text of the latest failure is shared by every instance and by
      // the static helpers below.
      errorMsg = exp.toString();
      EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "ParseMenuXML", "Error in constructor: " + errorMsg);
    }
  }

  /**
   * Sets Document object.
   *
   * @param _sFileName XML file name
   */
  public void setXMLFile(String _sFileName)
  {
    sXMLFileName = _sFileName;
  }

  /**
   * Return Document object.
   *
   * @return XML file name
   */
  public String getXMLFile()
  {
    return sXMLFileName;
  }

  /**
   * Does nothing.
   */
  public void setAllParents(Vector _vecParents)
  {
  }

  /**
   * Return all parents vector
   *
   * @return vecParents
   */
  public Vector getAllParents()
  {
    // Each call replaces the field with a new empty Vector and returns it. Anything a previous
    // caller added to the earlier vector is therefore not visible to the next caller, and
    // setAllParents never stores its argument.
    vecParents = new Vector();
    return vecParents;
  }


  /**
   * This method is used for making the Icon on the task bar.
   *
   * @param node XML nodes value
   * @return taskBarVector Vector of icon name and JMenubar
   * @throws ParserConfigurationException
   */
  public Vector createTaskBar(Node node) throws ParserConfigurationException
  {

    // The returned vector holds one TaskbarDataObject for each "taskmenu" element that has
    // children, in document order. It is empty when there are none, or when the first element
    // fails.
    Vector taskBarVector = new Vector();//This vector is used for storing the task bar data objects
    try
    {

      // root elememtn of xml file
      String rootnodeName = node.getNodeName();
      // value of root element node
      String rootnodeValue = node.getNodeValue();
      // attributes of root element node
      NamedNodeMap rootnodeAttributes = node.getAttributes();

      // The search covers the whole document held in doc, not only the subtree under node, so
      // parseXml must already have run on this same instance. A "taskmenu" element at any depth
      // becomes an entry.
      NodeList normalIconList = doc.getElementsByTagName("taskmenu");


      for (int i = 0; i < normalIconList.getLength(); i++)
      {

        Node firstChild = normalIconList.item(i);
        NamedNodeMap iconAttribute = firstChild.getAttributes();
        // A "taskmenu" element with no child nodes is skipped and produces no entry. A
        // self-closing element has no children, but one with only whitespace inside counts as
        // having children, because whitespace text nodes are kept.
        if (firstChild.hasChildNodes())
        {
          // parseMenuBar builds the menu bar, popup and toolbar of this entry from the element's
          // children before the element's own attributes are copied onto the result.
          TaskbarDataObject taskBarObject = parseMenuBar(firstChild.getChildNodes());
          // The attributes are picked by position in the NamedNodeMap rather than by name, so what
          // each index holds depends on the attribute order that the DOM implementation reports.
          // With fewer than eight attributes, item(7) returns null. The NullPointerException that
          // follows is caught outside the loop, so that entry and every later one are dropped
          // while earlier entries are kept.
          taskBarObject.setComboName(iconAttribute.item(5).getNodeValue());
          taskBarObject.setNormalImg(iconAttribute.item(2).getNodeValue());
          taskBarObject.setPressedImg(iconAttribute.item(6).getNodeValue());
          taskBarObject.setStyle(iconAttribute.item(1).getNodeValue());
          taskBarObject.setToolTip(iconAttribute.item(7).getNodeValue());
          taskBarVector.addElement(taskBarObject);
        }
      }
    }
    catch (Exception exp)
    {

      errorMsg = exp.toString();
      EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "ParseMenuXML", "Error in createTaskBar: " + errorMsg);
    }
    return taskBarVector;
  }

  /**
   * This method parse the xml file and set menuBar, dropdown and toolbar contetns
   *
   * @param topLevelChildList  Nodelist of menuBar, dropdown and toolbar
   * @return taskBarDataObject taskBarDataObject of menuBar, dropdown and toolbar objects
   */
  public TaskbarDataObject parseMenuBar(NodeList topLevelChildList)
  {
    // Each call makes a new data object and a new JMenuBar, so entries built from different
    // "taskmenu" elements never share Swing components.
    TaskbarDataObject taskBarDataObject = new TaskbarDataObject();
    // sets menudDropDown popup
    LorririaPopup menudDropDown = null;
    // sets topLevelMenubar
    JMenu topLevelMenubar = null;
    // sets menubar
    JMenuBar menubar = new JMenuBar();
    try
    {
      // A null list skips the loop but still reaches the colour setup and setMenuBar, so the
      // caller gets an empty menu bar rather than none.
      if (topLevelChildList != null)
      {
        for (int j = 0; j < topLevelChildList.getLength(); j++)
        {
          Node topLevelNode = topLevelChildList.item(j);
          // Only element nodes are handled, because the whitespace text nodes kept by the parser
          // have no attributes.
          if (topLevelNode.getNodeType() == Node.ELEMENT_NODE)
          {
            String topLevelChildNodeName = topLevelNode.getNodeName();
            if (topLevelChildNodeName.equals("dropdown") || topLevelChildNodeName.equals("toolbar"))
            {//Checking whether have child element named dropdown and toolbar
              //Creating dropdown

              if (topLevelChildNodeName.equals("dropdown"))
              {
                // The popup built here goes onto the data object at once. The later toolbar and
                // menu elements of the same list do not depend on it.
                menudDropDown = createDropDown(topLevelNode);
                taskBarDataObject.setPopupMenu(menudDropDown);
              }

              //Creating toolBar
              else if (topLevelChildNodeName.equals("toolbar"))
              {
                // createToolBar returns null for a toolbar element without children, and that null
                // is what the data object receives.
                taskBarDataObject.setToolBar(createToolBar(topLevelNode));
              }
            }
            else
            {
              NamedNodeMap topLevelAttributes = topLevelNode.getAttributes();

              // getAttributes returns null only for non-element nodes, and elements have already
              // been filtered out above, so in practice this guard always passes.
              if (topLevelAttributes != null)
              {

                // An element whose attribute at index 5 is empty becomes a gray and a white
                // 14-pixel vertical separator placed side by side, instead of a menu. Any other
                // value goes to createMenuBar, which reads the same index 5 as the menu title.
                // Fewer than six attributes give a null item here, and the NullPointerException
                // ends the whole loop through the catch below.
                if (topLevelAttributes.item(5).getNodeValue().equals(""))
                {
                  menubar.add(new VerticalSeparator(14, Color.gray));
                  menubar.add(new VerticalSeparator(14, Color.white));

                }
                else
                {
                  topLevelMenubar = createMenuBar(topLevelNode);
                  topLevelMenubar.setForeground(UIManager.getColor("Panel.foreground"));
                  topLevelMenubar.setBackground(UIManager.getColor("Panel.background"));
                  menubar.add(topLevelMenubar);

                }
              }
            }
          }
        }
      }
      // The panel colours from UIManager are applied after all menus are added. When something
      // inside the try throws, this and setMenuBar are skipped, and the returned object then has a
      // popup or toolbar but no menu bar.
      menubar.setForeground(UIManager.getColor("Panel.foreground"));
      menubar.setBackground(UIManager.getColor("Panel.background"));
      taskBarDataObject.setMenuBar(menubar);
    }
    catch (Exception exp)
    {
      errorMsg = exp.toString();
      EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "parseMenuBar", "Error in parseMenuBar: " + errorMsg);
    }
    return taskBarDataObject;
  }

  /**
   * This method is used to create dropdown, which is a popup option for each toolbar button
   *
   * @param dropDownNode represents the node in the xml file
   * @return popup the popup menu of the dropdown
   */
  public LorririaPopup createDropDown(Node dropDownNode)
  {
    // null is returned only for a null node. A node without children gives an empty popup.
    LorririaPopup popup = null;
    if (dropDownNode != null)
    {
      popup = new LorririaPopup();
      if (dropDownNode.hasChildNodes())
      {

        NodeList chileNodeList = dropDownNode.getChildNodes();
        int len = chileNodeList.getLength();
        for (int i = 0; i < len; i++)
        {
          Node firstChild = chileNodeList.item(i);
          // Whitespace text nodes are skipped here. Every element child must carry at least four
          // attributes, because item(3) is read without a check.
          if (firstChild.getNodeType() == Node.ELEMENT_NODE)
          {
            NamedNodeMap popupNodeAtributesMap = firstChild.getAttributes();
            // The attribute at index 2 is the image path and the one at index 3 is the label,
            // which also serves as the action command. There is no catch in this method, so a
            // missing index throws up to parseMenuBar's handler and cuts that popup short.
            String popupNodeAttributes = popupNodeAtributesMap.item(2).getNodeValue();
            JMenuItem dropDownMenuItem = null;
            // A label of "-" adds a separator in place of an item, so the image attribute read
            // above is ignored for that element.
            if (popupNodeAtributesMap.item(3).getNodeValue().equalsIgnoreCase("-"))
            {
              popup.addSeparator();

            }
            else
            {
              // ImageIcon loads the image from the file path. A path that does not resolve gives
              // an icon with no image and raises no exception, so the item still appears, just
              // without a picture.
              ImageIcon makeIcon = new ImageIcon(popupNodeAttributes);
              dropDownMenuItem = new JMenuItem(popupNodeAtributesMap.item(3).getNodeValue(), makeIcon);
              // Each drop-down item gets its own DropDownActionListener, built with whatever
              // mainFme holds at build time. setMainFrame therefore has to be called before the
              // menus are built, or the listener is handed null.
              dropDownMenuItem.addActionListener(new DropDownActionListener(mainFme));
              dropDownMenuItem.setActionCommand(popupNodeAtributesMap.item(3).getNodeValue());

              String disableElement = popupNodeAtributesMap.item(1).getNodeValue();

              // Only an "enable" attribute that exists and equals "false" in any letter case
              // disables the item. A missing attribute or any other value leaves it enabled.
              if (popupNodeAtributesMap.getNamedItem("enable") != null && popupNodeAtributesMap.getNamedItem("enable").getNodeValue() != null && popupNodeAtributesMap.getNamedItem("enable").getNodeValue().equalsIgnoreCase("false"))
              {
                dropDownMenuItem.setEnabled(false);
              }
              popup.add(dropDownMenuItem);
            }
          }
        }
      }
    }
    return popup;
  }


  /**
   * This method is used to create toolbar
   *
   * @param menuNode represents the node in the xml file
   * @return topLevelMenuIconVector vector of icon values toolbar buttons
   */
  public Vector createToolBar(Node menuNode)
  {
    // Stays null when the node is null or has no children, so callers must accept a null toolbar
    // vector.
    Vector topLevelMenuIconVector = null;

    if (menuNode != null)
    {
      if (menuNode.hasChildNodes())
      {
        topLevelMenuIconVector = new Vector();//This vector stores the attribute(Icon name) present in xml file
        NodeList chileNodeList = menuNode.getChildNodes();
        int len = chileNodeList.getLength();
        Node firstChild; // sets first Child

        for (int i = 0; i < len; i++)
        {

          firstChild = chileNodeList.item(i);

          // Text nodes between toolbar entries are skipped. Each element child becomes exactly one
          // vector entry, either a separator or a button.
          if (firstChild.getNodeType() == Node.ELEMENT_NODE)
          {

            NamedNodeMap topLevelMenuAtributesMap = firstChild.getAttributes();
            // The image path is fetched by name. An element without "imgurl" makes getNamedItem
            // return null, and the NullPointerException that follows leaves this method and ends
            // parseMenuBar's loop through its catch.
            String topLevelMenuAttributes = topLevelMenuAtributesMap.getNamedItem("imgurl").getNodeValue();

            // A "|" image path is the marker for a 19-pixel gray separator, and it takes its own
            // place in the vector just like a button.
            if (topLevelMenuAttributes.equals("|"))
            {
              topLevelMenuIconVector.addElement(new VerticalSeparator(19, Color.gray));
            }
            else
            {
              LorririaToolbarButton tblBtnClarionShutdown;

              if (topLevelMenuAttributes != null)
              {


                // The image path is used both as the file to load and, through the empty-string
                // concatenation, as the icon's description. The two empty strings and
                // "TOOLBARTOOLTIP" are handed unchanged to LorririaToolbarButton.
                tblBtnClarionShutdown = new LorririaToolbarButton(
                  new ImageIcon(topLevelMenuAttributes, "" + topLevelMenuAttributes),
                  "",
                  "",
                  "TOOLBARTOOLTIP");

                // Split... and Establish... go to LorririaSubMenuAction, and every other action text
                // goes to ToolbarButtonAction.
                tblBtnClarionShutdown.setActionText(topLevelMenuAtributesMap.item(7).getNodeValue());

                //Icons to be disabled
                if(topLevelMenuAttributes.indexOf("sdr.gif") != -1 ||
                   topLevelMenuAttributes.indexOf("cc_md.gif") != -1)
                  {
                    // Buttons whose image path contains either of these two file names are hidden
                    // and disabled but still added to the vector, so they keep their position in
                    // the toolbar list.
                    tblBtnClarionShutdown.setVisible(false);
                    tblBtnClarionShutdown.setEnabled(false);
                  }

                //registor action listener for the button
                if(topLevelMenuAtributesMap.item(7).getNodeValue().equalsIgnoreCase("Split...")    ||
                   topLevelMenuAtributesMap.item(7).getNodeValue().equalsIgnoreCase("Establish...") )
                    tblBtnClarionShutdown.addActionListener(new LorririaSubMenuAction());
                else
                    tblBtnClarionShutdown.addActionListener(new ToolbarButtonAction());

                if (topLevelMenuAtributesMap.getNamedItem("styleid").getNodeValue() != null)
                {
                }
              }

              else
              {
                //Setting icon as print.gif if icon name is not specified in xml file
                tblBtnClarionShutdown = new LorririaToolbarButton(new ImageIcon("images/print.gif"),
                                            "",
                                            "",
                                             "TOOLBARTOOLTIP");
                if (topLevelMenuAtributesMap.getNamedItem("styleid").getNodeValue() != null)
                {
                }


              }
              // The tooltip is read by name and set after the listener choice. A missing "tooltip"
              // attribute throws a NullPointerException before the button is added, so that button
              // is lost.
              if (topLevelMenuAtributesMap.getNamedItem("tooltip").getNodeValue() != null)
              {
                tblBtnClarionShutdown.setToolTipText(topLevelMenuAtributesMap.getNamedItem("tooltip").getNodeValue());

              }
              // Buttons and separators go into the vector in the same order as the elements in the
              // file, and that order is the toolbar order the caller gets.
              topLevelMenuIconVector.addElement(tblBtnClarionShutdown);
            }
          }

        }
      }
    }

    return topLevelMenuIconVector;

  }

  /**
   * This method is used to create menu bar.
   *
   * @param topLevelChildList represents the node in the xml file
   * @return topLevelMenuBar menuBar
   */
  public JMenu createMenuBar(Node topLevelChildList)
  {
    // Returns null only for a null node. Otherwise it returns a JMenu whose children mirror the
    // element's child elements.
    JMenu topLevelMenuBar = null;
    if (topLevelChildList != null)
    {
      NamedNodeMap topLevelMenuAtributesMap = topLevelChildList.getAttributes();


      // The title comes from the attribute at index 5, which is also the position parseMenuBar
      // checks for an empty value before it calls this method.
      String topLevelMenuNodeAttributes = topLevelMenuAtributesMap.item(5).getNodeValue().trim();

      topLevelMenuBar = new javax.swing.JMenu(topLevelMenuNodeAttributes.trim());
      // An EmptyIcon is set first. For nested menus it is replaced by the memory image a few steps
      // below, and that image is replaced again by the recursive caller.
      topLevelMenuBar.setIcon(new EmptyIcon());
      topLevelMenuBar.setForeground(UIManager.getColor("Panel.foreground"));
      topLevelMenuBar.setBackground(UIManager.getColor("Panel.background"));
      // The mnemonic source is the attribute at index 6. trim never returns null, so only the
      // length test matters.
      String key = topLevelMenuAtributesMap.item(6).getNodeValue().trim();


      if (key != null && key.length() > 0)
      {
        // The last character of the key text becomes the mnemonic; for example the key text
        // "Alt+F" gives 'F'. AbstractButton.setMnemonic(char) turns a lowercase letter into the
        // matching key code, so "alt+f" gives the same result.
        topLevelMenuBar.setMnemonic(key.charAt(key.length() - 1));
      }

      if (bIsRecursive)
      {
        // Nested submenus get an icon built in memory from a pixel array. The caller replaces it
        // with an EmptyIcon right after the recursive call returns.
        topLevelMenuBar.setIcon(new ImageIcon(
          Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(16, 16, new int[9 * 9], 0, 16))));
      }

      if (topLevelChildList.hasChildNodes())
      {

        NodeList chileNodeList = topLevelChildList.getChildNodes();
        int len = chileNodeList.getLength();
        for (int i = 0; i < len; i++)
        {

          Node firstChild = chileNodeList.item(i);
          if (firstChild.getNodeType() == Node.ELEMENT_NODE)
          {
            NamedNodeMap topLevelMenuAtributesMap2 = firstChild.getAttributes();
            // A child element that has child nodes becomes a nested JMenu through recursion, and
            // one without child nodes becomes a leaf item. Whitespace text inside a leaf element
            // therefore turns it into an empty submenu.
            if (firstChild.hasChildNodes())
            {
              // The flag is raised only around the recursive call and lowered straight after, so
              // sibling leaf items built later in this loop are not affected.
              bIsRecursive = true;
              JMenu topLevelMenuBar2 = createMenuBar(firstChild);
              topLevelMenuBar2.setIcon(new EmptyIcon());
              topLevelMenuBar2.setForeground(UIManager.getColor("Panel.foreground"));
              topLevelMenuBar2.setBackground(UIManager.getColor("Panel.background"));
              bIsRecursive = false;

              if (topLevelMenuBar2 != null)
              {
                topLevelMenuBar.add(topLevelMenuBar2);
              }
            }
            else
            {
              // A leaf's label comes from index 5, the same position used for menu titles.
              String topLevelMenuAttributes2 = topLevelMenuAtributesMap2.item(5).getNodeValue();

              // A "-" label adds a separator. Whether an item is also created for the same element
              // depends on the "enable" handling that follows.
              if (topLevelMenuAttributes2.equalsIgnoreCase("-"))
              {
                topLevelMenuBar.addSeparator();
              }

              boolean bIsCheckBox = false;

              // A leaf becomes a checkbox item only when its "checkBox" attribute is "true" in any
              // letter case. A missing attribute gives a plain item.
              if (topLevelMenuAtributesMap2.getNamedItem("checkBox") != null && topLevelMenuAtributesMap2.getNamedItem("checkBox").getNodeValue().equalsIgnoreCase("true"))
              {
                bIsCheckBox = true;
              }

              // When an "enable" attribute exists, exactly "false" in any case builds a disabled
              // item and any other value an enabled one, and in both cases "-" entries are left as
              // separators only. Without the attribute, the enabled item is built without looking
              // at the label.
              if (topLevelMenuAtributesMap2.getNamedItem("enable") != null)
              {
                if (topLevelMenuAtributesMap2.getNamedItem("enable").getNodeValue().equalsIgnoreCase("false"))
                {
                  if (!topLevelMenuAttributes2.equalsIgnoreCase("-"))
                  {
                    // The arguments are taken by position: index 5 is the label, 2 the image, 6
                    // the key, index 7 is passed as status text and index 1 as alias. The tooltip
                    // is always null from this caller.
                    topLevelMenuBar.add(createMenuItem(topLevelMenuAttributes2, topLevelMenuAtributesMap2.item(2).getNodeValue(), topLevelMenuAtributesMap2.item(6).getNodeValue(), null, topLevelMenuAtributesMap2.item(7).getNodeValue(), topLevelMenuAtributesMap2.item(1).getNodeValue(), false, bIsCheckBox));
                  }
                }
                else if (!topLevelMenuAttributes2.equalsIgnoreCase("-"))
                {
                  topLevelMenuBar.add(createMenuItem(topLevelMenuAttributes2, topLevelMenuAtributesMap2.item(2).getNodeValue(), topLevelMenuAtributesMap2.item(6).getNodeValue(), null, topLevelMenuAtributesMap2.item(7).getNodeValue(), topLevelMenuAtributesMap2.item(1).getNodeValue(), true, bIsCheckBox));
                }
              }
              else
              {
                topLevelMenuBar.add(createMenuItem(topLevelMenuAttributes2, topLevelMenuAtributesMap2.item(2).getNodeValue(), topLevelMenuAtributesMap2.item(6).getNodeValue(), null, topLevelMenuAtributesMap2.item(7).getNodeValue(), topLevelMenuAtributesMap2.item(1).getNodeValue(), true, bIsCheckBox));
              }

            }

          }

        }
      }
    }
    return topLevelMenuBar;

  }

  /**
   * This method parse the xml file
   *
   * @return doc  Node which represents the root element of the xml file .
   */
  public Node parseXml()
  {
    // Parses the fixed relative path against the process working directory and keeps the DOM in
    // the doc field, which createTaskBar later searches.
    try
    {
      File file = new File("xmlfiles/eccmenu.xml");
      doc = db.parse(file);
    }
    catch (Exception exp)
    {
      errorMsg = exp.toString();
      EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "parseXml", "Error in parsing xml file: " + errorMsg);
      exp.printStackTrace();
    } // end of catch

    return doc.getDocumentElement();
  } // end of parse

  /**
   * Create MenuItem
   *
   * @param sMenuItemName   menu item name
   * @param sImgURL         menu item imgURL
   * @param sKey            key
   * @param sToolTipText    Tool tip Text
   * @param sStatusText     Status Text
   * @param sAlias          alias
   * @param bIsEnabled      true if enabled  else false
   * @param bIsCheckBox     true if checkbox else false
   * @return the menu item
   */

  public JMenuItem createMenuItem(String sMenuItemName, String sImgURL, String sKey, String sToolTipText,
                                  String sStatusText, String sAlias, boolean bIsEnabled, boolean bIsCheckBox)
  {
    // Three paths build the item: "Setting..." reuses one static item, "Clear target" makes a new
    // disabled item and stores it in the static array, and every other label gets a new plain item
    // or checkbox. All three register this object as listener, with the untrimmed label as action
    // command.
    JMenuItem tempMenuItem;

    if (sMenuItemName.equalsIgnoreCase("Setting..."))
    {
      // This is always the same static item, enabled as the menu file says. Each call adds one more mouse listener and one more action listener to it, so
      // building the menu twice makes one click run actionPerformed twice.
      tempMenuItem = OptimizeSettingsMenuItem;
      tempMenuItem.setEnabled(bIsEnabled) ;
      tempMenuItem.setText(sMenuItemName.trim());
      if (sImgURL != null)
      {
        // An empty image path gives an EmptyIcon, and a non-empty one is loaded as a file. A null
        // path leaves the shared item's icon as an earlier call set it.
        if (sImgURL.equals(""))
        {
          tempMenuItem.setIcon(new EmptyIcon());
        }
        else
        {
          Icon tempIcon = new ImageIcon(sImgURL);

          tempMenuItem.setIcon(tempIcon);
          tempIcon = null;
        }
      }

      if (sKey != null)
      {
        KeyStrokeWrapper ksWrapper = new KeyStrokeWrapper();
        // KeyStrokeWrapper turns the key text into a vector of Integer codes, and the vector size
        // decides the mapping. One value is only the mnemonic. With two values, the first acts as
        // modifier and the second as key, and the key is also the mnemonic. With three, the first
        // two are added into one modifier value. For example [1, 2, k] gives getKeyStroke(k, 3),
        // which matches OR-ing two distinct single-bit masks. Other sizes, or a null vector, set
        // nothing.
        Vector vecKeys = ksWrapper.getKeyStrokes(sKey);

        if (vecKeys != null)
        {
          if (vecKeys.size() == 1)
          {
            tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(0)).intValue());
          }
          else if (vecKeys.size() == 2)
          {
            tempMenuItem.setAccelerator(KeyStroke.getKeyStroke(((Integer) vecKeys.elementAt(1)).intValue(), ((Integer) vecKeys.elementAt(0)).intValue()));
            tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(1)).intValue());
          }
          else if (vecKeys.size() == 3)
          {
            tempMenuItem.setAccelerator(KeyStroke.getKeyStroke(((Integer) vecKeys.elementAt(2)).intValue(), ((Integer) vecKeys.elementAt(0)).intValue() + ((Integer) vecKeys.elementAt(1)).intValue()));
            tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(2)).intValue());
          }
        }
      }

      // Every call attaches a new MenuMouseMotionListener. It is an inner class, so it reads
      // mainFme when the mouse moves over the item and not when the item is built.
      MenuMouseMotionListener tempMenuListener = new MenuMouseMotionListener();
      tempMenuListener.setStatusText(sStatusText);

      tempMenuItem.addMouseMotionListener(tempMenuListener);
      tempMenuListener = null;

      if (sToolTipText != null)
      {
        tempMenuItem.setToolTipText(sToolTipText);
      }

      // This object receives the click. The action command is the label before trimming, while the
      // visible text is trimmed, so actionPerformed's exact comparisons fail for labels with
      // surrounding spaces, apart from "Info Area", which it trims.
      tempMenuItem.addActionListener(this);
      tempMenuItem.setActionCommand(sMenuItemName);
      return tempMenuItem;

    }
    else if(sMenuItemName.equalsIgnoreCase("Clear target"))
    {
            // The pre-increment stores the first "Clear target" item in slot 0, the second in slot
            // 1 and so on, so actionPerformed can later reach every one of them.
            tempMenuItem = clearTargetMenuItem[++clearTargetCounter] = new JMenuItem();
            // bIsEnabled is ignored here, so every "Clear target" item starts disabled, and
            // actionPerformed disables all stored ones again after a clear.
            tempMenuItem.setEnabled(false);
            tempMenuItem.setText(sMenuItemName.trim());
            if (sImgURL != null)
            {
                if (sImgURL.equals(""))
                    tempMenuItem.setIcon(new EmptyIcon());
                else
                {
                    Icon tempIcon = new ImageIcon(sImgURL);
                    tempMenuItem.setIcon(tempIcon);
                    tempIcon = null;
                }
            }

            if (sKey != null)
            {
                KeyStrokeWrapper ksWrapper = new KeyStrokeWrapper();
                Vector vecKeys = ksWrapper.getKeyStrokes(sKey);

                if (vecKeys != null)
                {
                    if (vecKeys.size() == 1)
                    {
                        tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(0)).intValue());
                    }
                    else if (vecKeys.size() == 2)
                    {
                        tempMenuItem.setAccelerator(KeyStroke.getKeyStroke(((Integer) vecKeys.elementAt(1)).intValue(), ((Integer) vecKeys.elementAt(0)).intValue()));
                        tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(1)).intValue());
                    }
                    else if (vecKeys.size() == 3)
                    {
                        tempMenuItem.setAccelerator(KeyStroke.getKeyStroke(((Integer) vecKeys.elementAt(2)).intValue(), ((Integer) vecKeys.elementAt(0)).intValue() + ((Integer) vecKeys.elementAt(1)).intValue()));
                        tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(2)).intValue());
                    }
                }
            }

            MenuMouseMotionListener tempMenuListener = new MenuMouseMotionListener();
            tempMenuListener.setStatusText(sStatusText);

            tempMenuItem.addMouseMotionListener(tempMenuListener);
            tempMenuListener = null;

            if (sToolTipText != null)
                tempMenuItem.setToolTipText(sToolTipText);

            tempMenuItem.addActionListener(this);
            tempMenuItem.setActionCommand(sMenuItemName);

            return tempMenuItem;
    }
    else
    {
      if(bIsCheckBox)
      {
         // Checkbox items start selected, so the Info Area and Toolbar views begin as shown, in
         // line with the layout branches of actionPerformed.
         tempMenuItem = new JCheckBoxMenuItem();
         ((JCheckBoxMenuItem)tempMenuItem).setSelected(true);

         // Only checkboxes labelled "Info Area" or "Toolbar", in any case, are kept in the fields.
         // The Info Area and ToolBar handlers in actionPerformed read both fields, so the menu
         // file must define both items before either one is clicked.
         if(sMenuItemName.equalsIgnoreCase("Info Area"))
         {
           viewInfo = new JCheckBoxMenuItem();
           viewInfo = (JCheckBoxMenuItem)tempMenuItem;
         }
         else if(sMenuItemName.equalsIgnoreCase("Toolbar"))
         {
           viewToolbar = new JCheckBoxMenuItem();
           viewToolbar = (JCheckBoxMenuItem)tempMenuItem;
         }
      }
      else
         tempMenuItem = new JMenuItem();

      tempMenuItem.setEnabled(bIsEnabled);
      if (sAlias != null && !sAlias.equals(""))
      {
      }
      // The text is trimmed, but the action command set further down keeps the untrimmed label.
      tempMenuItem.setText(sMenuItemName.trim());

      if (sImgURL != null)
      {
        if (sImgURL.equals(""))
        {
          tempMenuItem.setIcon(new EmptyIcon());
        }
        else
        {
          Icon tempIcon = new ImageIcon(sImgURL);

          tempMenuItem.setIcon(tempIcon);
          tempIcon = null;
        }
      } //end of if
      else
      {
        // A null image path gives a 16 by 16 in-memory image icon here. In the other two branches
        // a null path leaves the icon unset.
        tempMenuItem.setIcon(new ImageIcon(
           Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(16, 16, new int[9 * 9], 0, 16))));
      }

      if (sKey != null)
      {
        KeyStrokeWrapper ksWrapper = new KeyStrokeWrapper();
        Vector vecKeys = ksWrapper.getKeyStrokes(sKey);

        if (vecKeys != null)
        {
          if (vecKeys.size() == 1)
          {
            tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(0)).intValue());
          }
          else if (vecKeys.size() == 2)
          {
            tempMenuItem.setAccelerator(KeyStroke.getKeyStroke(((Integer) vecKeys.elementAt(1)).intValue(), ((Integer) vecKeys.elementAt(0)).intValue()));
            tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(1)).intValue());
          }
          else if (vecKeys.size() == 3)
          {
            tempMenuItem.setAccelerator(KeyStroke.getKeyStroke(((Integer) vecKeys.elementAt(2)).intValue(), ((Integer) vecKeys.elementAt(0)).intValue() + ((Integer) vecKeys.elementAt(1)).intValue()));
            tempMenuItem.setMnemonic(((Integer) vecKeys.elementAt(2)).intValue());
          }
        }
      } // End of if
      // A new status listener is attached per item, as in the other branches, so hovering writes
      // this item's status text into the main frame.
      MenuMouseMotionListener tempMenuListener = new MenuMouseMotionListener();

      tempMenuListener.setStatusText(sStatusText);

      tempMenuItem.addMouseMotionListener(tempMenuListener);
      tempMenuListener = null;

      if (sToolTipText != null)
      {
        tempMenuItem.setToolTipText(sToolTipText);
      } // End of if

      tempMenuItem.addActionListener(this);
      tempMenuItem.setActionCommand(sMenuItemName);
      return tempMenuItem;
         }
    }

  /**
   * This method resets the target area
   *
   * @param sMessage the message to diaplay on target area
   * @param sPanelName the name of the panel that  needs to be reset  when instantiating eraser functionality
   * @param infoArea object reference
   */
  public static void resetTargetPanel(EcsMainFrame ecsMainFrame,String sMessage,String sPanelName,InfoArea infoArea)
  {
      // With no target tables in the focused panel, the panel's text pane is cleared and the
      // message is shown through infoArea. With tables present, the panel is rebuilt unless
      // sPanelName is "Properties" in any case; with tables and "Properties", nothing changes.
      if (ecsMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.size() == 0)
       {
           LorririaTextPane tempTargetPanel = ecsMainFrame.rightPane.getCurrentFocusedPanel().taRgtInfoArea;
           //clear text from panel
           tempTargetPanel.setText("");
           // The text is emptied before changeInfoAreaMessage runs, so the message is shown on an
           // empty pane rather than appended to old text.
           infoArea.changeInfoAreaMessage(tempTargetPanel,sMessage);
       }
       else if (!sPanelName.equalsIgnoreCase("Properties"))
       {
          // The table panel is emptied before getInfoArea refills it. Its parent must be an
          // LorriRiaSplittablePanel for the casts here.
          ecsMainFrame.pnlRgtTablePanel.removeAll();
          // The last argument repeats the table panel's parent cast to LorriRiaSplittablePanel,
          // and getInfoArea receives it together with the panel it refills and the panel name.
          ecsMainFrame.pnlRgtTablePanel.getInfoArea(ecsMainFrame.pnlRgtTablePanel,sPanelName,true,(LorriRiaSplittablePanel)ecsMainFrame.pnlRgtTablePanel.getParent());
          EraserActionListener tempTargetEraser = new EraserActionListener();
             //set icon of target eraser to gray
          tempTargetEraser.changeTargetPnlEraserIcon((LorriRiaSplittablePanel)ecsMainFrame.pnlRgtTablePanel.getParent(),false);
          // A new LorririaTree is made only to call the deselect and eraser-icon methods; the
          // nodes it deselects come from that new tree's own table model.
          LorririaTree tempTree = new LorririaTree();
             //deselect all nodes in tree & change icon of tree eraser to gray
           tempTree.deselectAllNodes(tempTree.getTreeTableModel());
           tempTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,false);
           //reset hash table
           ecsMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables = new HashMap();
          // The left pane is repainted and then validated so that the gray eraser icons set above
          // appear at once.
          EcsMainFrame.leftPane.repaint();
          EcsMainFrame.leftPane.validate();
      }
  }

  /**
   * sets main reference
   * @param _mainFrm gets Frame refrence
   */
  public void setMainFrame(EcsMainFrame _mainFrm)
  {
    // Must be called before menus are built, since DropDownActionListener copies this value then.
    // It must also be set before any menu item is hovered and before the Setting...,
    // Connectivity... and Manage Zone... handlers run, because they read mainFme.
    mainFme = _mainFrm;
  }

  /**
   * gets main reference
   * @param mainFrme not used
   * @return mainFrame
   */

  public EcsMainFrame getMainFrame(EcsMainFrame mainFrme)
  {
    // The argument is ignored; the method returns whatever setMainFrame last stored.
    return mainFme;
  }

  /**
   * Handles the actions of the menu items.
   *
   * @param sAction event generated by a menu item
   */

  public void actionPerformed(ActionEvent sAction)
  {
     // The source is cast to JMenuItem, so only menu items may register this listener; toolbar
     // buttons use ToolbarButtonAction instead. The command is then compared against each label in
     // turn, and the first match wins. Most comparisons ignore case, but the masking handler at
     // the end uses exact equals. A command that matches nothing does nothing.
     String sTarget = ( ( JMenuItem ) sAction.getSource()).getActionCommand();
     if (sTarget != null && !sTarget.equalsIgnoreCase(""))
     {
        if (sTarget.equalsIgnoreCase("About EMC Control Center"))
        {
            new AboutControlCenter();
        }
        else if (sTarget.equalsIgnoreCase("Exit"))
        {
            // Ends the process with status 0 straight away, without asking and without closing any
            // windows.
            System.exit(0);
        }

        else if (sTarget.equalsIgnoreCase("Manage Zone..."))
        {
           // Records the component count of the last selection path, which decides further down
           // whether the zone dialogs may open.
           int tempPathCount = 0;
           try {
             // getSelectionPaths returns null when nothing is selected, and that case is rejected
             // with a warning before any cast.
             TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
             if(paths==null){
                 EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
                 "Azone or fabric must be selected for this action","Manage Zone",
                 JOptionPane.WARNING_MESSAGE);
                  return;
             }
                // Every path is checked, and a path of exactly two components, the root plus one
                // child, rejects the whole action. After the loop, selected_node and tempPathCount
                // describe the last path only.
                for(int i=0;i<paths.length;i++)
                 {
                     selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
                     tempPathCount = paths[i].getPathCount();

                   if(selected_node!=null)
                    { if(paths[i].getPathCount()==2)
                    {
                     EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
                     "Azone or fabric must be selected for this action","Manage Zone",
                     JOptionPane.WARNING_MESSAGE);
                     return;
                    }
                   }
                 }
                // The parent of the last selected node becomes selectedParent, the public field
                // through which this node's siblings and ancestors are reached. A
                // ClassCastException from a non-LorririaTreeXMLDAO node is logged, and the handler
                // returns.
                selectedParent=(LorririaTreeXMLDAO)selected_node.getParent();
                System.out.println("Lenght...."+paths.length);
           }
           catch(Exception exp)
          {
            errorMsg = exp.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "actionPerformed", "Error in Action listener for Zoning-Zone-Manage Zone  MenuItem: " + errorMsg);
            return;
          }

           // vec_ActualZoneSet gets one three-element entry (name, icon, node) for each child of
           // selectedParent, that is, for the selected node and all of its siblings.
           int Totl_child=selectedParent.getChildCount();
           Vector vec_ActualZoneSet=new Vector();
           Vector vec_zoneDetail=new Vector();
           Vector vec_ZoneforZS=new Vector();
           for(int i=0;i<Totl_child;i++)
           {
             LorririaTreeXMLDAO zone_node=(LorririaTreeXMLDAO)selectedParent.getChildAt(i);
             Vector vec=new Vector();
             vec.add(zone_node.getName());
             vec.add(zone_node.getIcon());
             vec.add(zone_node);
             vec_ActualZoneSet.add(vec);
           }

                // The dialogs open only when the last path has seven components and the selected
                // node's grandparent shows exactly "Active Zone Set" through toString. Any other
                // selection falls through to the warning in the else branch.
                if(tempPathCount==7 && (selected_node.getParent().getParent().toString().equals("Active Zone Set")))
                 {

                  // vec_ZoneforZS is filled flat from the children of selectedParent's
                  // great-grandparent, alternating name and icon, so n children give 2n elements,
                  // unlike the nested vectors used in the other lists.
                  int Totl_childfor_Name=selectedParent.getParent().getParent().getParent().getChildCount();

                  for(int i=0;i<Totl_childfor_Name;i++)
                   {
                   LorririaTreeXMLDAO print_child=(LorririaTreeXMLDAO)selectedParent.getParent().getParent().getParent().getChildAt(i);
                     vec_ZoneforZS.add(print_child.getName());
                     vec_ZoneforZS.add(print_child.getIcon());
                   }

                    // vec_zoneDetail first gets a two-element (name, icon) vector for each child
                    // of the first child of selectedParent's parent.
                    for(int k=0;k<selectedParent.getParent().getChildAt(0).getChildCount();k++)
                   {
                    LorririaTreeXMLDAO test_node=(LorririaTreeXMLDAO)selectedParent.getParent().getChildAt(0).getChildAt(k);
                    Vector vec_test=new Vector();
                    vec_test.add(test_node.getName());
                    vec_test.add(test_node.getIcon());
                    vec_zoneDetail.add(vec_test);
                   }

                   //For Loop for getting the planned zone

                    int count_treenode=selectedParent.getParent().getChildCount();
                    // Then, for each child of selectedParent's parent whose HTML-stripped label is
                    // "Planned Zones", every child of that node is appended as a three-element
                    // (name, icon, node) vector. vec_zoneDetail can therefore mix entries of
                    // length two and three. The label test sits inside the inner loop, but it
                    // gives the same answer on every pass.
                    for(int c=0;c<count_treenode;c++)
                   {
                    LorririaTreeXMLDAO test_planned_zone=(LorririaTreeXMLDAO)selectedParent.getParent().getChildAt(c);

                     for(int m=0;m<test_planned_zone.getChildCount();m++)
                     {

                       if(test_planned_zone!=null && CommonClass.convertHTML2Node(String.valueOf(test_planned_zone)).equalsIgnoreCase("Planned Zones"))
                        {
                          LorririaTreeXMLDAO test_planned_zone_c=(LorririaTreeXMLDAO)test_planned_zone.getChildAt(m);
                          Vector vec_p=new Vector();
                          vec_p.add(test_planned_zone_c.getName());
                          vec_p.add(test_planned_zone_c.getIcon());
                          vec_p.add(test_planned_zone_c);
                          vec_zoneDetail.addElement(vec_p);
                        }
                     }
                    }


                 boolean flag_planedset=false,flag_planedzone=false;
                 // getChildAt(j).getParent() is selectedParent itself, so every pass tests the
                 // same label and the flags end up as if the loop ran once. At most one flag can
                 // be set, since one label cannot match two of these strings.
                 for(int j=0;j<Totl_child;j++)
                 {
                 LorririaTreeXMLDAO testing_node=(LorririaTreeXMLDAO)selectedParent.getChildAt(j).getParent();
                 String ss=CommonClass.convertHTML2Node(testing_node.toString());

                 // A parent labelled "Planned Zone Sets" opens the zone-set editor, while "Planned
                 // Zones" or the fixed active-set label below opens the zone editor.
                 if(ss.equalsIgnoreCase("Planned Zone Sets"))
                     {
                       System.out.println("Planed Zones Set................");
                       flag_planedset=true;
                     }
                  else if(ss.equalsIgnoreCase("Planned Zones"))
                     {
                       flag_planedzone=true;
                     }
                   else if(ss.equalsIgnoreCase("nrjfab00_ZS_030603_1300[Active]"))
                  {
                     flag_planedzone=true;
                  }
                   }//End For Loop
                  if(flag_planedset==true)
                  {
                   try
                    {
                      // The zone-set dialog gets the selected node's name, both collected lists
                      // and the node. It is given a fixed 600 by 550 size at (300,100) regardless
                      // of the screen size read just below.
                      EccEditZoneSetDialog d=new EccEditZoneSetDialog(mainFme,selected_node.getName(),vec_zoneDetail,vec_ZoneforZS,vec_ActualZoneSet,selected_node);
                        Toolkit tooleditzoneset=Toolkit.getDefaultToolkit();
                        Dimension dimeditzoneset=tooleditzoneset.getScreenSize();
                        d.setSize(new Dimension(600,550));

                        d.setLocation(300,100);
                        d.show();
                      }
                catch(Throwable exp)
                       {
                        errorMsg = exp.toString();
                        EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "actionPerformed", "Error in Action listener for edit zone set: " + errorMsg);
                        exp.printStackTrace(System.out);
                        }
                   }

                  if(flag_planedzone==true)
                   {
                    System.out.println("EDIT ZONE..........");
                    // The zone editor takes the frame from the static EcsMainFrame.getMainFrame()
                    // and not from mainFme. It runs outside any try block, so an exception here
                    // propagates to the event dispatcher.
                    EccEditZoneDialog d=new EccEditZoneDialog(EcsMainFrame.getMainFrame(),selected_node,vec_ZoneforZS,vec_ActualZoneSet);
                    d.setSize(new Dimension(600,550));

                    d.setLocation(300,100);
                    d.show();
                    }

                }

               else
               {
                 EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
                 "Azone or fabric must be selected for this action","Manage Zone",
                 JOptionPane.WARNING_MESSAGE);
               }

        }
        else if (sTarget.equalsIgnoreCase("Export"))
        {

            doExportAction();
        }
        else if (sTarget.equalsIgnoreCase("Setting..."))
        {
           try
           {
               // the optimizer settings are opened for the node "000184600086" of the focused tree
               LorririaTree ewTree = EcsMainFrame.getMainFrame().treeCurrenlyFocused;
               LorririaTreeXMLDAO obj = null;

               LorririaTreeXMLDAO modelRootNode = (LorririaTreeXMLDAO) ewTree.getTree().getModel().getRoot();
               // The whole focused tree is walked depth first. The optimizer settings open for the
               // first node whose text matches the fixed string, and the search then stops. No
               // match shows nothing, and a missing focused tree raises a NullPointerException
               // that is only logged.
               Enumeration enumOfTreeRoot = modelRootNode.depthFirstEnumeration();

               while (enumOfTreeRoot.hasMoreElements())
                  {
                    obj = (LorririaTreeXMLDAO) enumOfTreeRoot.nextElement();
                    if (obj.toString().equals("000184600086"))
                    {
                        new EccOptimizerSettings(this.mainFme , obj);
                        break;
                    }
                   }
            }
            catch(Exception ex)
            {
                 errorMsg = ex.toString();
                 EccLogger.printLog( EccLogger.m_severe , "com.lorriria.ecs.client.xml.parsemenuxml", "actionPerformed", "Exception occured in optimizer settings: "+errorMsg);
            }
        }
        else if(sTarget.equalsIgnoreCase("Launch StorageScope") )
        {
            // The report page path is built under the working directory held in the user.dir
            // system property and handed to EccBrowserControl with no existence check, unlike the
            // help entries below.
            EccBrowserControl.displayURL(System.getProperty("user.dir") + "/StorageScope/reportHome.htm");
        }
        else if(sTarget.equalsIgnoreCase("EMC ControlCenter Help"))
        {
            CommonClass.showHelp();
        }
        else if(sTarget.equalsIgnoreCase("Documentation Library"))
        {
            // This and the following help entries share one pattern: CommonClass.isDirExist is
            // asked about a relative path, and only when it reports true is that same relative
            // string given to the browser. Otherwise an information dialog says the help files are
            // not installed.
            if(CommonClass.isDirExist("cc_helpdoc/home.htm"))
            {
                EccBrowserControl.displayURL("cc_helpdoc/home.htm");
            }
            else
            {
                JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),"Help files are not currently installed in this simulator .Please download the help file \nand copy it under the installed directory of the simulator.","EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
            }
        }

        else if(sTarget.equalsIgnoreCase("Using the Console"))
        {
            if(CommonClass.isDirExist("cc_helpdoc/tutorial/console_quick_start_tutorial.htm"))
            {
                EccBrowserControl.displayURL("cc_helpdoc/tutorial/console_quick_start_tutorial.htm");
            }
            else
            {
                JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),"Help files are not currently installed in this simulator .Please download the help file \nand copy it under the installed directory of the simulator.","EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
            }
        }

        else if(sTarget.equalsIgnoreCase("Completing Installation and Configuration"))
        {
            if(CommonClass.isDirExist("cc_helpdoc/tutorial/install_and_config_tutorial.htm"))
            {
                EccBrowserControl.displayURL("cc_helpdoc/tutorial/install_and_config_tutorial.htm");
            }
            else
            {
                JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),"Help files are not currently installed in this simulator .Please download the help file \nand copy it under the installed directory of the simulator.","EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
            }
        }

        else if(sTarget.equalsIgnoreCase("Quick Start Dictionary"))
        {
            if(CommonClass.isDirExist("cc_helpdoc/pdfs/SM_QS_Discovery.pdf"))
            {
                EccBrowserControl.displayURL("cc_helpdoc/pdfs/SM_QS_Discovery.pdf");
            }
            else
            {
                JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),"Help files are not currently installed in this simulator .Please download the help file \nand copy it under the installed directory of the simulator.","EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
            }
        }
        else if(sTarget.equalsIgnoreCase("Quick Start Masking 1: Symm,CLARRiiON,StgWks HSG80"))
        {
            if(CommonClass.isDirExist("cc_helpdoc/pdfs/SM_QS_Masking1.pdf"))
            {
                EccBrowserControl.displayURL("cc_helpdoc/pdfs/SM_QS_Masking1.pdf");
            }
            else
            {
                JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),"Help files are not currently installed in this simulator .Please download the help file \nand copy it under the installed directory of the simulator.","EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
            }
        }
        else if(sTarget.equalsIgnoreCase("Quick Start Masking 2: StorageWorks EVA and XP"))
        {
            if(CommonClass.isDirExist("cc_helpdoc/pdfs/SM_QS_Masking2.pdf"))
            {
                EccBrowserControl.displayURL("cc_helpdoc/pdfs/SM_QS_Masking2.pdf");
            }
            else
            {
                JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),"Help files are not currently installed in this simulator .Please download the help file \nand copy it under the installed directory of the simulator.","EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
            }
        }
        else if(sTarget.equalsIgnoreCase("Quick Start Zoning"))
        {
           if(CommonClass.isDirExist("cc_helpdoc/pdfs/SM_QS_Zoning.pdf"))
            {
                EccBrowserControl.displayURL("cc_helpdoc/pdfs/SM_QS_Zoning.pdf");
            }
            else
            {
                JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),"Help files are not currently installed in this simulator .Please download the help file \nand copy it under the installed directory of the simulator.","EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
            }
        }
        //Disply Connectivity Window
        else if( sTarget.equalsIgnoreCase("Connectivity...") )
        {
               // The connectivity dialog is created with mainFme as owner and placed at a fixed
               // (75,75), so mainFme must already be set.
               EccDiscoverConnectivityDilog discoverWizard = new EccDiscoverConnectivityDilog(mainFme);
               discoverWizard.setSize(750,475);
               int parentWidth = mainFme.getWidth();
               int parentHeight=mainFme.getHeight();

               discoverWizard.setLocation(75,75);

               discoverWizard.setVisible(true);

        }

        else if( sTarget.equalsIgnoreCase("Print...") )
        {
            doPrintAction();
        }

        else if( sTarget.equalsIgnoreCase("Print Preview...") )
        {
            doPrintPreviewAction();
        }
        else if( sTarget.equalsIgnoreCase("Clear target"))
        {
            // Nothing happens without a tree table. The parent chain must be viewport, scroll
            // pane, then two LorriRiaSplittablePanels, and the outer panel's first component must be
            // an LorririaToolbarButton, or the casts throw.
            if(EcsMainFrame.getMainFrame().treeTable != null)
            {
                // clicks the first button of the panel holding the tree
                ((LorririaToolbarButton)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((JScrollPane)((JViewport)EcsMainFrame.getMainFrame().treeTable.getParent().getParent()).getParent()).getParent()).
                        getParent()).vecComponents.elementAt(0)).doClick();
                // After the tree panel's first button is clicked, every "Clear target" item stored
                // by createMenuItem is disabled. Empty slots, left when fewer than five were
                // built, are skipped.
                for(int i =0; i<clearTargetMenuItem.length;i++)
                        if(clearTargetMenuItem[i] != null)
                                clearTargetMenuItem[i].setEnabled(false);
            }

        }
        else if(sTarget.trim().equalsIgnoreCase("Info Area"))
        {
            // The command is trimmed before this comparison, so this handler also matches labels
            // with surrounding spaces. The checkbox state read here is the one after the click has
            // toggled it.
            if(sAction.getSource() instanceof JCheckBoxMenuItem)
                {
                JCheckBoxMenuItem  x = (JCheckBoxMenuItem)sAction.getSource();
                 // Each branch clears the content panel and adds back only the components that
                 // should be visible, then calls forceLayout so the new set takes effect. This
                 // branch runs when Info Area was just unchecked while the toolbar is shown, and
                 // it adds the menu row, the toolbar panel and the centre panel, without the
                 // bottom panel.
                 if(!x.isSelected() && viewToolbar.isSelected())
                 {
                    viewInfo.setSelected(false);
                    EcsMainFrame.getMainFrame().content.removeAllComponents();
                    EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().eccToolBarMenu,0,0,1000,40,
                                                            true,0,0,0,0,0);
                    EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().toolBarPanel,0,40,1000,80,
                                                            true,0,0,0,0,0);
                    EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().escCenterPanel,0,80,1000,
                                                            1000,true,0,0,0,0,0);
                    EcsMainFrame.getMainFrame().content.forceLayout();
                 }
                 else { if((!x.isSelected()) && (!viewToolbar.isSelected()) )
                    {  viewInfo.setSelected(false);
                     EcsMainFrame.getMainFrame().content.removeAllComponents();
                     EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().eccToolBarMenu,0,0,1000,40,
                                                             true,0,0,0,0,0);
                     EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().escCenterPanel,0,40,1000,
                                                             1000,true,0,0,0,0,0);
                     EcsMainFrame.getMainFrame().content.forceLayout();
                    }
                      else
                      { viewInfo.setSelected(true);
                       EcsMainFrame.getMainFrame().content.removeAllComponents();
                       EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().eccToolBarMenu,0,0,1000,40,
                                                               true,0,0,0,0,0);
                       EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().toolBarPanel,0,40,1000,78,
                                                               true,0,0,0,0,0);
                       EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().escCenterPanel,0,80,1000,
                                                               950,true,0,0,0,0,0);
                       EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().bottomPanel,0,950,1000,1000,
                                                               true,0,0,0,0,0);
                       EcsMainFrame.getMainFrame().content.forceLayout();
                 }
               }
               }
         }
         else if(sTarget.equalsIgnoreCase("ToolBar"))
         {  if(sAction.getSource() instanceof JCheckBoxMenuItem)
             {
            // The same rebuild scheme as Info Area, driven by the toolbar checkbox's new state
            // combined with viewInfo. The four branches cover unchecked with the info area shown,
            // unchecked with it hidden, checked with it hidden and checked with it shown.
            JCheckBoxMenuItem  x = (JCheckBoxMenuItem)sAction.getSource();
            // Toolbar just unchecked while the info area is shown: the menu row, centre panel and
            // bottom panel are added, without the toolbar panel.
            if(!x.isSelected() && viewInfo.isSelected())
             {
                      viewToolbar.setSelected(false);
                      EcsMainFrame.getMainFrame().content.removeAllComponents();
                      EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().eccToolBarMenu,0,0,1000,40,true,0,0,0,0,0);
                      EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().escCenterPanel,0,40,1000,950,true,0,0,0,0,0);
                      EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().bottomPanel,0,950,1000,1000,true,0,0,0,0,0);
                     EcsMainFrame.getMainFrame().content.forceLayout();
           }
             else
                {

                  // Both views off: only the menu row and the centre panel remain.
                  if( (!x.isSelected()) && (!viewInfo.isSelected()) )
                {
                       viewToolbar.setSelected(false);
                       EcsMainFrame.getMainFrame().content.removeAllComponents();
                       EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().eccToolBarMenu,0,0,1000,40,true,0,0,0,0,0);
                       EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().escCenterPanel,0,40,1000,1000,true,0,0,0,0,0);

                       EcsMainFrame.getMainFrame().content.forceLayout();
               }
                else { if(x.isSelected() && (!viewInfo.isSelected()))
                           {
                             viewToolbar.setSelected(true);
                             EcsMainFrame.getMainFrame().content.removeAllComponents();
                             EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().eccToolBarMenu,0,0,1000,40,true,0,0,0,0,0);
                             EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().toolBarPanel,0,40,1000,80,true,0,0,0,0,0);
                             EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().escCenterPanel,0,80,1000,1000,true,0,0,0,0,0);
               EcsMainFrame.getMainFrame().content.forceLayout();
               }
               else
               {
                             viewToolbar.setSelected(true);
                             EcsMainFrame.getMainFrame().content.removeAllComponents();
                             EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().eccToolBarMenu,0,0,1000,40,true,0,0,0,0,0);
                             EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().toolBarPanel,0,40,1000,80,true,0,0,0,0,0);
                             EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().escCenterPanel,0,80,1000,950,true,0,0,0,0,0);
                             EcsMainFrame.getMainFrame().content.add(EcsMainFrame.getMainFrame().bottomPanel,0,950,1000,1000,true,0,0,0,0,0);
                             EcsMainFrame.getMainFrame().content.forceLayout();
               }
               }
              }
             }
         }
             else
            		if(sTarget.equalsIgnoreCase("Device Type Definition..."))
					{
						try
						{
							// The configuration handlers from here on share one flow. A null
							// selection warns and returns; the last selected path's node is taken;
							// the node's text must equal the fixed string, or a "Select
							// appropriate node" warning is shown. Any exception, such as a null
							// tree table, is only printed.
							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							if(paths==null){
								EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
										"No selection  is made  for configuration","Device Type Definition",
										JOptionPane.WARNING_MESSAGE);
								return ;
							}
							for(int i=0;i<paths.length;i++)
							{
								selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
							}
							if(selected_node.toString().equals("000184600086"))
							{
								// The lock dialog is constructed, and straight after that the
								// static EccConfigurationLockDlg.m_isCrossPressed flag is read.
								// When the flag is true the handler returns without opening the
								// definition dialog.
								new EccConfigurationLockDlg(selected_node.toString());
								if(EccConfigurationLockDlg.m_isCrossPressed)
								{
									return;
								}
								Object temp=null;
								// The third argument false is passed unchanged to the dialog,
								// together with the selected node and the main frame as owner.
								EccConfigDeviceTypeDefinitionDlg d=
                                new EccConfigDeviceTypeDefinitionDlg(EcsMainFrame.getMainFrame(),
									  selected_node,false);
								d.setLocation(100,100);
								d.setSize(614,425);
								d.setVisible(true);

							}
							else{
									EccOptionPane.showMessageDialog(
									EcsMainFrame.getMainFrame(),
									"Select appropriate node for configuration",
									"Device Type Definition",
									JOptionPane.WARNING_MESSAGE);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }
					 else
			 		if(sTarget.equalsIgnoreCase("SRDF Device Definition..."))
                    {

                        try
                        {
                            TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
                            if(paths==null){

                                EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
                                "No selection  is made  for configuration","SRDF Device Definition",
                                JOptionPane.WARNING_MESSAGE);
                                return ;
                            }
                            for(int i=0;i<paths.length;i++)
                            {
                                selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
                            }
                            if(selected_node.toString().equals("000184600086"))
                            {
                                // Unlike its neighbouring handlers, this one opens no
                                // configuration lock dialog before the selection dialog, and it
                                // returns straight after showing it.
                                new EccSRDFDeviceDefinitionSelectionDlg(EcsMainFrame.getMainFrame(),selected_node).showSelectDiviceDialog();
                                return;
                            }
                            else
                            {
                                EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
                                "Select appropriate node for configuration","SRDF Device Definition",
                                JOptionPane.WARNING_MESSAGE);

                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }


                     }
                     else
			  		if(sTarget.equalsIgnoreCase("Device Attribute Definition..."))
					{
						try
						{
							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							if(paths==null){
								EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
										"No selection  is made  for configuration","Device Attribute Definition",
										JOptionPane.WARNING_MESSAGE);
								return ;
							}
							for(int i=0;i<paths.length;i++)
							{
								selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
							}
							if(selected_node.toString().equals("000184600086")){
								//add code for lock array
								new EccConfigurationLockDlg(selected_node.toString());
								if(EccConfigurationLockDlg.m_isCrossPressed){
                                 return;
								}
								Object temp=null;
								EccConfigDeviceAttributeDefinitionDlg d=
								new EccConfigDeviceAttributeDefinitionDlg(EcsMainFrame.getMainFrame(),
									  selected_node,false);
								d.setLocation(100,100);
								d.setSize(614,425);
								d.setVisible(true);

							}
							else{
									EccOptionPane.showMessageDialog(
									EcsMainFrame.getMainFrame(),
									"Select appropriate node for configuration",
									"Device Attribute Definition",
									JOptionPane.WARNING_MESSAGE);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }
					 else
				  if(sTarget.equalsIgnoreCase("Device Protection Definition..."))
					{
						try
						{
							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							if(paths==null){
								EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),

										"No selection  is made  for configuration","Device Protection Definition",
										JOptionPane.WARNING_MESSAGE);
								return ;
							}
							for(int i=0;i<paths.length;i++)
							{
								selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
							}
							if(selected_node.toString().equals("000184600086")){
								//add code for lock array
								new EccConfigurationLockDlg(selected_node.toString());
								if(EccConfigurationLockDlg.m_isCrossPressed){
                                 return;
								}
								// With DEFAULT_OPTION and no custom options, the dialog shows a
								// single OK button, and its parent is null, so it is placed
								// independently of the main frame. The result is OK_OPTION when OK
								// is pressed and CLOSED_OPTION when the window is closed.
								int result11=JOptionPane.showOptionDialog(
								null,
								"Before a new configuration can be committed to the \n"+
								"Symmetrix ,all the devices ,excluding virtual devices, on \n"+
								"the Symmetrix must be in a ready state ",
								"Device Protection Definition",
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.WARNING_MESSAGE,
								null,
								null,
								null);
								// A closed notice skips the protection dialog and lets the handler
								// end. Only OK opens EccDeviceProtectionDefinitionDlg, after which
								// the handler returns.
								if(result11 != JOptionPane.CLOSED_OPTION ){
								  if(result11 == JOptionPane.OK_OPTION )
								{
									  new EccDeviceProtectionDefinitionDlg(EcsMainFrame.getMainFrame(), selected_node);
									}
									return;
								}
							}
							else{
									EccOptionPane.showMessageDialog(
									EcsMainFrame.getMainFrame(),
									"Select appropriate node for configuration",
									"Device Protection Definition",
									JOptionPane.WARNING_MESSAGE);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }
					 else
			   if(sTarget.equalsIgnoreCase("Logical Device Configuration..."))
					{
						try
						{
							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							if(paths==null){
								EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),

										"No selection  is made  for configuration","Logical Device Configuration",
										JOptionPane.WARNING_MESSAGE);
								return ;
							}
							for(int i=0;i<paths.length;i++)
							{
								selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
							}
							if(selected_node.toString().equals("000184600086")){
								//add code for lock array
								new EccConfigurationLockDlg(selected_node.toString());
								if(EccConfigurationLockDlg.m_isCrossPressed){
                                 return;
								}
								// The same single-button notice as the protection handler. Only
								// OK_OPTION opens the logical device dialog, and that dialog is
								// made visible before it is moved to (50,125).
								int result=JOptionPane.showOptionDialog(
								null,
								"Before a new configuration can be committed to the \n"+
								"Symmetrix ,all the devices ,excluding virtual devices, on \n"+
								"the Symmetrix must be in a ready state ",
								"Logical Device Configuration",
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.WARNING_MESSAGE,
								null,
								null,
								null);
								if(result != JOptionPane.CLOSED_OPTION ){
								  if(result == JOptionPane.OK_OPTION )  {
									  EccLogicalDeviceConfigurationDlg c=
										new  EccLogicalDeviceConfigurationDlg(
													EcsMainFrame.getMainFrame(),selected_node.toString());
									  c.setVisible(true);
									  c.setLocation(50,125);
									}
									return;
								}
							}
							else{
									EccOptionPane.showMessageDialog(
									EcsMainFrame.getMainFrame(),
									"Select appropriate node for configuration",
									"Logical Device Configuration",
									JOptionPane.WARNING_MESSAGE);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }
					 else
			  if(sTarget.equalsIgnoreCase("Meta Device Configuration..."))
					{
						try
						{
							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							if(paths==null){
								EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
										"No selection  is made  for configuration","Meta Device Configuration",
										JOptionPane.WARNING_MESSAGE);
								return ;
							}
							for(int i=0;i<paths.length;i++)
							{
								selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
							}
							if(selected_node.toString().equals("000184600086")){
								//add code for lock array
								new EccConfigurationLockDlg(selected_node.toString());
								if(EccConfigurationLockDlg.m_isCrossPressed){
                                 return;
								}
								// The meta volume dialog is placed, shown, shown again and then
								// moved. The location that sticks is the one set after the second
								// setVisible call returns.
								EccMetaVolumeManagerDlg  metaDlg=new EccMetaVolumeManagerDlg(
											EcsMainFrame.getMainFrame(),selected_node);
								metaDlg.setLocation(100,100);
								metaDlg.setVisible(true);
								metaDlg.setVisible(true);
									  metaDlg.setLocation(50,125);
								return;
							}
							else{
									EccOptionPane.showMessageDialog(
									EcsMainFrame.getMainFrame(),
									"Select appropriate node for configuration",
									"Meta Device Configuration",
									JOptionPane.WARNING_MESSAGE);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }
					 else
			  if(sTarget.equalsIgnoreCase("SDR Device Mapping..."))
					{
						try
						{
							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							if(paths==null){
								EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
										"No selection  is made  for configuration","SDR Device Mapping",
										JOptionPane.WARNING_MESSAGE);
								return ;
							}
							for(int i=0;i<paths.length;i++)
							{
								selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
							}
							if(selected_node.toString().equals("000184600086")){
								//add code for lock array
								new EccConfigurationLockDlg(selected_node.toString());
								if(EccConfigurationLockDlg.m_isCrossPressed){
                                 return;
								}
								// The parent is null, so the confirmation is placed independently
								// of the main frame, and its title starts with the selected node's
								// text.
								int choice=JOptionPane.showConfirmDialog(
								null,
								"Any device that will be unmapped or whose address will be \n"+
								"changed will become inaccessible. All I/O activities on \n"+
								"those device must be stopped prior to the configuration \n"+
								"change to avoid applications losing access to data. \n"+
								"If the device is not currently Write Disabled, ECC will \n"+
								"Write Disabled it prior to the configuration change. \n\n"+
								"Are you sure you want to continue?\n",
								selected_node.toString()+" Symmetrix Configuration Manager - SDR",
									  JOptionPane.YES_NO_OPTION);
										// Only YES_OPTION opens the mapping configuration, 825 by
										// 450 at (100,100). NO or closing the dialog matches no
										// case, and the handler simply ends.
										switch (choice) {
										  case JOptionPane.YES_OPTION  :  {
																										 EccSDRConfiguration configSDR =  new EccSDRConfiguration(EcsMainFrame.getMainFrame(),selected_node,false);
																									 configSDR.setLocation(100,100);
																										  configSDR.setSize(825,450);
																										  configSDR.setVisible(true);

																								  }
											return ;

								  }
							}
							else{
									EccOptionPane.showMessageDialog(
									EcsMainFrame.getMainFrame(),
									"Select appropriate node for configuration",
									"SDR Device Mapping",
									JOptionPane.WARNING_MESSAGE);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }
					 else
			  if(sTarget.equalsIgnoreCase("Port Flag Settings..."))
					{
						try
						{
							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							if(paths==null){
								EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
										"No selection  is made  for configuration","Port Flag Settings",
										JOptionPane.WARNING_MESSAGE);
								return ;
							}
							for(int i=0;i<paths.length;i++)
							{
								selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
							}
							if(selected_node.toString().equals("000184600086")){
								//add code for lock array
								new EccConfigurationLockDlg(selected_node.toString());
								if(EccConfigurationLockDlg.m_isCrossPressed){
                                 return;
								}

								Object temp=null;
								// This dialog is wider than the other definition dialogs at 800 by
								// 425 and is placed at (100,100) like them.
								EccConfigPortFlagSettingDlg d=
                                                    new EccConfigPortFlagSettingDlg(EcsMainFrame.getMainFrame(),
									  selected_node,false);
								d.setLocation(100,100);
								d.setSize(800,425);
								d.setVisible(true);

							}
							else{
									EccOptionPane.showMessageDialog(
									EcsMainFrame.getMainFrame(),
									"Select appropriate node for configuration",
									"Port Flag Settings",
									JOptionPane.WARNING_MESSAGE);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }


					 else
					 if(sTarget.equalsIgnoreCase("Delete Logical Device..."))
					{
						try
						{

							// Two selections are used: the table row stored on the right pane as
							// client property "selectednode" and the tree selection. Here the tree
							// paths are not checked for null, so with nothing selected in the tree
							// the NullPointerException is only printed, and no message is shown.
							LorririaTableUserObject selectednode= (LorririaTableUserObject)EcsMainFrame.getMainFrame().rightPane.getClientProperty("selectednode");

							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							for(int i=0;i<paths.length;i++)
							{
							 	selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
							}
							// With a table selection whose display string equals the tree node's
							// text, the category checks below use the node's grandparent (the
							// group) and parent (the device category).
							if(selectednode!=null){

							if(selectednode.getDisplayString().equalsIgnoreCase(selected_node.toString()))
							{

								// A node under "Mapped Devices", compared ignoring case, is
								// refused with a message, and the handler returns without any lock
								// dialog.
								if(selected_node.getParent().getParent().toString().trim().equalsIgnoreCase
								("Mapped Devices"))
								{

									JOptionPane.showMessageDialog(null,
										"Invalid Selction.Only Unmapped Devices may be deleted.","Delete Logical Device",
										JOptionPane.INFORMATION_MESSAGE);
									return ;

								}

								// Under exactly "Unmapped Devices", any category other than
								// "Standard Devices" first gets the lock dialog for the
								// great-grandparent, the node above the group. Unless that dialog
								// was closed with the cross, the refusal is shown and the handler
								// returns.
								if(selected_node.getParent().getParent().toString().trim().equals("Unmapped Devices")
								&& !(selected_node.getParent().toString().trim().equals("Standard Devices")))
								{
								new EccConfigurationLockDlg(
								selected_node.getParent().getParent().getParent().toString());
								if(!EccConfigurationLockDlg.m_isCrossPressed){
								JOptionPane.showMessageDialog(
								null,

								"Invalid Selction.Only Unmapped Devices may be deleted.\n"+
								"excluding meta members, meta heads,\n"+
								"BCV,DRV,SFS,SAVE,RDF or VCMDB Devices,\n"+
								"Virtual devices which are in use,\n"+
								"Devices masked by VCM,\n"+
								"Devices with attached BCV or DRV devices,\n"+
								"Devices with snap sessions,\n"+
								"Devices which are source or targets of a clone \n",
								"Delete Logical Device",
								JOptionPane.INFORMATION_MESSAGE);
								return;
								}
								}
							}
							// Reached for a table selection that passed the checks, or whose
							// display string differs from the tree node's text. The lock dialog is
							// opened again for the great-grandparent, and the deletion dialog
							// follows only when it was not closed with the cross. If the cross was
							// used in the first lock dialog, execution also reaches this point and
							// the lock dialog is shown a second time.
							new EccConfigurationLockDlg(selected_node.getParent().getParent().getParent().toString());
							if(!EccConfigurationLockDlg.m_isCrossPressed){
							EccLogicalDeviceDeletionDlg device=new EccLogicalDeviceDeletionDlg(EcsMainFrame.getMainFrame(),
																  selected_node);
							device.setLocation(100,100);
							device.setVisible(true);
							}
							return;
							}

								 System.out.println("this is here");
								// Without a table selection, the same "Mapped Devices" refusal
								// applies to the tree node alone.
								if(selected_node.getParent().getParent().toString().trim().equalsIgnoreCase
								("Mapped Devices"))
								{
								 System.out.println("this is wrongly selected");

									JOptionPane.showMessageDialog(null,
										"Invalid Selction.Only Unmapped Devices may be deleted.","Delete Logical Device",
										JOptionPane.INFORMATION_MESSAGE);
									return ;

								}

								// Under exactly "Unmapped Devices", only these four categories,
								// compared ignoring case, are refused after the lock dialog. Every
								// other category, such as "Standard Devices", goes on to the
								// deletion dialog below.
								if(selected_node.getParent().getParent().toString().trim().equals("Unmapped Devices") && (selected_node.getParent().toString().trim().equalsIgnoreCase("R1 Devices")||

									selected_node.getParent().toString().trim().equalsIgnoreCase("Meta Devices")||
									selected_node.getParent().toString().trim().equalsIgnoreCase("BCV Devices")||
									selected_node.getParent().toString().trim().equalsIgnoreCase("DRV Devices") ))
								{
								new EccConfigurationLockDlg(selected_node.getParent().getParent().getParent().toString());
								if(!EccConfigurationLockDlg.m_isCrossPressed){
								JOptionPane.showMessageDialog(
								null,

								"Invalid Selction.Only Unmapped Devices may be deleted.\n"+
								"excluding meta members, meta heads,\n"+
								"BCV,DRV,SFS,SAVE,RDF or VCMDB Devices,\n"+
								"Virtual devices which are in use,\n"+
								"Devices masked by VCM,\n"+
								"Devices with attached BCV or DRV devices,\n"+
								"Devices with snap sessions,\n"+
								"Devices which are source or targets of a clone \n",
								"Delete Logical Device",
								JOptionPane.INFORMATION_MESSAGE);
								return;
								}
								}

									// The deletion dialog opens after a lock dialog for the
									// great-grandparent, unless that lock dialog was closed with
									// the cross.
									new EccConfigurationLockDlg(selected_node.getParent().getParent().getParent().toString());
									if(!EccConfigurationLockDlg.m_isCrossPressed){
								EccLogicalDeviceDeletionDlg device=new EccLogicalDeviceDeletionDlg(EcsMainFrame.getMainFrame(),
																  selected_node);
								device.setLocation(100,100);
								device.setVisible(true);
									}
								return;

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }
					 else
					if(sTarget.equals("Modify Masking Configurations..."))
					{
						try
						{
							// Unlike the other handlers, a null selection is tolerated.
							// selected_node then keeps the node from whatever earlier action last
							// set it, and that stale node is tested below.
							TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
							if(paths!=null)
							{
							   for(int i=0;i<paths.length;i++)
								{
								 	selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
								}
							}
							if(selected_node!=null)
							{
								// Only a node whose parent's text is "Hosts", compared ignoring
								// case, opens the masking dialog at (50,125) with size 800 by 500.
								// Any other node gets the "Select appropriate node" warning.
								if(selected_node.getParent()!=null && selected_node.getParent().toString()!=null && selected_node.getParent().toString().equalsIgnoreCase("Hosts"))
								{
                                    EccDeviceMaskManagerPane deviceMaskDlg=new EccDeviceMaskManagerPane
															  (EcsMainFrame.getMainFrame(),selected_node);
                                    deviceMaskDlg.setLocation(50,125);
									deviceMaskDlg.setSize(800,500);
									deviceMaskDlg.setVisible(true);
									return ;
								}
								EccOptionPane.showMessageDialog(
								EcsMainFrame.getMainFrame(),
								"Select appropriate node for  Modify Masking Configurations",
								"Modify Masking Configurations",
								JOptionPane.WARNING_MESSAGE);
							}
							else{
									EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),

									"No selection  is made  for Modify Masking Configurations"
									,"Modify Masking Configurations",
									JOptionPane.WARNING_MESSAGE);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					 }
		}
    }

  /**
   * Does print action. Gets the reference of the component that has focus currently and then calls
   * the appropripate print method. <br>
   *
   * If none of the component has the focus, defaults to rgtSplitPanel_tree component.
   *
   */
    public static void doPrintAction()
    {
        // check the reference which component is focused and call the appropriate print method.
        Vector vecComponentRef = EcsMainFrame.printComponent;

        // EcsMainFrame.printComponent holds a descriptor at index 0 and the component at index 1.
        // With fewer than two elements, the first tree of the focused right-hand panel is printed.
        if((vecComponentRef == null) || vecComponentRef.size() <= 1)
            EccPrintUtilities.printComponent (
                                (LorririaTree)
                                EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0));
        else
        {
            // The descriptor's toString is searched for class-name substrings in this fixed order,
            // and the first hit decides how index 1 is cast. A descriptor matching none of them
            // prints nothing.
            if(vecComponentRef.elementAt(0).toString().indexOf("LorriRiaSplittablePanel")!=-1)
            {
                LorriRiaSplittablePanel objScrView = (LorriRiaSplittablePanel)vecComponentRef.elementAt(1);
                EccPrintUtilities.printComponent(objScrView);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaTree")!=-1)
            {
                LorririaTree tree = (LorririaTree)vecComponentRef.elementAt(1);
                EccPrintUtilities.printComponent(tree);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaTextPane")!=-1)
            {
                LorririaTextPane txtPane = (LorririaTextPane)vecComponentRef.elementAt(1);
                EccPrintUtilities.printComponent(txtPane);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaMultiSpanCellTable")!=-1)
            {
                LorririaMultiSpanCellTable cellSpan = (LorririaMultiSpanCellTable)vecComponentRef.elementAt(1);
                EccPrintUtilities.printComponent(cellSpan);
            }
             else if(vecComponentRef.elementAt(0).toString().indexOf("TopologyContainer")!=-1 )
            {
                TopologyContainer tlp = (TopologyContainer)vecComponentRef.elementAt(1);
                EccPrintUtilities.printComponent(tlp);
            }
             else if(vecComponentRef.elementAt(0).toString().indexOf("ImageModel")!=-1 )
            {
                ImageModel tlp = (ImageModel)vecComponentRef.elementAt(1);
                EccPrintUtilities.printComponent(tlp);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("JTableHeader")!=-1)
            {
                JTableHeader tableHeader = (JTableHeader)vecComponentRef.elementAt(1);
                // For a table header, this print path builds an EccPrintPreview of its table
                // rather than calling printComponent, and only when the table is a
                // LorririaMultiSpanCellTable.
                if (tableHeader.getTable()instanceof LorririaMultiSpanCellTable)
                {
                    LorririaMultiSpanCellTable cellSpan = (LorririaMultiSpanCellTable)tableHeader.getTable();
                    EccPrintPreview objPrintPreview = new EccPrintPreview(cellSpan);
                }
            }

        }
    }

   /**
   * Displays the print preview.
   *
   */
  public void doPrintPreviewAction()
  {
      // check the reference which component is focused and call the appropriate print method.
        Vector vecComponentRef = EcsMainFrame.printComponent;

        // Same dispatch as doPrintAction, but every branch builds an EccPrintPreview of the chosen
        // component and keeps no reference to it.
        if((vecComponentRef == null) || vecComponentRef.size() <= 1)
        {
            LorririaTree tree = (LorririaTree)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
            EccPrintPreview printPreview = new EccPrintPreview(tree);
        }
        else
        {
            // The substring tests run in the same order as in doPrintAction, so a descriptor
            // resolves to the same kind of component for printing, preview and export.
            if(vecComponentRef.elementAt(0).toString().indexOf("LorriRiaSplittablePanel")!=-1)
            {
                LorriRiaSplittablePanel objScrView = (LorriRiaSplittablePanel)vecComponentRef.elementAt(1);
                EccPrintPreview printPreview = new EccPrintPreview(objScrView);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaTree")!=-1)
            {
                LorririaTree tree = (LorririaTree)vecComponentRef.elementAt(1);
                EccPrintPreview printPreview = new EccPrintPreview(tree);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaTextPane")!=-1)
            {
                LorririaTextPane txtPane = (LorririaTextPane)vecComponentRef.elementAt(1);
                EccPrintPreview printPreview = new EccPrintPreview(txtPane);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaMultiSpanCellTable")!=-1)
            {
                LorririaMultiSpanCellTable cellSpan = (LorririaMultiSpanCellTable)vecComponentRef.elementAt(1);
                EccPrintPreview printPreview = new EccPrintPreview(cellSpan);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("TopologyContainer")!=-1 )
            {
                TopologyContainer tlp = (TopologyContainer)vecComponentRef.elementAt(1);
                EccPrintPreview printPreview = new EccPrintPreview(tlp);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("ImageModel")!=-1 )
            {
                ImageModel tlp = (ImageModel)vecComponentRef.elementAt(1);
                EccPrintPreview printPreview = new EccPrintPreview(tlp);
            }
            else if(vecComponentRef.elementAt(0).toString().indexOf("JTableHeader")!=-1)
            {
                JTableHeader tableHeader = (JTableHeader)vecComponentRef.elementAt(1);
                if (tableHeader.getTable()instanceof LorririaMultiSpanCellTable)
                {
                    LorririaMultiSpanCellTable cellSpan = (LorririaMultiSpanCellTable)tableHeader.getTable();
                    EccPrintPreview objPrintPreview = new EccPrintPreview(cellSpan);
                }
            }
        }
  }

   /**
   * Does export action. <br>
   * Gets the reference of the component that has focus currently and then calls
   * the appropripate export method. <br>
   *
   * If none of the component has the focus, defaults to rgtPanel_tree component.
   *
   */
  public void doExportAction()
  {
      // The message goes to standard output on every export, before the focused component is
      // looked up.
      System.out.println("in doExport method");
          // check the reference which component is focused and call the appropriate export method.
          Vector vecComponentRef = EcsMainFrame.printComponent;

          // Same fallback as printing: with no usable descriptor, the first tree of the focused
          // panel is exported.
          if((vecComponentRef == null) || vecComponentRef.size() <= 1)
                   {
                      LorririaTree tree = (LorririaTree) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
                      EccPrintExport printExport = new EccPrintExport(tree);
                   }
          else
          {
              // Each branch casts index 1 according to the descriptor text and builds an
              // EccPrintExport of it. Like the preview path, it keeps no reference to the result.
              if(vecComponentRef.elementAt(0).toString().indexOf("LorriRiaSplittablePanel")!=-1)
              {
                  LorriRiaSplittablePanel objScrView = (LorriRiaSplittablePanel)vecComponentRef.elementAt(1);
                  EccPrintExport expPane = new EccPrintExport(objScrView);
              }
              else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaTree")!=-1)
              {
                  LorririaTree tree = (LorririaTree)vecComponentRef.elementAt(1);
                  EccPrintExport printExport = new EccPrintExport(tree);
              }
              else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaTextPane")!=-1)
              {
                  LorririaTextPane txtPane = (LorririaTextPane)vecComponentRef.elementAt(1);
                  EccPrintExport printExport = new EccPrintExport(txtPane);
              }
              else if(vecComponentRef.elementAt(0).toString().indexOf("LorririaMultiSpanCellTable")!=-1)
              {
                  LorririaMultiSpanCellTable cellSpan = (LorririaMultiSpanCellTable)vecComponentRef.elementAt(1);
                  EccPrintExport printExport = new EccPrintExport(cellSpan);
              }
              else if(vecComponentRef.elementAt(0).toString().indexOf("TopologyContainer")!=-1 )
              {
                  TopologyContainer tlp = (TopologyContainer)vecComponentRef.elementAt(1);
                  EccPrintExport printPreview = new EccPrintExport(tlp);
              }
              else if(vecComponentRef.elementAt(0).toString().indexOf("ImageModel")!=-1 )
              {
                  ImageModel tlp = (ImageModel)vecComponentRef.elementAt(1);
                  EccPrintExport printPreview = new EccPrintExport(tlp);
              }
              else if(vecComponentRef.elementAt(0).toString().indexOf("JTableHeader")!=-1)
              {
                  JTableHeader tableHeader = (JTableHeader)vecComponentRef.elementAt(1);
                  // A header whose table is not a LorririaMultiSpanCellTable exports nothing.
                  if (tableHeader.getTable()instanceof LorririaMultiSpanCellTable)
                  {
                      LorririaMultiSpanCellTable cellSpan = (LorririaMultiSpanCellTable)tableHeader.getTable();
                      EccPrintExport printExport = new EccPrintExport(cellSpan);
                  }
              }
          }
  }

    /**
     * An inner, non-static class, so it shares the outer selected_node, mainFme and the print,
     * export and update helpers. createToolBar attaches it to every button except Split... and
     * Establish....
     */
    class ToolbarButtonAction implements ActionListener{
        public void actionPerformed(ActionEvent ae)
        {
            // Events from any source other than a LorririaToolbarButton are ignored.
            if(ae.getSource() instanceof LorririaToolbarButton)
            {
                LorriRiaSplittablePanel objSpRef,objSpRef1,objSpRef2;
                EcsMainFrame ecsMain;
                String sTarget;
                LorririaToolbarButton temp = (LorririaToolbarButton)ae.getSource();
                // The button's top-level ancestor must be the EcsMainFrame, or this cast throws.
                // The frame supplies the previous view name and the panels changed below.
                ecsMain = (EcsMainFrame)temp.getTopLevelAncestor();
                // sNumberIconText holds the last view chosen. Because this listener updates it
                // only for the view buttons, the early return below stops a view from being
                // reselected, but it does not stop repeated Print, Export or Help clicks.
                String sPreviousCommand = ecsMain.sNumberIconText;
                sTarget = temp.getActionText();
                new CommonClass();

                //code to handle a click on the current selected toolbar button
                if(sPreviousCommand.equalsIgnoreCase(sTarget ))
                    return ;


                 // These are separate if statements rather than an else-if chain. Action texts are
                 // distinct, so at most one of them runs for a given button.
                 if(sTarget.equalsIgnoreCase("Print"))
                {
                   doPrintAction();
                }
                 if(sTarget.equalsIgnoreCase("Export"))
                    doExportAction();

                 if(sTarget.equalsIgnoreCase("Print Preview"))
                    doPrintPreviewAction();

                 if(sTarget.equalsIgnoreCase("Help"))
                    CommonClass.showHelp();

                 // The six view names are compared exactly here, although the branches inside use
                 // equalsIgnoreCase, so a differently cased action text never enters this block.
                 if(sTarget.equals("Alerts") || sTarget.equals("Properties")
                   || sTarget.equals("At A Glance") || sTarget.equals("Relationship")
                   || sTarget.equals("Topology") || sTarget.equals("Performance") )
                {
                   // The static selected-button name is set before setTitle, so the frame title
                   // reflects the new view.
                   EcsMainFrame.sSelectedToolBarButton = sTarget;
                   ecsMain.setTitle();
                   new InfoArea();

                   objSpRef = ecsMain.rightPane.getCurrentFocusedPanel();
                   sTarget = temp.getActionText();
                   HashMap hmPropsToToggleView = new HashMap();

                   // The focused panel's top action panel is looked up by name. Its component
                   // count decides where the new view header is built.
                   objSpRef2= CommonClass.getNamedPanel(objSpRef,"splittablePanel_topActionPanel");
                   LorririaLabel objLabel = null;

                   int cntComp = objSpRef2.vecComponents.size();

                   // When the focused panel is the right pane itself, or its action panel is
                   // empty, the header is rebuilt in the frame's topRgtPanel and the left eraser
                   // label takes the view name. Otherwise the action panel's first component must
                   // be a LorririaLabel and its second a LorriRiaSplittablePanel, and those two
                   // are updated.
                   if(ecsMain.rightPane == objSpRef ||  cntComp == 0)
                   {

                      ecsMain.txtPane.setText("");
                      objSpRef2 = ecsMain.topRgtPanel;

                      ecsMain.lblLeftEraser.setText(sTarget);
                      ecsMain.createRgtTopPanel(sTarget, ecsMain.topRgtPanel,objSpRef);

                   }
                   else
                   {
                      objSpRef1 = (LorriRiaSplittablePanel)objSpRef2.vecComponents.get(1);
                      objLabel = (LorririaLabel)objSpRef2.vecComponents.get(0);
                      objLabel.setText(sTarget);
                      objSpRef.createRgtTopPanel(sTarget, objSpRef1,objSpRef);
                   }

                  // Each view sets the numbered-icon colour, marks its button, and asks
                  // updateTreeWithTargetAndURL to mark the tree using its tag in the target file.
                  // The tag is the view name in lower case without spaces; for example "At A
                  // Glance" becomes "ataglance". Properties uses (153,153,204), Relationship
                  // (204,153,102) and the other four (204,102,0).
                  if(sTarget.equalsIgnoreCase("Properties"))
                   {
                      ecsMain.clrNumberedIconColor = new Color(153,153,204);
                      ecsMain.setSelectedToolbarButton("Properties");
                      hmPropsToToggleView = updateTreeWithTargetAndURL(ecsMain,"properties");

                   }
                   else if(sTarget.equalsIgnoreCase("Relationship"))
                   {
                     ecsMain.clrNumberedIconColor = new Color(204,153,102);
                     ecsMain.setSelectedToolbarButton("Relationship");
                     hmPropsToToggleView = updateTreeWithTargetAndURL(ecsMain,"relationship");
                  }

                    else if(sTarget.equalsIgnoreCase("Alerts"))
                  {
                     ecsMain.clrNumberedIconColor = new Color(204,102,0);
                     ecsMain.setSelectedToolbarButton("Alerts");
                     hmPropsToToggleView = updateTreeWithTargetAndURL(ecsMain,"alerts");
                  }
                   else
                   if(sTarget.equalsIgnoreCase("At A Glance"))
                   {
                    ecsMain.clrNumberedIconColor = new Color(204,102,0);
                    ecsMain.setSelectedToolbarButton("At A Glance");
                    hmPropsToToggleView = updateTreeWithTargetAndURL(ecsMain,"ataglance");
                   }

                     else
                   if(sTarget.equalsIgnoreCase("Topology"))
                   {
                   ecsMain.clrNumberedIconColor = new Color(204,102,0);
                   ecsMain.setSelectedToolbarButton("Topology");
                   hmPropsToToggleView = updateTreeWithTargetAndURL(ecsMain,"topology");
                   }
                   else
                   if(sTarget.equalsIgnoreCase("Performance"))
                   {
                   ecsMain.clrNumberedIconColor = new Color(204,102,0);
                   ecsMain.setSelectedToolbarButton("Performance");
                   hmPropsToToggleView = updateTreeWithTargetAndURL(ecsMain,"performance");
                   }
                    // Recording the view here is what makes the next click on the same button
                    // return early.
                    ecsMain.sNumberIconText = sTarget;

                   //deselect the previous selected nodes on tree whenever
                   // toolbar button is changed
                   LorririaTree.deselectAllNodes(mainFme.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
                   // change The Eraser
                   LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,false);
                   //reset the hash map when changing toolbar button to look into some other tree
                   ecsMain.rightPane.getCurrentFocusedPanel().hmTargetTables = new HashMap();

                   // Component 1 of the focused panel is emptied before the new view is filled in.
                   objSpRef1 = (LorriRiaSplittablePanel)objSpRef.getComponent(1,true);
                   objSpRef1.removeAll();
                   // When no ticked node is valid for the new view, the tree selection state is
                   // reset and the info area is rebuilt with the focused toolbar label text.
                   // Otherwise toggleViewForValidIds reopens target panels for the ticked nodes
                   // that are still valid.
                   if(hmPropsToToggleView.isEmpty())
                   {
                       objSpRef.setTreeSelectionState(false);
                       objSpRef1.removeAll();
                       objSpRef.getInfoArea(objSpRef1,CommonClass.getTextForFocusedToolbarLabel(objSpRef),true,objSpRef);
                       objSpRef.hmTargetTables = new HashMap();
                       objSpRef1.revalidate();
                       objSpRef1.repaint();
                       ecsMain.rightPane.revalidate();
                       ecsMain.rightPane.repaint();
                   }
                  else
                      toggleViewForValidIds(hmPropsToToggleView);
                   ecsMain.rightPane.repaint();
                   ecsMain.rightPane.validate();

                }
                      // This check runs after the view block for every click that did not return
                      // early. It uses the static tree table and opens the meta volume dialog only
                      // when the selected node's parent text contains the fixed array-group label.
                      if(sTarget.equalsIgnoreCase("Create Meta"))
                    {

                       TreePath tpSelectedNode =  EcsMainFrame.treeTable.getTree().getSelectionPath();
                       if(tpSelectedNode!= null && tpSelectedNode.getLastPathComponent() != null)
                       {
                           DefaultMutableTreeNode parentNode =
                               (DefaultMutableTreeNode)((DefaultMutableTreeNode)tpSelectedNode.getLastPathComponent()).getParent();
                           if(parentNode != null && parentNode.toString().indexOf("Symmetrix Arrays")!= -1)
                           {
                               EccMetaVolumeManagerDlg mvDlg = new EccMetaVolumeManagerDlg(ecsMain,
                                         (DefaultMutableTreeNode)tpSelectedNode.getLastPathComponent());
                               mvDlg.setVisible(true);
                           }
                       }
                    }
                      //Code added for SDR
                   else if(sTarget.startsWith("SDR"))
                  {
                      try
                      {
                          TreePath paths[]=EcsMainFrame.getMainFrame().treeTable.getTree().getSelectionPaths();
                          if(paths==null){
                              EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
                                      "No selection  is made  for configuration","SDR Device Mapping",
                                      JOptionPane.WARNING_MESSAGE);
                              return ;
                          }
                          for(int i=0;i<paths.length;i++)
                          {
                              selected_node=(LorririaTreeXMLDAO)paths[i].getLastPathComponent();
                          }
                          // The same fixed node text as the menu handlers is required. Otherwise
                          // the "Select appropriate node" warning is shown.
                          if(selected_node.toString().equals("000184600086")){
                              //add code for lock array
                              new EccConfigurationLockDlg(selected_node.toString());
                              if(EccConfigurationLockDlg.m_isCrossPressed){
                                  return;
                              }
                              int choice=JOptionPane.showConfirmDialog(
                              null,
                              "Any device that will be unmapped or whose address will be \n"+
                              "changed will become inaccessible. All I/O activities on \n"+
                              "those device must be stopped prior to the configuration \n"+
                              "change to avoid applications losing access to data. \n"+
                              "If the device is not currently Write Disabled, ECC will \n"+
                              "Write Disabled it prior to the configuration change. \n\n"+
                              "Are you sure you want to continue?\n",
                              selected_node.toString()+" Symmetrix Configuration Manager - SDR",
                                  JOptionPane.YES_NO_OPTION);
                              // Only YES_OPTION opens the configuration; NO or closing the
                              // confirmation matches no case, and the listener ends.
                              switch (choice) {
                                  case JOptionPane.YES_OPTION  :  {
                                      EccSDRConfiguration configSDR =  new EccSDRConfiguration(EcsMainFrame.getMainFrame(),selected_node,false);

                                      configSDR.setLocation(100,100);
                                      configSDR.setSize(825,450);
                                      configSDR.setVisible(true);

                                      }
                                  return ;

                                  }
                          }
                          else{
                              EccOptionPane.showMessageDialog(
                              EcsMainFrame.getMainFrame(),
                              "Select appropriate node for configuration",
                              "SDR Device Mapping",
                              JOptionPane.WARNING_MESSAGE);
                          }
                      }
                      catch (Exception e)
                      {
                          e.printStackTrace();
                      }
                   }
            }
        }
    }

  /**
   * Public and inner, so each instance needs an enclosing ParseMenuXML and reads that object's
   * mainFme whenever the mouse moves.
   */
  public class MenuMouseMotionListener implements MouseMotionListener
    {
        private String sStatusTxt = "";

        public void mouseDragged(MouseEvent me)
        {

        }

        public void mouseMoved(MouseEvent me)
        {
            // Every mouse movement over the item rewrites the main frame's left text area with
            // this item's status text, so mainFme must be set before the menus are used.
            mainFme.leftTArea.setText(sStatusTxt);
        }

        public void setStatusText(String sStatText)
        {
            // Called once per item by createMenuItem right after construction. Until then the text
            // is the empty string.
            sStatusTxt = sStatText;
        }
    }

  /**
   * This method updates the tree when the toolbar button is pressed
   *
   * @param ecsMainFrame the reference to main frame to which the tree is attached
   * @param sFilePath the File Name XML file to read various tags & Id of Tree
   * @param sTagName Current tag name as mentioned in XML fil
   * @return map of the selected valid nodes to their tree panels
   */
  public static HashMap updateTreeWithTargetAndURL(EcsMainFrame ecsMainFrame,String sFilePath,String sTagName)
  {
     // Maps each ticked node that is valid for the view to the tree panel holding it. The map is
     // empty when nothing qualifies or when the first step fails.
     HashMap hmTable2 = new HashMap();
     try
      {
          DocumentBuilder docBuilder = CommonClass.getDocumentBuilder();

          // The target file is parsed again on every call, so edits to it take effect on the next
          // toolbar click.
          Document doc = docBuilder.parse(new File(sFilePath));
          doc.getDocumentElement();
          NodeList urlList = doc.getElementsByTagName(sTagName);

          // getValidIds reads only the first element with this tag, so duplicate tags later in the
          // file are ignored.
          ArrayList ids = getValidIds(urlList);
          ArrayList alSelectedNode = new ArrayList();
          Vector vecLorririaTree = ecsMainFrame.rightPane.getCurrentFocusedPanel().getTreeDetails();
          if(vecLorririaTree != null && vecLorririaTree.size()> 0)
          {
            for(int m =0; m < vecLorririaTree.size(); m++)
            {
              LorririaTree ewTreePanel = (LorririaTree)vecLorririaTree.elementAt(m);

              LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)ewTreePanel.getTree().getModel().getRoot();
              // Ticked node ids are collected only from the first tree, before its icons are
              // overwritten below. Later trees are re-marked but can never add entries to the map.
              if(m == 0)
              {
                  alSelectedNode = getSelectedNodes(node);
              }


              // Every node of each tree is visited breadth first. Nodes without an object id are
              // left exactly as they were.
              Enumeration enumeration = node.breadthFirstEnumeration();


              while(enumeration.hasMoreElements())
              {
                  LorririaTreeXMLDAO eTreeNode = (LorririaTreeXMLDAO)enumeration.nextElement();
                  String sNodeObjectId = eTreeNode.getObjectId();
                  boolean bValid = false;
                  // The label belongs to the if statement, so break outer jumps past the !bValid
                  // reset once a matching id is found. The first matching id entry wins, compared
                  // ignoring case.
                  outer:
                  if(sNodeObjectId != null)
                  {
                      for(int i = 0; i < ids.size(); i++)
                      {
                          String sIds[] = (String[])ids.get(i);
                          String sId = sIds[0];
                          String sXMLURL = sIds[1];

                          if(sNodeObjectId.equalsIgnoreCase(sId))
                          {
                              // The url and target attributes are copied onto the node first. A
                              // url of "@@@" then clears both again and grays the node, so such
                              // ids count as listed but not usable. An entry with no url attribute
                              // makes the equals call below throw, and the catch stops processing
                              // of all remaining nodes and trees.
                              eTreeNode.setTargetClass(sIds[1]);
                              eTreeNode.setTarget(sIds[2]);
                              bValid = true;
                              if(sXMLURL.equals("@@@"))
                              {
                                eTreeNode.setTargetClass("");
                                eTreeNode.setTarget("");
                                eTreeNode.setLeftIcon("images/graybox.gif");
                                eTreeNode.setNodeSelectedFlag(false);
                              }
                              else
                              {
                                  // A usable node gets the empty box icon. In the first tree, a
                                  // node whose id was ticked before gets its tick back and goes
                                  // into the result map. Example: ids (n1, a.xml, t) and (n2, @@@,
                                  // null) with ticked n1 leave n1 ticked and mapped, n2 gray, and
                                  // an unlisted n3 gray.
                                  eTreeNode.setLeftIcon("images/BoxNoSelect.gif");
                                  if(m==0)
                                    for(int k =0; k < alSelectedNode.size();k++)
                                    {
                                         String sSelectedNodeId = (String)alSelectedNode.get(k);
                                         if(sId.equalsIgnoreCase(sSelectedNodeId))
                                         {
                                             eTreeNode.setLeftIcon("images/tickSelect.gif");
                                             eTreeNode.setNodeSelectedFlag(false);
                                             hmTable2.put(eTreeNode,ewTreePanel);
                                            break;
                                         }
                                    }
                              }
                              break outer;
                          }
                      }
                      if(!bValid)
                      {
                          // A node whose id matches no entry loses its target information and is
                          // grayed, so it cannot be selected for this view.
                          eTreeNode.setTargetClass("");
                          eTreeNode.setTarget("");
                          eTreeNode.setLeftIcon("images/graybox.gif");
                          eTreeNode.setNodeSelectedFlag(false);
                      }
                  }
              }
              // Each tree panel is revalidated and repainted as soon as it is marked, so its icons
              // change before the next tree is processed.
              ewTreePanel.revalidate();
              ewTreePanel.repaint();
            }
          }
      }
catch (Exception exp)
    {
        // The log text speaks of the reflection API, but this catch covers parse and tree
        // failures. Entries added before the failure are still returned.
        errorMsg = exp.toString();
        EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "updateTreeWithTargetAndURL", "Error in calling the reflcetion API: " + errorMsg);
        exp.printStackTrace();
    }
    return hmTable2;
 }

 public static HashMap updateTreeWithTargetAndURL(EcsMainFrame ecsMainFrame,String sTagName)
  {
     // The fixed relative path of the target file is resolved against the working directory.
     return updateTreeWithTargetAndURL(ecsMainFrame,"xmlfiles/urltarget.xml",sTagName);
  }

 public static ArrayList getValidIds(NodeList urlList)
 {
    ArrayList ids = new ArrayList();
    try
    {
        // An empty list returns an empty result. A null list skips this test, and the
        // NullPointerException at item(0) is caught, which also returns an empty result.
        if(urlList != null && urlList.getLength()<=0)
            return ids;

            // Only the children of the first matching element are read. Each element child becomes
            // one entry.
            NodeList nlNodes = urlList.item(0).getChildNodes();

            if(nlNodes != null && nlNodes.getLength()<=0)
                return ids;

            for(int j=0; j< nlNodes.getLength(); j++)
            {
                String sIds[] = new String[3];

                NamedNodeMap namedNodes = nlNodes.item(j).getAttributes();
                // Text nodes return null from getAttributes and are skipped. Each element adds a
                // three-slot array of id, url and target, leaving null for missing attributes; for
                // example id "x" with url "y" gives {"x", "y", null}.
                if(namedNodes != null)
                {
                        if(namedNodes.getNamedItem("id") != null)
                            sIds[0]=(namedNodes.getNamedItem("id").getNodeValue());
                        if(namedNodes.getNamedItem("url")!=null)
                            sIds[1]= namedNodes.getNamedItem("url").getNodeValue();
                        if(namedNodes.getNamedItem("target")!=null)
                            sIds[2]= namedNodes.getNamedItem("target").getNodeValue();
                        ids.add(sIds);
                }
            }
    }
    catch (Exception exp)
    {
        errorMsg = exp.toString();
        EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "getValidIds", "Error in validating Ids: " + errorMsg);
        exp.printStackTrace();
    }
    return ids;
 }

 public static ArrayList getSelectedNodes(LorririaTreeXMLDAO rootNode)
 {
     ArrayList alSelected = new ArrayList();
     // Walks the whole tree depth first and collects the object id of every node whose left icon
     // is the tick image, compared ignoring case. updateTreeWithTargetAndURL calls this before it
     // resets icons, which is how ticks survive a change of view.
     Enumeration enumeration = rootNode.depthFirstEnumeration();
     while(enumeration.hasMoreElements())
     {
         LorririaTreeXMLDAO eTreeNode = (LorririaTreeXMLDAO)enumeration.nextElement();
         if(eTreeNode.getLeftIcon() != null && eTreeNode.getLeftIcon().equalsIgnoreCase("images/tickSelect.gif"))
            {
            alSelected.add(eTreeNode.getObjectId());
            }
     }
     return alSelected;
 }

public static void toggleViewForValidIds(HashMap hmTable)
{
    // A null map returns at once. An empty map skips the loop, so no panel is touched.
    if(hmTable == null)
        return;

    LorririaTree ewTreePanel = null;
    Set hmKeys = hmTable.keySet();

    Iterator itrObjs = hmKeys.iterator();
    while(itrObjs.hasNext())
    {
        LorririaTreeXMLDAO eTreeNode = (LorririaTreeXMLDAO)itrObjs.next();
        TreeNode nodes[]  = eTreeNode.getPath();
        TreePath treePath = new TreePath(nodes);
        int Row =0;
        int ColumnIndex=0;
        // The panel is taken once, from the first key visited. updateTreeWithTargetAndURL adds
        // entries only while scanning its first tree, so every value in the map is that same
        // panel.
        if(ewTreePanel == null)
            ewTreePanel = ( LorririaTree)hmTable.get(eTreeNode);
        // getRowForPath returns -1 for a node hidden under a collapsed ancestor. Such nodes get no
        // target panel, and the rest are updated at column 0.
        if((Row = ewTreePanel.getTree().getRowForPath(treePath))!=-1)
        {
          ewTreePanel.updateTargetPanel(eTreeNode,Row,ColumnIndex);
        }

    }
}


/**
 * Prints only when the compile-time constant debug is true; with it false, calls print nothing.
 */
private static void debug(String sDebug)
  {
    if(debug)
      System.out.println(sDebug);
  }




}

package com.lorriria.ecs.client.common;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.ECCHelp;
import com.lorriria.ecs.client.customUI.target.InstallConsole.StartAgent;
import com.lorriria.ecs.client.customUI.topology.EccTopologyDrawGraphic;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Common client utilities.
 */

public class CommonClass{

    private static final Color background = new Color(0xff, 0xff, 0xf1);
    private static final boolean debug = false;

    /**
     * This list is the set of labels that isValidToolbarCommandLabel accepts.
     */
    public static final String[] viewsWithToolbarLabels = {"Properties",
            "Performance", "Relationship", "Topology", "Agents",
            "Physical Display", "Visual Storage", "At A Glance", "Free Space"};

    // Adds a child element for oCommentObject below the node whose id is sNodeName.
    // When bGenerateId is set a new id is derived from the existing children, otherwise the object's own id is used.
    public static Node addECCNode(Node node, String sNodeName, LorririaTreeXMLDAO oCommentObject, boolean bGenerateId)
    {
        Element eleReturn = null;
        boolean bFoundNode = false;
        Element eleNewElement = null;

        if(node != null)
        {
            NamedNodeMap attribute = node.getAttributes();
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                if(attribute.getNamedItem("id") != null)
                {
                    if(attribute.getNamedItem("id").getNodeValue() != null)
                    {
                        // The id match ignores case and surrounding blanks, so "sa_1_2 " matches
                        // "SA_1_2".
                        if(attribute.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(sNodeName))
                        {
                            String sObjectId = null;
                            String sModuleId = "";
                            NodeList lstChildren = node.getChildNodes();
                            Node newChildren = null;
                            String sChildNodeLevel = "";
                            Node nodeLastChild = null;
                            if(lstChildren.getLength() == 0)
                            {
                                // With no children, the parent itself is the template: the id
                                // becomes parent id + "_1" and nodeLevel becomes the parent's
                                // level + 1, for example "3" to "4".
                                nodeLastChild = node.cloneNode(false);
                                attribute = nodeLastChild.getAttributes();
                                sObjectId = attribute.getNamedItem("id").getNodeValue();
                                if(bGenerateId)
                                {
                                    sObjectId = sObjectId + "_1";
                                    oCommentObject.setObjectId(sObjectId);
                                }
                                sChildNodeLevel = (attribute.getNamedItem("nodeLevel") == null) ? "" : (attribute.getNamedItem("nodeLevel").getNodeValue() == null) ? "" : attribute.getNamedItem("nodeLevel").getNodeValue();
                                if(!sChildNodeLevel.equals(""))
                                {
                                    try
                                    {
                                        int no = Integer.parseInt(sChildNodeLevel);
                                        sChildNodeLevel = "" + (no + 1);
                                    }catch(NumberFormatException e)
                                    {
                                        // A nodeLevel that is not a number is written as an empty
                                        // string rather than failing the insert.
                                        sChildNodeLevel = "";
                                    }
                                }
                            } else {
                                // The new element is a shallow clone of the last sibling, so any
                                // attribute not overwritten below keeps that sibling's value.
                                nodeLastChild = lstChildren.item(getLastValidNodeIndex(lstChildren));
                                attribute = nodeLastChild.getAttributes();
                                if(bGenerateId)
                                {
                                    String sLastId = attribute.getNamedItem("id").getNodeValue();
                                    int digits_id = getDigitsLength(sLastId);
                                    // Only the trailing digits_id characters are the counter. If
                                    // it is 1 for "SA_1_4", the prefix is "SA_1_" and the new id
                                    // is "SA_1_5".
                                    String sPrefix = sLastId.substring(0, sLastId.length() - digits_id);
                                    String sNumberPart = sLastId.substring(sLastId.length() - digits_id);
                                    int number = 0;
                                    try
                                    {
                                        number = Integer.parseInt(sNumberPart);
                                    }catch(NumberFormatException e)
                                    {
                                        // A tail that does not parse gives -1, so the generated id
                                        // becomes the prefix followed by "0".
                                        number = -1;
                                    }
                                    sObjectId = sPrefix+""+(number+1);
                                    oCommentObject.setObjectId(sObjectId);
                                }
                                // A sibling already sits one level below the parent, so its
                                // nodeLevel is copied unchanged rather than incremented.
                                sChildNodeLevel = (attribute.getNamedItem("nodeLevel") == null) ? "" : (attribute.getNamedItem("nodeLevel").getNodeValue() == null) ? "" : attribute.getNamedItem("nodeLevel").getNodeValue();
                            }

                            // styleid and popupid are taken from the template node. A missing
                            // styleid falls back to "TreeFont", and a missing popupid to "".
                            String sStyleId = (attribute.getNamedItem("styleid") == null) ? "TreeFont" : (attribute.getNamedItem("styleid").getNodeValue() == null) ? "TreeFont" : attribute.getNamedItem("styleid").getNodeValue();
                            String sPopUpId = (attribute.getNamedItem("popupid") == null) ? "" : (attribute.getNamedItem("popupid").getNodeValue() == null) ? "" : attribute.getNamedItem("popupid").getNodeValue();

                            eleNewElement = (Element)nodeLastChild.cloneNode(false);

                            // Without id generation, the caller's object id is used as is, and
                            // nothing here checks whether that id is already present.
                            if(!bGenerateId)
                                sObjectId = oCommentObject.getObjectId();

                            eleNewElement.setAttribute("id", sObjectId);

                            eleNewElement.setAttribute("name", convertHTML2Node(oCommentObject.toString()));

                            eleNewElement.setAttribute("alias", convertHTML2Node(oCommentObject.getName()));

                            eleNewElement.setAttribute("ToolTip", oCommentObject.getToolTip());

                            eleNewElement.setAttribute("styleid", (oCommentObject.getStyleId() == null || oCommentObject.getStyleId().equals("")) ? sStyleId : oCommentObject.getStyleId());

                            eleNewElement.setAttribute("Icon", oCommentObject.getIcon());

                            eleNewElement.setAttribute("openIcon", oCommentObject.getOpenIcon());

                            eleNewElement.setAttribute("closeIcon", oCommentObject.getCloseIcon());

                            eleNewElement.setAttribute("popupid", sPopUpId);

                            eleNewElement.setAttribute("url", oCommentObject.getTargetClass());

                            eleNewElement.setAttribute("target", oCommentObject.getTarget());

                            eleNewElement.setAttribute("selectionStatus", oCommentObject.getSelectionStatus());

                            eleNewElement.setAttribute("nodeStatus", oCommentObject.getNodeStatus());

                            eleNewElement.setAttribute("selectAllChildren", oCommentObject.getSelectAllChildrenFlag());

                            eleNewElement.setAttribute("tableID", oCommentObject.getTableID());

                            eleNewElement.setAttribute("nodeLevel", sChildNodeLevel);

                            // Children of "SA_1_2" are put first in the list; every other parent
                            // gets the new child appended.
                            if(sNodeName.equalsIgnoreCase("SA_1_2"))
                                node.insertBefore(eleNewElement, node.getFirstChild());
                            else
                                node.appendChild(eleNewElement);
                            eleReturn = eleNewElement;
                            bFoundNode = true;
                        }
                    }
                }
            }
            if(!bFoundNode && node.hasChildNodes())
            {
                NodeList lstChildNodes = node.getChildNodes();
                for(int i = 0; i < lstChildNodes.getLength(); i ++)
                {
                    Node nd = lstChildNodes.item(i);
                    // Only the first child subtree that yields a node ends the search; later
                    // siblings are not visited.
                    eleReturn =  (Element)addECCNode(nd, sNodeName, oCommentObject);
                    if(eleReturn != null)
                        return eleReturn;
                }
            }
        }
        return eleReturn;
    }
    
    /**
     * Only children are compared, never the node passed in. The return exits this level only, so a
     * match in each of several subtrees can be removed.
     */
    public static void deleteNode(Node node, String sNodeID)throws Exception
    {
        if(node != null)
        {
            if(node.hasChildNodes())
            {
                NodeList lstChildren = node.getChildNodes();
                int iLength = lstChildren.getLength();
                for(int i = 0; i < iLength; i++)
                {
                    Node childNode = lstChildren.item(i);
                    NamedNodeMap attribute = childNode.getAttributes();
                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                        if(attribute.getNamedItem("id") != null)
                        {
                            if(attribute.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(sNodeID))
                            {
                                // Returning right after the removal keeps the cached iLength from
                                // running past the shortened list.
                                childNode.getParentNode().removeChild(childNode);
                                return;
                            }
                        }
                    }
                    if(childNode.hasChildNodes())
                    {
                        deleteNode(childNode, sNodeID);
                    }
                }
            }
        }
    }

    public static void calcColumnWidths(JTable table)
    {
        Object value = null;
        Component comp = null;

        // Header widths are measured first so every column can be widened to at least its header.
        Dimension headerDims[] = new Dimension[table.getColumnCount()];
        TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();

        for (int i = 0; i < table.getColumnCount(); i++) {
            headerDims[i] = headerRenderer.getTableCellRendererComponent(
                    null,table.getColumnModel().getColumn(i).getHeaderValue(),
                    false,false,0,0).getPreferredSize();
        }
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn tc = table.getColumn(table.getColumnName(col));
            if (tc == null)
                continue;
            int columnWidth = 0;
            int columnIndex = tc.getModelIndex();

            // The index values are model indexes
            for (int row = 0; row < table.getRowCount(); row++) {
                TableCellRenderer defaultRender = table.getCellRenderer(row, columnIndex);
                // Cells are measured as selected and focused so the width covers the focus border
                // as well.
                Component c = defaultRender.getTableCellRendererComponent(
                        table, table.getValueAt(row, columnIndex), true, true, row, columnIndex);
                Dimension itemWidth = c.getPreferredSize();
                // Find preferred width
                if (itemWidth.width > columnWidth) {
                    columnWidth = itemWidth.width;
                }
            }

            Dimension intercellSpacing = table.getIntercellSpacing();
            // The column is never narrower than its header
            if(columnWidth < headerDims[col].width)
            {
                columnWidth = headerDims[col].width;
            }

            // The width is the widest of the cells and header, plus 40, plus the intercellular
            // spacing (or 1 if none). Cells at 60 and a header at 80 with spacing 1 give 121.
            tc.setPreferredWidth(columnWidth + 40 +
                    ((intercellSpacing != null) ? intercellSpacing.width : 1));
        }
    }
    
    /**
     * Names and aliases pass through here before being stored or compared; the text comes back
     * unchanged.
     */
    public static String convertHTML2Node(String strNode)
    {
        String strRet = "";
        strRet =  strNode;
        return strRet;
    }

    public static void showHelp()
    {
        ECCHelp h = new ECCHelp("ECCHelp.html");
        Dimension oToolkit = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension oDimensionElements = h.getSize();
        // An oversized help window is taken as 200 px beyond the screen, so the centring below
        // puts it 100 px past the top or left edge.
        if(oDimensionElements.height > oToolkit.height)
            oDimensionElements.height = oToolkit.height + 200;
        if(oDimensionElements.width > oToolkit.width)
            oDimensionElements.width = oToolkit.width + 200;
        h.setLocation((oToolkit.width -  oDimensionElements.width)/2, (oToolkit.height -  oDimensionElements.height)/2);
        // The window is shown only if it is not already up, so repeated calls do not show it
        // again.
        if(!h.isShowing() || !h.isVisible())
            h.show();
    }

    public static void changeScrollBarColor()
    {
        // UIManager defaults affect only components whose UI is installed after this call.
        UIManager.getDefaults().put("ScrollBar.thumb", new
                ColorUIResource(new Color(196,196,213)));
    }

    public static Color getBackgroundColor() {
        return background;
    }

    //get the text for the label in the top action panel of the TabbedContainerPanel object which is focused
    public static String getTextForFocusedToolbarLabel(LorriRiaSplittablePanel oTabbedContainerPanel) {
        String StrToolBarCommand = "";
        try {
            if (oTabbedContainerPanel == null) {
                return StrToolBarCommand;
            }
            Component aComponentArray[] = null;
            Component aComponent[] = null;
            Component TestComp = null;

            LorriRiaSplittablePanel topActionPanel = getNamedPanel(oTabbedContainerPanel,
                    "splittablePanel_topActionPanel");

            if (topActionPanel == null) {
                return StrToolBarCommand;
            }

            aComponentArray = topActionPanel.getComponents();

            for (int i = 0; i < aComponentArray.length; i++) {
                if (aComponentArray[i] instanceof JLabel) {
                    StrToolBarCommand = ((JLabel) aComponentArray[i]).getText();
                    StrToolBarCommand = StrToolBarCommand.trim();
                    break;
                }
            }

            if(StrToolBarCommand != null){
                // Only the text before the first "-" is kept, so "Topology - host1" becomes
                // "Topology", a form that isValidToolbarCommandLabel can match.
                int k = StrToolBarCommand.indexOf("-");
                if(k != -1){
                    StrToolBarCommand = StrToolBarCommand.substring(0,k);
                }
                StrToolBarCommand = StrToolBarCommand.trim();
            }

            return StrToolBarCommand;
        }catch (Exception e) {
            System.out.println("Error in CommonClass getTextForFocusedToolbarPanel:" +
                    e.getMessage());
        }
        return StrToolBarCommand;
    }

    /**
     * This is the same lookup as getTextForFocusedToolbarLabel, but the text after any "-" is
     * kept.
     */
    public static String getTextFocusedToolbarLabelForPopupMnu(LorriRiaSplittablePanel oTabbedContainerPanel) {
        String StrToolBarCommand = "";
        try {
            if (oTabbedContainerPanel == null) {
                return StrToolBarCommand;
            }
            Component aComponentArray[] = null;
            Component aComponent[] = null;
            Component TestComp = null;

            LorriRiaSplittablePanel topActionPanel = getNamedPanel(oTabbedContainerPanel,
                    "splittablePanel_topActionPanel");

            if (topActionPanel == null) {
                return StrToolBarCommand;
            }

            aComponentArray = topActionPanel.getComponents();

            for (int i = 0; i < aComponentArray.length; i++) {
                if (aComponentArray[i] instanceof JLabel) {
                    StrToolBarCommand = ((JLabel) aComponentArray[i]).getText();
                    StrToolBarCommand = StrToolBarCommand.trim();
                    break;
                }
            }
            return StrToolBarCommand;
        }catch (Exception e) {
            System.out.println("Error in CommonClass getTextForFocusedToolbarPanel:" +
                    e.getMessage());
        }
        return StrToolBarCommand;
    }

    /**
     * Matching is trimmed and ignores case against viewsWithToolbarLabels. A null argument throws.
     */
    public static boolean isValidToolbarCommandLabel(String StrToolBarCommand) {
        boolean lbValidToolbarLabel = false;
        for (int i = 0; i < viewsWithToolbarLabels.length; i++) {
            if (StrToolBarCommand.trim().equalsIgnoreCase(viewsWithToolbarLabels[i])) {
                lbValidToolbarLabel = true;
                break;
            }
        }
        return lbValidToolbarLabel;
    }

    /**
     * This method only ever disables the item and never re-enables it; Start... and Stop... are
     * the only commands it looks at.
     */
    public static void changeStateBasedUponTheNode(JMenuItem theItem,
            LorririaTreeXMLDAO oSelectedTreeNode) {
        String strPopMenuItem = theItem.getActionCommand();
        String strParent = "";
        String strNodeTxt = CommonClass.convertHTML2Node(oSelectedTreeNode.toString());
        LorririaTreeXMLDAO oParentNode = null;

        oParentNode = (LorririaTreeXMLDAO)oSelectedTreeNode.getParent();

        if(strPopMenuItem.equals("Start...") || strPopMenuItem.equals("Stop..."))
        {
          // Start/Stop is never offered for the master agent
          if (strNodeTxt.equals("Master Agent"))
          {
            if(strPopMenuItem.equals("Start...")
               || strPopMenuItem.equals("Stop..."))
              theItem.setEnabled(false);
          }
          else
          {
            // the node sits below a "Hosts" branch
            if(oParentNode != null && oParentNode.getParent() != null &&
               oParentNode.getParent().getParent()!= null &&
               oParentNode.getParent().getParent().getParent()!= null)
            {
              oParentNode = (LorririaTreeXMLDAO)oParentNode.getParent().getParent().getParent();
              strParent = CommonClass.convertHTML2Node(oParentNode.toString());
              if(strParent != null && strParent.equalsIgnoreCase("Hosts") )
              {
                boolean lbValid = false;

                // The started-agent key is the object id of the node three levels up, while the
                // "Hosts" test applies to the node four levels up.
                String strKey = ((LorririaTreeXMLDAO)oSelectedTreeNode.getParent().getParent().getParent()).getObjectId();
                ArrayList oArrayList = (ArrayList)StartAgent.started_agents_map.get(strKey);
                if(oArrayList != null)
                {
                  for(int x =0; x<oArrayList.size(); x++)
                  {
                    String strTempNodeTxt = (String)oArrayList.get(x);
                    // Started agents are matched by node text, ignoring case.
                    if(strTempNodeTxt.equalsIgnoreCase(strNodeTxt))
                    {
                      lbValid = true;
                      break;
                    }
                  }
                }
                // Stop is disabled for an agent not listed as started, and Start for one that is.
                // && binds tighter than ||, which gives exactly these two cases.
                if(!lbValid && strPopMenuItem.equals("Stop...") ||
                   lbValid && strPopMenuItem.equals("Start...") )
                  theItem.setEnabled(false);
              }
            }

          }
        }
    }

    private static void debug(String msg)
    {
    }

    public static Cursor getHandUpCursor()
    {
       final ImageIcon imgCursorHandUp = new ImageIcon("images/cursors/CC_ToolHandCursorUp.gif");
       // The hot spot is 5,5 pixels into the image. The image path is relative to the working
       // directory.
       return Toolkit.getDefaultToolkit().createCustomCursor(imgCursorHandUp.getImage(), new Point(5,5), "Hand up Cursor");
    }

    public static Cursor getHandDownCursor()
    {
       final ImageIcon imgCursorHandDown = new ImageIcon("images/cursors/CC_ToolHandCursorDown.gif");
       return Toolkit.getDefaultToolkit().createCustomCursor(imgCursorHandDown.getImage(), new Point(5,5), "Hand Down Cursor");
    }
    /**
     * This is an instance method, unlike its neighbours. It toggles between the default cursor
     * with moving off and the hand-up cursor with moving on.
     */
    public void changeCursor()
    {
        Cursor defaultCursor = EcsMainFrame.getMainFrame().rightPane.getCursor();
        if(defaultCursor.getType() ==  Cursor.DEFAULT_CURSOR)
        {
          EcsMainFrame.getMainFrame().rightPane.setCursor(getHandUpCursor());
          EccTopologyDrawGraphic oEccTopologyDrawGraphic = (EccTopologyDrawGraphic)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
          oEccTopologyDrawGraphic.activateMoveFunction(true);
        }
        else if(defaultCursor.getType() ==  Cursor.CUSTOM_CURSOR)
        {
          EcsMainFrame.getMainFrame().rightPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          EccTopologyDrawGraphic oEccTopologyDrawGraphic = (EccTopologyDrawGraphic)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
          oEccTopologyDrawGraphic.activateMoveFunction(false);

        }
        else
        {
          EcsMainFrame.getMainFrame().rightPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          EccTopologyDrawGraphic oEccTopologyDrawGraphic = (EccTopologyDrawGraphic)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
          oEccTopologyDrawGraphic.activateMoveFunction(false);
        }
    }

    /**
     * Both paths are relative to the working directory, and strTitle is not looked up inside
     * "cc_helpdoc". The result is true only when both exist.
     */
    public static boolean isDirExist(String strTitle)
    {
        File cc_helpdoc = new File("cc_helpdoc");
        File chm_idx = new File(strTitle);
        if(cc_helpdoc.isDirectory() && chm_idx.isFile())
            return true;
        else
            return false;

    }

}

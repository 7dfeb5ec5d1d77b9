package com.lorriria.ecs.client.common;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.EraserActionListener;
import com.lorriria.ecs.client.customUI.LorririaColorsAndFonts;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**************
 * This class contains common methods used by entire application.
 * 
 */

public class CommonClass {
    private boolean firstColumnSpan = true;

    private static DocumentBuilderFactory dbf = null;    // document builder factory
    private static DocumentBuilder db = null;    // document builder
    /**
     * Shared by all methods and overwritten by each logged failure, so it holds only the latest
     * error text.
     */
    private static String errorMsg = null;
    
    /**
     * Set only by getTreeNodeByObjectID on a match and never cleared by it.
     */
    public LorririaTreeXMLDAO selectedUSDDAO = null;
    
    // this method is used for walking through the components inside the passed container
    //	this method is used for tree panel
    public static void findChildren(Container container_par, int level) {
        // if not child present then return
        if (container_par == null || container_par.getComponentCount() == 0) {
            return;
        }

        int componentCounter = 0;
        // Only LorriRiaSplittablePanel children are descended into, and level grows by one per
        // nesting step.
        Component[] components = container_par.getComponents();

        // first iterate through each component to get a handle on them
        for (int i = 0; i < components.length; i++) {
            Component component = components[i];

            // check for existence of specific type
            if (component instanceof LorriRiaSplittablePanel) {
                // find children for this container
                findChildren((Container) component, level + 1);
            }
            // check if its a JButton
            if (component instanceof JButton) {
                JButton button = (JButton) component;
            }
            // check if its a JLabel

            if(component instanceof JLabel){

                JLabel label = (JLabel) component;

            }

        }
    }
    // End Method: findChildren(Container container_par, int level)
    // This method hides or shows the action panel and resizes the panel accordingly
    public static boolean resize_ActionPanel(boolean convertToInactive, LorriRiaSplittablePanel LorriRiaSplittablePanel_param) {
        LorriRiaSplittablePanel titlebarActionPanel_local = null;
        JComponent pnlPanel_local = null;
        int actionPanelHeight_local = 0;
        int adjustedHeight_local = 0;
        try {
            // You must have title, action and body panels present inside the
            // LorriRiaSplittablePanel panel
            if (convertToInactive) {
                // find the titlebar panel within the LorriRiaSplittablePanel panel
                titlebarActionPanel_local = (LorriRiaSplittablePanel)LorriRiaSplittablePanel_param.getTitlebarActionPanel();
                //find the content panel where comps are added
                pnlPanel_local = (JComponent)titlebarActionPanel_local.getParent().getParent().getParent();
                // The action text serves as the shown/hidden flag. Sizes change only when it is in
                // the opposite state, so repeated calls do not shrink or grow the panel twice.
                if (titlebarActionPanel_local.getActionText().equals("visible")) {
                    titlebarActionPanel_local.setActionText("invisible");

                    // The new height is the adjusted height less the action panel's preferred
                    // height, e.g. 190 - 30 = 160. Preferred and maximum heights are set alike so
                    // the layout cannot stretch the panel back.
                    adjustedHeight_local = getAdjustedHeight(LorriRiaSplittablePanel_param);
                    // adjust the height by the height of the action panel
                    LorriRiaSplittablePanel_param
                    .setPreferredSize(new Dimension(
                            (int) LorriRiaSplittablePanel_param
                            .getPreferredSize().width,
                            (int) (adjustedHeight_local
                            		- titlebarActionPanel_local
                                    .getPreferredSize().height)));
                    LorriRiaSplittablePanel_param
                    .setMaximumSize(new Dimension(
                            (int) LorriRiaSplittablePanel_param
                            .getMaximumSize().width,
                            (int) (adjustedHeight_local
                            		- titlebarActionPanel_local
                                    .getPreferredSize().height)));
                    // create array of the components present inside the
                    // title bar action panel
                    Component[] componentsArray_local = titlebarActionPanel_local.getComponents();
                    for (int t = 0; t < componentsArray_local.length; t++) {
						componentsArray_local[t].setVisible(false);
                    }

                }
                //revalidate the panel and show changes
                LorriRiaSplittablePanel_param.updateUI();
                return true;
            } else {
                if (LorriRiaSplittablePanel_param == null
                        || LorriRiaSplittablePanel_param.getTitlebarActionPanel() == null)
                    return false;

                titlebarActionPanel_local= (LorriRiaSplittablePanel)LorriRiaSplittablePanel_param.getTitlebarActionPanel();
                pnlPanel_local =(JComponent)titlebarActionPanel_local.getParent().getParent().getParent();

                if (titlebarActionPanel_local.getActionText().equals("invisible")) {
                    // else if the action in action panel is inactive in current
                    // case

                    titlebarActionPanel_local.setActionText("visible");
                    // adjust height of the display component by height of the action panel

                    // if content panel is not null
                    if(pnlPanel_local!=null){

                        // Showing grows the content panel three parents up by the action panel's
                        // height, not the splittable panel itself.
                        pnlPanel_local.setPreferredSize(new Dimension((int) pnlPanel_local.getPreferredSize().width, (int) (pnlPanel_local.getPreferredSize().height + titlebarActionPanel_local.getPreferredSize().height)));
                        pnlPanel_local.setMaximumSize(new Dimension((int) pnlPanel_local.getMaximumSize().width, (int) (pnlPanel_local.getMaximumSize().height + titlebarActionPanel_local.getPreferredSize().height)));
                        pnlPanel_local.updateUI();
                    }
                    // Create array of the components present inside the title bar action panel

                    Component[] cmpsArray = titlebarActionPanel_local.getComponents();

                    for (int t = 0; t < cmpsArray.length; t++) {
                        cmpsArray[t].setVisible(true);
                    }

                }
            }
        } catch (Exception e) {
            System.out
            .println("error in resize_ActionPanel in CommonClass");
            e.printStackTrace();
        }
        // Also reached after an exception. Only a null panel or null action panel in the show
        // branch returns false.
        return true;
    }

    /**
     * Returns 125 for a null panel.
     */
    public static int getAdjustedHeight(LorriRiaSplittablePanel LorriRiaPanel) {
        // to get new adjusted height for hiding title panel
        if (LorriRiaPanel == null)
            return 125;
        JTable jtbl = null;
        JScrollPane scrlPane = null;
        int adjustedHeight = 0, rHeight = 0;
        // Component 7 of vecComponents must be a JScrollPane whose view is an
        // LorririaMultiSpanCellTable, or the casts throw.
        scrlPane = (JScrollPane) LorriRiaPanel.vecComponents.elementAt(7);
        jtbl = (JTable) (scrlPane.getViewport().getView());

        // use the real table height for up to 5 rows, otherwise a fixed height
        if (jtbl.getRowCount() <= 5) {
            rHeight = getTableHeight(jtbl.getRowCount(),
                    (LorririaMultiSpanCellTable) jtbl, scrlPane
                    .getHorizontalScrollBar().isVisible());
        } else
            rHeight = 140;

        // Keeps the panel's height outside the scroll pane and swaps the scroll pane's height for
        // the table height. Panel 300, scroll pane 200 and table 90 give 190; more than five rows
        // uses 140, giving 240.
        adjustedHeight = (int) (LorriRiaPanel.getSize().height - scrlPane
                .getHeight()) + rHeight;

        return adjustedHeight;

    }

    public static String convertNode2HTML(String nodeStr, String nodeStyle) {
        String strHtml = nodeStr;
        return (strHtml);
    }

    // For: Node Styeles
    public static String getBackColor(String styleName) {
        String backcolor = "";
        // Values come from the styleName section of xmlfiles/eccstyles.ini, a path relative to the
        // working directory.
        backcolor = ReadWriteINI.readINIFile(
                "xmlfiles/eccstyles.ini", styleName,
        "background-color");

        return (backcolor);
    }

    // get the size of the font
    public static String getFontSize(String style) {
        String fontsize = "";
        fontsize = ReadWriteINI.readINIFile(
                "xmlfiles/eccstyles.ini", style, "font-size");
        return fontsize;

    }

    // get the font family
    public static String getFont(String style) {
        String font = "";
        font = ReadWriteINI.readINIFile(
                "xmlfiles/eccstyles.ini", style, "font-family");
        return font;
    }

    public static Vector getFontStyle(String style) {
        Vector vtFontStyle = null;
        try {
            if (style != null && !style.equalsIgnoreCase("")) {
                String fontstyle = "";

                fontstyle = ReadWriteINI.readINIFile(
                        "xmlfiles/eccstyles.ini", style, "font-style");

                // Returns null unless the style's font-style is italic in any case. Otherwise
                // element 0 is the opening tag and element 1 the closing tag. An exception while
                // reading also gives null.
                if (fontstyle.equalsIgnoreCase("italic")) {
                    vtFontStyle = new Vector(2);
                    vtFontStyle.addElement("<i>");
                    vtFontStyle.addElement("</i>");
                }

            }
        } catch (Exception e) {
            System.out.println("Error in getFontStyle: " + e.getMessage());
        }

        return (vtFontStyle);
    }

    public static Vector getFontWeight(String style) {
        Vector vtFontWeight = null;
        try {
            if (style != null && !style.equalsIgnoreCase("")) {
                String fontweight = "";
                fontweight = ReadWriteINI.readINIFile(
                        "xmlfiles/eccstyles.ini", style, "font-weight");

                // Same rule as getFontStyle, for bold.
                if (fontweight.equalsIgnoreCase("bold")) {
                    vtFontWeight = new Vector(2);
                    vtFontWeight.addElement("<b>");
                    vtFontWeight.addElement("</b>");
                }

            }
        } catch (Exception e) {
            System.out.println("Error in getFontWeight" + e.getMessage());
        }

        return (vtFontWeight);
    }

    public LorririaToolbarButton createEraserButton(boolean isEnable) {
        LorririaToolbarButton eraserButton = new LorririaToolbarButton();
        try {
            eraserButton.setBackground(Color.lightGray);
            // Enabled gives the eraser icon with action text "select"; disabled gives the disabled
            // icon with "deselect". A missing image file yields an empty icon rather than an
            // exception. Each button gets its own EraserActionListener.
            if(isEnable){
                eraserButton.setIcon(new ImageIcon("images/toolbar/Eraser.gif"));
                eraserButton.setActionText("select");
            }
            else{
                eraserButton.setActionText("deselect");
                eraserButton.setIcon(new ImageIcon("images/toolbar/disablederaser.gif"));
            }
            eraserButton.setBorder(null);
            eraserButton.addActionListener(new EraserActionListener());
        } catch (Exception e) {
            System.out.println("Error in createEraserButton"+ e.getMessage());
        }
        return eraserButton;
    }

    public void setFirstColumnSpan(boolean isNeeded){
        this.firstColumnSpan  = isNeeded;
    }

    /**
     * 0 active, 1 inactive, 2 ivory, 3 inner inactive; any other value sets the background to
     * null. Only LorriRiaSplittablePanel, LorririaTextPane and JLabel are changed, and other types are
     * ignored. A JLabel shows its background only when opaque.
     */
    public static void changeComponentBGColor(Object obj, int iselect){ //0- Active Color, 1- Inactive Color
        try{
            if(obj!=null){
                Color color = null;
                if(iselect==0)
                    color = LorririaColorsAndFonts.toolBarActiveBackground;
                else if( iselect==1)
                    color = LorririaColorsAndFonts.toolBarInactiveBackground;
                else if( iselect==2) //ivory
                    color = new Color(255,255,247);
                else if(iselect==3)
                    color = LorririaColorsAndFonts.toolBarInnerInactiveBackground;

                if(obj instanceof LorriRiaSplittablePanel){
                    LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)obj;
                    panel.setBackground(color);
                    panel.repaint();
                }
                else if(obj instanceof LorririaTextPane){
                    LorririaTextPane panel = (LorririaTextPane)obj;
                    panel.setBackground(color);
                    panel.repaint();
                }
                else if(obj instanceof JLabel){
                    JLabel label = (JLabel)obj;
                    label.setBackground(color);
                    label.repaint();
                }
            }
        }
        catch(Exception e){
            System.out.println("Error in  changeComponentBGColor:"+e.getMessage());
        }
    }

    public static void populateExisitingTreeDetails(EcsMainFrame appMainFrame, Vector vtTreeDetails){
        int panelCount=0;
        int treeCount=0;
        Vector vecContent = null;
        JPanel addedPanel1 =null;
        JScrollPane sp = null;
        LorriRiaSplittablePanel panelHolder = null;
        ImageIcon icon = null;
        try {
            //panels From the container
            vecContent = EcsMainFrame.leftPane.vecContents;
            if(vecContent!=null){
                panelCount=vecContent.size();
                treeCount = vtTreeDetails.size();
                for (int i = 0; i < vecContent.size(); i++) {
                    LorriRiaSplittablePanel lorriRiaSplittablePanel_local =
                        (LorriRiaSplittablePanel) vecContent.elementAt(i);
                    // take a local reference to the LorriRiaSplittablePanel
                    LorriRiaSplittablePanel titlePanel = (LorriRiaSplittablePanel) (lorriRiaSplittablePanel_local
                            .vecComponents.elementAt(4));
                    // take a local reference to the eraser button inside
                    // LorriRiaSplittablePanel's title panel
                    LorririaToolbarButton btnEraser = null;
                    // The eraser button is either the title panel's first component or, when that
                    // is a nested panel, the one from getComponent(1, true). Anything else leaves
                    // btnEraser null, and the resulting exception ends the whole loop.
                    if (titlePanel.getComponent(0) instanceof LorririaToolbarButton)
                        btnEraser = (LorririaToolbarButton) titlePanel
                        .getComponent(0);
                    else if (titlePanel.getComponent(0) instanceof LorriRiaSplittablePanel)
                        btnEraser = (LorririaToolbarButton) titlePanel
                        .getComponent(1, true);
                    // set the eraser button image as selected
                    if (appMainFrame.rightPane.getCurrentFocusedPanel()
                            .isTreeSelected()) {
                        icon = new ImageIcon("images/toolbar/Eraser.gif");
                        btnEraser.setIcon(icon);
                        btnEraser.setActionText("deselect");
                    } else {
                        btnEraser.setActionText("select");
                        icon = new ImageIcon(
                        "images/toolbar/disablederaser.gif");
                        btnEraser.setIcon(icon);
                    }
                    // take a local reference to the placeholder panel
                    panelHolder = (LorriRiaSplittablePanel) lorriRiaSplittablePanel_local.
                    getComponent(1, true);

                    //create new tree for the last panel when there are more panels than trees
                    LorririaTree tree = null;
                    // When there is exactly one more panel than trees, the last panel gets a new
                    // tree built from the focused panel's model. That tree is registered there so
                    // the counts match next time. Any larger shortfall makes elementAt throw,
                    // which ends the loop and leaves the remaining panels unchanged.
                    if(panelCount>treeCount && i==panelCount-1){
                        tree = new LorririaTree(appMainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
                        appMainFrame.rightPane.getCurrentFocusedPanel().addTreeDetails(tree);
                    }
                    else{
                        tree = (LorririaTree)vtTreeDetails.elementAt(i);
                    }
                    //create new scroll pane containing the tree
                    addedPanel1=new JPanel();
                    addedPanel1.setLayout(new BorderLayout());
                    addedPanel1.add(tree,BorderLayout.CENTER);

                    sp = new JScrollPane(addedPanel1);

                    tree.getColumnModel().getColumn(0).setMaxWidth(20);

                    // Same ivory as value 2 in changeComponentBGColor.
                    sp.getViewport().setBackground(new Color (255,255,247));
                    sp.setBorder(null);

                    // The holder's second component is the tree slot and is replaced by the new
                    // scroll pane. The holder must already have at least two components.
                    panelHolder.remove(1);// Place holder for tree
                    panelHolder.add(sp, BorderLayout.CENTER);// Place holder for tree
                    panelHolder.repaint();
                    panelHolder.revalidate();
                }
            }
        }
        catch (Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "populateExisitingTreeDetails", "Error in creating new tree panel when right " +
                            "panel is split:"  +errorMsg);
            e.printStackTrace();
        }
    }

    public static String convertNullToString(String text){
        String strValue ="";
        try{
            // Null becomes ""; any other value is returned as given.
            if(text!=null) strValue = text;
        }
        catch(Exception e){
            System.out.println("Error in convertNullToString:"+e.getMessage());
        }
        return strValue;
    }

    /**
     * Returns JOptionPane.YES_OPTION (0), NO_OPTION (1) or CLOSED_OPTION (-1). If the dialog
     * throws, 0 is returned, the same value as YES_OPTION.
     */
    public static int showConfirmationMessage(Component comp, String message, String msgTitle){
        int result = 0;
        try{
            String strMsg="";
            result = JOptionPane.showConfirmDialog(
                    comp,
                    message,
                    msgTitle,
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        }
        catch(Exception e){

        }
        return result;
    }

    /**
     * Returns the index of the last element node (type 1); for [text, element, text, element,
     * text] it is 3. A null or empty list, a list without elements, and a list whose only element
     * is first all give 0.
     */
    public static int getLastValidNodeIndex(NodeList nodeListError){
        int iValid = 0;
        try{
            int count = 0;
            NodeList  nl =nodeListError;
            int size = nl.getLength();
            Node node;
            for (int i=0; i<size; i++) {
                node = nl.item (i);
                NamedNodeMap  attributes = node.getAttributes();
                if((node.getNodeType() == 1)){
                    iValid = count;
                }
                count++;
            }
        }
        catch(Exception e){
            System.out.println("Error in getValidNode"+e.getMessage());
        }
        return iValid;
    }

    public static void updateXML(NodeList nodeList, String xmlFileName){
        try{
            if(nodeList!=null){
                // Only the first node of the list and its subtree are written, and the file is
                // overwritten. A null list writes nothing. Errors are logged but not rethrown, so
                // the caller cannot tell whether the write happened.
                Node head=nodeList.item(0);
                // Prepare the DOM document for writing
                Source source = new DOMSource(head);


                // Prepare the output file
                File file = new File(xmlFileName);

                Result result = new StreamResult(file);

                Transformer xformer = TransformerFactory.newInstance().newTransformer();

                xformer.transform(source, result);
            }
        } catch (TransformerConfigurationException e) {
            // TransformerConfigurationException is a subclass of TransformerException, so this
            // catch has to stay above the TransformerException one or the class does not compile.
            System.out.println("\n** Transformer Factory error");
            System.out.println("   " + e.getMessage() );

            // Use the contained exception, if any
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "updateXML", "Error in updatng XML:Transformer Factory error" +errorMsg);
            Throwable x = e;
            if (e.getException() != null)
                x = e.getException();
            x.printStackTrace();

        } catch (TransformerException e) {
            System.out.println("\n** Transformation error");
            System.out.println("   " + e.getMessage() );

            // Use the contained exception, if any
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "updateXML", "Error in updatng XML:Transformation error" +errorMsg);
            Throwable x = e;
            if (e.getException() != null)
                x = e.getException();
            x.printStackTrace();
        }
        catch(Exception e){
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "updateXML", "Error in updatng XML:" +errorMsg);
            e.printStackTrace();
        }
    }

  //Utility method to search the tree below the given node for a node with the given object id
    public boolean getTreeNodeByObjectID( Object rootNode,String searchedObject) {
        // Searches depth first below rootNode; rootNode itself is not compared, and matching
        // ignores case. Every child must be an LorririaTreeXMLDAO with an object id. A failed cast or
        // a null id ends the search at that level with false.
        boolean found = false;
        try{
            if(rootNode==null){
                return found;
            }
            TreeNode curNode = (TreeNode)rootNode;
            if(curNode.getChildCount()>0 ){
                Enumeration e = curNode.children();
                Object childNode=null;
                TreeNode node2=null;
                LorririaTreeXMLDAO nodeDAO=null;
                while(e.hasMoreElements())
                {
                    childNode=e.nextElement();
                    nodeDAO = (LorririaTreeXMLDAO)childNode;
                    node2 = (TreeNode)childNode;
                    if(nodeDAO.getObjectId().equalsIgnoreCase(searchedObject)){
                        // A search that finds nothing leaves the earlier match here.
                        selectedUSDDAO = nodeDAO;
                        found = true;
                        break;
                    }
                    else if(node2.getChildCount()>0){
                        found=getTreeNodeByObjectID(node2,searchedObject);
                        if(found) break;
                    }
                }
            }

        }
        catch(Exception ex) {
            return found;
        }
        return found;
    }

    /**
     * One factory and one builder are made on first use and then shared by every caller.
     * DocumentBuilder is not thread-safe, so parses through it must not run at the same time.
     */
    public static DocumentBuilder getDocumentBuilder() throws Exception {
        if(dbf ==null){
            dbf = DocumentBuilderFactory.newInstance();

            // do not resolve external entities
            try {
                // Turning off external general and parameter entities stops the parser from
                // loading outside content. A parser that rejects these features keeps its defaults
                // and setup carries on.
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // parser does not support these features
            }

            dbf.setIgnoringComments(true);
            // Comments are dropped and CDATA sections are merged into the neighbouring text, so
            // callers get one text node per run of text.
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
        }
        return db;
    }

    public static int getDigitsLength(String strVersion){
        int iCount=0;
        if(strVersion==null)return 0;
        for (int iStrLen =strVersion.length(); iStrLen >0; iStrLen--) {
            // Counts digits from the end only: "v1.10" gives 2, "123" gives 3, "abc" and "" give
            // 0.
            if(!Character.isDigit(strVersion.charAt(strVersion.length()-(iCount+1)))) //stop at the first non-digit from the end
                break;
            iCount++;
        }
        return iCount;
    }

    public static Node updateEccTreeXML(LorririaTreeXMLDAO copiedXmldao){
        // Deep copy is the default.
        return updateEccTreeXML(copiedXmldao, true);
    }
    // Adds the given node under its parent in the ECC tree XML file
    public static Node updateEccTreeXML(LorririaTreeXMLDAO copiedXmldao, boolean isDeep){
        Node docElement =null;
        LorririaTreeXMLDAO parentDto = null;
        String parentId = "";
        // A node without a parent cannot be placed, so null is returned and the file is left
        // untouched.
        if(copiedXmldao==null || copiedXmldao.getParent()==null)
            return null;
        else
            parentDto = (LorririaTreeXMLDAO)copiedXmldao.getParent();
        parentId = parentDto.getObjectId();
        try {

            // The tree file is parsed fresh on every call from a path relative to the working
            // directory, so changes written by earlier calls are seen.
            Document doc =getDocumentBuilder().parse(new File("xmlfiles/ecctree.xml"));
            doc.getDocumentElement();

            NodeList retunedNodeList = doc.getElementsByTagName("ecctree");

            for (int j=0; j < retunedNodeList.getLength(); j++) {
                Node rNode	= retunedNodeList.item(j);
                if(rNode.hasChildNodes()){
                    docElement = addECCNode(rNode,parentId,copiedXmldao, isDeep);
                }

            }
            // docElement holds the result for the last "ecctree" element that has children. The
            // file is rewritten only when that result is non-null, and updateXML then writes back
            // only the first "ecctree" element.
            if(docElement!=null)
                updateXML(retunedNodeList, "xmlfiles/ecctree.xml");
         }
         catch(Exception e){
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "updateEccTreeXML", "Error in updatng EccTree.xml:" +errorMsg);
            e.printStackTrace();
        }
        return docElement;
    }

    public static Node addECCNode(Node rNode,String parentId, LorririaTreeXMLDAO copiedXmldao){
      // Deep copy is the default.
      return addECCNode(rNode,parentId, copiedXmldao, true);
    }
}

/*
 * Draws a relationship diagram of icons with labels, read from an XML description. Parent elements
 * expand into framed groups, and lines link elements to each other. The panel also handles
 * selection, hover, expand/collapse toggling, right-click popups and a drag cursor. The
 * constructor fills two shared maps from the parser: attribute maps for each element, keyed by id,
 * and lists of children for each parent. Each paint walks the top-level parents, recomputes the
 * vertical shift of any parent that declares dependentY, and hands nested parents and links to
 * helper methods. Mouse handlers change selection, hover and expand flags in those maps and call
 * repaint, and the next paint works out all geometry again from them.
 */
package com.lorriria.ecs.client.customUI.relationship;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Everything that is drawn, hit-tested or shifted is read from the attribute maps on each call,
 * through toString. Changing an attribute and repainting is therefore how the view updates.
 */
class EccRelationDrawGraphic extends JPanel implements MouseListener, MouseMotionListener{

    /**
     * Maps an element id to its attribute HashMap. Keys include locX, locY, icon, openIcon,
     * expand, name, id, the label box stringX/stringY/stringWidth/stringHeight and the frame
     * rectX/rectY/rectWidth/rectHeight. Optional keys include shiftY, dependentY, linkto, mask,
     * popup, treeid and the expand-box bounds. The constructor replaces it with the parser's map,
     * and expand and shiftY are changed afterwards.
     */
    private HashMap m_hmapCompnentData = new HashMap();

    /**
     * Maps a parent id to an ArrayList of child ids. A child id that is also a key here is a
     * nested parent. Every recursive helper below assumes these lists contain no cycles.
     */
    private HashMap m_hmapStructureInfo = new HashMap();

    /**
     * Scratch list of ancestor ids that parentTree fills, root first. Many methods reset and
     * refill it, so its contents only hold right after the caller's own parentTree call.
     */
    private ArrayList m_arrlistSelParents ;
    /**
     * Parent ids that no other parent lists as a child. paintComponent starts only from these, so
     * an element that is neither a parent nor listed under one is never drawn.
     */
    private ArrayList m_arrlistTopLevelParents = new ArrayList();
    /**
     * Id of the selected element; an empty string means nothing is selected. It decides which
     * label gets the dark fill and which links turn blue.
     */
    private String m_strSelComponent = "";
    /**
     * Id under the pointer as of the last mouseMoved, or empty when there is none. Links touching
     * it are drawn in the selection colour, the same as links touching the selection.
     */
    private String m_strMouserOverComponent = "";
    /**
     * Name of the last hovered element. mouseMoved does not clear it, so it only means something
     * together with a non-empty hover id.
     */
    private String m_strMouserOverComponentName = "";

    /**
     * Vertical gap added when placing the label. The label baseline is icon height + stringY +
     * this gap + shiftY, and the same sum bounds the hit tests in mouseClicked and mouseMoved.
     */
    private int m_iIconLabelGap = 15;
    /**
     * Padding in pixels on each side of a selected label's fill rectangle.
     */
    private int m_iSelectFillRect = 2;
    /**
     * Length in pixels of the short stubs at each end of a link. Link lines end this far outside
     * an icon's left or right edge.
     */
    private int m_iLinkExtension = 5;
    private int m_iDependentY = 0;
    private int m_iDependentX = 0;

    /**
     * Accumulator for getMaxRectHeight: the lowest child y found so far, later widened by a
     * sub-parent frame and a dependent shift. Callers zero it and m_iChidParents before each call,
     * and dependOnParentY overwrites both.
     */
    private int m_iMaxRectHeight =0;
    /**
     * Extra height added to a computed frame height after getMaxRectHeight. It is reset to 0
     * together with m_iMaxRectHeight.
     */
    private int m_iChidParents =0;
    /**
     * Popup menu id for the next right-click. It is the clicked element's popup attribute, else
     * the panel default; null means no popup is shown.
     */
    private String m_strPopupID = null;
    /**
     * Panel-wide popup id from the panel data's popup entry, or null. Whether it is null also
     * decides which treeid client property the popup receives.
     */
    private String m_strDefaultpopupID = null;
    /**
     * treeid of the last selected element. It is passed to the popup as a client property and
     * cleared after showing when a panel default popup exists.
     */
    private String m_strNodeID = null;
    private  boolean m_isMOPaint = false;

    /**
     * Colour for highlighted links and for the frames of expanded sub-parents.
     */
    private Color m_clrSelected =  Color.blue;
    /**
     * White; used as the panel background and as the text colour of a selected label drawn on its
     * dark fill.
     */
    private Color m_clrSelectedlString =  Color.white;
    private Color m_clrNonSelString = Color.black;
    /**
     * Dark fill drawn behind the selected label.
     */
    private Color m_clrSelBGText = new Color(8, 36, 107);

    /**
     * Parser that holds the maps built from the XML. After parse, the constructor reads display
     * data, structure data and panel data from it.
     */
    private EccRelationInfoParser m_eccRelationInfoParser = new EccRelationInfoParser();

    /**
     * Text of the last parse failure in the constructor. It is static, so all instances share it
     * and the latest failure overwrites it.
     */
    private static String m_s_strErrorMsg = null;
    /**
     * Parses the given relation XML and sets up the panel
     */
    public EccRelationDrawGraphic(String strXmlFile) {
        super();
        setBackground(m_clrSelectedlString);
        // The panel listens to its own mouse and motion events, so the handlers below change the
        // same maps that paintComponent reads.
        addMouseListener(this);
        addMouseMotionListener(this);
        // Failures in this block are logged and swallowed. The panel is still built with whatever
        // maps were assigned before the failure, and the panel-data checks below still run.
        try {
            m_eccRelationInfoParser.parse(strXmlFile);
            m_hmapCompnentData = m_eccRelationInfoParser.getDisplayData();
            m_hmapStructureInfo = m_eccRelationInfoParser.getStructureData();
            // Top-level parents are the structure keys minus any key that appears in another key's
            // child list. Example: {R:[S,a], S:[b]} gives keys {R,S}; S is in R's list, so only R
            // remains. The ArrayList copy is edited, not the map's key set.
            Set keys = m_hmapStructureInfo.keySet();
            m_arrlistTopLevelParents = new ArrayList(keys);
            Iterator itr = keys.iterator() ;
            String strkey = " ";
            while( itr.hasNext() ) {
                strkey = itr.next().toString() ;
                ArrayList arrlistTemp = (ArrayList)m_hmapStructureInfo.get(strkey) ;
                for( int i=0; i<arrlistTemp.size();i++){
                    // Only children that are themselves keys can be present in the copy, and each
                    // key occurs once there, so one remove is enough.
                    if(keys.contains(arrlistTemp.get(i))){
                        m_arrlistTopLevelParents.remove(arrlistTemp.get(i));
                    }
                }
            }
        }
        catch (Exception e ) {
            m_s_strErrorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe,
                        "com.lorriria.ecs.client.customUI.relationship.EccRelationDrawGraphic",
                        "populateTopologyData","failed in parsing xml file : RelationCanvas : constructor()" + m_s_strErrorMsg);
        }
        // The preferred size is set only when both panelWidth and panelHeight exist; revalidate
        // lets the enclosing layout pick up the new size. These values are parsed outside the try,
        // so a non-numeric value leaves the constructor as a NumberFormatException.
        if( m_eccRelationInfoParser.getPanelData().containsKey("panelWidth") && m_eccRelationInfoParser.getPanelData().containsKey("panelHeight")) {
            setPreferredSize(new Dimension(Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelWidth").toString()), Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelHeight").toString())));
            revalidate();
        }
        // The panel popup becomes both the default and the current popup, so a right-click before
        // any selection still shows it.
        if( m_eccRelationInfoParser.getPanelData().containsKey("popup")) {
            m_strDefaultpopupID = (m_eccRelationInfoParser.getPanelData().get("popup")).toString()  ;
            m_strPopupID =m_strDefaultpopupID ;
        }
    }

    /**
     * Paints the icons with labels and draws the links
     */
    public void paintComponent (Graphics g) {
        // super clears the background first. Every paint redraws the whole diagram from the maps;
        // only the shiftY values written back into the maps carry over between paints.
        super.paintComponent(g);
        // Only top-level parents are iterated here. Their children are drawn inside this loop, and
        // nested parents are drawn through drawSubParent.
        for( int i=0;i<m_arrlistTopLevelParents.size();i++){
            String strElementID = m_arrlistTopLevelParents.get(i).toString();
            // A parent with dependentY is pushed down by the extra height of the expanded groups
            // it lists. The shift is written into shiftY for it and all its descendants before
            // anything is drawn, so every read below sees the current value.
            if(((HashMap)m_hmapCompnentData.get(strElementID)).containsKey("dependentY")) {
                upadteShiftYData(strElementID,dependOnParentY(strElementID) );
            }
            if(((HashMap)m_hmapCompnentData.get(strElementID)).containsKey("dependentX")) {
            }
            int iElementAtYAxis = 0 ;
            // upadteShiftYData stores shiftY as an Integer, so it is read back through toString.
            // Without shiftY the element is drawn at its raw coordinates.
            if( ((HashMap)m_hmapCompnentData.get(strElementID)).containsKey("shiftY") ){
                iElementAtYAxis = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("shiftY").toString());
            }
            // expand must be present and be a String. An expanded parent draws its openIcon, its
            // children and a red frame; a collapsed one draws its icon, the links of its hidden
            // descendants and a small frame.
            if(((String)((HashMap)m_hmapCompnentData.get(strElementID)).get("expand")).equalsIgnoreCase("true")){
                g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(strElementID)).get("openIcon").toString()).getImage(),
                        Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("locX").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("locY").toString())+iElementAtYAxis,null);
                //draw Selecte Rectangle
                if( m_strSelComponent.equalsIgnoreCase(strElementID.toString()) ){
                    //draw Selecte Rectangle
                    g.setColor(m_clrSelBGText);
                    // Selection fill around the label. Example with stringX 40, stringY 100,
                    // stringWidth 60, stringHeight 12, icon height 32 and shift 0: the baseline is
                    // 32+100+15 = 147. The fill is then x 28, y 147-12-2 = 133, width 74 and
                    // height 16, ending 2 px below the baseline.
                    g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringX").toString()) - m_iSelectFillRect-10,new ImageIcon(((HashMap)m_hmapCompnentData.get(strElementID)).get("openIcon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringY").toString()) + m_iIconLabelGap
                                        -Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringHeight").toString()) - m_iSelectFillRect+iElementAtYAxis,
                              Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringWidth").toString()) + 2*m_iSelectFillRect+10,
                              Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringHeight").toString()) + 2*m_iSelectFillRect);
                    // The text colour switches to white so the label can be read on the dark fill;
                    // otherwise it is black.
                    g.setColor(m_clrSelectedlString);
                }
                else{
                    g.setColor(m_clrNonSelString);
                }
                // The label starts 5 px left of stringX, inside the fill, which itself starts 12
                // px left of stringX.
                g.drawString(((HashMap)m_hmapCompnentData.get(strElementID)).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringX").toString()) - 5,new ImageIcon(((HashMap)m_hmapCompnentData.get(strElementID)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringY").toString()) + m_iIconLabelGap+iElementAtYAxis);
                // The parent must be a structure key. Its children are drawn in list order, each
                // as either a nested parent or a leaf.
                ArrayList arrlistParents = (ArrayList)m_hmapStructureInfo.get(strElementID) ;
                for( int j=0;j<arrlistParents.size();j++){
                    int iElementAtYAxisPerItem = 0;
                    // The child's shift is read only when the parent has shiftY. upadteShiftYData
                    // sets shiftY on every child whenever it sets the parent's, and the child's
                    // own value is the one used.
                    if( ((HashMap)m_hmapCompnentData.get(strElementID)).containsKey("shiftY") ){
                        iElementAtYAxisPerItem = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("shiftY").toString());
                    }
                    // A child counts as a nested parent when its id attribute is a structure key.
                    // drawSubParent then draws it together with its own children.
                    if(m_hmapStructureInfo.keySet().contains(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("id").toString())){
                        g = drawSubParent(g,arrlistParents.get(j).toString()) ;
                    }
                    else{
                        // A child with a mask attribute gets a light green 30x30 square, 8 px left
                        // of its icon. This happens only while the focused panel's toolbar label
                        // reads Masking, which is checked on every paint.
                        if( ((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).containsKey("mask")
                            && CommonClass.getTextForFocusedToolbarLabel(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel()).equalsIgnoreCase("Masking")){
                            g.setColor(new Color(214, 247, 189));
                            g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("locX").toString())-8,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("locY").toString())+iElementAtYAxisPerItem,30,30) ;
                        }
                        g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("icon").toString()).getImage(),
                            Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("locX").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("locY").toString())+iElementAtYAxisPerItem,null);
                        // After the icon, linkDrawing draws lines to this child's linkto targets.
                        // It refills m_arrlistSelParents as a side effect.
                        g = linkDrawing(g,arrlistParents.get(j).toString());
                        //draw Selecte Rectangle
                        if( m_strSelComponent.equalsIgnoreCase(arrlistParents.get(j).toString())){
                            //draw Selecte Rectangle
                            g.setColor(m_clrSelBGText);
                            g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("stringX").toString()) - m_iSelectFillRect-10,
                                       new ImageIcon(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("stringY").toString()) +iElementAtYAxisPerItem + m_iIconLabelGap
                                        -Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("stringHeight").toString()) - m_iSelectFillRect,
                                       Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("stringWidth").toString()) + 2*m_iSelectFillRect+10,
                                       Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("stringHeight").toString()) + 2*m_iSelectFillRect);
                            g.setColor(m_clrSelectedlString);
                        }
                        else{
                            g.setColor(m_clrNonSelString);
                        }
                        g.drawString(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("stringX").toString()) - 5,new ImageIcon(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistParents.get(j).toString())).get("stringY").toString()) + m_iIconLabelGap+iElementAtYAxisPerItem);
                    }
                }
                // The shared accumulators are reset, then the lowest child position is measured
                // for the frame. The result is used only when rectHeight is absent.
                m_iMaxRectHeight=0;
                m_iChidParents =0 ;
                getMaxRectHeight(strElementID) ;
                g.setColor(Color.red);
                // A fixed rectHeight takes precedence. Otherwise height = m_iMaxRectHeight - locY
                // + 44 + m_iChidParents; for example, a lowest child bottom of 230 with parent
                // locY 50 gives 180 + 44 = 224.
                if( ((HashMap)m_hmapCompnentData.get(strElementID)).containsKey("rectHeight") ) {
                    g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectX").toString()), Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectY").toString())+iElementAtYAxis,Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectWidth").toString()), Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectHeight").toString()));
                }
                else {
                    g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectX").toString()), Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectY").toString())+iElementAtYAxis,Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectWidth").toString()), m_iMaxRectHeight-Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("locY").toString()) +2* (m_iIconLabelGap+7)+m_iChidParents);
                }
            }
            else{
                //Draw the Link for Selected Non expanded type and label
                g = drawLinkNonExpanded(g,strElementID) ;

                // The icon and label are drawn after the links, so they sit on top of any line
                // passing under them.
                g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(strElementID)).get("icon").toString()).getImage(),
                    Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("locX").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("locY").toString())+iElementAtYAxis,null);
                //draw Selecte Rectangle
                if( m_strSelComponent.equalsIgnoreCase(strElementID.toString()) ){
                    //draw Selecte Rectangle
                    g.setColor(m_clrSelBGText);
                    g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringX").toString()) - m_iSelectFillRect-10,new ImageIcon(((HashMap)m_hmapCompnentData.get(strElementID)).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringY").toString()) + m_iIconLabelGap
                               -Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringHeight").toString()) - m_iSelectFillRect+iElementAtYAxis,
                                Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringWidth").toString()) + 2*m_iSelectFillRect+10,
                                Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringHeight").toString()) + 2*m_iSelectFillRect);
                    g.setColor(m_clrSelectedlString);
                }
                else{
                    g.setColor(m_clrNonSelString);
                }
               g.drawString(((HashMap)m_hmapCompnentData.get(strElementID)).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringX").toString()) - 5,new ImageIcon(((HashMap)m_hmapCompnentData.get(strElementID)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringY").toString()) + m_iIconLabelGap+iElementAtYAxis);
               g.setColor(Color.red);
               // A collapsed parent's frame wraps only its icon and label: height = icon height +
               // stringHeight + 15 + 10, for example 32 + 12 + 25 = 69.
               g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectX").toString()), Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectY").toString())+iElementAtYAxis,Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("rectWidth").toString()), new ImageIcon(((HashMap)m_hmapCompnentData.get(strElementID)).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strElementID)).get("stringHeight").toString())+ m_iIconLabelGap+10);
            }
        }
    }

    /**
     * Draws a sub parent and, if it is expanded, its children
     */
    public Graphics drawSubParent(Graphics g,String strSubParentName){
        // Shift handling is the same as for top-level parents. Because this runs after the
        // enclosing parent's propagation, it overwrites shiftY for this sub-parent's subtree with
        // its own computed value.
        if(((HashMap)m_hmapCompnentData.get(strSubParentName)).containsKey("dependentY")){
            upadteShiftYData(strSubParentName,dependOnParentY(strSubParentName)) ;
        }
        if(((HashMap)m_hmapCompnentData.get(strSubParentName)).containsKey("dependentX")){
        }
        int iElementAtYAxis = 0;
        if(((HashMap)m_hmapCompnentData.get(strSubParentName)).containsKey("shiftY")){
            iElementAtYAxis = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("shiftY").toString()) ;
        }
        // Expanded: openIcon, label, each direct child and a blue frame. Collapsed: icon, the
        // links of all its descendants, and label.
        if(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("expand").toString().equalsIgnoreCase("true")){
            g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("openIcon").toString()).getImage(),
                    Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("locX").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("locY").toString())+iElementAtYAxis,null);
            //draw Selecte Rectangle
            if( m_strSelComponent.equalsIgnoreCase(strSubParentName) ){
                g.setColor(m_clrSelBGText);
                g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringX").toString()) - m_iSelectFillRect-10,new ImageIcon(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("openIcon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringY").toString()) + m_iIconLabelGap
                           -Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringHeight").toString()) - m_iSelectFillRect+iElementAtYAxis,
                           Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringWidth").toString()) + 2*m_iSelectFillRect+10,
                           Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringHeight").toString()) + 2*m_iSelectFillRect);
                g.setColor(m_clrSelectedlString);
            }
            else{
                g.setColor(m_clrNonSelString);
            }
            g.drawString(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringX").toString()) - 5,new ImageIcon(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringY").toString()) + m_iIconLabelGap+iElementAtYAxis);
            ArrayList arrlistNested = (ArrayList)m_hmapStructureInfo.get(strSubParentName) ;
            // Each direct child is drawn with its own shiftY. A child that is itself a parent is
            // drawn only as an icon with its links and label; its own children are not visited
            // here.
            for( int k=0; k<arrlistNested.size();k++){
                int iAtYAxisNested = 0;
                if(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).containsKey("shiftY")){
                    iAtYAxisNested = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("shiftY").toString()) ;
                }
                g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("icon").toString()).getImage(),
                        Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("locX").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("locY").toString())+iAtYAxisNested,null);
                // linkDrawing refills m_arrlistSelParents, so nothing in this loop relies on that
                // list across the call.
                g = linkDrawing(g,arrlistNested.get(k).toString()) ;
                if( m_strSelComponent.equalsIgnoreCase(arrlistNested.get(k).toString())){
                    g.setColor(m_clrSelBGText);
                    g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("stringX").toString()) - m_iSelectFillRect-10,
                               new ImageIcon(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("stringY").toString()) + m_iIconLabelGap
                               -Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("stringHeight").toString()) - m_iSelectFillRect+iAtYAxisNested,
                               Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("stringWidth").toString()) + 2*m_iSelectFillRect+10,
                               Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("stringHeight").toString()) + 2*m_iSelectFillRect);
                    g.setColor(m_clrSelectedlString);
                }
                else{
                    g.setColor(m_clrNonSelString);
                }
                g.drawString(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("stringX").toString()) - 5,new ImageIcon(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNested.get(k).toString())).get("stringY").toString()) + m_iIconLabelGap+iAtYAxisNested);
            }
            g.setColor(m_clrSelected);
            // The frame uses rectHeight directly, so an expanded sub-parent must define it. It is
            // drawn 5 px further left and 5 px wider than rectX and rectWidth.
            g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("rectX").toString())-5, Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("rectY").toString())+iElementAtYAxis,Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("rectWidth").toString())+5, Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("rectHeight").toString()));
        }
        else{
            // Collapsed sub-parent: its icon comes first, then drawLinkNonExpanded collects links
            // from all of its descendants.
            g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("icon").toString()).getImage(),
            Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("locX").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("locY").toString())+iElementAtYAxis,null);
            String strSubparentNonExpanded = ((HashMap)m_hmapCompnentData.get(strSubParentName)).get("name").toString() ;
            g = drawLinkNonExpanded(g,strSubParentName) ;
            if(m_strSelComponent.equals(strSubParentName)){
                g.setColor(m_clrSelected);
            }
            else{
                g.setColor(Color.lightGray);
            }
            //draw Selecte Rectangle
            if( m_strSelComponent.equalsIgnoreCase(strSubParentName) ){
                g.setColor(m_clrSelBGText);
                // The fill geometry matches the top-level labels, using the closed icon's height.
                g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringX").toString()) - m_iSelectFillRect-10,new ImageIcon(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringY").toString()) + m_iIconLabelGap
                           -Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringHeight").toString()) - m_iSelectFillRect+iElementAtYAxis,
                           Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringWidth").toString()) + 2*m_iSelectFillRect+10,
                           Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringHeight").toString()) + 2*m_iSelectFillRect);
                g.setColor(m_clrSelectedlString);
            }
            else{
                g.setColor(m_clrNonSelString);
            }
            g.drawString(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringX").toString()) - 5,new ImageIcon(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strSubParentName)).get("stringY").toString()) + m_iIconLabelGap+iElementAtYAxis);
        }
        // Returns the same Graphics it was given; callers reassign g to it.
        return g;
    }

   /**
    * Draw the Link for non expanded type
    */
    public Graphics drawLinkNonExpanded(Graphics g,String strParent){
        g.setColor(Color.lightGray);
        // Collects the linkto targets of every descendant of strParent, so a collapsed parent
        // shows the outgoing links of everything hidden inside it. strParent must be a structure
        // key, and its own linkto is not included.
        ArrayList arrlistLinks = getAllLinks(strParent, new ArrayList()) ;

        String strComponent = strParent;
//Find the non-expanded Parent
        m_arrlistSelParents = new ArrayList();
        // parentTree lists ancestors root first, so the loop picks the outermost collapsed
        // ancestor, which is the element actually visible. If there is none, strComponent stays
        // strParent.
        parentTree(strParent) ;

        for(int i=0;i<m_arrlistSelParents.size();i++){
            if( ((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(i).toString())).get("expand").toString().equalsIgnoreCase("false") ){
                strComponent =  m_arrlistSelParents.get(i).toString() ;
                break;
            }
        }
// Completed finding the non expanded parent

        int iElementAtYAxisSeleted = 0;
        // The shift comes from strComponent, but only when strParent has shiftY. strComponent's x
        // also decides each link's direction, while the lines themselves start at strParent's
        // coordinates.
        if( ((HashMap)m_hmapCompnentData.get(strParent)).containsKey("shiftY") ){
            iElementAtYAxisSeleted =  Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponent)).get("shiftY").toString()) ;
        }
        int iselectedComponentX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponent)).get("locX").toString());
        // Each flag is set once a link goes that way and is never cleared, so the matching stub
        // beside strParent is drawn again on every later iteration.
        boolean isLeftLink = false;
        boolean isRightLink = false;
        int iLinkElementYAxis = 0;
//iterate into arraylist of links to check the link X axis with the icon X axis
        for(int j=0;j<arrlistLinks.size();j++){
            String strLinkElement = arrlistLinks.get(j).toString();
// Finding the closest non expanded Parent
            m_arrlistSelParents = new ArrayList();
            // The ancestors of each target are worked out again for every link, replacing the list
            // used above.
            parentTree(arrlistLinks.get(j).toString()) ;
            boolean isLinkDraw = true;
            // A target inside strParent is hidden along with it, so no line is drawn for that
            // target.
            if(m_arrlistSelParents.contains(strParent)){  // link is child of sub parent
                isLinkDraw = false;
            }
            // The target is replaced by its outermost collapsed ancestor, so a link into a
            // collapsed group ends at that group's icon. Example: target L inside collapsed S
            // inside expanded R gives ancestors [R, S]. R is expanded and S is not, so the line
            // ends at S.
            for(int i=0;i<m_arrlistSelParents.size();i++){
                if( ((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(i).toString())).get("expand").toString().equalsIgnoreCase("false") ){
                    strLinkElement =  m_arrlistSelParents.get(i).toString() ;
                    break;
                }
            }
//Finished finding the non expanded Parent
            int iElementAtYAxis = 0;
            if( ((HashMap)m_hmapCompnentData.get(strLinkElement)).containsKey("shiftY") ){
                iElementAtYAxis =  Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("shiftY").toString()) ;
            }
            // The line is blue when the selection or hover is the visible target or strParent, and
            // grey otherwise.
            if( !( m_strSelComponent.equalsIgnoreCase(strLinkElement)  ||  m_strSelComponent.equalsIgnoreCase(strParent) ||( m_strMouserOverComponent.equalsIgnoreCase(strLinkElement) || m_strMouserOverComponent.equalsIgnoreCase(strParent) ) ) ){
                g.setColor(Color.lightGray);
            }
            else{
                g.setColor(m_clrSelected);
            }

            if( isLinkDraw ){
                // When the visible source is at or left of the target, the line leaves 5 px right
                // of strParent's icon and ends 5 px before the target's left edge. Both ends sit
                // at locY + shift + icon height / 2.
                if( iselectedComponentX <=  Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString()) ){
                    isLeftLink = true ;
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent)).get("icon").toString()).getIconWidth()+ m_iLinkExtension,iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent)).get("icon").toString()).getIconHeight()/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())- m_iLinkExtension,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2);
                    // A stub from 5 px left of the target to its left edge closes the gap left by
                    // the extension.
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())- m_iLinkExtension,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2 , Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString()) ,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2);
                }
                else{
                    isRightLink= true ;
                    // Otherwise the line leaves 5 px left of strParent and ends 5 px past the
                    // target's right edge, with a stub back to that edge.
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locX").toString())- m_iLinkExtension,iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent)).get("icon").toString()).getIconHeight()/2, Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconWidth()+ m_iLinkExtension,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2);
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconWidth()+ m_iLinkExtension,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2 , Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconWidth(),iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2);
                }
                // The stubs beside strParent are blue if the selection or hover is strParent or
                // any raw target id in the collected list. Raw ids are compared here, not their
                // visible ancestors.
                if( !( m_strSelComponent.equals(strParent) || arrlistLinks.contains( m_strSelComponent ) || m_strMouserOverComponent.equals(strParent) || arrlistLinks.contains( m_strMouserOverComponent ) ) ){
                    g.setColor(Color.lightGray);
                }
                else{
                    g.setColor(m_clrSelected);
                }

                // Stub from the right edge of strParent's icon out to where right-going lines
                // start.
                if( isLeftLink ){
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent)).get("icon").toString()).getIconWidth(),iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent)).get("icon").toString()).getIconHeight()/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent.toString())).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent)).get("icon").toString()).getIconWidth()+ m_iLinkExtension,iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locY").toString())+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent.toString())).get("icon").toString()).getIconHeight()/2);
                }

                if(isRightLink){
                    // Stub from the left edge of strParent's icon out 5 px to where left-going
                    // lines start.
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locX").toString()),iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent)).get("icon").toString()).getIconHeight()/2 , Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locX").toString())-m_iLinkExtension, iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParent)).get("locY").toString())+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strParent)).get("icon").toString()).getIconHeight()/2 );
                }
            }
        }
        return g;
    }

    /**
     * Draw the link
     */
    public Graphics linkDrawing(Graphics g,String linksFromName){
        // Vertical shift for the source end of every line drawn below.
        int iElementAtYAxisSeleted = 0;
        if( ((HashMap)m_hmapCompnentData.get(linksFromName)).containsKey("shiftY") ){
            iElementAtYAxisSeleted =  Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("shiftY").toString()) ;
        }
        m_arrlistSelParents = new ArrayList();
        parentTree(linksFromName) ;
        // An element without linkto gets no lines.
        if(((HashMap)m_hmapCompnentData.get(linksFromName)).containsKey("linkto")){
            ArrayList arrlistLinksTo = new ArrayList() ;
            String strLinksTo = ((HashMap)m_hmapCompnentData.get(linksFromName)).get("linkto").toString() ;
            // linkto holds target ids separated by |. StringTokenizer skips empty tokens, so A||B
            // yields [A, B].
            StringTokenizer stringTokenizer = new StringTokenizer(strLinksTo,"|") ;
            while(stringTokenizer.hasMoreTokens()){
                arrlistLinksTo.add(stringTokenizer.nextToken());
            }

            // A flag stays set once any target lies on that side, so after the loop each
            // source-side stub is drawn at most once.
            boolean isLeftLink = false;
            boolean isRightLink = false;
            // Direction is decided by comparing the source's raw locX with each visible target's
            // locX.
            int iselectedComponentX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locX").toString());
//iterate into arraylist of links to check the link X axis with the icon X axis
            for(int i=0;i<arrlistLinksTo.size();i++){
//Find the closest non expanded Parent
                String strLinkElement = arrlistLinksTo.get(i).toString();
                // As in drawLinkNonExpanded, a hidden target is replaced by its outermost
                // collapsed ancestor, found root first.
                m_arrlistSelParents = new ArrayList();
                parentTree(arrlistLinksTo.get(i).toString()) ;
                for(int j=0;j<m_arrlistSelParents.size();j++){
                    if( ((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(j).toString())).get("expand").toString().equalsIgnoreCase("false") ){
                        strLinkElement = m_arrlistSelParents.get(j).toString();
                        break;
                    }
                }
//Finished finding the closest non expanded Parent
                int iElementAtYAxis = 0;
                if( ((HashMap)m_hmapCompnentData.get(strLinkElement)).containsKey("shiftY") ){
                    iElementAtYAxis =  Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("shiftY").toString()) ;
                }
                // The line is blue if the selection or hover is the visible target or the source.
                if( !( m_strSelComponent.equalsIgnoreCase(strLinkElement)  ||  m_strSelComponent.equalsIgnoreCase(linksFromName) ||( m_strMouserOverComponent.equalsIgnoreCase(strLinkElement) || m_strMouserOverComponent.equalsIgnoreCase(linksFromName) ) ) ){
                    g.setColor(Color.lightGray);
                }
                else{
                    g.setColor(m_clrSelected);
                }

                if( iselectedComponentX <=  Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString()) ){
                    isLeftLink = true ;
                    // Worked example with zero shifts: the source has locX 100, locY 50 and a
                    // 32x32 icon, and the target has locX 300, locY 80 and icon height 32. The
                    // line runs from (137, 66) to (295, 96), then a stub goes to (300, 96).
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName)).get("icon").toString()).getIconWidth()+ m_iLinkExtension,iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName)).get("icon").toString()).getIconHeight()/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())- m_iLinkExtension,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2);
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())- m_iLinkExtension,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2 , Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString()) ,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2);
                }
                else{
                    isRightLink= true ;
                    // Target to the left: the line runs from 5 px left of the source to 5 px right
                    // of the target's right edge, then a stub goes back to that edge.
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locX").toString())- m_iLinkExtension,iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName)).get("icon").toString()).getIconHeight()/2, Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconWidth()+ m_iLinkExtension,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2);
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconWidth()+ m_iLinkExtension,iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2 , Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconWidth(),iElementAtYAxis + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(strLinkElement)).get("icon").toString()).getIconHeight()/2);
                }
            }
            // The source stubs are blue if the selection or hover is the source or any raw target
            // id in linkto.
            if( !(arrlistLinksTo.contains( m_strSelComponent  ) || m_strSelComponent.equalsIgnoreCase(linksFromName)  || arrlistLinksTo.contains( m_strMouserOverComponent  ) || m_strMouserOverComponent.equalsIgnoreCase(linksFromName) ) ){
                g.setColor(Color.lightGray);
            }
            else{
                g.setColor(m_clrSelected);
            }
            // With the example above, the right-side stub runs from (132, 66) to (137, 66),
            // joining the icon edge to the line.
            if(isLeftLink){
                g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName)).get("icon").toString()).getIconWidth(),iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName)).get("icon").toString()).getIconHeight()/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName.toString())).get("locX").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName)).get("icon").toString()).getIconWidth()+ m_iLinkExtension,iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locY").toString())+ new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName.toString())).get("icon").toString()).getIconHeight()/2);
            }

            if(isRightLink){
                g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locX").toString()),iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locY").toString())+new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName)).get("icon").toString()).getIconHeight()/2 , Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locX").toString())-m_iLinkExtension, iElementAtYAxisSeleted + Integer.parseInt(((HashMap)m_hmapCompnentData.get(linksFromName)).get("locY").toString())+ new ImageIcon(((HashMap)m_hmapCompnentData.get(linksFromName)).get("icon").toString()).getIconHeight()/2 );
            }
        }
        return g;
    }


    /**
     * Checks for the sub parent to sub parent/non parent dependecy and
     * returns the Y shift of the element based on the dependancy
     */
    public Integer dependOnParentY(String strParnetID){
     // Adds up, over the |-separated ids in dependentY, how much taller each expanded group is
     // than its collapsed footprint. Collapsed ids add nothing, and the total becomes the caller's
     // vertical shift.
     int iDependantY = 0;
     if(((HashMap)m_hmapCompnentData.get(strParnetID)).containsKey("dependentY") ){
        String strDependentY = (String)((HashMap)m_hmapCompnentData.get(strParnetID)).get("dependentY");
        StringTokenizer st2 = new StringTokenizer(strDependentY, "|") ;
        while(st2.hasMoreTokens()){
            String strParntID = st2.nextToken().toString() ;
            // Each listed id needs display data with an expand string.
            if(((String)((HashMap)m_hmapCompnentData.get(strParntID)).get("expand")).equalsIgnoreCase("true")){
                if(((HashMap)m_hmapCompnentData.get(strParntID)).containsKey("rectHeight")) {
                    // Fixed frame: add rectHeight minus (icon height + 15 + stringHeight).
                    // Example: rectHeight 200, icon 32 and stringHeight 13 give 200 - 60 = 140.
                    iDependantY =  iDependantY + (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParntID)).get("rectHeight").toString()) - (new ImageIcon(((HashMap)m_hmapCompnentData.get(strParntID)).get("icon").toString()).getIconHeight()+ m_iIconLabelGap+ Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParntID)).get("stringHeight").toString())) );
                }
                else {
                    // No fixed height, so the group is measured with getMaxRectHeight. That resets
                    // the shared accumulators, which is why getMaxRectHeight saves and restores
                    // them around its own call to this method.
                    m_iMaxRectHeight = 0;
                    m_iChidParents =0 ;
                    getMaxRectHeight(strParntID) ;
                    // Uses the frame height formula from paintComponent (lowest child - locY + 44
                    // + m_iChidParents) minus the collapsed footprint. Example: lowest 230, locY
                    // 50, icon 32 and stringHeight 13 give 224 - 60 = 164.
                    iDependantY = iDependantY + (m_iMaxRectHeight-Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParntID)).get("locY").toString()) +2* (m_iIconLabelGap+7) +  m_iChidParents - (new ImageIcon(((HashMap)m_hmapCompnentData.get(strParntID)).get("icon").toString()).getIconHeight()+ m_iIconLabelGap+ Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParntID)).get("stringHeight").toString())) ) ;
                }

            }
        }


     }
        // The result is zero when dependentY is missing or every listed parent is collapsed.
        return new Integer(iDependantY);
    }

    /**
     * updates the Y Component of the coordinates
     */
    public void upadteShiftYData(String strSubParntID,Integer itemYShift){
        // The shift is absolute, not added to the old value, so each repaint computes the same
        // value instead of drifting.
        HashMap hmapParntData = (HashMap)m_hmapCompnentData.get(strSubParntID);
        hmapParntData.put("shiftY",itemYShift);
        // strSubParntID must be a structure key, since its child list is read without a check.
        ArrayList arrlistMap = (ArrayList)m_hmapStructureInfo.get(strSubParntID);
        for(int i=0; i<arrlistMap.size();i++){
            // Nested parents are updated recursively, so every descendant at any depth gets the
            // same shift. A later call for a nested parent overwrites its own subtree with its own
            // value.
            if(m_hmapStructureInfo.containsKey(arrlistMap.get(i).toString())){
                upadteShiftYData(arrlistMap.get(i).toString(),itemYShift);
            }
            ((HashMap)m_hmapCompnentData.get(arrlistMap.get(i))).put("shiftY",itemYShift);
        }
    }

    /**
     * tracks the parent to parent for the selected component
     */
    public void parentTree(String strParntID) {
        String strkey = " ";
        // Scans every parent list for strParntID and, for each match, recurses into that parent
        // before appending it, so ancestors end up root first. Example: R:[S], S:[L];
        // parentTree(L) adds R, then S. An id with several parents adds all of them. Callers must
        // reset m_arrlistSelParents first, and the recursion only ends if the lists have no
        // cycles.
        Iterator itrApp = m_hmapStructureInfo.keySet().iterator() ;
        while( itrApp.hasNext() ){
            strkey = itrApp.next().toString() ;
            ArrayList arrlistApp = (ArrayList)m_hmapStructureInfo.get(strkey) ;
            if( arrlistApp.contains(strParntID) ){
                parentTree(strkey) ;
                m_arrlistSelParents.add(strkey) ;
            }
        }
    }

    /**
     * gets the maximum height of elements.
     * The height should be of such value that all labels should get enclosed by the rectangle
     * drawn.
     */
    public void getMaxRectHeight(String strParntID){
        int iDependantY = 0;
        // strParntID must be a structure key.
        ArrayList arrlist = (ArrayList)m_hmapStructureInfo.get(strParntID);
        boolean isSubParntExpanded =false;
        boolean isSubParnt =false;
        int iSubParntRect=0;

        // Only direct children are scanned, and their raw locY is compared without shiftY. An
        // expanded sub-parent must carry rectHeight. The maximum and iSubParntRect track the
        // lowest bottom edge: locY plus rectHeight for an expanded sub-parent, locY otherwise.
        for(int i =0; i < arrlist.size(); i++){
            // A child is a sub-parent when it is itself a structure key.
            if(m_hmapStructureInfo.keySet().contains(arrlist.get(i))){
                isSubParnt = true ;
                if(((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("expand").toString().equalsIgnoreCase("true")){
                    isSubParntExpanded = true;
                    // Compares the candidate bottom (locY + rectHeight) with the current bottom
                    // (m_iMaxRectHeight + iSubParntRect). Both parts are replaced together, so
                    // they always describe the same child.
                    if( m_iMaxRectHeight + iSubParntRect < Integer.parseInt((((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("locY")).toString()) + Integer.parseInt((((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("rectHeight")).toString())){
                        m_iMaxRectHeight = Integer.parseInt((((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("locY")).toString());
                        iSubParntRect = Integer.parseInt((((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("rectHeight")).toString());
                    }
                }
                else{
                    // A collapsed sub-parent counts like a leaf: only its locY is used, and the
                    // stored frame height drops to 0.
                    if( m_iMaxRectHeight + iSubParntRect < Integer.parseInt((((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("locY")).toString())){
                        m_iMaxRectHeight = Integer.parseInt((((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("locY")).toString());
                        iSubParntRect = 0;
                    }
                }
                 // dependOnParentY may reset m_iMaxRectHeight and m_iChidParents, so both are
                 // saved before the call and restored after it. iDependantY is overwritten rather
                 // than added to, so only the last sub-parent in the list counts.
                 int iSavedMaxRectHeight = m_iMaxRectHeight;
                 int iSavedChidParents = m_iChidParents;
                 iDependantY = dependOnParentY(arrlist.get(i).toString());
                 m_iMaxRectHeight = iSavedMaxRectHeight;
                 m_iChidParents = iSavedChidParents;
            }
            else{
                if( m_iMaxRectHeight + iSubParntRect < Integer.parseInt((((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("locY")).toString())){
                    m_iMaxRectHeight = Integer.parseInt((((HashMap)m_hmapCompnentData.get(arrlist.get(i).toString())).get("locY")).toString());
                    iSubParntRect = 0;
                }
            }

        }
        // Example: a leaf at locY 100, an expanded sub-parent at locY 150 with rectHeight 80, then
        // a leaf at locY 200. The maximum becomes 100, then 150 with frame 80 (bottom 230). 200 is
        // not below 230, so the result is 150 + 80 = 230, plus the dependent shift.
        if(isSubParntExpanded){
            m_iMaxRectHeight = m_iMaxRectHeight + iSubParntRect;
        }
        // The dependent shift is added only when at least one child was a sub-parent.
        if(isSubParnt){
            m_iMaxRectHeight = m_iMaxRectHeight + iDependantY;
        }
    }

    /**
     * checks whether all the parents of selected node are expanded
     */
    public boolean isAllParentsExpanded(){
        // Reads m_arrlistSelParents as left by the caller's latest parentTree call. An empty list
        // (no ancestors) counts as all expanded. This keeps children hidden in a collapsed group
        // from being selected or hovered.
        boolean isExpanded =true;
        for(int i=0;i<m_arrlistSelParents.size();i++){
            if(!((String)((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(i))).get("expand")).equalsIgnoreCase("true")){
                isExpanded = false ;
            }
        }
        return isExpanded ;
    }

    /**
     * finds the all the links of the selected element
     *
     */
    public ArrayList getAllLinks(String strLinkNodeID,ArrayList arrlist){
        ArrayList arrlistParents = (ArrayList)m_hmapStructureInfo.get(strLinkNodeID) ;
        for(int i=0;i<arrlistParents.size();i++){
            // Walks depth first and appends to the same list it returns, keeping duplicates; a
            // nested parent's descendant links come before its own linkto. Example: {P:[A,S],
            // S:[B]} with A X|Y, S Z and B W gives [X, Y, W, Z].
            if(m_hmapStructureInfo.get(arrlistParents.get(i))!=null){
                arrlist = getAllLinks(arrlistParents.get(i).toString(),arrlist);
            }
            if( ((HashMap)m_hmapCompnentData.get(arrlistParents.get(i).toString())).containsKey("linkto")){
                ArrayList arrlistLinksTo = new ArrayList() ;
                String strLinksTo = ((HashMap)m_hmapCompnentData.get(arrlistParents.get(i).toString())).get("linkto").toString() ;
                StringTokenizer stringTokenizer = new StringTokenizer(strLinksTo,"|") ;
                while(stringTokenizer.hasMoreTokens()){
                    arrlistLinksTo.add(stringTokenizer.nextToken());
                }
                for(int j=0;j<arrlistLinksTo.size();j++){
                    arrlist.add(arrlistLinksTo.get(j));
                }
            }
        }
        return arrlist;
    }

    public void mousePressed (MouseEvent me) {
    }
    /**
     * Works with mouseDragged. Releasing right of x 620 and below y 160 may open a related view;
     * releasing anywhere else restores the default cursor.
     */
    public void mouseReleased (MouseEvent me) {
        if(me.getX()>620 && me.getY()>160){
            // The hovered id and name come from the last mouseMoved before the button was pressed,
            // because Swing reports drags to mouseDragged instead. Only this one fixed element
            // triggers the action.
            if(m_strMouserOverComponent.equals("2_2") && m_strMouserOverComponentName.equals("02C")){
               ((LorriRiaSplittablePanel)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getCurrentFocusedPanel().getComponent(1,true)).removeAll();
               // The second component of the focused splittable panel is cleared, then the focused
               // panel is filled from a fixed heading and relationship XML file, with an empty
               // table file.
               EccRelationPopulateData relationPopulateData = new EccRelationPopulateData();
               LorriRiaSplittablePanel focusedPanel = EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getCurrentFocusedPanel().getCurrentFocusedPanel();
               relationPopulateData.setTableHeading("Storage - WRE00022201023");
               relationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-WhenDrai_graphic.xml");
               relationPopulateData.setTableFile("");
               relationPopulateData.populatePropertiesInfo(focusedPanel,new HashMap());
            }
        }else{
            EcsMainFrame.getMainFrame().setCursor(Cursor.DEFAULT_CURSOR);
        }
    }
    /**
     * Hit-tests every element's label box first and handles a right-click popup after that. A
     * right-click on a label therefore selects it and shows that element's popup in the same
     * event.
     */
    public void mouseClicked (MouseEvent me) {
        Iterator itr = m_hmapCompnentData.keySet().iterator() ;
        while(itr.hasNext()){
            HashMap hmapTemp = (HashMap)m_hmapCompnentData.get(itr.next().toString());
            int iElementAtYAxis = 0;
            // The hit box moves down with the element's shiftY.
            if(hmapTemp.containsKey("shiftY")){
                iElementAtYAxis = Integer.parseInt(hmapTemp.get("shiftY").toString());
            }
            // Elements missing any of the label geometry are skipped.
            if( hmapTemp.containsKey("stringX") && hmapTemp.containsKey("locY") && hmapTemp.containsKey("stringWidth") && hmapTemp.containsKey("icon") && hmapTemp.containsKey("stringY")  ){
                // Hit box: x from stringX to stringX + stringWidth, y from locY + shift to the
                // label baseline. Example: locY 50, stringX 40, width 60, icon 32, stringY 100
                // give x 40..100 and y 50..147. Where boxes overlap, the element visited last in
                // the HashMap's unspecified order wins.
                if( Integer.parseInt(hmapTemp.get("stringX").toString()) <= me.getX()
                    && me.getX() <= Integer.parseInt(hmapTemp.get("stringX").toString()) + Integer.parseInt(hmapTemp.get("stringWidth").toString())
                    && Integer.parseInt(hmapTemp.get("locY").toString() )+iElementAtYAxis <= me.getY()
                    && me.getY() <= new ImageIcon(hmapTemp.get("icon").toString()).getIconHeight() + Integer.parseInt(hmapTemp.get("stringY").toString()) + m_iIconLabelGap +iElementAtYAxis ){
                    // A parent either toggles expansion, when clicked inside its expand box, or
                    // becomes selected.
                    if( m_hmapStructureInfo.containsKey(hmapTemp.get("id").toString()) ){ //check if tha link exists in the HashMap
                        // A parent missing any of the four expand bounds is neither toggled nor
                        // selected by a click.
                        if( hmapTemp.containsKey("expandMinX") && hmapTemp.containsKey("expandMaxX") && hmapTemp.containsKey("expandMinY") && hmapTemp.containsKey("expandMaxY") ){
                            // The expand-box test uses strict inequalities, and its y bounds move
                            // with the element's shift.
                            if( Integer.parseInt(hmapTemp.get("expandMinX").toString()) < me.getX()
                                && me.getX() <  Integer.parseInt(hmapTemp.get("expandMaxX").toString())
                                && Integer.parseInt(hmapTemp.get("expandMinY").toString() )+iElementAtYAxis < me.getY()
                                && me.getY() < Integer.parseInt(hmapTemp.get("expandMaxY").toString() ) +iElementAtYAxis ){
                                // Flips expand between true and false and repaints. The next paint
                                // recomputes all shifts and frames from the new flag.
                                if(((String)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("expand")).equalsIgnoreCase("true")){
                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                                    repaint() ;
                                }
                                else{
                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                                    repaint() ;
                                }
                            }
                            else{
                                // Selection only happens when every ancestor is expanded. Elements
                                // hidden in a collapsed group keep their boxes in the map, but
                                // they are ignored.
                                m_arrlistSelParents = new ArrayList();
                                parentTree(hmapTemp.get("id").toString()) ;
                                if(isAllParentsExpanded()){
                                    m_strSelComponent = hmapTemp.get("id").toString();
                                    // treeid and popup come from the element when present.
                                    // Otherwise treeid becomes null and the popup falls back to
                                    // the panel default, which may itself be null.
                                    if(hmapTemp.containsKey("treeid")){
                                        m_strNodeID  = hmapTemp.get("treeid").toString();
                                    }
                                    else{
                                        m_strNodeID = null;
                                    }
                                    if(hmapTemp.containsKey("popup")){
                                        m_strPopupID = hmapTemp.get("popup").toString();
                                    }
                                    else{
                                        if(m_strDefaultpopupID==null){
                                            m_strPopupID = null;
                                        }
                                        else{
                                            m_strPopupID =m_strDefaultpopupID ;
                                        }
                                    }
                                    repaint();
                                }
                            }
                        }
                    }
                    else{
                        // Leaf element: same selection rule and attribute handling as for a parent
                        // clicked outside its expand box.
                        m_arrlistSelParents = new ArrayList();
                        parentTree(hmapTemp.get("id").toString()) ;
                        if(isAllParentsExpanded()){
                            m_strSelComponent = hmapTemp.get("id").toString();
                            if(hmapTemp.containsKey("treeid")){
                                m_strNodeID =  hmapTemp.get("treeid").toString();
                            }
                            else{
                                m_strNodeID = null;
                            }
                            if(hmapTemp.containsKey("popup")){
                                m_strPopupID = hmapTemp.get("popup").toString();
                            }
                            else{
                                if(m_strDefaultpopupID==null){
                                    m_strPopupID = null;
                                }
                                else{
                                    m_strPopupID =m_strDefaultpopupID ;
                                }
                            }
                            repaint() ;
                        }
                    }
                }
            }
        }
        // The modifiers are compared with ==, so the popup opens only for the right button with no
        // modifier keys held.
        if( me.getModifiers() == InputEvent.BUTTON3_MASK){
            if(m_strPopupID!=null){
                JPopupMenu jmenu = new ActionButtonPopupActionListener(m_strPopupID).createPopUp(m_strPopupID);
                // Without a panel default, the popup's treeid property is genSelected. With one,
                // it is the selected element's treeid, which is then cleared, so later
                // right-clicks pass null until another selection.
                if(m_strDefaultpopupID==null){
                    jmenu.putClientProperty("treeid","genSelected");
                }
                else{
                    jmenu.putClientProperty("treeid",m_strNodeID);
                    m_strNodeID = null ;
                }
                jmenu.show(me.getComponent(),me.getX(),me.getY());
                // Afterwards the popup id goes back to the panel default or null, so an element's
                // own popup is used for at most one right-click.
                if(m_strDefaultpopupID==null){
                    m_strPopupID =null ;
                }
                else{
                    m_strPopupID =m_strDefaultpopupID ;
                }
            }
        }
    }
    public void mouseEntered (MouseEvent me) {
    }
    public void mouseExited (MouseEvent me) {
    }

    /**
     * While dragging, the main frame, not this panel, shows a custom drop cursor loaded from an
     * image file outside the region right of x 620 and below y 160. Inside that region it shows
     * the default cursor.
     */
    public void mouseDragged (MouseEvent me) {
        if(me.getX()>620 && me.getY()>160){
            EcsMainFrame.getMainFrame().setCursor(Cursor.DEFAULT_CURSOR);
        }else{
            Image image = Toolkit.getDefaultToolkit().getImage("images/cursors/CC_DropCursor.gif");
            Point point = new Point();
            // The hotspot is the image's top-left corner, and copy is the cursor's accessible
            // name.
            Cursor cursor = Toolkit.getDefaultToolkit().createCustomCursor(image, point, "copy");
            EcsMainFrame.getMainFrame().setCursor(cursor);
        }
    }
    public void mouseMoved (MouseEvent me) {
        // Hover is cleared first, so moving off every label leaves no hovered element; the hovered
        // name is not cleared.
        m_strMouserOverComponent = "" ;
        Iterator itr = m_hmapCompnentData.keySet().iterator() ;
        while(itr.hasNext()){
            HashMap hmapTemp = (HashMap)m_hmapCompnentData.get(itr.next().toString());
            int iElementAtYAxis = 0;
            if(hmapTemp.containsKey("shiftY")){
                iElementAtYAxis = Integer.parseInt(hmapTemp.get("shiftY").toString());
            }
            if( hmapTemp.containsKey("stringX") && hmapTemp.containsKey("locY") && hmapTemp.containsKey("stringWidth") && hmapTemp.containsKey("icon") && hmapTemp.containsKey("stringY")  ){
                if( Integer.parseInt(hmapTemp.get("stringX").toString()) <= me.getX()
                    && me.getX() <= Integer.parseInt(hmapTemp.get("stringX").toString()) + Integer.parseInt(hmapTemp.get("stringWidth").toString())
                    && Integer.parseInt(hmapTemp.get("locY").toString() )+iElementAtYAxis <= me.getY()
                    && me.getY() <= new ImageIcon(hmapTemp.get("icon").toString()).getIconHeight() + Integer.parseInt(hmapTemp.get("stringY").toString()) + m_iIconLabelGap +iElementAtYAxis ){
                    // Elements hidden inside a collapsed group are never hovered.
                    m_arrlistSelParents = new ArrayList();
                    parentTree(hmapTemp.get("id").toString()) ;
                    if(isAllParentsExpanded()){
                        m_strMouserOverComponent = hmapTemp.get("id").toString();
                        m_strMouserOverComponentName = hmapTemp.get("name").toString();
                    }
                }
            }
             // repaint is requested once per element on each move, from inside the loop. Swing's
             // RepaintManager merges these requests into a single paint.
             repaint() ;
        }
    }
}

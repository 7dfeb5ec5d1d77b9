package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.PopulateTargetComponents;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Draws a topology in three columns split by x position: host, then switch, then storage. Each
 * component is a HashMap of string keys stored in m_hmapCompnentData under its id. The panel
 * tracks hover and clicks, starts drags for the selected node, and accepts drops from the tree.
 */
public class EccTopologyDrawGraphic extends JPanel implements MouseListener,MouseMotionListener,DragSourceListener, DragGestureListener,DropTargetListener {

    //to store componenet Data
    HashMap m_hmapCompnentData = new HashMap();
    //To store structure Info Data
    HashMap m_hmapStructureInfo = new HashMap();
    
    //To store selected component
    String m_strSelComponent ="";
    
    //To store component under the mouse
    String m_strMouserOverComponent ="";
    
    //To store selected Parents
    ArrayList m_arrlistSelParents;
    
    //To store gap between icon & label
    int m_iIconLabelGap = 15;
    
    //To store X for Host & Switch seperator
    int m_iHostSwitchXdivider = 225;
    
    //To store X for Switch & Storage seperator
    int m_iSwitchStorageXdivider = 480;
    
    //popup ID
    String m_strPopupID = null;
    
    //default popup ID
    String m_strDefaultpopupID = null;
    
    /**
     * treeid of the last selected component, or null when it has none. Cleared once a popup copies
     * it to the right pane.
     */
    String m_strNodeID = null;
    
    /**
     * A drag starts only when this and m_isValid are both true.
     */
    boolean m_isObjectSelected = false;
    
    boolean m_isValid = false;
    
    /**
     * While true, clicks, hover and drops are ignored, and a release after a drag moves a
     * component between columns.
     */
    boolean m_isMoveEnabled = false;
    
    //selected component for move(cut & paste)
    String m_strMoveComponent = "";
    
    /**
     * Set by any drag and cleared on every release.
     */
    boolean m_isMouseMovedt = false;
    
    //all moved object list
    ArrayList m_arrlistMovedObjectList = new ArrayList();
    
    //To store HOST after add object to HOST
    ArrayList m_arrlistHost = new ArrayList();
    
    //To store SWITCH after add object to SWITCH
    ArrayList m_arrlistSwitch = new ArrayList();
    
    //To store storage after add object to STORAGE
    ArrayList m_arrlistStorage = new ArrayList();
    
    
    /**
     * In move mode, a release after a drag moves m_strMoveComponent to the column under the
     * release x: host for 0 < x < 225, switch for 225 < x < 480, storage for x > 480. A release
     * exactly on 0, 225 or 480 matches no column, so nothing moves. For example, releasing a
     * storage component at x=300 sets type to switch and movedfrom to storage, and moves its id
     * from m_arrlistStorage to m_arrlistSwitch.
     */
    public void mouseReleased(MouseEvent e)
    {
        if(m_isMoveEnabled && m_isMouseMovedt)
        {
            System.out.println("drag this component "+m_strMoveComponent);
            
            if(!m_strMoveComponent.equalsIgnoreCase("") && !m_strMoveComponent.equals(null))
            {
                //componnet informations
                HashMap hmapComponent = (HashMap)m_hmapCompnentData.get(m_strMoveComponent);
                //if move flag is there for the component
                if(hmapComponent.containsKey("move"))
                {
                    //add to moved objects
                    if(!m_arrlistMovedObjectList.contains(m_strMoveComponent))
                        m_arrlistMovedObjectList.add(m_strMoveComponent);
                    
                    //check wheaher move to HOST is done
                    if(0 < e.getX() && e.getX() < m_iHostSwitchXdivider && !hmapComponent.get("type").toString().equalsIgnoreCase("host"))
                    {
                        //check wheaher move from SWITCH
                        if(hmapComponent.get("type").toString().equalsIgnoreCase("switch"))
                        {

                            //remove from SWITCH
                            hmapComponent.put("movedfrom","switch");
                            // Only type is rewritten; orgnltype keeps the first type. Once
                            // movedfrom is set, a switch no longer cycles stages in mouseClicked
                            // and uses the plain expand toggle instead. movedfrom records only the
                            // most recent source column.
                            hmapComponent.put("type","host");
                            // The column lists hold id strings, not component maps. The contains
                            // checks before each add keep an id from appearing twice.
                            m_arrlistSwitch.remove(hmapComponent.get("id").toString());
                            //add to HOST
                            if(!m_arrlistHost.contains(hmapComponent.get("id").toString()))
                                m_arrlistHost.add(hmapComponent.get("id").toString());
                        }
                        else if(hmapComponent.get("type").toString().equalsIgnoreCase("storage"))
                        {
                            //remove from STORAGE
                            hmapComponent.put("movedfrom","storage");
                            hmapComponent.put("type","host");
                            m_arrlistStorage.remove(hmapComponent.get("id").toString());

                            //add to HOST
                            if(!m_arrlistHost.contains(hmapComponent.get("id").toString()))
                                m_arrlistHost.add(hmapComponent.get("id").toString());
                        }
                        updateHost(e);
                    }

                    //checked wheaher SWITCH MOVE is done or not
                    if(m_iHostSwitchXdivider < e.getX() && e.getX() < m_iSwitchStorageXdivider && !hmapComponent.get("type").toString().equalsIgnoreCase("switch"))
                    {
                        //check wheaher move from HOST
                        if(hmapComponent.get("type").toString().equalsIgnoreCase("host"))
                        {

                            //remove from HOST
                            hmapComponent.put("movedfrom","host");
                            hmapComponent.put("type","switch");
                            m_arrlistHost.remove(hmapComponent.get("id").toString());
                            //add to SWITCH
                            if(!m_arrlistSwitch.contains(hmapComponent.get("id").toString()))
                                m_arrlistSwitch.add(hmapComponent.get("id").toString());
                        }
                        else if(hmapComponent.get("type").toString().equalsIgnoreCase("storage"))
                        {
                            //remove from STORAGE
                            hmapComponent.put("movedfrom","storage");
                            hmapComponent.put("type","switch");
                            m_arrlistStorage.remove(hmapComponent.get("id").toString());
                            //add to SWITCH
                            if(!m_arrlistSwitch.contains(hmapComponent.get("id").toString()))
                                m_arrlistSwitch.add(hmapComponent.get("id").toString());
                        }
                        // The three column checks are separate ifs, but their x ranges don't
                        // overlap. So at most one runs, even though an earlier block has already
                        // rewritten type.
                        updateHost(e);
                    }

                    //checked wheaher STORAGE MOVE is done or not
                    if(m_iSwitchStorageXdivider < e.getX() && !hmapComponent.get("type").toString().equalsIgnoreCase("storage"))
                    {
                        //check wheaher move from HOST
                        if(hmapComponent.get("type").toString().equalsIgnoreCase("host"))
                        {

                            //remove from HOST
                            hmapComponent.put("movedfrom","host");
                            hmapComponent.put("type","storage");
                            m_arrlistHost.remove(hmapComponent.get("id").toString());
                            //add to STORAGE
                            if(!m_arrlistStorage.contains(hmapComponent.get("id").toString()))
                                m_arrlistStorage.add(hmapComponent.get("id").toString());
                        }
                        else if(hmapComponent.get("type").toString().equalsIgnoreCase("switch"))
                        {
                            //remove from SWITCH
                            hmapComponent.put("movedfrom","switch");
                            hmapComponent.put("type","storage");
                            m_arrlistSwitch.remove(hmapComponent.get("id").toString());
                            //add to STORAGE
                            if(!m_arrlistStorage.contains(hmapComponent.get("id").toString()))
                                m_arrlistStorage.add(hmapComponent.get("id").toString());
                        }
                        updateHost(e);
                    }

                }
            }
        }
        
        // Cleared on every release, even outside move mode, so each move needs a fresh drag.
        m_isMouseMovedt = false;

        // Repaints the whole window so every column shows the move. This needs the panel to be
        // inside a window.
        getTopLevelAncestor().repaint();
    }

    // mouse listener
    public void mouseClicked(MouseEvent e)
    {
        if(!m_isMoveEnabled)
        {
            // Reset on every click, so a click that selects no component with a treeid disables
            // dragging.
            m_isValid = false;
            Iterator iterator = m_hmapCompnentData.keySet().iterator();  
            while (iterator.hasNext()) 
            {
                
                // Every component is tested; if boxes overlap, the last match in HashMap order
                // wins, and that order is unspecified. Each component gets two tests: an 8x8 box
                // at borderX, borderY that cycles switch stages 2→3→1, then the label/icon box
                // that selects or expands.
                HashMap hmapComponent = (HashMap)m_hmapCompnentData.get(iterator.next().toString());  
                int iShiftYOrgnl = 0;

                if(hmapComponent.containsKey("shiftY"))
                    iShiftYOrgnl = Integer.parseInt(hmapComponent.get("shiftY").toString());

                int iResetY = 0;
                if(hmapComponent.containsKey("resetY"))
                    iResetY = Integer.parseInt(hmapComponent.get("resetY").toString());


                // Components at parent level "2" ignore resetY, so their hit box uses only shiftY.
                if(hmapComponent.containsKey("parentlevel")&&hmapComponent.get("parentlevel").toString().equalsIgnoreCase("2"))
                    iResetY = 0;


                int iShiftXOrgnl = 0;
                if(hmapComponent.containsKey("shiftX"))
                    iShiftXOrgnl = Integer.parseInt(hmapComponent.get("shiftX").toString());
                
                //check whather mose is over the border of the object
                if(hmapComponent.containsKey("borderX") && hmapComponent.containsKey("borderY"))
                { 
                    //check whather mouse is over the border or not
                    if(Integer.parseInt(hmapComponent.get("borderX").toString()) <= e.getX() && e.getX() <= Integer.parseInt(hmapComponent.get("borderX").toString()) + 8 &&
                          Integer.parseInt(hmapComponent.get("borderY").toString()) <= e.getY() && e.getY() <= Integer.parseInt(hmapComponent.get("borderY").toString()) + 8 &&
                           ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch") &&           
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).containsKey("stage"))
                    {

                        //stage change
                        if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 2)
                        {
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(3));
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","true");
                        }
                        else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 3)
                        {
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(1));
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","false");
                        }
                    }
                }

                //check existance of attributes
                if(hmapComponent.containsKey("stringX")&&hmapComponent.containsKey("locY")&&hmapComponent.containsKey("stringWidth")&&hmapComponent.containsKey("icon")&&hmapComponent.containsKey("stringY"))
                {
                    
                    // Hit box for the label and icon. x runs from stringX+shiftX to that plus
                    // stringWidth. y runs from locY+shiftY+resetY to
                    // iconHeight+stringY+15+shiftY+resetY. For example, stringX=100, shiftX=10 and
                    // stringWidth=60 give x 110..170, inclusive. The icon is reloaded from its
                    // path on every test.
                    if((Integer.parseInt(hmapComponent.get("stringX").toString()) + iShiftXOrgnl <= e.getX() && e.getX() <= Integer.parseInt(hmapComponent.get("stringX").toString())+iShiftXOrgnl + Integer.parseInt(hmapComponent.get("stringWidth").toString())) &&
                       (Integer.parseInt(hmapComponent.get("locY").toString()) + iShiftYOrgnl + iResetY <= e.getY() && e.getY()  <= new ImageIcon(hmapComponent.get("icon").toString()).getIconHeight() + Integer.parseInt(hmapComponent.get("stringY").toString()) + m_iIconLabelGap + iShiftYOrgnl + iResetY ))

                    {
                         //checked iswhere structure info key is available in HashMap or not at all
                        if(!m_hmapStructureInfo.containsKey(hmapComponent.get("id").toString()))
                        {
                           
                            // Started empty before parentTree so the check below sees only this
                            // component's parents.
                            m_arrlistSelParents = new ArrayList();
                            //recursive call to checck wheather all parents are expanded or not and add to list
                            parentTree(hmapComponent.get("id").toString());

                            //call method
                            boolean isAllExpanded = isAllParentsExpanded();

                            // A hit on a component whose parents are not all expanded selects
                            // nothing.
                            if(isAllExpanded)
                            {
                                // The selection is recorded even without a treeid, but only a
                                // treeid makes it draggable.
                                m_strSelComponent = hmapComponent.get("id").toString();

                                //check wheather treeID Key is there or not
                                if(hmapComponent.containsKey("treeid"))
                                {
                                    m_isValid = true;
                                    m_strNodeID = hmapComponent.get("treeid").toString();
                                }
                                else
                                    m_strNodeID = null;

                                // Popup choice: the component's own popup, else the default, which
                                // may be null.
                                if(hmapComponent.containsKey("popup"))
                                    m_strPopupID = hmapComponent.get("popup").toString();
                                else
                                {
                                    if(m_strDefaultpopupID == null)
                                        m_strPopupID = null;
                                    else 
                                        m_strPopupID = m_strDefaultpopupID;
                                        
                                }
                            
                            }
                        }
                        else
                        {
                            //check whaether object is expandable or not
                            if(hmapComponent.containsKey("expandMinX") && hmapComponent.containsKey("expandMaxX") && hmapComponent.containsKey("expandMinY") && hmapComponent.containsKey("expandMaxY"))
                            {
                                //check whether mouse is on expand icon
                                if((Integer.parseInt(hmapComponent.get("expandMinX").toString()) + iShiftXOrgnl < e.getX() && e.getX() < Integer.parseInt(hmapComponent.get("expandMaxX").toString()) + iShiftXOrgnl) &&
                                    (Integer.parseInt(hmapComponent.get("expandMinY").toString()) + iShiftYOrgnl + iResetY < e.getY() && e.getY() < Integer.parseInt(hmapComponent.get("expandMaxY").toString()) + iShiftYOrgnl + iResetY))
                                {
                                    //check wheather clicked object is Switch
                                    if(((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch") &&!((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).containsKey("movedfrom"))
                                    {
                                        // A switch without a stage key ignores clicks on its
                                        // expand icon.
                                        if(((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).containsKey("stage"))
                                        {
                                            //get stage of obect whether 1,2,3
                                            if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 1)
                                            {
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(2));
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","false");
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("showFeature","true");
                                            }
                                            else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 2)
                                            {
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(3));
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","true");
                                            }
                                            else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 3) 
                                            {
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(1));
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","false");
                                            }   
                                        }
                                    }
                                    else
                                    {
                                        //checkk wheather key is expanded or collapsed flag.
                                        if(((String)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("expand")).equalsIgnoreCase("true"))
                                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","false");
                                        else
                                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","true");
                                    }

                                }
                                else //when object selection is done at node(not at the expand icon) 
                                {
                                    // Clicking the body of an expandable component selects it the
                                    // same way as a leaf.
                                    m_arrlistSelParents = new ArrayList();
                                    //recursive call to checck wheather all parents are expanded or not and add to list
                                    parentTree(hmapComponent.get("id").toString());

                                    //call method
                                    boolean isAllExpanded = isAllParentsExpanded();

                                    if(isAllExpanded)
                                    {
                                        m_strSelComponent = hmapComponent.get("id").toString();

                                        //check wheather treeID Key is there or not
                                        if(hmapComponent.containsKey("treeid"))
                                        {
                                            m_isValid = true;
                                            m_strNodeID = hmapComponent.get("treeid").toString();
                                        }
                                        else
                                            m_strNodeID = null;

                                        if(hmapComponent.containsKey("popup"))
                                            m_strPopupID = hmapComponent.get("popup").toString();
                                        else
                                        {
                                            if(m_strDefaultpopupID == null)
                                                m_strPopupID = null;
                                            else
                                                m_strPopupID = m_strDefaultpopupID;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            // 4 is the right-button mask, and the equality means no other modifier is down. When
            // the click hit nothing, m_strPopupID still holds the default reset below, so a
            // right-click on empty space shows the default popup.
            if(e.getModifiers() == 4 && m_strPopupID != null)
            {
                JPopupMenu popup = new ActionButtonPopupActionListener(m_strPopupID).createPopUp(m_strPopupID);

                if(m_strPopupID == null)
                {
                    popup.putClientProperty("treeid","genSelected");
                    popup.putClientProperty("Module","Topology");
                }
                else
                {
                    popup.putClientProperty("treeid",popup);
                    popup.putClientProperty("Module","Topology");
                    //Setting treeID in mainFrame to refer in other places
                    EcsMainFrame.getMainFrame().rightPane.putClientProperty("treeid",m_strNodeID);
                    EcsMainFrame.getMainFrame().rightPane.putClientProperty("Module","Topology");
                    m_strNodeID = null;
                }

                popup.show(e.getComponent(),e.getX(),e.getY());

                // Restored after each popup so a following right-click on empty space falls back
                // to the default.
                if(m_strDefaultpopupID == null)
                    m_strPopupID = null;
                else
                    m_strPopupID = m_strDefaultpopupID;

            }
            // Runs even when nothing was hit so cleared selections are redrawn.
            repaint();
        
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        
    }

    public void mouseExited(MouseEvent e)
    {

    }

    //mouse motion listner
    public void mouseDragged(MouseEvent e)
    {
        
        // Any drag arms mouseReleased to move the component.
        m_isMouseMovedt = true;
    }

    //track the component under the mouse
    public void mouseMoved(MouseEvent e)
    {
        // Hover tracking runs only outside move mode. m_strMouserOverComponent is emptied first
        // and stays empty unless a visible component is under the mouse.
        if(!m_isMoveEnabled)
        {
            m_strMouserOverComponent = "";

            Iterator iterator = m_hmapCompnentData.keySet().iterator();
            while (iterator.hasNext())
            {
                 HashMap hmapComponent = (HashMap)m_hmapCompnentData.get(iterator.next().toString());
                 int iShiftYOrgnl = 0;
                 if(hmapComponent.containsKey("shiftY"))
                     iShiftYOrgnl = Integer.parseInt(hmapComponent.get("shiftY").toString());

                 int iResetY = 0;
                 if(hmapComponent.containsKey("resetY"))
                     iResetY = Integer.parseInt(hmapComponent.get("resetY").toString());

                 if(hmapComponent.containsKey("parentlevel")&&hmapComponent.get("parentlevel").toString().equalsIgnoreCase("2"))
                     iResetY = 0;

                 int iShiftXOrgnl = 0;
                 if(hmapComponent.containsKey("shiftX"))
                     iShiftXOrgnl = Integer.parseInt(hmapComponent.get("shiftX").toString());
                 
                 // showFeature is cleared on every component, then set back only for the one whose
                 // border box holds the mouse in stage 3.
                 if(hmapComponent.containsKey("showFeature"))
                    hmapComponent.put("showFeature","false");
                  
                 if(hmapComponent.containsKey("stringX")&&hmapComponent.containsKey("locY")&&hmapComponent.containsKey("stringWidth")&&hmapComponent.containsKey("icon")&&hmapComponent.containsKey("stringY"))
                 {
                     if((Integer.parseInt(hmapComponent.get("stringX").toString()) + iShiftXOrgnl <= e.getX() && e.getX() <= Integer.parseInt(hmapComponent.get("stringX").toString()) + Integer.parseInt(hmapComponent.get("stringWidth").toString()) + iShiftXOrgnl) &&
                       (Integer.parseInt(hmapComponent.get("locY").toString()) +iShiftYOrgnl + iResetY <= e.getY() && e.getY()  <= new ImageIcon(hmapComponent.get("icon").toString()).getIconHeight() + Integer.parseInt(hmapComponent.get("stringY").toString()) + m_iIconLabelGap + iShiftYOrgnl + iResetY))

                    {
                        m_arrlistSelParents = new ArrayList();
                        //recursive call to checck wheather all parents are expanded or not and add to list
                        parentTree(hmapComponent.get("id").toString());

                        //call method
                        boolean isAllExpanded = isAllParentsExpanded();

                        if(isAllExpanded)
                            m_strMouserOverComponent = hmapComponent.get("id").toString();
                    }
                 } 

                 //check whether mouse is over the bordered area of the component and set its showFeature flag accordingly
                if(hmapComponent.containsKey("borderX") && hmapComponent.containsKey("borderY"))
                { 
                    int iGlobalDX = 0;
                    int iGlobalDY = 0;
                    
                    // Components carrying borderX/borderY must also carry an Integer stage, or
                    // this cast fails. Stage 2 sizes the hover box from bgrect, stage 3 from rect.
                    // Any other stage leaves a 0x0 box that matches only the exact point borderX,
                    // borderY.
                    if(((Integer)hmapComponent.get("stage")).intValue() == 2)
                    {
                        iGlobalDX = Integer.parseInt(hmapComponent.get("bgrectWidth").toString());
                        iGlobalDY = Integer.parseInt(hmapComponent.get("bgrectHeight").toString());
                    }    
                    else if(((Integer)hmapComponent.get("stage")).intValue() == 3)
                    {
                        iGlobalDX = Integer.parseInt(hmapComponent.get("rectWidth").toString());
                        iGlobalDY = Integer.parseInt(hmapComponent.get("rectHeight").toString());
                    }
                    
                    if(Integer.parseInt(hmapComponent.get("borderX").toString()) <= e.getX() && e.getX() <= Integer.parseInt(hmapComponent.get("borderX").toString()) + iGlobalDX &&
                           Integer.parseInt(hmapComponent.get("borderY").toString()) <= e.getY() && e.getY() <= Integer.parseInt(hmapComponent.get("borderY").toString()) + iGlobalDY)
                    {
                        m_arrlistSelParents = new ArrayList();
                        //recursive call to checck wheather all parents are expanded or not and add to list
                        parentTree(hmapComponent.get("id").toString());
                        
                       //show features only in stage 3
                        if(((Integer)hmapComponent.get("stage")).intValue() == 3)
                        {
                            hmapComponent.put("showFeature","true");
                           
                        }
                       else
                            hmapComponent.put("showFeature","false");
                      
                    }
                }
               
                // Requested once per component. Swing merges pending repaint requests into one
                // paint.
                repaint();
           }
           
        }
    }

    //listener for dragsource which I don't used currently
     public void dragEnter(DragSourceDragEvent e)
     {

    }

    public void dragExit(DragSourceEvent e)
    {

    }

    public void dragOver(DragSourceDragEvent e)
    {

    }

    public void dropActionChanged(DragSourceDragEvent e)
    {

    }

    public void dragDropEnd(DragSourceDropEvent e)
    {

    }

    /**
     * Starts a copy drag carrying "Topology:Drag:" followed by the selected treeid. m_isValid is
     * true only when the component chosen on the last click has a treeid, so the lookup finds one.
     */
    public void dragGestureRecognized(DragGestureEvent event)
    {
        
        if(m_isObjectSelected && m_isValid)
        {
            try
            {
                String dragString="Topology:Drag:" + ((HashMap)m_hmapCompnentData.get(m_strSelComponent)).get("treeid").toString();
                StringSelection text = new StringSelection(dragString);
                event.startDrag(DragSource.DefaultCopyDrop,text, this);
            }
            catch(Exception e) 
            {
                e.printStackTrace();
            }
        }
    }

     //listener for drop target
     public void dragEnter(DropTargetDragEvent e) {

    }

    public void dragExit(DropTargetEvent e) {

    }

    public void dragOver(DropTargetDragEvent e) {

    }

    public void dropActionChanged(DropTargetDragEvent e) {

    }

    public void dragDropEnd(DropTargetDragEvent e) {

    }

    //onDrop event.this method is responsible for drop the component on topology panel from tree
    public void drop(DropTargetDropEvent event)
    {
        // Drops are ignored while move mode is on.
        if(!m_isMoveEnabled)
        {
        
            try
            {
                DataFlavor stringFlavor = DataFlavor.stringFlavor;
                Transferable tr = event.getTransferable();
                //Receive mainFrame into EcsMainFrame class
                EcsMainFrame frame = (EcsMainFrame)this.getTopLevelAncestor();

                if (event.isDataFlavorSupported(stringFlavor) )
                {
                    //Get the dragged data
                    String str = (String)tr.getTransferData(stringFlavor);
                        
                    // Accepted before the dragged string is parsed, so the rejection below follows
                    // an accept.
                    event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

                    Vector type = PopulateTargetComponents.parseDragString(str);
                    // Only the first element of the parsed drag string decides whether the drop is
                    // rejected. A null outer type is rejected and the right pane border restored.
                    String outerType = (String)type.elementAt(0);

                    if(outerType == null || (outerType.equalsIgnoreCase("@@@") && outerType.indexOf("Topology:Drag:") >= 0))
                    {
                        event.rejectDrop();
                        //Reinstate rightPane to its previous representation
                        frame.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                    }
                    else
                    {
                        // Row, column id and icon side come from the static drag source tree, not
                        // from the drop event.
                        LorririaTree vtree =  EcsMainFrame.drag_source;
                        LorririaTreeModel treeModel = (LorririaTreeModel)frame.rightPane.getCurrentTreeTableModel();
                        int row = vtree.sSelectedRow;
                        String colID = vtree.sObjectID;
                        boolean is_Selected_Row_leftIcon = vtree.isLeftIconSelect;
                        // Marks the dragged row with a tick in column 0. Only that cell is
                        // repainted after the drop completes.
                        vtree.setValueAt(new ImageIcon("images/tickSelect.gif"), row, 0);
                        //update eraser images of all left panel components
                        LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,true);
                        //select the current treeTableRow
                        vtree.selectAllSameNodes((DefaultMutableTreeNode)treeModel.getRoot(), colID, is_Selected_Row_leftIcon);
                        //Populate All the components which are selected
                        new PopulateTargetComponents().populateAllComponents(frame, str);

                        // Reported complete only after all target components have been populated.
                        event.dropComplete(true);
                        
                        vtree.repaint(vtree.getCellRect(row, 0, false));
                        //Reinstate rightPane to its previous representation	
                        frame.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                               
                    }
                }

            }
            catch (Exception e)
            {

            }
        }
            
        
    }
}

package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Panel that draws the agent topology and handles its mouse input. Each component is a record in
 * m_hmapCompnentData, and clicks are hit-tested against the coordinates stored in those records.
 */
public class EccAgentDrawGraphic extends JPanel implements MouseListener, MouseMotionListener,
        DragSourceListener, DragGestureListener, DropTargetListener {
    /***************************************Variable declaration***************************************/
    ArrayList m_arrlistSelParents;
    /**
     * Maps a component id to its record, a HashMap keyed by strings. Numeric values are read
     * through toString() and Integer.parseInt, except "stage", which must be an Integer.
     */
    HashMap m_hmapCompnentData = new HashMap();
    /**
     * Only its keys are used here. A clicked id found in it gets the expand-box handling in
     * mouseClicked; any other id is simply selected.
     */
    HashMap m_hmapStructureInfo = new HashMap();
    String  m_strSelComponent = "";
    /**
     * Pixels added below the label when testing the bottom of a component's clickable area.
     */
    int     m_iIconLabelGap = 15;
    /**
     * X boundaries of the three drop columns: host for 0 < x < 225, switch for 225 < x < 480,
     * storage for x > 480.
     */
    int     m_iHost_switch_Xdivider = 225;
    int     m_iSwitch_storage_Xdivider = 480;

    String  m_strPopupID = null;
    String  m_strDefaultpopupID = null;
    String  m_strNodeID = null;
    boolean m_isShowLinks = true;
    boolean m_isObject_Selected = false;
    boolean m_isValid = false;
    boolean m_isMoveEnabled = false;
    String  m_strMoveComponent = "";
    boolean m_isMouseMoved = false;

    /**
     * Ids of components moved by drag. Each id is added at most once.
     */
    ArrayList m_arrlistMovedObject = new ArrayList();

    /**
     * Repaint so the next paint sees the cleared flag.
     */
    public void hideLinks(){
        m_isShowLinks = false;
        this.repaint();
    }
    /***********************************************************************************************************
    Set expand/collapse info when selection for a node is done
    ***********************************************************************************************************/
    public void updateSelectionExpansions(ArrayList arrlistSelObjTree){
        // Opens the groups above each selected tree id, parent before child, and never collapses
        // anything. Every id passed to setExpandCollapse must be a key of m_hmapCompnentData.
        if(arrlistSelObjTree.contains("CLRA_01_1") ||
           arrlistSelObjTree.contains("CLRA_01_1_2") || arrlistSelObjTree.contains("CLRA_01_1_2_1")){
            setExpandCollapse("NAS","true");
            if(arrlistSelObjTree.contains("CLRA_01_1_2") || arrlistSelObjTree.contains("CLRA_01_1_2_1")){
                setExpandCollapse("NAS_1","true");
            }
        }
        if(arrlistSelObjTree.contains("NWA_01_1") ||
           arrlistSelObjTree.contains("NWA_01_1_2") || arrlistSelObjTree.contains("NWA_01_1_2_1")){
            setExpandCollapse("NAS","true");
            if(arrlistSelObjTree.contains("NWA_01_1_2") || arrlistSelObjTree.contains("NWA_01_1_2_1")){
                setExpandCollapse("NAS_2","true");
            }
        }
        if(arrlistSelObjTree.contains("CLRN_01_1_1") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_1") || arrlistSelObjTree.contains("CLRN_01_1_1_1_2") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_1_3") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_2") || arrlistSelObjTree.contains("CLRN_01_1_1_2_1") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_2_2") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_2_3")){
            setExpandCollapse("STORAGE","true");
            if(arrlistSelObjTree.contains("CLRN_01_1_1") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_1") || arrlistSelObjTree.contains("CLRN_01_1_1_1_2") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_1_3") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_2") || arrlistSelObjTree.contains("CLRN_01_1_1_2_1") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_2_2") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_2_3")){
                setExpandCollapse("STORAGE_1","true");
                if(arrlistSelObjTree.contains("CLRN_01_1_1_1") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_1_2") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_1_3") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_2_1") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_2_2") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_2_3")){
                    setExpandCollapse("STORAGE_1_1","true");
                }
            }
        }

        if(arrlistSelObjTree.contains("HDS_01_1") ||
           arrlistSelObjTree.contains("HDS_01_1_1") || arrlistSelObjTree.contains("HDS_01_1_1_1") ||
           arrlistSelObjTree.contains("HDS_01_1_1_2") ){
            setExpandCollapse("STORAGE","true");
            if(arrlistSelObjTree.contains("HDS_01_1_1") ||
               arrlistSelObjTree.contains("HDS_01_1_1_1") || arrlistSelObjTree.contains("HDS_01_1_1_2") ){
                setExpandCollapse("STORAGE_2","true");
            }
        }

        if(arrlistSelObjTree.contains("HPSWA_01_1") ||
           arrlistSelObjTree.contains("HPSWA_01_1_1") || arrlistSelObjTree.contains("HPSWA_01_1_1_1") ||
           arrlistSelObjTree.contains("HPSWA_01_1_1_1_1") || arrlistSelObjTree.contains("HPSWA_01_1_1_1_2") ){
            setExpandCollapse("STORAGE","true");
            if(arrlistSelObjTree.contains("HPSWA_01_1_1") ||
               arrlistSelObjTree.contains("HPSWA_01_1_1_1") || arrlistSelObjTree.contains("HPSWA_01_1_1_1_1") ||
               arrlistSelObjTree.contains("HPSWA_01_1_1_1_2") ){
                setExpandCollapse("STORAGE_4","true");
                if(arrlistSelObjTree.contains("HPSWA_01_1_1_1") ||
                   arrlistSelObjTree.contains("HPSWA_01_1_1_1_1") ||
                   arrlistSelObjTree.contains("HPSWA_01_1_1_1_2") ){
                    setExpandCollapse("STORAGE_4_1","true");
                }
            }
        }

        if(arrlistSelObjTree.contains("SA_01_1")){
            setExpandCollapse("STORAGE","true");
        }
    }


    /***********************************************************************************************************
    Set expand/collapse flag
    ***********************************************************************************************************/
    public void setExpandCollapse(String strRecordID,String strExpandCollapseInfo){
        // The id must exist in m_hmapCompnentData; a missing id gives a null record and a
        // NullPointerException on the next line.
        HashMap hmapRecord = (HashMap)m_hmapCompnentData.get(strRecordID);
        // Only records that already carry an "expand" key are changed; others are left as they
        // are.
        if(hmapRecord.containsKey("expand")){
            hmapRecord.put("expand",strExpandCollapseInfo);
        }
    }

    /**
     * Records which component is under the press: the move candidate and whether it is the current
     * selection. Also cycles the stage of a switch whose border box is hit.
     */
    public void mousePressed(MouseEvent me){
    Iterator it;
    String strLoopID;
    HashMap hmapTemp;
        // Cleared before the loop so results from an earlier press do not survive a press on empty
        // space.
        m_isMouseMoved = false;
        m_strMoveComponent = "";
        m_isObject_Selected = false;
        it = m_hmapCompnentData.keySet().iterator();
        while(it.hasNext()){
            strLoopID = it.next().toString();
            hmapTemp = (HashMap)m_hmapCompnentData.get(strLoopID);
            int ishiftY = 0;
            if(hmapTemp.containsKey("shiftY")){
                ishiftY = Integer.parseInt(hmapTemp.get("shiftY").toString());
            }
            int iresetY = 0;
            if(hmapTemp.containsKey("resetY")){
                iresetY = Integer.parseInt(hmapTemp.get("resetY").toString());
            }

            // Records at parent level "2" ignore their resetY offset in the hit test.
            if(hmapTemp.containsKey("parentlevel")){
                 if(hmapTemp.get("parentlevel").toString().equalsIgnoreCase("2")){
                     iresetY = 0;
                 }
            }

            int ishiftX = 0;
            if(hmapTemp.containsKey("shiftX")){
                ishiftX = Integer.parseInt(hmapTemp.get("shiftX").toString());
            }
           // The border box is 9 by 9 pixels inclusive. With borderX 100 and borderY 50, presses
           // at x 100..108 and y 50..58 hit it.
           if(hmapTemp.containsKey("borderX") && hmapTemp.containsKey("borderY")){
               if(
                  (Integer.parseInt(hmapTemp.get("borderX").toString())<=me.getX()) &&
                  (me.getX()<=Integer.parseInt(hmapTemp.get("borderX").toString())+8) &&
                  (Integer.parseInt(hmapTemp.get("borderY").toString())<=me.getY()) &&
                  (me.getY()<=Integer.parseInt(hmapTemp.get("borderY").toString())+8)
                  ){
                  // Only switches, judged by "orgnltype", that have a stage are cycled here: 2
                  // goes to 3 and expands, 3 goes to 1 and collapses. Stage 1 is left unchanged.
                  if( (((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch")) &&
                      (((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).containsKey("stage")) ){
                        if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 2){
                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(3));
                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                        }else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 3){
                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(1));
                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                        }
                   }
              }
           }

            if(hmapTemp.containsKey("stringX")
              && hmapTemp.containsKey("locY") && hmapTemp.containsKey("stringWidth")
              && hmapTemp.containsKey("icon") && hmapTemp.containsKey("stringY")){
              // Label hit box. With stringX 100, shiftX 20 and stringWidth 40, x must be in
              // 120..160. In y it runs from locY plus offsets down to icon height plus stringY
              // plus 15 plus offsets. The icon is loaded from its path on every test, and
              // ImageIcon reports height -1 when loading fails.
              if(
                 (Integer.parseInt(hmapTemp.get("stringX").toString())+ishiftX<=me.getX()) &&
                 (me.getX()<=Integer.parseInt(hmapTemp.get("stringX").toString())+ishiftX+Integer.parseInt(hmapTemp.get("stringWidth").toString())) &&
                 (Integer.parseInt(hmapTemp.get("locY").toString())+ishiftY+iresetY<=me.getY()) &&
                 (me.getY()<=new ImageIcon(hmapTemp.get("icon").toString()).getIconHeight()+Integer.parseInt(hmapTemp.get("stringY").toString())+m_iIconLabelGap+ishiftY+iresetY)
                ){
                    // If several records overlap the point, the last one in HashMap iteration
                    // order wins, and that order is unspecified.
                    if(m_isMoveEnabled){
                        m_strMoveComponent = hmapTemp.get("id").toString();
                    }
                    if(m_strSelComponent.equalsIgnoreCase(hmapTemp.get("id").toString())){
                        m_isObject_Selected = true;
                    }
               }
           }
        }
    }

    /**
     * Finishes a drag when move mode is on and movement was seen. The drop column is chosen from
     * the release x.
     */
    public void mouseReleased(MouseEvent me){
        if(m_isMoveEnabled){
            if(m_isMouseMoved){
            System.out.println("drag this component "+m_strMoveComponent);
                    if(!m_strMoveComponent.equalsIgnoreCase("") && !m_strMoveComponent.equals(null)){
                        HashMap hmapTemp = (HashMap)m_hmapCompnentData.get(m_strMoveComponent);
                        // Only records with a "move" key can change column.
                        if(hmapTemp.containsKey("move")){
                            if(!m_arrlistMovedObject.contains(m_strMoveComponent)){
                                m_arrlistMovedObject.add(m_strMoveComponent);
                            }

                            // Release points with x at or below 0, or exactly on 225 or 480, fall
                            // in no column and change nothing.
                            if ((0<me.getX() )&&(me.getX() < m_iHost_switch_Xdivider)){
                                if(hmapTemp.get("type").toString().equalsIgnoreCase("switch")){
                                    // "movedfrom" keeps the previous type. Its presence later
                                    // makes mouseClicked use a plain expand toggle instead of the
                                    // stage cycle for this switch.
                                    hmapTemp.put("movedfrom","switch");
                                    hmapTemp.put("type","host");
                                }else if(hmapTemp.get("type").toString().equalsIgnoreCase("storage")){
                                    hmapTemp.put("movedfrom","storage");
                                    hmapTemp.put("type","host");
                                }
                                // Both updates run even when the component is dropped back into
                                // its own column, and always in this order.
                                updateOtherPosOnMove();
                                updateHost(me);
                            }

                            if ((m_iHost_switch_Xdivider<me.getX() )&&(me.getX() < m_iSwitch_storage_Xdivider )){
                                if(hmapTemp.get("type").toString().equalsIgnoreCase("host")){
                                    hmapTemp.put("movedfrom","host");
                                    hmapTemp.put("type","switch");
                                }else if(hmapTemp.get("type").toString().equalsIgnoreCase("storage")){
                                    hmapTemp.put("movedfrom","storage");
                                    hmapTemp.put("type","switch");
                                }
                                updateOtherPosOnMove();
                                updateHost(me);
                            }

                            if(m_iSwitch_storage_Xdivider<me.getX() ){
                                if(hmapTemp.get("type").toString().equalsIgnoreCase("host")){
                                    hmapTemp.put("movedfrom","host");
                                    hmapTemp.put("type","storage");
                                }else if(hmapTemp.get("type").toString().equalsIgnoreCase("switch")){
                                    hmapTemp.put("movedfrom","switch");
                                    hmapTemp.put("type","storage");
                                }
                                updateOtherPosOnMove();
                                updateHost(me);
                            }
                        }
                    }
            }
        }
        // Cleared on every release, so a later release without movement does not move anything.
        m_isMouseMoved = false;
        repaint();
    }

    public void mouseClicked(MouseEvent me){
        // Clicks only select and expand when move mode is off; in move mode the release handler
        // does the repaint.
        if(!m_isMoveEnabled){
            // It becomes true only if the clicked and selected record has a "treeid".
            m_isValid = false;
            Iterator it = m_hmapCompnentData.keySet().iterator();
            String strLoopID;
            while(it.hasNext()){
                strLoopID = it.next().toString();
                HashMap hmapTemp = (HashMap)m_hmapCompnentData.get(strLoopID);
                int ishiftY = 0;
                if(hmapTemp.containsKey("shiftY")){
                    ishiftY = Integer.parseInt(hmapTemp.get("shiftY").toString());
                }
                int iresetY = 0;
                if(hmapTemp.containsKey("resetY")){
                    iresetY = Integer.parseInt(hmapTemp.get("resetY").toString());
                }

                if(hmapTemp.containsKey("parentlevel")){
                     if(hmapTemp.get("parentlevel").toString().equalsIgnoreCase("2")){
                         iresetY = 0;
                     }
                }

                int ishiftX = 0;
                if(hmapTemp.containsKey("shiftX")){
                    ishiftX = Integer.parseInt(hmapTemp.get("shiftX").toString());
                }
               if(hmapTemp.containsKey("borderX") && hmapTemp.containsKey("borderY")){
                   if(
                      (Integer.parseInt(hmapTemp.get("borderX").toString())<=me.getX()) &&
                      (me.getX()<=Integer.parseInt(hmapTemp.get("borderX").toString())+8) &&
                      (Integer.parseInt(hmapTemp.get("borderY").toString())<=me.getY()) &&
                      (me.getY()<=Integer.parseInt(hmapTemp.get("borderY").toString())+8)
                      ){
                      if( (((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch")) &&
                          (((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).containsKey("stage")) ){
                            if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 2){
                                ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(3));
                                ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                            }else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 3){
                                ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(1));
                                ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                            }
                       }
                  }
               }

                if(hmapTemp.containsKey("stringX")
                  && hmapTemp.containsKey("locY") && hmapTemp.containsKey("stringWidth")
                  && hmapTemp.containsKey("icon") && hmapTemp.containsKey("stringY")){
                  if(
                     (Integer.parseInt(hmapTemp.get("stringX").toString())+ishiftX<=me.getX()) &&
                     (me.getX()<=Integer.parseInt(hmapTemp.get("stringX").toString())+ishiftX+Integer.parseInt(hmapTemp.get("stringWidth").toString())) &&
                     (Integer.parseInt(hmapTemp.get("locY").toString())+ishiftY+iresetY<=me.getY()) &&
                     (me.getY()<=new ImageIcon(hmapTemp.get("icon").toString()).getIconHeight()+Integer.parseInt(hmapTemp.get("stringY").toString())+m_iIconLabelGap+ishiftY+iresetY)
                    ){
                        // Ids with structure info react to the expand box; a label click outside
                        // it selects the component. With structure info but without all four
                        // expand bounds, the click does nothing.
                        if(m_hmapStructureInfo.containsKey(hmapTemp.get("id").toString())){
                            if(hmapTemp.containsKey("expandMinX") && hmapTemp.containsKey("expandMaxX")
                               && hmapTemp.containsKey("expandMinY") && hmapTemp.containsKey("expandMaxY")){
                                 // Strict bounds, so a click exactly on the expand box edge counts
                                 // as outside it and selects the component instead.
                                 if((Integer.parseInt(hmapTemp.get("expandMinX").toString())+ishiftX<me.getX()) &&
                                    (me.getX()<Integer.parseInt(hmapTemp.get("expandMaxX").toString())+ishiftX) &&
                                    (Integer.parseInt(hmapTemp.get("expandMinY").toString())+ishiftY+iresetY<me.getY()) &&
                                    (me.getY()<Integer.parseInt(hmapTemp.get("expandMaxY").toString())+ishiftY+iresetY)
                                    ){
                                        // Switches that were never moved cycle through three
                                        // stages. Stage 1 goes to 2 and shows the feature, 2 goes
                                        // to 3 and expands, 3 goes back to 1 and collapses.
                                        if((((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch")) &&
                                           (!((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).containsKey("movedfrom"))){
                                            if(((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).containsKey("stage")){
                                                if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 1){
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(2));
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("showFeature","true");
                                                }else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 2){
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(3));
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                                                }else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 3){
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(1));
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                                                }
                                           }
                                        }else{
                                        // Plain toggle. "expand" must be present and a String; a
                                        // missing value throws a NullPointerException.
                                        if((((String)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("expand")).equalsIgnoreCase("true"))){
                                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                                        }else{
                                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                                        }
                                        }
                                    }else{
                                        // A fresh list is needed because parentTree fills it for
                                        // this id.
                                        m_arrlistSelParents = new ArrayList();
                                        parentTree(hmapTemp.get("id").toString());
                                        // Selection changes only when every parent is expanded.
                                        // Otherwise the previous selection, node id and popup id
                                        // stay as they were.
                                        if(isAllParentsExpanded()){
                                            m_strSelComponent = hmapTemp.get("id").toString();
                                            if(hmapTemp.containsKey("treeid")){
                                                m_isValid = true;
                                                m_strNodeID = hmapTemp.get("treeid").toString();
                                            }else{
                                                m_strNodeID = null;
                                            }
                                            // The record's own popup wins; otherwise the default
                                            // is used, which may itself be null.
                                            if(hmapTemp.containsKey("popup")){
                                                m_strPopupID = hmapTemp.get("popup").toString();
                                            }else{
                                                if(m_strDefaultpopupID == null){
                                                    m_strPopupID = null;
                                                }else{
                                                    m_strPopupID = m_strDefaultpopupID;
                                                }
                                            }
                                        }
                                    }
                            }
                        }else{//component without structure info
                            // Same selection rules as the structure-info branch above.
                            m_arrlistSelParents = new ArrayList();
                            parentTree(hmapTemp.get("id").toString());
                            if(isAllParentsExpanded()){
                                m_strSelComponent = hmapTemp.get("id").toString();
                                if(hmapTemp.containsKey("treeid")){
                                    m_isValid = true;
                                    m_strNodeID = hmapTemp.get("treeid").toString();
                                }else{
                                    m_strNodeID = null;
                                }
                                if(hmapTemp.containsKey("popup")){
                                    m_strPopupID = hmapTemp.get("popup").toString();
                                }else{
                                    if(m_strDefaultpopupID == null){
                                        m_strPopupID = null;
                                    }else{
                                        m_strPopupID = m_strDefaultpopupID;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The modifiers must equal BUTTON3_MASK exactly, so a right click with Shift or Ctrl
            // held shows no menu. A null popup id also shows none.
            if( (me.getModifiers() == me.BUTTON3_MASK) && (m_strPopupID != null)){
                JPopupMenu menu = new ActionButtonPopupActionListener(m_strPopupID).createPopUp(m_strPopupID);
                if(m_strPopupID == null){
                    menu.putClientProperty("treeid","genSelected");
                    menu.putClientProperty("Module","Topology");
                }else{
                    // The node id goes to both the menu and the main frame's right pane, then is
                    // cleared so it does not carry over to the next popup.
                    menu.putClientProperty("treeid",m_strNodeID);
                    menu.putClientProperty("Module","Topology");
                    EcsMainFrame.getMainFrame().rightPane.putClientProperty("treeid",m_strNodeID);
                    EcsMainFrame.getMainFrame().rightPane.putClientProperty("Module","Topology");
                    m_strNodeID = null;
                }
                menu.show(me.getComponent(), me.getX(), me.getY());
                // Back to the default, so a later right click that selects nothing shows the
                // default popup rather than the last component's.
                if(m_strDefaultpopupID == null){
                    m_strPopupID = null;
                }else{
                    m_strPopupID = m_strDefaultpopupID;
                }
            }
        // Runs only when move mode is off.
        repaint();
        }
    }

}

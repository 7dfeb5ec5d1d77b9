package com.lorriria.ecs.client.customUI.EccAdmin.agents;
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

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;

public class EccAgentDrawGraphic extends JPanel  implements MouseListener, MouseMotionListener,DragSourceListener,DragGestureListener,DropTargetListener
{
    ArrayList m_arrlistSelParents;
    HashMap m_hmapCompnentData = new HashMap();
    HashMap m_hmapStructureInfo = new HashMap();
    String m_strSelComponent = "";
    String m_strMouserOverComponent = "";
    /**
     * Pixel gap added below the icon when testing whether the cursor is over a label.
     */
    int m_iIconLabelGap = 15;
    /**
     * Used as the fallback container height when a container has no rectHeight.
     */
    int m_iMaxRectHeight = 0;
    boolean m_isObject_Selected = false;
    boolean m_isValid = false;
    boolean m_isMoveEnabled = false;
    String m_strMoveComponent = "";
    boolean m_isMouseMoved = false;
    String m_strNewDepends = "";


    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mouseDragged(MouseEvent e) {
        // Only a flag is set here, and nothing clears it in this method.
        m_isMouseMoved = true;


    }

    public void mouseMoved(MouseEvent e) {

           // The hover id is cleared first, so it stays empty when the cursor is over no label.
           m_strMouserOverComponent = "";
       Iterator it = m_hmapCompnentData.keySet().iterator();
       while(it.hasNext())
       {
           HashMap hmComponentInfo = (HashMap)m_hmapCompnentData.get(it.next().toString());


           int iTemp = 0;
           if( hmComponentInfo.containsKey("shiftY")){
           iTemp = Integer.parseInt(hmComponentInfo.get("shiftY").toString());}

           int iTempY=0;
           if(hmComponentInfo.containsKey("resetY"))
              iTempY= Integer.parseInt(hmComponentInfo.get("resetY").toString());

           // At parent level 2 the resetY offset is ignored.
           if(hmComponentInfo.containsKey("parentlevel") && hmComponentInfo.get("parentlevel").toString().equalsIgnoreCase("2"))
               iTempY = 0;
           int temp = 0;
           if(hmComponentInfo.containsKey("shiftX"))
           temp= Integer.parseInt(hmComponentInfo.get("shiftX").toString());
               // Every component is reset to not showing its feature first. Below, it is turned
               // back on only for a stage 3 component whose border box holds the cursor.
               if(hmComponentInfo.containsKey("showFeature"))
                  hmComponentInfo.put("showFeature","false");
        // The label hit box runs from stringX+shiftX to stringX+stringWidth+shiftX across, and
        // from locY+shiftY+resetY to stringY+icon height+m_iIconLabelGap+shiftY+resetY down, all
        // bounds inclusive. For example, stringX 100, shiftX 10 and stringWidth 40 give x 110 to
        // 150. Icon height 32, stringY 50 and no shifts give a bottom edge of 97.
        if(hmComponentInfo.containsKey("stringX") && hmComponentInfo.containsKey("locY") && hmComponentInfo.containsKey("stringWidth") && hmComponentInfo.containsKey("icon") && hmComponentInfo.containsKey("stringY") && Integer.parseInt(hmComponentInfo.get("stringX").toString())+temp <= e.getX() && e.getX() <= Integer.parseInt(hmComponentInfo.get("stringX").toString())+Integer.parseInt(hmComponentInfo.get("stringWidth").toString())+temp && Integer.parseInt(hmComponentInfo.get("locY").toString())+iTemp+iTempY <= e.getY() && e.getY() <= new ImageIcon(hmComponentInfo.get("icon").toString()).getIconHeight()+Integer.parseInt(hmComponentInfo.get("stringY").toString())+m_iIconLabelGap+iTemp+iTempY){

           // A new list is created before each parentTree call so no entries carry over from the
           // previous component.
           m_arrlistSelParents = new ArrayList();
           parentTree(hmComponentInfo.get("id").toString());

           // Hover is recorded only for components whose ancestors are all expanded. When boxes
           // overlap, the match found last in HashMap order wins.
           if(isAllParentsExpanded())
               m_strMouserOverComponent = hmComponentInfo.get("id").toString();
           }

           if( hmComponentInfo.containsKey("borderX") && hmComponentInfo.containsKey("borderY")){
           int width = 0;
           int height = 0;
           // "stage" must be stored as an Integer, or the cast fails. Any stage other than 2 or 3
           // leaves width and height at 0, so only the exact corner point matches.
           if(((Integer) hmComponentInfo.get("stage")).intValue()==2  )
           {
               width = Integer.parseInt(hmComponentInfo.get("bgrectWidth").toString());
               height = Integer.parseInt(hmComponentInfo.get("bgrectHeight").toString());

           }
           else if(((Integer) hmComponentInfo.get("stage")).intValue()==3 )
           {
               width = Integer.parseInt(hmComponentInfo.get("rectWidth").toString())  ;
               height = Integer.parseInt(hmComponentInfo.get("rectHeight").toString());
           }

           if(Integer.parseInt(hmComponentInfo.get("borderX").toString()) <= e.getX() && e.getX() <= Integer.parseInt(hmComponentInfo.get("borderX").toString())+ width && Integer.parseInt(hmComponentInfo.get("borderY").toString())  <= e.getY() && e.getY()  <= Integer.parseInt(hmComponentInfo.get("borderY").toString())  + height   ){


                   m_arrlistSelParents = new ArrayList();
                  parentTree(hmComponentInfo.get("id").toString());
                  if(((Integer) hmComponentInfo.get("stage")).intValue()==3 )
                    hmComponentInfo.put("showFeature","true");
                    else
                    hmComponentInfo.put("showFeature","false");


           }
         }




           // This runs once per component on every mouse move. Swing merges pending repaint
           // requests into one paint.
           repaint();

       }




}

    public void dragEnter(DragSourceDragEvent e){}
    public void dragExit(DragSourceEvent e) {}
    public void dragOver(DragSourceDragEvent e){}
    public void dropActionChanged(DragSourceDragEvent e){}
    //Triggered once the drop operation is performed
    public void dragDropEnd(DragSourceDropEvent e){}

    public void dragGestureRecognized(DragGestureEvent e)
    {
         // A drag starts only when a component is both selected and valid. The payload is
         // "Topology:Drag:" followed by the selected component's treeid. If the entry is missing,
         // the exception is printed and no drag begins.
         if(m_isObject_Selected && m_isValid)
              {
                try
                {
                 StringSelection str = new StringSelection("Topology:Drag:"+(((HashMap)m_hmapCompnentData.get(m_strSelComponent)).get("treeid").toString()));
                 e.startDrag(DragSource.DefaultCopyDrop,str,this);

                }catch(Exception ex){
                 ex.printStackTrace();
                }

              }
    }

    public void dragEnter(DropTargetDragEvent e)    {    }

    public void dragExit(DropTargetEvent e) {  }

    public void dragOver(DropTargetDragEvent e) {  }

    public void dropActionChanged(DropTargetDragEvent e) {   }

    public void dragDropEnd(DropTargetDragEvent e)
    {
    }

    public void drop(DropTargetDropEvent e)
    {
        try
        {
            //Setting the data flavour as the string data flavour as string type of data is being passed
            DataFlavor stringFlavor = DataFlavor.stringFlavor;
            Transferable tr = e.getTransferable();

            //Gets access to the enclosing object
            EcsMainFrame emf = (EcsMainFrame) getTopLevelAncestor();

            // Only string data is handled. Other flavors are neither accepted nor rejected.
            if(e.isDataFlavorSupported(stringFlavor))
            {
               //Retrieving the transfered data from the source component
               String strDraggedData =(String) tr.getTransferData(stringFlavor);

               e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

               //Parsing the string, with the tree id of the dragged component at index 0
               String strTreeId = (String)PopulateTargetComponents.parseDragString(strDraggedData).elementAt(0);

                if(strTreeId==null || (strTreeId.equalsIgnoreCase("@@@") && strTreeId.indexOf("Topology:Drag:")>=0))
                {
                   // A missing tree id rejects the drop and restores the right pane border before
                   // returning.
                   e.rejectDrop();
                    emf.rightPane.setBorder(
                           new LineBorder(CommonClass.getBackgroundColor()));

                   return;
                }
				

            // The dragged row and object come from the shared static drag source, not from the
            // drop event.
            LorririaTree lt = EcsMainFrame.drag_source;
            LorririaTreeModel rightTableModel=(LorririaTreeModel)(emf.rightPane.getCurrentTreeTableModel());

                     int iRow = lt.sSelectedRow;
            String sObjectId = lt.sObjectID;
            boolean isLeftIconSelected = lt.isLeftIconSelect;

            lt.setValueAt(new ImageIcon("images/tickSelect.gif"),iRow,0);
            LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,true);

            lt.selectAllSameNodes( (DefaultMutableTreeNode) ((LorririaTreeModel)rightTableModel).getRoot(),sObjectId, isLeftIconSelected);

               //Finally populate the zone with its components
            new PopulateTargetComponents().populateAllComponents(emf, strDraggedData);
				
			 

            // The drop is marked complete only after the target components are populated. An
            // exception before this point only prints a message.
            e.dropComplete(true);
            lt.repaint(lt.getCellRect(iRow, 0, false));

            emf.rightPane.setBorder(
                          new LineBorder(CommonClass.getBackgroundColor()));

           }

        }catch(Exception ex)
        {
            System.out.println("Error in DND : "+ex.getMessage());
        }
    }

	 
    public void activateMoveFunction(boolean isMove){

        // Toggling move mode always forgets the component that was being moved.
        m_isMoveEnabled = isMove;
        m_strMoveComponent = "";
        System.out.println("move "+isMove);

    }

    /**
     * Decides whether the component in m_strMoveComponent was released inside the HOST, UIP or
     * STORAGE container. It then either attaches it as a child or makes it top level.
     * m_strMoveComponent and each container id must have entries in m_hmapCompnentData. An id that
     * contains several container names runs through every matching block.
     */
    public void updateHost(MouseEvent e){

        HashMap hmCompData = (HashMap)m_hmapCompnentData.get(m_strMoveComponent);
        if(hmCompData.get("id").toString().indexOf("HOST")>=0 ){
            int iX = 0, iY=0, iWidth= 0, iHeight=0,iHostGap=0;


            getRectangleHeight("HOST");
            int temp_parentheight;
            HashMap hmCompData_HOST = (HashMap)m_hmapCompnentData.get("HOST");

                int iTemp = 0;
                if(hmCompData_HOST.containsKey("shiftY"))
                iTemp = Integer.parseInt(hmCompData_HOST.get("shiftY").toString());

                int iTempY = 0;
                if(hmCompData_HOST.containsKey("resetY"))
                iTempY = Integer.parseInt(hmCompData_HOST.get("resetY").toString());
                if(hmCompData_HOST.containsKey("parentlevel") && hmCompData_HOST.get("parentlevel").toString().equalsIgnoreCase("2") )
                    iTempY = 0;
                int temp = 0;
                if(hmCompData_HOST.containsKey("shiftX"))
                temp= Integer.parseInt(hmCompData_HOST.get("shiftX").toString());



                // Without rectHeight, the height falls back to m_iMaxRectHeight minus shiftY and
                // locY. In this branch shiftY must then be present, or the parse fails.
                if(hmCompData_HOST.containsKey("rectHeight"))
                temp_parentheight= Integer.parseInt(hmCompData_HOST.get("rectHeight").toString());
                else
                temp_parentheight= m_iMaxRectHeight- Integer.parseInt(hmCompData_HOST.get("shiftY").toString()) - Integer.parseInt(hmCompData_HOST.get("locY").toString());
                 if(hmCompData_HOST.containsKey("bgrectHeight"))
                     iHostGap = Integer.parseInt(hmCompData_HOST.get("bgrectHeight").toString());
               if(hmCompData_HOST.containsKey("bgrectWidth"))
                     iWidth = Integer.parseInt(hmCompData_HOST.get("bgrectWidth").toString());
               if(hmCompData_HOST.containsKey("bgrectX"))
                     iX = Integer.parseInt(hmCompData_HOST.get("bgrectX").toString());
               if(hmCompData_HOST.containsKey("bgrectY"))
                     iY = Integer.parseInt(hmCompData_HOST.get("bgrectY").toString());

                // The container test uses strict bounds, so a point exactly on an edge counts as
                // outside. For example, bgrectX 20, shiftX 5 and bgrectWidth 200 accept x from 26
                // to 224. bgrectY 40, bgrectHeight 30 and a parent height of 100 accept y from 41
                // to 169.
                if(iX+temp< e.getX() && e.getX() < iX+iWidth+temp && iY+iTempY+iTemp < e.getY() && e.getY() < iY+iHostGap+temp_parentheight+iTempY+iTemp)
                {
                    int iTempData = getYChildPosition("HOST");
                    // The value passed is the target Y minus the current locY, not an absolute
                    // position. For example, a child position of 180 and a locY of 120 pass 60.
                    upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())));
                    // This suffix is appended on every drop inside HOST while a NAS entry exists,
                    // so repeated moves grow the string.
                    if(m_hmapStructureInfo.containsKey("NAS"))
                        m_strNewDepends = m_strNewDepends+"|NAS";
                    hmCompData.put("m_iDependentY",m_strNewDepends);
                    establishParentRelation("HOST", m_strMoveComponent);
                    hmCompData.put("inparents","true");

                }
                else{
                    if(hmCompData.containsKey("inparents"))
                         hmCompData.remove("inparents");
                    int iTempData = getYPosition("host");
                    upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())) );
                    updateStructureInfo(m_hmapStructureInfo,  m_strMoveComponent);
                }


        }
       if(hmCompData.get("id").toString().indexOf("UIP")>=0 ){
            int iX = 0, iY=0, iWidth= 0, iHeight=0,iHostGap=0;
            getRectangleHeight("UIP");
            int temp_parentheight;
            HashMap hmCompData_UIP = (HashMap)m_hmapCompnentData.get("UIP");

                int iTemp = 0;
                if(hmCompData_UIP.containsKey("shiftY"))
                iTemp = Integer.parseInt(hmCompData_UIP.get("shiftY").toString());

                int iTempY = 0;
                if(hmCompData_UIP.containsKey("resetY"))
                iTempY = Integer.parseInt(hmCompData_UIP.get("resetY").toString());
                if(hmCompData_UIP.containsKey("parentlevel") && hmCompData_UIP.get("parentlevel").toString().equalsIgnoreCase("2") )
                    iTempY = 0;
                int temp = 0;
                if(hmCompData_UIP.containsKey("shiftX"))
                temp= Integer.parseInt(hmCompData_UIP.get("shiftX").toString());



                if(hmCompData_UIP.containsKey("rectHeight"))
                temp_parentheight= Integer.parseInt(hmCompData_UIP.get("rectHeight").toString());
                else
                temp_parentheight= m_iMaxRectHeight- Integer.parseInt(hmCompData_UIP.get("shiftY").toString()) - Integer.parseInt(hmCompData_UIP.get("locY").toString());
                 if(hmCompData_UIP.containsKey("bgrectHeight"))
                     iHostGap = Integer.parseInt(hmCompData_UIP.get("bgrectHeight").toString());
               if(hmCompData_UIP.containsKey("bgrectWidth"))
                     iWidth = Integer.parseInt(hmCompData_UIP.get("bgrectWidth").toString());
               if(hmCompData_UIP.containsKey("bgrectX"))
                     iX = Integer.parseInt(hmCompData_UIP.get("bgrectX").toString());
               if(hmCompData_UIP.containsKey("bgrectY"))
                     iY = Integer.parseInt(hmCompData_UIP.get("bgrectY").toString());


                if(iX+temp< e.getX() && e.getX() < iX+iWidth+temp && iY+iTempY+iTemp < e.getY() && e.getY() < iY+iHostGap+temp_parentheight+iTempY+iTemp)
                {
                        int iTempData = getYChildPosition("UIP");
                        upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())));


                        hmCompData.put("m_iDependentY",m_strNewDepends);
                        establishParentRelation("UIP", m_strMoveComponent);
                        hmCompData.put("inparents","true");

                }
                else{
                    if(hmCompData.containsKey("inparents"))
                         hmCompData.remove("inparents");
                    int iTempData = getYPosition("host");
                    upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())) );
                    updateStructureInfo(m_hmapStructureInfo,  m_strMoveComponent);
                }


        }

        if(hmCompData.get("id").toString().indexOf("STORAGE")>=0 ){
            int iX = 0, iY=0, iWidth= 0, iHeight=0,iHostGap=0;


            getRectangleHeight("STORAGE");
            int temp_parentheight;
            HashMap hmCompData_STORAGE = (HashMap)m_hmapCompnentData.get("STORAGE");

                int iTemp = 0;
                if(hmCompData_STORAGE.containsKey("shiftY"))
                iTemp = Integer.parseInt(hmCompData_STORAGE.get("shiftY").toString());

                int iTempY = 0;
                if(hmCompData_STORAGE.containsKey("resetY"))
                iTempY = Integer.parseInt(hmCompData_STORAGE.get("resetY").toString());
                if(hmCompData_STORAGE.containsKey("parentlevel") && hmCompData_STORAGE.get("parentlevel").toString().equalsIgnoreCase("2") )
                    iTempY = 0;
                int temp = 0;
                if(hmCompData_STORAGE.containsKey("shiftX"))
                temp= Integer.parseInt(hmCompData_STORAGE.get("shiftX").toString());



                if(hmCompData_STORAGE.containsKey("rectHeight"))
                temp_parentheight= Integer.parseInt(hmCompData_STORAGE.get("rectHeight").toString());
                else
                temp_parentheight= m_iMaxRectHeight-iTemp - Integer.parseInt(hmCompData_STORAGE.get("locY").toString());
                 if(hmCompData_STORAGE.containsKey("bgrectHeight"))
                     iHostGap = Integer.parseInt(hmCompData_STORAGE.get("bgrectHeight").toString());
               if(hmCompData_STORAGE.containsKey("bgrectWidth"))
                     iWidth = Integer.parseInt(hmCompData_STORAGE.get("bgrectWidth").toString());
               if(hmCompData_STORAGE.containsKey("bgrectX"))
                     iX = Integer.parseInt(hmCompData_STORAGE.get("bgrectX").toString());
               if(hmCompData_STORAGE.containsKey("bgrectY"))
                     iY = Integer.parseInt(hmCompData_STORAGE.get("bgrectY").toString());

                if(iX+temp< e.getX() && e.getX() < iX+iWidth+temp && iY+iTempY+iTemp < e.getY() && e.getY() < iY+iHostGap+temp_parentheight+iTempY+iTemp)
                {
                    int iTempData = getYChildPosition("STORAGE");
                        upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())));
                        hmCompData.put("m_iDependentY",m_strNewDepends);
                        System.out.println(m_strMoveComponent);
                        establishParentRelation("STORAGE", m_strMoveComponent);
                  System.out.println(m_hmapStructureInfo);
                    hmCompData.put("inparents","true");


                }
                else{
                    if(hmCompData.containsKey("inparents"))
                         hmCompData.remove("inparents");
                    int iTempData = getYPosition("storage");
                    upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())));
                    updateStructureInfo(m_hmapStructureInfo,  m_strMoveComponent);
                }


        }
    }
    /**
     * Detaches strTree from every parent's child list and gives it its own entry, so it becomes a
     * top-level node. remove(Object) drops only the first occurrence, so a duplicated child stays
     * in that list once more.
     */
    public void updateStructureInfo(HashMap hmStructureInfo, String strTree){
    Iterator it = hmStructureInfo.keySet().iterator();
    while(it.hasNext()){
        ArrayList   arrlistInfo = (ArrayList) hmStructureInfo.get(it.next().toString());
      if(arrlistInfo.contains(strTree))
          arrlistInfo.remove(strTree);
}
        if(!hmStructureInfo.containsKey(strTree))
           hmStructureInfo.put(strTree, new ArrayList());
        repaint();
    }


        /**
         * Both strParent and strChild must already have lists in m_hmapStructureInfo, or this
         * throws. The child's own entry is dropped only when it has no children. Adding the same
         * child twice lists it twice.
         */
        public void establishParentRelation(String strParent, String strChild){
        ArrayList arrchild = (ArrayList) m_hmapStructureInfo.get(strParent);
        arrchild.add(strChild);
        if(((ArrayList)m_hmapStructureInfo.get(strChild)).isEmpty())
            m_hmapStructureInfo.remove(strChild);
        repaint();
    }

        public void updateOtherPosOnMove(){
            Iterator it = m_hmapCompnentData.keySet().iterator();
            while(it.hasNext()){
                String strComp = it.next().toString();
                // This is a substring match on the dependency string, so any id that contains the
                // moved id also matches. Each match is shifted by a fixed -35.
                if(((HashMap)m_hmapCompnentData.get(strComp)).containsKey("m_iDependentY") && ((HashMap)m_hmapCompnentData.get(strComp)).get("m_iDependentY").toString().indexOf(m_strMoveComponent)>=0)
                    upadteYData(strComp, new Integer(-35));
            }
        }

}

package com.lorriria.ecs.client.customUI.EccAdmin.agents;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class EccAgentDrawGraphic extends JPanel implements MouseListener, MouseMotionListener
													, DragSourceListener, DragGestureListener, DropTargetListener {

	/**
	 * m_hmapCompnentData maps an id to its attribute map, and m_hmapStructureInfo maps a parent id
	 * to an ArrayList of child ids. Numbers are read back through toString, so either String or
	 * Integer values work.
	 */
	ArrayList 	m_arrlistTopLevelParents, m_arrlistSelParents;
	HashMap 	m_hmapCompnentData = new HashMap();
	HashMap 	m_hmapStructureInfo = new HashMap();

	int 	m_iIconLabelGap = 15, m_iMaxRectHeight = 0, m_iTempReset =0;
	int		m_iChildParents = 0, m_iHost_switch_Xdivider=225, m_iSwitch_storage_Xdivider=480;
	
	boolean m_isHostEffect = false, m_isSwitchEffect = false, m_isShowLinks = true;
	String 	m_strMoveComponent = "";
	ArrayList m_arrlistMovedObject = new ArrayList();
		
	String m_strNewDepends = "";

	public Integer dependOnParentY(String strId){

		int iReturnValue = 0;
		// Each id in the "|"-separated m_iDependentY list must have an entry in
		// m_hmapCompnentData. Only expanded parents add height.
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("m_iDependentY")){
			String strDependedId = (String)((HashMap)m_hmapCompnentData.get(strId)).get("m_iDependentY");
			StringTokenizer stDepends = new StringTokenizer(strDependedId,"|");
			
			while(stDepends.hasMoreTokens()){ 
				String strParentId = stDepends.nextToken().toString();

				if(((HashMap)m_hmapCompnentData.get(strParentId)).containsKey("expand")
					&& ((String)((HashMap)m_hmapCompnentData.get(strParentId)).get("expand"))
									.equalsIgnoreCase("true") ){
					if( ((HashMap)m_hmapCompnentData.get(strParentId)).containsKey("rectHeight")){ 
						iReturnValue += Integer.parseInt( ((HashMap)m_hmapCompnentData.get(strParentId)).get("rectHeight").toString());
					}else{
						// getRectangleHeight reports its maximum through m_iMaxRectHeight, so both
						// fields are zeroed before each parent is measured.
						m_iMaxRectHeight = 0; m_iChildParents=0;	
						getRectangleHeight(strParentId);
						int iShiftYValue = 0;
						if(((HashMap)m_hmapCompnentData.get(strParentId)).containsKey("shiftY"))
							iShiftYValue = Integer.parseInt( ((HashMap)m_hmapCompnentData.get(strParentId)).get("shiftY").toString());
						// Net height this expanded parent adds: m_iMaxRectHeight - locY +
						// 2*(m_iIconLabelGap+7) + m_iChildParents - shiftY - (icon height +
						// m_iIconLabelGap + stringHeight). For example, 300 - 100 + 44 + 0 - 0 -
						// (32 + 15 + 12) = 185.
						iReturnValue += m_iMaxRectHeight-Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParentId)).get("locY")
										.toString()) + 2*(m_iIconLabelGap+7) + m_iChildParents- iShiftYValue - (new ImageIcon(((HashMap)m_hmapCompnentData.get(strParentId)).get("icon").toString()).getIconHeight()+m_iIconLabelGap
															+ Integer.parseInt(( ((HashMap)m_hmapCompnentData.get(strParentId)).get("stringHeight").toString())));
					}
				}
			}
		}

		return new Integer(iReturnValue);
	}

	/**
	 * strId must have a structure entry, since its child list is read without a check.
	 */
	public void upadteShiftYData(String strId, Integer iShifteDValue){

		((HashMap) m_hmapCompnentData.get(strId)).put("shiftY",iShifteDValue );
		ArrayList arrstrChildren = (ArrayList)m_hmapStructureInfo.get(strId);
		for (int i=0;i< arrstrChildren.size();i++){

			// A child with its own children already gets shiftY from the recursive call, so
			// noEffectY only holds back leaf children.
			if(m_hmapStructureInfo.containsKey(arrstrChildren.get(i).toString()) )
					upadteShiftYData(arrstrChildren.get(i).toString() , iShifteDValue );
			
			if(!((HashMap)m_hmapCompnentData.get(arrstrChildren.get(i))).containsKey("noEffectY")){
				((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("shiftY",iShifteDValue );
			}
		}
	}

	public void removeMovedObjDependancy(){

		Iterator itMovedObj = m_hmapCompnentData.keySet().iterator();
		while(itMovedObj.hasNext()){
			String id = itMovedObj.next().toString();
			HashMap hmRO = (HashMap)m_hmapCompnentData.get(id);
			if(hmRO.containsKey("m_iDependentY")){
				String strD = hmRO.get("m_iDependentY").toString();
				StringTokenizer sttemp = new StringTokenizer(strD,"|");
				String  strM = null;
				int iNull =0;
				while(sttemp.hasMoreTokens()){
					String strTemp = sttemp.nextToken();
					// Moved ids are dropped from each pipe-joined list. For example, "a|b|c" with
					// b moved becomes "a|c". An emptied list removes the key.
					if(m_arrlistMovedObject.contains(strTemp)) continue;
					if(iNull == 0){
						strM = strTemp; iNull++;
					}else{
						strM = strM+"|"+strTemp; iNull++;
					}
				}
				if(strM==null) hmRO.remove("m_iDependentY");
				else	hmRO.put("m_iDependentY", strM);
			}
		}

	}

	/**
	 * locY and stringY must exist. The optional Y keys are shifted only when present, and children
	 * present in component data are shifted recursively.
	 */
	public void upadteYData(String strId, Integer iShifteDValue){

		((HashMap) m_hmapCompnentData.get(strId)).put("locY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("locY").toString())
										+iShifteDValue.intValue() ));
		((HashMap) m_hmapCompnentData.get(strId)).put("stringY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("stringY").toString())
										+iShifteDValue.intValue() ));
		if(((HashMap) m_hmapCompnentData.get(strId)).containsKey("expandMaxY")){
			((HashMap) m_hmapCompnentData.get(strId)).put("expandMaxY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("expandMaxY").toString())
										+iShifteDValue.intValue() ));
		}
		if(((HashMap) m_hmapCompnentData.get(strId)).containsKey("expandMinY")){
			((HashMap) m_hmapCompnentData.get(strId)).put("expandMinY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("expandMinY").toString())
										+iShifteDValue.intValue() ));
		}
		if(((HashMap) m_hmapCompnentData.get(strId)).containsKey("bgrectY")){
			((HashMap) m_hmapCompnentData.get(strId)).put("bgrectY",
							new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("bgrectY").toString())
											+iShifteDValue.intValue() ));
		}
		if(((HashMap) m_hmapCompnentData.get(strId)).containsKey("rectY")){
			((HashMap) m_hmapCompnentData.get(strId)).put("rectY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("rectY").toString())
										+iShifteDValue.intValue() ));
		}

		//Get the Child Information
		if(m_hmapStructureInfo.containsKey(strId)){

			ArrayList arrstrChildren = (ArrayList)m_hmapStructureInfo.get(strId);
			for (int i=0;i< arrstrChildren.size();i++){
				if (m_hmapCompnentData.containsKey(arrstrChildren.get(i).toString())){
					upadteYData(arrstrChildren.get(i).toString() , iShifteDValue );
				} else {
					((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("locY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).get("locY").toString())+iShifteDValue.intValue() ));
					((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("stringY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).get("stringY").toString())+iShifteDValue.intValue() ));
					if(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).containsKey("expandMaxY")){
						((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("expandMaxY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).get("expandMaxY").toString())+iShifteDValue.intValue() ));
					}
					if(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).containsKey("expandMinY")){
						((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("expandMinY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).get("expandMinY").toString())+iShifteDValue.intValue() ));
					}
				}
			}
		}
	}

	public int getYChildPosition(String strId){
		int iMaxParentHeight = 0;
		m_strNewDepends = "";
		for (Iterator itParents = ((ArrayList)m_hmapStructureInfo.get(strId)).iterator(); itParents.hasNext();){
			HashMap 	hmTempValue1 = (HashMap)m_hmapCompnentData.get(itParents.next().toString());
			// Side effect: m_strNewDepends is rebuilt as the pipe-joined child ids.
			if(m_strNewDepends.length()==0)	m_strNewDepends = hmTempValue1.get("id").toString();
			else m_strNewDepends = m_strNewDepends+"|"+hmTempValue1.get("id").toString();
			if( Integer.parseInt(hmTempValue1.get("locY").toString()) > iMaxParentHeight) {
				 iMaxParentHeight = Integer.parseInt(hmTempValue1.get("locY").toString());
			}
		}

		// A leaf sits 35 below its parent. Otherwise it is 35 per child plus 40, so 3 children
		// under locY 100 give 245.
		if(((ArrayList)m_hmapStructureInfo.get(strId)).size()==0) return 	Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + 35;

		return 35*((ArrayList)m_hmapStructureInfo.get(strId)).size() + 40 +
					(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString())) ;
	}

	public int getYPosition(String strType){

		int iMaxParentHeight = 0, iCount=0;
		for (Iterator itParents = m_arrlistTopLevelParents.iterator(); itParents.hasNext();){
			HashMap 	hmTempValue1 = (HashMap)m_hmapCompnentData.get(itParents.next().toString());
			if(	hmTempValue1.containsKey("type")
					&& hmTempValue1.get("type").toString().equalsIgnoreCase(strType)){
				iCount++;
				if( Integer.parseInt(hmTempValue1.get("locY").toString()) > iMaxParentHeight){
					 iMaxParentHeight = Integer.parseInt(hmTempValue1.get("locY").toString());
				}
			}
		}
		// Only top-level parents of the given type count, compared case-insensitively. None gives
		// 10 and two give 105.
		if(iCount==0) return 10;
		return 35*iCount + 35;
	}

	public void newDependencies(String strType, HashMap hmValues){
		Iterator itValue1 = m_hmapStructureInfo.keySet().iterator();
		int iCount = 0;	String strD = "";
		while(itValue1.hasNext()){
			String strId = itValue1.next().toString();
			if( !((HashMap)m_hmapCompnentData.get(strId)).get("type").toString().equalsIgnoreCase(strType)
						|| strId.equalsIgnoreCase(m_strMoveComponent)) continue;
			// The first matching parent is always kept whatever its locY. HashMap key order is
			// unspecified, so which parent that is can vary.
			if(iCount==0) {strD = strId; iCount++;}
			else{
				if( Integer.parseInt(hmValues.get("locY").toString())  > Integer.parseInt( ((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) ) {
					strD = strD+"|"+strId;
				}
				iCount++;
			}
		}
		if(strD.length() > 0 ) hmValues.put("m_iDependentY",strD);

	}

	public void effectXValue(String strId, Integer iXShift){

		HashMap hmValues = (HashMap)m_hmapCompnentData.get(strId);
		String strType = hmValues.get("type").toString();
		String strOrgType = hmValues.get("orgnltype").toString(), strMFrom = ""; int iMoved=0;

		// the X shift and dependencies are only recomputed for moved components
		if(hmValues.containsKey("movedfrom")) {
			strMFrom = hmValues.get("movedfrom").toString(); iMoved = 1;

			if(strType.equalsIgnoreCase("host")){
				if(strOrgType.equalsIgnoreCase("switch"))
						iXShift = new Integer(iXShift.intValue()-m_iHost_switch_Xdivider);
				if(strOrgType.equalsIgnoreCase("storage"))
						iXShift = new Integer(iXShift.intValue()-m_iSwitch_storage_Xdivider);

				if( !strOrgType.equalsIgnoreCase("host") || !hmValues.containsKey("inparents")){
					hmValues.remove("m_iDependentY");
					newDependencies("host", hmValues);
				}
			}
			if(strType.equalsIgnoreCase("storage")){
				if(strOrgType.equalsIgnoreCase("switch"))
						iXShift = new Integer(iXShift.intValue()+m_iHost_switch_Xdivider);
				if(strOrgType.equalsIgnoreCase("host"))
						iXShift = new Integer(iXShift.intValue()+m_iSwitch_storage_Xdivider);

				if( !strOrgType.equalsIgnoreCase("storage") || !hmValues.containsKey("inparents")){
					hmValues.remove("m_iDependentY");
					newDependencies("host", hmValues);
				}
			}
		}

		// Without a host or switch effect, and for components that were not moved, shiftX is
		// cleared instead of stored.
		if(!m_isHostEffect && !m_isSwitchEffect && !hmValues.containsKey("movedfrom")){
			hmValues.remove("shiftX");
		} else{
			hmValues.put("shiftX",iXShift);
		}

		if(m_hmapStructureInfo.containsKey(strId)){
			ArrayList arrRootCompChilds = (ArrayList)m_hmapStructureInfo.get(strId);
			for(int i=0; i< arrRootCompChilds.size(); i++){
				if(m_hmapStructureInfo.containsKey( arrRootCompChilds.get(i).toString()) ) {
					// This recursion runs before the child's own entry is written below, so the
					// parent's iXShift, type and movedfrom overwrite what the recursive call put
					// there.
					effectXValue(arrRootCompChilds.get(i).toString(),iXShift);
				}
				if(!m_isHostEffect && !m_isSwitchEffect && !hmValues.containsKey("movedfrom")){
					((HashMap)m_hmapCompnentData.get(arrRootCompChilds.get(i))).remove("shiftX");
				} else {
					((HashMap)m_hmapCompnentData.get(arrRootCompChilds.get(i))).put("shiftX",iXShift);
					if(iMoved !=0){
						((HashMap)m_hmapCompnentData.get(arrRootCompChilds.get(i))).put("type",strType);
						((HashMap)m_hmapCompnentData.get(arrRootCompChilds.get(i))).put("movedfrom",strMFrom);
					}
				}
			}
		}
	}



	public void parentTree(String strId){

		String strTemp = " ";
		Iterator itStrInfo = m_hmapStructureInfo.keySet().iterator();
		while(itStrInfo.hasNext()){
			String strKey = itStrInfo.next().toString();
			// Ancestors are added before their children, so the topmost comes first. The list is
			// never cleared here, and a cyclic structure would recurse without end.
			if( ((ArrayList)m_hmapStructureInfo.get(strKey)).contains(strId)){
				parentTree(strKey);
				m_arrlistSelParents.add(strKey);
			}
		}
	}

	/**
	 * Returns the summed extra height of expanded child parents and leaves the lowest bottom among
	 * the other children in m_iMaxRectHeight. With no structure entry it returns 0, and the
	 * maximum stays 0.
	 */
	public Integer getRectangleHeight(String strId){

		ArrayList	arrlistMin, arrlistMax;
		arrlistMax = (ArrayList)m_hmapStructureInfo.get(strId);
		m_iMaxRectHeight = 0;
		int iReturnValue = 0;

		if(arrlistMax==null) return new Integer(iReturnValue);

		for (int i=0; i< arrlistMax.size();i++){

			int iResetY =0;
			if( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).containsKey("resetY")) {
				iResetY = Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("resetY").toString());
				// Keeps the last resetY seen, across calls.
				m_iTempReset = iResetY;
			}

			int iShiftY =0;
			if( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).containsKey("shiftY") )
					iShiftY = Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("shiftY").toString());

			if(m_hmapStructureInfo.keySet().contains(arrlistMax.get(i))){
				if(((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("expand").toString().equalsIgnoreCase("true")){

					arrlistMin = (ArrayList)m_hmapStructureInfo.get(arrlistMax.get(i).toString());

					int iSumY = 0;
					for(int k=0;k< arrlistMin.size();k++){
						iSumY += Integer.parseInt(( (HashMap)m_hmapCompnentData.get(arrlistMin.get(k).toString())).get("locY").toString());
					}

					// Average grandchild locY minus this child's locY, times the grandchild count.
					// For example, 120, 140 and 160 under a child at 100 give (140 - 100) * 3 =
					// 120. Integer division truncates, and negatives are clamped to 0.
					iSumY = (iSumY/arrlistMin.size() -
						Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistMax.get(i))).get("locY").toString()))*arrlistMin.size();
					if(iSumY < 0) iSumY =0;

					// The recursive call zeroes m_iMaxRectHeight, so afterwards it holds the inner
					// subtree's maximum, not the one built from earlier siblings.
					iReturnValue += (getRectangleHeight(arrlistMax.get(i).toString())).intValue()+iSumY+35;
				} else {
					int iHResetY=0;
					if( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).containsKey("resetY")) {
						iHResetY = Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("resetY").toString());
						m_iTempReset = iHResetY;
					}
					if( m_iMaxRectHeight <= (( Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("locY").toString()) + iHResetY
												+ iReturnValue + iShiftY)) ){
						m_iMaxRectHeight = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("locY").toString())) + iHResetY
												+ iReturnValue + iShiftY;
					}
				}
			} else {
				if( m_iMaxRectHeight <= (Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("locY").toString()) + iResetY
													+ iReturnValue + iShiftY) ){
					m_iMaxRectHeight = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("locY").toString()) + iResetY
													+ iReturnValue + iShiftY;
				}
			}
		}
		return new Integer(iReturnValue);
	}

	public boolean isAllParentsExpanded(){
		boolean bReturnValue = true;
		for (int k=0; k< m_arrlistSelParents.size();k++){
			// Every selected parent must carry an "expand" entry. An empty list yields true.
			if(!((String)((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(k))).get("expand")).equalsIgnoreCase("true")){
					bReturnValue = false;
			}
		}
		return bReturnValue;
	}

	public ArrayList getAllLinks(String strUid, ArrayList arrlistLinks){

		ArrayList arrlistTemp = (ArrayList)m_hmapStructureInfo.get(strUid);
		for (int i=0; i< arrlistTemp.size() ; i++) {
			if( m_hmapStructureInfo.get(arrlistTemp.get(i)) != null ) {
				// Links of deeper descendants are appended before the child's own. The same list
				// is filled and returned, and duplicates are kept.
				arrlistLinks = getAllLinks(arrlistTemp.get(i).toString(), arrlistLinks);
			}
			if( ((HashMap)m_hmapCompnentData.get(arrlistTemp.get(i).toString())).containsKey("linkto") ){
				String strK = ((HashMap)m_hmapCompnentData.get(arrlistTemp.get(i).toString())).get("linkto").toString();
				StringTokenizer strtemp = new StringTokenizer(strK,"|");
				while(strtemp.hasMoreTokens()) arrlistLinks.add(strtemp.nextToken());
			}
		}
		return arrlistLinks;
	}

	public void expandAll(){

		Iterator itCompInfo = m_hmapCompnentData.keySet().iterator();
		while(itCompInfo.hasNext()){
			HashMap hmTempCompInfo = (HashMap)m_hmapCompnentData.get(itCompInfo.next().toString());
			// Only entries that already have "expand" change, and ids containing "ECCHOSTS" or
			// "MANOBJ_" stay as they are. collapseAll has no such exclusion.
			if(hmTempCompInfo.containsKey("expand")
				&& hmTempCompInfo.get("id").toString().indexOf("ECCHOSTS") < 0
				&& hmTempCompInfo.get("id").toString().indexOf("MANOBJ_") < 0 ){
				hmTempCompInfo.put("expand","true");
			}
		}
		this.repaint();
	}

	public void collapseAll(){

		Iterator itCompInfo = m_hmapCompnentData.keySet().iterator();
		while(itCompInfo.hasNext()){
			HashMap hmTempCompInfo = (HashMap)m_hmapCompnentData.get(itCompInfo.next().toString());
			if(hmTempCompInfo.containsKey("expand")){
				hmTempCompInfo.put("expand","false");
			}
		}
		this.repaint();
	}

	public void showLinks(){
		m_isShowLinks = true;
		this.repaint();
	}
   
}

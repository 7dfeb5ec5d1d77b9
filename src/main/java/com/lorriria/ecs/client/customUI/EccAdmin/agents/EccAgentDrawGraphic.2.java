package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that paints a topology tree from two maps: component id to its attribute map, and parent
 * id to its list of child ids. Coordinates and sizes in the attribute maps are read with toString
 * and parsed, so they may be held as Integer or String.
 */
public class EccAgentDrawGraphic extends JPanel implements MouseListener,MouseMotionListener,DragSourceListener,DragGestureListener,DropTargetListener{
	
		/**
		 * Rebuilt on every paint from the keys of m_hmapStructureInfo.
		 */
		ArrayList m_arrlistTopLevelParents;
	HashMap m_hmapCompnentData=new HashMap();
	/**
	 * Parent id to ArrayList of child ids. Every id listed here must also be a key of
	 * m_hmapCompnentData, because lookups are cast and dereferenced without null checks.
	 */
	HashMap m_hmapStructureInfo=new HashMap();
	/**
	 * Compared case-insensitively with component ids to pick the highlighted label.
	 */
	String m_strSelComponent="";
	/**
	 * Vertical distance added below the icon height to get the label baseline.
	 */
	int m_iIconLabelGap=15;
	/**
	 * Padding on each side of the selection highlight around a label.
	 */
	int m_iSelectFillRect=2;
	/**
	 * Length of the short horizontal stubs at both ends of a parent-child link.
	 */
	int m_iLinkExtension=5;
	int m_iMaxRectHeight=0;
	int m_iTestValue=0;
	int m_iChildParents=0;
	/**
	 * Reset to 225 and 480 at the start of each paint and then shifted, so the offsets never build
	 * up across repaints.
	 */
	int m_iHost_switch_Xdivider=225;
	int m_iSwitch_storage_Xdivider=480;
	boolean m_isHostEffect=false;
	Color m_clrSelectedString=Color.white;
	Color m_clrNonSelectedString=Color.black;
	Color m_clrSelectedBGText=new Color(8,36,107);
		
	/**
	 * Paints in two passes over the top-level parents: first all background boxes, then icons,
	 * labels and links. The order keeps one parent's box from covering another parent's icons.
	 */
	public void paintComponent(Graphics g)
	{
		// Clears the panel before drawing so earlier frames do not show through.
		super.paintComponent(g);
		ArrayList arrlistChildCompnts;
		int hostEffectCnt=0;
		int storageEffectCnt=0;
		int switchCstMove=0;
		// Reset here because the divider values have offsets added further down on every paint.
		m_isHostEffect=false;
		m_iHost_switch_Xdivider=225;
		m_iSwitch_storage_Xdivider=480;
		boolean StorageOrg=true;
		boolean StorageChild=true;
		// Any expanded host that has effectX sets a 50 pixel x offset. Any expanded switch pushes
		// the switch/storage divider a further 100.
		Iterator iterator=m_hmapCompnentData.keySet().iterator();
		while(iterator.hasNext()){
			HashMap datahm=(HashMap)m_hmapCompnentData.get(iterator.next().toString());
			if(datahm.containsKey("type") && datahm.get("type").toString().equalsIgnoreCase("host") && datahm.containsKey("effectX")&& datahm.get("expand").toString().equalsIgnoreCase("true") ){
				m_isHostEffect=true;
				hostEffectCnt=50;
			}
			if(datahm.containsKey("type") && datahm.get("type").toString().equalsIgnoreCase("switch") && datahm.containsKey("expand")&& datahm.get("expand").toString().equalsIgnoreCase("true") ){
				m_isHostEffect=true;
				switchCstMove=100;
			}
			if(datahm.containsKey("type") && datahm.get("type").toString().equalsIgnoreCase("storage") && datahm.containsKey("expand") && datahm.containsKey("effectX") && datahm.get("expand").toString().equalsIgnoreCase("true") ){
				m_isHostEffect=true;
				int storageMoveValue=0;
				if(datahm.containsKey("parentlevel")){
					if(datahm.get("parentlevel").toString().equalsIgnoreCase("1") && StorageOrg && StorageChild ){

						storageMoveValue=100;
						StorageOrg=false;	
					}
					if(datahm.get("parentlevel").toString().equalsIgnoreCase("2") && StorageChild ){
						storageMoveValue=200;
						StorageChild=false;	
					}
				}

			}
		}
		m_hmapStructureInfo.keySet();
		// A top-level parent is a structure key that never appears as a child of another key. For
		// {A:[B], B:[C]} only A is left.
		m_arrlistTopLevelParents=new ArrayList(m_hmapStructureInfo.keySet());
		String strTemp0=" ";
		Iterator iterPareents=m_hmapStructureInfo.keySet().iterator();
		while(iterPareents.hasNext()){
			String strParent=iterPareents.next().toString();
			ArrayList arrlistChilds=(ArrayList)m_hmapStructureInfo.get(strParent);
			for(int i=0; i<arrlistChilds.size();i++){
				if(m_hmapStructureInfo.keySet().contains(arrlistChilds.get(i))){
					m_arrlistTopLevelParents.remove(arrlistChilds.get(i));
				}
			}
		}
		removeMovedObjDependancy();
		// Each top-level parent's id needs an entry with a type, or the cast and get below fail.
		// Hosts get the host offset and storage gets 50 more. With an expanded host that is 50 and
		// 100; without one it is 0 and 50.
		for(int i=0;i<m_arrlistTopLevelParents.size();i++){
			if(((HashMap)m_hmapCompnentData.get(m_arrlistTopLevelParents.get(i).toString())).get("type").toString().equalsIgnoreCase("host")  ){
				effectXValue(m_arrlistTopLevelParents.get(i).toString(),new Integer(hostEffectCnt));
			}
			if(((HashMap)m_hmapCompnentData.get(m_arrlistTopLevelParents.get(i).toString())).get("type").toString().equalsIgnoreCase("storage")  ){
				effectXValue(m_arrlistTopLevelParents.get(i).toString(),new Integer(hostEffectCnt+50));
			}
			
		}
			
		// Example: with an expanded host and an expanded switch the dividers become 275 and 630.
		m_iHost_switch_Xdivider+=hostEffectCnt;
		m_iSwitch_storage_Xdivider+=hostEffectCnt+switchCstMove;

		// The HOST box height allows 80 pixels per expanded child, 35 per collapsed child, plus
		// 25. For 3 children with 1 expanded: 80 + 2*35 + 25 = 175.
		if(m_arrlistTopLevelParents.contains("HOST")){
			ArrayList datahm=(ArrayList)m_hmapStructureInfo.get("HOST");
			int hostexpandStatCount=0;
			for(int dataCnt=0; dataCnt<datahm.size(); dataCnt++){
				if(((HashMap)m_hmapCompnentData.get(datahm.get(dataCnt).toString())).containsKey("expand") && ((HashMap)m_hmapCompnentData.get(datahm.get(dataCnt).toString())).get("expand").toString().equalsIgnoreCase("true")){
					hostexpandStatCount=hostexpandStatCount+1;
				}
			}
			int rectHeightIncount=(datahm.size()-hostexpandStatCount);
			rectHeightIncount=rectHeightIncount*35;
			hostexpandStatCount*=80;
			int rectheigintdata=hostexpandStatCount+25+rectHeightIncount;
			((HashMap)m_hmapCompnentData.get("HOST")).put("rectHeight",new Integer(rectheigintdata));
		}
		// First pass: background boxes only.
		for(int iConParentCnt=0;iConParentCnt<m_arrlistTopLevelParents.size();iConParentCnt++ ){
			String StrKey=m_arrlistTopLevelParents.get(iConParentCnt).toString();
			// Runs before shiftY is read below, so the offsets used here come after the dependency
			// update.
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("m_iDependentY")){
				upadteShiftYData(StrKey,dependOnParentY(StrKey));
			}
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("m_iDependentX")){
			}
			
			// A missing shiftY or shiftX means no offset. A non-numeric value throws
			// NumberFormatException.
			int iReset_shiftY=0;
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftY")){
				iReset_shiftY=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftY").toString());
			}
			int iReset_bgrcXshiftY=0;
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftX")){
				iReset_bgrcXshiftY=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftX").toString());
			}
			
			// The outer box is drawn only for host or storage, and only when all four bgrect keys
			// are present.
			if(((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("host") || ((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("storage")){
				g.setColor(new Color(210,238,237));
					if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectX") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectY") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectWidth") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectHeight")  ){
					g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectHeight").toString()));
					g.setColor(new Color(140,186,193));
					g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectHeight").toString()));
				}
			}
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("expand") && ((String)((HashMap)m_hmapCompnentData.get(StrKey)).get("expand")).equalsIgnoreCase("true")){
				// Cleared before each parent so the previous parent's values do not carry into
				// this one's height.
				m_iMaxRectHeight=0;
				m_iChildParents=0;
				getRectangleHeight(StrKey);
				m_iTestValue=0;
				arrlistChildCompnts=(ArrayList)m_hmapStructureInfo.get(StrKey);
				
					if(((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("host") || ((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("storage")){
						// A parent with no children gets height 0, so the branch below draws a
						// flat box instead of measuring.
						if(arrlistChildCompnts.size()<=0){
							((HashMap)m_hmapCompnentData.get(StrKey)).put("rectHeight",new Integer(0));
						}
						if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("rectHeight")){
					g.setColor(new Color(239,249,248));
					g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectHeight").toString()));
					g.setColor(new Color(140,186,193));
					g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectHeight").toString()));
						}else if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("rectX") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("rectY")  && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("rectWidth") ){
						getRectangleHeight(StrKey);
						g.setColor(new Color(240,255,255));
						g.setColor(new Color(239,249,248));
						g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectWidth").toString()),m_iMaxRectHeight-iReset_shiftY-Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString()));
						g.setColor(new Color(140,186,193));
						g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectWidth").toString()),m_iMaxRectHeight-iReset_shiftY-Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString()));
							
						}
				}
			}
		}
		
		// Second pass, drawn over the boxes. The dependency update and shift reads are repeated so
		// this pass uses the same offsets as the first.
		for(int iConParentCnt=0;iConParentCnt<m_arrlistTopLevelParents.size();iConParentCnt++ ){
			String StrKey=m_arrlistTopLevelParents.get(iConParentCnt).toString();
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("m_iDependentY")){
				upadteShiftYData(StrKey,dependOnParentY(StrKey));
			}
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("m_iDependentX")){
			}
			
			int iReset_shiftY=0;
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftY")){
				iReset_shiftY=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftY").toString());
			}
			int iReset_bgrcXshiftY=0;
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftX")){
				iReset_bgrcXshiftY=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftX").toString());
			}
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("expand") && ((String)((HashMap)m_hmapCompnentData.get(StrKey)).get("expand")).equalsIgnoreCase("true")){
				m_iMaxRectHeight=0;
				m_iChildParents=0;
				getRectangleHeight(StrKey);
				
				int iResetY_temp=0;
				m_iTestValue=0;
				arrlistChildCompnts=(ArrayList)m_hmapStructureInfo.get(StrKey);
				// resetY moves only the parent's open icon, its label and the parent end of its
				// links. Children keep their own positions.
				if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("resetY") ){
					iResetY_temp=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("resetY").toString());
				}
				// Expanded parents draw openIcon. Collapsed ones draw icon.
				g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("openIcon").toString()).getImage(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp,null);
				if(m_strSelComponent.equalsIgnoreCase(StrKey.toString())){
					g.setColor(m_clrSelectedBGText);
					// The highlight wraps the label baseline. For icon height 32, stringY 100 and
					// gap 15 the baseline is 147. With stringHeight 12 the box runs from 133 for
					// 16 pixels. The extra 5 in x and width matches the label's -5 shift.
					g.fillRect( Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringX").toString())-m_iSelectFillRect-5+iReset_bgrcXshiftY,new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("openIcon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringY").toString())+m_iIconLabelGap+iResetY_temp-Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringHeight").toString())-m_iSelectFillRect+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringWidth").toString())+(2*m_iSelectFillRect) +5,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringHeight").toString())+(2*m_iSelectFillRect));
					g.setColor(m_clrSelectedString);
				}else{
					g.setColor(m_clrNonSelectedString);
				}
				g.drawString(((HashMap)m_hmapCompnentData.get(StrKey)).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringX").toString())-5+iReset_bgrcXshiftY,new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("openIcon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringY").toString())+m_iIconLabelGap+iResetY_temp+iReset_shiftY);
				ArrayList arrayList=(ArrayList)m_hmapStructureInfo.get(StrKey);
				for(int iChildComponentCnt=0;iChildComponentCnt<arrayList.size();iChildComponentCnt++ ){
					
					// A child that is itself a structure key is drawn as a nested parent, and the
					// Graphics it returns is used from here on.
					if(m_hmapStructureInfo.keySet().contains(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("id").toString())){
								g=drawSubParent(g, arrayList.get(iChildComponentCnt).toString());
					}else{
						// child images
						int iReset_shiftY_C=0;
						// Children apply their own shiftX and shiftY, not the parent's.
						if( ((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).containsKey("shiftY")){
							iReset_shiftY_C=Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("shiftY").toString());
						}
						int iReset_bgrcXshiftY_C=0;
						if( ((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).containsKey("shiftX")){
							iReset_bgrcXshiftY_C=Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("shiftX").toString());
						}
						g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getImage(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY_C,null);
						//PC line
						if( ((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).containsKey("pcLink") && ((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("pcLink").toString().equalsIgnoreCase("true")){
							g.setColor(Color.gray);
							// The child counts as left of the parent when its right edge plus 5 is
							// no further than the parent's left edge minus 5. For child locX 100,
							// icon width 32 and no shifts, that needs parent locX of at least 142.
							if(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY_C<=(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY)){
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconWidth())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2);
								
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2);
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2,	Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2);
							}else{
								// Otherwise the link runs from the child's left side to the
								// parent's right side.
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2,	Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2);
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2);
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconWidth())+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2);
							}
						}
						
						// Drawn after the pcLink and before the label, so the label paints on top
						// of any link lines.
						g=linkDrawing(g,arrayList.get(iChildComponentCnt).toString());
						
						if(m_strSelComponent.equalsIgnoreCase(arrayList.get(iChildComponentCnt).toString())){
							g.setColor(m_clrSelectedBGText);
							g.fillRect( Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringX").toString())-m_iSelectFillRect-5+iReset_bgrcXshiftY_C,new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringY").toString())+iReset_shiftY_C+m_iIconLabelGap-Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringHeight").toString())-m_iSelectFillRect,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringWidth").toString())+(2*m_iSelectFillRect) +5,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringHeight").toString())+(2*m_iSelectFillRect));
							g.setColor(m_clrSelectedString);
						}else{
							g.setColor(m_clrNonSelectedString);
						}
						g.drawString(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringX").toString())-5+iReset_bgrcXshiftY_C,new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringY").toString())+m_iIconLabelGap+iReset_shiftY_C);
					}
				}
			}else{
				
				// collapsed component
				int iReset_bgrcXshiftY_C=0;
				if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftX")){
					iReset_bgrcXshiftY_C=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftX").toString());
				}
				
				if(((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("switch") ){
					// Stage 2 switches record the painted box corner as borderX and borderY, so
					// other code can read the exact drawn position. The box is raised 10 pixels
					// and drawn 5 taller.
					if(((Integer)((HashMap)m_hmapCompnentData.get(StrKey)).get("stage")).intValue()==2 ){
						((HashMap)m_hmapCompnentData.get(StrKey)).put("borderX",new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C));
						((HashMap)m_hmapCompnentData.get(StrKey)).put("borderY",new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+(iReset_shiftY-10)));
						g.setColor(new Color(255,238,197));
						g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+(iReset_shiftY-10),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectHeight").toString())+5);
						g.drawImage(new ImageIcon("images/topology/-.gif").getImage(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY-5,null);
						g.setColor(Color.black);
						g.drawString(((HashMap)m_hmapCompnentData.get(StrKey)).get("name").toString()+"[fabric]",Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C+15,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY);
					}else{
							g.setColor(new Color(255,238,197));
							if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectX")&& ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectY") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectWidth") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectHeight")){
								g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectHeight").toString()));
						}
					}	
					
				}
				
				// Links are drawn before the icon so the icon covers the line ends.
				g=drawLinkNonExpanded(g,StrKey);
				
				
				
				ImageIcon icon=new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString());
				
				// Stage 1 swaps in the closed-fabric icon whatever the type is. The label position
				// below still uses the height of the stored icon.
				if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("stage")&& ((Integer)((HashMap)m_hmapCompnentData.get(StrKey)).get("stage")).intValue()==1){
					icon=new ImageIcon("images/topology/closefabric.gif") ;
				}
				g.drawImage(icon.getImage(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY,null);
				if(m_strSelComponent.equalsIgnoreCase(StrKey.toString())){
					g.setColor(m_clrSelectedBGText);
					g.fillRect( Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringX").toString())-m_iSelectFillRect-5+iReset_bgrcXshiftY_C,new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringY").toString())+m_iIconLabelGap-Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringHeight").toString())-m_iSelectFillRect+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringWidth").toString())+(2*m_iSelectFillRect)+5,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringHeight").toString())+(2*m_iSelectFillRect));
					g.setColor(m_clrSelectedString);
				}else{
					g.setColor(m_clrNonSelectedString);
				}
				String strDrapName=((HashMap)m_hmapCompnentData.get(StrKey)).get("name").toString();
				// The "[fabric]" suffix widens stringWidth by 32. The addLength and removeLength
				// flags make each change happen once per stage switch, not on every repaint. For
				// example, width 60 becomes 92 in stage 1 and returns to 60 in stage 2.
				if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("stage") && ((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("switch")){
					
					if(((Integer)((HashMap)m_hmapCompnentData.get(StrKey)).get("stage")).intValue()==1){
						strDrapName=strDrapName+"[fabric]";
						if(!((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("addLength")){
							((HashMap)m_hmapCompnentData.get(StrKey)).put("stringWidth",new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringWidth").toString())+32 ));
						}
						((HashMap)m_hmapCompnentData.get(StrKey)).put("addLength","true");
						((HashMap)m_hmapCompnentData.get(StrKey)).remove("removeLength");
					}
					
					if(((Integer)((HashMap)m_hmapCompnentData.get(StrKey)).get("stage")).intValue()==2 ){
						if(!((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("removeLength")){
							((HashMap)m_hmapCompnentData.get(StrKey)).put("stringWidth",new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringWidth").toString())-32 ));
						}
						((HashMap)m_hmapCompnentData.get(StrKey)).remove("addLength");
						((HashMap)m_hmapCompnentData.get(StrKey)).put("removeLength","true");
					}
				}
				
				g.drawString(strDrapName,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringX").toString())-5+iReset_bgrcXshiftY_C,new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringY").toString())+m_iIconLabelGap+iReset_shiftY);
			}
		}
	}


}

package com.lorriria.ecs.client.customUI.topology;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class EccTopologyDrawGraphic extends JPanel
		implements
			MouseListener,
			MouseMotionListener,
			DragSourceListener,
			DragGestureListener,
			DropTargetListener {

	ArrayList m_arrlistSelParents;
	/**
	 * Maps a component name to its own map. The locX, locY, shiftX and shiftY values must parse as
	 * ints, and "icon" is handed to ImageIcon for sizing.
	 */
	HashMap m_hmapCompnentData = new HashMap();
	String m_strSelComponent = "";
	String m_strMouserOverComponent = "";
	/**
	 * Length in pixels of the short horizontal stub at each icon edge.
	 */
	int m_iLinkExtension = 5;
	boolean m_isShowLinks = false;
	Color m_clrSelected = Color.blue;
	Color m_clrNonselected = Color.gray;
	
	/*
	 * Function Name : drawLinkNonExpanded
	 * Arguments     : (Graphics) object. (String) name of the source component.
	 * Return Type   : Graphics
	 * Description   : This function draws the Links of the source component, routing each
	 *                 one to the first collapsed parent that stands in for a hidden component.
	 */

	public Graphics drawLinkNonExpanded(Graphics g1, String srcCompName) {
		g1.setColor(Color.lightGray);
		// get all links of the source component
		ArrayList arrlistLinks = getAllLinks(srcCompName,new ArrayList());

		String strCompName1 = srcCompName;		
		
		m_arrlistSelParents = new ArrayList();
		parentTree(srcCompName);
		
		for(int i=0; i<m_arrlistSelParents.size();i++){
			
			// The first collapsed entry in the parent list stands in for the source. Every listed
			// parent must have data with an "expand" key, or a NullPointerException follows.
			if(((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(i).toString())).get("expand").toString().equalsIgnoreCase("false")){ 
				strCompName1 = m_arrlistSelParents.get(i).toString(); 
				break;
			}
		}
		int i1 = 0;
		if(((HashMap)m_hmapCompnentData.get(srcCompName)).containsKey("shiftY")){
			i1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCompName1)).get("shiftY").toString());
		}
		int j2 = 0;
		if(((HashMap)m_hmapCompnentData.get(srcCompName)).containsKey("shiftX")){
			j2 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCompName1)).get("shiftX").toString());
		}
		int i2 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCompName1)).get("locX").toString()) + j2;
		int j1 = 0;
		int k1 = 0;
		// set once a link leaves to the right / to the left of the source component
		boolean hasRightLink = false;
		boolean hasLeftLink = false;
		for(int j = 0; j < arrlistLinks.size(); j++){
			String strTrgName = arrlistLinks.get(j).toString();
			
			// The list is renewed before each parentTree call, so the search below sees only this
			// target's parents.
			m_arrlistSelParents = new ArrayList();
			parentTree(arrlistLinks.get(j).toString());
			
			boolean isinside = true;
		
			// A target nested under the source gets no link.
			if(m_arrlistSelParents.contains(srcCompName)){
				isinside = false;
			}
			for(int l=0; l<m_arrlistSelParents.size();l++){
				if(((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(l).toString())).get("expand").toString().equalsIgnoreCase("false")){ 
					strTrgName = m_arrlistSelParents.get(l).toString();
					break;
				}
			}
					
			int i3 = 0;
			if(((HashMap)m_hmapCompnentData.get(strTrgName)).containsKey("shiftY")){
				i3 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("shiftY").toString());
			}
			int j3 = 0;
			if(((HashMap)m_hmapCompnentData.get(strTrgName)).containsKey("shiftX")){
				j3 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("shiftX").toString());
			}
			int k3 = 0;
			if(((HashMap)m_hmapCompnentData.get(strTrgName)).containsKey("resetY")){
				k3 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("resetY").toString());
			}
			
			// Selection outranks mouse-over. With neither, the link shows only while m_isShowLinks
			// is true.
			boolean isemphasized = false;
			
			//if source or target comp is selected, the link is drawn in the selected color
			if(m_strSelComponent.equalsIgnoreCase(strTrgName) || m_strSelComponent.equalsIgnoreCase(srcCompName)){
				isemphasized = true;
				g1.setColor(m_clrSelected);
			}
			//if mouse cursor is on source or target component, the link is drawn in the non-selected color
			else if(m_strMouserOverComponent.equalsIgnoreCase(strTrgName) || m_strMouserOverComponent.equalsIgnoreCase(srcCompName)){
				g1.setColor(m_clrNonselected);
				isemphasized = true;
			}
			//otherwise the link is drawn in light gray only when all links are shown
			else {
				isemphasized = m_isShowLinks;
				g1.setColor(Color.lightGray);
			}
			if(isinside && isemphasized){
				// A target whose left edge is at or right of the source's drawn left edge (i2) is
				// reached by an arc out of the source's right side. Any other target gets a
				// straight line out of the left side.
				if(i2 <= (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString())+j3)){
					hasRightLink = true;
					// j1 is the horizontal gap between the end of the source's right stub and the
					// start of the target's left stub. For example, source locX 100, icon width
					// 32, shiftX 0 and an extension of 5 give 137; target locX 200 gives 195; so
					// j1 is 58 once made positive.
					j1 = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())
							+ (new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconWidth())
							+j2+ m_iLinkExtension)-((Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()) - m_iLinkExtension )+j3);
					boolean flag1 = false;
					if(j1 < 0){
						j1 = -1 * j1;
					}
					// k1 is the source icon centre y minus the target icon centre y. A negative
					// value means the target is lower, which flag1 records before the sign is
					// dropped.
					k1 = (i1+Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString()) +
							new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2
							-(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + i3 +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2 ));
					if(k1 < 0){
						flag1 = true;
						k1 = -1 * k1;
					}
					// The arc is one quarter of an ellipse whose box is 2*j1 wide and 2*k1 high.
					// Starting at 270 degrees (the bottom point) and sweeping +90 ends at the
					// right-hand point, so the curve joins the source stub end at source height to
					// the target stub start at target height.
					int j4 = 270;
					int k4 = 90;
					int i5 = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())
							+ (new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconWidth()) 
							+j2+ m_iLinkExtension) - j1;// arc x
					int j5 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + i3
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2 - k1;// arc y
					
					// When the target sits lower, the box is anchored on the target instead and
					// the sweep runs clockwise (-90) from the bottom to the left-hand point. The
					// curve still joins the same two stub ends.
					if(flag1){
						j4 = 270;
						k4 = -90;
						i5 = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()) 
								- m_iLinkExtension + j3) - j1;
						j5 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString()) + i1
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2 - k1;
					}
					// A zero-height box would draw nothing, so level components get a straight
					// segment of length j1 ending at the target stub start.
					if(k1 != 0){
						g1.drawArc(i5,j5,j1 * 2,k1 * 2,j4,k4);
					}else{
						g1.drawLine(i5+j1,j5,i5+(j1*2),j5);
					}
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()) -
							m_iLinkExtension + j3, (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + i3
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2),
							j3 + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()),
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + i3
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2);
				}else {
					hasLeftLink = true;
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())
						 +j2 - m_iLinkExtension, (i1+Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString()) +
						new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2), 
						(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconWidth() + 
								m_iLinkExtension + j3), (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + i3
								+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2));
		
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString())
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconWidth() +
									m_iLinkExtension + j3, (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString())
									+ i3 + new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2),
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString())
									+new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconWidth()+j3,
									(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString())+ i3 +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2));						
				}
				
				// The stub colour depends on the whole link list, not just this link, and is
				// matched case-sensitively, unlike the per-link check.
				if(m_strSelComponent.equals(srcCompName) || arrlistLinks.contains(m_strSelComponent)){ 
					g1.setColor(m_clrSelected);
				}else if(m_strMouserOverComponent.equals(srcCompName) || arrlistLinks.contains(m_strMouserOverComponent)){
					g1.setColor(m_clrNonselected);
				}else{
					g1.setColor(Color.lightGray);
				}
				
				// These flags are never cleared, so once a link has gone a given way, that source
				// stub is redrawn for every later drawn link.
				if(hasRightLink){
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconWidth() +j2,
							(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString())+i1
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2),
							(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconWidth() + 
									m_iLinkExtension+j2), (Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString())+i1
									+ new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2));
				}
				if(hasLeftLink){
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())+
							j2,(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString())+i1
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2),
							(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())- m_iLinkExtension+
									j2), (Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString())+i1+
										new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2));
				}
			}
		}
		// The same Graphics that was passed in is returned.
		return g1;
	}
}

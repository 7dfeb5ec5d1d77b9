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
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that draws topology components and the links between them. Each entry of
 * m_hmapCompnentData maps a component id to its own HashMap of attributes such as locX, locY,
 * icon, shiftX, shiftY, linkto, expand and dependentY. Numbers are read back through toString and
 * Integer.parseInt, so an attribute may be stored as an Integer or as a String.
 */
public class EccTopologyDrawGraphic extends JPanel implements MouseListener, MouseMotionListener, DragSourceListener, DragGestureListener, DropTargetListener {

	// parents of the component currently processed
	ArrayList m_arrlistSelParents;
	// collection to hold the component data such as X, Y, icon, icon name, String, String location etc
	HashMap m_hmapCompnentData = new HashMap(); // holds component data
	// collection to hold the component parent and children information.
	// each parent is Key and associated children list (ArrayList) is the values
	HashMap m_hmapStructureInfo = new HashMap(); // holds parent - children info
	// record of selected component on mouse Click/drag 
	String m_strSelComponent = "";
	// record of component selected on mouse Over
	String m_strMouserOverComponent = "";
	// gap between icon and label
	int m_iIconLabelGap = 15;
	/**
	 * Length in pixels of the horizontal stub drawn out from an icon's edge before a link turns
	 * toward its target.
	 */
	int m_iLinkExtension = 5;
	// computed height of the visible rectangles
	int	m_iMaxRectHeight = 0;
	int m_iChidParents = 0;	// number of children to be displayed
	// boolean variable to hold true if links are to be displayed
	boolean m_isShowLinks = false;
	// collection object to hold the id of the component moved
	ArrayList m_arrlistMovedObjectList = new ArrayList();
	
	/**
	 * Filled by getYChildPosition with the "|"-joined ids of the last queried component's
	 * children.
	 */
	String m_strNewDepends = "";
	
	/**
	 * Link colour when the selected component is either end; mouse-over uses m_clrNonselected, and
	 * all other links use light gray.
	 */
	Color m_clrSelected = Color.blue;
	Color m_clrNonselected = Color.gray;

	// method to provide link lines 
	public Graphics linkDrawing(Graphics objGraphc, String strKeyId) {
		// check for rectangle shiftY 
		int iTopicShiftY = 0;
		// A missing shiftX or shiftY counts as 0.
		if(((HashMap)m_hmapCompnentData.get(strKeyId)).containsKey("shiftY"))
			iTopicShiftY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("shiftY").toString());
		int iTopicShiftX = 0;
		if(((HashMap)m_hmapCompnentData.get(strKeyId)).containsKey("shiftX"))
			iTopicShiftX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("shiftX").toString());
		boolean isToBeDrawn;

		// The list is read after parentTree returns and is recreated first, so each lookup starts
		// empty.
		m_arrlistSelParents = new ArrayList();
		parentTree(strKeyId);
		if(((HashMap)m_hmapCompnentData.get(strKeyId)).containsKey("linkto")) {
			ArrayList arrStrLink = new ArrayList();
			// target component, of type String - delimited by "|"
			String strTargetComps = ((HashMap)m_hmapCompnentData.get(strKeyId)).get("linkto").toString();
			// created tokenizer to separate the linked components
			StringTokenizer tkTargets = new StringTokenizer(strTargetComps, "|");
			// Empty segments in linkto are skipped, so "a||b" yields two targets.
			while(tkTargets.hasMoreTokens())
				arrStrLink.add(tkTargets.nextToken());
			// iterate arrStrLink ArrayList to create the link with each target component
			int iTopLink = 0, iBottomLink = 0;
			// The source's shifted left X; targets are compared against it to choose a route.
			int iSourceXEnd = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString()) + iTopicShiftX;
			for(int iLink = 0; iLink<arrStrLink.size(); iLink++) {
				// checks to get the appropriate parent- most if the target component
				String strTargetKeyId = arrStrLink.get(iLink).toString();
				// create new ArrayList
				m_arrlistSelParents = new ArrayList();
				parentTree(arrStrLink.get(iLink).toString());
				// iterate m_arrlistSelParents to check for value of expand as false
				for(int iParent = 0; iParent<m_arrlistSelParents.size(); iParent++) {
					// The first entry in list order whose expand is "false" replaces the target,
					// so the link ends at that collapsed ancestor. Every entry in the list must
					// carry an expand value.
					if(((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(iParent).toString())).get("expand").toString().equalsIgnoreCase("false")) {
						strTargetKeyId = m_arrlistSelParents.get(iParent).toString();
						break;
					}
				}
				// check for rectangle shiftY 
				int iTargetShiftY = 0;
				if(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).containsKey("shiftY"))
					iTargetShiftY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("shiftY").toString());
				// check for rectangle shiftX 
				int iTargetShiftX = 0;
				if(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).containsKey("shiftX"))
					iTargetShiftX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("shiftX").toString());
				// check if the current components are to be drawn
				int iDepthSecXRight=0, iDepthSecXLeft = 0;
				// Colour precedence is selected, then mouse-over, then light gray. Light gray
				// links are drawn only when m_isShowLinks is true.
				if(m_strSelComponent.equalsIgnoreCase(strTargetKeyId) || m_strSelComponent.equalsIgnoreCase(strKeyId)) {
					objGraphc.setColor(m_clrSelected);
					isToBeDrawn = true;
				}
				else if(m_strMouserOverComponent.equalsIgnoreCase(strTargetKeyId) || m_strMouserOverComponent.equalsIgnoreCase(strKeyId)) {
					objGraphc.setColor(m_clrNonselected);
					isToBeDrawn = true;
				}
				else {	// non selected/mouseOvered
					objGraphc.setColor(Color.lightGray);
					isToBeDrawn = m_isShowLinks;	// display/hide links
				}
				if(isToBeDrawn) {
					// Targets whose shifted locX is at or right of the source's shifted locX take
					// the arc route and set iTopLink. All others get a straight line from the
					// source's left stub and set iBottomLink.
					if(iSourceXEnd<=Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString())+iTargetShiftX) {
						iTopLink = 1;
						// Horizontal distance between the end of the source's right stub and the
						// start of the target's left stub, made positive. For example, source locX
						// 100, icon width 32 and extension 5 give 137. Target locX 300 gives 295,
						// so the result is 158.
						iDepthSecXRight = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())+
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconWidth()+
								m_iLinkExtension+iTopicShiftX) -
								(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString())-
										m_iLinkExtension+iTargetShiftX);
						boolean iInvert = false;
						if(iDepthSecXRight<0)
							iDepthSecXRight = -1*iDepthSecXRight;
						// Vertical gap between the icon centres. For example, a source at locY 50
						// with a 32 px icon has its centre at 66, and a target at locY 150 has its
						// centre at 166. That gives -100, which is flipped to 100 and marks
						// iInvert.
						int iShadowHeight = iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2 -
								(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2);
						if(iShadowHeight < 0) {
							iShadowHeight = -1*iShadowHeight;
							iInvert = true;
						}
	//					draw the Ellipse arc
						int iEcsStartArc = 270, iEcsEndArc = 90;
						int iEllipseX = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())+
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iTopicShiftX -
								iDepthSecXRight);
						int iEllipseY = iTargetShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2 - iShadowHeight;
						if(iInvert) {
							iEcsStartArc = 270; 
							iEcsEndArc = -90;
							iEllipseX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString()) - 
									m_iLinkExtension+iTargetShiftX - iDepthSecXRight;	// (X)
							iEllipseY = iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2 - iShadowHeight;	// (Y)
						}
						// With no vertical gap the arc box would have zero height, so a horizontal
						// line across the right half of the box is drawn instead.
						if(iShadowHeight!=0)
							objGraphc.drawArc(iEllipseX, iEllipseY, iDepthSecXRight*2, iShadowHeight*2, iEcsStartArc, iEcsEndArc);
						else
							objGraphc.drawLine(iEllipseX+iDepthSecXRight, iEllipseY, iEllipseX+iDepthSecXRight*2, iEllipseY);
						// Short stub from the end of the target's left extension into the icon's
						// left edge, at the height of the icon centre.
						objGraphc.drawLine((Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString())-
								m_iLinkExtension+iTargetShiftX),	// source - start X locationg
								(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
										(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString())+iTargetShiftX),	// target end point - X
										(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
												new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y
					}
					else {	// else for --- iSourceXEnd
						iBottomLink = 1;
						objGraphc.drawLine((Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())-
								m_iLinkExtension+iTopicShiftX),	// source - start X locationg
								(iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
										(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString()) +
												new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconWidth() + m_iLinkExtension+iTargetShiftX),
												(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
														new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y
						// horizontal Up Line
						objGraphc.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrStrLink.get(iLink).toString())).get("locX").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconWidth()+m_iLinkExtension+iTargetShiftX,
								(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
										(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString()) +
												new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconWidth()+iTargetShiftX),
												(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
														new ImageIcon(((HashMap)m_hmapCompnentData.get(arrStrLink.get(iLink).toString())).get("icon").toString()).getIconHeight()/2));	// target end point - Y
					}
				}	// if pair to be drawn
			}	// for pair link iteration loop
			// draw the link at the sourse
			boolean isLeftFormer;
			// The stub at the source is drawn once, after all links, and uses the original linkto
			// ids rather than any collapsed ancestors. Selection takes precedence over mouse-over,
			// and plain stubs appear only when m_isShowLinks is set.
			if(arrStrLink.contains(m_strSelComponent) || m_strSelComponent.equalsIgnoreCase(strKeyId)) {
				objGraphc.setColor(m_clrSelected);
				isLeftFormer = true;
			}
			else if(arrStrLink.contains(m_strMouserOverComponent) || m_strMouserOverComponent.equalsIgnoreCase(strKeyId)) {
				objGraphc.setColor(m_clrNonselected);
				isLeftFormer = true;
			}
			else {
				objGraphc.setColor(Color.lightGray);
				isLeftFormer = m_isShowLinks;
			}
			if(isLeftFormer) {
				// Right stub, from the icon's right edge out by m_iLinkExtension. It appears only
				// if at least one link took the arc route.
				if(iTopLink!=0) {
					objGraphc.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString()) +
							new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconWidth()+iTopicShiftX,
							(iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
									(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId.toString())).get("locX").toString()) +
											new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconWidth()+m_iLinkExtension+iTopicShiftX),
											(iTopicShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
													new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y 
				}
				// Left stub, from locX back by m_iLinkExtension. It appears only if at least one
				// link took the straight route.
				if(iBottomLink!=0)
					objGraphc.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())+iTopicShiftX,
							(iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
									(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())-
											m_iLinkExtension+iTopicShiftX),	// target end point - X
											(iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
													new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y 
			}
		}	// if linkto key exists
		// Returns the same Graphics it was given, with its colour left at the last one set.
		return objGraphc;
	}	// linkDrawing(Graphics) end

	// method to get the appropriate ShiftY value of the component if it is dependent of the expanded parent through <dependentY> element
	public Integer dependOnParentY(String strKeyId) {
		int iTargetY = 0;
		String strDependOnX;
		if(((HashMap)m_hmapCompnentData.get(strKeyId)).containsKey("dependentY")) {
			// get the value associated with <dependentY> tag
			strDependOnX = (String)((HashMap)m_hmapCompnentData.get(strKeyId)).get("dependentY");
			StringTokenizer tkDepCompt = new StringTokenizer(strDependOnX, "|");
			// iterate the token collections to check for expanded components
			while(tkDepCompt.hasMoreTokens()) {
				String strCurDepComp = tkDepCompt.nextToken().toString();
				if(((HashMap)m_hmapCompnentData.get(strCurDepComp)).containsKey("expand")) {
					if(((String)((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("expand")).equalsIgnoreCase("true")) {
						// check if the rectHeight KeyId has already been created
						if(((HashMap)m_hmapCompnentData.get(strCurDepComp)).containsKey("rectHeight"))
							iTargetY += Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("rectHeight").toString());
						else {
							// get the Y-Shift value of the currently expanded component
							m_iMaxRectHeight = 0;
							m_iChidParents = 0;
							getRectangleHeight(strCurDepComp);
							int iTopicShiftY = 0;
							if(((HashMap)m_hmapCompnentData.get(strCurDepComp)).containsKey("shiftY"))
								iTopicShiftY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("shiftY").toString());
							// With a 15 px gap, 2*(gap+7) is 44. For example, max 400, locY 100,
							// no child parents, no shift, a 32 px icon and stringHeight 12 give
							// 400-100+44-(32+15+12) = 285.
							iTargetY = iTargetY + m_iMaxRectHeight -
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("locY").toString()) +
							2*(m_iIconLabelGap+7) + m_iChidParents - iTopicShiftY -
							(new ImageIcon(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("icon").toString()).getIconHeight()+m_iIconLabelGap + 
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("stringHeight").toString()));
						} // if rectHeight key exists
					} // if value is true
				} // if key exists
			}	// while dependOn token
		}	// if key exists
		return new Integer(iTargetY);
	}	// dependOnParentY(String) end

	// method to set the shiftY value for the moved object and its children
	public void upadteShiftYData(String strKeyId, Integer iShiftY) {
		// get the current object and its children and modify the shiftY data
		((HashMap)m_hmapCompnentData.get(strKeyId)).put("shiftY", iShiftY);
		// get the children associated to this component
		ArrayList arrlistChildComps = (ArrayList)m_hmapStructureInfo.get(strKeyId);
		for(int iChildIterator = 0; iChildIterator<arrlistChildComps.size(); iChildIterator++) {
			if(m_hmapStructureInfo.containsKey(arrlistChildComps.get(iChildIterator).toString())) {
				upadteShiftYData(arrlistChildComps.get(iChildIterator).toString(), iShiftY);
			}
			// associate the shiftY value only to the visible components 
			if(!((HashMap)m_hmapCompnentData.get(arrlistChildComps.get(iChildIterator))).containsKey("noEffectY"))
				((HashMap)m_hmapCompnentData.get(arrlistChildComps.get(iChildIterator))).put("shiftY", iShiftY);
		}	// for component iterator in the children list end
	}	// upadteShiftYData (String, Integer) end

	// method to remove the key for the moved object from all the dependentY accounts of the components
	public void removeMovedObjDependancy() {
		Iterator iterComponentKey = m_hmapCompnentData.keySet().iterator();
		while(iterComponentKey.hasNext()) {
			String strCurrentKey = iterComponentKey.next().toString();
			HashMap hmpDependentObjects = (HashMap)m_hmapCompnentData.get(strCurrentKey);
			// check if this HashMap object contains keyId - dependentY
			if(hmpDependentObjects.containsKey("dependentY")) {
				String strDependencies = hmpDependentObjects.get("dependentY").toString();
				// create token
				StringTokenizer tkToken = new StringTokenizer(strDependencies, "|");
				String strNewDependencies = null;
				int iDependencyCount = 0;
				// check for the value against the moved objects collections
				while(tkToken.hasMoreTokens()) {
					String strToken = tkToken.nextToken();
					if(!m_arrlistMovedObjectList.contains(strToken)) {
						// StringTokenizer skips empty segments, so no leading or doubled "|" is
						// produced.
						if(iDependencyCount==0) {
							strNewDependencies = strToken;
							iDependencyCount++;
						}
						else {
							strNewDependencies = strNewDependencies + "|" + strToken;
							iDependencyCount++;
						}
					}
				}	// while token
				// if strNewDependencies is null, remove the key dependentY else replace the old KeyId with new one
				if(strNewDependencies==null)
					hmpDependentObjects.remove("dependentY");
				else
					hmpDependentObjects.put("dependentY", strNewDependencies);
			}	// if dependentY key exists
		}	// iterator for m_hmapCompnentData
	}	// removeMovedObjDependancy () end

	// method to update the value of Y holders in the hashMap for tags locY, stringY, expandMaxY and expandMinY
	public void upadteYData(String strComponentKey, Integer iNewClicked) {
		// check and modify the Y Data
		((HashMap)m_hmapCompnentData.get(strComponentKey)).put("locY",
				new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("locY").toString())+iNewClicked.intValue()));
		((HashMap)m_hmapCompnentData.get(strComponentKey)).put("stringY",
				new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("stringY").toString())+iNewClicked.intValue()));
		// modify the expandMax and expandMin values
		if(((HashMap)m_hmapCompnentData.get(strComponentKey)).containsKey("expandMaxY"))
			((HashMap)m_hmapCompnentData.get(strComponentKey)).put("expandMaxY",
					new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("expandMaxY").toString())+iNewClicked.intValue()));
		if(((HashMap)m_hmapCompnentData.get(strComponentKey)).containsKey("expandMinY"))
			((HashMap)m_hmapCompnentData.get(strComponentKey)).put("expandMinY",
					new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("expandMinY").toString())+iNewClicked.intValue()));
		// check for the value of the shadow Rectangle - bgrectY
		if(((HashMap)m_hmapCompnentData.get(strComponentKey)).containsKey("bgrectY"))
			((HashMap)m_hmapCompnentData.get(strComponentKey)).put("bgrectY",
					new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("bgrectY").toString())+iNewClicked.intValue()));
		if(((HashMap)m_hmapCompnentData.get(strComponentKey)).containsKey("rectY"))
			((HashMap)m_hmapCompnentData.get(strComponentKey)).put("rectY",
					new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("rectY").toString())+iNewClicked.intValue()));
		// get the children of this expanded component and modify their data
		if(m_hmapStructureInfo.containsKey(strComponentKey)) {
			ArrayList arrlistDependOn = (ArrayList)m_hmapStructureInfo.get(strComponentKey);
			for(int iChildren = 0; iChildren<arrlistDependOn.size(); iChildren++) {
				if(m_hmapCompnentData.containsKey(arrlistDependOn.get(iChildren).toString())) // if the child component is to be expanded
					upadteYData(arrlistDependOn.get(iChildren).toString(), iNewClicked); // update all the data for it children as well
				else {
					((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).put("locY",
							new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).get("locY").toString())+iNewClicked.intValue()));
					((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).put("stringY",
							new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).get("stringY").toString())+iNewClicked.intValue()));
					// modify the expandMax and expandMin values
					if(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).containsKey("expandMaxY"))
						((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).put("expandMaxY",
								new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).get("expandMaxY").toString())+iNewClicked.intValue()));
					if(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).containsKey("expandMinY"))
						((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).put("expandMinY",
								new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).get("expandMinY").toString())+iNewClicked.intValue()));
				} // else check
			}	// for component children
		}	// if collection for first level children exists
	}	// upadteYData (String, Integer) end

	// method to get the Y coordinate for the placement of children element
	public int getYChildPosition(String strKeyId) {
		int iHeight = 0;
		m_strNewDepends = "";
		Iterator itrChildObjs = ((ArrayList)m_hmapStructureInfo.get(strKeyId)).iterator();
		while(itrChildObjs.hasNext()) {
			HashMap hmpCurrentChildset = (HashMap)m_hmapCompnentData.get(itrChildObjs.next().toString());
			// append the new child KeyId to the m_strNewDepends String
			if(m_strNewDepends.length()==0)
				m_strNewDepends = hmpCurrentChildset.get("id").toString();
			else {
				m_strNewDepends += "|" + hmpCurrentChildset.get("id").toString();
			}
			if(Integer.parseInt(hmpCurrentChildset.get("locY").toString()) > iHeight)
				iHeight = Integer.parseInt(hmpCurrentChildset.get("locY").toString());
		}
		if(((ArrayList)m_hmapStructureInfo.get(strKeyId)).size()==0)
			return (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString())+35);
		return ((ArrayList)m_hmapStructureInfo.get(strKeyId)).size()*35 + 40 + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString());
	}	// getYChildPosition(String) end

}

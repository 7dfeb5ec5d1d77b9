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

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class EccAgentDrawGraphic  extends JPanel
		implements MouseListener,
		MouseMotionListener,
		DragSourceListener,
		DragGestureListener,
		DropTargetListener
{
		/**
		 * Scratch list that is replaced and refilled before each parentTree call.
		 */
		ArrayList m_arrlistSelParents;
    String m_strSelComponent = "";
	  String m_strMouserOverComponent = "";
	  /**
	   * Attributes per component, keyed by name. Numbers are parsed from their string form, so a
	   * non-numeric value throws NumberFormatException.
	   */
	  HashMap m_hmapCompnentData = new HashMap();
	  /**
	   * Length in pixels of the stub drawn beyond an icon edge where a link attaches.
	   */
	  int m_iLinkExtension = 5;
		boolean m_isShowLinks = true;
		Color m_clrSelected = Color.blue;
		Color m_clrNonSelected = Color.gray;

	// Draws the links of a component; a link target hidden under a collapsed parent is drawn at that parent.
	public Graphics drawLinkNonExpanded(Graphics g, String component) {
		g.setColor(Color.lightGray);
		ArrayList arrlistAllLinks=getAllLinks(component,new ArrayList());
		String expanded = component;
		m_arrlistSelParents = new ArrayList();
		parentTree(component);
		// The first entry whose "expand" is "false" (any case) becomes the anchor. With none, the
		// component itself is the anchor.
		for (int k = 0; k < m_arrlistSelParents.size(); k++) {
			if (  ((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(k).toString())).get("expand").toString().equalsIgnoreCase("false")    ) {
				expanded = m_arrlistSelParents.get(k).toString();
				break;
			}
		}
		int dy = 0;
		// The key is checked on the component, but the value is read from the anchor, so the
		// anchor must hold it too.
		if (((HashMap)m_hmapCompnentData.get(component)).containsKey("shiftY")) {
			dy = Integer.parseInt(((HashMap)m_hmapCompnentData.get(expanded)).get("shiftY").toString());
		}
		int dx = 0;
		if (((HashMap)m_hmapCompnentData.get(component)).containsKey("shiftX")) {
			dx = Integer.parseInt(((HashMap)m_hmapCompnentData.get(expanded)).get("shiftX").toString());
		}
		int nCurLinkLeft = Integer.parseInt(((HashMap)m_hmapCompnentData.get(expanded)).get("locX").toString()) + dx;
		boolean isArcUsed = false;
		boolean isLineUsed = false;
		for (int i = 0; i < arrlistAllLinks.size(); i++) {
			String componentLink = arrlistAllLinks.get(i).toString();
			m_arrlistSelParents = new ArrayList();
			parentTree(arrlistAllLinks.get(i).toString());
			// Links whose parentTree list contains this component are not drawn.
			boolean isParent = !m_arrlistSelParents.contains(component)   ;
			for (int k = 0; k < m_arrlistSelParents.size(); k++) {
				if (  ((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(k).toString())).get("expand").toString().equalsIgnoreCase("false")    ) {
					componentLink = m_arrlistSelParents.get(k).toString();
					break;
				}
			}
			int dyLink = 0;
			if (((HashMap)m_hmapCompnentData.get(componentLink)).containsKey("shiftY")) {
				dyLink = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("shiftY").toString());
			}
			int dxLink = 0;
			if (((HashMap)m_hmapCompnentData.get(componentLink)).containsKey("shiftX")) {
				dxLink = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("shiftX").toString());
			}
			int nCurHeight = 0;
			if (((HashMap)m_hmapCompnentData.get(componentLink)).containsKey("resetY")) {
				nCurHeight = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("resetY").toString());
			}
			// Links of the selected component take m_clrSelected and hovered ones take
			// m_clrNonSelected. All others are light gray and are drawn only while m_isShowLinks
			// is set.
			boolean isDraw=true;
			if (m_strSelComponent.equalsIgnoreCase(componentLink) || m_strSelComponent.equalsIgnoreCase(component) ) {
				g.setColor(m_clrSelected);
				isDraw=true;
			} else {
				if (m_strMouserOverComponent.equalsIgnoreCase(componentLink) || m_strMouserOverComponent.equalsIgnoreCase(component) ) {
					g.setColor(m_clrNonSelected);
					isDraw=true;
				} else {
					g.setColor(Color.lightGray);
					isDraw = m_isShowLinks;
				}
			}
			if (isDraw  && isParent) {
				// Targets at or right of the source's left edge get a quarter arc from the
				// source's right stub to the target's left stub. Targets further left get a
				// straight line between the source's left stub and the target's right stub.
				if (nCurLinkLeft <=  Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + dxLink) {
					isArcUsed = true;
					// Horizontal gap, made positive, between the source stub end (right edge plus
					// extension) and the target stub start (left edge minus extension).
					int ngx = Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconWidth() + dx + this.m_iLinkExtension - (Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) - this.m_iLinkExtension + dxLink);
					boolean ngyTemp = false;
					if (ngx < 0) {
						ngx = -1 * ngx;
					}
					// ngy is the source centre height minus the target centre height, made
					// positive. ngyTemp marks a target that sits lower than the source.
					int ngy = Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2 + dy - (Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink  + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2);
					if (ngy < 0) {
						ngy = -1 * ngy;
						ngyTemp = true;
					}
					// The arc's box is centred so that its two ends land on the source stub end
					// and the target stub start. Example: source stub ends at (47, 60) and target
					// stub starts at (95, 20). Then ngx is 48, ngy is 40, the box is at (-1, -20)
					// with size 96x80, and the sweep runs from (47, 60) to (95, 20).
					int startAngle = 270;
					int arcAngle = 90;
					int lx = Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconWidth() + dx + this.m_iLinkExtension - ngx;
					int ly = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2 - ngy;
					// When the target is lower, the arc sweeps clockwise from the bottom instead.
					// Its box is centred on the target stub start at source height, so it still
					// joins the same two points.
					if (ngyTemp) {
						startAngle = 270;
						arcAngle = -90;
						lx = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) - this.m_iLinkExtension + dxLink - ngx;
						ly = Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2 - ngy;
					}
					// When the centres are level, a straight segment runs from the source stub end
					// to the target stub start.
					if (ngy != 0)
   						g.drawArc(lx,ly,ngx * 2 , ngy * 2 , startAngle, arcAngle);
					else
						g.drawLine(lx + ngx, ly, lx + ngx * 2, ly);
					// Stub on the target's left side at its vertical centre.
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) - this.m_iLinkExtension + dxLink,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString()) + dyLink + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + dxLink,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString()) + dyLink + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2);
				} else {
					isLineUsed = true;
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + dx - this.m_iLinkExtension,
						    	   Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2,
							   	   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconWidth() + this.m_iLinkExtension + dxLink,
							   	   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink  + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2);
					// Stub on the target's right side at its vertical centre.
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconWidth() + this.m_iLinkExtension + dxLink,
					  				   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink  + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2,
									   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconWidth() + dxLink,
									   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink  + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2);
				}
				// The source stub colour depends on the whole link list, not only on the current
				// link.
				if (m_strSelComponent.equals(component) || arrlistAllLinks.contains(m_strSelComponent)) {
					g.setColor(m_clrSelected);
				} else {
					if (m_strMouserOverComponent.equals(component) || arrlistAllLinks.contains(m_strMouserOverComponent)) {
						g.setColor(m_clrNonSelected);
					} else {
						g.setColor(Color.lightGray);
					}
				}
				// isArcUsed and isLineUsed are never reset inside the loop. Once any link takes a
				// path, that side's source stub is redrawn for every later drawn link, in the
				// colour chosen just above.
				if (isArcUsed) {
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconWidth() + dx,
								   		  Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2,
										  Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconWidth() + this.m_iLinkExtension + dx,
										  Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2);
				}
				if (isLineUsed) {
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + dx,
								   Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2,
								   Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) - this.m_iLinkExtension + dx,
								   Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2);
				}
			}
		}
  	// The same Graphics is returned, with its colour left as last set.
  	return g;

	}
}

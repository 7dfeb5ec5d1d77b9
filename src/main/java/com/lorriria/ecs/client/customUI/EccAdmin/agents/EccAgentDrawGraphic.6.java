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

/**
 * Panel that draws link markers between components. m_hmapCompnentData maps a component id to its
 * own HashMap of values. locX, locY and icon are required, and shiftX, shiftY and resetY are
 * optional and count as 0 when absent. A missing id or required key throws NullPointerException,
 * and non-integer text throws NumberFormatException.
 */
public class EccAgentDrawGraphic extends JPanel implements MouseListener,
		MouseMotionListener, DragSourceListener, DragGestureListener,
		DropTargetListener {

	// Fields
	// ===============================================================

	HashMap m_hmapCompnentData = new HashMap();
	/**
	 * Maps an owner id to an ArrayList of the ids it contains. physicalLinkDrawing scans these
	 * lists to find the owner of a referenced component.
	 */
	HashMap m_hmapStructureInfo = new HashMap();
	/**
	 * Pixels each link reaches past an icon edge. It is added on both the source and the
	 * destination side of every arc width.
	 */
	int m_iLinkExtension = 5;
	/**
	 * When false, both drawing methods draw nothing and just hand back the Graphics they were
	 * given.
	 */
	boolean m_isShowLinks = true;

	// Source-destination graphical link
	// -------------------------------------------------------------------
	public Graphics sdrfLinkDrawing(Graphics gLink, String stgCompId) {
		// The source entry must hold "sdrflinkto" naming another id in m_hmapCompnentData. The
		// colour set below stays on the caller's Graphics after return.
		if (m_isShowLinks) {

			// initialize starting offset
			int iOffsetY = 0;
			int iOffsetX = 0;
			int iOffsetY2;
			int iOffsetX2;

			// store offsets for starting position
			if ((((HashMap) m_hmapCompnentData.get(stgCompId))
					.containsKey("shiftY")))
				iOffsetY = Integer.parseInt(((HashMap) m_hmapCompnentData
						.get(stgCompId)).get("shiftY").toString());
			if ((((HashMap) m_hmapCompnentData.get(stgCompId))
					.containsKey("shiftX")))
				iOffsetX = Integer.parseInt(((HashMap) m_hmapCompnentData
						.get(stgCompId)).get("shiftX").toString());

			// draw a thick short line beside the source component
			gLink.setColor(new Color(204, 51, 204));
			// Every ImageIcon is rebuilt from the "icon" path. If the image cannot be loaded, its
			// width and height are -1, which shifts coordinates slightly instead of throwing. The
			// lines at y, y+1 and y-1 give a 3 px thick horizontal mark from iconRight-5 to
			// iconRight+5.
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX 
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth()+5,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2);
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX -5 
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY+1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth()+5,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY + 1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2);
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY -1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth()+5,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY -1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2);

			
			
			// store the destination Id
			String stgSB = ((HashMap) m_hmapCompnentData.get(stgCompId)).get("sdrflinkto").toString();
			
			// initialize destination component's offsets
			iOffsetY2 = 0;
			iOffsetX2 = 0;
			// Same default-to-zero rule for the destination's optional shifts.
			if ((((HashMap) m_hmapCompnentData.get(stgSB)).containsKey("shiftY")))
				iOffsetY2 = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("shiftY").toString());
			if ((((HashMap) m_hmapCompnentData.get(stgSB)).containsKey("shiftX")))
				iOffsetX2 = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("shiftX").toString());
			
			
			
			// draw a thick short line beside the destination component
			gLink.drawLine(
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2 -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth()+5,
	 				Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2);
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2 -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2+1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth()+5,
	 				Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2+1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2);
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2 -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2 -1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth()+5,
	 				Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2-1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2);
			
			// initialize arc parameters
			int iWidth = 0;
			// iWidth below runs from the source's right edge plus the extension back to the
			// destination's left edge minus the extension. For a source and destination both at
			// locX 100 with 32 px icons and no shifts, it gives 100+32+5-(100-5) = 42.
			int iHeight = 0;
			int iX = 0;
			int iY = 0;
			// Arc angles are degrees counterclockwise from 3 o'clock, so a start of 315 with
			// extent 90 traces the right-hand quarter of the ellipse, a bracket bulging right.
			int iStart = 315;
			int iArc = 90;
			
			
			// set arc width based on source and destination components
			iWidth = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth()
					+ m_iLinkExtension + iOffsetX - (Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString()) - m_iLinkExtension + iOffsetX2);

			// set arc height based on source and destination positions and icon heights
			iHeight = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2
					- Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())+iOffsetY2+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2;
			// Only the vertical distance sizes the arc box, so the sign is dropped.
			if (iHeight < 0)
				iHeight = iHeight * -1;

			// set arc position
			iX = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString()) + iOffsetX2-17
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth();
			// Puts the bottom of the arc's bounding box at the bottom edge of the source icon.
			iY = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight()- iHeight;

			// render arc with thicker line
			gLink.drawArc(iX, iY, iWidth, iHeight, iStart, iArc);
			// Repeating the arc at x+1 and x+2 gives a 3 px stroke without changing the Graphics
			// stroke.
			gLink.drawArc(iX+1, iY, iWidth, iHeight, iStart, iArc);
			gLink.drawArc(iX+2, iY, iWidth, iHeight, iStart, iArc);
		}

		// Returns the same Graphics object that was passed in.
		return gLink;
	}

	// Parent-child graphical link
	// -------------------------------------------------------------------
	public Graphics physicalLinkDrawing(Graphics gLink, String stgCompId) {
		// The source entry must hold "physicallink" naming the referenced component, and that
		// component's owner must have an entry in m_hmapCompnentData. Nothing is drawn unless the
		// owner's "expand" value equals "true", ignoring case.
		if (m_isShowLinks) {

			// find owner
			String stgCompId2 = ((HashMap) m_hmapCompnentData.get(stgCompId))
					.get("physicallink").toString();
			String stgOwner = "";
			// Every owner list is checked. If several lists contain the id, the last one in
			// HashMap iteration order wins, and that order is not defined.
			for (Object objID : m_hmapStructureInfo.keySet()) {
				String stgID = objID.toString();

				if (((ArrayList) m_hmapStructureInfo.get(stgID))
						.contains(stgCompId2))
					stgOwner = stgID;
			}

			// only show references to nodes in view
			if ((((HashMap) m_hmapCompnentData.get(stgOwner))
					.containsKey("expand"))
					&& (((HashMap) m_hmapCompnentData.get(stgOwner)).get(
							"expand").toString().equalsIgnoreCase("true"))) {

				// set y offset for components
				int iOffsetY = 0;
				int iOffsetX = 0;
				int iOffsetY2 = 0;
				int iOffsetX2 = 0;
				int iReset = 0;
				if ((((HashMap) m_hmapCompnentData.get(stgCompId))
						.containsKey("shiftY")))
					iOffsetY = Integer
							.parseInt(((HashMap) m_hmapCompnentData.get(
									stgCompId)).get("shiftY").toString());
				if ((((HashMap) m_hmapCompnentData.get(stgCompId))
						.containsKey("shiftX")))
					iOffsetX = Integer
							.parseInt(((HashMap) m_hmapCompnentData.get(
									stgCompId)).get("shiftX").toString());

				// resetY moves only the source end vertically; the referenced end ignores it.
				if ((((HashMap) m_hmapCompnentData.get(stgCompId))
						.containsKey("resetY")))
					iReset = Integer
							.parseInt(((HashMap) m_hmapCompnentData.get(
									stgCompId)).get("resetY").toString());

				// display starting source graphic reference
				gLink.setColor(new Color(204, 102, 51));
				// Two lines at y and y-1 make a 2 px mark from iconRight-3 to iconRight+5.
				gLink.drawLine(
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locX").toString())
								+ iOffsetX
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconWidth()-3,
						(Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locY").toString()))
								+ iOffsetY
								+ iReset
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconHeight() / 2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locX").toString())
								+ iOffsetX
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconWidth()+5,
						(Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locY").toString()))
								+ iOffsetY
								+ iReset
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconHeight() / 2);
				gLink.drawLine(
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locX").toString())
								+ iOffsetX
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconWidth()-3,
						(Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locY").toString()))
								+ iOffsetY
								+ -1
								+ iReset
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconHeight() / 2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locX").toString())
								+ iOffsetX
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconWidth()+5,
						(Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locY").toString()))
								+ iOffsetY
								+ -1
								+ iReset
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconHeight() / 2);

				// offsets and graphic reference for the referenced component
				if ((((HashMap) m_hmapCompnentData.get(stgCompId2))
						.containsKey("shiftY")))
					iOffsetY2 = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId2)).get("shiftY").toString());
				if ((((HashMap) m_hmapCompnentData.get(stgCompId2))
						.containsKey("shiftX")))
					iOffsetX2 = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId2)).get("shiftX").toString());
				// The referenced component's mark sits on its left side, from locX-10 to locX, 2
				// px thick.
				gLink.drawLine(
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId2)).get("locX").toString())
								+ iOffsetX2
								-10,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId2)).get("locY").toString())
								+ iOffsetY2
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId2)).get("icon").toString())
										.getIconHeight() / 2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId2)).get("locX").toString())
								+ iOffsetX2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId2)).get("locY").toString())
								+ iOffsetY2
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId2)).get("icon").toString())
										.getIconHeight() / 2);
				gLink.drawLine(
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId2)).get("locX").toString())
								+ iOffsetX2
								-10,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId2)).get("locY").toString())
								+ iOffsetY2
								-1
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId2)).get("icon").toString())
										.getIconHeight() / 2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId2)).get("locX").toString())
								+ iOffsetX2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId2)).get("locY").toString())
								+ iOffsetY2
								-1
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId2)).get("icon").toString())
										.getIconHeight() / 2);

				// calculate width of arc
				int iWidth = Integer
						.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId))
								.get("locX").toString())
						+ new ImageIcon(((HashMap) m_hmapCompnentData
								.get(stgCompId)).get("icon").toString())
								.getIconWidth()
						+ iOffsetX
						+ m_iLinkExtension
						- (Integer
								.parseInt(((HashMap) m_hmapCompnentData
										.get(stgCompId2)).get("locX")
										.toString()) - m_iLinkExtension + iOffsetX2);
				int iX;
				int iY;
				// Width is made positive so the arc box stays valid whichever side the referenced
				// component lies on.
				if (iWidth < 0)
					iWidth = iWidth * -1;

				// calculate height of arc
				int iHeight = Integer.parseInt(((HashMap) m_hmapCompnentData
						.get(stgCompId)).get("locY").toString())
						+ iOffsetY
						+ iReset
						+ new ImageIcon(((HashMap) m_hmapCompnentData
								.get(stgCompId)).get("icon").toString())
								.getIconHeight()
								/ 2
						- (Integer
								.parseInt(((HashMap) m_hmapCompnentData
										.get(stgCompId2)).get("locY").toString())
										+ iOffsetY2
										+ new ImageIcon(((HashMap) m_hmapCompnentData
												.get(stgCompId2)).get("icon")
												.toString()).getIconHeight()
												/ 2);
				int iStart = 270;
				int iArc = 90;
				// iHeight is the source centre minus the target centre, so a negative value means
				// the target is lower on screen. In that case the arc sweeps clockwise from 270 to
				// 180, the bottom-left quarter. Otherwise it sweeps counterclockwise to 360, the
				// bottom-right quarter.
				if (iHeight < 0) {
					iHeight = -1 * iHeight;

					// set arc orientation
					iStart = 270;
					iArc = -90;
					iX = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId2)).get("locX").toString())
							- m_iLinkExtension
							+ iOffsetX2 - iWidth - 3;
					iY = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId)).get("locY").toString())
							+ iOffsetY
							+ iReset
							+ new ImageIcon(((HashMap) m_hmapCompnentData
									.get(stgCompId)).get("icon").toString())
									.getIconHeight() / 2 - 2 * iHeight;
				} else {
					iStart = 270;
					iArc = 90;
					iX = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId)).get("locX").toString())
							+ new ImageIcon(((HashMap) m_hmapCompnentData
									.get(stgCompId)).get("icon").toString())
									.getIconWidth()
							+ iOffsetX
							+ m_iLinkExtension
							- iWidth - 3;
					// The box is 2*iWidth by 2*iHeight, and its top is 2*iHeight above the source
					// centre, so its bottom edge lies on the source centre line.
					iY = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId)).get("locY").toString())
							+ iOffsetY
							+ iReset
							+ new ImageIcon(((HashMap) m_hmapCompnentData
									.get(stgCompId)).get("icon").toString())
									.getIconHeight() / 2 - 2 * iHeight;
				}
				
				// determine if this is a linear link or a parabolic one
				if (iHeight != 0) {
					// Equal centre lines would give a flat arc, so a zero height draws a straight
					// line instead.
					gLink.drawArc(iX, iY, iWidth*2, iHeight*2, iStart, iArc);
					// The second arc, one pixel up and left, thickens the stroke to about 2 px.
					gLink.drawArc(iX-1, iY-1, iWidth*2, iHeight*2, iStart, iArc);
				} else {
					// Take a source at locX 100 with a 32 px icon, a target at locX 200 and no
					// shifts. Then iWidth = |137-195| = 58 and iX = 137-58-3 = 76, so the line
					// runs from x 134 to 192, next to the target's mark at 190 to 200. iY equals
					// the source centre here because iHeight is 0.
					gLink.drawLine(iX + iWidth, iY, iX+iWidth*2, iY);
					gLink.drawLine(iX + iWidth, iY-1, iX+iWidth*2, iY-1);
				}
			}
		}
		// Same Graphics returned, with its colour left as set above.
		return gLink;
	}
}

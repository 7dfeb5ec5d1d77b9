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
 * Panel that paints a tree of components. Node IDs map to child lists in m_hmapStructureInfo, and
 * to string-keyed attribute maps in m_hmapCompnentData.
 */
public class EccAgentDrawGraphic
	extends JPanel
	implements MouseListener, MouseMotionListener, DragSourceListener, DragGestureListener
	, DropTargetListener
{
	
	/**
	 * Each key is a parent ID and its value is an ArrayList of child IDs. A node is drawn as a
	 * sub-parent exactly when its "id" is a key here.
	 */
	HashMap m_hmapStructureInfo				= new HashMap();
	/**
	 * Each key is a component ID and its value is a HashMap holding keys such as locX, locY, icon,
	 * name, stringX, stringY, stringWidth and stringHeight.
	 */
	HashMap m_hmapCompnentData				= new HashMap();
	
	/**
	 * The selected ID is compared case-insensitively when choosing the label box and colours.
	 */
	String m_strSelComponent				= "";
	
	/**
	 * The label baseline is the icon height plus stringY plus this gap.
	 */
	int m_iIconLabelGap						= 15;
	
	/**
	 * Padding added on each side of the selected label's background box.
	 */
	int m_iSelectFillRect					= 2;
	/**
	 * Length of the horizontal stub by which a link line passes beyond an icon edge.
	 */
	int m_iLinkExtension					= 5;
	
	/**
	 * Set to true once any expanded node carries "effectX". It is never reset here.
	 */
	boolean m_isHostEffect					= false;
	
	Color m_clrSelected						= Color.blue;
	Color m_clrSelectedString				= Color.white;
	Color m_clrNonSelectedString			= Color.black;
	Color m_clrSelectedBGText				= new Color( 8, 36, 107 );
	
	/**
	 * Paints one node and, when it is expanded, its whole subtree. Every visited ID needs an
	 * attribute map with the position, icon and label keys, or a NullPointerException is thrown.
	 */
	public Graphics drawSubParent( Graphics graphics, String strSubParentID)
	{
		// This runs before "shiftY" is read below.
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "m_iDependentY"))
		{
			upadteShiftYData( strSubParentID, dependOnParentY( strSubParentID));
		}
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "m_iDependentX"))
		{
		}
		int iShiftY = 0;
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "shiftY"))
		{
			// Values are read through toString, so either an Integer or a numeric String works. A
			// non-numeric value throws NumberFormatException.
			iShiftY = Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "shiftY").toString());
		}
		int iShiftX = 0;
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "shiftX"))
		{
			iShiftX = Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "shiftX").toString());
		}
		int iResetY = 0;
		// The child list must exist for every ID passed in, because it is read unconditionally
		// below. When the node is not expanded, the list is fetched but never used.
		ArrayList vecLocComponentID = (ArrayList)m_hmapStructureInfo.get( strSubParentID);
		// Only "true", in any case, counts as expanded. A missing "expand" key throws
		// NullPointerException.
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "expand").toString()
			.equalsIgnoreCase( "true"))
		{
			// offset of the parent from the average Y of its children, never negative
			for( int k = 0; k < vecLocComponentID.size(); k++)
			{
				iResetY += 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
						.get( "locY").toString());
			}
			// Integer division truncates. Example: children at locY 100 and 141 average to 120; a
			// parent at locY 90 gives resetY 30, and a parent at locY 130 gives -10, which is
			// clamped to 0. An expanded node with an empty child list divides by zero and throws
			// ArithmeticException.
			iResetY = iResetY / vecLocComponentID.size() 
					-Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "locY").toString());
			if( iResetY < 0)
			{
				iResetY = 0;
			}
			( (HashMap)m_hmapCompnentData.get( strSubParentID)).put( "resetY", new Integer( iResetY));
		}
		else
		{
			( (HashMap)m_hmapCompnentData.get( strSubParentID)).remove( "resetY");
		}
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "expand").toString()
			.equalsIgnoreCase( "true"))
		{
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "effectX"))
			{
				m_isHostEffect = true;
			}
			// For parentlevel "2" the drawing offset is dropped to 0. The "resetY" already stored
			// in the map still holds the averaged value.
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "parentlevel"))
			{
				if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "parentlevel").toString()
					.equalsIgnoreCase( "2"))
				{
					iResetY = 0;
				}
			}
			
			// The open icon is loaded from the string stored under "openIcon", and a new ImageIcon
			// is built on every use. An image that fails to load reports -1 for its width and
			// height, which then shifts every offset derived from it.
			graphics.drawImage( 
				new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "openIcon").toString()).getImage(), 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "locX").toString()) + iShiftX
					, 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "locY").toString()) + iShiftY 
					+ iResetY, 
				null);
			
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "physicallink"))
			{
				graphics = physicalLinkDrawing( graphics, strSubParentID);
			}
			
			// Children whose "pcLink" is "true", in any case, get a gray elbow line to this
			// parent.
			for( int k = 0; k < vecLocComponentID.size(); k++)
			{
				if( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString())).containsKey( "pcLink")
					&& ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString())).get( "pcLink").toString()
							.equalsIgnoreCase( "true"))
				{
					graphics.setColor( Color.gray);
					// Both sides add the parent's iShiftX, so this reduces to child locX >= parent
					// locX. A child in the same column or to the right gets an elbow from its left
					// edge to the parent's right edge. Otherwise the elbow runs from the child's
					// right edge to the parent's left edge.
					if( 
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
							.get( "locX").toString()) + iShiftX
						>= 
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
							.get( "locX").toString()) + iShiftX)
					{
						// Child link ends use the parent's iShiftX and iShiftY, not the child's
						// own shifts. Example: with m_iLinkExtension 5 and child locX 200, this
						// stub runs from x 195 to 200 at the child's mid height.
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								- m_iLinkExtension
								 + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2);
					
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								- m_iLinkExtension
								+ iShiftX
							, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) 
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconWidth()
									+ m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2);
									
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconWidth()
									+ m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY 
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconWidth()
									+ iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY 
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2);
					}
					else
					{
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconWidth()
									+ m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2,
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconWidth() + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2);
									
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconWidth()
									+ m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								- m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2);
									
						graphics.drawLine(
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								- m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY 
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY 
								+ iShiftY
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2);
					}
				}
			}
			if( m_strSelComponent.equalsIgnoreCase( strSubParentID))
			{
				graphics.setColor( m_clrSelectedBGText);
				// The box is built around the label baseline. Example: openIcon height 32, stringY
				// 100 and gap 15 give baseline 147. With stringHeight 12 the top is 147 - 12 - 2 =
				// 133 and the height is 16. With stringWidth 40 the box spans stringX - 7 to
				// stringX + 42.
				graphics.fillRect( 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringX").toString()) - m_iSelectFillRect - 5 + iShiftX, 
					new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "openIcon").toString()).getIconHeight() 
							+ Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringY").toString()) + m_iIconLabelGap 
						- Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringHeight").toString()) - m_iSelectFillRect + iShiftY + iResetY, 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringWidth").toString()) 
						+ 2 * m_iSelectFillRect
						+ 5, 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringHeight").toString()) + 2 * m_iSelectFillRect);
				graphics.setColor( m_clrSelectedString);
			}
			else
			{
				graphics.setColor( m_clrNonSelectedString);
			}
			graphics.drawString(
				( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "name").toString(), 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "stringX").toString()) - 5 + iShiftX
				, 
				new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "openIcon").toString()).getIconHeight() 
						+ Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
				.get( "stringY").toString()) + m_iIconLabelGap + iShiftY + iResetY); 
				
			// This is the same child list as vecLocComponentID.
			ArrayList vecLowLevelCompIDList = (ArrayList)m_hmapStructureInfo.get( strSubParentID);
			for( int i = 0; i < vecLowLevelCompIDList.size(); i++)
			{
				int iSubShiftY = 0;
				if( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).containsKey( "shiftY"))
				{
					iSubShiftY = Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString()))
						.get( "shiftY").toString());
				}
				int iSubShiftX = 0;
				if( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).containsKey( "shiftX"))
				{
					iSubShiftX = Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString()))
						.get( "shiftX").toString());
				}

				// The test uses the child's "id" attribute, but the recursion uses the list entry.
				// The two must be the same string. A cycle in m_hmapStructureInfo recurses until
				// StackOverflowError.
				if( m_hmapStructureInfo.keySet().contains( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "id").toString()))
				{
					graphics = drawSubParent( graphics, vecLowLevelCompIDList.get( i).toString());
				}
				else
				{
					// A leaf is placed with its own shifts, unlike the link lines above. Its label
					// and selection box are measured from its "icon" height.
					graphics.drawImage( 
						new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "icon").toString()).getImage(),
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "locX").toString()) 
							+ iSubShiftX,
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "locY").toString()) 
							+ iSubShiftY,
						null);
						
					if( m_strSelComponent.equalsIgnoreCase( vecLowLevelCompIDList.get( i).toString()))
					{
						graphics.setColor( m_clrSelectedBGText);
						graphics.fillRect( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringX").toString()) - m_iSelectFillRect - 5 + iSubShiftX, 
							new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "icon").toString()).getIconHeight() 
							 + Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringY").toString()) 
							 + m_iIconLabelGap 
							 - Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringHeight").toString()) 
							 - m_iSelectFillRect + iSubShiftY, 
							 Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringWidth").toString()) 
							 + 2 * m_iSelectFillRect 
							 + 5, 
							 Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringHeight").toString())
							 + 2 * m_iSelectFillRect);
						graphics.setColor( m_clrSelectedString);
					}
					else
					{
						graphics.setColor( m_clrNonSelectedString);
					}
					graphics.drawString(
						( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "name").toString(),
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringX").toString()) 
							- 5
							+ iSubShiftX,
						new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "icon").toString()).getIconHeight() 
							+ Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringY").toString())
							 + m_iIconLabelGap + iSubShiftY);
					// Links for each leaf are drawn after its label.
					graphics = linkDrawing( graphics, vecLowLevelCompIDList.get( i).toString());
				}
			}
		}
		else
		{
			// On the collapsed branch iResetY stays 0, so the closed icon and its label use only
			// locY plus shiftY.
			graphics.drawImage( 
				new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "icon").toString()).getImage(), 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "locX").toString()) + iShiftX, 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "locY").toString()) + iShiftY, null);
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "sdrflinkto"))
			{
				graphics = sdrfLinkDrawing( graphics, strSubParentID);
			}
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "physicallink"))
			{
				graphics = physicalLinkDrawing( graphics, strSubParentID);
			}
			// drawLinkNonExpanded always runs for a collapsed node, after the optional sdrf and
			// physical links.
			graphics = drawLinkNonExpanded( graphics, strSubParentID);
			if( m_strSelComponent.equals( strSubParentID))
			{
				graphics.setColor( m_clrSelected);
			}
			else
			{
				graphics.setColor( Color.lightGray);
			}
			if( m_strSelComponent.equalsIgnoreCase( strSubParentID))
			{
				graphics.setColor( m_clrSelectedBGText);
				
				graphics.fillRect( 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringX").toString()) - m_iSelectFillRect - 5 + iShiftX, 
					new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "icon").toString()).getIconHeight() 
							+ Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringY").toString())  + m_iIconLabelGap
						- Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringHeight").toString()) - m_iSelectFillRect + iShiftY, 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringWidth").toString()) 
						+ 2 * m_iSelectFillRect + 5, 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringHeight").toString()) + 2 * m_iSelectFillRect);
				graphics.setColor( m_clrSelectedString);
				
			}
			else
			{
				graphics.setColor( m_clrNonSelectedString);
			}
			graphics.drawString(
				( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "name").toString(), 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "stringX").toString()) - 5 + iShiftX, 
				new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "icon").toString()).getIconHeight() + 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringY").toString()) + m_iIconLabelGap+ iShiftY + iResetY); 
		}

		// Helpers may hand back a Graphics object, and the caller should continue with the one
		// returned.
		return graphics;
	}
	
}

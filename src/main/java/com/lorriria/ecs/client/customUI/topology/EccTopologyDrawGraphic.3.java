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

public class EccTopologyDrawGraphic extends JPanel implements MouseListener, MouseMotionListener, DragSourceListener, DragGestureListener, 
																   DropTargetListener
{
	/**
	 * Component id to a map of its drawing properties: position, icons, label metrics and flags.
	 */
	HashMap m_hmapCompnentData = new HashMap();
	/**
	 * Parent id to the list of its child ids. Having an entry here is what makes a component be
	 * drawn as a parent.
	 */
	HashMap m_hmapStructureInfo = new HashMap();
	String m_strSelComponent = "";
	/**
	 * Added to the icon height and stringY to give the label baseline.
	 */
	int m_iIconLabelGap = 15;	
	/**
	 * Padding of the selection box around the label's text height.
	 */
	int m_iSelectFillRect = 2;
	/**
	 * Length in pixels of the horizontal stubs at each end of a parent-child link.
	 */
	int m_iLinkExtension = 5;	
	boolean m_isHostEffect = false;
	Color m_clrSelected = Color.blue;
	Color m_clrSelectedString = Color.white;
	Color m_clrNonSelectedString = Color.black;
	Color m_clrSelBGText = new Color(8,36,107);
		
	/*
	 * Draws a parent component; when it is expanded, also its parent-child links and,
	 * recursively, its children.
	 */
	public Graphics drawSubParent(Graphics g2,String strId)
	{	
		// Must stay ahead of the shiftY read below.
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("dependentY"))
		{
			upadteShiftYData(strId,dependOnParentY(strId));			
		}
		
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("dependentX"))
		{			
		}
		
		// Shifts default to 0. Values are parsed from toString, so Integer or String entries both
		// work.
		int iHostY = 0;
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("shiftY"))
		{
			iHostY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("shiftY").toString());
		}
		
		int iHostX = 0;
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("shiftX"))
		{
			iHostX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("shiftX").toString());
		}		
		
		int iResetY = 0;		
			
		ArrayList arInfo = (ArrayList)m_hmapStructureInfo.get(strId);
					
		// Every component map needs "expand". An expanded one also needs "openIcon" and a child
		// list in m_hmapStructureInfo, and each listed child needs its own map. resetY is stored
		// while expanded and removed on collapse, so no old offset outlives a collapse.
		if(((HashMap)m_hmapCompnentData.get(strId)).get("expand").toString().equalsIgnoreCase("true"))
		{
			for(int iTempI = 0; iTempI < arInfo.size(); iTempI++)
			{				
				iResetY += Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString());
			}			
			// Integer mean of the children's locY minus the parent's locY, floored at 0, so an
			// expanded parent moves down toward the middle of its children but never up. Example:
			// children at locY 100, 140 and 180 average 140; a parent at locY 100 gets resetY 40,
			// and a parent at 160 gets 0. An expanded parent needs at least one child, or this
			// divides by zero.
			iResetY = (iResetY/arInfo.size()) - Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString());			
			if(iResetY < 0)
			{
				iResetY = 0;
			}				
			((HashMap)m_hmapCompnentData.get(strId)).put("resetY",new Integer(iResetY));
		}
		else
		{
			((HashMap)m_hmapCompnentData.get(strId)).remove("resetY");
		}		
			
		if(((HashMap)m_hmapCompnentData.get(strId)).get("expand").toString().equalsIgnoreCase("true"))
		{
			if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("effectX"))
			{
				// Only ever set to true here; this method never clears it.
				m_isHostEffect = true;
			}
			
			if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("parentlevel"))
			{
				if(((HashMap)m_hmapCompnentData.get(strId)).get("parentlevel").toString().equalsIgnoreCase("2"))
				{				
					// Level-2 parents are drawn at their own locY; the resetY stored above keeps
					// its computed value.
					iResetY = 0;
				}
			}
			
			g2.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("openIcon").toString()).getImage(),
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + iHostX,
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iHostY + iResetY,
				null
			);							
			
			// Links are drawn before the label and the children, so the icons and labels paint
			// over the line ends.
			for(int iTempI = 0; iTempI < arInfo.size(); iTempI++)
			{				
				if(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).containsKey("pcLink"))
				{
					if(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("pcLink").toString().equalsIgnoreCase("true"))
					{
						g2.setColor(Color.gray);
						
						if(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("orgnltype").toString().equalsIgnoreCase("host"))
						{							
							// Host child: stub of m_iLinkExtension pixels leftward from the
							// child's left edge, at its mid-height. All link ends use the parent's
							// shiftX and shiftY, not the child's own.
							g2.drawLine(
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) - m_iLinkExtension + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2
							);
							// Connector from the end of the child's stub to a point
							// m_iLinkExtension right of the parent's right edge, at the parent's
							// mid-height including resetY. The parent's size comes from "icon",
							// though the expanded parent is drawn with "openIcon". Example: parent
							// locX 200 with a 32-pixel-wide icon gives x 237 plus shiftX.
							g2.drawLine(
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) - m_iLinkExtension + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2
							);
							g2.drawLine(
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconWidth() + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2
							);							
						}
						else
						{
							if(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("orgnltype").toString().equalsIgnoreCase("storage"))
							{									
								// Storage child mirrors the host case: stub from the child's right
								// edge, connector to a point left of the parent's left edge, then
								// a stub into the parent. Children of any other orgnltype get no
								// link.
								g2.drawLine(								
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconWidth() + 
									m_iLinkExtension + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconWidth() + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2
								);
								
								g2.drawLine(								
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconWidth() + 
									m_iLinkExtension + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) - m_iLinkExtension + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2
								);
								
								g2.drawLine(
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) - m_iLinkExtension + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2
								);								
							}
						}
					}
				}
			}
			
			if(m_strSelComponent.equalsIgnoreCase(strId))			
			{
				g2.setColor(m_clrSelBGText);
				// The box spans stringX-12 to stringX+stringWidth+2, leaving 7 pixels each side of
				// the label drawn at stringX-5. Vertically it runs from baseline-stringHeight-2 to
				// baseline+2. Example: icon height 32, stringY 100 and gap 15 give baseline 147;
				// with stringHeight 12 the box runs from 133 to 149.
				g2.fillRect(								
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringX").toString()) - m_iSelectFillRect - 10 + iHostX,
					new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringY").toString()) + m_iIconLabelGap - Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringHeight").toString()) - m_iSelectFillRect + iHostY + iResetY,
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringWidth").toString()) + 2 * m_iSelectFillRect + 10,
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringHeight").toString()) + 2 * m_iSelectFillRect
				);

				g2.setColor(m_clrSelectedString);				
			}
			else
			{
				g2.setColor(m_clrNonSelectedString);								
			}
			g2.drawString(((HashMap)m_hmapCompnentData.get(strId)).get("name").toString(),
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringX").toString()) - 5 + iHostX,
				new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringY").toString()) + m_iIconLabelGap + iHostY + iResetY
			);

			ArrayList arSubComp = (ArrayList)m_hmapStructureInfo.get(strId);
			for(int iTempI = 0; iTempI < arSubComp.size(); iTempI++)
			{				
				// Each child is placed with its own shifts, unlike the link ends above.
				int iHostY1 = 0;
				if(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).containsKey("shiftY"))
				{
					iHostY1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("shiftY").toString());
				}							
				
				int iHostX1 = 0;
				if(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).containsKey("shiftX"))
				{
					iHostX1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("shiftX").toString());
				}							

				// Recursion is decided by the child's "id" entry, not its list key, so the two
				// must match. A child with its own structure entry draws itself and its links, and
				// draws its children too if expanded. The structure must not lead back to an
				// expanded ancestor, or the recursion never ends.
				if(m_hmapStructureInfo.keySet().contains(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("id").toString()))
				{					
					g2 = drawSubParent(g2,arSubComp.get(iTempI).toString());				
				}	
				else
				{
					g2.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("icon").toString()).getImage(),
						Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("locX").toString()) + iHostX1,
						Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("locY").toString()) + iHostY1,

						null
					);
					
					if(m_strSelComponent.equalsIgnoreCase(arSubComp.get(iTempI).toString()))			
					{									
						g2.setColor(m_clrSelBGText);
						g2.fillRect(								
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringX").toString()) - m_iSelectFillRect - 10 + iHostX1,
							new ImageIcon(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringY").toString()) + m_iIconLabelGap - Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringHeight").toString()) - m_iSelectFillRect + iHostY1,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringWidth").toString()) + 2 * m_iSelectFillRect + 10,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringHeight").toString()) + 2 * m_iSelectFillRect
						);

						g2.setColor(m_clrSelectedString);				
					}
					else
					{
						g2.setColor(m_clrNonSelectedString);								
					}
					g2.drawString(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("name").toString(),
						Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringX").toString()) - 5 + iHostX1,
						new ImageIcon(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringY").toString()) + m_iIconLabelGap + iHostY1
					);
					
					// A leaf's own links are drawn after its label.
					g2 = linkDrawing(g2,arSubComp.get(iTempI).toString());

				
				}
			}
		}
		else							
		{			
			// Collapsed parents use "icon" with no resetY. iResetY is always 0 on this path, so
			// adding it to the label baseline below has no effect.
			g2.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getImage(),
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + iHostX,
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iHostY,
				null
			);						
			
			 //paint links.
			g2 = drawLinkNonExpanded(g2, strId);
									 
			if(m_strSelComponent.equals(strId))
			{
				g2.setColor(m_clrSelected);			
			}
			else
			{
				g2.setColor(Color.lightGray);															
			}			
			
			if(m_strSelComponent.equalsIgnoreCase(strId))			
			{
				g2.setColor(m_clrSelBGText);
				g2.fillRect(								
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringX").toString()) - m_iSelectFillRect - 10 + iHostX,
					new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringY").toString()) + m_iIconLabelGap - Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringHeight").toString()) - m_iSelectFillRect + iHostY,
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringWidth").toString()) + 2 * m_iSelectFillRect + 10,
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringHeight").toString()) + 2 * m_iSelectFillRect
				);

				g2.setColor(m_clrSelectedString);									
			}
			else
			{
				g2.setColor(m_clrNonSelectedString);								
			}
			g2.drawString(((HashMap)m_hmapCompnentData.get(strId)).get("name").toString(),
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringX").toString()) - 5 + iHostX,
				new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringY").toString()) + m_iIconLabelGap + iHostY + iResetY
			);							
		}
		// Returns the Graphics last handed back by linkDrawing, drawLinkNonExpanded or a recursive
		// call.
		return g2;
	}
}

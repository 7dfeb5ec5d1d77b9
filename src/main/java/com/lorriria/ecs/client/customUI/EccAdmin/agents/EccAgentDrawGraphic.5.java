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
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that draws the agent design components and the links between them.
 */
public class EccAgentDrawGraphic extends JPanel implements MouseListener, MouseMotionListener, DragSourceListener, DragGestureListener, DropTargetListener
{


    /**
     * Parents of a component, filled by parentTree
     */
    ArrayList m_arrlistSelParents;
    /**
     * Used to store the property data. KEY: Component name, VALUE: Hash map with the type (object) and the value (object) in the map associated with name key
     */
    HashMap m_hmapCompnentData = new HashMap();
    /**
    * Name of the selected component
    */
    String m_strSelComponent = "";
    /**
    * Name of the component under the mouse pointer
    */
    String m_strMouserOverComponent = "";
    /**
    * Used to indicate the length of the link from the icon
    */
    int m_iLinkExtension = 5;
    /**
    * Used to set the links visiable or invisible
    */
    boolean m_isShowLinks = true;
    /**
    * Color of the links of the selected component.
    */
    Color m_clrSelected = Color.blue;
    /**
    * Color of the links of the component under the mouse pointer.
    */
    Color m_clrNonSelected = Color.gray;

    /**
     * Draws the links from the given component to the components it links to.
     * A link to a component inside a collapsed parent is drawn to that parent.
     */
    public Graphics linkDrawing(Graphics g, String componentName)
    {

        // componentName must be a key of m_hmapCompnentData. shiftX and shiftY are optional and
        // default to 0. locX, locY and icon must be present, and the numbers must parse as int.
        int extY = 0;
        if (((HashMap)m_hmapCompnentData.get(componentName)).containsKey("shiftY"))
            extY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("shiftY").toString());
        int extX = 0;
        if (((HashMap)m_hmapCompnentData.get(componentName)).containsKey("shiftX"))
            extX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("shiftX").toString());

        m_arrlistSelParents = new ArrayList();
        parentTree(componentName);
        if (((HashMap)m_hmapCompnentData.get(componentName)).containsKey("linkto"))
        {
            ArrayList linkList = new ArrayList();
            String childName = ((HashMap)m_hmapCompnentData.get(componentName)).get("linkto").toString();
            // Targets are separated by "|". StringTokenizer drops empty tokens, so "a||b" yields
            // two targets.
            StringTokenizer strtokenChildName = new StringTokenizer(childName, "|");
            while (strtokenChildName.hasMoreTokens())
                linkList.add(strtokenChildName.nextToken());
            // These record whether any arc or any straight line was drawn, so each source-side
            // stub is drawn once after the loop.
            boolean isUpdAque = false;
            boolean isUpdSquare = false;
            int locXBase = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) + extX;
            for (int i = 0; i < linkList.size(); i++)
            {
                String chName = linkList.get(i).toString();
                // parentTree fills m_arrlistSelParents, so the list is reset for each target.
                // Otherwise parents of earlier targets would still be matched.
                m_arrlistSelParents = new ArrayList();
                parentTree(linkList.get(i).toString());
                // The first parent whose "expand" is "false" replaces the target, so the link ends
                // at the visible collapsed parent. Every parent entry must hold "expand", or this
                // lookup throws a NullPointerException.
                for (int ii = 0; ii < m_arrlistSelParents.size(); ii++)
                {
                    if (((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(ii).toString())).get("expand").toString().equalsIgnoreCase("false"))
                    {
                        chName = m_arrlistSelParents.get(ii).toString();
                        break;
                    }
                }
                int ciExtY = 0;
                if (((HashMap)m_hmapCompnentData.get(chName)).containsKey("shiftY"))
                    ciExtY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("shiftY").toString());
                int ciExtX = 0;
                if (((HashMap)m_hmapCompnentData.get(chName)).containsKey("shiftX"))
                    ciExtX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("shiftX").toString());

                int offsetX = 0;
                boolean isDrawOn = false;
                // Selection wins over mouse-over, and names compare ignoring case. Other links are
                // drawn light gray only when m_isShowLinks is set.
                if (m_strSelComponent.equalsIgnoreCase(chName) || m_strSelComponent.equalsIgnoreCase(componentName))
                {
                    g.setColor(m_clrSelected);
                    isDrawOn = true;
                }
                else if (m_strMouserOverComponent.equalsIgnoreCase(chName) || m_strMouserOverComponent.equalsIgnoreCase(componentName))
                {
                    g.setColor(m_clrNonSelected);
                    isDrawOn = true;
                }
                else
                {
                    g.setColor(Color.lightGray);
                    isDrawOn = m_isShowLinks;
                }
                if (isDrawOn)
                {
                    // A target whose left edge, with shifts, is at or right of the source's left
                    // edge gets a quarter-ellipse into its left side. Any other target gets a
                    // straight line to its right side.
                    if (locXBase <= Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + ciExtX)
                    {
                        isUpdAque = true;
                        int minXLoc = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) - m_iLinkExtension + ciExtX;
                        int maxXLoc = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString())
                                      + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + extX;
                        // minXLoc and maxXLoc do not keep their order, so the distance is made
                        // positive. For example, source locX 100, icon width 32, extension 5 gives
                        // maxXLoc 137; target locX 200 gives minXLoc 195; xAxisLen is 58.
                        int xAxisLen = maxXLoc - minXLoc;
                        boolean isInvertY = false;
                        if (xAxisLen < 0)
                            xAxisLen = -1 * xAxisLen;
                        int minYLoc = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2;
                        int maxYLoc = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) ;
                        maxYLoc += new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2;
                        // Positive when the source centre lies below the target centre, since
                        // screen y grows downward. Negative flips the arc to the inverted form.
                        int yAxisLen = minYLoc + extY - maxYLoc - ciExtY;
                        if (yAxisLen < 0)
                        {
                            isInvertY = true;
                            yAxisLen = -1 * yAxisLen;
                        }
                        // Java arc angles run counterclockwise from 3 o'clock. The arc starts at
                        // the bottom (270) and sweeps 90 degrees up to the right point. Its box is
                        // centred on (source right edge + m_iLinkExtension, target centre Y), so
                        // the bottom point is the end of the source stub and the right point is
                        // the start of the target stub.
                        int beginA = 270;
                        int endA = 90;
                        int locX1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + extX - xAxisLen;
                        int locY1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + ciExtY + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2 - yAxisLen;
                        // Target lower than source: the arc sweeps -90 (clockwise) from the bottom
                        // to the left point. The centre is (target left edge - m_iLinkExtension,
                        // source centre Y), so the left point meets the source stub and the bottom
                        // point meets the target stub.
                        if (isInvertY)
                        {
                            beginA = 270;
                            endA = -90;
                            locX1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) - m_iLinkExtension + ciExtX - xAxisLen;
                            locY1 = extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2 - yAxisLen;
                        }

                        // With no vertical gap there is no curve to draw, so a line joins the two
                        // stub ends at one height: locX1 + xAxisLen to locX1 + 2 * xAxisLen.
                        if(yAxisLen !=0 )
                        {
                            g.drawArc(locX1, locY1, xAxisLen * 2, yAxisLen * 2, beginA, endA);
                        }
                        else
                        {
                            g.drawLine( locX1+ xAxisLen, locY1,
                                    locX1+ xAxisLen*2, locY1);
                        }
                        // Stub of m_iLinkExtension pixels into the target's left edge at its
                        // centre height.
                        g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) - m_iLinkExtension + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2,
                                Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2);
                    }
                    else
                    {
                        isUpdSquare = true;
                        // From m_iLinkExtension left of the source's left edge to m_iLinkExtension
                        // right of the target's right edge, both at icon centre heights.
                        g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) - m_iLinkExtension + extX,
                                extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2,
                                Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2);

                        g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(linkList.get(i).toString())).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2,
                                Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconWidth() + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(linkList.get(i).toString())).get("icon").toString()).getIconHeight() / 2);
                    }
                }
            }
            // The source stub colour follows the targets as listed, not the collapsed parents they
            // were replaced with. Unlike the per-link test, contains compares with case.
            boolean isOn = false;
            if (linkList.contains(m_strSelComponent) || m_strSelComponent.equalsIgnoreCase(componentName))
            {
                g.setColor(m_clrSelected);
                isOn = true;
            }
            else if (linkList.contains(m_strMouserOverComponent) || m_strMouserOverComponent.equalsIgnoreCase(componentName))
            {
                g.setColor(m_clrNonSelected);
                isOn = true;
            }
            else
            {
                g.setColor(Color.lightGray);
                isOn = m_isShowLinks;
            }

            if (isOn)
            {
                // The right stub goes with arcs and the left stub with straight lines. Both are
                // drawn when a source has targets on each side.
                if (isUpdAque)
                {
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconWidth() + extX,
                            extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2,
                            Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName.toString())).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + extX,
                            extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2);
                }
                if (isUpdSquare){
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) + extX,
                            extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2,
                            Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) - m_iLinkExtension + extX,
                            extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2);
                }
            }
        }

        // The same Graphics is returned, with its colour left at the last one set.
        return g;
    }
}

/*
 * A header label for a TopologyPanel that toggles the panel's port list between shown and hidden.
 * A mouse release inside a small fixed rectangle of the label swaps its icon between the open and
 * closed images and calls the panel's showPorts or hidePorts. It also moves the main frame's split
 * divider by one pixel. Only the five-argument constructor sets the icons, panel and mouse
 * listeners, so labels built with the other constructors never toggle.
 */
package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class TopologyLabel extends JLabel implements MouseMotionListener,MouseListener
{
	private ImageIcon openIcon = null;
	private ImageIcon closedIcon = null;
	private TopologyPanel panel;

	public TopologyLabel()
	{
	}

	public TopologyLabel(String text)
	{
		super(text);
	}

	public TopologyLabel(Icon icon)
	{
		super(icon);
	}

	public TopologyLabel(TopologyPanel _panel, String text, ImageIcon _closedIcon,
			ImageIcon _openIcon, int horizontalAlignment)
	{
		// The label starts with the open icon, so the first toggle hides the ports.
		super(text, _openIcon, horizontalAlignment);
		this.setVerticalTextPosition(SwingConstants.BOTTOM);
		this.setHorizontalTextPosition(SwingConstants.CENTER);
		this.setOpaque(true);
		this.setBackground(new Color(222, 223, 222));
		this.setPreferredSize(new Dimension(140, 50));
		this.setToolTipText(text);
		addMouseMotionListener(this);
		addMouseListener(this);
		setBorder( BorderFactory.createLineBorder( new Color(132, 215, 165)));
		closedIcon = _closedIcon;
		openIcon = _openIcon;
		panel = _panel;
	}

	public TopologyLabel(String text, int horizontalAlignment)
	{
		super(text, horizontalAlignment);
	}
	private void changeIcon()
	{
		// A null icon would throw here, and the cast on the next line throws unless the top-level
		// ancestor is an EcsMainFrame. An icon equal to neither stored icon leaves everything
		// unchanged.
		ImageIcon icon = (ImageIcon)this.getIcon();
		EcsMainFrame jframe = (EcsMainFrame)getTopLevelAncestor();
		if(icon.equals(openIcon))
		{
			this.setIcon(closedIcon);
			panel.hidePorts();
			// Closing moves the divider one pixel left and opening moves it one pixel right, so a
			// close followed by an open leaves it where it began.
			int loc = jframe.lorririaSplit.getDividerLocation();
			jframe.lorririaSplit.setDividerLocation(loc-1);
		}
		else if(icon.equals(closedIcon))
		{
			this.setIcon(openIcon);
			panel.showPorts();
			int loc = jframe.lorririaSplit.getDividerLocation();
			jframe.lorririaSplit.setDividerLocation(loc+1);
		}
	}

	public void mouseDragged(MouseEvent e)
	{}

	public void mouseMoved(MouseEvent e)
	{}

	public void mouseClicked(MouseEvent e)
	{}

	public void mouseEntered(MouseEvent e)
	{}

	public void mouseExited(MouseEvent e)
	{}

	public void mousePressed(MouseEvent e)
	{}

	public void mouseReleased(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		// Release over the folder icon toggles the port list
		if((x>=54&& x<=61)&&(y>=6 && y<=18))
		{
			// Coordinates are local to the label. A release at (58, 10) toggles, but one at (62,
			// 10) or (58, 19) does not.
			changeIcon();
			updateUI();
		}
	}
}

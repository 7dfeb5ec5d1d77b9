package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.CommonClass;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Draws one PortInfo tree of the topology view (hosts, switches or storage) and tells its
 * TopologyListeners which port the mouse is over, which port was clicked and when its size
 * changed. Two ports of different panes match when the map id list of one names the id of the
 * other. A drag started on the pane carries the pane's name, so the TopologyContainer moves it.
 */
public class TopologyPane extends JComponent implements DragGestureListener
{
	private PortInfo data_model;
	private ArrayList listeners = new ArrayList();
	private PortInfo port_in_focus;
	private boolean root_visible = true;
	private boolean alternate_colors = false;
	private Color even_row_color = Color.white;
	private Color odd_row_color = Color.white;

	public TopologyPane(PortInfo root)
	{
		setDataModel(root);
		setOpaque(true);
		setBackground(Color.white);
		setFont(PortInfo.FONT);
		MouseAdapter mouse = new MouseAdapter()
		{
			public void mouseMoved(MouseEvent e)
			{
				PortInfo port = (data_model == null) ? null : data_model.mouseMoved(e);
				if (port != port_in_focus)
				{
					port_in_focus = port;
					setToolTipText(port == null ? null : port.getName());
					firePortInFocus(new TopologyEvent(TopologyPane.this, port));
				}
			}

			public void mouseClicked(MouseEvent e)
			{
				if (data_model == null || !SwingUtilities.isLeftMouseButton(e))
					return;
				PortInfo port = data_model.mouseClicked(e);
				refreshData();
				TopologyEvent evt = new TopologyEvent(TopologyPane.this, port);
				fireComponentSizeChanged(evt);
				fireConnectMatchingPorts(evt);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, this);
	}

	public void dragGestureRecognized(DragGestureEvent e)
	{
		try
		{
			e.startDrag(CommonClass.getHandDownCursor(), new StringSelection(getName()));
		}
		catch (Exception ex)
		{
		}
	}

	public PortInfo getDataModel()
	{
		return data_model;
	}

	public void setDataModel(PortInfo root)
	{
		data_model = root;
		port_in_focus = null;
	}

	/**
	 * Lays the tree out again and resizes the pane to it.
	 */
	public void refreshData()
	{
		if (data_model != null)
			data_model.updateSizes();
		revalidate();
		repaint();
	}

	/**
	 * Expands (true) or collapses (false) the whole tree.
	 */
	public void changeState(boolean state)
	{
		if (data_model != null)
			data_model.setExpandedAll(state);
		refreshData();
	}

	public Dimension getPreferredSize()
	{
		if (data_model == null)
			return new Dimension(0, 0);
		return new Dimension(data_model.getCompWidth(), data_model.getCompHeight());
	}

	public boolean isRootVisible()
	{
		return root_visible;
	}

	public void setRootVisible(boolean visible)
	{
		root_visible = visible;
		repaint();
	}

	public void setAlternateColors(boolean alternate)
	{
		alternate_colors = alternate;
		repaint();
	}

	public void setRowColors(Color even, Color odd)
	{
		even_row_color = even;
		odd_row_color = odd;
		repaint();
	}

	public void addTopologyListener(TopologyListener l)
	{
		if (!listeners.contains(l))
			listeners.add(l);
	}

	public void removeTopologyListener(TopologyListener l)
	{
		listeners.remove(l);
	}

	public void firePortInFocus(TopologyEvent evt)
	{
		for (int i = 0; i < listeners.size(); i++)
			((TopologyListener) listeners.get(i)).portInFocus(evt);
	}

	public void fireConnectMatchingPorts(TopologyEvent evt)
	{
		for (int i = 0; i < listeners.size(); i++)
			((TopologyListener) listeners.get(i)).connectMatchingPorts(evt);
	}

	public void fireComponentSizeChanged(TopologyEvent evt)
	{
		for (int i = 0; i < listeners.size(); i++)
			((TopologyListener) listeners.get(i)).componentSizeChanged(evt);
	}

	/**
	 * @return the ports of this pane that the given port maps to or that map to it. A port hidden
	 * in a collapsed branch is given as the outermost collapsed node that shows it.
	 */
	public PortInfo[] getMatchingPorts(PortInfo port)
	{
		ArrayList found = new ArrayList();
		if (port == null || data_model == null)
			return new PortInfo[0];
		for (Enumeration e = data_model.depthFirstEnumeration(); e.hasMoreElements();)
		{
			PortInfo candidate = (PortInfo) e.nextElement();
			if (candidate.isRoot() || candidate.getId().indexOf("UN") != -1)
				continue;
			if (listed(port.getMapId(), candidate.getId()) || listed(candidate.getMapId(), port.getId()))
			{
				PortInfo shown = candidate;
				for (PortInfo p = (PortInfo) candidate.getParent(); p != null && !p.isRoot(); p = (PortInfo) p.getParent())
				{
					if (!p.isExpanded())
						shown = p;
				}
				if (!found.contains(shown))
					found.add(shown);
			}
		}
		return (PortInfo[]) found.toArray(new PortInfo[found.size()]);
	}

	private static boolean listed(String ids, String id)
	{
		if (ids == null || id == null || id.length() == 0)
			return false;
		StringTokenizer st = new StringTokenizer(ids, "|");
		while (st.hasMoreTokens())
		{
			if (st.nextToken().trim().equalsIgnoreCase(id))
				return true;
		}
		return false;
	}

	/**
	 * @return the ids of the unidentified ports (ids containing "UN"), which the pane does not draw.
	 */
	public ArrayList getUnIdentifiedPorts()
	{
		ArrayList ports = new ArrayList();
		if (data_model == null)
			return ports;
		for (Enumeration e = data_model.preorderEnumeration(); e.hasMoreElements();)
		{
			PortInfo port = (PortInfo) e.nextElement();
			if (port.getId().indexOf("UN") != -1)
				ports.add(port.getId());
		}
		return ports;
	}

	/**
	 * @param name a colour name of java.awt.Color ("red", "blue" ...) or a number such as "#FF0000"
	 * @return that colour; light grey when the name is empty or unknown
	 */
	public static Color getColor(String name)
	{
		if (name == null || name.trim().length() == 0)
			return Color.lightGray;
		try
		{
			Field field = Color.class.getField(name.trim());
			if (field.getType() == Color.class)
				return (Color) field.get(null);
		}
		catch (Exception e)
		{
		}
		try
		{
			return Color.decode(name.trim());
		}
		catch (NumberFormatException e)
		{
			return Color.lightGray;
		}
	}

	protected void paintComponent(Graphics g)
	{
		if (isOpaque())
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		if (data_model == null)
			return;
		if (alternate_colors && data_model.isExpanded())
		{
			int count = data_model.getChildCount();
			int top = 0;
			for (int i = 0; i < count; i++)
			{
				int bottom = getHeight();
				if (i + 1 < count)
				{
					Point here = ((PortInfo) data_model.getChildAt(i)).getCenterLocation();
					Point next = ((PortInfo) data_model.getChildAt(i + 1)).getCenterLocation();
					bottom = (here.y + next.y) / 2;
				}
				g.setColor(i % 2 == 0 ? even_row_color : odd_row_color);
				g.fillRect(0, top, getWidth(), bottom - top);
				top = bottom;
			}
		}
		g.setFont(PortInfo.FONT);
		if (root_visible && data_model.getName() != null)
		{
			g.setColor(Color.black);
			g.drawString(data_model.getName(), PortInfo.X_ADJUST, PortInfo.ASCENT);
		}
		data_model.paintComponent(g);
	}
}

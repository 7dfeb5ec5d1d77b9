package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * Shows the popup menu of xmlfiles/eccpopupmenu.xml with the given id where the component it
 * listens to is right-clicked.
 */
public class MouseAdapterImpl extends MouseAdapter
{
	private String popupId;

	public MouseAdapterImpl(String popupId)
	{
		this.popupId = popupId;
	}

	public void mousePressed(MouseEvent e)
	{
		showPopup(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		showPopup(e);
	}

	private void showPopup(MouseEvent e)
	{
		if (!e.isPopupTrigger() || popupId == null)
			return;
		JPopupMenu popup = new ActionButtonPopupActionListener(popupId).createPopUp(popupId);
		// Items that act on an element (Properties) act on the tree node under the mouse: a table
		// cell's node, or in a topology pane the host, switch or array whose icon, or whose port's
		// icon, is there; elsewhere on none.
		String treeid = "genSelected";
		if (e.getComponent() instanceof JTable)
		{
			JTable table = (JTable) e.getComponent();
			Object cell = table.getValueAt(table.rowAtPoint(e.getPoint()), table.columnAtPoint(e.getPoint()));
			if (cell instanceof LorririaTreeXMLDAO)
				treeid = ((LorririaTreeXMLDAO) cell).getObjectId();
		}
		else if (e.getComponent() instanceof TopologyPane)
		{
			PortInfo root = ((TopologyPane) e.getComponent()).getDataModel();
			for (Enumeration all = root != null ? root.preorderEnumeration() : null; all != null && all.hasMoreElements();)
			{
				PortInfo port = (PortInfo) all.nextElement();
				PortInfo element = port;
				boolean shown = port != root && root.isExpanded();
				for (; shown && element.getParent() != root; element = (PortInfo) element.getParent())
					shown = ((PortInfo) element.getParent()).isExpanded();
				if (shown && new Rectangle(port.getImageIconX(), port.getImageIconY(), port.getImageIconWidth(), port.getImageIconHeight()).contains(e.getPoint()))
					treeid = element.getId();
			}
		}
		popup.putClientProperty("treeid", treeid);
		popup.putClientProperty("Module", "Topology");
		popup.show(e.getComponent(), e.getX(), e.getY());
	}
}

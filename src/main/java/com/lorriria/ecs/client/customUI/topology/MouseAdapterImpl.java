package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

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
		// No element is chosen here, so items that act on one (Properties) act on none.
		popup.putClientProperty("treeid", "genSelected");
		// A table's popup is invoked by the table's scroll pane, as a popup of the scroll pane itself
		// is: Properties (DynamicSplitActionListener) climbs from that depth to the panel.
		Component invoker = e.getComponent().getParent() instanceof JViewport ? e.getComponent().getParent().getParent() : e.getComponent();
		Point at = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), invoker);
		popup.show(invoker, at.x, at.y);
	}
}

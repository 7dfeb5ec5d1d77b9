package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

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
		popup.putClientProperty("Module", "Topology");
		popup.show(e.getComponent(), e.getX(), e.getY());
	}
}

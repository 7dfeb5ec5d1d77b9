/*
 * On any click, gets popup menu "37" from the frame. On a meta (right) click only, it shows the
 * menu at the pointer, sets the right pane's tree-table root id to "root_1", and opens a
 * NewGroupPane for that root.
 */
package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.storagescope.NewGroupPane;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

class RootNodeMenuClickListener extends MouseAdapter {
	private final EcsMainFrame frame;

	RootNodeMenuClickListener(EcsMainFrame frame) {
		this.frame = frame;
	}

	public void mouseClicked(MouseEvent me) {
		// Requested on every click, including left clicks where it is never shown.
		JPopupMenu menu = frame.showPopUp("37");
		if (me.isMetaDown()) {
			menu.show((Component) (me.getSource()), me.getX(), me.getY());
			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO) frame.rightPane
					.getCurrentTreeTableModel().getRoot();
			node.setObjectId("root_1");
			new NewGroupPane(frame, node, false);
		}
	}
}

package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

/**
 * Reloads the view for every object (an empty object id) when "Show All" is clicked.
 */
class ShowAllClickListener extends MouseAdapter {
	private final EccAtaGlanceView view;

	ShowAllClickListener(EccAtaGlanceView view) {
		this.view = view;
	}

	// called when the mouse button is clicked
	public void mouseClicked(MouseEvent e) {

		// creating the instance of hash map to mapped with the key and
		// instance
		HashMap hash = new HashMap();

		// Always keep an empty object id
		hash.put("objectid", "");

		// The map carries only an "objectid" key, set to an empty string, and populateComponents
		// fills the main frame's right pane from it.
		view.populateComponents(EcsMainFrame.getMainFrame().rightPane, hash);
	}
}

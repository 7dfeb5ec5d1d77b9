package com.lorriria.ecs.client.framework;

import java.awt.Color;
import java.awt.FlowLayout;
import javax.swing.JPanel;

/**
 * The toolbar of the main window: a row of the chosen task group's toolbar buttons, which
 * EcsTargetCombo.changeToolBar puts in.
 */
public class EcsToolBarPanel extends JPanel {

	public EcsToolBarPanel() {
		super(new FlowLayout(FlowLayout.LEFT, 2, 2));
		setBackground(new Color(239, 239, 239));
	}
}

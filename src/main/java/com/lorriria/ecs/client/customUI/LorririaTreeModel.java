package com.lorriria.ecs.client.customUI;

import javax.swing.ImageIcon;

public class LorririaTreeModel extends DynamicTreeTableModel {

	private static final String[] columnNames = { "", ""};

	// names of the methods used to retrieve the item values
	private static final String[] methodNames = { "getName", "getIcon", "getAllValue"};

	// names of the methods used to set the item values
	private static final String[] setterMethodNames = { "setName", "setIcon", "setAllValue"};

	// types of the columns to be displayed
	private static final Class[] classes =
		{ ImageIcon.class, TreeTableModel.class };

	/**
	 * Two columns over the DAO, an ImageIcon column followed by the tree column, both with empty
	 * headers.
	 */
	public LorririaTreeModel(LorririaTreeXMLDAO dao) {
		super(dao, columnNames, methodNames, setterMethodNames, classes);
	}

}

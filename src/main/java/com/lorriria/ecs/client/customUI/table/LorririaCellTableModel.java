package com.lorriria.ecs.client.customUI.table;

import java.util.Vector;

/**
 * Table model of the plain target tables (LorririaTable): rows of LorririaTableUserObject cells
 * under the given column names, built as LorririaAttributiveCellTableModel builds its rows.
 */
public class LorririaCellTableModel extends LorririaAttributiveCellTableModel {

	public LorririaCellTableModel(Vector rows, Vector columnNames) {
		super(rows, columnNames);
	}
}

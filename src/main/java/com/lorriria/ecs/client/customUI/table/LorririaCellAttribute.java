/*
 * Per-cell attribute grid that the table model resizes whenever rows or columns are added.
 */
package com.lorriria.ecs.client.customUI.table;

import java.awt.Dimension;

/**
 * Interface for custom cell attributes.
 */
public interface LorririaCellAttribute{
	
	public void addColumn();
	public void addRow();
	public void insertRow(int row);
	
	public Dimension getSize();
	public void setSize(Dimension d);
}

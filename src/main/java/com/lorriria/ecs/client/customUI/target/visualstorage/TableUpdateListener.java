/*
 * Callback through which the panels push selected-item data, with a table index, into the bottom
 * table.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

public interface TableUpdateListener
{
	public void updateTable(int index, Object dataObject);
	public void updateTable(int index, Object dataObject, String fileName);

}

/*
 * Builds a JSortTable from the host alerts file on the Swing event thread and shows it in a frame.
 * It then sends header clicks and reads the first and last message after each click. The table
 * field is shared by the building task, clickHeader and message.
 */
package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import static org.junit.Assert.assertEquals;

import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/** A click on a header of the alerts table sorts the rows by that column; a second click reverses. */
public class JSortTableTest
{
	JSortTable table;

	private String message(int row)
	{
		// Reads the model's data vector directly rather than the view, so the checks depend on
		// sorting reordering the DefaultSortTableModel's own rows. Column 5 holds
		// LorririaTableUserObject cells whose display string is the alert message.
		return ((LorririaTableUserObject)((Vector)((DefaultSortTableModel)table.getModel()).getDataVector().elementAt(row)).elementAt(5)).getDisplayString();
	}

	private void clickHeader(final int col) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			JTableHeader header = table.getTableHeader();
			// Five pixels inside the left edge of the column's header rectangle, so the event
			// falls in column col; y 5 lies within the header.
			int x = header.getHeaderRect(col).x + 5;
			// Only a release is dispatched (button 1, click count 1), so the sort must react to
			// MOUSE_RELEASED alone.
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, 5, 1, false, MouseEvent.BUTTON1));
		} });
	}

	@Test
	public void headerClicksSortTheRowsUpAndDown() throws Exception
	{
		// A one-element array lets the anonymous task set the frame that a later task disposes.
		final JFrame[] frame = new JFrame[1];
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			PopulateAlerts all = new PopulateAlerts(null, PopulateAlerts.All_Alerts);
			JTableInformationDAO dao = all.createRowTable(" ", "xmlfiles/task/hostalerts.xml", PopulateAlerts.All_Alerts, "10", "0");
			table = new JSortTable(dao.getDataVector(), dao.getColumnVector());
			frame[0] = new JFrame();
			frame[0].getContentPane().add(new JScrollPane(table));
			frame[0].setSize(900, 300);
			frame[0].setVisible(true);
		} });
		// The file yields four alerts, so rows 0 and 3 are the first and last.
		assertEquals(4, table.getRowCount());
		clickHeader(5);
		assertEquals("File system /export/home is 90% full", message(0));
		assertEquals("Host agent stopped", message(3));
		// A second click on the same column reverses the order, swapping the first and last
		// messages.
		clickHeader(5);
		assertEquals("Host agent stopped", message(0));
		assertEquals("File system /export/home is 90% full", message(3));
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { frame[0].dispose(); } });
	}
}

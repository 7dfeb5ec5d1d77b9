/*
 * Builds the alerts table the way PopulateAlerts does for a host, from
 * xmlfiles/task/hostalerts.xml, and shows it in its own JFrame outside the main frame. command
 * dispatches a right-button release and click on a row's message cell, then clicks an item of the
 * popup that opens; rowOf finds rows by the message in column 5. The commands write XML files or
 * change the table later, so each test polls the file, the row count, column 10 or the painted
 * font with a deadline.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.alerts.hosts.JSortTable;
import com.lorriria.ecs.client.customUI.target.alerts.hosts.PopulateAlerts;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The row popup of the alerts table, on the table PopulateAlerts builds for a host: the commands
 * act on the clicked alert (file row id), also when the table shows only the host's rows.
 */
public class AlertRowPopupTest
{
	/**
	 * Set by showAlerts, which every test calls first; tearDown relies on frame being set.
	 */
	JSortTable table;
	JFrame frame;

	@After
	public void tearDown() throws Exception
	{
		TaskSupport.disposeAll();
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { frame.dispose(); } });
	}

	/** The alerts table of the host node (as PopulateAlerts.populateComponents builds it), shown. */
	private void showAlerts(final String host) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			// The All_Alerts view uses the constructor that takes a node and the host; a single
			// host uses the no-argument one, and the host then reaches the table only through
			// createRowTable.
			PopulateAlerts alerts = host.equals(PopulateAlerts.All_Alerts) ? new PopulateAlerts(null, host) : new PopulateAlerts();
			JTableInformationDAO dao = alerts.createRowTable(" ", "xmlfiles/task/hostalerts.xml", host, "10", "0");
			table = new JSortTable(dao.getDataVector(), dao.getColumnVector());
			frame = new JFrame("alerts");
			frame.getContentPane().add(new JScrollPane(table));
			frame.setSize(900, 300);
			frame.setVisible(true);
		} });
	}

	private int rowOf(String message)
	{
		for (int i = 0; i < table.getRowCount(); i++)
			if (text(i, 5).equals(message))
				return i;
		// Throws instead of returning -1, so a missing alert fails with its message.
		throw new AssertionError("no row " + message);
	}

	private String text(int row, int col)
	{
		// Reads the DefaultTableModel's data vector directly, so row is a model index; every cell
		// holds a LorririaTableUserObject.
		return ((LorririaTableUserObject)((Vector)((javax.swing.table.DefaultTableModel)table.getModel()).getDataVector().elementAt(row)).elementAt(col)).getDisplayString();
	}

	/** Right-clicks the row (release, then click) and clicks the popup item. */
	private void command(final int row, String item) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			java.awt.Rectangle r = table.getCellRect(row, 5, true);
			// Release, then click, with META_DOWN_MASK and BUTTON3 marking the right button, in
			// the order a real right click sends them.
			for (int id : new int[] {MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
				table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(),
					InputEvent.META_DOWN_MASK, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON3));
		} });
		// popup() waits for the popup that the release or click opened.
		TaskSupport.click(TaskSupport.popup(), item);
	}

	@Test
	public void aNoteIsSavedUnderTheClickedAlertAndHistoryListsIt() throws Exception
	{
		showAlerts("HD_2");
		command(rowOf("File system /export/home is 90% full"), "Note...");
		final AlertNote note = (AlertNote)TaskSupport.dialog("View/Add Notes");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { note.taNewNote.setText("Moved the archives"); } });
		TaskSupport.press(note, "OK");
		long end = System.currentTimeMillis() + 10000;
		while (TaskSupport.read("xmlfiles/task/storagescope/AlertNote.xml").indexOf("Moved the archives") == -1 && System.currentTimeMillis() < end)
			Thread.sleep(100);
		String notes = TaskSupport.read("xmlfiles/task/storagescope/AlertNote.xml");
		int at = notes.indexOf("Moved the archives");
		// Takes the 60 characters before the nearest type="data" that precedes the note text,
		// which is the note's row element; its parentid must be 4, the file row id of the clicked
		// alert.
		String row = notes.substring(notes.lastIndexOf("type=\"data\"", at) - 60, at);
		assertTrue(row, row.indexOf("parentid=\"4\"") != -1);

		command(rowOf("File system /export/home is 90% full"), "History...");
		JDialog history = TaskSupport.dialog("Alert History");
		JTable notesTable = TaskSupport.find(history, JTable.class);
		// History lists only the note just saved, with its text in column 2.
		assertEquals(1, notesTable.getRowCount());
		assertEquals("Moved the archives", notesTable.getValueAt(0, 2));
	}

	@Test
	public void assignWritesTheChosenUserIntoTheOwnerColumn() throws Exception
	{
		showAlerts("HD_1");
		int row = rowOf("File system /u03 is 95% full");
		command(row, "Assign...");
		final JDialog assign = TaskSupport.dialog("Assign Alert");
		final javax.swing.JComboBox users = TaskSupport.find(assign, javax.swing.JComboBox.class);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { users.setSelectedItem("operator"); } });
		TaskSupport.press(assign, "OK");
		long end = System.currentTimeMillis() + 5000;
		while (!text(row, 10).equals("operator") && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertEquals("operator", text(row, 10));
		// HD_1 shows two alerts, so 1 - row is the other row, and its owner column must stay
		// empty.
		assertEquals("", text(1 - row, 10));
	}

	@Test
	public void clearRemovesTheClickedRow() throws Exception
	{
		showAlerts("HD_1");
		command(rowOf("File system /u02 is 92% full"), "Clear Alert for all Users...");
		TaskSupport.press(TaskSupport.dialog("Clear Alert"), "OK");
		long end = System.currentTimeMillis() + 5000;
		// Polls until one of the two rows is left.
		while (table.getRowCount() != 1 && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertEquals(1, table.getRowCount());
		assertEquals("File system /u03 is 95% full", text(0, 5));
	}

	@Test
	public void acknowledgeUnboldsTheAlert() throws Exception
	{
		showAlerts("HD_1");
		final int row = rowOf("File system /u02 is 92% full");
		// An unacknowledged alert is painted bold.
		assertTrue(font(row).isBold());
		command(row, "Acknowledge...");
		TaskSupport.press(TaskSupport.dialog("Acknowledge Alert"), "OK");
		long end = System.currentTimeMillis() + 5000;
		while (font(row).isBold() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertTrue(!font(row).isBold());
	}

	@Test
	public void acknowledgeLeavesTheAlertSortedIntoItsRowBold() throws Exception
	{
		showAlerts(PopulateAlerts.All_Alerts);
		final int row = rowOf("File system /u02 is 92% full");
		command(row, "Acknowledge...");
		TaskSupport.press(TaskSupport.dialog("Acknowledge Alert"), "OK");
		long end = System.currentTimeMillis() + 5000;
		while (font(row).isBold() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		// A release on the header of column 5 sorts the rows by message.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { // sort by the message
			javax.swing.table.JTableHeader header = table.getTableHeader();
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
				header.getHeaderRect(5).x + 5, 5, 1, false, MouseEvent.BUTTON1));
		} });
		// After the sort, the /export/home alert takes the index the acknowledged alert had; being
		// unacknowledged, it must still be painted bold there.
		assertEquals(row, rowOf("File system /export/home is 90% full"));
		font(row); // painted once: the row stays bold on the next paint too
		assertTrue(font(row).isBold());
	}

	@Test
	public void selectingANoteShowsIt() throws Exception
	{
		showAlerts("HD_1");
		command(rowOf("File system /u02 is 92% full"), "Note...");
		final AlertNote note = (AlertNote)TaskSupport.dialog("View/Add Notes");
		final JTable notes = TaskSupport.find(note, JTable.class);
		// Selecting the first note fills the selected-note area with its text.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { notes.setRowSelectionInterval(0, 0); } });
		assertTrue(note.taSelectdNote.getText(), note.taSelectdNote.getText().startsWith("Cleaning old archive logs"));
	}

	/** The font the table paints the row's message cell with. */
	private java.awt.Font font(final int row) throws Exception
	{
		final java.awt.Font[] font = new java.awt.Font[1];
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			// prepareRenderer applies the table's per-row styling, so the font is the one actually
			// painted, not the renderer's default.
			font[0] = table.prepareRenderer(table.getCellRenderer(row, 5), row, 5).getFont();
		} });
		return font[0];
	}
}

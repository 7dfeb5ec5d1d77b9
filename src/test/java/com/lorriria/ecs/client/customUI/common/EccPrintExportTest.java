/*
 * Drives an export from a background thread, because constructing EccPrintExport opens a modal
 * dialog and blocks its caller. The test thread polls the window list for that dialog, fills in
 * its path field, and presses buttons through invokeLater. It then joins the export thread and
 * reads the files written. m_exporter links startExport to closeWindows: after each test every
 * window is disposed, which releases any modal dialog still open, and the thread is then joined so
 * one export does not run into the next test.
 */
package com.lorriria.ecs.client.customUI.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Export (File > Export and the dialogs' Export buttons): the .html page and its .jpeg image. */
public class EccPrintExportTest {

	/**
	 * Thread running the current test's export; stays null if the test never started one.
	 */
	private Thread m_exporter;

	@After
	public void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					windows[i].dispose();
				}
			}
		});
		// Joined only after the windows are gone, since a thread still inside a modal dialog would
		// otherwise hold the join for its full 5 s.
		if (m_exporter != null) {
			m_exporter.join(5000);
		}
	}

	/** Starts the export of a panel of the program as its Export buttons do; the dialog is modal. */
	private EccExportDlg startExport() throws Exception {
		// One label on a 300 × 100 panel gives the export something with a real size to paint.
		final LorriRiaSplittablePanel panel = new LorriRiaSplittablePanel();
		panel.add(new JLabel("Storage report"));
		panel.setSize(300, 100);
		return startExport(panel);
	}

	private EccExportDlg startExport(final Printable printable) throws Exception {
		m_exporter = new Thread(new Runnable() {
			public void run() {
				new EccPrintExport(printable);
			}
		});
		m_exporter.start();
		// A null title accepts the first showing export dialog, whatever its title.
		return (EccExportDlg) waitForWindow(EccExportDlg.class, null);
	}

	/**
	 * Polls up to 100 times at 100 ms intervals (about 10 s) for a showing window of the given
	 * type. When a title is given, the window is cast to JDialog to compare titles, so a title may
	 * only be passed with a dialog type. Fails with an AssertionError when nothing matches in
	 * time.
	 */
	private static Window waitForWindow(Class type, String title) throws Exception {
		for (int i = 0; i < 100; i++) {
			Window[] windows = Window.getWindows();
			for (int w = 0; w < windows.length; w++) {
				if (windows[w].isShowing() && type.isInstance(windows[w])
						&& (title == null || title.equals(((JDialog) windows[w]).getTitle()))) {
					return windows[w];
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no window " + type.getName() + " " + title);
	}

	/**
	 * Returns the first pre-order match. With a non-null text, only an AbstractButton whose text
	 * equals it counts; other components of the type are skipped but still searched into.
	 */
	private static Component find(Container c, Class type, String text) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]) && (text == null
					|| (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText())))) {
				return children[i];
			}
			if (children[i] instanceof Container) {
				Component found = find((Container) children[i], type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Queued rather than waited on, because a click that opens a modal message would block the
	 * event-thread task, and invokeAndWait would hang the test until someone answered.
	 */
	private static void press(final AbstractButton button) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	@Test
	public void okWritesThePageAndItsImageToAPathOfThisMachine() throws Exception {
		File dir = Files.createTempDirectory("export").toFile();
		File html = new File(dir, "report.html");
		// an older, longer file under the same name is replaced, not overwritten in part
		StringBuffer old = new StringBuffer();
		for (int i = 0; i < 200; i++) {
			old.append("old report line\r\n");
		}
		Files.write(html.toPath(), old.toString().getBytes());

		EccExportDlg dialog = startExport();
		((JTextField) find(dialog.getContentPane(), JTextField.class, null)).setText(html.getAbsolutePath());
		press((AbstractButton) find(dialog.getContentPane(), AbstractButton.class, "OK"));
		// the file exists: the export asks before it replaces it
		JDialog question = (JDialog) waitForWindow(JDialog.class, "File Exists");
		press((AbstractButton) find(question.getContentPane(), AbstractButton.class, "Yes"));
		// join only waits and never fails on its own, so the closed dialog is what proves the
		// export finished.
		m_exporter.join(20000);
		assertFalse("the dialog closes", dialog.isShowing());

		String page = new String(Files.readAllBytes(html.toPath()));
		File jpeg = new File(dir, "report.jpeg");
		// The image goes beside the page under the same base name with .jpeg and is referred to by
		// its absolute path.
		assertTrue(page, page.contains("<IMG SRC='" + jpeg.getAbsolutePath() + "'"));
		assertFalse("nothing of the old file is left", page.contains("old report line"));
		assertTrue(page.trim().endsWith("</HTML>"));
		BufferedImage image = ImageIO.read(jpeg);
		assertNotNull("a JPEG image is written", image);
		assertTrue(image.getWidth() > 100 && image.getHeight() > 100);
	}

	@Test
	public void aTableOfSeveralPagesKeepsTheImageOfEachPage() throws Exception {
		// 120 one-column rows, sized to their full height, so the printed table runs over more
		// than one page.
		Vector columns = new Vector();
		columns.add("Device");
		Vector rows = new Vector();
		for (int i = 0; i < 120; i++) {
			Vector row = new Vector();
			row.add("Device " + i);
			rows.add(row);
		}
		LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(new LorririaAttributiveCellTableModel(rows, columns));
		table.setSize(300, 120 * table.getRowHeight());
		File dir = Files.createTempDirectory("export").toFile();
		File html = new File(dir, "devices.html");

		EccExportDlg dialog = startExport(table);
		((JTextField) find(dialog.getContentPane(), JTextField.class, null)).setText(html.getAbsolutePath());
		press((AbstractButton) find(dialog.getContentPane(), AbstractButton.class, "OK"));
		// The temp directory is new, so no File Exists question comes up here.
		m_exporter.join(20000);

		String page = new String(Files.readAllBytes(html.toPath()));
		File first = new File(dir, "devices.jpeg");
		File second = new File(dir, "devices2.jpeg");
		// The first page image takes the page's base name, and the second adds 2 before the
		// extension.
		assertTrue(page, page.contains("<IMG SRC='" + first.getAbsolutePath() + "'"));
		assertTrue(page, page.contains("<IMG SRC='" + second.getAbsolutePath() + "'"));
		assertNotNull(ImageIO.read(first));
		assertNotNull(ImageIO.read(second));
	}

	@Test
	public void aPathThatIsNotFullIsRefusedAndTheDialogStays() throws Exception {
		// Resolved against the working directory, the same place the relative text would name, so
		// its absence shows nothing was written there.
		File here = new File("relative-report.html");
		EccExportDlg dialog = startExport();
		((JTextField) find(dialog.getContentPane(), JTextField.class, null)).setText("relative-report.html");
		press((AbstractButton) find(dialog.getContentPane(), AbstractButton.class, "OK"));
		JDialog message = (JDialog) waitForWindow(JDialog.class, "Message");
		JOptionPane pane = (JOptionPane) find(message.getContentPane(), JOptionPane.class, null);
		assertEquals("Please enter location for the export file name.", pane.getMessage());
		press((AbstractButton) find(pane, AbstractButton.class, "OK"));
		// Gives the export time to close its dialog, had it wrongly gone on after the message.
		Thread.sleep(300);
		assertTrue("the export dialog stays open", dialog.isShowing());
		assertFalse(here.exists());
		press((AbstractButton) find(dialog.getContentPane(), AbstractButton.class, "Cancel"));
		// Cancel ends the export, so the thread must finish within the join.
		m_exporter.join(5000);
		assertFalse(m_exporter.isAlive());
	}
}

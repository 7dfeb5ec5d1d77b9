/*
 * Tests of the schedule part of the policy dialog, run on a bare `EccDCPolicyView` that is created
 * and shown on the event thread without the main frame. The tests read the interval label, the
 * start and end labels and the day boxes after a schedule is chosen. They also open the Edit or
 * New schedule dialog, find it among all windows with `findWindow`, press its OK, and read
 * `Schedules.ini` again to check the values written under the section's `cmb` keys. Teardown
 * disposes every window so that no dialog carries over.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.tools.EccINIEditor;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The schedule part of the policy dialog: the Actions tab shows the schedule chosen in the combo
 * as Schedules.ini describes it, and its Edit and New buttons write that file.
 */
public class EccDCScheduleTest {

	/**
	 * The path is shared so that each test can reload the file after a dialog writes it.
	 */
	static final String INI = "xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini";

	/**
	 * A field rather than a local, so that the event-thread task in `openView` can assign it.
	 */
	EccDCPolicyView view;

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}

	private EccDCPolicyView openView() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Built and shown on the event thread; the tests read the view only after this has
				// finished.
				view = new EccDCPolicyView();
				view.setVisible(true);
			}
		});
		return view;
	}

	/**
	 * Returns the first showing window of the given type, cast to it, or `null` when none shows.
	 */
	private static <T extends Window> T findWindow(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		return null;
	}

	@Test
	public void choosingAScheduleShowsItsIntervalDaysAndRange() throws Exception {
		openView();
		// A new view first shows the `Minute_02` schedule, whose interval is 2 minutes.
		assertEquals("In Mins 2", view.m_jlblIntervalMin.getText());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.m_jcmbSchedule.setSelectedItem("Day_02");
			}
		});
		assertEquals("Day_02", view.getSelecrwsSchedule());
		assertEquals("In Days 2", view.m_jlblIntervalMin.getText());
		// For `Day_02` the range covers the whole year, and only the weekdays are ticked.
		assertEquals("00:00:00 Jan 1", view.m_jlblStartingTime.getText());
		assertEquals("23:59:59 Dec 31", view.m_jlblEndingTime.getText());
		assertTrue(view.m_jchkFri.isSelected());
		assertFalse(view.m_jchkSat.isSelected());
		assertFalse(view.m_jchkSun.isSelected());
	}

	@Test
	public void editScheduleWritesTheSectionAndTheViewShowsIt() throws Exception {
		openView();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.m_jbutSchedEdit.doClick();
			}
		});
		final EccDCEditScheduleView edit = findWindow(EccDCEditScheduleView.class);
		assertNotNull("Edit opens the schedule dialog", edit);
		// The Edit dialog opens on the current schedule, showing its interval "2".
		assertEquals("2", edit.m_jcmbInterval.getSelectedItem());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				edit.m_jcmbInterval.setSelectedItem("10");
				edit.m_jcmbHours.setSelectedItem("08");
				edit.m_jbutOK.doClick();
			}
		});
		assertFalse(edit.isShowing());
		assertTrue("closing the schedule dialog leaves the policy dialog open", view.isShowing());
		EccINIEditor ini = new EccINIEditor().load(INI);
		// Choosing interval "10" and hour "08" must store "9" under `cmb1` and "8" under `cmb3` of
		// `Minute_02`. The open policy dialog then shows the new values.
		assertEquals("9", ini.get("Minute_02", "cmb1"));
		assertEquals("8", ini.get("Minute_02", "cmb3"));
		assertEquals("In Mins 10", view.m_jlblIntervalMin.getText());
		assertEquals("08:00:00 Jan 1", view.m_jlblStartingTime.getText());
	}

	@Test
	public void newScheduleAddsASectionAndSelectsIt() throws Exception {
		openView();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.m_jbutSchedNew.doClick();
			}
		});
		final EccDCNewScheduleView created = findWindow(EccDCNewScheduleView.class);
		assertNotNull("New opens the schedule dialog", created);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				created.m_jtxtfldName.setText("Hour_06");
				created.m_jcmbIntervalTypes.setSelectedItem("Hours");
				created.m_jcmbInterval.setSelectedItem("6");
				created.m_jbutOK.doClick();
			}
		});
		EccINIEditor ini = new EccINIEditor().load(INI);
		// A new "Hour_06" section with interval type "Hours" and interval "6" must store "5" under
		// `cmb1` and "1" under `cmb2`, and the combo selects it.
		assertEquals("5", ini.get("Hour_06", "cmb1"));
		assertEquals("1", ini.get("Hour_06", "cmb2"));
		assertEquals("Hour_06", view.m_jcmbSchedule.getSelectedItem());
		assertEquals("In Hours 6", view.m_jlblIntervalMin.getText());
	}
}

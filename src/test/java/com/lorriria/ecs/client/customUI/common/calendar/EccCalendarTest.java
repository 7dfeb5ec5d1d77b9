/*
 * Tests the date and time picker: a popup day grid that writes the date, a month change that
 * redraws the days, and hour and AM/PM spinners that move the time. Each test builds an
 * EccCalendar, with or without time, inside a fresh 300 × 100 frame on the event thread. It then
 * drives the calendar's button and choosers and reads the resulting text from selectedDate. The
 * frame is disposed after every test.
 */
package com.lorriria.ecs.client.customUI.common.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** The date and time picker of the optimizer dialogs (EccCalendar with EccCalendarPanel). */
public class EccCalendarTest {

	private JFrame m_frame;
	private EccCalendar m_calendar;

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (m_frame != null) {
					m_frame.dispose();
				}
			}
		});
	}

	/**
	 * time is passed straight to EccCalendar; the sleep gives the frame time to appear before the
	 * choosers are used.
	 */
	private void show(final boolean time) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				m_calendar = new EccCalendar(time);
				m_frame = new JFrame();
				m_frame.getContentPane().add(m_calendar);
				m_frame.setSize(300, 100);
				m_frame.setVisible(true);
			}
		});
		Thread.sleep(300);
	}

	/**
	 * Looks only at direct children. Returns null when no button carries that text, which the
	 * month test uses to show a day is missing.
	 */
	private static JButton dayButton(Container c, String day) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof JButton && day.equals(((JButton) children[i]).getText())) {
				return (JButton) children[i];
			}
		}
		return null;
	}

	private void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@Test
	public void pickingADayInThePopupWritesTheDateAndClosesThePopup() throws Exception {
		show(false);
		onEdt(new Runnable() {
			public void run() {
				m_calendar.comboBtn.doClick();
			}
		});
		// Opening the popup flips the button's action command to hide; choosing a day flips it
		// back to show.
		assertEquals("hide", m_calendar.comboBtn.getActionCommand());
		assertTrue(m_calendar.ecccalendar.getDayChooser().isShowing());
		onEdt(new Runnable() {
			public void run() {
				dayButton(m_calendar.ecccalendar.getDayChooser(), "15").doClick();
			}
		});
		// The expected date is the current month with day 15, so the result depends on the day the
		// test runs.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.DAY_OF_MONTH, 15);
		assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(today.getTime()), m_calendar.selectedDate.getText());
		assertEquals("show", m_calendar.comboBtn.getActionCommand());
	}

	@Test
	public void choosingAMonthRedrawsTheDaysAndTheDate() throws Exception {
		show(false);
		onEdt(new Runnable() {
			public void run() {
				// Day 10 is set first, then year 2023, then month 1 (Calendar months count from 0,
				// so February). 2023 is not a leap year, so the last day button is 28, there is no
				// 29, and the text reads 02/10/2023.
				m_calendar.ecccalendar.getDayChooser().setDay(10);
				m_calendar.ecccalendar.getYearChooser().setYear(2023);
				m_calendar.ecccalendar.getMonthChooser().setMonth(1);
			}
		});
		assertEquals("02/10/2023", m_calendar.selectedDate.getText());
		assertTrue(dayButton(m_calendar.ecccalendar.getDayChooser(), "28").isVisible());
		assertEquals(null, dayButton(m_calendar.ecccalendar.getDayChooser(), "29"));
	}

	@Test
	public void theHourSpinnerGoesRoundPastElevenAndSetsTheTime() throws Exception {
		show(true);
		final JSpinner hours = (JSpinner) m_calendar.ecccalendar.getHourChooser().getComponent(0);
		onEdt(new Runnable() {
			public void run() {
				// From 11 the next spinner value wraps to 0. Calendar.HOUR 0 is shown as 12 in the
				// text, whose time starts after the 10-character date and one separator, hence
				// substring(11).
				m_calendar.ecccalendar.getHourChooser().setHour(11);
				hours.setValue(hours.getNextValue());
			}
		});
		assertEquals(0, m_calendar.ecccalendar.getHourChooser().getHour());
		assertEquals(0, m_calendar.ecccalendar.getCalendar().get(Calendar.HOUR));
		assertEquals(Integer.valueOf(0), hours.getValue());
		String text = m_calendar.selectedDate.getText();
		assertTrue(text, text.substring(11).startsWith("12:"));
	}

	@Test
	public void switchingAmAndPmSetsTheTime() throws Exception {
		show(true);
		final JSpinner ampm = m_calendar.ecccalendar.getAMPMChooser().ampmChooser;
		// AM_PM is 0 for AM and 1 for PM, so 1 - before is the other half of the day, and the text
		// must end with its marker.
		final int before = m_calendar.ecccalendar.getCalendar().get(Calendar.AM_PM);
		onEdt(new Runnable() {
			public void run() {
				ampm.setValue(ampm.getNextValue());
			}
		});
		assertEquals(1 - before, m_calendar.ecccalendar.getCalendar().get(Calendar.AM_PM));
		String text = m_calendar.selectedDate.getText();
		assertTrue(text, text.endsWith(before == 0 ? ":PM" : ":AM"));
	}
}

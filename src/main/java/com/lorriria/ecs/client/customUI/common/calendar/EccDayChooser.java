package com.lorriria.ecs.client.customUI.common.calendar;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The day grid of the calendar: the weekday names and a button for each day of the shown month.
 * Picking a day publishes it as the "day" property and closes the calendar's popup.
 */
public class EccDayChooser extends JPanel implements ActionListener {

	private static final Color SELECTED = new Color(160, 160, 255);

	private JButton[] m_days = new JButton[42];
	private Color m_normal;
	private int day;
	private int month;
	private int year;
	private EccCalendar sourceCalendar;

	public EccDayChooser(EccCalendar source) {
		sourceCalendar = source;
		setLayout(new GridLayout(7, 7));
		String[] names = new DateFormatSymbols().getShortWeekdays();
		int first = Calendar.getInstance().getFirstDayOfWeek();
		for (int i = 0; i < 7; i++) {
			JLabel label = new JLabel(names[(first - 1 + i) % 7 + 1], SwingConstants.CENTER);
			label.setForeground(Color.blue);
			add(label);
		}
		for (int i = 0; i < m_days.length; i++) {
			m_days[i] = new JButton();
			m_days[i].setMargin(new Insets(0, 0, 0, 0));
			m_days[i].setFocusPainted(false);
			m_days[i].addActionListener(this);
			add(m_days[i]);
		}
		m_normal = m_days[0].getBackground();
		Calendar now = Calendar.getInstance();
		day = now.get(Calendar.DAY_OF_MONTH);
		month = now.get(Calendar.MONTH);
		year = now.get(Calendar.YEAR);
		drawDays();
	}

	private int daysInMonth() {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, 1);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** Lays the month's days on the grid and marks the chosen one. */
	private void drawDays() {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, 1);
		int offset = (cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7;
		int count = daysInMonth();
		for (int i = 0; i < m_days.length; i++) {
			int d = i - offset + 1;
			boolean inMonth = d >= 1 && d <= count;
			m_days[i].setText(inMonth ? Integer.toString(d) : "");
			m_days[i].setVisible(inMonth);
			m_days[i].setBackground((inMonth && d == day) ? SELECTED : m_normal);
		}
		validate();
	}

	public void setDay(int newDay) {
		newDay = Math.max(1, Math.min(daysInMonth(), newDay));
		int oldDay = day;
		day = newDay;
		drawDays();
		firePropertyChange("day", oldDay, day);
	}

	public int getDay() {
		return day;
	}

	/** Shows the month (0 for January); the calendar itself follows the month chooser's event. */
	public void setMonth(int newMonth) {
		month = newMonth;
		day = Math.min(day, daysInMonth());
		drawDays();
	}

	public void setYear(int newYear) {
		year = newYear;
		day = Math.min(day, daysInMonth());
		drawDays();
	}

	/** A day button: that day is chosen and the popup closes. */
	public void actionPerformed(ActionEvent e) {
		String text = ((JButton) e.getSource()).getText();
		if (text.length() == 0) {
			return;
		}
		setDay(Integer.parseInt(text));
		if (sourceCalendar != null) {
			sourceCalendar.hideDayPanel(this);
		}
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (int i = 0; i < m_days.length; i++) {
			m_days[i].setEnabled(enabled);
		}
	}
}

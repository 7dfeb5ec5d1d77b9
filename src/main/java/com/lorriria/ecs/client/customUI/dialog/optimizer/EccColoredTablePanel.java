package com.lorriria.ecs.client.customUI.dialog.optimizer;

import com.lorriria.ecs.client.customUI.common.calendar.EccCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * The week grid of the optimizer's time window view: one column for each of the seven days
 * that start at the date of the given calendar (headed by the day and its date), one row for
 * each six-hour band of the day.
 */
public class EccColoredTablePanel extends JPanel
{
    private static final DateFormat DAY_FORMAT = new SimpleDateFormat("EEEE");
    private static final DateFormat HEAD_FORMAT = new SimpleDateFormat("EEE MM/dd");

    EccCalendar calendar;
    JTable table;

    public EccColoredTablePanel(EccCalendar calendar)
    {
        this.calendar = calendar;
        setLayout(new BorderLayout());
        Vector columns = new Vector();
        columns.add("");
        Calendar day = Calendar.getInstance();
        try
        {
            String text = calendar.selectedDate.getText().trim();
            day.setTime(calendar.dateFormat.parse(text));
        }
        catch(Exception e)
        {
            // the calendar's text is not a date: the week starts today
        }
        for(int i = 0; i < 7; i++)
        {
            columns.add(HEAD_FORMAT.format(day.getTime()));
            day.add(Calendar.DATE, 1);
        }
        Vector rows = new Vector();
        for(int hour = 0; hour < 24; hour += 6)
        {
            Vector row = new Vector();
            row.add(String.format("%02d:00-%02d:00", hour, hour + 6));
            for(int i = 0; i < 7; i++)
                row.add("");
            rows.add(row);
        }
        table = new JTable(new DefaultTableModel(rows, columns)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });
        JTableHeader header = table.getTableHeader();
        header.setForeground(Color.white);
        header.setBackground(new Color(95, 95, 126));
        header.setReorderingAllowed(false);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * The full name of the day of the week of the given date, e.g. "Monday".
     */
    public static String getDayOfWeek(Date date)
    {
        synchronized(DAY_FORMAT)
        {
            return DAY_FORMAT.format(date);
        }
    }
}

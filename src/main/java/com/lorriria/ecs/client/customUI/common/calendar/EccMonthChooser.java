/*
 * Lets the user pick a month by name from a spinner whose list wraps from the last month to the
 * first and back. A spinner change is turned into a 0-based month index by a name lookup, stored,
 * passed to a linked EccDayChooser if one is set, and announced as a "month" property change. The
 * chooser starts on the current month.
 */
package com.lorriria.ecs.client.customUI.common.calendar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EccMonthChooser extends JPanel{

    /**
     * 0-based index as used by Calendar.MONTH, so 0 is January and 11 is December.
     */
    private int month;
    private EccDayChooser dayChooser = null;
    private EccYearChooser yearChooser = null;
    private JSpinner comboBox;
    DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
    /**
     * Month names of the default locale; getMonths returns 13 entries, the last empty for
     * Gregorian calendars.
     */
    String[] monthNames = dateFormatSymbols.getMonths();

   public EccMonthChooser() {
        setLayout(new BorderLayout());
        comboBox = new JSpinner();
        String[] abbreviatedMonthNames = new String[12];
        for (int i = 0; i < monthNames.length; i++) {
            // The length check skips the empty 13th entry, so only the 12 named months are copied
            // into the 12-slot array.
            if (monthNames[i].length() > 0) {
                abbreviatedMonthNames[i] = monthNames[i];
            }
        }

        monthNames = abbreviatedMonthNames;
        SpinnerCircularListModel model = new SpinnerCircularListModel(this,monthNames);
        comboBox = new JSpinner(model);
        comboBox.addChangeListener(new SpinnerListener());

       add(comboBox, BorderLayout.CENTER);
       comboBox.setPreferredSize (new Dimension (100, 25));
       // The field is set first; setting the spinner value next fires SpinnerListener, which calls
       // setMonth with the same index, and equal old and new values make firePropertyChange send
       // nothing.
       setMonth(Calendar.getInstance().get(Calendar.MONTH));
       comboBox.setValue(monthNames[Calendar.getInstance().get(Calendar.MONTH)]);

    }

    /**
     * Case-insensitive linear search giving the first matching index, or -1 when no name matches.
     */
    private int getIndex(String value) {
        int index = -1;
        for (int i = 0; i < monthNames.length; i++) {
           if (monthNames[i].equalsIgnoreCase(value)) {
              index = i;
              break;
          }
        }
        return (index);
    }

    /**
     * The day chooser gets the new month before the property change fires, so listeners see it
     * already updated.
     */
    private void setMonth(int month, boolean fireEvent) {
        int oldMonth = this.month;
        this.month = month;
        if (this.dayChooser != null) {
            dayChooser.setMonth(this.month);
        }
        firePropertyChange("month", oldMonth, this.month);
    }

    public void setMonth(int month) {
        setMonth(month, true);
    }

    public int getMonth() {
        return (month);
    }

    public void setDayChooser(EccDayChooser chooser) {
        dayChooser = chooser;
    }

    public void setYearChooser(EccYearChooser chooser) {
        yearChooser = chooser;
    }

    public class SpinnerListener implements ChangeListener{
        public void stateChanged(ChangeEvent event){
            JSpinner spinner = (JSpinner)event.getSource();
            Object obj = spinner.getValue();
            // Null or empty values are ignored, and a name getIndex cannot find leaves the month
            // unchanged.
            if((obj == null) || (obj.toString().length()<=0))
            { }
            else
            {
                int i = getIndex(obj.toString());
                if(i != -1)
                    setMonth(i);
            }
        }
    }

     // Spinner list model that wraps around at both ends of the list.
     public static class SpinnerCircularListModel extends SpinnerListModel{

            private final EccMonthChooser monthChooser;
            public SpinnerCircularListModel(EccMonthChooser monthChooser,Object values[]){

                super(values);
                this.monthChooser = monthChooser;
            }

            /**
             * Steps forward, wrapping from the last entry to the first; a current value not in the
             * list (index -1) also yields the first, so December gives January.
             */
            @Override
            public Object getNextValue()
            {
                List list = getList();
                int cur = list.indexOf(getValue());
                if ((cur < 0) || (cur >= list.size() - 1))
                {
                    return list.get(0);
                } else
                {
                    return list.get(cur + 1);
                }
            }

            @Override
            public Object getPreviousValue()
            {
                List list = getList();
                // A current index of 0, or -1 for a value not in the list, returns the last entry,
                // so January steps back to December.
                int cur = list.indexOf(getValue());
                if(cur <=0)
                    return list.get(list.size()-1);
                else
                    return list.get(cur-1);
            }

    }

 }

/*
 * Spinner field for a year, bounded by Calendar's YEAR minimum and maximum and starting at the
 * current year; each value set is stored, forwarded to a linked EccDayChooser if set, then
 * announced as a "year" property change.
 */
package com.lorriria.ecs.client.customUI.common.calendar;

import java.util.Calendar;

public class EccYearChooser extends EccSpinField{

    private int year;
    private EccDayChooser dayChooser = null;

    public EccYearChooser() {
        Calendar calendar = Calendar.getInstance();
        setMinimum(calendar.getMinimum(Calendar.YEAR));
        setMaximum(calendar.getMaximum(Calendar.YEAR));
        setValue(calendar.get(Calendar.YEAR));

    }

    protected void setValue(int rollOverValue, boolean forward, boolean fireEvent) {
        int oldYear = year;
        year = rollOverValue;

        // EccSpinField takes the value before the day chooser and property listeners hear of it.
        super.setValue(rollOverValue, forward, fireEvent);

        if (dayChooser != null) {
           dayChooser.setYear(rollOverValue);
        }
        firePropertyChange("year", oldYear, year);
    }

    public void setYear(int year) {
        super.setValue(year);
    }

    public int getYear() {
        return (year);
    }

    public void setDayChooser(EccDayChooser chooser) {
        dayChooser = chooser;
    }

}

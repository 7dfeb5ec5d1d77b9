/*
 * Spinner field for the 12-hour clock value. Its range is bounded by Calendar.HOUR's minimum and
 * maximum, it starts at the current hour, and it reports each change as an "hour" property change.
 */
package com.lorriria.ecs.client.customUI.common.calendar;

import java.util.Calendar;

public class EccHourChooser extends EccSpinField 
{
	private int hour;
	
	  
	public EccHourChooser()
	{
	    Calendar cal=Calendar.getInstance();
	    setMinimum(cal.getMinimum(Calendar.HOUR));
	    setMaximum(cal.getMaximum(Calendar.HOUR));
	    setValue(cal.get(Calendar.HOUR));
	}
	  
	/**
	 * The hour is stored before super.setValue and the event is fired after; equal old and new
	 * ints fire nothing.
	 */
	protected void setValue(int newHour, boolean wrap, boolean updateText)
	{
		int oldHour=hour;
		hour=newHour;
		super.setValue(newHour,wrap,updateText);
		firePropertyChange("hour",oldHour,hour);
	}
	public void setHour(int hour)
	{
		super.setValue(hour);
	}
	public int getHour()
	{
		return hour;
	}
 
}

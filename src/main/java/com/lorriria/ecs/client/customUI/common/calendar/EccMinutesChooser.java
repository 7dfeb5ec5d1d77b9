/*
 * Spinner field for minutes, bounded by Calendar.MINUTE's minimum and maximum, starting at the
 * current minute and reporting each change as a "min" property change.
 */
package com.lorriria.ecs.client.customUI.common.calendar;

import java.util.Calendar;

public class EccMinutesChooser extends EccSpinField 
{
	/**
	 * Holds the current minute value; setValue updates it and getMinutes returns it.
	 */
	private int hour;
	
	  public EccMinutesChooser() 
	  {
	    Calendar cal = Calendar.getInstance();
	    setMinimum(cal.getMinimum(Calendar.MINUTE));
	    setMaximum(cal.getMaximum(Calendar.MINUTE));
	    setValue(cal.get(Calendar.MINUTE));
	  }

	/**
	 * The value is stored before super.setValue and the event is fired after, so getMinutes
	 * already returns the new minute when listeners run; equal old and new ints fire nothing.
	 */
	protected void setValue(int newMinutes, boolean wrap, boolean updateText) 
	{
	    int oldMinutes = hour;
	    hour = newMinutes;
	    super.setValue(newMinutes, wrap, updateText);
	    firePropertyChange("min", oldMinutes, hour);
	  }

	  public void setMinutes(int minutes) 
	  {
	    super.setValue(minutes);
	  }

	  public int getMinutes() 
	  {
	    return hour;
	  }
	 
}

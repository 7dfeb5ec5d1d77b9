/*
 * Lays out year, month and day choosers plus hour, minute, second and AM/PM choosers, and folds
 * their edits into one Calendar. It listens for property changes on every chooser. Each named
 * event (day, month, year, hour, min, sec, ampm) is applied to a clone of the current Calendar,
 * which replaces it and is announced as a "calendar" change for EccCalendar. setCalendar works the
 * other way, pushing a Calendar's fields out to the choosers. The time choosers are always created
 * and wired, but they are placed in the layout only when the time flag is true.
 */
package com.lorriria.ecs.client.customUI.common.calendar;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

import javax.swing.JPanel;

public class EccCalendarPanel extends JPanel implements PropertyChangeListener 
{
  protected EccYearChooser yearChooser;
  protected EccMonthChooser monthChooser;
  protected EccDayChooser dayChooser;
  protected EccHourChooser hourChooser;
  protected EccMinutesChooser minChooser;
  protected EccSecondChooser secChooser;
  protected EccAMPMChooser ampmChooser;
  private Calendar calendar;
  private boolean initialized = false;
  /**
   * Owner passed to the day and AM/PM choosers.
   */
  EccCalendar sourceCalendar=null;
  
  public EccCalendarPanel(EccCalendar source,boolean time) 
  { 
	yearChooser=null;
    monthChooser=null;
    dayChooser=null;
    minChooser=null;
    secChooser=null;
    ampmChooser=null;
    sourceCalendar=source;
    
    calendar = Calendar.getInstance();
    setLayout(new BorderLayout());

    JPanel monthYearPanel = new JPanel();
    monthChooser = new EccMonthChooser();
    yearChooser = new EccYearChooser();
    // Links the month chooser to the year chooser, and below both to the day chooser, before this
    // panel starts listening to them.
    monthChooser.setYearChooser(yearChooser);
	monthYearPanel.add(yearChooser);
	monthYearPanel.add(monthChooser);
    
    dayChooser = new EccDayChooser(source);
    dayChooser.addPropertyChangeListener(this);
    monthChooser.setDayChooser(dayChooser);
    monthChooser.addPropertyChangeListener(this);
    yearChooser.setDayChooser(dayChooser);
	yearChooser.addPropertyChangeListener(this);
    add(dayChooser, BorderLayout.CENTER);
    
    
    //Hour, Minutes, Seconds and AM PM panel
    JPanel timePanel=new JPanel();
    timePanel.setLayout(new FlowLayout());
    hourChooser=new EccHourChooser();
    hourChooser.addPropertyChangeListener(this);
    minChooser=new EccMinutesChooser();
    minChooser.addPropertyChangeListener(this);
    secChooser=new EccSecondChooser();
    secChooser.addPropertyChangeListener(this);
    ampmChooser=new EccAMPMChooser(source);
    ampmChooser.addPropertyChangeListener(this);
    // The time choosers are created whatever the flag, so setCalendar and the getters never meet
    // null choosers; only the layout depends on it.
    if(time)
    {
    	timePanel.add(hourChooser);
	    timePanel.add(minChooser);
	    timePanel.add(secChooser);
	    timePanel.add(ampmChooser);
    }
    add(timePanel,BorderLayout.SOUTH);
    
    add(monthYearPanel, BorderLayout.NORTH);
    
    
    this.initialized = true;
  }

  private void setCalendar(Calendar calendar, boolean setDayChooser) 
  {
    // The old reference is sent as the event's old value; firePropertyChange fires nothing when
    // old and new are equal, as when the same object is passed back in.
    Calendar oldCalendar = this.calendar;
    this.calendar = calendar;

    // true pushes year, month, day, hour, minute and second into the choosers. false is used when
    // the change came from a chooser, so the value is not written back to the chooser that sent
    // it.
    if (setDayChooser) 
    {
      yearChooser.setYear(calendar.get(Calendar.YEAR));
      monthChooser.setMonth(calendar.get(Calendar.MONTH));
      dayChooser.setDay(calendar.get(Calendar.DAY_OF_MONTH));
      // Calendar.HOUR is the 12-hour field, 0 to 11, matching the hour chooser's range.
      hourChooser.setHour(calendar.get(Calendar.HOUR));
      minChooser.setMinutes(calendar.get(Calendar.MINUTE));
      secChooser.setSecond(calendar.get(Calendar.SECOND));
    }

    firePropertyChange("calendar", oldCalendar, this.calendar);
  }

  public void setCalendar(Calendar calendar) 
  {
    setCalendar(calendar, true);
  }

  public Calendar getCalendar() 
  {
    return calendar;
  }

  public void propertyChange(PropertyChangeEvent e) 
  {
    // With no calendar there is nothing to apply the change to, so the event is dropped.
    if (calendar == null) 
      return;
	
    // Editing a clone keeps the old Calendar intact as the event's old value. Example: a "day"
    // event of 14 sets DAY_OF_MONTH to 14 on the clone, which then replaces calendar and fires
    // "calendar". Names other than the seven below are ignored.
    Calendar calNew = (Calendar) calendar.clone();

    if (e.getPropertyName().equals("day")) 
    {
      calNew.set(Calendar.DAY_OF_MONTH, ((Integer) e.getNewValue()).intValue());
      setCalendar(calNew, false);
    }
    else if (e.getPropertyName().equals("month")) 
    {
      calNew.set(Calendar.MONTH, ((Integer) e.getNewValue()).intValue());
      setCalendar(calNew, false);
    }
    else if (e.getPropertyName().equals("year")) 
    {
      calNew.set(Calendar.YEAR, ((Integer) e.getNewValue()).intValue());
      setCalendar(calNew, false);
    }
    else if (e.getPropertyName().equals("hour")) 
    {
      // HOUR is the 12-hour field, so setting 3 keeps the current AM_PM.
      calNew.set(Calendar.HOUR, ((Integer) e.getNewValue()).intValue());
      setCalendar(calNew, false);
    }
    else if (e.getPropertyName().equals("min")) 
    {
      calNew.set(Calendar.MINUTE, ((Integer) e.getNewValue()).intValue());
      setCalendar(calNew, false);
    }
    else if (e.getPropertyName().equals("sec")) 
    {	    
      calNew.set(Calendar.SECOND, ((Integer) e.getNewValue()).intValue());
      setCalendar(calNew, false);
    }
    else if (e.getPropertyName().equals("ampm")) 
    {
      // An "ampm" value of 1 moves the same clock reading into PM; 0 moves it into AM.
      calNew.set(Calendar.AM_PM, ((Integer) e.getNewValue()).intValue());
      setCalendar(calNew, false);
    }
  }
 
  /**
   * Returns a fixed name and ignores any name set with setName.
   */
  public String getName() 
  {
    return "JCalendar";
  }
  
  public EccDayChooser getDayChooser() 
  {
    return dayChooser;
  }

  public EccMonthChooser getMonthChooser() 
  {
    return monthChooser;
  }

  public EccYearChooser getYearChooser() 
  {
    return yearChooser;
  }
  
  public EccHourChooser getHourChooser()
  {
  	return hourChooser;
  }
  public EccMinutesChooser getMinuteChooser()
  {
  	return minChooser;
  }
  public EccSecondChooser getSecondChooser()
  {
  	return secChooser;
  }
  public EccAMPMChooser getAMPMChooser()
  {
  	return ampmChooser;
  }
 
}

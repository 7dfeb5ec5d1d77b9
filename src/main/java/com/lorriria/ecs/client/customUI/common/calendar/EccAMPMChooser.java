/*
 * Shows a spinner that cycles through the locale's AM and PM strings and reports each choice as
 * index 0 or 1. The constructor starts the spinner at the current time's AM_PM value and writes
 * that index into the owning EccCalendar's text. Later spinner changes go through SpinnerListener.
 * It looks the text up with getIndex, updates the EccCalendar text again and fires an "ampm"
 * property change that EccCalendarPanel listens for.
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

public class EccAMPMChooser  extends JPanel
{
 
	private DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
	/**
	 * Read once from the default locale; index 0 pairs with Calendar.AM and index 1 with
	 * Calendar.PM.
	 */
	private String[] amPmNames = dateFormatSymbols.getAmPmStrings();
	public JSpinner ampmChooser;
	private EccCalendar sourceCalendar;
    
	public EccAMPMChooser(EccCalendar sourceCalendar)
	{
		this.sourceCalendar=sourceCalendar;
		setLayout(new BorderLayout());
		
		ampmChooser=new JSpinner();
		String[] tempAmPmNames=new String[2];
		for(int i=0;i<amPmNames.length;i++)
		  if(amPmNames[i].length() > 0)
		  	tempAmPmNames[i]=amPmNames[i];
		amPmNames=tempAmPmNames;
		SpinnerCircularListModel listModel = new SpinnerCircularListModel(this, tempAmPmNames);
		ampmChooser=new JSpinner(listModel);
	    ampmChooser.addChangeListener(new SpinnerListener());
		
		add(ampmChooser,BorderLayout.CENTER);
		ampmChooser.setPreferredSize(new Dimension(100,25));
		// Calendar.AM_PM is 0 or 1, so it indexes the two-entry array directly; the chosen string
		// must be one of the model's list entries for setValue to accept it.
		ampmChooser.setValue(amPmNames[(Calendar.getInstance().get(Calendar.AM_PM))]);		
		this.sourceCalendar.setValue(Calendar.getInstance().get(Calendar.AM_PM));
		
	}
	
	public int getIndex(String amPm)
    { 
      // The match ignores case and stops at the first hit; -1 means the text is none of the names.
      int retIndex=-1;
      for(int i=0;i<amPmNames.length;i++)
      { 
        if(amPmNames[i].equalsIgnoreCase(amPm))
        { 
          retIndex=i;
          break;
        }
      }
      return retIndex;
    }
	
	// List model that wraps around at both ends
	public static class SpinnerCircularListModel extends SpinnerListModel
	{
	  private final EccAMPMChooser chooser;

	  public SpinnerCircularListModel(EccAMPMChooser chooser, Object[] values)
	  {
	    super(values);
	    this.chooser = chooser;
	  }

	  public Object getNextValue()
	  {
	    List list = getList();
	    // indexOf gives -1 when the current value is not in the list, which sends next to index 0
	    // and previous to the last index.
	    int currentIndex = list.indexOf(getValue());
	    // With two entries, next from index 1 wraps to 0 and previous from 0 wraps to 1, so the
	    // arrows never stop at an end.
	    int nextIndex = (currentIndex >= list.size() - 1) ? 0
	        : (currentIndex + 1);
	    return list.get(nextIndex);
	  }

	  public Object getPreviousValue()
	  {
	    List list = getList();
	    int currentIndex = list.indexOf(getValue());
	    int nextIndex = (currentIndex <= 0) ? list.size() - 1
	        : (currentIndex - 1);
	    return list.get(nextIndex);
	  }
	}
	
	public class SpinnerListener implements ChangeListener 
	{
	    public void stateChanged(ChangeEvent e)
	    {
	      JSpinner spinner = (JSpinner) e.getSource();
	      Object value=spinner.getValue();
	      // Null or empty spinner text, or text getIndex cannot find, changes nothing.
	      if(value!= null && value.toString().length()>0)
	      {
	        // The event's old value is null, so it is delivered on every change, even when the
	        // index is the same as before.
	        int amPmIndex=getIndex(value.toString());
	        if(amPmIndex != -1)
	        {
	        	(sourceCalendar).setValue(amPmIndex);
	        	// EccCalendarPanel applies it to Calendar.AM_PM.
	        	firePropertyChange("ampm", null, Integer.valueOf(amPmIndex));
	        }
	      }
	    }
	}
	
}

/*
 * Combines a formatted text field and an arrow button into a date field whose button toggles a
 * popup holding an EccCalendarPanel. The panel reports each edit as a "calendar" property change.
 * propertyChange stores it, reformats the text with dateFormat, then rewrites the trailing AM/PM
 * part with setValue. The button's action command alternates between "show" and "hide", so one
 * listener both opens and closes the popup, and hideDayPanel closes it through the same path. Time
 * and the AM/PM suffix appear only when built with showTime true.
 */
package com.lorriria.ecs.client.customUI.common.calendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicArrowButton;

public class EccCalendar extends JPanel implements PropertyChangeListener,  ActionListener 
{
  private final Toolkit toolkit = Toolkit.getDefaultToolkit();
  private final Dimension screenSize = toolkit.getScreenSize();

  private final PopupFactory factory = PopupFactory.getSharedInstance();

  private final JPanel inputPanel = new JPanel();
  public final JFormattedTextField selectedDate = new JFormattedTextField();
  public final BasicArrowButton comboBtn=new BasicArrowButton(SwingConstants.SOUTH);
  private final JPanel calPanel = new JPanel();

  public Popup popup;
  public EccCalendarPanel ecccalendar;
  private Calendar calendar;
  public DateFormat dateFormat;
  private boolean showTimePanel=false;
  
  /**
   * Sets no calendar, date format or calendar panel and adds nothing to the layout; the boolean
   * constructor does that setup.
   */
  public EccCalendar() 
  {    
  }
  
  
  public EccCalendar(boolean showTime) 
  {
	calendar=Calendar.getInstance();
	this.showTimePanel=showTime;
	if(showTime)
	{	
		// setValue cuts the text at the trailing colon and appends the AM/PM text there, so the
		// field reads as hh:mm:ss:AM or hh:mm:ss:PM.
		dateFormat=new SimpleDateFormat("MM/dd/yyyy hh:mm:ss:");
	}
	else
	{
		dateFormat=new SimpleDateFormat("MM/dd/yyyy");
	}
	selectedDate.setText(dateFormat.format(calendar.getTime()));

    buildInputPanel();
    buildCalendarDisplay();

    comboBtn.addActionListener(this);
    add(inputPanel);
    
  }
  
  private void buildInputPanel()
  {  	
    inputPanel.setLayout(new BoxLayout(inputPanel, BoxLayout.X_AXIS));
    selectedDate.setColumns(14);
    inputPanel.add(selectedDate);
    
    comboBtn.setActionCommand("show");
    inputPanel.add(comboBtn);
      
  }

  private void buildCalendarDisplay()
  {
	JPanel tempPanel=new JPanel();
	tempPanel.setLayout(new BoxLayout(tempPanel,BoxLayout.Y_AXIS));
    // This object is both the panel's owner and its listener, which is how edits in the panel
    // reach propertyChange.
    ecccalendar = new EccCalendarPanel(this,this.showTimePanel);
    ecccalendar.addPropertyChangeListener(this);
    tempPanel.add(ecccalendar);
    calPanel.setBorder(new LineBorder(Color.BLACK));
    calPanel.setLayout(new BorderLayout());
    calPanel.add(tempPanel);
  }


  private Popup getPopup() 
  {
    // getLocationOnScreen needs the field to be showing on screen; this method is reached only
    // from the button's "show" action.
    Point point = selectedDate.getLocationOnScreen();
    Dimension txtBoxDim = selectedDate.getPreferredSize();
    Dimension calDim = calPanel.getPreferredSize();

    // Example: a field top at y 700 with height 20, a panel height of 200 and a screen height of
    // 900 give 920, which is not below 900, so the popup is placed at y 500.
    int comboHeight = txtBoxDim.height;
    // Opens below the field when the panel's height, counted from the field's bottom, stays above the
    // screen bottom. Otherwise it opens above the field.
    if ((point.y + comboHeight + calDim.height) < screenSize.height)
    	popup = factory.getPopup(selectedDate, calPanel, point.x,point.y + comboHeight);
    else
    	popup = factory.getPopup(selectedDate, calPanel, point.x,point.y - calDim.height);
    
    return popup;
  }

  public void actionPerformed(ActionEvent ae) 
  {
	String command = ae.getActionCommand();
	// Each branch flips the command, so clicks alternate between opening and closing; "hide"
	// relies on popup having been set by an earlier "show".
	if (command.equalsIgnoreCase("show")) 
	{
	  // A new Popup is taken from the shared factory on every show, because a Popup that has been
	  // hidden is not shown again.
	  popup = getPopup();
	  popup.show();
	  comboBtn.setActionCommand("hide");
	}
	else if (command.equalsIgnoreCase("hide")) 
	{
	  popup.hide();
	  comboBtn.setActionCommand("show");
	}
  }

  public void propertyChange(PropertyChangeEvent e) 
  {
	String name = e.getPropertyName();

	if (name.equals("calendar")) 
	{
	  calendar = (Calendar) e.getNewValue();
	  // The panel already holds this same object, so its own "calendar" event carries equal old
	  // and new values, which firePropertyChange drops, and this handler is not re-entered.
	  ecccalendar.setCalendar(calendar);
	  selectedDate.setText(dateFormat.format(calendar.getTime()));
	  // The spinner's current text is mapped back to 0 or 1 so that the AM/PM suffix is restored
	  // after the reformat above.
	  setValue(ecccalendar.ampmChooser.getIndex((String)ecccalendar.ampmChooser.ampmChooser.getValue()));
	}
  }


  public void hideDayPanel(Object obj)
  {
   	// Reuses the "hide" branch of actionPerformed, so the button's command also returns to "show".
   	ActionEvent hideDayPanelEvent = new ActionEvent(obj, 0, "hide");
	actionPerformed(hideDayPanelEvent);
  }
  
  
  public void setValue(int  ind)
  {
	String tempDate=selectedDate.getText();
	if(this.showTimePanel)
	{
		String retDateAMPM=":AM";
		// Example: text ending "ss:" loses its last colon and gains ":PM", giving "ss:PM". A later
		// call cuts at the colon before "PM", so the suffix is replaced, not stacked. Any ind
		// other than 0 gives PM; without showTime the text is written back unchanged.
		int cut=tempDate.lastIndexOf(":");
		if(cut >= 0)
		{
			tempDate=tempDate.substring(0,cut);
		}
		if(ind !=0)
		{
			retDateAMPM=":PM";
		}
		tempDate +=retDateAMPM;
	}
	selectedDate.setText(tempDate);
  }
 
  /**
   * Opens the time-enabled field in a 300 by 300 frame.
   */
  public static void main(String[] args)
  {
    JFrame frm=new JFrame();
    frm.getContentPane().add(new EccCalendar(true));
    frm.setSize(300, 300);
    frm.show();
 }
}

package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.xml.TaskbarDataObject;

import java.awt.Component;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class handles the events while working on the combo buttons on the top 
 * Taskbar. 
 */
public class LorririaComboPanel extends LorriRiaSplittablePanel implements ChangeListener {
	
	JLabel lblAllAlerts;
	JLabel lblAlerts1;
	LorriRiaSplittablePanel pnlAlert = new LorriRiaSplittablePanel();
	Vector vecTopBars =null;
	int width = 0;
	
	//This flag has been set to true when the menus are expanded
	private static boolean  bIsMenuTriggered = false;
	
	/**
	 * Constructor
	 */
	public LorririaComboPanel() {
		init_this();
	}
	
	/**
	 * This constructor sets the vector value of top bars and builds the combos
	 * from it.
	 * @param vector
	 */
	public LorririaComboPanel(Vector vector) {
		// Must be set before init_this, which builds one combo per entry; with null no combos are
		// added.
		vecTopBars = vector;
		init_this();
	}	
	
	/**
	 * Setting the alignment of the buttons on the toolbar
	 */
	public void init_this() {
	  LorririaMenu menu = new LorririaMenu();
	  
	  this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
	  this.setAlignmentX(Component.LEFT_ALIGNMENT);
	  if(vecTopBars !=null)
		for(int i=0;i<vecTopBars.size();i++)
		{
		  TaskbarDataObject taskbar = new TaskbarDataObject();
		  taskbar = (TaskbarDataObject) vecTopBars.elementAt(i);
		  EcsTargetCombo target = new EcsTargetCombo(taskbar.getStyle(),taskbar.getToolTip());
		  target.setNormalImageURL(taskbar.getNormalImg());
		  target.setTaskName(taskbar.getComboName()); 
		  target.resetTargetComboBox();
		  target.setPressedImageURL(taskbar.getPressedImg());
		  target.setDefaultImage();
		  target.setMenuBar(taskbar.getMenuBar());
		  target.setTaskPopup(taskbar.getPopupMenu());  
		  target.setStyleHeader(taskbar.getStyle());
		  target.setToolBar(taskbar.getToolBar());
		  target.setToolTipText(taskbar.getToolTip());
		  // stateChanged acts only on events whose source is an LorririaComboButton.
		  target.addStateListener(this);
  		  this.add(target);
		}
	}
	
	/**
	 * Called when the state of a combo button changes.
	 */
	public void stateChanged(ChangeEvent changeevent) {
	  
	  Object object = changeevent.getSource();
	  
	  // Any button event refreshes every button in the panel, setting each one's pressed state
	  // from its own hover state. The event's source only gates this refresh.
	  if(object instanceof LorririaComboButton)
	  {
		LorririaComboButton combo = (LorririaComboButton) object;

		for(int i=0; i<this.getComponentCount(); i++)
		{
			Component objComp = this.getComponent(i);
			if(objComp instanceof EcsTargetCombo)
			{
				EcsTargetCombo logObjectComp = (EcsTargetCombo)objComp;
				for(int j=0; j<logObjectComp.getComponentCount();j++)
				{
					Component comp = logObjectComp.getComponent(j); 
					if(comp instanceof LorririaComboButton)
					{
						LorririaComboButton btn = (LorririaComboButton)comp;
						btn.setPressedStatus(btn.isSelected());
					}
				}
			}
		}
	  }
  }    
	
  /**
   * Static, so one flag is shared by all combo panels and buttons.
   */
  public static boolean getMenuTriggered()
  {
  	return bIsMenuTriggered;
  }
  
  public static void setMenuTriggered(boolean menuTriggered)
  {
  	bIsMenuTriggered = menuTriggered;
  }
  
  /**
   * Check whether the instance of the object passed is instance of arrowButton
   * @param objArrowButton
   * @return true or false based on successfull or unsuccessfull check
   */
  public static boolean checkWhetherInstanceofArrowButton(Object objArrowButton)
  {
  	boolean bReturn = false;
  	if(objArrowButton!=null && objArrowButton instanceof EcsTargetCombo.ArrowButton)
  	{
  		bReturn = true;
  	}
  	return bReturn;
  }
}

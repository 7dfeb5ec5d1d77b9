/*
 * Handles the close buttons of a nested split-panel layout. actionPerformed picks a side from the
 * button's action text. closeLeftPanel and closeRightPanel climb from the button to the panel
 * being closed and find the LorririaSplitPane that holds it and its sibling. They empty that
 * pane's parent, put the sibling back alone, and have modifyContentsVector drop the closed panel
 * from the ordered panel list and shift the positions after it. The right-side path also moves
 * focus to the survivor, recolours it, renumbers the icons, reloads the tree details and lowers
 * the right panel count kept on the EcsMainFrame.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.graphics.PanelNumberIcon;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class PanelClosingActionListener implements ActionListener
{
	private int closingPanelNumber = 0;
	
	/**
	 * This instance is used for populateExisitingTreeDetails; changeComponentBGColor is called
	 * statically on the class.
	 */
	CommonClass common = new CommonClass();
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		// The source must be an LorririaToolbarButton, and its action text picks the side. Only
		// "right", in any case, closes a right panel; any other text goes to closeLeftPanel.
		LorririaToolbarButton btnSource = (LorririaToolbarButton)ev.getSource();
		
		if(btnSource.getActionText().equalsIgnoreCase("right"))
		{
			closeRightPanel(ev);
		}
		else
		{
			closeLeftPanel(ev);
		}
		
	}
	
	/** This method walks the splittable panels directly held by the given panel
	 *  and reads their number labels
	 */
	
	public void changeNumberinRgtPanels(LorriRiaSplittablePanel parentComponent)
	{
		try
		{
		if(parentComponent != null)
		{	
			// getComponents returns only direct children, so panels nested inside split panes or
			// wrappers are not visited.
			Component comp []=parentComponent.getComponents();
			for(int i=0; i< comp.length; i++)
			{
				if(!(comp[i] instanceof LorririaSplitPane) && comp[i] instanceof LorriRiaSplittablePanel)
				{
					LorriRiaSplittablePanel splitPanel = (LorriRiaSplittablePanel)comp[i] ;
					LorririaLabel lblRgtNumber =splitPanel.lblRgtNumber;
				}
			}	
		}	
		}
		catch(Exception e)
		{
			// Any exception is printed and the method returns normally.
			System.out.println("Error in changeNumberinRgtPanels"+e.getMessage());
		}
		
	}
	
	/**
	 * The panel's vecComponents must hold at least eight entries: entries 0, 6 and 7 get mode 0
	 * and entries 1 to 5 get mode 2. With fewer entries, an index exception is printed after the
	 * earlier entries have already been recoloured.
	 */
	public void changeBGColorFocusedpanel(LorriRiaSplittablePanel focussedPanel)
	{
		try
		{
			if(focussedPanel != null)
			{
				Vector panelContents = focussedPanel.vecComponents;
				CommonClass.changeComponentBGColor(panelContents.elementAt(0), 0);
				CommonClass.changeComponentBGColor(panelContents.elementAt(1), 2);
				CommonClass.changeComponentBGColor(panelContents.elementAt(2), 2);
				CommonClass.changeComponentBGColor(panelContents.elementAt(3), 2);
				CommonClass.changeComponentBGColor(panelContents.elementAt(4), 2);
				CommonClass.changeComponentBGColor(panelContents.elementAt(5), 2);

				CommonClass.changeComponentBGColor(panelContents.elementAt(6), 0);
				CommonClass.changeComponentBGColor(panelContents.elementAt(7), 0);
			}	
		}
		catch(Exception e)
		{
			System.out.println("Error in changeBGColorFocusedpanel"+e.getMessage());
		}
	}
	
	/**
	 * Precondition: the closing panel's getPanelPositionInVector is its current index in
	 * panelContentList. Example: list [A,B,C,D] with B at 1; B is removed, giving [A,C,D], then C
	 * goes from 2 to 1 and D from 3 to 2, with both position counters lowered by one. The closing
	 * panel's own counters are left unchanged, and a null list changes nothing.
	 */
	public void modifyContentsVector(LorriRiaSplittablePanel closingPanel,Vector panelContentList, Color iconColor, boolean bChangeReqd)
	{
		try
		{
			int rightPanelPosition = closingPanel.getPanelPositionInVector();

			if(panelContentList != null)
			{
				// The removal happens before the loop, so the start index now points at the first
				// panel that followed the closed one.
				panelContentList.removeElementAt(rightPanelPosition);
				      
				// shift the position of every panel after the closed one
				for(int index = rightPanelPosition; index < panelContentList.size(); index++)
				{
					// Entries that are not LorriRiaSplittablePanel are skipped but still take up
					// an index.
					if(panelContentList.elementAt(index) instanceof LorriRiaSplittablePanel)
					{	
						LorriRiaSplittablePanel splitPane = (LorriRiaSplittablePanel)panelContentList.elementAt(index);
						splitPane.setPanelPosition(splitPane.getPanelPosition()-1);
						splitPane.setPanelPositionInVector(splitPane.getPanelPositionInVector()-1);
						if(bChangeReqd)
						{
							Vector panelContents = splitPane.vecComponents;
							// The number icon is redrawn only when the first entry is a
							// LorririaLabel, and it uses the panel's already lowered position.
							if(panelContents != null && panelContents.elementAt(0) instanceof LorririaLabel)
							{
								LorririaLabel rNumberLabel = (LorririaLabel)panelContents.elementAt(0);
								rNumberLabel.setIcon(new PanelNumberIcon(iconColor,splitPane.getPanelPosition()));
							}	
						}
					}
				}
			}
		}	
		catch(Exception e)
		{
			// Only the message is printed, so entries updated before the failure stay changed.
			System.out.println("Error in modifyContentsVector"+e.getMessage());
		}	
	}
		
	/**
	 * Closes nothing unless countOfLeftPanel is above 1, so the last left panel stays. The
	 * bookkeeping uses the static EcsMainFrame.leftPane together with this window's count.
	 */
	public void closeLeftPanel(ActionEvent ev)
	{
		LorririaToolbarButton btnSource = (LorririaToolbarButton)ev.getSource();
		// The button must sit directly in a LorriRiaSplittablePanel inside an EcsMainFrame;
		// otherwise the cast throws out of actionPerformed.
		LorriRiaSplittablePanel parentSplitPanel = (LorriRiaSplittablePanel)btnSource.getParent();
		EcsMainFrame parentWindow = (EcsMainFrame)parentSplitPanel.getTopLevelAncestor();
		int countofLeftPanel = parentWindow.countOfLeftPanel;
		if(countofLeftPanel > 1)
		{	
			// the panel to close sits two levels above the button's panel
			LorriRiaSplittablePanel leftPanel = (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)parentSplitPanel.getParent()).getParent(); 
		    
			// There are two layouts: the closing panel sits directly in a split pane, or one more
			// wrapping panel lies between it and the pane.
			if(leftPanel.getParent() instanceof LorririaSplitPane)
			{
				LorririaSplitPane innermostPane = (LorririaSplitPane)leftPanel.getParent();
		        LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)((LorririaSplitPane)leftPanel.getParent()).getParent();
				LorriRiaSplittablePanel leftContents = (LorriRiaSplittablePanel)innermostPane.getLeftComponent();
				LorriRiaSplittablePanel rightContents = (LorriRiaSplittablePanel)innermostPane.getRightComponent();
				// Emptying the parent removes the split pane and the closed panel together; adding
				// the sibling back leaves it as the only child.
				panel.removeAll();
				
				panel.revalidate();
				panel.repaint();
				if(leftPanel.equals(leftContents))
				{	
					panel.add(rightContents);
					// A null colour and false mean the list positions are shifted but no number
					// icons are redrawn on the left side.
					modifyContentsVector(leftContents,EcsMainFrame.leftPane.getRgtPanelContents(), null, false);
				}
				else if (leftPanel.equals(rightContents))
				{
					panel.add(leftContents);
					modifyContentsVector(rightContents, EcsMainFrame.leftPane.getRgtPanelContents(), null, false);
					
				}	
				parentWindow.countOfLeftPanel--;
			}	
			else if(leftPanel.getParent() instanceof LorriRiaSplittablePanel)
			{
				try
				{
					// Steps up one level to the wrapping panel and then checks the two layouts
					// again.
					leftPanel = (LorriRiaSplittablePanel)leftPanel.getParent();
					if(leftPanel.getParent() instanceof LorriRiaSplittablePanel)
					{
						LorriRiaSplittablePanel outerPanel = (LorriRiaSplittablePanel)leftPanel.getParent();
						// If the wrapper's parent is not a LorririaSplitPane, this cast throws
						// before removeAll, so the layout and the count stay as they were.
						LorririaSplitPane innermostPane = (LorririaSplitPane)outerPanel.getParent();
						LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)innermostPane.getParent();
						
						LorriRiaSplittablePanel leftContents  = (LorriRiaSplittablePanel)innermostPane.getLeftComponent();
						LorriRiaSplittablePanel rightContents = (LorriRiaSplittablePanel)innermostPane.getRightComponent();
						panel.removeAll();
						panel.revalidate();
						panel.repaint();
						if(outerPanel.equals(leftContents))
						{	
							panel.add(rightContents);
							modifyContentsVector(leftContents, EcsMainFrame.leftPane.getRgtPanelContents(), null, false);
						}
						else if (outerPanel.equals(rightContents))
						{
							panel.add(leftContents);
							modifyContentsVector(rightContents, EcsMainFrame.leftPane.getRgtPanelContents(), null,false);
						}
						
						parentWindow.countOfLeftPanel--;
					}
					else if(leftPanel.getParent() instanceof LorririaSplitPane)
					{
						LorririaSplitPane innermostPane = (LorririaSplitPane)leftPanel.getParent();
						LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)innermostPane.getParent();
						
						LorriRiaSplittablePanel leftContents  = (LorriRiaSplittablePanel)innermostPane.getLeftComponent();
						LorriRiaSplittablePanel rightContents = (LorriRiaSplittablePanel)innermostPane.getRightComponent();
						panel.removeAll();
						panel.revalidate();
						panel.repaint();
						if(leftPanel.equals(leftContents))
						{	
							panel.add(rightContents);
							modifyContentsVector(leftContents,EcsMainFrame.leftPane.getRgtPanelContents(),null, false);
						}
						else if (leftPanel.equals(rightContents))
						{
							panel.add(leftContents);
							modifyContentsVector(rightContents,  EcsMainFrame.leftPane.getRgtPanelContents(), null, false);
						}
						
						parentWindow.countOfLeftPanel--;
					}
				}
				catch(Exception exep)
				{
					System.out.println(exep.getMessage());
				}	
			}	
		 }	 
	}	
		
	/**
	 * Acts only while the window reports more than one right panel. When reached through
	 * actionPerformed the action text is "right", so every "right" check below passes and every
	 * "left" check fails.
	 */
	public void closeRightPanel(ActionEvent ev)
	{		
		LorririaToolbarButton btnSource = (LorririaToolbarButton)ev.getSource();
		LorriRiaSplittablePanel parentSplitPanel = (LorriRiaSplittablePanel)btnSource.getParent();
		EcsMainFrame parentWindow = (EcsMainFrame)parentSplitPanel.getTopLevelAncestor();
		Vector treeContents = null;
		// the panel to close sits two levels above the button's panel
		LorriRiaSplittablePanel leftPanel = (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)parentSplitPanel.getParent()).getParent(); 
	    
	    
	    // The casts above run outside this try, so an unexpected hierarchy throws to the caller.
	    try
	    {
	    	int countofRightPanel = parentWindow.getRightPanelsCount();
	    if(countofRightPanel > 1)
		{
		    
			if(leftPanel.getParent() instanceof LorririaSplitPane)
			{
				LorririaSplitPane innermostPane = (LorririaSplitPane)leftPanel.getParent();
		        LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)((LorririaSplitPane)leftPanel.getParent()).getParent();
				LorriRiaSplittablePanel leftContents = (LorriRiaSplittablePanel)innermostPane.getLeftComponent();
				LorriRiaSplittablePanel rightContents = (LorriRiaSplittablePanel)innermostPane.getRightComponent();
				panel.removeAll();
				panel.revalidate();
				panel.repaint();
				if(leftPanel.equals(leftContents))
				{	
					// The surviving sibling's number label is stored on the window before the
					// sibling is re-added and given focus.
					parentWindow.lblLeftEraser =  rightContents.lblRgtNumber;
					panel.add(rightContents);
					parentWindow.rightPane.setCurrentFocusedPanel(rightContents);
					treeContents = rightContents.getTreeDetails();
					if(btnSource.getActionText().equalsIgnoreCase("right"))
					{	
					    modifyContentsVector(leftContents, parentWindow.rightPane.getRgtPanelContents(), parentWindow.clrNumberedIconColor, true);
					    changeBGColorFocusedpanel(rightContents);
					    common.populateExisitingTreeDetails(parentWindow, rightContents.getTreeDetails());
					
					}
				}
				else if (leftPanel.equals(rightContents))
				{
					// Only this branch checks the sibling's label for null before storing it.
					if(leftContents.lblRgtNumber != null)
					{ 
						parentWindow.lblLeftEraser = leftContents.lblRgtNumber;
					}  
					panel.add(leftContents);
					parentWindow.rightPane.setCurrentFocusedPanel(leftContents);
					treeContents = leftContents.getTreeDetails();
					
					if(btnSource.getActionText().equalsIgnoreCase("right"))
					{
						
						modifyContentsVector(rightContents, parentWindow.rightPane.getRgtPanelContents(),parentWindow.clrNumberedIconColor, true );
						changeBGColorFocusedpanel(leftContents);
					}	
					
				}
				// The right panel count drops unless the action text is "left".
				if(!btnSource.getActionText().equalsIgnoreCase("left"))
				{	
					parentWindow.setRightPanelsCount(parentWindow.getRightPanelsCount()-1);
				}	
			}	
			else if(leftPanel.getParent() instanceof LorriRiaSplittablePanel)
			{
				try
				{
					// Same climb as in closeLeftPanel: one more level up, then the two layouts are
					// checked again.
					leftPanel = (LorriRiaSplittablePanel)leftPanel.getParent();
					if(leftPanel.getParent() instanceof LorriRiaSplittablePanel)
					{
						LorriRiaSplittablePanel outerPanel = (LorriRiaSplittablePanel)leftPanel.getParent();
						LorririaSplitPane innermostPane = (LorririaSplitPane)outerPanel.getParent();
						LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)innermostPane.getParent();
						
						LorriRiaSplittablePanel leftContents  = (LorriRiaSplittablePanel)innermostPane.getLeftComponent();
						LorriRiaSplittablePanel rightContents = (LorriRiaSplittablePanel)innermostPane.getRightComponent();
						panel.removeAll();
						panel.revalidate();
						panel.repaint();
						if(outerPanel.equals(leftContents))
						{
							parentWindow.lblLeftEraser =  rightContents.lblRgtNumber;
							panel.add(rightContents);
							parentWindow.rightPane.setCurrentFocusedPanel(rightContents);
							treeContents = rightContents.getTreeDetails();
							if(btnSource.getActionText().equalsIgnoreCase("right"))
							{	
								modifyContentsVector(leftContents,  parentWindow.rightPane.getRgtPanelContents(),
										parentWindow.clrNumberedIconColor, true);
							    changeBGColorFocusedpanel(rightContents);
							    
							}
						}	
						else if (outerPanel.equals(rightContents))
						{
							parentWindow.lblLeftEraser =  leftContents.lblRgtNumber;
							panel.add(leftContents);
							parentWindow.rightPane.setCurrentFocusedPanel(leftContents);
							treeContents = leftContents.getTreeDetails();
							if(btnSource.getActionText().equalsIgnoreCase("right"))
							{	
								modifyContentsVector(rightContents,  parentWindow.rightPane.getRgtPanelContents(), 
										parentWindow.clrNumberedIconColor, true );
								
							    changeBGColorFocusedpanel(leftContents);
							
							}
							
						}	
						if(!btnSource.getActionText().equalsIgnoreCase("left"))
						{
							parentWindow.setRightPanelsCount(parentWindow.getRightPanelsCount()-1);
						}	
						
					}
					
					else if(leftPanel.getParent() instanceof LorririaSplitPane)
					{
						LorririaSplitPane innermostPane = (LorririaSplitPane)leftPanel.getParent();
						LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)innermostPane.getParent();
						
						LorriRiaSplittablePanel leftContents  = (LorriRiaSplittablePanel)innermostPane.getLeftComponent();
						LorriRiaSplittablePanel rightContents = (LorriRiaSplittablePanel)innermostPane.getRightComponent();
						panel.removeAll();
						panel.revalidate();
						panel.repaint();
						if(leftPanel.equals(leftContents))
						{
							parentWindow.lblLeftEraser =  rightContents.lblRgtNumber;
							panel.add(rightContents);
							parentWindow.rightPane.setCurrentFocusedPanel(rightContents);
							treeContents = rightContents.getTreeDetails();
							if(btnSource.getActionText().equalsIgnoreCase("right"))
							{	
								modifyContentsVector(leftContents,  parentWindow.rightPane.getRgtPanelContents(), 
										parentWindow.clrNumberedIconColor, true);
							    changeBGColorFocusedpanel(rightContents);
							    
							}
						}
						else if (leftPanel.equals(rightContents))
						{
							parentWindow.lblLeftEraser =  leftContents.lblRgtNumber;
							panel.add(leftContents);
							parentWindow.rightPane.setCurrentFocusedPanel(leftContents);
							treeContents = leftContents.getTreeDetails();
							if(btnSource.getActionText().equalsIgnoreCase("right"))
							{		
								modifyContentsVector(rightContents,  parentWindow.rightPane.getRgtPanelContents(), 
										parentWindow.clrNumberedIconColor, true );
								
							    changeBGColorFocusedpanel(leftContents);
							
							}	
							
						}
						if(!btnSource.getActionText().equalsIgnoreCase("left"))
						{	
							parentWindow.setRightPanelsCount(parentWindow.getRightPanelsCount()-1);
						}	
					}	
				}
				catch(Exception exep)
				{
					System.out.println(exep.getMessage());
				}	
			}	
			
			// A sibling that was split itself only wraps the panels on screen: the focus goes to
			// the first right panel inside it.
			LorriRiaSplittablePanel survivor = parentWindow.rightPane.getCurrentFocusedPanel();
			Vector rgtPanels = parentWindow.rightPane.getRgtPanelContents();
			// The loop stops once the survivor is itself in the list, once a listed panel inside
			// it is found, or when the list runs out; a null survivor skips the loop.
			for(int i = 0; survivor != null && !rgtPanels.contains(survivor) && i < rgtPanels.size(); i++)
			{
				LorriRiaSplittablePanel shown = (LorriRiaSplittablePanel)rgtPanels.elementAt(i);
				if(survivor.isAncestorOf(shown))
				{
					parentWindow.rightPane.setCurrentFocusedPanel(shown);
					changeBGColorFocusedpanel(shown);
					treeContents = shown.getTreeDetails();
					break;
				}
			}
			System.out.println("Before deleting the tree");
			// treeContents stays null when no branch matched, and the tree is then left as it is.
			if(treeContents != null)
			{	
			  common.populateExisitingTreeDetails(parentWindow, treeContents);
			}  	  
			
			if(!btnSource.getActionText().equalsIgnoreCase("left"))
			{	
				// The right pane is walked only when the action text is not "left".
				changeNumberinRgtPanels(parentWindow.rightPane);
			} 
		}	
	    }
		catch(Exception ex)
		{
			// An exception thrown after removeAll leaves the layout as far as it had got, and only
			// the message is printed.
			System.out.println("Error in Splitting"+ex.getMessage());
			
		}	
	}

}

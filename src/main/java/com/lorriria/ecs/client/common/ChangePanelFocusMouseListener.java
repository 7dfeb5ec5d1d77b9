/*
 * Handles mouse presses on splittable panels by moving the focus highlight between them and
 * refreshing the trees shown in the left pane. mousePressed picks a path. A component vector given
 * at construction is recoloured, and its last element becomes the focused right panel. Otherwise
 * the action command decides how the event source is walked up to its enclosing panel and frame.
 * changeComponentBGColor turns a small colour code into a background, and
 * populateExisitingTreeDetails puts a tree into each left-pane panel. Each working method catches
 * its own exceptions and prints them, so a failed cast ends that step without reaching the caller.
 */
package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaColorsAndFonts;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/* Used to change the focus of pane and to change their respective properties */

public class ChangePanelFocusMouseListener implements MouseListener{
	/**
	 * Selects the branch in mousePressed, compared ignoring case; it is only read when compVector
	 * is null.
	 */
	String sActionCommand = "";
	LorriRiaSplittablePanel pnlActionPanel = null;
	/**
	 * When set, it takes precedence over sActionCommand in mousePressed, and
	 * changeBGColorOfRightPanels(Vector) reads it by fixed index.
	 */
	Vector compVector = null;
	CommonClass common = new CommonClass();
	/**
	 * Static, so the text of the last failing event is shared by every instance.
	 */
	private static String errorMsg = null;

	public ChangePanelFocusMouseListener() {
		this.sActionCommand = "";
	}
	public ChangePanelFocusMouseListener(String actionCommand) {
		
		this.sActionCommand = actionCommand;
	}

	public ChangePanelFocusMouseListener(String actionCommand,
			LorriRiaSplittablePanel panel) {

		this.sActionCommand = actionCommand;
		this.pnlActionPanel = panel;
	}

	/**
	 * Leaves sActionCommand at its empty default, which is harmless because a non-null vector is
	 * checked first.
	 */
	public ChangePanelFocusMouseListener(Vector vector) {
		compVector = vector;
	}

	/**
	 * Only presses are handled; the other four listener methods are empty.
	 */
	public void mousePressed(MouseEvent event) {
		EcsMainFrame frame = null;
		LorriRiaSplittablePanel panel = null;
		
		try  {
			if(compVector != null)
			{
				changeBGColorOfRightPanels(compVector);
			}
			else if(sActionCommand.equalsIgnoreCase("actionpanel")) {
				// For "actionpanel" the panel and frame are only resolved, and the panel is then
				// repainted below.
				panel = (LorriRiaSplittablePanel)event.getSource();
				frame = (EcsMainFrame)panel.getTopLevelAncestor();
			}
			else if(sActionCommand.equalsIgnoreCase("rightaction")) {
				
				// The two-argument overload reads the frame and component vector but changes
				// nothing, so this branch ends in the repaint.
				panel = (LorriRiaSplittablePanel)event.getSource();
				changeBGColorOfRightPanels(panel, sActionCommand);
			}
			else  {
					// For any other command, the source is walked up to its enclosing
					// LorriRiaSplittablePanel. A viewport goes through its scroll pane, and a tree
					// goes up two levels to its viewport first. Any other source type leaves both
					// panel and frame null.
					if(event.getSource() != null)
					{
						// These casts assume a viewport sits inside a scroll pane whose parent is
						// the panel; any other nesting throws ClassCastException, which the catch
						// below handles.
						if(event.getSource() instanceof JViewport)
						{
							panel = (LorriRiaSplittablePanel)((JScrollPane)((javax.swing.JViewport)event.getSource()).getParent()).getParent();
							frame = (EcsMainFrame)panel.getTopLevelAncestor();
							
						}
						else if(event.getSource() instanceof JScrollPane)
						{
							panel = (LorriRiaSplittablePanel)((JScrollPane)event.getSource()).getParent();
							frame = (EcsMainFrame)panel.getTopLevelAncestor();							
						}
						else if(event.getSource() instanceof LorririaTree)
						{
							// The tree's parent and grandparent lead to the viewport, so the chain
							// climbs four levels to reach the panel.
							panel = (LorriRiaSplittablePanel)((JScrollPane)((JViewport)((LorririaTree)event.getSource()).getParent().getParent()).getParent()).getParent();
							frame = (EcsMainFrame)panel.getTopLevelAncestor();							
						}
						// The left pane is updated only when a frame was found and this listener
						// was built with an action panel.
						if(frame != null & pnlActionPanel != null)
							panel.changeLeftPanelBGBySelectingTreeScroll(frame, pnlActionPanel);
					}
					
					
			}
			// Repaints and re-lays out whichever panel the branch resolved; it stays null for the
			// vector path and for unmatched sources.
			if(panel != null)
			{
				panel.repaint();
				panel.revalidate();
			}
			
		} catch (Exception e) {
			// Failures go to both the console and the severe log, along with the event's text.
			System.out.println("Error in mousePressed:"+e.getMessage());
			errorMsg = event.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "mousePressed", "Error in changing the bgcolor of panel: "+errorMsg);
		}

	}

	public void mouseReleased(MouseEvent event) {

	}

	public void mouseEntered(MouseEvent event) {

	}

	public void mouseExited(MouseEvent event) {

	}

	public void mouseClicked(MouseEvent event) {

	}

	public void changeBGColorOfRightPanels(LorriRiaSplittablePanel panel, String cmd) {
		try {
			EcsMainFrame frame = (EcsMainFrame)panel.getTopLevelAncestor();
			Vector compVector = panel.getComponetsVector();
			
		} catch(Exception e) {
			System.out.println("Error in changeBGColorOfRightPanels :"+ e.getMessage());
		}
		
	}
	
	/**
	 * Expects at least ten entries: 0 to 7 are recoloured, 8 is the table panel and the last is
	 * the panel to focus. A shorter non-empty vector throws partway through, after some entries
	 * are already recoloured.
	 */
	public void changeBGColorOfRightPanels(Vector compVector) {
		try {
			if(compVector != null && compVector.size() > 0)
			{
				// Entries 0, 6 and 7 get the active toolbar colour and 1 to 5 get white.
				changeComponentBGColor(compVector.elementAt(0), 0);						 
				changeComponentBGColor(compVector.elementAt(1), 2);
				changeComponentBGColor(compVector.elementAt(2), 2);
				changeComponentBGColor(compVector.elementAt(3), 2);
				changeComponentBGColor(compVector.elementAt(4), 2);
				changeComponentBGColor(compVector.elementAt(5), 2);
				changeComponentBGColor(compVector.elementAt(6), 0);
				changeComponentBGColor(compVector.elementAt(7), 0);
				// Other right-pane panels are unfocused first, and only then is this panel
				// recorded as focused, before its stored trees are shown.
				LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)compVector.lastElement();
				EcsMainFrame frame = (EcsMainFrame)panel.getTopLevelAncestor();			
				LorriRiaSplittablePanel.changeBGColorOfUnfocusedPanels(frame.rightPane, panel);					
				frame.rightPane.setCurrentFocusedPanel(panel);
				
				Vector treeDetails = panel.getTreeDetails();
				common.populateExisitingTreeDetails(frame, treeDetails);									
				frame.setTablePanel((LorriRiaSplittablePanel)compVector.elementAt(8));
				panel.repaint();
			}
			
		} catch(Exception e) {
			System.out.println("Error in changeBGColorOfRightPanels"+ e.getMessage());
		}
		
	}
	/**
	 * Colour codes: 0 is active toolbar, 1 inactive toolbar, 2 white, 3 inner inactive. Any other
	 * code passes null to setBackground. Only splittable panels, LorririaTextPane and JLabel are
	 * recoloured; null and other objects are ignored.
	 */
	public static void changeComponentBGColor(Object obj, int color) {
		Color colorToSet = null;
		try {
			if(obj != null) {
				if(color == 0)  
					colorToSet = LorririaColorsAndFonts.toolBarActiveBackground;
				else if (color == 1)
					colorToSet = LorririaColorsAndFonts.toolBarInactiveBackground;
				else if (color == 2)
					colorToSet = Color.white;
				else if (color == 3)
					colorToSet = LorririaColorsAndFonts.toolBarInnerInactiveBackground;
				if(obj instanceof LorriRiaSplittablePanel) {
					LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)obj;
					panel.setBackground(colorToSet);
					panel.repaint();
				}
				else if(obj instanceof LorririaTextPane)
				{
					((LorririaTextPane)obj).setBackground(colorToSet);
					((LorririaTextPane)obj).repaint();
				}
				else if(obj instanceof JLabel) {
					((JLabel)obj).setBackground(colorToSet);
					((JLabel)obj).repaint();					
				}				
			}
		} catch (Exception e) {
			System.out.println("Error in  changeComponentBGColor:"+e.getMessage());
		}

	}
	
	/**
	 * The button state is the same for every left panel because it depends only on the focused
	 * right panel's tree selection.
	 */
	public void populateExisitingTreeDetails(EcsMainFrame frame, Vector treeDetails) {
		try {
		    Vector vecContents = frame.leftPane.vecContents;
			if(vecContents != null) {
				int lftPnlSize = vecContents.size();
				// A null treeDetails throws here; the exception is caught and no panel is changed.
				int treeDetailsSize = treeDetails.size(); 
				
				for(int i =0; i<lftPnlSize; i++) {				
					LorriRiaSplittablePanel lftContenetPanel = (LorriRiaSplittablePanel)vecContents.elementAt(i);
					LorririaToolbarButton bttnSelectAndDeSelect = (LorririaToolbarButton)lftContenetPanel.vecComponents.elementAt(0);
					
					// A selected tree shows the eraser icon with action "deselect"; otherwise it
					// shows the disabled icon with action "select".
					if(frame.rightPane.getCurrentFocusedPanel().isTreeSelected())
					{
						bttnSelectAndDeSelect.setIcon(new ImageIcon("images/toolbar/Eraser.gif"));										
						bttnSelectAndDeSelect.setActionText("deselect");						
					}
					else { 
						bttnSelectAndDeSelect.setActionText("select");
						bttnSelectAndDeSelect.setIcon(new ImageIcon("images/toolbar/disablederaser.gif"));
					}	
					
					LorriRiaSplittablePanel stcPanel = (LorriRiaSplittablePanel)lftContenetPanel.getComponent(1, true);
					LorririaTree tree = null;
					// Only when the left pane has more panels than stored trees does the last
					// panel get a new tree built from the focused panel's current model, and that
					// tree is added to its details. For example, 3 panels and 2 trees use trees 0
					// and 1 and build one for index 2. If more than one tree is missing, elementAt
					// throws and the catch ends the loop.
					if(lftPnlSize > treeDetailsSize && i == lftPnlSize -1)
					{
						tree = new 
							LorririaTree(frame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
						frame.rightPane.getCurrentFocusedPanel().addTreeDetails(tree);
					}
					else
					{
						tree = (LorririaTree)treeDetails.elementAt(i);
					}
					// Index 1 holds the previous tree view, which the new scroll pane replaces in
					// the centre.
					stcPanel.remove(1);					//Removing the previous Component
					JPanel jPnl = new JPanel();
					jPnl.setLayout(new BorderLayout());
					jPnl.add(tree, BorderLayout.CENTER);
					JScrollPane scView = new
						JScrollPane(jPnl);
					stcPanel.add(scView, java.awt.BorderLayout.CENTER);	
					scView.getViewport().setBackground(Color.white);	
					// The revalidate lays out the newly added scroll pane, and the repaint shows
					// it.
					stcPanel.repaint();
					stcPanel.revalidate();
				}
			}
		} catch (Exception e) {
			System.out.println("Error in populateExisitingTreeDetails: "+e.getMessage());
		}

	}
}

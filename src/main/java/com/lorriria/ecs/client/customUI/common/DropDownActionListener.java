/*
 * Reacts to a choice in a popup menu by checking the item's action command against a fixed list of
 * view names. For a recognized view it updates the main frame's toolbar selection and title, and
 * rebuilds the top right panel of the focused split panel. It then asks ParseMenuXML for the ids
 * that apply to that view. When that map is non-empty the matching views are toggled; when it is
 * empty an info area fills the bottom action panel. Any exception is printed and swallowed, so the
 * UI stays as far as the handler got.
 */
package com.lorriria.ecs.client.customUI.common;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.InfoArea;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaComboPanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseMenuXML;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;


public class DropDownActionListener implements ActionListener {

	/**
	 * View names a menu item may trigger; matching is case-insensitive and the matched text is
	 * reused as label and title text.
	 */
	public static final String[] validActionCmdArray = {
										"Time Finder",
										"Properties",
										"At A Glance",
										"Alerts",
										"Relationship",
										"Topology",
										"Performance",
										"Physical Display",
										"Visual Storage",
										"Path Details",
										"Policies",
										"Agents",
										"Free Space",
										"Masking"};

	
	/**
	 * Overwritten in actionPerformed with the invoking component's top-level window, so the
	 * constructor's frame is only a starting value.
	 */
	EcsMainFrame mainFrame = null;


	public DropDownActionListener(EcsMainFrame in_mainFrame) {
		mainFrame = in_mainFrame;	
	}

	/**
	 * Linear scan; a null command yields false because equalsIgnoreCase(null) is false.
	 */
	public static boolean checkForValidCommand(String in_actionCommand) {
		for (int i = 0; i < validActionCmdArray.length; i++) {
			if (validActionCmdArray[i].equalsIgnoreCase(in_actionCommand)) {
				return true;
			}
		}
		return false;
	}
	

public void actionPerformed(ActionEvent evt) {
   
        try {	
		// The source must be a JMenuItem inside a JPopupMenu; any other source raises
		// ClassCastException, which the catch below absorbs.
		JMenuItem source = (JMenuItem)evt.getSource();  		
	   
                
                // The component that showed the popup; if its grandparent is a combo panel, that
                // panel's menu-triggered flag is cleared.
                JComponent obj = (JComponent)((JPopupMenu)source.getParent()).getInvoker();
                Container c = obj.getParent().getParent();
		if (c instanceof LorririaComboPanel)
                {
                    LorririaComboPanel cmbPanel = (LorririaComboPanel)c;
                    cmbPanel.setMenuTriggered(false);
                }


            mainFrame = (EcsMainFrame)obj.getTopLevelAncestor();
			if (source.getActionCommand() != null) {
				String actionCommand = source.getActionCommand();
				
				if (checkForValidCommand(actionCommand)){
					String lblName = actionCommand;
					// Key for ParseMenuXML, lowercased at the call; e.g. "Path Details" becomes
					// "PathDetails", then "pathdetails", while "Alerts" passes through and becomes
					// "alerts".
					String commandWithOutSpaces = actionCommand;
				
					if (actionCommand.equalsIgnoreCase("Physical Display")) {
						commandWithOutSpaces = "PhysicalDisplay";
					} 
					else if (actionCommand.equalsIgnoreCase("Visual Storage")) {
						commandWithOutSpaces = "VisualStorage";
					}
					else if (actionCommand.equalsIgnoreCase("Path Details")) {
						commandWithOutSpaces = "PathDetails";
					}
					else if (actionCommand.equalsIgnoreCase("At A Glance")) {
						commandWithOutSpaces = "AtaGlance";
					}
					else if (actionCommand.equalsIgnoreCase("Free Space")) {
						commandWithOutSpaces = "freespace";
					}
					else if (actionCommand.equalsIgnoreCase("Time Finder")) {
						commandWithOutSpaces = "timefinder";
					}

					
					// The spaced label, not the key, drives toolbar selection and the title.
					mainFrame.setSelectedToolbarButton(lblName);
				   
					mainFrame.sNumberIconText = actionCommand;
					mainFrame.setTitle();
					
						
					InfoArea infoArea = new InfoArea();
					LorriRiaSplittablePanel topActionPanel = mainFrame.rightPane.getCurrentFocusedPanel();
					LorriRiaSplittablePanel topRgtPanel = CommonClass.getNamedPanel(topActionPanel,"splittablePanel_topActionPanel");
			
					HashMap validIds = null;
                                        mainFrame.clrNumberedIconColor =  new Color(204, 102, 0) ;

					int sz = topRgtPanel.vecComponents.size();
					HashMap hmTargetTables = new HashMap();
					// When the focused panel is the right pane itself or the named panel is still
					// empty, the frame's own top right panel is rebuilt. Otherwise the existing
					// panel's label at index 0 is renamed and its nested panel at index 1 is
					// rebuilt.
					if(mainFrame.rightPane == topActionPanel || sz == 0){
						mainFrame.txtPane.setText("");
						topRgtPanel =  mainFrame.topRgtPanel;
						mainFrame.lblLeftEraser.setText(lblName);
						mainFrame.createRgtTopPanel(lblName, topRgtPanel,topActionPanel);
					}
					else
					{
						 LorriRiaSplittablePanel tempPanel = (LorriRiaSplittablePanel )topRgtPanel.vecComponents.get(1);
						((LorririaLabel )topRgtPanel.vecComponents.get(0)).setText(lblName);
						topActionPanel.createRgtTopPanel(lblName, tempPanel,topActionPanel);
										
					}


					// The returned map decides below between toggling views and showing an info
					// area.
					validIds = ParseMenuXML.updateTreeWithTargetAndURL(mainFrame, commandWithOutSpaces.toLowerCase());
					LorririaTree.deselectAllNodes(mainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
					LorririaTree.changeAllLeftEraserImage(mainFrame.leftPane.vecContents, false);


					// Fresh target-table map for the focused panel before its bottom panel is
					// cleared and refilled.
					mainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables = new HashMap();
					LorriRiaSplittablePanel bottomActionPanel = (LorriRiaSplittablePanel ) topActionPanel.getComponent(1,true);
					// Cleared so content from the previous view does not stay beside the new one.
					bottomActionPanel.removeAll();
					
					if (!validIds.isEmpty()) {
						ParseMenuXML.toggleViewForValidIds(validIds);
					}
					else {
						topActionPanel.getInfoArea(bottomActionPanel, lblName, true, topActionPanel);					
					}
				}
			}
		} catch (Exception ex) {
			System.out.println("Error in DropDownActionListener" +ex.getMessage());
			ex.printStackTrace();
		}  
  } 		
	 
	
}

package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.relationship.table.RelationShipActionListener;
import com.lorriria.ecs.client.customUI.topology.EccTopologyDrawGraphic;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Static helpers that rebuild the single-row button strip inside the panel named
 * "splittablePanel_topActionPanel" of a view. Each helper adds or removes that view's extra
 * buttons.
 */
public class CommonClass {

	/**
	 * Shared between all views. Replaced by the show-links handler on every click.
	 */
	public static EccTopologyDrawGraphic topologyGraphicPanel;
	private static String errorMsg = null;
	public static LorririaLabel m_topologyLabel = new LorririaLabel();
	static Class class$java$awt$event$ActionListener;

	/**
	 * This method changes the top action panel according to the user pick.
	 * @param panel - current focused panel
	 * @param title  - title for the action panel
	 * @param visibility - to indicate the visibility
	 */
	public static void changeTopActionPanel (LorriRiaSplittablePanel panel, String title, boolean visibility ) {
		try {	
		String panelName = getTextForFocusedToolbarLabel (panel);
		// The view is chosen by the prefix of the focused toolbar label. Properties is handled
		// inline and the other views are delegated. A null label text fails here and is only
		// logged.
		if (panelName.trim().startsWith ("Properties") ) {
			// A show call does nothing while ACTION_PANEL_PRESENT is set. This keeps the title
			// from being appended twice and the filter/find buttons from being added again.
			if (visibility && panel.ACTION_PANEL_PRESENT)
				return;
			LorriRiaSplittablePanel splittablePanel = null;
			LorririaToolbarButton topFilter = null;
			LorririaToolbarButton findImg = null;
			Component[] topActionComponents = null;
			
			LorriRiaSplittablePanel topActionPanel=getNamedPanel (panel, "splittablePanel_topActionPanel");
			if (topActionPanel==null)
				return;
			if (visibility) {
				topActionComponents = topActionPanel.getComponents();
				for (int j=0; j<topActionComponents.length; j++) {
					if (topActionComponents[j] instanceof JLabel) {
						JLabel topActionPanelLabel =(JLabel)topActionComponents[j];
						// The title is appended after a dash. For example, "Properties" with title
						// "Disk" becomes "Properties-Disk". An empty title cuts the text back to
						// before the first dash, so "Properties-Disk" becomes "Properties".
						if (title.length() > 0) {
							String titleAppended = topActionPanelLabel.getText().trim()+"-"+title.trim();
							topActionPanelLabel.setText(titleAppended);
						} else {
							String labelText = topActionPanelLabel.getText();
							if (labelText.indexOf("-")>= 0 )
								topActionPanelLabel.setText (labelText.substring(0,labelText.indexOf("-")));
						}
						topActionPanelLabel.repaint();
						// The flag is set only when a JLabel child exists. Without one, repeated
						// show calls are not guarded.
						panel.ACTION_PANEL_PRESENT = true;
					} else if (topActionComponents[j] instanceof LorriRiaSplittablePanel) {
						splittablePanel = (LorriRiaSplittablePanel)topActionComponents[j];
						topFilter = createButton("images/toolbar/Filter.gif", null, Color.white, "visible");
						findImg = createButton("images/toolbar/Find.gif", null, Color.white, "visible");
						topFilter.setName("filterLabel");
						findImg.setName("findLabel");
						LorriRiaSplittablePanel currentPanel = getTablePanel(panel);
						if(currentPanel!=null){
						// The find button reuses the table panel's find listeners. Without a table
						// panel it has no listener.
						ActionListener[] findListeners = (ActionListener[])currentPanel.getFindActionListeners();
						for (int i = 0; findListeners != null && i < findListeners.length; i++) {
							findImg.addActionListener(findListeners[i]);
						}
						}
						// Take a copy of the children before removeAll empties the panel. Only
						// this copy lets them be re-added under the new layout.
						Component[] splittableComponents = splittablePanel.getComponents();
						splittablePanel.removeAll();						
						splittablePanel.setLayout(new GridBagLayout());
						// After removeAll the count is 0, so gridx starts at 0. Each add raises
						// the count, so the components form one row in the order they are added.
						// Reusing one constraints object is fine because GridBagLayout keeps its
						// own copy on add.
						GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);		
						// An empty splittable panel throws here after removeAll. The exception is
						// logged by the catch below and the panel stays empty. Row order is the
						// first old child, then filter, then find, then the remaining old
						// children.
						splittablePanel.add(splittableComponents[0], gridBagConstraints);					
						//filter
						gridBagConstraints.gridx=splittablePanel.getComponentCount();  
						splittablePanel.add(topFilter, gridBagConstraints);
						//find 
						gridBagConstraints.gridx=splittablePanel.getComponentCount();  
						splittablePanel.add(findImg, gridBagConstraints);
						// remaining components (reuses the outer loop index)
						for (j=1; j<splittableComponents.length; j++) {
							gridBagConstraints.gridx=splittablePanel.getComponentCount();  
							splittablePanel.add(splittableComponents[j], gridBagConstraints);
						}						
					}
				}
				
			} else {
	
				topActionComponents = topActionPanel.getComponents();
				for (int j=0; j<topActionComponents.length; j++) {
					if (topActionComponents[j] instanceof  LorririaLabel) {
						LorririaLabel topActionPanelLabel =(LorririaLabel)topActionComponents[j];
						String labelTxt= topActionPanelLabel.getText();
						if (labelTxt != null && labelTxt.indexOf("-") > - 1 ){
							topActionPanelLabel.setText(topActionPanelLabel.getText().substring(0,topActionPanelLabel.getText().indexOf("-")));
							panel.ACTION_PANEL_PRESENT = false;
						}
					} else if (topActionComponents[j] instanceof LorriRiaSplittablePanel) {
						splittablePanel = (LorriRiaSplittablePanel)topActionComponents[j];
						Component[] splittableComponents=splittablePanel.getComponents();
						splittablePanel.removeAll();
						splittablePanel.setLayout(new GridBagLayout());
						GridBagConstraints gridBag= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,
							GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
						for (int k=0; k<splittableComponents.length; k++) {
							// These names must match the ones set on the buttons added by the show
							// branch, or the buttons survive a hide.
							if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("filterLabel")
									|| (splittableComponents[k].getName()).equals("findLabel")))
								continue;
							gridBag.gridx=splittablePanel.getComponentCount();
							splittablePanel.add(splittableComponents[k], gridBag);
						}
					}
				}
			}
			// splittablePanel is still null when the top action panel has no LorriRiaSplittablePanel
			// child. The resulting exception is caught and logged.
			splittablePanel.validate();
			splittablePanel.repaint();
		} else if (panel !=null && panelName.trim().startsWith ("Performance") ) {
			changeTopActionPanel_Performance ((LorriRiaSplittablePanel) panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Topology") ) {
			changeTopActionPanel_Topology ((LorriRiaSplittablePanel) panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("At A Glance") ) {
			changeTopActionPanel_AtaGlance ((LorriRiaSplittablePanel) panel, title, visibility );
		} else if (panel !=null && (panelName.trim().startsWith ("Relationship"))) {
			changeTopActionPanel_Relationship ((LorriRiaSplittablePanel) panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Agents") ) {
			changeTopActionPanel_Agents ((LorriRiaSplittablePanel) panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Visual Storage") ) {
			changeTopActionPanel_VisualStorage ((LorriRiaSplittablePanel) panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Physical Display") ) {
			changeTopActionPanel_PhysicalDisplay ((LorriRiaSplittablePanel) panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Free Space") ) {
			changeTopActionPanel_FreeSpace ((LorriRiaSplittablePanel) panel, title, visibility );
		} 
	
		}catch (Exception e) {
			// Holds only the text of the most recent error.
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "changeTopActionPanel", "Error in changing top action panel:" +errorMsg);
			e.printStackTrace();
		}
	}
	
    
      
	/**
	 * Only hiding is handled: chart and table buttons are dropped and the action button's
	 * listeners are reset. A show request changes nothing. There is no catch here, so errors reach
	 * the caller.
	 */
	public static void changeTopActionPanel_Performance (LorriRiaSplittablePanel panel, String title, boolean visibility ) {
		JLabel topActionPanelLabel = null;
		LorriRiaSplittablePanel splittablePanel = null;
		LorriRiaSplittablePanel topActionPanel=getNamedPanel (panel, "splittablePanel_topActionPanel");
		if (topActionPanel==null) 
			return;
		if (!visibility) {
			Component[] topPanelComponent = topActionPanel.getComponents();
			for (int j=0; topPanelComponent!=null && j<topPanelComponent.length; j++) {
				if (topPanelComponent[j] instanceof LorririaLabel) {
					topActionPanelLabel = (LorririaLabel)topPanelComponent[j];
				}
				if (topPanelComponent[j] instanceof LorriRiaSplittablePanel) {
					splittablePanel = (LorriRiaSplittablePanel) topPanelComponent[j];
					Component[] splittableComponents = splittablePanel.getComponents();
					splittablePanel.removeAll();
					splittablePanel.setLayout(new GridBagLayout());
					GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
					for (int k=0; k<splittableComponents.length; k++) {
						if (splittableComponents[k].getName() != null && splittableComponents[k].getName().equals("toprightpanel_actionbutton")) {
							//remove the previous action listeners, if any.
							AbstractButton th = (AbstractButton)splittableComponents[k];
							EventListener[] obj = th.getListeners(class$java$awt$event$ActionListener==null?(class$java$awt$event$ActionListener=class$("java.awt.event.ActionListener")):class$java$awt$event$ActionListener);
							// if multiple listeners are added 		
							for (int i =0; obj != null && i < obj.length; i++)
								th.removeActionListener((ActionListener)obj[i]);

							// Old listeners are cleared first, so repeated hide calls leave
							// exactly one popup listener.
							th.addActionListener(new ActionButtonPopupActionListener());	
						}
						if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("chartLabel") ||
								(splittableComponents[k].getName()).equals("tableLabel"))) {
							
						} else {
							gridBagConstraints.gridx=splittablePanel.getComponentCount();  
							splittablePanel.add(splittableComponents[k], gridBagConstraints);
						}
					}
				}
			}
		} 
	}
	
    
    /**
	 * @param panel - current focused panel
	 * @param title  - title for the action panel
	 * @param visibility - to indicate the visibility
	 */
	public static void changeTopActionPanel_Topology (LorriRiaSplittablePanel panel, String title, boolean visibility ) {
		try {
			LorriRiaSplittablePanel splittablePanel = null;
			LorriRiaSplittablePanel topActionPanel=getNamedPanel (panel, "splittablePanel_topActionPanel");
			if (topActionPanel==null) 
				return;
			if (!visibility) {
				Component[] topPanelComponent = topActionPanel.getComponents();
				for (int j=0; topPanelComponent!=null && j<topPanelComponent.length; j++) {
					if (topPanelComponent[j] instanceof LorririaLabel) {
						// The shared static label is replaced by the last LorririaLabel child found.
						m_topologyLabel = (LorririaLabel)topPanelComponent[j] ;
						if (!visibility)
							m_topologyLabel.setText("Topology");
					}
					if (topPanelComponent[j] instanceof LorriRiaSplittablePanel) {
						splittablePanel = (LorriRiaSplittablePanel) topPanelComponent[j];
						Component[] splittableComponents = splittablePanel.getComponents();
						splittablePanel.removeAll();
						splittablePanel.setLayout(new GridBagLayout());
						GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
						for (int k=0; k<splittableComponents.length; k++) {
							if (splittableComponents[k].getName() != null && (splittableComponents[k].getName()).equals("toprightpanel_actionbutton")) {
								
								AbstractButton th = (AbstractButton)splittableComponents[k];
								EventListener[] obj = th.getListeners(class$java$awt$event$ActionListener==null?(class$java$awt$event$ActionListener=class$("java.awt.event.ActionListener")):class$java$awt$event$ActionListener);
								// if multiple listeners are added 		
								for (int i =0; obj != null && i < obj.length; i++)
									th.removeActionListener((ActionListener)obj[i]);
								
								th.addActionListener(new ActionButtonPopupActionListener());	
							}
							if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("showneighborsLabel") 
									|| (splittableComponents[k].getName()).equals("showlinksLabel")
									|| splittableComponents[k].getName().equals("findLabel"))) {
							} else {
								gridBagConstraints.gridx=splittablePanel.getComponentCount();  
								splittablePanel.add(splittableComponents[k], gridBagConstraints);
							}
						}
					}
				}
			} else {
				if (topActionPanel != null) {
					if (visibility) {
						Component[] topPanelComponent = topActionPanel.getComponents();
						
						JLabel topActionPanelLabel=null;
						LorriRiaSplittablePanel splittablePanel1 = null;
						for (int j=0; j<topPanelComponent.length; j++) {
							if (topPanelComponent[j] instanceof LorririaLabel) {
								topActionPanelLabel = (LorririaLabel) topPanelComponent[j] ;
							
							}
							if (topPanelComponent[j] instanceof LorriRiaSplittablePanel) {
								splittablePanel1 = (LorriRiaSplittablePanel) topPanelComponent[j];
								
								 LorririaToolbarButton show_links = createButton("images/toolbar/show_links.gif" ,null,Color.white,"visible");
								 final LorririaToolbarButton show_links2 = show_links;
								 LorririaToolbarButton show_neighbors = createButton("images/toolbar/show_neighbors.gif" ,null,Color.white,"visible");
								 LorririaToolbarButton topFindImg = createButton("images/toolbar/Find.gif" ,null,Color.white,"visible");
								 show_links.setName("showlinksLabel");
								 show_links.setActionCommand("showlinks");
								 final EcsMainFrame main_frame = EcsMainFrame.getMainFrame();
								 ((LorriRiaSplittablePanel)main_frame.rightPane.getCurrentFocusedPanel()).hmTargetTables.put("show_links",show_links);
								 show_links.addActionListener(new ActionListener(){

									public void actionPerformed(ActionEvent e) {		
										// Three parents up from the button is the view that owns
										// it. Focusing that view first makes the hmTargetTables
										// lookups below hit the view whose button was clicked.
										if( (show_links2.getParent().getParent().getParent()) instanceof LorriRiaSplittablePanel){
											LorriRiaSplittablePanel pp= (LorriRiaSplittablePanel)(show_links2.getParent().getParent().getParent());
											
											main_frame.rightPane.setCurrentFocusedPanel(pp);
										}
										
										String command = show_links2.getActionCommand();
										System.out.println(command);
										EcsMainFrame mainFrame = EcsMainFrame.getMainFrame();
										LorririaToolbarButton focusedShowLinks =(LorririaToolbarButton )((LorriRiaSplittablePanel)mainFrame.rightPane.getCurrentFocusedPanel()).hmTargetTables.get("show_links");
										
										// The action command is the toggle state. It starts as
										// "showlinks" and flips on every click, with the icon
										// swapped to match.
										if (command.equals("showlinks"))
										{											
											show_links2.setActionCommand("hidelinks");
											show_links2.setIcon(new ImageIcon("images/toolbar/hide_links.gif"));
											// The graphic is fetched fresh from the focused view
											// on each click and stored in the shared static field.
											CommonClass.topologyGraphicPanel = (EccTopologyDrawGraphic)((LorriRiaSplittablePanel)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel()).hmTargetTables.get("graphic");
											CommonClass.topologyGraphicPanel.showLinks();
										}
										else
										{			
											show_links2.setActionCommand("showlinks");
											show_links2.setIcon(new ImageIcon("images/toolbar/show_links.gif"));
											CommonClass.topologyGraphicPanel = (EccTopologyDrawGraphic)((LorriRiaSplittablePanel)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel()).hmTargetTables.get("graphic");
											CommonClass.topologyGraphicPanel.hideLinks();
										}	

									}
									 
								 });
								 show_neighbors.setName("showneighborsLabel");
								 topFindImg.setName("findLabel");
								LorriRiaSplittablePanel currentPanel = getTablePanel(panel);
								if(currentPanel!=null){
								ActionListener[] findListeners = (ActionListener[])currentPanel.getFindActionListeners();
								for (int i = 0; findListeners != null && i < findListeners.length; i++) {
									topFindImg.addActionListener(findListeners[i]);
								}
								}
								Component[] splittableComponents = splittablePanel1.getComponents();
								splittablePanel1.removeAll();
								splittablePanel1.setLayout(new GridBagLayout());
								GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel1.getComponentCount(),0, 1, 1, 0.0, 0.0,
									GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
								((JButton)splittableComponents[0]).addActionListener(new ActionButtonPopupActionListener("41"));
								 
								splittablePanel1.add(splittableComponents[0], gridBagConstraints);
								//find
								gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
								splittablePanel1.add(topFindImg, gridBagConstraints);
								// show links
								gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
								splittablePanel1.add(show_links, gridBagConstraints);
								// show neighbors 
								gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
								splittablePanel1.add(show_neighbors, gridBagConstraints);
								
								// Old children with the names of the buttons just added are
								// skipped, so repeated show calls do not duplicate them. gridx is
								// recomputed even for skipped ones, which leaves it unchanged.
								for (int i=1; i<splittableComponents.length; i++) {
									gridBagConstraints.gridx=splittablePanel1.getComponentCount();
									if (splittableComponents[i].getName() != null && ((splittableComponents[i].getName()).equals("showneighborsLabel") 
											|| (splittableComponents[i].getName()).equals("showlinksLabel")
											|| splittableComponents[i].getName().equals("findLabel"))) {
									} else {
										splittablePanel1.add(splittableComponents[i], gridBagConstraints);
									}
									
								}
							
							}
						}
						
						
					} 
				}
			}
		}
		catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "changeTopActionPanel_Topology", "Error in changing top action panel for Topology view:" +errorMsg);
			
		}
	}
	
	
    
    /**
	 * This method changes the top action panel according to the user pick. 
	 * @param panel - current focused panel
	 * @param title  - title for the action panel
	 * @param visibility - to indicate the visibility
	 */
	public static void changeTopActionPanel_Relationship (LorriRiaSplittablePanel panel, String title, boolean visibility ) {
		try {
		JLabel topActionPanelLabel = null;
		int i =0;
		LorriRiaSplittablePanel splittablePanel = null;
		LorriRiaSplittablePanel topActionPanel=getNamedPanel (panel, "splittablePanel_topActionPanel");
		if (topActionPanel==null) {
			return;
		}
		if (!visibility) {
			Component[] topPanelComponent = topActionPanel.getComponents();
			for (int j=0; topPanelComponent!=null && j<topPanelComponent.length; j++) {
				if (topPanelComponent[j] instanceof LorririaLabel) {
					topActionPanelLabel = (LorririaLabel)topPanelComponent[j] ;
				}
				if (topPanelComponent[j] instanceof LorriRiaSplittablePanel) {
					splittablePanel = (LorriRiaSplittablePanel) topPanelComponent[j];
					Component[] splittableComponents = splittablePanel.getComponents();
					splittablePanel.removeAll();
					splittablePanel.setLayout(new GridBagLayout());
					GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,
							GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
					for (int k=0; k<splittableComponents.length; k++) {
						if (splittableComponents[k].getName() != null && (splittableComponents[k].getName()).equals("toprightpanel_actionbutton")) {
							//remove the previous action listeners, if any.
							AbstractButton th = (AbstractButton)splittableComponents[k];
							EventListener[] obj = th.getListeners(class$java$awt$event$ActionListener==null?(class$java$awt$event$ActionListener=class$("java.awt.event.ActionListener")):class$java$awt$event$ActionListener);
							// if multiple listeners are added 		
							for (i =0; obj != null && i < obj.length; i++)
								th.removeActionListener((ActionListener)obj[i]);
							th.addActionListener(new ActionButtonPopupActionListener());	
						}

						if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("relationship_tableLabel") 
								|| splittableComponents[k].getName().equals("findLabel"))) {
						} else {
							gridBagConstraints.gridx=splittablePanel.getComponentCount();  
							splittablePanel.add(splittableComponents[k], gridBagConstraints);
						}
					}
				}
			}
		} else {
			if (topActionPanel != null) {
				if (visibility) {
					Component[] topPanelComponent = topActionPanel.getComponents();
					
					JLabel topActionPanelLabel1 = null;
					LorriRiaSplittablePanel splittablePanel1 = null;
					// The same i is reused by the inner loop below. After that loop the outer loop
					// continues from splittableComponents.length.
					for (i=0; i<topPanelComponent.length; i++) {
						if (topPanelComponent[i] instanceof LorririaLabel) {
							topActionPanelLabel1 = (LorririaLabel) topPanelComponent[i] ;
						
						}
						if (topPanelComponent[i] instanceof LorriRiaSplittablePanel) {
							splittablePanel1 = (LorriRiaSplittablePanel) topPanelComponent[i];
							
							LorririaToolbarButton relationship_table = createButton("images/performance/tablebutton.jpg" ,null,Color.white,"visible");
							relationship_table.setActionText("Table");
							relationship_table.addActionListener(new RelationShipActionListener(relationship_table));
							// Both new buttons are added hidden. Nothing in this method makes them
							// visible.
							relationship_table.setVisible(false);
							
							 LorririaToolbarButton topFindImg = createButton("images/toolbar/Find.gif" ,null,Color.white,"visible");
							 relationship_table.setName("relationship_tableLabel");
					
							 topFindImg.setName("findLabel");
							 topFindImg.setVisible(false);
							LorriRiaSplittablePanel currentPanel = getTablePanel(panel);
							if(currentPanel!=null){
							ActionListener[] findListeners = (ActionListener[])currentPanel.getFindActionListeners();
							for (int j = 0; findListeners != null && j < findListeners.length; j++) {
								topFindImg.addActionListener(findListeners[j]);
							}
							}
							Component[] splittableComponents = splittablePanel1.getComponents();
							splittablePanel1.removeAll();
							splittablePanel1.setLayout(new GridBagLayout());
							GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel1.getComponentCount(),0, 1, 1, 0.0, 0.0,
								GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
							 
							splittablePanel1.add(splittableComponents[0], gridBagConstraints);
							//find
							gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
							splittablePanel1.add(topFindImg, gridBagConstraints);
							// relationship table
							gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
							splittablePanel1.add(relationship_table, gridBagConstraints);
							
							
							for (i=1; i<splittableComponents.length; i++) {
								gridBagConstraints.gridx=splittablePanel1.getComponentCount();
								if (splittableComponents[i].getName() != null && ((splittableComponents[i].getName()).equals("relationship_tableLabel") 
										|| splittableComponents[i].getName().equals("findLabel"))) {
								} else {
									splittablePanel1.add(splittableComponents[i], gridBagConstraints);
								}
								
							}
						
							
						}
					}
					
					
				} 
			}
		}
		}catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "changeTopActionPanel_Relationship", "Error in changing top action panel for Relationship view:" +errorMsg);
			
		}
	}
}

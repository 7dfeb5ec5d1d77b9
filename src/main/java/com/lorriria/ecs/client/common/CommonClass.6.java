package com.lorriria.ecs.client.common;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgentDrawGraphic;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import java.awt.CardLayout;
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

/**
 * Static helpers that rebuild the top action bar of a view: they add or strip toolbar buttons and
 * re-lay the bar out in a single GridBagLayout row.
 */
public class CommonClass {

	private static String errorMsg = null;

	
	/**
	 * Without a "splittablePanel_topActionPanel" this does nothing. When isGraphicPanel is false,
	 * the graphic-only buttons are removed. Otherwise a fresh set is built and inserted after the
	 * first existing component. Any exception is logged, not thrown, so a bar already cleared by
	 * removeAll stays as far as it was rebuilt.
	 */
	public static void changeTopActionPanel_Agents(LorriRiaSplittablePanel panelArgument,String replacechar,boolean isGraphicPanel){
		
		try{
			LorriRiaSplittablePanel panelLorriRiaSplittablePanel_topActionpane;
			panelLorriRiaSplittablePanel_topActionpane = getNamedPanel(panelArgument,"splittablePanel_topActionPanel");
			if(panelLorriRiaSplittablePanel_topActionpane == null)
				return;
			

			// Non-graphic view: every nested bar is rebuilt without the buttons the graphic branch
			// adds, found by their names.
			if(isGraphicPanel == false)
			{
				Component[] components = panelLorriRiaSplittablePanel_topActionpane.getComponents();
				for(int i=0;components!=null && i<components.length;i++)
				{
					LorririaLabel label = null;
					if(components[i] instanceof LorririaLabel){
						label = (LorririaLabel)components[i];
					}	
					if(components[i] instanceof LorriRiaSplittablePanel){
						LorriRiaSplittablePanel  splittablePanel = (LorriRiaSplittablePanel)components[i];
						// The child list must be copied before removeAll, because the loop below
						// re-adds from this copy.
						Component[] ewavepanels = splittablePanel.getComponents();
						splittablePanel.removeAll();
						splittablePanel.setLayout(new GridBagLayout());
						// Constants 11 and 2 are GridBagConstraints.NORTH and HORIZONTAL. The
						// constraints object is reused, which works because GridBagLayout keeps
						// its own copy on each add.
						GridBagConstraints gbc = new GridBagConstraints(splittablePanel.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 11, 2, new Insets(1, 0, 0, 0), 0, 0);
						for(int lorririaLabelIndex = 0;lorririaLabelIndex < ewavepanels.length ; lorririaLabelIndex++){
							if((ewavepanels[lorririaLabelIndex].getName()!=null && ewavepanels[lorririaLabelIndex].getName().equals("toprightpanel_actionbutton")))
							{
								// replace the action button's listeners with the popup listener
								AbstractButton abstractbutton = (AbstractButton)ewavepanels[lorririaLabelIndex];
								// Every existing action listener is removed first, so repeated
								// calls leave exactly one popup listener and never stack them.
								EventListener[] actionListeners = abstractbutton.getListeners(ActionListener.class);
								for(int listenerIndex = 0; actionListeners!=null && listenerIndex < actionListeners.length; listenerIndex++)
				                	abstractbutton.removeActionListener((ActionListener)actionListeners[listenerIndex]);
								abstractbutton.addActionListener(new ActionButtonPopupActionListener());
							}
							// Names here must match the setName calls in the graphic branch, or
							// those buttons survive the switch back.
							if(ewavepanels[lorririaLabelIndex].getName()!=null && (ewavepanels[lorririaLabelIndex].getName().equals("showneighborsLabel") || ewavepanels[lorririaLabelIndex].getName().equals("showlinksLabel")|| ewavepanels[lorririaLabelIndex].getName().equals("findLabel")|| ewavepanels[lorririaLabelIndex].getName().equals("tableLabel")))
								continue;
							else{
							// gridx follows the count of components already added, so kept
							// components fill consecutive columns with no gaps.
							gbc.gridx = splittablePanel.getComponentCount();
							splittablePanel.add(ewavepanels[lorririaLabelIndex], gbc);
							}
						}
					}
				}
			}
		
		else 
		{
			if(panelLorriRiaSplittablePanel_topActionpane!=null )
			{
				if(isGraphicPanel == true)
				{
					Component[] components = panelLorriRiaSplittablePanel_topActionpane.getComponents();
					LorriRiaSplittablePanel graphicsPanel = null;
					for(int i=0;i<components.length;i++)
					{
						LorririaLabel label = null;
						if(components[i] instanceof LorririaLabel){
							label = (LorririaLabel)components[i];
						}	
						if(components[i] instanceof LorriRiaSplittablePanel){
							graphicsPanel = (LorriRiaSplittablePanel)components[i];
							LorririaToolbarButton div = null;
							LorririaToolbarButton show_links = null;
							LorririaToolbarButton show_neighbors = null;
							LorririaToolbarButton find = null;
							LorririaToolbarButton table = null;
							// The filter button starts hidden; the table toggle shows it only
							// while the table card is visible.
							div = createButton("images/toolbar/filter.gif",  null,  Color.white, "visible");
							div.setVisible(false);
							show_neighbors = createButton("images/toolbar/showall_agents.gif",  null,  Color.white, "visible");
							show_neighbors.setActionCommand("showall");
							show_links  = createButton("images/toolbar/hide_links.gif",  null,  Color.white, "visible");
							show_links.setActionCommand("hidelinks");
							find = createButton("images/toolbar/Find.gif",  null,  Color.white, "visible");
							find.setActionCommand("hide");
							table = createButton("images/toolbar/table.gif",  null,  Color.white, "visible");
							table.setActionCommand("table");
							final LorririaToolbarButton tempbutton = table;
							final LorririaToolbarButton tempLinkbutton = show_links;
							final LorririaToolbarButton tempdiv = div;
							final LorririaToolbarButton tempNeighbourbutton = show_neighbors;
							// The focused panel is looked up at click time, so the button acts on
							// whichever panel has focus then, not the one present at build time.
							// Each click flips visibility of element 2 of the "GraphicPanel"
							// component vector.
							find.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent ae){
									LorriRiaSplittablePanel splittablePanel1 = (LorriRiaSplittablePanel)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("GraphicPanel") ;
									splittablePanel1 = (LorriRiaSplittablePanel)splittablePanel1.getComponetsVector().get(2);
									if(splittablePanel1.isVisible())
										splittablePanel1.setVisible(false);
									else
										splittablePanel1.setVisible(true);
								}
							});
							table.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent ae){
									// The action command holds the toggle state: "table" means the
									// map is showing, and a click switches to the "TableView"
									// card; "map" switches back to "MapView".
									String command = tempbutton.getActionCommand();
									EcsMainFrame mainframe = EcsMainFrame.getMainFrame();
									if(command.equals("table")){
										// Link toggling is hidden in table view, and the filter
										// button is shown only there.
										tempLinkbutton.setVisible(false);
										tempdiv.setVisible(true);
										tempbutton.setActionCommand("map");
										tempbutton.setIcon(new ImageIcon("images/toolbar/map.gif"));
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										// The graphic's grandparent must use a CardLayout with
										// "TableView" and "MapView" cards, or the cast throws
										// inside the listener.
										LorriRiaSplittablePanel splitparent = (LorriRiaSplittablePanel)tempGraphic.getParent().getParent();
										CardLayout cardLayout = (CardLayout)splitparent.getLayout();
										cardLayout.show(splitparent,"TableView");
									}
									else{
										tempLinkbutton.setVisible(true);
										tempdiv.setVisible(false);
										tempbutton.setActionCommand("table");
										tempbutton.setIcon(new ImageIcon("images/toolbar/table.gif"));
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										LorriRiaSplittablePanel splitparent = (LorriRiaSplittablePanel)tempGraphic.getParent().getParent();
										CardLayout cardLayout = (CardLayout)splitparent.getLayout();
										cardLayout.show(splitparent,"MapView");
									}
								}
									
							});
							show_links.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent ae){
									// The command starts as "hidelinks" with links shown. Each
									// click flips it and the icon, and calls showLinks or
									// hideLinks to match.
									String command = tempLinkbutton.getActionCommand();
									EcsMainFrame mainframe = EcsMainFrame.getMainFrame();
									if(command.equals("showlinks")){
										tempLinkbutton.setActionCommand("hidelinks");
										tempLinkbutton.setIcon(new ImageIcon("images/toolbar/hide_links.gif"));
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										tempGraphic.showLinks();
										tempGraphic.repaint();
									}
									else{
										tempLinkbutton.setActionCommand("showlinks");
										tempLinkbutton.setIcon(new ImageIcon("images/toolbar/show_links.gif"));
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										tempGraphic.hideLinks();
										tempGraphic.repaint();
									}
								}
									
							});
							show_neighbors.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent ae){
									String command = tempNeighbourbutton.getActionCommand();
									EcsMainFrame mainframe = EcsMainFrame.getMainFrame();
									// The command is set to "showall" and never changed, so every
									// click expands all nodes.
									if(command.equals("showall")){
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										tempGraphic.expandAll();
										tempGraphic.repaint();
									}
								}
									
							});
							// These names let later calls spot and drop the old copies when the
							// bar is rebuilt.
							show_links.setName("showlinksLabel");
							show_neighbors.setName("showneighborsLabel");
							find.setName("findLabel");
							table.setName("tableLabel");
							div.setName("filter");
							LorriRiaSplittablePanel parent = null ;
							parent = getTablePanel(panelArgument);
							if(parent!=null)
							{
								// The table panel's find listeners are added after the toggle
								// listener, so one click both toggles the panel and runs the
								// table's find.
								ActionListener[] actionlistens = (ActionListener[])parent.getFindActionListeners();
								for(int listenerIndex = 0;actionlistens!=null &&  listenerIndex<actionlistens.length; listenerIndex++)
								{
									find.addActionListener(actionlistens[listenerIndex]);
								}
							}
							// Copy the children before removeAll so they can be re-added around
							// the new buttons.
							Component[] ewavepanels = graphicsPanel.getComponents();
							graphicsPanel.removeAll();
							graphicsPanel.setLayout(new GridBagLayout());
							GridBagConstraints gbc = new GridBagConstraints(graphicsPanel.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 11, 2, new Insets(1, 0, 0, 0), 0, 0);
							// The first old component stays leftmost, ahead of the new buttons. An
							// empty bar throws here, and the catch below logs it.
							graphicsPanel.add(ewavepanels[0], gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(div,gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(show_neighbors, gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(show_links, gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(find, gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(table, gbc);
							// Old copies of the named buttons are skipped, so calling this again
							// swaps in the new set instead of doubling it. Unnamed components are
							// always kept.
							for(int i1=1;i1<ewavepanels.length;i1++)
							{
								gbc.gridx = graphicsPanel.getComponentCount();
								String name = ewavepanels[i1].getName();
								if(name == null || (!name.equals("showneighborsLabel")&& !name.equals("showlinksLabel") && !name.equals("findLabel") && !name.equals("tableLabel") && !name.equals("filter")))
										graphicsPanel.add(ewavepanels[i1], gbc);
							}
						}
						
					}
				}
			}
				
		}
		
	}
	catch(Exception e){
		e.printStackTrace();
		errorMsg=e.toString();
		EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass","changeTopActionPanel_Agents","Error in changing top action panel for Agents view:"+errorMsg);
	}
	
	}
	


	
		/**
		 * Same rebuild as changeTopActionPanel_Agents, for the at-a-glance view. It also manages
		 * first, back, next, last, action and filter buttons.
		 */
		public static void changeTopActionPanel_AtaGlance(LorriRiaSplittablePanel panelArgument,String replacechar,boolean isGraphicPanel){
			try{
				LorriRiaSplittablePanel panelLorriRiaSplittablePanel_topActionpane;
				panelLorriRiaSplittablePanel_topActionpane = getNamedPanel(panelArgument,"splittablePanel_topActionPanel");
				if(panelLorriRiaSplittablePanel_topActionpane == null)
					return;


				if(isGraphicPanel == false)
				{
					Component[] components = panelLorriRiaSplittablePanel_topActionpane.getComponents();
					for(int i=0;components!=null && i<components.length;i++)
					{
						LorririaLabel label = null;
						if(components[i] instanceof LorririaLabel){
							label = (LorririaLabel)components[i];
						}	
						if(components[i] instanceof LorriRiaSplittablePanel){
							LorriRiaSplittablePanel  splittablePanel = (LorriRiaSplittablePanel)components[i];
							Component[] ewavepanels = splittablePanel.getComponents();
							System.out.println(i);
							splittablePanel.removeAll();
							splittablePanel.setLayout(new GridBagLayout());
							GridBagConstraints gbc = new GridBagConstraints(splittablePanel.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 11, 2, new Insets(1, 0, 0, 0), 0, 0);
							for(int lorririaLabelIndex = 0;lorririaLabelIndex < ewavepanels.length ; lorririaLabelIndex++){
								if((ewavepanels[lorririaLabelIndex].getName()!=null && ewavepanels[lorririaLabelIndex].getName().equals("toprightpanel_actionbutton")))
								{
									// replace the action button's listeners with the popup listener
									AbstractButton abstractbutton = (AbstractButton)ewavepanels[lorririaLabelIndex];
									EventListener[] actionListeners = abstractbutton.getListeners(ActionListener.class);
									for(int listenerIndex = 0; actionListeners!=null && listenerIndex < actionListeners.length; listenerIndex++)
					                	abstractbutton.removeActionListener((ActionListener)actionListeners[listenerIndex]);
									abstractbutton.addActionListener(new ActionButtonPopupActionListener());
								}
								// The non-graphic rebuild also strips the navigation, action and
								// filter buttons added by the graphic branch.
								if(ewavepanels[lorririaLabelIndex].getName()!=null && (ewavepanels[lorririaLabelIndex].getName().equals("showneighborsLabel") || ewavepanels[lorririaLabelIndex].getName().equals("showlinksLabel")|| ewavepanels[lorririaLabelIndex].getName().equals("findLabel")|| ewavepanels[lorririaLabelIndex].getName().equals("tableLabel") || ewavepanels[lorririaLabelIndex].getName().equals("first")  ||  ewavepanels[lorririaLabelIndex].getName().equals("back")  ||  ewavepanels[lorririaLabelIndex].getName().equals("next")  ||  ewavepanels[lorririaLabelIndex].getName().equals("last")  ||  ewavepanels[lorririaLabelIndex].getName().equals("action")  ||  ewavepanels[lorririaLabelIndex].getName().equals("filter")  ))
									continue;
								else{
								gbc.gridx = splittablePanel.getComponentCount();
								splittablePanel.add(ewavepanels[lorririaLabelIndex], gbc);
								}
							}
						}
					}
				}

			else 
			{
				if(panelLorriRiaSplittablePanel_topActionpane!=null )
				{
					if(isGraphicPanel == true)
					{
						Component[] components = panelLorriRiaSplittablePanel_topActionpane.getComponents();
		   				LorriRiaSplittablePanel graphicsPanel = null;
		    			for(int i=0;i<components.length;i++)
						{
							LorririaLabel label = null;
							if(components[i] instanceof LorririaLabel){
								label = (LorririaLabel)components[i];
							}	
							if(components[i] instanceof LorriRiaSplittablePanel){
								graphicsPanel = (LorriRiaSplittablePanel)components[i];
								LorririaToolbarButton div = null;
								LorririaToolbarButton action=null;
								LorririaToolbarButton show_links = null;
								LorririaToolbarButton show_neighbors = null;
								LorririaToolbarButton find = null;
								LorririaToolbarButton table = null;
								LorririaToolbarButton first = null;
								LorririaToolbarButton back = null;
								LorririaToolbarButton next = null;
								LorririaToolbarButton last = null;
								div = createButton("images/toolbar/filter.gif",  null,  Color.white, "visible");
								action = createButton("images/toolbar/action.gif",  null,  Color.white, "visible");
								action.setActionCommand("act");
								show_neighbors = createButton("images/toolbar/showall_agents.gif",  null,  Color.white, "visible");
								show_neighbors.setActionCommand("showall");
								show_links  = createButton("images/toolbar/hide_links.gif",  null,  Color.white, "visible");
								show_links.setActionCommand("hidelinks");
								// Links, find and table are added but hidden in this view; they
								// keep their names so later rebuilds still filter them out.
								show_links.setVisible(false);
								find = createButton("images/toolbar/Find.gif",  null,  Color.white, "visible");
								find.setActionCommand("hide");
								find.setVisible(false);
								table = createButton("images/toolbar/table.gif",  null,  Color.white, "visible");
								table.setActionCommand("table");
								table.setVisible(false);
								first=createButton("images/toolbar/leftend.jpg",null,Color.white,"visible");
								first.setActionCommand("first");
								back=createButton("images/toolbar/left.jpg",null,Color.white,"visible");
								back.setActionCommand("back");
								next=createButton("images/toolbar/right.jpg",null,Color.white,"visible");
								next.setActionCommand("next");
								last=createButton("images/toolbar/rightend.jpg",null,Color.white,"visible");
								
								// The action button gets the popup listener directly, not through
								// the rename-and-replace path used for
								// "toprightpanel_actionbutton".
								action.addActionListener(new ActionButtonPopupActionListener());
								
								
								last.setActionCommand("last");
								show_links.setName("showlinksLabel");
								show_neighbors.setName("showneighborsLabel");
								find.setName("findLabel");
								table.setName("tableLabel");
								div.setName("filter");
								first.setName("first");
								back.setName("back");
								next.setName("next");
								last.setName("last");
								action.setName("action");
								// Navigation buttons start disabled.
								first.setEnabled(false);
								back.setEnabled(false);
								next.setEnabled(false);
								last.setEnabled(false);
								
								Component[] ewavepanels = graphicsPanel.getComponents();
								graphicsPanel.removeAll();
								graphicsPanel.setLayout(new GridBagLayout());
								// The right inset is 1 for the navigation group, unlike the Agents
								// layout.
								GridBagConstraints gbc = new GridBagConstraints(graphicsPanel.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 11, 2, new Insets(1, 0, 0, 1), 0, 0);
								graphicsPanel.add(first,gbc);
								gbc.gridx=graphicsPanel.getComponentCount();
								graphicsPanel.add(back,gbc);
								gbc.gridx=graphicsPanel.getComponentCount();
								graphicsPanel.add(next,gbc);
								gbc.gridx=graphicsPanel.getComponentCount();
								// A wider right gap after "last" separates the navigation group.
								// It is reset to 0 on the next line so the rest of the buttons sit
								// tight.
								gbc.insets=new Insets(1, 0, 0, 5);
								graphicsPanel.add(last,gbc);
								gbc.insets = new Insets(1, 0, 0, 0);
								gbc.gridx=graphicsPanel.getComponentCount();
								graphicsPanel.add(action,gbc);
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(div,gbc);
									
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(show_neighbors, gbc);
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(show_links, gbc);
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(find, gbc);
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(table, gbc);
								
							// Old components from index 1 on are appended after the new buttons,
							// skipping any with a name used above so repeated calls do not
							// duplicate them.
							for(int i1=1;i1<ewavepanels.length;i1++)
								{
									gbc.gridx = graphicsPanel.getComponentCount();
									String name = ewavepanels[i1].getName();
									if(name == null || (!name.equals("showneighborsLabel")&& !name.equals("showlinksLabel") && !name.equals("findLabel") && !name.equals("tableLabel") && !name.equals("first")  && !name.equals("back")  && !name.equals("next")  && !name.equals("last")  && !name.equals("action") && !name.equals("filter")))
											graphicsPanel.add(ewavepanels[i1], gbc);
								}
							}
							
						}
					}
				}
					
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
			errorMsg=e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass","changeTopActionPanel_Agents","Error in changing top action panel for Agents view:"+errorMsg);
		}
		
		}
	
	
	
		

}

/*
 * Switches a focused panel's performance view between a table and a live line chart, and feeds the
 * chart values from DataGenerator that grow by one point every ten seconds. A toolbar toggle added
 * by modifyTopActionPanel sends clicks to actionPerformed. It fetches series names from the
 * PopulateSymmetrixHostMonitoring instance, prefixes them with alterGraph, then swaps the chart or
 * table panel into the focused panel's content container. The chart, legend, chosen statistics,
 * point count, x positions and value strings live in the focused panel's hmTargetTables map, so
 * makeChartDynamic, the background run loop and updateGraph share state through that map and the
 * threads table. A thread keeps drawing while its entry in the current threads table reads "run".
 * updateGraph stops threads by marking them and swapping in a fresh table before a new thread
 * starts.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.DataGenerator;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaSplitPane;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.klg.jclass.chart.JCValueLabel;
import com.klg.jclass.chart.beans.SimpleChart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * GraphGenerator populates graphs for various statistics listed in its xmlfiles 
 * Th XML file will have the list of statistics available for this
 * task.xml.
 *   
 */
public class GraphGenerator implements ActionListener, Runnable
{
    /**
     * Shared by the chart, scroll viewports and the filler label; that label also uses it as text
     * colour, so its text cannot be seen.
     */
    private Color bgColor = CommonClass.getBackgroundColor();
    /**
     * Keys for chart state in the focused panel's hmTargetTables. performanceOrdinates holds the
     * point count as an Integer. performanceOrdinateLocations holds the space-separated x
     * positions. performanceAbscissaLocations holds one space-separated value string per series
     * and statistic. Several methods here read and write each key, so a rename must cover all of
     * them.
     */
    static final String performanceChartArea 			= "performance_chartarea";
    static final String performanceChartLegend 			= "performance_chartlegend";
    static final String performanceDisplayStatistics 	= "performance_statistic_options";
    static final String performanceOrdinates 			= "performance_yco-ordinates";
    static final String performanceOrdinateLocations 	= "performance_ordinate_locations";
    static final String performanceAbscissas 			= "perfromance_xco-ordinates";
    static final String performanceAbscissaLocations 	= "performance_abscissa_locations";
    /**
     * Key under which makeChartDynamic stores this generator in the panel's map.
     */
    public static final String performanceGraph 		= "performance_graph";
    /**
     * Keys of the map returned by readXMLFile: the item names and their enable flags.
     */
    static final String heading_label					= "heading";
    static final String enabled_label					= "enabled";
    /**
	 * Initial chart data string.
	 */
	String chartDataStart = "ARRAY '' 3 5 '' 0 5.0 10.0 15.0 20.0";
	
	/**
	 * Prefix of the chart data string.
	 */
	static String chartDataStartArr = "ARRAY '' ";
	
	/**
	 * Constant String for Points specification of data.
	 */
	String chartDataStartPoints = " "+ 5 + " '' 0 5.0 10.0 15.0 20.0";
	/**
	 * Maps each chart thread to "run" or "stop"; run() continues only while its own entry reads
	 * "run". populateChart stores this same object under "threads", which is how updateGraph
	 * reaches it.
	 */
	Hashtable threads = new Hashtable();
	/**
	 * Source of the series names (populateGraphs) and of the table refresh (alterTable with its
	 * key).
	 */
	PopulateSymmetrixHostMonitoring pshm = null;
	
	static final String storageSystems = "@Storage Systems - ";
	
	/**
	 * Stores the graph to be appended to earlier data. 
	 */
	String seriesTextToAppend = "";
	
	/**
	 * Series names, each starting with " '" after alterGraph; one chart series is drawn for each
	 * pair of series name and statistic.
	 */
	String [] seriesText = null;
	/**
	 * Statistic labels; the copy under performanceDisplayStatistics in the panel's map overrides
	 * this field in populateChart, makeChartDynamic, run and updateGraph.
	 */
	String [] displayString = null;
	
	int  numOfSeries = 0;
	/**
	 * Default number of points and x-axis labels used before the panel holds a point count.
	 */
	int pointNum = 5;
	
	/**
	 * Graph generating thread.
	 */
	Thread runner = null;
	    /**
	     * Chart bean built by populateChart or read back by updateGraph; run() draws into
	     * whichever one this field holds.
	     */
	    private SimpleChart chart;
	    /**
	     * Relative path handed to the DOM parser.
	     */
	    private static String sXMLPath = "xmlfiles/task/performance/statistic_headers.xml";
	    /**
	     * Parallel vectors from readXMLFile: item names and their enable flags ("false" when
	     * absent).
	     */
	    private Vector itemHeadings,itemEnabled;
    /**
     * Loads the statistic list once per generator. Only the first heading becomes the default
     * statistic, wrapped as storageSystems + heading + " '". With no headings, displayString stays
     * null until populateChart finds one in the panel's map.
     */
    public GraphGenerator(PopulateSymmetrixHostMonitoring pshm)
    {
    	this.pshm = pshm;
    	HashMap h = readXMLFile();
    	// readXMLFile returns an empty map when parsing fails, so both vectors are then null and
    	// the check below skips the defaults.
    	if(h != null){
    		itemHeadings = (Vector)h.get(heading_label);
    		itemEnabled = (Vector)h.get(enabled_label);
    	}
    	if (itemHeadings != null && itemHeadings.size() > 0){
    		seriesTextToAppend =  storageSystems + (String)itemHeadings.elementAt(0)+ " '";
	    	displayString = new String[1];
	    	displayString[0] = new String(storageSystems + (String)itemHeadings.elementAt(0)+ " '");
    	}
    }
    /**
     * Reads every item element of the statistics file and collects its name and enable attributes
     * in document order. Items without a name are skipped. A parse or I/O failure is printed and
     * the map is returned without its two entries, but never null.
     */
    static HashMap readXMLFile(){
        DocumentBuilderFactory dbf = null;
        Node currNode;
        javax.xml.parsers.DocumentBuilder builder;
        NodeList nList=null;
        NamedNodeMap nodeMap;
        int i;
        Vector headings = new Vector(10);
        Vector isEnabled = new Vector(10);
        HashMap retVal = new HashMap(2);
        try{
	        dbf = DocumentBuilderFactory.newInstance();	    
	        // Do not resolve external entities or DTDs
	        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        // The third feature name is parser-specific. Per JAXP, setFeature throws
	        // ParserConfigurationException for a feature the factory does not support, which ends
	        // in the catch with an empty map.
	        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        dbf.setExpandEntityReferences(false);
	        org.w3c.dom.Document dataFileDoc = null;
	        builder = dbf.newDocumentBuilder();
	        dataFileDoc = builder.parse(sXMLPath);
	        nList = dataFileDoc.getElementsByTagName("item");
	        for (i=0; nList != null && i<nList.getLength(); ++i){
	        	currNode = nList.item(i);
	          	  if (currNode.hasAttributes() && currNode.getNodeType() == Node.ELEMENT_NODE )
	          	  {
	                nodeMap = currNode.getAttributes();
	                if (nodeMap.getNamedItem("name") != null){
	                	// insertElementAt at size() appends, so index i of headings and isEnabled
	                	// always describes the same item; an item without enable is recorded as
	                	// "false".
	                	headings.insertElementAt(nodeMap.getNamedItem("name").getNodeValue(), headings.size());
	                	isEnabled.insertElementAt(nodeMap.getNamedItem("enable")== null ? "false" : nodeMap.getNamedItem("enable").getNodeValue(), isEnabled.size());
	                }
	              }
	        }
	        retVal.put(heading_label, headings);
	        retVal.put(enabled_label, isEnabled);
        }
        catch (Exception e){
        	System.out.println("Error in readXMLFile in GraphGenerator:"+e.getMessage());
        }
        return retVal;
    }
    /**
	 * To change the action icons and functions of the button on the topActionPanel.
	 */
	public void modifyTopActionPanel(EcsMainFrame mainFrame, boolean isAddCommand)
	{
		// When isAddCommand is true, each nested LorriRiaSplittablePanel is rebuilt in one row: its
		// first component, then the chart toggle button, then the rest. Any earlier chartLabel or
		// tableLabel button is dropped, so repeated calls keep a single toggle. Otherwise the
		// toggle is removed and the action button gets back its saved listeners.
		Component [] topActionQIcons = null;
		Component [] topActionIcons   = null;
		LorririaToolbarButton eButton 	  = null;
		LorriRiaSplittablePanel topActionPanel = null;
		LorriRiaSplittablePanel lorriRiaPanel     = null;
		
		// Only the focused panel's child named splittablePanel_topActionPanel is changed; without
		// one the method does nothing.
		topActionPanel = CommonClass.getNamedPanel(mainFrame.rightPane.getCurrentFocusedPanel(),
																   "splittablePanel_topActionPanel");
		
		if (topActionPanel == null) return;
		
		
		try
		{
			if (isAddCommand){
				// Each nested splittable panel in the top action panel gets its own new toggle
				// button, wired to this generator's actionPerformed.
				topActionIcons = topActionPanel.getComponents();
				for (int i = 0; i<topActionIcons.length; i++)
				{
					if (topActionIcons[i] instanceof LorriRiaSplittablePanel)
					{
						lorriRiaPanel = (LorriRiaSplittablePanel)topActionIcons[i];	
						// The button starts on the chart icon with the name chartLabel, which
						// actionPerformed reads to choose the switch to the chart.
						eButton = CommonClass.createButton("images/performance/chartbutton.jpg",null, Color.white,"visible");
						eButton.setName("chartLabel");
						eButton.addActionListener(this);
						// Children are copied before removeAll so they can be re-added in a fresh
						// GridBagLayout row; the first child must exist, or index 0 below throws
						// into the catch.
						topActionQIcons = lorriRiaPanel.getComponents();
						lorriRiaPanel.removeAll();
						lorriRiaPanel.setLayout(new GridBagLayout());
						// gridx is set to the current child count before each add, so each
						// component takes the next column of row 0; only the toggle gets ipadx 1.
						GridBagConstraints gbc = new GridBagConstraints(lorriRiaPanel.getComponentCount(),0,1,1,0,0,GridBagConstraints.NORTH,
		  																GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0);
						lorriRiaPanel.add(topActionQIcons[0], gbc);
						gbc.gridx = lorriRiaPanel.getComponentCount();
						gbc.ipadx = 1;
						lorriRiaPanel.add(eButton, gbc);
						gbc.ipadx = 0;
						for (int j = 1;j<topActionQIcons.length;j++){
							// Toggles from an earlier call are left out here; this loop starts at
							// 1 because the first child is already placed.
							if (topActionQIcons[j].getName() != null && (topActionQIcons[j].getName().equals("chartLabel") ||
																		topActionQIcons[j].getName().equals("tableLabel") ) ){
							}else{
								gbc.gridx = lorriRiaPanel.getComponentCount();
								lorriRiaPanel.add(topActionQIcons[j], gbc);
							}
						}
						int k = 0;
						EventListener listeners[] = null;
						// Only the first component named toprightpanel_actionbutton is changed
						// (break below), and it must be an AbstractButton.
						for (k = 0;k<topActionQIcons.length;k++)
						{
							if (topActionQIcons[k].getName() != null && topActionQIcons[k].getName().trim().
																					  equals("toprightpanel_actionbutton"))
							{
								ActionButtonPopupActionListener abplistener = new ActionButtonPopupActionListener("38");
								// The button's listeners are saved in hmTargetTables the first
								// time they are replaced, so the remove branch can put them
								// back.
								if (mainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("toprightpanel_actionbutton_listeners") == null)
								mainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.
								put("toprightpanel_actionbutton_listeners", 
									topActionQIcons[k].getListeners(ActionListener.class));	
								// Every current action listener is removed so the new popup
								// listener is the only one left on the button.
								listeners = topActionQIcons[k].getListeners(ActionListener.class);
								for (int m = 0 ; listeners != null && m < listeners.length;m++){
									((AbstractButton)topActionQIcons[k]).removeActionListener((ActionListener)listeners[m]);
								}
								((AbstractButton)topActionQIcons[k]).addActionListener(abplistener);
								break;
							}
						}
					}
				}
			}else{
				// The remove branch rebuilds each nested panel the same way but without a new
				// toggle, starting from the first child, and drops any chartLabel or tableLabel
				// button.
				topActionIcons = topActionPanel.getComponents();
				for (int i = 0; i<topActionIcons.length; i++)
				{
					if (topActionIcons[i] instanceof LorriRiaSplittablePanel)
					{
						lorriRiaPanel = (LorriRiaSplittablePanel)topActionIcons[i];	
						topActionQIcons = lorriRiaPanel.getComponents();
						lorriRiaPanel.removeAll();
						lorriRiaPanel.setLayout(new GridBagLayout());
						GridBagConstraints gbc = new GridBagConstraints(lorriRiaPanel.getComponentCount(),0,1,1,0,0,GridBagConstraints.NORTH,
		  																GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0);
		  				EventListener listeners[] = null;
						for (int j = 0;j<topActionQIcons.length;j++){
							if (topActionQIcons[j].getName() != null && (topActionQIcons[j].getName().equals("chartLabel") ||
																		topActionQIcons[j].getName().equals("tableLabel") ) ){
							}else{
								gbc.gridx = lorriRiaPanel.getComponentCount();
								lorriRiaPanel.add(topActionQIcons[j], gbc);
							}
						}
						int k = 0;
						
						for (k = 0;k<topActionQIcons.length;k++)
						{
							if (topActionQIcons[k].getName() != null && topActionQIcons[k].getName().trim().
																					  equals("toprightpanel_actionbutton"))
							{
								listeners = topActionQIcons[k].getListeners(ActionListener.class);
								for (int m = 0 ; listeners != null && m < listeners.length;m++){
									((AbstractButton)topActionQIcons[k]).removeActionListener((ActionListener)listeners[m]);
								}
								// Restores the listeners saved by the add branch; if none were
								// saved, the button is left with no action listeners.
								EventListener prevListeners[] = (EventListener[])mainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.
																					get("toprightpanel_actionbutton_listeners");
								for (int m = 0 ; prevListeners != null && m < prevListeners.length;m++){
									((AbstractButton)topActionQIcons[k]).addActionListener((ActionListener)prevListeners[m]);
								}
								break;
							}
						}
					}
				}
			}
			// Refreshes only the last nested panel handled in the loop above.
			lorriRiaPanel.updateUI();
		}
		catch (Exception e)
		{
			System.out.println("error in CommonClass changeTopActionPanel");
			e.printStackTrace();
		}
	}
	/**
	 * Handles clicks on the toggle button. Its name says which view to show next; the button is
	 * renamed and given the other icon, so the next click reverses the switch. Series names are
	 * fetched again on each switch and must pass through alterGraph before the chart is rebuilt,
	 * since populateChart, makeChartDynamic and run read seriesText.
	 */
	public void actionPerformed(ActionEvent e)
	{
		EcsMainFrame ecsMainFrame = null;
		Object source = e.getSource();
		if (source instanceof LorririaToolbarButton){
			LorririaToolbarButton eToolButton = (LorririaToolbarButton)source;
			// The button's top-level window must be an EcsMainFrame, or this cast throws.
			ecsMainFrame = (EcsMainFrame)eToolButton.getTopLevelAncestor();
			String name = eToolButton.getName();
			if (name != null && name.equals("chartLabel")){
				// getParent is the nested splittable panel modifyTopActionPanel placed the toggle
				// in, so the action button beside it gets the popup listener for id 39 while the
				// chart shows.
				installActionButtonListener(eToolButton.getParent(),"39");
				eToolButton.setIcon(new ImageIcon("images/performance/tablebutton.jpg"));
				eToolButton.setName("tableLabel");
				seriesText = pshm.populateGraphs(ecsMainFrame.rightPane);
				alterGraph(seriesText); 
 				setupChart(ecsMainFrame);
				// The panel records its current view under "view": 1002 after the chart is shown,
				// 1001 after the table.
				ecsMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put("view", new Integer(1002));
			}else if (name != null && name.equals("tableLabel")){
				installActionButtonListener(eToolButton.getParent(),"38");
				eToolButton.setIcon(new ImageIcon("images/performance/chartbutton.jpg"));
				eToolButton.setName("chartLabel");
				seriesText = pshm.populateGraphs(ecsMainFrame.rightPane);
				// The table is refreshed from the JTableInformationDAO held under pshm.key before
				// it is put back.
				pshm.alterTable((JTableInformationDAO)ecsMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get(pshm.key));
				setupTable(ecsMainFrame);
				alterGraph(seriesText);
				// updateGraph stops the running chart threads and starts a new one against the
				// panel's stored chart, so chart points keep accumulating in the panel's map while
				// the table is shown.
				updateGraph(ecsMainFrame);
				ecsMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put("view", new Integer(1001));
			}
		}
	}
	/**
	 * Replaces every action listener on each component named "toprightpanel_actionbutton" with one
	 * popup listener for actionId; such components must be AbstractButtons. Nothing happens unless
	 * the container is an LorriRiaSplittablePanel. Unlike modifyTopActionPanel, this does not stop at
	 * the first match.
	 */
	public static void installActionButtonListener(Container sourceSPanel, String actionId){
		  // The instanceof test also rejects null; a matching component that is not an
		  // AbstractButton makes the cast throw, and nothing here catches it.
		  if (sourceSPanel != null && actionId != null && sourceSPanel instanceof LorriRiaSplittablePanel){
						Component [] components =  sourceSPanel.getComponents();
						for (int k = 0;components != null && k<components.length;k++){
							if (components[k].getName() != null && components[k].getName().trim().
																					  equals("toprightpanel_actionbutton"))
							{
								EventListener listeners[] = ((AbstractButton)components[k]).getListeners
																(ActionListener.class);
								int i = 0;
								for (i = 0 ; listeners != null && i < listeners.length;i++){
									((AbstractButton)components[k]).removeActionListener((ActionListener)listeners[i]);
								}
								ActionButtonPopupActionListener listener = new ActionButtonPopupActionListener(actionId);
								((AbstractButton)components[k]).addActionListener(listener);
							}
						}
			}
	}
	/**
	 * Puts the chart panel into the focused panel's content container. populateChart builds it the
	 * first time for that panel; afterwards the saved one is reused. If the table is present it is
	 * swapped out in place; otherwise the container is cleared and laid out afresh.
	 * makeChartDynamic then restarts the update thread.
	 */
	protected void setupChart(EcsMainFrame iMainFrame)
  	{	
  	  try{
  		 LorriRiaSplittablePanel panelLoggedIn = iMainFrame.rightPane.getCurrentFocusedPanel();
	     LorriRiaSplittablePanel panelView = (LorriRiaSplittablePanel)iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("performance_chart");
	     if (panelView == null){
	     	panelView = populateChart(iMainFrame);
	     }
	     panelView.setName("performance_chart");
	     iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put("performance_chart",panelView);
	      // getComponent(1,true) yields the container holding either the table or the chart; it
	      // must be a LorriRiaSplittablePanel, or the cast throws into the catch.
	      LorriRiaSplittablePanel tableContainer = (LorriRiaSplittablePanel)panelLoggedIn.getComponent(1,true);
	      int tableLoc = -1;
	      
	      // If several children carry the table name, the last index wins.
	      for (int i = 0;i<tableContainer.getComponentCount();i++){
	      	 Component comp = tableContainer.getComponent(i);
	      	 if (comp.getName() != null && comp.getName().equals("performance_table"))
	      	 	tableLoc = i;
	      }
	      if (tableLoc == -1){
	      	tableContainer.removeAll();
	      	tableContainer.setLayout(new BorderLayout());
		      LorriRiaSplittablePanel tempPanelVAlignTable = new LorriRiaSplittablePanel();
		      tempPanelVAlignTable.setLayout(new BorderLayout());
		      // The filler label in the EAST slot has the same foreground and background, so its
		      // text "A" is invisible and it only takes space at the right edge.
		      JLabel label = new JLabel("A");
		      label.setOpaque(true);
		      label.setBackground(bgColor);
		      label.setForeground(bgColor);
		      tempPanelVAlignTable.add(label,BorderLayout.CENTER);
		      tableContainer.add(tempPanelVAlignTable, BorderLayout.EAST);
		      tableContainer.add(panelView, BorderLayout.NORTH);
		      tableContainer.setBorder(BorderFactory.createLineBorder(Color.white));
	      }else{
	      	tableContainer.remove(tableLoc);
	      	tableContainer.add(panelView, BorderLayout.NORTH);
	      }
	      
	      // The chart panel is sized to the container's preferred size at this moment.
	      panelView.setPreferredSize(new Dimension(tableContainer.getPreferredSize()));
	      // Uses the chart field, which populateChart set when this generator built the panel.
	      makeChartDynamic(chart);
	      iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put("performance_chart",panelView);
	      tableContainer.validate();
	      tableContainer.updateUI();
  	  }
  	  catch (Exception ex)
  	  {
  	    System.out.println ("Error in setupChart():" + ex.getMessage());
  		ex.printStackTrace();
  	  }
  	}
  	/**
  	 * Mirror of setupChart for the table. The table panel must already be saved under
  	 * performance_table; otherwise only a message is printed. A chart child is swapped out in
  	 * place; without one, the container is rebuilt with the same invisible filler label.
  	 */
  	protected void setupTable(EcsMainFrame iMainFrame)
  	{	
  	  try{
  		 LorriRiaSplittablePanel panelLoggedIn = iMainFrame.rightPane.getCurrentFocusedPanel();
	     LorriRiaSplittablePanel panelView = (LorriRiaSplittablePanel)iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("performance_table");
	     if (panelView == null){
	     	System.out.println("Table view missing-Check the settings");
	     	return;
	     }
	      LorriRiaSplittablePanel chartContainer = (LorriRiaSplittablePanel)panelLoggedIn.getComponent(1,true);
	      int chartLocation = -1;
	      
	      for (int i = 0;i<chartContainer.getComponentCount();i++){
	      	 Component comp = chartContainer.getComponent(i);
	      	 if (comp.getName() != null && comp.getName().equals("performance_chart"))
	      	 	chartLocation = i;
	      }
	      	
	      if (chartLocation == -1){
	      	chartContainer.removeAll();
	      	chartContainer.setLayout(new BorderLayout());
		      LorriRiaSplittablePanel tempPanelVAlignChart = new LorriRiaSplittablePanel();
		      tempPanelVAlignChart.setLayout(new BorderLayout());
		      JLabel label = new JLabel("A");
		      label.setOpaque(true);
		      label.setBackground(bgColor);
		      label.setForeground(bgColor);
		      tempPanelVAlignChart.add(label,BorderLayout.CENTER);
		      chartContainer.add(tempPanelVAlignChart, BorderLayout.EAST);
		      chartContainer.add(panelView,BorderLayout.NORTH);
	      }else{
	      	chartContainer.remove(chartLocation);
	      	chartContainer.add(panelView,BorderLayout.NORTH);
	      }
	      iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put("performance_table",panelView);
	      chartContainer.validate();
	      chartContainer.updateUI();
  	  }
  	  catch (Exception ex)
  	  {
  	    System.out.println ("Error in setupTable():" + ex.getMessage());
  	  }
  	}
  	/**
  	 * Builds the chart panel: the chart bean in a scroll pane above a scrolling CustomChartLegend,
  	 * split vertically and wrapped in a vertical BoxLayout panel. The chart, legend, statistics
  	 * and threads table are saved in the focused panel's map, where makeChartDynamic, run and
  	 * updateGraph look them up. The legend is built from seriesText and displayString as they
  	 * stand at this call.
  	 */
  	public LorriRiaSplittablePanel populateChart(EcsMainFrame iMainFrame){ 
  		 // statistics already chosen for this panel (the table's popup may choose them) are kept
  		 if (iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceDisplayStatistics) != null)
  			 displayString = (String[])iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceDisplayStatistics);
  		 // Instantiate a Chart bean 
  		 chart = new SimpleChart(); 
  		 chart.setBackground(bgColor);
  		 chart.getFooter().setVisible(true);
  		 chart.setPreferredSize(new Dimension(300,225));
  		 JScrollPane scrollPane = new  JScrollPane(chart,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  		 // The viewport is 10 pixels wider and 20 taller than the chart's 300 by 225, giving 310
  		 // by 245.
  		 scrollPane.getViewport().setPreferredSize(new Dimension(chart.getPreferredSize().width+10,chart.getPreferredSize().height+20));
  		 scrollPane.getViewport().setBackground(bgColor);
  		 LorririaSplitPane bottomPanel = new LorririaSplitPane(JSplitPane.VERTICAL_SPLIT);
  		 bottomPanel.setBackground(bgColor);
  		 bottomPanel.setTopComponent(scrollPane);
         CustomChartLegend legendComponent = new CustomChartLegend(seriesText,displayString);
         JScrollPane scrollableLegend = legendComponent.getScrollableLegend();
  		 scrollableLegend.setPreferredSize(new Dimension(300,200));
  		 bottomPanel.setBottomComponent(scrollableLegend);
  		 LorriRiaSplittablePanel statisticsPanel = new LorriRiaSplittablePanel();
  		 statisticsPanel.setBackground(bgColor);
  		 statisticsPanel.setLayout(new BoxLayout(statisticsPanel,BoxLayout.Y_AXIS));
  		 statisticsPanel.add(bottomPanel);
  		 // Stores the statistics array that makeChartDynamic and run read back on every pass.
  		 iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceDisplayStatistics,displayString);
     	 iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceChartArea,chart);
         iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceChartLegend,legendComponent);
     	 iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put("threads",threads);
     	 return statisticsPanel; 
   } 
   /**
    * Lays out the x axis and header, adds one point to the stored series, draws them, and starts
    * the thread that keeps adding points.
    */
   protected void makeChartDynamic(SimpleChart iChart){
   	  	 Calendar markTime = Calendar.getInstance();
	  	 SimpleDateFormat f = new SimpleDateFormat("EE h:m");
	  	 SimpleDateFormat f2 = new SimpleDateFormat("MMM d, yyyy h:mm:s a 'to now'");
	  	 
	  	iChart.getChartArea().getXAxis(0).setAnnotationMethod(1);
	  	// Create a value label for each date. The order in
	  	// the array must parallel the order of values in
	  	// the DataSource.
	  	JCValueLabel[] labels = new JCValueLabel[pointNum];
	  	iChart.getChartArea().setAxisBoundingBox(true);
	  	iChart.getChartArea().getXAxis(0).setGap(80);
	  	iChart.getChartArea().getXAxis(0).setForeground(Color.black);
	  	// The axis runs from 0 to pointNum*20, so 0 to 100 with the default 5 labels; ticks fall
	  	// every 20 and numbers every 80.
	  	iChart.getChartArea().getXAxis(0).setMax(labels.length*20);
	  	iChart.getChartArea().getXAxis(0).setMin(0);
	  	iChart.getChartArea().getXAxis(0).setNumSpacing(80);
	  	iChart.getChartArea().getXAxis(0).setTickSpacing(20);
	  	
	  	iChart.setHeaderText("Performance Chart - From " + f2.format(markTime.getTime()));
	  	// With 5 labels the values are 0, 10, 20, 30 and 40. The first label is empty, and each
	  	// later one shows a time 10 minutes after the previous label, starting 10 minutes after
	  	// now.
	  	for(int ii=0; ii<labels.length; ii++) {
	  		Date d = markTime.getTime();
	    	labels[ii] = new JCValueLabel(ii*10, ((ii == 0) ? "" : f.format(d)));
	    // Advance the label time by 10 minutes.
	    markTime.set(Calendar.MINUTE, markTime.get(Calendar.MINUTE) + 10);
	  	}
	  	iChart.getChartArea().getXAxis(0).setValueLabels(labels);
	  	EcsMainFrame mf = EcsMainFrame.getMainFrame();
	  	// Without a stored point count, the chart starts from 5 points at x positions 0 to 40;
	  	// otherwise it continues from the panel's saved count, x positions and value strings.
	  	int pointsOnX = pointNum;
	  	String currentYPoints = "0 10.0 20.0 30.0 40.0";
	  	String currentXPoints[] = null;
	  	Integer numberOfPoints = (Integer)mf.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceOrdinates);
	  	if (numberOfPoints != null){
	  		pointsOnX = numberOfPoints.intValue();
	  		currentYPoints = (String)mf.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceOrdinateLocations);
	  		currentXPoints = (String[])mf.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceAbscissaLocations);
	  	}
	  	// One new point per call: the count rises by one and append_processY_Ordinates extends the
	  	// x positions. For example, 0 10.0 20.0 30.0 40.0 becomes 0 10.0 20.0 30.0 40.0 50.0, with
	  	// a count of 6.
	  	pointsOnX++;
	  	String currentSerialPoints = append_processY_Ordinates(currentYPoints);
	  	mf.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceOrdinates,new Integer(pointsOnX));
		mf.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceOrdinateLocations,currentSerialPoints);
	  	// The statistics are read back from the map that populateChart filled;
	  	// append_processX_abscissas then pads every value string to the new count.
	  	displayString = (String[])mf.rightPane.getCurrentFocusedPanel().hmTargetTables.get(this.performanceDisplayStatistics);
	  	currentXPoints = append_processX_abscissas(displayString,seriesText, currentXPoints,pointsOnX); 
	  	mf.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceAbscissaLocations,currentXPoints);
	  	// The chart is drawn from the map's copies, so the thread or a later call picks up exactly
	  	// where this one stopped.
	  	updateThisChart(iChart,displayString, seriesText, currentXPoints,pointsOnX,chartDataStartArr,currentSerialPoints);
	  	
	  	 // The thread is registered under "run" before it starts, as run() ends without its entry. It
	  	 // keeps adding points until updateGraph marks or removes its entry, or the next call here
	  	 // removes it (a switch to the chart), so one thread runs.
	  	threads.clear();
	  	 runner = new Thread(this);
	  	threads.put(runner,"run");			 		
	  	runner.start();
	  	// the generator that keeps the chart live, which Real-Time Data restarts (popups 38, 39)
	  	mf.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceGraph, this);
   } 
   /**
    * Body of the chart thread. Every 10 seconds it repeats the point step of makeChartDynamic,
    * without touching the axis labels, and repaints the chart area. It reads the map of whichever
    * panel is focused at each pass and ends once that map is empty.
    */
   public void run(){
	  	String dataString [] = new String [seriesText.length];
	  	String currentSerialPoints = null;
	  	String currentXPoints []= null;
	  	String currentYPoints = null;
	  	int pointsOnX = 1;
	  	int sleepTime = 10000;
	  	// Adds a new point every 10 seconds while this thread is marked to run.
	  	EcsMainFrame mf = EcsMainFrame.getMainFrame();
	  	// The lookup uses the threads field at each pass; updateGraph replaces that field with a
	  	// new table, so an old thread finds no entry and leaves the loop.
	  	while(threads != null && threads.get(Thread.currentThread()) != null && ((String)threads.get(Thread.currentThread())).equals("run") && mf.rightPane.getCurrentFocusedPanel().hmTargetTables.size() > 0){ 
	  		try{
	  			displayString = (String[])mf.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceDisplayStatistics);
	  			// A panel without statistics (another view took it) gains no points; the thread sleeps
	  			// and looks again.
	  			if (displayString == null) { runner.sleep(sleepTime); continue; }
	  		 // Same defaults as makeChartDynamic: 5 points at x positions 0 to 40 until the map
	  		 // holds a count.
	  		 pointsOnX = pointNum;
	  			currentYPoints = "0 10.0 20.0 30.0 40.0";
	  			currentXPoints = null;
	  		  	Integer numberOfPoints = (Integer)mf.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceOrdinates);
	  		  	if (numberOfPoints != null){
	  		  		pointsOnX = numberOfPoints.intValue();
	  		  		currentYPoints = (String)mf.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceOrdinateLocations);
	  		  		currentXPoints = (String[])mf.rightPane.getCurrentFocusedPanel().hmTargetTables.get(performanceAbscissaLocations);
	  		  	}
	  		  	pointsOnX++;
	  		  	currentSerialPoints = append_processY_Ordinates(currentYPoints);
	  			mf.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceOrdinates,new Integer(pointsOnX));
				mf.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceOrdinateLocations,currentSerialPoints);
				currentXPoints = append_processX_abscissas(displayString,seriesText, currentXPoints,pointsOnX); 
	  			mf.rightPane.getCurrentFocusedPanel().hmTargetTables.put(performanceAbscissaLocations,currentXPoints);
	  			updateThisChart(chart,displayString,seriesText,currentXPoints,pointsOnX,chartDataStartArr,currentSerialPoints);
	  			chart.getChartArea().repaint();
	  		// Thread.sleep is static, so this pauses the thread running this loop, whichever
	  		// Thread runner refers to.
	  		runner.sleep(sleepTime);
	  	}catch(Exception es){
	  	  // A failed pass is printed, and the loop tests its condition again at once without
	  	  // sleeping.
	  	  System.out.println("error in chart data update thread" + es.getMessage());
	  	}
	  } 
   }  
  	/**
  	 * Prefixes each series name with the chart label quote.
  	 */
  	public void alterGraph(String [] text){
  		 // A null or empty input leaves seriesText as it was; otherwise a name disk1 becomes "
  		 // 'disk1".
  		 if (text == null || text.length == 0) return;
  		seriesText = new String [text.length];
	  	for (int seriesLoopCounter=0; seriesLoopCounter< seriesText.length; seriesLoopCounter++)
	  	{
	  	  	seriesText[seriesLoopCounter] = " '" + text[seriesLoopCounter];
	  	}
  	}
  	/**
  	 * Restarts the chart thread for the focused panel. It marks every thread in the panel's stored
  	 * threads table "stop" and empties that table. It then installs a new empty table in this
  	 * field and in the map, which makeChartDynamic fills with the new thread. It returns at once
  	 * when the panel has no threads table or it is empty, so nothing restarts before the chart is
  	 * built.
  	 */
  	public void updateGraph(EcsMainFrame iMainFrame)
  	{
  		try{
	  		Hashtable tempThreads = (Hashtable)iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("threads");
  		    if (tempThreads == null || tempThreads.size() == 0) return;
  		    Enumeration threadKeys = tempThreads.keys();
  			while (threadKeys != null && threadKeys.hasMoreElements()){
  				tempThreads.put(threadKeys.nextElement(),"stop");
  			}
  			tempThreads.clear();
  			tempThreads = new Hashtable();
  			threads = tempThreads;
  			// Pauses the calling thread one second before the legend and chart are rebuilt.
  			Thread.sleep(1000);
	  		
			CustomChartLegend legendComponent = (CustomChartLegend)iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("performance_chartlegend");
			// The stored chart replaces the field, so the new thread draws into the chart on
			// screen for this panel.
			chart = (SimpleChart)iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get("performance_chartarea");
  			// The legend is reset to the current series names, then shown with the panel's stored
  			// statistics.
  			legendComponent.reset(seriesText);
  			displayString = (String[])iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.get(this.performanceDisplayStatistics);
  			legendComponent.updateLegend(seriesText,displayString);
  			iMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables.put("threads",tempThreads);
  			makeChartDynamic(chart);
  		}
	  	catch(Exception e){
	  		System.out.println("Error in updateGraph GraphGenerator" + e.getMessage());
	  		e.printStackTrace();
	  	}
  	}
	/**
	 * Builds the chart data string from the series, displayed columns and graph points and sets it on the chart.
	 * @param suppliedChart
	 * @param displayColumns
	 * @param dataPoints
	 * @param graphPoints
	 * @param totalNumber
	 * @param subSet
	 * @param xorigin
	 */
	public static void updateThisChart(SimpleChart suppliedChart,String [] displayColumns,String [] dataPoints,String [] graphPoints,
										int totalNumber,String subSet, String xorigin)
	{
		// With 6 points and x positions 0 10.0 20.0 30.0 40.0 50.0, this gives " 6 '' 0 10.0 20.0
		// 30.0 40.0 50.0".
		String returnString = " " + totalNumber + " '' " + xorigin;
		// Instantiate a string buffer for returning the values
		StringBuffer returnBuffer = new StringBuffer("");
		// Series are emitted name by name and, within a name, statistic by statistic. Series i
		// with statistic j takes graphPoints[i*displayColumns.length + j], so graphPoints needs at
		// least dataPoints.length*displayColumns.length entries.
		for (int loopCounter = 0; loopCounter < dataPoints.length; loopCounter++)
		{
			for (int pointsCounter=0; pointsCounter<displayColumns.length; pointsCounter ++)
			{
				// Append a series tag.
				returnBuffer.append(dataPoints[loopCounter] + displayColumns[pointsCounter]);
				// Append the graph points.
				returnBuffer.append(graphPoints[(loopCounter*displayColumns.length)+ pointsCounter]);
			}
		}
		// The result is subSet, the series count, the point count and x positions, then each label
		// followed by its values; for 2 names, 1 statistic and 6 points it starts "ARRAY '' 2 6 ''
		// 0 ...".
		suppliedChart.setData(subSet + (dataPoints.length*displayColumns.length) + returnString + returnBuffer.toString());
	}
	/**
	 * Extends a space-separated list by one value that repeats its last step. For 0 10.0 20.0 30.0
	 * 40.0, the last two values are 30 and 40, so 50.0 is appended; for 0 10 25 it appends 40.0. A
	 * list with fewer than two numbers, or one that does not parse, is returned unchanged; a null
	 * input throws before the try.
	 */
	protected static String append_processY_Ordinates(String dataString){
			String retString = new String(dataString);
	  		try {
	  			String trimmedData = new String(dataString).trim();
	  			StringTokenizer toknizer = new StringTokenizer(trimmedData," ",false);
	  				float numericValue = 0, prevnumValue = 0;
	  				String prevData = "", nextData = "";
	  				nextData= toknizer.nextToken();
  					while (toknizer.hasMoreTokens()){
  						prevData = nextData;
  						nextData = toknizer.nextToken();
  					}
  					prevnumValue = Float.parseFloat(prevData);
  					numericValue = Float.parseFloat(nextData);
  					retString = new StringBuffer().append(retString).append(" ").append(numericValue+(numericValue-prevnumValue)).toString();
	  			} catch (Exception ef){
	  				retString = dataString;
	  		}//end try and catch statement
	  		return retString;
	}
  	protected static String []  append_processX_abscissas (String [] displayString,String [] graphPoints,String [] currentXPoints,
  																	  int totalDataPoints){
  		// One value string per pair of statistic and series name; stored strings are reused by
  		// index, and any index past them starts as null.
  		String [] retString = new String [displayString.length*graphPoints.length];
  		for (int k = 0; k<retString.length;k++){
  			retString [k] = currentXPoints != null && currentXPoints.length > k ? currentXPoints[k] : null;
  		}
  		for (int i= 0; i<retString.length;i++){
	  		// A new entry gets totalDataPoints values from DataGenerator.getNumberBetween(2,500),
	  		// each multiplied by 1.0 so it is written with a decimal point, separated by single
	  		// spaces.
	  		if (retString [i] == null){
	  			StringBuffer buffer = new StringBuffer("");
	  			for (int j = 0; j<totalDataPoints; j++){
	  				buffer.append(DataGenerator.getNumberBetween(2,500) * 1.0).append(j == totalDataPoints-1? "":" ");
	  			}
	  			retString[i] = buffer.toString();
		  	}else{
	  			// A stored entry is padded with new values until it has totalDataPoints tokens;
	  			// for example, 5 stored values with a total of 6 gain one. An entry already that
	  			// long or longer is kept as it is.
	  			StringTokenizer toknizer = new StringTokenizer(retString [i]," ",false);
	  			int shouldBe = totalDataPoints - toknizer.countTokens();
	  			while (shouldBe > 0){
	  				retString[i] = new StringBuffer().append(retString[i]).append(" ").append(DataGenerator.getNumberBetween(2,500) * 1.0).
	  					toString();
	  				shouldBe--;
	  			}
	  		}// end if-else condition
  		}
	  	return retString;	
  	}
}

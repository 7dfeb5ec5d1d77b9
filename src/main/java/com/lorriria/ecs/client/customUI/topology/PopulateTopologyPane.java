/*
 * Builds the topology view shown in the focused splittable panel. Each populate method first
 * records the selected tree node id under a host, storage or fabric key in the focused panel's
 * hmTargetTables map, as a pipe-separated list, and then populateComponents builds a
 * TopologyContainer and swaps it into the panel's table area. In a live build,
 * getTopologyContainer parses three XML files and filters the chosen category by its id list. It
 * then derives id lists for the other two categories from the map ids of the filtered nodes and
 * lays out the host, switch and storage trees as left, center and right panes. A saved view is
 * rebuilt from stored PortInfo roots instead. The roots, panes and port labels of the latest build
 * are kept in static fields, and target_tables must be assigned before initializeObjectIds or
 * getTopologyContainer runs, which each populate method does first.
 */
package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.visualstorage.PopulateVisualStorageView;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class PopulateTopologyPane {
	
	/**
	 * Object id of the node last passed to initializeObjectIds; this is the id that gets added to
	 * or removed from the id list.
	 */
	private String tree_node_id = "";
	
	private String table_id = "";
	
	/**
	 * Copied from the "addDeleteflag" entry. A value of "1" appends the node id to the list and
	 * any other value removes its first occurrence; it also sets the flag passed to
	 * CommonClass.doHomework.
	 */
	private String add_delete_flag = "";
	
	private String display_children_flag = "";
	
	/**
	 * Keys under which target_tables keeps the pipe-separated id list for each category; the same
	 * map also holds the built container under "topo_container".
	 */
	public static final String topology_host_key = "TOPO_HOST_KEY";
	
	public static final String topology_storage_key = "TOPO_STORAGE_KEY";
	
	public static final String topology_fabric_key = "TOPO_FABRIC_KEY";
	
	/**
	 * Roots of the three trees from the latest live build; each getTopologyContainer call
	 * overwrites them.
	 */
	public static PortInfo host_root = null;
	
	public static PortInfo storage_root = null;
	
	public static PortInfo switch_root = null;
	
	CommonClass common_class = new CommonClass();
	
	/**
	 * Mouse listener attached to the container and to each pane; each container build creates a
	 * new one with popupID as its argument.
	 */
	MouseAdapterImpl popupProducer;
	
	private static String popupID ="41";
	
	/**
	 * Reference to the focused panel's hmTargetTables, so id lists written here persist in that
	 * panel between calls.
	 */
	protected HashMap target_tables = null;
	
	/**
	 * Panes added by the latest live build; the list is cleared at the start of each build.
	 */
	public static Vector m_topologyPanes = new Vector();
	
	public static Vector m_topologyPanels = new Vector();
	
	/**
	 * Port labels added by the latest populateComponents call; the list is cleared on each call.
	 */
	public static Vector m_ports = new Vector();
	
  	public static TopologyPanel m_topologypanel=null;
  	
  	/**
  	 * Port ids reported by the switch pane of the latest live build; populateComponents reads this
  	 * list to create port labels.
  	 */
  	private ArrayList uiports;
	
	/**
	 * Compile-time switch for debug(); while it is false, no message is printed.
	 */
	private static final boolean debug = false;

	/*
	 * Populate the display pane with the host topology of each child of the selected tree node.
	 * 
	 */
	public void populateHostInfo(LorriRiaSplittablePanel restablePanel, HashMap topology_map){
		
		try{
			
			target_tables = restablePanel.getCurrentFocusedPanel().hmTargetTables;
			
			// The node is looked up by its trimmed objectid in the tree model of the main frame's
			// right pane; a null result means no child is processed.
			LorririaTreeXMLDAO topology_tree_node = PopulateVisualStorageView.getDesiredNodeByID(((String)topology_map.get("objectid")).trim(), (LorririaTreeXMLDAO) ((EcsMainFrame) restablePanel.getTopLevelAncestor()).rightPane.getCurrentTreeTableModel().getRoot(), false);
			
			if (topology_tree_node != null) {
				Enumeration childNodes = topology_tree_node.children();		
				
				while(childNodes!=null && childNodes.hasMoreElements()){
					LorririaTreeXMLDAO topology_child_node = (LorririaTreeXMLDAO) childNodes.nextElement();				
					// The caller's map is overwritten with each child's id, so after the loop its
					// "objectid" holds the last child's id. Each child is recorded and the whole
					// container is rebuilt for it, so the last child's build is the one left on
					// screen.
					topology_map.put("objectid", topology_child_node.getObjectId());
					initializeObjectIds(topology_map, PopulateTopologyPane.topology_host_key);
					
					populateComponents(restablePanel, null, PopulateTopologyPane.topology_host_key);
					
				}
			}
			
			// add_delete_flag comes from the last initializeObjectIds call. With no children it
			// keeps its value from an earlier call, or "" on a fresh instance, which passes false.
			CommonClass.doHomework(restablePanel.getCurrentFocusedPanel(),add_delete_flag.equals("1") ? true : false);
			
			restablePanel.updateUI();
			
		} catch(Exception exp) {
			exp.printStackTrace();
		}
		
	}
	/**
	 * Records the node id under the storage key, rebuilds the container and refreshes the panel;
	 * populateFabricInfo follows the same sequence under the fabric key.
	 */
	public void populateStorageInfo(LorriRiaSplittablePanel me, HashMap topology_map){
		
		try{
			
			target_tables = me.getCurrentFocusedPanel().hmTargetTables;
			
			initializeObjectIds(topology_map, PopulateTopologyPane.topology_storage_key);
							
			populateComponents(me, null, PopulateTopologyPane.topology_storage_key);
			
			CommonClass.doHomework(me.getCurrentFocusedPanel(),add_delete_flag.equals("1") ? true : false);
			
			me.updateUI();
			
		} catch(Exception exp) {
			exp.printStackTrace();
		}
		
	}
	
	/**
	 * Unlike populateHostInfo, only the node named in the map is recorded under the host key, not
	 * its children.
	 */
	public void populateDeviceInfo(LorriRiaSplittablePanel restablePanel, HashMap topology_map){
		
		try{
			
			target_tables = restablePanel.getCurrentFocusedPanel().hmTargetTables;
			
			initializeObjectIds(topology_map, PopulateTopologyPane.topology_host_key);
			
			populateComponents(restablePanel, null, PopulateTopologyPane.topology_host_key);
			
			CommonClass.doHomework(restablePanel.getCurrentFocusedPanel(),add_delete_flag.equals("1") ? true : false);
			
			restablePanel.updateUI();
			
		} catch(Exception exp) {
			exp.printStackTrace();
		}
		
	}
	
	public void populateFabricInfo(LorriRiaSplittablePanel restablePanel, HashMap topology_map){
		
		try{
			
			target_tables = restablePanel.getCurrentFocusedPanel().hmTargetTables;
			
			initializeObjectIds(topology_map, PopulateTopologyPane.topology_fabric_key);
			
			populateComponents(restablePanel, null, PopulateTopologyPane.topology_fabric_key);
			
			CommonClass.doHomework(restablePanel.getCurrentFocusedPanel(),add_delete_flag.equals("1") ? true : false);
			
			restablePanel.updateUI();
			
		} catch(Exception exp) {
			exp.printStackTrace();
		}
		
	}
	/**
	 * Rebuilds from a named saved view. No id list is updated, doHomework always gets true, and
	 * unlike the other populate methods, exceptions are not caught here.
	 */
	public void populateSavedView(LorriRiaSplittablePanel me ,String saved_view_name) {
		
		target_tables = me.getCurrentFocusedPanel().hmTargetTables;
		
		
		populateComponents(me, saved_view_name, null);
		
		CommonClass.doHomework(me.getCurrentFocusedPanel(),true);
		
		JLabel top_breadcrumbsLable = null;
		JLabel current_view_label = null;
		// Every JLabel directly inside the top action panel gets the title, e.g. "Topology -
		// myview" for saved_view_name "myview".
		Component[] components = CommonClass.getNamedPanel(me.getCurrentFocusedPanel(),"splittablePanel_topActionPanel").getComponents();
		
		for(int i=0; i<components.length; i++) {
			if( components[i] instanceof JLabel) {
				((JLabel)components[i]).setText("Topology - " + saved_view_name);
			}
		}
		
		me.updateUI();

}
	
	/**
	 * Copies the four map entries into fields, then updates the id list under mapkey. If the key
	 * is absent, the node id is stored whatever the flag says; with flag "1" it is appended after
	 * a "|", and duplicates are allowed.
	 */
	public void initializeObjectIds(HashMap topology_map, String mapkey) {
		
		this.tree_node_id = (String) topology_map.get("objectid");
		this.table_id = (String) topology_map.get("tableid");
		this.display_children_flag = (String) topology_map.get("selectall");
		this.add_delete_flag = (String) topology_map.get("addDeleteflag");
		
		if( target_tables != null ) {
			if( !target_tables.containsKey( mapkey ) ) {
				target_tables.put(mapkey, this.tree_node_id);
			} else { //add the node id, or remove its first occurrence
				String tableIDs = (String) target_tables.get(mapkey);
				if ((add_delete_flag.equals("1"))){
					target_tables.put(mapkey, tableIDs + "|" + this.tree_node_id);
				}
				else{
					// Removal rebuilds the list with a "|" before every token and drops only the
					// first exact match. Example: removing "a" from "a|b|a" gives "||b|a", which
					// StringTokenizer readers such as concat and contains see as "b|a", since
					// empty tokens are skipped.
					StringTokenizer st = new StringTokenizer(tableIDs, "|");
					String tableIDs_forDelete="";
					boolean delete_flag = false;
					while (st.hasMoreElements()){ 
						tableIDs_forDelete = tableIDs_forDelete + "|";
						String eachStr = st.nextToken();
						if(!eachStr.equals(this.tree_node_id)){                       
							tableIDs_forDelete = tableIDs_forDelete + eachStr;
						}else if (delete_flag){
							tableIDs_forDelete = tableIDs_forDelete + eachStr;
						}else if (delete_flag == false ){
							delete_flag = true;
						}               
					}				
					target_tables.put(mapkey, tableIDs_forDelete);				    
				}
			}
		}
	}
	
	/**
	 * Builds a container, live from mapkey when savedView is null and otherwise from the saved
	 * view, and places it in the focused panel. It always returns me, and exceptions are printed
	 * rather than thrown.
	 */
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel me, String savedView, String mapkey) {
		EcsMainFrame mf = (EcsMainFrame) me.getTopLevelAncestor();		
		
		LorriRiaSplittablePanel tablePanel=null;
		
		JScrollPane scrollpane =null;
		
		TopologyContainer topologyGraphContainer=null;
		
		LorriRiaSplittablePanel focusedPanel = me.getCurrentFocusedPanel();
		
		try{				
			CommonClass.changeEraserIcon(focusedPanel, true);			
								
			// Component index 1 is read twice: the two-argument overload yields the
			// LorriRiaSplittablePanel whose contents are replaced, and the plain call yields the
			// JScrollPane around it.
			tablePanel = (LorriRiaSplittablePanel)focusedPanel.getComponent(1, true);
			
			scrollpane = (JScrollPane) focusedPanel.getComponent(1);
			
			scrollpane.setSize(new Dimension(850,600));			
						    		    
			scrollpane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);			
			scrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);			
			
			
		    topologyGraphContainer = null;
		    
		    // Reset before each build so that port ids from an earlier live build are never turned
		    // into labels again.
		    uiports = null;
		    if (savedView == null) {
		    	topologyGraphContainer= getTopologyContainer(mapkey);
		    }else {
		    	topologyGraphContainer = getSavedTopologyContainer(savedView);
		    }
		    
		    m_topologyPanels.removeAllElements();
		    // A new TopologyPanel replaces the static one on each call; it is added to the
		    // container only when there are ports.
		    m_topologypanel = new TopologyPanel();
            m_topologypanel.setName("TopologyPanel");
            m_topologypanel.addDnd();
            
            ImageIcon portimg = new ImageIcon("images/topology/port.gif");
            
            m_ports.removeAllElements();
            
            // uiports is set only when the live build creates a switch pane. A saved view shows
            // no port labels.
            if (uiports != null && (uiports.size() > 0)){
            	for(int j = 0; j < uiports.size();j++) {
            		String portid = (String)uiports.get(j);	                   
	                PortLabel port = new PortLabel(portid,portimg,SwingConstants.CENTER);	                   
	                port.setName(portid);
	                port.addDnd();
	                m_topologypanel.addPort(port);
	                m_ports.add(port);
            	}
            	topologyGraphContainer.add(m_topologypanel);
                m_topologyPanels.add(m_topologypanel);                    
                m_topologypanel.updateUI();
            
            }
		    
		    // A null container, which getSavedTopologyContainer returns when a view has no saved
		    // data, leaves the panel's current content in place.
		    if( topologyGraphContainer != null ) {
				topologyGraphContainer.addMouseListener(popupProducer);
				new JScrollPane(topologyGraphContainer);
				topologyGraphContainer.setBackground(new Color(251, 254, 241));
				// The container's viewport size becomes the preferred size of both the container
				// and the table panel, so the table panel is sized to the graph.
				topologyGraphContainer.setPreferredSize(topologyGraphContainer.getPreferredScrollableViewportSize());
				topologyGraphContainer.validate();
				tablePanel.removeAll();	
			
				tablePanel.setLayout(new BorderLayout());
				tablePanel.add(topologyGraphContainer,BorderLayout.CENTER);
				tablePanel.setPreferredSize(topologyGraphContainer.getPreferredScrollableViewportSize());	
				tablePanel.validate();				
								
				// The container is stored under "topo_container" in the same map that holds the id
				// lists.
				me.getCurrentFocusedPanel().hmTargetTables.put("topo_container", topologyGraphContainer);
				scrollpane.updateUI();
				mf.setTablePanel(tablePanel);			
			}																						
						
		 }catch (Exception exp) {
			exp.printStackTrace();
		   }
		return me;
	}
	/**
	 * Rebuilds panes from TopologyContainer.getSavedData. Keys are matched to pane names without
	 * regard to case, other keys are ignored, and null is returned when there is no data.
	 */
	public TopologyContainer getSavedTopologyContainer(String saved_view_name) {
		TopologyContainer tContainer = new TopologyContainer();
		
		popupProducer = new MouseAdapterImpl(popupID);
		// With a null layout the container arranges nothing itself, so its panes keep whatever
		// bounds they are given.
		tContainer.setLayout(null);
		
		HashMap savedTopologyNodes = TopologyContainer.getSavedData(saved_view_name);
		PortInfo leftChild_root = null;
		PortInfo rightChild_root = null;
		PortInfo centerChild_root = null;
		
		if (savedTopologyNodes== null || savedTopologyNodes.isEmpty())
			   return null;

		Iterator saveViews = savedTopologyNodes.keySet().iterator();
		while(saveViews.hasNext()) {
		        String eachView = (String) saveViews.next();
		        PortInfo eachportinfo = (PortInfo) savedTopologyNodes.get(eachView);
		        if (eachView.equalsIgnoreCase("left_topo_pane") ){
		        	leftChild_root = eachportinfo;
		        }else if(eachView.equalsIgnoreCase("right_topo_pane")) {
		        	rightChild_root = eachportinfo;
		        }else if(eachView.equalsIgnoreCase("center_topo_pane")){
		        	centerChild_root = eachportinfo;
		        }
		}
		 
		if (leftChild_root != null) {
			TopologyPane topologyPane = new TopologyPane(leftChild_root);					
		        	
			topologyPane.setName("left_topo_pane");
			topologyPane.setBackground(Color.white);
			tContainer.add(topologyPane);				
			topologyPane.addMouseListener(popupProducer);
		}

				
				// As in the live build, the center pane is built only when its root has children;
				// its root row is hidden and its rows alternate between two colors.
				if ((centerChild_root != null) && (centerChild_root.getChildCount() > 0)) {
					TopologyPane centerPane = new TopologyPane(centerChild_root);					
					centerPane.setName("center_topo_pane");
					tContainer.add(centerPane);				
					centerPane.addMouseListener(popupProducer);
					centerChild_root.setExpanded(true);
					centerPane.setRootVisible(false);
					centerPane.setAlternateColors(true);
					centerPane.setRowColors(new Color(255, 255, 206),new Color(239, 239, 239));
				
				}
				

		if (rightChild_root != null) {
			TopologyPane rightTopologyPane = new TopologyPane(rightChild_root);					
			rightTopologyPane.setName("right_topo_pane");
			rightTopologyPane.setBackground(Color.white);
			tContainer.add(rightTopologyPane);				
			rightTopologyPane.addMouseListener(popupProducer);
		}
		
		return tContainer;
	}
	/**
	 * Reads the three id lists, parses each XML file, filters the tree named by mapkey, and then
	 * filters the other two trees by ids collected from that tree.
	 */
	public TopologyContainer getTopologyContainer(String mapkey){
		
		m_topologyPanes.removeAllElements();
				
		TopologyContainer tContainer = new TopologyContainer();
		
		popupProducer = new MouseAdapterImpl(popupID);
		tContainer.setLayout(null);
		
		try{
	
			ArrayList host_tables = new ArrayList();
			
			String host_filter_id = (String) target_tables.get(PopulateTopologyPane.topology_host_key);
			
			ArrayList storage_tables = new ArrayList();	
					
			String storage_filter_id = (String)target_tables.get(PopulateTopologyPane.topology_storage_key);
					
			ArrayList switch_tables = new ArrayList();			
							
			String switch_filter_id = (String)target_tables.get(PopulateTopologyPane.topology_fabric_key);
				
			debug("getTopologyContainer: host_filter_id < " + host_filter_id + " > storage_filter_id < " + storage_filter_id + " > switch_filter_id < " + switch_filter_id + " >");	
				
			String hostXMLFile = "xmlfiles/topology/hosts.xml";
			String storageXMLFile = "xmlfiles/topology/storage.xml";
			String switchXMLFile = "xmlfiles/topology/switch.xml";
				
			// Each file is parsed twice: getTopologyData gives the full data and getRootPortInfo
			// gives the starting root. Every later filter call takes the full data, the current
			// root and an id list, and its result replaces that root.
			PortInfo hostPortInfo = ParseTopologyXML.getTopologyData(hostXMLFile);
			PortInfo storagePortInfo = ParseTopologyXML.getTopologyData(storageXMLFile);
			PortInfo switchPortInfo = ParseTopologyXML.getTopologyData(switchXMLFile);
					
			 host_root = ParseTopologyXML.getRootPortInfo(hostXMLFile);
			 switch_root = ParseTopologyXML.getRootPortInfo(switchXMLFile);
			 storage_root = ParseTopologyXML.getRootPortInfo(storageXMLFile);
		        
			debug("hostPortInfo < " + hostPortInfo.myString() + " > ");
			debug("storagePortInfo < " + storagePortInfo.myString() + " > ");
			debug("switchPortInfo < " + switchPortInfo.myString() + " > ");
			
			if (mapkey.equalsIgnoreCase( PopulateTopologyPane.topology_host_key )) {
					
				// A blank or missing id list for the chosen category leaves all three roots as
				// parsed.
				if (host_filter_id != null && host_filter_id.trim().length() > 0) {
					host_root = ParseTopologyXML.getTopologyData(hostPortInfo,host_root,host_filter_id);
					Enumeration hostTree = host_root.breadthFirstEnumeration();								        
					while (hostTree.hasMoreElements()) {
						PortInfo port_info = (PortInfo) hostTree.nextElement();							
						String port_mapping_id = port_info.getMapId(); 
							// In the host branch, the switch and storage roots are re-filtered
							// after each node's map ids are merged, so their final state reflects
							// every node; the storage and fabric branches merge all ids first and
							// filter once. Example: with a null storage list and node map ids
							// "s1|s2", concat yields "s1|s2".
							storage_filter_id = concat(storage_filter_id,port_mapping_id);
							switch_filter_id = concat(switch_filter_id,port_mapping_id);
							switch_root = ParseTopologyXML.getTopologyData(switchPortInfo,switch_root,switch_filter_id);
							storage_root = ParseTopologyXML.getTopologyData(storagePortInfo,storage_root,storage_filter_id);								
					
						}						
				}		        	
				        
			}else if (mapkey.equalsIgnoreCase( PopulateTopologyPane.topology_storage_key )) {
				if (storage_filter_id != null && storage_filter_id.trim().length() > 0) {
					storage_root = ParseTopologyXML.getTopologyData(storagePortInfo,storage_root,storage_filter_id);	
					Enumeration storageTree = storage_root.breadthFirstEnumeration();								        
					while (storageTree.hasMoreElements()) {
						PortInfo port_info = (PortInfo) storageTree.nextElement();							
						String port_mapping_id = port_info.getMapId(); 							
						host_filter_id = concat(host_filter_id,port_mapping_id);
						switch_filter_id = concat(switch_filter_id,port_mapping_id);
					}
					switch_root = ParseTopologyXML.getTopologyData(switchPortInfo,switch_root,switch_filter_id);												
					host_root = ParseTopologyXML.getTopologyData(hostPortInfo,host_root,host_filter_id);					
					
				}				
					        
			}else if (mapkey.equalsIgnoreCase( PopulateTopologyPane.topology_fabric_key )) {	
				if (switch_filter_id != null && switch_filter_id.trim().length() > 0) {
					switch_root = ParseTopologyXML.getTopologyData(switchPortInfo,switch_root,switch_filter_id);										
					Enumeration switchTree = switch_root.breadthFirstEnumeration();								        
					while (switchTree.hasMoreElements()) {
						PortInfo port_info = (PortInfo) switchTree.nextElement();							
						String port_mapping_id = port_info.getMapId(); 	
						host_filter_id = concat(host_filter_id,port_mapping_id);
						storage_filter_id = concat(storage_filter_id,port_mapping_id);
					}
					host_root = ParseTopologyXML.getTopologyData(hostPortInfo,host_root,host_filter_id);	
					storage_root = ParseTopologyXML.getTopologyData(storagePortInfo,storage_root,storage_filter_id);					
						
				}						        
				        
			} 
				 					    
			debug("host_root < " + host_root.myString() + " > ");
			debug("switch_root < " + switch_root.myString() + " > ");
			debug("storage_root < " + storage_root.myString() + " > ");
					
			
			if( host_root != null) {
				// Each list is written back only when its pane is built, so a later build of any
				// category starts from the ids gathered here.
				target_tables.put(PopulateTopologyPane.topology_host_key, host_filter_id);
				if (host_root.getChildCount() > 0) {
					host_root.setExpanded(true);
				}
				TopologyPane topologyPane = new TopologyPane(host_root);
				topologyPane.setName("left_topo_pane");
				tContainer.add(topologyPane);
				m_topologyPanes.addElement(topologyPane);
				topologyPane.addMouseListener(popupProducer);
			}
			
			// The switch pane appears only when its root has children; its unidentified ports fill
			// uiports, which populateComponents turns into port labels.
			if( (switch_root != null) && (switch_root.getChildCount() > 0)) {
				target_tables.put(PopulateTopologyPane.topology_fabric_key, switch_filter_id);
				
				TopologyPane switchPane = new TopologyPane(switch_root);
	            uiports = switchPane.getUnIdentifiedPorts();
				switchPane.setName("center_topo_pane");
				tContainer.add(switchPane);
				m_topologyPanes.addElement(switchPane);
				switchPane.addMouseListener(popupProducer);
				switch_root.setExpanded(true);
				switchPane.setRootVisible(false);
				switchPane.setAlternateColors(true);
				switchPane.setRowColors(new Color(255, 255, 206),new Color(239, 239, 239));
				
			}
			
			if( storage_root != null) {
				target_tables.put(PopulateTopologyPane.topology_storage_key, storage_filter_id);
				TopologyPane rightTopologyPane = new TopologyPane(storage_root);
				if (storage_root.getChildCount() > 0) {
					storage_root.setExpanded(true);
				}
				rightTopologyPane.setName("right_topo_pane");
				tContainer.add(rightTopologyPane);
				
				m_topologyPanes.addElement(rightTopologyPane);										
				rightTopologyPane.addMouseListener(popupProducer);
			}
			
			
		}catch (Exception exp) {
			exp.printStackTrace();
		}
		
		return tContainer;
	}
	
	/**
	 * This merges the tokens of table_extn into id_table without duplicates. Presence is tested
	 * token by token with contains, without regard to case, so a token that only appears inside a
	 * longer id is still added. Examples: concat("a|b", "b|c") gives "a|b|c", concat(null, "x|y")
	 * gives "x|y", and a null table_extn returns id_table unchanged.
	 */
	private String concat(String id_table, String table_extn) {
		
		if(table_extn == null) {
			return id_table;
		}
		String concatid = id_table;
		StringTokenizer st1 = new StringTokenizer(table_extn,"|");
		while(st1.hasMoreTokens()){
			String st = st1.nextToken();
			if (concatid == null) {
				concatid = st;
			}else if (!contains(st, concatid)) {
				concatid = concatid + "|" + st;
			}
		}
		
		return concatid;
}
	
	/**
	 * Tests for an exact, case-insensitive token match of table_extn in the pipe-separated
	 * id_table. A blank needle counts as present, and a blank list contains nothing. Example:
	 * contains("B", "a|b") is true, but contains("b", "ab|c") is false.
	 */
	public boolean contains (String table_extn, String id_table ){
		if (table_extn == null || table_extn.trim().length() <= 0)
			return true;
		if (id_table == null || id_table.trim().length() <= 0)
			return false;
		boolean contains = false;
		StringTokenizer st = new StringTokenizer(id_table, "|");
		
		while(st.hasMoreTokens()){
			String eachStr = st.nextToken();
			if (eachStr.equalsIgnoreCase(table_extn)) {
				contains = true;
				break;
			}
		}
		
		return contains;
	}
	
	/**
	 * Messages print only when debug is set to true; each caller still builds its argument string.
	 */
	private static void debug(String msg) {
		if(debug == true) {
			System.out.println(msg);
		}
	}

}

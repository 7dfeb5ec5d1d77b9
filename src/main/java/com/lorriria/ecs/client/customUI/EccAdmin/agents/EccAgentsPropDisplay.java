/*
 * Keeps ECC agent entries in step across the main frame's Swing tree, the agents table view and
 * three XML files: EccAgentsTableData.xml, EccAgents.xml and ecctree.xml. The tree walks share one
 * path: from the root to a child whose label contains "Hosts", then to the host whose label,
 * converted with CommonClass.convertHTML2Node, matches the host reported by EccAgents, then to
 * "System Information", then to "ECC Agents" and its agent children. Adding an agent clones an
 * existing agent node and data row. Starting or stopping changes icons and a Status cell, then
 * rewrites the matching row and ecctree.xml entry. Every XML method parses its file from disk,
 * edits the DOM and saves it through CommonClass.updateXML. The action strings "install...",
 * "start..." and "stop..." and the static fields here are read across calls.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class display the agents properties in right pane.
 */

public class EccAgentsPropDisplay {

	/**
	 * These fields are static and shared by every method here. m_s_selectedHostLorririaTreeXMLDAO
	 * holds the selected tree node, or, after an add, start or stop, the last cloned agent node.
	 */
	public static LorririaTreeXMLDAO 	m_s_selectedHostLorririaTreeXMLDAO = null ;
	/**
	 * Overwritten by getTaskNode with each node it visits, so after that call it holds the last
	 * node of the enumeration, not the task node it returns.
	 */
	public static LorririaTreeXMLDAO 	m_s_selected_LorririaTreeXMLDAO = null ;
	/**
	 * Cell object that setTableIcons writes into column 1 of row 0. It is created once and mutated
	 * on each call.
	 */
	public static LorririaTableUserObject	m_s_lorririaTableUserObject = new LorririaTableUserObject() ;
	/**
	 * Cell object that setTableIcons writes into column 0 of row 0. It is reused in the same way
	 * as the field above.
	 */
	public static LorririaTableUserObject	m_s_taskLorririaTableUserObject = new LorririaTableUserObject() ;

	/**
	 * Every member is static, so instances carry no state and calls go through the class.
	 */
	public EccAgentsPropDisplay() {
	}

	/** Adds the given agent under the ECC Agents node of the selected host, unless it is already there. */

	public static void addTaskList(String agentName) {

		/** Get the host selected in the tree */
		EcsMainFrame.getMainFrame() ;
		// With several selected paths the loop keeps only the last path's final node. With no
		// selection tps is null and the field keeps whatever an earlier call stored.
		TreePath []	tps = EcsMainFrame.treeTable.getTree().getSelectionPaths();
		for (int i=0; tps!=null && i<tps.length; i++) {
			m_s_selectedHostLorririaTreeXMLDAO = (LorririaTreeXMLDAO)tps[i].getLastPathComponent() ;
		}

		if(m_s_selectedHostLorririaTreeXMLDAO!=null){
			// Going up to the root means the search below starts from the top of the tree,
			// whichever node was selected.
			LorririaTreeXMLDAO 	   m_l_rootLorririaTreeXMLDAO = (LorririaTreeXMLDAO)m_s_selectedHostLorririaTreeXMLDAO.getRoot() ;
			Enumeration 		   m_l_rootChildren = m_l_rootLorririaTreeXMLDAO.children() ;

			/** Now find which <host> this <agents> node is belonging to. */
			while (m_l_rootChildren.hasMoreElements()) {
				LorririaTreeXMLDAO e_objectWithID = (LorririaTreeXMLDAO)m_l_rootChildren.nextElement() ;
				if (e_objectWithID != null && e_objectWithID.toString() != null) {
					String 		e_nodeHost = e_objectWithID.toString() ;
					// A substring test, so any top-level label containing "Hosts" is searched, and
					// every such branch is scanned until a host matches.
					if (e_nodeHost.indexOf("Hosts") != -1) {
						Enumeration 	m_l_hostBranchNode = e_objectWithID.children() ;
			
						/** Get the selected host name from the Left Pane */
						String agentsHost = EccAgents.getAgentsHost() ;
						// When the agents table view is the active source, its host replaces the
						// one picked in the left pane.
						String agentsTableHost= EccAgents.getAgentsTableHost() ;
						if(EccAgents.getAgentsViewTableAction()==true)
							agentsHost=agentsTableHost;
						while (m_l_hostBranchNode.hasMoreElements()) {	
							LorririaTreeXMLDAO 	m_s_hostWithID = (LorririaTreeXMLDAO)m_l_hostBranchNode.nextElement() ;
		
							/** Now find the Host and compare. */
							if (m_s_hostWithID != null && m_s_hostWithID.toString() != null) {
								// Labels may carry HTML, so each is converted before the
								// case-insensitive comparison with the wanted host name.
								String host = CommonClass.convertHTML2Node(m_s_hostWithID.toString().trim()) ;
								if (host.equalsIgnoreCase(agentsHost)) {
									Enumeration 			m_l_hostChildren = m_s_hostWithID.children() ;
									LorririaTreeXMLDAO 			m_l_agentBranchNode = null ;
									Enumeration 			m_l_agentBranchChildren = null ;
									LorririaTreeXMLDAO 			m_k_selectedAgentNode = null ;
									String					m_s_selectedAgentNodeObjectId = null ;
									while (m_l_hostChildren.hasMoreElements()) {
										LorririaTreeXMLDAO 	e_fileLogOne = (LorririaTreeXMLDAO)m_l_hostChildren.nextElement() ;
										String theNodeValue = e_fileLogOne.toString().trim() ;
										// Unlike the host test, this label test is exact and
										// case-sensitive after trimming.
										if(theNodeValue.equals("System Information")) {
											Enumeration 	m_l_systemInformationChildren = e_fileLogOne.children() ;
								
											while (m_l_systemInformationChildren.hasMoreElements()) {
												LorririaTreeXMLDAO 	initTasksNode = (LorririaTreeXMLDAO)m_l_systemInformationChildren.nextElement() ;
												String theInitTasksNodeValue = initTasksNode.toString().trim() ;
												// If several children are labelled "ECC Agents", the
												// last one wins and its children are used below.
												if(theInitTasksNodeValue.equals("ECC Agents")) {
													m_l_agentBranchNode = initTasksNode ;
													m_l_agentBranchChildren = m_l_agentBranchNode.children() ;
												}
											}
											// The first existing agent serves as the template for
											// the new node. The host's System Information node
											// must contain an ECC Agents node with at least one
											// agent, or this step fails.
											m_k_selectedAgentNode = (LorririaTreeXMLDAO)m_l_agentBranchChildren.nextElement() ;
											// The ECC Agents node's object id becomes the parent
											// id under which the new node is appended.
											m_s_selectedAgentNodeObjectId = m_l_agentBranchNode.getObjectId().toString() ;
										} 
									}

									/** Now copy above to this **/
									m_s_selectedHostLorririaTreeXMLDAO = m_k_selectedAgentNode.makeClone(false) ;
									m_s_selectedHostLorririaTreeXMLDAO.setName(agentName) ;
		 							// The duplicate check is case-insensitive and returns before
		 							// anything is appended or written. The names come from the
		 							// ECC Agents node of the host chosen above.
		 							Vector listAgents=new Vector();
		 							Enumeration existingAgents=m_l_agentBranchNode.children();
		 							while(existingAgents.hasMoreElements())
		 								listAgents.add(existingAgents.nextElement().toString());
		 							for(int i=0;i<listAgents.size();i++)
		 							{
		 								// For example, adding "fcc" when "FCC" is already listed
		 								// counts as a duplicate.
		 								if(listAgents.get(i).toString().equalsIgnoreCase(agentName))
		 									return;
		 							}
									((LorririaTreeModel)EcsMainFrame.getMainFrame().rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(m_s_selectedHostLorririaTreeXMLDAO, m_s_selectedAgentNodeObjectId) ;
									EcsMainFrame.getMainFrame() ;
									// Refreshes the main tree so the appended node appears before
									// the XML files are rewritten.
									EcsMainFrame.treeTable.updateTheTree();
									String host_ID=EccAgents.getAgentsHostID();
									// Persists the new tree node first. Then a matching row is
									// appended to the agents table file, keyed by the host id from
									// EccAgents.
									CommonClass.updateEccTreeXML(m_s_selectedHostLorririaTreeXMLDAO);
									updateEccAgentsTableData(agentName,host_ID,m_k_selectedAgentNode.getObjectId());
									
									// Returns after the first matching host, so one call adds the
									// agent under at most one host.
									return ;
								}
							}							
						}
					}
				} 
			}
		}		
	}
	
	 
	
	/**
	 * Collects the labels of the agents under ECC Agents for the host picked in the left pane, in
	 * tree order. The table-view host is not consulted here. If more than one Hosts branch or host
	 * label matches, their agent names are all added to the same list.
	 */
	public static Vector getExistingAgents(){
		/** Get the host selected in the tree */
		
		Vector listExistingAgents=new Vector();
		LorririaTreeXMLDAO 	m_s_selected_LorririaTreeXMLDAO_l=null;
		EcsMainFrame.getMainFrame() ;
		// Only a local variable receives the selection, so the shared static fields are not
		// touched by this lookup.
		TreePath []	tps = EcsMainFrame.treeTable.getTree().getSelectionPaths();
		for (int i=0; tps!=null && i<tps.length; i++) {
			m_s_selected_LorririaTreeXMLDAO_l = (LorririaTreeXMLDAO)tps[i].getLastPathComponent() ;
		}
		// With no selected path the local is still null here, and an empty list is returned.
		if(m_s_selected_LorririaTreeXMLDAO_l==null)
			return listExistingAgents;
		LorririaTreeXMLDAO 	   m_l_rootLorririaTreeXMLDAO = (LorririaTreeXMLDAO)m_s_selected_LorririaTreeXMLDAO_l.getRoot() ;
		Enumeration 		   m_l_rootChildren = m_l_rootLorririaTreeXMLDAO.children() ;

		/** Now find which <host> this <agents> node is belonging to. */
		while (m_l_rootChildren.hasMoreElements()) {
			LorririaTreeXMLDAO e_objectWithID = (LorririaTreeXMLDAO)m_l_rootChildren.nextElement() ;
			if (e_objectWithID != null && e_objectWithID.toString() != null) {
				String 		e_nodeHost = e_objectWithID.toString() ;
				if (e_nodeHost.indexOf("Hosts") != -1) {
					Enumeration 	m_l_hostBranchNode = e_objectWithID.children() ;
		
					/** Get the selected host name from the Left Pane */
					String agentsHost = EccAgents.getAgentsHost() ;
					while (m_l_hostBranchNode.hasMoreElements()) {	
						LorririaTreeXMLDAO 	m_s_hostWithID = (LorririaTreeXMLDAO)m_l_hostBranchNode.nextElement() ;
	
						/** Now find the Host and compare. */
						if (m_s_hostWithID != null && m_s_hostWithID.toString() != null) {
							String host = CommonClass.convertHTML2Node(m_s_hostWithID.toString().trim()) ;
							if (host.equalsIgnoreCase(agentsHost)) {
								Enumeration 			m_l_hostChildren = m_s_hostWithID.children() ;
								LorririaTreeXMLDAO 			m_l_agentBranchNode = null ;
								Enumeration 			m_l_agentBranchChildren = null ;
								LorririaTreeXMLDAO 			m_k_selectedAgentNode = null ;
								String					m_s_selectedAgentNodeObjectId = null ;
								while (m_l_hostChildren.hasMoreElements()) {
									LorririaTreeXMLDAO 	e_fileLogOne = (LorririaTreeXMLDAO)m_l_hostChildren.nextElement() ;
									String theNodeValue = e_fileLogOne.toString().trim() ;
									if(theNodeValue.equals("System Information")) {
										Enumeration 	m_l_systemInformationChildren = e_fileLogOne.children() ;
							
										while (m_l_systemInformationChildren.hasMoreElements()) {
											LorririaTreeXMLDAO 	initTasksNode = (LorririaTreeXMLDAO)m_l_systemInformationChildren.nextElement() ;
											String theInitTasksNodeValue = initTasksNode.toString().trim() ;
											if(theInitTasksNodeValue.equals("ECC Agents")) {
												m_l_agentBranchNode = initTasksNode ;
												m_l_agentBranchChildren = m_l_agentBranchNode.children() ;
											}
										}										
										// Reads the enumeration set by the last ECC Agents node
										// found above, so System Information must contain one.
										while (m_l_agentBranchChildren.hasMoreElements()) {
											
											m_k_selectedAgentNode = (LorririaTreeXMLDAO)m_l_agentBranchChildren.nextElement() ;
											listExistingAgents.add(m_k_selectedAgentNode.toString());
										}
										 
										m_s_selectedAgentNodeObjectId = m_l_agentBranchNode.getObjectId().toString() ;
									} 
								}
							}
						}							
					}
				}
			} 
		}
		return listExistingAgents;
}
	
	
	/**
	 * Appends one new row to the "Agents Data" section of EccAgentsTableData.xml for an added
	 * agent. The first type="data" row whose parentid equals host_ID is deep-cloned as a template.
	 * The clone's id and cells are rewritten, it is appended, and the file is saved. If no row
	 * matches, nothing is written.
	 */
	public static void updateEccAgentsTableData(String agent,String host_ID,String agent_ID){
		String agentName=agent;
		// The current EccAgents action decides the Status cell, so it must already be set to
		// "install..." or "start..." before an add.
		String agentAction =EccAgents.getAgentsAction();
		String agentHost =EccAgents.getAgentsHost();
		CommonClass cc=new CommonClass();
		Date d = new Date();
		// "EST" is a fixed offset five hours behind UTC with no daylight saving. The pattern uses
		// a 24-hour clock.
		// Day and month names follow the default locale.
		TimeZone tz = TimeZone.getTimeZone("EST");
		SimpleDateFormat dateTime= new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy");
		dateTime.setTimeZone(tz);
		// One timestamp is formatted up front and used for both InstallDate and AgentsUpdateTime,
		// so the two cells get identical text. The text has the shape: day name, month, day,
		// 24-hour time, zone, year.
		String str = dateTime.format(d);
		// Any exception in this block, including a missing file or attribute, is printed, and no
		// file is written.
		try{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// A non-validating parser that drops comments and merges CDATA into text, so the DOM
			// holds only elements, attributes and text.
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
		
			DocumentBuilder    builder = factory.newDocumentBuilder();
			Document doc=null;
			// The relative path is resolved against the working directory. A missing file throws,
			// and the catch below swallows it.
			doc=builder.parse(new File("xmlfiles/EccAdmin/agents/EccAgentsTableData.xml"));
			// getElementsByTagName matches ecctargets elements at any depth, not only the document
			// root.
			NodeList todoTagList = doc.getElementsByTagName("ecctargets");
			for (int i = 0; i < todoTagList.getLength(); i++) { 
				Node node = todoTagList.item(i);
		 		if (node.hasChildNodes()) {
					NodeList childs=node.getChildNodes();
					for (int j = 0; j < childs.getLength(); j++) { 
						Node child=childs.item(j);
						// Text and whitespace children have no attribute map, so this null check
						// skips them.
						NamedNodeMap aAttribs = child.getAttributes();		
						if(aAttribs!=null){
							if(aAttribs.getNamedItem("name")!=null){
								if(aAttribs.getNamedItem("name").getNodeValue()!=null) {
									String nameValue=aAttribs.getNamedItem("name").getNodeValue() ;
									// Only the section whose trimmed name is "Agents Data" (any
									// case) is searched for template rows.
									if(nameValue.trim().equalsIgnoreCase("Agents Data")){				
										NodeList nodeChild=child.getChildNodes();
										for (int g = 0; g < nodeChild.getLength(); g++) { 
											Node gChild=nodeChild.item(g);
											NamedNodeMap bAttribs = gChild.getAttributes();
											if(bAttribs!=null){
												String typeValue="";
												if(bAttribs.getNamedItem("type")!=null)
													typeValue= bAttribs.getNamedItem("type").getNodeValue();	
												if(bAttribs!=null){
													if(typeValue!=null){
														if(typeValue.equalsIgnoreCase("data")){
															// Every type="data" row must carry a parentid
															// attribute. A missing one throws, the catch below
															// prints the exception, and the file is left
															// unchanged.
															String parentIDValue=bAttribs.getNamedItem("parentid").getNodeValue() ;
															// parentid is trimmed and compared without regard to
															// case, so " H1 " in the file matches "h1".
															if(parentIDValue.trim().equalsIgnoreCase(host_ID)){
																// A deep clone copies every cell of the template
																// row. The template row itself stays in the file
																// unchanged.
																Node cloneChild= gChild.cloneNode(true);
																NamedNodeMap clAttribs=cloneChild.getAttributes();	
																Node id=clAttribs.getNamedItem("id");
																// The agent name becomes the row id.
																// updateSSEccAgentsTableData later finds this row by
																// that id together with its parentid.
																id.setNodeValue(agentName);
																// Now modify the child of this table 
																NodeList ccChild=cloneChild.getChildNodes();
																for (int ii = 0; ii < ccChild.getLength(); ii++) { 
																	Node ceChild=ccChild.item(ii);
																	NamedNodeMap cAttribs = ceChild.getAttributes();
																	String nameValueFromClone="";
																	if(cAttribs!=null){
																		if( cAttribs.getNamedItem("name")!=null && cAttribs.getNamedItem("name").getNodeValue()!=null ) {
																			nameValueFromClone =cAttribs.getNamedItem("name").getNodeValue() ;
																		}	
																		// The else-if chain tests substrings in this order,
																		// and the first match wins. For example, a cell
																		// named "AgentHost" contains "Host" and so gets the
																		// host name, not the agent name.
																		if(nameValueFromClone.indexOf("Host")!=-1){
																				// Each cell that matches must carry a value
																				// attribute, or the exception aborts the whole
																				// update before anything is saved.
																				cAttribs.getNamedItem("value").setNodeValue(agentHost);
																		}
																		else if(nameValueFromClone.indexOf("IpAddress")!=-1){
																			// value left unchanged
																		}
																		else if(nameValueFromClone.indexOf("Agent")!=-1){
																			// "AgentsUpdateTime" also contains "Agent" and gets
																			// the agent name here, but the separate test after
																			// the chain then overwrites it with the timestamp.
																			cAttribs.getNamedItem("value").setNodeValue(agentName);
																		}
																		else if(nameValueFromClone.indexOf("Port")!=-1){
																			// value left unchanged
																		}
																		else if(nameValueFromClone.indexOf("Status")!=-1){
																			// Any other action string leaves the cloned Status
																			// value in place.
																			if(agentAction.toString().equalsIgnoreCase("install...") || agentAction.toString().equalsIgnoreCase("start...")){
																				cAttribs.getNamedItem("value").setNodeValue("Active");
																			}else if(agentAction.toString().equalsIgnoreCase("stop...")){
																				cAttribs.getNamedItem("value").setNodeValue("InActive");
																			} 

																		}
																		else if(nameValueFromClone.indexOf("Version")!=-1){
																			// value left unchanged
																		} 
																		else if(nameValueFromClone.indexOf("ResponsibleForObjects")!=-1){
																			// Fixed value and image pairs are chosen by agent
																			// name, ignoring case. Any other agent name keeps
																			// the template's values.
																			if(agentName.equalsIgnoreCase("Fcc")){
																				cAttribs.getNamedItem("value").setNodeValue("SYMM_05");	
																				cAttribs.getNamedItem("imgurl").setNodeValue("images/tree/symm05.gif");	
																			}
																			else if(agentName.equalsIgnoreCase("SDM")){
																				cAttribs.getNamedItem("value").setNodeValue("000184600086");
																				cAttribs.getNamedItem("imgurl").setNodeValue("images/devices/cc_symm.gif");	
																			}
																			else if(agentName.equalsIgnoreCase("Symmetrix")){
																				cAttribs.getNamedItem("value").setNodeValue("000184600086");
																				cAttribs.getNamedItem("imgurl").setNodeValue("images/devices/cc_symm.gif");	 
																			}
																			else if(agentName.equalsIgnoreCase("Host")){
																				cAttribs.getNamedItem("value").setNodeValue("");
																				cAttribs.getNamedItem("imgurl").setNodeValue("");	 
																			}																    		
																    	
																    	}
																		else if(nameValueFromClone.indexOf("Primary?")!=-1){
																			// value left unchanged
																		}
																		else if(nameValueFromClone.indexOf("InstallDate")!=-1){
																			Date dd= new Date();
																			// Gets the same pre-formatted timestamp as
																			// AgentsUpdateTime.
																			cAttribs.getNamedItem("value").setNodeValue(str);	
																		}
																		else if(nameValueFromClone.indexOf("WLAArchiverPath")!=-1){
																			// value left unchanged
																		}else if(nameValueFromClone.indexOf("WLAPublishedReportsPath")!=-1){
																			// value left unchanged
																		} 
																		// A separate if rather than part of the chain, so it
																		// runs even after the "Agent" branch has already
																		// written this cell.
																		if(nameValueFromClone.equalsIgnoreCase("AgentsUpdateTime")){
																			cAttribs.getNamedItem("value").setNodeValue(str);
																		} 
																	}
																}
																// The new row becomes the last child of the "Agents
																// Data" element.
																child.appendChild(cloneChild);
																cc.updateXML(todoTagList,"xmlfiles/EccAdmin/agents/EccAgentsTableData.xml");
																// Stops after the first matching template, so one
																// call adds exactly one row or none.
																return ;
															}
														}
													}
												}	
											}
										}	
									}
								}
							}
						}
					}
		 		}
			}
		}catch(Exception ee){ 
			ee.printStackTrace() ;
		}	
	}
	
	
	/* ****************** Stop Start Agent ************************************ 
	 * */
	public static void executeStopAgents(String action) {
		
		// Holds the object id of the most recently matched agent. It is passed on to
		// updateEccTreeStartStop.
		String m_s_selectedAgentNodeObjectId = "" ;
		
		/** Get the host selected in the left pane */
		String agentsTableHost= EccAgents.getAgentsTableHost() ;
		boolean agentsViewTableAction= EccAgents.getAgentsViewTableAction();
		String agentsHost ;
		// The host is chosen the same way addTaskList chooses it: from the table view when that
		// flag is set, otherwise from the left pane.
		if(agentsViewTableAction==true)
				agentsHost=agentsTableHost;
		else
			agentsHost = EccAgents.getAgentsHost() ;
		Vector v=new Vector();
		if(action.equalsIgnoreCase("start..."))
			v=EccAgents.getAgentsStartVector();
		
		if(action.equalsIgnoreCase("stop..."))
			v=EccAgents.getAgentsStopVector();
		EcsMainFrame.getMainFrame() ;
		// Starts from the model root, not the selection, so this works whatever is selected in the
		// tree.
		LorririaTreeXMLDAO 		m_l_rootLorririaTreeXMLDAO = (LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getModel().getRoot() ;
		Enumeration 		m_l_rootChildren = m_l_rootLorririaTreeXMLDAO.children() ;

		/** Find the host under the Hosts branch and update the requested agents of its ECC Agents node. */
		while (m_l_rootChildren.hasMoreElements()) {
			LorririaTreeXMLDAO m_s_objectWithID = (LorririaTreeXMLDAO)m_l_rootChildren.nextElement() ;
			if (m_s_objectWithID != null && m_s_objectWithID.toString() != null) {
				String 		m_s_hostNodeValue = m_s_objectWithID.toString() ;
				if (m_s_hostNodeValue.indexOf("Hosts") != -1) {
					Enumeration 	m_l_hostBranchNode = m_s_objectWithID.children() ;

					while (m_l_hostBranchNode.hasMoreElements()) {	
						LorririaTreeXMLDAO 	ay_hostWithID = (LorririaTreeXMLDAO)m_l_hostBranchNode.nextElement() ;

						/** Now find the Host and pass the node */
						if (ay_hostWithID != null && ay_hostWithID.toString() != null) {
							String host = CommonClass.convertHTML2Node(ay_hostWithID.toString().trim()) ;
							
							if (host.equalsIgnoreCase(agentsHost)) {
								Enumeration 			m_l_ay_hostChildren = ay_hostWithID.children() ;
								Enumeration 			m_s_systemInformationChildren = null ;
								LorririaTreeXMLDAO 			m_l_fileLogNode = null ;
								Enumeration 			m_l_fileLogChildren = null ;
								while (m_l_ay_hostChildren.hasMoreElements()) {
									LorririaTreeXMLDAO 	e_fileLogOne = (LorririaTreeXMLDAO)m_l_ay_hostChildren.nextElement() ;
									String theNodeValue = e_fileLogOne.toString().trim() ;
									if(theNodeValue.equals("System Information")) {
										m_s_systemInformationChildren = e_fileLogOne.children() ;
										while (m_s_systemInformationChildren.hasMoreElements()) {
											LorririaTreeXMLDAO 	srvNode	= (LorririaTreeXMLDAO)m_s_systemInformationChildren.nextElement() ;
											String theLogOnceNodeValue = srvNode.toString().trim() ;
											if(theLogOnceNodeValue.equals("ECC Agents")) {
												m_l_fileLogNode = srvNode ;
												m_l_fileLogChildren = m_l_fileLogNode.children() ;
											}
										}
								
										while (m_l_fileLogChildren.hasMoreElements()) {
											LorririaTreeXMLDAO agentNode = (LorririaTreeXMLDAO)m_l_fileLogChildren.nextElement() ;
											for(int j=0;j<v.size();j++){
												// Exact, case-sensitive label match. An agent listed
												// twice in the vector is processed twice, writing
												// both XML files each time.
												if(agentNode.toString().equals(v.get(j).toString())) {

													m_s_selectedAgentNodeObjectId=agentNode.getObjectId().toString();
													// The clone goes only into the static field. The
													// icon change below is made on the live node.
													m_s_selectedHostLorririaTreeXMLDAO=agentNode.makeClone(true);
										
													// The table is read only when the table view flag is
													// set. Its rows are found by host in column 0 and
													// agent name in column 2, and Status is written to
													// column 4.
													LorririaMultiSpanCellTable table = EccAgents.getAgentsTableView();
													if(action.equalsIgnoreCase("start...")) {
														agentNode.setIcon("images/Alerts/EccAgent.gif") ;
														if(agentsViewTableAction==true){
															for(int i=0;i<table.getRowCount();i++){
																if(((LorririaTableUserObject)table.getValueAt(i,0)).getDisplayString().equalsIgnoreCase(agentsTableHost)){
																	String agentName =((LorririaTableUserObject)table.getValueAt(i,2)).getDisplayString();
																	if(agentName.equalsIgnoreCase((agentNode.toString()))){
																		// Fresh cell objects are made for each row, so
																		// unlike setTableIcons no cell shares an object with
																		// another.
																		LorririaTableUserObject agentCell = new LorririaTableUserObject() ;
																		agentCell.setPopupId("28");
																		LorririaTableUserObject statusCell = new LorririaTableUserObject() ;
																		statusCell.setPopupId("28");
																		agentCell.setImageUrl("images/Alerts/EccAgent.gif") ;
																		agentCell.setDisplayString(agentName);
																		agentCell.setOrientation("left");
																		table.setValueAt(agentCell, i,2); 
																		statusCell.setDisplayString("Active");
																		table.setValueAt(statusCell, i,4);													 
																		// paintImmediately repaints synchronously, so the
																		// new icon and status show before the file writes
																		// that follow.
																		table.paintImmediately(table.getBounds());
																	}
																}
															}
														}
													}
													// Not an else branch, but "start..." and "stop..."
													// are exclusive, so at most one of the two blocks
													// runs for an agent.
													if(action.equalsIgnoreCase("stop...")) {
														agentNode.setIcon("images/tree/stopagent.gif") ;
														if(EccAgents.getAgentsViewTableAction()==true){
															for(int i=0;i<table.getRowCount();i++){
																if(((LorririaTableUserObject)table.getValueAt(i,0)).getDisplayString().equalsIgnoreCase(agentsTableHost)){
																	String agentName =((LorririaTableUserObject)table.getValueAt(i,2)).getDisplayString();
																	if(agentName.equalsIgnoreCase((agentNode.toString()))){
																		LorririaTableUserObject agentCell = new LorririaTableUserObject() ;
																		agentCell.setPopupId("28");
																		LorririaTableUserObject statusCell = new LorririaTableUserObject() ;
																		statusCell.setPopupId("28");
																		agentCell.setImageUrl("images/tree/stopagent.gif") ;	 
																		agentCell.setDisplayString(agentName);
																		agentCell.setOrientation("left");
																		table.setValueAt(agentCell, i,2); 
																		statusCell.setDisplayString("InActive");
																		table.setValueAt(statusCell, i,4);
																		table.paintImmediately(table.getBounds());
																	}
																}
															}
														}
													}
												
													EcsMainFrame.getMainFrame() ;
													// The tree is refreshed once for every matching
													// agent, not once at the end.
													EcsMainFrame.treeTable.updateTheTree() ;	
													String agentsHostID= EccAgents.getAgentsHostID() ;
									
													// The row is located by agent label and host id. The
													// new Status comes from EccAgents.getAgentsAction,
													// not from the action argument, so the two must
													// agree.
													updateSSEccAgentsTableData(agentNode.toString(),agentsHostID,agentNode.getObjectId()) ;
													// The agent's object id is matched against id
													// attributes in ecctree.xml to persist the icon.
													updateEccTreeStartStop(m_s_selectedAgentNodeObjectId,action); 
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
		
	/**
	 * Updates rows of EccAgentsTableData.xml in place for a start or stop, rather than appending
	 * one. Every type="data" row under any child of any ecctargets element is checked, whether or
	 * not the section is "Agents Data". A row matches when both parentid and id match, trimmed and
	 * ignoring case. The file is saved even when no row matched.
	 */
	public static void updateSSEccAgentsTableData(String agent,String host_ID,String agent_ID){
		String agentName=agent;
		String agentAction =EccAgents.getAgentsAction();
		CommonClass cc=new CommonClass();
		Date d = new Date();
		TimeZone tz = TimeZone.getTimeZone("EST");
		SimpleDateFormat dateTime= new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy");
		dateTime.setTimeZone(tz);
		String str = dateTime.format(d);
		try{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
		
			DocumentBuilder    builder = factory.newDocumentBuilder();
			Document doc=null;
			doc=builder.parse(new File("xmlfiles/EccAdmin/agents/EccAgentsTableData.xml"));
			NodeList todoTagList = doc.getElementsByTagName("ecctargets");
			for (int i = 0; i < todoTagList.getLength(); i++) { 
				Node node = todoTagList.item(i);
		 		if (node.hasChildNodes()) {
					NodeList childs=node.getChildNodes();
					for (int j = 0; j < childs.getLength(); j++) { 
						Node child=childs.item(j);
						NodeList nodeChild=child.getChildNodes();
						for (int g = 0; g < nodeChild.getLength(); g++) { 
							Node gChild=nodeChild.item(g);
							NamedNodeMap bAttribs = gChild.getAttributes();
							// Reset for each child, so a row without a type attribute is skipped.
							String typeValue="";
							if(bAttribs!=null){
								if(bAttribs.getNamedItem("type")!=null){
									typeValue= bAttribs.getNamedItem("type").getNodeValue();	
									
								}
								if(typeValue!=null){
									if(typeValue.equalsIgnoreCase("data")){
										// Every type="data" row reached here must have parentid
										// and id attributes, or the exception aborts the update
										// and the file is not saved.
										String parentIDValue=bAttribs.getNamedItem("parentid").getNodeValue() ;	
										if(parentIDValue.trim().equalsIgnoreCase(host_ID.trim()) && bAttribs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(agentName.trim())){	
											NodeList ccChild=gChild.getChildNodes();
											for (int ii = 0; ii < ccChild.getLength(); ii++) { 
												Node ceChild=ccChild.item(ii);
												NamedNodeMap cAttribs = ceChild.getAttributes();
												String nameValueFromClone="";
												if(cAttribs!=null){
													if( cAttribs.getNamedItem("name")!=null && cAttribs.getNamedItem("name").getNodeValue()!=null ) {
														nameValueFromClone =cAttribs.getNamedItem("name").getNodeValue() ;
													}	
													// Status cells follow the current EccAgents action.
													// Other actions leave them unchanged.
													if(nameValueFromClone.indexOf("Status")!=-1){															
														if(agentAction.toString().equalsIgnoreCase("install...") || agentAction.toString().equalsIgnoreCase("start...")){
															cAttribs.getNamedItem("value").setNodeValue("Active");
														}else if(agentAction.toString().equalsIgnoreCase("stop...")){
															cAttribs.getNamedItem("value").setNodeValue("InActive");
														} 
													}	
													else if(nameValueFromClone.equalsIgnoreCase("Agent")){
														if(agentAction.toString().equalsIgnoreCase("install...") || agentAction.toString().equalsIgnoreCase("start...")){
															cAttribs.getNamedItem("imgurl").setNodeValue("images/alerts/EccAgent.gif");
														}else if(agentAction.toString().equalsIgnoreCase("stop...")){
															cAttribs.getNamedItem("imgurl").setNodeValue("images/tree/stopagent.gif");
														}
													}
													else if(nameValueFromClone.equalsIgnoreCase("AgentsUpdateTime")){													
														cAttribs.getNamedItem("value").setNodeValue(str);
													} 
												}
											}
										}
									}
								}
							}
							
						}
					}
				}
			}
			// Saves through CommonClass.updateXML with the ecctargets list and the same path that
			// was parsed.
			cc.updateXML(todoTagList,"xmlfiles/EccAdmin/agents/EccAgentsTableData.xml");	
			
			}catch(Exception ee){ 
				ee.printStackTrace() ;
			}
		}
	
	
	/**
	 * IN THIS METHOD WE ARE UPDATING THE XML ATTRIBUTE VALUES OF ECCAGENTS & STOPEXICON IMAGE IN ICON ATTRIBUTE
	 * in eccTree.xml for stop start action
	 */
	 
	public static void updateEccTreeStartStop(String agent,String action) {
		// The DOM path walked below is ecctree, then object, then sort, then three nested item
		// levels. Only elements at that fixed depth are checked for the agent's id. The id
		// comparison ignores case.
		CommonClass cc=new CommonClass() ;
		Document todoDoc ;

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance() ;
			factory.setIgnoringComments(true) ;
			factory.setCoalescing(true) ;
			factory.setIgnoringElementContentWhitespace(true) ;
			factory.setValidating(false) ;
           
			DocumentBuilder builder = factory.newDocumentBuilder() ;
			todoDoc = null ;
			todoDoc = builder.parse(new File("xmlfiles/ecctree.xml")) ;
			NodeList todoTagList = todoDoc.getElementsByTagName("ecctree") ;

			// The factory settings match the other parsers in this class, so the same whitespace
			// and comment handling applies when reading ecctree.xml.
			for (int i = 0; i < todoTagList.getLength(); i++) { 
				Node node = todoTagList.item(i) ;	
				NodeList childNode = node.getChildNodes() ;
				for (int j = 0; j < childNode.getLength(); j++) {
					Node child = childNode.item(j) ;
					String  childName = child.getNodeName(); 
					if(childName.equalsIgnoreCase("object")) {
						NodeList childOfObject = child.getChildNodes() ;
						for (int k = 0; k < childOfObject.getLength(); k++) {
							Node sort= childOfObject.item(k);
							String  sortName=sort.getNodeName(); 
							if(sortName.equalsIgnoreCase("sort")) {
								NodeList childOfSort = sort.getChildNodes() ;
								for (int a = 0; a < childOfSort.getLength(); a++) {
									Node itemNode = childOfSort.item(a);
									String  itemNodeName = itemNode.getNodeName(); 
									if(itemNodeName.equalsIgnoreCase("item")) {
										NodeList childOfItem = itemNode.getChildNodes() ;
										for (int b = 0; b < childOfItem.getLength(); b++) {
											Node b_itemNode = childOfItem.item(b);
											String  b_itemNodeName = b_itemNode.getNodeName(); 
											if(b_itemNodeName.equalsIgnoreCase("item")){
												NodeList b_childOfItem = b_itemNode.getChildNodes() ;
												for (int c = 0; c < b_childOfItem.getLength(); c++) {
													Node c_itemNode = b_childOfItem.item(c);
													String  c_itemNodeName = c_itemNode.getNodeName(); 
													if(c_itemNodeName.equalsIgnoreCase("item")) 
													{
														NodeList c_childOfItem = c_itemNode.getChildNodes() ;
														for (int d = 0; d < c_childOfItem.getLength(); d++) {
															Node d_itemNode = c_childOfItem.item(d);	
															NamedNodeMap attribsTemp = d_itemNode.getAttributes() ;
															if(attribsTemp!=null){
																if(attribsTemp.getNamedItem("id")!=null){
																	if(attribsTemp.getNamedItem("id").getNodeValue().equalsIgnoreCase(agent)){
																		if(attribsTemp!=null){
																			if(attribsTemp.getNamedItem("id")!=null){
																				// A matching element must have an Icon attribute.
																				// For other actions the element is left as it is,
																				// but the file is still saved.
																				if(action.equalsIgnoreCase("start...")){
																					attribsTemp.getNamedItem("Icon").setNodeValue("images/Alerts/EccAgent.gif") ;
																				}																	
																				if(action.equalsIgnoreCase("stop...")){
																					attribsTemp.getNamedItem("Icon").setNodeValue("images/tree/stopagent.gif") ;
																				}
																				// The break ends only the scan of this item's
																				// children. Other item branches are still searched
																				// and can be updated too.
																				break;
																			}
																		}
																			
																	}	
		
																}
															}
														}
													} 																		
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}		
			// The whole document is written back whether or not any id matched.
			cc.updateXML(todoTagList,"xmlfiles/ecctree.xml");
		}catch(Exception e) {
			e.printStackTrace() ;
			// Called after the stack trace, so failures are reported twice on the console.
			System.out.println("error in updateRaidGroupXML "+e.getMessage());
		}
	}	

	/**
	 * Sets the finished icons of the given task list and of its last task
	 * in eccTree.xml
	 */
	 
	public static void updateEccTreeTaskIcons(String task,String host_ID) {
		
		// Follows the same parse and save steps as updateEccTreeStartStop, but matches one level
		// shallower: item elements directly under an item under sort. This is the file-side
		// counterpart of the icon change updateAllTasks makes in the tree.
		CommonClass cc=new CommonClass() ;
		Document todoDoc ;

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance() ;
			factory.setIgnoringComments(true) ;
			factory.setCoalescing(true) ;
			factory.setIgnoringElementContentWhitespace(true) ;
			factory.setValidating(false) ;
           
			DocumentBuilder builder = factory.newDocumentBuilder() ;
			todoDoc = null ;
			todoDoc = builder.parse(new File("xmlfiles/ecctree.xml")) ;
			NodeList todoTagList = todoDoc.getElementsByTagName("ecctree") ;
			for (int i = 0; i < todoTagList.getLength(); i++) { 
				Node node = todoTagList.item(i) ;	
				NodeList childNode = node.getChildNodes() ;
				for (int j = 0; j < childNode.getLength(); j++) {
					Node child = childNode.item(j) ;
					String  childName = child.getNodeName(); 
					if(childName.equalsIgnoreCase("object")) {
						NodeList childOfObject = child.getChildNodes() ;
						for (int k = 0; k < childOfObject.getLength(); k++) {
							Node sort= childOfObject.item(k);
							String  sortName=sort.getNodeName(); 
							if(sortName.equalsIgnoreCase("sort")) {
								NodeList childOfSort = sort.getChildNodes() ;
								for (int a = 0; a < childOfSort.getLength(); a++) {
									Node itemNode = childOfSort.item(a);
									String  itemNodeName = itemNode.getNodeName(); 
									if(itemNodeName.equalsIgnoreCase("item")) {
										NodeList childOfItem = itemNode.getChildNodes() ;
										for (int b = 0; b < childOfItem.getLength(); b++) {
											Node b_itemNode = childOfItem.item(b);
											NamedNodeMap attribsTemp = b_itemNode.getAttributes() ;
		  			 						if(attribsTemp!=null){
		  			 							if(attribsTemp.getNamedItem("id")!=null){
		  			 								// Task-list ids are compared ignoring case. The
		  			 								// matched element must have openIcon and closeIcon
		  			 								// attributes.
		  			 								if(attribsTemp.getNamedItem("id").getNodeValue().equalsIgnoreCase(task)){
		  			 							if(attribsTemp!=null){
						 				 			if(attribsTemp.getNamedItem("id")!=null){ 
		  			 										
															attribsTemp.getNamedItem("openIcon").setNodeValue("images/agents/right.gif") ;
															attribsTemp.getNamedItem("closeIcon").setNodeValue("images/agents/right.gif") ;
															// The last child node must be an element with an
															// Icon attribute. Only that one child, the last
															// task, gets the single icon.
															b_itemNode.getLastChild().getAttributes().getNamedItem("Icon").setNodeValue("images/agents/single-right.gif") ;
												// Ends only the scan of the current item's children,
												// so matches in other branches are also updated.
												break;
		  			 									}
		  			 								}
		  			 							}
		  			 						}
										}
									}
								}
							}
						}
					}
				}	
			}
			}
			
			// Saved even when no task id matched.
			cc.updateXML(todoTagList,"xmlfiles/ecctree.xml");
		} catch(Exception e) {
			e.printStackTrace() ;
			System.out.println("error in updateRaidGroupXML "+e.getMessage());
		}
	}	

/**
 * Maps a full agent display name to the short name used as the tree label and row id. For example,
 * "Fibre Channel Connectivity Agent" becomes "FCC", which the "Fcc" test in
 * updateEccAgentsTableData matches because that test ignores case.
 */
public static String getAgentName(Object agent){
	
	// The map is rebuilt on every call. The lookup is by exact key, so a name that is absent or
	// differently cased returns null, and the toString call below throws a NullPointerException.
	Map map = new HashMap();
	
	map.put("Master Agent", "Master Agent");
	// Two display names, one here and one for Solaris below, both map to "Host".
	map.put("Host Agent for Windows", "Host");
	map.put("Fibre Channel Connectivity Agent", "FCC");
	map.put("Database Agent for Oracle", "Oracle");
	map.put("Store Agent for Oracle", "Store");
	map.put("Backup Agent for Legato NetWorker", "Legato");
	map.put("Backup Agent for Tivoli Storage Manager", "Tivoli");
	map.put("Backup Agent for VERITAS NetBackUp", "VERITAS");
	map.put("Common Mapping Agent", "CMA");
	map.put("Host Agent for Novell", "Novell");
	map.put("Integration Gateway", "Gateway");
	map.put("Storage Agent for ESS", "ESS");
	map.put("Storage Agent for HDS", "HDS");
	map.put("Storage Agent for SMI", "SMI");
	map.put("Workload Analyzer Archiver", "WAA");
	map.put("Storage Agent for CLARiiON", "CLARiiON");
	map.put("Storage Agent for Centera", "Centera");
	map.put("Storage Agent for HDS", "HDS");
	map.put("Storage Agent for NAS", "NAS");
	map.put("Symmetrix SDM Agent", "SDM");
	map.put("Storage Agent for Symmetrix", "Symmetrix");
	map.put("Storage Agent for EDM", "EDM");
	map.put("Solutions Enabler 5.4.0", "Enabler");
	map.put("Host Agent for Solaris", "Host");
	// The key is an Object, so callers may pass any value whose equals and hashCode match one of
	// the String keys.
	return map.get(agent).toString();
}

/**
 * Walks every node of the main tree. Under each node labelled exactly "Admin Task Lists" or
 * "Allocation Task Lists" after trimming, it looks for a child whose label equals node, ignoring
 * case. It returns null when none is found.
 */
public static LorririaTreeXMLDAO getTaskNode(String node){
	LorririaTreeXMLDAO taskNode=null;
	EcsMainFrame.getMainFrame() ;
	LorririaTreeXMLDAO 			rootNode = (LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getModel().getRoot() ;
	Enumeration 			itr = rootNode.depthFirstEnumeration() ;
	String nodeName="";
	while (itr.hasMoreElements()) {
	LorririaTreeXMLDAO tempNode = (LorririaTreeXMLDAO)itr.nextElement() ;
	// Each visited node is also written to the shared static field.
	m_s_selected_LorririaTreeXMLDAO=tempNode;
	nodeName=m_s_selected_LorririaTreeXMLDAO.toString();	
	if(nodeName!=null && (nodeName.trim().equals("Admin Task Lists") || nodeName.trim().equals("Allocation Task Lists")))
		{
		
		Enumeration taskAdminListEnum=m_s_selected_LorririaTreeXMLDAO.children();
		while (taskAdminListEnum.hasMoreElements()) {
			LorririaTreeXMLDAO child = (LorririaTreeXMLDAO)taskAdminListEnum.nextElement() ;
			if(child.toString().equalsIgnoreCase(node)){
				taskNode= child;
				// The break ends only the child scan. The outer walk goes on, so a later match
				// under another task-list node replaces an earlier one, and the last match in
				// enumeration order is returned.
				break;
			}
				
		}
		
		
	}}
	return taskNode;
	}


/**
 * Puts the hour-glass icon on a task-list node for all three states, and the single hour icon on
 * its last child. updateAllTasks later replaces them with the right.gif set. The node must have at
 * least one child, or the last-child lookup fails.
 */
public static LorririaTreeXMLDAO setLeftTreeIcons(LorririaTreeXMLDAO taskNode){
	 
	 taskNode.setIcon("images/agents/hour-glass.gif");
	 taskNode.setOpenIcon("images/agents/hour-glass.gif");
	 taskNode.setCloseIcon("images/agents/hour-glass.gif");	
	 ((LorririaTreeXMLDAO)taskNode.getChildAt(taskNode.getChildCount()-1)).setIcon("images/agents/single_hour.gif");
	 EcsMainFrame.getMainFrame();
	 // Refreshes the main frame's tree so the new icons are drawn. The same node is returned for
	 // chaining.
	 EcsMainFrame.treeTable.updateTheTree();
	 return taskNode;
}
/**
 * The same two static user objects are written into the table on every call, so any cell already
 * holding one of them changes too. Row 0 must exist, and columns 0 and 1 must hold
 * LorririaTableUserObject values.
 */
public static LorririaMultiSpanCellTable setTableIcons(LorririaMultiSpanCellTable table){
	 
	 m_s_taskLorririaTableUserObject.setImageUrl("images/agents/hour-glass.gif") ;
	 m_s_lorririaTableUserObject.setImageUrl("images/agents/single_hour.gif") ;
	 // The current text of cell (0,0) is copied, so only the image of the first row changes.
	 m_s_taskLorririaTableUserObject.setDisplayString(((LorririaTableUserObject)table.getValueAt(0,0)).getDisplayString());
 table.setValueAt(m_s_taskLorririaTableUserObject, 0, 0);			
 m_s_lorririaTableUserObject.setDisplayString(((LorririaTableUserObject)table.getValueAt(0,1)).getDisplayString());
table.setValueAt(m_s_lorririaTableUserObject, 0, 1);
// paintImmediately repaints at once. printAll then paints the table and its children again into
// the table's own Graphics.
table.paintImmediately(table.getBounds());
table.printAll(table.getGraphics());
	 return table;
}

/**
 * Does the start or stop icon and file updates of executeStopAgents against the model of the tree
 * passed in. It uses only the left-pane host and never touches the agents table view. It returns
 * that tree's model so the caller can reuse it.
 */
public static LorririaTreeModel updateAllTrees(String action,LorririaTree tree){
	String m_s_selectedAgentNodeObjectId = "" ;
	
	LorririaTreeModel m=(LorririaTreeModel)tree.getTree().getModel();
	String agentsHost = EccAgents.getAgentsHost() ;
	Vector v=new Vector();
	if(action.equalsIgnoreCase("start..."))
		v=EccAgents.getAgentsStartVector();
	
	if(action.equalsIgnoreCase("stop..."))
		v=EccAgents.getAgentsStopVector();
	
	// The walk starts at the given tree's root, but the refresh below targets the main frame's
	// treeTable, not this tree.
	LorririaTreeXMLDAO 	   m_l_rootLorririaTreeXMLDAO = (LorririaTreeXMLDAO)tree.getTree().getModel().getRoot() ;
	Enumeration 		   m_l_rootChildren = m_l_rootLorririaTreeXMLDAO.children() ;

	/** Now find which <host> this <agents> node is belonging to. */
	while (m_l_rootChildren.hasMoreElements()) {
		LorririaTreeXMLDAO e_objectWithID = (LorririaTreeXMLDAO)m_l_rootChildren.nextElement() ;
		if (e_objectWithID != null && e_objectWithID.toString() != null) {
			String 		e_nodeHost = e_objectWithID.toString() ;
			if (e_nodeHost.indexOf("Hosts") != -1) {
				Enumeration 	m_l_hostBranchNode = e_objectWithID.children() ;

				while (m_l_hostBranchNode.hasMoreElements()) {	
					LorririaTreeXMLDAO 	ay_hostWithID = (LorririaTreeXMLDAO)m_l_hostBranchNode.nextElement() ;
					/** Now find the Host and pass the node */
					if (ay_hostWithID != null && ay_hostWithID.toString() != null) {
						String host = CommonClass.convertHTML2Node(ay_hostWithID.toString().trim()) ;
						if (host.equalsIgnoreCase(agentsHost)) {
							
							Enumeration 			m_l_ay_hostChildren = ay_hostWithID.children() ;
							Enumeration 			m_s_systemInformationChildren = null ;
							LorririaTreeXMLDAO 			m_l_fileLogNode = null ;
							Enumeration 			m_l_fileLogChildren = null ;
							while (m_l_ay_hostChildren.hasMoreElements()) {
								LorririaTreeXMLDAO 	e_fileLogOne = (LorririaTreeXMLDAO)m_l_ay_hostChildren.nextElement() ;
								String theNodeValue = e_fileLogOne.toString().trim() ;
								if(theNodeValue.equals("System Information")) {
									m_s_systemInformationChildren = e_fileLogOne.children() ;
									while (m_s_systemInformationChildren.hasMoreElements()) {
										LorririaTreeXMLDAO 	srvNode	= (LorririaTreeXMLDAO)m_s_systemInformationChildren.nextElement() ;
										String theLogOnceNodeValue = srvNode.toString().trim() ;
										if(theLogOnceNodeValue.equals("ECC Agents")) {
											m_l_fileLogNode = srvNode ;
											m_l_fileLogChildren = m_l_fileLogNode.children() ;
										}
									}
							
									while (m_l_fileLogChildren.hasMoreElements()) {
										LorririaTreeXMLDAO agentNode = (LorririaTreeXMLDAO)m_l_fileLogChildren.nextElement() ;
								
										for(int j=0;j<v.size();j++){
											// Exact label match, as in executeStopAgents. Each
											// match rewrites both XML files, so running this and
											// executeStopAgents for the same action writes them
											// twice.
											if(agentNode.toString().equals(v.get(j).toString())) {

												m_s_selectedAgentNodeObjectId=agentNode.getObjectId().toString();
												m_s_selectedHostLorririaTreeXMLDAO=agentNode.makeClone(true);
									
												if(action.equalsIgnoreCase("start..."))
													agentNode.setIcon("images/Alerts/EccAgent.gif") ;		
												if(action.equalsIgnoreCase("stop..."))
													agentNode.setIcon("images/tree/stopagent.gif") ;	
							
												EcsMainFrame.getMainFrame() ;
												EcsMainFrame.treeTable.updateTheTree() ;	
												String agentsHostID= EccAgents.getAgentsHostID() ;
												updateSSEccAgentsTableData(agentNode.toString(),agentsHostID,agentNode.getObjectId()) ;
												updateEccTreeStartStop(m_s_selectedAgentNodeObjectId,action); 
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	return m;
	}public static LorririaTreeModel updateAllTasks(String action,LorririaTree tree,String t){
		String m_s_selectedAgentNodeObjectId = "" ;
		String taskName=t;
		LorririaTreeModel m=(LorririaTreeModel)tree.getTree().getModel();
		String agentsHost = EccAgents.getAgentsHost() ;
		Vector v=new Vector();
		if(action.equalsIgnoreCase("start..."))
			v=EccAgents.getAgentsStartVector();
		
		if(action.equalsIgnoreCase("stop..."))
			v=EccAgents.getAgentsStopVector();
		
		EcsMainFrame.getMainFrame() ;
		// This refresh runs before the icon changes below, so showing them depends on a later
		// repaint or refresh.
		EcsMainFrame.treeTable.updateTheTree();
		LorririaTreeXMLDAO 	   m_l_rootLorririaTreeXMLDAO = (LorririaTreeXMLDAO)tree.getTree().getModel().getRoot() ;
		Enumeration 		   m_l_rootChildren = m_l_rootLorririaTreeXMLDAO.children() ;
		String valueNode="";
		/** Find the task list under Task Lists > Admin Task Lists and mark it finished. */
		while (m_l_rootChildren.hasMoreElements()) {
			LorririaTreeXMLDAO e_objectWithID = (LorririaTreeXMLDAO)m_l_rootChildren.nextElement() ;
			valueNode=e_objectWithID.toString();
			if (valueNode != null && valueNode.trim().equals("Task Lists")) {
				Enumeration 	m_l_hostBranchNode = e_objectWithID.children() ;

				while (m_l_hostBranchNode.hasMoreElements()) {	
					LorririaTreeXMLDAO 	ay_hostWithID = (LorririaTreeXMLDAO)m_l_hostBranchNode.nextElement() ;
					String host = ay_hostWithID.toString() ;
					if (host != null && host.trim().equals("Admin Task Lists")) {
						Enumeration taskListEnum = ay_hostWithID.children() ;
						while(taskListEnum.hasMoreElements())
						{
							LorririaTreeXMLDAO e_objectWithTask=(LorririaTreeXMLDAO)taskListEnum.nextElement();
							// Task lists are matched by getName() rather than by the toString()
							// label the other walks use. The comparison is trimmed and ignores
							// case.
							if (e_objectWithTask.getName().trim().equalsIgnoreCase(taskName.trim()))
							{									
								e_objectWithTask.setIcon("images/agents/right.gif") ;
								e_objectWithTask.setOpenIcon("images/agents/right.gif") ;
								e_objectWithTask.setCloseIcon("images/agents/right.gif") ;	
								((LorririaTreeXMLDAO)e_objectWithTask.getChildAt(e_objectWithTask.getChildCount()-1)).setIcon("images/agents/single-right.gif") ;
							
								// Ends the search inside this Admin Task Lists node. Other nodes
								// with the same label are still scanned.
								break;
							}
						}
					}
				}
			}
		}
		return m;
		}
	
	
	
	
	/**
	 * Appends a cloned row to "Agents Data" in EccAgentsTableData.xml with the same steps and cell
	 * rules as updateEccAgentsTableData: the first type="data" row with a matching parentid is the
	 * template, its id becomes the agent name, and the file is saved only when a template was
	 * found.
	 */
	public static void updateEccAgentsStatus(String agent,String host_ID,String agent_ID){
		String agentName=agent;
		String agentAction =EccAgents.getAgentsAction();
		String agentHost =EccAgents.getAgentsHost();
		CommonClass cc=new CommonClass();
		Date d = new Date();
		TimeZone tz = TimeZone.getTimeZone("EST");
		SimpleDateFormat dateTime= new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy");
		dateTime.setTimeZone(tz);
		String str = dateTime.format(d);
		try{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
		
			DocumentBuilder    builder = factory.newDocumentBuilder();
			Document doc=null;
			doc=builder.parse(new File("xmlfiles/EccAdmin/agents/EccAgentsTableData.xml"));
			NodeList todoTagList = doc.getElementsByTagName("ecctargets");
			for (int i = 0; i < todoTagList.getLength(); i++) { 
				Node node = todoTagList.item(i);
		 		if (node.hasChildNodes()) {
					NodeList childs=node.getChildNodes();
					for (int j = 0; j < childs.getLength(); j++) { 
						Node child=childs.item(j);
						NamedNodeMap aAttribs = child.getAttributes();		
						if(aAttribs!=null){
							if(aAttribs.getNamedItem("name")!=null){
								if(aAttribs.getNamedItem("name").getNodeValue()!=null) {
									String nameValue=aAttribs.getNamedItem("name").getNodeValue() ;
									if(nameValue.trim().equalsIgnoreCase("Agents Data")){				
										NodeList nodeChild=child.getChildNodes();
										for (int g = 0; g < nodeChild.getLength(); g++) { 
											Node gChild=nodeChild.item(g);
											NamedNodeMap bAttribs = gChild.getAttributes();
											if(bAttribs!=null){
												String typeValue="";
												if(bAttribs.getNamedItem("type")!=null)
													typeValue= bAttribs.getNamedItem("type").getNodeValue();	
												if(bAttribs!=null){
													if(typeValue!=null){
														if(typeValue.equalsIgnoreCase("data")){
															// As in the add path, a type="data" row without
															// parentid throws, and the file is left as it was.
															String parentIDValue=bAttribs.getNamedItem("parentid").getNodeValue() ;
															if(parentIDValue.trim().equalsIgnoreCase(host_ID)){
																Node cloneChild= gChild.cloneNode(true);
																NamedNodeMap clAttribs=cloneChild.getAttributes();	
																Node id=clAttribs.getNamedItem("id");
																id.setNodeValue(agentName);
																// Now modify the child of this table 
																NodeList ccChild=cloneChild.getChildNodes();
																for (int ii = 0; ii < ccChild.getLength(); ii++) { 
																	Node ceChild=ccChild.item(ii);
																	NamedNodeMap cAttribs = ceChild.getAttributes();
																	String nameValueFromClone="";
																	if(cAttribs!=null){
																		if( cAttribs.getNamedItem("name")!=null && cAttribs.getNamedItem("name").getNodeValue()!=null ) {
																			nameValueFromClone =cAttribs.getNamedItem("name").getNodeValue() ;
																		}	
																		// Same first-match-wins order as before. For
																		// example, "AgentsUpdateTime" first gets the agent
																		// name and is then overwritten by the timestamp test
																		// below.
																		if(nameValueFromClone.indexOf("Host")!=-1){
																				cAttribs.getNamedItem("value").setNodeValue(agentHost);
																		}
																		else if(nameValueFromClone.indexOf("IpAddress")!=-1){
																			// value left unchanged
																		}
																		else if(nameValueFromClone.indexOf("Agent")!=-1){
																			cAttribs.getNamedItem("value").setNodeValue(agentName);
																		}
																		else if(nameValueFromClone.indexOf("Port")!=-1){
																			// value left unchanged
																		}
																		else if(nameValueFromClone.indexOf("Status")!=-1){
																			if(agentAction.toString().equalsIgnoreCase("install...") || agentAction.toString().equalsIgnoreCase("start...")){
																				cAttribs.getNamedItem("value").setNodeValue("Active");
																			}else if(agentAction.toString().equalsIgnoreCase("stop...")){
																				cAttribs.getNamedItem("value").setNodeValue("InActive");
																			} 

																		}
																		else if(nameValueFromClone.indexOf("Version")!=-1){
																			// value left unchanged
																		} 
																		else if(nameValueFromClone.indexOf("ResponsibleForObjects")!=-1){
																			if(agentName.equalsIgnoreCase("Fcc")){
																				cAttribs.getNamedItem("value").setNodeValue("SYMM_05");	
																				cAttribs.getNamedItem("imgurl").setNodeValue("images/tree/symm05.gif");	
																			}
																			else if(agentName.equalsIgnoreCase("SDM")){
																				cAttribs.getNamedItem("value").setNodeValue("000184600086");
																				cAttribs.getNamedItem("imgurl").setNodeValue("images/devices/cc_symm.gif");	
																			}
																			else if(agentName.equalsIgnoreCase("Symmetrix")){
																				cAttribs.getNamedItem("value").setNodeValue("000184600086");
																				cAttribs.getNamedItem("imgurl").setNodeValue("images/devices/cc_symm.gif");	 
																			}
																			else if(agentName.equalsIgnoreCase("Host")){
																				cAttribs.getNamedItem("value").setNodeValue("");
																				cAttribs.getNamedItem("imgurl").setNodeValue("");	 
																			}																    		
																    	
																    	}
																		else if(nameValueFromClone.indexOf("Primary?")!=-1){
																			// value left unchanged
																		}
																		else if(nameValueFromClone.indexOf("InstallDate")!=-1){
																			Date dd= new Date();
																			cAttribs.getNamedItem("value").setNodeValue(str);	
																		}
																		else if(nameValueFromClone.indexOf("WLAArchiverPath")!=-1){
																			// value left unchanged
																		}else if(nameValueFromClone.indexOf("WLAPublishedReportsPath")!=-1){
																			// value left unchanged
																		} 
																		if(nameValueFromClone.equalsIgnoreCase("AgentsUpdateTime")){
																			cAttribs.getNamedItem("value").setNodeValue(str);
																		} 
																	}
																}
																// The clone is added after the existing rows, and
																// the method returns at once, so at most one row is
																// added per call.
																child.appendChild(cloneChild);
																cc.updateXML(todoTagList,"xmlfiles/EccAdmin/agents/EccAgentsTableData.xml");
																return ;
															}
														}
													}
												}	
											}
										}	
									}
								}
							}
						}
					}
		 		}
			}
		}catch(Exception ee){ 
			ee.printStackTrace() ;
		}	
	}
	/**
	 * Marks every type="data" row in EccAgents.xml whose parentid equals optionName (trimmed, any
	 * case) as finished. The status text is always "Succeeded", and the file is saved even when no
	 * row matched.
	 */
	public static void updateAgentsStatus(String statusValue,String optionName){	
		String status="";
		Date d = new Date();
		TimeZone tz = TimeZone.getTimeZone("EST");
		SimpleDateFormat dateTime= new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy");
		dateTime.setTimeZone(tz);
		String str = dateTime.format(d);
		CommonClass cc=new CommonClass();
		// The written status is fixed here and does not come from the statusValue argument.
		status="Succeeded";
		try{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(false);
		
			DocumentBuilder    builder = factory.newDocumentBuilder();
			Document doc=null;
			doc=builder.parse(new File("xmlfiles/EccAdmin/agents/EccAgents.xml"));
			NodeList todoTagList = doc.getElementsByTagName("ecctargets");
			for (int i = 0; i < todoTagList.getLength(); i++) { 
				Node node = todoTagList.item(i);
		 		if (node.hasChildNodes()) {
					NodeList childs=node.getChildNodes();
					for (int j = 0; j < childs.getLength(); j++) { 
						Node child=childs.item(j);
						NodeList nodeChild=child.getChildNodes();
						for (int g = 0; g < nodeChild.getLength(); g++) { 
							Node gChild=nodeChild.item(g);
							NamedNodeMap bAttribs = gChild.getAttributes();
							String typeValue="";
							if(bAttribs!=null){
								if(bAttribs.getNamedItem("type")!=null){
									typeValue= bAttribs.getNamedItem("type").getNodeValue();	
									
								}
								if(typeValue!=null){
									if(typeValue.equalsIgnoreCase("data")){
										String parentIDValue=bAttribs.getNamedItem("parentid").getNodeValue() ;	
										if(parentIDValue.trim().equalsIgnoreCase(optionName.trim()) ){	
											NodeList ccChild=gChild.getChildNodes();
											for (int ii = 0; ii < ccChild.getLength(); ii++) { 
												Node ceChild=ccChild.item(ii);
												NamedNodeMap cAttribs = ceChild.getAttributes();
												String nameValueFromClone="";
												if(cAttribs!=null){
													if( cAttribs.getNamedItem("name")!=null && cAttribs.getNamedItem("name").getNodeValue()!=null ) {
														nameValueFromClone =cAttribs.getNamedItem("name").getNodeValue() ;
													}	
													// indexOf is case-sensitive, so only cell names
													// containing lowercase "status" match. A cell named
													// "Status" falls through to the later tests.
													if(nameValueFromClone.indexOf("status")!=-1){															
														cAttribs.getNamedItem("value").setNodeValue(status);
													}
													else if(nameValueFromClone.indexOf("Task List")!=-1){
														cAttribs.getNamedItem("imgurl").setNodeValue("images/agents/right.gif");
															
													}
													else if(nameValueFromClone.indexOf("Task")!=-1){	
														cAttribs.getNamedItem("imgurl").setNodeValue("images/agents/single-right.gif");
													}
													else if(nameValueFromClone.indexOf("End Date")!=-1){													
														cAttribs.getNamedItem("value").setNodeValue(str);
													} 
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Saves through CommonClass.updateXML to the same EccAgents.xml path that was parsed.
			cc.updateXML(todoTagList,"xmlfiles/EccAdmin/agents/EccAgents.xml");
		} catch(Exception e) {
			e.printStackTrace() ;
		}
}

	
	
	/**
	 * Formats the current time with the same EST pattern the XML updates write, for example for an
	 * end date cell. It only returns the text and stores nothing.
	 */
	public static String setEndDate(){	
		Date d = new Date();
		TimeZone tz = TimeZone.getTimeZone("EST");
		SimpleDateFormat dateTime= new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy");
		dateTime.setTimeZone(tz);
		String str = dateTime.format(d);
		return str ;
	}
}

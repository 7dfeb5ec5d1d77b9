/*
 * Static helpers for the policy screens: fixed description text for numeric policy-definition
 * codes, renaming a policy node, and finding a tree node by name. updateECCTreeXML parses
 * ecctree.xml and sets the currently selected tree node's name and icon from the given dao and the
 * view's checkbox. It then has updateNode rename the matching element in the file and writes it
 * back. getDesiredNodeByName searches the Swing tree breadth first by display name.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.io.File;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EccDCPolicyUtility {

    /**
     * Policy-definition codes 100 to 108 used by getDescripter.
     */
    public static final int PD_HISTORIC 	  		   	 = 100;
    public static final int PD_PERFORMANCE  		   	 = 101;
    public static final int PT_FCC_PERFORMANCE 		 	 = 102;
    public static final int PD_FCC_HISTORIC 		   	 = 103;
    public static final int PD_WLA_RETENTION		   	 = 104;
    public static final int PD_HAS_WLA_DAILY 	       	 = 105;
    public static final int PD_HAS_WLA_REVOLVE		   	 = 106;
    public static final int PD_WLA_RETENTION_POLICY      = 107;
    public static final int PD_FCC_PERFORMANCE	   		 = 108;

    /**
     * Codes without text, such as PT_FCC_PERFORMANCE (102) or any unknown number, return "". Codes
     * 104 and 107 share one text, and some texts carry outer spaces or embedded newlines.
     */
    public static String getDescripter(int nPolicyDefID) {
		String strDescripter = "";

		 if (PD_WLA_RETENTION == nPolicyDefID) // 104
			strDescripter = " Retention Policy for archive data and automation reports ";
		 else if (PD_WLA_RETENTION_POLICY == nPolicyDefID) // 107
		 	strDescripter = " Retention Policy for archive data and automation reports ";
		 else if (PD_HAS_WLA_DAILY == nPolicyDefID) // 105
			 strDescripter = " This policy defines the statistics that ControlCenter agents "
			 				 + "  collect for analyzing performance through Workload Analyzer. "
			 				 + "The daily collections contain data for a 24-hour time period "
			 				 + "that is collected at scheduled intervals. The Workload " +
			 				 		"Analyzer Archiever creates the performance archievs  with " +
			 				 		"daily-collection data. Clieck help for more information on this policy"
			 				 ;
		 else if (PD_HAS_WLA_REVOLVE == nPolicyDefID) // 106
			strDescripter = " This policy defines the statistics that ControlCenter agents "
							+ "  collect for analyzing performance through Workload Analyzer. "
							+ "The Revolving collections are continuous and contain intermittently " +
									"collected data for a revolving time window. the collection " +
										"interval is defined by the schedule. the time window is " +
											"defined interval is defind by the schedule. The time " +
												"window is defined from the source tab. Click Help for more" +
												" information on this policy.";
		 else if (PD_PERFORMANCE == nPolicyDefID) // 101
			strDescripter = "Policy for collecting Symmetrix performance statistics";
		 else if (PD_FCC_PERFORMANCE == nPolicyDefID) // 108
			strDescripter = "Policy for collecting connectivity device performance statistics";
		 else if (PD_FCC_HISTORIC == nPolicyDefID) // 103
			strDescripter = "Policy to specify how many days of historical data to save. If you do not\n "  +
							"have the WorkLoad Analyzer licence, data will only be saved for 1 day.";
		 else if (PD_HISTORIC == nPolicyDefID) // 100
			strDescripter = "Policy to specify how many days of historical data to save.\n "  +
							"If you do not have the WorkLoad Analyzer licence, data will only be saved for\n " +
							"1 day.";
		 return strDescripter;
    }

    /**
     * All exceptions are swallowed without output. The name and icon change goes to the tree's
     * current selection, not to dao. If that selection has an empty object id, it returns before
     * anything is written. dao must have a parent, whose object id becomes the search key.
     */
    public static void updateECCTreeXML(LorririaTreeXMLDAO dao, EcsMainFrame ecsMainFrame, EccDCPolicyView view) {
		try {
			LorririaTreeXMLDAO selectedDAO = null;
			DocumentBuilderFactory dbf;
			DocumentBuilder 	   db;
			Document			   doc;
			dbf = null;
			db = null;
			doc = null;
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			File tempFile = null;
			String strSearchString = "";
			tempFile = new File("xmlfiles/ecctree.xml");
			doc = db.parse(tempFile);
			NodeList nList = doc.getElementsByTagName("ecctree");
			for (int i=0; i < nList.getLength(); i++) {
				Node node = nList.item(i);
				if (node.hasChildNodes()) {
					// Reached only for an ecctree element that has children; a null selection path
					// throws and is silently caught.
					selectedDAO = (LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getSelectionPath().getLastPathComponent();
					if (selectedDAO == null || selectedDAO.getObjectId().trim().length() == 0)
						return;
					selectedDAO.setName(dao.getName());
					if (view.m_jchkPolicy.isSelected())
						selectedDAO.setIcon("images/agentenable.gif");
					else
						selectedDAO.setIcon("images/agentdisable.gif");
					strSearchString = ((LorririaTreeXMLDAO)dao.getParent()).getObjectId();
					EccDCPolicyUtility.updateNode(node, strSearchString, dao);
				}
			}
			CommonClass.updateXML(nList, "xmlfiles/ecctree.xml");
		}
		catch(Exception e) {
		}
    }

    /**
     * Renames, below the element whose id matches strSearchString, the child
     * element whose id is the object id of selectedDAO.
     */
    public static void updateNode(Node node, String strSearchString, LorririaTreeXMLDAO selectedDAO) {
		boolean isInserted = false;
		if (node != null) {
			NamedNodeMap nSubAttributeMap = node.getAttributes();
			if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
				if (nSubAttributeMap.getNamedItem("id") != null ) {
					if (nSubAttributeMap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strSearchString)) {
						NodeList nChildList = node.getChildNodes();
						if (nChildList.getLength() > 0) {
							String strNodeName = "";
							Node subChildNode = null;
							for (int index=0; index < nChildList.getLength(); index++) {
								subChildNode = nChildList.item(index);
								if (subChildNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
									NamedNodeMap nChildAttributeMap = subChildNode.getAttributes();
									if (nChildAttributeMap.getNamedItem("id").getNodeValue().equals(selectedDAO.getObjectId())) {
										nChildAttributeMap.getNamedItem("name").setNodeValue(selectedDAO.getName());
									}
								}
							}
						}
					}
				}
			}
			if (!isInserted) {
				// Recursion always visits every descendant, so each element anywhere whose id
				// matches has its matching child renamed.
				if (node.hasChildNodes()) { // has children
					NodeList nList = node.getChildNodes();
					for (int i = 0; i < nList.getLength(); i++) {
						Node nNode = nList.item(i);
						EccDCPolicyUtility.updateNode(nNode, strSearchString, selectedDAO);
					}
				}
			}
		}
    }

    /**
     * Searches the whole tree from oRootNode's root.
     */
    public static LorririaTreeXMLDAO getDesiredNodeByName(String strName, DefaultMutableTreeNode oRootNode) {
    	return EccDCPolicyUtility.getDesiredNodeByName(strName, oRootNode, true);
    }


    /**
     * If isTheFirst is true, the search covers the whole tree from the root; otherwise it covers
     * only oRootNode's subtree, which must then be a LorririaTreeXMLDAO. Each name goes through
     * convertHTML2Node and must equal strName exactly, case included. It returns the first match
     * in breadth-first order, or null if none or if oRootNode is null.
     */
    public static LorririaTreeXMLDAO getDesiredNodeByName(String strName, DefaultMutableTreeNode oRootNode, boolean isTheFirst) {
		if (oRootNode == null) return null;
		Enumeration enRootNodeChildren = null;
		LorririaTreeXMLDAO searchedNode = null;
		if (isTheFirst)
			enRootNodeChildren = (Enumeration) ((LorririaTreeXMLDAO)oRootNode.getRoot()).breadthFirstEnumeration();
		else
			enRootNodeChildren = (Enumeration) ((LorririaTreeXMLDAO)oRootNode).breadthFirstEnumeration();
		while(enRootNodeChildren != null && enRootNodeChildren.hasMoreElements()) {
			LorririaTreeXMLDAO nameNode = (LorririaTreeXMLDAO) enRootNodeChildren.nextElement();
			if (nameNode != null && nameNode.getName() != null &&
				CommonClass.convertHTML2Node(nameNode.getName()).equals(strName)) {
				searchedNode = nameNode;
				break;
			}
			nameNode = null;
		}
		return searchedNode;
    }
}

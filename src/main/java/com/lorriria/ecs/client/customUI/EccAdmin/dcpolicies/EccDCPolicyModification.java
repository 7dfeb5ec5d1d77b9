/*
 * Creates and deletes data-collection policy nodes that are kept both in XML files and in the
 * on-screen tree. generateNewNodeID parses ecctree.xml and calls addECCNode, which finds the
 * element for the selected node's parent and stores the next child id in the static
 * m_s_strNewNodeId. updateECCTreeXML, updatePolicyDefinitionsData and updateUrlTargetXML then
 * clone an existing entry under that id, so generateNewNodeID must run before them. Their names
 * come from getNextNodeName, which reads the view's descriptor field. deleteFromEccTreeXML removes
 * an id from ecctree.xml and from the tree model.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.io.File;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EccDCPolicyModification {

	/**
	 * Node the operations start from; its parent and grandparent decide where clones are searched
	 * for and added.
	 */
	private LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO;
	private EcsMainFrame m_ecsMainFrame = null;
	private EccDCPolicyView m_eccDCPolicyView = null;
	/**
	 * Set once deleteNode removes an element; nothing in this class clears it, so later deleteNode
	 * calls on the same instance return at once.
	 */
	private boolean m_isDeleted = false;

	/**
	 * Static parser state is replaced by each parsing method and shared by every instance.
	 */
	private static DocumentBuilderFactory s_dbf = null;
	private static DocumentBuilder s_db = null;
	private static Document s_doc = null;

	protected String m_strSelectedNodeName = "";
	/**
	 * Static, so it holds the id most recently computed by any instance; the update methods read
	 * it as the id for their clones.
	 */
	protected static String m_s_strNewNodeId = "";

	public EccDCPolicyModification() {
	}

	/**
	 * dao must not be null, because its name is read at once.
	 */
	public EccDCPolicyModification(EcsMainFrame frame, LorririaTreeXMLDAO dao,
			EccDCPolicyView view) {
		m_ecsMainFrame = frame;
		m_selectedLorririaTreeXMLDAO = dao;
		m_strSelectedNodeName = dao.getName();
		m_eccDCPolicyView = view;
	}

	/**
	 * Builds the new node name: the part of the selected name before the last
	 * "_" followed by the descriptor text entered in the view.
	 */
	protected String getNextNodeName() {
		String strName = m_strSelectedNodeName;
		String strNewName = "";
		String strNumVal = "1";
		try {
			// A name with no "_" gives "". For example, "Disk_Policy_3" with descriptor "Weekly"
			// gives "Disk_Policy_Weekly", since only the text after the last "_" is replaced.
			if (strName.indexOf("_") != -1) {
				String strText = strName.substring(0, strName.lastIndexOf("_"));
				String strNumber = strName.substring(strName.lastIndexOf("_") + 1, strName.length());

				if (strNumber != null && (strNumber instanceof String) && strNumber.equalsIgnoreCase(strNumVal)) {
					strNumber = m_eccDCPolicyView.m_jtxtfldDescriptor.getText();
				}
				else {
					strNumber = m_eccDCPolicyView.m_jtxtfldDescriptor.getText();
				}
				strNewName = strText + "_" + strNumber;
			}
		}
		catch(Exception e) {
			// Any failure, such as a null view, falls back to the unchanged selected name.
			strNewName = m_strSelectedNodeName;
		}
		return strNewName;
	}

	/**
	 * Goes two levels up from the selected node and checks that node's children whose names end
	 * with either agent name. Under each one it looks for the first child whose object id matches
	 * strSearchString. That child is cloned with m_s_strNewNodeId as its id and object id and
	 * getNextNodeName as its name. The clone is appended in the table model, saved through
	 * CommonClass.updateEccTreeXML and the tree refreshed. If the parent or grandparent is
	 * missing, an exception ends in the catch below.
	 */
	public void updateECCTreeXML(String strSearchString) {

		try {
			if (m_selectedLorririaTreeXMLDAO != null) {

				LorririaTreeXMLDAO parentCopy = (LorririaTreeXMLDAO) m_selectedLorririaTreeXMLDAO.getParent();
				LorririaTreeXMLDAO dao = (LorririaTreeXMLDAO) parentCopy.getParent();

				Enumeration enumChilds = dao.children();
				while(enumChilds.hasMoreElements()) {
					LorririaTreeXMLDAO childDao = (LorririaTreeXMLDAO) enumChilds.nextElement();
					if (childDao.getName().endsWith("Fibre Channel Connectivity Agent") ||
						childDao.getName().endsWith("Storage Agent for Symmetrix")) {
						String strObjectId = null;
						Enumeration enumSubChilds = childDao.children();
						while(enumSubChilds.hasMoreElements()) {
							LorririaTreeXMLDAO subChildDao = (LorririaTreeXMLDAO) enumSubChilds.nextElement();
							strObjectId = subChildDao.getObjectId();
							// Children that have no object id cannot match and are skipped.
							if (strObjectId == null) continue;
							// The stored id is trimmed and compared ignoring case, so " Pol_2 "
							// matches "pol_2".
							if (strObjectId.trim().equalsIgnoreCase(strSearchString)) {

								LorririaTreeXMLDAO newDao = subChildDao.makeClone(false);
								newDao.setObjectId(m_s_strNewNodeId);
								newDao.setId(m_s_strNewNodeId);
								newDao.setName(getNextNodeName());

								((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).
													appendNodeIntoTree(newDao, childDao.getObjectId());
								CommonClass.updateEccTreeXML(newDao, true);
								m_ecsMainFrame.treeTable.updateTheTree();
								// Returns after the first match, so at most one clone is added per
								// call.
								return;
							}
						}
					}
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only computes m_s_strNewNodeId through addECCNode and writes ecctree.xml back. On any
	 * exception the stack trace is printed, m_s_strNewNodeId is cleared and the file is not written.
	 */
	public void generateNewNodeID() {

		try {

			s_dbf = DocumentBuilderFactory.newInstance();
			s_dbf.setIgnoringComments(true);
			s_dbf.setCoalescing(true);
			s_dbf.setIgnoringElementContentWhitespace(true);
			s_dbf.setValidating(false);

			s_db = s_dbf.newDocumentBuilder();

			File tempFile = null;
			tempFile = new File("xmlfiles/ecctree.xml");
			s_doc = s_db.parse(tempFile);
			NodeList nList = s_doc.getElementsByTagName("ecctree");

			for (int i=0; i < nList.getLength(); i++) {
				Node node = nList.item(i);
				if (node.hasChildNodes()) {
					// Guard only: if the selected node has no object id, it checks the tree's
					// current selection and leaves without writing when that has none either. A
					// null selection path throws instead, which clears the id in the catch.
					if (m_selectedLorririaTreeXMLDAO.getObjectId() == null ||
						m_selectedLorririaTreeXMLDAO.getObjectId().trim().length() == 0) {
						LorririaTreeXMLDAO dao = (LorririaTreeXMLDAO)m_ecsMainFrame.treeTable.getTree().getSelectionPath().getLastPathComponent();
						if (dao == null || dao.getObjectId().trim().length() == 0)
							return;
					}
					// The search key is the parent's object id passed through convertHTML2Node, so
					// the new id is derived from that parent's children in the file.
					addECCNode(node, CommonClass.convertHTML2Node(
										((LorririaTreeXMLDAO)m_selectedLorririaTreeXMLDAO.getParent()).getObjectId()),
											getNextNodeName());
				}
			}
			// The file is written back even when no element matched.
			CommonClass.updateXML(nList, "xmlfiles/ecctree.xml");
		}
		catch(Exception e) {
			e.printStackTrace();
			m_s_strNewNodeId = "";

		}
	}

	/**
	 * Walks the DOM depth first, leaving it unchanged, and only sets m_s_strNewNodeId. At each
	 * element whose trimmed id matches strSearchString ignoring case, it derives the next child
	 * id. It keeps descending after a match, so the last match in document order decides the id.
	 */
	public void addECCNode(Node node, String strSearchString, String strNextNodeName) {
		boolean isInserted = false;
		if (node != null) {
			NamedNodeMap nSubAttributeMap = node.getAttributes();
			if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
				if (nSubAttributeMap.getNamedItem("id") != null ) {
					if (nSubAttributeMap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strSearchString)) {
						NodeList nChildList = node.getChildNodes();
						int nLength = nChildList.getLength();
						NamedNodeMap nChildAttributeMap = null;
						Node subChildNode = null;

						// getChildNodes counts text nodes too, so an element with only whitespace
						// inside takes the else branch. Example: a truly empty element with id
						// "pol" gives "pol_1".
						if (nLength == 0) {
							subChildNode = node.cloneNode(false);
							m_s_strNewNodeId = subChildNode.getAttributes().getNamedItem("id").getNodeValue();
							m_s_strNewNodeId = m_s_strNewNodeId + "_" +"1";
							isInserted = true;
						}
						else {
							// next id: the last child's id with its trailing number incremented
							int nLastItemIndex = 0;
							nLastItemIndex = CommonClass.getLastValidNodeIndex(nChildList);
							subChildNode = nChildList.item(nLastItemIndex);

							nChildAttributeMap = subChildNode.getAttributes();
							m_s_strNewNodeId = nChildAttributeMap.getNamedItem("id").getNodeValue();
							// The trailing run of nRange characters is treated as the number. If
							// getDigitsLength gives 2 for "pol_12", the prefix "pol_" and number
							// "12" produce "pol_13".
							int nRange = CommonClass.getDigitsLength(m_s_strNewNodeId);
							String strTextNode = m_s_strNewNodeId.substring(0, m_s_strNewNodeId.length() - nRange);
							String strNumber = m_s_strNewNodeId.substring(m_s_strNewNodeId.length() - nRange);
							int nNum = 0;
							try {
								nNum = Integer.parseInt(strNumber);
							}
							catch(NumberFormatException e) {
								// An empty suffix (nRange 0) or a number too large for int ends up
								// as 0 after the increment. So "pol" becomes "pol0".
								nNum = -1;
							}
							nNum++;
							strTextNode += nNum;
							m_s_strNewNodeId = strTextNode;
						}
					}
				}
			}

			if (!isInserted) {
				if (node.hasChildNodes()) { // has children
					NodeList nList = node.getChildNodes();
					for (int i = 0; i < nList.getLength(); i++) {
						Node nNode = nList.item(i);
						addECCNode(nNode, strSearchString, strNextNodeName);
					}
				}
			}
		}
	}

	/**
	 * Inside each ecctargets element, it finds the child named "PolicyDefinitions" and in it the
	 * first type="data" entry whose parentid matches strParentId. That entry is deep-cloned with
	 * id m_s_strNewNodeId, and each sub-entry whose name contains "Element" gets getNextNodeName
	 * as its value. The copy is appended to the same container. The labelled break stops after one
	 * insert, and the file is written only when an insert happened.
	 */
	public void updatePolicyDefinitionsData(String strParentId) {
		try {

			DocumentBuilder docBuilder = CommonClass.getDocumentBuilder();
			Document doc = docBuilder.parse(
					new File("xmlfiles/task/datacollection/PolicyDefinitions.xml"));
			NodeList nList = doc.getElementsByTagName("ecctargets");

			boolean isInserted = false;

			int i = 0;
			stop: for (i=0; i < nList.getLength(); i++) {
				Node node = nList.item(i);
				if (node.hasChildNodes()) {
					NodeList nChildList = node.getChildNodes();
					for (int nCChildIndex=0; nCChildIndex < nChildList.getLength(); nCChildIndex++) {
						Node nCChild = nChildList.item(nCChildIndex);
						NamedNodeMap nAttributeMap = nCChild.getAttributes();

						if (nAttributeMap != null && nAttributeMap.getNamedItem("name") != null &&
								nAttributeMap.getNamedItem("name").getNodeValue() != null &&
								nAttributeMap.getNamedItem("name").getNodeValue().trim().
																equalsIgnoreCase("PolicyDefinitions")) {
							NodeList nCSubChildList = nCChild.getChildNodes();
							for (int nCSCChildIndex = 0;
								nCSCChildIndex < nCSubChildList.getLength();
													nCSCChildIndex++) {
								Node nCSCChild = nCSubChildList.item(nCSCChildIndex);
								NamedNodeMap nCSCAttributeMap = nCSCChild.getAttributes();

								String strNodeName = "";
								if (nCSCAttributeMap != null &&
									nCSCAttributeMap.getNamedItem("type") != null) {
										strNodeName = nCSCAttributeMap.getNamedItem("type").getNodeValue();
								}

								// A type="data" entry with no parentid attribute throws here; the
								// catch then leaves the file unwritten.
								if ((nCSCAttributeMap != null && strNodeName != null &&
										strNodeName.equalsIgnoreCase("data")) &&
										(nCSCAttributeMap.getNamedItem("parentid").getNodeValue().trim().
																						equalsIgnoreCase(strParentId))) {
									Node nCSCChildCopy = nCSCChild.cloneNode(true);
									NamedNodeMap nCSCChildCopyMap = nCSCChildCopy.getAttributes();
									nCSCChildCopyMap.getNamedItem("id").setNodeValue(m_s_strNewNodeId);

									NodeList nCSCSCNodeList = nCSCChildCopy.getChildNodes();

									for (int nCSCSCChildIndex = 0;
											nCSCSCChildIndex < nCSCSCNodeList.getLength();
																nCSCSCChildIndex++) {
										Node nCSCSCChild = nCSCSCNodeList.item(nCSCSCChildIndex);
										NamedNodeMap nCSCSCAttributeMap = nCSCSCChild.getAttributes();
										String strCSCSCName = "";
										if (nCSCSCAttributeMap == null)
											continue;
										if (nCSCSCAttributeMap.getNamedItem("name") != null &&
												nCSCSCAttributeMap.getNamedItem("name").getNodeValue() != null) {
											strCSCSCName = nCSCSCAttributeMap.getNamedItem("name").getNodeValue();
										}
										// Case-sensitive substring test: "ElementName" matches,
										// "element" does not. A matching entry needs a value
										// attribute.
										if (strCSCSCName.indexOf("Element") != -1) {
											nCSCSCAttributeMap.getNamedItem("value").setNodeValue(getNextNodeName());
										}
									}
									nCChild.appendChild(nCSCChildCopy);
									isInserted = true;
									break stop;
								}
							}
						}
					}
				}
			}
			if (isInserted) { // update xml
				CommonClass.updateXML(nList, "xmlfiles/task/datacollection/PolicyDefinitions.xml");
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * In each urltarget element, every "properties" child gets a deep copy of its first child
	 * whose id equals strSearchString, ignoring case but not trimmed. The copy carries
	 * m_s_strNewNodeId as its id. The break leaves only the inner loop, so each properties element
	 * gains at most one copy. The file is always written back.
	 */
	public void updateUrlTargetXML(String strSearchString) {
		try {

			s_dbf = DocumentBuilderFactory.newInstance();
			s_dbf.setIgnoringComments(true);
			s_dbf.setCoalescing(true);
			s_dbf.setIgnoringElementContentWhitespace(true);
			s_dbf.setValidating(false);

			s_db = s_dbf.newDocumentBuilder();

			File tempFile = null;
			tempFile = new File("xmlfiles/urltarget.xml");
			s_doc = s_db.parse(tempFile);
			NodeList nList = s_doc.getElementsByTagName("urltarget");
			for (int i=0; i < nList.getLength(); i++) {
				Node node = nList.item(i);
				NodeList nChildList = node.getChildNodes();
				for (int nCChildIndex=0; nCChildIndex < nChildList.getLength(); nCChildIndex++) {
					Node nCChild = nChildList.item(nCChildIndex);
					if (nCChild.getNodeName().equalsIgnoreCase("properties")) {
						NodeList nCSubChildList = nCChild.getChildNodes();
						for (int nCSCChildIndex = 0;
							nCSCChildIndex < nCSubChildList.getLength();
								nCSCChildIndex++) {
							Node nCSCChild = nCSubChildList.item(nCSCChildIndex);
							NamedNodeMap nCSCAttributeMap = nCSCChild.getAttributes();
							if (nCSCAttributeMap != null && nCSCAttributeMap.getNamedItem("id") != null &&
									nCSCAttributeMap.getNamedItem("id").getNodeValue().
																equalsIgnoreCase(strSearchString)) {
								Node nCSCChildCopy = nCSCChild.cloneNode(true);
								NamedNodeMap nCSCChildCopyMap = nCSCChildCopy.getAttributes();
								if (nCSCChildCopyMap != null && nCSCChildCopyMap.getNamedItem("id") != null) {
									nCSCChildCopyMap.getNamedItem("id").setNodeValue(m_s_strNewNodeId);
									nCChild.appendChild(nCSCChildCopy);
									// Breaking here also keeps the loop from reaching the copy
									// just added to the live child list.
									break;
								}
							}
						}
					}
				}
			}
			CommonClass.updateXML(nList, "xmlfiles/urltarget.xml");
		}
		catch(Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Removes the id from ecctree.xml and saves the file first. It then removes from the table
	 * model each child of the selected node's parent whose object id equals strSearchString,
	 * ignoring case.
	 */
	public void deleteFromEccTreeXML(String strSearchString) {
		try {
			s_dbf = DocumentBuilderFactory.newInstance();
			s_dbf.setIgnoringComments(true);
			s_dbf.setCoalescing(true);
			s_dbf.setIgnoringElementContentWhitespace(true);
			s_dbf.setValidating(false);

			s_db = s_dbf.newDocumentBuilder();

			File tempFile = null;
			tempFile = new File("xmlfiles/ecctree.xml");
			s_doc = s_db.parse(tempFile);
			Element rootEle = s_doc.getDocumentElement();
			NodeList nList = s_doc.getElementsByTagName("ecctree");
			// The search starts below the document element; the root element itself is never
			// tested.
			deleteNode(rootEle, strSearchString);
			CommonClass.updateXML(nList, "xmlfiles/ecctree.xml");

			Enumeration enumChilds = ((LorririaTreeXMLDAO)m_selectedLorririaTreeXMLDAO.getParent()).children();
			while(enumChilds.hasMoreElements()) {
				LorririaTreeXMLDAO deleteDao = (LorririaTreeXMLDAO) enumChilds.nextElement();
				if (deleteDao.getObjectId() != null && deleteDao.getObjectId().equalsIgnoreCase(strSearchString))
					((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).removeNodeFromParent(deleteDao);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scans the children of oRootNode and removes the first direct child at that level whose
	 * trimmed id matches. Otherwise it recurses into children that have children. m_isDeleted is
	 * checked only on entry, so a level whose loop is already running keeps checking its remaining
	 * siblings.
	 */
	public void deleteNode(Node oRootNode, String strSearchString) throws Exception {
		if (m_isDeleted) return;
		if (oRootNode != null && oRootNode.hasChildNodes()) {
			NodeList nChildList = oRootNode.getChildNodes();

			for (int nCChildIndex=0; nCChildIndex < nChildList.getLength(); nCChildIndex++) {
				Node nCChild = nChildList.item(nCChildIndex);
				NamedNodeMap nCSCAttributeMap = nCChild.getAttributes();
				if (nCChild.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE &&
					nCSCAttributeMap.getNamedItem("id") != null &&
					nCSCAttributeMap.getNamedItem("id").getNodeValue().trim().
											equalsIgnoreCase(strSearchString)) {
						// The loop breaks right after removal because the live child list has
						// shifted.
						nCChild.getParentNode().removeChild(nCChild);
						m_isDeleted = true;
						break;
				}
				else if (nCChild.hasChildNodes()) {
					deleteNode(nCChild, strSearchString);
				}
			}
		}
	}
}

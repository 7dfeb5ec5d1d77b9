package com.lorriria.ecs.client.customUI;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a tree file such as xmlfiles/ecctree.xml into LorririaTreeXMLDAO nodes: the first element
 * inside the document element (ecctree > object) is the root and every element below it a node
 * (sort for the top-level groups, item below them), with the attributes the writers
 * (CommonClass.addECCNode) give it: id, name, alias, url, target, Icon, openIcon, closeIcon,
 * leftIcon, popupid, tableID, selectAllChildren, selectionStatus, nodeStatus, ToolTip, styleid.
 */
public class LorririaTreeXML {

	private LorririaTreeXMLDAO root = new LorririaTreeXMLDAO();

	public LorririaTreeXML(String path) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			NodeList top = dbf.newDocumentBuilder().parse(new File(path)).getDocumentElement().getChildNodes();
			for (int i = 0; i < top.getLength(); i++) {
				if (top.item(i).getNodeType() == Node.ELEMENT_NODE) {
					root = createNode((Element) top.item(i));
					break;
				}
			}
		} catch (Exception e) {
			System.out.println("Could not read the tree " + path + ": " + e);
		}
	}

	public LorririaTreeXMLDAO getRoot() {
		return root;
	}

	private LorririaTreeXMLDAO createNode(Element element) {
		LorririaTreeXMLDAO node = new LorririaTreeXMLDAO();
		String name = attribute(element, "name", element.getNodeName());
		node.setName(name);
		node.setObjectName(attribute(element, "alias", name));
		node.setId(attribute(element, "id", ""));
		node.setObjectId(attribute(element, "id", ""));
		node.setTargetClass(attribute(element, "url", ""));
		node.setTarget(attribute(element, "target", ""));
		node.setIcon(attribute(element, "Icon", null));
		node.setOpenIcon(attribute(element, "openIcon", null));
		node.setCloseIcon(attribute(element, "closeIcon", null));
		node.setLeftIcon(attribute(element, "leftIcon", "images/BoxNoSelect.gif"));
		node.setNodeSelectedFlag("images/tickSelect.gif".equalsIgnoreCase(node.getLeftIcon()));
		node.setPopupID(attribute(element, "popupid", ""));
		node.setTableID(attribute(element, "tableID", ""));
		node.setSelectAllChildrenFlag(attribute(element, "selectAllChildren", "0"));
		node.setSelectionStatus(attribute(element, "selectionStatus", ""));
		node.setNodeStatus(attribute(element, "nodeStatus", ""));
		node.setToolTip(attribute(element, "ToolTip", ""));
		node.setStyleId(attribute(element, "styleid", ""));
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
				node.add(createNode((Element) children.item(i)));
			}
		}
		return node;
	}

	private static String attribute(Element element, String name, String fallback) {
		return element.hasAttribute(name) ? element.getAttribute(name) : fallback;
	}
}

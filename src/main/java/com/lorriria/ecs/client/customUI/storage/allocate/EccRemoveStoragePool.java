package com.lorriria.ecs.client.customUI.storage.allocate;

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

/**
 * Deletes the element with a given id from xmlfiles/ecctree.xml, then drops the matching node from
 * the tree model shown in the main frame's right pane. deleteFromEccTreeXML parses the file and
 * calls deleteNode to remove the first match. It writes the document back through
 * CommonClass.updateXML and only then updates the in-memory tree. That last step needs the frame
 * and selected node from the two-argument constructor. The parser fields are static and shared by
 * every instance, while m_isDeleted belongs to one instance.
 */
public class EccRemoveStoragePool {
    private LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO = null;
    public EcsMainFrame m_ecsMainFrame = null;

    /**
     * Set once deleteNode removes a match; while it is true, every later deleteNode call on this
     * instance returns at once.
     */
    private boolean m_isDeleted = false;

    private static DocumentBuilderFactory m_s_dbf;
    private static DocumentBuilder m_s_db;
    private static Document m_s_doc;

    public EccRemoveStoragePool() {
    }

    public EccRemoveStoragePool(EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO selectedLorririaTreeXMLDAO) {
        m_ecsMainFrame = ecsMainFrame;
        m_selectedLorririaTreeXMLDAO = selectedLorririaTreeXMLDAO;
    }

    public void deleteFromEccTreeXML(String strObjectId) {

        try {
            m_s_dbf = DocumentBuilderFactory.newInstance();
            m_s_dbf.setIgnoringComments(true);
            m_s_dbf.setCoalescing(true);
            m_s_dbf.setIgnoringElementContentWhitespace(true);
            m_s_dbf.setValidating(false);
            // Do not resolve external entities or DTDs
            m_s_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            m_s_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            m_s_dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            m_s_db = m_s_dbf.newDocumentBuilder();
            File eccTreeXMLfile = new File("xmlfiles/ecctree.xml");
            m_s_doc = m_s_db.parse(eccTreeXMLfile);
            Element element = m_s_doc.getDocumentElement();
            NodeList nodeList = m_s_doc.getElementsByTagName("ecctree");
            deleteNode(element, strObjectId);
            // The file is written before the tree is touched, so if the tree step throws, the file
            // change stays and the exception is only printed.
            CommonClass.updateXML(nodeList, "xmlfiles/ecctree.xml");

            // The node is looked for among the children of the selected node's parent, with ids
            // compared ignoring case, as in the XML search.
            LorririaTreeXMLDAO parentTreeNode = (LorririaTreeXMLDAO) m_selectedLorririaTreeXMLDAO.getParent();
            Enumeration enChildNode = parentTreeNode.children();
            while (enChildNode.hasMoreElements()) {
                LorririaTreeXMLDAO child = (LorririaTreeXMLDAO) enChildNode.nextElement();
                if (child.getObjectId().equalsIgnoreCase(strObjectId)) {
                    LorririaTreeModel lorririaTree = (LorririaTreeModel) m_ecsMainFrame.rightPane.getCurrentTreeTableModel();
                    lorririaTree.removeNodeFromParent(child);
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches depth-first. Each element child's trimmed id attribute is compared ignoring case
     * before that child's own children are searched. The first match is removed from its parent,
     * which ends the whole search.
     */
    public void deleteNode(Node node, String strObjectId)
            throws Exception {
        if (m_isDeleted) {
            return;
        }
        if (node == null || !node.hasChildNodes()) {
            return;
        }
        NodeList list = node.getChildNodes();
        int iLen = list.getLength();
        for (int i = 0; i < iLen; i++) {
            Node childNode = list.item(i);
            NamedNodeMap attrMap = childNode.getAttributes();
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                if (attrMap.getNamedItem("id") != null && attrMap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strObjectId)) {
                    childNode.getParentNode().removeChild(childNode);
                    m_isDeleted = true;
                    return;
                }
            }
            if (childNode.hasChildNodes()) {
                deleteNode(childNode, strObjectId);
            }
        }
    }
}

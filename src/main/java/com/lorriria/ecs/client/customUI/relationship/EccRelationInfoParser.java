/*
 * Reads one relationship XML file into three maps that callers fetch after parse: the root
 * element's attributes, each attributed element's attributes keyed by its id, and each element's
 * child ids keyed by its id. parse handles the root and hands every non-text child to node, which
 * recurses depth-first. node records attributes through nodeData and stores the child-id list
 * after the children are visited. One DocumentBuilder is created lazily and kept in static fields,
 * so all instances parse with the same builder. Calling parse again on the same instance adds to
 * the maps, and repeated ids overwrite earlier entries.
 */
package com.lorriria.ecs.client.customUI.relationship;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EccRelationInfoParser  {

    private HashMap m_hmapPanelData        = new HashMap();
    private HashMap m_hmapXMLData          = new HashMap();
    private HashMap m_hmapXMLStructure     = new HashMap();
    private static DocumentBuilderFactory m_documentBuilderFactory = null;
    private static DocumentBuilder m_documentBuilder               = null;
/**
 * Builds the shared parser on first use and returns the same builder afterwards. Comments are
 * dropped, CDATA is merged into text, no validation is done, and external general entities,
 * parameter entities and external DTD loading are turned off. Any configuration error propagates
 * to the caller.
 */
public static DocumentBuilder getDocumentBuilder() throws Exception
     {
         if (m_documentBuilderFactory == null)
         {
              m_documentBuilderFactory = DocumentBuilderFactory.newInstance();
              m_documentBuilderFactory.setIgnoringComments(true);
              m_documentBuilderFactory.setCoalescing(true);
              m_documentBuilderFactory.setIgnoringElementContentWhitespace(true);
              m_documentBuilderFactory.setValidating(false);
              // do not resolve external entities or DTDs
              m_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
              m_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
              m_documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
              m_documentBuilder = m_documentBuilderFactory.newDocumentBuilder();
          }
          return m_documentBuilder;
 }

  public void parse( String p_strXMLFileName) throws Exception
        {
            Document document = getDocumentBuilder().parse(new File(p_strXMLFileName));
            Element  root     = document.getDocumentElement();
            NamedNodeMap nnm       = null;
            // Root attributes go to the panel map only; the root itself never gets an entry in the
            // display or structure maps.
            if(root.hasAttributes())
            {
                nnm = root.getAttributes();
                for(int i = 0;i < nnm.getLength();i++)
                {
                    Node nd     = nnm.item(i);
                    String Name = nd.getNodeName();
                    String Value= nd.getNodeValue();
                    m_hmapPanelData.put(Name,Value);
                }
            }
            NodeList rootChildren = root.getChildNodes();
            if(rootChildren.getLength()>0)
            {
                for(int i = 0;i < rootChildren.getLength();i++)
                {
                        // Text children such as whitespace between elements are skipped; every
                        // other child goes through node.
                        if(rootChildren.item(i).getNodeName().toString().equalsIgnoreCase("#text"))
                         ;
                        else
                        node(rootChildren.item(i));
                }
            }
    }
  /**
   * Every element that has attributes must carry an id attribute, as must each attributed child,
   * or getNamedItem returns null and the dereference throws. Example: <group id="g"><item
   * id="a"/><item id="b"/></group> stores g, a and b in the display map and g → [a, b] in the
   * structure map.
   */
  private void node(Node nd) {
/*  Method to Process each Node
 *  the Key-Value pair is stored in a global Hashmap which is used later to populate the tables
 *  NodeData(Node) populates a hash map in which the Attribute of the parent node here is the key and
 *  the value is another hashmap with key-value being the attribute value pair of that specific node
 */
           NamedNodeMap attribMap = null;
            ArrayList childList     = new ArrayList();
        if(nd.hasAttributes()) {
            nodeData(nd);
        }
        // Any child node, text included, makes the length check pass, so an attributed element
        // whose only children are text gets an empty list entry; an element with no child nodes
        // gets none.
        if(nd.hasChildNodes()) {
            NodeList childNode = nd.getChildNodes();
            if(childNode.getLength()>0)
            {
                for(int i = 0;i < childNode.getLength();i++)
                {
                    Node childNodeValue = childNode.item(i);
                    // Children are recursed into before the parent's list is stored, so
                    // descendants' entries are in place first.
                    node(childNodeValue);
                    if(childNode.item(i).hasAttributes())
                    {
                        NamedNodeMap attribNodeMap = childNode.item(i).getAttributes();
                        Node idNode = attribNodeMap.getNamedItem("id");
                        String childId = idNode.getNodeValue();
                        childList.add(childId);
                    }
                }
                if(nd.hasAttributes()) {
                    attribMap = nd.getAttributes();
                    Node attrNode = attribMap.getNamedItem("id");
                    String keyVal = attrNode.getNodeValue();
                    m_hmapXMLStructure.put(keyVal,childList);
                }
            }
        }
   }
    /**
     * Copies every attribute name and value into a new map stored under the element's id; a later
     * element with the same id replaces it.
     */
    private void nodeData(Node p_xmlNode) {


        NamedNodeMap attribMap = p_xmlNode.getAttributes();
        HashMap hm = new HashMap();
        for(int i = 0;i < attribMap.getLength();i++)
        {
            String attrName = null;
            String attrValue = null;
            Node nd = attribMap.item(i);
            attrName = nd.getNodeName();
            attrValue = nd.getNodeValue();
            hm.put(attrName,attrValue);
        }
          attribMap = p_xmlNode.getAttributes();
          Node attrNode = attribMap.getNamedItem("id");
          String keyVal = attrNode.getNodeValue();
          m_hmapXMLData.put(keyVal,hm);
    }

    /**
     * Returns the field itself, not a copy, so later parse calls and changes made by callers both
     * show through.
     */
    public HashMap getDisplayData()
    {
        return m_hmapXMLData;
    }

    public HashMap getStructureData()
    {
     return m_hmapXMLStructure;
    }
    public HashMap getPanelData()
    {
     return m_hmapPanelData;
    }

}

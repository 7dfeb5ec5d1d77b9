/*
 * Builds the tree-table model behind an agent check view. The constructor stores the column setup,
 * the selected node and the parallel name and id vectors, then calls initializeModel. That method
 * parses the XML file, reads device ids from the selected node's "System Information" child, and
 * hands the parsed document to createSourceModel. That builds a synthetic "Root" with one host
 * node under it, which holds a disk-space check node and one node per agent name, each with its
 * matching check rows. The getters read columns out of each node's EccAgentsData user object, and
 * only SOURCE_DEVICE mode yields values.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.JAbstractTreeTableModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EccAgentsTreeModel extends JAbstractTreeTableModel {
  /**
   * Column headers: their count is what getColumnCount reports, and getColumnName looks them up by
   * index.
   */
  public String[] m_strarrColumn_names;
  /**
   * Per-column classes, matched by index to m_strarrColumn_names.
   */
  public Class[] m_clsarrcolumn;
  /**
   * initializeModel reads this node's object id and children, and createSourceModel uses its
   * toString as the host node's label.
   */
  public DefaultMutableTreeNode m_selectedDefaultMutableTreeNode;
  /**
   * Only SOURCE_DEVICE is handled; any other value makes initializeModel throw internally and
   * getValueAt return null.
   */
  public int m_intMode;
  /**
   * Shared by every instance: getDocumentBuilder creates the factory and builder on the first call
   * and reuses them afterwards.
   */
  private static DocumentBuilderFactory m_s_dbf;
  private static DocumentBuilder m_s_db;
  private Document m_doc;
  public static final int SOURCE_DEVICE = 1;
/**
 * Each of these ids is filled from the System Information object id, or from a fixed default when
 * that gives nothing.
 */
protected String m_strBcv_device_id;
protected String m_strStd_device_id;
protected String m_strMeta_device_id;
protected String m_strSymmetrix_id;
/**
 * The constructor replaces both vectors. m_vecIds.get(m) must line up with m_vecNames.get(m),
 * because it is the parentid the m-th agent's check rows must carry.
 */
Vector m_vecNames = new Vector();
Vector m_vecIds = new Vector();
/**
 * Running sum of "Required Value" sizes given in MB. It starts at 0.0 and is never reset inside
 * createSourceModel.
 */
public double m_dTotal;


public EccAgentsTreeModel(String strLocation,String[] strColumnNames, Class[] clsarrcolumnClass, DefaultMutableTreeNode selectedDefaultMutableTreeNode,int a_intMode,Vector a_vecNames,Vector a_vecIds)
{
  super(null);
m_vecNames = a_vecNames;
m_vecIds = a_vecIds;
  m_strarrColumn_names = strColumnNames;
  m_clsarrcolumn = clsarrcolumnClass;
    m_intMode = a_intMode;
    m_selectedDefaultMutableTreeNode = selectedDefaultMutableTreeNode;
    // Runs last because initializeModel reads the mode, the selected node and both vectors that
    // were just assigned.
    root = initializeModel(strLocation);
}

  public Object getRoot() {
    return root;
  }

  public Object getRootNode() {
    return root;
  }

  public int getChildCount(Object node) {
    DefaultMutableTreeNode treenode = (DefaultMutableTreeNode) node;
    return treenode.getChildCount();
  }

  public Object getChild(Object node, int i) {
    DefaultMutableTreeNode treenode = (DefaultMutableTreeNode) node;
    return treenode.getChildAt(i);
  }

  public boolean isLeaf(Object node) {
    DefaultMutableTreeNode treenode = (DefaultMutableTreeNode) node;
    return treenode.isLeaf();

  }

  /**
   * Only the first column (the agent name) is editable.
   */
  public boolean isCellEditable(Object node, int column) {
    if (column == 0) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Returns -1 rather than 0 when no column names were supplied.
   */
  public int getColumnCount() {
    int icount = 0;
    if (m_strarrColumn_names != null) {
      icount = m_strarrColumn_names.length;
    }
    else {
      icount = -1;
    }
    return icount;
  }

  /**
   * Gives null when the index is at or past the end of the name array.
   */
  public String getColumnName(int index) {
    String strcolname = null;
    if ( (m_strarrColumn_names != null) && (m_strarrColumn_names.length > index)) {
      strcolname = m_strarrColumn_names[index];
    }
    return strcolname;
  }

  public Class getColumnClass(int index) {
    Class objclass = null;
    if ( (m_clsarrcolumn != null) && (m_clsarrcolumn.length > index)) {
      objclass = m_clsarrcolumn[index];
    }
    return objclass;
  }

  /**
   * Every node built here holds an EccAgentsData, the root included, so the cast holds. Columns 0
   * to 4 map to name, status, required size, actual size and reason, and any other column gives
   * null.
   */
  public Object getValueAt(Object node, int column) {
    DefaultMutableTreeNode treenode = (DefaultMutableTreeNode) node;
    EccAgentsData eccuserobject = (EccAgentsData) treenode.getUserObject();
    Object returnvalue = null;
    if (m_intMode == SOURCE_DEVICE) {
      switch (column) {
        case 0:
          returnvalue = eccuserobject.getAgentName();
          break;
        case 1:
          returnvalue = eccuserobject.getStatus();
          break;
        case 2:
            returnvalue = eccuserobject.getRequiredSize();
            break;
        case 3:
            returnvalue = eccuserobject.getActualSize();
            break;
        case 4:
            returnvalue = eccuserobject.getReason();
            break;
      }
    }
    else {
      returnvalue = null;
    }
    return returnvalue;
  }

  /**
   * Only columns 0 and 1 are written back, and aValue must be a String for the cast to succeed.
   */
  public void setValueAt(Object aValue, Object node, int column) {
    DefaultMutableTreeNode treenode = (DefaultMutableTreeNode) node;
    EccAgentsData eccuserobject = (EccAgentsData) treenode.getUserObject();
    if (m_intMode == SOURCE_DEVICE) {
      switch (column) {
        case 0:
          eccuserobject.setAgentName( (String)aValue);
          break;
        case 1:
          eccuserobject.setStatus( (String)aValue);
          break;
      }
    }
  }

  /**
   * The factory ignores comments and element-content whitespace, merges CDATA into text, and does
   * not validate.
   */
  public static DocumentBuilder getDocumentBuilder() throws Exception {
    // Create a builder factory
    if (m_s_dbf == null) {
      m_s_dbf = DocumentBuilderFactory.newInstance();
      m_s_dbf.setIgnoringComments(true);
      m_s_dbf.setCoalescing(true);
      m_s_dbf.setIgnoringElementContentWhitespace(true);
      m_s_dbf.setValidating(false);
      // do not resolve external entities or DTDs
      m_s_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      m_s_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      m_s_dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      m_s_db = m_s_dbf.newDocumentBuilder();
    }
    return m_s_db;
  }

  /**
   * Any exception, including the unknown-mode RuntimeException below, is caught and printed rather
   * than thrown. The caller then gets back whatever root holds at that moment.
   */
  public DefaultMutableTreeNode initializeModel(String strLocation) {
    root = new DefaultMutableTreeNode(new EccAgentsData("Root"));

    try {
      m_s_db = getDocumentBuilder();

      File fileInput = new File(strLocation);
      m_doc = m_s_db.parse(fileInput);
      // The selected node and all its children must be LorririaTreeXMLDAO instances.
      Enumeration enumtemp = m_selectedDefaultMutableTreeNode.children();
      m_strSymmetrix_id = ((LorririaTreeXMLDAO)m_selectedDefaultMutableTreeNode).getObjectId();
      while(enumtemp.hasMoreElements())
      {
        LorririaTreeXMLDAO objLorririaTreeXMLDAO = (LorririaTreeXMLDAO)enumtemp.nextElement();
        // Child names pass through CommonClass.convertHTML2Node before the case-insensitive
        // comparison.
        String strnodename = CommonClass.convertHTML2Node(objLorririaTreeXMLDAO.getName());
        if(strnodename.equalsIgnoreCase("System Information"))
          {
            String strobj = objLorririaTreeXMLDAO.getObjectId();
            // Tokens are picked by position: 0 sets the Bcv id, 3 the Meta id and 4 the Std id.
            // For "a|b|c|d|e" that gives Bcv=a, Meta=d, Std=e. StringTokenizer drops empty tokens,
            // so "a||c|d|e" shifts every later position down by one.
            StringTokenizer objStringTokenizer = new StringTokenizer(strobj,"|");
            int k = 0;
            while(objStringTokenizer.hasMoreElements())
            {
              String strTemp = objStringTokenizer.nextToken();
              if(k==0)
                m_strBcv_device_id = strTemp;
              else if(k==4)
                m_strStd_device_id = strTemp;
              else if(k==3)
                m_strMeta_device_id = strTemp;
              k++;
            }
          }
      }

	  // Fallback ids, used when no System Information child was found or its id string had too few
	  // tokens.
	  if (m_strBcv_device_id == null) m_strBcv_device_id = "HD_1";
      if (m_strStd_device_id == null) m_strStd_device_id = "HD_2";
	  if (m_strMeta_device_id == null) m_strMeta_device_id = "HD_3";
      if (m_strSymmetrix_id == null) m_strSymmetrix_id = "HD_4";
      switch (m_intMode) {
        case SOURCE_DEVICE:
          root = createSourceModel(m_doc);
          break;
        default:
          throw new RuntimeException(
              "Cannot initialize the mode unknown mode " + m_intMode);

      }
    }
    catch (Exception e) {e.printStackTrace();
    }
    return (DefaultMutableTreeNode) root;
  }

  /**
   * Builds the array from the root down to the given node.
   */
  public TreeNode[] getPathToRoot(TreeNode treenode) {
    return getPathToRoot(treenode, 0);
  }

  /**
   * Each recursive call adds one to i, and the array is sized at the top. For root→A→B the array
   * has length 3, and the slots are filled as the calls unwind: root goes to [0], A to [1], B to
   * [2]. A chain that reaches null before root gets an array holding just that chain. A null node
   * with i==0 returns null.
   */
  private TreeNode[] getPathToRoot(TreeNode treenode, int i) {
    TreeNode atreenode[];
    if (treenode == null) {
      if (i == 0) {
        return null;
      }
      else {
        atreenode = new TreeNode[i];
      }
    }
    else {
      i++;
      if (treenode == root) {
        atreenode = new TreeNode[i];
      }
      else {
        atreenode = getPathToRoot(treenode.getParent(), i);
      }
      atreenode[atreenode.length - i] = treenode;
    }
    return atreenode;
  }
  /**
   * Stores the argument into m_dTotal and returns it.
   */
  public double getTotal(double dTotal)
  {
	  m_dTotal = dTotal;
	  return m_dTotal;
  }
  /**
   * Adds to root a host node, then under the host node a disk check node followed by one node per
   * agent. Each agent node gets as children the check rows that belong to it.
   */
  public DefaultMutableTreeNode createSourceModel(Document doc)
  {
   DefaultMutableTreeNode 	m_objTemp;
   DefaultMutableTreeNode 	m_objTemp1;
   DefaultMutableTreeNode 	m_objTemp2;
   EccAgentsData  objEccAgentsData = null;
   // The host status text is fixed, not computed from the checks.
   EccAgentsData m_selectedEccAgentsData = new EccAgentsData ( m_selectedDefaultMutableTreeNode.toString(),null,"3/3 Pass",null,null,null);
   m_selectedEccAgentsData.setIcon("images/alerts/Host.gif");
   m_objTemp = new DefaultMutableTreeNode(m_selectedEccAgentsData);
   DefaultMutableTreeNode objDefaultMutableTreeNode = (DefaultMutableTreeNode)root;
   objDefaultMutableTreeNode.add(m_objTemp);
   String strreason =  "Constraint is satisfied." + "[There is sufficient disk space in C:\\ecc\\exec to run the install]";
   objEccAgentsData =  new EccAgentsData ("Disk Free Space Check","4_DCP_PT_DFC","Pass","56.27 MB",strreason,"1.52 GB");
   objEccAgentsData.setIcon("images/agents/checks.gif");
   m_objTemp1 = new DefaultMutableTreeNode(objEccAgentsData);
   DefaultMutableTreeNode objDefaultMutableTreeNode1 = m_objTemp;
   objDefaultMutableTreeNode1.add(m_objTemp1);

	// m_vecIds must have at least as many entries as m_vecNames, because index m is read from
	// both.
	for(int m = 0; m< m_vecNames.size(); m++)
      {
        objEccAgentsData = new EccAgentsData(m_vecNames.get(m).toString(),
                                             m_strBcv_device_id,
                                             "Checks Passed", null, null, null);
        objEccAgentsData.setIcon("images/alerts/EccAgent.gif");
        m_objTemp2 = new DefaultMutableTreeNode(objEccAgentsData);
        DefaultMutableTreeNode objDefaultMutableTreeNode2 = m_objTemp;
        objDefaultMutableTreeNode2.add(m_objTemp2);
        // Only the first "properties" element is used, and its children are scanned again for
        // every agent.
        NodeList objNodeList = doc.getElementsByTagName("properties");
        NodeList objNodeList_1 = objNodeList.item(0).getChildNodes();
        for (int j = 0; j < objNodeList_1.getLength(); j++) {
          Node objNode = objNodeList_1.item(j);
          NamedNodeMap objNamedNodeMap = objNode.getAttributes();
          String strnodetxt = "";
          if (objNamedNodeMap != null) {
            if (objNamedNodeMap.getNamedItem("type") != null)
              strnodetxt = objNamedNodeMap.getNamedItem("type").getNodeValue();
          }
          // Only children with type="data" become rows, and each of them must carry "parentid" and
          // "id" attributes.
          if (objNamedNodeMap != null && strnodetxt != null &&
              strnodetxt.equalsIgnoreCase("data")) {
            String strparentid = objNamedNodeMap.getNamedItem("parentid").
                getNodeValue();
            String strtempbcv = objNamedNodeMap.getNamedItem("id").getNodeValue();
            NodeList objNodeList1 = objNode.getChildNodes();
            boolean bSymmetrixFlag = false;
            String strstatus = "";
            String strrequired_size = "";
            String strDeviceName = "";
            String strReason = "";
            String strActualSpace = "";
            for (int l = 0; l < objNodeList1.getLength(); l++) {
              Node objNode1 = objNodeList1.item(l);
              NamedNodeMap objNamedNodeMap1 = objNode1.getAttributes();
              if (objNamedNodeMap1 != null) {
                if (objNamedNodeMap1.getNamedItem("name") != null) {
                  if (objNamedNodeMap1.getNamedItem("name").getNodeValue() !=
                      null) {
                    // Row fields are gathered only when the row's parentid equals the current
                    // agent's id, ignoring case. Each recognised name must come with a "value"
                    // attribute.
                    if (strparentid.equalsIgnoreCase(m_vecIds.get(m).toString())) 
                    {
                      // BCV NODE
                      if (objNamedNodeMap1.getNamedItem("name").getNodeValue().
                          equalsIgnoreCase("symmetrix")) 
                      {
                        bSymmetrixFlag = true;
                      }
                      else if (objNamedNodeMap1.getNamedItem("name").
                               getNodeValue().equalsIgnoreCase("Device")) {
                        strDeviceName = objNamedNodeMap1.getNamedItem("value").
                            getNodeValue();
                      }
                      else if (objNamedNodeMap1.getNamedItem("name").
                               getNodeValue().equalsIgnoreCase("Status")) {
                        strstatus = objNamedNodeMap1.getNamedItem("value").
                            getNodeValue();
                      }
                      else if (objNamedNodeMap1.getNamedItem("name").
                               getNodeValue().equalsIgnoreCase("Required Value")) {
                        strrequired_size = objNamedNodeMap1.getNamedItem(
                            "value").
                            getNodeValue();
                        if(strrequired_size.endsWith("MB"))
                        {
                          // Drops the last three characters, which assumes a space before MB:
                          // "56.27 MB" becomes "56.27", which is then added to m_dTotal. Text that
                          // will not parse as a number throws out to initializeModel.
                          String strSizeWithoutMB = strrequired_size.substring(0,strrequired_size.length() -3);
                          double dSize = Double.parseDouble(strSizeWithoutMB);
                          m_dTotal +=dSize;
						  getTotal(m_dTotal);
						
                        }
                      }
                      else if (objNamedNodeMap1.getNamedItem("name").
                               getNodeValue().equalsIgnoreCase("Actual Value")) {
                        strActualSpace = objNamedNodeMap1.getNamedItem("value").
                            getNodeValue();
                      }
                      else if (objNamedNodeMap1.getNamedItem("name").
                               getNodeValue().equalsIgnoreCase("Reason")) {
                        strReason = objNamedNodeMap1.getNamedItem("value").
                            getNodeValue();
                      }
                    }
                  }
                }
              }
            }
            // A row is added only if it had a "symmetrix" child. That flag can only be set when
            // parentid matched, so the row goes under the current agent node.
            if (bSymmetrixFlag) {
              DefaultMutableTreeNode objDefaultMutableTreeNode_BCV = new
                  DefaultMutableTreeNode();
			  
              EccAgentsData objEccAgentsData_BCV = new EccAgentsData(strDeviceName,
                   strtempbcv, strstatus, strrequired_size,strReason,strActualSpace );
              objDefaultMutableTreeNode_BCV.setUserObject(objEccAgentsData_BCV);
              objEccAgentsData_BCV.setIcon("images/agents/checks.gif");
              if (strparentid.equalsIgnoreCase(m_vecIds.get(m).toString())) 
              {
                m_objTemp2.add(objDefaultMutableTreeNode_BCV);
              }
              else if (strparentid.equalsIgnoreCase(m_vecIds.get(m).toString())) 
              {
                m_objTemp.add(objDefaultMutableTreeNode_BCV);
              }
              else if(strparentid.equalsIgnoreCase(m_strMeta_device_id))
              {
                m_objTemp.add(objDefaultMutableTreeNode_BCV);
              }
              else if(strparentid.equalsIgnoreCase(m_strSymmetrix_id))
              {
                m_objTemp.add(objDefaultMutableTreeNode_BCV);
              }
            }
          }
        }
      }
  
  // The total is written with default double formatting, so two rows of 56.27 and 100 give "156.27
  // MB", and no matching rows gives "0.0 MB".
  EccAgentsData  objEccAgentsData_Total =  new EccAgentsData ("Disk Free Space Check","4_DCP_PT_DFC","Pass",m_dTotal+ " MB",strreason,"1.52 GB");
  objEccAgentsData_Total.setIcon("images/agents/checks.gif");
  // The user object is swapped in place so the disk check node keeps its position as the first
  // child.
  m_objTemp1.setUserObject(objEccAgentsData_Total);

    return (DefaultMutableTreeNode) root;
  }
}

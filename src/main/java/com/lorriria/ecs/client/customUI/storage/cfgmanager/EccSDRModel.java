package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.JAbstractTreeTableModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
* This Model class is responsble for exposing a source data to tree
*table for displaying source data.
*/

public class EccSDRModel extends JAbstractTreeTableModel
{
    public String column_names[];
    public Class column_class[];
    public DefaultMutableTreeNode selected_symmetrix;
    public int mode;
    private static DocumentBuilderFactory dbf;
    private static DocumentBuilder db;
    private Document doc;
    public static final int SOURCE_DEVICE = 1;
    public static final int DESTINATION_DEVICE = 2;
    protected String symmetrix_id;
    private LorririaTreeXMLDAO cmp_node;
    private LorririaTreeXMLDAO clone_node;
    private LorririaTreeXMLDAO node_device;
    private LorririaTreeXMLDAO test;
    String m_address="";
    int m_addressno =0;

    /**
     *  Constructor   - initializes column_names,column_class,selectedSymmetrix,mode,root
     * @param    column_names, column names for tree table
     * @param    column_class, column classes for tree table
     * @param    selectedSymmetrix, storage unit
     * @param    mode, current mode(source, destination)
     */

    public EccSDRModel(String[] column_names, Class[] column_class, DefaultMutableTreeNode selectedSymmetrix, int mode)
    {
        // The root starts as null and is built at the end of this constructor. selected_symmetrix
        // must be assigned before that, because initializeModel reads it.
        super(null);
        m_addressno=0;
        this.column_names = column_names;
        this.column_class = column_class;
        this.mode = mode;
        selected_symmetrix = selectedSymmetrix;
        root = initializeModel();
    }

    /**
     * Returns the root of the tree .  Returns null
     *if the tree has no nodes.
     * @return root - return the root of the tree
     */

    public Object getRoot() { return root; }

    /**
     * Return the root node of the tree.
     * @return  root   -   return the root node of the tree.
     */

    public Object getRootNode() { return root; }

    /**
     * Returns the number of children of parent.
     * @param  parent - returns the number of children of parent
     * @return  children of parent
     */

    public int getChildCount(Object parent)
    {
        return ((DefaultMutableTreeNode )parent).getChildCount();
    }

    /**
     * Returns the child of parent at index index in the parent's
     * child array.
     * @param parent -  indicates parent
     * @param index  -  indicates index
     * @return parent at index index
     */

    public Object getChild(Object parent, int index)
    {
        return ((DefaultMutableTreeNode )parent).getChildAt(index);
    }

    /**
     * Returns true if node is a leaf. It is possible for this method to
     * return false even if node has no children.
     * @param node - indicates if node is a leaf
     * @return true if node is a leaf
     */

    public boolean isLeaf(Object node)
    {
        return ((DefaultMutableTreeNode)node).isLeaf();


    }

    /**
     * Returns true if the cell identified by node (the node), column is editable.
     * @param node   - indicate node
     * @param column  -  indicates the column
     * @return  true if the cell identified by node (the node), column is editable.
     */

    public boolean isCellEditable(Object node, int column)
    {
                if(column == 0)
                 {
                    return true;
                 }
                else if (column == 1)
                {
                    return true;
                }
                
                return false;
    }

    /**
     * Returns the number of columns in the model.
     * @return the number of columns.
     */

    public int getColumnCount()
    {
        // Reports -1 when no column names were given.
        if (column_names != null) return (column_names.length);
        return -1;
    }

    /**
     * Returns column name.
     * @param column  - indicates column
     * @return column name
     */

    public String getColumnName (int column)
    {
        // An index past the end gives null, but a negative index still throws.
        if ( (column_names == null) || (column_names.length <= column))
            return null;
        return column_names[column];
    }

    /**
     * Returns the column class.
     * @param column - indicates column
     * @return the column class
     */

    public Class getColumnClass (int column)
    {
        if ( (column_class == null) || (column_class.length <= column))
            return null;

        return column_class[column];
    }

    /**
     * Returns the value. Value of the object is
     * identified by node (the node),column (the column).
     * @param node    - node
     * @param column   -  column
     * @return the value.
     */

    public Object getValueAt (Object object, int column)
    {
         DefaultMutableTreeNode node = (DefaultMutableTreeNode)object;
        DefaultMutableTreeNode parent=(DefaultMutableTreeNode)node.getParent();

        // Every node in this model must be an LorririaTreeXMLDAO, since any other node type fails
        // this cast.
        LorririaTreeXMLDAO nodeDao= (LorririaTreeXMLDAO) object;
        switch (column)
        {
            // Column 0 returns the node itself, which the tree column then renders.
            case 0: return node;
            case 1:
                    // Only nodes with table ID "3" get an address, and the Unmapped Devices group
                    // itself is excluded. All other nodes show an empty string.
                    if(nodeDao.getTableID().toString().equalsIgnoreCase("3")&&(!(node.toString().equalsIgnoreCase("Unmapped Devices"))))
                    {
                        // Children of Unmapped Devices are forced to "N/A", and the cell then
                        // returns null through the break.
                        if(parent.toString().equalsIgnoreCase("Unmapped Devices"))
                    {
                        //resets the address for unmapped device node
                        nodeDao.setAddress("N/A");
                         break;
                    }
                    else
                    {
                        // Sets address to the devices in the host directors if not set previously
                        if((!nodeDao.getAddress().equalsIgnoreCase(""))&&(!nodeDao.getAddress().equalsIgnoreCase("N/A")))
                         m_address=nodeDao.getAddress();
                        else if (m_addressno<10)
                        {
                        // A node's first address request takes the next number, padded to three
                        // digits: 0 gives "000", 7 gives "007" and 42 gives "042". From 100 on the
                        // plain number is used, such as "123" or "1000".
                        m_address = new StringBuffer().append("00").append(m_addressno).toString();
                        m_addressno++;
                        }
                        else if(m_addressno<100)
                        {
                            m_address = new StringBuffer().append("0").append(m_addressno).toString();
                             m_addressno++;
                        }
                        else
                        {
                            m_address = new StringBuffer().append("").append(m_addressno).toString();
                             m_addressno++;
                        }
                        // The address is stored on the node, so later repaints return it instead
                        // of using a new number. Numbers follow the order in which cells are first
                        // requested, and a node whose address is "N/A" gets a fresh one.
                        nodeDao.setAddress(m_address);
                        return nodeDao.getAddress();
                    }
                    }
                    else
                     return new String("");
        }
        // Columns other than 0 and 1, and the unmapped branch, end here with null.
        return null;
    }

    /**
     *   Sets the value of the object identified by node to value.
     *  If the node is changed then this method will fire a
     * treeDataChanged event.
     * @param value  -  indicates value to the object
     * @param node   -  indicates the object
     * @param column  - indicates the column
     */

    public void setValueAt (Object value, Object node, int column)
    {

        DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) node;
        LorririaTreeXMLDAO currentItem = (LorririaTreeXMLDAO) currentNode;
        // Column 0 renames the node and column 1 sets its address. The value must be a String, and
        // other columns are ignored.
        switch(column)
        {
            case 0:
                currentItem.setName((String) value);
                break;
            case 1:
               currentItem.setAddress((String) value);
                break;
        
        }

    }
    /**
     * Returns the shared document builder, creating it on first use
     * @return db - document builder

     */

    public static DocumentBuilder getDocumentBuilder() throws Exception
    {
        // The builder is created once and shared by all instances, so later calls return the same
        // one.
        if (db == null)
        {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            // Do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // This feature name is specific to Xerces-based parsers. If the parser does not
            // recognise a feature, setFeature throws ParserConfigurationException to the caller.
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            db = dbf.newDocumentBuilder();
        }

        return db;
    }

    /**
     * Builds the model tree from the children of the selected storage unit
     * @return root    -    root of the model tree

     */

    public DefaultMutableTreeNode initializeModel()
    {

        // Rebuilding replaces the root and restarts address numbering at "000".
        root = new LorririaTreeXMLDAO("Root");
        m_addressno=0;
        
        try
        {
            
            Enumeration node_storageSystem_children
                    = Collections.enumeration(Collections.list(selected_symmetrix.children()));

            symmetrix_id =
                    ( (LorririaTreeXMLDAO) selected_symmetrix).getObjectId();
           
            while (node_storageSystem_children.hasMoreElements())
            {               
                cmp_node = (LorririaTreeXMLDAO)
                        node_storageSystem_children.
                        nextElement();
                
                // Names are matched by substring. Adding a child to root moves it, because add()
                // detaches it from the selected storage unit.
                if (cmp_node.getName().indexOf("Host Directors") != -1)
                {                    
                    ((DefaultMutableTreeNode)root).add(cmp_node);
                }
                else if (cmp_node.getName().indexOf("Unmapped Devices") != -1)
                {
                    
                    // The clone copies the node's data but not its children or parent. nodeDevice
                    // reads cmp_node and fills clone_node, so both must be set before it runs.
                    clone_node = (LorririaTreeXMLDAO) cmp_node.clone();
                    clone_node.removeAllChildren();                
                    nodeDevice();                
                    ((DefaultMutableTreeNode)root).add(clone_node);
                }
            }
        }
        catch (Exception exp)
        {
            // Errors are swallowed and the partly built tree is returned. debug prints nothing
            // while its flag is false.
            debug("caught exception constructing the model: " +
                  exp.getMessage());
        }
       
        return (DefaultMutableTreeNode)root;
    }

    /**
     * Finds the device type nodes of the current node and adds
     * the bcv and meta devices to the cloned unmapped devices node

     */

    public void nodeDevice()
    {
        LorririaTreeXMLDAO bcv_node = null;
        LorririaTreeXMLDAO drv_node = null;
        LorririaTreeXMLDAO meta_node = null;
        LorririaTreeXMLDAO cmp_metaCountNode = null;
        Enumeration node_device_children = cmp_node.children();
        while (node_device_children.hasMoreElements())
        {
            node_device = (LorririaTreeXMLDAO) node_device_children.nextElement();
            System.out.println("device types "+node_device.toString());
            // If a group name matches more than once, the last match wins. A group that is not
            // found stays null.
            if (node_device.getName().indexOf("Bcv Devices") != -1)
            {
                bcv_node = node_device;
            }            
            else if (node_device.getName().indexOf("Drv Devices") != -1)
            {
                drv_node = node_device;
            }
            else if (node_device.getName().indexOf("Meta Devices") != -1)
            {
                meta_node = node_device;
            }
           
        }
      
        // Only the Bcv and Meta groups are copied into the unmapped node.
        addDevices(bcv_node);
        addDevices(meta_node);
       
    }

    /**
     * Adds the devices under the given node to the cloned unmapped devices node.
     * @param node
     */
    private void addDevices(LorririaTreeXMLDAO node)
    {
        
    	// A missing group is skipped.
    	if(node == null) 
    	{
    		return;
    	}
        Enumeration e = node.breadthFirstEnumeration();
        while (e.hasMoreElements())
        {
            LorririaTreeXMLDAO dao = (LorririaTreeXMLDAO)e.nextElement();
            // Exact names are used here, unlike the substring match in nodeDevice. Group nodes are
            // flattened, so their children go under clone_node instead of the group.
            if(!dao.getName().toString().equals("Bcv Devices") && !dao.getName().toString().equals("Drv Devices") && !dao.getName().toString().equals("Meta Devices"))
            {
                // add() moves the device from its source tree under clone_node.
                clone_node.add(dao);
            }
            else
            {
                Enumeration devices = Collections.enumeration(Collections.list(dao.children()));
                while(devices.hasMoreElements())
                {
                    LorririaTreeXMLDAO local_dao = (LorririaTreeXMLDAO)devices.nextElement();
                    clone_node.add(local_dao);
                }
            }
        }
    }
    /**
     *To insert the child node of newChild
     * @param newChild   -    indicates newchild node
     * @param root      -     indicates the parent

     */

    public void insertNodes(DefaultMutableTreeNode newChild,
                            DefaultMutableTreeNode root)
    {
        if (newChild == null || root == null)
            return;
        int[] newIndexs = null;
        // Add the new nodes to the root, and get the inserted
        // index,  and  event
        int len = root.getChildCount();
        // The node is always appended as the last child, so its index is the old child count; 3
        // children give index 3.
        newIndexs = new int[]{len};
        root.insert(newChild,len);
        // Listener failures are ignored, and the node stays inserted.
        try
        {
            nodesWereInserted(root, newIndexs);
        }
        catch (Exception e)
        {}
    }
    /**
     * Notifies listeners that children were inserted into node
     * @param node  -  indicates node
     * @param childIndices  -    indicates index of child

     */

    public void nodesWereInserted(TreeNode node,
                                              int[] childIndices)
    {
        // The indices must refer to children that are already inserted. A null or empty array
        // fires no event.
        if (node != null && childIndices != null && childIndices.length > 0)
        {
            int cCount = childIndices.length;
            Object[] newChildren = new Object[cCount];
            for (int i = 0 ; i < cCount; i++)
                newChildren[i] = node.getChildAt(childIndices[i]);
            fireTreeNodesInserted(this, getPathToRoot(node),
                                  childIndices, newChildren);
        }
    }

    /**
     * Removes node from its parent and notifies listeners of the removal.
     * @param node  -  indicates the node to remove

     */

    public void removeNodeFromParent(MutableTreeNode node)
    {
        int[] childIndex = new int[1];
        MutableTreeNode  parent = (MutableTreeNode)node.getParent();

        if (parent == null)
            throw new IllegalArgumentException("node does not have a parent.");
        Object[] removedArray = new Object[1];
        // The index is read before removal, because getIndex returns -1 once the node is detached.
        childIndex[0] = parent.getIndex(node);
        parent.remove(childIndex[0]);
        removedArray[0] = node;
        nodesWereRemoved(parent, childIndex, removedArray);
    }

    /**    the nodes with indexs childIndices from parent have been
     * removed.  removedChildren is an array of the nodes that where removed.
     * @param parent  -    indicates parent
     * @param childIndices -  indicates index of child
     * @param removedChildren  -  indicates removed child

     */

    public void nodesWereRemoved(TreeNode node,
                                              int[] childIndices,
                                              Object[] removedChildren)
    {
        if(node != null && childIndices != null) {
            fireTreeNodesRemoved(this, getPathToRoot(node),
                                 childIndices, removedChildren);
        }
    }

    /**
     * Returns the path from the root to the given node
     * @param aNode    -  indicates the node
     * @return  the path to the node

     */

    public TreeNode[] getPathToRoot(TreeNode aNode) {
        return getPathToRoot(aNode, 0);
    }

    /**
     *To get path
     * @param aNode   indicates the node
     * @param depth    indicates the depth
     * @return path

     */

    private TreeNode[] getPathToRoot(TreeNode aNode, int depth) {
        // For root > A > B, the depth is 1 at B, 2 at A and 3 at root, which gives [root, A, B].
        // For a node not under root, the path starts at its topmost ancestor.
        TreeNode[]              retNodes;

	// This method recurses, traversing towards the root in order
	// size the array. On the way back, it fills in the nodes,
	// starting from the root and working back to the original node.

        /* Check for null, in case someone passed in a null node, or
           they passed in an element that isn't rooted at root. */
        if(aNode == null) {
            // A null node passed in directly returns null.
            if(depth == 0)
                return null;
            else
                retNodes = new TreeNode[depth];
        }
        else {
            depth++;
            if(aNode == root)
                retNodes = new TreeNode[depth];
            else
                retNodes = getPathToRoot(aNode.getParent(), depth);
            retNodes[retNodes.length - depth] = aNode;
        }
        return retNodes;
    }

    private static void debug(String message)
    {

        // This flag is fixed at false, so the message is never printed.
        boolean debug = false;
        if (debug)
        {
            System.out.println("EccSDRModel: " + message);
        }

    }

}

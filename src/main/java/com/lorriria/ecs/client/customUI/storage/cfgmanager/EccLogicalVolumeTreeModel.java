package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.JAbstractTreeTableModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.io.File;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model class for the two tree tables of the Meta Device Configuration dialog.
 * SOURCE_DEVICE shows the unmapped standard devices of a storage unit,
 * DESTINATION_DEVICE the striped metas. Every node is a DefaultMutableTreeNode
 * holding an EccDeviceData; sizes and protection come from the port children
 * xml file.
 */

public class EccLogicalVolumeTreeModel extends JAbstractTreeTableModel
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
    protected String std_device_id;
    protected String meta_device_id;

    /**
     *  Constructor   - initializes column_names,column_class,selectedSymmetrix,mode,root
     * @param    xmlPath, port children xml file holding the device data
     * @param    column_names, column names for tree table
     * @param    column_class, column classes for tree table
     * @param    selectedSymmetrix, storage unit
     * @param    mode, current mode(source, destination)
     */

    public EccLogicalVolumeTreeModel(String xmlPath, String[] column_names, Class[] column_class, DefaultMutableTreeNode selectedSymmetrix, int mode)
    {
        super(null);
        this.column_names = column_names;
        this.column_class = column_class;
        this.mode = mode;
        selected_symmetrix = selectedSymmetrix;
        root = initializeModel(xmlPath);
    }

    public Object getRoot() { return root; }

    public int getChildCount(Object parent)
    {
        return ((DefaultMutableTreeNode)parent).getChildCount();
    }

    public Object getChild(Object parent, int index)
    {
        return ((DefaultMutableTreeNode)parent).getChildAt(index);
    }

    public boolean isLeaf(Object node)
    {
        return ((DefaultMutableTreeNode)node).isLeaf();
    }

    /**
     * Only the tree column is editable, so that it receives the mouse clicks.
     */
    public boolean isCellEditable(Object node, int column)
    {
        return column == 0;
    }

    public int getColumnCount()
    {
        if (column_names != null) return (column_names.length);
        return -1;
    }

    public String getColumnName(int column)
    {
        if ((column_names == null) || (column_names.length <= column))
            return null;
        return column_names[column];
    }

    public Class getColumnClass(int column)
    {
        if ((column_class == null) || (column_class.length <= column))
            return null;
        return column_class[column];
    }

    /**
     * Source: device, size, protection, back end info.
     * Destination: meta device, stripe size, member meta size, protection.
     */
    public Object getValueAt(Object node, int column)
    {
        EccDeviceData data = (EccDeviceData)((DefaultMutableTreeNode)node).getUserObject();
        switch (column)
        {
            case 0: return data;
            case 1: return (mode == SOURCE_DEVICE) ? data.getSize() : data.getStripeSize();
            case 2: return (mode == SOURCE_DEVICE) ? data.getProtection() : data.getMetaSize();
            case 3: return (mode == SOURCE_DEVICE) ? "" : data.getProtection();
        }
        return null;
    }

    public void setValueAt(Object value, Object node, int column)
    {
    }

    /**
     * Returns the shared document builder, creating it on first use
     * @return db - document builder
     */

    public static DocumentBuilder getDocumentBuilder() throws Exception
    {
        if (dbf == null)
        {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            db = dbf.newDocumentBuilder();
        }
        return db;
    }

    /**
     * Builds the model tree: the Standard Devices (source) or Meta Devices
     * (destination) group under the storage unit's Unmapped Devices.
     * @return root    -    root of the model tree
     */

    public DefaultMutableTreeNode initializeModel(String xmlPath)
    {
        root = new DefaultMutableTreeNode(new EccDeviceData("Root"));
        try
        {
            doc = getDocumentBuilder().parse(new File(xmlPath));
            LorririaTreeXMLDAO std_node = null;
            LorririaTreeXMLDAO meta_node = null;
            Enumeration children = selected_symmetrix.children();
            while (children.hasMoreElements())
            {
                LorririaTreeXMLDAO group = (LorririaTreeXMLDAO)children.nextElement();
                if (!CommonClass.convertHTML2Node(group.getName()).equalsIgnoreCase("Unmapped Devices"))
                    continue;
                Enumeration types = group.children();
                while (types.hasMoreElements())
                {
                    LorririaTreeXMLDAO type = (LorririaTreeXMLDAO)types.nextElement();
                    if (type.getName().indexOf("Standard Devices") != -1)
                        std_node = type;
                    else if (type.getName().indexOf("Meta Devices") != -1)
                        meta_node = type;
                }
            }
            switch (mode)
            {
                case SOURCE_DEVICE:
                    createModel(std_node, "Unmapped Standard Devices", "images/devices/CC_sd.gif");
                    break;
                case DESTINATION_DEVICE:
                    createModel(meta_node, "Striped Metas", "images/devices/CC_MD.gif");
                    break;
                default:
                    throw new RuntimeException("Cannot initialize the mode unknown mode " + mode);
            }
        }
        catch (Exception exp)
        {
            exp.printStackTrace();
        }
        return (DefaultMutableTreeNode)root;
    }

    /**
     * Adds a group node named strGroupName, carrying the id of the tree group,
     * with one child for each device of the tree group.
     */
    private void createModel(LorririaTreeXMLDAO group, String strGroupName, String strIcon)
    {
        if (group == null)
            return;
        EccDeviceData groupData = new EccDeviceData(strGroupName);
        groupData.setId(group.getObjectId());
        groupData.setIcon("images/tree/eccFolder.gif");
        DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(groupData);
        ((DefaultMutableTreeNode)root).add(groupNode);
        Enumeration devices = group.children();
        while (devices.hasMoreElements())
        {
            LorririaTreeXMLDAO device = (LorririaTreeXMLDAO)devices.nextElement();
            EccDeviceData data = new EccDeviceData(CommonClass.convertHTML2Node(device.getName()));
            data.setId(device.getObjectId());
            data.setIcon(strIcon);
            readDeviceData(data);
            if (mode == DESTINATION_DEVICE)
                data.setMetaSize(data.getSize());
            groupNode.add(new DefaultMutableTreeNode(data));
        }
    }

    /**
     * Fills size, protection and stripe size from the data row whose id is the device's id.
     */
    private void readDeviceData(EccDeviceData data)
    {
        NodeList rows = doc.getElementsByTagName("row");
        for (int i = 0; i < rows.getLength(); i++)
        {
            NamedNodeMap rowAttrs = rows.item(i).getAttributes();
            if (rowAttrs.getNamedItem("id") == null
                || !rowAttrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(data.getId()))
                continue;
            NodeList items = rows.item(i).getChildNodes();
            for (int j = 0; j < items.getLength(); j++)
            {
                NamedNodeMap attrs = items.item(j).getAttributes();
                if (attrs == null || attrs.getNamedItem("name") == null || attrs.getNamedItem("value") == null)
                    continue;
                String name = attrs.getNamedItem("name").getNodeValue();
                String value = attrs.getNamedItem("value").getNodeValue();
                if (name.equalsIgnoreCase("size"))
                    data.setSize(value);
                else if (name.equalsIgnoreCase("configuration"))
                    data.setProtection(value);
                else if (name.equalsIgnoreCase("stripesize"))
                    data.setStripeSize(value);
            }
            return;
        }
    }

    /**
     * Appends newChild as the last child of parent and notifies listeners.
     */
    public void insertNodes(DefaultMutableTreeNode newChild, DefaultMutableTreeNode parent)
    {
        if (newChild == null || parent == null)
            return;
        int len = parent.getChildCount();
        parent.insert(newChild, len);
        fireTreeNodesInserted(this, getPathToRoot(parent), new int[]{len}, new Object[]{newChild});
    }

    /**
     * Removes node from its parent and notifies listeners of the removal.
     */
    public void removeNodeFromParent(MutableTreeNode node)
    {
        MutableTreeNode parent = (MutableTreeNode)node.getParent();
        if (parent == null)
            throw new IllegalArgumentException("node does not have a parent.");
        int index = parent.getIndex(node);
        parent.remove(index);
        fireTreeNodesRemoved(this, getPathToRoot(parent), new int[]{index}, new Object[]{node});
    }

    /**
     * Returns the path from the root to the given node
     */
    public TreeNode[] getPathToRoot(TreeNode aNode)
    {
        return ((DefaultMutableTreeNode)aNode).getPath();
    }
}

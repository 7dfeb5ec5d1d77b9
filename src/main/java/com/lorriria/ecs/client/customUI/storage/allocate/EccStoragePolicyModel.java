/*
 * Builds the tree-table model behind the storage policy editor. It holds a root, one "Primary
 * Device" row and, depending on the selected class, one "Remote Replica" or "Local Replica" child
 * row. Each row is a LorririaTreeXMLDAO whose value Vector holds nine entries, in the same order
 * as the column name and class arrays. The constructor and setSelectedClass both rebuild the whole
 * tree through initializeModel; only setSelectedClass also tells listeners that the structure
 * changed. The pool value comes from the main frame's selected pool, or else from the first pool
 * listed in the tree XML.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.JAbstractTreeTableModel;
import com.lorriria.ecs.client.common.JTreeTableModel;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class EccStoragePolicyModel extends JAbstractTreeTableModel
{
	/**
	 * Index i here is also index i of every row's value Vector: 0 name, 1 pool, 2 type, 3 RAID
	 * level, 4 balancing, 5 path count, 6 to 8 flags. The "\\n" in the source is a backslash
	 * followed by n, not a line break.
	 */
	public String[] m_strarrColumnNames =
	{  "Storage\\nElement","Storage\\nPool","Storage\\nType","Raid\\nLevel",  "Port\\nBalancing","#Paths",
	   "Mapped Device\\nOnly",
	   "Zoned Storage\\nOnly",
		"Disable Host Actions" };

	/**
	 * This array runs parallel to m_strarrColumnNames, and both must keep the same length (nine)
	 * and order. getValueAt returns Boolean objects exactly for the three Boolean.class columns 6
	 * to 8.
	 */
	public Class[] m_strarrColumnClass =
	{ JTreeTableModel.class,String.class,String.class,String.class,String.class,String.class,
	  Boolean.class,Boolean.class,Boolean.class };
	public DefaultMutableTreeNode m_DefMutTreeNode_Selected_Symm;
	/**
	 * This default is kept when the constructor receives a null class.
	 */
	public String m_strSelected_class = "Primary + Local";
	
  public EccStoragePolicyModel(DefaultMutableTreeNode theSelect_Symm, String selected_class)
  {
  	// The superclass gets no root. The root field is assigned only when initializeModel runs on
  	// the next lines, so getRoot returns null until then.
  	super(null);
  	m_DefMutTreeNode_Selected_Symm = theSelect_Symm;
  	// With a null class the field keeps "Primary + Local", and initializeModel builds that class.
  	if (selected_class!=null)
  		m_strSelected_class = selected_class;
    initializeModel(m_strSelected_class);
  }

  /**
   * Returns the root of the tree.
   * @return  the root of the tree
   */
  public Object getRoot(){
    return root;
  }

  /**
   * Returns the root node of the tree.
   */
  public Object getRootNode() {
  	return root;
  }

  /**
   * Returns the number of children of <I>node</I>.
   */
  public int getChildCount(Object node){
    // The node must be a DefaultMutableTreeNode; any other object throws ClassCastException, and
    // the same holds in getChild and isLeaf.
    DefaultMutableTreeNode m = (DefaultMutableTreeNode)node;
    return m.getChildCount();
  }

  /**
   * Returns the child of <I>node</I> at index <I>i</I>.
   */
  public Object getChild(Object node, int i){
    DefaultMutableTreeNode m = (DefaultMutableTreeNode)node;
    return m.getChildAt(i);
  }

  /**
   * Returns true if <I>node</I> is a leaf.
   */
  public boolean isLeaf(Object node){
    DefaultMutableTreeNode m = (DefaultMutableTreeNode)node;
    return m.isLeaf();
  }

  /**
   * Every cell, including the tree column, reports itself editable; setValueAt decides what is
   * actually stored.
   */
  public boolean isCellEditable(Object node, int column)
  {
  	return true;
  }

  public int getColumnCount()
  {
  	// With the array as initialised this returns 9.
  	if (m_strarrColumnNames!=null)
  		return m_strarrColumnNames.length;
  	else
  		return -1;
  }

  public String getColumnName(int column)
  {
  	if (m_strarrColumnNames!=null)
  	{
  		// Only the upper bound is checked, so a negative column throws
  		// ArrayIndexOutOfBoundsException instead of returning null.
  		if (m_strarrColumnNames.length>column)
  			return m_strarrColumnNames[column];
  		else
  			return null;
  	}
  	else
  		return null;
  }

  public Class getColumnClass(int column)
  {
  	if (m_strarrColumnClass!=null)
  	{
  		if (m_strarrColumnClass.length>column)
  			return m_strarrColumnClass[column];
  		else
  			return null;
  	}
  	else
  		return null;
  }

  /**
   * The node must be an LorririaTreeXMLDAO. A missing value shows as "" in text columns and as false
   * in Boolean columns, so short vectors display blank.
   */
  public Object getValueAt(Object node, int column)
  {
  	LorririaTreeXMLDAO childXML = (LorririaTreeXMLDAO)node;
  	Vector childXML_value = childXML.getAllValue();
  	switch (column)
  	{
  		case 0:
    		// Column 0 returns the node itself rather than a stored value.
    		return childXML;
    	case 1:
    		if (childXML_value!=null && childXML_value.size()>column)
    			return (String)childXML_value.elementAt(column);
    		else
    			return "";
    	case 6:
    	case 7:
    	case 8:
    		// A flag is true only for the text "true" in any letter case: "TRUE" gives true, while
    		// "yes" or a non-string value gives false.
    		if (childXML_value!=null && childXML_value.size()>column)
    		{
    			String str = (String)childXML_value.elementAt(column);
    			if (str!=null && str.equalsIgnoreCase("true"))
    				return new Boolean(true);
    		}
    		return new Boolean(false);
	    default:
	    	// Columns 2 to 5 return the stored object unchanged, without a cast.
	    	if (childXML_value!=null && childXML_value.size()>column)
    			return childXML_value.elementAt(column);
    		else
    			return "";
  	}
  }

  public void setValueAt(Object aValue, Object node, int column)
  {
  	LorririaTreeXMLDAO childXML = (LorririaTreeXMLDAO)node;
    Vector childXML_value = childXML.getAllValue();
  	switch (column)
  	{
  		case 0: //Name
   			// Renaming the node is what the tree column shows. The value Vector's slot 0 then
   			// holds the node object instead of its original name string.
   			childXML.setName((String) aValue);
    		if (childXML_value!=null && childXML_value.size()>column)
    			childXML_value.setElementAt(node,column);
  		break;  		
    	default:
  			// Values are stored as text, so a Boolean from a check box becomes "true" or "false",
  			// which getValueAt parses back. A column beyond the Vector's size is dropped silently,
  			// and a null value throws NullPointerException.
  			if (childXML_value!=null && childXML_value.size()>column)
    			childXML_value.setElementAt(aValue.toString(),column);
  	}
  }
  
  public String getSelectedClass()
  {
  	return m_strSelected_class;
  }

  public void setSelectedClass(String selectedClass)
  {
  	// The order matters: rebuild first, then fire with the new root as the path, so views reload
  	// from the new tree instead of the discarded one.
  	m_strSelected_class = selectedClass;
  	initializeModel(selectedClass);
  	fireTreeStructureChanged(this, new Object [] { root }, null, null);
  }

  public void initializeModel(String selectedClass)
  {
  	// Each call replaces the root, discarding any edits. The root gets an empty Vector, so its
  	// cells read as "" and false.
  	root = new LorririaTreeXMLDAO("Root");
  	((LorririaTreeXMLDAO)root).setAllValue(new Vector());
  	
  	//Default Tree
  	LorririaTreeXMLDAO primary_node = new LorririaTreeXMLDAO("Primary Device");
  	primary_node.setName("Primary Device");
  	primary_node.setOpenIcon("images/devices/cc_sd.gif");
  	primary_node.setCloseIcon("images/devices/cc_sd.gif");
  	primary_node.setIcon("images/devices/cc_sd.gif");
    ((LorririaTreeXMLDAO)root).add(primary_node);
  	//values
  	String [] str_pools = null;
  	//need to set table value
    ReadWriteINI.setDataVector();
  	//read xml files
  	LorririaTreeXML lorririaTXML = new LorririaTreeXML("xmlfiles/ecctree.xml");
    LorririaTreeModel lorririaTModel = new LorririaTreeModel(lorririaTXML.getRoot());
    
    DefaultMutableTreeNode ecc_tree = (DefaultMutableTreeNode)lorririaTModel.getRoot();
   	// The search goes two levels deep by case-insensitive label: "Storage Administration", then
   	// "Storage Pools", then that node's children. If several nodes match, the last one overwrites
   	// str_pools.
   	for (Enumeration ecc_admins = ecc_tree.children(); ecc_admins.hasMoreElements();)
   	{
   		DefaultMutableTreeNode admin = (DefaultMutableTreeNode)ecc_admins.nextElement();
   		String strAdmin = admin.toString();
   		if (strAdmin.equalsIgnoreCase("Storage Administration"))
   		{
   			for (Enumeration ecc_sas = admin.children(); ecc_sas.hasMoreElements();)
   			{
   				DefaultMutableTreeNode sa = (DefaultMutableTreeNode)ecc_sas.nextElement();
   				if (sa.toString().equalsIgnoreCase("Storage Pools"))
   				{
		   			// The array is sized to the child count and filled in child order; for
		   			// example, pools "P1" and "P2" give {"P1","P2"}.
		   			str_pools = new String[sa.getChildCount()];
   					int i=0;
		   			for (Enumeration pools = sa.children(); pools.hasMoreElements();)
		   				str_pools[i++] = ((DefaultMutableTreeNode)pools.nextElement()).toString();
		   		}
   			}
   		}
   	}
   	// With no "Storage Pools" node, or one without pools, the fallback pool is blank, as the
   	// editor's pool list is then.
   	if (str_pools == null || str_pools.length == 0) str_pools = new String[]{""};
   	
   	//Primary node
  	Vector data = new Vector();
  	data.add("Primary Device");
	// The selected pool must not be null, because trim is called on it. A blank or whitespace-only
	// value such as "  " falls back to str_pools[0].
	String strSelectedPool = EcsMainFrame.getMainFrame().getSelectedPool();
	if (strSelectedPool.trim().length()<=0)
	{
	  	data.add(str_pools[0]);
	}
	else
	{
		data.add(strSelectedPool);
	}
	
  	// Indexes 2 to 8 follow the column order, so "true" at index 6 shows a checked "Mapped Device
  	// Only" box.
  	data.add("Symmetrix");
  	data.add("RAID_1");
  	data.add("Host Based");
  	data.add("1");
  	data.add("true"); 
  	data.add("true"); 
  	data.add("false");
  	primary_node.setAllValue(data);
  		
  	// The class name is compared case-insensitively. Any class other than the two handled here
  	// leaves the primary row without a child.
  	if (selectedClass!=null && selectedClass.equalsIgnoreCase("Primary + Remote"))
  	{
  		// In the remote class the primary row also switches to the remote icon.
  		primary_node.setOpenIcon("images/devices/cc_rd.gif");
  		primary_node.setCloseIcon("images/devices/cc_rd.gif");
  		primary_node.setIcon("images/devices/cc_rd.gif");
  		LorririaTreeXMLDAO remote_node = new LorririaTreeXMLDAO("Remote Replica");
  		remote_node.setName("Remote Replica");
  		remote_node.setOpenIcon("images/devices/cc_rd.gif");
  		remote_node.setCloseIcon("images/devices/cc_rd.gif");
  		remote_node.setIcon("images/devices/cc_rd.gif");
  		data = new Vector();
  		data.add("Primary Device");
		strSelectedPool = EcsMainFrame.getMainFrame().getSelectedPool();
		if (strSelectedPool.trim().length()<=0)
		{
		  	data.add(str_pools[0]);
		}
		else
		{
			data.add(strSelectedPool);
		}
  		data.add("Symmetrix");
  		data.add("RAID_1");
  		data.add("Host Based");
  		data.add("1");
  		data.add("true");
  		data.add("true");  		
  		data.add("false");  		
  		remote_node.setAllValue(data);
  		
  		primary_node.add(remote_node);
  	}
  	else if (selectedClass!=null && selectedClass.equalsIgnoreCase("Primary + Local"))
  	{
  		// The local replica keeps the same icon as the primary row, and both rows start with
  		// identical values.
  		LorririaTreeXMLDAO local_node = new LorririaTreeXMLDAO("Local Replica");
  		local_node.setName("Local Replica");
  		local_node.setOpenIcon("images/devices/cc_sd.gif");
  		local_node.setCloseIcon("images/devices/cc_sd.gif");
  		local_node.setIcon("images/devices/cc_sd.gif");
  		data = new Vector();
  		data.add("Primary Device");
		strSelectedPool = EcsMainFrame.getMainFrame().getSelectedPool();
		if (strSelectedPool.trim().length()<=0)
		{
		  	data.add(str_pools[0]);
		}
		else
		{
			data.add(strSelectedPool);
		}
  		data.add("Symmetrix");
  		data.add("RAID_1");
  		data.add("Host Based");
  		data.add("1");
  		data.add("true");
  		data.add("true");  		
  		data.add("false");
  		local_node.setAllValue(data);
  		
  		primary_node.add(local_node);
  	}
  }
}

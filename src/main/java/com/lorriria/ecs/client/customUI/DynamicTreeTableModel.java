/*
 * Backs a Swing tree table whose rows are the nodes under the root given to the constructor, each
 * read as a LorririaTreeXMLDAO. Column 0 yields the node's icon, and every other column yields the
 * node itself. Editing column 0 through setValueAt toggles selection by rewriting the node's icon
 * path and selected flag. checkAllChildren carries that change down the subtree wherever the
 * select-all-children flag is "1". Nodes are added under a parent found by object id with
 * appendNodeIntoTree and taken out with removeNodeFromParent. Each change ends in a tree-model
 * event whose path comes from getPathToRoot.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.JAbstractTreeTableModel;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
*<CODE>DynamicTreeTableModel</CODE>Tree table model over LorririaTreeXMLDAO nodes.
*Column 0 shows the selection icon of a node and toggles the selection on edit.
 */
public class DynamicTreeTableModel extends JAbstractTreeTableModel implements TreeTableModel
{
		
	/**
	 * columnNames sets the column count, while getColumnName bounds-checks against cTypes, so
	 * columnNames must be at least as long as cTypes or a valid cTypes index can overrun it.
	 */
	private String[] columnNames, methodNames, setterMethodNames;
	private Class[] cTypes;
	/**
	 * Static, so the text of the most recent caught exception is shared by every instance of this
	 * model; it is written just before each log call.
	 */
	private static String errorMsg = null;
	private static final boolean debug = false;
	/**
	 * This is a constructor of DynamicTreeTableModel.
	 * @param fdao
	 * @param columnNames
	 * @param methodNames
	 * @param setterMethodNames
	 * @param cTypes
	 */
	
    public DynamicTreeTableModel(TreeNode fdao, String[] columnNames, String[] methodNames,
					String[] setterMethodNames, Class[] cTypes) 
	{
		// The node passed in becomes the root. Every node below it is cast to LorririaTreeXMLDAO when
		// read or edited.
		super(fdao);
		// The arrays are stored by reference, so later changes to them by the caller alter the
		// columns this model reports.
		this.columnNames = columnNames;
		this.methodNames = methodNames;
		this.setterMethodNames = setterMethodNames;
		this.cTypes = cTypes;
    }

    /**
     * Structure queries delegate straight to the node, so every node passed in must implement
     * TreeNode or a ClassCastException is thrown.
     */
    public int getChildCount(Object node) 
	{
        return ((TreeNode)node).getChildCount();
    }

    public Object getChild(Object node, int i) 
	{
        return ((TreeNode)node).getChildAt(i);
	}


    public boolean isLeaf(Object node) 
	{
        return ((TreeNode)node).isLeaf();
    }
    
    /**
     * A null columnNames array makes this throw NullPointerException; the count is not checked
     * against cTypes.
     */
    public int getColumnCount() 
	{
        return columnNames.length;
    }

    /**
     * Returns null when cTypes is null or the column falls outside it; with three types, for
     * example, columns -1 and 3 both give null.
     */
    public String getColumnName(int column) 
	{
		if (cTypes == null)
		{
			return null;
		}
		else if (column < 0 || column >= cTypes.length) 
		{
			return null;
		} 
		return columnNames[column];
    }

    public Class getColumnClass(int column) 
	{
		if (cTypes == null)
		{
			return null;
		}
		else if (column < 0 || column >= cTypes.length) 
		{
			return null;
		} 
		return cTypes[column];
    }

    /**
     * Column 0 returns an ImageIcon loaded from the node's left-icon path, described as path +
     * "|@" + selection status so a renderer can split both out; any other column returns the node
     * itself. A node that is not a LorririaTreeXMLDAO, or any other exception, is logged and
     * yields null.
     */
    public Object getValueAt(Object node, int column) 
	{
		try 
		{
			if(column == 0) 
			{
				LorririaTreeXMLDAO lorririaTreeXMLDAO= (LorririaTreeXMLDAO) node;
				ImageIcon img = new ImageIcon(lorririaTreeXMLDAO.getLeftIcon());
				String imgStr = lorririaTreeXMLDAO.getLeftIcon()+"|@"+lorririaTreeXMLDAO.getSelectionStatus();
				img.setDescription(imgStr);
				return img;
			}
			else
			{
				LorririaTreeXMLDAO lorririaTreeXMLDAO= (LorririaTreeXMLDAO) node;				
				return lorririaTreeXMLDAO;
			}
		} 
		catch (Exception e) 
		{
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.DynamicTreeTableModel", "getValueAt", "Error in getValueAt:"+errorMsg);
		}
		return null;
    }

    /**
     * Column 0 is never editable; in the other columns every row but the root is.
     */
    public boolean isCellEditable(Object node, int column) 
	{
		if(column ==0)
			return false;
		else
		{
			if(node == getRoot()) 			
			return false;
			else
			return true;
		} 
	}

    public void setValueAt(Object aValue, Object node, int column) 
	{
        boolean foundNode = true;
        if (foundNode) 
		{
            // The parent is read before editing and used for the change event; for the root it is
            // null, and getPathToRoot(null) then returns null.
            TreeNode modifiedNode = ((TreeNode) node).getParent();
	    LorririaTreeXMLDAO lorririaTreeXMLDAO= (LorririaTreeXMLDAO) node; 
            if (column == 0) 
			{//To make tick on/off
				// Leaf rule, comparing case-insensitively: a tick becomes an empty box; grey box
				// and both disabled icons keep their icon and are deselected; any other icon
				// becomes a selected tick, unless the target is PopulateAlerts or
				// PopulateChildAlerts, when it becomes DisabledSingleSelect, deselected. A leaf
				// showing BoxNoSelect.gif with target "Report" ends as tickSelect.gif, selected.
				// Icon and target must be non-null, since they are compared unchecked.
				if(((TreeNode)node).isLeaf()) 
				{
					LorririaTreeXMLDAO lorririaTreeXMLDAOLeaf = ((LorririaTreeXMLDAO) node);
					if(lorririaTreeXMLDAOLeaf.getLeftIcon().equalsIgnoreCase("images/tickSelect.gif")) 
					{
						lorririaTreeXMLDAOLeaf.setLeftIcon("images/BoxNoSelect.gif");
						lorririaTreeXMLDAOLeaf.setNodeSelectedFlag(false);
					}
					else
					if(lorririaTreeXMLDAOLeaf.getLeftIcon().equalsIgnoreCase("images/graybox.gif")) 
					{
						lorririaTreeXMLDAOLeaf.setLeftIcon("images/graybox.gif");
						lorririaTreeXMLDAOLeaf.setNodeSelectedFlag(false);
					}
					else
					if(lorririaTreeXMLDAOLeaf.getLeftIcon().equalsIgnoreCase("images/DisabledSingleSelect.gif")) 
					{
						lorririaTreeXMLDAOLeaf.setLeftIcon("images/DisabledSingleSelect.gif");
						lorririaTreeXMLDAOLeaf.setNodeSelectedFlag(false);
					}
					else
					if(lorririaTreeXMLDAOLeaf.getLeftIcon().equalsIgnoreCase("images/DisabledChildSelect.gif")) 
					{
						lorririaTreeXMLDAOLeaf.setLeftIcon("images/DisabledChildSelect.gif");
						lorririaTreeXMLDAOLeaf.setNodeSelectedFlag(false);
					}
					else
					{
						if(lorririaTreeXMLDAOLeaf.getTarget().equalsIgnoreCase("PopulateAlerts")||
							lorririaTreeXMLDAOLeaf.getTarget().equalsIgnoreCase("PopulateChildAlerts"))
						{
							lorririaTreeXMLDAOLeaf.setLeftIcon("images/DisabledSingleSelect.gif");
							lorririaTreeXMLDAOLeaf.setNodeSelectedFlag(false);
						}
						else
						if(lorririaTreeXMLDAOLeaf.getTarget().equalsIgnoreCase("PopulateAlerts") ||
							lorririaTreeXMLDAOLeaf.getTarget().equalsIgnoreCase("PopulateChildAlerts"))
						{					
						}
						else
						{
							lorririaTreeXMLDAOLeaf.setLeftIcon("images/tickSelect.gif");	
							lorririaTreeXMLDAOLeaf.setNodeSelectedFlag(true);
						}
					}
				}                   
				else
				{
					// If the node is a parent
					int childCount = ((TreeNode) node).getChildCount();
					LorririaTreeXMLDAO lorririaTreeXMLDAOParent = ((LorririaTreeXMLDAO) node);
					// Parent rule: tick, child-select or both-select icons reset to an empty box
					// and deselect; grey box, DisabledChildSelect and DisabledSingleSelect keep
					// their icon and deselect; anything else ticks and selects, or becomes
					// DisabledSingleSelect for the two alert targets. Every branch except
					// DisabledSingleSelect then cascades to the children when the
					// select-all-children flag is "1", deselecting them, or selecting them in the
					// tick case.
					if(lorririaTreeXMLDAOParent.getLeftIcon().equalsIgnoreCase("images/tickSelect.gif") || 
					lorririaTreeXMLDAOParent.getLeftIcon().equalsIgnoreCase("images/tree/lorriria_BoxChildSelect.gif")
					|| lorririaTreeXMLDAOParent.getLeftIcon().equalsIgnoreCase("images/tree/lorriria_BoxBothSelect.gif")) 
					{
						lorririaTreeXMLDAOParent.setLeftIcon("images/BoxNoSelect.gif");
						// If the parent is unselected ,make all child nodes unselected
						lorririaTreeXMLDAOParent.setNodeSelectedFlag(false);
						if(lorririaTreeXMLDAOParent.getSelectAllChildrenFlag().equalsIgnoreCase("1"))
						{
							boolean select = false;
							checkAllChildren(lorririaTreeXMLDAOParent,node,select);
						}
					}
					else if(lorririaTreeXMLDAOParent.getLeftIcon().equalsIgnoreCase("images/graybox.gif"))
					{
						lorririaTreeXMLDAOParent.setLeftIcon("images/graybox.gif");	
						lorririaTreeXMLDAOParent.setNodeSelectedFlag(false);
						if(lorririaTreeXMLDAOParent.getSelectAllChildrenFlag().equalsIgnoreCase("1"))
						{
							boolean select = false;
							checkAllChildren(lorririaTreeXMLDAOParent,node,select);
						}
					}
					else if(lorririaTreeXMLDAOParent.getLeftIcon().equalsIgnoreCase("images/DisabledChildSelect.gif")) 
					{
						lorririaTreeXMLDAOParent.setLeftIcon("images/DisabledChildSelect.gif");
						lorririaTreeXMLDAOParent.setNodeSelectedFlag(false);
						if(lorririaTreeXMLDAOParent.getSelectAllChildrenFlag().equalsIgnoreCase("1"))
						{
							boolean select = false;
							checkAllChildren(lorririaTreeXMLDAOParent,node,select);
						}
					}
					else if(lorririaTreeXMLDAOParent.getLeftIcon().equalsIgnoreCase("images/DisabledSingleSelect.gif")) 
					{
						lorririaTreeXMLDAOParent.setLeftIcon("images/DisabledSingleSelect.gif");
						lorririaTreeXMLDAOParent.setNodeSelectedFlag(false);
					}
					else
					{
						if(lorririaTreeXMLDAOParent.getTarget().equalsIgnoreCase("PopulateAlerts") ||
							lorririaTreeXMLDAOParent.getTarget().equalsIgnoreCase("PopulateChildAlerts"))
						{
							lorririaTreeXMLDAOParent.setLeftIcon("images/DisabledSingleSelect.gif");
							lorririaTreeXMLDAOParent.setNodeSelectedFlag(false);
							if(lorririaTreeXMLDAOParent.getSelectAllChildrenFlag().equalsIgnoreCase("1"))
							{
								boolean select = false;
								checkAllChildren(lorririaTreeXMLDAOParent,node,select);
							}
						}
						else
						if(lorririaTreeXMLDAOParent.getTarget().equalsIgnoreCase("PopulateAlerts") ||
							lorririaTreeXMLDAOParent.getTarget().equalsIgnoreCase("PopulateChildAlerts"))
						{					
						}
						else
						{
							lorririaTreeXMLDAOParent.setLeftIcon("images/tickSelect.gif");	
							lorririaTreeXMLDAOParent.setNodeSelectedFlag(true);
							if(lorririaTreeXMLDAOParent.getSelectAllChildrenFlag().equalsIgnoreCase("1"))
							{
								boolean select = true;
								checkAllChildren(lorririaTreeXMLDAOParent,node,select);
							}
						}	
					}
				}
			}
			else if(column == 1)         
				((LorririaTreeXMLDAO)node).setName((String) aValue);
			// Every column ends here, including columns above 1 that change nothing: the event
			// carries the parent's path, the node's index in it and the node. Descendants changed
			// by checkAllChildren get no event of their own.
			Object[] path = getPathToRoot(modifiedNode);
			int[] childIndices = {getIndexOfChild(modifiedNode,node)};
			Object[] changedNode = {node};
			fireTreeNodesChanged(this,path,childIndices,changedNode);
		}
	}/*End of setValueAt */
	/**
	 * Walks the direct children of node and applies the rules below to each one.
	 * lorririaTreeXMLDAOroot is the data of that same parent, and its target decides the
	 * PopulateAlerts case. Only icons and flags change, and no events are fired here.
	 */
	public void checkAllChildren(LorririaTreeXMLDAO lorririaTreeXMLDAOroot,Object node,boolean select)
	{
		TreeNode nodeRoot = (TreeNode)node;
		if(nodeRoot.getChildCount()>0)
		{
			for(Enumeration children = nodeRoot.children(); children.hasMoreElements();) 
			{
				Object ob = children.nextElement();
				LorririaTreeXMLDAO lorririaTreeXMLDAO= (LorririaTreeXMLDAO) ob; 
				TreeNode tempNodeRoot = (TreeNode)ob;
				String icon = lorririaTreeXMLDAO.getLeftIcon();
				// Deselect: disabled icons stay and are deselected. A PopulateAlerts child becomes
				// DisabledSingleSelect under a PopulateAlerts parent and a grey box under a
				// PopulateChildAlerts parent, and is left unchanged under any other parent. A
				// PopulateChildAlerts child becomes DisabledSingleSelect. Every other child
				// becomes an empty box, unless it shows a grey box, which is left untouched.
				if(!select) 
				{
					if(icon.equalsIgnoreCase("images/DisabledSingleSelect.gif")) 
					{
						lorririaTreeXMLDAO.setLeftIcon("images/DisabledSingleSelect.gif");
						lorririaTreeXMLDAO.setNodeSelectedFlag(false);
					}
					else
					if(icon.equalsIgnoreCase("images/DisabledChildSelect.gif")) 
					{
						lorririaTreeXMLDAO.setLeftIcon("images/DisabledChildSelect.gif");
						lorririaTreeXMLDAO.setNodeSelectedFlag(false);
					}
					else
					if(lorririaTreeXMLDAO.getTarget().equalsIgnoreCase("PopulateAlerts")) 
					{
						if(lorririaTreeXMLDAOroot.getTarget().equalsIgnoreCase("PopulateAlerts")) 
						{
							lorririaTreeXMLDAO.setLeftIcon("images/DisabledSingleSelect.gif");
							lorririaTreeXMLDAO.setNodeSelectedFlag(false);
						}
						else
						if(lorririaTreeXMLDAOroot.getTarget().equalsIgnoreCase("PopulateChildAlerts")) 
						{
							lorririaTreeXMLDAO.setLeftIcon("images/graybox.gif");
							lorririaTreeXMLDAO.setNodeSelectedFlag(false);
						}
					}
					else if(lorririaTreeXMLDAO.getTarget().equalsIgnoreCase("PopulateChildAlerts")) 
					{
						lorririaTreeXMLDAO.setLeftIcon("images/DisabledSingleSelect.gif");
						lorririaTreeXMLDAO.setNodeSelectedFlag(false);
					}
					else
					{
						if(!icon.equalsIgnoreCase("images/graybox.gif")) 
						{	
							lorririaTreeXMLDAO.setLeftIcon("images/BoxNoSelect.gif");
							lorririaTreeXMLDAO.setNodeSelectedFlag(false);
						}
					}
				}
				else   
				{
					// Select: targets are not consulted here, so disabled icons stay deselected, a
					// grey box is left untouched, and every other child is ticked and selected.
					if(icon.equalsIgnoreCase("images/DisabledSingleSelect.gif")) 
					{
						lorririaTreeXMLDAO.setLeftIcon("images/DisabledSingleSelect.gif");
						lorririaTreeXMLDAO.setNodeSelectedFlag(false);
					}
					else
					if(icon.equalsIgnoreCase("images/DisabledChildSelect.gif")) 
					{
						lorririaTreeXMLDAO.setLeftIcon("images/DisabledChildSelect.gif");
						lorririaTreeXMLDAO.setNodeSelectedFlag(false);
					}
					else
					{		
						if(!icon.equalsIgnoreCase("images/graybox.gif")) 
						{	
							lorririaTreeXMLDAO.setLeftIcon("images/tickSelect.gif");
							lorririaTreeXMLDAO.setNodeSelectedFlag(true);
						}
					}
				}
				// Recursion goes deeper only into a child that has children and its own flag "1",
				// so any other flag stops the cascade for that whole subtree. If a ticked parent's
				// child A has flag "0", A is ticked but A's children keep their state.
				if(tempNodeRoot.getChildCount()>0)
				{
					if(lorririaTreeXMLDAO.getSelectAllChildrenFlag().equalsIgnoreCase("1"))
					{
						checkAllChildren(lorririaTreeXMLDAO,tempNodeRoot,select);
					}
				}
			}//For loop
		}
	}/*End of checkAllChildren */
    
	    
    protected boolean isExpanded(TreeNode treeNode) 
	{
		boolean rc = true;
		treeNode.children(); // every node is treated as expanded
		return rc;
	}
	
	public TreeNode[] getPathToRoot(TreeNode aNode) 
	{
        return getPathToRoot(aNode, 0);
    }

    /**
     * Climbs through parents while counting depth, allocates the array once root is reached, and
     * fills each level on the way back at length - depth. For R > A > B, B sees depth 1, A sees 2
     * and R sees 3, giving an array of three filled as [R, A, B].
     */
    private TreeNode[] getPathToRoot(TreeNode aNode, int depth) 
	{
        TreeNode[]              retNodes;
        /* Check for null, in case someone passed in a null node, or
           they passed in an element that isn't rooted at root. */
        if(aNode == null) 
		{
            // A null start gives null. Reaching null after climbing means aNode is not under root,
            // and the path then starts at its topmost ancestor instead.
            if(depth == 0)
                return null;
            else
                retNodes = new TreeNode[depth];
        }
        else 
		{
            depth++;
            // root is compared by identity, not by equals.
            if(aNode == root)
                retNodes = new TreeNode[depth];
            else
                retNodes = getPathToRoot(aNode.getParent(), depth);
            retNodes[retNodes.length - depth] = aNode;
        }
        return retNodes;
    }
	
	public void appendNodeIntoTree(LorririaTreeXMLDAO newNode, String parentNodeId) 
	{
		try 
		{
			boolean found = false;
			LorririaTreeXMLDAO currentNode = null;
			// Searches the whole tree in depthFirstEnumeration order and stops at the first node
			// whose object id matches parentNodeId, ignoring case; nodes with a null id are
			// skipped. If nothing matches, nothing is inserted and nothing is logged.
			Enumeration treeNodeEnum = ((LorririaTreeXMLDAO)root).depthFirstEnumeration();
			while (!found && treeNodeEnum.hasMoreElements()) 
			{
				currentNode = (LorririaTreeXMLDAO)treeNodeEnum.nextElement();
				String oID = currentNode.getObjectId();
				if(oID!= null && oID.equalsIgnoreCase(parentNodeId)) 
				{
					found = true;
				}
			}
			if(found) 
			{
				// insert at the last position because no position is specified
				int insertIndex= currentNode.getChildCount();
				// Appends at the current child count, so a parent with two children receives the
				// new node at index 2.
				int[] childIndices = {insertIndex};
				currentNode.insert((MutableTreeNode)newNode, insertIndex);
				// Exceptions thrown while notifying listeners are swallowed here, and the
				// insertion, already done, stays in place.
				try 
				{
					nodesWereInserted(currentNode,childIndices);
				} 
				catch (Exception e)
				{
					// do nothing
				}
			}
		} 
		catch (Exception e) 
		{
			// Any other failure, including a ClassCastException when the root or a node is not a
			// LorririaTreeXMLDAO, is logged and not rethrown.
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.DynamicTreeTableModel", "appendNodeIntoTree", "Error in th method appendNodeIntoTree: Class : CommonClass:"+errorMsg);
		}
	}
	
	public void appendNodeIntoTree(LorririaTreeXMLDAO newNode, String parentNodeId, int insertIndex) 
	{
		try 
		{
			boolean found = false;
			LorririaTreeXMLDAO currentNode = null;
			Enumeration treeNodeEnum = ((LorririaTreeXMLDAO)root).depthFirstEnumeration();
			while (!found && treeNodeEnum.hasMoreElements()) 
			{
				currentNode = (LorririaTreeXMLDAO)treeNodeEnum.nextElement();
				String oID = currentNode.getObjectId();
				if(oID!= null && oID.equalsIgnoreCase(parentNodeId)) 
				{
					found = true;
				}
			}
			if(found) 
			{
				int childCount= currentNode.getChildCount();
				// An index above the child count raises a RuntimeException that the outer catch
				// logs, so the caller sees no exception: with two children, index 2 appends and
				// index 3 inserts nothing. Negative indices are not checked here, and whatever
				// insert throws for them is logged the same way.
				if(insertIndex >childCount) 
				{
					throw new RuntimeException("Position for the new node cannot be greater than child count of parent_node."
						+" position = "+insertIndex +" parent_node child count = "+childCount );
				}
				int[] childIndices = {insertIndex};
				currentNode.insert((MutableTreeNode)newNode, insertIndex);
				try 
				{
					nodesWereInserted(currentNode,childIndices);
				} 
				catch (Exception e)
				{
					// do nothing
				}
			}
		} 
		catch (Exception e) 
		{
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.DynamicTreeTableModel", "appendNodeIntoTree", "Error in th method appendNodeIntoTree: Class : CommonClass:"+errorMsg);
		}
	}

	
	/**
	 * Must run after the insertion, because it reads the new children back at their indices to
	 * build the event; a null node or a null or empty index array sends no event.
	 */
	public void nodesWereInserted(TreeNode node, int[] childIndices) 
	{
		if(node != null && childIndices!=null && childIndices.length >0) 
		{
			int numInds = childIndices.length;
			Object[] newChildren = new Object[numInds];
			for(int counter = 0;counter < numInds; counter++) 
			{
				newChildren[counter] = node.getChildAt(childIndices[counter]);
			}
			fireTreeNodesInserted(this,getPathToRoot(node), childIndices,newChildren);
		}
	}
	
	/**
	 * Throws IllegalArgumentException for a node without a parent, such as the root. The index is
	 * read before removal, since afterwards the parent no longer holds the node, and the event
	 * reports that old index.
	 */
	public void removeNodeFromParent(MutableTreeNode node) 
	{
		MutableTreeNode parent = (MutableTreeNode)node.getParent();
		if(parent == null) 
		{
			throw new IllegalArgumentException("node does not have a parent.");
		}
		int[] childIndex = new int[1];
		Object[] removedArray = new Object[1];
		childIndex[0] = parent.getIndex(node);
		parent.remove(childIndex[0]);
		removedArray[0] = node;
		nodesWereRemoved(parent, childIndex, removedArray);
	}
	
	
	/**
	 * Sends a removal event unless node or childIndices is null; removedChildren is passed on
	 * unchecked.
	 */
	public void nodesWereRemoved(TreeNode node, int[] childIndices, Object[] removedChildren) 
	{
		if(node != null && childIndices != null) 
		{
			fireTreeNodesRemoved(this, getPathToRoot(node), childIndices,removedChildren);
		}
	}
	
	private static void debug(String s) 
	{
	}
}
//end of class

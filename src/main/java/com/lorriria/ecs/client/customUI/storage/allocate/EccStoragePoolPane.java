/*
 * Adds storage pools and devices to the main frame's tree table. The instance constructor appends
 * a "New Storage Pool" node as the first child of the selected node and opens an in-place editor
 * on it. The pane then listens to the table's shared editor: a cancel removes the node, and a
 * finished edit writes it through CommonClass.updateEccTreeXML. Both outcomes unregister the
 * listener and clear the table's editing flag. The static addDevices copies the tree nodes whose
 * ids are listed and appends them under a chosen node, skipping a node when a child with the same
 * name already exists.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.DynamicTreeTableModel;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.TreeTableModel;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.util.Enumeration;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;

public class EccStoragePoolPane implements CellEditorListener
{
	/**
	 * This stays null after the no-argument constructor; the editor callbacks dereference it.
	 */
	protected EcsMainFrame m_ecsMainFrame = null;
	
	//Tree
	protected DefaultMutableTreeNode m_DefMutTreeNode_Selected_Symm = null;
	protected JTree m_lorriria_tree;

	//tmp value for creating new node
	protected LorririaTreeXMLDAO m_newLorririaTreeXMLDAO;

	/**
	 * This is shared by all callers, and each match in addDevices overwrites it with the latest
	 * clone.
	 */
	private static LorririaTreeXMLDAO m_s_cloneLorririaTreeXMLDAO = null;

	/**
	 * Here m_lorriria_tree stays null, so init does nothing.
	 */
	public EccStoragePoolPane()
	{
		init();
	}
	
	public EccStoragePoolPane(EcsMainFrame mainFrame, DefaultMutableTreeNode theSelect_Symm)
	{
		m_ecsMainFrame = mainFrame;
		m_DefMutTreeNode_Selected_Symm = theSelect_Symm;
		// The tree is taken from the static treeTable. This non-null value is what lets init do
		// its work.
		m_lorriria_tree = EcsMainFrame.treeTable.getTree();
		init();
	}

	public void init()
	{
		if (m_lorriria_tree!=null)
		{
			// The selected node must be a LorririaTreeXMLDAO with an object id; that id tells
			// appendNodeIntoTree where to insert.
			String selectedObjectId = ((LorririaTreeXMLDAO)m_DefMutTreeNode_Selected_Symm).getObjectId();
			//create a new node in the tree and begin to edit it
  			if (m_DefMutTreeNode_Selected_Symm.getChildCount()>0)
			{
				//get First child of the selectedObject
				m_newLorririaTreeXMLDAO = ((LorririaTreeXMLDAO)m_DefMutTreeNode_Selected_Symm.getFirstChild()).makeClone(false);
				// The clone starts from the first child's data; only its left icon and name are
				// then replaced.
				m_newLorririaTreeXMLDAO.setLeftIcon("images/graybox.gif");
				m_newLorririaTreeXMLDAO.setName("New Storage Pool");

				// Expanding the selected row first makes the child inserted at index 0 appear
				// directly below it, which trueRow assumes.
				m_ecsMainFrame.treeTable.getTree().expandRow(m_ecsMainFrame.treeTable.getSelectedRow());

				((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(m_newLorririaTreeXMLDAO, selectedObjectId, 0);

				// The listener must be added before editCellAt starts, so the stop or cancel of
				// this edit reaches editingStopped or editingCanceled.
				m_ecsMainFrame.treeTable.getDefaultEditor(TreeTableModel.class).addCellEditorListener(this);
				// This flag stays true until one of the two callbacks clears it.
				m_ecsMainFrame.treeTable.tree_cell_editing = true;
				
				int trueColumn = 1;
				// For example, if the selected row is 4, the new node is at row 5, since it is the
				// first child of an expanded row.
				int trueRow = m_ecsMainFrame.treeTable.getSelectedRow()+1;
				
				m_ecsMainFrame.treeTable.editCellAt(trueRow,trueColumn);

				TableCellEditor tce = m_ecsMainFrame.treeTable.getDefaultEditor(TreeTableModel.class);

				// The editor component must be a JTextField. Selecting the whole 16-character
				// default text lets the first keystroke replace it.
				JTextField  tf = (JTextField)tce.getTableCellEditorComponent(m_ecsMainFrame.treeTable,
					m_newLorririaTreeXMLDAO,false,trueRow,trueColumn);
				tf.setText("New Storage Pool");
				tf.setCaretPosition("New Storage Pool".length());
				tf.requestFocus();
				tf.setSelectionStart(0);
				tf.setSelectionEnd("New Storage Pool".length());
			}
		}
	}

	//===============================================
	//implements CellEditorListener
	//cell editor listener
	//===============================================
	public void editingCanceled(ChangeEvent e)
	{
  	//remove the new node from the tree
		((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).removeNodeFromParent(m_newLorririaTreeXMLDAO);
  	//stop listening to the editor
  	m_ecsMainFrame.treeTable.getDefaultEditor(TreeTableModel.class).removeCellEditorListener(this);
		// The node is removed before the listener is detached, so a cancelled edit leaves no trace
		// in the tree.
		m_ecsMainFrame.treeTable.tree_cell_editing = false;
	}

	/**
	 * Only a completed edit persists the node, together with the name the user typed, to the XML.
	 */
	public void editingStopped(ChangeEvent e)
	{
		//update xml file
		CommonClass.updateEccTreeXML(m_newLorririaTreeXMLDAO);

  	//after editing, release Listener
  	m_ecsMainFrame.treeTable.getDefaultEditor(TreeTableModel.class).removeCellEditorListener(this);
		m_ecsMainFrame.treeTable.tree_cell_editing = false;
	}

	//===========================================
	//Static functions
	//===========================================
	public static void addDevices(LorririaTree theTree, List pathIds, List pathCodes, LorririaTreeXMLDAO selectedObject)
  	{
    	//Check Nodes
    	LorririaTreeXMLDAO clone_selectedObject = selectedObject.makeClone(false);    	
    	// This copy gets the blank icons and "Storage" style; at the end its children are written
    	// to the XML.
    	clone_selectedObject.setOpenIcon("images/tree/Blank.gif");
    	clone_selectedObject.setCloseIcon("images/tree/Blank.gif");
    	clone_selectedObject.setIcon("images/tree/Blank.gif");
    	clone_selectedObject.setStyleId("Storage");
	    clone_selectedObject.setForegroundColor(CommonClass.getBackColor("storage"));
    	
    	String nodeStr = "";
    	String pathStr = "";
    	String selectedObjectId = selectedObject.getObjectId();
		// pathIds and pathCodes are parallel lists. pathCodes needs at least as many entries, or
		// get throws IndexOutOfBoundsException.
		for (int pathCount=0;pathCount<pathIds.size();pathCount++)
    	{
    		String pathId = ((String)(pathIds.get(pathCount))).trim();
    		String pathCode = ((String)(pathCodes.get(pathCount))).trim();
    		//find and append to the tree
			for (Enumeration enu = ((LorririaTreeXMLDAO)((LorririaTree.getTreeTableModel()).getRoot())).depthFirstEnumeration();enu.hasMoreElements();)
			{
				LorririaTreeXMLDAO ewXMLDAO = (LorririaTreeXMLDAO)enu.nextElement();
				String objectId = ewXMLDAO.getObjectId();
				// The ids are compared after trimming, and only the first match in depth-first
				// order is used, because of the break below.
				if (objectId!=null && pathId.equals(objectId.trim()))
				{
					//Convert into Node format
					if (pathCount==0)
						nodeStr = CommonClass.convertHTML2Node(ewXMLDAO.toString());
					else if (pathCount+1==pathIds.size())
					{//Last -- Symmetrix
						nodeStr = CommonClass.convertHTML2Node(ewXMLDAO.toString());
					}					
					
					EccStoragePoolPane.m_s_cloneLorririaTreeXMLDAO = ewXMLDAO.makeClone(true);
					// The copy's name is rebuilt from the original's tooltip in the copy's own
					// style.
					m_s_cloneLorririaTreeXMLDAO.setName(CommonClass.convertNode2HTML(ewXMLDAO.getToolTip(),m_s_cloneLorririaTreeXMLDAO.getStyleId()));
					// If a child of the selected object already has the path code as its name
					// (case-insensitive), both the append and the XML update are skipped.
					if (checkNoDuplicate(pathCode,selectedObject))
					{
						((DynamicTreeTableModel)(LorririaTree.getTreeTableModel())).appendNodeIntoTree(m_s_cloneLorririaTreeXMLDAO,selectedObjectId);
						//Modify the content in the xml file
						CommonClass.updateEccTreeXML(m_s_cloneLorririaTreeXMLDAO);
					}
    				break;
				}
			}
			
    	}
    	
    	//Update the xml file for the children of the clone
		Enumeration favor_sa = clone_selectedObject.children();
		String id = clone_selectedObject.getObjectId();
		while (favor_sa.hasMoreElements())
		{
			// Each child of the clone is written to the XML separately.
			LorririaTreeXMLDAO child = (LorririaTreeXMLDAO)favor_sa.nextElement();
			CommonClass.updateEccTreeXML(child);
		}    					
	}
	
	private static boolean checkNoDuplicate(String pathName, LorririaTreeXMLDAO selectedObject)
  	{
  		// This returns false at the first child whose name equals pathName ignoring case, and true
  		// when there are no children; for example, child "Pool_A" blocks "pool_a".
  		for (Enumeration enu = selectedObject.children();enu.hasMoreElements();)
	    {
	    	if (((LorririaTreeXMLDAO)enu.nextElement()).getName().equalsIgnoreCase(pathName))
    			return false;
    	}

    	return true;
  	}
}

package com.lorriria.ecs.client.customUI.target.storagescope;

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
import javax.swing.MenuSelectionManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * This class the new group pane class for creating new group in the tree
 */

public class NewGroupPane implements CellEditorListener {
	protected EcsMainFrame main_frame = null;
	protected DefaultMutableTreeNode selected_symmetrix = null;
	protected JTree lorriria_tree;
	protected LorririaTreeXMLDAO new_node;
	
	public static int new_group_counter = 0;
	
	private static final boolean debug = false;
    
    /**
     * Constructor of NewGroupPane
     */
    
    public NewGroupPane() {
    	// lorriria_tree is still null here, so init does nothing for a pane built this way.
    	init(true);
    }
    /**
     * Constructor of NewGroupPane
     */
    public NewGroupPane(EcsMainFrame main_frame, DefaultMutableTreeNode selected_symmetrix, boolean temporary) {
        this.main_frame = main_frame;
        this.selected_symmetrix = selected_symmetrix;
        this.lorriria_tree = EcsMainFrame.treeTable.getTree();
        init(temporary);
    }
    /**
     * This function is used to init the component
     */
    public void init(boolean temporary) {
    	
    	if(lorriria_tree != null)
    	{
    		// selected_symmetrix must be an LorririaTreeXMLDAO; its object id names the parent the
    		// new node is appended under.
    		String parent_node_id = ((LorririaTreeXMLDAO) selected_symmetrix).getObjectId();
    		
    		// The new node is cloned from the last child, so a parent with no children gets no new
    		// group.
    		if(selected_symmetrix.getChildCount() > 0)
    		{
    			LorririaTreeXMLDAO template_node = (LorririaTreeXMLDAO) selected_symmetrix.getLastChild();
    			//clone except children
    			new_node = template_node.makeClone(false);
    			
	    		new_node.setName("New Group");
	    		
	    		((LorririaTreeModel)main_frame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(new_node, parent_node_id, selected_symmetrix.getChildCount());
	    		
	    		//go into edit mode
	    		TreePath new_group_node_path = new TreePath(new_node.getPath());
	    		// The row can only be found after the node has been appended, so this lookup must
	    		// follow appendNodeIntoTree.
	    		int selectedRow = main_frame.treeTable.getTree().getRowForPath(new_group_node_path);
	    		
	    		main_frame.treeTable.updateUI();
	    		
	    		//add cell editor listener
	    		EcsMainFrame.treeTable.getDefaultEditor(TreeTableModel.class).addCellEditorListener(this);
	    		main_frame.treeTable.tree_cell_editing = true;
	    		
	    		//automatically invoke the tree node editor
	    		main_frame.treeTable.editCellAt(selectedRow, 1);
	            //return the editor component UI
	            TableCellEditor editor = main_frame.treeTable.getDefaultEditor(TreeTableModel.class);
	            // The editor component for this cell must be a JTextField, or the cast fails.
	            JTextField textField = (JTextField)editor.getTableCellEditorComponent(main_frame.treeTable, new_node, false, selectedRow, 1);
	            //select the text
	            textField.setText("New Group");
	            // Putting the caret at the end, then selecting the whole name, lets the first
	            // keystroke replace "New Group".
	            textField.setCaretPosition("New Group".length());
	            textField.requestFocus();
	            textField.setSelectionStart(0);
	            textField.setSelectionEnd("New Group".length());
	            
    			// A temporary pane takes the node and the listener out again right after the
    			// editor is set up, so the tree keeps no new group.
    			if(temporary)
    			{
    				//now we just got a temporary node, remove it from the parent
    				((LorririaTreeModel)main_frame.rightPane.getCurrentTreeTableModel()).removeNodeFromParent(new_node);
    				main_frame.treeTable.getDefaultEditor(TreeTableModel.class).removeCellEditorListener(this);
    				main_frame.treeTable.tree_cell_editing = false;
    			}
    		}
    	}
    }
    
	/**
	* edit cancelled
	*/
	public void editingCanceled(ChangeEvent arg0) {
		//remove new node as cell editing is cancelled
		((LorririaTreeModel)main_frame.rightPane.getCurrentTreeTableModel()).removeNodeFromParent(new_node);
		// Detaching the listener here keeps later edits of other cells from reaching this pane.
		EcsMainFrame.treeTable.getDefaultEditor(TreeTableModel.class).removeCellEditorListener(this);
		main_frame.treeTable.tree_cell_editing = false;
		MenuSelectionManager.defaultManager().clearSelectedPath();
	}
	/**
	* edit stopped
	*/
	public void editingStopped(ChangeEvent e) {
		// The id comes from a static counter shared by every pane, first moved past any NEW_GRP
		// id already in the tree, so ids loaded from a saved tree are not reused.
		new_group_counter = nextFreeGroupCounter((DefaultMutableTreeNode) new_node.getRoot(), new_group_counter);
		new_node.setObjectId("NEW_GRP" + new_group_counter);
		new_node.setIcon("images/tree/folder_new_group.gif");
		new_node.setPopupID("1");
		
		// The counter only moves after the id is assigned, so each id is used once per run.
		new_group_counter ++;

		// The node is written out only once editing stops; a cancelled edit never reaches this
		// call.
		CommonClass.updateEccTreeXML(new_node, false);
		EcsMainFrame.treeTable.getDefaultEditor(TreeTableModel.class).removeCellEditorListener(this);
		main_frame.treeTable.tree_cell_editing = false;
		// the root's popup, shown with the edit, goes with it
		MenuSelectionManager.defaultManager().clearSelectedPath();
	}
    /**
 	* This function is used to add clones of the listed nodes under the given parent
	*/
    public static void addObjects(LorririaTree tree,List nodeMap_list,LorririaTreeXMLDAO from_parent) {

    	//find parent node
    	String from_parent_id = from_parent.getObjectId();

    	//scan every node in the tree
    	Enumeration node_enum = ((LorririaTreeXMLDAO) LorririaTree.getTreeTableModel().getRoot()).depthFirstEnumeration();
    	// Depth-first scan of the whole tree; each node whose id is listed is cloned with its
    	// children under from_parent.
    	while(node_enum.hasMoreElements()){
    		LorririaTreeXMLDAO scanning_node = (LorririaTreeXMLDAO) node_enum.nextElement();
    		String scanning_node_id = scanning_node.getObjectId();
    		for(int i = 0; i < nodeMap_list.size(); i ++)
    		{
    			// List entries must be Strings; ids are compared after trimming on both sides.
    			String node_id = ((String) nodeMap_list.get(i)).trim();
    			
    			// Nodes without an id never match.
    			if(scanning_node_id != null && node_id.equals(scanning_node_id.trim()))
    			{
    				//need to add to its parent
    				LorririaTreeXMLDAO new_node = scanning_node.makeClone(true);
    				((DynamicTreeTableModel) LorririaTree.getTreeTableModel()).appendNodeIntoTree(new_node, from_parent_id);
    				// The matched id is removed from the caller's list, so each id is cloned at
    				// most once, for its first match in depth-first order; the list must therefore
    				// be modifiable. Removing at i is fine because the loop breaks right after.
    				nodeMap_list.remove(i);
    				break;
    			}
    		}
    	}
    }
        
	/**
	 * Print out debug information on the console window
	 *
	 * @param message -- String type, the message to be shown
	 */
	private static void debug ( String message ) {
		if ( debug ) {
			System.out.println ( "[DEBUG][" + ( new java.util.Date ( ) ).toString ( ) + "][NewGroupDialog.java] : " + message );
		}
	}
	
	/**
	 * Returns a counter value above every numbered NEW_GRP id found under root
	 */
	private static int nextFreeGroupCounter(DefaultMutableTreeNode root, int counter) {
		Enumeration node_enum = root.depthFirstEnumeration();
		while (node_enum.hasMoreElements()) {
			String id = ((LorririaTreeXMLDAO) node_enum.nextElement()).getObjectId();
			if (id != null && id.trim().startsWith("NEW_GRP")) {
				try {
					counter = Math.max(counter, Integer.parseInt(id.trim().substring("NEW_GRP".length())) + 1);
				} catch (NumberFormatException ex) {
					// ids without a numeric suffix do not affect the counter
				}
			}
		}
		return counter;
	}
}

package com.lorriria.ecs.client.customUI.target.visualstorage;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeNode;

/**
 * Supplies the frozen (device) and kinetic (port) columns of the linear panel.
 */

public class LinearPanelDataSource implements Serializable {
	private LorririaTreeXMLDAO parent;
	private Vector kineticColumn;
	private Vector frozenColumn;

	PopulateVisualStorageView pvs;

public LinearPanelDataSource() {
	super();
	this.frozenColumn = new Vector(5);
	this.kineticColumn = new Vector(5);

	// Builds no rows and leaves pvs unset.
	parent = new LorririaTreeXMLDAO("serialized version");
}
public LinearPanelDataSource(LorririaTreeXMLDAO parent,PopulateVisualStorageView pvs) {
	// Rejected here because the fill below reads the parent's children at once.
	if (parent == null){
		throw new IllegalArgumentException("Null parent for LinearPanelDataSource");
	}
	this.parent = parent;
	this.pvs = pvs;
	this.frozenColumn = new Vector(10);
	this.kineticColumn = new Vector(100);
	
	this.fillFrozenColumnRows();
}
/**
 * Builds one frozen row per child of the current parent and fills the
 * kinetic column from the grandchildren.
 * @return java.util.Vector the frozen column
 */
public Vector fillFrozenColumnRows() {

	Enumeration e = this.parent.children();

	LorririaTreeXMLDAO child = null;
	ViewParentChildRelationship viewParent = null;
	while (e != null&& e.hasMoreElements()) {
		child = (LorririaTreeXMLDAO) e.nextElement();
		
		viewParent = new DevicePortObject(child);
		//also we set the orientation of this parent to be right
		viewParent.setParentOrientation(new Integer(ParentChildOrientationConstants.PARENT_RIGHT));
		viewParent.setObjectParent(this.parent);
		
		if (child.getChildCount() > 0){
			
			//get the child ports..for each port, display a node
			
			Enumeration ports = child.children();

			LorririaTreeXMLDAO port = null;
			while (ports != null && ports.hasMoreElements()){
				port =(LorririaTreeXMLDAO) ports.nextElement();
				viewParent.addChild(port);
				viewParent.setAChildOrientation(port,new Integer(ParentChildOrientationConstants.CHILD_LEFT));
				
				// Each port adds one kinetic row, so the kinetic column has one row per port, not
				// one per frozen row.
				fillKineticColumnRows(child,port);
			}
			port =null;
		}
		
		// Rows are appended, so frozen rows follow the child order, and nothing is cleared first.
		// For example, devices with 3 and 1 ports add 2 frozen rows and 4 kinetic rows.
		this.frozenColumn.insertElementAt(viewParent,this.frozenColumn.size());
		viewParent = null;
		child = null;
	}
	
	return (this.frozenColumn);
}
/**
 * fill kinetic column
 *
 */
public Vector fillKineticColumnRows(TreeNode grandParent,TreeNode parent) {

	if (parent == null) return null;
	
	Enumeration children = null;
	TreeNode child = null;

	children = parent.children();
	child = null;
	ViewParentChildRelationship viewParent = new DevicePortObject(parent);
	viewParent.setObjectParent(grandParent);

	while (children != null && children.hasMoreElements()){
		child =(TreeNode) children.nextElement();
		viewParent.addChild(child);
			viewParent.setAChildOrientation(child,new Integer(ParentChildOrientationConstants.CHILD_RIGHT));
	}

	this.kineticColumn.insertElementAt(viewParent,this.kineticColumn.size());
	
	return (this.kineticColumn);
}
/**
 * @return java.util.Vector
 */
public Vector getFrozenColumnInfo() {
	return (this.frozenColumn);
}
/**
 * @return javax.swing.table.TableModel
 */
public javax.swing.table.TableModel getKineticTableModel() {
	return new LinearPanelKineticTableModel(this);
}
/**
 * @return java.util.Vector
 */
public Vector getKineticColumnInfo() {
	return (this.kineticColumn);
}
/**
 * @return LorririaTreeXMLDAO
 */
public LorririaTreeXMLDAO getParent() {
	return (this.parent);
}
/**
 * Fills the frozen column from the given parent, then restores the old parent.
 * @param parent LorririaTreeXMLDAO
 */
public Vector fillFrozenColumnRows(LorririaTreeXMLDAO parent) {
	if (parent == null){
		return null;
	}

	// The parent is swapped only for this fill and then restored. The rows are added to the same
	// columns built by earlier calls.
	LorririaTreeXMLDAO oldparent = this.getParent();
	this.setParent(parent);
	fillFrozenColumnRows();
	this.setParent(oldparent);

	return (this.frozenColumn);
}
/**
 * @return javax.swing.table.TableModel
 */
public TableModel getFrozenTableModel() {
	TableModel model = new LinearPanelFrozenTableModel(this);
	return model;
}
/**
 * @param parent LorririaTreeXMLDAO
 */
public void setParent(LorririaTreeXMLDAO parent) {
	// A null parent is ignored and the current one is kept.
	if (parent == null) return;

	this.parent = parent;
}

static class LinearPanelFrozenTableModel extends AbstractTableModel{
	private final LinearPanelDataSource dataSource;

	LinearPanelFrozenTableModel(LinearPanelDataSource dataSource) {
		super();
		this.dataSource = dataSource;
	}

	/**
	 * The abstract method is overridden to bring back the required
	 * number of rows for the table
	 * @return the row count
	 */
	public int getRowCount() {
		return this.dataSource.frozenColumn.size();

	}

	/**
	 * The current table displays only one column
	 * always
	 * @return the number of columns
	 */
	public int getColumnCount() {
		return 1;
	}

	/**
	 * Returns the particular value at the specified row and column
	 * @param rowIndex int
	 * @param columnIndex int
	 * @return Object the value
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (rowIndex == -1) return "";

		return dataSource.frozenColumn.elementAt(rowIndex);
	}
}

static class LinearPanelKineticTableModel extends AbstractTableModel{
	private final LinearPanelDataSource dataSource;

	LinearPanelKineticTableModel(LinearPanelDataSource dataSource) {
		super();
		this.dataSource = dataSource;
	}

	/**
	 * @return the row count
	 */
	public int getRowCount() {
		return this.dataSource.kineticColumn.size();
	}

	/**
	 * The column count is the largest child count of any kinetic row
	 * @return the number of columns
	 */
	public int getColumnCount() {
		// The widest row sets the width. Rows with 2, 5 and 3 children give 5 columns, and an
		// empty kinetic column gives 0.
		int max = 0;
		for (int row = 0; row < this.dataSource.kineticColumn.size(); row++) {
			ViewParentChildRelationship viewParent = (ViewParentChildRelationship) this.dataSource.kineticColumn.elementAt(row);
			if (max < viewParent.getChildCount()) {
				max = viewParent.getChildCount();
			}
		}
		return max;
	}

	/**
	 * Returns the child at the given column of the given row; every visited child
	 * whose grandparent is among the selected tree nodes is recorded as selected.
	 * @param rowIndex int
	 * @param columnIndex int
	 * @return Object the value
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Row -1 yields an empty string rather than an index lookup.
		if (rowIndex == -1) return "";

		ViewParentChildRelationship viewParent = (ViewParentChildRelationship) dataSource.kineticColumn.elementAt(rowIndex);
		LorririaTreeXMLDAO child = null;
		int ctr = 0;
		// A column past this row's child count gets a placeholder node with an empty name.
		if (viewParent.getChildCount() <= columnIndex) {
			return new LorririaTreeXMLDAO("");
		}
		Enumeration children = viewParent.getChildren();
		while (children != null && children.hasMoreElements()) {
			child = (LorririaTreeXMLDAO) children.nextElement();
			// A kinetic cell holds a port's child, so two steps up is the device of the frozen
			// column.
			LorririaTreeXMLDAO grandParent = (LorririaTreeXMLDAO) child.getParent().getParent();
			for (int i = 0; i < dataSource.pvs.getSelectedTreeVector().size(); i++) {
				// Each selected entry is a Vector whose element 1 is the tree node. Nodes are
				// matched by name, ignoring case.
				LorririaTreeXMLDAO selected = (LorririaTreeXMLDAO) ((Vector) dataSource.pvs.getSelectedTreeVector()
						.elementAt(i)).elementAt(1);
				if (grandParent.getName().equalsIgnoreCase(selected.getName())) {
					// Every child visited up to columnIndex is added, not only the returned one.
					PopulateVisualStorageView.selectedLinearVector.add(child);
				}
			}
			if (ctr == columnIndex) {
				break;
			}
			ctr++;
		}
		return child;
	}
}
}

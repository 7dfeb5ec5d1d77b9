/*
 * Tree node that carries a set of string attributes for one entry: icons, name, id, target, sort
 * keys, object and popup ids, status texts, colour, tooltip, table and style ids, plus two flags
 * and two Vectors. Callers fill it through setters and read it back through getters, while the
 * node's parent and child links come from DefaultMutableTreeNode. toString returns the name, so a
 * JTree shows that text for the node. makeClone builds a detached copy of the attributes and, when
 * asked, of the whole subtree below it.
 */
package com.lorriria.ecs.client.customUI;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node holding the details of an XML tree entry
 */

public class LorririaTreeXMLDAO extends DefaultMutableTreeNode {
    /**
     * Fields declared without an initializer start as null; the getters return null until a setter
     * runs.
     */
    private String icon; 
    private String openIcon;
    private String closeIcon;
    private String name;
    private String id;
    private String target;
    private String sortId;
    private String sortType;
    private String objectId;
    private String objectName;
    private String getPopupID;
    private Vector getAllValue;
    private Vector vecSelectionImage;
    private boolean isSelected             = false;
    private String leftIcon;
    /**
     * These string fields start as empty strings rather than null, and isSelectAll starts as "0".
     */
    private String sNodeStatus                  = "";
    private String sSelectionStatus			    = "";
    private String sFontColor			        = "";
    private String sTableID                     = "";
    private String sToolTip                     = "";
    private String sClassName                   = "";
    private String isSelectAll                  = "0";
    private String styleId                      = "";
    private String adderss = "";
    private boolean is_mouse_move_selected = false;

    

    public LorririaTreeXMLDAO()
    {
     super();
    }
    
    /**
     * The text is wrapped in a JLabel as the node's user object, but name stays null, so toString
     * returns null until setName is called.
     */
    public LorririaTreeXMLDAO(String pValue)
    {
     super(new JLabel(pValue));
    }

    public void setName(String name){
        this.name = name;
	}
        
	/**
	 * The address is kept in the field adderss, which getAddress returns; it starts as an empty
	 * string.
	 */
	public void setAddress(String adderss){
        this.adderss = adderss;
	}

	public String getName(){
        return this.name;
    }    
	
	public String getId(){
        return this.id;
    }    
	
	public void setId(String id){
        this.id = id;
	}   
	public void setIcon(String icon){
        this.icon = icon;
    }
    
	public String getIcon(){
        return this.icon;
    }
    
	public void setOpenIcon(String icon){
        this.openIcon = icon;
    }
    
	public String getOpenIcon(){
        return this.openIcon;
    }
    
	
	public void setCloseIcon(String icon){
        this.closeIcon = icon;
    }
    
	public String getCloseIcon(){
        return this.closeIcon;
    }
    
	
	public String getAddress(){
        return this.adderss;
    }
    
	public void setTarget(String tar){
        this.target = tar;
    }
    
	public String getTarget(){
        return this.target;
    }
    
    public void setSortId(String value) 
    {
        this.sortId = value;
    }
    
    public String getSortId(){
        return this.sortId;
    }

    public void setSortType(String value) 
    {
        this.sortType = value;
    }
    
    public String getSortType(){
        return this.sortType;
    }
    
	public void setObjectId(String objectId) 
    {
        this.objectId = objectId;
    }
    
    public String getObjectId(){
        return this.objectId;
    }
    
	public void setObjectName(String objectName){
        this.objectName = objectName;
    }
    
	public String getObjectName(){
        return this.objectName;
    }
	
	/**
	 * A JTree renders a node through toString, so the displayed text is the name field, not the
	 * JLabel user object.
	 */
	public String toString(){
        return getName();
    }
    
	/**
	 * The popup id is stored in the field getPopupID.
	 */
	public void setPopupID(String popupID){
        this.getPopupID = popupID;
    }
    
	public String getPopupID(){
        return this.getPopupID;
    }
    
  /**
   * This method returns the Image List
   */
  
  public Vector getSelectionImage()
  {
      return this.vecSelectionImage;
  }

/**
   * This method sets the selection image  
   * vecSelectionImage
   */
  
  public void setSelectionImage(Vector vecSelectionImage)
  {
        // Only the reference is kept, so later changes the caller makes to this Vector are seen
        // through getSelectionImage.
        this.vecSelectionImage = vecSelectionImage;
  }

    public String getLeftIcon()
    {
        return leftIcon;
    }
    
    public void setLeftIcon(String icon)
    {
        this.leftIcon = icon;
	}


    /**
     * This boolean is independent of the string selection status below; setting one does not
     * change the other.
     */
    public void setNodeSelectedFlag(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    public boolean getNodeSelectedFlag()
    {
        return this.isSelected;
    }
    
    public void setSelectionStatus(String selectionStatus)
    {
    	this.sSelectionStatus = selectionStatus;
    }

    public String getSelectionStatus()
    {
    	return this.sSelectionStatus;
    }

    public void setNodeStatus(String status)
    {
    	this.sNodeStatus = status;
    }

    public String getNodeStatus()
    {
    	return this.sNodeStatus;
    }
    
    public void setTargetClass(String clsName)
    {
    	this.sClassName = clsName;
    }

    public String getTargetClass()
    {
    	return this.sClassName;
    }
    
    public void setForegroundColor(String fontColor)
    {
    	this.sFontColor = fontColor;
    }

    public String getForegroundColor()
    {
    	return this.sFontColor;
    }

    /**
     * The flag is held as a string; a new node holds "0".
     */
    public void setSelectAllChildrenFlag(String isSelectAll)
    {
    	this.isSelectAll = isSelectAll;
    }

    public String getSelectAllChildrenFlag()
    {
    	return this.isSelectAll;
    }
    
    public void setTableID(String tableID)
    {
    	this.sTableID = tableID;
    }

    public String getTableID()
    {
    	return this.sTableID;
    }
    
    public void setToolTip(String tooltip)
    {
    	this.sToolTip = tooltip;
    }

    public String getToolTip()
    {
    	return this.sToolTip;
    }
    
    public void setStyleId(String styleId)
    {
    	this.styleId = styleId;
    }

    public String getStyleId()
    {
    	return this.styleId;
    }

    public void setIsMouseMoveSelected(boolean flag)
    {
    	this.is_mouse_move_selected = flag;
    }

    public boolean getIsMouseMoveSelected()
    {
    	return this.is_mouse_move_selected;
    }
    
    
    public void setAllValue(Vector value){
        // The Vector itself is stored, not a copy; only makeClone copies it.
        this.getAllValue = value;
	}
    
	public Vector getAllValue()
    {
        return this.getAllValue;
    }

	/**
	 * The clone gets no parent and no user object, because the no-argument constructor is used.
	 * With bClone false it also has no children. If copying fails, the stack trace is printed and
	 * the clone is returned with only the fields set before the failure.
	 */
	public LorririaTreeXMLDAO makeClone(boolean bClone)
    {
        LorririaTreeXMLDAO entryClone = new LorririaTreeXMLDAO();
        try 
        {
        	// The null check keeps null as null; without it null + "" would yield the text "null".
        	// For a non-null value the concatenation gives an equal string.
        	entryClone.icon = this.icon==null?null:this.icon + "";
            entryClone.openIcon= this.openIcon==null?null:this.openIcon + "";
            entryClone.closeIcon = this.closeIcon==null?null:this.closeIcon + "";
            entryClone.name = this.name==null?null:this.name + "";
            entryClone.id = this.id==null?null:this.id + "";
            entryClone.target = this.target==null?null:this.target + "";
            entryClone.sortId = this.sortId==null?null:this.sortId + "";
            entryClone.sortType = this.sortType==null?null:this.sortType + "";
            entryClone.objectId = this.objectId==null?null:this.objectId + "";
            entryClone.objectName = this.objectName==null?null:this.objectName + "";
            // getPopupID, isSelectAll and styleId share the same string object as the source;
            // strings cannot be changed, so this has the same effect as copying.
            entryClone.getPopupID = this.getPopupID==null?null:this.getPopupID;
            // Vector.clone is shallow: the clone gets a new Vector whose elements are the same
            // objects as the source's.
            entryClone.getAllValue = this.getAllValue==null?null:(Vector)this.getAllValue.clone() ;
            entryClone.vecSelectionImage = this.vecSelectionImage==null?null:(Vector)this.vecSelectionImage.clone();
            entryClone.isSelected = this.isSelected;
            entryClone.leftIcon = this.leftIcon==null?null:this.leftIcon + "";
            entryClone.sNodeStatus = this.sNodeStatus==null?null:this.sNodeStatus + "";
            entryClone.sSelectionStatus = this.sSelectionStatus==null?null:this.sSelectionStatus + "";
            entryClone.sFontColor = this.sFontColor==null?null:this.sFontColor + "";
            entryClone.sTableID = this.sTableID==null?null:this.sTableID + "";
            entryClone.sToolTip = this.sToolTip==null?null:this.sToolTip + "";
            entryClone.sClassName = this.sClassName==null?null:this.sClassName + "";
            entryClone.isSelectAll = this.isSelectAll==null?null:this.isSelectAll;
            entryClone.styleId = this.styleId==null?null:this.styleId;
            entryClone.is_mouse_move_selected = this.is_mouse_move_selected;

            // Each child is cloned with the same flag, so the whole subtree is copied depth first,
            // and add makes each copied child a child of the clone.
            if(bClone)
            {
            	Enumeration enumer = children();
            	while(enumer.hasMoreElements())
                {
            		// Every child must be an LorririaTreeXMLDAO. Any other child type throws
            		// ClassCastException, which is caught below, so the clone keeps only the
            		// children copied before it.
            		entryClone.add(((LorririaTreeXMLDAO)enumer.nextElement()).makeClone(bClone));
                }
            }
        }
        catch(Exception e) 
        {  
            e.printStackTrace();
        }
        return entryClone;
    }

	
}

package com.lorriria.ecs.client.common.dataobject;

import java.util.Vector;

/**
 * Plain holder for one tree node's display and lookup values. Fields with no initial value start
 * as null (strings and vectors) or 0 (levels). The rest start as shown.
 */
public class LorririaTreeDataObject {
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
	/**
	 * The setter stores the caller's Vector itself, so later changes to it show through
	 * getAllValue. The same holds for vecSelectionImage.
	 */
	private Vector getAllValue;
	private Vector vecSelectionImage;
	private boolean isSelected = false;
	private String leftIcon;
	private String sNodeStatus = "";
	private String sSelectionStatus ="";
	private String sFontColor = "";
	
	private String sTableID = "";
	//For Tooltip
	private String sToolTip = "";
	//For SelectAll
	private String isSelectAll = "0";	
	
	/**
	 * Both levels start at 0 until set.
	 */
	private int iMenuLevel;
	private int iNodeLvel;
	
	private String sParentID = ""; 


	private String sClassName = ""; 
	
	/**
	 * These two have package access, unlike the other fields, so classes in this package can read
	 * them directly.
	 */
	String sPopupID = "";
	String sStyleID = "";
	
	/**
	 * Contructor for LorririaTreeDataObject
	 */
	public LorririaTreeDataObject(){
		
	}// LorririaTreeDataObject 

	/**
	 * Sets the name.
	 * @param name The name to set
	 */
	public void setName(String name) {
		this.name = name;
	}// setName 

	/**
	 * Returns the name.
	 * @return String
	 */
	public String getName() {
		return this.name;
	}// getName 
	/**
	 * Returns the id.
	 * @return String
	 */
	public String getId() {
		return id;
	}// getId 

	/**
	 * Sets the id.
	 * @param id The id to set
	 */
	public void setId(String id) {
		this.id = id;
	}// setId

	/**
	 * Sets the icon.
	 * @param icon The icon to set
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}// setIcon 

	/**
	 * Returns the icon.
	 * @return String
	 */
	public String getIcon() {
		return this.icon;
	}// getIcon

	/**
	 * Sets the openIcon.
	 * @param openIcon The openIcon to set
	 */
	public void setOpenIcon(String openIcon) {
		this.openIcon = openIcon;
	}// setOpenIcon 

	/**
	 * Returns the openIcon.
	 * @return String
	 */
	public String getOpenIcon() {
		return openIcon;
	}// getOpenIcon 

	/**
	 * Sets the closeIcon.
	 * @param closeIcon The closeIcon to set
	 */
	public void setCloseIcon(String closeIcon) {
		this.closeIcon = closeIcon;
	}// setCloseIcon

	/**
	 * Returns the closeIcon.
	 * @return String
	 */
	public String getCloseIcon() {
		return closeIcon;
	}// getCloseIcon 

	/**
	 * Sets the target.
	 * @param target The target to set
	 */
	public void setTarget(String target) {
		this.target = target;

	}//setTarget 

	/**
	 * Returns the target.
	 * @return String
	 */
	public String getTarget() {
		return this.target;
	}// getTarget 

	/**
	 * Sets the sortId.
	 * @param sortId The sortId to set
	 */
	public void setSortId(String sortId) {
		this.sortId = sortId;		
	}// setSortId 

	/**
	 * Returns the sortId.
	 * @return String
	 */
	public String getSortId() {
		return this.sortId;
	}// getSortId 

	/**
	 * Sets the sortType.
	 * @param sortType The sortType to set
	 */
	public void setSortType(String sortType) {
		this.sortType = sortType;		
	}// setSortType 

	/**
	 * Returns the sortType.
	 * @return String
	 */
	public String getSortType() {
		return this.sortType;
	}// getSortType 

	/**
	 * Sets the objectId.
	 * @param objectId The objectId to set
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}// setObjectId 

	/**
	 * Returns the objectId.
	 * @return String
	 */
	public String getObjectId() {
		return this.objectId;
	}// getObjectId 

	/**
	 * Sets the objectName.
	 * @param objectName The objectName to set
	 */
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}// setObjectName 

	/**
	 * Returns the objectName.
	 * @return String
	 */
	public String getObjectName() {
		return this.objectName;
	}// getObjectName 

	/**
	 * Returns the name unchanged, so a node whose name was never set gives null here.
	 */
	public String toString()
	{
		return getName();
	}

	/*****************************/

	/**
	 * Sets all values.
	 * @param getAllValue The values to set
	 */
	public void setAllValue(Vector getAllValue) {
		this.getAllValue = getAllValue;
	}// setgetAllValues

	/**
	 * Returns all values.
	 * @return Vector
	 */
	public Vector getAllValue() {
		return this.getAllValue;
	}// getgetAllValue
	public Vector getSelectionImage() {
		return this.vecSelectionImage;
	}
	
	public void setSelectionImage(Vector getSelectionImage) {
		this.vecSelectionImage = getSelectionImage;
	}

	public String getLeftIcon() {
		return leftIcon;
	}

	public void setLeftIcon(String string) {
		leftIcon = string;
	}

	/**
	 * The selected state is a boolean, kept apart from the string stored by setSelectionStatus.
	 */
	public void setNodeSelectedFlag(boolean isSelected){
		this.isSelected=isSelected;
	}
	
	public boolean  getNodeSelectedFlag(){
		return isSelected;
		}

	public void setSelectionStatus(String selectionStatus){
		sSelectionStatus = selectionStatus;
		}

	public String getSelectionStatus(){
		return	sSelectionStatus;
		}

	
	public void setNodeStatus(String sNodeStatus){
		this.sNodeStatus = sNodeStatus;
		}

	public String getNodeStatus(){
		return	sNodeStatus;
		}

	
	public void setTargetClass(String className){
		sClassName = className;
		}	
	
	public String getTargetClass(){
		return	sClassName;
		}


	//Color Changes.
	public void setForegroundColor(String selectionStatus){
		// Despite the parameter name, this sets the font colour string returned by
		// getForegroundColor.
		sFontColor=selectionStatus;
		}
	public String getForegroundColor(){
		return	sFontColor;
		}
	
	//For SelectAll
	public void setSelectAllChildrenFlag(String isSelectAll){
		this.isSelectAll=isSelectAll;
		}
	public String getSelectAllChildrenFlag(){
		return	isSelectAll;
		}
	
	public void setTableID(String table_id){
		this.sTableID=table_id;
	}
	public String getTableID(){
		return	sTableID;
	}
	
	//For Tooltip
	public void setToolTip(String strToolTip){
		this.sToolTip=strToolTip;
	}
	public String getToolTip(){
		return	sToolTip;
	}
	
	
	public int getMenuLevel(){
		return	iMenuLevel;
	}
	public void setMenuLevel(int iMenuLevel){
		this.iMenuLevel=iMenuLevel;
	}
	
	public int getNodeLevel(){
		return	iNodeLvel;
	}
	public void setNodeLevel(int iNodeLvel){
		this.iNodeLvel=iNodeLvel;
	}
	public void setParentID(String strParentID){
		this.sParentID=strParentID;
	}
	public String getParentID(){
		return	sParentID;
	}
	
	public void setPopupID(String PopupID){
		this.sPopupID=PopupID;
	}
	public String getPopupID(){
		return	sPopupID;
	}
	
	public void setStyleID(String styleID){
		this.sStyleID=styleID;
	}
	public String getStyleID(){
		return	sStyleID;
	}
}

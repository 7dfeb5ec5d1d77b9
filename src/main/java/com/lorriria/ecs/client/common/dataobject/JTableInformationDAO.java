package com.lorriria.ecs.client.common.dataobject;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;

import java.util.HashMap;
import java.util.Vector;

/*
 *  This class is used to maintain the objects which are used to construct the JTable.
  */
public class JTableInformationDAO {

	/** contains vector which contains the column data */
	private Vector vecColumns=null;
	/** contains vector which contains the table data */
	private Vector vecRowData=null;
	/** contains table model */
	private LorririaAttributiveCellTableModel model=null;

	/** contains the table object. */
	private LorririaMultiSpanCellTable table=null;

	/** table name */
	private String sTableName=null;

	/** This will store the XML Objects Ids */
	private HashMap hmIDs=new HashMap();

	/**
	 * Starts empty, not null, as does hmDisplayData. setDisplayData and setDisplayDataHashMap
	 * store whatever is passed, including null.
	 */
	private Vector VecDisplayIDs=new Vector();

	private HashMap hmDisplayData=new HashMap();


	
	/** contains tooltip */
	private String sToolTip="";

	/**
	 * Empty, not null, until setTableID is called.
	 */
	private String sTableID="";
	

	/**
	 * The column and row vectors, the model, the table and the name stay null until their setters
	 * run.
	 */
	public JTableInformationDAO(){

	}
	
	/**
	 * @return The data of the table as Vector
	 * contains vector which contains the table data
	 */
	public Vector getDataVector(){
		// Returns the stored Vector itself, not a copy, so callers share it and can change it.
		return vecRowData;
	}

	/**
	 * @return The column data of the table as Vector
	 * contains vector which contains the column data for table
	 */
	public Vector getColumnVector(){
		return vecColumns;
	}

	/**
	 * @return The table
	 * contains the table  
	 */
	public LorririaMultiSpanCellTable getTable(){
		return table;
	}

	/**
	 * @return The table model 
	 */
	public LorririaAttributiveCellTableModel getTableModel(){
		return model;
	}

	/**
	 * @param set Data for Jtable   
	 */
	public void setDataVector(Vector vecRowData){
		this.vecRowData=vecRowData;
	}
	/**
	 * @param set column data for Jtable   
	 */
	public void setColumnVector(Vector vecColumns){
		// Stores the caller's Vector without copying. TableCreator sizes its panel from this
		// vector's size, so it must be set before the table is built.
		this.vecColumns=vecColumns;
	}

	/**
	 * @param set the Jtable   
	 */
	public void setTable(LorririaMultiSpanCellTable table){
		this.table=table;
	}
	/**
	 * @param set the table model   
	 */

	public void setTableModel(LorririaAttributiveCellTableModel model){
		this.model=model;
	}

	/**
	 * @param set the name of the table   
	 */
	public void setTableName(String sTableName){
		this.sTableName=sTableName;
	}

	/**
	 * @param Set the hash map for table.   
	 */
	public void setTableIDHashMap(HashMap hmIDs){
		this.hmIDs=hmIDs;
	}

	/**
	 * @return the HashMap which will store Table IDs 
	 */
	public HashMap getTableIDHashMap(){
		return hmIDs;
	}	

	/**
	 * @param Set the Display data Vector.   
	 */
	public void setDisplayData(Vector vecDisplayData){
		this.VecDisplayIDs=vecDisplayData;
	}

	/**
	 * @return the Vector which will store IDs to display in Table
	 */
	public Vector getDisplayData(){
		return VecDisplayIDs;
	}	

	/**
	 * @param Set the Display OIDs as HashMap.   
	 */
	public void setDisplayDataHashMap(HashMap hmDisplayData){
		this.hmDisplayData=hmDisplayData;
	}

	/**
	 * @return the HashMap which will store display OIDs. 
	 */
	public HashMap getDisplayDataHashMap(){
		return hmDisplayData;
	}
	
	
	/**
	 * @parma Set the TableID   
	 */
	public void setTableID(String sTableID){
		this.sTableID=sTableID;
	}

	/**
	 * @return the table_id
	 */
	public String getTableID(){
		return sTableID;
	}

	/**
	 * @param This method Sets the Tooltip  
	 */
	public void setToolTip(String strToolTip){
	this.sToolTip=strToolTip;
	}

	/**
	 * This will return the Tool Tip
	 * @return Returns the strToolTip.
	 */
	public String getToolTip() {
		return sToolTip;
	}
	

} // JTableInformationDAO

package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaCellSpan;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.customUI.topology.EccTopologyDrawGraphic;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;
import java.awt.Color;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * This class provides all the common methods required for UI
 */
public class CommonClass 
{
	/**
	 * The table methods overwrite these three fields on each call, so an instance keeps only the
	 * columns, rows and model of the last table it built or changed.
	 */
	private Vector vecColumns = null;
	private Vector vecRowData = null;
	private LorririaAttributiveCellTableModel model = null;
	private String sHeading = "";
	private boolean firstColumnSpan = true;
	private static DocumentBuilderFactory dbf;
	private static DocumentBuilder db;
	private static final Color background = new Color(255, 255, 241);
	private static final boolean debug = false;
	private Document doc;
	public static final String rightTopPanelEraser = "rightpanel_eraser";
	public static final String leftTopPanelEraser = "leftpanel_eraser";
	public static final String[] viewsWithToolbarLabels = {"Properties", "Performance", "Relationship", "Topology",
			"Agents", "Physical Display", "Visual Storage", "At A Glance", "Free Space"};
	public static EccTopologyDrawGraphic topologyGraphicPanel;
	/**
	 * Shared by all instances; holds the text of the most recent exception caught by any method
	 * here.
	 */
	private static String errorMsg = null;
	public static LorririaLabel m_topologyLabel = new LorririaLabel();	
	public LorririaTreeXMLDAO selectedUSDDAO = null;
/**
 * parsePackage method.
 * @param sPackage String
 * @return String
 */
public static String parsePackage( String sPackage ) 
{
	String retValue = "";
	// The offset of 8 skips the word "package" and one separator after it, then dots become
	// slashes: "package com.lorriria.ecs" gives "com/lorriria/ecs". Anything after the name, such as a
	// trailing semicolon, is kept. Without the word, indexOf gives -1 and the result starts at
	// index 7 of the input.
	retValue = sPackage.substring( sPackage.indexOf("package")+8, sPackage.length()).replace('.','/') ;

	return retValue ;
}
/**
 * This method checks whether the file exist or not.
 */
public static boolean isFileExists( String sFilePath ) {
	boolean flag = false;

	// A null path returns false without creating a File; an exception from the check is logged and
	// also gives false.
	if( sFilePath != null ) {
		try {
			File fl = new File( sFilePath );
			if( fl.exists() ) {
				flag = true;
			}	
		} catch( Exception e ) {
			flag = false;
			System.out.println( "Error in isFileExists" + e.getMessage() );
			e.printStackTrace();
		}	
	} else {
		flag = false;
	}
	
	return flag;
}

/**
 * Builds a table from the columns and rows of the named table in the XML file. Returns null when
 * the file name is null or empty, when the parser finds no such table, or when any step throws;
 * the exception is logged, not rethrown.
 */
public JTableInformationDAO createTable(String tableName,String xmlFileName, int[] rowIndex, int[] colIndex) {
		
	JTableInformationDAO jtbDAO = null;
		
	ParseTable parseTable =  new ParseTable();

	
		try {
			if (xmlFileName != null && !xmlFileName.equalsIgnoreCase("")){
			 Document document =parseTable.parseXml(xmlFileName);				 
			 Vector tablevector = parseTable.parseTargetXML(document,tableName);
			 
				if (tablevector != null) {
					// The parser result holds the column names at index 0 and the row vectors at
					// index 1.
					vecColumns = (Vector) tablevector.elementAt(0);
					vecRowData = (Vector) tablevector.elementAt(1);
					model = new LorririaAttributiveCellTableModel(vecRowData, vecColumns);
					LorririaCellSpan mcs = (LorririaCellSpan) model.getCellAttribute(); 			
						
					LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(model);
						
					JTableHeader tableHeader = table.getTableHeader(); 
					tableHeader.setReorderingAllowed(true);
					tableHeader.setUI(new TableHeaderUIImpl()); 
					table.setBackground(Color.white);
						
					jtbDAO = new JTableInformationDAO();
					jtbDAO.setColumnVector(vecColumns);
					jtbDAO.setDataVector(vecRowData);
					jtbDAO.setTable(table);
					jtbDAO.setTableModel(model);
								
					LorririaAttributiveCellRenderer da;
					// One renderer per column, each built over the same row vector as the model.
					for (int i=0; i<vecColumns.size();i++){
							da = new LorririaAttributiveCellRenderer(vecRowData, 2);
							table.getColumnModel() .getColumn(i).setCellRenderer(da); 
					}

				
					table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
					JTableHeader th = table.getTableHeader();
					th.setForeground(Color.white);	
					tableHeader.setUI(new TableHeaderUIImpl());
					th.setBackground(new Color(107,97,148));
						
					table.setBorder(null);	
					table.setAutoscrolls(true);
					table.setShowHorizontalLines(false);
					table.setShowVerticalLines(false);
						
					// With automatic resizing off, the columns keep their widths and the table
					// grows wider instead of squeezing into its viewport.
					table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}		
			}					
		} catch (Exception ex) {
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass",
				"createTable", "Error in creating table: "+errorMsg);
		}
		
		return jtbDAO;
	}
    /**
     * Merges the listed cells into one span in the model's cell attributes. Failures are logged
     * and swallowed, so the caller cannot tell whether the merge happened.
     */
    public void setRowSpan( int[] rowIndex, int[] colIndex, LorririaAttributiveCellTableModel jlistmodel ){
    	try{
    		LorririaCellSpan mcs = (LorririaCellSpan) jlistmodel.getCellAttribute(); 
    		mcs.combine( rowIndex, colIndex );
    	}catch( Exception ex ){
    		errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.common.CommonClass","setRowSpan","Error in setting rowspan: "+errorMsg);
    	}
    }
    public void setRowSpan( int row0, int row1, int col0, int col1, LorririaAttributiveCellTableModel jlistmodel ){
    	try{
    		LorririaCellSpan mcs = (LorririaCellSpan) jlistmodel.getCellAttribute(); 
    	}catch( Exception ex ){
    		errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.common.CommonClass","setRowSpan","Error in setting rowspan: "+errorMsg);
    	}
    }
    
	/**
	 * Toggles the row for property_tableID. With a null DAO a new table is built holding only the
	 * first parsed row; otherwise the id's row is removed if shown, or the first parsed row is
	 * appended if not. A DAO passed in is changed in place and returned.
	 */
	public JTableInformationDAO createTableUsingID(JTableInformationDAO jtbDAO,String tableName,String xmlFileName, int[] rowIndex, int[] colIndex,String property_tableID) {
		if(jtbDAO != null)
			jtbDAO = jtbDAO;	
		Vector displayData = null;
		HashMap tableIDHashMap = new HashMap();
			
		ParseTable parseTable =  new ParseTable();	
		LorririaMultiSpanCellTable table = null;
			
		boolean bNewlyCreated = false;
		try {
			if (xmlFileName != null && !xmlFileName.equalsIgnoreCase("")){
			 Document document =parseTable.parseXml(xmlFileName);				 
			 Vector tablevector = parseTable.parseTargetXML(document,tableName);
					if (tablevector != null) {
						vecColumns = (Vector) tablevector.elementAt(0);
						vecRowData = (Vector) tablevector.elementAt(1);
						HashMap mCols_tableID_HashMap = (HashMap)tablevector.elementAt(2);
						Vector rowsData = null;
                            
						if( jtbDAO == null ) {
							bNewlyCreated = true;
							jtbDAO = new JTableInformationDAO();	
							jtbDAO.setTableIDHashMap(mCols_tableID_HashMap);		  								  
							rowsData = new Vector();
							// Only the first parsed row is used; a table with no rows throws here
							// and the error is logged.
							rowsData.addElement(vecRowData.elementAt(0));						
							model = new LorririaAttributiveCellTableModel(rowsData, vecColumns);												
							table = new LorririaMultiSpanCellTable(model);
							table.setBackground(Color.white);
							JTableHeader tableHeader = table.getTableHeader(); 
							tableHeader.setUI(new TableHeaderUIImpl());
							tableHeader.setReorderingAllowed(true);
                                    
						} else {
							mCols_tableID_HashMap.put(property_tableID,(Vector)mCols_tableID_HashMap.get(property_tableID));
						}
                        
							if(!bNewlyCreated & jtbDAO != null){	
								displayData = jtbDAO.getDisplayData();												
								 rowsData = jtbDAO.getDataVector();									 								
									// displayData and rowsData are kept parallel: the id at index
									// i labels the row at index i, so both must be removed or
									// added together.
									if(displayData.contains(property_tableID)){																							
											int index = displayData.indexOf(property_tableID);												
											rowsData.removeElementAt(index);											
											displayData.removeElementAt(index);
									}									 										
									else{
										rowsData.addElement(vecRowData.elementAt(0));
										displayData.addElement(property_tableID);
									}	
								model = jtbDAO.getTableModel();
								model.setDataVector(rowsData, vecColumns);
								table = jtbDAO.getTable();									
					        }
							else { 								
								displayData = new Vector();									 								
								displayData.addElement(property_tableID);							
							}
							LorririaCellSpan mcs = (LorririaCellSpan) model.getCellAttribute();
							// Every row is merged in column 0, so the first column shows as one
							// cell spanning the whole table; with 3 rows, rowIndex is {0, 1, 2}
							// and colIndex is {0}.
							rowIndex = new int[rowsData.size()];
							for(int i=0; i < rowsData.size(); i++){
								rowIndex[i] = i;		
							}
							colIndex = new int[1];
							colIndex[0] = 0;	
							mcs.combine(rowIndex , colIndex);
							jtbDAO.setColumnVector(vecColumns);
							jtbDAO.setDataVector(rowsData);
							jtbDAO.setTable(table);
							jtbDAO.setTableModel(model);						
							jtbDAO.setDisplayData(displayData);
																											
							LorririaAttributiveCellRenderer da;
							for (int i=0; i<vecColumns.size();i++){
							da = new LorririaAttributiveCellRenderer(rowsData, 2);
							table.getColumnModel() .getColumn(i).setCellRenderer(da); 
							}						
						
								table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
								JTableHeader th = table.getTableHeader();
								th.setUI(new TableHeaderUIImpl()); 
								th.setForeground(Color.white);
								th.setBackground(new Color(107,97,148));
								table.setBorder(null);
								table.setAutoscrolls(true);
								table.setShowHorizontalLines(false);
								table.setShowVerticalLines(false);							
								table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);															
					}
			 }
						
						
		} catch (Exception ex) {
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.common.CommonClass",
					"createTableUsingID", "Error in method createTable: "
							+ errorMsg);
		}
		return jtbDAO;
	}
/**
 * Creates a table with the row of the given node, or with the rows of its children.
 * @param tableName
 * @param xmlFileName
 * @param sMountPointNodeID
 * @param sTabNodeKey
 * @param sSelectedSubTitle
 * @return
 */
public JTableInformationDAO createMultipleRowTable( String tableName, String xmlFileName, String sMountPointNodeID, String sTabNodeKey, String sSelectedSubTitle) 
{	
	JTableInformationDAO jtbDAO = null;
	
	LorririaMultiSpanCellTable table = null; 			
	ParseTable parseTable =  new ParseTable();
    
	Document document;
	Vector tablevector;
	HashMap mCols_tableID_HashMap = new HashMap();
	HashMap tableID_RowData_HashMap = new HashMap();
	Vector parentIDV = null;
	
	try {
		if (xmlFileName != null && !xmlFileName.equalsIgnoreCase("")){
			document = parseTable.parseXml(xmlFileName);
		    tablevector = parseTable.parseTargetXML(document,tableName);
				if (tablevector != null) {
					vecColumns = (Vector) tablevector.elementAt(0);
					vecRowData = (Vector)tablevector.elementAt(1);
					// Index 2 maps a row id to its row vector; index 3 maps a row id to its parent
					// id, as getRowDataByParentID reads it.
					mCols_tableID_HashMap = (HashMap)tablevector.elementAt(2);						
					tableID_RowData_HashMap = (HashMap)tablevector.elementAt(3);
					parentIDV = new Vector();
					
							
					// A node with its own row gets a one-row table; otherwise the table is filled
					// with the rows of the nodes whose parent is this node.
					if( mCols_tableID_HashMap.containsKey(sMountPointNodeID) ) 
					{																
						Vector rowDataV = (Vector)mCols_tableID_HashMap.get(sMountPointNodeID);
						vecRowData = new Vector();
						vecRowData.addElement( rowDataV );
						if( sMountPointNodeID != null ) {
							parentIDV.addElement(sMountPointNodeID);
						}
					} 
					else
					{
						Vector tableData = getRowDataByParentID( tableID_RowData_HashMap, mCols_tableID_HashMap, sMountPointNodeID);
						if ( tableData != null )
                        {
							vecRowData = (Vector)tableData.elementAt(0);							
							parentIDV = (Vector)tableData.elementAt(1);								
						}
					}
					
	
					model = new LorririaAttributiveCellTableModel(vecRowData, vecColumns);	
										
					table = new LorririaMultiSpanCellTable(model);
					table.setBackground(Color.white);
					JTableHeader tableHeader = table.getTableHeader(); 
					tableHeader.setReorderingAllowed(true);
					tableHeader.setUI(new TableHeaderUIImpl());
					
					jtbDAO = new JTableInformationDAO();
					jtbDAO.setColumnVector(vecColumns);
					jtbDAO.setDataVector(vecRowData);
					jtbDAO.setTable(table);
					jtbDAO.setTableModel(model);
					jtbDAO.setTableIDHashMap(tableID_RowData_HashMap);
					jtbDAO.setDisplayDataHashMap(mCols_tableID_HashMap);
					// Lists the ids of the shown rows in row order; addRemoveRowsInTable finds a
					// row by looking up its id here.
					jtbDAO.setDisplayData(parentIDV);
								
					LorririaAttributiveCellRenderer da;
					for (int i=0; i<vecColumns.size();i++)
					{
						da = new LorririaAttributiveCellRenderer(vecRowData, 2);				
						table.getColumnModel().getColumn(i).setCellRenderer(da); 
					}

				
					table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
					JTableHeader th = table.getTableHeader();					
					th.setForeground(Color.white);	
					tableHeader.setUI(new TableHeaderUIImpl());
					th.setBackground(new Color(107,97,148));
										
					table.setBorder(null);	
					table.setAutoscrolls(true);
					table.setShowHorizontalLines(false);
					table.setShowVerticalLines(false);						
					table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}		
		} 					
		} catch (Exception ex) {
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass",
				"createMultipleRowTable", "Error in method createTable: "+errorMsg);
		}
		
		return jtbDAO;
}
/**
 * This method collects the rows whose parent id matches the given id, together with their ids.
 * @param tableData
 * @param propertyFile
 * @param targetTableID
 * @return
 */

public Vector getRowDataByParentID(HashMap tableData ,HashMap propertyFile,String targetTableID)
{
	// Returns a two-element vector: index 0 holds the row vectors and index 1 their ids, in the
	// same order. The order follows HashMap iteration, so it is not fixed. No match gives two
	// empty vectors.
	Vector rowsDataVector = new Vector();
	Vector rowDataprop = new Vector();
	Vector parentID = new Vector();		
	try {				
				Iterator keysetvalues = tableData.keySet().iterator();
				while(keysetvalues.hasNext()){														
					String tabledataID = (String)keysetvalues.next();
					String parentIDValue = (String)tableData.get(tabledataID);
					
					// Nodes without a parent id are never matched.
					if(parentIDValue != null){
						// Parent ids are compared ignoring case; targetTableID must not be null.
						if(targetTableID.equalsIgnoreCase(parentIDValue)){ 
							// A child id missing from propertyFile adds a null row.
							Vector tableRowData = (Vector)propertyFile.get(tabledataID);
							rowDataprop.addElement(tableRowData);
							parentID.addElement(tabledataID);
						}					
					} 					

				}
				rowsDataVector.addElement(rowDataprop);
				rowsDataVector.addElement(parentID);
					
		} catch (Exception e) {
				errorMsg = e.toString();
				EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.common.CommonClass",
					"getRowDataByParentID", "Error in getting table data: "+errorMsg);
				System.out.println(e);
			}
		return rowsDataVector;
	}
/**
* This method check the parent id for particular data 
* @param tableData
* @param propertyFile
* @param targetTableID
* @param rowDataprop
* @param parentID
* @return
*/
public boolean checkForParentID(HashMap tableData ,HashMap propertyFile,String targetTableID,Vector rowDataprop,Vector parentID)
{		
	//flag returned in case value found 
	boolean flag = false;
	Vector rowsDataVector = new Vector();
	try {							
			// Removes from the caller's rowDataprop and parentID every shown child of
			// targetTableID, keeping the two vectors parallel. Returns true if at least one was
			// removed.
			Iterator keysetvalues = tableData.keySet().iterator();
			while(keysetvalues.hasNext()){							
						String tabledataID = (String)keysetvalues.next();
						String parentIDValue = (String)tableData.get(tabledataID);							
						if(parentIDValue != null){							
							if(targetTableID.equalsIgnoreCase(parentIDValue)){							
								if (parentID.contains(tabledataID)){
									flag = true;								
									int index = parentID.indexOf(tabledataID);	
									rowDataprop.removeElementAt(index);										
									parentID.removeElementAt(index);
								}													
							}							
						}							
					}			
			} catch (Exception e) {
				errorMsg = e.toString();
				EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.common.CommonClass",
					"checkForParentID", "Error in checkForParentID: "+errorMsg);			
		}
	return flag;
}
	/**
	 * Adds or removes the rows of the given node in the table.
	 * @param jtbDAO
	 * @param tableName
	 * @param xmlFileName
	 * @param property_tableID
	 */
public JTableInformationDAO addRemoveRowsInTable(JTableInformationDAO jtbDAO,String tableName,String xmlFileName,String property_tableID) {				
		if(jtbDAO != null)
			jtbDAO = jtbDAO;	
		Vector displayData = null;		
		Vector parentIDV = null;
			
		HashMap tableIDHashMap = new HashMap();
		HashMap displayDataHashMap = new HashMap();
			
		ParseTable parseTable =  new ParseTable();	
		LorririaMultiSpanCellTable table = null;
			
		boolean bAppended = false;
		try {										
						// The DAO must come from createMultipleRowTable or an earlier call here; a
						// null DAO throws, is logged, and null is returned. The row and id vectors
						// are edited in place, so the DAO already sees the edits before the
						// setters below run.
						vecColumns = jtbDAO.getColumnVector();
						vecRowData = jtbDAO.getDataVector();												
						displayDataHashMap = jtbDAO.getDisplayDataHashMap(); 										
						tableIDHashMap = jtbDAO.getTableIDHashMap();										
						Vector rowsData = null;
						displayData = jtbDAO.getDisplayData();
						// An id not yet shown is expanded; a shown id has its row removed.
						if( property_tableID != null && !displayData.contains( property_tableID ) )
						{
							// Shown children of the id are taken out first, so their rows are
							// never listed twice.
							boolean flag = checkForParentID( tableIDHashMap, displayDataHashMap, property_tableID, vecRowData, displayData );
							if( !flag )
							{								
								// A node with its own row is appended as that single row and
								// nothing else.
								if( displayDataHashMap.containsKey( property_tableID ) ) {											
									Vector data = (Vector)displayDataHashMap.get( property_tableID );										
									vecRowData.addElement( data );
									displayData.addElement( property_tableID );
									bAppended = true;
								} 
								else
								{											
									Vector parentData = getRowDataByParentID( tableIDHashMap, displayDataHashMap, property_tableID); 
									Vector tableData = null;
									parentIDV = null;
									if (parentData != null){										
										tableData = (Vector)parentData.elementAt(0);							 			
										parentIDV = (Vector)parentData.elementAt(1);
									}						
									if ((tableData != null) && (tableData.size( ) > 0)) {
										bAppended = true;
									}								
									if (parentData != null){
										for( int i = 0; i < tableData.size(); i++ ) {
											vecRowData.addElement( tableData.elementAt( i ) );
											displayData.addElement( parentIDV.elementAt( i ));										
										}								
									}						
								}
							} 
							else
							{																
								// Reached when children were removed above: all children of the id
								// are appended again at the end, and bAppended stays false.
								Vector parentData = getRowDataByParentID( tableIDHashMap, displayDataHashMap, property_tableID); 
																			
								Vector tableData =null;
								parentIDV = null;
								if ( parentData != null){										
									tableData = (Vector)parentData.elementAt(0);							 			
									parentIDV = (Vector)parentData.elementAt(1);
								}			
								if ( parentData != null){
									for( int i = 0; i < tableData.size(); i++ ) {
										vecRowData.addElement( tableData.elementAt( i ) );
										displayData.addElement( parentIDV.elementAt( i ));										
									}
								}								
							}														
										
						} 
						else{																													
								int index = displayData.indexOf(property_tableID);												
								vecRowData.removeElementAt( index );											
								displayData.removeElementAt( index );																							
						}
						table = jtbDAO.getTable();
						
						// With no rows left the whole table panel is taken down instead of showing
						// an empty table.
						if (  vecRowData.size( ) == 0 ) {							
								// Walks up from the table: viewport, scroll pane, the panel
								// holding it, then the panel holding that. Any other nesting
								// throws ClassCastException, which is logged, and the DAO is
								// returned.
								JScrollPane scrollPane = (JScrollPane) ( (JViewport) table.getParent( ) ).getParent( );
								// panel that holds the panel wrapping the table's scroll pane
								LorriRiaSplittablePanel LorriRiaSplittablePanelTable = (LorriRiaSplittablePanel) ( (LorriRiaSplittablePanel) scrollPane.getParent( ) ).getParent( );
								EcsMainFrame ecsMainFrame = (EcsMainFrame) LorriRiaSplittablePanelTable.getTopLevelAncestor( );

								LorriRiaSplittablePanel pnlSelectedTargetMP = ecsMainFrame.rightPane.getCurrentFocusedPanel( );
								LorriRiaSplittablePanel pnlAttributionPanel  = (LorriRiaSplittablePanel)pnlSelectedTargetMP.getComponent(1,true);

								pnlSelectedTargetMP.hmTargetTables.remove(jtbDAO.getTableID( ));
								pnlAttributionPanel.remove(LorriRiaSplittablePanelTable);

								// When the last target table is gone, the attribution panel falls
								// back to the Properties view.
								if( pnlSelectedTargetMP.hmTargetTables.size( ) == 0 )
								{
									ecsMainFrame.pnlRgtTablePanel.getInfoArea(pnlAttributionPanel, "Properties", true, pnlSelectedTargetMP);
								}
								pnlAttributionPanel.repaint( );
								pnlAttributionPanel.revalidate( );
								// Null tells the caller the table no longer exists.
								return null;
						} else {						
							model = jtbDAO.getTableModel();
							model.setDataVector(vecRowData, vecColumns);						 																					
						}
							// Taken after the edits, so it counts the rows now shown.
							int rowCount = displayData.size( );
															
							jtbDAO.setTable(table);
							jtbDAO.setTableModel(model);
							jtbDAO.setColumnVector(vecColumns);
							jtbDAO.setDataVector(vecRowData);
							jtbDAO.setTable(table);
							jtbDAO.setTableModel(model);						
							jtbDAO.setDisplayData(displayData);
							jtbDAO.setTableIDHashMap(tableIDHashMap);
							jtbDAO.setDisplayDataHashMap(displayDataHashMap);
																							
							LorririaAttributiveCellRenderer da;
							for (int i=0; i<vecColumns.size();i++){
							da = new LorririaAttributiveCellRenderer(vecRowData, 2);
							table.getColumnModel() .getColumn(i).setCellRenderer(da); 
							}						
						
								table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
								JTableHeader th = table.getTableHeader();
								th.setUI(new TableHeaderUIImpl());
								th.setForeground(Color.white);
								th.setBackground(new Color(107,97,148));
								table.setBorder(null);
								table.setAutoscrolls(true);
								table.setShowHorizontalLines(false);
								table.setShowVerticalLines(false);							
								table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	
					setTablePanelSize( table, rowCount, bAppended );
					 				 
			} catch (Exception ex) {
				errorMsg = ex.toString();
				EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass",
					"addRemoveRowsInTable", "Error in method createTable: "+errorMsg);
			
		}
		return jtbDAO;
	}
}

/*
 * Builds and updates the Swing tables, toolbars and resizable panels of the client's view panels,
 * and offers small XML and style-file utilities. Table methods parse an XML table definition
 * through ParseTable, build a LorririaMultiSpanCellTable, and keep columns, rows, model, table and
 * displayed ids together in a JTableInformationDAO; add and remove methods then toggle rows by
 * node id and resize the enclosing panel. The instance fields vecColumns, vecRowData and model are
 * overwritten by those methods, and setTablePanelSize reads vecColumns. Panel code finds
 * components through fixed parent chains, vecComponents positions and names, and tracks show/hide
 * state in action texts.
 */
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
import com.lorriria.ecs.client.customUI.topology.TopologyContainer;
import com.lorriria.ecs.client.customUI.target.visualstorage.EccVisualStorageFilter;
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
import com.lorriria.ecs.client.customUI.LorririaColorsAndFonts;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.framework.LorririaProgressMonitor;
import com.lorriria.ecs.tools.ReadWriteINI;
import java.awt.Font;
import java.util.Set;
import javax.swing.ImageIcon;
import com.lorriria.ecs.client.customUI.common.LorririaOvalButton;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.StringTokenizer;
import javax.swing.border.LineBorder;
import com.lorriria.ecs.client.customUI.relationship.table.RelationShipActionListener;
import java.util.EventListener;
import javax.swing.AbstractButton;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgentDrawGraphic;
import java.awt.CardLayout;
import com.lorriria.ecs.client.customUI.EraserActionListener;
import com.lorriria.ecs.client.customUI.LorririaTree;
import java.util.Enumeration;
import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.lorriria.ecs.client.customUI.common.ECCHelp;
import com.lorriria.ecs.client.customUI.target.InstallConsole.StartAgent;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.ArrayList;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import org.w3c.dom.Element;
/**
 * This class provides all the common methods required for UI
 */
public class CommonClass 
{
	/**
	 * Column headers of the table most recently built or edited by this instance; getColumnVector
	 * returns it and setTablePanelSize uses its size, so both reflect whichever table method ran
	 * last on this object.
	 */
	private Vector vecColumns = null;
	/**
	 * Row vectors of the table most recently built or edited; the add and remove methods load it
	 * from the DAO, change it in place and pass it back to the DAO.
	 */
	private Vector vecRowData = null;
	/**
	 * Model of the last table built or fetched from a DAO; the table methods assign it before
	 * calling setDataVector on it.
	 */
	private LorririaAttributiveCellTableModel model = null;
	/**
	 * Heading shown by createTopExpandButtonPanel; an empty value makes that method use a fixed
	 * fallback text, so setHeading has to run before the panel is built.
	 */
	private String sHeading = "";
	private boolean firstColumnSpan = true;
	/**
	 * Factory and builder are created once by getDocumentBuilder and then reused; being static,
	 * one builder is shared by all instances and callers.
	 */
	private static DocumentBuilderFactory dbf;
	private static DocumentBuilder db;
	/**
	 * Pale background, RGB 255, 255, 241, used by the top action, button and expand panels and
	 * returned by getBackgroundColor.
	 */
	private static final Color background = new Color(255, 255, 241);
	private static final boolean debug = false;
	private Document doc;
	/**
	 * changeEraserIcon looks for a button whose name equals this text; it compares against the
	 * literal, which has the same value.
	 */
	public static final String rightTopPanelEraser = "rightpanel_eraser";
	public static final String leftTopPanelEraser = "leftpanel_eraser";
	/**
	 * Labels accepted by isValidToolbarCommandLabel, compared after trimming and ignoring case;
	 * doHomework returns early for a focused panel whose label is not one of these.
	 */
	public static final String[] viewsWithToolbarLabels = {"Properties", "Performance", "Relationship", "Topology",
			"Agents", "Physical Display", "Visual Storage", "At A Glance", "Free Space"};
	/**
	 * Reassigned by the Topology show-links listener on each click from the focused panel's
	 * "graphic" entry, which may be null; the listener then falls back to the "topo_container"
	 * entry.
	 */
	public static EccTopologyDrawGraphic topologyGraphicPanel;
	/**
	 * Text of the last exception caught by a method here; being static, calls through any instance
	 * overwrite it.
	 */
	private static String errorMsg = null;
	/**
	 * Shared label that starts as a fresh instance and afterwards holds whichever label
	 * changeTopActionPanel_Topology last reset.
	 */
	public static LorririaLabel m_topologyLabel = new LorririaLabel();	
	/**
	 * Filled by getTreeNodeByObjectID when it finds a match; it keeps its previous value after a
	 * search that returns false, so read it only after a true result.
	 */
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

	// A null path gives false without touching the file system. File.exists may throw
	// SecurityException; that is caught, printed and also reported as false.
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
 * Builds a fresh table for the element named tableName in xmlFileName. parseTargetXML's result
 * holds the column headers at index 0 and the row vectors at index 1. Returns null for a null or
 * empty file name or a null parse result; if an exception occurs after the DAO was created, that
 * partly configured DAO is returned.
 */
public JTableInformationDAO createTable(String tableName,String xmlFileName, int[] rowIndex, int[] colIndex) {
		
	JTableInformationDAO jtbDAO = null;
		
	ParseTable parseTable =  new ParseTable();

	
		try {
			// A null or empty file name skips parsing entirely and leaves the result null.
			if (xmlFileName != null && !xmlFileName.equalsIgnoreCase("")){
			 Node document =parseTable.parseXml(xmlFileName);				 
			 Vector tablevector = parseTable.parseTargetXML(document,tableName);
			 
				if (tablevector != null) {
					// The instance fields are reassigned here, so getColumnVector and
					// setTablePanelSize afterwards refer to this table.
					vecColumns = (Vector) tablevector.elementAt(0);
					vecRowData = (Vector) tablevector.elementAt(1);
					model = new LorririaAttributiveCellTableModel(vecRowData, vecColumns);
					LorririaCellSpan mcs = (LorririaCellSpan) model.getCellAttribute(); 			
						
					LorririaMultiSpanCellTable table = new LorririaMultiSpanCellTable(model);
						
					// Header columns may be dragged to reorder, and TableHeaderUIImpl paints the
					// header; the header colours are applied further down.
					JTableHeader tableHeader = table.getTableHeader(); 
					tableHeader.setReorderingAllowed(true);
					tableHeader.setUI(new TableHeaderUIImpl()); 
					table.setBackground(Color.white);
						
					// The DAO carries the columns, rows, table and model that the add and remove
					// methods later read back and change.
					jtbDAO = new JTableInformationDAO();
					jtbDAO.setColumnVector(vecColumns);
					jtbDAO.setDataVector(vecRowData);
					jtbDAO.setTable(table);
					jtbDAO.setTableModel(model);
								
					LorririaAttributiveCellRenderer da;
					// One renderer per column, each built from the current row data and the
					// constant 2; the row-changing methods of this class rebuild renderers the
					// same way after each change.
					for (int i=0; i<vecColumns.size();i++){
							da = new LorririaAttributiveCellRenderer(vecRowData, 2);
							table.getColumnModel() .getColumn(i).setCellRenderer(da); 
					}

				
					// Single-row selection; the header is white text on RGB 107, 97, 148, and
					// horizontal and vertical grid lines are hidden.
					table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
					JTableHeader th = table.getTableHeader();
					th.setForeground(Color.white);	
					tableHeader.setUI(new TableHeaderUIImpl());
					th.setBackground(new Color(107,97,148));
						
					table.setBorder(null);	
					table.setAutoscrolls(true);
					table.setShowHorizontalLines(false);
					table.setShowVerticalLines(false);
						
					// With AUTO_RESIZE_OFF the columns keep their own widths instead of being
					// squeezed into the viewport, so a wide table scrolls horizontally inside its
					// scroll pane.
					table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}		
			}					
		} catch (Exception ex) {
			// Parse and Swing errors end here; the message goes to EccLogger at severe level and
			// to errorMsg, and the caller only sees the returned value.
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass",
				"createTable", "Error in creating table: "+errorMsg);
		}
		
		return jtbDAO;
	}
    /**
     * Passes the row and column index arrays to combine on the model's LorririaCellSpan. A model
     * whose cell attribute is not a LorririaCellSpan, or indexes that combine rejects, end in the
     * catch and are only logged.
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
	 * Toggles one node's row in a table keyed by property_tableID. With no DAO, a new table holds
	 * only the first parsed row and its id list starts as [property_tableID]. With a DAO, the id's
	 * row is removed when the id is listed, otherwise the first parsed row is appended and the id
	 * listed. Returns the DAO, or null when none was passed and the file name is empty.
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
			// An empty file name skips everything, and the incoming DAO, possibly null, is
			// returned as it came.
			if (xmlFileName != null && !xmlFileName.equalsIgnoreCase("")){
			 Node document =parseTable.parseXml(xmlFileName);				 
			 Vector tablevector = parseTable.parseTargetXML(document,tableName);
					if (tablevector != null) {
						vecColumns = (Vector) tablevector.elementAt(0);
						vecRowData = (Vector) tablevector.elementAt(1);
						// Index 2 of the parse result maps node ids to row vectors; a new DAO
						// stores it as its table-id map, which is the shape the string variant of
						// addRowinTable reads.
						HashMap mCols_tableID_HashMap = (HashMap)tablevector.elementAt(2);
						Vector rowsData = null;
                            
						// A missing DAO means a first call: the table is created here, and
						// bNewlyCreated keeps the toggle below from running on it.
						if( jtbDAO == null ) {
							bNewlyCreated = true;
							jtbDAO = new JTableInformationDAO();	
							jtbDAO.setTableIDHashMap(mCols_tableID_HashMap);		  								  
							rowsData = new Vector();
							// A first call shows only element 0 of the parsed rows.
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
                        
							// displayData and rowsData stay parallel: the id at position i belongs
							// to row i. Example: ids [A, B] with rows [rA, rB]; toggling A removes
							// position 0 from both, leaving [B] and [rB]; toggling C appends
							// element 0 of the parsed rows, whatever the id, and lists C.
							if(!bNewlyCreated & jtbDAO != null){	
								displayData = jtbDAO.getDisplayData();												
								 rowsData = jtbDAO.getDataVector();									 								
									if(displayData.contains(property_tableID)){																							
											int index = displayData.indexOf(property_tableID);												
											rowsData.removeElementAt(index);											
											displayData.removeElementAt(index);
									}									 										
									else{
										rowsData.addElement(vecRowData.elementAt(0));
										displayData.addElement(property_tableID);
									}	
								// The existing model takes the new row vector, so the visible
								// table updates without being recreated.
								model = jtbDAO.getTableModel();
								model.setDataVector(rowsData, vecColumns);
								table = jtbDAO.getTable();									
					        }
							else { 								
								displayData = new Vector();									 								
								displayData.addElement(property_tableID);							
							}
							LorririaCellSpan mcs = (LorririaCellSpan) model.getCellAttribute();
							// The incoming rowIndex and colIndex are replaced: each current row
							// index is paired with column 0. With three rows combine receives {0,
							// 1, 2} and {0}.
							rowIndex = new int[rowsData.size()];
							for(int i=0; i < rowsData.size(); i++){
								rowIndex[i] = i;		
							}
							colIndex = new int[1];
							colIndex[0] = 0;	
							mcs.combine(rowIndex , colIndex);
							// The DAO stores the updated vectors and id list so the next toggle
							// starts from this state.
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
						
								// Selection, header colours and grid settings are applied to an
								// existing table as well as to a new one.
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
	// Builds a new table for a mount-point node. If sMountPointNodeID is a key of the id-to-row
	// map, the table shows that single row; otherwise it shows the rows of the node's children
	// found through getRowDataByParentID. Returns null for an empty file name, a null parse result
	// or a failure.
	JTableInformationDAO jtbDAO = null;
	
	LorririaMultiSpanCellTable table = null; 			
	ParseTable parseTable =  new ParseTable();
    
	Node document;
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
					// Index 2 of the parse result maps node ids to row vectors and index 3 maps
					// node ids to their parent ids.
					mCols_tableID_HashMap = (HashMap)tablevector.elementAt(2);						
					tableID_RowData_HashMap = (HashMap)tablevector.elementAt(3);
					parentIDV = new Vector();
					
							
					if( mCols_tableID_HashMap.containsKey(sMountPointNodeID) ) 
					{																
						Vector rowDataV = (Vector)mCols_tableID_HashMap.get(sMountPointNodeID);
						vecRowData = new Vector();
						vecRowData.addElement( rowDataV );
						// The id list starts with just this node, matching the single row shown.
						if( sMountPointNodeID != null ) {
							parentIDV.addElement(sMountPointNodeID);
						}
					} 
					else
					{
						// On normal completion getRowDataByParentID returns [rows, ids]; with no
						// matching children the table is created with no rows.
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
					// The table-id map receives the id-to-parent map and the display-data map
					// receives the id-to-row map; addRemoveRowsInTable and checkForParentID read
					// the DAO with exactly this assignment.
					jtbDAO.setTableIDHashMap(tableID_RowData_HashMap);
					jtbDAO.setDisplayDataHashMap(mCols_tableID_HashMap);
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
	// Collects the children of targetTableID. tableData maps node id to parent id and propertyFile
	// maps node id to row vector; a child matches when its parent id equals targetTableID ignoring
	// case. Returns [rows, ids] as two parallel Vectors in HashMap iteration order. Example:
	// {c1→P, c2→p, c3→Q} with target P yields the rows and ids of c1 and c2, in either order.
	Vector rowsDataVector = new Vector();
	Vector rowDataprop = new Vector();
	Vector parentID = new Vector();		
	try {				
				Iterator keysetvalues = tableData.keySet().iterator();
				while(keysetvalues.hasNext()){														
					String tabledataID = (String)keysetvalues.next();
					String parentIDValue = (String)tableData.get(tabledataID);
					
					if(parentIDValue != null){
						if(targetTableID.equalsIgnoreCase(parentIDValue)){ 
							// A child missing from propertyFile contributes a null row while its
							// id is still listed, so both vectors keep the same length.
							Vector tableRowData = (Vector)propertyFile.get(tabledataID);
							rowDataprop.addElement(tableRowData);
							parentID.addElement(tabledataID);
						}					
					} 					

				}
				rowsDataVector.addElement(rowDataprop);
				rowsDataVector.addElement(parentID);
					
		} catch (Exception e) {
				// An exception in the loop, such as a null targetTableID meeting a non-null
				// parent, skips the two adds above, so an empty Vector is returned.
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
			// Removes from the caller's vectors each displayed child of targetTableID: for an id
			// whose parent equals the target and which is in parentID, the id and the row at the
			// same index are deleted. Returns true if at least one was removed. Example: ids [x,
			// c1, y] with rows [rx, r1, ry], where c1's parent is the target, become [x, y] and
			// [rx, ry], and true is returned.
			Iterator keysetvalues = tableData.keySet().iterator();
			while(keysetvalues.hasNext()){							
						String tabledataID = (String)keysetvalues.next();
						String parentIDValue = (String)tableData.get(tabledataID);							
						if(parentIDValue != null){							
							if(targetTableID.equalsIgnoreCase(parentIDValue)){							
								if (parentID.contains(tabledataID)){
									flag = true;								
									// rowDataprop and parentID must be parallel; removing by the
									// same index keeps them aligned.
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
		// Toggles the rows for property_tableID in a DAO built by createMultipleRowTable. An id
		// not yet shown first collapses any of its shown children; if none were shown, its own row
		// is appended when it has one, else its children's rows. A shown id is removed. If the
		// table ends empty, its panel leaves the view and null is returned.
		Vector displayData = null;		
		Vector parentIDV = null;
			
		HashMap tableIDHashMap = new HashMap();
		HashMap displayDataHashMap = new HashMap();
			
		ParseTable parseTable =  new ParseTable();	
		LorririaMultiSpanCellTable table = null;
			
		boolean bAppended = false;
		try {										
						// jtbDAO must be non-null: a null DAO throws here and the catch returns
						// null. The fields take the DAO's vectors, which are then changed in
						// place.
						vecColumns = jtbDAO.getColumnVector();
						vecRowData = jtbDAO.getDataVector();												
						displayDataHashMap = jtbDAO.getDisplayDataHashMap(); 										
						tableIDHashMap = jtbDAO.getTableIDHashMap();										
						Vector rowsData = null;
						displayData = jtbDAO.getDisplayData();
						// The DAO's table-id map holds id-to-parent entries and its display-data
						// map id-to-row entries, as createMultipleRowTable stores them.
						if( property_tableID != null && !displayData.contains( property_tableID ) )
						{
							// checkForParentID has already deleted shown children from vecRowData
							// and displayData by the time flag is tested.
							boolean flag = checkForParentID( tableIDHashMap, displayDataHashMap, property_tableID, vecRowData, displayData );
							if( !flag )
							{								
								if( displayDataHashMap.containsKey( property_tableID ) ) {											
									Vector data = (Vector)displayDataHashMap.get( property_tableID );										
									vecRowData.addElement( data );
									displayData.addElement( property_tableID );
									// bAppended tells setTablePanelSize that rows were added,
									// which keeps it from trimming 17 pixels off a tall panel.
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
									// bAppended is set only when the child list is non-empty.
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
								// After shown children were removed, the rows returned for the
								// id's children are appended at the end, so previously shown
								// children move to the end and unshown ones are added; bAppended
								// stays false here.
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
								// Reached for a shown id and also for a null id; a null id with no
								// null entry gives index -1, removeElementAt throws, and the catch
								// logs and returns the DAO.
								int index = displayData.indexOf(property_tableID);												
								vecRowData.removeElementAt( index );											
								displayData.removeElementAt( index );																							
						}
						// The table is fetched before the emptiness check because its parents are
						// needed to find the panels to remove.
						table = jtbDAO.getTable();
						
						// An empty table is removed from the view; the enclosing panels are
						// reached by walking parents from the table through its viewport and
						// scroll pane, so this requires that exact nesting.
						if (  vecRowData.size( ) == 0 ) {							
								JScrollPane scrollPane = (JScrollPane) ( (JViewport) table.getParent( ) ).getParent( );
								// panel that holds the panel wrapping the table's scroll pane
								LorriRiaSplittablePanel LorriRiaSplittablePanelTable = (LorriRiaSplittablePanel) ( (LorriRiaSplittablePanel) scrollPane.getParent( ) ).getParent( );
								EcsMainFrame ecsMainFrame = (EcsMainFrame) LorriRiaSplittablePanelTable.getTopLevelAncestor( );

								// The DAO's table id leaves the focused panel's table map and the
								// table's panel leaves the focused panel's component 1; when no
								// tables remain, the Properties information area is shown instead.
								LorriRiaSplittablePanel pnlSelectedTargetMP = ecsMainFrame.rightPane.getCurrentFocusedPanel( );
								LorriRiaSplittablePanel pnlAttributionPanel  = (LorriRiaSplittablePanel)pnlSelectedTargetMP.getComponent(1,true);

								pnlSelectedTargetMP.hmTargetTables.remove(jtbDAO.getTableID( ));
								pnlAttributionPanel.remove(LorriRiaSplittablePanelTable);

								if( pnlSelectedTargetMP.hmTargetTables.size( ) == 0 )
								{
									ecsMainFrame.pnlRgtTablePanel.getInfoArea(pnlAttributionPanel, "Properties", true, pnlSelectedTargetMP);
								}
								pnlAttributionPanel.repaint( );
								pnlAttributionPanel.revalidate( );
								// Callers must treat null as a sign that the table no longer
								// exists.
								return null;
						} else {						
							// A non-empty table keeps its model and receives the changed row
							// vector.
							model = jtbDAO.getTableModel();
							model.setDataVector(vecRowData, vecColumns);						 																					
						}
							// Equals the row count while the id list and rows stay parallel; it is
							// passed as the row depth for sizing.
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
					// setTablePanelSize calls getColumnVector, which now returns this DAO's
					// columns, to decide whether more than five columns add a row height.
					setTablePanelSize( table, rowCount, bAppended );
					 				 
			} catch (Exception ex) {
				errorMsg = ex.toString();
				EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass",
					"addRemoveRowsInTable", "Error in method createTable: "+errorMsg);
			
		}
		return jtbDAO;
	}
 // stores the error string
   

  /**
  * @param frameDAO 
  * @param String targetID 
  * @param String row 
  * @param String indicator 
  * @param boolean add 
  */
    public JTableInformationDAO addRemoveRowsInAlertsTable(JTableInformationDAO frameDAO,String targetID,String row,String indicator,boolean add) {
    	// Alerts-table variant of the five-argument addRemoveRowsInTable. It differs in three
    	// ways: after shown children are collapsed they are re-added only when add is true; an
    	// emptied table clears the whole bottom panel, turns the eraser off and shows the Alerts
    	// information area; and no panel resizing is done. Returns the DAO, or null when the table
    	// was removed or frameDAO was null.
    	JTableInformationDAO object = null;
    	if(frameDAO != null) {
    		object = frameDAO;
    	}
		Object OBJ = null;
		ParseTable parseTable = new ParseTable();
		HashMap<?,?> hmapConfiguredTables = new HashMap<Object, Object>();
		HashMap orderedHashmap = new HashMap();
		int count = 0;
		String key = null;
		int cntime = 0;
		
		try {
			// frameDAO must be non-null; a null DAO throws here, the catch prints it, and null is
			// returned.
			vecColumns = frameDAO.getColumnVector();
			vecRowData = frameDAO.getDataVector();
	        HashMap unorderedHashmap = frameDAO.getDisplayDataHashMap();
	        HashMap checks = frameDAO.getTableIDHashMap();
	        
	        Vector vecOne = null;

	        Vector data = object.getDisplayData();

	        
	         
            if(row != null && !data.contains(row)) {
    	      // checkForParentID deletes shown children of row from vecRowData and data as a side
    	      // effect, so with add false that collapse is the whole change.
    	      if (checkForParentID(checks,unorderedHashmap,row,vecRowData,data)) {
    	    	  if (add == true) {
    	    		  Vector dataByParentIDVector = getRowDataByParentID(checks, unorderedHashmap,row);
    	    		  
    	    		  Vector dataVector = null;
    	    		  Vector idVecotr = null;    	    		  
    	        	   if(dataByParentIDVector != null)	{
    	        		   dataVector = (Vector)dataByParentIDVector.elementAt(0);
    	        		   idVecotr = (Vector)dataByParentIDVector.elementAt(1);
    	        		   for(int i=0;i<dataVector.size();i++) {
    	                        vecRowData.addElement(dataVector.elementAt(i));
    	                        data.addElement(idVecotr.elementAt(i));
    	        		   }
    	        	   }    	        	           	        	   
    	    	  }
    	      }
    	      else {
    		   if(unorderedHashmap.containsKey(row)) {  // checking for a particular parent ID is available in the hashmap as key  		  
    	            vecOne = (Vector) unorderedHashmap.get(row);
                     	 vecRowData.addElement(vecOne);
                     	 data.addElement(row);                            
                          
                          cntime = 1;

    		  }
    		   else {	       		     
        		     // With no row of its own, the node's children, found through the id-to-parent
        		     // map, are appended together with their ids.
        		     Vector dataByParentIDVector = getRowDataByParentID(checks, unorderedHashmap,row);
        		     Vector dataVector = null;
        		     Vector idVecotr = null;
    	        	   if(dataByParentIDVector != null)	{
    	        		   dataVector = (Vector)dataByParentIDVector.elementAt(0);
    	        		   idVecotr = (Vector)dataByParentIDVector.elementAt(1);
    	        		   for(int i=0;i<dataVector.size();i++) {
    	                        vecRowData.addElement(dataVector.elementAt(i));
    	                        data.addElement(idVecotr.elementAt(i));
    	                        cntime = 1;    	        		   
    	        		   }    	        		    	        		   
    	        	   }
    	     }

    	      }
          }
	            else {
	        		    	  // Reached for a shown row and for a null row; for a null row with no
	        		    	  // null entry indexOf gives -1 and the removal throws into the catch.
	        		    	  count = data.indexOf(row);
	        		    	  vecRowData.removeElementAt(count);
	        		    	  data.removeElementAt(count);
	        		    	  cntime = 0;
	            }
        		LorririaMultiSpanCellTable changedTable =  object.getTable();
        		
	            if(vecRowData.size() == 0 ){
	            	// The frame comes from EcsMainFrame.getMainFrame rather than from the table's
	            	// parents, so the table need not sit in a scroll pane for this branch.
	            	EcsMainFrame main = EcsMainFrame.getMainFrame();
	            	LorriRiaSplittablePanel topPanel = main.rightPane.getCurrentFocusedPanel();
	            	
	            	LorriRiaSplittablePanel bottomPanel = (LorriRiaSplittablePanel)topPanel.getComponent(1,true);
	            	
	            	topPanel.hmTargetTables.remove(object.getTableID());  		    
		      		// changeEraserIcon also runs doHomework, so the focused view's action panel is
		      		// adjusted before the bottom panel is rebuilt.
		      		changeEraserIcon(topPanel,false);
		     		// removeAll clears every component of the bottom panel, not only this table,
		     		// before the Alerts area is created in it.
		     		bottomPanel.removeAll();
		      		main.pnlRgtTablePanel.getInfoArea(bottomPanel,"Alerts",true,topPanel);
		      		bottomPanel.repaint();
		      		bottomPanel.revalidate();
		      		
        			return null;
	            }//end of if
	            
	            // The model is refreshed with the changed vectors and the DAO receives the same
	            // objects back.
	            model = object.getTableModel();
	            model.setDataVector(vecRowData, vecColumns);
	            data.size();
	           
	            
	            object.setTable(changedTable);
	            object.setTableModel(model);
	            object.setColumnVector(vecColumns);
	            object.setDataVector(vecRowData);
				
				object.setTable(changedTable);
				object.setTableModel(model);
				object.setDisplayData(data);
				object.setTableIDHashMap(checks);
				object.setDisplayDataHashMap(unorderedHashmap);				
				
				// Renderers are replaced per column because each renderer is built from the
				// current row vector.
				for (int j = 0; j < vecColumns.size(); j++) {
					changedTable.getColumnModel().getColumn(j).setCellRenderer(new LorririaAttributiveCellRenderer(vecRowData,2));
				}
				
				changedTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				
				JTableHeader th = changedTable.getTableHeader();
				th.setForeground(Color.white);
				th.setBackground(new Color(107, 97, 148));
								
				
				changedTable.setBorder(null);
				changedTable.setAutoscrolls(true);
				changedTable.setShowHorizontalLines(false);
				changedTable.setShowVerticalLines(false);
				changedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		} catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, CommonClass.class
					.getName(), "addRemoveRowsInAlertsTable",
					"Error in CommonClass method createTable: " + errorMsg);
			e.printStackTrace();
		}		
		return object;
    }	//end of function
    
  /**
  * @param frameDAO 
  * @param String targetID 
  * @param String row 
  * @param String indicator 
  * @param boolean add 
  */
    public JTableInformationDAO addRemoveRowsInTable(JTableInformationDAO frameDAO,String targetID,String row,String indicator,boolean add) {
    	// Same toggle as the alerts variant, except that an emptied table removes only its own
    	// panel, the Properties area appears once no tables remain, and the panel is resized
    	// afterwards. flag is true only when rows were appended without a prior collapse; it
    	// becomes setTablePanelSize's zero argument.
    	JTableInformationDAO object = null;
    	if(frameDAO != null) {
    		object = frameDAO;
    	}
		Object OBJ = null;
		ParseTable parseTable = new ParseTable();
		HashMap<?,?> hmapConfiguredTables = new HashMap<Object, Object>();
		HashMap orderedHashmap = new HashMap();
		int count = 0;
		String key = null;
		boolean flag = false;
		int size = 0;
		try {
			// frameDAO must be non-null; a null DAO throws here, the catch prints it, and null is
			// returned.
			vecColumns = frameDAO.getColumnVector();
			vecRowData = frameDAO.getDataVector();
	        HashMap unorderedHashmap = frameDAO.getDisplayDataHashMap();
	        HashMap checks = frameDAO.getTableIDHashMap();
	        
	        Vector vecOne = null;

	        Vector data = object.getDisplayData();
	        
            if(row != null && !data.contains(row)) {
    	      if (checkForParentID(checks,unorderedHashmap,row,vecRowData,data)) {
    	    	  if (add == true) {
    	    		  Vector dataByParentIDVector = getRowDataByParentID(checks, unorderedHashmap,row);
    	    		  
    	    		  Vector dataVector = null;
    	    		  Vector idVecotr = null;    	    		  
    	        	   if(dataByParentIDVector != null)	{
    	        		   dataVector = (Vector)dataByParentIDVector.elementAt(0);
    	        		   idVecotr = (Vector)dataByParentIDVector.elementAt(1);
    	        		   for(int i=0;i<dataVector.size();i++) {
    	                        vecRowData.addElement(dataVector.elementAt(i));
    	                        data.addElement(idVecotr.elementAt(i));
    	        		   }
    	        	   }    	        	           	        	   
    	    	  }
    	      }
    	      else {
    		   if(unorderedHashmap.containsKey(row)) {  // checking for a particular parent ID is available in the hashmap as key  		  
    	            vecOne = (Vector) unorderedHashmap.get(row);
                     	 vecRowData.addElement(vecOne);
                     	 data.addElement(row);                            
                          
                          flag = true;

    		  }
    		   else {	       		     
        		     // flag is set inside the loop, so a node with no children leaves it false and
        		     // the panel height may be trimmed later.
        		     Vector dataByParentIDVector = getRowDataByParentID(checks, unorderedHashmap,row);
        		     Vector dataVector = null;
        		     Vector idVecotr = null;
    	        	   if(dataByParentIDVector != null)	{
    	        		   dataVector = (Vector)dataByParentIDVector.elementAt(0);
    	        		   idVecotr = (Vector)dataByParentIDVector.elementAt(1);
    	        		   for(int i=0;i<dataVector.size();i++) {
    	                        vecRowData.addElement(dataVector.elementAt(i));
    	                        data.addElement(idVecotr.elementAt(i));
    	                        flag = true;    	        		   
    	        		   }    	        		    	        		   
    	        	   }
    	     }

    	      }
          }
	            else {
	        		    	  count = data.indexOf(row);
	        		    	  vecRowData.removeElementAt(count);
	        		    	  data.removeElementAt(count);
	        		    	  // A removal passes false, so setTablePanelSize trims 17 pixels from
	        		    	  // a panel whose maximum height is at least 140.
	        		    	  flag = false;
	            }
        		LorririaMultiSpanCellTable changedTable =  object.getTable();
        		
	            if(vecRowData.size() == 0 ){	            	
	            	// the panel holding the table's scroll pane
        			LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) ((JScrollPane) ((JViewport) changedTable.getParent())
        	                .getParent()).getParent()).getParent();
        	        // The panel four parents above the table holds its scroll pane; its window
        	        // must be an EcsMainFrame.
        	        EcsMainFrame main = (EcsMainFrame)panel.getTopLevelAncestor();
        	        
        	        LorriRiaSplittablePanel topPanel = main.rightPane.getCurrentFocusedPanel();
        	        
        	        LorriRiaSplittablePanel bottomPanel = (LorriRiaSplittablePanel)topPanel.getComponent(1,true);
        	        // The table's id leaves the focused panel's map, and only its own panel is
        	        // removed from the bottom panel.
        	        topPanel.hmTargetTables.remove(object.getTableID());        	        
        	        bottomPanel.remove(panel);
        	        if(topPanel.hmTargetTables.size() ==0) {
        	        	main.pnlRgtTablePanel.getInfoArea(bottomPanel,"Properties",true,topPanel);
        	        }
        	        bottomPanel.repaint();
        	        bottomPanel.revalidate();
        			return null;
	            }//end of if
	            
	            model = object.getTableModel();
	            model.setDataVector(vecRowData, vecColumns);
	            // size counts the displayed ids and becomes the row depth in setTablePanelSize.
	            size = data.size();
	           
	            
	            object.setTable(changedTable);
	            object.setTableModel(model);
	            object.setColumnVector(vecColumns);
	            object.setDataVector(vecRowData);
				
				object.setTable(changedTable);
				object.setTableModel(model);
				object.setDisplayData(data);
				object.setTableIDHashMap(checks);
				object.setDisplayDataHashMap(unorderedHashmap);				
				
				
				for (int j = 0; j < vecColumns.size(); j++) {
					changedTable.getColumnModel().getColumn(j).setCellRenderer(new LorririaAttributiveCellRenderer(vecRowData,2));
				}
				
				changedTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				
				JTableHeader th = changedTable.getTableHeader();
				th.setForeground(Color.white);
				th.setBackground(new Color(107, 97, 148));
								
				
				changedTable.setBorder(null);
				changedTable.setAutoscrolls(true);
				changedTable.setShowHorizontalLines(false);
				changedTable.setShowVerticalLines(false);
				changedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				
				// Runs after the data changed, so the computed height reflects the new row count.
				setTablePanelSize(changedTable, size, flag);

		} catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, CommonClass.class
					.getName(), "addRemoveRowsInTable",
					"Error in CommonClass method createTable: " + errorMsg);
			e.printStackTrace();
		}		
		return object;
    }//end of addRemoveRowsInTable method
    
    /**
     * @return Vector -containing column headers
     **/
    

    public Vector getColumnVector() {
        	// Returns the columns left by the last table method on this instance, or null before
        	// any has run.
        	return vecColumns;
    }
    
    /**
    * Function to get the font of table header
    * @return Font : font object- which contains the fontfamily,style,size
    */
    
    public Font getHeaderFont() {
    	
    	// Reads TARGETHEADER font-family and font-size from xmlfiles/eccstyles.ini, relative to
    	// the working directory, and the style from LorririaColorsAndFonts. A non-numeric size
    	// makes parseInt throw; that is logged and null is returned, so callers must allow for a
    	// null font.
    	Font tableHeaderFont = null;
    	try {
    		String file = "xmlfiles/eccstyles.ini";
    		int style = LorririaColorsAndFonts.getFontStyle("TARGETHEADER");
    		int fontSize = Integer.parseInt(ReadWriteINI.readINIFile(file,"TARGETHEADER", "font-size"));
    		tableHeaderFont = new Font(ReadWriteINI.readINIFile(file,"TARGETHEADER", "font-family"),style,fontSize);  		        		               
    	}
    	catch(Exception e) {
        	errorMsg = e.toString();
        	EccLogger.printLog(EccLogger.m_severe,CommonClass.class.getName(),"getHeaderFont","Error in getHeaderFont: " + errorMsg);
        }
    	return tableHeaderFont;
    }

    /**
    * Function to add the row in selected table
    * @param JTableInformationDAO Carries the object of JTableInformationDAO
    * @param Vector Carries the rowData of selected table
    * @return Vector an empty vector
    */
    
    public Vector addRowinTable(JTableInformationDAO jTableInfoDAO, Vector vecRowData) {
    
        // Appends element 0 of vecRowData, itself a row vector, to the DAO's rows, reloads the
        // model and calls combine on column 0 across all rows. Example: two rows plus one give row
        // indexes {0, 1, 2} and column {0}. The parameter hides the field of the same name, and an
        // empty Vector is returned in every case.
        Vector vecNewRow = new Vector();
        try {            
            if (jTableInfoDAO != null && vecRowData != null) {
                Vector newRow = (Vector) vecRowData.elementAt(0);
                LorririaAttributiveCellTableModel tableModel = jTableInfoDAO.getTableModel();
                
                LorririaMultiSpanCellTable sTable = jTableInfoDAO.getTable();
                
                JTableHeader th = sTable.getTableHeader();
                // The header gets reordering and TableHeaderUIImpl again each time a row is added.
                th.setReorderingAllowed(true);
                th.setUI(new TableHeaderUIImpl());
                
                Vector vecData = jTableInfoDAO.getDataVector();
                Vector vecHeaders= jTableInfoDAO.getColumnVector();
                
                // The Vector returned by getDataVector is changed in place and then passed back to
                // the DAO.
                vecData.addElement(newRow);
                
                tableModel.setDataVector(vecData, vecHeaders);
                                    
                int row[] = new int[vecData.size()];
                for(int j=0; j < vecData.size(); j++) {
                    row[j] = j;
                }
                int col[] =  {0};
                
                LorririaCellSpan attribute = (LorririaCellSpan)tableModel.getCellAttribute();
                attribute.combine(row,col);
                                    
                jTableInfoDAO.setDataVector(vecData);
                jTableInfoDAO.setTableModel(tableModel);
                jTableInfoDAO.setTable(sTable);                 
                
                for (int j = 0; j < vecHeaders.size(); j++) {
        				sTable.getColumnModel().getColumn(j).setCellRenderer(new LorririaAttributiveCellRenderer(vecData,2));
        	        	}
            }        
        } catch(Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, CommonClass.class.getName(), "addRowinTable", "Error in adding row into table:" + errorMsg);
        }                
            
        return vecNewRow;
    }
    
    
    /**
    * Function to add or remove the row in selected table using the parentID
    * @param JTableInformationDAO Carries the object of JTableInformationDAO
    * @param String Carries the parent ID of the row to be added or removed
    * @return Vector an empty vector
    */

    public Vector addRowinTable(JTableInformationDAO jTableInfoDAO, String parentId) {
        
        // Toggles the row for parentId in a DAO whose table-id map holds id-to-row entries, as
        // createTableUsingID stores it. jTableInfoDAO is read before the try, so a null DAO throws
        // NullPointerException to the caller; the null test further down is reached only
        // afterwards. Returns an empty Vector.
        Vector vec = new Vector();       
        
        LorririaAttributiveCellTableModel tableModel = jTableInfoDAO.getTableModel();
        LorririaMultiSpanCellTable sTable = jTableInfoDAO.getTable();
        Vector vecData = jTableInfoDAO.getDataVector();
                
        try {
            Vector target = new Vector();
            // The single & evaluates both tests; neither has side effects, so it acts like &&.
            if((jTableInfoDAO != null) & (parentId != null)) {

                    HashMap checkParentVec = jTableInfoDAO.getTableIDHashMap();
                    Vector dataVec = jTableInfoDAO.getDisplayData();
                    
                    // An id that is not a key of the map changes no data, but the model, renderers
                    // and spans below are still refreshed.
                    if(checkParentVec.containsKey(parentId) && dataVec != null) {
                        // A listed id loses its row and its entry at the same index; an unlisted
                        // id has the map's row vector appended and is listed, keeping both vectors
                        // parallel.
                        if(dataVec.contains(parentId)) {                                                        
                            int count = dataVec.indexOf(parentId);
                            vecData.removeElementAt(count);
                            dataVec.removeElementAt(count);
                        }                        
                        else {                         
                        
                            Vector detailValues = (Vector) checkParentVec.get(parentId);
                            dataVec.addElement(parentId);                                                
                            vecData.addElement(detailValues);
                        }                                   
                    }                    
                Vector headerVec = jTableInfoDAO.getColumnVector();
                tableModel.setDataVector(vecData, headerVec);         
                         
                jTableInfoDAO.setDataVector(vecData);
                jTableInfoDAO.setTableModel(tableModel);
                jTableInfoDAO.setTable(sTable);
                for (int j = 0; j < headerVec.size(); j++) {                        
                    sTable.getColumnModel().getColumn(j).setCellRenderer(new LorririaAttributiveCellRenderer(vecData,2));   
                        
                }	
                							                
                // combine runs after setDataVector so it sees the new row count; with four rows it
                // gets {0, 1, 2, 3} and {0}.
                int row[] = new int[vecData.size()];
                for(int j=0; j < vecData.size(); j++) {
                    row[j] = j;
                }
                int col[] =  {0};
                LorririaCellSpan attribute = (LorririaCellSpan)tableModel.getCellAttribute();
                attribute.combine(row,col);                 
            }
        } catch(Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, CommonClass.class.getName(), "addRowinTable", "Error in  addRowinTable:" + errorMsg); 
        }
        return vec;
    }
    
    /**
    * Function to add or remove the row in the tables containing the parentID;
    * opens a progress monitor when no table contains it
    * @param EcsMainFrame Carries the object of EcsMainFrame
    * @param HashMap Carries the HashMap containing the table names and JTableInformationDAO object
    * @param String Carries the parent ID of the row to be added
    * @param String Carries the name of the view
    * @param String Carries the fileName and the alert Header
    * @return Vector an empty vector
    */    
    public Vector checkingRowForAppend(EcsMainFrame main, HashMap hmapTarget, String paID, String headings, String fileName) {
                
        // For each table in hmapTarget whose id-to-row map has paID, the row is removed if shown
        // or appended if not, and that table is refreshed. If no table has paID, or the map is
        // empty, a LorririaProgressMonitor is opened with the frame, headings, file name and paID.
        // Returns an empty Vector.
        Vector vec = new Vector();
        boolean paIDExists = false;
        try {           
            if(!hmapTarget.isEmpty()) {                    
                // Keys must be Strings and values JTableInformationDAO objects; any other entry
                // throws into the catch, which ends the loop and skips the progress monitor.
                for (String tableIdKey : (Set<String>) hmapTarget.keySet()) {
                        JTableInformationDAO jTableInfoDAO = (JTableInformationDAO)hmapTarget.get(tableIdKey);
                        
                        HashMap checkParentVec = jTableInfoDAO.getTableIDHashMap();
                        Vector innerData = new Vector();
                        if(checkParentVec.containsKey(paID)) {
                            // Set before any change, so a table whose id list is null still counts
                            // as containing paID and keeps the monitor from opening.
                            paIDExists = true;
                            LorririaAttributiveCellTableModel tableModel = jTableInfoDAO.getTableModel();
                            LorririaMultiSpanCellTable sTable = jTableInfoDAO.getTable();
                            Vector vecData = jTableInfoDAO.getDataVector();
                            
                            Vector dataVec = jTableInfoDAO.getDisplayData();    
                            if(dataVec != null) {                            
                                if(dataVec.contains(paID)) {                                
                                    int count = dataVec.indexOf(paID);
                                    vecData.removeElementAt(count);
                                    dataVec.removeElementAt(count);
                                }                        
                                else {                                
                                    Vector detailValues = (Vector) checkParentVec.get(paID);
                                    dataVec.addElement(paID);                                                
                                    vecData.addElement(detailValues);
                                }                                   
                            }                        
                        // The refresh happens only for tables that hold paID; other tables are
                        // left as they are.
                        Vector headerVec = jTableInfoDAO.getColumnVector();
                        tableModel.setDataVector(vecData, headerVec);         
                         
                        jTableInfoDAO.setDataVector(vecData);
                        jTableInfoDAO.setTableModel(tableModel);
                        jTableInfoDAO.setTable(sTable);
                        for (int j = 0; j < headerVec.size(); j++) {                        
                            sTable.getColumnModel().getColumn(j).setCellRenderer(new LorririaAttributiveCellRenderer(vecData,2));   
                        
                        }	
                        							                
                        int row[] = new int[vecData.size()];
                        for(int j=0; j < vecData.size(); j++) {
                            row[j] = j;
                        }
                        int col[] =  {0};
                        LorririaCellSpan attribute = (LorririaCellSpan)tableModel.getCellAttribute();
                        attribute.combine(row,col);                                              
                        
                    }                    
                }//end of for
            
            }//end of if   
            if(!paIDExists) {
                // The monitor is created for its effect on construction; no reference to it is
                // kept.
                new LorririaProgressMonitor(main, headings,fileName,paID);  
            }
        } catch(Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, CommonClass.class.getName(), "checkingRowForAppend", "Error in  appending a row into table:" + errorMsg); 
        }
        
        return vec;        
    }
    
    /**
    * Placeholder for deleting a row in the selected table
    * @return Vector an empty vector
    */
    
    public Vector deleteRowinTable() {
        
        Vector vec = new Vector();
        
        return vec;
    }
    
    /**
    * Function to create a LorririaToolbarButton
    * @param String : Icon Path
    * @param String : Text for the button
    * @param Color 
    * @param String : Action text for button
    */   
    
    public static LorririaToolbarButton createButton(String iconname, String caption, Color forgroundcolor, String caption1) {     
     
            // Builds a borderless, unfilled toolbar button with the icon at iconname, relative to
            // the working directory. caption is shown only when non-null; caption1 becomes the
            // action text, which other methods here read as the button's visible/invisible state.
            LorririaToolbarButton ecsbutton  = new LorririaToolbarButton();
            try
            {
                ecsbutton.setBackground(Color.white);
                ecsbutton.setBorderPainted(false);
                ecsbutton.setContentAreaFilled(false);    
                ecsbutton.setIcon(new ImageIcon(iconname));
                
                if(caption != null) {
                    ecsbutton.setText(caption);
                }
                
                ecsbutton.setBorder(null);
                ecsbutton.setActionText(caption1);
             }
        	catch(Exception e)
        	{
        		errorMsg = e.toString();
        		EccLogger.printLog(EccLogger.m_severe, CommonClass.class.getName(), "createButton", "Error in  createButton:" + errorMsg);
        	}
        	return ecsbutton;        	              
    }

		/**
	 * Gets called for rendering find panel UI.
	 */

	public LorriRiaSplittablePanel createFindPanel(Vector vecComponents) {
		// Builds a hidden find bar: a row with a text field and disabled Next and Previous
		// buttons, a second row with Text and Object radio buttons, and a close button at the top
		// right. The text field and Next button are appended to vecComponents in that order, so
		// code reading that Vector by position depends on it. The panel is returned even if
		// building stops partway.
		LorriRiaSplittablePanel topPanel = new LorriRiaSplittablePanel();

		try {
			JRadioButton rbtnText = new JRadioButton("Text");
			JRadioButton rbtnObject = new JRadioButton("Object");
			// The ButtonGroup makes Text and Object mutually exclusive; neither starts selected.
			ButtonGroup bgroup = new ButtonGroup();

			bgroup.add(rbtnText);
			bgroup.add(rbtnObject);

			//Create a inner panel
			LorriRiaSplittablePanel innerPanel = new LorriRiaSplittablePanel();
			BoxLayout boxlayout = new BoxLayout(innerPanel, BoxLayout.X_AXIS);
			innerPanel.setLayout(boxlayout);
			// The find bar's panels and radio buttons share the light grey-blue background 231,
			// 231, 239.
			innerPanel.setBackground(new Color(231, 231, 239));

			//First sub-panel
			LorriRiaSplittablePanel subPanel = new LorriRiaSplittablePanel();
			subPanel.setPreferredSize(new Dimension(575, 40));
			Layouter layouter = new Layouter(subPanel);
			subPanel.setBackground(new Color(231, 231, 239));
			JTextField txtFld = new JTextField();
			txtFld.setLayout(null);

			LorririaOvalButton nextButton = new LorririaOvalButton("Next");
			nextButton.setEnabled(false);

			LorririaOvalButton previousButton = new LorririaOvalButton("Previous");
			previousButton.setEnabled(false);

			//Add the components to their respective panels
			layouter.add(new JLabel("Text"), 20, 5, 125, 500, true, 0, 0, 0, 0, 0);

			layouter.add(
				txtFld,
				130,
				5,
				600,
				500,
				true,
				0, 0, 0, 0, 0);

			layouter.add(
				nextButton,
				610,
				5,
				770,
				500,
				true,
				0, 0, 0, 0, 0);

			layouter.add(
				previousButton,
				780,
				5,
				995,
				500,
				true,
				0, 0, 0, 0, 0);

			//Second sub-panel
			layouter.add(new JLabel("Find"), 140, 600, 270, 950, true, 0, 0, 0, 0, 0);
			layouter.add(rbtnText, 300, 600, 450, 950, true, 0, 0, 0, 0, 0);
			layouter.add(rbtnObject, 470, 600, 675, 950, true, 0, 0, 0, 0, 0);

			rbtnText.setBackground(new Color(231, 231, 239));
			rbtnObject.setBackground(new Color(231, 231, 239));

			LorriRiaSplittablePanel emptyPanel = new LorriRiaSplittablePanel();
			emptyPanel.setLayout(new FlowLayout());
			emptyPanel.setBackground(new Color(231, 231, 239));

			//Add the 2 sub-panels to inner panel
			innerPanel.add(subPanel);
			innerPanel.add(emptyPanel);

			LorriRiaSplittablePanel buttonPanel = new LorriRiaSplittablePanel();
			buttonPanel.setLayout(new BorderLayout());
			buttonPanel.setBackground(new Color(231, 231, 239));

			// The close button is icon-only, without border, fill or layout.
			JButton btnClose = new JButton();
			btnClose.setBorder(null);
			btnClose.setLayout(null);
			btnClose.setBorderPainted(false);
			btnClose.setContentAreaFilled(false);
			btnClose.setIcon(new ImageIcon("images/table/BrightCross.gif"));

			// Hides the find panel and shrinks its container by the panel's height
			btnClose.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					int width = 0;
					int wid = 0;

					// parent is the find bar, two levels above the button, and grandParent is two
					// levels above that; parent1 reaches the same component. w holds the bar's
					// preferred height and h its width.
					JButton btn = (JButton) ae.getSource();
					//parent panel
					LorriRiaSplittablePanel parent = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) btn.getParent()).getParent();
					LorriRiaSplittablePanel parent1 = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) parent.getParent()).getParent();
					LorriRiaSplittablePanel grandParent = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) btn.getParent()).getParent()).getParent()).getParent();

					int h = (int) parent.getPreferredSize().getWidth();
					int w = (int) parent.getPreferredSize().getHeight();

					int pH, pW;
					Dimension d = grandParent.getPreferredSize();
					pH = (int) d.getHeight();
					pW = (int) d.getWidth();

					parent.setPreferredSize(new Dimension(grandParent.getPreferredSize().width, w));
					parent.setMaximumSize(new Dimension(grandParent.getMaximumSize().width, w));
					Vector vecComp = parent1.vecComponents;

					// Action text visible marks the bar as closed, so findButtonActionPerformed
					// shows it on its next call.
					parent.setVisible(false);
					parent.setActionText("visible");
					grandParent.validate();
					grandParent.repaint();
					// grandParent shrinks by the bar's height in both preferred and maximum size.
					// Example: 300 with a 40-pixel bar becomes 260.
					grandParent.setPreferredSize(new Dimension(grandParent.getPreferredSize().width,
						grandParent.getPreferredSize().height - w));
					grandParent.setMaximumSize(new Dimension(grandParent.getMaximumSize().width,
						grandParent.getMaximumSize().height - w));
				}
			});

			btnClose.addMouseListener(new CloseButtonEnterCursorListener(this));
			btnClose.addMouseListener(new CloseButtonExitCursorListener(this));
			buttonPanel.add(btnClose, BorderLayout.EAST);

			LorriRiaSplittablePanel tmpPanel = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel mainPanel = new LorriRiaSplittablePanel();

			topPanel.setLayout(new BorderLayout());
			topPanel.setBackground(new Color(231, 231, 239));

			//Adding the above created panels to their parent panel
			topPanel.add(buttonPanel, BorderLayout.NORTH);
			topPanel.add(innerPanel, BorderLayout.CENTER);
			// The bar starts hidden; findButtonActionPerformed shows it and enlarges its
			// container.
			topPanel.setVisible(false);

			// The caller's Vector receives the text field first and the Next button second.
			vecComponents.addElement(txtFld);
			vecComponents.addElement(nextButton);

			topPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		} catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"creatFindPanel", "Error in creating Left Panel:" + errorMsg);
		}
		return topPanel;
	}

	/**
	 * First lets doHomework adjust the focused view's action panel, then sets the eraser button's
	 * icon and action text: enabled with the eraser image when to is true, disabled with the
	 * greyed image otherwise.
	 */
	public static void changeEraserIcon(LorriRiaSplittablePanel vec, boolean to) {
		try {
			doHomework(vec, to);
			// The first child of vec must be an LorriRiaSplittablePanel. Any other structure throws
			// and is only logged.
			LorriRiaSplittablePanel parentPanel = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) vec.getComponent(0)).getComponent(1, true);
			LorririaToolbarButton eraser = null;
			Component[] comps = parentPanel.getComponents();
			// The loop stops at the button named rightpanel_eraser. With no such name, eraser ends
			// as the last component when that is a LorririaToolbarButton, and otherwise as null,
			// in which case only validate and repaint run.
			for(int a=0; a<comps.length; a++) {
				if(!(comps[a] instanceof LorririaToolbarButton)) {
					eraser= null;
					continue;
				}
				eraser = (LorririaToolbarButton)comps[a];
				if(eraser.getName() != null && eraser.getName().equals("rightpanel_eraser")) {
					break;
				}
			}

			if(eraser != null && to) {
				eraser.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
				eraser.setActionText("enabled");
			} else if(eraser != null && to == false) {
				eraser.setIcon(new ImageIcon("images/disablederaser.gif"));
				eraser.setActionText("disabled");
			}
			parentPanel.validate();
			parentPanel.repaint();
		} catch(Exception e) {
			e.printStackTrace();
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"changeEraserIcon", "Error in changing Eraser Icon:" + errorMsg);
		}
	}

		/**
	 * Gets called for rendering the top panel for the left tab panels.
	 * The top panel is simply a JPanel for empty space.
	 */
	public LorriRiaSplittablePanel createTopActionPanel(LorriRiaSplittablePanel tablePanel) {
		// Assembles a BorderLayout panel: createTopButtonPanel on the east,
		// createTopExpandButtonPanel on the west and an empty spacer on the north. Call setHeading
		// first, because the west panel reads sHeading. The action text is set to visible even
		// when building failed.
		LorriRiaSplittablePanel topActionPanel = new LorriRiaSplittablePanel();
		try {
			JPanel emptySpacePanel = new JPanel();
			emptySpacePanel.setBackground(background);
			topActionPanel.setBackground(background);
			topActionPanel.setLayout(new BorderLayout());
			// createTopButtonPanel also registers its four buttons in tablePanel's component
			// vector, so this call changes tablePanel as well.
			LorriRiaSplittablePanel topButtonPanel = createTopButtonPanel(tablePanel);
			topButtonPanel.setBackground(background);
			topActionPanel.add(topButtonPanel, BorderLayout.EAST);
			LorriRiaSplittablePanel topExpandButtonPanel = createTopExpandButtonPanel();
			topExpandButtonPanel.setBackground(background);
			topActionPanel.add(topExpandButtonPanel, BorderLayout.WEST);

			topActionPanel.add(emptySpacePanel, BorderLayout.NORTH);
		} catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"createTopActionPanel", "Error in creating top action panel:" + errorMsg);
		}
		topActionPanel.setActionText("visible");
		return topActionPanel;
	}

	/**
	 * Builds the performance section's title row: expand button and title on the west, Chart and a
	 * hidden Action button on the east. The names set here, toprightpanel_actionbutton and
	 * chartLabel, are the ones changeTopActionPanel_Performance matches later. vecComponents
	 * receives the action, chart and expand buttons at positions 0, 1 and 2 when it has at least
	 * three slots; otherwise it is left untouched.
	 */
	public LorriRiaSplittablePanel createPerformanceTopActionPanel(LorriRiaSplittablePanel tablePanel, Object[] vecComponents, String arrayName) {
		LorriRiaSplittablePanel topActionPanel = new LorriRiaSplittablePanel();
		JLabel labelTitle = new JLabel(arrayName);
		labelTitle.setOpaque(true);
		labelTitle.setBackground(background);
		labelTitle.setForeground(Color.black);
		JPanel innerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		innerPanel.setBackground(background);
		topActionPanel.setBackground(background);
		topActionPanel.setLayout(new BorderLayout());
		// The expand button starts with action text invisible, like the one from
		// createTopExpandButtonPanel.
		LorririaToolbarButton performanceExpandButton = createButton("images/table/down.gif", null, background, "invisible");
		performanceExpandButton.setName("expand");
		// The action command copies the name, so listeners can recognise the expand button by its
		// command.
		performanceExpandButton.setActionCommand(performanceExpandButton.getName());
		innerPanel.add(performanceExpandButton);
		innerPanel.add(labelTitle);
		topActionPanel.add(innerPanel, BorderLayout.WEST);
		topActionPanel.setActionText("visible");
		LorriRiaSplittablePanel buttonPanel = new LorriRiaSplittablePanel();
		buttonPanel.setBackground(background);
    buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
    LorririaOvalButton buttonAction = new LorririaOvalButton("Action");
    LorririaOvalButton buttonChart = new LorririaOvalButton("Chart");
		buttonAction.setName("toprightpanel_actionbutton");
		buttonAction.setActionCommand(buttonAction.getName());
    buttonAction.setVisible(false);
    buttonChart.setName("chartLabel");
		buttonChart.setActionCommand(buttonChart.getName());
    buttonPanel.add(buttonChart);
    buttonPanel.add(buttonAction);
		topActionPanel.add(buttonPanel, BorderLayout.EAST);
		// Hand the created buttons back to the caller
		if(vecComponents != null && vecComponents.length > 2) {
			vecComponents[0] = buttonAction;
			vecComponents[1] = buttonChart;
			vecComponents[2] = performanceExpandButton;
		}
		return topActionPanel;
	}

		/**
	 * Gets called for rendering the top button panel for the left tab panels.
	 * This panel is having buttons of filter, action etc.
	 * @param tablePanel The current panel which is selected whose details we need to show
	 */
	public LorriRiaSplittablePanel createTopButtonPanel(LorriRiaSplittablePanel tablePanel) {
		// Builds the filter, action, find and help buttons for a table section and registers them
		// in tablePanel's component vector in the order filter, action, find, help. Other methods
		// read that vector by fixed position, so this order has to be kept. Returns the panel even
		// when building stops partway.
		LorriRiaSplittablePanel buttonPanel = new LorriRiaSplittablePanel();
		try {
			buttonPanel.setBackground(background);
			buttonPanel.setLayout(new GridBagLayout());

			//Create a filter decorator here
			LorririaToolbarButton btnFilter = createButton("images/table/roundFilter.gif", null, background, "invisible");
			tablePanel.addComponetsToVector(btnFilter);
			//Create a action decorator here
			LorririaToolbarButton btnAction = createButton("images/table/roundAction.gif", null, background, "invisible");
			tablePanel.addComponetsToVector(btnAction);

			btnAction.addActionListener(new ActionButtonPopupActionListener());

			//Create a find decorator here

			LorririaToolbarButton btnFind = createButton("images/table/roundfind.gif", null, background, "visible");
			// findButtonActionPerformed and discoverTableHeading locate the section's find button
			// by this name.
			btnFind.setName("tablePanelFind");
			tablePanel.addComponetsToVector(btnFind);


			// discoverTableHeading later copies this button's listeners into the section panel,
			// from where the top toolbar's find buttons reuse them.
			btnFind.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					findButtonActionPerformed(ae);
				}
			});

			//Create a help decorator here
			LorririaToolbarButton btnHelp = createButton("images/table/roundquestion.gif", null, background, "invisible");

			btnHelp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					 showHelp();
				}
			});

			tablePanel.addComponetsToVector( btnHelp );

			// Grid columns 0 to 6 hold action, filter, blank, find, blank, help and a wide blank
			// spacer, so the on-screen order differs from the registration order above.
			buttonPanel.add(btnAction, new GridBagConstraints( 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

			buttonPanel.add(btnFilter, new GridBagConstraints( 1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

			JLabel blankText = new JLabel( " " );
			blankText.setBackground(background);

		buttonPanel.add( blankText, new GridBagConstraints( 2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		buttonPanel.add(btnFind, new GridBagConstraints( 3, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		blankText = new JLabel( " " );
		blankText.setBackground(background);
		buttonPanel.add( blankText, new GridBagConstraints( 4, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		buttonPanel.add(btnHelp, new GridBagConstraints( 5, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		blankText = new JLabel( "             " );
		blankText.setBackground(background);
		buttonPanel.add( blankText, new GridBagConstraints( 6, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		} catch(Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"createExpandTablePanel", "Error in creating topbuttonpanel:" + errorMsg);
		}
		return buttonPanel;
	}

		/**
	 * Gets called for rendering the panel with the expand button and the heading label.
	 */
	public LorriRiaSplittablePanel createTopExpandButtonPanel() {
		// Builds the expand button and a bold heading label side by side. The button starts with
		// action text invisible, which expandBtnActionPerformed reads as expanded, so the first
		// click collapses the section. An empty sHeading selects a fixed fallback label.
		LorriRiaSplittablePanel expandButtonPanel = new LorriRiaSplittablePanel();
		try {
			LorririaToolbarButton btnExpand = createButton("images/table/down.gif", null, background, "invisible");

			// The listener has its own catch, which prints failures to standard output.
			btnExpand.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						expandBtnActionPerformed(ae);
					} catch(Exception e) {
						System.out.println("Error in btnLeftActionPerformed"+ e.getMessage());
					}
				}
			});
			JLabel lbl = null;
			if(!sHeading.equalsIgnoreCase("")) {
				lbl = new JLabel(sHeading);
				Font fnt = lbl.getFont();
				String style = fnt.getName();
				int size = fnt.getSize();
				lbl.setFont(new Font(style,Font.BOLD,size));
			} else {
				lbl = new JLabel("Symmetrix Arrays");
			}
			lbl.setBackground(background);
			Font fnt = lbl.getFont();
			String style = fnt.getName();
			int size = fnt.getSize();
			lbl.setFont(new Font(style,Font.BOLD,size));

			expandButtonPanel.setLayout(new BoxLayout(expandButtonPanel, BoxLayout.X_AXIS));
			expandButtonPanel.setBackground(background);
			expandButtonPanel.add(btnExpand);
			expandButtonPanel.add(lbl);
		} catch(Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"createTopExpandButtonPanel", "Error in creating top expand button panel:" + errorMsg);
		}
		return expandButtonPanel;
	}

	/**
	 * Toggles a table section between collapsed and expanded. Action text visible means collapsed:
	 * the table area is restored and the action, find, filter and help buttons reappear. Any other
	 * text collapses it: the table area shrinks, those buttons and the find bar hide, and
	 * FIND_WAS_VISIBLE records whether the find bar was open.
	 */
	public void expandBtnActionPerformed(ActionEvent ae) {
		try {
			LorririaToolbarButton btn = (LorririaToolbarButton)ae.getSource();
			String visibility = btn.getActionText();
			// The button must sit exactly four LorriRiaSplittablePanels below targetPanel, or the
			// casts fail and the catch only logs.
			LorriRiaSplittablePanel targetPanel = (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)btn.getParent()).getParent()).getParent()).getParent();
			// vecComponents positions are fixed: 2 action, 3 find, 4 filter, 5 help, 6 find bar, 7
			// scroll pane; a different layout throws a ClassCastException that is only logged.
			Vector vec = targetPanel.vecComponents;
			LorririaToolbarButton btnFind = (LorririaToolbarButton)vec.elementAt(3);
			LorririaToolbarButton btnFilter = (LorririaToolbarButton)vec.elementAt(4);
			LorririaToolbarButton btnHelp = (LorririaToolbarButton)vec.elementAt(5);
			LorririaToolbarButton btnAction = (LorririaToolbarButton)vec.elementAt(2);
			JScrollPane visualScrollPanel = (JScrollPane)vec.elementAt(7);
			LorriRiaSplittablePanel findPanel = (LorriRiaSplittablePanel)vec.elementAt(6);
			// A find bar whose action text is invisible is open, because findButtonActionPerformed
			// sets invisible when it shows the bar.
			String findVisibility = findPanel.getActionText();
			if(visibility.equalsIgnoreCase("visible")) {
				resizeTheBottomPortion(visualScrollPanel, true);
				btnAction.setVisible(true);
				btn.setActionText("invisible");
				ImageIcon ic = new ImageIcon("images/down.gif");
				btn.setIcon(ic);
				// Reopen the find panel if it was open before collapsing
				if(targetPanel.FIND_WAS_VISIBLE) {
					targetPanel.FIND_WAS_VISIBLE = false;
					findPanel.setActionText("visible");
					btnFilter.setActionText("visible");
					findButtonActionPerformed(new ActionEvent(btnFilter,ActionEvent.ACTION_PERFORMED,"nothing"));
				}
				btnFind.setVisible(true);
				btnFilter.setVisible(true);
				btnHelp.setVisible(true);
				((JComponent)visualScrollPanel.getParent().getParent().getParent()).validate();
				((JComponent)visualScrollPanel.getParent().getParent().getParent()).repaint();
			} else {
				resizeTheBottomPortion(visualScrollPanel, false);
				btnAction.setVisible(false);
				btn.setActionText("visible");
				ImageIcon ic = new ImageIcon("images/side.gif");
				btn.setIcon(ic);
				btnFind.setVisible(false);
				// When the find bar is open, findButtonActionPerformed is called before hiding,
				// and the flag remembers that it was open.
				if(findVisibility != null && findVisibility.equals("invisible")) {
					findButtonActionPerformed(new ActionEvent(btnFilter,ActionEvent.ACTION_PERFORMED,"nothing"));
					targetPanel.FIND_WAS_VISIBLE = true;
				}
				btnFilter.setVisible(false);
				btnHelp.setVisible(false);
				findPanel.setVisible(false);
				((JComponent)visualScrollPanel.getParent().getParent().getParent()).validate();
				((JComponent)visualScrollPanel.getParent().getParent().getParent()).repaint();
			}

		} catch(Exception e) {
			errorMsg = ae.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"expandBtnActionPerformed", "Error in expand button actin performend:" + errorMsg);
		}
	}

	/**
	 * Shows or hides a table's scroll pane and resizes the panel two levels above it. The
	 * top-level ancestor must be an EcsMainFrame, because the focused panel's table map decides
	 * whether the resize handle is updated: that happens only with more than one table.
	 */
	public static void resizeTheBottomPortion(JScrollPane tablePane, boolean isVisible) {
		if(tablePane == null) {
			return ;
		}
		try {
			int count = 0;
			int ptHeight = 0;
			// The scroll pane's grandparent holds the filter area and the table; its maximum,
			// preferred and current sizes end up equal.
			JComponent filterAndBottomPortion = (JComponent)((JComponent)tablePane.getParent()).getParent();
			// hmTargetTables of the focused panel is read once here and decides in both branches
			// whether setThisResizePanelVisibility runs.
			HashMap hmTargetTables = ((EcsMainFrame)tablePane.getTopLevelAncestor()).rightPane.getCurrentFocusedPanel().hmTargetTables;

			if(isVisible) {
				tablePane.setVisible(isVisible);
				int preferredHeight = 0;
				JTable jtable = (JTable)tablePane.getViewport().getView();
				// Fewer than 2 rows get the computed height plus 15 pixels, 2 to 5 rows get the
				// computed height, and more than 5 rows get the table's current height. For 5 rows
				// or fewer the view must be an LorririaMultiSpanCellTable.
				if(jtable.getRowCount() < 2) {
					preferredHeight = getTableHeight(jtable.getRowCount(), (LorririaMultiSpanCellTable)jtable, tablePane.getHorizontalScrollBar().isVisible());
          preferredHeight = preferredHeight +15;

				}	else if(jtable.getRowCount() >=2 && jtable.getRowCount() <=5)  {
					preferredHeight = getTableHeight(jtable.getRowCount(), (LorririaMultiSpanCellTable)jtable, tablePane.getHorizontalScrollBar().isVisible());
				} else {
				  preferredHeight = jtable.getHeight();
				}
				// The grandparent keeps at most its current height for the part outside the table
				// and adds the table height. Example: maximum 500, preferred 200 and current 180
				// give 180; with a table height of 100 the new maximum is 280.
				int firstheight = Math.min(filterAndBottomPortion.getMaximumSize().height, filterAndBottomPortion.getPreferredSize().height);
				int secondheight = Math.min(firstheight, filterAndBottomPortion.getSize().height);
				tablePane.setMaximumSize(new Dimension(filterAndBottomPortion.getMaximumSize().width, preferredHeight));
				filterAndBottomPortion.setMaximumSize(new Dimension(filterAndBottomPortion.getMaximumSize().width, secondheight + preferredHeight));
				filterAndBottomPortion.setPreferredSize(filterAndBottomPortion.getMaximumSize());
				filterAndBottomPortion.setSize(filterAndBottomPortion.getMaximumSize());
				if(hmTargetTables!=null && hmTargetTables.size()>1) {
					setThisResizePanelVisibility(tablePane, isVisible);
				}
			} else {
				tablePane.setVisible(isVisible);
				tablePane.setMaximumSize(new Dimension(0,0));
				int firstHeight = filterAndBottomPortion.getSize().height;
				int exactHeight = 0;
				// Keep at least 45 pixels for the collapsed portion
				if((firstHeight - tablePane.getSize().height) < 45) {
					exactHeight = 45;
				} else {
					// Example: a 200-pixel panel with a 150-pixel table pane leaves 50; with a
					// 170-pixel table pane the difference of 30 is raised to 45.
					exactHeight = firstHeight - tablePane.getSize().height;
				}
				filterAndBottomPortion.setMaximumSize(new Dimension(filterAndBottomPortion.getMaximumSize().width, exactHeight));
				filterAndBottomPortion.setPreferredSize(filterAndBottomPortion.getMaximumSize());
				filterAndBottomPortion.setSize(filterAndBottomPortion.getMaximumSize());
				if(hmTargetTables!=null && hmTargetTables.size()>1) {
					setThisResizePanelVisibility(tablePane, isVisible);
				}

			}



			// Applied again after both branches so preferred and actual size match the new maximum
			// before updateUI.
			filterAndBottomPortion.setPreferredSize(filterAndBottomPortion.getMaximumSize());
			filterAndBottomPortion.setSize(filterAndBottomPortion.getMaximumSize());
			filterAndBottomPortion.updateUI();

		} catch(Exception e) {
			System.out.println("Error in CommonClass resizeTheBottomPortion");
			e.printStackTrace();
		}
	}

	/**
	 * Must be called before createTopExpandButtonPanel or createTopActionPanel to affect the
	 * heading label.
	 */
	public void setHeading(String heading){
		 this.sHeading = heading;
	}

	/*=================================================================================================
	 * find functionality for table panels
	 =================================================================================================*/
	public void findButtonActionPerformed(ActionEvent e)
	{
		// Opens or closes a table section's find bar and grows or shrinks the section by the bar's
		// height. The source is either the section's own find button, named tablePanelFind, with
		// the section four levels above it, or the top toolbar's find button, named findLabel,
		// which uses the focused panel's table section and returns when there is none.
		JScrollPane scPn = null;
		int hScroll = 0;
		int vScroll = 0;
		LorriRiaSplittablePanel splPn = null;
		try
		{
			LorririaToolbarButton btn = (LorririaToolbarButton) e.getSource();
			btn.getActionText();
			if (btn.getName() != null && btn.getName().equals("tablePanelFind"))
			{
				splPn = (LorriRiaSplittablePanel) 
				(((LorriRiaSplittablePanel) 
				(((LorriRiaSplittablePanel) 
				(((LorriRiaSplittablePanel) btn.getParent()).getParent())).getParent())).getParent());
			}
			else if (btn.getName() != null && btn.getName().equals("findLabel"))
			{
				EcsMainFrame mFrame = (EcsMainFrame) btn.getTopLevelAncestor();
				splPn = getTablePanel(mFrame.rightPane.getCurrentFocusedPanel());
				if ( splPn == null )
				{
					return;
				}
			}
			// Position 6 of the section's component vector is the find bar and position 7 the
			// table's scroll pane.
			Vector compVector = splPn.vecComponents;
			LorriRiaSplittablePanel splPnFind =
				(LorriRiaSplittablePanel) compVector.elementAt(6);
			scPn = (JScrollPane) compVector.elementAt(7);
			hScroll = (int) splPnFind.getPreferredSize().getWidth();
			vScroll = (int) splPnFind.getPreferredSize().getHeight();
			Dimension d1 = splPn.getMaximumSize();
			int maxySplPn = (int) d1.getHeight();
			int maxxSplPn = (int) d1.getWidth();
			// A find bar with no action text yet is treated as closed.
			if (splPnFind.getActionText() == null)
			{
				splPnFind.setActionText("visible");
			}
			if (splPnFind.getActionText().equals("visible"))
			{
				splPnFind.setVisible(true);
				btn.setActionText("invisible");
				splPnFind.setActionText("invisible");
				// Opening adds the bar's height to the section's maximum height and uses the
				// result for both preferred and maximum size. Example: maximum 300 and a 40-pixel
				// bar give 340. Closing subtracts the bar's height from the current preferred and
				// maximum heights.
				splPn.setPreferredSize(new Dimension(splPn.getPreferredSize().width, maxySplPn + vScroll));
				splPn.setMaximumSize(new Dimension(splPn.getMaximumSize().width, maxySplPn + vScroll));
				splPn.updateUI();
			}
			else
			{
				splPnFind.setVisible(false);
				// The action texts are swapped so the next call does the opposite.
				btn.setActionText("visible");
				splPnFind.setActionText("visible");
				splPn.setPreferredSize(new Dimension(splPn.getPreferredSize().width, splPn.getPreferredSize().height - vScroll));
				splPn.setMaximumSize(new Dimension(splPn.getMaximumSize().width, splPn.getMaximumSize().height - vScroll));
				splPn.updateUI();
			}

		}
		catch (Exception ex)
		{
			System.out.println("Error CommonClass in findButtonActionPerformed" + ex.getMessage());
			ex.printStackTrace();
		}
	}

	/*=================================================================================================
	 * PARSE LIST OF MULTIPLE PARENT AGENTS
	 =================================================================================================*/
	public Vector parseMultipleParentIDs(String strSrc)
	{
		// Splits strSrc at each | into a Vector of ids. StringTokenizer skips empty pieces, so
		// a||b| gives [a, b]. A null string throws NullPointerException inside the try, and an
		// empty Vector is returned.
		Vector vect = new Vector();
		try
		{
			String strParent;
			String strDelim = "|";
			StringTokenizer s = new StringTokenizer(strSrc, strDelim);
			int TokenCount = 0;
			while (s.hasMoreTokens())
			{
				strParent = s.nextToken();
				vect.addElement(strParent);
				TokenCount++;
			}
		}
		catch (Exception e)
		{
			System.out.println("Error in method parseMultipleParentIDs:" + e.getMessage());
		}
		return vect;
	}

	/*=================================================================================================
	 * SETS THE TOTAL VALUE FOR THE GIVEN COLUMN IN THE TABLE.
	 =================================================================================================*/
	public JTableInformationDAO setTotalForTableColumn(JTableInformationDAO tableDAO, int colIndex)
	{
		// Appends a total row for one column: the display strings at colIndex are parsed as ints
		// and summed, with null counting as 0. The total row has as many cells as the last data
		// row, blank except at colIndex. Example: 3, 4 and null in column 1 of a three-column
		// table give blank, 7, blank. A non-numeric value ends in the catch before the row is
		// added; the DAO is returned either way.
		try
		{
			Vector vecTableData = tableDAO.getDataVector();
			int rowDepth;
			rowDepth = vecTableData.size();
			LorririaTableUserObject evTbUsrObj;
			int intSummaryVal = 0;
			int colTotal = 0;
			for (int i = 0; i < rowDepth; i++)
			{
				Vector vecRowData = (Vector) vecTableData.elementAt(i);
				colTotal = vecRowData.size();
				evTbUsrObj = (LorririaTableUserObject) vecRowData.elementAt(colIndex);

				// The sum is an int, so a total beyond Integer.MAX_VALUE wraps around.
				intSummaryVal += evTbUsrObj.getDisplayString() == null ? 0 : Integer.parseInt(evTbUsrObj.getDisplayString());
			}
			evTbUsrObj = new LorririaTableUserObject();
			evTbUsrObj.setDisplayString(new Integer(intSummaryVal).toString());

			Vector vecRowData = new Vector();
			for (int i = 0; i < colTotal; i++)
			{
				if (i == colIndex)
				{
					vecRowData.addElement(evTbUsrObj);
				}
				else
				{
					vecRowData.addElement(new LorririaTableUserObject());
				}
			}
			vecTableData.addElement(vecRowData);
			tableDAO.setDataVector(vecTableData);
			tableDAO.setDataVector(vecTableData);
		}
		catch (Exception e)
		{
			System.out.println("the error is " + e);
		}
		return tableDAO;
	}

	public JTableInformationDAO setTotalForTableColumn(JTableInformationDAO tableDAO, int[] colIndices)
	{
		// Multi-column version: starts from a blank row sized like row 0, then fills each listed
		// column with its total. It has no try, so an empty table or a non-numeric value throws to
		// the caller. Example: columns {1, 3} over rows [a, 2, b, 5] and [c, 3, d, 1] give [blank,
		// 5, blank, 6].
		Vector vecTableData = tableDAO.getDataVector();
		Vector vecRowData = new Vector();
		int rowDepth = vecTableData.size();
		int intSummaryVal = 0;
		int[] colIndex = colIndices;
		int colDepth = 0;
		LorririaTableUserObject evTbUsrObj;
		colDepth = ((Vector) vecTableData.elementAt(0)).size();
		for (int colIdx = 0; colIdx < colDepth; colIdx++)
		{
			vecRowData.addElement(new LorririaTableUserObject());
		}
		for (int colIdx = 0; colIdx < colIndex.length; colIdx++)
		{
			intSummaryVal = 0;
			for (int rowIdx = 0; rowIdx < rowDepth; rowIdx++)
			{
				evTbUsrObj = (LorririaTableUserObject) ((Vector) vecTableData.elementAt(rowIdx)).elementAt(colIndex[colIdx]);
				intSummaryVal += evTbUsrObj.getDisplayString() == null ? 0 : Integer.parseInt(evTbUsrObj.getDisplayString());

			}
			evTbUsrObj = new LorririaTableUserObject();
			evTbUsrObj.setDisplayString(new Integer(intSummaryVal).toString());
			// A column listed twice is summed twice into the same cell, the second result
			// replacing the first.
			vecRowData.setElementAt(evTbUsrObj, colIndex[colIdx]);

		}
		vecTableData.addElement(vecRowData);
		tableDAO.setDataVector(vecTableData);
		return tableDAO;
	}


	/*=================================================================================================
	 * GET THE HEIGHT FOR THE TABLE
	 =================================================================================================*/
	public static int getTableHeight(Vector vecTableData, LorririaMultiSpanCellTable table, boolean agent)
	{
		// Height for vecTableData.size() rows: one row height per row, plus one row height each
		// for column header and row header, 35 for icons and 6 of top padding; an empty table
		// counts one row. Example: row height 16 and 3 rows give 48 + 32 + 41 = 121; 0 rows give
		// 16 + 32 + 41 = 89.
		int rowDepth = 0;
		int tableTopPadding = 6;
		int maxIconHeight = 35;
		int rowHeight = table.getRowHeight();
		int columnHeaderHeight = rowHeight;
		int rowHeaderHeight = rowHeight;
		rowDepth = vecTableData.size();
		if (rowDepth > 0)
		{
			rowHeight = rowHeight * rowDepth + columnHeaderHeight + rowHeaderHeight + maxIconHeight + tableTopPadding;
		}
		else
		{
			rowHeight = rowHeight + columnHeaderHeight + rowHeaderHeight + maxIconHeight + tableTopPadding;
		}
		return rowHeight;
	}

	public static int getTableHeight(int rowDepth, LorririaMultiSpanCellTable table, boolean agent)
	{
		// Height for rowDepth rows with one extra pixel per row: (h + 1) × rows + h + 35 + 6, plus
		// another h when agent is true. Example: h = 16 and 3 rows give 51 + 16 + 41 = 108, or 124
		// with agent. resizeTheBottomPortion and getAdjustedHeight pass horizontal scroll bar
		// visibility as agent, so a visible bar adds one row height.
		int tblWidth = 0;
		int tableTopPadding = 6;
		int maxIconHeight = 35;
		int rowHeight = table.getRowHeight();
		int columnHeaderHeight = rowHeight;
		int rowHeaderHeight = rowHeight;
		if (agent)
		{
			rowHeight = (rowHeight + 1) * rowDepth + columnHeaderHeight + maxIconHeight + tableTopPadding + rowHeaderHeight;
		}
		else
		{
			rowHeight = (rowHeight + 1) * rowDepth + columnHeaderHeight + maxIconHeight + tableTopPadding;
		}
		return rowHeight;
	}

	/*=================================================================================================
	 * SET THE CUSTOM TABLE PANEL SIZE
	 =================================================================================================*/
	public void setTablePanelSize(LorririaMultiSpanCellTable tableDAO, int rowDepth, boolean zero)
	{
		// Sets the preferred height of the panel two levels above the table's scroll pane. A panel
		// whose maximum height is below 140 gets a computed height; a taller one keeps its maximum
		// height, less 17 pixels unless zero is true. The width stays the panel's current
		// preferred width.
		boolean agent = false;
		// More than five columns in the last-built column list set agent, which adds a row height
		// in getTableHeight.
		if (getColumnVector().size() > 5)
		{
			agent = true;
		}
		LorririaMultiSpanCellTable table = tableDAO;
		JViewport vpt = (JViewport) table.getParent();
		JScrollPane scVPn = (JScrollPane) vpt.getParent();
		LorriRiaSplittablePanel tabInnerPanel = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) scVPn.getParent()).getParent();
		int hScroll = (int) tabInnerPanel.getPreferredSize().getWidth();
		int maxx = (int) tabInnerPanel.getMaximumSize().getWidth();
		int maxy = (int) tabInnerPanel.getMaximumSize().getHeight();
		if (maxy < 140)
		{
			int yPosition = getTableHeight(rowDepth, tableDAO, agent);
			// The extra 15 depends on the table's current row count, not on rowDepth. Example with
			// row height 16 and no agent: 2 rows give 34 + 57 = 91, plus 15 gives 106, raised to
			// the 120 minimum; 6 rows give 102 + 57 = 159 with no extra 15.
			if (table.getRowCount() <= 4)
			{
				yPosition += 15;
			}

			if (yPosition < 120)
			{
				yPosition = 120;
			}
			tabInnerPanel.setPreferredSize(new Dimension(hScroll, yPosition));
		}
		else
		{
			// Example: maximum 300 with zero false gives 283; zero true keeps 300.
			if (!zero && maxy >= 17)
			{
				maxy -= 17;
			}
			tabInnerPanel.setPreferredSize(new Dimension(hScroll, maxy));
		}
		tabInnerPanel.updateUI();
	}


	/*=================================================================================================
	 * MERGES THE FIRST COLUMN ACROSS ONE ROW PER ELEMENT OF THE VECTOR
	 =================================================================================================*/
	public void setCellSpan(LorririaAttributiveCellTableModel dataModel, Vector r)
	{
		LorririaCellSpan cellAtt = (LorririaCellSpan) dataModel.getCellAttribute();
		// Builds {0, 1, …, n−1} for the n elements of r and combines them with column {0}.
		// Example: a three-element vector gives {0, 1, 2}; an empty vector passes an empty row
		// array.
		int[] mergeCol = new int[r.size()];
		for (int i = 0; i < r.size(); i++)
		{
			mergeCol[i] = i;
		}

		cellAtt.combine(mergeCol, new int[] { 0 });
	}

	public boolean getAddDeleteFlag(String enabledStatus)
	{
		// True only for the text 1; any other text, including 1 with a leading space, gives false,
		// and a null argument throws inside the try and also gives false.
		boolean addDeleteStatus = false;
		try
		{
			if (enabledStatus.equalsIgnoreCase("1"))
				addDeleteStatus = true;
			else
				addDeleteStatus = false;
		}
		catch (Exception er)
		{
			addDeleteStatus = false;
		}
		return addDeleteStatus;
	}

	public static LorriRiaSplittablePanel constructResizePanel(final JScrollPane targetScroll)
	{
		// Builds the drag handle placed under a table: a right-aligned icon label whose dragging
		// resizes targetScroll through setUpMouseListener. It starts hidden with action text
		// invisible and is named southPanel, the name setThisResizePanelVisibility searches for
		// among its siblings.
		LorriRiaSplittablePanel ewp = new LorriRiaSplittablePanel();
		ewp.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		JLabel lbl = new JLabel(new ImageIcon("images/table/resizeButton.gif"));
		ewp.add(lbl);

		ewp.setBackground(new Color(255, 255, 247));
		lbl.setBackground(new Color(255, 255, 247));
		setUpMouseListener(lbl, targetScroll);
		ewp.setActionText("invisible");
		ewp.setVisible(false);
		ewp.setName("southPanel");
		return ewp;
	}
	
	// Dragging the handle resizes the target scroll pane and its enclosing panel.
	public static void setUpMouseListener(final JComponent lbl, final JComponent targetScroll)
	{
		// Attaches a drag listener to lbl that changes targetScroll's height by the vertical drag
		// distance and then changes an enclosing panel by the same amount. The distance is
		// e.getY(), measured from the top of lbl, so dragging below the handle enlarges the table
		// area. Example: a 12-pixel drag takes a 200-pixel scroll pane to 212 and a 400-pixel
		// panel to 412.
		MouseMotionListener mls = new MouseMotionListener() 
		{
			public void mouseDragged(MouseEvent e) 
			{
				// A drag with any null reference is ignored.
				if (lbl==null || e==null || targetScroll==null) return;
				int[] delta = new int[]{e.getY()};
				// A zero delta bypasses allowHeightChange. Otherwise delta[0] may come back
				// closer to zero than e.getY(), and that trimmed value is what is applied below.
				if (delta[0] == 0 || allowHeightChange(targetScroll, delta))
				{
					targetScroll.setPreferredSize(
						new Dimension(targetScroll.getWidth(), targetScroll.getHeight() + delta[0]));
					targetScroll.setSize(
						new Dimension(targetScroll.getWidth(), targetScroll.getHeight() + delta[0]));
						
					// The panel five parents above the handle must have a name, since getName is
					// compared directly; if it is not stackThisLeftPanel, its parent is used
					// instead.
					LorriRiaSplittablePanel lefty = (LorriRiaSplittablePanel) lbl.getParent().getParent().getParent().getParent().getParent();
					if (!lefty.getName().equals("stackThisLeftPanel"))
						lefty = (LorriRiaSplittablePanel) lefty.getParent();
					if (lefty != null)
					{
						lefty.setPreferredSize(
							new Dimension(lefty.getWidth(), lefty.getHeight() + delta[0]));
						lefty.setMaximumSize(
							new Dimension(lefty.getWidth(), lefty.getHeight() + delta[0]));
						// The changed panel's parent is relaid out when it is a
						// LorriRiaSplittablePanel; otherwise the panel itself is.
						if (lefty.getParent() != null && 
							lefty.getParent() instanceof LorriRiaSplittablePanel)
						{
							((LorriRiaSplittablePanel) lefty.getParent()).updateUI();
						}
						else
						{
							lefty.updateUI();
						}
					}
					targetScroll.updateUI();
					((JComponent) targetScroll.getParent()).updateUI();
					
					// The main window's right pane is revalidated only when the scroll pane is
					// attached to a window, which must then be an EcsMainFrame.
					if (targetScroll.getTopLevelAncestor() != null)
					{
						((EcsMainFrame) targetScroll.getTopLevelAncestor()).rightPane.validate();
						((EcsMainFrame) targetScroll.getTopLevelAncestor()).rightPane.repaint();
					}
				}
			}

			public void mouseMoved(MouseEvent e) {}		
		};
		lbl.addMouseMotionListener(mls);
	}
	
	// Checks whether the scroll pane may change height by delta[0]; delta is moved towards zero until it fits.
	public static boolean allowHeightChange(JComponent targetScroll, int[] delta)
	{
		// Checks whether the scroll pane may change height by delta[0] and trims delta[0] in place
		// until it fits, one pixel per recursive call. Only a JScrollPane showing a JTable is
		// allowed; anything else returns false.
		if (targetScroll==null || !(targetScroll instanceof JScrollPane))
		{
			return false;
		}
		Component innerComp = ((JScrollPane) targetScroll).getViewport().getView();
		if (innerComp instanceof JTable)
		{
			JTable table = (JTable) innerComp;
			int scrollH = targetScroll.getHeight();
			// scrollH2 is 10 plus the horizontal bar's height when that bar is visible, and tableH
			// is 10 plus the first row's height plus the row count times the table's row height.
			int scrollH2 = 10 + (((JScrollPane) targetScroll).getHorizontalScrollBar().isVisible()?
				((JScrollPane) targetScroll).getHorizontalScrollBar().getHeight():0);
			int tableH = 10 + (table.getRowHeight(0) + (table.getRowCount() * table.getRowHeight()));
			if (delta[0] < 0)
			{
				// A shrink passes while the new height stays above the first two row heights plus
				// scrollH2. Example: 16-pixel rows, no bar, height 50 and delta −10: the limit is
				// 42, so −10, −9 and −8 fail and −7 gives 43, which passes.
				if (scrollH + delta[0] > table.getRowHeight(0) + table.getRowHeight(1) + scrollH2)
				{
					return true;
				}
				else
				{
					delta[0]++;
					// Reaching zero returns true with delta 0, so the drag applies no change.
					if (delta[0] == 0) return true;
					if (allowHeightChange(targetScroll, delta)) return true;
				}
			}
			else if (delta[0] >= 0)
			{
				// Growth passes while the new height is at most tableH plus one and a half times
				// scrollH2. Example: five 16-pixel rows and no bar give tableH 106 and a limit of
				// 121; height 110 with delta 20 is cut to 11.
				if (tableH + (int) (scrollH2 * 1.5) >= scrollH  + delta[0])
				{
					return true;
				}
				else
				{
					delta[0]--;
					if (delta[0] == 0) return true;
					if (allowHeightChange(targetScroll, delta)) return true;
				}
			}
			return false;
		}
		else
		{
			return false;
		}
	}
	
	public static void setUpResizePanelVisibility(HashMap tables, boolean rowsVisible)
	{
		// Applies setThisResizePanelVisibility to the scroll pane of each table in the map. Values
		// that are not JTableInformationDAO objects, and DAOs without a table, are skipped, so the
		// map may also hold other entries. A null map does nothing.
		JScrollPane scroller = null;
		Iterator iter = null;
		if (tables != null)
		{
			iter = tables.values().iterator();
		}
		Component parentComp = null;
		Component topLevelAncestor = null;
		JTableInformationDAO infoDAO = null;
		LorririaMultiSpanCellTable table = null;
		try
		{
			while (iter!=null && iter.hasNext())
			{
				infoDAO = null;
				Object obj = iter.next();
				if (obj instanceof JTableInformationDAO)
				{
					infoDAO = (JTableInformationDAO) obj;
					table = infoDAO.getTable();
					if (table != null)
					{			
						// The table's grandparent, through its viewport, is taken as its scroll
						// pane.
						scroller = 
							(JScrollPane) table.getParent().getParent();
						setThisResizePanelVisibility(scroller, rowsVisible);	
					}
				}
			}			
		}
		catch (Exception e)
		{
			System.out.println("error in CommonClass.setUpResizePanelVisibility");
			e.printStackTrace();
		}
	}
	
	public static void setThisResizePanelVisibility(
		JScrollPane scroller, boolean rowsVisible)
	{
		// Shows the resize handle under a table only when the scroll pane is visible and
		// rowsVisible is true, and keeps the enclosing panel's height in step with the handle. The
		// handle is the sibling named southPanel of the panel holding the scroll pane, and its
		// action text records whether its height is already counted.
		LorriRiaSplittablePanel p2 = null;
		LorriRiaSplittablePanel topPn = null;
		String actionText = "";
		EcsMainFrame topLevel = null;
		LorriRiaSplittablePanel currentFocused = null;
		try
		{
			// The scroll pane and its viewport get white line borders on each call.
			scroller.setBorder(new LineBorder(Color.white));
			scroller.setViewportBorder(new LineBorder(Color.white));
			
			LorriRiaSplittablePanel forked = 
				(LorriRiaSplittablePanel) scroller.getParent();
			
			if (forked == null) return;
			
			p2 = (LorriRiaSplittablePanel) forked.getParent();
			
			if (p2 == null) return;
			
			// The handle is looked up by name among p2's direct children only.
			Component[] comps = p2.getComponents();
			
			for (int i = 0; comps != null && i < comps.length; i++)
			{
				if (comps[i].getName()!=null &&
					comps[i].getName().equals("southPanel"))
				{
					topPn = (LorriRiaSplittablePanel) comps[i];
					break;
				}
			}
			 
			if (topPn != null)
			{
				actionText = topPn.getActionText();
				topPn.setVisible(scroller.isVisible() && rowsVisible);
				
				// Height is added only on the change from invisible to visible and subtracted only
				// on the reverse, so repeated calls do not count it twice. Example: a 15-pixel
				// handle takes a maximum height of 200 to 215 once. The height used is that of the
				// handle's first component, which is 0 before it has been laid out.
				if (actionText.equals("invisible") && rowsVisible)
				{
					topPn.setActionText("visible");
					p2.setMaximumSize(
						new Dimension(p2.getMaximumSize().width,
						p2.getMaximumSize().height + 
						(topPn.getComponent(0)==null?15:topPn.getComponent(0).getHeight())));
					p2.setPreferredSize(p2.getMaximumSize());
				}
				else if (actionText.equals("visible") && rowsVisible)
				{
					// nothing to change at all!
				}
				else if (!rowsVisible && actionText.equals("visible"))
				{
					topPn.setActionText("invisible");
					p2.setMaximumSize(
						new Dimension(p2.getMaximumSize().width,
						p2.getMaximumSize().height - 
						(topPn.getComponent(0)==null?15:topPn.getComponent(0).getHeight())));
					p2.setPreferredSize(p2.getMaximumSize());
				}
				else if (!rowsVisible && actionText.equals("invisible"))
				{
					// still nothing!
				}
					
				p2.validate();
				p2.repaint();
				
				// The action panel is adjusted only when the scroll pane sits inside a window.
				topLevel = (EcsMainFrame) scroller.getTopLevelAncestor();
				if (topLevel != null)
				{
					currentFocused = 
						topLevel.rightPane.getCurrentFocusedPanel();
					// With exactly one table the action panel is switched to visible mode, with a
					// null map or several tables to hidden mode; an empty map changes nothing.
					if (currentFocused.hmTargetTables!=null &&
						currentFocused.hmTargetTables.size()==1)
					{
						CommonClass.updateActionPanel(
							currentFocused, true);
					}
					else if (currentFocused.hmTargetTables==null ||
						currentFocused.hmTargetTables.size()>1)
					{
						CommonClass.updateActionPanel(currentFocused, false);
					}
				}
				topPn = null;
			}			
		}
		catch (Exception e)
		{
			System.out.println("Error in setThisResizePanelVisibility");
			e.printStackTrace();
		}
	}
	
	public static void doHomework(
		LorriRiaSplittablePanel currentFocused, boolean rowsVisible)
	{
		// Adjusts the focused view's action panel after rows were shown or hidden. It returns
		// early unless the panel has an EcsMainFrame ancestor and a view label in
		// viewsWithToolbarLabels. For Properties, updateActionPanel gets false when rows are
		// hidden, and also when shown if a table exists; Performance reacts only to hiding; the
		// other listed views pass rowsVisible to changeTopActionPanel.
		String menuLabel = "";
		EcsMainFrame topLevel = null;
		
		if (currentFocused == null) return;
		topLevel = (EcsMainFrame) currentFocused.getTopLevelAncestor();
		
		
		menuLabel = getTextForFocusedToolbarLabel(currentFocused);
		
		if (topLevel == null || !isValidToolbarCommandLabel(menuLabel)) return;
	
		if (menuLabel.equalsIgnoreCase("Properties"))
		{
			if (rowsVisible)
			{
				if (currentFocused.hmTargetTables!=null &&
					currentFocused.hmTargetTables.size()>=1)
				{
					CommonClass.updateActionPanel(currentFocused, false);
				}
			}
			else
			{
				if (currentFocused.hmTargetTables!=null &&
					currentFocused.hmTargetTables.size()>1)
				{
					CommonClass.updateActionPanel(currentFocused, false);
				}
				else
				{
					if (currentFocused.hmTargetTables==null ||
						currentFocused.hmTargetTables.size()<=1)
					{
						CommonClass.updateActionPanel(currentFocused, false);
					}
				}
			}
		}
		else if (menuLabel.equalsIgnoreCase("Performance") && !rowsVisible)
		{
			CommonClass.changeTopActionPanel(currentFocused, "", false);
		}
		else if (menuLabel.equalsIgnoreCase("Topology"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("At A Glance"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Visual Storage"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Physical Display"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Relationship"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Agents"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Free Space"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		try
		{
			// The right pane's cursor is reset to the default cursor unless it already is;
			// failures here are ignored silently.
			if (EcsMainFrame.getMainFrame().rightPane.getCursor().getType() != Cursor.DEFAULT_CURSOR)
			{
				EcsMainFrame.getMainFrame().rightPane.setCursor(
					Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		catch (Exception e)
		{}
		
	}
	
	public static void updateActionPanel(
		LorriRiaSplittablePanel currentFocused, boolean rowsVisible)
	{
		// Acts only for the Properties view. Showing rows finds the table section, reads its
		// heading, hides the section's own action bar with resize_ActionPanel and appends the
		// heading to the top label; hiding rows restores the bar and strips the label.
		// discoverTableHeading must run before resize_ActionPanel, because it records the title
		// bar panel that resize_ActionPanel reads.
		LorriRiaSplittablePanel topPn = null;
		EcsMainFrame topLevel = null;
	
		if (currentFocused == null) return;
		
		String menuLabel = 
			getTextForFocusedToolbarLabel(currentFocused);
		
		topLevel = (EcsMainFrame) currentFocused.getTopLevelAncestor();
		if (topLevel == null) return;
		
		if (menuLabel.equalsIgnoreCase("Properties"))
		{
			Component comp = null;
			String panelName = "";
			try
			{
				if (rowsVisible)
				{
					topPn = getTablePanel(currentFocused);
					if (topPn == null)
					{
						return;
					}
						
					String heading = 
						discoverTableHeading(topPn);
					
					// These checks reject the sentinel text that discoverTableHeading returns when
					// it finds no heading; a real heading containing null or zero is skipped as
					// well.
					if (heading.equals("")) return;
					if (heading.indexOf("null") > -1) return;
					if (heading.indexOf("zero") > -1) return;
			
					resize_ActionPanel(true, topPn);
					changeTopActionPanel(currentFocused, heading, true);
					
				}
				else
				{
					topPn = getTablePanel(currentFocused);
					if (topPn != null)
						resize_ActionPanel(false, topPn);
					changeTopActionPanel(currentFocused, "", false);
				}
			}
			catch (Exception e)
			{
				System.out.println("error in updateActionPanel");
				e.printStackTrace();
			}
		}
	}
	
	public static LorriRiaSplittablePanel getTablePanel(
		LorriRiaSplittablePanel currentFocused)
	{
		// Returns the first child of the focused panel's component 1, fetched with getComponent(1,
		// true), when that child is a LorriRiaSplittablePanel, else null. A panel with fewer than
		// two children returns null.
		if (currentFocused == null || 
			currentFocused.getComponentCount() < 2) return null;
		Container tmp =
				(((Container)
					currentFocused.getComponent(1, true)));
		
		Component[] components = tmp.getComponents();
		
		if (components == null || components.length < 1
			|| !(components[0] instanceof LorriRiaSplittablePanel)) return null;
	
		return (LorriRiaSplittablePanel) components[0];
	}
		
	public static String discoverTableHeading(LorriRiaSplittablePanel topPn)
	{
		// Finds a table section's heading: from component 1 of topPn, its first child, then that
		// child's component 1, the first JLabel with non-empty text wins. The panel holding the
		// label is stored as topPn's title bar action panel, and the listeners of the button named
		// tablePanelFind are stored on topPn for the top toolbar's find buttons.
		String heading = "null or zero";
		Component[] comps;
		Container availableTopPns;
		Container acTopPn;
		Container comp; 
		EcsMainFrame topLevel = null;
		
		// Each missing or empty level stops the search and returns the sentinel text unchanged.
		if (topPn == null || topPn.getComponentCount() == 0)
		{
			return heading;
		}
		
		topLevel = 
			(EcsMainFrame) topPn.getTopLevelAncestor();
			
		availableTopPns = 
			(Container) topPn.getComponent(1, true);
				
		if (availableTopPns == null || availableTopPns.getComponentCount() == 0)
		{
			return heading;
		}
		
		acTopPn = 
			(Container) availableTopPns.getComponent(0); 
		
		if (acTopPn == null || acTopPn.getComponentCount() == 0)
		{
			return heading;
		}
		comp = 
			(Container) acTopPn.getComponent(1); 
				
		if (comp == null || comp.getComponentCount() == 0)
		{
			return heading;
		}
		
		comps = comp.getComponents();
		
		for (int j = 0; j < comps.length; j++)
		{
			if (comps[j] instanceof JLabel)
			{
				heading = ((JLabel) comps[j]).getText();
				// A JLabel with empty text still replaces heading, and the loop moves on to the
				// next JLabel.
				if (heading != null && heading.length() > 0)
				{	
					topPn.setTitlebarActionPanel((LorriRiaSplittablePanel) acTopPn);
					break;
				}
			}
		}
		
		// Component 0 of the title bar panel holds the section's buttons, among them the find
		// button.
		comps = 
			((Container) acTopPn.getComponent(0)).getComponents();
		
		for (int p = 0; p < comps.length; p++)
		{	
			if (comps[p].getName() != null &&
				comps[p].getName().equals("tablePanelFind"))
			{
				// The find button's action listeners are handed to topPn.
				topPn.setFindActionListeners(comps[p].getListeners(
					ActionListener.class));
			}
		}
		
		return heading;
	}

	public static LorriRiaSplittablePanel getNamedPanel(
		LorriRiaSplittablePanel srcPnl, String name)
	{
		LorriRiaSplittablePanel targetPnl = null;
		int index = 0;
		// Only direct children are searched, in component order.
		Component[] comps = srcPnl.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			// Returns the first child with the given name, or null. The match must be an
			// LorriRiaSplittablePanel.
			if (comps[i].getName() != null && comps[i].getName().equals(name))
			{
				targetPnl = (LorriRiaSplittablePanel) comps[i];
				break;
			}
		}
		return targetPnl;
	}

	/**
	 * This method changes the top action panel according to the user pick.
	 * @param panel - current focused panel
	 * @param title  - title for the action panel
	 * @param visibility - to indicate the visibility
	 */
	public static void changeTopActionPanel (LorriRiaSplittablePanel panel, String title, boolean visibility ) {
		// Rebuilds the focused panel's top toolbar for its view. The view name comes from the top
		// label cut at the first dash; Properties is handled here and other views go to their own
		// methods. For Properties, visible mode appends title to the label and inserts new filter
		// and find buttons after the first toolbar component, while hidden mode strips the label
		// and drops those buttons.
		try {	
		String panelName = getTextForFocusedToolbarLabel (panel);
		if (panelName.trim().startsWith ("Properties") ) {
			// ACTION_PANEL_PRESENT stops a second visible call, which would append the title and
			// insert the buttons again.
			if (visibility && panel.ACTION_PANEL_PRESENT)
				return;
			LorriRiaSplittablePanel splittablePanel = null;
			LorririaToolbarButton topFilter = null;
			LorririaToolbarButton findImg = null;
			Component[] topActionComponents = null;
			
			LorriRiaSplittablePanel topActionPanel=getNamedPanel (panel, "splittablePanel_topActionPanel");
			if (topActionPanel==null)
				return;
			if (visibility) {
				topActionComponents = topActionPanel.getComponents();
				for (int j=0; j<topActionComponents.length; j++) {
					if (topActionComponents[j] instanceof JLabel) {
						JLabel topActionPanelLabel =(JLabel)topActionComponents[j];
						if (title.length() > 0) {
							// Example: label Properties with title Disk 1 gives Properties-Disk 1;
							// getTextForFocusedToolbarLabel still reads Properties because it cuts
							// at the first dash.
							String titleAppended = topActionPanelLabel.getText().trim()+"-"+title.trim();
							topActionPanelLabel.setText(titleAppended);
						} else {
							String labelText = topActionPanelLabel.getText();
							if (labelText.indexOf("-")>= 0 )
								topActionPanelLabel.setText (labelText.substring(0,labelText.indexOf("-")));
						}
						topActionPanelLabel.repaint();
						panel.ACTION_PANEL_PRESENT = true;
					} else if (topActionComponents[j] instanceof LorriRiaSplittablePanel) {
						splittablePanel = (LorriRiaSplittablePanel)topActionComponents[j];
						topFilter = createButton("images/toolbar/Filter.gif", null, Color.white, "visible");
						findImg = createButton("images/toolbar/Find.gif", null, Color.white, "visible");
						topFilter.setName("filterLabel");
						findImg.setName("findLabel");
						// The new find button receives the listeners discoverTableHeading copied
						// from the section's own find button, so both run the same handlers.
						LorriRiaSplittablePanel currentPanel = getTablePanel(panel);
						if(currentPanel!=null){
						ActionListener[] findListeners = currentPanel.getFindActionListeners();
						for (int i = 0; findListeners != null && i < findListeners.length; i++) {
							findImg.addActionListener(findListeners[i]);
						}
						}
						Component[] splittableComponents = splittablePanel.getComponents();
						splittablePanel.removeAll();						
						splittablePanel.setLayout(new GridBagLayout());
						// gridx is set to the current component count before each add, so
						// components line up left to right in the order they are added.
						GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);		
						splittablePanel.add(splittableComponents[0], gridBagConstraints);					
						//filter
						gridBagConstraints.gridx=splittablePanel.getComponentCount();  
						splittablePanel.add(topFilter, gridBagConstraints);
						//find 
						gridBagConstraints.gridx=splittablePanel.getComponentCount();  
						splittablePanel.add(findImg, gridBagConstraints);
						// remaining components
						for (int k=1; k<splittableComponents.length; k++) {
							gridBagConstraints.gridx=splittablePanel.getComponentCount();  
							splittablePanel.add(splittableComponents[k], gridBagConstraints);
						}						
					}
				}
				
			} else {
	
				topActionComponents = topActionPanel.getComponents();
				for (int j=0; j<topActionComponents.length; j++) {
					// Hidden mode trims only LorririaLabel children, and clears
					// ACTION_PANEL_PRESENT only when the label had a dash to cut.
					if (topActionComponents[j] instanceof  LorririaLabel) {
						LorririaLabel topActionPanelLabel =(LorririaLabel)topActionComponents[j];
						String labelTxt= topActionPanelLabel.getText();
						if (labelTxt != null && labelTxt.indexOf("-") > - 1 ){
							topActionPanelLabel.setText(topActionPanelLabel.getText().substring(0,topActionPanelLabel.getText().indexOf("-")));
							panel.ACTION_PANEL_PRESENT = false;
						}
					} else if (topActionComponents[j] instanceof LorriRiaSplittablePanel) {
						splittablePanel = (LorriRiaSplittablePanel)topActionComponents[j];
						Component[] splittableComponents=splittablePanel.getComponents();
						splittablePanel.removeAll();
						splittablePanel.setLayout(new GridBagLayout());
						GridBagConstraints gridBag= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,
							GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
						for (int k=0; k<splittableComponents.length; k++) {
							// Filter and find buttons added in visible mode are recognised by name
							// and left out.
							if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("filterLabel")
									|| (splittableComponents[k].getName()).equals("findLabel")))
								continue;
							gridBag.gridx=splittablePanel.getComponentCount();
							splittablePanel.add(splittableComponents[k], gridBag);
						}
					}
				}
			}
			// splittablePanel is still null when the top action panel has no LorriRiaSplittablePanel
			// child. The resulting exception is caught and logged.
			splittablePanel.validate();
			splittablePanel.repaint();
		} else if (panel !=null && panelName.trim().startsWith ("Performance") ) {
			// Non-Properties views are dispatched by prefix; a null panel yields an empty label
			// and matches none of them.
			changeTopActionPanel_Performance (panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Topology") ) {
			changeTopActionPanel_Topology (panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("At A Glance") ) {
			changeTopActionPanel_AtaGlance (panel, title, visibility );
		} else if (panel !=null && (panelName.trim().startsWith ("Relationship"))) {
			changeTopActionPanel_Relationship (panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Agents") ) {
			changeTopActionPanel_Agents (panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Visual Storage") ) {
			changeTopActionPanel_VisualStorage (panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Physical Display") ) {
			changeTopActionPanel_PhysicalDisplay (panel, title, visibility );
		} else if (panel !=null && panelName.trim().startsWith ("Free Space") ) {
			changeTopActionPanel_FreeSpace (panel, title, visibility );
		} 
	
		}catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "changeTopActionPanel", "Error in changing top action panel:" +errorMsg);
			e.printStackTrace();
		}
	}
	
    
      
	public static void changeTopActionPanel_Performance (LorriRiaSplittablePanel panel, String title, boolean visibility ) {
		// Only hidden mode changes anything for Performance: each toolbar panel is relaid out
		// without the chartLabel and tableLabel children, and the action button's listeners are
		// replaced by one popup listener.
		JLabel topActionPanelLabel = null;
		LorriRiaSplittablePanel splittablePanel = null;
		LorriRiaSplittablePanel topActionPanel=getNamedPanel (panel, "splittablePanel_topActionPanel");
		if (topActionPanel==null) 
			return;
		if (!visibility) {
			Component[] topPanelComponent = topActionPanel.getComponents();
			for (int j=0; topPanelComponent!=null && j<topPanelComponent.length; j++) {
				if (topPanelComponent[j] instanceof LorririaLabel) {
					topActionPanelLabel = (LorririaLabel)topPanelComponent[j];
				}
				if (topPanelComponent[j] instanceof LorriRiaSplittablePanel) {
					splittablePanel = (LorriRiaSplittablePanel) topPanelComponent[j];
					Component[] splittableComponents = splittablePanel.getComponents();
					splittablePanel.removeAll();
					splittablePanel.setLayout(new GridBagLayout());
					GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
					for (int k=0; k<splittableComponents.length; k++) {
						if (splittableComponents[k].getName() != null && splittableComponents[k].getName().equals("toprightpanel_actionbutton")) {
							//remove the previous action listeners, if any.
							AbstractButton th = (AbstractButton)splittableComponents[k];
							// Removing each existing listener before adding one keeps repeated
							// calls from stacking popup listeners.
							EventListener[] actionListeners = th.getListeners(ActionListener.class);
							// if multiple listeners are added 		
							for (int i =0; actionListeners != null && i < actionListeners.length; i++)
								th.removeActionListener((ActionListener)actionListeners[i]);

							th.addActionListener(new ActionButtonPopupActionListener());	
						}
						if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("chartLabel") ||
								(splittableComponents[k].getName()).equals("tableLabel"))) {
							
						} else {
							gridBagConstraints.gridx=splittablePanel.getComponentCount();  
							splittablePanel.add(splittableComponents[k], gridBagConstraints);
						}
					}
				}
			}
		} 
	}
	
    
    /**
	 * @param panel - current focused panel
	 * @param title  - title for the action panel
	 * @param visibility - to indicate the visibility
	 */
	public static void changeTopActionPanel_Topology (LorriRiaSplittablePanel panel, String title, boolean visibility ) {
		// Hidden mode resets the label to Topology, rewires the action button and drops the find,
		// show-links and show-neighbours buttons. Visible mode creates those three buttons and
		// lays out the first toolbar component, find, show links, show neighbours, then the rest,
		// skipping older copies by name.
		try {
			LorriRiaSplittablePanel splittablePanel = null;
			LorriRiaSplittablePanel topActionPanel=getNamedPanel (panel, "splittablePanel_topActionPanel");
			if (topActionPanel==null) 
				return;
			if (!visibility) {
				Component[] topPanelComponent = topActionPanel.getComponents();
				for (int j=0; topPanelComponent!=null && j<topPanelComponent.length; j++) {
					if (topPanelComponent[j] instanceof LorririaLabel) {
						// The shared static label is replaced by the last LorririaLabel child found.
						m_topologyLabel = (LorririaLabel)topPanelComponent[j] ;
						if (!visibility)
							m_topologyLabel.setText("Topology");
					}
					if (topPanelComponent[j] instanceof LorriRiaSplittablePanel) {
						splittablePanel = (LorriRiaSplittablePanel) topPanelComponent[j];
						Component[] splittableComponents = splittablePanel.getComponents();
						splittablePanel.removeAll();
						splittablePanel.setLayout(new GridBagLayout());
						GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
						for (int k=0; k<splittableComponents.length; k++) {
							if (splittableComponents[k].getName() != null && (splittableComponents[k].getName()).equals("toprightpanel_actionbutton")) {
								
								AbstractButton th = (AbstractButton)splittableComponents[k];
								EventListener[] actionListeners = th.getListeners(ActionListener.class);
								// if multiple listeners are added 		
								for (int i =0; actionListeners != null && i < actionListeners.length; i++)
									th.removeActionListener((ActionListener)actionListeners[i]);
								
								th.addActionListener(new ActionButtonPopupActionListener());	
							}
							if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("showneighborsLabel") 
									|| (splittableComponents[k].getName()).equals("showlinksLabel")
									|| splittableComponents[k].getName().equals("findLabel"))) {
							} else {
								gridBagConstraints.gridx=splittablePanel.getComponentCount();  
								splittablePanel.add(splittableComponents[k], gridBagConstraints);
							}
						}
					}
				}
			} else {
				if (topActionPanel != null) {
					if (visibility) {
						Component[] topPanelComponent = topActionPanel.getComponents();
						
						JLabel topActionPanelLabel=null;
						LorriRiaSplittablePanel splittablePanel1 = null;
						for (int j=0; j<topPanelComponent.length; j++) {
							if (topPanelComponent[j] instanceof LorririaLabel) {
								topActionPanelLabel = (LorririaLabel) topPanelComponent[j] ;
							
							}
							if (topPanelComponent[j] instanceof LorriRiaSplittablePanel) {
								splittablePanel1 = (LorriRiaSplittablePanel) topPanelComponent[j];
								
								 LorririaToolbarButton show_links = createButton("images/toolbar/show_links.gif" ,null,Color.white,"visible");
								 final LorririaToolbarButton show_links2 = show_links;
								 LorririaToolbarButton show_neighbors = createButton("images/toolbar/show_neighbors.gif" ,null,Color.white,"visible");
								 LorririaToolbarButton topFindImg = createButton("images/toolbar/Find.gif" ,null,Color.white,"visible");
								 show_links.setName("showlinksLabel");
								 show_links.setActionCommand("showlinks");
								 // The show-links button is stored in the focused panel's table
								 // map under show_links, next to table DAOs;
								 // setUpResizePanelVisibility skips such non-DAO values.
								 final EcsMainFrame main_frame = EcsMainFrame.getMainFrame();
								 (main_frame.rightPane.getCurrentFocusedPanel()).hmTargetTables.put("show_links",show_links);
								 show_links.addActionListener(new ActionListener(){

									public void actionPerformed(ActionEvent e) {		
										// A click first makes the panel three levels above the
										// button the focused panel, then toggles between showlinks
										// and hidelinks, switching the icon and calling showLinks
										// or hideLinks on the focused panel's graphic entry, or on
										// its topo_container entry when graphic is null.
										if( (show_links2.getParent().getParent().getParent()) instanceof LorriRiaSplittablePanel){
											LorriRiaSplittablePanel pp= (LorriRiaSplittablePanel)(show_links2.getParent().getParent().getParent());
											
											main_frame.rightPane.setCurrentFocusedPanel(pp);
										}
										
										String command = show_links2.getActionCommand();
										System.out.println(command);
										EcsMainFrame mainFrame = EcsMainFrame.getMainFrame();
										LorririaToolbarButton focusedShowLinks =(LorririaToolbarButton )(mainFrame.rightPane.getCurrentFocusedPanel()).hmTargetTables.get("show_links");
										
										if (command.equals("showlinks"))
										{											
											show_links2.setActionCommand("hidelinks");
											show_links2.setIcon(new ImageIcon("images/toolbar/hide_links.gif"));
											CommonClass.topologyGraphicPanel = (EccTopologyDrawGraphic)(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel()).hmTargetTables.get("graphic");
											if (CommonClass.topologyGraphicPanel != null) CommonClass.topologyGraphicPanel.showLinks(); else ((TopologyContainer)(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel()).hmTargetTables.get("topo_container")).showLinks(true);
										}
										else
										{			
											show_links2.setActionCommand("showlinks");
											show_links2.setIcon(new ImageIcon("images/toolbar/show_links.gif"));
											CommonClass.topologyGraphicPanel = (EccTopologyDrawGraphic)(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel()).hmTargetTables.get("graphic");
											if (CommonClass.topologyGraphicPanel != null) CommonClass.topologyGraphicPanel.hideLinks(); else ((TopologyContainer)(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel()).hmTargetTables.get("topo_container")).showLinks(false);
										}	

									}
									 
								 });
								 show_neighbors.setName("showneighborsLabel");
								 topFindImg.setName("findLabel");
								LorriRiaSplittablePanel currentPanel = getTablePanel(panel);
								if(currentPanel!=null){
								ActionListener[] findListeners = currentPanel.getFindActionListeners();
								for (int i = 0; findListeners != null && i < findListeners.length; i++) {
									topFindImg.addActionListener(findListeners[i]);
								}
								}
								// The first existing toolbar component must be a JButton; on each
								// visible call it receives one more popup listener built with a
								// fixed argument, and it stays first in the row.
								Component[] splittableComponents = splittablePanel1.getComponents();
								splittablePanel1.removeAll();
								splittablePanel1.setLayout(new GridBagLayout());
								GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel1.getComponentCount(),0, 1, 1, 0.0, 0.0,
									GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
								((JButton)splittableComponents[0]).addActionListener(new ActionButtonPopupActionListener("41"));
								 
								splittablePanel1.add(splittableComponents[0], gridBagConstraints);
								//find
								gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
								splittablePanel1.add(topFindImg, gridBagConstraints);
								// show links
								gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
								splittablePanel1.add(show_links, gridBagConstraints);
								// show neighbors 
								gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
								splittablePanel1.add(show_neighbors, gridBagConstraints);
								
								for (int i=1; i<splittableComponents.length; i++) {
									gridBagConstraints.gridx=splittablePanel1.getComponentCount();
									if (splittableComponents[i].getName() != null && ((splittableComponents[i].getName()).equals("showneighborsLabel") 
											|| (splittableComponents[i].getName()).equals("showlinksLabel")
											|| splittableComponents[i].getName().equals("findLabel"))) {
									} else {
										splittablePanel1.add(splittableComponents[i], gridBagConstraints);
									}
									
								}
							
							}
						}
						
						
					} 
				}
			}
		}
		catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "changeTopActionPanel_Topology", "Error in changing top action panel for Topology view:" +errorMsg);
			
		}
	}
	
	
    
    /**
	 * This method changes the top action panel according to the user pick. 
	 * @param panel - current focused panel
	 * @param title  - title for the action panel
	 * @param visibility - to indicate the visibility
	 */
	public static void changeTopActionPanel_Relationship (LorriRiaSplittablePanel panel, String title, boolean visibility ) {
		// Hidden mode rewires the action button and drops the relationship table and find buttons.
		// Visible mode creates a table button, whose RelationShipActionListener receives the
		// button itself, and a find button carrying the section's find listeners, and places them
		// after the first toolbar component.
		try {
		JLabel topActionPanelLabel = null;
		int i =0;
		LorriRiaSplittablePanel splittablePanel = null;
		LorriRiaSplittablePanel topActionPanel=getNamedPanel (panel, "splittablePanel_topActionPanel");
		if (topActionPanel==null) {
			return;
		}
		if (!visibility) {
			Component[] topPanelComponent = topActionPanel.getComponents();
			for (int j=0; topPanelComponent!=null && j<topPanelComponent.length; j++) {
				if (topPanelComponent[j] instanceof LorririaLabel) {
					topActionPanelLabel = (LorririaLabel)topPanelComponent[j] ;
				}
				if (topPanelComponent[j] instanceof LorriRiaSplittablePanel) {
					splittablePanel = (LorriRiaSplittablePanel) topPanelComponent[j];
					Component[] splittableComponents = splittablePanel.getComponents();
					splittablePanel.removeAll();
					splittablePanel.setLayout(new GridBagLayout());
					GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel.getComponentCount(),0, 1, 1, 0.0, 0.0,
							GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
					for (int k=0; k<splittableComponents.length; k++) {
						if (splittableComponents[k].getName() != null && (splittableComponents[k].getName()).equals("toprightpanel_actionbutton")) {
							//remove the previous action listeners, if any.
							AbstractButton th = (AbstractButton)splittableComponents[k];
							EventListener[] actionListeners = th.getListeners(ActionListener.class);
							// if multiple listeners are added 		
							for (i =0; actionListeners != null && i < actionListeners.length; i++)
								th.removeActionListener((ActionListener)actionListeners[i]);
							th.addActionListener(new ActionButtonPopupActionListener());	
						}

						// Children named relationship_tableLabel or findLabel are dropped, so a
						// later visible call adds fresh ones without duplicates.
						if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("relationship_tableLabel") 
								|| splittableComponents[k].getName().equals("findLabel"))) {
						} else {
							gridBagConstraints.gridx=splittablePanel.getComponentCount();  
							splittablePanel.add(splittableComponents[k], gridBagConstraints);
						}
					}
				}
			}
		} else {
			if (topActionPanel != null) {
				if (visibility) {
					Component[] topPanelComponent = topActionPanel.getComponents();
					
					JLabel topActionPanelLabel1 = null;
					LorriRiaSplittablePanel splittablePanel1 = null;
					// The inner loop below keeps its own index, so the outer loop visits every
					// component.
					for (i=0; i<topPanelComponent.length; i++) {
						if (topPanelComponent[i] instanceof LorririaLabel) {
							topActionPanelLabel1 = (LorririaLabel) topPanelComponent[i] ;
						
						}
						if (topPanelComponent[i] instanceof LorriRiaSplittablePanel) {
							splittablePanel1 = (LorriRiaSplittablePanel) topPanelComponent[i];
							
							LorririaToolbarButton relationship_table = createButton("images/performance/tablebutton.jpg" ,null,Color.white,"visible");
							relationship_table.setActionText("Table");
							relationship_table.addActionListener(new RelationShipActionListener(relationship_table));
							relationship_table.setVisible(true);
							
							 LorririaToolbarButton topFindImg = createButton("images/toolbar/Find.gif" ,null,Color.white,"visible");
							 relationship_table.setName("relationship_tableLabel");
					
							 topFindImg.setName("findLabel");
							 topFindImg.setVisible(true);
							LorriRiaSplittablePanel currentPanel = getTablePanel(panel);
							if(currentPanel!=null){
							ActionListener[] findListeners = currentPanel.getFindActionListeners();
							for (int j = 0; findListeners != null && j < findListeners.length; j++) {
								topFindImg.addActionListener(findListeners[j]);
							}
							}
							Component[] splittableComponents = splittablePanel1.getComponents();
							splittablePanel1.removeAll();
							splittablePanel1.setLayout(new GridBagLayout());
							GridBagConstraints gridBagConstraints= new GridBagConstraints(splittablePanel1.getComponentCount(),0, 1, 1, 0.0, 0.0,
								GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new  Insets (1, 0, 0, 0), 0, 0);
							 
							splittablePanel1.add(splittableComponents[0], gridBagConstraints);
							//find
							gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
							splittablePanel1.add(topFindImg, gridBagConstraints);
							// relationship table
							gridBagConstraints.gridx=splittablePanel1.getComponentCount();  
							splittablePanel1.add(relationship_table, gridBagConstraints);
							
							
							for (int k=1; k<splittableComponents.length; k++) {
								gridBagConstraints.gridx=splittablePanel1.getComponentCount();
								if (splittableComponents[k].getName() != null && ((splittableComponents[k].getName()).equals("relationship_tableLabel") 
										|| splittableComponents[k].getName().equals("findLabel"))) {
								} else {
									splittablePanel1.add(splittableComponents[k], gridBagConstraints);
								}
								
							}
						
							
						}
					}
					
					
				} 
			}
		}
		}catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "changeTopActionPanel_Relationship", "Error in changing top action panel for Relationship view:" +errorMsg);
			
		}
	}

	
	/**
	 * For the Agents view. Hidden mode rewires the action button and drops the show-neighbours,
	 * show-links, find and table buttons. Visible mode builds a hidden filter button plus
	 * show-all, links, find and table buttons after the first toolbar component; their listeners
	 * act on the focused panel's graphic and GraphicPanel entries.
	 */
	public static void changeTopActionPanel_Agents(LorriRiaSplittablePanel panelArgument,String replacechar,boolean isGraphicPanel){
		
		try{
			LorriRiaSplittablePanel panelLorriRiaSplittablePanel_topActionpane;
			panelLorriRiaSplittablePanel_topActionpane = getNamedPanel(panelArgument,"splittablePanel_topActionPanel");
			if(panelLorriRiaSplittablePanel_topActionpane == null)
				return;
			

			if(isGraphicPanel == false)
			{
				Component[] components = panelLorriRiaSplittablePanel_topActionpane.getComponents();
				for(int i=0;components!=null && i<components.length;i++)
				{
					LorririaLabel label = null;
					if(components[i] instanceof LorririaLabel){
						label = (LorririaLabel)components[i];
					}	
					if(components[i] instanceof LorriRiaSplittablePanel){
						LorriRiaSplittablePanel  splittablePanel = (LorriRiaSplittablePanel)components[i];
						Component[] ewavepanels = splittablePanel.getComponents();
						splittablePanel.removeAll();
						splittablePanel.setLayout(new GridBagLayout());
						GridBagConstraints gbc = new GridBagConstraints(splittablePanel.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 11, 2, new Insets(1, 0, 0, 0), 0, 0);
						for(int lorririaLabelIndex = 0;lorririaLabelIndex < ewavepanels.length ; lorririaLabelIndex++){
							if((ewavepanels[lorririaLabelIndex].getName()!=null && ewavepanels[lorririaLabelIndex].getName().equals("toprightpanel_actionbutton")))
							{
								// replace the action button's listeners with the popup listener
								AbstractButton abstractbutton = (AbstractButton)ewavepanels[lorririaLabelIndex];
								EventListener[] actionListeners = abstractbutton.getListeners(ActionListener.class);
								for(int listenerIndex = 0; actionListeners!=null && listenerIndex < actionListeners.length; listenerIndex++)
				                	abstractbutton.removeActionListener((ActionListener)actionListeners[listenerIndex]);
								abstractbutton.addActionListener(new ActionButtonPopupActionListener());
							}
							if(ewavepanels[lorririaLabelIndex].getName()!=null && (ewavepanels[lorririaLabelIndex].getName().equals("showneighborsLabel") || ewavepanels[lorririaLabelIndex].getName().equals("showlinksLabel")|| ewavepanels[lorririaLabelIndex].getName().equals("findLabel")|| ewavepanels[lorririaLabelIndex].getName().equals("tableLabel")))
								continue;
							else{
							gbc.gridx = splittablePanel.getComponentCount();
							splittablePanel.add(ewavepanels[lorririaLabelIndex], gbc);
							}
						}
					}
				}
			}
		
		else 
		{
			if(panelLorriRiaSplittablePanel_topActionpane!=null )
			{
				if(isGraphicPanel == true)
				{
					Component[] components = panelLorriRiaSplittablePanel_topActionpane.getComponents();
					LorriRiaSplittablePanel graphicsPanel = null;
					for(int i=0;i<components.length;i++)
					{
						LorririaLabel label = null;
						if(components[i] instanceof LorririaLabel){
							label = (LorririaLabel)components[i];
						}	
						if(components[i] instanceof LorriRiaSplittablePanel){
							graphicsPanel = (LorriRiaSplittablePanel)components[i];
							LorririaToolbarButton div = null;
							LorririaToolbarButton show_links = null;
							LorririaToolbarButton show_neighbors = null;
							LorririaToolbarButton find = null;
							LorririaToolbarButton table = null;
							// The filter button starts hidden and becomes visible only in table
							// view.
							div = createButton("images/toolbar/filter.gif",  null,  Color.white, "visible");
							div.setVisible(false);
							show_neighbors = createButton("images/toolbar/showall_agents.gif",  null,  Color.white, "visible");
							show_neighbors.setActionCommand("showall");
							// The links button starts with command hidelinks, the state in which a
							// click hides the links.
							show_links  = createButton("images/toolbar/hide_links.gif",  null,  Color.white, "visible");
							show_links.setActionCommand("hidelinks");
							find = createButton("images/toolbar/Find.gif",  null,  Color.white, "visible");
							find.setActionCommand("hide");
							table = createButton("images/toolbar/table.gif",  null,  Color.white, "visible");
							table.setActionCommand("table");
							final LorririaToolbarButton tempbutton = table;
							final LorririaToolbarButton tempLinkbutton = show_links;
							final LorririaToolbarButton tempdiv = div;
							final LorririaToolbarButton tempNeighbourbutton = show_neighbors;
							find.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent ae){
									// Find toggles the visibility of component 2 of the
									// GraphicPanel entry's component vector; the section's find
									// listeners are added to the same button below.
									LorriRiaSplittablePanel splittablePanel1 = (LorriRiaSplittablePanel)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("GraphicPanel") ;
									splittablePanel1 = (LorriRiaSplittablePanel)splittablePanel1.getComponetsVector().get(2);
									if(splittablePanel1.isVisible())
										splittablePanel1.setVisible(false);
									else
										splittablePanel1.setVisible(true);
								}
							});
							table.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent ae){
									String command = tempbutton.getActionCommand();
									EcsMainFrame mainframe = EcsMainFrame.getMainFrame();
									// Table view hides the links button, shows the filter and
									// switches the CardLayout of the graphic's grandparent to
									// TableView; the other branch reverses this and shows MapView.
									if(command.equals("table")){
										tempLinkbutton.setVisible(false);
										tempdiv.setVisible(true);
										tempbutton.setActionCommand("map");
										tempbutton.setIcon(new ImageIcon("images/toolbar/map.gif"));
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										// The graphic's grandparent must use a CardLayout with
										// cards named TableView and MapView.
										LorriRiaSplittablePanel splitparent = (LorriRiaSplittablePanel)tempGraphic.getParent().getParent();
										CardLayout cardLayout = (CardLayout)splitparent.getLayout();
										cardLayout.show(splitparent,"TableView");
									}
									else{
										tempLinkbutton.setVisible(true);
										tempdiv.setVisible(false);
										tempbutton.setActionCommand("table");
										tempbutton.setIcon(new ImageIcon("images/toolbar/table.gif"));
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										LorriRiaSplittablePanel splitparent = (LorriRiaSplittablePanel)tempGraphic.getParent().getParent();
										CardLayout cardLayout = (CardLayout)splitparent.getLayout();
										cardLayout.show(splitparent,"MapView");
									}
								}
									
							});
							show_links.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent ae){
									String command = tempLinkbutton.getActionCommand();
									EcsMainFrame mainframe = EcsMainFrame.getMainFrame();
									if(command.equals("showlinks")){
										tempLinkbutton.setActionCommand("hidelinks");
										tempLinkbutton.setIcon(new ImageIcon("images/toolbar/hide_links.gif"));
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										tempGraphic.showLinks();
										tempGraphic.repaint();
									}
									else{
										tempLinkbutton.setActionCommand("showlinks");
										tempLinkbutton.setIcon(new ImageIcon("images/toolbar/show_links.gif"));
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										tempGraphic.hideLinks();
										tempGraphic.repaint();
									}
								}
									
							});
							show_neighbors.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent ae){
									String command = tempNeighbourbutton.getActionCommand();
									EcsMainFrame mainframe = EcsMainFrame.getMainFrame();
									// The command stays showall, so each click calls expandAll.
									if(command.equals("showall")){
										EccAgentDrawGraphic tempGraphic = (EccAgentDrawGraphic)mainframe.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
										tempGraphic.expandAll();
										tempGraphic.repaint();
									}
								}
									
							});
							show_links.setName("showlinksLabel");
							show_neighbors.setName("showneighborsLabel");
							find.setName("findLabel");
							table.setName("tableLabel");
							div.setName("filter");
							LorriRiaSplittablePanel parent = null ;
							parent = getTablePanel(panelArgument);
							if(parent!=null)
							{
								ActionListener[] actionlistens = parent.getFindActionListeners();
								for(int listenerIndex = 0;actionlistens!=null &&  listenerIndex<actionlistens.length; listenerIndex++)
								{
									find.addActionListener(actionlistens[listenerIndex]);
								}
							}
							Component[] ewavepanels = graphicsPanel.getComponents();
							graphicsPanel.removeAll();
							graphicsPanel.setLayout(new GridBagLayout());
							// The constants 11 and 2 are GridBagConstraints.NORTH and HORIZONTAL,
							// the same anchor and fill the other toolbar methods use.
							GridBagConstraints gbc = new GridBagConstraints(graphicsPanel.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 11, 2, new Insets(1, 0, 0, 0), 0, 0);
							graphicsPanel.add(ewavepanels[0], gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(div,gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(show_neighbors, gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(show_links, gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(find, gbc);
							gbc.gridx = graphicsPanel.getComponentCount();
							graphicsPanel.add(table, gbc);
							for(int i1=1;i1<ewavepanels.length;i1++)
							{
								gbc.gridx = graphicsPanel.getComponentCount();
								String name = ewavepanels[i1].getName();
								// Older copies of the new buttons, the filter included, are
								// skipped by name.
								if(name == null || (!name.equals("showneighborsLabel")&& !name.equals("showlinksLabel") && !name.equals("findLabel") && !name.equals("tableLabel") && !name.equals("filter")))
										graphicsPanel.add(ewavepanels[i1], gbc);
							}
						}
						
					}
				}
			}
				
		}
		
	}
	catch(Exception e){
		e.printStackTrace();
		errorMsg=e.toString();
		EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass","changeTopActionPanel_Agents","Error in changing top action panel for Agents view:"+errorMsg);
	}
	
	}
	


	
		/**
		 * For the At A Glance view. Hidden mode rewires the action button and drops the ten named
		 * buttons. Visible mode builds disabled first, back, next and last buttons, an action
		 * button with a popup listener, a filter, a show-all button, and hidden links, find and
		 * table buttons, and lays them out in that order before the remaining components.
		 */
		public static void changeTopActionPanel_AtaGlance(LorriRiaSplittablePanel panelArgument,String replacechar,boolean isGraphicPanel){
			try{
				LorriRiaSplittablePanel panelLorriRiaSplittablePanel_topActionpane;
				panelLorriRiaSplittablePanel_topActionpane = getNamedPanel(panelArgument,"splittablePanel_topActionPanel");
				if(panelLorriRiaSplittablePanel_topActionpane == null)
					return;


				if(isGraphicPanel == false)
				{
					Component[] components = panelLorriRiaSplittablePanel_topActionpane.getComponents();
					for(int i=0;components!=null && i<components.length;i++)
					{
						LorririaLabel label = null;
						if(components[i] instanceof LorririaLabel){
							label = (LorririaLabel)components[i];
						}	
						if(components[i] instanceof LorriRiaSplittablePanel){
							LorriRiaSplittablePanel  splittablePanel = (LorriRiaSplittablePanel)components[i];
							Component[] ewavepanels = splittablePanel.getComponents();
							System.out.println(i);
							splittablePanel.removeAll();
							splittablePanel.setLayout(new GridBagLayout());
							GridBagConstraints gbc = new GridBagConstraints(splittablePanel.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 11, 2, new Insets(1, 0, 0, 0), 0, 0);
							for(int lorririaLabelIndex = 0;lorririaLabelIndex < ewavepanels.length ; lorririaLabelIndex++){
								if((ewavepanels[lorririaLabelIndex].getName()!=null && ewavepanels[lorririaLabelIndex].getName().equals("toprightpanel_actionbutton")))
								{
									// replace the action button's listeners with the popup listener
									AbstractButton abstractbutton = (AbstractButton)ewavepanels[lorririaLabelIndex];
									EventListener[] actionListeners = abstractbutton.getListeners(ActionListener.class);
									for(int listenerIndex = 0; actionListeners!=null && listenerIndex < actionListeners.length; listenerIndex++)
					                	abstractbutton.removeActionListener((ActionListener)actionListeners[listenerIndex]);
									abstractbutton.addActionListener(new ActionButtonPopupActionListener());
								}
								if(ewavepanels[lorririaLabelIndex].getName()!=null && (ewavepanels[lorririaLabelIndex].getName().equals("showneighborsLabel") || ewavepanels[lorririaLabelIndex].getName().equals("showlinksLabel")|| ewavepanels[lorririaLabelIndex].getName().equals("findLabel")|| ewavepanels[lorririaLabelIndex].getName().equals("tableLabel") || ewavepanels[lorririaLabelIndex].getName().equals("first")  ||  ewavepanels[lorririaLabelIndex].getName().equals("back")  ||  ewavepanels[lorririaLabelIndex].getName().equals("next")  ||  ewavepanels[lorririaLabelIndex].getName().equals("last")  ||  ewavepanels[lorririaLabelIndex].getName().equals("action")  ||  ewavepanels[lorririaLabelIndex].getName().equals("filter")  ))
									continue;
								else{
								gbc.gridx = splittablePanel.getComponentCount();
								splittablePanel.add(ewavepanels[lorririaLabelIndex], gbc);
								}
							}
						}
					}
				}

			else 
			{
				if(panelLorriRiaSplittablePanel_topActionpane!=null )
				{
					if(isGraphicPanel == true)
					{
						Component[] components = panelLorriRiaSplittablePanel_topActionpane.getComponents();
		   				LorriRiaSplittablePanel graphicsPanel = null;
		    			for(int i=0;i<components.length;i++)
						{
							LorririaLabel label = null;
							if(components[i] instanceof LorririaLabel){
								label = (LorririaLabel)components[i];
							}	
							if(components[i] instanceof LorriRiaSplittablePanel){
								graphicsPanel = (LorriRiaSplittablePanel)components[i];
								LorririaToolbarButton div = null;
								LorririaToolbarButton action=null;
								LorririaToolbarButton show_links = null;
								LorririaToolbarButton show_neighbors = null;
								LorririaToolbarButton find = null;
								LorririaToolbarButton table = null;
								LorririaToolbarButton first = null;
								LorririaToolbarButton back = null;
								LorririaToolbarButton next = null;
								LorririaToolbarButton last = null;
								div = createButton("images/toolbar/filter.gif",  null,  Color.white, "visible");
								action = createButton("images/toolbar/action.gif",  null,  Color.white, "visible");
								action.setActionCommand("act");
								show_neighbors = createButton("images/toolbar/showall_agents.gif",  null,  Color.white, "visible");
								show_neighbors.setActionCommand("showall");
								show_links  = createButton("images/toolbar/hide_links.gif",  null,  Color.white, "visible");
								show_links.setActionCommand("hidelinks");
								show_links.setVisible(false);
								find = createButton("images/toolbar/Find.gif",  null,  Color.white, "visible");
								find.setActionCommand("hide");
								find.setVisible(false);
								table = createButton("images/toolbar/table.gif",  null,  Color.white, "visible");
								table.setActionCommand("table");
								table.setVisible(false);
								first=createButton("images/toolbar/leftend.jpg",null,Color.white,"visible");
								first.setActionCommand("first");
								back=createButton("images/toolbar/left.jpg",null,Color.white,"visible");
								back.setActionCommand("back");
								next=createButton("images/toolbar/right.jpg",null,Color.white,"visible");
								next.setActionCommand("next");
								last=createButton("images/toolbar/rightend.jpg",null,Color.white,"visible");
								
								action.addActionListener(new ActionButtonPopupActionListener());
								
								
								last.setActionCommand("last");
								show_links.setName("showlinksLabel");
								show_neighbors.setName("showneighborsLabel");
								find.setName("findLabel");
								table.setName("tableLabel");
								div.setName("filter");
								first.setName("first");
								back.setName("back");
								next.setName("next");
								last.setName("last");
								action.setName("action");
								// The paging buttons start disabled.
								first.setEnabled(false);
								back.setEnabled(false);
								next.setEnabled(false);
								last.setEnabled(false);
								
								Component[] ewavepanels = graphicsPanel.getComponents();
								graphicsPanel.removeAll();
								graphicsPanel.setLayout(new GridBagLayout());
								// Insets leave a 1-pixel gap to the right of each paging button;
								// last gets 5 to set the paging group apart, after which the gap
								// drops to 0.
								GridBagConstraints gbc = new GridBagConstraints(graphicsPanel.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 11, 2, new Insets(1, 0, 0, 1), 0, 0);
								graphicsPanel.add(first,gbc);
								gbc.gridx=graphicsPanel.getComponentCount();
								graphicsPanel.add(back,gbc);
								gbc.gridx=graphicsPanel.getComponentCount();
								graphicsPanel.add(next,gbc);
								gbc.gridx=graphicsPanel.getComponentCount();
								gbc.insets=new Insets(1, 0, 0, 5);
								graphicsPanel.add(last,gbc);
								gbc.insets = new Insets(1, 0, 0, 0);
								gbc.gridx=graphicsPanel.getComponentCount();
								graphicsPanel.add(action,gbc);
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(div,gbc);
									
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(show_neighbors, gbc);
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(show_links, gbc);
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(find, gbc);
								gbc.gridx = graphicsPanel.getComponentCount();
								graphicsPanel.add(table, gbc);
								
							for(int i1=1;i1<ewavepanels.length;i1++)
								{
									gbc.gridx = graphicsPanel.getComponentCount();
									String name = ewavepanels[i1].getName();
									if(name == null || (!name.equals("showneighborsLabel")&& !name.equals("showlinksLabel") && !name.equals("findLabel") && !name.equals("tableLabel") && !name.equals("first")  && !name.equals("back")  && !name.equals("next")  && !name.equals("last")  && !name.equals("action") && !name.equals("filter")))
											graphicsPanel.add(ewavepanels[i1], gbc);
								}
							}
							
						}
					}
				}
					
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
			errorMsg=e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.common.CommonClass","changeTopActionPanel_Agents","Error in changing top action panel for Agents view:"+errorMsg);
		}
		
		}

  /**
   * change top action panel for each view
   */
  public static void changeTopActionPanel_FreeSpace(
      LorriRiaSplittablePanel splittablePanel, String viewName,
      boolean isActionPanelVisible) {
    // If isActionPanelVisible is false, each LorriRiaSplittablePanel child of the top action panel is
    // re-laid out without the buttons this method names. If it is true, new first/back/next/last,
    // action, filter, showall, hidelinks, find and table buttons are placed ahead of the remaining
    // components. viewName is not read. Every exception is caught and logged, so callers never see
    // a failure.
    LorriRiaSplittablePanel topActionPanel = null;
    LorriRiaSplittablePanel topPanel = null;
    LorririaLabel label = null;
    try {
      topActionPanel = getNamedPanel(splittablePanel,
          "splittablePanel_topActionPanel");
      if (topActionPanel == null) {
        return;
      }
      if (!isActionPanelVisible) {
        Component[] comps1 = topActionPanel.getComponents();
        for (int j = 0; (comps1 != null) && (j < comps1.length); j++) {
          if (comps1[j] instanceof LorririaLabel) {
            label = (LorririaLabel) comps1[j];
          }
          if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
            continue;
          }
          topPanel = (LorriRiaSplittablePanel) comps1[j];
          Component[] comps = topPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = topPanel;

          top_right_s_panel.removeAll();
          top_right_s_panel.setLayout(new GridBagLayout());

          GridBagConstraints gbc_top_right_s_panel = new GridBagConstraints(
              top_right_s_panel.getComponentCount(),// gridx
              0, // gridy
              1, // gridwidth
              1, // gridheight
              0.0, 0.0,
              GridBagConstraints.NORTH,
              GridBagConstraints.HORIZONTAL,// Fill
              new Insets(1, 0, 0, 0), // Insets
              0, 0);

          for (int i = 0; i < comps.length; i++) {
            if ((comps[i].getName() != null)
                && (comps[i].getName()
                    .equals("toprightpanel_actionbutton"))) {
              AbstractButton button = (AbstractButton) comps[i];

              // replace the existing listeners with the popup listener
              EventListener[] listeners = button
                  .getListeners(ActionListener.class);
              for (int k = 0; (listeners != null) && (k < listeners.length); k++) {
                button.removeActionListener((ActionListener) listeners[k]);
              }
              ActionListener actionlistener = new ActionButtonPopupActionListener();
              button.addActionListener(actionlistener);
            }
            if ((comps[i].getName() != null)
                && ((comps[i].getName().equals("showneighborsLabel"))
                    || (comps[i].getName().equals("showlinksLabel"))
                    || (comps[i].getName().equals("findLabel"))
                    || (comps[i].getName().equals("tableLabel"))
                    || (comps[i].getName().equals("first"))
                    || (comps[i].getName().equals("back"))
                    || (comps[i].getName().equals("next"))
                    || (comps[i].getName().equals("last"))
                    || (comps[i].getName().equals("action")) || (comps[i]
                    .getName().equals("filter")))) {
              // Matching names are left out of the row, which drops buttons added by an earlier
              // visible call.
              continue;
            }
            gbc_top_right_s_panel.gridx = top_right_s_panel
                .getComponentCount();
            top_right_s_panel.add(comps[i], gbc_top_right_s_panel);
          }
        }

      } else if (topActionPanel != null) {
        if (isActionPanelVisible) {
          Component[] comps1 = topActionPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = null;
          for (int j = 0; j < comps1.length; j++) {
            if (comps1[j] instanceof LorririaLabel) {
              label = (LorririaLabel) comps1[j];
            }
            if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
              continue;
            }
            top_right_s_panel = (LorriRiaSplittablePanel) comps1[j];

            // A new set of buttons is built for every LorriRiaSplittablePanel child. Copies added by
            // an earlier call are dropped by the name check below, so repeated calls do not
            // duplicate them.
            LorririaToolbarButton filterButton = createButton(
                "images/toolbar/filter.gif", null, Color.white, "visible");
            filterButton.setVisible(false);
            LorririaToolbarButton actButton = createButton(
                "images/toolbar/action.gif", null, Color.white, "visible");
            actButton.setActionCommand("act");

            LorririaToolbarButton showallButton = createButton(
                "images/toolbar/showall_agents.gif", null, Color.white,
                "visible");
            showallButton.setActionCommand("showall");
            showallButton.setVisible(false);

            LorririaToolbarButton hideLinkButton = createButton(
                "images/toolbar/hide_links.gif", null, Color.white,
                "visible");
            hideLinkButton.setActionCommand("hidelinks");
            hideLinkButton.setVisible(false);

            LorririaToolbarButton findButton = createButton(
                "images/toolbar/Find.gif", null, Color.white, "visible");
            findButton.setActionCommand("hide");

            LorririaToolbarButton tableButton = createButton(
                "images/toolbar/table.gif", null, Color.white, "visible");
            tableButton.setActionCommand("table");
            tableButton.setVisible(false);

            LorririaToolbarButton firstButton = createButton(
                "images/toolbar/leftend.jpg", null, Color.white, "visible");
            firstButton.setActionCommand("first");

            LorririaToolbarButton prevButton = createButton(
                "images/toolbar/left.jpg", null, Color.white, "visible");
            prevButton.setActionCommand("back");
            LorririaToolbarButton nextButton = createButton(
                "images/toolbar/right.jpg", null, Color.white, "visible");
            nextButton.setActionCommand("next");
            LorririaToolbarButton lastButton = createButton(
                "images/toolbar/rightend.jpg", null, Color.white,
                "visible");
            lastButton.setActionCommand("last");

            actButton.addActionListener(new ActionButtonPopupActionListener());

            showallButton.setName("showneighborsLabel");
            hideLinkButton.setName("showlinksLabel");
            findButton.setName("findLabel");
            tableButton.setName("tableLabel");
            firstButton.setName("first");
            prevButton.setName("back");
            nextButton.setName("next");
            lastButton.setName("last");
            actButton.setName("action");
            filterButton.setName("filter");

            firstButton.setEnabled(false);
            prevButton.setEnabled(false);
            nextButton.setEnabled(false);
            lastButton.setEnabled(false);
            Component[] comps = top_right_s_panel.getComponents();

            top_right_s_panel.removeAll();
            top_right_s_panel.setLayout(new GridBagLayout());

            // The paging buttons get 1-pixel right insets and last gets 5; the buttons after them
            // get none.
            GridBagConstraints gbs = new GridBagConstraints(
                top_right_s_panel.getComponentCount(), // gridx
                0, // gridy
                1, // gridwidth
                1, // gridheight
                0.0, 0.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,// Fill
                new Insets(1, 0, 0, 1), // Insets
                0, 0);

            top_right_s_panel.add(firstButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(prevButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(nextButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            gbs.insets = new Insets(1, 0, 0, 5);
            top_right_s_panel.add(lastButton, gbs);
            gbs.insets = new Insets(1, 0, 0, 0);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(actButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(filterButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(showallButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(hideLinkButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(findButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(tableButton, gbs);

            // Creating buttons end -------------------
            for (int i = 1; i < comps.length; i++) {
              gbs.gridx = top_right_s_panel.getComponentCount();
              String name = comps[i].getName();
              if ((name != null)
                  && ((name.equals("showneighborsLabel"))
                      || (name.equals("showlinksLabel"))
                      || (name.equals("findLabel"))
                      || (name.equals("tableLabel")) || (name
                      .equals("first"))
                      || (name.equals("back"))
                      || (name.equals("next")) || (name.equals("last"))
                      || (name.equals("action")) || (name
                      .equals("filter")))) {
                continue;
              }
              top_right_s_panel.add(comps[i], gbs);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      errorMsg = e.toString();
      EccLogger.printLog(
          EccLogger.m_severe,
          "com.lorriria.ecs.client.common.CommonClass",
          "changeTopActionPanel_Agents",
          "Error in changing top action panel for Agents view:"
              + errorMsg);
    }
  }

  /**
   * change top action panel for each view
   */
  public static void changeTopActionPanel_VisualStorage(
      LorriRiaSplittablePanel splittablePanel, String viewName,
      boolean isActionPanelVisible) {
    // For the Visual Storage view. Hidden mode rewires the action button and drops the show-all,
    // links, find and table buttons but keeps any filter. Visible mode adds a visible filter that
    // opens an EccVisualStorageFilter dialog, a hidden links button, a find button with the
    // section's find listeners, a hidden table button and a visible show-all button.
    LorriRiaSplittablePanel topActionPanel = null;
    LorriRiaSplittablePanel topPanel = null;
    LorririaLabel label = null;
    try {
      topActionPanel = getNamedPanel(splittablePanel,
          "splittablePanel_topActionPanel");
      if (topActionPanel == null) {
        return;
      }
      if (!isActionPanelVisible) {
        Component[] comps1 = topActionPanel.getComponents();
        for (int j = 0; (comps1 != null) && (j < comps1.length); j++) {
          if (comps1[j] instanceof LorririaLabel) {
            label = (LorririaLabel) comps1[j];
          }
          if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
            continue;
          }
          topPanel = (LorriRiaSplittablePanel) comps1[j];
          Component[] comps = topPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = topPanel;

          top_right_s_panel.removeAll();
          top_right_s_panel.setLayout(new GridBagLayout());

          GridBagConstraints gbc_top_right_s_panel = new GridBagConstraints(
              top_right_s_panel.getComponentCount(),// gridx
              0, // gridy
              1, // gridwidth
              1, // gridheight
              0.0, 0.0,
              GridBagConstraints.NORTH,
              GridBagConstraints.HORIZONTAL,// Fill
              new Insets(1, 0, 0, 0), // Insets
              0, 0);

          for (int i = 0; i < comps.length; i++) {
            if ((comps[i].getName() != null)
                && (comps[i].getName()
                    .equals("toprightpanel_actionbutton"))) {
              AbstractButton button = (AbstractButton) comps[i];

              // replace the existing listeners with the popup listener
              EventListener[] listeners = button
                  .getListeners(ActionListener.class);
              for (int k = 0; (listeners != null) && (k < listeners.length); k++) {
                button.removeActionListener((ActionListener) listeners[k]);
              }
              ActionListener actionlistener = new ActionButtonPopupActionListener();
              button.addActionListener(actionlistener);
            }
            if ((comps[i].getName() != null)
                && ((comps[i].getName().equals("showneighborsLabel"))
                    || (comps[i].getName().equals("showlinksLabel"))
                    || (comps[i].getName().equals("findLabel")) || (comps[i]
                    .getName().equals("tableLabel")))) {
              continue;
            }
            gbc_top_right_s_panel.gridx = top_right_s_panel
                .getComponentCount();
            top_right_s_panel.add(comps[i], gbc_top_right_s_panel);
          }
        }

      } else if (topActionPanel != null) {
        if (isActionPanelVisible) {
          Component[] comps1 = topActionPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = null;
          for (int j = 0; j < comps1.length; j++) {
            if (comps1[j] instanceof LorririaLabel) {
              label = (LorririaLabel) comps1[j];
            }
            if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
              continue;
            }
            top_right_s_panel = (LorriRiaSplittablePanel) comps1[j];

            LorririaToolbarButton filterButton = createButton(
                "images/toolbar/filter.gif", null, Color.white, "visible");
            // In this view the filter and show-all buttons are visible from the start.
            filterButton.setVisible(true);

            LorririaToolbarButton showallButton = createButton(
                "images/toolbar/showall.jpg", null, Color.white, "visible");
            showallButton.setActionCommand("showall");
            showallButton.setVisible(true);

            LorririaToolbarButton hideLinkButton = createButton(
                "images/toolbar/hide_links.gif", null, Color.white,
                "visible");
            hideLinkButton.setVisible(false);
            hideLinkButton.setActionCommand("hidelinks");

            LorririaToolbarButton findButton = createButton(
                "images/toolbar/Find.gif", null, Color.white, "visible");
            findButton.setActionCommand("hide");

            LorririaToolbarButton tableButton = createButton(
                "images/toolbar/table.gif", null, Color.white, "visible");
            tableButton.setActionCommand("table");
            tableButton.setVisible(false);

            // set listener
            findButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
              }
            });
            showallButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
              }
            });

            hideLinkButton.setName("showlinksLabel");
            showallButton.setName("showneighborsLabel");
            findButton.setName("findLabel");
            tableButton.setName("tableLabel");
            filterButton.setName("filter");
            // Each click on the filter builds and shows a new Visual Storage filter dialog.
            filterButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                new EccVisualStorageFilter(EcsMainFrame.getMainFrame(), "Visual Storage Filter", true).showDialog();
              }
            });

            // Besides the listener added above, the find button receives the section's stored find
            // listeners.
            LorriRiaSplittablePanel aTablePanel = getTablePanel(splittablePanel);
            if (aTablePanel != null) {
              ActionListener[] findListeners = aTablePanel
                  .getFindActionListeners();
              for (int i = 0; (findListeners != null)
                  && (i < findListeners.length); i++) {
                findButton.addActionListener(findListeners[i]);
              }
            }

            Component[] comps = top_right_s_panel.getComponents();

            top_right_s_panel.removeAll();
            top_right_s_panel.setLayout(new GridBagLayout());

            GridBagConstraints gbs = new GridBagConstraints(
                top_right_s_panel.getComponentCount(), // gridx
                0, // gridy
                1, // gridwidth
                1, // gridheight
                0.0, 0.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,// Fill
                new Insets(1, 0, 0, 0), // Insets
                0, 0);

            // Order: first existing component, filter, links, find, table, show-all, then the
            // remaining components without older copies.
            top_right_s_panel.add(comps[0], gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(filterButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(hideLinkButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(findButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(tableButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(showallButton, gbs);

            // Creating buttons end -------------------
            for (int i = 1; i < comps.length; i++) {
              gbs.gridx = top_right_s_panel.getComponentCount();
              String name = comps[i].getName();
              if ((name != null)
                  && ((name.equals("showneighborsLabel"))
                      || (name.equals("showlinksLabel"))
                      || (name.equals("findLabel"))
                      || (name.equals("tableLabel")) || (name
                      .equals("filter")))) {
                continue;
              }
              top_right_s_panel.add(comps[i], gbs);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      errorMsg = e.toString();
      EccLogger.printLog(
          EccLogger.m_severe,
          "com.lorriria.ecs.client.common.CommonClass",
          "changeTopActionPanel_VisualStorage",
          "Error in changing top action panel for Visual Storage view:"
              + errorMsg);
    }
  }

  /**
   * change top action panel for each view
   */
  public static void changeTopActionPanel_PhysicalDisplay(
      LorriRiaSplittablePanel splittablePanel, String viewName,
      boolean isActionPanelVisible) {
    // Same layout as Visual Storage, except that the filter and show-all buttons start hidden and
    // the filter gets no dialog listener; hidden mode likewise keeps any filter button.
    LorriRiaSplittablePanel topActionPanel = null;
    LorriRiaSplittablePanel topPanel = null;
    LorririaLabel label = null;
    try {
      topActionPanel = getNamedPanel(splittablePanel,
          "splittablePanel_topActionPanel");
      if (topActionPanel == null) {
        return;
      }
      if (!isActionPanelVisible) {
        Component[] comps1 = topActionPanel.getComponents();
        for (int j = 0; (comps1 != null) && (j < comps1.length); j++) {
          if (comps1[j] instanceof LorririaLabel) {
            label = (LorririaLabel) comps1[j];
          }
          if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
            continue;
          }
          topPanel = (LorriRiaSplittablePanel) comps1[j];
          Component[] comps = topPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = topPanel;

          top_right_s_panel.removeAll();
          top_right_s_panel.setLayout(new GridBagLayout());

          GridBagConstraints gbc_top_right_s_panel = new GridBagConstraints(
              top_right_s_panel.getComponentCount(),// gridx
              0, // gridy
              1, // gridwidth
              1, // gridheight
              0.0, 0.0,
              GridBagConstraints.NORTH,
              GridBagConstraints.HORIZONTAL,// Fill
              new Insets(1, 0, 0, 0), // Insets
              0, 0);

          for (int i = 0; i < comps.length; i++) {
            if ((comps[i].getName() != null)
                && (comps[i].getName()
                    .equals("toprightpanel_actionbutton"))) {
              AbstractButton button = (AbstractButton) comps[i];

              // replace the existing listeners with the popup listener
              EventListener[] listeners = button
                  .getListeners(ActionListener.class);
              for (int k = 0; (listeners != null) && (k < listeners.length); k++) {
                button.removeActionListener((ActionListener) listeners[k]);
              }
              ActionListener actionlistener = new ActionButtonPopupActionListener();
              button.addActionListener(actionlistener);
            }
            if ((comps[i].getName() != null)
                && ((comps[i].getName().equals("showneighborsLabel"))
                    || (comps[i].getName().equals("showlinksLabel"))
                    || (comps[i].getName().equals("findLabel")) || (comps[i]
                    .getName().equals("tableLabel")))) {
              continue;
            }
            gbc_top_right_s_panel.gridx = top_right_s_panel
                .getComponentCount();
            top_right_s_panel.add(comps[i], gbc_top_right_s_panel);
          }
        }

      } else if (topActionPanel != null) {
        if (isActionPanelVisible) {
          Component[] comps1 = topActionPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = null;
          for (int j = 0; j < comps1.length; j++) {
            if (comps1[j] instanceof LorririaLabel) {
              label = (LorririaLabel) comps1[j];
            }
            if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
              continue;
            }
            top_right_s_panel = (LorriRiaSplittablePanel) comps1[j];

            LorririaToolbarButton filterButton = createButton(
                "images/toolbar/filter.gif", null, Color.white, "visible");
            // The filter starts hidden, unlike the Visual Storage filter.
            filterButton.setVisible(false);

            LorririaToolbarButton showallButton = createButton(
                "images/toolbar/showall.jpg", null, Color.white, "visible");
            showallButton.setActionCommand("showall");
            showallButton.setVisible(false);

            LorririaToolbarButton hideLinkButton = createButton(
                "images/toolbar/hide_links.gif", null, Color.white,
                "visible");
            hideLinkButton.setVisible(false);
            hideLinkButton.setActionCommand("hidelinks");
            hideLinkButton.setVisible(false);

            LorririaToolbarButton findButton = createButton(
                "images/toolbar/Find.gif", null, Color.white, "visible");
            findButton.setActionCommand("hide");

            LorririaToolbarButton tableButton = createButton(
                "images/toolbar/table.gif", null, Color.white, "visible");
            tableButton.setActionCommand("table");
            tableButton.setVisible(false);

            // set listener
            findButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
              }
            });
            showallButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
              }
            });

            hideLinkButton.setName("showlinksLabel");
            showallButton.setName("showneighborsLabel");
            findButton.setName("findLabel");
            tableButton.setName("tableLabel");
            filterButton.setName("filter");

            LorriRiaSplittablePanel aTablePanel = getTablePanel(splittablePanel);
            if (aTablePanel != null) {
              ActionListener[] findListeners = aTablePanel
                  .getFindActionListeners();
              for (int i = 0; (findListeners != null)
                  && (i < findListeners.length); i++) {
                findButton.addActionListener(findListeners[i]);
              }
            }

            Component[] comps = top_right_s_panel.getComponents();

            top_right_s_panel.removeAll();
            top_right_s_panel.setLayout(new GridBagLayout());

            GridBagConstraints gbs = new GridBagConstraints(
                top_right_s_panel.getComponentCount(), // gridx
                0, // gridy
                1, // gridwidth
                1, // gridheight
                0.0, 0.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,// Fill
                new Insets(1, 0, 0, 0), // Insets
                0, 0);

            top_right_s_panel.add(comps[0], gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(filterButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(hideLinkButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(findButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(tableButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(showallButton, gbs);

            // Creating buttons end -------------------
            for (int i = 1; i < comps.length; i++) {
              gbs.gridx = top_right_s_panel.getComponentCount();
              String name = comps[i].getName();
              if ((name != null)
                  && ((name.equals("showneighborsLabel"))
                      || (name.equals("showlinksLabel"))
                      || (name.equals("findLabel"))
                      || (name.equals("tableLabel")) || (name
                      .equals("filter")))) {
                continue;
              }
              top_right_s_panel.add(comps[i], gbs);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      errorMsg = e.toString();
      EccLogger.printLog(
          EccLogger.m_severe,
          "com.lorriria.ecs.client.common.CommonClass",
          "changeTopActionPanel_PhysicalDisplay",
          "Error in changing top action panel for Physical Display view:"
              + errorMsg);
    }
  }
    
    // this method is used for walking through the components inside the passed container
    //	this method is used for tree panel
    public static void findChildren(Container container_par, int level) {
        // if not child present then return
        if (container_par == null || container_par.getComponentCount() == 0) {
            return;
        }

        int componentCounter = 0;
        // Only LorriRiaSplittablePanel children are descended into, and level grows by one per
        // nesting step.
        Component[] components = container_par.getComponents();

        // first iterate through each component to get a handle on them
        for (int i = 0; i < components.length; i++) {
            Component component = components[i];

            // check for existence of specific type
            if (component instanceof LorriRiaSplittablePanel) {
                // find children for this container
                findChildren((Container) component, level + 1);
            }
            // check if its a JButton
            if (component instanceof JButton) {
                JButton button = (JButton) component;
            }
            // check if its a JLabel

            if(component instanceof JLabel){

                JLabel label = (JLabel) component;

            }

        }
    }
    // End Method: findChildren(Container container_par, int level)
    // This method hides or shows the action panel and resizes the panel accordingly
    public static boolean resize_ActionPanel(boolean convertToInactive, LorriRiaSplittablePanel LorriRiaSplittablePanel_param) {
        // Hides or shows a table section's title bar action panel, recorded earlier by
        // discoverTableHeading. Hiding sets the section's preferred and maximum height to
        // getAdjustedHeight minus the bar's preferred height and hides the bar's children; showing
        // adds the bar's height to the panel three levels above the bar and shows the children.
        // The bar's action text keeps either step from repeating.
        LorriRiaSplittablePanel titlebarActionPanel_local = null;
        JComponent pnlPanel_local = null;
        int actionPanelHeight_local = 0;
        int adjustedHeight_local = 0;
        try {
            // You must have title, action and body panels present inside the
            // LorriRiaSplittablePanel panel
            if (convertToInactive) {
                // find the titlebar panel within the LorriRiaSplittablePanel panel
                titlebarActionPanel_local = LorriRiaSplittablePanel_param.getTitlebarActionPanel();
                //find the content panel where comps are added
                pnlPanel_local = (JComponent)titlebarActionPanel_local.getParent().getParent().getParent();
                if (titlebarActionPanel_local.getActionText().equals("visible")) {
                    titlebarActionPanel_local.setActionText("invisible");

                    // Example: adjusted height 260 and a 30-pixel bar give 230 for both preferred
                    // and maximum height.
                    adjustedHeight_local = getAdjustedHeight(LorriRiaSplittablePanel_param);
                    // adjust the height by the height of the action panel
                    LorriRiaSplittablePanel_param
                    .setPreferredSize(new Dimension(
                            LorriRiaSplittablePanel_param
                            .getPreferredSize().width,
                            (adjustedHeight_local
                            		- titlebarActionPanel_local
                                    .getPreferredSize().height)));
                    LorriRiaSplittablePanel_param
                    .setMaximumSize(new Dimension(
                            LorriRiaSplittablePanel_param
                            .getMaximumSize().width,
                            (adjustedHeight_local
                            		- titlebarActionPanel_local
                                    .getPreferredSize().height)));
                    // create array of the components present inside the
                    // title bar action panel
                    Component[] componentsArray_local = titlebarActionPanel_local.getComponents();
                    for (int t = 0; t < componentsArray_local.length; t++) {
						componentsArray_local[t].setVisible(false);
                    }

                }
                //revalidate the panel and show changes
                LorriRiaSplittablePanel_param.updateUI();
                // Hiding returns true even when the bar was already hidden; a null panel throws
                // into the catch, which also ends in true.
                return true;
            } else {
                // Showing returns false when there is no panel or no recorded title bar.
                if (LorriRiaSplittablePanel_param == null
                        || LorriRiaSplittablePanel_param.getTitlebarActionPanel() == null)
                    return false;

                titlebarActionPanel_local= LorriRiaSplittablePanel_param.getTitlebarActionPanel();
                pnlPanel_local =(JComponent)titlebarActionPanel_local.getParent().getParent().getParent();

                if (titlebarActionPanel_local.getActionText().equals("invisible")) {
                    // else if the action in action panel is inactive in current
                    // case

                    titlebarActionPanel_local.setActionText("visible");
                    // adjust height of the display component by height of the action panel

                    // if content panel is not null
                    if(pnlPanel_local!=null){

                        // Example: a 250-pixel content panel and a 30-pixel bar give 280 for
                        // preferred height; the maximum grows by the same 30.
                        pnlPanel_local.setPreferredSize(new Dimension(pnlPanel_local.getPreferredSize().width, (pnlPanel_local.getPreferredSize().height + titlebarActionPanel_local.getPreferredSize().height)));
                        pnlPanel_local.setMaximumSize(new Dimension(pnlPanel_local.getMaximumSize().width, (pnlPanel_local.getMaximumSize().height + titlebarActionPanel_local.getPreferredSize().height)));
                        pnlPanel_local.updateUI();
                    }
                    // Create array of the components present inside the title bar action panel

                    Component[] cmpsArray = titlebarActionPanel_local.getComponents();

                    for (int t = 0; t < cmpsArray.length; t++) {
                        cmpsArray[t].setVisible(true);
                    }

                }
            }
        } catch (Exception e) {
            System.out
            .println("error in resize_ActionPanel in CommonClass");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Height the section needs with its table sized to content: section height minus scroll pane
     * height plus table height. Up to five rows the table height comes from getTableHeight; more
     * rows use 140. Example: section 300, scroll pane 200, three 16-pixel rows and no bar give 100
     * + 108 = 208. A null panel gives 125.
     */
    public static int getAdjustedHeight(LorriRiaSplittablePanel LorriRiaPanel) {
        // to get new adjusted height for hiding title panel
        if (LorriRiaPanel == null)
            return 125;
        JTable jtbl = null;
        JScrollPane scrlPane = null;
        int adjustedHeight = 0, rHeight = 0;
        // Component 7 of vecComponents must be a JScrollPane whose view is an
        // LorririaMultiSpanCellTable, or the casts throw.
        scrlPane = (JScrollPane) LorriRiaPanel.vecComponents.elementAt(7);
        jtbl = (JTable) (scrlPane.getViewport().getView());

        // use the real table height for up to 5 rows, otherwise a fixed height
        if (jtbl.getRowCount() <= 5) {
            rHeight = getTableHeight(jtbl.getRowCount(),
                    (LorririaMultiSpanCellTable) jtbl, scrlPane
                    .getHorizontalScrollBar().isVisible());
        } else
            rHeight = 140;

        adjustedHeight = (LorriRiaPanel.getSize().height - scrlPane
                .getHeight()) + rHeight;

        return adjustedHeight;

    }

    /**
     * Returns nodeStr unchanged.
     */
    public static String convertNode2HTML(String nodeStr, String nodeStyle) {
        String strHtml = nodeStr;
        return (strHtml);
    }

    // For: Node Styeles
    public static String getBackColor(String styleName) {
        // Reads background-color from the styleName section of xmlfiles/eccstyles.ini and returns
        // it as read.
        String backcolor = "";
        backcolor = ReadWriteINI.readINIFile(
                "xmlfiles/eccstyles.ini", styleName,
        "background-color");

        return (backcolor);
    }

    // get the size of the font
    public static String getFontSize(String style) {
        // Reads font-size from the style section; the value stays a string.
        String fontsize = "";
        fontsize = ReadWriteINI.readINIFile(
                "xmlfiles/eccstyles.ini", style, "font-size");
        return fontsize;

    }

    // get the font family
    public static String getFont(String style) {
        // Reads font-family from the style section.
        String font = "";
        font = ReadWriteINI.readINIFile(
                "xmlfiles/eccstyles.ini", style, "font-family");
        return font;
    }

    public static Vector getFontStyle(String style) {
        // Returns the pair of italic open and close tags when the style's font-style is italic in
        // any case, otherwise null; callers wrap text between the two. A null or empty style name
        // gives null, and an exception is printed and also gives null.
        Vector vtFontStyle = null;
        try {
            if (style != null && !style.equalsIgnoreCase("")) {
                String fontstyle = "";

                fontstyle = ReadWriteINI.readINIFile(
                        "xmlfiles/eccstyles.ini", style, "font-style");

                if (fontstyle.equalsIgnoreCase("italic")) {
                    vtFontStyle = new Vector(2);
                    vtFontStyle.addElement("<i>");
                    vtFontStyle.addElement("</i>");
                }

            }
        } catch (Exception e) {
            System.out.println("Error in getFontStyle: " + e.getMessage());
        }

        return (vtFontStyle);
    }

    public static Vector getFontWeight(String style) {
        // Same as getFontStyle for a font-weight of bold, returning the bold open and close tags
        // or null.
        Vector vtFontWeight = null;
        try {
            if (style != null && !style.equalsIgnoreCase("")) {
                String fontweight = "";
                fontweight = ReadWriteINI.readINIFile(
                        "xmlfiles/eccstyles.ini", style, "font-weight");

                if (fontweight.equalsIgnoreCase("bold")) {
                    vtFontWeight = new Vector(2);
                    vtFontWeight.addElement("<b>");
                    vtFontWeight.addElement("</b>");
                }

            }
        } catch (Exception e) {
            System.out.println("Error in getFontWeight" + e.getMessage());
        }

        return (vtFontWeight);
    }

    /**
     * Builds the eraser button: enabled shows the eraser image with action text select, disabled
     * shows the greyed image with deselect. EraserActionListener handles clicks.
     */
    public LorririaToolbarButton createEraserButton(boolean isEnable) {
        LorririaToolbarButton eraserButton = new LorririaToolbarButton();
        try {
            eraserButton.setBackground(Color.lightGray);
            if(isEnable){
                eraserButton.setIcon(new ImageIcon("images/toolbar/Eraser.gif"));
                eraserButton.setActionText("select");
            }
            else{
                eraserButton.setActionText("deselect");
                eraserButton.setIcon(new ImageIcon("images/toolbar/disablederaser.gif"));
            }
            eraserButton.setBorder(null);
            eraserButton.addActionListener(new EraserActionListener());
        } catch (Exception e) {
            System.out.println("Error in createEraserButton"+ e.getMessage());
        }
        return eraserButton;
    }

    public void setFirstColumnSpan(boolean isNeeded){
        this.firstColumnSpan  = isNeeded;
    }

    /**
     * 0 active, 1 inactive, 2 ivory, 3 inner inactive; any other value sets the background to
     * null. Only LorriRiaSplittablePanel, LorririaTextPane and JLabel are changed, and other types are
     * ignored. A JLabel shows its background only when opaque.
     */
    public static void changeComponentBGColor(Object obj, int iselect){ //0- Active Color, 1- Inactive Color
        try{
            if(obj!=null){
                Color color = null;
                if(iselect==0)
                    color = LorririaColorsAndFonts.toolBarActiveBackground;
                else if( iselect==1)
                    color = LorririaColorsAndFonts.toolBarInactiveBackground;
                else if( iselect==2) //ivory
                    color = new Color(255,255,247);
                else if(iselect==3)
                    color = LorririaColorsAndFonts.toolBarInnerInactiveBackground;

                if(obj instanceof LorriRiaSplittablePanel){
                    LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)obj;
                    panel.setBackground(color);
                    panel.repaint();
                }
                else if(obj instanceof LorririaTextPane){
                    LorririaTextPane panel = (LorririaTextPane)obj;
                    panel.setBackground(color);
                    panel.repaint();
                }
                else if(obj instanceof JLabel){
                    JLabel label = (JLabel)obj;
                    label.setBackground(color);
                    label.repaint();
                }
            }
        }
        catch(Exception e){
            System.out.println("Error in  changeComponentBGColor:"+e.getMessage());
        }
    }

    /**
     * Rebuilds the tree area of each left-pane panel after the right pane is split. For panel i it
     * sets the eraser from the focused panel's tree selection, takes tree i from vtTreeDetails, or
     * a new tree for the last panel when there are more panels than trees, and puts the tree in a
     * new scroll pane in place of placeholder child 1. Panel 0's tree becomes
     * EcsMainFrame.treeTable.
     */
    public static void populateExisitingTreeDetails(EcsMainFrame appMainFrame, Vector vtTreeDetails){
        int panelCount=0;
        int treeCount=0;
        Vector vecContent = null;
        JPanel addedPanel1 =null;
        JScrollPane sp = null;
        LorriRiaSplittablePanel panelHolder = null;
        ImageIcon icon = null;
        try {
            //panels From the container
            vecContent = EcsMainFrame.leftPane.vecContents;
            if(vecContent!=null){
                panelCount=vecContent.size();
                treeCount = vtTreeDetails.size();
                for (int i = 0; i < vecContent.size(); i++) {
                    LorriRiaSplittablePanel lorriRiaSplittablePanel_local =
                        (LorriRiaSplittablePanel) vecContent.elementAt(i);
                    // take a local reference to the LorriRiaSplittablePanel
                    LorriRiaSplittablePanel titlePanel = (LorriRiaSplittablePanel) (lorriRiaSplittablePanel_local
                            .vecComponents.elementAt(4));
                    // take a local reference to the eraser button inside
                    // LorriRiaSplittablePanel's title panel
                    LorririaToolbarButton btnEraser = null;
                    // The eraser is the title panel's first child when that is a toolbar button,
                    // or component 1 when the first child is a panel; with neither, btnEraser
                    // stays null and the next call throws into the catch, stopping the loop.
                    if (titlePanel.getComponent(0) instanceof LorririaToolbarButton)
                        btnEraser = (LorririaToolbarButton) titlePanel
                        .getComponent(0);
                    else if (titlePanel.getComponent(0) instanceof LorriRiaSplittablePanel)
                        btnEraser = (LorririaToolbarButton) titlePanel
                        .getComponent(1, true);
                    // set the eraser button image as selected
                    if (appMainFrame.rightPane.getCurrentFocusedPanel()
                            .isTreeSelected()) {
                        icon = new ImageIcon("images/toolbar/Eraser.gif");
                        btnEraser.setIcon(icon);
                        btnEraser.setActionText("deselect");
                    } else {
                        btnEraser.setActionText("select");
                        icon = new ImageIcon(
                        "images/toolbar/disablederaser.gif");
                        btnEraser.setIcon(icon);
                    }
                    // take a local reference to the placeholder panel
                    panelHolder = (LorriRiaSplittablePanel) lorriRiaSplittablePanel_local.
                    getComponent(1, true);

                    //create new tree for the last panel when there are more panels than trees
                    LorririaTree tree = null;
                    // Trees are matched to panels by index, so vtTreeDetails must hold at least
                    // panelCount − 1 trees; only the last panel can receive a new tree.
                    if(panelCount>treeCount && i==panelCount-1){
                        tree = new LorririaTree(appMainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
                        appMainFrame.rightPane.getCurrentFocusedPanel().addTreeDetails(tree);
                    }
                    else{
                        tree = (LorririaTree)vtTreeDetails.elementAt(i);
                    }
                    // the main tree and the right pane's model are the focused panel's, shown now
                    if(i == 0){
                        EcsMainFrame.treeTable = tree;
                        appMainFrame.rightPane.setCurrentTreeTableModel(appMainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
                    }
                    //create new scroll pane containing the tree
                    addedPanel1=new JPanel();
                    addedPanel1.setLayout(new BorderLayout());
                    addedPanel1.add(tree,BorderLayout.CENTER);

                    sp = new JScrollPane(addedPanel1);

                    // Column 0 of the tree is limited to 20 pixels.
                    tree.getColumnModel().getColumn(0).setMaxWidth(20);

                    sp.getViewport().setBackground(new Color (255,255,247));
                    sp.setBorder(null);

                    // Child 1 of the placeholder is replaced, so the placeholder must already have
                    // two children.
                    panelHolder.remove(1);// Place holder for tree
                    panelHolder.add(sp, BorderLayout.CENTER);// Place holder for tree
                    panelHolder.repaint();
                    panelHolder.revalidate();
                }
            }
        }
        catch (Exception e) {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "populateExisitingTreeDetails", "Error in creating new tree panel when right " +
                            "panel is split:"  +errorMsg);
            e.printStackTrace();
        }
    }

    /**
     * Maps null to an empty string and returns other text unchanged.
     */
    public static String convertNullToString(String text){
        String strValue ="";
        try{
            if(text!=null) strValue = text;
        }
        catch(Exception e){
            System.out.println("Error in convertNullToString:"+e.getMessage());
        }
        return strValue;
    }

    /**
     * Returns the JOptionPane result: YES_OPTION, NO_OPTION or CLOSED_OPTION. If showing the
     * dialog throws, 0 is returned, which is the value of YES_OPTION.
     */
    public static int showConfirmationMessage(Component comp, String message, String msgTitle){
        int result = 0;
        try{
            String strMsg="";
            result = JOptionPane.showConfirmDialog(
                    comp,
                    message,
                    msgTitle,
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        }
        catch(Exception e){

        }
        return result;
    }

    /**
     * Returns the index of the last element node in the list, node type 1 being ELEMENT_NODE, or 0
     * when there is none. Example: [text, element, text, element, text] gives 3. A null list is
     * caught and also gives 0.
     */
    public static int getLastValidNodeIndex(NodeList nodeListError){
        int iValid = 0;
        try{
            int count = 0;
            NodeList  nl =nodeListError;
            int size = nl.getLength();
            Node node;
            for (int i=0; i<size; i++) {
                node = nl.item (i);
                NamedNodeMap  attributes = node.getAttributes();
                if((node.getNodeType() == 1)){
                    iValid = count;
                }
                count++;
            }
        }
        catch(Exception e){
            System.out.println("Error in getValidNode"+e.getMessage());
        }
        return iValid;
    }

    /**
     * Writes the first node of nodeList to xmlFileName with an identity transformer, replacing the
     * file. A null list writes nothing; configuration and transformation errors are logged
     * separately, and a nested cause is printed when present.
     */
    public static void updateXML(NodeList nodeList, String xmlFileName){
        try{
            if(nodeList!=null){
                Node head=nodeList.item(0);
                // Prepare the DOM document for writing
                Source source = new DOMSource(head);


                // Prepare the output file
                File file = new File(xmlFileName);

                Result result = new StreamResult(file);

                Transformer xformer = TransformerFactory.newInstance().newTransformer();

                xformer.transform(source, result);
            }
        } catch (TransformerConfigurationException e) {
            System.out.println("\n** Transformer Factory error");
            System.out.println("   " + e.getMessage() );

            // Use the contained exception, if any
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "updateXML", "Error in updatng XML:Transformer Factory error" +errorMsg);
            Throwable x = e;
            if (e.getException() != null)
                x = e.getException();
            x.printStackTrace();

        } catch (TransformerException e) {
            System.out.println("\n** Transformation error");
            System.out.println("   " + e.getMessage() );

            // Use the contained exception, if any
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "updateXML", "Error in updatng XML:Transformation error" +errorMsg);
            Throwable x = e;
            if (e.getException() != null)
                x = e.getException();
            x.printStackTrace();
        }
        catch(Exception e){
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "updateXML", "Error in updatng XML:" +errorMsg);
            e.printStackTrace();
        }
    }

  //Utility method to search the tree below the given node for a node with the given object id
    public boolean getTreeNodeByObjectID( Object rootNode,String searchedObject) {
        // Searches depth first below rootNode; rootNode itself is not compared, and matching
        // ignores case. Every child must be an LorririaTreeXMLDAO with an object id. A failed cast or
        // a null id ends the search at that level with false.
        boolean found = false;
        try{
            if(rootNode==null){
                return found;
            }
            TreeNode curNode = (TreeNode)rootNode;
            if(curNode.getChildCount()>0 ){
                Enumeration e = curNode.children();
                Object childNode=null;
                TreeNode node2=null;
                LorririaTreeXMLDAO nodeDAO=null;
                while(e.hasMoreElements())
                {
                    childNode=e.nextElement();
                    nodeDAO = (LorririaTreeXMLDAO)childNode;
                    node2 = (TreeNode)childNode;
                    if(nodeDAO.getObjectId().equalsIgnoreCase(searchedObject)){
                        // The match is kept in selectedUSDDAO for the caller to read after a true
                        // result.
                        selectedUSDDAO = nodeDAO;
                        found = true;
                        break;
                    }
                    else if(node2.getChildCount()>0){
                        // Only children that have children are searched recursively; the first
                        // match ends the search at every level above it.
                        found=getTreeNodeByObjectID(node2,searchedObject);
                        if(found) break;
                    }
                }
            }

        }
        catch(Exception ex) {
            return found;
        }
        return found;
    }

    /**
     * Creates the factory and builder on first use and returns the same builder afterwards.
     * Comments are dropped, CDATA is merged into text, and validation is off.
     */
    public static DocumentBuilder getDocumentBuilder() throws Exception {
        if(dbf ==null){
            dbf = DocumentBuilderFactory.newInstance();

            // do not resolve external entities
            try {
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // parser does not support these features
            }

            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            db = dbf.newDocumentBuilder();
        }
        return db;
    }

    /**
     * Counts trailing digits. Example: SA_1_12 gives 2, abc gives 0, 123 gives 3, and null gives
     * 0.
     */
    public static int getDigitsLength(String strVersion){
        int iCount=0;
        if(strVersion==null)return 0;
        for (int iStrLen =strVersion.length(); iStrLen >0; iStrLen--) {
            if(!Character.isDigit(strVersion.charAt(strVersion.length()-(iCount+1)))) //stop at the first non-digit from the end
                break;
            iCount++;
        }
        return iCount;
    }

    /**
     * Adds the node with a generated id, as the two-argument form with true.
     */
    public static Node updateEccTreeXML(LorririaTreeXMLDAO copiedXmldao){
        return updateEccTreeXML(copiedXmldao, true);
    }
    // Adds the given node under its parent in the ECC tree XML file
    public static Node updateEccTreeXML(LorririaTreeXMLDAO copiedXmldao, boolean isDeep){
        // Adds copiedXmldao as a child of its parent in xmlfiles/ecctree.xml and saves the file.
        // isDeep is passed as addECCNode's bGenerateId, so true generates a new id and writes it
        // into copiedXmldao. Returns the new element, or null without a parent or on failure.
        Node docElement =null;
        LorririaTreeXMLDAO parentDto = null;
        String parentId = "";
        if(copiedXmldao==null || copiedXmldao.getParent()==null)
            return null;
        else
            parentDto = (LorririaTreeXMLDAO)copiedXmldao.getParent();
        parentId = parentDto.getObjectId();
        try {

            // The file is parsed anew on each call with the shared builder.
            Document doc =getDocumentBuilder().parse(new File("xmlfiles/ecctree.xml"));
            doc.getDocumentElement();

            NodeList retunedNodeList = doc.getElementsByTagName("ecctree");

            for (int j=0; j < retunedNodeList.getLength(); j++) {
                Node rNode	= retunedNodeList.item(j);
                if(rNode.hasChildNodes()){
                    docElement = addECCNode(rNode,parentId,copiedXmldao, isDeep);
                }

            }
            // docElement holds the result for the last "ecctree" element that has children. The
            // file is rewritten only when that result is non-null, and only the first "ecctree"
            // element is written back.
            if(docElement!=null)
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource(retunedNodeList.item(0)), new StreamResult(new File("xmlfiles/ecctree.xml")));
         }
         catch(Exception e){
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
                    "updateEccTreeXML", "Error in updatng EccTree.xml:" +errorMsg);
            docElement = null;
            e.printStackTrace();
        }
        return docElement;
    }

    /**
     * Generates a new id, as the four-argument form with true.
     */
    public static Node addECCNode(Node rNode,String parentId, LorririaTreeXMLDAO copiedXmldao){
      return addECCNode(rNode,parentId, copiedXmldao, true);
    }

    // Adds a child element for oCommentObject below the node whose id is sNodeName.
    // When bGenerateId is set a new id is derived from the existing children, otherwise the object's own id is used.
    public static Node addECCNode(Node node, String sNodeName, LorririaTreeXMLDAO oCommentObject, boolean bGenerateId)
    {
        // Searches depth first for the element whose id matches sNodeName, trimmed and ignoring
        // case, and adds a child there built from a template. With no children the template is the
        // parent itself; otherwise it is the last element child, whose trailing number is raised
        // by one for the new id. Returns the new element, or null if nothing matched.
        Element eleReturn = null;
        boolean bFoundNode = false;
        Element eleNewElement = null;

        if(node != null)
        {
            NamedNodeMap attribute = node.getAttributes();
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                if(attribute.getNamedItem("id") != null)
                {
                    if(attribute.getNamedItem("id").getNodeValue() != null)
                    {
                        if(attribute.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(sNodeName))
                        {
                            String sObjectId = null;
                            String sModuleId = "";
                            NodeList lstChildren = node.getChildNodes();
                            Node newChildren = null;
                            String sChildNodeLevel = "";
                            Node nodeLastChild = null;
                            if(lstChildren.getLength() == 0)
                            {
                                // Example: a childless parent SA_1 with nodeLevel 2 gives id
                                // SA_1_1 and level 3; a non-numeric level becomes empty.
                                nodeLastChild = node.cloneNode(false);
                                attribute = nodeLastChild.getAttributes();
                                sObjectId = attribute.getNamedItem("id").getNodeValue();
                                if(bGenerateId)
                                {
                                    sObjectId = sObjectId + "_1";
                                    oCommentObject.setObjectId(sObjectId);
                                }
                                sChildNodeLevel = (attribute.getNamedItem("nodeLevel") == null) ? "" : (attribute.getNamedItem("nodeLevel").getNodeValue() == null) ? "" : attribute.getNamedItem("nodeLevel").getNodeValue();
                                if(!sChildNodeLevel.equals(""))
                                {
                                    try
                                    {
                                        int no = Integer.parseInt(sChildNodeLevel);
                                        sChildNodeLevel = "" + (no + 1);
                                    }catch(NumberFormatException e)
                                    {
                                        sChildNodeLevel = "";
                                    }
                                }
                            } else {
                                nodeLastChild = lstChildren.item(getLastValidNodeIndex(lstChildren));
                                attribute = nodeLastChild.getAttributes();
                                if(bGenerateId)
                                {
                                    // Example: last child N_4 gives N_5, and N_09 gives N_10. With
                                    // no trailing digits the empty number fails to parse, -1 is
                                    // used, and abc gives abc0.
                                    String sLastId = attribute.getNamedItem("id").getNodeValue();
                                    int digits_id = getDigitsLength(sLastId);
                                    String sPrefix = sLastId.substring(0, sLastId.length() - digits_id);
                                    String sNumberPart = sLastId.substring(sLastId.length() - digits_id);
                                    int number = 0;
                                    try
                                    {
                                        number = Integer.parseInt(sNumberPart);
                                    }catch(NumberFormatException e)
                                    {
                                        number = -1;
                                    }
                                    sObjectId = sPrefix+""+(number+1);
                                    oCommentObject.setObjectId(sObjectId);
                                }
                                // With existing children the new element copies the last child's
                                // nodeLevel unchanged.
                                sChildNodeLevel = (attribute.getNamedItem("nodeLevel") == null) ? "" : (attribute.getNamedItem("nodeLevel").getNodeValue() == null) ? "" : attribute.getNamedItem("nodeLevel").getNodeValue();
                            }

                            String sStyleId = (attribute.getNamedItem("styleid") == null) ? "TreeFont" : (attribute.getNamedItem("styleid").getNodeValue() == null) ? "TreeFont" : attribute.getNamedItem("styleid").getNodeValue();
                            String sPopUpId = (attribute.getNamedItem("popupid") == null) ? "" : (attribute.getNamedItem("popupid").getNodeValue() == null) ? "" : attribute.getNamedItem("popupid").getNodeValue();

                            // The clone is shallow: it keeps the template's attributes, including
                            // any not overwritten below, but none of its children.
                            eleNewElement = (Element)nodeLastChild.cloneNode(false);

                            if(!bGenerateId)
                                sObjectId = oCommentObject.getObjectId();

                            // Without id generation the object's own id is used, overriding the
                            // template's id.
                            eleNewElement.setAttribute("id", sObjectId);

                            // name and alias come from the object's text and name through
                            // convertHTML2Node, which passes them unchanged.
                            eleNewElement.setAttribute("name", convertHTML2Node(oCommentObject.toString()));

                            eleNewElement.setAttribute("alias", convertHTML2Node(oCommentObject.getName()));

                            eleNewElement.setAttribute("ToolTip", oCommentObject.getToolTip());

                            // styleid uses the object's style id when non-empty, else the
                            // template's, else TreeFont.
                            eleNewElement.setAttribute("styleid", (oCommentObject.getStyleId() == null || oCommentObject.getStyleId().equals("")) ? sStyleId : oCommentObject.getStyleId());

                            eleNewElement.setAttribute("Icon", oCommentObject.getIcon());

                            eleNewElement.setAttribute("openIcon", oCommentObject.getOpenIcon());

                            eleNewElement.setAttribute("closeIcon", oCommentObject.getCloseIcon());

                            eleNewElement.setAttribute("popupid", sPopUpId);

                            eleNewElement.setAttribute("url", oCommentObject.getTargetClass());

                            eleNewElement.setAttribute("target", oCommentObject.getTarget());

                            eleNewElement.setAttribute("selectionStatus", oCommentObject.getSelectionStatus());

                            eleNewElement.setAttribute("nodeStatus", oCommentObject.getNodeStatus());

                            eleNewElement.setAttribute("selectAllChildren", oCommentObject.getSelectAllChildrenFlag());

                            eleNewElement.setAttribute("tableID", oCommentObject.getTableID());

                            eleNewElement.setAttribute("nodeLevel", sChildNodeLevel);

                            // For this one parent id the new element is inserted as the first
                            // child; for any other it is appended last.
                            if(sNodeName.equalsIgnoreCase("SA_1_2"))
                                node.insertBefore(eleNewElement, node.getFirstChild());
                            else
                                node.appendChild(eleNewElement);
                            eleReturn = eleNewElement;
                            bFoundNode = true;
                        }
                    }
                }
            }
            // Children are searched only when this node did not match, and the first match in
            // document order is returned.
            if(!bFoundNode && node.hasChildNodes())
            {
                NodeList lstChildNodes = node.getChildNodes();
                for(int i = 0; i < lstChildNodes.getLength(); i ++)
                {
                    Node nd = lstChildNodes.item(i);
                    eleReturn =  (Element)addECCNode(nd, sNodeName, oCommentObject, bGenerateId);
                    if(eleReturn != null)
                        return eleReturn;
                }
            }
        }
        return eleReturn;
    }
    
    /**
     * Removes an element child whose id matches sNodeID, trimmed and ignoring case. At each level
     * the first direct match is removed and that level stops; deeper levels are searched child by
     * child, so matches in separate subtrees can each be removed. node itself is not compared.
     */
    public static void deleteNode(Node node, String sNodeID)throws Exception
    {
        if(node != null)
        {
            if(node.hasChildNodes())
            {
                NodeList lstChildren = node.getChildNodes();
                int iLength = lstChildren.getLength();
                for(int i = 0; i < iLength; i++)
                {
                    Node childNode = lstChildren.item(i);
                    NamedNodeMap attribute = childNode.getAttributes();
                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                        if(attribute.getNamedItem("id") != null)
                        {
                            if(attribute.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(sNodeID))
                            {
                                childNode.getParentNode().removeChild(childNode);
                                return;
                            }
                        }
                    }
                    if(childNode.hasChildNodes())
                    {
                        deleteNode(childNode, sNodeID);
                    }
                }
            }
        }
    }

    /**
     * Sets each column's preferred width to the widest of its cells and its header, plus 40 and
     * the intercell spacing. Example: widest cell 85, header 60 and spacing 1 give 126. The widths
     * take effect as set when auto-resize is off, as in the tables built here.
     */
    public static void calcColumnWidths(JTable table)
    {
        Object value = null;
        Component comp = null;

        Dimension headerDims[] = new Dimension[table.getColumnCount()];
        TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();

        for (int i = 0; i < table.getColumnCount(); i++) {
            headerDims[i] = headerRenderer.getTableCellRendererComponent(
                    null,table.getColumnModel().getColumn(i).getHeaderValue(),
                    false,false,0,0).getPreferredSize();
        }
        for (int col = 0; col < table.getColumnCount(); col++) {
            // The column is fetched by its name, so columns sharing a name resolve to the same
            // TableColumn.
            TableColumn tc = table.getColumn(table.getColumnName(col));
            if (tc == null)
                continue;
            int columnWidth = 0;
            int columnIndex = tc.getModelIndex();

            // The index values are model indexes
            for (int row = 0; row < table.getRowCount(); row++) {
                TableCellRenderer defaultRender = table.getCellRenderer(row, columnIndex);
                Component c = defaultRender.getTableCellRendererComponent(
                        table, table.getValueAt(row, columnIndex), true, true, row, columnIndex);
                Dimension itemWidth = c.getPreferredSize();
                // Find preferred width
                if (itemWidth.width > columnWidth) {
                    columnWidth = itemWidth.width;
                }
            }

            Dimension intercellSpacing = table.getIntercellSpacing();
            // The column is never narrower than its header
            if(columnWidth < headerDims[col].width)
            {
                columnWidth = headerDims[col].width;
            }

            tc.setPreferredWidth(columnWidth + 40 +
                    ((intercellSpacing != null) ? intercellSpacing.width : 1));
        }
    }
    
    /**
     * Returns strNode unchanged; used for tree node text before it is written to XML or compared.
     */
    public static String convertHTML2Node(String strNode)
    {
        String strRet = "";
        strRet =  strNode;
        return strRet;
    }

    public static void showHelp()
    {
        // Opens the help window centred on screen. A window dimension larger than the screen is
        // set to the screen size plus 200 for the centring arithmetic, which gives a negative
        // offset: screen height 1024 and window height 1100 give 1224 and y = −100.
        ECCHelp h = new ECCHelp("ECCHelp.html");
        Dimension oToolkit = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension oDimensionElements = h.getSize();
        if(oDimensionElements.height > oToolkit.height)
            oDimensionElements.height = oToolkit.height + 200;
        if(oDimensionElements.width > oToolkit.width)
            oDimensionElements.width = oToolkit.width + 200;
        h.setLocation((oToolkit.width -  oDimensionElements.width)/2, (oToolkit.height -  oDimensionElements.height)/2);
        // The window is shown only when it is not both showing and visible already.
        if(!h.isShowing() || !h.isVisible())
            h.show();
    }

    public static void changeScrollBarColor()
    {
        // Changes the look-and-feel default for scroll bar thumbs; it affects scroll bars whose UI
        // is installed or updated after the call.
        UIManager.getDefaults().put("ScrollBar.thumb", new
                ColorUIResource(new Color(196,196,213)));
    }

    public static Color getBackgroundColor() {
        return background;
    }

    //get the text for the label in the top action panel of the TabbedContainerPanel object which is focused
    public static String getTextForFocusedToolbarLabel(LorriRiaSplittablePanel oTabbedContainerPanel) {
        // Reads the focused view's name: the first JLabel child of the top action panel, trimmed
        // and cut at the first dash. Example: Properties-Disk 1 gives Properties. Returns an empty
        // string when the panel, top action panel or label is missing; a label with null text
        // returns null.
        String StrToolBarCommand = "";
        try {
            if (oTabbedContainerPanel == null) {
                return StrToolBarCommand;
            }
            Component aComponentArray[] = null;
            Component aComponent[] = null;
            Component TestComp = null;

            LorriRiaSplittablePanel topActionPanel = getNamedPanel(oTabbedContainerPanel,
                    "splittablePanel_topActionPanel");

            if (topActionPanel == null) {
                return StrToolBarCommand;
            }

            aComponentArray = topActionPanel.getComponents();

            for (int i = 0; i < aComponentArray.length; i++) {
                if (aComponentArray[i] instanceof JLabel) {
                    StrToolBarCommand = ((JLabel) aComponentArray[i]).getText();
                    StrToolBarCommand = StrToolBarCommand.trim();
                    break;
                }
            }

            if(StrToolBarCommand != null){
                int k = StrToolBarCommand.indexOf("-");
                if(k != -1){
                    StrToolBarCommand = StrToolBarCommand.substring(0,k);
                }
                StrToolBarCommand = StrToolBarCommand.trim();
            }

            return StrToolBarCommand;
        }catch (Exception e) {
            System.out.println("Error in CommonClass getTextForFocusedToolbarPanel:" +
                    e.getMessage());
        }
        return StrToolBarCommand;
    }

    /**
     * Same as getTextForFocusedToolbarLabel but keeps any dash suffix, so Properties-Disk 1 is
     * returned whole.
     */
    public static String getTextFocusedToolbarLabelForPopupMnu(LorriRiaSplittablePanel oTabbedContainerPanel) {
        String StrToolBarCommand = "";
        try {
            if (oTabbedContainerPanel == null) {
                return StrToolBarCommand;
            }
            Component aComponentArray[] = null;
            Component aComponent[] = null;
            Component TestComp = null;

            LorriRiaSplittablePanel topActionPanel = getNamedPanel(oTabbedContainerPanel,
                    "splittablePanel_topActionPanel");

            if (topActionPanel == null) {
                return StrToolBarCommand;
            }

            aComponentArray = topActionPanel.getComponents();

            for (int i = 0; i < aComponentArray.length; i++) {
                if (aComponentArray[i] instanceof JLabel) {
                    StrToolBarCommand = ((JLabel) aComponentArray[i]).getText();
                    StrToolBarCommand = StrToolBarCommand.trim();
                    break;
                }
            }
            return StrToolBarCommand;
        }catch (Exception e) {
            System.out.println("Error in CommonClass getTextForFocusedToolbarPanel:" +
                    e.getMessage());
        }
        return StrToolBarCommand;
    }

    /**
     * True when the trimmed label matches an entry of viewsWithToolbarLabels ignoring case. The
     * argument must be non-null, since there is no catch here.
     */
    public static boolean isValidToolbarCommandLabel(String StrToolBarCommand) {
        boolean lbValidToolbarLabel = false;
        for (int i = 0; i < viewsWithToolbarLabels.length; i++) {
            if (StrToolBarCommand.trim().equalsIgnoreCase(viewsWithToolbarLabels[i])) {
                lbValidToolbarLabel = true;
                break;
            }
        }
        return lbValidToolbarLabel;
    }

    public static void changeStateBasedUponTheNode(JMenuItem theItem,
            LorririaTreeXMLDAO oSelectedTreeNode) {
        // Disables Start... or Stop... in a tree popup menu by agent state; other items are left
        // alone, and since this method only disables, callers enable items beforehand. For a node
        // whose fourth ancestor reads Hosts, the list StartAgent.started_agents_map holds under
        // the third ancestor's object id decides: a node in that list loses Start..., a node not
        // in it loses Stop....
        String strPopMenuItem = theItem.getActionCommand();
        String strParent = "";
        String strNodeTxt = CommonClass.convertHTML2Node(oSelectedTreeNode.toString());
        LorririaTreeXMLDAO oParentNode = null;

        oParentNode = (LorririaTreeXMLDAO)oSelectedTreeNode.getParent();

        if(strPopMenuItem.equals("Start...") || strPopMenuItem.equals("Stop..."))
        {
          // Start/Stop is never offered for the master agent
          if (strNodeTxt.equals("Master Agent"))
          {
            if(strPopMenuItem.equals("Start...")
               || strPopMenuItem.equals("Stop..."))
              theItem.setEnabled(false);
          }
          else
          {
            // the node sits below a "Hosts" branch
            if(oParentNode != null && oParentNode.getParent() != null &&
               oParentNode.getParent().getParent()!= null &&
               oParentNode.getParent().getParent().getParent()!= null)
            {
              oParentNode = (LorririaTreeXMLDAO)oParentNode.getParent().getParent().getParent();
              strParent = CommonClass.convertHTML2Node(oParentNode.toString());
              if(strParent != null && strParent.equalsIgnoreCase("Hosts") )
              {
                boolean lbValid = false;

                // The key is the third ancestor's object id, the child of Hosts on the path from
                // the node.
                String strKey = ((LorririaTreeXMLDAO)oSelectedTreeNode.getParent().getParent().getParent()).getObjectId();
                ArrayList oArrayList = (ArrayList)StartAgent.started_agents_map.get(strKey);
                if(oArrayList != null)
                {
                  for(int x =0; x<oArrayList.size(); x++)
                  {
                    String strTempNodeTxt = (String)oArrayList.get(x);
                    if(strTempNodeTxt.equalsIgnoreCase(strNodeTxt))
                    {
                      lbValid = true;
                      break;
                    }
                  }
                }
                // Read as (not started and Stop...) or (started and Start...), since && binds
                // tighter than ||.
                if(!lbValid && strPopMenuItem.equals("Stop...") ||
                   lbValid && strPopMenuItem.equals("Start...") )
                  theItem.setEnabled(false);
              }
            }

          }
        }
    }

    private static void debug(String msg)
    {
    }

    /**
     * Builds a new custom cursor from an image path relative to the working directory, with its
     * hot spot at (5, 5).
     */
    public static Cursor getHandUpCursor()
    {
       final ImageIcon imgCursorHandUp = new ImageIcon("images/cursors/CC_ToolHandCursorUp.gif");
       return Toolkit.getDefaultToolkit().createCustomCursor(imgCursorHandUp.getImage(), new Point(5,5), "Hand up Cursor");
    }

    /**
     * Same as getHandUpCursor with the hand-down image.
     */
    public static Cursor getHandDownCursor()
    {
       final ImageIcon imgCursorHandDown = new ImageIcon("images/cursors/CC_ToolHandCursorDown.gif");
       return Toolkit.getDefaultToolkit().createCustomCursor(imgCursorHandDown.getImage(), new Point(5,5), "Hand Down Cursor");
    }
    /**
     * Toggles move mode on the focused panel's graphic. For an agents graphic, a default cursor
     * switches to the hand and enables moving, and any other cursor switches back. Otherwise the
     * graphic entry must be an EccTopologyDrawGraphic: a default cursor enables moving with the
     * hand cursor, while a custom or other cursor restores the default and disables moving.
     */
    public void changeCursor()
    {
        Cursor defaultCursor = EcsMainFrame.getMainFrame().rightPane.getCursor();
        Object graphic = EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
        if(graphic instanceof EccAgentDrawGraphic)
        {
          // the agents map moves its elements as the topology does
          boolean move = defaultCursor.getType() ==  Cursor.DEFAULT_CURSOR;
          EcsMainFrame.getMainFrame().rightPane.setCursor(move ? getHandUpCursor() : Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          ((EccAgentDrawGraphic)graphic).activateMoveFunction(move);
          return;
        }
        if(defaultCursor.getType() ==  Cursor.DEFAULT_CURSOR)
        {
          EcsMainFrame.getMainFrame().rightPane.setCursor(getHandUpCursor());
          EccTopologyDrawGraphic oEccTopologyDrawGraphic = (EccTopologyDrawGraphic)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
          oEccTopologyDrawGraphic.activateMoveFunction(true);
        }
        else if(defaultCursor.getType() ==  Cursor.CUSTOM_CURSOR)
        {
          EcsMainFrame.getMainFrame().rightPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          EccTopologyDrawGraphic oEccTopologyDrawGraphic = (EccTopologyDrawGraphic)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
          oEccTopologyDrawGraphic.activateMoveFunction(false);

        }
        else
        {
          EcsMainFrame.getMainFrame().rightPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          EccTopologyDrawGraphic oEccTopologyDrawGraphic = (EccTopologyDrawGraphic)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
          oEccTopologyDrawGraphic.activateMoveFunction(false);
        }
    }

    /**
     * True only when cc_helpdoc is a directory and strTitle names a file, both resolved against
     * the working directory; strTitle is not looked up inside cc_helpdoc.
     */
    public static boolean isDirExist(String strTitle)
    {
        File cc_helpdoc = new File("cc_helpdoc");
        File chm_idx = new File(strTitle);
        if(cc_helpdoc.isDirectory() && chm_idx.isFile())
            return true;
        else
            return false;

    }
}

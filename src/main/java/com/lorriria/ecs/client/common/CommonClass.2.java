package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaColorsAndFonts;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaCellSpan;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LorririaProgressMonitor;
import com.lorriria.ecs.client.xml.ParseTable;
import com.lorriria.ecs.tools.ReadWriteINI;
import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.table.JTableHeader;

/**
*
* This class has all the methods which are used by swing components
* 
*/

public class CommonClass {
    
    /**
     * Both vectors are replaced on each addRemoveRowsInAlertsTable or addRemoveRowsInTable call,
     * so they reflect the last table handled.
     */
    private Vector vecColumns   = null; // store the column headers values
    private Vector vecRowData   = null; // store the data of the rows of the table
    
    private LorririaAttributiveCellTableModel model = null;
     /**
      * Static, so every instance shares it; it holds only the text of the most recent error.
      */
     private static String errorMsg  = null; // stores the error string
   

  /**
  * @param frameDAO 
  * @param String targetID 
  * @param String row 
  * @param String indicator 
  * @param boolean add 
  */
    public JTableInformationDAO addRemoveRowsInAlertsTable(JTableInformationDAO frameDAO,String targetID,String row,String indicator,boolean add) {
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
			// vecRowData and the display-data vector are kept parallel: the ID at index i of the
			// display data names the row at index i of vecRowData. Every add and remove below
			// touches both at the same index.
			vecColumns = frameDAO.getColumnVector();
			vecRowData = frameDAO.getDataVector();
	        HashMap unorderedHashmap = frameDAO.getDisplayDataHashMap();
	        HashMap checks = frameDAO.getTableIDHashMap();
	        
	        Vector vecOne = null;

	        Vector data = object.getDisplayData();

	        
	         
            // This toggles the row: an ID not yet displayed is added, and one already in the
            // display data is removed in the else branch.
            if(row != null && !data.contains(row)) {
    	      // When this check passes, rows are added only if add is true; with add false nothing
    	      // changes, but the model and renderers are still refreshed.
    	      if (checkForParentID(checks,unorderedHashmap,row,vecRowData,data)) {
    	    	  if (add == true) {
    	    		  Vector dataByParentIDVector = getRowDataByParentID(checks, unorderedHashmap,row);
    	    		  
    	    		  Vector dataVector = null;
    	    		  Vector idVecotr = null;    	    		  
    	        	   if(dataByParentIDVector != null)	{
    	        		   // The vector returned by getRowDataByParentID holds row data at element
    	        		   // 0 and the matching IDs at element 1. The loop runs over element 0, so
    	        		   // element 1 must be at least as long.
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
    		   // The row ID is itself a key of the display-data map, so exactly one row is
    		   // appended.
    		   if(unorderedHashmap.containsKey(row)) {  // checking for a particular parent ID is available in the hashmap as key  		  
    	            vecOne = (Vector) unorderedHashmap.get(row);
                     	 vecRowData.addElement(vecOne);
                     	 data.addElement(row);                            
                          
                          cntime = 1;

    		  }
    		   else {	       		     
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
	        		    	  // Both vectors lose the element at the same index, which keeps them
	        		    	  // parallel.
	        		    	  count = data.indexOf(row);
	        		    	  vecRowData.removeElementAt(count);
	        		    	  data.removeElementAt(count);
	        		    	  cntime = 0;
	            }
        		LorririaMultiSpanCellTable changedTable =  object.getTable();
        		
	            // When the last row has gone, the table is dropped from the focused panel's target
	            // tables and the bottom panel is rebuilt with the "Alerts" info area. Callers get
	            // null to show that the table no longer exists.
	            if(vecRowData.size() == 0 ){
	            	EcsMainFrame main = EcsMainFrame.getMainFrame();
	            	LorriRiaSplittablePanel topPanel = main.rightPane.getCurrentFocusedPanel();
	            	
	            	LorriRiaSplittablePanel bottomPanel = (LorriRiaSplittablePanel)topPanel.getComponent(1,true);
	            	
	            	topPanel.hmTargetTables.remove(object.getTableID());  		    
		      		changeEraserIcon(topPanel,false);
		     		// Unlike addRemoveRowsInTable, which removes only this table's panel, this
		     		// clears the whole bottom panel.
		     		bottomPanel.removeAll();
		      		main.pnlRgtTablePanel.getInfoArea(bottomPanel,"Alerts",true,topPanel);
		      		bottomPanel.repaint();
		      		bottomPanel.revalidate();
		      		
        			return null;
	            }//end of if
	            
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
				
				for (int j = 0; j < vecColumns.size(); j++) {
					// A new renderer is built for each column after every change because it is
					// given the current row vector.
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
				// Mode 0 is JTable.AUTO_RESIZE_OFF, so columns keep their widths and the table
				// scrolls horizontally.
				changedTable.setAutoResizeMode(0);

		} catch (Exception e) {
			// On an exception the DAO is still returned, possibly with its vectors only partly
			// updated.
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
	        		    	  flag = false;
	            }
        		LorririaMultiSpanCellTable changedTable =  object.getTable();
        		
	            if(vecRowData.size() == 0 ){	            	
	            	// the panel holding the table's scroll pane
        			LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) ((JScrollPane) ((JViewport) changedTable.getParent())
        	                .getParent()).getParent()).getParent();
        	        EcsMainFrame main = (EcsMainFrame)panel.getTopLevelAncestor();
        	        
        	        LorriRiaSplittablePanel topPanel = main.rightPane.getCurrentFocusedPanel();
        	        
        	        LorriRiaSplittablePanel bottomPanel = (LorriRiaSplittablePanel)topPanel.getComponent(1,true);
        	        topPanel.hmTargetTables.remove(object.getTableID());        	        
        	        bottomPanel.remove(panel);
        	        // The "Properties" info area is shown only when no target tables are left on
        	        // the focused panel.
        	        if(topPanel.hmTargetTables.size() ==0) {
        	        	main.pnlRgtTablePanel.getInfoArea(bottomPanel,"Properties",true,topPanel);
        	        }
        	        bottomPanel.repaint();
        	        bottomPanel.revalidate();
        			return null;
	            }//end of if
	            
	            model = object.getTableModel();
	            model.setDataVector(vecRowData, vecColumns);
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
				changedTable.setAutoResizeMode(0);
				
				// flag is true only when rows were added through the non-parent-ID branch; it
				// stays false after a removal or a parent-ID add.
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
        	// Returns null until one of the addRemoveRows methods has loaded the columns.
        	return vecColumns;
    }
    
    /**
    * Function to get the font of table header
    * @return Font : font object- which contains the fontfamily,style,size
    */
    
    public Font getHeaderFont() {
    	
    	Font tableHeaderFont = null;
    	try {
    		String file = "xmlfiles/eccstyles.ini";
    		int style = LorririaColorsAndFonts.getFontStyle("TARGETHEADER");
    		// A missing or non-numeric font-size makes parseInt throw. The catch then leaves the
    		// font null, so callers must handle a null return.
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
    
        Vector vecNewRow = new Vector();
        try {            
            if (jTableInfoDAO != null && vecRowData != null) {
                // Only the first element of vecRowData is appended; any others are ignored. An
                // empty vector throws here and the error is logged.
                Vector newRow = (Vector) vecRowData.elementAt(0);
                LorririaAttributiveCellTableModel tableModel = jTableInfoDAO.getTableModel();
                
                LorririaMultiSpanCellTable sTable = jTableInfoDAO.getTable();
                
                JTableHeader th = sTable.getTableHeader();
                // The header UI is replaced on every call, not only when the table is first built.
                th.setReorderingAllowed(true);
                th.setUI(new TableHeaderUIImpl());
                
                Vector vecData = jTableInfoDAO.getDataVector();
                Vector vecHeaders= jTableInfoDAO.getColumnVector();
                
                vecData.addElement(newRow);
                
                tableModel.setDataVector(vecData, vecHeaders);
                                    
                // The span is rebuilt over the whole model after the new data is set, so column 0
                // of every row is combined. For example, with 3 rows, row is {0,1,2} and col is
                // {0}.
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
            
        // Always empty; the result lives in jTableInfoDAO.
        return vecNewRow;
    }
    
    
    /**
    * Function to add or remove the row in selected table using the parentID
    * @param JTableInformationDAO Carries the object of JTableInformationDAO
    * @param String Carries the parent ID of the row to be added or removed
    * @return Vector an empty vector
    */

    public Vector addRowinTable(JTableInformationDAO jTableInfoDAO, String parentId) {
        
        Vector vec = new Vector();       
        
        // These calls run outside the try, so jTableInfoDAO must not be null; a null here throws
        // to the caller.
        LorririaAttributiveCellTableModel tableModel = jTableInfoDAO.getTableModel();
        LorririaMultiSpanCellTable sTable = jTableInfoDAO.getTable();
        Vector vecData = jTableInfoDAO.getDataVector();
                
        try {
            Vector target = new Vector();
            if((jTableInfoDAO != null) & (parentId != null)) {

                    HashMap checkParentVec = jTableInfoDAO.getTableIDHashMap();
                    Vector dataVec = jTableInfoDAO.getDisplayData();
                    
                    // The toggle happens only for IDs that are keys of the table-ID map. That
                    // map's value for the ID becomes the new row's data.
                    if(checkParentVec.containsKey(parentId) && dataVec != null) {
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
                // The model, renderers and span are refreshed even when nothing was added or
                // removed.
                Vector headerVec = jTableInfoDAO.getColumnVector();
                tableModel.setDataVector(vecData, headerVec);         
                         
                jTableInfoDAO.setDataVector(vecData);
                jTableInfoDAO.setTableModel(tableModel);
                jTableInfoDAO.setTable(sTable);
                for (int j = 0; j < headerVec.size(); j++) {                        
                    sTable.getColumnModel().getColumn(j).setCellRenderer(new LorririaAttributiveCellRenderer(vecData,2));   
                        
                }	
                							                
                // As in the other addRowinTable, every row joins one span over column 0.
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
                
        Vector vec = new Vector();
        boolean paIDExists = false;
        try {           
            if(!hmapTarget.isEmpty()) {                    
                // Keys must be Strings for this cast to work. Each table whose ID map holds paID
                // has that ID toggled, so one call can add or remove the row in several tables.
                for (String tableIdKey : (Set<String>) hmapTarget.keySet()) {
                        JTableInformationDAO jTableInfoDAO = (JTableInformationDAO)hmapTarget.get(tableIdKey);
                        
                        HashMap checkParentVec = jTableInfoDAO.getTableIDHashMap();
                        Vector innerData = new Vector();
                        // Model refresh and span rebuild happen only for tables that know paID.
                        if(checkParentVec.containsKey(paID)) {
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
            // The progress monitor opens only when no table contains paID, including when
            // hmapTarget is empty. If an exception is thrown before this point, the monitor is not
            // opened.
            if(!paIDExists) {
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
        
        // Does nothing and always returns an empty vector.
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
     
            LorririaToolbarButton ecsbutton  = new LorririaToolbarButton();
            try
            {
                ecsbutton.setBackground(Color.white);
                ecsbutton.setBorderPainted(false);
                ecsbutton.setContentAreaFilled(false);    
                // The icon is loaded from a file path.
                ecsbutton.setIcon(new ImageIcon(iconname));
                
                // A null caption leaves the button's default text.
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
} //end of class

/*
 * Builds a "Symmetrix Devices" table for one or more tree nodes from a port-children XML property
 * file and registers it in the focused panel's hmTargetTables under a table ID.
 * populateChannelDirectors reads its inputs from a map and splits the object IDs. When no table is
 * registered under the ID yet, populateComponents builds the table panel for the first ID and
 * editTable merges each remaining ID into it. When a table is already registered, every ID goes
 * through editTable. The methods share state through fields: sTreeNodeID names the node being
 * handled and dataObject holds the table last built or edited, and the resize panels are shown or
 * hidden by table count at the end.
 */
package com.lorriria.ecs.client.customUI.target.storage.symmetrix.HostDirectors;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

/**
 * Each populate call overwrites the fields below, and populateComponents and editTable read them
 * instead of taking them as arguments.
 */
public class PopulateMultipleDevices {
    private Color bgColor = CommonClass.getBackgroundColor();
	private CommonClass common=new CommonClass();
	private String sXmlPath="";
	private String sTableHead="";
	private String sHeading="";
	private JTableInformationDAO dataObject;
	
	/**
	 * Node currently being handled; the caller sets it before each populateComponents or editTable
	 * call.
	 */
	private String sTreeNodeID="";
	private String sParentIDs="";
	/**
	 * Key of this table in the focused panel's hmTargetTables; editTable looks the table up under
	 * it and stores the result back under it.
	 */
	private String sTableID="";
	private String sDisplayChildrenFlag="0";
	/**
	 * Raw add/delete value from the caller's map; editTable converts it with
	 * common.getAddDeleteFlag before each row change.
	 */
	private String sAddDeleteFlag="0";


	/**
	 * Constructor for PopulateMultipleDevices.
	 */
	public PopulateMultipleDevices(){
		
	}

	/**
	 * Reads objectid, tableid, selectall and addDeleteflag from the map, and a missing key leaves
	 * the matching field null. The objectid value may name several nodes, which
	 * parseMultipleParentIDs splits into a vector.
	 */
	public void populateChannelDirectors(LorriRiaSplittablePanel rightPanel,HashMap hmTableIDParentIDs) {
		sTreeNodeID=(String)hmTableIDParentIDs.get("objectid");
		sParentIDs=sTreeNodeID;
		sTableID=(String)hmTableIDParentIDs.get("tableid");
		sDisplayChildrenFlag=(String)hmTableIDParentIDs.get("selectall");
		sAddDeleteFlag=(String)hmTableIDParentIDs.get("addDeleteflag");
		
		try{
			sXmlPath = "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml"; 
			// A missing property file returns at once, which also skips the resize step at the end
			// of the method.
			if(!CommonClass.isFileExists(sXmlPath)){
                
				return;
			}
			Vector vecNodeIDs=common.parseMultipleParentIDs(sParentIDs);
			((EcsMainFrame)rightPanel.getTopLevelAncestor()).getSelectedToolbarButton();
			LorriRiaSplittablePanel panelUI=rightPanel.getCurrentFocusedPanel();
			HashMap hmActionTableObjectMap=panelUI.hmTargetTables;
			sTableHead="Symmetrix Devices";
			// With a null map neither branch runs, and the resize checks below also see null, so
			// nothing is built, edited or resized.
			if(hmActionTableObjectMap!=null)
			{
				// First call for this table ID: build the table from the first node, register it,
				// then merge the other nodes into it.
				if(!hmActionTableObjectMap.containsKey(sTableID) ){
					//populate all the tables of children floating over the target UI
					if((vecNodeIDs!=null)&&(vecNodeIDs.elementAt(0)!=null)){
                 
						sTreeNodeID=(String)vecNodeIDs.elementAt(0);
                		            		
                		common.setHeading(sTableHead);
                       	// populateComponents hands back the new table through the dataObject
                       	// field, not through its return value.
                       	populateComponents(rightPanel,sTableHead,null);
                       	if(dataObject!=null){
                       		JTable table = dataObject.getTable();
                       		CommonClass.calcColumnWidths(table);
                       		table.getTableHeader().setUI(new TableHeaderUIImpl());
                       		dataObject.setTableID(sTableID);
                       		// Registration must come before the loop below, because editTable
                       		// fetches the table from this map by sTableID. Example: for IDs A, B
                       		// and C, A builds the table, then two editTable calls merge B and C
                       		// into it.
                       		rightPanel.getCurrentFocusedPanel().hmTargetTables.put(sTableID,dataObject);
                       	}
                      	int nChildSizes=vecNodeIDs.size();
                      	if(nChildSizes>1){
                      		int nIndex=1;
                      		while(nIndex<nChildSizes){
                      			sTreeNodeID=(String)vecNodeIDs.elementAt(nIndex);
                      			editTable(rightPanel);
                      			nIndex++;
                      		}
                      	}                      
               
                	}
				}else if(!hmActionTableObjectMap.isEmpty()&&hmActionTableObjectMap.containsKey(sTableID)){
					if(vecNodeIDs.size()>0){
						int size=vecNodeIDs.size();
						for(int i=0;i<size;i++){
							sTreeNodeID=(String)vecNodeIDs.elementAt(i);
              			
                       		editTable(rightPanel);
            			
                     	}
					}
				}
			}
			
			
		} 
		catch(Exception e){
			// Exceptions raised anywhere above are only printed, and control still reaches the
			// resize step.
			System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" +e.getMessage());
		}
     // Two or more registered tables show the resize panels (true), exactly one hides them
     // (false), and a null or empty map leaves them unchanged.
     if(rightPanel.getCurrentFocusedPanel().hmTargetTables!= null && rightPanel.getCurrentFocusedPanel().hmTargetTables.size() > 1)
     {
         CommonClass.setUpResizePanelVisibility(
         		rightPanel.getCurrentFocusedPanel().hmTargetTables,true);
         
     }
     else if(rightPanel.getCurrentFocusedPanel().hmTargetTables!= null && rightPanel.getCurrentFocusedPanel().hmTargetTables.size() == 1)
     {
         CommonClass.setUpResizePanelVisibility(
         		rightPanel.getCurrentFocusedPanel().hmTargetTables,false);
         
     }
}
	
	/**
	 * Adds or removes the rows of the current tree node in the table
	 * already registered under the table ID and stores the updated
	 * table object back in the focused panel.
	 * @param rightPanel
	 */
	public void editTable(LorriRiaSplittablePanel rightPanel){
		
		
			// Passes the registered table, the heading, the current node and the converted flag to
			// addRemoveRowsInTable. The returned object replaces dataObject, so a null result
			// leaves dataObject null and nothing is stored.
			dataObject=
				common.addRemoveRowsInTable((JTableInformationDAO)
						rightPanel.getCurrentFocusedPanel().hmTargetTables.get(sTableID),sTableHead,sTreeNodeID,"1",common.getAddDeleteFlag(sAddDeleteFlag));
			if(dataObject!=null)
			{
				JTable table = dataObject.getTable();
        		CommonClass.calcColumnWidths(table);
        		table.getTableHeader().setUI(new TableHeaderUIImpl());
				// Either branch leaves the returned object stored under sTableID, so the next
				// editTable call works on the updated table.
				if(rightPanel.getCurrentFocusedPanel().hmTargetTables.containsKey(sTableID))
				{
				  rightPanel.getCurrentFocusedPanel().hmTargetTables.remove(sTableID);
				  rightPanel.getCurrentFocusedPanel().hmTargetTables.put(sTableID,dataObject);
				}
				else
				{
				  rightPanel.getCurrentFocusedPanel().hmTargetTables.put(sTableID,dataObject);
				}
	
			}	


	}
	/**
	 * Builds the table panel for the current tree node and adds it to
	 * the content area of the focused panel.
	 * @param rightPanel
	 * @param sActionID
	 * @param tableInfo
	 */
	
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel rightPanel,String sActionID,JTableInformationDAO tableInfo){
		// This cast sits outside the try, so a top-level ancestor that is not an EcsMainFrame
		// throws to the caller.
		EcsMainFrame frame = (EcsMainFrame)rightPanel.getTopLevelAncestor();
		LorriRiaSplittablePanel contentBasePanel = rightPanel.getCurrentFocusedPanel();
		JScrollPane scrollPane = null;
		LorririaMultiSpanCellTable table = null;
		LorriRiaSplittablePanel centerPanel = null;
		int unusedA = 0;
		int unusedB = 0;
		try
		{
			CommonClass.changeEraserIcon(contentBasePanel, true);

			// The new table panel is appended to this container, so the cast fails unless the
			// focused panel holds an LorriRiaSplittablePanel there.
			LorriRiaSplittablePanel contentWest = (LorriRiaSplittablePanel)contentBasePanel.getComponent(1,true);
			unusedA = contentWest.getHeight();
			unusedB = contentWest.getWidth();

			// Layout of contentPanel: the action panel goes north, the find panel and scroll pane
			// go in the centre, the resize panel goes south, and blank padding panels go west and
			// east.
			LorriRiaSplittablePanel contentPanel = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel findPanel = common.createFindPanel(contentPanel.vecComponents);
			LorriRiaSplittablePanel actionPanelUI = common.createTopActionPanel(contentPanel);
			LorriRiaSplittablePanel p3 = new LorriRiaSplittablePanel();
			p3.setLayout(new BorderLayout());
			p3.add(actionPanelUI, BorderLayout.NORTH);
			centerPanel = new LorriRiaSplittablePanel();
			centerPanel.setLayout(new BorderLayout());

			// sActionID carries the heading the caller passes in. Overwriting dataObject here is
			// how the caller receives the new table.
			dataObject = this.common.createMultipleRowTable(sActionID,this.sXmlPath,sTreeNodeID,sTableID,sDisplayChildrenFlag);
			table = this.dataObject.getTable();
			int[] columnsToSpan = {0,1};
			int[] rowsToIgnore = {0};
			LorririaAttributiveCellTableModel m1 = 
				(LorririaAttributiveCellTableModel) table.getModel(); 
			// Applies cell spans to the table model from its row data; the cast needs the table's
			// model to be a LorririaAttributiveCellTableModel.
			common.setCellSpan(m1, dataObject.getDataVector());  
			table.getTableHeader().setReorderingAllowed(true);
			table.setColumnSelectionAllowed(true);
			scrollPane = new JScrollPane(table);
			scrollPane.getHorizontalScrollBar().setBlockIncrement(40);
			CommonClass.calcColumnWidths(table);
			dataObject.getDisplayDataHashMap();
			table.setShowHorizontalLines(false);
			table.setShowVerticalLines(false);
			scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setBackground(bgColor);
			scrollPane.setSize(table.getWidth(), table.getHeight());
			table.setShowGrid(false);
			scrollPane.setBorder(null);
			scrollPane.setViewportBorder(null);
			scrollPane.getViewport().setBackground(bgColor);
			contentPanel.addComponetsToVector(findPanel);
			contentPanel.addComponetsToVector(scrollPane);
			centerPanel.add(findPanel,BorderLayout.NORTH);
			centerPanel.add(scrollPane,BorderLayout.CENTER);
			centerPanel.setBackground(bgColor);
			contentPanel.setLayout(new BorderLayout());
			contentPanel.add(centerPanel,BorderLayout.CENTER);
			contentPanel.add(p3,BorderLayout.NORTH) ;
			LorriRiaSplittablePanel resizePanel = null;
			contentPanel.add(CommonClass.constructResizePanel(scrollPane), 
				    BorderLayout.SOUTH);

			LorriRiaSplittablePanel p4 = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel p5 = new LorriRiaSplittablePanel();
			/*
			 * Blank labels on the west and east sides act as
			 * additional gaps around the table.
			 */
			JLabel jlTmp2 = new JLabel("  ");
			JLabel oLabel = null;
			oLabel = new JLabel("                   ");
			p4.add(jlTmp2);
			p5.add(oLabel);
			p4.setBackground(bgColor);
			contentPanel.add(p4,BorderLayout.WEST);
			p5.setBackground(bgColor);
			contentPanel.add(p5,BorderLayout.EAST);
			/**Calculate the table height based on the rows.*/
			Vector dataVec = dataObject.getDataVector();
			
			int nTableHeight = 0;
			
			int nWidth =0;
			// With more than five columns, the maximum width is 5000 and the preferred size is
			// 1050 by row height plus 20. Otherwise each column gets 190 pixels: 4 columns give
			// 760 wide with preferred height equal to the row height. Both cases allow a maximum
			// height of row height plus 35.
			if(dataObject.getColumnVector().size()>5){
				nWidth=5000;
				nTableHeight = common.getTableHeight(dataVec,table,true);
				contentPanel.setPreferredSize(new Dimension(1050,nTableHeight+20));
				
			}else{
				nWidth=dataObject.getColumnVector().size()*190;
				nTableHeight = common.getTableHeight(dataVec,table,false);
				contentPanel.setPreferredSize(new Dimension(nWidth,nTableHeight));
			}
			contentPanel.setMaximumSize(new Dimension(nWidth,nTableHeight+35));


			// The caller registers the table only after this method returns, so the map is still
			// empty while a panel's first table is built. That case clears contentWest and stacks
			// tables vertically; later tables are appended below.
			if(rightPanel.getCurrentFocusedPanel().hmTargetTables.size()==0){			
				contentWest.removeAll();
				contentWest.setLayout(new BoxLayout(contentWest,BoxLayout.Y_AXIS));
				contentWest.add(contentPanel);
			}
			else{
				contentWest.add(contentPanel);
			}
			contentPanel.setBackground(bgColor);
			contentWest.setBackground(bgColor);
			contentWest.validate();
			contentWest.repaint();
			table.getTableHeader().setUI(new TableHeaderUIImpl());
			// Hands the updated container to the main frame.
			frame.setTablePanel(contentWest);
			
		}catch(Exception e){
			System.out.println("Error in populateComponents"+e.getMessage());
		}

		// Always returns the rightPanel argument, even after a caught exception.
		return rightPanel;
	}
	
}

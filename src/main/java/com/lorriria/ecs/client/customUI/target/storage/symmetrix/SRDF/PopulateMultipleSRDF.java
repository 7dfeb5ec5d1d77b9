/*
 * Builds a "Symmetrix SRDF Directors" table for one or more tree nodes and registers it in the
 * focused panel's hmTargetTables under a table ID, but only while the main frame's selected
 * toolbar button is Properties. Two overloads of populateChannelDirectors take their input either
 * as explicit arguments or as a map, and only the map overload sets the XML path and the
 * add/delete flag. When the ID is unregistered, each overload builds the table from the first node
 * through populateComponents and merges the remaining nodes with editTable; when a table already
 * exists, it merges every node. Fields carry the current node and table between these methods, and
 * the resize panels are toggled by table count at the end.
 */
package com.lorriria.ecs.client.customUI.target.storage.symmetrix.SRDF;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaScrollPane;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.ScrollPaneConstants;

/**
 * Each populate call overwrites the fields below, and editTable and populateComponents read them
 * instead of taking them as arguments.
 */
public class PopulateMultipleSRDF {
    private Color bgColor = CommonClass.getBackgroundColor();
	private CommonClass common=new CommonClass();
	/**
	 * XML property file given to createMultipleRowTable; only the map overload assigns it.
	 */
	private String sXmlPath="";
	private String sTableHead="";
	private String sHeading="";
	private JTableInformationDAO dataObject;
	
	/**
	 * Node currently being handled; it is set before each populateComponents or editTable call.
	 */
	private String sTreeNodeID="";
	private String sParentIDs="";
	private String sTableID="";
	private String sDisplayChildrenFlag="0";
	/**
	 * Only the map overload sets this, so the argument overload reuses the value left by an
	 * earlier map call on this instance, or the initial "0".
	 */
	private String sAddDeleteFlag="0";


	/**
	 * Constructor for PopulateMultipleSRDF.
	 */
	public PopulateMultipleSRDF () {
		
	}

	/**
	 * Stores the parent IDs, table ID and selectall flag in fields; the XML path and add/delete
	 * flag keep whatever the fields already hold.
	 */
	public void populateChannelDirectors(LorriRiaSplittablePanel rightPanel,String sParentIDs,String sTableID,String sDisplayChildrenFlag){
		this.sDisplayChildrenFlag=sDisplayChildrenFlag;
		this.sParentIDs=sParentIDs;
		this.sTableID=sTableID;
		try{
			// This overload does not assign sXmlPath, so the check uses the path already stored in
			// the field; a missing file returns before the resize step.
			if(!CommonClass.isFileExists(sXmlPath)){
                
				return;
			}
			Vector vecNodeIDs=common.parseMultipleParentIDs(sParentIDs);
			
			String sactionID=((EcsMainFrame)rightPanel.getTopLevelAncestor()).getSelectedToolbarButton();
			// Tables are built or edited only when the button name equals Properties, ignoring
			// case; other buttons go straight to the resize step.
			if(sactionID.equalsIgnoreCase("Properties")){
				LorriRiaSplittablePanel panelUI=rightPanel.getCurrentFocusedPanel();
				HashMap hmActionTableObjectMap=panelUI.hmTargetTables;
				// This overload labels the table "Symmetrix SRDF Directors", as the map overload
				// does. The heading is passed to populateComponents and
				// editTable.
				sTableHead="Symmetrix SRDF Directors";
				if(hmActionTableObjectMap!=null)
				{
					// First call for this table ID: the first node builds the table, and an empty
					// vector makes elementAt(0) throw into the catch below.
					if(!hmActionTableObjectMap.containsKey(sTableID) ){
						//populate all the tables of children floating over the target UI
						if((vecNodeIDs!=null)&&(vecNodeIDs.elementAt(0)!=null))
						{
							sTreeNodeID=(String)vecNodeIDs.elementAt(0);
		                		            		
		                		common.setHeading(sTableHead);
		                        populateComponents(rightPanel,sTableHead,null);
		                       	if(dataObject!=null){
		                       		dataObject.setTableID(sTableID);
		                       		// Registering before the loop matters because editTable reads
		                       		// the table back by sTableID. Example: for IDs X and Y, X
		                       		// builds the table and one editTable call merges Y.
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
						if(vecNodeIDs.size()>0)
						{
							int size=vecNodeIDs.size();
							for(int i=0;i<size;i++)
							{
								/*Call to EditTable method*/
		            			sTreeNodeID=(String)vecNodeIDs.elementAt(i);
			              			
		                       		editTable(rightPanel);
				            			
		                     	}
						}
						
					}
				}
			}else if(sactionID.equalsIgnoreCase("Relationship")){

			}
		} 
		catch(Exception e){
			// Exceptions are only printed, and the resize step below still runs.
			System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" +e.getMessage());
		}
     // Two or more registered tables show the resize panels, exactly one hides them, and a null or
     // empty map leaves them unchanged.
     if(rightPanel.getCurrentFocusedPanel().hmTargetTables!= null && rightPanel.getCurrentFocusedPanel().hmTargetTables.size() > 1)
     {
         CommonClass.setUpResizePanelVisibility(rightPanel.getCurrentFocusedPanel().hmTargetTables,true);
     }
     else if(rightPanel.getCurrentFocusedPanel().hmTargetTables!= null && rightPanel.getCurrentFocusedPanel().hmTargetTables.size() == 1)
     {
         CommonClass.setUpResizePanelVisibility(rightPanel.getCurrentFocusedPanel().hmTargetTables,false);
     }
	}

	/**
	 * Reads objectid, tableid, selectall and addDeleteflag from the map, and missing keys leave
	 * the fields null. The objectid value may name several nodes, which parseMultipleParentIDs
	 * splits.
	 */
	public void populateChannelDirectors(LorriRiaSplittablePanel rightPanel,HashMap hmTableIDParentIDs) {
		sTreeNodeID=(String)hmTableIDParentIDs.get("objectid");
		sParentIDs=sTreeNodeID;
		sTableID=(String)hmTableIDParentIDs.get("tableid");
		sDisplayChildrenFlag=(String)hmTableIDParentIDs.get("selectall");
		sAddDeleteFlag=(String)hmTableIDParentIDs.get("addDeleteflag");
		
		try{
			// The path stays in the field after this call, so a later argument-overload call on
			// the same instance checks and reads this file too.
			sXmlPath = "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-SRDFDirectors.xml";
			
			// A missing file returns before the resize step at the end.
			if(!CommonClass.isFileExists(sXmlPath)){
                                
				return;
			}
			Vector vecNodeIDs=common.parseMultipleParentIDs(sParentIDs);
			
			String sactionID=((EcsMainFrame)rightPanel.getTopLevelAncestor()).getSelectedToolbarButton();
			if(sactionID.equalsIgnoreCase("Properties")){
				LorriRiaSplittablePanel panelUI=rightPanel.getCurrentFocusedPanel();
				HashMap hmActionTableObjectMap=panelUI.hmTargetTables;
				sTableHead="Symmetrix SRDF Directors";
				if(hmActionTableObjectMap!=null)
				{
					// Unregistered ID: build from the first node, register the table, then merge
					// the others. An empty vector makes elementAt(0) throw into the catch.
					if(!hmActionTableObjectMap.containsKey(sTableID) ){
						//populate all the tables of children floating over the target UI
						if((vecNodeIDs!=null)&&(vecNodeIDs.elementAt(0)!=null))
						{
							sTreeNodeID=(String)vecNodeIDs.elementAt(0);
		                		            		
		                		common.setHeading(sTableHead);
		                        populateComponents(rightPanel,sTableHead,null);
		                       	if(dataObject!=null){
		                       		dataObject.setTableID(sTableID);
		                       		// The table must be in the map before the loop, because
		                       		// editTable fetches it from there by sTableID.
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
						if(vecNodeIDs.size()>0)
						{
							int size=vecNodeIDs.size();
							for(int i=0;i<size;i++)
							{
								/*Call to EditTable method*/
		            			sTreeNodeID=(String)vecNodeIDs.elementAt(i);
			              			
		                       		editTable(rightPanel);
				            			
		                     	}
						}
						
					}
				}
			}else if(sactionID.equalsIgnoreCase("Relationship")){

			}
		} 
		catch(Exception e){
			// Exceptions are only printed, and the resize step still runs.
			System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" +e.getMessage());
		}
     // Two or more tables show the resize panels, exactly one hides them, and null or empty leaves
     // them as they are.
     if(rightPanel.getCurrentFocusedPanel().hmTargetTables!= null && rightPanel.getCurrentFocusedPanel().hmTargetTables.size() > 1)
     {
         CommonClass.setUpResizePanelVisibility(rightPanel.getCurrentFocusedPanel().hmTargetTables,true);
     }
     else if(rightPanel.getCurrentFocusedPanel().hmTargetTables!= null && rightPanel.getCurrentFocusedPanel().hmTargetTables.size() == 1)
     {
         CommonClass.setUpResizePanelVisibility(rightPanel.getCurrentFocusedPanel().hmTargetTables,false);
     }
	}
	
	/**
	 * Adds or removes the rows of the current tree node in the table
	 * already registered under the table ID and stores the updated
	 * table object back in the focused panel.
	 * @param rightPanel
	 */
	public void editTable(LorriRiaSplittablePanel rightPanel){
		
		
			// Passes the registered table, heading, current node and converted flag to
			// addRemoveRowsInTable. A null result leaves dataObject null and stores nothing.
			dataObject=
				common.addRemoveRowsInTable((JTableInformationDAO)
						rightPanel.getCurrentFocusedPanel().hmTargetTables.get(sTableID),sTableHead,sTreeNodeID,"1",common.getAddDeleteFlag(sAddDeleteFlag));
			if(dataObject!=null)
			{
				LorririaMultiSpanCellTable table = dataObject.getTable();
				// Reapplies the custom header UI to the table returned by each edit.
				table.getTableHeader().setUI(new TableHeaderUIImpl());
				// Either branch leaves the returned object under sTableID, so the next edit builds
				// on it.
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
		// throws to the caller, whose catch prints it.
		EcsMainFrame frame = (EcsMainFrame)rightPanel.getTopLevelAncestor();
		LorriRiaSplittablePanel contentBasePanel = rightPanel.getCurrentFocusedPanel();
		LorririaScrollPane scrollPane = null;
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
			// go in the centre, the resize panel goes south, and blank padding goes west and east.
			LorriRiaSplittablePanel contentPanel = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel findPanel = common.createFindPanel(contentPanel.vecComponents);
			LorriRiaSplittablePanel actionPanelUI = common.createTopActionPanel(contentPanel);
			LorriRiaSplittablePanel p3 = new LorriRiaSplittablePanel();
			p3.setLayout(new BorderLayout());
			p3.add(actionPanelUI, BorderLayout.NORTH);
			centerPanel = new LorriRiaSplittablePanel();
			centerPanel.setLayout(new BorderLayout());

			// Clearing first means that if createMultipleRowTable throws, dataObject stays null,
			// so the caller's null check skips registering the table from an earlier call.
			dataObject = null;
			// sActionID carries the heading the caller passes; the new table reaches the caller
			// through dataObject.
			dataObject = this.common.createMultipleRowTable(sActionID,this.sXmlPath,sTreeNodeID,sTableID,sDisplayChildrenFlag);
			table = this.dataObject.getTable();
			table.setColumnSelectionAllowed(true);
			scrollPane = new LorririaScrollPane(table);
			table.getTableHeader().setReorderingAllowed(true);
			scrollPane.getHorizontalScrollBar().setBlockIncrement(40);
			CommonClass.calcColumnWidths(table);
			dataObject.getDisplayDataHashMap();
			table.setShowHorizontalLines(false);
			table.setShowVerticalLines(false);
			scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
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
			// The resize panel is built around this scroll pane and placed below the table.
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
			// With more than five columns the preferred width is 1050; otherwise each column gets
			// 250 pixels, so 3 columns give 750. In both cases the preferred height is row height
			// plus 30, and the maximum size is 1050 by row height plus 30.
			if(dataObject.getColumnVector().size()>5){
				nWidth=1050;
				nTableHeight = common.getTableHeight(dataVec,table,true);
				contentPanel.setPreferredSize(new Dimension(nWidth,nTableHeight+30));
				
			}else{
				nWidth=dataObject.getColumnVector().size()*250;
				nTableHeight = common.getTableHeight(dataVec,table,false);
				contentPanel.setPreferredSize(new Dimension(nWidth,nTableHeight+30));
			}
			contentPanel.setMaximumSize(new Dimension(1050,nTableHeight+30));


			// This check reads hmTargetTables on rightPanel itself, while tables are registered on
			// the focused panel. When that map is empty, contentWest is cleared and switched to a
			// vertical BoxLayout; otherwise the panel is appended.
			if(rightPanel.hmTargetTables.size()==0){			
				contentWest.removeAll();
				contentWest.setLayout(new BoxLayout(contentWest,BoxLayout.Y_AXIS));
				contentWest.add(contentPanel);
			}
			else{
				contentWest.add(contentPanel);
			}
			contentPanel.setBackground(bgColor);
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

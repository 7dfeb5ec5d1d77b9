package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.JTableHeader;

/*
 * This class create table and returns the table as LorriRiaSplittablePanel.
 *
 */
public class TableCreator {

	/**
	 * Read once when the class loads and shared by every panel built here.
	 */
	public static final Color bgColor=CommonClass.getBackgroundColor();

	/** This will store the xml path of the file */
	private String sXmlPath="";

	/** This will store the header */
	private String sTableHead="";

	/**
	 * Nothing in this class assigns it, so the table is always built with this initial value.
	 */
	private String sHeading="";

	/** contains the java data object for table */
	private JTableInformationDAO dataObject;		
	
	private String sTreeNodeID="";

	/** contains table id */
	private String sTableID="";

	/** contains display all children flag */
	private String sDisplayChildrenFlag="1";
	
	private String sAddDeleteFlag="";

	/** create the object of Common Class */
	private CommonClass common;
		
	private LorriRiaSplittablePanel centerTopPnl; 

	/** 
	 * Constructor which will create table 
	 * 
	 * @param hmParameters This will contain all the parameters to construct the Table.
	 * @param mainFrame - which will have main frame of application which are used for geting center panel.
	 */
	public TableCreator(HashMap hmParameters,EcsMainFrame mainFrame){		
		// A missing key gives null and replaces the field's initial value. For example, without
		// "selectall" the flag becomes null instead of "1".
		sXmlPath=(String)hmParameters.get("xmlpath");

		sTreeNodeID=(String)hmParameters.get("objectid");

		sTableID=(String)hmParameters.get("tableid");

		sDisplayChildrenFlag=(String)hmParameters.get("selectall");

		sAddDeleteFlag= (String)hmParameters.get("addDeleteflag");
		sTableHead=(String)hmParameters.get("table_head");

		// Must exist before constructTable runs, because every sub-panel is built through it.
		common=new CommonClass();
		common.setHeading(sTableHead);

		// This is called from the constructor, so an override in a subclass runs before that
		// subclass's own fields are initialised.
		constructTable(mainFrame);
	}

	/**
	 * Assembles the table panel and sizes it from the column count. Any exception is only printed,
	 * so getTablePanel and getTableDataObject return whatever was built so far, possibly null.
	 */
	protected void constructTable(EcsMainFrame mainFrame){
		try{
			LorriRiaSplittablePanel pnl=mainFrame.rightPane.getCurrentFocusedPanel();			
			CommonClass.changeEraserIcon(pnl,true);
			
			// Create Main panel
			centerTopPnl=new LorriRiaSplittablePanel();

			//Create Find panel and add it to Main panel.
			LorriRiaSplittablePanel findPanel=common.createFindPanel(centerTopPnl.vecComponents);
			// Hidden at start, but it is still placed north of the table below.
			findPanel.setVisible(false);

			//Creating the top action panel.
			LorriRiaSplittablePanel topActionPanel=common.createTopActionPanel(centerTopPnl);			
			LorriRiaSplittablePanel pnlTopMain=new LorriRiaSplittablePanel();
			pnlTopMain.setLayout(new BorderLayout());
			pnlTopMain.add(topActionPanel,BorderLayout.NORTH);
			topActionPanel.setVisible(false);

			//Create norther panel.
			LorriRiaSplittablePanel pnlCenterTop=new LorriRiaSplittablePanel();
			pnlCenterTop.setLayout(new BorderLayout());
			
			// Create table-------------------------------------------------			
			dataObject=common.createMultipleRowTable(sHeading,sXmlPath,sTreeNodeID,sTableID,sDisplayChildrenFlag);
			LorririaMultiSpanCellTable table=dataObject.getTable();			
			table.setColumnSelectionAllowed(true);
			JTableHeader tblHeader=table.getTableHeader();
			tblHeader.setReorderingAllowed(true);
			tblHeader.setUI(new TableHeaderUIImpl());			
			JScrollPane scrollPane = new JScrollPane(table);

			//Calculate columns width, to shown full column headers.
			common.calcColumnWidths(table);

			dataObject.getDisplayDataHashMap();	
			table.setShowHorizontalLines(false);
			table.setShowVerticalLines(false);
			scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setBackground(bgColor);
			scrollPane.setSize(table.getWidth(),table.getHeight());
			table.setShowGrid(false);
			scrollPane.setBorder(null);
			scrollPane.setBorder(BorderFactory.createLineBorder(Color.white, 0));
			scrollPane.setViewportBorder(null);			
			scrollPane.getViewport().setBackground(bgColor);
			// Put the components inside table			
			centerTopPnl.addComponetsToVector(findPanel);
			centerTopPnl.addComponetsToVector(scrollPane);

			//Adding find panel to northern panel.
			pnlCenterTop.add(findPanel,BorderLayout.NORTH);
			//Adding scroll pane in table panel.
			pnlCenterTop.add(scrollPane,BorderLayout.CENTER);
			pnlCenterTop.setBackground(bgColor);

			// Must be set before the add calls below, which pass BorderLayout constraints.
			centerTopPnl.setLayout(new BorderLayout());
			//Adding TopAction and main panel to top panel.
			centerTopPnl.add(pnlCenterTop,BorderLayout.CENTER);
			centerTopPnl.add(pnlTopMain,BorderLayout.NORTH);					
			LorriRiaSplittablePanel pnlWest=new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel pnlEast=new LorriRiaSplittablePanel();						
			LorriRiaSplittablePanel pnlSouth=null;	
			pnlSouth=common.constructResizePanel(scrollPane);		
			
//			 Adding pnlSouth to the panel centerTopPnl
			centerTopPnl.add(pnlSouth,BorderLayout.SOUTH);
			// The resize panel stays in the layout but is hidden from the start.
			pnlSouth.setVisible(false);

			// The blank labels only give the west and east panels some width, acting as side
			// margins.
			pnlWest.add(new JLabel("  "));
			pnlEast.add(new JLabel("                   "));
			pnlWest.setBackground(bgColor);
			centerTopPnl.add(pnlWest,BorderLayout.WEST);
			pnlEast.setBackground(bgColor);
			centerTopPnl.add(pnlEast,BorderLayout.EAST);
			int iTableHeight=0;
			int iTableWidth=0;
			// With more than five columns, the preferred width is fixed at 1050 and the maximum at
			// 5000. Otherwise each column gets 190, so 4 columns give 760 for both. The height
			// always adds 30 to getTableHeight. A null column vector throws here and ends in the
			// catch below.
			if(dataObject.getColumnVector().size()>5)
			{
				iTableHeight=common.getTableHeight(dataObject.getDataVector(), table, true);		
				iTableWidth=5000;
				centerTopPnl.setPreferredSize(new Dimension(1050,iTableHeight+30));		
			}
			else{
				iTableWidth=190*(dataObject.getColumnVector().size());
				iTableHeight=common.getTableHeight(dataObject.getDataVector(), table, false);	
				centerTopPnl.setPreferredSize(new Dimension(iTableWidth,iTableHeight+30));			
			}
			centerTopPnl.setMaximumSize(new Dimension(iTableWidth,iTableHeight+30));
			centerTopPnl.setBackground(bgColor);
		}
		catch(Exception e)
		{
			// display  the exception
			System.out.println("Error in constructTable method of TableCreator:"+e.getMessage());
		} // catch
	}// constructTable

	/**
	 * Null if construction failed before the main panel was created.
	 */
	public LorriRiaSplittablePanel getTablePanel(){
		return centerTopPnl;
	}
	/**
	 * Null if createMultipleRowTable failed or was never reached.
	 */
	public JTableInformationDAO getTableDataObject(){
		return dataObject;
	}

} // TableCreator

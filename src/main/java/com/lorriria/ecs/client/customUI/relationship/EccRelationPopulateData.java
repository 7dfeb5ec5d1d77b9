/*
 * Builds the relationship and masking views for a tree selection. populatePropertiesInfo is the
 * entry point: it reads the node id, table id and add/delete flag from the attribute map. It then
 * keeps the focused panel's hmTargetTables up to date, where each table id maps to the tree node
 * ids using that table and to the panel that shows them. populateComponents (re)builds one such
 * panel, with a find panel and a card panel that holds a drawing ("map") and a table ("table"),
 * and stacks it into the frame's table container. setXmlFile and setTableFile must be called
 * before populatePropertiesInfo, because the build reads both file names.
 */
package com.lorriria.ecs.client.customUI.relationship;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * A Class which creates the Components for the EccRelationhipMap
 * 
 */
public class EccRelationPopulateData
{
	/**
	 * Taken from CommonClass once at construction and used as the background of most panels built
	 * here.
	 */
	private Color m_clrBackGround;
	private CommonClass m_commonClass;
	private String m_strTableHead ;
	private String m_strFileName;	
	private String m_strTableFileName;
	/**
	 * Recreated from m_strFileName on every populateComponents call, so it always holds the
	 * drawing built last.
	 */
	EccRelationDrawGraphic m_eccRelationDrawGraphic;
	private String m_strTreeNodeID ;
	/**
	 * Set on each populatePropertiesInfo call; selects the table definition in the table file,
	 * names the built main panel and keys hmTargetTables.
	 */
	private String m_strTableID ;
	private String m_strDisplayChildrenFlag ;
	private boolean m_isFirstColumnspan ;
	/**
	 * "1" adds the current node to its table's list and "0" removes it; any other value changes
	 * nothing for an already registered table.
	 */
	private String m_strAddDeleteFlag ;	
	LorriRiaSplittablePanel m_lorriRiaSplittablePanel_Remove;
	/**
	 * The panel built by the last populateComponents call, or the registered panel being replaced
	 * or removed.
	 */
	LorriRiaSplittablePanel m_lorriRiaSplittablePanel_Display;
	EccRelationSupportPanels m_eccRelationSupportPanels;
	/**
	 * Static, so all instances share it; it holds the text of the most recent caught exception.
	 */
	private static String m_strErrorMsg =null;
	 /**
	  * Chooses the populateComponents branch ("Masking" or the default), so it must be set before
	  * that method runs; populatePropertiesInfo does this.
	  */
	 String m_strSelectedText = "";
	 /**
	  * After an add or a remove this refers to the same ArrayList stored under "List" in
	  * hmTargetTables.
	  */
	 ArrayList m_arrlistDisplayTableData = new ArrayList();
	
	public EccRelationPopulateData()
	{
		m_clrBackGround = CommonClass.getBackgroundColor();
		m_commonClass = new CommonClass();	
		m_strTableHead = "";
		m_strFileName = "";
		m_strTableFileName = "";
		m_strTreeNodeID = "";
		m_strTableID = "";
		// Both flags start at "0"; ids and file names stay empty until the setters and
		// populatePropertiesInfo fill them.
		m_strDisplayChildrenFlag = "0";
		m_isFirstColumnspan = true;
		m_strAddDeleteFlag = "0";			
		// One instance for the life of this object: it receives the heading in setTableHeading and
		// builds every top action panel in populateComponents.
		m_eccRelationSupportPanels = new EccRelationSupportPanels();	
	}
	/**
	 * Method to set XML File
	 * @param  strFileName
	 */
	public void setXmlFile(String strFileName)
	{
		m_strFileName = strFileName;
	}
	/**
	 * Method to set Table File
	 * @param  strTableFileName
	 */
	public void setTableFile(String strTableFileName)
	{
		m_strTableFileName = strTableFileName;
		// An empty name selects the fixed default path below; a null argument throws
		// NullPointerException at length().
		if(m_strTableFileName.length()<=0) // fall back to the default table file
		{
			m_strTableFileName = "xmlfiles/relationship/EccRelationship_hosttable_Symm86.xml";
		}
	}
	/**
	 * Method to set Table Heading
	 * @param  strTableHead
	 */
	public void setTableHeading(String strTableHead)
	{
		m_strTableHead = strTableHead;		
		// Passed to the same EccRelationSupportPanels that later builds the top action panels.
		m_eccRelationSupportPanels.setHeading(m_strTableHead);
	}	
	/**
	 * Method which populates the properties in the Tree
	 * @param  lorriRiaSplittablePanel representing the Panel
	 * @param  hmInfoFrameAttributeMap representing the HashMap of target details
	 */
	public void populatePropertiesInfo(LorriRiaSplittablePanel lorriRiaSplittablePanel,HashMap hmInfoFrameAttributeMap)
	{			
		// Each value is cast to String, and a missing key gives null. When the table id is already
		// registered, a null "addDeleteflag" makes the equalsIgnoreCase calls below throw, and the
		// catch logs it.
		m_strTreeNodeID = (String)hmInfoFrameAttributeMap.get("objectid");
		m_strTableID = (String)hmInfoFrameAttributeMap.get("tableid");
		m_strDisplayChildrenFlag = (String)hmInfoFrameAttributeMap.get("selectall");
		m_strAddDeleteFlag = (String)hmInfoFrameAttributeMap.get("addDeleteflag");	
		LorriRiaSplittablePanel ewsPanelAnsestor = null;
		try
		{		
			m_strSelectedText = ((EcsMainFrame)lorriRiaSplittablePanel.getTopLevelAncestor()).getSelectedToolbarButton();	
			// This line overwrites the toolbar button text read just above, so the focused panel's
			// toolbar label is the text compared next.
			m_strSelectedText = CommonClass.getTextForFocusedToolbarLabel(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel());
			// The comparison ignores case; any other label skips all work, and so does a null
			// hmTargetTables.
			if(m_strSelectedText.equalsIgnoreCase("Relationship")||m_strSelectedText.equalsIgnoreCase("Masking"))
			{
			// Each entry maps a table id to a HashMap holding "List", an ArrayList of tree node
			// ids, and "Object", the panel that displays that table.
			HashMap hmTargetTables = lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables;
			if(hmTargetTables!=null)
			{
				/* scenario if the hashmap does not contain the particular tableid */
				if(!hmTargetTables.containsKey(m_strTableID))
				{	
					// Cleared so that when populateComponents returns early (no definition for
					// this table id) the check below sees null and nothing is registered.
					m_lorriRiaSplittablePanel_Display = null;
					populateComponents(lorriRiaSplittablePanel);
					if(m_lorriRiaSplittablePanel_Display!=null)
					{
					HashMap hm = new HashMap();	
					ArrayList arrList = new ArrayList();						
					arrList.add(m_strTreeNodeID);
					hm.put("List",arrList);	
					hm.put("Object",m_lorriRiaSplittablePanel_Display);
					// The entry is added only after populateComponents has run, so for the first
					// table the map is still empty there and the container is cleared before the
					// new panel is added.
					lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put(m_strTableID,hm);								
					}					
				}
				/* scenario if the hashmap is not empty and already contains the particular tableid */
				else if(!hmTargetTables.isEmpty() && hmTargetTables.containsKey(m_strTableID))
				{
					// The first test failed, so the key is present and this branch handles every
					// registered table id.
					HashMap hmTemp = (HashMap)lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get(m_strTableID);
				/*	 Scenario after removing the row and then again adding the same
					row by checking again the properties of the row 	*/						
					if(m_strAddDeleteFlag.equalsIgnoreCase("1"))
					{	
						// Add case: the node id is appended without a duplicate check, the old
						// panel is detached from its parent, a new one is built, and the new one
						// is put into that same parent.
						m_lorriRiaSplittablePanel_Display = (LorriRiaSplittablePanel)hmTemp.get("Object");					
						ewsPanelAnsestor = (LorriRiaSplittablePanel)m_lorriRiaSplittablePanel_Display.getParent();
						ArrayList arrList = (ArrayList)hmTemp.get("List");
						arrList.add(m_strTreeNodeID);										
						m_arrlistDisplayTableData = arrList;	
						ewsPanelAnsestor.remove(m_lorriRiaSplittablePanel_Display);
						populateComponents(lorriRiaSplittablePanel);
						// populateComponents has already added the new panel to its container;
						// Swing's add first removes a component from any previous parent, so the
						// panel ends up only in this ancestor.
						ewsPanelAnsestor.add(m_lorriRiaSplittablePanel_Display);
						hmTemp.put("Object",m_lorriRiaSplittablePanel_Display);
						lorriRiaSplittablePanel.updateUI();
					}
					/* scenario if the hashmap container has the particular tableid
					 * remove the node id from the list*/
					if( m_strAddDeleteFlag.equalsIgnoreCase("0") )
					{	
						// The "1" test above has already run, so setting the field here does not
						// trigger it in the same call; the next call reads the flag from the map
						// again.
						m_strAddDeleteFlag = "1";
						m_lorriRiaSplittablePanel_Display = (LorriRiaSplittablePanel)hmTemp.get("Object");					
						ewsPanelAnsestor = (LorriRiaSplittablePanel)m_lorriRiaSplittablePanel_Display.getParent();
						ArrayList arrList = (ArrayList)hmTemp.get("List");
						// ArrayList.remove(Object) drops only the first equal entry; an id that is
						// not in the list leaves the list as it was.
						arrList.remove(m_strTreeNodeID);										
						m_arrlistDisplayTableData = arrList;					
						// Example: the list [A] loses A and becomes empty, so the panel and the
						// map entry are dropped, and the next node with this table id takes the
						// new-table branch.
						if(m_arrlistDisplayTableData.isEmpty())
						{								
							/* scenario in case an empty list is formed*/
							ewsPanelAnsestor.remove(m_lorriRiaSplittablePanel_Display);
							lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.remove(m_strTableID);
						}
						else
						{
							// Nodes remain, so the panel is rebuilt; the map is not empty, so
							// populateComponents appends rather than clears.
							ewsPanelAnsestor.remove(m_lorriRiaSplittablePanel_Display);
							m_arrlistDisplayTableData = arrList;
							populateComponents(lorriRiaSplittablePanel);
							ewsPanelAnsestor.add(m_lorriRiaSplittablePanel_Display);	
							hmTemp.put("Object",m_lorriRiaSplittablePanel_Display);	
						}						
						lorriRiaSplittablePanel.updateUI();
					}
				}				
			}	
			}		
		}	
		catch(Exception eError)
		{
			// Errors are logged and not rethrown, so the view and hmTargetTables may be left
			// partly updated.
			m_strErrorMsg = eError.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationPopulateData",
			"populatePropertiesInfo", 
 			"Error in populating the properties of nodes: populateTarget :"+m_strErrorMsg);
		}
	}
	

	/**
	 * Method which adds the component to the Panel in the Layout
	 * @param  lorriRiaSplittablePanelInputRoot representing the Panel
	 */
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel lorriRiaSplittablePanelInputRoot)
	{	
		// The method returns this root panel, not the panel it built, which is left in
		// m_lorriRiaSplittablePanel_Display; it returns null only when the table file has no
		// definition for m_strTableID.
		LorriRiaSplittablePanel lorriRiaSplittablePanelRoot =lorriRiaSplittablePanelInputRoot; // sets the whole content to perform any modification		
		// This cast sits outside the try, so a top-level window that is not an EcsMainFrame throws
		// to the caller, whose catch in populatePropertiesInfo logs it.
		EcsMainFrame topLevelAnc = (EcsMainFrame)lorriRiaSplittablePanelRoot.getTopLevelAncestor();		
		LorriRiaSplittablePanel lorriRiaSplittablePanel = lorriRiaSplittablePanelRoot.getCurrentFocusedPanel();
		try
		{
			CommonClass.changeEraserIcon(lorriRiaSplittablePanel, true);			
			// The container the built panels are stacked into; it is also the one handed to the
			// frame through setTablePanel.
			LorriRiaSplittablePanel lorriRiaSplittablePanelTempc = (LorriRiaSplittablePanel)lorriRiaSplittablePanel.getComponent(1,true);		
			// Both branches build the same structure; in this "Masking" branch the panel returned
			// by createTopActionPanel is not placed, so the top border panel stays empty.
			if(m_strSelectedText.equalsIgnoreCase("Masking"))
			{
			LorriRiaSplittablePanel lorriRiaSplittablePanelMain = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel lorriRiaSplittablePanelFind = m_commonClass.createFindPanel(lorriRiaSplittablePanelMain.vecComponents);
			m_eccRelationSupportPanels.createTopActionPanel(lorriRiaSplittablePanelMain);
			
							
			LorriRiaSplittablePanel lorriRiaSplittablePanelTopBorderPanelTemp = new LorriRiaSplittablePanel();
			lorriRiaSplittablePanelTopBorderPanelTemp.setLayout(new BorderLayout());

			LorriRiaSplittablePanel lorriRiaSplittablePanelTopPanelTemp = new LorriRiaSplittablePanel();
			lorriRiaSplittablePanelTopPanelTemp.setLayout(new BorderLayout());
	
			// Drawn from the XML file given to setXmlFile; vertical scrolling is turned off and
			// horizontal scrolling keeps the JScrollPane default.
			m_eccRelationDrawGraphic=new EccRelationDrawGraphic(m_strFileName);		
			m_eccRelationDrawGraphic.setBackground(m_clrBackGround);	
			JScrollPane jScrollPane0 = new JScrollPane(m_eccRelationDrawGraphic);	
			jScrollPane0.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane0.setBorder(new EmptyBorder(0,0,0,0));
			lorriRiaSplittablePanelMain.setName(m_strTableID);
			lorriRiaSplittablePanelMain.addComponetsToVector(lorriRiaSplittablePanelFind);
			 
			LorriRiaSplittablePanel lorriRiaSplittablePanelCardLayout = new LorriRiaSplittablePanel();
			lorriRiaSplittablePanelCardLayout.setLayout(new CardLayout());
			
			Vector vecColumns = new Vector();
			Vector vecColumnsSpan = new Vector();
			Vector vecTemps = new Vector();
			
			ParseTable parseTable = new ParseTable();
			// From the result, index 0 gives the column headers, index 1 is read into
			// vecColumnsSpan, and index 2 is the map that getDisplayRowsVector takes rows from.
			vecTemps = parseTable.parseTargetXML(parseTable.parseXml(m_strTableFileName),m_strTableID);
			HashMap hmElement=null;
			if(vecTemps!=null)
			{			
				vecColumns = (Vector)vecTemps.elementAt(0);
				vecColumnsSpan = (Vector)vecTemps.elementAt(1);	
				hmElement = (HashMap)vecTemps.elementAt(2);
			}
			else
			{
				// Returns before anything is attached, so m_lorriRiaSplittablePanel_Display keeps
				// its previous value; the eraser icon change above stays.
				return null;
			}
			
			// The model has one column per entry of vecColumns, which is why the loop below can
			// index columns 0 to size-1.
			LorririaAttributiveCellTableModel lorririaAttributiveCellTableModel = new LorririaAttributiveCellTableModel(getDisplayRowsVector(hmElement),vecColumns);
			LorririaMultiSpanCellTable lorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(lorririaAttributiveCellTableModel);
			lorririaMultiSpanCellTable.setBackground(m_clrBackGround);		
			// Set after the shared background, so the table body ends up white.
			lorririaMultiSpanCellTable.setBackground( Color.white);	
	
		for (int i = 0; i < vecColumns.size(); ++i)	
		{		
			TableColumn tableColumn = lorririaMultiSpanCellTable.getColumnModel().getColumn(i);		
			// Each column gets its own RelationTableCellRenderer instance.
			tableColumn.setCellRenderer(new RelationTableCellRenderer());		
		}		
			lorririaMultiSpanCellTable.revalidate();		
			lorririaMultiSpanCellTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);		
			JTableHeader header = lorririaMultiSpanCellTable.getTableHeader();		
			header.setForeground(Color.white);		
					
			
			header.setResizingAllowed(true);		
			// The custom header UI is installed between the colour settings; the header allows
			// both resizing and reordering of columns.
			header.setUI(new TableHeaderUIImpl());	
			header.setReorderingAllowed(true);
			header.setBackground(new Color( 204, 153, 153));	
			header.setAutoscrolls(true);  
	
			lorririaMultiSpanCellTable.setShowHorizontalLines(false);		    
			lorririaMultiSpanCellTable.setShowVerticalLines(false);
			
	
			CommonClass.calcColumnWidths(lorririaMultiSpanCellTable);		
			//the following code wraps the table in a scroll pane
			JScrollPane jScrollPane = new JScrollPane();
			jScrollPane.getViewport().setBackground(m_clrBackGround);
			jScrollPane.add(lorririaMultiSpanCellTable);
			jScrollPane.setViewportView(lorririaMultiSpanCellTable);
			jScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The height fits every row: 18 px per row plus 26 + 18. For example, 5 rows give 90 +
			// 44 = 134 px, with a fixed preferred width of 400.
			jScrollPane.setPreferredSize(new Dimension(400,(lorririaMultiSpanCellTable.getRowCount()*18)+26 + 18));
			jScrollPane.setBorder(BorderFactory.createEmptyBorder());
			
			
			
			LorriRiaSplittablePanel lorriRiaSplittablePanelTemp = new LorriRiaSplittablePanel();
			lorriRiaSplittablePanelTemp.setLayout(new GridBagLayout());	
			LorriRiaSplittablePanel lorriRiaSplittablePanelTable = new LorriRiaSplittablePanel();		
			lorriRiaSplittablePanelTable.setLayout(new GridBagLayout());		
			lorriRiaSplittablePanelTable.setBackground(m_clrBackGround );		   
			// weightx 1.0 with HORIZONTAL fill stretches the scroll pane across the width while it
			// keeps its preferred height.
			lorriRiaSplittablePanelTable.add(jScrollPane,
											new GridBagConstraints(0,0,1,1,1.0,0.0,
																   GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
																   new Insets(0,0,0,0),0,0));		
			lorriRiaSplittablePanelTemp.add(lorriRiaSplittablePanelTable,
										 new GridBagConstraints(0,0,1,1,0.0,0.0,
																GridBagConstraints.CENTER,GridBagConstraints.BOTH,
																new Insets(5,5,5,5),0,0));	
		
			LorriRiaSplittablePanel lorriRiaSplittablePanelDummy = new LorriRiaSplittablePanel();  
			lorriRiaSplittablePanelDummy.setBackground(m_clrBackGround);  
			// The empty panel in grid row 1 takes weight 1.0 both ways, so it absorbs the spare
			// space and keeps the table at the top.
			lorriRiaSplittablePanelTemp.add(lorriRiaSplittablePanelDummy, 
											new GridBagConstraints(0,1,1,1,1.0,1.0,
																   GridBagConstraints.CENTER,GridBagConstraints.BOTH,
																   new Insets(5,5,5,5),0,0));		
			lorriRiaSplittablePanelTemp.setBackground(m_clrBackGround);
			lorriRiaSplittablePanelCardLayout.add("map", jScrollPane0);
			lorriRiaSplittablePanelCardLayout.add("table", lorriRiaSplittablePanelTemp);		
			((CardLayout)lorriRiaSplittablePanelCardLayout.getLayout()).show(lorriRiaSplittablePanelCardLayout, "map");
			lorriRiaSplittablePanelCardLayout.setBackground(new Color(255,255,247));
			
			// Both the find panel and this card panel go into the main panel's vecComponents, the
			// same vector that was given to createFindPanel.
			lorriRiaSplittablePanelMain.addComponetsToVector(lorriRiaSplittablePanelCardLayout);
			lorriRiaSplittablePanelTopPanelTemp.add(lorriRiaSplittablePanelFind,BorderLayout.NORTH);		
			lorriRiaSplittablePanelTopPanelTemp.add(lorriRiaSplittablePanelCardLayout,BorderLayout.CENTER);		
			// Sized to the drawing's current size, and the main panel copies that size below.
			lorriRiaSplittablePanelTopPanelTemp.setSize(m_eccRelationDrawGraphic.size());		
			lorriRiaSplittablePanelTopPanelTemp.setBackground(m_clrBackGround);
		
			lorriRiaSplittablePanelMain.setLayout(new BorderLayout());
			lorriRiaSplittablePanelMain.add(lorriRiaSplittablePanelTopPanelTemp,BorderLayout.CENTER);	
			lorriRiaSplittablePanelMain.setSize(lorriRiaSplittablePanelTopPanelTemp.size());	
			lorriRiaSplittablePanelMain.add(lorriRiaSplittablePanelTopBorderPanelTemp,BorderLayout.NORTH);	
			m_lorriRiaSplittablePanel_Display = lorriRiaSplittablePanelMain;			
			// An empty map means no table panel is registered yet, so the container is cleared and
			// given a vertical BoxLayout; after that, each new panel is appended below the others.
			if(lorriRiaSplittablePanelRoot.getCurrentFocusedPanel().hmTargetTables.size()<=0)
			{
				/*
				 * Scenario when only first time update is done i.e. addition of a row corresponding to the tree node
				 * or in case all the tree nodes are checked one by one. Clear old Panel and add the New Modified Panel
				 */
				System.out.println("removing all");
				lorriRiaSplittablePanelTempc.removeAll();	
				lorriRiaSplittablePanelTempc.setLayout(new BoxLayout(lorriRiaSplittablePanelTempc, BoxLayout.Y_AXIS));
				lorriRiaSplittablePanelTempc.add(lorriRiaSplittablePanelMain);
			}
			else			
			{// Scenario when Already true data exists in the hashmap
				lorriRiaSplittablePanelTempc.add(lorriRiaSplittablePanelMain);				
			}
			lorriRiaSplittablePanelMain.setBackground(m_clrBackGround);
			lorriRiaSplittablePanelTempc.setBackground(m_clrBackGround);	
			topLevelAnc.setTablePanel(lorriRiaSplittablePanelTempc);	
			/*updating the split Pane in case of new addition
			 * Remove the whole panel and put the new panel*/			
			topLevelAnc.repaint();
			}
			else
			{
				
				// Default branch (for example "Relationship"): the action panel is placed at the
				// top of the border panel, above the find panel and cards.
				LorriRiaSplittablePanel lorriRiaSplittablePanelMain = new LorriRiaSplittablePanel();
				LorriRiaSplittablePanel lorriRiaSplittablePanelFind = m_commonClass.createFindPanel(lorriRiaSplittablePanelMain.vecComponents);
				LorriRiaSplittablePanel lorriRiaSplittablePanelTopActionPanelTemp = m_eccRelationSupportPanels.createTopActionPanel(lorriRiaSplittablePanelMain);
								
				LorriRiaSplittablePanel lorriRiaSplittablePanelTopBorderPanelTemp = new LorriRiaSplittablePanel();
				lorriRiaSplittablePanelTopBorderPanelTemp.setLayout(new BorderLayout());
				lorriRiaSplittablePanelTopBorderPanelTemp.add(lorriRiaSplittablePanelTopActionPanelTemp,BorderLayout.NORTH);

				LorriRiaSplittablePanel lorriRiaSplittablePanelTopPanelTemp = new LorriRiaSplittablePanel();
				lorriRiaSplittablePanelTopPanelTemp.setLayout(new BorderLayout());
		
				m_eccRelationDrawGraphic=new EccRelationDrawGraphic(m_strFileName);		
				m_eccRelationDrawGraphic.setBackground(m_clrBackGround);	
				JScrollPane jScrollPane0 = new JScrollPane(m_eccRelationDrawGraphic);	
				jScrollPane0.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				jScrollPane0.setBorder(new EmptyBorder(0,0,0,0));
				lorriRiaSplittablePanelMain.setName(m_strTableID);
				lorriRiaSplittablePanelMain.addComponetsToVector(lorriRiaSplittablePanelFind);
				 
				LorriRiaSplittablePanel lorriRiaSplittablePanelCardLayout = new LorriRiaSplittablePanel();
				lorriRiaSplittablePanelCardLayout.setLayout(new CardLayout());
				
				Vector vecColumns = new Vector();
				Vector vecColumnsSpan = new Vector();
				Vector vecTemps = new Vector();
				
				ParseTable parseTable = new ParseTable();
				// Same parse and early null return as in the Masking branch.
				vecTemps = parseTable.parseTargetXML(parseTable.parseXml(m_strTableFileName),m_strTableID);
				HashMap hmElement=null;
				if(vecTemps!=null)
				{			
					vecColumns = (Vector)vecTemps.elementAt(0);
					vecColumnsSpan = (Vector)vecTemps.elementAt(1);	
					hmElement = (HashMap)vecTemps.elementAt(2);
				}
				else
				{
					return null;
				}
				
				LorririaAttributiveCellTableModel lorririaAttributiveCellTableModel = new LorririaAttributiveCellTableModel(getDisplayRowsVector(hmElement),vecColumns);
				LorririaMultiSpanCellTable lorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(lorririaAttributiveCellTableModel);
				lorririaMultiSpanCellTable.setBackground(m_clrBackGround);		
				lorririaMultiSpanCellTable.setBackground( Color.white);	
		
			for (int i = 0; i < vecColumns.size(); ++i)	
			{		
				TableColumn tableColumn = lorririaMultiSpanCellTable.getColumnModel().getColumn(i);		
				tableColumn.setCellRenderer(new RelationTableCellRenderer());		
			}		
				lorririaMultiSpanCellTable.revalidate();		
				lorririaMultiSpanCellTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);		
				JTableHeader header = lorririaMultiSpanCellTable.getTableHeader();		
				header.setForeground(Color.white);		
						
				
				header.setResizingAllowed(true);		
				header.setUI(new TableHeaderUIImpl());	
				header.setReorderingAllowed(true);
				header.setBackground(new Color( 204, 153, 153));	
				header.setAutoscrolls(true);  
		
				lorririaMultiSpanCellTable.setShowHorizontalLines(false);		    
				lorririaMultiSpanCellTable.setShowVerticalLines(false);
				
		
				CommonClass.calcColumnWidths(lorririaMultiSpanCellTable);		
				//the following code wraps the table in a scroll pane
				JScrollPane jScrollPane = new JScrollPane();
				jScrollPane.getViewport().setBackground(m_clrBackGround);
				jScrollPane.add(lorririaMultiSpanCellTable);
				jScrollPane.setViewportView(lorririaMultiSpanCellTable);
				jScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// Same sizing rule: 18 px per row plus 44, at a width of 400.
				jScrollPane.setPreferredSize(new Dimension(400,(lorririaMultiSpanCellTable.getRowCount()*18)+26 + 18));
				jScrollPane.setBorder(BorderFactory.createEmptyBorder());
				
				
				
				LorriRiaSplittablePanel lorriRiaSplittablePanelTemp = new LorriRiaSplittablePanel();
				lorriRiaSplittablePanelTemp.setLayout(new GridBagLayout());	
				LorriRiaSplittablePanel lorriRiaSplittablePanelTable = new LorriRiaSplittablePanel();		
				lorriRiaSplittablePanelTable.setLayout(new GridBagLayout());		
				lorriRiaSplittablePanelTable.setBackground(m_clrBackGround );		   
				lorriRiaSplittablePanelTable.add(jScrollPane,
												new GridBagConstraints(0,0,1,1,1.0,0.0,
																	   GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
																	   new Insets(0,0,0,0),0,0));		
				lorriRiaSplittablePanelTemp.add(lorriRiaSplittablePanelTable,
											 new GridBagConstraints(0,0,1,1,0.0,0.0,
																	GridBagConstraints.CENTER,GridBagConstraints.BOTH,
																	new Insets(5,5,5,5),0,0));	
			
				LorriRiaSplittablePanel lorriRiaSplittablePanelDummy = new LorriRiaSplittablePanel();  
				lorriRiaSplittablePanelDummy.setBackground(m_clrBackGround);  
				lorriRiaSplittablePanelTemp.add(lorriRiaSplittablePanelDummy, 
												new GridBagConstraints(0,1,1,1,1.0,1.0,
																	   GridBagConstraints.CENTER,GridBagConstraints.BOTH,
																	   new Insets(5,5,5,5),0,0));		
				lorriRiaSplittablePanelTemp.setBackground(m_clrBackGround);
				lorriRiaSplittablePanelCardLayout.add("map", jScrollPane0);
				lorriRiaSplittablePanelCardLayout.add("table", lorriRiaSplittablePanelTemp);		
				((CardLayout)lorriRiaSplittablePanelCardLayout.getLayout()).show(lorriRiaSplittablePanelCardLayout, "map");
				lorriRiaSplittablePanelCardLayout.setBackground(new Color(255,255,247));
				
				lorriRiaSplittablePanelMain.addComponetsToVector(lorriRiaSplittablePanelCardLayout);
				lorriRiaSplittablePanelTopPanelTemp.add(lorriRiaSplittablePanelFind,BorderLayout.NORTH);		
				lorriRiaSplittablePanelTopPanelTemp.add(lorriRiaSplittablePanelCardLayout,BorderLayout.CENTER);		
				lorriRiaSplittablePanelTopPanelTemp.setSize(m_eccRelationDrawGraphic.size());		
				lorriRiaSplittablePanelTopPanelTemp.setBackground(m_clrBackGround);
			
				lorriRiaSplittablePanelMain.setLayout(new BorderLayout());
				lorriRiaSplittablePanelMain.add(lorriRiaSplittablePanelTopPanelTemp,BorderLayout.CENTER);	
				lorriRiaSplittablePanelMain.setSize(lorriRiaSplittablePanelTopPanelTemp.size());	
				lorriRiaSplittablePanelMain.add(lorriRiaSplittablePanelTopBorderPanelTemp,BorderLayout.NORTH);	
				m_lorriRiaSplittablePanel_Display = lorriRiaSplittablePanelMain;			
				// Same rule as above: an empty hmTargetTables clears the container, otherwise the
				// panel is appended.
				if(lorriRiaSplittablePanelRoot.getCurrentFocusedPanel().hmTargetTables.size()<=0)
				{
					/*
					 * Scenario when only first time update is done i.e. addition of a row corresponding to the tree node
					 * or in case all the tree nodes are checked one by one. Clear old Panel and add the New Modified Panel
					 */
					System.out.println("removing all");
					lorriRiaSplittablePanelTempc.removeAll();	
					lorriRiaSplittablePanelTempc.setLayout(new BoxLayout(lorriRiaSplittablePanelTempc, BoxLayout.Y_AXIS));
					lorriRiaSplittablePanelTempc.add(lorriRiaSplittablePanelMain);
				}
				else			
				{// Scenario when Already true data exists in the hashmap
					lorriRiaSplittablePanelTempc.add(lorriRiaSplittablePanelMain);				
				}
				lorriRiaSplittablePanelMain.setBackground(m_clrBackGround);
				lorriRiaSplittablePanelTempc.setBackground(m_clrBackGround);	
				topLevelAnc.setTablePanel(lorriRiaSplittablePanelTempc);	
				/*updating the split Pane in case of new addition
				 * Remove the whole panel and put the new panel*/			
				topLevelAnc.repaint();
			}
		}
		catch(Exception eError)
		{
			// The error is logged and the root is still returned, so the caller cannot tell a
			// failure apart; if the failure comes after the display field was assigned, that field
			// already points to the new panel.
			m_strErrorMsg= eError.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationPopulateData",
			 					"populateComponents", 
								"Error in populateComponents : "+m_strErrorMsg);
		}
		return lorriRiaSplittablePanelRoot;
	}
	protected Vector getDisplayRowsVector(HashMap hmElement)
	{
		// A null map throws NullPointerException here; the caller passes the map found at index 2
		// of the parse result.
		Iterator iterTemp = hmElement.keySet().iterator();
		Vector vecReturnRow  =null;
		Vector	vecLorririaUserObjForRows = new Vector();
		String strKey = "";
		while(iterTemp!=null && iterTemp.hasNext())
		{
			strKey	 =(String)iterTemp.next();
			// A plain substring test: "2_1" and "12_10" both match, "2_2" does not. Rows come out
			// in HashMap iteration order, not in key order.
			if(strKey.indexOf("2_1")!=-1)
				
			{
			 vecReturnRow  = (Vector)hmElement.get(strKey);
			// Created with room for the whole row; insertElementAt at index j works because j
			// always equals the current size.
			Vector vecNewRow = new Vector(vecReturnRow.size());       
				for ( int j = 0; j < vecReturnRow.size(); ++j )
				{      
					LorririaTableUserObject userObject   = (LorririaTableUserObject)vecReturnRow.elementAt(j);
					// Each cell is a new LorririaTableUserObject built from the parsed one, so the
					// model gets new objects rather than the ones held in hmElement.
					vecNewRow.insertElementAt(new LorririaTableUserObject(userObject), j);
				}
				vecLorririaUserObjForRows.addElement(vecNewRow);
			}
		
		}
		return vecLorririaUserObjForRows;
	}		
	
	/**
	 * One renderer object serves every column, so the per-row loop only sets its two background
	 * properties again and again. Example, three rows in a column other than m_skipColIndex: rows
	 * 0 and 2 set the first background to pale yellow and row 1 sets the second to white; in the
	 * skipped column every row sets white.
	 */
	private void setCellRenderer(JTable table,int m_skipColIndex)
	{
		try{
		LorririaAttributiveCellRenderer lorririaAttributiveCellRenderer = new LorririaAttributiveCellRenderer();		

		for(int j = 0; j < table.getColumnCount(); j++)
		{		
			for(int i=0;i<table.getRowCount();i++)
			{			
			lorririaAttributiveCellRenderer.setOpaque(true);		
			table.getColumnModel().getColumn(j).setCellRenderer(lorririaAttributiveCellRenderer);		
			if(j != m_skipColIndex && (i%2)==0){
					lorririaAttributiveCellRenderer.setTheFirstBackground(new Color(255, 254, 206));	
				}
				else{
					lorririaAttributiveCellRenderer.setTheSecondBackground(Color.white);
					}	
				}		
		}				
		}
		
		catch(Exception eError)
		{
			// Logged with the same static message field as the other methods and not rethrown.
			m_strErrorMsg = eError.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationPopulateData",
			 					"setCellRenderer", 
								"Error in setCellRenderer for PopulateSymmetrixHostMonitoring:"+m_strErrorMsg);
		}
	}
	
}

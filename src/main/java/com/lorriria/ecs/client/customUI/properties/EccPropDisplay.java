/*
 * Builds and refreshes the Properties table for a selected tree node and handles clicks on that
 * table. populatePropertiesInfo reads the node's keys into fields. On the first visit it calls
 * populateComponents to build a table panel from the XML path; on later visits it reworks the
 * table cached under the same table id in the focused panel's hmTargetTables. Clicks on the table
 * run populateAgentsTaskDetails or open a right-click popup. For an "Admin Task Lists" node, that
 * method starts a background thread that marks each row of a task table as succeeded, then
 * refreshes the trees. getExistingAgents walks the main tree for the agent names under the agents
 * host, and the Time Finder toolbar choice is passed on to TimeFinder.
 */
package com.lorriria.ecs.client.customUI.properties;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgents;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgentsPanel;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgentsPropDisplay;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.storage.allocate.EccStorageProvisionPanel;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.customUI.target.TimeFinder.TimeFinder;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * This class is used as a factory for populating Properties tab in Right Panel of EccClient.
 * 
 */
public class EccPropDisplay implements MouseListener
{
	/**
	 * Tree node found by the task name in the table's first cell; it is written by mouseClicked
	 * and populateAgentsTaskDetails and read by the task thread when it finishes.
	 */
	LorririaTreeXMLDAO l_selected_node=null;
	/**
	 * Task table inside the task execution panel.
	 */
	LorririaMultiSpanCellTable cell=null;

	/**
	 * Stores the default background colour of EccClient.
	 */
	private Color m_bgColor = CommonClass.getBackgroundColor();
	
	/**
	 * CommonClass object.
	 */
	private CommonClass m_common = new CommonClass();
	
	/**
	 * Stores Table information at every run.
	 */
	private JTableInformationDAO m_dataObject;
	
	/**
	 * This is to hold XML file path based on Xml active tags.
	 */
	private String m_XmlPath = "";
	
	/**
	 * This is to hold TableHead based on Selected Tree Node
	 */		
	private String m_TableHead = "";
	
	/**
	 * A temporary field.Used to store  ObjectID from Tree.
	 */
	private String m_sTreeNodeID = "";
	
	/**
	 * A temporary field.Used to store  TableID from Tree.
	 */
	private String m_sTableID = "";
	
	/**
	 * A temporary field.Used to store Flag for Displaying ChildNode information in Table.
	 */
	private String m_sDisplayChildrenFlag = "0";	
	
	/**
	 * A temporary field.Used to store Flag for adding or deleting rows in Table.
	 */
	private String m_sAddDeleteFlag = "0";
	
	/**
	 * Stores the display information regarding this class
	 * in log file.
	 */
	private static String errorMsg = null;
	
	/**
	 * Variable to get the Tree Node Selection
	 */
	LorririaTreeXMLDAO m_selected_node = null;
	
	/**
	 * Text area for output.
	 */
	JTextArea m_textArea = null;
	
	/**
	 * Temporary area to store LorririaTreeXMLDAO for right click actions.
	 */
	LorririaTreeXMLDAO selectedHost = null;	
	
	/**
	 * This is the table at the left top corner of the panel
	 */
	private LorririaMultiSpanCellTable l_tableTop;
	
	/**
	 * Debug flag.
	 */
	private static final boolean debug = false;
	
	/**
	 * Table object for user
	 */
	public LorririaTableUserObject  m_user = new LorririaTableUserObject();
	/**
	 * Table object for task
	 */
	public LorririaTableUserObject  m_userTask = new LorririaTableUserObject();
	/**
	 * Table object for status
	 */
	public LorririaTableUserObject  m_status = new LorririaTableUserObject();
	/**
	 * Table object for endDate
	 */
	public LorririaTableUserObject  m_endDate = new LorririaTableUserObject();
    /**
     * 
     * Reference to the task execution panel
     */
    public JPanel taskExecutionPanel = null;
   
    /**
     * to store the count
     */
    public int m_count = 0;  
	
	    
	/**
	 *  Temporary field for the purpose of displaying first column span in table or not
	 */
	private boolean m_firstColumnspan=true;
		
	/**
	 * When true, both populate paths call setCellSpan on the table model after the rows are built,
	 * and populateComponents hands the same flag to m_common around createMultipleRowTable.
	 */
	public  void  setFirstColumnSpan(boolean value)
	{
		m_firstColumnspan=value;
	}
	
	/**
	 * Sets TableHeading for the tree nodes based on ActiveElements tag.
	 *@param sTableHead 
	 */		
	public void setTableHeading(String sTableHead)
	{
		// Used as the heading for the first build and for later row updates, so it must be set
		// before populatePropertiesInfo runs.
		m_TableHead = sTableHead;
	}
	
	/**
	 * This is to set XML file path.
	 *@param sPath 
	 */	
	public void setXmlPath(String sPath)
	{
		// populatePropertiesInfo returns at once when CommonClass.isFileExists rejects this path,
		// so it must be set before that call.
		m_XmlPath = sPath;
	}
	
		
	/**
	 * Populates all the Tab details for Properties Tab.
	 * @param panel
	 * @param hmNode
	 */
	public void populatePropertiesInfo(LorriRiaSplittablePanel panel,HashMap hmNode)
	{	
		// Hash Map Key values are getting here
		m_sTreeNodeID = (String)hmNode.get("objectid");
		// HashMap.get gives null for an absent key, so a node map without "tableid" leaves a null
		// table id that is later used as the cache key.
		m_sTableID = (String)hmNode.get("tableid");
		m_sDisplayChildrenFlag = (String)hmNode.get("selectall");
		m_sAddDeleteFlag = (String)hmNode.get("addDeleteflag");
		
		LorririaAttributiveCellTableModel nstm = null;
	
		try
		{
			// Check File Exists or Not
			if(!CommonClass.isFileExists(m_XmlPath))
				{return;}
			
			// The toolbar choice picks the path: "Properties" builds or refreshes the table,
			// "TimeFinder" or "Time Finder" delegates, and any other choice changes nothing here;
			// a failed cast or null ancestor lands in the catch below.
			String toolBarButtonString = ((EcsMainFrame) panel.getTopLevelAncestor()).getSelectedToolbarButton();
			if (toolBarButtonString.equalsIgnoreCase("Properties"))
			{
				// Cache of tables already shown in the focused panel, keyed by table id; when it
				// is null, no table is built or refreshed.
				HashMap hmTable = panel.getCurrentFocusedPanel().hmTargetTables;
				if (hmTable != null)
				{
					// A known table id means the table is already on screen, so only its rows are
					// reworked; an unknown id means a full first build.
					if (hmTable.containsKey(m_sTableID))
					{				
												
						if (!hmTable.isEmpty() && hmTable.containsKey(m_sTableID))
						{
							// The cached DAO is passed with the heading, the node id, the literal
							// "1" and the flag converted by getAddDeleteFlag; the DAO that comes
							// back replaces the cached one and becomes m_dataObject.
							m_dataObject = m_common.addRemoveRowsInTable((JTableInformationDAO)panel.getCurrentFocusedPanel().hmTargetTables.get(m_sTableID), 
									m_TableHead, m_sTreeNodeID, "1", m_common.getAddDeleteFlag(m_sAddDeleteFlag));			
							if(m_dataObject != null)
							{
								// l_tableTop is the same field populateComponents fills, so the
								// click handler and the task thread see this refreshed table.
								l_tableTop = m_dataObject.getTable();
								if (m_firstColumnspan) 
									m_common.setCellSpan((LorririaAttributiveCellTableModel) l_tableTop.getModel(), m_dataObject.getDataVector());
								// The header UI and column widths are set again because the row
								// set has changed.
								l_tableTop.getTableHeader().setUI(new TableHeaderUIImpl()); // Change the table Header
								m_dataObject.setTableID(m_sTableID);							
								CommonClass.calcColumnWidths(l_tableTop);
							
							
							// The remove-then-put keeps one entry per table id, holding the
							// refreshed DAO.
							if (panel.getCurrentFocusedPanel().hmTargetTables.containsKey(m_sTableID))
							{
							// Remove From the Hash Map and Readd the same. dual purpose. REPLACE(KEY BASED UNIQUE)
							panel.getCurrentFocusedPanel().hmTargetTables.remove(m_sTableID);
							panel.getCurrentFocusedPanel().hmTargetTables.put(m_sTableID, m_dataObject);
							}
							else
							{
							panel.getCurrentFocusedPanel().hmTargetTables.put(m_sTableID, m_dataObject);
							}
						  }
						}
						
					}
					else // First Time to Populate  the Screen
					{					 
						 // populateComponents sets m_dataObject to either the new table's DAO or
						 // null, so the cache entry below is added only when the build succeeded.
						 m_common.setHeading(m_TableHead);	
						 populateComponents(panel,m_TableHead,null);
						
						 if(m_dataObject != null)
						 {
						 	m_dataObject.setTableID(m_sTableID);
						 	panel.getCurrentFocusedPanel().hmTargetTables.put(m_sTableID, m_dataObject);
						 }
						 
						
					} //End if of hmTable
				}//	End if of hmTable
			}// End of checking Actiontab Properties			
			else
			{
				// Both spellings are accepted, ignoring case.
				if(toolBarButtonString.equalsIgnoreCase("TimeFinder") || toolBarButtonString.equalsIgnoreCase("Time Finder"))
				{
					populateTimeFinder(panel,m_sTreeNodeID);
					
				}
			
			
			
			}
			
		}
		catch (Exception e)
		{
			// Any failure is logged, and control still goes on to the resize-panel step below.
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.properties.EccPropDisplay", "populatePropertiesInfo", "Error in populating  Properties Info in TargetPanel: " + errorMsg);
		}
		
		// With two or more cached tables the resize panels are shown (true), with exactly one they
		// are hidden (false), and an empty or null cache leaves them as they are; for example,
		// after a second table is added the size is 2 and true is passed.
		if (panel.getCurrentFocusedPanel().hmTargetTables != null && panel.getCurrentFocusedPanel().hmTargetTables.size() > 1)
			CommonClass.setUpResizePanelVisibility(panel.getCurrentFocusedPanel().hmTargetTables,true);
		else if (panel.getCurrentFocusedPanel().hmTargetTables != null && panel.getCurrentFocusedPanel().hmTargetTables.size() == 1)
			CommonClass.setUpResizePanelVisibility(panel.getCurrentFocusedPanel().hmTargetTables,false);
	}
	
	
	
	/**
	 * Populates the components under Data Tab.
	 * @param panel  LorriRiaSplittablePanel
	 * @param tableHead String
	 * @param dao JTableInformationDAO
	 * @return panel LorriRiaSplittablePanel
	 */
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel panel,String tableHead,JTableInformationDAO dao)
	{
		// Lays out innerPanel with the action buttons to the north, the find panel and table
		// scroll pane in the centre, a resize panel to the south and spacer labels west and east.
		// It fills m_dataObject and l_tableTop, or nulls m_dataObject on failure, and always
		// returns the panel it was given.
		LorriRiaSplittablePanel lorririaSplittablePanel = panel;
		
		EcsMainFrame ecsMainFrame = (EcsMainFrame) lorririaSplittablePanel.getTopLevelAncestor();
		LorriRiaSplittablePanel currentFocusedPanel = lorririaSplittablePanel.getCurrentFocusedPanel();
		try
		{
		m_common.changeEraserIcon(currentFocusedPanel,true);
		// This slot of the focused panel receives the finished innerPanel and becomes the main
		// frame's table panel at the end.
		LorriRiaSplittablePanel ComponentPanel = (LorriRiaSplittablePanel) currentFocusedPanel.getComponent(1,true);
			LorriRiaSplittablePanel innerPanel = new LorriRiaSplittablePanel();
			// The find panel gets innerPanel's component vector; the find panel itself and the
			// table scroll pane are added to that vector further down.
			LorriRiaSplittablePanel fPanel = m_common.createFindPanel(innerPanel.vecComponents);
			// Create Submit & Delete Button	
			LorriRiaSplittablePanel topPanel = m_common.createTopActionPanel(innerPanel);
			LorriRiaSplittablePanel tpPanel = new LorriRiaSplittablePanel();
			tpPanel.setLayout(new BorderLayout());
			tpPanel.add(topPanel,"North");
			LorriRiaSplittablePanel cPanel = new LorriRiaSplittablePanel();		
			cPanel.setLayout(new BorderLayout());
			m_common.setFirstColumnSpan(m_firstColumnspan);
			// Builds the table from the XML path using the node id, table id and display-children
			// flag stored by populatePropertiesInfo; a null result fails at getTable and ends in
			// the catch, which nulls m_dataObject.
			m_dataObject = m_common.createMultipleRowTable(tableHead,m_XmlPath,m_sTreeNodeID,m_sTableID,m_sDisplayChildrenFlag);				
					
			m_common.setFirstColumnSpan(m_firstColumnspan);
			l_tableTop = m_dataObject.getTable();
			if (m_firstColumnspan)
				m_common.setCellSpan((LorririaAttributiveCellTableModel) l_tableTop.getModel(), m_dataObject.getDataVector());
			l_tableTop.setColumnSelectionAllowed(true);
			l_tableTop.getTableHeader().setReorderingAllowed(true);
			JScrollPane SpPaneL = new JScrollPane(l_tableTop);
			// populate Agents task details
			
			if(EccAgents.getAgentsPopulation())
			{
				  // The agents task details are filled on a separate thread after a five-second
				  // pause. Any exception there is logged.
				  new Thread(new Runnable() 
					  {
					    public void run() 
					    {
					    	try
					    	{
					    		Thread.sleep(5000);
					    		// The thread reads the l_tableTop field when it wakes, so if
					    		// another build replaces that field within the five seconds, the
					    		// newer table is the one used.
					    		populateAgentsTaskDetails(l_tableTop);
					    		
					    	}
					    	catch (Exception io)
					    	{
					    		EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.properties.EccPropDisplay", "populateComponents", "Error in populating agents task details: " + io.toString());
					    	}
					   
					}
				  }).start();
				
			}
			
			
			// One page click on the horizontal bar moves 40 pixels.
			SpPaneL.getHorizontalScrollBar().setBlockIncrement(40);
			CommonClass.calcColumnWidths(l_tableTop);
			// Registering this object routes clicks on the table to mouseClicked, which drives the
			// task details and the popup.
			l_tableTop.addMouseListener(this);
			
		
			m_dataObject.getDisplayDataHashMap();
		
			l_tableTop.setShowHorizontalLines(false);
			l_tableTop.setShowVerticalLines(false);
			SpPaneL.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			SpPaneL.setBackground(m_bgColor);
			SpPaneL.setSize(l_tableTop.getWidth(), l_tableTop.getHeight());
			l_tableTop.setShowGrid(false);
			SpPaneL.setBorder(null);
			SpPaneL.setBorder(BorderFactory.createLineBorder(Color.white, 0));
			SpPaneL.setViewportBorder(null);
			SpPaneL.getViewport().setBackground(m_bgColor);
			
			innerPanel.addComponetsToVector(fPanel);
			JScrollPane	spPane	=SpPaneL;
			
			innerPanel.addComponetsToVector(spPane);
			cPanel.add(fPanel,"North");
			cPanel.add(spPane,"Center");
			cPanel.setBackground(m_bgColor);
			innerPanel.setLayout(new BorderLayout());
			innerPanel.add(cPanel,"Center");			
			innerPanel.add(tpPanel,"North");		
			
			LorriRiaSplittablePanel sPanel = new LorriRiaSplittablePanel();		
			LorriRiaSplittablePanel ePanel = new LorriRiaSplittablePanel();		
			
			JScrollPane componentPane = null;
			 // The resize panel wraps the same table scroll pane and sits at the south edge of
			 // innerPanel.
			 JPanel hPanel = CommonClass.constructResizePanel(spPane);
			 innerPanel.add(hPanel,"South");
			sPanel.add(new JLabel("  "));
			ePanel.add(new JLabel("                   "));
			sPanel.setBackground(m_bgColor);
			innerPanel.add(sPanel,"West");
			ePanel.setBackground(m_bgColor);
			innerPanel.add(ePanel,"East");
			// Sizing rule: more than five columns gives a maximum width of 5000 and a preferred
			// width of 1050; otherwise the width is 250 per column, so four columns give 1000.
			// Both heights are the table height plus 30.
			int tableWidth = 0;
			int tableHeight = 0;
			if (m_dataObject.getColumnVector().size() > 5)
			{
				tableWidth = 5000;
				tableHeight = CommonClass.getTableHeight(m_dataObject.getDataVector(), l_tableTop, true);
				innerPanel.setPreferredSize(new Dimension(1050, tableHeight + 30));
			}
			else
			{
				tableWidth = m_dataObject.getColumnVector().size() * 250;
				tableHeight = CommonClass.getTableHeight(m_dataObject.getDataVector(), l_tableTop, false);
				innerPanel.setPreferredSize(new Dimension(tableWidth, tableHeight + 30));
			}
			innerPanel.setMaximumSize(new Dimension(tableWidth, tableHeight + 30));

			// An empty cache means this is the panel's first table, so the slot is cleared and
			// given a vertical BoxLayout; later tables are stacked under it. The caller adds the
			// new entry only after this returns.
			if (panel.getCurrentFocusedPanel().hmTargetTables.size() == 0)
			{
				ComponentPanel.removeAll();
				ComponentPanel.setLayout(new BoxLayout(ComponentPanel, BoxLayout.Y_AXIS));
				ComponentPanel.add(innerPanel);			
			}
			else
			{				
				ComponentPanel.add(innerPanel);
			}
		
			innerPanel.setBackground(m_bgColor);	
			ComponentPanel.setBackground(m_bgColor);
			l_tableTop.getTableHeader().setUI(new TableHeaderUIImpl());
			// mouseClicked converts popup coordinates against this table panel, so it must be set
			// before any right click.
			ecsMainFrame.setTablePanel(ComponentPanel);
			
		}
		catch(Exception e)
		{
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.properties.EccPropDisplay", "populateComponents", "Error in populating  Components for Properties view in TargetPanel: " + errorMsg);
			// A null DAO tells populatePropertiesInfo not to cache this table id.
			m_dataObject = null;
		}
		return panel;
	}//end of populateComponents

	/**
	 * Only clicks are handled; the other MouseListener events do nothing.
	 */
	public void mouseEntered(MouseEvent e){}

	public void mouseExited(MouseEvent e){}

	public void mousePressed(MouseEvent e){}

	public void mouseReleased(MouseEvent e){}
	
	
	/**
	 * Modifiers are compared with ==, so a plain left click (BUTTON1_MASK) or a plain right click
	 * (BUTTON3_MASK) is handled, and a click with any extra modifier bit matches neither branch.
	 */
	public void mouseClicked(MouseEvent event)
	{
		LorririaMultiSpanCellTable table = (LorririaMultiSpanCellTable) event.getSource();
		// A right click, which the table does not select by, acts on the row under the mouse,
		// whose first cell names its element.
		if ( event.getModifiers() == InputEvent.BUTTON3_MASK )
			table.changeSelection(table.rowAtPoint(event.getPoint()), 0, false, false);
		// Column 0 of the selected row holds the task name and column 3 its status; any row whose
		// status is "Succeeded", ignoring case, stops here for both click types.
		String taskName=((LorririaTableUserObject)table.getValueAt(table.getSelectedRow(), 0)).getDisplayString();
		String status=((LorririaTableUserObject)table.getValueAt(table.getSelectedRow(), 3)).getDisplayString();
		l_selected_node = EccAgentsPropDisplay.getTaskNode(taskName);	
		if(status.equalsIgnoreCase("Succeeded"))
		{
			return;
		}
		// get the first row for agents task details
		if((table.getSelectedColumn()==1) && (event.getModifiers()== InputEvent.BUTTON1_MASK))
		{			
		
		// populateAgentsTaskDetails always reads row 0 of the table, not the clicked row.
		populateAgentsTaskDetails(table);
		
		}
		
		/* Right Click functionality begins here. */
		
		if ( event.getModifiers() == InputEvent.BUTTON3_MASK )
		{
			
			try
			{
				JPopupMenu m_popup = null;
                // The popup id comes from the clicked cell, and ActionButtonPopupActionListener
                // builds the menu for that id.
                LorririaTableUserObject ewtnode = 
                    (LorririaTableUserObject)table.getValueAt(
                            table.getSelectedRow(), 
                            table.getSelectedColumn());
				String selectedId = ( ( (LorririaTableUserObject) table.getValueAt( table.getSelectedRow(), table.getSelectedColumn() ) ).getPopupId() );
				System.out.println("Poup ID on selected_node is "  + selectedId );
                ActionButtonPopupActionListener m_actionButtonPopupActionListener = new ActionButtonPopupActionListener(selectedId);
				m_popup = m_actionButtonPopupActionListener.createPopUp(selectedId);
				// The clicked cell object is stored as the right pane's "selectednode" client
				// property, and the popup is shown only when the cell has a popup id.
				if ( selectedId != null )
				{
					(EcsMainFrame.getMainFrame()).rightPane.putClientProperty("selectednode",ewtnode);
				}
				if ( selectedId != null )
				{
					// The click is in the table's coordinates; the popup opens on the table panel.
					Point l_point = SwingUtilities.convertPoint(table, event.getPoint(), (EcsMainFrame.getMainFrame()).getTablePanel());
					(m_popup).show((EcsMainFrame.getMainFrame()).getTablePanel(), l_point.x, l_point.y);
				}
			} 
			catch (Exception e) 
			{
				errorMsg = e.toString();
				EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.properties.EccPropDisplay", "mouseClicked", "Error in populating  right-click popup for Properties view in TargetPanel: " + errorMsg);
			}			
		}
	
		
	}
	
	/**
	 * Uses row 0 of the table: it returns when no tree node matches its task name or when its
	 * status is "Succeeded". It acts only when the node, its parent or its grandparent is named
	 * "Admin Task Lists" or "Allocation Task Lists". The matching task panel is put in place of
	 * the table layout, its labels are filled from row 0, and for admin lists a thread runs
	 * through the task rows.
	 */
	private  void populateAgentsTaskDetails(LorririaMultiSpanCellTable table)
	{

		// Row 0 is read whatever row was clicked; columns 0 and 3 hold the name and status.
		String taskName=((LorririaTableUserObject)table.getValueAt(0, 0)).getDisplayString();
		String status=((LorririaTableUserObject)table.getValueAt(0, 3)).getDisplayString();
		l_selected_node = EccAgentsPropDisplay.getTaskNode(taskName);	
		final LorririaMultiSpanCellTable l_existingTable=table;
		
		if(l_selected_node!=null)
		{
		
		
			
		// The node must sit at least two levels below the tree root, because its parent and
		// grandparent are read and a missing one throws a NullPointerException.
		String task=l_selected_node.getName().toString();
		String parentTask=l_selected_node.getParent().toString();
		String grandParentTask=l_selected_node.getParent().getParent().toString();
		
	
		if(status.equalsIgnoreCase("Succeeded"))
		{
			return;
		}
		// These tests ignore case; the tests that choose the panel type below use exact equals on
		// toString.
		if((task.equalsIgnoreCase("Admin Task Lists")  || 
			 parentTask.equalsIgnoreCase("Admin Task Lists") || 
			grandParentTask.equalsIgnoreCase("Admin Task Lists") || 
			task.equalsIgnoreCase("Allocation Task Lists")  || 
			 parentTask.equalsIgnoreCase("Allocation Task Lists") || 
			grandParentTask.equalsIgnoreCase("Allocation Task Lists") 
			))
		{
		// Create task execution window
			
		
				
					if(l_selected_node.toString().equals("Admin Task Lists") ||
			  	  		  l_selected_node.getParent().toString().equals("Admin Task Lists") || 
			  	  		  l_selected_node.getParent().getParent().toString().equals("Admin Task Lists"))
						{
					
					// Only admin lists get their tree and table icons set before the
					// EccAgentsPanel is created.
					EccAgentsPropDisplay.setLeftTreeIcons(l_selected_node);
					EccAgentsPropDisplay.setTableIcons(l_existingTable);
					taskExecutionPanel = new EccAgentsPanel();
						}
					else if(l_selected_node.toString().equals("Allocation Task Lists") ||
				  	  		  l_selected_node.getParent().toString().equals("Allocation Task Lists") || 
				  	  		  l_selected_node.getParent().getParent().toString().equals("Allocation Task Lists"))
							{
						taskExecutionPanel = new EccStorageProvisionPanel();
						
							}
			
		
		// The table sits in a viewport, a scroll pane and then the LorriRiaSplittablePanel built in
		// populateComponents (cPanel). Its parent and grandparent are the inner panel and the
		// component panel. Both get a null layout so the fixed bounds below are kept, and the task
		// panel is placed 40 pixels down inside a 600 by 600 area.
		LorriRiaSplittablePanel parent = (LorriRiaSplittablePanel)l_existingTable.getParent().getParent().getParent();
		parent.getParent().getParent().setLayout(null);
		parent.getParent().setLayout(null);
				
		parent.getParent().getParent().setBounds(0,0, 600, 600);
		taskExecutionPanel.setBounds(0,40, 600, 600);
		
		
		(parent.getParent().getParent()).add(taskExecutionPanel);
		
		// Paints the new task panel at once over a 1000 by 1000 area of its own coordinates,
		// without waiting for the next repaint.
		taskExecutionPanel.paintImmediately(0, 0, 1000, 1000);
		
	
		
		parent.updateUI();
		
		
		if((l_selected_node.toString().equals("Admin Task Lists")) ||
		   (l_selected_node.getParent().toString().equals("Admin Task Lists")) || 
		  (l_selected_node.getParent().getParent().toString().equals("Admin Task Lists")))
			{
		
		 // The casts depend on the task panel being child 1 of the outer container and on its
		 // fixed child order: child 7 is a JPanel holding a scroll pane, viewport and the task
		 // table, and labels 1 to 3 get row 0's cells 0 to 2, with the task-list icon on label 1.
		 cell = (LorririaMultiSpanCellTable)((JViewport)((JScrollPane)((JPanel)((EccAgentsPanel)parent.getParent().getParent().getComponent(1)).getComponent(7)).getComponent(0)).getComponent(0)).getComponent(0);
		 ((JLabel)(((EccAgentsPanel)parent.getParent().getParent().getComponent(1)).getComponent(1))).setText(((LorririaTableUserObject)l_existingTable.getValueAt(0, 0)).getDisplayString());
		 ((JLabel)(((EccAgentsPanel)parent.getParent().getParent().getComponent(1)).getComponent(1))).setIcon(new ImageIcon("images/agents/TaskList.gif"));
		 ((JLabel)(((EccAgentsPanel)parent.getParent().getParent().getComponent(1)).getComponent(2))).setText(((LorririaTableUserObject)l_existingTable.getValueAt(0, 1)).getDisplayString());
		 ((JLabel)(((EccAgentsPanel)parent.getParent().getParent().getComponent(1)).getComponent(3))).setText(((LorririaTableUserObject)l_existingTable.getValueAt(0, 2)).getDisplayString());
			}
		if((l_selected_node.toString().equals("Allocation Task Lists")) ||
			  	  		  (l_selected_node.getParent().toString().equals("Allocation Task Lists")) || 
			  	  		  (l_selected_node.getParent().getParent().toString().equals("Allocation Task Lists")))
			{
		 // Same lookup as for the admin panel, on the storage provision panel's matching child
		 // indexes.
		 cell = (LorririaMultiSpanCellTable)((JViewport)((JScrollPane)((JPanel)((EccStorageProvisionPanel)parent.getParent().getParent().getComponent(1)).getComponent(7)).getComponent(0)).getComponent(0)).getComponent(0);
		 ((JLabel)(((EccStorageProvisionPanel)parent.getParent().getParent().getComponent(1)).getComponent(1))).setText(((LorririaTableUserObject)l_existingTable.getValueAt(0, 0)).getDisplayString());
		 ((JLabel)(((EccStorageProvisionPanel)parent.getParent().getParent().getComponent(1)).getComponent(1))).setIcon(new ImageIcon("images/agents/TaskList.gif"));
		 ((JLabel)(((EccStorageProvisionPanel)parent.getParent().getParent().getComponent(1)).getComponent(2))).setText(((LorririaTableUserObject)l_existingTable.getValueAt(0, 1)).getDisplayString());
		 ((JLabel)(((EccStorageProvisionPanel)parent.getParent().getParent().getComponent(1)).getComponent(3))).setText(((LorririaTableUserObject)l_existingTable.getValueAt(0, 2)).getDisplayString());
			}
		
		
		//Thread to execute all the tasks
		 if((l_selected_node.toString().equals("Admin Task Lists")) ||
					   (l_selected_node.getParent().toString().equals("Admin Task Lists")) || 
					(l_selected_node.getParent().getParent().toString().equals("Admin Task Lists")))
		 
		  new Thread(new Runnable() 
		    {
		    // Runs only for admin lists, one task row at a time, on a thread separate from the one
		    // that called this method.
		    public void run() 
		    {
		    	// j starts at 3 and is raised once per row from row 2 on, so at each even row i of
		    	// 2 or more, j equals i + 1 and is odd until it reaches the row count.
		    	int j=3;
		    	int count=0;
		    	try
		    	{
		    	for(int i=0;i<cell.getRowCount();i++)
		    	{
		    		// count is local to this run. Completion is detected
		    		// when it equals the task table's row count.
		    		count++;
		    		
		    		((JTextArea)((JPanel)((EccAgentsPanel)parent.getParent().getParent().getComponent(1)).getComponent(8)).getComponent(0)).setText(((LorririaTableUserObject)cell.getModel().getValueAt(i, 1)).getDisplayString().toString().toUpperCase()+"\n");
		    		
					 // One value object is set to "Executing..." and then, after a one-second
					 // pause, to "Succeeded" in column 2 of the task table.
					 LorririaTableUserObject object = new LorririaTableUserObject();
					 object.setDisplayString("Executing...");
					cell.getModel().setValueAt(object, i, 2);
					  Thread.sleep(1000);
					 
					  object.setDisplayString("Succeeded");
		    		cell.getModel().setValueAt(object, i, 2);
		    	
		    		String agentsHost = EccAgents.getAgentsHost();
		   			// Depth-first walk over the main tree for a node named "ECC Agents" whose
		   			// grandparent's name equals the agents host.
		   			Enumeration trav = ((LorririaTreeXMLDAO)((EcsMainFrame.getMainFrame()).treeTable.getTree().getModel().getRoot())).depthFirstEnumeration();
		   			while (trav.hasMoreElements()) 
		   			{
		   				m_selected_node = (LorririaTreeXMLDAO)trav.nextElement();		   				
		   				
		   				if(m_selected_node.toString().trim().equals("ECC Agents") && 
		   					m_selected_node.getParent().getParent().toString().trim().equals(agentsHost))
		   				{
		   					
       				 // With "Stop..." or "Start..." as the action, the agents are stopped or
       				 // started and the thread returns after this first match. The completion steps
       				 // run first only when count already equals the row count, as with a one-row
       				 // table.
       				 if(EccAgents.getAgentsAction().equalsIgnoreCase("Stop...") || EccAgents.getAgentsAction().equalsIgnoreCase("Start..."))
       					{
		   		   				
		   		 		
		   		 		
		   					
		   					EccAgentsPropDisplay.executeStopAgents(EccAgents.getAgentsAction().trim());
		   					if(count == cell.getRowCount())
				    		{
		   						l_existingTable.updateUI();
		   						
		   						// Row 0 is marked done: columns 0 and 1 get their text again with
		   						// new icons, column 3 gets "Succeeded" and column 5 the end date.
		   						// The shared m_user, m_userTask, m_status and m_endDate objects
		   						// are reused for each completion.
		   						m_user.setDisplayString(((LorririaTableUserObject)l_existingTable.getValueAt(0, 1)).getDisplayString());
		   						m_userTask.setDisplayString(((LorririaTableUserObject)l_existingTable.getValueAt(0, 0)).getDisplayString());
		   						
		   						m_user.setImageUrl("images/agents/single-right.gif");
		   						m_userTask.setImageUrl("images/agents/right.gif");
		   						
		   						l_existingTable.setValueAt(m_user, 0, 1);
		   						l_existingTable.setValueAt(m_userTask, 0, 0);
		   						
								
		   						//set the main task icon if end icon
		   						
		   						l_selected_node.setIcon("images/agents/right.gif");
		   						l_selected_node.setOpenIcon("images/agents/right.gif");
		   						l_selected_node.setCloseIcon("images/agents/right.gif");
		   						
		   						
			   					m_status.setDisplayString("Succeeded");
			   					l_existingTable.setValueAt(m_status, 0, 3);
		   						
						      	
			   					m_endDate.setDisplayString(EccAgentsPropDisplay.setEndDate());
			   					l_existingTable.setValueAt(m_endDate, 0, 5);
		   						
		   						
		   						// The agents status and tree task icons are updated by the node's
		   						// object id, and the node's last child gets the single-right icon.
		   						EccAgentsPropDisplay.updateAgentsStatus(l_selected_node.toString(),l_selected_node.getObjectId());
		   						EccAgentsPropDisplay.updateEccTreeTaskIcons(l_selected_node.getObjectId(),"");
		   						((LorririaTreeXMLDAO)l_selected_node.getChildAt(l_selected_node.getChildCount()-1)).setIcon("images/agents/single-right.gif");
		   						
		   				
		   						(EcsMainFrame.getMainFrame()).treeTable.updateTheTree();
						        // The task panel is emptied once all rows are done.
						        taskExecutionPanel.removeAll();
						        
						        (EcsMainFrame.getMainFrame()).rightPane.updateUI();
						        
						        // With more than one right panel, each tree in each panel is given
						        // the model from updateAllTrees and then the one from
						        // updateAllTasks, so the second model is the one that stays; each
						        // panel is written back to the right pane's contents.
						        if((EcsMainFrame.getMainFrame()).getRightPanelsCount() > 1)
								{
									Vector rgtPanelContents = (EcsMainFrame.getMainFrame()).rightPane.getRgtPanelContents();
									for(int ii=0; ii < rgtPanelContents.size(); ii++)
									{
										LorriRiaSplittablePanel panelDetails = (LorriRiaSplittablePanel)rgtPanelContents.elementAt(ii);
										for (int k=0; k<panelDetails.getTreeDetails().size(); k++)
										{
										     LorririaTree tree=(LorririaTree)panelDetails.getTreeDetails().elementAt(k);
											 String ids=EccAgents.getAgentsAction().trim();
											
											((LorririaTree)panelDetails.getTreeDetails().elementAt(k)).getTree().setModel(EccAgentsPropDisplay.updateAllTrees(ids,tree));
											((LorririaTree)panelDetails.getTreeDetails().elementAt(k)).getTree().setModel(EccAgentsPropDisplay.updateAllTasks(ids,tree,l_selected_node.toString()));
										 
											
										}
										rgtPanelContents.setElementAt(panelDetails, ii);
										(EcsMainFrame.getMainFrame()).rightPane.setRgtPanelContents(rgtPanelContents);
										
									}
								}
		   						
			   					  
		   						return;
					
		   						
		   						
				    		}
				    	
				    		return;
		   					
		   				
		   				}
       				// To add new Agent
       				 else
       				 {
       					
       					 // Adds a task list for the agent named in column 1 of this row. Traced:
       					 // at i = 2, j is 3, so a list is added and j becomes 4; at i = 3, j
       					 // becomes 5; at i = 4, j is 5, so a list is added. The break ends the
       					 // tree walk for this row.
       					 if(i%2==0 && i>1 && j%2==1)
       					 {
       						
       						EccAgentsPropDisplay.addTaskList(EccAgentsPropDisplay.getAgentName(((   LorririaTableUserObject)cell.getModel().getValueAt(i, 1)).getDisplayString()));
       						
       							
       					 }
       					
       					
       					
		   					break;
       					 
       					 
       					
       				 }
       				 
		   				
		   				
		   				}
		   			}
		   			
		   			// j stops rising once it reaches the row count, which caps it for the last
		   			// rows.
		   			if (j<cell.getRowCount() && i>1)
		   			{
		   				j++;
		   			}
		    		
		    	
		    	
		    	//to check whether all the tasks are executed
		    	
		    	if(count == cell.getRowCount())
		    	{
		    	
		    		// After the last row, row 0 is marked done as in the Start or Stop path,
		    		// except that the end date column is not set.
		    		l_existingTable.updateUI();
					
		    		m_user.setDisplayString(((LorririaTableUserObject)l_existingTable.getValueAt(0, 1)).getDisplayString());
					m_userTask.setDisplayString(((LorririaTableUserObject)l_existingTable.getValueAt(0, 0)).getDisplayString());
					
					m_user.setImageUrl("images/agents/single-right.gif");
					m_userTask.setImageUrl("images/agents/right.gif");
					
		    		l_existingTable.setValueAt(m_user, 0, 1);
					l_existingTable.setValueAt(m_userTask, 0, 0);
					
					///set the main Task Icon if end icon
					
					l_selected_node.setIcon("images/agents/right.gif");
					l_selected_node.setOpenIcon("images/agents/right.gif");
					l_selected_node.setCloseIcon("images/agents/right.gif");
					
					
					
					///for updating the status
					m_status.setDisplayString("Succeeded");
					l_existingTable.setValueAt(m_status, 0, 3);
					
					
					
					EccAgentsPropDisplay.updateAgentsStatus(l_selected_node.toString(),l_selected_node.getObjectId());
					EccAgentsPropDisplay.updateEccTreeTaskIcons(l_selected_node.getObjectId(),"");
					((LorririaTreeXMLDAO)l_selected_node.getChildAt(l_selected_node.getChildCount()-1)).setIcon("images/agents/single-right.gif");
			        
			        

					(EcsMainFrame.getMainFrame()).treeTable.updateTheTree();
					      
					        // The task panel is cleared, and the trees in the other right panels
					        // are refreshed in the same way as in the Start or Stop path.
					        taskExecutionPanel.removeAll();
					        (EcsMainFrame.getMainFrame()).rightPane.updateUI();
					       
					        if((EcsMainFrame.getMainFrame()).getRightPanelsCount() > 1)
							{
								Vector rgtPanelContents = (EcsMainFrame.getMainFrame()).rightPane.getRgtPanelContents();
								for(int ii=0; ii < rgtPanelContents.size(); ii++)
								{
									LorriRiaSplittablePanel panelDetails = (LorriRiaSplittablePanel)rgtPanelContents.elementAt(ii);
									
									
								
									
									for (int k=0; k<panelDetails.getTreeDetails().size(); k++)
									{
									     LorririaTree tree=(LorririaTree)panelDetails.getTreeDetails().elementAt(k);
										 String ids=EccAgents.getAgentsAction().trim();
										
										((LorririaTree)panelDetails.getTreeDetails().elementAt(k)).getTree().setModel(EccAgentsPropDisplay.updateAllTrees(ids,tree));
										((LorririaTree)panelDetails.getTreeDetails().elementAt(k)).getTree().setModel(EccAgentsPropDisplay.updateAllTasks(ids,tree,l_selected_node.toString()));
									 
										
									}
								    
									rgtPanelContents.setElementAt(panelDetails, ii);
									(EcsMainFrame.getMainFrame()).rightPane.setRgtPanelContents(rgtPanelContents);
									
								}
							}
					        
		    	
		    	
		    	}
		    	
		    	}
		    	
		    	}
		    	
		    	catch(Exception io){io.printStackTrace();}
		    	

		    }
		    }).start();
		
		
	}

	}
	}
	
	
	
	/**
    * Populates the correspondeing TimeFinder details.... based on the node selected...
    *@param panel LorriRiaSplittablePanel
    *@param treeNodeId String
	 */
	public void populateTimeFinder(LorriRiaSplittablePanel panel, String treeNodeId)
    {
       // A new TimeFinder is made for each call and fills the channel directors for the given node
       // id.
       TimeFinder timeFinder = new TimeFinder();
       timeFinder.populateChannelDirectors(panel, treeNodeId);
       
    }
	    
	private static void debug(String msg)
	{
	
	}
	
	/**
	 * Returns the names of the agents listed under ECC Agents of the agents host.
	 * 
	 * @return existingAgents Vector
	 */
	public Vector getExistingAgents()
	{
		// Returns the names of the children of each "ECC Agents" node found under "System
		// Information" of the host whose name matches the agents host. The list is empty when
		// nothing matches.
		Vector existingAgents = new Vector();
		
		LorririaTreeXMLDAO newChild = null;
		
       	LorririaTreeXMLDAO cur = null;      
       	// JTree gives null when nothing is selected, so a selection is needed; only the last
       	// selected node is kept, and it is used only to reach the tree root.
       	TreePath[] selPaths = (EcsMainFrame.getMainFrame()).treeTable.getTree().getSelectionPaths();
   	     for(int i=0;i<selPaths.length;i++)
   	     {
   		     cur = (LorririaTreeXMLDAO)selPaths[i].getLastPathComponent();
   	     }
   	     Enumeration trv = ((LorririaTreeXMLDAO)cur.getRoot()).children();
   	     while(trv.hasMoreElements())
   	     {
   		     newChild = (LorririaTreeXMLDAO)trv.nextElement();
   		        
   		     // Top-level nodes are matched by the substring "Hosts", which is case-sensitive.
   		     if(newChild != null && newChild.toString() != null && newChild.toString().indexOf("Hosts") != -1)
   		     {
   		    	 Enumeration  t =  newChild.children();
   		    	 
   		    	String agentsHost = EccAgents.getAgentsHost();
   		    	
   		    	
   		    	 while(t.hasMoreElements())
   		    	 {
   		    		  newChild = (LorririaTreeXMLDAO)t.nextElement();
   		  	    	
	   	              // The host name is passed through CommonClass.convertHTML2Node and then
	   	              // compared with the agents host, ignoring case.
	   	              if(newChild != null && newChild.toString() != null && (CommonClass.convertHTML2Node(newChild.toString().trim())).equalsIgnoreCase(agentsHost))
	   		    		  
	   	              {
	   	            	  Enumeration  childNodes =  newChild.children();
	   	            	  
	   	            	LorririaTreeXMLDAO ecsAgentsChild = null;
	   	            	
	   	            	 LorririaTreeXMLDAO localAgentsChild = null;
	   	            	 
	   	            	 String status = null;
	   	            	 
	   	            	 String agentsName = null;
	   	            	 
	   	            	 String agentsId = null;
	   	            	 
	   	            	 
	   	            	 
           	            	 
	   	            	Enumeration  ecsAgents = null;
	   	            	
	   	            	
	   	            	  while(childNodes.hasMoreElements())
	   	            	  {
	   	            		  newChild = (LorririaTreeXMLDAO)childNodes.nextElement();
	   	            		  
	   	            		  	           		  
	   	            		  if(newChild.toString().trim().equals("System Information"))
	   	            		  {
	   	            			 
	   	            			 
	   	            			  Enumeration  sysInfo =  newChild.children();
	   	            			  
	   	            			  while(sysInfo.hasMoreElements())
		   	            		  {
		   	            			  
	   	            	        	  	         
		   	            			  localAgentsChild= (LorririaTreeXMLDAO)sysInfo.nextElement();
		   	            			
		   	            		 						
		   	            			  // If several "ECC Agents" children exist, the enumeration of
		   	            			  // the last one is used.
		   	            			  if(localAgentsChild.toString().trim().equals("ECC Agents"))
		   	            			  {
		   	            				  ecsAgentsChild =  localAgentsChild;
		   	            				  ecsAgents = ecsAgentsChild.children();
		   	            			  
		   	            			  }
		   	            			 
		   	            		  }
	   	            			  // The null check skips hosts without an "ECC Agents" node; the
	   	            			  // enumeration is used up here, so a later pass over it adds
	   	            			  // nothing.
	   	            			  while(ecsAgents != null && ecsAgents.hasMoreElements())
	   	            			  {
	   	            				
	   	            				 LorririaTreeXMLDAO temp= (LorririaTreeXMLDAO)ecsAgents.nextElement();
	   	            				
	   	            				 existingAgents.add((temp.toString()));
	   	            		  }
	   	            			 
	   	            			if(ecsAgentsChild != null)
	   	            				agentsId = ecsAgentsChild.getObjectId().toString();
	   	            			

	   		            	  
	   	            		  }
	   	            	  }
	   	            		  
	   	              }
   	                
   	             }
	             
   		    	 
   		     }
   	     }
	   
		// Names are added in tree order, and a name appears once for each matching host that lists
		// it.
		return existingAgents;
		
	}
	
}

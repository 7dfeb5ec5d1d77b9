/*
 * Builds and refreshes the Alerts view in the main frame's right pane: a toolbar button, a
 * sortable alerts table read from an XML file, and optionally a chart above that table. Requests
 * enter through the button's listener, populateAlertsInfo or showAlerts, which set up the heading
 * and toolbar state and then reach populateHostAlerts. That method builds the table through
 * populateComponents and createRowTable when the focused panel's hmTargetTables map has no entry
 * "10", and otherwise edits the stored table's rows in place. The static dataObject holds the last
 * built table data and is read by populateChart, while the mode field decides whether rows are
 * filtered to one node or all rows are kept.
 */
package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.InfoArea;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseMenuXML;
import com.lorriria.ecs.client.xml.ParseTable;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCFileDataSource;
import com.klg.jclass.chart.data.JCXMLDataInterpreter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * Although it extends JDialog, none of its methods add anything to the dialog's own content; they
 * rebuild panels of the main frame's right pane instead.
 */
public class PopulateAlerts extends JDialog {
	
	private CommonClass common = new CommonClass();
	private String sXmlPath="";
	private String sTableHead = "";
	private String sHeading = "";
	/**
	 * Shared by every instance: holds the DAO of the most recently built or updated alerts table.
	 * populateChart reads it to decide whether to place a table under the chart, and showAlerts
	 * sets it back to null after drawing a chart.
	 */
	public static JTableInformationDAO dataObject = null;
    /**
     * Key under which the JSortTable now on screen is kept in the focused panel's hmTargetTables,
     * so populateHostAlerts can find its scroll pane and swap in a rebuilt table;
     * populateComponents stores under the same literal string.
     */
    public static final String Visible_SortTable = "alerts_visible_sort_table";
	public static final String current_mode="current_view";
	public static final String All_Alerts = "PopulateAlerts_all_alerts";
	public static final String Alert_Update = "PopulateAlerts_append_table";
	private String sTreeNodeID = "";
	/**
	 * Also the key of the alerts DAO in hmTargetTables; populateHostAlerts and showAlerts set it
	 * back to "10" on each call.
	 */
	private String sTableID = "10";
	private String sDisplayChildrenFlag = "0";
	private Thread runner = null;
	private	String allAlerts = null;
	/**
	 * Empty means rows are filtered to the selected node or its children and populateAlertsInfo
	 * goes straight to populateHostAlerts; any other value, such as All_Alerts, keeps every parsed
	 * row and routes through showAlerts("table").
	 */
	private String mode = "";
	private String sAddDeleteFlag = "0";
	/**
	 * Used as heading text and as the toolbar button name passed to setSelectedToolbarButton;
	 * populateHostAlerts proceeds only when the selected button reads "Alerts", ignoring case.
	 */
	private String viewName = "Alerts";
	static LorririaMultiSpanCellTable multi_table = null;
	String selectedText = "";
	ListSelectionModel rowSM;
	LorririaAttributiveCellTableModel model;
	private  JLabel lblSelected = new JLabel();
	protected TableColumn 			image_column;
	protected int       			icon_width;
	protected EcsMainFrame main_frame;
	private String selectedNode = "";
	private LorririaTreeXMLDAO selected_node; 
	private boolean DEBUG = false;
	int selected_row;
	
	//This dialog is used to populate the Alerts for a nodeID, if any nodeID is selected
	/**
	 *  This method ia a constructor to populate the Alerts for a nodeID,
	 *  if any nodeID is selected.
	 */
	public PopulateAlerts() {
		super();
	}

	/**
	 *  This method ia a constructor to populate the Alerts for a nodeID,
	 *  if any nodeID is selected.
	 * @param main_frame		ECSMainFrame
	 * @param mode				string
	 */
	public PopulateAlerts(EcsMainFrame main_frame,String mode){
		// For binding with ECSMainFrame
		super(main_frame);
		this.main_frame = main_frame;
		// The stored mode picks the row filtering in createRowTable and the route taken by
		// populateAlertsInfo; the no-argument constructor leaves it empty.
		this.mode = mode;
	}
	
	
	/**
	 * This method creates the All Alerts button, which populates the Alerts
	 * information when clicked
	 * @return b					Lorriria Toolbar Button
	 */
	public LorririaToolbarButton CreateAllAlertButton(){
		// Final so the anonymous mouse listener below can refer to it when switching the cursor.
		final  LorririaToolbarButton b = new LorririaToolbarButton();
		b.setLayout(null);
		b.setBorder(null);
		b.setBorderPainted(false);
		b.setContentAreaFilled(false);
		b.setActionText("All Alerts");
		b.setIcon(new ImageIcon("images/allalerts.gif"));
		// The count in this tooltip is fixed text; nothing here computes it from alert data.
		b.setToolTipText("All Alerts: Total 6");
		// Clicking runs AllAlertButtonAction; the mouse listener below only swaps a hand cursor in
		// on hover and the default cursor back on exit.
		b.addActionListener(new AllAlertButtonAction());
		b.addMouseListener(new MouseAdapter(){
	    	public void mouseEntered(MouseEvent e){
				b.setCursor(new Cursor(Cursor.HAND_CURSOR));
			}
			public void mouseExited(MouseEvent e){
				b.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});
		return b;
	}
	
		/**
		 * Acts only when the event source is a LorririaToolbarButton, whose top-level ancestor is
		 * cast to EcsMainFrame; other sources are ignored.
		 */
		class AllAlertButtonAction implements ActionListener{
			public void actionPerformed(ActionEvent e){
				
				if(e.getSource() instanceof LorririaToolbarButton){
					EcsMainFrame ecs=(EcsMainFrame)((LorririaToolbarButton)e.getSource()).getTopLevelAncestor();
					// A fresh, empty map means populateHostAlerts finds no entry "10" and builds
					// the table anew. Trace: mode All_Alerts sends populateAlertsInfo to
					// showAlerts("table"), then populateHostAlerts, then populateComponents, where
					// createRowTable keeps every row.
					ecs.rightPane.getCurrentFocusedPanel().hmTargetTables= new HashMap();
					LorriRiaSplittablePanel panel= ecs.rightPane.getCurrentFocusedPanel();
					// The null map asks for all alerts, which only the All_Alerts mode lists.
					mode = All_Alerts;
					populateAlertsInfo(panel,null);
				
				}
			}
		}
	
		/**
		 * With "chart", the chart is drawn from chartalerts.xml first, returning early if that
		 * file is absent; the table request that follows carries "chart" as mainFrame, so
		 * populateHostAlerts leaves the table alone. Any other value, such as "table", goes
		 * straight to populateHostAlerts. A null param throws, and the catch prints it.
		 */
		public void showAlerts(String param){
			try{
				if(param.equalsIgnoreCase("chart")){
					LorriRiaSplittablePanel splittablePanel = EcsMainFrame.getMainFrame().rightPane;	
					sXmlPath = "xmlfiles/task/chartalerts.xml";
					if(!common.isFileExists(sXmlPath))
						return;
					// populateChart runs before dataObject is cleared, so the table from the last
					// build, if any, appears under the chart; clearing it and hmTargetTables
					// afterwards makes the next table request rebuild from scratch.
					populateChart(splittablePanel,"All Alerts","Alerts : 40");
					splittablePanel.getCurrentFocusedPanel().hmTargetTables.clear();
					sTableID = "10";
					dataObject = null;
				} 
				HashMap hmdata = new HashMap();
				hmdata.put("objectid",mode); //Nodeid should be kept here. 
				hmdata.put("tableid","10");
				hmdata.put("selectall","0");
				hmdata.put("addDeleteflag","1");
				hmdata.put("mainFrame",param);
				populateHostAlerts(hmdata);
			}catch(Exception e){
				System.out.println("Error in allAlertButton_actionPerformed"+e.getMessage());	
			}
		}
		/**
		 * Replaces the contents of the focused panel's lower area with a chart of the data in
		 * sXmlPath, so sXmlPath must be set first. alert_text becomes the title above the chart;
		 * the footer is shown only when non-null.
		 */
		public void populateChart(LorriRiaSplittablePanel splittablePanel,final String alert_text, final String footer){
		
			LorriRiaSplittablePanel tmp_mainPanelrgtPane = splittablePanel;	
			EcsMainFrame main_frame = (EcsMainFrame)tmp_mainPanelrgtPane.getTopLevelAncestor();
			LorriRiaSplittablePanel currPanelrgt = tmp_mainPanelrgtPane.getCurrentFocusedPanel();
			try{
		        changeEraserIcon(currPanelrgt,true);
		        // Component 1 of the focused panel is the area that receives the chart; a
		        // component of another type there makes the cast fail, which the outer catch
		        // prints.
		        LorriRiaSplittablePanel rgtComp2 = (LorriRiaSplittablePanel)currPanelrgt.getComponent(1,true);
		        
		        LorriRiaSplittablePanel panelTop = new LorriRiaSplittablePanel();
		        panelTop.setLayout(new FlowLayout(FlowLayout.LEFT,5,5));
		        		        
		        // info panel, which includes the title and the chart
		        final JPanel infoPanel = new JPanel();
		        infoPanel.setBackground(new  Color(255,255,247));
		        infoPanel.setLayout(new GridBagLayout());
		        
		        JCChart parkingChart = new JCChart(9);
		        parkingChart.setBackground(new Color(255,255,247));
		        JLabel lblTitle = new JLabel();
		        lblTitle.setText(alert_text);
		        // The title sits in row 0 without stretching; the chart in row 1 has weights of 1
		        // and fills both ways, so it takes all spare space in infoPanel.
		        infoPanel.add(lblTitle,new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.CENTER, GridBagConstraints.NONE,new Insets(5,5,5,5),0,0));
		        infoPanel.add(parkingChart,new GridBagConstraints(0,1,1,1,1,1,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(5,5,5,5),0,0));
		        
		        JCFileDataSource ds = null;
		        // If the data file cannot be loaded, the error is printed and the chart is still
		        // shown, only without a data source.
		        try{
		        ds = new JCFileDataSource(sXmlPath, new JCXMLDataInterpreter());
		        }catch(Exception e){
		        	System.out.println("Error in PopulateAlerts populateChart Method:"+e.getMessage());
		        }
		        if(ds!=null)
		        parkingChart.getDataView(0).setDataSource(ds);
		        
		        // setting footer
		        if(footer!=null) {
		        	parkingChart.getFooter().setVisible(true);
		        	((JLabel)parkingChart.getFooter()).setText(footer);
		        }
		        
		        // setting fill colors for series
		        setSeriesColor(parkingChart);
		        parkingChart.getLegend().setVisible(false);
		        
		        parkingChart.getChartArea().getXAxis(0).setAnnotationMethod(3);
		        parkingChart.getChartArea().setAxisBoundingBox(true);
		        
		        panelTop.add(infoPanel);
		        
		        panelTop.setBackground(new Color(255,255,247));
								
								
					//construct remine top and bottom panel
		        rgtComp2.removeAll();
		        rgtComp2.setLayout(new BoxLayout(rgtComp2, BoxLayout.X_AXIS));
				            
				// With no table data the chart fills the area alone; otherwise a vertical split
				// puts the chart on top and a sortable table over dataObject's vectors below, the
				// divider starting 300 pixels from the top.
				if(dataObject == null){
					rgtComp2.add(panelTop);
				}else{
				JSortTable table1 = new JSortTable(dataObject.getDataVector(), dataObject.getColumnVector());                               
						
				javax.swing.JScrollPane scrPanecentre = new javax.swing.JScrollPane(table1);
				JSplitPane splitPanecentre = new JSplitPane(JSplitPane.VERTICAL_SPLIT, panelTop,scrPanecentre);
				splitPanecentre.setDividerLocation(300);
				rgtComp2.add(splitPanecentre);
				splitPanecentre.setBackground(new Color(255,255,247));
				}
		        rgtComp2.setBackground(new Color(255,255,247));
		        rgtComp2.validate();
		        rgtComp2.repaint();
		        main_frame.setTablePanel(rgtComp2);
			}catch(Exception e){
				System.out.println("Error in PopulateAlerts method populateComponents:"+e.getMessage());
			}			    
		}
		
		// Sets the series fill colors for the chart
		void setSeriesColor(JCChart chart){
	        
	        // An exception stops the loop, leaving later series without these colours, and is
	        // printed as a stack trace.
	        try{
	            Color[] cvFill =
	                          { new Color(255,153,153),
	                		    new Color(255,204,204),
	                		    new Color(255,204,153),
	                		    new Color(255,255,204),
	                		    new Color(231,231,214)};          

	            // Example with seven series: indices 0 to 4 take the five colours in order, index
	            // 5 takes the first again and index 6 the second.
	            Iterator it = chart.getDataView(0).getSeries().iterator();
	            
	            int i =0;
	            
	            while (it.hasNext()){
					// Series are colored in order, the i-th series taking the i-th of the five
					// colors, repeating after the fifth.
					if (cvFill[i % cvFill.length] != null){
	
	                    ((ChartDataViewSeries)it.next()).getStyle().setFillColor(
	                                            cvFill[i % cvFill.length]);
	                }
	                i++;
	            }
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
		}		                
		
		/**
		 * This method populats the information when clicked on Alerts component 
		 * @param splittablePanel			LorriRiaSplittablePanel
		 * @param hmNodeIDs					HashMap
		 */
		public void populateAlertsInfo(LorriRiaSplittablePanel splittablePanel,HashMap hmNodeIDs){
			// The main frame is found as the given panel's top-level ancestor, so the panel must
			// already sit inside the frame's window.
			EcsMainFrame main_frame = (EcsMainFrame)splittablePanel.getTopLevelAncestor();
	    	String sNumberIconText = main_frame.sNumberIconText;
			String sCurrHeading = splittablePanel.getActionText();
			InfoArea infoArea = new InfoArea();
			LorriRiaSplittablePanel currentPanel = main_frame.rightPane.getCurrentFocusedPanel();
			LorriRiaSplittablePanel heading = null ;
			// The action panel holds a label at index 0 and a heading panel at index 1. If no
			// panel by that name exists, the size call throws and, with no catch in this method,
			// the exception reaches the caller.
			LorriRiaSplittablePanel topActionPanel = CommonClass.getNamedPanel( currentPanel, "splittablePanel_topActionPanel");
			int size = topActionPanel.vecComponents.size();
			// When a sub-panel rather than the whole right pane has focus and its action panel is
			// populated, the heading is rebuilt inside that sub-panel; otherwise the main frame's
			// own top panel, text pane and eraser label are reset.
			if((main_frame.rightPane != currentPanel) && (size != 0)){
				heading = (LorriRiaSplittablePanel)topActionPanel.vecComponents.get(1); 
				LorririaLabel lblCurr = (LorririaLabel)topActionPanel.vecComponents.get(0); 
				lblCurr.setText(viewName);
				currentPanel.createRgtTopPanel(viewName,heading,currentPanel);
			}else{
				main_frame.txtPane.setText("");
				heading = main_frame.topRgtPanel;
				main_frame.createRgtTopPanel(viewName,main_frame.topRgtPanel,currentPanel); 
				main_frame.lblLeftEraser.setText(viewName);
			}
			main_frame.clrNumberedIconColor = new Color(153,153,204);
			main_frame.sNumberIconText = viewName;	
			// Must come before populateHostAlerts is reached below, because that method proceeds
			// only while the selected toolbar button reads "Alerts".
			main_frame.setSelectedToolbarButton(viewName);
			// A null map is the all-alerts request: the tree is pointed at the alerts target,
			// every node is deselected and the left eraser images are reset, so no node selection
			// stays on screen.
			if(hmNodeIDs == null){	
				ParseMenuXML.updateTreeWithTargetAndURL(main_frame,"alerts");
				LorririaTree lorririaTree = new LorririaTree();
				lorririaTree.deselectAllNodes(main_frame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
				lorririaTree.changeAllLeftEraserImage(main_frame.leftPane.vecContents,false);
				main_frame.leftPane.repaint();
				main_frame.leftPane.validate();
			}
			// Empty mode passes the node map straight on; a null map here makes populateHostAlerts
			// throw on its first lookup, which it catches and prints. Otherwise the table is built
			// via showAlerts("table"), and the table map is emptied afterwards so the next request
			// builds anew.
			if(mode.equals("")){
				populateHostAlerts(hmNodeIDs);
			}else{
				showAlerts("table");
				main_frame.rightPane.getCurrentFocusedPanel().hmTargetTables.clear();
			}
		}
		
	
		/*
		 * Populates the HostAlerts information
		 */
		public void populateHostAlerts(HashMap hmdata) {
			// Reads objectid, selectall, addDeleteflag and mainFrame from hmdata; missing keys
			// read as null, and the tableid entry is not read, the key always being "10". Work is
			// done only while the Alerts button is selected and mainFrame is null or "table": with
			// no entry "10" the table is built, otherwise the stored one is updated for the node.
			try{
				sTreeNodeID = (String)hmdata.get("objectid");
				sTableID = "10"; //This table has to be populated by default
				sDisplayChildrenFlag = (String)hmdata.get("selectall");
				sAddDeleteFlag = (String)hmdata.get("addDeleteflag");
				allAlerts = (String)hmdata.get("mainFrame");
				JTable table = null;
				LorriRiaSplittablePanel splittablePanel = EcsMainFrame.getMainFrame().rightPane;	
				EcsMainFrame mainFrame = (EcsMainFrame)splittablePanel.getTopLevelAncestor();
				String selectedToolBar = mainFrame.getSelectedToolbarButton();
				if((selectedToolBar.equalsIgnoreCase("Alerts") && (allAlerts==null || allAlerts.equalsIgnoreCase("table")))){
				sXmlPath = "xmlfiles/task/hostalerts.xml";
				if(!common.isFileExists(sXmlPath))
					return;
					HashMap tables = splittablePanel.getCurrentFocusedPanel().hmTargetTables;
					// This single space is the heading passed to the XML parser and to the row
					// update, and is set as the common heading before building.
					sTableHead = " ";
					if(tables != null){
						// No entry "10" means no table exists yet for this panel:
						// populateComponents builds it and sets the static dataObject, which is
						// then tagged "10" and stored, and the method returns before the
						// revalidate below.
						if(!tables.containsKey("10")){
						common.setHeading(sTableHead);
						populateComponents(splittablePanel,sTableHead,null);
						System.out.println("Came to if ");
						if(dataObject != null){
							dataObject.setTableID("10");
							splittablePanel.getCurrentFocusedPanel().hmTargetTables.put("10",dataObject);
						}
						return;
					}
					else if(!tables.isEmpty() && tables.containsKey("10")){
						dataObject = (JTableInformationDAO)tables.get("10");
						if(dataObject != null){
							changeEraserIcon(splittablePanel,true);
							dataObject = common.addRemoveRowsInAlertsTable(
							(JTableInformationDAO)splittablePanel.getCurrentFocusedPanel().hmTargetTables.get("10"), sTableHead, sTreeNodeID, "1",common.getAddDeleteFlag(sAddDeleteFlag));
		        			//To Update Sort Table
							table = (JTable)tables.get(Visible_SortTable);
							if(table != null){
								JScrollPane scrollPane = (JScrollPane)table.getParent().getParent();
								table = new JSortTable(dataObject.getDataVector(),dataObject.getColumnVector());
								scrollPane.getViewport().setView(table);
								// Stored back so the next update finds the table now on screen
								// rather than the one just replaced.
								tables.put(Visible_SortTable,table);
								table.getTableHeader().setReorderingAllowed(true);
								table.getTableHeader().setUI(new TableHeaderUIImpl()); 
								dataObject.setTableID("10");
								// The updated DAO is written back under "10" only when a visible
								// table was found.
								if(splittablePanel.getCurrentFocusedPanel().hmTargetTables.containsKey("10")){
									splittablePanel.getCurrentFocusedPanel().hmTargetTables.remove("10");
									splittablePanel.getCurrentFocusedPanel().hmTargetTables.put("10",dataObject);
								}else
									splittablePanel.getCurrentFocusedPanel().hmTargetTables.put("10",dataObject);
							}
						}
					}
					splittablePanel.revalidate();
					splittablePanel.repaint();
					
				}
			}
			}catch(Exception e){
				System.out.println("Error in class PopulateAlerts:Method : populateHostAlerts :" + e.getMessage());
			}
		}
		
		/**
		 * This method populates the components, which includes table from DAO
		 * @param rightLorriRiaSplittablePanel1 		LorriRiaSplittablePanel
		 * @param sTableHeading						String
		 * @param dataobj							JTableInformationDAO
		 * @return									LorriRiaSplittablePanel
		 */
		public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel rightLorriRiaSplittablePanel1,final String sTableHeading,final JTableInformationDAO dataobj){	
				// Builds the table from sXmlPath, sTreeNodeID, sTableID and sDisplayChildrenFlag,
				// so populateHostAlerts must set those fields first, and puts it in the focused
				// panel's lower area. It sets the static dataObject as a side effect and returns
				// the panel it was given.
				final LorriRiaSplittablePanel tmp_mainPanelrgtPane = rightLorriRiaSplittablePanel1;	
				EcsMainFrame main_frame = (EcsMainFrame)tmp_mainPanelrgtPane.getTopLevelAncestor();
				final LorriRiaSplittablePanel currPanelrgt = tmp_mainPanelrgtPane.getCurrentFocusedPanel();
				try{
					changeEraserIcon(currPanelrgt,true);   
			        LorriRiaSplittablePanel rgtComp2 = (LorriRiaSplittablePanel)currPanelrgt.getComponent(1,true);	     		
			        // Cleared before building, so a failed build leaves the area empty.
			        rgtComp2.removeAll();
			        int heightTable2 = rgtComp2.getHeight(); 
			        int widthTable2 = rgtComp2.getWidth();
			        LorriRiaSplittablePanel tablePanelTable22 = new LorriRiaSplittablePanel(); 
			         LorriRiaSplittablePanel secondPanelTable22 = new  LorriRiaSplittablePanel();
			        
			        secondPanelTable22.setLayout(new  BorderLayout());
					System.out.println("Came Here --");
					// createRowTable returns null when sXmlPath is empty or parsing yields
					// nothing; the next line then throws, the catch prints it, and the cleared
					// area stays empty.
					dataObject = createRowTable(sTableHeading,sXmlPath, sTreeNodeID,sTableID,sDisplayChildrenFlag);
					// The visible table is a JSortTable over the DAO's vectors, not the multi-span
					// table the DAO also holds; it is stored under the visible-table key so
					// populateHostAlerts can swap it later.
					JSortTable table = new JSortTable(dataObject.getDataVector(), dataObject.getColumnVector());                               
					JScrollPane jscrPane2 = new JScrollPane(table);
					main_frame.rightPane.getCurrentFocusedPanel().hmTargetTables.put("alerts_visible_sort_table",table);
					dataObject.getDisplayDataHashMap();
			        jscrPane2.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			        table.setBackground(new  Color(255,255,247));
			        jscrPane2.getViewport().setBackground(new  Color(255,255,247));
			        jscrPane2.setBorder(BorderFactory.createEmptyBorder());
			        jscrPane2.setViewportBorder(null);

			        jscrPane2.getViewport().setBackground(new  Color(255,255,247));
			        tablePanelTable22.addComponetsToVector (jscrPane2);
			        secondPanelTable22.add(jscrPane2,BorderLayout.CENTER);
			        secondPanelTable22.setBackground(new  Color(255,255,247));
			        
			       tablePanelTable22.setLayout(new BorderLayout());	        
			       tablePanelTable22.add(secondPanelTable22,BorderLayout.CENTER);
			       LorriRiaSplittablePanel northPanelTable22 = new  LorriRiaSplittablePanel();
			       LorriRiaSplittablePanel southPanelTable22 = new  LorriRiaSplittablePanel();
			        
			       // Blank labels in the west and east panels act as side margins around the
			       // table.
			       northPanelTable22.add(new JLabel("  "));
			       southPanelTable22.add(new JLabel("  "));
			        northPanelTable22.setBackground(new  Color(255,255,247));
			       tablePanelTable22.add(northPanelTable22,BorderLayout.WEST);
			       southPanelTable22.setBackground(new  Color(255,255,247));
			       tablePanelTable22.add(southPanelTable22,BorderLayout.EAST);
			        
				   // The 500-pixel maximum height stops the vertical BoxLayout from stretching the
				   // table panel taller, while its width may grow up to 5000.
				   tablePanelTable22.setPreferredSize(new Dimension(1050,500));
				   tablePanelTable22.setMaximumSize(new Dimension(5000,500));
				        
				   /*constructing the bottom rigth window  for table */
				   if(rightLorriRiaSplittablePanel1.getCurrentFocusedPanel().hmTargetTables.size()==0){
				       rgtComp2.removeAll();		        	
				       rgtComp2.setLayout(new BoxLayout(rgtComp2,BoxLayout.Y_AXIS));
				       rgtComp2.add(tablePanelTable22);
				   }else{
			        	rgtComp2.setLayout(new BoxLayout(rgtComp2,BoxLayout.Y_AXIS));
			    		rgtComp2.add(tablePanelTable22);
			   }
				   tablePanelTable22.setBackground(new  Color(255,255,247));
				   rgtComp2.setBackground(new  Color(255,255,247));
				   rgtComp2.validate();
			       rgtComp2.repaint();
			        
				  main_frame.setTablePanel(rgtComp2);
				  
				  main_frame.rightPane.revalidate();
				  main_frame.rightPane.repaint();
				}catch(Exception e){
					System.out.println("Error in populateComponents of PopulateAlerts"+e.getMessage());
					e.printStackTrace();
				}			    
			return rightLorriRiaSplittablePanel1;
		}
		
		/**
		 *  This method creates the JTableInformationDAO for a table from xml
		 * @param sTableHeading		String
		 * @param xmlfile			String
		 * @param nodeId			String
		 * @return 					JTableInformationDAO
		 */
		public JTableInformationDAO createRowTable(final String sTableHeading,final String xmlfile,final String nodeId,final String tableid,final String displayChildren) {
			// Parses xmlfile into columns, rows and two maps, picks the rows to show from mode and
			// nodeId, and wraps them in a new DAO holding a styled multi-span table. The local
			// dataObject hides the static field, so callers must assign the result. Returns null
			// for a null or empty file name, when parsing returns null, or on an exception, which
			// is printed.
			Vector vecDataToAlerstTable = null;
			JTableInformationDAO dataObject = null;
			JTable table = null;
			
			ParseTable parseTable = new ParseTable();
			HashMap hmDisplayData = new HashMap();
			HashMap hmTableIDs = new HashMap();
			Vector vecDataObjectsToAppend = new Vector();
			Vector vecDisplayData = new Vector();
			try{
				if(xmlfile == null || xmlfile.equalsIgnoreCase(""))
					return dataObject;
				
				// The parsed vector is read as: element 0 the columns, 1 all data rows, 2 a map
				// from row id to its row, 3 a map from row id to parent id.
				vecDataToAlerstTable = parseTable.parseTargetXML(parseTable.parseXml(xmlfile),sTableHeading);
				if(vecDataToAlerstTable != null){
					Vector vecConstraints = (Vector)vecDataToAlerstTable.elementAt(0);     
					Vector vecData = (Vector)vecDataToAlerstTable.elementAt(1);
					HashMap hmDecision = (HashMap)vecDataToAlerstTable.elementAt(2);
					HashMap hmTabIDs = (HashMap)vecDataToAlerstTable.elementAt(3); 
					Vector vecRow = new Vector(); 
					// Rows are filtered only in empty mode. If nodeId is a key of the row map,
					// that single row is shown and vecRow records the id; otherwise the rows of
					// its children are taken. Any other mode keeps every parsed row and leaves
					// vecRow empty.
					if(mode.equals("")){
					if(hmDecision.containsKey(nodeId)){
						Vector tmpVec = (Vector)hmDecision.get(nodeId);
						vecData = new Vector();
						vecData.addElement(tmpVec);
						if(nodeId!=null)
						vecRow.addElement(nodeId);
					}else{
						Vector vecAlertsData = getRowDataByParentID(hmTabIDs, hmDecision, nodeId);
						if(vecAlertsData != null){
							vecData = (Vector)vecAlertsData.elementAt(0);
							vecRow = (Vector)vecAlertsData.elementAt(1);
						}	
					}
					
					}
					model = new LorririaAttributiveCellTableModel(vecData, vecConstraints);
		
					LorririaMultiSpanCellTable multip_table=new LorririaMultiSpanCellTable(model); 
					table = multip_table;
					table.setBackground(Color.white);
					table.getTableHeader().setReorderingAllowed(true);
					dataObject = new JTableInformationDAO();
					dataObject.setColumnVector(vecConstraints);
					dataObject.setDataVector(vecData);
					dataObject.setTable(multip_table);
					dataObject.setTableModel(model);
					dataObject.setTableIDHashMap(hmTabIDs);
					dataObject.setDisplayDataHashMap(hmDecision);
					// vecRow lists the ids of the rows shown and is stored as the DAO's display
					// data.
					dataObject.setDisplayData(vecRow);
					//setting the cell renderer for every column
					for(int i=0;i<vecConstraints.size();i++){
						table.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(vecData, 2));
					}
					table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
					table.getTableHeader().setForeground(Color.white);
					table.setAutoscrolls(true);
					table.setShowHorizontalLines(false);
					table.setShowVerticalLines(false);
					
					//finally setting the  new size for all columns
		            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		            // Automatic resizing was turned off just before, so the widths computed here
		            // are kept instead of being squeezed to fit the viewport.
		            common.calcColumnWidths(table);
		         }	
			}catch(Exception e){
				System.out.println("Error in method createTable PopulateAlerts:"+e.getMessage());			
			}
			return dataObject;
		}
		
		/**
		 * @param hmTableIds		HashMap
		 * @param hmDecision		HashMap
		 * @param nodeId			String
		 * @return					Vector
		 */
		private Vector getRowDataByParentID(HashMap hmTableIds, HashMap hmDecision,String nodeId) {
			// Returns two elements: the rows whose parent id equals nodeId ignoring case, then
			// their ids, in key iteration order. Example: parents {a→n1, b→n2} and nodeId "N1"
			// give rows [row of a] and ids [a]; no match gives two empty vectors. A key missing
			// from hmDecision adds null as its row. If the loop throws, as on a null nodeId, an
			// empty vector is returned.
			Vector vecDataToAlerstTable =  new Vector();
			Vector vecDataObjectsToAppend = new Vector();
			Vector vecDisplayData = new Vector();
			try{
				Set set = hmTableIds.keySet();
				Iterator iter = set.iterator();
				while(iter.hasNext()){
					String key =  (String)iter.next();
					String parentId = (String)hmTableIds.get(key);
					if(parentId!=null && nodeId.equalsIgnoreCase(parentId)){
						vecDisplayData.addElement(hmDecision.get(key));
						vecDataObjectsToAppend.addElement(key);
					}
				}
				vecDataToAlerstTable.addElement(vecDisplayData);
				vecDataToAlerstTable.addElement(vecDataObjectsToAppend);
			}catch (Exception e) {
				System.out.println(e);
			}
			return vecDataToAlerstTable;
		}
		
		/**
		 * @param splittablePanel		LorriRiaSplittablePanel
		 * @param status				boolean
		 */
		public void changeEraserIcon(LorriRiaSplittablePanel splittablePanel, boolean status) {
	    	// Finds the eraser by position: component 0 of the panel is the heading, component 1
	    	// of that the button strip, index 6 of the strip the eraser. True shows the enabled
	    	// icon and text; false first calls common.doHomework, then shows the disabled ones. A
	    	// different structure makes a cast or lookup fail, which is printed and leaves the
	    	// icon unchanged.
	    	try{
	    		if(!status)
	    			common.doHomework(splittablePanel, status);
	    		LorriRiaSplittablePanel heading = (LorriRiaSplittablePanel)splittablePanel.getComponent(0);
	    		LorriRiaSplittablePanel subPanel = (LorriRiaSplittablePanel)heading.getComponent(1,true);
	    		LorririaToolbarButton eraser = (LorririaToolbarButton)subPanel.getComponent(6);
	    		if(status){
	    			eraser.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
	    			eraser.setActionText("enabled") ;
	    		}else{
	    			eraser.setIcon(new ImageIcon("images/disablederaser.gif"));
	    			eraser.setActionText("disabled") ;
	    		}
	    		// Refreshes the strip so the changed icon and text are shown.
	    		subPanel.updateUI();
	    	}catch(Exception e){
	    		System.out.println("Error in changeEraserIcon PopulateAlerts:"+e.getMessage());
	    	}
	    }
		/**
		 * Clears the Alerts View Section
		 */
		public void clearAlertsView(){
			// Clears by pressing the same eraser button changeEraserIcon finds, index 6 of the
			// focused panel's heading strip, so the clearing is whatever that button's listeners
			// do. A failed lookup or cast is not caught here and reaches the caller.
			LorriRiaSplittablePanel splittablePanel = EcsMainFrame.getMainFrame().rightPane	;
			LorriRiaSplittablePanel heading = (LorriRiaSplittablePanel)splittablePanel.getCurrentFocusedPanel().getComponent(0);
    		LorriRiaSplittablePanel subPanel = (LorriRiaSplittablePanel)heading.getComponent(1,true);
    		LorririaToolbarButton ttb = (LorririaToolbarButton)subPanel.getComponent(6);
    		ttb.doClick();
		}
}

/*
 * Builds and refreshes the free-space view in the right pane for the tree node the user ticks.
 * populateTargetPanelComponents finds the node's tree object, records in m_strTopPath whether it
 * is a Host or a Storage node, and passes a summary panel (bar charts and legends) and detail
 * tables to populateComponents. populateComponents places that content under a path label and
 * above a cached "Drill Down By" bottom panel. The bottom-panel buttons, the path link and the
 * section expand buttons all call back into populateComponents with other content. They rely on
 * the fields set by the first call (main frame, node and table ids, top path). Tables come from
 * fixed XML files through the static createTableRow, and actualData and actualHostData turn their
 * "GB" cells into chart matrices.
 */
package com.lorriria.ecs.client.customUI.storage.freespace;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccUnderLinedLabel;
import com.lorriria.ecs.client.customUI.common.LorririaOvalButton;
import com.lorriria.ecs.client.customUI.common.RoundedContainer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCBarChartFormat;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

/**   
 * Description : This class is responsible for generating and  
 *               populating the required component. 
 * It performs the following tasks. 
 * - 1.If the given objectID is valid then get the corresponding LorririaTreeXMLDAO. 
 * - 2.Create different panels to display the Info and Data.  
 */
public class EccPopulateFreespace
{
	/**
	 * Tree object found for the ticked node. Every summary builder reads its object id to decide
	 * whether to draw a chart, and getHostJCChart uses its name for the chart category, so these
	 * must run only after populateTargetPanelComponents has set it.
	 */
	private LorririaTreeXMLDAO				m_selectedLorririaTreeXMLDAO;
	/**
	 * Either m_s_f_strHostName or m_s_f_strStorageName, as set by setTopPathLabel. It starts empty
	 * and keeps its last value when a node matches neither rule; it selects the center panel, the
	 * label layout and the summary titles.
	 */
	private String                      m_strTopPath		= "";
    /**
     * Node id passed to createTableRow, so every table and chart shows only that node's rows;
     * drill-down panels receive it too.
     */
    private String						m_strTreeNodeID		= "";
    /**
     * Table id read from the display map and handed on to createTableRow and the drill-down
     * panels.
     */
    private String						m_strTableID		= "";
    /**
     * Same "objectid" value as m_strTreeNodeID, used to look up the tree object.
     */
    private String						m_strObjectID		= "";

    /**
     * Window that owns the focused panel. populateComponents registers the rebuilt panel with it,
     * and the path link and bottom buttons reach the current focused panel through its rightPane.
     */
    EcsMainFrame                        m_ecsMainFrame;
	
	public static final Color m_s_f_clrBottomPanel                  = new Color(255,255,206); 
	public static final String m_s_f_strHostName				     = "Host";
	public static final String m_s_f_strStorageName				     = "Storage";
	
    private static final Color m_s_f_clrBackground               	= CommonClass.getBackgroundColor();
	/**
	 * Static helper instance that the static createTableRow uses to collect child rows when a node
	 * id is not a direct key of the display map.
	 */
	static CommonClass 					  m_commonClass				= new CommonClass();
	private Font						  m_font					= new Font("Arial", Font.BOLD, 11);

	/**
	 * Static, so it is shared by all instances; it holds the text of the most recent caught
	 * exception from any method here.
	 */
	private static String				  m_s_strErrorMsg			= null;
	/**
	 * Header button of the check-box column, replaced on every populateTable call with check
	 * boxes. Its action command ("Tick" or "Eraser") records what the next header click will do.
	 */
	JButton m_jbtnCheckImage;
	/**
	 * Table built most recently by populateTable; the header click listener reads this field at
	 * click time, not the table it was registered on.
	 */
	LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableTop;
	
	// Populate Host Information
	private LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableHost = null;
	/**
	 * Drill-down buttons shared by the cached bottom panel. They are created once per instance, so
	 * listeners added in prepareBottomPanel are not duplicated on later rebuilds.
	 */
	private LorririaOvalButton             m_jbtnLorririaOvalButtonHBA        = new LorririaOvalButton ("HBA");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonStorage    = new LorririaOvalButton ("Storage");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonPool       = new LorririaOvalButton ("Pool");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonPort       = new LorririaOvalButton ("Port/Storage Group");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonUDevices   = new LorririaOvalButton ("Unallocated Device");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonDatabase   = new LorririaOvalButton ("Database Instance");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonDBFile     = new LorririaOvalButton ("Database File");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonFileSystem = new LorririaOvalButton ("File System");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonVolumeGroup= new LorririaOvalButton ("Volume Group");
	private LorririaOvalButton             m_jbtnLorririaOvalButtonHost       = new LorririaOvalButton ("Host");
	/**
	 * Group captions of the bottom panel, shown and hidden together with the oval buttons by
	 * setVisible.
	 */
	private JLabel				        m_jlblStorage		            = new JLabel("<html><b>Storage:</b></html>");
	private JLabel				        m_jlblHost	                    = new JLabel("<html><b>Host:</b></html>");
	/**
	 * Whether the drill-down buttons are currently shown; the arrow button on the bottom panel
	 * flips it.
	 */
	boolean                             m_isVisible			            = true;
	
	/**
	 * Bottom panel built on the first prepareBottomPanel call and returned as-is afterwards.
	 */
	private JPanel					    m_jpnlBottom		            = null;
	
	

	/**
	 * Entry point for a tick on a tree node. An "addDeleteflag" of "0" only clears the target
	 * panel. Otherwise it marks the selected row with the tick icon, stores the ids, resolves the
	 * tree object and top path, and shows the summary through populateComponents. Any Throwable is
	 * logged and swallowed, leaving the view as far as it got.
	 */
	public void populateTargetPanelComponents(LorriRiaSplittablePanel pnlCurrentFocusedPanel,
			HashMap mapDisplayData)
	{
		// An untick empties the view and leaves the node unticked.
		if ((mapDisplayData != null) && "0".equals(mapDisplayData.get("addDeleteflag")))
		{
			((LorriRiaSplittablePanel) pnlCurrentFocusedPanel.getCurrentFocusedPanel().getComponent(1, true)).removeAll();
			pnlCurrentFocusedPanel.repaint();
			return;
		}
		// Tick image should be shown when the popup display.
		// Do all the icons images are deselected
		LorririaTree lorririaTree = EcsMainFrame.getMainFrame().treeCurrenlyFocused;
		// All node icons are reset first, so exactly one row, the selected one, carries the tick
		// image in column 0.
		LorririaTree.deselectAllNodes(EcsMainFrame.getMainFrame().model);
        lorririaTree.setValueAt(new ImageIcon("images/tickSelect.gif"),lorririaTree.sSelectedRow,0);
        lorririaTree.invalidate();
        lorririaTree.validate();
        lorririaTree.repaint();
        
		// Ids are read into fields here because later table builds and drill-down clicks depend on
		// them, not only this call.
		m_strTreeNodeID = (String) mapDisplayData.get("objectid");
		m_strTableID = (String) mapDisplayData.get("tableid");
		
		if ((pnlCurrentFocusedPanel == null) || (mapDisplayData == null) || (mapDisplayData.size() < 1))
		{
			return;
		}
        
        
        try
        {
        	m_strObjectID = (String) mapDisplayData.get("objectid");
        	
        	// The panel's top-level window is expected to be the main frame; a different window
        	// type throws ClassCastException, which the catch below logs.
        	m_ecsMainFrame = (EcsMainFrame)pnlCurrentFocusedPanel.getTopLevelAncestor();
        	
        	// Without a matching tree object nothing is drawn, since the summary builders
        	// dereference it.
        	m_selectedLorririaTreeXMLDAO = getSelectedXMLDAO(m_strObjectID, m_ecsMainFrame);
        	if (m_selectedLorririaTreeXMLDAO == null)
        		return;
        	
        	//Set top path
        	setTopPathLabel();
        	
        	// createCenterPanel reads m_strTopPath, so setTopPathLabel must run first; false and
        	// "" select the summary layout without a drill-down path.
        	populateComponents(pnlCurrentFocusedPanel, createCenterPanel(), false, "");
        	
        	// Tick image should be shown when the popup display.
        	CommonClass.changeEraserIcon(m_ecsMainFrame.rightPane.getCurrentFocusedPanel(), true);
        } catch(Throwable throwable)
		 	{
		 	 	// Throwable rather than Exception, so errors in chart or layout code are also
		 	 	// logged instead of reaching the event thread.
		 	 	m_s_strErrorMsg = throwable.toString();	
				EccLogger.printLog(EccLogger.m_severe,
									"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
									"populateTargetPanelComponents",
									"PopulateFreespace: Error in populateTarget...."+m_s_strErrorMsg);
		 		throwable.printStackTrace();
		 	}
	}
		 	
	/**
	 * Builds the "Path:" row: the top path name, an arrow image and, on drill-down panels, the
	 * name of the section shown. isWvisible marks a drill-down panel and strPath is its section
	 * name.
	 */
	protected JPanel populateLabelPanel(boolean isWvisible, String strPath)
	{
		EccUnderLinedLabel jlblStorageHost = new EccUnderLinedLabel();
		EccUnderLinedLabel jlblStorageGroup = new EccUnderLinedLabel();
		
		JPanel jpnlPanel = new JPanel(); 
		jpnlPanel.setPreferredSize(new Dimension(500,100));
		Layouter layouter = new Layouter(jpnlPanel);
		
		
		JLabel jlblPath = new JLabel("Path:");
		// Text is "Host" or "Storage" (or empty if setTopPathLabel matched nothing).
		jlblStorageHost.setText(m_strTopPath);
		jlblStorageHost.setFont(m_font);
		jlblStorageHost.setFont(m_font);
		jlblStorageGroup.setFont(m_font);
		
		JLabel jlblArrow = new JLabel(new ImageIcon("images/storage/freespace/freespace_path_arrow.jpg"));
		
		// On a secondary panel the top path label becomes a clickable link back to the summary.
		if (isWvisible == true)
		{
			jlblStorageHost.setUnderLine(true);
			jlblStorageHost.setForeground(Color.blue);
			jlblStorageGroup.setUnderLine(false);
			jlblStorageGroup.setForeground(Color.black);
			jlblStorageGroup.setText(strPath);
			jlblStorageGroup.setVisible(true);
	 		
	 		// Clicking the top path rebuilds the summary in whichever panel has focus at click
	 		// time. It reuses the fields from the last populateTargetPanelComponents call.
	 		jlblStorageHost.addMouseListener(new MouseAdapter()
			{
	 			public void mouseClicked(MouseEvent e)
				{
	 				populateComponents(m_ecsMainFrame.rightPane.getCurrentFocusedPanel(), createCenterPanel(), false, "");
				}
	 		});
	 		
	 		// Each label is refreshed after its underline and colour change so the new look shows
	 		// without waiting for another layout pass.
	 		jlblStorageHost.repaint();
	 		jlblStorageHost.revalidate();
	 		jlblStorageHost.updateUI();
	 		
	 		jlblStorageGroup.repaint();
	 		jlblStorageGroup.revalidate();
	 		jlblStorageGroup.updateUI();
		} else
		{
			// Summary view: the section label is hidden and the path name is plain black text with
			// no click handler.
			jlblStorageGroup.setVisible(false);
			jlblStorageHost.setUnderLine(false);
			jlblStorageHost.setForeground(Color.black);
		}
				
		jpnlPanel.setBackground(m_s_f_clrBackground);
		
		// Storage path label needs more room than the host path label.
		if(m_strTopPath.equalsIgnoreCase(m_s_f_strStorageName))
		{
			// For "Storage" the name cell spans 60 to 150 and the arrow 155 to 195, against 60 to
			// 110 and 115 to 145 for "Host", so the section label starts at 200 instead of 150.
			layouter.add(jlblPath,5,5,55,1000,true,0,0,0,0,0);
			layouter.add(jlblStorageHost,60,5,150,1000,true,0,0,0,0,0);
			layouter.add(jlblArrow,155,5,195,1000,true,0,0,0,0,0);
			layouter.add(jlblStorageGroup,200,5,380,1000,true,0,0,0,0,0);
			jpnlPanel.setBackground(m_s_f_clrBackground);
		} else
		{
			layouter.add(jlblPath,5,5,55,1000,true,0,0,0,0,0);
			layouter.add(jlblStorageHost,60,5,110,1000,true,0,0,0,0,0);
			layouter.add(jlblArrow,115,5,145,1000,true,0,0,0,0,0);
			layouter.add(jlblStorageGroup,150,5,380,1000,true,0,0,0,0,0);
			jpnlPanel.setBackground(m_s_f_clrBackground);
		}
		
		return jpnlPanel;
	}
	
	/**
	 * Replaces the content of the focused panel's table area with pnlToBeAdded, wrapped in a
	 * scroll pane. The area gets the path label on top, the content in the middle and the shared
	 * bottom panel underneath, and is then registered with the main frame. isWvisible and strPath
	 * are passed on to populateLabelPanel and choose the scroll pane height. Exceptions are logged
	 * and the area may be left partly built.
	 */
	protected void populateComponents(
			LorriRiaSplittablePanel pnlCurrentFocusedPanel, 
			LorriRiaSplittablePanel pnlToBeAdded,
			boolean isWvisible,
			String strPath)
	{
		try
		{
			// Existing children are removed before anything is added, so repeated calls never
			// stack content.
			LorriRiaSplittablePanel tablePanel =(LorriRiaSplittablePanel) pnlCurrentFocusedPanel.getCurrentFocusedPanel().getComponent(1, true);
	    	tablePanel.removeAll();
	    	tablePanel.repaint();
	    	
			// Add grid here.
	    	JScrollPane jscrollPane = new JScrollPane(pnlToBeAdded,
	    			ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
	    			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    	
	    	// Change the border color for jscrollPane
			jscrollPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
			// Border and viewport colours match the page background so the scroll pane has no
			// visible frame.
			jscrollPane.setViewportBorder(new LineBorder(CommonClass.getBackgroundColor()));
	    	jscrollPane.getViewport().setBackground(m_s_f_clrBackground);
	    	jscrollPane.setBackground(m_s_f_clrBackground);
	    	tablePanel.setBackground(m_s_f_clrBackground);
	    	
	    	Layouter layouter = new Layouter(tablePanel);
	    	
	    	// The Host and Storage branches place the same pieces at the same positions; only the
	    	// preferred height differs, 600 for Host and 300 otherwise.
	    	if (m_strTopPath.equals(m_s_f_strHostName))
	    	{
	    		tablePanel.setPreferredSize(new Dimension(500, 600));
	    		// A new label panel is built every time, so the path link always reflects the
	    		// current strPath.
	    		layouter.add(populateLabelPanel(isWvisible, strPath),10, 5,1000, 50,true,0,0,0,0,0);
	    
	    		// The ports drill down uses a shorter scroll pane.
	    		if (isWvisible == true && strPath.indexOf("Ports") != -1)
	    		{
	    			// Example: the Ports button passes "Ports/Storage Group", so indexOf("Ports")
	    			// is 0 and the pane spans 55 to 450. "Unallocated Device" gives -1 and the 55
	    			// to 875 band.
	    			layouter.add(jscrollPane, 0,55,1000, 450,true,0,0,0,0,0);
	    		} else
	    		{
	    			layouter.add(jscrollPane, 0,55,1000, 875,true,0,0,0,0,0);
	    		}
	    		// getBottomPanel returns the cached panel, so the same instance is moved into each
	    		// rebuilt table area.
	    		layouter.add(getBottomPanel(),0,875,1000, 1000,true,0,0,0,0,0);
	    	} else
	    	{
	    		tablePanel.setPreferredSize(new Dimension(500, 300));
	    		layouter.add(populateLabelPanel(isWvisible, strPath),10, 5,1000, 50,true,0,0,0,0,0);
	    
	    		// The ports drill down uses a shorter scroll pane.
	    		if (isWvisible == true && strPath.indexOf("Ports") != -1)
	    		{
	    			layouter.add(jscrollPane, 0,55,1000, 450,true,0,0,0,0,0);
	    		} else
	    		{
		    		layouter.add(jscrollPane, 0,55,1000, 875,true,0,0,0,0,0);
	    		}
	    		layouter.add(getBottomPanel(),0,875,1000, 1000,true,0,0,0,0,0);
	    	}
	    	
	    	tablePanel.validate();
	    	tablePanel.repaint();
	    	// The main frame is told about the new table panel through both its setter and its
	    	// public field.
	    	m_ecsMainFrame.setTablePanel(tablePanel);
	    	m_ecsMainFrame.pnlRgtTablePanel = tablePanel;
		} catch(Exception exception)
		{
			// Failures are only logged; the caller is not told that the rebuild stopped.
			m_s_strErrorMsg = exception.toString();	
			EccLogger.printLog(EccLogger.m_severe,
								"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
								"populateComponents",
								"PopulateFreespace: Error in populateComponents"+m_s_strErrorMsg);
			exception.printStackTrace();
		}
	}
	
	// Clicks the twelfth toolbar button of the focused panel.
	public void clearFreespaceView()
	{
		// Walks a fixed component path: child 0 of the focused panel, then child 1 of that, then
		// component 11 (the twelfth) of the toolbar. A different layout gives ClassCastException
		// or ArrayIndexOutOfBoundsException, which is not caught here.
		JPanel tablePanel = (JPanel) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getComponent(0);
		JPanel toolbarPanel = (JPanel) tablePanel.getComponent(1);
	    LorririaToolbarButton closeButton = (LorririaToolbarButton)toolbarPanel.getComponent(11);
	    closeButton.doClick();
	}
	
	/**
	 * Wraps the Host or Storage summary in a scroll pane inside a border-layout panel; the result
	 * is what populateComponents shows for the summary view.
	 */
	final LorriRiaSplittablePanel createCenterPanel()
	{
		LorriRiaSplittablePanel 	  	pnlCenter 	  	= new LorriRiaSplittablePanel();
		pnlCenter.setLayout(new BorderLayout());
		JScrollPane jscrollpane = null;
		// Comparison ignores case and surrounding spaces; any value other than "Host", including
		// the initial empty string, gives the Storage layout.
		if (m_strTopPath.trim().equalsIgnoreCase(m_s_f_strHostName))
			jscrollpane = new JScrollPane(populateHostInformation());
		else
			jscrollpane = new JScrollPane(populateStorageInformation());
		pnlCenter.add(jscrollpane,BorderLayout.CENTER);
		jscrollpane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
		jscrollpane.setViewportBorder(new LineBorder(CommonClass.getBackgroundColor()));
		pnlCenter.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
		
		return pnlCenter;
	}
	
	// Populate Storage Information
	protected LorriRiaSplittablePanel populateStorageInformation()
	{
		// Storage summary: the chart section fills the top half of the layout and the details
		// table the bottom half.
		LorriRiaSplittablePanel pnlStorageInfo = new LorriRiaSplittablePanel();
		pnlStorageInfo.setPreferredSize(new Dimension(500,250));
		Layouter layouter = new Layouter(pnlStorageInfo);
		
		layouter.add(getStorageSummaryPanel(),0, 0,1000, 500,true,0,0,0,0,0);
		layouter.add(getStorageDetail(),0,500,1000, 1000,true,0,0,0,0,0);
		pnlStorageInfo.setBackground(m_s_f_clrBackground);
		
		return pnlStorageInfo;
	}
	
	/**
	 *  Populating it in two columns.
	 */
	protected LorriRiaSplittablePanel getStorageSummaryPanel()
	{
		// Header bar, then a bar chart for the known object ids, then the storage legend at the
		// right.
		LorriRiaSplittablePanel pnlStorageTopPanel = new LorriRiaSplittablePanel();
		pnlStorageTopPanel.setBackground(CommonClass.getBackgroundColor());
		pnlStorageTopPanel.setPreferredSize(new Dimension(500,150));
		Layouter layouter = new Layouter(pnlStorageTopPanel);
		layouter.add(createTopActionPanel(pnlStorageTopPanel, m_strTopPath + " Summary"),0, 0,1000, 200,true,0,0,0,0,0);
		
		// All four branches read the same XML file and draw the same chart. An object id outside
		// the list gets only the header and legend, with no chart.
		String strObjectID = m_selectedLorririaTreeXMLDAO.getObjectId();
		double data[][] = null;
		if (strObjectID.equalsIgnoreCase("1_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("2_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("HPSWA_01") || strObjectID.equalsIgnoreCase("HPSWA_01_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("CLRN_01") || strObjectID.equalsIgnoreCase("CLRN_01_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		}
		// The legend is added whether or not a chart was drawn.
		layouter.add(EccGraphicalDisplay.createStorageLegendPanel(),750,350,1000,750,true,0,0,0,0,0);
		
		return pnlStorageTopPanel;
	}
	
		
	/**
	 * @param strXMLPath
	 * @param isCheckBox
	 */
	public Vector prepareData(String strXMLPath, boolean isCheckBox)
	{
		// Returns the row vectors of the table that createTableRow builds for the current node.
		// createTableRow returns null when the path is empty, the parse gives nothing or an
		// exception occurs, and getDataVector is then called on null.
		Vector vecData = new Vector();
		vecData = createTableRow(strXMLPath, m_strTreeNodeID, m_strTableID, isCheckBox).getDataVector();
		
		return vecData;
	}
	
	/**
	 * Reads the "GB" values of columns 2 to 4 of each row into a matrix indexed by column and row.
	 * @param vecValues
	 */
	public double [][] actualData(Vector vecValues)
	{
		// Turns the row vectors into a matrix for the bar chart. The first index is the source
		// column and the second the row. Columns 0 and 1 of the matrix are never written and stay
		// 0.0.
		Vector vecRow = null;
		LorririaTableUserObject lorririaTableUserObject = null;
		int nRows = vecValues.size();
		// Fixed 5 by 5 size: rows 0 to 4 fit, and there are five color entries in
		// getStorageJCChart for the five first-index arrays.
		double [][]values = new double[5][5];
		for (int i = 0;i<nRows;i++)
		{
			vecRow = (Vector) vecValues.get(i);
			
			// Only cells 2, 3 and 4 of each row are read; each must be a LorririaTableUserObject
			// or the cast throws ClassCastException.
			for(int j=2;j<5;j++)
			{
				lorririaTableUserObject = (LorririaTableUserObject)vecRow.get(j);
				String strCellText = lorririaTableUserObject.getDisplayString();
				
				// Example: "12.5 GB" is cut at the last " GB" to give "12.5". A cell without " GB"
				// makes lastIndexOf return -1, substring throws StringIndexOutOfBoundsException
				// outside the try below, and the exception reaches the caller.
				String strGigabytes = strCellText.substring(0, strCellText.lastIndexOf(" GB"));
				try
				{
					// A number that does not parse is printed and skipped, leaving 0.0 in that
					// matrix slot.
					double doubleValue = Double.parseDouble(strGigabytes);
			        values[j][i] = Double.valueOf(doubleValue).doubleValue();
				}
				catch(Exception exception)
				{
					exception.printStackTrace();
				}
			}
		}
	
		return values;
	}
	
	/**
	 * Reads the "GB" values of columns 4, 7, 10 and 13 of each row into a matrix indexed by column and row.
	 * @param vecValues
	 */
	public double [][] actualHostData(Vector vecValues)
	{
		// Same conversion as actualData for the host table, but the matrix is 14 by 14 and only
		// columns 4, 7, 10 and 13 are read. All other first-index arrays stay zero.
		Vector vecRow = null;
		LorririaTableUserObject lorririaTableUserObject = null;
		int nRows = vecValues.size();
		// Size 14 covers column 13; rows 0 to 13 fit. getHostJCChart has one color entry for each
		// of the 14 arrays.
		double [][]values = new double[14][14];
		for (int i = 0;i<nRows;i++)
		{
			vecRow = (Vector) vecValues.get(i);
			
			for(int j=4;j<14;j++)
			{
				// Example: a row whose cell 7 holds "30 GB" puts 30.0 into values[7][row]; cells
				// 5, 6, 8 and the rest are never read.
				if(j == 4 || j == 7 || j == 10 || j == 13)
				{
					lorririaTableUserObject = (LorririaTableUserObject)vecRow.get(j);
					String strCellText = lorririaTableUserObject.getDisplayString();
					
					// Same rule as actualData: a cell without " GB" throws before the try and is
					// not caught here.
					String strGigabytes = strCellText.substring(0, strCellText.lastIndexOf(" GB"));
					try
					{
						double doubleValue = Double.parseDouble(strGigabytes);
				        values[j][i] = Double.valueOf(doubleValue).doubleValue();
					}
					catch(Exception exception)
					{
						exception.printStackTrace();
					}	
				}
				
			}
		}
		
		return values;
	}
	
	protected LorriRiaSplittablePanel getStorageDetail()
	{
		// Storage details section: header bar on top, check-box table from the storage details XML
		// below it.
		LorriRiaSplittablePanel pnlStorageTablePanel = new LorriRiaSplittablePanel();
		pnlStorageTablePanel.setPreferredSize(new Dimension(500,100));
		Layouter layouter = new Layouter(pnlStorageTablePanel);
		layouter.add(createTopActionPanel(pnlStorageTablePanel, "Storage Details"),0, 0,1000, 125,true,0,0,0,0,0);
		// true adds the check-box first column, with every row initially ticked by createTableRow.
		layouter.add(populateTable("xmlfiles/storage/freespace/EccHostStorageDetails.xml", true),0, 130,970, 1000,true,0,0,0,0,0);
		pnlStorageTablePanel.setBackground(CommonClass.getBackgroundColor());
		return pnlStorageTablePanel;
	}
	
	protected LorriRiaSplittablePanel populateHBAInformation()
	{
		// HBA drill-down, laid out like the storage summary: summary half on top, details table
		// below.
		LorriRiaSplittablePanel pnlHBAInfo = new LorriRiaSplittablePanel();
		pnlHBAInfo.setPreferredSize(new Dimension(500,250));
		Layouter layouter = new Layouter(pnlHBAInfo);
		
		layouter.add(getHBASummaryPanel(),0, 0,1000, 500,true,0,0,0,0,0);
		layouter.add(getHBADetail(),0,500,1000, 1000,true,0,0,0,0,0);
		pnlHBAInfo.setBackground(m_s_f_clrBackground);
		
		return pnlHBAInfo;
	}
	
	protected LorriRiaSplittablePanel getHBASummaryPanel()
	{
		// Same pattern as getStorageSummaryPanel but reading the HBA XML file and accepting HD_1
		// and HD_2 as well.
		LorriRiaSplittablePanel pnlHBATopPanel = new LorriRiaSplittablePanel();
		pnlHBATopPanel.setBackground(CommonClass.getBackgroundColor());
		pnlHBATopPanel.setPreferredSize(new Dimension(500,150));
		Layouter layouter = new Layouter(pnlHBATopPanel);
		layouter.add(createTopActionPanel(pnlHBATopPanel, "HBA Summary"),0, 0,1000, 200,true,0,0,0,0,0);
		
		String strObjectID = m_selectedLorririaTreeXMLDAO.getObjectId();
		double data[][] = null;
		// Every branch draws the same chart from the same file; the id decides only whether a
		// chart appears.
		if (strObjectID.equalsIgnoreCase("HD_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageHBADetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("HD_2"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageHBADetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("1_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageHBADetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("2_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageHBADetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("HPSWA_01") || strObjectID.equalsIgnoreCase("HPSWA_01_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageHBADetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("CLRN_01") || strObjectID.equalsIgnoreCase("CLRN_01_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageHBADetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("2_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageHBADetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		}
		// Uses the storage legend, while the storage-button and pool summaries use the button
		// legend.
		layouter.add(EccGraphicalDisplay.createStorageLegendPanel(),750,350,1000,750,true,0,0,0,0,0);
		
		return pnlHBATopPanel;
	}
	
	protected LorriRiaSplittablePanel getHBADetail()
	{
		// HBA details table, with check boxes, under its own header bar.
		LorriRiaSplittablePanel pnlHBATablePanel = new LorriRiaSplittablePanel();
		pnlHBATablePanel.setPreferredSize(new Dimension(500,100));
		Layouter layouter = new Layouter(pnlHBATablePanel);
		layouter.add(createTopActionPanel(pnlHBATablePanel, "HBA Details"),0, 0,1000, 125,true,0,0,0,0,0);
		layouter.add(populateTable("xmlfiles/storage/freespace/EccHostStorageHBADetails.xml", true),0, 130,970, 1000,true,0,0,0,0,0);
		pnlHBATablePanel.setBackground(CommonClass.getBackgroundColor());
		return pnlHBATablePanel;
	}
	
	protected LorriRiaSplittablePanel populateStorageButtonInformation()
	{
		// Storage drill-down reached from the bottom panel's Storage button, laid out like the HBA
		// panel.
		LorriRiaSplittablePanel pnlHBAInfo = new LorriRiaSplittablePanel();
		pnlHBAInfo.setPreferredSize(new Dimension(500,250));
		Layouter layouter = new Layouter(pnlHBAInfo);
		
		layouter.add(getStorageButtonSummaryPanel(),0, 0,1000, 500,true,0,0,0,0,0);
		layouter.add(getStorageButtonDetail(),0,500,1000, 1000,true,0,0,0,0,0);
		pnlHBAInfo.setBackground(m_s_f_clrBackground);
		
		return pnlHBAInfo;
	}
	
	protected LorriRiaSplittablePanel getStorageButtonSummaryPanel()
	{
		// Chart rules match getHBASummaryPanel; only the XML file and legend differ.
		LorriRiaSplittablePanel pnlHBATopPanel = new LorriRiaSplittablePanel();
		pnlHBATopPanel.setBackground(CommonClass.getBackgroundColor());
		pnlHBATopPanel.setPreferredSize(new Dimension(500,150));
		Layouter layouter = new Layouter(pnlHBATopPanel);
		layouter.add(createTopActionPanel(pnlHBATopPanel, "Storage Summary"),0, 0,1000, 200,true,0,0,0,0,0);
		
		String strObjectID = m_selectedLorririaTreeXMLDAO.getObjectId();
		double data[][] = null;
		if (strObjectID.equalsIgnoreCase("HD_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageButtonDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("HD_2"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageButtonDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("1_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageButtonDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("2_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageButtonDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("HPSWA_01") || strObjectID.equalsIgnoreCase("HPSWA_01_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageButtonDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("CLRN_01") || strObjectID.equalsIgnoreCase("CLRN_01_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageButtonDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("2_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageButtonDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		}
		
		// Legend for the drill-down summaries, not the one used on the main storage summary.
		layouter.add(EccGraphicalDisplay.createStorageButtonLegendPanel(),750,350,1000,750,true,0,0,0,0,0);
		
		return pnlHBATopPanel;
	}
	
	protected LorriRiaSplittablePanel getStorageButtonDetail()
	{
		// Storage drill-down details, with check boxes.
		LorriRiaSplittablePanel pnlHBATablePanel = new LorriRiaSplittablePanel();
		pnlHBATablePanel.setPreferredSize(new Dimension(500,100));
		Layouter layouter = new Layouter(pnlHBATablePanel);
		layouter.add(createTopActionPanel(pnlHBATablePanel, "Storage Details"),0, 0,1000, 125,true,0,0,0,0,0);
		layouter.add(populateTable("xmlfiles/storage/freespace/EccHostStorageButtonDetails.xml", true),0,130,970,1000,true,0,0,0,0,0);
		pnlHBATablePanel.setBackground(CommonClass.getBackgroundColor());
		return pnlHBATablePanel;
	}
	
	protected LorriRiaSplittablePanel populatePoolInformation()
	{
		// Pool drill-down: summary half over details half.
		LorriRiaSplittablePanel pnlPoolInfo = new LorriRiaSplittablePanel();
		pnlPoolInfo.setPreferredSize(new Dimension(500,250));
		Layouter layouter = new Layouter(pnlPoolInfo);
		
		layouter.add(getPoolSummaryPanel(),0, 0,1000, 500,true,0,0,0,0,0);
		layouter.add(getPoolDetail(),0,500,1000, 1000,true,0,0,0,0,0);
		pnlPoolInfo.setBackground(m_s_f_clrBackground);
		
		return pnlPoolInfo;
	}
	
	protected LorriRiaSplittablePanel getPoolSummaryPanel()
	{
		// Same id rules and chart as the other drill-down summaries, reading the pool XML file.
		LorriRiaSplittablePanel pnlPoolTopPanel = new LorriRiaSplittablePanel();
		pnlPoolTopPanel.setBackground(CommonClass.getBackgroundColor());
		pnlPoolTopPanel.setPreferredSize(new Dimension(500,150));
		Layouter layouter = new Layouter(pnlPoolTopPanel);
		layouter.add(createTopActionPanel(pnlPoolTopPanel, "Pool Summary"),0, 0,1000, 200,true,0,0,0,0,0);
		
		String strObjectID = m_selectedLorririaTreeXMLDAO.getObjectId();
		double data[][] = null;
		if (strObjectID.equalsIgnoreCase("HD_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStoragePoolDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("HD_2"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStoragePoolDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("1_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStoragePoolDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("2_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStoragePoolDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("HPSWA_01") || strObjectID.equalsIgnoreCase("HPSWA_01_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStoragePoolDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("CLRN_01") || strObjectID.equalsIgnoreCase("CLRN_01_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStoragePoolDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		} else if (strObjectID.equalsIgnoreCase("2_1"))
		{
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStoragePoolDetails.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,350,700,800,true,0,0,0,0,0);
		}
		// Shares the button legend with the storage drill-down summary.
		layouter.add(EccGraphicalDisplay.createStorageButtonLegendPanel(),750,350,1000,750,true,0,0,0,0,0);
		
		return pnlPoolTopPanel;
	}
	
	protected LorriRiaSplittablePanel getPoolDetail()
	{
		// Pool details table, with check boxes.
		LorriRiaSplittablePanel pnlPoolTablePanel = new LorriRiaSplittablePanel();
		pnlPoolTablePanel.setPreferredSize(new Dimension(500,100));
		Layouter layouter = new Layouter(pnlPoolTablePanel);
		layouter.add(createTopActionPanel(pnlPoolTablePanel, "Pool Details"),0, 0,1000, 125,true,0,0,0,0,0);
		layouter.add(populateTable("xmlfiles/storage/freespace/EccHostStoragePoolDetails.xml", true),0,130,970,1000,true,0,0,0,0,0);
		pnlPoolTablePanel.setBackground(CommonClass.getBackgroundColor());
		return pnlPoolTablePanel;
	}
	
	protected LorriRiaSplittablePanel populateHostInformation()
	{
		// Host summary in three bands: charts from 0 to 600, storage table 600 to 800 and host
		// table 800 to 1000.
		LorriRiaSplittablePanel pnlHostInfo = new LorriRiaSplittablePanel();
		pnlHostInfo.setPreferredSize(new Dimension(500,450));
		Layouter layouter = new Layouter(pnlHostInfo);
		layouter.add(getHostSummaryPanel(),0, 0,1000, 600,true,0,0,0,0,0);
		layouter.add(getHostStorageDetail(),0,600,1000,800,true,0,0,0,0,0);
		layouter.add(getHostDetail(),0,800,1000,1000,true,0,0,0,0,0);
		return pnlHostInfo;
	}
	
	/**
	 *  Populating it in two columns.
	 * 
	 */
	protected LorriRiaSplittablePanel getHostSummaryPanel()
	{
		// Header bar and, for HD_1 or HD_2 only, a storage chart over a host chart, each with its
		// own legend on the right.
		LorriRiaSplittablePanel pnlHostTopPanel = new LorriRiaSplittablePanel();
		pnlHostTopPanel.setBackground(CommonClass.getBackgroundColor());
		pnlHostTopPanel.setPreferredSize(new Dimension(500,225));
		Layouter layouter = new Layouter(pnlHostTopPanel);
		layouter.add(createTopActionPanel(pnlHostTopPanel, m_strTopPath + " Summary"),0, 0,1000, 100,true,0,0,0,0,0);

		String strObjectID = m_selectedLorririaTreeXMLDAO.getObjectId();
		double data[][] = null;
		// Any other object id leaves the panel with only the header and the two legends.
		if (strObjectID.equalsIgnoreCase("HD_1"))
		{
			// Storage Table and JChart 
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageData.xml", false));
			// Storage chart from the storage data XML, placed in the upper band next to the
			// storage legend.
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,125,700,450,true,0,0,0,0,0);
			// Host Table and JChart
			data = actualHostData(prepareData("xmlfiles/storage/freespace/EccHostDetails.xml", false));
			// Host chart from the host XML via actualHostData, so its matrix uses only columns 4,
			// 7, 10 and 13.
			layouter.add(getHostJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),0,550,700,875,true,0,0,0,0,0);
		}else if (strObjectID.equalsIgnoreCase("HD_2"))
		{
			// Storage Table and JChart 
			data = actualData(prepareData("xmlfiles/storage/freespace/EccHostStorageData.xml", false));
			layouter.add(getStorageJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),40,125,700,450,true,0,0,0,0,0);
			// Host Table and JChart
			data = actualHostData(prepareData("xmlfiles/storage/freespace/EccHostDetails.xml", false));
			layouter.add(getHostJCChart(m_selectedLorririaTreeXMLDAO.getObjectId(), data),0,550,700,875,true,0,0,0,0,0);
		}
		// Both legends are added whatever the object id, matching the two chart bands.
		layouter.add(EccGraphicalDisplay.createStorageLegendPanel(),750,125,1000,475,true,0,0,0,0,0);
		layouter.add(EccGraphicalDisplay.createHostLegendPanel(),750,600,1000,970,true,0,0,0,0,0);
		
		return pnlHostTopPanel;
	}
		
	/**
	 * getStorageJCChart, creates a layout with JC Chart component on
	 * Together with gridlayout.
	 * @param key
	 * @return
	 */
	public JPanel getStorageJCChart(String key, double[][] data)
	{
		// Builds a one-category bar chart from a matrix made by actualData. Each first-index array
		// of data becomes a series, coloured from myColor in order. The panel is transparent so it
		// takes the summary's background. key is not used in the body.
		double [][] doubleData = null;
		
		JPanel jpanel = new JPanel();

		// A single x value, so the chart has one bar cluster labelled by categories[0].
		double[][] values= {{1.00}};
		
		String[] categories = new String[1];
		
		categories[0]= "Storage";
		
		doubleData = data;
		
		// Five colours for the five arrays from actualData. The first two are the same tan because
		// arrays 0 and 1 are always zero.
		Color[] myColor = { new Color(210,180,140),new Color(210,180,140),
				new Color(132,158,222),
				new Color(107,215,115),
				new Color(239,190,107)};
		
		// Grid of one row and two columns, though only the chart is added.
		jpanel.setLayout(new GridLayout(1,2));
		// Bar chart
		JCChart chart = new JCChart(JCChart.BAR);
		// The "Center" name is ignored by GridLayout; the chart simply becomes the first cell.
		jpanel.add("Center",chart);
		
		chart.getHeader().setVisible(true);
		ChartDataView view = chart.getDataView(0);
		// x values, y matrix and category labels; series and data view names are left null.
		JCDefaultDataSource dataSource = new JCDefaultDataSource(values, doubleData, categories,null, null);
		view.setDataSource(dataSource);
		view.getYAxis().setGridVisible(true);
		// Inverted view turns the bars horizontal.
		view.setInverted(true);
		((JCBarChartFormat)view.getChartFormat()).setClusterWidth(30);

		// Change the background of chart, chartArea, Legend
		chart.setOpaque(false);
		chart.getChartArea().setOpaque(false);
		chart.getLegend().setOpaque(false);
		chart.getLegend().setForeground(Color.black);
		// Legend gets a fixed height hint of 100.
		chart.getLayoutHints(chart.getLegend()).height = 100;
				
		chart.getDataView(0).setAutoLabel(true);
		// Series are coloured in list order; more than five series would index past myColor.
		int nCount = 0;
		ChartDataViewSeries DataViewSeries = null;
		List DataViewSeriesList = view.getSeries();
		Iterator Iter = DataViewSeriesList.iterator();
		while (Iter.hasNext()) 
		{
			DataViewSeries = (ChartDataViewSeries) Iter.next();
			DataViewSeries.getStyle().setFillColor(myColor[nCount]);
			nCount++;
		}
		
		// Footer text is set before and after making it visible; the final text is "Space in GB".
		JLabel footerlabel = (JLabel)chart.getFooter();
		footerlabel.setText("");
		chart.getFooter().setVisible(true);
		footerlabel.setText("Space in GB");

		jpanel.setOpaque(false);
		
		System.gc();
		
		return jpanel;
	}
	
		
	/**
	 * getHostChart creates a layout with grid and JchartPanel
	 * @param key
	 * @return
	 */
	public JPanel getHostJCChart(String key, double[][] data)
	{
		// Host version of getStorageJCChart. It takes a 14-array matrix from actualHostData, uses
		// the node name as the category label and colours only the series that carry data.
		double [][] doubleData = null;
		
		doubleData = (double[][])null;
		doubleData = data;
		JPanel jpanel = new JPanel();
	
		double[][] values= {{1.00}};
		
		// Node name wrapped in HTML so it renders black and centred under the cluster.
		String strFooter = m_selectedLorririaTreeXMLDAO.getName();
		String[] categories = new String[1];
		categories[0]= "<html><center><font color=black size=-1>"+strFooter+"</font></center></html>";
		
		// Colours sit at indices 4, 7, 10 and 13, the columns actualHostData fills; the other
		// entries are null for the all-zero series.
		Color[] myColor = { null, null, null, null, 
					new Color(115, 146, 115),
					null, null,
					new Color(90,203,206),
					null, null,
					new Color(255, 117, 198),
					null, null,
					new Color(198, 251, 115)
					};
		
		jpanel.setLayout(new GridLayout(1,2));
		// Bar chart
		JCChart chart = new JCChart(JCChart.BAR);
		// Adding the same chart twice leaves one child: Swing removes a component from its parent
		// before adding it again.
		jpanel.add(chart);
		jpanel.add("Center",chart);
		
		chart.getHeader().setVisible(true);
		ChartDataView view = chart.getDataView(0);
		JCDefaultDataSource dataSource = new JCDefaultDataSource(values, doubleData, categories,null, null);
		view.setDataSource(dataSource);
		view.getYAxis().setGridVisible(true);
		view.setInverted(true);
		((JCBarChartFormat)view.getChartFormat()).setClusterWidth(30);
		chart.getDataView(0).setAutoLabel(true);

		chart.setOpaque(false);
		chart.getChartArea().setOpaque(false);
		chart.getLegend().setOpaque(false);
		chart.getLegend().setForeground(Color.black);
		chart.getLayoutHints(chart.getLegend()).height = 100;
		
		chart.getFooter().setVisible(true);
		JLabel footerlabel = (JLabel)chart.getFooter();
		footerlabel.setText("");
		footerlabel.setText("Space in GB");
		// Fourteen series in list order map onto the fourteen colour entries.
		int nCount = 0;
		ChartDataViewSeries DataViewSeries = null;
		List DataViewSeriesList = view.getSeries();
		Iterator Iter = DataViewSeriesList.iterator();
		while (Iter.hasNext()) 
		{
			DataViewSeries = (ChartDataViewSeries) Iter.next();
			DataViewSeries.getStyle().setFillColor(myColor[nCount]);
			nCount++;
		}
		jpanel.setOpaque(false);
		System.gc();
		
		return jpanel;
	}
	
	protected LorriRiaSplittablePanel getHostStorageDetail()
	{
		// Storage table inside the host summary, with check boxes, under its header bar.
		LorriRiaSplittablePanel pnlHostTablePanel = new LorriRiaSplittablePanel();
		pnlHostTablePanel.setPreferredSize(new Dimension(500,100));
		Layouter layouter = new Layouter(pnlHostTablePanel);
		layouter.add(createTopActionPanel(pnlHostTablePanel, "Storage Details"),0, 0,1000, 295,true,0,0,0,0,0);
		layouter.add(populateTable("xmlfiles/storage/freespace/EccHostStorageData.xml", true),0,300,970,1000,true,0,0,0,0,0);
		pnlHostTablePanel.setBackground(CommonClass.getBackgroundColor());
		return pnlHostTablePanel;
	}
	
	protected LorriRiaSplittablePanel getHostDetail()
	{
		// Host table inside the host summary, under its header bar.
		LorriRiaSplittablePanel pnlHostTablePanel = new LorriRiaSplittablePanel();
		pnlHostTablePanel.setPreferredSize(new Dimension(500,100));
		Layouter layouter = new Layouter(pnlHostTablePanel);
		layouter.add(createTopActionPanel(pnlHostTablePanel, "Host Details"),0, 0,1000, 295,true,0,0,0,0,0);
		// No check boxes; populateHostTable gives every column the multi-line header instead.
		layouter.add(populateHostTable("xmlfiles/storage/freespace/EccHostDetails.xml", false),0,300,970,1000,true,0,0,0,0,0);
		pnlHostTablePanel.setBackground(CommonClass.getBackgroundColor());
		return pnlHostTablePanel;
	}
	
	
	/**
	 * Populate Table which includes top action panel
	 * 
	 * @return
	 */
	public JScrollPane populateHostTable(String xmlPath, boolean isCheckBox)
	{
		// Builds the host table through createTableRow, gives every column a header that splits on
		// commas, and wraps it in a borderless scroll pane. Returns null if anything fails,
		// including a null result from createTableRow.
		JScrollPane jspTable = null;

		try
		{
			// The table is kept in its own field so it does not overwrite the check-box table in
			// m_lorririaMultiSpanCellTableTop.
			m_lorririaMultiSpanCellTableHost = createTableRow(xmlPath, m_strTreeNodeID, m_strTableID, isCheckBox).getTable();

		    CommonClass.calcColumnWidths(m_lorririaMultiSpanCellTableHost);
		    // One renderer instance per column, each splitting its header text on commas.
		    for (int i=0; i < m_lorririaMultiSpanCellTableHost.getColumnModel().getColumnCount(); i++)
		    {
		    	m_lorririaMultiSpanCellTableHost.getColumnModel().getColumn(i).setHeaderRenderer(
		    			new MultiLineHeaderRenderer(this));
		    }   
		    
		    // Header of the table color has to set at the end.
			m_lorririaMultiSpanCellTableHost.getTableHeader().setForeground(Color.white);
			// Header colours are applied after the renderers are installed, followed by the custom
			// header UI.
			m_lorririaMultiSpanCellTableHost.getTableHeader().setBackground(new Color(181,109,140));
			m_lorririaMultiSpanCellTableHost.getTableHeader().setUI(new TableHeaderUIImpl());
			
			// Horizontal scrolling moves 40 per block, since auto-resize is off and wide tables
			// overflow.
			jspTable = new JScrollPane(m_lorririaMultiSpanCellTableHost); 
			
			jspTable.getHorizontalScrollBar().setBlockIncrement(40);
			jspTable.getViewport().setBackground(CommonClass.getBackgroundColor());
			jspTable.setBackground(CommonClass.getBackgroundColor());
			jspTable.setBorder(BorderFactory.createEmptyBorder());
			
			m_lorririaMultiSpanCellTableHost.setBackground(CommonClass.getBackgroundColor());
			
			jspTable.getHorizontalScrollBar().setForeground(new Color(231,186,206));
		} catch (Exception exception)
			{
				m_s_strErrorMsg = exception.toString();	
				EccLogger.printLog(EccLogger.m_severe,
									"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
									"populateTable",
									"Error in populateComponents:"+m_s_strErrorMsg);
				exception.printStackTrace();
			}
		return jspTable;
	}
	
	/**
	 * Populate Table which includes top action panel
	 * 
	 * @return
	 */
	public JScrollPane populateTable(String xmlPath, boolean isCheckBox)
	{
		// Builds a table for the current node from xmlPath and wraps it in a scroll pane. With
		// isCheckBox, column 0 shows check boxes and its header is a button that ticks or clears
		// all rows; without it, every header splits on commas. Returns null if building fails.
		JScrollPane jspTable = null;

		try
		{
			// Table is created with the check box as well with out check box.
			m_lorririaMultiSpanCellTableTop = createTableRow(xmlPath, m_strTreeNodeID, m_strTableID, isCheckBox).getTable();
		    // Widths are computed before column 0 is capped at 35.
		    CommonClass.calcColumnWidths(m_lorririaMultiSpanCellTableTop);
		    if (isCheckBox == true)
		    {
		    	try 
		    	{
		    		// The first column is drawn as check boxes.
		    		m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).
		    			setCellRenderer(new EccFreeSpaceRenderer(this));
		    		
		    		// A new header button on every call replaces the field, so any older header
		    		// listener now acts on this button.
		    		m_jbtnCheckImage = new JButton();
		    		m_jbtnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
		    		// Column 0's header draws its value, the button set below, as itself.
		    		m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).setHeaderRenderer(new JComponentCellRenderer());
			    	// The listener reads the two fields when it fires, so it always acts on the
			    	// table and button from the latest populateTable call.
			    	m_lorririaMultiSpanCellTableTop.getTableHeader().addMouseListener(new MouseAdapter()
					{
			    		public void mousePressed(MouseEvent e)
			    		{
			    			Point point = e.getPoint();
			    			int column = m_lorririaMultiSpanCellTableTop.getTableHeader().columnAtPoint(point);
			    			EccFreespaceTableModel model = (EccFreespaceTableModel)m_lorririaMultiSpanCellTableTop.getModel();
			    			// Clicks on any other header column do nothing but the repaint at the
			    			// end.
			    			if (column == 0)
			    			{
			    				// Set all check boxes to true
			    				if (m_jbtnCheckImage.getActionCommand().equalsIgnoreCase("Eraser"))
			    				{
			    					// From "Eraser": every row becomes true and the command
			    					// returns to "Tick".
			    					m_jbtnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
			    					m_jbtnCheckImage.setActionCommand("Tick");
			    					
			    					for (int i=0;i<m_lorririaMultiSpanCellTableTop.getRowCount();i++)
			    					{
			    						// Each row is fired as updated on its own so the renderer
			    						// redraws that check box.
			    						model.setValueAt(new Boolean(true), i, column);
			    						model.fireTableRowsUpdated(i, i);
			    					}
			    				}
			    				// Change check box icon and set all check boxes to false
			    				else if (m_jbtnCheckImage.getActionCommand().equalsIgnoreCase("Tick"))
			    				{
			    					// From "Tick": every row becomes false, the icon becomes the
			    					// empty box and the next click ticks all again. Rows start
			    					// ticked, so the first click clears them.
			    					m_jbtnCheckImage.setIcon(new ImageIcon("images/checkbox.gif"));
			    					m_jbtnCheckImage.setActionCommand("Eraser");
			    					
			    					for (int i=0;i<m_lorririaMultiSpanCellTableTop.getRowCount();i++)
			    					{
			    						model.setValueAt(new Boolean(false), i, column); 
			    						model.fireTableRowsUpdated(i, i);
			    					}
			    				}
			    			}
			    			// The header button is not in the component tree, so it is refreshed
			    			// by hand after its icon changes.
			    			m_jbtnCheckImage.updateUI();
			    			m_jbtnCheckImage.repaint();
			    		}
					});
			    	m_jbtnCheckImage.setBackground(new Color(181,109,140));
			    	// Starting command "Tick" makes the first header click clear all rows,
			    	// matching the initially ticked data.
			    	m_jbtnCheckImage.setActionCommand("Tick");
		    		m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).setHeaderValue(m_jbtnCheckImage);
		    		// Caps the check-box column at 35 so it stays narrow.
		    		m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).setMaxWidth(35);
		    		m_jbtnCheckImage.setBorder(BorderFactory.createEtchedBorder());
		    	}
		    	catch (Exception exception)
		    	{
		    		exception.printStackTrace();
		    	}
		    } else
		    {
		    	// Without check boxes, each column gets its own comma-splitting header renderer.
		    	for (int i=0; i < m_lorririaMultiSpanCellTableTop.getColumnModel().getColumnCount(); i++)
		        {
		    		// This Multiline renderer draws the column heading split on ','.
		        	m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(i).setHeaderRenderer(
		        			new MultiLineHeaderRenderer(this));
		        }   
		    }
		    
		    // Header of the table color has to set at the end.
			m_lorririaMultiSpanCellTableTop.getTableHeader().setForeground(Color.white);
			m_lorririaMultiSpanCellTableTop.getTableHeader().setBackground(new Color(181,109,140));
			m_lorririaMultiSpanCellTableTop.getTableHeader().setUI(new TableHeaderUIImpl());
			
			jspTable = new JScrollPane(m_lorririaMultiSpanCellTableTop); 
			
			jspTable.getHorizontalScrollBar().setBlockIncrement(40);
			jspTable.getViewport().setBackground(CommonClass.getBackgroundColor());
			jspTable.setBackground(CommonClass.getBackgroundColor());
			jspTable.setBorder(BorderFactory.createEmptyBorder());
			
			m_lorririaMultiSpanCellTableTop.setBackground(CommonClass.getBackgroundColor());
			// Paints the right pane at once with its current Graphics, instead of waiting for a
			// queued repaint.
			EcsMainFrame.getMainFrame().rightPane.update(EcsMainFrame.getMainFrame().rightPane.getGraphics());
			
			jspTable.getHorizontalScrollBar().setForeground(new Color(231,186,206));
		} catch (Exception exception)
			{
				m_s_strErrorMsg = exception.toString();	
				EccLogger.printLog(EccLogger.m_severe,
									"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
									"populateTable",
									"Error in populateComponents:"+m_s_strErrorMsg);
				exception.printStackTrace();
			}
		return jspTable;
	}
	
	/**
	 * Header renderer that shows the header text as a list with one line per comma-separated part,
	 * centred in white on the header colour.
	 */
	static class MultiLineHeaderRenderer extends JList implements TableCellRenderer
	{
		private final EccPopulateFreespace freespace;
		public MultiLineHeaderRenderer(EccPopulateFreespace freespace)
		{
			this.freespace = freespace;
	        setOpaque(true);
	        setForeground(Color.white);
	        setBackground(new Color(181,109,140));
	        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	        
	        // The default list cell renderer is a JLabel, so the cast lets each line be centred.
	        ListCellRenderer renderer = getCellRenderer();
	        ((JLabel)renderer).setHorizontalAlignment(JLabel.CENTER);
	        setCellRenderer(renderer);
	    }

	    @Override
		public Component getTableCellRendererComponent(
	    		JTable table,
	    		Object value,
	    		boolean isSelected,
	    		boolean hasFocus,
	    		int row,
	    		int column)
	    {
	        // Takes the table's font and rebuilds the list data from this column's header value on
	        // every paint.
	        setFont(table.getFont());
	        String str = (value == null) ? "" : value.toString();
	        // Example: "Total,Free Space" gives two lines, "Total" and "Free Space". Empty parts
	        // are skipped, so "A,,B" gives two lines, and a null value gives an empty list.
	        StringTokenizer stTokenizer = new StringTokenizer(str, ",");
	        Vector tempHeader = new Vector ();
	        while(stTokenizer.hasMoreTokens()) 
	        {
	        	String strToken = stTokenizer.nextToken();
	        	tempHeader.addElement(strToken);
	        }
	        
	        // The same list instance is returned for every column, refilled each time.
	        setListData(tempHeader);
	        return this;
	    }
	}
	
	/**
	 * The Class EccFreeSpaceRenderer draws a Boolean table cell as a centered check box.
	 */
	static class EccFreeSpaceRenderer extends JCheckBox implements TableCellRenderer 
	{
		private final EccPopulateFreespace freespace;
	  public EccFreeSpaceRenderer(EccPopulateFreespace freespace) 
	  {
		this.freespace = freespace;
	    // One check box instance renders every cell in the column.
	    setHorizontalAlignment(CENTER);
	  }

	  /**
	   *  Returns this check box, selected when the cell value is Boolean true.
	   * @param table
	   * @param cellValue
	   * @param isSelected
	   * @param hasFocus
	   * @param nRow
	   * @param nCol
	   * @return
	   */
	  public Component getTableCellRendererComponent(JTable table, Object cellValue, boolean isSelected, boolean hasFocus, int nRow,int nCol) 
	  {
	    try
	    	{
	    		this.setBackground(new Color(181,109,140));
	    		// A non-Boolean value throws ClassCastException, which is ignored, so the box
	    		// keeps the state from the cell drawn before; null draws unticked.
	    		this.setSelected((cellValue != null && ((Boolean) cellValue).booleanValue()));
	    	}
	      catch (Exception exception)
	      	{
	      	}
	      return this;
	    }
	  }
	
	/**
	 *  Class JComponentCellRenderer which accepts the JComponents and returns the 
	 *  JComponents itself.
	 *
	 */
	class JComponentCellRenderer implements TableCellRenderer 
	{
	    /**
	     * Returns the header value itself as the component, so the value must be a JComponent;
	     * here it is the check-box header button.
	     */
	    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
	            int row, int column)
	    {
	        return (JComponent) value;
	    }
	}
	
	/**
	 * Finds the tree node whose object id equals strSelectedObjectID. Returns null without a frame
	 * or root, the root for a null or empty id, and null when no node matches.
	 */
	public static LorririaTreeXMLDAO getSelectedXMLDAO(String strSelectedObjectID, EcsMainFrame ecsMainFrame)
	{
		LorririaTreeXMLDAO lorririaTreeXMLDAO = null;
		LorririaTreeXMLDAO selectedLorririaTreeXMLDAO = null;
		
		// With no frame there is no tree to search.
		if (ecsMainFrame == null)
			return lorririaTreeXMLDAO;
		
		LorririaTreeXMLDAO rootLorririaTreeXMLDAO = (LorririaTreeXMLDAO) ecsMainFrame.rightPane.getCurrentTreeTableModel().getRoot();  
		if (rootLorririaTreeXMLDAO == null)
			return lorririaTreeXMLDAO;
		
		// An empty id selects the whole tree by returning its root.
		if (strSelectedObjectID == null || strSelectedObjectID.length() < 1) 
			return rootLorririaTreeXMLDAO;
		
		// Depth-first order, with an exact, case-sensitive id match; the first match found is
		// returned.
		for(Enumeration objectEnum = rootLorririaTreeXMLDAO.depthFirstEnumeration(); 
					objectEnum != null && objectEnum.hasMoreElements(); ) 
		{
		     //object contains the current node in the tree
		     selectedLorririaTreeXMLDAO = (LorririaTreeXMLDAO)objectEnum.nextElement();
		     if (selectedLorririaTreeXMLDAO != null && 
		    		 selectedLorririaTreeXMLDAO.getObjectId() != null && 
		    		 selectedLorririaTreeXMLDAO.getObjectId().equals(strSelectedObjectID))
		     {
		    	 lorririaTreeXMLDAO = selectedLorririaTreeXMLDAO;
		    	 break;
		     }
		}
		
		return lorririaTreeXMLDAO;
	}
	
	/**
	 * Sets m_strTopPath from the names of the selected node and its parent, after HTML conversion.
	 * A parent named "Hosts" gives Host. One of three array group parent names, or the node itself
	 * carrying one of two of those names, gives Storage. Anything else, or a root with no parent,
	 * leaves the value unchanged.
	 */
	private void setTopPathLabel()
	{
		LorririaTreeXMLDAO parentNodeObj;
		
		// The cast assumes the parent is also a tree XML object; the root's parent is null and
		// skips the whole check.
		parentNodeObj = (LorririaTreeXMLDAO)m_selectedLorririaTreeXMLDAO.getParent();
		LorririaTreeXMLDAO nodeObj = m_selectedLorririaTreeXMLDAO;
		
		String strParentNodeName = "";
		String strNodeName = "";
		
		// Check whether parent ID and its parent ID are passed or not.
		if ((parentNodeObj != null) &&
				(parentNodeObj.getName() != null))
		{
			strParentNodeName = parentNodeObj.getName();
			strNodeName = nodeObj.getName();
			
			strParentNodeName = CommonClass.convertHTML2Node(strParentNodeName);
			strNodeName = CommonClass.convertHTML2Node(strNodeName);
			
			// Matching ignores case.
			if (strParentNodeName.equalsIgnoreCase("Hosts"))
			{
				m_strTopPath = EccPopulateFreespace.m_s_f_strHostName;
			} else if (strParentNodeName.equalsIgnoreCase("Symmetrix Arrays") ||
							strParentNodeName.equalsIgnoreCase("HP StorageWorks Arrays") ||
							strParentNodeName.equalsIgnoreCase("CLARiiON Arrays") ||
							strNodeName.equalsIgnoreCase("HP StorageWorks Arrays") ||
							strNodeName.equalsIgnoreCase("CLARiiON Arrays"))
			{
				m_strTopPath = EccPopulateFreespace.m_s_f_strStorageName;
			}
		}
	}
	
	/**
	 * Parses the given XML file and builds the table rows for the given node.
	 * 
	 * @param strXMLPath
	 * @param strNodeID
	 * @param strTableID
	 * @param isWCheckBox
	 * @return JTableInformationDAO, or null if the XML could not be read
	 */
	public static JTableInformationDAO createTableRow(String strXMLPath, String strNodeID,  String strTableID, boolean isWCheckBox)
	{
		// Parses strXMLPath and builds a table model and multi-span table for strNodeID. If the
		// node id is a direct key of the display map, that single row is shown. Otherwise the rows
		// under it come from getRowDataByParentID, with their first cell replaced by Boolean true
		// when isWCheckBox is set. Returns null for an empty path, a null parse result or any
		// exception.
		JTableInformationDAO jTableInformationDAO = null;
		
		LorririaMultiSpanCellTable 	lorririaMultiSpanCellTable	          = null;
		EccFreespaceTableModel        lorririaResizableMultiHeadTableModel = null;
		HashMap   					m_hashTableIDs		              = null;
		                                                                       
		ParseTable p ;
		p = new ParseTable();
		
		HashMap                     hashDisplayData		              = null;
		
		try
		{
			// An empty or null path skips parsing and the method returns null.
			if (strXMLPath != null && !strXMLPath.equalsIgnoreCase(""))
			{
			    // The parse result is read by position: columns at 0, rows at 1, display rows by
			    // node id at 2, table ids at 3.
			    Vector vecXMl = p.parseTargetXML(p.parseXml(strXMLPath),"");
			    if (vecXMl != null)
			    {
			    	Vector columnVector = (Vector)vecXMl.elementAt(0);
			        Vector dataVector = (Vector)vecXMl.elementAt(1);
			        hashDisplayData = (HashMap)vecXMl.elementAt(2);
			        m_hashTableIDs = (HashMap)vecXMl.elementAt(3);
			        Vector displayData = new Vector();
			        // Direct key: the table has exactly that one row, and isWCheckBox has no
			        // effect on it.
			        if (hashDisplayData.containsKey(strNodeID))
			    	{		
				    	Vector tempDataVector = (Vector)hashDisplayData.get(strNodeID);	
						dataVector = new Vector();
						dataVector.addElement(tempDataVector);
						
						if(strNodeID!=null)
						{
							displayData.addElement(strNodeID);
						}
			    	}
			    	else
			    	{
				    	// Not a direct key: rows come from the node's children. A null result
				    	// keeps the full data vector from the file.
				    	Vector mapVector = m_commonClass.getRowDataByParentID(m_hashTableIDs, hashDisplayData, strNodeID);
				        if (mapVector != null)
				        {
				        	dataVector = (Vector)mapVector.elementAt(0);
				        	displayData = (Vector)mapVector.elementAt(1);

				        	if (isWCheckBox == true)
				        	{
				        		Vector vecTemp = null;
				        		for (int i=0;i<dataVector.size();i++)
				        		{
				        			// Empty rows are skipped. Otherwise cell 0 is replaced by true
				        			// and the row is put back at the same index, so the row count
				        			// and order do not change.
				        			vecTemp = (Vector)dataVector.elementAt(i);
				        			if (vecTemp.size()<=0)
				        				continue;
				        			// Replacing the element at index point by Boolean value of true
				        			vecTemp.removeElementAt(0);
				        			vecTemp.add(0, new Boolean(true));
				        			dataVector.removeElementAt(i);
				        			// Replacing the vector at index point by Row data which includes Boolean value of true
				        			dataVector.add(i, vecTemp);
				        		}
				        		
				        	}
				        }
			    	}
			    	// The model and table are built from whichever rows were chosen above.
			    	lorririaResizableMultiHeadTableModel = new EccFreespaceTableModel(dataVector,columnVector);
				
				    lorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(lorririaResizableMultiHeadTableModel);
				    
				    jTableInformationDAO = new JTableInformationDAO();
				    jTableInformationDAO.setColumnVector(columnVector);
				    jTableInformationDAO.setDataVector(dataVector);
				    jTableInformationDAO.setTable(lorririaMultiSpanCellTable);
				    jTableInformationDAO.setTableModel(lorririaResizableMultiHeadTableModel);
				    jTableInformationDAO.setTableIDHashMap(m_hashTableIDs);
				    jTableInformationDAO.setDisplayDataHashMap(hashDisplayData);
				    jTableInformationDAO.setDisplayData(displayData);
				    
				    LorririaAttributiveCellRenderer lorririaAttributiveCellRenderer;
				    
				    // Every column first gets its own attributive renderer; the loop below
				    // replaces them all with one shared renderer.
				    for(int i=0; i < columnVector.size(); i++)
				    {
				    	lorririaMultiSpanCellTable.getColumnModel()
			            	.getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(dataVector,2));
				    }
				    
				    // Shared renderer with white and pink backgrounds, given the row data and the
				    // value 2.
				    lorririaAttributiveCellRenderer = new LorririaAttributiveCellRenderer(dataVector,2); 
				    
				    lorririaAttributiveCellRenderer.setTheFirstBackground(Color.white);
				    lorririaAttributiveCellRenderer.setTheSecondBackground(new Color (255,219,239));
				    
					for(int i=0; i < columnVector.size(); i++)
					{
						lorririaMultiSpanCellTable.getColumnModel()
							.getColumn(i).setCellRenderer(lorririaAttributiveCellRenderer); 
					}
				    
				    
				    // Single-row selection, no grid lines and no auto-resize, which is why callers
				    // wrap the table in horizontally scrolling panes.
				    lorririaMultiSpanCellTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				    lorririaMultiSpanCellTable.setAutoscrolls(true);
				    lorririaMultiSpanCellTable.setShowHorizontalLines(false);
				    lorririaMultiSpanCellTable.setShowVerticalLines(false);
				    lorririaMultiSpanCellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			    }
		    }
		}
		catch (Exception exception)
		{
			// Any exception is logged and null is returned, so callers that dereference the result
			// fail with NullPointerException.
			m_s_strErrorMsg = exception.toString();	
			EccLogger.printLog(EccLogger.m_severe,
								"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
								"createTableRow",
								"Error in method createTable:"+m_s_strErrorMsg);
			exception.printStackTrace();
		}
	
		return jTableInformationDAO;
	}
	
	/**
	 * Builds the header bar of a section: action buttons at the right, the expand button and title
	 * at the left, and an empty spacer above. The right-hand buttons are registered with
	 * pnlTopActionPanel, where expandBtnActionPerformed finds them.
	 */
	public LorriRiaSplittablePanel createTopActionPanel(final LorriRiaSplittablePanel pnlTopActionPanel,final String strTableName)
	{
		LorriRiaSplittablePanel pnlTopPanel = new LorriRiaSplittablePanel();
		
		try
		{
			JPanel pnlEmpty = new JPanel();
			pnlEmpty.setBackground(new Color(255,255,240));
			pnlTopPanel.setBackground(new Color(255,255,240));
			pnlTopPanel.setLayout(new BorderLayout());
			// createTopButtonPanel must be called once per section panel; it appends to the
			// panel's component vector in a fixed order.
			pnlTopPanel.add(createTopButtonPanel(pnlTopActionPanel,strTableName),BorderLayout.EAST);
			pnlTopPanel.add(createTopExpandButtonPanel(strTableName),BorderLayout.WEST);
			pnlTopPanel.add(pnlEmpty,BorderLayout.NORTH);
			
		}catch(Exception exception)
		{
			m_s_strErrorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
								"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
								"createTopActionPanel",
								"Error in createTopActionPanel:"+m_s_strErrorMsg);
		}
		
		// Set even when building failed, so the bar always carries the "visible" action text.
		pnlTopPanel.setActionText("visible");
		return pnlTopPanel;
	}
	
	/**
	 * Creates four round buttons (action, filter, find and help) and registers them with
	 * pnlTopActionPanel in that order. Only the action and help buttons get listeners. Filter and
	 * find are placed on the bar only when strText ends with "Details".
	 */
	public LorriRiaSplittablePanel createTopButtonPanel(
			LorriRiaSplittablePanel pnlTopActionPanel,
			String strText)
	{
		LorriRiaSplittablePanel 			pnlTopPanel 	= new LorriRiaSplittablePanel();
		try
		{
			pnlTopPanel.setBackground(new Color(255,255,240));
			pnlTopPanel.setLayout(new GridBagLayout());
			
			LorririaToolbarButton ewavRoundToolbarButton = CommonClass.createButton("images/table/roundAction.gif", null, Color.white, "invisible");
			// Index order 0 to 3 in the vector is what expandBtnActionPerformed reads back.
			pnlTopActionPanel.addComponetsToVector(ewavRoundToolbarButton);
			ewavRoundToolbarButton.addActionListener(new ActionButtonPopupActionListener());
		
			LorririaToolbarButton ewavRoundToolbarButton1 = CommonClass.createButton("images/table/roundFilter.gif", null, Color.white, "invisible");
			pnlTopActionPanel.addComponetsToVector(ewavRoundToolbarButton1);
			
			LorririaToolbarButton ewavRoundToolbarButton2 = CommonClass.createButton("images/table/roundFind.gif", null, Color.white, "invisible");
			pnlTopActionPanel.addComponetsToVector(ewavRoundToolbarButton2);
			
			LorririaToolbarButton ewavRoundToolbarButton3 =  CommonClass.createButton("images/table/roundquestion.gif", null, Color.white, "invisible");
			pnlTopActionPanel.addComponetsToVector(ewavRoundToolbarButton3);
			
			// Show the help
			ewavRoundToolbarButton3.addActionListener(
		   			new ActionListener()
		   			{
		   				public void actionPerformed(ActionEvent ae) 
		   				{
		   					CommonClass.showHelp();
		   				}
		   			});
			
			int nColumn =0;
			
			pnlTopPanel.add(ewavRoundToolbarButton,
					new GridBagConstraints(nColumn++,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0),0,0));
			
			// Example: "Pool Details" shows all four buttons, while "Pool Summary" shows only
			// action and help; filter and find are still registered.
			if (strText.trim().endsWith("Details"))
			{
				pnlTopPanel.add(ewavRoundToolbarButton1,
						new GridBagConstraints(nColumn++,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
								GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0),0,0));
				
				pnlTopPanel.add(ewavRoundToolbarButton2,
						new GridBagConstraints(nColumn++,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
								GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0),0,0));
				
			}
			// Blank labels give fixed gaps, one before help and a wider one after it.
			pnlTopPanel.add(new JLabel(" "),
					new GridBagConstraints(nColumn++,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0),0,0));
			
			pnlTopPanel.add(ewavRoundToolbarButton3,
					new GridBagConstraints(nColumn++,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0),0,0));
			
			pnlTopPanel.add(new JLabel("         "),
					new GridBagConstraints(nColumn++,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0),0,0));
		} catch(Exception exception)
		{
			m_s_strErrorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
								"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
								"createTopButtonPanel",
								"Error in createExpandTablePanel:"+m_s_strErrorMsg);
		}
		
		return pnlTopPanel;
	}
	
	/**
	 * @param strTableName
	 * @return
	 */
	public LorriRiaSplittablePanel createTopExpandButtonPanel(String strTableName)
	{
		// Left part of a section header: the down-arrow button and the section title in bold.
		// Clicking the button folds or unfolds the section through expandBtnActionPerformed.
		LorriRiaSplittablePanel pnlExpandButtonPanel = new LorriRiaSplittablePanel();
		
		try
		{
			LorririaToolbarButton ewavRoundToolbarButton = CommonClass.createButton("images/table/down.gif", null, Color.white, "invisible");
			ewavRoundToolbarButton.addActionListener(
	    			new ActionListener()
	    			{
	    				public void actionPerformed(ActionEvent ae) 
	    				{
	    					try
							{
	    						// Failures during expand or collapse are logged so the click does
	    						// not propagate an exception.
	    						expandBtnActionPerformed(ae);
							}
	    					catch(Exception exception)
							{
	    						m_s_strErrorMsg = exception.toString();
								EccLogger.printLog(EccLogger.m_severe,
													"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
													"createTopExpandButtonPanel:actionPerfrormed",
													"Error in btnLeftActionPerformed:"+m_s_strErrorMsg);
								exception.printStackTrace();
							}
	    				}
	    			});
			
			JLabel ewavToolbarLabel = new JLabel(strTableName);
			ewavToolbarLabel.setFont(m_font);
			
			pnlExpandButtonPanel.setLayout(new BoxLayout(pnlExpandButtonPanel,BoxLayout.X_AXIS));
			pnlExpandButtonPanel.setBackground(new Color(255,255,240));
			pnlExpandButtonPanel.add(ewavRoundToolbarButton);
			pnlExpandButtonPanel.add(ewavToolbarLabel);
		} catch(Exception exception)
		{
			m_s_strErrorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
								"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
								"createTopExpandButtonPanel:",
								"Error in btnLeftActionPerformed:"+m_s_strErrorMsg);
			exception.printStackTrace();
		}
		
		return pnlExpandButtonPanel;
	}
	
	/**
	 * @param ae
	 */
	public void expandBtnActionPerformed(ActionEvent ae)
	{
		// Folds or unfolds the section that holds the clicked button. It flips the visibility of
		// every child of the section panel except child 0. Then it shows or hides the four
		// registered header buttons according to the button's action text and switches that text
		// and the arrow icon.
		try
		{
			LorririaToolbarButton comp = (LorririaToolbarButton) ae.getSource();
			String strActionType = comp.getActionText();
			// Three parents up: the expand-button panel, the header bar, and the section panel the
			// header was built for.
			LorriRiaSplittablePanel pnlTopPanel = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) comp.getParent()).getParent()).getParent();
	        // Starting at 1 keeps child 0 visible; in every builder here the header bar is the
	        // first thing added to the section. Each later child is toggled on its own, so mixed
	        // states stay mixed.
	        for(int i = 1; i < pnlTopPanel.getComponentCount(); i++)
	        {
	            if(pnlTopPanel.getComponent(i).isVisible())
	            {
	            	pnlTopPanel.getComponent(i).setVisible(false);
	            }
	            else
	            {
	            	pnlTopPanel.getComponent(i).setVisible(true);
	            }
	        }

	        // Entries 0 to 3 are the action, filter, find and help buttons, in the order
	        // createTopButtonPanel registered them.
	        Vector vec = pnlTopPanel.vecComponents;
	        if(vec != null)
	        {
	            LorririaToolbarButton visibleBtnRefresh 	= (LorririaToolbarButton) vec.elementAt(0);
	            LorririaToolbarButton visibleBtnFilter 	= (LorririaToolbarButton) vec.elementAt(1);
	            LorririaToolbarButton visibleBtnFind 	= (LorririaToolbarButton) vec.elementAt(2);
	            LorririaToolbarButton visibleBtnHelp 	= (LorririaToolbarButton) vec.elementAt(3);
	            
	        	// "visible" shows the buttons and switches to "invisible"; any other text hides
	        	// them and switches back.
	        	if (strActionType.equalsIgnoreCase("visible"))
				{
	        		comp.setActionText("invisible");
					comp.setIcon(new ImageIcon("images/down.gif"));
					
					visibleBtnRefresh.setVisible(true);
					visibleBtnFilter.setVisible(true);
		            visibleBtnFind.setVisible(true);
		            visibleBtnHelp.setVisible(true);
				}
	        	else
				{
	        		comp.setActionText("visible");
					comp.setIcon(new ImageIcon("images/side.gif"));
					
					visibleBtnRefresh.setVisible(false);
					visibleBtnFilter.setVisible(false);
		            visibleBtnFind.setVisible(false);
		            visibleBtnHelp.setVisible(false);
				}
	        }
	        
		}catch(Exception exception)
		{
			m_s_strErrorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							"com.lorriria.ecs.client.customUI.storage.freespace.EccPopulateFreeSpace",
							"expandBtnActionPerformed:",
							"Error in expandBtnActionPerformed:"+m_s_strErrorMsg);
			exception.printStackTrace();
		}
	}
	
	/**
	 * Shows or hides every drill-down button and both group captions of the bottom panel together.
	 */
	protected void setVisible(boolean isBvisible)
	{
		m_jbtnLorririaOvalButtonHBA.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonStorage.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonPool.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonPort.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonUDevices.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonDatabase.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonFileSystem.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonDBFile.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonVolumeGroup.setVisible(isBvisible);
		m_jbtnLorririaOvalButtonHost.setVisible(isBvisible);
		m_jlblStorage.setVisible(isBvisible);
		m_jlblHost.setVisible(isBvisible);
	}
	
	
	/**
	 * Delegates to prepareBottomPanel, which builds the panel once per instance.
	 */
	private JPanel getBottomPanel()
	{
		return prepareBottomPanel();
	}
	
	
	
	// Builds the "Drill Down By" panel once and reuses it afterwards.
	private JPanel prepareBottomPanel( )
	{
		// The cached panel is returned so its buttons keep one listener each and keep their shown
		// or hidden state.
		if (m_jpnlBottom != null )
			return m_jpnlBottom;
		
		JPanel panel =  new JPanel();
		panel.setPreferredSize(new Dimension(50,200));
		Layouter layouter = new Layouter(panel);
		
		// Rounded title strip with the "Drill Down By" caption and an arrow button at its right
		// end.
		RoundedContainer roundedContainerPane=new RoundedContainer();
 		roundedContainerPane.setRoundedEdge(103,false);
 		roundedContainerPane.setRoundedEdge(104,false);
 		roundedContainerPane.setPreferredSize(new Dimension(90,50));
 		Layouter layouterPane1 = new Layouter(roundedContainerPane);
 		
 		roundedContainerPane.setBackground(new Color(212,208,200));
 		layouterPane1.add(new JLabel("Drill Down By"), 400,10,700,1000,true,0, 0, 0, 0,0);
		
 		JButton jbtnDown = new JButton(new ImageIcon("images/ataglancebottomright.gif"));
 		jbtnDown.setBorderPainted(false);
 		// The arrow button flips m_isVisible and shows or hides all drill-down buttons to match.
 		jbtnDown.addActionListener(new ActionListener()
 		{
 			public void actionPerformed(ActionEvent e)
 			{
 				if (m_isVisible)
 				{
 					m_isVisible = false;
 					setVisible(false);
 				} else
 				{
 					m_isVisible = true;
 					setVisible(true);
 				}
 			}
 		});
 		
 		layouterPane1.add(jbtnDown, 970, 10, 1000,1000,true,0,0,0,0,0);
 		
 		// Start Storage Panel  ---------------------------------------------------------------------
 		JPanel jpnlStroage = new JPanel();
 		// Storage group: caption plus HBA, Storage, Pool, Port and Unallocated Device buttons in a
 		// flow row.
 		jpnlStroage.setLayout(new FlowLayout());
 		jpnlStroage.setBackground(new Color(255,255,204));
 		jpnlStroage.add(m_jlblStorage);
 		
 		jpnlStroage.add(m_jbtnLorririaOvalButtonHBA);
 		jpnlStroage.add(m_jbtnLorririaOvalButtonStorage);
 		jpnlStroage.add(m_jbtnLorririaOvalButtonPool);
 		jpnlStroage.add(m_jbtnLorririaOvalButtonPort);
 		jpnlStroage.add(m_jbtnLorririaOvalButtonUDevices);
 		// End Storage Panel  ---------------------------------------------------------------------
 		
 		layouter.add(roundedContainerPane, 0, 10, 1000, 200, true, 0, 0, 0, 0, 0);
 		// Title strip at the top, storage row in the middle band, host row in the lower band.
 		layouter.add(jpnlStroage, 50,200,950,650,true,0,0,0,0,0);
 		
 		// Start Host Panel  ---------------------------------------------------------------------
 		JPanel jpnlHost = new JPanel();
 		jpnlHost.setLayout(new FlowLayout());
 		jpnlHost.setBackground(new Color(255,255,204));
 		jpnlHost.add(m_jlblHost);
 		jpnlHost.add(m_jbtnLorririaOvalButtonDatabase);
 		jpnlHost.add(m_jbtnLorririaOvalButtonDBFile);
 		jpnlHost.add(m_jbtnLorririaOvalButtonFileSystem);
 		jpnlHost.add(m_jbtnLorririaOvalButtonVolumeGroup);
 		jpnlHost.add(m_jbtnLorririaOvalButtonHost);
		// Host group: caption plus Database, DB file, File System, Volume Group and Host buttons.
		layouter.add(jpnlHost, 50,650,800,1000,true,0,0,0,0,0);
		// End Host Panel  ---------------------------------------------------------------------
 			
		panel.setBackground(new Color(255,255,204));
		panel.revalidate();
		panel.repaint();
		
		// Storage Host
		m_jbtnLorririaOvalButtonHBA.addActionListener(new EccBottomActionEvent());
		// Action commands set here are the strings EccBottomActionEvent compares, ignoring case.
		m_jbtnLorririaOvalButtonHBA.setActionCommand("HBA");
		m_jbtnLorririaOvalButtonHBA.setEnabled(true);
		
		m_jbtnLorririaOvalButtonStorage.addActionListener(new EccBottomActionEvent());
		m_jbtnLorririaOvalButtonStorage.setActionCommand("Storage");
		m_jbtnLorririaOvalButtonStorage.setEnabled(true);
		
		m_jbtnLorririaOvalButtonPool.removeAll();
		m_jbtnLorririaOvalButtonPool.removeActionListener(new EccBottomActionEvent());
		m_jbtnLorririaOvalButtonPool.addActionListener(new EccBottomActionEvent());
		m_jbtnLorririaOvalButtonPool.setActionCommand("Pool");
		
		m_jbtnLorririaOvalButtonUDevices.addActionListener(new EccBottomActionEvent());
		m_jbtnLorririaOvalButtonUDevices.setActionCommand("UDevices");
		m_jbtnLorririaOvalButtonUDevices.setEnabled(true);
		
		m_jbtnLorririaOvalButtonPort.addActionListener(new EccBottomActionEvent());
		m_jbtnLorririaOvalButtonPort.setActionCommand("Ports");
		
		// Database 
		m_jbtnLorririaOvalButtonDatabase.setEnabled(false);
		// The host group buttons are shown but disabled, so only storage group buttons drill down.
		m_jbtnLorririaOvalButtonFileSystem.setEnabled(false);
		m_jbtnLorririaOvalButtonDBFile.setEnabled(false);
		m_jbtnLorririaOvalButtonVolumeGroup.setEnabled(false);
		m_jbtnLorririaOvalButtonHost.setEnabled(false);
		
		// Cached so later populateComponents calls reuse the same panel and buttons.
		m_jpnlBottom = panel;
		return m_jpnlBottom;
	}
	
	/**
	 * Handles the drill-down buttons by action command. Each case rebuilds the table area through
	 * populateComponents with the new content and a section name for the path label. An unknown
	 * command does nothing.
	 */
	class EccBottomActionEvent implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// HBA, Storage and Pool panels are built here from the node's tree object. Ports and
			// Unallocated Devices come from a new EccFreeSpaceDrillDownInfo given the stored node
			// and table ids.
			if (e.getActionCommand().equalsIgnoreCase("HBA") == true)
			{
				populateComponents(m_ecsMainFrame.rightPane.getCurrentFocusedPanel(), 
						populateHBAInformation(), true, "HBA");
			} else if (e.getActionCommand().equalsIgnoreCase("Storage") == true)
			{
				populateComponents(m_ecsMainFrame.rightPane.getCurrentFocusedPanel(), 
						populateStorageButtonInformation(), true, "Storage");
			} else if (e.getActionCommand().equalsIgnoreCase("Pool") == true)
			{

				populateComponents(m_ecsMainFrame.rightPane.getCurrentFocusedPanel(), 
						populatePoolInformation(), true, "Pool");
			} else if (e.getActionCommand().equalsIgnoreCase("Ports") == true)
			{
				// Set the selected node ID here also 
				EccFreeSpaceDrillDownInfo eccFreeSpaceDrillDownInfo = new EccFreeSpaceDrillDownInfo(m_strTreeNodeID, m_strTableID);
				
				// The section name contains "Ports", so populateComponents gives this table the
				// shorter 55 to 450 scroll pane.
				populateComponents(m_ecsMainFrame.rightPane.getCurrentFocusedPanel(), 
						eccFreeSpaceDrillDownInfo.populatePortsTable(), true, "Ports/Storage Group");
			}else if (e.getActionCommand().equalsIgnoreCase("UDevices") == true)
			{
				// Set the selected node ID here also 
				EccFreeSpaceDrillDownInfo eccFreeSpaceDrillDownInfo = new EccFreeSpaceDrillDownInfo(m_strTreeNodeID, m_strTableID);
				// "Unallocated Device" contains no "Ports", so this table gets the full 55 to 875
				// band.
				populateComponents(m_ecsMainFrame.rightPane.getCurrentFocusedPanel(), 
						eccFreeSpaceDrillDownInfo.populateUnallocatedTable(), true, "Unallocated Device");
			}
		}
	}
	
}

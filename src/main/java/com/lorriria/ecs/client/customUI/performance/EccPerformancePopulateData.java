package com.lorriria.ecs.client.customUI.performance;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.DataGenerator;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies.EccDCPolicyWizard;
import com.lorriria.ecs.client.customUI.LorririaSplitPane;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.relationship.EccRelationInfoParser;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.LineFeedHeaderRenderer;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.customUI.target.performance.CustomChartLegend;
import com.lorriria.ecs.client.customUI.target.visualstorage.PopulateVisualStorageView;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.table.JTableHeader;

/**
 * This class has the logic to populate the performance views to selected tree nodes.
 * This populates the data in tables, which are updated run time according to the rescheduled time.
 * This also populates the data to charts related to performance views selected in tree nodes.
 */

public class EccPerformancePopulateData {
	private Color m_clrBgcolor = CommonClass.getBackgroundColor();
	private boolean m_isDebug = false;
	private CommonClass m_commonClass = new CommonClass();
	private String m_strTableHead="";
	private String m_strFileName="";
	protected String m_strHeading="";
	private String m_strTreeNodeID="";
	private String m_strTableID="";
	protected HashMap m_hmapTableView=null;
	protected HashMap m_hmapGraphView=null;
	protected String m_strXMLFile=null;
	protected String m_strTable="";
	private JTableInformationDAO m_jTableInformationDAO;
	private String m_strDisplayChildFlag ="0";
	private boolean m_isFirstColumnspan = true;
	private String m_strAddDeleteFlag = "0";// add
	LorriRiaSplittablePanel m_lorriRiaSplittablePanel_Remove;
	/**
	 * Static, so the set of table IDs whose tree nodes were already marked is shared by all
	 * instances.
	 */
	static HashSet m_hsetTree = new HashSet();
	ArrayList m_arrlistDisplayData = new ArrayList();
	LorririaMultiSpanCellTable m_lorriRiaSplittablePanel_Top;
	/**
	 * Static, so every instance shares and overwrites the most recently built view panel.
	 */
	public static  LorriRiaSplittablePanel m_s_lorriRiaSplittablePanel_CenterTop = null;
	int m_iNoOfComp=0;
	String[] m_strarrFooter;
	HashMap m_hmapDynamicData = new HashMap();
	CustomChartLegend m_customchartLegend = new CustomChartLegend();
	Vector m_vecShowingData = new Vector();

	EccRelationInfoParser m_eccRelationInfoParser = new EccRelationInfoParser();
	Vector m_vecDisplayLegend = new Vector();
	EccPerformanceDynamicChartDataProvider m_eccDynamicChartData = null;
	JCChart m_jcchartPerformanceChart = new JCChart();
	EccPerformanceSupportPanels m_eccSupportPanels = new EccPerformanceSupportPanels();
	JLabel m_jlblTitle = new JLabel();

	public EccPerformancePopulateData() {
		super();
		m_strXMLFile="xmlfiles/task/performance/realtimedata.xml";
		m_strTable="Performance - Monitoring View";
		m_hmapTableView=new HashMap(10);
		m_hmapGraphView=new HashMap(10);
	}

	/**
	 * This is method to set the name of the xml file to parse for retrieving selected table information.
	 *
	 * @param a_strTableFileName - XML file name.
	 */
	public void setXmlFile(String a_strTableFileName) {
		// This is the file populateComponents parses. m_strXMLFile, set in the constructor, is not
		// read for that.
		m_strFileName=a_strTableFileName;
	}

	/**
	 * This is method to set the heading for the performance view to be fetched.
	 *
	 * @param a_strTableHead - Heading for the table or performance view.
	 */
	public void setTableHeading(String a_strTableHead) {
		m_strTableHead = a_strTableHead;

	}

	public void populatePropertiesInfo(LorriRiaSplittablePanel a_lorririaSplittablePanel, HashMap a_hmHashMatable) {
		// Expects the keys "objectid", "tableid", "selectall" and "addDeleteflag". An
		// addDeleteflag of "1" adds the node to the view and "0" removes it. Failures, including a
		// missing flag, are only printed by the catch below.
		m_strTreeNodeID = (String) a_hmHashMatable.get("objectid");
		m_strTableID = (String) a_hmHashMatable.get("tableid");
		m_strDisplayChildFlag = (String) a_hmHashMatable.get("selectall");
		m_strAddDeleteFlag = (String) a_hmHashMatable.get("addDeleteflag");
		LorririaSplitPane lorririaSplitPane = null;
		try {
			String currentTool =  ((EcsMainFrame) a_lorririaSplittablePanel.getTopLevelAncestor()).getSelectedToolbarButton();

			String focusedTabLabel = CommonClass.getTextForFocusedToolbarLabel(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel());

			// Acts only while the focused toolbar tab reads "Performance", ignoring case.
			if (focusedTabLabel.equalsIgnoreCase("Performance")) {
				HashMap targetTables = a_lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables;
				if (targetTables != null) {
					if (!targetTables.containsKey(m_strTableID)) { // adding the new data

						 m_arrlistDisplayData = new ArrayList();
							m_arrlistDisplayData.add(m_strTreeNodeID);
							populateComponents(a_lorririaSplittablePanel);
						// The entry is stored only when populateComponents has produced table
						// information. Its keys are read back by the update branch below.
						if (m_jTableInformationDAO != null) {
							HashMap l_hashmap = new HashMap();
							ArrayList list = new ArrayList();
							list.add(m_strTreeNodeID);
							l_hashmap.put("List", list);
							l_hashmap.put("tableInfo", m_jTableInformationDAO);
							l_hashmap.put("Object", m_s_lorriRiaSplittablePanel_CenterTop);
							l_hashmap.put("Legend", m_customchartLegend);
							l_hashmap.put("displaySeries", m_vecShowingData);
							l_hashmap.put("displayLegend", m_vecDisplayLegend);
							l_hashmap.put("chartData",m_eccDynamicChartData);
							l_hashmap.put("chart",m_jcchartPerformanceChart);
							l_hashmap.put("heading",m_jlblTitle);
							l_hashmap.put("supportpanel",m_eccSupportPanels);
							a_lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put(m_strTableID, l_hashmap);
						}

					} else if (!targetTables.isEmpty() && targetTables.containsKey(m_strTableID)) { // update the data
						 HashMap l_hashmap = (HashMap) a_lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get(m_strTableID);

							if (m_strAddDeleteFlag.equalsIgnoreCase("1")) {
								m_s_lorriRiaSplittablePanel_CenterTop = (LorriRiaSplittablePanel) l_hashmap.get("Object");
								 LorriRiaSplittablePanel l_ewaverightSplittablePanel = (LorriRiaSplittablePanel) m_s_lorriRiaSplittablePanel_CenterTop.getParent();
								 ArrayList l_list = (ArrayList) l_hashmap.get("List");
								 // Duplicates are not checked here, and the remove in the branch
								 // below drops only one occurrence.
								 l_list.add(m_strTreeNodeID);
								 m_arrlistDisplayData = l_list;
								 // The old panel is detached before rebuilding because
								 // populateComponents replaces the static panel field. The new
								 // panel is then appended at the end of the same parent.
								 l_ewaverightSplittablePanel.remove(m_s_lorriRiaSplittablePanel_CenterTop);
								 populateComponents(a_lorririaSplittablePanel);
								 l_ewaverightSplittablePanel.add(m_s_lorriRiaSplittablePanel_CenterTop);
								 l_hashmap.put("Object", m_s_lorriRiaSplittablePanel_CenterTop);
								 l_hashmap.put("tableInfo", m_jTableInformationDAO);
								 l_hashmap.put("Legend", m_customchartLegend);
								 l_hashmap.put("displaySeries", m_vecShowingData);
								 l_hashmap.put("displayLegend", m_vecDisplayLegend);
									l_hashmap.put("chartData",m_eccDynamicChartData);
									l_hashmap.put("chart",m_jcchartPerformanceChart);
									l_hashmap.put("heading",m_jlblTitle);
									a_lorririaSplittablePanel.updateUI();
							 }

							if (m_strAddDeleteFlag.equalsIgnoreCase("0")) {
								// The flag is switched to "1" before rebuilding because
								// populateComponents builds a new panel only when the flag is "1".
								// The switch comes after the add branch above has been tested, so
								// one call never takes both branches.
								m_strAddDeleteFlag="1";
								m_s_lorriRiaSplittablePanel_CenterTop = (LorriRiaSplittablePanel) l_hashmap.get("Object");
								LorriRiaSplittablePanel l_ewaverightSplittablePanel = (LorriRiaSplittablePanel) m_s_lorriRiaSplittablePanel_CenterTop.getParent();
								ArrayList l_list = (ArrayList) l_hashmap.get("List");
								l_list.remove(m_strTreeNodeID);
								m_arrlistDisplayData = l_list;
								// Once the last node is removed, the panel goes and the table ID
								// entry is dropped from hmTargetTables. The next selection of this
								// table therefore takes the add path.
								if (m_arrlistDisplayData.isEmpty()) {
									l_ewaverightSplittablePanel.remove(m_s_lorriRiaSplittablePanel_CenterTop);
									a_lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.remove(m_strTableID);
								} else {
									l_ewaverightSplittablePanel.remove(m_s_lorriRiaSplittablePanel_CenterTop);

									m_arrlistDisplayData = l_list;
									populateComponents(a_lorririaSplittablePanel);
									l_ewaverightSplittablePanel.add(m_s_lorriRiaSplittablePanel_CenterTop);
									l_hashmap.put("Object", m_s_lorriRiaSplittablePanel_CenterTop);
									l_hashmap.put("tableInfo", m_jTableInformationDAO);
									l_hashmap.put("Legend", m_customchartLegend);
									l_hashmap.put("displaySeries", m_vecShowingData);
									l_hashmap.put("displayLegend", m_vecDisplayLegend);
									l_hashmap.put("chartData",m_eccDynamicChartData);
									l_hashmap.put("chart",m_jcchartPerformanceChart);
									l_hashmap.put("heading",m_jlblTitle);
								}
								a_lorririaSplittablePanel.updateUI();
							}
					}

				}
			}
		} catch (Exception e1) {
			System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" + e1.getMessage());
		}
	}

	/**
	 * This method used to set the name for the nodes selected in tree so that it can be
	 * used to create or update list of nodes for a particular performance view.
	 * It set the name or id of the selected node in trees.
	 * @param a_hmapTargetTable - HashMap containing key value pair of selected tree nodes, name or id of the nodes.
	 * @return String which is the head name for the selected performance view.
	 */

	public String toDisplay(HashMap a_hmapTargetTable) {

		// "null" is a literal marker meaning nothing has been joined yet, so an empty map returns
		// the string "null". Keys are joined in the map's iteration order, and m_iNoOfComp counts
		// them.
		String l_strMultipleSelect = "null";
		int l_iCount = 0;
		boolean isAllDisplayed = false;
		// isAllDisplayed ends true only when every displayed ID is among the map's values. An empty display
		// list leaves it false, so every key is used.
		for (int i = 0; i < m_arrlistDisplayData.size(); i++) {
			if (a_hmapTargetTable.containsValue(m_arrlistDisplayData.get(i).toString())) {
				isAllDisplayed = true;
			} else {
				isAllDisplayed = false;
				break;
			}

		}

		if (isAllDisplayed) {
			Set pTableIDs = a_hmapTargetTable.keySet();
			Iterator itr = pTableIDs.iterator();
			while (itr.hasNext()) {

				String l_strID = itr.next().toString();
				if (m_arrlistDisplayData.contains(a_hmapTargetTable.get(l_strID))) {
					if (l_strMultipleSelect.equalsIgnoreCase("null")) {
						l_strMultipleSelect = l_strID;
						m_iNoOfComp =1;
					} else {
						l_strMultipleSelect = l_strMultipleSelect + "," + l_strID;
						m_iNoOfComp++;
					}
				}
			}
		} else {

			Set pTableIDs = a_hmapTargetTable.keySet();
			Iterator itr = pTableIDs.iterator();
			while (itr.hasNext()) {
				String l_strID = itr.next().toString();
				if (l_strMultipleSelect.equalsIgnoreCase("null")) {
					l_strMultipleSelect = l_strID;
					m_iNoOfComp = 1;

				} else {
					l_strMultipleSelect = l_strMultipleSelect + "," + l_strID;
					m_iNoOfComp++;
				}
			}
		}
		return l_strMultipleSelect;
	}

	/**
	 * This method used to create java components for data fetched and formed as HashMap to display in table.
	 * This returns parsed data of performance view in the form of LorririaSplitPanel.
	 * This used to display table data in corresponding panes.
	 * Here if the data to be displayed in chart then,it populate the chart with table data before returning the panel.
	 * @param a_lorririaSplittablePanel - LorriRiaSplittablePanel.
	 *
	 */
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel a_lorririaSplittablePanel) {

		HashMap l_HashMapCheckedLegendItems = new HashMap();
		m_vecDisplayLegend= new Vector();
		try
		{
		// The legend file is read on every call. If parsing fails, the map stays empty and no
		// legend name is selected.
		m_eccRelationInfoParser.parse("xmlfiles/performance/EccPerformance_ChartLegend.xml");
		l_HashMapCheckedLegendItems = m_eccRelationInfoParser.getDisplayData();
		}
		catch(Exception ex)
		{}
		for(Iterator i=l_HashMapCheckedLegendItems.keySet().iterator();i.hasNext();)
		{
			HashMap l_hmLegend = (HashMap)l_HashMapCheckedLegendItems.get(i.next().toString());
			// Only entries whose "selected" value is "true", in any case, become display legends.
			if(l_hmLegend.get("selected").toString().equalsIgnoreCase("true"))
				{
				m_vecDisplayLegend.add(l_hmLegend.get("name").toString());
				}
		}


		Object tableTop = null;
		Object perfTable = null;
		Object splitMainPanel = null;
		Object findMenuBar = null;
		ParseTable parseTable = new ParseTable();
		Vector mainVector = new Vector();

		// parse the xml specifically for the selected tree node
		mainVector = parseTable.parseTargetXML(parseTable.parseXml(m_strFileName), m_strTableID);
		// If parsing gives nothing, no component is touched and null is returned.
		if (mainVector != null) {
			//allocate the datavector and column vector from the vector that we got
			Vector columnVector = (Vector) mainVector.elementAt(0);
			Vector dataVector = (Vector) mainVector.elementAt(1);

			HashMap hmHashMapDisplayDataTree = (HashMap) mainVector.elementAt(2);
			HashMap targetTables = (HashMap) mainVector.elementAt(3);
			// toDisplay leaves the count unchanged when no key matches, so it is reset first.
			m_iNoOfComp = 0;
			// m_strHeading has to be set before getDisplayRowsVector, which keeps only the rows
			// whose key occurs in it.
			m_strHeading = toDisplay(targetTables);
			Vector displayRowVector = getDisplayRowsVector(hmHashMapDisplayDataTree);
			Vector vecScrollColumns = new Vector(15);

			Vector vecFrozenColumns = new Vector(5);

			// the first two columns are frozen, the rest go to the scrollable table
			for (int j = 0; j < columnVector.size(); j++) {
				if (j < 2) {
					vecFrozenColumns.insertElementAt(columnVector.elementAt(j), vecFrozenColumns.size());
				} else {
					vecScrollColumns.insertElementAt(columnVector.elementAt(j), vecScrollColumns.size());
				}

			}
			// This strips the first two cells from every row in displayRowVector. The model on the
			// next line is built from the same row vectors after they have lost those cells.
			Vector frozenRows = fetchFrozenRowData(displayRowVector, 2);
			LorririaAttributiveCellTableModel lorririaAttributiveCellTableModel_01 = new LorririaAttributiveCellTableModel(displayRowVector, vecScrollColumns);
			LorriRiaSplittablePanel lorriRiaSplittablePanel = a_lorririaSplittablePanel;
			EcsMainFrame mainFrame = ((EcsMainFrame) lorriRiaSplittablePanel.getTopLevelAncestor());
			LorriRiaSplittablePanel tablePanel = lorriRiaSplittablePanel.getCurrentFocusedPanel();
			try {
				m_commonClass.changeEraserIcon(tablePanel, true);
				//Retrieve the tablePanel
				LorriRiaSplittablePanel lorririaSplittablePanel = (LorriRiaSplittablePanel) tablePanel.getComponent(1, true);
				// A new view is built only in add mode.
				if (m_strAddDeleteFlag.equalsIgnoreCase("1")) {
				m_s_lorriRiaSplittablePanel_CenterTop = new LorriRiaSplittablePanel();
				m_s_lorriRiaSplittablePanel_CenterTop.setName(m_strTableID);

				LorriRiaSplittablePanel FindPanel = m_commonClass.createFindPanel(m_s_lorriRiaSplittablePanel_CenterTop.vecComponents);

				// to create action panel and add it to the panel
				m_eccSupportPanels.setHeading(m_strTableHead);
				l_lorriRiaSplittablePanel_TopAction = m_eccSupportPanels.createTopActionPanel(m_s_lorriRiaSplittablePanel_CenterTop);
				m_jlblTitle = m_eccSupportPanels.getTitle();
				LorriRiaSplittablePanel lorririaSplittablePaneltop = new LorriRiaSplittablePanel();
				lorririaSplittablePaneltop.setLayout(new BorderLayout());
				lorririaSplittablePaneltop.add(l_lorriRiaSplittablePanel_TopAction, BorderLayout.NORTH);

				LorriRiaSplittablePanel lorririaSplittablePanel_MainTable = new LorriRiaSplittablePanel();
				lorririaSplittablePanel_MainTable.setLayout(new BorderLayout());

				//Creating the HostMonitoring table

				m_lorriRiaSplittablePanel_Top = new LorririaMultiSpanCellTable(lorririaAttributiveCellTableModel_01);

				JTableHeader jTableHeader = m_lorriRiaSplittablePanel_Top.getTableHeader();
				jTableHeader.setReorderingAllowed(true);
				jTableHeader.setUI(new TableHeaderUIImpl());

				// The last column is passed as the one excluded from even-row striping.
				setCellRenderer(m_lorriRiaSplittablePanel_Top, m_lorriRiaSplittablePanel_Top.getColumnCount() - 1);
				for (int rowIndex = 0; rowIndex < m_lorriRiaSplittablePanel_Top.getRowCount(); rowIndex++) {
					m_lorriRiaSplittablePanel_Top.setRowHeight(rowIndex, 25);
				}
				JScrollPane jScrollPaneTop_01 = new JScrollPane(m_lorriRiaSplittablePanel_Top);
				jScrollPaneTop_01.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				jScrollPaneTop_01.setBorder(new EmptyBorder(0, 0, 0, 0));

				m_jTableInformationDAO = new JTableInformationDAO();
				m_jTableInformationDAO.setColumnVector(vecScrollColumns);
				m_jTableInformationDAO.setDataVector(dataVector);
				m_jTableInformationDAO.setTable(m_lorriRiaSplittablePanel_Top);
				m_jTableInformationDAO.setTableID(m_strTableID);
				m_jTableInformationDAO.setDisplayData(displayRowVector);
				m_jTableInformationDAO.setTableModel(lorririaAttributiveCellTableModel_01);
				m_jTableInformationDAO.setTableName(m_strTableHead);
				m_jTableInformationDAO.setDisplayDataHashMap(hmHashMapDisplayDataTree);


				m_commonClass.calcColumnWidths(m_lorriRiaSplittablePanel_Top);
				setupTable(m_lorriRiaSplittablePanel_Top, true);

				jScrollPaneTop_01.setBackground(m_clrBgcolor);
				jScrollPaneTop_01.getViewport().setBackground(m_clrBgcolor);


				//Populating the data for frozen columns

				LorririaAttributiveCellTableModel lorririaAttributiveCellTableModel_02 = new LorririaAttributiveCellTableModel(frozenRows, vecFrozenColumns);
				LorririaMultiSpanCellTable m_lorriRiaSplittablePanel_Left = new LorririaMultiSpanCellTable(lorririaAttributiveCellTableModel_02);
				m_lorriRiaSplittablePanel_Left.getTableHeader().setReorderingAllowed(true);
				// This runs after setupTable on the main table, so the main header stays
				// reorderable. The frozen header is locked again by setupTable below.
				m_lorriRiaSplittablePanel_Top.getTableHeader().setReorderingAllowed(true);

				setCellRenderer(m_lorriRiaSplittablePanel_Left, 0);
				m_commonClass.calcColumnWidths(m_lorriRiaSplittablePanel_Left);
				setupTable(m_lorriRiaSplittablePanel_Left, false);

				JViewport jViewport1 = new JViewport();
				jViewport1.setView(m_lorriRiaSplittablePanel_Left);
				jViewport1.setPreferredSize(m_lorriRiaSplittablePanel_Left.getPreferredSize());
				jViewport1.setBackground(m_clrBgcolor);
				// As the row header, the frozen table stays in place while the main table scrolls
				// sideways. Its header fills the upper-left corner.
				jScrollPaneTop_01.setRowHeader(jViewport1);
				jScrollPaneTop_01.setCorner(JScrollPane.UPPER_LEFT_CORNER, m_lorriRiaSplittablePanel_Left.getTableHeader());

				m_s_lorriRiaSplittablePanel_CenterTop.addComponetsToVector(FindPanel);
				LorriRiaSplittablePanel lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer = new LorriRiaSplittablePanel();
				lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer.setLayout(new CardLayout());


				LorriRiaSplittablePanel lorririaSplittablePanel_LorriRiaSplittablePanel_ChartAndLegendContainer = new LorriRiaSplittablePanel();

				m_jcchartPerformanceChart.getHeader().setVisible(true);//setting chart header
				((JLabel) m_jcchartPerformanceChart.getHeader()).setText("Editable Chart");
				m_jcchartPerformanceChart.getFooter().setVisible(true);//setting chart footer
				m_jcchartPerformanceChart.getLegend().setVisible(true);//setting chart legend

				m_jcchartPerformanceChart.getChartArea().getXAxis(0).setAnnotationMethod(JCAxis.POINT_LABELS);//setting default annotation format for x-axis

				m_jcchartPerformanceChart.setBackground(new Color(255,255,247));
				SimpleDateFormat sdfDate = new SimpleDateFormat("MMM d, yyyy h:mm:s a 'to now'");
		        	Calendar l_calendarTime = Calendar.getInstance();
				l_calendarTime.setTime(new Date());
				// The chart heading names a start four hours before now; opened at 3:00 PM, it
				// reads from 11:00 AM.
				l_calendarTime.add(Calendar.HOUR, -4);
		        	((JLabel) m_jcchartPerformanceChart.getHeader()).setText("Performance Chart - From "+sdfDate.format(l_calendarTime.getTime()));
		        	m_jcchartPerformanceChart.getLegend().setVisible(false);
		        	m_jcchartPerformanceChart.getChartArea().setAxisBoundingBox(true);

		        	// The string argument only selects the Vector overload. The DAO must already
		        	// hold the display map set above, and the result feeds the legend built below.
		        	m_vecShowingData = legendDisplayItems(m_jTableInformationDAO, "Overloading");
		        	m_eccDynamicChartData = new EccPerformanceDynamicChartDataProvider(m_jcchartPerformanceChart,m_vecDisplayLegend,"true");
		        	m_eccDynamicChartData.update(m_jcchartPerformanceChart,m_vecDisplayLegend,"true");
		        	m_jcchartPerformanceChart.setAllowUserChanges(true);

				JScrollPane jscrollChart = new JScrollPane(m_jcchartPerformanceChart, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// The viewport is padded by 10 pixels across and 20 down around the chart's
				// preferred size.
				jscrollChart.getViewport().setPreferredSize(new Dimension((m_jcchartPerformanceChart.getPreferredSize().width + 10), (m_jcchartPerformanceChart.getPreferredSize().height + 20)));
				jscrollChart.getViewport().setBackground(m_clrBgcolor);

				// chart on top, legend below
				LorririaSplitPane chartLegendSpliPane = new LorririaSplitPane(LorririaSplitPane.VERTICAL_SPLIT);
				chartLegendSpliPane.setBackground(m_clrBgcolor);
				chartLegendSpliPane.setTopComponent(jscrollChart);
				chartLegendSpliPane.setInitialDividerLocation(350);
				chartLegendSpliPane.setBottomComponent(m_customchartLegend.getScrollableLegend(m_vecShowingData,m_vecDisplayLegend));

				JPanel jPanelRight = new JPanel();
				jPanelRight.setLayout(new BorderLayout());
				jPanelRight.add(jScrollPaneTop_01, BorderLayout.NORTH);
				jPanelRight.setBackground(m_clrBgcolor);

				lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer.add("table", jPanelRight);
				lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer.add("chart", chartLegendSpliPane);
				((CardLayout)lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer.getLayout()).show(lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer, "table");
				m_s_lorriRiaSplittablePanel_CenterTop.addComponetsToVector(lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer);

				lorririaSplittablePanel_MainTable.add(FindPanel, BorderLayout.NORTH);
				lorririaSplittablePanel_MainTable.add(lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer, BorderLayout.CENTER);
				lorririaSplittablePanel_MainTable.setSize(lorririaSplittablePanel_LorriRiaSplittablePanel_ShowHideContainer.getSize());
				lorririaSplittablePanel_MainTable.setBackground(m_clrBgcolor);

				m_s_lorriRiaSplittablePanel_CenterTop.setLayout(new BorderLayout());
				m_s_lorriRiaSplittablePanel_CenterTop.add(lorririaSplittablePanel_MainTable, BorderLayout.CENTER);
				m_s_lorriRiaSplittablePanel_CenterTop.setSize(lorririaSplittablePanel_MainTable.getSize());
				m_s_lorriRiaSplittablePanel_CenterTop.add(lorririaSplittablePaneltop, BorderLayout.NORTH);

				LorriRiaSplittablePanel resizePanel = CommonClass.constructResizePanel(jScrollPaneTop_01);
				m_s_lorriRiaSplittablePanel_CenterTop.add(resizePanel, BorderLayout.SOUTH);

				// One updater thread is created per row, each started by its own constructor.
				for (int rowIndex = 0; rowIndex < m_lorriRiaSplittablePanel_Top.getRowCount(); rowIndex++) {
					new TableDataUpdater(m_lorriRiaSplittablePanel_Top, m_lorriRiaSplittablePanel_Left, rowIndex);
				}
				m_lorriRiaSplittablePanel_Left.setName("frozenTable");
				m_lorriRiaSplittablePanel_Top.setName("tableTop");
				m_s_lorriRiaSplittablePanel_CenterTop.setName(m_strTableID);
				// Caps the view at 170 pixels high within the vertical BoxLayout used below.
				m_s_lorriRiaSplittablePanel_CenterTop.setMaximumSize(new Dimension(30000, 170));

				// While no table is registered, the container is cleared and switched to a
				// vertical BoxLayout. Later views are appended under it.
				if (a_lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.size()==0) {
					lorririaSplittablePanel.removeAll();
					lorririaSplittablePanel.setLayout(new BoxLayout(lorririaSplittablePanel, BoxLayout.Y_AXIS));
					lorririaSplittablePanel.add(m_s_lorriRiaSplittablePanel_CenterTop);
				} else {
					lorririaSplittablePanel.add(m_s_lorriRiaSplittablePanel_CenterTop);
				}
				if (a_lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.size()==0) {
					lorririaSplittablePanel.removeAll();
					lorririaSplittablePanel.setLayout(new BoxLayout(lorririaSplittablePanel, BoxLayout.Y_AXIS));
					lorririaSplittablePanel.add(m_s_lorriRiaSplittablePanel_CenterTop);
				} else {
					lorririaSplittablePanel.add(m_s_lorriRiaSplittablePanel_CenterTop);
				}
				m_s_lorriRiaSplittablePanel_CenterTop.setBackground(m_clrBgcolor);
				lorririaSplittablePanel.setBackground(m_clrBgcolor);
			}  else {
				lorririaSplittablePanel.remove(m_lorriRiaSplittablePanel_Remove);
				lorririaSplittablePanel.updateUI();
			} // end of add delete flag
				mainFrame.setTablePanel(lorririaSplittablePanel);

				mainFrame.repaint();

			} catch (Exception e) {
				System.out.println("Error in populateComponents" + e.getMessage());
			}

			return a_lorririaSplittablePanel;
		}
		return null;
	}

	LorriRiaSplittablePanel l_lorriRiaSplittablePanel_TopAction = null;

	/**
	 * One renderer instance is shared by every column, so each colour setter changes it for the
	 * whole table. a_iColumnToEmit only decides which setter is called. With no rows, the inner
	 * loop never runs and no renderer is installed.
	 */
	private void setCellRenderer(JTable a_table, int a_iColumnToEmit) {

		try {

			LorririaAttributiveCellRenderer attributiveCellRenderer = new LorririaAttributiveCellRenderer();
			for (int i = 0; i < a_table.getColumnCount(); i++) {
				for (int j = 0; j < a_table.getRowCount(); j++) {
					attributiveCellRenderer.setOpaque(true);
					a_table.getColumnModel().getColumn(i).setCellRenderer(attributiveCellRenderer);
					{
						if (i != a_iColumnToEmit && j % 2 == 0) {
							attributiveCellRenderer.setTheFirstBackground(new Color(255, 254, 206));

						} else {
							attributiveCellRenderer.setTheSecondBackground(Color.white);
						}
					}
				}
			}
		} catch (Exception _e) {
			System.out.println("Error in setCellRenderer for PopulateSymmetrixHostMonitoring");
		}
	}

	/**
	 * This method creates a vector of row vectors out of the Display data HashMap that is passed to it as parameter.
	 * This method is used in creating Java Table for the data that has been parsed.
	 */
	protected Vector getDisplayRowsVector(HashMap displayData) {
		Iterator iter = displayData.keySet().iterator();
		Vector jTableInformationDAOVector = (m_jTableInformationDAO == null) ? null : m_jTableInformationDAO.getDisplayData();
		Vector retDisplayVector = new Vector();
		String key = "";
		Vector colVector = null;
		while (iter != null && iter.hasNext()) {
			key = (String) iter.next();
			// A key is kept when it is one of the comma-separated entries of m_strHeading, so a
			// heading "10" does not keep key "1". Each kept row is a new Vector of new LorririaTableUserObject
			// instances, so removing cells from the returned rows leaves displayData's vectors as
			// they are.
			if (("," + m_strHeading + ",").indexOf("," + key + ",") != -1) {
				colVector = (Vector) displayData.get(key);
				Vector newColVector = new Vector(colVector.size());
				for (int i = 0; i < colVector.size(); i++) {
					LorririaTableUserObject cellObject = (LorririaTableUserObject) colVector.elementAt(i);
					newColVector.insertElementAt(new LorririaTableUserObject(cellObject), i);
				}
				retDisplayVector.addElement(newColVector);
			} // end of if
		}

		return retDisplayVector;
	}

	/**
	 * Removes the first cols cells from each row of displayData in place and returns them as
	 * separate rows. Non-empty display strings of the removed cells are appended to
	 * m_vecShowingData, once each. A row shorter than cols yields as many cells as it has.
	 */
	protected Vector fetchFrozenRowData(Vector displayData, int cols) {
		Vector frozenRowData = new Vector();
		Vector colsVector = null;
		Vector frozenDataVector = null;

		for (int i = 0; i < displayData.size(); i++) {
			colsVector = (Vector) displayData.elementAt(i);
			frozenDataVector = new Vector();

			for (int j = 0; j < cols && j < colsVector.size(); j++) {
				LorririaTableUserObject cellObject = (LorririaTableUserObject) colsVector.elementAt(j);
				// collect the row names for the chart legend
				if (cellObject.getDisplayString() != null && !m_vecShowingData.contains(cellObject.getDisplayString()) && cellObject.getDisplayString().length() > 0) {
					m_vecShowingData.add(cellObject.getDisplayString());
				}
				frozenDataVector.insertElementAt(cellObject, j);
			}

			for (int k = 0; k < frozenDataVector.size(); k++) {
				colsVector.remove(frozenDataVector.elementAt(k));
			}

			frozenRowData.insertElementAt(frozenDataVector, frozenRowData.size());
		}

		return frozenRowData;
	}

	/**
	 * This method used to update and alter the table data with new data when user
	 * reselect tree nodes to display more information between regular interval of updates.
	 * @param a_jTableInformationDAO - DAO class that has values to be update on table for selcted performance view.
	 * @return <code>int</code> - Number of rows now shown in the table.
	 */
	protected int alterTable(JTableInformationDAO a_jTableInformationDAO) {
		// Returns the number of rows now shown, or 0 when the DAO is null or any step fails.
		int newRows = 0;
		try {
			if (a_jTableInformationDAO == null)
				return 0;
			HashMap l_hmDisplayData = a_jTableInformationDAO.getDisplayDataHashMap();

			JTable table = a_jTableInformationDAO.getTable();
			// Relies on the layout built in populateComponents: the table sits in a JScrollPane
			// viewport whose row header holds the frozen table.
			JScrollPane jtableHeaderPanelInner = (JScrollPane) (table.getParent().getParent());

			JTable tableLeft = (JTable) ((jtableHeaderPanelInner.getRowHeader())).getView();

			int l_iTempCol = 0;
			HashMap l_displayJhash = l_hmDisplayData;
			// Rows are chosen by m_strHeading, so it must be current before this call.
			Vector displayRows = getDisplayRowsVector(l_displayJhash);
			Vector frozenRows = fetchFrozenRowData(displayRows, 2);
			Vector columns = new Vector(table.getColumnCount());
			for (int i = 0; i < table.getColumnCount(); i++) {
				columns.insertElementAt(table.getColumnName(i), columns.size());
			}
			Vector frozenColumns = new Vector(tableLeft.getColumnCount());
			for (int i = 0; i < tableLeft.getColumnCount(); i++) {
				frozenColumns.insertElementAt(tableLeft.getColumnName(i), frozenColumns.size());
			}

			LorririaAttributiveCellTableModel lorririaAttributiveCellTableModel_Table = new LorririaAttributiveCellTableModel(displayRows, columns);

			table.setModel(lorririaAttributiveCellTableModel_Table);
			setCellRenderer(table, table.getColumnCount() - 1);

			LorririaAttributiveCellTableModel lorririaAttributiveCellTableModel_TableLeft = new LorririaAttributiveCellTableModel(frozenRows, frozenColumns);
			tableLeft.setModel(lorririaAttributiveCellTableModel_TableLeft);
			for (int Jr = 0; Jr < lorririaAttributiveCellTableModel_TableLeft.getColumnCount(); Jr++) {

				LorririaAttributiveCellRenderer renderer = new LorririaAttributiveCellRenderer();
				for (int Ir = 0; Ir < lorririaAttributiveCellTableModel_TableLeft.getRowCount(); Ir++) {
					tableLeft.getColumnModel().getColumn(Jr).setCellRenderer(renderer);
					if (Ir % 2 == 0) {
						renderer.setTheFirstBackground(new Color(255, 254, 206));
					} else {
						renderer.setTheSecondBackground(Color.white);
					}

				}
			}
			setupTable(tableLeft, false);

			m_commonClass.calcColumnWidths(tableLeft);

			table.setShowGrid(true);
			tableLeft.setShowGrid(true);

			a_jTableInformationDAO.setTableID(m_strTableID);
			a_jTableInformationDAO.setDisplayData(displayRows);
			a_jTableInformationDAO.setTableModel(lorririaAttributiveCellTableModel_Table);
			a_jTableInformationDAO.setTableName(m_strTableHead);
			table.setPreferredScrollableViewportSize(new Dimension(table.getPreferredSize().width, table.getPreferredSize().height));

			tableLeft.setPreferredScrollableViewportSize(new Dimension(tableLeft.getPreferredSize().width, tableLeft.getPreferredSize().height));

			((JComponent) table.getParent()).setPreferredSize(new Dimension(table.getPreferredScrollableViewportSize().width,
					(table.getPreferredScrollableViewportSize().height + 40)));

			((JComponent) tableLeft.getParent()).setPreferredSize(new Dimension(tableLeft.getPreferredScrollableViewportSize().width,
					(tableLeft.getPreferredScrollableViewportSize().height + 40)));
			EcsMainFrame mainFrame = ((EcsMainFrame) jtableHeaderPanelInner.getTopLevelAncestor());

			setupTable(table, true);
			newRows = displayRows.size();
			tableLeft.repaint();
		} catch (Exception _e) {
			System.out.println("Error in alterTable of populatesymmetrixhostmonitoring:" + _e.getMessage());
			_e.printStackTrace();
		}
		return newRows;
	}
	/**
	*	This method is used to create and setup a Java Swing JTable. The various style settings for the JTable that has been
	*	have been created is done in this block of code.
	***/
	private void setupTable(JTable lorriRiaLeftTable, boolean hasSpecialHeaders) {
    lorriRiaLeftTable.setGridColor(new Color(92, 82, 55).darker());
    lorriRiaLeftTable.setShowGrid(true);
    lorriRiaLeftTable.setShowHorizontalLines(true);
    lorriRiaLeftTable.setShowVerticalLines(true);
    // The header height is fixed at 38 pixels.
    lorriRiaLeftTable.getTableHeader().setPreferredSize(new Dimension(lorriRiaLeftTable.getPreferredSize().width, 38));
    if(hasSpecialHeaders) {
    lorriRiaLeftTable.getTableHeader().setDefaultRenderer(new LineFeedHeaderRenderer());
    lorriRiaLeftTable.getTableHeader().setUI(new TableHeaderUIImpl());
    }

		 lorriRiaLeftTable.setColumnSelectionAllowed(false);
        lorriRiaLeftTable.getTableHeader().setBackground((new Color(92, 82, 55)).brighter());
		 lorriRiaLeftTable.getTableHeader().setForeground(Color.white);
		 // With auto-resize off, wide tables scroll horizontally instead of squeezing their
		 // columns.
		 lorriRiaLeftTable.setAutoResizeMode(LorririaMultiSpanCellTable.AUTO_RESIZE_OFF);

		lorriRiaLeftTable.getTableHeader().setAutoscrolls(false);
		lorriRiaLeftTable.getTableHeader().setReorderingAllowed(false);
		lorriRiaLeftTable.getColumnModel().setColumnSelectionAllowed(false);


		// The viewport width is the sum of the column widths.
		lorriRiaLeftTable.setPreferredScrollableViewportSize(new Dimension(
		    lorriRiaLeftTable.getColumnModel().getTotalColumnWidth(), lorriRiaLeftTable.getPreferredSize().height));

  }
	/**
	 * This method updates table with new data that is there present values for that particular performance
	 * view is various columns of table behiving as attributes to node that has been selected.
	 *
	 * @param a_lorririaMultiSpanCellTable - Reference to the table that needs to be updated.
	 * @param a_iCellIndex - 1-based index of the first column to update.
	 * @param a_iColumn - 1-based index of the last column to update.
	 */

	private void updateTable(LorririaMultiSpanCellTable a_lorririaMultiSpanCellTable, int a_iCellIndex, int a_iColumn) {
		String columnHead = "";
		String l_strPerformanceViewData = "";
		LorririaTableUserObject t = null;
		try {
			// insure that theindex value of the column is present with the range of available number of Column
			if (a_iCellIndex < 1 || (a_iCellIndex > a_lorririaMultiSpanCellTable.getColumnCount())) {
				return;
			}
			if (a_iColumn > a_lorririaMultiSpanCellTable.getColumnCount())
			{
				return;
			}
			// convert the 1-based column indexes to 0-based
			a_iCellIndex = a_iCellIndex - 1;

			a_iColumn = a_iColumn - 1;
			for (int i = 0; i < a_lorririaMultiSpanCellTable.getRowCount(); i++) {
				for (int j = a_iCellIndex; (j < a_lorririaMultiSpanCellTable.getColumnCount() && j <= a_iColumn); j++) {
					columnHead = a_lorririaMultiSpanCellTable.getColumnName(j);
					// Get the data to populate table for performance view.
					l_strPerformanceViewData = DataGenerator.getPerformanceViewData(columnHead);
					// the Severity column shows an icon instead of text
					if (columnHead.equals("Severity")) {
						// Severity cells take the generated value as an image URL rather than as
						// text.
						t = ((LorririaTableUserObject) a_lorririaMultiSpanCellTable.getValueAt(i, j));
						if (t != null) {
							t.setImageUrl(l_strPerformanceViewData);
						}
					} else {
						t = (LorririaTableUserObject) a_lorririaMultiSpanCellTable.getValueAt(i, j);
						if (t != null) {
							t.setDisplayString(l_strPerformanceViewData);
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println("error in adding table updation:");
		}
		a_lorririaMultiSpanCellTable.repaint();
	}

	/**
	 * This method used to retrun the ID or name of the component selected in tree to display corresponfing performance data.
	 * This return as String for parsing purpose.
	 * It builds the comma separated list of keys to show according to newly selected nodes in tree.
	 * @param a_hmapTargetTable - HashMap containing key value pair of selected tree nodes, name or id of the nodes.
	 * @return String which is the head name for the selected performance view.
	 */

	protected String decideRowsToShow(HashMap a_hmapTargetTable) {
		Set set = a_hmapTargetTable.keySet();
		Iterator itr = null;
		String strPrevId = "";
		String strCurrentId = "";
		String currId = "";
		String id = "";
		// join all keys of a_hmapTargetTable
		for ( Iterator i = set.iterator(); i.hasNext(); ) {
			id = (String) i.next();
			if (currId.equals("")) {
				currId = id;
			} else {
				currId = currId + "," + id;
			}
		} // end of for
		// In add mode, the result is all keys if no key contains m_strTreeNodeID. Otherwise it is
		// the current heading followed by every key containing the node ID. With keys "A_1" and
		// "B_1", node "A" and heading "B_1", the result is "B_1,A_1". Matching is by substring.
		if (m_strAddDeleteFlag.equals("1")) {
			if (currId.indexOf(m_strTreeNodeID) == -1) {
				strPrevId = currId;
			} else {
				strPrevId = m_strHeading;
				// append the ids of the selected component to the current heading
				StringTokenizer token = new StringTokenizer(currId, ",", false);
				while (token.hasMoreTokens()) {
					id = token.nextToken();
					if (id.indexOf(m_strTreeNodeID) != -1) {
						if (strPrevId.equals("")) {
							strPrevId = id;
						} else {
							strPrevId = strPrevId + "," + id;
						}
					}
				}
			}
		} // end of add flag true
		else {
			// if the current tree id is not present in the keys, show nothing
			if (currId.indexOf(m_strTreeNodeID) == -1) {
				strPrevId = "";
			} else {
				// remove the current tree id from the previous tree selection
				StringTokenizer token = new StringTokenizer(m_strHeading, ",", false);
				while (token.hasMoreTokens()) {
					id = token.nextToken();
					if (id.indexOf(m_strTreeNodeID) == -1) {
						if (strPrevId.equals("")) {
							strPrevId = id;
						} else {
							strPrevId = strPrevId + "," + id;
						}
					}
				}
			}
		} // end of else
		return strPrevId;
	}

	/**
	 * This method used for debugging perpose.
	 */
	private void m_isDebug( String a_strMessage) {
		System.out.println(a_strMessage);
	}

	/**
	 * This method loads the table information of the selected performance view
	 * and decides the rows to show.
	 * @param a_lorririaSplittablePanel - LorriRiaSplittablePanel.
	 * @return always null.
	 */

	protected String[] populateGraphs(LorriRiaSplittablePanel a_lorririaSplittablePanel) {
		// Always returns null. The effect of this method is setting m_jTableInformationDAO and
		// m_strHeading.
		String[] returnString = null;
		try {
			EcsMainFrame mainFrame = ((EcsMainFrame) a_lorririaSplittablePanel.getTopLevelAncestor());
			HashMap targetTables = mainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables;
			m_jTableInformationDAO = (JTableInformationDAO) ((HashMap) a_lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get(m_strTableID)).get("tableInfo");
			// The "nodes" entry is used as the heading, replaced by decideRowsToShow when table
			// information exists.
			m_strHeading = (String) targetTables.get("nodes");
			if (m_jTableInformationDAO != null) {
				m_strHeading = decideRowsToShow(m_jTableInformationDAO.getDisplayDataHashMap());
			}

		} catch (Exception _e) {
			System.out.println("Error in populateGraphs of populatesymmetrixhostmonitoring:" + _e.getMessage());

		}
		return returnString;
	}

	/**
	 * This method collects the row names of the frozen column for the graph.
	 * @param a_jTableInformationDAO - table information of the performance view.
	 * @param a_ecsMainFrame - main frame.
	 * @return the display string of the first frozen cell of each row.
	 */

	protected String[] alterGraph(JTableInformationDAO a_jTableInformationDAO, EcsMainFrame a_ecsMainFrame)
	{
		String strdisplayData[] = null;

		try {
			// The rows are new copies, so stripping frozen cells leaves the DAO's map unchanged.
			// Their display strings still go into m_vecShowingData.
			Vector l_vecDisplayRows = getDisplayRowsVector(a_jTableInformationDAO.getDisplayDataHashMap());
			Vector l_frozenRows = fetchFrozenRowData(l_vecDisplayRows, 2);

			strdisplayData = null;
			LorririaTableUserObject t1 = null;
			Vector l_vecColumn = null;
			// The array has one entry per row, left null for rows with no frozen cell.
			strdisplayData = new String[l_frozenRows.size()];
			for (int row = 0; row < l_frozenRows.size(); row++) { //row loop starts here
				l_vecColumn = (Vector) l_frozenRows.elementAt(row);
				if (l_vecColumn != null) {
					if (l_vecColumn.size() >= 1 ) {
						t1 = ((LorririaTableUserObject) (l_vecColumn.elementAt(0)));
						strdisplayData[row] = t1.getDisplayString();
					}
				}
			}

		} catch (Exception _e) {
			System.out.println("Error in altergraph of populatesymmetrixhostmonitoring:" + _e.getMessage());
		}
		return strdisplayData;
	}
	protected static int fetchSleepTime()
	{
		// Returns a sleep time in milliseconds. It is 6000 ms when there is no main frame, no
		// schedule table, or an empty "schedule_selected" entry.
		int iSleepTime = 0;
		EcsMainFrame emf = EcsMainFrame.getMainFrame();
		if (emf == null)
			iSleepTime = 6000;
		else
		{
			Hashtable hst = EccDCPolicyWizard.getDefaultPerformanceStatisticsScheduledTimeTime(emf);
			if (hst == null)
				iSleepTime = 6000;
			else
			{
				Object objRescheduleTime = null;
				if (hst.get("schedule_selected") != null)
					objRescheduleTime = hst.get("schedule_selected");
				if (objRescheduleTime == null || objRescheduleTime.toString().length() < 1)
					iSleepTime = 6000;
				else
				{
					String strHourOrMinute = objRescheduleTime.toString();
					if (strHourOrMinute.indexOf("Minute") != -1)
					{
						strHourOrMinute = strHourOrMinute.substring(strHourOrMinute.indexOf("_")+1, strHourOrMinute.length());
						if (strHourOrMinute.charAt(0) == '0')
							strHourOrMinute = strHourOrMinute.substring(1, strHourOrMinute.length());
						try
						{
						// Only the text after the first "_" is parsed, with one leading zero
						// dropped. For "Minute_05" that is "5", giving 5 * 6000 = 30000 ms.
						// "Minute_0" leaves an empty string, which fails to parse and falls back
						// to 6000 ms.
						iSleepTime = Integer.parseInt(strHourOrMinute)*6000;
						}
						catch (Exception e)
						{
							iSleepTime = 6000;
						}
					}
					else
					{
						// Any non-empty schedule without "Minute" in it waits 360000 ms, which is
						// six minutes.
						iSleepTime = 360000;
					}
				}
			}
		}
		return iSleepTime;
	}

	/**
	 * Refreshes both tables with values from DataGenerator on a thread of its own.
	 */
	class TableDataUpdater implements Runnable {

		int m_iRowIndex = 0;
		int m_iSleepTime = 1000;
		LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableMain;
		LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableFrozen;
		Thread m_thread_Runner;
		TableDataUpdater(LorririaMultiSpanCellTable a_lorririaMultiSpanCellTableMain, LorririaMultiSpanCellTable a_lorririaMultiSpanCellTableFrozen, int a_iRowIndex) {
			m_lorririaMultiSpanCellTableMain = a_lorririaMultiSpanCellTableMain;

			m_lorririaMultiSpanCellTableFrozen = a_lorririaMultiSpanCellTableFrozen;
			m_iRowIndex = a_iRowIndex;
			m_thread_Runner = new Thread(this);
			m_thread_Runner.start();
		}

		public void run() {
			if (m_lorririaMultiSpanCellTableMain == null || m_lorririaMultiSpanCellTableFrozen == null) return;
			m_iSleepTime = fetchSleepTime();
			try
			{
				Thread.sleep(m_iSleepTime);
				// Each updater refreshes every row of both tables. Its row index decides when it
				// stops, which is as soon as the table has no more rows than that index or the
				// table is detached. The first update waits one full interval.
				while (m_thread_Runner == Thread.currentThread() && m_lorririaMultiSpanCellTableMain.getTopLevelAncestor() != null && m_iRowIndex < m_lorririaMultiSpanCellTableMain.getRowCount()) {
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							// The range 2 to 2 is 1-based, so only the second frozen column (0-based index
							// 1) is refreshed.
							updateTable(m_lorririaMultiSpanCellTableFrozen, 2,2);
							// Passing getColumnCount() - 1 as the 1-based last column leaves the final
							// column untouched. With 6 columns, 0-based columns 0 to 4 are refreshed and
							// column 5 is not.
							updateTable(m_lorririaMultiSpanCellTableMain, 1, m_lorririaMultiSpanCellTableMain.getColumnCount() - 1);
						}
					});
					Thread.sleep(m_iSleepTime);
					// The schedule is read again after each sleep, so a changed schedule applies
					// from the next cycle.
					m_iSleepTime = fetchSleepTime();
				} // while block ends
			} catch (Throwable ex) {
				System.out.println("Error in running the thread that updates data into the tables" + ex.getMessage());
			}
		}
	}

	public String[] legendDisplayItems(JTableInformationDAO a_jTableInformationDAO)
	{
		String strdisplayData[] = null;
		try {

			Vector l_vecDisplayRows = getDisplayRowsVector(a_jTableInformationDAO.getDisplayDataHashMap());
			Vector l_frozenRows = fetchFrozenRowData(l_vecDisplayRows, 2);

			strdisplayData = null;
			LorririaTableUserObject t1 = null;
			Vector l_vecColumn = null;
			strdisplayData = new String[l_frozenRows.size()];
			for (int row = 0; row < l_frozenRows.size(); row++) { //row loop starts here
				l_vecColumn = (Vector) l_frozenRows.elementAt(row);
				if (l_vecColumn != null) {
					if (l_vecColumn.size() >= 1 ) {
						t1 = ((LorririaTableUserObject) (l_vecColumn.elementAt(0)));
						strdisplayData[row] = t1.getDisplayString();
					}
				}
			}
		} catch (Exception _e) {
			System.out.println("Error in legendDisplay method in populatesymmetrixhostmonitoring:" + _e.getMessage());
		}
		return strdisplayData;
	}
	/**
	 * dummy only distinguishes this overload. Here, rows without a frozen cell are skipped rather
	 * than left null.
	 */
	public Vector legendDisplayItems(JTableInformationDAO a_jTableInformationDAO,String dummy)
	{
		Vector vecReturn = new Vector();
		try {

			Vector l_vecDisplayRows = getDisplayRowsVector(a_jTableInformationDAO.getDisplayDataHashMap());
			Vector l_frozenRows = fetchFrozenRowData(l_vecDisplayRows, 2);

			LorririaTableUserObject t1 = null;
			Vector l_vecColumn = null;
			for (int row = 0; row < l_frozenRows.size(); row++) { //row loop starts here
				l_vecColumn = (Vector) l_frozenRows.elementAt(row);
				if (l_vecColumn != null) {
					if (l_vecColumn.size() >= 1 ) {
						t1 = ((LorririaTableUserObject) (l_vecColumn.elementAt(0)));
						vecReturn.add(t1.getDisplayString());
					}
				}
			}
		} catch (Exception _e) {
			System.out.println("Error in legendDisplay method in populatesymmetrixhostmonitoring:" + _e.getMessage());
		}
		return vecReturn;
	}
	synchronized protected void cleanTheTree(EcsMainFrame a_ecsMainFrame)
	{
		//select the nodes of this performance view in the tree
		LorriRiaSplittablePanel lorririaSplittablePanel = a_ecsMainFrame.rightPane.getCurrentFocusedPanel();
		HashMap targetTables = a_ecsMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables;
		LorririaTree lorririaTree = (LorririaTree) a_ecsMainFrame.rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
		String strTemp="";
		Vector vecTargetID = new Vector(5);
		// The current tree node ID is always the first target.
		vecTargetID.add(new String(m_strTreeNodeID.trim()));
		if (targetTables.containsKey("nodes")) 	{
			StringTokenizer st = new StringTokenizer((String) targetTables.get("nodes"), ",", false);
			while (st.hasMoreTokens()) {
				strTemp = new String(st.nextToken());
				// Tokens are cut at their last "_", so "node5_cpu" adds "node5". Tokens without
				// "_" are ignored, and duplicates are skipped.
				if (strTemp.lastIndexOf("_") != -1){
					strTemp = strTemp.substring(0, strTemp.lastIndexOf("_"));
					if (!vecTargetID.contains(strTemp.trim())) {
						vecTargetID.add(strTemp.trim());
					}
				}
			}
		} //if

		if (vecTargetID.size() > 0) {
			// m_hsetTree is static, so the tree is marked only the first time a table ID passes
			// here in the running application, across all instances.
			if (m_hsetTree.add(m_strTableID)) {
				LorririaTree.deselectAllNodes(LorririaTree.getTreeTableModel());
				for (int i = 0; i < vecTargetID.size(); i++) {
				// Each lookup starts again from the node in column 1 of the tree's selected row.
				LorririaTreeXMLDAO lorririaTreeXMLDAO = (LorririaTreeXMLDAO) lorririaTree.getValueAt(lorririaTree.sSelectedRow, 1);
				 lorririaTreeXMLDAO =PopulateVisualStorageView.getDesiredNodeByID((String) vecTargetID.elementAt(i), lorririaTreeXMLDAO, true);
				 lorririaTreeXMLDAO.setLeftIcon("images/tickSelect.gif");
				 lorririaTreeXMLDAO.setNodeSelectedFlag(true);
				}// end for
		    lorririaTree.validate();
		    lorririaTree.invalidate();
         	lorririaTree.repaint();
			}// set for hsettree
		} //if vec

	}
	/**
	 * "10", in any case, gives the host monitoring signature. Every other ID gives the front-end
	 * director one.
	 */
	public String getSignature(String a_strNodeID)
	{
		 if (a_strNodeID.equalsIgnoreCase("10"))
		 	return "PopulateSymmetrixHostMonitoring";
		 else
		 	return "PopulateFrontEndDirectorMonitoring";

	}
}

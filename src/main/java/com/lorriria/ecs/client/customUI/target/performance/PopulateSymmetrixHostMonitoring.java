/*
 * Builds and refreshes a host performance view in the right-hand pane. The view is a table whose
 * first two columns are frozen in a row header, next to a chart driven by GraphGenerator.
 * populateHosts is the entry point. It keeps its state in the focused panel's hmTargetTables map:
 * the signature, the "nodes" heading, the table's JTableInformationDAO, the view kind and the
 * table panel. With that state it builds the table on first use, rebuilds it for a changed node
 * set, or resets the pane when no rows remain. The comma-separated heading from decideRowsToShow
 * selects which parsed rows both the table and the chart show, and per-row background threads then
 * refresh the cell values on the Swing event thread at a policy-driven interval.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.DataGenerator;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies.EccDCPolicyWizard;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaScrollPane;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.LineFeedHeaderRenderer;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.customUI.target.visualstorage.PopulateVisualStorageView;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;
import com.klg.jclass.chart.beans.SimpleChart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

/*
 * Class which takes care of performace view, both table and chart The instance variable currentTargetType is used to decide on which of the view to be populated, so take care when we set it
 * by method setCurrentView.
 *
 */
public class PopulateSymmetrixHostMonitoring {
	/**
	 * Background for the scroll pane, its viewports and the panel that holds the table.
	 */
	protected Color bgColor = CommonClass.getBackgroundColor();
	public static final int TABLE_VIEW = 1001;
	public static final int GRAPH_VIEW = 1002;
	public static final int MIXED_VIEW = 1003;
	/**
	 * Map key for getSignature(). When the stored value differs, populateHosts empties the map, so
	 * entries left by another view are not reused.
	 */
	public static final String className = "ClassWhoseSignatureIsPresent";
	/**
	 * Chart side. It receives this instance at construction, and populateHosts feeds it the row
	 * names that populateGraphs returns.
	 */
	protected GraphGenerator gg = null;
	/**
	 * Holds one of the three view constants, each checked on set. populateHosts chooses its branch
	 * from the "view" entry in the panel map, not from this field.
	 */
	protected int currentTargetType = 0;
	protected HashMap tableView = null;
	protected HashMap graphView = null;
	/**
	 * Data file parsed by ParseTable. When it is absent, populateHosts builds nothing.
	 */
	protected String sXMLFile = null;
	protected String sTableHead = "";
	/**
	 * Comma-separated names of the rows now shown, such as "h1_a,h2_b". getDisplayRowsVector
	 * filters rows by it, and it is stored in the panel map under "nodes".
	 */
	protected String sHeading = "";
	/**
	 * Describes the live table: both tables' data, the model and the unfiltered row map. It is
	 * stored under key so that later calls alter the table instead of rebuilding it.
	 */
	protected JTableInformationDAO dataObject;
	/**
	 * These three are copied from the tree event map in populateHosts. sAddDeleteFlag "1" makes
	 * decideRowsToShow add the node's rows; any other value removes them.
	 */
	protected String sTreeNodeID = "";
	protected String sTableID = "";
	protected String sAddDeleteFlag = "";
	protected String sDisplayChildrenFlag = "0";
	/**
	 * Map keys. The table's outer panel is stored under tableview, and each TableDataUpdater
	 * compares its view with that entry. populateGraphs removes the chartview entry before
	 * rebuilding the chart rows.
	 */
	public static final String tableview = "performance_table";
	public static final String chartview = "performance_chart";
	protected CommonClass common = null;
	/**
	 * Map key for the table's JTableInformationDAO. Its presence tells populateHosts that the
	 * table already exists.
	 */
	String key = "hosts monitoring";
	/**
	 * Table IDs whose tree nodes cleanTheTree has already ticked. The set is static, so all
	 * instances share it, and this class only adds to it, so the marking runs once per table ID.
	 */
	static HashSet treeSet = new HashSet();

	/**
	 * Static, so every caught exception in any instance overwrites the last message.
	 */
	private static String errorMsg = null;
	private boolean debug = true;

	/**
	 * The default view is the table.
	 */
	public PopulateSymmetrixHostMonitoring() {
		this(TABLE_VIEW);
	}

	/**
	 * Rejects any other view code before touching state. The GraphGenerator is created last and is
	 * given this instance.
	 */
	public PopulateSymmetrixHostMonitoring(int iView) {
		if (iView != GRAPH_VIEW && iView != TABLE_VIEW && iView != MIXED_VIEW) {
			throw new IllegalArgumentException(
					"Unsupported Data View");
		}

		currentTargetType = iView;
		common = new CommonClass();
		sXMLFile = "xmlfiles/task/performance/realtimedata.xml";
		sTableHead = "Performance - Monitoring View";
		tableView = new HashMap(10);
		graphView = new HashMap(10);
		gg = new GraphGenerator(this);
	}

	public int getCurrentView() {
		return currentTargetType;
	}

	/**
	 * Same check as the constructor, so an invalid code throws and leaves the current view
	 * unchanged.
	 */
	public void setCurrentView(int iView) {
		if (iView != GRAPH_VIEW && iView != TABLE_VIEW && iView != MIXED_VIEW) {
			throw new IllegalArgumentException(
					"Unsupported Data View");
		}
		currentTargetType = iView;
	}

	/**
	 * Handles a tree selection and does nothing when either argument is null. It reads objectid,
	 * tableid, selectall and addDeleteflag from hmTreeXML as strings.
	 */
	public void populateHosts(LorriRiaSplittablePanel displayPanel,
			HashMap hmTreeXML) {
		if (hmTreeXML == null || displayPanel == null) {
			return;
		}

		// ----- check to see if the signature is correct
		// ----------------
		Object objSignature = displayPanel.getCurrentFocusedPanel().hmTargetTables.get(className);
		// A missing or different signature means the map holds another view's entries, so the map
		// is emptied before the signature is stored. The key entry is then absent, and the table
		// is built afresh.
		if (objSignature == null || objSignature.equals("") || !objSignature.equals(getSignature())) {
			displayPanel.getCurrentFocusedPanel().hmTargetTables.clear();
			displayPanel.getCurrentFocusedPanel().hmTargetTables.put(className, getSignature());
		}
		// ------------------------------------------------------------------------

		sTreeNodeID = (String) hmTreeXML.get("objectid");
		sTableID = (String) hmTreeXML.get("tableid");
		sDisplayChildrenFlag = (String) hmTreeXML.get("selectall");
		sAddDeleteFlag = (String) hmTreeXML.get("addDeleteflag");

		try {
			// -------- check if any of the views are already present,
			// otherwise on which one to render ----
			if (!CommonClass.isFileExists(sXMLFile)) {
				// Without the data file, only the signature and the fields above have changed.
				return;
			}

			HashMap hmTablesMaintained = displayPanel.getCurrentFocusedPanel().hmTargetTables;

			// The two view blocks below are separate ifs. The first runs when no view is recorded
			// or the view is TABLE_VIEW; the second runs only when the stored view is GRAPH_VIEW.
			if (hmTablesMaintained != null) {
				/* To display the table */
				if (hmTablesMaintained.get("view") == null
						|| ((Integer) hmTablesMaintained.get("view")).intValue() == PopulateSymmetrixHostMonitoring.TABLE_VIEW) // close
				{
					// populateComponents sets sHeading and dataObject, so it must run before
					// "nodes" and the DAO are stored. populateGraphs then reads both back from the
					// main frame's right-pane map.
					if (!hmTablesMaintained.containsKey(key)) {
						// the prev table with this key is not found , very
						// first time for this data, the table is to be
						// created and populated
						common.setHeading(sTableHead);
						populateComponents(displayPanel);
						hmTablesMaintained.put("nodes", sHeading);
						if (dataObject != null) {
							dataObject.setTableID(sTableID);
							// With the DAO stored under key, the next call takes the else branch
							// below and alters this table instead of rebuilding it.
							displayPanel.getCurrentFocusedPanel().hmTargetTables.put(key, dataObject);

						}
						hmTablesMaintained.put("view", new Integer(
								PopulateSymmetrixHostMonitoring.TABLE_VIEW));

						// call method to modify top action panel
						gg.modifyTopActionPanel(
								(EcsMainFrame) displayPanel.getTopLevelAncestor(), true);
						// the chart is kept beside the table from the start, as the branch below
						// keeps it, so the table's popup (38) has a chart to act on
						gg.alterGraph(populateGraphs(displayPanel));
						gg.populateChart((EcsMainFrame) displayPanel.getTopLevelAncestor());
						// The chart stored under GraphGenerator.performanceChartArea is made
						// dynamic. cleanTheTree then ticks the tree nodes for the rows now shown.
						gg.makeChartDynamic((SimpleChart) hmTablesMaintained.get(GraphGenerator.performanceChartArea));
						cleanTheTree((EcsMainFrame) displayPanel.getTopLevelAncestor());

					} else if (!hmTablesMaintained.isEmpty() && hmTablesMaintained.containsKey(key)) {
						// Existing table. The heading is recomputed from the stored unfiltered row
						// map, and an empty result means no rows remain, so the whole pane is
						// reset.
						dataObject = (JTableInformationDAO) hmTablesMaintained.get(key);
						sHeading = (String) hmTablesMaintained.get("nodes");
						if (dataObject != null) {
							// get the current table data and generate the new
							// data
							sHeading = decideRowsToShow(dataObject.getDisplayDataHashMap());
							if (sHeading.equals("")) {
								// clean the right panel and remove the added
								// jtableinfo obj from the hashtable
								displayPanel.getCurrentFocusedPanel().hmTargetTables.remove(
										"nodes");
								displayPanel.getCurrentFocusedPanel().hmTargetTables.remove(
										key);
								// delete the remaining ones also
								displayPanel.getCurrentFocusedPanel().hmTargetTables.clear();

								cleanRightPane(displayPanel, dataObject);
							} else {
								alterTable(dataObject);
								/*
								 * The following lines used just to get the data for the graph and again revert back to proper values
								 */
								String strTempHead = new String(sHeading);// save the current value
								hmTablesMaintained.put("nodes", sHeading);

								String[] saRowNames = populateGraphs(displayPanel);
								// get the required data from the method and
								// then set the value as earlier
								hmTablesMaintained.put("nodes", strTempHead);

								gg.alterGraph(saRowNames);
								gg.updateGraph((EcsMainFrame) displayPanel.getTopLevelAncestor());
							}
						}// end of if
						else {
							// clean the top action panel
							gg.modifyTopActionPanel((EcsMainFrame) displayPanel
									.getTopLevelAncestor(), false);

							// remove all the entries in this hashtable
							displayPanel.getCurrentFocusedPanel().hmTargetTables.clear();

							// clean the right panel
							cleanRightPane(displayPanel, dataObject);
						}
					}
				}
				/* To display the graph */
				if (hmTablesMaintained.get("view") != null
						&& ((Integer) hmTablesMaintained.get("view")).intValue() == PopulateSymmetrixHostMonitoring.GRAPH_VIEW) {
					// get the row names from this method and then call alter
					// graph and set back the nodes value

					sHeading = (String) hmTablesMaintained.get("nodes");
					// populateGraphs returns null when the heading empties or on error. Null, like
					// a zero-length array, leads to the reset branch.
					String[] saRowNames = populateGraphs(displayPanel);
					if (saRowNames != null && saRowNames.length != 0) {
						gg.alterGraph(saRowNames);
						gg.updateGraph((EcsMainFrame) displayPanel.getTopLevelAncestor());
						// Written after populateGraphs, so the map keeps the heading it derived.
						// alterTable then redraws the stored table for that heading.
						hmTablesMaintained.put("nodes", sHeading);
						alterTable((JTableInformationDAO) hmTablesMaintained.get(key));

					} else {

						// if no data is available delte all the entries in the
						// hashtable
						displayPanel.getCurrentFocusedPanel().hmTargetTables.remove(
								"nodes");
						displayPanel.getCurrentFocusedPanel().hmTargetTables.remove(
								key);
						displayPanel.getCurrentFocusedPanel().hmTargetTables.clear();

						gg.modifyTopActionPanel((EcsMainFrame) displayPanel
								.getTopLevelAncestor(), false);
						System.out.println("cleaned the topactionpanel for chart view");
						cleanRightPane(displayPanel, dataObject);

					}
				}
			}// end of if

			((JComponent) displayPanel.getCurrentFocusedPanel().getComponent(1, true)).validate();
			((JComponent) displayPanel.getCurrentFocusedPanel().getComponent(1, true)).updateUI();

		} catch (Exception ee) {
			// The failure is logged and not rethrown. Map entries written before the exception
			// stay in place.
			errorMsg = ee.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.target.performance.EccSymmetrixHosgtMonitoring",
					"populateHosts",
					"Error in class PopulateSymmetrixHostMonitoring : populateHosts"
							+ errorMsg);
			ee.printStackTrace();

		}

	}

	/**
	 * Resets the focused panel to its empty state. The eraser icon is turned off (its failures are
	 * ignored), the data panel at component 1 is emptied, hmTargetTables is replaced by a new map,
	 * and the "Performance" info area is shown. Because the map object is replaced, callers
	 * holding the old map no longer reach the panel's entries.
	 */
	protected void cleanRightPane(LorriRiaSplittablePanel displayPanel,
			JTableInformationDAO dataObject) {
		LorriRiaSplittablePanel topPanel = displayPanel;
		EcsMainFrame main = (EcsMainFrame) topPanel.getTopLevelAncestor();
		LorriRiaSplittablePanel panel = topPanel.getCurrentFocusedPanel();
		try {
			// change the eraser icon
			try {
				common.changeEraserIcon(panel, false);
			} catch (Exception exIcon) {
			}
			LorriRiaSplittablePanel dataPanel = (LorriRiaSplittablePanel) panel.getComponent(1, true);
			// ---------- clean the panel ----------------------------------
			dataPanel.removeAll();
			panel.hmTargetTables = new HashMap();
			main.pnlRgtTablePanel.getInfoArea(dataPanel, "Performance", true, panel);
			// -----------------------------------------------------------------------
		} catch (Exception exWe) {

			errorMsg = exWe.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.target.performance.EccSymmetrixHosgtMonitoring",
					"cleanRightPane",
					"error in cleaning up right panel in PopulateSymmetrixHostMonitoring"
							+ errorMsg);

		}

	}

	/*
	 * This takes of populating the components still break it into small chunks
	 */
	protected LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel displayPanel) {
		// Builds the table from scratch. ParseTable returns column names, raw data and a map from
		// row name to cells for sTreeNodeID. Rows named in the new heading are copied, their first
		// two cells go to a frozen row-header table, and the rest go to the scrolling table.
		// Returns null only when parsing yields nothing; otherwise it returns displayPanel, even
		// after a logged failure.
		LorriRiaSplittablePanel topPanel = displayPanel;
		EcsMainFrame main = (EcsMainFrame) topPanel.getTopLevelAncestor();
		LorriRiaSplittablePanel panel = topPanel.getCurrentFocusedPanel();
		try {
			// Turns the eraser icon on; cleanRightPane turns it off again.
			common.changeEraserIcon(panel, true);
			LorriRiaSplittablePanel dataPanel = (LorriRiaSplittablePanel) panel.getComponent(1, true);
			Vector vtDataColNames, vtCols = null;
			LorririaScrollPane scroller = null;
			LorririaMultiSpanCellTable table1 = null;
			LorririaMultiSpanCellTable table = null;
			ParseTable parseTable = new ParseTable();
			vtCols = parseTable.parseTargetXML(parseTable.parseXml(sXMLFile),
					sTreeNodeID);
			if (vtCols == null) {
				return null;
			}
			vtDataColNames = (Vector) vtCols.elementAt(0);
			Vector vtDynamicData = (Vector) vtCols.elementAt(1);
			HashMap dynamicHMData = (HashMap) vtCols.elementAt(2);
			// The heading must be decided before getDisplayRowsVector, which filters rows by it.
			sHeading = decideRowsToShow(dynamicHMData);
			Vector vtData = getDisplayRowsVector(dynamicHMData);

			Vector vtDataCols = new Vector(15);
			Vector vtRowData = new Vector(5);
			// Column names split the same way as the cells. For example, six names give two frozen
			// header names and four scrolling ones.
			for (int index = 0; index < vtDataColNames.size(); index++) {
				if (index < 2) {
					vtRowData.insertElementAt(vtDataColNames.elementAt(index),
							vtRowData.size());
				} else {
					vtDataCols.insertElementAt(vtDataColNames.elementAt(index),
							vtDataCols.size());
				}

			}// end of forloop

			// Takes the first two cells of each row and removes them from vtData in place. vtData
			// therefore holds only the scrolling cells when the main model is built from it on the
			// next line.
			Vector rowData = fetchFrozenRowData(vtData, 2);

			LorririaAttributiveCellTableModel dataModel1 = new LorririaAttributiveCellTableModel(
					vtData, vtDataCols);
			table = new LorririaMultiSpanCellTable(dataModel1);

			JTableHeader myTableHeader = table.getTableHeader();
			myTableHeader.setReorderingAllowed(true);
			myTableHeader.setUI(new TableHeaderUIImpl());
			// Every column except the last is coloured by row parity; see setCellRenderer.
			setCellRenderer(table, table.getColumnCount() - 1);
			dataPanel.removeAll();
			dataPanel.setLayout(new BorderLayout());

			LorriRiaSplittablePanel eastPanel = null;
			LorriRiaSplittablePanel nPanel = new LorriRiaSplittablePanel();
			nPanel.setLayout(new BoxLayout(nPanel, BoxLayout.Y_AXIS));
			LorriRiaSplittablePanel wPanel = new LorriRiaSplittablePanel();
			wPanel.setLayout(new BoxLayout(wPanel, BoxLayout.Y_AXIS));
			nPanel.add(wPanel);

			eastPanel = new LorriRiaSplittablePanel();

			eastPanel.setLayout(new BorderLayout());
			// White text on a white background makes a blank filler label in the east region.
			JLabel lbl = new JLabel("A");
			lbl.setOpaque(true);
			lbl.setBackground(Color.white);
			lbl.setForeground(Color.white);
			eastPanel.add(lbl, BorderLayout.CENTER);

			dataPanel.add(eastPanel, BorderLayout.EAST);
			dataPanel.add(nPanel, BorderLayout.NORTH);

			dataPanel.validate();
			dataPanel.updateUI();
			int iRowCount = table.getRowCount();
			// Fixed 25-pixel rows. The frozen table gets no such call here.
			for (int i = 0; i < iRowCount; i++) {
				table.setRowHeight(i, 25);
			}
			scroller = new LorririaScrollPane(table);
			JScrollBar colBar = scroller.getHorizontalScrollBar();
			colBar.setBlockIncrement(40);
			wPanel.add(scroller);

			// The DAO keeps the unfiltered row map, so alterTable and populateGraphs can rebuild
			// rows for a new heading.
			dataObject = new JTableInformationDAO();
			dataObject.setColumnVector(vtDataCols);
			dataObject.setDataVector(vtDynamicData);
			dataObject.setTable(table);
			dataObject.setTableID(sTableID);
			dataObject.setDisplayData(vtData);
			dataObject.setTableModel(dataModel1);
			dataObject.setTableName(sTableHead);
			dataObject.setDisplayDataHashMap(dynamicHMData);

			// calculate the col widths and set to the table
			CommonClass.calcColumnWidths(table);
			// setupTable turns header reordering off again after the call above turned it on.
			setupTable(table, true);
			scroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scroller.setBackground(bgColor);
			scroller.getViewport().setBackground(bgColor);
			LorririaAttributiveCellTableModel rowModel1 = new LorririaAttributiveCellTableModel(
					rowData, vtRowData);
			table1 = new LorririaMultiSpanCellTable(rowModel1);

			table1.getTableHeader().setReorderingAllowed(true);
			// This re-enables reordering on the main table's header after setupTable disabled it.
			// For table1, setupTable below disables it again.
			table.getTableHeader().setReorderingAllowed(true);
			setCellRenderer(table1, 0);

			// calculate the col widths and set to the table
			CommonClass.calcColumnWidths(table1);
			setupTable(table1, false);
			// The frozen table sits in the scroll pane's row header, with its header in the
			// upper-left corner. The two frozen columns therefore stay put while the main table
			// scrolls sideways, and both scroll together vertically.
			JViewport viewPort = new JViewport();
			viewPort.setView(table1);
			viewPort.setPreferredSize(table1.getPreferredSize());
			viewPort.setBackground(bgColor);

			// set the scroller vars
			scroller.setRowHeader(viewPort);
			scroller.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, table1.getTableHeader());
			// Both viewports are given 20 extra pixels of height beyond their tables.
			scroller.getViewport().setPreferredSize(
					new Dimension(table
							.getPreferredSize().width, (table.getPreferredSize().height + 20)));
			scroller.getRowHeader().setPreferredSize(
					new Dimension(table1
							.getPreferredSize().width, (table1.getPreferredSize().height + 20)));

			nPanel.addComponetsToVector(scroller);
			nPanel.setBackground(bgColor);
			nPanel.setPreferredSize(new Dimension(
					(scroller.getPreferredSize().width + 20),
					(scroller.getPreferredSize().height + 20)));

			// one updater thread per row keeps refreshing the table data
			TableDataUpdater dataUpdater = null;

			// Each updater starts its own thread in its constructor, so the reference need not be
			// kept. One thread is started for each row present now.
			for (int index = 0; index < table.getRowCount(); index++) {
				dataUpdater = new TableDataUpdater(table, table1, index, panel, nPanel);
			}

			// nPanel, stored under tableview, is the entry each TableDataUpdater compares with its
			// view to decide whether to keep running.
			table1.setName("frozenTable");
			table.setName("tableTop");
			nPanel.setName(PopulateSymmetrixHostMonitoring.tableview);
			main.rightPane.getCurrentFocusedPanel().hmTargetTables.put(
					PopulateSymmetrixHostMonitoring.tableview, nPanel);
			main.setTablePanel(dataPanel);

		} catch (Exception ee) {
			errorMsg = ee.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.target.performance.EccSymmetrixHosgtMonitoring",
					"populateComponents",
					"Error in populateComponents of populatesymmetrixhostmonitoring"
							+ errorMsg);
			ee.printStackTrace();
		}
		return topPanel;
	}

	/**
	 * One renderer instance is given to every column, so each background call below acts on that
	 * single object. For each cell, the first background is set when its row is even and its
	 * column is not start; otherwise the second is set. The main table passes its last column as
	 * start, and the frozen table passes 0.
	 */
	private void setCellRenderer(JTable table, int start) {
		try {

			LorririaAttributiveCellRenderer renderer1 = null;
			renderer1 = new LorririaAttributiveCellRenderer();
			int iColCount = table.getColumnCount();
			int iRowCount = table.getRowCount();
			for (int i = 0; i < iColCount; i++) {
				for (int j = 0; j < iRowCount; j++) {
					renderer1.setOpaque(true);
					table.getColumnModel().getColumn(i).setCellRenderer(
							renderer1);
					// CODE FOR THE ATTRIBUTION OF ALTERNATE ROWS WITH DIFFERENT
					// COLORS
					if ((i != start) && ((j % 2) == 0)) {
						renderer1.setTheFirstBackground(new Color(255, 254,
								206));
					} else {
						// odd rows and the column given by start
						renderer1.setTheSecondBackground(Color.white);

					}// END OF ALTERNATE ROWS ATTAINING DIFFERENT BACKGROUND
				}// end of inner forloop
			}// end of forloop
		}// end of try block

		catch (Exception ex) {
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.target.performance.EccSymmetrixHosgtMonitoring",
					"setCellRenderer",
					"Error in setCellRenderer for PopulateSymmetrixHostMonitoring"
							+ errorMsg);
		}

	}

	/**
	 * Returns new row vectors for the map keys that occur in sHeading, in the map's iteration
	 * order, with each cell rebuilt through the LorririaTableUserObject constructor. The test is a
	 * substring check, so key "b_1" also matches a heading "ab_1". The map must not be null; an
	 * empty map gives an empty vector. Because the row vectors are new, later removals from them
	 * leave the map's vectors unchanged.
	 */
	protected Vector getDisplayRowsVector(HashMap hmDisplayData) {
		Iterator iterator = hmDisplayData.keySet().iterator();
		Vector displayData = (dataObject == null) ? null : dataObject.getDisplayData();
		Vector vtReturn = new Vector();
		String strName = "";
		Vector vtData = null;
		while (iterator != null && iterator.hasNext()) {
			strName = (String) iterator.next();
			if (sHeading.indexOf(strName) != -1) {
				// exists now get the list and duplicate it using the obtained
				// obj data
				vtData = (Vector) hmDisplayData.get(strName);
				Vector vtRowTemp = new Vector(vtData.size());
				for (int index = 0; index < vtData.size(); index++) {
					LorririaTableUserObject cell = (LorririaTableUserObject) vtData.elementAt(index);
					LorririaTableUserObject cellCopy = new LorririaTableUserObject(cell);
					vtRowTemp.insertElementAt(cellCopy, index);

				}
				vtReturn.addElement(vtRowTemp);
			}

		}
		return vtReturn;
	}

	/**
	 * Moves the first colCount cells of each row into a new row and removes them from the source
	 * row in place. A row shorter than colCount gives up all its cells. Example: row [a,b,c,d]
	 * with colCount 2 yields [a,b] and leaves [c,d].
	 */
	protected Vector fetchFrozenRowData(Vector data, int colCount) {
		Vector data2 = new Vector();
		Vector data3 = null;
		Vector rowData = null;
		for (int index = 0; index < data.size(); index++) {
			data3 = (Vector) data.elementAt(index);
			rowData = new Vector();
			for (int j = 0; j < colCount && j < data3.size(); j++) {
				rowData.insertElementAt((LorririaTableUserObject) data3.elementAt(j), j);
			}
			for (int l = 0; l < rowData.size(); l++) {
				data3.remove(rowData.elementAt(l));
			}
			data2.insertElementAt(rowData, data2.size());
			rowData = null;
		}

		return data2;

	}

	/**
	 * Rebuilds both tables' models for the current sHeading without creating new components; the
	 * frozen table is found as the scroll pane's row-header view. Column names are copied from the
	 * existing tables, so the column layout stays as first built. Returns the new row count, or 0
	 * for a null DAO or after a logged failure.
	 */
	protected int alterTable(JTableInformationDAO dataObject) {

		int iReturn = 0;
		try {
			HashMap hmColumnNames = null;
			if (dataObject == null) {
				return 0;
			}
			hmColumnNames = dataObject.getDisplayDataHashMap();

			JTable table = dataObject.getTable();
			// the viewport's parent is the scroll pane
			JScrollPane scrollPort = (JScrollPane) table.getParent().getParent();
			JTable frozenTable = (JTable) scrollPort.getRowHeader().getView();
			Vector vtColumnNames = null, vtColumnNames1 = null;

			Vector vtData2 = getDisplayRowsVector(hmColumnNames);
			Vector rowData2 = fetchFrozenRowData(vtData2, 2);
			vtColumnNames1 = new Vector(table.getColumnCount());
			for (int i = 0; i < table.getColumnCount(); i++) {
				vtColumnNames1.insertElementAt(table.getColumnName(i),
						vtColumnNames1.size());
			}
			vtColumnNames = new Vector(frozenTable.getColumnCount());
			for (int k = 0; k < frozenTable.getColumnCount(); k++) {
				vtColumnNames.insertElementAt(frozenTable.getColumnName(k),
						vtColumnNames.size());
			}

			LorririaAttributiveCellTableModel model = new LorririaAttributiveCellTableModel(
					vtData2, vtColumnNames1);
			table.setModel(model);
			setCellRenderer(table, table.getColumnCount() - 1);
			LorririaAttributiveCellTableModel model2 = new LorririaAttributiveCellTableModel(
					rowData2, vtColumnNames);
			frozenTable.setModel(model2);
			LorririaAttributiveCellRenderer renderer1 = null;

			// Unlike setCellRenderer, each frozen column gets its own renderer. Its setters run
			// once per row: even rows set the first background, odd rows the second.
			for (int i = 0; i < model2.getColumnCount(); i++) {
				renderer1 = new LorririaAttributiveCellRenderer();
				for (int j = 0; j < model2.getRowCount(); j++) {
					frozenTable.getColumnModel().getColumn(i).setCellRenderer(
							renderer1);
					// CODE FOR THE ATTRIBUTION OF ALTERNATE ROWS WITH DIFFERENT
					// COLORS
					if (((j % 2) == 0)) {
						renderer1.setTheFirstBackground(new Color(255, 254,
								206));
					} else {
						renderer1.setTheSecondBackground(Color.white);

					}// END OF ALTERNATE ROWS ATTAINING DIFFERENT BACKGROUND

				}// end of inner forloop
			}// end of forloop

			setupTable(frozenTable, false);
			CommonClass.calcColumnWidths(frozenTable);
			table.setShowGrid(true);
			frozenTable.setShowGrid(true);

			// Keeps the DAO in step with what is shown, so the next alterTable or populateGraphs
			// call starts from the current model and rows.
			dataObject.setTableID(sTableID);
			dataObject.setDisplayData(vtData2);
			dataObject.setTableModel(model);
			dataObject.setTableName(sTableHead);
			table.setPreferredScrollableViewportSize(new Dimension(
					table.getPreferredSize().width, table.getPreferredSize().height));
			frozenTable.setPreferredScrollableViewportSize(new Dimension(
					frozenTable.getPreferredSize().width,
					frozenTable.getPreferredSize().height));

			((JComponent) table.getParent()).setPreferredSize(new Dimension(
					(table.getPreferredScrollableViewportSize().width),
					(table.getPreferredScrollableViewportSize().height + 40)));

			((JComponent) frozenTable.getParent()).setPreferredSize(new Dimension(
					(frozenTable.getPreferredScrollableViewportSize().width),
					(frozenTable.getPreferredScrollableViewportSize().height + 40)));
			EcsMainFrame main = (EcsMainFrame) scrollPort.getTopLevelAncestor();
			// Applies the header look again and sets the viewport width to the new total column
			// width.
			setupTable(table, true);
			iReturn = vtData2.size();
			frozenTable.repaint();

		} catch (Exception ex) {
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.target.performance.EccSymmetrixHosgtMonitoring",
					"alertTable",
					"Error in alterTable of populatesymmetrixhostmonitoring:"
							+ errorMsg);
			ex.printStackTrace();
		}
		return iReturn;
	}

	/**
	 * Applies the shared look: a darkened grid colour, a 38-pixel header, no column selection and
	 * no header reordering. Auto-resize is off so that widths from CommonClass.calcColumnWidths
	 * hold. iLogic true, used for the main table, adds the line-feed header renderer and custom
	 * header UI. The viewport width comes from the total column width, so call this after the
	 * widths are computed.
	 */
	private void setupTable(JTable table, boolean iLogic) {
		table.setGridColor(new Color(0x5c5237).darker());
		table.setShowGrid(true);
		table.setShowHorizontalLines(true);
		table.setShowVerticalLines(true);
		table.getTableHeader().setPreferredSize(new Dimension(table.getPreferredSize().width, 38));
		if (iLogic) {
			table.getTableHeader().setDefaultRenderer(new LineFeedHeaderRenderer());
			table.getTableHeader().setUI(new TableHeaderUIImpl());
		}

		table.setColumnSelectionAllowed(false);
		table.getTableHeader().setBackground(new Color(0x5c5237).brighter());
		table.getTableHeader().setForeground(Color.white);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.getTableHeader().setAutoscrolls(false);
		table.getTableHeader().setReorderingAllowed(false);
		table.getColumnModel().setColumnSelectionAllowed(false);

		table.setPreferredScrollableViewportSize(new Dimension(
				table.getColumnModel().getTotalColumnWidth(), table
				.getPreferredSize().height));

	}

	/**
	 * Writes fresh DataGenerator values, looked up by column name, into the existing cells of a
	 * 1-based inclusive column range. It returns at once if iFromCol is outside 1 to the column
	 * count or iToCol exceeds it. A "Severity" column gets an image URL and other columns a
	 * display string; null cells are skipped. Example: for a 5-column main table the updater
	 * passes 1 to 4, covering indexes 0 to 3, while the frozen call 2 to 2 touches index 1 only.
	 */
	private void updateTable(LorririaMultiSpanCellTable table, int iFromCol,
			int iToCol) {

		String strCol = "";
		String strData = "";
		LorririaTableUserObject objFind = null;
		try {
			if (iFromCol < 1 || iFromCol > table.getColumnCount()) {
				return;
			}
			if (iToCol > table.getColumnCount()) {
				return;
			}

			iFromCol = iFromCol - 1;
			iToCol = iToCol - 1;
			for (int iRow = 0; iRow < table.getRowCount(); iRow++) {

				for (int iCol = iFromCol; iCol < table.getColumnCount()
						&& iCol <= iToCol; iCol++) {

					strCol = table.getColumnName(iCol);
					strData = DataGenerator.getPerformanceViewData(strCol);

					objFind = (LorririaTableUserObject) table.getValueAt(iRow,
							iCol);

					if (strCol.equals("Severity")) {
						if (objFind != null) {
							objFind.setImageUrl(strData);
						}
					} else {
						if (objFind != null) {
							objFind.setDisplayString(strData);
						}
					}

				}// end of cols
			}// end of rows

		} catch (Exception ex) {
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.target.performance.EccSymmetrixHosgtMonitoring",
					"updateTable",
					"Error in alterTable of populatesymmetrixhostmonitoring:"
							+ errorMsg);
		}
		table.repaint();

	}

	/**
	 * Builds the new heading from the row names (hmData's keys joined in map order) and the
	 * current sHeading. With flag "1", if no name contains sTreeNodeID the result is all names;
	 * otherwise each name containing it is appended to sHeading. With any other flag, no match
	 * gives "", otherwise sHeading loses its tokens containing the ID. Example with names h1_a and
	 * h2_b and node h1: adding to "" gives "h1_a", and removing from "h1_a,h2_b" gives "h2_b". The
	 * tests are substring checks.
	 */
	protected String decideRowsToShow(HashMap hmData) {
		Set keys = hmData.keySet();
		String strReturn = "";
		String strTemp = "";
		for (Iterator iter = keys.iterator(); iter.hasNext();) {
			if (strTemp.equals("")) {
				strTemp = (String) iter.next();
			} else {
				strTemp += "," + ((String) iter.next());
			}

		}
		if (sAddDeleteFlag.equals("1")) {
			if (strTemp.indexOf(sTreeNodeID) == -1) {
				strReturn = strTemp;
			} else {
				strReturn = sHeading;

				StringTokenizer tokenizer = new StringTokenizer(strTemp, ",",
						false);
				while (tokenizer.hasMoreTokens()) {
					String strGet = tokenizer.nextToken();
					if (strGet.indexOf(sTreeNodeID) != -1) {
						strReturn = strReturn.equals("") ? strGet : strReturn
								+ "," + strGet;
					}

				}

			}
		} else if (strTemp.indexOf(sTreeNodeID) == -1) {
			strReturn = "";
		} else {
			StringTokenizer tokenizer = new StringTokenizer(sHeading, ",",
					false);
			while (tokenizer.hasMoreTokens()) {
				String strGet = tokenizer.nextToken();
				if (strGet.indexOf(sTreeNodeID) == -1) {
					strReturn = strReturn.equals("") ? strGet : strReturn + ","
							+ strGet;
				}

			}
		}

		return strReturn;

	}

	private void debug(String str) {
		System.out.println(str);
	}

	/**
	 * Reads the DAO and "nodes" from the main frame's right-pane map and recomputes the heading.
	 * When rows remain, it drops the chart entry and returns the shown rows' first-column names.
	 * It returns null with no DAO, on error, or when the heading empties; in the last case it also
	 * clears the map and resets the pane. It overwrites the dataObject and sHeading fields.
	 */
	protected String[] populateGraphs(LorriRiaSplittablePanel displayPanel) {
		String[] saRowNames = null;
		try {

			HashMap hmTablesMaintained = ((EcsMainFrame) displayPanel.getTopLevelAncestor()).rightPane.getCurrentFocusedPanel().hmTargetTables;

			dataObject = (JTableInformationDAO) hmTablesMaintained.get(key);
			sHeading = (String) hmTablesMaintained.get("nodes");

			if (dataObject != null) {
				// get the current table data and generate the new data
				sHeading = decideRowsToShow(dataObject.getDisplayDataHashMap());
				if (sHeading.equals("")) {
					// clean the right panel and remove the added
					// jtableinfo obj from the hashtable
					displayPanel.getCurrentFocusedPanel().hmTargetTables.remove(
							"nodes");
					displayPanel.getCurrentFocusedPanel().hmTargetTables.remove(key);

					// delete the remaining ones also
					displayPanel.getCurrentFocusedPanel().hmTargetTables.clear();

					cleanRightPane(displayPanel, dataObject);
				} else {
					displayPanel.getCurrentFocusedPanel().hmTargetTables.remove(
							PopulateSymmetrixHostMonitoring.chartview);
					saRowNames = alterGraph(dataObject, (EcsMainFrame) displayPanel
							.getTopLevelAncestor());
				}
			}// end of if
		} catch (Exception exce) {
			errorMsg = exce.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.target.performance.EccSymmetrixHosgtMonitoring",
					"populateGraphs",
					"Error in populateGraphs of populatesymmetrixhostmonitoring:"
							+ errorMsg);
		}
		return saRowNames;

	}

	/**
	 * Chart labels are the display string of each shown row's first frozen cell, in row order. An
	 * entry stays null when its row has no cells. On an exception the message is printed and the
	 * array is returned null or partly filled.
	 */
	protected String[] alterGraph(JTableInformationDAO dataObject, EcsMainFrame main) {
		int iRowCount = 0;
		String[] saRowNames = null;
		try {

			Vector vtData = fetchFrozenRowData(
					getDisplayRowsVector(dataObject.getDisplayDataHashMap()), 2);
			Vector rowData = null;
			saRowNames = new String[vtData.size()];
			// get the frozen row data of the table and display the data in the
			// string array
			for (int index = 0; index < vtData.size(); index++) {
				rowData = (Vector) vtData.elementAt(index);
				if (rowData != null && rowData.size() >= 1) {
					saRowNames[index] = ((LorririaTableUserObject) rowData.elementAt(0)).getDisplayString();
					rowData = null;
				}

			}

		}// end to try block
		catch (Exception exe) {
			System.out.println("Error in altergraph of populatesymmetrixhostmonitoring:"
					+ exe.getMessage());
		}
		return saRowNames;
	}

	/**
	 * Milliseconds between updater passes, read from the default performance statistics schedule
	 * on every call. The result is 6000 with no main frame, no schedule, an empty
	 * schedule_selected value or an unparsable count. A value containing "Minute" gives 6000 times
	 * the number after its first "_", with one leading zero dropped: "Minute_05" becomes "5" and
	 * yields 30000. Any other value yields 360000.
	 */
	static protected int fetchSleepTime() {
		int iTimeInterval = 0;
		EcsMainFrame mainWindow = EcsMainFrame.getMainFrame();
		if (mainWindow == null) {
			// default interval
			return 60 * 100;
		} else {
			// the interval is configured in minutes
			Hashtable htTime = EccDCPolicyWizard.getDefaultPerformanceStatisticsScheduledTimeTime(mainWindow);
			if (htTime == null) {
				// scheduled parameter is not present in xml to say
				// at what time interval to grab perf data value
				return 60 * 100;
			} else {
				// try getting the time field from the Hashtable
				Object objTimeInterval = htTime.get("schedule_selected");
				if (objTimeInterval == null
						|| objTimeInterval.toString().length() < 1) {
					// no interval configured, use the default
					return 60 * 100;
				}

				String strTimeInterval = objTimeInterval.toString();
				if ((strTimeInterval.indexOf("Minute")) != -1) {
					strTimeInterval = strTimeInterval.substring(strTimeInterval
							.indexOf("_") + 1, strTimeInterval.length());

					if (strTimeInterval.charAt(0) == '0') {
						strTimeInterval = strTimeInterval.substring(1,
								strTimeInterval.length());
					}
					try {
						iTimeInterval = Integer.parseInt(strTimeInterval);
					} catch (Exception exe) {
						return 60 * 100;
					}
					return 60 * 100 * iTimeInterval;

				} else {
					return 60 * 100 * 60;
				}

			}
		}
	}

	/**
	 * Ticks the tree nodes behind the shown rows: sTreeNodeID plus, without duplicates, each
	 * "nodes" name cut at its last "_", so "h1_a,h2_b" gives h1 and h2. The marking runs only when
	 * sTableID is newly added to treeSet. It deselects all nodes, then finds each ID beneath the
	 * node at the master tree's selected row and sets its tick icon and selected flag. The first
	 * tree in the panel's tree details serves as master.
	 */
	protected synchronized void cleanTheTree(EcsMainFrame mainWindow) {
		LorriRiaSplittablePanel panel = mainWindow.rightPane.getCurrentFocusedPanel();
		HashMap hmTable = mainWindow.rightPane.getCurrentFocusedPanel().hmTargetTables;
		Vector vtTree = mainWindow.rightPane.getCurrentFocusedPanel().getTreeDetails();
		LorririaTree master = (LorririaTree) vtTree.elementAt(0);
		Vector vtSelectedNodes = new Vector(5);
		vtSelectedNodes.add(new String(sTreeNodeID.trim()));
		if (hmTable.containsKey("nodes")) {
			StringTokenizer tokenizer = new StringTokenizer((String) hmTable.get("nodes"), ",", false);
			String strReturn = "";
			while (tokenizer.hasMoreTokens()) {
				strReturn = new String(tokenizer.nextToken());
				if (strReturn.lastIndexOf("_") != -1) {
					String strKey = strReturn.substring(0, strReturn.lastIndexOf("_"));
					if (!vtSelectedNodes.contains(strKey.trim())) {
						vtSelectedNodes.add(strKey.trim());
					}
				}
			}
		}// end of outer if
		if (vtSelectedNodes.size() > 0 && treeSet.add(sTableID)) {
			LorririaTree.deselectAllNodes(LorririaTree.getTreeTableModel());
			for (int i = 0; i < vtSelectedNodes.size(); i++) {
				LorririaTreeXMLDAO dao = (LorririaTreeXMLDAO) master.getValueAt(
						master.sSelectedRow, 1);
				LorririaTreeXMLDAO dyno = PopulateVisualStorageView.getDesiredNodeByID(
						(String) vtSelectedNodes.elementAt(i), dao, true);
				dyno.setLeftIcon("images/tickSelect.gif");
				dyno.setNodeSelectedFlag(true);
			}// end of forloop

			master.validate();
			master.invalidate();
			master.repaint();
		}// end of outer most if
	}

	/**
	 * Stored under className; populateHosts compares the stored value to detect a map written by
	 * another view.
	 */
	public String getSignature() {
		return "PopulateSymmetrixHostMonitoring";
	}

	/**
	 * Background refresher bound to one row index; the constructor starts its thread. The thread
	 * sleeps one interval, then repeatedly refreshes the frozen table's second column and every
	 * main column but the last, and sleeps again. rowIndex is used only in the loop test. As an
	 * inner class it calls the enclosing instance's updateTable. The interval is re-read after
	 * each sleep, so a schedule change applies from the next pass.
	 */
	class TableDataUpdater implements Runnable {
		LorririaMultiSpanCellTable main, frozen;
		LorriRiaSplittablePanel panel;
		Component view;
		Thread runner;
		int rowIndex = 0;
		int sleepTime = 1000;

		TableDataUpdater(LorririaMultiSpanCellTable main,
				LorririaMultiSpanCellTable frozen, int rowIndex, LorriRiaSplittablePanel panel, Component view) {
			this.main = main;
			this.frozen = frozen;
			this.panel = panel;
			this.view = view;
			this.rowIndex = rowIndex;
			runner = new Thread(this);
			runner.start();
		}

		public void run() {
			if (main == null || frozen == null) {
				return;
			}

			// The first wait also comes from the schedule, replacing the 1000 default.
			sleepTime = fetchSleepTime();

			try {
				Thread.sleep(sleepTime);
				// runner is set only in the constructor, so the first test always holds. The loop
				// ends when the table has no more than rowIndex rows or is neither displayed nor
				// kept by its panel (a table put aside for the chart is kept), or when an
				// exception, interruption included, reaches the catch below and ends the thread.
				while ((runner == Thread.currentThread())
						&& (rowIndex < main.getRowCount())
						&& (main.isDisplayable() || panel.hmTargetTables.get(tableview) == view)) {
					// invokeAndWait runs the Swing updates on the event thread and blocks this
					// thread until they finish, so one updater's passes never overlap.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							updateTable(frozen, 2, 2);
							updateTable(main, 1, (main.getColumnCount() - 1));
						}
					});
					Thread.sleep(sleepTime);
					sleepTime = fetchSleepTime();
				}
			} catch (Throwable ex) {
				System.out.println("Error in running the thread that updates data into the tables"
						+ ex.getMessage());
			}
		}
	}

}

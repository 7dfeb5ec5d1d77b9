package com.lorriria.ecs.client.customUI;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCChartLabel;
import com.klg.jclass.chart.data.JCDefaultDataSource;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The "At A Glance" view: a dashboard of eight charts (alerts, agent status, health, storage,
 * hosts, connectivity, storage capacity, host capacity) and four summary tables, drawn from
 * xmlfiles/ataglance/ataglance.xml for the ticked tree object, or for every object when the
 * object id is empty ("Show All").
 *
 * The data file holds one chart element per chart (attribute name), its series (label) and its
 * points: one per object, with the object's id, its label and one value per series as text.
 */
public class EccAtaGlanceView {

	static final String DATA_FILE = "xmlfiles/ataglance/ataglance.xml";

	private static final Color BACKGROUND = new Color(255, 255, 247);

	private static final Color[] SERIES_COLORS = { new Color(214, 70, 70), new Color(239, 190, 107),
			new Color(107, 215, 115), new Color(132, 158, 222), new Color(180, 130, 200),
			new Color(150, 150, 150) };

	JCChart m_alertsChart;
	JCChart m_agentStatusChart;
	JCChart m_healthChart;
	JCChart m_storageChart;
	JCChart m_hostChart;
	JCChart m_connectityChart;
	JCChart m_storageCapacityChart;
	JCChart m_hostCapacityChart;

	/** The agent status in lines, shown as the agent chart's tooltip over a slice. */
	String tooltip = "";

	/** The ">" marker put on the agent chart while the mouse is over a slice. */
	JCChartLabel cl;

	/** The object shown: "" for all. */
	private String m_objectId = "";

	public EccAtaGlanceView() {
	}

	/**
	 * Shows the dashboard for hash's "objectid" in the focused right panel; "addDeleteflag" "0"
	 * (the node unticked) clears the panel back to its info text.
	 */
	public void populateComponents(LorriRiaSplittablePanel panel, HashMap hash) {
		try {
			LorriRiaSplittablePanel focused = panel.getCurrentFocusedPanel();
			LorriRiaSplittablePanel target = (LorriRiaSplittablePanel) focused.getComponent(1, true);
			Object objectId = (hash == null) ? null : hash.get("objectid");
			m_objectId = (objectId == null) ? "" : objectId.toString().trim();

			target.removeAll();
			if ("0".equals(hash == null ? null : hash.get("addDeleteflag"))) {
				focused.getInfoArea(target, CommonClass.getTextForFocusedToolbarLabel(focused), true, focused);
				CommonClass.changeEraserIcon(focused, false);
			} else {
				target.setLayout(new BorderLayout());
				target.add(createDashboard(), BorderLayout.CENTER);
				CommonClass.changeEraserIcon(focused, true);
			}
			target.revalidate();
			target.repaint();
		} catch (Exception e) {
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.EccAtaGlanceView",
					"populateComponents", "Error in populating At A Glance view: " + e);
			e.printStackTrace();
		}
	}

	/** The header row, the eight charts and the four tables, from the data file. */
	JComponent createDashboard() throws Exception {
		HashMap charts = readCharts();

		JPanel dashboard = new JPanel(new BorderLayout());
		dashboard.setBackground(BACKGROUND);

		JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		header.setBackground(BACKGROUND);
		JLabel title = new JLabel("At A Glance: " + scopeName(charts));
		title.setFont(title.getFont().deriveFont(Font.BOLD, 13f));
		header.add(title);
		JLabel showAll = new JLabel("<html><u>Show All</u></html>");
		showAll.setName("showAllLabel");
		showAll.setForeground(Color.blue);
		showAll.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		showAll.addMouseListener(new ShowAllClickListener(this));
		showAll.setVisible(m_objectId.length() > 0);
		header.add(showAll);
		dashboard.add(header, BorderLayout.NORTH);

		m_alertsChart = createChart(new JCChart(JCChart.STACKING_BAR), (ChartData) charts.get("alerts"), "Alerts", false);
		m_alertsChart.addMouseMotionListener(new AlertsChartCursorListener(this));
		m_agentStatusChart = createChart(new MultiLineToolTipChart(this, JCChart.PIE), (ChartData) charts.get("agentstatus"), "Agent Status", true);
		m_agentStatusChart.setToolTipText("ECC Status Chart");
		m_agentStatusChart.addMouseMotionListener(new AgentStatusChartHoverListener(this));
		tooltip = statusText((ChartData) charts.get("agentstatus"), "Agents");
		m_healthChart = createChart(new JCChart(JCChart.PIE), (ChartData) charts.get("health"), "Health", true);
		m_healthChart.addMouseMotionListener(new HealthChartCursorListener(this));
		m_storageChart = createChart(new JCChart(JCChart.BAR), (ChartData) charts.get("storage"), "Storage", false);
		m_storageChart.addMouseMotionListener(new StorageChartCursorListener(this));
		m_hostChart = createChart(new JCChart(JCChart.PIE), (ChartData) charts.get("hosts"), "Hosts", true);
		m_hostChart.addMouseMotionListener(new HostChartCursorListener(this));
		m_connectityChart = createChart(new JCChart(JCChart.BAR), (ChartData) charts.get("connectivity"), "Connectivity", false);
		m_connectityChart.addMouseMotionListener(new ConnectivityChartCursorListener(this));
		m_storageCapacityChart = createChart(new JCChart(JCChart.STACKING_BAR), (ChartData) charts.get("storagecapacity"), "Storage Capacity (GB)", false);
		m_storageCapacityChart.addMouseMotionListener(new StorageCapacityChartCursorListener(this));
		m_hostCapacityChart = createChart(new JCChart(JCChart.STACKING_BAR), (ChartData) charts.get("hostcapacity"), "Host Capacity (GB)", false);
		m_hostCapacityChart.addMouseMotionListener(new HostCapacityChartCursorListener(this));

		JPanel chartPanel = new JPanel(new GridLayout(2, 4, 5, 5));
		chartPanel.setBackground(BACKGROUND);
		JCChart[] all = { m_alertsChart, m_agentStatusChart, m_healthChart, m_storageChart, m_hostChart,
				m_connectityChart, m_storageCapacityChart, m_hostCapacityChart };
		for (int i = 0; i < all.length; i++) {
			all[i].setPreferredSize(new Dimension(190, 210));
			chartPanel.add(all[i]);
		}

		SortHeaderRenderer1 headers = new SortHeaderRenderer1();
		JPanel tablePanel = new JPanel(new GridLayout(1, 4, 5, 5));
		tablePanel.setBackground(BACKGROUND);
		String[] tableCharts = { "alerts", "agentstatus", "storagecapacity", "hostcapacity" };
		for (int i = 0; i < tableCharts.length; i++) {
			JTable table = createTable((ChartData) charts.get(tableCharts[i]));
			headers.setHeaders(table, i);
			JScrollPane scroll = new JScrollPane(table);
			scroll.setPreferredSize(new Dimension(190, 110));
			tablePanel.add(scroll);
		}

		JPanel body = new JPanel(new BorderLayout(5, 5));
		body.setBackground(BACKGROUND);
		body.add(chartPanel, BorderLayout.CENTER);
		body.add(tablePanel, BorderLayout.SOUTH);
		dashboard.add(new JScrollPane(body), BorderLayout.CENTER);
		return dashboard;
	}

	/** The name of the object shown: its label in the data, "All" when none is chosen. */
	private String scopeName(HashMap charts) {
		if (m_objectId.length() == 0) {
			return "All";
		}
		for (Iterator it = charts.values().iterator(); it.hasNext();) {
			ChartData data = (ChartData) it.next();
			for (int i = 0; i < data.ids.size(); i++) {
				if (m_objectId.equals(data.ids.get(i))) {
					return (String) data.labels.get(i);
				}
			}
		}
		return m_objectId;
	}

	/**
	 * Puts the data into the chart: a bar chart gets a bar group per object, a pie one pie of
	 * the series summed over the objects.
	 */
	private JCChart createChart(JCChart chart, ChartData data, String title, boolean pie) {
		chart.setBackground(BACKGROUND);
		chart.getHeader().setVisible(true);
		((JLabel) chart.getHeader()).setText(title);
		if (data == null) {
			data = new ChartData();
		}
		double[][] values;
		String[] points;
		if (pie) {
			values = new double[data.series.size()][1];
			for (int s = 0; s < data.series.size(); s++) {
				for (int p = 0; p < data.values.size(); p++) {
					values[s][0] += ((double[]) data.values.get(p))[s];
				}
			}
			points = new String[] { title };
		} else {
			values = new double[data.series.size()][data.values.size()];
			for (int s = 0; s < data.series.size(); s++) {
				for (int p = 0; p < data.values.size(); p++) {
					values[s][p] = ((double[]) data.values.get(p))[s];
				}
			}
			points = (String[]) data.labels.toArray(new String[0]);
			chart.getChartArea().getXAxis(0).setAnnotationMethod(JCAxis.POINT_LABELS);
		}
		chart.getDataView(0).setDataSource(new JCDefaultDataSource(null, values, points,
				(String[]) data.series.toArray(new String[0]), title));
		int i = 0;
		for (Iterator it = chart.getDataView(0).getSeries().iterator(); it.hasNext(); i++) {
			((ChartDataViewSeries) it.next()).getStyle().setFillColor(SERIES_COLORS[i % SERIES_COLORS.length]);
		}
		return chart;
	}

	/** One line a series with its total over the objects shown, under a heading. */
	private String statusText(ChartData data, String heading) {
		if (data == null || data.values.isEmpty()) {
			return "";
		}
		StringBuffer text = new StringBuffer(heading);
		for (int s = 0; s < data.series.size(); s++) {
			double total = 0;
			for (int p = 0; p < data.values.size(); p++) {
				total += ((double[]) data.values.get(p))[s];
			}
			text.append('\n').append(data.series.get(s)).append(": ").append((long) total);
		}
		return text.toString();
	}

	/** A table of the objects shown (name, then a column a series). */
	private JTable createTable(ChartData data) {
		if (data == null) {
			data = new ChartData();
		}
		DefaultTableModel model = new DefaultTableModel(0, data.series.size() + 1) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		for (int p = 0; p < data.values.size(); p++) {
			Object[] row = new Object[data.series.size() + 1];
			row[0] = data.labels.get(p);
			double[] values = (double[]) data.values.get(p);
			for (int s = 0; s < values.length; s++) {
				row[s + 1] = Long.valueOf((long) values[s]);
			}
			model.addRow(row);
		}
		JTable table = new JTable(model);
		table.setAutoCreateRowSorter(true);
		table.getTableHeader().setReorderingAllowed(false);
		table.setName(data.name);
		List names = new ArrayList();
		names.add("Name");
		names.addAll(data.series);
		for (int c = 0; c < table.getColumnCount(); c++) {
			table.getColumnModel().getColumn(c).setHeaderValue(names.get(c));
		}
		return table;
	}

	/** Reads the charts of the data file, keeping the points of the object shown. */
	HashMap readCharts() throws Exception {
		HashMap charts = new HashMap();
		if (!new File(DATA_FILE).exists()) {
			return charts;
		}
		Document doc = EccLogger.getDocumentBuilder().parse(new File(DATA_FILE));
		NodeList chartNodes = doc.getDocumentElement().getElementsByTagName("chart");
		for (int c = 0; c < chartNodes.getLength(); c++) {
			Element chart = (Element) chartNodes.item(c);
			ChartData data = new ChartData();
			data.name = chart.getAttribute("name");
			NodeList series = chart.getElementsByTagName("series");
			for (int s = 0; s < series.getLength(); s++) {
				data.series.add(((Element) series.item(s)).getAttribute("label"));
			}
			NodeList points = chart.getElementsByTagName("point");
			for (int p = 0; p < points.getLength(); p++) {
				Element point = (Element) points.item(p);
				String id = point.getAttribute("id");
				if (m_objectId.length() > 0 && !m_objectId.equals(id)) {
					continue;
				}
				double[] values = new double[data.series.size()];
				StringTokenizer tokens = new StringTokenizer(point.getTextContent());
				for (int s = 0; s < values.length && tokens.hasMoreTokens(); s++) {
					values[s] = Double.parseDouble(tokens.nextToken());
				}
				data.ids.add(id);
				data.labels.add(point.getAttribute("label"));
				data.values.add(values);
			}
			charts.put(data.name, data);
		}
		return charts;
	}

	/** One chart of the data file. */
	static class ChartData {
		String name = "";
		List series = new ArrayList();
		List ids = new ArrayList();
		List labels = new ArrayList();
		List values = new ArrayList();
	}

	/**
	 * Header renderer of the four summary tables: each column header is a label with the
	 * column's name, drawn by the table's own header renderer (AlertsTableHeaderRenderer,
	 * AgentStatusTableHeaderRenderer, StorageCapacityTableHeaderRenderer, HostCapacityTableHeaderRenderer).
	 */
	class SortHeaderRenderer1 extends DefaultTableCellRenderer {

		SortHeaderRenderer1() {
			setHorizontalAlignment(SwingConstants.CENTER);
		}

		/** The header renderer of summary table number index (0 to 3). */
		TableCellRenderer createHeaderRenderer(int index) {
			switch (index) {
			case 0:
				return new AlertsTableHeaderRenderer(this);
			case 1:
				return new AgentStatusTableHeaderRenderer(this);
			case 2:
				return new StorageCapacityTableHeaderRenderer(this);
			default:
				return new HostCapacityTableHeaderRenderer(this);
			}
		}

		/** Gives every column of the table a header label and the table's header renderer. */
		void setHeaders(JTable table, int index) {
			TableCellRenderer renderer = createHeaderRenderer(index);
			for (int c = 0; c < table.getColumnCount(); c++) {
				TableColumn column = table.getColumnModel().getColumn(c);
				JLabel label = new JLabel(String.valueOf(column.getHeaderValue()), SwingConstants.CENTER);
				label.setOpaque(true);
				label.setForeground(Color.white);
				label.setBackground(new Color(115, 113, 148));
				label.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.white));
				label.setFont(getFont().deriveFont(Font.BOLD));
				column.setHeaderValue(label);
				column.setHeaderRenderer(renderer);
			}
		}
	}
}

/*
 * Modal dialog for choosing which performance metrics a chart shows, plus entry points that reload
 * that chart's data. Each routine finds its chart through the main frame's focused panel: in its
 * hmTargetTables map, the entry whose key equals the frame's action id (ignoring case) is a
 * HashMap. That map holds "Legend", "displaySeries", "displayLegend", "chartData", "chart" and
 * "heading". devInit checks the boxes from "displayLegend" and shows the dialog, and Ok writes the
 * checked labels back, redraws and disposes. The checkbox texts double as metric names, so a label
 * must match the stored legend strings exactly. When hostChartsAction holds, the work goes to
 * StatisticDialog or GraphGenerator instead.
 */
package com.lorriria.ecs.client.customUI.performance;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.target.performance.CustomChartLegend;
import com.lorriria.ecs.client.customUI.target.performance.GraphGenerator;
import com.lorriria.ecs.client.customUI.target.performance.StatisticDialog;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.klg.jclass.chart.JCChart;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class EccPerformanceCustomChartViewDlg extends JDialog {
    JPanel m_jpnl_Main = new JPanel();
    GridBagLayout m_gblayoutTop = new GridBagLayout();
    JLabel m_jlblSelectionTitle = new JLabel();
    JCheckBox m_jchkHPS = new JCheckBox();
    JCheckBox m_jchkThroughput = new JCheckBox();
    JCheckBox m_jchkWrite = new JCheckBox();
    JCheckBox m_jchkWtPrSec = new JCheckBox();
    JCheckBox m_jchkKBRdPrSec = new JCheckBox();
    JCheckBox m_jchkIOPrSec = new JCheckBox();
    JCheckBox m_jchkRdsPrSec = new JCheckBox();
    JCheckBox m_jchkTlHits = new JCheckBox();
    JCheckBox m_jchkKBWtPrSec = new JCheckBox();
    JPanel m_jpnl_Parent = new JPanel();
    JPanel m_jpnlDummy = new JPanel();
    JButton m_jbtnOk = new JButton();
    JButton m_jbntClosed = new JButton();
    JButton m_jbtnHelp = new JButton();
    GridBagLayout m_gbLayout_Parent = new GridBagLayout();
    boolean m_isHistorydata = false;
    boolean m_isRealtimedata = false;


    /**
     * The dialog is modal and owned by the main frame. An exception from jbInit is only printed,
     * so the dialog is still built, possibly laid out in part.
     */
    public EccPerformanceCustomChartViewDlg() {
        super(EcsMainFrame.getMainFrame(), "Performance View", true);
        try {
            jbInit();
            this.pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Title in row 0 across two columns; five checkboxes in column 0 (rows 1-5) and four in column
     * 1 (rows 1-4); row 6 holds the button bar.
     */
    private void jbInit() throws Exception {
        m_jpnl_Main.setLayout(m_gblayoutTop);
        m_jlblSelectionTitle.setOpaque(false);
        m_jlblSelectionTitle.setRequestFocusEnabled(true);
        m_jlblSelectionTitle.setDisplayedMnemonic('0');
        m_jlblSelectionTitle.setText("Select metrics to be charted");
        m_jchkHPS.setRequestFocusEnabled(true);
        m_jchkHPS.setSelected(false);
        m_jchkHPS.setText("Hits per second");
        m_jchkThroughput.setText("Throughput(KB/sec)");
        m_jchkWrite.setText("Write %");
        m_jchkWtPrSec.setEnabled(true);
        m_jchkWtPrSec.setFocusPainted(true);
        m_jchkWtPrSec.setHorizontalAlignment(SwingConstants.LEFT);
        m_jchkWtPrSec.setText("Writes per second");
        m_jchkWtPrSec.setVerticalAlignment(SwingConstants.CENTER);
        m_jchkKBRdPrSec.setText("Kbytes read per second");
        m_jchkIOPrSec.setText("I/O per second");
        m_jchkRdsPrSec.setText("Reads per second");
        m_jchkTlHits.setText("Total Hits %");
        m_jchkKBWtPrSec.setText("Kbytes written per second");
        m_jbtnOk.setText("Ok");
        m_jbtnOk.addActionListener(new EccPerformanceCustomChartViewDlg_m_jbtnOk_actionAdapter(this));
        m_jbntClosed.setText("Cancel");
        m_jbntClosed.addActionListener(new EccPerformanceCustomChartViewDlg_m_jbntClosed_actionAdapter(this));
        m_jbtnHelp.setMaximumSize(new Dimension(55, 25));
        m_jbtnHelp.setMinimumSize(new Dimension(55, 25));
        m_jbtnHelp.setPreferredSize(new Dimension(55, 25));
        m_jbtnHelp.setMnemonic('0');
        m_jbtnHelp.setText("Help");
        m_jbtnHelp.addActionListener(new EccPerformanceCustomChartViewDlg_m_jbtnHelp_actionAdapter(this));
        m_jpnl_Parent.setLayout(m_gbLayout_Parent);
        m_jpnl_Main.setNextFocusableComponent(m_jchkIOPrSec);
        this.getContentPane().add(m_jpnl_Main);
        m_jpnl_Main.add(m_jchkHPS, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 0), 0, 0));
        m_jpnl_Main.add(m_jlblSelectionTitle, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 10, 0), 0, 0));
        m_jpnl_Main.add(m_jchkThroughput, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 0), 0, 0));
        m_jpnl_Main.add(m_jchkWrite, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 0), 0, 0));
        m_jpnl_Main.add(m_jchkWtPrSec, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 0), 0, 0));
        m_jpnl_Main.add(m_jchkKBRdPrSec, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 0), 0, 0));
        m_jpnl_Main.add(m_jchkKBWtPrSec, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
        m_jpnl_Main.add(m_jchkTlHits, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        m_jpnl_Main.add(m_jchkRdsPrSec, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        m_jpnl_Main.add(m_jchkIOPrSec, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        m_jpnl_Main.add(m_jpnl_Parent, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The dummy panel is the only cell with weight 1.0, so it takes all spare width and pushes
        // Ok, Cancel and Help to the right edge.
        m_jpnl_Parent.add(m_jpnlDummy, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnl_Parent.add(m_jbtnOk, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
        m_jpnl_Parent.add(m_jbntClosed, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
        m_jpnl_Parent.add(m_jbtnHelp, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 10), 0, 0));
    }

    /**
     * The popup's item acts on GraphGenerator's chart (host monitoring), which offers the same popups
     * from the panel's action button: the panel holds that chart and its button was pressed last, not
     * a table's own button.
     */
    public static boolean hostChartsAction() {
        // The && stops early, so the last click event is read only when the focused panel holds a
        // GraphGenerator entry. The click's source must be a Component named exactly
        // "toprightpanel_actionbutton".
        return EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get(GraphGenerator.performanceGraph) != null
                && "toprightpanel_actionbutton".equals(((Component) ActionButtonPopupActionListener.clickEvent.getSource()).getName());
    }

    /**
     * Must be called instead of a plain show: it syncs every checkbox with the chart's stored
     * "displayLegend" before showing the dialog.
     */
    public void devInit() {
        // GraphGenerator's chart (host monitoring) picks its statistics in its own dialog
        if (hostChartsAction()) {
            new StatisticDialog().start();
            return;
        }
        // The dialog always opens at the fixed screen point 500, 300, whatever the size or
        // position of the main frame.
        setLocation(500, 300);
        Vector selectedML = null;
        Set l_selectedTabList = EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.keySet();
        // Each key is compared with the action id ignoring case. If more than one key matches, the
        // last one met in the key set wins.
        for (Iterator itr = l_selectedTabList.iterator(); itr.hasNext(); ) {
            String tableId = itr.next().toString();
            if (EcsMainFrame.getMainFrame().getActionId().equalsIgnoreCase(tableId)) {
                HashMap map = (HashMap) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get(tableId);
                selectedML = (Vector) map.get("displayLegend");
            }
        }
        // A matching entry is required: if none matched, selectedML is still null and this call
        // throws NullPointerException. Each box is set both ways so that state left over from an
        // earlier call on the same dialog is cleared.
        if (selectedML.contains("Hits per second")) {
            m_jchkHPS.setSelected(true);
        } else {
            m_jchkHPS.setSelected(false);
        }
        if (selectedML.contains("Throughput(KB/sec)")) {
            m_jchkThroughput.setSelected(true);
        } else {
            m_jchkThroughput.setSelected(false);
        }
        if (selectedML.contains("Write %")) {
            m_jchkWrite.setSelected(true);
        } else {
            m_jchkWrite.setSelected(false);
        }
        if (selectedML.contains("Writes per second")) {
            m_jchkWtPrSec.setSelected(true);
        } else {
            m_jchkWtPrSec.setSelected(false);
        }
        if (selectedML.contains("Kbytes read per second")) {
            m_jchkKBRdPrSec.setSelected(true);
        } else {
            m_jchkKBRdPrSec.setSelected(false);
        }
        if (selectedML.contains("I/O per second")) {
            m_jchkIOPrSec.setSelected(true);
        } else {
            m_jchkIOPrSec.setSelected(false);
        }
        if (selectedML.contains("Reads per second")) {
            m_jchkRdsPrSec.setSelected(true);
        } else {
            m_jchkRdsPrSec.setSelected(false);
        }
        if (selectedML.contains("Total Hits %")) {
            m_jchkTlHits.setSelected(true);
        } else {
            m_jchkTlHits.setSelected(false);
        }
        if (selectedML.contains("Kbytes written per second")) {
            m_jchkKBWtPrSec.setSelected(true);
        } else {
            m_jchkKBWtPrSec.setSelected(false);
        }
        // Because the dialog is modal, this blocks until Ok or Cancel disposes it.
        show();
    }

    /**
     * Redraws the matching chart from its stored legend and series, passing "false" to update
     * where the real-time paths pass "true". Unlike those paths, it leaves the heading text alone.
     */
    public void updateHistory() {
        if (hostChartsAction()) {
            new StatisticDialog().showHistory();
            return;
        }
        Set l_selectedTabList = EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.keySet();
        for (Iterator itr = l_selectedTabList.iterator(); itr.hasNext(); ) {
            String tableId = itr.next().toString();
            if (EcsMainFrame.getMainFrame().getActionId().equalsIgnoreCase(tableId)) {
                HashMap map = (HashMap) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get(tableId);
                CustomChartLegend customLegend = (CustomChartLegend) (map.get("Legend"));
                Vector selectedSeries = (Vector) map.get("displaySeries");
                Vector selectedML = (Vector) map.get("displayLegend");
                // Refresh the legend with the currently selected metrics
                customLegend.updateLegend(selectedSeries, selectedML);
                EccPerformanceDynamicChartDataProvider m_ecsDynamicChartData = (EccPerformanceDynamicChartDataProvider) (map.get("chartData"));
                JCChart chart = (JCChart) (map.get("chart"));
                m_ecsDynamicChartData.update(chart, selectedML, "false");
            }
        }
    }

    /**
     * Restarts the tables' chart with real-time data. A heading containing "Exponential Average"
     * has that phrase and everything after it replaced by "Real-Time Data", e.g. "Disk Exponential
     * Average (5 min)" becomes "Disk Real-Time Data".
     */
    public void getRealTimeData() {
        // GraphGenerator's chart (host monitoring) starts its live data again from now
        if (hostChartsAction()) {
            // The "performance_yco-ordinates" entry is dropped from the panel map before
            // GraphGenerator.updateGraph rebuilds the graph.
            EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.remove("performance_yco-ordinates");
            ((GraphGenerator) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get(GraphGenerator.performanceGraph)).updateGraph(EcsMainFrame.getMainFrame());
            return;
        }
        Set l_selectedTabList = EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.keySet();
        for (Iterator itr = l_selectedTabList.iterator(); itr.hasNext(); ) {
            String tableId = itr.next().toString();
            if (EcsMainFrame.getMainFrame().getActionId().equalsIgnoreCase(tableId)) {
                HashMap map = (HashMap) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get(tableId);
                JLabel heading = (JLabel) map.get("heading");
                // Without the phrase (already renamed) only the chart goes back to real-time data,
                // e.g. after History Data.
                if (heading.getText().indexOf("Exponential Average") != -1) {
                    // The substring keeps everything before the phrase, including a trailing
                    // space, so "Disk " becomes "Disk Real-Time Data".
                    String newHeadingText = heading.getText().substring(0, heading.getText().indexOf("Exponential Average"));
                    heading.setText(newHeadingText + "Real-Time Data");
                    // updateUI makes the label re-read its look right away after the text change.
                    heading.updateUI();
                }
                CustomChartLegend customLegend = (CustomChartLegend) (map.get("Legend"));
                Vector selectedSeries = (Vector) map.get("displaySeries");
                Vector selectedML = (Vector) map.get("displayLegend");
                // Refresh the legend with the currently selected metrics
                customLegend.updateLegend(selectedSeries, selectedML);
                EccPerformanceDynamicChartDataProvider m_ecsDynamicChartData = (EccPerformanceDynamicChartDataProvider) (map.get("chartData"));
                JCChart chart = (JCChart) (map.get("chart"));
                // Passes "true", the same flag the Ok handler uses; updateHistory passes "false".
                m_ecsDynamicChartData.update(chart, selectedML, "true");
            }
        }
    }

    /**
     * Collects the checked labels in a fixed order that differs from the screen layout: the Write
     * % and Total Hits % labels come last. If nothing is checked, an empty list is still stored
     * and charted.
     */
    void m_jbtnOk_actionPerformed(ActionEvent e) {
        Vector selectedMetricList = new Vector();
        if (m_jchkHPS.isSelected()) {
            selectedMetricList.add(m_jchkHPS.getText());
        }
        if (m_jchkThroughput.isSelected()) {
            selectedMetricList.add(m_jchkThroughput.getText());
        }
        if (m_jchkWtPrSec.isSelected()) {
            selectedMetricList.add(m_jchkWtPrSec.getText());
        }
        if (m_jchkKBRdPrSec.isSelected()) {
            selectedMetricList.add(m_jchkKBRdPrSec.getText());
        }
        if (m_jchkIOPrSec.isSelected()) {
            selectedMetricList.add(m_jchkIOPrSec.getText());
        }
        if (m_jchkRdsPrSec.isSelected()) {
            selectedMetricList.add(m_jchkRdsPrSec.getText());
        }
        if (m_jchkKBWtPrSec.isSelected()) {
            selectedMetricList.add(m_jchkKBWtPrSec.getText());
        }
        if (m_jchkWrite.isSelected()) {
            selectedMetricList.add(m_jchkWrite.getText());
        }
        if (m_jchkTlHits.isSelected()) {
            selectedMetricList.add(m_jchkTlHits.getText());
        }
        // The same case-insensitive lookup as devInit. The list is built once before the loop, so
        // every matching entry gets the same Vector instance.
        Set l_selectedTabList = EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.keySet();
        for (Iterator itr = l_selectedTabList.iterator(); itr.hasNext(); ) {
            String tableId = itr.next().toString();
            if (EcsMainFrame.getMainFrame().getActionId().equalsIgnoreCase(tableId)) {
                HashMap map = (HashMap) EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get(tableId);
                CustomChartLegend customLegend = (CustomChartLegend) (map.get("Legend"));
                Vector selectedSeries = (Vector) map.get("displaySeries");
                // The new list replaces "displayLegend" before the legend and chart are updated,
                // so the next devInit and updateHistory see this selection.
                map.put("displayLegend", selectedMetricList);
                customLegend.updateLegend(selectedSeries, selectedMetricList);
                EccPerformanceDynamicChartDataProvider m_ecsDynamicChartData = (EccPerformanceDynamicChartDataProvider) (map.get("chartData"));
                JCChart chart = (JCChart) (map.get("chart"));
                // Prints the chosen metrics to standard output on each Ok.
                System.out.println(selectedMetricList);
                m_ecsDynamicChartData.update(chart, selectedMetricList, "true");
                JLabel heading = (JLabel) map.get("heading");
                // The heading is renamed only after the chart update, using the same rule as
                // getRealTimeData; a heading without the phrase is left as it is.
                if (heading.getText().indexOf("Exponential Average") != -1) {
                    String newHeadingText = heading.getText().substring(0, heading.getText().indexOf("Exponential Average"));
                    heading.setText(newHeadingText + "Real-Time Data");
                    heading.updateUI();
                }
            }
        }
        // Disposing releases the blocked show in devInit.
        dispose();
    }

    /**
     * Cancel closes the dialog without touching the map, so the stored "displayLegend" keeps its
     * old value.
     */
    void m_jbntClosed_actionPerformed(ActionEvent e) {
        dispose();
    }

    /**
     * Help leaves the dialog open and its checkbox states unchanged.
     */
    void m_jbtnHelp_actionPerformed(ActionEvent e) {
        CommonClass.showHelp();
    }


}

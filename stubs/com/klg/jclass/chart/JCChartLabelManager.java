/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.List;

/** The labels shown on one chart. */
public class JCChartLabelManager {
    private final JCChart chart;
    final List<JCChartLabel> labels = new ArrayList<JCChartLabel>();

    JCChartLabelManager(JCChart chart) {
        this.chart = chart;
    }

    public void addChartLabel(JCChartLabel label) {
        labels.add(label);
        chart.add(label.getComponent(), 0); // in front of the chart area
        chart.revalidate();
        chart.repaint();
    }

    public void removeAllChartLabels() {
        for (JCChartLabel label : labels) {
            chart.remove(label.getComponent());
        }
        labels.clear();
        chart.revalidate();
        chart.repaint();
    }
}

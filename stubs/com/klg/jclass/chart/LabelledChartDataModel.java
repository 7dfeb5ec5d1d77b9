/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

/** Texts of a chart's data: one label per point, one per series, and the name of the data. */
public interface LabelledChartDataModel {
    String[] getPointLabels();

    String[] getSeriesLabels();

    String getDataSourceName();
}

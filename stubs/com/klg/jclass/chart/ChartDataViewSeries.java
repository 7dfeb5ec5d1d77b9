/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

/** One series of a data view, with its style. */
public class ChartDataViewSeries {
    private final ChartDataView parent;
    final int index;
    private final JCChartStyle style = new JCChartStyle();

    ChartDataViewSeries(ChartDataView parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    public JCChartStyle getStyle() {
        return style;
    }

    public ChartDataView getParent() {
        return parent;
    }

    /** The series label of the data, or "Series n" when the data has none. */
    String getLabel() {
        return parent.seriesLabel(index);
    }
}

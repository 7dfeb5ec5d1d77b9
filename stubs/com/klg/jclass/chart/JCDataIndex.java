/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

/** Where JCChart.pick found data: the series, the point and the distance in pixels (0 = on it). */
public class JCDataIndex {
    ChartDataViewSeries series;
    int point = -1;
    int distance = Integer.MAX_VALUE;

    JCDataIndex() {
    }

    public ChartDataViewSeries getSeries() {
        return series;
    }

    public int getDistance() {
        return distance;
    }
}

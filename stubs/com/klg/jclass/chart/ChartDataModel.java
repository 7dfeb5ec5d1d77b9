/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

/** Numbers a chart draws: series s has the x values getXSeries(s) and the y values getYSeries(s). */
public interface ChartDataModel {
    double[] getXSeries(int s);

    double[] getYSeries(int s);

    int getNumSeries();
}

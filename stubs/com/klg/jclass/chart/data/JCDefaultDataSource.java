/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart.data;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.LabelledChartDataModel;

/**
 * Chart data held in arrays: y[s] are the values of series s; x[s] their x values, where a
 * single x row serves every series and no x row at all numbers the points 1, 2, 3 ...
 */
public class JCDefaultDataSource implements ChartDataModel, LabelledChartDataModel {
    protected double[][] xvalues;
    protected double[][] yvalues;
    protected String[] pointLabels;
    protected String[] seriesLabels;
    protected String dataSourceName;

    protected JCDefaultDataSource() {
        this(null, new double[0][], null, null, null);
    }

    public JCDefaultDataSource(double[][] xvalues, double[][] yvalues, String[] pointLabels, String[] seriesLabels,
            String dataSourceName) {
        this.xvalues = xvalues;
        this.yvalues = yvalues == null ? new double[0][] : yvalues;
        this.pointLabels = pointLabels;
        this.seriesLabels = seriesLabels;
        this.dataSourceName = dataSourceName;
    }

    public int getNumSeries() {
        return yvalues.length;
    }

    public double[] getXSeries(int s) {
        if (xvalues == null || xvalues.length == 0) {
            double[] x = new double[yvalues[s] == null ? 0 : yvalues[s].length];
            for (int i = 0; i < x.length; i++) {
                x[i] = i + 1;
            }
            return x;
        }
        return xvalues[Math.min(s, xvalues.length - 1)];
    }

    public double[] getYSeries(int s) {
        return yvalues[s];
    }

    public String[] getPointLabels() {
        return pointLabels;
    }

    public String[] getSeriesLabels() {
        return seriesLabels;
    }

    public String getDataSourceName() {
        return dataSourceName;
    }
}

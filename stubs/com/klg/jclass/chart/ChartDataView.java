/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/** The data a chart draws in one way (plot, bar, stacking bar or pie), with its series. */
public class ChartDataView {
    private final JCChart chart;
    final int chartType;
    private final Object chartFormat;
    private ChartDataModel dataSource;
    private final List<ChartDataViewSeries> series = new ArrayList<ChartDataViewSeries>();
    boolean inverted;
    boolean autoLabel;
    boolean fastUpdate;

    ChartDataView(JCChart chart, int chartType) {
        this.chart = chart;
        this.chartType = chartType;
        this.chartFormat = JCChart.isBar(chartType) ? new JCBarChartFormat() : null;
    }

    /** Shows the given data; the styles of the series already there are kept. */
    public synchronized void setDataSource(ChartDataModel dataSource) {
        this.dataSource = dataSource;
        int n = dataSource == null ? 0 : dataSource.getNumSeries();
        while (series.size() > n) {
            series.remove(series.size() - 1);
        }
        while (series.size() < n) {
            series.add(new ChartDataViewSeries(this, series.size()));
        }
        chart.dataChanged();
    }

    ChartDataModel dataSource() {
        return dataSource;
    }

    /** The series of the data, in order (a live list of ChartDataViewSeries). */
    public List getSeries() {
        return series;
    }

    public JCAxis getYAxis() {
        return chart.getChartArea().getYAxis(0);
    }

    /** True swaps the axes: x runs down the left side and y along the bottom. */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
        chart.dataChanged();
    }

    /** A JCBarChartFormat for bar and stacking bar charts, else null. */
    public Object getChartFormat() {
        return chartFormat;
    }

    /** True labels the categories of a bar chart with the point labels of the data. */
    public void setAutoLabel(boolean autoLabel) {
        this.autoLabel = autoLabel;
        chart.dataChanged();
    }

    /** Accepted for the callers; every data change repaints at once anyway. */
    public void setFastUpdate(boolean fastUpdate) {
        this.fastUpdate = fastUpdate;
    }

    /** The pixel position, relative to the chart, of the data point (x, y). */
    public Point dataCoordToCoord(double x, double y) {
        JCChartArea area = chart.getChartArea();
        Point2D p = area.geometry().toPixel(x, y);
        return new Point((int) Math.round(p.getX()) + area.getX(), (int) Math.round(p.getY()) + area.getY());
    }

    String seriesLabel(int s) {
        ChartDataModel m = dataSource;
        if (m instanceof LabelledChartDataModel) {
            String[] labels = ((LabelledChartDataModel) m).getSeriesLabels();
            if (labels != null && s < labels.length && labels[s] != null) {
                return labels[s];
            }
        }
        return "Series " + (s + 1);
    }

    String pointLabel(int i) {
        ChartDataModel m = dataSource;
        if (m instanceof LabelledChartDataModel) {
            String[] labels = ((LabelledChartDataModel) m).getPointLabels();
            if (labels != null && i < labels.length) {
                return labels[i];
            }
        }
        return null;
    }

    synchronized List<ChartDataViewSeries> seriesCopy() {
        return new ArrayList<ChartDataViewSeries>(series);
    }
}

/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

import java.awt.Color;

/**
 * One axis of a chart area: its range (automatic unless setMin/setMax), how it is annotated,
 * its tick and number spacing (data units, automatic when not set), the least gap in pixels
 * between two annotations, its colour and its grid lines.
 */
public class JCAxis {
    /** Numbers at regular steps. */
    public static final int VALUE = 0;
    /** The texts given with setValueLabels, at their values. */
    public static final int VALUE_LABELS = 1;
    /** The data's point labels, at their points. */
    public static final int POINT_LABELS = 3;

    private final JCChartArea area;
    int annotationMethod = VALUE;
    int gap;
    Color foreground = Color.black;
    double min = Double.NaN;
    double max = Double.NaN;
    double numSpacing = Double.NaN;
    double tickSpacing = Double.NaN;
    JCValueLabel[] valueLabels = new JCValueLabel[0];
    boolean gridVisible;

    JCAxis(JCChartArea area) {
        this.area = area;
    }

    private void changed() {
        area.repaint();
    }

    public void setAnnotationMethod(int annotationMethod) {
        this.annotationMethod = annotationMethod;
        changed();
    }

    public void setGap(int gap) {
        this.gap = gap;
        changed();
    }

    public void setForeground(Color foreground) {
        this.foreground = foreground;
        changed();
    }

    public void setMax(double max) {
        this.max = max;
        changed();
    }

    public void setMin(double min) {
        this.min = min;
        changed();
    }

    public void setNumSpacing(double numSpacing) {
        this.numSpacing = numSpacing;
        changed();
    }

    public void setTickSpacing(double tickSpacing) {
        this.tickSpacing = tickSpacing;
        changed();
    }

    public void setValueLabels(JCValueLabel[] valueLabels) {
        this.valueLabels = valueLabels == null ? new JCValueLabel[0] : valueLabels.clone();
        changed();
    }

    public void setGridVisible(boolean gridVisible) {
        this.gridVisible = gridVisible;
        changed();
    }

    /** A round step (1, 2 or 5 times a power of ten) near range / count. */
    static double niceStep(double range, int count) {
        if (!(range > 0)) {
            return 1;
        }
        double raw = range / count;
        double p = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / p;
        return (f < 1.5 ? 1 : f < 3 ? 2 : f < 7 ? 5 : 10) * p;
    }

    /** Formats an axis number without a needless ".0". */
    static String format(double v) {
        if (Math.abs(v - Math.rint(v)) < 1e-9) {
            return Long.toString(Math.round(v));
        }
        String s = String.format(java.util.Locale.ROOT, "%.4f", v);
        return s.replaceAll("0+$", "");
    }
}

/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A chart: a header above, a footer below, a legend on the right and the chart area with the
 * axes and the data of its data views in the middle. The header and footer are hidden until
 * shown; the legend shows.
 */
public class JCChart extends JComponent {
    /** Lines through the points, with a marker on each. */
    public static final int PLOT = 0;
    /** One bar per point, the series stacked on each other. */
    public static final int STACKING_BAR = 9;
    /** One cluster of bars per point, a bar per series. */
    public static final int BAR = 10;
    /** One pie per point, a slice per series. */
    public static final int PIE = 11;

    private final int chartType;
    private final List<ChartDataView> views = new ArrayList<ChartDataView>();
    private final JLabel header = new JLabel("", SwingConstants.CENTER);
    private final JLabel footer = new JLabel("", SwingConstants.CENTER);
    private final JCLegend legend;
    private final JCChartArea chartArea;
    private final JCChartLabelManager labelManager;
    private final Map<Component, Rectangle> layoutHints = new HashMap<Component, Rectangle>();
    private boolean allowUserChanges;

    public JCChart() {
        this(PLOT);
    }

    public JCChart(int chartType) {
        this.chartType = chartType;
        setLayout(null);
        setOpaque(true);
        setBackground(Color.white);
        setForeground(Color.black);
        header.setFont(header.getFont().deriveFont(Font.BOLD, header.getFont().getSize2D() + 2));
        header.setVisible(false);
        footer.setVisible(false);
        legend = new JCLegend(this);
        chartArea = new JCChartArea(this);
        labelManager = new JCChartLabelManager(this);
        add(header);
        add(footer);
        add(legend);
        add(chartArea);
        views.add(new ChartDataView(this, chartType));
    }

    static boolean isBar(int type) {
        return type == BAR || type == STACKING_BAR;
    }

    /** The data view i; views that do not exist yet are made, of the chart's type. */
    public ChartDataView getDataView(int i) {
        synchronized (views) {
            while (views.size() <= i) {
                views.add(new ChartDataView(this, chartType));
            }
            return views.get(i);
        }
    }

    List<ChartDataView> views() {
        synchronized (views) {
            return new ArrayList<ChartDataView>(views);
        }
    }

    public JComponent getHeader() {
        return header;
    }

    public JComponent getFooter() {
        return footer;
    }

    public JCLegend getLegend() {
        return legend;
    }

    public JCChartArea getChartArea() {
        return chartArea;
    }

    public JCChartLabelManager getChartLabelManager() {
        return labelManager;
    }

    /**
     * The layout hints of the header, footer, legend or chart area: a width or height above 0
     * replaces the part's preferred width or height. The rectangle is live: set its fields.
     */
    public Rectangle getLayoutHints(Component part) {
        Rectangle r = layoutHints.get(part);
        if (r == null) {
            r = new Rectangle();
            layoutHints.put(part, r);
        }
        revalidate();
        return r;
    }

    /** Accepted for the callers; this chart lets the user change nothing. */
    public void setAllowUserChanges(boolean allowUserChanges) {
        this.allowUserChanges = allowUserChanges;
    }

    /**
     * The data point under or nearest to p (pixels of this chart); distance 0 when p is on its
     * marker, bar or slice. Fills and returns index when it is not null; null when nothing is drawn.
     */
    public JCDataIndex pick(Point p, JCDataIndex index) {
        return chartArea.pick(p.x - chartArea.getX(), p.y - chartArea.getY(), index);
    }

    void dataChanged() {
        revalidate();
        repaint();
    }

    public Dimension getPreferredSize() {
        return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(400, 300);
    }

    private Dimension hinted(Component c) {
        Dimension d = c.getPreferredSize();
        Rectangle hint = layoutHints.get(c);
        if (hint != null) {
            d = new Dimension(hint.width > 0 ? hint.width : d.width, hint.height > 0 ? hint.height : d.height);
        }
        return d;
    }

    public void doLayout() {
        Insets in = getInsets();
        int x = in.left + 5;
        int y = in.top + 5;
        int w = getWidth() - in.left - in.right - 10;
        int h = getHeight() - in.top - in.bottom - 10;
        if (header.isVisible()) {
            int hh = hinted(header).height;
            header.setBounds(x, y, w, hh);
            y += hh + 5;
            h -= hh + 5;
        }
        if (footer.isVisible()) {
            int fh = hinted(footer).height;
            footer.setBounds(x, y + h - fh, w, fh);
            h -= fh + 5;
        }
        if (legend.isVisible()) {
            Dimension d = hinted(legend);
            int lw = Math.min(d.width, w / 3); // long labels are cut short rather than crowd out the data
            int lh = Math.min(d.height, h);
            legend.setBounds(x + w - lw, y + (h - lh) / 2, lw, lh);
            w -= lw + 5;
        }
        chartArea.setBounds(x, y, Math.max(w, 0), Math.max(h, 0));
        for (JCChartLabel label : labelManager.labels) {
            JComponent c = label.getComponent();
            Dimension d = c.getPreferredSize();
            c.setBounds(label.coord.x - d.width / 2, label.coord.y - d.height / 2, d.width, d.height);
        }
    }

    protected void paintComponent(Graphics g) {
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}

/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** The key of a chart: a colour box and the label of each series, one under the other. */
public class JCLegend extends JComponent {
    private static final int BOX = 12;
    private static final int PAD = 5;

    private final JCChart chart;
    private final CellRendererPane rendererPane = new CellRendererPane();
    private final JLabel renderer = new JLabel();

    JCLegend(JCChart chart) {
        this.chart = chart;
        setOpaque(false);
        setForeground(java.awt.Color.black);
        add(rendererPane);
        rendererPane.setVisible(false);
    }

    private List<ChartDataViewSeries> entries() {
        List<ChartDataViewSeries> all = new ArrayList<ChartDataViewSeries>();
        for (ChartDataView v : chart.views()) {
            all.addAll(v.seriesCopy());
        }
        return all;
    }

    private Dimension labelSize(String text) {
        renderer.setFont(getFont());
        renderer.setText(text);
        return renderer.getPreferredSize();
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        int w = 0;
        int h = 0;
        for (ChartDataViewSeries s : entries()) {
            Dimension d = labelSize(s.getLabel());
            w = Math.max(w, d.width);
            h += Math.max(BOX, d.height) + 2;
        }
        Insets in = getInsets();
        return new Dimension(w + BOX + 3 * PAD + in.left + in.right, h + 2 * PAD + in.top + in.bottom);
    }

    protected void paintComponent(Graphics g) {
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        Insets in = getInsets();
        int y = in.top + PAD;
        for (ChartDataViewSeries s : entries()) {
            Dimension d = labelSize(s.getLabel());
            int rowH = Math.max(BOX, d.height);
            g.setColor(JCChartArea.seriesColor(s));
            g.fillRect(in.left + PAD, y + (rowH - BOX) / 2, BOX, BOX);
            g.setColor(getForeground());
            g.drawRect(in.left + PAD, y + (rowH - BOX) / 2, BOX, BOX);
            renderer.setForeground(getForeground());
            rendererPane.paintComponent(g, renderer, this, in.left + BOX + 2 * PAD, y,
                    Math.min(d.width, getWidth() - in.left - in.right - BOX - 2 * PAD), rowH);
            y += rowH + 2;
        }
    }
}

/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A text shown on a chart, at a pixel position of the chart (attach method ATTACH_COORD). */
public class JCChartLabel {
    /** The label stands at the coordinates given by setCoord, in pixels of the chart. */
    public static final int ATTACH_COORD = 1;

    private final JLabel component;
    int attachMethod = ATTACH_COORD;
    Point coord = new Point(0, 0);

    public JCChartLabel(String text) {
        component = new JLabel(text);
    }

    public JComponent getComponent() {
        return component;
    }

    public void setAttachMethod(int attachMethod) {
        this.attachMethod = attachMethod;
        revalidate();
    }

    public void setCoord(Point coord) {
        this.coord = coord == null ? new Point(0, 0) : new Point(coord);
        revalidate();
    }

    private void revalidate() {
        if (component.getParent() != null) {
            component.getParent().doLayout();
            component.getParent().repaint();
        }
    }
}

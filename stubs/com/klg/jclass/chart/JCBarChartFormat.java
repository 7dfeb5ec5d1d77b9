/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

/** How bars are drawn: the share (in percent) of each category's room that its cluster of bars takes. */
public class JCBarChartFormat {
    int clusterWidth = 80;

    public void setClusterWidth(int clusterWidth) {
        this.clusterWidth = Math.max(1, Math.min(100, clusterWidth));
    }
}

/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

/** Chart data whose values can be changed: point i of series s gets the value item. */
public interface EditableChartDataModel {
    boolean setDataItem(int s, int i, double item);
}

/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart;

/** A text shown on an axis at a value (annotation method JCAxis.VALUE_LABELS). */
public class JCValueLabel {
    double value;
    String text;

    public JCValueLabel(double value, String text) {
        this.value = value;
        this.text = text;
    }
}

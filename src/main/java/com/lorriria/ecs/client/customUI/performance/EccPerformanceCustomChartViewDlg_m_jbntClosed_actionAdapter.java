/*
 * Forwards the Cancel button's action events to the dialog's m_jbntClosed_actionPerformed, which
 * disposes it without saving any checkbox changes; jbInit registers it.
 */
package com.lorriria.ecs.client.customUI.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccPerformanceCustomChartViewDlg_m_jbntClosed_actionAdapter implements ActionListener {
    EccPerformanceCustomChartViewDlg adaptee;

    EccPerformanceCustomChartViewDlg_m_jbntClosed_actionAdapter(EccPerformanceCustomChartViewDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbntClosed_actionPerformed(e);

    }
}

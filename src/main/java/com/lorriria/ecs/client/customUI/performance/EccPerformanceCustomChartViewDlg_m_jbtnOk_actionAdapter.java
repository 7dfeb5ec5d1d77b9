/*
 * Forwards the Ok button's action events to the dialog's m_jbtnOk_actionPerformed, which stores
 * the checked metrics, redraws the chart and disposes the dialog.
 */
package com.lorriria.ecs.client.customUI.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccPerformanceCustomChartViewDlg_m_jbtnOk_actionAdapter implements ActionListener {
    EccPerformanceCustomChartViewDlg adaptee;

    EccPerformanceCustomChartViewDlg_m_jbtnOk_actionAdapter(EccPerformanceCustomChartViewDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbtnOk_actionPerformed(e);

    }
}

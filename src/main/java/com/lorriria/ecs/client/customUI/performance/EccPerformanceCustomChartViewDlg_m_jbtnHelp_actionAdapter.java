/*
 * Forwards the Help button's action events to the dialog's m_jbtnHelp_actionPerformed, which calls
 * CommonClass.showHelp and leaves the dialog open; jbInit registers it.
 */
package com.lorriria.ecs.client.customUI.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccPerformanceCustomChartViewDlg_m_jbtnHelp_actionAdapter implements ActionListener {
    EccPerformanceCustomChartViewDlg adaptee;

    EccPerformanceCustomChartViewDlg_m_jbtnHelp_actionAdapter(EccPerformanceCustomChartViewDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbtnHelp_actionPerformed(e);

    }
}

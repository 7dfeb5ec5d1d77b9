/*
 * Passes each ActionEvent it gets, unchanged, to m_jbtnRreview_actionPerformed on the
 * EccConfigPortFlagSettingDlg given to its constructor, so the dialog handles the event itself.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccConfigPortFlagSettingDlg_m_jbtnRreview_actionAdapter implements ActionListener {
    EccConfigPortFlagSettingDlg adaptee;

    EccConfigPortFlagSettingDlg_m_jbtnRreview_actionAdapter(EccConfigPortFlagSettingDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbtnRreview_actionPerformed(e);
    }
}

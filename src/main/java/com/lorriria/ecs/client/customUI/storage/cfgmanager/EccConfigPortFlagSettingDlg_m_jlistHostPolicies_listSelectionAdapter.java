/*
 * Passes each ListSelectionEvent it gets, unchanged, to m_jlistHostPolicies_valueChanged on the
 * EccConfigPortFlagSettingDlg given to its constructor, so the dialog reacts to every selection
 * change itself.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class EccConfigPortFlagSettingDlg_m_jlistHostPolicies_listSelectionAdapter implements ListSelectionListener {
    EccConfigPortFlagSettingDlg adaptee;

    EccConfigPortFlagSettingDlg_m_jlistHostPolicies_listSelectionAdapter(EccConfigPortFlagSettingDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void valueChanged(ListSelectionEvent e) {
        adaptee.m_jlistHostPolicies_valueChanged(e);
    }
}

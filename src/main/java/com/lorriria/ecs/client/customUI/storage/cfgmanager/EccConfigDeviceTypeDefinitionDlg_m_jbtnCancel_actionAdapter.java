/*
 * Passes each ActionEvent it gets, unchanged, to m_jbtnCancel_actionPerformed on the
 * EccConfigDeviceTypeDefinitionDlg given to its constructor, so the dialog handles the event
 * itself.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccConfigDeviceTypeDefinitionDlg_m_jbtnCancel_actionAdapter implements ActionListener {
    EccConfigDeviceTypeDefinitionDlg adaptee;

    EccConfigDeviceTypeDefinitionDlg_m_jbtnCancel_actionAdapter(EccConfigDeviceTypeDefinitionDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbtnCancel_actionPerformed(e);
    }
}

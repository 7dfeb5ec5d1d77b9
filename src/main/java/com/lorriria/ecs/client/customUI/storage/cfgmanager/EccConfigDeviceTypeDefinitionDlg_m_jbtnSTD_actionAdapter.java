/*
 * Passes each ActionEvent it gets, unchanged, to m_jbtnSTD_actionPerformed on the
 * EccConfigDeviceTypeDefinitionDlg given to its constructor, so the dialog handles the event
 * itself.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccConfigDeviceTypeDefinitionDlg_m_jbtnSTD_actionAdapter implements ActionListener {
    EccConfigDeviceTypeDefinitionDlg adaptee;

    EccConfigDeviceTypeDefinitionDlg_m_jbtnSTD_actionAdapter(EccConfigDeviceTypeDefinitionDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.m_jbtnSTD_actionPerformed(e);
    }
}

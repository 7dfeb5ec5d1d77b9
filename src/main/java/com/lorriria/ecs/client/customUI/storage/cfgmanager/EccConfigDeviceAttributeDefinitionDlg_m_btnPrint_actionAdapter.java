/*
 * Passes each ActionEvent it gets, unchanged, to m_btnPrint_actionPerformed on the
 * EccConfigDeviceAttributeDefinitionDlg given to its constructor, so the dialog handles the event
 * itself.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccConfigDeviceAttributeDefinitionDlg_m_btnPrint_actionAdapter implements ActionListener {
    EccConfigDeviceAttributeDefinitionDlg adaptee;

    EccConfigDeviceAttributeDefinitionDlg_m_btnPrint_actionAdapter(EccConfigDeviceAttributeDefinitionDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.m_btnPrint_actionPerformed(e);
    }
}

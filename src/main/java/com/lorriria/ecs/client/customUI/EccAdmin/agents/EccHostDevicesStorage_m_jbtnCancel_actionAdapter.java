/*
 * Forwards the Cancel button's action to m_jbtnCancel_actionPerformed on the storage dialog given
 * at construction, which disposes that dialog.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccHostDevicesStorage_m_jbtnCancel_actionAdapter implements ActionListener {
  EccHostDevicesStorageDlg m_adaptee;

  EccHostDevicesStorage_m_jbtnCancel_actionAdapter(EccHostDevicesStorageDlg adaptee) {
    this.m_adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    m_adaptee.m_jbtnCancel_actionPerformed(e);
  }
}

/*
 * Forwards each selection change on the selected-ports list to the dialog's
 * m_jlistSelSymmPorts_valueChanged, passing the event unchanged; the dialog reference is fixed at
 * construction.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class EccConfigPortFlagSettingDlg_m_jlistSelSymmPorts_listSelectionAdapter implements ListSelectionListener {
   EccConfigPortFlagSettingDlg adaptee;

   EccConfigPortFlagSettingDlg_m_jlistSelSymmPorts_listSelectionAdapter(EccConfigPortFlagSettingDlg adaptee) {
      this.adaptee = adaptee;
   }
   public void valueChanged(ListSelectionEvent e) {
      adaptee.m_jlistSelSymmPorts_valueChanged(e);
   }
}

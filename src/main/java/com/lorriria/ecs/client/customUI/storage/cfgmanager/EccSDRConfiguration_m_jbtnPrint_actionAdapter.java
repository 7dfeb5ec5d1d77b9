package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Listener added to the SDR Device Mapping dialog
* for print option
 */
class EccSDRConfiguration_m_jbtnPrint_actionAdapter implements ActionListener
{
  EccSDRConfiguration adaptee;

  EccSDRConfiguration_m_jbtnPrint_actionAdapter(EccSDRConfiguration adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Forwards every action event unchanged to the dialog's print handler. The adapter keeps
    // nothing but the dialog reference.
    adaptee.m_jbtnPrint_actionPerformed(e);
  }
}

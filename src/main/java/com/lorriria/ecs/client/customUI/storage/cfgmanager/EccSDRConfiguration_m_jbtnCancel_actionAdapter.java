package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Listener added to the SDR Device Mapping dialog
* for cancel button
 */
class EccSDRConfiguration_m_jbtnCancel_actionAdapter implements ActionListener
{
  EccSDRConfiguration adaptee;

  EccSDRConfiguration_m_jbtnCancel_actionAdapter(EccSDRConfiguration adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Forwards every action event unchanged to the dialog's cancel handler. The adapter keeps
    // nothing but the dialog reference.
    adaptee.m_jbtnCancel_actionPerformed(e);
  }
}

package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Listener added to the SDR Device Mapping dialog
* for edit button
 */
 class EccSDRConfiguration_m_jbtnEdit_actionAdapter implements ActionListener
{
  EccSDRConfiguration adaptee;

  EccSDRConfiguration_m_jbtnEdit_actionAdapter(EccSDRConfiguration adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Forwards every action event unchanged to the dialog's edit handler. The adapter keeps
    // nothing but the dialog reference.
    adaptee.m_jbtnEdit_actionPerformed(e);
  }
}

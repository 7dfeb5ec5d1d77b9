package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Listener added to the SDR Device Mapping dialog
* for preview option
 */
class EccSDRConfiguration_m_jbtnPreview_actionAdapter implements
                                                          ActionListener
{
  EccSDRConfiguration adaptee;

  EccSDRConfiguration_m_jbtnPreview_actionAdapter(EccSDRConfiguration adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Forwards every action event unchanged to the dialog's preview handler. The adapter keeps
    // nothing but the dialog reference.
    adaptee.m_jbtnPreview_actionPerformed(e);
  }
}

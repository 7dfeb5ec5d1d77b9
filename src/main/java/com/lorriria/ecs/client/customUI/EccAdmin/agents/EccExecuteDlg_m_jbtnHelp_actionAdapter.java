/*
 * Passes each action event it receives to m_jbtnHelp_actionPerformed on the EccExecuteDlg instance
 * supplied to its constructor.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccExecuteDlg_m_jbtnHelp_actionAdapter
    implements ActionListener
{
  EccExecuteDlg m_adaptee;

  EccExecuteDlg_m_jbtnHelp_actionAdapter(EccExecuteDlg adaptee)
  {
    this.m_adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    m_adaptee.m_jbtnHelp_actionPerformed(e);
  }
}

/*
 * Forwards each Cancel button click to the dialog it was built with, so that the dialog's
 * package-private handler runs for every action event.
 */
package com.lorriria.ecs.client.customUI.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccPerformanceHistoryProgressDlg_m_jbtnCancel_actionAdapter implements ActionListener
{
  EccPerformanceHistoryProgressDlg adaptee;

  EccPerformanceHistoryProgressDlg_m_jbtnCancel_actionAdapter(EccPerformanceHistoryProgressDlg adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.m_jbtnCancel_actionPerformed(e);
  }
}

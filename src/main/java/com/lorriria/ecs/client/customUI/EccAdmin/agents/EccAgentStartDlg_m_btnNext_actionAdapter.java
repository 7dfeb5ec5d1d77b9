/*
 * Forwards a Next button action event unchanged to the start dialog's m_jbtnNext_actionPerformed,
 * so the dialog does not have to implement ActionListener itself.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccAgentStartDlg_m_btnNext_actionAdapter
	implements ActionListener {
	EccAgentStartDlg m_adaptee;

	EccAgentStartDlg_m_btnNext_actionAdapter(EccAgentStartDlg adaptee) {
		m_adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent event) {
		m_adaptee.m_jbtnNext_actionPerformed(event);
	}
}

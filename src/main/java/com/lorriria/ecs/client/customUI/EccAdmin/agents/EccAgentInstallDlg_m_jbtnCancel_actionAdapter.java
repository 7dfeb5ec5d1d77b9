/*
 * Forwards the Cancel button's action event unchanged to the install dialog's
 * m_jbtnCancel_actionPerformed, so the dialog does not have to implement ActionListener itself.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccAgentInstallDlg_m_jbtnCancel_actionAdapter
	implements ActionListener {
	EccAgentInstallDlg m_adaptee;

	EccAgentInstallDlg_m_jbtnCancel_actionAdapter(EccAgentInstallDlg
												  adaptee) {
		m_adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent event) {
		m_adaptee.m_jbtnCancel_actionPerformed(event);
	}
}

package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This is an adapter class for Event Handler of Cancel Button.
 * @see         java.awt.event
 */

class EccAgentStopDlg_m_jbtnCancel_actionAdapter implements
		ActionListener {
	/**
	 * The dialog whose Cancel handler receives the forwarded event. It is set once in the
	 * constructor.
	 */
	EccAgentStopDlg m_adaptee;

	/**
	 * Constructor
	 * @param m_adaptee
	 */
	EccAgentStopDlg_m_jbtnCancel_actionAdapter(EccAgentStopDlg m_adaptee) {
		this.m_adaptee = m_adaptee;
	}

	/**
	 * This method is invoked when the Cancel Button is clicked.
	 * @see         java.awt.event.ActionEvent
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		// Every click is forwarded unchanged, so the cancel logic lives only in the dialog.
		m_adaptee.m_jbtnCancel_actionPerformed(e);
	}
}

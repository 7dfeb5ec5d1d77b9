/*
 * Forwards the OK button's action events to the dialog's package-private handler, which is why it
 * lives in the same package.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccPerformanceDialog_m_jbutOk_actionAdapter implements ActionListener {
	EccPerformanceDialog adaptee;
	EccPerformanceDialog_m_jbutOk_actionAdapter(EccPerformanceDialog adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.m_jbutOk_actionPerformed(e);
	}
}

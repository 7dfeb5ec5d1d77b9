/*
 * Forwards the Cancel button's action to m_jbtnCancel_actionPerformed on the EccViewHostDeviceDlg
 * given at construction, which disposes that dialog.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccViewHostDevice_m_jbtnCancel_actionAdapter implements ActionListener
{
	EccViewHostDeviceDlg m_adaptee;
	EccViewHostDevice_m_jbtnCancel_actionAdapter(EccViewHostDeviceDlg ecsContentView)
	{
		this.m_adaptee = ecsContentView;
	}
	public void actionPerformed(ActionEvent e)
	{
		m_adaptee.m_jbtnCancel_actionPerformed(e);
	}
}

/*
 * Forwards the Help button's action to m_jbtnHelp_actionPerformed on the EccViewHostDeviceDlg
 * given at construction, which opens help through CommonClass.showHelp.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccViewHostDevice_m_jbtnHelp_actionAdapter implements ActionListener
{
	EccViewHostDeviceDlg m_adaptee;
	EccViewHostDevice_m_jbtnHelp_actionAdapter(EccViewHostDeviceDlg ecsContentView)
	{
		this.m_adaptee = ecsContentView;
	}
	public void actionPerformed(ActionEvent e)
	{
		m_adaptee.m_jbtnHelp_actionPerformed(e);
	}
}

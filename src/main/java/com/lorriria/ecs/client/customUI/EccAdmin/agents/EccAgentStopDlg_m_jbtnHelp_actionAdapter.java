package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This is an adapter class for Event Handler of Help Button.
 * @see         java.awt.event
 */

class EccAgentStopDlg_m_jbtnHelp_actionAdapter implements ActionListener
{
    /**
     * The dialog whose Help handler receives the forwarded event. It is set once in the
     * constructor.
     */
    EccAgentStopDlg m_adaptee;

	/**
	 * Constructor
	 * @param m_adaptee
	 */
    EccAgentStopDlg_m_jbtnHelp_actionAdapter( EccAgentStopDlg m_adaptee )
    {
        this.m_adaptee = m_adaptee;
    }
    
	/**
	 * This method is invoked when the Help Button is clicked.
	 * @see         java.awt.event.ActionEvent
	 * @param e
	 */
    public void actionPerformed( ActionEvent e )
    {
        // The event is passed on as is, so the dialog sees the original source and command.
        m_adaptee.m_jbtnHelp_actionPerformed( e );
    }
}

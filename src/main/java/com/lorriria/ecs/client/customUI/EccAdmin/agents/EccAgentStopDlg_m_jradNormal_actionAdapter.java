package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This is an adapter class for Event Handler of Shutdown Normally Radio Button.
 * @see         java.awt.event
 */

class EccAgentStopDlg_m_jradNormal_actionAdapter implements ActionListener
{
    /**
     * The dialog that handles the Shutdown Normally choice. It is fixed by the constructor.
     */
    EccAgentStopDlg m_adaptee;

	/**
	 * Constructor
	 * @param m_adaptee
	 */
    EccAgentStopDlg_m_jradNormal_actionAdapter( EccAgentStopDlg m_adaptee )
    {
        this.m_adaptee = m_adaptee;
    }
    
    
    /**
	 * This method is invoked when the Shutdown Normally Radio Button is clicked.
	 * @see         java.awt.event.ActionEvent
	 * @param e
	 */
    public void actionPerformed( ActionEvent e )
    {
        // Each activation of the radio button is forwarded. The dialog decides what the choice
        // changes.
        m_adaptee.m_jradNormal_actionPerformed( e );
    }
}

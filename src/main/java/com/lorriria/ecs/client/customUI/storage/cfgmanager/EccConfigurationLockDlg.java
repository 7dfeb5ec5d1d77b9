/*
 * Shows a fixed-layout modal dialog saying a configuration lock is being acquired for a named
 * node, which closes through user action or on its own after about four seconds. The constructor
 * starts a background timer thread before the blocking show call, and that thread later runs
 * closeIt on the event thread. The static m_isCrossPressed records how the dialog ended: Cancel
 * and the window close button set it true, and closeIt sets it false.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.EccMultiLineLabelUI;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class EccConfigurationLockDlg extends JDialog
{
	String m_strSelectedNode;
	EcsMainFrame m_ecsMainFrame;
	/**
	 * Shared by all instances and starts true; because the dialog is modal, the constructor
	 * returns only after it closes, so the flag can be read then.
	 */
	public static boolean m_isCrossPressed = true;
	public EccConfigurationLockDlg(EcsMainFrame _mainFrame,String selectedNode) 
	{
		super(_mainFrame,"Acquiring Lock on " + selectedNode, true);
		m_strSelectedNode = selectedNode;
		this.m_ecsMainFrame = _mainFrame;		
		
		JButton cancelButton = new JButton("Cancel");

		ImageIcon lockIcon = new ImageIcon("images/EccConfigurationLock.gif");
		JLabel checkLbl = new JLabel(lockIcon);
		checkLbl.setBounds(10, 1, 230, 90);
		JLabel lblLine1 = new JLabel("Attempting to acquire configuration \n lock for symmetrix " + selectedNode + ".");
		lblLine1.setUI(new EccMultiLineLabelUI());
		lblLine1.setBounds(30, 100, 200, 65);
		
		cancelButton.setBounds(70, 170, 100, 25);
		cancelButton.setBackground(new Color(214, 211, 206));
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(214, 211, 206));
		getContentPane().add(checkLbl);
		getContentPane().add(lblLine1);
		getContentPane().add(cancelButton);
		pack();

		/* event handlers */
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				m_isCrossPressed = true;
				setVisible(false);
				dispose();
			}
		});
		
		addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{
				m_isCrossPressed = true;
				System.out.println("isCrossPressed=" + m_isCrossPressed);
				setVisible(false);
				dispose();
			}
		});

		/* runnable for closing the window */
		final Runnable l_closerRunner = new Runnable() 
		{
			public void run() 
			{
				closeIt();
			}
		};

		/* runnable for 4000ms delay; dismiss dialog */
		final Runnable closeAfterDelay = new Runnable() 
		{
			public void run() 
			{
				try 
				{
					// This runs off the event thread, so the sleep does not freeze the dialog;
					// invokeAndWait then hands closeIt to the event thread.
					Thread.sleep( 4000);
					SwingUtilities.invokeAndWait(l_closerRunner);
				} 
				catch(Exception exc) 
				{
					exc.printStackTrace();
				}
			}
		};

		setResizable(false);
		setLocation(400, 350);
		setSize(250, 235);
		paintAll(getGraphics());
		validate();
		(new Thread(closeAfterDelay)).start();
		// Blocks here until the dialog is disposed, because it was created modal; the timer thread
		// has to be started before this call.
		show();
	}

	public synchronized void closeIt() 
	{
		m_isCrossPressed = false;
		dispose();
	}
	
	public EccConfigurationLockDlg(String selectedNode) 
	{
		EcsMainFrame _mainFrame = EcsMainFrame.getMainFrame();
		new EccConfigurationLockDlg(_mainFrame,selectedNode);
	}	
}

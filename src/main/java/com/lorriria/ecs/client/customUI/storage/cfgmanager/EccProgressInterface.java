package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

/**
 * This is the interface class which is used to communicate between the
 * various classes to do the commit of the information in the Progress
 * dialog box.
 *
 */
public interface EccProgressInterface
{
	/**
	 * Each element is a two-string array. EccMetaVolumeResultsPaneDlg supplies one per commit
	 * stage, in order.
	 */
	public Vector getProgressMessage();
	public JProgressBar getProgressBar();
	public JLabel getProgressLabel();
	public JTextArea getTextArea();
	public EcsMainFrame getMainFrame();
	public JButton getCancelButton();
	public void updateXMLTree();

}

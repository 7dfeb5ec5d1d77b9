/*
 * A welcome dialog of tutorial links drawn over a background image. It is shown only when the
 * first line of xmlfiles/EccWelcome.txt reads "false". The constructor reads that flag, then
 * jbinit places every component at fixed pixel bounds in a null layout. Clicking a link label
 * opens its help page under cc_helpdoc, or shows an information message when the page is absent.
 * Toggling the checkbox writes its state back to the same file, which decides whether the dialog
 * appears on the next start.
 */
package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.common.EccBrowserControl;
import com.lorriria.ecs.client.customUI.common.LorririaLine;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

public class EccWelcomeDlg extends JDialog 
{
	private JLabel m_jlblWelocmeImg = null;
	private JLabel m_jlblWelocme      = null;
	private JLabel m_jlblQuickStart   = null;
	private JLabel m_jlblComplete      = null;
	private JLabel m_jlblDeploy        = null;
	private JLabel m_jlblConsole      = null;
	private JLabel m_jlblWebConsole   = null;
	private JLabel m_jlblDocumentation      = null;
	private JLabel m_jlblDisplay      = null;
	private JLabel m_jlblInstallTime    = null;
	private Font m_font = null;
	private Font m_smallFont = null;
	public JCheckBox m_jchkShow = null;
	private JButton m_jbutClose = null;
	private Container m_container = null;
	private Icon m_iconBullet = null;
	/**
	 * Relative path, resolved against the working directory. The same file is read at start and
	 * rewritten by the checkbox.
	 */
	File m_fileWelcome = new File("xmlfiles/EccWelcome.txt");
	public EccWelcomeDlg(Frame frame) 
	{
		super(frame);
		setTitle("EMC Control Center Welcome");
		try {
			//only display the welcome dlg when the check box without selected status
			String sStatus = checkWelcomeDesplay();
			// A missing or empty file gives null and the dialog is skipped. Trimming and
			// case-insensitive matching mean " FALSE " still shows it, while "true" suppresses it.
			if(sStatus != null && sStatus.trim().equalsIgnoreCase("false"))
			{
				jbinit();
				// Fixed size and screen position; all child bounds below assume this 498 by 430
				// area.
				setSize(498,430);
				setLocation(370,200);
				setVisible(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * readDisplay status from the txt file  
	 */
	public String checkWelcomeDesplay()
	{
		// Stays null if the file cannot be opened or is empty; the FileNotFoundException is
		// printed, not thrown.
		String sStatus = null;
		try
		{
			BufferedReader readerWelcomeStatus = new BufferedReader(new FileReader(m_fileWelcome));
			sStatus = readerWelcomeStatus.readLine();
			readerWelcomeStatus.close();
		}catch(IOException ex)
		{
			ex.printStackTrace();
		}
		return sStatus;
	}

	private void jbinit()
	{
		m_container = getContentPane();//get the container

		// With no layout manager, each component appears only where its setBounds puts it.
		m_container.setLayout(null);

		// Must be loaded before the four bulleted link labels that share it.
		m_iconBullet = new ImageIcon("images/splash/ecc_bullet.gif");//bullets image of the hyperlink label 

		// Only creates the background label; it is added at the end of jbinit.
		getBackImage(); //set background image

		getWelcome(); //welcome label

		getQuickStart(); //quick start label

		// The order matters. getComplete sets m_font to bold 12, which the later link labels
		// reuse, and getCompleteTime creates m_smallFont, which every later description label
		// reuses. Reordering would leave those labels with a different or null font.
		getComplete();
		getCompleteTime();//hyperlink and text of completing installation and configuration

		getDeploy();
		getDeployTime(); //hyperlink and text of deploying agents

		getConsole();
		getConsoleTime(); //hyperlink and text of using the console

		getWebConsole();
		getWebConsoleTime(); //hyperlink and text of using the web console

		getDocument();
		getDocumentText();  //label of documentation

		getLine();//a line between checkbox and doclibrary

		getCheckBox();//checkbox of "Do not show this dialog again

		getCloseButton();//Button of "Close"

		// Added last, so it has the highest index in the container and Swing paints it behind
		// every earlier component.
		m_container.add(m_jlblWelocmeImg);
	}

	/*
	 * set welcome dialog background image
	 */
	private void getBackImage()
	{
		m_jlblWelocmeImg = new JLabel(new ImageIcon("images/splash/ecc_WelcomeDlg.gif"),SwingConstants.CENTER);

		// Covers nearly the whole dialog area, serving as the backdrop.
		m_jlblWelocmeImg.setBounds(1,1,494,429);
	}

	/*
	 * set welcome label
	 */
	private void getWelcome()
	{
		m_jlblWelocme = new JLabel("<html><font color='#6569a'>Welcome to EMC ControlCenter Console</font></html>");

		m_font = new Font("Arial",Font.BOLD,16);

		m_jlblWelocme.setFont(m_font);

		m_jlblWelocme.setBounds(10,25,350,20);

		m_container.add(m_jlblWelocme);

	}

	/*
	 * set QuickStart label
	 */
	private void getQuickStart()
	{
		m_jlblQuickStart = new JLabel("<html><font color='#6569a'>Quick Start Tutorials</font></html>");

		m_font = new Font("Arial",Font.BOLD,14);

		m_jlblQuickStart.setFont(m_font);

		m_jlblQuickStart.setBounds(10,65,200,20);

		m_container.add(m_jlblQuickStart);
	}

	/*
	 * set Complete config tag
	 */
	private void getComplete()
	{
		m_jlblComplete = new JLabel("<html><u><font color=blue> Completing Installation and Configuration</font></u></html>",
		m_iconBullet,SwingConstants.LEFT);

		// Reassigns the shared font; getDeploy, getConsole and getWebConsole rely on this value.
		m_font = new Font("Arial",Font.BOLD,12);

		m_jlblComplete.setFont(m_font);

		m_jlblComplete.setBounds(10,89,300,15);

		// A separate listener instance per label. Each one tells labels apart by comparing the
		// event source with the dialog's fields.
		m_jlblComplete.addMouseListener(new EccMouseActionListener(this));

		m_container.add(m_jlblComplete);
	}

	/*
	 * set time
	 */
	private void getCompleteTime()
	{
		// m_jlblInstallTime is reused by four methods, so only the last description label stays
		// referenced. The earlier ones remain only in the container.
		m_jlblInstallTime = new JLabel("<html><font color='#6569a'>10 minutes (Windows only)</font></html>");

		// The one place m_smallFont is created; later description labels reuse it.
		m_smallFont = new Font("Arial",Font.PLAIN,12);

		m_jlblInstallTime.setFont(m_smallFont);

		m_jlblInstallTime.setBounds(32,103,300,15);

		m_container.add(m_jlblInstallTime);
	}

	/*
	 * set deploy tag
	 */
	private void getDeploy()
	{
		m_jlblDeploy = new JLabel("<html><u><font color=blue>Deploying Agents</font></u></html>",
		m_iconBullet,SwingConstants.LEFT);

		m_jlblDeploy.setFont(m_font);

		m_jlblDeploy.setBounds(10,132,300,15);

		m_jlblDeploy.addMouseListener(new EccMouseActionListener(this));

		m_container.add(m_jlblDeploy);
	}

	/*
	 * set time
	 */
	private void getDeployTime()
	{
		// Replaces the field's reference. The previous label stays on screen because it is already
		// in the container.
		m_jlblInstallTime = new JLabel("<html><font color='#6569a'>2 minutes (Windows only)</font></html>");

		m_jlblInstallTime.setFont(m_smallFont);

		m_jlblInstallTime.setBounds(32,147,300,15);

		m_container.add(m_jlblInstallTime);

	}

	/*
	 * set console tag
	 */
	private void getConsole()
	{
		m_jlblConsole = new JLabel("<html><u><font color=blue>Using the Console</font></u></html>",
		m_iconBullet,SwingConstants.LEFT);

		m_jlblConsole.setFont(m_font);

		m_jlblConsole.setBounds(10,176,300,15);

		m_jlblConsole.addMouseListener(new EccMouseActionListener(this));

		m_container.add(m_jlblConsole);
	}

	/*
	 * set time
	 */
	private void getConsoleTime()
	{
		m_jlblInstallTime = new JLabel("<html><font color='#6569a'>20 minutes (Windows only)</font></html>");

		m_jlblInstallTime.setFont(m_smallFont);

		m_jlblInstallTime.setBounds(32,191,300,15);

		m_container.add(m_jlblInstallTime);

	}

	/*
	 * set webconsole tag
	 */
	private void getWebConsole()
	{
		m_jlblWebConsole = new JLabel("<html><u><font color=blue>Using the Web Console</font></u></html>",
		m_iconBullet,SwingConstants.LEFT);

		m_jlblWebConsole.setFont(m_font);

		m_jlblWebConsole.setBounds(10,220,300,15);

		m_jlblWebConsole.addMouseListener(new EccMouseActionListener(this));

		m_container.add(m_jlblWebConsole);
	}

	/*
	 * set time
	 */
	private void getWebConsoleTime()
	{
		m_jlblInstallTime = new JLabel("<html><font color='#6569a'>10 minutes</font></html>");

		m_jlblInstallTime.setFont(m_smallFont);

		m_jlblInstallTime.setBounds(32,235,300,15);

		m_container.add(m_jlblInstallTime);

	}

	/*
	 * set documentation tag
	 */
	private void getDocument()
	{
		m_jlblDocumentation = new JLabel("<html><u><font color=blue>Documentation Library</font></u></html>");

		// Raises the shared font to bold 14 for this heading. Link labels created earlier keep the
		// 12-point font they were given.
		m_font = new Font("Arial",Font.BOLD,14);

		m_jlblDocumentation.setFont(m_font);

		m_jlblDocumentation.setBounds(10,275,300,15);

		m_jlblDocumentation.addMouseListener(new EccMouseActionListener(this));

		m_container.add(m_jlblDocumentation);
	}

	/*
	 * set text of documentation
	 */
	private void getDocumentText()
	{
		m_jlblDisplay = new JLabel("<html><font color='#6569a'>Display a web page with links to ControlCenter publications and tutorials</font></html>");

		// Depends on getCompleteTime having run first, since it creates m_smallFont.
		m_jlblDisplay.setFont(m_smallFont);

		m_jlblDisplay.setBounds(32,295,550,15);

		m_container.add(m_jlblDisplay);

	}

	/*
	 * draw a line between checkbox and library document
	 */
	private void getLine()
	{
		// Separates the links area, which ends near y 310, from the checkbox row at y 370.
		LorririaLine lineSepator = new LorririaLine(Color.gray,Color.gray,1,1,1);

		lineSepator.setBounds(1,350,497,1);

		m_container.add(lineSepator);
	}

	/*
	 * set checkbox
	 */
	public void getCheckBox()
	{
		m_jchkShow = new JCheckBox("Do not show this dialog again (Options can be found on the Help menu)");

		m_font = new Font("Arial",Font.PLAIN,2);

		m_jchkShow.setBounds(10,370,380,15);

		// Clearing the background and opacity lets the background image show through the checkbox.
		m_jchkShow.setBackground(null);//set background trasparent

		m_jchkShow.setOpaque(false);//set checkbox trasparent

		m_container.add(m_jchkShow);

		// Fires on both select and deselect, so the file always holds the current checkbox state.
		m_jchkShow.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				try
				{
					// Writes only when the file already exists; if it is missing, the choice is
					// not saved.
					if(m_fileWelcome.exists())
					{
						// FileWriter truncates the file, so it ends up holding only "true" or
						// "false" with no newline. Ticking writes "true", and on the next start
						// checkWelcomeDesplay returns "true", so the dialog is skipped.
						BufferedWriter writerWelcome = new BufferedWriter(new FileWriter(m_fileWelcome));
						writerWelcome.flush();
						writerWelcome.write(String.valueOf(m_jchkShow.isSelected()));
						writerWelcome.close();
					}
				}catch(IOException ex)
				{
					ex.printStackTrace();
				}
			}
		});
	}

	/*
     * set 'Close' button
     */
	private void getCloseButton()
	{
		m_jbutClose = new JButton("Close");
		m_jbutClose.setBounds(405,365,65,23);

		m_jbutClose.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ev)
			{
				// Only closes the dialog; the checkbox state was already saved when it changed.
				dispose();
			}
		});
		m_container.add(m_jbutClose);
	}

	/*
	 * open the help document.
	 */
	class EccMouseActionListener implements MouseListener 
	{
		JDialog m_jdlgParent;
		public EccMouseActionListener(JDialog jdlg)
		{
			m_jdlgParent = jdlg;
		}
		public void mouseEntered(MouseEvent ev)
		{
			// Calls the dialog's setCursor, not the label's, so the whole dialog shows the hand
			// while the pointer is over a link label.
			setCursor(new Cursor(Cursor.HAND_CURSOR));
		}

		public void mouseExited(MouseEvent ev)
		{
			// Null restores the dialog's inherited cursor.
			setCursor(null);
		}

		public void mousePressed(MouseEvent ev)
        {
		}

		public void mouseReleased(MouseEvent ev)
		{
		}

		public void mouseClicked(MouseEvent ev)
		{
			// Each branch opens its page with EccBrowserControl.displayURL when
			// CommonClass.isDirExist returns true for that path. Otherwise it shows an information
			// message parented to the main frame rather than this dialog. Labels without this
			// listener never reach here.
			if(ev.getSource()==m_jlblComplete )
			{
				if(CommonClass.isDirExist("cc_helpdoc/tutorial/install_and_config_tutorial.htm"))
					EccBrowserControl.displayURL("cc_helpdoc/tutorial/install_and_config_tutorial.htm"); //open the help
				else
					JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), 
					"Help files are not currently installed in this simulator."+
					"Please download the help file \nand copy it under the installed directory of the simulator.",
					"EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
			}
			else if(ev.getSource()== m_jlblDeploy )
			{
				if(CommonClass.isDirExist("cc_helpdoc/tutorial/deploying_agents_tutorial.htm"))
					EccBrowserControl.displayURL("cc_helpdoc/tutorial/deploying_agents_tutorial.htm"); //open the help
				else
					JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), 
					"Help files are not currently installed in this simulator."+
					"Please download the help file \nand copy it under the installed directory of the simulator.",
					"EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
			}
			else if(ev.getSource()== m_jlblConsole )
			{
				if(CommonClass.isDirExist("cc_helpdoc/tutorial/console_quick_start_tutorial.htm"))
					EccBrowserControl.displayURL("cc_helpdoc/tutorial/console_quick_start_tutorial.htm"); //open the help
				else
					JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), 
					"Help files are not currently installed in this simulator."+
					"Please download the help file \nand copy it under the installed directory of the simulator.",
					"EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
			}
			else if(ev.getSource()== m_jlblWebConsole )
			{
				if(CommonClass.isDirExist("cc_helpdoc/tutorial/web_console_quick_start_tutorial.htm"))
					EccBrowserControl.displayURL("cc_helpdoc/tutorial/web_console_quick_start_tutorial.htm"); //open the help
				else
					JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), 
					"Help files are not currently installed in this simulator."+
					"Please download the help file \nand copy it under the installed directory of the simulator.",
					"EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
			}
			else if(ev.getSource()== m_jlblDocumentation )
			{
				// The documentation label opens the help home page rather than a tutorial.
				if(CommonClass.isDirExist("cc_helpdoc/home.htm"))
					EccBrowserControl.displayURL("cc_helpdoc/home.htm"); //open the help
				else
					JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), 
					"Help files are not currently installed in this simulator."+
					"Please download the help file \nand copy it under the installed directory of the simulator.",
					"EMC Control Center",JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}
}

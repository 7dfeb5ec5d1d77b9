package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.gui.lookandfeel.EccLookandFeel;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

/**
 * Description : This class defines the GUI / functionality of
 * the Lorriria Launch Utility. There is a panel which contains
 * Text Fields to enter the Server Host name and the Server Port Number.
 * When valid values are submitted, the <b> LoginScreen </b> is displayed.
 */

public class LorririaLaunchUtility extends JFrame {

	//--------------------------------- -------- Data Members -------- ---------------------------------//

	// A Panal Variable, Used to define a simple container to the ECC Application
	private JPanel pnlMain = new JPanel();

	// A Simple Border interface, which will be used to draw a Border around some object.
	private Border border1;

	// Private Implementation of the JPanel.
	private JPanel imagePanel = new JPanel();

	// Private Implementation of the JPanel.
	private JPanel inputPanel = new JPanel();

	// A Simple Border interface, which will be used to draw a Border around some object.
	private Border border2;

	// To store the Runtime Image for the Frame's Icon Image.
	private static Image ECCLogo;

	// A Text Label to prompt the user to enter the 'Port Number' infornation.
	private JLabel lblPort = new JLabel();

	// A Text Label to prompt the user to enter the 'Host Name' infornation.
	private JLabel lblHost = new JLabel();

	// A Text Label for the 'Enable Console Logging' check box.
	private JLabel jLabel3 = new JLabel();

	// A User defined Textfield to display the Host Name attribute.
	private JTextField txtuser = new JTextField();

	// A Private User defined implementation of the JCheckBox class.
	private JCheckBox jCheckBox1 = new JCheckBox();

	// Button to Submit the contents of the 2 text fields.
	private JButton btnOk = new JButton();

	// Button to terminate the Application.
	private JButton btnOk1 = new JButton();

	/**
	 * Reference to the Ecc splash screen.
	 *
	 */

	private JSplash splash;

	/**
	 * A Reference of the main frame.
	 *
	 */

	EcsMainFrame mainFrame;

	/**
	 * A Text Label to display the CopyRight Textual information.
	 *
	 */

	private JLabel lblCopyRgt = new JLabel();

	/**
	 * A Text Label to display the CopyRight Textual information.
	 *
	 */

	private JLabel lblCopyRgt1 = new JLabel();

	/**
	 * A User defined Textfield to display the 'Port Number' attribute.
	 *
	 */

	private JTextField txtPortNumber = new JTextField();

	/**
	 * Used to store an error message of the Launch Utlity Frame.
	 *
	 */

	private static String errorMsg = null ;

	/**
	 * A Text Label to display the Version information.
	 *
	 */

	JLabel lblVersion = new JLabel();

	/**
	 * A Text Label to display the Trademark information.
	 *
	 */

	JLabel lblTradeMark = new JLabel();

	/**
	 * Used to display the Text string
	 *
	 */

	JLabel lblConsole = new JLabel();

	/**
	* ECS Launch Utility Panel.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public LorririaLaunchUtility() {

		// Any exception while building the layout is only printed, so the frame can still be shown
		// with some controls missing.
		try {
			pnlMain.setBackground(new Color(255, 254, 254));
			jbInit();
		}

		catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	* Method used to initialize the ECS Applications Main method.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public static void main(String[] args) {

		// The look and feel is set before the frame is built so its components use it. If the
		// configuration read or the look and feel fails, the trace is printed and startup goes on
		// with the default look.
		try {

			// Read from a Configuration File to store the Memory Objects.
			ReadWriteINI.setDataVector();

			// ECC Look & Feel
			UIManager.setLookAndFeel(new EccLookandFeel());

		}

		 catch(Exception e) {
			 e.printStackTrace();
		}

		LorririaLaunchUtility launchUtility = new LorririaLaunchUtility();
		// The layout is absolute, so this size must match the bounds set in jbInit.
		launchUtility.setSize(348,325);
		Rectangle r = launchUtility.getGraphicsConfiguration().getBounds();
		// Centres the frame on its screen. Example: a 1024x768 screen gives x = (1024 - 348) / 2 =
		// 338 and y = (768 - 325) / 2 = 221.
		launchUtility.setLocation((int)(r.getWidth() - launchUtility.getWidth()) /2,
		(int)(r.getHeight() - launchUtility.getHeight()) /2);
		// The window's close button does nothing; Cancel is the only way out, and it exits the
		// JVM.
		launchUtility.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		launchUtility.setVisible(true);
		launchUtility.show();
		// Set after the frame is shown so that Enter in either text field triggers Submit.
		launchUtility.getRootPane().setDefaultButton(launchUtility.btnOk);

	}

	/**
	* Method responsible for forming the GUI .
	*
	* @param NONE
	* @return NONE
	*
	*/

	private void jbInit() throws Exception {

		// Setting the Layout of the Main Panel to NULL.
		pnlMain.setLayout(null);

		imagePanel.setBackground(new Color(255, 254, 254));
		imagePanel.setBounds(new Rectangle(3, 0, 341, 160));
		imagePanel.setLayout(null);
		inputPanel.setBackground(new Color(255, 254, 254));
		inputPanel.setBounds(new Rectangle(3, 163, 339, 128));
		inputPanel.setLayout(null);

		// Foring the GUI
		getContentPane().setBackground(new Color(255, 254, 254));
		// Fixed size, because the absolute bounds below would not follow a resize.
		this.setResizable(false);
		this.setTitle("EMC ControlCenter Launch Utility");
		lblPort.setFont(new java.awt.Font("Arial", 0, 12));
		lblPort.setText("<html><font color='navy'>Server Port Number:</font></html>");
		lblPort.setBounds(new Rectangle(4, 31, 113, 17));
		lblHost.setBounds(new Rectangle(5, 6, 107, 17));
		lblHost.setFont(new java.awt.Font("Arial", 0, 12));
		lblHost.setText("<html><font color='navy'>Server Host Name:</font></html>");
		jLabel3.setBounds(new Rectangle(156, 57, 146, 17));
		jLabel3.setFont(new java.awt.Font("Arial", 0, 12));
		jLabel3.setText("<html><font color='#6569a'>Enable Console Logging</font></html>");
		// The defaults are the only host and port pair that Submit accepts, so pressing Enter at
		// startup goes straight through.
		txtuser.setText("localhost");
		txtuser.setBounds(new Rectangle(121, 1, 204, 25));
		jCheckBox1.setBackground(new Color(255, 254, 254));
		jCheckBox1.setBounds(new Rectangle(304, 56, 18, 19));
		btnOk.setBounds(new Rectangle(183, 89, 74, 24));
		btnOk.setHorizontalAlignment(SwingConstants.LEFT);
		btnOk.setText("Submit");
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOk_actionPerformed(e);
			}
		});
		btnOk1.setText(" Cancel");
		btnOk1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOk1_actionPerformed(e);
			}
		});
		btnOk1.setBounds(new Rectangle(260, 88, 73, 25));
		btnOk1.setHorizontalAlignment(SwingConstants.LEFT);
		lblCopyRgt.setFont(new java.awt.Font("Arial", 0, 10));
		lblCopyRgt.setText("<html><font color='#6569a'>Copyright @ 2004 EMC Corporation</font></html>");
		lblCopyRgt.setBounds(new Rectangle(3, 79, 175, 25));
		lblCopyRgt1.setBounds(new Rectangle(3, 94, 175, 25));
		lblCopyRgt1.setFont(new java.awt.Font("Arial", 0, 10));
		lblCopyRgt1.setText("<html><font color='#6569a'>Unpublished - All Rights Reserved</font></html>");
		txtPortNumber.setToolTipText("");
		txtPortNumber.setText("5799");
		txtPortNumber.setBounds(new Rectangle(121, 29, 203, 22));
		lblVersion.setFont(new java.awt.Font("Dialog", 0, 11));
		lblVersion.setForeground(new Color(0, 49, 156));
		lblVersion.setText("Simulation Version 4.0");
		lblVersion.setBounds(new Rectangle(12, 55, 127, 17));
		lblTradeMark.setFont(new java.awt.Font("Dialog", 1, 16));
		lblTradeMark.setForeground(new Color(0, 49, 156));
		lblTradeMark.setText("<html>EMC ControlCenter<sup><font size=\"3\">TM</font></sup></html>");
		lblTradeMark.setBounds(new Rectangle(9, 92, 206, 25));
		lblConsole.setFont(new java.awt.Font("Dialog", 1, 20));
		lblConsole.setForeground(new Color(0, 49, 156));
		lblConsole.setText("Console");
		lblConsole.setBounds(new Rectangle(9, 121, 163, 30));
		pnlMain.setBackground(Color.white);
		this.getContentPane().add(pnlMain,BorderLayout.CENTER);

		// Components are placed by their bounds, so the order they are added in has no effect on
		// where they appear.
		inputPanel.add(jCheckBox1, null);
		inputPanel.add(lblPort, null);
		inputPanel.add(jLabel3, null);
		inputPanel.add(lblCopyRgt, null);
		inputPanel.add(lblHost, null);
		inputPanel.add(btnOk1, null);
		inputPanel.add(btnOk, null);
		inputPanel.add(txtPortNumber, null);
		inputPanel.add(lblCopyRgt1, null);
		inputPanel.add(txtuser, null);

		pnlMain.add(imagePanel, null);

		imagePanel.add(lblVersion, null);
		imagePanel.add(lblTradeMark, null);
		imagePanel.add(lblConsole, null);
		pnlMain.add(inputPanel, null);

		// Initializing the lag of the ECC Image.
		ECCLogo = new ImageIcon("images/ECCLogo.gif").getImage();
		setIconImage(ECCLogo);

	}

	/**
	* Method Spawned when the Submit button is hit.
	* When the Host name and Port Number are valid, this frame is disposed
	* and the Login Screen is displayed; otherwise an error message is shown
	* and the text fields are cleared.
	* @param ActionEvent from the event handler
	* @return NONE
	*
	*/

	void btnOk_actionPerformed(ActionEvent e) {

		// Only this exact pair passes, after trimming and ignoring case. Any other host or port,
		// including an empty one, goes to the error branch.
		if(txtuser.getText().trim().equalsIgnoreCase("localhost") && txtPortNumber.getText().trim().equalsIgnoreCase("5799")) {

			// Disposing the current Launch Utility Frame.
			this.dispose();
			this.setVisible(false);

			// Instance of the LoginScreen Frame
			LoginScreen loginScreen = new LoginScreen();
			loginScreen.setSize(332,340);
			Rectangle r = loginScreen.getGraphicsConfiguration().getBounds();
			loginScreen.setLocation((int)(r.getWidth() - loginScreen.getWidth()) /2,
			(int)(r.getHeight() - loginScreen.getHeight()) /2);
			loginScreen.setVisible(true);

			try {

				// ECC Look & Feel
				UIManager.setLookAndFeel(new EccLookandFeel());

			}
			catch(Exception ex) {
			}

		}

		else {

			// The message names only the host, even when the port was the value that failed.
			JOptionPane.showMessageDialog(this,"Server name  "+txtuser.getText()+" is unknown" ,"Parameter validation Error",JOptionPane.INFORMATION_MESSAGE );

				// Clear the Text Fields when an Invalid value is entered in the Text Fields.
				txtuser.setText("");
				txtPortNumber.setText("");
				txtuser.requestFocus();
			}

	}


	/**
	* Method Spawned when the <b>Cancel</b> button is hit.
	* This method terminates the ECS Application.
	*
	* @param ActionEvent from the event handler
	* @return NONE
	*
	*/
	void btnOk1_actionPerformed(ActionEvent e) {

			// Ends the whole JVM, not just this frame.
			System.exit(0);

	}

	public JFrame getFrame() {
		return mainFrame;
	}

}

/*
 * Modal connection-settings dialog in which the user picks a communication interface from a combo
 * box and fills in that interface's fields before applying. jbInit builds the combo, a CardLayout
 * panel holding one input panel per combo entry under the same string name, the Apply, Cancel and
 * Help buttons, and a bottom status bar. itemStateChanged switches the visible card whenever the
 * combo selection changes. Apply checks the required fields of the chosen interface by combo index
 * and then calls showCommonMessage, which sets a status text and wait cursor, pauses on a
 * background thread and reports a message in an error dialog on the event dispatch thread.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.lorriria.ecs.client.common.CommonClass;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class EccNewDiscoveryDialog extends JDialog implements ItemListener {

	/**
	 * These strings are both the combo entries and the card names, so itemStateChanged can show a
	 * card straight from the selected item; changing one spelling breaks that link.
	 */
	static final String Emptypanel = "<select communication interface>";
	static final String McData = "McData via Service Processor";
	static final String McDataSecure = "McData via Service Processor (secure)";
	static final String Brocade ="Brocade";
	static final String Cnt="CNT";
	static final String Snmp="SNMP";

	JLabel lblSelected = new JLabel();
	JLabel lblCmbSelect = new JLabel();

	JComboBox cmbSelect = new JComboBox();
	JButton btnApply = new JButton();
	JButton btnCancel = new JButton();
	JButton btnHelp = new JButton();
	JPanel pnlBottom = new JPanel();
	JProgressBar jProgressBar1 = new JProgressBar();
	JLabel lblStatus = new JLabel();
	XYLayout pnlLayout = new XYLayout();
	XYLayout xYLayout = new XYLayout();
	JPanel pnlCard = new JPanel();
	CardLayout cardLayout1 = new CardLayout();

	String selectedIPValue = "";
	JDialog parent;
	
	/**
	 * Inputs kept as members are the ones btnApply_actionPerformed reads for validation; fields
	 * created locally inside the panel builders are not reachable after those builders return.
	 */
	JTextField txtMcDSUserName = new JTextField(selectedIPValue);
	JPasswordField txtMcDSPassword = new JPasswordField();
	JTextField txtBraUserName = new JTextField();
	JPasswordField txtBraPassword = new JPasswordField();
	JTextField txtCNTServiceProcessorIP  = new JTextField(selectedIPValue);
	JTextField txtCNTTCPIP = new JTextField();
	JPasswordField txtCNTPassword = new JPasswordField();
	JTextField txtCNTUserName = new JTextField();
	
	
	/**
	 * Called for both the deselected and the newly selected item; the combo reports the
	 * deselection first, so the card left showing is the one for the selected item. The cast to
	 * String holds because the combo is built from a String array.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		   CardLayout cl = (CardLayout)(pnlCard.getLayout());
			cl.show(pnlCard, (String)e.getItem());
	}
	
	public EccNewDiscoveryDialog(JDialog parent,String selectedIPValue) {
		super(parent, "Connection Settings",true);
		try {

			// Stored before jbInit, which uses it for the label text and to prefill the IP fields
			// of the panels.
			this.selectedIPValue = selectedIPValue;
			this.parent = parent;
			// Commence init
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {

		// Inititle the Components

		lblSelected.setText(selectedIPValue);
		// The icon is loaded by a path relative to the working directory; if the file is absent,
		// the label shows only its text.
		lblSelected.setIcon(new ImageIcon("images/tree/Switch.gif"));

		getContentPane().setLayout(xYLayout);

		lblCmbSelect.setText("Choose and interface");

		// Fixed 365 by 445 size for the content pane; the XYConstraints below place every child
		// absolutely within it, and setResizable(false) keeps that size.
		xYLayout.setWidth(365);
		xYLayout.setHeight(445);

		pnlCard.setLayout(cardLayout1);
		pnlCard.setBorder(null);

		setResizable(false);

		btnApply.setText("Apply");
		btnApply.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnApply_actionPerformed(e);
			}
		});

		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});

		btnHelp.setText("Help");
		btnHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnHelp_actionPerformed(e);
			}
		});

		pnlBottom.setBorder(BorderFactory.createLoweredBevelBorder());
		pnlBottom.setLayout(pnlLayout);
		lblStatus.setText("");

		String[] masterCommunicationInterface = new String[] {Emptypanel, McData, McDataSecure,Brocade,Cnt,Snmp };
		// Replaces the combo created at field initialization with one holding the six interface
		// entries. The listener and the content pane both use this new instance, and the entry
		// order fixes the indexes that Apply switches on.
		cmbSelect = new JComboBox(masterCommunicationInterface);
		cmbSelect.addItemListener(this);  // panel will change

		pnlBottom.add(jProgressBar1, new XYConstraints(-1, 3, 173, 24));
		pnlBottom.add(lblStatus, new XYConstraints(174, 7, 173, -1));

		// Card names equal the combo strings, and CardLayout first shows the first card added, so
		// the dialog opens on the empty panel that matches the combo's initial selection.
		pnlCard.add(Emptypanel, pnlEmpty());
		pnlCard.add(McData, pnlMcData());
		pnlCard.add(McDataSecure, pnlMcDataSecure());
		pnlCard.add(Brocade, pnlBrocade());
		pnlCard.add(Cnt, pnlCNT());
		pnlCard.add(Snmp,pnlSNMP());


		// "Main Panel "
		getContentPane().add(btnHelp, new XYConstraints(300, 366, -1, -1));
		getContentPane().add(btnApply, new XYConstraints(165, 366, -1, -1));
		getContentPane().add(btnCancel, new XYConstraints(232, 366, -1, -1));
		getContentPane().add(pnlBottom, new XYConstraints(-1, 395, 365, 30));
		getContentPane().add(lblSelected, new XYConstraints(8, 5, 202, 26));
		getContentPane().add(cmbSelect, new XYConstraints(144, 29, 210, 26));
		getContentPane().add(lblCmbSelect, new XYConstraints(9, 29, 129, 22));
		getContentPane().add(pnlCard, new XYConstraints(4, 61, 358, 295));

	}


	/**
	 * Blank card of the same 350 by 285 size as the others, shown while no interface is chosen.
	 */
	private JPanel pnlEmpty() {


		JPanel pnl0 = new JPanel();
		XYLayout xYLayout0 = new XYLayout();

		pnl0.setLayout(xYLayout0);

		xYLayout0.setWidth(350);
		xYLayout0.setHeight(285);

		return pnl0;
	}

	/**
	 * Both fields here are local, so Apply cannot read them, and case 1 of Apply makes no field
	 * checks.
	 */
	private JPanel pnlMcData() {

		JPanel pnl1 = new JPanel();
		XYLayout xYLayout1 = new XYLayout();

		pnl1.setLayout(xYLayout1);

		xYLayout1.setWidth(350);
		xYLayout1.setHeight(285);

		JTextField txtMcIP = new JTextField(selectedIPValue);
		JTextField txtMcWWN = new JTextField();

		pnl1.add(displayField("Service Processor IP Address", true),new XYConstraints(50, 5, 250, 25));
		pnl1.add(txtMcIP,new XYConstraints(50, 30, 250, 25));
		pnl1.add(displayField("Switch WWN"), new XYConstraints(50, 60, 250, 25));
		pnl1.add(txtMcWWN, new XYConstraints(50, 85, 250, 25));

		return pnl1;
	}

	/**
	 * Username and password go into the member fields that case 2 of Apply checks; the IP and WWN
	 * fields are local to this card.
	 */
	private JPanel pnlMcDataSecure() {


		JPanel pnl2 = new JPanel();
		XYLayout xYLayout2 = new XYLayout();

		pnl2.setLayout(xYLayout2);

		xYLayout2.setWidth(350);
		xYLayout2.setHeight(285);

		JTextField txtMcIP = new JTextField(selectedIPValue);

		JTextField txtMcWWN = new JTextField();

		pnl2.add(displayField("Service Processor IP Address",true),new XYConstraints(50, 5, 250, 25));
		pnl2.add(txtMcIP,new XYConstraints(50, 30, 250, 25));
		pnl2.add(displayField("UserName",true), new XYConstraints(50, 60, 250, 25));
		pnl2.add(txtMcDSUserName, new XYConstraints(50, 85, 250, 25));
		pnl2.add(displayField("Password",true), new XYConstraints(50, 115, 250, 25));
		pnl2.add(txtMcDSPassword, new XYConstraints(50, 140, 250, 25));
		pnl2.add(displayField("Switch WWN"), new XYConstraints(50, 170, 250, 25));
		pnl2.add(txtMcWWN, new XYConstraints(50, 195, 250, 25));

		return pnl2;
	}

	/**
	 * Same layout as the index-2 card, but its member fields are txtBraUserName and
	 * txtBraPassword, which case 3 of Apply checks.
	 */
	private JPanel pnlBrocade()
	{

		JPanel pnl3 = new JPanel();
		XYLayout xYLayout3 = new XYLayout();

		pnl3.setLayout(xYLayout3);

		xYLayout3.setWidth(350);
		xYLayout3.setHeight(285);

		JTextField txtBroIP = new JTextField(selectedIPValue);
		JPasswordField txtBroPass = new JPasswordField();
		JTextField txtBroWWN = new JTextField();

		pnl3.add(displayField("Proxy IP Address",true),new XYConstraints(50, 5, 250, 25));
		pnl3.add(txtBroIP,new XYConstraints(50, 30, 250, 25));
		pnl3.add(displayField("UserName",true), new XYConstraints(50, 60, 250, 25));
		pnl3.add(txtBraUserName, new XYConstraints(50, 85, 250, 25));
		pnl3.add(displayField("Password",true), new XYConstraints(50, 115, 250, 25));
		pnl3.add(txtBraPassword, new XYConstraints(50, 140, 250, 25));
		pnl3.add(displayField("Switch WWN"), new XYConstraints(50, 170, 250, 25));
		pnl3.add(txtBroWWN, new XYConstraints(50, 195, 250, 25));

		return pnl3;
	}

	private JPanel pnlCNT()
	{
		JPanel pnl4 = new JPanel();
		XYLayout xYLayout4 = new XYLayout();
		JTextField txtCNTIP= new JTextField();
		// Sets the member IP field rather than a new local one, so case 4 of Apply can check it
		// together with the port, username and password fields.
		txtCNTServiceProcessorIP.setText(selectedIPValue);
		pnl4.setLayout(xYLayout4);

		xYLayout4.setWidth(350);
		xYLayout4.setHeight(285);

		pnl4.add(displayField("Service Processor IP Address",true),new XYConstraints(50, 5, 250, 25));
		pnl4.add(txtCNTServiceProcessorIP,new XYConstraints(50, 30, 250, 25));
		pnl4.add(displayField("TCP/IP Port Number of Proxy Socket",true), new XYConstraints(50, 60, 250, 25));
		pnl4.add(txtCNTTCPIP, new XYConstraints(50, 85, 250, 25));
		pnl4.add(displayField("UserName",true), new XYConstraints(50, 115, 250, 25));
		pnl4.add(txtCNTUserName, new XYConstraints(50, 140, 250, 25));
		pnl4.add(displayField("Password",true), new XYConstraints(50, 170, 250, 25));
		pnl4.add(txtCNTPassword, new XYConstraints(50, 195, 250, 25));
		pnl4.add(displayField("Switch WWN"), new XYConstraints(50, 225, 250, 25));
		pnl4.add(txtCNTIP, new XYConstraints(50, 250, 250, 25));
		return pnl4;


	}

	/**
	 * Prefills the agent IP with the selected address and the port with 161, the standard SNMP
	 * agent port. Every field is local, and case 5 of Apply checks none of them.
	 */
	private JPanel pnlSNMP()
	{
		JPanel pnl5 = new JPanel();
		XYLayout xYLayout5 = new XYLayout();
		JTextField txtSNMP1 = new JTextField(selectedIPValue);
		JTextField txtSNMP2 =  new JTextField("161");
		JComboBox cmb = new JComboBox();
		cmb.addItem("public");
		cmb.addItem("private");

		pnl5.setLayout(xYLayout5);

		xYLayout5.setWidth(350);
		xYLayout5.setHeight(285);

		pnl5.add(displayField("SNMP Agent IP",true),new XYConstraints(50, 5, 250, 25));
		pnl5.add(txtSNMP1,new XYConstraints(50, 30, 250, 25));
		pnl5.add(displayField("SNMP Agent Port",true),new XYConstraints(50, 60, 250, 25));
		pnl5.add(txtSNMP2,new XYConstraints(50, 85, 250, 25));
		pnl5.add(displayField("SNMP Agent Community",true),new XYConstraints(50, 115, 250, 25));
		pnl5.add(cmb, new XYConstraints(50, 140, 250, 25));
		return pnl5;


	}

	private JLabel displayField(String caption)
	{
		return displayField(caption,false);
	}

	/**
	 * Required captions are drawn in blue and others keep the default foreground; the one-argument
	 * overload always passes false.
	 */
	private JLabel displayField(String caption,boolean required)
	{
		JLabel lblRet = new JLabel();
		if(required) lblRet.setForeground(Color.blue);
		lblRet.setText(caption);
		return lblRet;
	}

	void btnCancel_actionPerformed(ActionEvent e) {

		dispose();
		hide();
	}

	void btnHelp_actionPerformed(ActionEvent e) {

		CommonClass.showHelp();

	}

	/**
	 * The combo index picks the interface in the order of masterCommunicationInterface. Index 0,
	 * and any other index such as -1 with nothing selected, closes the dialog. Indexes 2 to 4
	 * check their fields in order and report only the first empty one; for example, with a
	 * username entered and an empty password, index 3 shows the password message. Each check tests
	 * length only, so a field of spaces passes.
	 */
	void btnApply_actionPerformed(ActionEvent e)
	{
		switch(cmbSelect.getSelectedIndex())
		{
		case 0:
			dispose();
			hide();

			break;

		case 1:
			showCommonMessage();
			break;

		case 2:
			if(txtMcDSUserName.getText().length()<=0)
			{
				JOptionPane.showMessageDialog(parent,"The Username field cannot be empty","Connection settings",JOptionPane.ERROR_MESSAGE);
			}
			else if(txtMcDSPassword.getText().length()<=0)
			{
				JOptionPane.showMessageDialog(parent,"The Password field cannot be empty","Connection settings",JOptionPane.ERROR_MESSAGE);
			}else
			{
               showCommonMessage();
			}
			break;

		case 3:
			if(txtBraUserName.getText().length()<=0)
			{
				JOptionPane.showMessageDialog(parent,"The Username field cannot be empty","Connection settings",JOptionPane.ERROR_MESSAGE);
			}
			else if(txtBraPassword.getText().length()<=0)
			{
				JOptionPane.showMessageDialog(parent,"The Password field cannot be empty","Connection settings",JOptionPane.ERROR_MESSAGE);
			}else
			{
               showCommonMessage();
			}
			break;

		case 4:
			if(txtCNTServiceProcessorIP.getText().length()<=0)
			{
				JOptionPane.showMessageDialog(parent,"The Service Processor IP Address field cannot be empty","Connection settings",JOptionPane.ERROR_MESSAGE);
			}
			else if(txtCNTTCPIP.getText().length()<=0)
			{
				JOptionPane.showMessageDialog(parent,"The TCP/IP Port Number of Proxy Socket field cannot be empty","Connection settings",JOptionPane.ERROR_MESSAGE);
			}
			else if(txtCNTUserName.getText().length()<=0)
			{
				JOptionPane.showMessageDialog(parent,"The Username field cannot be empty","Connection settings",JOptionPane.ERROR_MESSAGE);
			}
			else if(txtCNTPassword.getText().length()<=0)
			{
				JOptionPane.showMessageDialog(parent,"The Password field cannot be empty","Connection settings",JOptionPane.ERROR_MESSAGE);
			}else
			{
               // Index 4 ends with its own message text instead of the default one.
               showCommonMessage("Switches from this vendor are not supported by the Fibre Channel Connectivity Agent in its currrent \n operating  system enviromement.Please refer to the E-Lab Navigator on the Powerlink website for \n more details.");
			}

			break;

			case 5:
				showCommonMessage();
				break;

		default:
			dispose();
			hide();
			break;
		}


	}
	/**
	 * Default message used by indexes 1, 2, 3 and 5.
	 */
	private void showCommonMessage()
	{
			showCommonMessage("Setup Switch command failed.Not connectable  Unable to \n open RPC connection to the bridge");
	}
	private void showCommonMessage(final String message)
	{
		// The status text and wait cursor are set at once. The two-second pause runs on a
		// background thread, then the cursor reset, "Finished" text and error dialog are queued
		// on the event dispatch thread and run in that order.
		lblStatus.setText("Discovering " + selectedIPValue);

        // No cancel is provided
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// Runs on a new thread so the two-second sleep does not block the event dispatch thread;
		// each call starts its own thread, so repeated Apply clicks produce one error dialog
		// apiece.
		Runnable runnable = new Runnable() {
			public void run() {

				try {
					Thread.sleep(2000);	// simulated discovery delay
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							lblStatus.setText("Finished");


							// Uses the selected address as the dialog title and the parent as
							// owner.
							JOptionPane.showMessageDialog(parent,message, selectedIPValue,JOptionPane.ERROR_MESSAGE);
						}
					});

				} catch (InterruptedException watchDog) {
					// Reached if the sleep is interrupted; then nothing is queued, so the wait
					// cursor and the discovering text stay in place.
					;
	            // ignore for now
				}


		}};
       new Thread(runnable).start();

	}
}

/*
 * Modal dialog that collects a proxy IP, username and password for one switch and, on OK, starts a
 * rediscovery of that switch in the parent dialog. The constructor stores the selected IP and
 * switch name, then builds absolutely positioned components. OK closes the dialog, finds the
 * switch's row in the parent's ccTable by its display string, and passes four status messages and
 * that row index to the parent's callReDiscover. Cancel only closes the dialog, and Help delegates
 * to CommonClass.showHelp.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class EccDiscoveryConnectionSetting extends JDialog {

	JLabel lblSwitch = new JLabel();
	JLabel lblProxyIP = new JLabel();
	JLabel lblUserName = new JLabel();
	JLabel lblPassword = new JLabel();
	JCheckBox chkSave = new JCheckBox();
	JButton btnOk = new JButton();
	JButton btnCancel = new JButton();
	JButton btnHelp = new JButton();

	JTextField txtIP = new JTextField();
	JTextField txtUserName = new JTextField();
	JPasswordField txtPassword = new JPasswordField();
	
	String selectedIP;
	String selectedSwitch;
	/**
	 * Owning dialog; OK reads its ccTable and calls its callReDiscover, so it must be set before
	 * any button can fire.
	 */
	EccDiscoverConnectivityDilog parent;
	
	public EccDiscoveryConnectionSetting(EccDiscoverConnectivityDilog parent,String selectedIP,String selectedSwitch) {
		// The third argument makes the dialog modal, so showing it blocks the caller until hide
		// and dispose run.
		super(parent, "Brocade Connection Settings", true );
		try {
			this.selectedIP = selectedIP;
			this.selectedSwitch = selectedSwitch;
			this.parent = parent;
			jbInit();
		} catch (Exception e) {
			// A failure while building is only printed, which leaves a dialog holding whatever
			// components were added before the error.
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		
		// Initlaizing the components
		lblSwitch.setText("Switch :" + selectedSwitch);
		lblSwitch.setBounds(new Rectangle(10, 28, 234, 23));
		// With no layout manager, each component is placed only by its setBounds rectangle, so any
		// new control needs explicit bounds.
		getContentPane().setLayout(null);

		lblProxyIP.setText("Proxy IP");
		lblProxyIP.setBounds(new Rectangle(26, 66, 51, 20));

		lblUserName.setText("Username");
		lblUserName.setBounds(new Rectangle(26, 92, 59, 23));

		lblPassword.setText("Password");
		lblPassword.setBounds(new Rectangle(27, 123, 64, 27));

		chkSave.setSelected(true);
		chkSave.setText("Save connection settings for each switch ");
		chkSave.setBounds(new Rectangle(41, 164, 241, 21));

		btnOk.setBounds(new Rectangle(83, 193, 56, 28));
		btnOk.setText("OK");
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnOk_actionPerformed(evt);
			}
		});

		btnCancel.setBounds(new Rectangle(145, 193, 71, 28));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnCancel_actionPerformed(evt);
			}
		});

		btnHelp.setBounds(new Rectangle(227, 193, 56, 28));
		btnHelp.setText("Help");
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnHelp_actionPerformed(evt);
			}
		});

		txtIP.setText(selectedIP);
		txtIP.setBounds(new Rectangle(90, 66, 179, 23));
		txtUserName.setText("eccadmin");
		txtUserName.setBounds(new Rectangle(91, 94, 179, 23));
		txtPassword.setToolTipText("");
		txtPassword.setText("admin");
		txtPassword.setBounds(new Rectangle(91, 127, 179, 23));

		getContentPane().add(lblSwitch, null);

		getContentPane().add(lblProxyIP, null);
		getContentPane().add(txtIP, null);
		getContentPane().add(lblUserName, null);
		getContentPane().add(txtUserName, null);
		getContentPane().add(lblPassword, null);
		getContentPane().add(txtPassword, null);
		getContentPane().add(chkSave, null);
		getContentPane().add(btnCancel, null);
		getContentPane().add(btnHelp, null);
		getContentPane().add(btnOk, null);
	}

	void btnHelp_actionPerformed(ActionEvent e) {
		CommonClass.showHelp();

	}

	void btnCancel_actionPerformed(ActionEvent e) {
		 hide();
		 dispose();
	}

	void btnOk_actionPerformed(ActionEvent e) {

		hide();
		dispose();
		
		// Status texts for each step of the rediscovery
		String strText[]={"Loggint into switch "+selectedSwitch,"Discovering topology for "+selectedSwitch,"Importing active zone sets for"+selectedSwitch,"Fully discovered,active zone imported"};
		
		// Rediscovers the row of this switch in the parent's table as it is shown.
		int row = 0;
		// Scans every row and compares the display string of the column-0 cell with the switch
		// name. The last matching row wins, and if none matches, row stays 0. For example, with
		// the switch on rows 1 and 3, row ends as 3. Each column-0 value must be a
		// LorririaTableUserObject or the cast throws.
		for (int i = 0; i < parent.ccTable.getRowCount(); i++)
			if (((LorririaTableUserObject) parent.ccTable.getValueAt(i, 0)).getDisplayString().equals(selectedSwitch))
				row = i;
		parent.callReDiscover(strText,row);
	}

}

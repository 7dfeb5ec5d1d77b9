/*
 * Shows a small confirmation dialog naming the selected host and offers to open the Symmetrix
 * storage agent window for it. The main-frame constructor keeps the frame and host node, then
 * initialize builds one content panel through getMetaVolumePane, which creates all labels and
 * buttons and registers the dialog as their action listener. Install leads to actionPerformed,
 * which opens a SymmetrixAgent window for the same host and hides this dialog, while Cancel just
 * hides it. main shows the dialog standalone, without a host.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

public class InstallSymmetrixAgent extends JDialog implements ActionListener {

	/**
	 * The getters overwrite these fields with new buttons; actionPerformed identifies each click
	 * by comparing the event source with these fields, so they must be the instances added to the
	 * panel.
	 */
	private JButton install_button = null;
	private JButton cancel_button = null;
	private JPanel meta_volume_pane = null;
	private JLabel host_label = null;
	private JLabel hostdata_label = null;
	private JLabel status_label = null;
	/**
	 * Both are null after the title constructor.
	 */
	protected EcsMainFrame main_frame;
	protected LorririaTreeXMLDAO selectedHost;

	public InstallSymmetrixAgent(String title) {
		// A new hidden JFrame is the owner here, so the dialog can run with no main frame, as in
		// main.
		super(new JFrame());
		initialize();
	}

	public InstallSymmetrixAgent(EcsMainFrame main_frame,DefaultMutableTreeNode selectedHost) {
		super(main_frame);
		this.main_frame = main_frame;
		// The node must be an LorririaTreeXMLDAO or this cast throws ClassCastException. It is
		// assigned before initialize() because building the host label reads it.
		this.selectedHost = (LorririaTreeXMLDAO)selectedHost;
		initialize();
	}

	/**
	 * This method initializes install_button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getInstallButton() {
		install_button = new JButton();
		install_button.setName("install_button");
		install_button.setText("Install");
		install_button.setMnemonic('I');
		// Sends clicks to actionPerformed, which compares the source with install_button.
		install_button.addActionListener(this);
		return install_button;
	}

	/**
	 * This method initializes cancel_button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCancelButton() {
		cancel_button = new JButton();
		cancel_button.setName("cancel_button");
		cancel_button.setText("Cancel");
		cancel_button.setMnemonic('C');
		cancel_button.addActionListener(this);
		return cancel_button;
	}

	/**
	 * This method initializes host_label
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getHostLabel() {
		host_label = new JLabel();
		host_label.setName("host_label");
		host_label.setText("Host:");
		return host_label;
	}
	
	/**
	 * This method initializes hostdata_label
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getHostDataLabel() {
		hostdata_label = new JLabel();
		hostdata_label.setName("hostdata_label");
		// Without a host the label has no text. With one, it shows convertHTML2Node of the node's
		// toString followed by the suffix, so a converted name N yields "N.00b0d0405916".
		if (selectedHost != null) {
			String tmp = CommonClass.convertHTML2Node(selectedHost.toString());
			hostdata_label.setText(tmp+".00b0d0405916"); // fixed suffix appended to the host name
		}
		return hostdata_label;
	}

	/**
	 * This method initializes status_label
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getStatusLabel() {
		status_label = new JLabel();
		status_label.setName("status_label");
		status_label.setText("Please click the Install button to continue.");
		return status_label;
	}

	/**
	 * This method initializes meta_volume_pane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getMetaVolumePane() {
		// The panel is made only on the first call and reused after that. A Throwable while
		// filling it is printed, and the partly built panel is returned anyway.
		if (meta_volume_pane == null) {
			try {
				meta_volume_pane = new JPanel();
				meta_volume_pane.setName("meta_volume_pane");
				meta_volume_pane.setPreferredSize(new java.awt.Dimension(280,130));

				Layouter l = new Layouter(meta_volume_pane);
				l.add(getHostLabel(), 20, 60, 150, 160, true, 0, 0, 0, 0, 0);
				// This call happens inside initialize, so the constructor has to assign
				// selectedHost before initialize runs.
				l.add(getHostDataLabel(), 155, 60, 850, 160, true, 0, 0, 0, 0, 0);
				l.add(new LorririaLine(Color.white,Color.white,3,3,3),30,330,950,336,true, 0, 0, 0, 0, 0);
				l.add(getStatusLabel(), 70, 430, 900, 570, true, 0, 0, 0, 0, 0);
				l.add(getInstallButton(), 445, 750, 700, 980, true, 0, 0, 0, 0, 0);
				l.add(getCancelButton(), 710, 750, 980, 980, true, 0, 0, 0, 0, 0);

			} catch (Throwable e) {
				handleException(e);
				e.printStackTrace();
			}
		}
		return meta_volume_pane;
	}

	private void handleException(Throwable e) {
	}

	public static void main(String[] args) {
		try {
			// Uses the system look and feel and no host node; the JVM exits when windowClosed
			// fires.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			InstallSymmetrixAgent iha = new InstallSymmetrixAgent("Execute");
			iha.setLocation(300, 250);
			iha.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					System.exit(0);
				}
			});
			iha.setVisible(true);
		} catch (Throwable e) {
			System.err.println("Exception occurred in main() of exe");
			e.printStackTrace(System.out);
		}
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setName("iha");
		// Closing from the title bar disposes the dialog and fires windowClosed, while Install and
		// Cancel only hide it.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setSize(280, 130);
		this.setTitle("Storage Agent for Symmetrix");
		this.getContentPane().add(getMetaVolumePane());
	}

	public void actionPerformed(ActionEvent e) {
		// Creates a SymmetrixAgent for the same frame and host at 600 by 300, shows it, then moves
		// it to 200,150 and sets its title to "Symmetrix Agent on " plus the converted host name
		// and the label's suffix. This dialog is then hidden, not disposed.
		if (e.getSource() == install_button) {
			System.out.println("Install Button Pressed");
			SymmetrixAgent symmetrixAgent = new SymmetrixAgent(main_frame,selectedHost);
			symmetrixAgent.setSize(600,300);
			symmetrixAgent.setVisible(true);
			symmetrixAgent.setLocation(200,150);
			String tmp = CommonClass.convertHTML2Node(selectedHost.toString());
			symmetrixAgent.setTitle("Symmetrix Agent on "+tmp+".00b0d0405916");
			setVisible(false);
		}
		// Cancel only hides the dialog, without opening any agent window.
		if (e.getSource() == cancel_button) {
			System.out.println("Cancel Button Pressed");
			this.setVisible(false);
		}
	}
}

/*
 * A small dialog that tells the user a shutdown command was sent and closes when OK is pressed.
 * The two constructors differ only in the owner: a new JFrame for the standalone main, or the
 * given main frame. Both then call initialize, which sizes the dialog and adds the panel that
 * getMetaVolumePane builds once.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.framework.EcsMainFrame;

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

public class ShutDown extends JDialog implements ActionListener {
	private JButton ok_button = null;
	private JPanel meta_volume_pane = null;
	private JLabel display_label = null;
	
	protected EcsMainFrame main_frame;
	
	/**
	 * The title argument is not used. main_frame stays null.
	 */
	public ShutDown(String title) {
		super(new JFrame());
		initialize();
	}
	
	/**
	 * Constructor with parameters
	 * @param frame
	 */
	public ShutDown(EcsMainFrame frame) {
		super(frame);
		main_frame = frame;
		initialize();
	}

	/**
	 * Called once, from getMetaVolumePane. actionPerformed matches events against the field
	 * assigned here.
	 */
	private JButton getOKButton() {
		ok_button = new JButton();
		ok_button.setName("ok_button");
		ok_button.setText("OK");
		ok_button.addActionListener(this);
		return ok_button;
	}

	private JLabel getDisplayLabel() {
		display_label = new JLabel();
		display_label.setName("display_label");
		display_label
				.setText("Shutdown command sent to 'Host Agent for Windows'");

		return display_label;
	}

	/**
	 * The panel is built lazily, once. A Throwable goes to handleException and is printed, and the
	 * panel is returned whatever was added.
	 */
	private JPanel getMetaVolumePane() {
		if (meta_volume_pane == null) {
			try {
				meta_volume_pane = new JPanel();
				meta_volume_pane.setName("meta_volume_pane");
				meta_volume_pane.setPreferredSize(new Dimension(310,120));

				Layouter layouter = new Layouter(meta_volume_pane);

				layouter.add(getDisplayLabel(), 15, 40, 985, 460, true, 0, 0, 0, 0, 0);
				layouter.add(getOKButton(), 420, 655, 600, 900, true, 0, 0, 0, 0, 0);

			} catch (Throwable e) {
				handleException(e);
				e.printStackTrace();
			}
		}
		return meta_volume_pane;
	}

	private void handleException(java.lang.Throwable eventObject) {
	}

	/**
	 * This method initializes this dialog
	 */

	private void initialize() {
		this.setName("exe");
		this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		this.setSize(310, 120);
		this.setTitle("Transaction Processed");
		this.getContentPane().add(getMetaVolumePane());
	}

	/**
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(String[] args) {
		try {
			// Standalone launch. Closing the window or pressing OK disposes the dialog, which
			// fires windowClosed and ends the JVM.
			UIManager.setLookAndFeel(UIManager
					.getSystemLookAndFeelClassName());
			ShutDown aTransaction = new ShutDown("Transaction Processed");

			aTransaction.setLocation(300, 200);
			aTransaction.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					System.exit(0);
				}
			});
			aTransaction.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of exe");
			exception.printStackTrace(System.out);
		}
	}

	public void actionPerformed(ActionEvent evt) {
		
			// OK prints a message and disposes the dialog, as closing through the window control
			// does.
			if (evt.getSource() == ok_button) {
				System.out.println("Print Button Pressed");
				dispose();
			}
	}
	
	
}

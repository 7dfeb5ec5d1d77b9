/*
 * Builds a storage group wizard dialog for one tree node and lays its controls out through
 * Layouter with fixed numeric bounds. createInstance keeps a single cached dialog in the static
 * m_storageGroup, reuses it for the same node and replaces it for another; Cancel clears it. Next
 * starts a LongTask and a one-second Swing Timer that moves the progress bar and disables Next and
 * Cancel. Once the task reports done, the timer stops, the dialog hides and EccStorageAddLuns
 * opens for the same node. The inner ActionHandler handles every button and also paints the dialog
 * as a one-page Printable for print preview and export.
 */
package com.lorriria.ecs.client.customUI.target.storage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LongTask;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class EccStorageGroup extends JDialog {

	private JButton m_jbtnPrint = null;

	private JButton m_jbtnPreview = null;

	private JButton m_jbtnExport = null;

	private JButton m_jbtnNext = null;

	private JButton m_jbtnFinish = null;

	private JButton m_jbtnCancel = null;

	private JButton m_jbtnHelp = null;

	private JLabel m_jlblHeading = null;

	private JRadioButton m_jradButton1 = null;

	private JRadioButton m_jradButton2 = null;

	private JTextField m_jtxtName = null;

	private JLabel m_jlblName = null;

	private JCheckBox m_jchkShareable = null;

	private JLabel m_jlblShareable = null;

	private JComboBox m_jcmbExistGroup = null;

	private JPanel m_jpnlMain = null;

	private JProgressBar progressBar;

	/**
	 * The one cached dialog that createInstance reuses and the Cancel handler clears; being public
	 * and static, any caller can read or replace it.
	 */
	public static EccStorageGroup m_storageGroup = null;

	protected EcsMainFrame main_frame;

	/**
	 * The node this dialog was built for. createInstance compares it by reference, and the timer
	 * passes its name and the node itself to the LUN page.
	 */
	protected LorririaTreeXMLDAO selectedHost;

	public TreeNode selectedParent = null;

	private Layouter layout = null;

	/**
	 * Fires every ONE_SECOND milliseconds once Next starts it, and stops itself when the task is
	 * done.
	 */
	private Timer timer;

	private LongTask task;

	/**
	 * In milliseconds, the unit the Swing Timer constructor takes.
	 */
	public static final int ONE_SECOND = 1000;

	/**
	 * Used by main: there is no owner frame and no node, and any exception from initialize is
	 * caught without output.
	 */
	public EccStorageGroup() {
		try {
			initialize();
			System.out.println("in main");
		} catch (Exception e) {

		}
	}

	/**
	 * Returns the cached dialog when it was built for the same node. For a different node the
	 * cached dialog is disposed and a new one is built. Cancel also clears the cache.
	 */
	public static EccStorageGroup createInstance(EcsMainFrame main_frame,
			DefaultMutableTreeNode selectedNode) {
		// The check is by identity, not equals: two calls with the same node object return the
		// same dialog, while a different node object disposes the old dialog first.
		if (m_storageGroup == null || m_storageGroup.selectedHost != selectedNode) {
			if (m_storageGroup != null)
				m_storageGroup.dispose();
			m_storageGroup = new EccStorageGroup(main_frame, selectedNode);
		}

		return m_storageGroup;
	}

	public EccStorageGroup(EcsMainFrame main_frame,
			DefaultMutableTreeNode selectedNode) {
		// Runs before the try block, so an exception from the JDialog constructor reaches the
		// caller instead of being printed.
		super(main_frame);
		try {
			this.main_frame = main_frame;
			// The node must be an LorririaTreeXMLDAO. If the cast fails, the catch below prints the
			// message and initialize is never reached, so the dialog has no content.
			this.selectedHost = (LorririaTreeXMLDAO) selectedNode;
			initialize();
		} catch (Exception e) {
			System.out.println("Exception Occured in initialisation"
					+ e.getMessage());
		}
	}

	/**
	 * Each call builds a new label and overwrites m_jlblHeading; the HTML text makes Swing render
	 * the heading and line breaks.
	 */
	private JLabel getHeadLabel() {
		m_jlblHeading = new JLabel();
		m_jlblHeading.setName("Storage Wizard");
		m_jlblHeading
				.setText("<html> <head></head>  <body><h3>Storage Group Configuration Wizard </h3> The wizard will help you to add or remove LUNs to the storage group,<br> and bind or unbind hosts.<h4>Select name of existing storage group</h4>");

		return m_jlblHeading;
	}

	private JRadioButton getERadioButton() {
		m_jradButton1 = new JRadioButton("Existing Storage Group");
		m_jradButton1.setName("Existing Storage Group");
		m_jradButton1.setBackground(Color.white);
		m_jradButton1.setSelected(true);

		return m_jradButton1;
	}

	/**
	 * Starts disabled, while the existing-group button starts selected.
	 */
	private JRadioButton getDRadioButton() {
		m_jradButton2 = new JRadioButton("Storage Group Name");
		m_jradButton2.setName("Storage Group Name");
		m_jradButton2.setEnabled(false);

		m_jradButton2.setBackground(Color.white);
		return m_jradButton2;
	}

	private JTextField getNameTxt() {
		m_jtxtName = new JTextField(40);
		m_jtxtName.setName("Name_TextField");

		return m_jtxtName;
	}

	/**
	 * The choices come from this fixed array, not from the node or any lookup.
	 */
	private JComboBox getExistGroup() {
		String[] str = { "EMC Replication Storage", "182ar134_AIX",
				"182ar136_AIX", "esc0126", "Sample-Group", "182at125",
				"182at156_Solaris" };

		m_jcmbExistGroup = new JComboBox(str);
		m_jcmbExistGroup.setName("combo_existgroupname");
		return m_jcmbExistGroup;
	}

	/**
	 * getMainPanel calls this twice, so two separate "Name:" labels are shown and m_jlblName ends
	 * up referring to the second one.
	 */
	private JLabel getNameLabel() {
		m_jlblName = new JLabel();
		m_jlblName.setName("Name_Label");
		m_jlblName.setText("Name:");

		return m_jlblName;
	}

	/**
	 * Created disabled, like its label below, so the user cannot toggle it.
	 */
	private JCheckBox getCheckBox() {
		m_jchkShareable = new JCheckBox();
		m_jchkShareable.setName("checkbox_shareable");
		m_jchkShareable.setBackground(Color.white);

		m_jchkShareable.setEnabled(false);
		return m_jchkShareable;

	}

	private JLabel getShareableLabel() {
		m_jlblShareable = new JLabel();
		m_jlblShareable.setName("label_Shareable");
		m_jlblShareable.setText("Set Storage Group Shareable");

		m_jlblShareable.setEnabled(false);
		return m_jlblShareable;

	}

	/**
	 * ImageIcon reads the icon as a file path relative to the working directory, so a different
	 * start directory changes what is found.
	 */
	private JButton getNextButton() {
		m_jbtnNext = new JButton();
		m_jbtnNext.setText("Next");
		m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
		m_jbtnNext.setName("m_jbtnNext");
		m_jbtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
		m_jbtnNext.setEnabled(true);
		// Each button gets its own ActionHandler, and actionPerformed decides what to do by
		// comparing the event source with the button fields.
		m_jbtnNext.addActionListener(new ActionHandler(this));

		return m_jbtnNext;
	}

	/**
	 * Created disabled and given no listener, so it does nothing when clicked.
	 */
	private JButton getFinishButton() {
		m_jbtnFinish = new JButton();
		m_jbtnFinish.setName("m_jbtnFinish");
		m_jbtnFinish.setText("Finish");
		m_jbtnFinish.setEnabled(false);

		return m_jbtnFinish;
	}

	private JButton getCancelButton() {

		m_jbtnCancel = new JButton();
		m_jbtnCancel.setName("m_jbtnCancel");
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.addActionListener(new ActionHandler(this));

		return m_jbtnCancel;

	}

	private JButton getHelpButton() {
		m_jbtnHelp = new JButton();
		m_jbtnHelp.setName("m_jbtnHelp");
		m_jbtnHelp.setText("Help");

		m_jbtnHelp.addActionListener(new ActionHandler(this));
		return m_jbtnHelp;
	}

	/**
	 * The print, preview and export buttons have their borders turned off, so they show as icon
	 * and text only.
	 */
	protected JButton getPrintButton() {
		m_jbtnPrint = new JButton();
		m_jbtnPrint.setName("m_jlblPrint");
		m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
		m_jbtnPrint.setText("Print");
		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.addActionListener(new ActionHandler(this));
		return m_jbtnPrint;
	}

	protected JButton getPreviewButton() {
		m_jbtnPreview = new JButton();
		m_jbtnPreview.setName("m_jlblPreview");
		m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setBorderPainted(false);
		m_jbtnPreview.addActionListener(new ActionHandler(this));
		return m_jbtnPreview;
	}

	protected JButton getExportButton() {
		m_jbtnExport = new JButton();
		m_jbtnExport.setName("m_jlblExport");
		m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
		m_jbtnExport.setText("Export");
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.addActionListener(new ActionHandler(this));
		return m_jbtnExport;
	}

	private JProgressBar getProgressBar() {
		progressBar = new JProgressBar();
		progressBar.setName("progressBar");
		return progressBar;
	}

	/**
	 * SetLayout...
	 * 
	 * @return Jpanel
	 */
	private JPanel getMainPanel() {

		// Every layout.add passes four bounds numbers and the same trailing flags; the meaning of
		// those numbers lies in Layouter.
		m_jpnlMain = new JPanel();
		m_jpnlMain.setName("m_jpnlMain");

		layout = new Layouter(m_jpnlMain);
		// left side panel ;holding image
		JPanel jpnlLeft = new JPanel();
		JLabel jlblImage = new JLabel(new ImageIcon("images/alerts/Film7.jpg"));
		jpnlLeft.setBackground(new Color(77, 92, 128));
		jpnlLeft.setBorder(BorderFactory.createTitledBorder(""));
		// The image label and jpnlLeft get identical bounds, and the image is added first.
		layout.add(jlblImage, 20, 20, 220, 750, true, 0, 0, 0, 0, 0);
		layout.add(jpnlLeft, 20, 20, 220, 790, true, 0, 0, 0, 0, 0);

		// bottom panel
		Icon bottomImage = new ImageIcon("images/alerts/LUNDesc.gif");
		JLabel jlblImage2 = new JLabel(bottomImage);

		// right side panel
		JPanel jpnlRight = new JPanel();
		jpnlRight.setBorder(BorderFactory.createTitledBorder(""));
		jpnlRight.setBackground(Color.white);
		Layouter right_layout = new Layouter(jpnlRight);
		// ----label and its radio component-------------
		right_layout.add(getHeadLabel(), 10, 60, 730, 350, true, 0, 0, 0, 0, 0);

		// jpnlLabel has no children of its own; it is added to right_layout after the radio
		// buttons, labels and fields.
		JPanel jpnlLabel = new JPanel();
		jpnlLabel.setBorder(BorderFactory.createTitledBorder("Storage Group"));
		jpnlLabel.setBackground(Color.white);

		right_layout.add(getDRadioButton(), 60, 400, 800, 480, true, 0, 0, 0,
				0, 0);
		right_layout.add(getNameLabel(), 100, 460, 800, 550, true, 0, 0, 0, 0,
				0);
		right_layout.add(getNameTxt(), 190, 480, 650, 530, true, 0, 0, 0, 0, 0);

		right_layout.add(getERadioButton(), 60, 540, 600, 600, true, 0, 0, 0,
				0, 0);
		right_layout.add(getNameLabel(), 100, 620, 650, 650, true, 0, 0, 0, 0,
				0);
		right_layout.add(getExistGroup(), 190, 620, 650, 670, true, 0, 0, 0, 0,
				0);

		right_layout.add(jpnlLabel, 10, 360, 840, 750, true, 0, 0, 0, 0, 0);

		JPanel jpnlShareLabel = new JPanel();

		jpnlShareLabel.setBackground(Color.white);
		right_layout.add(jpnlShareLabel, 10, 750, 30, 840, true, 0, 0, 0, 0, 0);
		// The checkbox is placed inside jpnlShareLabel and its text label inside jpnlCheckBox;
		// each panel keeps JPanel's default FlowLayout.
		jpnlShareLabel.add(getCheckBox());

		JPanel jpnlCheckBox = new JPanel();
		jpnlCheckBox.setBackground(Color.white);
		right_layout.add(jpnlCheckBox, 40, 760, 350, 840, true, 0, 0, 0, 0, 0);
		jpnlCheckBox.add(getShareableLabel());

		right_layout.add(jlblImage2, 10, 840, 950, 970, true, 0, 0, 0, 0, 0);

		layout.add(jpnlRight, 220, 20, 980, 790, true, 0, 0, 0, 0, 0);

		// Add Buttons
		layout.add(getPrintButton(), 5, 830, 130, 880, true, 0, 0, 0, 0, 0);
		layout.add(getPreviewButton(), 105, 830, 240, 880, true, 0, 0, 0, 0, 0);
		layout.add(getExportButton(), 215, 830, 350, 880, true, 0, 0, 0, 0, 0);

		layout.add(getNextButton(), 595, 830, 705, 880, true, 0, 0, 0, 0, 0);
		layout.add(getFinishButton(), 710, 830, 805, 880, true, 0, 0, 0, 0, 0);
		layout.add(getCancelButton(), 810, 830, 900, 880, true, 0, 0, 0, 0, 0);
		layout.add(getHelpButton(), 905, 830, 980, 880, true, 0, 0, 0, 0, 0);

		// A JProgressBar's range defaults to 0 to 100, which the timer's division by 100 feeds.
		layout.add(getProgressBar(), 2, 960, 460, 995, true, 0, 0, 0, 0, 0);

		layout.add(new LorririaLine(Color.gray, Color.gray, 3, 3, 3), 2, 950,
				995, 952, true, 0, 0, 0, 0, 0);

		return m_jpnlMain;
	}

	/**
	 * initialization...
	 *  
	 */
	private void initialize() {
		// Closing from the title bar only hides the dialog and leaves m_storageGroup set, so
		// createInstance hands back this same instance with its earlier state for the same node.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		setTitle("Storage Group Configuration Wiazard");

		// The whole main panel becomes the single child of the content pane.
		this.getContentPane().add(getMainPanel());

		// Create a task
		task = new LongTask();

		// Create the timer
		timer = new Timer(ONE_SECOND, new ActionListener() {
			// Runs on the Swing event thread once a second after Next is pressed, so it can update
			// components directly.
			public void actionPerformed(ActionEvent evt) {
				// Integer division: a current value of 2599 shows as 25, and any value below 100
				// shows as 0.
				progressBar.setValue(task.getCurrent() / 100);
				// Set on every tick, so Next and Cancel stay disabled until the done branch turns
				// them back on.
				m_jbtnNext.setEnabled(false);
				m_jbtnCancel.setEnabled(false);
				if (task.done()) {
					timer.stop();

					// Resets the bar so a later run begins from the minimum instead of the last
					// value.
					progressBar.setValue(progressBar.getMinimum());
					m_jbtnNext.setEnabled(true);
					m_jbtnCancel.setEnabled(true);
					EccStorageGroup.this.setVisible(false);
					// hide is the deprecated form of setVisible(false).
					EccStorageGroup.this.hide();
					// Any failure while opening the LUN page is printed and reported to the user.
					// This dialog stays hidden in that case.
					try {
						// The LUN page receives both the node's name and the node itself from
						// selectedHost.
						EccStorageAddLuns eccAddLuns = EccStorageAddLuns
								.createInstance(main_frame, selectedHost
										.getName(), selectedHost);
						// Fixed position and size, set before it is made visible.
						eccAddLuns.setLocation(100, 100);
						eccAddLuns.setSize(780, 550);
						eccAddLuns.setVisible(true);

					} catch (Throwable e) {
						System.err
								.println("Exception occurred in action of EccSorage Group");
						e.printStackTrace(System.out);
						JOptionPane.showMessageDialog(main_frame,
								"Unable to open the LUN page.",
								"Storage Group Configuration Wizard",
								JOptionPane.ERROR_MESSAGE);
					}
				}

			}

		});

	}

	/*
	 * Function is executed when the Frame is invoked locally
	 */
	public static void main(String[] args) {
		// Uses the platform look and feel and the no-argument constructor, so the dialog has no
		// frame and no node.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			EccStorageGroup eccStorageGroup = new EccStorageGroup();
			eccStorageGroup.setLocation(100, 100);
			eccStorageGroup.setSize(750, 550);
			eccStorageGroup.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	 /**
	  * Inner class, so it reads the outer dialog's button fields and task; the same class is
	  * passed as the Printable for preview and export.
	  */
	 class ActionHandler implements ActionListener, Printable {
		protected JDialog parent;

		public ActionHandler(JDialog parent) {
			this.parent = parent;
		}

		public void actionPerformed(ActionEvent e) {

			// The caller finds m_storageGroup null after Cancel, so the next createInstance builds
			// a new dialog; this one is hidden and then disposed.
			if (e.getSource() == m_jbtnCancel) {
				// Clearing the cache makes the next createInstance build a fresh dialog. This
				// instance is hidden and then disposed.
				m_storageGroup = null;
				EccStorageGroup.this.setVisible(false);
				EccStorageGroup.this.dispose();

			} else if (e.getSource() == m_jbtnNext) {
				// go starts the task before the timer begins polling it; the first check of done
				// comes one second later.
				task.go();
				timer.start();
			} else if (e.getSource() == m_jbtnHelp) {
				CommonClass.showHelp();
			} else if (e.getSource() == m_jbtnPrint) {
				// Hands the whole dialog to EccPrintUtilities, not just the main panel.
				EccPrintUtilities.printComponent(EccStorageGroup.this);
			} else if (e.getSource() == m_jbtnPreview) {
				// Preview and export are each given this handler, whose print method draws the
				// dialog.
				new EccPrintPreview(this);
			} else if (e.getSource() == m_jbtnExport) {
				new EccPrintExport(this);
			}
		}

		/**
		 * Only page index 0 exists: for page 0 it moves the origin to the page's imageable corner
		 * and paints the dialog at screen size with no scaling; page 1 or higher returns
		 * NO_SUCH_PAGE.
		 */
		public int print(Graphics g, PageFormat pf, int page)
				throws PrinterException {
			if (page >= 1)
				return Printable.NO_SUCH_PAGE;
			((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());

			EccStorageGroup.this.paint(g);
			return Printable.PAGE_EXISTS;
		}
	}

}

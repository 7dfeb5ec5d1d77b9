/*
 * Builds a storage-allocation wizard page for one selected host tree node: a storage policy taken
 * from the tree's "Allocation Policies" children, an amount in GB, and in the expanded form an
 * amount mode and a device-count range. getMetaVolumePane builds the whole layout, and the
 * More/Fewer Options button rebuilds it through gbtextField with or without the extra controls.
 * Next validates the inputs and copies them into static fields, the main frame and an
 * EccStorageProvisionData. It then collects host names from the chosen pool and starts a LongTask
 * with a one-second Timer. The Timer drives the progress bar and, when the task is done, hides
 * this dialog and opens the next one. One shared instance is kept in a static field and cleared on
 * Cancel.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LongTask;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Dialog owned by the main frame; all of its state lives in instance fields that are replaced
 * whenever the layout is rebuilt, plus a few static fields that outlive any instance.
 */
public class EccStorageProvisioningServicesDlg extends JDialog {
	/**
	 * Timer delay in milliseconds, so the progress display advances once per second.
	 */
	public static final int m_s_f_iONE_SECOND = 1000;

	private JPanel m_jpnlMetaVolume = null;
	private JButton m_jbtnCancel = null, m_jbtnFinish = null, m_jbtnHelp = null;
	/**
	 * Package-private; it starts disabled and is enabled by the GB and range key listeners and by
	 * the timer when the task finishes.
	 */
	JButton m_jbtnNext = null;
	private JButton m_jbtnMoreOptions = null;

	private JButton m_jbtnEdit = null;
	private JButton m_jbtnNew = null;

	private JLabel m_jlblStorage = null, m_jlblRange = null, m_jlblNote = null,
			m_jlblAddStorage = null, m_jlblPolicy = null,
			m_jlblAmount = null, m_jlblGb = null, m_jlblImg=null;
	private JTextField m_jtxtRange1 = null;
	private JTextField m_jtxtRange2 = null;
	private JLabel m_jlblLine = null;

	private JTextArea m_jtxtareaDescription = null;
	/**
	 * m_jtxtGb holds the amount, or the range start in Range mode; m_jtxtRange holds the range end
	 * and exists only after Range has been chosen.
	 */
	JTextField m_jtxtGb = null, m_jtxtRange = null;
	private JComboBox m_jcmbStoragePolicy = null;

	/**
	 * Built only by the expanded layout, so it stays null until More Options is first used; the
	 * null checks in setEnableControls and the Next handler depend on this.
	 */
	JComboBox m_jcmbAmountAllocate = null;

	private JProgressBar m_jprogressBar;
	private JLabel m_jlblProgress;

	private Layouter m_layoutMain = null;
	private Timer m_timer;
	private LongTask m_longTask;
	protected LorririaTreeXMLDAO m_selectedHostLorririaTreeXMLDAO;
	protected EcsMainFrame m_ecsMainFrame;
	protected String[] m_strarrPolicies;
	/**
	 * These static fields keep the last values submitted with Next and are shared by every
	 * instance of the dialog.
	 */
	static String m_s_strSelectedStoragePolicy = "";
	static String m_s_strStartingRange = "";
	static String m_s_endingRange = "";
	static String m_s_strGbSize = "";
	static String m_s_strAmountAllocateVal = "";
	private EccStorageProvisionData m_eccStorageProvisionData;
	/**
	 * Shared instance returned by createInstance; the Cancel handler sets it back to null.
	 */
	public static EccStorageProvisioningServicesDlg m_s_eccStorageProvisioningServicesDlg = null;
	/**
	 * Index of the next progress message shown by the timer; reset to 0 when the task completes.
	 */
	public int m_iPblCount = 0;

	private javax.swing.JPanel m_jpnlEmpty = null;
	/**
	 * Amount-mode index kept across rebuilds, because each rebuild creates a new amount combo and
	 * selects this index in it.
	 */
	int m_iSelectedIndex = 0;
	/**
	 * True while the expanded layout is showing; the GB key listener and the Next handler use it
	 * to decide whether Range rules apply.
	 */
	boolean m_isMoreOptions = false;
	/**
	 * Inner white panel and its layouter; getMetaVolumePane replaces both on every rebuild, and
	 * the Range listener adds to them afterwards.
	 */
	JPanel m_jpnlMeta;
	Layouter m_layouterMeta = null;

	/**
	 * Returns the existing dialog whenever one is stored, ignoring the arguments; a second call
	 * with a different node still gets the dialog for the first node.
	 */
	public static EccStorageProvisioningServicesDlg createInstance(
			EcsMainFrame in_ecsMainFrame,
			DefaultMutableTreeNode in_defaultMutableTreeNode) {
		if (m_s_eccStorageProvisioningServicesDlg == null) {
			m_s_eccStorageProvisioningServicesDlg = new EccStorageProvisioningServicesDlg(
					in_ecsMainFrame, in_defaultMutableTreeNode);
		}
		return m_s_eccStorageProvisioningServicesDlg;
	}

	/**
	 * The node argument must be an LorririaTreeXMLDAO; initialize then builds the compact, GB-only
	 * layout.
	 */
	public EccStorageProvisioningServicesDlg(
			EcsMainFrame in_ecsParentDlg,
			DefaultMutableTreeNode in_selectedHostLorririaTreeNode) {
		super(in_ecsParentDlg);
		m_ecsMainFrame = in_ecsParentDlg;
		// The node must be an LorririaTreeXMLDAO, or the cast throws.
		this.m_selectedHostLorririaTreeXMLDAO = (LorririaTreeXMLDAO) in_selectedHostLorririaTreeNode;
		initialize();
	}

	/**
	 * Like the other get* factories, it builds a new component on every call and overwrites its
	 * field, so after a rebuild the field points at the component now on screen.
	 */
	private JButton getCancelButton() {
		m_jbtnCancel = new JButton();
		m_jbtnCancel.setName("cancel_button");
		m_jbtnCancel.setText("Cancel");

		return m_jbtnCancel;
	}
	private JButton getNextButton() {
		m_jbtnNext = new JButton();
		m_jbtnNext.setText("Next");
		// The icon is loaded from a path relative to the working directory, and the text is placed
		// to its left.
		m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
		m_jbtnNext.setName("next_button");
		m_jbtnNext
				.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		// Stays disabled until the GB field has text.
		m_jbtnNext.setEnabled(false);
		return m_jbtnNext;
	}

	/**
	 * Every rebuild creates a new Help button with its own listener, so one click opens help once.
	 */
	private JButton getHelpButton() {
		m_jbtnHelp = new JButton();
		m_jbtnHelp.setName("help_button");
		m_jbtnHelp.setText("Help");
		m_jbtnHelp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent in_evnt) {
				CommonClass.showHelp();

			}

		});
		return m_jbtnHelp;
	}
	private JButton getFinishButton() {
		m_jbtnFinish = new JButton();
		m_jbtnFinish.setName("finish_button");
		m_jbtnFinish.setText("Finish");
		m_jbtnFinish.setEnabled(false);
		return m_jbtnFinish;
	}
	/**
	 * The action command, not the icon, records which state the toggle is in; getClickedmoreOption
	 * reads and flips it.
	 */
	private JButton getMoreOptionButton() {
		m_jbtnMoreOptions = new JButton();
		m_jbtnMoreOptions.setIcon(new ImageIcon(
				"images/alerts/MoreOption.gif"));
		m_jbtnMoreOptions.setActionCommand("More_Options");
		m_jbtnMoreOptions.addActionListener(new ButtonListener());
		m_jbtnMoreOptions.setContentAreaFilled(true);
		m_jbtnMoreOptions.setBorderPainted(false);
		m_jbtnMoreOptions.setBackground(Color.white);

		return m_jbtnMoreOptions;
	}

	private JButton getEditButton() {
		m_jbtnEdit = new JButton();
		m_jbtnEdit.setName("edit_button");
		m_jbtnEdit.setText("Edit");
		m_jbtnEdit.setEnabled(true);
		// Edit and New share the ButtonListener class, which tells buttons apart by event source.
		m_jbtnEdit.addActionListener(new ButtonListener());

		return m_jbtnEdit;
	}
	private JButton getNewButton() {
		m_jbtnNew = new JButton();
		m_jbtnNew.setName("new_button");
		m_jbtnNew.setText("New");
		m_jbtnNew.setEnabled(true);
		m_jbtnNew.addActionListener(new ButtonListener());
		return m_jbtnNew;
	}
	private JLabel getTitleLabel() {
		m_jlblStorage = new JLabel();
		m_jlblStorage.setName("title_label");
		m_jlblStorage
				.setText("Use this Wizard to create a storage Allocation Task");
		m_jlblStorage.setFont(new Font("Ariel", Font.PLAIN, 12));
		return m_jlblStorage;
	}

	private JLabel getNoteLabel() {
		m_jlblNote = new JLabel();
		m_jlblNote.setName("note_label");
		m_jlblNote
				.setText("Note: Drag additional hosts to assign access to the primary");
		return m_jlblNote;
	}
	private JLabel getAddStorageLabel() {
		m_jlblAddStorage = new JLabel();
		m_jlblAddStorage.setName("add_storage_label");
		m_jlblAddStorage.setText("Add Storage to Host(s):");
		return m_jlblAddStorage;
	}
	private JLabel getStoragePolicyLabel() {
		m_jlblPolicy = new JLabel();
		m_jlblPolicy.setName("storage_policy_label");
		m_jlblPolicy.setText("Storage Policy:");
		return m_jlblPolicy;
	}
	/**
	 * The caller passes the text, which differs between the compact and expanded layouts.
	 */
	private JLabel getAmountLabel(String in_s) {
		m_jlblAmount = new JLabel();
		m_jlblAmount.setName("amount_label");
		m_jlblAmount.setText(in_s);
		return m_jlblAmount;
	}
	private JLabel getGBLabel() {
		m_jlblGb = new JLabel();
		m_jlblGb.setName("gb_label");
		m_jlblGb.setText("GB");
		return m_jlblGb;
	}
	private JLabel getRangeLabel() {
		m_jlblRange = new JLabel();
		m_jlblRange.setName("range_label");
		m_jlblRange.setText("Requested # Devices:Range");
		return m_jlblRange;
	}
	private JLabel getImgText()
	{
		m_jlblImg = new JLabel(new ImageIcon("images/splash/cc_splashImage1.gif"));
		return m_jlblImg;
	}
	/**
	 * Shows the node's icon and its label converted by convertHTML2Node inside a non-editable text
	 * area that lays out children left to right. Adding the label a second time leaves it as one
	 * child, since AWT removes a component from its container before adding it again.
	 */
	private JComponent getDescriptionText()
	{
		JLabel lbl = null;
		lbl= new JLabel();
		lbl.setIcon(new ImageIcon(m_selectedHostLorririaTreeXMLDAO.getIcon()));
		m_jtxtareaDescription = new JTextArea();
		m_jtxtareaDescription.setLayout(new FlowLayout(FlowLayout.LEFT));
		m_jtxtareaDescription.add(lbl);
		lbl.setText(CommonClass.convertHTML2Node(m_selectedHostLorririaTreeXMLDAO.toString()));
		m_jtxtareaDescription.add(lbl);
		m_jtxtareaDescription.setName("description_textarea");
		m_jtxtareaDescription.setEditable(false);
		m_jtxtareaDescription.setBorder(BorderFactory.createEtchedBorder());
		JScrollPane scrollPane = new JScrollPane(m_jtxtareaDescription);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		// A fixed preferred size keeps the box's height in the layout; the vertical scroll bar is
		// always shown.
		scrollPane.setPreferredSize(new Dimension(350,145));
		scrollPane.setMinimumSize(new Dimension(10,10));
		return scrollPane;

	}
	/**
	 * Calls GetNode on each build, so the policy list is re-read from the tree every time the
	 * layout is rebuilt.
	 */
	private JComboBox getStoragePolicyBox() {
		GetNode();
		m_jcmbStoragePolicy = new JComboBox (m_strarrPolicies);
		m_jcmbStoragePolicy.setName("storage_policy_box");

		return m_jcmbStoragePolicy;
	}
	/**
	 * Each selection change records the index and rebuilds the layout in its expanded form. The
	 * rebuilt combo gets the same index, so the later checks in the listener read the new combo
	 * and only one branch matches.
	 */
	private JComboBox getAmountAllocateBox() {
		String[] strAmountVal = { "At least", "At most", "Range" };
		m_jcmbAmountAllocate = new JComboBox(strAmountVal);
		m_jcmbAmountAllocate.setName("amount_allocate_box");
		m_jcmbAmountAllocate.setSelectedIndex(m_iSelectedIndex);
		m_jcmbAmountAllocate.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent in_e) {

				m_iSelectedIndex = m_jcmbAmountAllocate
						.getSelectedIndex();

				if (m_jcmbAmountAllocate.getSelectedItem().toString()
						.trim().equalsIgnoreCase("Range")) {
					gbtextField(false);

					// After the rebuild, the range-end field and a hidden dash are added to the
					// new inner panel next to the GB field.
					m_layouterMeta.add(getRangeText(), 675, 555,
							735, 610, true, 0, 0, 0, 0, 0);
					m_layouterMeta.add(getlblGbRangeLine(), 665, 555,
							675, 615, true, 0, 0, 0, 0, 0);

					// Removes the first component named "gb_label" so the range-end field takes
					// its place; the break stops the loop right after the removal, so the shifted
					// indices are never read.
					for (int i = 0; i < m_jpnlMeta.getComponentCount(); i++) {
						if (m_jpnlMeta.getComponent(i) instanceof JLabel) {
							if (((JLabel) m_jpnlMeta.getComponent(i)).getName().equals(
									"gb_label")) {

								m_jpnlMeta.remove(i);
								break;
							}
						}
					}

				}
				if (m_jcmbAmountAllocate.getSelectedItem().toString()
						.trim().equalsIgnoreCase("At least")) {
					gbtextField(false);

				}
				if (m_jcmbAmountAllocate.getSelectedItem().toString()
						.trim().equalsIgnoreCase("At most")) {
					gbtextField(false);

				}

			}
		});
		return m_jcmbAmountAllocate;
	}

	private JTextField getGBText() {
		m_jtxtGb = new JTextField();
		m_jtxtGb.setName("gb_textfield");
		// Two listeners: keyTyped filters characters, and keyReleased updates the Next button from
		// the current text.
		m_jtxtGb.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent in_e) {

				char c = in_e.getKeyChar();
				// Accept digits, '.', backspace and delete; beep on any other key.

				if (!(Character.isDigit(c)) && (c != KeyEvent.VK_BACK_SPACE)
						&& (c != '.')
						&& (c != KeyEvent.VK_DELETE)) {
					getToolkit().beep();
					in_e.consume();
				}
			}

			public void keyReleased(KeyEvent in_e) {

				// In Range mode both the start and end fields must be non-empty. For example, GB
				// "5" with an empty range end leaves Next disabled. In every other mode the GB
				// text alone decides.
				if (m_isMoreOptions
						&& m_jcmbAmountAllocate.getSelectedItem().toString()
							.equalsIgnoreCase("Range")) {
					if ((m_jtxtGb.getText().length() > 0)
							&& (m_jtxtRange.getText().length() > 0)) {
						m_jbtnNext.setEnabled(true);
					} else {
						m_jbtnNext.setEnabled(false);
					}
				} else {
					if (m_jtxtGb.getText().length() > 0)
						m_jbtnNext.setEnabled(true);
					else {
						m_jbtnNext.setEnabled(false);
					}
				}
			}
		});
		return m_jtxtGb;
	}

	private JTextField getRangeText() {
		m_jtxtRange = new JTextField();
		m_jtxtRange.setName("Range_textfield");
		m_jtxtRange.setText("");
		m_jtxtRange.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent in_e) {

				char c = in_e.getKeyChar();
				// Accept digits, '.', backspace and delete; beep on any other key.

				if (!(Character.isDigit(c)) && (c != KeyEvent.VK_BACK_SPACE)
						&& (c != '.')
						&& (c != KeyEvent.VK_DELETE)) {
					getToolkit().beep();
					in_e.consume();
				}
			}

			public void keyReleased(KeyEvent in_e) {
				// Acts only in expanded Range mode; in other modes it leaves Next as it was.
				if (m_isMoreOptions) {
					if (m_jcmbAmountAllocate.getSelectedItem().toString()
							.equalsIgnoreCase("Range")) {
						if ((m_jtxtGb.getText().length() > 0)
								&& (m_jtxtRange.getText().length() > 0)) {
							m_jbtnNext.setEnabled(true);
						} else {
							m_jbtnNext.setEnabled(false);
						}
					}
				}

			}
		});
		return m_jtxtRange;
	}

	private JTextField getRange1Text() {
		m_jtxtRange1 = new JTextField();
		m_jtxtRange1.setName("range1_textfield");
		// Default device range of 1 to 20, the same range the compact layout submits as "1 - 20".
		m_jtxtRange1.setText("1");
		return m_jtxtRange1;
	}

	private JTextField getRange2Text() {
		m_jtxtRange2 = new JTextField();
		m_jtxtRange2.setName("range2_textfield");
		m_jtxtRange2.setText("20");
		return m_jtxtRange2;
	}

	private JLabel getLblLine() {
		m_jlblLine = new JLabel("-");
		m_jlblLine.setName("Line Label");
		return m_jlblLine;
	}

	/**
	 * A second dash, used between the GB start and end fields; it is created hidden and takes over
	 * m_jlblLine.
	 */
	private JLabel getlblGbRangeLine() {
		m_jlblLine = new JLabel("-");
		m_jlblLine.setName("Line Label");
		m_jlblLine.setVisible(false);
		return m_jlblLine;
	}

	private JProgressBar getProgressBar() {
		m_jprogressBar = new JProgressBar();
		m_jprogressBar.setName("progressBar");
		return m_jprogressBar;
	}

	private JLabel getProgressLabel() {
		m_jlblProgress = new JLabel();
		m_jlblProgress.setName("progressBarLabel");
		m_jlblProgress
				.setText("Click to select ["
						+ m_selectedHostLorririaTreeXMLDAO
						+ "]:shift -click to select ,shift/control/dir");
		return m_jlblProgress;
	}

	/**
	 * Walks the children of the tree root that holds the selected node. It takes the first
	 * top-level child whose label contains "Storage Administration", then the first child of that
	 * whose label contains "Allocation Policies", and fills m_strarrPolicies with that node's
	 * children's labels after convertHTML2Node. It returns after the first match. If there is no
	 * match, or the node is null, the array keeps its previous value.
	 */
	public void GetNode() {
		Enumeration enu;
		LorririaTreeXMLDAO nodeChild;
		LorririaTreeXMLDAO myNode;

		if (m_selectedHostLorririaTreeXMLDAO != null) {
			enu = ((LorririaTreeXMLDAO) m_selectedHostLorririaTreeXMLDAO
					.getRoot()).children();
			while (enu.hasMoreElements()) {
				nodeChild = (LorririaTreeXMLDAO) (enu.nextElement());
				if (nodeChild != null && nodeChild.toString() != null
						&& nodeChild.toString().indexOf("Storage Administration") != -1) {
					Enumeration enu1 = nodeChild.children();
					while (enu1.hasMoreElements()) {
						myNode = (LorririaTreeXMLDAO) (enu1.nextElement());
						if (myNode.toString() != null
								&& myNode.toString().indexOf("Allocation Policies") != -1) {
							Enumeration enu2 = myNode.children();
							// The array is sized from the child count, so it has exactly one slot
							// for each child the enumeration returns.
							m_strarrPolicies = new String[myNode
							                                      .getChildCount()];
							int i = 0;
							while (enu2.hasMoreElements()) {
								myNode = (LorririaTreeXMLDAO) (enu2
										.nextElement());
								m_strarrPolicies[i] = 
									CommonClass.convertHTML2Node(myNode.toString());
								i++;
							}
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a complete new content panel. With in_bGBOnly the amount row is a GB field with an
	 * "(At least)" label. Otherwise it has the amount-mode combo, the GB field and the
	 * device-range row. Every component field is replaced, so text typed into the old fields is
	 * not carried over.
	 */
	private JPanel getMetaVolumePane(boolean in_bGBOnly) {
		m_jpnlMetaVolume = new JPanel();
		m_jpnlMetaVolume.setName("meta_volume_pane");
		m_layoutMain = new Layouter(m_jpnlMetaVolume);

		JLabel label = new JLabel(new ImageIcon("images/allocate/storage.gif"));
		label.setBorder(BorderFactory.createEmptyBorder());

		m_layoutMain.add(label, 20, 20, 220, 790, true, 0, 0, 0, 0, 0);

		m_jpnlMeta = new JPanel();
		m_jpnlMeta.setBorder(BorderFactory.createTitledBorder(""));
		m_jpnlMeta.setBackground(Color.white);
		m_layouterMeta =  new Layouter(m_jpnlMeta);

		String strLabelName = "";


		if (in_bGBOnly){
			strLabelName = "Amount to Allocate(At least):";

		}else{
			strLabelName = "Amount to Allocate";
		}

		m_layouterMeta.add(getTitleLabel(), 10, 40, 730, 70, true, 0, 0, 0, 0, 0);
		m_layouterMeta.add(getNoteLabel(), 10, 210, 830, 250, true, 0, 0, 0, 0, 0);

		m_layouterMeta.add(getAddStorageLabel(), 10, 260, 390, 300, true, 0, 0, 0, 0, 0);
		m_layouterMeta.add(getDescriptionText(), 395, 260, 980, 430, true, 0, 0, 0, 0, 0);

		m_layouterMeta.add(getStoragePolicyLabel(), 10, 465, 360, 510, true,	0, 0, 0, 0, 0);
		// getStoragePolicyBox refreshes m_strarrPolicies from the tree before the combo is built.
		m_layouterMeta.add(getStoragePolicyBox(),395,465,745,525,true,0,0,0,0,0);

		m_layouterMeta.add(getEditButton(), 750, 465, 860, 525, true,0,0,0,0,0);
		m_layouterMeta.add(getNewButton(), 865, 465, 980, 525, true,0,0,0,0,0);

		m_layouterMeta.add(getAmountLabel(strLabelName), 10, 555, 325, 600, true, 0, 0, 0, 0, 0);
		m_layouterMeta.add(getMoreOptionButton(), 810, 555, 975, 615, true, 0, 0, 0, 0, 0);

		if (in_bGBOnly) {
			m_layouterMeta.add(getGBText(), 395, 555, 490, 615, true,0,0,0,0,0);
			m_layouterMeta.add(getGBLabel(), 495, 555, 540, 615, true,0,0,0,0,0);

		} else {
			m_layouterMeta.add(getAmountAllocateBox(), 395, 555, 590, 610, true, 0, 0, 0, 0, 0);
			m_layouterMeta.add(getGBText(), 605, 555, 665, 615, true,0,0,0,0,0);
			m_layouterMeta.add(getGBLabel(), 665, 555, 695, 615, true,0,0,0,0,0);

			m_layouterMeta.add(getRangeLabel(), 10, 645, 390, 700, true,	0, 0, 0, 0, 0);
			m_layouterMeta.add(getRange1Text(), 390, 645, 550, 700, true,	0, 0, 0, 0, 0);
			m_layouterMeta.add(getLblLine(), 550, 645, 560, 700, true,0,0,0,0,0);
			m_layouterMeta.add(getRange2Text(), 560, 645, 710, 700, true,	0, 0, 0, 0, 0);
		}

		m_layoutMain.add(m_jpnlMeta, 220, 20, 980, 790, true,	0, 0, 0, 0, 0);

		// getNextButton attaches no listener, so it is attached here; Cancel is handled the same
		// way below.
		m_layoutMain.add(getNextButton(), 455, 810, 605, 860, true, 0, 0, 0,	0, 0);
		m_jbtnNext.addActionListener(new ButtonListener());
		m_layoutMain.add(getFinishButton(), 610, 810, 730, 860, true, 0, 0, 0,	0, 0);
		m_layoutMain.add(getCancelButton(), 735, 810, 865, 860, true, 0, 0, 0,	0, 0);
		m_jbtnCancel.addActionListener(new ButtonListener());
		m_layoutMain.add(getHelpButton(), 870, 810, 980, 860, true, 0, 0, 0, 0, 0);

		m_layoutMain.add(new LorririaLine(Color.gray, Color.gray, 3, 3, 3), 5,
				910, 995, 912, true, 0, 0, 0, 0, 0);

		m_layoutMain.add(getProgressBar(), 20, 935, 460, 980, true, 0, 0, 0,
				0, 0);
		m_layoutMain.add(getProgressLabel(), 480, 935, 900, 980, true, 0, 0, 0,
				0, 0);

		return m_jpnlMetaVolume;
	}

	private void handleException(Throwable in_exception) {

	}

	/**
	 * Adds listeners that keep Next in step with the trimmed GB text on key press, key release and
	 * focus gain; it needs m_jtxtGb and m_jbtnNext to be built first.
	 */
	private void TextEntered() {

		m_jtxtGb.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent in_e) {
				super.keyPressed(in_e);
				setButtonStatus();

			}

			public void keyReleased(KeyEvent in_e) {
				super.keyReleased(in_e);
				setButtonStatus();
			}
		});

		m_jtxtGb.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				super.focusGained(e);
				setButtonStatus();
			}
		});

	}

	/**
	 * Uses the trimmed text, so a GB field of only spaces disables Next here, while the
	 * keyReleased listener in getGBText counts spaces as text.
	 */
	final void setButtonStatus() {
		if (m_jtxtGb.getText().trim().length() == 0) {
			m_jbtnNext.setEnabled(false);
		} else {
			m_jbtnNext.setEnabled(true);

		}
	}

	/**
	 * Creates the data object, builds the compact layout, and creates the task and timer without
	 * starting them; the Next handler starts both. Closing the window only hides the dialog, so
	 * the shared instance remains in the static field.
	 */
	private void initialize() {

		m_eccStorageProvisionData = new EccStorageProvisionData();
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		setTitle("Storage Provisioning Services");
		getContentPane().add(getMetaVolumePane(true));

		m_longTask = new LongTask();
		// Each tick moves the progress bar to half of the task's current count and shows the next
		// message. When the task reports done, the tick stops the timer, restores the controls,
		// hides this dialog and opens the next step.
		m_timer = new Timer(EccStorageProvisioningServicesDlg.m_s_f_iONE_SECOND, new ActionListener() {

			public void actionPerformed(ActionEvent in_evt) {
				String[] aMessages =
				{
						"Finding candidate devices for " + "promary",
						"Reserving selected" + " devices",
						"Querying "

						+ "for potential paths to 1 device(s) ",
						"Creating path for device 11D",
						"Assigning lun addresses for 1 paths" };

				m_jprogressBar.setValue(m_longTask.getCurrent() / 2);
				m_jlblProgress.setText(aMessages[m_iPblCount]);
				// The index stops at the last message. With five messages it sticks at 4 after
				// four ticks, and the last message repeats until the task finishes.
				if (m_iPblCount < (aMessages.length - 1))
					m_iPblCount++;
				// Next stays disabled while the task runs, even if a key listener enables it.
				m_jbtnNext.setEnabled(false);

				if (m_longTask.done()) {
					m_timer.stop();
					m_iPblCount = 0;
					m_jprogressBar.setValue(m_jprogressBar.getMinimum());
					m_jbtnNext.setEnabled(true);
					setEnableControls(true);
					EccStorageProvisioningServicesDlg.this.setVisible(false);
					EccStorageProvisioningServicesDlg.this.hide();
					// A node label containing "182ar155" leads to the replica-hosts dialog; every
					// other label leads to the proposed-path dialog. Both receive the trimmed GB
					// text and the same provision data object.
					if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1) {
						// Clearing the replica dialog's shared instance makes createInstance build
						// a fresh one with the current arguments.
						EccStorageProvisionReplicaHostsDlg.m_s_eccStorageProvisionReplicaHostsDlg = null;
						EccStorageProvisionReplicaHostsDlg eccStorageProvisionReplicaHostsDlg = EccStorageProvisionReplicaHostsDlg
						.createInstance(
								m_ecsMainFrame,
								EccStorageProvisioningServicesDlg.this.m_selectedHostLorririaTreeXMLDAO,
								EccStorageProvisioningServicesDlg.this.m_jtxtGb.getText().trim(),
								m_eccStorageProvisionData);
						eccStorageProvisionReplicaHostsDlg.setSize(700, 550);
						eccStorageProvisionReplicaHostsDlg.setVisible(true);
						eccStorageProvisionReplicaHostsDlg.setLocation(160, 40);
					} else {
						EccStorageProposedPathDlg eccStorageProposedPathDlg = new EccStorageProposedPathDlg(
								m_ecsMainFrame,
								m_selectedHostLorririaTreeXMLDAO,
								m_jtxtGb.getText().trim(),
								m_eccStorageProvisionData);
						eccStorageProposedPathDlg.setSize(700, 550);
						eccStorageProposedPathDlg.setVisible(true);
						eccStorageProposedPathDlg.setLocation(160, 40);
					}
				}
			}
		});
	}

	/**
	 * Enables or disables the form controls, but not the Next, Finish, Cancel, Help, Edit or New
	 * buttons. Components that exist only in one layout are null-checked; the others are built by
	 * both layouts.
	 */
	private void setEnableControls(boolean bEnabled) {
		if (m_jlblRange != null)
			m_jlblRange.setEnabled(bEnabled);
		m_jlblNote.setEnabled(bEnabled);
		m_jlblAddStorage.setEnabled(bEnabled);
		m_jlblPolicy.setEnabled(bEnabled);
		m_jlblAmount.setEnabled(bEnabled);
		m_jlblGb.setEnabled(bEnabled);
		m_jbtnMoreOptions.setEnabled(bEnabled);
		if (m_jtxtRange1 != null)
			m_jtxtRange1.setEnabled(bEnabled);
		if (m_jtxtRange2 != null)
			m_jtxtRange2.setEnabled(bEnabled);
		if (m_jtxtareaDescription != null)
			m_jtxtareaDescription.setEnabled(bEnabled);
		if (m_jtxtGb != null)
			m_jtxtGb.setEnabled(bEnabled);
		m_jcmbStoragePolicy.setEnabled(bEnabled);
		if (m_jcmbAmountAllocate != null)
			m_jcmbAmountAllocate.setEnabled(bEnabled);

	}

	/**
	 * Switches between the compact and expanded layouts using the button's action command. The
	 * policy index is read before the rebuild and applied to the new combo afterwards, so the
	 * chosen policy survives the toggle. Switching to fewer options also resets the amount mode to
	 * index 0, "At least".
	 */
	public void getClickedmoreOption() {

		String strActionCommand = m_jbtnMoreOptions.getActionCommand();
		int iSelectedItemIndex = m_jcmbStoragePolicy.getSelectedIndex();
		if (strActionCommand.indexOf("Fewer_Options") != -1) {
			m_iSelectedIndex = 0;
			gbtextField(true);
			// The flag changes only after the rebuild, so while the layout is being rebuilt it
			// still holds the old mode.
			m_isMoreOptions = false;
			m_jbtnMoreOptions.setIcon(new ImageIcon(
					"images/alerts/MoreOption.gif"));
			m_jbtnMoreOptions.setActionCommand("More_Options");
		} else {
			gbtextField(false);
			m_isMoreOptions = true;
			m_jbtnMoreOptions.setIcon(new ImageIcon(
					"images/alerts/FewerOption.gif"));
			m_jbtnMoreOptions.setActionCommand("Fewer_Options");
		}
		m_jcmbStoragePolicy.setSelectedIndex(iSelectedItemIndex);

	}

	/**
	 * Clears the main layouter and the content pane, then builds a new pane and validates it so
	 * the new components are laid out at once.
	 */
	public void gbtextField(boolean in_bGBOnly) {
		m_layoutMain.removeAllComponents();
		getContentPane().removeAll();
		getContentPane().add(getMetaVolumePane(in_bGBOnly));
		m_jpnlMetaVolume.invalidate();
		m_jpnlMetaVolume.validate();
		getContentPane().validate();
	}

	/**
	 * Clears the main layouter and content pane and puts the existing inner panel straight into
	 * the content pane, without building new components.
	 */
	public void RangetextField(boolean in_bGBOnly) {
		m_layoutMain.removeAllComponents();
		getContentPane().removeAll();
		getContentPane().add(m_jpnlMeta);
		m_jpnlMetaVolume.invalidate();
		m_jpnlMetaVolume.validate();
		getContentPane().validate();

	}

	/**
	 * Parser objects kept in fields and recreated on every getDefaultPool call.
	 */
	protected DocumentBuilderFactory m_dbf;
	protected DocumentBuilder m_db;
	protected Document m_doc;

	/**
	 * Loads a fresh tree model from ecctree.xml and finds the "Allocation Policies" child whose
	 * label equals the policy name, ignoring case. It takes that node's object id and searches the
	 * allocation-policy XML for the matching entry. It returns the "value" attribute of the first
	 * child whose "name" contains "Storage Pools". Any exception or any failed match gives
	 * "Default"; for example, a policy name missing from the tree returns "Default".
	 */
	public String getDefaultPool(String in_sPolicyName) {
		String strPoolName = "Default";
		String strRefID = "";

		try {
			ReadWriteINI.setDataVector();
			LorririaTreeXML treeroot = new LorririaTreeXML("xmlfiles/ecctree.xml");
			LorririaTreeModel nodeModel = new LorririaTreeModel(treeroot.getRoot());
			EcsMainFrame.getMainFrame();
			EcsMainFrame.treeTable.getTree();

			DefaultMutableTreeNode root = (DefaultMutableTreeNode) nodeModel
			.getRoot();

			DefaultMutableTreeNode nodeChild;
			DefaultMutableTreeNode nodeGParentChild;
			Enumeration e = root.children();

			while (e.hasMoreElements()) {
				nodeChild = (DefaultMutableTreeNode) (e.nextElement());
				// Matches here use whole labels ignoring case, while GetNode matches labels that
				// only contain the text.
				if (nodeChild.toString().equalsIgnoreCase(
				"Storage Administration")) {
					Enumeration e1 = nodeChild.children();
					while (e1.hasMoreElements()) {
						nodeGParentChild = (DefaultMutableTreeNode) (e1
								.nextElement());
						if (nodeGParentChild.toString().equalsIgnoreCase(
								"Allocation Policies")) {
							Enumeration e2 = nodeGParentChild.children();
							while (e2.hasMoreElements()) {
								nodeGParentChild = (DefaultMutableTreeNode) (e2
										.nextElement());
								if (nodeGParentChild.toString()
										.equalsIgnoreCase(in_sPolicyName)) {
									// The cast needs this policy node to be an LorririaTreeXMLDAO;
									// otherwise the catch below returns "Default".
									strRefID = ((LorririaTreeXMLDAO) nodeGParentChild)
											.getObjectId();

									Node node;
									NodeList nodeList1;
									m_dbf = DocumentBuilderFactory.newInstance();

									m_dbf.setIgnoringComments(true);
									m_dbf.setCoalescing(true);
									m_dbf.setIgnoringElementContentWhitespace(true);
									m_dbf.setValidating(false);
									// Turning off external general and parameter entities stops
									// the parser from loading outside resources named in the file.
									m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
									m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
									m_db = m_dbf.newDocumentBuilder();

									m_doc = m_db
									.parse(new File(
											"xmlfiles/Properties/StorageAdmin/StoragePools/EccProp-Allocation-Policy.xml"));
									m_doc.getDocumentElement();
									NodeList nlMainNode = m_doc
									.getElementsByTagName("ecctargets");
									int iCount = 0;
									// Every "ecctargets" element is searched, and within each one
									// only its "properties" children are checked for an element
									// whose "id" equals the policy's object id.
									for (; iCount < nlMainNode.getLength(); iCount++) {
										node = nlMainNode.item(iCount);
										NodeList nChildVallist = node
										.getChildNodes();
										int k = 0;
										Node nchildVal = null;
										for (; k < nChildVallist
										.getLength(); k++) {
											nchildVal = nChildVallist.item(k);
											if (nchildVal.getNodeName()
													.equalsIgnoreCase(
															"properties")) {
												NodeList nodeList = nchildVal
												.getChildNodes();
												for (int i = 0; i < nodeList
														.getLength(); i++) {
													node = nodeList.item(i);
													NamedNodeMap nodeAttrVal = node
													.getAttributes();
													if (nodeAttrVal != null
															&& nodeAttrVal
															.getNamedItem("id") != null
															&& nodeAttrVal
															.getNamedItem(
															"id")
															.getNodeValue()
															.equalsIgnoreCase(
																	strRefID)) {
														if (node
																.hasChildNodes()) {
															nodeList1 = node
															.getChildNodes();
															int k1 = 0;
															for (; k1 < nodeList1
															.getLength(); k1++) {
																Node nodeAttr;
																nodeAttr = nodeList1
																.item(k1);
																if (nodeAttr
																		.hasAttributes()) {
																	NamedNodeMap nodeAttrVal1 = nodeAttr
																	.getAttributes();
																	String strAttrPropName = "";
																	{
																		if (nodeAttrVal1 != null) {
																			if (nodeAttrVal1
																					.getNamedItem("name") == null
																					|| nodeAttrVal1
																					.getNamedItem(
																					"name")
																					.getNodeValue() == null)
																				strAttrPropName = "";
																			else
																				strAttrPropName = nodeAttrVal1
																				.getNamedItem(
																				"name")
																				.getNodeValue();
																			if (strAttrPropName
																					.indexOf("Storage Pools") != -1) {
																				// The first matching property wins. If it has no
																				// "value" attribute, the exception is caught and
																				// "Default" is returned.
																				return nodeAttrVal1
																				.getNamedItem(
																						"value")
																						.getNodeValue();
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}

								}
							}
						}
					}
				}
			}
		} catch (Exception err) {

		}

		return strPoolName;
	}

	/**
	 * One listener class serves every button and picks its branch by comparing the event source
	 * with each button field, so a button must be the one now stored in its field to be handled.
	 */
	class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			if (evt.getSource() == m_jbtnMoreOptions) {
				getClickedmoreOption();
			}
			// Stops the timer before clearing the shared instance, so a task still running does
			// not later open the next dialog.
			if (evt.getSource() == m_jbtnCancel) {
				// Clearing the shared instance makes the next createInstance build a new dialog.
				// This one is hidden and disposed.
				m_timer.stop();
				m_s_eccStorageProvisioningServicesDlg = null;
				EccStorageProvisioningServicesDlg.this.setVisible(false);
				EccStorageProvisioningServicesDlg.this.dispose();
			}

			// Stores the selected policy and its pool on the main frame before opening the policy
			// editor in "Edit" mode.
			if (evt.getSource() == m_jbtnEdit) {
				m_ecsMainFrame.setSelectedPolicy(m_jcmbStoragePolicy
						.getSelectedItem().toString());
				m_ecsMainFrame.setSelectedPool(getDefaultPool(m_jcmbStoragePolicy
						.getSelectedItem().toString()));
				new EccStorageManagerPolicyPaneDlg (
						EcsMainFrame.getMainFrame(),
						m_selectedHostLorririaTreeXMLDAO,"Edit",m_jcmbStoragePolicy
						.getSelectedItem().toString() );
			}
			// After the "New" editor's constructor returns, the frame's selected policy is checked
			// against the loaded names, ignoring case. A name not in the list is inserted at the
			// top of the combo and selected. For example, with {"Gold","Silver"} and "Bronze" on
			// the frame, "Bronze" becomes item 0.
			if (evt.getSource() == m_jbtnNew) {
				m_ecsMainFrame.setSelectedPool("");
				new EccStorageManagerPolicyPaneDlg (
						EcsMainFrame.getMainFrame(),
						m_selectedHostLorririaTreeXMLDAO,"New",m_jcmbStoragePolicy
						.getSelectedItem().toString() );
				boolean bIsNewPolicy = true;
				for ( int iCount = 0; iCount < m_strarrPolicies.length; iCount++){
					if (m_ecsMainFrame.getSelectedPolicy().equalsIgnoreCase(m_strarrPolicies[iCount])){
						bIsNewPolicy = false;
					}
				}
				if (bIsNewPolicy) {
					m_jcmbStoragePolicy.insertItemAt(m_ecsMainFrame.getSelectedPolicy(), 0);
					m_jcmbStoragePolicy.getModel().setSelectedItem(m_ecsMainFrame.getSelectedPolicy());
				}

			}

			if (evt.getSource() == m_jbtnNext) {
				// The host label must contain "Oracle", "SEAWIN" or "182ar155"; any other label
				// shows an error and nothing is submitted.
				if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("Oracle") == -1 
						&& m_selectedHostLorririaTreeXMLDAO.toString().indexOf("SEAWIN") == -1
						&& m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") == -1) {
					JOptionPane
					.showMessageDialog(
							m_ecsMainFrame,
							"Failed to find any matching devices",
							"ECC Control Center Storage Provision",
							JOptionPane.ERROR_MESSAGE);
					return;
				}
				// The Range checks apply only in expanded Range mode. For example, start 1 and end
				// 1.3 gives 0.3 and is rejected as below 0.44. Start 2 and end 1 gives -1 and is
				// rejected. Start 1 and end 2 passes. Text that is not a number gives the
				// number-format message.
				if (m_isMoreOptions) {
					if (m_jcmbAmountAllocate.getSelectedItem().toString()
							.equalsIgnoreCase("Range")) {
						// The static range fields first hold the GB start and end for this check;
						// the device-range fields overwrite them further down whenever those
						// fields exist.
						if (m_jtxtGb != null)
							m_s_strStartingRange = m_jtxtGb.getText();
						if (m_jtxtRange != null)
							m_s_endingRange = m_jtxtRange.getText();
						double dStartingRange;
						try {
							dStartingRange = Double.parseDouble(m_s_endingRange)
							- Double.parseDouble(m_s_strStartingRange);
						} catch (NumberFormatException nfe) {
							JOptionPane
							.showMessageDialog(
									m_ecsMainFrame,
									"Minimum and maximum GB values should be numbers.",
									"Failed to pool devices",
									JOptionPane.ERROR_MESSAGE);
							return;
						}

						if (dStartingRange <= 0.0) {
							JOptionPane
							.showMessageDialog(
									m_ecsMainFrame,
									"Maximum GB value in range should be "
									+ "\ngrater than minimum GB value.",
									"Failed to pool devices",
									JOptionPane.ERROR_MESSAGE);
							return;
						} else if (dStartingRange < 0.44) {
							JOptionPane
							.showMessageDialog(
									m_ecsMainFrame,
									"Difference between maximum GB value and "
									+ "\nminimum GB value should be atleast equal "
									+ "\nto the smallest device size in the pool. "
									+ "\nSmallest device size in this pool is .44 GB",
									"Failed to pool devices",
									JOptionPane.ERROR_MESSAGE);
							return;
						}
					}
				}

				// Controls stay disabled until the timer sees the task done and enables them
				// again.
				setEnableControls(false);
				if (m_jcmbStoragePolicy.getSelectedIndex() != -1) {
					m_s_strSelectedStoragePolicy = (String) m_jcmbStoragePolicy
					.getSelectedItem();
				}
				if ((m_jcmbAmountAllocate != null)
						&& m_jcmbAmountAllocate.getSelectedIndex() != -1) {
					m_s_strAmountAllocateVal = (String) m_jcmbAmountAllocate
					.getSelectedItem();
				}
				if (m_jtxtRange1 != null)
					m_s_strStartingRange = m_jtxtRange1.getText();
				if (m_jtxtRange2 != null)
					m_s_endingRange = m_jtxtRange2.getText();

				m_s_strGbSize = m_jtxtGb.getText();
				m_ecsMainFrame.setSelectedPolicy(m_s_strSelectedStoragePolicy);
				m_ecsMainFrame.setSelectedPool(getDefaultPool(m_s_strSelectedStoragePolicy));
				// Builds the size summary. In Range mode GB "10" and end "20" give "Range 10 - 20
				// GB"; in "At most" mode GB "10" gives "At most 10 GB". The compact layout always
				// sends "At least 10 GB", devices "1 - 20" and the matching static defaults.
				if (m_isMoreOptions) {
					if (m_jcmbAmountAllocate.getSelectedItem().toString()
							.equalsIgnoreCase("Range")) {
						m_ecsMainFrame
						.setTotalReqdSize(m_jcmbAmountAllocate
								.getSelectedItem()
								+ " "
								+ m_jtxtGb.getText()
								+ " - "
								+ m_jtxtRange.getText()
								+ " " + "GB");
					} else {
						m_ecsMainFrame
						.setTotalReqdSize(m_jcmbAmountAllocate
								.getSelectedItem()
								+ " "
								+ m_jtxtGb.getText() + " " + "GB");
					}
					// The range fields exist only in the expanded layout, which is the only case
					// that reaches this line.
					m_ecsMainFrame.setRequestedDevices(m_jtxtRange1.getText()
							+ "-" + m_jtxtRange2.getText());
				} else {
					m_ecsMainFrame.setTotalReqdSize("At least "
							+ m_jtxtGb.getText() + " " + "GB");
					m_ecsMainFrame.setRequestedDevices("1 - 20");
					m_s_strAmountAllocateVal = "At least";
					m_s_strStartingRange = "1";
					m_s_endingRange = "20";
				}
				Vector vPools = new Vector();

				String strPoolName = m_ecsMainFrame.getSelectedPool();
				// A blank pool name becomes "default", which the loop below treats as a match for
				// every pool child.
				if (strPoolName.trim().length() > 0) {
					;
				} else {
					strPoolName = "default";
				}

				ReadWriteINI.setDataVector();
				LorririaTreeXML treeroot = new LorririaTreeXML("xmlfiles/ecctree.xml");
				LorririaTreeModel nodeModel = new LorririaTreeModel(treeroot.getRoot());
				EcsMainFrame.getMainFrame();
				EcsMainFrame.treeTable.getTree();
				DefaultMutableTreeNode root = (DefaultMutableTreeNode) nodeModel
				.getRoot();

				DefaultMutableTreeNode nodeChild;
				DefaultMutableTreeNode nodeGParentChild;
				Enumeration e = root.children();

				while (e.hasMoreElements()) {
					nodeChild = (DefaultMutableTreeNode) (e.nextElement());
					if (nodeChild.toString().equalsIgnoreCase(
					"Storage Administration")) {
						Enumeration e1 = nodeChild.children();
						while (e1.hasMoreElements()) {
							nodeGParentChild = (DefaultMutableTreeNode) (e1.nextElement());
							if (nodeGParentChild.toString()
									.equalsIgnoreCase("Storage Pools")) {
								String strarrPool[] = new String[nodeGParentChild.getChildCount()];

								int i =0;
								Enumeration e2 = nodeGParentChild.children();
								while (e2.hasMoreElements()) {
									nodeGParentChild = (DefaultMutableTreeNode) (e2.nextElement());
									DefaultMutableTreeNode nodeTemp = null;
									// With a named pool only the child with that label is used;
									// with "default" every child resolves to the first pool under
									// "Storage Pools".
									if (strPoolName.equalsIgnoreCase(nodeGParentChild.toString()) ||
											strPoolName.equalsIgnoreCase("default") ) {
										// "default" falls back to the first pool under "Storage Pools"
										if (strPoolName.equalsIgnoreCase(nodeGParentChild.toString())){ 
											nodeTemp = nodeGParentChild;
										}else{
											nodeTemp = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) nodeGParentChild.getParent()).getFirstChild();
										}

										Enumeration e3 = nodeTemp.children();

										while(e3.hasMoreElements()){

											nodeTemp = (DefaultMutableTreeNode) e3.nextElement();
											// Each child of the pool must have an '@' in its
											// label; the host name is the text before the first
											// one. For example, "hostA@p1", "hostA@p2" and
											// "hostB@x" give [hostA, hostB], because duplicates
											// are skipped.
											String strHostName = nodeTemp.toString().substring(0,nodeTemp.toString().indexOf("@"));
											if (!vPools.contains(strHostName))
												vPools.add(strHostName);
										}
									}
								}  
							}
						}
					}
				}

				m_ecsMainFrame.setSelectedPoolVector(vPools);

				// The device count is stored as start-end, such as "1-20" in the compact layout.
				// The requested size is left empty, and the amount mode goes into the
				// actual-allocation field.
				m_eccStorageProvisionData
				.setStoragePolicy(m_s_strSelectedStoragePolicy);
				m_eccStorageProvisionData.setAllocationDeviceCount(m_s_strStartingRange
						+ "-" + m_s_endingRange);
				m_eccStorageProvisionData.setRequestedSize("");
				m_eccStorageProvisionData
				.setActualAllocationSize(m_s_strAmountAllocateVal);
				// The task is started before the timer, so the first tick already reads the task's
				// progress.
				m_longTask.go();
				m_timer.start();
			}
		}
	}

	/**
	 * Handles Preview and Export by action command, passing itself as the Printable.
	 */
	class PrintActionHandler implements java.awt.event.ActionListener,
	Printable {
		public void actionPerformed(ActionEvent in_e) {
			if (in_e.getActionCommand().equalsIgnoreCase("Preview")) {
				EccPrintPreview ecc = new EccPrintPreview(this);
			} else if (in_e.getActionCommand().equalsIgnoreCase("Export")) {
				EccPrintExport ecc = new EccPrintExport(this);
			}
		}

		/**
		 * Only page 0 exists. It moves the origin to the printable area and paints the whole
		 * dialog there; page 1 or above returns NO_SUCH_PAGE.
		 */
		public int print(Graphics g, PageFormat pf, int page)
		throws PrinterException {
			if (page >= 1) {
				return Printable.NO_SUCH_PAGE;
			} else {
				Graphics2D g2d = (Graphics2D) g;
				g2d.translate(pf.getImageableX(), pf.getImageableY());
				EccStorageProvisioningServicesDlg.this.paint(g);
				return Printable.PAGE_EXISTS;
			}
		}
	}
}

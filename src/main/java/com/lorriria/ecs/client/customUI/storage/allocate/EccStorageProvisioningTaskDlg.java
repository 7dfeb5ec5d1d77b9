/*
 * Builds the "Review Allocation Task" dialog of a storage allocation flow. It has a header naming
 * the primary host, a column of buttons that switch the cards of a CardLayout panel, and a bottom
 * row of print and navigation buttons. The constructor stores the main frame, selected host, size
 * text and provision data; initialize then builds the card panels, the card container, the button
 * column and the outer pane, in that order, since each step embeds fields the earlier steps
 * assigned. Whether the host's text contains "182ar155" decides the four-button or two-button
 * layout, the first card, the initial highlights and where Back leads. Labels read their values
 * once, when the dialog is built, and createInstance keeps one shared instance in a static field.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.BooleanRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Review Allocation Task dialog.
 */
public class EccStorageProvisioningTaskDlg extends JDialog implements
		ActionListener {

	/**
	 * Outer pane that initialize adds to the content pane; getMetaVolumePane builds a new one on
	 * every call.
	 */
	private JPanel m_jpnlMetaVolume = null;

	private JButton m_jbtnBack = null;

	private JButton m_jbtnCancel = null;

	private JButton m_jbtnExecute = null;

	private JButton m_jbtnExecuteLater = null;

	private JButton m_jbtnPathDetails = null;

	private JButton m_jbtnHelp = null;

	private JButton m_jbtnSpecification = null;

	private JButton m_jbtnReplicaHost = null;

	private JButton m_jbtnDeviceGroup = null;

	private JButton m_jbtnPrint = null;

	private JButton m_jbtnPreview = null;

	private JButton m_jbtnExport = null;

	private JLabel m_jlblReview = null;

	private JLabel m_jlblProposed = null;

	private JLabel m_jlblPrimaryHosts = null;

	private JLabel m_jlblPrimaryHostsSymbol = null;

	private JLabel m_jlblPrimaryHostsDesc = null;

	private JLabel m_jlblStoragePolicy = null;

	private JLabel m_jlblstoragePpolicyData = null;

	private JLabel m_jlblRequestedSize = null;

	private JLabel m_jlblRequestedSizeData = null;

	private JLabel m_jlblRequestedDevice = null;

	private JLabel m_jlblRequestedDeviceData = null;

	private JLabel m_jlblAllocationSize = null;

	private JLabel m_jlblAllocationSizeData = null;

	private JLabel m_jlblDeviceCount = null;

	private JLabel m_jlblDeviceCountData = null;

	private JLabel m_jlblHostName = null;

	private JLabel m_jlblHostNameData = null;

	private JLabel m_jlblNames = null;

	private JLabel m_jlblNamesData = null;

	private JLabel m_jlblSpecification = null;

	private JLabel m_jlblReplicaHost = null;

	private JLabel m_jlblDeviceGroup = null;

	private JLabel m_jlblPathdetail = null;

	private JLabel m_jlblEdit = null;

	private JLabel m_jlblSize = null;

	private JLabel m_jlblTotalSize = null;

	/**
	 * Card container; createMainDisplay gives it a CardLayout and the four card panels under names
	 * that actionPerformed uses to switch between them.
	 */
	private JPanel m_jpnlMainDisplay = new JPanel();

	/**
	 * This and the next two initial panels, plus m_jpnlPathDetails, are replaced by the
	 * create*Pane methods; createMainDisplay must run after those methods, or it would add these
	 * empty placeholders as cards.
	 */
	private JPanel m_jpnlSpecification = new JPanel();

	private JPanel m_jpnlReplicaHost = new JPanel();

	private JPanel m_jpnlDeviceGroup = new JPanel();

	JPanel m_jpnlPathDetails = new JPanel();

	/**
	 * Holds the button column and the card container; createCenterPanel or
	 * createCenterPanel182ar155 replaces it, and that must happen before getMetaVolumePane adds
	 * it.
	 */
	private JPanel m_jpnlCenter = new JPanel();

	/**
	 * Table shown in the path details card; every leftScroll call builds a new table and
	 * overwrites this field.
	 */
	LorririaMultiSpanCellTable m_dataLorririaMultiSpanCellTable;

	Vector m_vecRowdata;

	/**
	 * Reused for both lowered bevel borders in getMetaVolumePane, while m_bdrLbevel is reassigned
	 * for each card's raised border.
	 */
	Border m_brdrbevel;

	Border m_bdrLbevel;

	/**
	 * Set in createMainDisplay, so actionPerformed can switch cards only after initialize has run.
	 */
	private CardLayout m_cardLayout;

	protected EcsMainFrame m_ecsMainFrame;

	protected LorririaTreeXMLDAO m_selectedHostLorririaTreeXMLDAO = null;

	/**
	 * Size text handed on to whichever dialog Back opens; the constructor turns a blank value into
	 * "0 ".
	 */
	String m_strGbSize = "0";

	/**
	 * Tree taken from the provision data in the constructor and wrapped in a scroll pane for the
	 * Replica Hosts card.
	 */
	private JTree m_jtreeHostPerReplica;

	private EccStorageProvisionData m_eccStorageProvisionData;

	/**
	 * The one shared instance filled by createInstance; it is public and static, so any code can
	 * read or replace it.
	 */
	public static EccStorageProvisioningTaskDlg m_s_eccstorageProvisioningTaskDlg = null;

	/**
	 * Returns the shared instance. The object is created only once.
	 * 
	 * @param p_ecsMainFrame
	 * @param p_selectedHostLorririaTreeXMLDAO
	 * @param p_strGbSize
	 * @return
	 */
	public static EccStorageProvisioningTaskDlg createInstance(
			EcsMainFrame p_ecsMainFrame,
			LorririaTreeXMLDAO p_selectedHostLorririaTreeXMLDAO, String p_strGbSize,
			EccStorageProvisionData p_eccStorageProvisionData) {
		// Only the first call constructs the dialog. Later calls return the same object and ignore
		// their arguments, so its labels keep the values read at that first construction.
		if (m_s_eccstorageProvisioningTaskDlg == null)
			m_s_eccstorageProvisioningTaskDlg = new EccStorageProvisioningTaskDlg(
					p_ecsMainFrame, p_selectedHostLorririaTreeXMLDAO, p_strGbSize,
					p_eccStorageProvisionData);
		return m_s_eccstorageProvisioningTaskDlg;
	}

	public EccStorageProvisioningTaskDlg(String p_strGbSize) {
		super(new JFrame());
		initialize();
	}

	/**
	 * Constructor.
	 * 
	 * @param p_ecsMainFrame
	 * @param p_selectedHostLorririaTreeXMLDAO
	 * @param p_strGbSize
	 * @param p_eccStorageProvisionData
	 */
	public EccStorageProvisioningTaskDlg(EcsMainFrame p_ecsMainFrame,
			LorririaTreeXMLDAO p_selectedHostLorririaTreeXMLDAO, String p_strGbSize,
			EccStorageProvisionData p_eccStorageProvisionData) {
		// Passing the main frame makes it the owner of this dialog.
		super(p_ecsMainFrame);
		m_ecsMainFrame = p_ecsMainFrame;
		m_strGbSize = p_strGbSize;
		// p_strGbSize must not be null, since trim is called on it. A blank value such as "  "
		// becomes "0 ", keeping the trailing space.
		if (m_strGbSize.trim().length() == 0)
			m_strGbSize = "0 ";
		m_selectedHostLorririaTreeXMLDAO = p_selectedHostLorririaTreeXMLDAO;
		m_eccStorageProvisionData = p_eccStorageProvisionData;
		// p_eccStorageProvisionData must not be null. The tree is read here, before initialize,
		// because createReplicaHostsPane wraps it.
		m_jtreeHostPerReplica = m_eccStorageProvisionData
				.getReplicaPerHostTree();
		// initialize reads all four fields set above, so it has to run last.
		initialize();
	}

	/**
	 * Creates the Cancel Button.
	 * 
	 * @return
	 */
	private JButton getCancelButton() {
		// Each call makes a new button and reassigns the field; actionPerformed compares event
		// sources with the field, so only the latest button is recognised.
		m_jbtnCancel = new JButton();
		m_jbtnCancel.setName("m_jbtnCancel");
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.addActionListener(this);
		return m_jbtnCancel;
	}

	/**
	 * Creates the back button.
	 * 
	 * @return
	 */
	private JButton getBackButton() {
		m_jbtnBack = new JButton();
		m_jbtnBack.setName("m_jbtnBack");
		// ImageIcon(String) loads the image from a file path relative to the working directory of
		// the process.
		ImageIcon imgIcon = new ImageIcon("images/alerts/Film5.gif");
		m_jbtnBack = new JButton("String", imgIcon);
		m_jbtnBack.setHorizontalTextPosition(SwingConstants.RIGHT);
		m_jbtnBack.setText("Back");
		// Registered with the dialog so that actionPerformed recognises Back by comparing against
		// this field.
		m_jbtnBack.addActionListener(this);
		return m_jbtnBack;
	}

	/**
	 * Creates the excute Button.
	 * 
	 * @return
	 */
	private JButton getExecuteButton() {
		m_jbtnExecute = new JButton();
		m_jbtnExecute.setName("m_jbtnExecute");
		m_jbtnExecute.setEnabled(false);
		m_jbtnExecute.setText("Execute");
		return m_jbtnExecute;
	}

	/**
	 * Creates the execute later button.
	 * 
	 * @return
	 */
	private JButton getExecuteLaterButton() {
		m_jbtnExecuteLater = new JButton();
		m_jbtnExecuteLater.setName("m_jbtnExecuteLater");
		m_jbtnExecuteLater.setText("Execute Later");
		// Registered with the dialog so that actionPerformed opens the later-execution dialog.
		m_jbtnExecuteLater.addActionListener(this);
		return m_jbtnExecuteLater;
	}

	/**
	 * Creates the help button.
	 * 
	 * @return
	 */
	private JButton getHelpButton() {

		m_jbtnHelp = new JButton();
		m_jbtnHelp.setName("m_jbtnHelp");
		m_jbtnHelp.setText("Help");
		// Help has its own listener, so actionPerformed has no branch for it.
		m_jbtnHelp.addActionListener(new ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent e) {
				CommonClass.showHelp();
			}
		});

		return m_jbtnHelp;
	}

	/**
	 * Creates the specification button.
	 * 
	 * @return
	 */
	private JButton getSpecificationButton() {
		m_jbtnSpecification = new JButton();
		m_jbtnSpecification.setName("m_jbtnSpecification");
		ImageIcon imgIcon = new ImageIcon("images/alerts/Film21.gif");
		m_jbtnSpecification = new JButton("Specification", imgIcon);
		m_jbtnSpecification.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Cyan marks the button of the card shown first. When the host text contains "182ar155",
		// the Replica Hosts card comes first and this button starts white. This choice must agree
		// with createMainDisplay.
		if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1) {
			m_jbtnSpecification.setBackground(Color.white);
		} else {
			m_jbtnSpecification.setBackground(Color.cyan);
		}
		m_jbtnSpecification.addActionListener(this);
		return m_jbtnSpecification;
	}

	/**
	 * Creates the replica host button.
	 * 
	 * @return
	 */
	private JButton getReplicaHostButton() {
		m_jbtnReplicaHost = new JButton();
		m_jbtnReplicaHost.setName("m_jbtnReplicaHost");
		ImageIcon imgIcon = new ImageIcon("images/alerts/Film21.gif");
		m_jbtnReplicaHost = new JButton("Replica Host", imgIcon);
		m_jbtnReplicaHost.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Mirror of getSpecificationButton: this button starts cyan exactly when createMainDisplay
		// shows the Replica Hosts card first.
		if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1) {
			m_jbtnReplicaHost.setBackground(Color.cyan);
		} else {
			m_jbtnReplicaHost.setBackground(Color.white);
		}
		m_jbtnReplicaHost.addActionListener(this);
		return m_jbtnReplicaHost;
	}

	/**
	 * Creates the path details button.
	 * 
	 * @return
	 */
	private JButton getPathDetailsButton() {
		m_jbtnPathDetails = new JButton();
		m_jbtnPathDetails.setName("m_jbtnPathDetails");
		ImageIcon imgIcon = new ImageIcon("images/alerts/Film21.gif");
		m_jbtnPathDetails = new JButton("Path Details", imgIcon);
		m_jbtnPathDetails.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Starts white because the path details card is never the first card shown.
		m_jbtnPathDetails.setBackground(Color.white);
		m_jbtnPathDetails.addActionListener(this);
		return m_jbtnPathDetails;
	}

	/**
	 * Creates the device group button.
	 * 
	 * @return
	 */
	private JButton getDeviceGroupButton() {
		m_jbtnDeviceGroup = new JButton();
		m_jbtnDeviceGroup.setName("m_jbtnDeviceGroup");
		ImageIcon imgIcon = new ImageIcon("images/alerts/Film21.gif");
		m_jbtnDeviceGroup = new JButton("Device Group", imgIcon);
		m_jbtnDeviceGroup.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Only createCenterPanel182ar155 calls this, so the field stays null in the two-button
		// layout.
		m_jbtnDeviceGroup.setBackground(Color.white);
		m_jbtnDeviceGroup.addActionListener(this);
		return m_jbtnDeviceGroup;
	}

	/**
	 * Creates the primary hosts symbol label.
	 * 
	 * @return
	 */
	private JLabel getPrimaryHostsSymbolLabel() {
		m_jlblPrimaryHostsSymbol = new JLabel();
		m_jlblPrimaryHostsSymbol.setName("primary_hosts_symbol_label");
		// Icon loaded from a file path relative to the working directory.
		m_jlblPrimaryHostsSymbol.setIcon(new ImageIcon(
				"images/alerts/Film3.gif"));
		return m_jlblPrimaryHostsSymbol;
	}

	/**
	 * Creates the Print button for the dialog.
	 * 
	 * @return
	 */
	private JButton getPrintButton() {
		m_jbtnPrint = new JButton();
		m_jbtnPrint.setName("Print");
		m_jbtnPrint.setText("print");
		m_jbtnPrint.setToolTipText("Print");
		// Print, Preview and Export use borderless buttons and are placed at the left of the
		// bottom row.
		m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.setEnabled(true);
		// The anonymous subclass overrides actionPerformed, so this button prints this dialog
		// directly.
		m_jbtnPrint.addActionListener(new PrintActionHandler() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				EccPrintUtilities.printComponent(EccStorageProvisioningTaskDlg.this);
			}
		});
		return m_jbtnPrint;
	}

	/**
	 * Creates the preview button for the dialog.
	 * 
	 * @return
	 */
	private JButton getPrevButton() {
		m_jbtnPreview = new JButton();
		m_jbtnPreview.setName("Preview");
		m_jbtnPreview.setToolTipText("PrintPreview");
		m_jbtnPreview
				.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
		m_jbtnPreview.setBorderPainted(false);
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setEnabled(true);
		m_jbtnPreview.addActionListener(new PrintActionHandler() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Here `this` is the anonymous handler, a Printable whose print paints the dialog;
				// the preview object is created and not stored.
				EccPrintPreview m_oPrintPreview = new EccPrintPreview(this);
			}
		});
		return m_jbtnPreview;
	}

	/**
	 * Creates the export button for the dialog.
	 * 
	 * @return
	 */
	private JButton getExportButton() {
		m_jbtnExport = new JButton();
		m_jbtnExport.setName("Export");
		m_jbtnExport.setToolTipText("Export");
		m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.setText("Export");
		m_jbtnExport.setEnabled(true);
		m_jbtnExport.addActionListener(new PrintActionHandler() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Like Preview, this passes the anonymous handler as the Printable, and the export
				// object is not stored.
				EccPrintExport m_strPrintExport = new EccPrintExport(this);
			}
		});
		return m_jbtnExport;
	}

	/**
	 * Creates the title label 1.
	 * 
	 * @return
	 */
	private JLabel getTitle1Label() {
		m_jlblReview = new JLabel();
		m_jlblReview.setName("title1_label");
		// HTML markup makes the label bold without setting a font.
		m_jlblReview.setText("<html><b>Review Allocation Task</b></html>");
		return m_jlblReview;
	}

	/**
	 * Creates the label title 2 label.
	 * 
	 * @return
	 */
	private JLabel getTitle2Label() {
		m_jlblProposed = new JLabel();
		m_jlblProposed.setName("title2_label");
		m_jlblProposed.setText("Review the proposed changes and proceed.");
		return m_jlblProposed;
	}

	/**
	 * Creates the primary hosts labels.
	 * 
	 * @return
	 */
	private JLabel getPrimaryHostsLabel() {
		m_jlblPrimaryHosts = new JLabel();
		m_jlblPrimaryHosts.setName("m_jlblPrimaryHosts");
		m_jlblPrimaryHosts.setText("Primary Host(s):");
		return m_jlblPrimaryHosts;
	}

	/**
	 * CReates the primary hosts description.
	 * 
	 * @return
	 */
	private JLabel getPrimaryHostsDescLabel() {
		m_jlblPrimaryHostsDesc = new JLabel();
		m_jlblPrimaryHostsDesc.setName("primary_hosts_desc_label");
		// Text derived from the selected host's toString through CommonClass.convertHTML2Node; it
		// is computed once, when the header is built.
		m_jlblPrimaryHostsDesc.setText(CommonClass.convertHTML2Node(
				m_selectedHostLorririaTreeXMLDAO.toString()));
		return m_jlblPrimaryHostsDesc;
	}

	/**
	 * Returns the storage policy Label.
	 * 
	 * @return
	 */
	private JLabel getStoragePolicyLabel() {
		m_jlblStoragePolicy = new JLabel();
		m_jlblStoragePolicy.setName("storage_policy_label");
		m_jlblStoragePolicy.setText("Storage Policy:");
		return m_jlblStoragePolicy;
	}

	/**
	 * Creates the requested Size labels.
	 * 
	 * @return
	 */
	private JLabel getRequestedSizeLabel() {
		m_jlblRequestedSize = new JLabel();
		m_jlblRequestedSize.setName("requested_size_label");
		m_jlblRequestedSize.setText("Total Requested Size:");
		return m_jlblRequestedSize;
	}

	/**
	 * Creates the requested devices label.
	 * 
	 * @return
	 */
	private JLabel getRequestedDeviceLabel() {
		m_jlblRequestedDevice = new JLabel();
		m_jlblRequestedDevice.setName("requested_device_label");
		m_jlblRequestedDevice.setText("Requested # Devices:");
		return m_jlblRequestedDevice;
	}

	/**
	 * Creates the allocation size label.
	 */
	private JLabel getAllocationSizeLabel() {
		m_jlblAllocationSize = new JLabel();
		m_jlblAllocationSize.setName("allocation_size_label");
		m_jlblAllocationSize.setText("Actual Allocation Size:");
		return m_jlblAllocationSize;
	}

	/**
	 * Returns the allocation device label.
	 * 
	 * @return
	 */
	private JLabel getAllocationDeviceLabel() {
		m_jlblDeviceCount = new JLabel();
		m_jlblDeviceCount.setName("m_jlblDeviceCount");
		m_jlblDeviceCount.setText("Allocation device count:");
		return m_jlblDeviceCount;
	}

	/**
	 * Creates the storage policy data label.
	 * 
	 * @return
	 */
	private JLabel getStoragePolicyDataLabel() {
		m_jlblstoragePpolicyData = new JLabel();
		m_jlblstoragePpolicyData.setName("storage_policy_data_label");
		// Reads a public static field of the services dialog. The label shows its value at build
		// time, and later changes do not update it.
		m_jlblstoragePpolicyData
				.setText(EccStorageProvisioningServicesDlg.m_s_strSelectedStoragePolicy);
		return m_jlblstoragePpolicyData;
	}

	/**
	 * Creates the requested size data label.
	 * 
	 * @return
	 */
	private JLabel getRequestedSizeDataLabel() {
		m_jlblRequestedSizeData = new JLabel();
		m_jlblRequestedSizeData.setName("requested_size_data_label");

		// Shown exactly as the main frame returns it, with no unit appended, unlike the allocation
		// size label.
		m_jlblRequestedSizeData.setText(m_ecsMainFrame.getTotalReqdSize());

		return m_jlblRequestedSizeData;
	}

	/**
	 * Creates the requested devices data label(n).
	 * 
	 * @return JLabel
	 */
	private JLabel getRequestedDeviceDataLabel() {
		m_jlblRequestedDeviceData = new JLabel();
		m_jlblRequestedDeviceData.setName("requested_device_data_label");
		m_jlblRequestedDeviceData.setText(m_ecsMainFrame
				.getRequestedDevices());
		return m_jlblRequestedDeviceData;
	}

	/**
	 * Creates the allocation size data label.
	 * 
	 * @return JLabel
	 */
	private JLabel getAllocationSizeDataLabel() {
		m_jlblAllocationSizeData = new JLabel();
		m_jlblAllocationSizeData.setName("allocation_size_data_label");
		// " GB" is appended, so a device size of "10" shows as "10 GB".
		m_jlblAllocationSizeData.setText(m_ecsMainFrame.getdeviceSize()
				+ " GB");
		return m_jlblAllocationSizeData;
	}

	/**
	 * Creates the allocation Device data label.
	 * 
	 * @return JLabel
	 */
	private JLabel getAllocationDeviceDataLabel() {
		m_jlblDeviceCountData = new JLabel();
		m_jlblDeviceCountData.setName("m_jlblDeviceCountData");
		// Device count text from the main frame, read once when the specification card is built.
		m_jlblDeviceCountData.setText(m_ecsMainFrame.getdeviceCount());
		return m_jlblDeviceCountData;
	}

	/**
	 * Creates the Specification Label.
	 * 
	 * @return JLabel
	 */
	private JLabel getSpecificationLabel() {
		m_jlblSpecification = new JLabel();
		m_jlblSpecification.setName("m_jlblSpecification");
		// Setting a background has no visible effect unless the label is made opaque, which it is
		// not here.
		m_jlblSpecification.setText("<html><B>Specification</B></html>");
		m_jlblSpecification.setHorizontalTextPosition(SwingConstants.RIGHT);
		m_jlblSpecification.setBackground(Color.gray);
		return m_jlblSpecification;
	}

	/**
	 * Creates the replica host label.
	 * 
	 * @return JLabel
	 */
	private JLabel getReplicaHostLabel() {
		m_jlblReplicaHost = new JLabel();
		m_jlblReplicaHost.setName("m_jlblReplicaHost");
		m_jlblReplicaHost
				.setText("<html><B>Replication Host</B></html>");
		m_jlblReplicaHost.setHorizontalTextPosition(SwingConstants.RIGHT);
		m_jlblReplicaHost.setBackground(Color.gray);
		return m_jlblReplicaHost;
	}
	
	/**
	 * Creates the device group label.
	 * 
	 * @return JLabel
	 */
	private JLabel getDeviceGroupLabel() {
		m_jlblDeviceGroup = new JLabel();
		m_jlblDeviceGroup.setName("m_jlblDeviceGroup");
		m_jlblDeviceGroup
				.setText("<html><B>Device Group</B></html>");
		m_jlblDeviceGroup.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Unlike the specification and path detail titles, this one uses white.
		m_jlblDeviceGroup.setBackground(Color.white);

		return m_jlblDeviceGroup;
	}

	/**
	 * Creates the replica Hosts Label.
	 * 
	 * @return JLabel
	 */
	private JLabel getReplicaHostsLabel() {
		// Assigns the same field as getReplicaHostLabel; the Replica Hosts card uses the label
		// built here.
		m_jlblReplicaHost = new JLabel();
		m_jlblReplicaHost.setName("m_jlblReplicaHost");
		m_jlblReplicaHost.setText("<html><B>Replica Hosts</B></html>");
		m_jlblReplicaHost.setHorizontalTextPosition(SwingConstants.RIGHT);
		m_jlblReplicaHost.setBackground(Color.white);
		return m_jlblReplicaHost;
	}

	/**
	 * Creates the Path detail label.
	 * 
	 * @return JLabel
	 */
	private JLabel getPathDetailLabel() {
		m_jlblPathdetail = new JLabel();
		m_jlblPathdetail.setName("m_jlblPathdetail");
		m_jlblPathdetail.setText("<html><B>Path Details</B></html>");
		m_jlblPathdetail.setBackground(Color.gray);
		return m_jlblPathdetail;
	}

	/**
	 * Creates the Edit label.
	 * 
	 * @return JLabel
	 */
	private JLabel getEditLabel() {
		// A new label is needed per call, because a Swing component can sit in only one container.
		// Each card gets its own, and the field keeps the one built last, from
		// createDeviceGroupPane.
		m_jlblEdit = new JLabel();
		m_jlblEdit.setName("m_jlblEdit");
		m_jlblEdit.setText("Edit");
		m_jlblEdit.setIcon(new ImageIcon("images/alerts/edit.gif"));
		m_jlblEdit.setHorizontalTextPosition(SwingConstants.RIGHT);
		return m_jlblEdit;
	}

	/**
	 * Creates the Total Size Label.
	 * 
	 * @return JLabel
	 */
	private JLabel getTotalSizeLabel() {
		m_jlblTotalSize = new JLabel();
		m_jlblTotalSize.setName("m_jlblTotalSize");
		m_jlblTotalSize.setText("Total Allocation Size:");
		return m_jlblTotalSize;
	}

	/**
	 * Creates the size label.
	 * 
	 * @return JLabel
	 */
	private JLabel getSizeLabel() {
		m_jlblSize = new JLabel();
		m_jlblSize.setName("size_labe");
		// Bold text with no space before the unit, so "10" shows as "10GB".
		m_jlblSize.setText("<html><B>" + m_ecsMainFrame.getdeviceSize()
				+ "GB</B></html>");
		return m_jlblSize;
	}

	/**
	 * Creates the host name label.
	 * 
	 * @return JLabel
	 */
	private JLabel getHostNameLabel() {
		m_jlblHostName = new JLabel();
		m_jlblHostName.setName("m_jlblHostName");
		m_jlblHostName.setText("Host Names");
		return m_jlblHostName;
	}

	/**
	 * Creates the host name data label.
	 * 
	 * @return JLabel
	 */
	private JLabel getHostNameDataLabel() {
		m_jlblHostNameData = new JLabel();
		m_jlblHostNameData.setName("m_jlblHostNameData");
		// Host name from the provision data, read once when the device group card is built.
		m_jlblHostNameData.setText(m_eccStorageProvisionData.getHostName());
		return m_jlblHostNameData;
	}

	/**
	 * Creates the "Names" label.
	 * 
	 * @return JLabel
	 */
	private JLabel getNamesLabel() {
		m_jlblNames = new JLabel();
		m_jlblNames.setName("m_jlblNames");
		m_jlblNames.setText("Names");
		return m_jlblNames;
	}

	/**
	 * Creates the "Name data" label.
	 * 
	 * @return JLabel
	 */
	private JLabel getNamesDataLabel() {
		m_jlblNamesData = new JLabel();
		m_jlblNamesData.setName(" m_jlblNamesData");
		// Name from the provision data, read once when the device group card is built.
		m_jlblNamesData.setText(m_eccStorageProvisionData.getName());
		return m_jlblNamesData;
	}

	/**
	 * This method initializes m_jpnlMetaVolume.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getMetaVolumePane() {

		try {

			// A new pane is built on each call, so calling this again would discard the previous
			// buttons.
			m_jpnlMetaVolume = new JPanel();
			m_jpnlMetaVolume.setName("meta_volume_pane");
			Layouter layoutMetaVolume = new Layouter(m_jpnlMetaVolume);

			JPanel jpnlHead;
			jpnlHead = new JPanel();
			// This titled border is replaced by the lowered bevel set below, so the bevel is the
			// one that shows.
			jpnlHead.setBorder(BorderFactory.createTitledBorder(""));
			jpnlHead.setBackground(Color.white);
			Layouter lyt_jpnlHead = new Layouter(jpnlHead);

			lyt_jpnlHead.add(getTitle1Label(), 20, 50, 440, 300, true, 0, 0, 0,
					0, 0);
			lyt_jpnlHead.add(getTitle2Label(), 20, 360, 640, 840, true, 0, 0,
					0, 0, 0);
			lyt_jpnlHead.add(getPrimaryHostsLabel(), 620, 30, 770, 260, true,
					0, 0, 0, 0, 0);
			lyt_jpnlHead.add(getPrimaryHostsDescLabel(), 780, 30, 980, 260,
					true, 0, 0, 0, 0, 0);
			lyt_jpnlHead.add(getPrimaryHostsSymbolLabel(), 930, 220, 980, 980,
					true, 0, 0, 0, 0, 0);

			// Header strip across the top holding the titles and the primary host text and icon.
			layoutMetaVolume.add(jpnlHead, 20, 20, 980, 130, true, 0, 0, 0, 0,
					0);
			m_brdrbevel = BorderFactory.createLoweredBevelBorder();
			jpnlHead.setBorder(m_brdrbevel);

			// Adds whichever center panel initialize built, so that panel must already be assigned
			// to m_jpnlCenter.
			layoutMetaVolume
					.add(m_jpnlCenter, 20, 120, 980, 880, true, 0, 0, 0, 0, 0);
			m_brdrbevel = BorderFactory.createLoweredBevelBorder();
			m_jpnlCenter.setBorder(m_brdrbevel);

			// Bottom row from left to right: Print, Preview, Export, Back, Execute, Execute Later,
			// Cancel, Help.
			layoutMetaVolume.add(getBackButton(), 400, 930, 520, 980, true, 0,
					0, 0, 0, 0);
			layoutMetaVolume.add(getExecuteButton(), 525, 930, 630, 980, true,
					0, 0, 0, 0, 0);
			layoutMetaVolume.add(getExecuteLaterButton(), 635, 930, 785, 980,
					true, 0, 0, 0, 0, 0);
			layoutMetaVolume.add(getCancelButton(), 790, 930, 895, 980, true,
					0, 0, 0, 0, 0);
			layoutMetaVolume.add(getHelpButton(), 900, 930, 980, 980, true, 0,
					0, 0, 0, 0);
			layoutMetaVolume.add(getPrintButton(), 0, 930, 125, 980, true, 0,
					0, 0, 0, 0);
			layoutMetaVolume.add(getPrevButton(), 115, 930, 275, 980, true, 0,
					0, 0, 0, 0);
			layoutMetaVolume.add(getExportButton(), 250, 930, 400, 980, true,
					0, 0, 0, 0, 0);

		} catch (java.lang.Throwable e) {
			// Do nothing
			handleException(e);
		}
		// Any Throwable during building is caught, so a partly filled pane may be returned.
		return m_jpnlMetaVolume;
	}

	/**
	 * Handle exceptions.
	 * 
	 * @param e
	 */
	private void handleException(java.lang.Throwable e) {
	}

	/**
	 * Initializes the contents for the dialog.
	 */
	private void initialize() {
		setName("storageProvisiningtask");
		// Closing only hides the dialog, so the instance kept by createInstance can be shown
		// again.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		// The dialogs opened by Back set their own sizes after creation.
		setSize(650, 550);
		setTitle("Storage Provisioning Services");
		// The four card panes come first, because createMainDisplay adds the panels these calls
		// assign.
		createReplicaHostsPane();
		createSpecificationPane();
		createPathDetailsPane();
		createDeviceGroupPane();
		// The card container must exist before either center panel embeds m_jpnlMainDisplay.
		createMainDisplay();
		// The same host-text test used throughout picks the four-button or two-button center
		// panel.
		if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1) {
			createCenterPanel182ar155();
		} else {
			createCenterPanel();
		}
		leftScroll();
		// Added last, after m_jpnlCenter holds its final panel.
		getContentPane().add(getMetaVolumePane());

	}

	/**
	 * Creates the replica Hosts pane.
	 */
	public void createReplicaHostsPane() {

		// Replaces the placeholder panel from the field initializer.
		m_jpnlReplicaHost = new JPanel();
		m_jpnlReplicaHost.setBackground(Color.white);
		Layouter ltHostName = new Layouter(m_jpnlReplicaHost);
		ltHostName
				.add(getReplicaHostsLabel(), 320, 10, 600, 60, true, 0, 0, 0, 0, 0);
		ltHostName.add(getEditLabel(), 850, 10, 990, 60, true, 0, 0, 0, 0, 0);
		// Wraps the tree that the constructor took from the provision data.
		ltHostName.add(getHostsPerReplicaTree(), 20, 80, 800, 890, true, 0, 0,
				0, 0, 0);
		// Each card gets its own raised bevel; the shared field only keeps the latest one.
		m_bdrLbevel = BorderFactory.createRaisedBevelBorder();
		m_jpnlReplicaHost.setBorder(m_bdrLbevel);
	}

	/**
	 * Creates the device group pane.
	 */
	public void createDeviceGroupPane() {

		m_jpnlDeviceGroup = new JPanel();
		Layouter ltHostName = new Layouter(m_jpnlDeviceGroup);
		// White strip holding the title and Edit label, placed above the host and name rows of
		// this otherwise default-coloured panel.
		JPanel jpnlTemp = new JPanel();
		jpnlTemp.setBackground(Color.white);
		Layouter ltTemp = new Layouter(jpnlTemp);
		ltTemp
				.add(getDeviceGroupLabel(), 320, 200, 600, 650, true, 0, 0, 0, 0, 0);
		ltTemp.add(getEditLabel(), 850, 200, 990, 650, true, 0, 0, 0, 0, 0);
		ltHostName.add(jpnlTemp, 0, 0, 990, 80, true, 0, 0, 0, 0, 0);
		// Captions on the left and provision data values on the right, in two rows.
		ltHostName.add(getHostNameLabel(), 140, 400, 440, 480, true, 0, 0, 0,
				0, 0);
		ltHostName.add(getNamesLabel(), 140, 490, 440, 570, true, 0, 0, 0, 0, 0);
		ltHostName
				.add(getHostNameDataLabel(), 440, 400, 790, 480, true, 0, 0, 0, 0, 0);
		ltHostName
				.add(getNamesDataLabel(), 440, 490, 790, 570, true, 0, 0, 0, 0, 0);
		m_bdrLbevel = BorderFactory.createRaisedBevelBorder();
		m_jpnlDeviceGroup.setBorder(m_bdrLbevel);
	}

	/**
	 * Creates the specifications pane.
	 * 
	 */
	public void createSpecificationPane() {
		// Replaces the placeholder panel; the white background shows behind the non-opaque labels.
		m_jpnlSpecification = new JPanel();
		m_jpnlSpecification.setBackground(Color.white);
		Layouter ltSpecification = new Layouter(m_jpnlSpecification);
		ltSpecification
				.add(getSpecificationLabel(), 320, 10, 600, 60, true, 0, 0, 0, 0, 0);
		ltSpecification.add(getEditLabel(), 850, 10, 990, 60, true, 0, 0, 0, 0, 0);

		// Five caption rows, each paired with a data label added below at matching heights.
		ltSpecification.add(getStoragePolicyLabel(), 140, 220, 440, 300,
				true, 0, 0, 0, 0, 0);
		ltSpecification.add(getRequestedSizeLabel(), 140, 310, 440, 390,
				true, 0, 0, 0, 0, 0);
		ltSpecification.add(getRequestedDeviceLabel(), 140, 400, 440, 480,
				true, 0, 0, 0, 0, 0);
		ltSpecification.add(getAllocationSizeLabel(), 140, 490, 440, 570,
				true, 0, 0, 0, 0, 0);
		ltSpecification.add(getAllocationDeviceLabel(), 140, 580, 440, 660,
				true, 0, 0, 0, 0, 0);
		// Data labels take their values from the static policy and the main frame, read once here.
		ltSpecification.add(getStoragePolicyDataLabel(), 440, 240, 790, 300,
				true, 0, 0, 0, 0, 0);
		ltSpecification.add(getRequestedSizeDataLabel(), 440, 310, 790, 390,
				true, 0, 0, 0, 0, 0);
		ltSpecification.add(getRequestedDeviceDataLabel(), 440, 400, 790,
				480, true, 0, 0, 0, 0, 0);
		ltSpecification.add(getAllocationSizeDataLabel(), 440, 490, 790, 570,
				true, 0, 0, 0, 0, 0);

		ltSpecification.add(getAllocationDeviceDataLabel(), 440, 580, 790,
				660, true, 0, 0, 0, 0, 0);
		m_bdrLbevel = BorderFactory.createRaisedBevelBorder();
		m_jpnlSpecification.setBorder(m_bdrLbevel);

	}

	/**
	 * Creates the path details pane.
	 * 
	 */
	public void createPathDetailsPane() {

		m_jpnlPathDetails = new JPanel();
		Layouter ltPathDetails = new Layouter(m_jpnlPathDetails);
		m_jpnlPathDetails.setBackground(Color.white);
		ltPathDetails
				.add(getPathDetailLabel(), 320, 10, 600, 60, true, 0, 0, 0, 0, 0);
		ltPathDetails.add(getEditLabel(), 850, 10, 990, 60, true, 0, 0, 0, 0, 0);
		// leftScroll returns null if building the table threw.
		ltPathDetails.add(leftScroll(), 2, 60, 998, 915, true, 0, 0, 0, 0, 0);
		// Footer of this card shows the allocation size text under the table.
		ltPathDetails.add(getTotalSizeLabel(), 10, 930, 270, 990, true, 0, 0,
				0, 0, 0);
		ltPathDetails
				.add(getSizeLabel(), 270, 930, 710, 990, true, 0, 0, 0, 0, 0);
		m_bdrLbevel = BorderFactory.createRaisedBevelBorder();
		m_jpnlPathDetails.setBorder(m_bdrLbevel);
	}

	/**
	 * This method initializes the left scroll pane
	 * 
	 * @return
	 */
	private JComponent leftScroll() {
		JScrollPane p_jscrlpnTableDisk = null;
		try {
			// Model from the provision data; a new table is built on each call.
			m_dataLorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(
					m_eccStorageProvisionData.getStorageAllocationModel());
			JTableHeader header = m_dataLorririaMultiSpanCellTable
					.getTableHeader();
			// Renderers are attached to column objects, so they move with their columns when the
			// user reorders them.
			header.setReorderingAllowed(true);
			header.setUI(new TableHeaderUIImpl());

			m_dataLorririaMultiSpanCellTable.getSelectionModel();
			m_dataLorririaMultiSpanCellTable
					.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			m_dataLorririaMultiSpanCellTable
					.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			m_dataLorririaMultiSpanCellTable.setCellSelectionEnabled(false);
			m_dataLorririaMultiSpanCellTable.setRowSelectionAllowed(true);
			// Starts at 1 because column 0 gets a BooleanRenderer below. Each later column gets
			// its own StorageCellRenderer instance with status position 2.
			for (int i = 1; i < m_dataLorririaMultiSpanCellTable.getColumnModel()
					.getColumnCount(); i++) {
				m_dataLorririaMultiSpanCellTable.getColumnModel().getColumn(i)
						.setCellRenderer(
								new StorageCellRenderer(m_vecRowdata, 2));
			}
			m_dataLorririaMultiSpanCellTable.getColumnModel().getColumn(0)
					.setCellRenderer(new BooleanRenderer());
			JTableHeader jthHeader = m_dataLorririaMultiSpanCellTable
					.getTableHeader();
			jthHeader.setForeground(Color.white);
			// The header uses white text on the fixed colour (115, 113, 148).
			jthHeader.setBackground(new Color(115, 113, 148));
			p_jscrlpnTableDisk = new JScrollPane(m_dataLorririaMultiSpanCellTable);
			p_jscrlpnTableDisk.getViewport().setSize(
					m_dataLorririaMultiSpanCellTable.getSize());
			p_jscrlpnTableDisk.setBorder(BorderFactory.createEmptyBorder());
			// Widths are computed after the renderers are installed.
			CommonClass.calcColumnWidths(m_dataLorririaMultiSpanCellTable);
		} catch (Exception exp) {
		}
		// Null if anything in the try block threw.
		return p_jscrlpnTableDisk;
	}

	/**
	 * Creates the hosts per replica trees and displays it as a scroll.
	 * 
	 * @return
	 */
	public JComponent getHostsPerReplicaTree() {
		// Scroll bars appear only when the tree outgrows the view.
		JScrollPane scrollPane = new JScrollPane(m_jtreeHostPerReplica,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().setBackground(Color.white);
		// Null removes the scroll pane's border, so the card's raised bevel is the only frame.
		scrollPane.setBorder(null);
		return scrollPane;
	}

	/**
	 * Creates the main display for cards.
	 * 
	 */
	public void createMainDisplay() {

		m_cardLayout = new CardLayout();
		m_jpnlMainDisplay.setLayout(m_cardLayout);
		m_jpnlMainDisplay.setBackground(Color.white);
		// These card names are case-sensitive keys. actionPerformed must use exactly "Replica
		// Hosts", "specifications", "path_details" and "Device Group".
		m_jpnlMainDisplay.add("Replica Hosts", m_jpnlReplicaHost);
		m_jpnlMainDisplay.add("specifications", m_jpnlSpecification);
		m_jpnlMainDisplay.add("path_details", m_jpnlPathDetails);
		m_jpnlMainDisplay.add("Device Group", m_jpnlDeviceGroup);

		// Chooses the first card; it must agree with the initial cyan highlight set by
		// getSpecificationButton and getReplicaHostButton.
		if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1) {
			m_cardLayout.show(m_jpnlMainDisplay, "Replica Hosts");
		} else {
			m_cardLayout.show(m_jpnlMainDisplay, "specifications");
		}
	}

	/**
	 * Creates the center panel.
	 * 
	 */
	public void createCenterPanel182ar155() {

		// Four buttons are stacked here; because they are created only on this path,
		// m_jbtnReplicaHost and m_jbtnDeviceGroup are non-null only in this layout.
		m_jpnlCenter = new JPanel();
		Layouter ltCenter = new Layouter(m_jpnlCenter);

		m_jpnlCenter.setBorder(getTitledBorder(""));
		ltCenter.add(getReplicaHostButton(), 20, 20, 230, 100, true, 0, 0, 0,
				0, 0);
		ltCenter.add(getSpecificationButton(), 20, 100, 230, 180, true, 0, 0,
				0, 0, 0);
		ltCenter.add(getPathDetailsButton(), 20, 180, 230, 260, true, 0, 0, 0,
				0, 0);
		ltCenter.add(getDeviceGroupButton(), 20, 260, 230, 340, true, 0, 0, 0, 0,
				0);

		// Card container to the right of the button column.
		ltCenter.add(m_jpnlMainDisplay, 230, 20, 980, 980, true, 0, 0, 0, 0, 0);

	}

	/**
	 * Builds the center panel for hosts whose text lacks "182ar155", with only Specification and
	 * Path Details buttons, so m_jbtnReplicaHost and m_jbtnDeviceGroup stay null.
	 */
	public void createCenterPanel() {
		m_jpnlCenter = new JPanel();
		Layouter ltCenter = new Layouter(m_jpnlCenter);

		m_jpnlCenter.setBorder(getTitledBorder(""));
		ltCenter.add(getSpecificationButton(), 20, 20, 230, 100, true, 0, 0, 0,
				0, 0);
		ltCenter.add(getPathDetailsButton(), 20, 100, 230, 180, true, 0, 0, 0,
				0, 0);

		ltCenter.add(m_jpnlMainDisplay, 230, 20, 980, 980, true, 0, 0, 0, 0, 0);

	}

	/**
	 * Returns an etched border, titled when a non-empty title is given.
	 * 
	 * @param p_strTitle
	 * @return
	 */
	protected Border getTitledBorder(String p_strTitle) {
		Border bdr = null;
		bdr = BorderFactory.createEtchedBorder();
		// A null or blank title gives a plain etched border; both callers pass "", so they get no
		// title.
		if (p_strTitle != null && p_strTitle.trim().length() > 0) {
			TitledBorder bdrTitledBorder = BorderFactory.createTitledBorder(bdr,
					p_strTitle);
			bdrTitledBorder.setTitleJustification(TitledBorder.LEFT);
			bdrTitledBorder.setTitlePosition(TitledBorder.DEFAULT_POSITION);
			bdr = bdrTitledBorder;
		}
		return bdr;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Sources are compared by identity with the button fields; one event matches at most one
		// branch.
		if (e.getSource() == m_jbtnBack) {
			this.setVisible(false);
			this.hide();
			// Back reuses the host test. It opens the shared device group dialog from its
			// createInstance, or a new proposed path dialog, and hands both the same frame, host,
			// size text and data.
			if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1) {
				EccStorageProvisionDeviceGroupDlg eccStorageProvisionDeviceGroupDlg = EccStorageProvisionDeviceGroupDlg
						.createInstance(m_ecsMainFrame,
								m_selectedHostLorririaTreeXMLDAO, m_strGbSize,
								m_eccStorageProvisionData);
				eccStorageProvisionDeviceGroupDlg.setSize(700, 550);
				eccStorageProvisionDeviceGroupDlg.setVisible(true);
				eccStorageProvisionDeviceGroupDlg.setLocation(160, 40);
			} else {
				EccStorageProposedPathDlg dlgEccStorageProvisioningServicesDlg = new EccStorageProposedPathDlg(
						m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO,
						m_strGbSize, m_eccStorageProvisionData);
				dlgEccStorageProvisioningServicesDlg.setSize(650, 550);
				dlgEccStorageProvisioningServicesDlg.setVisible(true);
				dlgEccStorageProvisioningServicesDlg.setLocation(160, 40);
			}
		}

		// Cancel only hides the dialog; the kept instance shows the same state if it is opened
		// again.
		if (e.getSource() == m_jbtnCancel) {
			this.setVisible(false);
		}

		if (e.getSource() == m_jbtnExecuteLater) {
			// Passes this dialog to the later-execution dialog along with the frame and the host.
			EccLaterExecuteDlg dlgEccLaterExecuteDlg = new EccLaterExecuteDlg(
					m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO, this);
			dlgEccLaterExecuteDlg.setSize(450, 350);
			dlgEccLaterExecuteDlg.setVisible(true);
			dlgEccLaterExecuteDlg.setLocation(220, 130);

		}
		// Reachable only in the four-button layout. The pressed button turns cyan, the other three
		// turn white, and then the matching card is shown.
		if (e.getSource() == m_jbtnReplicaHost) {
			m_jbtnReplicaHost.setBackground(Color.cyan);
			m_jbtnPathDetails.setBackground(Color.white);
			m_jbtnDeviceGroup.setBackground(Color.white);
			m_jbtnSpecification.setBackground(Color.white);
			m_cardLayout.show(m_jpnlMainDisplay, "Replica Hosts");
		}
		if (e.getSource() == m_jbtnDeviceGroup) {
			m_jbtnDeviceGroup.setBackground(Color.cyan);
			m_jbtnReplicaHost.setBackground(Color.white);
			m_jbtnPathDetails.setBackground(Color.white);
			m_jbtnSpecification.setBackground(Color.white);
			m_cardLayout.show(m_jpnlMainDisplay, "Device Group");
		}
		if (e.getSource() == m_jbtnSpecification) {
			m_jbtnSpecification.setBackground(Color.cyan);
			m_jbtnPathDetails.setBackground(Color.white);
			// In the two-button layout these fields are null, so without this guard setBackground
			// would throw a NullPointerException.
			if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1) {
				m_jbtnDeviceGroup.setBackground(Color.white);
				m_jbtnReplicaHost.setBackground(Color.white);
			}
			m_cardLayout.show(m_jpnlMainDisplay, "specifications");

		}
		if (e.getSource() == m_jbtnPathDetails) {
			m_cardLayout.show(m_jpnlMainDisplay, "path_details");
			m_jbtnPathDetails.setBackground(Color.cyan);
			m_jbtnSpecification.setBackground(Color.white);
			// Same guard as in the Specification branch, for the buttons that exist only in the
			// four-button layout.
			if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1) {
				m_jbtnDeviceGroup.setBackground(Color.white);
				m_jbtnReplicaHost.setBackground(Color.white);
			}
		}
	}

	/**
	 * Action handler for print, preview an export.
	 * 
	 */
	class PrintActionHandler implements ActionListener, Printable {

		public PrintActionHandler() {
		}

		/**
		 * Dispatches by action command, which for a JButton defaults to its text. The three
		 * buttons in this dialog override this method with their own handlers.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equalsIgnoreCase("Preview")) {
				// The handler itself is passed as the Printable to preview.
				EccPrintPreview m_oPrintPreview = new EccPrintPreview(this);
			} else if (e.getActionCommand().equalsIgnoreCase("Export")) {
				EccPrintExport m_strPrintExport = new EccPrintExport(this);
			}
		}

		public int print(Graphics g, PageFormat pf, int pageIndex)
				throws PrinterException {
			// Prints exactly one page: index 0 is drawn, and 1 or higher reports no such page.
			if (pageIndex >= 1) {
				return Printable.NO_SUCH_PAGE;
			}

			Graphics2D g2d = (Graphics2D) g;
			// Moves the origin to the printable area; g2d and g are the same object, so paint
			// below sees the translation.
			g2d.translate(pf.getImageableX(), pf.getImageableY());
			// The handler is not a component, so paint resolves to the enclosing dialog's paint,
			// and the whole dialog is drawn onto the page.
			paint(g);
			return Printable.PAGE_EXISTS;
		}
	}

	/**
	 * Renders a cell as a centred, opaque label whose text, tooltip, icon and row colour come from
	 * the cell's user object, switching to a fixed highlight when the cell is selected. One
	 * instance is reused for every cell of its column, so each property is set again on each call.
	 */
	class StorageCellRenderer extends JLabel implements TableCellRenderer {
		Border m_bdrNoFocusBorder;

		int m_iRowColor;

		int m_iSstatusPosition;

		/*
		 * Constructor
		 */
		public StorageCellRenderer(Vector alColumnName, int iSstatusPosition) {
			m_iRowColor = 0;
			m_iSstatusPosition = iSstatusPosition;

			m_bdrNoFocusBorder = new EmptyBorder(1, 2, 1, 2);
			// A JLabel is transparent by default; opacity makes the background colours visible.
			setOpaque(true);
			setBorder(m_bdrNoFocusBorder);
			// The border is cleared, so labels from this constructor have no border; the
			// no-argument constructor keeps the 1, 2, 1, 2 empty border.
			setBorder(null);
			setHorizontalAlignment(JLabel.CENTER);
		}

		public StorageCellRenderer() {
			m_iRowColor = 0;
			m_bdrNoFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(m_bdrNoFocusBorder);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean cellHasFocus,
				int row, int column) {
			try {
				Vector row_vec;
				// The cast and elementAt throw for any other model type or for a row outside the
				// data vector, which sends control to the catch below.
				row_vec = ((LorririaAttributiveCellTableModel) table.getModel())
						.getDataVector();
				row_vec = (Vector) row_vec.elementAt(row);
				// The value must be an LorririaTableUserObject. Any other type throws here and the
				// message is printed. The shared label then keeps the text, icon and colours of
				// the previous cell it rendered.
				LorririaTableUserObject m_etableuserRow = (LorririaTableUserObject) value;
				this.setText(m_etableuserRow.getDisplayString());
				this.setBackground(m_etableuserRow.getRowColor());
				// A new icon is built from the object's image URL on every render.
				this.setIcon(new ImageIcon(m_etableuserRow.getImageUrl()));
				this.setHorizontalAlignment(JLabel.CENTER);
				this.setToolTipText(m_etableuserRow.getDisplayString());

				// default style
				if (isSelected && cellHasFocus) {
					this.setBackground(new Color(133, 111, 245));
					this.setForeground(Color.white);
				}
				if (!isSelected) {
					this.setBackground(m_etableuserRow.getRowColor());
					this.setForeground(Color.black);
				}
				if (isSelected && !cellHasFocus) {
					this.setBackground(new Color(133, 111, 245));
					this.setForeground(Color.white);
				}
			} catch (Exception a_oEx) {
				// The failure goes only to standard output, and the label is still returned.
				System.out.println("Error in getTableCellRendererComponent"
						+ a_oEx.getMessage());

			}
			// The same label instance is returned for every cell of the column.
			return this;
		}
	}

}

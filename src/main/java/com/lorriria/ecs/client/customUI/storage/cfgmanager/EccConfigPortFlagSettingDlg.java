/*
 * Shows a dialog for assigning host policies to the ports of a tree node and for switching
 * per-port flags on and off. A card layout moves between three views: a selection card, a tabbed
 * card with Fibre and SCSI flag tables, and a text result card. The free port list and both flag
 * tables are built from the node's "Host Directors" child and its grandchildren, so the
 * constructor must store the node before devInit reads it. Add and Remove move port names between
 * the free list and the Selected table, which always keeps at least one row and uses an empty
 * placeholder row when nothing is assigned. Execute reads the Selected table and both flag tables
 * to write the result text.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Implements Printable so that print() can draw the dialog itself as one page; the three cards of
 * m_jpnlFunction hold the selection view, the result text and the flag tables.
 */
public class EccConfigPortFlagSettingDlg extends JDialog implements
		java.awt.print.Printable {
	JPanel m_jpnlParent = new JPanel();

	GridBagLayout m_gblayoutParent = new GridBagLayout();

	JPanel m_jpnlFunction = new JPanel();

	JPanel m_jpnlButton = new JPanel();

	JPanel m_jpnlStatus = new JPanel();

	JButton m_jbtnPrint = new JButton();

	GridBagLayout m_gblayoutButtons = new GridBagLayout();

	JButton m_jbtnExport = new JButton();

	JButton m_jbtnNext = new JButton();

	JButton m_jbtnCancel = new JButton();

	JButton m_jbtnExecute = new JButton();

	JPanel m_jpnlDummyPanel = new JPanel();

	JButton m_jbtnHelp = new JButton();

	JProgressBar m_jProgressBar = new JProgressBar();

	JLabel m_statusLabel = new JLabel();

	GridBagLayout m_gblayoutStatus = new GridBagLayout();

	/**
	 * Switches m_jpnlFunction among the cards "DefaultMode", "processIndicator" and "ManualMode".
	 * The names passed to show() must match the names given to add() in jbInit, because CardLayout
	 * does nothing for an unknown name.
	 */
	CardLayout m_cardLayout = new CardLayout();

	JPanel m_jpnlSelection = new JPanel();

	JPanel m_jpnlResult = new JPanel();

	GridBagLayout m_gblayoutSelection = new GridBagLayout();

	TitledBorder m_titledBorder_Display;

	JPanel m_jpnlDisplayLabel = new JPanel();

	JLabel m_jlblManualModeIcon = new JLabel();

	GridBagLayout m_gblayoutDisplayLabel = new GridBagLayout();

	String m_strSymmName = "";

	JPanel m_jpnlHostPolicies = new JPanel();

	JPanel m_jpnlSelSymmPorts = new JPanel();

	JPanel m_jpnlAdd_Remove = new JPanel();

	JPanel m_jpnlSelected = new JPanel();

	TitledBorder m_titledBorder_SelectPorts;

	JButton m_jbtnAdd = new JButton();

	JButton m_jbtnRemove = new JButton();

	GridBagLayout m_gblayoutAdd_Remove = new GridBagLayout();

	TitledBorder m_titledBorder_Selected;

	JList m_jlistSelSymmPorts = new JList();

	JList m_jlistHostPolicies = new JList();

	GridBagLayout m_gblayoutSelSymmPorts = new GridBagLayout();

	GridBagLayout m_gblayoutHostPolicies = new GridBagLayout();

	GridBagLayout m_gblayoutSelectedCombo = new GridBagLayout();

	Border m_border_Compound;

	JPanel m_jpnlTableView = new JPanel();

	GridBagLayout m_gblayoutResult = new GridBagLayout();

	GridBagLayout m_gblayoutTableView = new GridBagLayout();

	/**
	 * Holds the tabs "Fibre Flags" and "SCSI Flags" of the ManualMode card, and each tab wraps a
	 * scroll pane that devInit fills with a flag table.
	 */
	JTabbedPane m_jtpTableView = new JTabbedPane();

	JPanel m_jpnlFiberFlags = new JPanel();

	JPanel m_jpnlSCSIFlags = new JPanel();

	TitledBorder m_titledBorder_Result;

	JScrollPane m_jscrlResult = new JScrollPane();

	/**
	 * Only Execute fills this area, with the report text.
	 */
	JTextArea m_jtxtareaResult = new JTextArea();

	/**
	 * Holds the port names that are still free to assign and are shown by m_jlistSelSymmPorts. Add
	 * removes entries, Remove appends them back, and the list is set again after each change.
	 */
	Vector m_vecPortsList = new Vector();

	boolean m_isHostpolicySel = false;

	boolean m_isPortsSel = false;

	static LorririaTreeXMLDAO m_lorririaTreeXMLDAO_SelNode = new LorririaTreeXMLDAO();

	/**
	 * Fixed host policy choices shown in m_jlistHostPolicies; the chosen string is copied as it is
	 * into column 0 of the Selected table.
	 */
	Object[] m_objarrSelectedHostPolicies = { "NT/Win2000(5x68)",
			"NT/Win2000 - Switched Fabric (5x68)",
			"NT/Win2000 - Arbitrated Loop (5x68)", "SunOS2.5.2+(5x68)",
			"SunOS2.5.2+ - Switched Fabric (5x68)",
			"SunOS2.5.2+ - Arbitrated Loop (5x68)" };

	JScrollPane m_jscrlSelected = new JScrollPane();

	JTable m_jTableSelected = new JTable();

	boolean m_isBlank = true;

	Border m_border_Empty;

	/**
	 * Two-column table of assignments, with the host policy in column 0 and the port in column 1.
	 * It always has at least one row, and when nothing is assigned that row is a placeholder whose
	 * cells show an empty string. Add, Remove, the table's click listener and Execute all test for
	 * that empty string.
	 */
	LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableSelected = null;

	JLabel m_lblManualMode = new JLabel();

	JButton m_jbtnRreview = new JButton();

	JScrollPane m_jscrlFiberFlags = new JScrollPane();

	GridBagLayout m_gblayoutFiberFlags = new GridBagLayout();

	GridBagLayout m_gblayoutSCSIFlags = new GridBagLayout();

	JScrollPane m_jscrlSCSIFlags = new JScrollPane();

	/**
	 * Static, so the click listeners of any open dialog act on whichever table was built last;
	 * getFibreTable rebuilds it each time a dialog is constructed.
	 */
	static LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableFiberPort = null;

	static LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableSCSIPort = null;

	/**
	 * These image paths also carry the on/off state of a flag cell. Toggling swaps a cell's image
	 * URL between the two strings, and appendEnabledFlags counts a flag as enabled only when its
	 * URL equals m_strCapableIcon.
	 */
	static String m_strCapableIcon = "images/table/capable.jpg";

	static String m_strNotCapableIcon = "images/table/uncapable.jpg";

	public EccConfigPortFlagSettingDlg(Frame frame,
			DefaultMutableTreeNode selNode, boolean modal) {
		// The title says Default Settings because the selection card is the one shown first;
		// m_jbtnNext_actionPerformed switches it when moving between cards.
		super(frame, "Port Flags Default Settings - Symmetrix "
				+ selNode.toString() + " Is Configuration-Locked!", modal);
		// The node is stored in a static field, so every instance of this dialog reads the node of
		// the one built last. selNode must be an LorririaTreeXMLDAO or the cast throws.
		m_lorririaTreeXMLDAO_SelNode = (LorririaTreeXMLDAO) selNode;
		try {
			// jbInit runs first so the layout the tables go into already exists; devInit reads the
			// static node assigned above, so it must not run before that assignment.
			jbInit();
			devInit();
			setSize(500, 250);
		} catch (Exception e) {
			// Failures are only printed, so the caller still gets a dialog that may lack its lists
			// or tables, for example when a tree child is not a LorririaTreeXMLDAO and a cast in
			// devInit throws.
			e.printStackTrace();
		}
	}

	/**
	 * Fills the data parts of the dialog: both list models, the Selected table with its
	 * placeholder row, and the two flag tables. Execute is hidden because it belongs only to the
	 * flag-table card, which Next reveals.
	 */
	public void devInit() {
		m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
		m_jbtnRreview
				.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
		loadingLists();
		loadSelectedTableData();
		m_jbtnExecute.setVisible(false);
		getFibreTable();
		getscsiTable();
	}

	/**
	 * A <code>java.awt.print.Printable</code> implementation .
	 */
	public int print(Graphics g, PageFormat pf, int pageNumber)
			throws PrinterException {

		// The whole dialog fits on one page, so page 0 exists and any higher index ends the print
		// job.
		if (pageNumber >= 1) { // check our desired number of pages
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2d = (Graphics2D) g; // cast graphics
		// Moves the origin to the printable area. paint below draws through the same Graphics
		// object, so it inherits this shift and starts at the top-left corner of the printable
		// area rather than at the corner of the paper.
		g2d.translate(pf.getImageableX(), pf.getImageableY());

		// print the panel
		this.paint(g);

		return Printable.PAGE_EXISTS;
	} // end method print 

	/**
	 * Creates the borders, sets button text and icons, hooks up listeners and places every panel
	 * with GridBag constraints. m_jpnlFunction gets three cards, and the first one added,
	 * "DefaultMode", is the one a CardLayout shows at the start.
	 */
	private void jbInit() throws Exception {
		m_titledBorder_Display = new TitledBorder(BorderFactory
				.createLineBorder(Color.gray, 1), "");

		m_titledBorder_SelectPorts = new TitledBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				"Select Ports");

		m_titledBorder_Selected = new TitledBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				"Selected");

		m_border_Compound = BorderFactory.createCompoundBorder(BorderFactory
				.createLineBorder(Color.lightGray, 2), BorderFactory
				.createEmptyBorder(1, 0, 0, 0));

		m_titledBorder_Result = new TitledBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				"Result");

		m_border_Empty = BorderFactory.createEmptyBorder();

		m_jpnlParent.setLayout(m_gblayoutParent);

		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
		m_jbtnPrint.setText("Print");
		m_jbtnPrint
				.addActionListener(new EccConfigPortFlagSettingDlg_m_jbtnPrint_actionAdapter(
						this));
		m_jpnlButton.setLayout(m_gblayoutButtons);
		m_jbtnExport.setMaximumSize(new Dimension(69, 25));
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
		m_jbtnExport.setMargin(new Insets(2, 14, 2, 14));
		m_jbtnExport.setText("Export");
		m_jbtnExport
				.addActionListener(new EccConfigPortFlagSettingDlg_m_jbtnExport_actionAdapter(
						this));
		m_jbtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
		m_jbtnNext.setSelected(false);
		m_jbtnNext.setText("Next");
		m_jbtnNext
				.addActionListener(new EccConfigPortFlagSettingDlg_m_jbtnNext_actionAdapter(
						this));
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel
				.addActionListener(new EccConfigPortFlagSettingDlg_m_jbtnCancel_actionAdapter(
						this));
		// Execute starts disabled and becomes enabled only after a flag cell is toggled in either
		// flag table; devInit also hides it until the flag-table card is shown.
		m_jbtnExecute.setEnabled(false);
		m_jbtnExecute.setText("Execute");
		m_jbtnExecute
				.addActionListener(new EccConfigPortFlagSettingDlg_m_jbtnExecute_actionAdapter(
						this));
		m_jbtnHelp.setText("Help");
		m_jbtnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnHelp_actionPerformed(e);
			}
		});
		m_jpnlStatus.setLayout(m_gblayoutStatus);
		m_statusLabel.setText("");
		m_jpnlFunction.setLayout(m_cardLayout);

		m_jpnlSelection.setLayout(m_gblayoutSelection);
		m_jpnlDisplayLabel.setBackground(new Color(255, 255, 206));
		m_jpnlDisplayLabel.setBorder(m_titledBorder_Display);
		m_jpnlDisplayLabel.setMinimumSize(new Dimension(319, 45));
		m_jpnlDisplayLabel.setPreferredSize(new Dimension(319, 45));
		m_jpnlDisplayLabel.setLayout(m_gblayoutDisplayLabel);

		m_jpnlHostPolicies.setBorder(new TitledBorder(BorderFactory
				.createLineBorder(Color.gray, 1), "Select Host Policy"));
		m_jpnlHostPolicies.setPreferredSize(new Dimension(16, 31));
		m_jpnlHostPolicies.setLayout(m_gblayoutHostPolicies);
		m_jpnlSelSymmPorts.setBorder(m_titledBorder_SelectPorts);
		m_jpnlSelSymmPorts.setLayout(m_gblayoutSelSymmPorts);
		// Add and Remove start disabled. The list selection handlers enable Add once both lists
		// have a selection, and the Selected table's click listener enables Remove.
		m_jbtnAdd.setEnabled(false);
		m_jbtnAdd.setText(" Add ");
		m_jbtnAdd
				.addActionListener(new EccConfigPortFlagSettingDlg_m_jbtnAdd_actionAdapter(
						this));
		m_jbtnRemove.setEnabled(false);
		m_jbtnRemove.setText("Remove");
		m_jbtnRemove
				.addActionListener(new EccConfigPortFlagSettingDlg_m_jbtnRemove_actionAdapter(
						this));
		m_jpnlAdd_Remove.setLayout(m_gblayoutAdd_Remove);
		m_jpnlSelected.setBorder(m_titledBorder_Selected);
		m_jpnlSelected.setLayout(m_gblayoutSelectedCombo);
		m_jpnlButton.setBorder(null);
		m_jpnlResult.setLayout(m_gblayoutResult);
		m_jpnlTableView.setLayout(m_gblayoutTableView);
		m_jpnlResult.setBorder(m_titledBorder_Result);
		m_jscrlResult.setDebugGraphicsOptions(0);
		m_jlblManualModeIcon.setIcon(new ImageIcon("images/manualMode.gif"));
		m_jTableSelected.setPreferredSize(new Dimension(50, 50));
		m_jTableSelected.setSelectionBackground(Color.black);

		m_jscrlSelected.setColumnHeader(null);
		m_jscrlSelected.setBorder(m_border_Empty);
		m_jscrlSelected.setDebugGraphicsOptions(0);
		m_jscrlSelected.setToolTipText("gedydye");
		// Single selection in both lists means each Add click pairs one host policy with one port,
		// even though m_jbtnAdd_actionPerformed loops over every selected value.
		m_jlistHostPolicies.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_jlistHostPolicies
				.addListSelectionListener(new EccConfigPortFlagSettingDlg_m_jlistHostPolicies_listSelectionAdapter(
						this));
		m_jlistSelSymmPorts.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_jlistSelSymmPorts
				.addListSelectionListener(new EccConfigPortFlagSettingDlg_m_jlistSelSymmPorts_listSelectionAdapter(
						this));
		m_lblManualMode.setBackground(new Color(255, 255, 206));
		m_lblManualMode.setOpaque(false);
		m_lblManualMode
				.setText("click next to review and edit in detail the port flag setting policy you set");
		m_jbtnRreview.setBorder(m_border_Empty);
		m_jbtnRreview.setMaximumSize(new Dimension(69, 25));
		m_jbtnRreview.setMinimumSize(new Dimension(69, 25));
		m_jbtnRreview.setPreferredSize(new Dimension(69, 25));
		m_jbtnRreview.setText("Preview");
		m_jbtnRreview
				.addActionListener(new EccConfigPortFlagSettingDlg_m_jbtnRreview_actionAdapter(
						this));
		m_jpnlFiberFlags.setLayout(m_gblayoutFiberFlags);
		m_jpnlSCSIFlags.setLayout(m_gblayoutSCSIFlags);
		m_jscrlFiberFlags.setBorder(m_border_Empty);
		m_jscrlFiberFlags.setDebugGraphicsOptions(0);
		m_jpnlSCSIFlags.setDebugGraphicsOptions(0);
		m_jscrlSCSIFlags.setBorder(m_border_Empty);

		this.getContentPane().add(m_jpnlParent);
		m_jpnlParent.add(m_jpnlFunction, new GridBagConstraints(0, 0, 1, 1,
				1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(7, 5, 5, 5), 0, 0));
		// "DefaultMode" is the selection card and, as the first card added, the one visible when
		// the dialog opens.
		m_jpnlFunction.add(m_jpnlSelection, "DefaultMode");
		m_jpnlDisplayLabel.add(m_jlblManualModeIcon, new GridBagConstraints(0,
				0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(15, 4, 0, 0), 0, 0));
		m_jpnlDisplayLabel.add(m_lblManualMode, new GridBagConstraints(1, 0, 1,
				1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlSelection.add(m_jpnlHostPolicies, new GridBagConstraints(0, 0, 1,
				1, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 40, 0));
		m_jpnlHostPolicies.add(m_jlistHostPolicies, new GridBagConstraints(0,
				0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		m_jpnlSelection.add(m_jpnlSelSymmPorts, new GridBagConstraints(1, 0, 1,
				1, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 30, 0));
		m_jpnlSelSymmPorts.add(m_jlistSelSymmPorts, new GridBagConstraints(0,
				0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		m_jpnlSelection.add(m_jpnlAdd_Remove, new GridBagConstraints(2, 0, 1,
				1, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 5, 10, 0), 0, 0));
		m_jpnlAdd_Remove.add(m_jbtnAdd, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 2, 10), 0, 0));
		m_jpnlAdd_Remove.add(m_jbtnRemove, new GridBagConstraints(0, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(2, 5, 0, 10), 0, 0));
		m_jpnlSelection.add(m_jpnlSelected, new GridBagConstraints(3, 0, 1, 1,
				1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlSelected.add(m_jscrlSelected, new GridBagConstraints(0, 0, 1, 1,
				1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		m_jpnlSelection.add(m_jpnlDisplayLabel, new GridBagConstraints(0, 1, 4,
				1, 1.0, 0.0, GridBagConstraints.SOUTH,
				GridBagConstraints.BOTH, new Insets(10, 12, 5, 8), 0, 0));
		// "processIndicator" holds the result text that Execute fills in.
		m_jpnlFunction.add(m_jpnlResult, "processIndicator");
		m_jpnlResult.add(m_jscrlResult, new GridBagConstraints(0, 0, 10, 3,
				1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 9, 0), 730, 446));
		m_jscrlResult.getViewport().add(m_jtxtareaResult, null);
		// "ManualMode" holds the Fibre and SCSI flag tables that Next brings up.
		m_jpnlFunction.add(m_jpnlTableView, "ManualMode");
		m_jpnlTableView.add(m_jtpTableView, new GridBagConstraints(0, 0, 1, 1,
				1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(10, 6, 6, 6), 0, 0));
		m_jtpTableView.add(m_jpnlFiberFlags, "Fibre Flags");
		m_jpnlFiberFlags.add(m_jscrlFiberFlags, new GridBagConstraints(0, 0, 0,
				0, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jtpTableView.add(m_jpnlSCSIFlags, "SCSI Flags");
		m_jpnlSCSIFlags.add(m_jscrlSCSIFlags, new GridBagConstraints(0, 0, 1,
				1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlParent.add(m_jpnlButton, new GridBagConstraints(0, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(20, 0, 15, 0), 0, 0));
		m_jpnlParent.add(m_jpnlStatus, new GridBagConstraints(0, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlButton.add(m_jbtnPrint, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlButton.add(m_jbtnExport, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlButton.add(m_jbtnNext, new GridBagConstraints(5, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 2), 0, 0));
		m_jpnlButton.add(m_jbtnCancel, new GridBagConstraints(7, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 2, 0, 2), 0, 0));
		m_jpnlButton.add(m_jbtnExecute, new GridBagConstraints(6, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 2, 0, 2), 0, 0));
		// The dummy panel is the only cell in the button row with horizontal weight. It takes the
		// spare width, which pushes Next, Execute, Cancel and Help to the right while Print,
		// Preview and Export stay on the left.
		m_jpnlButton.add(m_jpnlDummyPanel, new GridBagConstraints(4, 0, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlButton.add(m_jbtnHelp, new GridBagConstraints(8, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 2, 0, 10), 0, 0));
		m_jpnlButton.add(m_jbtnRreview, new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlStatus.add(m_jProgressBar, new GridBagConstraints(0, 0, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 10, 5, 5), 0, 0));
		m_jpnlStatus.add(m_statusLabel, new GridBagConstraints(1, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 111, 5, 10), 0, 0));
	}

	/**
	 * Shows the shared help through CommonClass and does not read any state of this dialog.
	 */
	void btnHelp_actionPerformed(ActionEvent e) {
		CommonClass.showHelp();
	}

	/**
	 * Sets the host policy list, then rebuilds the free port list from the tree. Under each child
	 * named "Host Directors" (in any case), it visits every director node and keeps only children
	 * named "Port 0" or "Port 1", adding each name with ":0" or ":1" after it. For example, a
	 * director with children "Port 0", "Port 1" and "Status" adds "Port 0:0" and "Port 1:1".
	 * Entries carry no director name, so two directors that each have a Port 0 give two equal
	 * strings.
	 */
	public void loadingLists() {
		/*******************************************************************************
		 * Host Policies
		 ******************************************************************************/
		m_jlistHostPolicies.setListData(m_objarrSelectedHostPolicies);
		/*******************************************************************************
		 * Ports List
		 ******************************************************************************/
		m_vecPortsList = new Vector();
		// A child that is not a LorririaTreeXMLDAO throws ClassCastException in the casts below,
		// and the constructor catches and prints it.
		Enumeration enum_SymmNode = m_lorririaTreeXMLDAO_SelNode.children();
		while (enum_SymmNode.hasMoreElements()) {
			LorririaTreeXMLDAO lorririaTreeXMLDAO_SymmNode = (LorririaTreeXMLDAO) enum_SymmNode
					.nextElement();
			if (lorririaTreeXMLDAO_SymmNode.toString().equalsIgnoreCase(
					"Host Directors")) {
				Enumeration enum_Fibre = lorririaTreeXMLDAO_SymmNode.children();
				while (enum_Fibre.hasMoreElements()) {
					LorririaTreeXMLDAO lorririaTreeXMLDAO_Fibre = (LorririaTreeXMLDAO) enum_Fibre
							.nextElement();
					Enumeration enum_portNode = lorririaTreeXMLDAO_Fibre
							.children();
					while (enum_portNode.hasMoreElements()) {
						LorririaTreeXMLDAO lorririaTreeXMLDAO_PortNode = (LorririaTreeXMLDAO) enum_portNode
								.nextElement();
						if (lorririaTreeXMLDAO_PortNode.toString()
								.equalsIgnoreCase("Port 1")) {
							m_vecPortsList.add((lorririaTreeXMLDAO_PortNode
									.toString()) + ":1");
						}
						if (lorririaTreeXMLDAO_PortNode.toString()
								.equalsIgnoreCase("Port 0")) {
							m_vecPortsList.add((lorririaTreeXMLDAO_PortNode
									.toString()) + ":0");
						}
					}
				}
			}
		}
		m_jlistSelSymmPorts.setListData(m_vecPortsList);
	}

	/**
	 * Returns a new header Vector on each call, so callers that pass it to setDataVector never
	 * share one instance.
	 */
	public Vector getSelectedTableHeader() {
		Vector vec = new Vector();
		vec.add("Host Policy");
		vec.add("Ports");
		return vec;
	}

	/**
	 * Builds the Selected table with one placeholder row of empty display strings, so the table is
	 * never empty. Column widths come from calcColumnWidths, and then column 0 is widened to 250
	 * pixels so the host policy text has room.
	 */
	public void loadSelectedTableData() {
		CommonClass common = new CommonClass();
		/***************************************************************************
		 * Loading data to Selected table.
		 **************************************************************************/
		Vector vec_Header = getSelectedTableHeader();
		Vector vec_Data = new Vector();
		LorririaAttributiveCellTableModel tableModel = null;
		Vector vec_tableRowData = new Vector();
		// One object with empty text fills both cells of the placeholder row. Other code checks
		// only the text of the first cell to recognise the placeholder.
		LorririaTableUserObject userObj = new LorririaTableUserObject();
		userObj.setDisplayString("");
		vec_tableRowData.add(userObj);
		vec_tableRowData.add(userObj);
		vec_Data.add(vec_tableRowData);
		tableModel = new LorririaAttributiveCellTableModel(vec_Data, vec_Header);
		m_lorririaMultiSpanCellTableSelected = new LorririaMultiSpanCellTable(
				tableModel);
		m_lorririaMultiSpanCellTableSelected.setBackground(Color.white);
		JTableHeader header = m_lorririaMultiSpanCellTableSelected
				.getTableHeader();
		header.setReorderingAllowed(true);
		header.setUI(new TableHeaderUIImpl());
		// for table information
		JTableInformationDAO jTableInformationDAO = new JTableInformationDAO();
		jTableInformationDAO.setColumnVector(vec_Header);
		jTableInformationDAO.setDataVector(vec_Data);
		jTableInformationDAO.setTable(m_lorririaMultiSpanCellTableSelected);
		jTableInformationDAO.setTableModel(tableModel);
		// The header vector fixes the column count at two, so this loop sets the renderer on both
		// columns.
		for (int i = 0; i < vec_Header.size(); i++) {
			m_lorririaMultiSpanCellTableSelected.getColumnModel().getColumn(i)
					.setCellRenderer(new SelectTableCellRenderer());
		}
		m_lorririaMultiSpanCellTableSelected
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTableHeader header1 = m_lorririaMultiSpanCellTableSelected
				.getTableHeader();
		header1.setForeground(Color.white);
		header.setUI(new TableHeaderUIImpl());
		header1.setBackground(new Color(107, 97, 148));
		m_lorririaMultiSpanCellTableSelected.setShowHorizontalLines(false);
		m_lorririaMultiSpanCellTableSelected.setShowVerticalLines(false);
		common.calcColumnWidths(m_lorririaMultiSpanCellTableSelected);
		// Auto-resize is turned off so that the fixed 250 width set below is kept instead of being
		// spread over the viewport.
		m_lorririaMultiSpanCellTableSelected
				.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		header1.getColumnModel().getColumn(0).setPreferredWidth(250);
		m_jscrlSelected.add(m_lorririaMultiSpanCellTableSelected);
		m_jscrlSelected.setViewportView(m_lorririaMultiSpanCellTableSelected);

		// Enables Remove only when a row is selected and row 0 is not the placeholder. Checking
		// row 0 is enough because the placeholder exists only as the sole row: Add drops it before
		// adding, and Remove adds it back only when the table becomes empty.
		m_lorririaMultiSpanCellTableSelected.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				Vector vec = ((LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableSelected
						.getModel()).getDataVector();
				Vector vec1 = (Vector) vec.get(0);
				LorririaTableUserObject lorriria = (LorririaTableUserObject) vec1.get(0);
				String str = lorriria.getDisplayString();
				if (m_lorririaMultiSpanCellTableSelected.getSelectedRowCount() > 0
						&& str.length() > 0) {
					m_jbtnRemove.setEnabled(true);
				} else {
					m_jbtnRemove.setEnabled(false);
				}
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}
		});
	}

	/**
	 * Builds one row for every child of each director under "Host Directors": the director name,
	 * the port name, then 26 flag cells for columns 2 to 27. Unlike loadingLists, it keeps every
	 * child, not only Port 0 and Port 1. Flag columns 7, 8, 11, 13, 15, 17, 18 and 23 to 26 start
	 * with the not-capable image and can be toggled, while the other flag cells hold an empty
	 * string and never change.
	 */
	private void getFibreTable() {
		CommonClass common = new CommonClass();
		Vector vecHeaders = new Vector();
		Vector vecData = new Vector();
		// 28 headers: two name columns, then the 26 flag columns filled by the loop below. The
		// order here fixes each flag's model index, which the click listener and the icon test
		// depend on.
		String[] vecHead = { "Director", "Port", "T", "L", "Y", "W", "N", "S",
				"E", "P", "Q", "B", "R", "C", "Z", "D", "U", "SCL", "S", "DFD",
				"DMQ", "AFN", "AB", "SEQ", "ARB", "AIS", "SCB", "DILC" };
		for (int i = 0; i < vecHead.length; i++)
			vecHeaders.add(vecHead[i]);
		Enumeration enumSymmNode = m_lorririaTreeXMLDAO_SelNode.children();
		while (enumSymmNode.hasMoreElements()) {
			LorririaTreeXMLDAO treeNode = (LorririaTreeXMLDAO) enumSymmNode
					.nextElement();
			if (treeNode.toString().equalsIgnoreCase("Host Directors")) {
				Enumeration enumSubNodes = treeNode.children();
				while (enumSubNodes.hasMoreElements()) {
					// Reuses treeNode for the director, so column 0 below shows the director's
					// name rather than "Host Directors".
					treeNode = (LorririaTreeXMLDAO) enumSubNodes.nextElement();
					Enumeration subNodes = treeNode.children();
					while (subNodes.hasMoreElements()) {
						LorririaTreeXMLDAO subNode = (LorririaTreeXMLDAO) subNodes
								.nextElement();
						Vector vec1 = new Vector();
						LorririaTableUserObject usrObject = new LorririaTableUserObject();
						usrObject.setDisplayString(treeNode.toString());
						usrObject
								.setImageUrl("images/m_lorririaMultiSpanCellTableSelected/filter.gif");
						vec1.add(usrObject);
						LorririaTableUserObject usrObject1 = new LorririaTableUserObject();
						usrObject1.setDisplayString(subNode.toString());
						usrObject1
								.setImageUrl("images/m_lorririaMultiSpanCellTableSelected/port.gif");
						vec1.add(usrObject1);
						// The column index is i + 2 because the two name cells come first. For
						// example, i = 5 gives column 7, header "S", which gets the not-capable
						// image, while i = 0 gives column 2, header "T", which stays an empty
						// string.
						for (int i = 0; i < 26; i++) {
							if (i + 2 == 7 || i + 2 == 8 || i + 2 == 11
									|| i + 2 == 13 || i + 2 == 15
									|| i + 2 == 17 || i + 2 == 18
									|| i + 2 == 23 || i + 2 == 24
									|| i + 2 == 25 || i + 2 == 26) {
								LorririaTableUserObject usrObject3 = new LorririaTableUserObject();
								usrObject3
										.setImageUrl(m_strNotCapableIcon);
								vec1.add(usrObject3);
							} else {
								LorririaTableUserObject usrObject2 = new LorririaTableUserObject();
								usrObject2.setDisplayString("");
								vec1.add(usrObject2);
							}
						}
						vecData.add(vec1);
					}
				}
			}
		}
		LorririaAttributiveCellTableModel tableModel = null;
		tableModel = new LorririaAttributiveCellTableModel(vecData, vecHeaders);
		m_lorririaMultiSpanCellTableFiberPort = new LorririaMultiSpanCellTable(
				tableModel);
		m_lorririaMultiSpanCellTableFiberPort.setBackground(Color.white);
		for (int i = 0; i < vecHeaders.size(); i++) {
			m_lorririaMultiSpanCellTableFiberPort.getColumnModel().getColumn(i)
					.setCellRenderer(new FibrePortsTableCellRenderer());
		}

		m_lorririaMultiSpanCellTableFiberPort.revalidate();
		m_lorririaMultiSpanCellTableFiberPort
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTableHeader header = m_lorririaMultiSpanCellTableFiberPort
				.getTableHeader();
		header.setSize(40, 50);
		// A single renderer instance is shared by every header column.
		MultiLineHeaderRenderer mHdrRndr = new MultiLineHeaderRenderer();
		Enumeration columns = m_lorririaMultiSpanCellTableFiberPort.getColumnModel()
				.getColumns();
		while (columns.hasMoreElements()) {
			((TableColumn) columns.nextElement())
					.setHeaderRenderer(mHdrRndr);

		}
		header.setForeground(Color.white);
		header.setResizingAllowed(true);
		header.setUI(new TableHeaderUIImpl());
		header.setReorderingAllowed(true);
		header.setBackground(new Color(107, 97, 148));
		header.setAutoscrolls(true);
		m_lorririaMultiSpanCellTableFiberPort.setShowHorizontalLines(false);
		m_lorririaMultiSpanCellTableFiberPort.setShowVerticalLines(false);
		// calcColumnWidths runs first, and the loop below then fixes every flag column, 2 to 27,
		// at 35 pixels. With auto-resize off these widths stay in place and the table scrolls
		// sideways instead.
		common.calcColumnWidths(m_lorririaMultiSpanCellTableFiberPort);
		m_lorririaMultiSpanCellTableFiberPort
				.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		for (int i = 2; i < 28; i++)
			header.getColumnModel().getColumn(i).setPreferredWidth(35);
		m_lorririaMultiSpanCellTableFiberPort.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				// The header allows columns to be dragged, so the view column is converted to its
				// model index before the test. The set tested here must match the columns given
				// the not-capable image above, because the other flag cells have no image URL to
				// compare.
				int iModelCol = m_lorririaMultiSpanCellTableFiberPort
						.convertColumnIndexToModel(m_lorririaMultiSpanCellTableFiberPort
								.getSelectedColumn());
				if (iModelCol == 7
						|| iModelCol == 8
						|| iModelCol == 11
						|| iModelCol == 13
						|| iModelCol == 15
						|| iModelCol == 17
						|| iModelCol == 18
						|| iModelCol == 23
						|| iModelCol == 24
						|| iModelCol == 25
						|| iModelCol == 26) {
					// getValueAt and setValueAt take view coordinates, so the selected view row
					// and column are used directly here.
					LorririaTableUserObject flagCell = (LorririaTableUserObject) m_lorririaMultiSpanCellTableFiberPort
							.getValueAt(m_lorririaMultiSpanCellTableFiberPort
									.getSelectedRow(),
									m_lorririaMultiSpanCellTableFiberPort
											.getSelectedColumn());
					// Flips the state: a not-capable image becomes capable, and any other URL
					// becomes not-capable. The same object is then written back through the table
					// at the same cell.
					if (flagCell.getImageUrl().equalsIgnoreCase(
							m_strNotCapableIcon))
						flagCell.setImageUrl(m_strCapableIcon);
					else
						flagCell.setImageUrl(m_strNotCapableIcon);
					m_lorririaMultiSpanCellTableFiberPort
							.setValueAt(
									flagCell,
									m_lorririaMultiSpanCellTableFiberPort
											.getSelectedRow(),
									m_lorririaMultiSpanCellTableFiberPort
											.getSelectedColumn());
					// Any toggle enables Execute, even one that undoes an earlier toggle.
					m_jbtnExecute.setEnabled(true);
				}
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}
		});
		m_jscrlFiberFlags.add(m_lorririaMultiSpanCellTableFiberPort);
		m_jscrlFiberFlags.setViewportView(m_lorririaMultiSpanCellTableFiberPort);
	}

	/**
	 * Builds the SCSI tab the same way as the Fibre tab, with 14 columns: director, port, a third
	 * cell, and 11 flag cells for columns 3 to 13. Only columns 5, 9 and 12 start with the
	 * not-capable image and can be toggled.
	 */
	private void getscsiTable() {
		CommonClass common = new CommonClass();
		Vector vecHeaders = new Vector();
		Vector vecData = new Vector();
		String[] vecHead = { "Director", "Port", "Loop ID", "A", "V", "H",
				"NP", "TP", "PP", "UWN", "GVSA", "VCM", "C2S", "OVSM" };
		for (int i = 0; i < vecHead.length; i++)
			vecHeaders.add(vecHead[i]);
		Enumeration enumSymmNode = m_lorririaTreeXMLDAO_SelNode.children();
		while (enumSymmNode.hasMoreElements()) {
			LorririaTreeXMLDAO treeNode = (LorririaTreeXMLDAO) enumSymmNode
					.nextElement();
			if (treeNode.toString().equalsIgnoreCase("Host Directors")) {
				Enumeration enumSubNodes = treeNode.children();
				while (enumSubNodes.hasMoreElements()) {
					treeNode = (LorririaTreeXMLDAO) enumSubNodes.nextElement();
					Enumeration subNodes = treeNode.children();
					while (subNodes.hasMoreElements()) {
						LorririaTreeXMLDAO subNode = (LorririaTreeXMLDAO) subNodes
								.nextElement();
						Vector vec1 = new Vector();
						LorririaTableUserObject usrObject = new LorririaTableUserObject();
						usrObject.setDisplayString(treeNode.toString());
						usrObject
								.setImageUrl("images/m_lorririaMultiSpanCellTableSelected/filter.gif");
						vec1.add(usrObject);
						LorririaTableUserObject usrObject1 = new LorririaTableUserObject();
						usrObject1.setDisplayString(subNode.toString());
						usrObject1
								.setImageUrl("images/m_lorririaMultiSpanCellTableSelected/port.gif");
						vec1.add(usrObject1);
						// The third cell shows the text of this new object's own toString() after
						// its first '@'. If there is no '@', indexOf gives -1 and the substring
						// keeps the whole string.
						LorririaTableUserObject usrObject2 = new LorririaTableUserObject();
						usrObject2.setDisplayString(usrObject2.toString()
								.substring(
										usrObject2.toString().indexOf("@") + 1,
										usrObject2.toString().length()));
						vec1.add(usrObject2);
						// Adding checkbox
						for (int i = 0; i < 11; i++) {
							// The column is i + 3 here, after the three leading cells: i = 2 gives
							// column 5 ("H"), i = 6 gives column 9 ("UWN") and i = 9 gives column
							// 12 ("C2S").
							if (i + 3 == 5 || i + 3 == 9 || i + 3 == 12) {
								LorririaTableUserObject usrObject3 = new LorririaTableUserObject();
								usrObject3
										.setImageUrl(m_strNotCapableIcon);
								vec1.add(usrObject3);
							} else {
								LorririaTableUserObject usrObject3 = new LorririaTableUserObject();
								usrObject3.setDisplayString("");
								vec1.add(usrObject3);
							}
						}
						vecData.add(vec1);
					}
				}
			}
		}
		LorririaAttributiveCellTableModel tableModel = null;
		tableModel = new LorririaAttributiveCellTableModel(vecData, vecHeaders);
		m_lorririaMultiSpanCellTableSCSIPort = new LorririaMultiSpanCellTable(
				tableModel);
		m_lorririaMultiSpanCellTableSCSIPort.setBackground(Color.white);
		for (int i = 0; i < vecHeaders.size(); i++) {
			m_lorririaMultiSpanCellTableSCSIPort.getColumnModel().getColumn(i)
					.setCellRenderer(new ScsiPortsTableCellRenderer());
		}
		m_lorririaMultiSpanCellTableSCSIPort.revalidate();
		m_lorririaMultiSpanCellTableSCSIPort
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTableHeader header = m_lorririaMultiSpanCellTableSCSIPort.getTableHeader();
		header.setSize(40, 50);
		MultiLineHeaderRenderer mHdrRndr = new MultiLineHeaderRenderer();
		Enumeration columns = m_lorririaMultiSpanCellTableSCSIPort.getColumnModel()
				.getColumns();
		while (columns.hasMoreElements()) {
			((TableColumn) columns.nextElement())
					.setHeaderRenderer(mHdrRndr);

		}
		header.setForeground(Color.white);
		header.setResizingAllowed(true);
		header.setUI(new TableHeaderUIImpl());
		header.setReorderingAllowed(true);
		header.setBackground(new Color(107, 97, 148));
		header.setAutoscrolls(true);
		m_lorririaMultiSpanCellTableSCSIPort.setShowHorizontalLines(false);
		m_lorririaMultiSpanCellTableSCSIPort.setShowVerticalLines(false);
		common.calcColumnWidths(m_lorririaMultiSpanCellTableSCSIPort);
		m_lorririaMultiSpanCellTableSCSIPort
				.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Flag columns 3 to 13 are set to 45 pixels after calcColumnWidths, and the
		// auto-resize-off mode keeps those widths.
		for (int i = 3; i < 14; i++)
			header.getColumnModel().getColumn(i).setPreferredWidth(45);
		m_lorririaMultiSpanCellTableSCSIPort.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				// Uses the same toggle rule as the Fibre table, tested on model indices 5, 9 and
				// 12, so a dragged column still maps to the right flag.
				int iModelCol = m_lorririaMultiSpanCellTableSCSIPort
						.convertColumnIndexToModel(m_lorririaMultiSpanCellTableSCSIPort
								.getSelectedColumn());
				if (iModelCol == 5 || iModelCol == 9 || iModelCol == 12) {
					LorririaTableUserObject flagCell = (LorririaTableUserObject) m_lorririaMultiSpanCellTableSCSIPort
							.getValueAt(m_lorririaMultiSpanCellTableSCSIPort
									.getSelectedRow(),
									m_lorririaMultiSpanCellTableSCSIPort
											.getSelectedColumn());
					if (flagCell.getImageUrl().equalsIgnoreCase(
							m_strNotCapableIcon))
						flagCell.setImageUrl(m_strCapableIcon);
					else
						flagCell.setImageUrl(m_strNotCapableIcon);
					m_lorririaMultiSpanCellTableSCSIPort
							.setValueAt(
									flagCell,
									m_lorririaMultiSpanCellTableSCSIPort
											.getSelectedRow(),
									m_lorririaMultiSpanCellTableSCSIPort
											.getSelectedColumn());
					m_jbtnExecute.setEnabled(true);
				}
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}
		});
		m_jscrlSCSIFlags.add(m_lorririaMultiSpanCellTableSCSIPort);
		m_jscrlSCSIFlags.setViewportView(m_lorririaMultiSpanCellTableSCSIPort);
	}

	/**
	 * Shows the result card: the host policies set on the ports and the flags enabled in the
	 * Fibre and SCSI tables.
	 */
	void m_jbtnExecute_actionPerformed(ActionEvent e) {
		// Builds the report in this order: a heading with the node name, one line per assignment,
		// the enabled Fibre flags, the enabled SCSI flags, and then a closing line.
		StringBuffer sbResult = new StringBuffer(" Port flag settings of Symmetrix "
				+ m_lorririaTreeXMLDAO_SelNode.toString() + "\n");
		Vector vecSelected = ((LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableSelected
				.getModel()).getDataVector();
		for (int i = 0; i < vecSelected.size(); i++) {
			Vector vecRow = (Vector) vecSelected.get(i);
			// Skips the placeholder row, whose host policy cell is empty, so a Selected table with
			// no assignments adds no line.
			if (((LorririaTableUserObject) vecRow.get(0)).getDisplayString().length() > 0)
				sbResult.append(" Host policy " + ((LorririaTableUserObject) vecRow.get(0)).getDisplayString() + " set on "
						+ ((LorririaTableUserObject) vecRow.get(1)).getDisplayString() + "\n");
		}
		appendEnabledFlags(sbResult, m_lorririaMultiSpanCellTableFiberPort);
		appendEnabledFlags(sbResult, m_lorririaMultiSpanCellTableSCSIPort);
		m_jtxtareaResult.setText(sbResult.append(" Port flag settings committed.\n").toString());
		// Switches to the result card. Execute stays disabled until another flag toggle, and
		// Cancel's text becomes Close, which makes the Cancel handler dispose without asking.
		m_cardLayout.show(m_jpnlFunction, "processIndicator");
		m_jbtnExecute.setEnabled(false);
		m_jbtnCancel.setText("Close");
	}

	/**
	 * Scans model cells from column 2 onward, so the leading name cells are never counted. Reading
	 * the model rather than the view keeps cell positions and header names tied to model indices
	 * even after a column is dragged. The constant goes first in equals, so cells without an image
	 * URL simply fail the test. For a row whose name cells show D and P, with column 7 of the
	 * Fibre table on, it appends " D P: S enabled".
	 */
	private void appendEnabledFlags(StringBuffer sbResult, LorririaMultiSpanCellTable table) {
		for (int row = 0; row < table.getRowCount(); row++)
			for (int col = 2; col < table.getColumnCount(); col++)
				if (m_strCapableIcon.equals(((LorririaTableUserObject) table.getModel().getValueAt(row, col)).getImageUrl()))
					sbResult.append(" " + ((LorririaTableUserObject) table.getModel().getValueAt(row, 0)).getDisplayString() + " "
							+ ((LorririaTableUserObject) table.getModel().getValueAt(row, 1)).getDisplayString()
							+ ": " + table.getModel().getColumnName(col) + " enabled\n");
	}

	void m_jbtnPrint_actionPerformed(ActionEvent e) {
		EccPrintUtilities
				.printComponent(this);
		return;
	}

	/**
	 * Moves between the selection card and the flag-table card based on the button's current text,
	 * so the text must be "Next" (in any case) for the forward step. Going forward shows Execute
	 * and changes the title; going back hides Execute and restores the Default Settings title.
	 * From the result card the text is "Back", so a click returns to the selection card.
	 */
	void m_jbtnNext_actionPerformed(ActionEvent e) {
		if (m_jbtnNext.getText().equalsIgnoreCase("Next")) {
			m_cardLayout.show(m_jpnlFunction, "ManualMode");
			setTitle("Port Flags Settings - Symmetrix "
					+ m_lorririaTreeXMLDAO_SelNode.toString()
					+ " Is Configuration-Locked!");
			m_jbtnNext.setText("Back");
			m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film5.gif"));
			m_jbtnExecute.setVisible(true);
		} else {
			setTitle("Port Flags Default Settings - Symmetrix "
					+ m_lorririaTreeXMLDAO_SelNode.toString()
					+ " Is Configuration-Locked!");
			m_cardLayout.show(m_jpnlFunction, "DefaultMode");
			m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
			m_jbtnNext.setText("Next");
			m_jbtnExecute.setVisible(false);
		}
	}

	void m_jbtnExport_actionPerformed(ActionEvent e) {
		new EccPrintExport(this);
	}

	/**
	 * The button text sets the mode: "Cancel" asks for confirmation, while any other text, such as
	 * Close after Execute, disposes at once. Closing the confirmation window returns
	 * CLOSED_OPTION, which matches neither case, so the dialog stays open.
	 */
	void m_jbtnCancel_actionPerformed(ActionEvent e) {
		if (m_jbtnCancel.getText().equalsIgnoreCase("Cancel")) {
			int option = JOptionPane.showConfirmDialog(this,
					"Flags Modified,are you sure you want to quit?",
					"Choose an Option", JOptionPane.YES_NO_OPTION);
			switch (option) {
			case JOptionPane.YES_OPTION:
				this.dispose();
				break;
			case JOptionPane.NO_OPTION:
				return;
			}
		} else
			this.dispose();
	}

	/**
	 * Pairs the selected host policy with each selected port as new rows of the Selected table,
	 * then takes those ports out of the free list. Add is enabled only while both lists have a
	 * selection, so getSelectedValue is not null here.
	 */
	void m_jbtnAdd_actionPerformed(ActionEvent e) {
		String strHostPolicy = m_jlistHostPolicies.getSelectedValue()
				.toString();
		Object[] objArrSelPorts = m_jlistSelSymmPorts.getSelectedValues();
		Vector vScrlTableData = ((LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableSelected
				.getModel()).getDataVector();
		Vector vTemp = (Vector) vScrlTableData.get(0);
		LorririaTableUserObject lorririaTableUsrObj = (LorririaTableUserObject) vTemp
				.get(0);
		String strPortName = lorririaTableUsrObj.getDisplayString();
		// When the first row's first cell is empty, it is the placeholder, so it is dropped and
		// the first real assignment takes its place.
		if (strPortName.length() <= 0)
			vScrlTableData.remove(0);
		for (int j = 0; j < objArrSelPorts.length; j++) {
			Vector vec_tableRowData = new Vector();
			LorririaTableUserObject userObj = new LorririaTableUserObject();
			userObj.setDisplayString(strHostPolicy);
			vec_tableRowData.add(userObj);
			LorririaTableUserObject userObj1 = new LorririaTableUserObject();
			userObj1.setDisplayString(objArrSelPorts[j].toString());
			vec_tableRowData.add(userObj1);
			vScrlTableData.add(vec_tableRowData);
		}
		((LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableSelected
				.getModel()).setDataVector(vScrlTableData,
				getSelectedTableHeader());
		// setDataVector rebuilds the columns, so the renderers and the 250 width for column 0 must
		// be set again afterwards.
		for (int i = 0; i < getSelectedTableHeader().size(); i++) {
			m_lorririaMultiSpanCellTableSelected.getColumnModel().getColumn(i)
					.setCellRenderer(new SelectTableCellRenderer());
		}
		m_lorririaMultiSpanCellTableSelected.revalidate();
		m_lorririaMultiSpanCellTableSelected.getTableHeader().getColumnModel()
				.getColumn(0).setPreferredWidth(250);
		// remove data
		int[] arrSelectedIndex = m_jlistSelSymmPorts.getSelectedIndices();
		int iTemp = 0;
		for (int j = 0; j < arrSelectedIndex.length; j++) {
			m_vecPortsList.remove(arrSelectedIndex[j] - iTemp);
			iTemp++;
		}
		m_jlistSelSymmPorts.setListData(m_vecPortsList);
	}

	/**
	 * Puts the selected row's port (column 1) back at the end of the free list, so it no longer
	 * sits in its original position, then deletes the row. The click listener enables Remove only
	 * for a selected non-placeholder row, and it is disabled again at the end, so the next removal
	 * needs a new click.
	 */
	void m_jbtnRemove_actionPerformed(ActionEvent e) {
		String strPortRemoved = ((LorririaTableUserObject) ((LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableSelected
				.getModel()).getValueAt(m_lorririaMultiSpanCellTableSelected
				.getSelectedRow(), 1)).getDisplayString();
		m_vecPortsList.add(strPortRemoved);
		m_jlistSelSymmPorts.setListData(m_vecPortsList);
		((LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableSelected.getModel())
				.removeRow(m_lorririaMultiSpanCellTableSelected.getSelectedRow());
		// When the last assignment is removed, a new placeholder row with two empty cells is added
		// to keep the one-row minimum. After setDataVector, the renderers and the column 0 width
		// have to be set again.
		if (m_lorririaMultiSpanCellTableSelected.getRowCount() == 0) {
			Vector vScrlTableData = ((LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableSelected
					.getModel()).getDataVector();
			Vector vec_tableRowData = new Vector();
			LorririaTableUserObject userObj = new LorririaTableUserObject();
			userObj.setDisplayString("");
			vec_tableRowData.add(userObj);
			LorririaTableUserObject userObj1 = new LorririaTableUserObject();
			userObj1.setDisplayString("");
			vec_tableRowData.add(userObj1);
			vScrlTableData.add(vec_tableRowData);
			((LorririaAttributiveCellTableModel) m_lorririaMultiSpanCellTableSelected
					.getModel()).setDataVector(vScrlTableData,
					getSelectedTableHeader());
			for (int i = 0; i < getSelectedTableHeader().size(); i++) {
				m_lorririaMultiSpanCellTableSelected.getColumnModel().getColumn(i)
						.setCellRenderer(new SelectTableCellRenderer());
			}
			m_lorririaMultiSpanCellTableSelected.revalidate();
			m_lorririaMultiSpanCellTableSelected.getTableHeader().getColumnModel()
					.getColumn(0).setPreferredWidth(250);
		}
		m_jbtnRemove.setEnabled(false);
	}

	void m_jbtnRreview_actionPerformed(ActionEvent e) {
		new EccPrintPreview(this);
	}

	/**
	 * Add is enabled only while both lists have a selection. The same test runs from both lists'
	 * change handlers, so it does not matter which list the user picks from first.
	 */
	void m_jlistHostPolicies_valueChanged(ListSelectionEvent e) {
		if (!m_jlistSelSymmPorts.isSelectionEmpty()
				&& !m_jlistHostPolicies.isSelectionEmpty())
			m_jbtnAdd.setEnabled(true);
		else
			m_jbtnAdd.setEnabled(false);
	}

	void m_jlistSelSymmPorts_valueChanged(ListSelectionEvent e) {
		if (!m_jlistSelSymmPorts.isSelectionEmpty()
				&& !m_jlistHostPolicies.isSelectionEmpty())
			m_jbtnAdd.setEnabled(true);
		else
			m_jbtnAdd.setEnabled(false);
	}
} // end class EccConfigPortFlagSettingDlg

/*
 * Runs a modal dialog in which the user picks one local device and one remote device from two
 * tables built from device trees. The user then pairs them in a one-row table, chooses which side
 * to invalidate, and hands the pair to a progress dialog. getDataforTable walks each tree's Mapped
 * and Unmapped Devices groups to build the device rows. Selection listeners on the two source
 * tables reveal the remote table and enable Add; Add writes the pair row, and Remove, Invalidate
 * Local, Invalidate Remote and Execute all work on row 0 of the selected-pairs table. Whether
 * Remove is enabled is also the record that a pair exists, and Execute does nothing without it.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;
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
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The nested renderers and listeners share this dialog's tables, selection models and button
 * states, and they call back into it to read selections or to use toggleImage and isContainImage.
 */
class EccSRDFDeviceDefinitionShowSelectedDlg extends JDialog implements Printable {

	JPanel m_jpnlLocal = new JPanel();
	JPanel m_jpnlRemote = new JPanel();
	JPanel m_jpnlSelected = new JPanel();
	JPanel m_jpnlStatus = new JPanel();

	JButton m_jbtnAdd = new JButton();
	JButton m_jbtnExecute = new JButton();
	JButton m_jbtnCancel = new JButton();
	JButton m_jbtnHelp = new JButton();
	JButton m_jbtnRemove = new JButton();

	JButton m_jbtnLocal = new JButton();
	JButton m_jbtnRemote = new JButton();

	JButton m_jlblPrint = new JButton();
	JButton m_jlblPreview = new JButton();
	JButton m_jlblExport = new JButton();

	JProgressBar m_jprgbarStatus = new JProgressBar();

	Border m_bdrLayoutStatusPnl;
	Border m_bdrLayoutLocalPnl;
	TitledBorder m_tbdrLayoutLocalPnl;
	Border m_bdrLayoutRemotePnl;
	TitledBorder m_tbdrLayoutRemotePnl;

	Border m_bdrLayoutSelectedPnl;
	TitledBorder m_tbdrLayoutSelectedPnl;
	ImageIcon m_printIcon = new ImageIcon("images/menu/cc_print.gif");
	ImageIcon m_previewIcon = new ImageIcon("images/menu/cc_ppreview.gif");
	ImageIcon m_exportIcon = new ImageIcon("images/menu/cc_export.gif");
	Border m_bdrLayoutPrgbarStatus;
	JScrollPane m_jscrlLocal = new JScrollPane();
	JScrollPane m_jscrlRemote = new JScrollPane();
	JScrollPane m_jscrlSelected = new JScrollPane();
	/**
	 * Tree node of the local Symmetrix; its name fills column 0 of every local row and the window
	 * titles, and Execute passes it on as selected_node.
	 */
	private LorririaTreeXMLDAO l_selectedSourceLorririaTreeXMLDAO;
	/**
	 * Tree node of the remote Symmetrix; it is read only when jbInit builds the remote table.
	 */
	LorririaTreeXMLDAO m_selectedTargetLorririaTreeXMLDAO;

	EcsMainFrame m_ecsMainFrame;
	ListSelectionModel m_localListSelectionModel;
	ListSelectionModel m_remoteListSelectionModel;
	ListSelectionModel m_selectedListSelectionModel;
	/**
	 * Headers of the two source tables, Symmetrix and Device. The constructor fills it before
	 * jbInit runs. getDataforTable also uses it as the stored column vector and as the renderer
	 * count of every table it builds.
	 */
	private Vector l_vecHeadData = new Vector();

	LorririaMultiSpanCellTable m_localLorririaMultiSpanCellTable;
	LorririaMultiSpanCellTable m_remoteLorririaMultiSpanCellTable;
	LorririaMultiSpanCellTable m_selectedLorririaMultiSpanCellTable;

	JLabel m_jlblStatus = new JLabel();

	/**
	 * Six headers of the selected-pairs table. Their order fixes the column indices used
	 * elsewhere: 1 is the local device, 2 and 3 hold the invalidate marker, and 4 is the remote
	 * device. A comma marks a line break for EccMultiLineHeaderRenderer.
	 */
	Vector m_vecselectedTableColumn = new Vector();
	/**
	 * Display string of the cell last chosen in the local table, written by
	 * EccLocalSelectionListener.
	 */
	public String m_strLocalDevice = null;
	/**
	 * Display string of the cell last chosen in the remote table, written by
	 * EccRemoteSelectionListener.
	 */
	public String m_strRemoteDevice = null;
	/**
	 * RA group number; it appears only in the first progress message that Execute builds.
	 */
	private String m_strRAGroup;
	/**
	 * True when the local device takes the R2 role; Execute swaps the R1 and R2 image and
	 * configuration strings on it.
	 */
	private boolean m_isLocalR2;

	public EccSRDFDeviceDefinitionShowSelectedDlg(EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO l_selectedSourceLorririaTreeXMLDAO,
			LorririaTreeXMLDAO m_selectedTargetLorririaTreeXMLDAO, String strRAGroup, boolean isLocalR2) {
		super(ecsMainFrame, true);
		try {

			// The title uses getName() of the source node, while Execute's progress dialog title
			// uses its toString().
			this.setTitle("SRDF Device Definition - Symmetrix  " + l_selectedSourceLorririaTreeXMLDAO.getName() + " Is Configuration -Locked!");
			this.setSize(620, 498);
			this.setLocation(100, 100);
			this.m_ecsMainFrame = ecsMainFrame;

			// Both tree nodes and the flags must be stored before jbInit, which builds the source
			// tables from them.
			this.l_selectedSourceLorririaTreeXMLDAO = l_selectedSourceLorririaTreeXMLDAO;

			this.m_selectedTargetLorririaTreeXMLDAO = m_selectedTargetLorririaTreeXMLDAO;
			this.m_strRAGroup = strRAGroup;
			this.m_isLocalR2 = isLocalR2;

			l_vecHeadData.add("Symmetrix");
			l_vecHeadData.add("Device");
			jbInit();

			// The dialog was created modal, so this call does not return until the dialog is
			// closed, for example by Cancel disposing it.
			this.show();

		} catch (Exception ex) {
			// Any failure during setup is only printed; the constructor still returns normally.
			ex.printStackTrace();
		}
	}

	/**
	 * Lays out every component at fixed pixel positions, builds the two source tables and the
	 * selected-pairs table, and wires each button to its handler. Add, Remove and both Invalidate
	 * buttons start disabled and the remote table starts hidden. The selection listeners and
	 * btnAdd_actionPerformed enable them later.
	 */
	private void jbInit() throws Exception {
		m_bdrLayoutStatusPnl = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		m_bdrLayoutLocalPnl = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		m_tbdrLayoutLocalPnl = new TitledBorder(m_bdrLayoutLocalPnl, "Select Local Devices");
		m_bdrLayoutRemotePnl = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
		m_tbdrLayoutRemotePnl = new TitledBorder(m_bdrLayoutRemotePnl, "Select Remote Devices");
		m_bdrLayoutSelectedPnl = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

		m_tbdrLayoutSelectedPnl = new TitledBorder(m_bdrLayoutSelectedPnl, "Selected RDF Pairs");

		m_bdrLayoutPrgbarStatus = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		// With a null layout, the setBounds rectangles below alone place each component, so moving
		// one means editing its rectangle.
		this.getContentPane().setLayout(null);
		m_jpnlLocal.setBorder(m_tbdrLayoutLocalPnl);
		m_jpnlLocal.setBounds(new Rectangle(7, 13, 244, 215));
		m_jpnlLocal.setLayout(null);
		m_jpnlRemote.setBorder(m_tbdrLayoutRemotePnl);
		m_jpnlRemote.setBounds(new Rectangle(258, 12, 259, 215));
		m_jpnlRemote.setLayout(null);

		// Add stays disabled until EccRemoteSelectionListener sees a remote cell with an image.
		m_jbtnAdd.setBounds(new Rectangle(534, 90, 59, 27));
		m_jbtnAdd.setEnabled(false);
		m_jbtnAdd.setText("Add");
		m_jbtnAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed(e);
			}
		});

		m_jpnlSelected.setBorder(m_tbdrLayoutSelectedPnl);
		m_jpnlSelected.setBounds(new Rectangle(5, 236, 604, 146));
		m_jpnlSelected.setLayout(null);
		m_jpnlStatus.setBorder(m_bdrLayoutStatusPnl);
		m_jpnlStatus.setBounds(new Rectangle(0, 439, 619, 30));
		m_jpnlStatus.setLayout(null);
		m_jbtnExecute.setBounds(new Rectangle(358, 399, 81, 24));
		m_jbtnExecute.setEnabled(true);
		m_jbtnExecute.setText("Execute");
		m_jbtnExecute.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnExecute_actionPerformed(e);
			}
		});
		m_jbtnCancel.setBounds(new Rectangle(443, 398, 75, 24));
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});

		m_jbtnHelp.setBounds(new Rectangle(520, 398, 75, 24));
		m_jbtnHelp.setText("Help");
		m_jbtnHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnHelp_actionPerformed(e);
			}
		});

		m_jbtnRemove.setBounds(new Rectangle(469, 31, 125, 24));
		m_jbtnRemove.setEnabled(false);
		m_jbtnRemove.setText("Remove");
		m_jbtnRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRemove_actionPerformed(e);
			}
		});

		m_jbtnLocal.setBounds(new Rectangle(469, 63, 125, 24));
		m_jbtnLocal.setText("Invalidate Local");
		m_jbtnLocal.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnLocal_actionPerformed(e);
			}
		});

		m_jbtnRemote.setBounds(new Rectangle(468, 97, 125, 24));
		m_jbtnRemote.setText("Invalidate Remote");
		m_jbtnRemote.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRemote_actionPerformed(e);
			}
		});
		m_jprgbarStatus.setBorder(m_bdrLayoutPrgbarStatus);
		m_jprgbarStatus.setBounds(new Rectangle(1, 7, 314, 18));
		m_jlblPrint.setIcon(m_printIcon);
		m_jlblPrint.setText("Print");
		m_jlblPrint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lblPrint_actionPerformed(e);
			}
		});
		m_jlblPrint.setBounds(new Rectangle(19, 404, 96, 19));
		m_jlblPrint.setBorderPainted(false);
		m_jlblPrint.setHorizontalAlignment(SwingConstants.LEFT);
		m_jlblPreview.setIcon(m_previewIcon);
		m_jlblPreview.setText("Preview");
		m_jlblPreview.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lblPreview_actionPerformed(e);
			}
		});
		m_jlblPreview.setBounds(new Rectangle(110, 405, 109, 19));
		m_jlblPreview.setBorderPainted(false);
		m_jlblPreview.setHorizontalAlignment(SwingConstants.LEFT);
		m_jlblExport.setIcon(m_exportIcon);
		m_jlblExport.setText("Export");
		m_jlblExport.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lblExport_actionPerformed(e);
			}
		});
		m_jlblExport.setBounds(new Rectangle(222, 405, 97, 19));
		m_jlblExport.setBorderPainted(false);
		m_jlblExport.setHorizontalAlignment(SwingConstants.LEFT);
		m_jscrlLocal.setBounds(new Rectangle(8, 30, 226, 178));
		m_jscrlRemote.setBounds(new Rectangle(7, 24, 240, 182));
		m_jscrlSelected.setBounds(new Rectangle(5, 19, 450, 109));
		m_jlblStatus.setBounds(new Rectangle(313, 13, 305, 15));
		this.getContentPane().add(m_jpnlLocal, null);
		m_jpnlLocal.add(m_jscrlLocal, null);

		// The local rows come from the source Symmetrix tree; getDataforTable returns a single
		// blank row when no device group matches.
		m_localLorririaMultiSpanCellTable = getDataforTable(l_vecHeadData, l_selectedSourceLorririaTreeXMLDAO).getTable();
		m_jscrlLocal.getViewport().add(m_localLorririaMultiSpanCellTable, null);

		CommonClass.calcColumnWidths(m_localLorririaMultiSpanCellTable);
		m_localListSelectionModel = m_localLorririaMultiSpanCellTable.getSelectionModel();
		// Choosing a local device is what reveals the remote table.
		m_localListSelectionModel.addListSelectionListener(new EccLocalSelectionListener());
		// Replaces the LorririaAttributiveCellRenderer that getDataforTable installed, so the table
		// gets selection colouring.
		for (int i = 0; i < l_vecHeadData.size(); i++) {
			// Each of the two columns gets its own renderer instance.
			m_localLorririaMultiSpanCellTable.getColumnModel().getColumn(i).setCellRenderer(new EccTableSelectionCellRenderer(this));
		}


		m_remoteLorririaMultiSpanCellTable = getDataforTable(l_vecHeadData, m_selectedTargetLorririaTreeXMLDAO).getTable();
		CommonClass.calcColumnWidths(m_remoteLorririaMultiSpanCellTable);
		m_remoteListSelectionModel = m_remoteLorririaMultiSpanCellTable.getSelectionModel();
		m_remoteListSelectionModel.addListSelectionListener(new EccRemoteSelectionListener());
		for (int i = 0; i < l_vecHeadData.size(); i++) {
			m_remoteLorririaMultiSpanCellTable.getColumnModel().getColumn(i).setCellRenderer(new EccTableSelectionCellRenderer(this));
		}

		// Stays hidden until EccLocalSelectionListener sees a local cell with an image URL, so a
		// remote device can only be chosen after a local one.
		m_jscrlRemote.setVisible(false);

		this.getContentPane().add(m_jpnlRemote, null);
		m_jpnlRemote.add(m_jscrlRemote, null);
		m_jscrlRemote.getViewport().add(m_remoteLorririaMultiSpanCellTable, null);
		this.getContentPane().add(m_jpnlSelected, null);
		m_jbtnLocal.setEnabled(false);
		m_jpnlSelected.add(m_jbtnLocal, null);
		m_jbtnRemote.setEnabled(false);
		m_jpnlSelected.add(m_jbtnRemote, null);
		m_jpnlSelected.add(m_jbtnRemove, null);
		m_jpnlSelected.add(m_jscrlSelected, null);
		m_jscrlSelected.getViewport().add(m_selectedLorririaMultiSpanCellTable, null);
		this.getContentPane().add(m_jbtnCancel, null);
		this.getContentPane().add(m_jbtnHelp, null);
		this.getContentPane().add(m_jbtnExecute, null);
		this.getContentPane().add(m_jpnlStatus, null);
		m_jpnlStatus.add(m_jprgbarStatus, null);
		m_jpnlStatus.add(m_jlblStatus, null);
		this.getContentPane().add(m_jlblExport, null);
		this.getContentPane().add(m_jlblPreview, null);
		this.getContentPane().add(m_jlblPrint, null);
		this.getContentPane().add(m_jbtnAdd, null);
		m_jscrlRemote.getViewport().add(m_remoteLorririaMultiSpanCellTable, null);
		m_vecselectedTableColumn.add("Symmetrix");
		m_vecselectedTableColumn.add("Local Device");
		m_vecselectedTableColumn.add("Invalidate,Local");
		m_vecselectedTableColumn.add("Invalidate,Remote");
		m_vecselectedTableColumn.add("Remote Device");
		m_vecselectedTableColumn.add("Symmetrix");
		// A null tree yields one row of six blank cells. The selected table therefore starts empty
		// but still has a row 0, which btnAdd_actionPerformed reads before any pair exists.
		m_selectedLorririaMultiSpanCellTable = getDataforTable(m_vecselectedTableColumn, null).getTable();
		for (int k = 0; k < m_vecselectedTableColumn.size(); k++) {

			// isEmptyTable true keeps the renderer's click-to-toggle branch off while only the
			// blank row is shown.
			m_selectedLorririaMultiSpanCellTable.getColumnModel().getColumn(k).setCellRenderer(new EccSelectedTableCellRenderer(this, true));
		}

		// One MultiLineHeaderRenderer instance is shared by all six column headers.
		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
		Enumeration enum1 = m_selectedLorririaMultiSpanCellTable.getColumnModel().getColumns();
		while (enum1.hasMoreElements()) {
			((TableColumn) enum1.nextElement()).setHeaderRenderer(renderer);
		}

		CommonClass.calcColumnWidths(m_selectedLorririaMultiSpanCellTable);
		m_jscrlSelected.getViewport().add(m_selectedLorririaMultiSpanCellTable, null);
	}

	//This method is used to bind data to the LorririaMultiSpanCellTable
	private JTableInformationDAO getDataforTable(Vector vecHeadData, LorririaTreeXMLDAO m_lorririaTreeXMLDAO) {

		// Only the tree's children named Mapped Devices or Unmapped Devices, case ignored, are
		// searched. Every child of a matching device group becomes one two-cell row.
		Vector v_vecTableData = null;
		if (m_lorririaTreeXMLDAO != null) {
			// Counts every row added across all groups and is never reset: row 0 is white, and
			// rows 1, 2, 3 and on all get the colour (231, 231, 239).
			int i_iRowColor = 0;
			for (Enumeration e_enumNodes = m_lorririaTreeXMLDAO.children(); e_enumNodes.hasMoreElements();) {
				LorririaTreeXMLDAO l_selectedSourceLorririaTreeXMLDAO1 = (LorririaTreeXMLDAO) e_enumNodes.nextElement();
				if (l_selectedSourceLorririaTreeXMLDAO1.getName().equalsIgnoreCase("Mapped Devices")
						|| l_selectedSourceLorririaTreeXMLDAO1.getName().equalsIgnoreCase("Unmapped Devices")) {
					for (Enumeration de = l_selectedSourceLorririaTreeXMLDAO1.children(); de.hasMoreElements();) {
						LorririaTreeXMLDAO actTimingModeDAO = (LorririaTreeXMLDAO) de.nextElement();
						// BCV and R1 groups qualify under either parent, and Standard Devices only
						// under Unmapped Devices. Matching is by substring, so any name containing
						// these words counts.
						if ((actTimingModeDAO.getParent().toString().equalsIgnoreCase("Unmapped Devices") && actTimingModeDAO
								.getName().indexOf("Standard Devices") != -1)
								|| (actTimingModeDAO.getName().indexOf("BCV Devices") != -1 || actTimingModeDAO.getName().indexOf(
										"R1 Devices") != -1)) {
							for (Enumeration ede = actTimingModeDAO.children(); ede.hasMoreElements();) {
								Color rowColor = null;
								if (i_iRowColor == 0) {
									rowColor = Color.white;
								}
								else {
									rowColor = new Color(231, 231, 239);
								}
								Vector rowVec = new Vector();
								LorririaTableUserObject ejotuo = new LorririaTableUserObject();
								// Column 0 repeats the Symmetrix node's own name and has no image.
								// Column 1 carries the device name and its tree icon, and the
								// selection listeners test that image URL.
								ejotuo.setDisplayString(m_lorririaTreeXMLDAO.getName());
								ejotuo.setRowColor(rowColor);
								rowVec.add(ejotuo);
								LorririaTreeXMLDAO l_selectedSourceTreeXMLDAO = (LorririaTreeXMLDAO) ede.nextElement();
								LorririaTableUserObject inputRow = new LorririaTableUserObject();
								inputRow.setDisplayString(l_selectedSourceTreeXMLDAO.getName());
								inputRow.setImageUrl(l_selectedSourceTreeXMLDAO.getIcon());
								inputRow.setRowColor(rowColor);
								rowVec.add(inputRow);
								// Created lazily, so it stays null when nothing matched, which
								// selects the blank-row case below.
								if (v_vecTableData == null) {
									v_vecTableData = new Vector();
								}
								v_vecTableData.add(rowVec);
								i_iRowColor++;

							}
						}

					}

				}
			}
		}

		String[] a_strHeader1 = null;
		String[] a_strHeader2 = null;
		// With no tree, or no matching devices, the table still gets one row with one blank cell
		// per header; for the six selected-table headers that is six blank cells.
		if (v_vecTableData == null) {
			Vector blankRow = new Vector();
			for (int j = 0; j < vecHeadData.size(); j++) {
				LorririaTableUserObject blankCell = new LorririaTableUserObject();
				blankCell.setDisplayString("");
				blankRow.add(blankCell);
			}
			v_vecTableData = new Vector();
			v_vecTableData.add(blankRow);
		}

		// The model takes a vector of row vectors, with one LorririaTableUserObject per cell,
		// under the given headers.
		LorririaAttributiveCellTableModel l_lorririaAttributiveCellTableModel = new LorririaAttributiveCellTableModel(v_vecTableData, vecHeadData);
		LorririaMultiSpanCellTable l_lorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(l_lorririaAttributiveCellTableModel);
		l_lorririaMultiSpanCellTable.setBackground(Color.white);
		JTableHeader header = l_lorririaMultiSpanCellTable.getTableHeader();
		header.setReorderingAllowed(true);
		header.setUI(new TableHeaderUIImpl());

		JTableInformationDAO m_JTableInformationDAO = new JTableInformationDAO();
		// The stored column vector is always l_vecHeadData, whatever vecHeadData was passed;
		// btnRemove_actionPerformed reads only the data vector back.
		m_JTableInformationDAO.setColumnVector(l_vecHeadData);
		m_JTableInformationDAO.setDataVector(v_vecTableData);
		m_JTableInformationDAO.setTable(l_lorririaMultiSpanCellTable);
		m_JTableInformationDAO.setTableModel(l_lorririaAttributiveCellTableModel);
		//set a cell renderer on each header column
		for (int i = 0; i < l_vecHeadData.size(); i++) {
			// The loop bound is the two-entry l_vecHeadData, so on the six-column selected table
			// only columns 0 and 1 get this renderer, and jbInit then replaces the renderers on
			// all six.
			l_lorririaMultiSpanCellTable.getColumnModel().getColumn(i).setCellRenderer(
					new LorririaAttributiveCellRenderer(l_vecHeadData, 2));
		}
		// Single selection makes getSelectedRow name the one row that Add and toggleImage read.
		l_lorririaMultiSpanCellTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		header.setForeground(Color.white);
		header.setUI(new TableHeaderUIImpl());
		header.setBackground(new Color(107, 97, 148));
		l_lorririaMultiSpanCellTable.setBorder(null);
		l_lorririaMultiSpanCellTable.setAutoscrolls(true);
		l_lorririaMultiSpanCellTable.setShowHorizontalLines(false);
		l_lorririaMultiSpanCellTable.setShowVerticalLines(false);
		return m_JTableInformationDAO;

	}

	void btnHelp_actionPerformed(ActionEvent e) {
		CommonClass.showHelp();
	}

	void btnCancel_actionPerformed(ActionEvent e) {
		// Answering No leaves the dialog and any chosen pair untouched.
		int confirm = EccOptionPane.showConfirmDialog(this, "Abort SRDF Device Definition session and loose all changes ?",
				"SRDF Device Definition -Abort", JOptionPane.YES_NO_OPTION);
		if (confirm == JOptionPane.YES_OPTION) {
			this.dispose();
			this.hide();

		}
	}

	/**
	 * Builds parameters for the chosen RA group and local device type, and a scripted list of
	 * status messages, and hands them to EccConfigProgressDlg; nothing in this method contacts a
	 * device.
	 */
	void btnExecute_actionPerformed(ActionEvent e) {

		JButton ok = (JButton) e.getSource();
		// Remove is enabled only while the selected table holds a real pair, so this returns
		// without a prompt when nothing has been added.
		if (!m_jbtnRemove.isEnabled()) {
			return;
		}
		int iReturn = JOptionPane.showConfirmDialog(m_ecsMainFrame,
				"Please note,commit takes a long time to complete.\n Commit changes now?", "Choose an Option",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

		if (iReturn == JOptionPane.YES_OPTION) {

			// A fixed count of 4, passed on as no_of_volumes.
			int m_iNoOfVolumes = 4;
			String m_strImg = "images/devices/CC_RD.gif";
			String status = "Write Disabled";
			// When the local side is R2, img1 is the R1 image and the configurations are local
			// SRDF2+Mir and remote SRDF1+Mir. Otherwise img1 is the R2 image and the
			// configurations are local SRDF1+Mir and remote SRDF2+Mir.
			String m_strImg1 = m_isLocalR2 ? "images/devices/CC_R1D.gif" : "images/devices/CC_R2D.gif";
			String servicestatus = "Normal";
			// These are the local and remote device names of the pair shown in the selected table.
			String value1 = ((LorririaTableUserObject) m_selectedLorririaMultiSpanCellTable.getValueAt(0, 1)).getDisplayString();
			String remotedevice = ((LorririaTableUserObject) m_selectedLorririaMultiSpanCellTable.getValueAt(0, 4)).getDisplayString();
			String localconfig = m_isLocalR2 ? "SRDF2+Mir" : "SRDF1+Mir";
			String remoteconfig = m_isLocalR2 ? "SRDF1+Mir" : "SRDF2+Mir";

			// Each value reaches EccConfigProgressDlg under these string keys, alongside the step
			// list.
			HashMap m_DAOParameter = new HashMap();
			m_DAOParameter.put("selected_node", l_selectedSourceLorririaTreeXMLDAO);
			m_DAOParameter.put("no_of_volumes", new Integer(m_iNoOfVolumes));
			m_DAOParameter.put("img", m_strImg);
			m_DAOParameter.put("img1", m_strImg1);
			m_DAOParameter.put("status", status);
			m_DAOParameter.put("value", value1);
			m_DAOParameter.put("remote_node", remotedevice);
			m_DAOParameter.put("servicestatus", servicestatus);
			m_DAOParameter.put("localconfiguration", localconfig);
			m_DAOParameter.put("remoteconfiguration", remoteconfig);


			// Each step is a two-element array, message text first and progress label second.
			// Seven steps are added in the order shown.
			Vector steps = new Vector();

			String contents = " Creating RDF pair with local device " + value1 + " and remote device " + remotedevice
					+ " Group (RA" + m_strRAGroup + ") " + "\n\n Committing configuration changes...\n Initiating SUBMIT procedure.";
			String progresslabel = "Initializing SUBMIT Procedure.";
			// Only the first message names the devices and RA group; the later ones describe each
			// procedure in turn, and the last label reports completion.
			steps.addElement(new String[] { contents, progresslabel });
			contents = " SUBMIT procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating the VALIDATE procedure.";
			progresslabel = "Initiating VALIDATE Procedure.";
			steps.addElement(new String[] { contents, progresslabel });
			contents = " VALIDATE procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating PREPARE procedure";
			progresslabel = "Initiating PREPARE procedure.";
			steps.addElement(new String[] { contents, progresslabel });
			contents = " PREPARE procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating COMMIT procedure";
			progresslabel = "Initiating COMMIT procedure.";
			steps.addElement(new String[] { contents, progresslabel });

			contents = " COMMIT procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating CLOSE SESSION procedure";
			progresslabel = "Initiating CLOSE SESSION procedure.";
			steps.addElement(new String[] { contents, progresslabel });

			contents = " CLOSE SESSION procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating DATABASE REFRESH procedure";
			progresslabel = "Initiating DATABASE REFRESH procedure.";
			steps.addElement(new String[] { contents, progresslabel });

			contents = " DATABASE REFRESH procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating DATABASE REFRESH procedure";
			progresslabel = "DATABASE REFRESH procedure completed with status of SUCCESS.";
			steps.addElement(new String[] { contents, progresslabel });

			// The dialog passes itself through getDeviceDefCOnfig, and the title repeats the
			// source Symmetrix through toString().
			EccConfigProgressDlg dlg = new EccConfigProgressDlg(this.m_ecsMainFrame, this.getDeviceDefCOnfig(),
					"SRDF Device Definition -Symmetrix " + this.l_selectedSourceLorririaTreeXMLDAO.toString() + " Is Configuration-Locked!",
					steps,m_DAOParameter,3);

			// pack() computes a preferred size, which setSize then replaces with 740 by 495.
			dlg.pack();
			dlg.setLocation(100, 100);
			dlg.setSize(740, 495);
			dlg.setVisible(true);
		}
	}

	/**
	 * Returns this same dialog instance; Execute uses it to hand the dialog to
	 * EccConfigProgressDlg.
	 */
	public EccSRDFDeviceDefinitionShowSelectedDlg getDeviceDefCOnfig() {
		return this;
	}

	/**
	 * Runs only when both source tables have a selected row. If the pair differs from row 0 of the
	 * selected table, the whole table content is replaced with one new row, so at most one pair is
	 * held and adding again swaps it. Example: local row (SymA, 0010) and remote row (SymB, 0020)
	 * give [SymA, 0010, dot, empty, 0020, SymB], with Invalidate Local marked.
	 */
	void btnAdd_actionPerformed(ActionEvent e) {
		if (m_localLorririaMultiSpanCellTable.getSelectedRowCount() > 0 && m_remoteLorririaMultiSpanCellTable.getSelectedRowCount() > 0) {
			int local = m_localLorririaMultiSpanCellTable.getSelectedRow();
			int remote = m_remoteLorririaMultiSpanCellTable.getSelectedRow();
			// In both source tables, column 0 holds the Symmetrix name and column 1 holds the
			// device.
			LorririaTableUserObject m_localLorririaTableUserObject = (LorririaTableUserObject) m_localLorririaMultiSpanCellTable.getValueAt(local, 0);
			LorririaTableUserObject m_remoteLorririaTableUserObject = (LorririaTableUserObject) m_remoteLorririaMultiSpanCellTable
					.getValueAt(remote, 0);
			LorririaTableUserObject m_local1LorririaTableUserObject = (LorririaTableUserObject) m_localLorririaMultiSpanCellTable.getValueAt(
					local, 1);
			LorririaTableUserObject m_remote1LorririaTableUserObject = (LorririaTableUserObject) m_remoteLorririaMultiSpanCellTable.getValueAt(
					remote, 1);


			// getRowCount() is never negative, so this always reads row 0; the blank starting row
			// keeps that read in range.
			if (m_selectedLorririaMultiSpanCellTable.getRowCount() >= 0) {

				LorririaTableUserObject m_selectedLorririaTableUserObject = (LorririaTableUserObject) m_selectedLorririaMultiSpanCellTable.getValueAt(
						0, 1);
				LorririaTableUserObject m_selectedTgtLorririaTableUserObject = (LorririaTableUserObject) m_selectedLorririaMultiSpanCellTable
						.getValueAt(0, 4);

				// The duplicate test compares only the two device names, ignoring case; the
				// Symmetrix columns are not compared.
				if (m_selectedLorririaTableUserObject.getDisplayString().equalsIgnoreCase(
						m_local1LorririaTableUserObject.getDisplayString())
						&& m_selectedTgtLorririaTableUserObject.getDisplayString().equalsIgnoreCase(
								m_remote1LorririaTableUserObject.getDisplayString())) {
					EccOptionPane.showMessageDialog(this, "Remote Device is already paired", "SRDF Device Defination",
							JOptionPane.INFORMATION_MESSAGE);
				}
				else {
					// The cell order here must match m_vecselectedTableColumn, because
					// toggleImage, Execute and the duplicate test read columns 1 to 4 by index.
					Vector m_vec1 = new Vector();
					Vector m_vecTemp1 = new Vector();
					m_vec1.add(m_localLorririaTableUserObject);
					m_vec1.add(m_local1LorririaTableUserObject);
					LorririaTableUserObject img = getImageObject();
					m_vec1.add(img);
					LorririaTableUserObject imgemp = getEmptyObject();
					m_vec1.add(imgemp);
					m_vec1.add(m_remote1LorririaTableUserObject);
					m_vec1.add(m_remoteLorririaTableUserObject);
					m_vecTemp1.add(m_vec1);

					LorririaAttributiveCellTableModel l_lorririaAttributiveCellTableModel = (LorririaAttributiveCellTableModel) m_selectedLorririaMultiSpanCellTable
							.getModel();
					// A one-row data vector replaces whatever pair was there.
					l_lorririaAttributiveCellTableModel.setDataVector(m_vecTemp1, m_vecselectedTableColumn);
					// Renderers go back onto the current columns after setDataVector, now with
					// isEmptyTable false so that clicking the dot can toggle it.
					for (int k = 0; k < m_vecselectedTableColumn.size(); k++) {

						m_selectedLorririaMultiSpanCellTable.getColumnModel().getColumn(k).setCellRenderer(
								new EccSelectedTableCellRenderer(this, false));
					}

					MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
					Enumeration enum1 = m_selectedLorririaMultiSpanCellTable.getColumnModel().getColumns();
					while (enum1.hasMoreElements()) {
						((TableColumn) enum1.nextElement()).setHeaderRenderer(renderer);
					}

					CommonClass.calcColumnWidths(m_selectedLorririaMultiSpanCellTable);
					m_selectedLorririaMultiSpanCellTable.getTableHeader().setReorderingAllowed(true);

					l_lorririaAttributiveCellTableModel.fireTableDataChanged();

					// Enabling Remove records that a pair exists; Execute checks it.
					m_jbtnRemove.setEnabled(true);
					m_jbtnLocal.setEnabled(true);
					m_jbtnRemote.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Resets the selected table to its blank starting row, using the data vector of a fresh
	 * getDataforTable call with no tree, and puts the renderers and header renderers back. It then
	 * disables Remove and both Invalidate buttons, so Execute returns at once until a new pair is
	 * added.
	 */
	void btnRemove_actionPerformed(ActionEvent e) {
		JTableInformationDAO l_JTableInformationDAO = getDataforTable(m_vecselectedTableColumn, null);
		LorririaAttributiveCellTableModel l_lorririaAttributiveCellTableModel = (LorririaAttributiveCellTableModel) m_selectedLorririaMultiSpanCellTable
				.getModel();
		l_lorririaAttributiveCellTableModel.setDataVector(l_JTableInformationDAO.getDataVector(), m_vecselectedTableColumn);
		for (int k = 0; k < m_vecselectedTableColumn.size(); k++) {
			m_selectedLorririaMultiSpanCellTable.getColumnModel().getColumn(k).setCellRenderer(
					new EccSelectedTableCellRenderer(this, true));
		}

		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
		Enumeration enum1 = m_selectedLorririaMultiSpanCellTable.getColumnModel().getColumns();
		while (enum1.hasMoreElements()) {
			((TableColumn) enum1.nextElement()).setHeaderRenderer(renderer);
		}

		// The selected table switches from row to column selection, and no other method here
		// switches it back.
		m_selectedLorririaMultiSpanCellTable.setRowSelectionAllowed(false);
		m_selectedLorririaMultiSpanCellTable.setColumnSelectionAllowed(true);
		CommonClass.calcColumnWidths(m_selectedLorririaMultiSpanCellTable);

		l_lorririaAttributiveCellTableModel.fireTableDataChanged();

		m_jbtnRemove.setEnabled(false);
		m_jbtnLocal.setEnabled(false);
		m_jbtnRemote.setEnabled(false);
	}

	/**
	 * Rebuilds the single pair row with the invalidate marker placed from the clicked cell, so
	 * exactly one of columns 2 and 3 ends up holding the dot. The row is built from the rows
	 * currently selected in the local and remote tables, not from the stored pair, so both must
	 * still have a selected row; co must be 2 or 3. Example: co 2 with the dot already there gives
	 * [empty, dot], moving it to Invalidate Remote; co 3 without the dot gives the same.
	 */
	private void toggleImage(int ro, int co) {
		int local = m_localLorririaMultiSpanCellTable.getSelectedRow();
		int remote = m_remoteLorririaMultiSpanCellTable.getSelectedRow();
		LorririaTableUserObject m_localLorririaTableUserObject = (LorririaTableUserObject) m_localLorririaMultiSpanCellTable.getValueAt(local, 0);
		LorririaTableUserObject m_remoteLorririaTableUserObject = (LorririaTableUserObject) m_remoteLorririaMultiSpanCellTable.getValueAt(remote, 0);
		LorririaTableUserObject m_local1LorririaTableUserObject = (LorririaTableUserObject) m_localLorririaMultiSpanCellTable.getValueAt(local, 1);
		LorririaTableUserObject m_remote1LorririaTableUserObject = (LorririaTableUserObject) m_remoteLorririaMultiSpanCellTable.getValueAt(remote,
				1);
		Vector m_vec = new Vector();
		Vector m_vecTemp = new Vector();
		m_vec.add(m_localLorririaTableUserObject);
		m_vec.add(m_local1LorririaTableUserObject);
		// The clicked cell's current state decides the new placement below.
		LorririaTableUserObject clickedCell = (LorririaTableUserObject) m_selectedLorririaMultiSpanCellTable.getValueAt(ro, co);
		if (co == 2) {
			if (isContainImage(clickedCell)) {
				LorririaTableUserObject emp = getEmptyObject();
				m_vec.add(emp);
				LorririaTableUserObject img = getImageObject();
				m_vec.add(img);
			}
			else {
				LorririaTableUserObject img = getImageObject();
				m_vec.add(img);
				LorririaTableUserObject emp = getEmptyObject();
				m_vec.add(emp);
			}
		}
		if (co == 3) {
			if (isContainImage(clickedCell)) {
				LorririaTableUserObject img = getImageObject();
				m_vec.add(img);
				LorririaTableUserObject emp = getEmptyObject();
				m_vec.add(emp);
			}
			else {
				LorririaTableUserObject emp = getEmptyObject();
				m_vec.add(emp);
				LorririaTableUserObject img = getImageObject();
				m_vec.add(img);
			}
		}
		m_vec.add(m_remote1LorririaTableUserObject);
		m_vec.add(m_remoteLorririaTableUserObject);
		m_vecTemp.add(m_vec);

		LorririaAttributiveCellTableModel l_lorririaAttributiveCellTableModel = (LorririaAttributiveCellTableModel) m_selectedLorririaMultiSpanCellTable
				.getModel();
		// As in Add, the single rebuilt row replaces the table content, and renderers and headers
		// are then reinstalled.
		l_lorririaAttributiveCellTableModel.setDataVector(m_vecTemp, m_vecselectedTableColumn);
		for (int k = 0; k < m_vecselectedTableColumn.size(); k++) {
			m_selectedLorririaMultiSpanCellTable.getColumnModel().getColumn(k).setCellRenderer(
					new EccSelectedTableCellRenderer(this, false));
		}

		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
		Enumeration enum1 = m_selectedLorririaMultiSpanCellTable.getColumnModel().getColumns();
		while (enum1.hasMoreElements()) {
			((TableColumn) enum1.nextElement()).setHeaderRenderer(renderer);
		}

		CommonClass.calcColumnWidths(m_selectedLorririaMultiSpanCellTable);
		l_lorririaAttributiveCellTableModel.fireTableDataChanged();
	}

	/**
	 * Builds the marker cell: the big_dot image with an orientation set and no display string. The
	 * non-null orientation is what makes EccSelectedTableCellRenderer centre it.
	 */
	private LorririaTableUserObject getImageObject() {
		LorririaTableUserObject img = new LorririaTableUserObject();
		img.setImageUrl("images/alerts/big_dot.gif");
		img.setOrientation("center");
		return img;
	}

	/**
	 * A cell with nothing set, used for the unmarked invalidate column.
	 */
	private LorririaTableUserObject getEmptyObject() {
		LorririaTableUserObject emp = new LorririaTableUserObject();
		return emp;
	}

	/**
	 * A cell is marked only when its image URL equals the big_dot path, case ignored; a null cell,
	 * a cell with no image, or one with any other image is unmarked.
	 */
	private boolean isContainImage(LorririaTableUserObject cell) {
		if (cell == null) {
			return false;
		}
		if (cell.getImageUrl() != null) {
			if (cell.getImageUrl().equalsIgnoreCase("images/alerts/big_dot.gif")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Does nothing when column 2 already holds the dot; otherwise toggleImage moves the dot there,
	 * which needs both source selections still in place.
	 */
	void btnLocal_actionPerformed(ActionEvent e) {
		LorririaTableUserObject currentObj = (LorririaTableUserObject) m_selectedLorririaMultiSpanCellTable.getValueAt(0, 2);
		if (!isContainImage(currentObj)) {
			toggleImage(0, 2);
		}
	}

	/**
	 * Does nothing when column 3 already holds the dot; otherwise toggleImage moves the dot there,
	 * with the same need for both source selections.
	 */
	void btnRemote_actionPerformed(ActionEvent e) {
		LorririaTableUserObject currentObj = (LorririaTableUserObject) m_selectedLorririaMultiSpanCellTable.getValueAt(0, 3);
		if (!isContainImage(currentObj)) {
			toggleImage(0, 3);
		}

	}

	void lblPrint_actionPerformed(ActionEvent e) {
		EccPrintUtilities.printComponent(this);
	}

	void lblPreview_actionPerformed(ActionEvent e) {
		new EccPrintPreview(this);
	}

	void lblExport_actionPerformed(ActionEvent e) {
		new EccPrintExport(this);
	}

	/**
	 * Prints the whole dialog as one page. Any pageIndex of 1 or more returns NO_SUCH_PAGE, and
	 * page 0 paints the dialog at screen size, with the origin moved to the printable area and no
	 * scaling.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		if (pageIndex >= 1) {
			return Printable.NO_SUCH_PAGE;
		}

		Graphics2D g2d = (Graphics2D) g;
		g2d.translate(pf.getImageableX(), pf.getImageableY());
		this.paint(g);
		return Printable.PAGE_EXISTS;
	}

	/**
	 * Header renderer that shows a header value as a centred list, one line per comma-separated
	 * part; "Invalidate,Local" shows as Invalidate above Local. The list's default cell renderer
	 * is a JLabel, which the cast relies on to centre the text.
	 */
	static class EccMultiLineHeaderRenderer extends JList implements javax.swing.table.TableCellRenderer {

		private final EccSRDFDeviceDefinitionShowSelectedDlg dialog;

		public EccMultiLineHeaderRenderer(EccSRDFDeviceDefinitionShowSelectedDlg dialog) {

			this.dialog = dialog;
			setOpaque(true);
			setForeground(Color.white);
			setBackground(new Color(106, 98, 148));
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			ListCellRenderer renderer = getCellRenderer();
			((JLabel) renderer).setHorizontalAlignment(SwingConstants.CENTER);
			setCellRenderer(renderer);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			// The header follows the table's font, and a null value gives an empty list.
			setFont(table.getFont());
			String str = (value == null) ? "" : value.toString();
			StringTokenizer st = new StringTokenizer(str, ",");
			Vector tempVector = new Vector();
			while (st.hasMoreTokens()) {
				tempVector.addElement(st.nextToken());
			}

			setListData(tempVector);
			return this;
		}
	}

	/**
	 * Cell renderer for the selected-pairs table. m_isEmptyTable is true while only the blank row
	 * is shown, and it blocks the toggle branch below.
	 */
	static class EccSelectedTableCellRenderer extends JLabel implements TableCellRenderer {

		private final EccSRDFDeviceDefinitionShowSelectedDlg dialog;
		boolean m_isEmptyTable = true;

		public EccSelectedTableCellRenderer(EccSRDFDeviceDefinitionShowSelectedDlg dialog, boolean isEmptyTable) {
			this.dialog = dialog;
			setOpaque(true);
			setBorder(null);
			m_isEmptyTable = isEmptyTable;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean focused, int row,
				int column) {

			try {
				Vector m_vTableData = ((LorririaAttributiveCellTableModel) table.getModel()).getDataVector();

				LorririaTableUserObject cellData1 = (LorririaTableUserObject) value;
				String sImg = ((LorririaTableUserObject) ((Vector) m_vTableData.elementAt(row)).elementAt(0)).getImageUrl();
				// A set orientation, as on the marker cell, centres both text and icon.
				if (cellData1.getOrientation() != null) {
					setText(cellData1.getDisplayString());
					setHorizontalAlignment(SwingConstants.CENTER);
					setHorizontalTextPosition(SwingConstants.CENTER);
				}
				else {
					setText(cellData1.getDisplayString());
				}
				if (cellData1.getImageUrl() != null) {
					setIcon(new ImageIcon(cellData1.getImageUrl()));
				}
				else {
					setIcon(null);
				}
				setToolTipText(cellData1.getDisplayString());
				// A focused cell with text gets the purple highlight. A focused, selected cell
				// whose display string is blank, in a table that holds a pair, leads to the toggle
				// branch. Anything else is drawn black on white with no border.
				if (focused && !cellData1.getDisplayString().trim().equalsIgnoreCase("")) {

					setBackground(new Color(143, 129, 202));
					setForeground(Color.white);
					setBorder(BorderFactory.createEmptyBorder());

				}
				else if (focused && (isSelected && table.isRowSelected(row)) && cellData1.getDisplayString().trim().equalsIgnoreCase("")
						&& !m_isEmptyTable) {
					// The renderer passes its own row and column, so clicking the marked cell
					// moves the dot to the other invalidate column. toggleImage replaces the model
					// data and fires a change, which repaints the table. This branch sets no
					// colours, so the label keeps those from its previous use.
					if (dialog.isContainImage(cellData1)) {

						dialog.toggleImage(row, column);
					}
				}
				else {
					setBackground(Color.white);
					setForeground(Color.black);
					setBorder(BorderFactory.createEmptyBorder());
				}
			}
			catch (Exception e) {
				// Any exception, such as a failed cast, is dropped, and the label is returned as
				// last configured.
				e.getStackTrace();
			}

			return this;
		}

	}

	/**
	 * Renderer for the local and remote device tables. Its colours depend only on selection and
	 * focus, and it ignores the row colours that getDataforTable stored in each cell.
	 */
	static class EccTableSelectionCellRenderer extends JLabel implements TableCellRenderer {
		private final EccSRDFDeviceDefinitionShowSelectedDlg dialog;
		int i_iRowColor = 0;

		public EccTableSelectionCellRenderer(EccSRDFDeviceDefinitionShowSelectedDlg dialog) {
			this.dialog = dialog;
			setOpaque(true);
			setBorder(null);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean focused, int row,
				int column) {
			try {
				Vector tableVec = ((LorririaAttributiveCellTableModel) table.getModel()).getDataVector();
				Vector rowVec = (Vector) tableVec.elementAt(row);
				LorririaTableUserObject cellData1 = (LorririaTableUserObject) value;
				setText(cellData1.getDisplayString());
				if (cellData1.getImageUrl() != null) {
					setIcon(new ImageIcon(cellData1.getImageUrl()));
				}
				else {
					setIcon(null);
				}
				setToolTipText(cellData1.getDisplayString());
				boolean isRowSelected = table.isRowSelected(row);

				// The two ifs are independent. An image cell that matches this first one keeps
				// navy, because the else-if chain below belongs to the second if and none of its
				// branches match that cell.
				if ((isSelected && focused) && (isRowSelected) && cellData1.getImageUrl() != null) {
					setBackground(new Color(0, 0, 80));
					setForeground(Color.white);
				}
				if ((isSelected && focused) && (isRowSelected) && cellData1.getImageUrl() == null) {
					setBackground(new Color(143, 129, 202));
					setForeground(Color.white);
				}
				else if (!isSelected && !focused && !isRowSelected) {

					// Example: row 3 gives 3 % 2 = 1, so it is drawn (239, 239, 239), and row 4 is
					// white.
					if (row % 2 == 0) {
						setBackground(new Color(255, 255, 255));
					}
					else {
						setBackground(new Color(239, 239, 239));
					}

					setForeground(Color.black);
				}
				else if (!focused && isRowSelected) {

					// Selected row without focus. Combinations no branch covers, such as a focused
					// cell that is not selected, keep the colours left from the label's previous
					// use.
					setBackground(new Color(143, 129, 202));
					setForeground(Color.white);
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}
			return this;
		}

	}

	/**
	 * Records the remote cell just selected and enables Add only when that cell has an image URL.
	 * Column 0 cells, which hold the Symmetrix name, have none, so selecting there disables Add.
	 */
	class EccRemoteSelectionListener implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {

			// Skips events fired while the selection is still adjusting, so the handler runs once
			// per settled change.
			if (e.getValueIsAdjusting()) {
				return;

			}

			// An empty selection changes neither the recorded device nor the Add button.
			if (!m_remoteListSelectionModel.isSelectionEmpty()) {
				int p = m_remoteLorririaMultiSpanCellTable.getSelectedRow();
				int currentCell = m_remoteLorririaMultiSpanCellTable.getSelectedColumn();
				LorririaTableUserObject remoteCell = (LorririaTableUserObject) m_remoteLorririaMultiSpanCellTable.getValueAt(p, currentCell);
				m_strRemoteDevice = remoteCell.getDisplayString();
				if (remoteCell.getImageUrl() != null) {
					m_jbtnAdd.setEnabled(true);
				}
				else {
					m_jbtnAdd.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Records the local cell just selected and always disables Add, so a new local choice needs a
	 * fresh remote selection before pairing. A local cell with an image URL also reveals the
	 * remote table.
	 */
	class EccLocalSelectionListener implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {

			// Skips events fired while the selection is still adjusting, so the handler runs once
			// per settled change.
			if (e.getValueIsAdjusting()) {
				return;

			}

			if (!m_localListSelectionModel.isSelectionEmpty()) {

				int currentRow = m_localLorririaMultiSpanCellTable.getSelectedRow();
				int currentCell = m_localLorririaMultiSpanCellTable.getSelectedColumn();
				// Repaints the remote table, whose renderer picks colours from focus and
				// selection.
				m_remoteLorririaMultiSpanCellTable.repaint();
				LorririaTableUserObject localCell = (LorririaTableUserObject) m_localLorririaMultiSpanCellTable.getValueAt(currentRow, currentCell);
				m_strLocalDevice = localCell.getDisplayString();
				m_jbtnAdd.setEnabled(false);
				if (localCell.getImageUrl() != null) {
					// Once shown, the remote table stays visible; later selections without an
					// image do not hide it.
					if (!m_jscrlRemote.isVisible()) {
						m_jscrlRemote.setVisible(true);
					}
				}

			}

		}

	}

}

/*
 * Shows a dialog listing the host devices of one host tree node, pairing the host with each device
 * in a two-column table. getHostDevices scans the node's children for ones named Host Devices,
 * ignoring case, and turns each child of those into a row of host cell and device cell, each with
 * a name and an icon. jbInit places the buttons and scroll pane with absolute bounds, builds the
 * table model from those rows and puts the table in the viewport. Print draws the table itself,
 * while Preview and Export act on the scroll pane. Cancel and Help go through small adapter
 * classes.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

public class EccViewHostDeviceDlg extends JDialog
{
	EcsMainFrame			m_ecsMainFrame;
	/**
	 * The host node whose name titles the dialog and fills the first column of every row.
	 */
	LorririaTreeXMLDAO			m_selectedLorririaTreeXMLDAO;
	JButton					m_jbtnPrint = new JButton();
	JButton					m_jbtnPreview = new JButton();
	JButton					m_jbtnExport = new JButton();
	JButton					m_jbtnCancel = new JButton();
	JButton					m_jbtnHelp = new JButton();
	JButton					m_jbtnRelationship = new JButton();
	JScrollPane				m_jscrlHostPane = new JScrollPane();
	/**
	 * Created in jbInit; the Print button prints this table rather than the scroll pane around it.
	 */
	LorririaMultiSpanCellTable	m_hostLorririaMultiSpanCellTable;

	/**
	 * selectedLorririaTreeXMLDAO must be non-null, since its name builds the title and every row.
	 */
	public EccViewHostDeviceDlg(EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO selectedLorririaTreeXMLDAO)
	{
		super(EcsMainFrame.getMainFrame());
		m_ecsMainFrame = ecsMainFrame;
		m_selectedLorririaTreeXMLDAO = selectedLorririaTreeXMLDAO;
		this.setTitle("Host Device for Host -" + m_selectedLorririaTreeXMLDAO.getName());
		this.setLocation(100, 100);
		getHostDevices();
		try
		{
			jbInit();
			// Shown last, so the size and contents are already set.
			this.setSize(515, 295);
			this.setVisible(true);
		}
		catch (Exception ex)
		{
			// A failing jbInit leaves the dialog unsized and never shown, with only a stack trace.
			ex.printStackTrace();
		}
	}

	/**
	 * Returns one row per child of each Host Devices node, in tree order, and each row is a
	 * two-element Vector of host cell then device cell. With no such node, or one without
	 * children, the result is empty and the table has no rows.
	 */
	private Vector getHostDevices()
	{
		Vector returnVector = new Vector();
		Enumeration enumChild = m_selectedLorririaTreeXMLDAO.children();
		while (enumChild.hasMoreElements())
		{
			LorririaTreeXMLDAO lorririaTreeXMLDAO = (LorririaTreeXMLDAO) enumChild.nextElement();
			// Null children and children with a null name are skipped rather than failing.
			if (lorririaTreeXMLDAO != null)
			{
				if (lorririaTreeXMLDAO.getName() != null && lorririaTreeXMLDAO.getName().equalsIgnoreCase("Host Devices"))
				{
					Enumeration enumHostDevice = lorririaTreeXMLDAO.children();
					while (enumHostDevice.hasMoreElements())
					{
						Vector vecRowData = new Vector();
						LorririaTreeXMLDAO childLorririaTreeXMLDAO = (LorririaTreeXMLDAO) enumHostDevice.nextElement();
						LorririaTableUserObject hostLorririaTableUserObject = new LorririaTableUserObject();
						// The host cell repeats in every row, so host H with devices D1 and D2
						// gives the rows (H, D1) and (H, D2).
						hostLorririaTableUserObject.setDisplayString(m_selectedLorririaTreeXMLDAO.getName());
						hostLorririaTableUserObject.setImageUrl(m_selectedLorririaTreeXMLDAO.getIcon());
						vecRowData.add(hostLorririaTableUserObject);

						LorririaTableUserObject childLorririaTableUserObject = new LorririaTableUserObject();
						childLorririaTableUserObject.setDisplayString(childLorririaTreeXMLDAO.getName());
						childLorririaTableUserObject.setImageUrl(childLorririaTreeXMLDAO.getIcon());
						vecRowData.add(childLorririaTableUserObject);

						returnVector.add(vecRowData);
					}
				}
			}
		}
		return returnVector;
	}

	private void jbInit() throws Exception
	{

		getContentPane().setLayout(null);

		m_jbtnPrint.setText("Print");
		m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.setBounds(new Rectangle(0, 223, 86, 18));
		// Anonymous handler that ignores the action command and prints the table directly, not the
		// scroll pane.
		m_jbtnPrint.addActionListener(new PrintActionHandler()
		{

			public void actionPerformed(ActionEvent ae)
			{

				EccPrintUtilities.printComponent(m_hostLorririaMultiSpanCellTable);

			}
		});

		m_jbtnPreview.setBounds(new Rectangle(70, 225, 100, 15));
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setBorderPainted(false);
		// Works because the action command defaults to the button text, Preview, which the base
		// handler checks.
		m_jbtnPreview.addActionListener(new PrintActionHandler(m_jscrlHostPane));
		m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
		m_jbtnExport.setText("Export");
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.setBounds(new Rectangle(149, 225, 93, 15));
		// Overrides the dispatch so Export always opens, with this handler drawing the scroll pane
		// as the Printable.
		m_jbtnExport.addActionListener(new PrintActionHandler(m_jscrlHostPane)
		{
			public void actionPerformed(ActionEvent ae)
			{
				EccPrintExport pExport = new EccPrintExport(this);
			}
		});
		m_jbtnCancel.setBounds(new Rectangle(251, 219, 71, 27));
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.addActionListener(new EccViewHostDevice_m_jbtnCancel_actionAdapter(this));
		m_jbtnHelp.setBounds(new Rectangle(434, 220, 70, 26));
		m_jbtnHelp.setHorizontalAlignment(SwingConstants.CENTER);
		m_jbtnHelp.setText("Help");
		m_jbtnHelp.addActionListener(new EccViewHostDevice_m_jbtnHelp_actionAdapter(this));

		m_jbtnRelationship.setText("Relationship ");
		m_jbtnRelationship.setBounds(new Rectangle(329, 220, 100, 27));
		// Disabled and given no listener, so it does nothing.
		m_jbtnRelationship.setEnabled(false);
		m_jscrlHostPane.setBorder(BorderFactory.createEmptyBorder());
		m_jscrlHostPane.setBounds(new Rectangle(16, 24, 470, 170));
		getContentPane().add(m_jscrlHostPane, null);
		getContentPane().add(m_jbtnHelp, null);
		getContentPane().add(m_jbtnPrint, null);
		getContentPane().add(m_jbtnPreview, null);
		getContentPane().add(m_jbtnExport, null);
		getContentPane().add(m_jbtnRelationship, null);
		getContentPane().add(m_jbtnCancel, null);
		// Rows must exist before the model is built; each row's two cells line up with the two
		// headers below.
		Vector vecRowData = getHostDevices();
		String []tableHeader = new String[]{"Host", "Host devices"};
		Vector vecTableHeader = new Vector();
		for (int itr = 0; itr < 2; ++itr)
		{
			vecTableHeader.add(tableHeader[itr]);
		}
		LorririaAttributiveCellTableModel lorririaAttributiveCellTableModel = new LorririaAttributiveCellTableModel(vecRowData, vecTableHeader);
		m_hostLorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(lorririaAttributiveCellTableModel);
		for (int itr = 0; itr < vecTableHeader.size(); ++itr)
		{
			m_hostLorririaMultiSpanCellTable
				.getColumnModel()
				.getColumn(itr)
				.setCellRenderer(new LorririaAttributiveCellRenderer(vecRowData, 2));
		}
		// The fixed widths of 130 and 348 add up to 478, a little over the 470-wide pane, so the
		// pane may scroll sideways.
		m_hostLorririaMultiSpanCellTable.getColumn(m_hostLorririaMultiSpanCellTable.getColumnName(0)).setPreferredWidth(130);
		m_hostLorririaMultiSpanCellTable.getColumn(m_hostLorririaMultiSpanCellTable.getColumnName(1)).setPreferredWidth(348);
		JTableHeader header = m_hostLorririaMultiSpanCellTable.getTableHeader();
		header.setForeground(Color.white);
		header.setBackground(new Color(115, 113, 148));
		m_hostLorririaMultiSpanCellTable.setBorder(null);
		m_hostLorririaMultiSpanCellTable.setAutoscrolls(true);
		// With auto-resize off, the table keeps the preferred widths above instead of fitting the
		// columns to the pane.
		m_hostLorririaMultiSpanCellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_jscrlHostPane.setBackground(Color.white);
		m_jscrlHostPane.getViewport().add(m_hostLorririaMultiSpanCellTable, null);

	}

	/**
	 * Reached through EccViewHostDevice_m_jbtnHelp_actionAdapter when Help is pressed.
	 */
	void m_jbtnHelp_actionPerformed(ActionEvent e)
	{
		com.lorriria.ecs.client.common.CommonClass.showHelp();
	}

	/**
	 * Reached through EccViewHostDevice_m_jbtnCancel_actionAdapter; closes and releases the
	 * dialog.
	 */
	void m_jbtnCancel_actionPerformed(ActionEvent e)
	{
		this.dispose();
	}
}

/*
 * Shows a small modal "Progress View" dialog with a message label and an OK button, and uses it as
 * the point where a performance table is taken down again. The OK button, through its action
 * adapter, and the close box, when the EcsMainFrame constructor was used, both pass the panel and
 * map stored by setData to EccPerformanceDisplay.populatePerformanceRemoveInfo. OK then disposes
 * the dialog. setData must therefore be called before the dialog is shown, or the removal receives
 * null for both arguments.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class EccPerformanceDialog extends JDialog {
	JPanel m_DiagPnl = new JPanel();
	GridBagLayout m_gridBagLayout1 = new GridBagLayout();

	JButton m_jbutOk = new JButton();

	JLabel m_jlblMsg = new JLabel();

	HashMap m_hm;
	LorriRiaSplittablePanel m_rightPanel;

	/**
	 * A separate display instance is enough here, because populatePerformanceRemoveInfo reads the
	 * table id again from the map it is given rather than from earlier state.
	 */
	EccPerformanceDisplay m_PopulatePerformanceData = new EccPerformanceDisplay();
	/**
	 * Only this constructor registers the window-closing hook. With the no-argument constructor
	 * the close box just disposes the dialog and leaves the table in place.
	 */
	public EccPerformanceDialog(EcsMainFrame parent) {
		super(parent);
		try {
			// A failure while building the components is only printed, and construction continues
			// with a partly built dialog.
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				m_PopulatePerformanceData.populatePerformanceRemoveInfo(m_rightPanel, m_hm);
			}
		});
	}
	public EccPerformanceDialog() {

		try {
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the panel and map that the OK handler and the closing hook later pass to the removal;
	 * call this before show().
	 */
	public void setData( LorriRiaSplittablePanel rightPanel , HashMap hm) {
		
		this.m_rightPanel = rightPanel;
		this.m_hm = hm;
		
	}
	private void jbInit() throws Exception {
		m_DiagPnl.setLayout(m_gridBagLayout1);
		m_DiagPnl.setBackground(SystemColor.menu);
		m_DiagPnl.setEnabled(true);
		m_DiagPnl.setAlignmentX((float) 0.5);
		m_DiagPnl.setAlignmentY((float) 0.5);
		m_DiagPnl.setDebugGraphicsOptions(0);
		m_DiagPnl.setDoubleBuffered(true);
		m_DiagPnl.setMaximumSize(new Dimension(200, 200));
		m_DiagPnl.setMinimumSize(new Dimension(200, 200));
		m_DiagPnl.setNextFocusableComponent(this);
		m_DiagPnl.setPreferredSize(new Dimension(200, 200));
		m_DiagPnl.setRequestFocusEnabled(true);
		m_DiagPnl.setToolTipText("");
		m_DiagPnl.setActionMap(null);
		getContentPane().setBackground(SystemColor.control);
		setContentPane(m_DiagPnl);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setForeground(Color.black);
		// Modal, so the show() call in EccPerformanceDisplay.populatePerformanceInfo blocks until
		// the dialog is closed or OK is pressed.
		setModal(true);
		setResizable(true);
		setTitle("Progress View");

		this.setSize(300, 120);

		m_jbutOk.setForeground(Color.black);
		m_jbutOk.setAlignmentX(0.0F);
		m_jbutOk.setAlignmentY(0.5F);

		m_jbutOk.setBorder(BorderFactory.createRaisedBevelBorder());
		m_jbutOk.setMaximumSize(new Dimension(30, 18));
		m_jbutOk.setMinimumSize(new Dimension(30, 18));
		m_jbutOk.setOpaque(true);
		m_jbutOk.setPreferredSize(new Dimension(30, 18));
		m_jbutOk.setActionCommand("OK");

		m_jbutOk.setFocusPainted(false);
		m_jbutOk.setHorizontalAlignment(SwingConstants.CENTER);
		m_jbutOk.setMnemonic('O');

		m_jbutOk.setSelected(false);
		m_jbutOk.setText("OK");
		m_jbutOk.addActionListener(new EccPerformanceDialog_m_jbutOk_actionAdapter(this));

		m_jlblMsg.setMaximumSize(new Dimension(150, 18));
		m_jlblMsg.setMinimumSize(new Dimension(150, 18));
		m_jlblMsg.setPreferredSize(new Dimension(150, 18));
		m_jlblMsg.setRequestFocusEnabled(false);
		m_jlblMsg.setToolTipText("");
		m_jlblMsg.setText("No Device was Selected");

		// The label takes row 0 across two columns, and the button sits in column 1 of row 1,
		// under the right half; the button's internal padding of 30 by 10 makes it larger than its
		// 30 by 18 preferred size.
		m_DiagPnl.add(
			m_jlblMsg,
			new GridBagConstraints(
				0,
				0,
				2,
				1,
				0.0,
				0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(10, 20, 20, 10),
				0,
				0));
		m_DiagPnl.add(
			m_jbutOk,
			new GridBagConstraints(
				1,
				1,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(10, 0, 10, 0),
				30,
				10));

		// Centres the dialog on the screen of its graphics configuration, which depends on setSize
		// having run first; a 1920 by 1080 screen and the 300 by 120 size give (810, 480).
		Rectangle r = this.getGraphicsConfiguration().getBounds();
		this.setLocation((int) (r.getWidth() - this.getWidth()) / 2, (int) (r.getHeight() - this.getHeight()) / 2);
	}

	/**
	 * The table is removed before dispose, so the focused panel is already updated when the dialog
	 * closes.
	 */
	void m_jbutOk_actionPerformed(ActionEvent e) {
		m_PopulatePerformanceData.populatePerformanceRemoveInfo(m_rightPanel, m_hm);
		this.dispose();
	}
	
}

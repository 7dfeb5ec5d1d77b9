/*
 * A modal dialog for a time finder split: it loads a device table from an XML file, offers split
 * options as check boxes, and asks for confirmation when Execute is pressed. Confirming disables
 * Execute and Cancel and starts a daemon thread, and sets the main frame's TimeFinderMode at once.
 * The thread waits about four seconds, then on the event thread reports success, relabels every
 * row of the table shared through TimeFinder as Split, and hides the dialog. The constructor must
 * build the table before the layout, since the layout configures the scroll pane the table setup
 * creates.
 */
package com.lorriria.ecs.client.customUI.target.TimeFinder;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

/**
 * The dialog is also its own worker: run executes on the thread started by callTimeFinder, not on
 * the event thread.
 */
public class TimeFinderSplit extends JDialog implements Runnable
{

	/**
	 * Created and started only by callTimeFinder; stop sets it back to null after hiding the
	 * dialog.
	 */
	public Thread runner = null;
	public String mode = "";
	/**
	 * sXmlPath is fixed by populateTableValues to the split table's XML file.
	 */
	private String sXmlPath = "", sTableHead="";
	private JTableInformationDAO dataObject;
	private String sTreeNodeID = "";
	private CommonClass common = new CommonClass();

	GridLayout gridLayout1 = new GridLayout();
	LorririaMultiSpanCellTable jTimeFinderTable = null;
	JScrollPane jTimeFinderScrollPane = null;
	JCheckBox jRemoteDataCheckBox = new JCheckBox();
	JCheckBox jInstantCheckBox = new JCheckBox();
	JCheckBox jReverseCheckBox = new JCheckBox();
	JCheckBox jTargetNotCheckBox = new JCheckBox();
	ImageIcon icon = new ImageIcon("images/print.gif");
	ImageIcon sendPrintIcon = new ImageIcon("images/sendprint.gif");
	JLabel jPrintLabel = new JLabel(icon);
	JLabel jExportLabel = new JLabel(sendPrintIcon);
	public JButton jExecuteButton = new JButton();
	public JButton jCancelButton = new JButton();
	JButton jHelpButton = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JCheckBox jBypassCheckBox = new JCheckBox();
	private JCheckBox jSymForceCheckBox = new JCheckBox();
	private JCheckBox jDifferentialCheckBox = new JCheckBox();
	private JCheckBox jForceCheckBox = new JCheckBox();

	EcsMainFrame parent;

	/**
	 * Set true by run once the shared rows are relabelled; callTimeFinder reads it right after
	 * starting the thread, so a first Execute sets finishFirstSplit and only a later Execute after
	 * a finished run sets Split.
	 */
	boolean tableShowing = false;
	/**
	 * Any exception during setup is reported and dropped here, so the dialog can be left only partly built.
	 */
	public TimeFinderSplit(EcsMainFrame parent)
	{
		super(parent);
		try
		{
			// The dialog has a fixed size and position and cannot be resized (see jbInit).
			this.setSize(420,360);
			this.setLocation(325,200);
			this.setModal(true);
			this.parent = parent;
			jbInit();
		}
		catch (Exception exception)
		{
			System.out.println("Error in TimeFinderSplit " + exception);
		}
	}

	private void jbInit() throws Exception
	{
		// Must come first: populateTableValues creates jTimeFinderScrollPane, which the lines
		// below configure; if the XML file is missing it returns before that, the scroll pane
		// stays null, and the resulting exception ends jbInit in the constructor's catch.
		this.populateTableValues();
		this.getContentPane().setLayout(gridBagLayout1);
		jRemoteDataCheckBox.setText("Remote data copy");
		jRemoteDataCheckBox.setBackground(new Color(204, 204, 204));
		jInstantCheckBox.setText("Instant split");
		jInstantCheckBox.setBackground(new Color(204, 204, 204));
		jReverseCheckBox.setText("Reverse split");
		jReverseCheckBox.setBackground(new Color(204, 204, 204));
		jTargetNotCheckBox.setText("Target not ready");
		jTargetNotCheckBox.setBackground(new Color(204, 204, 204));
		jPrintLabel.setForeground(Color.black);
		jPrintLabel.setToolTipText("print");
		jPrintLabel.setText("Print");
		jExportLabel.setForeground(Color.black);
		jExportLabel.setText("Export");
		jExecuteButton.setBackground(new Color(204, 204, 204));
		jExecuteButton.setText("Execute");
		jExecuteButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jExecuteButton_actionPerformed(e);
			}
		});
		jCancelButton.setBackground(new Color(204, 204, 204));
		jCancelButton.setMaximumSize(new Dimension(70, 27));
		jCancelButton.setMinimumSize(new Dimension(70, 27));
		jCancelButton.setPreferredSize(new Dimension(70, 27));
		jCancelButton.setText("Cancel");
		jCancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jCancelButton_actionPerformed(e);
			}
		});
		jHelpButton.setBackground(new Color(204, 204, 204));
		jHelpButton.setMaximumSize(new Dimension(30, 27));
		jHelpButton.setMinimumSize(new Dimension(30, 27));
		jHelpButton.setPreferredSize(new Dimension(30, 27));
		jHelpButton.setText("Help");
		jHelpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jHelpButton_actionPerformed(e);
			}
		});
		this.getContentPane().setBackground(new Color(204, 204, 204));
		this.setForeground(Color.black);
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("Time Finder Split");
		jTimeFinderScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jTimeFinderScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jTimeFinderScrollPane.getViewport().setBackground(Color.white);
		jTimeFinderScrollPane.setMaximumSize(new Dimension(359, 185));
		jTimeFinderScrollPane.setMinimumSize(new Dimension(359, 185));
		jTimeFinderScrollPane.setPreferredSize(new Dimension(359, 185));
		jBypassCheckBox.setText("Bypass lock");
		jSymForceCheckBox.setText("Sym force");
		// Differential is the only option selected when the dialog opens.
		jDifferentialCheckBox.setSelected(true);
		jDifferentialCheckBox.setText("Differential");
		jForceCheckBox.setText("Force");
		// The grid runs as follows: row 0 holds the table across five columns with all the spare
		// weight; rows 1 to 4 hold the check boxes in two columns; row 6 holds Print, Export,
		// Execute, Cancel and Help.
		getContentPane().add(jTimeFinderScrollPane, new GridBagConstraints(0, 0, 5, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 4, 0, 76), 323, 28));
		getContentPane().add(jReverseCheckBox, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 2, 2), 13, -7));
		getContentPane().add(jTargetNotCheckBox, new GridBagConstraints(1, 4, 5, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 2, 22), 0, -7));
		// The negative left inset pulls Cancel toward Execute, and the negative internal padding
		// shrinks the buttons below their preferred height.
		getContentPane().add(jCancelButton, new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, -20, 2, 5), 5, -7));
		getContentPane().add(jPrintLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 13), 10, -1));
		getContentPane().add(jExportLabel, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, -26, 0, 0), 15, -1));
		getContentPane().add(jExecuteButton, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 1, 29), 2, -8));
		getContentPane().add(jHelpButton, new GridBagConstraints(4, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 3, 1, 2), 52, -7));
		getContentPane().add(jRemoteDataCheckBox, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 2, 0), -2, -5));
		getContentPane().add(jInstantCheckBox, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 2, 21), 23, -4));
		getContentPane().add(jBypassCheckBox, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 4, 2, 0), 0, 0));
		getContentPane().add(jSymForceCheckBox, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 0), 0, 0));
		getContentPane().add(jForceCheckBox, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 2, 0), 0, 0));
		getContentPane().add(jDifferentialCheckBox, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 2, 0), 0, 0));
	}

	/**
	 * Runs on runner, which hands the cursor, message and table updates to the event thread. It
	 * shows a wait cursor for about four seconds, reports success, then marks every row of
	 * TimeFinder.vecRowData as split.
	 */
	public void run()
	{
		int count = 0;
		// This local shadows the parent field and refers to this dialog, not the main frame.
		final JDialog parent = (JDialog)this;
		try
		{
			// invokeAndWait blocks runner until the event thread has set the wait cursor.
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					parent.setCursor(new java.awt.Cursor(Cursor.WAIT_CURSOR));
				}
			});
			// Four passes of 1000 ms give about four seconds; sleep is static and pauses the
			// calling thread, which here is runner.
			while (count < 4)
			{
				count++;
				runner.sleep(1000);
			}
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					parent.setCursor(Cursor.getDefaultCursor());
					String errorString = "" ;
					// The message box is modal, so the row update below waits until the user
					// closes it.
					JOptionPane.showMessageDialog(TimeFinderSplit.this, "Success.", "Time Finder Split",JOptionPane.INFORMATION_MESSAGE);
					if(TimeFinder.vecRowData != null)
					{
						Vector errorVec = new Vector();
						errorVec = TimeFinder.vecRowData;
						LorririaTableUserObject tabObj;
						for(int x=0; x < TimeFinder.vecRowData.size(); x++)
						{
							// Each row must be a Vector holding an LorririaTableUserObject at index 5, or the
							// cast fails and the loop ends in the catch below.
							tabObj = (LorririaTableUserObject)(((Vector)TimeFinder.vecRowData.elementAt(x)).elementAt(5));
							tabObj.setDisplayString("Split");
							((Vector)TimeFinder.vecRowData.elementAt(x)).set(5, tabObj);
						}
						tableShowing = true;
						((LorririaAttributiveCellTableModel)(TimeFinder.tableTop.getModel())).setDataVector(TimeFinder.vecRowData,TimeFinder.vecColumns);
						// Every column then gets a renderer bound to the updated rows, with 2
						// passed as in populateTableValues, and a 100-pixel minimum and preferred
						// width.
						for (int k = 0; k < TimeFinder.vecColumns.size(); k++)
						{
							TimeFinder.tableTop.getColumnModel().getColumn(k).setCellRenderer(
									new LorririaAttributiveCellRenderer(TimeFinder.vecRowData, 2));
							TimeFinder.tableTop.getColumnModel().getColumn(k).setMinWidth(100);
							TimeFinder.tableTop.getColumnModel().getColumn(k).setPreferredWidth(100);
						}
					}
					// runner waits in invokeAndWait, so runner.isAlive() holds and stop hides the dialog.
					TimeFinderSplit.this.stop();
				}
			});
		}
		catch(Exception e)
		{
			// Also catches failures from inside the event-thread block, which invokeAndWait
			// rethrows wrapped as an InvocationTargetException; the dialog then stays visible.
			System.out.println("timer error is "+e);
		}
	}

	void jExecuteButton_actionPerformed(ActionEvent e)
	{
		callTimeFinder();
	}
	/**
	 * Runs on the event thread; only OK starts the worker.
	 */
	private void callTimeFinder()
	{
		String errorString = "";

		int response = JOptionPane.showConfirmDialog(this,
													 "Listed devices(s) do not belong to any group." +
													 "\nDo you want to continue?", "Time Finder Split",
													 JOptionPane.OK_CANCEL_OPTION,
													 JOptionPane.QUESTION_MESSAGE);
		// Cancel or closing the box does nothing.
		if (response == JOptionPane.OK_OPTION) //ok
		{
			// Both buttons are disabled before the thread starts, so this dialog cannot launch a
			// second runner while one is waiting.
			jExecuteButton.setEnabled(false);
			jCancelButton.setEnabled(false);
			runner = new Thread(this, "start thread");
			// As a daemon the thread does not keep the JVM running if the application exits during
			// the wait.
			runner.setDaemon(true);
			runner.start();
			// The mode is chosen immediately, before run has updated any rows.
			if(tableShowing)
				parent.TimeFinderMode = "Split";
			else
				parent.TimeFinderMode = "finishFirstSplit";
		}
		else{
			return;
		}
	}
	/**
	 * Hides the dialog only while runner is alive; hiding a modal dialog also returns from the
	 * setVisible(true) call that showed it.
	 */
	public void stop()
	{
		if (runner.isAlive())
		{
			try{
				runner = null;
				this.setVisible(false);
			}
			catch(Exception e){}
		}
	}

	/**
	 * Parses the XML into a pair whose element 0 is the column list and element 1 the row data,
	 * and wraps both in a new table model and scroll pane.
	 */
	public void populateTableValues()
	{
		String stateStatus          = "";
		String alertStatus          = "";
		LorririaAttributiveCellTableModel model = null;
		Vector columns = new Vector();
		Vector vecData = new Vector();
		try
		{
			sXmlPath = "xmlfiles/task/timefinder/tfsplit.xml";
			// When the file is absent, the table and scroll pane are never created.
			if(!common.isFileExists(sXmlPath))
				return;
			int[] sColumnNew = {0, 1};
			int[] sSpanCol = new int[1];
			sSpanCol[0] = 0;
			ParseTable parsetable = new ParseTable();
			// An empty type string is passed to parseTargetXML.
			String sType         = "";
			// sXmlPath was just assigned a non-empty path, so this branch is always taken.
			if(!sXmlPath.equalsIgnoreCase(""))
			{
				Vector retVal  = parsetable.parseTargetXML(parsetable.parseXml(sXmlPath), sType);
				// If parsing returns null, model stays null, columns stays empty, and no renderers
				// are set below.
				if (retVal != null)
				{
					columns = (Vector) retVal.elementAt(0);
					vecData = (Vector) retVal.elementAt(1);
					model   = new LorririaAttributiveCellTableModel(vecData, columns);
				}
			}
			jTimeFinderTable = new LorririaMultiSpanCellTable(model);
			jTimeFinderTable.getTableHeader().setReorderingAllowed(true);
			jTimeFinderScrollPane = new JScrollPane(jTimeFinderTable);
			// One renderer per parsed column, each bound to the same row data.
			int iColumns = columns.size();
			for (int k = 0; k < iColumns; k++)
			{
				jTimeFinderTable.getColumnModel().getColumn(k).setCellRenderer(
						new LorririaAttributiveCellRenderer(vecData, 2));
			}
			// Needs at least three columns; with fewer, getColumnName fails and the catch below
			// ends setup with the scroll pane already built but not styled.
			jTimeFinderTable.getColumn(jTimeFinderTable.getColumnName(1)).setPreferredWidth(75);
			jTimeFinderTable.getColumn(jTimeFinderTable.getColumnName(2)).setPreferredWidth(95);
			// Column 1 is set twice and the last call wins, so it ends at 65 pixels while column 2
			// gets 95.
			jTimeFinderTable.getColumn(jTimeFinderTable.getColumnName(1)).setPreferredWidth(65);
			jTimeFinderTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			JTableHeader jTH = jTimeFinderTable.getTableHeader();
			jTH.setForeground(Color.white);
			jTH.setBackground(new Color(115,113,148));
			jTimeFinderScrollPane.setSize(359, 185);
			jTimeFinderTable.setSize(jTimeFinderScrollPane.getWidth(), jTimeFinderScrollPane.getHeight());
			jTimeFinderTable.setBorder(null);
			jTimeFinderTable.setAutoscrolls(true);
			jTimeFinderTable.setShowHorizontalLines(false);
			jTimeFinderTable.setShowVerticalLines(false);
			// With auto-resize off, columns keep these widths and the always-on horizontal scroll
			// bar handles any overflow.
			jTimeFinderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTimeFinderScrollPane.setBackground(Color.white);
			jTimeFinderScrollPane.getViewport().add(jTimeFinderTable);
			// A click in the horizontal scroll bar's track moves the view 40 pixels.
			jTimeFinderScrollPane.getHorizontalScrollBar().setBlockIncrement(40);
		}
		catch(Exception e)
		{
			System.out.println("Error in TimerCreateTable " + e.getMessage());
		}

	}


	/**
	 * Cancel only hides the dialog; it does not touch runner or the shared table.
	 */
	void jCancelButton_actionPerformed(ActionEvent e)
	{
		this.setVisible(false);
	}
	/**
	 * Opens help through the static CommonClass.showHelp, not the common instance.
	 */
	void jHelpButton_actionPerformed(ActionEvent e)
	{
		CommonClass.showHelp();
	}


}

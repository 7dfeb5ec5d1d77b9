/*
 * Shows a dialog with a single-selection table of reports read from a fixed XML file, and opens
 * the chosen report in the browser. populateTableValues parses the file into column names and row
 * cells, then builds the table, its scroll pane and one renderer per column. jbInit lays that pane
 * out with OK, Cancel and Help buttons. The inner SelectionListener copies the URL of the selected
 * row's first cell into selectedText, which a double click opens; OK opens the URL of the selected
 * cell instead. Every cell is a LorririaTableUserObject, whose display string, row colour and URL
 * drive both painting and navigation.
 */
package com.lorriria.ecs.client.customUI.target.storagescope;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.common.EccBrowserControl;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Dialog listing the available reports; the selected report is opened
 * in the browser.
 */

public class ShowReports extends javax.swing.JDialog implements
		ActionListener, MouseListener {
	public Thread runner = null;
	public String mode = "";
	private String sXmlPath = "";
	private String sTableHead = "";
	private JTableInformationDAO dataObject;
	private String sTreeNodeID = "";
	/**
	 * Used to check that the report XML file exists and to show help.
	 */
	private CommonClass common = new CommonClass();

	/**
	 * actionPerformed compares the event source with these fields, so they must hold the very
	 * buttons that getMetaVolumePane adds.
	 */
	JButton ok_button, cancel_button,help_button;

	private JLabel lblSelected = new JLabel();
	/**
	 * Stays null when the report XML file is absent. jbInit then throws at jSelectReportPane, its
	 * catch prints the trace, and the button panel is never added.
	 */
	LorririaMultiSpanCellTable jSelectReportTable = null;
	JScrollPane jSelectReportPane = null;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout border = new BorderLayout();
	protected EcsMainFrame main_frame;

	/**
	 * Set only when the parser returns column and row data; otherwise it stays null and the table
	 * is built with it anyway.
	 */
	LorririaAttributiveCellTableModel model;
	int selectedRow = 0;
	private JPanel meta_volume_pane = null;
	/**
	 * Path, relative to the working directory, of the report to open; empty until a row is
	 * selected or OK is pressed.
	 */
	String selectedText = "";
	/**
	 * Selection model of the report table, read by SelectionListener to detect an empty selection.
	 */
	ListSelectionModel rowSM;

	/**
	 * Owned by a fresh hidden JFrame and modal; main uses this form.
	 */
	public ShowReports(String Sshow) {
		super(new JFrame());
		try {
			this.setSize(400, 190);
			this.setLocation(325, 200);
			this.setModal(true);
			jbInit();

		} catch (Exception e) {
		}
	}

	/**
	 * Owned by the main frame and not made modal here.
	 */
	public ShowReports(EcsMainFrame main_frame_) {
		super(main_frame_);
		main_frame = main_frame_;
		try {
			this.setSize(400, 190);
			this.setLocation(325, 200);
			jbInit();

		} catch (Exception e) {
		}
	}

	/**
	 * populateTableValues must run first, because it creates jSelectReportPane, which the next
	 * lines and getMetaVolumePane use.
	 */
	private void jbInit()
	{
		try {
			populateTableValues();

			this.getContentPane().setBackground(new Color(204, 204, 204));
			this.setForeground(Color.black);
			this.setResizable(true);
			this.setTitle("Select Reports");

			// With horizontal scrolling off and AUTO_RESIZE_OFF on the table, columns past the
			// pane's width cannot be scrolled into view.
			jSelectReportPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jSelectReportPane.getViewport().setBackground(Color.white);
			jSelectReportPane.setMaximumSize(new Dimension(400, 190));
			jSelectReportPane.setMinimumSize(new Dimension(400, 190));
			jSelectReportPane.setPreferredSize(new Dimension(400, 190));


			// The content pane holds only this panel, which carries the table pane and the three
			// buttons.
			getContentPane().add(getMetaVolumePane());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * ParseTable returns a Vector whose element 0 holds the column names and element 1 the rows;
	 * each row is a Vector of cell objects.
	 */
	public void populateTableValues() {
		/** table related code start */
		String sXmlFile = "", sMessage = "";
		Vector columnNames = new Vector(), rowData = new Vector();
		try {

			sXmlPath = "xmlfiles/task/storagescope/selectreport.xml";
			// A missing file builds nothing: table, pane and model all stay null.
			if (!this.common.isFileExists(sXmlPath)) {
			} else {
				int[] colors = { 0, 1 };
				int[] colorid = { 0 };
				ParseTable xml_parser = new ParseTable();
				String sFilter = "";
				if (!sXmlPath.equalsIgnoreCase("")) {
					org.w3c.dom.Node xmlRoot = xml_parser.parseXml(sXmlPath);
					Object columnrowinfo_ = xml_parser.parseTargetXML(xmlRoot,
							sFilter);
					// If the parser finds nothing, columnNames and rowData stay empty and no
					// column renderers are set.
					if (columnrowinfo_ != null) {
						Vector columnRowInfo = (Vector) columnrowinfo_;
						columnNames = (Vector) columnRowInfo.elementAt(0);
						rowData = (Vector) columnRowInfo.elementAt(1);
						model = new LorririaAttributiveCellTableModel(rowData, columnNames);
					}
				}

				jSelectReportTable = new LorririaMultiSpanCellTable(model);
				JTableHeader header = jSelectReportTable.getTableHeader();
				header.setReorderingAllowed(true);

				header.setUI(new TableHeaderUIImpl());

				jSelectReportPane = new JScrollPane(jSelectReportTable);

				// iColCount is the colums count which will be
				// dynamic.
				int iColCount = columnNames.size();
				// Each column gets its own renderer. The renderer reads cells from the table's
				// model on every paint, not from the rowData it is handed.
				for (int x = 0; x < iColCount; x++) {

					(jSelectReportTable.getColumnModel()).getColumn(x)
							.setCellRenderer(
									new LorririaAttributiveCellRenderer(this, rowData,
											2));

				}
				// Column 0 is widened to 400, the dialog's width, so it fills the visible area.
				TableColumn firstColumn = jSelectReportTable
						.getColumn(jSelectReportTable.getColumnName(0));
				firstColumn.setPreferredWidth(400);
				// Only mouseClicked reacts, opening the report on a double click.
				jSelectReportTable.addMouseListener(this);
				
				/** code for tracking the selected row starts here**/
				rowSM = jSelectReportTable.getSelectionModel();
          	    // SelectionListener is an inner class, so it reads this dialog's rowSM, table and
          	    // selectedText directly.
          	    rowSM.addListSelectionListener(new SelectionListener());

				/** code for tracking the selected row ends here**/
				jSelectReportTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

				JTableHeader th = jSelectReportTable.getTableHeader();
				th.setForeground(Color.white);
				th.setBackground(new Color(115, 113, 148));
				jSelectReportPane.setSize(jSelectReportTable.getWidth(),
						jSelectReportTable.getHeight());
				jSelectReportTable.setSize(jSelectReportPane.getWidth(),
						jSelectReportPane.getHeight());

				jSelectReportTable.setBorder(null);
				jSelectReportTable.setAutoscrolls(true);
				jSelectReportTable.setShowHorizontalLines(false);
				jSelectReportTable.setShowVerticalLines(false);
				jSelectReportTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				jSelectReportPane.setBackground(Color.white);
				// The scroll pane already shows this table; JViewport keeps a single child, so
				// this just sets the same view again.
				jSelectReportPane.getViewport().add(jSelectReportTable);
				jSelectReportPane.getHorizontalScrollBar().setBlockIncrement(40);
				
			}

		} catch (Exception e) {
			// Any failure is printed, and the dialog goes on with whatever fields were set before
			// it.
			System.out.println("Error in TimerCreateTable " + e.getMessage());
			e.printStackTrace();
		}
		/** table related code end */

	}

	/**
	 * Each call makes a new button and overwrites the field; it is called once, from
	 * getMetaVolumePane.
	 */
	private JButton getCancelButton() {
		cancel_button = new javax.swing.JButton();
		cancel_button.setName("cancel_button");
		cancel_button.setText("Cancel");
		cancel_button.setToolTipText("Cancel");
		cancel_button.addActionListener(this);
		return cancel_button;
	}

	private JButton getOKButton() {
		ok_button = new javax.swing.JButton();
		ok_button.setName("ok_button");
		ok_button.setText("OK");
		ok_button.setToolTipText("OK");
		ok_button.addActionListener(this);
		return ok_button;
	}
	
	private JButton getHelpButton(){
		help_button = new javax.swing.JButton();
		help_button.setName("help_button");
		help_button.setText("Help");
		help_button.setToolTipText("Help");
		help_button.addActionListener(this);
		return help_button;
	}

	/**
	 * The four numbers passed to lay.add are left, top, right and bottom. The table spans 10 to
	 * 990 across and 10 to 815 down, and the three buttons sit side by side in the 825 to 990 band
	 * below it: OK 490 to 620, Cancel 630 to 820, Help 825 to 990.
	 */
	private JPanel getMetaVolumePane() {
	    final int TOP = 825;
	    final int BOTTOM = 990;
	    final int LEFTBUTTON = 490;
	    final int RIGHTBUTTON = 620;
	    final int CANCELLEFTBUTTON = 630;
	    final int CANCELRIGHTBUTTON = 820;
	    final int HELPLEFTBUTTON = 825;
	    final int HELPRIGHTBUTTON = 990;
	    


		try {
			meta_volume_pane = new JPanel();
			meta_volume_pane.setName("meta_volume_pane");

			Layouter lay = new Layouter(meta_volume_pane);

			// Y axis - TOP BOTTOM X- axis - LEFT RIGHT

			lay.add(jSelectReportPane, 10, 10, 990, 815, true, 0, 0, 0, 0, 0);
			lay.add(getOKButton(), LEFTBUTTON, TOP, RIGHTBUTTON, BOTTOM,
					true, 0, 0, 0, 0, 0);
			lay.add(getCancelButton(), CANCELLEFTBUTTON, TOP, CANCELRIGHTBUTTON, BOTTOM,
					true, 0, 0, 0, 0, 0);
			lay.add(getHelpButton(), HELPLEFTBUTTON, TOP, HELPRIGHTBUTTON, BOTTOM,
					true, 0, 0, 0, 0, 0);

		} catch (Throwable e) {
			// handleException does nothing, so a failure here returns the panel holding whatever
			// was added before it.
			handleException(e);
		}
		return meta_volume_pane;
	}

	private void handleException(Throwable e) {

	}

	/**
	 * The first click's release has already fired SelectionListener, so selectedText names the
	 * row's column 0 report by the time the second click arrives. With no row ever selected,
	 * selectedText is empty and only the directory path is opened.
	 */
	public void mouseClicked(MouseEvent e) {
		// Double click opens the selected report
		if (e.getClickCount() == 2) {
			System.out.println("Selected" + selectedText);
			// For example, a selectedText of reports/a.html opens the working directory followed
			// by /reports/a.html.
			EccBrowserControl.displayURL(System.getProperty("user.dir") + "/" + selectedText);

		}
	}

	/**
	 * The remaining mouse handlers are empty; only clicks are handled.
	 */
	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}
	
	
	/*****************************************************************
	* cellClicked -- opens the report of the selected cell
	********************************************************************/
	public void cellClicked() 
	{
		// With no cell selected, the row and column are -1 and nothing opens.
		// Unlike a double click, this uses the selected column, not column 0.
		int rc = jSelectReportTable.getSelectedRow();
		int cc = jSelectReportTable.getSelectedColumn();
		if (rc == -1 || cc == -1) return;
		LorririaTableUserObject table_cell_object = null;
	
		// The cast holds only because every cell the parser produces is a LorririaTableUserObject,
		// which the renderer also assumes.
		table_cell_object = (LorririaTableUserObject)jSelectReportTable.getValueAt(rc, cc);

		// Overwrites the row-based value from SelectionListener until the selection next changes.
		selectedText = table_cell_object.getImageUrl();
		EccBrowserControl.displayURL(System.getProperty("user.dir") + "/" + selectedText);
		System.out.println("Selected "+selectedText);
		
	}

	/**
	 * Each button registers this dialog, so the source decides the action; at most one branch
	 * matches.
	 */
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == ok_button) {			
			cellClicked();
		}

		if (e.getSource() == cancel_button) 
		{
			// Only hides the dialog; it is not disposed and can be shown again.
			this.setVisible(false);
		}
		if (e.getSource() == help_button) 
		{
			common.showHelp();
		}

	}

	/**
	 * ReadWriteINI.setDataVector runs before the dialog is built.
	 */
	public static void main(String args[]) {
		ReadWriteINI.setDataVector();
		ShowReports dlg = new ShowReports("Show Reports");
		dlg.setSize(400, 190);
		dlg.setResizable(true);
		// The dialog is modal, so setVisible blocks until it is hidden, and the setLocation below
		// only takes effect after that.
		dlg.setVisible(true);
		dlg.setLocation(300, 200);
	}
	
	/**
	 * One label instance paints every cell of its column; each call resets text, icon, tooltip and
	 * colours for the cell being painted.
	 */
	static class LorririaAttributiveCellRenderer extends JLabel implements
    TableCellRenderer {
	Border noFocusBorder; int statusPosition;

	int iRowColor = 0;

	/**
	 * The vector passed in; setRowVector appends to it, but painting never reads it.
	 */
	Vector rowdatavector;
	private final ShowReports reports;

	public LorririaAttributiveCellRenderer(ShowReports reports,
	Vector vectorArg, int colum) {
	this.reports = reports;
	iRow = 0;
	rowdatavector = vectorArg;
	statusPosition = colum;
	noFocusBorder = new EmptyBorder(1, 2, 1, 2);
	setOpaque(true);
	// This constructor clears the border, while the one-argument form uses noFocusBorder.
	setBorder(null);

	}

	public LorririaAttributiveCellRenderer(ShowReports reports) {
	this.reports = reports;
	iRow = 0;
	noFocusBorder = new EmptyBorder(1, 2, 1, 2);
	setOpaque(true);
	setBorder(noFocusBorder);

	}

	/**
	 * Appends the whole vector as a single element. Under the one-argument constructor
	 * rowdatavector is null and this throws NullPointerException.
	 */
	public void setRowVector(Vector selectRowDataVector_) {
	rowdatavector.addElement(selectRowDataVector_);
	}

	int iRow = 0;

	/**
	 * The cell object is read from the model's data vector at the given row and column; the value
	 * argument is ignored.
	 */
	public Component getTableCellRendererComponent(JTable table,
	Object value, boolean isSelected, boolean hasFocus, int row,
	int column) {
	try {

		LorririaAttributiveCellTableModel model = (LorririaAttributiveCellTableModel) table
				.getModel();
	
		Vector property = (model.getDataVector().elementAt(
				row));
		LorririaTableUserObject selectRowDataVector_ = (LorririaTableUserObject) property
				.elementAt(column);
		
		setText(selectRowDataVector_.getDisplayString());
		// The row colour is the default background; the checks below override it for selected
		// cells.
		setBackground(selectRowDataVector_.getRowColor());
		// The cell's URL is also used as the icon's file path; a path that names no image gives an
		// empty icon rather than an exception.
		ImageIcon icon = new ImageIcon(selectRowDataVector_.getImageUrl());
		setIcon(icon);
		setHorizontalAlignment(JLabel.LEFT);
		setToolTipText(selectRowDataVector_.getDisplayString());

		// A selected cell gets the purple background with white text whatever its focus. An
		// unselected cell with focus matches none of the three checks, so it keeps the row colour
		// set above and the foreground the label last had.
		if (isSelected && hasFocus) {
			setBackground(new Color(133,111,245));
			setForeground(Color.white);
		}
		if (!isSelected && !hasFocus) {
			setBackground(selectRowDataVector_.getRowColor());
			setForeground(Color.black);
		}

		if (isSelected && !hasFocus) 
		{
			setBackground(new Color(133,111,245));
			setForeground(Color.white);

		}

	} catch (Exception e) {

		// A cell that is not a LorririaTableUserObject ends up here; the label is returned still
		// showing the previous cell's content.
		System.out.println("Error in getTableCellRendererComponent"
				+ e.getMessage());

	}

	return this;

	}
	
	/***
	* Sets the label text from the given value, or empty text for null.
	*/
	protected void setValue(Object value) {
		setText((value == null) ? "" : value.toString());
	}

}

/** code for table row selection starts here **/

class SelectionListener implements ListSelectionListener {
	/**
	 * Waits for the final event of a mouse gesture so that selectedText is updated once per
	 * selection.
	 */
	public void valueChanged(ListSelectionEvent e) 
	{
		// If cell selection is enabled, both row and column change events are fired

		if (e.getValueIsAdjusting()) 
		{
			// The mouse button has not yet been released
			return;
		}

		// Clearing the selection leaves selectedText at its last value, so a later double click or
		// OK still uses it.
		if (rowSM.isSelectionEmpty()) 
		{
			System.out.println("No rows are selected.");
		} 
		else 
		{
			int selectedRow = jSelectReportTable.getSelectedRow();
			
			LorririaTableUserObject table_cell_object = null;
			// selectedText always comes from column 0 of the selected row, whichever column was
			// clicked.
			table_cell_object = (LorririaTableUserObject)jSelectReportTable.getValueAt(selectedRow, 0);
			selectedText = table_cell_object.getImageUrl();
			
		}
	}
	}
	
/** code for table row selection ends here **/
}

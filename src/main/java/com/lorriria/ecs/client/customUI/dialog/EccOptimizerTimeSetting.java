/*
 * Builds a modal "Time windows" dialog with absolute positioning: a From/To date view on
 * EccCalendar fields with an EccColoredTablePanel, a table of time windows, and print, preview,
 * export, help and cancel buttons. jbInit lays out the components, fills the table through
 * setTableData, then shifts the To calendar with setToCalander; the constructor shows the dialog
 * and blocks until it closes. CellRenderer draws the LorririaTableUserObject cells as text, and
 * the combo box rewrites the first two rows in place through swapTableData to switch between
 * performance and swap windows.
 */
package com.lorriria.ecs.client.customUI.dialog;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.common.calendar.EccCalendar;
import com.lorriria.ecs.client.customUI.dialog.optimizer.EccColoredTablePanel;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Printable so the dialog can render itself for the print helpers; see print.
 */
public class EccOptimizerTimeSetting extends JDialog implements Printable
{
    JPanel pnlTimeWindowView = new JPanel();
    JLabel lblFrom = new JLabel();
    EccCalendar calFrom = new EccCalendar(false);
    JLabel lblTo = new JLabel();
    EccCalendar calTo = new EccCalendar(false);
    JButton btnSet = new JButton();
    JLabel lblViewBy = new JLabel();
    JRadioButton radioDaily = new JRadioButton();
    JRadioButton radioWeekly = new JRadioButton();
    JRadioButton radioMonthly = new JRadioButton();
    JCheckBox chkRecurringInclude = new JCheckBox();
    JCheckBox chkRecurringExclude = new JCheckBox();
    JCheckBox chkInclude = new JCheckBox();
    JCheckBox chkExclude = new JCheckBox();
    JPanel pnlTime = new JPanel();
    JScrollPane scrollSwapData = new JScrollPane();
    JTable tableSwapData;
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();
    JButton btnHelp = new JButton();
    JButton btnPrint = new JButton();
    JButton btnPreview = new JButton();
    JButton btnExport = new JButton();
    EccColoredTablePanel pnlTable;
    Vector dataVector = new Vector();
    Vector columndata = new Vector();
    JComboBox cmbSwapTime = new JComboBox();
    LorririaAttributiveCellTableModel model;
    JButton btnNew = new JButton();
    JButton btnEdit = new JButton();
    JButton btnDelete = new JButton();
    JButton btnDown = new JButton();
    JButton btnUp = new JButton();
    JButton btnBack = new JButton();
    JButton btnFront = new JButton();

    public EccOptimizerTimeSetting(Dialog parent)
    {
        // Modal, with the given dialog as owner.
        super(parent, "Time windows", true);
        try
        {
            jbInit();
            // Fixed size and position, not resizable; every child uses absolute bounds and would
            // not follow a resize.
            setResizable(false);
            setSize(new Dimension(730, 560));
            setLocation(220, 100);
            // show() on a modal dialog blocks, so the constructor returns only once the dialog is
            // closed; an exception during layout is printed and the dialog is then never shown.
            show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // The panel receives calTo before setToCalander shifts it.
        pnlTable = new EccColoredTablePanel(calTo);
        pnlTable.setBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)));
        pnlTable.setBounds(new Rectangle(13, 86, 698, 103));
        chkRecurringInclude.setText("Recurring include");
        chkRecurringInclude.setBounds(new Rectangle(189, 206, 114, 23));
        chkRecurringExclude.setText("Recurring exclude");
        chkRecurringExclude.setBounds(new Rectangle(302, 205, 114, 23));
        chkInclude.setText("Include");
        chkInclude.setBounds(new Rectangle(423, 206, 77, 23));
        chkExclude.setToolTipText("");
        chkExclude.setText("Exclude");
        chkExclude.setBounds(new Rectangle(506, 206, 83, 23));
        pnlTime.setBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)));
        pnlTime.setBounds(new Rectangle(6, 264, 713, 218));
        // Null layout: children are placed only by their setBounds rectangles, in the panel's own
        // coordinates.
        pnlTime.setLayout(null);
        scrollSwapData.setBounds(new Rectangle(4, 25, 592, 181));
        btnOK.setBounds(new Rectangle(455, 492, 73, 25));
        btnOK.setEnabled(false);
        btnOK.setText("OK");
        btnCancel.setBounds(new Rectangle(535, 492, 73, 25));
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { btnCancel_actionPerformed(e); } });
        btnHelp.setBounds(new Rectangle(614, 491, 73, 25));
        btnHelp.setText("Help");
        btnHelp.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { btnHelp_actionPerformed(e); } });
        btnPrint.setText("Print");
        btnPrint.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { btnPrint_actionPerformed(e); } });
        btnPrint.setBounds(new Rectangle(25, 491, 87, 23));
        btnPrint.setBorderPainted(false);
        btnPrint.setHorizontalAlignment(SwingConstants.LEFT);
        btnPreview.setText("Preview");
        btnPreview.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { btnPreview_actionPerformed(e); } });
        btnPreview.setBounds(new Rectangle(111, 491, 105, 25));
        btnPreview.setVerifyInputWhenFocusTarget(true);
        btnPreview.setBorderPainted(false);
        btnPreview.setHorizontalAlignment(SwingConstants.LEFT);
        btnExport.setText("Export");
        btnExport.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { btnExport_actionPerformed(e); } });
        btnExport.setBounds(new Rectangle(224, 491, 115, 25));
        btnExport.setBorderPainted(false);
        btnExport.setHorizontalAlignment(SwingConstants.LEFT);
        cmbSwapTime.setBounds(new Rectangle(30, 254, 225, 26));
        // Index 0 is performance windows and index 1 swap windows; swapTableData depends on this
        // order.
        cmbSwapTime.addItem("Performance Time Windows");
        cmbSwapTime.addItem("Swap Time Windows");
        // Selected before the listener is attached, so no swapTableData runs during setup;
        // setTableData already writes the swap values.
        cmbSwapTime.setSelectedIndex(1);
        cmbSwapTime.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent ien)
            {
                // JComboBox fires itemStateChanged for the deselected and the selected item, so
                // this runs twice per change, both times with the new index, and the second run
                // writes the same strings.
                swapTableData(cmbSwapTime.getSelectedIndex());
            }
        });
        btnSet.setEnabled(false);
        btnNew.setText("New");
        btnNew.setEnabled(false);
        btnNew.setBounds(new Rectangle(611, 31, 73, 25));
        btnEdit.setText("Edit");
        btnEdit.setBounds(new Rectangle(611, 63, 73, 25));
        btnEdit.setEnabled(false);
        btnDelete.setText("Delete");
        btnDelete.setBounds(new Rectangle(611, 95, 73, 25));
        btnDelete.setEnabled(false);
        btnDown.setBounds(new Rectangle(612, 161, 73, 25));
        btnDown.setEnabled(false);
        btnDown.setText("Down");
        btnUp.setBounds(new Rectangle(612, 126, 73, 25));
        btnUp.setEnabled(false);
        btnUp.setText("Up");

        btnBack.setBounds(new Rectangle(89, 208, 22, 19));
        btnBack.setBorderPainted(false);
        btnBack.setText("");
        btnFront.setBounds(new Rectangle(687, 209, 22, 19));
        btnFront.setBorderPainted(false);
        pnlTimeWindowView.add(lblFrom, null);
        pnlTimeWindowView.add(calFrom, null);
        pnlTimeWindowView.add(lblTo, null);
        pnlTimeWindowView.add(calTo, null);

        pnlTimeWindowView.add(radioWeekly, null);
        pnlTimeWindowView.add(pnlTable, null);
        pnlTimeWindowView.add(chkExclude, null);
        pnlTimeWindowView.add(chkRecurringInclude, null);
        pnlTimeWindowView.add(chkRecurringExclude, null);
        pnlTimeWindowView.add(chkInclude, null);
        pnlTimeWindowView.add(radioMonthly, null);
        pnlTimeWindowView.add(btnSet, null);
        pnlTimeWindowView.add(lblViewBy, null);
        pnlTimeWindowView.add(radioDaily, null);
        pnlTimeWindowView.add(btnBack, null);
        pnlTimeWindowView.add(btnFront, null);
        // ImageIcon resolves the file name against the working directory; a missing file gives an
        // icon with no image rather than an exception.
        btnBack.setIcon(new ImageIcon("images/general/moveback.gif"));
        btnFront.setIcon(new ImageIcon("images/general/movefront.gif"));
        getContentPane().add(cmbSwapTime, null);
        getContentPane().add(btnOK, null);
        getContentPane().add(pnlTime, null);
        // Runs before the From field gets its weekday suffix and before setToCalander shifts
        // calTo, so the start and end cells take the date texts as they stand at this point.
        setTableData();
        // tableSwapData exists only once setTableData has run, so this add must follow it.
        scrollSwapData.getViewport().add(tableSwapData, null);
        pnlTime.add(scrollSwapData, null);
        pnlTime.add(btnNew, null);
        pnlTime.add(btnEdit, null);
        pnlTime.add(btnDelete, null);
        pnlTime.add(btnUp, null);
        pnlTime.add(btnDown, null);
        getContentPane().add(btnCancel, null);
        getContentPane().add(btnHelp, null);
        getContentPane().add(btnPrint, null);
        getContentPane().add(btnPreview, null);
        getContentPane().add(btnExport, null);
        pnlTimeWindowView.setLayout(null);
        // Null layout on the content pane, so the setBounds rectangles alone decide where each
        // child sits.
        getContentPane().setLayout(null);
        pnlTimeWindowView.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), "Time Window View"));
        pnlTimeWindowView.setBounds(new Rectangle(0, 5, 719, 245));
        lblFrom.setText("View From :");
        lblFrom.setBounds(new Rectangle(11, 30, 41, 24));
        calFrom.setBounds(new Rectangle(45, 29, 172, 29));
        // new Date(String) parses the text with Date.parse, so the field must still hold a plain
        // date here; unparseable text throws IllegalArgumentException out of jbInit. The weekday
        // name is then appended after two spaces.
        String date = calFrom.selectedDate.getText();
        calFrom.selectedDate.setText(date + "  "+EccColoredTablePanel.getDayOfWeek(new Date(date)));
        lblTo.setText("To :");
        lblTo.setBounds(new Rectangle(219, 36, 24, 18));
        calTo.setBounds(new Rectangle(238, 30, 177, 29));
        btnSet.setBounds(new Rectangle(416, 34, 56, 22));
        btnSet.setText("Set");
        lblViewBy.setText("View By :");
        lblViewBy.setBounds(new Rectangle(478, 38, 52, 15));
        radioDaily.setEnabled(false);
        radioDaily.setText("Daily");
        radioDaily.setBounds(new Rectangle(529, 35, 55, 23));
        radioWeekly.setBounds(new Rectangle(579, 37, 64, 23));
        radioWeekly.setSelected(true);
        radioWeekly.setText("Weekly");
        radioMonthly.setBounds(new Rectangle(644, 37, 67, 23));
        radioMonthly.setEnabled(false);
        radioMonthly.setText("Monthly");
        getContentPane().add(pnlTimeWindowView, null);
        btnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
        btnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
        btnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
        chkRecurringInclude.setIcon(new ImageIcon("images/general/blue.jpg"));
        chkRecurringExclude.setIcon(new ImageIcon("images/general/yellow.jpg"));
        chkInclude.setIcon(new ImageIcon("images/general/dblue.jpg"));
        chkExclude.setIcon(new ImageIcon("images/general/violet.jpg"));

        setToCalander();

    }

    /**
     * Sets the To month to one past its own month and the To day to one before the From day; with
     * both starting on 15 March, To becomes 14 April. The computed values go to the choosers as
     * they are, with no wrapping here, and the To text is then read back and given a weekday
     * suffix as for From.
     */
    public void setToCalander()
    {
        calTo.ecccalendar.getMonthChooser().setMonth(calTo.ecccalendar.getMonthChooser().getMonth() + 1);
        calTo.ecccalendar.getDayChooser().setDay( calFrom.ecccalendar.getDayChooser().getDay()-1);
        String date = calTo.selectedDate.getText();
        calTo.selectedDate.setText(date + "  "+EccColoredTablePanel.getDayOfWeek(new Date(date)));

    }

    void btnCancel_actionPerformed(ActionEvent e)
    {
        // Disposing the modal dialog also ends the wait in the constructor.
        this.dispose();
        hide();
    }

    /**
     * Builds an eight-row, six-column model and assigns a new JTable to tableSwapData; the vectors
     * and model here are locals that shadow the fields of the same names.
     */
    public void setTableData()
    {

        Vector columndata = new Vector();
        columndata.add("Name");
        columndata.add("Include");
        columndata.add("Start Time");
        columndata.add("End Time");
        columndata.add("Recurrence");
        columndata.add("Repeat Time");

        Vector dataVector = new Vector();

        Vector rowdata = new Vector();
        LorririaTableUserObject name = new LorririaTableUserObject();
        name.setDisplayString("Swap on Early Mornings");
        rowdata.add(name);

        LorririaTableUserObject include = new LorririaTableUserObject();
        include.setDisplayString("Yes");
        rowdata.add(include);

        LorririaTableUserObject startTime = new LorririaTableUserObject();
        // Start and end cells join the calendar text with a fixed clock time.
        startTime.setDisplayString(calFrom.selectedDate.getText() + " 04:49 AM");
        rowdata.add(startTime);

        LorririaTableUserObject endTime = new LorririaTableUserObject();
        endTime.setDisplayString(calTo.selectedDate.getText() + " 11.29 PM");
        rowdata.add(endTime);


        LorririaTableUserObject recurrence = new LorririaTableUserObject();
        recurrence.setDisplayString("Weekly by day");
        rowdata.add(recurrence);

        LorririaTableUserObject repeat = new LorririaTableUserObject();
        repeat.setDisplayString("Mon Tue Wed Thur Fri  01:00 AM-05:00 AM");
        rowdata.add(repeat);


        dataVector.add(rowdata);

        rowdata = new Vector();

        name = new LorririaTableUserObject();
        name.setDisplayString("The default time window");
        rowdata.add(name);

        include = new LorririaTableUserObject();
        include.setDisplayString("No");
        rowdata.add(include);

        startTime = new LorririaTableUserObject();
        startTime.setDisplayString(calFrom.selectedDate.getText() + " 07:14 AM");
        rowdata.add(startTime);

        endTime = new LorririaTableUserObject();
        endTime.setDisplayString(calTo.selectedDate.getText() + " 12:14 PM");
        rowdata.add(endTime);


        recurrence = new LorririaTableUserObject();
        recurrence.setDisplayString("One occurrence ");
        rowdata.add(recurrence);

        repeat = new LorririaTableUserObject();
        // Gets no display string, and swapTableData never writes this cell.
        rowdata.add(repeat);


        dataVector.add(rowdata);



        //Create Table Panel Data Start
        for (int j = 0; j < 6; j++)
        {
            // Each of the six passes appends one row vector holding a single blank
            // LorririaTableUserObject, after the two rows built above.
            for (int i = 0; i < 7; i++)
            {
                rowdata = new Vector();
                rowdata.add(new LorririaTableUserObject());
            }
            dataVector.add(rowdata);
        }
        //Create Table Panel Data End


        LorririaAttributiveCellTableModel model = new LorririaAttributiveCellTableModel(dataVector, columndata);
        // Row order matters: swapTableData edits rows 0 and 1 by position and casts their cells to
        // LorririaTableUserObject.
        tableSwapData = new JTable(model);

        JTableHeader tableHeader = tableSwapData.getTableHeader();
        tableHeader.setForeground(Color.white);
        tableHeader.setBackground(new Color(95, 95, 126));


        // Each of the six columns gets its own CellRenderer instance.
        for (int i = 0; i < columndata.size(); i++)
            tableSwapData.getColumnModel().getColumn(i).setCellRenderer(new CellRenderer(this));
        // Widths come from CommonClass.calcColumnWidths; AUTO_RESIZE_OFF then keeps the table from
        // stretching columns to the viewport, so a wide table scrolls horizontally.
        CommonClass.calcColumnWidths(tableSwapData);
        tableSwapData.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


    }
    /**
     * Rewrites cells of the first two rows in place: index 0 selects performance windows, and any
     * other index selects swap windows. The cells must hold LorririaTableUserObject for the casts to
     * succeed.
     */
    private void swapTableData(int index)
    {

        LorririaTableUserObject tableObject;
        // Touches row 0 columns 0, 1 and 5 and row 1 column 1 only; the non-zero branch writes
        // back exactly the strings setTableData wrote, so switching back restores the first view.
        if (index == 0)
        {
            tableObject = (LorririaTableUserObject)tableSwapData.getValueAt(0, 0);
            tableObject.setDisplayString("Don't consider Weekends");

            tableObject = (LorririaTableUserObject)tableSwapData.getValueAt(0, 1);
            tableObject.setDisplayString("No");

            tableObject = (LorririaTableUserObject)tableSwapData.getValueAt(0, 5);
            tableObject.setDisplayString("Sun Sat00:00 AM-00:00 AM");

            tableObject = (LorririaTableUserObject)tableSwapData.getValueAt(1, 1);
            tableObject.setDisplayString("Yes");
        }
        else
        {
            tableObject = (LorririaTableUserObject)tableSwapData.getValueAt(0, 0);
            tableObject.setDisplayString("Swap on Early Mornings");

            tableObject =(LorririaTableUserObject) tableSwapData.getValueAt(0, 1);
            tableObject.setDisplayString("Yes");

            tableObject = (LorririaTableUserObject)tableSwapData.getValueAt(0, 5);
            tableObject.setDisplayString("Mon Tue Wed Thur Fri  01:00 AM-05:00 AM");

            tableObject =(LorririaTableUserObject) tableSwapData.getValueAt(1, 1);
            tableObject.setDisplayString("No");
        }
    }

    /**
     * One label is reused for every cell it paints; it shows text only and ignores selection and
     * focus.
     */
    static class CellRenderer extends JLabel implements TableCellRenderer
    {
        Color onebgcolor;
        Color twobgcolor;

        private final EccOptimizerTimeSetting timeSetting;
        public CellRenderer(EccOptimizerTimeSetting timeSetting)
        {
            this.timeSetting = timeSetting;
            onebgcolor = Color.white;
            // Pale cream for odd rows, against white for even rows.
            twobgcolor = new Color(255, 251, 240);
            setOpaque(true);
            setBorder(new EmptyBorder(1, 2, 1, 2));
        }

        public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column)
        {
            try
            {
                // Row 0 gets onebgcolor, row 1 twobgcolor, row 2 onebgcolor again, and so on.
                Color value_color = (row % 2 == 0) ? onebgcolor : twobgcolor;
                String value_string = "";
                int i = 0;
                // Any value that is not a LorririaTableUserObject, null included, is shown as
                // empty text.
                if (value instanceof LorririaTableUserObject)
                    setText(((LorririaTableUserObject)value).getDisplayString());
                else
                    setText(value_string);

                setBackground(value_color);

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return this;

        }

    }

    void btnHelp_actionPerformed(ActionEvent e)
    {
        CommonClass.showHelp();
    }

    void btnPrint_actionPerformed(ActionEvent e)
    {
       // Passes the dialog itself, a Printable, to the print helper.
       EccPrintUtilities.printComponent(this);
    }

    void btnPreview_actionPerformed(ActionEvent e)
    {
        new EccPrintPreview(this);
    }

    void btnExport_actionPerformed(ActionEvent e)
    {
        new EccPrintExport(this);
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException
    {
        // Only page 0 exists; any higher index reports NO_SUCH_PAGE.
        if (pageIndex >= 1)
            return NO_SUCH_PAGE;

        ((Graphics2D)g).translate(pageFormat.getImageableX(),pageFormat.getImageableY());

        // The whole dialog is painted from the imageable origin with no scaling, at its on-screen
        // size.
        this.paint(g);

        return PAGE_EXISTS;
    }
}

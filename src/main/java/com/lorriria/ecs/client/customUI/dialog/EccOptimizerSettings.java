/*
 * Builds a modal, fixed-size optimizer dialog with five tabs: Parameters, Log, SwapHistory, Swap
 * Management and Rules. Every component is placed by absolute bounds on null layouts. The
 * constructor starts an EccProgressThread that advances a progress bar in steps of 10. Once the
 * bar reaches 200, the thread's EDT task fills the parameter fields with fixed values through
 * showData and hides the bar. The four tables are filled by setUpTableData with placeholder cells,
 * and three tabs rebuild theirs each time they are selected. The dialog is its own ActionListener
 * for the wired buttons and its own Printable, so Print, Preview and Export all receive the dialog
 * itself.
 */
package com.lorriria.ecs.client.customUI.dialog;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.common.calendar.EccCalendar;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EccProgressBar;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Only Export, Cancel, Print, Preview, Help and Setting... have this dialog as their listener. The
 * other buttons have no listener here, and most start disabled. print renders the whole dialog as
 * a single page.
 */
public class EccOptimizerSettings extends JDialog implements ActionListener, Printable {
    /**
     * Most of these buttons are created disabled in the constructor or the panel builders and get
     * no listener. Only the ones whose action commands appear in actionPerformed react to clicks.
     */
    JButton btnExport = new JButton();
    JButton btnExecute = new JButton();
    JButton btnCancel = new JButton();
    JButton btnPrint = new JButton();
    JButton btnPreview = new JButton();
    JButton btnHelp = new JButton();
    JButton btnClear = new JButton();
    JButton btnSet = new JButton();
    JButton btnApply = new JButton();
    JButton btnStop = new JButton();
    JButton btnTimeSetting = new JButton();
    JButton btnDeviceSetting = new JButton();
    JButton btnGetLog = new JButton();
    JButton btnLogStop = new JButton();
    JButton btnSchedule = new JButton();
    JButton btnReject = new JButton();
    JButton btnReschedule = new JButton();
    JButton btnAnalyze = new JButton();

    JButton btnGet = new JButton();
    JTabbedPane tabbedPanel = new JTabbedPane();

    ButtonGroup bgStartupMode = new ButtonGroup();
    JRadioButton radioAutomatic = new JRadioButton();
    JRadioButton radioManual = new JRadioButton();

    ButtonGroup bgSwapMode = new ButtonGroup();
    JRadioButton radioAuto = new JRadioButton();
    JRadioButton radioUser = new JRadioButton();

    ButtonGroup bgStartDate = new ButtonGroup();
    JRadioButton radioDate = new JRadioButton();
    JRadioButton radioUseOprimize = new JRadioButton();
    JRadioButton radioUseOld = new JRadioButton();

    ButtonGroup bgEndDate = new ButtonGroup();
    JRadioButton radioEndDate = new JRadioButton();
    JRadioButton radioIgnoreEndDate = new JRadioButton();

    ButtonGroup bgLogType = new ButtonGroup();
    JRadioButton radioAllActivity = new JRadioButton();
    JRadioButton radioError = new JRadioButton();

    /**
     * showData fills these. txtWLA and txtWLA1 are the two workload periods, with units picked
     * from cmbWeek and cmbWeek1. By its bounds, txtWLA2 sits beside "Max No of Swaps per Day" and
     * receives 200, and txtWLA3 sits beside "Max Simultanious Swap" and receives 8.
     */
    JTextField txtWLA = new JTextField();
    JTextField txtWLA1 = new JTextField();
    JTextField txtWLA2 = new JTextField();
    JTextField txtWLA3 = new JTextField();
    JTextArea txtLog = new JTextArea();

    JComboBox cmbWeek = new JComboBox();
    JComboBox cmbWeek1 = new JComboBox();

    JScrollPane scrollSwapHistory = new JScrollPane();
    JScrollPane scrollSchedule = new JScrollPane();
    JScrollPane scrollDiskRules = new JScrollPane();
    JScrollPane scrollDeviceRules = new JScrollPane();

    JTable tableSchedule = new JTable();
    JTable tableSwapHistory = new JTable();
    JTable tableDiskRules = new JTable();
    JTable tableDeviceRules = new JTable();

    /**
     * Both calendars sit in the Log tab. The tab listener hides their popups when another tab is
     * chosen, and makeEnable switches them on or off from the date radio buttons.
     */
    EccCalendar pnlCalStart = new EccCalendar(true);
    EccCalendar pnlCalEnd = new EccCalendar(true);

    static EcsMainFrame mainFrame;
    EccProgressBar pnlProgress;
    /**
     * lblStatus and lblOptimizerActivity stay empty until showData runs. lblStatusMessage is
     * driven by the progress thread and hidden once the bar reaches 200.
     */
    JLabel lblStatus = new JLabel();
    JLabel lblOptimizerActivity = new JLabel();
    JLabel lblStatusMessage = new JLabel();

    /**
     * appObject is used only for its name in the title. The dialog is modal over MainFrame, so the
     * show call at the end of this constructor does not return until the dialog is closed.
     */
    public EccOptimizerSettings(EcsMainFrame MainFrame, LorririaTreeXMLDAO appObject) {

        super(MainFrame, "Optimizer - " + appObject.getName(), true);
        // With a null layout, every component added to the content pane needs explicit bounds, or
        // it stays zero-sized and invisible.
        getContentPane().setLayout(null);

        btnExport.setText("Export");
        btnExport.setActionCommand("Export");
        btnExport.addActionListener(this);
        btnExport.setBounds(new Rectangle(231, 450, 100, 18));
        btnExport.setBorderPainted(false);
        btnExport.setHorizontalAlignment(SwingConstants.LEFT);
        btnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));

        btnExecute.setBounds(new Rectangle(426, 464, 87, 24));
        btnExecute.setEnabled(false);
        btnExecute.setText("Execute");

        btnCancel.setBounds(new Rectangle(519, 464, 76, 24));
        btnCancel.setEnabled(true);
        btnCancel.setText("Cancel");
        btnCancel.setActionCommand("Cancel");
        btnCancel.addActionListener(this);

        btnPrint.setText("Print");
        btnPrint.setActionCommand("Print");
        btnPrint.addActionListener(this);
        btnPrint.setBounds(new Rectangle(9, 450, 90, 18));
        btnPrint.setBorderPainted(false);
        btnPrint.setHorizontalAlignment(SwingConstants.LEFT);
        btnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));

        // The progress bar is a local variable, so only the thread started here holds a reference
        // to it and can hide it later.
        JProgressBar pbar = new JProgressBar();
        pbar.setBounds(new Rectangle(5, 485, 400, 20));
        // The thread starts before the tabs are built. Its first bar update is queued after a 400
        // ms sleep, as a task on the event dispatch thread.
        EccProgressThread progressThread = new EccProgressThread(this, pbar);
        progressThread.start();
        lblStatusMessage.setBounds(412, 490, 100, 15);
        getContentPane().add(pbar);
        getContentPane().add(lblStatusMessage);
        btnPreview.setText("Preview");
        btnPreview.addActionListener(this);
        btnPreview.setActionCommand("Preview");
        btnPreview.setBounds(new Rectangle(116, 450, 111, 18));
        btnPreview.setBorderPainted(false);
        btnPreview.setHorizontalAlignment(SwingConstants.LEFT);
        btnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));

        btnHelp.setBounds(new Rectangle(601, 464, 71, 24));
        btnHelp.setText("Help");
        btnHelp.setActionCommand("Help");
        btnHelp.addActionListener(this);

        btnClear.setBounds(new Rectangle(535, 150, 122, 24));
        btnClear.setEnabled(false);
        btnClear.setText("Clear Statistics");

        btnSet.setText("Set Defaults");
        btnSet.setBounds(new Rectangle(537, 193, 122, 24));
        btnSet.setEnabled(false);

        btnApply.setBounds(new Rectangle(537, 229, 122, 24));
        btnApply.setEnabled(false);
        btnApply.setText("Apply");
        btnStop.setText("Stop Optimizer");
        btnStop.setBounds(new Rectangle(535, 114, 122, 24));
        btnStop.setEnabled(false);

        // The change listener below tests tab indexes, so it depends on the add order further
        // down: 0 Parameters, 1 Log, 2 SwapHistory, 3 Swap Management, 4 Rules.
        tabbedPanel.setBounds(new Rectangle(4, 0, 669, 442));
        radioAutomatic.setText("Automatic");
        radioAutomatic.setBounds(new Rectangle(15, 21, 93, 22));
        radioAutomatic.setSelected(true);

        radioManual.setText("Manual");
        radioManual.setBounds(new Rectangle(17, 50, 93, 22));
        radioAuto.setText("Automatic");
        radioAuto.setSelected(true);
        radioAuto.setBounds(new Rectangle(24, 25, 93, 22));
        radioUser.setText("User Approved");
        radioUser.setBounds(new Rectangle(25, 55, 129, 22));

        txtWLA.setBounds(new Rectangle(165, 24, 33, 20));
        cmbWeek.addItem("Hours");
        cmbWeek.addItem("Days");
        cmbWeek.addItem("Week");
        cmbWeek.setBounds(new Rectangle(204, 23, 83, 23));
        cmbWeek1.setBounds(new Rectangle(202, 53, 83, 23));
        cmbWeek1.addItem("Hours");
        cmbWeek1.addItem("Days");
        cmbWeek1.addItem("Week");

        txtWLA1.setBounds(new Rectangle(162, 54, 33, 20));
        txtWLA1.setSelectionStart(11);
        txtWLA2.setSelectionStart(11);
        txtWLA2.setBounds(new Rectangle(187, 21, 33, 20));
        txtWLA3.setBounds(new Rectangle(188, 53, 33, 20));
        btnTimeSetting.setBounds(new Rectangle(174, 63, 84, 24));
        btnTimeSetting.setText("Setting...");
        btnTimeSetting.setActionCommand("TimeSettings");
        btnTimeSetting.addActionListener(this);

        btnDeviceSetting.setBounds(new Rectangle(132, 61, 83, 24));
        btnDeviceSetting.setEnabled(false);
        btnDeviceSetting.setText("Setting...");

        txtLog.setText("");
        txtLog.setBounds(new Rectangle(8, 162, 652, 244));

        radioAllActivity.setText("All Activity");
        radioAllActivity.setSelected(true);
        radioAllActivity.setBounds(new Rectangle(12, 44, 91, 23));

        radioError.setText("Error Log");
        radioError.setBounds(new Rectangle(12, 69, 86, 23));

        radioDate.setText("");
        radioDate.setSelected(true);
        radioDate.setBounds(new Rectangle(120, 48, 20, 23));

        radioUseOprimize.setText("Use Optimizer launch as starting Date");
        radioUseOprimize.setBounds(new Rectangle(121, 71, 224, 23));

        radioUseOld.setText("Use oldest entry as starting date");
        radioUseOld.setBounds(new Rectangle(121, 93, 218, 23));

        radioEndDate.setText("");
        radioEndDate.setBounds(new Rectangle(365, 50, 20, 16));

        radioIgnoreEndDate.setText("Ignore ending date");
        radioIgnoreEndDate.setBounds(new Rectangle(366, 76, 154, 14));
        // The end-date radios are grouped here, and the start-date radios are grouped in
        // getLogPanel. Each group keeps its own choice exclusive.
        bgEndDate.add(radioEndDate);
        bgEndDate.add(radioIgnoreEndDate);

        btnGetLog.setBounds(new Rectangle(565, 40, 78, 25));
        btnGetLog.setEnabled(false);
        btnGetLog.setText("Get Log");

        btnLogStop.setBounds(new Rectangle(566, 79, 78, 25));
        btnLogStop.setEnabled(false);
        btnLogStop.setText("Stop");

        scrollSwapHistory.setBounds(new Rectangle(10, 15, 500, 349));
        scrollSchedule.setBounds(new Rectangle(11, 24, 500, 231));
        btnGet.setBounds(new Rectangle(540, 36, 106, 25));
        btnGet.setEnabled(false);
        btnGet.setText("Get");

        btnReject.setBounds(new Rectangle(540, 86, 106, 25));
        btnReject.setEnabled(false);
        btnReject.setText("Reject");

        btnReschedule.setBounds(new Rectangle(539, 126, 106, 25));
        btnReschedule.setEnabled(false);
        btnReschedule.setText("Reschedule");
        btnAnalyze.setBounds(new Rectangle(541, 170, 104, 25));
        btnAnalyze.setEnabled(false);
        btnAnalyze.setText("Analyze");

        btnSchedule.setBounds(new Rectangle(523, 39, 129, 28));
        btnSchedule.setEnabled(false);
        btnSchedule.setText("Schedule Swap");
        pnlCalStart.setBounds(new Rectangle(139, 44, 185, 26));
        pnlCalEnd.setBounds(new Rectangle(387, 46, 171, 25));
        getContentPane().add(tabbedPanel, null);
        // Each time the selected tab changes, this listener closes the Log tab's calendar popups
        // when leaving it. It then rebuilds the table of the newly selected tab, so any earlier
        // cell contents of that table are replaced.
        tabbedPanel.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ce) {
                int tab = ((JTabbedPane) ce.getSource()).getSelectedIndex();
                // Index 1 is the Log tab. Choosing any other tab hides an open date popup, so it
                // does not float over the other tab, and resets each button's command to "show".
                if (tab != 1) {
                    if ((pnlCalEnd.popup != null) && (pnlCalEnd.comboBtn != null)) {
                        pnlCalEnd.popup.hide();
                        pnlCalEnd.comboBtn.setActionCommand("show");
                    }
                    if ((pnlCalStart.popup != null) && (pnlCalStart.comboBtn != null)) {
                        pnlCalStart.popup.hide();

                    }
                    pnlCalStart.comboBtn.setActionCommand("show");
                }
                if (tab == 2) {

                    setUpTableData(tableSwapHistory, false, 2);
                }
                // The schedule table is rebuilt, and then an error dialog is shown every time this
                // tab is selected.
                if (tab == 3) {
                    setUpTableData(tableSchedule, true, 3);
                    EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "There is currently no scheduled swap.", "Optimizer -Get swap schedule", JOptionPane.ERROR_MESSAGE);

                }
                // Both rule tables are rebuilt with type 4, so they get the same six headers and
                // seven rows. The message dialog follows on each selection of the Rules tab.
                if (tab == 4) {
                    setUpTableData(tableDeviceRules, true, 4);
                    setUpTableData(tableDiskRules, false, 4);
                    EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "There is currently no such file.", "Optimizer error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });

        getContentPane().add(btnExecute, null);
        getContentPane().add(btnCancel, null);
        getContentPane().add(btnHelp, null);
        getContentPane().add(btnPrint, null);
        getContentPane().add(btnPreview, null);
        getContentPane().add(btnExport, null);
        // The panel builders run here. They also add the history and schedule scroll panes, and
        // the rule tables into theirs, before the tables get their first model below.
        tabbedPanel.add(getParameterPanel(), "Parameters");
        tabbedPanel.add(getLogPanel(), "Log");
        tabbedPanel.add(getSwapHistoryPanel(), "SwapHistory");
        tabbedPanel.add(getSwapMamagementPanel(), "Swap Management");
        tabbedPanel.add(getRulesPanel(), "Rules");
        // These are the initial models. Type 5 matches no case in setUpTableData, so
        // tableDeviceRules starts with no columns and no rows until the Rules tab rebuilds it with
        // type 4.
        setUpTableData(tableSwapHistory, false, 2);
        setUpTableData(tableSchedule, false, 3);
        setUpTableData(tableDiskRules, false, 4);
        setUpTableData(tableDeviceRules, false, 5);
        // The rule tables were already placed into their viewports by getRulesPanel and
        // getRulesDevice, so only these two tables are added here.
        scrollSwapHistory.getViewport().add(tableSwapHistory, null);
        scrollSchedule.getViewport().add(tableSchedule, null);
        this.setResizable(false);

        // The size 685 x 540 fits the tabbed pane (669 x 442) and the button rows below it at y
        // 450 to 505.
        setSize(new Dimension(685, 540));
        setLocation(220, 100);
        show();

    }

    /**
     * Headers and row count are chosen by type. Case 2 gives 5 headers and 19 rows, case 3 gives 6
     * headers and 12 rows, and case 4 gives 6 headers and 7 rows. Any other type leaves the header
     * list empty and makes no rows. Every cell holds a new empty LorririaTableUserObject. The
     * table's model is then replaced, and renderers are set on the new columns.
     */
    public void setUpTableData(JTable table, boolean isAddDefaultData, int type) {
        Vector headerList = new Vector();
        Vector objectList;
        Vector dataList = new Vector();
        // endIndex is inclusive. The default of -1 makes the row loop run zero times for an
        // unknown type.
        int endIndex = -1;
        switch (type) {
            case 2:
                headerList.add("Swap Title");
                headerList.add("Device");
                headerList.add("Mirror,Slot");
                headerList.add("From");
                headerList.add("To");
                endIndex = 18;
                break;
            case 3:
                headerList.add("Group");
                headerList.add("Device");
                headerList.add("Mirror,Slot");
                headerList.add("From");
                headerList.add("To");
                headerList.add("Ececution Time");
                endIndex = 11;
                break;
            case 4:
                headerList.add("Active");
                headerList.add("Rule Name");
                headerList.add("Group Name ");
                headerList.add("Type");
                headerList.add("Priority");
                headerList.add("Level");
                endIndex = 6;
                break;
        }
        // The loop runs endIndex + 1 times. For type 2, endIndex 18 gives rows 0 through 18, which
        // is 19 rows.
        for (int i = 0; i <= endIndex; i++) {
            objectList = new Vector();
            for (int i1 = 0; i1 <= headerList.size(); i1++) {
                LorririaTableUserObject dummyObj = new LorririaTableUserObject();
                objectList.add(dummyObj);
            }
            dataList.add(objectList);
        }
        // Setting a new model rebuilds the table's columns from headerList, which drops any
        // renderers set on the old columns. That is why both renderer passes below must run after
        // this call.
        table.setModel(new LorririaAttributiveCellTableModel(dataList, headerList));
        Enumeration enumCol = table.getColumnModel().getColumns();
        // The header renderer splits each title at commas. For example, "Mirror,Slot" shows as
        // "Mirror" over "Slot" on two lines.
        while (enumCol.hasMoreElements()) {
            ((TableColumn) enumCol.nextElement()).setHeaderRenderer(new MultiLineHeaderRenderer(this));
        }
        // Each column gets its own CellRenderer instance, and column widths are recalculated from
        // the table after each assignment.
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new CellRenderer(this));
            CommonClass.calcColumnWidths(table);
        }
    }

    /**
     * Assembles the Parameters tab. Each sub-panel builder sets its own bounds inside this
     * null-layout panel, and the four action buttons are placed by the bounds given in the
     * constructor.
     */
    JPanel getParameterPanel() {
        JPanel pnlItem = new JPanel();
        pnlItem.setForeground(Color.black);
        pnlItem.setBorder(BorderFactory.createEtchedBorder());
        pnlItem.setLayout(null);
        pnlItem.add(getParameterOptimizeStatus(), null);
        pnlItem.add(getParameterSwapMode(), null);
        pnlItem.add(getParameterSwapSetting(), null);
        pnlItem.add(getParameterTime(), null);
        pnlItem.add(getParameterDevice(), null);
        pnlItem.add(getParameterWLA(), null);
        pnlItem.add(getParameterStartup(), null);
        pnlItem.add(btnApply, null);
        pnlItem.add(btnStop, null);
        pnlItem.add(btnClear, null);
        pnlItem.add(btnSet, null);
        pnlItem.add(getParameterClientStatus(), null);
        return pnlItem;
    }

    /**
     * The two value labels are fields, so showData can later set their text. The "State :" and
     * "Activity :" captions are created fresh here.
     */
    JPanel getParameterOptimizeStatus() {
        JPanel pnlStatus = new JPanel();
        pnlStatus.setBorder(getTitleBorder("Optimizer Status"));
        pnlStatus.setBounds(new Rectangle(7, 11, 291, 87));
        pnlStatus.setLayout(null);
        lblOptimizerActivity.setBounds(new Rectangle(86, 54, 117, 14));


        pnlStatus.add(lblOptimizerActivity, null);
        JLabel lblActivity = new JLabel("Activity :");
        lblActivity.setBounds(new Rectangle(25, 54, 53, 14));
        pnlStatus.add(lblActivity, null);
        JLabel lblState = new JLabel();
        lblState.setText("State :");
        lblState.setBounds(new Rectangle(24, 26, 44, 14));
        pnlStatus.add(lblState, null);
        lblStatus.setBounds(new Rectangle(85, 26, 145, 14));
        pnlStatus.add(lblStatus, null);
        return pnlStatus;
    }

    /**
     * Adding both radios to bgSwapMode makes them exclusive. radioAuto starts selected from the
     * constructor.
     */
    JPanel getParameterSwapMode() {
        JPanel pnlMode = new JPanel();
        pnlMode.setBorder(getTitleBorder("Swap Mode"));
        pnlMode.setBounds(new Rectangle(305, 102, 224, 85));
        pnlMode.setLayout(null);
        pnlMode.add(radioAuto, null);
        pnlMode.add(radioUser, null);
        bgSwapMode.add(radioAuto);
        bgSwapMode.add(radioUser);
        return pnlMode;
    }

    /**
     * Only the text fields are added here. Which field belongs to which caption follows from the
     * bounds alone: txtWLA2 at y 21 goes with the per-day label, and txtWLA3 at y 53 goes with the
     * simultaneous-swap label.
     */
    JPanel getParameterSwapSetting() {
        JPanel pnlSettings = new JPanel();
        pnlSettings.setBorder(getTitleBorder("Swap Settings"));
        pnlSettings.setBounds(new Rectangle(306, 196, 226, 85));
        pnlSettings.setLayout(null);
        JLabel lblSwap = new JLabel();
        lblSwap.setBounds(new Rectangle(10, 58, 177, 17));
        lblSwap.setText("Max Simultanious Swap :");
        pnlSettings.add(lblSwap, null);
        JLabel lblMax = new JLabel("Max No of Swaps per Day :");
        lblMax.setBounds(new Rectangle(11, 20, 153, 23));
        pnlSettings.add(lblMax);
        pnlSettings.add(txtWLA3, null);
        pnlSettings.add(txtWLA2, null);
        return pnlSettings;
    }

    /**
     * btnTimeSetting carries the "TimeSettings" command. A click reaches actionPerformed, which
     * opens EccOptimizerTimeSetting with this dialog as its argument.
     */
    JPanel getParameterTime() {
        JPanel pnlTime = new JPanel();
        pnlTime.setBorder(getTitleBorder("Time Windows"));
        pnlTime.setBounds(new Rectangle(9, 287, 291, 97));
        pnlTime.setLayout(null);
        JLabel lblTime = new JLabel();
        lblTime.setText("<html> Specify time for performing swap activity <br> and samples in swap analysis</html>");

        lblTime.setBounds(new Rectangle(18, 18, 238, 39));
        pnlTime.add(lblTime, null);
        pnlTime.add(btnTimeSetting, null);
        return pnlTime;
    }

    /**
     * btnDeviceSetting is disabled and has no listener, so this panel only shows its caption.
     */
    JPanel getParameterDevice() {
        JPanel pnlDevice = new JPanel();
        pnlDevice.setBorder(getTitleBorder("Device Attributes"));
        pnlDevice.setBounds(new Rectangle(307, 289, 228, 96));
        pnlDevice.setLayout(null);
        JLabel lblDevice = new JLabel();
        lblDevice.setRequestFocusEnabled(true);
        lblDevice.setText("<html>Designate attribute to specified <br>logical devices</html>");

        lblDevice.setBounds(new Rectangle(18, 20, 205, 35));
        pnlDevice.add(lblDevice, null);
        pnlDevice.add(btnDeviceSetting, null);
        return pnlDevice;
    }

    /**
     * Each period field is paired with a unit combo of Hours, Days or Week. Both combos start on
     * their first item, Hours.
     */
    JPanel getParameterWLA() {
        JPanel pnlWla = new JPanel();
        pnlWla.setBorder(getTitleBorder("Workload Analysis Settings"));
        pnlWla.setBounds(new Rectangle(9, 196, 291, 87));
        pnlWla.setLayout(null);
        JLabel lblWla = new JLabel("Workload Analysis period:");
        lblWla.setBounds(new Rectangle(7, 24, 154, 23));
        pnlWla.add(lblWla, null);
        JLabel lblWlaInitial = new JLabel("Initial Period :");
        lblWlaInitial.setBounds(new Rectangle(8, 56, 92, 17));
        pnlWla.add(lblWlaInitial, null);
        pnlWla.add(txtWLA, null);
        pnlWla.add(cmbWeek, null);
        pnlWla.add(txtWLA1, null);
        pnlWla.add(cmbWeek1, null);
        return pnlWla;
    }

    JPanel getParameterStartup() {
        JPanel pnlStart = new JPanel();
        pnlStart.setBorder(getTitleBorder("Startup Mode"));
        pnlStart.setBounds(new Rectangle(7, 102, 294, 87));
        pnlStart.setLayout(null);
        pnlStart.add(radioAutomatic, null);
        pnlStart.add(radioManual, null);
        bgStartupMode.add(radioAutomatic);
        bgStartupMode.add(radioManual);

        return pnlStart;
    }

    /**
     * Lock and Mode show the fixed texts "Hold" and "Read-Write". These are plain labels, and
     * nothing in this class changes them.
     */
    JPanel getParameterClientStatus() {
        JPanel pnlCstatus = new JPanel();
        pnlCstatus.setBorder(getTitleBorder("Client Status"));
        pnlCstatus.setBounds(new Rectangle(303, 11, 226, 85));
        pnlCstatus.setLayout(null);
        JLabel txtHold = new JLabel("Hold");
        txtHold.setBounds(new Rectangle(86, 33, 72, 14));
        pnlCstatus.add(txtHold, null);
        JLabel txtReadWrite = new JLabel("Read-Write");
        txtReadWrite.setBounds(new Rectangle(85, 57, 68, 14));
        pnlCstatus.add(txtReadWrite, null);
        JLabel lblLock = new JLabel("Lock :");
        lblLock.setBounds(new Rectangle(24, 31, 34, 14));
        pnlCstatus.add(lblLock, null);
        JLabel lblMode = new JLabel("Mode :");
        lblMode.setBounds(new Rectangle(23, 57, 42, 14));
        pnlCstatus.add(lblMode, null);
        return pnlCstatus;
    }

    /**
     * Builds the Log tab: a control panel with the log type, start date and end date choices, then
     * the log text area below it. The radio listeners keep the calendars' enabled state in line
     * with the selected date option.
     */
    JPanel getLogPanel() {
        JPanel pnlLog = new JPanel();
        pnlLog.setLayout(null);
        JPanel pnlLogCtrl = new JPanel();
        pnlLogCtrl.setBorder(getTitleBorder("Log Controls"));
        pnlLogCtrl.setBounds(new Rectangle(7, 25, 654, 128));
        pnlLogCtrl.setLayout(null);
        JLabel lblLog = new JLabel();
        lblLog.setText("Log Type :");
        lblLog.setBounds(new Rectangle(14, 25, 66, 15));
        pnlLogCtrl.add(lblLog, null);
        pnlLogCtrl.add(radioAllActivity, null);
        pnlLogCtrl.add(radioError, null);
        bgLogType.add(radioAllActivity);
        bgLogType.add(radioError);
        pnlLogCtrl.add(btnGetLog, null);
        pnlLogCtrl.add(btnLogStop, null);
        JLabel lblEndDate = new JLabel();
        lblEndDate.setBounds(new Rectangle(367, 27, 88, 15));
        lblEndDate.setText("Ending Date :");
        pnlLogCtrl.add(lblEndDate, null);
        pnlLogCtrl.add(radioEndDate, null);
        // The end calendar is disabled here because "Ignore ending date" is selected on the next
        // line. The two must agree at start, since the listeners only react to later clicks.
        makeEnable(pnlCalEnd, false);
        radioIgnoreEndDate.setSelected(true);
        pnlLogCtrl.add(pnlCalEnd, null);
        pnlLogCtrl.add(radioIgnoreEndDate, null);
        pnlLogCtrl.add(radioUseOld, null);
        pnlLogCtrl.add(radioDate, null);
        JLabel lblStartDate = new JLabel();
        lblStartDate.setText("Starting Date :");
        lblStartDate.setBounds(new Rectangle(125, 24, 88, 15));
        pnlLogCtrl.add(lblStartDate, null);
        pnlLogCtrl.add(radioUseOprimize, null);
        // Three start-date options are exclusive. radioDate was selected in the constructor, and
        // pnlCalStart is never disabled before the first click, so the start calendar begins
        // enabled to match it.
        bgStartDate.add(radioUseOld);
        bgStartDate.add(radioDate);
        bgStartDate.add(radioUseOprimize);
        // Only the two end-date radios toggle pnlCalEnd. Choosing an explicit end date enables it,
        // and choosing to ignore the end date disables it again.
        radioIgnoreEndDate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                makeEnable(pnlCalEnd, false);
            }
        });

        radioEndDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                makeEnable(pnlCalEnd, true);
            }
        });
        // Of the three start-date radios, only radioDate enables the start calendar. The
        // oldest-entry and launch-date options both disable it, because no explicit date is used
        // then.
        radioUseOld.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                makeEnable(pnlCalStart, false);
            }
        });
        radioDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                makeEnable(pnlCalStart, true);
            }
        });

        radioUseOprimize.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                makeEnable(pnlCalStart, false);
            }
        });
        pnlLogCtrl.add(pnlCalStart, null);
        pnlLog.add(pnlLogCtrl, null);
        pnlLog.add(txtLog, null);
        return pnlLog;
    }

    /**
     * Refresh and Analyze are local and disabled, so this tab only shows the swap history table
     * that the tab listener refills.
     */
    JPanel getSwapHistoryPanel() {
        JPanel pnlSwapHistory = new JPanel();
        pnlSwapHistory.setLayout(null);
        JPanel pnlSwapLog = new JPanel();
        pnlSwapLog.setBorder(getTitleBorder("Swap History"));
        pnlSwapLog.setBounds(new Rectangle(10, 14, 640, 383));
        pnlSwapLog.setLayout(null);
        pnlSwapLog.add(scrollSwapHistory, null);
        JButton btnRefresh = new JButton("Refresh");
        btnRefresh.setBounds(new Rectangle(530, 25, 75, 20));
        btnRefresh.setEnabled(false);
        JButton btnAnalysis = new JButton("Analyze");
        btnAnalysis.setBounds(new Rectangle(530, 60, 75, 20));
        btnAnalysis.setEnabled(false);
        pnlSwapLog.add(btnRefresh, null);
        pnlSwapLog.add(btnAnalysis, null);
        pnlSwapHistory.add(pnlSwapLog, null);
        return pnlSwapHistory;
    }

    /**
     * Shows the explanation text and the disabled Schedule Swap button above the schedule list
     * panel built by getScheduleSwapList.
     */
    JPanel getSwapMamagementPanel() {
        JPanel pnlSwapManagement = new JPanel();
        pnlSwapManagement.setLayout(null);
        JPanel pnlSwap = new JPanel();
        pnlSwap.setBorder(getTitleBorder("Schedule Swap"));
        pnlSwap.setInputVerifier(null);
        pnlSwap.setBounds(new Rectangle(3, 11, 660, 107));
        pnlSwap.setLayout(null);
        JLabel lblSwapInfo = new JLabel();
        lblSwapInfo.setToolTipText("");
        lblSwapInfo.setText("<html>To approve suggested swap,define swap manually or undo swap and rollback to an earlier state ,click on Schedule Swap.</html>");

        lblSwapInfo.setBounds(new Rectangle(14, 18, 501, 62));
        pnlSwap.add(lblSwapInfo, null);
        pnlSwap.add(btnSchedule, null);
        pnlSwapManagement.add(pnlSwap, null);
        pnlSwapManagement.add(getScheduleSwapList(), null);
        return pnlSwapManagement;
    }

    /**
     * The schedule table's scroll pane and four disabled buttons share this panel. The table
     * itself is placed in the scroll pane by the constructor.
     */
    JPanel getScheduleSwapList() {
        JPanel pnlSwapList = new JPanel();
        pnlSwapList.setBorder(getTitleBorder("Schedule Swap List"));
        pnlSwapList.setBounds(new Rectangle(4, 120, 657, 267));
        pnlSwapList.setLayout(null);
        pnlSwapList.add(scrollSchedule, null);
        pnlSwapList.add(btnReschedule, null);
        pnlSwapList.add(btnAnalyze, null);
        pnlSwapList.add(btnGet, null);
        pnlSwapList.add(btnReject, null);
        return pnlSwapList;
    }

    /**
     * The btnApply declared here is a local variable separate from the field btnApply on the
     * Parameters tab. All five rule buttons are created disabled and without listeners.
     */
    JPanel getRulesPanel() {
        JPanel pnlRules = new JPanel();
        pnlRules.setLayout(null);
        JPanel pnlDiskRules = new JPanel();
        pnlDiskRules.setBorder(getTitleBorder("Disk Rules"));
        pnlDiskRules.setBounds(new Rectangle(14, 31, 560, 180));
        pnlDiskRules.setLayout(null);
        scrollDiskRules.setBounds(new Rectangle(15, 25, 540, 140));
        scrollDiskRules.getViewport().add(tableDiskRules, null);
        pnlDiskRules.add(scrollDiskRules, null);
        pnlRules.add(pnlDiskRules, null);
        pnlRules.add(getRulesDevice(), null);
        JButton btnNew = new JButton("New");
        JButton btnEdit = new JButton("Edit");
        JButton btnDelete = new JButton("Delete");
        JButton btnGroup = new JButton("Groups");
        JButton btnApply = new JButton("Apply");
        btnNew.setBounds(new Rectangle(575, 50, 80, 25));
        btnNew.setEnabled(false);
        btnDelete.setBounds(new Rectangle(575, 80, 80, 25));
        btnDelete.setEnabled(false);
        btnEdit.setBounds(new Rectangle(575, 115, 80, 25));
        btnEdit.setEnabled(false);
        btnGroup.setBounds(new Rectangle(575, 145, 80, 25));
        btnGroup.setEnabled(false);
        btnApply.setBounds(new Rectangle(575, 175, 80, 25));
        btnApply.setEnabled(false);
        pnlRules.add(btnNew);
        pnlRules.add(btnDelete);
        pnlRules.add(btnEdit);
        pnlRules.add(btnGroup);
        pnlRules.add(btnApply);
        return pnlRules;
    }

    /**
     * The device rules table goes into its own scroll pane here. The Rules tab listener later
     * gives it the type 4 headers, the same as the disk rules table.
     */
    JPanel getRulesDevice() {
        JPanel pnlDeviceRules = new JPanel();
        pnlDeviceRules.setBorder(getTitleBorder("Device Rules"));
        pnlDeviceRules.setBounds(new Rectangle(16, 199, 560, 180));
        pnlDeviceRules.setLayout(null);
        scrollDeviceRules.setBounds(new Rectangle(15, 25, 540, 140));
        scrollDeviceRules.getViewport().add(tableDeviceRules, null);
        pnlDeviceRules.add(scrollDeviceRules, null);
        return pnlDeviceRules;
    }

    /**
     * Every titled border shares this raised etched style, with a white highlight and grey shadow,
     * so the group boxes look alike.
     */
    private Border getTitleBorder(String title) {
        return new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), title);
    }

    /**
     * Touches only the calendar's combo button and date field, so both must be non-null when this
     * is called. Any open popup is left as it is.
     */
    private void makeEnable(EccCalendar cal, boolean isEnable) {
        cal.comboBtn.setEnabled(isEnable);
        cal.selectedDate.setEnabled(isEnable);
    }

    /**
     * Runs once, on the event dispatch thread, from the progress thread's setValue task when the
     * bar reaches 200. It fills in fixed values: both periods 1, 200 swaps per day and 8
     * simultaneous swaps.
     */
    final void showData() {
        lblStatus.setText("<html><font color=blue><b>Optimizer is running</b></font></html>");
        txtWLA.setText("1");
        txtWLA1.setText("1");
        txtWLA2.setText("200");
        txtWLA3.setText("8");
        lblOptimizerActivity.setText("Optimizer is idle");

    }

    /**
     * Dispatches on the action command and ignores case. A command that matches no branch, such as
     * one from an unwired button, does nothing.
     */
    public void actionPerformed(ActionEvent e) {

        if (e.getActionCommand().equalsIgnoreCase("TimeSettings")) {
            new EccOptimizerTimeSetting(this);
        } else if (e.getActionCommand().equalsIgnoreCase("Cancel")) {
            // dispose releases the window's native resources. The modal show in the constructor
            // then returns to its caller.
            this.dispose();
            this.hide();
        } else if (e.getActionCommand().equalsIgnoreCase("Help")) {
            CommonClass.showHelp();
        } else if (e.getActionCommand().equalsIgnoreCase("Print")) {
            // Print, Preview and Export each receive the dialog itself. Through Printable, its
            // print method supplies the page content.
            EccPrintUtilities.printComponent(this);
        } else if (e.getActionCommand().equalsIgnoreCase("Preview")) {
            new EccPrintPreview(this);
        } else if (e.getActionCommand().equalsIgnoreCase("Export")) {
            new EccPrintExport(this);
        }
    }

    /**
     * Only page index 0 exists, so every later index ends the job. The graphics are moved to the
     * imageable origin so the dialog's top-left corner lands inside the printable margins and is
     * not clipped.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
        if (pageIndex >= 1) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D) g;
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        // The whole dialog, including all visible components, is painted at its screen size with
        // no scaling, so parts beyond the imageable area may be cut off.
        paint(g);
        return PAGE_EXISTS;
    }

    /**
     * Advances the progress bar from a background thread while all Swing access happens on the
     * event dispatch thread. getValue reads the bar, and setValue writes the bar and labels. The
     * loop itself never exits, and the thread ends only through the stop call inside setValue.
     */
    static class EccProgressThread extends Thread {

        /**
         * currentValue is the bar value last read on the EDT, and value is the target computed by
         * this thread. lengthOfTask caps value at 300.
         */
        int currentValue;
        int lengthOfTask;
        int value;
        Runnable getValue;
        Runnable setValue;
        final EccOptimizerSettings owner;

        public EccProgressThread(final EccOptimizerSettings settings, final JProgressBar bar) {
            super();
            this.owner = settings;
            this.lengthOfTask = 300;
            // Run through invokeAndWait, so currentValue is set before run compares it. It also
            // keeps the wait cursor on the dialog during loading.
            this.getValue = new Runnable() {
                public void run() {
                    currentValue = bar.getValue();
                    owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                }
            };
            // Posted with invokeLater, so it can run some time after value was changed. It reads
            // value at that moment.
            this.setValue = new Runnable() {
                public void run() {
                    bar.setValue(value);
                    owner.lblStatusMessage.setText("Creating session...");
                    owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    // from 200 on the simulated session is ready: stop the thread and show the data
                    if (value >= 200 && bar.isVisible()) {
                        // Each check fires once the bar shows 200 or more. The isVisible test lets
                        // only the first of them do this work. After the bar is hidden, any
                        // updates still queued just set the value and the status text, and
                        // showData does not run again.
                        EccProgressThread.this.stop();
                        owner.showData();
                        bar.setVisible(false);
                        owner.lblStatusMessage.setVisible(false);
                        owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            };
        }

        /**
         * Each pass sleeps 400 ms and adds 10. The bar reaches 200 after 20 passes, about 8
         * seconds, and that is when setValue ends the thread. The clamp at 300 bounds value if it
         * climbs further.
         */
        public void run() {
            do {
                try {
                    Thread.sleep(400);
                    value += 10;
                    if (value > lengthOfTask) {
                        value = lengthOfTask;
                    }
                    try {
                        // Waiting on the EDT read means the comparison below uses the bar's
                        // current value. If the read fails or is interrupted, the exception is
                        // swallowed and the old currentValue is used.
                        SwingUtilities.invokeAndWait(getValue);
                    } catch (InvocationTargetException ite) {
                    } catch (InterruptedException iee) {
                    }
                    // An update is posted only when the bar differs from the target. Since value
                    // grows by 10 every pass until the clamp, nearly every pass posts one.
                    if (currentValue != value) {
                        SwingUtilities.invokeLater(setValue);
                    }
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            } while (true);
        }

    }

    /**
     * Renders every body cell of the dialog's tables as an opaque label. Rows alternate background
     * colours, and the text comes from the cell's LorririaTableUserObject.
     */
    static class CellRenderer extends JLabel implements TableCellRenderer {
        Color onebgcolor;
        Color twobgcolor;
        private final EccOptimizerSettings owner;

        public CellRenderer(final EccOptimizerSettings settings) {
            super();
            this.owner = settings;
            onebgcolor = Color.white;
            twobgcolor = new Color(255, 251, 240);
            setOpaque(true);
            setBorder(new EmptyBorder(1, 2, 1, 2));
        }

        /**
         * isSelected and hasFocus are not used, so selected rows keep their stripe colour. Any
         * exception is printed, and the label is still returned with whatever state it had.
         */
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                // Even rows are white and odd rows cream (255, 251, 240). For example, rows 0 and
                // 2 are white, and row 1 is cream.
                Color bcolor = (row % 2 == 0) ? onebgcolor : twobgcolor;
                String val = "";
                int etoll = 0;
                // Any value other than LorririaTableUserObject, including null, shows as empty text.
                if (value instanceof LorririaTableUserObject) {
                    setText(((LorririaTableUserObject) value).
                            getDisplayString());
                } else {
                    setText(val);
                }
                setBackground(bcolor);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return this;
        }
    }

    /**
     * Renders a column header as a JList with one line per comma-separated part of the title. It
     * uses a dark purple background, white text and the look-and-feel's header border.
     */
    static class MultiLineHeaderRenderer extends JList implements TableCellRenderer {
        private final EccOptimizerSettings owner;

        public MultiLineHeaderRenderer(final EccOptimizerSettings settings) {
            this.owner = settings;
            setOpaque(true);
            setForeground(Color.white);
            setBackground(new Color(106, 98, 149));
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            ListCellRenderer renderer = getCellRenderer();
            ((JLabel) renderer).setHorizontalAlignment(SwingConstants.CENTER);
            setCellRenderer(renderer);
        }

        /**
         * The font is copied from the table each time, so headers follow the table's font. A null
         * value gives an empty string and so an empty list.
         */
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int column) {
            setFont(table.getFont());
            String str = (value == null) ? "" : value.toString();
            // StringTokenizer drops empty tokens. For example, "A,,B" gives two lines, "A" and
            // "B", and a title without commas gives one line.
            StringTokenizer tokenizer = new StringTokenizer(str, ",");
            Vector v = new Vector();
            while (tokenizer.hasMoreTokens()) {
                v.addElement(tokenizer.nextToken());
            }
            setListData(v);
            return this;
        }
    }
}

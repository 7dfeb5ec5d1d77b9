/*
 * Shows a modal dialog that lists devices from an XML table file and asks the user to confirm a
 * Time Finder establish. On Execute and OK, a daemon worker thread waits about four seconds,
 * reports success, then marks every row of the static TimeFinder row data as Synchronized on the
 * Swing event thread and hides the dialog. The constructor calls jbInit, which builds the table
 * and scroll pane before it lays anything out. Static state is shared with TimeFinder (vecRowData,
 * vecColumns, tableTop) and EcsMainFrame.TimeFinderMode, which both callTimeFinder and run write.
 */
package com.lorriria.ecs.client.customUI.target.TimeFinder;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

/**
 *  Dialog used to establish Time Finder synchronization for the listed devices
 *
 */


public class TimeFinderSync extends JDialog implements Runnable
{
  /**
   * Worker thread created by callTimeFinder; stop clears it once the work is done.
   */
  public  Thread                           runner = null;
  public  String                           mode = "";
  private String                           sXmlPath = "";
  private String                           sTableHead = "";
  private String                           sTreeNodeID = "";
  private JTableInformationDAO             dataObject;
  private CommonClass                      common = new CommonClass();
  EcsMainFrame                             parent;
  /**
   * Read by callTimeFinder to pick the mode it writes: true gives "Synchronized" and false gives
   * "finishFirstSyn".
   */
  boolean                                  tableShowing = false;


  GridLayout gridLayout1 = new GridLayout();
  /**
   * Stays null until populateTableValues builds it from the XML file.
   */
  LorririaMultiSpanCellTable jTimeFinderTable=null;
  /**
   * Created by populateTableValues; jbInit then sizes it and places it in the layout.
   */
  JScrollPane jTimeFinderScrollPane = null;
  JCheckBox jIncrementaCheckBox = new JCheckBox();
  JCheckBox jForceCheckBox = new JCheckBox();
  JCheckBox jSymForceCheckBox = new JCheckBox();
  JCheckBox jVerifyreverseCheckBox = new JCheckBox();
  ImageIcon printIcon=new ImageIcon("images/print.gif");
  ImageIcon exportIcon=new ImageIcon("images/sendprint.gif");
  JLabel jPrintLabel =new JLabel(printIcon);
  JLabel jExportLabel= new JLabel(exportIcon);
  public  JButton jExecuteButton = new JButton();
  public JButton jCancelButton = new JButton();
  JButton jHelpButton = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Constructor
   */

  public TimeFinderSync(EcsMainFrame e){
    // Any exception thrown during setup is printed and swallowed, so the dialog can come back only
    // partly built.
    try{
      setSize(400,360);
      setLocation(325,200);
      setModal(true);
      parent = e;
      this.jbInit();
    }
    catch ( Exception e1 ){
      System.out.println("Error in TimeFinderSync " + e1);
    }
  }

  /**
   * Method used to set the properties of the dialog
   */

  private void jbInit() throws Exception{
    // Must run first, because the lines below configure jTimeFinderScrollPane, which this call
    // creates.
    this.populateTableValues();
    this.getContentPane().setLayout(gridBagLayout1);
    // Incremental starts checked; the other three options start unchecked.
    jIncrementaCheckBox.setSelected(true);
    jIncrementaCheckBox.setText("Incremental");
    jIncrementaCheckBox.setBackground(new Color(204, 204, 204));
    jForceCheckBox.setText("Force");
    jForceCheckBox.setBackground(new Color(204, 204, 204));
    jSymForceCheckBox.setText("Sym force");
    jSymForceCheckBox.setBackground(new Color(204, 204, 204));
    jVerifyreverseCheckBox.setText("Verify reverse split");
    jVerifyreverseCheckBox.setBackground(new Color(204, 204, 204));
      jPrintLabel.setForeground(Color.black);
      jPrintLabel.setToolTipText("print");
      jPrintLabel.setText("Print");
      jExportLabel.setForeground(Color.black);
      jExportLabel.setText("Export");
      jExecuteButton.setBackground(new Color(204, 204, 204));
      jExecuteButton.setText("Execute");
      jExecuteButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
              jExecuteButton_actionPerformed(e);
          }
      });
      jCancelButton.setBackground(new Color(204, 204, 204));
      jCancelButton.setMaximumSize(new Dimension(70, 27));
      jCancelButton.setMinimumSize(new Dimension(70, 27));
      jCancelButton.setPreferredSize(new Dimension(70, 27));
      jCancelButton.setText("Cancel");
      jCancelButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
              jCancelButton_actionPerformed(e);
          }
      });
      jHelpButton.setBackground(new Color(204, 204, 204));
      jHelpButton.setMaximumSize(new Dimension(30, 27));
      jHelpButton.setMinimumSize(new Dimension(30, 27));
      jHelpButton.setPreferredSize(new Dimension(30, 27));
      jHelpButton.setText("Help");
      jHelpButton.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              jHelpButton_actionPerformed(e);
          }
      });
      this.getContentPane().setBackground(new Color(204, 204, 204));
    this.setForeground(Color.black);
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("Time Finder Establish");
    jTimeFinderScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jTimeFinderScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jTimeFinderScrollPane.getViewport().setBackground (Color.white);
        jTimeFinderScrollPane.setMaximumSize(new Dimension(359, 185));
        jTimeFinderScrollPane.setMinimumSize(new Dimension(359, 185));
        jTimeFinderScrollPane.setPreferredSize(new Dimension(359, 185));
        // The table takes row 0 across five grid columns with weight 1.0, so extra space goes to
        // it; the 290x185 internal padding is added to its minimum size.
        this.getContentPane().add(jTimeFinderScrollPane, new GridBagConstraints(0, 0, 5, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(15, 4, 2, 82), 290, 185));
        // Negative top insets pull the second option row up against the row above it.
        this.getContentPane().add(jSymForceCheckBox, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(-7, 4, 0, 2), 13, -7));
        this.getContentPane().add(jVerifyreverseCheckBox, new GridBagConstraints(1, 2, 5, 2, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(-6, 1, 0, 22), 0, -7));
        this.getContentPane().add(jIncrementaCheckBox, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(3, 4, 6, 0), -2, -5));
        // The -20 left inset pulls Cancel over toward Execute in the shared button row 4.
        this.getContentPane().add(jCancelButton, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, -20, 2, 5), 5, -7));
        this.getContentPane().add(jPrintLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 13), 10, -1));
        this.getContentPane().add(jExportLabel, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, -26, 0, 0), 15, -1));
        this.getContentPane().add(jExecuteButton,    new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 1, 29), 2, -8));
        this.getContentPane().add(jForceCheckBox,   new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 5, 23), 23, -4));
        this.getContentPane().add(jHelpButton, new GridBagConstraints(4, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 3, 1, 0), 47, -7));
        }

  /**
   * Waits a few seconds, reports success and marks every row of the
   * Time Finder table as synchronized
   */


  public void run(){
    // Counts four one-second sleeps, so the wait cursor shows for about four seconds.
    int i = 0;
    JDialog panel = this;
    try{
       panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       while (i < 4) {
        i++;
        Thread.sleep(1000);
       }
      panel.setCursor(Cursor.getDefaultCursor());
      String sMessage = "";
      sMessage="Success.";
      // Blocks the worker thread until the user closes the message, so the table update starts
      // only after that.
      JOptionPane.showMessageDialog(this,sMessage,
          "Time Finder Establish",
          JOptionPane.INFORMATION_MESSAGE);
      // invokeAndWait runs the update on the event thread and holds the worker until it ends, so
      // stop() runs only after the table is refreshed.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
           if (TimeFinder.vecRowData != null)
          {
                  Vector vRowHolder = new Vector();
                  vRowHolder = TimeFinder.vecRowData;
                  for (int g = 0; g < TimeFinder.vecRowData.size(); g++)
                  {
                          // Each row must be a Vector with a LorririaTableUserObject at index 5. A
                          // shorter row or another type throws; invokeAndWait wraps that error and
                          // it reaches the catch below.
                          LorririaTableUserObject cellObj = (LorririaTableUserObject)((Vector)TimeFinder.vecRowData.elementAt(g)).elementAt(5 );
                          cellObj.setDisplayString("Synchronized");
                          ((Vector)TimeFinder.vecRowData.elementAt(g)).set(5, cellObj);
                  }
                  ((LorririaAttributiveCellTableModel)TimeFinder.tableTop.getModel()).setDataVector(TimeFinder.vecRowData,TimeFinder.vecColumns);
                  // Every column gets a new renderer over the updated rows and a 100-pixel minimum
                  // and preferred width.
                  for (int b = 0; b < TimeFinder.vecColumns.size(); b++)
            {

                  TimeFinder.tableTop.getColumnModel().getColumn( b).setCellRenderer(new LorririaAttributiveCellRenderer(TimeFinder.vecRowData, 2  ));
                  TimeFinder.tableTop.getColumnModel().getColumn( b).setMinWidth(100);
                  TimeFinder.tableTop.getColumnModel().getColumn( b).setPreferredWidth(100);
            }
                  // Written again here after the update finishes, whatever callTimeFinder set
                  // earlier.
                  EcsMainFrame.TimeFinderMode = "Synchronized";
          }
        }
      });
        // Called from the worker itself, so runner.isAlive() is true in stop and the dialog is
        // hidden.
        stop();
    }
     catch (Exception ex)
     {
         // An interrupted sleep or a wrapped error from the update ends here; stop is skipped, so
         // the dialog stays up with its buttons disabled.
         System.out.println("timer error is "+ex);
     }
  }

  /**
   * Method used when the 'Execute' button is pressed
   */

  void jExecuteButton_actionPerformed(ActionEvent e) {
    // Any confirmation or thread handling happens in callTimeFinder.
    this.callTimeFinder();
  }

  // Asks for confirmation, then starts the worker thread
  private void callTimeFinder()
  {
    String sMessage ="";
    sMessage = "Listed devices(s) do not belong to any group." +
          "\nDo you want to continue?";
    String sDialogTitle = "";
    int    istat;
    sDialogTitle = "Time Finder Establish";
    // Any choice other than OK, or closing the dialog, does nothing.
    istat = JOptionPane.showConfirmDialog(this, sMessage ,sDialogTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
    // Only OK starts the work; Cancel or closing the confirmation leaves the dialog unchanged.
    if (istat == JOptionPane.OK_OPTION)
    {
      // Disabling both buttons stops a second Execute from starting another worker, and stops
      // Cancel from hiding the dialog mid-run.
      jExecuteButton.setEnabled(false);
      jCancelButton.setEnabled(false);
      runner = new Thread (this, "start thread");
      // As a daemon, the worker does not keep the JVM alive if the application exits.
      runner.setDaemon(true);
      runner.start();
      // Runs right after start, so the mode is set before the worker has finished its wait.
      if (tableShowing == true )
        EcsMainFrame.TimeFinderMode = "Synchronized";
      else
        EcsMainFrame.TimeFinderMode = "finishFirstSyn";
    }

  }


  /**
   * Method used to stop the thread and hide the dialog
  */

  public void stop(){
    // Clears the thread reference and hides the modal dialog, which returns control to the code
    // that showed it.
    if (runner.isAlive()){
      try{
        runner = null;
        setVisible(false);
      }
      catch (Exception e){}
    }
  }

  /**
   * Method used to build the device table of the dialog
  */


  public void populateTableValues(){
    String                       sResponseString = "";
    String                       sEdit = "";
    LorririaAttributiveCellTableModel tblMod = null;
    Vector                       vColN = new Vector();
    Vector                       vRows = new Vector();

    try
    {
      // A relative path, resolved against the process working directory.
      sXmlPath = "xmlfiles/task/timefinder/tfestablish.xml";
      // With no file the method returns early, leaving the table and scroll pane null.
      if(!CommonClass.isFileExists(sXmlPath)){
        return;
      }
      int[] spanList = {0,1};
      int[] setupSpanLst = {0};

      ParseTable          parser = new ParseTable();
      String strFormat = "";
      if ((sXmlPath.equalsIgnoreCase("")) == false)
        {
            // The parser result holds the column names at index 0 and the row vectors at index 1.
            Vector vcTemp2 = parser.parseTargetXML(parser.parseXml(sXmlPath), strFormat);
            if (vcTemp2 != null)
            {
                vColN = (Vector)vcTemp2.elementAt(0);
                vRows = (Vector)vcTemp2.elementAt(1);
                tblMod = new LorririaAttributiveCellTableModel(vRows ,vColN);
            }
        }
          // Built even when parsing returned null, in which case tblMod is still null.
          jTimeFinderTable = new LorririaMultiSpanCellTable( tblMod);
          JTableHeader jTableHeader= jTimeFinderTable.getTableHeader();
          jTableHeader.setReorderingAllowed(true);
          jTableHeader.setUI(new TableHeaderUIImpl());
          jTimeFinderScrollPane = new JScrollPane(jTimeFinderTable);
          jTimeFinderScrollPane.getHorizontalScrollBar().setBlockIncrement(40);
          for (int b = 0; b < vColN.size(); b++)
          {
              // Each column gets the same renderer type over the parsed rows, as run does later
              // for TimeFinder.tableTop.
              jTimeFinderTable.getColumnModel().getColumn( b).setCellRenderer(new LorririaAttributiveCellRenderer(vRows, 2  ));
          }
          // Column 1 is set twice; the later 65-pixel width is the one kept, and column 2 gets 95.
          jTimeFinderTable.getColumn(jTimeFinderTable.getColumnName(1)).setPreferredWidth(75);
          jTimeFinderTable.getColumn(jTimeFinderTable.getColumnName(2)).setPreferredWidth(95);
          jTimeFinderTable.getColumn(jTimeFinderTable.getColumnName(1)).setPreferredWidth(65);
          jTimeFinderTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          JTableHeader dataHeader = jTimeFinderTable.getTableHeader();
          dataHeader.setUI(new TableHeaderUIImpl());
          dataHeader.setForeground(Color.white);
          dataHeader.setBackground(new Color(115, 113, 148));
          jTimeFinderScrollPane.setSize(359, 185);
          jTimeFinderTable.setSize(jTimeFinderScrollPane.getWidth(),jTimeFinderScrollPane.getHeight());
          jTimeFinderTable.setBorder(null);
          jTimeFinderTable.setAutoscrolls(true);
          jTimeFinderTable.setShowHorizontalLines(false);
          jTimeFinderTable.setShowVerticalLines(false);
          // With auto-resize off, the set widths are kept, and the always-on horizontal scrollbar
          // reaches any columns past the view.
          jTimeFinderTable.setAutoResizeMode(jTimeFinderTable.AUTO_RESIZE_OFF);
          jTimeFinderScrollPane.setBackground(Color.white);
          // Puts the same table into the viewport again as its view.
          jTimeFinderScrollPane.getViewport().add(jTimeFinderTable);
        }
        catch (Exception e)
        {
                System.out.println("Error in TimerCreateTable " + e.getMessage());
        }
       }

  /**
   * Hides the dialog without starting the worker or changing EcsMainFrame.TimeFinderMode.
   */
  void jCancelButton_actionPerformed(ActionEvent e)
   {
      setVisible(false);
   }

      void jHelpButton_actionPerformed(ActionEvent e)
      {
          // Help goes through the shared CommonClass helper; nothing in this dialog changes.
          CommonClass.showHelp();
      }
}

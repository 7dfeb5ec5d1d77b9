/*
 * Shows a dialog where the device types of one Symmetrix node's unmapped devices can be changed
 * among BCV, DRV and STD, then committed to the port children XML file and to the tree.
 * getTableData builds the table from that file, keeps the rows of the selected node whose device
 * sits in a type group under "UnMapped Devices", and labels each row with its group's type. The
 * BCV, DRV and STD buttons compare the selected row's shown type with its original type, mark
 * changes in blue and record them in m_hmapUpadtes. Execute then runs a timed progress display on
 * a worker thread. Once the user says Yes, it rewrites the configuration values in the XML file
 * and moves each changed device node to its new group in the tree.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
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
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Class to display Device Type Definition.
 *
 */
public class EccConfigDeviceTypeDefinitionDlg extends JDialog implements Printable
{
    // Variable Declaration starts.
    javax.swing.JPanel m_jpnlTopPanel = new JPanel();
    javax.swing.JButton m_jbtnCancel = new JButton();
    javax.swing.JButton m_jbtnPrint = new JButton();
    javax.swing.JButton m_jbtnExport = new JButton();
    GridBagLayout m_gblayoutButton = new GridBagLayout();
    javax.swing.JScrollPane m_jscrlTable = new JScrollPane();
    GridBagLayout m_gbblayoutTable = new GridBagLayout();
    javax.swing.JButton m_jbtnSTD = new JButton();
    javax.swing.JPanel m_jpnlParent = new JPanel();
    javax.swing.JLabel m_jlblStatus = new JLabel();
    javax.swing.JTextArea m_jtxtareaProcessLog = new JTextArea();
    javax.swing.JPanel m_jpnlTable = new JPanel();
    javax.swing.JButton m_jbtnBCV = new JButton();
    GridBagLayout m_gblayoutUpdateConfig = new GridBagLayout();
    javax.swing.JScrollPane m_jscrlProcessLog = new JScrollPane();
    GridBagLayout m_gbblayoutConfigTable = new GridBagLayout();
    javax.swing.JPanel m_jpnlStatus = new JPanel();
    javax.swing.JButton m_jbtnDRV = new JButton();
    javax.swing.JPanel m_jpnlButton = new JPanel();
    javax.swing.JPanel m_jpnlUpdateButtons = new JPanel();
    GridBagLayout m_gblayoutUpdateButtons = new GridBagLayout();
    javax.swing.JButton m_jbtnPreview = new JButton();
    /**
     * Starts disabled in jbInit. Only the BCV, DRV and STD handlers enable it, and
     * simulateUpdation disables it again while the commit runs.
     */
    javax.swing.JButton m_jbtnExecute = new JButton();
    GridBagLayout m_gblayoutStatus = new GridBagLayout();
    /**
     * Set from 2 to 100 on each cycle by processBarCycle, and reset to 0 after the success
     * message.
     */
    javax.swing.JProgressBar m_progressBar = new JProgressBar();
    javax.swing.JPanel m_jpnlConfigTable = new JPanel();
    javax.swing.JPanel m_jpnlFunction = new JPanel();
    GridBagLayout m_gblayoutParent = new GridBagLayout();
    javax.swing.JPanel m_jpnlUpdateConfig = new JPanel();
    javax.swing.JButton m_jbtnHelp = new JButton();
    GridBagLayout m_gbblayoutConfig1 = new GridBagLayout();
    javax.swing.JPanel m_jpnlDummy = new JPanel();
    /**
     * Switches m_jpnlFunction between two cards. The "configPanel" card holds the type table and
     * buttons and is shown first by devInit. The "updateConfig" card holds the process log and is
     * shown by simulateUpdation once the user confirms.
     */
    CardLayout m_cardLayout = new CardLayout();
    javax.swing.JPanel m_jpnlConfig1 = new JPanel();
    TitledBorder m_titledBorder;
    javax.swing.JPanel n_jpnlDummySide = new JPanel();
    GridBagLayout m_gblayoutTopLevel = new GridBagLayout();
    /**
     * Shared helper used for help and for writing the XML file back. The static getTableData makes
     * its own instance instead.
     */
    public CommonClass m_commonClass = new CommonClass();
    Border m_border;
    // Variable Declaration ends.

    protected LorririaTreeXMLDAO m_lorririaTreeXMLDAOSelectedSymmetrix;
    protected LorririaTreeXMLDAO m_lorririaTreeXMLDAOSelectedNode;
    /**
     * The table built by devInit. Every handler reads and writes its selected row, so the handlers
     * depend on the row layout and the column names set in getTableData.
     */
    LorririaMultiSpanCellTable m_lorririaMultiSpanCellTable_TableDeviceType;
    protected  EcsMainFrame m_ecsMainFrame;

    /** selected Symmetrix node */
    DefaultMutableTreeNode m_defaultMutableTreeNodeSymmetricNode;

	/**
	 * Maps "cycle_step" keys such as "3_44" to log lines. makeProcessDetails replaces it before
	 * each commit, and processBarCycle looks keys up as the bar moves.
	 */
	HashMap m_hmapProcessInfo = new HashMap();
	HashMap m_hmapDetailsInfo = new HashMap();
	/**
	 * Text appended to the process log before the first cycle runs.
	 */
	String m_strStartString = "";
	/**
	 * How many times simulateUpdation calls processBarCycle. It stays 0 until makeProcessDetails
	 * sets it, so no cycle runs before that.
	 */
	int m_iNoOfCycles = 0;
	/**
	 * The factory and builder are created once by getDocumentBuilder and reused on later commits.
	 */
	protected DocumentBuilderFactory m_documentBuilderFactory;
	protected DocumentBuilder m_documentBuilder; // building the parser
	protected Document m_document; // creating the Document object
	/**
	 * Holds the ecctargets elements of the last parsed file. updatePortChildernDataXMLFile hands
	 * this list to updateXML to write the document back.
	 */
	protected NodeList m_nodeList = null;
	protected String m_strNewNodeId = "";
	protected String m_strNewNodeName = "";
	/**
	 * Hashmap contains all data Xml data alongwith name of xml files.
	 */
	protected HashMap m_hmapData;
    // Device id mapped to its new device type.
    HashMap m_hmapUpadtes = new HashMap();

    //Constructor
    public EccConfigDeviceTypeDefinitionDlg(Frame frame,DefaultMutableTreeNode p_SymmetricNode,boolean modal)
    {
        // p_SymmetricNode must not be null, since its text goes into the title first, and it must
        // be an LorririaTreeXMLDAO. Both failures happen outside the try below and leave the
        // constructor.
        super(frame,new StringBuffer().append("Device Type Definition - Symmetrix  ").append(p_SymmetricNode.toString()).append(" Is Configuration -Locked!").toString(),modal);
        // Kept as a plain tree node for the child walk in the Execute handler, and as a DAO below
        // for getTableData and the name match.
        m_defaultMutableTreeNodeSymmetricNode = p_SymmetricNode;
        m_lorririaTreeXMLDAOSelectedSymmetrix = (LorririaTreeXMLDAO)p_SymmetricNode;
        // Parent window for the information messages shown by displayMessage.
        m_ecsMainFrame = EcsMainFrame.getMainFrame();
        try
        {
            // jbInit must run before devInit, because devInit shows a card and fills the scroll
            // pane that jbInit has laid out. If either throws, the exception is only printed, pack
            // is skipped and the dialog stays partly built.
            jbInit();
            devInit();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

	/* For printing process log screen.
   * @param g, The graphics context in which to paint
   * @param pf,The size and orientation of the page
   * @param pi,The zero based index of the page to be drawn
   * @return PAGE_EXISTS if the page is rendered successfully
   *         or NO_SUCH_PAGE if a nonexistent page is requested.
   * @throws java.awt.print.PrinterException
   */
  public int print(Graphics g,PageFormat pf,int pi) throws PrinterException
  {
      // Only page index 0 exists, since the whole dialog is printed as a single page.
      if (pi >= 1)
      {
          return Printable.NO_SUCH_PAGE;
      }
      Graphics2D g2d = (Graphics2D)g;
      // Moves the origin to the top-left corner of the printable area so nothing is drawn into the
      // page margins.
      g2d.translate(pf.getImageableX(),pf.getImageableY());
      // Paints the dialog as it appears on screen, at screen scale. Nothing is scaled to fit the
      // page.
      paint(g);
      return Printable.PAGE_EXISTS;
  }

    // Method for construting GUI components.
   private void jbInit() throws Exception
   {
       // Border of m_jpnlConfig1, the panel that holds the process log.
       m_titledBorder= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140)),"Result");
       m_border= BorderFactory.createEmptyBorder();
       m_jpnlTopPanel.setLayout(m_gblayoutTopLevel);
       m_jbtnCancel.setText("Cancel");
       // Each button reaches its handler below through an adapter object built with this dialog.
       m_jbtnCancel.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnCancel_actionAdapter(this));
       m_jbtnSTD.setPreferredSize(new Dimension(67,25));
       m_jbtnSTD.setText("STD");
       m_jbtnSTD.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnSTD_actionAdapter(this));
       m_jpnlParent.setLayout(m_gblayoutParent);
       m_jlblStatus.setPreferredSize(new Dimension(100, 0));
       m_jlblStatus.setText("");
       m_jtxtareaProcessLog.setEditable(false);
       m_jtxtareaProcessLog.setText("");
       m_jpnlTable.setLayout(m_gbblayoutTable);
       m_jbtnBCV.setMaximumSize(new Dimension(67, 25));
       m_jbtnBCV.setMinimumSize(new Dimension(67, 25));
       m_jbtnBCV.setPreferredSize(new Dimension(67, 25));
       m_jbtnBCV.setText("BCV");
       m_jbtnBCV.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnBCV_actionAdapter(this));
       m_jpnlStatus.setLayout(m_gblayoutStatus);
       m_jbtnDRV.setMaximumSize(new Dimension(67, 25));
       m_jbtnDRV.setMinimumSize(new Dimension(67, 25));
       m_jbtnDRV.setPreferredSize(new Dimension(67, 25));
       m_jbtnDRV.setText("DRV");
       m_jbtnDRV.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnDRV_actionAdapter(this));
       m_jpnlButton.setLayout(m_gblayoutButton);
       m_jpnlUpdateButtons.setLayout(m_gblayoutUpdateButtons);
       m_jbtnPreview.setBorder(m_border);
       m_jbtnPreview.setMaximumSize(new Dimension(70, 25));
       m_jbtnPreview.setMinimumSize(new Dimension(70, 25));
       m_jbtnPreview.setPreferredSize(new Dimension(70, 25));
       m_jbtnPreview.setText("Preview");
       m_jbtnPreview.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnPreview_actionAdapter(this));
       // Execute stays off until a type button records a change.
       m_jbtnExecute.setEnabled(false);
       m_jbtnExecute.setActionCommand("Execute");
       m_jbtnExecute.setText("Execute");
       m_jbtnExecute.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnExecute_actionAdapter(this));
       m_jpnlConfigTable.setDebugGraphicsOptions(0);
       m_jpnlConfigTable.setLayout(m_gbblayoutConfigTable);
       // The function panel is a card stack. Its two cards are added further down under the names
       // that the card layout later shows.
       m_jpnlFunction.setLayout(m_cardLayout);
       m_jpnlUpdateConfig.setLayout(m_gblayoutUpdateConfig);
       m_jbtnHelp.setText("Help");
       m_jbtnHelp.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnHelp_actionAdapter(this));
       m_jpnlConfig1.setLayout(m_gbblayoutConfig1);
       m_jbtnExport.setBorder(m_border);
       m_jbtnExport.setMaximumSize(new Dimension(70, 25));
       m_jbtnExport.setMinimumSize(new Dimension(70, 25));
       m_jbtnExport.setPreferredSize(new Dimension(70, 25));
       m_jbtnExport.setText("Export");
       m_jbtnExport.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnExport_actionAdapter(this));
       m_jbtnPrint.setBorder(m_border);
       m_jbtnPrint.setMaximumSize(new Dimension(70, 25));
       m_jbtnPrint.setMinimumSize(new Dimension(70, 25));
       m_jbtnPrint.setPreferredSize(new Dimension(70, 25));
       m_jbtnPrint.setSelectedIcon(null);
       m_jbtnPrint.setText("Print");
       m_jbtnPrint.addActionListener(new EccConfigDeviceTypeDefinitionDlg_m_jbtnPrint_actionAdapter(this));
       m_jpnlConfig1.setBorder(m_titledBorder);
       m_jscrlTable.setBorder(m_border);
       m_progressBar.setPreferredSize(new Dimension(75, 16));
       m_jscrlProcessLog.setAutoscrolls(true);
       m_jscrlProcessLog.setBorder(m_border);
       this.getContentPane().add(m_jpnlTopPanel);
       m_jpnlTopPanel.add(m_jpnlParent,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
       // Componetns -Buttons
       m_jpnlButton.add(m_jbtnPrint,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 7, 4), 0, 0));
       // Button row columns run Print 0, Preview 1, Export 2, filler 3, Execute 4, Cancel 5, Help
       // 6. Preview is added last, but its gridx places it second.
       m_jpnlButton.add(m_jbtnExport,         new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 0), 0, 0));
       // The empty filler takes all spare width (weight 1.0), which pushes Execute, Cancel and
       // Help to the right edge.
       m_jpnlButton.add(m_jpnlDummy,   new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 7, 0), 0, 0));
       m_jpnlButton.add(m_jbtnExecute,      new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 4), 0, 0));
       m_jpnlButton.add(m_jbtnCancel,      new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 4), 0, 0));
       m_jpnlButton.add(m_jbtnHelp,    new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 10), 0, 0));
       m_jpnlButton.add(m_jbtnPreview,      new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(5, 4, 7, 0), 0, 0));
       // Add The FUNCTION PANEL.
       m_jpnlParent.add(m_jpnlFunction,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
       // Add The Button Panel.
       m_jpnlParent.add(m_jpnlButton,   new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 5, 0), 71, 0));
       // Add the table panel.
       m_jpnlConfigTable.add(m_jpnlTable,   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 2), 0, 0));
       // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so the scroll pane
       // takes the rest of the row and column in m_jpnlTable.
       m_jpnlTable.add(m_jscrlTable,    new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
       // Add the panel which contains the update buttons.
       m_jpnlConfigTable.add(m_jpnlUpdateButtons,   new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 60, 0, 40), 0, 0));
       // Add the Buttons for update
       m_jpnlUpdateButtons.add(m_jbtnBCV,     new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                 ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(25, 0, 0, 10), 0, 0));
       m_jpnlUpdateButtons.add(m_jbtnDRV,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 0, 0, 10), 0, 0));
       m_jpnlUpdateButtons.add(m_jbtnSTD,    new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                  ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 0, 0, 10), 0, 0));
       // The dummy panel below the three type buttons takes the spare height, which keeps BCV, DRV
       // and STD stacked at the top. Row 3 stays empty.
       m_jpnlUpdateButtons.add(n_jpnlDummySide,       new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
       // These card names must match the strings passed to m_cardLayout.show in devInit and
       // simulateUpdation.
       m_jpnlFunction.add(m_jpnlUpdateConfig, "updateConfig");
       m_jpnlFunction.add(m_jpnlConfigTable, "configPanel");
       m_jpnlUpdateConfig.add(m_jpnlConfig1,     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 0));
       // REMAINDER again (the 0 values), so the log scroll pane fills the titled panel.
       m_jpnlConfig1.add(m_jscrlProcessLog,     new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
       m_jpnlParent.add(m_jpnlStatus,new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
       // The text area becomes the scrolled view only when devInit passes it to setViewportView.
       m_jscrlProcessLog.add(m_jtxtareaProcessLog, null);
       m_jpnlStatus.add(m_jlblStatus,          new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 5, 2, 5), 0, 0));
       // The progress bar sits in column 0 and the status label in column 1. Both have weight 1.0,
       // so they share the spare width.
       m_jpnlStatus.add(m_progressBar,   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 2, 0), 0, 0));
   }

    public void devInit()
    {
    	// Makes the log text area the scrolled view of its scroll pane.
    	m_jscrlProcessLog.setViewportView(m_jtxtareaProcessLog);
        // Set the Images for the buttons.
        m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
        m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
        m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
        // The table card shows first. The log card appears only during a commit.
        m_cardLayout.show(m_jpnlFunction, "configPanel");
         // 1 is passed as iDeviceCount to the cell renderers. getOriginall_vecTableData passes the
         // index of the Type column instead, which is also 1 given the column order built in
         // getTableData.
         m_lorririaMultiSpanCellTable_TableDeviceType=getTableData(m_lorririaTreeXMLDAOSelectedSymmetrix,1).getTable();
        m_jscrlTable.add(m_lorririaMultiSpanCellTable_TableDeviceType);
        // setViewportView makes the table the scrolled view. JTable then puts its header into the
        // scroll pane's column header.
        m_jscrlTable.setViewportView(m_lorririaMultiSpanCellTable_TableDeviceType);
    }

  /**
   * Builds the device type table from the port children xml file.
   * @param lorririaTreeXMLDAO the selected Symmetrix node
   * @param iDeviceCount passed to the cell renderer of every column
   * @return the table information with columns, rows, table and model
   */
   private static JTableInformationDAO getTableData(LorririaTreeXMLDAO lorririaTreeXMLDAO, int iDeviceCount) {
        JTableInformationDAO jTableInformationDAO = null;
        CommonClass commonClass = new CommonClass();

        // createTable reads the port children file. Its column vector gives the headers, and each
        // data row is a Vector of LorririaTableUserObject cells that are read by index below.
        jTableInformationDAO = commonClass.createTable("","xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml",new int[]{0,1},new int[]{0});
        Vector columnVector = new Vector();
        Vector rowVector = new Vector();
        LorririaTableUserObject lorririaTableUserObjectHelp = null;
        // Keeps file columns 1, 8 and 12 and inserts "Type" after column 1, giving four headers:
        // the column 1 header, Type, Configuration and Size (MB). The handlers look up a column
        // named "Device", which only the column 1 header can supply. The row cells below are added
        // in this same order.
        for (int i = 0; i < jTableInformationDAO.getColumnVector().size(); ++i) {
            if (i == 1 || i == 8 ||i==12) {
                if (i==12){
                   columnVector.add("Size (MB)");
                }else{
                 if (i == 8){
                     columnVector.add("Configuration");
                 }else{
                        columnVector.add(jTableInformationDAO.getColumnVector().elementAt(i));
                 }
                }
                if (i == 1) {
                    columnVector.add("Type");
                }
            }
        }
        // Each file row becomes at most one table row.
        for (int i=0;i<jTableInformationDAO.getDataVector().size();++i) {

            Vector vec = (Vector)jTableInformationDAO.getDataVector().elementAt(i);
            Vector rowDataVector = new Vector();
            LorririaTreeXMLDAO lorririaTreeXMLDAOHelp = null;
            String strHelp = null;
            for (int j=0;j<vec.size();++j) {

                // Cell 0 is matched against the Symmetrix name. Cell 1 holds the device name used
                // to find the device's type group.
                LorririaTableUserObject lorririaTableUserObject = (LorririaTableUserObject)vec.elementAt(0);
                // The lookup depends only on the row, not on j, so every j gives the same group.
                lorririaTreeXMLDAOHelp = getTypeFromTree(lorririaTreeXMLDAO,(LorririaTableUserObject)vec.elementAt(1));
                if(lorririaTreeXMLDAOHelp!=null){
                    // Takes the type from the group name. "Bcv Devices" gives "BCV " and "Standard
                    // Devices" gives "STANDARD ", which becomes "STD". BCV and DRV keep the
                    // trailing space, which is why later tests use indexOf rather than equals.
                    if(lorririaTreeXMLDAOHelp.getName().indexOf("Device")!=-1){
                        strHelp = lorririaTreeXMLDAOHelp.getName().substring(0,lorririaTreeXMLDAOHelp.getName().indexOf("Device"));
                    }
                    strHelp = strHelp.toUpperCase();
                    if(strHelp.trim().equalsIgnoreCase("STANDARD")){
                        strHelp = "STD";
                    }
                }

                // A cell is kept only for file columns 1, 8 and 12, and only when the row belongs
                // to the selected Symmetrix (case-insensitive) and its group yields BCV, DRV or
                // STD. Otherwise rowDataVector stays empty and the row is dropped.
                if (lorririaTableUserObject.getDisplayString().equalsIgnoreCase(lorririaTreeXMLDAO.getName())&&

                        ((strHelp!=null)&&(strHelp.indexOf("BCV")!=-1||strHelp.indexOf("DRV")!=-1||strHelp.indexOf("STD")!=-1))&&
                        (j == 1 || j == 8 ||j== 12)) {
                    if(lorririaTreeXMLDAOHelp!=null){
                        // Column 12 always shows the fixed size 459.8, not the file's value.
                        if (j == 12){
                            lorririaTableUserObjectHelp = new LorririaTableUserObject();
                            lorririaTableUserObjectHelp.setDisplayString("459.8");
                            rowDataVector.add(lorririaTableUserObjectHelp);
                        }else{
                            // Column 8 gets the configuration text for the type: BCV gives 2-Way
                            // BCV Mir, DRV gives DRV and STD gives 2-Way Mir. The DRV handler
                            // refuses any row whose text contains Mir.
                            if (j == 8){
                                if(strHelp.indexOf("BCV")!=-1){
                                    lorririaTableUserObjectHelp = new LorririaTableUserObject();
                                    lorririaTableUserObjectHelp.setDisplayString("2-Way BCV Mir");
                                    rowDataVector.add(lorririaTableUserObjectHelp);
                                }else{
                                    if(strHelp.indexOf("DRV")!=-1){
                                        lorririaTableUserObjectHelp = new LorririaTableUserObject();
                                        lorririaTableUserObjectHelp.setDisplayString("DRV");
                                        rowDataVector.add(lorririaTableUserObjectHelp);
                                    }else{
                                        if(strHelp.indexOf("STD")!=-1){
                                            lorririaTableUserObjectHelp = new LorririaTableUserObject();

                                            lorririaTableUserObjectHelp.setDisplayString("2-Way Mir");
                                            rowDataVector.add(lorririaTableUserObjectHelp);
                                        }
                                    }
                                }
                            }else{
                                // Column 1 keeps the file's own cell, which holds the device name.
                                rowDataVector.add(vec.elementAt(j));
                            }
                        }
                    }
                    // The Type cell is added right after the column 1 cell, matching the header
                    // order built above.
                    if (j == 1) {
                        lorririaTableUserObjectHelp = new LorririaTableUserObject();

                        lorririaTableUserObjectHelp.setDisplayString(strHelp);

                        if(lorririaTreeXMLDAOHelp!=null){
                            rowDataVector.add(lorririaTableUserObjectHelp);
                        }

                    }

                }
            }
            // Rows of another Symmetrix, and rows whose device was not found under UnMapped
            // Devices, are left out.
            if(rowDataVector.size()>0&&lorririaTreeXMLDAOHelp!=null){
                rowVector.add(rowDataVector);
            }
        }
         LorririaAttributiveCellTableModel model = null;

            LorririaMultiSpanCellTable table = null;
        model = new LorririaAttributiveCellTableModel(rowVector,columnVector);
        table = new LorririaMultiSpanCellTable(model);
        table.setBackground(Color.WHITE);
        JTableHeader header = table.getTableHeader();
        header.setReorderingAllowed(false);
        header.setUI(new TableHeaderUIImpl());

        // A fresh DAO replaces the one from createTable and carries the filtered columns and rows.
        // Its data vector is what getOriginall_vecTableData reads.
        jTableInformationDAO = new JTableInformationDAO();
        jTableInformationDAO.setColumnVector(columnVector);
        jTableInformationDAO.setDataVector(rowVector);
        jTableInformationDAO.setTable(table);
        jTableInformationDAO.setTableModel(model);
        for (int i = 0; i < columnVector.size(); ++i) {
               // Every column gets its own renderer built with iDeviceCount.
               table.getColumnModel().getColumn(i).setCellRenderer(new TableSelectionCellRenderer(iDeviceCount));
        }
        table.revalidate();
        // The handlers act on the single row from getSelectedRow.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JTableHeader header1 = table.getTableHeader();
        header1.setForeground(Color.white);

        header.setUI(new TableHeaderUIImpl());

        header1.setBackground(new Color(107,97,148));
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        commonClass.calcColumnWidths(table);
        // The widths from calcColumnWidths stay, and the scroll pane scrolls sideways when they
        // exceed its width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Selecting row 0 up front gives the type buttons a selected row from the start, when
        // the table has at least one row.
        if(table.getRowCount()>0){
            table.setRowSelectionInterval(0,0);
        }
        return jTableInformationDAO;
    }
    /**
     * Finds the device type node under "UnMapped Devices" that contains the device shown by the table object.
     * @param lorririaTreeXMLDAO the selected Symmetrix node
     * @param lorririaTableUserObject the table object holding the device name
     * @return the matching device type node, or null if none matches
     */
   private static LorririaTreeXMLDAO getTypeFromTree(LorririaTreeXMLDAO lorririaTreeXMLDAO,LorririaTableUserObject lorririaTableUserObject) {

       Enumeration enumerationDirectIODevices = null;
       Enumeration enumerationDrive = null;
       LorririaTreeXMLDAO lorririaTreeXMLDAODirectIODevices = null;
       LorririaTreeXMLDAO lorririaTreeXMLDAOHelp = null;
       // Walks the children of the Symmetrix node to "UnMapped Devices" (case-insensitive), then
       // its type groups, then each group's device nodes. A group is returned when one of its
       // devices is named like the table object's display string, ignoring case. The search goes
       // on after a hit, so if several groups match, the last one visited wins. A null node
       // returns null.
       if(lorririaTreeXMLDAO!=null){
           enumerationDirectIODevices = lorririaTreeXMLDAO.children();

           while(enumerationDirectIODevices.hasMoreElements()) {
               lorririaTreeXMLDAODirectIODevices = (LorririaTreeXMLDAO)enumerationDirectIODevices.nextElement();

               // Devices outside UnMapped Devices are never searched. Every child walked here must
               // be a LorririaTreeXMLDAO, or the cast throws.
               if(lorririaTreeXMLDAODirectIODevices.getName().equalsIgnoreCase("UnMapped Devices")){
                   enumerationDrive = lorririaTreeXMLDAODirectIODevices.children();
                   while(enumerationDrive.hasMoreElements()) {

                       LorririaTreeXMLDAO lorririaTreeXMLDAODrive = (LorririaTreeXMLDAO)enumerationDrive.nextElement();

                       Enumeration enumerationDirectIODrive = lorririaTreeXMLDAODrive.children();
                       while(enumerationDirectIODrive.hasMoreElements()) {
                           LorririaTreeXMLDAO lorririaTreeXMLDAODireactIODrive = (LorririaTreeXMLDAO)enumerationDirectIODrive.nextElement();

                           if(lorririaTreeXMLDAODireactIODrive.getName().equalsIgnoreCase(lorririaTableUserObject.getDisplayString())){

                               lorririaTreeXMLDAOHelp = lorririaTreeXMLDAODrive;
                           }
                       }

                   }
               }
           }
       }
       return lorririaTreeXMLDAOHelp;
   }
   /**
    * For example, displayMessage("DRV","BCV") shows "Cannot change DRV with BCV device directly"
    * over the main frame.
    */
   void displayMessage(String strMessage2,String strMessage3){
       EccOptionPane.showMessageDialog(m_ecsMainFrame,new StringBuffer().append("Cannot change ").
                    append(strMessage2).append(" with ").append(strMessage3).append(" device directly").toString(),
                    "Device Type Definition",JOptionPane.INFORMATION_MESSAGE);

   }
   // Returns the type of the selected row as built from the xml file.
   private String getOriginall_vecTableData(){

         // Rebuilds the table from the XML file and the tree rather than reading the shown table,
         // so it returns the type as it was before any button press. It assumes the rebuilt rows
         // come in the same order as the shown rows and takes the Type cell (index 1) of the
         // selected row. With no row selected, getSelectedRow returns -1 and elementAt throws.
         TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
         LorririaTableUserObject lorririaTableUserObject =  null;
         Vector vec = ((Vector)getTableData(m_lorririaTreeXMLDAOSelectedSymmetrix,tableColumnColumnModel.getColumnIndex("Type")).getDataVector().elementAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow()));
         lorririaTableUserObject = (LorririaTableUserObject)vec.elementAt(1);
         // The value is trimmed, so "BCV " from getTableData comes back as "BCV".
         return lorririaTableUserObject == null?null:lorririaTableUserObject.getDisplayString().trim();
   }
   // Returns the type currently shown in the selected row.
    private String getCurrentl_vecTableData(){

        TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
        LorririaTableUserObject lorririaTableUserObject =  null;

        // Reads the shown Type cell, which a handler may have replaced with a blue html string.
        lorririaTableUserObject = (LorririaTableUserObject) m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(), tableColumnColumnModel.getColumnIndex("Type"));

        // getNormalString strips the html so the handlers can test the bare type text.
        return lorririaTableUserObject == null?null:getNormalString(lorririaTableUserObject.getDisplayString().trim());
    }

    private String getConfigurationData(){

        TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
        LorririaTableUserObject lorririaTableUserObject =  null;

        // Reads the Configuration cell of the selected row. No handler changes this cell, so it
        // still holds the text set in getTableData.
        lorririaTableUserObject =  (LorririaTableUserObject) m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(), tableColumnColumnModel.getColumnIndex("Configuration"));

        return lorririaTableUserObject == null?null:getNormalString(lorririaTableUserObject.getDisplayString().trim());
    }
   // Wraps the text in blue italic html to mark a changed value.
   private String setBlueColorString(String strData){
       // For example, "BCV" becomes <html><font color="#0000FF"><i>BCV</i></font></html>, which
       // Swing renders as blue italic text.
       return new StringBuffer().append("<html><font color=\"#0000FF\"><i>").append(strData).append("</i></font></html>").toString();
   }
   // Strips the html wrapping added by setBlueColorString.
   private  String getNormalString(String strData){
       String strReturn = null;
       // The substring starts at the <i> tag itself, so the blue "BCV" comes back as "<i>BCV".
       // Callers only test the result with indexOf, so the leading tag does not matter. Plain text
       // is returned unchanged.
       if(strData.indexOf("<html>")!=-1){
           strReturn = strData.substring(strData.indexOf("<i>"),strData.indexOf("</i>")) ;
       }else{
           return strData;
       }

       return strReturn;
   }
  /**
     * This Method will be invoked fro the execute button of the main panel.
     * This method triggers the simulation of Update Process.
   */

  public boolean simulateUpdation(){
      // Only Yes returns false, which is what lets the caller commit. Closing the dialog returns
      // JOptionPane.CLOSED_OPTION, which matches no case, so bExit stays true and nothing is
      // committed.
      boolean bExit = true;
      int iOption = JOptionPane.showConfirmDialog(null,
                            "Please note, commit takes a long time to complete.\nCommit changes now?\n","Choose an Option",
                            JOptionPane.YES_NO_OPTION);
      switch(iOption){
          case JOptionPane.YES_OPTION:bExit = false;
        // Call the card Layout To Switch to The Card.
        m_cardLayout.show(m_jpnlFunction,"updateConfig");
        // Execute and Cancel stay off while the cycles run, so neither can be pressed in the
        // middle of a commit.
        m_jbtnExecute.setEnabled(false);
        m_jbtnCancel.setEnabled(false);
        m_jtxtareaProcessLog.append(m_strStartString);
        // Forces an immediate repaint so the log card is visible before the cycles start.
        this.paintAll(getGraphics());
        // Runs cycles 1 to m_iNoOfCycles, each a full sweep of the bar. With the six cycles set by
        // makeProcessDetails, this takes about 30 seconds.
        for(int i=1;i<=m_iNoOfCycles;i++){
            this.processBarCycle(i);
        }
        // Cancel comes back as Close, and the cancel handler then closes the dialog without
        // asking.
        m_jbtnCancel.setEnabled(true);
        m_jbtnCancel.setText("Close");
        m_jbtnCancel.paint(m_jbtnCancel.getGraphics());
          JOptionPane.showOptionDialog(null,
            "Changes Committed Successfully!","Device Type Definition",JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,
            null,null);
       // The bar and the status text are cleared after the user dismisses the success message.
       m_progressBar.setValue(0);
       m_jlblStatus.setText("");
       update(getGraphics());
       break;
          // On No, Execute stays enabled, so the user can commit later.
          case JOptionPane.NO_OPTION:bExit = true; m_jbtnExecute.setVisible(true);break;
          case JOptionPane.CANCEL_OPTION:break;
      }
      return bExit;
  }
  /**
   * This method is used to control the flow of the Status bar according to log data
   * @param iNoOfCycle, represents the number of Process log like(Suppress etc.)
   */
  public void processBarCycle(int iNoOfCycle){
      Thread thread = new Thread();
    // Steps i = 0, 2, ..., 98, so the bar runs from 2 to 100 in 50 steps. At each step the key
    // "cycle_i" is looked up. A hit appends the line to the log and the status label and pauses
    // 1000 ms, and a miss pauses 55 ms. Only even offsets are tried, so keys must use even
    // numbers. For example, a cycle with two messages takes 48 × 55 + 2 × 1000 = 4640 ms.
    for(int i=0;i<100;i = i+2){
                m_progressBar.setValue(i+2);
                // paintImmediately draws the new value now instead of queuing a repaint for later.
                m_progressBar.paintImmediately(0,0,800,50);
              if(m_hmapProcessInfo.containsKey(new StringBuffer().append(iNoOfCycle).append("_").append(i).toString())){
                  m_jtxtareaProcessLog.append(m_hmapProcessInfo.get(new StringBuffer().append(iNoOfCycle).append("_").append(i).toString()).toString());
                  m_jlblStatus.setText(m_hmapProcessInfo.get(new StringBuffer().append(iNoOfCycle).append("_").append(i).toString()).toString());
                  m_jlblStatus.paintImmediately(0,0,800,500);
                  m_jtxtareaProcessLog.paintImmediately(0,0,800,500);
                  m_jscrlProcessLog.setAlignmentY(JScrollPane.BOTTOM_ALIGNMENT);
                  m_jscrlProcessLog.updateUI();
                  // Repaints the log pane at once so the new line shows during the pause.
                  m_jscrlProcessLog.paintAll(m_jscrlProcessLog.getGraphics());

                  try{
                  // Interruptions are ignored and the loop goes on.
                  Thread.sleep(1000);
                  }catch(Exception e){
                  }
              }else{
                  try{
                  Thread.sleep(55);
                  }catch(Exception e){
                  }
              }
          }
  }
  /**
   * This method sets the process log data */
  public void makeProcessDetails(){
      // A fresh map on each call, so a second commit replays the same script.
      m_hmapProcessInfo = new HashMap();
      // Six cycles, matching keys 1_ to 6_ below. The offsets 4, 44 and 96 are even, so
      // processBarCycle reaches them.
      m_iNoOfCycles = 6;
      m_strStartString = "\n Committing configuration changes... \n\n";
      // Timing: cycles 1, 2, 5 and 6 have two lines each (4640 ms), and cycles 3 and 4 have three
      // (47 × 55 + 3000 = 5585 ms). That totals 29730 ms.
      m_hmapProcessInfo.put("1_4"," Initiating SUBMIT procedure.\n");
      m_hmapProcessInfo.put("1_96"," SUBMIT procedure completed with status of SYMAPI_C_SUCCESS.\n");
      m_hmapProcessInfo.put("2_4"," Initiating VALIDATE procedure.\n");
      m_hmapProcessInfo.put("2_96"," VALIDATE procedure completed with status of SYMAPI_C_SUCCESS.\n");
      m_hmapProcessInfo.put("3_4"," Initiating PREPARE procedure.\n");
      m_hmapProcessInfo.put("3_44"," Executing PREPARE procedure.\n");
      m_hmapProcessInfo.put("3_96"," PREPARE procedure completed with status of SYMAPI_C_SUCCESS.\n");
      m_hmapProcessInfo.put("4_4"," Initiating COMMIT procedure.\n");
      m_hmapProcessInfo.put("4_44"," Executing COMMIT procedure.\n");
      m_hmapProcessInfo.put("4_96"," COMMIT procedure completed with status of SYMAPI_C_SUCCESS.\n");
      m_hmapProcessInfo.put("5_4"," Initiating CLOSE SESSION procedure.\n");
      m_hmapProcessInfo.put("5_96"," CLOSE SESSION procedure completed with status of SYMAPI_C_SUCCESS.\n");
      m_hmapProcessInfo.put("6_4"," Initiating DATABASE REFRESH procedure.\n");
      m_hmapProcessInfo.put("6_96"," DATABASE REFRESH procedure completed with status of SYMAPI_C_SUCCESS.\n");
  }
	/**
	 * Method to initilize DocumentBuilder & DocumentBuilderFactory.
	 * @throws Exception
	 * @return DocumentBuilder - DocumentBuilder is the Child Class Of DocumentBuilderFactory.
	 */
	public DocumentBuilder getDocumentBuilder() throws Exception {
		// Built on the first call only. Later calls, including those from
		// updatePortChildernDataXMLFile, return the cached builder.
		if (m_documentBuilderFactory == null) {
			m_documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// Comments are dropped while parsing, and CDATA sections are merged into the
			// surrounding text nodes.
			m_documentBuilderFactory.setIgnoringComments(true);
			m_documentBuilderFactory.setCoalescing(true);
			m_documentBuilderFactory
					.setIgnoringElementContentWhitespace(true);

			m_documentBuilderFactory.setValidating(false);
			// Do not resolve external entities.
			m_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Entity references are kept as reference nodes instead of being replaced by their
			// text.
			m_documentBuilderFactory.setExpandEntityReferences(false);
			// The builder picks up the settings above only because they are set before
			// newDocumentBuilder is called.
			m_documentBuilder = m_documentBuilderFactory.newDocumentBuilder();
		}
		return m_documentBuilder;
		}
 /**
  * This method is used to Updated the Device Type Definition to the xml Files.
  * This method reads the Changed data from the HashMap and updates the xml file.
  */
   private void updatePortChildernDataXMLFile(){

       try {
				m_documentBuilder = getDocumentBuilder();
				// The same path getTableData passes to createTable, so a later rebuild reads what
				// is written here.
				File path2 = new File("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
				m_document = m_documentBuilder.parse(path2);
				// The edits below change nodes of this parsed document, and updateXML is handed
				// the document through this list.
				m_nodeList = m_document.getElementsByTagName("ecctargets");
			    NodeList nodeListvbus = m_document.getElementsByTagName("item");
			    // The flags and strId live across items, so a marker in one item can apply to a
			    // "value" attribute of a later item.
			    int iFlagID = 0;
			    int iFlagConfiguration = 0;
                String strId = "";
				for(int i = 0;i<nodeListvbus.getLength();i++){

				    Node nodevbus = nodeListvbus.item(i);

				    if(nodevbus.hasAttributes()){
				        NamedNodeMap attrsvbus = nodevbus.getAttributes();
				        // Scans each item's attributes in order. An attribute whose value is ID
				        // arms iFlagID, and the next attribute named value is taken as strId if
				        // its value is a key of m_hmapUpadtes. An attribute whose value is
				        // configuration arms iFlagConfiguration, and the next value attribute is
				        // replaced by setConfiguration(strId) once strId is set. Flags are read
				        // before the current attribute can set them. The DOM defines no attribute
				        // order in a NamedNodeMap, so the parser's order matters.
				        for(int j =0;j<attrsvbus.getLength();j++){
				            Node attrvbus = attrsvbus.item(j);

				            // An ID that is not in the map disarms the flag and leaves strId
				            // empty, so the configuration that follows is left as it is.
				            if((attrvbus.getNodeName().toString().equalsIgnoreCase("value"))&&(iFlagID!=0)){
				                iFlagID = 0;
				                if(m_hmapUpadtes.containsKey(attrvbus.getNodeValue().toString())){
				                    strId = attrvbus.getNodeValue().toString();
				                }
				            }
                            if((attrvbus.getNodeName().toString().equalsIgnoreCase("value"))&&(iFlagConfiguration!=0)&&(strId.length()>0)){
                                    attrvbus.setNodeValue(setConfiguration(strId));
                                    strId = "";
                                    iFlagConfiguration =0;

                            }
				            if(attrvbus.getNodeValue().toString().equalsIgnoreCase("ID")){
				                iFlagID = 1;
				            }
				            if(attrvbus.getNodeValue().toString().equalsIgnoreCase("configuration")){
				                iFlagConfiguration = 1;
				            }
				            // A vbus marker disarms a pending configuration flag.
				            if(attrvbus.getNodeValue().toString().equalsIgnoreCase("vbus")){
				                iFlagConfiguration = 0;
				            }
				        }
				    }
				}

     // Writes the edited document back, passing updateXML the same path that was parsed.
     m_commonClass.updateXML(m_nodeList, "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
       } catch (Exception ex) {
          // Any failure is only printed, and the caller then moves the tree nodes regardless.
          System.out.println(ex.getMessage());
      }
   }
   /**
    * Ths method sets the strings as per the token in the Hash Map.
    * @param strValues , the device id used as key in the Hash Map
    * @return the configuration text for the new device type, or null if the type is unknown
    */
  public String setConfiguration(String strValues){
     // The id must be a key of m_hmapUpadtes, and updatePortChildernDataXMLFile only passes ids it
     // found there. The method maps the recorded type to the text getTableData shows for it, for
     // example BCV to 2-Way BCV Mir.
     String strValuesConfiguration = m_hmapUpadtes.get(strValues).toString();

      if(strValuesConfiguration.equalsIgnoreCase("STD")){
          return "2-Way Mir";
      }else{
          if(strValuesConfiguration.equalsIgnoreCase("BCV")){
              return "2-Way BCV Mir";
          }else{
              if(strValuesConfiguration.equalsIgnoreCase("DRV")){
                  return "DRV";
              }else{
                  return null;
              }
          }
      }
  }

   /**Print action on pressing print button
   * @param e ActionEvent
   */
   void m_jbtnPrint_actionPerformed(ActionEvent e)
   {
       // The dialog itself is handed over as the component to print.
       EccPrintUtilities.printComponent(this);
   }
   /**Preview action on pressing preview button
   * @param e ActionEvent
   */
   void m_jbtnPreview_actionPerformed(ActionEvent e)
   {
       // The dialog is passed in, and the preview object is not kept afterwards.
       EccPrintPreview preview = new EccPrintPreview(this);
   }
   /**Export action on pressing export button
   * @param e ActionEvent
   */
   void m_jbtnExport_actionPerformed(ActionEvent e)
   {
       // The dialog is passed in, and the export object is not kept afterwards.
       EccPrintExport export = new EccPrintExport(this);
   }

   /**
  * Runs the simulated commit on a separate thread; the tree is changed on the event dispatch thread.
  * This method calls the simulateUpdation() method, which triggers the status and log bar.
  * After that it calls updatePortChildernDataXMLFile() and moves each changed device in the tree.
  * @param e
  */

   void m_jbtnExecute_actionPerformed(ActionEvent e)
   {
       // The commit runs on its own thread so the event dispatch thread stays free to paint the
       // progress that the cycles show.
       Thread oThread = new Thread(new Runnable(){
         public void run(){
          try{
              // Must run before simulateUpdation, which reads the cycle count and the script set
              // here.
              makeProcessDetails();                  // Way to update status & Log Bar.
              // false means the user chose Yes.
              if(!simulateUpdation()){
                 updatePortChildernDataXMLFile();        // Updates the port children xml data.
                  // Each entry pairs a device name with its new type, BCV, DRV or STD, as recorded
                  // by the type buttons.
                  Iterator i = m_hmapUpadtes.keySet().iterator();
                  DefaultMutableTreeNode selectedPortTreeNode = null;
                  DefaultMutableTreeNode selectedDeviceTreeNode = null;
                  String strConfiguration = "";
                  String strTargetName = "";
                  String strNodeName = "";
                  while(i.hasNext()){
                      String strValues = i.next().toString();
                       String strValuesConfiguration = m_hmapUpadtes.get(strValues).toString();
                       // Maps each type to a group name: BCV to Bcv Devices, DRV to Drv Devices
                       // and STD to Standard Devices.
                       if(strValuesConfiguration.equalsIgnoreCase("BCV")){
                           strTargetName = "Bcv Devices";
                       }
                       if(strValuesConfiguration.equalsIgnoreCase("DRV")){
                           strTargetName = "Drv Devices";
                       }
                       if(strValuesConfiguration.equalsIgnoreCase("STD")){
                           strTargetName = "Standard Devices";
                       }
                       // Searches Unmapped Devices for the target group, and searches every group,
                       // including the device's current one, for the device node by name
                       // (case-insensitive).
                       Enumeration udenumeration = m_defaultMutableTreeNodeSymmetricNode.children();

                      while(udenumeration.hasMoreElements()){
                          DefaultMutableTreeNode currentTreeNode = (DefaultMutableTreeNode)udenumeration.nextElement();
                          if(currentTreeNode.toString().equalsIgnoreCase("Unmapped Devices")){
                               Enumeration upEnumPorts = currentTreeNode.children();
                               while(upEnumPorts.hasMoreElements()){
                                   DefaultMutableTreeNode usubNode = (DefaultMutableTreeNode)upEnumPorts.nextElement();

                                   if(usubNode.toString().equalsIgnoreCase(strTargetName)){
                                       selectedPortTreeNode = usubNode;
                                   }
                                   Enumeration udEnumPorts = usubNode.children();

                                   while(udEnumPorts.hasMoreElements()){
                                       DefaultMutableTreeNode udDevNode = (DefaultMutableTreeNode)udEnumPorts.nextElement();
                                           if(udDevNode.toString().equalsIgnoreCase(strValues)){
                                               selectedDeviceTreeNode = udDevNode;
                                           }
                                       }
                               }
                          }
                      }

                      // The tree is changed on the event dispatch thread; the commit's progress keeps this thread.
                      final DefaultMutableTreeNode device = selectedDeviceTreeNode, group = selectedPortTreeNode;
                      // invokeAndWait blocks this thread until the move is done, so the next entry
                      // starts only after the tree is updated.
                      SwingUtilities.invokeAndWait(new Runnable(){
                        public void run(){
                            ((LorririaTreeModel )EcsMainFrame.getMainFrame().rightPane.getCurrentTreeTableModel()).removeNodeFromParent(device);
                            // Only BCV and Standard targets get new icons. A device moved to Drv
                            // Devices keeps its icons.
                            if(((LorririaTreeXMLDAO)group).getName().equalsIgnoreCase("Bcv Devices")){
                                ((LorririaTreeXMLDAO ) device).setOpenIcon("images/devices/CC_BCV.gif");
                                ((LorririaTreeXMLDAO ) device).setIcon("images/devices/CC_BCV.gif");
                                ((LorririaTreeXMLDAO ) device).setCloseIcon("images/devices/CC_BCV.gif");
                            }
                            if(((LorririaTreeXMLDAO)group).getName().equalsIgnoreCase("Standard Devices")){
                                ((LorririaTreeXMLDAO ) device).setOpenIcon("images/devices/CC_sd.gif");
                                ((LorririaTreeXMLDAO ) device).setIcon("images/devices/CC_sd.gif");
                                ((LorririaTreeXMLDAO ) device).setCloseIcon("images/devices/CC_sd.gif");
                            }

                            ((LorririaTreeModel )EcsMainFrame.getMainFrame().rightPane.getCurrentTreeTableModel()).appendNodeIntoTree((LorririaTreeXMLDAO)device,((LorririaTreeXMLDAO)group).getObjectId());
                        }
                      });
                  }

              }
          }catch(Exception ex){
              // Any exception ends the remaining moves and is only printed.
              ex.printStackTrace();
          }
         }
     });
    oThread.start();
  }

  /**
   * This method closes the current Dialog on cancel option and informing the user about the current state of the application.
   * @param e, Action Event
   */
   void m_jbtnCancel_actionPerformed(ActionEvent e)
   {
      String strHelp = m_jbtnCancel.getText();
      // "Cancel" asks before closing. Once a commit has renamed the button to "Close", it closes
      // straight away.
      if (strHelp.equalsIgnoreCase("Cancel"))
    {
        // Closing this confirm box returns CLOSED_OPTION, which matches no case, so the dialog
        // stays open just as with No.
        int n = JOptionPane.showConfirmDialog(null,
                                           "Abort Device Type Definition session and all changes made will be lost?",
                                            "Device Type Definition",JOptionPane.YES_NO_OPTION);
                                            switch(n)
                                            {
                                                case JOptionPane.YES_OPTION:
                                                    dispose();
                                                    break;
                                                case JOptionPane.NO_OPTION:
                                                    break;
                                            }
    }else
    {
        dispose();
        }
   }

    /**
       * Method for invoking help
       */
   void m_jbtnHelp_actionPerformed(ActionEvent e)
   {
       m_commonClass.showHelp();
   }
    /**
   * This ADAPTER will be invoked from BCV button of the main panel
   * @param e, Action Event
   */
   void m_jbtnBCV_actionPerformed(ActionEvent e)
   {
      // This will also update the Hash table and enables the Execute Button.
      String strHelp3 = getCurrentl_vecTableData();
      // strHelp3 is the shown type and strMessage2 the type from the file. Comparing them tells a
      // revert apart from a change.
      String strMessage2 = getOriginall_vecTableData();
      // BCV can be set on a row that shows STD or BCV. If the original is BCV, the row is reverted
      // to plain BCV and its pending change dropped. If the original is STD, the row is marked
      // blue BCV and recorded. An original DRV gives a message instead.
      if(strHelp3.indexOf("STD")!=-1||strHelp3.indexOf("BCV")!=-1){
          if(strMessage2.indexOf("BCV")!=-1){
              LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
              lorririaTableUserObject.setDisplayString("BCV");
              TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
              m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(lorririaTableUserObject, m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(), tableColumnColumnModel.getColumnIndex("Type"));
              // The Device cell is the key in m_hmapUpadtes. Removing it means Execute no longer
              // touches this device, though Execute stays enabled.
              m_hmapUpadtes.remove(((LorririaTableUserObject) m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),tableColumnColumnModel.getColumnIndex("Device"))).getDisplayString());
          }
          if(strMessage2.indexOf("STD")!=-1){

              LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
              lorririaTableUserObject.setDisplayString(setBlueColorString("BCV"));

              TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
              m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(lorririaTableUserObject, m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(), tableColumnColumnModel.getColumnIndex("Type"));
              // Pressing again overwrites the same key, so each device holds at most one pending
              // type.
              m_hmapUpadtes.put(((LorririaTableUserObject) m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),tableColumnColumnModel.getColumnIndex("Device"))).getDisplayString(),"BCV");
              m_jbtnExecute.setEnabled(true);
          }else{
              if(strMessage2.indexOf("DRV")!=-1){
                  displayMessage("DRV","BCV");
              }
          }
      }else{
              // A row shown as DRV, or originally DRV, cannot become BCV.
              if(strHelp3.indexOf("DRV")!=-1||strMessage2.indexOf("DRV")!=-1){
                  displayMessage("DRV","BCV");
              }
      }

   }
  /**
   * This ADAPTER will be invoked from DRV button of the main panel
   * @param e, Action Event
   */
   void m_jbtnDRV_actionPerformed(ActionEvent e)
   {
     String strHelp3 = getCurrentl_vecTableData();
      String strMessage2 = getOriginall_vecTableData();
      // getTableData sets the configuration texts to 2-Way BCV Mir, 2-Way Mir and DRV, and no
      // handler changes that column. So only rows whose original type is DRV get past the test
      // below.
      String strMirror = getConfigurationData();

     if(strMirror.indexOf("Mir")!= -1){
         EccOptionPane.showMessageDialog(this, "Cannot change mirror device to DRV",
                    "Device Type Definition",JOptionPane.INFORMATION_MESSAGE);
     }else{
            if(strHelp3.indexOf("STD")!=-1||strHelp3.indexOf("DRV")!=-1){

                // For an original DRV row, this resets the shown type to plain DRV and drops any
                // pending change, such as an STD chosen earlier.
                if(strMessage2.indexOf("DRV")!=-1){
                    LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
                    lorririaTableUserObject.setDisplayString("DRV");

                    TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
                    m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(lorririaTableUserObject, m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(), tableColumnColumnModel.getColumnIndex("Type"));
                    m_hmapUpadtes.remove(((LorririaTableUserObject) m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),tableColumnColumnModel.getColumnIndex("Device"))).getDisplayString());
                }
                if(strMessage2.indexOf("STD")!=-1){
                    LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
                    lorririaTableUserObject.setDisplayString(setBlueColorString("DRV"));

                    TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
                    m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(lorririaTableUserObject, m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(), tableColumnColumnModel.getColumnIndex("Type"));
                    m_hmapUpadtes.put(((LorririaTableUserObject) m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),tableColumnColumnModel.getColumnIndex("Device"))).getDisplayString(),"DRV");
                    m_jbtnExecute.setEnabled(true);
                }else{
                    if(strMessage2.indexOf("BCV")!=-1){
                        displayMessage("BCV","DRV");
                    }
                }
            }else{
                if(strHelp3.indexOf("BCV")!=-1||strMessage2.indexOf("BCV")!=-1){
                    displayMessage("BCV","DRV");
                }
            }
     }
   }
     /**
   * This ADAPTER will be invoked from STD button of the main panel
   * @param e, Action Event
   */
   void m_jbtnSTD_actionPerformed(ActionEvent e)
   {
      String strHelp3 = getCurrentl_vecTableData();
      String strMessage2 = getOriginall_vecTableData();

      LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
      boolean refreshCompelte = false;
      // STD has no refusal, so any row can be set to STD. An original STD row is reverted to plain
      // STD and its pending change removed. Any other row shows blue STD and is recorded.
      if(strMessage2.indexOf("STD")!=-1){
          lorririaTableUserObject.setDisplayString("STD");

          TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
          m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(lorririaTableUserObject, m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(), tableColumnColumnModel.getColumnIndex("Type"));
          m_hmapUpadtes.remove(((LorririaTableUserObject) m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),tableColumnColumnModel.getColumnIndex("Device"))).getDisplayString());
          refreshCompelte = true;
      }else{
          lorririaTableUserObject.setDisplayString(setBlueColorString("STD"));
      }

      TableColumnModel tableColumnColumnModel = m_lorririaMultiSpanCellTable_TableDeviceType.getColumnModel();
      m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(lorririaTableUserObject, m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(), tableColumnColumnModel.getColumnIndex("Type"));
      if(!refreshCompelte){
          m_hmapUpadtes.put(((LorririaTableUserObject) m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),tableColumnColumnModel.getColumnIndex("Device"))).getDisplayString(),"STD");
      }

      // Execute is enabled on every STD press, including a revert.
      m_jbtnExecute.setEnabled(true);
   }
}

/*
 * Shows a dialog listing the logical devices currently selected in the main frame's tree. When
 * Execute is confirmed, it deletes each listed device from the tree and opens a results dialog.
 * The constructor builds the title from the passed node's third ancestor. jbInit then lays out
 * absolute-positioned controls and calls getTableData, which reads the tree selection, fills the
 * table and records the listed nodes. Execute walks those recorded nodes, calling
 * deleteFromEccTreeXML before detaching each one, because that method finds the node's siblings
 * through the shared m_selectedLorririaTreeXMLDAO field. Print, Preview and Export go through the
 * dialog's own actionPerformed, and print renders the whole dialog as a single page.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * EccLogicalDeviceDeletionDlg used for Deletion of selected LD's.
 * It lists the selected logical devices and, on Execute, removes them
 * from the tree and shows the results dialog.
 */


public class EccLogicalDeviceDeletionDlg extends JDialog
                                   implements Printable,
                                              ActionListener {
  private Vector m_vecHeadData      = new Vector(); //Vector holding the column names
  private EcsMainFrame m_eceMainFrame = null;
  LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableProtection;
  /**
   * Starts as the node passed to the constructor. getTableData then overwrites it with the last
   * selected tree node, and Execute overwrites it with each node being deleted, so its value
   * depends on which of these ran last.
   */
  private LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO;
  /**
   * Filled by getTableData with the tree selection at the time the dialog was built, one entry per
   * table row in the same order; Execute deletes exactly these nodes.
   */
  private Vector m_vecDisplayedNodes = new Vector();
  JPanel m_jpnlStatus = new JPanel();
  JPanel m_jpnlTable = new JPanel();
  JScrollPane m_jscrScrollTablePane = new JScrollPane();
  JLabel m_jlblStatus = new JLabel();
  JLabel m_jlblNote = new JLabel();
  JButton m_jbtnPrint = new JButton();
  JButton m_jbtnPreview = new JButton();
  JButton m_jbtnExport = new JButton();
  ImageIcon m_imgIconPrint = new ImageIcon("images/menu/cc_print.gif");
  ImageIcon m_imgIconpreview = new ImageIcon("images/menu/cc_ppreview.gif");
  ImageIcon m_imgIconexport = new ImageIcon("images/menu/cc_export.gif");
  JButton m_jbtnExecute = new JButton();
  JButton m_jbtnCancel = new JButton();
  JButton m_jbtnHelp = new JButton();
  JProgressBar m_jpbarProgress = new JProgressBar();

  //Vector for Holding the deleted nodes--<LorririaTreeXMLDAO>
  public static Vector m_s_vecSelectedNodes = new Vector();

  //String for Holding the Name as Parent currently selected node
  public static String m_s_strNode;
  Border m_bdrStatus;


  public EccLogicalDeviceDeletionDlg(EcsMainFrame p_eceMainFrame,
                                   LorririaTreeXMLDAO p_selectedLorririaTreeXMLDAO) {
   // The frame is the owner and the dialog is modeless, so show() below returns at once and the
   // header names after it are added while the dialog is already visible.
   super(p_eceMainFrame);
   try {
     m_eceMainFrame = p_eceMainFrame;
     m_selectedLorririaTreeXMLDAO = p_selectedLorririaTreeXMLDAO;
     // The title and m_s_strNode come from the passed node's great-grandparent, so the node needs
     // at least three ancestors; if any step throws, the catch only prints the trace and the
     // dialog is left without its controls.
     this.setTitle("Delete Logical Device - Symmetrix " +  m_selectedLorririaTreeXMLDAO.getParent().getParent().getParent()+" Is"+" Configured -Locked!" );
     // m_s_strNode is static, so each new dialog overwrites the value that other code reads.
     m_s_strNode=m_selectedLorririaTreeXMLDAO.getParent().getParent().getParent().toString();
     // Building the table here also replaces m_selectedLorririaTreeXMLDAO with the tree's current
     // selection, after the title was already taken from the passed node.
     jbInit();
     this.setSize(new Dimension(590, 495));
     this.setLocation(100,100);
     this.show();
     m_vecHeadData.add("Symmetrix");
     m_vecHeadData.add("Device");
     m_vecHeadData.add("Configuration");
     m_vecHeadData.add("Size");
     m_vecHeadData.add("Raid-S Group Devices");
   } catch(Exception e) {
     e.printStackTrace();
   }
 }



 private void jbInit() throws Exception {
   // With a null layout every component below is placed by its explicit Rectangle, so moving or
   // resizing a control means editing its bounds; the 590x495 dialog size is chosen around these
   // positions.
   getContentPane().setLayout(null);
   m_jpnlTable.setBounds(new Rectangle(7, 13, 400, 300));
   m_jpnlTable.setLayout(null);

   m_jbtnExecute.setBounds(new Rectangle(300, 400, 81, 24));
   m_jbtnExecute.setText("Execute");
   m_jbtnExecute.setEnabled(true);
   m_jbtnExecute.setToolTipText("Commit Configuration Changes to the Symmetrix");
   m_jbtnExecute.addActionListener(new java.awt.event.ActionListener() {
     public void actionPerformed(ActionEvent e) {
       // Only a Yes answer proceeds; No or closing the confirmation leaves this dialog open and
       // nothing deleted.
       if (JOptionPane.showConfirmDialog(null, "Please note,commit takes a long time to complete.\nCommit changes now?", "Choose an Option",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
        EccLogicalDeviceDeletionDlg.this.hide();
       //Disposing the dialog
        EccLogicalDeviceDeletionDlg.this.dispose();

      // When the loop ends, the field holds the last node deleted, and that node is what the
      // results dialog receives; if no nodes were displayed, the field keeps its earlier value.
      EcsMainFrame.getMainFrame();
      // The rows come from the nodes displayed in this dialog's table, so the delete applies to
      // the displayed devices whatever is selected in the tree when Yes is pressed.
      for(int i =0;i<m_vecDisplayedNodes.size();i++){
        // The field is reassigned because deleteFromEccTreeXML finds the node's siblings through
        // it. That call must come before removeFromParent, which detaches the node and cuts it off
        // from its parent. A failure inside deleteFromEccTreeXML is caught there, so the node is
        // still detached and the loop goes on.
        m_selectedLorririaTreeXMLDAO = (LorririaTreeXMLDAO)m_vecDisplayedNodes.elementAt(i);
       // The static vector is shared by all instances and outlives this dialog; this class only
       // appends to it, and the whole vector is passed to the results dialog.
       m_s_vecSelectedNodes.add(m_selectedLorririaTreeXMLDAO);

          //Delete the item from ecctree.xml file
          deleteFromEccTreeXML(m_selectedLorririaTreeXMLDAO.getObjectId());
     //remove the associcate node from parent
     m_selectedLorririaTreeXMLDAO.removeFromParent();
     EcsMainFrame.getMainFrame();
       //update the tree table
         EcsMainFrame.treeTable.updateUI();
         }
        //Displaying the Result Dialog
        new EccDeleteResultsPaneDlg(EcsMainFrame.getMainFrame(),m_selectedLorririaTreeXMLDAO , m_s_vecSelectedNodes);
       }
       }
   });


    m_jbtnCancel.setBounds(new Rectangle(395, 400, 75, 24));
    m_jbtnCancel.setText("Cancel");
    m_jbtnCancel.setToolTipText("Exit without Committing Changes to the Symmetrix");
    m_jbtnCancel.addActionListener(new java.awt.event.ActionListener() {
     public void actionPerformed(ActionEvent e) {
       // Cancel only disposes the dialog; nothing has been deleted or recorded at this point.
       EccLogicalDeviceDeletionDlg.this.dispose();

      }
   });


    m_jbtnHelp.setBounds(new Rectangle(480, 400, 75, 24));
    m_jbtnHelp.setText("Help");
    m_jbtnHelp.setToolTipText("Help");
    m_jbtnHelp.addActionListener(new java.awt.event.ActionListener() {
     public void actionPerformed(ActionEvent e) {
      CommonClass.showHelp();
      }
   });

    //Constructing the print,preview,export buttons
    m_jbtnPrint.setIcon(m_imgIconPrint);
    m_jbtnPrint.setText("Print");
    m_jbtnPrint.setBounds(new Rectangle(5, 400, 96, 19));
    m_jbtnPrint.setBorderPainted(false);
    m_jbtnPrint.setHorizontalAlignment(SwingConstants.LEFT);
    // These three buttons use the dialog itself as listener; their action commands default to the
    // button text, which actionPerformed matches.
    m_jbtnPrint.addActionListener(this);

    m_jbtnPreview.setIcon(m_imgIconpreview);
    m_jbtnPreview.setText("Preview");
    m_jbtnPreview.setBounds(new Rectangle(80, 400, 109, 19));
    m_jbtnPreview.setBorderPainted(false);
    m_jbtnPreview.setHorizontalAlignment(SwingConstants.LEFT);
    m_jbtnPreview.addActionListener(this);

    m_jbtnExport.setIcon(m_imgIconexport);
    m_jbtnExport.setText("Export");
    m_jbtnExport.setBounds(new Rectangle(165, 400, 97, 19));
    m_jbtnExport.setBorderPainted(false);
    m_jbtnExport.setHorizontalAlignment(SwingConstants.LEFT);
    m_jbtnExport.addActionListener(this);


    m_bdrStatus = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
     m_jpnlStatus.setBorder(m_bdrStatus);
    m_jpnlStatus.setBounds(new Rectangle(0, 445, 619, 25));
     m_jpnlStatus.setLayout(null);
     m_jpnlStatus.add(m_jpbarProgress, null);
     m_jpnlStatus.add(m_jlblStatus, null);
     // The note states the rule Execute follows: it acts on every row shown, not on a row picked
     // in the table.
     m_jlblNote.setText("Note:Command will be performed on all displayed devices.");
     this.getContentPane().add(m_jlblNote, null);
     m_jlblNote.setBounds(10, 370, 297, 19);
     this.getContentPane().add(m_jbtnPrint,null);
     this.getContentPane().add(m_jbtnExport,null);
     this.getContentPane().add(m_jbtnPreview,null);
     this.getContentPane().add(m_jbtnExecute, null);
     this.getContentPane().add(m_jbtnCancel, null);
     this.getContentPane().add(m_jbtnHelp, null);
     this.getContentPane().add(m_jpnlStatus, null);
     m_jpnlStatus.add(m_jpbarProgress, null);
     m_jpnlStatus.add(m_jlblStatus, null);
     m_jscrScrollTablePane.setBounds(new Rectangle(8, 30, 425, 100));
     //Constructing th the table 
     m_lorririaMultiSpanCellTableProtection=getTableData(m_selectedLorririaTreeXMLDAO,2).getTable();
     m_jscrScrollTablePane.getViewport().add(m_lorririaMultiSpanCellTableProtection,null);
     m_jscrScrollTablePane.setBorder(BorderFactory.createLineBorder(Color.lightGray,0));
     this.getContentPane().add(m_jscrScrollTablePane, null);
  }


//This method will print this component
 public int print(Graphics g, PageFormat pf, int pgIndex)
      throws PrinterException {

    // Only page index 0 exists: index 0 renders, and 1 or above reports NO_SUCH_PAGE so the print
    // system stops after one page.
    if (pgIndex >= 1) // We have only one page, and 'page'
      return Printable.NO_SUCH_PAGE; // is zero-based
    Graphics2D g2d = (Graphics2D) g;
    // Moving the origin to the printable area makes the dialog, painted at its own origin, land
    // inside the page margins; no scaling is applied, so content larger than the imageable area is
    // cut off.
    g2d.translate(pf.getImageableX(), pf.getImageableY());
    this.paint(g);
    return Printable.PAGE_EXISTS;
  }


 //used for printing,preview,export of this dialog
public void actionPerformed(ActionEvent evt) {
  String evtName = evt.getActionCommand();
  // Matching is case-insensitive; other commands are ignored, and Execute, Cancel and Help have
  // their own listeners and are not registered here.
  if(evtName.equalsIgnoreCase("Print")){
   EccPrintUtilities.printComponent(this);
  }else if(evtName.equalsIgnoreCase("Preview")){
   new EccPrintPreview(this);
  }else if(evtName.equalsIgnoreCase("Export")){
   new EccPrintExport(this);
  }
 }

  //This function returns the respective details
 //related to the arguments passed by constructing a JTable
  private JTableInformationDAO getTableData(LorririaTreeXMLDAO selectedLorririaTreeXMLDAO, int intSelectedRow) {
  CommonClass commonclass = new CommonClass();
   /*Vector for holding the coloumns*/
    Vector vecColumns = new Vector();
   //Vector for holding rows
    Vector vecRowData = new Vector();
    //Vector for holding Tempararily rowdata
    Vector vecTempRowdata = null;

    EccTableSelectionCellRenderer tablerender;

    //Constructing the JTableInformationDAO with the provided coloumn vector,device vector
    JTableInformationDAO eJTableInformationDAO = commonclass.createTable("",
        "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml",
        new int[] {
        0, 1}, new int[] {
        0});
    // Keeps source columns 0, 1, 9 and 14 in that order, then appends a literal header when index
    // 18 is reached, so there are five columns only if the source has at least 19; the rows below
    // always have five cells, and the widths at the end address columns 0 to 4.
    for(int i=0; i<eJTableInformationDAO.getColumnVector().size(); i++){
     if(i == 0 || i == 1 || i == 9 || i == 14){
       vecColumns.add(eJTableInformationDAO.getColumnVector().elementAt(i));
     }
     if( i == 18){
      vecColumns.add("Raid-s Group Devices");
     }
    }
    String strSymitrixNode="";

   //for getting storage system node
    Vector m_vecselectednodes=new Vector();
    EcsMainFrame.getMainFrame();
    // The table lists the tree's current selection, not just the node given to the constructor;
    // the loop needs a non-null selection array.
    TreePath[] paths =  EcsMainFrame.treeTable.getTree().getSelectionPaths();
    for(int i =0;i<paths.length;i++){
     m_selectedLorririaTreeXMLDAO = (LorririaTreeXMLDAO)paths[i].getLastPathComponent();
     // strSymitrixNode ends as the third ancestor of the last selected node, and that one name
     // fills the first column of every row; selecting devices under two different systems would
     // show the last one's name on both rows.
     strSymitrixNode=m_selectedLorririaTreeXMLDAO.getParent().getParent().getParent().toString();
     m_vecselectednodes.add(m_selectedLorririaTreeXMLDAO);
    }
    // The same vector, not a copy, so Execute deletes exactly the nodes shown, in row order.
    m_vecDisplayedNodes = m_vecselectednodes;
     vecTempRowdata = new Vector();
     // Each row has five cells matching the five columns: the system name with an icon, the node's
     // text with an icon, then fixed "N/A", "0.44 GB" and a blank cell; only the first two come
     // from the tree.
     for(int cnt=0;cnt<m_vecselectednodes.size();cnt++){
      LorririaTableUserObject eqJToolTipUserObject =null;
      eqJToolTipUserObject = new LorririaTableUserObject();
      eqJToolTipUserObject.setImageUrl("images/devices/cc_symm.gif");
      eqJToolTipUserObject.setDisplayString(strSymitrixNode);
      vecTempRowdata.add(eqJToolTipUserObject);
    // second node Part
     eqJToolTipUserObject = new LorririaTableUserObject();
     eqJToolTipUserObject.setImageUrl("images/devices/CC_sd.gif");
     eqJToolTipUserObject.setDisplayString(m_vecselectednodes.get(cnt).toString());
      vecTempRowdata.add(eqJToolTipUserObject);
      eqJToolTipUserObject = new LorririaTableUserObject();
      eqJToolTipUserObject.setDisplayString("N/A");
      vecTempRowdata.add(eqJToolTipUserObject);
      eqJToolTipUserObject = new LorririaTableUserObject();
      eqJToolTipUserObject.setDisplayString("0.44 GB");
      vecTempRowdata.add(eqJToolTipUserObject);
      LorririaTableUserObject eqJToolTipUObj = null;
      eqJToolTipUObj = new LorririaTableUserObject();
      eqJToolTipUObj.setDisplayString(" ");
      vecTempRowdata.add(eqJToolTipUObj);
      vecRowData.add(vecTempRowdata);
      // A fresh vector for each row keeps rows from sharing one cell list.
      vecTempRowdata =  new Vector();
     }

     LorririaAttributiveCellTableModel eSelectionTableModel = new LorririaAttributiveCellTableModel(vecRowData, vecColumns);
     //To create the Multispan table
     LorririaMultiSpanCellTable deviceTable = new LorririaMultiSpanCellTable(eSelectionTableModel);
     deviceTable.setBackground(Color.white);
     JTableHeader tableHeader = deviceTable.getTableHeader();

    // Columns can be dragged; renderers are set on column objects, so they move with their
    // columns.
    tableHeader.setReorderingAllowed(true);
    tableHeader.setUI(new TableHeaderUIImpl());

    //Setting the objects
     JTableInformationDAO eTableInformationDAO = new JTableInformationDAO();
     eTableInformationDAO.setColumnVector(vecColumns);
     eTableInformationDAO.setDataVector(vecRowData);
     eTableInformationDAO.setTable(deviceTable);
     eTableInformationDAO.setTableModel(eSelectionTableModel);

   for (int i = 0; i < vecColumns.size(); i++) {
      // Each column gets its own renderer built with the same row argument, which jbInit passes as
      // 2.
      tablerender =   new EccTableSelectionCellRenderer(intSelectedRow);
      deviceTable.getColumnModel().getColumn(i).setCellRenderer(tablerender);
    }

    deviceTable.revalidate();

    deviceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // This is the same header object as tableHeader, so the setUI below replaces the UI installed
    // a few lines up.
    JTableHeader tableHeaderOne = deviceTable.getTableHeader();

    tableHeaderOne.setForeground(Color.white);

   //custom UI class enabled header
    tableHeader.setUI(new TableHeaderUIImpl());

    tableHeaderOne.setBackground(new Color(107, 97, 148));
    deviceTable.setBorder(null);
    deviceTable.setAutoscrolls(true);
    deviceTable.setShowHorizontalLines(false);
    deviceTable.setShowVerticalLines(false);
    // The computed widths are then overridden by the fixed preferred widths that follow:
    // 100+65+90+40+125 = 420, just under the 425-wide scroll pane.
    CommonClass.calcColumnWidths(deviceTable);

    deviceTable.getColumnModel().getColumn(0).setPreferredWidth(100);
    deviceTable.getColumnModel().getColumn(1).setPreferredWidth(65);
    deviceTable.getColumnModel().getColumn(2).setPreferredWidth(90);
    deviceTable.getColumnModel().getColumn(3).setPreferredWidth(40);
    deviceTable.getColumnModel().getColumn(4).setPreferredWidth(125);
    return eTableInformationDAO;
  }

   //Method to delete the data from ecctree.xml
  public void deleteFromEccTreeXML(String p_strRemovableObjId) {
   CommonClass cc = new CommonClass();
   try{
   // load the ecctree.xml file
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Comments are dropped, CDATA is merged into text and no DTD validation is done.
    factory.setIgnoringComments(true);
factory.setCoalescing(true);
factory.setIgnoringElementContentWhitespace(true);
factory.setValidating(false);
    DocumentBuilder builder = factory.newDocumentBuilder();
    // The path is relative to the working directory, like the image and property paths used
    // elsewhere in this class.
    Document document = builder.parse( new File("xmlfiles/ecctree.xml"));
    //update XML
    NodeList ndList = document.getElementsByTagName("ecctree");
    // The parsed ecctree elements and the file path go to CommonClass.updateXML before any node is
    // removed from the tree model.
    cc.updateXML(ndList, "xmlfiles/ecctree.xml");
    // The object id picks the node, but the sibling set searched comes from the field, so callers
    // must first set the field to that node, as Execute does.
    LorririaTreeXMLDAO eLorririaTreeXMLDAO = m_selectedLorririaTreeXMLDAO;
    //retreve the children of the parent
    Enumeration enumAllChildren = ((LorririaTreeXMLDAO )eLorririaTreeXMLDAO.getParent()).children();
    while(enumAllChildren.hasMoreElements()){
     LorririaTreeXMLDAO lorririaTreeXMLDAO = (LorririaTreeXMLDAO)enumAllChildren.nextElement();
     // Ids are compared case-insensitively, and every sibling with a matching id is removed, not
     // just the first.
     if(lorririaTreeXMLDAO.getObjectId().equalsIgnoreCase(p_strRemovableObjId)){
     //retreving the current selected parent node
     LorririaTreeModel treeModel=(LorririaTreeModel)EccLogicalDeviceDeletionDlg.this.m_eceMainFrame.rightPane.getCurrentTreeTableModel();
     //remove from parent
      treeModel.removeNodeFromParent(lorririaTreeXMLDAO);
     }
    }
   }catch (Exception e){
    e.printStackTrace();
    // Any failure, such as a missing or unparsable file, is shown to the user and swallowed, so
    // the caller carries on.
    JOptionPane.showMessageDialog(null, "Deletion failed: " + e, "Error", JOptionPane.ERROR_MESSAGE);
   }
 }
}

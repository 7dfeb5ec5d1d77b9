/*
 * A modal Swing wizard that walks through choosing device associations for a group, using three
 * cards in one CardLayout: "Init" for the options, "Next" for an empty review page and "Finish"
 * for a review page with a BCV table. Next, Back, Finish, Cancel, Help and the "Associate BCV"
 * checkbox all go to one actionPerformed, which chooses a branch from the button's current label.
 * The Next button relabels itself "Back" and back again, and the finishButtonClick flag records
 * whether a later card is showing. The BCV table is built once while the dialog is being built: an
 * XML file is parsed, a header row and the rows whose id contains "BCV" are kept, and up to seven
 * rows are chosen at random. The Print, Preview and Export buttons appear only away from the first
 * card, and print() draws the whole dialog on a single page.
 */
package com.lorriria.ecs.client.customUI.dialog;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.common.RoundedContainer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Implements ActionListener for the shared button and checkbox handler, and Printable so the print
 * helpers can render the dialog itself.
 */
public class EccAssociateDeviceGroup extends JDialog implements ActionListener,Printable
{
 JPanel pnlTopPanel			=new JPanel();
 JButton btnNext			=new JButton();
 JButton btnFinish			=new JButton();
 JButton btnCancel			=new JButton();
 JButton btnHelp			=new JButton();
 JProgressBar progressStatus=new JProgressBar();
 TitledBorder titledBorder1;
 /**
  * Only the first checkbox has a listener. Ticking it enables chkAssociateBRBCV, and nothing in
  * this class enables chkAssociateRBCV or chkAssociateGateKeeper.
  */
 JCheckBox chkAssociateBCV			=new JCheckBox();
 JCheckBox chkAssociateBRBCV		=new JCheckBox();
 JCheckBox chkAssociateRBCV			=new JCheckBox();
 JCheckBox chkAssociateGateKeeper	=new JCheckBox();
 
 /**
  * Read by the Next validation and emptied whenever "Associate BCV" is unticked.
  */
 JTextField txtNoofBCV				=new JTextField();
 JComboBox cmbRemoteSymm			=new JComboBox();
 JTextField txtNoofGateKeeper	=new JTextField();
 /**
  * Holds three cards named "Init", "Next" and "Finish". actionPerformed switches between them by
  * those names, so the names must match where the cards are added.
  */
 JPanel cardPanel				=new JPanel();
 /**
  * Enabled and disabled together with the "Associate BCV" checkbox.
  */
 JComboBox cmbSymm				=new JComboBox();
 
 /**
  * Each icon is loaded from a path relative to the working directory, so the program must start
  * from the folder that holds images/.
  */
 ImageIcon rightIcon=new ImageIcon("images/alerts/RightArrow.gif");
 /**
  * nextIcon and backIcon are swapped onto btnNext whenever its label toggles between "Next" and
  * "Back".
  */
 ImageIcon nextIcon=new ImageIcon("images/alerts/Film6.gif");	
 ImageIcon backIcon=new ImageIcon("images/alerts/Film5.gif");
 ImageIcon printIcon = new ImageIcon("images/menu/cc_print.gif");
 ImageIcon previewIcon = new ImageIcon("images/menu/cc_ppreview.gif");
 ImageIcon exportIcon= new ImageIcon("images/menu/cc_export.gif");
 
 EcsMainFrame parent;
 JPanel pnlHead					=new JPanel();
 JButton btnAccociateBCV			=new JButton();
 JScrollPane scrollTable			=new JScrollPane();
 /**
  * Set once, in getDataPanel, from the table that getMapBCVDEvice builds.
  */
 LorririaMultiSpanCellTable tblBCV;
 /**
  * Filled by parseTargetXML. doc keeps its value between calls.
  */
 protected DocumentBuilderFactory dbf;
 protected DocumentBuilder db;
 protected Document doc;
 protected NodeList nList=null;

 //for table
 protected CommonClass commonClass = new CommonClass();
 /**
  * Replaced in getMapBCVDEvice with the two vectors from parseTargetXML. The table model, the DAO
  * and every column renderer receive these same objects.
  */
 private Vector headData=new Vector(); 
 private Vector rowData=new Vector();
 /**
  * Shown and hidden together through makeVisible.
  */
 JButton lblPrint = new JButton();
 JButton lblPreview = new JButton();
 JButton lblExport = new JButton();
 /**
  * True while the "Next" or "Finish" card is showing. The Finish branch uses it to choose between
  * closing the dialog and moving forward.
  */
 boolean finishButtonClick=false;
 /**
  * Only sets the owner, modality and title. No component exists until showDeviceGroupDialog runs
  * jbInit.
  */
 public EccAssociateDeviceGroup(EcsMainFrame parent)
 {
  super(parent);
  setModal(true);
  this.parent=parent;
  setTitle("Device Group Wizard- Associate");
 }
 /**
  * Builds the whole UI, sets a fixed 655x565 size at (200,100), and shows the dialog. Because the
  * dialog is modal, show() blocks until Cancel or Finish disposes it. An exception during the
  * build is only printed.
  */
 public void showDeviceGroupDialog(){
  	try 
			{
				jbInit();
				this.setSize(new Dimension(655,565));
				this.setLocation(200,100);
				show();
				
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
 }

 /**
  * Every container here uses a null layout, so each child is placed by its fixed setBounds
  * rectangle and nothing resizes with the dialog.
  */
 private void jbInit() throws Exception 
 {
  // Must be created before getFirstPanel runs further down, because getAssociationPanel puts this
  // border on its panel.
  titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Association");
  Border border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
  this.getContentPane().setLayout(null);
  pnlTopPanel.setBorder(BorderFactory.createLoweredBevelBorder());
  pnlTopPanel.setBounds(new Rectangle(2, 3, 633, 504));
  pnlTopPanel.setLayout(null);
  btnNext.setBounds(new Rectangle(312, 468, 84, 24));
  btnNext.setIcon(nextIcon);
  btnNext.setText("Next");
  // All four buttons share actionPerformed, which tests their text. Changing a label therefore
  // changes which branch a click takes.
  btnNext.addActionListener(this);
  btnFinish.setBounds(new Rectangle(398, 468, 75, 24));
  btnFinish.setText("Finish");
  btnFinish.addActionListener(this);
  btnCancel.setBounds(new Rectangle(475, 468, 75, 24));
  btnCancel.setText("Cancel");
  btnCancel.addActionListener(this);
  btnHelp.setBounds(new Rectangle(552, 468, 75, 24));
  btnHelp.setText("Help");
  btnHelp.addActionListener(this);
  progressStatus.setBounds(new Rectangle(2, 510, 343, 25));
  
  chkAssociateBCV.setBackground(Color.white);
  chkAssociateBCV.setText("Associate BCV");
  chkAssociateBCV.setBounds(new Rectangle(6, 6, 109, 22));
  // The only checkbox wired to actionPerformed. The checkbox branch there also matches on this
  // exact text.
  chkAssociateBCV.addActionListener(this);
  
  chkAssociateBRBCV.setBackground(Color.white);
  chkAssociateBRBCV.setEnabled(false);
  chkAssociateBRBCV.setText("Associate BRBCV");
  chkAssociateBRBCV.setBounds(new Rectangle(5, 42, 117, 22));
  
  // Grey matches the background of the RBCV row panel it sits on.
  chkAssociateRBCV.setBackground(new Color(239,239,239));
  chkAssociateRBCV.setEnabled(false);
  chkAssociateRBCV.setText("Associate RBCV");
  chkAssociateRBCV.setBounds(new Rectangle(6, 8, 109, 22));
  
  chkAssociateGateKeeper.setBounds(new Rectangle(4, 14, 142, 22));
  chkAssociateGateKeeper.setText("Associate GateKeepers");
  chkAssociateGateKeeper.setBackground(Color.white);
  chkAssociateGateKeeper.setEnabled(false);
	// Starts empty, so pressing Next with the BCV box ticked first asks for a number.
	txtNoofBCV.setText("");
  txtNoofBCV.setToolTipText("Enter number of BCV sets");
  txtNoofBCV.setBounds(new Rectangle(322, 5, 104, 22));
  
  
 
	txtNoofGateKeeper.setBounds(new Rectangle(375, 15, 52, 22));
 
  cardPanel.setBorder(border1);
  cardPanel.setBounds(new Rectangle(6, 2, 625, 455));
  cardPanel.setLayout(new CardLayout());
  
  pnlHead.setBounds(new Rectangle(2, 0, 620, 87));
  
  lblPrint.setIcon(printIcon);
  lblPrint.setText("Print");
  // Print, Preview and Export use their own handlers instead of the label dispatch in
  // actionPerformed.
  lblPrint.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(ActionEvent e) {
    lblPrint_actionPerformed(e);
   }
  });
  lblPrint.setBounds(new Rectangle(9, 472, 85, 18));
  lblPrint.setBorderPainted(false);
  lblPrint.setHorizontalAlignment(SwingConstants.LEFT);
  lblPreview.setIcon(previewIcon);
  lblPreview.setText("Preview");
  lblPreview.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(ActionEvent e) {
    lblPreview_actionPerformed(e);
   }
  });
  lblPreview.setBounds(new Rectangle(98, 472, 107, 18));
  lblPreview.setBorderPainted(false);
  lblPreview.setHorizontalAlignment(SwingConstants.LEFT);
  lblExport.setIcon(exportIcon);
  lblExport.setText("Export");
  lblExport.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(ActionEvent e) {
    lblExport_actionPerformed(e);
   }
  });
  lblExport.setBounds(new Rectangle(211, 472, 94, 18));
  lblExport.setBorderPainted(false);
  lblExport.setHorizontalAlignment(SwingConstants.LEFT);
  // The "Init" card is added first and shown, so the dialog opens on the options page.
  cardPanel.add("Init",getFirstPanel());
  cardPanel.add("Next",getNextNoSelectionPanel());
  ((CardLayout)cardPanel.getLayout()).show(cardPanel,"Init");
  
  pnlTopPanel.add(cardPanel, null);
  // Building the "Finish" card parses the XML and builds the BCV table. That happens here, before
  // the dialog is shown, and not when the user reaches that card.
  cardPanel.add("Finish",getFinishPanel());
  pnlTopPanel.add(btnFinish, null);
  pnlTopPanel.add(btnCancel, null);
  pnlTopPanel.add(btnHelp, null);
  pnlTopPanel.add(btnNext, null);
  pnlTopPanel.add(lblPrint, null);
  pnlTopPanel.add(lblPreview, null);
  pnlTopPanel.add(lblExport, null);
  this.getContentPane().add(progressStatus, null);
  this.getContentPane().add(pnlTopPanel, null);
  // The first card hides the Print, Preview and Export buttons. Next and Finish show them again.
  makeVisible(false);
	}
 /**
  * First card: a picture strip on the left, a title header, the association options and a hint
  * box.
  */
 private JPanel getFirstPanel(){
  JPanel pnlFirstPanel=new JPanel();
  pnlFirstPanel.setBorder(BorderFactory.createLoweredBevelBorder());
  pnlFirstPanel.setBounds(new Rectangle(1, 2,630, 459));
  pnlFirstPanel.setLayout(null);
  JLabel lblFilm=new JLabel();
  lblFilm.setBackground(new Color(77,92,127));
  lblFilm.setOpaque(true);
  lblFilm.setIcon(new ImageIcon("images/alerts/Film1.gif"));
  lblFilm.setText("");
  lblFilm.setBounds(new Rectangle(4, 2, 161, 441));
  pnlFirstPanel.add(lblFilm,null);
  pnlFirstPanel.add(getHeadPanel(),null);
  pnlFirstPanel.add(getAssociationPanel(),null);
  pnlFirstPanel.add(getRoundPanel(),null);
  return pnlFirstPanel;
 }
 /**
  * Returns a new header panel on each call. Both the "Next" and the "Finish" cards need one, and a
  * Swing component can sit in only one parent.
  */
 private JPanel getReviewPanel(){
  JPanel pnlReview=new JPanel();
  JLabel lblReview=new JLabel();
  JLabel lblReviewSelctn=new JLabel();
  JLabel lblFilm3=new JLabel(new ImageIcon("images/alerts/Film3.gif"));
  pnlReview.setBackground(Color.white);
  pnlReview.setBounds(new Rectangle(0, 3, 621, 77));
  pnlReview.setLayout(null);
  lblReview.setFont(new Font("Dialog", Font.BOLD, 12));
		lblReview.setText("Review");
		lblReview.setBounds(new Rectangle(10, 5, 78, 20));
		lblReviewSelctn.setText("Please Review Your Selections");
		lblReviewSelctn.setBounds(new Rectangle(10, 39, 200, 22));
		pnlReview.add(lblFilm3,null);
  // Bounds may be set after add(); with a null layout they are read only when the panel is laid
  // out and painted.
  lblFilm3.setBounds(new Rectangle(542, 28, 72, 38));
		pnlReview.add(lblReview,null);
		pnlReview.add(lblReviewSelctn,null);
  return pnlReview;
 }
 /**
  * Review card for when "Associate BCV" is not ticked. It has the review header above an empty
  * bordered area.
  */
 private JPanel getNextNoSelectionPanel(){
  JPanel pnlNextNoselection=new JPanel();
  Border border1 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
  pnlNextNoselection.setLayout(null);
		JPanel pnlData=new JPanel();
		pnlData.setBorder(border1);
		pnlData.setBounds(new Rectangle(8, 88, 604, 349));
		pnlNextNoselection.add(getReviewPanel(),null);
		pnlNextNoselection.add(pnlData,null);
		
  return pnlNextNoselection;
 }
 /**
  * Yellow rounded box with the hint text for the first card. The HTML in the label breaks the text
  * into three lines.
  */
 private JPanel getRoundPanel(){
  RoundedContainer roundedPanel=new RoundedContainer();
  roundedPanel.setBackground(new Color(255,255,205));
  roundedPanel.setBounds(new Rectangle(175, 347, 435, 54));
  roundedPanel.setLayout(null);
  JLabel lblMessage=new JLabel();
  lblMessage.setBackground(new Color(255,251,240));
  lblMessage.setText("<html>The wizard will analyze association according to your selection.<br>Click Next to configure these settings yourself, or <br>Click Finish to let the wizard propose configuration for you</html>");
  lblMessage.setBounds(new Rectangle(5, 8, 435, 42));
  roundedPanel.add(lblMessage,null);
  return roundedPanel;
 }
 /**
  * The local pnlHead hides the field of the same name. Only the new local panel is built and
  * returned here.
  */
 private JPanel getHeadPanel(){
  JPanel pnlHead=new JPanel();
		pnlHead.setBackground(Color.white);
		pnlHead.setBounds(new Rectangle(166, 0,463, 90));
  pnlHead.setLayout(null);
		JLabel lblGroup = new JLabel();
        lblGroup.setFont(new Font("Arial", Font.BOLD, 18));
        lblGroup.setText("Association");
        lblGroup.setBounds(new Rectangle(9, 11, 165, 31));
        pnlHead.add(lblGroup, null);
        JLabel lblNameGroup = new JLabel();
        lblNameGroup.setFont(new Font("Arial", Font.PLAIN, 13));
        lblNameGroup.setText("Select Type of Association for Group");
        lblNameGroup.setBounds(new Rectangle(12, 57, 314, 21));
        pnlHead.add(lblNameGroup, null);
  return pnlHead;
 }
 /**
  * Stacks three rows at y = 16, 95 and 149, for BCV, RBCV and gatekeepers, inside the titled
  * "Association" border.
  */
 private JPanel getAssociationPanel(){
  JPanel pnlAssociation=new JPanel();
  pnlAssociation.setBorder(titledBorder1);
  pnlAssociation.setBounds(new Rectangle(173, 111, 451, 211));
  pnlAssociation.setLayout(null);
  pnlAssociation.add(getAssocateBCVPanel(),null);
  pnlAssociation.add(getAssocateBCV1Panel(),null);
  pnlAssociation.add(getAssocateBCV2Panel(),null);
  return pnlAssociation;
 }
 /**
  * The BCV row adds the shared count field, the checkboxes and cmbSymm, so their state stays
  * reachable through the fields.
  */
 private JPanel getAssocateBCVPanel(){
  JPanel pnlAssociateBCV=new JPanel();
  pnlAssociateBCV.setBackground(Color.white);
  pnlAssociateBCV.setBounds(new Rectangle(10, 16, 433, 78));
  pnlAssociateBCV.setLayout(null);
  pnlAssociateBCV.add(txtNoofBCV,null);
	cmbSymm.setEnabled(false);
  cmbSymm.setBounds(new Rectangle(321, 44, 108, 22));
	// Holds one fixed entry and stays disabled until "Associate BCV" is ticked.
	cmbSymm.addItem("000187900145");
  pnlAssociateBCV.add(cmbSymm,null);
  JLabel lblRemoteSymm=new JLabel();
  lblRemoteSymm.setBounds(new Rectangle(138, 42, 138, 20));
  lblRemoteSymm.setText("Remote Symmetrix");
  lblRemoteSymm.setIcon(rightIcon);
  pnlAssociateBCV.add(lblRemoteSymm,null);
  JLabel lblNoofBCV=new JLabel();
  lblNoofBCV.setIcon(rightIcon);
  lblNoofBCV.setText("Number of Desired BCV sets");
  lblNoofBCV.setBounds(new Rectangle(140, 7, 176, 20));
  pnlAssociateBCV.add(lblNoofBCV,null);
  pnlAssociateBCV.add(chkAssociateBRBCV, null);
  pnlAssociateBCV.add(chkAssociateBCV, null);
  return pnlAssociateBCV;
 }
 /**
  * RBCV row on a grey background, with a disabled remote combo that holds one fixed entry.
  */
 private JPanel getAssocateBCV1Panel(){
  JPanel pnlAssociateRBCV=new JPanel();
  pnlAssociateRBCV.setLayout(null);
  pnlAssociateRBCV.setBackground(new Color(239,239,239));
  pnlAssociateRBCV.setBounds(new Rectangle(10, 95, 433, 53));
  cmbRemoteSymm.setBounds(new Rectangle(321, 11, 108, 22));
  cmbRemoteSymm.setEnabled(false);
	cmbRemoteSymm.addItem("000187900145");
  pnlAssociateRBCV.add(cmbRemoteSymm,null);
  JLabel lblRemoteSymm=new JLabel();
  lblRemoteSymm.setIcon(rightIcon);
  lblRemoteSymm.setText("Remote Symmetrix");
  lblRemoteSymm.setBounds(new Rectangle(140, 9, 138, 20));
  pnlAssociateRBCV.add(lblRemoteSymm,null);
  pnlAssociateRBCV.add(chkAssociateRBCV,null);
  return pnlAssociateRBCV;
 }
 /**
  * Gatekeeper row with its checkbox, a count field and a label.
  */
 private JPanel getAssocateBCV2Panel(){
  JPanel pnlAssociateRBCV=new JPanel();
  pnlAssociateRBCV.setLayout(null);
  pnlAssociateRBCV.setBounds(new Rectangle(10, 149, 433, 57));
  pnlAssociateRBCV.setBackground(Color.white);
  pnlAssociateRBCV.add(chkAssociateGateKeeper, null);
  pnlAssociateRBCV.add(txtNoofGateKeeper, null);
  JLabel lblGateKeeper=new JLabel();
  lblGateKeeper.setBounds(new Rectangle(166, 15, 189, 20));
  lblGateKeeper.setText("Number of Desired GateKeepers");
  lblGateKeeper.setRequestFocusEnabled(true);
  lblGateKeeper.setIcon(rightIcon);
  pnlAssociateRBCV.add(lblGateKeeper,null);
  return pnlAssociateRBCV;
 }
 /**
  * Review card for the BCV path: the review header, an "Associate BCV" button on the left and the
  * table panel on the right.
  */
 private JPanel getFinishPanel(){
  JPanel pnlFinish=new JPanel();
  
  ImageIcon icon = new ImageIcon("images/alerts/Film21.gif");
  pnlFinish.setLayout(null);
  pnlFinish.add(getReviewPanel(),null);
  btnAccociateBCV.setBackground(new Color(240,240,255));
  btnAccociateBCV.setBounds(new Rectangle(2, 91, 143, 40));
  btnAccociateBCV.setText("Associate BCV");
  btnAccociateBCV.setIcon(icon);
  pnlFinish.add(btnAccociateBCV,null);
  //adding table
  pnlFinish.add(getDataPanel(),null);

  return pnlFinish;
 }
 /**
  * Adds the table to the shared scrollTable viewport, so this method is meant to run once per
  * build.
  */
 private JPanel getDataPanel(){
  JPanel pnlData=new JPanel();
  Border border1 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
  pnlData.setBorder(border1);
  pnlData.setBounds(new Rectangle(147, 94, 472, 356));
  pnlData.setLayout(null);
  JLabel lblSelectBCV=new JLabel();
  JPanel pnlBCV=new JPanel();
		
  lblSelectBCV.setBackground(Color.lightGray);
  lblSelectBCV.setFont(new Font("Dialog", Font.BOLD, 13));
		lblSelectBCV.setText("Associate BCV");
		lblSelectBCV.setBounds(new Rectangle(208, 1, 152, 26));
		pnlBCV.setBackground(new Color(240,240,240));
		pnlBCV.setBounds(new Rectangle(3, 3, 468, 30));
		pnlBCV.setLayout(null);
		
  pnlData.add(pnlBCV,null);
		pnlBCV.add(lblSelectBCV,null);
		
	
  scrollTable.setBounds(new Rectangle(4,36, 230, 316));
		pnlData.add(scrollTable,null);
		scrollTable.setBorder(BorderFactory.createEmptyBorder() );
		// Triggers parseTargetXML. After any parse failure the table still appears, but with no
		// columns or rows.
		tblBCV=getMapBCVDEvice().getTable();
		scrollTable.getViewport().add(tblBCV, null);
		
		

  return pnlData;
 }
 /**
  * First splits by source type, then matches the button or checkbox text without regard to case.
  * "Next" and "Back" are the same button, so one click reaches only the branch for its current
  * label.
  */
 public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() instanceof JButton)
		{
			JButton jb = (JButton)ae.getSource();
			if(jb.getText().equalsIgnoreCase("Cancel")){
				// dispose() frees the window and ends the modal show() in showDeviceGroupDialog.
				this.dispose();
				this.hide();
			}
   else if(jb.getText().equalsIgnoreCase("Help")){
    // The help viewer comes from the shared CommonClass, not from this dialog.
    CommonClass.showHelp();
   }
			else if(jb.getText().equalsIgnoreCase("Next")){
    // The count is parsed only when the text is non-empty, and must be a whole number from 1 to
    // 8.
    if(chkAssociateBCV.isSelected() && txtNoofBCV.getText().length()<1)
					{
						// An empty field is caught first, so isValidBCVCount never sees "". Its
						// check rejects non-numbers, zero and negatives, and then a limit of 8
						// applies.
						EccOptionPane.showMessageDialog(this,"Please enter desired number of BCV sets", 
        "Associate BCV",JOptionPane.ERROR_MESSAGE,new ImageIcon("images//VisualStorage//BigError.gif"));
   }
					else if(chkAssociateBCV.isSelected() && !isValidBCVCount(txtNoofBCV.getText()))
     EccOptionPane.showMessageDialog(this,"Please enter a whole number of BCV sets greater than 0", 
       "Associate BCV",JOptionPane.ERROR_MESSAGE,new ImageIcon("images//VisualStorage//BigError.gif"));
					else if(chkAssociateBCV.isSelected() && txtNoofBCV.getText().length()>0 &&  (Integer.parseInt(txtNoofBCV.getText())>8))
     EccOptionPane.showMessageDialog(this,"BCV sets number cannot exceeds 8 !", 
       "Associate BCV",JOptionPane.ERROR_MESSAGE,new ImageIcon("images//VisualStorage//BigError.gif"));
     else if(chkAssociateBCV.isSelected()){
      // Reached only with the box ticked and a count from 1 to 8. For example, "3" passes all
      // three checks and "9" stops at the limit. The limit check can call parseInt without a try
      // because isValidBCVCount has already accepted the text. Text with spaces, such as " 3",
      // fails that earlier check.
      makeVisible(true);
         ((CardLayout)cardPanel.getLayout()).show(cardPanel,"Finish");
    // After this relabel, the next click on this button takes the "Back" branch.
    btnNext.setText("Back");
    btnFinish.setEnabled(true);
        	makeVisible(true);
     	btnNext.setIcon(backIcon);
    
     	this.setTitle("Device Group Wizard- Associate BCV");
     	// Set so a later Finish click closes the dialog instead of advancing.
     	finishButtonClick=true;
    }
   else {
       
        ((CardLayout)cardPanel.getLayout()).show(cardPanel,"Next");
    // With the box unticked, no count is checked and the empty review card is shown.
    btnNext.setText("Back");
    btnFinish.setEnabled(true);
       	makeVisible(true);
    	btnNext.setIcon(backIcon);
    	finishButtonClick=true;
    	this.setTitle("Device Group Wizard- Review");
    }
   
   
   
   
			}
			else if(jb.getText().equalsIgnoreCase("Back")){				
    
    ((CardLayout)cardPanel.getLayout()).show(cardPanel,"Init");
    // Back always returns to "Init", whichever card was showing, and restores the first card's
    // label, icon, flag and title.
    makeVisible(false);
   	btnNext.setText("Next");
    	btnNext.setIcon(nextIcon);
    finishButtonClick=false;
    this.setTitle("Device Group Wizard- Associate");
   					
			}
			else if(jb.getText().equalsIgnoreCase("Finish"))
			{
				// On a later card, Finish shows the success message and closes.
				if(finishButtonClick== true)
				{
					// The message is fixed. Nothing in this branch reads the selections.
					EccOptionPane.showMessageDialog(this,"Device Group Created Sucessfully", "Sucess",JOptionPane.INFORMATION_MESSAGE);
					this.dispose();
					this.hide();
				}
				// The first branch never changes the flag, so the two branches exclude each other.
				// On the first card, Finish goes straight to the "Next" review card without
				// looking at the checkbox or the count.
				if(finishButtonClick!= true)
				{
					((CardLayout)cardPanel.getLayout()).show(cardPanel,"Next");
    				btnNext.setText("Back");
    				makeVisible(true);
    				btnNext.setIcon(backIcon);
    				finishButtonClick=true;
    				this.setTitle("Device Group Wizard- Review");					
				}
				 
			}
		}
		else if (ae.getSource() instanceof JCheckBox)
		{
			// Only chkAssociateBCV registers this listener, so the label check always matches it.
			JCheckBox jb = (JCheckBox)ae.getSource();
			if(jb.getText().equalsIgnoreCase("Associate BCV"))
			{
				if(chkAssociateBCV.isSelected())
				{
					chkAssociateBRBCV.setEnabled(true);
					cmbSymm.setEnabled(true);
				}
				else if(chkAssociateBCV.isSelected() == false)
				{
					chkAssociateBRBCV.setEnabled(false);					
					cmbSymm.setEnabled(false);
					// Clearing the count means that ticking the box again starts with an empty
					// field and the "enter a number" prompt.
					txtNoofBCV.setText("");
				}
			}
		}
	}
 /**
  * Returns true only for text that Integer.parseInt accepts and that is above zero. "5" is true.
  * "0", "-2", "x" and "1.5" are false. Text beyond the int range, such as "99999999999", throws
  * NumberFormatException and also gives false.
  */
 private boolean isValidBCVCount(String text) {
        try {
            return Integer.parseInt(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
 /**
  * Shows or hides the Print, Preview and Export buttons together.
  */
 private void makeVisible(boolean bln) {
        lblPrint.setVisible(bln);
        lblPreview.setVisible(bln);
        lblExport.setVisible(bln);
    }
 /**
  * Turns the [header, rows] pair from parseTargetXML into a table model and a multi-span table. It
  * styles the header, sets a renderer on each column and single-row selection, and returns a DAO
  * that holds the vectors, the table and the model.
  */
 private JTableInformationDAO getMapBCVDEvice(){
  JTableInformationDAO tableInformationDAO=null;
		//Parsing the Target xml
		Vector tmpVector = parseTargetXML();
		// Expects the two-element vector from parseTargetXML; after a parse error both elements
		// are empty, so the table shows no rows.
		headData=(Vector)tmpVector.elementAt(0);
		rowData=(Vector)tmpVector.elementAt(1);
  
  LorririaAttributiveCellTableModel tableModel = 
   new LorririaAttributiveCellTableModel(rowData, headData);
  LorririaMultiSpanCellTable table = null;
  
  table = new LorririaMultiSpanCellTable(tableModel);
  table.setBackground(Color.white);
  JTableHeader tableHeader = table.getTableHeader();
		// Columns can be dragged into a new order, and the renderers move with their columns.
		tableHeader.setReorderingAllowed(true);
  TableHeaderUIImpl tableHeaderUI = new TableHeaderUIImpl();
		tableHeader.setUI(tableHeaderUI);
  
  tableInformationDAO = new JTableInformationDAO();
  tableInformationDAO.setColumnVector(headData);
  tableInformationDAO.setDataVector(rowData);
		tableInformationDAO.setTable(table);
		tableInformationDAO.setTableModel(tableModel);
		
		
		
  // One renderer per column. The column count equals the number of header names found in the file.
  for(int index=0;index<headData.size();index++){
   table.getColumnModel().getColumn(index).setCellRenderer(new LorririaAttributiveCellRenderer(headData,2));
  }
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTableHeader jtableH=table.getTableHeader();
		jtableH.setForeground(Color.white);
		tableHeader.setUI(new TableHeaderUIImpl());
		// White text on a purple header. The row colours come from each cell object instead.
		jtableH.setBackground(new Color(107,97,148));
		table.setBorder(null);
		table.setAutoscrolls(true);
		table.setShowHorizontalLines(false);
		table.setShowVerticalLines(false);
  return tableInformationDAO;
 } 
 
 /**
  * Reads the port-children property XML and returns exactly two vectors: header names, then up to
  * seven data rows. Each row is a vector of LorririaTableUserObject cells.
  */
 public Vector parseTargetXML()
 
	{
		Vector returnData = new Vector();
		ParseTable parseTable = new ParseTable();
		Node node = parseTable.parseXml("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
  node.getNodeName();
  node.getAttributes();
		try 
		{		
			// Comments and whitespace between elements are dropped and no DTD validation runs.
			// External general and parameter entities are turned off, so entity references in the
			// file are not loaded from outside sources.
			this.dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            db = dbf.newDocumentBuilder();
            // Parse errors are only printed. doc then keeps its previous value, which is null on
            // the first call; a null doc yields an empty header and row set.
            doc = db.parse("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
		}
		catch (IOException ex) {
                ex.printStackTrace();
        }
        catch (SAXException sx) {
                sx.printStackTrace();
        }
        catch (ParserConfigurationException pcx) {
            pcx.printStackTrace();
        }
  // No document means two empty vectors. The table then has no columns and no rows.
  if(doc == null){
   returnData.addElement(new Vector());
   returnData.addElement(new Vector());
   return returnData;
  }
  // Each element child of each "properties" element is sorted by its attributes. A child with type
  // "head" becomes the header, and a later head replaces an earlier one. A child with type "data"
  // whose id contains "BCV" becomes a row. For example, id "BCV_01" is kept and id "STD_02" is
  // skipped.
  NodeList properties = doc.getElementsByTagName("properties");
		Vector tableHeader= new Vector();
		Vector tableData = new Vector();
		Color rowColor=null;
  int counter=0;
		try 
		{
			for (int i =0; i<properties.getLength(); i++ )
			{
				Node nodes = properties.item(i);
				nodes.getAttributes();
    
    
				if(nodes.hasChildNodes() == true)
				{
					NodeList childNodes = nodes.getChildNodes();
      childNodes.getLength();
						for(int k=0; k<childNodes.getLength();k++){
        Node tableChildrens=childNodes.item(k);
						
         
        // getNamedItem returns null when an attribute is missing. An element child without a type,
        // or a non-head child without an id, therefore throws here. The outer catch then returns
        // two empty vectors.
        if(tableChildrens.getNodeType() ==Node.ELEMENT_NODE &&
          tableChildrens.getAttributes().getNamedItem("type").getNodeValue()!=null
          ){
        if(tableChildrens.getAttributes().getNamedItem("type").getNodeValue().equalsIgnoreCase("head"))
        {            
         tableHeader = parseHeader(tableChildrens);
        }
        else if(tableChildrens.getAttributes().getNamedItem("id").getNodeValue().indexOf("BCV")!=-1 &&
         tableChildrens.getAttributes().getNamedItem("type").getNodeValue().equalsIgnoreCase("data"))
        {
         // The colour given here is replaced when the chosen rows are recoloured after the
         // shuffle.
         if(counter==0)
         rowColor=Color.white;
         else rowColor=new Color(231,231,239);
                tableData.addElement(parseTableData(tableChildrens,rowColor));
         
        }
          }
      }
				}
			}
   
   // pick seven BCV rows at random
   Collections.shuffle(tableData);
   // Ten matching rows give seven chosen at random. Four matching rows give all four in random
   // order.
   Vector tabData=new Vector();
   for(int i=0;i<7 && i<tableData.size();i++){
    Vector row=(Vector)tableData.elementAt(i);
    for(int j=0;j<row.size();j++)
     ((LorririaTableUserObject)row.elementAt(j)).setRowColor(i%2==0?Color.white:new Color(231,231,239));
    tabData.add(row);   
   }
   
   
			// If the file has no head child, the header vector is empty and the table shows no
			// columns, even if rows were found.
			returnData.addElement(tableHeader);
   returnData.addElement(tabData);
   
		}
		catch (Exception e)
		{
			
			System.out.println("Error in parsing table xml" + e.getMessage());
			e.printStackTrace();
			// Clears anything already added so the caller still gets exactly two elements.
			returnData.removeAllElements();
			returnData.addElement(new Vector());
			returnData.addElement(new Vector());
		}
		return returnData;
	}
 
 /**
  * Makes one cell for each element child whose "name" attribute is device, size or emulation, in
  * any case. Each cell holds the "value" text, the given colour and the "imgurl" path. Cells
  * follow the children's order in the file, not the header's order.
  */
 public Vector parseTableData(Node tableChildrens,Color rowColor)
	{
		Vector tempData = new Vector();
		try 
		{		
			if(tableChildrens != null)
			{
				if(tableChildrens.hasChildNodes() == true)
				{
					NodeList childNodes = tableChildrens.getChildNodes();
      
   
					for(int k=0; k<childNodes.getLength();k++)
					{
						Node child = childNodes.item(k);
						if(child.getNodeType() ==Node.ELEMENT_NODE)
						{
							NamedNodeMap nodeAttr = child.getAttributes();
							if((nodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("device")) || (nodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("size")) || nodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("emulation"))
							{
								LorririaTableUserObject userObj = new LorririaTableUserObject();
								userObj.setDisplayString(nodeAttr.getNamedItem("value").getNodeValue());
       userObj.setRowColor(rowColor);
								// A missing imgurl or value attribute throws here. The catch below
								// prints a message and returns only the cells made so far, so that
								// row comes back short.
								userObj.setImageUrl(nodeAttr.getNamedItem("imgurl").getNodeValue());
								tempData.addElement(userObj);
       
       
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			
			System.out.println("Error in parseTableData" + e.getMessage());
			
		}
		return tempData;
	}
 
 /**
  * Applies the same device, size and emulation filter to a head node and collects the "value"
  * strings as column names. Header and row cells line up only if the file lists these names in the
  * same order in both places.
  */
 public Vector parseHeader(Node tableHeader)
	{
		Vector returnData = new Vector();
		try 
		{		
			if(tableHeader != null)
			{
				if(tableHeader.hasChildNodes() == true)
				{
					NodeList childNodes = tableHeader.getChildNodes();
					for(int k=0; k<childNodes.getLength();k++)
					{
						Node child = childNodes.item(k);
						if(child.getNodeType() ==Node.ELEMENT_NODE)
						{
							NamedNodeMap nodeAttr = child.getAttributes();
							if((nodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("device")) || (nodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("size")) || nodeAttr.getNamedItem("name").getNodeValue().equalsIgnoreCase("emulation"))
							{
								returnData.addElement(nodeAttr.getNamedItem("value").getNodeValue());
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			
			System.out.println("Error in parseHeader" + e.getMessage());
			
		}
		return returnData;
	}
 
 
 /**
  * Hands the whole dialog to the shared print helper, which calls back into print().
  */
 void lblPrint_actionPerformed(ActionEvent e)
    {
        EccPrintUtilities.printComponent(this);
    }
 
  /**
   * Creating the preview or export object is enough. The reference is not kept.
   */
  void lblPreview_actionPerformed(ActionEvent e) {
        new EccPrintPreview(this);
    }
    void lblExport_actionPerformed(ActionEvent e) {
        new EccPrintExport(this);
    }
 
 /**
  * Reports a single page. Index 0 is drawn and every higher index returns NO_SUCH_PAGE.
  */
 public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
 {
         if (pageIndex >= 1){
             return Printable.NO_SUCH_PAGE;
         }else{
     
             // translate the graphics to the essentials   
             ((Graphics2D) g).translate(pf.getImageableX()
                 , pf.getImageableY());
        
             // No scaling is applied, so the dialog is drawn at its on-screen pixel size in page
             // units of 1/72 inch, starting at the imageable corner.
             this.paint(g);  // to print all components of frame
       
        
             return Printable.PAGE_EXISTS;
         }
     }



}

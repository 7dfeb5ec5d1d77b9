/*
 * Shows a dialog that lists the devices of the selected storage-system tree node with their type,
 * configuration and size, and lets the user switch a selected device between Unprotected and 2-Way
 * mirror before committing. The constructor lays the dialog out in jbInit, which loads the table
 * through getTableData. getTableData keeps only devices that getTypeFromTree can place under a
 * device-type node of the tree. The Unprotected and Mirror buttons rewrite column 2 of the table
 * model and adjust the unconfigured capacity total, and Unprotected enables Execute. Execute
 * gathers every device marked Unprotected into a parameter map and passes it, with a list of
 * progress messages, to EccConfigProgressDlg.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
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
import java.util.Enumeration;
import java.util.HashMap;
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

/**
 * Implements Printable so the whole dialog can be painted to a page, and ActionListener to serve
 * the Print, Preview and Export buttons; the other buttons use their own anonymous listeners.
 */
public class EccDeviceProtectionDefinitionDlg extends JDialog implements Printable, ActionListener 
{
	/**
	 * Heading names for the four table columns, filled by the constructor after the dialog is
	 * shown; the table itself takes its headings from getTableData instead.
	 */
	private Vector m_vecHeadData = new Vector();
	private EcsMainFrame m_ecsMainFrame = null;
	/**
	 * Device table built by getTableData in jbInit; model column 0 holds the device name and
	 * column 2 its configuration, which the button listeners read and replace.
	 */
	LorririaMultiSpanCellTable m_ProtectionLorririaMultiSpanCellTable;
	private LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO;
	/**
	 * Set by getTableData to cell 8 of each non-empty source row it scans, so it ends up holding
	 * that cell from the last such row.
	 */
	LorririaTableUserObject m_configLorririaTableUserObject;
    JPanel m_jpnlStatus = new JPanel();
    JPanel m_jpnlTable = new JPanel();
	JButton m_jbtnProtect = new JButton();
	JButton m_jbtnMirror = new JButton();
	JScrollPane m_jscrlTable = new JScrollPane();
	/**
	 * Status text at the right of the status bar; each button action writes what it is doing here.
	 */
	public JLabel m_jlblStatus = new JLabel();
	JLabel m_jlblUnconfigCapacity = new JLabel();


	JButton m_jbtnPrint = new JButton();
	JButton m_jbtnPreview = new JButton();
	JButton m_jbtnExport = new JButton();
	ImageIcon m_imgiconPrint = new ImageIcon("images/menu/cc_print.gif");
	ImageIcon m_imgiconPreview = new ImageIcon("images/menu/cc_ppreview.gif");
	ImageIcon m_imgiconExport = new ImageIcon("images/menu/cc_export.gif");

	JButton m_jbtnExecute = new JButton();
	JButton m_jbtnCancel = new JButton();
	JButton m_jbtnHelp = new JButton();
  JProgressBar m_jprgbarStatus = new JProgressBar();
  Border m_bdrLayoutStatusPnl;
  /**
   * Display string of the device in column 0 when Unprotected was last clicked on a selected row.
   */
  public String m_strLocalDevice = null;
  /**
   * Configuration text of the row last acted on by Unprotected or Mirror; Unprotected strips its
   * leading HTML tags on confirmation, and Execute quotes it as the from value in its log message.
   */
  public String m_strConfiguration = null;
  /**
   * Unconfigured capacity in GB shown in the capacity label; each confirmed change to Unprotected
   * adds 0.44 and a change back to mirror subtracts 0.44, so 2900 becomes 2900.44 and then about
   * 2900 again.
   */
  float m_flConfigTotal = 2900;
	/**
	 * constructor
	 */
	public EccDeviceProtectionDefinitionDlg(EcsMainFrame ecsMainFrame,
			LorririaTreeXMLDAO selectedLorririaTreeXMLDAO) 
	{
		// Passing the frame as owner makes this a non-modal dialog, so show() below returns at
		// once and the remaining lines run while the dialog is already visible.
		super(ecsMainFrame);
		try 
		{
			m_ecsMainFrame = ecsMainFrame;
			m_selectedLorririaTreeXMLDAO = selectedLorririaTreeXMLDAO;
			// A null selected node throws here, before jbInit, so the dialog is neither laid out
			// nor shown and the catch below only prints the error.
			setTitle("Device Protection Definition - Symmetrix "
					+ m_selectedLorririaTreeXMLDAO.getName() + " Is"
					+ " Configured -Locked!");
			// jbInit must run before setSize and show, since it builds the table and places every
			// component with absolute bounds.
			jbInit();
			setSize(new Dimension(590,495));
			setLocation(100,100);
			this.show();
			m_vecHeadData.add("Device");
			m_vecHeadData.add("Type");
			m_vecHeadData.add("Configuration");
			m_vecHeadData.add("Size");
		}
		catch (Exception e)
		{
			// Any setup failure is only printed; the constructor still returns a dialog object.
			e.printStackTrace();
		}
	}

	/**
	 * Initialize this dialog.
	 */
	private void jbInit() throws Exception
	{
		// With a null layout nothing is positioned automatically, so every component added below
		// needs explicit bounds.
		getContentPane().setLayout(null);
		m_jpnlTable.setBounds(new Rectangle(7, 13, 400, 300));
		m_jpnlTable.setLayout(null);
		m_jbtnProtect.setBounds(new Rectangle(470, 70, 95, 25));
		m_jbtnProtect.setText("Unprotected");
		m_jbtnProtect.setToolTipText("Change to Unprotected");
		// Marks the selected row Unprotected after a warning, and counts its capacity back into
		// the unconfigured total.
		m_jbtnProtect.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
			  // getSelectedRow returns -1 when nothing is selected, so the click does nothing
			  // then; columns 0 and 2 are model indices, so dragging headers, which getTableData
			  // allows, does not change which cells are read.
			  if (m_ProtectionLorririaMultiSpanCellTable.getSelectedRow() != -1)
			  {		
				  m_jlblStatus.setText("Change to Unprotected");
				  int row = m_ProtectionLorririaMultiSpanCellTable.getSelectedRow();
				  LorririaTableUserObject dispString =	(LorririaTableUserObject) m_ProtectionLorririaMultiSpanCellTable
						.getModel().getValueAt(row, 0);
				  LorririaTableUserObject Cur_Configuration =	(LorririaTableUserObject) m_ProtectionLorririaMultiSpanCellTable
							.getModel().getValueAt(row, 2);
				  m_strLocalDevice = dispString.getDisplayString();
				  //added removal of html color formatting so that
				  //new color formatting can be applied
				  m_strConfiguration =Cur_Configuration.getDisplayString();
				  // Exact string written into column 2; Execute later selects rows by comparing
				  // against this same text, so both must change together.
				  String strConfig = "<HTML><BODY color=blue><i>Unprotected</BODY></HTML>";
        		  LorririaTableUserObject userObjectToBeDisplayed =
							new LorririaTableUserObject();
					userObjectToBeDisplayed.setDisplayString(strConfig);
					//Stop and force them to think twice about this operation
				  if (!Cur_Configuration.getDisplayString().equalsIgnoreCase("Unprotected")
						  && !Cur_Configuration.getDisplayString().equalsIgnoreCase(strConfig))  
						  {
								 int choose = JOptionPane.showConfirmDialog(m_ecsMainFrame,
					"Stop! UNPROTECTING devices should only be for the purpose of \n" +
					"converting them to BCVS and use them as BCVs only. For any \n" +
					"other purposes, please stop here and contact your account \n"+
					"team for RPQ \n" +
					"Do you wish to continue?",
								  "Choose an Option ", JOptionPane.YES_NO_OPTION,
								  JOptionPane.QUESTION_MESSAGE);
					// Only YES acts; NO or closing the prompt leaves the row, the total and
					// Execute unchanged, though m_strConfiguration still holds the row's raw text.
					switch (choose) 
					{
						case JOptionPane.YES_OPTION :
								//strip out HTML color formatting and keep
								//only the text that follows the leading tags
							if (m_strConfiguration.startsWith("<HTML>") == true)
							{
						      // Index 26 is the length of the three leading tags these buttons
						      // write, so for the blue mirror string this keeps the text before
						      // the closing body tag, leading space included: ' 2-Way Mir'.
						      String SubStr = m_strConfiguration.substring(26,m_strConfiguration.indexOf("</BODY>"));
							  m_strConfiguration = SubStr;	
							}	
              				// setValueAt replaces the cell object rather than editing it, so the
              				// old configuration object survives only through Cur_Configuration.
              				m_ProtectionLorririaMultiSpanCellTable.getModel().setValueAt(userObjectToBeDisplayed,row, 2);
							// The amount is a fixed 0.44 GB per change, whatever the row's size
							// column says.
							m_flConfigTotal = m_flConfigTotal + 0.44f;  //program addition instead
              				m_jlblUnconfigCapacity.setText("Unconfigured capacity: "+m_flConfigTotal + " GB");
              				// Execute is enabled only here; Mirror turns it off again.
              				m_jbtnExecute.setEnabled(true);
					}
			  }
		  }
		  
		 }});
		
       m_jbtnMirror.setBounds( new Rectangle(470, 105, 95, 25));
       m_jbtnMirror.setText("Mirror");
       m_jbtnMirror.setToolTipText("Change to 2-Way Mirror");
       // Sets the selected row to 2-Way mirror and, if it had been Unprotected, removes the 0.44
       // GB that Unprotected added.
       m_jbtnMirror.addActionListener(new java.awt.event.ActionListener()
		{
		 public void actionPerformed(ActionEvent e)
		 {
		 	if (m_ProtectionLorririaMultiSpanCellTable.getSelectedRow() != -1)
			{
				m_jlblStatus.setText("Change to 2-Way Mirror");
				int row = m_ProtectionLorririaMultiSpanCellTable.getSelectedRow();
				LorririaTableUserObject Cur_Configuration =	(LorririaTableUserObject) m_ProtectionLorririaMultiSpanCellTable
							.getModel().getValueAt(row, 2);
				m_strConfiguration = Cur_Configuration.getDisplayString();
				String strConfig = "<HTML><BODY color=blue><i> 2-Way Mir</BODY></HTML>";
				LorririaTableUserObject userObjectToBeDisplayed =
									 new LorririaTableUserObject();
				userObjectToBeDisplayed.setDisplayString(strConfig);
				// The check compares with the plain text only, so a row already showing the blue
				// HTML mirror string is rewritten again; either way Execute is disabled, even if
				// other rows remain Unprotected, until Unprotected is clicked again.
				if (!Cur_Configuration.getDisplayString().equalsIgnoreCase("2-Way Mir"))
				{
					m_ProtectionLorririaMultiSpanCellTable.getModel().setValueAt(userObjectToBeDisplayed,row, 2);
					m_jbtnExecute.setEnabled(false);
				}  
				// Plain Unprotected comes from the loaded data, while the check below catches rows
				// changed by the Unprotected button; a string equal to plain Unprotected cannot
				// start with the HTML tag, so at most one subtraction happens per click.
				if (Cur_Configuration.getDisplayString().equalsIgnoreCase("Unprotected"))
				 {
				 	//fixed capacity adjustment rather than
				 	//comparing with values and history
				 	m_flConfigTotal = m_flConfigTotal - 0.44f;  
              		m_jlblUnconfigCapacity.setText("Unconfigured capacity: "+m_flConfigTotal + " GB");
				 }
				 if(m_strConfiguration.startsWith("<HTML>") == true && m_strConfiguration.indexOf("Unprotected") != -1)
				 {
					m_flConfigTotal = m_flConfigTotal - 0.44f;
              		m_jlblUnconfigCapacity.setText("Unconfigured capacity: "+m_flConfigTotal + " GB");
				 }
          		 
			 }
		}});
    	// Placed inside the status panel to the right of the progress bar, which spans x 0 to 305.
    	m_jlblStatus.setBounds(new Rectangle(311, 4, 230, 18));
        getContentPane().add(m_jbtnProtect, null);
        getContentPane().add(m_jbtnMirror, null);
        m_jbtnExecute.setBounds( new Rectangle(300, 400, 81, 24));
        m_jbtnExecute.setText("Execute");
        // Starts disabled so nothing can be committed until a row has been confirmed as
        // Unprotected.
        m_jbtnExecute.setEnabled(false); 
	    m_jbtnExecute.setToolTipText("Commit Configuration Changes to the Symmetrix");
    	m_jbtnExecute.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_jbtnExecute_actionPerformed(e);
			}
		}
		);
      	m_jbtnCancel.setBounds(new Rectangle(395, 400, 75, 24));
      	m_jbtnCancel.setText("Cancel");
      	m_jbtnCancel.setToolTipText("Exit without Committing Changes to the Symmetrix");
      	m_jbtnCancel.addActionListener(new java.awt.event.ActionListener()
	   	{ 
			public void actionPerformed(ActionEvent e)
			{
          	 int choose = EccOptionPane.showConfirmDialog(m_ecsMainFrame, "Abort Device Configuration Session and Lose All Changes?", "Device Configuration - Abort",
                                  JOptionPane.YES_NO_OPTION,
                                  JOptionPane.QUESTION_MESSAGE);
          		 // getDeviceDefCOnfig is used because this inside the anonymous listener would be
          		 // the listener, not the dialog; any answer other than YES keeps the session open.
          		 switch (choose) 
				 {
          		 	// The dialog is only hidden, not disposed, so its state stays in memory.
          		 	case JOptionPane.YES_OPTION: getDeviceDefCOnfig().setVisible(false);
				 }
		   	}});
		m_jbtnHelp.setBounds(new Rectangle(480, 400, 75, 24));
      	m_jbtnHelp.setText("Help");
      	m_jbtnHelp.setToolTipText("Help");
      	m_jbtnHelp.addActionListener(new java.awt.event.ActionListener()
	   	{ 
			public void actionPerformed(ActionEvent e)
			{ 
				CommonClass.showHelp();
			}});
		
		m_jbtnPrint.setIcon(m_imgiconPrint);
		m_jbtnPrint.setText("Print");
		m_jbtnPrint.setBounds(new Rectangle( 5, 400, 96, 19));
		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.setHorizontalAlignment(SwingConstants.LEFT);
		// Print, Preview and Export share this dialog as listener; actionPerformed tells them
		// apart by action command, which defaults to the button text, so renaming a button breaks
		// its dispatch.
		m_jbtnPrint.addActionListener(this);
		
		m_jbtnPreview.setIcon(m_imgiconPreview);
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setBounds(new Rectangle( 80, 400, 109, 19));
		m_jbtnPreview.setBorderPainted(false);
		m_jbtnPreview.setHorizontalAlignment(SwingConstants.LEFT);
		m_jbtnPreview.addActionListener(this);

		m_jbtnExport.setIcon(m_imgiconExport);
		m_jbtnExport.setText("Export");
		m_jbtnExport.setBounds(new Rectangle( 165, 400, 97, 19));
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.setHorizontalAlignment(SwingConstants.LEFT);
		m_jbtnExport.addActionListener(this);
		
		m_bdrLayoutStatusPnl = BorderFactory.createEtchedBorder(Color.white,
                                                             new Color(148, 145, 140));
       m_jpnlStatus.setBorder(m_bdrLayoutStatusPnl);
       m_jprgbarStatus.setBounds(new Rectangle(0, 2, 305, 18));
       m_jprgbarStatus.setBorder(BorderFactory.createLoweredBevelBorder());
       // The status panel runs along the bottom of the dialog, holding the progress bar on the
       // left and the status label on the right.
       m_jpnlStatus.setBounds(new Rectangle(((0)), 445, 580, 23));
       m_jpnlStatus.setLayout(null);
       m_jlblStatus.setText("");
       m_jpnlStatus.add(m_jprgbarStatus, null);
       m_jpnlStatus.add(m_jlblStatus, null);
		getContentPane().add(m_jbtnPrint, null);
		getContentPane().add(m_jbtnExport, null);
		getContentPane().add(m_jbtnPreview, null);
		getContentPane().add(m_jbtnExecute, null);
        getContentPane().add(m_jbtnCancel,  null);
        getContentPane().add(m_jbtnHelp, null);
        getContentPane().add(m_jpnlStatus, null);       
		m_jlblUnconfigCapacity.setText("Unconfigured capacity: "+m_flConfigTotal + "GB");
		m_jlblUnconfigCapacity.setBounds(10, 350, 200, 19);
		m_jscrlTable.setBounds(8, 30, 405, 300);
		// Mode 2 goes to every cell renderer; the button listeners assume this table exists, which
		// holds because it is built here before the constructor shows the dialog.
		m_ProtectionLorririaMultiSpanCellTable = this.getTableData(
				m_selectedLorririaTreeXMLDAO,2).getTable();
		m_jscrlTable.getViewport().add(m_ProtectionLorririaMultiSpanCellTable, null);
		getContentPane().add(m_jscrlTable, null);
		getContentPane().add(m_jlblUnconfigCapacity, null);
	}
	
 /**
  * Renders the dialog as it appears on screen onto one page: any page index of 1 or more reports
  * NO_SUCH_PAGE, so a print job stops after page 0.
  */
 public int print(Graphics g,PageFormat pf,int page) throws PrinterException
    {
	if (page >= 1)   
        {
            return Printable.NO_SUCH_PAGE;
        }
	
	Graphics2D g2d = (Graphics2D)g;
        // Shifting the origin to the imageable area keeps the painted dialog inside the printer
        // margins; no scaling is applied.
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        this.paint(g);

        return Printable.PAGE_EXISTS;
    }

    /**
     * Commits only after two YES answers; only then does it build the device list, the parameter
     * map and the progress script and open EccConfigProgressDlg.
     */
    void m_jbtnExecute_actionPerformed(ActionEvent e) 
	{
		m_jlblStatus.setText("commit configuration changes to the symmetrix");
		int choose = JOptionPane.showConfirmDialog(m_ecsMainFrame,
			"If you are UNPROTECTING devices you will be UNBALE to map \n" +
			"them to the Symm front-end ports for use other than \n" +
			"converting them to BCVs \n" +
			"Do you wish to continue?",
				  "Choose an Option ", JOptionPane.YES_NO_OPTION,
				  JOptionPane.QUESTION_MESSAGE);
		if (choose == JOptionPane.YES_OPTION)
              {
				int choose_commit = JOptionPane.showConfirmDialog(
					m_ecsMainFrame, 
					"Please note,commit takes a long time to complete.\n Commit changes now?", 
					"Choose an Option", JOptionPane.YES_NO_OPTION,	JOptionPane.QUESTION_MESSAGE);
				if (choose_commit == JOptionPane.YES_OPTION)
              		{
						// Every row shown as Unprotected is sent, not only the last one changed.
						Vector vecDevices = new Vector();
						String strDevices = "";
						// A row qualifies only if column 2 holds exactly the HTML string written
						// by the Unprotected button, so rows loaded as plain Unprotected are left
						// out; with devices 01A and 01C marked, the list is [01A, 01C] and the
						// text is 01A, 01C.
						for (int row = 0; row < m_ProtectionLorririaMultiSpanCellTable.getModel().getRowCount(); row++)
						{
							LorririaTableUserObject config = (LorririaTableUserObject) m_ProtectionLorririaMultiSpanCellTable.getModel().getValueAt(row, 2);
							if (config.getDisplayString().equals("<HTML><BODY color=blue><i>Unprotected</BODY></HTML>"))
							{
								vecDevices.add(((LorririaTableUserObject) m_ProtectionLorririaMultiSpanCellTable.getModel().getValueAt(row, 0)).getDisplayString());
								// The separator is added only once strDevices is non-empty, so the
								// text never starts with a comma.
								strDevices = strDevices + (strDevices.length() > 0 ? ", " : "") + vecDevices.lastElement();
							}
						}
						String strNewConfig = "Unprotected";
						HashMap params = new HashMap();
						params.put("selected_node", m_selectedLorririaTreeXMLDAO);
						params.put("value", vecDevices);
						params.put("localconfiguration", strNewConfig);
						params.put("unconfigCapacity",Float.toString(m_flConfigTotal));
						// each step: message shown in the log, text shown in the status bar
						Vector progressSteps = new Vector();
						// If no row qualifies, the device list and text stay empty and the
						// progress dialog still opens; the from value is the configuration of the
						// row last clicked, not of each device listed.
						String strSubmitMsg = " Change protection for device " +strDevices
						             +" from "+m_strConfiguration+" to Unprotected " 
						             +"\n\n Committing configuration changes...\n Initiating SUBMIT"
						             +" procedure.";
						String strSubmitStatus = "Initializing SUBMIT Procedure.";
						// Seven steps are queued in narration order, each message reporting the
						// previous procedure's result and naming the next one it starts.
						progressSteps.addElement(new String[] {strSubmitMsg,strSubmitStatus});
						String strValidateMsg = " SUBMIT procedure completed with status of "+"SYMAPI_C_SUCCESS. \n" +
						 " Initiating the VALIDATE procedure.";
						String strValidateStatus = "Initiating VALIDATE Procedure.";
						progressSteps.addElement(new String[] {strValidateMsg,strValidateStatus});
						String strPrepareMsg = " VALIDATE procedure completed with status of "+"SYMAPI_C_SUCCESS. \n" +
						 " Initiating PREPARE procedure";
						String strPrepareStatus = "Initiating PREPARE procedure.";
						progressSteps.addElement(new String[] {strPrepareMsg,strPrepareStatus});
						String strCommitMsg = " PREPARE procedure completed with status of "+"SYMAPI_C_SUCCESS. \n" +
						" Initiating COMMIT procedure";
						String strCommitStatus = "Initiating COMMIT procedure.";
						progressSteps.addElement(new String[] {strCommitMsg,strCommitStatus});
						String strCloseMsg = " COMMIT procedure completed with status of "+"SYMAPI_C_SUCCESS. \n" +
						" Initiating CLOSE SESSION procedure";
						String strCloseStatus = "Initiating CLOSE SESSION procedure.";
						progressSteps.addElement(new String[] {strCloseMsg,strCloseStatus});
						String strRefreshMsg = " CLOSE SESSION procedure completed with status of "+"SYMAPI_C_SUCCESS. \n" +
						" Initiating DATABASE REFRESH procedure";
						String strRefreshStatus = "Initiating DATABASE REFRESH procedure.";
						progressSteps.addElement(new String[] {strRefreshMsg,strRefreshStatus});
						String strDoneMsg = " DATABASE REFRESH procedure completed with status of "+"SYMAPI_C_SUCCESS. \n" +
						" Initiating DATABASE REFRESH procedure";
						String strDoneStatus = "DATABASE REFRESH procedure completed with status of SUCCESS.";
						progressSteps.addElement(new String[] {strDoneMsg,strDoneStatus});	
						EccConfigProgressDlg progressDlg = new
							EccConfigProgressDlg(m_ecsMainFrame,getDeviceDefCOnfig(),
						    "Device Protection Definition -Symmetrix "+ 
						    m_selectedLorririaTreeXMLDAO.toString()+ " Is Configuration-Locked!", 
							progressSteps, params, 4);
        					// setSize after pack overrides the packed size, so the progress dialog
        					// always opens at 740 by 495 at position 100, 100.
        					progressDlg.pack();
        				  	progressDlg.setLocation(100, 100);
        					progressDlg.setSize(740, 495);
        					progressDlg.setVisible(true);
              		}
             }
	}
   
   /**
    * Returns the dialog itself, letting anonymous listeners reach it where this would mean the
    * listener.
    */
   public EccDeviceProtectionDefinitionDlg getDeviceDefCOnfig()
    {
        return this;
    }		
	/**
	 * Commands are compared ignoring case; any other command, such as one from a button whose text
	 * has changed, is ignored.
	 */
	public void actionPerformed(ActionEvent ae)
		{
         String command = ae.getActionCommand();
         
         if(command.equalsIgnoreCase("Print")){
            EccPrintUtilities.printComponent(this);
         }
		 else if(command.equalsIgnoreCase("Preview")){
			// Preview and Export start by constructing their classes with this dialog; the created
			// objects are not kept.
			new EccPrintPreview(this);
		 }	
		 else if(command.equalsIgnoreCase("Export")){
			new EccPrintExport(this);
		 }	
		}

	/**
	 * Loads the port-children property table from XML, keeps four columns and only rows whose
	 * device appears under a device-type node of the tree, then returns the table, model, headings
	 * and rows in a JTableInformationDAO.
	 */
	private JTableInformationDAO getTableData(
			LorririaTreeXMLDAO selectedLorririaTreeXMLDAO, int iModeType) 
	{
		JTableInformationDAO sourceDao = new CommonClass()
						.createTable("","xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml",
						new int[] { 0, 1 }, new int[] { 0 });
		Vector columnNames = new Vector();
		Vector rows = new Vector();
		LorririaTableUserObject unusedUserObject = null;
		for (int i = 0; i < sourceDao.getColumnVector().size(); i++) 
		{
	        // Only source columns 1, 9 and 14 are kept. An extra "Type" heading follows column 1,
	        // and column 14's heading gets a "(MB)" suffix, giving four headings.
	        if (i == 1 || i == 9 || i == 14) 
			{
	           // Example: source headings A, B and C at indices 1, 9 and 14 become A, Type, B,
	           // C(MB).
	           if ( i == 14)
	           {
	           	columnNames.add(sourceDao.getColumnVector().elementAt(i)+ "(MB)");
	           }	
               else
               {
	    			columnNames.add(sourceDao.getColumnVector().elementAt(i));
               }	
               if ( i == 1)
               {
               	columnNames.add("Type");
               }
			}
		}
		// Each data row is scanned cell by cell; a row is kept only when its device, cell 1, is
		// found in the tree, otherwise it adds nothing.
		for (int j = 0; j < sourceDao.getDataVector().size(); j++) 
		{
			Vector sourceRow = (Vector) sourceDao.getDataVector().elementAt(j);
			Vector newRow = new Vector();
            LorririaTreeXMLDAO oTypeFromTree = null;
            String strType = null;
			for (int k = 0; k < sourceRow.size(); k++) 
			{
              // Cells 1 and 8 are read for every k, so each non-empty source row needs at least
              // nine cells, and the type lookup repeats for each cell with the same result.
              m_configLorririaTableUserObject = (LorririaTableUserObject) sourceRow.elementAt(8);
              oTypeFromTree = getTypeFromTree(selectedLorririaTreeXMLDAO,(LorririaTableUserObject)sourceRow.elementAt(1));
              if (oTypeFromTree != null)
              {			
				// getTypeFromTree only returns nodes whose names contain a phrase ending in
				// Devices, so this branch always runs and strType is set before toUpperCase;
				// Standard Devices gives STANDARD plus a space, which trims to STANDARD and
				// becomes STD, while BCV Devices stays BCV plus a space.
				if (oTypeFromTree.getName().indexOf("Device")!= -1)
				{	
					strType = oTypeFromTree.getName().substring(0,oTypeFromTree.getName().indexOf("Device"));
				}
				strType = strType.toUpperCase();
				if (strType.trim().equalsIgnoreCase("STANDARD"))
				{
				   strType = "STD";
				}
			  }
				// Cells 1, 8 and 12 are kept, and a Type cell is inserted right after cell 1, so
				// each kept row has four cells and model column 2 is the cell the buttons treat as
				// configuration.
				if (k == 1 || k == 8 || k == 12) 
				{
					if (oTypeFromTree != null)
					{
						newRow.add(sourceRow.elementAt(k));
					}	
					if (k == 1)
					{
					    LorririaTableUserObject typeUserObject = new LorririaTableUserObject();
					    typeUserObject.setDisplayString(strType);
					    if (oTypeFromTree != null)
					    {
					    	newRow.add(typeUserObject);
					    }	
					}
				}
			}
          	// Cells are only added when the type was found, so both checks drop rows whose device
          	// is not in the tree.
          	if (newRow.size() > 0)
          	{	
				if((oTypeFromTree != null))
				{	
					rows.add(newRow);
				}	
			}	
		}
		CommonClass unusedCommonClass = null;
		// The same heading and row vectors are passed to the model and stored in the returned DAO.
		LorririaAttributiveCellTableModel tableModel = new
				LorririaAttributiveCellTableModel(rows, columnNames);
		LorririaMultiSpanCellTable table = new
				LorririaMultiSpanCellTable(tableModel);
		table.setBackground(Color.white);
		JTableHeader tableHeader = table.getTableHeader();
		tableHeader.setReorderingAllowed(true);
		tableHeader.setUI(new TableHeaderUIImpl());
		JTableInformationDAO resultDao = new JTableInformationDAO();
		resultDao.setColumnVector(columnNames);
		resultDao.setDataVector(rows);
		resultDao.setTable(table);
		resultDao.setTableModel(tableModel);
		// One renderer per column, each built with iModeType, which jbInit passes as 2.
		for (int l = 0; l < columnNames.size(); l++) 
		{
			table.getColumnModel().getColumn(l)
					.setCellRenderer(new
					EccDPDTableSelectionCellRenderer(
					iModeType));
		}
		table.revalidate();
		// The buttons act on getSelectedRow alone, so only one row can be selected at a time.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableHeader.setForeground(Color.white);
		tableHeader.setUI(new TableHeaderUIImpl());
		tableHeader.setBackground(new Color(107, 97, 148));
		table.setBorder(null);
		table.setAutoscrolls(true);
		table.setShowHorizontalLines(false);
		table.setShowVerticalLines(false);
		// Column widths are computed last, after the renderers and header UI are in place.
		CommonClass.calcColumnWidths(table);
		return resultDao;
	}

	/**
	 * Finds the device-type node (e.g. "Standard Devices") under the
	 * mapped/unmapped device groups that contains the given device.
	 */
	private static LorririaTreeXMLDAO getTypeFromTree(
			LorririaTreeXMLDAO selectedLorririaTreeXMLDAO,
			LorririaTableUserObject deviceUserObject) 
	{
		// Stays null when the node is null or when no qualifying device-type node holds a matching
		// device.
		LorririaTreeXMLDAO typeNodeFound = null;
		if (selectedLorririaTreeXMLDAO != null) 
		{
			Enumeration groupNodes = selectedLorririaTreeXMLDAO.children();
			while (groupNodes.hasMoreElements()) 
			{
              LorririaTreeXMLDAO groupNode = (LorririaTreeXMLDAO) groupNodes.nextElement();
              // Only direct children named Mapped Devices or Unmapped Devices, in any case, are
              // searched; other groups are skipped.
              if (groupNode.getName().equalsIgnoreCase("Mapped Devices") ||
              		groupNode.getName().equalsIgnoreCase("Unmapped Devices")) 
              {
				Enumeration typeNodes = groupNode.children();
				while (typeNodes.hasMoreElements()) 
				{
					LorririaTreeXMLDAO typeNode = (LorririaTreeXMLDAO) typeNodes.nextElement();
				  	// Standard Devices counts only under Unmapped Devices, BCV and R1 Devices only
				  	// under Mapped Devices, and Meta or VCM Devices under either; the group test
				  	// uses the parent's toString rather than getName.
				  	if ((((typeNode.getParent().toString().equalsIgnoreCase("Unmapped Devices")) && (
				  	      typeNode.getName().indexOf("Standard Devices") != -1))) ||
						((typeNode.getParent().toString().equalsIgnoreCase("Mapped Devices")) && (
					  	 (typeNode.getName().indexOf("BCV Devices") != -1))) ||
					  	((typeNode.getParent().toString().equalsIgnoreCase("Mapped Devices")) && (
					     (typeNode.getName().indexOf("R1 Devices") != -1)))||
					     (typeNode.getName().indexOf("Meta Devices") != -1)||
					     (typeNode.getName().indexOf("VCM Devices")!= -1))
					{
						Enumeration deviceNodes = typeNode.children();
						while (deviceNodes.hasMoreElements()) 
						{
							LorririaTreeXMLDAO deviceNode =
							(LorririaTreeXMLDAO) deviceNodes.nextElement();
							// Names are matched ignoring case against the cell's display string,
							// and the search does not stop at a match, so when a device appears
							// under several type nodes the last one visited wins.
							if (deviceNode.getName().equalsIgnoreCase(
							deviceUserObject.getDisplayString())) 
							{
								typeNodeFound = typeNode;
							}
						}
					}
				}
			}
		}
	}
	return typeNodeFound;
  }			
}

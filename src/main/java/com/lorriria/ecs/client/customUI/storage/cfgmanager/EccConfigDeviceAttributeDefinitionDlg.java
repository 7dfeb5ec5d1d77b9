/*
 * Builds a dialog that lists unmapped BCV and standard devices under the selected storage-system
 * tree node and lets the user toggle three capability flags per device. Afterwards it plays back a
 * timed commit log and writes the chosen values into a properties XML file. getTableData reshapes
 * the table that CommonClass builds, keeping rows for the selected node whose type group
 * getTypeFromTree can resolve, and puts capability icons in columns 2 to 4. The toggle handlers
 * flip a cell's icon URL, and updateDataObject turns the selected row's icons into text stored per
 * device in the static m_hmapUpadtes. Execute runs makeProcessDetails, then simulateUpdation, then
 * updatePortChildernDataXMLFile on a worker thread.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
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
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementing Printable lets print() hand the whole dialog to a printer job as a single page.
 */
public class EccConfigDeviceAttributeDefinitionDlg extends JDialog  implements Printable{

		private JPanel m_jpnlTopPanel = new JPanel();
		private JButton m_jbtnCancel = new JButton();
		private GridBagLayout m_gblayoutButtons = new GridBagLayout();
		private GridBagLayout m_gblayoutConfigTable = new GridBagLayout();
		private JButton m_jbtnr2Capable = new JButton();
		private JPanel m_jpnlParentPanel = new JPanel();
		private JLabel m_jlblStatus = new JLabel();
		private JTextArea m_txtareaProcessLog = new JTextArea();
		private JPanel m_jpnlConfigTable = new JPanel();
		private JButton m_jbtnDoubleChecksum = new JButton();
		private GridBagLayout m_gblayoutUpdateConfig = new GridBagLayout();
		private JScrollPane m_jscrlProcessLog = new JScrollPane();
		private GridBagLayout m_gblayoutConfiguration = new GridBagLayout();
		private JPanel m_jpnlStatusPanel = new JPanel();
		private JButton m_jbtnR1Capable = new JButton();
		private JPanel m_jpnlbutton = new JPanel();
		private JPanel m_jpnlConfigButtons = new JPanel();
		private GridBagLayout m_gblayoutConfigButtons = new GridBagLayout();
		private JButton m_jbtnPreview = new JButton();
		/**
		 * Static, so every dialog instance shares one Execute button; jbInit detaches old
		 * listeners before attaching one bound to the current dialog.
		 */
		private static JButton m_jbtnExecute = new JButton();
		private GridBagLayout m_gblayoutStatus = new GridBagLayout();
		private JProgressBar m_jProgressBar = new JProgressBar();
		private JPanel m_jpnlConfigPanel = new JPanel();
		private JPanel m_jpnlFunctionPanel = new JPanel();
		private GridBagLayout m_gblayout_Parent = new GridBagLayout();
		private JPanel m_jpnlUpdateConfig =  new JPanel();
		private JButton m_jbtnHelp = new JButton();
		private GridBagLayout m_gblayoutResult = new GridBagLayout();
		private JPanel m_jpnldummyButtonPanel = new JPanel();
		private JScrollPane m_jscrlConfigTable = new JScrollPane();
		private CardLayout m_cardLayout = new CardLayout();
		private JPanel m_jpnlResult = new JPanel();
		private JButton m_jbtnExport = new JButton();
		private JButton m_btnPrint = new JButton();
		private JPanel m_jpnlDummySidePanel = new JPanel();
		private GridBagLayout m_gblayout_TopPane = new GridBagLayout();
		private TitledBorder m_titledBorder;
		/**
		 * Used by updatePortChildernDataXMLFile to write the edited node list back to the
		 * properties file.
		 */
		public CommonClass m_commonClass = new CommonClass();
	
		protected  LorririaTreeXMLDAO     m_lorririaTreeXMLDAOSelectedSymmetrix;
		protected  LorririaTreeXMLDAO     m_lorririaTreeXMLDAOSelectedNode;
		/**
		 * Static because the static updateDataObject reads it; each devInit call replaces it for
		 * every instance, and the toggle handlers read it too.
		 */
		static  LorririaMultiSpanCellTable  m_lorririaMultiSpanCellTable_TableDeviceType;
		protected  EcsMainFrame          m_ecsMainFrame;

		private DefaultMutableTreeNode m_defaultMutableTreeNodeSymmetricNode;
	
	//TEMPORARY VARIABLES	
		
		private HashMap m_hmapProcessInfo = new HashMap();
		/**
		 * Text appended to the log before the cycles run; makeProcessDetails rebuilds it with one
		 * line per pending update.
		 */
		private String  m_strStartString = "";
		/**
		 * Number of progress cycles simulateUpdation runs; it stays 0 until makeProcessDetails
		 * sets it to 6, so without that call no cycle runs.
		 */
		private int m_iNoOfCycles = 0;
	
	//END
	
	//document related objects
		protected DocumentBuilderFactory m_documentBuilderFactory;
		protected DocumentBuilder        m_documentBuilder;
		protected Document               m_document;
		protected  NodeList         	 m_nodeList = null;
		protected String                 m_strNewNodeId = "";
		protected String                 m_strNewNodeName = "";
		protected HashMap    				      m_hmapData;	
		/**
		 * Pending updates, keyed by the display string of table column 0, with values such as
		 * "Double Checksum/R2 Capable". Being static, entries outlive the dialog and are cleared
		 * only when Cancel is confirmed.
		 */
		static HashMap     				        m_hmapUpadtes = new HashMap();

		/**
		 * A capability cell's state is its icon URL: cells carrying this path count as capable
		 * wherever the code compares URLs case-insensitively.
		 */
		static String m_strCapableIcon = "images/table/capable.jpg";
		static String m_strNotCapableIcon = "images/table/uncapable.jpg";
		Border m_border;
		/**
		 * Stays true until a confirmed commit finishes; after that, Execute does nothing in this
		 * dialog.
		 */
		boolean m_isTempFlag = true;

		
/**
 * The node must be an LorririaTreeXMLDAO, or the cast throws. An exception during init is only
 * printed, and the dialog is still returned.
 */
public EccConfigDeviceAttributeDefinitionDlg(Frame frame,DefaultMutableTreeNode defaultMutableTreeNodeSymmetricNode,boolean boolModal)
{
		super(frame, "Device Attribute Definition - Symmetrix  " +defaultMutableTreeNodeSymmetricNode.toString() +" Is Configuration -Locked!",boolModal);
		this.m_defaultMutableTreeNodeSymmetricNode = defaultMutableTreeNodeSymmetricNode;
		// The same node supplies the title text above and the data for getTableData via devInit.
		m_lorririaTreeXMLDAOSelectedSymmetrix = (LorririaTreeXMLDAO)defaultMutableTreeNodeSymmetricNode;
		m_ecsMainFrame = EcsMainFrame.getMainFrame();
		
	try
	{
		 // jbInit must run first, because devInit shows a card and fills a scroll pane that jbInit
		 // has already placed in the layout.
		 jbInit();
		 devInit();
		 // Only visibility is touched here; the button stays disabled from jbInit until a
		 // capability toggle enables it.
		 m_jbtnExecute.setVisible(true);
		 pack();
	}
	catch(Exception e)
	 {e.printStackTrace();}
}
   /**
    * Page index 0 is the only page; the graphics origin moves to the printable area's top-left
    * corner so the dialog is drawn inside the page margins.
    */
   public int print(Graphics g, PageFormat pf, int page)throws PrinterException 
	 {
		   if (page >= 1) 
		    	return Printable.NO_SUCH_PAGE;
		    Graphics2D g2d = (Graphics2D) g;
		    g2d.translate(pf.getImageableX(), pf.getImageableY());
		    paint(g);
		  return Printable.PAGE_EXISTS;
	  }                               
	
	
	/**
	 * Builds the component tree and wires each button to its adapter. The function panel is a card
	 * layout holding "updateConfig" (result log) and "configPanel" (device table plus capability
	 * buttons). No data is loaded here.
	 */
	private void jbInit()throws Exception
	{                     
		m_titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Result");
		m_border = BorderFactory.createEmptyBorder();
		m_jpnlTopPanel.setLayout(m_gblayout_TopPane);
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_jbtnCancel_actionAdapter(this));
		m_jbtnr2Capable.setMaximumSize(new Dimension(125, 25));
		m_jbtnr2Capable.setMinimumSize(new Dimension(125, 25));
		m_jbtnr2Capable.setPreferredSize(new Dimension(125, 25));
		m_jbtnr2Capable.setText("Dyn R2 Capable");
		m_jbtnr2Capable.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_jbtnr2Capable_actionAdapter(this));
		m_jpnlParentPanel.setLayout(m_gblayout_Parent);
		m_jlblStatus.setPreferredSize(new Dimension(100, 0));
		m_jlblStatus.setText("");
		m_txtareaProcessLog.setEditable(false);
		m_txtareaProcessLog.setText("");
		m_jpnlConfigTable.setLayout(m_gblayoutConfigTable);
		m_jbtnDoubleChecksum.setMaximumSize(new Dimension(125, 25));
		m_jbtnDoubleChecksum.setMinimumSize(new Dimension(125, 25));
		m_jbtnDoubleChecksum.setPreferredSize(new Dimension(125, 25));
		m_jbtnDoubleChecksum.setText("Double Checksum");
		m_jbtnDoubleChecksum.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_jbtnDoubleChecksum_actionAdapter(this));
		m_jpnlStatusPanel.setLayout(m_gblayoutStatus);
		m_jbtnR1Capable.setMaximumSize(new Dimension(125, 25));
		m_jbtnR1Capable.setMinimumSize(new Dimension(125, 25));
		m_jbtnR1Capable.setPreferredSize(new Dimension(125, 25));
		m_jbtnR1Capable.setMargin(new Insets(2, 14, 2, 14));
		m_jbtnR1Capable.setText("Dyn R1 Capable");
		m_jbtnR1Capable.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_jbtnR1Capable_actionAdapter(this));
		m_jpnlbutton.setLayout(m_gblayoutButtons);
		m_jpnlConfigButtons.setLayout(m_gblayoutConfigButtons);
		m_jbtnPreview.setBorder(m_border);
		m_jbtnPreview.setMaximumSize(new Dimension(70, 25));
		m_jbtnPreview.setMinimumSize(new Dimension(70, 25));
		m_jbtnPreview.setPreferredSize(new Dimension(70, 25));
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_jbtnPreview_actionAdapter(this));
		m_jbtnExecute.setEnabled(false);
		m_jbtnExecute.setActionCommand("Execute");
		m_jbtnExecute.setText("Execute");
		// Needed because the button is static: without removal, each new dialog would add another
		// adapter, and one click would run Execute for every dialog built so far.
		ActionListener[] oldExecuteListeners = m_jbtnExecute.getActionListeners();
		for (int i = 0; i < oldExecuteListeners.length; i++)
			m_jbtnExecute.removeActionListener(oldExecuteListeners[i]);
		m_jbtnExecute.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_jbtnExecute_actionAdapter(this));
		m_jpnlConfigPanel.setDebugGraphicsOptions(0);
		m_jpnlConfigPanel.setLayout(m_gblayoutConfiguration);
		m_jpnlFunctionPanel.setLayout(m_cardLayout);
		m_jpnlUpdateConfig.setLayout(m_gblayoutUpdateConfig);
		m_jbtnHelp.setText("Help");
		m_jbtnHelp.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_jbtnHelp_actionAdapter(this));
		m_jpnlResult.setLayout(m_gblayoutResult);
		m_jbtnExport.setBorder(m_border);
		m_jbtnExport.setMaximumSize(new Dimension(70, 25));
		m_jbtnExport.setMinimumSize(new Dimension(70, 25));
		m_jbtnExport.setPreferredSize(new Dimension(70, 25));
		m_jbtnExport.setText("Export");
		m_jbtnExport.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_jbtnExport_actionAdapter(this));
		m_btnPrint.setBorder(m_border);
		m_btnPrint.setMaximumSize(new Dimension(70, 25));
		m_btnPrint.setMinimumSize(new Dimension(70, 25));
		m_btnPrint.setPreferredSize(new Dimension(70, 25));
		m_btnPrint.setSelectedIcon(null);
		m_btnPrint.setText("Print");
		m_btnPrint.addActionListener(new EccConfigDeviceAttributeDefinitionDlg_m_btnPrint_actionAdapter(this));
		m_jpnlResult.setBorder(m_titledBorder);
		m_jscrlConfigTable.setBorder(m_border);
		m_jProgressBar.setPreferredSize(new Dimension(75, 16));
		m_jscrlProcessLog.setAutoscrolls(true);
		m_jscrlProcessLog.setBorder(m_border);
		m_jpnlConfigButtons.setBackground(SystemColor.inactiveCaptionText);
		m_jpnlConfigButtons.setMinimumSize(new Dimension(125, 118));
		m_jpnlConfigButtons.setOpaque(true);
		m_jpnlConfigButtons.setPreferredSize(new Dimension(120, 118));
		
	    getContentPane().add(m_jpnlTopPanel);	    
 		m_jpnlTopPanel.add(m_jpnlParentPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));		
 		
 	 	m_jpnlbutton.add(m_btnPrint, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
 						,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 7, 4), 0, 0));
 		m_jpnlbutton.add(m_jbtnExport, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
 						,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 0), 0, 0));
 		// The empty panel has weight 1.0 and soaks up spare width, so Print, Preview and Export
 		// sit left while Execute, Cancel and Help are pushed right.
 		m_jpnlbutton.add(m_jpnldummyButtonPanel, new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0
 						,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 7, 0), 0, 0));
 		m_jpnlbutton.add(m_jbtnExecute, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
 						,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 4), 0, 0));
 		m_jpnlbutton.add(m_jbtnCancel, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
 						,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 4), 0, 0));
 		m_jpnlbutton.add(m_jbtnHelp, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
 						,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 10), 0, 0));
 		m_jpnlbutton.add(m_jbtnPreview, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
 						,GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(5, 4, 7, 0), 0, 0));
 			
		m_jpnlParentPanel.add(m_jpnlFunctionPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,0));
		m_jpnlParentPanel.add(m_jpnlbutton, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 0, 5, 0), 71, 0));
		m_jpnlConfigPanel.add(m_jpnlConfigTable, new GridBagConstraints(0, 0, 1, 1, 1.0,1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 2), 0, 0));
		m_jpnlConfigTable.add(m_jscrlConfigTable, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		m_jpnlConfigPanel.add(m_jpnlConfigButtons, new GridBagConstraints(2, 0, 1, 1, 0.0
				, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 25, 0, 15), 0, 0));
	
		m_jpnlConfigButtons.add(m_jbtnDoubleChecksum, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
			,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(25, 0, 0, 0), 0, 0));
		m_jpnlConfigButtons.add(m_jbtnR1Capable, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
			,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		m_jpnlConfigButtons.add(m_jbtnr2Capable, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
			,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		// This filler in row 4 takes the leftover height, so the three capability buttons stay
		// stacked at the top.
		m_jpnlConfigButtons.add(m_jpnlDummySidePanel, new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	    // simulateUpdation switches to the "updateConfig" card when a commit starts; devInit
	    // starts on "configPanel".
	    m_jpnlFunctionPanel.add(m_jpnlUpdateConfig, "updateConfig");
	    m_jpnlFunctionPanel.add(m_jpnlConfigPanel, "configPanel");	
		m_jpnlUpdateConfig.add(m_jpnlResult, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 0));
		m_jpnlResult.add(m_jscrlProcessLog, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		m_jpnlParentPanel.add(m_jpnlStatusPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jscrlProcessLog.add(m_txtareaProcessLog, null);
		m_jpnlStatusPanel.add(m_jlblStatus, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
						, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 5, 2, 5), 0, 0));
		m_jpnlStatusPanel.add(m_jProgressBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
						, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 2, 0), 0, 0));
		
		
  }
	
		public void devInit()
		{
			// The log text area is made the viewport view here, which is how the scroll pane
			// displays and scrolls it.
			m_jscrlProcessLog.setViewportView(m_txtareaProcessLog);
			m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
			m_btnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
			m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
			m_cardLayout.show(m_jpnlFunctionPanel, "configPanel");
			// Each dialog builds a fresh table and stores it in the static field, so handlers in
			// any open instance now act on this table.
			m_lorririaMultiSpanCellTable_TableDeviceType = getTableData(m_lorririaTreeXMLDAOSelectedSymmetrix).getTable();
			m_jscrlConfigTable.add(m_lorririaMultiSpanCellTable_TableDeviceType); 
			m_jscrlConfigTable.setViewportView(m_lorririaMultiSpanCellTable_TableDeviceType); 
		}    
					
		/**
		 * Returns a holder whose table has up to seven columns, taken from source columns 1, 9 and
		 * 14 plus four derived columns. Each kept row describes one device of the selected node
		 * with a BCV or STD type.
		 */
		private static JTableInformationDAO getTableData(LorririaTreeXMLDAO m_lorririaTreeXMLDAOSelectedSymmetrix)
		{
		    // The two int arrays are passed through unchanged; only the column and data vectors of
		    // the result are used below.
		    JTableInformationDAO jTableInformationDAO = new CommonClass().createTable("", "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml" ,new int [] {0,1},new int [] {0});
		
		    String strDeviceType = null;
		    Vector vctrColumnVector = new Vector();
		     Vector vctrDataVector = new Vector();
		  
			Vector vctrRowData = null;
			LorririaTableUserObject tableIcon = null;
		    // Headers come out in this order: source column 1, "Type", three capability headers,
		    // source column 9, and source column 14 with "(MB)". This puts the icons at indexes 2,
		    // 3 and 4, which the toggle handlers and updateDataObject hard-code.
		    for (int index = 0; index < jTableInformationDAO.getColumnVector().size(); index++ ) 
		    {
		    	if(index == 1 || index == 9 || index ==14)
		    	{
		    		if (index == 1) 
		    		{
		    			vctrColumnVector.add(jTableInformationDAO.getColumnVector().elementAt(index)); 
		    			vctrColumnVector.add("Type");
		    		}
		    		else
		    			if(index ==14)
		    			{
		    				vctrColumnVector.add(jTableInformationDAO.getColumnVector().elementAt(index) +"(MB)"); 
		    			}
		    			else
		    			{
		    				vctrColumnVector.add("<html>    Double<br>Checksum</html>");
				    		vctrColumnVector.add("<html>   Dyr R1<br>  Capable  </html>");
				    		vctrColumnVector.add("<html>   Dyr R2<br>  Capable  </html>");
				    		vctrColumnVector.add(jTableInformationDAO.getColumnVector().elementAt(index)); 
		    			}
		    	}
			}
		    for ( int index1 = 0; index1 < jTableInformationDAO.getDataVector().size(); index1++ )
			{
			    vctrRowData = (Vector) jTableInformationDAO.getDataVector().elementAt(index1);
			    Vector vctrDataRow = new Vector();
				    strDeviceType = null;
				    LorririaTreeXMLDAO ecstreexmldaoLastChild =  null;
				    for ( int index = 0; index < vctrRowData.size(); index++ )
				    {	
					    		// Cell 0 is compared with the node's name and cell 1 is the device
					    		// name looked up in the tree; the lookup repeats for every index
					    		// of the row with the same result.
					    		LorririaTableUserObject ecsTableUserObject = (LorririaTableUserObject) vctrRowData.elementAt(0);
					    	    ecstreexmldaoLastChild =   getTypeFromTree(m_lorririaTreeXMLDAOSelectedSymmetrix,(LorririaTableUserObject) vctrRowData.elementAt(1));
					    	    if(ecstreexmldaoLastChild !=null)
						    	    {
						    	    	// Example: a group named "Standard Devices" gives
						    	    	// "Standard ", uppercased to "STANDARD ", which matches
						    	    	// after trimming and becomes "STD". "BCV Devices" stays
						    	    	// "BCV " with its trailing space.
						    	    	if (ecstreexmldaoLastChild.getName().indexOf("Device") != -1)
										 	strDeviceType  = ecstreexmldaoLastChild.getName().substring(0, ecstreexmldaoLastChild.getName().indexOf("Device"));
							    	    strDeviceType = strDeviceType.toUpperCase();
										if(strDeviceType.trim().equalsIgnoreCase("STANDARD"))
											strDeviceType = "STD";
						    	    }
						    	
					    		// Rows whose first cell names a different node add no cells, so
					    		// other systems' devices drop out here.
					    		if (ecsTableUserObject.getDisplayString().equalsIgnoreCase(m_lorririaTreeXMLDAOSelectedSymmetrix.getName()))
					    		{
					    			if(strDeviceType!= null)
					    			{
					    				if(strDeviceType.indexOf("BCV")!= -1 || strDeviceType.indexOf("STD")!= -1)
					    				{
						    				// Cells are appended in the same order as the headers:
						    				// source cell 1, then Type, then at index 9 three
						    				// icons plus a mirror text, then at index 14 the size.
						    				if(index == 1 || index == 9 || index ==14)
						    				{
						    					if(ecstreexmldaoLastChild !=null)
						    					{
						    						if(index ==14)
						    						{
						    							LorririaTableUserObject tableIcon1 = new LorririaTableUserObject();
						    							// The size column gets this fixed display string
						    							// rather than the row's own value at index 14.
						    							tableIcon1.setDisplayString("459.8");
						    							vctrDataRow.add(tableIcon1);
						    						}
						    						else
						    							if(index ==9)
						    							{
						    								tableIcon = new LorririaTableUserObject();
						    								tableIcon.setImageUrl(m_strNotCapableIcon);
						    								
						    								LorririaTableUserObject tableIcon11 = new LorririaTableUserObject();
						    								tableIcon11.setImageUrl(m_strNotCapableIcon);
						    								
						    								LorririaTableUserObject tableIcon12 = new LorririaTableUserObject();
						    								tableIcon12.setImageUrl(m_strNotCapableIcon);
						    								
						    								// Source cell 29 holds text whose substrings set the
						    								// icons, so the row must have at least 30 cells.
						    								// Example: "Double Checksum/R1 Capable" gives
						    								// capable, capable, not capable, and "Not Capable"
						    								// gives three not-capable icons. updateDataObject
						    								// writes text in this same format.
						    								String strField = ((LorririaTableUserObject)vctrRowData.elementAt(29)).getDisplayString();
						    								if(strField.indexOf("Double Checksum")>=0)
						    									tableIcon.setImageUrl(m_strCapableIcon);
						    								if(strField.indexOf("R1")>=0)
						    									tableIcon11.setImageUrl(m_strCapableIcon);
						    								if(strField.indexOf("R2")>=0)
						    									tableIcon12.setImageUrl(m_strCapableIcon);
						    								
						    								vctrDataRow.add(tableIcon);
						    								vctrDataRow.add(tableIcon11);
						    								vctrDataRow.add(tableIcon12);
						    								
						    								// The mirror text is chosen by the first match in
						    								// the order BCV, DRV, STD.
						    								if(strDeviceType.indexOf("BCV")!= -1)
						    								{
						    									tableIcon = new LorririaTableUserObject();
						    									tableIcon.setDisplayString("2-Way BCV Mir");
						    									vctrDataRow.add(tableIcon);
						    								}
						    								else
						    									if(strDeviceType.indexOf("DRV")!= -1)
						    									{
						    										tableIcon = new LorririaTableUserObject();
						    										tableIcon.setDisplayString("DRV");
						    										vctrDataRow.add(tableIcon);
						    									}
						    									else
						    										if(strDeviceType.indexOf("STD")!= -1)
						    										{
						    											tableIcon = new LorririaTableUserObject();
						    											tableIcon.setDisplayString("2-Way Mir");
						    											vctrDataRow.add(tableIcon);
						    										}
						    							}
						    							else
						    								vctrDataRow.add(vctrRowData.elementAt(index));
						    					}
						    				}
						    				// This runs after the source cell for index 1 was
						    				// added above, so the Type cell lands second, under
						    				// the "Type" header.
						    				if(index == 1)
						    				{
						    					tableIcon = new LorririaTableUserObject();
						    					tableIcon.setDisplayString(strDeviceType);
						    					if(ecstreexmldaoLastChild !=null)
						    						vctrDataRow.add(tableIcon);
						    				}
					    				}
					    			}
					    		}
				    }
				    // A row is kept only if it produced cells and its type group was found; with
				    // no matching rows the table still gets its headers.
				    if(vctrDataRow.size() >0)
				    {
				    	if(ecstreexmldaoLastChild !=null)
				    			vctrDataVector.add(vctrDataRow);
				    }
			}
			   LorririaAttributiveCellTableModel attributeTableModel = new LorririaAttributiveCellTableModel(vctrDataVector,vctrColumnVector); 
			    LorririaMultiSpanCellTable attributeTable = new LorririaMultiSpanCellTable(attributeTableModel);
			    attributeTable.setBackground(Color.white);
			    JTableInformationDAO jTableInformationDAOSymmetrix = new JTableInformationDAO();
			    jTableInformationDAOSymmetrix.setColumnVector( vctrColumnVector);
			    jTableInformationDAOSymmetrix.setDataVector(vctrDataVector);
			    jTableInformationDAOSymmetrix.setTable(attributeTable);
			    jTableInformationDAOSymmetrix.setTableModel(attributeTableModel);
			    
			    for (int i = 0; i < vctrColumnVector.size(); i++)
			    			attributeTable.getColumnModel().getColumn(i).setCellRenderer(new AttributeTableSelectionCellRenderer());	
			    attributeTable.revalidate();
			    attributeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			    JTableHeader tableHeader = attributeTable.getTableHeader(); 
			    tableHeader.setSize(40, 50);
			      // One header renderer instance is shared by every column, including the two-line
			      // HTML capability titles.
			      MultiLineHeaderRenderer   headerRenderer = new MultiLineHeaderRenderer();
			      Enumeration e = attributeTable.getColumnModel().getColumns();
			      while (e.hasMoreElements()) 
			      {
			          TableColumn aColumn =   (TableColumn)e.nextElement();
			          aColumn.setHeaderRenderer(headerRenderer);
			      }
			      tableHeader.setForeground(Color.white);
			      tableHeader.setResizingAllowed(true);
			      tableHeader.setUI(new TableHeaderUIImpl());
			      tableHeader.setReorderingAllowed(true);
			      tableHeader.setBackground(new Color(107, 97, 148));
			      tableHeader.setAutoscrolls(true);
			      attributeTable.setShowHorizontalLines(false);
			      attributeTable.setShowVerticalLines(false);
			    // Widths are first fitted to the contents. The three icon columns are then forced
			    // to 60, and AUTO_RESIZE_OFF keeps those widths instead of stretching columns to
			    // the viewport. Column index 4 must exist, so the source needs a column at index
			    // 9.
			    CommonClass.calcColumnWidths(attributeTable);
	
				attributeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				tableHeader.getColumnModel().getColumn(4).setPreferredWidth(60);
				tableHeader.getColumnModel().getColumn(3).setPreferredWidth(60);
				tableHeader.getColumnModel().getColumn(2).setPreferredWidth(60);
				
			    	    return (jTableInformationDAOSymmetrix);
		}


		 /**
		  * Searches the node's "UnMapped Devices" child (name compared case-insensitively) for a
		  * grandchild named like the device cell, and returns that grandchild's parent type group.
		  * It returns null when the node is null or nothing matches.
		  */
		 private static LorririaTreeXMLDAO getTypeFromTree(LorririaTreeXMLDAO m_lorririaTreeXMLDAOSelectedSymmetrix,LorririaTableUserObject deviceCell )
		 {
			 LorririaTreeXMLDAO  matchingTypeGroup = null;
			 
			 if(m_lorririaTreeXMLDAOSelectedSymmetrix != null)
			 {
				 Enumeration enumerationtypeObject = m_lorririaTreeXMLDAOSelectedSymmetrix.children();
				 while(enumerationtypeObject.hasMoreElements()) 
				 {
					 LorririaTreeXMLDAO ecstreexmldao_UnMappedTypeObject = (LorririaTreeXMLDAO) enumerationtypeObject.nextElement();
					 if(ecstreexmldao_UnMappedTypeObject.getName().equalsIgnoreCase("UnMapped Devices"))
					 {
						 Enumeration enumerationtypeObjectChildern = ecstreexmldao_UnMappedTypeObject.children();
						 while(enumerationtypeObjectChildern.hasMoreElements()) 
						 {
							 LorririaTreeXMLDAO typeGroup = (LorririaTreeXMLDAO) enumerationtypeObjectChildern.nextElement();
							 Enumeration enumerationtypeObjectChild = typeGroup.children();
							 while(enumerationtypeObjectChild.hasMoreElements()) 
								 {
								 	LorririaTreeXMLDAO ecstreexmldaotypeObjectChild = (LorririaTreeXMLDAO) enumerationtypeObjectChild.nextElement();
								 	if (ecstreexmldaotypeObjectChild.getName().equalsIgnoreCase(deviceCell.getDisplayString()))
								 	{
								 		// The loops do not stop at a match, so when several groups
								 		// hold the same device name, the last group visited is
								 		// returned.
								 		matchingTypeGroup = typeGroup;
									 			
								 	}
								 }
						 }
					 }
				 }
			 }
			 return(matchingTypeGroup);
		 }



	
	/**
	 * Turns the selected row's three icon cells into one text value and records it for the device;
	 * callers make sure a row is selected. Example: Double Checksum and R2 capable gives "Double
	 * Checksum/R2 Capable".
	 */
	private static void updateDataObject()
			{
				String strType= "";
				boolean isNone = true;
			if( ((LorririaTableUserObject)m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt( m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),2)).getImageUrl().equalsIgnoreCase(m_strCapableIcon))
			{
				strType = strType+"Double Checksum";
				isNone = false;
			}
			
			if( ((LorririaTableUserObject)m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt( m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),3)).getImageUrl().equalsIgnoreCase(m_strCapableIcon))
			{
				if(strType.length()>0)
					strType = strType+"/";
				strType = strType+"R1";
				isNone = false;
			}
			
			if( ((LorririaTableUserObject)m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt( m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),4)).getImageUrl().equalsIgnoreCase(m_strCapableIcon))
			{
				if(strType.length()>0)
					strType = strType+"/";
				strType = strType+"R2";
				isNone = false;
			}
			// With no capable icon, the value becomes "Not Capable".
			if(isNone)
				strType = strType+"Not";
			
			strType = strType +" Capable";
			// The key is the row's column-0 text, so toggling the same device again overwrites its
			// earlier entry.
			m_hmapUpadtes.put(((LorririaTableUserObject)m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt( m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),0)).getDisplayString(),strType);
			
			}
	

	/**
	 * Returns false only when the user confirms. On confirmation it switches to the log card,
	 * appends the start text, runs the prepared cycles, and reports success. Returning true means
	 * no commit happened.
	 */
	public boolean simulateUpdation()
	{
	boolean isProcessCanceled =true;
		    int option = 0; 
			option = JOptionPane.showConfirmDialog(null, "Please note, commit takes a long time to complete.\n"+
								                              "Commit changes now?\n","Choose an Option",JOptionPane.YES_NO_OPTION);
			switch (option)
	         {
	         	case JOptionPane.YES_OPTION:isProcessCanceled= false;
	         	m_cardLayout.show(m_jpnlFunctionPanel, "updateConfig"); 
	       		   m_jbtnExecute.setEnabled(false);
	       		   m_jbtnCancel.setEnabled(false);
	       		  m_txtareaProcessLog.append(m_strStartString);
	       		  
	       		   // This method runs on the Execute worker thread; paintAll draws the log card
	       		   // right away so it is visible before the cycles start.
	       		   this.paintAll(this.getGraphics());
	       		  
	       		   // Cycles count from 1 so they line up with the "1_" to "6_" keys built in
	       		   // makeProcessDetails.
	       		   for(int i = 1;i<=m_iNoOfCycles;i++)
	       			   processBarCycle(i);
	       		   
	       		   m_jbtnCancel.setEnabled(true);
	       		  // After the rename, the Cancel handler disposes the dialog without asking and
	       		  // without clearing pending updates.
	       		  m_jbtnCancel.setText("Close");
	       
	       		JOptionPane.showOptionDialog(this,"Changes Committed Successfully!","Device Attribute Definition - Commit",  JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
	       		   m_jProgressBar.setValue(0);
	       		m_jlblStatus.setText("");
	       		this.update(this.getGraphics());
				break;
	         	
	         	case JOptionPane.NO_OPTION:
	         	isProcessCanceled= true;
	         	m_jbtnExecute.setVisible(true);
	           	m_cardLayout.show(m_jpnlFunctionPanel, "m_configPanel");
	         	break;
	         	// Closing the confirmation window without choosing lands here and counts as
	         	// canceled.
	         	default: 
	         	break;
	         }
	
		return isProcessCanceled;
	    }
	
	/**
	 * Steps the bar through 50 values, 2 to 100. At each step it shows the message stored under
	 * "cycle_step" and pauses 1000 ms; otherwise it pauses 1000/18 = 55 ms. A cycle with two
	 * messages takes 48×55 + 2000 = 4640 ms, and one with three messages takes 5585 ms, so the six
	 * prepared cycles take about 30 s.
	 */
	public void processBarCycle(int iCycleNo)
	{
		Thread thread = new Thread();
		for(int i = 0; i < 100; i+=2)
    	{
			m_jProgressBar.setValue(i+2); 
			m_jProgressBar.paintImmediately(0,0,800,50);
         // Steps advance by 2 from 0, so only even step numbers such as "3_44" can ever match; a
         // key with an odd step would never be shown.
         if(m_hmapProcessInfo.containsKey(iCycleNo+"_"+i))
         {
        	 m_txtareaProcessLog.append(m_hmapProcessInfo.get(iCycleNo+"_"+i).toString());
        	 m_jlblStatus.setText(m_hmapProcessInfo.get(iCycleNo+"_"+i).toString());
        	 // paintImmediately draws the label, log and bar now, so each message appears before
        	 // the following sleep.
        	 m_jlblStatus.paintImmediately(0,0,800,500);
        	 m_txtareaProcessLog.paintImmediately(0,0,800,500);
        	 m_jscrlProcessLog.setAlignmentY(1.0f);
         	 m_jscrlProcessLog.updateUI();
         	 m_jscrlProcessLog.paintAll(m_jscrlProcessLog.getGraphics());
         	 try {Thread.sleep(1000);} catch(Exception e){}
         }
         else
        	 try {Thread.sleep(1000/18);} catch(Exception e){}
    	}
	}
	
	/**
	 * Must run before simulateUpdation, which reads the cycle count, start text and message map
	 * filled here. Each call replaces the message map.
	 */
	public void makeProcessDetails()
	{
		m_hmapProcessInfo = new HashMap();
		m_iNoOfCycles = 6;
		m_strStartString = "";
		Iterator iterator = m_hmapUpadtes.keySet().iterator();
        while (iterator.hasNext())
        {
                String strDeviceName = iterator.next().toString();
                // Example line: "Set Dynamic R1 Capable attribute for device X." Lines follow
                // HashMap iteration order, not the order of the edits.
                m_strStartString = m_strStartString +"Set Dynamic "+m_hmapUpadtes.get(strDeviceName).toString()+" attribute for device "+strDeviceName+".\n";
    	}
		m_strStartString = m_strStartString +"\n Committing configuration changes... \n\n";
		
		// Each cycle logs at steps 4 and 96, and cycles 3 and 4 also at step 44.
		m_hmapProcessInfo.put("1_4", " Initiating SUBMIT procedure.\n"); 
		m_hmapProcessInfo.put("1_96", " SUBMIT procedure completed with status of SYMAPI_C_SUCCESS.\n");
		m_hmapProcessInfo.put("2_4", " Initiating VALIDATE procedure.\n");
		m_hmapProcessInfo.put("2_96", " VALIDATE procedure completed with status of SYMAPI_C_SUCCESS.\n");
		m_hmapProcessInfo.put("3_4", " Initiating PREPARE procedure.\n");
		m_hmapProcessInfo.put("3_44", " Executing PREPARE procedure.\n");
		m_hmapProcessInfo.put("3_96", " PREPARE procedure completed with status of SYMAPI_C_SUCCESS.\n");
		m_hmapProcessInfo.put("4_4", " Initiating COMMIT procedure.\n");
		m_hmapProcessInfo.put("4_44", " Executing COMMIT procedure.\n");
		m_hmapProcessInfo.put("4_96", " COMMIT procedure completed with status of SYMAPI_C_SUCCESS.\n");
		m_hmapProcessInfo.put("5_4", " Initiating CLOSE SESSION procedure.\n");
		m_hmapProcessInfo.put("5_96", " CLOSE SESSION procedure completed with status of SYMAPI_C_SUCCESS.\n");
		m_hmapProcessInfo.put("6_4", " Initiating DATABASE REFRESH procedure.\n");
		m_hmapProcessInfo.put("6_96", " DATABASE REFRESH procedure completed with status of SYMAPI_C_SUCCESS.\n");
	}
	
	/**
	 * Returns JAXP documentBuilder object.
	 * 
	 * @return javax.xml.parsers.DocumentBuilder
	 * @throws Exception
	 */
	public DocumentBuilder getDocumentBuilder() throws Exception
	{
		// The factory and builder are created on the first call and reused afterwards, so the
		// settings below apply to every later parse.
		if (m_documentBuilderFactory == null)
		{
			m_documentBuilderFactory = DocumentBuilderFactory.newInstance();
			m_documentBuilderFactory.setIgnoringComments(true);
			// Coalescing merges CDATA sections into adjacent text nodes.
			m_documentBuilderFactory.setCoalescing(true);
			m_documentBuilderFactory.setIgnoringElementContentWhitespace(true);
			m_documentBuilderFactory.setValidating(false);
			// keep external entities from being resolved
			m_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			m_documentBuilder = m_documentBuilderFactory.newDocumentBuilder();
		}
		return m_documentBuilder;
	}

	/**
	 * Re-reads the properties file and overwrites the value of each dynamicrdfcapability entry
	 * that follows a device whose name is in m_hmapUpadtes, then writes the result back through
	 * CommonClass. On any exception it only prints the message.
	 */
	private void updatePortChildernDataXMLFile() 
	{
		try 
		{
			m_documentBuilder = getDocumentBuilder();
			File file = new File("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
			m_document = m_documentBuilder.parse(file);
			m_nodeList = m_document.getElementsByTagName("ecctargets");
			NodeList nodeListItem = m_document.getElementsByTagName("item");
			boolean isDeviceCheck = false;
			boolean isDynamic = false;
			String strDeviceName = "";
			// Items and their attributes are scanned in one pass with flags that carry across
			// items. A value of "ID" arms the device-name check, and the next "value" attribute
			// becomes the device name if that name is in the update map. A value of
			// "dynamicrdfcapability" arms the overwrite.
			for(int i = 0; i < nodeListItem.getLength(); i++)
			{
				Node node = nodeListItem.item(i);
				if(node.hasAttributes())
			 {
				NamedNodeMap namedNodeMap = node.getAttributes();
				for(int j = 0; j < namedNodeMap.getLength(); j++)
				{
					Node nodeAttribute = namedNodeMap.item(j);
					if(nodeAttribute.getNodeName().toString()
							.equalsIgnoreCase("value"))
					{
						// Example: with dev1 mapped to "R1 Capable", the "value" attribute after
						// an "ID" marker reads dev1, and the "value" attribute after the next
						// "dynamicrdfcapability" marker is replaced by "R1 Capable".
						if(isDeviceCheck)
						{

							isDeviceCheck = false;
							if(m_hmapUpadtes.containsKey(nodeAttribute
									.getNodeValue().toString()))
							{
								
								strDeviceName = nodeAttribute.getNodeValue()
										.toString();
							}
						}
					}
					if(nodeAttribute.getNodeName().toString()
							.equalsIgnoreCase("value"))
					{
						if(isDynamic)
							if(strDeviceName.length() >0)
							{
								// Clearing both the flag and the name makes each device's update
								// write exactly one value.
								nodeAttribute.setNodeValue(m_hmapUpadtes.get(strDeviceName).toString());
								isDynamic = false;
								strDeviceName = "";
							}
					}
					// The markers are tested after the "value" checks, so they affect only "value"
					// attributes reached later. Whether a "value" in the same item counts depends
					// on the order the attribute map returns attributes in.
					if(nodeAttribute.getNodeValue().toString()
							.equalsIgnoreCase("ID"))
					{
						isDeviceCheck = true;
					}
					if(nodeAttribute.getNodeValue().toString()
							.equalsIgnoreCase("dynamicrdfcapability"))
					{
						isDynamic = true;
					}
					
					else
						if(nodeAttribute.getNodeValue().toString()
								.equalsIgnoreCase("mvsvolser"))
							isDynamic = false;
				
					}

				
				}
			
			}
			// The "ecctargets" list taken from the edited document is handed over together with
			// the same file path.
			m_commonClass.updateXML(m_nodeList, "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
			} 
		catch(Exception e) 
		{
			System.out.println(e.getMessage());
		}
	}
	
	void m_btnPrint_actionPerformed(ActionEvent e)
	{
		// Prints the dialog through the shared print utility, with this dialog as the component.
		EccPrintUtilities.printComponent(this);
	}

	void m_jbtnPreview_actionPerformed(ActionEvent e)
	{
	EccPrintPreview printpreview = new EccPrintPreview(this );
	}

	void m_jbtnExport_actionPerformed(ActionEvent e)
	{
		EccPrintExport printExport = new EccPrintExport(this);
	}
	/**
	 * The work runs on a new thread so the event dispatch thread stays free to repaint while
	 * processBarCycle sleeps. The file is written and the flag cleared only when simulateUpdation
	 * reports a confirmed commit; the flag is cleared even if the file update fails, since that
	 * method catches its own exceptions.
	 */
	void m_jbtnExecute_actionPerformed(ActionEvent e)
	{
		Thread t = new Thread(new Runnable(){
						public void run(){
							try{
						if(m_isTempFlag)
					{
						makeProcessDetails();
						if(!simulateUpdation())
					{
						EcsMainFrame.getMainFrame().repaint();
						updatePortChildernDataXMLFile();
						m_isTempFlag = false;
					}
					}
							} catch(Exception e2) {e2.printStackTrace();}}
					});
					t.start();
		}
	
	void m_jbtnCancel_actionPerformed(ActionEvent e) {
  // While the button still reads "Cancel", the user must confirm. Answering no keeps the dialog
  // and its pending edits.
  if(m_jbtnCancel.getText().equalsIgnoreCase("Cancel"))
  {
	  int option = 0; 
		option = JOptionPane.showConfirmDialog(null, "Abort Device Attribute Definition session and all changes made will be lost?",
				"Device Attribute Definition",JOptionPane.YES_NO_OPTION);
		switch (option)
		{
		  case JOptionPane.YES_OPTION:
			  // Cleared because the map is static; otherwise abandoned edits would appear in the
			  // next dialog's commit.
			  m_hmapUpadtes.clear();
			  this.dispose();
		       break;
		 }
	 }
  else
	  this.dispose();
	}
	
	void m_jbtnHelp_actionPerformed(ActionEvent e) {
	
		CommonClass.showHelp();
		
	}
	
	/**
	 * Does nothing when no row is selected. Otherwise it flips the Double Checksum icon in column
	 * 2, records the row through updateDataObject, and enables Execute.
	 */
	void m_jbtnDoubleChecksum_actionPerformed(ActionEvent e) {
		if(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow() != -1)
		{
			LorririaTableUserObject tableIcon = (LorririaTableUserObject)m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),2);
			if(tableIcon.getImageUrl().equalsIgnoreCase(m_strNotCapableIcon))
				tableIcon.setImageUrl(m_strCapableIcon);
			else
    	    	tableIcon.setImageUrl(m_strNotCapableIcon);
			
			// The same cell object is stored back, so the table model is told the cell changed and
			// redraws it.
			m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(tableIcon,m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),2);
			updateDataObject();
			m_jbtnExecute.setEnabled(true);
		}
	}
	
	/**
	 * Same flow as the Double Checksum toggle, acting on the R1 icon in column 3.
	 */
	void m_jbtnR1Capable_actionPerformed(ActionEvent e) {
		if(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow() != -1)
		{
		LorririaTableUserObject tableIcon = (LorririaTableUserObject)m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),3);
		if(tableIcon.getImageUrl().equalsIgnoreCase(m_strNotCapableIcon))
			tableIcon.setImageUrl(m_strCapableIcon);
		else
    	    tableIcon.setImageUrl(m_strNotCapableIcon);
		
		m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(tableIcon,m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),3);
		updateDataObject();
		m_jbtnExecute.setEnabled(true);
		}
	}
	
	/**
	 * Same flow as the Double Checksum toggle, acting on the R2 icon in column 4.
	 */
	void m_jbtnr2Capable_actionPerformed(ActionEvent e) {
		if(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow() != -1)
		{
		LorririaTableUserObject tableIcon = (LorririaTableUserObject)m_lorririaMultiSpanCellTable_TableDeviceType.getValueAt(m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),4);
		if(tableIcon.getImageUrl().equalsIgnoreCase(m_strNotCapableIcon))
			tableIcon.setImageUrl(m_strCapableIcon);
		else
    	    tableIcon.setImageUrl(m_strNotCapableIcon);
		
		m_lorririaMultiSpanCellTable_TableDeviceType.setValueAt(tableIcon,m_lorririaMultiSpanCellTable_TableDeviceType.getSelectedRow(),4);
		updateDataObject();
		m_jbtnExecute.setEnabled(true);
		}
	}
}

/*
 * Builds the review page of a storage-group wizard as a dialog. It has a heading, three side
 * buttons that switch a card panel between storage properties, a LUN table and bound hosts, and a
 * bottom row of print, navigation and help buttons. The LUN table is filled from the
 * configDataVector of the EccStorageAddLuns instance for the same node, and each cell is wrapped
 * in a LorririaTableUserObject that the inner renderer reads for text, icon and striped row
 * colour. initialize must build the three panes first, then the card panel, then the main panel,
 * because each step adds what the earlier step created. Each button gets its own ActionHandler,
 * which routes clicks by comparing the event source with the button fields and also prints the
 * dialog as a single page.
 */
package com.lorriria.ecs.client.customUI.target.storage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;

public class EccStorageConfiguration extends JDialog {

 	private JLabel m_jlblHeading = null;
 	private JLabel m_jlblLogo = null;

	private JButton m_jbtnBack = null;
	private JButton m_jbtnExecute = null;
	private JButton m_jbtnExecLater = null;
	private JButton m_jbtnCancel = null;
	private JButton m_jbtnHelp = null;
    
	private 	JLabel m_jlblAddLuns = null;
	private 	JLabel m_jlblStorageProp = null;
	private 	JLabel m_jlblBoundUnboudHosts=null;
	private 	JLabel m_jlblEdit=null;
	
	private 	JButton m_jbtnProp = null;
	private 	JButton m_jbtnAddRem = null;
	private 	JButton m_jbtnBound= null;
	private 	JButton m_jbtnDelete= null; 

	private JButton m_jbtnPrint 	= null;
	private JButton m_jbtnPreview 	= null;
	private JButton m_jbtnExport 	= null;

	private JPanel m_jpnlStorageProp;
	private JPanel m_jpnlAddLuns;
	private JPanel m_jpnlBoundHosts;  
   
	/**
	 * Card panel holding the three panes; actionPerformed switches between them through
	 * m_cardLayout using the card names given in createMainDisplay.
	 */
	private 	JPanel m_pnlMainDisplay;
	private 	Border loweredbevel;
	private 	CardLayout m_cardLayout;
	private     JProgressBar progressBar;
    
	private JPanel m_jpnlMain = null;
	/**
	 * Shared dialog reused by createInstance. Only the Cancel handler sets it to null, so Back,
	 * Execute Later or closing the window leave it in place for the next call with the same node.
	 */
	public static EccStorageConfiguration m_storageConfig = null;
	protected EcsMainFrame  main_frame;
	protected LorririaTreeXMLDAO selectedHost;
	
	private Layouter layout = null;
	String selectedNodeName = "";		
	/**
	 * Grandparent of selected_node, looked up in the three-argument constructor.
	 */
	TreeNode selectedNode;

	LorririaTreeXMLDAO selected_node;
	/**
	 * Column headers, matched to each row's cells by position, so the LUN value must be the second
	 * element of every row.
	 */
	Vector vecColumns;
	Vector availableVector ;				
	Vector lunsGroupVector;
			
	/**
	 * Model built by getDataVector from availableVector and vecColumns; rightScroll builds the
	 * table on it, so getDataVector must run first.
	 */
	LorririaAttributiveCellTableModel availableModel ;
	LorririaAttributiveCellTableModel lunsGroupModel ;
	LorririaMultiSpanCellTable lunsGroupTable;	
	/**
	 * Source of the table rows through its configDataVector; obtained for the same node and name,
	 * and cleared by Cancel.
	 */
	EccStorageAddLuns luns = null;
            
    /**
     * Builds the dialog with no frame and no node; any exception from initialize is discarded, so
     * a failure leaves a partly built dialog.
     */
    public EccStorageConfiguration() {
    	super();
    	try {
			initialize();
			
		} catch (Exception e) {
		}
     }


	/**
	creats the instance for "this" due to single tone pattern.
	*/
	public static EccStorageConfiguration createInstance(EcsMainFrame main_frame,String selectedNodeName,LorririaTreeXMLDAO selected_node) {
		// Later calls for the same node return the existing dialog until Cancel clears
		// m_storageConfig; a call for another node builds a new one.
		if(m_storageConfig == null || m_storageConfig.selected_node != selected_node) {
			m_storageConfig = new EccStorageConfiguration(main_frame,selectedNodeName,selected_node);
		}
		return m_storageConfig;
	}

    /**
     * The node must have a grandparent. That lookup runs before initialize inside the same try, so
     * if it throws, the stack trace is printed and the dialog is left without content.
     */
    public EccStorageConfiguration(EcsMainFrame main_frame,String selectedNodeName, LorririaTreeXMLDAO selected_node ) {
    	super(main_frame);
    	try {    		
    		this.main_frame = main_frame;
    		this.selected_node=selected_node;
    		this.selectedNodeName = selectedNodeName;
	     	selectedNode = selected_node.getParent().getParent();
    		System.out.println("selected_node getParent() ****"+selected_node.getParent().getParent().toString());
    		System.out.println("selectedNodeName ****"+selectedNodeName);
    		initialize();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
 
    /**
     * Returns the heading label.
     * @return javax.swing.JLabel
     */
   private JLabel getHeadLabel() {
		// Each call makes a new label and overwrites m_jlblHeading, so the field refers to the
		// label from the latest call.
		m_jlblHeading = new JLabel();
		m_jlblHeading.setName("Add Luns");
		m_jlblHeading.setText("<html><body><h4>Review Storage Group Configuration</h4>Review the proposed configuration below. Click Execute"+
							   "to set up the storage group.</body></html>");
		return m_jlblHeading;
	}


	/**
	 * Built only on the first call and reused afterwards; any Throwable while setting it up is
	 * printed and the label is returned as far as it got.
	 */
	private JLabel getLogoLabel() {
		if(m_jlblLogo == null) {
			try {
				m_jlblLogo = new JLabel();
				m_jlblLogo.setName("Add_Remove_Luns_label");
				m_jlblLogo.setIcon(new ImageIcon("images/alerts/Film9.gif"));
			} catch (java.lang.Throwable e) {
				System.out.println("image error"+e.getMessage());
			}
		}
		return m_jlblLogo;
	}
	
	
	/**
	 * Each call builds a new bevelled panel holding one centred label.
	 */
	private JPanel getTopPanel() {
		JPanel panel = new JPanel();		
		Layouter layouter = new Layouter(panel);       
        panel.setBorder( BorderFactory.createLoweredBevelBorder());
        layouter.add(new JLabel("", new ImageIcon(""), JLabel.CENTER),40, 40,960, 780, true, 0, 0, 0, 0, 0);		
		return panel;		
	}

	/**
	 * The three side buttons are built the same way, and each call replaces its field.
	 * actionPerformed tells buttons apart only by comparing the event source with these fields, so
	 * each getter must be called once per dialog or clicks on an earlier copy stop matching.
	 */
	private JButton getPropButton() {
	
			m_jbtnProp = new JButton();
			m_jbtnProp.setName("m_jbtnProp");
			ImageIcon icon = new ImageIcon("images/alerts/Film21.gif");
			m_jbtnProp = new JButton("Storage Group properties",icon);
			m_jbtnProp.setHorizontalTextPosition(SwingConstants.RIGHT);	
			m_jbtnProp.setBackground(Color.white);			
			m_jbtnProp.addActionListener(new ActionHandler(this));
		return m_jbtnProp;
	}    
	private JButton getAddRemButton() {
		
			m_jbtnAddRem = new JButton();
			m_jbtnAddRem.setName("m_jbtnAddRem");
			ImageIcon icon = new ImageIcon("images/alerts/Film21.gif");
			m_jbtnAddRem = new JButton("Add/Remove LUNs",icon);
			m_jbtnAddRem.setHorizontalTextPosition(SwingConstants.RIGHT);	
			// Add/Remove starts highlighted in blue, matching createMainDisplay, which shows the
			// AddRemove Luns card first; the other two side buttons start white.
			m_jbtnAddRem.setBackground(new Color(49,113,173));
			m_jbtnAddRem.setForeground(Color.white);
			m_jbtnAddRem.addActionListener(new ActionHandler(this));
		return m_jbtnAddRem;
	}
	private JButton getBoundButton() {
		
			m_jbtnBound = new JButton();
			m_jbtnBound.setName("m_jbtnBound");
			ImageIcon icon = new ImageIcon("images/alerts/Film21.gif");
			m_jbtnBound = new JButton("Bound/Unbound hosts",icon);			
			m_jbtnBound.setHorizontalTextPosition(SwingConstants.RIGHT);		
			m_jbtnBound.setBackground(Color.white);		
			m_jbtnBound.addActionListener(new ActionHandler(this));
		return m_jbtnBound;
	} 

	/**
	 * Starts disabled, and every card switch in actionPerformed disables it again.
	 */
	protected  JButton getDelButton() {

			m_jbtnDelete	= new JButton();
			m_jbtnDelete.setName("Delete_Button");
			m_jbtnDelete.setText("Delete Task");
			m_jbtnDelete.setEnabled(false);
        return m_jbtnDelete;
    }   

	/**
	 * Print, Preview and Export are borderless icon buttons along the bottom row; each gets its
	 * own ActionHandler, which also serves as the Printable for preview and export.
	 */
	protected JButton getPrintButton() {

			m_jbtnPrint 		= new JButton();
        	m_jbtnPrint.setName("m_jlblPrint");
        	m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
        	m_jbtnPrint.setText("Print");
			m_jbtnPrint.setBorderPainted(false);
        	m_jbtnPrint.addActionListener(new ActionHandler(this));
        return m_jbtnPrint;
    }   

	protected JButton getPreviewButton() {
		
			m_jbtnPreview 		= new JButton();
        	m_jbtnPreview.setName("m_jlblPreview");
        	m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
        	m_jbtnPreview.setText("Preview");
			m_jbtnPreview.setBorderPainted(false);
        	m_jbtnPreview.addActionListener(new ActionHandler(this));
        return m_jbtnPreview;
    }
	
	protected JButton getExportButton() {
		
			m_jbtnExport 		= new JButton();
        	m_jbtnExport.setName("m_jlblExport");
        	m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
        	m_jbtnExport.setText("Export");
			m_jbtnExport.setBorderPainted(false);
        	m_jbtnExport.addActionListener(new ActionHandler(this));
        return m_jbtnExport;
    } 
	
	/**
	 * Built only on the first call and reused afterwards; the text is placed to the left of the
	 * icon.
	 */
	private JButton getBackButton() {
		if(m_jbtnBack == null) {
			try {
				m_jbtnBack = new JButton();
				m_jbtnBack.setName("back_button");
				ImageIcon icon = new ImageIcon("images/alerts/Film5.gif");
				m_jbtnBack = new JButton("String", icon);			
				m_jbtnBack.setHorizontalTextPosition(JLabel.LEFT);
				m_jbtnBack.setText("Back");
				m_jbtnBack.addActionListener(new ActionHandler(this));
			} catch (java.lang.Throwable e) {
			}
		}
		return m_jbtnBack;
	}
	

	private JButton getExecuteButton() {

			m_jbtnExecute = new JButton();
			m_jbtnExecute.setText("Execute");
			m_jbtnExecute.setName("m_jbtnExecute");
			m_jbtnExecute.setHorizontalTextPosition(JLabel.LEFT);
			m_jbtnExecute.addActionListener(new ActionHandler(this));
			m_jbtnExecute.setEnabled(false);
		return m_jbtnExecute;
	}
	private JButton getExecLaterButton() {

			m_jbtnExecLater = new JButton();
			m_jbtnExecLater.setName("m_jbtnExecLater");
			m_jbtnExecLater.setText("Execute Later");
			m_jbtnExecLater.addActionListener(new ActionHandler(this));
		return m_jbtnExecLater;
	}
	private JButton getCancelButton() {

			m_jbtnCancel = new JButton();
			m_jbtnCancel.setName("m_jbtnCancel");
			m_jbtnCancel.setText("Cancel");
			m_jbtnCancel.addActionListener(new ActionHandler(this));
		return m_jbtnCancel;
	}
	/**
	 * Help uses its own anonymous listener rather than ActionHandler and opens
	 * CommonClass.showHelp.
	 */
	private JButton getHelpButton() {

			m_jbtnHelp = new JButton();
			m_jbtnHelp.setName("m_jbtnHelp");
			m_jbtnHelp.setText("Help");
			m_jbtnHelp.addActionListener
				(new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						CommonClass.showHelp();
					}
				}
			 );
		return m_jbtnHelp;
	}
	private JProgressBar getProgressBar() {
			progressBar = new JProgressBar();
			progressBar.setName("progressBar");

			return progressBar;
		}
	
    /**
     * Returns the Add/Remove LUNs label.
     * @return javax.swing.JLabel
     */
    private JLabel getAddLunsLabel() {
    	m_jlblAddLuns = new JLabel();
    	m_jlblAddLuns.setName("addRemLuns_label");
    	m_jlblAddLuns.setText("<html><h4>Add/Remove LUNs</h4></html>");
		m_jlblAddLuns.setBackground(Color.white);
		return m_jlblAddLuns;
    }
    
     private JLabel getStoragePropLabel() {
     		m_jlblStorageProp = new JLabel();
    	m_jlblStorageProp.setName("storageProperties_label");
    	m_jlblStorageProp.setText("<html><h4>Storage Group Properties</h4></html>");
		m_jlblStorageProp.setBackground(Color.white);
		return m_jlblStorageProp;
     }			
    
 private JLabel getBoundHostsLabel() {
	m_jlblBoundUnboudHosts = new JLabel();
	m_jlblBoundUnboudHosts.setName("bindUnboundHosts_label");
	m_jlblBoundUnboudHosts.setText("<html><h4>Bound/Unbound hosts</h4></html>");
	m_jlblBoundUnboudHosts.setBackground(Color.white);
	return m_jlblBoundUnboudHosts;
 }				
 /**
  * Makes a new Edit label on each call, so each of the three panes gets its own instance. Because
  * createBoundHostsPane runs last in initialize, m_jlblEdit ends up holding the bound-hosts label.
  */
 private JLabel getEditLabel() {
	m_jlblEdit = new JLabel();
	m_jlblEdit.setName("edit_label");
	m_jlblEdit.setText("<html><body style=\"color:blue\"><u>Edit</u></body></html>");
	m_jlblEdit.setIcon(new ImageIcon("images/alerts/edit.gif"));
	m_jlblEdit.setHorizontalTextPosition(SwingConstants.RIGHT);	    	
	return m_jlblEdit;
 }

  /**
   * Lays out the whole dialog on m_jpnlMain through a Layouter. m_pnlMainDisplay must already
   * exist here, which initialize ensures by calling createMainDisplay first.
   */
  private JPanel getMainPanel() {
  		m_jpnlMain	= new JPanel();
  		m_jpnlMain.setName("m_jpnlMain");		
   		layout = new Layouter(m_jpnlMain);
   		
   		JPanel panel = new JPanel();
  		panel.setBorder( BorderFactory.createLoweredBevelBorder());
  		panel.setBackground(Color.white);
  		panel.add(getHeadLabel());
 		panel.add(getPrintButton());
  		Layouter layouter = new Layouter(panel);
  		layouter.add(getHeadLabel(), 10, 20,600, 960, true, 0, 0, 0, 0, 0);	
  		layouter.add(getLogoLabel(), 920, 100,1000, 1050, true, 0, 0, 0, 0, 0);
  		
  		JPanel panel1 = new JPanel();
  		panel1.setBorder(BorderFactory.createTitledBorder("Storage Group"));
  		panel1.setBackground(Color.white);
  		
  		layout.add(panel, 20,  20, 980,  150, true, 0, 0, 0, 0, 0);				
  		layout.add(getPropButton(), 30,  170, 270,  230, true, 0, 0, 0, 0, 0);
  		layout.add(getAddRemButton(), 30,  230, 270,  290, true, 0, 0, 0, 0, 0);
  		layout.add(getBoundButton(), 30,  290,  270,  350, true, 0, 0, 0, 0, 0);
  		layout.add(getDelButton(),850,710,975,760, true, 0, 0, 0, 0, 0);
  		// The card area starts at x 270, where the side buttons, spanning x 30 to 270, end.
  		layout.add(m_pnlMainDisplay, 270,  170,980,  680, true, 0, 0, 0, 0, 0);
  		layout.add(getTopPanel(), 20, 20,980,790,true, 0, 0, 0, 0, 0);
		layout.add(getPrintButton(), 5,830, 130,880,true, 0, 0, 0, 0, 0);
		layout.add(getPreviewButton(), 105,830,240,880, true, 0, 0, 0, 0, 0);
		layout.add(getExportButton(), 215, 830, 350, 880, true, 0, 0, 0, 0, 0);
		  
  		layout.add(getBackButton(), 465,  830,565,  880, true, 0, 0, 0, 0, 0);
  		layout.add(getExecuteButton(), 570,  830,665,  880, true, 0, 0, 0, 0, 0);
  		layout.add(getExecLaterButton(), 670,  830,805,  880, true, 0, 0, 0, 0, 0);
  		layout.add(getCancelButton(), 810,  830,900,  880, true, 0, 0, 0, 0, 0);
  		layout.add(getHelpButton(), 905,  830,980,  880, true, 0, 0, 0, 0, 0);
		// The progress bar and a grey separator line sit below the bottom button row.
		layout.add(getProgressBar(), 2,960, 460, 995, true, 0, 0, 0, 0, 0);
		layout.add(new LorririaLine(Color.gray,Color.gray, 3,3,3), 2,950, 995, 952, true, 0, 0, 0, 0, 0);
 		return m_jpnlMain;
  } 

  
  /**
   * The order is fixed. createAddLunsPane reads the table data through getAddLunsPanel and
   * rightScroll, createMainDisplay adds the three panes as cards, and getMainPanel places the card
   * panel; reordering these would hand null panels to the layout.
   */
  private void initialize() {  	
  		System.out.println("initialize");
  		// Hiding on close keeps the instance and its state, so createInstance can show the same
  		// dialog again for the same node.
  		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
  		setTitle("Storage Group Configuration Wiazard");
  		createStoragePropPane();
  		createAddLunsPane();
  		createBoundHostsPane();
  		createMainDisplay();
   		getContentPane().add(getMainPanel());
  }   
  		/**
  		 * Card for storage properties: a centred title and an Edit label on a white, lowered-bevel
  		 * panel.
  		 */
  		public void createStoragePropPane(){
  			System.out.println("in proppane");
   			m_jpnlStorageProp= new JPanel();				
			Layouter layouter = new Layouter(m_jpnlStorageProp);
			m_jpnlStorageProp.setBackground(Color.white);
			layouter.add(getStoragePropLabel(), 300, 10,600, 60, true, 0, 0, 0, 0, 0);
			layouter.add(getEditLabel(), 900, 10, 990, 60, true, 0, 0, 0, 0, 0);
	 		loweredbevel = BorderFactory.createLoweredBevelBorder();
	 		m_jpnlStorageProp.setBorder(loweredbevel);
  		}	  		 		
  		
	/**
	 * getAddLunsPanel must run before rightScroll because it fills availableModel through
	 * getDataVector, and rightScroll builds the table on that model.
	 */
	public void createAddLunsPane(){
		 m_jpnlAddLuns=new JPanel();
		m_jpnlAddLuns.setBackground(Color.white);	
		Layouter layouter = new Layouter(m_jpnlAddLuns);   
   		layouter.add(getAddLunsLabel(), 360,10,600, 60, true, 0, 0, 0, 0, 0);
		layouter.add(getEditLabel(), 900,10, 990, 60, true, 0, 0, 0, 0, 0);
		layouter.add(getAddLunsPanel());
		layouter.add(rightScroll(), 0,100,1000, 1000, true, 0, 0, 0, 0, 0);
   		// loweredbevel is reused for each pane's border; this pane gets a raised bevel while the
   		// other two get lowered ones.
   		loweredbevel = BorderFactory.createRaisedBevelBorder();
		m_jpnlAddLuns.setBorder(loweredbevel);
   	}
 
	 public void  createBoundHostsPane(){
		 System.out.println("in createBoundHostsPane");
		 m_jpnlBoundHosts = new JPanel();
		Layouter layouter = new Layouter(m_jpnlBoundHosts);   
		m_jpnlBoundHosts.setBackground(Color.WHITE);
		layouter.add(getBoundHostsLabel(), 360,10, 600, 60,true, 0, 0, 0, 0, 0);
		layouter.add(getEditLabel(),900,10, 990, 60, true, 0, 0, 0, 0, 0);
  		loweredbevel = BorderFactory.createLoweredBevelBorder();
  		m_jpnlBoundHosts.setBorder(loweredbevel);
	 }					 
	 
	 /**
	  * The card names are the keys actionPerformed passes to show, so a rename must change both
	  * places; the LUN card is the one shown first.
	  */
	 public void createMainDisplay(){
  		  		System.out.println("in createMainDisplay");
  		 		m_cardLayout = new CardLayout();
  		 		m_pnlMainDisplay = new JPanel();
  		 		m_pnlMainDisplay.setLayout(m_cardLayout);
  				m_pnlMainDisplay.setBackground(Color.white);			
  				m_pnlMainDisplay.add("Storage Group Properties", m_jpnlStorageProp);   				
  				m_pnlMainDisplay.add("AddRemove Luns", m_jpnlAddLuns);
				m_pnlMainDisplay.add("BoundUnbound Hosts", m_jpnlBoundHosts);
 				m_cardLayout.show(m_pnlMainDisplay,"AddRemove Luns");  

			}
	 /**
	  * Returns an empty white panel; what it is called for is the getDataVector call that builds
	  * availableModel for rightScroll.
	  */
	 public JPanel getAddLunsPanel() {
  				JPanel panel = new JPanel();
  				panel.setBackground(Color.white);
 				getDataVector();
  				new Layouter(panel);  				


   			return panel;
  		}
 
	 /**
	  * Builds ten column headers and one table row per entry of luns.configDataVector, each entry
	  * being a Vector of cell values.
	  */
	 private void getDataVector() {
	 		
			vecColumns          = new Vector();  
		 	availableVector     = new Vector();		
		 	lunsGroupVector     = new Vector(); 
		 	
					 		
 			Vector StorageGrpConfigVector = null;
			vecColumns.add("Operation");
			vecColumns.add("LUN");
			vecColumns.add("Capacity"); 
			vecColumns.add("Shared");
			vecColumns.add("Type");
			vecColumns.add("CLARiiON");
			vecColumns.add("Storage group");	
			vecColumns.add("HLU");
			vecColumns.add("New HLU");						
			vecColumns.add("Creation Date");					
 		    LorririaTableUserObject checkBoxObj = null;
			// Each configDataVector entry must be a Vector, or the cast in the loop throws and the
			// dialog stays unbuilt.
			luns = EccStorageAddLuns.createInstance(main_frame,selectedNodeName,selected_node);
			System.out.println("DataVector from AddLuns is "+luns.configDataVector.size());
	 		for (int i = 0; i < luns.configDataVector.size(); i++) {
				StorageGrpConfigVector = (Vector)luns.configDataVector.elementAt(i);
	 			Vector vecRow = new Vector();	 			
	  			Color rowColor = Color.white;
	 			// Stripes by row parity: row 0 white, row 1 light grey (239,239,239), row 2 white
	 			// again.
	 			int iColorType = i%2;
	 			 //check the color type
	 			if (iColorType == 0) {
	 				rowColor = Color.white;
	 			} else {
	 					rowColor = new Color(239, 239, 239);
	 			}
	 			// Each row gets as many cells as its own Vector holds, not one per header.
	 			for (int j = 0; j < StorageGrpConfigVector.size(); j++) {						
					System.out.println("DataVec is "+StorageGrpConfigVector.size());
	 				// Every cell is an LorririaTableUserObject carrying its text and row colour,
	 				// because ConfigCellRenderer casts each value to that type. A null element
	 				// throws on toString.
	 				checkBoxObj = new LorririaTableUserObject();
 	 				checkBoxObj.setDisplayString(StorageGrpConfigVector.elementAt(j).toString());				
 					// Index 1 is the LUN column in vecColumns, and only its cells get the standard
 					// LUN icon.
 					if (j == 1){
		 				checkBoxObj.setImageUrl("images/tree/StandardLUN.gif");
 	 				}
	 				checkBoxObj.setRowColor(rowColor);					 				
	 				vecRow.add(checkBoxObj);
	 			} 
	 			availableVector.add(vecRow);
	 		}  		 			 				 			
	 		availableModel = new LorririaAttributiveCellTableModel(availableVector, vecColumns); 			 					 	 						 	  	
   		}
    
	/**
	 * Wraps the table in a scroll pane. With auto-resize off, columns keep the widths set by
	 * CommonClass.calcColumnWidths, and the pane scrolls horizontally when their total exceeds its
	 * width. Renderers are attached to each TableColumn, so they move with their columns when
	 * headers are dragged to reorder.
	 */
	public JComponent rightScroll() {
  		lunsGroupTable = new LorririaMultiSpanCellTable(availableModel);
  		lunsGroupTable.getTableHeader().setReorderingAllowed(true);
  		lunsGroupTable.setBackground(Color.white);
		lunsGroupTable.getSelectionModel();
		lunsGroupTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		lunsGroupTable.getTableHeader().setResizingAllowed(true);  		
		lunsGroupTable.setCellSelectionEnabled(false); 
		lunsGroupTable.setRowSelectionAllowed(true);		
		for (int i = 0; i < lunsGroupTable.getColumnModel().getColumnCount(); i++) {
				// A separate renderer per column matters because setIcon is called only when a
				// cell has an image URL. With one instance per column, the LUN icon stays in its
				// own column.
				lunsGroupTable.getColumnModel().getColumn(i).setCellRenderer(new ConfigCellRenderer(this));
		}
		CommonClass.calcColumnWidths(lunsGroupTable);
 		JTableHeader tableHeader = lunsGroupTable.getTableHeader();
		tableHeader.setForeground(Color.white);
		tableHeader.setBackground(new Color(115, 113, 148));		 				
  		final JScrollPane pane = new JScrollPane(lunsGroupTable);			
		pane.setBackground(Color.white);			
		pane.getHorizontalScrollBar();	
		lunsGroupTable.revalidate();
		

 	    return pane;
 }
   /**
    * Renders every cell from its LorririaTableUserObject: centred display text, the same text as
    * tooltip, the row colour, and the icon when one is set. rightScroll uses only the one-argument
    * constructor.
    */
   class ConfigCellRenderer extends JLabel implements TableCellRenderer {
	Border noFocusBorder;

	int statusPosition;
	int iRowColor = 0;
	int columnColor;
	Vector rowdatavector;
	int iRow = 0;


	
	public ConfigCellRenderer(EccStorageConfiguration EccStorageConfiguration,int columnColor) {
	 	super();
		try {
			this.columnColor=columnColor;
			new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(null);
		} catch (Exception e) {
						System.out.println("Exception occured in setting color: " + e.getMessage());
		}
	}
		public ConfigCellRenderer(EccStorageConfiguration EccStorageConfiguration,Vector rowdatavector, int statusPosition) {
		 	this.rowdatavector = rowdatavector;
	 		this.statusPosition = statusPosition;
	 		noFocusBorder = new EmptyBorder(1, 2, 1, 2);
	 		setOpaque(true);
	 		setBorder(noFocusBorder);
	 		setBorder(null);
	 		setHorizontalAlignment(JLabel.CENTER);
		}
		/**
		 * Used by rightScroll: opaque so the background colour shows, with a small empty border.
		 */
		public ConfigCellRenderer(EccStorageConfiguration EccStorageConfiguration) {
		 	noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(noFocusBorder);
		}
		public void setRowVector(Vector rowData) {
		 	this.rowdatavector.addElement(rowData);
		}
		
		/**
		 * value must be an LorririaTableUserObject. Any exception is caught and printed, and the
		 * label is returned as it was left.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column) {
		try{
			
					 	Vector v = ((LorririaAttributiveCellTableModel)table.getModel()).getDataVector();
					 	Vector rowData = (Vector)v.elementAt(row);
					 	LorririaTableUserObject checkBoxObj = (LorririaTableUserObject) value; 		
					 	setText(checkBoxObj.getDisplayString()); 				 			
					 	setBackground(checkBoxObj.getRowColor());
					 	if (checkBoxObj.getImageUrl() != null) {
							setIcon(new ImageIcon(checkBoxObj.getImageUrl()));
					 	}
				 		setHorizontalAlignment(JLabel.CENTER);
					 	this.setToolTipText(checkBoxObj.getDisplayString());
					 	
					 	
					 	// Selected cells get background (133,111,245) with or without focus, and
					 	// unselected cells without focus go back to the stripe colour. An
					 	// unselected cell with focus keeps the stripe colour set above.
					 	if (isSelected && hasFocus) {		 		
					 			setBackground(new Color(133, 111, 245));			 		
					 			setForeground(Color.black );
					 	} 
					 	if (!isSelected && !hasFocus) {
					 	 		setBackground(checkBoxObj.getRowColor());
					 			setForeground(Color.black);
					 	}
					 	if (isSelected && !hasFocus) {
							setBackground(new Color(133, 111, 245));			 		
				 			setForeground(Color.black );
						}
				 	
			} catch(Exception e){
					System.out.println("Error in getTableCellRendererComponent" + e.getMessage());
			}	  	 				
			return this;
		}
		protected void setValue(Object value) {
			setText((value == null) ? "" : value.toString());
		}
	}		
 
	/**
	 * Listener for every wizard button except Help, and the Printable handed to EccPrintPreview
	 * and EccPrintExport; actionPerformed works on the enclosing dialog's fields directly.
	 */
	class ActionHandler implements ActionListener, Printable {
		protected JDialog parent;
		 
		public ActionHandler(JDialog parent) {
	 		this.parent = parent;
	 	}
		/**
		 * For the side buttons, the clicked one turns blue with white text, the other two turn
		 * white with black text, and the matching card is shown by name.
		 */
		public void actionPerformed(ActionEvent ae) {
		
	  		if(ae.getSource() == m_jbtnProp) {
		  			m_jbtnProp.setBackground(new Color (49,113,173));
		  			m_jbtnProp.setForeground(Color.white);		  			
					m_jbtnAddRem.setBackground(Color.white);	
					m_jbtnAddRem.setForeground(Color.black);		  			
					m_jbtnBound.setBackground(Color.white);
					m_jbtnBound.setForeground(Color.black);					
	  				m_cardLayout.show(m_pnlMainDisplay, "Storage Group Properties");
	  				m_jbtnDelete.setEnabled(false);
	  					 			
	  		} else if(ae.getSource() == m_jbtnAddRem) {
	  				m_jbtnAddRem.setBackground(new Color (49,113,173));
	  				m_jbtnAddRem.setForeground(Color.white);
  					m_jbtnProp.setBackground(Color.white);
  					m_jbtnProp.setForeground(Color.black);					  							  				
	  				m_jbtnBound.setBackground(Color.white);
	  				m_jbtnBound.setForeground(Color.black);
	  				m_cardLayout.show(m_pnlMainDisplay, "AddRemove Luns");
	  				m_jbtnDelete.setEnabled(false);
	  				
	 		} else if(ae.getSource() == m_jbtnBound) {
		  			m_jbtnBound.setBackground(new Color (49,113,173));
		  			m_jbtnBound.setForeground(Color.white);
		  			m_jbtnProp.setBackground(Color.white);
				  	m_jbtnProp.setForeground(Color.black);	
				  	m_jbtnAddRem.setBackground(Color.white);
			  		m_jbtnAddRem.setForeground(Color.black);				  	
				  	m_cardLayout.show(m_pnlMainDisplay, "BoundUnbound Hosts");
 	  				m_jbtnDelete.setEnabled(false);
 	  					  		
			
	 		} else if(ae.getSource() == m_jbtnCancel){
	 				// Clearing the static reference makes the next createInstance build a fresh
	 				// dialog, even for the same node. availableVector is emptied and the dialog is
	 				// hidden rather than disposed.
	 				m_storageConfig = null;
	   				luns=null;
	  				availableVector.removeAllElements();	 
 					Runtime.getRuntime().gc();	 						
	 				setVisible(false);

				
	 		} else if(ae.getSource() == m_jbtnBack){
	 			// Back hides this dialog but keeps m_storageConfig, so a later createInstance for
	 			// the same node returns this same instance.
	 			setVisible(false);
				hide();
				// The previous step is the EccStorageBindHosts dialog for the same node, shown at
				// (100,100) with size 780 by 550.
				EccStorageBindHosts bindhosts = EccStorageBindHosts.createInstance(main_frame,selectedNodeName,selected_node);					
				bindhosts.setLocation(100,100);
				bindhosts.setSize(780,550);			 		
				bindhosts.setVisible(true);
		  	}else if(ae.getSource() == m_jbtnExecLater){
		  		// A new EccStorageExecLr dialog is made on each click for the selected node, at
		  		// (240,170) with size 500 by 300.
		  		EccStorageExecLr exec_Lr = new EccStorageExecLr(main_frame,selected_node);
				exec_Lr.setLocation(240,170);
				exec_Lr.setSize(500,300);			 		
				exec_Lr.setVisible(true);
		  	} else if(ae.getSource() == m_jbtnPrint){
				EccPrintUtilities.printComponent(EccStorageConfiguration.this);
			} else if(ae.getSource() == m_jbtnPreview){
				// This handler is passed as the Printable, and the preview and export objects are
				// not kept.
				EccPrintPreview preview = new EccPrintPreview(this);
			}else if(ae.getSource() == m_jbtnExport){
				EccPrintExport export = new EccPrintExport(this);
			}
	 
	 	}
	 	/**
	 	 * Prints the dialog as one page. Index 0 paints it with the origin moved to the imageable
	 	 * area so the margins are kept, and index 1 or more returns NO_SUCH_PAGE; content larger
	 	 * than that area is not scaled down.
	 	 */
	 	public int print( Graphics g, PageFormat pf, int pageIndex ) throws PrinterException {
		if( pageIndex >= 1 )
		    return( Printable.NO_SUCH_PAGE );
		((Graphics2D)g).translate( pf.getImageableX(), pf.getImageableY() ) ;
		EccStorageConfiguration.this.paint( g );
		return( Printable.PAGE_EXISTS );
	}
}


    
}

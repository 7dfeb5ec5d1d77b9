package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.lang.reflect.Method;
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
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
*This dialog shows the proposed Meta Device configuration for the Symmetrix
*selected in the main frame tree. From this screen the user can go back to
*the Meta Volume dialog box to edit the details, or select the execute button
*to commit the changes.
*
*1. Gets the table data and column vectors from the parent dialog.
*2. Uses these vectors as the table model vectors.
*3. Starts a progress thread with the progress messages.
*4. Through the EccProgressInterface interface supplies the progress
*   components and messages to the progress thread.
**/
class EccMetaVolumeResultsPaneDlg extends JDialog implements EccProgressInterface
{
	protected Layouter m_layouterMain;
	protected JPanel m_jpnlScroll;
	protected JScrollPane m_jscrlResultsPane;
	protected LorririaMultiSpanCellTable m_lorririaMultiSpanCellTable;
	protected LorririaAttributiveCellTableModel m_lorririaAttributiveCellTableModel;
	protected Vector m_vecColumns = new Vector();
	protected Vector m_vecRowData = new Vector();
	protected JPanel m_jpnlText;
	protected JButton m_jbtnExecute = new JButton("Execute");
	protected JButton m_jbtnEdit = new JButton("Edit");
	protected JButton m_jbtnCancel = new JButton("Cancel");
	protected JButton m_jbtnHelp = null;
	protected JButton m_jbtnPrint = null;
	protected JButton m_jbtnPreview = null;
	protected JButton m_jbtnExport = null;
	protected TreePath[] m_arrTreePath;


	protected EcsMainFrame m_ecsMainFrame;
	protected JDialog m_jdlgParent;

	protected JTextArea m_jtxtareaMsg = new JTextArea();
	protected JProgressBar m_jprogress_bar = new JProgressBar();
	protected JLabel m_jlblProgress = new JLabel();

	protected LorririaTreeXMLDAO m_lorririaTreeXMLDAO;	
	protected DefaultMutableTreeNode m_defaultMutableTreeNode;

	/**
	 * Default constructor.
	 *
	 */
	public EccMetaVolumeResultsPaneDlg()
	{
		init();
	}

	/**
	 * Creates the dialog for the Symmetrix that is selected in the
	 * main frame tree.
	 *
	 * @param treePath is the TreePath array that contains the user-selected
	 * 		  Meta Devices on which to perform a command.
	 * @param p_jdlgParent is the parent dialog from which the Meta dialog
	 *        is launched.
	 * @param p_mainframe is the instance of the EcsMainFrame class.
	 */
	public EccMetaVolumeResultsPaneDlg(TreePath[] treePath,
											   JDialog p_jdlgParent,
											   EcsMainFrame p_mainframe)
	{  
		super(p_mainframe);

		m_arrTreePath = treePath;
		m_jdlgParent = p_jdlgParent;
		m_ecsMainFrame = p_mainframe;
		
		EcsMainFrame.getMainFrame();
		// Only the last selected path counts: each pass overwrites m_lorririaTreeXMLDAO, so with
		// several paths selected the last one names the dialog and the Edit target.
		TreePath[] treePathSelection = EcsMainFrame.treeTable.getTree().getSelectionPaths();		
		for(int i=0;i<treePathSelection.length;i++)
		{
			m_lorririaTreeXMLDAO = (LorririaTreeXMLDAO)treePathSelection[i].getLastPathComponent();
		}
		// The selected node has to be a DefaultMutableTreeNode; the Edit button reopens the
		// manager dialog on it.
		m_defaultMutableTreeNode = (DefaultMutableTreeNode) m_lorririaTreeXMLDAO;
		setTitle("Meta Device Configuration - Symmetrix  "+m_lorririaTreeXMLDAO+" is Configuration - Locked!");
		init();

	}


	/**
	* Defines the inner initializations for this dialog.
	*/
	public void init()
	{
		// The parent is hidden, not disposed, because createTable() below still calls methods on
		// it.
		m_jdlgParent.setVisible(false);
		m_layouterMain = new Layouter(getContentPane());
		// createTable() must run before layoutPane(), which adds the m_jpnlScroll panel that
		// createTable() creates.
		createTable();
		layoutPane();


		m_jbtnExecute.setActionCommand("execute_button");
		m_jbtnExecute.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				executeAction();
			}
		});

		m_jbtnEdit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				editAction();
			}
		});

		m_jbtnCancel.setActionCommand("cancel_button");
		m_jbtnCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelAction();
			}
		});

		setVisible(false);
		// The size is set while the dialog is hidden so it first appears at 800 x 450.
		// JDialog(Frame) is not modal, so the constructor returns once it is shown.
		setSize(800,450);
		setVisible(true);
	}


	/**
	 * Lays out the components of this dialog.
	 *
	 */
	public void layoutPane()
	{
		
		m_layouterMain.add(m_jpnlScroll,20, 20, 980, 400, true, 0, 0, 0, 0, 0);
		
		m_jpnlText = new JPanel();
		JScrollPane jscrlTextArea = new JScrollPane(m_jtxtareaMsg);
		m_jpnlText.setBorder(getTitledBorder("Result"));
		m_jpnlText.setLayout(new BorderLayout());
		m_jpnlText.add(jscrlTextArea,BorderLayout.CENTER);

		m_jtxtareaMsg.setBorder(getTitledBorder(""));
		
		m_layouterMain.add(m_jpnlText,20, 430, 980, 810, true, 0, 0, 0, 0, 0);

		m_layouterMain.add(getPrintButton(),5, 810, 115, 880, true, 0, 0, 0, 0, 0);
		m_layouterMain.add(getPreviewButton(),125, 810, 260, 880, true, 0, 0, 0, 0, 0);
		m_layouterMain.add(getExportButton(),270, 810, 390, 880, true, 0, 0, 0, 0, 0);

		m_layouterMain.add(m_jbtnExecute,600, 840, 710, 900, true, 0, 0, 0, 0, 0);
		m_layouterMain.add(m_jbtnEdit,715, 840, 795, 900, true, 0, 0, 0, 0, 0);
		m_layouterMain.add(m_jbtnCancel,800, 840, 900, 900, true, 0, 0, 0, 0, 0);
		m_layouterMain.add(getHelpButton(),905, 840, 990, 900, true, 0, 0, 0, 0, 0);

		JPanel jpnlProgress = new JPanel();
		Layouter layouterProgress = new Layouter(jpnlProgress);
		jpnlProgress.setBorder(getTitledBorder(""));
		layouterProgress.add(m_jprogress_bar,0,0,600,1000,true,0,0,0,0,0);
		layouterProgress.add(m_jlblProgress,602,0,998,1000,true,0,0,0,0,0);
		m_layouterMain.add(jpnlProgress,0, 940, 1020, 1020, true, 0, 0, 0, 0, 0);

		m_jlblProgress.setText("Commit configuration changes to the Symmetrix");
	}

    /**
     * Generates the Etched border for the dialog box and sets in the 
     * passed title value as the title for the border that has to be created
     *
     * @param p_title text that is used to set as the title for the border
     */
	protected Border getTitledBorder(String p_title)
	{
		Border border = BorderFactory.createEtchedBorder();
		// A null or blank title gives a plain etched border with no title text.
		if (p_title == null || p_title.trim().length() <= 0)
		{
			 return border;
		}
		
		TitledBorder titledBorder = BorderFactory.createTitledBorder(border, p_title);
		titledBorder.setTitleJustification(TitledBorder.LEFT);
		titledBorder.setTitlePosition(TitledBorder.DEFAULT_POSITION);
		return titledBorder;
	}

    /**
     * Returns the m_jbtnCancel
     *
     * @return JButton m_jbtnCancel
     */
	public JButton getCancelButton()
	{
		return m_jbtnCancel;
	}

    /**
     * Returns the m_jbtnExecute
     *
     * @return JButton m_jbtnExecute
     */
	public JButton getExecuteButton()
	{
		return m_jbtnExecute;
	}

	/**
	 * This method creates the progress message to be used in the progress dialog
	 *
	 * @return Vector contains the progress message.
	 *
	 */
	public Vector getProgressMessage()
	{
		// Each entry is a two-string array: a longer, possibly multi-line message, then a short
		// one-line message. Entries follow the SUBMIT, VALIDATE, PREPARE, COMMIT stages in order,
		// seven in all.
		Vector vec = new Vector();

		vec.add(new String[] {	"Sending configuration changes to the Symmetrix\n\n Committing configuration changes...\n Initiating SUBMIT procedure.",
							"Initializing SUBMIT Procedure." });
		
		vec.add(new String[] {"SUBMIT procedure completed with status of SYMAPI_C_SUCCESS.\nInitiating the VALIDATE procedure.",
							"Initiating VALIDATE Procedure."});
		
		vec.addElement(new String[] {"VALIDATE procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating PREPARE procedure.",
							"Initiating PREPARE procedure."});
		
		vec.addElement(new String[] {"Executing PREPARE procedure",
							"Executing PREPARE procedure."});
		
		vec.addElement(new String[] {"PREPARE procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating COMMIT procedure.",
							"Initiating COMMIT procedure."});
		
		vec.addElement(new String[] {"Executing COMMIT procedure.",
							"Executing COMMIT procedure."});
		
		vec.addElement(new String[] {"COMMIT procedure completed with status of SYMAPI_C_SUCCESS",
							"COMMIT procedure completed successfully."});
		
		return vec;
	}

	/**
     * Gives the JProgessBar that is to be set on the Progress Dialog
     *
     * @return m_jprogress_bar ProgressBar instance
     */
	public JProgressBar getProgressBar()
	{
		return m_jprogress_bar;
	}

    /**
     * Gives the JLabel that is to be set on the Progress Dialog
     *
     * @return m_jlblProgress JLabel Progress Label instance
     */
	public JLabel getProgressLabel()
	{
		return m_jlblProgress;
	}

    /**
     * Gives the JTextArea that is to be set on the Progress Dialog
     *
     * @return m_jtxtareaMsg
     */
	public JTextArea getTextArea()
	{
		return m_jtxtareaMsg;

	}

    /**
     * Asks the parent dialog to update its XML tree.
     */
	public void updateXMLTree()
	{
		Method updateXMLTree = null;

		try
		{
			Class c = m_jdlgParent.getClass();

			// Only a public no-argument updateXMLTree() on the parent's class is found. Any
			// failure is printed and ignored, and the tree is simply not updated.
			updateXMLTree =  c.getMethod("updateXMLTree",null);
			updateXMLTree.invoke(m_jdlgParent,null);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This method returns the m_ecsMainFrame instance
	 */
	public EcsMainFrame getMainFrame()
	{
		return m_ecsMainFrame;
	}

    /**
     * Creates the Print button for the dialog
     *
     * @return JButton; m_jbtnPrint button
     */
	protected JButton getPrintButton()
	{
		// A new button is built on every call, unlike getHelpButton(), which builds its button
		// once.
		m_jbtnPrint=new JButton();
		m_jbtnPrint.setName("m_jlblPrint");
		// The icon path is relative to the working directory. No action command is set, so Swing
		// returns the button text "Print" as the command. MetaActionHandler matches on that text,
		// so renaming the button breaks the action.
		m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
		m_jbtnPrint.setText("Print");
		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.addActionListener(new MetaActionHandler(this));
		return m_jbtnPrint;
	}

    /**
     * Creates the Preview button for the dialog
     *
     * @return JButton; m_jbtnPreview button
     */
	protected JButton getPreviewButton()
	{
		m_jbtnPreview=new JButton();
		m_jbtnPreview.setName("m_jlblPreview");
		// As with Print, the text "Preview" serves as the action command that MetaActionHandler
		// matches.
		m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setBorderPainted(false);
		m_jbtnPreview.addActionListener(new MetaActionHandler(this));
		return m_jbtnPreview;
	}

    /**
     * Creates the Export button for the dialog
     *
     * @return JButton; m_jbtnExport button
     */
	protected JButton getExportButton()
	{
		m_jbtnExport=new JButton();
		m_jbtnExport.setName("m_jlblExport");
		// As with Print, the text "Export" serves as the action command that MetaActionHandler
		// matches.
		m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
		m_jbtnExport.setText("Export");
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.addActionListener(new MetaActionHandler(this));
		return m_jbtnExport;
	}

	/**
	 * Creates Help button for the dialog
	 */
	protected JButton getHelpButton()
	{
		// create button
		if (m_jbtnHelp == null)
		{
			m_jbtnHelp = new JButton();
			// MetaActionHandler matches this command to open help.
			m_jbtnHelp.setActionCommand("m_jbutHelp");
			m_jbtnHelp.setText("Help");
			m_jbtnHelp.addActionListener(new MetaActionHandler(this));
		}
		return m_jbtnHelp;
	}


	/**
	*Creates the Result pane table along with all the data present in the table.
	**/
	public void createTable()
	{
		// Both vectors come from the parent by reflection. If a call fails, the field keeps its
		// earlier value, at first an empty Vector.
		populateTableData();
		createColumnVector();
		m_jpnlScroll = new JPanel();
		Layouter lotResultsPane = new Layouter(m_jpnlScroll);

		m_lorririaAttributiveCellTableModel = new LorririaAttributiveCellTableModel(m_vecRowData,m_vecColumns);
		m_lorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(m_lorririaAttributiveCellTableModel);
    
    	//set the preferred column widths
		m_lorririaMultiSpanCellTable.getColumnModel().getColumn(0).setPreferredWidth(60);
		m_lorririaMultiSpanCellTable.getColumnModel().getColumn(1).setPreferredWidth(90);
		m_lorririaMultiSpanCellTable.getColumnModel().getColumn(2).setPreferredWidth(85);
		m_lorririaMultiSpanCellTable.getColumnModel().getColumn(3).setPreferredWidth(80);
		m_lorririaMultiSpanCellTable.getColumnModel().getColumn(4).setPreferredWidth(75);
		m_lorririaMultiSpanCellTable.getColumnModel().getColumn(5).setPreferredWidth(82);
		m_lorririaMultiSpanCellTable.getColumnModel().getColumn(6).setPreferredWidth(70);

        JTableHeader th = m_lorririaMultiSpanCellTable.getTableHeader();
        th.setReorderingAllowed(true);
        th.setUI(new TableHeaderUIImpl());

		m_jscrlResultsPane = new JScrollPane(m_lorririaMultiSpanCellTable);
		m_jscrlResultsPane.getHorizontalScrollBar().setBlockIncrement(40);
		m_jscrlResultsPane.setBorder(getTitledBorder(""));
		
		m_lorririaMultiSpanCellTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		lotResultsPane.add(m_jscrlResultsPane,0,0,730,1000,true,0,0,0,0,0);
		m_jpnlScroll.setBorder(getTitledBorder("Proposed Configuration"));

		for(int i=0;i<m_vecColumns.size();i++)
		{
			// Each column gets its own renderer instance, all built on the same row-data vector.
			m_lorririaMultiSpanCellTable.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(m_vecRowData,2));
		}

      JTableHeader header;
      header = m_lorririaMultiSpanCellTable.getTableHeader();
      header.setForeground(Color.white);
      header.setBackground(new Color(115, 113, 148));
      th.setUI(new TableHeaderUIImpl());
        
		m_lorririaMultiSpanCellTable.setCellSelectionEnabled(true);
		m_lorririaMultiSpanCellTable.setRowSelectionAllowed(true);
	}

	/**
	* Gets the table column Vector from the parent dialog.
	*
	**/
	public void createColumnVector()
	{
		try
		{
			Method createColumnVector = null;
			Class c = m_jdlgParent.getClass();
			createColumnVector =  c.getMethod("createColumnVector",null);
			// The parent needs a public no-argument createColumnVector() that returns a Vector;
			// otherwise the error is printed and m_vecColumns stays as it was.
			m_vecColumns = (Vector)createColumnVector.invoke(m_jdlgParent,null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}



	/**
	* Gets the table data Vector from the parent dialog.
	*
	**/
	public void populateTableData()
	{
		try
		{
			Method createTableDataVector = null;
			Class c = m_jdlgParent.getClass();
			createTableDataVector =  c.getMethod("populateTableData",null);
			// The parent needs a public no-argument populateTableData() that returns a Vector;
			// otherwise the error is printed and m_vecRowData stays as it was.
			m_vecRowData = (Vector)createTableDataVector.invoke(m_jdlgParent,null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}	


	/**
	*
	*  Is the action to perform when the user has clicked the "Execute" button
	*
	*/
	public void executeAction()
	{
		int iChoice = -1;

		String strMsg = "Please note, commit takes a long time to complete.\nCommit changes now?";
		String strTitle = "Meta Device Configuration Commit";

		iChoice = JOptionPane.showOptionDialog(
			m_ecsMainFrame,
			strMsg,
			strTitle,
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE,
			null,
			null,
			null);
		
		// Only an explicit Yes goes ahead. No, or closing the prompt (CLOSED_OPTION), leaves
		// everything unchanged.
		if (iChoice != JOptionPane.YES_OPTION)
			return;
		else
		{   
			// Execute, Edit and Cancel are disabled before the thread starts, so the commit cannot
			// be started twice or left through this dialog's buttons.
			getCancelButton().setEnabled(false);
			getExecuteButton().setEnabled(false);
			m_jbtnEdit.setEnabled(false);
			new EccProgressThread(this).start();                           
			// start() returns at once, so the tree update runs while the progress thread is still
			// working.
			EcsMainFrame.treeTable.updateTheTree();
		}
	}

	/**
	*Takes the user back to the Meta creation\deletion dialog box.
	*
	**/
	public void editAction()
	{
		this.dispose();
		m_jdlgParent.dispose();
		// A fresh manager dialog opens on the same node; the hidden parent dialog is disposed.
		new EccMetaVolumeManagerDlg(m_ecsMainFrame,m_defaultMutableTreeNode).setVisible(true);
	}

	/**
	 * Closes this dialog.
	 */
	public void cancelAction()
	{
		// Disposes the dialog and its hidden parent dialog.
		this.dispose();
		m_jdlgParent.dispose();
	}


	/**
	 * Created with the results dialog as its parent, so its cancelAction() disposes that dialog.
	 */
	class MetaActionHandler implements ActionListener, Printable
	{
		protected JDialog m_jdlgParent;

		public MetaActionHandler(JDialog p_jdlgParent)
		{
			m_jdlgParent = p_jdlgParent;
		}

		public void actionPerformed(ActionEvent ae)
		{
			String strAction = ((JButton)ae.getSource()).getActionCommand();

			if(strAction != null && strAction.trim().length()>0)
			{
				if (strAction.equalsIgnoreCase("m_jbutCancel"))
					cancelAction();
				else
				if (strAction.equalsIgnoreCase("m_jbutHelp"))
					helpAction();
				else
				if (strAction.equalsIgnoreCase("Print"))
					EccPrintUtilities.printComponent(EccMetaVolumeResultsPaneDlg.this);
				else
				if (strAction.equalsIgnoreCase("Preview"))
					new EccPrintPreview(this);
				else
				if (strAction.equalsIgnoreCase("Export"))
					new EccPrintExport(this);
			}
		}

		public int print(Graphics g, PageFormat pageFormat, int pageIndex)
			throws PrinterException
		{
			// Output is always a single page; only pageIndex 0 is drawn.
			if (pageIndex >= 1)
			{
				//no more pages
				return Printable.NO_SUCH_PAGE;
			}

			//shift origin for selected printer
			Graphics2D g2 = (Graphics2D)g;
			// Moves the origin to the printable area so the dialog is not clipped by the page
			// margins. g2 is the same object as g, so paint(g) uses the moved origin.
			g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			EccMetaVolumeResultsPaneDlg.this.paint(g);

			return Printable.PAGE_EXISTS;
		}


		public void cancelAction()
		{
			m_jdlgParent.dispose();
		}

		public void helpAction()
		{
			CommonClass.showHelp();
		}	
	}

	static class MetaSelectionCellRenderer extends JLabel
                                      implements TableCellRenderer {

		int m_iRowColor;

		/**
		*Creates the renderer
		**/
		public MetaSelectionCellRenderer(EccMetaVolumeResultsPaneDlg p_owner)
		{
			m_iRowColor = 0;
			setOpaque(true);
			setBorder(null);
		}
		public Component getTableCellRendererComponent(JTable table, Object value,
						boolean isSelected, boolean hasFocus, int row, int column) 
		{

			try
			{
				// The cell is read from the model's data vector rather than from value, and must
				// be an LorririaTableUserObject. On any error the trace is printed and the label is
				// returned as it was.
				LorririaTableUserObject lorririaTableUserObject = (LorririaTableUserObject)((LorririaAttributiveCellTableModel)table.getModel()).getDataVector().elementAt(row).elementAt(column);

				setText(lorririaTableUserObject.getDisplayString());
				// One label draws every cell, so a colour not set here carries over from the
				// previous cell; a cell without an image shows no icon.
				if(lorririaTableUserObject.getImageUrl() != null)
				{
					setIcon(new ImageIcon(lorririaTableUserObject.getImageUrl()));
				}
				else
				{
					setIcon(null);
				}
				setToolTipText(lorririaTableUserObject.getDisplayString());

				boolean rowselected = false;
				rowselected = table.isRowSelected(row);
				if(isSelected && hasFocus && rowselected && lorririaTableUserObject.getImageUrl() != null)
				{
					setBackground(new Color(0,0,80));
					setForeground(Color.white);
				}
				if(isSelected && hasFocus && rowselected && lorririaTableUserObject.getImageUrl() == null)
				{
					setBackground(new Color(143,129,202));
					setForeground(Color.white);
				}
				if(!isSelected && !hasFocus && !rowselected)
				{
					// Unselected rows are striped: even rows white, odd rows light grey.
					if (row%2 == 0)
						setBackground(new Color(255,255,255));
					else
						setBackground(new Color(239,239,239));
					setForeground(Color.black);
				}
				if(!isSelected && !hasFocus && rowselected)
				{
					setBackground(new Color(143,129,202));
					setForeground(Color.white);
				}

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return this;
		}
	}

}

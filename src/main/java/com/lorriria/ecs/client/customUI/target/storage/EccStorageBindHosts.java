/*
 * Builds a wizard dialog where the user moves host rows between an "Available Hosts" table and a
 * "Bound Hosts" table for the storage group under a tree node. The constructor stores the frame
 * and node, then initialize lays out the panel. getLeftPanel calls getLtDataVector, which reads a
 * property-file table and checks the tree to build the available rows and both table models, and
 * rightScroll then wraps the bound model in its own table. SelectionListener enables Add or Remove
 * when a row is selected, and ActionHandler sends clicks to the move methods, to the neighbouring
 * wizard dialogs, or to printing. createInstance reuses one static dialog per node, and Cancel
 * clears it.
 */
package com.lorriria.ecs.client.customUI.target.storage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;

public class EccStorageBindHosts extends JDialog
{
	private JLabel m_jlblHeading = null;
	private JLabel m_jlblAvailHosts = null;
	private JLabel m_jlblBoundHosts = null;
	private JLabel m_jlblLogo = null;
	private JButton m_jbtnBack = null;
	private JButton m_jbtnNext = null;
	private JButton m_jbtnFinish = null;
	private JButton m_jbtnCancel = null;
	private JButton m_jbtnHelp = null;
	private JButton m_jbtnAdd = null;
	private JButton m_jbtnRemove = null;
	private JButton m_jbtnPrint = null;
	private JButton m_jbtnPreview = null;
	private JButton m_jbtnExport = null;
	private JProgressBar progressBar;
	private JPanel m_jpnlMain = null;
	/**
	 * Handed back by createInstance. Cancel sets it to null, but closing the window only hides the
	 * dialog, so the next call for the same node shows that same dialog again.
	 */
	public  static EccStorageBindHosts m_storageBindHosts = null;
	private Layouter layout 	= null;
	protected EcsMainFrame main_frame ;
	String selectedNodeName = "";
	TreeNode selectedNode;
	LorririaTreeXMLDAO selected_node;
	LorririaMultiSpanCellTable tblProtection;
	JScrollPane m_scrollTable = new JScrollPane();
	Vector fabricVector = new Vector();
	LorririaAttributiveCellTableModel availableModel;
	LorririaAttributiveCellTableModel boundHostsModel;
	LorririaMultiSpanCellTable availableTable;
	LorririaMultiSpanCellTable boundHostsTable;
	/**
	 * Column names shared by both table models and passed to every setDataVector call in the move
	 * methods. getLtDataVector rebuilds it with three entries.
	 */
	Vector vecColumns ;
	/**
	 * Row lists behind the two tables. A moved row is the same Vector object added to the other
	 * list, not a copy.
	 */
	Vector availableVector;
	Vector boundHostsVector;
	private LorririaTableUserObject config;
	/**
	 * Static, and written by getTypeFromTree on every child it visits, so it is shared by all
	 * instances.
	 */
	static LorririaTreeXMLDAO child_node;

	public EccStorageBindHosts()
	{
		try
		{
			// No frame or node is set on this path, so initialize runs with selected_node null.
			// Any exception it throws is discarded.
			initialize();
	
		} catch (Exception e)
		{
		}
	}
	/**
	 * Returns the existing dialog if there is one built for the same node, and then ignores the
	 * frame argument. A call for another node builds a new dialog for that node.
	 */
	public static EccStorageBindHosts createInstance(EcsMainFrame frame,String nodeName,LorririaTreeXMLDAO node)
	{
		// Compares by reference, so an equal but different node object still gets a new dialog.
		if(m_storageBindHosts == null || m_storageBindHosts.selected_node != node)
		{
			m_storageBindHosts = new EccStorageBindHosts(frame,nodeName , node);
		}
		return m_storageBindHosts;

	}


	/**
	 * selected_node must have a parent, or the exception is printed before initialize runs and
	 * the dialog is left with no content.
	 */
	public EccStorageBindHosts(EcsMainFrame main_frame,String selectedNodeName, LorririaTreeXMLDAO selected_node)
	{
		super(main_frame);

		try
		{
			this.main_frame = main_frame;
			this.selected_node = selected_node;
			this.selectedNodeName = selectedNodeName;
			// This is the same grandparent that getTypeFromTree searches, because getLeftPanel
			// passes selected_node and that method climbs the same two levels.
			selectedNode = selected_node.getParent().getParent();

			initialize();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	private JLabel getHeadLabel()
	{
		m_jlblHeading = new JLabel();
		m_jlblHeading.setName("Add Luns");
		m_jlblHeading.setText("<html><body><h4>Bind/Unbind Hosts</h4> Bind and Unbind hosts to the Storage Group</body></html>");
		return m_jlblHeading;
	}

	private JLabel getAvailHosts()
	{
		m_jlblAvailHosts = new JLabel();
		m_jlblAvailHosts.setName("Avail Luns");
		m_jlblAvailHosts.setText("<html><body> <h4>Available Hosts</h4> </body></html>");
		return m_jlblAvailHosts;
	}

	private JLabel getBoundHosts()
	{
		m_jlblBoundHosts = new JLabel();
		m_jlblBoundHosts.setName("Bound Hosts");
		m_jlblBoundHosts.setText("<html><body> <h4>Bound Hosts</h4> </body></html>");
		return m_jlblBoundHosts;
	}

	private JLabel getLogoLabel()
	{
		// Built only on the first call. Later calls return the same label.
		if (m_jlblLogo == null)
		{
			try
			{
				m_jlblLogo = new JLabel();
				m_jlblLogo.setName("Add_Remove_Luns_label");
				m_jlblLogo.setIcon(new ImageIcon("images/alerts/Film8.gif"));
			}
			catch (Throwable ivjExc)
			{
			}
		}
		return m_jlblLogo;
	}

	private JPanel getTopPanel(){
       JPanel jPanel1 = new JPanel();
       // A local Layouter. The layout field is not touched here.
       Layouter layout = new Layouter(jPanel1);
       jPanel1.setBorder(BorderFactory.createLoweredBevelBorder());
	  layout.add(new JLabel("",new ImageIcon(""),JLabel.CENTER),40,40,960,780,true,0,0,0,0,0);
	  return jPanel1;
	}

	protected JButton getAddButton()
	{
		// Starts disabled. SelectionListener enables it when the available table has a selection,
		// and both addDatatoBoundHosts and addDatatoAvailableHosts disable it again.
		m_jbtnAdd = new JButton();
		m_jbtnAdd.setName("Add_Button");
		m_jbtnAdd.setText("Add >>");
		m_jbtnAdd.setEnabled(false);
		m_jbtnAdd.addActionListener(new ActionHandler(this));
		return m_jbtnAdd;
	}

	protected JButton getRemoveButton()
	{
		// Starts disabled. SelectionListener enables it when the bound table has a selection, and
		// removeDatafromBoundHosts disables it again.
		m_jbtnRemove = new JButton();
		m_jbtnRemove.setName("Remove_Button");
		m_jbtnRemove.setText("<< Remove");
		m_jbtnRemove.setEnabled(false);
		m_jbtnRemove.addActionListener(new ActionHandler(this));
		return m_jbtnRemove;
	}
	protected JButton getPrintButton()
	{


    // Each call makes a new button and overwrites m_jbtnPrint. ActionHandler compares event
    // sources with this field, so only the button from the latest call reaches the Print branch.
    m_jbtnPrint = new JButton();
   m_jbtnPrint.setName("m_jlblPrint");
   m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
   m_jbtnPrint.setText("Print");
   m_jbtnPrint.setBorderPainted(false);
   m_jbtnPrint.addActionListener(new ActionHandler(this));

   return m_jbtnPrint;
	}
	protected JButton getPreviewButton()
	{

   m_jbtnPreview = new JButton();
   m_jbtnPreview.setName("m_jlblPreview");
   m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
   m_jbtnPreview.setText("Preview");
   m_jbtnPreview.setBorderPainted(false);
   m_jbtnPreview.addActionListener(new ActionHandler(this));
   return m_jbtnPreview;
	}
	protected JButton getExportButton()
	{

   m_jbtnExport = new JButton();
   m_jbtnExport.setName("m_jlblExport");
   m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
   m_jbtnExport.setText("Export");
   m_jbtnExport.setBorderPainted(false);
   m_jbtnExport.addActionListener(new ActionHandler(this));

   return m_jbtnExport;
	}
	private JButton getBackButton()
	{
		// Lazily built once, so repeated calls return the same button and listener.
		if (m_jbtnBack == null)
		{
			try
			{
				m_jbtnBack = new JButton();
				m_jbtnBack.setName("back_button");
				ImageIcon imageIcon = new ImageIcon("images/alerts/Film5.gif");
				m_jbtnBack = new JButton("String",imageIcon);
				m_jbtnBack.setHorizontalTextPosition(SwingConstants.LEFT);
				m_jbtnBack.addActionListener(new ActionHandler(this));
				m_jbtnBack.setText("Back");
			}
			catch (Throwable ivjExc)
			{
			}
		}
		return m_jbtnBack;
	}

	private JButton getNextButton()
	{
		m_jbtnNext = new JButton();
		m_jbtnNext.setText("Next");
		m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
		m_jbtnNext.setName("m_jbtnNext");
		m_jbtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
		m_jbtnNext.setEnabled(true);
		m_jbtnNext.addActionListener(new ActionHandler(this));
		return m_jbtnNext;
	}

	private JButton getFinishButton()
	{
		m_jbtnFinish = new JButton();
		m_jbtnFinish.setName("m_jbtnFinish");
		m_jbtnFinish.setText("Finish");
		m_jbtnFinish.addActionListener(new ActionHandler(this));
		return m_jbtnFinish;
	}

	private JButton getCancelButton()
	{
		m_jbtnCancel = new JButton();
		m_jbtnCancel.setName("m_jbtnCancel");
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.addActionListener(new ActionHandler(this));
		return m_jbtnCancel;
	}

	private JButton getHelpButton()
	{
		m_jbtnHelp = new JButton();
		m_jbtnHelp.setName("m_jbtnHelp");
		m_jbtnHelp.setText("Help");
		// Uses its own listener rather than ActionHandler, so it is not part of the event-source
		// checks there.
		m_jbtnHelp.addActionListener( new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
							{
								CommonClass.showHelp();
							}
						});
		return m_jbtnHelp;

	}

	private JProgressBar getProgressBar()
	{
		progressBar = new JProgressBar();
		progressBar.setName("progressBar");
		return progressBar;
	}

	private JPanel getLeftPanel()
	{
		JPanel jpnlLeft = new JPanel();
		// The returned panel is empty. The real work is the side effects: availableTable, both
		// models and the row vectors are rebuilt, and the new table is added to m_scrollTable's
		// viewport, where it replaces any earlier view.
		tblProtection = getLtDataVector(selected_node,-1).getTable();
    	m_scrollTable.getViewport().add(tblProtection, null);
		return jpnlLeft;
	}
	/**
	 * Resets vecColumns, availableVector and boundHostsVector, so rows already bound are dropped
	 * on each call. Rows are Vectors of LorririaTableUserObject, since the renderer casts every cell
	 * to that type. The data source needs at least two rows, and its second row needs at least
	 * eleven cells.
	 */
	private JTableInformationDAO getLtDataVector(TreeNode selectedNode,int val)
	{
			// Only row 1 of the returned data vector is read below. Its cell 10 is the lookup key
			// for getTypeFromTree, and its cell 1 supplies the filler cells.
			JTableInformationDAO  dataSource = new CommonClass().createTable("","xmlfiles/Properties/StorageSystems/Clariion/EccProp-ClariionLUN.xml", new int [] {0,1}, new int [] {0});

		vecColumns = new Vector();
		availableVector = new Vector();
		boundHostsVector = new Vector();
		int j;
		Object[] isArray = null;
		vecColumns.add("Hosts");
		vecColumns.add("IP Address");
		vecColumns.add("OS type ");
		int l = 0;
		// Only i = 0 passes the check below, so each call builds at most one candidate row.
		for(int i=0;i < vecColumns.size();i++)
		{
			if( i < 1 )
			{
				Vector swVector =(Vector)dataSource.getDataVector().elementAt(1);
				Vector x = new Vector();
				LorririaTreeXMLDAO unmappedNode = null;
		    		LorririaTableUserObject sw = null;
		    		// Example for a source row of 12 cells: j runs 1..11 and adds cell 1 eleven
		    		// times. At j=1 the host object goes in at index 0. At j=3 the OS object goes
		    		// in at index 2. The result is 13 cells: host, blank, OS, then blanks, and
		    		// only the first three fit the three columns.
		    		for(j=1;j<swVector.size();j++)
		    		{
		    		   // The same node and cell are passed on every pass, so with an unchanged
		    		   // tree the result is the same each time, and x ends up either empty or
		    		   // fully built.
		    		   unmappedNode	 = getTypeFromTree(selectedNode,(LorririaTableUserObject)(swVector.elementAt(10)));
		    		  if(unmappedNode != null)
		    		  {
					  	// The same object is cleared and added on every pass, so all the filler
					  	// cells in x are one shared instance.
					  	LorririaTableUserObject lWwn = (LorririaTableUserObject)swVector.elementAt(1);

			    		lWwn.setDisplayString("");
			    		lWwn.setImageUrl("");
			    		x.add(lWwn);
			    		if(j==3)
			    		{
			    			LorririaTableUserObject osType = new LorririaTableUserObject();

			    			osType.setDisplayString("Windows 2000");

			    			if(unmappedNode != null)
			    				x.insertElementAt(osType, 2);
			    		}
			    		if(j==1)
			    		{
			    			LorririaTableUserObject hostName = new LorririaTableUserObject();

			    			hostName.setImageUrl("images/tree/seawinhost_open.gif");

			    			hostName.setDisplayString("182at184");
			    			if(unmappedNode != null)
			    				x.insertElementAt(hostName, 0);
			    		}
		    		   }
		    		}
		    		// Adds at most one row, so availableVector holds zero or one host after each
		    		// call.
		    		if(x.size() > 0)
		    		{
		    			if(unmappedNode != null)
		    			    availableVector.add(x);
		    		}
			}
		}

		// Both models share vecColumns. boundHostsVector was reset above, so the bound table
		// starts empty.
		availableModel = new LorririaAttributiveCellTableModel(availableVector,vecColumns);
		boundHostsModel = new LorririaAttributiveCellTableModel(boundHostsVector,vecColumns);
		availableTable = new LorririaMultiSpanCellTable(availableModel);
		availableTable.setBackground(Color.white);
		JTableHeader  theheader = availableTable.getTableHeader();
		ListSelectionModel rowSM = availableTable.getSelectionModel();
		theheader.setReorderingAllowed(true);
		// Selection changes here drive the enabling of the Add button.
		rowSM.addListSelectionListener(new SelectionListener());
		theheader.setUI(new TableHeaderUIImpl());
		
		JTableInformationDAO tmpTable = new JTableInformationDAO();
		tmpTable.setColumnVector(vecColumns);
		tmpTable.setDataVector(availableVector);
		tmpTable.setTable(availableTable);
		tmpTable.setTableModel(availableModel);

		// Uses the constructor taking val, with -1 from getLeftPanel, which only stores it in
		// columnColor.
		for(int i=0;i<vecColumns.size();i++)
		    availableTable.getColumnModel().getColumn(i).setCellRenderer(new BindHodtsCellRenderer(this,val));

		availableTable.revalidate();
		// Single selection, because the move methods act on the one index returned by
		// getSelectedRow.
		availableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		availableTable.setCellSelectionEnabled(false);
		availableTable.setRowSelectionAllowed(true);
		JTableHeader th2 = availableTable.getTableHeader();
		th2.setForeground(Color.white);
		theheader.setUI(new TableHeaderUIImpl());
		th2.setBackground(new Color(107,97,148));
		availableTable.setBorder(null);
		availableTable.setAutoscrolls(true);
		availableTable.setShowHorizontalLines(false);
		availableTable.setShowVerticalLines(false);
		CommonClass.calcColumnWidths( availableTable );
		return  tmpTable;
	}

	/**
	 * Climbs two levels from selectedNode, which therefore needs a parent. Among that node's
	 * children it looks for one named "Unmapped LUNS" (case-insensitive) and returns it if it has
	 * at least one child. Otherwise it returns null. rowData only affects the console line. Every
	 * child must be an LorririaTreeXMLDAO for the casts to hold.
	 */
	private static LorririaTreeXMLDAO getTypeFromTree(TreeNode selectedNode, LorririaTableUserObject rowData)
	{
    	    LorririaTreeXMLDAO unmappedNode = null;
    	    // If selectedNode has a parent but no grandparent, this is null and the method returns
    	    // null. A missing parent throws instead.
    	    TreeNode parentNode	= selectedNode.getParent().getParent();
    	    if(parentNode != null)
    	    {
				for(Enumeration e = ((LorririaTreeXMLDAO) parentNode).children() ;e.hasMoreElements() ;) {
	    			// Written for every child visited, so after the loop it holds the last one.
	    			child_node = (LorririaTreeXMLDAO)e.nextElement();
	    			if ((child_node.getName().equalsIgnoreCase("Unmapped LUNS")))
					{
						for(Enumeration f = child_node.children() ;f.hasMoreElements() ;) {
							if ((((LorririaTreeXMLDAO)f.nextElement()).getName()).equalsIgnoreCase(rowData.getDisplayString())) {

							System.out.println("tyep--- Node is in type()"+rowData.getDisplayString());

							}
	    					// Assigned for each grandchild visited, whether or not its name
	    					// matches. This is why an "Unmapped LUNS" node with no children yields
	    					// null.
	    					unmappedNode = child_node;

							}
						}
	    			}
	    	}

    	   return unmappedNode;
	}

	private JComponent rightScroll()
	{
		// Uses the boundHostsModel from the most recent getLtDataVector call, so this must run
		// after getLeftPanel.
		boundHostsTable = new LorririaMultiSpanCellTable(boundHostsModel);
		JTableHeader th2 = boundHostsTable.getTableHeader();
		th2.setReorderingAllowed(true);
		ListSelectionModel rowSM = boundHostsTable.getSelectionModel();
		// Auto-resize is off, so calcColumnWidths sets the widths and the scroll pane's horizontal
		// bar handles any overflow.
		boundHostsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		boundHostsTable.getTableHeader().setResizingAllowed(false);
		rowSM.addListSelectionListener(new SelectionListener());
		boundHostsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		boundHostsTable.setCellSelectionEnabled(false);
		boundHostsTable.setRowSelectionAllowed(true);

		for(int i=0;i < boundHostsTable.getColumnModel().getColumnCount();i++) {
    	 	// The three-argument renderer keeps a reference to boundHostsVector and centres text.
    	 	boundHostsTable.getColumnModel().getColumn(i).setCellRenderer(new BindHodtsCellRenderer(this,boundHostsVector,2));
    	 }
    	CommonClass.calcColumnWidths( boundHostsTable );
	   	JTableHeader theheader = boundHostsTable.getTableHeader();
		theheader.setForeground(Color.white);
		theheader.setBackground(new Color(115,113,148));
		JScrollPane sc = new JScrollPane(boundHostsTable);
		sc.getHorizontalScrollBar().setBlockIncrement(40);
		TitledBorder titledBorder = BorderFactory.createTitledBorder("");
		sc.setBorder(titledBorder);
		return sc;
	}
	private JPanel getMainPanel()
	{
		m_jpnlMain = new JPanel();
		m_jpnlMain.setName("m_jpnlMain");
		layout = new Layouter(m_jpnlMain);
		JLabel m_jButton = new JLabel(new ImageIcon("images/alerts/BindHostsDesc.gif"));

		JPanel m_northPanel = new JPanel();
		m_northPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		m_northPanel.setBackground(Color.white);
		m_northPanel.add(getHeadLabel());
		m_northPanel.add(getPrintButton());
		Layouter northLayout = new Layouter(m_northPanel);
		// getHeadLabel makes a new label on each call, so this is a second heading label and not
		// the one added to the panel above.
		northLayout.add(getHeadLabel(), 10, 20, 600, 960, true, 0, 0, 0, 0, 0);
		northLayout.add(getLogoLabel(), 920, 250, 1000, 1050, true, 0, 0, 0, 0, 0);

		JPanel m_StoragePanel = new JPanel();
		Border titledBorder = BorderFactory.createTitledBorder("Storage Group");
		m_StoragePanel.setBorder(titledBorder);
		m_StoragePanel.setBackground(Color.white);
		layout.add(m_northPanel, 20, 20, 980, 150, true, 0, 0, 0, 0, 0);
		layout.add(getAvailHosts(), 40, 70, 430, 300, true, 0, 0, 0, 0, 0);
		layout.add(getLeftPanel());
		// Place the scroll pane that holds the available table. getLeftPanel has already put the
		// table into its viewport.
		layout.add(m_scrollTable, 40,  205, 400, 680, true, 0, 0, 0, 0, 0);
		layout.add(m_jButton, 40, 690, 950,770, true, 0, 0, 0, 0, 0);
		layout.add(getAddButton(), 420, 400, 545, 440, true, 0, 0, 0, 0, 0);	//(XINIT,YINIT,XFINAL,YFINAL ....
		layout.add(getRemoveButton(), 420, 450, 545, 490, true, 0, 0, 0, 0, 0); //(XINIT,YINIT,XFINAL,YFINAL ....
		layout.add(getBoundHosts(), 560, 70, 800, 300, true, 0, 0, 0, 0, 0);
		// The second call rebuilds the models, vectors and availableTable, and swaps the new table
		// into m_scrollTable. The objects from this call are the ones rightScroll and the move
		// methods use.
		layout.add(getLeftPanel());
		layout.add(rightScroll(), 560,  205, 955, 680, true, 0, 0, 0, 0, 0);
		layout.add(getTopPanel(), 20, 20, 980, 790, true, 0, 0, 0, 0, 0);
		// This second call replaces m_jbtnPrint, so ActionHandler's Print branch matches this
		// bottom-row button.
		layout.add(getPrintButton(),5, 830, 130, 880, true, 0, 0, 0, 0, 0);
		layout.add(getPreviewButton(),105, 830, 240, 880, true, 0, 0, 0, 0, 0);
		layout.add(getExportButton(),215, 830, 350, 880, true, 0, 0, 0, 0, 0);
		layout.add(getBackButton(), 490, 830, 595, 880, true, 0, 0, 0, 0, 0);
		layout.add(getNextButton(), 600, 830, 705, 880, true, 0, 0, 0, 0, 0);
		layout.add(getFinishButton(), 710, 830, 805, 880, true, 0, 0, 0, 0, 0);
		layout.add(getCancelButton(), 810, 830, 900, 880, true, 0, 0, 0, 0, 0);
		layout.add(getHelpButton(), 905, 830, 980, 880, true, 0, 0, 0, 0, 0);

		layout.add(getProgressBar(), 2, 960, 460,995, true, 0, 0, 0, 0, 0);

		layout.add(new LorririaLine(Color.gray, Color.gray, 3, 3, 3), 2, 950, 995, 952, true, 0, 0, 0, 0, 0);
		return m_jpnlMain;
	}
	private void initialize()

	{
		// Hiding rather than disposing keeps the static instance usable for createInstance.
		setDefaultCloseOperation(HIDE_ON_CLOSE); //hide
		this.setTitle("Storage Group Configuration Wiazard");
		Container contentPane = this.getContentPane();
		contentPane.add(getMainPanel());
	}
	protected void addDatatoBoundHosts()
	{
		// getSelectedRow gives -1 with no selection, and elementAt then throws. Add is only
		// enabled after SelectionListener sees a selected row.
		boundHostsVector.add(availableVector.elementAt(availableTable.getSelectedRow()));
		((LorririaAttributiveCellTableModel)boundHostsTable.getModel()).setDataVector(boundHostsVector,vecColumns);

    		// If setDataVector fires a structure change, JTable recreates its columns and the
    		// renderers set earlier are lost, so each column gets a new renderer here.
    		for(int i=0;i < vecColumns.size();i++)
		    boundHostsTable.getColumnModel().getColumn(i).setCellRenderer(new BindHodtsCellRenderer(this,boundHostsVector,2));

		  CommonClass.calcColumnWidths( boundHostsTable );

		// Takes the row at the model's last index off availableModel.
		availableModel.removeRow(availableModel.getRowCount()-1);
    	boundHostsTable.revalidate();
       m_jbtnAdd.setEnabled(false);

	}

	public void removeDatafromavailableHosts()
	{

			try
			{
				// Runs only while availableVector has rows. An unselected table gives -1 below,
				// which throws and is logged by the catch.
				if(boundHostsVector != null && availableVector.size() > 0)
				{

					int  selectedRow = availableTable.getSelectedRow();

					availableVector.removeElementAt(selectedRow);
					((LorririaAttributiveCellTableModel)availableTable.getModel()).setDataVector(availableVector,vecColumns);
					// Renderers are set again after setDataVector, as in addDatatoBoundHosts.
					for(int i=0;i < vecColumns.size();i++)
					availableTable.getColumnModel().getColumn(i).setCellRenderer(new BindHodtsCellRenderer(this,availableVector,2));
				   if(availableVector.isEmpty())
				   {
				  	 m_jbtnAdd.setEnabled(false);
				   }
					availableTable.revalidate();


				// Like addDatatoBoundHosts, this removes by the model's last index rather than by
				// selectedRow.
				availableModel.removeRow(availableModel.getRowCount()-1);


				m_jbtnRemove.setEnabled(false);

				}
		}


			catch(Exception e)
			{
				System.out.println("Error in removeDatafromZoneSet:"+e.getMessage());
			}
	}

	protected void addDatatoAvailableHosts()
	{

		// Reads the bound table's selection. ActionHandler calls this before
		// removeDatafromBoundHosts, while the selected row still exists in boundHostsVector.
		availableVector.add(boundHostsVector.elementAt(boundHostsTable.getSelectedRow()));

		((LorririaAttributiveCellTableModel)availableTable.getModel()).setDataVector(availableVector,vecColumns);

		for(int i=0;i < vecColumns.size();i++)
		    availableTable.getColumnModel().getColumn(i).setCellRenderer(new BindHodtsCellRenderer(this,availableVector,2));

		  // Widths are recalculated because the row set has changed.
		  CommonClass.calcColumnWidths( availableTable );

		availableTable.revalidate();
		availableModel.removeRow(availableModel.getRowCount()-1);
		 m_jbtnAdd.setEnabled(false);
	    //disabling the ADD button  because when u click on a row the button gets enabled

	}
	public void removeDatafromBoundHosts()
	{

			try
			{
				// Only when the bound list has rows. With no selection, removeElementAt(-1) throws
				// and the catch logs the message.
				if(boundHostsVector != null && boundHostsVector.size() > 0)
				{
					int  selectedRow = boundHostsTable.getSelectedRow();
					boundHostsVector.removeElementAt(selectedRow);

					((LorririaAttributiveCellTableModel)boundHostsTable.getModel()).setDataVector(boundHostsVector,vecColumns);

					for(int i=0;i < vecColumns.size();i++)
					    boundHostsTable.getColumnModel().getColumn(i).setCellRenderer(new BindHodtsCellRenderer(this,boundHostsVector,2));

				   if(boundHostsVector.isEmpty())
				   {
				  	m_jbtnRemove.setEnabled(false);
				   }
				   
				// Removes by the model's last index after the vector has already dropped
				// selectedRow.
				boundHostsModel.removeRow(boundHostsModel.getRowCount()-1);
				boundHostsTable.revalidate();
				m_jbtnRemove.setEnabled(false);

				}
			}


			catch(Exception e)
			{

				System.out.println("Error in removeDatafromZoneSet:"+e.getMessage());
			}

	}

   /**
    * Every cell value must be an LorririaTableUserObject. A failed cast is logged, and the component
    * is returned with whatever text and icon it had before.
    */
   static class BindHodtsCellRenderer extends JLabel	implements TableCellRenderer
  {
	Border 			noFocusBorder;
	int statusPosition;
	int iRowColor = 0;
	int columnColor = 0;
	Vector rowdatavector;
 	int iRow = 0;
 	private final EccStorageBindHosts owner;
 	
		public BindHodtsCellRenderer(EccStorageBindHosts adapter,int val)
		{
			super();
			owner = adapter;

			try
			{
				// The stored val. For the table built in getLtDataVector this is -1.
				this.columnColor = val;
				noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(null);
			}catch(Exception e)
			{
				System.out.println("Exception occured in renderer   : "+e.getMessage());

			}

		}
		public BindHodtsCellRenderer(EccStorageBindHosts adapter,Vector rowDataVector,int statusPosition)
		{
			super();
			owner = adapter;
			this.rowdatavector = rowDataVector;
			this.statusPosition = statusPosition;
			noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(noFocusBorder);
			// The empty border set on the line above is replaced here, so cells from this
			// constructor have no border.
			setBorder(null);
			setHorizontalAlignment(SwingConstants.CENTER);
		}
		public BindHodtsCellRenderer(EccStorageBindHosts adapter)
		{
			super();
			owner = adapter;
			noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(noFocusBorder);
		}
		public void setRowVector(Vector rowVector)
		{
			// Needs the constructor that takes a row vector. The other two leave rowdatavector
			// null, and this call would throw.
			rowdatavector.addElement(rowVector);
		}

		public Component getTableCellRendererComponent(JTable table,
											   Object value,
											   boolean isSelected,
											   boolean hasFocus,
											   int row,
											   int column)
		{
			try
			{

				Vector rowVector = (((LorririaAttributiveCellTableModel) table.getModel()).getDataVector()).elementAt(row);
				LorririaTableUserObject ob = (LorririaTableUserObject) value;

				setText(ob.getDisplayString());
				setBackground(ob.getRowColor());
				// One renderer instance paints many cells, so a null image URL leaves the icon
				// from the previous cell in place.
				if(ob.getImageUrl()!= null)
				{
				setIcon(new ImageIcon(ob.getImageUrl()));
				}
				setHorizontalAlignment(SwingConstants.CENTER);
				setToolTipText(ob.getDisplayString());

				// Selected cells get the purple background whether or not they have focus.
				// Unselected cells without focus get the row colour and black text. An unselected
				// cell with focus keeps the row colour set above and whatever foreground the
				// component last had.
				if (isSelected && hasFocus)
		    	{
		      		setBackground(new Color( 133,111, 245));
		      		setForeground(Color.black);
		    	}


			   // row color when unselected
			    if (!isSelected && !hasFocus)
			    {
			    	setBackground(ob.getRowColor());
			    	setForeground(Color.black);
			    }

			    // row color when selected
			    if (isSelected && !hasFocus)
			  {
      			setBackground(new Color( 133,111, 245));
      			setForeground(Color.black);
    			}
  }
				catch(Exception e)
				{
					System.out.println("Error in getTableCellRendererComponent"+e.getMessage());
				}
			  return this;
			}

		protected void setValue(Object value)
		{
			// Maps null to empty text and anything else to its toString.
			setText((value == null) ? "" : value.toString());
		}
	}

class SelectionListener implements ListSelectionListener
{


public void valueChanged(ListSelectionEvent e)
	{
		// Only enables the buttons. Disabling is left to the move methods, so a button stays
		// enabled until one of them runs.
		if(availableTable.getSelectedRowCount() > 0)
		{
			m_jbtnAdd.setEnabled(true);
		}
		 if(boundHostsTable.getSelectedRowCount() > 0)
		{
			m_jbtnRemove.setEnabled(true);
		}
	}
}

  class ActionHandler implements ActionListener, Printable
  {

        protected JDialog parent;

        public ActionHandler(JDialog parent) {
            this.parent = parent;
        }

	public void actionPerformed(ActionEvent event)
	{
		// Add and Remove form one if/else chain. The later tests are separate ifs, but each button
		// is a distinct source, so one click matches one branch.
		if(event.getSource()==m_jbtnAdd)
		{
			addDatatoBoundHosts();

		}



		else if(event.getSource()==m_jbtnRemove)
		{
			// Order matters: the row is copied back using the bound table's current selection
			// before removeDatafromBoundHosts removes that row from boundHostsVector.
			addDatatoAvailableHosts();
			removeDatafromBoundHosts();
		}

		if(event.getSource()== m_jbtnCancel)
		{
			// Clearing the static instance makes the next createInstance build a fresh dialog with
			// freshly built tables.
			m_storageBindHosts = null;
			setVisible(false);

		}
		if(event.getSource()== m_jbtnBack)
		{
			setVisible(false);
			hide();
			// Back returns to the add-LUNs step for the same node, placed at (100,100) with size
			// 780x550.
			EccStorageAddLuns addlunObj = EccStorageAddLuns.createInstance(  main_frame,selectedNodeName, selected_node);
			addlunObj.setLocation(100,100);
			addlunObj.setSize(780,550);
			addlunObj.setVisible(true);
		}
		if(event.getSource()== m_jbtnNext)
		{
			setVisible(false);
			hide();
			// Next opens the configuration step with the same position and size as Back uses.
			EccStorageConfiguration configObj = EccStorageConfiguration.createInstance(  main_frame,selectedNodeName, selected_node);
			configObj.setLocation(100,100);
			configObj.setSize(780,550);
			configObj.setVisible(true);
		}
		if(event.getSource()== m_jbtnFinish)
		{
			setVisible(false);
			hide();
			// Finish opens the same configuration step as Next, in the same way.
			EccStorageConfiguration configObj = EccStorageConfiguration.createInstance(  main_frame,selectedNodeName, selected_node);
			configObj.setLocation(100,100);
			configObj.setSize(780,550);
			configObj.setVisible(true);

		}


		 else if(event.getSource() == m_jbtnPrint)
     {
        // Prints the whole dialog through the utility, not through this handler's print method.
        EccPrintUtilities.printComponent(EccStorageBindHosts.this);

     }
       else if(event.getSource() == m_jbtnPreview)
     {
        // Passes this handler, which implements Printable, so the preview paints the dialog
        // through print below.
        EccPrintPreview preview = new EccPrintPreview(this);


     }
     else if(event.getSource() == m_jbtnExport)
     {
         // Like Preview, hands this Printable to the export dialog.
         EccPrintExport export = new EccPrintExport(this);


     }



	}
	 public int print(Graphics g, PageFormat pageFormat, int pageIndex)
            throws PrinterException
   {
        // Only page 0 exists. Any pageIndex of 1 or more ends the job.
        if (pageIndex >= 1)
       {
            return Printable.NO_SUCH_PAGE;
            }
        Graphics2D g2d = (Graphics2D)g;
        // g2d is the same object as g, so the shift to the printable area's origin also applies to
        // the paint call below, which draws the whole dialog.
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        EccStorageBindHosts.this.paint(g);
        return Printable.PAGE_EXISTS;
       }

}

}

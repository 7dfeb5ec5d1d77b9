/*
 * Builds and shows a small dialog listing the storage connected to one host, as a one-column table
 * read from the main frame's tree. The constructor runs createTable first. createTable looks among
 * the tree root's children for the Storage Systems node, takes the first array under its Symmetrix
 * Arrays child and wraps that array in a one-row table model. jbInit then places the scroll pane
 * and buttons with absolute bounds and puts that table in the viewport. Print, Preview and Export
 * all act on the scroll pane, and Cancel disposes the dialog through a separate adapter class. If
 * building fails, the dialog is disposed and an error message is shown instead.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class EccHostDevicesStorageDlg extends JDialog  {
	
	/**
	 * Column names and rows for the table model; createTable rebuilds both from scratch.
	 */
	Vector m_vecColumnData = null;
	Vector m_vecRowData =null;
	LorririaAttributiveCellTableModel m_lorririaAttributiveCellTableModel =null;
	/**
	 * Holds the cell object of the last row createTable built, which with one row is the single
	 * Storage cell.
	 */
	LorririaTableUserObject m_lorririaTableUserObject = null;
	JPanel m_jpnlCenter = new JPanel();
	JButton m_jbtnPrint = new JButton();
	JButton m_jbtnPreview = new JButton();
	JButton m_jbtnExport = new JButton();
	JButton m_jbtnCancel = new JButton();
	JButton m_jbtnRelation = new JButton();
	JButton m_jbtnHelp = new JButton();
	/**
	 * Placeholder until createTable replaces it with the multi-span table; jbInit must run after
	 * createTable so the viewport gets the replacement and not this empty table.
	 */
	JTable m_jtblDeviceTable = new JTable();
	public EccHostDevicesStorageDlg(String host_name) {
          super(EcsMainFrame.getMainFrame());
	  try {
		// createTable comes first because it reassigns m_jtblDeviceTable, which jbInit then adds
		// to the viewport.
		createTable();
                jbInit();
		// Set after jbInit, which blanks the title, so this is the text that stays.
		this.setTitle("Sorage connected to Host-"+host_name);
            setSize(520, 200);
            setLocation(100, 100);
	  	// Made visible only after size and position are set, so the dialog first appears at 520 by
	  	// 200, placed at (100, 100).
	  	setVisible(true);
           }
          catch (Exception ex) {
            // Any failure while building ends here, for example a tree without the expected
            // Storage Systems or Symmetrix Arrays nodes. The half-built dialog is disposed and the
            // user gets a message instead.
            ex.printStackTrace();
            dispose();
            JOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "Storage connected to Host-"+host_name+" could not be shown.");
           }
        }
        /**
         * Declared after the constructor, but as a field initializer it is created before the
         * constructor body runs, so jbInit and the button handlers never see it null.
         */
        JScrollPane m_jscrlTablePane = new JScrollPane();
	private void jbInit() throws Exception {
          // With a null layout, every child is placed only by the setBounds calls below.
          getContentPane().setLayout(null);
          setJMenuBar(null);
          this.setTitle(" ");
          m_jtblDeviceTable.setBounds(new Rectangle(143, 259, 406, 131));
          m_jscrlTablePane.setBorder(BorderFactory.createEmptyBorder());
          m_jscrlTablePane.setBounds(new Rectangle(13, 18, 458, 82));
          m_jpnlCenter.setBounds(new Rectangle(0, 102, 510, 73));
          m_jpnlCenter.setLayout(null);
          
          m_jbtnPrint.setText("Print");
          m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
          m_jbtnPrint.setBorderPainted(false);
		  m_jbtnPrint.setBounds(new Rectangle(5, 22, 89, 25));
		  // Anonymous subclass with no component; it overrides actionPerformed to print the scroll
		  // pane directly, so the base class's Preview/Export dispatch and its print method play
		  // no part for this button.
		  m_jbtnPrint.addActionListener ( new PrintActionHandler() {
				public void actionPerformed( ActionEvent ae ) {
					
					EccPrintUtilities.printComponent(EccHostDevicesStorageDlg.this.m_jscrlTablePane);
					
				}
			} );
		  
	  	  m_jbtnPreview.setBounds(new Rectangle(74, 23, 101, 25));
          m_jbtnPreview.setText("Preview");
          m_jbtnPreview.setIcon( new ImageIcon( "images/menu/cc_ppreview.gif" ) );
          m_jbtnPreview.setText( "Preview" );
          m_jbtnPreview.setBorderPainted(false);
          // The base handler picks preview because a button's action command defaults to its text,
          // Preview; changing that text would stop this button from reacting.
          m_jbtnPreview.addActionListener (new PrintActionHandler(m_jscrlTablePane));
          m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
          m_jbtnExport.setText("Export");
          m_jbtnExport.setBorderPainted(false);
          m_jbtnExport.setBounds(new Rectangle(160, 24, 94, 24));
          // Overrides actionPerformed so Export runs whatever the button text is, passing this
          // handler, which draws the scroll pane, as the Printable.
          m_jbtnExport.addActionListener ( new PrintActionHandler(m_jscrlTablePane) {
		  	public void actionPerformed( ActionEvent ae ) {
		  		EccPrintExport pExport = new EccPrintExport(this);
		  	} 
		  } );
          m_jbtnCancel.setBounds(new Rectangle(257, 23, 73, 25));
          m_jbtnCancel.setText("Cancel");
          m_jbtnCancel.addActionListener(new EccHostDevicesStorage_m_jbtnCancel_actionAdapter(this));
          m_jbtnRelation.setBounds(new Rectangle(335, 23, 93, 25));
          // Disabled and given no listener, so it does nothing.
          m_jbtnRelation.setEnabled(false);
          m_jbtnRelation.setText("Relationship");
          m_jbtnHelp.setBounds(new Rectangle(432, 22, 60, 25));
          m_jbtnHelp.setText(" Help");
          m_jbtnHelp.addActionListener ( new ActionListener() {
        	  public void actionPerformed( ActionEvent event ) {
        		  com.lorriria.ecs.client.common.CommonClass.showHelp();
        		  
        	  }
          }
          );
          getContentPane().add(m_jscrlTablePane, null);
          getContentPane().add(m_jpnlCenter, null);
          // Adds whatever m_jtblDeviceTable holds at this point, which is the table createTable
          // built.
          m_jscrlTablePane.getViewport().add(m_jtblDeviceTable, null);
          m_jpnlCenter.add(m_jbtnPreview, null);
          m_jpnlCenter.add(m_jbtnPrint, null);
          m_jpnlCenter.add(m_jbtnRelation, null);
          m_jpnlCenter.add(m_jbtnHelp, null);
          m_jpnlCenter.add(m_jbtnCancel, null);
          m_jpnlCenter.add(m_jbtnExport, null);
          
        }
       /**
        * Reads the tree and returns the finished table, also storing it in m_jtblDeviceTable
        * together with its model and data vectors.
        */
       public JTable createTable() {
        m_vecColumnData = new Vector();
        m_vecColumnData.clear();
        String strArray[] = {"Storage"};
        // The single column is named Storage followed by a long run of spaces; that padding is
        // part of the name the model and header receive.
        for (int j = 0; j < strArray.length; j++) m_vecColumnData.add(strArray[j]+"                                                                                                                         ");
	
		m_vecRowData = new Vector();
		m_vecRowData.clear();
                
		LorririaTreeXMLDAO lorririaTreeXMLDAO =null;
		LorririaTreeXMLDAO lorririaTreeXMLDAO1 = null;
		Enumeration enumHost = null;
		EcsMainFrame.getMainFrame();
		// Starts from the children of the main frame's tree-table root, so the root must be a
		// LorririaTreeXMLDAO for this cast to succeed.
		Enumeration enumFromRoot = ((LorririaTreeXMLDAO) EcsMainFrame.treeTable.getTree().getModel().getRoot()).children();
		while(enumFromRoot.hasMoreElements()) {
		  // Look for the Storage Systems node among the root's children
		  LorririaTreeXMLDAO componentNode = (LorririaTreeXMLDAO) enumFromRoot.nextElement();
		  
		  // Top-level names are trimmed before this comparison, but the Symmetrix Arrays check
		  // below compares the untrimmed string.
		  if(componentNode.toString().trim().equals("Storage Systems")) {
			 Enumeration enumHostchild = componentNode.children();
			 while(enumHostchild.hasMoreElements()) {
		  		lorririaTreeXMLDAO1 = (LorririaTreeXMLDAO) enumHostchild.nextElement();
		  		// If several children match, each match overwrites enumHost, so the last one wins.
		  		if(lorririaTreeXMLDAO1.toString().equals("Symmetrix Arrays")) {
					enumHost= lorririaTreeXMLDAO1.children();
		  		}
			}
			// Use the first Symmetrix array
			lorririaTreeXMLDAO = (LorririaTreeXMLDAO) enumHost.nextElement();
			// Stops at the first Storage Systems node. If there is none, lorririaTreeXMLDAO stays
			// null, the row code below throws, and the constructor's catch handles it.
			break;
		  }
		}
                
			// Runs exactly once, so the model gets one row holding one cell: the array's display
			// string with the Symmetrix icon.
			for(int i = 0; i<1; i++) {
			        Vector vecs = new Vector();
			 		 m_lorririaTableUserObject = new LorririaTableUserObject();
                    m_lorririaTableUserObject.setDisplayString(lorririaTreeXMLDAO.toString());
					m_lorririaTableUserObject.setImageUrl("images/devices/cc_symm.gif");
                	 	vecs.add(m_lorririaTableUserObject);
                	m_vecRowData.add(vecs);
                }
			
	m_lorririaAttributiveCellTableModel =new LorririaAttributiveCellTableModel(m_vecRowData,m_vecColumnData);
		m_jtblDeviceTable = new LorririaMultiSpanCellTable(m_lorririaAttributiveCellTableModel);
		// Each column gets its own EccConfigCellRenderer; with one column, only the Storage column
		// gets one.
		for(int i=0; i<m_vecColumnData.size(); i++) {
			m_jtblDeviceTable.getColumnModel()
			.getColumn(i)
			.setCellRenderer(new EccConfigCellRenderer());
		}
		m_jtblDeviceTable.setShowHorizontalLines(true);
		m_jtblDeviceTable.setShowVerticalLines(true);
		// Turns off both row and column selection, so the cell is never drawn as selected.
		m_jtblDeviceTable.setCellSelectionEnabled(false);
		JTableHeader header = m_jtblDeviceTable.getTableHeader();
		header.setBackground(new Color(98,116,160));
		header.setForeground(Color.white);
		CommonClass ccClass = new CommonClass();
		// Widths are computed last, once the model, renderers and header colors are in place.
		ccClass.calcColumnWidths(m_jtblDeviceTable);
		return m_jtblDeviceTable;
	   }
           /**
            * Reached through EccHostDevicesStorage_m_jbtnCancel_actionAdapter when Cancel is
            * pressed; closes and releases the dialog.
            */
           void m_jbtnCancel_actionPerformed(ActionEvent e) {
  		  this.dispose();
    	}
}

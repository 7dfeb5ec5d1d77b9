/*
 * Builds a Swing task-detail panel: a caption strip, three rows of labels and radio buttons, a
 * scrolling review table of pending actions, a status label and a disabled text area. The
 * constructor first calls jbInit to create and place every component with GridBagLayout. It then
 * calls createReviewTable, which fills the table model and puts the finished table into the scroll
 * pane's viewport. Any exception from either step is only printed, so a failure leaves the panel
 * partly built but still constructed.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

public class EccStorageProvisionPanel extends JPanel {
	LorririaAttributiveCellTableModel m_lorririaAttributiveCellTableModel=null;
	Vector m_vecColumn=null;
	Vector m_vecRowData=null;
	/**
	 * Scratch holder reused for every cell in createReviewTable; after that call it still points
	 * at the last row's creation-date cell.
	 */
	LorririaTableUserObject m_lorririaTableUserObject=null;
    JPanel m_jpnlTop = new JPanel();
    JLabel m_jlblCaption = new JLabel();
    JLabel m_jlblTaskList = new JLabel();
 
 
    JLabel m_jlblTaskName = new JLabel();
    JLabel m_jlblOperation = new JLabel();
    JLabel m_jlblTable = new JLabel();
    JRadioButton m_jradDetails = new JRadioButton();
    JRadioButton m_jradCommands = new JRadioButton();
    JPanel m_jpnlCenter = new JPanel();
    JScrollPane m_jscrlReviewPane = new JScrollPane();
	/**
	 * Stays null until createReviewTable runs, so jbInit cannot use it for anything but a
	 * placeholder.
	 */
	LorririaMultiSpanCellTable m_ReviewLorririaMultiSpanCellTable=null;
    JPanel m_jpnltextArea = new JPanel();
    GridBagLayout m_gbLayoutCneterPanel = new GridBagLayout();
    GridBagLayout m_gbLayoutMainPanel = new GridBagLayout();
    GridBagLayout m_gbLayoutTablePanel = new GridBagLayout();
    ButtonGroup m_btnGroup = new ButtonGroup();
    JTextArea m_jtxtareaEmpty = new JTextArea();
    JLabel m_jlblStatus = new JLabel();
    /**
     * jbInit must run before createReviewTable, because the table is placed into
     * m_jscrlReviewPane, which jbInit has already added to the layout; the method's return value
     * is ignored here.
     */
    public EccStorageProvisionPanel() {
        try {
        	 jbInit();
     		
     		createReviewTable();
             setVisible(true);
             setSize(500,300);

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets up the look of every component and adds them all to this panel's grid, nesting the
     * caption in m_jpnlTop, the scroll pane in m_jpnlCenter and the text area in m_jpnltextArea.
     */
    private void jbInit() throws Exception {
   
        setLayout(m_gbLayoutMainPanel);
        m_jpnlCenter.setName("TablePanel");
        m_jpnlCenter.setBorder(null);
        m_jpnlTop.setLayout(m_gbLayoutTablePanel);
        m_jlblCaption.setBackground(new Color(151, 255, 177));
        m_jlblCaption.setFont(new java.awt.Font("Arial", 1, 12));
        m_jlblCaption.setOpaque(true);
        m_jlblCaption.setHorizontalAlignment(SwingConstants.CENTER);
        m_jlblCaption.setHorizontalTextPosition(SwingConstants.CENTER);
        m_jlblCaption.setText("Task Detail");
        this.setBackground( CommonClass.getBackgroundColor());
        this.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
        this.setForeground( Color.black);
        m_jlblTaskList.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
        m_jlblTaskList.setText("");
        m_jlblTaskName.setText("");
        m_jlblOperation.setText("");
        m_jlblTable.setText("Select a row in table to see");
        m_jradDetails.setBorder(BorderFactory.createRaisedBevelBorder());
        m_jradDetails.setOpaque(false);
        m_jradDetails.setSelected(true);
        m_jradDetails.setText("Action's Details");
        m_jradCommands.setBorder(BorderFactory.createRaisedBevelBorder());
        m_jradCommands.setOpaque(false);
        m_jradCommands.setText("Action's Commands");
        m_jtxtareaEmpty.setBorder(BorderFactory.createLineBorder(Color.black));
        m_jtxtareaEmpty.setOpaque(false);
        m_jtxtareaEmpty.setText("");
        // Explicit bounds are required because m_jpnltextArea uses a null layout; without them the
        // text area would have zero size and not show.
        m_jtxtareaEmpty.setBounds(new Rectangle(2, 4, 550, 52));
        m_jtxtareaEmpty.setEnabled(false);
        m_jtxtareaEmpty.setAutoscrolls(true);
        m_jlblStatus.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
        m_jlblStatus.setText(" Status");
        m_jpnlCenter.setOpaque(false);
        m_jpnltextArea.setOpaque(false);
        m_jpnlTop.setBackground(new Color(151, 255, 177));
        m_jpnlTop.setOpaque(false);
        m_jscrlReviewPane.setOpaque(true);
        // Grouping makes the two radio buttons mutually exclusive; Details starts selected from
        // the setSelected call above.
        m_btnGroup.add(m_jradDetails);
        m_btnGroup.add(m_jradCommands);
        m_jpnlCenter.setLayout(m_gbLayoutCneterPanel);
        m_jpnltextArea.setLayout(null);
        // Grid rows are: 0 caption spanning three columns, 1 three labels, 2 table hint plus the
        // two radio buttons, 3 the table panel, 4 status, 5 text area; the cell comes from gridy,
        // not from the order of add calls.
        this.add(m_jpnlTop,      new GridBagConstraints(0, 0, 3, 1, 1.0, 0.2, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(30, 0, 0, 0), 0, 0));
        m_jpnlTop.add(m_jlblCaption,        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(m_jlblTaskList,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(9, 5, 0, 0), 0, 0));
        
        this.add(m_jlblTaskName,     new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(7, 40, 0, 0), 0, 0));
        this.add(m_jlblOperation,         new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 50, 0, 0), 0, 0));
        this.add(m_jlblTable,    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(21, 5, 0, 0), 0, 0));
        this.add(m_jradDetails,           new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 0, 0), 0, 0));
        this.add(m_jradCommands,             new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(19, 50, 0, 0), 0, 0));
       
      
        // The table panel and the text-area panel both have weighty 1.0 and the top strip 0.2, so
        // spare height is split among those three rows, while the label rows keep their preferred
        // height.
        this.add(m_jpnlCenter,        new GridBagConstraints(0, 3, 3, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(32, 5, 0, 13), 0, 0));
        m_jpnlCenter.add(m_jscrlReviewPane,               new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 12, 22), 0, 0));
        this.add(m_jpnltextArea,           new GridBagConstraints(0, 5, 3, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 8, 10), 0, 0));
        m_jpnltextArea.add(m_jtxtareaEmpty,         null);
        this.add(m_jlblStatus,     new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // The view added here is still null; the real table replaces it when createReviewTable
        // adds it to the same viewport.
        m_jscrlReviewPane.getViewport().add(m_ReviewLorririaMultiSpanCellTable, null);
    }
 
   
	 /**
	  * Builds six column titles and six rows of LorririaTableUserObject cells, wraps them in the
	  * attributive model, configures the multi-span table and attaches it to the scroll pane; the
	  * table is both stored in the field and returned.
	  */
	 public JTable createReviewTable()
	    {
	    	m_vecColumn=new Vector();
	    	m_vecColumn.add("Order");
	    	m_vecColumn.add("Action");
	    	m_vecColumn.add("Status");
	    	m_vecColumn.add("Start Date");
	    	m_vecColumn.add("End Date");
	    	m_vecColumn.add("Creation Date");
	    	
	    	m_vecRowData = new Vector();

    		// 生成要显示的详细信望
    		String[] namesActions = { "Map Device", "Map Device", "Map Device", "Map Device ","Map Device"
       ,"Map Device ", "Port mapping Session ", "Granting Masking Privileges  " };
    		
    		// The bound of 6 must not exceed the length of namesActions (8 entries), or
    		// namesActions[i] throws ArrayIndexOutOfBoundsException.
    		for (int i=0;i< 6;i++){
    			Vector vecRow = new Vector();
    			m_lorririaTableUserObject=new LorririaTableUserObject();
    			// Order is one-based: for i = 0 the cell shows "1", for i = 5 it shows "6".
    			m_lorririaTableUserObject.setDisplayString( String.valueOf(i+1));
    		    vecRow.add(m_lorririaTableUserObject);
    		    m_lorririaTableUserObject=new LorririaTableUserObject();
    		    m_lorririaTableUserObject.setDisplayString(namesActions[i]);
    		    vecRow.add(m_lorririaTableUserObject);
    		    m_lorririaTableUserObject=new LorririaTableUserObject();
    		    m_lorririaTableUserObject.setDisplayString("Pending");
    		    vecRow.add(m_lorririaTableUserObject);
    		    m_lorririaTableUserObject=new LorririaTableUserObject();
    		    m_lorririaTableUserObject.setDisplayString("");
    		    vecRow.add(m_lorririaTableUserObject);
    		    m_lorririaTableUserObject=new LorririaTableUserObject();
    		    m_lorririaTableUserObject.setDisplayString("");
    		    vecRow.add(m_lorririaTableUserObject);
    		    
    		    m_lorririaTableUserObject=new LorririaTableUserObject();
    		    // Each row calls new Date() on its own, so creation times are taken when the table
    		    // is built and formatted by Date.toString in the default time zone.
    		    m_lorririaTableUserObject.setDisplayString(new Date().toString());
    		    vecRow.add(m_lorririaTableUserObject);
    		  
    			m_vecRowData.add(vecRow);
    		}
    		
    		
  			// Each row vector holds exactly six cells, matching the six column names; a row of a
  			// different length would no longer line up with the columns.
  			m_lorririaAttributiveCellTableModel=new LorririaAttributiveCellTableModel( m_vecRowData,
  					 m_vecColumn);

				m_ReviewLorririaMultiSpanCellTable = new LorririaMultiSpanCellTable( m_lorririaAttributiveCellTableModel);
 
			
				// Runs once per column, six times here, so every column uses the same renderer
				// class, each with its own instance.
				for (int col=0; col < m_vecColumn.size() ; col++) {
					m_ReviewLorririaMultiSpanCellTable.getColumnModel().getColumn(col).setCellRenderer(new ConfigCellRenderer());
			   }
				
				m_ReviewLorririaMultiSpanCellTable.setShowHorizontalLines(false);
				m_ReviewLorririaMultiSpanCellTable.setShowVerticalLines(false);
				// With cell selection on, a click selects a single cell rather than a whole row.
				m_ReviewLorririaMultiSpanCellTable.setCellSelectionEnabled(true);
				
	    	    JTableHeader header= m_ReviewLorririaMultiSpanCellTable.getTableHeader();
				header.setBackground(new Color(98, 116, 160));
				header.setForeground(Color.white);
			//	 设置列尺寸
				CommonClass commonclass=new CommonClass();
				// Called only after the model, renderers and header are set on the table.
				commonclass.calcColumnWidths( m_ReviewLorririaMultiSpanCellTable);
				m_jscrlReviewPane.setBorder(BorderFactory.createEmptyBorder());
				// JViewport.add sets the table as the scroll pane's view, replacing the null view
				// added in jbInit.
				m_jscrlReviewPane.getViewport().add(m_ReviewLorririaMultiSpanCellTable);
				m_ReviewLorririaMultiSpanCellTable.setBorder(BorderFactory.createEmptyBorder());
				
			    return m_ReviewLorririaMultiSpanCellTable;
	    }
}

/*
 * Builds a Swing panel that lists the steps of an agent action as a six-column table, with a
 * caption, two radio buttons and a status text area around it. The constructor lays out the fixed
 * components first and then calls createDisplayTable. That method reads the chosen action and the
 * agent list from EccAgents, turns them into step names in m_vecSelectedrowData, and wraps each
 * step in a row of LorririaTableUserObject cells. Those rows feed a
 * LorririaAttributiveCellTableModel and a LorririaMultiSpanCellTable whose columns all use
 * EccAgentsPanelCellRenderer, and the table is then placed in the scroll pane's viewport.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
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

public class EccAgentsPanel extends JPanel{
    /**
     * Built from m_vecRowData and m_vecColumnData each time createDisplayTable runs; the table
     * shown reads its cells from it.
     */
    LorririaAttributiveCellTableModel m_lorririaAttributiveCellTableModel = null;
    Vector m_vecColumnData = null;
    Vector m_vecRowData = null;
    /**
     * Scratch reference reassigned for every cell in createDisplayTable; after a non-empty loop it
     * holds only the last cell made, the Message cell of the last row.
     */
    LorririaTableUserObject m_lorririaTableUserObject = null;
    JPanel m_jpnlTop = new JPanel();
    JLabel m_jlblCaption = new JLabel();
    JLabel m_jlblTaskList = new JLabel();
    JLabel m_jlblTaskName = new JLabel();
    JLabel m_jlblOperation = new JLabel();
    JLabel m_jlblTable = new JLabel();
    JRadioButton m_jradDetails = new JRadioButton();
    JRadioButton m_jradCommands = new JRadioButton();
    JPanel m_jpnlCenter = new JPanel();
    JScrollPane m_jscrlReviewScrollPane = new JScrollPane();
    /**
     * Stays null until createDisplayTable assigns it, which the constructor does only after jbInit
     * has finished.
     */
    LorririaMultiSpanCellTable m_ReviewLorririaMultiSpanCellTable = null;
    JPanel m_jpnlTextArea = new JPanel();
    GridBagLayout m_gbLayoutPnlCenter = new GridBagLayout();
    GridBagLayout m_gbLayoutMain = new GridBagLayout();
    GridBagLayout m_gbLayoutPnlTop = new GridBagLayout();
    ButtonGroup m_gp = new ButtonGroup();
    JTextArea m_jtxtareaStatus = new JTextArea();
    JLabel m_jlblStatus = new JLabel();
    /**
     * Replaced by EccAgents.getAgentsVector() on each createDisplayTable call; the toString value
     * of each entry becomes a step name for the Install action.
     */
    public Vector m_vecAgents=new Vector();
    /**
     * Step names, one per table row, in display order. Rows are only appended and never cleared
     * here, so a second createDisplayTable call adds its steps after those of the first.
     */
    public Vector m_vecSelectedrowData=new Vector();
    /**
     * jbInit must run before createDisplayTable, because the latter puts the table into the scroll
     * pane that jbInit has already placed in the layout. Any exception from either is printed and
     * the constructor still returns a panel, possibly without its table.
     */
    public EccAgentsPanel() {
        try {
            jbInit();
            createDisplayTable();
            setVisible(true);
            setSize(500, 300);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(m_gbLayoutMain);
        m_jpnlCenter.setName("TablePanel");
        m_jpnlCenter.setBorder(null);
        m_jpnlTop.setLayout(m_gbLayoutPnlTop);
        m_jlblCaption.setBackground(new Color(0x97FFB1));
        m_jlblCaption.setFont(new Font("Arial", Font.BOLD, 12));
        m_jlblCaption.setOpaque(true);
        m_jlblCaption.setHorizontalAlignment(SwingConstants.CENTER);
        m_jlblCaption.setHorizontalTextPosition(SwingConstants.CENTER);
        m_jlblCaption.setText("Task Detail");
        this.setBackground(CommonClass.getBackgroundColor());
        this.setFont(new Font("Arial", Font.BOLD, 12));
        this.setForeground(Color.black);
        m_jlblTaskList.setFont(new Font("Arial", Font.BOLD, 12));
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
        m_jtxtareaStatus.setBorder(BorderFactory.createLineBorder(Color.black));
        m_jtxtareaStatus.setOpaque(false);
        m_jtxtareaStatus.setText("");
        // These absolute bounds take effect only because m_jpnlTextArea has a null layout, set
        // further down; under a layout manager they would be overridden.
        m_jtxtareaStatus.setBounds(new Rectangle(2, 4, 550, 52));                                                                           
        m_jtxtareaStatus.setEnabled(false);
        m_jtxtareaStatus.setAutoscrolls(true);
        m_jlblStatus.setFont(new Font("Arial", Font.BOLD, 12));
        m_jlblStatus.setText(" Status");
        m_jpnlCenter.setOpaque(false);
        m_jpnlTextArea.setOpaque(false);
        m_jpnlTop.setBackground(new Color(0x97FFB1));
        m_jpnlTop.setOpaque(false);
        m_jscrlReviewScrollPane.setOpaque(true);
        // Grouping makes the two radio buttons mutually exclusive, with Details selected at start;
        // no listener is attached here, so switching between them changes nothing in this class.
        m_gp.add(m_jradDetails);
        m_gp.add(m_jradCommands);
        m_jpnlCenter.setLayout(m_gbLayoutPnlCenter);
        						m_jpnlTextArea.setLayout(null);
        // Main grid: row 0 is the caption strip across all three columns, row 1 holds three empty
        // labels, row 2 the hint label and the two radio buttons, row 3 the table, row 4 the
        // Status label and row 5 the status text area. Extra height is shared by weighty, 0.2 for
        // the caption strip against 1.0 each for the table and text area rows.
        this.add(m_jpnlTop, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.2, 
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.BOTH,
                                                   new Insets(30, 0, 0, 0), 0,
                                                   0));
        m_jpnlTop.add(m_jlblCaption, new GridBagConstraints(0, 0, 1, 1, 1.0,
                                                            0.0,
                                                            GridBagConstraints.CENTER,
                                                            GridBagConstraints.BOTH,
                                                            new Insets(0, 0, 0,
                                                                       0), 0,
                                                            0));
        this.add(m_jlblTaskList, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.BOTH,
                                                        new Insets(9, 5, 0, 0),
                                                        0, 0));
        this.add(m_jlblTaskName, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.BOTH,
                                                        new Insets(7, 40, 0,
                                                                   0), 0, 0));
        this.add(m_jlblOperation, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                                         GridBagConstraints.WEST,
                                                         GridBagConstraints.HORIZONTAL,
                                                         new Insets(6, 50, 0,
                                                                    0), 0, 0));
        this.add(m_jlblTable, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                     GridBagConstraints.WEST,
                                                     GridBagConstraints.BOTH,
                                                     new Insets(21, 5, 0, 0),
                                                     0, 0));
        this.add(m_jradDetails, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                                       GridBagConstraints.CENTER,
                                                       GridBagConstraints.NONE,
                                                       new Insets(20, 0, 0, 0),
                                                       0, 0));
        this.add(m_jradCommands, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.BOTH,
                                                        new Insets(19, 50, 0,
                                                                   0), 0, 0));
        this.add(m_jpnlCenter, new GridBagConstraints(0, 3, 3, 1, 1.0, 1.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.BOTH,
                                                      new Insets(32, 5, 0, 13),
                                                      0, 0));
        m_jpnlCenter.add(m_jscrlReviewScrollPane,
                         new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.BOTH,
                                                new Insets(5, 0, 12, 22), 0,
                                                0));
         // Placed in row 5, below the Status label that is added next in row 4; grid position, not
         // the order of the add calls, decides where each piece shows.
         this.add(m_jpnlTextArea, new GridBagConstraints(0, 5, 3, 1, 1.0, 1.0, 
                                                         GridBagConstraints.CENTER,
						    GridBagConstraints.BOTH, new Insets(0, 5,8,10), 0, 0));
        m_jpnlTextArea.add(m_jtxtareaStatus, null);
        this.add(m_jlblStatus, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
						    GridBagConstraints.SOUTHWEST,
						    GridBagConstraints.NONE,
						    new Insets(0, 0, 0, 0),
						    0, 0));
        m_jscrlReviewScrollPane.getViewport().add(m_ReviewLorririaMultiSpanCellTable,
                                                  null);
    }

   public  JTable createDisplayTable() {
   // One timestamp is taken per call and written into both date columns of every row.
   Date now = new Date( );
  // The "EST" zone ID is used. The pattern uses 24-hour HH, so morning and evening times
  // differ.
  TimeZone est = TimeZone.getTimeZone("EST");
  SimpleDateFormat formatter =new SimpleDateFormat ("E MMM dd HH:mm:ss z yyyy");
  formatter.setTimeZone(est);
  String str_date = formatter.format(now);
   // Column order here must match the order in which cells are added to each row below: Order,
   // Action, Status, Start Date, End Date, Message.
   m_vecColumnData = new Vector();
   m_vecColumnData.add("Order");
   m_vecColumnData.add("Action");
   m_vecColumnData.add("Status");
   m_vecColumnData.add("Start Date");
   m_vecColumnData.add("End Date");
   m_vecColumnData.add("Message");
   m_vecRowData = new Vector();
   String strMenu=EccAgents.getAgentsAction();
   m_vecAgents = EccAgents.getAgentsVector();
   // A null action becomes an empty string so the equalsIgnoreCase checks below can run; it
   // matches no branch, so no steps are added.
   if(strMenu==null)
   {
   strMenu="";
   }
   // Install yields a disk-space step, then two steps per agent, then a start step. With agents A
   // and B the steps are the disk check, the check for A, A, the check for B, B and Start
   // Agent(s), six rows in all. Matching ignores case.
   if (strMenu.equalsIgnoreCase("Install..."))
   {
   m_vecSelectedrowData.add("Check Total Disk Space Needed For All Products");
   for(int i=0;i<m_vecAgents.size();i++){

   // j takes only 0 and 1, giving the prerequisite step first and the bare agent name second.
   for(int j=0;j<2;j++){
      if(j==0){
        m_vecSelectedrowData.add(("Checking Prerequisities for ").concat(m_vecAgents.get(i).toString()));
        
      }
      else{
       m_vecSelectedrowData.add(m_vecAgents.get(i).toString());
       
      }
   }
  }
   m_vecSelectedrowData.add("Start Agent(s)");
   }
   else if	(strMenu.equalsIgnoreCase("Start..."))
   {
    m_vecSelectedrowData.add("Start Agent(s)");
   }
   else if	(strMenu.equalsIgnoreCase("Stop..."))
   {
    m_vecSelectedrowData.add("Stop Agent(s)");	
   }
   // Each step becomes one row of six LorririaTableUserObject cells, each a new object, so no two
   // cells share state.
   for (int i = 0; i < m_vecSelectedrowData.size(); i++)
      {

         Vector vrow = new Vector();
         //Order
         m_lorririaTableUserObject=new LorririaTableUserObject();
         // The Order column is 1-based: the step at index 0 shows as 1.
         m_lorririaTableUserObject.setDisplayString((i+1)+"");
         vrow.add(m_lorririaTableUserObject);
        	//Action
		m_lorririaTableUserObject =new LorririaTableUserObject();
		m_lorririaTableUserObject.setDisplayString( m_vecSelectedrowData.get(i).toString());
		 vrow.add(m_lorririaTableUserObject);
		//Status
		 m_lorririaTableUserObject=new LorririaTableUserObject();
		 // Every step starts as Pending; nothing in this class changes it.
		 m_lorririaTableUserObject.setDisplayString("Pending");
		 vrow.add(m_lorririaTableUserObject);
		 //Start Date
		m_lorririaTableUserObject = new LorririaTableUserObject();
		m_lorririaTableUserObject.setDisplayString(str_date);
		vrow.add(m_lorririaTableUserObject);
		//End Date
		m_lorririaTableUserObject = new LorririaTableUserObject();
		m_lorririaTableUserObject.setDisplayString(str_date);
		vrow.add(m_lorririaTableUserObject);
		//Message
		m_lorririaTableUserObject = new LorririaTableUserObject();
		// The Message column repeats the step name from the Action column.
		m_lorririaTableUserObject.setDisplayString( m_vecSelectedrowData.get(i).toString());
		vrow.add(m_lorririaTableUserObject);
         
         m_vecRowData.add(vrow);
      }
      // The model takes the row vector and the column names as built above; each row has as many
      // cells as there are column names.
      m_lorririaAttributiveCellTableModel =
               new LorririaAttributiveCellTableModel(m_vecRowData,
                                                m_vecColumnData);
      m_ReviewLorririaMultiSpanCellTable =
               new LorririaMultiSpanCellTable(m_lorririaAttributiveCellTableModel);
   
      // One renderer serves every column and casts each cell to LorririaTableUserObject, so every
      // cell added above must be one.
      for (int i = 0; i < m_vecColumnData.size(); i++) {
      m_ReviewLorririaMultiSpanCellTable.getColumnModel().getColumn(i).setCellRenderer(new
         EccAgentsPanelCellRenderer());
      }
      m_ReviewLorririaMultiSpanCellTable.setShowHorizontalLines(false);
      m_ReviewLorririaMultiSpanCellTable.setShowVerticalLines(false);
      // Selection works per cell rather than per row, so the renderer's selected colour applies to
      // single cells.
      m_ReviewLorririaMultiSpanCellTable.setCellSelectionEnabled(true);

      JTableHeader h = m_ReviewLorririaMultiSpanCellTable.getTableHeader();
      h.setBackground(new Color(98, 116,160));
      h.setForeground(Color.white);
         new CommonClass().calcColumnWidths(m_ReviewLorririaMultiSpanCellTable);
      m_jscrlReviewScrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
      m_jscrlReviewScrollPane.getViewport().setBackground(CommonClass.getBackgroundColor());
      // Makes the table the viewport's view. The add in jbInit ran while the table field was still
      // null, so this call is the one that shows it.
      m_jscrlReviewScrollPane.getViewport().add(m_ReviewLorririaMultiSpanCellTable);
     m_ReviewLorririaMultiSpanCellTable.setBorder(javax.swing.BorderFactory.createEmptyBorder());
      // The same table is also kept in m_ReviewLorririaMultiSpanCellTable; callers get the
      // instance already placed in the scroll pane.
      return m_ReviewLorririaMultiSpanCellTable;
      }
    
}

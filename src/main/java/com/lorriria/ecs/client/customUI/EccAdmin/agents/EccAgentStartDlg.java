/*
 * A modal three-step wizard for starting inactive agents on one host, with a host card, an
 * agent-selection card and a review card held in a CardLayout. createTableRow builds the one-row
 * host table, using either the host named by EccAgents or the tree node passed in.
 * createAgentTable then starts a thread that, after a two-second pause, marks that row available
 * and ticked. createSelectionTableRow walks the main frame's tree for agents whose node shows the
 * stop-agent icon. Next and Back keep m_intPnlCount between 0 and 2 and rebuild tables as cards
 * are entered, and createReviewTable hands the ticked agent names to EccAgents before Finish opens
 * EccExecuteDlg. The host and agent tables share one header check button field, m_jbtnCheckImage,
 * whose action command decides whether a header click ticks or clears every row of column 0.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Most fields are Swing components and layouts that jbInit wires together once; the table fields
 * are replaced each time their create method runs, while the scroll panes that show them stay the
 * same objects.
 */
public class EccAgentStartDlg extends JDialog 
{
	/**
	 * Names of the agents ticked on the selection card; createReviewTable empties and refills this
	 * same Vector each time the review card is entered.
	 */
	Vector m_vecReview = new Vector();
	/**
	 * Model of the most recently built review table, replaced on every createReviewTable call.
	 */
	LorririaAttributiveCellTableModel m_StartLorririaAttributiveCellTableModel = null;
	/**
	 * Host table on the first card, replaced by every createAgentTable call; the check thread and
	 * the listeners read this field when they run, so they act on the newest table, not the one
	 * that existed when they were created.
	 */
	LorririaMultiSpanCellTable m_agentLorririaMultiSpanCellTable = null;
	/**
	 * Scratch cell object that createReviewTable reassigns for each cell of each row.
	 */
	LorririaTableUserObject m_LorririaTableUserObject = null;
	//holds reference for the panels. it is ust like an counter.
	private int m_intPnlCount = 0;	
	/**
	 * Column titles of the latest review table, rebuilt by createReviewTable.
	 */
	Vector m_vecColumn = null;
	/**
	 * Row vectors of the latest review table, rebuilt by createReviewTable.
	 */
	Vector m_vecRowData = null;
	/**
	 * Header button of column 0 shared by the host and agent tables; its action command, Eraser or
	 * Tick, decides whether the next header click ticks or clears all rows. Whichever create
	 * method ran last owns it, which is why the Next handler takes it back from the agent table's
	 * header.
	 */
	JButton m_jbtnCheckImage = null;
	JPanel m_jpnlMain = new JPanel();
	/**
	 * Holds the three cards in the order jbInit adds them (host, agent selection, review), which
	 * is the order next and previous step through.
	 */
	CardLayout m_cardLayout_Main = new CardLayout();
	JPanel m_jpnlAgent = new JPanel();
	JLabel m_jlblImage = new JLabel();
	JPanel m_jpnlImage = new JPanel();
	JPanel m_jpnlText = new JPanel();
	/**
	 * Placed once into m_jpnlTable by jbInit; createAgentTable swaps only the table inside its
	 * viewport.
	 */
	JScrollPane m_jscrlAgentPane = new JScrollPane();
	GridBagLayout m_gbLayoutMain = new GridBagLayout();
	GridBagLayout m_gbLayoutAgentImage = new GridBagLayout();
	JLabel m_jlblText = new JLabel();
	JPanel m_jpnlTable = new JPanel();
	GridBagLayout m_gbLayoutAgentTable = new GridBagLayout();
	GridBagLayout m_gbLayoutAgent = new GridBagLayout();
	BorderLayout m_bdrLayoutAgentText = new BorderLayout();
	JPanel m_jpnlButtons = new JPanel();
	JPanel m_jpnlBottom = new JPanel();
	JButton m_jbtnBack = new JButton();
	JButton m_jbtnNext = new JButton();
	JButton m_jbtnFinish = new JButton();
	JProgressBar m_jprogressBar = new JProgressBar();
	JLabel m_jlblProgress = new JLabel();
	GridBagLayout m_gbLayoutProgress = new GridBagLayout();
	JPanel m_jpnlEmpty = new JPanel();
	GridBagLayout m_gbLayoutButtons = new GridBagLayout();
	JButton m_jbtnCancel = new JButton();
	JButton m_jbtnHelp = new JButton(); 
	GridBagLayout m_gbLayoutSelTable = new GridBagLayout();
	JPanel m_jpnlSelectionTable = new JPanel();
	/**
	 * Placeholder until the first visit to the second card, when createSelectionTable replaces it
	 * with the agent table.
	 */
	JTable m_jtblSelection = new JTable();
	JScrollPane m_jscrlSelectionPane = new JScrollPane();
	JPanel m_jpnlSelection = new JPanel();
	JLabel m_jlblSelection = new JLabel();
	JLabel m_jlblSelImage = new JLabel();
	GridBagLayout m_gbLayoutSelImage = new GridBagLayout();
	GridBagLayout m_gbLayoutSelection = new GridBagLayout();
	JPanel m_jpnlSelectionTxt = new JPanel();
	JPanel m_jpnlImage_Sel = new JPanel();
	BorderLayout m_bdrLayoutText = new BorderLayout();
	JScrollPane m_jscrlReviewPane = new JScrollPane();
	JPanel m_jpnlReview = new JPanel();
	GridBagLayout m_gbLayout_revImg = new GridBagLayout();
	GridBagLayout m_gbLayout_Revpnl  = new GridBagLayout();	

	
	/**
	 * Placeholder that createReviewTable replaces with a new table on every entry to the review
	 * card.
	 */
	JTable m_jtblReview = new JTable();
	JPanel m_jpnlReviewTopText = new JPanel();
	BorderLayout m_bdrLayout_RevText = new BorderLayout();
	GridBagLayout m_gbLayoutRevTbl = new GridBagLayout ();
	JPanel m_jpnlReviewTab = new JPanel();
	JLabel m_jlblReviewText = new JLabel();
	JLabel m_lblRevImage = new JLabel();
	JPanel	m_pnlRevImage = new JPanel();
	JTabbedPane m_jtpReview = new JTabbedPane();	
	JPanel m_jpnl_Rev = new JPanel();
	JLabel m_jlbl_Rev = new JLabel();
	/**
	 * Created with an empty title at the start of jbInit and then set as the border of
	 * m_jpnlReview.
	 */
	TitledBorder m_tbdrReview;

	/*This variable holds the reference to the tree node of the host 
		on which the agents are started*/
	public LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO =  null;	
	/*This variable is used to check the user view the agent selction dialog.
	 If the user view this dialog then createSelectionTable is called and 
	 "True" is passed. Another points is that everytime createSelectionTable is
	 called ,LorririaMultiSpanCellTable is created every 
	 "createSelectionTableRow" is called. So it is created newly hence all the 
	 checkbox is set must be reseted. So that one flag is passed to determine 
	 its called from another place.*/	
	public int m_iSelection = 0;
	/*True when the host was selected from the agents table*/
	public boolean m_isTableAction = false;
	/*The table host, if  the user select it from table*/
	public String m_strTableHost = "";
	
	/**
	 * Constructor for EccAgentStartDlg.
	 * @param a_strTitle is the title of the dialog
	 * @param a_selectedLorririaTreeXMLDAO tree Node object for which it is actually started
	 */
	public EccAgentStartDlg(String a_strTitle,LorririaTreeXMLDAO a_selectedLorririaTreeXMLDAO) 
	{
		// The main frame owns the dialog, and it is modal from construction; the title stays empty
		// until setTitle below.
		super(EcsMainFrame.getMainFrame(), "", true);	
		/*it passed the parameter "a_selectedLorririaTreeXMLDAO" to the parameter 
		"m_selectedLorririaTreeXMLDAO"*/	
		m_selectedLorririaTreeXMLDAO = a_selectedLorririaTreeXMLDAO;	
		try
		{				
			// Must run before jbInit. It creates the table and shows it in m_jscrlAgentPane, and jbInit
			// places that pane into m_jpnlTable.
			createAgentTable(true);
			jbInit();
			this.setTitle(a_strTitle);
			this.setSize(570, 490);	
			this.setLocation(100,100);
			// Because the dialog is already modal, setVisible blocks here until the dialog is
			// hidden or disposed, so the line after it runs only once the wizard has closed.
			this.setVisible(true);
			
			this.setModal(true);					
		}
		catch(Exception e)
		{
			// If table building or layout throws, the trace is printed and the constructor returns
			// without running the remaining steps.
			e.printStackTrace();
		}			
	}


	/**
	 * Configures every component and builds the layout tree: three GridBag rows in the content
	 * pane (card panel, button row, progress row) and three cards inside the card panel. Must run
	 * after createAgentTable, because its last step puts that method's table into the host pane's
	 * viewport.
	 */
	private void jbInit() throws Exception 
	{	 	
		m_tbdrReview = new TitledBorder("");
		
		getContentPane().setLayout(m_gbLayoutMain);
		this.getContentPane().setBackground(SystemColor.scrollbar);
		
		m_jpnlMain.setLayout(m_cardLayout_Main);		
		
		m_jpnlAgent.setLayout(m_gbLayoutAgent);
		m_jpnlAgent.setBackground(Color.white);		
		m_jpnlAgent.setBorder(BorderFactory.createLoweredBevelBorder());
		

		m_jlblImage.setBackground(new Color(72, 97, 127));
		m_jlblImage.setOpaque(true);
		m_jlblImage.setIcon(new ImageIcon("images/agents/install.gif"));
		
		
		m_jpnlImage.setLayout(m_gbLayoutAgentImage);
		
		m_jpnlText.setBackground(Color.white);
		m_jpnlText.setLayout(m_bdrLayoutAgentText);
		
		
		m_jlblText.setText("");
		m_jlblText.setFont(new Font("Arial",Font.PLAIN,12));	
		// Zero minimum, maximum and preferred sizes stop the long HTML text from setting the
		// panel's size, so the GridBag weights size the text area instead and the HTML wraps
		// inside it.
		m_jlblText.setMaximumSize(new Dimension(0, 0));
		m_jlblText.setMinimumSize(new Dimension(0, 0));
		m_jlblText.setPreferredSize(new Dimension(0, 0));
		m_jlblText.setHorizontalAlignment(SwingConstants.LEFT);
		m_jlblText.setHorizontalTextPosition(SwingConstants.LEFT);
		m_jlblText.setText("<html><h2>Start Agents</h2><br>This wizard allows you to start inactive agents on remote hosts.<br><br> select one or more available hosts from the following list of host(s)<br>Hosts are available if they have an active Master Agent, are not perfoming other agent administration tasks, and have agents that may be started</html>");
	
		
		m_jpnlTable.setLayout(m_gbLayoutAgentTable);		
		
				
		m_jbtnBack.setToolTipText("Back");
		m_jbtnBack.setText("Back");
		m_jbtnBack.addActionListener(new EccAgentStartDlg_m_jbtnBack_actionAdapter(this));
		m_jbtnBack.setHorizontalAlignment(SwingConstants.CENTER);
		m_jbtnBack.setHorizontalTextPosition(SwingConstants.RIGHT);
		m_jbtnBack.setIcon(new ImageIcon("images/alerts/Film5.gif"));
		// Back starts hidden and Next disabled; Next is enabled later by the host check thread or
		// by a click that leaves a host row ticked.
		m_jbtnBack.setVisible(false);
	
		m_jbtnNext.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
		m_jbtnNext.setToolTipText("Next");
		m_jbtnNext.setText("Next");
		m_jbtnNext.addActionListener(new EccAgentStartDlg_m_jbtnNext_actionAdapter(this));
		m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
		m_jbtnNext.setEnabled(false);

		// Finish stays disabled until the Next handler reaches the review card.
		m_jbtnFinish.setEnabled(false);
		m_jbtnFinish.setToolTipText("Finish");
		m_jbtnFinish.setText("Finish");
		m_jbtnFinish.addActionListener(new EccAgentStartDlg_m_jbtnFinish_actionAdapter(this));

		m_jlblProgress.setText("");
		
		m_jpnlBottom.setLayout(m_gbLayoutProgress);
		
		m_jpnlButtons.setLayout(m_gbLayoutButtons);
		
		m_jbtnCancel.setToolTipText("Cancel");
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.addActionListener(new EccAgentStartDlg_m_jbtnCancel_actionAdapter(this));
		
		m_jbtnHelp.setToolTipText("Help");
		m_jbtnHelp.setText("Help");
		m_jbtnHelp.addActionListener(new EccAgentStartDlg_m_jbtnHelp_actionAdapter(this));
		
		m_jpnlSelectionTable.setLayout(m_gbLayoutSelTable);
		
		m_jpnlSelection.setLayout(m_gbLayoutSelection);
		m_jpnlSelection.setBackground(Color.white);
        m_jpnlSelection.setAlignmentX((float) 0.5);
		m_jpnlSelection.setBorder(BorderFactory.createLoweredBevelBorder());
		
		m_jlblSelection.setText("");
		m_jlblSelection.setFont(new Font("Arial",Font.PLAIN,12));
		m_jlblSelection.setMaximumSize(new Dimension(0, 0));
		m_jlblSelection.setMinimumSize(new Dimension(0, 0));
		// Same zero-size setup as the intro label, so the selection text wraps to the space the
		// GridBag weights give it.
		m_jlblSelection.setPreferredSize(new Dimension(0, 0));
		m_jlblSelection.setHorizontalAlignment(SwingConstants.LEFT);
		m_jlblSelection.setHorizontalTextPosition(SwingConstants.LEFT);
		m_jlblSelection.setText("<html><h3> Agent Selection</h3>Select one more agents from the following list of inactive agents.<br>Agents with status a of \"NEW\"are agents that have never been previously started. </html>");
		
		m_jlblSelImage.setBackground(Color.white);
		m_jlblSelImage.setOpaque(true);
		m_jlblSelImage.setText("");
		m_jlblSelImage.setHorizontalAlignment(SwingConstants.RIGHT);
		m_jlblSelImage.setIcon(new ImageIcon("images/agents/StartAgent.gif"));
		
		m_jpnlSelectionTxt.setBackground(Color.white);
		m_jpnlSelectionTxt.setAlignmentY((float) 0.5);
		m_jpnlSelectionTxt.setLayout(m_bdrLayoutText);
		
		m_jpnlImage_Sel.setLayout(m_gbLayoutSelImage);		
		
		//review table
		m_jpnlReview.setLayout(m_gbLayoutRevTbl);
		
		
		m_jpnlReviewTopText.setLayout(m_bdrLayout_RevText);
		m_jpnlReviewTopText.setBackground(Color.white);
		m_jpnlReviewTopText.setBorder(null);
		
		m_jpnlReviewTab.setLayout(m_gbLayout_Revpnl);
		m_jpnlReviewTab.setBackground(Color.white);
		m_jpnlReviewTab.setBorder(BorderFactory.createLoweredBevelBorder());
		
		m_jlblReviewText.setText("");
		m_jlblReviewText.setFont(new Font("Arial",Font.PLAIN,12));
		m_jlblReviewText.setMaximumSize(new Dimension(0, 0));
		m_jlblReviewText.setMinimumSize(new Dimension(0, 0));
		// Same zero-size setup for the review heading text.
		m_jlblReviewText.setPreferredSize(new Dimension(0, 0));
		m_jlblReviewText.setHorizontalAlignment(SwingConstants.LEFT);
		m_jlblReviewText.setHorizontalTextPosition(SwingConstants.LEFT);
		
		m_jlblReviewText.setText("<html><h3> Review Start Agent Task</h3>The agents listed below will be started<br>Please review your selctions and proceed </html>");
		
		m_lblRevImage.setBackground(Color.white);
		m_lblRevImage.setOpaque(true);
		m_lblRevImage.setText("");
		m_lblRevImage.setHorizontalAlignment(SwingConstants.RIGHT);
		
		m_lblRevImage.setIcon(new ImageIcon("images/agents/StartAgent.gif"));
		
		m_pnlRevImage.setLayout(m_gbLayout_revImg);
		
		
		// The tab panel has no layout manager, so its scroll pane and label are placed purely by
		// the setBounds calls below.
		m_jpnl_Rev.setLayout(null);
		
		m_jscrlReviewPane.setBounds(new Rectangle(-1, 26, 577, 119));
		
		m_jlbl_Rev.setBackground(Color.white);
		m_jlbl_Rev.setFont(new Font("Arial",Font.BOLD,12));
		m_jlbl_Rev.setOpaque(true);
		m_jlbl_Rev.setHorizontalAlignment(SwingConstants.CENTER);
		m_jlbl_Rev.setHorizontalTextPosition(SwingConstants.CENTER);
		m_jlbl_Rev.setText("The agents listed below will be started");
		m_jlbl_Rev.setBounds(new Rectangle(-2, 3, 580, 22));
		
		m_jscrlAgentPane.getViewport().setBackground(Color.white);
		m_jscrlAgentPane.setAlignmentX((float) 0.5);
 		m_jscrlAgentPane.setBorder(BorderFactory.createEmptyBorder());
		
		m_jpnlSelectionTable.setBorder(BorderFactory.createLineBorder(Color.black));
		
		m_jpnlReview.setBorder(m_tbdrReview);
		
		
		m_jtpReview.setBackground(new Color(58, 111, 197));
		m_jtpReview.setFont(new Font("Arial", Font.PLAIN, 12));
		m_jtpReview.setForeground(Color.white);	
				
		// Weights of 1.0 make the card panel take all extra space, while the button and progress
		// rows keep their preferred heights.
		getContentPane().add(m_jpnlMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
		
		// Card names are the keys for show(); the Back and Next handlers show m_pnlAgent by name
		// and reach the other two cards by next and previous.
		m_jpnlMain.add(m_jpnlAgent, "m_pnlAgent");	
		m_jpnlAgent.add(m_jpnlImage, new GridBagConstraints(0, 0, 1, 2, 0.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));			
		// Grid width and height of 0 equal GridBagConstraints.REMAINDER, so the image label fills
		// the rest of its row and column.
		m_jpnlImage.add(m_jlblImage, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));
		m_jpnlAgent.add(m_jpnlText, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.6
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
		m_jpnlText.add(m_jlblText,BorderLayout.CENTER);
		
		// The table gets weight 0.4 against the text's 0.6, so it receives 40% of the extra
		// height, and it keeps a 60-pixel gap below.
		m_jpnlAgent.add(m_jpnlTable, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.4
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 60, 0), 0, 0));			
		m_jpnlTable.add(m_jscrlAgentPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 150, 0));
		
		
		/*Agent selection panel*/
		m_jpnlMain.add(m_jpnlSelection, "m_pnlSelection");			
		m_jpnlSelection.add(m_jpnlImage_Sel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.4
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 9, 0));
		m_jpnlImage_Sel.add(m_jlblSelImage, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
		m_jpnlSelection.add(m_jpnlSelectionTxt, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.4
				, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));			
		m_jpnlSelectionTxt.add(m_jlblSelection, BorderLayout.CENTER);
		
		// The agent table spans both columns under the text and image and gets 80 extra pixels of
		// height padding.
		m_jpnlSelection.add(m_jpnlSelectionTable, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 80));
		m_jpnlSelectionTable.add(m_jscrlSelectionPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 150, 0));
		
		m_jpnlMain.add(m_jpnlReviewTab,"m_pnlReview");			
		m_jpnlReviewTab.add(m_pnlRevImage,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 9, 0));
		m_pnlRevImage.add(m_lblRevImage, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
						
		m_jpnlReviewTab.add(m_jpnlReviewTopText, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.2
				, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));			
		m_jpnlReviewTopText.add(m_jlblReviewText, BorderLayout.CENTER);
			
		m_jpnlReviewTab.add(m_jpnlReview, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.1
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));	
		
		// REMAINDER width and height again, so the tabbed pane fills m_jpnlReview.
		m_jpnlReview.add(m_jtpReview, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
		m_jtpReview.addTab("Inactive Agents",new ImageIcon("images/Alerts/Film21.gif"),m_jpnl_Rev);
				
		m_jpnl_Rev.add(m_jscrlReviewPane, null);
		m_jpnl_Rev.add(m_jlbl_Rev, null);
		// createReviewTable later sets the actual review table into this pane's viewport.
		m_jscrlReviewPane.add(m_jtblReview, null);
		
		
		m_jscrlSelectionPane.add(m_jtblSelection, null);
		getContentPane().add(m_jpnlButtons, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// The empty panel takes all horizontal weight, which pushes the buttons to the right edge.
		m_jpnlButtons.add(m_jpnlEmpty, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlButtons.add(m_jbtnBack, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 4), 0, 0));
		m_jpnlButtons.add(m_jbtnNext, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 4), 0, 0));
		m_jpnlButtons.add(m_jbtnFinish, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
		// Cancel and Help use fill NONE and keep their preferred size, while Back, Next and Finish
		// fill their cells.
		m_jpnlButtons.add(m_jbtnCancel, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		m_jpnlButtons.add(m_jbtnHelp, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
				
		getContentPane().add(m_jpnlBottom, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_jpnlBottom.add(m_jprogressBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		m_jpnlBottom.add(m_jlblProgress, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		// A JViewport holds a single child, so this re-adds the host table that createAgentTable
		// already set as the view.
		m_jscrlAgentPane.getViewport().add(m_agentLorririaMultiSpanCellTable, null);
	}
	/*This function gets fired when the the user pressed the next key.
	 * There are three panels, handled using "if.. else" block*/
	public void m_jbtnNext_actionPerformed(ActionEvent e)
	{
		// Increments first and then acts on the new value, so the first click from the host card
		// (0) lands on the agent card (1).
		m_intPnlCount++;		
		//agent panel
		if(m_intPnlCount == 0)
		{			
			m_jbtnFinish.setEnabled(false);
			m_jbtnBack.setVisible(false);
			m_cardLayout_Main.show(m_jpnlMain, "m_pnlAgent");
		}
		else if(m_intPnlCount == 1)
		{			
			// Entering the agent card: Back appears and Next stays enabled, since
			// createSelectionTableRow builds every agent row already ticked.
			m_jbtnFinish.setEnabled(false);
			m_jbtnNext.setEnabled(true);
			m_jbtnBack.setVisible(true);
			m_cardLayout_Main.next(m_jpnlMain);
			
			// m_iSelection is 0 only before the first visit, so the agent table is built once;
			// later visits through Back keep the earlier ticks.
			if(m_iSelection == 0)
			{
				createSelectionTable(true);
				
			}
			else
			{
				// The host table rebuilt by Back took over the shared header button field.
				m_jbtnCheckImage = (JButton)m_jtblSelection.getColumnModel().getColumn(0).getHeaderValue();
			}
			m_iSelection = 1;
		}
		else if(m_intPnlCount == 2)
		{			
			// Entering the review card: Finish is enabled and Next is hidden, so Finish and Back
			// are the only ways on.
			m_jbtnFinish.setEnabled(true);
			m_jbtnNext.setVisible(false);
			m_jbtnBack.setVisible(true);
			m_cardLayout_Main.next(m_jpnlMain);			
			 // Rebuilt on every entry so that it lists the agents ticked on the agent card right
			 // now.
			 createReviewTable();
			 
		}	
		// Keeps the counter at the last card index, 2.
		if(m_intPnlCount == 3)
		{
			m_intPnlCount = 2;
		}
	}	
	/*This function gets fired when the the user pressed the Back key
	 * There are three panels, handled using "if.. else" block*/
	void m_jbtnBack_actionPerformed(ActionEvent e)
	{	
		// Decrements only while above 0, so the counter stays within 0..2.
		if(m_intPnlCount > 0)
			m_intPnlCount--;		
		
		if(m_intPnlCount == 0)
		{			
			m_jbtnFinish.setEnabled(false);
			m_jbtnNext.setVisible(true);			
			m_jbtnBack.setVisible(false);
			m_cardLayout_Main.show(m_jpnlMain, "m_pnlAgent");		
			m_jbtnNext.setEnabled(true);
			// Rebuilding starts the two-second check thread again, and the new host row starts
			// unticked until that thread ticks it, although Next is already enabled above. It also
			// puts a new button into m_jbtnCheckImage, which the Next handler later takes back
			// from the agent table's header.
			createAgentTable(true);	
		}
		else if(m_intPnlCount == 1)
		{			
			m_jbtnFinish.setEnabled(false);			
			m_jbtnNext.setVisible(true);
			m_jbtnBack.setVisible(true);		
			//Card panel moves to previous with the specified container
			m_cardLayout_Main.previous(m_jpnlMain);
		}
		else if(m_intPnlCount == 2)
		{				
			m_jbtnBack.setVisible(true);
			m_jbtnNext.setVisible(false);
			m_cardLayout_Main.previous(m_jpnlMain);
		}	
		
		if(m_intPnlCount < 0)
		{
			m_intPnlCount = 1;
		}	
	}
	/*this function opens the dialog that starts the selected agents*/
	void m_jbtnFinish_actionPerformed(ActionEvent e)
	{	
		// Finish, Cancel and Back are disabled before the execute dialog opens, and nothing in
		// this class enables them again.
		m_jbtnFinish.setEnabled(false);
		m_jbtnCancel.setEnabled(false);
		m_jbtnBack.setEnabled(false);
		// Passes this dialog as the second argument; the other two arguments are null.
		new EccExecuteDlg(null,this,null).setVisible(true);	
	}		
	/*This user defined method creates the host table.
	 * The created "JTable" is added to "m_jscrlAgentPane" */
	public JScrollPane createAgentTable(boolean isRender)
	{		
		// Every call replaces m_agentLorririaMultiSpanCellTable with a new object, and further down
		// shows it in m_jscrlAgentPane.
		m_agentLorririaMultiSpanCellTable = createTableRow(isRender).getTable();			
			
		// With isRender false, only the header styling, scroll-pane placement and click listener
		// below are applied; the checkbox renderer, check thread and header button are skipped.
		if(isRender)
		{	
			try
			{
				// Column 0 holds Booleans; this checkbox renderer replaces the attributive
				// renderer that createTableRow put on that column.
				m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setCellRenderer(
						new EccAgentsStartFreeSpaceRenderer(this));
					
				/*Shows "Checking Agents" for a moment, then marks the host available and selected*/
				Runnable task = new Runnable()
				{
					public void run()
					{
						// One cell object is created and changed for both updates; the second
						// update edits this same instance before setting it into the cell again.
						final LorririaTableUserObject LorririaTableUserObject = new LorririaTableUserObject();
						LorririaTableUserObject.setImageUrl("images/agents/HourGlass.gif");				
						LorririaTableUserObject.setDisplayString("Checking Agents");
						// Table updates are posted to the event dispatch thread; only the sleep
						// runs on the worker thread.
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								// Row 0, column 2 is the Status cell of the single host row that
								// createTableRow builds.
								m_agentLorririaMultiSpanCellTable.getModel().setValueAt(LorririaTableUserObject,0,2);
							}
						});
						try
						{
							// An interruption or any other exception during the pause is
							// swallowed, and the second update still runs.
							Thread.sleep(2000);
						}
						catch(Exception e)						
						{
							
						}	
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								LorririaTableUserObject.setDisplayString("Available");
								LorririaTableUserObject.setImageUrl("images/alerts/Film21.gif");
								m_agentLorririaMultiSpanCellTable.getModel().setValueAt(LorririaTableUserObject,0,2);
								// Ticks the host row, so column 0 becomes true and Next is enabled
								// about two seconds after the table was built.
								m_agentLorririaMultiSpanCellTable.setValueAt(new Boolean(true),0,0);				
								m_jbtnNext.setEnabled(true);
							}
						});
					}
				};
				// A new thread starts on every call, so a Back click during the pause gives two
				// threads, and each posts its updates to whatever table the field holds when they
				// run.
				Thread t = new Thread(task);
				t.start();
				
				// A new header button on every call; its initial command Eraser is set further
				// down in this same method, before any header click can be dispatched.
				m_jbtnCheckImage = new JButton();
				m_jbtnCheckImage.setIcon(new ImageIcon("images/checkbox.gif"));
				// The header renderer paints the header value itself, which is set below to this
				// button.
				m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setHeaderRenderer(
						new EccAgentsStartJComponentCellRenderer());
				/*Listener for select and deselects image based on click on the button*/
				m_agentLorririaMultiSpanCellTable.getTableHeader().addMouseListener(new MouseAdapter()
				{
					// A press on column 0's header flips all rows: with command Eraser every row
					// is ticked and the command becomes Tick, and with Tick every row is cleared
					// and the command goes back to Eraser. A press on another column changes no
					// rows. Unlike the agent table's header, this one leaves Next as it is.
					// Example: one host row and command Eraser, so row 0 becomes true and the
					// eraser icon is shown.
					public void mousePressed(MouseEvent e)
					{
						Point point = e.getPoint();
						int col = m_agentLorririaMultiSpanCellTable.getTableHeader().columnAtPoint(point);
						// The cast holds because createTableRow builds an
						// EccAgentsLorririaAttribTableModel.
						EccAgentsLorririaAttribTableModel tblModel = (EccAgentsLorririaAttribTableModel)m_agentLorririaMultiSpanCellTable.getModel();					
						if(col == 0)
						{							
							if(m_jbtnCheckImage.getActionCommand().
									equalsIgnoreCase("Eraser"))
							{
								m_jbtnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
								m_jbtnCheckImage.setActionCommand("Tick");		
								for(int i=0; i< m_agentLorririaMultiSpanCellTable.getRowCount(); i++)
								{
									tblModel.setValueAt(new Boolean(true),i,0);
								}
							}
							else if(m_jbtnCheckImage.getActionCommand().
									equalsIgnoreCase("Tick"))
							{
								m_jbtnCheckImage.setIcon(new ImageIcon("images/checkbox.gif"));
								m_jbtnCheckImage.setActionCommand("Eraser");
								m_jbtnCheckImage.revalidate();								
								for(int i=0; i< m_agentLorririaMultiSpanCellTable.getRowCount(); i++)
								{
									tblModel.setValueAt(new Boolean(false),i,0);
								}
							}
						}
						/*the table and the header button are refreshed*/
						m_agentLorririaMultiSpanCellTable.setModel(tblModel);			
						m_jbtnCheckImage.updateUI();
						m_jbtnCheckImage.repaint();
					}
				});							
				m_jbtnCheckImage.setBackground(new Color(98,116,160));
				m_jbtnCheckImage.setActionCommand("Eraser");
				// The button becomes column 0's header, and the next line caps that column at 35
				// pixels.
				m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setHeaderValue(m_jbtnCheckImage);
				m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setMaxWidth(35);
				m_jbtnCheckImage.setBorder(BorderFactory.createEtchedBorder());			
			}
			catch(Exception e)
			{
				// A failure here is printed, and the table is still styled and shown below,
				// perhaps without the checkbox renderer or header button.
				e.printStackTrace();
				
			}
		}
		m_agentLorririaMultiSpanCellTable.getTableHeader().setForeground(Color.white);
		m_agentLorririaMultiSpanCellTable.getTableHeader().setBackground(new Color(98,116,160));		
		m_agentLorririaMultiSpanCellTable.getTableHeader().setUI(new TableHeaderUIImpl());
		
        // Reused once created, so the pane placed by jbInit keeps showing the current table.
        if(m_jscrlAgentPane == null)
            m_jscrlAgentPane = new JScrollPane();
		// These bounds last only until the GridBag layout of m_jpnlTable lays the pane out again.
		m_jscrlAgentPane.setBounds(140, 250, 410, 135);
		m_jscrlAgentPane.getViewport().setView(m_agentLorririaMultiSpanCellTable);
		
        // With auto-resize off, columns keep their widths and a horizontal scrollbar appears when
        // they are wider than the viewport.
        m_agentLorririaMultiSpanCellTable.setAutoResizeMode(m_agentLorririaMultiSpanCellTable.AUTO_RESIZE_OFF);
        m_jscrlAgentPane.setHorizontalScrollBarPolicy(m_jscrlAgentPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		m_jscrlAgentPane.getViewport().setView(m_agentLorririaMultiSpanCellTable);
		
		// Each call adds this listener to a newly built table, so each table gets one.
		m_agentLorririaMultiSpanCellTable.addMouseListener(new MouseAdapter()
		{
			// After any click, counts the unticked rows of column 0. Any ticked row switches the
			// header button to its clear-all state and enables Next; if every row is unticked,
			// Next is disabled. With zero rows the count equals the row count, so Next is
			// disabled. Example: one host row ticked gives nCount 0 against rowCount 1, so Next is
			// enabled.
			public void mouseClicked(MouseEvent e)
			{
                int nCount = 0;
				for(int i=0; i<m_agentLorririaMultiSpanCellTable.getRowCount(); i++)
				{
					// The cast holds because createTableRow puts a Boolean in column 0 of every
					// row.
					if(((Boolean)m_agentLorririaMultiSpanCellTable.getValueAt(i,0)).booleanValue() == true )						
					{
						m_jbtnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
						m_jbtnCheckImage.setActionCommand("Tick");
						m_jbtnNext.setEnabled(true);						
					}
					else
					{
                        nCount = nCount+1;	
                        
					}
				}
									
				if(nCount == m_agentLorririaMultiSpanCellTable.getRowCount())
				{
					m_jbtnNext.setEnabled(false);
				}
				else
				{
					m_jbtnNext.setEnabled(true);
				}
					
					
			}
		});	  	
		// Returns the shared host pane, not a new one.
		return m_jscrlAgentPane;
	}
	
	/*This user defined method creates the agent selection table.
	 * The created "JTable" is added to "m_jscrlSelectionPane" */
	public JScrollPane createSelectionTable(boolean isRender)
	{				
		// Replaces the agent table on every call; isRender controls the same optional setup as in
		// createAgentTable.
		m_jtblSelection = createSelectionTableRow(isRender).getTable();	
		if(isRender)
		{
			try
			{	
				m_jtblSelection.getColumnModel().getColumn(0).setCellRenderer(
						new EccAgentsStartFreeSpaceRenderer(this));
				
				// Takes over the shared m_jbtnCheckImage for the agent table, starting with the
				// eraser icon where the host table's button starts with the checkbox icon.
				m_jbtnCheckImage = new JButton();
				m_jbtnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
				m_jtblSelection.getColumnModel().getColumn(0).setHeaderRenderer(
						new EccAgentsStartJComponentCellRenderer());
				m_jtblSelection.getTableHeader().addMouseListener(new MouseAdapter()
				{
					// Same toggle as the host table's header, but this one also enables Next when
					// it ticks all rows and disables Next when it clears them.
					public void mousePressed(MouseEvent e)
					{
						Point point = e.getPoint();
						int col = m_jtblSelection.getTableHeader().columnAtPoint(point);
						EccAgentsLorririaAttribTableModel tblModel = (EccAgentsLorririaAttribTableModel)m_jtblSelection.getModel();					
						if(col == 0)
						{							
							if(m_jbtnCheckImage.getActionCommand().
									equalsIgnoreCase("Eraser"))
							{
								m_jbtnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
								m_jbtnCheckImage.setActionCommand("Tick");	
								m_jbtnNext.setEnabled(true);
								/*Sets all rows as returns true.*/
								for(int i=0; i< m_jtblSelection.getRowCount(); i++)
								{
									tblModel.setValueAt(new Boolean(true),i,0);
								}								
								
							}
							else if(m_jbtnCheckImage.getActionCommand().
									equalsIgnoreCase("Tick"))
							{
								m_jbtnCheckImage.setIcon(new ImageIcon("images/checkbox.gif"));
								m_jbtnCheckImage.setActionCommand("Eraser");
								m_jbtnCheckImage.revalidate();		
								m_jbtnNext.setEnabled(false);						
								for(int i=0; i< m_jtblSelection.getRowCount(); i++)
								{
									tblModel.setValueAt(new Boolean(false),i,0);
								}
							}	
						}
						
						m_jtblSelection.setModel(tblModel);			
						m_jbtnCheckImage.updateUI();
						m_jbtnCheckImage.repaint();
					}
				});							
				m_jbtnCheckImage.setBackground(new Color(98,116,160));
				m_jbtnCheckImage.setActionCommand("Eraser");
				m_jtblSelection.getColumnModel().getColumn(0).setHeaderValue(m_jbtnCheckImage);
				m_jtblSelection.getColumnModel().getColumn(0).setMaxWidth(35);
				m_jbtnCheckImage.setBorder(BorderFactory.createEtchedBorder());			
			}
			catch(Exception e)
			{
				e.printStackTrace();
				
			}			
		}
		
		m_jtblSelection.getTableHeader().setForeground(Color.white);
		m_jtblSelection.getTableHeader().setBackground(new Color(98,116,160));	
		m_jtblSelection.getTableHeader().setUI(new TableHeaderUIImpl());
		// A viewport holds one child, so adding the new table replaces the one it showed before.
		m_jscrlSelectionPane.getViewport().add(m_jtblSelection);


	    m_jtblSelection.setAutoResizeMode(m_jtblSelection.AUTO_RESIZE_OFF);

		// The horizontal scrollbar is always shown; the vertical one appears only when the rows
		// overflow.
		m_jscrlSelectionPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_jscrlSelectionPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);	
	
        // Widens the Host column, since with auto-resize off the columns are not stretched to fill
        // the viewport.
        m_jtblSelection.getColumnModel().getColumn(1).setPreferredWidth(200);	
		
		// Same rule as the host table: Next is enabled while at least one agent row is ticked and
		// disabled when none is or the table is empty.
		m_jtblSelection.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{		
				int nCount = 0;
				for(int i=0; i<m_jtblSelection.getRowCount(); i++)
				{
					if(((Boolean)m_jtblSelection.getValueAt(i,0)).booleanValue() == true )						
					{
						m_jbtnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
						m_jbtnCheckImage.setActionCommand("Tick");
						m_jbtnNext.setEnabled(true);
					}
					else
					{
						nCount = nCount + 1;
					}
				}
				
				if(nCount == m_jtblSelection.getRowCount())
				{
					m_jbtnNext.setEnabled(false);
				}
				else
				{
					m_jbtnNext.setEnabled(true);
				}
			}
		});	
		
		return m_jscrlSelectionPane;
	}
	/*This user defined method creates the review table from the agents 
	 * checked in the selection table.
	 * The created "JTable" is added to "m_jscrlReviewPane" */	
	public JTable createReviewTable()
	{
		// Empties the shared Vector in place before refilling it, so entering the review card
		// again does not add to earlier selections.
		m_vecReview.setSize(0);
		m_vecColumn = new Vector();
		m_vecColumn.add("Host"); 
		m_vecColumn.add("Agent"); 
		m_vecColumn.add("Agent Status");  
		m_vecColumn.add("Version");
		
		for(int i=0; i <m_jtblSelection.getRowCount(); i++)
		{		
			// Column 0 holds the tick and column 2 the agent cell, as createSelectionTableRow lays
			// them out. Example: agent A ticked and agent B unticked give m_vecReview = [A] and
			// one review row.
			boolean checked = ((Boolean)m_jtblSelection.getValueAt(i,0)).booleanValue();
			if(checked == true)
			{
				m_vecReview.add(((LorririaTableUserObject)m_jtblSelection.getValueAt(i,2)).getDisplayString());
			}
		}
		
		// The ticked agent names go to EccAgents before the review rows are built.
		EccAgents.setAgentsStartVector( m_vecReview);
			
		m_vecRowData = new Vector();	    
		for(int i=0; i < m_vecReview.size();i++)	
		{
			Vector rowVector = new Vector();
			m_LorririaTableUserObject = new LorririaTableUserObject();		
			
			// The host column uses the table host when the host came from the agents table, and
			// otherwise the tree node's name, the same choice the agent table makes.
			if(!m_isTableAction)
			{
				m_LorririaTableUserObject.setDisplayString(m_selectedLorririaTreeXMLDAO.toString());
			}
			else if(m_isTableAction)
			{
				m_LorririaTableUserObject.setDisplayString(m_strTableHost);
			}
			m_LorririaTableUserObject.setImageUrl("images/tree/monitorwarning.gif");
			rowVector.add(m_LorririaTableUserObject);
			m_LorririaTableUserObject = new LorririaTableUserObject();
			m_LorririaTableUserObject.setDisplayString(m_vecReview.get(i).toString());
			m_LorririaTableUserObject.setImageUrl("images/tree/stopagent.gif");
			rowVector.add(m_LorririaTableUserObject);			
			m_LorririaTableUserObject = new LorririaTableUserObject();
			// Status and version are the same fixed strings that the agent table shows.
			m_LorririaTableUserObject.setDisplayString("inactive");
			rowVector.add(m_LorririaTableUserObject);			
			m_LorririaTableUserObject = new LorririaTableUserObject();
			m_LorririaTableUserObject.setDisplayString("4.0");
			rowVector.add(m_LorririaTableUserObject);	
			m_vecRowData.add(rowVector);
		}
		m_StartLorririaAttributiveCellTableModel = new LorririaAttributiveCellTableModel(m_vecRowData, m_vecColumn);
		m_jtblReview  = new LorririaMultiSpanCellTable(m_StartLorririaAttributiveCellTableModel);
		// Every review cell is an LorririaTableUserObject, which EccAgentsStartCellRenderer requires.
		for(int i = 0; i < m_vecColumn.size(); i++)
		{	
			m_jtblReview.getColumnModel().getColumn(i).setCellRenderer(
					new EccAgentsStartCellRenderer(this));
		}		
		
		new CommonClass();		
		
		// Grid lines on and cell selection off for the review listing.
		m_jtblReview.setShowHorizontalLines(true);
		m_jtblReview.setShowVerticalLines(true);
		m_jtblReview.setCellSelectionEnabled(false);
		JTableHeader m_tableHeader = m_jtblReview.getTableHeader();
		m_tableHeader.setBackground(new Color(98,116,160));	
		m_tableHeader.setForeground(Color.white);
		CommonClass.calcColumnWidths(m_jtblReview);
		m_jscrlReviewPane.setBorder(BorderFactory.createEmptyBorder());
		// Sets the new table as the review pane's single viewport child, in place of any earlier
		// review table.
		m_jscrlReviewPane.getViewport().add(m_jtblReview);		
			
		m_jtblReview.setBorder(BorderFactory.createEmptyBorder());			
		return m_jtblReview;
	}			
	
	/* returns JTableInformationDAO object which is defined to store Vector information for table rows
	 *  also holds the model and the table.
	 *  Also, Individual cells are rendered, based on the conditions.
	*/
	public JTableInformationDAO createTableRow(boolean isRender)
	{			
		JTableInformationDAO jTableInformationDAO = null;
		LorririaMultiSpanCellTable reviewTable = null;
		Vector rowVector = null;
		Vector columnHeader = new Vector();
		Vector data = new Vector();
		EccAgentsLorririaAttribTableModel model = null;
		LorririaTableUserObject userObject = null;
		try
		{						
			// Reads the host name and the came-from-table flag from EccAgents on every call,
			// overwriting the dialog's own copies of them.
			m_strTableHost = EccAgents.getAgentsTableHost();
			columnHeader.addElement(" ");
			columnHeader.addElement("Host");
			columnHeader.addElement("Status");
			columnHeader.addElement("OS Name");
			columnHeader.addElement("OS Version");
			m_isTableAction = EccAgents.getAgentsViewTableAction();
			// Both branches build exactly one row, since the loop runs only for i = 0, and differ
			// only in where the host name comes from.
			if(!m_isTableAction)
			{
				
				for(int i=0; i<1; i++)
				{
					rowVector = new Vector();						
								
					userObject = new LorririaTableUserObject();
					userObject.setDisplayString(" ");
					rowVector.add(userObject);		
					
					userObject = new LorririaTableUserObject();					
					userObject.setDisplayString(m_selectedLorririaTreeXMLDAO.toString());											
					rowVector.add(userObject);		
				 
					userObject = new LorririaTableUserObject();
					userObject.setDisplayString("Available");
					userObject.setImageUrl("images/alerts/Film21.gif");
					rowVector.add(userObject);
					
					userObject = new LorririaTableUserObject();
					// OS name and version are filled only for two host names, compared
					// case-insensitively; any other host leaves these cells without a display
					// string.
					if(m_selectedLorririaTreeXMLDAO.toString().equalsIgnoreCase("SEAWIN-33"))
						userObject.setDisplayString("windows 2000");
					else if(m_selectedLorririaTreeXMLDAO.toString().equalsIgnoreCase("Oracle DB Server"))
						userObject.setDisplayString("Solaris 2.8");					
					rowVector.add(userObject);
					
					userObject = new LorririaTableUserObject();
					if(m_selectedLorririaTreeXMLDAO.toString().equalsIgnoreCase("SEAWIN-33"))
						userObject.setDisplayString("5.0");
					else if(m_selectedLorririaTreeXMLDAO.toString().equalsIgnoreCase("Oracle DB Server"))
						userObject.setDisplayString("2.8");	
					rowVector.add(userObject);
					// The placeholder in cell 0 is swapped for Boolean false, so the host row
					// starts unticked until the check thread in createAgentTable ticks it. Final
					// row: [false, host, Available, OS name, OS version].
					if(rowVector.size() > 0)
					{
						rowVector.removeElementAt(0);						
						rowVector.add(0, new Boolean(false));	
					}
					data.add(rowVector);
				}
			}
			else if(m_isTableAction)
			{
				for(int i=0; i<1; i++)
				{
					rowVector = new Vector();						
								
					userObject = new LorririaTableUserObject();
					userObject.setDisplayString(" ");
					rowVector.add(userObject);		
					
					userObject = new LorririaTableUserObject();					
					userObject.setDisplayString(m_strTableHost.toString());											
					rowVector.add(userObject);		
				 
					userObject = new LorririaTableUserObject();
					userObject.setDisplayString("Available");
					userObject.setImageUrl("images/alerts/Film21.gif");
					rowVector.add(userObject);
					
					userObject = new LorririaTableUserObject();
					if(m_strTableHost.toString().equalsIgnoreCase("SEAWIN-33"))
						userObject.setDisplayString("windows 2000");
					else if(m_strTableHost.toString().equalsIgnoreCase("Oracle DB Server"))
						userObject.setDisplayString("Solaris 2.8");					
					rowVector.add(userObject);
					
					userObject = new LorririaTableUserObject();
					if(m_strTableHost.toString().equalsIgnoreCase("SEAWIN-33"))
						userObject.setDisplayString("5.0");
					else if(m_strTableHost.toString().equalsIgnoreCase("Oracle DB Server"))
						userObject.setDisplayString("2.8");	
					rowVector.add(userObject);
					if(rowVector.size() > 0)
					{
						rowVector.removeElementAt(0);						
						rowVector.add(0, new Boolean(false));	
					}
					data.add(rowVector);
				}
			}				
			// The model type is the one the header listeners cast to; table, model and both
			// vectors are recorded in the returned JTableInformationDAO.
			model = new EccAgentsLorririaAttribTableModel(data, columnHeader);
			reviewTable = new LorririaMultiSpanCellTable(model);
			jTableInformationDAO = new JTableInformationDAO();
			jTableInformationDAO.setColumnVector(columnHeader);
			jTableInformationDAO.setDataVector(data);
			jTableInformationDAO.setTable(reviewTable);
			jTableInformationDAO.setTableModel(model);
			
					for(int i = 0; i < columnHeader.size(); i++)
					{
						// Every column gets an attributive renderer over the same row data with
						// argument 2; createAgentTable replaces column 0's renderer when isRender
						// is true.
						reviewTable.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(data,2));
					}	
				
			// Single-row selection with grid lines off and auto-resize off.
			reviewTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			reviewTable.setAutoscrolls(true);
			reviewTable.setShowHorizontalLines(false); 
			reviewTable.setShowVerticalLines(false); 
			  
			reviewTable.setAutoResizeMode(reviewTable.AUTO_RESIZE_OFF);
		} 
		catch(Exception e)
		{
			// On any exception the trace is printed and jTableInformationDAO is returned as it
			// stands, which is null if the failure came before it was created.
			e.toString();
			e.printStackTrace();
		}
		
		return jTableInformationDAO;
	}	
	
	/* returns JTableInformationDAO object which is defined to store Vector information for table rows
	 *  also holds the model and the table.
	 *  Also, Individual cells are rendered, based on the conditions.
	*/
	public JTableInformationDAO createSelectionTableRow(boolean isRender)
	{			
		JTableInformationDAO jTableInformationDAO = null;
		LorririaMultiSpanCellTable reviewTable = null;
		Vector rowVector = null;
		Vector columnHeader = new Vector();
		Vector data = new Vector();
		EccAgentsLorririaAttribTableModel model = null;
		LorririaTableUserObject userObject = null;
		try
		{				
			columnHeader.addElement(" ");
			columnHeader.addElement("Host");
			columnHeader.addElement("Agent");  
			columnHeader.addElement("Agent Status");
			columnHeader.addElement("Version");			
			// Names of the agents to list; if nothing is added, the table has headers and no rows.
			Vector treeNodeVector = new Vector();
			LorririaTreeXMLDAO  treeNode = null;
			String strNodeValue = "";		
			EcsMainFrame.getMainFrame();
			// Walks the main frame's tree from its root and stops at the first node where a
			// decision is made: either the selected node's parent is not named Hosts, which
			// already happens at the first node visited, or the visited node is named ECC Agents.
			// If neither happens, the walk runs to the end and finds no agents.
			for(Enumeration e = ((LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().
					getModel().getRoot()).depthFirstEnumeration();e.hasMoreElements();)
			{								
				LorririaTreeXMLDAO lorririaTreeXMLDAO =  (LorririaTreeXMLDAO)e.nextElement();
				strNodeValue = lorririaTreeXMLDAO.toString();				
				/*
				 * If the host was selected from the agents table, look up the 
				 * tree node whose name matches the table host
				 */
				if (m_isTableAction)
				{
					// This inner scan of the whole tree runs again for each node that the outer
					// walk visits.
					EcsMainFrame.getMainFrame();
					for(Enumeration x = ((LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().
								getModel().getRoot()).depthFirstEnumeration();x.hasMoreElements();)
					{	
						LorririaTreeXMLDAO treeEnumerate =  (LorririaTreeXMLDAO)x.nextElement();						
						// The first name match wins, compared case-insensitively. With no match,
						// m_selectedLorririaTreeXMLDAO keeps the node passed to the constructor.
						if(treeEnumerate.toString().equalsIgnoreCase(m_strTableHost))
						{						
							m_selectedLorririaTreeXMLDAO = treeEnumerate;	
							break;
						}
					}
				}
					
				// Runs for every visited tree node, so EccAgents ends up with the name and object
				// id of m_selectedLorririaTreeXMLDAO as it stands after the lookup above.
				EccAgents.setAgentsHost(m_selectedLorririaTreeXMLDAO.toString());
				EccAgents.setAgentsHostID(m_selectedLorririaTreeXMLDAO.getObjectId().toString());		
				
				// The selected node itself becomes the single agent listed, and the walk ends at
				// once.
				if(!m_selectedLorririaTreeXMLDAO.getParent().toString().equals("Hosts"))
				{
					/*if the parent of the selected node is not "Hosts",
					 * the selected node's name is added to the Vector which is used to 
					 * display description and icons in table*/
					treeNodeVector.add(m_selectedLorririaTreeXMLDAO.toString());
					break;
				}
				else
				{
					// The selected host's children are searched only when the walk reaches the
					// node named ECC Agents after trimming, and the walk ends there whether or not
					// agents were found.
					if(strNodeValue.trim().equals("ECC Agents"))
					{
						/*walks the children of the selected host node*/
						for(Enumeration y= m_selectedLorririaTreeXMLDAO.children(); y.hasMoreElements();)
						{
							treeNode = (LorririaTreeXMLDAO)y.nextElement();							
							
							/*here it is checking for the "System Information" 
							 * treenode under the host*/
							if(treeNode.toString().equals("System Information") && treeNode.children().hasMoreElements())
							{								
								// Only the first child of "System Information" is searched for
								// agents. A "System Information" node with no children is skipped.
								for(Enumeration z = ((LorririaTreeXMLDAO)treeNode.children().nextElement()).children(); 
								z.hasMoreElements();)
								{
									treeNode = (LorririaTreeXMLDAO)z.nextElement();
									
									/*skips the "Master Agent" node and keeps the 
									 * agents whose icon shows them stopped */
									if(!treeNode.toString().equalsIgnoreCase("Master Agent"))
									{
										if(treeNode.getIcon().equalsIgnoreCase("images/tree/stopagent.gif"))
										{									
											treeNodeVector.add(treeNode.toString());
										}
									}
								}
								
							}// end of if statement
						}// end of for loop
						break;
					}
				}							
			}// end for loop
			// One row per collected agent, laid out [true, host, agent, inactive, 4.0], with the
			// host taken from the table host or the selected node as in the review table.
			for(int i=0; i<treeNodeVector.size(); i++)
			{
				rowVector = new Vector();						
							
				userObject = new LorririaTableUserObject();
				userObject.setDisplayString(" ");
				rowVector.add(userObject);		
				
				userObject = new LorririaTableUserObject();
				if(!m_isTableAction)
					userObject.setDisplayString(m_selectedLorririaTreeXMLDAO.toString());		
				else
					userObject.setDisplayString(m_strTableHost.toString());	
				userObject.setImageUrl("images/tree/monitorwarning.gif");
				rowVector.add(userObject);		
				
				userObject = new LorririaTableUserObject();
				userObject.setDisplayString(treeNodeVector.get(i).toString());
				userObject.setImageUrl("images/tree/stopagent.gif");
				rowVector.add(userObject);			
				
				userObject = new LorririaTableUserObject();
				userObject.setDisplayString("inactive");
				rowVector.add(userObject);
				
				userObject = new LorririaTableUserObject();
				userObject.setDisplayString("4.0");
				rowVector.add(userObject);
				
				// The placeholder in cell 0 becomes Boolean true, so every agent starts ticked and
				// Next is usable as soon as the card appears.
				if(rowVector.size() > 0)
				{
					rowVector.removeElementAt(0);						
					rowVector.add(0, new Boolean(true));	
				}
				
				data.add(rowVector);				
			}
					
			model = new EccAgentsLorririaAttribTableModel(data, columnHeader);
			reviewTable = new LorririaMultiSpanCellTable(model);
			jTableInformationDAO = new JTableInformationDAO();
			jTableInformationDAO.setColumnVector(columnHeader);
			jTableInformationDAO.setDataVector(data);
			jTableInformationDAO.setTable(reviewTable);
			jTableInformationDAO.setTableModel(model);
					
			// Same attributive renderer setup as the host table; createSelectionTable replaces
			// column 0's renderer when isRender is true.
			for(int i = 0; i < columnHeader.size(); i++)
						{
							reviewTable.getColumnModel().getColumn(i).setCellRenderer(
									new LorririaAttributiveCellRenderer(data,2));
						}	
			
			reviewTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION );
			reviewTable.setAutoscrolls(true);
			reviewTable.setShowHorizontalLines(false); 
			reviewTable.setShowVerticalLines(false); 
		} 
		catch(Exception e)
		{
			e.toString();
			e.printStackTrace();
		}
		// Any exception is printed and null is returned.
		return jTableInformationDAO;
	}	
	/*if doesn't want to start the agent , the following function will fire*/
	void m_jbtnCancel_actionPerformed(ActionEvent e)
	{
		// Clears the dialog's table-host fields and tells EccAgents the agents table was not
		// clicked, then disposes the dialog, which also ends the blocking setVisible call in the
		// constructor.
		m_isTableAction = false;
		EccAgents.setAgentsViewTableClicked(false);
		m_strTableHost = "";
		dispose();
	}
	/*Shows the help.*/
	void m_jbtnHelp_actionPerformed(ActionEvent e)
	{
		CommonClass.showHelp();		
	}

	//This custom made cell renderer is used to render color to paritcular row.
	//And also renders information,image, etc...,
	static class EccAgentsStartCellRenderer extends JLabel 
							implements TableCellRenderer
	{		
		/**
		 * Only the constructor that takes a Vector sets m_vecRowData and m_iStatusPosition; the
		 * other two leave them null and 0.
		 */
		Border m_noFocusBorder;		
		int m_iRowColor;
		int m_iColumnColor;		
		Vector m_vecRowData;
		int m_iRow;		
		int m_iStatusPosition;
		private final EccAgentStartDlg dialog;
				
		/*Constructor*/
		public EccAgentsStartCellRenderer(EccAgentStartDlg x)
		{
			dialog = x;
			m_iRowColor = 0;
			m_iRow = 0;
			m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);			
			setOpaque(true); 
			setBorder(m_noFocusBorder);			
		}
		
		public EccAgentsStartCellRenderer(EccAgentStartDlg x, Vector vecRowData, int iStatusPosition)
		{
			dialog = x;
			m_iRowColor 	= 0;
			m_iRow = 0;
			m_vecRowData	= vecRowData;
			m_iStatusPosition = iStatusPosition;
							
			m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);	
			
			setOpaque(true); 
			setBorder(m_noFocusBorder);
			// Order matters: this replaces the empty border set just above, so cells built with
			// this constructor have no border.
			setBorder(null);
			
			// Centers text for the vector-based constructor; getTableCellRendererComponent centers
			// it again on every cell anyway.
			setHorizontalAlignment(SwingConstants.CENTER);
		}
		
		public EccAgentsStartCellRenderer(EccAgentStartDlg x,int r_iColumnColor)
		{
			dialog = x;
			try
			{
				m_iRowColor = 0;
				m_iRow = 0;	  
				this.m_iColumnColor = r_iColumnColor;
				
				setOpaque(true); 
				setBorder(null);			
			}
			catch(Exception e)
			{
				System.out.println("Exception occured in setting color: " + e.getMessage());
			}
		}	

		/**
		 * Requires the constructor that takes a row Vector, because only that constructor sets
		 * m_vecRowData.
		 */
		public void setRowVector(Vector vecData)
		{
			m_vecRowData.addElement(vecData);
		}		
		
		/**
		 * Takes text, tooltip, background and icon from the cell's LorririaTableUserObject, then
		 * sets colors by selection state. One instance paints every cell of its column, so each
		 * call must set everything that varies.
		 */
		public Component getTableCellRendererComponent( JTable table, Object value,
								boolean isSelected, boolean hasFocus,
								int row, int column)
		{
			try
			{					
				// The value must be an LorririaTableUserObject. Anything else throws, the error is
				// printed, and the renderer is returned as last painted.
				LorririaTableUserObject m_LorririaTableUserObject = (LorririaTableUserObject)value;
				this.setText(m_LorririaTableUserObject.getDisplayString());
				setBackground(m_LorririaTableUserObject.getRowColor());
				
				if(m_LorririaTableUserObject.getImageUrl() != null)
				{
					// Image URLs are relative file paths, and a new ImageIcon is loaded from that
					// path each time a cell is painted.
					setIcon(new ImageIcon(m_LorririaTableUserObject.getImageUrl()));					
				}
				
				this.setHorizontalAlignment(SwingConstants.CENTER);
				this.setToolTipText(m_LorririaTableUserObject.getDisplayString());
					
				// A selected cell, focused or not, gets the highlight color with black text; an
				// unselected, unfocused cell goes back to its row color; an unselected but focused
				// cell keeps the row color set above and its previous foreground.
				if(isSelected && hasFocus)
				{		
					setBackground(new Color(133,111,245));
					setForeground(Color.black);
				}
									
				if(!isSelected && !hasFocus)
				{
					setBackground(m_LorririaTableUserObject.getRowColor());
					setForeground(Color.black);
				}

				if(isSelected && !hasFocus)
				{			
					setBackground(new Color(133,111,245));
					setForeground(Color.black);
				}
			}
			catch(Exception e)
			{
				System.out.println("Error in getTableCellRendererComponent" + e.getMessage());
			}
			return this;
		}	
		
		/**
		 * A null value gives empty text, and any other value its toString.
		 */
		protected void setValue(Object value)
		{
			setText((value == null) ? "" : value.toString());
		}		  
	} 
	/**
	 * Header renderer that returns the header value itself as the painted component; that value
	 * must be a JComponent, here the shared check button, or the cast throws.
	 */
	class EccAgentsStartJComponentCellRenderer implements TableCellRenderer 
	{    
      public Component getTableCellRendererComponent(JTable table, Object value, 
		 		boolean isSelected,boolean hasFocus,int row, int column) 
			{                  
				return (JComponent) value;              
   			} 
  	}
	/**
	 * This and the two adapters below forward a button's ActionEvent to the matching handler on
	 * the dialog they were given.
	 */
	class EccAgentStartDlg_m_jbtnFinish_actionAdapter implements ActionListener 
	{
		EccAgentStartDlg m_adaptee;
		EccAgentStartDlg_m_jbtnFinish_actionAdapter(EccAgentStartDlg adaptee) 
		{
			m_adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e) 
		{
			m_adaptee.m_jbtnFinish_actionPerformed(e);
		}
	}
	class EccAgentStartDlg_m_jbtnBack_actionAdapter implements ActionListener 
	{
		EccAgentStartDlg m_adaptee;
		EccAgentStartDlg_m_jbtnBack_actionAdapter(EccAgentStartDlg adaptee) 
		{
			m_adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			m_adaptee.m_jbtnBack_actionPerformed(e);
		}
	}
	class EccAgentStartDlg_m_jbtnNext_actionAdapter implements ActionListener 
	{
		EccAgentStartDlg m_adaptee;

		EccAgentStartDlg_m_jbtnNext_actionAdapter(EccAgentStartDlg adaptee) 
		{
			m_adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			m_adaptee.m_jbtnNext_actionPerformed(e);
		}
	}
	/**
	 * Checkbox renderer for column 0 that paints a white background and is ticked only when the
	 * value is Boolean true.
	 */
	static class EccAgentsStartFreeSpaceRenderer extends JCheckBox implements TableCellRenderer
	{
		private final EccAgentStartDlg dialog;
		public EccAgentsStartFreeSpaceRenderer(EccAgentStartDlg x)
		{
			dialog = x;
			setHorizontalAlignment(CENTER);
		}
		public Component getTableCellRendererComponent(JTable table, Object value, 
		boolean isSelection,boolean hasFocus,int row,int column)
		{
	
			try
			{	
				setBackground(new Color(255,255,255));		
				// A null value shows unticked; a non-Boolean value throws here, the trace is
				// printed, and the checkbox keeps the state from the last cell it painted.
				setSelected((value != null && ((Boolean)value).booleanValue()));			
			}
			
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			return this;
		}	
	}
}

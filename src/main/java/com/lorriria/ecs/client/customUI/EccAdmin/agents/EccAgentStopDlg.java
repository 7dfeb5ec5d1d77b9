/*
 * Runs a modal four-step wizard for stopping agents on one host, with a host card, an
 * agent-selection card, a shutdown-type card and a review card stacked in a CardLayout. The Next
 * and Back handlers step through the cards and track the position in m_iPnlCount. The constructor
 * builds a one-row host table from the host chosen in the tree or in the agents view table, then
 * lays out every card. The agent list is built by walking the main frame's tree on the first move
 * to card 1. The review table is rebuilt from the ticked agents and handed to EccAgents before
 * Finish opens EccExecuteDlg.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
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
 * Keeps every widget, table and piece of wizard state in fields so that the event handlers, the
 * table builders and the nested renderers can all reach them. Finish passes this instance to
 * EccExecuteDlg.
 */
public class EccAgentStopDlg extends JDialog 
{
	/**
	 * Display names of the agents ticked in the selection table. createReviewTable clears and
	 * refills this same Vector object rather than replacing it, then passes it to
	 * EccAgents.setAgentsStopVector.
	 */
	Vector m_vecReview = new Vector();
	/**
	 * Scratch row for createReviewTable. A new Vector is created for each row, so every row added
	 * to m_vecRowData is a separate object.
	 */
	Vector m_vecTemp = new Vector();
	/**
	 * Set by createTableRow to the host table's EccAgentsLorririaAttribTableModel, then
	 * overwritten by createReviewTable with a plain LorririaAttributiveCellTableModel. After the
	 * review card is built, this field no longer refers to the host table's model.
	 */
	LorririaAttributiveCellTableModel m_lorririaAttributiveCellTableModel = null;
	/**
	 * Host table on the first card. The anonymous listeners in createAgentTable read this field
	 * each time an event fires, so replacing the field also changes which table they act on.
	 */
	LorririaMultiSpanCellTable m_agentLorririaMultiSpanCellTable = null;
	/**
	 * Scratch cell object for createTableRow and createReviewTable. A new object is created before
	 * each set of setter calls, so no two cells share one object.
	 */
	LorririaTableUserObject m_lorririaTableUserObject =null;
	/**
	 * Stays 0 until the selection table has been built, then becomes 1. This lets going Back and
	 * Next again keep the user's ticks instead of walking the tree and rebuilding the list.
	 */
	public int m_iSelection = 0;
    /**
     * Index of the visible card: 0 is the host card, 1 agent selection, 2 shutdown type and 3
     * review. The handlers mostly move with CardLayout.next and previous rather than by card name,
     * so this counter must move in step with every card change.
     */
    public int m_iPnlCount = 0;
    /**
     * Column names of the review table, rebuilt on every createReviewTable call.
     */
    Vector m_vecColumn = null;
    /**
     * Review table rows, one Vector of four LorririaTableUserObjects per ticked agent, rebuilt on
     * every createReviewTable call.
     */
    Vector m_vecRowData = null;
	/**
	 * Header button for the checkbox column. It is reassigned by createAgentTable and again by
	 * createSelectionTable, so it ends up as the selection table's header button. The agent
	 * table's listeners use their own local reference to the host table's button.
	 */
	JButton m_jbtnCheckImage = null;
	
    
    /**
     * Card container. jbInit adds the cards in the order host, selection, checks, review, and
     * CardLayout.next and previous follow that insertion order, so adding cards in a different
     * order changes the wizard's steps.
     */
    JPanel m_jpnlMain = new JPanel();
    CardLayout m_cardlayoutStop = new CardLayout();
    JPanel m_jpnlAgent = new JPanel();
    JLabel m_jlblImage = new JLabel();
    JPanel m_jpnlAgentsImage = new JPanel();
    JPanel m_jpnlAgentsText = new JPanel();
    JScrollPane m_jscrlAgentPane=new JScrollPane();
    GridBagLayout m_gblayoutMain = new GridBagLayout();
    GridBagLayout m_gblayoutPnlImage = new GridBagLayout();
    JLabel m_jlblText = new JLabel();
    JPanel m_jpnlAgentTable = new JPanel();
    GridBagLayout m_gblayoutAgents = new GridBagLayout();
    GridBagLayout m_gblayoutAgentImg = new GridBagLayout();
    BorderLayout m_bdrlayoutText = new BorderLayout();
    JPanel m_pnlButtons = new JPanel();
    JPanel m_jpnlBottom = new JPanel();
    JButton m_jbtnBack = new JButton();
    JButton m_jbtnNext = new JButton();
    JButton m_jbtnFinish = new JButton();
    JProgressBar m_jprogressBar = new JProgressBar();
    JLabel m_jlblProgress = new JLabel();
    GridBagLayout m_gbLayoutBottom = new GridBagLayout();
    JPanel m_jpnlEmpty = new JPanel();
    GridBagLayout m_gbLayoutButtons = new GridBagLayout();
    JButton m_jbtnCancel = new JButton();
    JButton m_jbtnHelp = new JButton();
    GridBagLayout m_gbLayoutSelTable = new GridBagLayout();
    JPanel m_jpnlSelectionTable = new JPanel();
    /**
     * Placeholder with no rows until createSelectionTable replaces it. createReviewTable reads
     * this field, so a review built before the selection table exists lists no agents.
     */
    JTable m_jtblSelection = new JTable();
    JScrollPane m_jscrlSelectionPane=new JScrollPane();
    JPanel m_jpnlSection = new JPanel();
    JLabel m_jlblSelection = new JLabel();
    JLabel m_jlblSelRightImage = new JLabel();
    GridBagLayout m_gbLayoutPnlImg = new GridBagLayout();
    GridBagLayout m_gbLayoutSelection = new GridBagLayout();
    JPanel m_jpnlSelTopText = new JPanel();
    JPanel m_jpnlSelRightImage = new JPanel();
    BorderLayout m_bdrLayoutText = new BorderLayout();
    JPanel m_jpnlChecksTopText = new JPanel();
    JPanel m_jpnlImageChecks = new JPanel();
    GridBagLayout m_gbLayoutPnlImage = new GridBagLayout();
    JLabel m_jlblChksImage = new JLabel();
    JLabel m_jlblChecktitle = new JLabel();
    BorderLayout m_bdrLayoutTextTop = new BorderLayout();
    JPanel m_jpnChecks = new JPanel();
    GridBagLayout m_gbLayoutRdButtons = new GridBagLayout();
    JPanel m_jpnlRadioButtons = new JPanel();
    GridBagLayout m_gbLayoutChecks = new GridBagLayout();
    JScrollPane m_jscrlReviewlPane=new JScrollPane();
    JPanel m_jpnlReviewTable = new JPanel();
    GridBagLayout m_gbLayoutReviewImage = new GridBagLayout();
    GridBagLayout m_gbLayoutReview = new GridBagLayout();
    /**
     * Replaced by a new LorririaMultiSpanCellTable on every createReviewTable call.
     */
    JTable m_jtblReview = new JTable();
    JPanel m_jpnlReviewTopText = new JPanel();
    BorderLayout m_bdrLayoutReviewTopText = new BorderLayout();
    GridBagLayout m_gbLayoutReviewTable = new GridBagLayout();
    JPanel m_jpnlReview = new JPanel();
    JLabel m_jlblReviewtitle = new JLabel();
    JLabel m_jlblReviewImage = new JLabel();
    JPanel m_jpnlReviewImage = new JPanel();
    JTabbedPane m_jtpReview = new JTabbedPane();
    JPanel m_jpnlTabbedpane = new JPanel();
    JLabel m_jlblTabCaption = new JLabel();
    GridBagLayout m_gbLayoutTopTextParent = new GridBagLayout();
    JPanel m_jpnlTopTextParent = new JPanel();
    TitledBorder m_titledBorderReview;
    /**
     * The two radio buttons share m_buttonGroup, so selecting one clears the other. Normal starts
     * selected. The only effect shown here is the text on the review card's Options tab.
     */
    JRadioButton m_jradNormal = new JRadioButton();
    JRadioButton m_jradImme = new JRadioButton();
    JPanel m_jpnlTabReview = new JPanel();
    JScrollPane m_jscrlReviewTab=new JScrollPane();
    JLabel m_jlblTabHeading = new JLabel();
    JTextArea m_jtxtareaTab = new JTextArea();
    ButtonGroup m_buttonGroup = new ButtonGroup();
    // Whether the host was chosen from the agents view table
    public boolean m_isTableAction;
    /**
     * Host chosen in the agents view table. It is only used when m_isTableAction is true;
     * otherwise m_selected_LorririaTreeXMLDAO supplies the host.
     */
    public String m_strTableHost = "";
    /**
     * Starts as the constructor's tree node. In table-action mode, createSelectionTableRow may
     * replace it with the tree node whose name matches m_strTableHost. Its toString is used as the
     * host name, and its parent and children decide which agents are listed.
     */
    public LorririaTreeXMLDAO  m_selected_LorririaTreeXMLDAO=null;
    
    
    /**
     * The owner is the main frame and the super call makes the dialog modal. The title passed to
     * super is empty and is set afterwards through setTitle.
     */
    public EccAgentStopDlg(String title,LorririaTreeXMLDAO m_LorririaTreeXMLDAO) 
    {
        super(EcsMainFrame.getMainFrame(), "", true);
        this.m_selected_LorririaTreeXMLDAO=m_LorririaTreeXMLDAO;
        try 
        {
        	// This must run before jbInit. jbInit puts m_agentLorririaMultiSpanCellTable into the
        	// viewport (last line of jbInit) and adds m_jscrlAgentPane to its panel, and
        	// createAgentTable is what replaces both fields.
        	createAgentTable(true);
            jbInit();
            this.setTitle(title);
            this.setSize(605,490);
            this.setLocation(100,100);
            // For a modal dialog this call does not return until the dialog is hidden or disposed,
            // for example by Cancel. So the setModal call below runs only after that.
            this.setVisible(true);
            this.setModal(true);
        } 
        catch(Exception ex) 
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Sets the text, fonts, icons and listeners of each widget first. It then adds the four cards
     * to m_jpnlMain under the names m_pnlAgent, m_pnlSelection, m_pnlChecks and m_pnlReview. Last,
     * it adds the button row and the progress row as rows 1 and 2 of the content pane's grid.
     */
    private void jbInit() throws Exception 
    {
    	m_titledBorderReview = new TitledBorder("");
        this.getContentPane().setLayout( m_gblayoutMain);
        this.getContentPane().setBackground(SystemColor.scrollbar);
        m_jpnlMain.setLayout(m_cardlayoutStop);
        m_jpnlAgent.setLayout(m_gblayoutAgentImg);
        m_jpnlAgent.setBackground(Color.white);
        m_jpnlAgent.setBorder(BorderFactory.createLoweredBevelBorder());
        m_jlblImage.setBackground(new Color(72, 97, 127));
        m_jlblImage.setOpaque(true);
        m_jlblImage.setIcon(new ImageIcon("images/agents/install.gif"));
        m_jpnlAgentsImage.setLayout(m_gblayoutPnlImage);
        m_jpnlAgentsText.setBackground(Color.white);
        m_jpnlAgentsText.setLayout(m_bdrlayoutText);
        m_jlblText.setText("");
        m_jlblText.setFont(new Font("Arial", Font.PLAIN, 12));
        // With minimum, maximum and preferred sizes all 0 by 0, the long HTML text does not set
        // the panel's size. The label simply fills the space its grid cell is given by the
        // weights. The other title labels below use the same settings.
        m_jlblText.setMaximumSize(new Dimension(0, 0));
        m_jlblText.setMinimumSize(new Dimension(0, 0));
        m_jlblText.setPreferredSize(new Dimension(0, 0));
        m_jlblText.setHorizontalAlignment(SwingConstants.LEFT);
        m_jlblText.setHorizontalTextPosition(SwingConstants.LEFT);
        m_jlblText.setText("<html><h2>Stop Agents</h2><br>This wizard allows you to stop agents on remote hosts.<br><br> select one or more available hosts from the following list of host(s)<br>Hosts are available if they have an active Master Agent, are not performing other agent administration tasks, and have agents that may be stopped</html>");
        m_jpnlAgentTable.setLayout(m_gblayoutAgents);
        m_jbtnBack.setToolTipText("Back");
        m_jbtnBack.setText("Back");
        // Back is hidden on the first card because there is nothing before it.
        m_jbtnBack.setVisible(false);
        m_jbtnBack.addActionListener(new EccAgentStopDlg_1_m_jbtnBack_actionAdapter(this));
        m_jbtnBack.setHorizontalAlignment(SwingConstants.CENTER);
        m_jbtnBack.setHorizontalTextPosition(SwingConstants.RIGHT);
        m_jbtnBack.setIcon(new ImageIcon("images/alerts/Film5.gif"));
        m_jbtnNext.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        m_jbtnNext.setToolTipText("Next");
        m_jbtnNext.setText("Next");
        m_jbtnNext.addActionListener(new EccAgentStopDlg_m_jbtnNext_actionAdapter(this));
        m_jbtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
        m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
        // Next stays disabled until the background check in createAgentTable ticks the host row,
        // or until a table click finds a ticked row.
        m_jbtnNext.setEnabled(false);
        m_jbtnFinish.setEnabled(false);
        m_jbtnFinish.setToolTipText("Finish");
        m_jbtnFinish.setText("Finish");
        m_jbtnFinish.addActionListener(new EccAgentStopDlg_m_jbtnFinish_actionAdapter(this));
        m_jlblProgress.setText("");
        m_jpnlBottom.setLayout(m_gbLayoutBottom);
        m_pnlButtons.setLayout(m_gbLayoutButtons);
        m_jbtnCancel.setToolTipText("Cancel");
        m_jbtnCancel.setText("Cancel");
        m_jbtnCancel.addActionListener(new EccAgentStopDlg_m_jbtnCancel_actionAdapter(this));
        m_jbtnHelp.setToolTipText("Help");
        m_jbtnHelp.setText("Help");
        m_jbtnHelp.addActionListener(new EccAgentStopDlg_m_jbtnHelp_actionAdapter(this));
        m_jpnlSelectionTable.setLayout(m_gbLayoutSelTable);
        m_jpnlSection.setLayout(m_gbLayoutSelection);
        m_jpnlSection.setBackground(Color.white);
        m_jpnlSection.setBorder(BorderFactory.createLoweredBevelBorder());
        m_jlblSelection.setText("");
        m_jlblSelection.setFont(new Font("Arial", Font.PLAIN, 12));
        m_jlblSelection.setMaximumSize(new Dimension(0, 0));
        m_jlblSelection.setMinimumSize(new Dimension(0, 0));
        m_jlblSelection.setPreferredSize(new Dimension(0, 0));
        m_jlblSelection.setHorizontalAlignment(SwingConstants.LEFT);
        m_jlblSelection.setHorizontalTextPosition(SwingConstants.LEFT);
        m_jlblSelection.setText("<html><h3> Agent Selection</h3>Select one or more agents from the following list of active agents</html>");
        m_jlblSelRightImage.setBackground(Color.white);
        m_jlblSelRightImage.setOpaque(true);
        m_jlblSelRightImage.setText("");
        m_jlblSelRightImage.setHorizontalAlignment(SwingConstants.RIGHT);
        m_jlblSelRightImage.setIcon(new ImageIcon("images/agents/StartAgent.gif"));
        m_jpnlSelTopText.setBackground(Color.white);
        m_jpnlSelTopText.setLayout(m_bdrLayoutText);
        m_jpnlSelRightImage.setLayout(m_gbLayoutPnlImg);
        m_jpnlChecksTopText.setLayout(m_bdrLayoutTextTop);
        m_jpnlChecksTopText.setBackground(Color.white);
        m_jpnlImageChecks.setLayout(m_gbLayoutPnlImage);
        m_jlblChksImage.setBackground(Color.white);
        m_jlblChksImage.setOpaque(true);
        m_jlblChksImage.setText("");
        m_jlblChksImage.setHorizontalAlignment(SwingConstants.RIGHT);
        m_jlblChksImage.setIcon(new ImageIcon("images/agents/StartAgent.gif"));
        m_jlblChecktitle.setText("");
        m_jlblChecktitle.setFont(new Font("Arial", Font.PLAIN, 12));
        m_jlblChecktitle.setMaximumSize(new Dimension(0, 0));
        m_jlblChecktitle.setMinimumSize(new Dimension(0, 0));
        m_jlblChecktitle.setPreferredSize(new Dimension(0, 0));
        m_jlblChecktitle.setHorizontalAlignment(SwingConstants.LEFT);
        m_jlblChecktitle.setHorizontalTextPosition(SwingConstants.LEFT);
        m_jlblChecktitle.setText("<html><h3> Shutdown Type selection</h3>Select the method to use when shutting down agents<br>A normal shutdown will allows agents to complete work items that are in progress before<br>stopping.An immediate shutdown will cause agents to stop as soon as possible,potentially <br> leaving current work items unfinished.</html>");
        m_jpnChecks.setLayout(m_gbLayoutChecks);
        m_jpnChecks.setBackground(Color.white);
        m_jpnChecks.setBorder(BorderFactory.createLoweredBevelBorder());
        m_jpnChecks.setPreferredSize(new Dimension(87, 50));
        m_jpnlRadioButtons.setLayout(m_gbLayoutRdButtons);
        m_jpnlReviewTable.setLayout(m_gbLayoutReviewTable);
        m_jpnlReviewTopText.setLayout(m_bdrLayoutReviewTopText);
        m_jpnlReviewTopText.setBackground(Color.white);
        m_jpnlReviewTopText.setBorder(null);
        m_jpnlReview.setLayout(m_gbLayoutReview);
        m_jpnlReview.setBackground(Color.white);
        m_jpnlReview.setBorder(BorderFactory.createLoweredBevelBorder());
        m_jlblReviewtitle.setText("");
        m_jlblReviewtitle.setFont(new Font("Arial", Font.PLAIN, 12));
        m_jlblReviewtitle.setMaximumSize(new Dimension(0, 0));
        m_jlblReviewtitle.setMinimumSize(new Dimension(0, 0));
        m_jlblReviewtitle.setPreferredSize(new Dimension(0, 0));
        m_jlblReviewtitle.setHorizontalAlignment(SwingConstants.LEFT);
        m_jlblReviewtitle.setHorizontalTextPosition(SwingConstants.LEFT);
        m_jlblReviewtitle.setText("<html><h3> Review Stop Agents Task</h3>The agents listed below will be stopped  using the option(s) you specified<br>Please review your selections and proceed </html>");
        m_jlblReviewImage.setBackground(Color.white);
        m_jlblReviewImage.setOpaque(true);
        m_jlblReviewImage.setText("");
        m_jlblReviewImage.setHorizontalAlignment(SwingConstants.RIGHT);
        m_jlblReviewImage.setIcon(new ImageIcon("images/agents/StartAgent.gif"));
        m_jpnlReviewImage.setLayout(m_gbLayoutReviewImage);
        // Both tab panels use absolute positioning. The caption label sits at y 3 with height 22,
        // and the scroll pane starts just below it at y 26.
        m_jpnlTabbedpane.setLayout(null);
        m_jscrlReviewlPane.setBounds(new Rectangle(-1, 26, 577, 119));
        m_jlblTabCaption.setBackground(Color.white);
        m_jlblTabCaption.setFont(new Font("Arial", Font.BOLD, 12));
        m_jlblTabCaption.setOpaque(true);
        m_jlblTabCaption.setHorizontalAlignment(SwingConstants.CENTER);
        m_jlblTabCaption.setHorizontalTextPosition(SwingConstants.CENTER);
        m_jlblTabCaption.setText("The agents listed below will be stopped");
        m_jlblTabCaption.setBounds(new Rectangle(-2, 3, 580, 22));
        m_jpnlTopTextParent.setLayout(m_gbLayoutTopTextParent);

        m_jscrlAgentPane.getViewport().setBackground(Color.white);
        m_jscrlAgentPane.setBorder(BorderFactory.createEmptyBorder());
        m_jpnlSelectionTable.setBorder(BorderFactory.createLineBorder(Color.black));
        m_jpnlReviewTable.setBorder(m_titledBorderReview);
        m_jradNormal.setSelected(true);
        m_jradNormal.setText("Normal");
        m_jradNormal.addActionListener(new EccAgentStopDlg_m_jradNormal_actionAdapter(this));
        m_jradImme.setText("Immediate");
        m_jradImme.setToolTipText("<html><b>An Immediate shutdown will cauase agents to be stopped as soon as possible, potentially leaving current work items unfinished.</b></html>");
        m_jradImme.addActionListener(new EccAgentStopDlg_m_jradImme_actionAdapter(this));
        m_jpnlTabReview.setLayout(null);
        m_jscrlReviewTab.setBounds(new Rectangle(-1, 26, 577, 119));
        
        m_jlblTabHeading.setBackground(Color.white);
        m_jlblTabHeading.setFont(new Font("Arial", Font.BOLD, 12));
        m_jlblTabHeading.setOpaque(true);
        m_jlblTabHeading.setHorizontalAlignment(SwingConstants.CENTER);
        m_jlblTabHeading.setHorizontalTextPosition(SwingConstants.CENTER);
        m_jlblTabHeading.setText("Agent Shutdown Options");
        m_jlblTabHeading.setBounds(new Rectangle(-2, 3, 580, 22));
        
        // This starting text matches the Normal radio button being selected. The radio handlers
        // overwrite it whenever either button is picked.
        m_jtxtareaTab.setText("Shutdown Type: Agents will be shut dwon normally.");        
        m_jtpReview.setBackground(new Color(58, 111, 197));
        m_jtpReview.setFont(new Font("Arial", Font.PLAIN, 12));
        m_jtpReview.setForeground(Color.white);
        
        m_buttonGroup.add(m_jradNormal);
        m_buttonGroup.add(m_jradImme);
        
        // Row 0 of the content pane holds the cards and takes all extra space through weights of
        // 1.0. The button row and the progress row below it keep their preferred heights.
        this.getContentPane().add(m_jpnlMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        m_jpnlMain.add(m_jpnlAgent, "m_pnlAgent");
        m_jpnlAgent.add(m_jpnlAgentsImage,new GridBagConstraints(0, 0, 1, 2, 0.0, 1.0, GridBagConstraints.CENTER,  GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // A grid width and height of 0 equal GridBagConstraints.REMAINDER, which makes the image
        // label the last component in its row and column.
        m_jpnlAgentsImage.add(m_jlblImage,new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,  GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));
        m_jpnlAgent.add(m_jpnlAgentsText,new GridBagConstraints(1, 0, 1, 1, 1.0, 0.6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        m_jpnlAgentsText.add(m_jlblText,BorderLayout.CENTER);
        m_jpnlAgent.add(m_jpnlAgentTable,new GridBagConstraints(1, 1, 1, 1, 1.0, 0.4, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 60, 0), 0, 0));
        m_jpnlAgentTable.add(m_jscrlAgentPane,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 150, 0));
        
        m_jpnlMain.add(m_jpnlSection, "m_pnlSelection");
        m_jpnlSection.add(m_jpnlSelRightImage,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.4, GridBagConstraints.CENTER,  GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 9, 0));
        m_jpnlSelRightImage.add(m_jlblSelRightImage,new GridBagConstraints(1, 0, 1, 1, 1.0,  1.0,  GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlSection.add(m_jpnlSelTopText,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.4, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        m_jpnlSelTopText.add(m_jlblSelection,BorderLayout.CENTER);
        m_jpnlSection.add(m_jpnlSelectionTable,new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 80));
        m_jpnlSelectionTable.add(m_jscrlSelectionPane,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 150, 0));

        m_jpnlMain.add(m_jpnChecks, "m_pnlChecks");
        m_jpnChecks.add(m_jpnlImageChecks,new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlImageChecks.add(m_jlblChksImage,new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnChecks.add(m_jpnlChecksTopText,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.3, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        m_jpnlChecksTopText.add(m_jlblChecktitle,BorderLayout.CENTER);
        m_jpnChecks.add(m_jpnlRadioButtons,new GridBagConstraints(0, 1, 3, 1, 1.0, 0.7, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlRadioButtons.add(m_jradNormal,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlRadioButtons.add(m_jradImme,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,  GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        m_jpnChecks.add(m_jpnlTopTextParent,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlMain.add(m_jpnlReview, "m_pnlReview");
        m_jpnlReview.add(m_jpnlReviewImage,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,  GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 9, 0));
        m_jpnlReviewImage.add(m_jlblReviewImage,new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlReview.add(m_jpnlReviewTopText,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.2, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        m_jpnlReviewTopText.add(m_jlblReviewtitle, BorderLayout.CENTER);
        m_jpnlReview.add(m_jpnlReviewTable,new GridBagConstraints(0, 1, 2, 1, 1.0, 1.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlReviewTable.add(m_jtpReview,new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jtpReview.addTab("Active Agents",new ImageIcon("images/Alerts/Film21.gif"),m_jpnlTabbedpane);
        m_jpnlTabbedpane.add(m_jscrlReviewlPane, null);
        m_jpnlTabbedpane.add(m_jlblTabCaption, null);
        m_jtpReview.addTab("Options",new ImageIcon("images/Alerts/Film21.gif"),m_jpnlTabReview);
        m_jpnlTabReview.add(m_jscrlReviewTab, null);
        m_jscrlReviewTab.getViewport().add(m_jtxtareaTab,null);
        m_jpnlTabReview.add(m_jlblTabHeading, null);

        // The tables actually shown in these two panes are the ones createSelectionTable and
        // createReviewTable later place in each pane's viewport.
        m_jscrlReviewlPane.add(m_jtblReview, null);
        m_jscrlSelectionPane.add(m_jtblSelection, null);
        this.getContentPane().add(m_pnlButtons,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_pnlButtons.add(m_jpnlEmpty,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_pnlButtons.add(m_jbtnBack,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 4), 0, 0));
        m_pnlButtons.add(m_jbtnNext,new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 4), 0, 0));
        m_pnlButtons.add(m_jbtnFinish,new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5,  5), 0, 0));
        m_pnlButtons.add(m_jbtnCancel, new GridBagConstraints(4, 0, 1, 1,  0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        m_pnlButtons.add(m_jbtnHelp,new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        this.getContentPane().add( m_jpnlBottom,new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlBottom.add(m_jprogressBar,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,  GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        m_jpnlBottom.add(m_jlblProgress,new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,  GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        m_jscrlAgentPane.getViewport().add(m_agentLorririaMultiSpanCellTable, null);
    }
        
    /**
     * Advances one card and sets up the buttons for the new position. Trace: from the host card
     * the count goes from 0 to 1, the selection card shows, and its table is built the first time
     * only. From 1 to 2 the shutdown-type card shows. From 2 to 3 the review card shows, its table
     * is rebuilt, Finish is enabled and Next is hidden.
     */
    void m_jbtnNext_actionPerformed(ActionEvent e) 
    { 
        m_iPnlCount++;
            
        if (m_iPnlCount == 0) 
        {
            m_jbtnFinish.setEnabled(false);
            m_jbtnBack.setVisible(false);
            m_jbtnNext.setVisible(true);
            m_jbtnNext.setEnabled(true);
            m_cardlayoutStop.show(m_jpnlMain, "m_pnlAgent");
        } 
        else if (m_iPnlCount == 1) 
        {
            m_jbtnFinish.setEnabled(false);
            m_jbtnBack.setVisible(true);
        	m_jbtnNext.setVisible(true);
            m_cardlayoutStop.next(m_jpnlMain);
            // The agent list is built only on the first visit, so returning to this card keeps
            // whatever the user ticked or unticked.
            if (m_iSelection == 0)
            {
                createSelectionTable(true);
            }            
            m_iSelection = 1;
        } 
        else if (m_iPnlCount == 2) 
        {
            m_jbtnFinish.setEnabled(false);
            m_jbtnNext.setVisible(true);
            m_jbtnBack.setVisible(true);
            m_cardlayoutStop.next(m_jpnlMain);
        } 
        else if (m_iPnlCount == 3) 
        {
            // Finish is enabled only on the review card. Next is hidden there, so in normal use
            // the count never passes 3, and the branch for 4 brings it back to 3.
            m_jbtnFinish.setEnabled(true);
            m_jbtnBack.setVisible(true);
            m_jbtnNext.setVisible(false);
            m_cardlayoutStop.next(m_jpnlMain);
            createReviewTable();
        }   
        else if (m_iPnlCount == 4) 
        {
            m_iPnlCount =3;
        }            
    }

    /**
     * Steps back one card; the count does not go below 0. Trace: on the review card the count goes
     * from 3 to 2, the shutdown-type card shows, Next becomes visible again and Finish is
     * disabled. From 1 to 0 the host card shows, Back is hidden and Next is enabled.
     */
    void m_btnBack_actionPerformed(ActionEvent e) 
    {
        if (m_iPnlCount > 0) 
        {
            m_iPnlCount--;
        }
            
        if (m_iPnlCount == 0) 
        {
        	m_jbtnFinish.setEnabled(false);
            m_jbtnBack.setVisible(false);
            m_jbtnNext.setVisible(true);
            m_cardlayoutStop.previous(m_jpnlMain);
            m_jbtnNext.setEnabled(true);
        } 
        else if (m_iPnlCount == 1) 
        {
            m_jbtnFinish.setEnabled(false);
            m_jbtnNext.setVisible(true);
            m_jbtnBack.setVisible(true);
            m_jbtnNext.setEnabled(true);
            m_jbtnBack.setEnabled(true);
            m_cardlayoutStop.previous(m_jpnlMain);
        } 
        else if (m_iPnlCount == 2) 
        {
            m_jbtnFinish.setEnabled(false);
            m_jbtnNext.setVisible(true);
            m_jbtnBack.setVisible(true);
            m_cardlayoutStop.previous(m_jpnlMain);
        } 
        else if (m_iPnlCount == 3) 
        {
            m_jbtnBack.setVisible(true);
            m_jbtnNext.setVisible(false);
            m_cardlayoutStop.previous(m_jpnlMain);
            createReviewTable();
        } 
        if(m_iPnlCount<0)
            m_iPnlCount = 1; 
    }
    
    /**
     * Disables Finish, Cancel and Back so that the user cannot navigate or start a second run
     * while EccExecuteDlg is open. Next is already hidden on the last card. Nothing in this class
     * enables these buttons again.
     */
    void m_jbtnFinish_actionPerformed(ActionEvent e) 
    {
       m_jbtnFinish.setEnabled(false);
       m_jbtnCancel.setEnabled(false);
       m_jbtnBack.setEnabled(false);
       new EccExecuteDlg(null,null,this).setVisible(true);             
    }

    /**
     * Builds the host table through createTableRow and stores it in
     * m_agentLorririaMultiSpanCellTable. It then wraps the table in a new m_jscrlAgentPane and
     * returns that pane. When isImageDisplay is true, it also adds the checkbox column, the header
     * tick button and the delayed status update. The constructor ignores the return value and
     * relies on the two fields instead.
     */
    public JScrollPane createAgentTable(boolean isImageDisplay) 
    {
        m_agentLorririaMultiSpanCellTable = createTableRow(isImageDisplay).getTable();
        // The host table keeps its own header button, so createSelectionTable replacing the field
        // does not affect the listeners added here.
        final JButton m_jbtnCheckImage = new JButton();
       
        if (isImageDisplay) 
        {
            try 
            {
                // This replaces the LorririaAttributiveCellRenderer that createTableRow set on
                // column 0, so the Boolean tick in that column is drawn as a checkbox.
                m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setCellRenderer(new EccAgentsStopFreeSpaceRenderer(this));
                // This background thread shows "Checking Agents" with an hourglass in the Status
                // cell, waits about two seconds, then shows "Available" and ticks the host row.
                // Both table updates are passed to the event thread through invokeLater. An
                // interrupted sleep is ignored, and the final update still runs.
                Thread m_thread = new Thread(new Runnable() 
                {
                	public void run() 
                	{
                		final LorririaTableUserObject userobject = new LorririaTableUserObject();
                		userobject.setImageUrl("images/agents/HourGlass.gif");
                		userobject.setDisplayString("Checking Agents");
                		SwingUtilities.invokeLater(new Runnable()
                		{
                			public void run()
                			{
                				// Row 0 is the only row, and column 2 is its Status cell.
                				m_agentLorririaMultiSpanCellTable.getModel().setValueAt(userobject,0,2);
                			}
                		});
                		try 
                		{
                			Thread.sleep(2000);
            			} 
                		catch (Exception e) 
                		{
            			}  
                		SwingUtilities.invokeLater(new Runnable()
                		{
                			public void run()
                			{
                				// The same user object is changed and then stored again in the
                				// Status cell, so the cell shows the new text and icon.
                				userobject.setDisplayString("Available");
                				userobject.setImageUrl("images/alerts/Film21.gif");
                				m_agentLorririaMultiSpanCellTable.getModel().setValueAt(userobject,0,2);
                				// Ticking the host row in code fires no mouse click, so Next is
                				// enabled here directly.
                				m_agentLorririaMultiSpanCellTable.setValueAt(new Boolean(true), 0, 0);
                				m_jbtnNext.setEnabled(true);
                			}
                		});
                		
                	}
                });
                m_thread.start();
                
                this.m_jbtnCheckImage = m_jbtnCheckImage;
                m_jbtnCheckImage.setIcon( new ImageIcon("images/toolbar/eraser.gif"));
                
                m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setHeaderRenderer(new EccAgentsStopJComponentCellRenderer());
                // On a press over column 0, the header button toggles between two states using its
                // action command. It starts as "Eraser". The first press switches it to "Tick" and
                // ticks the selected row. The next press switches it back to "Eraser", shows the
                // checkbox icon and unticks that row. Only the selected row changes, and selection
                // mode is single.
                m_agentLorririaMultiSpanCellTable.getTableHeader().addMouseListener(new java.awt.event.MouseAdapter() 
           
                {
                    public void mousePressed(MouseEvent e) 
                    {
                        Point p = e.getPoint();
                        // The cast requires the table's model to remain an
                        // EccAgentsLorririaAttribTableModel, which createTableRow creates.
                        EccAgentsLorririaAttribTableModel model = (EccAgentsLorririaAttribTableModel) m_agentLorririaMultiSpanCellTable.getModel();
                        // columnAtPoint returns -1 when the press is outside every column, so only
                        // presses on the tick column's header have any effect.
                        int num = m_agentLorririaMultiSpanCellTable.getTableHeader().columnAtPoint(p);
                        if (num == 0) 
                        {
                        	if(m_jbtnCheckImage.getActionCommand().equalsIgnoreCase("Eraser"))
                	        {
                        		m_jbtnCheckImage.setIcon( new ImageIcon("images/toolbar/eraser.gif"));
                	        	m_jbtnCheckImage.setActionCommand("Tick");
                        {
                            model.setValueAt(new Boolean(true), m_agentLorririaMultiSpanCellTable.getSelectedRow() ,num);
                    		model.fireTableRowsUpdated(m_agentLorririaMultiSpanCellTable.getSelectedRow() ,num);
                	    }
                	        }
                        else if(m_jbtnCheckImage.getActionCommand().equalsIgnoreCase("Tick"))
                	            {
                        				m_jbtnCheckImage.setIcon( new ImageIcon("images/checkbox.gif"));
                	        	      	m_jbtnCheckImage.setActionCommand("Eraser");
                	        	      	m_jbtnCheckImage.revalidate();
                                		model.setValueAt(new Boolean(false), m_agentLorririaMultiSpanCellTable.getSelectedRow() , num);
                                		model.fireTableRowsUpdated(m_agentLorririaMultiSpanCellTable.getSelectedRow() ,num);
                                }
                        }
                        m_agentLorririaMultiSpanCellTable.setModel(model);
                        m_jbtnCheckImage.updateUI();
                        m_jbtnCheckImage.repaint();
                    }
                    
                });
                m_jbtnCheckImage.setBackground(new Color(98, 116, 160));
                // The starting command is set after the listener is added, but before the dialog
                // is shown, so the first header press always finds "Eraser".
                m_jbtnCheckImage.setActionCommand("Eraser");
                m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setHeaderValue(m_jbtnCheckImage);
                // Limits the tick column to 35 pixels so that it stays narrow next to the text
                // columns.
                m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setMaxWidth(35);
                m_jbtnCheckImage.setBorder(BorderFactory.createEtchedBorder());
            } 
            catch (Exception ex) 
            {
                ex.printStackTrace();
            }
        }
                   
        // These header colours and the TableHeaderUIImpl are applied whether or not isImageDisplay
        // is set.
        m_agentLorririaMultiSpanCellTable.getTableHeader().setForeground(Color.white);
        m_agentLorririaMultiSpanCellTable.getTableHeader().setBackground(new Color(98, 116, 160));
        m_agentLorririaMultiSpanCellTable.getTableHeader().setUI(new TableHeaderUIImpl());
        // A new pane replaces the field. jbInit later adds this pane to m_jpnlAgentTable, whose
        // GridBagLayout sets its size and position.
        m_jscrlAgentPane = new JScrollPane();
        m_jscrlAgentPane.setBounds(140, 250, 410, 135);
        m_jscrlAgentPane.getViewport().add(m_agentLorririaMultiSpanCellTable);
        // After each click the listener recounts the unticked rows. Any ticked row sets the header
        // button to "Tick" and enables Next. If every row is unticked, Next is disabled. Trace:
        // with the single host row ticked, the count is 0 and not 1, so Next stays enabled;
        // unticking it makes the count 1 out of 1, so Next is disabled.
        m_agentLorririaMultiSpanCellTable.addMouseListener( new MouseAdapter() 
        {
            public void mouseClicked(MouseEvent event) 
            {
            	// Counts unticked rows. Each value in column 0 is cast to Boolean, which relies on
            	// createTableRow putting a Boolean in that column.
            	int m_iDisCount = 0;
            	for(int i=0;i<m_agentLorririaMultiSpanCellTable.getRowCount();i++)
            	{
                    if (((Boolean) (m_agentLorririaMultiSpanCellTable.getValueAt(i, 0))).booleanValue() == true) 
                    {
                	      	m_jbtnCheckImage.setIcon( new ImageIcon("images/toolbar/eraser.gif"));
            	      		m_jbtnCheckImage.setActionCommand("Tick");
            	      		m_jbtnNext.setEnabled(true);
                    }
                    else
                    	m_iDisCount++;
            	}
            	if(m_iDisCount == m_agentLorririaMultiSpanCellTable.getRowCount())
            		m_jbtnNext.setEnabled(false);
            	else
            		m_jbtnNext.setEnabled(true);
            }
        });
        return m_jscrlAgentPane;
    }
    /**
     * Builds the agent-selection table once, on the first move to card 1. If
     * createSelectionTableRow returns null, the existing pane is returned unchanged and no
     * listeners are added. Otherwise the new table replaces m_jtblSelection and is placed in
     * m_jscrlSelectionPane's viewport.
     */
    public JScrollPane createSelectionTable(boolean isImageDisplay) 
    {
    	JTableInformationDAO selectionInfo = createSelectionTableRow(isImageDisplay);
    	if (selectionInfo == null)
    	{
    		return m_jscrlSelectionPane;
    	}
    	m_jtblSelection = selectionInfo.getTable();
        if (isImageDisplay) 
        {
            try 
            {
            	// The tick column of this table is also drawn as checkboxes.
            	m_jtblSelection.getColumnModel().getColumn(0).setCellRenderer(new EccAgentsStopFreeSpaceRenderer(this));
            	
                m_jbtnCheckImage = new JButton();
                m_jbtnCheckImage.setIcon( new ImageIcon("images/toolbar/eraser.gif"));
             
                m_jtblSelection.getColumnModel().getColumn(0).setHeaderRenderer(new EccAgentsStopJComponentCellRenderer());
                // The header press here ticks or unticks every row, not only the selected one.
                // Every row starts ticked and the command starts as "Eraser". So the first press
                // ticks all rows again, sets "Tick" and enables Next. The second press unticks all
                // rows, shows the checkbox icon, sets "Eraser" and disables Next.
                m_jtblSelection.getTableHeader().addMouseListener(new java.awt.event.MouseAdapter() 
           
                {
                    public void mousePressed(MouseEvent e) 
                    {
                        Point p = e.getPoint();
                        EccAgentsLorririaAttribTableModel model = (EccAgentsLorririaAttribTableModel) m_jtblSelection.getModel();
                        int num = m_jtblSelection.getTableHeader().columnAtPoint(p);
                        if (num == 0) 
                        {
                        	if(m_jbtnCheckImage.getActionCommand().equalsIgnoreCase("Eraser"))
                	        {
                        		m_jbtnCheckImage.setIcon( new ImageIcon("images/toolbar/eraser.gif"));
                	        	m_jbtnCheckImage.setActionCommand("Tick");
    	        				// With zero rows, Next is still enabled here, because the loop
    	        				// below changes nothing.
    	        				m_jbtnNext.setEnabled(true);
                	        	for(int i=0;i<m_jtblSelection.getRowCount();i++)
                                {
                                    model.setValueAt(new Boolean(true),i ,num);
                            	}
                	        }
                        else if(m_jbtnCheckImage.getActionCommand().equalsIgnoreCase("Tick"))
                	        {
                        		m_jbtnCheckImage.setIcon( new ImageIcon("images/checkbox.gif"));
                        		m_jbtnCheckImage.setActionCommand("Eraser");
	        					m_jbtnNext.setEnabled(false);
	        					m_jbtnCheckImage.revalidate();
                				for(int i=0;i<m_jtblSelection.getRowCount();i++)
                                {
                                	model.setValueAt(new Boolean(false), i , num);
                				}
                        	}
                        }
                        // The model read at the top of this listener must be an
                        // EccAgentsLorririaAttribTableModel, which createSelectionTableRow
                        // creates.
                        m_jtblSelection.setModel(model);
                        m_jbtnCheckImage.updateUI();
                        m_jbtnCheckImage.repaint();
                    }
                    
                });
                m_jbtnCheckImage.setBackground(new Color(98, 116, 160));
                m_jbtnCheckImage.setActionCommand("Eraser");
                m_jtblSelection.getColumnModel().getColumn(0).setHeaderValue(m_jbtnCheckImage);
                m_jtblSelection.getColumnModel().getColumn(0).setMaxWidth(35);
                m_jbtnCheckImage.setBorder(BorderFactory.createEtchedBorder());
            } 
            catch (Exception ex) 
            {
                ex.printStackTrace();
            }
        }
        
        m_jtblSelection.getTableHeader().setForeground(Color.white);
        m_jtblSelection.getTableHeader().setBackground(new Color(98, 116, 160));
        m_jtblSelection.getTableHeader().setUI(new TableHeaderUIImpl());
        // A JViewport holds a single view, so adding the table here replaces whatever the pane
        // showed before.
        m_jscrlSelectionPane.getViewport().add(m_jtblSelection);
        // With automatic resizing off, column 1 keeps its 200-pixel width, and the horizontal
        // scroll bar is always shown so that wider content stays reachable.
        m_jtblSelection.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        m_jscrlSelectionPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        m_jscrlSelectionPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_jtblSelection.getColumnModel().getColumn(1).setPreferredWidth(200);
        m_jtblSelection.addMouseListener(new MouseAdapter() 
        {
        	// Uses the same recount as the host table. With zero rows, the count 0 equals the row
        	// count 0, so Next is disabled.
        	public void mouseClicked(MouseEvent event) 
        	{
        		int iDi= 0;
        		for(int i=0;i<m_jtblSelection.getRowCount();i++)
        		{
        			if (((Boolean)(m_jtblSelection.getValueAt(i,0))).booleanValue() 
        					== true) 
        			{
        				m_jbtnCheckImage.setIcon( new ImageIcon("images/toolbar/eraser.gif"));
        				m_jbtnCheckImage.setActionCommand("Tick");
        				m_jbtnNext.setEnabled(true);
                    }
                    else
                    	iDi++;
                }
        		if(iDi == m_jtblSelection.getRowCount())
        			m_jbtnNext.setEnabled(false);
        		else
        			m_jbtnNext.setEnabled(true);
        	}
        });
        return m_jscrlSelectionPane;
    }
    /**
     * Rebuilds the review card's table from the current ticks in the selection table. Trace: with
     * agents A and B listed and only A ticked, m_vecReview becomes [A], EccAgents receives that
     * list, and the table gets one row showing the host, A, "active" and "4.0". Each call replaces
     * m_jtblReview and its model.
     */
    public JTable createReviewTable() 
    {
    	m_vecReview.setSize(0);
    	m_vecColumn = new Vector();
    	m_vecColumn.add("Host");
    	m_vecColumn.add("Agent");
    	m_vecColumn.add("Agent Status");
    	m_vecColumn.add("Version");
    	for (int i = 0; i < m_jtblSelection.getRowCount(); i++) 
        {
    		Object value = m_jtblSelection.getValueAt(i, 0);
    		// Column 0 holds the tick and column 2 holds the agent's LorririaTableUserObject, as laid
    		// out by createSelectionTableRow.
    		if (((Boolean) value).booleanValue() == true) 
            {            			
                m_vecReview.add(((LorririaTableUserObject)m_jtblSelection.getValueAt(i, 2)).getDisplayString());
            }
        }
    	// The agent list is handed to EccAgents before the display rows are built, so it holds
    	// exactly the ticked agents in the selection table's row order.
    	EccAgents.setAgentsStopVector(m_vecReview);
    	m_vecRowData = new Vector();
    	for(int i=0;i<m_vecReview.size();i++)
    	{
    		m_vecTemp = new Vector();
    		m_lorririaTableUserObject=new LorririaTableUserObject();
    		// The Host cell has the same value in every row. It is the tree node's name, or the
    		// host chosen in the agents view table in table-action mode.
    		if(!m_isTableAction)
    		{	
    			m_lorririaTableUserObject.setDisplayString(m_selected_LorririaTreeXMLDAO.toString());
    		}
    		else
    		{
    			m_lorririaTableUserObject.setDisplayString(m_strTableHost);
    		}
    		m_lorririaTableUserObject.setImageUrl("images/tree/seawinhost.gif");
    		m_vecTemp.add(m_lorririaTableUserObject);
    		m_lorririaTableUserObject=new LorririaTableUserObject();
    		m_lorririaTableUserObject.setDisplayString(m_vecReview.get(i).toString());
    		m_lorririaTableUserObject.setImageUrl("images/alerts/EccAgent.gif");
    		m_vecTemp.add(m_lorririaTableUserObject);
    		m_lorririaTableUserObject=new LorririaTableUserObject();
    		// The status and version cells get fixed strings and no image URL.
    		m_lorririaTableUserObject.setDisplayString("active");
    		m_vecTemp.add(m_lorririaTableUserObject);
    		m_lorririaTableUserObject=new LorririaTableUserObject();
    		m_lorririaTableUserObject.setDisplayString("4.0");
    		m_vecTemp.add(m_lorririaTableUserObject);
    		m_vecRowData.add(m_vecTemp);
    	}
        
    	// A plain LorririaAttributiveCellTableModel is enough here, because no header listener
    	// casts this table's model.
    	m_lorririaAttributiveCellTableModel = new LorririaAttributiveCellTableModel(m_vecRowData, m_vecColumn);
        m_jtblReview = new LorririaMultiSpanCellTable(m_lorririaAttributiveCellTableModel);
       
        // Every cell in this table must hold an LorririaTableUserObject, because
        // EccAgentsStopCellRenderer casts each value to that type.
        for (int i = 0; i < m_vecColumn.size(); i++) 
    	 	m_jtblReview.getColumnModel().getColumn(i).setCellRenderer(new EccAgentsStopCellRenderer(this));
                
        // calcColumnWidths is called after the renderers are set, so it measures the table as it
        // will be drawn.
        CommonClass common_Class = new CommonClass();
        m_jtblReview.setShowHorizontalLines(true);
        m_jtblReview.setShowVerticalLines(true);
        m_jtblReview.setCellSelectionEnabled(false);
        JTableHeader jtableHeader = m_jtblReview.getTableHeader();
        jtableHeader.setBackground(new Color(98, 116, 160));
	    jtableHeader.setForeground(Color.white);
        common_Class.calcColumnWidths(m_jtblReview);
        m_jscrlReviewlPane.setBorder(BorderFactory.createEmptyBorder());
        // The viewport holds a single view, so adding the new table here replaces the review table
        // from any earlier call.
        m_jscrlReviewlPane.getViewport().add(m_jtblReview);
        m_jtblReview.setBorder(BorderFactory.createEmptyBorder());
   	return m_jtblReview;
    }
   
    
    /**
     * Builds the single host row for the first card. Column 0 is a Boolean tick that starts false,
     * and the other columns are LorririaTableUserObjects. On any exception the trace is printed and
     * null is returned.
     */
    public JTableInformationDAO createTableRow(boolean isImageDisplay) 
    {
        Object rowData[][] = null;
        JTableInformationDAO tableInformationObj = null;
        
        Vector vecColumnInfo = new Vector();
        Vector dataVector  = new Vector();
     
        try 
        {
        	// The host name and the table-action flag are read from EccAgents on every call and
        	// stored in fields. createReviewTable and createSelectionTableRow use those fields
        	// later.
        	m_strTableHost = EccAgents.getAgentsTableHost();
            vecColumnInfo.addElement(" ");
            vecColumnInfo.addElement("Host");
            vecColumnInfo.addElement("Status");
            vecColumnInfo.addElement("OS Name");
            vecColumnInfo.addElement("OS Version");
            
            m_isTableAction=EccAgents.getAgentsViewTableAction();
             
            if(!m_isTableAction)
            {
            	// The loop body runs once, so the host table always has exactly one row in either
            	// mode.
            	for (int i = 0; i < 1; i++) 
            	{
	                Vector Objectlist = new Vector();
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	                m_lorririaTableUserObject.setDisplayString(" ");
	                Objectlist.add(m_lorririaTableUserObject);
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	                m_lorririaTableUserObject.setDisplayString(m_selected_LorririaTreeXMLDAO.toString());
	                Objectlist.add(m_lorririaTableUserObject);
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	                m_lorririaTableUserObject.setDisplayString("Available");
	                m_lorririaTableUserObject.setImageUrl("images/alerts/Film21.gif");
	                Objectlist.add(m_lorririaTableUserObject);
	                // OS name and version are filled in only for two specific host names. For any
	                // other host, these cells hold user objects whose display string is never set
	                // here.
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	             // This portion for changing the os and version name for particular host in the table 
	                if(m_selected_LorririaTreeXMLDAO.toString().equalsIgnoreCase("SEAWIN-33"))
	            		m_lorririaTableUserObject.setDisplayString("windows 2000");
	            	else if(m_selected_LorririaTreeXMLDAO.toString().equalsIgnoreCase("Oracle DB Server"))
	            		m_lorririaTableUserObject.setDisplayString("Solaris 2.8");
	                Objectlist.add(m_lorririaTableUserObject);
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	                if(m_selected_LorririaTreeXMLDAO.toString().equalsIgnoreCase("SEAWIN-33"))
	            		m_lorririaTableUserObject.setDisplayString("5.0");
	            	else if(m_selected_LorririaTreeXMLDAO.toString().equalsIgnoreCase("Oracle DB Server"))
	            		m_lorririaTableUserObject.setDisplayString("2.8");
	                
	                Objectlist.add(m_lorririaTableUserObject);
	                // The list always has five entries at this point. The placeholder in column 0
	                // is swapped for Boolean false, which the checkbox renderer and the click
	                // listeners read as the unticked state.
	                if (Objectlist.size() > 0) 
	                {
	                    Objectlist.removeElementAt(0);
	                    Objectlist.add(0,new Boolean(false));
	                }
	                dataVector.add(Objectlist);
	            }
            }
            else if(m_isTableAction)
            {
            	for (int i = 0; i < 1; i++) 
            	{
	                Vector Objectlist = new Vector();
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	                m_lorririaTableUserObject.setDisplayString(" ");
	                Objectlist.add(m_lorririaTableUserObject);
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	                m_lorririaTableUserObject.setDisplayString(m_strTableHost.toString());
	                Objectlist.add(m_lorririaTableUserObject);
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	                m_lorririaTableUserObject.setDisplayString("Available");
	                m_lorririaTableUserObject.setImageUrl("images/alerts/Film21.gif");
	                Objectlist.add(m_lorririaTableUserObject);
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	                if(m_strTableHost.toString().equalsIgnoreCase("SEAWIN-33"))
	        			m_lorririaTableUserObject.setDisplayString("windows 2000");
	        		else if(m_strTableHost.toString().equalsIgnoreCase("Oracle DB Server"))
	            		m_lorririaTableUserObject.setDisplayString("Solaris 2.8");
	                Objectlist.add(m_lorririaTableUserObject);
	                m_lorririaTableUserObject = new LorririaTableUserObject();
	              //  This portion for changing the os and version name for particular host in the table    
	                if(m_strTableHost.toString().equalsIgnoreCase("SEAWIN-33"))
	    				m_lorririaTableUserObject.setDisplayString("5.0");
	    			else if(m_strTableHost.toString().equalsIgnoreCase("Oracle DB Server"))
	    				m_lorririaTableUserObject.setDisplayString("2.8");
	                Objectlist.add(m_lorririaTableUserObject);
	                if (Objectlist.size() > 0) 
	                {
	                    Objectlist.removeElementAt(0);
	                    Objectlist.add(0,new Boolean(false));
	                }
	                dataVector.add(Objectlist);
	            }
            }
            // The header listener in createAgentTable casts to this model type, so it must stay an
            // EccAgentsLorririaAttribTableModel.
            m_lorririaAttributiveCellTableModel = new EccAgentsLorririaAttribTableModel(dataVector, vecColumnInfo);
            LorririaMultiSpanCellTable lorririaMultiSpanCelltableObj = new LorririaMultiSpanCellTable(m_lorririaAttributiveCellTableModel);       
            tableInformationObj = new JTableInformationDAO();
            tableInformationObj.setColumnVector(vecColumnInfo);
            tableInformationObj.setDataVector(dataVector);
            tableInformationObj.setTable(lorririaMultiSpanCelltableObj);
            tableInformationObj.setTableModel(m_lorririaAttributiveCellTableModel);
             
            // Every column gets this renderer first. createAgentTable then replaces the column 0
            // renderer with the checkbox renderer.
            for (int i = 0; i < vecColumnInfo.size(); i++) 
            	lorririaMultiSpanCelltableObj.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(dataVector, 2));
           
            // Single selection matters, because the header tick button acts on getSelectedRow.
            lorririaMultiSpanCelltableObj.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            lorririaMultiSpanCelltableObj.setAutoscrolls(true);
            lorririaMultiSpanCelltableObj.setShowHorizontalLines(false);
            lorririaMultiSpanCelltableObj.setShowVerticalLines(false);
            lorririaMultiSpanCelltableObj.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        } 
        catch (Exception exception) 
        {
            exception.toString();
            exception.printStackTrace();
        }
        return tableInformationObj;
    } 
    /**
     * Walks the main frame's tree to list the agents that can be stopped on the chosen host, and
     * builds one row per agent with every tick set. For each visited node it also records the host
     * name and object ID in EccAgents. In table-action mode it first resolves the chosen host's
     * tree node by name.
     */
    public JTableInformationDAO createSelectionTableRow(boolean isImageDisplay) 
    {
        Object rowData[][] = null;
        JTableInformationDAO tableInformationObj = null;
        
        Vector vecColumnInfo = new Vector();
        Vector dataVector  = new Vector();
        LorririaTableUserObject objUserObject = null;
        LorririaMultiSpanCellTable lorririaMultiSpanCelltableObj = null;
     
        try 
        {
            vecColumnInfo.addElement(" ");
            vecColumnInfo.addElement("Host");
            vecColumnInfo.addElement("Agent");
            vecColumnInfo.addElement("Agent Status");
            vecColumnInfo.addElement("Version");
            
            Vector vectorHost=new Vector();
            LorririaTreeXMLDAO selectedObject = null;
            
          //  Get the root node of the main frame's tree
            Object rootObject = EcsMainFrame.getMainFrame();
            // The tree is reached through the static EcsMainFrame.treeTable, so the main frame's
            // tree must exist before this runs.
            LorririaTreeXMLDAO treeNode = (LorririaTreeXMLDAO) (EcsMainFrame.treeTable.getTree().getModel().getRoot());
            Enumeration treeNodeEnum = treeNode.depthFirstEnumeration();
            // The outer walk visits nodes until a break: the first visit for a host outside the
            // Hosts folder, or the first node named "ECC Agents" for one inside it. If neither
            // ever happens, the list stays empty and the table has no rows.
            while(treeNodeEnum.hasMoreElements())
            {
            	selectedObject = (LorririaTreeXMLDAO)treeNodeEnum.nextElement();
            	String sName=selectedObject.toString();
                // Look up the tree node of the host chosen in the agents view table
                if(m_isTableAction)
                {
                	Object nodeObject1 = EcsMainFrame.getMainFrame();
                	Enumeration treeNodeEnum1 = ((LorririaTreeXMLDAO) (EcsMainFrame.treeTable.getTree().getModel().getRoot())).depthFirstEnumeration();
                	while (treeNodeEnum1.hasMoreElements()) {
                		LorririaTreeXMLDAO treeNodeObj1 = (LorririaTreeXMLDAO) treeNodeEnum1.nextElement();
                		// Case-insensitive match, first hit in depth-first order. If no node
                		// matches, m_selected_LorririaTreeXMLDAO keeps its previous value.
                		if (treeNodeObj1.toString().equalsIgnoreCase(m_strTableHost)) 
                		{
                			m_selected_LorririaTreeXMLDAO = treeNodeObj1;
                			break;
                		}
                	}
                }
	            // These EccAgents values are set again on every visited node, always from the same
	            // selected host.
	            EccAgents.setAgentsHost(m_selected_LorririaTreeXMLDAO.toString());
	            EccAgents.setAgentsHostID(m_selected_LorririaTreeXMLDAO.getObjectId().toString());
	            
	            // A node outside the Hosts folder is listed directly; otherwise collect the
                // agents found under the host's ECC Agents node.
	            if(!m_selected_LorririaTreeXMLDAO.getParent().toString().equals("Hosts"))
	            {
            		vectorHost.add(m_selected_LorririaTreeXMLDAO.toString());
            		break;
	            }
	            else
	            {
	            	if(!sName.trim().equals("ECC Agents"))
                		continue;
	            	else
                	{
	            		Enumeration hostChildren = m_selected_LorririaTreeXMLDAO.children();
	            		while(hostChildren.hasMoreElements())
	            		{
	            			LorririaTreeXMLDAO agentHostTreeNode = (LorririaTreeXMLDAO)hostChildren.nextElement();
	            			// Trace: under host, System Information, X with children Master Agent,
	            			// A with the EccAgent.gif icon, and B with another icon, only A is
	            			// listed. Master Agent is excluded by name, and B is excluded by its
	            			// icon.
	            			if(agentHostTreeNode.toString().equals("System Information") && agentHostTreeNode.children().hasMoreElements())
	            			{
	            				// Only the first child of "System Information" is searched. A
	            				// "System Information" node with no children is skipped.
	            				LorririaTreeXMLDAO systemInfoChild = (LorririaTreeXMLDAO) agentHostTreeNode.children().nextElement();
	            				Enumeration agentNodes = systemInfoChild.children();
	            				while(agentNodes.hasMoreElements())            				
	                			{
	            					LorririaTreeXMLDAO  agentNode = (LorririaTreeXMLDAO)agentNodes.nextElement();
	            					if(!agentNode.toString().equalsIgnoreCase("Master Agent") && (agentNode.getIcon().equalsIgnoreCase("images/alerts/EccAgent.gif")))
	                            	{
	            						vectorHost.add(agentNode.toString());
	                            	}
	                			}
	            			}
	            		}
	            		// The search stops after the first "ECC Agents" node, even if the selected
	            		// host held no matching agents.
	            		break;
                	}
	            }
            }

            // Builds one row per listed agent with the same five columns as the host table, but
            // with the Host, Agent, Agent Status and Version headers.
            for (int i = 0; i < vectorHost.size(); i++) 
            {
                Vector Objectlist = new Vector();
                objUserObject = new LorririaTableUserObject();
                objUserObject.setDisplayString(" ");
                Objectlist.add(objUserObject);
                objUserObject = new LorririaTableUserObject();
                if(!m_isTableAction)
                {
                	objUserObject.setDisplayString(m_selected_LorririaTreeXMLDAO.toString());
                }
            	else
            	{
            		objUserObject.setDisplayString(m_strTableHost.toString());
            	}
                objUserObject.setImageUrl("images/tree/seawinhost.gif");
                Objectlist.add(objUserObject);
                objUserObject = new LorririaTableUserObject();
                objUserObject.setDisplayString(vectorHost.get(i).toString());
                objUserObject.setImageUrl("images/alerts/EccAgent.gif");
                Objectlist.add(objUserObject);
                objUserObject = new LorririaTableUserObject();
                objUserObject.setDisplayString("active");
                Objectlist.add(objUserObject);
                objUserObject = new LorririaTableUserObject();
                objUserObject.setDisplayString("4.0");
                Objectlist.add(objUserObject);
                // Every agent starts ticked, so by default all listed agents go on to the review.
                if (Objectlist.size() > 0) 
                {
                    Objectlist.removeElementAt(0);
                    Objectlist.add(0,new Boolean(true));
                }
                 dataVector.add(Objectlist);
            }

            // The header listener in createSelectionTable casts the table's model to this type.
            EccAgentsLorririaAttribTableModel model = new EccAgentsLorririaAttribTableModel(dataVector,vecColumnInfo);
            lorririaMultiSpanCelltableObj = new LorririaMultiSpanCellTable(model);       
            tableInformationObj = new JTableInformationDAO();
            tableInformationObj.setColumnVector(vecColumnInfo);
            tableInformationObj.setDataVector(dataVector);
            tableInformationObj.setTable(lorririaMultiSpanCelltableObj);
            tableInformationObj.setTableModel(model);
              
            for (int i = 0; i < vecColumnInfo.size(); i++) 
            	lorririaMultiSpanCelltableObj.getColumnModel().getColumn(i).setCellRenderer( new LorririaAttributiveCellRenderer(dataVector, 2));
            
            lorririaMultiSpanCelltableObj.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            lorririaMultiSpanCelltableObj.setAutoscrolls(true);
            lorririaMultiSpanCelltableObj.setShowHorizontalLines(false);
            lorririaMultiSpanCelltableObj.setShowVerticalLines(false);
           
        } 
        catch (Exception exception) 
        {
            exception.toString();
            exception.printStackTrace();
        }
        return tableInformationObj;
    }

       
    
    /**
     * Leaves table-action mode in both the dialog and EccAgents, clears the chosen host, and then
     * disposes the dialog, which lets the blocking setVisible in the constructor return.
     */
    void m_jbtnCancel_actionPerformed(ActionEvent e) 
    {
    	m_isTableAction = false;
   	 	EccAgents.setAgentsViewTableClicked(false);
    	m_strTableHost = "";
    	this.dispose();
    }

    /**
     * Only the Options tab text on the review card changes here.
     */
    void m_jradNormal_actionPerformed(ActionEvent e) 
    {
        m_jtxtareaTab.setText("Shutdown Type: Agents will be shut down normally.");
    }

    /**
     * Only the Options tab text on the review card changes here.
     */
    void m_jradImme_actionPerformed(ActionEvent e) 
    {
        m_jtxtareaTab.setText("Shutdown Type: Agents will be shut down immediately.");    
    }

    /**
     * Opens help through the shared CommonClass.showHelp.
     */
    void m_jbtnHelp_actionPerformed(ActionEvent e) 
	{
		CommonClass.showHelp();
	}
    
    
    /**
     * One JCheckBox instance draws every cell of a tick column and is checked when the cell value
     * is a Boolean true.
     */
    static class EccAgentsStopFreeSpaceRenderer extends JCheckBox implements TableCellRenderer 
	{
		private final EccAgentStopDlg dlg;

		public EccAgentsStopFreeSpaceRenderer(EccAgentStopDlg dlg) 
		{
			this.dlg = dlg;
			setHorizontalAlignment(SwingConstants.CENTER);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
		{
			try 
			{
				setBackground(new Color(255, 255, 255));
				// A null value draws unticked. A non-Boolean value makes the cast throw; the
				// exception is printed, and the checkbox is returned with its previous selection
				// state.
				setSelected((value != null && ((Boolean) value).booleanValue()));
			} 
			catch (Exception exception) 
			{
				exception.printStackTrace();
			}
			return this;
		}
	}
    
    /**
     * Label renderer for the review table. Every value must be an LorririaTableUserObject; its
     * display string becomes both the text and the tooltip, and its row colour becomes the
     * background.
     */
    static class EccAgentsStopCellRenderer extends JLabel implements TableCellRenderer 
	{
		Border m_noFocusBorder;
		int m_iStatusPosition;
		int m_iRowColor = 0;
		int m_iColumnColor;
		Vector m_vecRowdatavector;
		int m_iRow = 0;
		private final EccAgentStopDlg dlg;

		/**
		 * Stores col in m_iColumnColor, makes the label opaque and removes its border.
		 */
		public EccAgentsStopCellRenderer(EccAgentStopDlg dlg, int col) 
		{
			this.dlg = dlg;
			try 
			{
				m_iColumnColor = col;
				setOpaque(true);
				setBorder(null);
			} 
			catch (Exception exception) 
			{
				System.out.println("Exception occured in setting color: "	+ exception.getMessage());
			}
		}
		
		/**
		 * Stores the row data and status position. The empty border set here is then replaced by
		 * no border, and text is centred.
		 */
		public EccAgentsStopCellRenderer(EccAgentStopDlg dlg, Vector objDataObject,	int statuspos) 
		{
			this.dlg = dlg;
			m_vecRowdatavector = objDataObject;
			m_iStatusPosition = statuspos;
			m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(m_noFocusBorder);
			setBorder(null);
			setHorizontalAlignment(SwingConstants.CENTER);
		}

		/**
		 * createReviewTable uses this constructor, which keeps an empty border of 1, 2, 1, 2
		 * pixels around the text.
		 */
		public EccAgentsStopCellRenderer(EccAgentStopDlg dlg) 
		{
			this.dlg = dlg;
			m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setOpaque(true);
			setBorder(m_noFocusBorder);
		}

		public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int column) 
		{
			try {	
				LorririaTableUserObject objInfo = (LorririaTableUserObject) value;
				setText(objInfo.getDisplayString());
				setBackground(objInfo.getRowColor());
				if (objInfo.getImageUrl() != null)
					setIcon(new ImageIcon(objInfo.getImageUrl()));
				setHorizontalAlignment(SwingConstants.CENTER);
				setToolTipText( objInfo.getDisplayString());

				// Selected cells get a fixed purple-blue background whether or not they have
				// focus. Unselected cells without focus use the object's row colour. An unselected
				// cell with focus matches no branch and keeps the row colour set above. Text is
				// black in all three branches.
				if (isSelected && hasFocus) 
				{
					setBackground(new Color(133, 111, 245));
					setForeground(Color.black);
				}
				if (!isSelected && !hasFocus) 
				{
					setBackground( objInfo.getRowColor());
					setForeground(Color.black);
				}
				if (isSelected && !hasFocus) 
				{
					setBackground(new Color(133, 111, 245));
					setForeground(Color.black);
				}
				
			}
			catch (Exception exception) 
			{
				System.out.println("Error in getTableCellRendererComponent" 	+ exception.getMessage());
			}
			return this;
		}

		/**
		 * Sets the label text from value's toString, using empty text for null.
		 */
		protected void setValue(Object value)
		{
			setText((value == null) ? "" : value.toString());
		}
	}
    
    /**
     * Returns the column's header value itself, which must be a JComponent. Both table builders
     * set the header value to the tick JButton. Swing only paints a renderer component, so presses
     * reach the header's mouse listener and not the button.
     */
    class EccAgentsStopJComponentCellRenderer implements TableCellRenderer 
    {
        public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int column) 
        {
            return (JComponent)value;
        }
    }
    
    /**
     * Forwards Next presses to m_jbtnNext_actionPerformed. The adapters below forward their events
     * to the matching handler in the same way.
     */
    class EccAgentStopDlg_m_jbtnNext_actionAdapter implements java.awt.event.ActionListener 
    {
        EccAgentStopDlg m_adaptee;

        EccAgentStopDlg_m_jbtnNext_actionAdapter(EccAgentStopDlg adaptee) 
        {
            m_adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) 
        {
            m_adaptee.m_jbtnNext_actionPerformed(e);
        }
    }    

    class EccAgentStopDlg_m_jbtnCancel_actionAdapter implements java.awt.event.ActionListener 
    {
        EccAgentStopDlg m_adaptee;

        EccAgentStopDlg_m_jbtnCancel_actionAdapter(EccAgentStopDlg adaptee) 
        {m_adaptee = adaptee;}
        public void actionPerformed(ActionEvent e) 
        {m_adaptee.m_jbtnCancel_actionPerformed(e);}
       
    }
    
    class EccAgentStopDlg_m_jbtnFinish_actionAdapter implements java.awt.event.ActionListener 
    {
        EccAgentStopDlg m_adaptee;
        EccAgentStopDlg_m_jbtnFinish_actionAdapter(EccAgentStopDlg adaptee) 
        {m_adaptee = adaptee;}
        public void actionPerformed(ActionEvent e) 
        {m_adaptee.m_jbtnFinish_actionPerformed(e);}
       
    } 
    class EccAgentStopDlg_m_jradNormal_actionAdapter implements java.awt.event.ActionListener 
    {
        EccAgentStopDlg m_adaptee;
        EccAgentStopDlg_m_jradNormal_actionAdapter(EccAgentStopDlg adaptee) 
        {m_adaptee = adaptee;}
        public void actionPerformed(ActionEvent e) 
        {m_adaptee.m_jradNormal_actionPerformed(e);}       
    } 
    
    class EccAgentStopDlg_m_jradImme_actionAdapter implements java.awt.event.ActionListener 
    {
        EccAgentStopDlg m_adaptee;
        EccAgentStopDlg_m_jradImme_actionAdapter(EccAgentStopDlg adaptee) 
        {m_adaptee = adaptee;}
        public void actionPerformed(ActionEvent e) 
        {m_adaptee.m_jradImme_actionPerformed(e);}
       
    }
   
    class EccAgentStopDlg_m_jbtnHelp_actionAdapter implements java.awt.event.ActionListener 
	{
		EccAgentStopDlg m_adaptee;

		EccAgentStopDlg_m_jbtnHelp_actionAdapter(EccAgentStopDlg adaptee) 
		{
			m_adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e) 
		{
			m_adaptee.m_jbtnHelp_actionPerformed(e);
		}

	}
    /**
     * Wired to m_jbtnBack in jbInit, this adapter forwards to m_btnBack_actionPerformed.
     */
    class EccAgentStopDlg_1_m_jbtnBack_actionAdapter implements java.awt.event.ActionListener 
    {
        EccAgentStopDlg m_adaptee;
        EccAgentStopDlg_1_m_jbtnBack_actionAdapter(EccAgentStopDlg adaptee) 
        {m_adaptee = adaptee;}
        public void actionPerformed(ActionEvent e) 
        {m_adaptee.m_btnBack_actionPerformed(e);}
       
    }
}

/*
 * Walks the user through picking agents to install on one host, as a modal wizard of four cards
 * stepped by Next and Back over a CardLayout: a host table, an agent-selection table, a
 * prerequisite-checks tree table and a review table. The constructor builds the host table first,
 * and jbInit then lays out all four cards and the button and progress rows. The Next handler
 * builds the selection table on its first visit and rebuilds the checks and review tables from
 * whichever agent rows are checked at that moment. The host comes either from the node passed in
 * or, when EccAgents reports a table action, from a search of the main frame's tree for the host
 * name EccAgents holds. Timed "Checking" status text runs on short-lived threads that hand table
 * and button changes back to the event thread through SwingUtilities.invokeLater, Finish hands
 * over to EccExecuteDlg, and Cancel clears the shared EccAgents table-action state.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.JTreeTable;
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
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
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
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Holds the wizard's state in instance fields that the button handlers, the table builders, the
 * anonymous listeners and the background threads all read and write. The cards are stepped
 * relatively, so the card order set in jbInit and the counter m_iPnlCount must stay in step.
 */
public class EccAgentInstallDlg extends JDialog {
    /**
     * Display strings of the agent rows checked in the selection table, in row order.
     * createChecksTable empties and refills this same Vector, then passes it to
     * EccAgents.setAgentsVector and to the checks tree model.
     */
    public Vector m_vecNames = new Vector();
    /**
     * Ids of the same checked agents, parallel to m_vecNames and produced by getAgentIds. Its size
     * supplies both numbers of the checks summary, so three checked agents give "3/3 Agents
     * Passed".
     */
    public Vector m_vecIds = new Vector();
    /**
     * Agent names for the review table, emptied and refilled from the checked selection rows on
     * each createReviewTable call; one review row is made per entry.
     */
    Vector m_vecReview = new Vector();
    protected Color m_clr_table_selection_color;
    /**
     * Set to m_selectedLorririaTreeXMLDAO in createChecksTable and cast back to LorririaTreeXMLDAO
     * there, so it must hold that type; the clone made from it becomes the checks tree model's
     * data.
     */
    public DefaultMutableTreeNode m_selectedDefaultMutableTreeNode;
    /**
     * Model behind the prerequisite-checks tree table, replaced by a new instance on each
     * createChecksTable call.
     */
    protected EccAgentsTreeModel m_checksEccAgentsTreeModel = null;
    LorririaAttributiveCellTableModel m_lorririaAttributiveCellTableModel = null;
    /**
     * Host table on the first card. It is built by createAgentTable before jbInit runs and has one
     * row, whose column 0 holds the Boolean check and column 2 the status object.
     */
    LorririaMultiSpanCellTable m_agentLorririaMultiSpanCellTable = null;
    LorririaTableUserObject m_lorririaTableUserObject = null;
    /**
     * Zero until the selection table has been built once; the Next handler then sets it to 1, so
     * later visits to the selection card reuse the same table and keep the boxes the user checked.
     */
    public int m_iSelection = 0;
    /**
     * Index of the visible card: 0 hosts, 1 selection, 2 checks, 3 review, matching the order in
     * which jbInit adds the cards. The handlers mostly move the CardLayout with next and previous
     * rather than by name, so this counter and the shown card must change together.
     */
    public int m_iPnlCount = 0;
    public int m_iPrev = 3;
    Vector m_vecColumn = null;
    Vector m_vecRowData = null;
    /**
     * Button used as the check column's header value. Both createAgentTable and
     * createSelectionTable assign a new one, so once the selection table exists this field points
     * at the selection table's header button.
     */
    JButton m_btnCheckImage = null;
    JPanel m_jpnlMain = new JPanel();
    /**
     * Cards are added in the order host, selection, checks, review; next and previous walk that
     * order.
     */
    CardLayout m_cardLayout_Main = new CardLayout();
    JPanel m_jpnlAgent = new JPanel();
    JLabel m_jlblImage = new JLabel();
    JPanel m_jpnlImage = new JPanel();
    JPanel m_jpnlText = new JPanel();
    JScrollPane m_jscrlAgentlPane = new JScrollPane();
    GridBagLayout m_gbLayoutParent = new GridBagLayout();
    GridBagLayout m_gbLayoutImage = new GridBagLayout();
    JLabel m_jlblText = new JLabel();
    JPanel m_jpnlTable = new JPanel();
    GridBagLayout m_gbLayoutTable = new GridBagLayout();
    GridBagLayout m_gbLayoutEmpty = new GridBagLayout();
    BorderLayout m_bdrLayoutTopText = new BorderLayout();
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
    GridBagLayout m_gbLayoutSelectionTable = new GridBagLayout();
    JPanel m_jpnlSelTable = new JPanel();
    /**
     * Starts as an empty JTable and is replaced by createSelectionTable. Later code casts column 0
     * of each row to Boolean and column 1 to LorririaTableUserObject, so any replacement must keep
     * that shape.
     */
    JTable m_jtblAgentsSelection = new JTable();
    JScrollPane m_jspSelectionScrollPane = new JScrollPane();
    JPanel m_jpnlSection = new JPanel();
    JLabel m_jlblSelection = new JLabel();
    JLabel m_jlblSelRgtImage = new JLabel();
    GridBagLayout m_gbLayoutRightImage = new GridBagLayout();
    GridBagLayout m_gbLayoutCenterPanel = new GridBagLayout();
    JPanel m_jpnlTextTop = new JPanel();
    JPanel m_jpnlSelRgtImage = new JPanel();
    BorderLayout m_bdrLayoutSelTextTop = new BorderLayout();
    JPanel m_jpnlChksTextTop = new JPanel();
    JPanel m_jpnlImage2 = new JPanel();
    JScrollPane m_ChecksScrollPane = new JScrollPane();
    GridBagLayout m_gbLayoutChksRightImage = new GridBagLayout();
    JLabel m_jlblRgtImage = new JLabel();
    JLabel m_lblCheck = new JLabel();
    BorderLayout m_bdrLayoutTextTop = new BorderLayout();
    /**
     * Checks tree table, replaced on each createChecksTable call and set as the checks scroll
     * pane's view; the status thread started there writes into its model.
     */
    JTreeTable m_jtreeTablePreChecks = null;
    JPanel m_jpnChecks = new JPanel();
    GridBagLayout m_gbLayoutChksTable = new GridBagLayout();
    JPanel m_jpnlTableChks = new JPanel();
    GridBagLayout m_gbLayoutChksPanel = new GridBagLayout();
    JScrollPane m_jsrclReviewPane = new JScrollPane();
    JPanel m_jpnlTable3 = new JPanel();
    GridBagLayout m_gbLayoutRevRightImage = new GridBagLayout();
    GridBagLayout m_gbLayoutRevPanel = new GridBagLayout();
    JTable m_jtblReviewTable = new JTable();
    JPanel m_jpnlRevTextTop = new JPanel();
    BorderLayout m_bdrLayoutRevText = new BorderLayout();
    GridBagLayout m_gbLayoutRevTable = new GridBagLayout();
    JPanel m_jpnlReview = new JPanel();
    JLabel m_jlblReview = new JLabel();
    JLabel m_jlblRevImage = new JLabel();
    JPanel m_jpnlRgtImage = new JPanel();
    JTabbedPane m_jtpReview = new JTabbedPane();
    JPanel m_jpnlTab = new JPanel();
    JLabel m_jlblTab = new JLabel();
    GridBagLayout m_gbLayoutChksRgtImage = new GridBagLayout();
    JLabel m_jlblImageChecking = new JLabel();
    JPanel m_jpnlImageChecking = new JPanel();
    TitledBorder m_titledBorderRev;
    /**
     * Summary text such as "2/2 Agents Passed" that the thread started in createChecksTable writes
     * into the checks table after its delay.
     */
    String l_strColumnOne = null;
    /**
     * True when EccAgents reports that the wizard was started from the agents view table; in that
     * mode the host node is found by searching the main tree for m_strTableHost. Several methods
     * reload it from EccAgents, and Cancel clears it.
     */
    public boolean m_istableAction;
    /**
     * Host name read back from EccAgents by createTableRow; the tree searches compare node names
     * to it ignoring case.
     */
    public String m_strTableHost = "";
    /**
     * Host node the wizard works on. It starts as the constructor argument and is replaced by the
     * result of a tree search when m_istableAction is true and a node matches. Its toString gives
     * the host name shown in the host and review tables.
     */
    public LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO = null;
    /**
     * Class objects for the checks table's column types, looked up through classForName on first
     * use and kept in static fields so later rebuilds reuse them.
     */
    static Class jTreeTableModelClass;
    static Class stringClass;

    public EccAgentInstallDlg(String title, LorririaTreeXMLDAO selectedLorririaTreeXMLDAO) {
        // Modal dialog owned by the main frame; the title starts empty and is set once the
        // contents are built.
        super(EcsMainFrame.getMainFrame(), "", true);
        this.m_selectedLorririaTreeXMLDAO = selectedLorririaTreeXMLDAO;
        this.m_istableAction = EccAgents.getAgentsViewTableAction();
        if (!EcsMainFrame.getMainFrame().treeTable.getTree().isSelectionEmpty()) {
            this.m_istableAction = false;
        }
        try {
            // The host table must exist before jbInit, whose last step puts
            // m_agentLorririaMultiSpanCellTable into the host scroll pane's viewport.
            createAgentTable(true);
            jbInit();
            setTitle(title);
            setSize(575, 490);
            setLocation(100, 100);
            // Because the dialog is modal, setVisible(true) blocks here until the dialog is hidden
            // or disposed, for example by Cancel; the line after it runs only after that.
            setVisible(true);
            setModal(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets colours, fonts, texts and listeners for the components, then adds the four cards to
     * m_jpnlMain and the button and progress rows to the content pane with GridBagConstraints. It
     * relies on m_agentLorririaMultiSpanCellTable and m_selectedLorririaTreeXMLDAO being set
     * first, as the constructor arranges.
     */
    private void jbInit() throws Exception {
        this.m_titledBorderRev = new TitledBorder("");
        getContentPane().setLayout(this.m_gbLayoutParent);
        getContentPane().setBackground(SystemColor.scrollbar);
        this.m_jpnlMain.setLayout(this.m_cardLayout_Main);
        this.m_jpnlAgent.setLayout(this.m_gbLayoutEmpty);
        this.m_jpnlAgent.setBackground(Color.white);
        this.m_jpnlAgent.setBorder(BorderFactory.createLoweredBevelBorder());
        this.m_jlblImage.setBackground(new Color(72, 97, 127));
        this.m_jlblImage.setOpaque(true);
        // ImageIcon(String) reads the image from a file path, so this and the other relative image
        // paths resolve against the process working directory; a missing file gives an icon with
        // no image rather than an exception.
        this.m_jlblImage.setIcon(new ImageIcon("images/agents/install.gif"));
        this.m_jpnlImage.setLayout(this.m_gbLayoutImage);
        this.m_jpnlText.setBackground(Color.white);
        this.m_jpnlText.setLayout(this.m_bdrLayoutTopText);
        this.m_jlblText.setText("");
        this.m_jlblText.setFont(new Font("Arial", Font.PLAIN, 12));
        // A zero minimum, preferred and maximum size keeps the long HTML text from setting the
        // panel's size; BorderLayout.CENTER still stretches the label over its panel, whose share
        // of the card comes from the GridBag weights. The other text labels use the same settings.
        this.m_jlblText.setMaximumSize(new Dimension(0, 0));
        this.m_jlblText.setMinimumSize(new Dimension(0, 0));
        this.m_jlblText.setPreferredSize(new Dimension(0, 0));
        this.m_jlblText.setHorizontalAlignment(SwingConstants.LEFT);
        this.m_jlblText.setHorizontalTextPosition(SwingConstants.LEFT);
        this.m_jlblText.setText("<html><h2>Agent Installation</h2><br>This wizard allows you to install agents on remote hosts.<br><br> select one or more available hosts from the following list of windows<br> host(s).<br>Hosts are available if they have active master agent, are not perfoming other agent administration tasks, and have agents that may be installed</html>");
        this.m_jpnlTable.setLayout(this.m_gbLayoutTable);
        this.m_jbtnBack.setToolTipText("Back");
        this.m_jbtnBack.setText("Back");
        // Each button forwards to a handler method on this dialog through one of the small adapter
        // classes defined near the end of the file.
        this.m_jbtnBack.addActionListener(new EccInstallAgents_m_jbtnBack_actionAdapter(this));
        this.m_jbtnBack.setHorizontalAlignment(SwingConstants.CENTER);
        this.m_jbtnBack.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.m_jbtnBack.setIcon(new ImageIcon("images/alerts/Film5.gif"));
        // Back is hidden on the first card; the handlers show or hide it as the card index
        // changes.
        this.m_jbtnBack.setVisible(false);
        this.m_jbtnNext.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        this.m_jbtnNext.setToolTipText("Next");
        this.m_jbtnNext.setText("Next");
        this.m_jbtnNext.addActionListener(new EccInstallAgents_m_jbtnNext_actionAdapter(this));
        this.m_jbtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
        this.m_jbtnNext.setIcon(new ImageIcon("images/alerts/Film6.gif"));
        // Next stays disabled until a host row is checked, either by the status thread in
        // createAgentTable after its delay or by a click on the host table.
        this.m_jbtnNext.setEnabled(false);
        // Finish is enabled only by the Next handler when it reaches the review card.
        this.m_jbtnFinish.setEnabled(false);
        this.m_jbtnFinish.setToolTipText("Finish");
        this.m_jbtnFinish.setText("Finish");
        this.m_jbtnFinish.addActionListener(new EccAgentInstallDlg_m_jbtnFinish_actionAdapter(this));
        this.m_jpnlBottom.setLayout(this.m_gbLayoutProgress);
        this.m_jpnlButtons.setLayout(this.m_gbLayoutButtons);
        this.m_jbtnCancel.setToolTipText("Cancel");
        this.m_jbtnCancel.setText("Cancel");
        this.m_jbtnCancel.addActionListener(new EccAgentInstallDlg_m_jbtnCancel_actionAdapter(this));
        this.m_jbtnHelp.setToolTipText("Help");
        this.m_jbtnHelp.setText("Help");
        this.m_jbtnHelp.addActionListener(new EccAgentInstallDlg_m_jbtnHelp_actionAdapter(this));
        this.m_jpnlSelTable.setLayout(this.m_gbLayoutSelectionTable);
        this.m_jpnlSection.setLayout(this.m_gbLayoutCenterPanel);
        this.m_jpnlSection.setBackground(Color.white);
        this.m_jpnlSection.setBorder(BorderFactory.createLoweredBevelBorder());
        this.m_jlblSelection.setText("");
        this.m_jlblSelection.setFont(new Font("Arial", Font.PLAIN, 12));
        this.m_jlblSelection.setMaximumSize(new Dimension(0, 0));
        this.m_jlblSelection.setMinimumSize(new Dimension(0, 0));
        this.m_jlblSelection.setPreferredSize(new Dimension(0, 0));
        this.m_jlblSelection.setHorizontalAlignment(SwingConstants.LEFT);
        this.m_jlblSelection.setHorizontalTextPosition(SwingConstants.LEFT);
        this.m_jlblSelection.setText("<html><h3> Agent Selection</h3>Select one or more agents from the following list<br>Only agents that are licensed will appear here.Be sure to enable all licenses purchased.<br>Refer to the online help on 'Editing licenses'for more information.<br></html>");
        this.m_jlblSelRgtImage.setBackground(Color.white);
        this.m_jlblSelRgtImage.setOpaque(true);
        this.m_jlblSelRgtImage.setText("");
        this.m_jlblSelRgtImage.setHorizontalAlignment(SwingConstants.RIGHT);
        this.m_jlblSelRgtImage.setIcon(new ImageIcon("images/agents/StartAgent.gif"));
        this.m_jpnlTextTop.setBackground(Color.white);
        this.m_jpnlTextTop.setLayout(this.m_bdrLayoutSelTextTop);
        this.m_jpnlSelRgtImage.setLayout(this.m_gbLayoutRightImage);
        this.m_jpnlChksTextTop.setLayout(this.m_bdrLayoutTextTop);
        this.m_jpnlChksTextTop.setBackground(Color.white);
        this.m_jpnlImage2.setLayout(this.m_gbLayoutChksRightImage);
        this.m_jlblRgtImage.setBackground(Color.white);
        this.m_jlblRgtImage.setOpaque(true);
        this.m_jlblRgtImage.setText("");
        this.m_jlblRgtImage.setHorizontalAlignment(SwingConstants.RIGHT);
        this.m_jlblRgtImage.setIcon(new ImageIcon("images/agents/StartAgent.gif"));
        this.m_lblCheck.setText("");
        this.m_lblCheck.setFont(new Font("Arial", Font.PLAIN, 12));
        this.m_lblCheck.setMaximumSize(new Dimension(0, 0));
        this.m_lblCheck.setMinimumSize(new Dimension(0, 0));
        this.m_lblCheck.setPreferredSize(new Dimension(0, 0));
        this.m_lblCheck.setHorizontalAlignment(SwingConstants.LEFT);
        this.m_lblCheck.setHorizontalTextPosition(SwingConstants.LEFT);
        this.m_lblCheck.setText("<html><h3> Prerequisite Checks</h3>Pre-deployment checking will be automatically Performed for<br> each of hosts listed below . Agents with a failed status  can <br>not be deployed.Expand a host or agent to investigate errors <br> or warnings detected during checking.</html>");
        this.m_jpnChecks.setLayout(this.m_gbLayoutChksPanel);
        this.m_jpnChecks.setBackground(Color.white);
        this.m_jpnChecks.setBorder(BorderFactory.createLoweredBevelBorder());
        this.m_jpnlTableChks.setLayout(this.m_gbLayoutChksTable);
        this.m_jpnlTable3.setLayout(this.m_gbLayoutRevTable);
        this.m_jpnlRevTextTop.setLayout(this.m_bdrLayoutRevText);
        this.m_jpnlRevTextTop.setBackground(Color.white);
        this.m_jpnlRevTextTop.setBorder(null);
        this.m_jpnlReview.setLayout(this.m_gbLayoutRevPanel);
        this.m_jpnlReview.setBackground(Color.white);
        this.m_jpnlReview.setForeground(Color.white);
        this.m_jpnlReview.setBorder(BorderFactory.createLoweredBevelBorder());
        this.m_jlblReview.setText("");
        this.m_jlblReview.setFont(new Font("Arial", Font.PLAIN, 12));
        this.m_jlblReview.setMaximumSize(new Dimension(0, 0));
        this.m_jlblReview.setMinimumSize(new Dimension(0, 0));
        this.m_jlblReview.setPreferredSize(new Dimension(0, 0));
        this.m_jlblReview.setHorizontalAlignment(SwingConstants.LEFT);
        this.m_jlblReview.setHorizontalTextPosition(SwingConstants.LEFT);
        this.m_jlblReview.setText("<html><h3> Review Install Agent Task</h3>Please review the information below and proceed.<br> Agents that have no passed prerequisite checking will not be installed. </html>");
        this.m_jlblRevImage.setBackground(Color.white);
        this.m_jlblRevImage.setOpaque(true);
        this.m_jlblRevImage.setText("");
        this.m_jlblRevImage.setHorizontalAlignment(SwingConstants.RIGHT);
        this.m_jlblRevImage.setIcon(new ImageIcon("images/agents/StartAgent.gif"));
        this.m_jpnlRgtImage.setLayout(this.m_gbLayoutRevRightImage);
        // A null layout places the review scroll pane and its caption by the explicit bounds set
        // on them.
        this.m_jpnlTab.setLayout(null);
        // The caption label covers y 3 to 25, and the table pane starts at y 26 directly below it.
        this.m_jsrclReviewPane.setBounds(new Rectangle(0, 26, 577, 119));
        this.m_jlblTab.setBackground(Color.white);
        this.m_jlblTab.setFont(new Font("Arial", Font.BOLD, 12));
        this.m_jlblTab.setOpaque(true);
        this.m_jlblTab.setHorizontalAlignment(SwingConstants.CENTER);
        this.m_jlblTab.setHorizontalTextPosition(SwingConstants.CENTER);
        this.m_jlblTab.setText("The agents listed below will be installed");
        this.m_jlblTab.setBounds(new Rectangle(-2, 3, 580, 22));
        this.m_jlblImageChecking.setIcon(new ImageIcon("images/agents/HourGlass.gif"));
        this.m_jlblImageChecking.setHorizontalAlignment(SwingConstants.RIGHT);
        this.m_jlblImageChecking.setText("Checking.....");
        this.m_jlblImageChecking.setOpaque(true);
        this.m_jlblImageChecking.setBackground(Color.white);
        this.m_jlblImageChecking.setFont(new Font("Dialog", Font.BOLD, 11));
        this.m_jpnlImageChecking.setLayout(this.m_gbLayoutChksRgtImage);
        this.m_jscrlAgentlPane.getViewport().setBackground(Color.white);
        this.m_jscrlAgentlPane.setBorder(BorderFactory.createEmptyBorder());
        this.m_jpnlSelTable.setBorder(BorderFactory.createLineBorder(Color.black));
        this.m_jpnlTable3.setBorder(this.m_titledBorderRev);
        this.m_jlblProgress.setToolTipText("");
        this.m_jlblProgress.setText("");
        this.m_jtpReview.setBackground(new Color(58, 111, 197));
        this.m_jtpReview.setFont(new Font("Arial", Font.PLAIN, 12));
        this.m_jtpReview.setForeground(Color.white);
        // Row 0 of the content pane holds the card panel with both weights 1.0, so all spare space
        // goes to the wizard cards; the button row at gridy 1 and the progress row at gridy 2 have
        // weights of 0 and keep their preferred heights.
        getContentPane().add(this.m_jpnlMain, new GridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        this.m_jpnlMain.add(this.m_jpnlAgent, "m_jpnlAgent");
        this.m_jpnlAgent.add(this.m_jpnlImage, new GridBagConstraints(0, 0, 1, 2, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so the image label
        // spans the rest of the image panel's row and column; the same holds for the tabbed pane
        // in the review card.
        this.m_jpnlImage.add(this.m_jlblImage, new GridBagConstraints(0, 0, 0, 0, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));
        this.m_jpnlAgent.add(this.m_jpnlText, new GridBagConstraints(1, 0, 1, 1, 1.0d, 0.6d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        this.m_jpnlText.add(this.m_jlblText, BorderLayout.CENTER);
        // The host table sits below the text, with weighty 0.4 against the text's 0.6 and a
        // 60-pixel bottom inset that leaves blank space under the table.
        this.m_jpnlAgent.add(this.m_jpnlTable, new GridBagConstraints(1, 1, 1, 1, 1.0d, 0.4d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 60, 0), 0, 0));
        this.m_jpnlTable.add(this.m_jscrlAgentlPane, new GridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Only the host card's name is ever passed to CardLayout.show; the other moves use next
        // and previous, so reordering these add calls changes which card each wizard step shows.
        this.m_jpnlMain.add(this.m_jpnlSection, "m_pnlSelection");
        this.m_jpnlSection.add(this.m_jpnlSelRgtImage, new GridBagConstraints(1, 0, 1, 1, 0.0d, 0.4d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 9, 0));
        this.m_jpnlSelRgtImage.add(this.m_jlblSelRgtImage, new GridBagConstraints(1, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlSection.add(this.m_jpnlTextTop, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.4d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        this.m_jpnlTextTop.add(this.m_jlblSelection, BorderLayout.CENTER);
        // The table area spans both columns of the selection card and gets 80 pixels of extra
        // height through ipady.
        this.m_jpnlSection.add(this.m_jpnlSelTable, new GridBagConstraints(0, 1, 2, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 80));
        this.m_jspSelectionScrollPane.setBorder(BorderFactory.createEmptyBorder());
        // Both cells in this row have weightx 0, so their widths come from preferred size plus
        // ipadx: 272 pixels for the table pane and 305 for the empty filler panel added beside it.
        this.m_jpnlSelTable.add(this.m_jspSelectionScrollPane, new GridBagConstraints(0, 0, 1, 1, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 272, 0));
        JPanel tempPane = new JPanel();
        tempPane.setBorder(BorderFactory.createEmptyBorder());
        this.m_jpnlSelTable.add(tempPane, new GridBagConstraints(1, 0, 1, 1, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 305, 0));
        this.m_jpnlMain.add(this.m_jpnChecks, "m_pnlChecks");
        this.m_jpnChecks.add(this.m_jpnlImage2, new GridBagConstraints(2, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlImage2.add(this.m_jlblRgtImage, new GridBagConstraints(1, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnChecks.add(this.m_jpnlChksTextTop, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.3d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        this.m_jpnlChksTextTop.add(this.m_lblCheck, BorderLayout.CENTER);
        this.m_jpnChecks.add(this.m_jpnlTableChks, new GridBagConstraints(0, 1, 3, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlTableChks.add(this.m_ChecksScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 150, 0));
        // The "Checking....." label sits in column 1 of the top row with fill NONE, between the
        // text in column 0 and the image in column 2.
        this.m_jpnChecks.add(this.m_jpnlImageChecking, new GridBagConstraints(1, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlImageChecking.add(this.m_jlblImageChecking, new GridBagConstraints(1, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlMain.add(this.m_jpnlReview, "m_jpnlReview");
        this.m_jpnlReview.add(this.m_jpnlRgtImage, new GridBagConstraints(1, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 9, 0));
        this.m_jpnlRgtImage.add(this.m_jlblRevImage, new GridBagConstraints(1, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlReview.add(this.m_jpnlRevTextTop, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.2d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
        this.m_jpnlRevTextTop.add(this.m_jlblReview, BorderLayout.CENTER);
        this.m_jpnlReview.add(this.m_jpnlTable3, new GridBagConstraints(0, 1, 2, 1, 1.0d, 1.1d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlTable3.add(this.m_jtpReview, new GridBagConstraints(0, 0, 0, 0, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The review card shows its table inside a single tab of a JTabbedPane.
        this.m_jtpReview.addTab("Installable Agents", new ImageIcon("images/Alerts/Film21.gif"), this.m_jpnlTab);
        this.m_jpnlTab.add(this.m_jsrclReviewPane, (Object) null);
        this.m_jpnlTab.add(this.m_jlblTab, (Object) null);
        this.m_jsrclReviewPane.add(this.m_jtblReviewTable, (Object) null);
        // createChecksTable runs here while m_jtblAgentsSelection is still the empty initial
        // JTable. The checks card therefore starts with no agents and a "0/0 Agents Passed"
        // summary. m_selectedLorririaTreeXMLDAO must already be set at this point.
        this.m_ChecksScrollPane.add(createChecksTable());
        // The empty initial selection table is put in the selection pane for now;
        // createSelectionTable sets its own table as the view when the selection card is first
        // entered.
        this.m_jspSelectionScrollPane.getViewport().add(this.m_jtblAgentsSelection);
        getContentPane().add(this.m_jpnlButtons, new GridBagConstraints(0, 1, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlButtons.add(this.m_jpnlEmpty, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlButtons.add(this.m_jbtnBack, new GridBagConstraints(1, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 4), 0, 0));
        this.m_jpnlButtons.add(this.m_jbtnNext, new GridBagConstraints(2, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 4), 0, 0));
        this.m_jpnlButtons.add(this.m_jbtnFinish, new GridBagConstraints(3, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
        this.m_jpnlButtons.add(this.m_jbtnCancel, new GridBagConstraints(4, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        this.m_jpnlButtons.add(this.m_jbtnHelp, new GridBagConstraints(5, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        getContentPane().add(this.m_jpnlBottom, new GridBagConstraints(0, 2, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.m_jpnlBottom.add(this.m_jprogressBar, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        this.m_jpnlBottom.add(this.m_jlblProgress, new GridBagConstraints(1, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        this.m_jscrlAgentlPane.getViewport().add(this.m_agentLorririaMultiSpanCellTable, null);
    }

    /**
     * Advances m_iPnlCount first, then shows the card for the new index, setting the title and the
     * Back, Next and Finish buttons for it and building that card's table. Starting from the host
     * card at 0, the first click lands in branch 1.
     */
    void m_jbtnNext_actionPerformed(ActionEvent e) {
        this.m_iPnlCount++;
        if (this.m_iPnlCount == 0) {
            setTitle("Agent Installation - Windows");
            this.m_jbtnFinish.setEnabled(false);
            this.m_jbtnBack.setVisible(false);
            this.m_cardLayout_Main.show(this.m_jpnlMain, "m_jpnlAgent");
        } else if (this.m_iPnlCount == 1) {
            setTitle("Agent Installation");
            this.m_jbtnFinish.setEnabled(false);
            this.m_jbtnNext.setEnabled(false);
            this.m_jbtnBack.setVisible(true);
            // next moves one card along the order set in jbInit, from the host card to the
            // selection card here.
            this.m_cardLayout_Main.next(this.m_jpnlMain);
            // The selection table is built only on the first visit; later visits keep the existing
            // table and its checked boxes.
            if (this.m_iSelection == 0) {
                createSelectionTable(true);
            }
            this.m_iSelection = 1;
            // Next is re-enabled only if some agent row is already checked, so on a first visit,
            // where createSelectionTableRow made every box false, it stays disabled until the user
            // checks one.
            for (int i = 0; i < this.m_jtblAgentsSelection.getRowCount(); i++) {
                if (((Boolean) this.m_jtblAgentsSelection.getValueAt(i, 0)).booleanValue()) {
                    this.m_jbtnNext.setEnabled(true);
                }
            }
        } else if (this.m_iPnlCount == 2) {
            setTitle("Agent Installation");
            this.m_jbtnFinish.setEnabled(false);
            this.m_jbtnNext.setEnabled(false);
            this.m_jbtnNext.setVisible(true);
            this.m_jbtnBack.setVisible(true);
            this.m_cardLayout_Main.next(this.m_jpnlMain);
            // Rebuilds the checks tree from the agents checked now, so changes made on the
            // selection card show up each time this card is entered.
            createChecksTable();
            try {
                // printAll paints the dialog at once so the checks card appears before the sleep.
                // The handler runs on the event thread, so the dialog takes no input during that
                // second; any exception here is ignored and leaves Next disabled.
                printAll(getGraphics());
                Thread.sleep(1000);
                this.m_jlblImageChecking.setIcon(new ImageIcon("images/Alerts/Film21.gif"));
                this.m_jlblImageChecking.setHorizontalAlignment(SwingConstants.RIGHT);
                this.m_jlblImageChecking.setText("Checking Complete");
                this.m_jbtnNext.setEnabled(true);
            } catch (Exception ex) {
            }
        } else if (this.m_iPnlCount == 3) {
            setTitle("Agent Installation");
            // On the review card Finish is enabled and Next hidden, and the review table is
            // rebuilt from the current selection.
            this.m_jbtnFinish.setEnabled(true);
            this.m_jbtnBack.setVisible(true);
            this.m_jbtnNext.setVisible(false);
            this.m_cardLayout_Main.next(this.m_jpnlMain);
            createReviewTable();
        }
        // Next is hidden on the review card, so the index is not expected to pass 3; if it does
        // reach 4, no branch above ran and the index is put back to 3.
        if (this.m_iPnlCount == 4) {
            this.m_iPnlCount--;
        }
    }

    /**
     * Lowers m_iPnlCount without going below 0, then steps the CardLayout back one card and sets
     * the title and buttons for the new index.
     */
    void m_jbtnBack_actionPerformed(ActionEvent e) {
        if (this.m_iPnlCount > 0) {
            this.m_iPnlCount--;
        }
        this.m_iPrev = 0;
        if (this.m_iPnlCount == 0) {
            setTitle("Agent Installation - Windows");
            this.m_jbtnFinish.setEnabled(false);
            this.m_cardLayout_Main.previous(this.m_jpnlMain);
            this.m_jbtnNext.setVisible(true);
            this.m_jbtnBack.setVisible(false);
            // On returning to the host card Next is shown and enabled again, so the user can move
            // forward without re-checking the host.
            this.m_jbtnNext.setEnabled(true);
        } else if (this.m_iPnlCount == 1) {
            setTitle("Agent Installation");
            this.m_jbtnFinish.setEnabled(false);
            this.m_jbtnNext.setVisible(true);
            this.m_jbtnBack.setVisible(true);
            this.m_cardLayout_Main.previous(this.m_jpnlMain);
        } else if (this.m_iPnlCount == 2) {
            setTitle("Agent Installation");
            this.m_jbtnFinish.setEnabled(false);
            this.m_jbtnNext.setVisible(true);
            this.m_jbtnBack.setVisible(true);
            this.m_cardLayout_Main.previous(this.m_jpnlMain);
            // Returning to the checks card rebuilds its table from the current selection, as the
            // Next handler does.
            createChecksTable();
        } else if (this.m_iPnlCount == 3) {
            setTitle("Agent Installation");
            this.m_jbtnBack.setVisible(true);
            this.m_cardLayout_Main.previous(this.m_jpnlMain);
            createReviewTable();
        }
        if (this.m_iPnlCount < 0) {
            this.m_iPnlCount = 1;
        }
    }

    /**
     * Disables Finish, Cancel and Back, then opens EccExecuteDlg with this dialog as its first
     * argument and the two null arguments passed as they stand.
     */
    void m_jbtnFinish_actionPerformed(ActionEvent e) {
        this.m_jbtnFinish.setEnabled(false);
        this.m_jbtnCancel.setEnabled(false);
        this.m_jbtnBack.setEnabled(false);
        new EccExecuteDlg(this, null, null).setVisible(true);
    }

    /**
     * Builds the host table through createTableRow and wires it up. With iseditor true it adds the
     * check-box renderer, the header button and header listener, and starts the status thread. It
     * then styles the header, puts the table in m_jscrlAgentlPane and returns that pane;
     * createTableRow must not return null, since getTable is called on its result at once.
     */
    public JScrollPane createAgentTable(boolean iseditor) {
        this.m_agentLorririaMultiSpanCellTable = createTableRow(iseditor).getTable();
        final boolean isHostTable = iseditor;
        if (iseditor) {
            try {
                this.m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setCellRenderer(new EccAgentsFreeSpaceRenderer(this));
                // Background thread that animates the host's status cell: it shows "Checking
                // Agents" with an hourglass in row 0, column 2, waits two seconds, then shows
                // "Available", checks the host row and enables Next. Each table and button change
                // goes through SwingUtilities.invokeLater so it runs on the event thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The same user object is put in the cell twice; the second runnable
                        // changes its text and image before setting it again, so the model
                        // receives the updated object.
                        final LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
                        lorririaTableUserObject.setImageUrl("images/agents/HourGlass.gif");
                        lorririaTableUserObject.setDisplayString("Checking Agents");
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getModel().setValueAt(lorririaTableUserObject, 0, 2);
                            }
                        });
                        try {
                            // An interrupt or other exception during the wait is ignored, and the
                            // thread goes straight on to the Available update.
                            Thread.sleep(2000);
                        } catch (Exception e) {
                        }
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                lorririaTableUserObject.setDisplayString("Available");
                                lorririaTableUserObject.setImageUrl("images/alerts/Film21.gif");
                                EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getModel().setValueAt(lorririaTableUserObject, 0, 2);
                                // Row 0 is the single host row built by createTableRow; checking
                                // its box and enabling Next happen together in this runnable.
                                EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.setValueAt(new Boolean(true), 0, 0);
                                EccAgentInstallDlg.this.m_jbtnNext.setEnabled(true);
                            }
                        });
                    }
                }).start();
                // The check column's header shows this button: EccAgentsJComponentCellRenderer
                // returns the header value itself as the component, so the value set below must be
                // a JComponent.
                this.m_btnCheckImage = new JButton();
                this.m_btnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
                this.m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setHeaderRenderer(new EccAgentsJComponentCellRenderer());
                // Inside this block isHostTable is true, so a header click acts on the host table:
                // it checks every host row when the selected row is 0. With no row selected
                // getSelectedRow returns -1 and the click does nothing.
                this.m_agentLorririaMultiSpanCellTable.getTableHeader().addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent mouseEvent) {
                        // isHostTable is the final copy of iseditor that the listener can capture,
                        // and it picks which table a header click acts on.
                        int tableSize = isHostTable ? EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getRowCount() : EccAgentInstallDlg.this.m_jtblAgentsSelection.getRowCount();
                        if (!isHostTable) {
                            if (EccAgentInstallDlg.this.m_jtblAgentsSelection.getSelectedRow() == 0) {
                                for (int i = 0; i < tableSize; i++) {
                                    EccAgentInstallDlg.this.m_jtblAgentsSelection.setValueAt(new Boolean(true), i, 0);
                                }
                                for (int i = 0; i < EccAgentInstallDlg.this.m_jtblAgentsSelection.getRowCount(); i++) {
                                    if (((Boolean) EccAgentInstallDlg.this.m_jtblAgentsSelection.getValueAt(i, 0)).booleanValue()) {
                                        return;
                                    }
                                }
                                for (int i = 0; i < tableSize; i++) {
                                    EccAgentInstallDlg.this.m_jtblAgentsSelection.setValueAt(new Boolean(false), i, 0);
                                }
                                return;
                            }
                            return;
                        } else if (EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getSelectedRow() == 0) {
                            for (int i = 0; i < tableSize; i++) {
                                EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.setValueAt(new Boolean(true), i, 0);
                            }
                            // After all rows are checked, the first checked row found enables Next
                            // and ends the handler.
                            for (int i = 0; i < EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getRowCount(); i++) {
                                if (((Boolean) EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getValueAt(i, 0)).booleanValue()) {
                                    EccAgentInstallDlg.this.m_jbtnNext.setEnabled(true);
                                    return;
                                }
                            }
                            for (int i = 0; i < tableSize; i++) {
                                EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.setValueAt(new Boolean(false), i, 0);
                            }
                        }
                    }
                });
                this.m_btnCheckImage.setBackground(new Color(98, 116, 160));
                this.m_btnCheckImage.setActionCommand("Eraser");
                // Setting the button as header value replaces the column's blank " " title with
                // the button.
                this.m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setHeaderValue(this.m_btnCheckImage);
                // The check column is capped at 35 pixels wide.
                this.m_agentLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setMaxWidth(35);
                this.m_btnCheckImage.setBorder(BorderFactory.createEtchedBorder());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.m_agentLorririaMultiSpanCellTable.getTableHeader().setForeground(Color.white);
        this.m_agentLorririaMultiSpanCellTable.getTableHeader().setBackground(new Color(98, 116, 160));
        // TableHeaderUIImpl replaces the header's look-and-feel UI after the header colours have
        // been set on the component.
        this.m_agentLorririaMultiSpanCellTable.getTableHeader().setUI(new TableHeaderUIImpl());
        this.m_jscrlAgentlPane.setBounds(140, 250, 410, 135);
        this.m_jscrlAgentlPane.getViewport().setView(this.m_agentLorririaMultiSpanCellTable);
        // Column fitting is off, so a wide table scrolls sideways; the horizontal bar shows only
        // when needed.
        this.m_agentLorririaMultiSpanCellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.m_jscrlAgentlPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.m_jscrlAgentlPane.getViewport().setView(this.m_agentLorririaMultiSpanCellTable);
        // Any click on the host table enables Next; a single click in column 0 then disables it
        // again when no row's box is checked. The loop stops at the first checked row and reaches
        // the disable step only on arriving at the last row with every box false, so for the one
        // unchecked host row the loop runs once and disables Next.
        this.m_agentLorririaMultiSpanCellTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent mouseEvent) {
                EccAgentInstallDlg.this.m_jbtnNext.setEnabled(true);
                if (mouseEvent.getClickCount() == 1) {
                    if (EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getSelectedColumn() == 0) {
                        for (int i = 0; i < EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getRowCount() && !((Boolean) EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getValueAt(i, 0)).booleanValue(); i++) {
                            if (i == EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getRowCount() - 1) {
                                EccAgentInstallDlg.this.m_jbtnNext.setEnabled(false);
                            }
                        }
                    }
                }
            }
        });
        // The returned pane is the field m_jscrlAgentlPane itself; the constructor ignores the
        // return value.
        return this.m_jscrlAgentlPane;
    }

    /**
     * Builds the agent-selection table from createSelectionTableRow, replacing
     * m_jtblAgentsSelection, and adds the same check-box renderer, header button, header listener
     * and click listener as the host table, without a status thread. The table becomes the view of
     * m_jspSelectionScrollPane, which is returned.
     */
    public JScrollPane createSelectionTable(boolean iseditor) {
        this.m_jtblAgentsSelection = createSelectionTableRow(iseditor).getTable();
        // isHostTable is fixed to false here, so the header listener below acts on
        // m_jtblAgentsSelection: when its row 0 is selected, a header click checks every agent row
        // and then enables Next.
        final boolean isHostTable = false;
        if (iseditor) {
            try {
                this.m_jtblAgentsSelection.getColumnModel().getColumn(0).setCellRenderer(new EccAgentsFreeSpaceRenderer(this));
                this.m_btnCheckImage = new JButton();
                this.m_btnCheckImage.setIcon(new ImageIcon("images/checkbox.gif"));
                this.m_jtblAgentsSelection.getColumnModel().getColumn(0).setHeaderRenderer(new EccAgentsJComponentCellRenderer());
                this.m_jtblAgentsSelection.getTableHeader().addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent mouseEvent) {
                        int tableSize = isHostTable ? EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getRowCount() : EccAgentInstallDlg.this.m_jtblAgentsSelection.getRowCount();
                        if (!isHostTable) {
                            if (EccAgentInstallDlg.this.m_jtblAgentsSelection.getSelectedRow() == 0) {
                                for (int i = 0; i < tableSize; i++) {
                                    EccAgentInstallDlg.this.m_jtblAgentsSelection.setValueAt(new Boolean(true), i, 0);
                                }
                                for (int i = 0; i < EccAgentInstallDlg.this.m_jtblAgentsSelection.getRowCount(); i++) {
                                    if (((Boolean) EccAgentInstallDlg.this.m_jtblAgentsSelection.getValueAt(i, 0)).booleanValue()) {
                                        EccAgentInstallDlg.this.m_jbtnNext.setEnabled(true);
                                        return;
                                    }
                                }
                                for (int i = 0; i < tableSize; i++) {
                                    EccAgentInstallDlg.this.m_jtblAgentsSelection.setValueAt(new Boolean(false), i, 0);
                                }
                                return;
                            }
                            return;
                        } else if (EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getSelectedRow() == 0) {
                            for (int i = 0; i < tableSize; i++) {
                                EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.setValueAt(new Boolean(true), i, 0);
                            }
                            for (int i = 0; i < EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getRowCount(); i++) {
                                if (((Boolean) EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.getValueAt(i, 0)).booleanValue()) {
                                    EccAgentInstallDlg.this.m_jbtnNext.setEnabled(true);
                                    return;
                                }
                            }
                            for (int i = 0; i < tableSize; i++) {
                                EccAgentInstallDlg.this.m_agentLorririaMultiSpanCellTable.setValueAt(new Boolean(false), i, 0);
                            }
                        }
                    }
                });
                this.m_btnCheckImage.setBackground(new Color(98, 116, 160));
                this.m_btnCheckImage.setActionCommand("Eraser");
                this.m_jtblAgentsSelection.getColumnModel().getColumn(0).setHeaderValue(this.m_btnCheckImage);
                this.m_jtblAgentsSelection.getColumnModel().getColumn(0).setMaxWidth(35);
                this.m_btnCheckImage.setBorder(BorderFactory.createEtchedBorder());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.m_jtblAgentsSelection.getTableHeader().setForeground(Color.white);
        this.m_jtblAgentsSelection.getTableHeader().setBackground(new Color(98, 116, 160));
        this.m_jtblAgentsSelection.getTableHeader().setUI(new TableHeaderUIImpl());
        this.m_jspSelectionScrollPane.getViewport().setView(this.m_jtblAgentsSelection);
        this.m_jtblAgentsSelection.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.m_jspSelectionScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // The agent-name column is widened to 200 pixels; with auto-resize off the other columns
        // keep their own widths.
        this.m_jtblAgentsSelection.getColumnModel().getColumn(1).setPreferredWidth(200);
        // Same Next rule as the host table: any click enables Next, and a single click in column 0
        // disables it when every agent box is unchecked. An empty table leaves Next enabled,
        // because the loop body never runs.
        this.m_jtblAgentsSelection.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent mouseEvent) {
                EccAgentInstallDlg.this.m_jbtnNext.setEnabled(true);
                if (mouseEvent.getClickCount() == 1) {
                    if (EccAgentInstallDlg.this.m_jtblAgentsSelection.getSelectedColumn() == 0) {
                        for (int i = 0; i < EccAgentInstallDlg.this.m_jtblAgentsSelection.getRowCount() && !((Boolean) EccAgentInstallDlg.this.m_jtblAgentsSelection.getValueAt(i, 0)).booleanValue(); i++) {
                            if (i == EccAgentInstallDlg.this.m_jtblAgentsSelection.getRowCount() - 1) {
                                EccAgentInstallDlg.this.m_jbtnNext.setEnabled(false);
                            }
                        }
                    }
                }
            }
        });
        return this.m_jspSelectionScrollPane;
    }

    /**
     * Rebuilds the prerequisite-checks tree table: refills m_vecNames and m_vecIds from the
     * checked selection rows, resolves the host node, builds a new EccAgentsTreeModel and
     * JTreeTable over a clone of that node, sets renderers, header style and column widths, makes
     * it the checks pane's view and starts the status thread. jbInit calls it once, and the
     * handlers call it each time the checks card is entered.
     */
    public JComponent createChecksTable() {
        String strPassed;
        // setSize(0) empties both Vectors in place rather than replacing them with new ones.
        this.m_vecIds.setSize(0);
        this.m_vecNames.setSize(0);
        // Column 0 of each selection row is the Boolean check box and column 1 the
        // LorririaTableUserObject holding the agent name.
        for (int i = 0; i < this.m_jtblAgentsSelection.getRowCount(); i++) {
            if (((Boolean) this.m_jtblAgentsSelection.getValueAt(i, 0)).booleanValue()) {
                this.m_vecNames.add(((LorririaTableUserObject) this.m_jtblAgentsSelection.getValueAt(i, 1)).getDisplayString());
            }
        }
        EccAgents.setAgentsVector(this.m_vecNames);
        // A second pass over the same rows, so entry n of m_vecIds belongs to entry n of
        // m_vecNames. getAgentIds throws a NullPointerException for a name missing from its map,
        // which ends this method.
        for (int i = 0; i < this.m_jtblAgentsSelection.getRowCount(); i++) {
            if (((Boolean) this.m_jtblAgentsSelection.getValueAt(i, 0)).booleanValue()) {
                this.m_vecIds.add(getAgentIds(((LorririaTableUserObject) this.m_jtblAgentsSelection.getValueAt(i, 1)).getDisplayString().toString()));
            }
        }
        // m_istableAction is reloaded from EccAgents here; createReviewTable later reads the field
        // without reloading it.
        this.m_istableAction = EccAgents.getAgentsViewTableAction();
        if (this.m_istableAction) {
            // Walks the main frame's tree in the post-order that depthFirstEnumeration gives and
            // takes the first node whose name equals m_strTableHost ignoring case; with no match,
            // m_selectedLorririaTreeXMLDAO keeps its previous node. The root and every visited
            // node must be LorririaTreeXMLDAO for the casts to hold.
            Enumeration enumeration = ((LorririaTreeXMLDAO) EcsMainFrame.getMainFrame().treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
            while (true) {
                if (!enumeration.hasMoreElements()) {
                    break;
                }
                LorririaTreeXMLDAO e = (LorririaTreeXMLDAO) enumeration.nextElement();
                if (e.toString().equalsIgnoreCase(this.m_strTableHost)) {
                    this.m_selectedLorririaTreeXMLDAO = e;
                    break;
                }
            }
        }
        this.m_selectedDefaultMutableTreeNode = this.m_selectedLorririaTreeXMLDAO;
        // One column class per slot: index 0 is the tree column's JTreeTableModel type and indexes
        // 1 to 3 are String, each resolved once and then read from the static fields.
        Class[] classArr = new Class[4];
        classArr[0] = jTreeTableModelClass == null ? (jTreeTableModelClass = classForName("com.lorriria.ecs.client.common.JTreeTableModel")) : jTreeTableModelClass;
        classArr[1] = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
        classArr[2] = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
        classArr[3] = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
        // The model takes the template XML file, the five column titles, the classes above, the
        // clone returned by makeClone(true) of the host node, and the selected names and ids.
        this.m_checksEccAgentsTreeModel = new EccAgentsTreeModel("xmlfiles/EccAdmin/agents/EccAgentsTemplates.xml", new String[]{"Host/Agent/Check Performed", "Status", "Required Value", "Actual Value", "Reason"}, classArr, ((LorririaTreeXMLDAO) this.m_selectedDefaultMutableTreeNode).makeClone(true), 1, this.m_vecNames, this.m_vecIds);
        this.m_jtreeTablePreChecks = new JTreeTable(this.m_checksEccAgentsTreeModel);
        // Both sides of the summary are the id count: two checked agents give "2/2 Agents Passed",
        // and with none checked it reads "0/0 Agents Passed".
        strPassed = this.m_vecIds.size() + "/" + this.m_vecIds.size() + " Agents Passed";
        this.m_jtreeTablePreChecks.setValueAt(strPassed, 1, 1);
        this.l_strColumnOne = strPassed;
        // The root row is hidden only after the summary has been written; root handles let the
        // top-level nodes expand and collapse while the root itself is hidden.
        this.m_jtreeTablePreChecks.getTreeTableCellRenderer().setRootVisible(false);
        this.m_jtreeTablePreChecks.getTreeTableCellRenderer().setShowsRootHandles(true);
        JTree tree = this.m_jtreeTablePreChecks.getTreeTableCellRenderer();
        this.m_clr_table_selection_color = this.m_jtreeTablePreChecks.getSelectionBackground();
        // Column 0 is the tree column and keeps the tree renderer; the loop below gives one shared
        // EccAgentsTableCellRenderer to columns 1 onward.
        tree.setCellRenderer(new EccAgentsTreeCellRenderer());
        EccAgentsTableCellRenderer tableCellRenderer = new EccAgentsTableCellRenderer();
        for (int i = 1; i < this.m_jtreeTablePreChecks.getColumnCount(); i++) {
            this.m_jtreeTablePreChecks.getColumnModel().getColumn(i).setCellRenderer(tableCellRenderer);
        }
        JTableHeader tableHeader = this.m_jtreeTablePreChecks.getTableHeader();
        tableHeader.setForeground(Color.white);
        tableHeader.setBackground(new Color(98, 116, 160));
        tableHeader.setUI(new TableHeaderUIImpl());
        this.m_jtreeTablePreChecks.setColumnSelectionInterval(0, 1);
        this.m_ChecksScrollPane.getViewport().setAutoscrolls(true);
        this.m_ChecksScrollPane.getViewport().setView(this.m_jtreeTablePreChecks);
        // Shows "Checking Agents" in row 0, column 1 (the host row, row 1 above while the root was
        // still shown) for about a second, then writes
        // l_strColumnOne there. The field is read when the thread wakes, so a rebuild within that
        // second shows the newer summary.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
                lorririaTableUserObject.setImageUrl("images/agents/HourGlass.gif");
                lorririaTableUserObject.setDisplayString("Checking Agents");
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EccAgentInstallDlg.this.m_jtreeTablePreChecks.getModel().setValueAt(lorririaTableUserObject.getDisplayString(), 0, 1);
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EccAgentInstallDlg.this.m_jtreeTablePreChecks.getModel().setValueAt(EccAgentInstallDlg.this.l_strColumnOne, 0, 1);
                    }
                });
            }
        }).start();
        this.m_jtreeTablePreChecks.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The horizontal bar is always visible, since auto-resize is off and the fixed widths
        // below exceed the viewport.
        this.m_ChecksScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        // calcColumnWidths sizes every column first, and the two lines after it then override
        // column 0 to 250 and column 4 to 450 pixels, so those two settings must stay after this
        // call.
        CommonClass.calcColumnWidths(this.m_jtreeTablePreChecks);
        this.m_jtreeTablePreChecks.getTableHeader().getTable().getColumnModel().getColumn(0).setPreferredWidth(250);
        this.m_jtreeTablePreChecks.getTableHeader().getTable().getColumnModel().getColumn(4).setPreferredWidth(450);
        return this.m_jtreeTablePreChecks;
    }

    /**
     * Maps an agent display name to its id, using a map rebuilt on each call. The key must match
     * an entry exactly; for any other name get returns null and the toString call throws a
     * NullPointerException. One name is put twice with the same id, so the second put changes
     * nothing.
     */
    public String getAgentIds(Object obj) {
        HashMap ids = new HashMap();
        ids.put("Master Agent", "Master Agent");
        ids.put("Host Agent for Windows", "4_DCP_PT_HAW");
        ids.put("Fibre Channel Connectivity Agent", "4_DCP_PT_FCCA");
        ids.put("Database Agent for Oracle", "4_DCP_PT_DAO");
        ids.put("Store Agent for Oracle", "4_DCP_PT_SAO");
        ids.put("Backup Agent for Legato NetWorker", "4_DCP_PT_BALN");
        ids.put("Backup Agent for Tivoli Storage Manager", "4_DCP_PT_BATSM");
        ids.put("Backup Agent for VERITAS NetBackUp", "4_DCP_PT_BAVN");
        ids.put("Common Mapping Agent", "4_DCP_PT_CMA");
        ids.put("Host Agent for Novell", "4_DCP_PT_HANV");
        ids.put("Integration Gateway", "4_DCP_PT_IG");
        ids.put("Storage Agent for ESS", "4_DCP_PT_SAESS");
        ids.put("Storage Agent for HDS", "4_DCP_PT_SAHDS");
        ids.put("Storage Agent for SMI", "4_DCP_PT_SASMI");
        ids.put("Workload Analyzer Archiver", "4_DCP_PT_WAA");
        ids.put("Storage Agent for CLARiiON", "4_DCP_PT_CLAR");
        ids.put("Storage Agent for Centera", "4_DCP_PT_SAC");
        ids.put("Storage Agent for HDS", "4_DCP_PT_SAHDS");
        ids.put("Storage Agent for NAS", "4_DCP_PT_SANAS");
        ids.put("Symmetrix SDM Agent", "4_DCP_PT_SSDMA");
        ids.put("Storage Agent for Symmetrix", "4_DCP_PT_SAS");
        ids.put("Storage Agent for EDM", "4_DCP_PT_SAEDM");
        ids.put("Solutions Enabler 5.4.0", "4_DCP_PT_SE540");
        ids.put("Host Agent for Solaris", "4_DCP_PT_HAS");
        return ids.get(obj).toString();
    }

    /**
     * Rebuilds the review table with one row per checked selection row, holding the host name, the
     * agent name and the fixed version text "4.0". The new table replaces m_jtblReviewTable and
     * becomes the view of the review scroll pane.
     */
    public JTable createReviewTable() {
        this.m_vecReview.setSize(0);
        this.m_vecColumn = new Vector();
        this.m_vecColumn.add("Host");
        this.m_vecColumn.add("Agent Name");
        this.m_vecColumn.add("New Version");
        for (int i = 0; i < this.m_jtblAgentsSelection.getRowCount(); i++) {
            if (((Boolean) this.m_jtblAgentsSelection.getValueAt(i, 0)).booleanValue()) {
                this.m_vecReview.add(((LorririaTableUserObject) this.m_jtblAgentsSelection.getValueAt(i, 1)).getDisplayString());
            }
        }
        // Same tree search as in createChecksTable, using m_istableAction as that method last set
        // it.
        if (this.m_istableAction) {
            Enumeration enumeration = ((LorririaTreeXMLDAO) EcsMainFrame.getMainFrame().treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
            while (true) {
                if (!enumeration.hasMoreElements()) {
                    break;
                }
                LorririaTreeXMLDAO e = (LorririaTreeXMLDAO) enumeration.nextElement();
                if (e.toString().equalsIgnoreCase(this.m_strTableHost)) {
                    this.m_selectedLorririaTreeXMLDAO = e;
                    break;
                }
            }
        }
        this.m_vecRowData = new Vector();
        // Each row holds three LorririaTableUserObjects, the type EccAgentsInstallCellRenderer
        // casts every cell to; only the host cell carries an image URL.
        for (int i = 0; i < this.m_vecReview.size(); i++) {
            Vector vecRow = new Vector();
            this.m_lorririaTableUserObject = new LorririaTableUserObject();
            this.m_lorririaTableUserObject.setImageUrl("images/tree/seawinhost.gif");
            // The host cell's text is m_selectedLorririaTreeXMLDAO's toString, so that field must
            // be non-null whenever at least one agent is checked.
            this.m_lorririaTableUserObject.setDisplayString(this.m_selectedLorririaTreeXMLDAO.toString());
            vecRow.add(this.m_lorririaTableUserObject);
            this.m_lorririaTableUserObject = new LorririaTableUserObject();
            this.m_lorririaTableUserObject.setDisplayString(this.m_vecReview.get(i).toString());
            vecRow.add(this.m_lorririaTableUserObject);
            this.m_lorririaTableUserObject = new LorririaTableUserObject();
            this.m_lorririaTableUserObject.setDisplayString("4.0");
            vecRow.add(this.m_lorririaTableUserObject);
            this.m_vecRowData.add(vecRow);
        }
        this.m_lorririaAttributiveCellTableModel = new LorririaAttributiveCellTableModel(this.m_vecRowData, this.m_vecColumn);
        // A new table is made on each call; adding it to the viewport below replaces the previous
        // view, since a JViewport holds a single child.
        this.m_jtblReviewTable = new LorririaMultiSpanCellTable(this.m_lorririaAttributiveCellTableModel);
        for (int i = 0; i < this.m_jtblReviewTable.getColumnCount(); i++) {
            // Each column gets its own renderer instance, and the renderer casts every cell value
            // to LorririaTableUserObject.
            this.m_jtblReviewTable.getColumnModel().getColumn(i).setCellRenderer(new EccAgentsInstallCellRenderer(this));
        }
        JTableHeader tableHeader = this.m_jtblReviewTable.getTableHeader();
        tableHeader.setBackground(new Color(98, 116, 160));
        tableHeader.setForeground(Color.white);
        new CommonClass();
        this.m_jtblReviewTable.setShowHorizontalLines(true);
        this.m_jtblReviewTable.setShowVerticalLines(true);
        this.m_jtblReviewTable.setCellSelectionEnabled(false);
        this.m_jsrclReviewPane.setBorder(BorderFactory.createEmptyBorder());
        this.m_jtblReviewTable.setBorder(BorderFactory.createEmptyBorder());
        this.m_jtblReviewTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.m_jsrclReviewPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Each bar shows only when the table overflows.
        this.m_jsrclReviewPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.m_jsrclReviewPane.getViewport().add(this.m_jtblReviewTable);
        CommonClass.calcColumnWidths(this.m_jtblReviewTable);
        return this.m_jtblReviewTable;
    }

    /**
     * Builds the single-row host table and its model. When a node was passed, its name and object
     * id are handed to EccAgents first; the host name is then read back into m_strTableHost, and
     * one row of check box, host name, status, OS name and OS version is made. The result bundles
     * columns, data, table and model, and null comes back if a step inside the try throws.
     */
    public JTableInformationDAO createTableRow(boolean isEditor) {
        JTableInformationDAO eccAgentInfo = null;
        EccAgentsLorririaAttribTableModel eccAgentsTable = null;
        LorririaMultiSpanCellTable lorririaMultiSpanCellTable = null;
        Vector vecColumn = new Vector();
        Vector vecRowDataVector = new Vector();
        Vector vecRowdata = null;
        LorririaTableUserObject lorririaTableUserObject = null;
        try {
            if (this.m_selectedLorririaTreeXMLDAO != null) {
                EccAgents.setAgentsHost(this.m_selectedLorririaTreeXMLDAO.toString());
                EccAgents.setAgentsHostID(this.m_selectedLorririaTreeXMLDAO.getObjectId().toString());
            }
            // m_strTableHost is read from EccAgents after the optional set above; the later tree
            // searches match node names against it.
            this.m_strTableHost = EccAgents.getAgentsHost();
            this.m_istableAction = EccAgents.getAgentsViewTableAction();
            vecColumn.addElement(" ");
            vecColumn.addElement("Host");
            vecColumn.addElement("Status");
            vecColumn.addElement("OS Name");
            vecColumn.addElement("OS Version");
            this.m_istableAction = EccAgents.getAgentsViewTableAction();
            // The two branches differ only in where the host name comes from: the passed node's
            // toString when not in table-action mode, m_strTableHost otherwise. The first branch
            // needs m_selectedLorririaTreeXMLDAO to be non-null.
            if (!this.m_istableAction) {
                // The loop runs once, giving the one host row.
                for (int i = 0; i < 1; i++) {
                    vecRowdata = new Vector();
                    lorririaTableUserObject = new LorririaTableUserObject();
                    lorririaTableUserObject.setDisplayString(" ");
                    vecRowdata.add(lorririaTableUserObject);
                    lorririaTableUserObject = new LorririaTableUserObject();
                    lorririaTableUserObject.setDisplayString(this.m_selectedLorririaTreeXMLDAO.toString());
                    vecRowdata.add(lorririaTableUserObject);
                    // The status object gets "Available" text and image before it is added, so the
                    // "Checking Agents" values set before the one-second sleep never reach the
                    // table; the sleep blocks the calling thread. If a step in this block throws,
                    // the exception is ignored and the status object is not added to the row.
                    try {
                        LorririaTableUserObject statusObject = new LorririaTableUserObject();
                        printAll(getGraphics());
                        statusObject.setDisplayString("Checking Agents");
                        statusObject.setImageUrl("images/agents/HourGlass.gif");
                        Thread.sleep(1000);
                        printAll(getGraphics());
                        statusObject.setDisplayString("Available");
                        statusObject.setImageUrl("images/alerts/Film21.gif");
                        vecRowdata.add(statusObject);
                    } catch (Exception e) {
                    }
                    LorririaTableUserObject osNameObject = new LorririaTableUserObject();
                    // OS name and version are filled in only for the two host names tested here;
                    // any other host gets user objects with no display string set in those two
                    // columns.
                    if (this.m_selectedLorririaTreeXMLDAO.toString().equalsIgnoreCase("SEAWIN-33")) {
                        osNameObject.setDisplayString("windows 2000");
                    } else if (this.m_selectedLorririaTreeXMLDAO.toString().equalsIgnoreCase("Oracle DB Server")) {
                        osNameObject.setDisplayString("Solaris 2.8");
                    }
                    vecRowdata.add(osNameObject);
                    LorririaTableUserObject osVersionObject = new LorririaTableUserObject();
                    if (this.m_selectedLorririaTreeXMLDAO.toString().equalsIgnoreCase("SEAWIN-33")) {
                        osVersionObject.setDisplayString("5.0");
                    } else if (this.m_selectedLorririaTreeXMLDAO.toString().equalsIgnoreCase("Oracle DB Server")) {
                        osVersionObject.setDisplayString("2.8");
                    }
                    vecRowdata.add(osVersionObject);
                    // The placeholder user object in slot 0 is swapped for Boolean false, so the
                    // check column starts unchecked and holds the Boolean that the renderers and
                    // listeners cast.
                    if (vecRowdata.size() > 0) {
                        vecRowdata.removeElementAt(0);
                        vecRowdata.add(0, new Boolean(false));
                    }
                    vecRowDataVector.add(vecRowdata);
                }
            } else if (this.m_istableAction) {
                for (int i = 0; i < 1; i++) {
                    vecRowdata = new Vector();
                    lorririaTableUserObject = new LorririaTableUserObject();
                    lorririaTableUserObject.setDisplayString(" ");
                    vecRowdata.add(lorririaTableUserObject);
                    lorririaTableUserObject = new LorririaTableUserObject();
                    lorririaTableUserObject.setDisplayString(this.m_strTableHost.toString());
                    vecRowdata.add(lorririaTableUserObject);
                    try {
                        LorririaTableUserObject statusObject = new LorririaTableUserObject();
                        printAll(getGraphics());
                        statusObject.setDisplayString("Checking Agents");
                        statusObject.setImageUrl("images/agents/HourGlass.gif");
                        Thread.sleep(1000);
                        printAll(getGraphics());
                        statusObject.setDisplayString("Available");
                        statusObject.setImageUrl("images/alerts/Film21.gif");
                        vecRowdata.add(statusObject);
                    } catch (Exception e) {
                    }
                    LorririaTableUserObject osNameObject = new LorririaTableUserObject();
                    if (this.m_strTableHost.equalsIgnoreCase("SEAWIN-33")) {
                        osNameObject.setDisplayString("windows 2000");
                    } else if (this.m_strTableHost.equalsIgnoreCase("Oracle DB Server")) {
                        osNameObject.setDisplayString("Solaris 2.8");
                    }
                    vecRowdata.add(osNameObject);
                    LorririaTableUserObject osVersionObject = new LorririaTableUserObject();
                    if (this.m_strTableHost.equalsIgnoreCase("SEAWIN-33")) {
                        osVersionObject.setDisplayString("5.0");
                    } else if (this.m_strTableHost.equalsIgnoreCase("Oracle DB Server")) {
                        osVersionObject.setDisplayString("2.8");
                    }
                    vecRowdata.add(osVersionObject);
                    if (vecRowdata.size() > 0) {
                        vecRowdata.removeElementAt(0);
                        vecRowdata.add(0, new Boolean(false));
                    }
                    vecRowDataVector.add(vecRowdata);
                }
            }
            // The same column Vector and row Vectors are handed to the model and also stored in
            // the JTableInformationDAO.
            eccAgentsTable = new EccAgentsLorririaAttribTableModel(vecRowDataVector, vecColumn);
            lorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(eccAgentsTable);
            eccAgentInfo = new JTableInformationDAO();
            eccAgentInfo.setColumnVector(vecColumn);
            eccAgentInfo.setDataVector(vecRowDataVector);
            eccAgentInfo.setTable(lorririaMultiSpanCellTable);
            eccAgentInfo.setTableModel(eccAgentsTable);
            for (int i = 0; i < vecColumn.size(); i++) {
                // Each column gets its own LorririaAttributiveCellRenderer over the same row data;
                // createAgentTable later replaces column 0's renderer with the check-box renderer.
                lorririaMultiSpanCellTable.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(vecRowDataVector, 2));
            }
            // Single selection gives the header listener one selected row index to test.
            lorririaMultiSpanCellTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            lorririaMultiSpanCellTable.setAutoscrolls(true);
            lorririaMultiSpanCellTable.setShowHorizontalLines(false);
            lorririaMultiSpanCellTable.setShowVerticalLines(false);
            // Auto-resize is off so columns keep their own widths; createAgentTable sets the same
            // mode again after placing the table.
            lorririaMultiSpanCellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
        return eccAgentInfo;
    }

    /**
     * Builds the agent-selection table: collects the names of agents already installed on the
     * host, picks the candidate list by host name, keeps the candidates not yet installed, and
     * makes one unchecked row per candidate with its name and version "4.0". Returns null if a
     * step inside the try throws.
     */
    public JTableInformationDAO createSelectionTableRow(boolean isEditor) {
        Vector existingAgentsNames = new Vector();
        // getExistingAgents runs before the tree search below, so it uses the current
        // m_selectedLorririaTreeXMLDAO and EccAgents' host name. getAgentName is called outside
        // the try, so a tree label with no map entry throws a NullPointerException out of this
        // method.
        Vector existingAgents = getExistingAgents();
        for (int j = 0; j < existingAgents.size(); j++) {
            existingAgentsNames.add(getAgentName(existingAgents.get(j)));
        }
        JTableInformationDAO eccAgentInfo = null;
        EccAgentsLorririaAttribTableModel eccAgentsTable = null;
        LorririaMultiSpanCellTable lorririaMultiSpanCellTable = null;
        Vector vecColumn = new Vector();
        Vector vecRowDataVector = new Vector();
        Vector vecRowdata = null;
        LorririaTableUserObject lorririaTableUserObject = null;
        try {
            vecColumn.addElement(" ");
            vecColumn.addElement("Agent Name");
            vecColumn.addElement("Version");
            Vector vecAgents = new Vector();
            // The host name starts as EccAgents' value and, in table-action mode, is replaced by
            // the name of the matching tree node.
            String agentsHost = EccAgents.getAgentsHost();
            if (this.m_istableAction) {
                Enumeration enumeration = ((LorririaTreeXMLDAO) EcsMainFrame.getMainFrame().treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
                while (true) {
                    if (!enumeration.hasMoreElements()) {
                        break;
                    }
                    LorririaTreeXMLDAO e = (LorririaTreeXMLDAO) enumeration.nextElement();
                    if (e.toString().equalsIgnoreCase(this.m_strTableHost)) {
                        this.m_selectedLorririaTreeXMLDAO = e;
                        agentsHost = e.toString();
                        break;
                    }
                }
            }
            // Offer only the agents that are not yet installed on the host
            if (agentsHost.equalsIgnoreCase("SEAWIN-33")) {
                Vector wAgents = getWindowsAgents();
                for (int i = 0; i < wAgents.size(); i++) {
                    // k counts installed names that differ from the candidate; k equal to the
                    // number of installed names means none matched. With installed names A and B,
                    // candidate C gives k = 2 and is offered, while candidate A gives k = 1 and is
                    // left out; with nothing installed every candidate is offered. Only the
                    // candidate is trimmed before comparing.
                    int k = 0;
                    for (int j = 0; j < existingAgentsNames.size(); j++) {
                        if (!existingAgentsNames.get(j).toString().equals(wAgents.get(i).toString().trim())) {
                            k++;
                        }
                    }
                    if (k == existingAgentsNames.size()) {
                        vecAgents.add(wAgents.get(i).toString());
                    }
                }
            } else if (agentsHost.equalsIgnoreCase("Oracle DB Server")) {
                Vector uAgents = getUnixAgents();
                for (int i = 0; i < uAgents.size(); i++) {
                    int k = 0;
                    for (int j = 0; j < existingAgentsNames.size(); j++) {
                        if (!existingAgentsNames.get(j).toString().equals(uAgents.get(i).toString().trim())) {
                            k++;
                        }
                    }
                    if (k == existingAgentsNames.size()) {
                        vecAgents.add(uAgents.get(i).toString());
                    }
                }
            }
            for (int i = 0; i < vecAgents.size(); i++) {
                vecRowdata = new Vector();
                lorririaTableUserObject = new LorririaTableUserObject();
                lorririaTableUserObject.setDisplayString(" ");
                vecRowdata.add(lorririaTableUserObject);
                lorririaTableUserObject = new LorririaTableUserObject();
                lorririaTableUserObject.setDisplayString(vecAgents.get(i).toString());
                vecRowdata.add(lorririaTableUserObject);
                lorririaTableUserObject = new LorririaTableUserObject();
                lorririaTableUserObject.setDisplayString("4.0");
                vecRowdata.add(lorririaTableUserObject);
                if (vecRowdata.size() > 0) {
                    vecRowdata.removeElementAt(0);
                    vecRowdata.add(0, new Boolean(false));
                }
                vecRowDataVector.add(vecRowdata);
            }
            eccAgentsTable = new EccAgentsLorririaAttribTableModel(vecRowDataVector, vecColumn);
            lorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(eccAgentsTable);
            eccAgentInfo = new JTableInformationDAO();
            eccAgentInfo.setColumnVector(vecColumn);
            eccAgentInfo.setDataVector(vecRowDataVector);
            eccAgentInfo.setTable(lorririaMultiSpanCellTable);
            eccAgentInfo.setTableModel(eccAgentsTable);
            for (int i = 0; i < vecColumn.size(); i++) {
                lorririaMultiSpanCellTable.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(vecRowDataVector, 2));
            }
            lorririaMultiSpanCellTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            lorririaMultiSpanCellTable.setAutoscrolls(true);
            lorririaMultiSpanCellTable.setShowHorizontalLines(false);
            lorririaMultiSpanCellTable.setShowVerticalLines(false);
        } catch (Exception ex) {
            ex.toString();
            ex.printStackTrace();
        }
        return eccAgentInfo;
    }

    /**
     * Candidate agents for one of the two host names in createSelectionTableRow, in the row order
     * the selection table shows. Each entry matches a getAgentIds key exactly, which
     * createChecksTable relies on when it looks up the checked names.
     */
    public Vector getWindowsAgents() {
        Vector wAgents = new Vector();
        wAgents.add("Backup Agent for Legato NetWorker");
        wAgents.add("Backup Agent for Tivoli Storage Manager");
        wAgents.add("Backup Agent for VERITAS NetBackUp");
        wAgents.add("Common Mapping Agent");
        wAgents.add("Database Agent for Oracle");
        wAgents.add("Fibre Channel Connectivity Agent");
        wAgents.add("Host Agent for Novell");
        wAgents.add("Integration Gateway");
        wAgents.add("Storage Agent for CLARiiON");
        wAgents.add("Storage Agent for NAS");
        wAgents.add("Storage Agent for Symmetrix");
        wAgents.add("Symmetrix SDM Agent");
        wAgents.add("Workload Analyzer Archiver");
        wAgents.add("Storage Agent for Centera");
        wAgents.add("Storage Agent for ESS");
        wAgents.add("Storage Agent for HDS");
        wAgents.add("Storage Agent for SMI");
        return wAgents;
    }

    /**
     * Candidate list for the other host name; as with getWindowsAgents, each entry is also a
     * getAgentIds key.
     */
    public Vector getUnixAgents() {
        Vector uAgents = new Vector();
        uAgents.add("Backup Agent for Legato NetWorker");
        uAgents.add("Backup Agent for Tivoli Storage Manager");
        uAgents.add("Backup Agent for VERITAS NetBackUp");
        uAgents.add("Common Mapping Agent");
        uAgents.add("Database Agent for Oracle");
        uAgents.add("Fibre Channel Connectivity Agent");
        uAgents.add("Integration Gateway");
        uAgents.add("Solutions Enabler 5.4.0");
        uAgents.add("Storage Agent for CLARiiON");
        uAgents.add("Storage Agent for HDS");
        uAgents.add("Storage Agent for Symmetrix");
        uAgents.add("Symmetrix SDM Agent");
        uAgents.add("Storage Agent for EDM");
        uAgents.add("Host Agent for Solaris");
        return uAgents;
    }

    // Collects the names of the agents listed under "ECC Agents" for the current host
    public Vector getExistingAgents() {
        // The path runs from root children whose name contains "Hosts" to the child whose
        // HTML-converted, trimmed name matches EccAgents' host ignoring case. From there it goes
        // through "System Information" to "ECC Agents". m_selectedLorririaTreeXMLDAO must be
        // non-null.
        Vector vecAgents = new Vector();
        Enumeration childNodes = ((LorririaTreeXMLDAO) this.m_selectedLorririaTreeXMLDAO.getRoot()).children();
        while (childNodes.hasMoreElements()) {
            LorririaTreeXMLDAO e = (LorririaTreeXMLDAO) childNodes.nextElement();
            // Null nodes and nodes with null names are skipped before the name tests.
            if (!(e == null || e.toString() == null || e.toString().indexOf("Hosts") == -1)) {
                Enumeration children = e.children();
                String strAgentsHost = EccAgents.getAgentsHost();
                while (children.hasMoreElements()) {
                    LorririaTreeXMLDAO eHost = (LorririaTreeXMLDAO) children.nextElement();
                    if (!(eHost == null || eHost.toString() == null || !CommonClass.convertHTML2Node(eHost.toString().trim()).equalsIgnoreCase(strAgentsHost))) {
                        Enumeration hostChildren = eHost.children();
                        LorririaTreeXMLDAO eAgents = null;
                        Enumeration systemChildren = null;
                        while (hostChildren.hasMoreElements()) {
                            LorririaTreeXMLDAO ehost = (LorririaTreeXMLDAO) hostChildren.nextElement();
                            // These node names are trimmed and compared exactly, case included,
                            // here and for the ECC Agents node below.
                            if (ehost.toString().trim().equals("System Information")) {
                                Enumeration systemInfo = ehost.children();
                                while (systemInfo.hasMoreElements()) {
                                    LorririaTreeXMLDAO eInfo = (LorririaTreeXMLDAO) systemInfo.nextElement();
                                    // If more than one child has this name, the last one found
                                    // supplies the agent list.
                                    if (eInfo.toString().trim().equals("ECC Agents")) {
                                        eAgents = eInfo;
                                        systemChildren = eAgents.children();
                                    }
                                }
                                // A System Information node with no ECC Agents child leaves
                                // systemChildren null, and this loop then throws a
                                // NullPointerException. Each matching host and System Information
                                // node adds its agents, so a name can appear more than once.
                                while (systemChildren.hasMoreElements()) {
                                    vecAgents.add(((LorririaTreeXMLDAO) systemChildren.nextElement()).toString());
                                }
                                eAgents.getObjectId().toString();
                            }
                        }
                    }
                }
            }
        }
        return vecAgents;
    }

    /**
     * Turns an agent node label from the tree into the full agent name used by the candidate
     * lists. An unknown label makes get return null and toString throw a NullPointerException.
     * "Host" is put twice with different names and HashMap keeps the later put, so "Host" maps to
     * the second one; another key is repeated with the same value.
     */
    public String getAgentName(Object obj) {
        HashMap ids = new HashMap();
        ids.put("Master Agent", "Master Agent");
        ids.put("Host", "Host Agent for Windows");
        ids.put("FCC", "Fibre Channel Connectivity Agent");
        ids.put("Oracle", "Database Agent for Oracle");
        ids.put("Store", "Store Agent for Oracle");
        ids.put("Legato", "Backup Agent for Legato NetWorker");
        ids.put("Tivoli", "Backup Agent for Tivoli Storage Manager");
        ids.put("VERITAS", "Backup Agent for VERITAS NetBackUp");
        ids.put("CMA", "Common Mapping Agent");
        ids.put("Novell", "Host Agent for Novell");
        ids.put("Gateway", "Integration Gateway");
        ids.put("ESS", "Storage Agent for ESS");
        ids.put("HDS", "Storage Agent for HDS");
        ids.put("SMI", "Storage Agent for SMI");
        ids.put("WAA", "Workload Analyzer Archiver");
        ids.put("CLARiiON", "Storage Agent for CLARiiON");
        ids.put("Centera", "Storage Agent for Centera");
        ids.put("HDS", "Storage Agent for HDS");
        ids.put("NAS", "Storage Agent for NAS");
        ids.put("SDM", "Symmetrix SDM Agent");
        ids.put("Symmetrix", "Storage Agent for Symmetrix");
        ids.put("EDM", "Storage Agent for EDM");
        ids.put("Enabler", "Solutions Enabler 5.4.0");
        ids.put("Host", "Host Agent for Solaris");
        return ids.get(obj).toString();
    }

    /**
     * Clears the table-action state in both this dialog and EccAgents and empties the host name
     * before disposing; disposing ends the modal wait, so setVisible in the constructor returns.
     */
    void m_jbtnCancel_actionPerformed(ActionEvent e) {
        this.m_istableAction = false;
        EccAgents.setAgentsViewTableClicked(false);
        this.m_strTableHost = "";
        dispose();
    }

    /**
     * Opens help through CommonClass and leaves the wizard state as it is.
     */
    void m_jbtnHelp_actionPerformed(ActionEvent e) {
        CommonClass.showHelp();
    }

    /**
     * This adapter and the two after it forward a button's action event to the matching handler on
     * the dialog passed to their constructor.
     */
    class EccInstallAgents_m_jbtnBack_actionAdapter implements ActionListener {
        EccAgentInstallDlg m_adaptee;

        EccInstallAgents_m_jbtnBack_actionAdapter(EccAgentInstallDlg eccagentinstalldlg) {
            this.m_adaptee = eccagentinstalldlg;
        }

        public void actionPerformed(ActionEvent actionevent) {
            this.m_adaptee.m_jbtnBack_actionPerformed(actionevent);
        }
    }

    class EccInstallAgents_m_jbtnNext_actionAdapter implements ActionListener {
        EccAgentInstallDlg m_adaptee;

        EccInstallAgents_m_jbtnNext_actionAdapter(EccAgentInstallDlg eccagentinstalldlg) {
            this.m_adaptee = eccagentinstalldlg;
        }

        public void actionPerformed(ActionEvent actionevent) {
            this.m_adaptee.m_jbtnNext_actionPerformed(actionevent);
        }
    }

    class EccAgentInstallDlg_m_jbtnFinish_actionAdapter implements ActionListener {
        EccAgentInstallDlg m_adaptee;

        EccAgentInstallDlg_m_jbtnFinish_actionAdapter(EccAgentInstallDlg eccagentinstalldlg) {
            this.m_adaptee = eccagentinstalldlg;
        }

        public void actionPerformed(ActionEvent actionevent) {
            this.m_adaptee.m_jbtnFinish_actionPerformed(actionevent);
        }
    }

    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError with the same message,
     * so the lazy lookups in createChecksTable need no try block or throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Label renderer for the review table. Every cell value must be an LorririaTableUserObject;
     * otherwise the cast fails, the error is printed and the label keeps its previous content.
     */
    static class EccAgentsInstallCellRenderer extends JLabel implements TableCellRenderer {
        Border m_noFocusBorder;
        int m_iColumnColor;
        int m_iRow;
        int m_iRowColor;
        int m_iStatusPosition;
        Vector m_vecRowdatavector;
        private final EccAgentInstallDlg dialog;

        /**
         * Keeps the column number. The first two constructors end with no border, while the third
         * uses an empty border of 1 pixel top and bottom and 2 pixels at the sides.
         */
        public EccAgentsInstallCellRenderer(EccAgentInstallDlg dlg, int iColumn) {
            this.dialog = dlg;
            this.m_iRowColor = 0;
            this.m_iRow = 0;
            try {
                this.m_iColumnColor = iColumn;
                setOpaque(true);
                setBorder((Border) null);
            } catch (Exception e) {
                System.out.println("Exception occured in setting color: " + e.getMessage());
            }
        }

        /**
         * Keeps the given row Vector so setRowVector can append to it; the m_noFocusBorder set
         * first is replaced by null on the next line, so instances from this constructor draw no
         * border.
         */
        public EccAgentsInstallCellRenderer(EccAgentInstallDlg dlg, Vector vecRowdata, int iColumn) {
            this.dialog = dlg;
            this.m_iRowColor = 0;
            this.m_iRow = 0;
            this.m_vecRowdatavector = vecRowdata;
            this.m_iStatusPosition = iColumn;
            this.m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
            setOpaque(true);
            setBorder(this.m_noFocusBorder);
            setBorder((Border) null);
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        /**
         * The constructor createReviewTable uses, one instance per column.
         */
        public EccAgentsInstallCellRenderer(EccAgentInstallDlg dlg) {
            this.dialog = dlg;
            this.m_iRowColor = 0;
            this.m_iRow = 0;
            this.m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
            setOpaque(true);
            setBorder(this.m_noFocusBorder);
        }

        /**
         * Appends to the Vector given to the second constructor; instances built by the other
         * constructors hold a null vector, and this call then throws a NullPointerException.
         */
        public void setRowVector(Vector vec) {
            this.m_vecRowdatavector.addElement(vec);
        }

        /**
         * Fills the single reused label from the cell's LorririaTableUserObject: text and tooltip
         * from its display string, background from its row colour, and a new ImageIcon from its
         * image URL when one is set. Text is centred for each cell.
         */
        @Override
        public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                LorririaTableUserObject userObject = (LorririaTableUserObject) obj;
                setText(userObject.getDisplayString());
                setBackground(userObject.getRowColor());
                if (userObject.getImageUrl() != null) {
                    setIcon(new ImageIcon(userObject.getImageUrl()));
                }
                setHorizontalAlignment(SwingConstants.CENTER);
                setToolTipText(userObject.getDisplayString());
                // Selected cells get the fixed highlight whether or not they have focus, and
                // unselected cells without focus get the object's row colour. An unselected focused
                // cell keeps the background set above.
                if (isSelected && hasFocus) {
                    setBackground(new Color(133, 111, 245));
                    setForeground(Color.black);
                }
                if (!isSelected && !hasFocus) {
                    setBackground(userObject.getRowColor());
                    setForeground(Color.black);
                }
                if (isSelected && !hasFocus) {
                    setBackground(new Color(133, 111, 245));
                    setForeground(Color.black);
                }
            } catch (Exception e) {
                System.out.println("Error in getTableCellRendererComponent" + e.getMessage());
            }
            return this;
        }

        /**
         * Null becomes empty text; getTableCellRendererComponent sets text directly and does not
         * call this.
         */
        protected void setValue(Object value) {
            setText(value == null ? "" : value.toString());
        }
    }

    /**
     * Header renderer for the check columns: returns the header value itself, the button set with
     * setHeaderValue, as the rendered component. A value that is not a JComponent throws a
     * ClassCastException.
     */
    class EccAgentsJComponentCellRenderer implements TableCellRenderer {
        EccAgentsJComponentCellRenderer() {
        }

        @Override
        public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return (JComponent) value;
        }
    }

    /**
     * Check-box renderer for column 0 of the host and selection tables; one instance is reused for
     * each cell it paints.
     */
    static class EccAgentsFreeSpaceRenderer extends JCheckBox implements TableCellRenderer {
        private final EccAgentInstallDlg dialog;

        public EccAgentsFreeSpaceRenderer(EccAgentInstallDlg dlg) {
            this.dialog = dlg;
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        @Override
        public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Each call resets the background to white and sets the check from the value: null
            // shows unchecked and true shows checked. A non-Boolean value throws inside the try;
            // the error is printed and the box keeps the state left by the cell painted before.
            try {
                setBackground(new Color(255, 255, 255));
                setSelected(value != null && ((Boolean) value).booleanValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
    }
}

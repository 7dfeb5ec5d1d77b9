/*
 * Runs a dialog in which the user copies, moves and unmaps device nodes between ports on a cloned
 * copy of a device tree, reviews the queued operations, and then writes them back into the main
 * window's tree. Both tree tables share one model built over the clone, so each edit shows in both
 * views and leaves the passed-in node alone. getTargetNode checks the two selections, and
 * performConfig applies the edit, appends a seven-cell row to m_vecProposedConfig and records the
 * affected nodes in m_vecMap or m_vecUnmap. Continue shows those rows as a table on a second card.
 * After a confirmation, Execute plays a timed progress log on a background thread, then rebuilds
 * the main tree's "Host Directors" and "Unmapped Devices" branches from the clone and the two
 * vectors.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.JTreeTable;
import com.lorriria.ecs.client.common.JTreeTableModel;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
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
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.HashMap;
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
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The dialog is also its own Printable, painting itself onto a single page, and its own
 * CellEditorListener, whose editingStopped writes an edited value onto the node selected in the
 * device tree.
 */
public class EccSDRConfiguration extends JDialog implements Printable, CellEditorListener
{

    JPanel m_jpnlTopParent = new JPanel();
    BorderLayout m_bdrlayoutTopParent = new BorderLayout();
    JPanel m_jpnlParent = new JPanel();
    GridBagLayout m_gblayoutParent = new GridBagLayout();
    JPanel m_jpnlFunction = new JPanel();
    JPanel m_jpnlButtons = new JPanel();
    JPanel m_jpnlStatus = new JPanel();
    CardLayout m_cardLayout = new CardLayout();
    JPanel m_jpnlConfig = new JPanel();
    JPanel m_jpnlUpdateConfig = new JPanel();
    JLabel m_jlblStatus = new JLabel();
    JProgressBar m_progressBarUpdate = new JProgressBar();
    GridBagLayout m_gblayoutStatus = new GridBagLayout();
    JButton m_jbtnPrint = new JButton();
    JButton m_jbtnPreview = new JButton();
    JButton m_jbtnExport = new JButton();
    JPanel m_jpnlDummy = new JPanel();
    JButton m_jbtnContinue = new JButton();
    JButton m_jbtnExecute = new JButton();
    JButton m_jbtnEdit = new JButton();
    JButton m_jbtnCancel = new JButton();
    JButton m_jbtnHelp = new JButton();
    GridBagLayout m_gblayoutButtons = new GridBagLayout();
    GridBagLayout m_gblayoutUpdateConfig = new GridBagLayout();
    JPanel m_jpnlProposedConfig = new JPanel();
    JPanel jpnlResult = new JPanel();
    TitledBorder m_titledborderResult;
    TitledBorder m_titledborderProposedConfig;
    Border m_borderEmpty;
    JScrollPane m_jscrlProcessLog = new JScrollPane();
    GridBagLayout m_gblayoutResult = new GridBagLayout();
    JTextArea m_jtxtareaProcessLog = new JTextArea();
    GridBagLayout m_gblayoutProposedConfig = new GridBagLayout();
    JScrollPane m_jscrlProposedConfig = new JScrollPane();
    JLabel m_jlblOperations = new JLabel();
    GridBagLayout m_gblayoutConfig = new GridBagLayout();
    JPanel m_jpnlSelectedDevices = new JPanel();
    JPanel m_jpnlSelectAPort = new JPanel();
    JPanel m_jpnlFunctionButtons = new JPanel();
    Border m_borderSelectedDevice;
    TitledBorder m_titledborderSelectedDevice;
    Border m_borderSelectAPort;
    TitledBorder m_titledborderSelectAPort;
    /**
     * Starts true and is cleared only after a confirmed commit, so the Execute thread does its
     * work at most once in the life of the dialog.
     */
    boolean m_isFlag = true;
    protected Color m_clrTableSelection;
    /**
     * One model backs both tree tables, so a node inserted or removed through it appears or
     * disappears in the device view and the port view together.
     */
    protected EccSDRModel m_eccSDRModel;
    protected JTreeTable m_jtreetableDevice = null;
    protected JTreeTable m_jtreetablePorts = null;
    /**
     * Device paths captured by getTargetNode and read by performConfig. The field is null when the
     * device tree has no selection.
     */
    protected TreePath[] m_treepatharrSelected;
    /**
     * Node that performConfig inserts clones under. For Copy and Move it is a node from the ports
     * tree whose label contains "Port".
     */
    protected DefaultMutableTreeNode m_defaultMutableTreeNode_Target;
    protected boolean m_isMoved = false;
    public CommonClass m_commonClass = new CommonClass();
    protected EcsMainFrame m_ecsMainFrame;
    protected LorririaTreeXMLDAO m_lorririaTreeXMLDAOSymmetrix;

    JScrollPane m_jscrlDelectedDevice = new JScrollPane();
    GridBagLayout m_gblayoutSelectedDevices = new GridBagLayout();
    GridBagLayout m_gblayoutSelectAPort = new GridBagLayout();
    JScrollPane jscrlSelectAPort = new JScrollPane();
    JButton m_jbtnCopy = new JButton();
    JButton m_jbtnMove = new JButton();
    JButton m_jbtnunmap = new JButton();
    GridBagLayout m_gblayoutFunctionButtons = new GridBagLayout();
    JPanel m_dummySide = new JPanel();
    /**
     * Rows of the proposed configuration table, each a Vector of seven LorririaTableUserObject
     * cells. Rows are only ever added, so the list grows across every edit in the session.
     */
    Vector m_vecProposedConfig = new Vector();
    /**
     * Log lines keyed by "<cycle>_<step>". makeProcessDetails fills the map and processBarCycle
     * reads it.
     */
    HashMap m_hmapProcessInfo = new HashMap();
    HashMap m_hmapDetailsInfo = new HashMap();
    /**
     * Text appended to the process log before the first cycle runs.
     */
    String m_strStart = "";
    /**
     * Number of progress cycles that simulateUpdation runs, counting from 1.
     */
    int m_iNoOfCycles = 0;
    JPanel m_jpnlUpdateDummy = new JPanel();
    /**
     * The node exactly as it was passed in, not the clone. Execute walks its children to update
     * the main window's tree.
     */
    DefaultMutableTreeNode m_defaultMutableTreeNode_Symmetrix;
    /**
     * Device nodes unmapped in this session. Execute files each one under a group of the "Unmapped
     * Devices" branch, chosen by its icon name.
     */
    Vector m_vecUnmap = new Vector();
    /**
     * Device nodes moved out of the "Unmapped Devices" branch. Execute removes same-named devices
     * from that branch's groups in the main tree.
     */
    Vector m_vecMap = new Vector();

    public EccSDRConfiguration(Frame frame, DefaultMutableTreeNode symmetrixNode, boolean modal)
    {
        // The title is built from the node's label. The node must also be an LorririaTreeXMLDAO,
        // because the cast below runs outside the try block.
        super(frame, new StringBuffer().append("SDR Device Mapping - Symmetrix ").append(symmetrixNode.toString()).append(" Is Configuration-Locked!").toString(), modal);
        m_defaultMutableTreeNode_Symmetrix = symmetrixNode;
        m_lorririaTreeXMLDAOSymmetrix = (LorririaTreeXMLDAO)symmetrixNode;
        m_ecsMainFrame = EcsMainFrame.getMainFrame();
        try
        {
            // jbInit must run before devInit, because devInit puts the tree tables into scroll
            // panes that jbInit has already laid out. An exception from either is only printed, so
            // the dialog can still open partly built.
            jbInit();
            devInit();
            pack();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the fixed layout: a card panel holding the mapping card and the review card, a row of
     * buttons under it, and a status row with a progress bar and a label at the bottom.
     */
    private void jbInit() throws Exception
    {
        m_titledborderResult = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Result");
        m_titledborderProposedConfig = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Proposed Configuration");
        m_borderEmpty = BorderFactory.createEmptyBorder();
        m_borderSelectedDevice = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        m_titledborderSelectedDevice = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Select Devices");
        m_borderSelectAPort = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        m_titledborderSelectAPort = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Select a Port");
        m_jpnlTopParent.setLayout(m_bdrlayoutTopParent);
        m_jpnlTopParent.setDebugGraphicsOptions(0);
        m_jpnlParent.setLayout(m_gblayoutParent);
        // The card names used below, "configPanel" and "updateConfig", are the keys that the
        // Continue and Edit handlers pass to CardLayout.show. Changing a name in one place without
        // the other breaks switching.
        m_jpnlFunction.setLayout(m_cardLayout);
        m_jpnlStatus.setLayout(m_gblayoutStatus);
        m_jbtnPrint.setBorder(m_borderEmpty);
        m_jbtnPrint.setMaximumSize(new Dimension(70, 25));
        m_jbtnPrint.setMinimumSize(new Dimension(70, 25));
        m_jbtnPrint.setPreferredSize(new Dimension(70, 25));
        m_jbtnPrint.setSelectedIcon(null);
        m_jbtnPrint.setText("Print");
        m_jbtnPrint.addActionListener(new EccSDRConfiguration_m_jbtnPrint_actionAdapter(this));
        m_jbtnPreview.setBorder(m_borderEmpty);
        m_jbtnPreview.setMaximumSize(new Dimension(70, 25));
        m_jbtnPreview.setMinimumSize(new Dimension(70, 25));
        m_jbtnPreview.setPreferredSize(new Dimension(70, 25));
        m_jbtnPreview.setText("Preview");
        m_jbtnPreview.addActionListener(new EccSDRConfiguration_m_jbtnPreview_actionAdapter(this));
        m_jbtnExport.setBorder(m_borderEmpty);
        m_jbtnExport.setMaximumSize(new Dimension(70, 25));
        m_jbtnExport.setMinimumSize(new Dimension(70, 25));
        m_jbtnExport.setPreferredSize(new Dimension(70, 25));
        m_jbtnExport.setText("Export");
        m_jbtnExport.addActionListener(new EccSDRConfiguration_m_jbtnExport_actionAdapter(this));
        m_jbtnContinue.setText("Continue");
        m_jbtnContinue.addActionListener(new EccSDRConfiguration_m_jbtnContinue_actionAdapter(this));
        m_jbtnExecute.setActionCommand("Execute");
        m_jbtnExecute.setText("Execute");
        m_jbtnExecute.addActionListener(new EccSDRConfiguration_m_jbtnExecute_actionAdapter(this));
        m_jbtnEdit.setText("Edit");
        m_jbtnEdit.addActionListener(new EccSDRConfiguration_m_jbtnEdit_actionAdapter(this));
        m_jbtnCancel.setText("Cancel");
        m_jbtnCancel.addActionListener(new EccSDRConfiguration_m_jbtnCancel_actionAdapter(this));
        m_jbtnHelp.setText("Help");
        m_jbtnHelp.addActionListener(new EccSDRConfiguration_m_jbtnHelp_actionAdapter(this));
        m_jpnlButtons.setLayout(m_gblayoutButtons);
        m_jpnlUpdateConfig.setLayout(m_gblayoutUpdateConfig);
        jpnlResult.setBorder(m_titledborderResult);
        jpnlResult.setLayout(m_gblayoutResult);
        m_jpnlProposedConfig.setBorder(m_titledborderProposedConfig);
        m_jpnlProposedConfig.setLayout(m_gblayoutProposedConfig);
        m_jlblOperations.setText("Total Operations:");
        m_jtxtareaProcessLog.setText("");
        m_jpnlConfig.setDebugGraphicsOptions(0);
        m_jpnlConfig.setLayout(m_gblayoutConfig);
        m_jpnlSelectedDevices.setBorder(m_titledborderSelectedDevice);
        m_jpnlSelectedDevices.setLayout(m_gblayoutSelectedDevices);
        m_jpnlSelectAPort.setBorder(m_titledborderSelectAPort);
        m_jpnlSelectAPort.setLayout(m_gblayoutSelectAPort);
        m_jbtnCopy.setMaximumSize(new Dimension(67, 25));
        m_jbtnCopy.setMinimumSize(new Dimension(67, 25));
        m_jbtnCopy.setPreferredSize(new Dimension(67, 25));
        m_jbtnCopy.setText("Copy");
        m_jbtnCopy.addActionListener(new EccSDRConfiguration_m_jbtnCopy_actionAdapter(this));
        m_jbtnMove.setMaximumSize(new Dimension(67, 25));
        m_jbtnMove.setMinimumSize(new Dimension(67, 25));
        m_jbtnMove.setPreferredSize(new Dimension(67, 25));
        m_jbtnMove.setText("Move");
        m_jbtnMove.addActionListener(new EccSDRConfiguration_m_jbtnMove_actionAdapter(this));
        m_jbtnunmap.setPreferredSize(new Dimension(67, 25));
        m_jbtnunmap.setText("Unmap");
        m_jbtnunmap.addActionListener(new EccSDRConfiguration_m_jbtnunmap_actionAdapter(this));
        m_jpnlFunctionButtons.setLayout(m_gblayoutFunctionButtons);
        m_jlblStatus.setText("");
        m_jscrlDelectedDevice.setBorder(m_borderEmpty);
        jscrlSelectAPort.setBorder(m_borderEmpty);
        m_jscrlProposedConfig.setBorder(m_borderEmpty);
        getContentPane().add(m_jpnlTopParent);
        m_jpnlTopParent.add(m_jpnlParent, "Center");
        // CardLayout shows the first card added, so the dialog opens on the mapping card.
        m_jpnlFunction.add(m_jpnlConfig, "configPanel");
        m_jpnlConfig.add(m_jpnlSelectedDevices, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 2), 0, 0));
        // In GridBagConstraints a gridwidth or gridheight of 0 is REMAINDER.
        m_jpnlSelectedDevices.add(m_jscrlDelectedDevice, new GridBagConstraints(0, 0, 0, 0, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        m_jpnlConfig.add(m_jpnlSelectAPort, new GridBagConstraints(1, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 2, 5, 5), 0, 0));
        m_jpnlSelectAPort.add(jscrlSelectAPort, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Weight x is 0, so the column of Copy, Move and Unmap keeps its own width, and the two
        // tree panes share the extra width equally.
        m_jpnlConfig.add(m_jpnlFunctionButtons, new GridBagConstraints(2, 0, 1, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The weighted m_dummySide in row 4 takes up the spare height, which keeps these buttons
        // at the top.
        m_jpnlFunctionButtons.add(m_jbtnCopy, new GridBagConstraints(0, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(25, 0, 0, 10), 0, 0));
        m_jpnlFunctionButtons.add(m_jbtnMove, new GridBagConstraints(0, 1, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 0, 0, 10), 0, 0));
        m_jpnlFunctionButtons.add(m_jbtnunmap, new GridBagConstraints(0, 2, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 0, 0, 10), 0, 0));
        // Second card, reached through Continue: the proposed-operations table above the process
        // log.
        m_jpnlFunction.add(m_jpnlUpdateConfig, "updateConfig");
        m_jpnlUpdateConfig.add(m_jpnlProposedConfig, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 0), 0, 0));
        m_jpnlProposedConfig.add(m_jscrlProposedConfig, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlProposedConfig.add(m_jlblOperations, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlUpdateConfig.add(jpnlResult, new GridBagConstraints(0, 1, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 0));
        jpnlResult.add(m_jscrlProcessLog, new GridBagConstraints(0, 0, 0, 0, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        // An ipadx of 150 makes this empty panel at least 150 pixels wide, which reserves a column
        // to the right of the proposed configuration.
        m_jpnlUpdateConfig.add(m_jpnlUpdateDummy, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 150, 0));
        m_jscrlProcessLog.getViewport().add(m_jtxtareaProcessLog, null);
        m_jpnlParent.add(m_jpnlButtons, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 71, 0));
        m_jpnlParent.add(m_jpnlFunction, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpnlButtons.add(m_jbtnPrint, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 7, 4), 0, 0));
        m_jpnlButtons.add(m_jbtnPreview, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 7, 4), 0, 0));
        m_jpnlButtons.add(m_jbtnExport, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 0), 0, 0));
        // The weighted empty panel in column 3 takes the spare width, which keeps Print, Preview
        // and Export at the left and the remaining buttons at the right.
        m_jpnlButtons.add(m_jpnlDummy, new GridBagConstraints(3, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 7, 0), 0, 0));
        m_jpnlButtons.add(m_jbtnContinue, new GridBagConstraints(4, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 4), 0, 0));
        m_jpnlButtons.add(m_jbtnExecute, new GridBagConstraints(6, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 4), 0, 0));
        m_jpnlButtons.add(m_jbtnEdit, new GridBagConstraints(7, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 4), 0, 0));
        m_jpnlButtons.add(m_jbtnCancel, new GridBagConstraints(8, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 4), 0, 0));
        m_jpnlButtons.add(m_jbtnHelp, new GridBagConstraints(9, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 7, 10), 0, 0));
        m_jpnlParent.add(m_jpnlStatus, new GridBagConstraints(0, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The progress bar sits in column 0 and the status text in column 1.
        m_jpnlStatus.add(m_jlblStatus, new GridBagConstraints(1, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 5, 2, 5), 0, 0));
        m_jpnlStatus.add(m_progressBarUpdate, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 2, 0), 0, 0));
        m_jpnlFunctionButtons.add(m_dummySide, new GridBagConstraints(0, 4, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Sets the button icons and hides Execute and Edit, which only appear once Continue has been
     * pressed. It then builds the two tree tables, which reads m_lorririaTreeXMLDAOSymmetrix, so
     * the constructor must set that field first.
     */
    public void devInit()
    {
        // ImageIcon(String) loads a file path, so these relative paths are resolved against the
        // working directory.
        m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
        m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
        m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
        m_jbtnExecute.setVisible(false);
        m_jbtnEdit.setVisible(false);
        loadTreeTableData();
    }

    /*
     * Loads treeTable data
     */
    protected void loadTreeTableData()
    {

        // Column 0 shows the tree and column 1 shows the address. The padding in the header
        // strings widens the header text.
        String columnNames[] = {
            "                              ", "       Address            "
        };
        Class columnClasses[] = {
            JTreeTableModel.class, String.class
        };
        // The model is built over makeClone(true) of the root node rather than over the node
        // itself, so Copy, Move and Unmap change the clone's tree. Only Execute touches the main
        // window's model.
        m_eccSDRModel = new EccSDRModel(columnNames, columnClasses, m_lorririaTreeXMLDAOSymmetrix.makeClone(true), 1);
        m_jtreetableDevice = new JTreeTable(m_eccSDRModel);
        m_jtreetableDevice.getTreeTableCellRenderer().setRootVisible(false);
        m_jtreetableDevice.getTreeTableCellRenderer().setShowsRootHandles(true);
        m_jtreetableDevice.getTreeTableCellRenderer().setCellRenderer(new LorririaTreeCellRenderer());
        EccMetaVolumeTableCellRenderer eccMetaVolumeTableCellRenderer = new EccMetaVolumeTableCellRenderer();
        // The loop starts at 1 because column 0 is drawn by the tree renderer, and only the other
        // columns get the table renderer.
        for(int i = 1; i < m_jtreetableDevice.getColumnCount(); i++)
        {
            m_jtreetableDevice.getColumnModel().getColumn(i).setCellRenderer(eccMetaVolumeTableCellRenderer);
        }

        JTableHeader jtableheader = m_jtreetableDevice.getTableHeader();
        jtableheader.setForeground(Color.white);
        jtableheader.setBackground(new Color(115, 113, 148));
        jtableheader.setUI(new TableHeaderUIImpl());
        jtableheader.setReorderingAllowed(false);
        m_jtreetableDevice.setCellSelectionEnabled(true);
        // Selecting columns 0 through 1 means a click highlights both the tree cell and the
        // address cell of a row.
        m_jtreetableDevice.setColumnSelectionInterval(0, 1);
        m_jtreetableDevice.setName("m_jtreetableDevice");
        CommonClass.calcColumnWidths(m_jtreetableDevice);
        jtableheader.setAutoscrolls(true);
        jtableheader.getColumnModel().getColumn(0).setPreferredWidth(300);
        // After a String cell edit finishes in the device table, the selection is cleared so the
        // edited row does not stay highlighted.
        m_jtreetableDevice.getDefaultEditor(String.class).addCellEditorListener(new CellEditorListener()
        {


            public void editingCanceled(ChangeEvent changeevent)
            {
            }

            public void editingStopped(ChangeEvent changeevent)
            {
                m_jtreetableDevice.clearSelection();
                m_jtreetableDevice.revalidate();
            }

        });
        // The port table uses the same m_eccSDRModel, so it is a second view of the same cloned
        // tree. The user picks the target port here.
        m_jtreetablePorts = new JTreeTable(m_eccSDRModel);
        m_jtreetablePorts.getTreeTableCellRenderer().setRootVisible(false);
        m_jtreetablePorts.getTreeTableCellRenderer().setShowsRootHandles(true);
        m_jtreetablePorts.getTreeTableCellRenderer().setCellRenderer(new LorririaTreeCellRenderer());
        eccMetaVolumeTableCellRenderer = new EccMetaVolumeTableCellRenderer();
        for(int i = 1; i < m_jtreetablePorts.getColumnCount(); i++)
        {
            m_jtreetablePorts.getColumnModel().getColumn(i).setCellRenderer(eccMetaVolumeTableCellRenderer);
        }

        jtableheader = m_jtreetablePorts.getTableHeader();
        jtableheader.setForeground(Color.white);
        jtableheader.setBackground(new Color(115, 113, 148));
        jtableheader.setReorderingAllowed(false);
        jtableheader.setUI(new TableHeaderUIImpl());
        m_jtreetablePorts.setCellSelectionEnabled(true);
        m_jtreetablePorts.setColumnSelectionInterval(0, 1);
        m_jtreetablePorts.setName("m_jtreetablePorts");
        CommonClass.calcColumnWidths(m_jtreetablePorts);
        jtableheader.setAutoscrolls(true);
        jtableheader.getColumnModel().getColumn(0).setPreferredWidth(300);
        m_jtreetablePorts.getDefaultEditor(String.class).addCellEditorListener(new CellEditorListener()
        {


            public void editingCanceled(ChangeEvent changeevent)
            {
            }

            // Clears the port table's selection, then revalidates the device table, which shares
            // this model.
            public void editingStopped(ChangeEvent changeevent)
            {
                m_jtreetablePorts.clearSelection();
                m_jtreetableDevice.revalidate();
            }

        });
        // setViewportView is what shows each table inside its scroll pane.
        m_jscrlDelectedDevice.add(m_jtreetableDevice);
        m_jscrlDelectedDevice.setViewportView(m_jtreetableDevice);
        jscrlSelectAPort.add(m_jtreetablePorts);
        jscrlSelectAPort.setViewportView(m_jtreetablePorts);
    }

    /*
     * Updates Treetable
     */
    public void updateTreeTables()
    {
        m_jtreetablePorts.validate();
        m_jtreetableDevice.validate();
        m_jtreetablePorts.updateUI();
        m_jtreetableDevice.updateUI();
    }

    public void editingCanceled(ChangeEvent changeevent)
    {
        // Only prints the source of a cancelled edit; no node is changed.
        System.out.println(changeevent.getSource().toString());
    }

    public void editingStopped(ChangeEvent changeevent)
    {
        // A row must be selected in the device tree, or getSelectionPath returns null and the next
        // line fails. The selected node must also be an LorririaTreeXMLDAO for the cast.
        JTree jtree = m_jtreetableDevice.getTreeTableCellRenderer();
        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)jtree.getSelectionPath().getLastPathComponent();
        LorririaTreeXMLDAO selectedDao = (LorririaTreeXMLDAO)selectedNode;
        // The new address is the toString of the event source.
        selectedDao.setAddress(changeevent.getSource().toString());
        jtree.revalidate();
    }

    /**
     * gets target node from treetable
     */
    public boolean getTargetNode(String action)
    {
        // Both fields are reset first so that selections from an earlier action are never reused.
        m_defaultMutableTreeNode_Target = null;
        m_treepatharrSelected = null;
        if(m_jtreetableDevice.getSelectedRowCount() > 0)
        {
            JTree jtree = m_jtreetableDevice.getTreeTableCellRenderer();
            m_treepatharrSelected = jtree.getSelectionPaths();
            // For unmap the destination comes from the device side, and the ports tree is ignored.
            // For a device under a node labeled "Port 1", the code climbs three levels above that
            // port and takes that node's last child as the target.
            if(action.equalsIgnoreCase("unmap"))
            {
                m_defaultMutableTreeNode_Target = (DefaultMutableTreeNode)jtree.getSelectionPath().getLastPathComponent();
                m_defaultMutableTreeNode_Target = (DefaultMutableTreeNode)m_defaultMutableTreeNode_Target.getParent();
                // The test is only whether the label contains "Port" with that case; a device
                // whose parent lacks it is rejected at once.
                if(m_defaultMutableTreeNode_Target.toString().indexOf("Port") >= 0)
                {
                    m_defaultMutableTreeNode_Target = (DefaultMutableTreeNode)m_defaultMutableTreeNode_Target.getParent().getParent().getParent();
                    m_defaultMutableTreeNode_Target = (DefaultMutableTreeNode)m_defaultMutableTreeNode_Target.getLastChild();
                }
                else
                {
                    EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "select a mapped device from left tree!", "SDR - UnMap", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
        }
        // For copy and move the target is the node last selected in the ports tree. A node labeled
        // "Port 2" is accepted. A node whose label lacks "Port" becomes null and gives the "No
        // port" message below.
        if(!m_jtreetablePorts.getTreeTableCellRenderer().isSelectionEmpty() && (action.equalsIgnoreCase("copy") || action.equalsIgnoreCase("move")))
        {
            m_defaultMutableTreeNode_Target = (DefaultMutableTreeNode)m_jtreetablePorts.getTreeTableCellRenderer().getSelectionPath().getLastPathComponent();
            if(m_defaultMutableTreeNode_Target.toString().indexOf("Port") < 0)
            {
                m_defaultMutableTreeNode_Target = null;
            }
        }
        // A missing device selection is reported first, before any port check, and all three
        // actions get the same message text.
        if(m_treepatharrSelected == null)
        {
            if(action.equalsIgnoreCase("copy"))
            {
                EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "No device was selected from left tree!", "SDR Device Mapping - Copy", JOptionPane.ERROR_MESSAGE);
            }
            if(action.equalsIgnoreCase("move"))
            {
                EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "No device was selected from left tree!", "SDR Device Mapping - Move", JOptionPane.ERROR_MESSAGE);
            }
            if(action.equalsIgnoreCase("unmap"))
            {
                EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "No device was selected from left tree!", "SDR Device Mapping - Unmap", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        // There is no unmap message here because the unmap branch above either sets the target or
        // has already returned false.
        if(m_defaultMutableTreeNode_Target == null)
        {
            if(action.equalsIgnoreCase("copy"))
            {
                EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "No port was selected from right tree!", "SDR Device Mapping - Copy", JOptionPane.ERROR_MESSAGE);
            }
            if(action.equalsIgnoreCase("move"))
            {
                EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(), "No port was selected from right tree!", "SDR Device Mapping - Move", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        return true;
    }

    /**
     * performs SDR configuration
     */
    public void performConfig(String action)
    {
        Vector row = new Vector();
        for(int i = 0; i < m_treepatharrSelected.length; i++)
        {
            DefaultMutableTreeNode deviceNode = (DefaultMutableTreeNode)m_treepatharrSelected[i].getLastPathComponent();
            LorririaTreeXMLDAO deviceDao = (LorririaTreeXMLDAO)deviceNode;
            // The clone is what gets inserted. The original node is kept for the removal pass
            // below and for the m_vecMap and m_vecUnmap bookkeeping.
            LorririaTreeXMLDAO clonedDao = (LorririaTreeXMLDAO)deviceDao.clone();
            // skip devices that already exist under the target
            boolean isNewAtTarget = true;
            // A device counts as present when a child of the target has the same label without
            // case. For example, "0a1" at the target blocks "0A1". The loop has no break, but the
            // result is the same.
            for(Enumeration targetChildren = m_defaultMutableTreeNode_Target.children(); targetChildren.hasMoreElements();)
            {
                if(((DefaultMutableTreeNode)targetChildren.nextElement()).toString().equalsIgnoreCase(clonedDao.toString()))
                {
                    isNewAtTarget = false;
                }
            }

            if(isNewAtTarget)
            {
                LorririaTableUserObject actionNumberObject = new LorririaTableUserObject();
                // Numbers continue across calls: the first row is "1", and a row added after three
                // earlier rows is "4".
                actionNumberObject.setDisplayString(new StringBuffer().append("").append(m_vecProposedConfig.size() + 1).toString());
                row.add(actionNumberObject);
                LorririaTableUserObject deviceObject = new LorririaTableUserObject();
                deviceObject.setDisplayString(deviceNode.toString());
                row.add(deviceObject);
                LorririaTableUserObject actionObject = new LorririaTableUserObject();
                actionObject.setDisplayString(action);
                row.add(actionObject);
                LorririaTableUserObject sourcePortObject = new LorririaTableUserObject();
                // When the parent's label contains "Port", the cell joins the parent and
                // grandparent labels. For example, "Port 1" under "D3" gives "Port 1 D3";
                // otherwise only the parent label is used.
                if(deviceNode.getParent().toString().indexOf("Port") >= 0)
                {
                    sourcePortObject.setDisplayString(new StringBuffer().append(deviceNode.getParent().toString()).append(" ").append(deviceNode.getParent().getParent().toString()).toString());
                    row.add(sourcePortObject);
                }
                else
                {
                    sourcePortObject.setDisplayString(deviceNode.getParent().toString());
                    row.add(sourcePortObject);
                }
                LorririaTableUserObject sourceAddressObject = new LorririaTableUserObject();
                // Devices from the "Unmapped Devices" node have no address at the source, so the
                // cell shows "N/A".
                if(deviceNode.getParent().toString().equalsIgnoreCase("Unmapped Devices"))
                {
                    sourceAddressObject.setDisplayString("N/A");
                }
                else
                {
                    sourceAddressObject.setDisplayString(deviceDao.getAddress());
                }
                row.add(sourceAddressObject);
                LorririaTableUserObject targetPortObject = new LorririaTableUserObject();
                // The target port cell follows the same rule as the source cell: a "Port" target
                // is joined with its parent's label.
                if(m_defaultMutableTreeNode_Target.toString().indexOf("Port") >= 0)
                {
                    targetPortObject.setDisplayString(new StringBuffer().append(m_defaultMutableTreeNode_Target.toString()).append(" ").append(m_defaultMutableTreeNode_Target.getParent().toString()).toString());
                    row.add(targetPortObject);
                }
                else
                {
                    targetPortObject.setDisplayString(m_defaultMutableTreeNode_Target.toString());
                    row.add(targetPortObject);
                }
                LorririaTableUserObject targetAddressObject = new LorririaTableUserObject();
                // The clone is handed to the model together with the target. The address cell
                // below is chosen after this insert.
                m_eccSDRModel.insertNodes(clonedDao, m_defaultMutableTreeNode_Target);
                if(m_defaultMutableTreeNode_Target.toString().equalsIgnoreCase("Unmapped Devices"))
                {
                    targetAddressObject.setDisplayString("N/A");
                }
                else
                {
                    // The address at the target is taken from the source device, so both address
                    // cells show the same value unless one side is "N/A".
                    targetAddressObject.setDisplayString(deviceDao.getAddress());
                }
                row.add(targetAddressObject);
                // Each row holds 7 cells whose order must match the 7 headers built in
                // loadProposedConfigtable. A new row is started only after a row has been
                // added.
                m_vecProposedConfig.add(row);
                row = new Vector();
            }
        }

        // This second pass removes every selected original, including ones skipped above because
        // they were already at the target.
        if(action.equalsIgnoreCase("unmap") || action.equalsIgnoreCase("move"))
        {
            for(int i = 0; i < m_treepatharrSelected.length; i++)
            {
                DefaultMutableTreeNode deviceNode = (DefaultMutableTreeNode)m_treepatharrSelected[i].getLastPathComponent();
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)deviceNode.getParent();
                // The parent must be an LorririaTreeXMLDAO, or the cast here throws.
                System.out.println(((LorririaTreeXMLDAO)parentNode).getName());
                // The bookkeeping keeps a device in only one of the two vectors. Unmapping a
                // device that an earlier move had mapped takes it out of m_vecMap and puts it in
                // m_vecUnmap.
                if(action.equalsIgnoreCase("unmap"))
                {
                    if(m_vecMap.contains(deviceNode))
                    {
                        m_vecMap.remove(deviceNode);
                    }
                    m_vecUnmap.add(deviceNode);
                }
                // Only moves out of the unmapped branch are recorded. A move from one port to
                // another changes the cloned tree but neither vector.
                if(action.equalsIgnoreCase("move") && ((LorririaTreeXMLDAO)parentNode).getName().equalsIgnoreCase("Unmapped Devices"))
                {
                    if(m_vecUnmap.contains(deviceNode))
                    {
                        m_vecUnmap.remove(deviceNode);
                    }
                    m_vecMap.add(deviceNode);
                }
                // The original node is removed after it has been recorded, so the vectors keep a
                // node that is no longer in the model.
                m_eccSDRModel.removeNodeFromParent(deviceNode);
            }
        }
    }

    /**
     * Loads Proposed Config table
     */
    public void loadProposedConfigtable()
    {
        Vector columnNames = new Vector();
        columnNames.add("Action #");
        columnNames.add("Device");
        columnNames.add("Action");
        columnNames.add("Source Port");
        columnNames.add("Address at Source");
        columnNames.add("Target Port");
        columnNames.add("Address at Target");
        // The seven headers here must stay in the same order as the cells that performConfig adds
        // to each row.
        LorririaAttributiveCellTableModel proposedConfigModel = new LorririaAttributiveCellTableModel(m_vecProposedConfig, columnNames);
        LorririaMultiSpanCellTable proposedConfigTable = new LorririaMultiSpanCellTable(proposedConfigModel);
        JTableHeader jtableheader = proposedConfigTable.getTableHeader();
        // Unlike the two tree tables, this one lets the user drag columns into a new order.
        jtableheader.setReorderingAllowed(true);
        jtableheader.setForeground(Color.white);
        jtableheader.setBackground(new Color(115, 113, 148));
        LorririaAttributiveCellRenderer cellRenderer = new LorririaAttributiveCellRenderer();
        for(int i = 0; i < proposedConfigTable.getColumnCount(); i++)
        {
            proposedConfigTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
        }

        proposedConfigTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        proposedConfigTable.setCellSelectionEnabled(false);
        proposedConfigTable.setRowSelectionAllowed(false);
        CommonClass.calcColumnWidths(proposedConfigTable);
        // setViewportView replaces any table from an earlier Continue.
        m_jscrlProposedConfig.add(proposedConfigTable);
        m_jscrlProposedConfig.setViewportView(proposedConfigTable);
        m_jlblOperations.setText(new StringBuffer().append("Total Operations: ").append(proposedConfigTable.getRowCount()).toString());
        if(proposedConfigTable.getRowCount() > 0)
        {
            m_jbtnExecute.setEnabled(true);
        }
        else
        {
            m_jbtnExecute.setEnabled(false);
        }
    }

    /**
     * Runs on the Execute thread. After a Yes it only appends the messages that makeProcessDetails
     * prepared, moving the bar and sleeping between steps, then shows a success box. It returns
     * false only on Yes, and the caller takes false to mean the commit went through.
     */
    public boolean simulateUpdation()
    {
        boolean isCanceled = true;
        // Closing the dialog matches neither case, so the method returns true and nothing is
        // committed.
        int option = JOptionPane.showConfirmDialog(null, "Please note, commit takes a long time to complete.\nCommit changes now?\n", "SDR Device Mapping - Commit", JOptionPane.YES_NO_OPTION);
        switch(option)
        {
        case JOptionPane.YES_OPTION:
            // Cancel is disabled while the log plays, so the dialog cannot be closed partway
            // through.
            m_jbtnCancel.setEnabled(false);
            m_jtxtareaProcessLog.append(m_strStart);
            paintAll(getGraphics());
            // Each cycle takes 50 steps. With the six cycles set up by makeProcessDetails, the
            // whole replay sleeps for about 29.7 seconds, as worked out in processBarCycle.
            for(int j = 1; j <= m_iNoOfCycles; j++)
            {
                processBarCycle(j);
            }

            m_jbtnCancel.paint(m_jbtnCancel.getGraphics());
            JOptionPane.showOptionDialog(null, "Changes Committed Successfully!", "SDR Device Mapping - Commit", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
            m_jbtnCancel.setEnabled(true);
            m_progressBarUpdate.setValue(0);
            m_jlblStatus.setText("");
            // Once the text reads "Close", the Cancel handler disposes the dialog without asking
            // for confirmation.
            m_jbtnCancel.setText("Close");
            isCanceled = false;
            update(getGraphics());
            break;

        // On No the buttons are shown and enabled again. m_isFlag stays true, so Execute can be
        // pressed again or Edit can return to the mapping card.
        case JOptionPane.NO_OPTION:
            isCanceled = true;
            m_jbtnExecute.setVisible(true);
            m_jbtnEdit.setVisible(true);
            m_jbtnExecute.setEnabled(true);
            m_jbtnEdit.setEnabled(true);
            break;
        }
        return isCanceled;
    }

    /**
     * Moves the bar from 2 to 100 in 50 steps of 2 for cycle i. The key uses j before the +2, so
     * "1_4" is logged when the bar reads 6. A step with a message sleeps 1000 ms and any other
     * step sleeps 55 ms. Cycle 3, with three messages, takes 47×55 + 3×1000 = 5585 ms; a
     * two-message cycle takes 4640 ms.
     */
    public void processBarCycle(int i)
    {
        Thread thread = Thread.currentThread();

        for(int j = 0; j < 100; j += 2)
        {
            m_progressBarUpdate.setValue(j + 2);
            // paintImmediately draws the bar at once instead of waiting for a queued repaint,
            // because this loop keeps its thread busy between steps.
            m_progressBarUpdate.paintImmediately(0, 0, 800, 50);
            if(m_hmapProcessInfo.containsKey(new StringBuffer().append(i).append("_").append(j).toString()))
            {
                m_jtxtareaProcessLog.append(m_hmapProcessInfo.get(new StringBuffer().append(i).append("_").append(j).toString()).toString());
                m_jscrlProcessLog.getTopLevelAncestor().repaint();
                m_jscrlProcessLog.paintAll(m_jscrlProcessLog.getGraphics());
                try
                {
                    // sleep is static, so this pauses the thread running the loop, which is the
                    // Execute worker thread.
                    thread.sleep(1000L);
                }
                catch(Exception exception) { }
            }
            else
            {
                try
                {
                    thread.sleep(55L);
                }
                catch(Exception exception1)
                {
                    exception1.printStackTrace();
                }
            }
        }

    }

    /**
     * Replaces the message map instead of adding to it, so a second run does not mix in old keys.
     * Only keys with an even step below 100 can ever match in processBarCycle.
     */
    public void makeProcessDetails()
    {
        m_hmapProcessInfo = new HashMap();
        m_iNoOfCycles = 6;
        m_strStart = "\n Committing configuration changes... \n\n";
        // keys are "<cycle>_<progress step>" at which the message is logged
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
     * Implementation of the printable interface
     */
    public int print(Graphics g, PageFormat pf, int page) throws PrinterException
    {
        if(page >= 1)
        {
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D) g;
        // Moves the origin to the printable area so the dialog is drawn inside the margins.
        // Nothing is scaled, so any part larger than the page is cut off.
        g2d.translate(pf.getImageableX(),pf.getImageableY());
        this.paint(g);
        return Printable.PAGE_EXISTS;
    }

    void m_jbtnPrint_actionPerformed(ActionEvent actionevent)
    {
       // Print, Preview and Export each pass the whole dialog to a shared helper.
       EccPrintUtilities.printComponent(this);
    }

    void m_jbtnPreview_actionPerformed(ActionEvent actionevent)
    {
       EccPrintPreview eccprintpreview = new EccPrintPreview(this);
    }

    void m_jbtnExport_actionPerformed(ActionEvent actionevent)
    {
      EccPrintExport eccprintexport = new EccPrintExport(this);
    }

    void m_jbtnContinue_actionPerformed(ActionEvent actionevent)
    {
        // Switches to the review card and rebuilds the proposed table from all rows recorded so
        // far.
        m_cardLayout.show(m_jpnlFunction, "updateConfig");
        m_jbtnContinue.setVisible(false);
        m_jbtnExecute.setVisible(true);
        m_jbtnEdit.setVisible(true);
        loadProposedConfigtable();
    }

    void m_jbtnExecute_actionPerformed(ActionEvent actionevent)
    {
        // The commit runs on a new thread so that the sleeps in processBarCycle do not block the
        // event thread. That thread keeps running the listeners while the log plays.
        Thread thread = new Thread(new Runnable()
        {

            public void run()
            {
                try
                {
                    // m_isFlag guards this block and is cleared once the user confirms the commit.
                    if(m_isFlag)
                    {
                        m_jbtnContinue.setVisible(false);
                        m_jbtnExecute.setEnabled(false);
                        m_jbtnEdit.setEnabled(false);
                        makeProcessDetails();
                        m_jbtnEdit.getTopLevelAncestor().repaint();
                        if(!simulateUpdation())
                        {
                            m_isFlag = false;
                            // The walk goes over the children of the node passed in, which is the
                            // node the main window's model holds, not the dialog's clone.
                            for(Enumeration symmetrixChildren = m_defaultMutableTreeNode_Symmetrix.children(); symmetrixChildren.hasMoreElements();)
                            {
                                DefaultMutableTreeNode symmetrixChild = (DefaultMutableTreeNode)symmetrixChildren.nextElement();
                                // The main tree's "Host Directors" node is removed and replaced by
                                // the clone's edited "Host Directors" node, taken from the device
                                // table's root.
                                if(symmetrixChild.toString().equalsIgnoreCase("Host Directors"))
                                {
                                    ((LorririaTreeModel)EcsMainFrame.getMainFrame().rightPane.getCurrentTreeTableModel()).removeNodeFromParent(symmetrixChild);
                                    for(Enumeration rootChildren = ((DefaultMutableTreeNode)m_jtreetableDevice.getTreeTableCellRenderer().getModel().getRoot()).children(); rootChildren.hasMoreElements();)
                                    {
                                        DefaultMutableTreeNode rootChild = (DefaultMutableTreeNode)rootChildren.nextElement();
                                        if(rootChild.toString().equalsIgnoreCase("Host Directors"))
                                        {
                                            ((LorririaTreeModel)EcsMainFrame.getMainFrame().rightPane.getCurrentTreeTableModel()).appendNodeIntoTree((LorririaTreeXMLDAO)rootChild, "1_1", 0);
                                        }
                                    }

                                }
                                if(symmetrixChild.toString().equalsIgnoreCase("Unmapped Devices"))
                                {
                                    // For every device mapped in this session, each group under
                                    // "Unmapped Devices" is searched, and any device with the same
                                    // name ignoring case is removed through the main tree's model.
                                    for(int l = 0; l < m_vecMap.size(); l++)
                                    {
                                        DefaultMutableTreeNode changedNode = (DefaultMutableTreeNode)m_vecMap.get(l);
                                        for(Enumeration groups = symmetrixChild.children(); groups.hasMoreElements();)
                                        {
                                            DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode)groups.nextElement();
                                            Enumeration groupChildren = groupNode.children();
                                            while(groupChildren.hasMoreElements())
                                            {
                                                DefaultMutableTreeNode deviceNode = (DefaultMutableTreeNode)groupChildren.nextElement();
                                                if(((LorririaTreeXMLDAO)changedNode).getName().equalsIgnoreCase(((LorririaTreeXMLDAO)deviceNode).getName()))
                                                {
                                                    ((LorririaTreeModel)EcsMainFrame.getMainFrame().rightPane.getCurrentTreeTableModel()).removeNodeFromParent(deviceNode);
                                                }
                                            }
                                        }

                                    }

                                    // Each unmapped device is added to a group under this node,
                                    // chosen by child index.
                                    for(int l = 0; l < m_vecUnmap.size(); l++)
                                    {
                                        DefaultMutableTreeNode changedNode = (DefaultMutableTreeNode)m_vecUnmap.get(l);
                                        // Icon name substrings choose the group: CC_R1D goes to
                                        // child 2, CC_BCV to 0, CC_MD to 3 and CC_sd to 4. indexOf
                                        // is case-sensitive. Since DefaultMutableTreeNode.add
                                        // moves a node, a node that matches several substrings
                                        // ends in the last matching group.
                                        if(((LorririaTreeXMLDAO)changedNode).getIcon().indexOf("CC_R1D") >= 0)
                                        {
                                            ((DefaultMutableTreeNode)symmetrixChild.getChildAt(2)).add(changedNode);
                                        }
                                        if(((LorririaTreeXMLDAO)changedNode).getIcon().indexOf("CC_BCV") >= 0)
                                        {
                                            ((DefaultMutableTreeNode)symmetrixChild.getChildAt(0)).add(changedNode);
                                        }
                                        if(((LorririaTreeXMLDAO)changedNode).getIcon().indexOf("CC_sd") >= 0)
                                        {
                                            ((DefaultMutableTreeNode)symmetrixChild.getChildAt(4)).add(changedNode);
                                        }
                                        if(((LorririaTreeXMLDAO)changedNode).getIcon().indexOf("CC_MD") >= 0)
                                        {
                                            ((DefaultMutableTreeNode)symmetrixChild.getChildAt(3)).add(changedNode);
                                        }
                                        // The main tree is told of the device added to its group.
                                        ((LorririaTreeModel)EcsMainFrame.getMainFrame().rightPane.getCurrentTreeTableModel()).nodesWereInserted(changedNode.getParent(), new int[] {changedNode.getParent().getIndex(changedNode)});
                                    }

                                }
                            }

                        }
                        // Repaints the main window whether or not the commit was confirmed.
                        EcsMainFrame.getMainFrame().repaint();
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
            }

        });
        thread.start();
    }

    void m_jbtnEdit_actionPerformed(ActionEvent actionevent)
    {
        // Returns to the mapping card with the recorded rows kept, so the next Continue shows both
        // old and new operations.
        m_cardLayout.show(m_jpnlFunction, "configPanel");
        m_jbtnContinue.setVisible(true);
        m_jbtnExecute.setVisible(false);
        m_jbtnEdit.setVisible(false);
    }

    void m_jbtnCancel_actionPerformed(ActionEvent actionevent)
    {
        // The confirmation is asked only while the button still reads "Cancel". Yes disposes
        // the dialog and then falls through to return. No and a closed dialog leave it
        // open.
        if(m_jbtnCancel.getText().equalsIgnoreCase("Cancel"))
        {
            int option = JOptionPane.showConfirmDialog(null, "Abort SDR Configuration session and all changes made will be lost?", "SDR Configuration", JOptionPane.YES_NO_OPTION);
            switch(option)
            {
            case JOptionPane.YES_OPTION:
                dispose();
                // fall through

            case JOptionPane.NO_OPTION:
                return;
            }
        }
        else
        {
            // After a successful commit the button reads "Close", so the dialog is disposed
            // without a prompt.
            dispose();
        }
    }

    void m_jbtnHelp_actionPerformed(ActionEvent actionevent)
    {
      m_commonClass.showHelp();
    }

    void m_jbtnCopy_actionPerformed(ActionEvent actionevent)
    {
        // Copy leaves the selected devices in place, so performConfig's removal pass is skipped.
        if(getTargetNode("Copy"))
        {
            performConfig("Copy");
            updateTreeTables();
        }
    }

    void m_jbtnMove_actionPerformed(ActionEvent actionevent)
    {
        if(getTargetNode("Move"))
        {
            // Copy is disabled for the duration of the move and turned back on once the trees are
            // refreshed.
            m_jbtnCopy.setEnabled(false);
            performConfig("Move");
            updateTreeTables();
            m_jbtnCopy.setEnabled(true);
        }
    }

    void m_jbtnunmap_actionPerformed(ActionEvent actionevent)
    {
        // "UnMap" matches the "unmap" checks in getTargetNode and performConfig because both
        // compare without case.
        if(getTargetNode("UnMap"))
        {
            performConfig("UnMap");
            updateTreeTables();
        }
    }

}

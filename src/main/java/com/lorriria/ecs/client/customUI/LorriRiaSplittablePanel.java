/*
 * Builds and rearranges a split-pane workspace in which right target panels, left tree panels, and
 * their title bars and sub-panels are all instances of this class. split and leftSplit move a
 * focused panel's children into a rebuilt panel, build a sibling through createRightPanel or
 * createLeftPane, wrap both in a LorririaSplitPane, and update the frame's rightPane or leftPane
 * contents vector. Each panel's vecComponents holds its widgets at fixed slots that the colouring,
 * find and drop handlers read by index, so the builders' append order is shared state. Dropped
 * strings either tick tree nodes or open a Properties table, and the panel prints as one page.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.ChangePanelFocusMouseListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.LorririaEditorKit;
import com.lorriria.ecs.client.common.LorririaScrollingEnablerListener;
import com.lorriria.ecs.client.common.LorririaTextPane;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.common.PopulateTargetComponents;
import com.lorriria.ecs.client.common.TargetPanelComponentsDAO;
import com.lorriria.ecs.client.customUI.common.LorririaOvalButton;
import com.lorriria.ecs.client.customUI.graphics.PanelNumberIcon;
import com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData;
import com.lorriria.ecs.client.customUI.target.SANManager.PathDetailFixedColumnTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseMenuXML;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * LorriRiaSplitablePanel implements the LorriRiaSplitable interface.This is the
 * implementation class for creating new right section panels.During Startup this
 * class is initialised and a right panel is created and later on by using the same
 * class we create more panels
 */

public class LorriRiaSplittablePanel extends JPanel implements Cloneable,LorririaSplittable,
DropTargetListener, Printable
{
    /**
     * Tag string that marks the role of a panel. createRightPanel sets "TopLevelParent" on the
     * outer right panel and "" on its title bar. The find panel uses the value "visible" as a
     * one-shot flag between its close button and the left Find button.
     */
    private String sActionText;

    /**
    * Vector to store and maintain all the right child componetns
    */
    public Vector vecContents = new Vector();

    /**
    * All the components for the actual right panel
    */
    public Vector vecComponents = new Vector();

    /**
    * Number to maintain the right number label position
    */
    private int iRgtPanelPosition = 0;

    /**
    * Current focussed panel
    */
    private LorriRiaSplittablePanel pnlCurrentFocusPanel;

    /**
    * New position of the right panel
    */
    public static int iNewPanelPosition = 0;

    /**
     * Scratch reference shared by getNewPanel and getLeftNewPanel. Each of them first stores a
     * bordered placeholder here and then overwrites it with the built panel. createRightPanel
     * writes the new number label onto whatever this field holds at that moment, which is the
     * placeholder.
     */
    LorriRiaSplittablePanel pnlNewRgtPanel;

    /**
     * Label that shows the numbered icon and the action text of a right panel. createRightPanel
     * assigns it on the outer panel and on the pnlNewRgtPanel placeholder.
     */
    public LorririaLabel lblRgtNumber;

    /**
     * Read-only text pane that holds the "Target Panel for ... View" message. Both getInfoArea
     * overloads store it on the panel passed to them.
     */
    public LorririaTextPane taRgtInfoArea;

    /**
    * Postion of the component ( Panel ) in the vector
    */
    private int iPosInCompVector = 0;

    /**
     * Reported by isContainTables and changed only through setTableExistsFlag. Nothing else in
     * this class writes it.
     */
    private boolean isTableExisits = false;

    /**
    * vector to store left side tree details
    */
    public Vector vecLeftTrees = new Vector();

    /**
    * Current Tree Table Model
    */
    private TreeTableModel currentTreeModel = null;

    /**
    * Left Focussed Panel
    */
    private LorriRiaSplittablePanel pnlCurrentLeftPanel = null;

    /**
     * The size of this map decides how the colouring methods treat a panel: empty means a
     * non-target panel, non-empty means a target panel. split hands the same map instance to the
     * rebuilt panel, so both references see the same entries.
     */
    public HashMap hmTargetTables = new HashMap();

    CommonClass common = new CommonClass();

    /**
     * Eraser buttons of the left tree panels built for this right panel. createLeftPane appends to
     * the vector of the focused right panel, and the accessors below expose or replace the whole
     * vector.
     */
    private Vector vecEraserButtons = new Vector();

    // to indetify the status of tree selection ....
    public boolean bIsTreeSelected = false;

    public boolean ACTION_PANEL_PRESENT = false;

    public boolean FIND_WAS_VISIBLE = false;

    /**
     * Held only for set/getTitlebarActionPanel; no method in this class reads it for layout.
     */
    private LorriRiaSplittablePanel titlebar_actionPanel;

    /**
     * Listener array kept only for the setter and getter further down; this class never installs
     * it on a button.
     */
    private ActionListener[] findBtn_actionListeners;

    /**
     * Static, so it is shared by every panel. Each catch block stores exp.toString() here before
     * logging, which means it holds only the most recent failure from any instance.
     */
    private static String errorMsg = null;

    /**
     * Helper used by drop for the "HD_1" and "HD_2" topology drops to fill path details into the
     * frame's right pane. Every panel instance, including sub-panels, creates its own helper.
     */
    PathDetailFixedColumnTable l_pathDetailFixedColumnTable =
        new PathDetailFixedColumnTable();

    /**
     * Helper that fills the storage tables for the remaining topology drop ids in drop. Like the
     * field above, it is created per instance.
     */
    EccPropStorageSystemsData m_storageSystemsData = new EccPropStorageSystemsData();

    /**
     * Find text field from the most recent createLeftPane call on this instance. The find, close
     * and Next handlers read the field when they fire, so a later createLeftPane call on the same
     * instance changes which field they clear and read.
     */
    private JTextField m_jtxtfFind = null;

    /**
     * Next button of the find bar. It starts disabled, and txtFind_keyPressed enables it while the
     * field holds non-blank text.
     */
    private LorririaOvalButton m_jbtnOvalNext = null;

    /**
     * Previous button of the find bar. It starts disabled and nothing in this class enables it.
     */
    private LorririaOvalButton m_jbtnOvalPrev = null;

    /**
     * Static search text, set from the trimmed find field by btnNext_actionPerformed. The static
     * expandTree reads it to match siblings, so the value is shared by all panels.
     */
    public static String nodeName = null;
    /**
     * Static count of matches, incremented once per matched node in btnNext_actionPerformed. It is
     * never reset in this class.
     */
    private static int num = 0;
    /**
     * Matched tree nodes, appended on every Next press. Nothing here clears the vector, so it
     * accumulates across presses.
     */
    public Vector Selected_nodes = new Vector();

    /**
     * A local variable with the same name in modifyLeftSideTrees shadows this field inside that
     * method.
     */
    LorriRiaSplittablePanel treePanel = null;

    /**
    * Property to store all Target Panel related components
    */

    private TargetPanelComponentsDAO targetPanelComps = new TargetPanelComponentsDAO();

    /**
    * Constructor
    */
    public LorriRiaSplittablePanel()
    {
        // A zero minimum size lets a JSplitPane divider shrink this panel completely, because
        // JSplitPane honours the minimum sizes of its children.
        setMinimumSize(new Dimension(0,0));
        // The DropTarget constructor attaches itself to the component, so the new object does not
        // need to be stored. Because of this, every instance becomes a drop target with itself as
        // listener, including title bars and sub-panels.
        new DropTarget(this,
                                 DnDConstants.ACTION_COPY_OR_MOVE,this);
    }

    /**
    * Constructor
    */
    public LorriRiaSplittablePanel(Component[] cComp)
    {
        // Same setup as the no-argument constructor, so a panel built from an array also accepts
        // drops.
        setMinimumSize(new Dimension(0,0));
        new DropTarget(this,
                                 DnDConstants.ACTION_COPY_OR_MOVE,this);
        // Components are added in array order under the default JPanel FlowLayout, because no
        // layout has been set yet.
        paintAllComponents(cComp);
    }

    /**
    * This method paints all the components on this panel
    */
    public void paintAllComponents(Component[] cComp)
    {
        // Each add has no constraint. A component that already has a parent is moved out of it,
        // because Container.add removes a child from its previous parent.
        for(int i=0; i<cComp.length;i++)
        {
            add(cComp[i]);
        }
    }

    /**
    * Empty body
    */
    public void setSplitPane(LorririaSplitPane panel)
    {
    }

    /**
    * Splits the given panel without a splitted action text
    */
    public Component split(Component panel, int orientation )
    {
        // An empty action text makes the three-argument split derive the title from the focused
        // panel through CommonClass.
        return split(panel,orientation,"");
    }

    /**
    * This method is to split the right panel into two panels and each of the panel
    * has the same array of left tree nodes.
    * @Param cur  : Component  Current FocussedRight Panel , which is going to be
    *               split
    * @param orientation : int Determines whether the Panel is going to be Vertically
    *                      Splithted or Horizontally Splitted.
    * @param String : Splitted Action Text
    * @Return Component : returns the Splitted Right Panel Component
    */
    public Component split(Component cur, int orientation,String splittedActionText)
    {
        // Created before the try block, so the caller receives a split pane even when a later step
        // throws. In that case the pane is empty or only partly filled.
        LorririaSplitPane splitPane =
            new LorririaSplitPane(orientation);

        try
        {
            // The panels inside the pane are meant to be resized by dragging the divider, not
            // collapsed with the one-touch arrows.
            splitPane.setOneTouchExpandable(false);
            splitPane.setContinuousLayout(true);

            // cur must be a LorriRiaSplittablePanel whose top-level ancestor is an EcsMainFrame.
            // Otherwise the ClassCastException is caught below and the empty split pane is
            // returned.
            LorriRiaSplittablePanel pnlCurrentRgtFocusedPanel =
                (LorriRiaSplittablePanel)cur;
            EcsMainFrame ecsMainFrame = (EcsMainFrame) pnlCurrentRgtFocusedPanel.getTopLevelAncestor();
            String sTxtForFousToolbarLabel = "";

            // A null or empty splittedActionText falls back to the title derived from the focused
            // panel. Any other value becomes the new panel's title as given.
            if(splittedActionText== null || splittedActionText.equalsIgnoreCase(""))
            {
                sTxtForFousToolbarLabel =
                CommonClass.getTextForFocusedToolbarLabel(pnlCurrentRgtFocusedPanel);
            }
            else
            {
                sTxtForFousToolbarLabel = splittedActionText;
            }

            // Getting the components from the current right panel
            Component[] components =
            pnlCurrentRgtFocusedPanel.getComponents();

            LorriRiaSplittablePanel emp = new LorriRiaSplittablePanel();
            // The new panel is numbered one past the frame's current right-panel count. For
            // example, with 2 right panels it becomes number 3, which is also stored as the new
            // count. This static must be set before getNewPanel, because createRightPanel reads it
            // for the number icon.
            iNewPanelPosition = ecsMainFrame.getRightPanelsCount()+1;

            // Creating a new RIght Hand Side panel
            LorriRiaSplittablePanel pnlInfoArea =
            getNewPanel(components,ecsMainFrame.clrNumberedIconColor,
                            sTxtForFousToolbarLabel,true,ecsMainFrame);
            // Stores the number on the panel itself, so that later code can read it back with
            // getPanelPosition.
            pnlInfoArea.setPanelPosition(iNewPanelPosition);
            ecsMainFrame.setRightPanelsCount(iNewPanelPosition);

                // Once the new panel has its number, the static is reset to the focused panel's
                // number, so the rebuilt panel below keeps the old number.
                if (null != pnlCurrentRgtFocusedPanel)
                {
                    iNewPanelPosition = pnlCurrentRgtFocusedPanel.getPanelPosition();
                }

                // pnlUpdated takes the focused panel's place in the layout. pnlMain is only a
                // second name for the same object.
                LorriRiaSplittablePanel pnlUpdated = new LorriRiaSplittablePanel();

                LorriRiaSplittablePanel pnlMain = pnlUpdated;
                pnlMain.setLayout(new BorderLayout());
                pnlMain.setPanelPosition(iNewPanelPosition);
                int count = pnlCurrentRgtFocusedPanel.getComponentCount();
                LorriRiaSplittablePanel pnlOldCompTarg = pnlCurrentRgtFocusedPanel;
                int countbra = 0;
                // Adding a child to pnlMain removes it from the old panel, so the indices shift
                // after every add. cnt-countbra evaluates to 0 on both passes. Trace with children
                // [titleBar, scroll]: pass 0 moves index 0 (titleBar) to North and countbra
                // becomes 1; pass 1 moves index 0 again, now scroll, to Center. Any further
                // children stay in the old panel.
                for (int cnt =0;cnt<count;cnt++)
                {
                    if(cnt==0)
                    {
                        pnlMain.add(pnlOldCompTarg.getComponent((cnt-countbra)), "North");
                    }
                    if(cnt==1)
                    {
                        pnlMain.add(pnlOldCompTarg.getComponent((cnt-countbra)), "Center");
                    }
                    countbra++;
                }

                // Hands the model, the selection flag, the component vector, the target map, the
                // tree vector and the DAO to the rebuilt panel. Plain assignment is used, so both
                // panels share these objects instead of holding copies.
                pnlUpdated.setCurrentTreeTableModel(pnlOldCompTarg.
                    getCurrentTreeTableModel());
                pnlUpdated.setTreeSelectionState(pnlOldCompTarg.isTreeSelected());
                    pnlUpdated.setAllComponetsToVector(pnlOldCompTarg.getComponetsVector());
                pnlUpdated.hmTargetTables = pnlOldCompTarg.hmTargetTables;
                pnlUpdated.vecLeftTrees = pnlOldCompTarg.vecLeftTrees;
                pnlUpdated.setComponentsDAO(pnlOldCompTarg.getComponentsDAO());

            // setting old right panel as the new UPDATED
            splitPane.setBottomComponent(pnlInfoArea);
            splitPane.setTopComponent(pnlUpdated);

            // Updating the vector ...
            Vector vecExistingRgtPnls = ecsMainFrame.rightPane.getRgtPanelContents();
            // The rebuilt panel takes over the focused panel's slot in the rightPane vector, and
            // the new panel is appended after it. For example, with 2 panels and the focused one
            // at slot 0, slot 0 is replaced and the new panel lands at slot 2, which equals
            // size-1.
            int iPreviousPanelPositionInVector =
                pnlCurrentRgtFocusedPanel.getPanelPositionInVector();
                vecExistingRgtPnls.setElementAt(pnlUpdated,iPreviousPanelPositionInVector);
            pnlUpdated.setPanelPositionInVector(iPreviousPanelPositionInVector);
            vecExistingRgtPnls.addElement(pnlInfoArea);
            // getRgtPanelContents returns the live vector, so this call stores the same reference
            // back.
            ecsMainFrame.rightPane.setRgtPanelContents(vecExistingRgtPnls);
            pnlInfoArea.setPanelPositionInVector(vecExistingRgtPnls.size()-1);

            // Must run after the append, because this overload recolours every entry except the
            // last one, which is now the new, focused panel.
            changeBGColorOfUnfocusedPanels(ecsMainFrame.rightPane);

            // RGB value for whisper....
            Color clrCurrentBG = new Color(255,255,247);
            // The new panel gets the same background colour that getInfoArea gives its text pane.
            pnlInfoArea.setBackground(clrCurrentBG);
            // Fills the self-reference slot that follows the nine widget slots appended by
            // createRightPanel.
            pnlInfoArea.vecComponents.addElement(pnlInfoArea);
            // The vector here is the shared one taken from the old panel, so its last slot still
            // points at the old focused panel. That slot is overwritten with pnlUpdated, so focus
            // handling reaches the rebuilt panel.
            int iSizeOfComps = pnlUpdated.vecComponents.size()-1;
            pnlUpdated.vecComponents.setElementAt(pnlUpdated,iSizeOfComps);
            // The listener receives the shared vector, so clicks on the rebuilt panel act on the
            // same slots the old panel used.
            pnlUpdated.addMouseListener(new ChangePanelFocusMouseListener(pnlUpdated.vecComponents));

            // Must run after registration. modifyLeftSideTrees reads the trees of the
            // still-focused old panel before it switches focus to the new one.
            modifyLeftSideTrees(ecsMainFrame,pnlInfoArea);
            // The toolbar selection changes only when a non-empty title was found or passed in.
            if((sTxtForFousToolbarLabel != null) && (sTxtForFousToolbarLabel.length() > 0))
            {
                ecsMainFrame.setSelectedToolbarButton(sTxtForFousToolbarLabel);
            }
        }
        catch(Exception exp)
        {
            // Failures are logged and the method still returns the split pane, which may be partly
            // filled.
            errorMsg = exp.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
                				"split",("failed to split the panel:" + errorMsg));
            exp.printStackTrace();
        }
        return splitPane;
    }


    /**
    * This method re-builds the tree structure of the left side trees for the
    * new right panel, with all the tree nodes deselected
    * @Param : EcsMainFrame ecsMainFrame    -- Main Frame
    */
    public void modifyLeftSideTrees(EcsMainFrame ecsMainFrame,
                                    LorriRiaSplittablePanel newRightPanel)
    {
        // Any exception inside, including a bad cast or an index out of range, is logged and stops
        // the remaining left panels from being rebuilt.
        try
        {
            // getting the left element panel  vector...
            Vector all_vecLeftTrees=EcsMainFrame.leftPane.vecContents;
            // If the left pane has no contents vector, nothing changes, not even the focused
            // panel.
            if(all_vecLeftTrees !=null)
            {
                // Reads the trees of the old focused panel and uses tree 0 as the template. An
                // empty tree vector throws here.
                Vector vecCopyOfCurrentFocusPanel =
                ecsMainFrame.rightPane.getCurrentFocusedPanel().getTreeDetails();

                LorririaTree treeTable = ((LorririaTree)vecCopyOfCurrentFocusPanel.elementAt(0));
                LorririaTreeXMLDAO  rootNode =
                ((LorririaTreeXMLDAO)treeTable.getTree().getModel().getRoot());

                // cloning the root node and deselecting all its nodes...
                LorririaTreeXMLDAO ewavetreedao = rootNode.makeClone(true);

                // Walks the cloned tree depth first. Every node whose left icon is the tick image
                // gets the empty-box image and a cleared selection flag, so the new panel starts
                // with nothing selected. Nodes without an icon stay as they are.
                Enumeration enumeration=ewavetreedao.depthFirstEnumeration();
                LorririaTreeXMLDAO node;
                while(enumeration.hasMoreElements())
                {
                    node = (LorririaTreeXMLDAO)enumeration.nextElement();
                    if (node.getLeftIcon() !=null && node.getLeftIcon()
                        .equalsIgnoreCase("images/tickSelect.gif"))
                    {
                        node.setLeftIcon("images/BoxNoSelect.gif");
                        node.setNodeSelectedFlag(false);
                    }
                }

                // changing the current tree table model ...
                LorririaTreeModel updatedTreeTableModel = new LorririaTreeModel(ewavetreedao);
                // The order matters here. Focus has to move to the new panel before the model is
                // set through getCurrentFocusedPanel, otherwise the new model would be stored on
                // the old panel.
                ecsMainFrame.rightPane.setCurrentFocusedPanel(newRightPanel);
                ecsMainFrame.rightPane.getCurrentFocusedPanel().setCurrentTreeTableModel(updatedTreeTableModel);
                // The rightPane keeps its own copy of the current model reference, next to the one
                // stored on the focused panel.
                ecsMainFrame.rightPane.setCurrentTreeTableModel(updatedTreeTableModel);
                JPanel pnlTreeTable ;

                // Runs once for each left panel registered on the frame's left pane.
                for(int count=0;count<all_vecLeftTrees.size(); count++)
                {
                    // Every left panel gets its own new LorririaTree over the single
                    // updatedTreeTableModel, so all left trees of the new right panel share one
                    // model.
                    LorriRiaSplittablePanel leftTopPanel = (LorriRiaSplittablePanel)all_vecLeftTrees.elementAt(count);

                    // Accessing all components panels
                    LorriRiaSplittablePanel allcomppanels =
                        (LorriRiaSplittablePanel) leftTopPanel.vecComponents.elementAt(4);

                    // tree toolbar buttons....
                    LorririaToolbarButton btnTemp = null;

                    // Slot 4 of a left panel's vector is its tree action bar (see createLeftPane),
                    // whose first child is the eraser. If a nested action panel sits in front of
                    // it, the eraser is child 1, read through getComponent(int,boolean). When
                    // neither case matches, btnTemp stays null and the next line throws.
                    if(allcomppanels.getComponent(0) instanceof LorririaToolbarButton)
                    {
                         btnTemp = (LorririaToolbarButton)allcomppanels.getComponent(0);
                    }
                    // in case of left top action toolbar is visible....
                    else if(allcomppanels.getComponent(0) instanceof LorriRiaSplittablePanel)
                    {
                        btnTemp = (LorririaToolbarButton)allcomppanels.getComponent(1,true);
                    }
                    // A freshly cloned tree has no ticked nodes, so the eraser switches to its
                    // disabled icon and the "select" state.
                    btnTemp.setIcon(new ImageIcon("images/toolbar/disablederaser.gif"));
                    btnTemp.setActionText("select");

                     // tree panel
                    LorriRiaSplittablePanel treePanel =((LorriRiaSplittablePanel)leftTopPanel.getComponent(1,true));

                    // Creates a new instance of tree table with new tree model ...
                    LorririaTree newTreeTable = new LorririaTree(updatedTreeTableModel);
                    // The frame keeps only the most recently built tree in this static.
                    EcsMainFrame.treeTable = newTreeTable;
                    // The tree is wrapped in a BorderLayout panel inside a scroll pane, the same
                    // nesting that btnNext_actionPerformed unwraps when it looks for the tree.
                    pnlTreeTable = new JPanel();
                    pnlTreeTable.setLayout(new BorderLayout());
                    pnlTreeTable.add(newTreeTable,BorderLayout.CENTER);
                    JScrollPane scrollPane = new JScrollPane(pnlTreeTable);

                    scrollPane.getViewport().setBackground(new Color(255,255,247));

                    // In the layout built by createLeftPane, index 0 of the tree area is the find
                    // panel and index 1 the scroll pane. Only the old scroll pane is replaced, so
                    // the find panel stays in place.
                    treePanel.remove(1);
                    treePanel.add(scrollPane,BorderLayout.CENTER);

                    // Caps the icon column at 16 pixels so the checkbox column does not widen with
                    // the panel.
                    newTreeTable.getColumnModel().getColumn(0).setMaxWidth(16);
                    scrollPane.getViewport().setBackground(new Color(255,255,247));
                    scrollPane.setBorder(null);

                    // updating the vector
                    newRightPanel.addTreeDetails(newTreeTable);

                    // force to place the scroll bar in place
                    treePanel.repaint();
                    treePanel.revalidate();
                }
            }
        }
        catch(Exception e)
        {
            // Failures end the rebuild part-way; panels already processed keep their new trees.
            errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
                				"modifyLeftSideTrees","Error in modifyLeftSideTrees:"+errorMsg);
            e.printStackTrace();
        }
    }



 //vertical left actions-----------------
    /**
      * This method splits the focused left panel and adds a new left tree
      * panel below it
     */
    public Component leftSplit(Component cur, int orientation )
    {
        // As in split, the pane is created before the try block, so it is returned even if a later
        // step fails.
        LorririaSplitPane splitPane =
            new LorririaSplitPane(orientation);
        try
        {
            splitPane.setOneTouchExpandable(false);
            splitPane.setContinuousLayout(true);

            // cur must be a left panel laid out like createLeftPane's result: child 0 is the
            // action bar and child 1 is the tree area.
            LorriRiaSplittablePanel pnlCurrentLeftFocusPanel = (LorriRiaSplittablePanel)cur;
             EcsMainFrame topLevelFrame = (EcsMainFrame) pnlCurrentLeftFocusPanel.getTopLevelAncestor();


             // Getting the Panels which has tree panel and buttons...
             LorriRiaSplittablePanel pnlTreeCurParent = (LorriRiaSplittablePanel)pnlCurrentLeftFocusPanel.getComponent(1,true);
             // Both children are read before either one is moved. Adding them to another panel
             // removes them from cur and shifts the indices, so reading later would pick the wrong
             // child.
             LorriRiaSplittablePanel pnlTreeAction = (LorriRiaSplittablePanel)pnlCurrentLeftFocusPanel.getComponent(0);

             // creating the top panel which has the two child panels ...
             LorriRiaSplittablePanel pnlNew = new LorriRiaSplittablePanel();
             LorriRiaSplittablePanel pnlForScrollPane = new LorriRiaSplittablePanel();

             // The new top panel takes over the old children and the old component vector by
             // reference. Index lookups such as slot 2 (the find panel) and slot 4 (the action
             // bar) therefore keep working on it.
             pnlForScrollPane.setLayout(new BorderLayout());
             pnlForScrollPane.add(pnlTreeAction ,BorderLayout.NORTH);
             pnlForScrollPane.add(pnlTreeCurParent,BorderLayout.CENTER);
             pnlForScrollPane.vecComponents =  pnlCurrentLeftFocusPanel.getComponetsVector();
             splitPane.setTopComponent(pnlForScrollPane);

             // getLeftNewPanel builds a tree pane over the focused right panel's model and appends
             // it to the left pane vector, which also sets its slot.
             LorriRiaSplittablePanel leftpnlInfoArea =
                 getLeftNewPanel(pnlCurrentLeftFocusPanel);
             splitPane.setBottomComponent(leftpnlInfoArea);

             // The top panel takes the old panel's slot in the left pane vector and records the
             // same slot on itself.
             EcsMainFrame.leftPane.vecContents.setElementAt(pnlForScrollPane,pnlCurrentLeftFocusPanel.getPanelPositionInVector());
             pnlForScrollPane.setPanelPositionInVector(pnlCurrentLeftFocusPanel.getPanelPositionInVector());
             // Keeps the frame's left-panel count in step with the new pane added below.
             topLevelFrame.countOfLeftPanel++;

             // Passing null as the target makes changeLeftPanelBGColor compare positions instead
             // of panel identity, with the new pane's slot as the reference.
             pnlCurrentLeftFocusPanel.changeLeftPanelBGColor(
                 leftpnlInfoArea.getPanelPositionInVector(),topLevelFrame,null);
        }catch(Exception e)
                {
                    errorMsg = e.toString();
			    EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
                				    "leftSplit","Error in splitting left panel:"+errorMsg);
                    e.printStackTrace();
                }
                return splitPane;
    }



    public void changeBGOfLeftActionPanel(Vector vecLeftTopPnls)
    {
        // Reads slot 4 only when the vector is non-null and non-empty. A non-empty vector with
        // fewer than five entries throws, and nothing here catches it.
        if(vecLeftTopPnls != null && vecLeftTopPnls.size() >0)
            {
                LorriRiaSplittablePanel  leftPanel = (LorriRiaSplittablePanel)vecLeftTopPnls.elementAt(4);

            }
    }


    /**
    * This method will return the new Right Hand Panel Component
    * @param Component[] : Components of the panel which is split
    * @param bgColor : color of the panel number icon
    * @return Component : Returns the new Right hand Panel Component
    */
    public LorriRiaSplittablePanel getNewPanel(Component[] panelComponents,Color bgColor,
     String actionString,boolean bSetBorder,EcsMainFrame ecsMainFrame)
    {

        // The bordered placeholder is assigned before the build, so createRightPanel can store its
        // number label on it through the field. The placeholder is then replaced by the returned
        // panel.
        pnlNewRgtPanel = new LorriRiaSplittablePanel();
        pnlNewRgtPanel.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
        try
        {
            // createRightPanel catches its own exceptions, so this call returns null when the
            // reflective instantiation fails, or a partly built panel when a later step fails.
            pnlNewRgtPanel =
                createRightPanel(actionString,bgColor,bSetBorder,ecsMainFrame);
        }catch(Exception e)
                    {
                        errorMsg = e.toString();
		                EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
        				                			"getNewPanel","Error in creating new right panel:"+errorMsg);
                        e.printStackTrace();
                    }
        return pnlNewRgtPanel;
    }

    /**
    * This method creates a new right panel with its title bar, which contains
    * the page number label and the action panel, and its info area
    */
    public LorriRiaSplittablePanel createRightPanel(String actionString,Color bgColor,
    boolean bBorderType,  EcsMainFrame ecsMainFrame)
    {
        PanelNumberIcon numIcon = null;

        LorriRiaSplittablePanel panel = null;
        try
        {
            // Creating the outer most panel for new Right Panel ....
            panel = (LorriRiaSplittablePanel)Class.forName("com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel").newInstance();
            panel.setLayout(new BorderLayout());
            // The outer panel is tagged "TopLevelParent", while the title bar below gets an empty
            // tag.
            panel.setActionText("TopLevelParent");

            LorriRiaSplittablePanel pnlRgtTopLeftPanel = new LorriRiaSplittablePanel();
                pnlRgtTopLeftPanel.setActionText("");
            // Same title-bar colour that createLeftPane and createRgtTopPanel give their bars.
            pnlRgtTopLeftPanel.setBackground(new Color(0,117,107));
            pnlRgtTopLeftPanel.setLayout(new BorderLayout());

            // Number Icon with the text
            numIcon = new PanelNumberIcon(bgColor,iNewPanelPosition);
            LorririaLabel lblRgtPageNumber = (LorririaLabel)Class.forName("com.lorriria.ecs.client.customUI.LorririaLabel").newInstance();
            lblRgtPageNumber.setIcon(numIcon);
            // The leading space keeps the action text apart from the number icon.
            lblRgtPageNumber.setText(" "+actionString);
            lblRgtPageNumber.setForeground(Color.white);
            lblRgtPageNumber.setFont(new Font("Arial", Font.BOLD,11));

            // Writes onto the field pnlNewRgtPanel, which at this point holds the placeholder
            // assigned by getNewPanel, not the panel being built.
            pnlNewRgtPanel.lblRgtNumber = lblRgtPageNumber;
            // This is slot 0 of the right panel's vecComponents. getInfoArea then appends slots
            // 1-4 (panl1..panl4) and slot 5 (the text pane). This method later appends 6 (title bar), 7
            // (action panel) and 8 (info area), and split appends the panel itself as 9.
            // changeBGColorOfUnfocusedPanels and getInfoArea's overload address these slots by
            // index, so the order must not change.
            panel.vecComponents.addElement(lblRgtPageNumber);
            panel.lblRgtNumber = lblRgtPageNumber;
            // The label sits on the left of the title bar and the action buttons on the right.
            pnlRgtTopLeftPanel.add(lblRgtPageNumber,BorderLayout.WEST);

            LorriRiaSplittablePanel pnlAction = new LorriRiaSplittablePanel();

            // createRgtTopPanel clears pnlAction and fills it with buttons. Passing panel as the
            // focus stores the new eraser in the outer panel's DAO.
            pnlAction = createRgtTopPanel(actionString,pnlAction,panel);
            pnlRgtTopLeftPanel.add(pnlAction,BorderLayout.EAST);

            // adding the top left and food panel into one component.
            pnlRgtTopLeftPanel.vecComponents.addElement(lblRgtPageNumber);
            pnlRgtTopLeftPanel.vecComponents.addElement(pnlAction);

            // strating the food panel ...
            LorriRiaSplittablePanel pnlFood = new LorriRiaSplittablePanel();

            pnlFood.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            pnlFood.setLayout(new BorderLayout());

            // Actual info area panel ...
            LorriRiaSplittablePanel pnlInfoArea = getInfoArea(actionString,bBorderType,panel);
            // The info area is named, sized 100x100 by preference and given the text-pane
            // background before being wrapped.
            pnlInfoArea.setName("center_panel");
            pnlInfoArea.setBackground(new Color(255,255,247));
            pnlInfoArea.setPreferredSize(new Dimension(100,100));

            // The name "LorriRiaScroll" is what getComponent(int,boolean) looks for to unwrap this
            // scroll pane.
            JScrollPane scrollPane = new JScrollPane(pnlInfoArea,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

            scrollPane.setName("LorriRiaScroll");
            // One listener instance watches both the scroll pane being resized and children being
            // added to or removed from the info area.
            LorririaScrollingEnablerListener enablescroll = new LorririaScrollingEnablerListener();
            scrollPane.addComponentListener(enablescroll);
            pnlInfoArea.addContainerListener(enablescroll);

           // The title bar goes North and the scrolling info area Center. split later moves these
           // two children in this order.
           panel.add(pnlRgtTopLeftPanel,BorderLayout.NORTH);
           panel.add(scrollPane,BorderLayout.CENTER);

           // adding the panel components ....
           panel.vecComponents.addElement(pnlRgtTopLeftPanel);
           panel.vecComponents.addElement(pnlAction);
           panel.vecComponents.addElement(pnlInfoArea);
           // The frame's table panel becomes this info area, so the most recently created right
           // panel is the one the frame holds.
           ecsMainFrame.setTablePanel(pnlInfoArea);
           // drop finds the title bar through CommonClass.getNamedPanel with the name
           // "splittablePanel_topActionPanel", so renaming it breaks that lookup.
           pnlRgtTopLeftPanel.setName("splittablePanel_topActionPanel");
           pnlAction.setName("splittablePanel_topRgtPanel");
           // The focus listener gets the outer panel's vector and changes colours through its
           // slots.
           panel.addMouseListener(new ChangePanelFocusMouseListener(panel.vecComponents));

        }catch(Exception e)
        {
             // Failures are logged and the partly built panel, or null, is returned.
             errorMsg = e.toString();
		    EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
        				                		    "createRightPanel","Error in createRightPanel:"+errorMsg);
        }
        return panel;
    }


    /**
    * This method returns a new left panel which contains the tree of the
    * current focused right panel
    */
    public LorriRiaSplittablePanel getLeftNewPanel(LorriRiaSplittablePanel pnlOldTarg)
    {

        // Same placeholder pattern as getNewPanel: the bordered panel is replaced by whatever
        // createLeftPane returns.
        pnlNewRgtPanel = new LorriRiaSplittablePanel();
        pnlNewRgtPanel.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
        try
        {
            // createLeftPane catches its own exceptions and always returns its outer panel, which
            // may be only partly assembled.
            pnlNewRgtPanel =
                createLeftPane(pnlOldTarg);
        }catch(Exception e)
                    {
                        errorMsg = e.toString();
		                EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
        				                "getLeftNewPanel","Error in getLeftNewPanel:"+errorMsg);
                    }
        return pnlNewRgtPanel;
    }

    /**
    * Empty body
    */
    public void unsplit()
    {
    }

    /**
    * Empty body
    */
    public Component split()
    {
        // Returns null, so callers must use the two- or three-argument split to get a pane.
        return null;
    }

    /**
    * Method to set the action text which identifies the type of nature of
    * the focused panel
    */

    public void setActionText(String actionText)
    {
        sActionText = actionText;
    }

    /**
    * Method to get the action text which identifies the type of nature of
    * the focused panel
    */

    public String getActionText()
    {
        return sActionText;
    }

    /**
    * Method to set the Vector which identifies all the dynamically added Right
    * Panels including the default right panel
    */

    public void setRgtPanelContents(Vector vecContents)
    {
        // Replaces the whole contents vector reference. The overload below appends a single panel
        // instead, and Java picks between them by argument type.
        this.vecContents = vecContents;
    }

    /**
    * Method to set the Panel Component which identifies the current added
    * Right Panels
    */

    public void setRgtPanelContents(LorriRiaSplittablePanel pnlCurrentComponent)
    {
        // Appends to the current vector, so the panel's index is the vector size before the call.
        // createLeftPane relies on this when it sets the slot.
        vecContents.addElement(pnlCurrentComponent);
    }

    /**
    * Method to get the Vector which identifies all the added Right Panels
    * including the default right panel
    */

    public Vector getRgtPanelContents()
    {
        // Returns the live vector, and split edits it in place.
        return vecContents;
    }

    /**
    * This method is to add all the childs of the current focused right panel
    * into the corresponding vector. The childs would be further utiled for
    * splitting the panel
    */
    public void addComponetsToVector(Object obj)
    {
        vecComponents.addElement(obj);
    }


    /**
    * This method is to add all the childs of the current focused right panel
    * into the corresponding vector. The childs would be further utiled for
    * splitting the panel
    */
    public void setAllComponetsToVector(Vector vecComp)
    {
        // Stores the reference it is given. split uses this to let the rebuilt panel share the old
        // panel's vector.
        vecComponents = vecComp;
    }

    /**
    * Gets all the components of the cureent right panel
    */
    public Vector getComponetsVector()
    {
        // Returns the live vector, not a copy.
        return vecComponents;
    }


    /**
    * Changes the background color of all the non target right panels except
    * the last added one
    */
    public void changeBGColorOfUnfocusedPanels(LorriRiaSplittablePanel ewavMainPanel )
    {
        // Any exception, including a vector with fewer than eight slots, is printed and ends the
        // pass over the remaining panels.
        try
        {
            Vector vecContentsInPanel = ewavMainPanel.getRgtPanelContents();
            // With one panel or none there is nothing to recolour. The loop stops at size-1, so
            // the last entry, which split has just appended, keeps its focused colours.
            if(vecContentsInPanel != null && vecContentsInPanel.size() > 1)
            {
                for (int i=0;i<vecContentsInPanel.size()-1;i++)
                {
                    LorriRiaSplittablePanel ewavNewMainPanel =
                        (LorriRiaSplittablePanel)vecContentsInPanel.elementAt(i);
                    // Only panels with an empty target map are recoloured here. Slot 0 (label),
                    // slot 6 (title bar) and slot 7 (action panel) get style 1, and slots 1-5 (the
                    // four spare panels and the text pane) get style 3. The meaning of 1 and 3 is
                    // defined by ChangePanelFocusMouseListener.
                    Vector vect = ewavNewMainPanel.vecComponents;
                    // changing only the non target panels
                    if(ewavNewMainPanel.hmTargetTables.size() <= 0 && vect != null && vect.size()>0)
                    {
                        // Changing all the body back ground color ...
                        for(int j=0;j<vect.size();j++)
                        {
                            // First changing th eaction panel background color
                            ChangePanelFocusMouseListener.
                            changeComponentBGColor(vect.elementAt(0),
                                1);
                            // changing back ground color of target panels...
                            ChangePanelFocusMouseListener.
                            changeComponentBGColor(vect.elementAt(1),
                               3);
                            // changing back ground color of target panels...
                            ChangePanelFocusMouseListener.
                            changeComponentBGColor(vect.elementAt(2),
                               3);
                            // changing back ground color of target panels...
                            ChangePanelFocusMouseListener.
                            changeComponentBGColor(vect.elementAt(3),
                               3);
                            // changing back ground color of target panels...
                            ChangePanelFocusMouseListener.
                            changeComponentBGColor(vect.elementAt(4),
                               3);
                            // changing back ground color of target panels...
                            ChangePanelFocusMouseListener.
                            changeComponentBGColor(vect.elementAt(5),
                               3);

                            ChangePanelFocusMouseListener.
                            changeComponentBGColor(vect.elementAt(6),
                                1);

                            ChangePanelFocusMouseListener.
                            changeComponentBGColor(vect.elementAt(7),
                                1);

                        }
                    }

                }
            }

        }catch(Exception e)
        {
            System.out.println("Error in method : changeBGColorOfUnfocusedPanels :Class : LorriRiaSplittablePanel" + e.getMessage());
        }
     }


    /**
    * Changes the background color of all the right panels except the given one
    */
    public static void changeBGColorOfUnfocusedPanels(LorriRiaSplittablePanel ewavMainPanel
    ,LorriRiaSplittablePanel excludeThisPane)
    {
        // Static overload that takes an explicit panel to exclude instead of skipping the last
        // entry. Every other entry is recoloured.
        try
        {
            Vector vecContentsInPanel = ewavMainPanel.getRgtPanelContents();
            if(vecContentsInPanel != null && vecContentsInPanel.size() > 1)
            {
                for (int i=0;i<vecContentsInPanel.size();i++)
                {
                    LorriRiaSplittablePanel ewavNewMainPanel =
                        (LorriRiaSplittablePanel)vecContentsInPanel.elementAt(i);

                    // JPanel does not override equals, so this is an identity test against the
                    // panel to keep.
                    if(!ewavNewMainPanel.equals(excludeThisPane))
                    {
                        Vector vect = ewavNewMainPanel.vecComponents;
                        // changing only the target panels ..
                        if(ewavNewMainPanel.hmTargetTables.size() > 0)
                        {
                            if(vect != null && vect.size()>0)
                            {
                                // Changing all the body back ground color ...
                                for(int j=0;j<vect.size();j++)
                                {
                                    // First changing th eaction panel background color
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(4),
                                        1);

                                    // CHANGING back ground color of target panels...
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(5),
                                       1);
                                }
                            }
                        }
                        else
                        {
                            // Non-target panels use a different scheme from the instance overload:
                            // slot 0 gets style 1, slots 1-4 style 3, and slots 5 and 6 style 1.
                            // Slot 7 is not touched.
                            if(vect != null && vect.size()>0)
                            {
                                // Changing all the body back ground color ...
                                for(int j=0;j<vect.size();j++)
                                {
                                    // First changing th eaction panel background color
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(0),
                                        1);
                                    // changing back ground color of target panels...
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(1),
                                       3);
                                    // changing back ground color of target panels...
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(2),
                                       3);
                                    // changing back ground color of target panels...
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(3),
                                       3);
                                    // changing back ground color of target panels...
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(4),
                                       3);
                                    // changing back ground color of target panels...
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(5),
                                       1);
                                    // changing back ground color of target panels...
                                    ChangePanelFocusMouseListener.
                                    changeComponentBGColor(vect.elementAt(6),
                                       1);

                                }
                            }
                        }

                    }
                }
            }

        }catch(Exception e)
        {
            // An exception prints a message and ends the pass; panels already recoloured keep
            // their change.
            System.out.println("Error in method : changeBGColorOfUnfocusedPanels :Class : LorriRiaSplittablePanel" + e.getMessage());
        }
     }


     /**
    * This method sets the panel position of the right hand side panels .
    * This postion will be used to track down the right number label
    * @Param : int iPostion , Rgt Number positon.
    */
    public void setPanelPosition(int iPostion)
    {
        // This is the number shown in the title icon, which is separate from the slot in the
        // contents vector kept by setPanelPositionInVector.
        iRgtPanelPosition = iPostion;
    }

    /**
    * This method gets the panel position of the right hand side panels .
    * This postion will be used to track down the right number label
    */
    public int  getPanelPosition()
    {
        return iRgtPanelPosition;
    }


    /**
    * This method sets the current focused panel
    */
    public void setCurrentFocusedPanel(LorriRiaSplittablePanel pnlCurrentFocusPanel)
    {
        // Set on rightPane by modifyLeftSideTrees and drop. createLeftPane and modifyLeftSideTrees
        // read it back to find the panel whose trees and model they use.
        this.pnlCurrentFocusPanel = pnlCurrentFocusPanel;
    }

    /**
    * This method gets the current focused panel
    */
    public LorriRiaSplittablePanel getCurrentFocusedPanel()
    {
        return pnlCurrentFocusPanel;
    }

    /**
    * Empty body
    */
    public void setChildComponents()
    {
    }


    /**
     * This method is for creating the left component which
    * contains the tree and the find action panel etc for the new left component
     * and sets the focus to corresponding tree that belongs to current one
     * */
    public LorriRiaSplittablePanel createLeftPane(LorriRiaSplittablePanel pnlCurrentLeftFocusPanel)
    {

        // Created outside the try block, so a partly assembled panel is still returned when a
        // later step fails.
        LorriRiaSplittablePanel pnlNewLeftComp = new LorriRiaSplittablePanel();

        // The argument is used to find the frame and, further down, to read its own tree-selection
        // flag.
        EcsMainFrame topLevelFrame = (EcsMainFrame) pnlCurrentLeftFocusPanel.getTopLevelAncestor();

        // Getting the focused tree ...
        try
        {
            // Copies the expanded paths of the last tree of the focused right panel, so the new
            // tree opens the same branches. If that panel has no trees, the index is out of range
            // and the catch returns the empty panel.
            Vector vecTrees = topLevelFrame.rightPane.getCurrentFocusedPanel().getTreeDetails();
            Vector expPaths = ((LorririaTree)vecTrees.elementAt(vecTrees.size()-1)).expanded_paths;
             LorririaTree treeTable ;
             pnlNewLeftComp.setLayout(new BorderLayout());
             // The new tree wraps the focused panel's current model object, not a clone, so both
             // trees show the same nodes.
             TreeTableModel ttmLeftTreeModel =
                topLevelFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel();

             // Creates a new instance of tree table with new tree model ...
             treeTable = new LorririaTree(ttmLeftTreeModel);
             // The TreePath objects from the other tree match here because both trees share one
             // model.
             if(expPaths !=null)
             {
                JTree tree = treeTable.getTree();
                for(int u=0;u<expPaths.size();u++)
                {
                    tree.expandPath((TreePath)expPaths.elementAt(u));
                }
             }

             pnlNewLeftComp.setLayout(new BorderLayout());

            // update the exisitin right panel with tree:
             topLevelFrame.rightPane.getCurrentFocusedPanel().addTreeDetails(treeTable);

            // Updating the tree modek ...
            topLevelFrame.rightPane.setCurrentTreeTableModel(ttmLeftTreeModel);

            // left side entry
            EcsMainFrame.leftPane.setCurrentTreeTableModel(ttmLeftTreeModel);

            // settting the icon column width to a fixed size...
            treeTable.getColumnModel().getColumn(0).setMaxWidth(16);

            // The tree is wrapped in a BorderLayout panel inside a scroll pane.
            // btnNext_actionPerformed and modifyLeftSideTrees depend on this nesting.
            JPanel pnlTreeTable = new JPanel();
            pnlTreeTable.setLayout(new BorderLayout());
            pnlTreeTable.add(treeTable,BorderLayout.CENTER);
            JScrollPane scrollPane = new JScrollPane(pnlTreeTable);

            // The scroll area uses the common background colour, not the colour of the right-side
            // text panes.
            scrollPane.getViewport().setBackground(CommonClass.getBackgroundColor());
            scrollPane.setBackground(CommonClass.getBackgroundColor());
            scrollPane.setBorder(null);
            // The tree and its scroll pane get fixed names.
            treeTable.setName("leftpanel_ewavetree");
            scrollPane.setName("leftpanel_scrollpane");

            // ****   panel to hold the icons and the buttons
            LorriRiaSplittablePanel pnlLeftTreeAction = new LorriRiaSplittablePanel();
            // Same title-bar colour as the right panels.
            pnlLeftTreeAction.setBackground(new Color(0,117,107));
            pnlLeftTreeAction.setLayout(new BorderLayout());

            // panel  to hold the toolbar buttons ....
            LorriRiaSplittablePanel pnlToolButtons = new LorriRiaSplittablePanel();
            // One Class object serves for all the toolbar buttons below. newInstance needs an
            // accessible no-argument constructor, and a failure aborts the whole build through the
            // catch.
            Class<?> clTLFButton = Class.forName("com.lorriria.ecs.client.customUI.LorririaToolbarButton");
            // Creating the Left Eraser button ...
            LorririaToolbarButton btnLeftEraser = (LorririaToolbarButton)clTLFButton.newInstance();

            // GridBagLayout lets the buttons sit in one row at the columns given further down.
            pnlToolButtons.setLayout(new GridBagLayout());

            // icon for eraser button
            btnLeftEraser.setBackground(Color.lightGray);

            // "deselect" with the eraser icon and "select" with the disabled icon are the two
            // states of a left eraser that EraserActionListener tests through the action text.
            if(topLevelFrame.rightPane.getCurrentFocusedPanel().isTreeSelected())
            {
                btnLeftEraser.setIcon(
                        new ImageIcon("images/toolbar/Eraser.gif"));

                // enable eraser button for right panel.
                btnLeftEraser.setActionText("deselect");
            }
            else
            {
                btnLeftEraser.setIcon(
                        new ImageIcon("images/toolbar/disablederaser.gif"));

                // disable eraser button for right panel.
                btnLeftEraser.setActionText("select");
            }

            // The left panel's own selection can switch the eraser to "deselect" but never back.
            // The eraser is therefore enabled when either the focused right panel or this left
            // panel has a selection.
            if(pnlCurrentLeftFocusPanel.isTreeSelected())
            {
                 btnLeftEraser.setIcon(
                        new ImageIcon("images/toolbar/Eraser.gif"));
                // enable eraser button for right panel.
                btnLeftEraser.setActionText("deselect");
            }
            // Registers the eraser on the focused right panel, so that panel's eraser vector can
            // reach every left eraser built for it.
            btnLeftEraser.setBorder(BorderFactory.createEmptyBorder());
            btnLeftEraser.addActionListener(new EraserActionListener());
            topLevelFrame.rightPane.getCurrentFocusedPanel().addLeftEraserButtonIntoVector(btnLeftEraser);

            // Action Button ---
            LorririaToolbarButton btnLeftActionForLeft =
                (LorririaToolbarButton)clTLFButton.newInstance();
            // The action button keeps a filled content area, unlike the flat find, help and split
            // buttons.
            btnLeftActionForLeft.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            btnLeftActionForLeft.setContentAreaFilled(true);
            btnLeftActionForLeft.setBorderPainted(false);
            btnLeftActionForLeft.setToolTipText("Find Object Ctrl+F");
            btnLeftActionForLeft.setIcon(new ImageIcon("images/toolbar/action.gif"));
            // The action button opens the popup through ActionButtonPopupActionListener.
            btnLeftActionForLeft.addActionListener(new ActionButtonPopupActionListener());

            // Find Button
            LorririaToolbarButton btnFind =
                (LorririaToolbarButton)clTLFButton.newInstance();
            btnFind.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            btnFind.setIcon(new ImageIcon("images/toolbar/find.gif"));
            btnFind.setToolTipText("Find Object Ctrl+F");
            btnFind.setBorderPainted(false);
            btnFind.setContentAreaFilled(false);

            // Toggles the find panel of the left pane that owns this button.
            btnFind.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    JButton findButton = (JButton)ae.getSource();
                    // Three parents up from the button is the left pane: button, then tool-button
                    // panel, then tree action bar, then left pane. Slot 2 of that pane's vector is
                    // its find panel, as laid out in createLeftPane.
                    LorriRiaSplittablePanel  pnlLeft =
                        (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)(findButton.getParent())).getParent()).getParent();
                    /**
                    * Now getting the find panel
                    */
                    LorriRiaSplittablePanel pnlScrollParent =
                        (LorriRiaSplittablePanel) pnlLeft.vecComponents.elementAt(2);
                    // Hiding clears the text. Showing also clears the text first, and then
                    // re-grows the pane if the close button shrank it earlier.
                    if(pnlScrollParent.isVisible())
                    {
                        pnlScrollParent.setVisible(false);
                        m_jtxtfFind.setText("");
                    }
                    else
                    {
                         m_jtxtfFind.setText("");
                        pnlScrollParent.setVisible(true);
                        // "visible" is written only by the find panel's close button after it
                        // shrinks the pane. For example, a pane with preferred height 300 and a
                        // find panel 40 high grows back to 340. Clearing the tag makes the growth
                        // happen once per close.
                        if("visible".equals(pnlScrollParent.getActionText()))
                        {
                            int iFindHeight = pnlScrollParent.getPreferredSize().height;
                            pnlLeft.setPreferredSize(new Dimension(pnlLeft.getPreferredSize().width,pnlLeft.getPreferredSize().height+iFindHeight));
                            pnlLeft.setMaximumSize(new Dimension(pnlLeft.getMaximumSize().width,pnlLeft.getMaximumSize().height+iFindHeight));
                            pnlScrollParent.setActionText(null);
                        }
                    }
                }
            });

             // On hover the border is painted and the margin grows to 12 on each side. The second
             // adapter undoes both on release and on exit.
             btnFind.addMouseListener(
             new MouseAdapter()
             {
                public void mouseEntered(MouseEvent e)
                {
                    LorririaToolbarButton button = (LorririaToolbarButton)e.getSource();
                    button.setBorderPainted(true);
                    button.setMargin(new Insets(12,12,12,12));
                }
             }
             );
             btnFind.addMouseListener(
             new MouseAdapter()
             {
                public void mouseReleased(MouseEvent e)
                {
                    LorririaToolbarButton button = (LorririaToolbarButton)e.getSource();
                    button.setBorderPainted(false);
                    button.setMargin(new Insets(0,0,0,0));

                }

                public void mouseExited(MouseEvent e)
                {
                    LorririaToolbarButton button = (LorririaToolbarButton)e.getSource();
                    button.setBorderPainted(false);
                    button.setMargin(new Insets(0,0,0,0));
                }
             }
             );
             // Extra cursor listeners receive this panel, which builds the left pane, not the
             // button's own ancestors.
             btnFind.addMouseListener(new FindButtonEnterCursorListener(this));
             btnFind.addMouseListener(new FindButtonExitCursorListener(this));
             // Help Button
             LorririaToolbarButton btnHelp =
                (LorririaToolbarButton)clTLFButton.newInstance();
             btnHelp.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             btnHelp.setBorderPainted(false);
             btnHelp.setContentAreaFilled(false);
             btnHelp.setIcon(new ImageIcon("images/toolbar/question.gif"));
             btnHelp.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ae)
                {
                    // Both help buttons call the same CommonClass.showHelp.
                    CommonClass.showHelp();
                }
            });

            // Button with double rectangle ---
             LorririaToolbarButton btnLeftPanelHorizontalSplit =
                (LorririaToolbarButton)clTLFButton.newInstance();
            // The action text "lefthorizontal" is what identifies this button to
            // DynamicSplitActionListener.
            btnLeftPanelHorizontalSplit.setIcon(new ImageIcon("images/toolbar/double.gif"));
            btnLeftPanelHorizontalSplit.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            btnLeftPanelHorizontalSplit.setToolTipText("Horizontal Split");
            btnLeftPanelHorizontalSplit.setActionText("lefthorizontal");
            btnLeftPanelHorizontalSplit.setBorderPainted(false);
            btnLeftPanelHorizontalSplit.setContentAreaFilled(false);
            btnLeftPanelHorizontalSplit.addActionListener(new DynamicSplitActionListener());

            // button with Single Reactangle
             LorririaToolbarButton btnLeftPanelVerticalSplit =
                (LorririaToolbarButton)clTLFButton.newInstance();
            btnLeftPanelVerticalSplit.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            btnLeftPanelVerticalSplit.setBorderPainted(false);
            btnLeftPanelVerticalSplit.setContentAreaFilled(false);
            btnLeftPanelVerticalSplit.setIcon(new ImageIcon("images/toolbar/split.gif"));
            // "leftvertical" identifies the single-rectangle button to DynamicSplitActionListener.
            btnLeftPanelVerticalSplit.setActionText("leftvertical");

            // A listener is then added to this button, as on the horizontal split button.
            btnLeftPanelVerticalSplit.removeActionListener(new DynamicSplitActionListener());
            btnLeftPanelVerticalSplit.addActionListener(new DynamicSplitActionListener());


            // Button with cross mark to close this panel ...
            LorririaToolbarButton btnCloseLeftPanel =
                (LorririaToolbarButton)clTLFButton.newInstance();
            btnCloseLeftPanel.setContentAreaFilled(false);
            btnCloseLeftPanel.setBorderPainted(false);
            btnCloseLeftPanel.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            // "left" and the name "splitpane_left_panel" mark this as the close button of a left
            // pane for PanelClosingActionListener.
            btnCloseLeftPanel.setActionText("left");
            btnCloseLeftPanel.setIcon(new ImageIcon("images/toolbar/cross_enable.gif"));
            btnCloseLeftPanel.setName("splitpane_left_panel");
            btnCloseLeftPanel.addActionListener(new PanelClosingActionListener());

            // The six-space label is a spacer that separates the find button from help.
            JLabel labelBlank = new JLabel("      ");

            // One row, columns 0 to 6 in order: action, find, spacer, help, horizontal split,
            // vertical split, close. Every cell has a 1-pixel top inset and no weight.
            pnlToolButtons.add(btnLeftActionForLeft, new GridBagConstraints(0, 0, 1, 1,
                                0, 0,
                                GridBagConstraints.NORTH,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(1, 0, 0, 0), 0, 0));
            pnlToolButtons.add(btnFind, new GridBagConstraints(1, 0, 1, 1,
                                0, 0,
                                GridBagConstraints.NORTH,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(1, 0, 0, 0), 0, 0));
            // Adding blank label
            pnlToolButtons.add(labelBlank, new GridBagConstraints(2, 0, 1, 1,
                                0, 0,
                                GridBagConstraints.NORTH,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(1, 0, 0, 0), 0, 0));
            pnlToolButtons.add(btnHelp, new GridBagConstraints(3, 0, 1, 1,
                                0, 0,
                                GridBagConstraints.NORTH,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(1, 0, 0, 0), 0, 0));

            pnlToolButtons.add(btnLeftPanelHorizontalSplit, new GridBagConstraints(4, 0, 1, 1,
                                0, 0,
                                GridBagConstraints.NORTH,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(1, 0, 0, 0), 0, 0));
            pnlToolButtons.add(btnLeftPanelVerticalSplit, new GridBagConstraints(5, 0, 1, 1,
                                0, 0,
                                GridBagConstraints.NORTH,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(1, 0, 0, 0), 0, 0));

            pnlToolButtons.add(btnCloseLeftPanel, new GridBagConstraints(6, 0, 1, 1,
                                0, 0,
                                GridBagConstraints.NORTH,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(1, 0, 0, 0), 0, 0));

             pnlToolButtons.setBackground(new Color(0,117,107));

            // Adding components to the panel here....
            pnlLeftTreeAction.add(btnLeftEraser,BorderLayout.WEST);
            // The eraser sits alone on the left of the bar and the button row on the right.
            pnlLeftTreeAction.add(pnlToolButtons,BorderLayout.EAST);

            // Creating the new panel to add the find panel into this ...
            LorriRiaSplittablePanel pnlFindingOption = new LorriRiaSplittablePanel();
            pnlFindingOption.setLayout(new BorderLayout());
            pnlFindingOption.setBackground(new Color( 231,231,239));
            pnlFindingOption.setBorder(BorderFactory.createLineBorder(Color.gray));
            // The find panel starts hidden. The Find button and the close button toggle it.
            pnlFindingOption.setVisible(false);

            LorriRiaSplittablePanel pnlCenter = new LorriRiaSplittablePanel();
            // A horizontal BoxLayout holds the find row.
            pnlCenter.setLayout(new BoxLayout(pnlCenter, BoxLayout.X_AXIS));
            pnlCenter.setBackground(new Color(231, 231, 239));

            // find panel
            LorriRiaSplittablePanel pnlFindOption = new LorriRiaSplittablePanel();
            // The find row asks for 575x40. This height is what the close button subtracts from
            // the pane and the Find button adds back.
            pnlFindOption.setPreferredSize(new Dimension(575, 40));
            pnlFindOption.setBackground(new Color( 231, 231, 239));

        	// Layouter places the children on pnlFindOption using the coordinates given in its add
        	// calls.
        	Layouter l = new Layouter(pnlFindOption);

        	m_jtxtfFind = new JTextField();
        	m_jtxtfFind.setPreferredSize(new Dimension(370, 490));
        	m_jtxtfFind.setLayout(null);
        	// The key listener receives this panel. txtFind_keyPressed in this class is the method
        	// that enables or disables Next from the field's text.
        	m_jtxtfFind.addKeyListener(new FindFieldKeyListener(this));

        	m_jbtnOvalNext = new LorririaOvalButton("Next");
        	// Next stays disabled until the field holds non-blank text.
        	m_jbtnOvalNext.setEnabled(false);
        	m_jbtnOvalNext.setMaximumSize(new Dimension(180, 455));
        	m_jbtnOvalNext.addActionListener(new ActionListener()
        	{
        		public void actionPerformed(ActionEvent e)
        		{
        			// Delegates to btnNext_actionPerformed, which searches the tree and expands
        			// the matches.
        			btnNext_actionPerformed(e);
        		}
        	});

        	m_jbtnOvalPrev = new LorririaOvalButton("Previous");
        	m_jbtnOvalPrev.setEnabled(false);
	        m_jbtnOvalPrev.setMaximumSize(new Dimension(180, 455));
	        m_jbtnOvalPrev.addActionListener(new ActionListener()
        	{
        		public void actionPerformed(ActionEvent e)
        		{
        		}
        	});

        	// The label, the field and the two buttons go in one row through Layouter.
        	l.add(new JLabel("Find"), 20, 5, 125, 500, false, 0, 0, 0, 0, 0);
        	l.add(m_jtxtfFind, 130, 5, 500, 500, false, 0, 0, 0, 0, 0);
        	l.add(m_jbtnOvalNext, 510, 5, 690, 500, false, 0, 0, 0, 0, 0);
        	l.add(m_jbtnOvalPrev, 700, 5, 950, 500, false, 0, 0, 0, 0, 0);
            // pnlCenter holds the find row, and the close button goes in a separate top strip.
            pnlCenter.add(pnlFindOption);

            LorriRiaSplittablePanel pnlTopPanel = new LorriRiaSplittablePanel();
            pnlTopPanel.setLayout(new BorderLayout());
            pnlTopPanel.setBackground(new Color(231,231,239));
            JButton btnCloseFindPanel = new JButton();
            // The close button is flat: no border, no painted content area, only the cross icon.
            btnCloseFindPanel.setBorder(null);
            btnCloseFindPanel.setLayout(null);
            btnCloseFindPanel.setBorderPainted(false);
            btnCloseFindPanel.setContentAreaFilled(false);
            btnCloseFindPanel.setIcon(new ImageIcon("images/table/BrightCross.gif"));
            btnCloseFindPanel.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                            System.out.println("in action of X ");
                        int componentPosition = 0;
                        int componentTotalHieght = 0;
                        // Three ancestor chains start from the button.
                        JButton btnClose = (JButton)e.getSource();
                        // will return the panel in which we are adding table panels
                        LorriRiaSplittablePanel pnlParentComponent =
                        (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)btnClose.getParent()).getParent();
                        LorriRiaSplittablePanel pnlRgtTableApnel =
                        (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)pnlParentComponent.getParent()).getParent();
                        LorriRiaSplittablePanel pnlTableParent =
                        (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)btnClose.getParent()).getParent()).getParent()).getParent();

                        // pnlParentComponent is the find panel, two levels above the close button.
                        // pnlTableParent, four levels up, is the pane holding it. Every ancestor
                        // in these chains must be an LorriRiaSplittablePanel, or the cast throws
                        // inside the listener.
                        int chuncHieght =  (int)pnlParentComponent.getPreferredSize().getWidth();
                        // The find panel's preferred height is the amount the owning pane is
                        // shrunk by.
                        int pnlTableToChange = (int)pnlParentComponent.getPreferredSize().getHeight();

                        Dimension dim = pnlTableParent.getPreferredSize();
                        componentTotalHieght = (int)dim.getHeight();
                        componentTotalHieght = (int)dim.getWidth();

                        // changing the size of pannel which is going to be invisible ...
                        pnlParentComponent.setPreferredSize(
                        new Dimension(pnlTableParent.getPreferredSize().width,pnlTableToChange));
                        pnlParentComponent.setMaximumSize(
                        new Dimension(pnlTableParent.getMaximumSize().width,pnlTableToChange));
                        Vector vecComps = pnlRgtTableApnel.vecComponents;
                        // Hides the find panel and tags it "visible". The left Find button reads
                        // that tag to restore the pane height exactly once.
                        pnlParentComponent.setVisible(false);
                        pnlParentComponent.setActionText("visible");

                        // now changing the size of the parent panel ...

                        pnlTableParent.validate();
                        pnlTableParent.repaint();
                        // Shrinks the pane by the find panel's height. For example, 340 with a
                        // 40-pixel find panel becomes 300, the value the Find button later grows
                        // back to 340.
                        pnlTableParent.setPreferredSize(
                        new Dimension(pnlTableParent.getPreferredSize().width,pnlTableParent.getPreferredSize().height-pnlTableToChange));
                        pnlTableParent.setMaximumSize(
                        new Dimension(pnlTableParent.getMaximumSize().width,pnlTableParent.getMaximumSize().height-pnlTableToChange));
                    }

                });


            // Same hover behaviour as the Find button: border and a 12-pixel margin while hovered,
            // reset on exit.
            btnCloseFindPanel.addMouseListener(
                new MouseAdapter()
                {
                    public void mouseEntered(MouseEvent e)
                    {
                        JButton button = (JButton)e.getSource();
                        button.setBorderPainted(true);
                        button.setMargin(new Insets(12,12,12,12));
                    }
                });
            btnCloseFindPanel.addMouseListener(
                new MouseAdapter()
                {
                    public void mouseExited(MouseEvent e)
                    {
                        JButton button = (JButton)e.getSource();
                        button.setBorderPainted(false);
                        button.setMargin(new Insets(0,0,0,0));
                    }

                });
            // Cursor listeners receive this panel, as with the Find button.
            btnCloseFindPanel.addMouseListener(new CloseFindButtonEnterCursorListener(this));
            btnCloseFindPanel.addMouseListener(new CloseFindButtonExitCursorListener(this));
                pnlTopPanel.add(btnCloseFindPanel,BorderLayout.EAST);

            // Adding two panels to the main panel
            pnlFindingOption.add(pnlTopPanel,BorderLayout.NORTH);
            // The find strip goes North and the find row Center inside the hidden find panel.
            pnlFindingOption.add(pnlCenter,BorderLayout.CENTER);

            // panel holding the find panel and the tree
			LorriRiaSplittablePanel pnlTreeAction = new LorriRiaSplittablePanel();
			// The tree area stacks the find panel over the tree's scroll pane. The outer pane
			// stacks the action bar over the tree area, so child 0 is the bar and child 1 the tree
			// area, which leftSplit and modifyLeftSideTrees read by index.
			pnlTreeAction.setLayout(new BorderLayout());
			LorriRiaSplittablePanel pnlTreeActionBack = new LorriRiaSplittablePanel();
			pnlTreeActionBack.setLayout(new BorderLayout());
			pnlTreeActionBack.setBackground(new Color(235,235,235));

			pnlTreeAction.add(pnlFindingOption,BorderLayout.NORTH);
			pnlTreeAction.add(scrollPane,BorderLayout.CENTER);
			pnlNewLeftComp.add(pnlLeftTreeAction,BorderLayout.NORTH);
			pnlNewLeftComp.add(pnlTreeAction , BorderLayout.CENTER);
			// creating the vector to hold
			Vector vecCompForLeft = new Vector();
			// Slot order: 0 eraser, 1 find button, 2 find panel, 3 tree, 4 action bar, 5 spacer, 6
			// button row. The Find button reads slot 2, the colour methods read slots 4 and 6, and
			// modifyLeftSideTrees reads slot 4.
			vecCompForLeft.addElement(btnLeftEraser);
			vecCompForLeft.addElement(btnFind);
			vecCompForLeft.addElement(pnlFindingOption);
			vecCompForLeft.addElement(treeTable);
			vecCompForLeft.addElement(pnlLeftTreeAction);
			vecCompForLeft.addElement(labelBlank);
			vecCompForLeft.addElement(pnlToolButtons);
			pnlNewLeftComp.setAllComponetsToVector(vecCompForLeft);

            // The slot is taken as the size before the append, so it equals the pane's index
            // afterwards. For example, with 2 left panes the new one records slot 2 and becomes
            // the third element.
            pnlNewLeftComp.setPanelPositionInVector(EcsMainFrame.leftPane.vecContents.size());
            EcsMainFrame.leftPane.setRgtPanelContents(pnlNewLeftComp);
        }catch(Exception e)
        {
			// Errors are logged and the partly built pane is returned.
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
    				                			"createLeftPane","Error in creating LeftPanel:"+errorMsg);
        }
        return pnlNewLeftComp;
    }

    /**
     * Package-private handler for the find field.
     */
    void txtFind_keyPressed(KeyEvent e)
	{

        // The field must sit five LorriRiaSplittablePanel levels below the left pane. Any other
        // ancestor type throws a ClassCastException from the key listener. The parents are only
        // used for the printed trace.
        JTextField txt = (JTextField) e.getSource();
        LorriRiaSplittablePanel pnlHolder = (LorriRiaSplittablePanel) txt.getParent();
        LorriRiaSplittablePanel pnlTxtArea = (LorriRiaSplittablePanel) pnlHolder.getParent();
        LorriRiaSplittablePanel pnlBottom = (LorriRiaSplittablePanel) pnlTxtArea.getParent();
        LorriRiaSplittablePanel pnlTreeArea = (LorriRiaSplittablePanel) pnlBottom.getParent();
        LorriRiaSplittablePanel pnlLeftParent = (LorriRiaSplittablePanel)pnlTreeArea.getParent();
        System.out.println("pnlLeftParent in splittable  "
                            + pnlLeftParent.getActionText());

        System.out.println("pnlLeftParent in splittable  "
                                + LorriRiaSplittablePanel.iNewPanelPosition);

        Vector vecLeftComps = pnlLeftParent.vecComponents;
        // Next is enabled while the trimmed text is non-empty. Whitespace-only text counts as
        // empty.
        if (txt.getText().trim().length() > 0)
        {
            System.out.println("in  txtFind_keyPressed  ....not null ");
            m_jbtnOvalNext.setEnabled(true);
        }
        else
        {
            System.out.println("in  txtFind_keyPressed  .... null ");
            m_jbtnOvalNext.setEnabled(false);
        }
	}

    /**
     * The Next button's action handler.
     */
    void btnNext_actionPerformed(ActionEvent e)
	{

        // Every ancestor up to five levels above the button must be a LorriRiaSplittablePanel.
        // pnlListNextPan, four levels up, is the tree area that holds the tree's scroll pane.
        JButton btnNext = (JButton) e.getSource();
        LorriRiaSplittablePanel pnlListNext = (LorriRiaSplittablePanel) btnNext.getParent();
        LorriRiaSplittablePanel pnlListNextSeat = (LorriRiaSplittablePanel) pnlListNext.getParent();
        LorriRiaSplittablePanel pnlListNextSet = (LorriRiaSplittablePanel) pnlListNextSeat.getParent();
        LorriRiaSplittablePanel pnlListNextPan = (LorriRiaSplittablePanel) pnlListNextSet.getParent();
        LorriRiaSplittablePanel pnlLeftParent = (LorriRiaSplittablePanel) pnlListNextPan.getParent();
        Vector vecListNextPan = pnlLeftParent.vecComponents;

		if(!m_jtxtfFind.getText().trim().equalsIgnoreCase(" "))
		{
			// The trimmed search text goes into the static nodeName, which expandTree reads.
			nodeName = m_jtxtfFind.getText().trim();
			EcsMainFrame ecsMainFrame = EcsMainFrame.getMainFrame();

            // Child 1 of the tree area is the scroll pane. Its view is the wrapper panel built in
            // createLeftPane, whose child 0 is the tree.
            LorririaTree treeTable = (LorririaTree)((JPanel)((JScrollPane)pnlListNextPan.getComponent(1)).getViewport().getView()).getComponent(0);

            LorririaTreeXMLDAO rootNode = (LorririaTreeXMLDAO)treeTable.getTree().getModel().getRoot();

			// Only the root's children and their subtrees are searched. The root node itself is
			// never compared.
			Enumeration enumeration = rootNode.children();
			LorririaTreeXMLDAO rootChild = null;
			int size = 0;

			while (enumeration.hasMoreElements())
            {
			    rootChild = (LorririaTreeXMLDAO) enumeration.nextElement();
			    Enumeration childNodes = rootChild.depthFirstEnumeration();

			    while (childNodes.hasMoreElements())
			    {
					LorririaTreeXMLDAO lastNode = (LorririaTreeXMLDAO)childNodes.nextElement();
					String name = lastNode.getName();

					// Names are compared case-insensitively. A node with a null name never
					// matches, because equalsIgnoreCase(null) is false.
					if(nodeName.equalsIgnoreCase(name))
					{
                        // Every match is stored, expanded and counted. setSelectionPath replaces
                        // the previous selection, so the last match visited stays selected.
                        Selected_nodes.addElement(lastNode);
                        expandTree(treeTable.getTree(),lastNode);
					    num++;
					}
				}
		    }
		}
	}

	/**
	 * Static, so it uses the static nodeName rather than a parameter.
	 */
	private static void expandTree(JTree t, DefaultMutableTreeNode lastNode)
    {
		TreePath parentPath;
		DefaultMutableTreeNode parentNode;
		LorririaTreeXMLDAO lastNodes;

		// A non-leaf match expands and selects its own path.
		if(!lastNode.isLeaf())
		{
			TreePath leafPath = new TreePath(lastNode.getPath());
			t.expandPath(leafPath);
			t.setSelectionPath(leafPath);
		}
		else
		{
			// A leaf match expands its parent and selects each sibling whose name matches
			// nodeName, one after another. Only the last such sibling stays selected. Every leaf
			// reached here has a parent, because the search starts below the root.
			parentNode = (DefaultMutableTreeNode)lastNode.getParent();
			Enumeration enu = parentNode.children();

			while(enu.hasMoreElements())
			{
				lastNodes = (LorririaTreeXMLDAO)enu.nextElement();
				String name = lastNodes.getName();

				if(nodeName.equalsIgnoreCase(name))
				{
					TreePath childPath = new TreePath(lastNodes.getPath());
					parentPath = new TreePath(parentNode.getPath());
					t.expandPath(parentPath);
					t.setSelectionPath(childPath);
				}
            }
		}
    }

    /**
    * Creates a tree table for the given tree model
    */
     protected LorririaTree createTreeTable(TreeTableModel treeModel)
     {
        // Returns a tree over the given model with the common-colour line border.
        LorririaTree treeTable = new LorririaTree(treeModel);
        treeTable.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
        return treeTable;
     }

     /**
    * This method sets the current and focused panel's position in vector
    */
    public void setPanelPositionInVector(int iPosInCompVector)
    {
        // Slot of this panel in its owner's contents vector. split and createLeftPane set it equal
        // to the actual index.
        this.iPosInCompVector = iPosInCompVector;
    }

    /**
    * Gets the current and focused panel position i nthe vector
    */
    public int getPanelPositionInVector()
    {
        return iPosInCompVector;
    }


     /**
    * This method will check whether thsi panel contians tables
    *
    */
    public boolean isContainTables()
    {
        // Returns the flag as set through setTableExistsFlag; false until that setter is called.
        return isTableExisits;
    }

    public void setTableExistsFlag(boolean existsFlag)
    {
        isTableExisits = existsFlag;
    }

       /**
        * DROP TARGET LISTENER INTERFACE METHOD TO RECEIVE DROPED DATA AND
        * PASS THAT DATA TO THE OPERTION FOR PROCESSING.
        * - PARAMETER : TYPE : (DropTargetDropEvent)
        */
        public void drop(DropTargetDropEvent event)
           {
             try{
                // Only the plain string flavour is handled.
                DataFlavor objflavor = DataFlavor.stringFlavor;
                Transferable t = event.getTransferable();
                EcsMainFrame ecsMainFrame =
                            (EcsMainFrame) getTopLevelAncestor();

                if(event.isDataFlavorSupported(objflavor))
                {

                    // The drop is accepted as soon as the string is read, before the branch is
                    // chosen.
                    String sTransVal = (String) t.getTransferData(objflavor);
                    event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                    Vector vecList = PopulateTargetComponents.parseDragString(sTransVal);
                    // The first parsed element chooses the branch. A normal value ticks tree
                    // nodes, a value containing "Topology:Drag:" opens a Properties table, and
                    // null or "@@@" goes to the final else.
                    String sDroppedValue = (String)vecList.elementAt(0);
                    if((sDroppedValue != null) && !sDroppedValue.equalsIgnoreCase("@@@") && sDroppedValue.indexOf("Topology:Drag:")<0)
                    {

                        // The source tree and its selected row, id and icon state come from the
                        // static drag source on the frame.
                        LorririaTree treeSource = EcsMainFrame.drag_source;
                        LorririaTreeModel ewavTreeModel =
                            (LorririaTreeModel)ecsMainFrame.rightPane.getCurrentTreeTableModel();

                        /**
                        * Setting the selcted icon for the dragged image and
                        * selecting all the nodes which has the same value
                        */
                        int selectedRow = treeSource.sSelectedRow;
                        String selectedNodeID = treeSource.sObjectID;
                        boolean isLeftIconSelected = treeSource.isLeftIconSelect;

                        // Puts the tick icon in column 0 of the dragged row.
                        treeSource.setValueAt(new ImageIcon(
                        "images/tickSelect.gif"),selectedRow,0);

                        // true switches every left eraser to its enabled state.
                        LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,true);

                        /*
                        * Selects all the nodes with the same id
                        */
                        treeSource.selectAllSameNodes((DefaultMutableTreeNode)ewavTreeModel.getRoot(),selectedNodeID,isLeftIconSelected);
                        // The raw dropped string, not only its first element, is passed on to
                        // populate the target components.
                        PopulateTargetComponents populateTargetComps =
                                        new PopulateTargetComponents();
                        populateTargetComps.populateAllComponents(ecsMainFrame,
                                        sTransVal);
                        // The drop is completed before the row is repainted and the right pane's
                        // border is reset.
                        event.dropComplete(true);
                        treeSource.repaint(treeSource.getCellRect(selectedRow,0,false));
                        ecsMainFrame.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                    }
                    else
                    if((sDroppedValue != null) && sDroppedValue.indexOf("Topology:Drag:")>=0)
                    {
                        // Topology drops are completed right away, before the target is located.
                        event.dropComplete(true);
                        JScrollPane pnlScroll = null;
                        boolean bIsTopology = false;
                        // Checks the ancestor 2, 4, 5 and 6 levels above the drop target for a
                        // scroll pane. A later match overwrites an earlier one, so the furthest
                        // match wins. isInstance(new JScrollPane()) is true when the ancestor's
                        // class is JScrollPane or one of its superclasses.
                        if(((LorriRiaSplittablePanel)((DropTarget)event.getSource()).getComponent()).getParent().
                        getParent().getClass().isInstance(new JScrollPane()))
                        {
                             pnlScroll =
                            (JScrollPane)((LorriRiaSplittablePanel)((DropTarget)event.getSource()).getComponent()).getParent().
                            getParent();
                            bIsTopology = true;
                        }
                        if(((LorriRiaSplittablePanel)((DropTarget)event.getSource()).getComponent()).getParent().
                        getParent().getParent().getParent().getClass().isInstance(new JScrollPane()))
                        {
                             pnlScroll =
                            (JScrollPane)((LorriRiaSplittablePanel)((DropTarget)event.getSource()).getComponent()).getParent().
                            getParent().getParent().getParent();
                            bIsTopology = true;
                        }
                        if(((LorriRiaSplittablePanel)((DropTarget)event.getSource()).getComponent()).getParent().
                        getParent().getParent().getParent().getParent().getClass().isInstance(new JScrollPane()))
                        {
                             pnlScroll =
                            (JScrollPane)((LorriRiaSplittablePanel)((DropTarget)event.getSource()).getComponent()).getParent().
                            getParent().getParent().getParent().getParent();
                            bIsTopology = true;
                        }
                        if(((LorriRiaSplittablePanel)((DropTarget)event.getSource()).getComponent()).getParent().
                        getParent().getParent().getParent().getParent().getParent().getClass().isInstance(new JScrollPane()))
                        {
                             pnlScroll =
                            (JScrollPane)((LorriRiaSplittablePanel)((DropTarget)event.getSource()).getComponent()).getParent().
                            getParent().getParent().getParent().getParent().getParent();
                            bIsTopology = true;
                        }
                        if(bIsTopology)
                        {
                            LorriRiaSplittablePanel pnlTopology = null;
                            // The scroll pane's parent must be a LorriRiaSplittablePanel; it
                            // becomes the topology panel.
                            pnlTopology = (LorriRiaSplittablePanel)pnlScroll.getParent();
                            EcsMainFrame ecsTopology = (EcsMainFrame)pnlTopology.getTopLevelAncestor();
                            // With more than one right panel, the right component of the split
                            // pane found two levels above becomes focused. Otherwise the topology
                            // panel is split vertically.
                            if(ecsTopology.getRightPanelsCount() > 1)
                            {

                                LorririaSplitPane topList  =
                                    (LorririaSplitPane)pnlTopology.getParent().getParent().getComponent(0);
                                LorriRiaSplittablePanel topPan =
                                (LorriRiaSplittablePanel)topList.getRightComponent();

                                ecsTopology.rightPane.setCurrentFocusedPanel((LorriRiaSplittablePanel)topList.getRightComponent());
                                pnlTopology.revalidate();
                                pnlTopology.repaint();
                            }
                            else
                            {
                                LorriRiaSplittablePanel pnlForSplit = null;
                                LorririaSplitPane splitPane = null;
                                pnlForSplit = pnlTopology;
                                // The split is given a divider location of 0.8, a proportion of
                                // the pane's size.
                                splitPane = (LorririaSplitPane)pnlForSplit.split(pnlForSplit,JSplitPane.VERTICAL_SPLIT);
                                splitPane.setDividerLocation(0.8);
                                pnlTopology.add(splitPane);
                                pnlTopology.revalidate();
                                pnlTopology.repaint();
                            }
                            // Title, toolbar button and frame title are all set to the fixed text
                            // "Properties".
                            String sActionTitle = "Properties";
                            String sTxtToPlace = sActionTitle;
                            String sForEwavScrollPanes = "Properties";
                            ecsTopology.setSelectedToolbarButton(sTxtToPlace);

                            // Updating the title bar number string too
                            ecsTopology.sNumberIconText = sActionTitle;
                            ecsTopology.setTitle();

                            // Creating the action panel ...
                            LorriRiaSplittablePanel pnlForAction = ecsTopology.rightPane.getCurrentFocusedPanel();
                             // Finds the focused panel's title bar by the name createRightPanel
                             // gave it.
                             LorriRiaSplittablePanel pnlCurrentActionPanel =
                                CommonClass.getNamedPanel(pnlForAction,"splittablePanel_topActionPanel");
                            LorriRiaSplittablePanel pnlNew = null;

                                // Later number icons use this colour.
                                ecsTopology.clrNumberedIconColor = new Color(204,102,0);
                            Vector vecCompsOfAction = pnlCurrentActionPanel.vecComponents;
                            int iCurrentPanelsFlag = vecCompsOfAction.size();
                            HashMap hmCompsOfAction = new HashMap();
                            // The frame's own top panel is reused when the focused panel is the
                            // root right pane or its title bar has no components yet. Otherwise
                            // slot 0 is the number label and slot 1 the action panel, as appended
                            // in createRightPanel.
                            if((ecsTopology.rightPane == pnlForAction)
                            || (iCurrentPanelsFlag == 0))
                            {
                                // The root pane reuses the frame's own text pane, eraser label and
                                // top panel.
                                ecsTopology.txtPane.setText("");

                                pnlNew = ecsTopology.topRgtPanel;
                                ecsTopology.lblLeftEraser.setText(sTxtToPlace);
                                    ecsTopology.createRgtTopPanel(sTxtToPlace,ecsTopology.topRgtPanel,pnlForAction);
                            }
                            else
                            {
                                // Relabels the number label and rebuilds the action panel with the
                                // buttons for "Properties".
                                LorriRiaSplittablePanel pnlForInfo = (LorriRiaSplittablePanel)vecCompsOfAction.elementAt(1);
                                    LorririaLabel lblNumIcon = (LorririaLabel)vecCompsOfAction.elementAt(0);
                                lblNumIcon.setText(sTxtToPlace);
                                    pnlForAction.createRgtTopPanel(sTxtToPlace,pnlForInfo,pnlForAction);
                            }
                            // The tree is updated with the lower-cased title "properties".
                            ParseMenuXML.updateTreeWithTargetAndURL(ecsTopology,
                                                sForEwavScrollPanes.toLowerCase());

                            // Clears every selection in the focused model, and false switches
                            // every left eraser to its disabled state.
                            LorririaTree.deselectAllNodes(
                            ecsTopology.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
                            LorririaTree singleNode = EcsMainFrame.treeTable;
                            LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,false);
                            // Keeps the text after the last colon. For example,
                            // "Topology:Drag:Fabrics1" becomes "Fabrics1".
                            sDroppedValue = sDroppedValue.substring(sDroppedValue.lastIndexOf(":")+1,sDroppedValue.length());
                            ecsTopology.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));

                            // creating the table value...
                            HashMap hmTableAttr = new HashMap();
                            // The id is stored under "objectid". Five ids are matched
                            // case-insensitively to fixed "tableid" values, and any other id gets
                            // "3".
                            hmTableAttr.put("objectid",sDroppedValue);
                            if(sDroppedValue.equalsIgnoreCase("1_1"))
                            {
                                hmTableAttr.put("tableid","10");
                            }
                            else
                            if(sDroppedValue.equalsIgnoreCase("HD_1")  )
                            {
                                hmTableAttr.put("tableid","21");
                            }
                            else
                            if(sDroppedValue.equalsIgnoreCase("HD_2")  )
                            {
                                hmTableAttr.put("tableid","0");
                            }
                            else
                            if(sDroppedValue.equalsIgnoreCase("Fabrics1")  )
                            {
                                hmTableAttr.put("tableid","101");
                            }
                            else
                            if(sDroppedValue.equalsIgnoreCase("HPSWA_01_1")  )
                            {
                                hmTableAttr.put("tableid","HPSWA1");
                            }
                            else
                            {
                                hmTableAttr.put("tableid","3");
                            }

                            // Every topology table request also carries "selectall" 0 and
                            // "addDeleteflag" 1.
                            hmTableAttr.put("selectall","0");
                            hmTableAttr.put("addDeleteflag","1");

                            // The same ids choose the populate call. "HD_1" and "HD_2" share the
                            // path-detail helper, "Fabrics1" writes to the main frame's right pane
                            // taken through the static getter, and any other id goes to
                            // populatePortChildren.
                            if(sDroppedValue.equalsIgnoreCase("1_1"))
                            {
                                m_storageSystemsData.populateSymmetrixDevicesData(ecsTopology.rightPane,hmTableAttr);
                            }
                            else if(sDroppedValue.equalsIgnoreCase("HD_1")
                            || sDroppedValue.equalsIgnoreCase("HD_2"))
                            {
                                    l_pathDetailFixedColumnTable.populatePathDetails(ecsTopology.rightPane,hmTableAttr);
                            }
                            else if(sDroppedValue.equalsIgnoreCase("Fabrics1"))
                            {
                                m_storageSystemsData.populateSwitchSymm_05Data(EcsMainFrame.getMainFrame().rightPane,hmTableAttr);
                            }
                            else if(sDroppedValue.equalsIgnoreCase("HPSWA_01_1")
                            )
                            {

                                m_storageSystemsData.populateHPStorageworksArrays(ecsTopology.rightPane,hmTableAttr);

                            }
                            else
                            {
                                m_storageSystemsData.populatePortChildren(ecsTopology.rightPane,hmTableAttr);
                            }

                        }
                    }
                    else
                    {
                        // A null first element or "@@@" reaches this branch, and the right pane's
                        // border is reset.
                        event.rejectDrop();
                        ecsMainFrame.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                    }
                }
            }
            catch(Exception exp)
            {
                // Any exception, including a failed cast while walking ancestors, is logged and
                // printed.
                errorMsg = exp.toString();
			  EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
        				                		    "drop","Error in drop target listener:"+errorMsg);
                exp.printStackTrace();
            }
        }

       /**
        * DROP TARGET LISTENER INTERFACE METHOD, NOT USED.
        */
        public void dragEnter(DropTargetDragEvent e)
        {
            EcsMainFrame ecsMainFrame = (EcsMainFrame) getTopLevelAncestor();
        }

       /**
        * DROP TARGET LISTENER INTERFACE METHOD, NOT USED.
        */
        public void dragExit(DropTargetEvent e)
        {
        }

       /**
        * DROP TARGET LISTENER INTERFACE METHOD, NOT USED.
        */
        public void dragOver(DropTargetDragEvent e)
        {
        }

       /**
        * DROP TARGET LISTENER INTERFACE METHOD, NOT USED.
        */
      public void dropActionChanged(DropTargetDragEvent e)
      {
      }

    /**
    * This method sets up the info area of the new right panel
    * @param String topLevelFrame : action text shown in the info text
    * @param boolean bgColorType
    * @Return LorriRiaSplittablePanel : The new right hand side Info panel
    */
    public LorriRiaSplittablePanel getInfoArea(String topLevelFrame,boolean bgColorType,LorriRiaSplittablePanel pnlFoc)
    {
        LorririaTextPane textArea;
        // The returned panel holds only the text pane. The four spare panels below go only into
        // pnlFoc's vector.
        LorriRiaSplittablePanel pnlMain = new LorriRiaSplittablePanel();
        try
        {
             pnlMain.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             pnlMain.setLayout(new BorderLayout());
             // The text pane is read-only and named "splitpane_textpane".
             textArea = new LorririaTextPane();
             textArea.setBackground(new Color(255,255,247));
                 LorririaEditorKit edKit = new LorririaEditorKit();
                textArea.setEditorKit(edKit);
               // Left hand side paint panel name ...
               textArea.setName("splitpane_textpane");
               textArea.setEditable(false);


                SimpleAttributeSet attributes = new SimpleAttributeSet();
                StyleConstants.setAlignment(attributes, StyleConstants.ALIGN_CENTER);
                StyledDocument doc = (StyledDocument) textArea.getDocument();

                StyleConstants.setForeground(attributes, Color.blue);
                // Each insert appends at the current length. A BadLocationException makes the
                // whole method return null instead of the panel.
                try { doc.insertString(doc.getLength(), "This is a", attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location"); return null;}

                    // Now adding the action string to the columns of the passed string
                attributes = new SimpleAttributeSet();
                attributes.addAttribute(StyleConstants.CharacterConstants.Bold,Boolean.TRUE);
                    StyleConstants.setForeground(attributes, Color.blue);
                // Only this piece is bold.
                try { doc.insertString(doc.getLength(), " Target Panel ", attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location"); return null;}

                attributes = new SimpleAttributeSet();
                    StyleConstants.setForeground(attributes, Color.blue);
                try { doc.insertString(doc.getLength(), " for ", attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location"); return null;}

                attributes = new SimpleAttributeSet();
                StyleConstants.setForeground(attributes, Color.red);
                // The topLevelFrame parameter holds the action text, which is inserted in red
                // between the fixed phrases.
                try { doc.insertString(doc.getLength(), topLevelFrame, attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location"); return null;}

                attributes = new SimpleAttributeSet();
                    StyleConstants.setForeground(attributes, Color.blue);
                try { doc.insertString(doc.getLength(), " View. To see the items here, mark the checkboxes in the tree on the left or drag the objects into this Panel", attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location"); return null;}

                // using simple attribute n the formating ...
               SimpleAttributeSet alignAttr = new SimpleAttributeSet();
               StyleConstants.setAlignment(alignAttr, StyleConstants.ALIGN_CENTER);
                StyleConstants.setSpaceAbove(alignAttr, 1);
                // A zero-length range still applies to the paragraph at offset 0. The text has no
                // line break, so the whole message is centred with 1 point of space above.
                doc.setParagraphAttributes(0, 0, alignAttr, true);


                // The four bordered panels are never added to a container. They exist only to fill
                // slots 1-4 of pnlFoc's vector for the colouring methods.
                LorriRiaSplittablePanel panl1 = new LorriRiaSplittablePanel() ;
                panl1.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                panl1.setBackground(new Color(255,255,247));

                LorriRiaSplittablePanel panl2 = new LorriRiaSplittablePanel()  ;
                panl2.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                panl2.setBackground(new Color(255,255,247));

                LorriRiaSplittablePanel panl3 = new LorriRiaSplittablePanel() ;
                panl3.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                panl3.setBackground(new Color(255,255,247));

                LorriRiaSplittablePanel panl4 = new LorriRiaSplittablePanel() ;
                panl4.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                panl4.setBackground(new Color(255,255,247));

                pnlMain.add(textArea,BorderLayout.CENTER);

                // Appends slots 1-5 right after the label's slot 0, which is why createRightPanel
                // must add the label first.
                pnlFoc.vecComponents.addElement(panl1);
                pnlFoc.vecComponents.addElement(panl2);
                pnlFoc.vecComponents.addElement(panl3);
                pnlFoc.vecComponents.addElement(panl4);
                pnlFoc.vecComponents.addElement(textArea);
                pnlFoc.taRgtInfoArea = textArea;
            }
           catch(Exception exp)
           {
                System.out.println("Error in getInfoArea"+exp.getMessage());
                exp.printStackTrace();
           }
         return pnlMain;
    }


    /**
    * This method will return the info text pane for right hand side splitted panels
    * @Param LorriRiaSplittablePanel pnlMain : panel which holds the text pane
    */
      public LorririaTextPane getInfoArea(LorriRiaSplittablePanel pnlMain,String topLevelFrame,
      boolean bgColorType,LorriRiaSplittablePanel pnlOldComponent)
      {
        // Fills a given panel instead of creating one, and returns the text pane rather than the
        // panel.
        LorriRiaSplittablePanel panl=pnlMain;
        LorririaTextPane textArea=null;

        try
        {
             panl.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             panl.setLayout(new BorderLayout());

               panl.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
               panl.setLayout(new BorderLayout());
               textArea = new LorririaTextPane();
               textArea.setBackground(new Color(255,255,247));
                 LorririaEditorKit edKit = new LorririaEditorKit();
                textArea.setEditorKit(edKit);
                 // Left hand side paint panel name ...
               textArea.setName("splitpane_textpane");
               textArea.setEditable(false);

                SimpleAttributeSet attributes = new SimpleAttributeSet();
                StyleConstants.setAlignment(attributes, StyleConstants.ALIGN_CENTER);
                StyledDocument doc = (StyledDocument) textArea.getDocument();

                StyleConstants.setForeground(attributes, Color.blue);
                // Here each BadLocationException is only printed and the build continues.
                try { doc.insertString(doc.getLength(), "This is a", attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location");}

                    // Now adding the action string to the columns of the passed string
                attributes = new SimpleAttributeSet();
                attributes.addAttribute(StyleConstants.CharacterConstants.Bold,Boolean.TRUE);
                    StyleConstants.setForeground(attributes, Color.blue);
                try { doc.insertString(doc.getLength(), " Target Panel ", attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location");}

                attributes = new SimpleAttributeSet();
                    StyleConstants.setForeground(attributes, Color.blue);
                try { doc.insertString(doc.getLength(), " for ", attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location");}

                attributes = new SimpleAttributeSet();
                StyleConstants.setForeground(attributes, Color.red);
                try { doc.insertString(doc.getLength(), topLevelFrame, attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location");}

                attributes = new SimpleAttributeSet();
                    StyleConstants.setForeground(attributes, Color.blue);
                try { doc.insertString(doc.getLength(), " View. To see the items here, mark the checkboxes in the tree on the left or drag the objects into this Panel", attributes); }
                catch(BadLocationException ble) { System.err.println("Bad location");}

                // using simple attribute n the formating ...
               SimpleAttributeSet alignAttr = new SimpleAttributeSet();
               StyleConstants.setAlignment(alignAttr, StyleConstants.ALIGN_CENTER);
                StyleConstants.setSpaceAbove(alignAttr, 1);
                doc.setParagraphAttributes(0, 0, alignAttr, true);


                LorriRiaSplittablePanel panl1 = new LorriRiaSplittablePanel() ;
                panl1.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                panl1.setBackground(new Color(255,255,247));

                LorriRiaSplittablePanel panl2 = new LorriRiaSplittablePanel()  ;
                panl2.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                panl2.setBackground(new Color(255,255,247));

                LorriRiaSplittablePanel panl3 = new LorriRiaSplittablePanel() ;
                panl3.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                panl3.setBackground(new Color(255,255,247));

                LorriRiaSplittablePanel panl4 = new LorriRiaSplittablePanel() ;
                panl4.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                panl4.setBackground(new Color(255,255,247));

                panl.add(textArea,BorderLayout.CENTER);

                // Replaces slot 5 of the old panel's vector, so the colouring methods reach the
                // new text pane. The vector must already hold at least six entries.
                pnlOldComponent.vecComponents.setElementAt(textArea,5);
                pnlOldComponent.taRgtInfoArea =textArea;
           }
           catch(Exception exp)
            {
                System.out.println("Error in getInfoArea"+exp.getMessage());
                exp.printStackTrace();
            }
         // Null only if an exception occurred before the text pane was created.
         return textArea;
      }

     /**
    * This method will set the backgroung color of the left side panels too
    *
    */
    public void changeLeftPanelBGColor(int panelPositionInVec,
    EcsMainFrame ecsMainFrame,LorriRiaSplittablePanel leftTargetPanel )
    {
        try
        {

            Vector vecContentsInPanel =
            EcsMainFrame.leftPane.getRgtPanelContents();
            // Does nothing with fewer than two left panes. The loop skips the last entry.
            if(vecContentsInPanel != null && vecContentsInPanel.size() > 1)
            {
                for (int i=0;i<vecContentsInPanel.size()-1;i++)
                {
                    LorriRiaSplittablePanel ewavNewMainPanel =
                        (LorriRiaSplittablePanel)vecContentsInPanel.elementAt(i);
                    Vector vect = ewavNewMainPanel.vecComponents;
                    // Slot 4 must be a panel for the entry to be recoloured. A vector with fewer
                    // than seven entries throws at slot 6, and the catch ends the pass.
                    if(vect != null && vect.size()>0 && vect.elementAt(4)
                    instanceof LorriRiaSplittablePanel )
                    {

                        // getting the panels needs to be changed ...
                        LorriRiaSplittablePanel pnl1 = ((LorriRiaSplittablePanel) vect.elementAt(4));
                        LorriRiaSplittablePanel pnl2 = ((LorriRiaSplittablePanel) vect.elementAt(6));
                        // With a target, only the pane whose action bar is the target gets the
                        // active title-bar colour on slots 4 and 6, and the others get the
                        // inactive colour.
                        if(leftTargetPanel != null)
                        {
                            if(leftTargetPanel.equals(pnl1))
                            {
                               pnl1.setBackground(new Color(0,117,107));
                               pnl2.setBackground(new Color(0,117,107));
                            }
                            else
                            {
                               pnl1.setBackground(new Color(90,93,90));
                               pnl2.setBackground(new Color(90,93,90));
                            }
                        }
                        else
                        if(pnl1.getPanelPositionInVector() != panelPositionInVec
                        )
                        {
                               pnl1.setBackground(new Color(90,93,90));
                               pnl2.setBackground(new Color(90,93,90));
                        }
                    }
                }
            }

        }catch(Exception e)
        {
            System.out.println("Error in method : changeBGColorOfUnfocusedPanels" +
            " :Class : LorriRiaSplittablePanel" + e.getMessage());
        }
    }

    /**
    * This method will set the backgroung color of the left side panels too
    *
    */
    public void changeLeftPanelBGColor(EcsMainFrame ecsMainFrame,
    LorriRiaSplittablePanel targetPanel )
    {
        try
        {

            Vector vecContentsInPanel =
            EcsMainFrame.leftPane.getRgtPanelContents();
            // Unlike the overload above, this visits every entry, including the last. A null
            // target leaves every colour unchanged.
            if(vecContentsInPanel != null && vecContentsInPanel.size() > 1)
            {
                for (int i=0;i<vecContentsInPanel.size();i++)
                {
                    LorriRiaSplittablePanel ewavNewMainPanel =
                        (LorriRiaSplittablePanel)vecContentsInPanel.elementAt(i);
                    Vector vect = ewavNewMainPanel.vecComponents;
                    if(vect != null && vect.size()>0 && vect.elementAt(4)
                    instanceof LorriRiaSplittablePanel )
                    {

                        // getting the panels needs to be changed ...
                        LorriRiaSplittablePanel pnl1 = ((LorriRiaSplittablePanel) vect.elementAt(4));
                        LorriRiaSplittablePanel pnl2 = ((LorriRiaSplittablePanel) vect.elementAt(6));
                        if(targetPanel != null)
                        {
                            // Compares the target with slot 4, the action bar.
                            if(targetPanel.equals(pnl1))
                            {
                               pnl1.setBackground(new Color(0,117,107));
                               pnl2.setBackground(new Color(0,117,107));
                            }
                            else
                            {
                               pnl1.setBackground(new Color(90,93,90));
                               pnl2.setBackground(new Color(90,93,90));
                            }
                        }

                    }
                }
            }

        }catch(Exception e)
        {
            System.out.println("Error in method : changeBGColorOfUnfocusedPanels" +
            " :Class : LorriRiaSplittablePanel" + e.getMessage());
        }
    }

    /**
    This method changes the backgroundcolor while clicking tree or scroll pane.
    */
    public void changeLeftPanelBGBySelectingTreeScroll(EcsMainFrame ecsMainFrame,
    LorriRiaSplittablePanel targetPanel )
    {
        try
        {
            Vector vecContentsInPanel =
            EcsMainFrame.leftPane.getRgtPanelContents();
            LorriRiaSplittablePanel leftCurrentFocus = targetPanel;
            // Does nothing with fewer than two left panes, even if the target is the only one.
            if(vecContentsInPanel != null && vecContentsInPanel.size() > 1)
            {

                for (int i=0;i<vecContentsInPanel.size();i++)
                {
                    LorriRiaSplittablePanel ewavNewMainPanel =
                        (LorriRiaSplittablePanel)vecContentsInPanel.elementAt(i);
                    Vector vect = ewavNewMainPanel.vecComponents;
                    // Slot 4 is the tree action bar and slot 6 the tool-button panel, as laid out
                    // by createLeftPane.
                    if(vect != null && vect.size()>0 && vect.elementAt(4) instanceof LorriRiaSplittablePanel )
                    {
                        // getting the panels needs to be changed ...
                        LorriRiaSplittablePanel pnl1 = ((LorriRiaSplittablePanel) vect.elementAt(4));
                        LorriRiaSplittablePanel pnl2 = ((LorriRiaSplittablePanel) vect.elementAt(6));
                        if(leftCurrentFocus != null)
                        {
                            // The focus test compares against slot 6, not slot 4.
                            if(leftCurrentFocus.equals(pnl2))
                            {
                               // The matching pane gets the shared active toolbar colour on both
                               // bars, and every other pane the inactive one.
                               pnl1.setBackground(LorririaColorsAndFonts.toolBarActiveBackground);
                               pnl2.setBackground(LorririaColorsAndFonts.toolBarActiveBackground);
                            }
                            else
                            {
                               pnl1.setBackground(LorririaColorsAndFonts.toolBarInactiveBackground);
                               pnl2.setBackground(LorririaColorsAndFonts.toolBarInactiveBackground);
                            }
                        }

                    }
                }
            }

        }catch(Exception e)
        {
            System.out.println("Error in method : changeBGColorOfUnfocusedPanels" +
            " :Class : LorriRiaSplittablePanel" + e.getMessage());
        }

    }

    /**
    * This method will return reference of the main frame
    * @param Component comp
    * @return EcsMainFrame
    */
    public static EcsMainFrame getFocussedRightPane
        (Component comp)
    {
            // Starts from the parent, so a frame passed in is not itself returned. Returns null
            // when no EcsMainFrame is found above comp.
            comp = comp.getParent();
            while (comp != null && !(comp instanceof EcsMainFrame) )
                comp = comp.getParent();
            return (EcsMainFrame)comp;
    }

    /**
    * This method is for creating the right top action panels
    */
    public LorriRiaSplittablePanel createRgtTopPanel(String sActionName,
    LorriRiaSplittablePanel pnlAction,LorriRiaSplittablePanel pnlFocuse)
    {
        // Clears pnlAction first, so drop can rebuild an existing action panel for a new action
        // name.
        pnlAction.removeAll();
        // A fresh GridBagLayout goes with the cleared panel, and the cells below use explicit
        // column numbers.
        pnlAction.setLayout(new GridBagLayout());


        // components with reference to current panels
        TargetPanelComponentsDAO pnlFocComps=
                pnlFocuse.getComponentsDAO();

        // Failures are printed and logged, and the action panel is returned as far as it was
        // filled.
        try
        {
            Color clrActionPnlBack = new Color(0,117,107);

            // As in createLeftPane, one Class object creates the toolbar buttons reflectively.
            Class<?> clTLFButton = Class.forName("com.lorriria.ecs.client.customUI.LorririaToolbarButton");
             // Setting the action button ---
             LorririaToolbarButton btnActionForLeft =
                (LorririaToolbarButton)clTLFButton.newInstance();
             JLabel imgLbl = new JLabel(new ImageIcon("images/pagebuttons.gif"));
             // The four navigation buttons are created and disabled for every action name, but
             // only "At a Glance" adds them to the panel.
             LorririaToolbarButton firstButton = new LorririaToolbarButton();
             LorririaToolbarButton nextButton = new LorririaToolbarButton();
             LorririaToolbarButton prevButton = new LorririaToolbarButton();
             LorririaToolbarButton lastButton = new LorririaToolbarButton();

             firstButton.setBorder(null);
             firstButton.setBorderPainted(false);
             firstButton.setContentAreaFilled(false);
             firstButton.setIcon(new ImageIcon("images/first.gif"));
             firstButton.setToolTipText("Go to the first view");

             nextButton.setBorder(null);
             nextButton.setBorderPainted(false);
             nextButton.setContentAreaFilled(false);
             nextButton.setIcon(new ImageIcon("images/next.gif"));
             nextButton.setToolTipText("Forward to the next view");

             prevButton.setBorder(null);
             prevButton.setBorderPainted(false);
             prevButton.setContentAreaFilled(false);
             prevButton.setIcon(new ImageIcon("images/previous.gif"));
             prevButton.setToolTipText("Back to the previous view");

             lastButton.setBorder(null);
             lastButton.setBorderPainted(false);
             lastButton.setContentAreaFilled(false);
             lastButton.setIcon(new ImageIcon("images/last.gif"));
             lastButton.setToolTipText("Go to the last view");




             imgLbl.setLabelFor(null);
             btnActionForLeft.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            btnActionForLeft.addActionListener(new ActionButtonPopupActionListener());
             btnActionForLeft.setContentAreaFilled(true);
            btnActionForLeft.setBorderPainted(false);
            btnActionForLeft.setToolTipText("popup menu -- Alt + Shift + A");
             // "RSAction" and the name "toprightpanel_actionbutton" identify the popup button of a
             // right panel.
             btnActionForLeft.setActionText("RSAction");
             btnActionForLeft.setName("toprightpanel_actionbutton");
             btnActionForLeft.setIcon(new ImageIcon("images/toolbar/action.gif"));

            // Show all -----------
            LorririaToolbarButton btnShowAll =
                (LorririaToolbarButton)clTLFButton.newInstance();
            // The show-all button is styled only for "alerts" and "At a Glance". For other names
            // it stays unstyled and hidden.
            if((sActionName.equalsIgnoreCase("alerts")) || (sActionName.equalsIgnoreCase("At a Glance")))
            {
                btnShowAll.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                btnShowAll.setContentAreaFilled(true);
                btnShowAll.setPreferredSize(new Dimension(72, 17));
                btnShowAll.setBorderPainted(false);
                btnShowAll.setToolTipText("Show All");
                btnShowAll.setActionText("RSShowall");
                btnShowAll.setIcon(new ImageIcon("images/toolbar/showall.gif"));
            }

            // grid position of the next button
            int xx = 0;
            //Filter
            LorririaToolbarButton btnFilter =
                (LorririaToolbarButton)clTLFButton.newInstance();
            //for Find
            LorririaToolbarButton btnFind =
                (LorririaToolbarButton)clTLFButton.newInstance();
            //for Chart
            LorririaToolbarButton btnChart =
                (LorririaToolbarButton)clTLFButton.newInstance();

            // For "alerts", filter, find and chart are styled, and xx starts at 1, so column 0
            // stays empty. The chart button uses the main frame's alerts chart action.
            if(sActionName.equalsIgnoreCase("alerts"))
            {
                btnFilter.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                btnFilter.setContentAreaFilled(true);
                btnFilter.setBorderPainted(false);
                btnFilter.setToolTipText("Filter On/Off");
                btnFilter.setActionText("RSFilter");
                btnFilter.setIcon(new ImageIcon("images/toolbar/filter.gif"));

                btnFind.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                btnFind.setContentAreaFilled(true);
                btnFind.setBorderPainted(false);
                btnFind.setToolTipText("Find object -- Ctrl + F");
                btnFind.setActionText("RSFind");
                btnFind.setIcon(new ImageIcon("images/toolbar/find.gif"));

                btnChart.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                btnChart.setIcon(new ImageIcon("images/chart.gif"));
                btnChart.setActionCommand("chart");
                btnChart.setActionText("RSChar");
                btnChart.setToolTipText("Find Object Ctrl+F");
                btnChart.setBorderPainted(false);
                btnChart.setContentAreaFilled(false);
                xx = 1;
                btnChart.addActionListener(EcsMainFrame.getMainFrame().aAlertsButtonChartAction);
            }

             // Attach the Eraser
             LorririaToolbarButton btnRightEraser =
                (LorririaToolbarButton)clTLFButton.newInstance();
             //Set the name of right eraser to 'rightpanel_eraser' for discovery on startup
             btnRightEraser.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             // Named "rightpanel_eraser" for lookup. It starts in the "disabled" state with the
             // disabled icon.
             btnRightEraser.setName("rightpanel_eraser");
             btnRightEraser.setIcon(new ImageIcon("images/disablederaser.gif"));
             btnRightEraser.setToolTipText("Eraser");
             btnRightEraser.setBorderPainted(false);
             btnRightEraser.setContentAreaFilled(false);
             // disable eraser button for right panel.
             btnRightEraser.setActionText("disabled");
             btnRightEraser.addActionListener(new EraserActionListener());
             //storing eraser button into DAO object of this component
             pnlFocComps.setEraserButton(btnRightEraser);

             // Button with question mark
             LorririaToolbarButton btnHelpForRight =
                (LorririaToolbarButton)clTLFButton.newInstance();
             btnHelpForRight.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             btnHelpForRight.setBorderPainted(false);
             btnHelpForRight.setContentAreaFilled(false);
             btnHelpForRight.setIcon(new ImageIcon("images/toolbar/question.gif"));
             btnHelpForRight.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ae)
                {
                    CommonClass.showHelp();
                }
            });
            // Move Icon
             LorririaToolbarButton btnRightPanelHorizontalSplit =
                (LorririaToolbarButton)clTLFButton.newInstance();
             btnRightPanelHorizontalSplit.setIcon(new ImageIcon("images/toolbar/double.gif"));
             btnRightPanelHorizontalSplit.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             btnRightPanelHorizontalSplit.setToolTipText("Move Next");
             btnRightPanelHorizontalSplit.setBorderPainted(false);
             btnRightPanelHorizontalSplit.setContentAreaFilled(false);
             // The action text, not the icon or tooltip, tells DynamicSplitActionListener which
             // split to perform. This double-rectangle button sends "RSVerticalSplit".
             btnRightPanelHorizontalSplit.setActionText("RSVerticalSplit");
             btnRightPanelHorizontalSplit.addActionListener(
             new DynamicSplitActionListener());

             // Button with single rectangle
             LorririaToolbarButton btnRightPanelVerticalSplit =
                (LorririaToolbarButton)clTLFButton.newInstance();
             btnRightPanelVerticalSplit.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             btnRightPanelVerticalSplit.setBorderPainted(false);
             btnRightPanelVerticalSplit.setContentAreaFilled(false);
             btnRightPanelVerticalSplit.setIcon(new ImageIcon("images/toolbar/split.gif"));
             // The single-rectangle button sends "RSHorizontalSplit".
             btnRightPanelVerticalSplit.setActionText("RSHorizontalSplit");
             btnRightPanelVerticalSplit.addActionListener(
             new DynamicSplitActionListener());

             // creating the button to close this panel ...
             LorririaToolbarButton btnCloseRightPanel =
                (LorririaToolbarButton)clTLFButton.newInstance();
             btnCloseRightPanel.setContentAreaFilled(false);
             btnCloseRightPanel.setBorderPainted(false);
             btnCloseRightPanel.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             btnCloseRightPanel.setIcon(new ImageIcon("images/toolbar/cross_enable.gif"));
             btnCloseRightPanel.setName("splitpane_right_panel");
             // "right" and "splitpane_right_panel" mark this as the close button of a right panel
             // for PanelClosingActionListener.
             btnCloseRightPanel.setActionText("right");
             btnCloseRightPanel.addActionListener(new PanelClosingActionListener());

             // adding first,prev,next,last for the at a glance view
             if((sActionName.equalsIgnoreCase("At a Glance")))
             {
                 // For "At a Glance", columns run 0 first, 1 previous, 2 next and 3 last, with a
                 // 5-pixel right inset on the last. xx ends at 4.
                 pnlAction.add(firstButton,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 1), 0, 0));
                 xx++;

                 pnlAction.add(prevButton,new GridBagConstraints(xx, 0, 1, 1,
                         0, 0,
                         GridBagConstraints.NORTH,
                         GridBagConstraints.HORIZONTAL,
                         new Insets(1, 0, 0, 1), 0, 0));
                 xx++;

                 pnlAction.add(nextButton,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 1), 0, 0));
                 xx++;

                 pnlAction.add(lastButton,new GridBagConstraints(xx, 0, 1, 1,
                         0, 0,
                         GridBagConstraints.NORTH,
                         GridBagConstraints.HORIZONTAL,
                         new Insets(1, 0, 0, 5), 0, 0));
                 xx++;

                 lastButton.setEnabled(false);
                 firstButton.setEnabled(false);
                 prevButton.setEnabled(false);
                 nextButton.setEnabled(false);
             }
             else
             {
                lastButton.setEnabled(false);
                 firstButton.setEnabled(false);
                 prevButton.setEnabled(false);
                 nextButton.setEnabled(false);
             }
              //adding the buttons which are common for all
             pnlAction.add(btnActionForLeft,new GridBagConstraints(xx, 0, 1, 1,
                         0, 0,
                         GridBagConstraints.NORTH,
                         GridBagConstraints.HORIZONTAL,
                         new Insets(1, 0, 0, 0), 0, 0));
                 // The action button takes the next free column: 0 for most names, 1 for "alerts",
                 // 4 for "At a Glance".
                 xx++;
             // adding the show all button...
             if((sActionName.equalsIgnoreCase("At a Glance")))
             {
                 // For "At a Glance", show all lands at column 5.
                 pnlAction.add(btnShowAll,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
                 xx++;

                 btnShowAll.setVisible(true);
             }
             else
             {
                btnShowAll.setVisible(false);
             }
             if(sActionName.equalsIgnoreCase("alerts"))
             {
                 // For "alerts", the columns are 1 action, 2 filter, 3 show all, 4 find and 5
                 // chart.
                 pnlAction.add(btnFilter,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
                 xx++;
                 btnFilter.setVisible(true);

                 pnlAction.add(btnShowAll,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));

                 xx++;
                 btnShowAll.setVisible(true);
                 pnlAction.add(btnFind,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));

                  xx++;
                  btnFind.setVisible(true);
                 pnlAction.add(btnChart,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
                  xx++;
                  btnChart.setVisible(true);
             }
             else
             {
                btnFilter.setVisible(false);
                // Outside "alerts", show all stays visible only for "At a Glance".
                btnShowAll.setVisible(sActionName.equalsIgnoreCase("At a Glance"));
                btnFind.setVisible(false);
                btnChart.setVisible(false);
             }
             // A four-space spacer label goes before the eraser.
             pnlAction.add(new JLabel("    "),new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
             xx++;

             // Adding the rest buttons
             pnlAction.add(btnRightEraser,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
                 xx++;

             pnlAction.add(new JLabel("      "),new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
                 xx++;


             pnlAction.add(btnHelpForRight,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
                 xx++;
             pnlAction.add(btnRightPanelHorizontalSplit,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
                 xx++;
             // xx is not incremented after the vertical split, so the close button is placed at
             // xx+1. Trace for a plain name: action 0, spacer 1, eraser 2, spacer 3, help 4,
             // horizontal 5, vertical 6, close 7.
             pnlAction.add(btnRightPanelVerticalSplit,new GridBagConstraints(xx, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));
             pnlAction.add(btnCloseRightPanel,new GridBagConstraints(xx+1, 0, 1, 1,
                                    0, 0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(1, 0, 0, 0), 0, 0));

             // The DAO was fetched from pnlFocuse at the start, so storing it again keeps the same
             // object, now holding the new eraser.
             pnlAction.setBackground(clrActionPnlBack);
             pnlFocuse.setComponentsDAO(pnlFocComps);

        }catch(Exception exp)
        {
            System.out.println("Error in createRgtTopPanel" + exp.getMessage());
             errorMsg = exp.toString();
             EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel",
					                		    "createRgtTopPanel","Error in createRgtTopPanel:"+errorMsg);

        }
        return pnlAction;
    }

    /**
    * Method for setting tree information
    */
    public void setTreeDetails(Vector leftTrees)
    {
        // Replaces the whole tree vector with the reference given.
        vecLeftTrees = leftTrees;
    }

    /**
    * Method for adding tree information
    */
    public void addTreeDetails(LorririaTree treeTable)
    {
        // Appends, so the newest tree is last. createLeftPane reads the last tree's expanded
        // paths.
        vecLeftTrees.addElement(treeTable);
    }

    /**
    * Method for getting the vector of left tree details to be displayed as
    * focused list
    */
    public Vector getTreeDetails()
    {
        // Returns the live vector. modifyLeftSideTrees uses entry 0 and createLeftPane the last
        // entry.
        return vecLeftTrees;
    }

    /**
    * Method for adding tree model
    */
    public void setCurrentTreeTableModel(TreeTableModel treeModel)
    {
        // The model set here is read by createLeftPane for new left trees and by drop for
        // deselecting all nodes.
        currentTreeModel = treeModel;
    }

    /**
    * Method for for getting current tree table model
    */
    public TreeTableModel getCurrentTreeTableModel()
    {
        return currentTreeModel;
    }

    /**
    * This method sets the current focused left panel
    */
    public void setLeftTreePanel(LorriRiaSplittablePanel pnlCurrentLeftPanel)
    {
        // Stored and returned by the getter below; no other method in this class reads it.
        this.pnlCurrentLeftPanel = pnlCurrentLeftPanel;
    }

    /**
    * This method gets the current focused left panel
    */
    public LorriRiaSplittablePanel getLeftTreePanel()
    {
        return pnlCurrentLeftPanel;
    }


    /**
    * Gets a vector containing the eraser buttons which are already added to the
    * left tree panels. This is to facilitate changing the mouse states of all
    * the eraser buttones.
    */
    public Vector getLeftEraserButtonVector()
    {
        // Returns the live vector that createLeftPane appends to.
        return vecEraserButtons;
    }

    /**
    * Sets a vector containing the eraser buttons which are already added to the
    * left tree panels. This is to facilitate changing the mouse states of all
    * the eraser buttones.
    */
    public void setLeftEraserButtonVector(Vector vecEraserButtons)
    {
        this.vecEraserButtons = vecEraserButtons;
    }

    /**
    * Adds an eraser button to the vector of the eraser buttons which are added
    * to the left tree panels.
    */
    public void addLeftEraserButtonIntoVector(LorririaToolbarButton btnTemp)
    {
        // Appends without checking for duplicates.
        vecEraserButtons.addElement(btnTemp);
    }


    /**
    * This method will check whether the focused tree is selected any nodes
    * @return bIsTreeSelected is the flag indicating the tree  nodes selected or not
    */
    public boolean isTreeSelected()
    {
        // Copied into the rebuilt panel by split and read by createLeftPane to choose the eraser
        // state.
        return bIsTreeSelected;
    }

    /**
    * This method will store the status of whether tree nodes are selected
    * in this current right panel
    */
    public void setTreeSelectionState(boolean isTreeSelected)
    {
        // Sets the flag that decides the eraser state of left panes built later.
        bIsTreeSelected = isTreeSelected;
    }

    /**
    * This method will get target panel components reference object which has ref
    * to all the components based on which  this method is called
    * @return TargetPanelComponentsDAO : Reference has to be accessed through DA
    * object only.
    */
    public TargetPanelComponentsDAO  getComponentsDAO()
    {
        // Returns the shared DAO. split passes this same object to the rebuilt panel.
        return targetPanelComps;
    }

    /**
    * This method will set target panel components reference object which has ref
    * to all the components of this panel
    */
    public void  setComponentsDAO(TargetPanelComponentsDAO compDAO)
    {
         // Replaces the DAO reference, and createRgtTopPanel stores the eraser in whatever DAO is
         // set.
         targetPanelComps = compDAO;
    }

    /**
    * Stores the titlebar panel
    * @param LorriRiaSplittablePanel titlebar_actionPanel
    */
    public void setTitlebarActionPanel(LorriRiaSplittablePanel titlebar_actionPanel)
    {
        this.titlebar_actionPanel =titlebar_actionPanel;
    }

    /**
    * Gets the titlebar panel
    * @return LorriRiaSplittablePanel titlebar_actionPanel
    */
    public LorriRiaSplittablePanel getTitlebarActionPanel()
    {
        return  titlebar_actionPanel;
    }

    /**
    * Stores the find button action listers. we are keeping it to pass it to
    * newly created tables.
    * @param ActionListener[] findBtnActionListeners
    */
    public void setFindActionListeners(ActionListener[] findBtn_actionListeners)
    {
        // Stores the array reference as given.
        this.findBtn_actionListeners = findBtn_actionListeners;
    }

    /**
    * Gets the find button action listers. we are keeping it to pass it to
    * newly created tables.* @return ActionListener[] findBtnActionListeners
    */
    public ActionListener[] getFindActionListeners()
    {
        return  findBtn_actionListeners;
    }

    /**
     * Returns the component at the index, or the viewport view if that
     * component is the "LorriRiaScroll" scrollpane
     * @param component index which needs to be returned
     * @return viewport view or the component
     */
    public Component getComponent(int index, boolean isViewComponents)
    {
        // First get the original component
        Component newComp = super.getComponent(index);

        // check if it is scrollpane...
        if(newComp instanceof JScrollPane &&
            newComp.getName() != null &&
            newComp.getName().indexOf("LorriRiaScroll") != -1)
        {
            // Only a scroll pane whose name contains "LorriRiaScroll" is unwrapped; other scroll
            // panes are returned as they are. An empty viewport yields null. The boolean argument
            // is not read.
            newComp = ((JScrollPane)newComp).getViewport().getView();
        }
        return newComp;
    }

 /**
 * Printable method override for printing functionality.
 */
 public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException{

  // Only page 0 exists, so every later index reports NO_SUCH_PAGE.
  if(pageIndex>=1)
    return Printable.NO_SUCH_PAGE;

  Graphics2D g2d = (Graphics2D)graphics;
  // Moves the origin to the imageable area, so painting starts inside the page margins at the
  // panel's unscaled size.
  g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());
  paint(graphics);
  return Printable.PAGE_EXISTS;
 }

}

/*
 * Builds the path details view inside the main frame's focused panel and rebuilds it as tree nodes
 * are added to it or removed from it. populatePropertiesInfo reads the clicked node's properties
 * and keeps the shown node ids and the built content panel in the focused panel's hmTargetTables
 * map, under "SelectedNodes" and "GraphicPanel". It calls populateComponents to rebuild. That
 * method stacks two table sections above an info text inside one vertical split pane; both
 * sections are read from the same XML table file and filtered by the selected ids. Each section
 * pairs two tables kept in step for selection and vertical scrolling, and selecting a row puts an
 * EccPathDetailsDrawGraphic in the bottom of the split. The setters and populatePropertiesInfo
 * fill the fields handed to that graphic, so they must run before populateComponents.
 */
package com.lorriria.ecs.client.customUI.storage.pathdetails;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.LorririaEditorKit;
import com.lorriria.ecs.client.common.LorririaTextPane;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 *  This Class populates Path Details Screen for the Target Systems.
 */
public class EccPathDetailsPopulateData {

    /*Declaring common classes instances */
    private Color m_clrBgColor = CommonClass.getBackgroundColor();
    /**
     * Shared helper instance; populateComponents uses it to create the find panel at the top of
     * the content panel.
     */
    private CommonClass m_commonclass = new CommonClass();

    private String m_strTableHead = "";

    /*Declaring common Strings */
    private String m_strFileName = "";
    /**
     * Node id read from the "objectid" property; populatePropertiesInfo adds it to, or removes it
     * from, the stored "SelectedNodes" list.
     */
    private String m_strTreeNodeID = "";
    /**
     * Read from the "tableid" property on each call of populatePropertiesInfo.
     */
    private String m_strTableID = "";
    private String m_strDisplayChildrenFlag = "0";
    private boolean m_isFirstColumnspan = true;
    /**
     * Read from the "addDeleteflag" property on each call and compared ignoring case. Once a view
     * is stored, "1" adds the node to it and "0" removes the node from it.
     */
    private String m_strAddDeleteFlag = "0";
    LorriRiaSplittablePanel m_lorriRiaSplittablePanel_Remove;
    /**
     * Content panel from the latest populateComponents run that reached its end.
     * populatePropertiesInfo stores it under "GraphicPanel", and on later calls reads the stored
     * one back to find and clear its parent before rebuilding.
     */
    LorriRiaSplittablePanel m_lorriRiaSplittablePanel_Display;

   
    /**
     * Ids of the selected items, set through setSelectedArrayList. Both table builders look for
     * "HD_1", "HD_2" and "HD_10" in it to choose the rows to keep, and the same list is handed to
     * the graphic.
     */
    ArrayList m_arrlistSelArrayList = new ArrayList();
    /**
     * Display component names, passed unchanged to the graphic constructor.
     */
    String m_strDisplayComponentst = "";
    /**
     * Overwritten from the arguments of populatePropertiesInfo and passed, together with the next
     * two fields, to the graphic built by populateComponents.
     */
    HashMap m_hmapStructureData = new HashMap();
    HashMap m_hmapComponentData = new HashMap();
    String m_strOperation = "";

    ArrayList m_arrlistDisplayTableData = new ArrayList();

    /*Declaring LorririaMultiSpanCellTable Instances */
    LorririaMultiSpanCellTable m_lorririaMultiSpanCellTable_HBASymmScroll = null;
    /**
     * All four tables are reassigned on each build. Every selection listener touches tables of
     * both sections, so both builders must have run before any row can be selected;
     * populateComponents builds both before the view is shown.
     */
    LorririaMultiSpanCellTable m_lorririaMultiSpanCellTable_HBASymmFixed = null;
    LorririaMultiSpanCellTable m_lorririaMultiSpanCellTable_DeviceScroll = null;
    LorririaMultiSpanCellTable m_lorririaMultiSpanCellTable_DeviceFixed = null;
    /**
     * Created once per instance and reused by every populateComponents call, which replaces its
     * top and bottom components and applies its orientation, divider and layout settings again
     * each time.
     */
    JSplitPane m_jSplitPane_PathData = new JSplitPane();
    /**
     * Recreated by each populateComponents call from the current fields. It is not put into the
     * split pane until a table row is selected, when a listener wraps it in a new scroll pane as
     * the bottom component.
     */
    EccPathDetailsDrawGraphic m_eccPathDetailsDrawGraphic;

    /**
     *  The setter method for file name
	 * 
     * @param xmlFile   xml file
     */
    public void setXmlFile(String xmlFile) {

        // Stored only; the file name takes effect when the next populateComponents call constructs
        // the graphic.
        this.m_strFileName = xmlFile;

    }

    /**
	 *  The setter method for display components
	 *  
     * @param components   component names
     */
    public void setDisplayComponents(String components) {

        // Stored only; the names reach the graphic on the next populateComponents call.
        m_strDisplayComponentst = components;

    }

    /**
	 *  The setter method for array list
	 * 
     * @param arrSelArrayList   array list
     */
    public void setSelectedArrayList(ArrayList arrSelArrayList) {

        // Keeps the caller's list itself, not a copy, so later changes the caller makes to it are
        // seen by the next table build.
        m_arrlistSelArrayList = arrSelArrayList;

    }


    /**
     * This method populate On the selection of node in the tree
	 *  
     * @param lorriRiaSplittablePanel   LorriRiaSplittablePanel object
     * @param hmProperties   Hashmap object contains node properties
     * @param m_hmapStructureData  Hashmap object holding structure data
     * @param m_hmapComponentData  Hashmap object holding component data
     * @param m_strOperation   operation string
     */
    public void populatePropertiesInfo(LorriRiaSplittablePanel lorriRiaSplittablePanel,
                                       HashMap hmProperties, HashMap m_hmapStructureData,
                                       HashMap m_hmapComponentData, String m_strOperation) {

        // The parameters shadow the fields of the same names, so "this." is needed to store them;
        // populateComponents reads these fields when it constructs the graphic.
        this.m_hmapStructureData = m_hmapStructureData;
        this.m_hmapComponentData = m_hmapComponentData;
        this.m_strOperation = m_strOperation;

        /* Clear the tree selection and mark the focused row with a tick icon */
        EcsMainFrame.getMainFrame();
        EcsMainFrame.treeTable.getTree();

        // Clears every node selection in the main frame's model and puts the tick icon into column
        // 0 of the row held in sSelectedRow of the focused tree. The invalidate, validate and
        // repaint calls that follow make the change show at once.
        LorririaTree tempLorririaTree = EcsMainFrame.getMainFrame().treeCurrenlyFocused;
        LorririaTree.deselectAllNodes(EcsMainFrame.getMainFrame().model);
        tempLorririaTree.setValueAt(new ImageIcon("images/tickSelect.gif"), tempLorririaTree.sSelectedRow, 0);

        tempLorririaTree.invalidate();
        tempLorririaTree.validate();
        tempLorririaTree.repaint();

        // All four values are cast to String from the node's property map, and a missing key gives
        // null. A null "addDeleteflag" matters only once a view is stored: the equalsIgnoreCase
        // call then throws, and the catch below prints the message.
        m_strTreeNodeID = (String) hmProperties.get("objectid");

        m_strTableID = (String) hmProperties.get("tableid");

        m_strDisplayChildrenFlag = (String) hmProperties.get("selectall");

        m_strAddDeleteFlag = (String) hmProperties.get("addDeleteflag");

        Object nodeObj = null;

        try {

            // The cast throws if the top-level window is not an EcsMainFrame, and a null ancestor
            // throws on the next line; both end in the catch below.
            EcsMainFrame mainframe = (EcsMainFrame) lorriRiaSplittablePanel.getTopLevelAncestor();

            mainframe.getSelectedToolbarButton();

            // Work is done only when the focused toolbar label reads "Path Details", ignoring
            // case; any other view leaves the stored state untouched.
            String strSelectedToolbarName = CommonClass.getTextForFocusedToolbarLabel(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel());
            if (strSelectedToolbarName.equalsIgnoreCase("Path Details")) {

                // hmTargetTables on the focused panel carries the state between calls.
                // "SelectedNodes" holds the ids of the nodes shown and "GraphicPanel" holds the
                // content panel built for them. A null map means nothing is done.
                HashMap properties = lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables;
                if (properties != null) {
                    // No stored list means this is the first node. Example: the first click on
                    // node N builds the view and leaves SelectedNodes = [N] and GraphicPanel = the
                    // new content panel.
                    if (!properties.containsKey("SelectedNodes")) {
                        populateComponents(lorriRiaSplittablePanel);
                        ArrayList arrlistSelNodes = new ArrayList();

                        arrlistSelNodes.add(m_strTreeNodeID);

                        // m_lorriRiaSplittablePanel_Display is assigned near the end of the build in
                        // populateComponents, so a build that fails earlier leaves it as it was.
                        if(m_lorriRiaSplittablePanel_Display != null){

                            lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("SelectedNodes", arrlistSelNodes);
                            lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("GraphicPanel", m_lorriRiaSplittablePanel_Display);

                        }
                        
                    } else {
                        // A view is already stored here, and the flag picks the add path or the
                        // remove path.
                        if (!properties.isEmpty() && properties.containsKey("SelectedNodes")) {

                            if(m_strAddDeleteFlag.equalsIgnoreCase("1")){
                                // Add path: the stored content panel's parent is emptied,
                                // populateComponents fills it again, and this node id is appended.
                                // The list is not checked for duplicates, so adding the same id
                                // twice stores it twice.
                                m_lorriRiaSplittablePanel_Display = (LorriRiaSplittablePanel)lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("GraphicPanel");
                                LorriRiaSplittablePanel splittablePanel_Display = (LorriRiaSplittablePanel)m_lorriRiaSplittablePanel_Display.getParent();

                                splittablePanel_Display.removeAll();

                                populateComponents(lorriRiaSplittablePanel);

                                // The stored list object itself is fetched and appended to; the
                                // put calls that follow store that same list and the newly built
                                // panel.
                                ArrayList arrlistSelNodes = (ArrayList)lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("SelectedNodes");

                                arrlistSelNodes.add(m_strTreeNodeID);

                                lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("SelectedNodes", arrlistSelNodes);
                                lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("GraphicPanel", m_lorriRiaSplittablePanel_Display);

                                // updateUI resets the look and feel of the root panel so the
                                // rebuilt content is redrawn.
                                lorriRiaSplittablePanel.updateUI();

                            }
                            // Remove path. It is tested after the add path, so setting the flag to
                            // "1" here cannot run the add path in this call; the field is read
                            // again from hmProperties on the next call.
                            if(m_strAddDeleteFlag.equalsIgnoreCase("0")){

                                m_strAddDeleteFlag = "1";
                                m_lorriRiaSplittablePanel_Display = (LorriRiaSplittablePanel)lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("GraphicPanel");

                                LorriRiaSplittablePanel splittablePanel_Display = (LorriRiaSplittablePanel)m_lorriRiaSplittablePanel_Display.getParent();
                                // The view is emptied first, so removing the last node leaves the
                                // middle panel blank.
                                splittablePanel_Display.removeAll();

                                ArrayList arrlistSelNodes = (ArrayList)lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("SelectedNodes");

                                // ArrayList.remove(Object) drops only the first equal id and does
                                // nothing if the id is absent. Example: [A, B] minus B gives [A],
                                // which is rebuilt; [A] minus A gives an empty list, and the three
                                // keys are removed so the next node starts a fresh view.
                                arrlistSelNodes.remove(m_strTreeNodeID);

                                if(arrlistSelNodes.isEmpty()){

                                    lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.remove("SelectedNodes");
                                    lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.remove("GraphicPanel");
                                    lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.remove("graphic");

                                }else{

                                    populateComponents(lorriRiaSplittablePanel);

                                    // The shortened list and the rebuilt panel replace the stored
                                    // entries.
                                    lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("SelectedNodes", arrlistSelNodes);
                                    lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("GraphicPanel", m_lorriRiaSplittablePanel_Display);

                                }

                                lorriRiaSplittablePanel.updateUI();

                            }
                        }
                    }

                }
            }
        }
        catch (Exception e) {

            // Any exception above ends the call with only a printed message; changes already made
            // to hmTargetTables or to the panels stay as they are.
            System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" + e.getMessage());
        }


    }

    /** This method builds the path details tables and info area into the middle panel of the focused panel
       * @param lorriRiaSplittableStubRootPanel <code>LorriRiaSplittablePanel</code> object
       * @return the given <code>LorriRiaSplittablePanel</code> object
    */

    public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel lorriRiaSplittableStubRootPanel) {

        // Returns the panel it was given; the real work is done through changes to the focused
        // panel's middle panel and to the main frame.
        LorriRiaSplittablePanel lorriRiaSplittablePanel = lorriRiaSplittableStubRootPanel;

        /*Declaring and initialising main frame*/
        EcsMainFrame mainframe = (EcsMainFrame) lorriRiaSplittablePanel.getTopLevelAncestor();

        /*Declaring and initialising rootpanel*/
        LorriRiaSplittablePanel lorriRiaSplittablePanelRoot = lorriRiaSplittablePanel.getCurrentFocusedPanel();

        try {
            /*changing eraser icon*/

            CommonClass.changeEraserIcon(lorriRiaSplittablePanelRoot, true);

            /*Getting the middle panel of the root panel*/
            LorriRiaSplittablePanel stubiParentPanel = (LorriRiaSplittablePanel) lorriRiaSplittablePanelRoot.getComponent(1,
                    true);

            /*Creating FindPanel with text field to search*/
            LorriRiaSplittablePanel lorriRiaSplittablePanel_Content = new LorriRiaSplittablePanel();
            // createFindPanel receives the content panel's vecComponents vector; the find panel
            // and the split pane are added to that same vector further down.
            LorriRiaSplittablePanel lorriRiaSplittablePanel_Find = m_commonclass.createFindPanel(lorriRiaSplittablePanel_Content.vecComponents);

            // Empty panel placed at the top of the content panel; nothing is added to it in this
            // method.
            LorriRiaSplittablePanel lorriRiaSplittablePanel_RefreshAndExport = new LorriRiaSplittablePanel();
            lorriRiaSplittablePanel_RefreshAndExport.setLayout(new BorderLayout());

            // Holds the find panel above the split pane and fills the centre of the content panel.
            LorriRiaSplittablePanel lorriRiaSplittablePanel_PathDetailsTableAndChart = new LorriRiaSplittablePanel();

            lorriRiaSplittablePanel_PathDetailsTableAndChart.setLayout(new BorderLayout());

            /*Adding lorriRiaSplittablePanel_Find panel which is very top on the mainpanel*/
            lorriRiaSplittablePanel_Content.addComponetsToVector(lorriRiaSplittablePanel_Find);

            /*Creating Splitpanes*/
            m_jSplitPane_PathData.setOrientation(JSplitPane.VERTICAL_SPLIT);
            m_jSplitPane_PathData.setDividerSize(4);
            // Half the split pane height minus the divider: a height of 804 with the 4-pixel divider
            // gives 400. Before the pane has been laid out its bounds are empty, giving (0 - 4) /
            // 2 = -2.
            m_jSplitPane_PathData.setDividerLocation((int)((m_jSplitPane_PathData.getBounds().getHeight()-m_jSplitPane_PathData.getDividerSize())/2));
            // One-touch arrows let the user collapse either side, and continuous layout redraws
            // both sides while the divider is dragged.
            m_jSplitPane_PathData.setOneTouchExpandable(true);
            m_jSplitPane_PathData.setContinuousLayout(true);


               // Creating panel for displaying table GridBagLayout

            LorriRiaSplittablePanel lorriRiaSplittablePanel_PathDisplayPanel = new LorriRiaSplittablePanel();
            // Each section is a BorderLayout panel with an action panel carrying its heading at
            // the top and the two-table panel in the centre; the table panel is also registered
            // through addComponetsToVector.
            LorriRiaSplittablePanel lorriRiaSplittablePanel_HBASymm = new LorriRiaSplittablePanel();
            lorriRiaSplittablePanel_HBASymm.setLayout(new BorderLayout());

            EccPathDetailsSupportPanels actionpanelsHBASymm = new EccPathDetailsSupportPanels();


            actionpanelsHBASymm.setHeading("By HBA For Symmetrix");
            lorriRiaSplittablePanel_HBASymm.add(actionpanelsHBASymm.createTopActionPanel(lorriRiaSplittablePanel_HBASymm), BorderLayout.NORTH);

            // The builder reassigns this section's two table fields and reads
            // m_arrlistSelArrayList, so that list must be set before this point.
            LorriRiaSplittablePanel lorriRiaSplittablePanel_HBASymmScrolls = getHPAforSymmetrixTable();
            lorriRiaSplittablePanel_HBASymm.addComponetsToVector(lorriRiaSplittablePanel_HBASymmScrolls);

            lorriRiaSplittablePanel_HBASymm.add(lorriRiaSplittablePanel_HBASymmScrolls, BorderLayout.CENTER);


            LorriRiaSplittablePanel lorriRiaSplittablePanel_PowerDevices = new LorriRiaSplittablePanel();
            lorriRiaSplittablePanel_PowerDevices.setLayout(new BorderLayout());

            EccPathDetailsSupportPanels actionpanelsPowerDevices = new EccPathDetailsSupportPanels();


            actionpanelsPowerDevices.setHeading("By Power Devices");
            lorriRiaSplittablePanel_PowerDevices.add(actionpanelsPowerDevices.createTopActionPanel(lorriRiaSplittablePanel_PowerDevices),
                    BorderLayout.NORTH);

            // Built after the first section; this call assigns the device table fields that the
            // first section's listeners clear.
            LorriRiaSplittablePanel lorriRiaSplittablePanel_DeviceScrolls = getPowerDevices();
            lorriRiaSplittablePanel_PowerDevices.addComponetsToVector(lorriRiaSplittablePanel_DeviceScrolls);
            lorriRiaSplittablePanel_PowerDevices.add(lorriRiaSplittablePanel_DeviceScrolls, BorderLayout.CENTER);



            /*Adding tablepanel to the top splitpane*/

            lorriRiaSplittablePanel_PathDisplayPanel.setBackground(m_clrBgColor);
            lorriRiaSplittablePanel_PathDisplayPanel.setLayout(new GridBagLayout());


            // In a one-column grid both sections get weight 1.0 in each direction, so spare height
            // is shared evenly between them, with a 5-pixel inset on every side.
            lorriRiaSplittablePanel_PathDisplayPanel.add(lorriRiaSplittablePanel_HBASymm, new GridBagConstraints(0, 0, 1, 1, 1.0,
                    1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

            lorriRiaSplittablePanel_PathDisplayPanel.add(lorriRiaSplittablePanel_PowerDevices, new GridBagConstraints(0, 1, 1, 1, 1.0,
                    1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

            lorriRiaSplittablePanel_HBASymm.setBackground(m_clrBgColor);
            lorriRiaSplittablePanel_PowerDevices.setBackground(m_clrBgColor);
            lorriRiaSplittablePanel_PathDisplayPanel.setBackground(m_clrBgColor);

            // The two table sections form the top half of the split.
            m_jSplitPane_PathData.setTopComponent(lorriRiaSplittablePanel_PathDisplayPanel);

            // Built from the current field values, so setXmlFile, setDisplayComponents,
            // setSelectedArrayList and populatePropertiesInfo must have run first for the graphic
            // to see their values.
            m_eccPathDetailsDrawGraphic = new EccPathDetailsDrawGraphic(m_strFileName,
                                                                        m_arrlistSelArrayList,
                                                                        m_strDisplayComponentst,
                                                                        m_hmapStructureData,
                                                                        m_hmapComponentData,
                                                                        m_strOperation);
            m_eccPathDetailsDrawGraphic.setBackground(m_clrBgColor);

            // The bottom of the split starts as the info text; a row selection later swaps in the
            // graphic inside a scroll pane.
            m_jSplitPane_PathData.setBottomComponent(getInfoArea("Path Details") );

            // The split pane joins the find panel in the content panel's component vector.
            lorriRiaSplittablePanel_Content.addComponetsToVector(m_jSplitPane_PathData);

            /*Adding splitpane to middlepanel*/
            lorriRiaSplittablePanel_PathDetailsTableAndChart.add(lorriRiaSplittablePanel_Find, BorderLayout.NORTH);
            lorriRiaSplittablePanel_PathDetailsTableAndChart.add(m_jSplitPane_PathData, BorderLayout.CENTER);
            // size() gives the split pane's current size, which is empty before the pane has been
            // laid out.
            lorriRiaSplittablePanel_PathDetailsTableAndChart.setSize(m_jSplitPane_PathData.size());
           
            lorriRiaSplittablePanel_PathDetailsTableAndChart.setBackground(m_clrBgColor);

            /*Adding middle panel to content panel*/
            lorriRiaSplittablePanel_Content.setLayout(new BorderLayout());
            // Inside the content panel the tables and info area fill the centre and the empty
            // panel from above takes the top.
            lorriRiaSplittablePanel_Content.add(lorriRiaSplittablePanel_PathDetailsTableAndChart, BorderLayout.CENTER);
            lorriRiaSplittablePanel_Content.setSize(lorriRiaSplittablePanel_PathDetailsTableAndChart.size());
            lorriRiaSplittablePanel_Content.add(lorriRiaSplittablePanel_RefreshAndExport, BorderLayout.NORTH);
            // Saved so populatePropertiesInfo can store this panel under "GraphicPanel"; the
            // assignment is reached only if every step above succeeded.
            m_lorriRiaSplittablePanel_Display = lorriRiaSplittablePanel_Content;

            // Both branches do the same: the middle panel is emptied, given a vertical BoxLayout
            // and receives the content panel as its only child, whether or not hmTargetTables
            // holds entries.
            if (lorriRiaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.size() == 0) {

                stubiParentPanel.removeAll();
                stubiParentPanel.setLayout(new BoxLayout(stubiParentPanel, BoxLayout.Y_AXIS));
                stubiParentPanel.add(lorriRiaSplittablePanel_Content);

            }else{
              
                stubiParentPanel.removeAll();
                stubiParentPanel.setLayout(new BoxLayout(stubiParentPanel, BoxLayout.Y_AXIS));
                stubiParentPanel.add(lorriRiaSplittablePanel_Content);

            }
            
            lorriRiaSplittablePanel_Content.setBackground(m_clrBgColor);
            stubiParentPanel.setBackground(m_clrBgColor);
            // The middle panel is handed to the main frame as its table panel before the frame is
            // repainted.
            mainframe.setTablePanel(stubiParentPanel);
            mainframe.repaint();
        } catch (Exception e) {
            // On an error only a message is printed, and the argument is still returned.
            System.out.println("Error in populateComponents : " + e.getMessage());
        }
        return lorriRiaSplittablePanel;
    }

    /** This method provides HBA for Symmetrix Table
      * @return <code>LorriRiaSplittablePanel</code> object
     */

    private LorriRiaSplittablePanel getHPAforSymmetrixTable(){

        // Table Uses
        LorriRiaSplittablePanel lorriRiaSplittablePanel_HBASymm = null;

        /* Vectors added to Target Tables */
        Vector   vectorColumnNames = new Vector();
        Vector   vectorRows = new Vector();

        Vector vectorFixedColNames = new Vector();
        Vector vectorScrollColNames = new Vector();
        Vector vectorFixedRowData = new Vector();
        Vector vectorScrollRowData = new Vector();

        ParseTable parse = new ParseTable();

        // The XML file is parsed again on every call. parseTargetXML gives a vector whose element
        // 0 is the column names and element 1 the rows, each row a Vector of cells. If it returns
        // null, both stay empty and the tables get no columns and no rows.
        Vector vectorXMLData = parse.parseTargetXML(parse.parseXml("xmlfiles/storage/pathdetails/EccPathDetails_tableData.xml"), "pathdetailsTable");
        if (vectorXMLData != null) {

            vectorColumnNames = (Vector) vectorXMLData.elementAt(0);
            vectorRows = (Vector) vectorXMLData.elementAt(1);

        }

        // Columns 0 to 9 go to the first split and every column from index 10 on goes to the
        // second. The table held in m_lorririaMultiSpanCellTable_HBASymmScroll is built from the
        // first split and m_lorririaMultiSpanCellTable_HBASymmFixed from the second.
        for (int intCol = 0; intCol < vectorColumnNames.size(); intCol++) {

        	if(intCol<10)
                vectorFixedColNames.add((vectorColumnNames.get(intCol)));
            else
                vectorScrollColNames.add((vectorColumnNames.get(intCol)));

        }

        String strSelectedValue ="";
        // The first of "HD_1", "HD_2" and "HD_10" found in the selected list, checked in that
        // order, picks the display string that rows must match. A list holding both "HD_2" and
        // "HD_10" keeps only the "HD_2" rows. With none present the string stays empty, and only
        // rows whose first cell shows an empty string are kept.
        if(m_arrlistSelArrayList.contains("HD_1")) {

            strSelectedValue ="Oracle DB Server";

        } else if(m_arrlistSelArrayList.contains("HD_2")) {

            strSelectedValue ="SEAWIN-33";

        } else if(m_arrlistSelArrayList.contains("HD_10")) {

            strSelectedValue ="182ar155";

        }

        for (int intRow = 0; intRow < vectorRows.size(); intRow++) {

            Vector rowData = (Vector)vectorRows.get(intRow);

            // The match on the first cell ignores case. Every row's first element must be an
            // LorririaTableUserObject; anything else throws a ClassCastException out of this method.
            // Kept rows are split at the same index 10 as the headers, so a 14-cell row yields a
            // 10-cell part and a 4-cell part, and both tables always have the same number of rows.
            if(((LorririaTableUserObject)rowData.get(0)).getDisplayString().equalsIgnoreCase(strSelectedValue)){

                Vector fixedRowData = new Vector();
                Vector scrollRowData = new Vector();

                for (int intRowData = 0; intRowData < rowData.size(); intRowData++) {

                    if(intRowData<10)
                        fixedRowData.add(rowData.get(intRowData));
                    else
                        scrollRowData.add((rowData.get(intRowData)));

                }
                vectorFixedRowData.add(fixedRowData);

                vectorScrollRowData.add(scrollRowData);
            }


        }

        LorririaAttributiveCellTableModel m_attributiveCellTableModel = new LorririaAttributiveCellTableModel(vectorFixedRowData, vectorFixedColNames);
        // A new table is assigned to the field on every call, so listeners added to an earlier
        // table stay on that old table.
        m_lorririaMultiSpanCellTable_HBASymmScroll = new LorririaMultiSpanCellTable(m_attributiveCellTableModel);
        m_lorririaMultiSpanCellTable_HBASymmScroll.setBackground(Color.white);


        for (int colNo = 0; colNo < vectorFixedColNames.size(); colNo++) {

            /* Sets the cell renderer and the width of each column */
            m_lorririaMultiSpanCellTable_HBASymmScroll.getColumnModel().getColumn(colNo).setCellRenderer(new AgentsViewTableCellRenderer());

            // Widths by column index: 0, 1, 2 and 5 get 120 pixels, 3 and 4 get 130, 9 gets 100,
            // and 6, 7 and 8 are sized to fit their headers. With fewer than ten columns the loop
            // ends early and the higher indexes are never reached.
            if(colNo ==0 || colNo ==1 || colNo ==2 ||  colNo ==5) {

                m_lorririaMultiSpanCellTable_HBASymmScroll.getColumnModel().getColumn(colNo).setPreferredWidth(120);

            } else if(colNo ==3 || colNo == 4) {

                m_lorririaMultiSpanCellTable_HBASymmScroll.getColumnModel().getColumn(colNo).setPreferredWidth(130);

            } else if(colNo==9) {

                m_lorririaMultiSpanCellTable_HBASymmScroll.getColumnModel().getColumn(colNo).setPreferredWidth(100);

            } else  {

                m_lorririaMultiSpanCellTable_HBASymmScroll.getColumnModel().getColumn(colNo).sizeWidthToFit();

            }

        }
        m_lorririaMultiSpanCellTable_HBASymmScroll.revalidate();
        // Single selection, so getSelectedRow in the listeners names the one selected row.
        m_lorririaMultiSpanCellTable_HBASymmScroll.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        /*Header setting*/
        JTableHeader tableHeader = m_lorririaMultiSpanCellTable_HBASymmScroll.getTableHeader();
        // One renderer instance serves every header cell of this table.
        MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
        Enumeration enumx = m_lorririaMultiSpanCellTable_HBASymmScroll.getColumnModel().getColumns();

        while (enumx.hasMoreElements()) {

            ((TableColumn) enumx.nextElement()).setHeaderRenderer(renderer);

        }

        // The header gets white text on a fixed background color and a custom header UI; column
        // resizing and reordering stay enabled.
        tableHeader.setForeground(Color.white);
        tableHeader.setResizingAllowed(true);
        tableHeader.setUI(new TableHeaderUIImpl());
        tableHeader.setReorderingAllowed(true);
        tableHeader.setBackground(new Color(107, 97, 148));
        tableHeader.setAutoscrolls(true);

        m_lorririaMultiSpanCellTable_HBASymmScroll.setShowHorizontalLines(false);
        m_lorririaMultiSpanCellTable_HBASymmScroll.setShowVerticalLines(false);
        // AUTO_RESIZE_OFF keeps the preferred widths set above instead of squeezing the columns
        // into the viewport width, which lets the horizontal scroll bar appear.
        m_lorririaMultiSpanCellTable_HBASymmScroll.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        LorririaAttributiveCellTableModel m_attributiveCellTableModel_fixed = new LorririaAttributiveCellTableModel(vectorScrollRowData, vectorScrollColNames);
        m_lorririaMultiSpanCellTable_HBASymmFixed = new LorririaMultiSpanCellTable(m_attributiveCellTableModel_fixed);
        m_lorririaMultiSpanCellTable_HBASymmFixed.setBackground(Color.white);

        // Columns from index 10 on are all sized to fit their headers; no fixed widths are used
        // here.
        for (int colNo = 0; colNo < vectorScrollColNames.size(); colNo++) {

            /* Sets the cell renderer and the width of each column */
            m_lorririaMultiSpanCellTable_HBASymmFixed.getColumnModel().getColumn(colNo).setCellRenderer(new AgentsViewTableCellRenderer());
            m_lorririaMultiSpanCellTable_HBASymmFixed.getColumnModel().getColumn(colNo).sizeWidthToFit();

        }
        m_lorririaMultiSpanCellTable_HBASymmFixed.revalidate();

        m_lorririaMultiSpanCellTable_HBASymmFixed.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        /*Header setting*/
        JTableHeader tableHeader_fixed = m_lorririaMultiSpanCellTable_HBASymmFixed.getTableHeader();
        MultiLineHeaderRenderer renderer_fixed = new MultiLineHeaderRenderer();
        Enumeration enumx_fixed = m_lorririaMultiSpanCellTable_HBASymmFixed.getColumnModel().getColumns();

        while (enumx_fixed.hasMoreElements()) {

            ((TableColumn) enumx_fixed.nextElement()).setHeaderRenderer(renderer_fixed);

        }

        tableHeader_fixed.setForeground(Color.white);
        tableHeader_fixed.setResizingAllowed(true);
        tableHeader_fixed.setUI(new TableHeaderUIImpl());
        tableHeader_fixed.setReorderingAllowed(true);
        tableHeader_fixed.setBackground(new Color(107, 97, 148));
        tableHeader_fixed.setAutoscrolls(true);

        m_lorririaMultiSpanCellTable_HBASymmFixed.setShowHorizontalLines(false);
        m_lorririaMultiSpanCellTable_HBASymmFixed.setShowVerticalLines(false);
        m_lorririaMultiSpanCellTable_HBASymmFixed.setBorder(null);
        m_lorririaMultiSpanCellTable_HBASymmFixed.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Selecting a row here selects the same row in the partner table, which relies on both
        // tables holding the same rows, and clears both device tables so only one section shows a
        // selection. Clearing fires the device listeners with no row selected, so they only
        // repaint.
        m_lorririaMultiSpanCellTable_HBASymmScroll.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

                int selectedRow = m_lorririaMultiSpanCellTable_HBASymmScroll.getSelectedRow();

                if (selectedRow != -1) {

                    m_lorririaMultiSpanCellTable_HBASymmFixed.setRowSelectionInterval(selectedRow, selectedRow);
                    m_lorririaMultiSpanCellTable_DeviceFixed.clearSelection();
                    m_lorririaMultiSpanCellTable_DeviceScroll.clearSelection();

                    // The divider position is read before the bottom component is replaced and set
                    // back afterwards, so the split stays where the user left it. Each time a new
                    // JScrollPane wraps the same graphic component, taking it from the previous
                    // scroll pane.
                    int dividerLocation = m_jSplitPane_PathData.getDividerLocation();
                    // getUpdatedGraphicPanel receives the selected row index and the table holding
                    // the first ten columns.
                    m_eccPathDetailsDrawGraphic.getUpdatedGraphicPanel(selectedRow,m_lorririaMultiSpanCellTable_HBASymmScroll);
                    JScrollPane jScrollPane = new JScrollPane(m_eccPathDetailsDrawGraphic);
                    m_jSplitPane_PathData.setBottomComponent(jScrollPane);
                    m_jSplitPane_PathData.setDividerLocation(dividerLocation);

                    m_lorririaMultiSpanCellTable_DeviceFixed.getParent().repaint();
                    m_lorririaMultiSpanCellTable_DeviceScroll.repaint();
                }
                // The right pane is repainted on every selection event, including those where the
                // selection was cleared.
                EcsMainFrame.getMainFrame().rightPane.repaint();
            }
        });

        // Mirror of the listener above, driven from the other table: it selects the same row in
        // the first table and does the same work, passing the first table, not this one, to the
        // graphic.
        m_lorririaMultiSpanCellTable_HBASymmFixed.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

                int selectedRow = m_lorririaMultiSpanCellTable_HBASymmFixed.getSelectedRow();

                if (selectedRow != -1) {

                    m_lorririaMultiSpanCellTable_HBASymmScroll.setRowSelectionInterval(selectedRow,selectedRow);
                    m_lorririaMultiSpanCellTable_DeviceFixed.clearSelection();
                    m_lorririaMultiSpanCellTable_DeviceScroll.clearSelection();

                    int dividerLocation = m_jSplitPane_PathData.getDividerLocation();
                    m_eccPathDetailsDrawGraphic.getUpdatedGraphicPanel(selectedRow,m_lorririaMultiSpanCellTable_HBASymmScroll);
                    JScrollPane jScrollPane = new JScrollPane(m_eccPathDetailsDrawGraphic);
                    m_jSplitPane_PathData.setBottomComponent(jScrollPane);
                    m_jSplitPane_PathData.setDividerLocation(dividerLocation);

                    m_lorririaMultiSpanCellTable_DeviceFixed.getParent().repaint();
                    m_lorririaMultiSpanCellTable_DeviceScroll.repaint();
                }
                EcsMainFrame.getMainFrame().rightPane.repaint();
            }
        });

        Border emptyBorder = BorderFactory.createEmptyBorder();

        // Each table gets its own scroll pane, with empty borders so no line is drawn between the
        // two panes.
        JScrollPane m_jscrlpathTablesScroll = new JScrollPane(m_lorririaMultiSpanCellTable_HBASymmFixed);
        JScrollPane m_jscrlpathTablesScrollc = new JScrollPane(m_lorririaMultiSpanCellTable_HBASymmScroll);

        // The wide left pane scrolls sideways but never shows its own vertical bar; the right pane
        // has the only vertical bar, and the listener below copies its position to the left pane.
        m_jscrlpathTablesScrollc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        m_jscrlpathTablesScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_jscrlpathTablesScrollc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        m_jscrlpathTablesScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        m_jscrlpathTablesScrollc.setBorder(emptyBorder);
        m_jscrlpathTablesScroll.setBorder(emptyBorder);

        lorriRiaSplittablePanel_HBASymm = new LorriRiaSplittablePanel();
        lorriRiaSplittablePanel_HBASymm.setBackground(m_clrBgColor);
        lorriRiaSplittablePanel_HBASymm.setLayout(new GridBagLayout());

        // The left pane spans two grid rows with horizontal weight 1.0, so it takes the spare
        // width. The right pane sits in column 1 with weight 0 and 290 pixels of padding added to
        // its preferred width. An empty JPanel fills the cell under it with 6 pixels of extra
        // height.
        lorriRiaSplittablePanel_HBASymm.add(m_jscrlpathTablesScrollc, new GridBagConstraints(0, 0, 1, 2, 1.0,
                            1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));

        lorriRiaSplittablePanel_HBASymm.add(m_jscrlpathTablesScroll, new GridBagConstraints(1, 0, 1, 1, 0.0,
                            1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 290, 0));

        lorriRiaSplittablePanel_HBASymm.add(new JPanel(), new GridBagConstraints(1, 1, 1, 1, 0.0,
                            0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 6));

        // Keeps the rows level: whenever the right pane's vertical bar moves, the left viewport
        // takes that y and keeps its own x. Example: left at (150, 0) with the right scrolled to y
        // 40 gives left (150, 40). Scrolling the left pane sideways does not move the right pane.
        m_jscrlpathTablesScroll.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {

            public void adjustmentValueChanged(AdjustmentEvent e) {

                Point point = new Point((int) m_jscrlpathTablesScrollc.getViewport().getViewPosition().getX(),
                                        (int) m_jscrlpathTablesScroll.getViewport().getViewPosition().getY());
                m_jscrlpathTablesScrollc.getViewport().setViewPosition(point);
            }
        });
        
        // Preferred size 700 by 127 pixels; the parent grid still stretches it, since both
        // sections there have weight 1.0 and fill BOTH.
        lorriRiaSplittablePanel_HBASymm.setPreferredSize(new Dimension(700,127));


        return lorriRiaSplittablePanel_HBASymm;

    }

    /** This method provides Power Devices Table
      * @return <code>LorriRiaSplittablePanel</code> object
     */

    private LorriRiaSplittablePanel getPowerDevices(){

        // Table Uses
        LorriRiaSplittablePanel lorriRiaSplittablePanelPowerDevices = null;

        /* Vectors added to Target Tables */
        Vector   vectorColumnNames = new Vector();
        Vector   vectorRows = new Vector();

        Vector vectorFixedColNames = new Vector();
        Vector vectorScrollColNames = new Vector();
        Vector vectorFixedRowData = new Vector();
        Vector vectorScrollRowData = new Vector();

        ParseTable parse = new ParseTable();

        // Same source and filtering as the first table builder: the same file and table name are
        // parsed again, the same first-match id picks the rows, and every kept row and the headers
        // are split at index 10.
        Vector vectorXMLData = parse.parseTargetXML(parse.parseXml("xmlfiles/storage/pathdetails/EccPathDetails_tableData.xml"), "pathdetailsTable");
        if (vectorXMLData != null) {

            vectorColumnNames = (Vector) vectorXMLData.elementAt(0);
            vectorRows = (Vector) vectorXMLData.elementAt(1);

        }


        for (int intCol = 0; intCol < vectorColumnNames.size(); intCol++) {

        	if(intCol<10)

                vectorFixedColNames.add((vectorColumnNames.get(intCol)));

            else

                vectorScrollColNames.add((vectorColumnNames.get(intCol)));

        }

        String strSelectedValue ="";
        if(m_arrlistSelArrayList.contains("HD_1")) {

            strSelectedValue ="Oracle DB Server";

        } else if(m_arrlistSelArrayList.contains("HD_2")) {

            strSelectedValue ="SEAWIN-33";

        } else if(m_arrlistSelArrayList.contains("HD_10")) {

            strSelectedValue ="182ar155";

        }

        for (int intRow = 0; intRow < vectorRows.size(); intRow++) {

            Vector rowData = (Vector)vectorRows.get(intRow);

            if(((LorririaTableUserObject)rowData.get(0)).getDisplayString().equalsIgnoreCase(strSelectedValue)){

                Vector fixedRowData = new Vector();
                Vector scrollRowData = new Vector();

                for (int intRowData = 0; intRowData < rowData.size(); intRowData++) {

                    if(intRowData<10)

                        fixedRowData.add(rowData.get(intRowData));

                    else

                        scrollRowData.add((rowData.get(intRowData)));

                }
                vectorFixedRowData.add(fixedRowData);

                vectorScrollRowData.add(scrollRowData);

            }

        }


        //Selecting the correct columns to display
        int [] selectedColumnIndexes = {4,20,7,8,9,6,5};
        // The display table takes columns from the first-ten split in the order 4, 20, 7, 8, 9, 6,
        // 5. That split holds at most 10 columns, so index 20 never exists in it; its header is
        // always "Storage,Group" and its cells are empty-string LorririaTableUserObject values.
        Vector vectorDisplayRowValues = new Vector();
        Vector vectorDisplayColValues = new Vector();

        for (int intCol = 0; intCol < selectedColumnIndexes.length; intCol++) {

            int columnIndex = selectedColumnIndexes[intCol];

            // Any listed index past the end of the header split gets the "Storage,Group" header in
            // its place.
            if (columnIndex >= vectorFixedColNames.size()) {

                vectorDisplayColValues.add("Storage,Group");

            } else {

                vectorDisplayColValues.add(vectorFixedColNames.get(columnIndex));

            }

        }

        // Worked example: a kept 10-cell row c0 to c9 becomes [c4, blank, c7, c8, c9, c6, c5]. A
        // shorter row also gets a blank for each listed index it lacks, so every display row has 7
        // cells.
        for (int intRow = 0; intRow < vectorFixedRowData.size(); intRow++) {

            Vector rowData = (Vector)vectorFixedRowData.get(intRow);

            Vector temp = new Vector();

            for (int intCol = 0; intCol < selectedColumnIndexes.length; intCol++) {

                int columnIndex = selectedColumnIndexes[intCol];

                if (columnIndex >= rowData.size()) {

                    LorririaTableUserObject lorririaTableUserObject = new LorririaTableUserObject();
                    lorririaTableUserObject.setDisplayString("");
                    temp.add(lorririaTableUserObject);

                } else {

                    temp.add(rowData.get(columnIndex));

                }

            }


            vectorDisplayRowValues.add(temp);


        }


        // The seven-column display table is held in the Scroll field and the columns from index 10
        // on in the Fixed field, the same pairing as in the first section.
        LorririaAttributiveCellTableModel m_attributiveCellTableModel = new LorririaAttributiveCellTableModel(vectorDisplayRowValues, vectorDisplayColValues);
        m_lorririaMultiSpanCellTable_DeviceScroll = new LorririaMultiSpanCellTable(m_attributiveCellTableModel);

        m_lorririaMultiSpanCellTable_DeviceScroll.setBackground(Color.white);

        for (int colNo = 0; colNo < vectorDisplayColValues.size(); colNo++) {

            /* Sets the cell renderer and the width of each column */
            m_lorririaMultiSpanCellTable_DeviceScroll.getColumnModel().getColumn(colNo).setCellRenderer(new AgentsViewTableCellRenderer());

            // Widths by display position: 0 (source column 4) gets 130, 6 (source 5) gets 120, 4
            // (source 9) gets 100, and the rest are sized to fit their headers.
            if(colNo ==0) {

                m_lorririaMultiSpanCellTable_DeviceScroll.getColumnModel().getColumn(colNo).setPreferredWidth(130);

            } else if(colNo ==6) {

                m_lorririaMultiSpanCellTable_DeviceScroll.getColumnModel().getColumn(colNo).setPreferredWidth(120);

            } else if(colNo == 4) {

                m_lorririaMultiSpanCellTable_DeviceScroll.getColumnModel().getColumn(colNo).setPreferredWidth(100);

            } else {

                m_lorririaMultiSpanCellTable_DeviceScroll.getColumnModel().getColumn(colNo).sizeWidthToFit();
            }

        }

        m_lorririaMultiSpanCellTable_DeviceScroll.revalidate();
        // Single selection, as for the tables of the first section.
        m_lorririaMultiSpanCellTable_DeviceScroll.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        /*Header setting*/
        JTableHeader tableHeader = m_lorririaMultiSpanCellTable_DeviceScroll.getTableHeader();
        MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
        Enumeration enumx = m_lorririaMultiSpanCellTable_DeviceScroll.getColumnModel().getColumns();

        while (enumx.hasMoreElements()) {

            ((TableColumn) enumx.nextElement()).setHeaderRenderer(renderer);
        }

        tableHeader.setForeground(Color.white);
        tableHeader.setResizingAllowed(true);
        tableHeader.setUI(new TableHeaderUIImpl());
        tableHeader.setReorderingAllowed(true);
        tableHeader.setBackground(new Color(107, 97, 148));
        tableHeader.setAutoscrolls(true);

        m_lorririaMultiSpanCellTable_DeviceScroll.setShowHorizontalLines(false);
        m_lorririaMultiSpanCellTable_DeviceScroll.setShowVerticalLines(false);
        m_lorririaMultiSpanCellTable_DeviceScroll.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Built from the same kept rows as the display table, so both device tables have equal row
        // counts for the selection mirroring below.
        LorririaAttributiveCellTableModel m_attributiveCellTableModel_fixed = new LorririaAttributiveCellTableModel(vectorScrollRowData, vectorScrollColNames);
        m_lorririaMultiSpanCellTable_DeviceFixed = new LorririaMultiSpanCellTable(m_attributiveCellTableModel_fixed);

        m_lorririaMultiSpanCellTable_DeviceFixed.setBackground(Color.white);

        for (int colNo = 0; colNo < vectorScrollColNames.size(); colNo++) {

            /* Sets the cell renderer and the width of each column */
            m_lorririaMultiSpanCellTable_DeviceFixed.getColumnModel().getColumn(colNo).setCellRenderer(new AgentsViewTableCellRenderer());
            m_lorririaMultiSpanCellTable_DeviceFixed.getColumnModel().getColumn(colNo).sizeWidthToFit();

        }

        m_lorririaMultiSpanCellTable_DeviceFixed.revalidate();
        m_lorririaMultiSpanCellTable_DeviceFixed.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        /*Header setting*/
        JTableHeader tableHeader_fixed = m_lorririaMultiSpanCellTable_DeviceFixed.getTableHeader();
        MultiLineHeaderRenderer renderer_fixed = new MultiLineHeaderRenderer();
        Enumeration enumx_fixed = m_lorririaMultiSpanCellTable_DeviceFixed.getColumnModel().getColumns();

        while (enumx_fixed.hasMoreElements()) {

            ((TableColumn) enumx_fixed.nextElement()).setHeaderRenderer(renderer_fixed);

        }

        tableHeader_fixed.setForeground(Color.white);
        tableHeader_fixed.setResizingAllowed(true);
        tableHeader_fixed.setUI(new TableHeaderUIImpl());
        tableHeader_fixed.setReorderingAllowed(true);
        tableHeader_fixed.setBackground(new Color(107, 97, 148));
        tableHeader_fixed.setAutoscrolls(true);

        m_lorririaMultiSpanCellTable_DeviceFixed.setShowHorizontalLines(false);
        m_lorririaMultiSpanCellTable_DeviceFixed.setShowVerticalLines(false);
        m_lorririaMultiSpanCellTable_DeviceFixed.setBorder(null);
        m_lorririaMultiSpanCellTable_DeviceFixed.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Selecting a row here selects the same row in the partner table and clears both tables of
        // the first section, whose listeners then only repaint. getUpdatedGraphicPanel is passed
        // this row index together with m_lorririaMultiSpanCellTable_HBASymmScroll.
        m_lorririaMultiSpanCellTable_DeviceScroll.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

                int selectedRow = m_lorririaMultiSpanCellTable_DeviceScroll.getSelectedRow();

                if (selectedRow != -1) {

                    m_lorririaMultiSpanCellTable_DeviceFixed.setRowSelectionInterval(selectedRow, selectedRow);

                    m_lorririaMultiSpanCellTable_HBASymmFixed.clearSelection();
                    m_lorririaMultiSpanCellTable_HBASymmScroll.clearSelection();
                    // The divider position is kept across the swap of the bottom component, as in
                    // the first section.
                    int dividerLocation = m_jSplitPane_PathData.getDividerLocation();

                    m_eccPathDetailsDrawGraphic.getUpdatedGraphicPanel(selectedRow,m_lorririaMultiSpanCellTable_HBASymmScroll);
                    JScrollPane jScrollPane = new JScrollPane(m_eccPathDetailsDrawGraphic);
                    m_jSplitPane_PathData.setBottomComponent(jScrollPane);
                    m_jSplitPane_PathData.setDividerLocation(dividerLocation);
                }
                EcsMainFrame.getMainFrame().rightPane.repaint();
            }

        });

        // Same steps as the listener above, driven from the other device table.
        m_lorririaMultiSpanCellTable_DeviceFixed.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

                int selectedRow = m_lorririaMultiSpanCellTable_DeviceFixed.getSelectedRow();

                if (selectedRow != -1) {

                    m_lorririaMultiSpanCellTable_DeviceScroll.setRowSelectionInterval(selectedRow, selectedRow);

                    m_lorririaMultiSpanCellTable_HBASymmFixed.clearSelection();
                    m_lorririaMultiSpanCellTable_HBASymmScroll.clearSelection();
                    int dividerLocation = m_jSplitPane_PathData.getDividerLocation();

                    m_eccPathDetailsDrawGraphic.getUpdatedGraphicPanel(selectedRow,m_lorririaMultiSpanCellTable_HBASymmScroll);
                    JScrollPane jScrollPane = new JScrollPane(m_eccPathDetailsDrawGraphic);
                    m_jSplitPane_PathData.setBottomComponent(jScrollPane);
                    m_jSplitPane_PathData.setDividerLocation(dividerLocation);

                }
                EcsMainFrame.getMainFrame().rightPane.repaint();
            }

        });

        

        // The display table goes in the left pane and the table of columns from index 10 on in the
        // right pane.
        JScrollPane m_jscrlpathTables = new JScrollPane(m_lorririaMultiSpanCellTable_DeviceFixed);
        JScrollPane m_jscrlpathTablesScrollc = new JScrollPane(m_lorririaMultiSpanCellTable_DeviceScroll);

        // Unlike the first section, the left pane here shows its horizontal bar at all times, not
        // only when needed.
        m_jscrlpathTablesScrollc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        m_jscrlpathTables.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_jscrlpathTablesScrollc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        m_jscrlpathTables.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        Border emptyBorder = BorderFactory.createEmptyBorder();
        m_jscrlpathTablesScrollc.setBorder(emptyBorder);
        m_jscrlpathTables.setBorder(emptyBorder);

        lorriRiaSplittablePanelPowerDevices = new LorriRiaSplittablePanel();
        lorriRiaSplittablePanelPowerDevices.setBackground(m_clrBgColor);
        lorriRiaSplittablePanelPowerDevices.setLayout(new GridBagLayout());

        // Same grid as the first section: the left pane takes the spare width across two rows, the
        // right pane gets 290 pixels of padding, and an empty panel sits below it.
        lorriRiaSplittablePanelPowerDevices.add(m_jscrlpathTablesScrollc, new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0, GridBagConstraints.CENTER,
                            GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
        lorriRiaSplittablePanelPowerDevices.add(m_jscrlpathTables, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                            GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 290, 0));
        lorriRiaSplittablePanelPowerDevices.add(new JPanel(), new GridBagConstraints(1, 1, 1, 1, 0.0,
                            0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 6));

        // Copies the right pane's vertical position to the left viewport so the rows of both
        // device tables stay level.
        m_jscrlpathTables.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {

            public void adjustmentValueChanged(AdjustmentEvent e) {

                Point point = new Point((int) m_jscrlpathTablesScrollc.getViewport().getViewPosition().getX(),
                                        (int) m_jscrlpathTables.getViewport().getViewPosition().getY());
                m_jscrlpathTablesScrollc.getViewport().setViewPosition(point);
            }
        });

        // Same preferred size as the first section, so the two sections start out equal.
        lorriRiaSplittablePanelPowerDevices.setPreferredSize(new Dimension(700,127));

        return lorriRiaSplittablePanelPowerDevices;

    }

    /** This method creates the info panel shown below the tables
      * @param strNodeName name shown in the info text
      * @return info <code>JPanel</code>, or null if the text could not be inserted
     */

    public JPanel getInfoArea(String strNodeName){

        /*Creating JPanel instance named as mainArea*/
        JPanel mainArea = new JPanel();

        try {

			// The outer border uses the shared background color, while the text and its side
			// panels use a light fixed color.
			mainArea.setBorder(new LineBorder(CommonClass.getBackgroundColor()));

			mainArea.setLayout(new BorderLayout());

			// The text pane is read-only and named "splitpane_textpane"; the cast below expects
			// the editor kit to supply a styled document, and any other kind would be caught and
			// printed by the outer catch.
			LorririaTextPane textPane = new LorririaTextPane();

			textPane.setBackground(new Color(255, 255, 247));

			textPane.setEditorKit(new LorririaEditorKit());

			textPane.setName("splitpane_textpane");

			textPane.setEditable(false);

			/* for center pane */

			SimpleAttributeSet attrset = new SimpleAttributeSet();

			StyleConstants.setAlignment(attrset, StyleConstants.ALIGN_CENTER);

			StyledDocument doc = (StyledDocument) textPane.getDocument();

			StyleConstants.setForeground(attrset, Color.blue);

			// The message is appended in five pieces, each at the current end of the document with
			// its own attributes: blue text, a bold blue part, blue text, the node name in red,
			// and a closing blue sentence. For "Path Details" it reads "This is a Map Panel for
			// Path Details View. To see the items here, ..." and so on.
			try {

				doc.insertString(doc.getLength(), "This is a", attrset);

			} catch (BadLocationException ble) {

				// Any failed insert makes the whole method return null instead of a panel.
				System.err.println("Bad location");

				return null;

			}

			SimpleAttributeSet attr1 = new SimpleAttributeSet();

			attr1.addAttribute(StyleConstants.Bold, Boolean.TRUE);

			StyleConstants.setForeground(attr1, Color.blue);

			try {

				doc.insertString(doc.getLength(), " Map Panel ", attr1);

			} catch (BadLocationException ble) {

				System.err.println("Bad location");

				return null;

			}

			SimpleAttributeSet attr2 = new SimpleAttributeSet();

			StyleConstants.setForeground(attr2, Color.blue);

			try {

				doc.insertString(doc.getLength(), " for ", attr2);

			} catch (BadLocationException ble) {

				System.err.println("Bad location");

				return null;

			}

			SimpleAttributeSet attr3 = new SimpleAttributeSet();

			StyleConstants.setForeground(attr3, Color.red);

			try {

				doc.insertString(doc.getLength(), strNodeName, attr3);

			} catch (BadLocationException ble) {

				System.err.println("Bad location");

				return null;

			}

			SimpleAttributeSet attr4 = new SimpleAttributeSet();

			StyleConstants.setForeground(attr4, Color.blue);

			try {

				doc
						.insertString(doc.getLength(),
								" View. To see the items here, Single click/Double click data in the table(s) above.",
								attr4);

			} catch (BadLocationException ble) {

				System.err.println("Bad location");

				return null;

			}

			SimpleAttributeSet kwAttributes = new SimpleAttributeSet();

			StyleConstants.setAlignment(kwAttributes, StyleConstants.ALIGN_CENTER);

			StyleConstants.setSpaceAbove(kwAttributes, 1);

			// Offset 0 with length 0 targets the first paragraph, and replace set to true swaps
			// its attributes for center alignment with 1 point of space above; the message has no
			// line break, so that paragraph holds all of it.
			doc.setParagraphAttributes(0, 0, kwAttributes, true);

			// Four empty panels with the same light background and border take the west, east,
			// south and north cells around the text in the centre, framing it.
			JPanel westPane = new JPanel();

			westPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
			westPane.setBackground(new Color(255, 255, 247));

			JPanel eastPane = new JPanel();

			eastPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
			eastPane.setBackground(new Color(255, 255, 247));

			JPanel southPane = new JPanel();

			southPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
			southPane.setBackground(new Color(255, 255, 247));

			JPanel northPane = new JPanel();

			northPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
			northPane.setBackground(new Color(255, 255, 247));

			mainArea.add(textPane, BorderLayout.CENTER);

			mainArea.add(westPane, BorderLayout.WEST);

			mainArea.add(eastPane, BorderLayout.EAST);

			mainArea.add(southPane, BorderLayout.SOUTH);

			mainArea.add(northPane, BorderLayout.NORTH);

		} catch (Exception e) {

			// Other failures are only printed; mainArea is still returned, holding whatever was
			// added before the error.
			System.out.println("Error in getInfoArea" + e.getMessage());

		}
        return mainArea;

    }

}

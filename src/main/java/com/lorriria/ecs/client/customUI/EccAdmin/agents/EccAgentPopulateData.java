/*
 * Builds the Agents view for the target nodes picked in the tree, as a panel holding a find bar
 * and a card panel with a map card (an EccAgentDrawGraphic) and a table card.
 * populatePropertiesInfo copies its inputs into fields and acts only when the focused toolbar
 * label is "Agents". It keeps state between calls in the focused panel's hmTargetTables map, under
 * the keys "SelectedNodes", "GraphicPanel" and "graphic". populateComponents builds the panels,
 * and getAgentsTable builds the table from an XML file, filtered by the selected node ids.
 * updateEccAgentsTableData rewrites values in that same XML file, so a table built later shows
 * them. The setters must run before populateComponents, because the graphic reads their fields
 * when it is constructed.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaSubMenuAction;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * <p>Title: EccAgentPopulateData</p>
 * <p>Description: Contains Methods to populate the Agents view for the
 * Selected Target nodes</p>
 */


public class EccAgentPopulateData {

    //======================================================================
    // class variables
    //======================================================================
    public int m_iCounter = 0;
    /**
     * With this constant false, m_s_f_isDebug prints nothing.
     */
    static private final boolean m_isDebug = false;
    /** DocumentBuilderFactory is used for parsing xml file */
    protected DocumentBuilderFactory m_documentBuilderFactory;
    /** DocumentBuilder used for parsing xml file */
    protected DocumentBuilder m_documentBuilder;
    /** Document object that represent xml file */
    protected Document m_document;
    /** Node List that contain the "ecctargets" nodes of xml file */
    protected NodeList m_nodeList = null;
    /** CommonClass reference used for accessing a more methods */
    protected CommonClass m_commonClass = new CommonClass();
    /** String contain the New Node Id  */
    protected String m_strNewNodeId = "";
    /** String contain the New Node Name */
    protected String m_strNewNodeName = "";
    /** Id of the new node */
    public int m_iNewId = 0;
    /** Multi Span Cell Table instant  */
    LorririaMultiSpanCellTable m_lorririaMultiSpanCellTable = null;
    /**  Color used for BackGround color */
    private Color m_clrBackGround = CommonClass.getBackgroundColor();
    /**  The String contain the file name*/
    private String m_strFileName = "";
    /**  The Object of the agentGraphic class */
    EccAgentDrawGraphic m_eccAgentDrawGraphic;
        /** String contain the selected Node ID */
    private String m_strTreeNodeID = "";
    /** String contain the Table Id for externalXMLParser*/
    private String m_strTableID = "";
    /** Used to specify whether all type of data to be display  */
    private String m_strDisplayChildrenFlag = "0";
    /** Used to know it is first time or not. */
    private boolean m_isFirstColumnspan = true;
    /** Used to maintain the Selected Nodes List , When we "Ctrl+Click" Nodes */
    private String m_strAddDeleteFlag = "0";
    /** Splittable panel instances */
    LorriRiaSplittablePanel m_lorriRiaSplittablePanel_remove;
    /**
     * populateComponents sets this to the outer panel it builds. populatePropertiesInfo also
     * reloads it from the "GraphicPanel" entry of hmTargetTables so it can clear that panel's
     * parent before a rebuild.
     */
    LorriRiaSplittablePanel m_lorriRiaSplittablePanel_displayPanel;
    /** ArrayList construct for holding Selected Nodes ID's  */
    ArrayList m_arrlistSelectedNodes = new ArrayList();
    /** Used to specify which devices' data should display  */
    String m_strDisplayComponents    = "";
    /** HashMap construct for holding all the SRDF Data  */
    HashMap m_hmapStructureData    = new HashMap();
    /** HashMap construct for holding all the Components Data  */
    HashMap m_hmapComponentData    = new HashMap();
    /** Operation passed on to the agent graphic */
    String m_strOperation = "";
    /** CardLayout Object */
    CardLayout m_cardlayout_DisplayViews = new CardLayout();

    /** String contain the Agents Keyword  */
    public String m_strAgents;

    /** JPopupMenu instance to show up our Custom Popup Menu  */
    JPopupMenu m_jpopupMenuToShow;

    /** Array List instance to Display Table Information  */
    ArrayList m_arrlistDisplayTableData = new ArrayList();


    // Constructor
    public EccAgentPopulateData() {

        // This value is read once, so later changes to LorririaSubMenuAction.strAgents do not reach
        // this instance.
        m_strAgents = LorririaSubMenuAction.strAgents;
    }

    /**
     * This method is called for setting the file name
     * @param strFileName is the String contain the File name
     */
    public void setXmlFile(String strFileName) {

        // The name is stored only here. It reaches the graphic when populateComponents next builds
        // an EccAgentDrawGraphic, so a change shows only after a rebuild.
        this.m_strFileName = strFileName;
    }

    /**
     * This method is called for setting the which Component information
     * should display in graphical manner
     * @param strDisplayWhichComponents is the string contain the Components information
     */
     public void setDisplayComponents(String strDisplayWhichComponents) {

        // As with the file name, this is read only when populateComponents constructs the next
        // EccAgentDrawGraphic.
        this.m_strDisplayComponents = strDisplayWhichComponents;
    }

     /**
     * This method is called for setting the Ctrl + Clicked Nodes in Arraylist
     * that helps in displaying all the information for more than One Device
     *  @param arrlistSelectedNodes is the ArrayList contain the Selected Nodes
     */
     public void setSelectedArrayList(ArrayList arrlistSelectedNodes) {

        // The field is pointed at the caller's list, so later changes the caller makes to that
        // list are seen here. getAgentsTable checks this list for ids to choose which rows to show
        // and how tall to make the table, and the graphic receives the same list.
        this.m_arrlistSelectedNodes = arrlistSelectedNodes;
    }

     /**
     * This method is called for Populating The Properties/PropertySheet
     *  @param eSplittablePanel is the Splittable Panel instance
     *  @param hmapSelectedNodeNames is the hashmap contain the hashmap details of the selected Node
     *  @param hmapSRDFdata is the hashmap contain the Data of the SRDF Topology
     *  @param hmapComponentsData is the hashmap contain the data of the Host Component
     *  @param strOperation is the operation passed on to the agent graphic
     */
    public void populatePropertiesInfo(LorriRiaSplittablePanel eSplittablePanel, HashMap hmapSelectedNodeNames,
                                        HashMap hmapSRDFdata, HashMap hmapComponentsData, String strOperation) {


        EcsMainFrame eMainFrame = null;
        LorriRiaSplittablePanel currentPanel_temp = null;

        // These three fields are passed to the EccAgentDrawGraphic that each populateComponents
        // call creates.
        this.m_hmapStructureData  = hmapSRDFdata;
        this.m_hmapComponentData  = hmapComponentsData;
        this.m_strOperation       = strOperation;

        // A key missing from the map yields null. With "addDeleteflag" absent, the
        // equalsIgnoreCase calls below throw NullPointerException, which the catch at the end of
        // the method reports.
        this.m_strTreeNodeID      = (String)hmapSelectedNodeNames.get("objectid");
        this.m_strTableID         = (String)hmapSelectedNodeNames.get("tableid");
        this.m_strDisplayChildrenFlag     = (String)hmapSelectedNodeNames.get("selectall");
        this.m_strAddDeleteFlag   = (String)hmapSelectedNodeNames.get("addDeleteflag");

        try {

            // The panel's top-level window must be an EcsMainFrame, or the cast throws and the
            // catch ends the call.
            eMainFrame = (EcsMainFrame) eSplittablePanel.getTopLevelAncestor();
            eMainFrame.getSelectedToolbarButton();
            // The label comes from the panel that has focus in the main frame's rightPane, not
            // from eSplittablePanel.
            String strCurrFoucsedToolBarLabel = CommonClass.getTextForFocusedToolbarLabel(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel());

            // For any other label the call changes nothing beyond the fields set above.
            if (strCurrFoucsedToolBarLabel.equalsIgnoreCase("Agents")) {
                // Fetching the focused panel
                currentPanel_temp = (eSplittablePanel.getCurrentFocusedPanel());

                // hmTargetTables belongs to the focused panel and carries the selection list, the
                // built panel and the graphic from one call to the next.
                if(currentPanel_temp.hmTargetTables != null) {
                    // if Application is being clicked for the first time,
                    // populateComponents method called.
                    if(!currentPanel_temp.hmTargetTables.containsKey("SelectedNodes")){

                            populateComponents(eSplittablePanel);

                            ArrayList arrlist = new ArrayList();
                            arrlist.add(this.m_strTreeNodeID);

                            // The entries are stored only when a display panel exists. On a first
                            // call where populateComponents failed before setting the field, the
                            // map stays without "SelectedNodes" and the next call takes this
                            // branch again.
                            if (this.m_lorriRiaSplittablePanel_displayPanel != null) {

                                eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("SelectedNodes",arrlist);
                                eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("GraphicPanel",this.m_lorriRiaSplittablePanel_displayPanel);
                                eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("graphic",this.m_eccAgentDrawGraphic);
                           }
                    } else if (!(currentPanel_temp.hmTargetTables.isEmpty())) {

                        if (currentPanel_temp.hmTargetTables.containsKey("SelectedNodes")) {

                            if (this.m_strAddDeleteFlag.equalsIgnoreCase("1")) {

                                // The parent of the stored panel is cleared before rebuilding, so
                                // the old view does not stay beside the new one. That parent must
                                // be an LorriRiaSplittablePanel or the cast throws.
                                this.m_lorriRiaSplittablePanel_displayPanel = (LorriRiaSplittablePanel)eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("GraphicPanel");
                                ((LorriRiaSplittablePanel)this.m_lorriRiaSplittablePanel_displayPanel.getParent()).removeAll();
                                // The rebuild happens before the node is added to the stored list,
                                // and the graphic reads m_arrlistSelectedNodes from
                                // setSelectedArrayList rather than this stored list.
                                populateComponents(eSplittablePanel);

                                ArrayList arrlistSelected = (ArrayList)eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("SelectedNodes");
                                // ArrayList.add accepts duplicates, so adding an id that is
                                // already present stores it twice. Each later removal then takes
                                // out only one copy.
                                arrlistSelected.add(this.m_strTreeNodeID);

                                // The list is the same object that was read, so this put changes
                                // nothing for it. The next two puts replace the panel and graphic
                                // with the ones just built.
                                eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("SelectedNodes",arrlistSelected);
                                eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("GraphicPanel",this.m_lorriRiaSplittablePanel_displayPanel);
                                eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("graphic",this.m_eccAgentDrawGraphic);

                                // Refreshes the panel so the rebuilt contents are laid out and
                                // painted.
                                eSplittablePanel.updateUI();
                            }

                            // Only one of the two blocks runs per call, because the "1" block
                            // leaves the flag alone. Setting the field to "1" below comes after
                            // the check at the "1" block, so it does not trigger an add in this
                            // call. The next call reads the flag again from the map.
                            if (this.m_strAddDeleteFlag.equalsIgnoreCase("0")) {

                                this.m_strAddDeleteFlag = "1";
                                this.m_lorriRiaSplittablePanel_displayPanel = (LorriRiaSplittablePanel)eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("GraphicPanel");
                                ((LorriRiaSplittablePanel)this.m_lorriRiaSplittablePanel_displayPanel.getParent()).removeAll();

                                ArrayList arrlistSelected = (ArrayList)eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("SelectedNodes");
                                // remove(Object) uses equals and drops the first matching id only.
                                // An id that is not in the list leaves it unchanged.
                                arrlistSelected.remove(this.m_strTreeNodeID);

                                // When the last id is gone, all three entries are removed, so the
                                // next call takes the first-time branch. The parent was already
                                // cleared above, so the view stays empty until then.
                                if(arrlistSelected.isEmpty()) {

                                    eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.remove("SelectedNodes");
                                    eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.remove("GraphicPanel");
                                    eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.remove("graphic");

                                }  else {

                                    // With ids left, the view is rebuilt, and the same list and
                                    // the new panel and graphic are stored again.
                                    populateComponents(eSplittablePanel);
                                    eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("SelectedNodes",arrlistSelected);
                                    eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("GraphicPanel",this.m_lorriRiaSplittablePanel_displayPanel);
                                    eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.put("graphic",this.m_eccAgentDrawGraphic);
                                }
                                eSplittablePanel.updateUI();
                            }

                        }
                    }
                }
            }
        } catch (Exception exce) {

            // Failures are only printed, so the view can be left half built, for example with the
            // old parent cleared but nothing added.
            System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" +exce.getMessage());
        }

    }

    /**
     * This Method is used for making the GUI for Information of the Agents
     * Consists of Tool Bar buttons and Table created by Multi span table,
     * which Contains all the Agents information.
     *  @param eSplittablePanel is the Splittable Panel
     *  @return the given Splittable Panel
     */

    public LorriRiaSplittablePanel  populateComponents(LorriRiaSplittablePanel eSplittablePanel) {

        LorriRiaSplittablePanel eCurrentFocusedPanel = null;

        LorriRiaSplittablePanel eSplittablePanel_tmp = null;
        LorriRiaSplittablePanel eSplittablePanel_All = null;
        LorriRiaSplittablePanel eFindPanel = null;
        // The cast must succeed before the try block, because an exception here is not caught by
        // this method.
        EcsMainFrame eMainFrame = (EcsMainFrame) eSplittablePanel.getTopLevelAncestor();

        LorriRiaSplittablePanel eSplittablePanel_displayPanel = null;

        eCurrentFocusedPanel = eSplittablePanel.getCurrentFocusedPanel();

        try {
            m_commonClass.changeEraserIcon(eCurrentFocusedPanel, true);
            // The contents of this child of the focused panel are replaced below. It must be a
            // LorriRiaSplittablePanel, or the cast throws and nothing is installed.
            eSplittablePanel_tmp = (LorriRiaSplittablePanel)
                                   eCurrentFocusedPanel.
                                   getComponent(1, true);

            //Panel containing Tool Bar Panel . combobox panel and table Panel
            eSplittablePanel_All = new LorriRiaSplittablePanel();

            // Panel contains combo box and Find Button , And These buttons apply
            // filter to the Table data
            eFindPanel = m_commonClass.
                               createFindPanel(eSplittablePanel_All.
                                               vecComponents);

            LorriRiaSplittablePanel eSplittablePanel_tool = new LorriRiaSplittablePanel();
            // Panel which contains tool bar
            eSplittablePanel_tool.setLayout(new BorderLayout());

            eSplittablePanel_displayPanel = new LorriRiaSplittablePanel();
            eSplittablePanel_displayPanel.setLayout(new BorderLayout());

            // The graphic is built from the fields set by the setters and by
            // populatePropertiesInfo, so they must already hold the wanted values.
            m_eccAgentDrawGraphic = new EccAgentDrawGraphic(this.m_strFileName,
                                                          this.m_arrlistSelectedNodes,
                                                          this.m_strDisplayComponents,
                                                          this.m_hmapStructureData,
                                                          this.m_hmapComponentData,
                                                          this.m_strOperation);

            m_eccAgentDrawGraphic.setBackground(m_clrBackGround);

            eSplittablePanel_All.addComponetsToVector(eFindPanel);

            // JScrollPane for Cards Panel .
            LorriRiaSplittablePanel eCardsPanel = new LorriRiaSplittablePanel();
            // The same CardLayout field serves the card panel of every call, so the show call
            // below always targets the newest card panel.
            eCardsPanel.setLayout(m_cardlayout_DisplayViews);
            /** Panel contain table */
            LorriRiaSplittablePanel eTablePanel = new LorriRiaSplittablePanel();
            eTablePanel.setLayout(new GridBagLayout());
            LorriRiaSplittablePanel eSplittable_tablemodel = new LorriRiaSplittablePanel();
            eSplittable_tablemodel.setLayout(new GridBagLayout());
            eSplittable_tablemodel.setBackground(m_clrBackGround);
            // getAgentsTable also replaces m_lorririaMultiSpanCellTable with a new table.
            JScrollPane scp_agentTable = getAgentsTable();
            eSplittable_tablemodel.add(scp_agentTable,
                                       new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(0, 0, 0, 0), 0, 0));
            // Zero weights keep the table holder at its preferred size. The empty panel added
            // next, with weights 1.0, takes the leftover space below it.
            eTablePanel.add(eSplittable_tablemodel,
                                       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(5, 5, 5, 5), 0, 0));
            LorriRiaSplittablePanel eSplittablePane = new LorriRiaSplittablePanel();
            eSplittablePane.setBackground(m_clrBackGround);
            eTablePanel.add(eSplittablePane,
                                       new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(5, 5, 5, 5), 0, 0));
            eTablePanel.setBackground(m_clrBackGround);
            // Two cards are registered by name, but only "MapView" is shown here, so the table
            // stays hidden until something shows "TableView".
            eCardsPanel.add(eTablePanel,"TableView");
            LorriRiaSplittablePanel eProjectionPanel = new LorriRiaSplittablePanel();
            eProjectionPanel.setBackground(m_clrBackGround);
            eProjectionPanel.add(m_eccAgentDrawGraphic);
            eCardsPanel.add(eProjectionPanel,"MapView");
            m_cardlayout_DisplayViews.show(eCardsPanel,"MapView");


            // The scroll pane wraps the whole card panel, so both views scroll the same way when
            // they exceed the visible area.
            JScrollPane scrollpane_Projection = new JScrollPane(eCardsPanel);
            scrollpane_Projection.setVerticalScrollBarPolicy(
                                                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            scrollpane_Projection.setHorizontalScrollBarPolicy(
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            eSplittablePanel_All.addComponetsToVector(scrollpane_Projection);
            eSplittablePanel_displayPanel.add(eFindPanel, BorderLayout.NORTH);
            eSplittablePanel_displayPanel.add(scrollpane_Projection, BorderLayout.CENTER);
            eSplittablePanel_displayPanel.setSize(m_eccAgentDrawGraphic.size());
            eSplittablePanel_displayPanel.setBackground(m_clrBackGround);

            eSplittablePanel_All.setLayout(new BorderLayout());
            eSplittablePanel_All.add(eSplittablePanel_displayPanel,
                                     BorderLayout.CENTER);
            eSplittablePanel_All.setSize(eSplittablePanel_displayPanel.size());
            eSplittablePanel_All.add(eSplittablePanel_tool, BorderLayout.NORTH);
            // The outer panel is kept so populatePropertiesInfo can store it under "GraphicPanel"
            // and later clear its parent.
            this.m_lorriRiaSplittablePanel_displayPanel = eSplittablePanel_All;

            // Both branches perform the same steps, so the result does not depend on whether
            // hmTargetTables is empty. The old contents are removed, and the new panel is stacked
            // in a vertical BoxLayout.
            if(eSplittablePanel.getCurrentFocusedPanel().hmTargetTables.size()==0) {

                // displays filter panel and table

                eSplittablePanel_tmp.removeAll();
                eSplittablePanel_tmp.setLayout(new BoxLayout(eSplittablePanel_tmp,
                        BoxLayout.Y_AXIS));
                eSplittablePanel_tmp.add(eSplittablePanel_All);
            } else {

                eSplittablePanel_tmp.removeAll();
                eSplittablePanel_tmp.setLayout(new BoxLayout(eSplittablePanel_tmp,
                        BoxLayout.Y_AXIS));
                eSplittablePanel_tmp.add(eSplittablePanel_All);
            }

            eSplittablePanel_All.setBackground(m_clrBackGround);
            eSplittablePanel_tmp.setBackground(m_clrBackGround);
            // The main frame is given the refreshed container as its table panel and then
            // repainted.
            eMainFrame.setTablePanel(eSplittablePanel_tmp);
            eMainFrame.repaint();

        } catch (Exception exce) {

            // On failure only a message is printed. The fields may then still point at panels from
            // an earlier call.
            System.out.println("Error in populateComponents : " +exce.getMessage());
        }

        // The argument is returned unchanged. The built panel is reached through
        // m_lorriRiaSplittablePanel_displayPanel instead.
        return eSplittablePanel;
    }

    /**
     * This Method is used for showing the Agent Information into table
     * @return A JScrollpane contain the host and it agents information
     */
    private JScrollPane getAgentsTable() {

        Vector vecColumnNames = new Vector();
        Vector vecRowData = new Vector();
        JScrollPane Scrollpane_AgentsInfo = null;
        // This relative path names the same file that updateEccAgentsTableData rewrites, so its
        // edits appear the next time this table is built.
        String strFilePath = "xmlfiles/EccAdmin/agents/EccAgentsTableData.xml";
        // ParseTable
        ParseTable eParseTable_obj = new ParseTable();
        Node document = eParseTable_obj.parseXml(strFilePath);
        String strTableId_temp = "agentTable";
        // A non-null result holds the column names at index 0 and the rows at index 1. On null,
        // both vectors stay empty and the table has no columns or rows.
        Vector vecReturnTableData = eParseTable_obj.parseTargetXML(document, strTableId_temp);

        if (vecReturnTableData != null) {
                      vecColumnNames = (Vector) vecReturnTableData.elementAt(0);
                      vecRowData = (Vector) vecReturnTableData.elementAt(1);
         }

         Scrollpane_AgentsInfo = new JScrollPane();

         // Sizing and filtering depend on the selected ids. "1_1", "2_1", or both "HD_1" and
         // "HD_2", show every row, up to 200 pixels high. The preferred height is 38 plus 18 per
         // row, so 5 rows give 38+90=128. If none of the checked ids is present, rows are not
         // filtered and no sizes are set.
         if(m_arrlistSelectedNodes.contains("1_1") || m_arrlistSelectedNodes.contains("2_1") || 
					(m_arrlistSelectedNodes.contains("HD_1") && m_arrlistSelectedNodes.contains("HD_2")))  {
         	
			Scrollpane_AgentsInfo.setMaximumSize(new Dimension(800,200));
			Scrollpane_AgentsInfo.setMinimumSize(new Dimension(300,200));
			Scrollpane_AgentsInfo.setPreferredSize(new Dimension(700,38+(18*vecRowData.size())));
         }
         else if(m_arrlistSelectedNodes.contains("HD_1"))  {
		Vector Ids = new Vector();
		int iCount = 0;
		for(int i=0;i<vecRowData.size();i++){
			Vector vec = (Vector)vecRowData.get(i);
			if(((LorririaTableUserObject)vec.get(0)).getDisplayString().equalsIgnoreCase("Oracle DB Server")){
				Ids.add(vec);
				iCount = iCount +1;
			}
		}
		vecRowData = Ids;
			Scrollpane_AgentsInfo.setMaximumSize(new Dimension(800,100));
			Scrollpane_AgentsInfo.setMinimumSize(new Dimension(300,100));
			Scrollpane_AgentsInfo.setPreferredSize(new Dimension(700,38+(18*iCount)));
         }
         else if(m_arrlistSelectedNodes.contains("HD_2"))  {
		Vector Ids = new Vector();
		int iCount = 0;
		for(int i=0;i<vecRowData.size();i++){
			Vector vec = (Vector)vecRowData.get(i);
			if(((LorririaTableUserObject)vec.get(0)).getDisplayString().equalsIgnoreCase("SEAWIN-33")){
				Ids.add(vec);
				iCount = iCount +1;
			}
		}
		vecRowData = Ids;
			Scrollpane_AgentsInfo.setMaximumSize(new Dimension(800,100));
			Scrollpane_AgentsInfo.setMinimumSize(new Dimension(300,100));
			Scrollpane_AgentsInfo.setPreferredSize(new Dimension(700,38+(18*iCount)));
         }
        final Vector vectrRowData_temp = vecRowData;
        final Vector vectrColumnNames_temp = vecColumnNames;
        LorririaAttributiveCellTableModel attributiveCellTableModel = new LorririaAttributiveCellTableModel(vectrRowData_temp,vectrColumnNames_temp);
        // The field is replaced on every call, and the renderers, header and listener below are
        // set up on this new table.
        m_lorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(attributiveCellTableModel);
        

        // The listener reads the field m_lorririaMultiSpanCellTable at click time. If getAgentsTable
        // runs again, an older table's listener reads the newer table.
        m_lorririaMultiSpanCellTable.addMouseListener(new MouseAdapter() {
             // Only a right click with a row selected does anything. The popup id is read from
             // column 2 of the selected row, so every cell must be a LorririaTableUserObject or
             // the cast throws.
             public void mouseClicked(MouseEvent e) {
                 // A selected row is required because the cell lookups below use getSelectedRow.
                 if(e.getButton()==MouseEvent.BUTTON3 && m_lorririaMultiSpanCellTable.getSelectedRowCount()>0) {

                    LorririaTableUserObject selecteditem = (LorririaTableUserObject)m_lorririaMultiSpanCellTable.getValueAt(m_lorririaMultiSpanCellTable.getSelectedRow(),m_lorririaMultiSpanCellTable.getSelectedColumn());
                    String strPopUpId = ((LorririaTableUserObject)m_lorririaMultiSpanCellTable.getValueAt(m_lorririaMultiSpanCellTable.getSelectedRow(),2)).getPopupId();
			System.out.println("PopUp ID= " +strPopUpId);
                    ActionButtonPopupActionListener actionButtonPopupActionListener = new ActionButtonPopupActionListener(strPopUpId);
                    if(strPopUpId != null) {
                        m_jpopupMenuToShow = actionButtonPopupActionListener.createPopUp(strPopUpId);
                        // The clicked cell object is stored as the rightPane's "selectednode"
                        // client property for the popup's actions to use.
                        EcsMainFrame.getMainFrame().rightPane.putClientProperty("selectednode",selecteditem);
                    }

                    String strColumnName = "";
                     // Without a popup id, nothing is shown or counted. Otherwise the table's host
                     // is recorded in EccAgents, and its agents are counted.
                     if(strPopUpId != null) {
                        String strTableTitlename = ((LorririaTableUserObject)m_lorririaMultiSpanCellTable.getValueAt(m_lorririaMultiSpanCellTable.getSelectedRow(),0)).getDisplayString();
                        EccAgents.setAgentsTableHost(strTableTitlename);
                        EccAgents.setAgentsViewTableClicked(true);

                        int iAgentCount = 0;
                        int iInActiveAgents = 0;
                        int iActiveAgents = 0;
                        // Counting works like this. Rows whose column 0 equals the host are
                        // counted, except those whose column 2 is "Master Agent" or "Store".
                        // Column 4 then sorts each counted row as "Active", "InActive" or neither.
                        // For example, 3 agents all "InActive" give iAgentCount=3 and
                        // iInActiveAgents=3.
                        for(int i=0; i<m_lorririaMultiSpanCellTable.getRowCount(); i++) {
                            if(((LorririaTableUserObject)m_lorririaMultiSpanCellTable.getValueAt(i,0)).getDisplayString().equalsIgnoreCase(strTableTitlename))
                            {
								strColumnName = ((LorririaTableUserObject)m_lorririaMultiSpanCellTable.getValueAt(i,2)).getDisplayString();
								if(!strColumnName.equalsIgnoreCase("Master Agent") && !strColumnName.equalsIgnoreCase("Store"))
								{
	                                iAgentCount++;
	                            	String strStatus = ((LorririaTableUserObject)m_lorririaMultiSpanCellTable.getValueAt(i,4)).getDisplayString();
	                                if(strStatus.equalsIgnoreCase("Active")) {
	                                    iActiveAgents++;
	                                }
	                                else if (strStatus.equalsIgnoreCase("InActive")) {
	                                    iInActiveAgents++;
	                                }
								}
                            }
                        }
                        EccAgents.setAgentsTableView(m_lorririaMultiSpanCellTable);
                        // The menu is shown first, and its items are disabled afterwards.
                        m_jpopupMenuToShow.show(m_lorririaMultiSpanCellTable, e.getX(),e.getY());
                        m_jpopupMenuToShow.setName("POPUP Menu");

                        // With no counted agents, both counts equal zero, so both menu items below
                        // are disabled. Subelement 15 must be a JMenu with items at indexes 2 and
                        // 3. Otherwise an exception leaves this listener uncaught.
                        if(iAgentCount == iInActiveAgents) {
                            JMenu selectedMenu = (JMenu)m_jpopupMenuToShow.getSubElements()[15];
                            JMenuItem activateAllAgents = ((JMenuItem)selectedMenu.getMenuComponent(3));
                            activateAllAgents.setEnabled(false);
                        }

                        if(iAgentCount == iActiveAgents) {
                            JMenu selectedMenu = (JMenu)(m_jpopupMenuToShow.getSubElements())[15];
                            JMenuItem disableAllAgents = (JMenuItem)selectedMenu.getMenuComponent(2);
                            disableAllAgents.setEnabled(false);
                        }
                    }
                }
            }
        });

        m_lorririaMultiSpanCellTable.setBackground(Color.white);

        // Each column gets its own AgentsViewTableCellRenderer instance.
        for (int iInd = 0; iInd < vecColumnNames.size(); iInd++) {

            m_lorririaMultiSpanCellTable.getColumnModel().getColumn(iInd).setCellRenderer(new AgentsViewTableCellRenderer());

        }

        m_lorririaMultiSpanCellTable.revalidate();
        // Single selection makes getSelectedRow identify the one row the popup acts on.
        m_lorririaMultiSpanCellTable.setSelectionMode(ListSelectionModel.
                                                SINGLE_SELECTION);


        JTableHeader cellTableHeader = m_lorririaMultiSpanCellTable.getTableHeader();
        MultiLineHeaderRenderer multiLineHeaderRenderer = new MultiLineHeaderRenderer();
        // One MultiLineHeaderRenderer instance is shared by every column header.
        Enumeration enumeration = m_lorririaMultiSpanCellTable.getColumnModel().
                                  getColumns();

        while (enumeration.hasMoreElements()) {
            ((TableColumn) enumeration.nextElement()).setHeaderRenderer(
                    multiLineHeaderRenderer);
        }

        cellTableHeader.setForeground(Color.white);
        cellTableHeader.setResizingAllowed(true);
        cellTableHeader.setUI(new TableHeaderUIImpl());
        cellTableHeader.setReorderingAllowed(true);
        cellTableHeader.setBackground(new Color(107, 97, 148));
        cellTableHeader.setAutoscrolls(true);
        m_lorririaMultiSpanCellTable.setShowHorizontalLines(false);
        m_lorririaMultiSpanCellTable.setShowVerticalLines(false);

        // Widths are computed first, and auto-resize is then turned off so the table keeps them
        // and scrolls horizontally instead of squeezing columns.
        m_commonClass.calcColumnWidths(m_lorririaMultiSpanCellTable);
        m_lorririaMultiSpanCellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        Scrollpane_AgentsInfo.add(m_lorririaMultiSpanCellTable);
        // setViewportView is what places the table inside the scroll pane's viewport so it
        // scrolls.
        Scrollpane_AgentsInfo.setViewportView(m_lorririaMultiSpanCellTable);


        return Scrollpane_AgentsInfo;

    }

    /**
     * Prints the message only when m_isDebug is true.
     */
    private static void m_s_f_isDebug(String str) {

        if (m_isDebug) {

            System.out.println(str);
        }
    }

    /**
     * Finds, under each "ecctargets" element, a child whose name attribute is "Agents data"
     * (trimmed, any case). Within it, it finds the first child with l_strType "data" and a
     * parentid equal to strParentId. It rewrites the value attributes of that element's field
     * children, writes the whole list back to the file, and returns. Only the first match is
     * updated.
     */
    private void updateEccAgentsTableData(String strParentId){

		HashMap l_hmDatas = new HashMap();

		// Of these entries, only "Status" is read below.
		l_hmDatas.put("Task","selected");
		l_hmDatas.put("Opration","Agent Management");
		l_hmDatas.put("Start Date","host");
		l_hmDatas.put("End Date","Succeeded");
		l_hmDatas.put("Reason","Agent Management");

		// A zero m_iNewId writes the status "InActive", and any other value writes the combined
		// status string.
		if(m_iNewId == 0) {
			l_hmDatas.put("Status","InActive");
		} else  {
			l_hmDatas.put("Status","Not Visible,Meta Member");
		}

		// The counter grows on every call, whether or not a match is found or the parse succeeds.
		m_iCounter++;

		try{

			// A new factory and builder are created on each call and kept in fields.
			m_documentBuilderFactory = DocumentBuilderFactory.newInstance();
			m_documentBuilderFactory.setIgnoringComments(true);
			m_documentBuilderFactory.setCoalescing(true);
			m_documentBuilderFactory.setIgnoringElementContentWhitespace(true);
			m_documentBuilderFactory.setValidating(false);
			// External entities are not resolved
			m_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			m_documentBuilder = m_documentBuilderFactory.newDocumentBuilder();
			File xmlFile = new File("xmlfiles/EccAdmin/agents/EccAgentsTableData.xml");
			m_document = m_documentBuilder.parse(xmlFile);

			// Get all the "ecctargets" nodes from the XML file
			m_nodeList = m_document.getElementsByTagName("ecctargets");
			NodeList l_nodeList = null;
			Node nodetemp1 = null;
			NamedNodeMap l_nameNodeMap = null;
			for (int intCnt = 0; intCnt < m_nodeList.getLength(); intCnt++) {
				nodetemp1 = m_nodeList.item(intCnt);
				if (nodetemp1.hasChildNodes()) {
					l_nodeList = nodetemp1.getChildNodes();
					for(int i=0;i<l_nodeList.getLength();i++) {
						Node nodeChild = l_nodeList.item(i);

						// Get the attributes for the particular node
						l_nameNodeMap = nodeChild.getAttributes();
						// here get the attributes...
						if(l_nameNodeMap != null) {
							if(l_nameNodeMap.getNamedItem("name") != null && l_nameNodeMap.getNamedItem("name").getNodeValue() != null && 
								l_nameNodeMap.getNamedItem("name").getNodeValue().trim().equalsIgnoreCase("Agents data")) {
								NodeList l_dataNodeList = nodeChild.getChildNodes();
								for(int y=0;y<l_dataNodeList.getLength();y++) {
									Node nodeData = l_dataNodeList.item(y);
									// The attributes are read from a deep copy, but the values
									// written later come from nodeData's own children, so the
									// edits land in the parsed document.
									l_nameNodeMap = nodeData.cloneNode(true).getAttributes();
									String strTempType = "";
									if(l_nameNodeMap != null && l_nameNodeMap.getNamedItem("l_strType") != null){

										strTempType = l_nameNodeMap.getNamedItem("l_strType").getNodeValue();
									}

									// A data element without a parentid attribute throws here. The
									// empty catch then ends the call with nothing written.
									if(l_nameNodeMap != null && strTempType != null && strTempType.equalsIgnoreCase("data") && 
										l_nameNodeMap.getNamedItem("parentid").getNodeValue().trim().equalsIgnoreCase(strParentId)) {
										l_nameNodeMap = nodeData.getAttributes();
										NodeList l_fieldNodeList = nodeData.getChildNodes();
										for(int z=0;z<l_fieldNodeList.getLength();z++) {
											// Get the attributes for the particular node
											l_nameNodeMap = l_fieldNodeList.item(z).getAttributes();
											String strTempName = "";
											if(l_nameNodeMap != null){
												if(l_nameNodeMap.getNamedItem("name") != null && l_nameNodeMap.getNamedItem("name").getNodeValue() != null) {
													strTempName = l_nameNodeMap.getNamedItem("name").getNodeValue();
												}
												// The tests are substring, case-sensitive and
												// ordered. A field name containing "id" copies its
												// own id attribute into value, and "name" is checked
												// only otherwise. For example, at 9:05:07 with
												// m_strNewNodeName "hostA", a field "agentname" gets
												// "install on hostA( 9:5:7 )", with no zero padding.
												if(strTempName.indexOf("id") != -1) {
													l_nameNodeMap.getNamedItem("value").setNodeValue(l_nameNodeMap.getNamedItem("id").getNodeValue());
												} else if(strTempName.indexOf("name") != -1){
													Date date = new Date();
													l_nameNodeMap.getNamedItem("value").setNodeValue("install on "+m_strNewNodeName+"( "+date.getHours()+":"+date.getMinutes()+":"+date.getSeconds()+" )");
												}

												// This test is separate from the two above, so a
												// name containing both "id" and "Status" ends with
												// the status value.
												if(strTempName.indexOf("Status") != -1) {
													l_nameNodeMap.getNamedItem("value").setNodeValue((String)l_hmDatas.get("Status"));
												}
											}
										}

										// The new node id and name are cleared after one use, so a
										// later call writes an empty name unless they are set
										// again.
										m_strNewNodeId = "";
										m_strNewNodeName = "";
										// The file is written only when a matching data element is
										// found, and the return stops the search after that first
										// match.
										m_commonClass.updateXML(m_nodeList,"xmlfiles/EccAdmin/agents/EccAgentsTableData.xml");
										return;
									}
								}
							}
						}
					}
				}
			}

		} catch (Exception exce) { }
	}
}

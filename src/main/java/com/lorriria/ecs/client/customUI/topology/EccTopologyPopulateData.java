package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.JScrollPane;

/**
 * Populates the Topology view of the focused panel with an EccTopologyDrawGraphic for the ticked
 * tree nodes. The focused panel keeps the ticked ids under "SelectedNodes", the view under
 * "GraphicPanel" and the graphic under "graphic" in its hmTargetTables.
 */
public class EccTopologyPopulateData {

    /** CommonClass reference used for accessing a more methods */
    CommonClass m_commonClass = new CommonClass();
    /** The String contain the file name */
    private String m_strFileName = "";
    /** Used to specify which components' data should display */
    private String m_strDisplayComponents = "";
    /** ArrayList holding the selected node ids, and the ids they pull in */
    private ArrayList m_arrlistSelectedNodes = new ArrayList();
    /** The topology graphic */
    EccTopologyDrawGraphic m_eccTopologyDrawGraphic;
    /** The panel holding the graphic */
    LorriRiaSplittablePanel m_lorriRiaSplittablePanel_displayPanel;
    private HashMap m_hmapStructureData = new HashMap();
    private HashMap m_hmapComponentData = new HashMap();
    private String m_strOperation = "";
    private String m_strTreeNodeID = "";
    private String m_strAddDeleteFlag = "0";

    public EccTopologyPopulateData() {
    }

    public void setXmlFile(String strFileName) {
        this.m_strFileName = strFileName;
    }

    public void setDisplayComponents(String strDisplayWhichComponents) {
        this.m_strDisplayComponents = strDisplayWhichComponents;
    }

    public void setSelectedArrayList(ArrayList arrlistSelectedNodes) {
        this.m_arrlistSelectedNodes = arrlistSelectedNodes;
    }

    /**
     * @param eSplittablePanel the right pane
     * @param hmapSelectedNodeNames "objectid" and "addDeleteflag" ("1" add, "0" remove) of the node
     * @param hmapStructureData the saved structure of a view ("SAVE")
     * @param hmapComponentsData the saved components of a view ("SAVE")
     * @param strOperation "LOAD" to read the xml file, "SAVE" to show the saved data
     */
    public void populatePropertiesInfo(LorriRiaSplittablePanel eSplittablePanel, HashMap hmapSelectedNodeNames,
                                       HashMap hmapStructureData, HashMap hmapComponentsData, String strOperation) {
        this.m_hmapStructureData = hmapStructureData;
        this.m_hmapComponentData = hmapComponentsData;
        this.m_strOperation = strOperation;
        this.m_strTreeNodeID = (String) hmapSelectedNodeNames.get("objectid");
        this.m_strAddDeleteFlag = (String) hmapSelectedNodeNames.get("addDeleteflag");

        try {
            String strLabel = CommonClass.getTextForFocusedToolbarLabel(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel());
            if (!strLabel.equalsIgnoreCase("Topology"))
                return;

            HashMap hmTargetTables = eSplittablePanel.getCurrentFocusedPanel().hmTargetTables;
            if (!hmTargetTables.containsKey("SelectedNodes")) {
                if (!this.m_strAddDeleteFlag.equalsIgnoreCase("1"))
                    return;
                populateComponents(eSplittablePanel);
                ArrayList arrlist = new ArrayList();
                arrlist.add(this.m_strTreeNodeID);
                hmTargetTables.put("SelectedNodes", arrlist);
                hmTargetTables.put("GraphicPanel", this.m_lorriRiaSplittablePanel_displayPanel);
                hmTargetTables.put("graphic", this.m_eccTopologyDrawGraphic);
            } else {
                ArrayList arrlistSelected = (ArrayList) hmTargetTables.get("SelectedNodes");
                LorriRiaSplittablePanel oldPanel = (LorriRiaSplittablePanel) hmTargetTables.get("GraphicPanel");
                ((LorriRiaSplittablePanel) oldPanel.getParent()).removeAll();
                if (this.m_strAddDeleteFlag.equalsIgnoreCase("1"))
                    arrlistSelected.add(this.m_strTreeNodeID);
                else
                    arrlistSelected.remove(this.m_strTreeNodeID);

                if (arrlistSelected.isEmpty()) {
                    hmTargetTables.remove("SelectedNodes");
                    hmTargetTables.remove("GraphicPanel");
                    hmTargetTables.remove("graphic");
                } else {
                    populateComponents(eSplittablePanel);
                    hmTargetTables.put("SelectedNodes", arrlistSelected);
                    hmTargetTables.put("GraphicPanel", this.m_lorriRiaSplittablePanel_displayPanel);
                    hmTargetTables.put("graphic", this.m_eccTopologyDrawGraphic);
                }
            }
            eSplittablePanel.updateUI();
        } catch (Exception exce) {
            System.out.println("Error in class EccTopologyPopulateData:Method : populatePropertiesInfo :" + exce);
        }
    }

    /**
     * Builds the graphic from the file, the selected nodes and the display components, and puts
     * it in place of the view of the focused panel.
     * @return the given panel
     */
    public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel eSplittablePanel) {
        LorriRiaSplittablePanel eCurrentFocusedPanel = eSplittablePanel.getCurrentFocusedPanel();
        CommonClass.changeEraserIcon(eCurrentFocusedPanel, true);
        LorriRiaSplittablePanel eSplittablePanel_tmp = (LorriRiaSplittablePanel) eCurrentFocusedPanel.getComponent(1, true);

        m_eccTopologyDrawGraphic = new EccTopologyDrawGraphic(this.m_strFileName, this.m_arrlistSelectedNodes,
                this.m_strDisplayComponents, this.m_hmapStructureData, this.m_hmapComponentData, this.m_strOperation);
        Color clrBackGround = CommonClass.getBackgroundColor();

        LorriRiaSplittablePanel eSplittablePanel_All = new LorriRiaSplittablePanel();
        eSplittablePanel_All.setLayout(new BorderLayout());
        eSplittablePanel_All.setBackground(clrBackGround);
        JScrollPane scrollpane = new JScrollPane(m_eccTopologyDrawGraphic);
        eSplittablePanel_All.addComponetsToVector(scrollpane);
        // The graphic sits seven containers below the panel's scroll pane, where the Properties
        // item of its popup (DynamicSplitActionListener) looks for it.
        LorriRiaSplittablePanel eSplittablePanel_displayPanel = new LorriRiaSplittablePanel();
        eSplittablePanel_displayPanel.setLayout(new BorderLayout());
        eSplittablePanel_displayPanel.add(scrollpane, BorderLayout.CENTER);
        eSplittablePanel_All.add(eSplittablePanel_displayPanel, BorderLayout.CENTER);
        this.m_lorriRiaSplittablePanel_displayPanel = eSplittablePanel_All;

        eSplittablePanel_tmp.removeAll();
        eSplittablePanel_tmp.setLayout(new BoxLayout(eSplittablePanel_tmp, BoxLayout.Y_AXIS));
        eSplittablePanel_tmp.add(eSplittablePanel_All);
        return eSplittablePanel;
    }
}

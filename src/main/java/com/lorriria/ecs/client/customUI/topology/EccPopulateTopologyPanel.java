/*
 * Builds the selection and display settings for the topology view from a table row and the focused
 * panel's current selection, then loads the view through a shared populate-data object.
 * populateTopologyData adds or removes the row's object id in a copy of the selected nodes, then
 * adds group ids implied by selected descendant ids. It looks up the display names each selected
 * id maps to in the topology display XML and joins the unique names with "|". The selection, the
 * object XML path and that string go to m_eccTopologyPopulateData, whose populatePropertiesInfo is
 * then called in LOAD mode.
 */
package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.relationship.EccRelationInfoParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

public class EccPopulateTopologyPanel 
{

	/**
	 * The same instance serves every call, so each populateTopologyData run overwrites the
	 * selection, XML path and display string set by the one before.
	 */
	EccTopologyPopulateData m_eccTopologyPopulateData = new EccTopologyPopulateData();
	EccRelationInfoParser m_eccRelationInfoParser = new  EccRelationInfoParser();
	/**
	 * Holds the display map from the latest parse: object id to a map whose "display" entry is a
	 * pipe-separated list of names.
	 */
	HashMap m_hmapSelectDisplay = new HashMap();
	
	/**
	 * p_hashmapRowData must hold a non-null "addDeleteflag": "1" (any case) adds the row's
	 * objectid to the selection, and any other value removes it.
	 */
	public void populateTopologyData(LorriRiaSplittablePanel p_ewSplittablePanel, HashMap p_hashmapRowData)
	{
		ArrayList arrlistSelTypehier = new ArrayList();
		// This add only survives when the panel has no SelectedNodes; otherwise the list is
		// replaced below and the id is handled there again.
		if(p_hashmapRowData.get("addDeleteflag").toString().equalsIgnoreCase("1"))
		arrlistSelTypehier.add(p_hashmapRowData.get("objectid").toString());
		
		if(p_ewSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("SelectedNodes") != null)
        {   
         // Cloned so that adding or removing ids here leaves the panel's stored SelectedNodes list
         // unchanged; remove drops only the first matching entry.
         arrlistSelTypehier = (ArrayList)((ArrayList)p_ewSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("SelectedNodes")).clone();
         if(p_hashmapRowData.get("addDeleteflag").toString().equalsIgnoreCase("1"))
       	    arrlistSelTypehier.add(p_hashmapRowData.get("objectid").toString());
         else
       	    arrlistSelTypehier.remove(p_hashmapRowData.get("objectid").toString());
        }
		// Each block adds a group id when any listed descendant is selected; for example,
		// [CLRA_01_1_2] becomes [CLRA_01_1_2, CLRA_01]. A group id already present is added again,
		// and the dedup below absorbs the repeat.
		if ( arrlistSelTypehier.contains("CLRA_01_1")||arrlistSelTypehier.contains("CLRA_01_1_2")||arrlistSelTypehier.contains("CLRA_01_1_2_1"))
			arrlistSelTypehier.add("CLRA_01");
		
		if(arrlistSelTypehier.contains("CLRN_01_1")||arrlistSelTypehier.contains("CLRN_01_1_1")||
		   arrlistSelTypehier.contains("CLRN_01_1_1_1")||
		   arrlistSelTypehier.contains("CLRN_01_1_1_1_2")||arrlistSelTypehier.contains("CLRN_01_1_1_1_3")||
		   arrlistSelTypehier.contains("CLRN_01_1_1_2")||arrlistSelTypehier.contains("CLRN_01_1_1_2_1")||
		   arrlistSelTypehier.contains("CLRN_01_1_1_2_2") || arrlistSelTypehier.contains("CLRN_01_1_1_2_3"))
			arrlistSelTypehier.add("CLRN_01");
		
		if ( arrlistSelTypehier.contains("HDS_01_1") || arrlistSelTypehier.contains("HDS_01_1_1")||
			 arrlistSelTypehier.contains("HDS_01_1_1_1") || arrlistSelTypehier.contains("HDS_01_1_1_2"))
			arrlistSelTypehier.add("HDS_01");
		
		if ( arrlistSelTypehier.contains("HPSWA_01_1")||arrlistSelTypehier.contains("HPSWA_01_1_1")||
			 arrlistSelTypehier.contains("HPSWA_01_1_1_1")||arrlistSelTypehier.contains("HPSWA_01_1_1_1_1") || 
			 arrlistSelTypehier.contains("HPSWA_01_1_1_1_2"))
			arrlistSelTypehier.add("HPSWA_01");
		
		if ( arrlistSelTypehier.contains("NWA_01_1")||arrlistSelTypehier.contains("NWA_01_1_2")||
			 arrlistSelTypehier.contains("NWA_01_1_2_1"))
			arrlistSelTypehier.add("NWA_01");
		
		if ( arrlistSelTypehier.contains("SA_01_1"))
		arrlistSelTypehier.add("SA_01");
		
		
		m_eccTopologyPopulateData.setSelectedArrayList(arrlistSelTypehier);
		m_eccTopologyPopulateData.setXmlFile("xmlfiles/topology/EccTopology_Object.xml");
		
		try 
    	{
			// Any exception while parsing or reading display data is caught and ignored, so
			// setDisplayComponents is skipped and the load at the end still runs.
			m_eccRelationInfoParser.parse("xmlfiles/topology/EccTopology_Display.xml");
			m_hmapSelectDisplay = m_eccRelationInfoParser.getDisplayData();
			String dispeNames = "";
    		ArrayList arrListTemp = new ArrayList();
    		for (int displaySize=0; displaySize<arrlistSelTypehier.size(); displaySize++)
    		{
    			String objString = arrlistSelTypehier.get(displaySize).toString();
                    
                // Ids with no entry in the display map contribute no names.
                if (!m_hmapSelectDisplay.containsKey(objString))
                    continue;
                StringTokenizer strTokenizer = new StringTokenizer(((HashMap)m_hmapSelectDisplay.get(objString)).get("display").toString(),"|");
                while(strTokenizer.hasMoreTokens())
                {
                	String disObjName=strTokenizer.nextToken().toString();
                	// Keeps first-seen order and drops repeats: ids mapped to "X|Y" and "Y|Z" give
                	// [X, Y, Z].
                	if (arrListTemp.contains(disObjName))
                		continue;
                	arrListTemp.add(disObjName);
                }
    		}
    		// Joins with "|", giving "X|Y|Z" for that example, or leaves the empty string when no
    		// selected id had display names.
    		for (int j=0; j<arrListTemp.size(); j++)
    		{
    			if (j == 0)
    				dispeNames = arrListTemp.get(j).toString();
    			else 
    				dispeNames = new StringBuffer().append(dispeNames).append("|").append(arrListTemp.get(j).toString()).toString();
    		}
    		m_eccTopologyPopulateData.setDisplayComponents(dispeNames);
		}
		catch (Exception exe) 
		{
		}	
		// Fresh empty maps are passed on every call.
		m_eccTopologyPopulateData.populatePropertiesInfo(p_ewSplittablePanel, p_hashmapRowData, new HashMap(), new HashMap(), "LOAD");
	}
}

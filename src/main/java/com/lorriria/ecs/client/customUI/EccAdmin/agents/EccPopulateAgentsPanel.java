/*
 * Builds the selected-object list and the display-component string for the agents panel, then
 * passes both to EccAgentPopulateData to load the properties view. populateAgentData applies the
 * added or removed object id to the panel's current selection. It maps each selected id through
 * the display data parsed from the agent display XML, and joins the distinct display names with
 * bars. The parser, the data holder and the display map are fields reused on every call.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.relationship.EccRelationInfoParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class EccPopulateAgentsPanel {
	
	EccAgentPopulateData m_eccAgentPopulateData = new EccAgentPopulateData();
	EccRelationInfoParser m_eccRelationInfoParser = new EccRelationInfoParser();
	HashMap		m_hmapSelectDisplay = new HashMap();
	public EccPopulateAgentsPanel() {
			}
    /**
     * hmapData must hold addDeleteflag and objectid. A flag of 1 adds the id, and any other value
     * removes it.
     */
    public void populateAgentData(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap hmapData) {
    	ArrayList 	arlstSelected = new ArrayList();
    	String strXmlObjectFile ="" ;
    	if(hmapData.get("addDeleteflag").toString().equalsIgnoreCase("1")) {
	    	arlstSelected.add(hmapData.get("objectid").toString());
    	}
    	
    	// When SelectedNodes exists, a clone of it replaces the list started above, so the id is
    	// applied once to the copy and the panel's own list is left unchanged.
    	if(lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("SelectedNodes") != null) {
			arlstSelected = (ArrayList)((ArrayList)lorririaSplittablePanel.getCurrentFocusedPanel().hmTargetTables.get("SelectedNodes")).clone();
			if(hmapData.get("addDeleteflag").toString().equalsIgnoreCase("1")) {
			    arlstSelected.add(hmapData.get("objectid").toString());
			} else {
				// ArrayList.remove drops only the first matching entry.
				arlstSelected.remove(hmapData.get("objectid").toString());
			}
		}
		m_eccAgentPopulateData.setSelectedArrayList(arlstSelected);
		
		strXmlObjectFile = "xmlfiles/EccAdmin/agents/EccAgent_Object.xml";
		m_eccAgentPopulateData.setXmlFile(strXmlObjectFile);
		try {
			m_eccRelationInfoParser.parse("xmlfiles/EccAdmin/agents/EccAgent_Display.xml");
			m_hmapSelectDisplay = m_eccRelationInfoParser.getDisplayData();
			StringTokenizer   strTokenizer = null;
			StringTokenizer   strTokens = null;
			String strDisplay = "";
			String strDisplayValue = "";
			ArrayList arlstTemp = new ArrayList();
			for(Iterator itr = arlstSelected.iterator(); itr.hasNext();) {
				 strDisplayValue = itr.next().toString();
				 if(m_hmapSelectDisplay.containsKey(strDisplayValue)) {
					// Splits each selected id's display entry on bars; ids missing from the
					// display data are skipped.
					strTokenizer = new StringTokenizer(((HashMap)m_hmapSelectDisplay.get(strDisplayValue)).get("display").toString(),"|");					
					while(strTokenizer.hasMoreTokens()) {
						// Each piece is already free of bars, so this second tokenizer returns it
						// whole. A name is added only once, so first-seen order is kept.
						strTokens = new StringTokenizer(strTokenizer.nextToken().toString(),"|");
						strDisplay = strTokens.nextToken().toString();
						if(!arlstTemp.contains(strDisplay)) arlstTemp.add(strDisplay);
					}
				}
			}
			strDisplay = "";
			// Joins the names with bars, so A, B, C gives A|B|C; an empty list leaves the empty
			// string.
			for(int i=0; i<arlstTemp.size(); i++) {
				if(i == 0) strDisplay = arlstTemp.get(i).toString();
				else strDisplay = strDisplay + "|" + arlstTemp.get(i).toString();
			}
			m_eccAgentPopulateData.setDisplayComponents(strDisplay);			
		}catch(Exception e) {
			
		}
    	// Runs even when parsing failed, because the catch above is empty; in that case no new
    	// display components were set on this call.
    	m_eccAgentPopulateData.populatePropertiesInfo(lorririaSplittablePanel,hmapData,new HashMap(), new HashMap(),"LOAD");
      
    }
}

/*
 * Builds the list of display components for a selected path-details object and passes it, with
 * fixed XML file paths, to EccPathDetailsPopulateData, which fills the property table.
 * populatePathDetailsData reads the selection map, parses the display XML through
 * EccRelationInfoParser, merges the display tokens and then calls populatePropertiesInfo in "LOAD"
 * mode, even when parsing fails.
 */
package com.lorriria.ecs.client.customUI.storage.pathdetails;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.relationship.EccRelationInfoParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class EccPopulatePathDetailsPanel {
		EccPathDetailsPopulateData 			m_eccPathDetailsPopulateData= new EccPathDetailsPopulateData();
		EccRelationInfoParser	 			m_eccRelationInfoParser		= new EccRelationInfoParser();
		HashMap								m_hmapselectDisplay			= new HashMap();

	public void populatePathDetailsData(LorriRiaSplittablePanel pnlPropTable, HashMap hmapSelectedNo) {
		
		ArrayList arrlistSelectedIds = new ArrayList();
		
		// The objectid is selected only when addDeleteflag is "1", ignoring case. Otherwise the
		// list stays empty and an empty display string is set. addDeleteflag must be present or
		// toString throws before anything is populated.
		if(hmapSelectedNo.get("addDeleteflag").toString().equalsIgnoreCase("1")){
			arrlistSelectedIds.add(hmapSelectedNo.get("objectid").toString());
		}//deleteflag
		
		m_eccPathDetailsPopulateData.setSelectedArrayList(arrlistSelectedIds);

		//Setting input parameters for populating the property values
		m_eccPathDetailsPopulateData.setXmlFile("xmlfiles/storage/pathdetails/EccPathDetails_Object.xml");
		try
		{
			m_eccRelationInfoParser.parse("xmlfiles/storage/pathdetails/EccPathDetails_Display.xml");
			m_hmapselectDisplay= m_eccRelationInfoParser.getDisplayData();
			//Collecting the display components of the selected objects without duplicates
			String strComponentTemp= "";
			ArrayList arDisplayConvert = new ArrayList();
			// Each display entry is split on "|" and its tokens are kept in first-seen order
			// without repeats; for example, "a|b" and "b|c" give a, b, c.
			for(Iterator iterPrimary= arrlistSelectedIds.iterator();iterPrimary.hasNext();)
			{
				String strPrimarySelected= iterPrimary.next().toString();
				if(m_hmapselectDisplay.containsKey(strPrimarySelected))
				{
					StringTokenizer stkDisplay= new StringTokenizer(((HashMap)m_hmapselectDisplay.get(strPrimarySelected)).get("display").toString(),"|");
					while(stkDisplay.hasMoreTokens())
					{
						String strToken= stkDisplay.nextToken().toString();
						if(arDisplayConvert.contains(strToken)){}
						else
							arDisplayConvert.add(strToken);
					}
				}
			}
			//Joining the display components with "|"
			for(int j= 0;j<arDisplayConvert.size();j++)
			{
				// The tokens are joined again, so a, b, c becomes "a|b|c"; an empty list leaves
				// "".
				if(j==0)
					strComponentTemp= arDisplayConvert.get(j).toString();
				else
					strComponentTemp= strComponentTemp+"|"+arDisplayConvert.get(j).toString();
			}
			m_eccPathDetailsPopulateData.setDisplayComponents(strComponentTemp);
		}
		catch(Exception e){}
		// The empty catch swallows parse or lookup failures, so population still runs without a
		// new setDisplayComponents call.
		m_eccPathDetailsPopulateData.populatePropertiesInfo(pnlPropTable,hmapSelectedNo,new HashMap(),new HashMap(),"LOAD");
	}
}

/*
 * Adjusts the vertical layout of topology display components when some numbered components are
 * absent, then strips removed names from each component's link and dependency strings. Callers set
 * the current display map and, optionally, the removal list, then call resettDisplayParameters.
 * That call stores the per-component parameter map and runs resetComponents before
 * setLinksAndDependancies. m_hmapCurrentDisplayData maps a parent name to the list of child names
 * shown under it. Both steps edit the parameter maps in place, so the caller's map ends up with
 * the shifted coordinates and filtered strings.
 */
package com.lorriria.ecs.client.customUI.topology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

public class EccTopologyDynamicData {
	
    HashMap m_hmapAllDisplayData;
    /**
     * Parent name to ArrayList of child names currently shown; it must be set before
     * resettDisplayParameters, since resetComponents and upadteYData read it without a null check.
     */
    HashMap m_hmapCurrentDisplayData;
    /**
     * Component name to its HashMap of parameters (locY, stringY, optional bounds, dependentY,
     * linkto); values are replaced in place.
     */
    HashMap m_hmapDisplayParametersData;
    /**
     * Names to drop from dependentY and linkto; it starts empty, so nothing is filtered unless
     * setEliminateList supplies a list.
     */
    ArrayList m_arrlistRemove = new ArrayList();
	
    public void setAllDisplayData(HashMap p_hmapAllDisplayData)
    {
      m_hmapAllDisplayData = p_hmapAllDisplayData; 
    }
    public void setCurrentDisplayData(HashMap p_hmapCurrentDisplayData)
    {
      m_hmapCurrentDisplayData = p_hmapCurrentDisplayData; 
    }
    
    public void setEliminateList(ArrayList p_arrlistRemove)
    {
      m_arrlistRemove = p_arrlistRemove; 
    }	
    
    /**
     * The order is required: Y shifts run first, then link filtering, both on the map passed here.
     */
    public void resettDisplayParameters(HashMap p_hmapDisplayParametersData)
    {
      m_hmapDisplayParametersData = p_hmapDisplayParametersData;	
      resetComponents();
      setLinksAndDependancies();
      
    }
    /**
     * Each section checks which numbered components are missing and subtracts Y offsets from the
     * ones that follow. Checks are cumulative, so one component can be shifted several times.
     * Example: with HOST_1 and HOST_2 absent and HOST_3 present, HOST_3 moves by 35, -5 and -5 for
     * the first gap and by the same again for the second, 50 in total.
     */
    public void resetComponents()
    {
     	// NAS Section 
    	if (m_hmapCurrentDisplayData.containsKey("NAS"))
		{
    		ArrayList arrlistNasData = (ArrayList)m_hmapCurrentDisplayData.get("NAS");
    		// With NAS present but NAS_1 missing, NAS_2 and its subtree are raised by 35.
    		if (!arrlistNasData.contains("NAS_1"))
    		{
    			if (arrlistNasData.contains("NAS_2"))
    				upadteYData("NAS_2",new Integer(35),"NAS_1");
    		}
		}
		else
    	{
			// Without NAS, HOST and UIP are each raised by 105 with their subtrees. The
			// zero-amount calls leave every coordinate unchanged but still rewrite the values as
			// Integers and need a parameter entry for the object.
			if (m_hmapCurrentDisplayData.containsKey("HOST"))
			{
				upadteYData("HOST",new Integer(105),"NAS");
				upadteYData("HOST",new Integer(0),"NAS_1");
				upadteYData("HOST",new Integer(0),"NAS_2");
				upadteYData("HOST",new Integer(0),"NAS_1_1");
				upadteYData("HOST",new Integer(0),"NAS_2_1");
			}
			if (m_hmapCurrentDisplayData.containsKey("UIP"))
			{	
				upadteYData("UIP",new Integer(105),"NAS");
				upadteYData("UIP",new Integer(0),"NAS_1");
				upadteYData("UIP",new Integer(0),"NAS_2");
				upadteYData("UIP",new Integer(0),"NAS_1_1");
				upadteYData("UIP",new Integer(0),"NAS_2_1");
			}
    	}
    	//HOST Section
    	if (m_hmapCurrentDisplayData.containsKey("HOST"))
		{
    		ArrayList arrlistHostData = (ArrayList)m_hmapCurrentDisplayData.get("HOST");
    		// The -5 calls move the named object down by 5, so each gap nets 25 for HOST_2 or
    		// HOST_4 and 25 for HOST_3 (35-5-5).
    		if (!arrlistHostData.contains("HOST_1"))
    		{
    			if (arrlistHostData.contains("HOST_2"))
    			{	
    				upadteYData("HOST_2",new Integer(35),"HOST_1");
    				upadteYData("HOST_2",new Integer(-5),"HOST_1_1");
    			}
    			if (arrlistHostData.contains("HOST_3"))
    			{	
    				upadteYData("HOST_3",new Integer(35),"HOST_1");
    				upadteYData("HOST_3",new Integer(-5),"HOST_1_1");
    				upadteYData("HOST_3",new Integer(-5),"HOST_1_2");
    			}
    			if (arrlistHostData.contains("HOST_4"))
    			{	
    				upadteYData("HOST_4",new Integer(35),"HOST_1");
    				upadteYData("HOST_4",new Integer(-5),"HOST_1_1");
    			}	
    		}
    		if (!arrlistHostData.contains("HOST_2"))
    		{
    			if (arrlistHostData.contains("HOST_3"))
    			{	
    				upadteYData("HOST_3",new Integer(35),"HOST_2");
    				upadteYData("HOST_3",new Integer(-5),"HOST_2_1");
    				upadteYData("HOST_3",new Integer(-5),"HOST_2_2");
    			}
    			if (arrlistHostData.contains("HOST_4"))
    			{	
    				upadteYData("HOST_4",new Integer(35),"HOST_2");
    				upadteYData("HOST_4",new Integer(-5),"HOST_2_1");
    			}	
    		}
    		// HOST_4 gets the larger 40 raise when only HOST_3 is missing, netting 35 after the
    		// -5.
    		if (!arrlistHostData.contains("HOST_3"))
    		{
    			if (arrlistHostData.contains("HOST_4"))
    			{	
    				upadteYData("HOST_4",new Integer(40),"HOST_3");
    				upadteYData("HOST_4",new Integer(-5),"HOST_3_1");
    			}
    		}
		}
		// Storage Section
		if (m_hmapCurrentDisplayData.containsKey("STORAGE"))
		{
			ArrayList arrlistStorageData = (ArrayList)m_hmapCurrentDisplayData.get("STORAGE");
			// Storage shifts accumulate the same way: with STORAGE_5 and STORAGE_1 both absent,
			// STORAGE_2 rises 35 and then 30, 65 in total.
			if (!arrlistStorageData.contains("STORAGE_5"))
	    	{
    			if (arrlistStorageData.contains("STORAGE_1"))
    				upadteYData("STORAGE_1",new Integer(35),"STORAGE_5");
    			if (arrlistStorageData.contains("STORAGE_2"))
    				upadteYData("STORAGE_2",new Integer(35),"STORAGE_5");
    			if (arrlistStorageData.contains("STORAGE_4"))
    				upadteYData("STORAGE_4",new Integer(35),"STORAGE_5");
    			if (arrlistStorageData.contains("STORAGE_3"))
    				upadteYData("STORAGE_3",new Integer(35),"STORAGE_5");
	    	}
			if (!arrlistStorageData.contains("STORAGE_1"))
			{
	    		if (arrlistStorageData.contains("STORAGE_2"))
	    			upadteYData("STORAGE_2",new Integer(30),"STORAGE_1");
	    		if (arrlistStorageData.contains("STORAGE_4"))
	    			upadteYData("STORAGE_4",new Integer(45),"STORAGE_1");
	    		if (arrlistStorageData.contains("STORAGE_3"))
		    		upadteYData("STORAGE_3",new Integer(30),"STORAGE_1");
			}
			if (!arrlistStorageData.contains("STORAGE_2"))
			{
	    		if (arrlistStorageData.contains("STORAGE_4"))
	    			upadteYData("STORAGE_4",new Integer(45),"STORAGE_2");
	    		if (arrlistStorageData.contains("STORAGE_3"))
		    		upadteYData("STORAGE_3",new Integer(45),"STORAGE_2");
			}
			if (!arrlistStorageData.contains("STORAGE_4"))
			{
	    		if (arrlistStorageData.contains("STORAGE_3"))
		    		upadteYData("STORAGE_3",new Integer(45),"STORAGE_4");
			}
	    }
    }
    // Shifts the Y coordinates of the object and of all its children up by the given amount
    public void upadteYData(String p_strCurrentObjectName, Integer p_intYLocation, String p_strTargetObjectName)
    {
    	((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).put("locY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).get("locY").toString())-p_intYLocation.intValue()));
    	((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).put("stringY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).get("stringY").toString())-p_intYLocation.intValue()));
    	// The object must have a parameter entry whose locY and stringY parse as integers, or this
    	// throws; the bound keys below are shifted only when present. Worked value: locY 200 with
    	// amount 35 becomes 165, and amount -5 turns 200 into 205.
    	if (((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).containsKey("expandMaxY"))
    		((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).put("expandMaxY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).get("expandMaxY").toString())-p_intYLocation.intValue()));
    	if (((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).containsKey("expandMinY"))
    		((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).put("expandMinY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).get("expandMinY").toString())-p_intYLocation.intValue()));
    	
    	if (((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).containsKey("bgrectY"))
    		((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).put("bgrectY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).get("bgrectY").toString())-p_intYLocation.intValue()));
    	if (((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).containsKey("rectY"))
    		((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).put("rectY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(p_strCurrentObjectName)).get("rectY").toString())-p_intYLocation.intValue()));
    	
    	// Children that are themselves parents recurse with the same amount, so their whole
    	// subtree moves. Leaf children get locY, stringY and any expandMaxY or expandMinY adjusted
    	// here, and each needs its own parameter entry.
    	if (m_hmapCurrentDisplayData.containsKey(p_strCurrentObjectName))
    	{
    		ArrayList arrlistData = (ArrayList)m_hmapCurrentDisplayData.get(p_strCurrentObjectName);
    		for (int i=0; i<arrlistData.size(); i++)
			{
    			if (m_hmapCurrentDisplayData.containsKey(arrlistData.get(i).toString()))
    			{    				
    				upadteYData(arrlistData.get(i).toString(),p_intYLocation,p_strTargetObjectName);
    			}
    			else
    			{   				
    				((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).put("locY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).get("locY").toString())-p_intYLocation.intValue()));
    				((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).put("stringY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).get("stringY").toString())-p_intYLocation.intValue()));
    				if (((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).containsKey("expandMaxY"))
    		    		((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).put("expandMaxY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).get("expandMaxY").toString())-p_intYLocation.intValue()));
    		    	if (((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).containsKey("expandMinY"))
    		    		((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).put("expandMinY",new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(arrlistData.get(i))).get("expandMinY").toString())-p_intYLocation.intValue()));   				
    			}
			}
    	}
    }
    
    /**
     * Rebuilds each pipe-separated dependentY and linkto string without the names in
     * m_arrlistRemove, keeping the order: "A|B|C" with B removed becomes "A|C".
     */
    public void setLinksAndDependancies()
    {
      Set keys = m_hmapDisplayParametersData.keySet();
      Iterator it = keys.iterator();
      while (it.hasNext()) 
      {
        String currObjName = it.next().toString();
        HashMap properties = (HashMap)m_hmapDisplayParametersData.get(currObjName);
        if (properties.containsKey("dependentY")) 
        {
          String relationShipsName = properties.get("dependentY").toString();
          StringTokenizer stk = new StringTokenizer(relationShipsName,"|");
          String iniRelation = null;
          int i =0;
          while (stk.hasMoreTokens()) 
          {
            String dependentObj = stk.nextToken();
            if(m_arrlistRemove.contains(dependentObj))
              continue;
            // The first kept name starts the string, so no leading separator appears; the counter
            // counts kept names, not tokens read.
            if(i == 0)
            {
              iniRelation = dependentObj;
              i++;
              continue;
            }
            iniRelation = new StringBuffer().append(iniRelation).append("|").append(dependentObj).toString();
            i++;
          }
          // Null means no name survived, which also covers an empty original string. In that case
          // the key is removed, not stored as an empty value.
          if (iniRelation == null) 
            properties.remove("dependentY");
          else 
            properties.put("dependentY", iniRelation);
        }
        if (properties.containsKey("linkto")) 
        {
          String linkName = properties.get("linkto").toString();
          StringTokenizer stk = new StringTokenizer(linkName,"|");
          String iniLinkName = null;
          int j =0;
          while (stk.hasMoreTokens()) 
          {
            String dependentObj = stk.nextToken();
            if(m_arrlistRemove.contains(dependentObj))
              continue;
            if(j == 0)
            {  
              iniLinkName = dependentObj;
              j++;
              continue;
            }
            iniLinkName = new StringBuffer().append(iniLinkName).append("|").append(dependentObj).toString();
            j++;
          }
          // The linkto key is deleted when every name was filtered out; the continue just moves on
          // to the next component.
          if (iniLinkName == null) {
            properties.remove("linkto");
            continue;
          }
          properties.put("linkto", iniLinkName);
        }
      }
    }
}

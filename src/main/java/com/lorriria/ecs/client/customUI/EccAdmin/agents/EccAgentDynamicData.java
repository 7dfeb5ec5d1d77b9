/*
 * Adjusts layout parameters of named display components: one map gives each component's child
 * names, another gives each component's attribute map of Y positions and link lists, and a list
 * names eliminated components. resettDisplayParameters stores the attribute map, then shifts a
 * second item up when the first item of its group is missing, and finally strips eliminated names
 * from each component's link and dependency attributes. setCurrentDisplayData, and
 * setEliminateList where needed, must come first, since the shift reads the child map and the
 * pruning reads the remove list.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.util.ArrayList;
import java.util.HashMap;

public class EccAgentDynamicData {

    /**
     * Component name to ArrayList of child component names; a name that is a key here has
     * children, any other name is a leaf.
     */
    HashMap 		m_hmapCurrentDisplayData;
	HashMap 		m_hmapAllDisplayData;
	/**
	 * Component name to its own HashMap of attributes such as locY, stringY, rectY, dependentY and
	 * linkto; Y values may be any object whose toString parses as an int.
	 */
	HashMap         m_hmapDisplayParametersData;
	/**
	 * Names of eliminated components; the constructor's empty list means nothing is pruned until
	 * setEliminateList replaces it.
	 */
	ArrayList		m_arrlistRemoveList;

	public  EccAgentDynamicData() {
		    m_arrlistRemoveList = new ArrayList();
  	}
  	
  	public void	setAllDisplayData(HashMap a_hmapFile) { 
  			m_hmapAllDisplayData =  a_hmapFile;
  	}
  	
  	public void setCurrentDisplayData (HashMap a_hmapMap) {
  			m_hmapCurrentDisplayData = a_hmapMap;
  	}
  	
  	public void setEliminateList (ArrayList a_arrlist) {
  			m_arrlistRemoveList = a_arrlist; 
  	}
  	
  	public void resettDisplayParameters (HashMap a_hmapMap) {
	  		m_hmapDisplayParametersData =  a_hmapMap;
	  	
  			resetComponents( );
  			
	  		setLinksAndDependancies();
  	}
  	
  	public void resetComponents() {
  			         ArrayList arrlistCurrentData;
               		 

  					// When the HOST group lists HOST_2 but not HOST_1, HOST_2 and its subtree move
  					// up by 35; the three HOST_2_x calls with 0 rewrite those entries with
  					// unchanged values, but each entry still needs locY and stringY present.
  					if (m_hmapCurrentDisplayData.containsKey("HOST")) {
  							arrlistCurrentData = (ArrayList)m_hmapCurrentDisplayData.get("HOST");
 						    if (arrlistCurrentData.contains("HOST_1") == false) {
 						    	if (arrlistCurrentData.contains("HOST_2")) {
 						    			upadteYData("HOST_2", new Integer(35), "HOST_1");
 						    			upadteYData("HOST_2_1", new Integer(0), "HOST_1");
 						    			upadteYData("HOST_2_2", new Integer(0), "HOST_1");
 						    			upadteYData("HOST_2_3", new Integer(0), "HOST_1");
 						    	}
 						    }
  					}
  					
  					// The MANOBJ group follows the same rule, shifting MANOBJ_2 by 35 and touching
  					// MANOBJ_2_1 with 0.
  					if (m_hmapCurrentDisplayData.containsKey("MANOBJ")) {
  							arrlistCurrentData = (ArrayList)m_hmapCurrentDisplayData.get("MANOBJ");
 						    if (arrlistCurrentData.contains("MANOBJ_1") == false) {
 						    	if (arrlistCurrentData.contains("MANOBJ_2")) {
 						    			upadteYData("MANOBJ_2", new Integer(35), "MANOBJ_1");
 						    			upadteYData("MANOBJ_2_1", new Integer(0), "MANOBJ_1");
 						    	}
 						    }
  					}
  					
  					
  	}
  	
  	/**
  	 * Subtracts a_intDiffValue from the component's Y attributes, e.g. locY 120 with a diff of 35
  	 * becomes 85, stored back as an Integer. locY and stringY must exist and parse as ints, else a
  	 * NullPointerException or NumberFormatException follows; the other four keys are adjusted only
  	 * when present. a_strDependComp is passed unchanged down the recursion.
  	 */
  	public void upadteYData(String a_strCompName, Integer a_intDiffValue, String a_strDependComp) {
  			ArrayList arrlistChilds;
  				
  			     // do it for the current component
  			     ((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).put("locY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).get("locY").toString())-a_intDiffValue.intValue()));
  			     ((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).put("stringY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).get("stringY").toString())-a_intDiffValue.intValue()));
  			     if (((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).containsKey("expandMaxY"))
  			     		((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).put("expandMaxY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).get("expandMaxY").toString())-a_intDiffValue.intValue()));
  			     if (((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).containsKey("expandMinY"))
  			     		((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).put("expandMinY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).get("expandMinY").toString())-a_intDiffValue.intValue()));
  			     if (((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).containsKey("bgrectY"))
                        ((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).put("bgrectY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).get("bgrectY").toString())-a_intDiffValue.intValue()));
                 if (((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).containsKey("rectY"))
                        ((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).put("rectY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(a_strCompName)).get("rectY").toString())-a_intDiffValue.intValue()));
  			     			     
  			     			     
  			     
  			     // Children that have children of their own are handled by recursion with all six
  			     // keys; leaf children get only locY, stringY, expandMaxY and expandMinY adjusted.
  			     if (m_hmapCurrentDisplayData.containsKey(a_strCompName)) {
  			     			// recursively do it for its childs
  			     			arrlistChilds = (ArrayList)m_hmapCurrentDisplayData.get(a_strCompName);
  			     			for (int i=0; i<arrlistChilds.size(); i++) {
  			     							if (m_hmapCurrentDisplayData.containsKey(arrlistChilds.get(i).toString())) 
  			     										upadteYData(arrlistChilds.get(i).toString(), a_intDiffValue, a_strDependComp);
  			     							else {
  			     										((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).put("locY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).get("locY").toString())-a_intDiffValue.intValue()));
  			     										((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).put("stringY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).get("stringY").toString())-a_intDiffValue.intValue()));
  			     										if (((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).containsKey("expandMaxY"))
  			     												((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).put("expandMaxY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).get("expandMaxY").toString())-a_intDiffValue.intValue()));
  			     										if (((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).containsKey("expandMinY"))
  			     												((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).put("expandMinY", new Integer(Integer.parseInt(((HashMap)m_hmapDisplayParametersData.get(arrlistChilds.get(i))).get("expandMinY").toString())-a_intDiffValue.intValue()));
  			     								 }
  			     					 }
  			     }
  			     		
  					 
  			     
  	}
  	
  	
  	/**
  	 * Walks a snapshot of the component names and edits only the inner attribute maps, so the
  	 * outer map is never changed structurally during the loop.
  	 */
  	public void setLinksAndDependancies() {
  			java.util.StringTokenizer strToken;
        	
        	
         	Object[]  					objDataKeyArray; 
         	String     					strKey, strValue;
         	String                      strNull = null, strTemp;
         	int							intTemp;

  			
  			objDataKeyArray = m_hmapDisplayParametersData.keySet().toArray();
  			
  			for (int i=0; i<objDataKeyArray.length; i++) {
  			     
  			     	strKey = objDataKeyArray[i].toString();
  			     	HashMap hmapData = (HashMap)m_hmapDisplayParametersData.get(strKey);
  			     	
  			     	// check for the dependent components
  			     	if ( hmapData.containsKey("dependentY")) {
  			     					// Rebuilds the pipe-separated list without eliminated names,
  			     					// e.g. A|B|C with B eliminated becomes A|C; if every name is
  			     					// eliminated strNull stays null and the key is removed.
  			     					// StringTokenizer skips empty tokens, so A||C comes back as
  			     					// A|C.
  			     					strValue = hmapData.get("dependentY").toString();
  			     					strToken = new java.util.StringTokenizer(strValue, "|");
  			     					strNull = null;
  			     					intTemp = 0;
								  		while (strToken.hasMoreTokens()) {
  			                					strTemp = strToken.nextToken();
  			                					// check whether the this dependent component is eleminated
  			                					if (m_arrlistRemoveList.contains(strTemp))
  			                							continue;
  			                					else {
 			                									// intTemp counts kept names so that only the first
 			                									// one is written without a leading separator.
 			                									if (intTemp == 0) {
 			                												strNull = strTemp;
 			                												intTemp++;
 			                									}
  			                									else { 
			                												strNull = strNull+"|"+strTemp;
			                												intTemp++;
  			                									}
  			          					 						
													}
  			                				}
  			                		
  			                		// update the display data: dependentY
 			                	if (strNull == null)
 			                			hmapData.remove("dependentY");
 			                	else
 			                			hmapData.put("dependentY", strNull);
  			     	}
  			     	
  			     	// check for the deruvitive components
  			     	if ( hmapData.containsKey("sdrflinkto")) {
  			     					// sdrflinkto holds one name, not a list, so it is compared
  			     					// whole and the key is dropped if that name is eliminated.
  			     					strValue = hmapData.get("sdrflinkto").toString();
  			     					// check whether the this derivative component is eleminated
  			                		if (m_arrlistRemoveList.contains(strValue))		
  			                				hmapData.remove("sdrflinkto");
  			     	}
  			     	
  			     	// check for the links of the component
  			     	if ( hmapData.containsKey("linkto")) {
  			     					// linkto is filtered the same way as dependentY, with strNull
  			     					// and intTemp reset for each component so an earlier result
  			     					// does not leak in.
  			     					strValue = hmapData.get("linkto").toString();
  			     					strToken = new java.util.StringTokenizer(strValue, "|");
  			     					strNull = null;
  			     					intTemp = 0;
  			     					
  			     					while (strToken.hasMoreTokens()) {
  			                					strTemp = strToken.nextToken();
  			                					// check whether the this linked component is eleminated
  			                					if (m_arrlistRemoveList.contains(strTemp))		
  			                							continue;
  			                					else 	{
  			                									if (intTemp == 0)  {
																	strNull = strTemp;
																	intTemp++;
														} else {
																	strNull = strNull+"|"+strTemp;
																	intTemp++;
														}
 			                					}
  			                			}
  			                		// update the display data: linkto
 			                	if (strNull == null)
 			                			hmapData.remove("linkto");
 			                	else
 			                			hmapData.put("linkto", strNull);
  			     	}
  			     	
  			     		
  			}
  			
  			
  	}
  	
		
}

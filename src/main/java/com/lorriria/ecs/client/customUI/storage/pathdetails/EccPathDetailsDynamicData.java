/*
 * Adjusts the layout data of a path-details diagram when some objects are not shown. The caller
 * supplies three things: a map from each parent name, such as "HOST" or "STORAGE", to the list of
 * child names on display; a map from object name to its parameter map; and a list of names to
 * drop. resettDisplayParameters first calls resetComponents, which moves objects upward by
 * subtracting fixed amounts from their Y coordinates when an earlier sibling is missing. It then
 * strips dropped names from each object's "dependentY" and "linkto" lists. All changes are made in
 * place in the maps the caller passed in.
 */
package com.lorriria.ecs.client.customUI.storage.pathdetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class EccPathDetailsDynamicData {
	HashMap m_hmapAllDisplayData;
	/**
	 * Maps a parent name to an ArrayList of the child names currently shown; a child that is also
	 * a key has children of its own, which upadteYData follows.
	 */
	HashMap m_hmapcurrentDisplayData;
	/**
	 * Maps each object name to a HashMap of its drawing parameters; numeric entries such as locY
	 * are read through toString and Integer.parseInt, so Integer or numeric String values both
	 * work.
	 */
	HashMap m_hmapdisplayParametersData;
	
	/**
	 * Names to strip from link lists; the list starts empty, so without setEliminateList no name
	 * is removed.
	 */
	ArrayList m_arrlistremove=new ArrayList();
	
	
	public EccPathDetailsDynamicData()
	{
		
	}
	public void setAllDisplayData(HashMap hmapData)
	{
		m_hmapAllDisplayData=hmapData;
	}
	public void setCurrentDisplayData(HashMap hmapData)
	{
		m_hmapcurrentDisplayData=hmapData;
	}
	
	public void setEliminateList(ArrayList arrlistData)
	{
		m_arrlistremove=arrlistData;
	}
	
	public void resettDisplayParameters(HashMap hmapData)
	{
		// setCurrentDisplayData must be called first, because resetComponents reads that map and
		// throws if it is null.
		m_hmapdisplayParametersData=hmapData;
		
		resetComponents();
		
		
		setLinksAndDependancies();
	}
	public void resetComponents()
	{
	
		// if HOST is available but NAS is not, resetting the Y values of HOST ,NAS_1_1
		
		if(m_hmapcurrentDisplayData.containsKey("NAS"))
		{
			// When NAS_1 is absent, NAS_2 moves up by 35 into its slot, together with everything
			// listed under it.
			ArrayList arrlist=(ArrayList)m_hmapcurrentDisplayData.get("NAS");
			if(!arrlist.contains("NAS_1"))
			{
				
				if(arrlist.contains("NAS_2"))
				{
					upadteYData("NAS_2",new Integer(35),"NAS_1");
					
				}
				
			}
		
			
		}
		else
		{
			// With no NAS group at all, the whole HOST subtree moves up by 105; the calls with 0
			// that follow change no coordinate.
			if(m_hmapcurrentDisplayData.containsKey("HOST"))
			{
				upadteYData("HOST",new Integer(105),"NAS");
				upadteYData("HOST",new Integer(0),"NAS_1");
				upadteYData("HOST",new Integer(0),"NAS_2");
				upadteYData("HOST",new Integer(0),"NAS_1_1");
				upadteYData("HOST",new Integer(0),"NAS_2_1");
			}
			
		}
		
		
		
		
		// resetting the Y values of the hosts that remain available
		if(m_hmapcurrentDisplayData.containsKey("HOST"))
		{
			// Shifts add up: with HOST_1 and HOST_2 both absent, HOST_3 moves 35 here and 35 again
			// below, so a locY of 200 ends at 130.
			ArrayList arrlist=(ArrayList)m_hmapcurrentDisplayData.get("HOST");
			
			// if HOST_1 is not available, will check HOST_2  and HOST_3 is available ,resetting its values
			if(!arrlist.contains("HOST_1"))
			{
				if(arrlist.contains("HOST_2"))
				{
					upadteYData("HOST_2",new Integer(35),"HOST_1");
					upadteYData("HOST_2",new Integer(0),"HOST_1_1");
					upadteYData("HOST_2",new Integer(0),"HOST_1_2");
					
				}
				if(arrlist.contains("HOST_3"))
				{
					upadteYData("HOST_3",new Integer(35),"HOST_1");
					upadteYData("HOST_3",new Integer(0),"HOST_1_1");
					upadteYData("HOST_3",new Integer(0),"HOST_1_2");
					
				}
				
			}
			// if HOST_2 is not available, will check HOST_3 is available ,resetting its values
			if(!arrlist.contains("HOST_2"))
			{
				if(arrlist.contains("HOST_3"))
				{
					upadteYData("HOST_3",new Integer(35),"HOST_2");
					upadteYData("HOST_3",new Integer(0),"HOST_2_1");
					upadteYData("HOST_3",new Integer(0),"HOST_2_2");
				}
				
			}

		}
		
		
		//resetting 'Y' values of the storages
				
			
		if(m_hmapcurrentDisplayData.containsKey("STORAGE"))
		{	
			// Storage shifts also accumulate; for example, with STORAGE_1, STORAGE_5, STORAGE_2
			// and STORAGE_4 all absent, STORAGE_3 moves 45 + 30 + 45 + 45 = 165.
			ArrayList arrlist=(ArrayList)m_hmapcurrentDisplayData.get("STORAGE"); 
			if(!arrlist.contains("STORAGE_1"))
			{
				if(arrlist.contains("STORAGE_2"))
				{
					upadteYData("STORAGE_2",new Integer(35),"STORAGE_1");
					upadteYData("STORAGE_2",new Integer(0),"STORAGE_1_1");
					upadteYData("STORAGE_2",new Integer(0),"STORAGE_1_1_1");
					upadteYData("STORAGE_2",new Integer(0),"STORAGE_1_1_2");
					
				}
				if(arrlist.contains("STORAGE_4"))
				{
					upadteYData("STORAGE_4",new Integer(45),"STORAGE_1");
					upadteYData("STORAGE_4",new Integer(0),"STORAGE_1_1");
					upadteYData("STORAGE_4",new Integer(0),"STORAGE_1_1_1");
					upadteYData("STORAGE_4",new Integer(0),"STORAGE_1_1_2");
					
				}
				
				if(arrlist.contains("STORAGE_3"))
				{
					upadteYData("STORAGE_3",new Integer(45),"STORAGE_1");
					upadteYData("STORAGE_3",new Integer(0),"STORAGE_1_1");
					upadteYData("STORAGE_3",new Integer(0),"STORAGE_1_1_1");
					upadteYData("STORAGE_3",new Integer(0),"STORAGE_1_1_2");
					
				}
				
				// resetiing values for storage_5
				if(arrlist.contains("STORAGE_5"))
				{
					upadteYData("STORAGE_5",new Integer(30),"STORAGE_1");
					upadteYData("STORAGE_5",new Integer(0),"STORAGE_1_1");
					upadteYData("STORAGE_5",new Integer(0),"STORAGE_1_1_1");
					upadteYData("STORAGE_5",new Integer(0),"STORAGE_1_1_2");
					
				}
				 
				
			}
			if(!arrlist.contains("STORAGE_5"))
			{
				if(arrlist.contains("STORAGE_2"))
				{
					upadteYData("STORAGE_2",new Integer(30),"STORAGE_5");
					
				}
				if(arrlist.contains("STORAGE_4"))
				{
					upadteYData("STORAGE_4",new Integer(45),"STORAGE_5");
					
				}
				
				if(arrlist.contains("STORAGE_3"))
				{
					upadteYData("STORAGE_3",new Integer(30),"STORAGE_5");
					
					
				}
				
			}

			
			if(!arrlist.contains("STORAGE_2"))
			{
				if(arrlist.contains("STORAGE_4"))
				{
					upadteYData("STORAGE_4",new Integer(45),"STORAGE_2");
					upadteYData("STORAGE_4",new Integer(0),"STORAGE_2_1");
					upadteYData("STORAGE_4",new Integer(0),"STORAGE_2_2");
				}
				
				if(arrlist.contains("STORAGE_3"))
				{
					upadteYData("STORAGE_3",new Integer(45),"STORAGE_2");
					upadteYData("STORAGE_3",new Integer(0),"STORAGE_2_1");
					upadteYData("STORAGE_3",new Integer(0),"STORAGE_2_2");
				}
				if(!arrlist.contains("STORAGE_4"))
				{
					if(arrlist.contains("STORAGE_3"))
					{
						upadteYData("STORAGE_3",new Integer(45),"STORAGE_4");
						upadteYData("STORAGE_3",new Integer(0),"STORAGE_4_1");
						upadteYData("STORAGE_3",new Integer(0),"STORAGE_4_1_1");
						upadteYData("STORAGE_3",new Integer(0),"STORAGE_4_1_2");
					}
					
				}
			}
		}
		
		
		
		

	}
	
	
	
	/**
	 * Subtracts intUpdateValue from the named object's locY and stringY, and from expandMaxY,
	 * expandMinY, bgrectY and rectY where present, then does the same for each child listed under
	 * it; a shift of 35 turns a locY of 200 into 165. The object needs a parameter map holding
	 * locY and stringY, or the call throws.
	 */
	public void upadteYData(String strObjectName,Integer intUpdateValue,String strLabelId)
	{
		((HashMap)m_hmapdisplayParametersData.get(strObjectName)).put("locY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).get("locY").toString())-intUpdateValue.intValue()));
		((HashMap)m_hmapdisplayParametersData.get(strObjectName)).put("stringY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).get("stringY").toString())-intUpdateValue.intValue()));
		if(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).containsKey("expandMaxY"))
		{
			((HashMap)m_hmapdisplayParametersData.get(strObjectName)).put("expandMaxY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).get("expandMaxY").toString())-intUpdateValue.intValue()));
		}
		if(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).containsKey("expandMinY"))
		{
			((HashMap)m_hmapdisplayParametersData.get(strObjectName)).put("expandMinY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).get("expandMinY").toString())-intUpdateValue.intValue()));
		}
		if(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).containsKey("bgrectY"))
		{
			((HashMap)m_hmapdisplayParametersData.get(strObjectName)).put("bgrectY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).get("bgrectY").toString())-intUpdateValue.intValue()));
		}
		if(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).containsKey("rectY"))
		{
			((HashMap)m_hmapdisplayParametersData.get(strObjectName)).put("rectY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(strObjectName)).get("rectY").toString())-intUpdateValue.intValue()));
		}
		
		// A child that is itself a parent is handled by recursion, so its whole subtree moves; the
		// lists must form a tree, and a child listed twice moves twice.
		if(m_hmapcurrentDisplayData.containsKey(strObjectName))
		{
			ArrayList arrlist=(ArrayList)m_hmapcurrentDisplayData.get(strObjectName);
			for(int i=0;i<arrlist.size();i++)
			{
				// A leaf child, one that is not a key in the current display data, has only locY,
				// stringY and the expand bounds shifted; its bgrectY and rectY stay as they are.
				if(m_hmapcurrentDisplayData.containsKey(arrlist.get(i).toString()))
				{
					upadteYData(arrlist.get(i).toString(),intUpdateValue,strLabelId);
				}
				else
				{
					((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).put("locY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).get("locY").toString())-intUpdateValue.intValue()));
					((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).put("stringY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).get("stringY").toString())-intUpdateValue.intValue()));
					if(((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).containsKey("expandMaxY"))
					{
						((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).put("expandMaxY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).get("expandMaxY").toString())-intUpdateValue.intValue()));
					}
					if(((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).containsKey("expandMinY"))
					{
						((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).put("expandMinY",new Integer(Integer.parseInt(((HashMap)m_hmapdisplayParametersData.get(arrlist.get(i))).get("expandMinY").toString())-intUpdateValue.intValue()));
					}
					
				}
				
			}
		}
		
		
	
		
		
	}
	
	
	// method to change the linkto and dependentY tags for the objects 
	public void setLinksAndDependancies()
	{
		
		// Rewrites each object's "dependentY" and "linkto" entries, which are pipe-separated lists
		// of names, keeping only the names that are not in the eliminate list. Only the inner maps
		// change, so the iterator over the outer key set stays valid.
		Iterator itObjs=m_hmapdisplayParametersData.keySet().iterator();
		String strActorName=""; // holds the each objects name 
		HashMap hmapObject=new HashMap();  // each object data 
		String strTemp=""; // dependentY or linkto
		String strModDependantY="";
		String strObjectNameKey="";
		StringTokenizer stringTok;
		while(itObjs.hasNext())
		{
			strActorName=itObjs.next().toString();
			hmapObject=(HashMap)m_hmapdisplayParametersData.get(strActorName);
			
			// check  for the dependentY tag fist 
			if(hmapObject.containsKey("dependentY"))
			{
				strTemp=hmapObject.get("dependentY").toString();
				strModDependantY=null;
				int intCount=0;
				
				// For example, "HOST_1|NAS|STORAGE_2" with NAS in the eliminate list becomes
				// "HOST_1|STORAGE_2"; StringTokenizer skips empty tokens, so "A||B" becomes "A|B".
				stringTok = new StringTokenizer(strTemp,"|");
				while(stringTok.hasMoreTokens())
				{
					strObjectNameKey=stringTok.nextToken();
					if(!m_arrlistremove.contains(strObjectNameKey))
					{
						if(intCount==0)
						{
							
							strModDependantY=strObjectNameKey;
							intCount++;
						}
						else
						{
							strModDependantY=strModDependantY+"|"+strObjectNameKey;
							intCount++;
						}
							
						
					}
					
				}
				// Null means every name was eliminated, so the key is removed rather than left as
				// an empty string.
				if(strModDependantY==null)
				{
					hmapObject.remove("dependentY");
				}
				else
				{
					hmapObject.put("dependentY",strModDependantY);
				}
				
				
				
			}
			// check  for the linkto tag fist 
			if(hmapObject.containsKey("linkto"))
			{
				// Same filtering as for dependentY, applied to the linkto list.
				strTemp=hmapObject.get("linkto").toString();
				strModDependantY=null;
				int intCount=0;
				stringTok = new StringTokenizer(strTemp,"|");
				while(stringTok.hasMoreTokens())
				{
					strObjectNameKey=stringTok.nextToken();
					if(!m_arrlistremove.contains(strObjectNameKey))
					{
						if(intCount==0)
						{
							strModDependantY=strObjectNameKey;
							intCount++;
						}
						else
						{
							strModDependantY=strModDependantY+"|"+strObjectNameKey;
							intCount++;
						}
					
					}
					
				}
				
				if(strModDependantY==null)
				{
					hmapObject.remove("linkto");
				}
				else
				{
					hmapObject.put("linkto",strModDependantY);
				}	
				
				
				
			}
			
		}
		
	}
	

}

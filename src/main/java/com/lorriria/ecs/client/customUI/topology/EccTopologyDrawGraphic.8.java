package com.lorriria.ecs.client.customUI.topology;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import javax.swing.JPanel;

/**
 * A Swing panel that lays out topology components and lets one be dropped into a NAS, HOST, UIP or
 * STORAGE group. Numeric layout values are parsed with Integer.parseInt each time they are read,
 * so a non-numeric value throws NumberFormatException.
 */
public class EccTopologyDrawGraphic extends JPanel implements MouseListener,MouseMotionListener,DragSourceListener,DragGestureListener,DropTargetListener
{
	/**
	 * Maps a component id to a HashMap of its properties, such as id, type, locY, shiftX, shiftY,
	 * resetY, rectHeight, the bgrect values, dependentY and inparents.
	 */
	HashMap m_hmapCompnentData = new HashMap<>();
	/**
	 * Maps a parent id to an ArrayList of child ids.
	 */
	HashMap m_hmapStructureInfo = new HashMap<>();
	/**
	 * This is the lower bound of a group's drop box when the group has no rectHeight.
	 */
	int m_iMaxRectHeight = 0;
	
	boolean m_isMoveEnabled = false;
	String m_strMoveComponent= "";
	
	/**
	 * Top-level ids per type, in the row order used by updateParents.
	 */
	ArrayList m_arrlistHost= new ArrayList<>();
	ArrayList m_arrlistSwitch= new ArrayList<>();
	ArrayList m_arrlistStorage= new ArrayList<>();
	
	public void activateMoveFunction(boolean isActivate)
	{
		// The selection is cleared on both enable and disable, so a component must be chosen again
		// before updateHost.
		m_isMoveEnabled = isActivate;
		m_strMoveComponent="";
		
		System.out.println("move "+isActivate);
	}
			
				
	/**
	 * Assigns the moved component to the group it was dropped on (or detaches it)
	 * and re-lays out parents and children.
	 */
	public void updateHost(MouseEvent e)
	{				
		
		
		// m_strMoveComponent must be a key of m_hmapCompnentData. After activateMoveFunction it is
		// empty, and a missing entry fails with NullPointerException. The blocks below match by
		// substring of the id, so an id containing several group names runs each matching block.
		HashMap hmapMoveCompData = (HashMap)m_hmapCompnentData.get(m_strMoveComponent);			
		
		
		/**
		 * NAS
		 */
		if( hmapMoveCompData.get("id").toString().indexOf("NAS")>=0 )
		{
			int iBgRectX=0, iBgRectY=0, iBgHeight=0, iBgWidth=0, iCompHeight=0;				
			this.getRectangleHeight("NAS");
			
			HashMap hmapNAS = (HashMap)m_hmapCompnentData.get("NAS");				
			
			
			int iShiftY =0; 
			if( hmapNAS.containsKey("shiftY") )
			{
				iShiftY = Integer.parseInt(hmapNAS.get("shiftY").toString());
			} 
			
			
			int iResetY =0; 
			if( hmapNAS.containsKey("resetY") )
			{
				iResetY = Integer.parseInt(hmapNAS.get("resetY").toString());					
			}
			// A parent level of "2" ignores resetY for the drop box even when resetY is set.
			if( hmapNAS.containsKey("parentlevel") && hmapNAS.get("parentlevel").toString().equalsIgnoreCase("2") )
			{
				iResetY =0;  
			}
			
			int iShiftX =0; 
			if( hmapNAS.containsKey("shiftX") )
			{
				iShiftX = Integer.parseInt(hmapNAS.get("shiftX").toString());
			} 				
			
			int iRectHeight = 0; 
			if( hmapNAS.containsKey("rectHeight") )
			{
				iRectHeight = Integer.parseInt(hmapNAS.get("rectHeight").toString());					
			}
			else
			{
				// Without rectHeight the box reaches down to m_iMaxRectHeight. With a maximum of
				// 400, shiftY 20 and locY 100, it gets 280. locY must then be present and numeric.
				iRectHeight = m_iMaxRectHeight-iShiftY-Integer.parseInt(hmapNAS.get("locY").toString()); 
			}				
			
			if( hmapNAS.containsKey("bgrectHeight") )
			{
				iBgHeight = Integer.parseInt(hmapNAS.get("bgrectHeight").toString());
			}
			
			if( hmapNAS.containsKey("bgrectWidth") )
			{
				iBgWidth = Integer.parseInt(hmapNAS.get("bgrectWidth").toString());
			}
			
			if( hmapNAS.containsKey("bgrectX") )
			{
				iBgRectX = Integer.parseInt(hmapNAS.get("bgrectX").toString());
			}						
			
			
			if( hmapNAS.containsKey("bgrectY") )
			{
				iBgRectY = Integer.parseInt(hmapNAS.get("bgrectY").toString());
			}
			
			
			
			// drop area of NAS
			if((iBgRectX+iShiftX < e.getX() && e.getX() < iBgRectX+iBgWidth+iShiftX) &&
			(iBgRectY+iResetY+iShiftY  <e.getY() && e.getY()<iBgRectY+iBgHeight+iRectHeight+iResetY+iShiftY))
			{
				// This is reached only when the drop point lies strictly inside the group's box.
				// With bgrectX=10, shiftX=5 and bgrectWidth=100, x must be 16 to 114. The id is a
				// String, so ArrayList.remove(Object) removes it by value, not by index.
				m_arrlistHost.remove(hmapMoveCompData.get("id").toString());					
				this.establishParentRelation("NAS", this.m_strMoveComponent);
				hmapMoveCompData.put("inparents", "true");
			}
			else
			{
				// Outside the box the component becomes, or stays, a top-level parent. Only
				// switch, storage and host types are detached; any other type keeps its relations.
				// A host also loses its inparents mark.
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("switch"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("storage"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}	
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("host"))
				{
					if( hmapMoveCompData.containsKey("inparents") )
					{
						hmapMoveCompData.remove("inparents");
					}
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}
			}
		}
		
		/**
		 * HOST
		 */
		if( hmapMoveCompData.get("id").toString().indexOf("HOST")>=0 )
		{
			int iBgRectX=0, iBgRectY=0, iBgHeight=0, iBgWidth=0, iCompHeight=0;				
			this.getRectangleHeight("HOST");
			
			HashMap hmapHOST= (HashMap)m_hmapCompnentData.get("HOST");				
			
			
			int iShiftY =0; 
			if( hmapHOST.containsKey("shiftY") )
			{
				iShiftY = Integer.parseInt(hmapHOST.get("shiftY").toString());
			} 
			
			int iResetY =0; 
			if( hmapHOST.containsKey("resetY") )
			{
				iResetY = Integer.parseInt(hmapHOST.get("resetY").toString());					
			}
			if( hmapHOST.containsKey("parentlevel") && hmapHOST.get("parentlevel").toString().equalsIgnoreCase("2") )
			{
				iResetY =0;  
			}
			int iShiftX =0; 
			if( hmapHOST.containsKey("shiftX") )
			{
				iShiftX = Integer.parseInt(hmapHOST.get("shiftX").toString());
			} 				
			
			int iRectHeight = 0; 
			if( hmapHOST.containsKey("rectHeight") )
			{
				iRectHeight = Integer.parseInt(hmapHOST.get("rectHeight").toString());					
			}
			else
			{
				iRectHeight = m_iMaxRectHeight-iShiftY-Integer.parseInt(hmapHOST.get("locY").toString()); 
			}				
			
			if( hmapHOST.containsKey("bgrectHeight") )
			{
				iBgHeight = Integer.parseInt(hmapHOST.get("bgrectHeight").toString());
			}
			
			if( hmapHOST.containsKey("bgrectWidth") )
			{
				iBgWidth = Integer.parseInt(hmapHOST.get("bgrectWidth").toString());
			}
			
			if( hmapHOST.containsKey("bgrectX") )
			{
				iBgRectX = Integer.parseInt(hmapHOST.get("bgrectX").toString());
			}						
			
			
			if( hmapHOST.containsKey("bgrectY") )
			{
				iBgRectY = Integer.parseInt(hmapHOST.get("bgrectY").toString());
			}
			
			
			
			// drop area of HOST
			if((iBgRectX+iShiftX < e.getX() && e.getX() < iBgRectX+iBgWidth+iShiftX) &&
			(iBgRectY+iResetY+iShiftY  <e.getY() && e.getY()<iBgRectY+iBgHeight+iRectHeight+iResetY+iShiftY))
			{
				m_arrlistHost.remove(hmapMoveCompData.get("id").toString());					
				this.establishParentRelation("HOST", this.m_strMoveComponent);
				hmapMoveCompData.put("inparents", "true");
			}
			else
			{
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("switch"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("storage"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}	
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("host"))
				{
					if( hmapMoveCompData.containsKey("inparents") )
					{
						hmapMoveCompData.remove("inparents");
					}
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}
			}
		}		
		
		
		/**
		 * UIP
		 */
		if( hmapMoveCompData.get("id").toString().indexOf("UIP")>=0 )
		{
			int iBgRectX=0, iBgRectY=0, iBgHeight=0, iBgWidth=0, iCompHeight=0;				
			this.getRectangleHeight("UIP");
			
			HashMap hmapUIP= (HashMap)m_hmapCompnentData.get("UIP");				
			
			
			int iShiftY =0; 
			if( hmapUIP.containsKey("shiftY") )
			{
				iShiftY = Integer.parseInt(hmapUIP.get("shiftY").toString());
			} 
			
			int iResetY =0; 
			if( hmapUIP.containsKey("resetY") )
			{
				iResetY = Integer.parseInt(hmapUIP.get("resetY").toString());					
			}
			if( hmapUIP.containsKey("parentlevel") && hmapUIP.get("parentlevel").toString().equalsIgnoreCase("2") )
			{
				iResetY =0;  
			}
			int iShiftX =0; 
			if( hmapUIP.containsKey("shiftX") )
			{
				iShiftX = Integer.parseInt(hmapUIP.get("shiftX").toString());
			} 				
			
			int iRectHeight = 0; 
			if( hmapUIP.containsKey("rectHeight") )
			{
				iRectHeight = Integer.parseInt(hmapUIP.get("rectHeight").toString());					
			}
			else
			{
				iRectHeight = m_iMaxRectHeight-iShiftY-Integer.parseInt(hmapUIP.get("locY").toString()); 
			}				
			
			if( hmapUIP.containsKey("bgrectHeight") )
			{
				iBgHeight = Integer.parseInt(hmapUIP.get("bgrectHeight").toString());
			}
			
			if( hmapUIP.containsKey("bgrectWidth") )
			{
				iBgWidth = Integer.parseInt(hmapUIP.get("bgrectWidth").toString());
			}
			
			if( hmapUIP.containsKey("bgrectX") )
			{
				iBgRectX = Integer.parseInt(hmapUIP.get("bgrectX").toString());
			}						
			
			
			if( hmapUIP.containsKey("bgrectY") )
			{
				iBgRectY = Integer.parseInt(hmapUIP.get("bgrectY").toString());
			}
			
			
			
			// drop area of UIP
			if((iBgRectX+iShiftX < e.getX() && e.getX() < iBgRectX+iBgWidth+iShiftX) &&
			(iBgRectY+iResetY+iShiftY  <e.getY() && e.getY()<iBgRectY+iBgHeight+iRectHeight+iResetY+iShiftY))
			{
				m_arrlistHost.remove(hmapMoveCompData.get("id").toString());					
				this.establishParentRelation("UIP", this.m_strMoveComponent);
				hmapMoveCompData.put("inparents", "true");
			}
			else
			{
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("switch"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("storage"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}	
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("host"))
				{
					if( hmapMoveCompData.containsKey("inparents") )
					{
						hmapMoveCompData.remove("inparents");
					}
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}
			}
		}
		
		
		
		/**
		 * STORAGE
		 */
		if( hmapMoveCompData.get("id").toString().indexOf("STORAGE")>=0 )
		{
			int iBgRectX=0, iBgRectY=0, iBgHeight=0, iBgWidth=0, iCompHeight=0;				
			this.getRectangleHeight("STORAGE");
			
			HashMap hmapSTORAGE= (HashMap)m_hmapCompnentData.get("STORAGE");				
			
			
			int iShiftY =0; 
			if( hmapSTORAGE.containsKey("shiftY") )
			{
				iShiftY = Integer.parseInt(hmapSTORAGE.get("shiftY").toString());
			} 
			
			int iResetY =0; 
			if( hmapSTORAGE.containsKey("resetY") )
			{
				iResetY = Integer.parseInt(hmapSTORAGE.get("resetY").toString());					
			}
			if( hmapSTORAGE.containsKey("parentlevel") && hmapSTORAGE.get("parentlevel").toString().equalsIgnoreCase("2") )
			{
				iResetY =0;  
			}
			int iShiftX =0; 
			if( hmapSTORAGE.containsKey("shiftX") )
			{
				iShiftX = Integer.parseInt(hmapSTORAGE.get("shiftX").toString());
			} 				
			
			int iRectHeight = 0; 
			if( hmapSTORAGE.containsKey("rectHeight") )
			{
				iRectHeight = Integer.parseInt(hmapSTORAGE.get("rectHeight").toString());					
			}
			else
			{
				iRectHeight = m_iMaxRectHeight-iShiftY-Integer.parseInt(hmapSTORAGE.get("locY").toString()); 
			}				
			
			if( hmapSTORAGE.containsKey("bgrectHeight") )
			{
				iBgHeight = Integer.parseInt(hmapSTORAGE.get("bgrectHeight").toString());
			}
			
			if( hmapSTORAGE.containsKey("bgrectWidth") )
			{
				iBgWidth = Integer.parseInt(hmapSTORAGE.get("bgrectWidth").toString());
			}
			
			if( hmapSTORAGE.containsKey("bgrectX") )
			{
				iBgRectX = Integer.parseInt(hmapSTORAGE.get("bgrectX").toString());
			}						
			
			
			if( hmapSTORAGE.containsKey("bgrectY") )
			{
				iBgRectY = Integer.parseInt(hmapSTORAGE.get("bgrectY").toString());
			}
			
			
			
			// drop area of STORAGE
			if((iBgRectX+iShiftX < e.getX() && e.getX() < iBgRectX+iBgWidth+iShiftX) &&
			(iBgRectY+iResetY+iShiftY  <e.getY() && e.getY()<iBgRectY+iBgHeight+iRectHeight+iResetY+iShiftY))
			{
				m_arrlistHost.remove(hmapMoveCompData.get("id").toString());					
				this.establishParentRelation("STORAGE", this.m_strMoveComponent);
				hmapMoveCompData.put("inparents", "true");
			}
			else
			{
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("switch"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("host"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);					
				}	
				// In the storage group, the inparents mark is cleared for a storage component
				// instead of a host.
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("storage"))
				{
					if( hmapMoveCompData.containsKey("inparents") )
					{
						hmapMoveCompData.remove("inparents");
					}
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);					
				}
			}
		}
		
		
		
		
		// All three lists are re-laid out on every drop, not only the list of the moved
		// component's type.
		updateParents(m_arrlistHost,"host");
		updateParents(m_arrlistSwitch,"switch");
		updateParents(m_arrlistStorage,"storage");		
		
		// update child component position
		this.updateChildern();
		this.repaint();
	}
	
	
	
	
	/**
	 * detach the component from every parent and register it as a parent itself
	 */
	public void updateStructureInfo(HashMap hmapInfo,String strComp)
	{
		// loop childern
		Set setKey=hmapInfo.keySet();
		Iterator itrKey = setKey.iterator();
		while( itrKey.hasNext() )
		{
			String strParent = itrKey.next().toString();
			ArrayList arrlistChild = (ArrayList)hmapInfo.get(strParent);
			
			// remove component from list
			if( arrlistChild.contains(strComp) )
			{
				// This removes one occurrence. establishParentRelation adds a child to a parent at
				// most once.
				arrlistChild.remove(strComp);
			}
		}
		
		// add drop component as parent
		if( !hmapInfo.containsKey(strComp) )
		{
			// The key is added only after the loop, because adding a key while iterating the key
			// set would throw ConcurrentModificationException. Changing the child lists inside the
			// loop is allowed because the map itself is not modified there. An existing entry
			// keeps its children.
			hmapInfo.put(strComp, new ArrayList());
		}
	}
	
	
	/**
	 * establish parent relation
	 * parent is a key & child will be value
	 */
	public void establishParentRelation(String strParent,String strChild)
	{
		// drop component top parent component,add as child in parent key
		if( !((ArrayList)m_hmapStructureInfo.get(strParent)).contains(strChild) )
		{
			((ArrayList)m_hmapStructureInfo.get(strParent)).add(strChild);
		}
		
		// a child without children of its own is no longer kept as a parent
		if( ((ArrayList)m_hmapStructureInfo.get(strChild)).isEmpty() )
		{
			// strParent and strChild must both already be keys of m_hmapStructureInfo, or the
			// lookups above throw NullPointerException. A child that has children of its own stays
			// a parent as well.
			m_hmapStructureInfo.remove(strChild);
		}
		
	}
	

	public void updateOtherPosOnMove()
	{
		Set setKey = this.m_hmapCompnentData.keySet();
		Iterator itrKey = setKey.iterator();
		
		while( itrKey.hasNext() )
		{
			String strKey = itrKey.next().toString();
			
			HashMap  hmapData =(HashMap) m_hmapCompnentData.get(strKey);			
			if( hmapData.containsKey("dependentY") )
			{
				String strdependentY = hmapData.get("dependentY").toString();
				
				// component is dependent on moving component
				if( strdependentY.indexOf(m_strMoveComponent)>=0 )
				{
					
				}
			}
			
		}	
	}
	
	
	
	/**
	 * re-adjust child position
	 */
	public void updateChildern()
	{
		     
		String dependentY ="";

		// With no parents registered, nothing is re-laid out.
		if( !m_hmapStructureInfo.keySet().isEmpty() )
		{
			// iDepFlag is shared between passes. The NAS pass can leave it at 1, and the HOST pass
			// never tests it. The UIP and STORAGE passes reset it.
			int iGap=5,iNextY=0,iDepFlag=0;
			int iSwitchRectHeight = 35;
			
			// ----------------
			// NAS
			// ---------------
			if( m_hmapStructureInfo.containsKey("NAS") )
			{
				ArrayList arrlistNAS = (ArrayList)m_hmapStructureInfo.get("NAS");
				int iLocY = Integer.parseInt(((HashMap)m_hmapCompnentData.get("NAS")).get("locY").toString());
				 
		        for(int i=0; i<arrlistNAS.size(); i++ )
		        {		
		    		// Only the first child that is itself a parent takes this branch. From that
		    		// child on, the chain restarts from the group's own dependentY when it has
		    		// one, and the ids gathered before it are dropped.
		    		if( m_hmapStructureInfo.containsKey(arrlistNAS.get(i)) && iDepFlag==0 )
		    		{		    			
		    			if( ((HashMap)m_hmapCompnentData.get("NAS")).containsKey("dependentY") )
		    			{
		    				dependentY = ((HashMap)m_hmapCompnentData.get("NAS")).get("dependentY").toString();
		    				
		    			}		    			
		    			iDepFlag++;
		    		}
		    		
		    		// Each child records the ids placed before it, joined by "|". For [a, b, c], a
		    		// gets no entry, b gets "a" and c gets "a|b".
		    		if( dependentY.length()>0 )
		    		{
		    			((HashMap)m_hmapCompnentData.get(arrlistNAS.get(i))).put("dependentY", dependentY);
		    			dependentY = dependentY+"|"+arrlistNAS.get(i);
		    		}
		    		else
		    		{
		    			((HashMap)m_hmapCompnentData.get(arrlistNAS.get(i))).remove("dependentY");
		    			dependentY = (String)arrlistNAS.get(i);
		    		}	    		
		    		
		    		// children are stacked below the parent
			    	iNextY =(i+1)*iSwitchRectHeight+iGap-Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistNAS.get(i).toString())).get("locY").toString())+iLocY;
		    		// The target is the parent's locY plus one 35-pixel row per child plus a
		    		// 5-pixel gap. A parent at 100 puts its children at 140, 175 and 210. The
		    		// child's current locY is already subtracted, so the value passed is an
		    		// offset.
		    		upadteYData(arrlistNAS.get(i).toString(),new Integer(iNextY));
		    		
		    		
		        }
		    }
	        
			
			// ----------------
			// HOST
			// ---------------
			if( m_hmapStructureInfo.containsKey("HOST") )
			{
				ArrayList arrlistHost = (ArrayList)m_hmapStructureInfo.get("HOST");
				int iChildY = getYChildPosition("HOST");
				
				// The HOST chain always starts from HOST's own dependentY when present.
				dependentY =""; 
		    	if( ((HashMap)m_hmapCompnentData.get("HOST")).containsKey("dependentY") )
		    	{
		    		dependentY = ((HashMap)m_hmapCompnentData.get("HOST")).get("dependentY").toString();    				
		    	}
				
		        for(int i=0; i<arrlistHost.size(); i++ )
		        {		        	
		        	if( dependentY.length()>0 )
		    		{
		    			((HashMap)m_hmapCompnentData.get(arrlistHost.get(i))).put("dependentY", dependentY);
		    			dependentY = dependentY+"|"+arrlistHost.get(i);
		    		}
		    		else
		    		{
		    			((HashMap)m_hmapCompnentData.get(arrlistHost.get(i))).remove("dependentY");
		    			dependentY = (String)arrlistHost.get(i);
		    		}		        	
		        	
		        	
			    	int iLocY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistHost.get(i).toString())).get("locY").toString());
			    	// Children are stacked upward, so the last one ends one row above iChildY.
			    	// With 3 children, 35-pixel rows and iChildY=300, the targets are 195, 230 and
			    	// 265. The child's own locY is subtracted, so upadteYData receives the
			    	// difference from where the child is now.
			    	iNextY =-(arrlistHost.size()-i)*iSwitchRectHeight-iLocY+iChildY;
		    		upadteYData(arrlistHost.get(i).toString(),new Integer(iNextY));
		        }
		    }
	        
			// ----------------
			// UIP
			// ---------------
			if( m_hmapStructureInfo.containsKey("UIP") )
			{
				ArrayList arrlistUIP = (ArrayList)m_hmapStructureInfo.get("UIP");
				int iChildY = getYChildPosition("UIP");
				
				dependentY =""; 
				iDepFlag=0;
		        for(int i=0; i<arrlistUIP.size(); i++ )
		        {
		        	if( m_hmapStructureInfo.containsKey(arrlistUIP.get(i)) && iDepFlag==0 )
		    		{
		    			if( ((HashMap)m_hmapCompnentData.get("UIP")).containsKey("dependentY") )
		    			{
		    				dependentY = ((HashMap)m_hmapCompnentData.get("UIP")).get("dependentY").toString();    				
		    			}		    			
		    			iDepFlag++;
		    		}
		    		
		    		if( dependentY.length()>0 )
		    		{
		    			((HashMap)m_hmapCompnentData.get(arrlistUIP.get(i))).put("dependentY", dependentY);
		    			dependentY = dependentY+"|"+arrlistUIP.get(i);
		    		}
		    		else
		    		{
		    			((HashMap)m_hmapCompnentData.get(arrlistUIP.get(i))).remove("dependentY");
		    			dependentY = (String)arrlistUIP.get(i);
		    		}			        	
		        	
			    	int iLocY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistUIP.get(i).toString())).get("locY").toString());
			    	iNextY =-(arrlistUIP.size()-i)*iSwitchRectHeight-iLocY+iChildY;
		    		upadteYData(arrlistUIP.get(i).toString(),new Integer(iNextY));
		        }
		    }
	        
			// ----------------
			// STORAGE
			// ---------------
			if( m_hmapStructureInfo.containsKey("STORAGE") )
			{
				ArrayList arrlistStorage = (ArrayList)m_hmapStructureInfo.get("STORAGE");
				int iStorageRectHeight = 45;
				int iLocY = Integer.parseInt(((HashMap)m_hmapCompnentData.get("STORAGE")).get("locY").toString());

				dependentY ="";
				iDepFlag=0;
		        for(int i=0; i<arrlistStorage.size(); i++ )
		        {
		        	if( m_hmapStructureInfo.containsKey(arrlistStorage.get(i)) && iDepFlag==0 )
		    		{
		    			if( ((HashMap)m_hmapCompnentData.get("STORAGE")).containsKey("dependentY") )
		    			{
		    				dependentY = ((HashMap)m_hmapCompnentData.get("STORAGE")).get("dependentY").toString();   
		    			}		    			
		    			iDepFlag++;
		    		}
		    		
		    		if( dependentY.length()>0 )
		    		{
		    			((HashMap)m_hmapCompnentData.get(arrlistStorage.get(i))).put("dependentY", dependentY);
		    			dependentY = dependentY+"|"+arrlistStorage.get(i);
		    		}
		    		else
		    		{
		    			((HashMap)m_hmapCompnentData.get(arrlistStorage.get(i))).remove("dependentY");
		    			dependentY = (String)arrlistStorage.get(i);
		    		}		        	
		        	
		    		
		    		// children are stacked below the parent
			    	iNextY =(i+1)*iStorageRectHeight+iGap-Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistStorage.get(i).toString())).get("locY").toString())+iLocY;
		    		// This works like the NAS stacking but with 45-pixel rows. A parent at 100
		    		// puts its children at 150, 195 and 240.
		    		upadteYData(arrlistStorage.get(i).toString(),new Integer(iNextY));
		        }
		    }
	        
		}
	}
	
	
	/**
	 * re-position the given parent components one row below the other
	 */
	public void updateParents(ArrayList arrListUpdate,String strType)
	{
        // Every id in the list must have a numeric locY in m_hmapCompnentData.
        int iSwitchRectHeight = 55;
		String dependentY = "";

		System.out.println(strType+" - "+arrListUpdate);
		
        if( arrListUpdate.size()>0 )
        {	  		        	
        	
        	for(int i=0; i<arrListUpdate.size(); i++ )
       	    {
        		// Both branches give the same target for i=0, since (0+1)*55 = 55. Rows are 55
        		// apart, so a second entry with locY 80 is passed 110-80 = 30.
        		if( i==0 )
        		{
        			int iLocY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrListUpdate.get(i))).get("locY").toString());
		    		int iNextY =55-iLocY;  
		    		upadteYData(arrListUpdate.get(i).toString(),new Integer(iNextY));
        		}
        		else
        		{
	   	    		int iLocY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrListUpdate.get(i).toString())).get("locY").toString());
	   	    		int iNextY =(i+1)*iSwitchRectHeight-iLocY;
	   	    		upadteYData(arrListUpdate.get(i).toString(),new Integer(iNextY));
        		}
   	    		
   	    		if( dependentY.length()>0 )
	    		{
	    			((HashMap)m_hmapCompnentData.get((String)arrListUpdate.get(i))).put("dependentY", dependentY);
	    			dependentY = dependentY+"|"+arrListUpdate.get(i);
	    		}
	    		else
	    		{
	    			((HashMap)m_hmapCompnentData.get((String)arrListUpdate.get(i))).remove("dependentY");
	    			dependentY = (String)arrListUpdate.get(i);
	    		}	    		
       	    }        	
        }	        
	}
	
	/**
	 * remove UIP from dependancies removeUIPDependancies("UIP|switch1|NAS|storage1|storage2");
	 */
	public String removeUIPDependancies(String strData)
	{
		// Consecutive "|" produce no empty tokens, so "a||b" becomes "a|b", and an empty input
		// returns "". Tokens equal to UIP in any case are dropped. The example above gives
		// "switch1|NAS|storage1|storage2".
		StringTokenizer strToken = new StringTokenizer(strData,"|");
			
		String strNewData = "";
		int flag = 0;
		
		while( strToken.hasMoreTokens() )
		{
			String strTemp = strToken.nextToken();
			
			if( strTemp.equalsIgnoreCase("UIP") )
			{
				continue;
			}
			else if( flag==0 )
			{
				strNewData = strTemp;
				flag++;
			}
			else
			{
				strNewData =strNewData+"|"+strTemp;
				flag++;
			}
		}
		
		return strNewData;
	}	
}

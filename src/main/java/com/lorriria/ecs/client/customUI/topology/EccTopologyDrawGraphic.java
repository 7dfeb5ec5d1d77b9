package com.lorriria.ecs.client.customUI.topology;
import com.lorriria.ecs.client.customUI.relationship.EccRelationInfoParser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import javax.swing.JPanel;

/*
 * Topology drawing panel. The constructor sets it up from relation data, or from saved
 * data, and arranges the top-level parents by category.
 */
public class EccTopologyDrawGraphic extends JPanel
	implements
		MouseListener,
		MouseMotionListener,
		DragSourceListener,
		DragGestureListener,
		DropTargetListener {

	 ArrayList			m_arrlistTopLevelParents;
     ArrayList			m_arrlistSelParents;
	 HashMap			m_hmapCompnentData 	= 	new HashMap();
	 HashMap	 		m_hmapStructureInfo	=	new HashMap();
	 String				m_strSelComponent	=	"";
     String     		m_strMouserOverComponent	=	"";
	 int				m_iIconLabelGap		=	15;
	 int				m_iSelectFillRect	=	2;
	 int				m_iLinkExtension	=	5;
	 int				m_iDependentY		=	0;
	 int				m_iDependentX		=	0;;
	 int				m_iMaxRectHeight	=	0;
	 int				m_iTestValue		=	0;
	 int				m_iTempReset		=	0;
	 int				m_iChidParents		=	0;
	 int				m_iHostSwitchXdivider		=	225;
	 int				m_iSwitchStorageXdivider	=	480;
	 String				m_strToDisplay;
	 boolean			m_isHostEffect		=	false;
	 boolean			m_isSwitchEffect	=	false;
	 boolean			m_isMOPaint			=	false;
	 boolean			m_isShowLinks		=	false;
	 boolean			m_isObjectSelected	=	false;
	 boolean			m_isValid			=	false;
	 boolean			m_isMoveEnabled		=	false;
	 boolean			m_isAddhosteffect		=	true;
	 boolean			m_isAddswitcheffect		=	true;
	 
	
	 String				m_strMoveComponent	=	"";
	 boolean			m_isMouseMovedt		=	false;
	 HashMap			m_hmapMovedCompOrgData	=	new HashMap();
	 HashMap			m_hmapMovedCompOrgStruct=	new HashMap();
	 EccTopologyDynamicData m_eccTopologyDynamicData	=	new  EccTopologyDynamicData();
	 ArrayList			m_arrlistMovedObjectList	=	new ArrayList();
	 String				m_strPopupID		=	null;
	 String				m_strDefaultpopupID	=	null;
     String				m_strNewDepends		=	"";
	 String				m_strNodeID			=	null;
	Color m_clrSelected						= Color.blue;
	Color m_clrNonselected					= Color.gray;
	Color m_clrSelectedString				= Color.white;
	Color m_clrNonSelectedString 			= Color.black;
	Color m_clrSelBGText 					= new Color(8, 36 ,107);
    	
	 
    EccRelationInfoParser		m_eccRelationInfoParser		=	new EccRelationInfoParser();
	ArrayList			m_arrlistHost		=	new ArrayList();
	ArrayList			m_arrlistSwitch		=	new ArrayList();
	ArrayList			m_arrlistStorage	=	new ArrayList();

	public EccTopologyDrawGraphic(String p_strXML, ArrayList p_arrlistObjects, String p_strToDisplay,HashMap p_hmapSaveStructureInfo,HashMap p_hmapSaveComponentInfo,String p_strCallingFrom){
		setBackground(m_clrSelectedString);
		addMouseListener(this);
		addMouseMotionListener(this);
		this.m_strToDisplay	=	p_strToDisplay;
		try{
			if(p_strCallingFrom.equalsIgnoreCase("SAVE")){
				m_hmapStructureInfo		=	p_hmapSaveStructureInfo;
				m_hmapCompnentData		=	p_hmapSaveComponentInfo;
			}else{
				m_eccRelationInfoParser.parse(p_strXML);
				m_hmapCompnentData = m_eccRelationInfoParser.getDisplayData();
				m_hmapStructureInfo= m_eccRelationInfoParser.getStructureData();
			}
			Set sAllKeys			=	m_hmapStructureInfo.keySet();
			if(!p_strCallingFrom.equalsIgnoreCase("SAVE")){
				Iterator ki				= 	sAllKeys.iterator();
				HashMap hmapCurrentDisplay	=	new HashMap();
				ArrayList arrlistEliminated	=	new ArrayList();
				String str					= " ";
				while(ki.hasNext()){					
					String strKey	= ki.next().toString();
					// The display filter is a substring match, so a key counts as shown whenever
					// its name appears anywhere inside p_strToDisplay, including inside a longer
					// name.
					if(p_strToDisplay.indexOf(strKey)>-1){
						ArrayList arrCompData 	=  new ArrayList();
						ArrayList arrlistdata=  new ArrayList();	
						arrlistdata	= (ArrayList)m_hmapStructureInfo.get(strKey);		
						for(int i=0;i<arrlistdata.size();i++){
							if(p_strToDisplay.indexOf(arrlistdata.get(i).toString())>-1){
								arrCompData.add(arrlistdata.get(i).toString());
							}else{
								if(!arrlistEliminated.contains(arrlistdata.get(i).toString())){
									arrlistEliminated.add(arrlistdata.get(i).toString());
								}
							}
						}
						// Shown parents keep only their shown children; the rest go to the
						// deduplicated eliminated list.
						hmapCurrentDisplay.put(strKey,arrCompData);
					}else{
						// A parent that is not shown is eliminated together with all of its
						// children, even children that some shown parent also lists.
						ArrayList arrlistdata=  new ArrayList();	
						arrlistdata	= (ArrayList)m_hmapStructureInfo.get(strKey);
						for(int i=0;i<arrlistdata.size();i++){
							if(!arrlistEliminated.contains(arrlistdata.get(i).toString())){
								arrlistEliminated.add(arrlistdata.get(i).toString());
							}
						}
						if(!arrlistEliminated.contains(strKey)){
							arrlistEliminated.add(strKey);
						}
						
					}
				}
				m_eccTopologyDynamicData.setAllDisplayData(m_hmapStructureInfo);
				m_eccTopologyDynamicData.setCurrentDisplayData(hmapCurrentDisplay);
				m_eccTopologyDynamicData.setEliminateList(arrlistEliminated);
				
				// This runs on the full component data, before eliminated entries are removed
				// below.
				m_eccTopologyDynamicData.resettDisplayParameters(m_hmapCompnentData);
				for(int i=0;i<arrlistEliminated.size();i++){
					if(m_hmapCompnentData.containsKey(arrlistEliminated.get(i).toString())){
						m_hmapCompnentData.remove(arrlistEliminated.get(i).toString());
					}
				}
				// Both snapshots are taken after filtering. HashMap.clone is shallow, so the
				// per-component maps are shared with m_hmapCompnentData.
				m_hmapMovedCompOrgData	=	(HashMap)m_hmapCompnentData.clone();
				// From here the structure map holds only shown parents, so the top-level search
				// below sees the filtered view. Saved data skips this filtering.
				m_hmapStructureInfo		=	hmapCurrentDisplay;
				m_hmapMovedCompOrgStruct=	(HashMap)m_hmapStructureInfo.clone();
			}
			sAllKeys			=	m_hmapStructureInfo.keySet();
			m_arrlistTopLevelParents =	new ArrayList(sAllKeys);
			Iterator ki				= 	sAllKeys.iterator();
			String str					= " ";
			
			// a key listed as a child of another key is not a top-level parent
			while(ki.hasNext()){					
				String strKey	= ki.next().toString();
				ArrayList arrlistdata=  new ArrayList();	
				arrlistdata	= (ArrayList)m_hmapStructureInfo.get(strKey);
				for(int i=0;i<arrlistdata.size();i++){
					if(sAllKeys.contains(arrlistdata.get(i))){
						m_arrlistTopLevelParents.remove(arrlistdata.get(i)); 
						 
					}
				}
			}
			
			System.out.println(m_arrlistTopLevelParents);
			
		    // Only these fixed names are sorted into the host, switch and storage lists, in this
		    // order. Any other top-level parent goes into none of them.
		    if(m_arrlistTopLevelParents.contains("NAS"))
		    {
		    	m_arrlistHost.add("NAS");
		    }
		    if(m_arrlistTopLevelParents.contains("HOST"))
		    {
		    	m_arrlistHost.add("HOST");
		    }
		    if(m_arrlistTopLevelParents.contains("UIP"))
		    {
		    	m_arrlistHost.add("UIP");
		    }
		    if(m_arrlistTopLevelParents.contains("SWITCH1"))
		    {
		    	m_arrlistSwitch.add("SWITCH1");
		    }
		    if(m_arrlistTopLevelParents.contains("SWITCH2"))
		    {
		    	m_arrlistSwitch.add("SWITCH2");
		    }
		    if(m_arrlistTopLevelParents.contains("STORAGE"))
		    {
		    	m_arrlistStorage.add("STORAGE");
		    }
			updateSelectionExpansions(p_arrlistObjects);
			
		}catch (Exception e){
			System.out.println("failed in parsing xml file : RelationCanvas : constructor()");
		}
		
		// p_strCallingFrom must be non-null here because this check is outside the try. Each
		// component entry must be a HashMap with a "type" value.
		if(!p_strCallingFrom.equalsIgnoreCase("SAVE")){
			Iterator keyiterator = m_hmapCompnentData.keySet().iterator();
			while(keyiterator.hasNext()){
				HashMap hmapData =  (HashMap)m_hmapCompnentData.get(keyiterator.next().toString());
				hmapData.put("orgnltype",hmapData.get("type").toString());
			}
		}
		// The preferred size is set only when both keys exist. A non-numeric value throws
		// NumberFormatException out of the constructor.
		if(m_eccRelationInfoParser.getPanelData().containsKey("panelWidth") && m_eccRelationInfoParser.getPanelData().containsKey("panelHeight"))	{
			setPreferredSize(new Dimension(Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelWidth").toString()),Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelHeight").toString())));
			revalidate();
		}
		if(m_eccRelationInfoParser.getPanelData().containsKey("popup")){
			m_strDefaultpopupID =	m_eccRelationInfoParser.getPanelData().get("popup").toString();
			m_strPopupID		=	m_strDefaultpopupID;
		}
		DragSource ds = new DragSource();
		// Constructing the DropTarget registers it on this panel, so the unused local still takes
		// effect.
		DropTarget dropTarget =  new DropTarget(this,DnDConstants.ACTION_MOVE, this);
		ds.createDefaultDragGestureRecognizer(this,DnDConstants.ACTION_MOVE,this);
		System.gc();
	}

}

package com.lorriria.ecs.client.customUI.EccAdmin.agents;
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

public class EccAgentDrawGraphic extends JPanel implements MouseListener,MouseMotionListener, DragSourceListener, DragGestureListener,DropTargetListener
{
	HashMap m_hmapCompnentData = new HashMap();
	HashMap m_hmapStructureInfo = new HashMap();
	String m_strSelComponent = "";
	String m_strMouserOverComponent ="";
	int m_iIconLabelGap = 15;
	int m_iSelectFillRect =2;
	int m_iLinkExtension = 5;
	int m_iDependentY = 0;
	int m_iDependentX = 0;
	int m_iMaxRectHeight = 0;
	int m_iTestValue = 0;
	int m_iTempReset = 0;
	int m_iChildParents = 0;
  int m_iHost_switch_Xdivider = 225;
  int m_iSwitch_storage_Xdivider = 480;
	String m_strToDisplay;
	String m_strPopupID = null;
	String m_strDefaultpopupID = null;
	String m_strNodeID = null;
	boolean m_isHostEffect = false;
	boolean m_isSwitchEffect = false;
	boolean m_isMOPaint = false;
	boolean m_isShowLinks = true;
	boolean m_isObject_Selected = false;
	boolean m_isValid = false;
  boolean m_isMoveEnabled = false;
  boolean m_isAddhosteffect = true;
  boolean m_isAddswitcheffect = true;
	String m_strMoveComponent = "";
	boolean m_isMouseMoved = false;
	HashMap m_hmapMovedCompOrgData = new HashMap();
	HashMap m_hmapMovedCompOrgStruct = new HashMap();
	EccAgentDynamicData m_eccAgentDynamicData = new EccAgentDynamicData();
	ArrayList m_arrlistMovedObject = new ArrayList();
  String m_strNewDepends ="";
  Color m_clrSelected = Color.blue;
  Color m_clrNonSelected = Color.gray;
  Color m_clrSelectedString = Color.white;
  Color m_clrNonSelectedString = Color.black;
	Color m_clrSelectedBGText = new Color(8,36,107);
	EccRelationInfoParser m_eccRelationInfoParser = new EccRelationInfoParser();
	/**
	 * Parses the relation xml and prepares the data for drawing.
	 */	
	public EccAgentDrawGraphic(String _relXML, ArrayList _arrschildList, String _applname, HashMap _structureData, HashMap _componentData,String _add)
	{
		setBackground(m_clrSelectedString);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		m_strToDisplay = _applname;
		try
		  {
			  // The "SAVE" path takes the supplied maps as they are and skips parsing, filtering
			  // and the snapshot maps.
			  if (_add.equalsIgnoreCase("SAVE"))
			  {
				  m_hmapStructureInfo    = _structureData;
				  m_hmapCompnentData     = _componentData;
			  }
			  else
			  {
				  m_eccRelationInfoParser.parse(_relXML);
				  m_hmapCompnentData = m_eccRelationInfoParser.getDisplayData();
				  m_hmapStructureInfo = m_eccRelationInfoParser.getStructureData();
			  }
			  Set strKeys = m_hmapStructureInfo.keySet();
			  if(!_add.equalsIgnoreCase("SAVE"))
			  {
				Iterator itrName		= strKeys.iterator();
				HashMap currDisplayData = new HashMap();
				ArrayList arrlist = new ArrayList();
				String strvalue = " ";
				while( itrName.hasNext() )
				{

					String strgroupName		= itrName.next().toString();
					// A group is kept only if its name appears anywhere in _applname. This is a
					// substring test, so a group named "web" is also kept for an application name
					// "webapp1".
					if (_applname.indexOf(strgroupName)>-1)
					{
						ArrayList arprlist_currdisplay = new ArrayList();
						ArrayList arrlist_structdata	= (ArrayList)m_hmapStructureInfo.get(strgroupName);
						for (int i=0;i<arrlist_structdata.size();i++)
						{
							// Children use the same substring test. Children that fail it go on
							// the eliminate list. Their group still stays, with only the matching
							// children.
							if (_applname.indexOf(arrlist_structdata.get(i).toString())>-1)
							{
								arprlist_currdisplay.add(arrlist_structdata.get(i).toString());
							}
							else
							{
								if (!arrlist.contains(arrlist_structdata.get(i).toString()))
								{
									arrlist.add(arrlist_structdata.get(i).toString());
								}
							}
						}
						currDisplayData.put(strgroupName,arprlist_currdisplay);
					}
					else
					{
						// Groups that are not part of the application are dropped whole. Every
						// child and the group itself join the eliminate list, with each name added
						// only once.
						ArrayList arprlist_currdisplay = (ArrayList)m_hmapStructureInfo.get(strgroupName);
						
						for (int i=0;i<arprlist_currdisplay.size();i++)
						{
							if (!arrlist.contains(arprlist_currdisplay.get(i).toString()))
							{
								arrlist.add(arprlist_currdisplay.get(i).toString());
							}
						}
						if (!arrlist.contains(strgroupName))
						{
							arrlist.add(strgroupName);
						}
					}
				}

				m_eccAgentDynamicData.setAllDisplayData(m_hmapStructureInfo);
				m_eccAgentDynamicData.setCurrentDisplayData(currDisplayData);
				m_eccAgentDynamicData.setEliminateList(arrlist);
				// The dynamic data is given the full structure and the full component map before
				// eliminated components are removed below.
				m_eccAgentDynamicData.resettDisplayParameters(m_hmapCompnentData);

				for (int i=0;i<arrlist.size();i++)
				{
					if (m_hmapCompnentData.containsKey(arrlist.get(i).toString()))
					{
						m_hmapCompnentData.remove(arrlist.get(i).toString());
					}
				}
				// These are shallow clones taken after filtering. The per-component maps and child
				// lists inside them are shared with the live maps.
				m_hmapMovedCompOrgData = (HashMap)m_hmapCompnentData.clone();
				// From here on the structure holds only the filtered groups. The top-level parents
				// are computed from it.
				m_hmapStructureInfo = currDisplayData;
				m_hmapMovedCompOrgStruct = (HashMap)m_hmapStructureInfo.clone();
			}

			Set strParents  = m_hmapStructureInfo.keySet();                   // get list of parent objects
			// This is a separate copy, so parents can be removed while iterating the key set.
			m_arrlistTopLevelParents = new ArrayList(strParents);
			Iterator itrParents		= strParents.iterator();                   // get Iterator for parents
            String strSeperator = " ";
			while( itrParents.hasNext() )
			{
				// parents that are children of another parent are not top-level.
                String strParent	= itrParents.next().toString();
				ArrayList arrlistChilds = (ArrayList)m_hmapStructureInfo.get(strParent);

				for (int i =0; i < arrlistChilds.size(); i++)
				{
                    // A child is compared as the stored object, not via toString() as in the
                    // filtering above.
                    if( strParents.contains(arrlistChilds.get(i)) )
					{
						m_arrlistTopLevelParents.remove(arrlistChilds.get(i));
					}
				}
			}             

			updateSelectionExpansions( _arrschildList );
		}
		catch(Exception excep)
		{
			System.out.println("failed in parsing xml file : Agent draw Graphic : constructor()"+excep.getMessage());
		}
		if (!_add.equalsIgnoreCase("SAVE"))
		{
			Set setComp = m_hmapCompnentData.keySet();
			String strComponent;
			Iterator itrComp		= setComp.iterator();
			while( itrComp.hasNext() )
			{
				strComponent= itrComp.next().toString();
				HashMap hmapDispProp = (HashMap)m_hmapCompnentData.get(strComponent);
				// This runs outside the try. A component without a "type" entry throws here.
				hmapDispProp.put("orgnltype",hmapDispProp.get("type").toString());
			}					
		}
		// The size is applied only when both width and height are present. A non-numeric value
		// throws NumberFormatException.
		if (m_eccRelationInfoParser.getPanelData().containsKey("panelWidth") && m_eccRelationInfoParser.getPanelData().containsKey("panelHeight"))
		{
			setPreferredSize(new Dimension(Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelWidth").toString()),Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelHeight").toString())));
			revalidate();
		}
		if (m_eccRelationInfoParser.getPanelData().containsKey("popup") )
		{
			m_strDefaultpopupID = m_eccRelationInfoParser.getPanelData().get("popup").toString();
			m_strPopupID = m_strDefaultpopupID;
		}
		DragSource dragSource = new DragSource();
		// The DropTarget constructor registers itself on this panel, so the local variable does
		// not need to be kept.
		DropTarget dropTarget = new DropTarget(this,DnDConstants.ACTION_MOVE,this); 
		dragSource.createDefaultDragGestureRecognizer(this,DnDConstants.ACTION_MOVE, this);

		System.gc() ;
	}
	
	ArrayList m_arrlistTopLevelParents;
	ArrayList m_arrlistSelParents;
 
}

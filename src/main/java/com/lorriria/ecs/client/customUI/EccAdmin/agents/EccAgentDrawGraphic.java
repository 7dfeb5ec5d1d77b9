/*
 * Draws an interactive topology diagram from two shared maps: one from component id to a HashMap
 * of display properties, and one from parent id to its list of child ids. The constructor either
 * adopts both maps or parses relation XML, keeping only the groups and children named in the
 * application string. Each paint recomputes column offsets, vertical shifts and group heights and
 * stores them back into the property maps. It then draws rectangles, icons, labels and links
 * through drawSubParent and the link helpers. Mouse handlers reuse those stored values to select,
 * hover, expand and, in move mode, re-type and re-parent a released component; drag-and-drop
 * carries tree ids as text.
 */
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
import java.awt.Graphics;
import javax.swing.ImageIcon;
import java.util.StringTokenizer;
import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import java.awt.event.MouseEvent;
import javax.swing.JPopupMenu;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.PopulateTargetComponents;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;
/**
 * The panel is its own mouse, motion, drag-source, drag-gesture and drop-target listener, and the
 * constructor registers it for all of them. Nearly every numeric property is read as
 * Integer.parseInt(value.toString()), so a property may be stored as a String or an Integer. The
 * exception is "stage", which is cast to Integer and must be one.
 */
public class EccAgentDrawGraphic extends JPanel implements MouseListener,MouseMotionListener, DragSourceListener, DragGestureListener,DropTargetListener
{
	/**
	 * Maps a component id to a HashMap of properties such as id, type, orgnltype, name, icon,
	 * openIcon, locX, locY, stringX, stringY, stringWidth, stringHeight and expand, plus the
	 * computed shiftX, shiftY and resetY. Each map's "id" entry must equal its key, because
	 * drawing and hit tests look components up again by that value. Every id named in a child
	 * list, link or dependency needs an entry here, or the unchecked casts and get calls throw.
	 */
	HashMap m_hmapCompnentData = new HashMap();
	/**
	 * Maps a parent id to an ArrayList of child ids. Being a key is what makes an id a group:
	 * drawing recurses into it and getAllLinks descends into it. A key that appears in no child
	 * list is a top-level parent. The graph must be acyclic, because parentTree and the recursive
	 * drawing and measuring methods follow it without a visited set.
	 */
	HashMap m_hmapStructureInfo = new HashMap();
	/**
	 * Id of the selected component, or "" when none. Paint compares it case-insensitively to
	 * choose the highlighted label and the blue link color, and dragGestureRecognized exports its
	 * treeid.
	 */
	String m_strSelComponent = "";
	/**
	 * Id under the mouse as last computed by mouseMoved, or "" when none. Links touching it are
	 * drawn in m_clrNonSelected even while links are hidden.
	 */
	String m_strMouserOverComponent ="";
	/**
	 * Pixels between the icon bottom and the label baseline: a label sits at icon height + stringY
	 * + this gap. The mouse hit tests use the same sum as a component's lower edge, so drawing and
	 * picking stay aligned only while both use this value.
	 */
	int m_iIconLabelGap = 15;
	/**
	 * Padding on each side of a selected label's highlight box, which is stringWidth + 2*2 + 5
	 * wide and stringHeight + 2*2 high.
	 */
	int m_iSelectFillRect =2;
	/**
	 * Length of the short horizontal stubs at an icon's left or right edge; every link line starts
	 * or ends at the free end of such a stub.
	 */
	int m_iLinkExtension = 5;
	int m_iDependentY = 0;
	int m_iDependentX = 0;
	/**
	 * Side output of getRectangleHeight: the lowest child position found while measuring a group.
	 * paintComponent, dependOnParentY and updateHost read it when a group has no fixed rectHeight.
	 */
	int m_iMaxRectHeight = 0;
	int m_iTestValue = 0;
	int m_iTempReset = 0;
	/**
	 * Added into the measured group height in dependOnParentY; callers set it to 0 before each
	 * measurement.
	 */
	int m_iChildParents = 0;
  /**
   * X boundary between the host and switch columns; the next field is the boundary between the
   * switch and storage columns. paintComponent resets both to 225 and 480 on every pass and then
   * widens them by the offsets of expanded groups. mouseReleased compares the release x with them
   * to pick a new column, and effectXValue uses them as the shift for a component moved between
   * columns.
   */
  int m_iHost_switch_Xdivider = 225;
  /**
   * Always at least 255 right of m_iHost_switch_Xdivider. Both start 255 apart, and this boundary
   * receives the same host offset plus the switch offset.
   */
  int m_iSwitch_storage_Xdivider = 480;
	/**
	 * Application name passed to the constructor; its text decides which groups and children
	 * survive the filtering there.
	 */
	String m_strToDisplay;
	/**
	 * Popup menu id for the next right-click: the clicked component's "popup" property, or
	 * m_strDefaultpopupID when it has none. It is reset to the default after each popup is shown.
	 */
	String m_strPopupID = null;
	/**
	 * Default popup id taken from the parser's panel data "popup" entry. When it is null,
	 * components without their own popup show no menu.
	 */
	String m_strDefaultpopupID = null;
	/**
	 * Tree id of the last selected component that had a "treeid". It is put on the popup menu and
	 * on the main frame's right pane as a client property, then cleared.
	 */
	String m_strNodeID = null;
	/**
	 * Set during paint when any expanded host, switch or storage group exists. When it and
	 * m_isSwitchEffect are both false, effectXValue strips shiftX from never-moved components so
	 * they draw at their stored locX.
	 */
	boolean m_isHostEffect = false;
	/**
	 * Read together with m_isHostEffect in effectXValue; either one being true keeps the computed
	 * X shifts. It starts false.
	 */
	boolean m_isSwitchEffect = false;
	boolean m_isMOPaint = false;
	/**
	 * Set by showLinks and hideLinks. When false, ordinary links are drawn only if they touch the
	 * selected or hovered component, and sdrf and physical links are not drawn at all.
	 */
	boolean m_isShowLinks = true;
	/**
	 * True when the last press landed on the label of the already selected component; together
	 * with m_isValid it decides whether a drag gesture starts a drag.
	 */
	boolean m_isObject_Selected = false;
	/**
	 * True when the last non-move-mode click selected a component that has a "treeid"; it is reset
	 * at the start of every such click.
	 */
	boolean m_isValid = false;
  /**
   * Move mode switch set by activateMoveFunction. While it is on, clicks neither select nor
   * expand, presses record the component under the mouse, and a release after a drag moves that
   * component.
   */
  boolean m_isMoveEnabled = false;
  boolean m_isAddhosteffect = true;
  boolean m_isAddswitcheffect = true;
	/**
	 * Id recorded by mousePressed in move mode for mouseReleased and updateHost; "" when the press
	 * hit nothing.
	 */
	String m_strMoveComponent = "";
	/**
	 * Set by mouseDragged and cleared on every press and release, so a release moves a component
	 * only if the mouse was dragged in between.
	 */
	boolean m_isMouseMoved = false;
	/**
	 * Shallow clones taken in the constructor after filtering; HashMap.clone copies only the outer
	 * map, so the inner property maps and child lists are shared with the live maps.
	 */
	HashMap m_hmapMovedCompOrgData = new HashMap();
	HashMap m_hmapMovedCompOrgStruct = new HashMap();
	/**
	 * Receives the unfiltered structure, the filtered structure and the list of eliminated ids in
	 * the constructor.
	 */
	EccAgentDynamicData m_eccAgentDynamicData = new EccAgentDynamicData();
	/**
	 * Every id moved at least once. removeMovedObjDependancy drops these ids from all
	 * m_iDependentY lists on each paint, so other components stop following a moved one.
	 */
	ArrayList m_arrlistMovedObject = new ArrayList();
  /**
   * The "|"-joined ids of a group's children, rebuilt by getYChildPosition and stored by
   * updateHost as the moved component's m_iDependentY.
   */
  String m_strNewDepends ="";
  /**
   * Link color when a link touches the selected component; m_clrNonSelected is used when it
   * touches the hovered one.
   */
  Color m_clrSelected = Color.blue;
  Color m_clrNonSelected = Color.gray;
  /**
   * Text color of a selected label, drawn over the m_clrSelectedBGText box; the constructor also
   * uses it as the panel background.
   */
  Color m_clrSelectedString = Color.white;
  Color m_clrNonSelectedString = Color.black;
	/**
	 * Fill of the box drawn behind a selected label.
	 */
	Color m_clrSelectedBGText = new Color(8,36,107);
	/**
	 * Parser for the relation XML. Besides the display and structure maps, it supplies the panel
	 * data read at the end of the constructor for the preferred size and the default popup id.
	 */
	EccRelationInfoParser m_eccRelationInfoParser = new EccRelationInfoParser();
	/**
	 * Parses the relation xml and prepares the data for drawing.
	 */	
	public EccAgentDrawGraphic(String _relXML, ArrayList _arrschildList, String _applname, HashMap _structureData, HashMap _componentData,String _add)
	{
		setBackground(m_clrSelectedString);
		// The panel listens to its own mouse and motion events; the handlers below do all hit
		// testing for selection, hover and moves.
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		m_strToDisplay = _applname;
		try
		  {
			  // "SAVE", in any case, adopts the passed maps unchanged and skips both the filtering
			  // and the orgnltype copy below. Any other value parses _relXML and filters the
			  // result. _add must not be null.
			  if (_add.equalsIgnoreCase("SAVE"))
			  {
				  m_hmapStructureInfo    = _structureData;
				  m_hmapCompnentData     = _componentData;
			  }
			  else
			  {
				  // Parsing fills the parser's display, structure and panel data, which are then
				  // taken as the panel's maps.
				  m_eccRelationInfoParser.parse(_relXML);
				  m_hmapCompnentData = m_eccRelationInfoParser.getDisplayData();
				  m_hmapStructureInfo = m_eccRelationInfoParser.getStructureData();
			  }
			  Set strKeys = m_hmapStructureInfo.keySet();
			  if(!_add.equalsIgnoreCase("SAVE"))
			  {
				// arrlist collects each id to eliminate once, and currDisplayData becomes the
				// filtered structure.
				Iterator itrName		= strKeys.iterator();
				HashMap currDisplayData = new HashMap();
				ArrayList arrlist = new ArrayList();
				String strvalue = " ";
				while( itrName.hasNext() )
				{

					String strgroupName		= itrName.next().toString();
					// A group is kept when its id occurs anywhere in _applname as a substring, not
					// as a whole token. With _applname "AB|C", groups "AB", "C" and also "A" are
					// kept.
					if (_applname.indexOf(strgroupName)>-1)
					{
						ArrayList arprlist_currdisplay = new ArrayList();
						ArrayList arrlist_structdata	= (ArrayList)m_hmapStructureInfo.get(strgroupName);
						for (int i=0;i<arrlist_structdata.size();i++)
						{
							// Within a kept group, the same substring test decides each child:
							// matches stay in the group's new list and the rest join the
							// elimination list.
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
						// A group not named in _applname is dropped whole: all its children and
						// then the group id itself join the elimination list.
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

				// The dynamic-data object receives the unfiltered structure before
				// m_hmapStructureInfo is replaced. resettDisplayParameters runs before the removal
				// loop, so it still sees every component.
				m_eccAgentDynamicData.setAllDisplayData(m_hmapStructureInfo);
				m_eccAgentDynamicData.setCurrentDisplayData(currDisplayData);
				m_eccAgentDynamicData.setEliminateList(arrlist);
				m_eccAgentDynamicData.resettDisplayParameters(m_hmapCompnentData);

				// Removes the eliminated ids from the display data; ids already absent are
				// skipped.
				for (int i=0;i<arrlist.size();i++)
				{
					if (m_hmapCompnentData.containsKey(arrlist.get(i).toString()))
					{
						m_hmapCompnentData.remove(arrlist.get(i).toString());
					}
				}
				// The snapshots are taken after removal, and the live structure becomes the
				// filtered one, so drawing only walks kept groups.
				m_hmapMovedCompOrgData = (HashMap)m_hmapCompnentData.clone();
				m_hmapStructureInfo = currDisplayData;
				m_hmapMovedCompOrgStruct = (HashMap)m_hmapStructureInfo.clone();
			}

			// A parent is top-level unless it also appears in some parent's child list; for
			// {A:[B,x], B:[y]} only A remains. paintComponent recomputes this list on every pass
			// because moves change the structure.
			Set strParents  = m_hmapStructureInfo.keySet();                   // get list of parent objects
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
                    if( strParents.contains(arrlistChilds.get(i)) )
					{
						m_arrlistTopLevelParents.remove(arrlistChilds.get(i));
					}
				}
			}             

			// Opens the groups that match the passed tree selection. This runs inside the try, so
			// a group id missing from the display data ends in the message below instead of
			// escaping the constructor.
			updateSelectionExpansions( _arrschildList );
		}
		catch(Exception excep)
		{
			// Any exception from parsing, filtering or expansion is only printed; the panel is
			// still built with whatever maps were assigned before it.
			System.out.println("failed in parsing xml file : Agent draw Graphic : constructor()"+excep.getMessage());
		}
		// Copies each component's current "type" into "orgnltype" once, before any move.
		// mouseReleased later rewrites "type", and paint and effectXValue compare the two to know
		// the original column. Every component must have a "type" here, and in SAVE mode the
		// passed maps must already carry orgnltype.
		if (!_add.equalsIgnoreCase("SAVE"))
		{
			Set setComp = m_hmapCompnentData.keySet();
			String strComponent;
			Iterator itrComp		= setComp.iterator();
			while( itrComp.hasNext() )
			{
				strComponent= itrComp.next().toString();
				HashMap hmapDispProp = (HashMap)m_hmapCompnentData.get(strComponent);
				hmapDispProp.put("orgnltype",hmapDispProp.get("type").toString());
			}					
		}
		// Both size entries must be present. The preferred size lets an enclosing scroll pane
		// cover the whole drawing, and revalidate makes the layout pick it up.
		if (m_eccRelationInfoParser.getPanelData().containsKey("panelWidth") && m_eccRelationInfoParser.getPanelData().containsKey("panelHeight"))
		{
			setPreferredSize(new Dimension(Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelWidth").toString()),Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelHeight").toString())));
			revalidate();
		}
		// Default popup for components that have no "popup" property of their own.
		if (m_eccRelationInfoParser.getPanelData().containsKey("popup") )
		{
			m_strDefaultpopupID = m_eccRelationInfoParser.getPanelData().get("popup").toString();
			m_strPopupID = m_strDefaultpopupID;
		}
		// The recognizer reports move gestures on this panel to dragGestureRecognized.
		// Constructing the DropTarget attaches it to the panel, so drops reach drop below even
		// though the local variable is not kept.
		DragSource dragSource = new DragSource();
		DropTarget dropTarget = new DropTarget(this,DnDConstants.ACTION_MOVE,this); 
		dragSource.createDefaultDragGestureRecognizer(this,DnDConstants.ACTION_MOVE, this);

		System.gc() ;
	}
	
	/**
	 * Top-level parent ids, rebuilt by the constructor and on every paint; getYPosition counts
	 * over the list left by the last paint.
	 */
	ArrayList m_arrlistTopLevelParents;
	/**
	 * Scratch list filled by parentTree with ancestors, outermost first. parentTree only appends,
	 * so every caller assigns a fresh list before calling it.
	 */
	ArrayList m_arrlistSelParents;

		
	/**
	 * Recomputes layout, then paints in two passes over the top-level parents: first group
	 * backgrounds and expanded-group rectangles, then icons, labels and links, so no rectangle
	 * covers icons drawn earlier for another group. Painting writes shiftX, shiftY, resetY,
	 * rectHeight, borderX, borderY and stringWidth back into the property maps. The mouse handlers
	 * rely on those values, so hit areas are current only after a paint.
	 */
	public void paintComponent(Graphics g)
	{
		// Clears the panel to its background before anything is drawn.
		super.paintComponent(g);
		ArrayList arrlistChildCompnts;
		// Offsets collected from expanded groups: 50 when an expanded host has effectX, 100 when
		// any switch is expanded. They widen the column dividers below.
		int hostEffectCnt=0;
		int storageEffectCnt=0;
		int switchCstMove=0;
		// Reset on every paint so the additions below do not pile up across repaints.
		m_isHostEffect=false;
		m_iHost_switch_Xdivider=225;
		m_iSwitch_storage_Xdivider=480;
		boolean StorageOrg=true;
		boolean StorageChild=true;
		Iterator iterator=m_hmapCompnentData.keySet().iterator();
		while(iterator.hasNext()){
			HashMap datahm=(HashMap)m_hmapCompnentData.get(iterator.next().toString());
			// A host that carries effectX must also carry "expand", because that value is read
			// without a containsKey check.
			if(datahm.containsKey("type") && datahm.get("type").toString().equalsIgnoreCase("host") && datahm.containsKey("effectX")&& datahm.get("expand").toString().equalsIgnoreCase("true") ){
				m_isHostEffect=true;
				hostEffectCnt=50;
			}
			if(datahm.containsKey("type") && datahm.get("type").toString().equalsIgnoreCase("switch") && datahm.containsKey("expand")&& datahm.get("expand").toString().equalsIgnoreCase("true") ){
				m_isHostEffect=true;
				switchCstMove=100;
			}
			// An expanded storage group with effectX raises m_isHostEffect, which makes
			// effectXValue keep computed shifts.
			if(datahm.containsKey("type") && datahm.get("type").toString().equalsIgnoreCase("storage") && datahm.containsKey("expand") && datahm.containsKey("effectX") && datahm.get("expand").toString().equalsIgnoreCase("true") ){
				m_isHostEffect=true;
				int storageMoveValue=0;
				if(datahm.containsKey("parentlevel")){
					if(datahm.get("parentlevel").toString().equalsIgnoreCase("1") && StorageOrg && StorageChild ){

						storageMoveValue=100;
						StorageOrg=false;	
					}
					if(datahm.get("parentlevel").toString().equalsIgnoreCase("2") && StorageChild ){
						storageMoveValue=200;
						StorageChild=false;	
					}
				}

			}
		}
		m_hmapStructureInfo.keySet();
		// Top-level parents are recomputed because moves add and remove structure entries through
		// establishParentRelation and updateStructureInfo.
		m_arrlistTopLevelParents=new ArrayList(m_hmapStructureInfo.keySet());
		Iterator iterPareents=m_hmapStructureInfo.keySet().iterator();
		while(iterPareents.hasNext()){
			String strParent=iterPareents.next().toString();
			ArrayList arrlistChilds=(ArrayList)m_hmapStructureInfo.get(strParent);
			for(int i=0; i<arrlistChilds.size();i++){
				if(m_hmapStructureInfo.keySet().contains(arrlistChilds.get(i))){
					m_arrlistTopLevelParents.remove(arrlistChilds.get(i));
				}
			}
		}
		// Strips moved components from dependency lists before the Y shifts below are computed
		// from those lists.
		removeMovedObjDependancy();
		// Each top-level parent's id needs an entry with a type, or the cast and get below fail.
		// Hosts and switches get the host offset and storage gets 50 more. With an expanded host
		// that is 50 and 100; without one it is 0 and 50.
		for(int i=0;i<m_arrlistTopLevelParents.size();i++){
			// This loop runs before the dividers are widened below, so a moved component shifted
			// here by effectXValue gets the base 225 or 480, not the widened values.
			if(((HashMap)m_hmapCompnentData.get(m_arrlistTopLevelParents.get(i).toString())).get("type").toString().equalsIgnoreCase("host")
					|| ((HashMap)m_hmapCompnentData.get(m_arrlistTopLevelParents.get(i).toString())).get("type").toString().equalsIgnoreCase("switch")){
				effectXValue(m_arrlistTopLevelParents.get(i).toString(),new Integer(hostEffectCnt));
			}
			if(((HashMap)m_hmapCompnentData.get(m_arrlistTopLevelParents.get(i).toString())).get("type").toString().equalsIgnoreCase("storage")  ){
				effectXValue(m_arrlistTopLevelParents.get(i).toString(),new Integer(hostEffectCnt+50));
			}
			
		}
			
		// With an expanded host that has effectX and an expanded switch, the dividers become 225 +
		// 50 = 275 and 480 + 50 + 100 = 630. With nothing expanded they stay 225 and 480.
		m_iHost_switch_Xdivider+=hostEffectCnt;
		m_iSwitch_storage_Xdivider+=hostEffectCnt+switchCstMove;

		// Fixed HOST height: 35 per collapsed child, 80 per expanded child, plus 25. Four children
		// with one expanded give 3*35 + 80 + 25 = 210. Stored as rectHeight, this makes both
		// passes draw HOST at that height instead of measuring it, and dependOnParentY adds it as
		// is.
		if(m_arrlistTopLevelParents.contains("HOST")){
			ArrayList datahm=(ArrayList)m_hmapStructureInfo.get("HOST");
			int hostexpandStatCount=0;
			for(int dataCnt=0; dataCnt<datahm.size(); dataCnt++){
				if(((HashMap)m_hmapCompnentData.get(datahm.get(dataCnt).toString())).containsKey("expand") && ((HashMap)m_hmapCompnentData.get(datahm.get(dataCnt).toString())).get("expand").toString().equalsIgnoreCase("true")){
					hostexpandStatCount=hostexpandStatCount+1;
				}
			}
			int rectHeightIncount=(datahm.size()-hostexpandStatCount);
			rectHeightIncount=rectHeightIncount*35;
			hostexpandStatCount*=80;
			int rectheigintdata=hostexpandStatCount+25+rectHeightIncount;
			((HashMap)m_hmapCompnentData.get("HOST")).put("rectHeight",new Integer(rectheigintdata));
		}
		// First pass: group backgrounds and the inner rectangles of expanded groups.
		for(int iConParentCnt=0;iConParentCnt<m_arrlistTopLevelParents.size();iConParentCnt++ ){
			String StrKey=m_arrlistTopLevelParents.get(iConParentCnt).toString();
			// Pushes the group and all its descendants down by the heights of the expanded groups
			// it depends on. shiftY is overwritten, not added to, so repeating this in the second
			// pass yields the same value.
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("m_iDependentY")){
				upadteShiftYData(StrKey,dependOnParentY(StrKey));
			}
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("m_iDependentX")){
			}
			
			int iReset_shiftY=0;
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftY")){
				iReset_shiftY=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftY").toString());
			}
			int iReset_bgrcXshiftY=0;
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftX")){
				iReset_bgrcXshiftY=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftX").toString());
			}
			
			// Only host and storage groups, by original type, get the background box, and only
			// when all four bgrect values exist. Switch groups get their own band in the collapsed
			// branch below.
			if(((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("host") || ((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("storage")){
				g.setColor(new Color(210,238,237));
					if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectX") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectY") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectWidth") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectHeight")  ){
					g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectHeight").toString()));
					g.setColor(new Color(140,186,193));
					g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectHeight").toString()));
				}
			}
			
			// Measuring first leaves the lowest child position in m_iMaxRectHeight for the
			// measured-height case below.
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("expand") && ((String)((HashMap)m_hmapCompnentData.get(StrKey)).get("expand")).equalsIgnoreCase("true")){
				m_iMaxRectHeight=0;
				m_iChildParents=0;
				getRectangleHeight(StrKey);
				m_iTestValue=0;
				arrlistChildCompnts=(ArrayList)m_hmapStructureInfo.get(StrKey);
				
					if(((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("host") || ((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("storage")){
						// An expanded group with no children gets rectHeight 0, so it draws a flat
						// rectangle instead of being measured.
						if(arrlistChildCompnts.size()<=0){
							((HashMap)m_hmapCompnentData.get(StrKey)).put("rectHeight",new Integer(0));
						}
						// A fixed rectHeight wins. Otherwise the rectangle reaches the measured
						// lowest child, with height m_iMaxRectHeight - shiftY - locY; for example
						// 300, 20 and 100 give 180, starting at rectY + 20.
						if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("rectHeight")){
					g.setColor(new Color(239,249,248));
					g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectHeight").toString()));
					g.setColor(new Color(140,186,193));
					g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectHeight").toString()));
						}else if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("rectX") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("rectY")  && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("rectWidth") ){
						getRectangleHeight(StrKey);
						g.setColor(new Color(240,255,255));
						g.setColor(new Color(239,249,248));
						g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectWidth").toString()),m_iMaxRectHeight-iReset_shiftY-Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString()));
						g.setColor(new Color(140,186,193));
						g.drawRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectX").toString())+iReset_bgrcXshiftY ,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("rectWidth").toString()),m_iMaxRectHeight-iReset_shiftY-Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString()));
							
						}
				}
			}
		}
		
		// Second pass: icons, labels and links, drawn over the rectangles from the first pass.
		for(int iConParentCnt=0;iConParentCnt<m_arrlistTopLevelParents.size();iConParentCnt++ ){
			String StrKey=m_arrlistTopLevelParents.get(iConParentCnt).toString();
			// Repeated so the shift also reflects any rectHeight set during the first pass.
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("m_iDependentY")){
				upadteShiftYData(StrKey,dependOnParentY(StrKey));
			}
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("m_iDependentX")){
			}
			
			int iReset_shiftY=0;
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftY")){
				iReset_shiftY=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftY").toString());
			}
			int iReset_bgrcXshiftY=0;
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftX")){
				iReset_bgrcXshiftY=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftX").toString());
			}
			
			if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("expand") && ((String)((HashMap)m_hmapCompnentData.get(StrKey)).get("expand")).equalsIgnoreCase("true")){
				m_iMaxRectHeight=0;
				m_iChildParents=0;
				getRectangleHeight(StrKey);
				
				int iResetY_temp=0;
				m_iTestValue=0;
				arrlistChildCompnts=(ArrayList)m_hmapStructureInfo.get(StrKey);
				// resetY lowers an expanded group's icon toward the middle of its children;
				// drawSubParent stores it for nested groups.
				if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("resetY") ){
					iResetY_temp=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("resetY").toString());
				}
				// Expanded groups use openIcon instead of icon.
				g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("openIcon").toString()).getImage(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp,null);
				// The highlight box and the label share one baseline: icon height + stringY + gap.
				// An icon 32 high, stringY 100, gap 15 and stringHeight 12 give baseline 147, and
				// the box runs from 133 to 149. The box starts 2 + 5 left of stringX because the
				// text itself is drawn 5 left of stringX.
				if(m_strSelComponent.equalsIgnoreCase(StrKey.toString())){
					g.setColor(m_clrSelectedBGText);
					g.fillRect( Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringX").toString())-m_iSelectFillRect-5+iReset_bgrcXshiftY,new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("openIcon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringY").toString())+m_iIconLabelGap+iResetY_temp-Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringHeight").toString())-m_iSelectFillRect+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringWidth").toString())+(2*m_iSelectFillRect) +5,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringHeight").toString())+(2*m_iSelectFillRect));
					g.setColor(m_clrSelectedString);
				}else{
					g.setColor(m_clrNonSelectedString);
				}
				g.drawString(((HashMap)m_hmapCompnentData.get(StrKey)).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringX").toString())-5+iReset_bgrcXshiftY,new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("openIcon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringY").toString())+m_iIconLabelGap+iResetY_temp+iReset_shiftY);
				ArrayList arrayList=(ArrayList)m_hmapStructureInfo.get(StrKey);
				// Each child of an expanded top-level group is either a nested group, drawn
				// recursively, or a leaf drawn here.
				for(int iChildComponentCnt=0;iChildComponentCnt<arrayList.size();iChildComponentCnt++ ){
					
					// The test uses the child's own "id" value, so a child list entry and that
					// child's "id" must match.
					if(m_hmapStructureInfo.keySet().contains(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("id").toString())){
								g=drawSubParent(g, arrayList.get(iChildComponentCnt).toString());
					}else{
						// child images
						int iReset_shiftY_C=0;
						if( ((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).containsKey("shiftY")){
							iReset_shiftY_C=Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("shiftY").toString());
						}
						int iReset_bgrcXshiftY_C=0;
						if( ((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).containsKey("shiftX")){
							iReset_bgrcXshiftY_C=Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("shiftX").toString());
						}
						// Leaves are placed with their own shiftX and shiftY.
						g.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getImage(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY_C,null);
						//PC line
						if( ((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).containsKey("pcLink") && ((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("pcLink").toString().equalsIgnoreCase("true")){
							g.setColor(Color.gray);
							// A pcLink child is joined to its group by a stub at the child, a
							// connecting line and a stub at the group. When the child's right stub
							// ends left of the group's left stub, the link runs from the child's
							// right side to the group's left side. Otherwise it runs from the
							// child's left side to the group's right side.
							if(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY_C<=(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY)){
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconWidth())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2);
								
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2);
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2,	Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2);
							}else{
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2,	Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2);
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locX").toString())-m_iLinkExtension+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("locY").toString())+iReset_shiftY+(new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight())/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2);
								g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconWidth())+m_iLinkExtension+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconWidth())+iReset_bgrcXshiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY+iResetY_temp+(new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight())/2);
							}
						}
						
						// Then the child's own "linkto" links are drawn.
						g=linkDrawing(g,arrayList.get(iChildComponentCnt).toString());
						
						if(m_strSelComponent.equalsIgnoreCase(arrayList.get(iChildComponentCnt).toString())){
							g.setColor(m_clrSelectedBGText);
							g.fillRect( Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringX").toString())-m_iSelectFillRect-5+iReset_bgrcXshiftY_C,new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringY").toString())+iReset_shiftY_C+m_iIconLabelGap-Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringHeight").toString())-m_iSelectFillRect,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringWidth").toString())+(2*m_iSelectFillRect) +5,Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringHeight").toString())+(2*m_iSelectFillRect));
							g.setColor(m_clrSelectedString);
						}else{
							g.setColor(m_clrNonSelectedString);
						}
						g.drawString(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("name").toString(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringX").toString())-5+iReset_bgrcXshiftY_C,new ImageIcon(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrayList.get(iChildComponentCnt).toString())).get("stringY").toString())+m_iIconLabelGap+iReset_shiftY_C);
					}
				}
			}else{
				
				// collapsed component
				int iReset_bgrcXshiftY_C=0;
				// Collapsed top-level component: its icon, label and links are drawn here, and its
				// children are not drawn.
				if( ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("shiftX")){
					iReset_bgrcXshiftY_C=Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("shiftX").toString());
				}
				
				// A collapsed group whose original type is switch must carry an Integer "stage".
				// In stage 2 a band is drawn 10 higher and 5 taller than bgrect, with a marker
				// image and the name plus "[fabric]" at its top. borderX and borderY record the
				// band's top-left corner, where the mouse handlers treat an 8 by 8 area as a stage
				// toggle.
				if(((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("switch") ){
					if(((Integer)((HashMap)m_hmapCompnentData.get(StrKey)).get("stage")).intValue()==2 ){
						((HashMap)m_hmapCompnentData.get(StrKey)).put("borderX",new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C));
						((HashMap)m_hmapCompnentData.get(StrKey)).put("borderY",new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+(iReset_shiftY-10)));
						g.setColor(new Color(255,238,197));
						g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+(iReset_shiftY-10),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectHeight").toString())+5);
						g.drawImage(new ImageIcon("images/topology/-.gif").getImage(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY-5,null);
						g.setColor(Color.black);
						g.drawString(((HashMap)m_hmapCompnentData.get(StrKey)).get("name").toString()+"[fabric]",Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C+15,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY);
					}else{
							g.setColor(new Color(255,238,197));
							if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectX")&& ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectY") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectWidth") && ((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("bgrectHeight")){
								g.fillRect(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectY").toString())+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectWidth").toString()),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("bgrectHeight").toString()));
						}
					}	
					
				}
				
				// The links of every descendant are drawn from this collapsed component, because
				// its children are not drawn.
				g=drawLinkNonExpanded(g,StrKey);
				
				
				
				ImageIcon icon=new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString());
				
				// In stage 1 the icon is replaced by the image file
				// images/topology/closefabric.gif.
				if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("stage")&& ((Integer)((HashMap)m_hmapCompnentData.get(StrKey)).get("stage")).intValue()==1){
					icon=new ImageIcon("images/topology/closefabric.gif") ;
				}
				g.drawImage(icon.getImage(),Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locX").toString())+iReset_bgrcXshiftY_C,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("locY").toString())+iReset_shiftY,null);
				if(m_strSelComponent.equalsIgnoreCase(StrKey.toString())){
					g.setColor(m_clrSelectedBGText);
					g.fillRect( Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringX").toString())-m_iSelectFillRect-5+iReset_bgrcXshiftY_C,new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringY").toString())+m_iIconLabelGap-Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringHeight").toString())-m_iSelectFillRect+iReset_shiftY,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringWidth").toString())+(2*m_iSelectFillRect)+5,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringHeight").toString())+(2*m_iSelectFillRect));
					g.setColor(m_clrSelectedString);
				}else{
					g.setColor(m_clrNonSelectedString);
				}
				String strDrapName=((HashMap)m_hmapCompnentData.get(StrKey)).get("name").toString();
				// In stage 1 the label gets "[fabric]" and stringWidth grows by 32; in stage 2 it
				// shrinks by 32. The addLength and removeLength flags make each change happen once
				// per stage entry: 60 becomes 92 on the first stage-1 paint, stays 92 on later
				// paints, and returns to 60 once stage 2 is painted. The mouse hit tests span
				// stringX to stringX + stringWidth, so the suffix stays clickable.
				if(((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("stage") && ((HashMap)m_hmapCompnentData.get(StrKey)).get("orgnltype").toString().equalsIgnoreCase("switch")){
					
					if(((Integer)((HashMap)m_hmapCompnentData.get(StrKey)).get("stage")).intValue()==1){
						strDrapName=strDrapName+"[fabric]";
						if(!((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("addLength")){
							((HashMap)m_hmapCompnentData.get(StrKey)).put("stringWidth",new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringWidth").toString())+32 ));
						}
						((HashMap)m_hmapCompnentData.get(StrKey)).put("addLength","true");
						((HashMap)m_hmapCompnentData.get(StrKey)).remove("removeLength");
					}
					
					if(((Integer)((HashMap)m_hmapCompnentData.get(StrKey)).get("stage")).intValue()==2 ){
						if(!((HashMap)m_hmapCompnentData.get(StrKey)).containsKey("removeLength")){
							((HashMap)m_hmapCompnentData.get(StrKey)).put("stringWidth",new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringWidth").toString())-32 ));
						}
						((HashMap)m_hmapCompnentData.get(StrKey)).remove("addLength");
						((HashMap)m_hmapCompnentData.get(StrKey)).put("removeLength","true");
					}
				}
				
				g.drawString(strDrapName,Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringX").toString())-5+iReset_bgrcXshiftY_C,new ImageIcon(((HashMap)m_hmapCompnentData.get(StrKey)).get("icon").toString()).getIconHeight()+Integer.parseInt(((HashMap)m_hmapCompnentData.get(StrKey)).get("stringY").toString())+m_iIconLabelGap+iReset_shiftY);
			}
		}
	}
	
	/**
	 * Draws a nested group and returns the same Graphics so callers can chain. It first updates
	 * the group's shiftY from its dependencies, as paintComponent does for top-level groups. An
	 * expanded group draws openIcon lowered by resetY, its physical link and pcLink connectors,
	 * its label and its children, recursing into deeper groups. A collapsed group draws its icon,
	 * sdrf and physical links, descendant links and label.
	 */
	public Graphics drawSubParent( Graphics graphics, String strSubParentID)
	{
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "m_iDependentY"))
		{
			upadteShiftYData( strSubParentID, dependOnParentY( strSubParentID));
		}
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "m_iDependentX"))
		{
		}
		int iShiftY = 0;
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "shiftY"))
		{
			iShiftY = Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "shiftY").toString());
		}
		int iShiftX = 0;
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "shiftX"))
		{
			iShiftX = Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "shiftX").toString());
		}
		int iResetY = 0;
		ArrayList vecLocComponentID = (ArrayList)m_hmapStructureInfo.get( strSubParentID);
		// resetY is stored so that mouse hit tests and physical links use the same lowered
		// position; collapsing removes it so the icon returns to locY.
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "expand").toString()
			.equalsIgnoreCase( "true"))
		{
			// offset of the parent from the average Y of its children, never negative
			for( int k = 0; k < vecLocComponentID.size(); k++)
			{
				iResetY += 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
						.get( "locY").toString());
			}
			// Integer division: children at 200, 240 and 281 average 240, and under a group at 180
			// this gives 60. An expanded group must list at least one child, because the child
			// count is the divisor.
			iResetY = iResetY / vecLocComponentID.size() 
					-Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "locY").toString());
			if( iResetY < 0)
			{
				iResetY = 0;
			}
			( (HashMap)m_hmapCompnentData.get( strSubParentID)).put( "resetY", new Integer( iResetY));
		}
		else
		{
			( (HashMap)m_hmapCompnentData.get( strSubParentID)).remove( "resetY");
		}
		if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "expand").toString()
			.equalsIgnoreCase( "true"))
		{
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "effectX"))
			{
				m_isHostEffect = true;
			}
			// A parentlevel "2" group is drawn at its locY without the centering offset, although
			// the stored resetY remains. The mouse handlers likewise ignore resetY for such
			// groups.
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "parentlevel"))
			{
				if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "parentlevel").toString()
					.equalsIgnoreCase( "2"))
				{
					iResetY = 0;
				}
			}
			
			graphics.drawImage( 
				new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "openIcon").toString()).getImage(), 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "locX").toString()) + iShiftX
					, 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "locY").toString()) + iShiftY 
					+ iResetY, 
				null);
			
			// Physical links of an expanded nested group are drawn before its children.
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "physicallink"))
			{
				graphics = physicalLinkDrawing( graphics, strSubParentID);
			}
			
			// pcLink connectors use the group's shifts for both ends. Children at or right of the
			// group's locX connect from their left stub to the group's right stub; children to its
			// left connect from their right stub to the group's left stub.
			for( int k = 0; k < vecLocComponentID.size(); k++)
			{
				if( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString())).containsKey( "pcLink")
					&& ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString())).get( "pcLink").toString()
							.equalsIgnoreCase( "true"))
				{
					graphics.setColor( Color.gray);
					if( 
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
							.get( "locX").toString()) + iShiftX
						>= 
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
							.get( "locX").toString()) + iShiftX)
					{
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								- m_iLinkExtension
								 + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2);
					
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								- m_iLinkExtension
								+ iShiftX
							, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) 
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconWidth()
									+ m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2);
									
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconWidth()
									+ m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY 
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconWidth()
									+ iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY 
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2);
					}
					else
					{
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconWidth()
									+ m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2,
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconWidth() + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2);
									
						graphics.drawLine( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locX").toString()) 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconWidth()
									+ m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
								.get( "locY").toString()) + iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLocComponentID.get( k).toString()))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								- m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2);
									
						graphics.drawLine(
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) 
								- m_iLinkExtension + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY 
								+ iShiftY 
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locX").toString()) + iShiftX, 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
								.get( "locY").toString()) 
								+ iResetY 
								+ iShiftY
								+ new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
									.get( "icon").toString()).getIconHeight() / 2);
					}
				}
			}
			// The label and its highlight are lowered by resetY, like the open icon.
			if( m_strSelComponent.equalsIgnoreCase( strSubParentID))
			{
				graphics.setColor( m_clrSelectedBGText);
				graphics.fillRect( 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringX").toString()) - m_iSelectFillRect - 5 + iShiftX, 
					new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "openIcon").toString()).getIconHeight() 
							+ Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringY").toString()) + m_iIconLabelGap 
						- Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringHeight").toString()) - m_iSelectFillRect + iShiftY + iResetY, 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringWidth").toString()) 
						+ 2 * m_iSelectFillRect
						+ 5, 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringHeight").toString()) + 2 * m_iSelectFillRect);
				graphics.setColor( m_clrSelectedString);
			}
			else
			{
				graphics.setColor( m_clrNonSelectedString);
			}
			graphics.drawString(
				( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "name").toString(), 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "stringX").toString()) - 5 + iShiftX
				, 
				new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "openIcon").toString()).getIconHeight() 
						+ Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
				.get( "stringY").toString()) + m_iIconLabelGap + iShiftY + iResetY); 
				
			// Children: nested groups recurse, and leaves get their icon, label and then their
			// linkto links, each placed with its own shifts.
			ArrayList vecLowLevelCompIDList = (ArrayList)m_hmapStructureInfo.get( strSubParentID);
			for( int i = 0; i < vecLowLevelCompIDList.size(); i++)
			{
				int iSubShiftY = 0;
				if( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).containsKey( "shiftY"))
				{
					iSubShiftY = Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString()))
						.get( "shiftY").toString());
				}
				int iSubShiftX = 0;
				if( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).containsKey( "shiftX"))
				{
					iSubShiftX = Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString()))
						.get( "shiftX").toString());
				}

				if( m_hmapStructureInfo.keySet().contains( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "id").toString()))
				{
					graphics = drawSubParent( graphics, vecLowLevelCompIDList.get( i).toString());
				}
				else
				{
					graphics.drawImage( 
						new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "icon").toString()).getImage(),
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "locX").toString()) 
							+ iSubShiftX,
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "locY").toString()) 
							+ iSubShiftY,
						null);
						
					if( m_strSelComponent.equalsIgnoreCase( vecLowLevelCompIDList.get( i).toString()))
					{
						graphics.setColor( m_clrSelectedBGText);
						graphics.fillRect( 
							Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringX").toString()) - m_iSelectFillRect - 5 + iSubShiftX, 
							new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "icon").toString()).getIconHeight() 
							 + Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringY").toString()) 
							 + m_iIconLabelGap 
							 - Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringHeight").toString()) 
							 - m_iSelectFillRect + iSubShiftY, 
							 Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringWidth").toString()) 
							 + 2 * m_iSelectFillRect 
							 + 5, 
							 Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringHeight").toString())
							 + 2 * m_iSelectFillRect);
						graphics.setColor( m_clrSelectedString);
					}
					else
					{
						graphics.setColor( m_clrNonSelectedString);
					}
					graphics.drawString(
						( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "name").toString(),
						Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringX").toString()) 
							- 5
							+ iSubShiftX,
						new ImageIcon( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "icon").toString()).getIconHeight() 
							+ Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( vecLowLevelCompIDList.get( i).toString())).get( "stringY").toString())
							 + m_iIconLabelGap + iSubShiftY);
					graphics = linkDrawing( graphics, vecLowLevelCompIDList.get( i).toString());
				}
			}
		}
		else
		{
			// Collapsed nested group: the icon is drawn at its plain position, resetY having been
			// removed above.
			graphics.drawImage( 
				new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "icon").toString()).getImage(), 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "locX").toString()) + iShiftX, 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "locY").toString()) + iShiftY, null);
			// Only collapsed nested groups draw sdrf links.
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "sdrflinkto"))
			{
				graphics = sdrfLinkDrawing( graphics, strSubParentID);
			}
			if( ( (HashMap)m_hmapCompnentData.get( strSubParentID)).containsKey( "physicallink"))
			{
				graphics = physicalLinkDrawing( graphics, strSubParentID);
			}
			// Links of every descendant hidden inside this collapsed group.
			graphics = drawLinkNonExpanded( graphics, strSubParentID);
			if( m_strSelComponent.equals( strSubParentID))
			{
				graphics.setColor( m_clrSelected);
			}
			else
			{
				graphics.setColor( Color.lightGray);
			}
			if( m_strSelComponent.equalsIgnoreCase( strSubParentID))
			{
				graphics.setColor( m_clrSelectedBGText);
				
				graphics.fillRect( 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringX").toString()) - m_iSelectFillRect - 5 + iShiftX, 
					new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "icon").toString()).getIconHeight() 
							+ Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringY").toString())  + m_iIconLabelGap
						- Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringHeight").toString()) - m_iSelectFillRect + iShiftY, 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringWidth").toString()) 
						+ 2 * m_iSelectFillRect + 5, 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringHeight").toString()) + 2 * m_iSelectFillRect);
				graphics.setColor( m_clrSelectedString);
				
			}
			else
			{
				graphics.setColor( m_clrNonSelectedString);
			}
			graphics.drawString(
				( (HashMap)m_hmapCompnentData.get( strSubParentID)).get( "name").toString(), 
				Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "stringX").toString()) - 5 + iShiftX, 
				new ImageIcon( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
					.get( "icon").toString()).getIconHeight() + 
					Integer.parseInt( ( (HashMap)m_hmapCompnentData.get( strSubParentID))
						.get( "stringY").toString()) + m_iIconLabelGap+ iShiftY + iResetY); 
		}

		return graphics;
	}

	// Draws the links of a component; a link target hidden under a collapsed parent is drawn at that parent.
	public Graphics drawLinkNonExpanded(Graphics g, String component) {
		g.setColor(Color.lightGray);
		// Collects the linkto targets of every descendant, descending into nested groups. The
		// component must be a structure key, and a target listed twice is drawn twice.
		ArrayList arrlistAllLinks=getAllLinks(component,new ArrayList());
		// If the component has a collapsed ancestor, it is drawn at its outermost collapsed
		// ancestor (m_arrlistSelParents lists ancestors outermost first), so links start from
		// there.
		String expanded = component;
		m_arrlistSelParents = new ArrayList();
		parentTree(component);
		for (int k = 0; k < m_arrlistSelParents.size(); k++) {
			if (  ((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(k).toString())).get("expand").toString().equalsIgnoreCase("false")    ) {
				expanded = m_arrlistSelParents.get(k).toString();
				break;
			}
		}
		int dy = 0;
		// The offsets come from the ancestor chosen above but are applied only when the component
		// itself has the key.
		if (((HashMap)m_hmapCompnentData.get(component)).containsKey("shiftY")) {
			dy = Integer.parseInt(((HashMap)m_hmapCompnentData.get(expanded)).get("shiftY").toString());
		}
		int dx = 0;
		if (((HashMap)m_hmapCompnentData.get(component)).containsKey("shiftX")) {
			dx = Integer.parseInt(((HashMap)m_hmapCompnentData.get(expanded)).get("shiftX").toString());
		}
		// Left edge of where the component is drawn; it decides whether each target lies to its
		// right.
		int nCurLinkLeft = Integer.parseInt(((HashMap)m_hmapCompnentData.get(expanded)).get("locX").toString()) + dx;
		boolean isArcUsed = false;
		boolean isLineUsed = false;
		for (int i = 0; i < arrlistAllLinks.size(); i++) {
			String componentLink = arrlistAllLinks.get(i).toString();
			m_arrlistSelParents = new ArrayList();
			// isParent is false when the target lies inside this component, so links between two
			// descendants of the same collapsed group are not drawn onto the group itself.
			parentTree(arrlistAllLinks.get(i).toString());
			boolean isParent = !m_arrlistSelParents.contains(component)   ;
			// The target is likewise redirected to its outermost collapsed ancestor.
			for (int k = 0; k < m_arrlistSelParents.size(); k++) {
				if (  ((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(k).toString())).get("expand").toString().equalsIgnoreCase("false")    ) {
					componentLink = m_arrlistSelParents.get(k).toString();
					break;
				}
			}
			int dyLink = 0;
			if (((HashMap)m_hmapCompnentData.get(componentLink)).containsKey("shiftY")) {
				dyLink = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("shiftY").toString());
			}
			int dxLink = 0;
			if (((HashMap)m_hmapCompnentData.get(componentLink)).containsKey("shiftX")) {
				dxLink = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("shiftX").toString());
			}
			int nCurHeight = 0;
			if (((HashMap)m_hmapCompnentData.get(componentLink)).containsKey("resetY")) {
				nCurHeight = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("resetY").toString());
			}
			boolean isDraw=true;
			// Blue when either end is selected, gray when either end is hovered, otherwise light
			// gray and only while links are shown.
			if (m_strSelComponent.equalsIgnoreCase(componentLink) || m_strSelComponent.equalsIgnoreCase(component) ) {
				g.setColor(m_clrSelected);
				isDraw=true;
			} else {
				if (m_strMouserOverComponent.equalsIgnoreCase(componentLink) || m_strMouserOverComponent.equalsIgnoreCase(component) ) {
					g.setColor(m_clrNonSelected);
					isDraw=true;
				} else {
					g.setColor(Color.lightGray);
					isDraw = m_isShowLinks;
				}
			}
			if (isDraw  && isParent) {
				// Target to the right: a quarter ellipse from the component's right stub to the
				// target's left stub, with ngx and ngy the horizontal and vertical distances and a
				// box of 2*ngx by 2*ngy. Example: stub ends at (100, 200) and (160, 140) give ngx
				// = ngy = 60 and box (40, 80, 120, 120). The 270-to-360 degree arc then runs from
				// (100, 200) to (160, 140).
				if (nCurLinkLeft <=  Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + dxLink) {
					isArcUsed = true;
					int ngx = Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconWidth() + dx + this.m_iLinkExtension - (Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) - this.m_iLinkExtension + dxLink);
					boolean ngyTemp = false;
					if (ngx < 0) {
						ngx = -1 * ngx;
					}
					int ngy = Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2 + dy - (Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink  + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2);
					if (ngy < 0) {
						ngy = -1 * ngy;
						ngyTemp = true;
					}
					int startAngle = 270;
					int arcAngle = 90;
					int lx = Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconWidth() + dx + this.m_iLinkExtension - ngx;
					int ly = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2 - ngy;
					// When the component is above the target, the sweep is reversed and the box is
					// placed from the target's side, so the arc still meets both stub ends.
					if (ngyTemp) {
						startAngle = 270;
						arcAngle = -90;
						lx = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) - this.m_iLinkExtension + dxLink - ngx;
						ly = Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2 - ngy;
					}
					// With no vertical distance the ellipse would have zero height, so a straight
					// line joins the two stub ends instead.
					if (ngy != 0)
   						g.drawArc(lx,ly,ngx * 2 , ngy * 2 , startAngle, arcAngle);
					else
						g.drawLine(lx + ngx, ly, lx + ngx * 2, ly);
					// Stub into the target's left edge.
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) - this.m_iLinkExtension + dxLink,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString()) + dyLink + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + dxLink,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString()) + dyLink + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2);
				} else {
					// Target to the left: a straight line from the component's left stub to the
					// target's right stub, then the stub into the target's right edge.
					isLineUsed = true;
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + dx - this.m_iLinkExtension,
						    	   Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2,
							   	   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconWidth() + this.m_iLinkExtension + dxLink,
							   	   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink  + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2);
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconWidth() + this.m_iLinkExtension + dxLink,
					  				   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink  + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2,
									   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconWidth() + dxLink,
									   Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentLink)).get("locY").toString())  + dyLink  + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentLink)).get("icon").toString()).getIconHeight() / 2);
				}
				// The component's own stub is colored against the whole link list, not only
				// against this target.
				if (m_strSelComponent.equals(component) || arrlistAllLinks.contains(m_strSelComponent)) {
					g.setColor(m_clrSelected);
				} else {
					if (m_strMouserOverComponent.equals(component) || arrlistAllLinks.contains(m_strMouserOverComponent)) {
						g.setColor(m_clrNonSelected);
					} else {
						g.setColor(Color.lightGray);
					}
				}
				// Once any arc or line has been drawn, the component's right or left stub is also
				// drawn on every later iteration, because the flags stay set.
				if (isArcUsed) {
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconWidth() + dx,
								   		  Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2,
										  Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconWidth() + this.m_iLinkExtension + dx,
										  Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2);
				}
				if (isLineUsed) {
					g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) + dx,
								   Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2,
								   Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locX").toString()) - this.m_iLinkExtension + dx,
								   Integer.parseInt(((HashMap)m_hmapCompnentData.get(component)).get("locY").toString()) + dy + new ImageIcon(((HashMap)m_hmapCompnentData.get(component)).get("icon").toString()).getIconHeight() / 2);
				}
			}
		}
  	return g;

	}

    /**
     * Draws the links from the given component to the components it links to.
     * A link to a component inside a collapsed parent is drawn to that parent.
     */
    public Graphics linkDrawing(Graphics g, String componentName)
    {

        // Shifts of the component itself; leaf children and nested-group children both call this
        // after their icon is drawn.
        int extY = 0;
        if (((HashMap)m_hmapCompnentData.get(componentName)).containsKey("shiftY"))
            extY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("shiftY").toString());
        int extX = 0;
        if (((HashMap)m_hmapCompnentData.get(componentName)).containsKey("shiftX"))
            extX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("shiftX").toString());

        m_arrlistSelParents = new ArrayList();
        parentTree(componentName);
        // "linkto" holds "|"-separated target ids. StringTokenizer skips empty tokens, so "a||b"
        // gives [a, b].
        if (((HashMap)m_hmapCompnentData.get(componentName)).containsKey("linkto"))
        {
            ArrayList linkList = new ArrayList();
            String childName = ((HashMap)m_hmapCompnentData.get(componentName)).get("linkto").toString();
            StringTokenizer strtokenChildName = new StringTokenizer(childName, "|");
            while (strtokenChildName.hasMoreTokens())
                linkList.add(strtokenChildName.nextToken());
            boolean isUpdAque = false;
            boolean isUpdSquare = false;
            // Left edge of the component: a target whose shifted locX is at or right of it gets an
            // arc, and any other target gets a straight line.
            int locXBase = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) + extX;
            for (int i = 0; i < linkList.size(); i++)
            {
                String chName = linkList.get(i).toString();
                m_arrlistSelParents = new ArrayList();
                parentTree(linkList.get(i).toString());
                // A target hidden inside a collapsed group is redirected to its outermost
                // collapsed ancestor.
                for (int ii = 0; ii < m_arrlistSelParents.size(); ii++)
                {
                    if (((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(ii).toString())).get("expand").toString().equalsIgnoreCase("false"))
                    {
                        chName = m_arrlistSelParents.get(ii).toString();
                        break;
                    }
                }
                int ciExtY = 0;
                if (((HashMap)m_hmapCompnentData.get(chName)).containsKey("shiftY"))
                    ciExtY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("shiftY").toString());
                int ciExtX = 0;
                if (((HashMap)m_hmapCompnentData.get(chName)).containsKey("shiftX"))
                    ciExtX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("shiftX").toString());

                int offsetX = 0;
                boolean isDrawOn = false;
                // Color and visibility per target: blue for a selected end, gray for a hovered
                // end, otherwise light gray and only while links are shown.
                if (m_strSelComponent.equalsIgnoreCase(chName) || m_strSelComponent.equalsIgnoreCase(componentName))
                {
                    g.setColor(m_clrSelected);
                    isDrawOn = true;
                }
                else if (m_strMouserOverComponent.equalsIgnoreCase(chName) || m_strMouserOverComponent.equalsIgnoreCase(componentName))
                {
                    g.setColor(m_clrNonSelected);
                    isDrawOn = true;
                }
                else
                {
                    g.setColor(Color.lightGray);
                    isDrawOn = m_isShowLinks;
                }
                if (isDrawOn)
                {
                    if (locXBase <= Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + ciExtX)
                    {
                        isUpdAque = true;
                        // Same quarter-ellipse geometry as drawLinkNonExpanded: xAxisLen is the
                        // distance between the component's right stub and the target's left stub,
                        // and yAxisLen the vertical distance between their midlines.
                        int minXLoc = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) - m_iLinkExtension + ciExtX;
                        int maxXLoc = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString())
                                      + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + extX;
                        int xAxisLen = maxXLoc - minXLoc;
                        boolean isInvertY = false;
                        if (xAxisLen < 0)
                            xAxisLen = -1 * xAxisLen;
                        int minYLoc = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2;
                        int maxYLoc = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) ;
                        maxYLoc += new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2;
                        int yAxisLen = minYLoc + extY - maxYLoc - ciExtY;
                        if (yAxisLen < 0)
                        {
                            isInvertY = true;
                            yAxisLen = -1 * yAxisLen;
                        }
                        int beginA = 270;
                        int endA = 90;
                        int locX1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + extX - xAxisLen;
                        int locY1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + ciExtY + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2 - yAxisLen;
                        // Component above the target: the sweep is reversed and the box is set
                        // from the target's side.
                        if (isInvertY)
                        {
                            beginA = 270;
                            endA = -90;
                            locX1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) - m_iLinkExtension + ciExtX - xAxisLen;
                            locY1 = extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2 - yAxisLen;
                        }

                        // Zero height: a straight line joins the stub ends instead of an arc.
                        if(yAxisLen !=0 )
                        {
                            g.drawArc(locX1, locY1, xAxisLen * 2, yAxisLen * 2, beginA, endA);
                        }
                        else
                        {
                            g.drawLine( locX1+ xAxisLen, locY1,
                                    locX1+ xAxisLen*2, locY1);
                        }
                        g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) - m_iLinkExtension + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2,
                                Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2);
                    }
                    else
                    {
                        // Target to the left: a line from the component's left stub to the
                        // target's right stub, plus the target's right stub.
                        isUpdSquare = true;
                        g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) - m_iLinkExtension + extX,
                                extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2,
                                Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2);

                        g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2,
                                Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconWidth() + ciExtX,
                                ciExtY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(chName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(chName)).get("icon").toString()).getIconHeight() / 2);
                    }
                }
            }
            // The component's own stubs are drawn once after all targets, colored by whether any
            // target or the component itself is selected or hovered.
            boolean isOn = false;
            if (linkList.contains(m_strSelComponent) || m_strSelComponent.equalsIgnoreCase(componentName))
            {
                g.setColor(m_clrSelected);
                isOn = true;
            }
            else if (linkList.contains(m_strMouserOverComponent) || m_strMouserOverComponent.equalsIgnoreCase(componentName))
            {
                g.setColor(m_clrNonSelected);
                isOn = true;
            }
            else
            {
                g.setColor(Color.lightGray);
                isOn = m_isShowLinks;
            }

            if (isOn)
            {
                if (isUpdAque)
                {
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconWidth() + extX,
                            extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2,
                            Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName.toString())).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconWidth() + m_iLinkExtension + extX,
                            extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2);
                }
                if (isUpdSquare){
                    g.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) + extX,
                            extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2,
                            Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locX").toString()) - m_iLinkExtension + extX,
                            extY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(componentName)).get("locY").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(componentName)).get("icon").toString()).getIconHeight() / 2);
                }
            }
        }

        return g;
    }

	// Source-destination graphical link
	// -------------------------------------------------------------------
	public Graphics sdrfLinkDrawing(Graphics gLink, String stgCompId) {
		// Draws only while links are shown. The "sdrflinkto" value is used as one id, not split on
		// "|", and must exist in the display data. Each end gets a marker of three 10-pixel
		// horizontal lines one pixel apart, centred on the icon's right edge, and an arc joins the
		// two ends.
		if (m_isShowLinks) {

			// initialize starting offset
			int iOffsetY = 0;
			int iOffsetX = 0;
			int iOffsetY2;
			int iOffsetX2;

			// store offsets for starting position
			if ((((HashMap) m_hmapCompnentData.get(stgCompId))
					.containsKey("shiftY")))
				iOffsetY = Integer.parseInt(((HashMap) m_hmapCompnentData
						.get(stgCompId)).get("shiftY").toString());
			if ((((HashMap) m_hmapCompnentData.get(stgCompId))
					.containsKey("shiftX")))
				iOffsetX = Integer.parseInt(((HashMap) m_hmapCompnentData
						.get(stgCompId)).get("shiftX").toString());

			// draw a thick short line beside the source component
			gLink.setColor(new Color(204, 51, 204));
			// The marker spans 5 pixels on either side of the right edge at the icon's vertical
			// middle; the next two lines repeat it one pixel below and one pixel above.
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX 
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth()+5,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2);
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX -5 
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY+1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth()+5,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY + 1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2);
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY -1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ iOffsetX
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth()+5,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY -1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2);

			
			
			// store the destination Id
			String stgSB = ((HashMap) m_hmapCompnentData.get(stgCompId)).get("sdrflinkto").toString();
			
			// initialize destination component's offsets
			iOffsetY2 = 0;
			iOffsetX2 = 0;
			if ((((HashMap) m_hmapCompnentData.get(stgSB)).containsKey("shiftY")))
				iOffsetY2 = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("shiftY").toString());
			if ((((HashMap) m_hmapCompnentData.get(stgSB)).containsKey("shiftX")))
				iOffsetX2 = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("shiftX").toString());
			
			
			
			// draw a thick short line beside the destination component
			gLink.drawLine(
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2 -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth()+5,
	 				Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2);
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2 -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2+1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth()+5,
	 				Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2+1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2);
			gLink.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2 -5
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth(),
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2 -1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2,
					Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString())
					+ iOffsetX2
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth()+5,
	 				Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())
					+ iOffsetY2-1
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2);
			
			// initialize arc parameters
			int iWidth = 0;
			// The arc width is the horizontal distance from the source's right stub to the
			// target's left stub; it is not made positive.
			int iHeight = 0;
			int iX = 0;
			int iY = 0;
			// A 90-degree sweep starting at 315 degrees covers 315 through 45 degrees, the
			// right-hand quarter of the ellipse, so the arc bulges to the right between the two
			// markers.
			int iStart = 315;
			int iArc = 90;
			
			
			// set arc width based on source and destination components
			iWidth = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locX").toString())
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconWidth()
					+ m_iLinkExtension + iOffsetX - (Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString()) - m_iLinkExtension + iOffsetX2);

			// set arc height based on source and destination positions and icon heights
			iHeight = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight() / 2
					- (Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locY").toString())+iOffsetY2)+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconHeight() / 2;
			// From the destination's top to the source's bottom, so that the box set below at the
			// source's bottom edge is centred between the two stubs. Only the vertical distance
			// sizes the arc box, so the sign is dropped.
			if (iHeight < 0)
				iHeight = iHeight * -1;

			// set arc position
			iX = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgSB)).get("locX").toString()) + iOffsetX2-17
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgSB)).get("icon").toString()).getIconWidth();
			// The bottom of the box sits on the bottom edge of the source icon.
			iY = Integer.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId)).get("locY").toString())
					+ iOffsetY
					+ new ImageIcon(((HashMap) m_hmapCompnentData.get(stgCompId)).get("icon").toString()).getIconHeight()- iHeight;

			// render arc with thicker line
			gLink.drawArc(iX, iY, iWidth, iHeight, iStart, iArc);
			// Two more copies, one and two pixels to the right, thicken the arc.
			gLink.drawArc(iX+1, iY, iWidth, iHeight, iStart, iArc);
			gLink.drawArc(iX+2, iY, iWidth, iHeight, iStart, iArc);
		}

		return gLink;
	}

	// Parent-child graphical link
	// -------------------------------------------------------------------
	public Graphics physicalLinkDrawing(Graphics gLink, String stgCompId) {
		// Draws only while links are shown and only when the group owning the "physicallink"
		// target is expanded, so a link never points at a hidden child. The target must be listed
		// in some group's children. If several groups list it, the owner is the last one met in
		// HashMap iteration order.
		if (m_isShowLinks) {

			// find owner
			String stgLinkedId = ((HashMap) m_hmapCompnentData.get(stgCompId))
					.get("physicallink").toString();
			String stgOwner = "";
			for (Object objID : m_hmapStructureInfo.keySet()) {
				String stgID = objID.toString();

				if (((ArrayList) m_hmapStructureInfo.get(stgID))
						.contains(stgLinkedId))
					stgOwner = stgID;
			}

			// only show references to nodes in view
			if ((((HashMap) m_hmapCompnentData.get(stgOwner))
					.containsKey("expand"))
					&& (((HashMap) m_hmapCompnentData.get(stgOwner)).get(
							"expand").toString().equalsIgnoreCase("true"))) {

				// set y offset for components
				int iOffsetY = 0;
				int iOffsetX = 0;
				int iOffsetY2 = 0;
				int iOffsetX2 = 0;
				// The source's resetY is included because an expanded nested group draws its icon
				// lowered by it; a collapsed group has had resetY removed.
				int iReset = 0;
				if ((((HashMap) m_hmapCompnentData.get(stgCompId))
						.containsKey("shiftY")))
					iOffsetY = Integer
							.parseInt(((HashMap) m_hmapCompnentData.get(
									stgCompId)).get("shiftY").toString());
				if ((((HashMap) m_hmapCompnentData.get(stgCompId))
						.containsKey("shiftX")))
					iOffsetX = Integer
							.parseInt(((HashMap) m_hmapCompnentData.get(
									stgCompId)).get("shiftX").toString());

				if ((((HashMap) m_hmapCompnentData.get(stgCompId))
						.containsKey("resetY")))
					iReset = Integer
							.parseInt(((HashMap) m_hmapCompnentData.get(
									stgCompId)).get("resetY").toString());

				// display starting source graphic reference
				gLink.setColor(new Color(204, 102, 51));
				// Source marker: two lines one pixel apart, from 3 pixels inside to 5 pixels
				// beyond the icon's right edge, at its vertical middle.
				gLink.drawLine(
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locX").toString())
								+ iOffsetX
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconWidth()-3,
						(Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locY").toString()))
								+ iOffsetY
								+ iReset
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconHeight() / 2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locX").toString())
								+ iOffsetX
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconWidth()+5,
						(Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locY").toString()))
								+ iOffsetY
								+ iReset
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconHeight() / 2);
				gLink.drawLine(
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locX").toString())
								+ iOffsetX
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconWidth()-3,
						(Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locY").toString()))
								+ iOffsetY
								+ -1
								+ iReset
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconHeight() / 2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locX").toString())
								+ iOffsetX
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconWidth()+5,
						(Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgCompId)).get("locY").toString()))
								+ iOffsetY
								+ -1
								+ iReset
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgCompId)).get("icon").toString())
										.getIconHeight() / 2);

				// offsets and graphic reference for the referenced component
				if ((((HashMap) m_hmapCompnentData.get(stgLinkedId))
						.containsKey("shiftY")))
					iOffsetY2 = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgLinkedId)).get("shiftY").toString());
				if ((((HashMap) m_hmapCompnentData.get(stgLinkedId))
						.containsKey("shiftX")))
					iOffsetX2 = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgLinkedId)).get("shiftX").toString());
				// Target marker: two lines one pixel apart, from 10 pixels left of the target's
				// left edge up to that edge.
				gLink.drawLine(
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgLinkedId)).get("locX").toString())
								+ iOffsetX2
								-10,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgLinkedId)).get("locY").toString())
								+ iOffsetY2
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgLinkedId)).get("icon").toString())
										.getIconHeight() / 2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgLinkedId)).get("locX").toString())
								+ iOffsetX2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgLinkedId)).get("locY").toString())
								+ iOffsetY2
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgLinkedId)).get("icon").toString())
										.getIconHeight() / 2);
				gLink.drawLine(
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgLinkedId)).get("locX").toString())
								+ iOffsetX2
								-10,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgLinkedId)).get("locY").toString())
								+ iOffsetY2
								-1
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgLinkedId)).get("icon").toString())
										.getIconHeight() / 2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgLinkedId)).get("locX").toString())
								+ iOffsetX2,
						Integer.parseInt(((HashMap) m_hmapCompnentData.get(
								stgLinkedId)).get("locY").toString())
								+ iOffsetY2
								-1
								+ new ImageIcon(((HashMap) m_hmapCompnentData
										.get(stgLinkedId)).get("icon").toString())
										.getIconHeight() / 2);

				// calculate width of arc
				int iWidth = Integer
						.parseInt(((HashMap) m_hmapCompnentData.get(stgCompId))
								.get("locX").toString())
						+ new ImageIcon(((HashMap) m_hmapCompnentData
								.get(stgCompId)).get("icon").toString())
								.getIconWidth()
						+ iOffsetX
						+ m_iLinkExtension
						- (Integer
								.parseInt(((HashMap) m_hmapCompnentData
										.get(stgLinkedId)).get("locX")
										.toString()) - m_iLinkExtension + iOffsetX2);
				int iX;
				int iY;
				// The width becomes the positive horizontal distance between the source's right
				// stub and the target's left stub.
				if (iWidth < 0)
					iWidth = iWidth * -1;

				// calculate height of arc
				int iHeight = Integer.parseInt(((HashMap) m_hmapCompnentData
						.get(stgCompId)).get("locY").toString())
						+ iOffsetY
						+ iReset
						+ new ImageIcon(((HashMap) m_hmapCompnentData
								.get(stgCompId)).get("icon").toString())
								.getIconHeight()
								/ 2
						- (Integer
								.parseInt(((HashMap) m_hmapCompnentData
										.get(stgLinkedId)).get("locY").toString())
										+ iOffsetY2
										+ new ImageIcon(((HashMap) m_hmapCompnentData
												.get(stgLinkedId)).get("icon")
												.toString()).getIconHeight()
												/ 2);
				int iStart = 270;
				int iArc = 90;
				// A negative height, meaning the source is above the target, is made positive; the
				// sweep is reversed and the box is placed relative to the target's left stub.
				if (iHeight < 0) {
					iHeight = -1 * iHeight;

					// set arc orientation
					iStart = 270;
					iArc = -90;
					iX = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgLinkedId)).get("locX").toString())
							- m_iLinkExtension
							+ iOffsetX2 - iWidth - 3;
					iY = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId)).get("locY").toString())
							+ iOffsetY
							+ iReset
							+ new ImageIcon(((HashMap) m_hmapCompnentData
									.get(stgCompId)).get("icon").toString())
									.getIconHeight() / 2 - 2 * iHeight;
				} else {
					// Source below the target: the 2*iWidth by 2*iHeight box places the 270-to-360
					// degree quarter so it starts at the source's stub on the source's midline.
					// Example: source stub end at x 100 and midline 300, target stub end at x 180
					// and midline 240, give iWidth 80, iHeight 60 and box (17, 180, 160, 120). The
					// arc then runs from (97, 300) to (177, 240).
					iStart = 270;
					iArc = 90;
					iX = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId)).get("locX").toString())
							+ new ImageIcon(((HashMap) m_hmapCompnentData
									.get(stgCompId)).get("icon").toString())
									.getIconWidth()
							+ iOffsetX
							+ m_iLinkExtension
							- iWidth - 3;
					iY = Integer.parseInt(((HashMap) m_hmapCompnentData
							.get(stgCompId)).get("locY").toString())
							+ iOffsetY
							+ iReset
							+ new ImageIcon(((HashMap) m_hmapCompnentData
									.get(stgCompId)).get("icon").toString())
									.getIconHeight() / 2 - 2 * iHeight;
				}
				
				// determine if this is a linear link or a parabolic one
				if (iHeight != 0) {
					gLink.drawArc(iX, iY, iWidth*2, iHeight*2, iStart, iArc);
					gLink.drawArc(iX-1, iY-1, iWidth*2, iHeight*2, iStart, iArc);
				} else {
					gLink.drawLine(iX + iWidth, iY, iX+iWidth*2, iY);
					gLink.drawLine(iX + iWidth, iY-1, iX+iWidth*2, iY-1);
				}
			}
		}
		return gLink;
	}

	/**
	 * Returns how far a component must move down: the sum, over the expanded ids in its
	 * "|"-separated m_iDependentY, of each group's rectHeight or measured height. Collapsed ids
	 * add nothing, and no entry returns 0. The measured height is m_iMaxRectHeight - locY + 2*(gap
	 * + 7) + m_iChildParents - shiftY - (icon height + gap + stringHeight). With gap 15, lowest
	 * child 400, locY 100, no shift, icon 32 and stringHeight 12, this gives 300 + 44 - 59 = 285.
	 */
	public Integer dependOnParentY(String strId){

		int iReturnValue = 0;
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("m_iDependentY")){
			String strDependedId = (String)((HashMap)m_hmapCompnentData.get(strId)).get("m_iDependentY");
			StringTokenizer stDepends = new StringTokenizer(strDependedId,"|");
			
			while(stDepends.hasMoreTokens()){ 
				String strParentId = stDepends.nextToken().toString();

				// Each listed id must exist in the display data; its "expand" value is checked
				// before any height is taken.
				if(((HashMap)m_hmapCompnentData.get(strParentId)).containsKey("expand")
					&& ((String)((HashMap)m_hmapCompnentData.get(strParentId)).get("expand"))
									.equalsIgnoreCase("true") ){
					if( ((HashMap)m_hmapCompnentData.get(strParentId)).containsKey("rectHeight")){ 
						iReturnValue += Integer.parseInt( ((HashMap)m_hmapCompnentData.get(strParentId)).get("rectHeight").toString());
					}else{
						// Both side outputs are cleared so the measurement of this group starts
						// fresh.
						m_iMaxRectHeight = 0; m_iChildParents=0;	
						getRectangleHeight(strParentId);
						int iShiftYValue = 0;
						if(((HashMap)m_hmapCompnentData.get(strParentId)).containsKey("shiftY"))
							iShiftYValue = Integer.parseInt( ((HashMap)m_hmapCompnentData.get(strParentId)).get("shiftY").toString());
						iReturnValue += m_iMaxRectHeight-Integer.parseInt(((HashMap)m_hmapCompnentData.get(strParentId)).get("locY")
										.toString()) + 2*(m_iIconLabelGap+7) + m_iChildParents- iShiftYValue - (new ImageIcon(((HashMap)m_hmapCompnentData.get(strParentId)).get("icon").toString()).getIconHeight()+m_iIconLabelGap
															+ Integer.parseInt(( ((HashMap)m_hmapCompnentData.get(strParentId)).get("stringHeight").toString())));
					}
				}
			}
		}

		return new Integer(iReturnValue);
	}

	/**
	 * Sets shiftY on the component and its whole subtree to one value, replacing any earlier
	 * value, so repeated calls give the same result. strId must be a structure key. A leaf child
	 * with "noEffectY" keeps its own shiftY. A nested group does not, because the recursive call
	 * sets its shiftY before that check.
	 */
	public void upadteShiftYData(String strId, Integer iShifteDValue){

		((HashMap) m_hmapCompnentData.get(strId)).put("shiftY",iShifteDValue );
		ArrayList arrstrChildren = (ArrayList)m_hmapStructureInfo.get(strId);
		for (int i=0;i< arrstrChildren.size();i++){

			if(m_hmapStructureInfo.containsKey(arrstrChildren.get(i).toString()) )
					upadteShiftYData(arrstrChildren.get(i).toString() , iShifteDValue );
			
			if(!((HashMap)m_hmapCompnentData.get(arrstrChildren.get(i))).containsKey("noEffectY")){
				((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("shiftY",iShifteDValue );
			}
		}
	}

	/**
	 * Rewrites each m_iDependentY without the ids of moved components, keeping the rest in order:
	 * "HOST|NAS|h3" with h3 moved becomes "HOST|NAS". When every id is removed the key itself is
	 * removed, so paint stops shifting that component.
	 */
	public void removeMovedObjDependancy(){

		Iterator itMovedObj = m_hmapCompnentData.keySet().iterator();
		while(itMovedObj.hasNext()){
			String id = itMovedObj.next().toString();
			HashMap hmRO = (HashMap)m_hmapCompnentData.get(id);
			if(hmRO.containsKey("m_iDependentY")){
				String strD = hmRO.get("m_iDependentY").toString();
				StringTokenizer sttemp = new StringTokenizer(strD,"|");
				String  strM = null;
				int iNull =0;
				while(sttemp.hasMoreTokens()){
					String strTemp = sttemp.nextToken();
					if(m_arrlistMovedObject.contains(strTemp)) continue;
					if(iNull == 0){
						strM = strTemp; iNull++;
					}else{
						strM = strM+"|"+strTemp; iNull++;
					}
				}
				if(strM==null) hmRO.remove("m_iDependentY");
				else	hmRO.put("m_iDependentY", strM);
			}
		}

	}

	/**
	 * Moves a component and its descendants by a delta, where a negative delta moves up. Unlike
	 * the shift keys, this changes stored positions: locY and stringY always, and expandMinY,
	 * expandMaxY, bgrectY and rectY when present, so two calls move it twice. With locY 120, a
	 * delta of -35 leaves 85. locY and stringY must be present.
	 */
	public void upadteYData(String strId, Integer iShifteDValue){

		((HashMap) m_hmapCompnentData.get(strId)).put("locY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("locY").toString())
										+iShifteDValue.intValue() ));
		((HashMap) m_hmapCompnentData.get(strId)).put("stringY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("stringY").toString())
										+iShifteDValue.intValue() ));
		if(((HashMap) m_hmapCompnentData.get(strId)).containsKey("expandMaxY")){
			((HashMap) m_hmapCompnentData.get(strId)).put("expandMaxY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("expandMaxY").toString())
										+iShifteDValue.intValue() ));
		}
		if(((HashMap) m_hmapCompnentData.get(strId)).containsKey("expandMinY")){
			((HashMap) m_hmapCompnentData.get(strId)).put("expandMinY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("expandMinY").toString())
										+iShifteDValue.intValue() ));
		}
		if(((HashMap) m_hmapCompnentData.get(strId)).containsKey("bgrectY")){
			((HashMap) m_hmapCompnentData.get(strId)).put("bgrectY",
							new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("bgrectY").toString())
											+iShifteDValue.intValue() ));
		}
		if(((HashMap) m_hmapCompnentData.get(strId)).containsKey("rectY")){
			((HashMap) m_hmapCompnentData.get(strId)).put("rectY",
						new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strId)).get("rectY").toString())
										+iShifteDValue.intValue() ));
		}

		//Get the Child Information
		if(m_hmapStructureInfo.containsKey(strId)){

			ArrayList arrstrChildren = (ArrayList)m_hmapStructureInfo.get(strId);
			for (int i=0;i< arrstrChildren.size();i++){
				// Each child found in the display data is moved recursively by the same delta,
				// which also moves that child's own children.
				if (m_hmapCompnentData.containsKey(arrstrChildren.get(i).toString())){
					upadteYData(arrstrChildren.get(i).toString() , iShifteDValue );
				} else {
					((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("locY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).get("locY").toString())+iShifteDValue.intValue() ));
					((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("stringY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).get("stringY").toString())+iShifteDValue.intValue() ));
					if(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).containsKey("expandMaxY")){
						((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("expandMaxY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).get("expandMaxY").toString())+iShifteDValue.intValue() ));
					}
					if(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).containsKey("expandMinY")){
						((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).put("expandMinY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrstrChildren.get(i))).get("expandMinY").toString())+iShifteDValue.intValue() ));
					}
				}
			}
		}
	}

	/**
	 * Returns the Y where a new child goes at the end of group strId: locY + 35 per child + 40, or
	 * locY + 35 for an empty group. A HOST at locY 50 with 3 children gives 50 + 105 + 40 = 195.
	 * As a side effect, m_strNewDepends becomes the current children joined with "|" in list
	 * order. strId must be a structure key.
	 */
	public int getYChildPosition(String strId){
		int iMaxParentHeight = 0;
		m_strNewDepends = "";
		for (Iterator itParents = ((ArrayList)m_hmapStructureInfo.get(strId)).iterator(); itParents.hasNext();){
			HashMap 	hmTempValue1 = (HashMap)m_hmapCompnentData.get(itParents.next().toString());
			if(m_strNewDepends.length()==0)	m_strNewDepends = hmTempValue1.get("id").toString();
			else m_strNewDepends = m_strNewDepends+"|"+hmTempValue1.get("id").toString();
			if( Integer.parseInt(hmTempValue1.get("locY").toString()) > iMaxParentHeight) {
				 iMaxParentHeight = Integer.parseInt(hmTempValue1.get("locY").toString());
			}
		}

		if(((ArrayList)m_hmapStructureInfo.get(strId)).size()==0) return 	Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + 35;

		return 35*((ArrayList)m_hmapStructureInfo.get(strId)).size() + 40 +
					(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString())) ;
	}

	/**
	 * Returns an absolute Y for a component placed outside any group. It is 10 when there is no
	 * top-level parent of the given type (compared case-insensitively); otherwise 35 per such
	 * parent plus 35, e.g. 105 for two. It counts over m_arrlistTopLevelParents as left by the
	 * last paint.
	 */
	public int getYPosition(String strType){

		int iMaxParentHeight = 0, iCount=0;
		for (Iterator itParents = m_arrlistTopLevelParents.iterator(); itParents.hasNext();){
			HashMap 	hmTempValue1 = (HashMap)m_hmapCompnentData.get(itParents.next().toString());
			if(	hmTempValue1.containsKey("type")
					&& hmTempValue1.get("type").toString().equalsIgnoreCase(strType)){
				iCount++;
				if( Integer.parseInt(hmTempValue1.get("locY").toString()) > iMaxParentHeight){
					 iMaxParentHeight = Integer.parseInt(hmTempValue1.get("locY").toString());
				}
			}
		}
		if(iCount==0) return 10;
		return 35*iCount + 35;
	}

	/**
	 * Builds m_iDependentY for a moved component from the parents of the given type, skipping the
	 * moving component itself. The first match in HashMap order is always taken; later matches
	 * only when their locY is smaller than the component's. With parents met as P1, P2 at 300 and
	 * P3 at 80, and the component at 150, the result is "P1|P3". Nothing is written when no parent
	 * matches.
	 */
	public void newDependencies(String strType, HashMap hmValues){
		Iterator itValue1 = m_hmapStructureInfo.keySet().iterator();
		int iCount = 0;	String strD = "";
		while(itValue1.hasNext()){
			String strId = itValue1.next().toString();
			if( !((HashMap)m_hmapCompnentData.get(strId)).get("type").toString().equalsIgnoreCase(strType)
						|| strId.equalsIgnoreCase(m_strMoveComponent)) continue;
			if(iCount==0) {strD = strId; iCount++;}
			else{
				if( Integer.parseInt(hmValues.get("locY").toString())  > Integer.parseInt( ((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) ) {
					strD = strD+"|"+strId;
				}
				iCount++;
			}
		}
		if(strD.length() > 0 ) hmValues.put("m_iDependentY",strD);

	}

	/**
	 * Sets shiftX on a component and its subtree. For a moved component, the passed offset is
	 * adjusted by the column distance between its original and current type, using the dividers
	 * (225 and 480 when called from paint). Host to switch adds 225, host to storage 480, and
	 * switch to storage 225. Switch to host subtracts 225 and storage to host 480; storage to
	 * switch is left unchanged.
	 */
	public void effectXValue(String strId, Integer iXShift){

		HashMap hmValues = (HashMap)m_hmapCompnentData.get(strId);
		String strType = hmValues.get("type").toString();
		String strOrgType = hmValues.get("orgnltype").toString(), strMFrom = ""; int iMoved=0;

		// the X shift and dependencies are only recomputed for moved components
		if(hmValues.containsKey("movedfrom")) {
			strMFrom = hmValues.get("movedfrom").toString(); iMoved = 1;

			if(strType.equalsIgnoreCase("switch") && strOrgType.equalsIgnoreCase("host"))
					iXShift = new Integer(iXShift.intValue()+m_iHost_switch_Xdivider);
			if(strType.equalsIgnoreCase("host")){
				if(strOrgType.equalsIgnoreCase("switch"))
						iXShift = new Integer(iXShift.intValue()-m_iHost_switch_Xdivider);
				if(strOrgType.equalsIgnoreCase("storage"))
						iXShift = new Integer(iXShift.intValue()-m_iSwitch_storage_Xdivider);

				// A moved host that sits in no group, or that came from another column, gets new
				// dependencies from the host parents on every paint. A component originally a host
				// and placed inside a group keeps the dependencies set by updateHost.
				if( !strOrgType.equalsIgnoreCase("host") || !hmValues.containsKey("inparents")){
					hmValues.remove("m_iDependentY");
					newDependencies("host", hmValues);
				}
			}
			// Example: a component of original type host now typed storage, called from paint with
			// base 0 + 50, ends with shiftX 530.
			if(strType.equalsIgnoreCase("storage")){
				if(strOrgType.equalsIgnoreCase("switch"))
						iXShift = new Integer(iXShift.intValue()+m_iHost_switch_Xdivider);
				if(strOrgType.equalsIgnoreCase("host"))
						iXShift = new Integer(iXShift.intValue()+m_iSwitch_storage_Xdivider);

				if( !strOrgType.equalsIgnoreCase("storage") || !hmValues.containsKey("inparents")){
					hmValues.remove("m_iDependentY");
					newDependencies("storage", hmValues);
				}
			}
		}

		// When no expanded-group effect is active, a never-moved component loses shiftX and draws
		// at its stored locX; otherwise it gets the computed offset.
		if(!m_isHostEffect && !m_isSwitchEffect && !hmValues.containsKey("movedfrom")){
			hmValues.remove("shiftX");
		} else{
			hmValues.put("shiftX",iXShift);
		}

		if(m_hmapStructureInfo.containsKey(strId)){
			ArrayList arrRootCompChilds = (ArrayList)m_hmapStructureInfo.get(strId);
			// Nested groups recurse with the adjusted offset. Each direct child then gets the same
			// offset and, if this component was moved, its current type and movedfrom, so the
			// whole subtree changes column with it.
			for(int i=0; i< arrRootCompChilds.size(); i++){
				if(m_hmapStructureInfo.containsKey( arrRootCompChilds.get(i).toString()) ) {
					effectXValue(arrRootCompChilds.get(i).toString(),iXShift);
				}
				if(!m_isHostEffect && !m_isSwitchEffect && !hmValues.containsKey("movedfrom")){
					((HashMap)m_hmapCompnentData.get(arrRootCompChilds.get(i))).remove("shiftX");
				} else {
					((HashMap)m_hmapCompnentData.get(arrRootCompChilds.get(i))).put("shiftX",iXShift);
					if(iMoved !=0){
						((HashMap)m_hmapCompnentData.get(arrRootCompChilds.get(i))).put("type",strType);
						((HashMap)m_hmapCompnentData.get(arrRootCompChilds.get(i))).put("movedfrom",strMFrom);
					}
				}
			}
		}
	}



	/**
	 * Appends every ancestor of strId to m_arrlistSelParents, outermost first, recursing into each
	 * parent before adding it: with {A:[B], B:[c]}, parentTree("c") yields [A, B]. It never clears
	 * the list, so callers assign a new ArrayList first. An id with several parents brings in
	 * every chain.
	 */
	public void parentTree(String strId){

		String strTemp = " ";
		Iterator itStrInfo = m_hmapStructureInfo.keySet().iterator();
		while(itStrInfo.hasNext()){
			String strKey = itStrInfo.next().toString();
			if( ((ArrayList)m_hmapStructureInfo.get(strKey)).contains(strId)){
				parentTree(strKey);
				m_arrlistSelParents.add(strKey);
			}
		}
	}

	/**
	 * Measures group strId and returns the extra height added by its expanded nested groups; a
	 * non-parent returns 0. As a side effect, m_iMaxRectHeight holds the largest locY + resetY +
	 * shiftY + running extra among the collapsed and leaf children. Each expanded nested group
	 * adds its own nested extra, plus (average child locY - its locY) * child count clamped at 0,
	 * plus 35. m_iMaxRectHeight is zeroed on every call, including recursive ones.
	 */
	public Integer getRectangleHeight(String strId){

		ArrayList	arrlistMin, arrlistMax;
		arrlistMax = (ArrayList)m_hmapStructureInfo.get(strId);
		m_iMaxRectHeight = 0;
		int iReturnValue = 0;

		if(arrlistMax==null) return new Integer(iReturnValue);

		for (int i=0; i< arrlistMax.size();i++){

			int iResetY =0;
			if( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).containsKey("resetY")) {
				iResetY = Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("resetY").toString());
				m_iTempReset = iResetY;
			}

			int iShiftY =0;
			if( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).containsKey("shiftY") )
					iShiftY = Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("shiftY").toString());

			if(m_hmapStructureInfo.keySet().contains(arrlistMax.get(i))){
				if(((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("expand").toString().equalsIgnoreCase("true")){

					arrlistMin = (ArrayList)m_hmapStructureInfo.get(arrlistMax.get(i).toString());

					int iSumY = 0;
					for(int k=0;k< arrlistMin.size();k++){
						iSumY += Integer.parseInt(( (HashMap)m_hmapCompnentData.get(arrlistMin.get(k).toString())).get("locY").toString());
					}

					// A nested group at 200 with children at 220 and 260 gives (240 - 200) * 2 =
					// 80, so the running extra grows by its own extra + 80 + 35. A later leaf at
					// 300 is then measured as 300 plus that extra.
					iSumY = (iSumY/arrlistMin.size() -
						Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistMax.get(i))).get("locY").toString()))*arrlistMin.size();
					if(iSumY < 0) iSumY =0;

					iReturnValue += (getRectangleHeight(arrlistMax.get(i).toString())).intValue()+iSumY+35;
				} else {
					int iHResetY=0;
					if( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).containsKey("resetY")) {
						iHResetY = Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("resetY").toString());
						m_iTempReset = iHResetY;
					}
					if( m_iMaxRectHeight <= (( Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("locY").toString()) + iHResetY
												+ iReturnValue + iShiftY)) ){
						m_iMaxRectHeight = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("locY").toString())) + iHResetY
												+ iReturnValue + iShiftY;
					}
				}
			} else {
				if( m_iMaxRectHeight <= (Integer.parseInt( ((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("locY").toString()) + iResetY
													+ iReturnValue + iShiftY) ){
					m_iMaxRectHeight = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistMax.get(i).toString())).get("locY").toString()) + iResetY
													+ iReturnValue + iShiftY;
				}
			}
		}
		return new Integer(iReturnValue);
	}

	/**
	 * True only when every ancestor collected by the last parentTree call has expand "true"; an
	 * empty list, as for a top-level parent, gives true. Hidden components keep their stored
	 * coordinates, so this stops clicks and hover from picking something inside a collapsed group.
	 * Each ancestor must carry an "expand" String.
	 */
	public boolean isAllParentsExpanded(){
		boolean bReturnValue = true;
		for (int k=0; k< m_arrlistSelParents.size();k++){
			if(!((String)((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(k))).get("expand")).equalsIgnoreCase("true")){
					bReturnValue = false;
			}
		}
		return bReturnValue;
	}

	/**
	 * Depth-first over strUid's children: a nested group is searched first, then the child's own
	 * linkto targets are appended, all into the one list passed through. strUid's own linkto is
	 * not included, and duplicates are kept. With {P:[a, Q], Q:[b]}, a linking "x|y" and b linking
	 * "z", the result is [x, y, z]. strUid must be a structure key.
	 */
	public ArrayList getAllLinks(String strUid, ArrayList arrlistLinks){

		ArrayList arrlistTemp = (ArrayList)m_hmapStructureInfo.get(strUid);
		for (int i=0; i< arrlistTemp.size() ; i++) {
			if( m_hmapStructureInfo.get(arrlistTemp.get(i)) != null ) {
				arrlistLinks = getAllLinks(arrlistTemp.get(i).toString(), arrlistLinks);
			}
			if( ((HashMap)m_hmapCompnentData.get(arrlistTemp.get(i).toString())).containsKey("linkto") ){
				String strK = ((HashMap)m_hmapCompnentData.get(arrlistTemp.get(i).toString())).get("linkto").toString();
				StringTokenizer strtemp = new StringTokenizer(strK,"|");
				while(strtemp.hasMoreTokens()) arrlistLinks.add(strtemp.nextToken());
			}
		}
		return arrlistLinks;
	}

	/**
	 * Sets expand "true" on every component that has the key, except those whose id contains
	 * "ECCHOSTS" or "MANOBJ_" anywhere, then repaints. Stage values are left unchanged.
	 */
	public void expandAll(){

		Iterator itCompInfo = m_hmapCompnentData.keySet().iterator();
		while(itCompInfo.hasNext()){
			HashMap hmTempCompInfo = (HashMap)m_hmapCompnentData.get(itCompInfo.next().toString());
			if(hmTempCompInfo.containsKey("expand")
				&& hmTempCompInfo.get("id").toString().indexOf("ECCHOSTS") < 0
				&& hmTempCompInfo.get("id").toString().indexOf("MANOBJ_") < 0 ){
				hmTempCompInfo.put("expand","true");
			}
		}
		this.repaint();
	}

	/**
	 * Sets expand "false" on every component that has the key, with no exceptions, then repaints.
	 */
	public void collapseAll(){

		Iterator itCompInfo = m_hmapCompnentData.keySet().iterator();
		while(itCompInfo.hasNext()){
			HashMap hmTempCompInfo = (HashMap)m_hmapCompnentData.get(itCompInfo.next().toString());
			if(hmTempCompInfo.containsKey("expand")){
				hmTempCompInfo.put("expand","false");
			}
		}
		this.repaint();
	}

	/**
	 * Shows again the links that touch neither the selected nor the hovered component, together
	 * with the sdrf and physical links.
	 */
	public void showLinks(){
		m_isShowLinks = true;
		this.repaint();
	}

    /**
     * Hides ordinary links except those touching the selected or hovered component, and hides all
     * sdrf and physical links.
     */
    public void hideLinks(){
        m_isShowLinks = false;
        this.repaint();
    }
    /***********************************************************************************************************
    Set expand/collapse info when selection for a node is done
    ***********************************************************************************************************/
    public void updateSelectionExpansions(ArrayList arrlistSelObjTree){
        // Each block checks the selected tree ids against a fixed family of ids. It opens the
        // outer group and, for the deeper ids of that family, the nested groups beneath it. Groups
        // are only ever opened here, never closed, and every group named must exist in the display
        // data.
        if(arrlistSelObjTree.contains("CLRA_01_1") ||
           arrlistSelObjTree.contains("CLRA_01_1_2") || arrlistSelObjTree.contains("CLRA_01_1_2_1")){
            setExpandCollapse("NAS","true");
            if(arrlistSelObjTree.contains("CLRA_01_1_2") || arrlistSelObjTree.contains("CLRA_01_1_2_1")){
                setExpandCollapse("NAS_1","true");
            }
        }
        if(arrlistSelObjTree.contains("NWA_01_1") ||
           arrlistSelObjTree.contains("NWA_01_1_2") || arrlistSelObjTree.contains("NWA_01_1_2_1")){
            setExpandCollapse("NAS","true");
            if(arrlistSelObjTree.contains("NWA_01_1_2") || arrlistSelObjTree.contains("NWA_01_1_2_1")){
                setExpandCollapse("NAS_2","true");
            }
        }
        if(arrlistSelObjTree.contains("CLRN_01_1_1") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_1") || arrlistSelObjTree.contains("CLRN_01_1_1_1_2") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_1_3") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_2") || arrlistSelObjTree.contains("CLRN_01_1_1_2_1") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_2_2") ||
           arrlistSelObjTree.contains("CLRN_01_1_1_2_3")){
            setExpandCollapse("STORAGE","true");
            // This test lists the same ids as the enclosing one, so in this block STORAGE_1 opens
            // whenever STORAGE does.
            if(arrlistSelObjTree.contains("CLRN_01_1_1") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_1") || arrlistSelObjTree.contains("CLRN_01_1_1_1_2") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_1_3") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_2") || arrlistSelObjTree.contains("CLRN_01_1_1_2_1") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_2_2") ||
               arrlistSelObjTree.contains("CLRN_01_1_1_2_3")){
                setExpandCollapse("STORAGE_1","true");
                if(arrlistSelObjTree.contains("CLRN_01_1_1_1") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_1_2") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_1_3") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_2_1") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_2_2") ||
                   arrlistSelObjTree.contains("CLRN_01_1_1_2_3")){
                    setExpandCollapse("STORAGE_1_1","true");
                }
            }
        }

        if(arrlistSelObjTree.contains("HDS_01_1") ||
           arrlistSelObjTree.contains("HDS_01_1_1") || arrlistSelObjTree.contains("HDS_01_1_1_1") ||
           arrlistSelObjTree.contains("HDS_01_1_1_2") ){
            setExpandCollapse("STORAGE","true");
            if(arrlistSelObjTree.contains("HDS_01_1_1") ||
               arrlistSelObjTree.contains("HDS_01_1_1_1") || arrlistSelObjTree.contains("HDS_01_1_1_2") ){
                setExpandCollapse("STORAGE_2","true");
            }
        }

        if(arrlistSelObjTree.contains("HPSWA_01_1") ||
           arrlistSelObjTree.contains("HPSWA_01_1_1") || arrlistSelObjTree.contains("HPSWA_01_1_1_1") ||
           arrlistSelObjTree.contains("HPSWA_01_1_1_1_1") || arrlistSelObjTree.contains("HPSWA_01_1_1_1_2") ){
            setExpandCollapse("STORAGE","true");
            if(arrlistSelObjTree.contains("HPSWA_01_1_1") ||
               arrlistSelObjTree.contains("HPSWA_01_1_1_1") || arrlistSelObjTree.contains("HPSWA_01_1_1_1_1") ||
               arrlistSelObjTree.contains("HPSWA_01_1_1_1_2") ){
                setExpandCollapse("STORAGE_4","true");
                if(arrlistSelObjTree.contains("HPSWA_01_1_1_1") ||
                   arrlistSelObjTree.contains("HPSWA_01_1_1_1_1") ||
                   arrlistSelObjTree.contains("HPSWA_01_1_1_1_2") ){
                    setExpandCollapse("STORAGE_4_1","true");
                }
            }
        }

        if(arrlistSelObjTree.contains("SA_01_1")){
            setExpandCollapse("STORAGE","true");
        }
    }


    /***********************************************************************************************************
    Set expand/collapse flag
    ***********************************************************************************************************/
    public void setExpandCollapse(String strRecordID,String strExpandCollapseInfo){
        // Only an existing "expand" entry is changed, so a leaf never gains one; the record itself
        // must exist.
        HashMap hmapRecord = (HashMap)m_hmapCompnentData.get(strRecordID);
        if(hmapRecord.containsKey("expand")){
            hmapRecord.put("expand",strExpandCollapseInfo);
        }
    }

    /**
     * Hit-tests a press against every component. In move mode it records the component under the
     * mouse, and it notes whether the press hit the already selected component, which decides
     * whether a drag gesture can start.
     */
    public void mousePressed(MouseEvent me){
    Iterator it;
    String strLoopID;
    HashMap hmapTemp;
        // Each press clears the drag flag, the move target and the selected-press flag before any
        // testing.
        m_isMouseMoved = false;
        m_strMoveComponent = "";
        m_isObject_Selected = false;
        it = m_hmapCompnentData.keySet().iterator();
        while(it.hasNext()){
            strLoopID = it.next().toString();
            hmapTemp = (HashMap)m_hmapCompnentData.get(strLoopID);
            // resetY is ignored for parentlevel "2" components, matching drawSubParent, which
            // draws them without it.
            int ishiftY = 0;
            if(hmapTemp.containsKey("shiftY")){
                ishiftY = Integer.parseInt(hmapTemp.get("shiftY").toString());
            }
            int iresetY = 0;
            if(hmapTemp.containsKey("resetY")){
                iresetY = Integer.parseInt(hmapTemp.get("resetY").toString());
            }

            if(hmapTemp.containsKey("parentlevel")){
                 if(hmapTemp.get("parentlevel").toString().equalsIgnoreCase("2")){
                     iresetY = 0;
                 }
            }

            int ishiftX = 0;
            if(hmapTemp.containsKey("shiftX")){
                ishiftX = Integer.parseInt(hmapTemp.get("shiftX").toString());
            }
           // The 8 by 8 area at borderX/borderY, recorded while painting a stage-2 switch band,
           // moves stage 2 to 3 (expanded) and stage 3 back to 1 (collapsed).
           if(hmapTemp.containsKey("borderX") && hmapTemp.containsKey("borderY")){
               if(
                  (Integer.parseInt(hmapTemp.get("borderX").toString())<=me.getX()) &&
                  (me.getX()<=Integer.parseInt(hmapTemp.get("borderX").toString())+8) &&
                  (Integer.parseInt(hmapTemp.get("borderY").toString())<=me.getY()) &&
                  (me.getY()<=Integer.parseInt(hmapTemp.get("borderY").toString())+8)
                  ){
                  if( (((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch")) &&
                      (((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).containsKey("stage")) ){
                        if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 2){
                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(3));
                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                        }else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 3){
                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(1));
                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                        }
                   }
              }
           }

            // The label hit area spans x from stringX + shiftX to that plus stringWidth, and y
            // from locY + shiftY + resetY to the label baseline. With stringX 40, width 60, locY
            // 100, icon height 32, stringY 100, gap 15 and no shifts, it covers x 40 to 100 and y
            // 100 to 147.
            if(hmapTemp.containsKey("stringX")
              && hmapTemp.containsKey("locY") && hmapTemp.containsKey("stringWidth")
              && hmapTemp.containsKey("icon") && hmapTemp.containsKey("stringY")){
              if(
                 (Integer.parseInt(hmapTemp.get("stringX").toString())+ishiftX<=me.getX()) &&
                 (me.getX()<=Integer.parseInt(hmapTemp.get("stringX").toString())+ishiftX+Integer.parseInt(hmapTemp.get("stringWidth").toString())) &&
                 (Integer.parseInt(hmapTemp.get("locY").toString())+ishiftY+iresetY<=me.getY()) &&
                 (me.getY()<=new ImageIcon(hmapTemp.get("icon").toString()).getIconHeight()+Integer.parseInt(hmapTemp.get("stringY").toString())+m_iIconLabelGap+ishiftY+iresetY)
                ){
                    // In move mode the hit component becomes the move target; when several
                    // overlap, the last one in HashMap order wins.
                    if(m_isMoveEnabled){
                        m_strMoveComponent = hmapTemp.get("id").toString();
                    }
                    // Pressing on the already selected component lets dragGestureRecognized start
                    // a drag.
                    if(m_strSelComponent.equalsIgnoreCase(hmapTemp.get("id").toString())){
                        m_isObject_Selected = true;
                    }
               }
           }
        }
    }

    public void mouseReleased(MouseEvent me){
        // Acts only in move mode after a drag, and only on a target that carries a "move"
        // property.
        if(m_isMoveEnabled){
            if(m_isMouseMoved){
            System.out.println("drag this component "+m_strMoveComponent);
                    if(!m_strMoveComponent.equalsIgnoreCase("") && !m_strMoveComponent.equals(null)){
                        HashMap hmapTemp = (HashMap)m_hmapCompnentData.get(m_strMoveComponent);
                        if(hmapTemp.containsKey("move")){
                            // Recorded once, so other components stop depending on it from the
                            // next paint on.
                            if(!m_arrlistMovedObject.contains(m_strMoveComponent)){
                                m_arrlistMovedObject.add(m_strMoveComponent);
                            }

                            // The release x picks the column: between 0 and
                            // m_iHost_switch_Xdivider is host, between the two dividers is switch,
                            // and beyond m_iSwitch_storage_Xdivider is storage. A release exactly
                            // on a divider changes nothing. movedfrom records the type being left.
                            // With dividers 225 and 480, releasing a host at x 300 makes it a
                            // switch moved from host.
                            if ((0<me.getX() )&&(me.getX() < m_iHost_switch_Xdivider)){
                                if(hmapTemp.get("type").toString().equalsIgnoreCase("switch")){
                                    hmapTemp.put("movedfrom","switch");
                                    hmapTemp.put("type","host");
                                }else if(hmapTemp.get("type").toString().equalsIgnoreCase("storage")){
                                    hmapTemp.put("movedfrom","storage");
                                    hmapTemp.put("type","host");
                                }else{
                                    // dropped in its own column: effectXValue then places it below
                                    // the hosts above it, as it does a host brought back
                                    hmapTemp.put("movedfrom","host");
                                }
                                // Components depending on the moved one move up one row before
                                // updateHost places the moved one and rewrites its own
                                // dependencies.
                                updateOtherPosOnMove();
                                updateHost(me);
                            }

                            // A switch released in its own column keeps any movedfrom it already
                            // had.
                            if ((m_iHost_switch_Xdivider<me.getX() )&&(me.getX() < m_iSwitch_storage_Xdivider )){
                                if(hmapTemp.get("type").toString().equalsIgnoreCase("host")){
                                    hmapTemp.put("movedfrom","host");
                                    hmapTemp.put("type","switch");
                                }else if(hmapTemp.get("type").toString().equalsIgnoreCase("storage")){
                                    hmapTemp.put("movedfrom","storage");
                                    hmapTemp.put("type","switch");
                                }
                                updateOtherPosOnMove();
                                updateHost(me);
                            }

                            // A storage component released in its own column likewise keeps its
                            // existing movedfrom.
                            if(m_iSwitch_storage_Xdivider<me.getX() ){
                                if(hmapTemp.get("type").toString().equalsIgnoreCase("host")){
                                    hmapTemp.put("movedfrom","host");
                                    hmapTemp.put("type","storage");
                                }else if(hmapTemp.get("type").toString().equalsIgnoreCase("switch")){
                                    hmapTemp.put("movedfrom","switch");
                                    hmapTemp.put("type","storage");
                                }
                                updateOtherPosOnMove();
                                updateHost(me);
                            }
                        }
                    }
            }
        }
        // Cleared even outside move mode, then the panel is repainted.
        m_isMouseMoved = false;
        repaint();
    }

    public void mouseClicked(MouseEvent me){
        // Clicks only select and expand when move mode is off; the popup shows in move mode too,
        // so that its Move turns move mode off again.
        if(!m_isMoveEnabled){
            // Cleared on every click, so a selection without a treeid cannot start a drag.
            m_isValid = false;
            Iterator it = m_hmapCompnentData.keySet().iterator();
            String strLoopID;
            while(it.hasNext()){
                strLoopID = it.next().toString();
                HashMap hmapTemp = (HashMap)m_hmapCompnentData.get(strLoopID);
                int ishiftY = 0;
                if(hmapTemp.containsKey("shiftY")){
                    ishiftY = Integer.parseInt(hmapTemp.get("shiftY").toString());
                }
                int iresetY = 0;
                if(hmapTemp.containsKey("resetY")){
                    iresetY = Integer.parseInt(hmapTemp.get("resetY").toString());
                }

                if(hmapTemp.containsKey("parentlevel")){
                     if(hmapTemp.get("parentlevel").toString().equalsIgnoreCase("2")){
                         iresetY = 0;
                     }
                }

                int ishiftX = 0;
                if(hmapTemp.containsKey("shiftX")){
                    ishiftX = Integer.parseInt(hmapTemp.get("shiftX").toString());
                }
               // Same border-area stage toggle as in mousePressed.
               if(hmapTemp.containsKey("borderX") && hmapTemp.containsKey("borderY")){
                   if(
                      (Integer.parseInt(hmapTemp.get("borderX").toString())<=me.getX()) &&
                      (me.getX()<=Integer.parseInt(hmapTemp.get("borderX").toString())+8) &&
                      (Integer.parseInt(hmapTemp.get("borderY").toString())<=me.getY()) &&
                      (me.getY()<=Integer.parseInt(hmapTemp.get("borderY").toString())+8)
                      ){
                      if( (((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch")) &&
                          (((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).containsKey("stage")) ){
                            if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 2){
                                ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(3));
                                ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                            }else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 3){
                                ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(1));
                                ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                            }
                       }
                  }
               }

                // Same label hit area as in mousePressed.
                if(hmapTemp.containsKey("stringX")
                  && hmapTemp.containsKey("locY") && hmapTemp.containsKey("stringWidth")
                  && hmapTemp.containsKey("icon") && hmapTemp.containsKey("stringY")){
                  if(
                     (Integer.parseInt(hmapTemp.get("stringX").toString())+ishiftX<=me.getX()) &&
                     (me.getX()<=Integer.parseInt(hmapTemp.get("stringX").toString())+ishiftX+Integer.parseInt(hmapTemp.get("stringWidth").toString())) &&
                     (Integer.parseInt(hmapTemp.get("locY").toString())+ishiftY+iresetY<=me.getY()) &&
                     (me.getY()<=new ImageIcon(hmapTemp.get("icon").toString()).getIconHeight()+Integer.parseInt(hmapTemp.get("stringY").toString())+m_iIconLabelGap+ishiftY+iresetY)
                    ){
                        // For a group, a click inside the expandMin/Max box (strict bounds, with
                        // the same shifts) toggles it, and a click elsewhere on the label selects
                        // it. A group without all four expand bounds can be neither toggled nor
                        // selected.
                        if(m_hmapStructureInfo.containsKey(hmapTemp.get("id").toString())){
                            if(hmapTemp.containsKey("expandMinX") && hmapTemp.containsKey("expandMaxX")
                               && hmapTemp.containsKey("expandMinY") && hmapTemp.containsKey("expandMaxY")){
                                 if((Integer.parseInt(hmapTemp.get("expandMinX").toString())+ishiftX<me.getX()) &&
                                    (me.getX()<Integer.parseInt(hmapTemp.get("expandMaxX").toString())+ishiftX) &&
                                    (Integer.parseInt(hmapTemp.get("expandMinY").toString())+ishiftY+iresetY<me.getY()) &&
                                    (me.getY()<Integer.parseInt(hmapTemp.get("expandMaxY").toString())+ishiftY+iresetY)
                                    ){
                                        // Original switches that were never moved cycle stage 1 to
                                        // 2 (still collapsed, showFeature set), 2 to 3 (expanded)
                                        // and 3 back to 1. Every other group just flips expand.
                                        if((((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch")) &&
                                           (!((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).containsKey("movedfrom"))){
                                            if(((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).containsKey("stage")){
                                                if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 1){
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(2));
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("showFeature","true");
                                                }else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 2){
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(3));
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                                                }else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("stage")).intValue() == 3){
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("stage",new Integer(1));
                                                    ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                                                }
                                           }
                                        }else{
                                        if((((String)((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).get("expand")).equalsIgnoreCase("true"))){
                                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","false");
                                        }else{
                                            ((HashMap)m_hmapCompnentData.get(hmapTemp.get("id").toString())).put("expand","true");
                                        }
                                        }
                                    }else{
                                        // Selection is refused while any ancestor is collapsed,
                                        // because hidden components keep their coordinates.
                                        m_arrlistSelParents = new ArrayList();
                                        parentTree(hmapTemp.get("id").toString());
                                        if(isAllParentsExpanded()){
                                            m_strSelComponent = hmapTemp.get("id").toString();
                                            // A treeid makes the selection draggable and is
                                            // attached to the next popup menu.
                                            if(hmapTemp.containsKey("treeid")){
                                                m_isValid = true;
                                                m_strNodeID = hmapTemp.get("treeid").toString();
                                            }else{
                                                m_strNodeID = null;
                                            }
                                            // Falls back to the panel's default popup id, or to
                                            // none.
                                            if(hmapTemp.containsKey("popup")){
                                                m_strPopupID = hmapTemp.get("popup").toString();
                                            }else{
                                                if(m_strDefaultpopupID == null){
                                                    m_strPopupID = null;
                                                }else{
                                                    m_strPopupID = m_strDefaultpopupID;
                                                }
                                            }
                                        }
                                    }
                            }
                        }else{//component without structure info
                            // Same selection rule for a component that is not a group.
                            m_arrlistSelParents = new ArrayList();
                            parentTree(hmapTemp.get("id").toString());
                            if(isAllParentsExpanded()){
                                m_strSelComponent = hmapTemp.get("id").toString();
                                if(hmapTemp.containsKey("treeid")){
                                    m_isValid = true;
                                    m_strNodeID = hmapTemp.get("treeid").toString();
                                }else{
                                    m_strNodeID = null;
                                }
                                if(hmapTemp.containsKey("popup")){
                                    m_strPopupID = hmapTemp.get("popup").toString();
                                }else{
                                    if(m_strDefaultpopupID == null){
                                        m_strPopupID = null;
                                    }else{
                                        m_strPopupID = m_strDefaultpopupID;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
            // getModifiers must equal BUTTON3_MASK exactly, so a right-click with Shift or Ctrl
            // held shows no menu; without a popup id no menu is shown either.
            if( (me.getModifiers() == me.BUTTON3_MASK) && (m_strPopupID != null)){
                // Builds the menu for the current popup id through
                // ActionButtonPopupActionListener.
                JPopupMenu menu = new ActionButtonPopupActionListener(m_strPopupID).createPopUp(m_strPopupID);
                if(m_strPopupID == null){
                    menu.putClientProperty("treeid","genSelected");
                    menu.putClientProperty("Module","Topology");
                }else{
                    // The selected tree id goes on both the menu and the main frame's right pane,
                    // tagged with the Topology module. It is then cleared so a later menu does not
                    // reuse it.
                    menu.putClientProperty("treeid",m_strNodeID);
                    menu.putClientProperty("Module","Topology");
                    EcsMainFrame.getMainFrame().rightPane.putClientProperty("treeid",m_strNodeID);
                    EcsMainFrame.getMainFrame().rightPane.putClientProperty("Module","Topology");
                    m_strNodeID = null;
                }
                menu.show(me.getComponent(), me.getX(), me.getY());
                // The popup id returns to the default after the menu is shown.
                if(m_strDefaultpopupID == null){
                    m_strPopupID = null;
                }else{
                    m_strPopupID = m_strDefaultpopupID;
                }
            }
        repaint();
    }


    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mouseDragged(MouseEvent e) {
        // Marks that the press became a drag; mouseReleased moves nothing without it.
        m_isMouseMoved = true;


    }

    /**
     * Recomputes the hovered component and the showFeature flags on every motion event, then
     * requests repaints so link colors follow the mouse.
     */
    public void mouseMoved(MouseEvent e) {

           // Hover is rebuilt from scratch, and every showFeature flag is reset to "false" before
           // the area test below.
           m_strMouserOverComponent = "";
       Iterator it = m_hmapCompnentData.keySet().iterator();
       while(it.hasNext())
       {
           HashMap hmComponentInfo = (HashMap)m_hmapCompnentData.get(it.next().toString());


           int shiftY = 0;
           if( hmComponentInfo.containsKey("shiftY")){
           shiftY = Integer.parseInt(hmComponentInfo.get("shiftY").toString());}

           int resetY=0;
           if(hmComponentInfo.containsKey("resetY"))
              resetY= Integer.parseInt(hmComponentInfo.get("resetY").toString());

           if(hmComponentInfo.containsKey("parentlevel") && hmComponentInfo.get("parentlevel").toString().equalsIgnoreCase("2"))
               resetY = 0;
           int shiftX = 0;
           if(hmComponentInfo.containsKey("shiftX"))
           shiftX= Integer.parseInt(hmComponentInfo.get("shiftX").toString());
               if(hmComponentInfo.containsKey("showFeature"))
                  hmComponentInfo.put("showFeature","false");
        // Same label hit area as the click handlers. Hover is taken only when all ancestors are
        // expanded, and the last match in HashMap order wins.
        if(hmComponentInfo.containsKey("stringX") && hmComponentInfo.containsKey("locY") && hmComponentInfo.containsKey("stringWidth") && hmComponentInfo.containsKey("icon") && hmComponentInfo.containsKey("stringY") && Integer.parseInt(hmComponentInfo.get("stringX").toString())+shiftX <= e.getX() && e.getX() <= Integer.parseInt(hmComponentInfo.get("stringX").toString())+Integer.parseInt(hmComponentInfo.get("stringWidth").toString())+shiftX && Integer.parseInt(hmComponentInfo.get("locY").toString())+shiftY+resetY <= e.getY() && e.getY() <= new ImageIcon(hmComponentInfo.get("icon").toString()).getIconHeight()+Integer.parseInt(hmComponentInfo.get("stringY").toString())+m_iIconLabelGap+shiftY+resetY){

           m_arrlistSelParents = new ArrayList();
           parentTree(hmComponentInfo.get("id").toString());

           if(isAllParentsExpanded())
               m_strMouserOverComponent = hmComponentInfo.get("id").toString();
           }

           // Components with a border point must carry an Integer stage. The hover area from that
           // point is the band size in stage 2, and the expanded rectangle in stage 3, which then
           // needs rectWidth and rectHeight; any other stage leaves a single point. showFeature
           // becomes "true" only while a stage-3 area is hovered.
           if( hmComponentInfo.containsKey("borderX") && hmComponentInfo.containsKey("borderY")){
           int width = 0;
           int height = 0;
           if(((Integer) hmComponentInfo.get("stage")).intValue()==2  )
           {
               width = Integer.parseInt(hmComponentInfo.get("bgrectWidth").toString());
               height = Integer.parseInt(hmComponentInfo.get("bgrectHeight").toString());

           }
           else if(((Integer) hmComponentInfo.get("stage")).intValue()==3 )
           {
               width = Integer.parseInt(hmComponentInfo.get("rectWidth").toString())  ;
               height = Integer.parseInt(hmComponentInfo.get("rectHeight").toString());
           }

           if(Integer.parseInt(hmComponentInfo.get("borderX").toString()) <= e.getX() && e.getX() <= Integer.parseInt(hmComponentInfo.get("borderX").toString())+ width && Integer.parseInt(hmComponentInfo.get("borderY").toString())  <= e.getY() && e.getY()  <= Integer.parseInt(hmComponentInfo.get("borderY").toString())  + height   ){


                   m_arrlistSelParents = new ArrayList();
                  parentTree(hmComponentInfo.get("id").toString());
                  if(((Integer) hmComponentInfo.get("stage")).intValue()==3 )
                    hmComponentInfo.put("showFeature","true");
                    else
                    hmComponentInfo.put("showFeature","false");


           }
         }




           // Called for each component scanned; Swing merges the pending repaint requests into one
           // paint.
           repaint();

       }




}

    /**
     * The drag-source callbacks need no handling; the payload is fixed once in
     * dragGestureRecognized.
     */
    public void dragEnter(DragSourceDragEvent e){}
    public void dragExit(DragSourceEvent e) {}
    public void dragOver(DragSourceDragEvent e){}
    public void dropActionChanged(DragSourceDragEvent e){}
    //Triggered once the drop operation is performed
    public void dragDropEnd(DragSourceDropEvent e){}

    /**
     * Starts a drag only when the press hit the already selected component and that component had
     * a treeid. The payload is the text "Topology:Drag:" followed by the treeid; drop rejects a
     * parsed id containing that prefix. Exceptions from starting the drag are printed.
     */
    public void dragGestureRecognized(DragGestureEvent e)
    {
         if(m_isObject_Selected && m_isValid)
              {
                try
                {
                 StringSelection str = new StringSelection("Topology:Drag:"+(((HashMap)m_hmapCompnentData.get(m_strSelComponent)).get("treeid").toString()));
                 e.startDrag(DragSource.DefaultCopyDrop,str,this);

                }catch(Exception ex){
                 ex.printStackTrace();
                }

              }
    }

    /**
     * The drop-target callbacks need no handling; only drop acts.
     */
    public void dragEnter(DropTargetDragEvent e)    {    }

    public void dragExit(DropTargetEvent e) {  }

    public void dragOver(DropTargetDragEvent e) {  }

    public void dropActionChanged(DropTargetDragEvent e) {   }

    public void dragDropEnd(DropTargetDragEvent e)
    {
    }

    /**
     * Handles a text drop whose first parsed field is the dragged item's tree id. Drops with no
     * id, with "@@@", or with an id containing "Topology:Drag:" are rejected. Otherwise it ticks
     * the source row in the dragged-from tree, updates the left pane's images, selects matching
     * nodes in the right pane's tree and populates the target components. Only then is the drop
     * completed.
     */
    public void drop(DropTargetDropEvent e)
    {
        try
        {
            //Setting the data flavour as the string data flavour as string type of data is being passed
            DataFlavor stringFlavor = DataFlavor.stringFlavor;
            Transferable tr = e.getTransferable();

            //Gets access to the enclosing object
            EcsMainFrame emf = (EcsMainFrame) getTopLevelAncestor();

            if(e.isDataFlavorSupported(stringFlavor))
            {
               //Retrieving the transfered data from the source component
               String strDraggedData =(String) tr.getTransferData(stringFlavor);

               e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

               //Parsing the string, with the tree id of the dragged component at index 0
               String strTreeId = (String)PopulateTargetComponents.parseDragString(strDraggedData).elementAt(0);

                if(strTreeId==null || (strTreeId.equalsIgnoreCase("@@@") || strTreeId.indexOf("Topology:Drag:")>=0))
                {
                   e.rejectDrop();
                    // Restores the right pane's border to a plain line in the background color, as
                    // the success and failure paths also do.
                    emf.rightPane.setBorder(
                           new LineBorder(CommonClass.getBackgroundColor()));

                   return;
                }
				

            LorririaTree lt = EcsMainFrame.drag_source;
            LorririaTreeModel rightTableModel=(LorririaTreeModel)(emf.rightPane.getCurrentTreeTableModel());

                     // Row, object id and left-icon flag are read from the dragged-from tree
                     // before it is changed.
                     int iRow = lt.sSelectedRow;
            String sObjectId = lt.sObjectID;
            boolean isLeftIconSelected = lt.isLeftIconSelect;

            // Puts images/tickSelect.gif in column 0 of the dragged row.
            lt.setValueAt(new ImageIcon("images/tickSelect.gif"),iRow,0);
            LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,true);

            lt.selectAllSameNodes( (DefaultMutableTreeNode) rightTableModel.getRoot(),sObjectId, isLeftIconSelected);

               //Finally populate the zone with its components
            new PopulateTargetComponents().populateAllComponents(emf, strDraggedData);
				
			 

            // The drop is marked complete only after the target components are populated. An
            // exception before this point fails the drop and restores the border.
            e.dropComplete(true);
            // Only the changed cell is repainted.
            lt.repaint(lt.getCellRect(iRow, 0, false));

            emf.rightPane.setBorder(
                          new LineBorder(CommonClass.getBackgroundColor()));

           }

        }catch(Exception ex)
        {
            // On failure the message is printed and the drop is failed, or rejected if failing it
            // throws. The border is restored when the panel sits in an EcsMainFrame.
            System.out.println("Error in DND : "+ex.getMessage());
            try
            {
                e.dropComplete(false);
            }catch(Exception exComplete)
            {
                e.rejectDrop();
            }
            if(getTopLevelAncestor() instanceof EcsMainFrame)
                ((EcsMainFrame) getTopLevelAncestor()).rightPane.setBorder(
                          new LineBorder(CommonClass.getBackgroundColor()));
        }
    }

	 
    /**
     * Turns move mode on or off and forgets any move target, so a release right after switching
     * moves nothing.
     */
    public void activateMoveFunction(boolean isMove){

        m_isMoveEnabled = isMove;
        m_strMoveComponent = "";
        System.out.println("move "+isMove);

    }

    /**
     * Places the moved component after release. Ids containing "HOST", "UIP" or "STORAGE" are each
     * checked against that group, so an id containing more than one runs more than one block. The
     * matching group must exist in the display data.
     */
    public void updateHost(MouseEvent e){

        HashMap hmCompData = (HashMap)m_hmapCompnentData.get(m_strMoveComponent);
        if(hmCompData.get("id").toString().indexOf("HOST")>=0 ){
            int iX = 0, iY=0, iWidth= 0, iHeight=0,iHostGap=0;


            // Measuring fills m_iMaxRectHeight for the group-height fallback below.
            getRectangleHeight("HOST");
            int temp_parentheight;
            HashMap hmCompData_HOST = (HashMap)m_hmapCompnentData.get("HOST");

                int shiftY = 0;
                if(hmCompData_HOST.containsKey("shiftY"))
                shiftY = Integer.parseInt(hmCompData_HOST.get("shiftY").toString());

                int resetY = 0;
                if(hmCompData_HOST.containsKey("resetY"))
                resetY = Integer.parseInt(hmCompData_HOST.get("resetY").toString());
                if(hmCompData_HOST.containsKey("parentlevel") && hmCompData_HOST.get("parentlevel").toString().equalsIgnoreCase("2") )
                    resetY = 0;
                int shiftX = 0;
                if(hmCompData_HOST.containsKey("shiftX"))
                shiftX= Integer.parseInt(hmCompData_HOST.get("shiftX").toString());



                // The group height is rectHeight when set, otherwise the measured lowest child
                // minus the group's shiftY and locY.
                if(hmCompData_HOST.containsKey("rectHeight"))
                temp_parentheight= Integer.parseInt(hmCompData_HOST.get("rectHeight").toString());
                else
                temp_parentheight= m_iMaxRectHeight- Integer.parseInt(hmCompData_HOST.get("shiftY").toString()) - Integer.parseInt(hmCompData_HOST.get("locY").toString());
                 if(hmCompData_HOST.containsKey("bgrectHeight"))
                     iHostGap = Integer.parseInt(hmCompData_HOST.get("bgrectHeight").toString());
               if(hmCompData_HOST.containsKey("bgrectWidth"))
                     iWidth = Integer.parseInt(hmCompData_HOST.get("bgrectWidth").toString());
               if(hmCompData_HOST.containsKey("bgrectX"))
                     iX = Integer.parseInt(hmCompData_HOST.get("bgrectX").toString());
               if(hmCompData_HOST.containsKey("bgrectY"))
                     iY = Integer.parseInt(hmCompData_HOST.get("bgrectY").toString());

                // Inside the group's area: x strictly between bgrectX and bgrectX + bgrectWidth,
                // and y strictly between bgrectY and bgrectY + bgrectHeight + group height, each
                // with the group's shifts. A HOST with bgrect (10, 40, 200, 30) and rectHeight 175
                // accepts 10 < x < 210 and 40 < y < 245.
                if(iX+shiftX< e.getX() && e.getX() < iX+iWidth+shiftX && iY+resetY+shiftY < e.getY() && e.getY() < iY+iHostGap+temp_parentheight+resetY+shiftY)
                {
                    // Inside: the component moves just below the last child and depends on the
                    // current children, and on NAS when NAS is a group. It then becomes a child of
                    // HOST and is marked inparents.
                    int iTempData = getYChildPosition("HOST");
                    upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())));
                    if(m_hmapStructureInfo.containsKey("NAS"))
                        m_strNewDepends = m_strNewDepends+"|NAS";
                    hmCompData.put("m_iDependentY",m_strNewDepends);
                    establishParentRelation("HOST", m_strMoveComponent);
                    hmCompData.put("inparents","true");

                }
                else{
                    // Outside: it moves to the top-level position after the existing host parents,
                    // is detached from every group, and becomes a top-level parent with an empty
                    // child list.
                    if(hmCompData.containsKey("inparents"))
                         hmCompData.remove("inparents");
                    int iTempData = getYPosition("host");
                    upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())) );
                    updateStructureInfo(m_hmapStructureInfo,  m_strMoveComponent);
                }


        }
       // The same placement for UIP; outside the group, the component is positioned after the host
       // parents.
       if(hmCompData.get("id").toString().indexOf("UIP")>=0 ){
            int iX = 0, iY=0, iWidth= 0, iHeight=0,iHostGap=0;
            getRectangleHeight("UIP");
            int temp_parentheight;
            HashMap hmCompData_UIP = (HashMap)m_hmapCompnentData.get("UIP");

                int shiftY = 0;
                if(hmCompData_UIP.containsKey("shiftY"))
                shiftY = Integer.parseInt(hmCompData_UIP.get("shiftY").toString());

                int resetY = 0;
                if(hmCompData_UIP.containsKey("resetY"))
                resetY = Integer.parseInt(hmCompData_UIP.get("resetY").toString());
                if(hmCompData_UIP.containsKey("parentlevel") && hmCompData_UIP.get("parentlevel").toString().equalsIgnoreCase("2") )
                    resetY = 0;
                int shiftX = 0;
                if(hmCompData_UIP.containsKey("shiftX"))
                shiftX= Integer.parseInt(hmCompData_UIP.get("shiftX").toString());



                if(hmCompData_UIP.containsKey("rectHeight"))
                temp_parentheight= Integer.parseInt(hmCompData_UIP.get("rectHeight").toString());
                else
                temp_parentheight= m_iMaxRectHeight- Integer.parseInt(hmCompData_UIP.get("shiftY").toString()) - Integer.parseInt(hmCompData_UIP.get("locY").toString());
                 if(hmCompData_UIP.containsKey("bgrectHeight"))
                     iHostGap = Integer.parseInt(hmCompData_UIP.get("bgrectHeight").toString());
               if(hmCompData_UIP.containsKey("bgrectWidth"))
                     iWidth = Integer.parseInt(hmCompData_UIP.get("bgrectWidth").toString());
               if(hmCompData_UIP.containsKey("bgrectX"))
                     iX = Integer.parseInt(hmCompData_UIP.get("bgrectX").toString());
               if(hmCompData_UIP.containsKey("bgrectY"))
                     iY = Integer.parseInt(hmCompData_UIP.get("bgrectY").toString());


                if(iX+shiftX< e.getX() && e.getX() < iX+iWidth+shiftX && iY+resetY+shiftY < e.getY() && e.getY() < iY+iHostGap+temp_parentheight+resetY+shiftY)
                {
                        int iTempData = getYChildPosition("UIP");
                        upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())));


                        hmCompData.put("m_iDependentY",m_strNewDepends);
                        establishParentRelation("UIP", m_strMoveComponent);
                        hmCompData.put("inparents","true");

                }
                else{
                    if(hmCompData.containsKey("inparents"))
                         hmCompData.remove("inparents");
                    int iTempData = getYPosition("host");
                    upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())) );
                    updateStructureInfo(m_hmapStructureInfo,  m_strMoveComponent);
                }


        }

        // The same placement for STORAGE; outside the group it is positioned after the storage
        // parents, and the height fallback uses the local shiftY.
        if(hmCompData.get("id").toString().indexOf("STORAGE")>=0 ){
            int iX = 0, iY=0, iWidth= 0, iHeight=0,iHostGap=0;


            getRectangleHeight("STORAGE");
            int temp_parentheight;
            HashMap hmCompData_STORAGE = (HashMap)m_hmapCompnentData.get("STORAGE");

                int shiftY = 0;
                if(hmCompData_STORAGE.containsKey("shiftY"))
                shiftY = Integer.parseInt(hmCompData_STORAGE.get("shiftY").toString());

                int resetY = 0;
                if(hmCompData_STORAGE.containsKey("resetY"))
                resetY = Integer.parseInt(hmCompData_STORAGE.get("resetY").toString());
                if(hmCompData_STORAGE.containsKey("parentlevel") && hmCompData_STORAGE.get("parentlevel").toString().equalsIgnoreCase("2") )
                    resetY = 0;
                int shiftX = 0;
                if(hmCompData_STORAGE.containsKey("shiftX"))
                shiftX= Integer.parseInt(hmCompData_STORAGE.get("shiftX").toString());



                if(hmCompData_STORAGE.containsKey("rectHeight"))
                temp_parentheight= Integer.parseInt(hmCompData_STORAGE.get("rectHeight").toString());
                else
                temp_parentheight= m_iMaxRectHeight-shiftY - Integer.parseInt(hmCompData_STORAGE.get("locY").toString());
                 if(hmCompData_STORAGE.containsKey("bgrectHeight"))
                     iHostGap = Integer.parseInt(hmCompData_STORAGE.get("bgrectHeight").toString());
               if(hmCompData_STORAGE.containsKey("bgrectWidth"))
                     iWidth = Integer.parseInt(hmCompData_STORAGE.get("bgrectWidth").toString());
               if(hmCompData_STORAGE.containsKey("bgrectX"))
                     iX = Integer.parseInt(hmCompData_STORAGE.get("bgrectX").toString());
               if(hmCompData_STORAGE.containsKey("bgrectY"))
                     iY = Integer.parseInt(hmCompData_STORAGE.get("bgrectY").toString());

                if(iX+shiftX< e.getX() && e.getX() < iX+iWidth+shiftX && iY+resetY+shiftY < e.getY() && e.getY() < iY+iHostGap+temp_parentheight+resetY+shiftY)
                {
                    int iTempData = getYChildPosition("STORAGE");
                        upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())));
                        hmCompData.put("m_iDependentY",m_strNewDepends);
                        System.out.println(m_strMoveComponent);
                        establishParentRelation("STORAGE", m_strMoveComponent);
                  System.out.println(m_hmapStructureInfo);
                    hmCompData.put("inparents","true");


                }
                else{
                    if(hmCompData.containsKey("inparents"))
                         hmCompData.remove("inparents");
                    int iTempData = getYPosition("storage");
                    upadteYData(m_strMoveComponent, new Integer(iTempData-Integer.parseInt(hmCompData.get("locY").toString())));
                    updateStructureInfo(m_hmapStructureInfo,  m_strMoveComponent);
                }


        }
    }
    /**
     * Removes strTree from every child list (only the first occurrence in each) and gives it an
     * empty child list when it has none, keeping any existing children. The next paint then treats
     * it as a top-level parent.
     */
    public void updateStructureInfo(HashMap hmStructureInfo, String strTree){
    Iterator it = hmStructureInfo.keySet().iterator();
    while(it.hasNext()){
        ArrayList   arrlistInfo = (ArrayList) hmStructureInfo.get(it.next().toString());
      if(arrlistInfo.contains(strTree))
          arrlistInfo.remove(strTree);
}
        if(!hmStructureInfo.containsKey(strTree))
           hmStructureInfo.put(strTree, new ArrayList());
        repaint();
    }


        /**
         * strParent must already have a list in m_hmapStructureInfo, or this throws. The child's
         * own entry, if any, is dropped only when it has no children. A child already listed is
         * not added again.
         */
        public void establishParentRelation(String strParent, String strChild){
        ArrayList arrchild = (ArrayList) m_hmapStructureInfo.get(strParent);
        if(!arrchild.contains(strChild))
            arrchild.add(strChild);
        // Removing the empty entry turns the child back into a leaf, so it is drawn as an icon of
        // its new group and no longer counted as top-level.
        if(m_hmapStructureInfo.containsKey(strChild) && ((ArrayList)m_hmapStructureInfo.get(strChild)).isEmpty())
            m_hmapStructureInfo.remove(strChild);
        repaint();
    }

        /**
         * Moves up by 35, one row, every component whose m_iDependentY mentions the moving id. The
         * match is on substring, so moving "h1" also moves a component that depends on "h10".
         */
        public void updateOtherPosOnMove(){
            Iterator it = m_hmapCompnentData.keySet().iterator();
            while(it.hasNext()){
                String strComp = it.next().toString();
                if(((HashMap)m_hmapCompnentData.get(strComp)).containsKey("m_iDependentY") && ((HashMap)m_hmapCompnentData.get(strComp)).get("m_iDependentY").toString().indexOf(m_strMoveComponent)>=0)
                    upadteYData(strComp, new Integer(-35));
            }
        }
}

/*
 * Draws an interactive topology of host, switch and storage components from two shared maps: one
 * holds each component's attributes (position, icons, label geometry, expand flag, type, shifts)
 * and the other maps each parent id to its child ids. The constructor fills these maps from the
 * relation parser or from saved maps, filters them against a display string, and marks which
 * groups start expanded. Each paint recomputes derived layout values (shiftX from column widening,
 * shiftY from dependentY lists, resetY for centring), then draws group rectangles, icons, labels
 * and links, recursing through nested parents. The mouse handlers hit-test against the same stored
 * geometry to select, expand, cycle switch stages, show popups or, in move mode, move a component
 * to another column and regroup it. A selected component can be dragged out as text, and drops
 * coming from a tree are handed to the main frame.
 */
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
import java.awt.Graphics;
import javax.swing.ImageIcon;
import java.util.StringTokenizer;
import java.awt.event.MouseEvent;
import java.awt.event.InputEvent;
import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.PopulateTargetComponents;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.framework.EcsMainFrame;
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
import java.util.Vector;
import javax.swing.JPopupMenu;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;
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

	 /**
	  * The structure keys that no other key lists as a child, so they are drawn first and own the
	  * rest of the tree. The constructor builds it once, paintComponent rebuilds it on every paint
	  * from the current structure map, and getYPosition reads whatever the last build left.
	  */
	 ArrayList			m_arrlistTopLevelParents;
     /**
      * Scratch list that parentTree appends ancestor ids to, outermost first. Each caller creates
      * a fresh list before calling parentTree, because the method only appends; calls from other
      * methods replace it, so its contents hold only right after the caller's own parentTree call.
      */
     ArrayList			m_arrlistSelParents;
	 /**
	  * Maps each component id to its attribute map (locX, locY, icon, label geometry, expand,
	  * type, shifts and so on). Numeric attributes are read through toString and Integer.parseInt,
	  * so String and Integer values both work; paint and the mouse handlers rewrite them in place.
	  */
	 HashMap			m_hmapCompnentData 	= 	new HashMap();
	 /**
	  * Maps each parent id to an ArrayList of its child ids. Being a key is what makes a component
	  * a parent, even with an empty list, which is how updateStructureInfo turns a detached
	  * component into a top-level node.
	  */
	 HashMap	 		m_hmapStructureInfo	=	new HashMap();
	 /**
	  * Id of the selected component, or "" for none; drawing compares it case-insensitively
	  * against ids to pick highlights and link colours.
	  */
	 String				m_strSelComponent	=	"";
     /**
      * Id under the pointer as found by mouseMoved, or "" when the pointer is over nothing; links
      * touching it are drawn in m_clrNonselected even while links are hidden.
      */
     String     		m_strMouserOverComponent	=	"";
	 /**
	  * Vertical pixels between the icon's bottom and the label baseline; drawing and the three hit
	  * tests all add it, so changing it moves labels and click areas together.
	  */
	 int				m_iIconLabelGap		=	15;
	 /**
	  * Padding in pixels around a selected label's highlight box, applied on each side.
	  */
	 int				m_iSelectFillRect	=	2;
	 /**
	  * Length of the short horizontal stubs drawn at each end of a link, which is also how far
	  * outside an icon's edge a link starts.
	  */
	 int				m_iLinkExtension	=	5;
	 int				m_iDependentY		=	0;
	 int				m_iDependentX		=	0;;
	 /**
	  * Side result of getRectangleHeight: the lowest child y found by its last call. Callers read
	  * it straight after calling, to size expanded group rectangles, drop areas and dependent
	  * shifts.
	  */
	 int				m_iMaxRectHeight	=	0;
	 int				m_iTestValue		=	0;
	 int				m_iTempReset		=	0;
	 int				m_iChidParents		=	0;
	 /**
	  * Host/switch column boundary on the x axis. paintComponent resets it to 225 and adds the
	  * host effect width, so the drop test in mouseReleased follows the drawn columns.
	  */
	 int				m_iHostSwitchXdivider		=	225;
	 /**
	  * Switch/storage column boundary; reset to 480 on each paint and widened by the host and
	  * switch effects.
	  */
	 int				m_iSwitchStorageXdivider	=	480;
	 /**
	  * Display string; the constructor keeps a component only when its id occurs in it as a
	  * substring.
	  */
	 String				m_strToDisplay;
	 /**
	  * Recomputed at the start of every paint; while true, effectXValue stores shiftX values
	  * instead of removing them.
	  */
	 boolean			m_isHostEffect		=	false;
	 boolean			m_isSwitchEffect	=	false;
	 boolean			m_isMOPaint			=	false;
	 /**
	  * When false, only links touching the selected or hovered component are drawn; showLinks and
	  * hideLinks toggle it.
	  */
	 boolean			m_isShowLinks		=	false;
	 /**
	  * Set by mousePressed when the press lands on the component that is already selected;
	  * dragGestureRecognized starts a drag only while it is true.
	  */
	 boolean			m_isObjectSelected	=	false;
	 /**
	  * True when the last selecting click chose a component carrying a treeid, so the drag string
	  * can be built from it.
	  */
	 boolean			m_isValid			=	false;
	 /**
	  * Move mode. While true, mousePressed and mouseReleased move components between columns, and
	  * clicks, hover tracking and drops are ignored.
	  */
	 boolean			m_isMoveEnabled		=	false;
	 boolean			m_isAddhosteffect		=	true;
	 boolean			m_isAddswitcheffect		=	true;
	 
	
	 /**
	  * Id of the movable component under the last press in move mode, or "" when the press hit no
	  * component with a move key.
	  */
	 String				m_strMoveComponent	=	"";
	 /**
	  * Set by mouseDragged and cleared on press and release, so a release moves something only
	  * when the pointer was dragged in between.
	  */
	 boolean			m_isMouseMovedt		=	false;
	 /**
	  * Shallow snapshot of the filtered component map taken by the constructor; the inner
	  * attribute maps are the same objects as the live ones, so later in-place edits show through.
	  */
	 HashMap			m_hmapMovedCompOrgData	=	new HashMap();
	 /**
	  * Shallow snapshot of the filtered structure map; its child lists are the same lists as in
	  * m_hmapStructureInfo.
	  */
	 HashMap			m_hmapMovedCompOrgStruct=	new HashMap();
	 /**
	  * Receives the full structure, the filtered structure and the eliminated ids from the
	  * constructor.
	  */
	 EccTopologyDynamicData m_eccTopologyDynamicData	=	new  EccTopologyDynamicData();
	 /**
	  * Ids moved at least once in move mode, each once; removeMovedObjDependancy strips them from
	  * every dependentY list.
	  */
	 ArrayList			m_arrlistMovedObjectList	=	new ArrayList();
	 /**
	  * Popup id for the next right-click; set from the clicked component's popup key or from the
	  * default, and reset to the default after each popup is shown.
	  */
	 String				m_strPopupID		=	null;
	 /**
	  * Popup id from the panel data, or null when the panel data names none.
	  */
	 String				m_strDefaultpopupID	=	null;
     /**
      * Pipe-joined ids of a parent's children, rebuilt from scratch by each getYChildPosition
      * call.
      */
     String				m_strNewDepends		=	"";
	 /**
	  * treeid of the component chosen by the last click, or null; attached to the next popup and
	  * then cleared.
	  */
	 String				m_strNodeID			=	null;
	/**
	 * Colour of links touching the selected component.
	 */
	Color m_clrSelected						= Color.blue;
	/**
	 * Colour of links touching the hovered component.
	 */
	Color m_clrNonselected					= Color.gray;
	/**
	 * Label text colour on a selected highlight; the constructor also paints the panel background
	 * with it.
	 */
	Color m_clrSelectedString				= Color.white;
	/**
	 * Label text colour for components that are not selected.
	 */
	Color m_clrNonSelectedString 			= Color.black;
	/**
	 * Fill of the highlight box behind a selected label.
	 */
	Color m_clrSelBGText 					= new Color(8, 36 ,107);
    	
	 
    /**
     * Parser for the relation XML; the constructor reads display, structure and panel data from
     * it.
     */
    EccRelationInfoParser		m_eccRelationInfoParser		=	new EccRelationInfoParser();
	/**
	 * Ids in the host column in top-to-bottom order; updateParents stacks them by list index, so
	 * list order is vertical order.
	 */
	ArrayList			m_arrlistHost		=	new ArrayList();
	/**
	 * Ids in the switch column, ordered the same way.
	 */
	ArrayList			m_arrlistSwitch		=	new ArrayList();
	/**
	 * Ids in the storage column, ordered the same way.
	 */
	ArrayList			m_arrlistStorage	=	new ArrayList();

	/**
	 * With p_strCallingFrom "SAVE" the saved maps are used as they are; any other value takes the
	 * parser's maps, filters them to the ids in p_strToDisplay and records each component's
	 * original type. p_arrlistObjects lists selected ids that decide which groups start expanded.
	 */
	public EccTopologyDrawGraphic(String p_strXML, ArrayList p_arrlistObjects, String p_strToDisplay,HashMap p_hmapSaveStructureInfo,HashMap p_hmapSaveComponentInfo,String p_strCallingFrom){
		setBackground(m_clrSelectedString);
		// The panel registers itself for mouse events; hit testing runs against stored geometry,
		// not against child components.
		addMouseListener(this);
		addMouseMotionListener(this);
		this.m_strToDisplay	=	p_strToDisplay;
		try{
			if(p_strCallingFrom.equalsIgnoreCase("SAVE")){
				// The save path still parses the XML because the panel size and default popup
				// further down come from the parser's panel data.
				m_eccRelationInfoParser.parse(p_strXML);
				m_hmapStructureInfo		=	p_hmapSaveStructureInfo;
				m_hmapCompnentData		=	p_hmapSaveComponentInfo;
			}else{
				m_eccRelationInfoParser.parse(p_strXML);
				m_hmapCompnentData = m_eccRelationInfoParser.getDisplayData();
				m_hmapStructureInfo= m_eccRelationInfoParser.getStructureData();
			}
			Set sAllKeys			=	m_hmapStructureInfo.keySet();
			if(!p_strCallingFrom.equalsIgnoreCase("SAVE")){
				// Non-save path: every structure key and its children are split into kept and
				// eliminated ids by substring match against the display string.
				Iterator ki				= 	sAllKeys.iterator();
				HashMap hmapCurrentDisplay	=	new HashMap();
				ArrayList arrlistEliminated	=	new ArrayList();
				String str					= " ";
				while(ki.hasNext()){					
					String strKey	= ki.next().toString();
					// A parent is kept when its id occurs anywhere in the display string, so
					// "HOST" also matches a string holding only "HOST_1". Example: display
					// "HOST|HOST_1|HOST_2" with HOST listing HOST_1, HOST_2 and HOST_3 keeps HOST
					// with children HOST_1 and HOST_2 and eliminates HOST_3.
					if(p_strToDisplay.indexOf(strKey)>-1){
						ArrayList arrCompData 	=  new ArrayList();
						ArrayList arrlistdata=  new ArrayList();	
						arrlistdata	= (ArrayList)m_hmapStructureInfo.get(strKey);		
						for(int i=0;i<arrlistdata.size();i++){
							// Only children named in the display string stay in the filtered list;
							// the others join the eliminated list, each once.
							if(p_strToDisplay.indexOf(arrlistdata.get(i).toString())>-1){
								arrCompData.add(arrlistdata.get(i).toString());
							}else{
								if(!arrlistEliminated.contains(arrlistdata.get(i).toString())){
									arrlistEliminated.add(arrlistdata.get(i).toString());
								}
							}
						}
						hmapCurrentDisplay.put(strKey,arrCompData);
					}else{
						// A parent not on display sends all its children and itself to the
						// eliminated list, whatever the display string says about those children.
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
				// The dynamic data object gets the unfiltered structure, the filtered one and the
				// eliminated ids.
				m_eccTopologyDynamicData.setAllDisplayData(m_hmapStructureInfo);
				m_eccTopologyDynamicData.setCurrentDisplayData(hmapCurrentDisplay);
				m_eccTopologyDynamicData.setEliminateList(arrlistEliminated);
				
				// Runs while the component map still holds the eliminated ids, before they are
				// removed below.
				m_eccTopologyDynamicData.resettDisplayParameters(m_hmapCompnentData);
				// Eliminated components leave the component map so later drawing and hit tests
				// never look them up.
				for(int i=0;i<arrlistEliminated.size();i++){
					if(m_hmapCompnentData.containsKey(arrlistEliminated.get(i).toString())){
						m_hmapCompnentData.remove(arrlistEliminated.get(i).toString());
					}
				}
				// Snapshots taken after filtering; HashMap.clone copies only the outer map.
				m_hmapMovedCompOrgData	=	(HashMap)m_hmapCompnentData.clone();
				// From here on the filtered structure is the live one.
				m_hmapStructureInfo		=	hmapCurrentDisplay;
				m_hmapMovedCompOrgStruct=	(HashMap)m_hmapStructureInfo.clone();
			}
			// The key view is fetched again because the structure map may have just been replaced.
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
			
			// Prints the top-level parents to standard output.
			System.out.println(m_arrlistTopLevelParents);
			
		    // Column lists are seeded in a fixed order: NAS, HOST and UIP in the host column,
		    // SWITCH1 and SWITCH2 in the switch column, STORAGE in storage. updateParents stacks
		    // by index, so this order becomes the vertical order once a move re-stacks the
		    // columns.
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
			// Expands the groups holding any preselected id. Any exception in this try block lands
			// in the catch below, which only prints a message, so the panel keeps whatever state
			// was built up to that point.
			updateSelectionExpansions(p_arrlistObjects);
			
		}catch (Exception e){
			System.out.println("failed in parsing xml file : RelationCanvas : constructor()");
		}
		
		// Each component's starting type is kept as orgnltype, because moves later overwrite type
		// while shapes and colours are chosen by orgnltype. Every remaining component must carry a
		// type here; the save path takes orgnltype from the saved maps.
		if(!p_strCallingFrom.equalsIgnoreCase("SAVE")){
			Iterator keyiterator = m_hmapCompnentData.keySet().iterator();
			while(keyiterator.hasNext()){
				HashMap hmapData =  (HashMap)m_hmapCompnentData.get(keyiterator.next().toString());
				hmapData.put("orgnltype",hmapData.get("type").toString());
			}
		}
		// Panel width and height from the panel data become the preferred size, so the parent
		// layout sizes the panel to the drawing; revalidate requests a new layout.
		if(m_eccRelationInfoParser.getPanelData().containsKey("panelWidth") && m_eccRelationInfoParser.getPanelData().containsKey("panelHeight"))	{
			setPreferredSize(new Dimension(Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelWidth").toString()),Integer.parseInt(m_eccRelationInfoParser.getPanelData().get("panelHeight").toString())));
			revalidate();
		}
		// A popup id in the panel data becomes the fallback for clicks on components without a
		// popup of their own.
		if(m_eccRelationInfoParser.getPanelData().containsKey("popup")){
			m_strDefaultpopupID =	m_eccRelationInfoParser.getPanelData().get("popup").toString();
			m_strPopupID		=	m_strDefaultpopupID;
		}
		// The drop target registers this panel for move drops, and the recognizer reports drag
		// gestures to dragGestureRecognized.
		DragSource ds = new DragSource();
		DropTarget dropTarget =  new DropTarget(this,DnDConstants.ACTION_MOVE, this);
		ds.createDefaultDragGestureRecognizer(this,DnDConstants.ACTION_MOVE,this);
		// Requests a garbage collection after setup.
		System.gc();
	}


  /**
   * Paints in two passes over the top-level parents after rebuilding per-paint layout state. It
   * first clears shiftY and resetY, works out column widening from expanded components, stores
   * shiftX through effectXValue and sizes the HOST rectangle. Pass one draws group backgrounds and
   * rectangles; pass two draws icons, labels and links, recursing into nested parents through
   * drawSubParent. Values written here (stage, resetY, borderX/borderY, stringWidth, and locY
   * through updateChildern) are read later by the mouse handlers.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    // Reset on every paint and set again below when an expanded component widens a column.
    m_isHostEffect = false;

    // Widths added to columns for this paint: 50 for an expanded host with effectX, 100 for any
    // expanded switch, and for expanded storage with effectX 200 when one has parentlevel 2,
    // otherwise 100 when one has parentlevel 1.
    int iHstEffct = 0;
    int iSwEffct = 0;
    int iStEffct = 0;
    // The two flags make the storage width independent of map order. A level-1 storage sets 100
    // only while both flags are set, and a level-2 storage clears iSwStDely, so once 200 is chosen
    // no level-1 entry can lower it; a level-1 entry seen first is overwritten by a later level-2
    // one.
    int iHostStDely = 1;
    int iSwStDely = 1;

    // The dividers restart from their base on every paint so the widths added below do not pile up
    // across repaints.
    m_iHostSwitchXdivider = 225;
    m_iSwitchStorageXdivider = 480;

    // shiftY and resetY are derived values; clearing them makes this paint rebuild them from
    // dependentY lists and children's positions instead of reusing last paint's numbers.
    Iterator itrComdata = m_hmapCompnentData.keySet().iterator();

    while (itrComdata.hasNext()) {
      HashMap hmComdata = (HashMap) m_hmapCompnentData.get(itrComdata.next().toString());
      hmComdata.remove("shiftY");
      hmComdata.remove("resetY");
    }

    itrComdata = m_hmapCompnentData.keySet().iterator();

    while (itrComdata.hasNext()) {
      HashMap hmComdata = (HashMap) m_hmapCompnentData.get(itrComdata.next().toString());

      if (hmComdata.containsKey("type")) {
        if (hmComdata.get("type").toString().equalsIgnoreCase("host")) {
          if (hmComdata.containsKey("effectX")) {
            if (hmComdata.get("expand").toString().equalsIgnoreCase("true")) {
              m_isHostEffect = true;
              iHstEffct = 50;
            }
          }
        }
      }

      if (hmComdata.containsKey("type")) {
        // Any expanded switch widens the columns to its right.
        if (hmComdata.get("type").toString().equalsIgnoreCase("switch")) {
          if (hmComdata.containsKey("expand")) {
            if (hmComdata.get("expand").toString().equalsIgnoreCase("true")) {

              m_isHostEffect = true;
              iSwEffct = 100;
            }
          }
        }
      }

      if (hmComdata.containsKey("type")) {
        if (hmComdata.get("type").toString().equalsIgnoreCase("storage")) {
          if (hmComdata.containsKey("expand")) {
            if (hmComdata.containsKey("effectX")) {
              if (hmComdata.get("expand").toString().equalsIgnoreCase("true")) {

                m_isHostEffect = true;

                if (hmComdata.containsKey("parentlevel")) {

                  if (hmComdata.get("parentlevel").toString().equalsIgnoreCase("1")) {

                    if (iHostStDely != 0 && iSwStDely != 0) {
                      iStEffct = 100;
                      iHostStDely = 0;
                    }
                  }
                  if (hmComdata.get("parentlevel").toString().equalsIgnoreCase("2")) {
                    if (iSwStDely != 0) {
                      iStEffct = 200;
                      iSwStDely = 0;
                    }
                  }

                }

              }
            }
          }
        }
      }

    }

    Set setHashKey = m_hmapStructureInfo.keySet();
    // Rebuilt on every paint because moves and regrouping edit the structure map between paints.
    m_arrlistTopLevelParents = new ArrayList(m_hmapStructureInfo.keySet());

    ArrayList arrChld;
    String strToBeRemove = " ";

    // Top-level parents are the structure keys that are not listed as a child of another key
    Set setStructureKeys = m_hmapStructureInfo.keySet();
    Iterator itrStructureKeys = setStructureKeys.iterator();
    while (itrStructureKeys.hasNext()) {
      String strKey = itrStructureKeys.next().toString();
      arrChld = (ArrayList) m_hmapStructureInfo.get(strKey);
      for (int n = 0; n < arrChld.size(); n++) {
        if (m_hmapStructureInfo.keySet().contains(arrChld.get(n))) {
          m_arrlistTopLevelParents.remove(arrChld.get(n));
        }
      }
    }
    // Each top-level subtree gets shiftX by its current type, so a moved component shifts with its
    // new column. Hosts get 0, switches the host width, storage all three: with an expanded host
    // carrying effectX and an expanded switch, switches shift 50 and storage 150. effectXValue
    // runs before the dividers are widened below, so it offsets moved components from the base
    // dividers.
    for (int  n = 0; n < m_arrlistTopLevelParents.size(); n++) {
    if(((HashMap) m_hmapCompnentData.get(m_arrlistTopLevelParents.get(n).toString())).get("type").toString().equalsIgnoreCase("host")) {
         effectXValue(m_arrlistTopLevelParents.get(n).toString(), new Integer(0));
    }
    if(((HashMap) m_hmapCompnentData.get(m_arrlistTopLevelParents.get(n).toString())).get("type").toString().equalsIgnoreCase("switch")) {
         effectXValue(m_arrlistTopLevelParents.get(n).toString(), new Integer(iHstEffct));
    }
      if(((HashMap) m_hmapCompnentData.get(m_arrlistTopLevelParents.get(n).toString())).get("type").toString().equalsIgnoreCase("storage")) {
         effectXValue(m_arrlistTopLevelParents.get(n).toString(), new Integer(iHstEffct+iSwEffct+iStEffct));
    }
    }
    // The drop boundaries move by the same widths: in the example above 225 becomes 275 and 480
    // becomes 630.
    m_iHostSwitchXdivider=m_iHostSwitchXdivider+iHstEffct;
    m_iSwitchStorageXdivider=m_iSwitchStorageXdivider+iHstEffct+iSwEffct;

    // HOST rectangle height is 25 plus 35 per collapsed child and 80 per expanded one; three
    // children with one expanded give 25 + 70 + 80 = 175. Every HOST child must be in the
    // component map.
    if (m_arrlistTopLevelParents.contains("HOST")) {

      ArrayList arrHst = (ArrayList) m_hmapStructureInfo.get("HOST");
      int iExpSum = 0;

      for (int k = 0; k < arrHst.size(); k++) {
        if (((HashMap) m_hmapCompnentData.get(arrHst.get(k).toString())).containsKey("expand")) {
          if (((HashMap) m_hmapCompnentData.get(arrHst.get(k).toString())).get("expand").toString().equalsIgnoreCase("true")) {
            iExpSum++;
          }
        }
      }
      int iParentRectHeight = (25 + (arrHst.size() - iExpSum) * 35 + (iExpSum * 80));
      ((HashMap) m_hmapCompnentData.get("HOST")).put("rectHeight", new Integer(iParentRectHeight));
    }
    // Pass one paints backgrounds before pass two paints icons, so icons and labels sit on top of
    // the rectangles.
    for (int i = 0; i < m_arrlistTopLevelParents.size(); i++) {

      String strHashDraw = m_arrlistTopLevelParents.get(i).toString();

      // A parent with dependentY is pushed down, with its whole subtree, by the heights of the
      // expanded parents it lists.
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("dependentY")) {
        upadteShiftYData(strHashDraw, dependOnParentY(strHashDraw));
      }
      
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("dependentX")) {
      }

      // Shifts default to 0 when the keys are absent.
      int iShifting = 0;
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("shiftY")) {
        iShifting = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("shiftY").toString());
      }

      int iShiftingx = 0;
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("shiftX")) {
        iShiftingx = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("shiftX").toString());
      }

      // Host and storage groups, by original type, get a grey background with a green border when
      // all four bgrect values exist.
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("host") || ((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("storage")) {

        g.setColor(new Color(223, 223, 223));

        if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("bgrectX") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("bgrectY") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("bgrectWidth") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("bgrectHeight")) {
          g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectHeight").toString()));
          g.setColor(Color.green);
          g.drawRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectHeight").toString()));
        }
      }

      // Switches centre an expanded icon on their children and drop any centring while collapsed.
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("switch")) {
        ArrayList arrayListChildern = (ArrayList) m_hmapStructureInfo.get(strHashDraw);
        int iypos = 0;

        // stage drives a switch's three-state cycle in mouseClicked: 1 collapsed with the closed
        // fabric icon, 2 collapsed with a framed feature box, 3 expanded. A switch seen for the
        // first time starts at 1, which is why pass two can read stage for collapsed switches
        // without a check.
        if (!((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("stage")) {
          ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("stage", new Integer(1));
        }

        // An expanded switch is centred vertically on its children
        if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("expand") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).get("expand").toString().equalsIgnoreCase("true")) {

          for (int n = 0; n < arrayListChildern.size(); n++) {
            // Example: children at locY 100, 140 and 180 average 140; with the switch at locY 100,
            // resetY is 40 and its open icon is drawn 40 pixels lower. An expanded switch needs at
            // least one child here, since the sum is divided by the count.
            iypos += Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString());
          }
          int iResetY = (iypos / arrayListChildern.size()) - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("locY").toString());
          ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("resetY", new Integer(iResetY));
        } else {
          ((HashMap) m_hmapCompnentData.get(strHashDraw)).remove("resetY");
        }
      }

      // Expanded parents get their rectangle; getRectangleHeight runs first so m_iMaxRectHeight
      // holds this subtree's lowest child y.
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("expand") && ((String) ((HashMap) m_hmapCompnentData.get(strHashDraw)).get("expand")).equalsIgnoreCase("true")) {

        m_iMaxRectHeight = 0;
        m_iChidParents = 0;

        getRectangleHeight(strHashDraw);
        m_iTestValue = 0;

        ArrayList arrayListChildern = (ArrayList) m_hmapStructureInfo.get(strHashDraw);
        // Host and storage use a stored rectHeight when present (a top-level HOST has one from the
        // step above); a parent with no children gets height 0.
        if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("host") || ((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("storage")) {
          if (arrayListChildern.size() <= 0) {
            ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("rectHeight", new Integer(0));
          }
          if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("rectHeight")) {
            int iHeight = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectHeight").toString());

            // A parent whose name reads "Host" replaces the stored height with 38 per child plus 5
            // for each of HOST_1 to HOST_4 that is expanded. Four children with only HOST_2
            // expanded give 152 + 5 = 157.
            if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("name").toString().trim().equalsIgnoreCase("Host")) {
              iHeight = (arrayListChildern.size() * 38);

              if (m_hmapCompnentData.containsKey("HOST_1")) {

                if (((HashMap) m_hmapCompnentData.get("HOST_1")).get("expand").toString().trim().equalsIgnoreCase("true")) {
                  iHeight = iHeight + 5;
                }
              }
              if (m_hmapCompnentData.containsKey("HOST_2")) {

                if (((HashMap) m_hmapCompnentData.get("HOST_2")).get("expand").toString().trim().equalsIgnoreCase("true")) {
                  iHeight = iHeight + 5;
                }
              }

              if (m_hmapCompnentData.containsKey("HOST_3")) {

                if (((HashMap) m_hmapCompnentData.get("HOST_3")).get("expand").toString().trim().equalsIgnoreCase("true")) {
                  iHeight = iHeight + 5;
                }
              }

              if (m_hmapCompnentData.containsKey("HOST_4")) {

                if (((HashMap) m_hmapCompnentData.get("HOST_4")).get("expand").toString().trim().equalsIgnoreCase("true")) {
                  iHeight = iHeight + 5;
                }
              }

            }

            g.setColor(new Color(240, 255, 255));
            g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), iHeight);
            g.setColor(Color.green);
            g.drawRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), iHeight);
          } else {
            // Without a stored rectHeight the rectangle reaches the lowest child: m_iMaxRectHeight
            // minus this parent's shiftY and locY. Lowest child y 300, shiftY 20 and locY 100 give
            // a height of 180.
            if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("rectX") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("rectY") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("rectWidth")) {

              getRectangleHeight(strHashDraw);
              g.setColor(new Color(240, 255, 255));
              g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), (m_iMaxRectHeight - iShifting - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("locY").toString())));
              g.setColor(Color.green);
              g.drawRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), (m_iMaxRectHeight - iShifting - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("locY").toString())));
            }

          }
        } else {
          // An expanded switch draws its fixed-size rectangle, is set to stage 3 and records the
          // rectangle's top-left as borderX/borderY; mouseClicked treats the 8 by 8 square there
          // as the stage marker and mouseMoved uses it for hover. This is also how expandAll ends
          // with switches in stage 3.
          if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("switch")) {
            g.setColor(new Color(255, 238, 197));
            int iShiftngX = 0;
            if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("shiftX")) {
              iShiftngX = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("shiftX").toString());
            }
            g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftngX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectHeight").toString()));
            ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("stage", new Integer(3));
            ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("borderX", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftngX));
            ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("borderY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting));
            // mouseMoved sets showFeature while the pointer is inside the stage-3 rectangle; it
            // adds the marker image and the "[fabric]" label.
            if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("showFeature")) {
              if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("showFeature").toString().equalsIgnoreCase("true")) {
                g.drawImage(new ImageIcon("images/topology/-.gif").getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftngX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, null);
                g.setColor(Color.black);
                g.drawString(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("name").toString() + "[fabric]", Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftngX + 15, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting + 10);
              }
            }
          }
        }
      }
    }
    // Pass two: icons, labels and links over the rectangles from pass one.
    for (int i = 0; i < m_arrlistTopLevelParents.size(); i++) {
      String strTopParent = m_arrlistTopLevelParents.get(i).toString();

      // dependentY is applied again because pass one can change the heights it sums, for example
      // by giving a childless expanded parent rectHeight 0.
      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("dependentY")) {
        upadteShiftYData(strTopParent, dependOnParentY(strTopParent));
      }
      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("dependentX")) {
      }

      int iShifting = 0;
      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("shiftY")) {
        iShifting = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("shiftY").toString());
      }

      int iShiftingx = 0;
      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("shiftX")) {
        iShiftingx = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("shiftX").toString());
      }

      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("expand") && ((String) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("expand")).equalsIgnoreCase("true")) {
        m_iMaxRectHeight = 0;
        m_iChidParents = 0;

        getRectangleHeight(strTopParent);
        m_iTestValue = 0;

        // resetY, stored by pass one for switches, lowers the open icon and label of an expanded
        // parent.
        ArrayList arrayListChildern = (ArrayList) m_hmapStructureInfo.get(strTopParent);
        int ishiftYpos = 0;
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("resetY")) {
          ishiftYpos = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("resetY").toString());
        }

        g.drawImage(new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("openIcon").toString()).getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos, null);


        // The highlight box starts at stringX minus the padding minus 10 and is stringWidth plus
        // twice the padding plus 10 wide: stringX 100 and stringWidth 40 give x 88 to 142, while
        // the label itself starts at stringX - 5.
        if (m_strSelComponent.equalsIgnoreCase(strTopParent.toString())) {
          g.setColor(m_clrSelBGText);
          g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringX").toString()) - m_iSelectFillRect - 10 + iShiftingx, new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringY").toString()) + m_iIconLabelGap + ishiftYpos - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringHeight").toString()) - m_iSelectFillRect + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringWidth").toString()) + (2 * m_iSelectFillRect) + 10, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringHeight").toString()) + (2 * m_iSelectFillRect));
          g.setColor(m_clrSelectedString);
        } else {
          g.setColor(m_clrNonSelectedString);
        }
        // Label baseline: open-icon height + stringY + m_iIconLabelGap + resetY + shiftY.
        g.drawString(((HashMap) m_hmapCompnentData.get(strTopParent)).get("name").toString(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringX").toString()) - 5 + iShiftingx, new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringY").toString()) + m_iIconLabelGap + ishiftYpos + iShifting);

        // Re-stacks the children of the NAS, HOST, UIP and STORAGE groups before they are drawn.
        // Each call moves a child to a place computed from its parent's locY, so calling it on
        // every paint leaves settled positions unchanged.
        updateChildern();

        ArrayList arrayListChildern_1 = (ArrayList) m_hmapStructureInfo.get(strTopParent);
        for (int n = 0; n < arrayListChildern_1.size(); n++) {
          // A child that is itself a structure key is drawn with its whole subtree by
          // drawSubParent; other children are drawn here.
          if (m_hmapStructureInfo.keySet().contains(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("id").toString())) {
            g = drawSubParent(g, arrayListChildern_1.get(n).toString());

          } else {
            int ishiftY = 0;
            if (((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).containsKey("shiftY")) {
              ishiftY = Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("shiftY").toString());
            }

            int ishiftX = 0;
            if (((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).containsKey("shiftX")) {
              ishiftX = Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("shiftX").toString());
            }
            g.drawImage(new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("icon").toString()).getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("locX").toString()) + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("locY").toString()) + ishiftY, null);

            // pcLink draws the parent-child connector as a stub at the child, a connecting line,
            // and a stub at the parent.
            if (((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).containsKey("pcLink")) {
              if (((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("pcLink").toString().equalsIgnoreCase("true")) {
                g.setColor(Color.gray);
                // Child left of the parent: link from the child's right side to the parent's left side, otherwise the reverse
                if ((Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconWidth() + m_iLinkExtension + ishiftX) <= (Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) - m_iLinkExtension + iShiftingx)) {
                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconWidth() + m_iLinkExtension + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconWidth() + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2));

                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconWidth() + m_iLinkExtension + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) - m_iLinkExtension + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2));

                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) - m_iLinkExtension + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2));
                } else {
                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) - m_iLinkExtension + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2));

                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) - m_iLinkExtension + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2));

                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconWidth() + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2));
                }
              }
            }

            // Then the child's own linkto links.
            g = linkDrawing(g, arrayListChildern_1.get(n).toString());
            if (m_strSelComponent.equalsIgnoreCase(arrayListChildern_1.get(n).toString())) {
              g.setColor(m_clrSelBGText);
              g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringX").toString()) - m_iSelectFillRect - 10 + ishiftX, new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringY").toString()) + ishiftY + m_iIconLabelGap - Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringHeight").toString()) - m_iSelectFillRect, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringWidth").toString()) + (2 * m_iSelectFillRect) + 10, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringHeight").toString()) + (2 * m_iSelectFillRect));
              g.setColor(m_clrSelectedString);
            } else {
              g.setColor(m_clrNonSelectedString);
            }
            g.drawString(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("name").toString(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringX").toString()) - 5 + ishiftX, new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringY").toString()) + m_iIconLabelGap + ishiftY);
          }
        }

      } else {
        // Collapsed top-level parent.
        int ishiftXp = 0;
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("shiftX")) {
          ishiftXp = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("shiftX").toString());
        }
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).get("orgnltype").toString().equalsIgnoreCase("switch")) {

          // A stage-2 switch draws its background 10 pixels higher and 10 taller, with the marker
          // image and "[fabric]" label, and records that raised top-left as its border corner for
          // mouseClicked.
          if (((Integer) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("stage")).intValue() == 2) {
            ((HashMap) m_hmapCompnentData.get(strTopParent)).put("borderX", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp));
            ((HashMap) m_hmapCompnentData.get(strTopParent)).put("borderY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting - 10));
            g.setColor(new Color(255, 238, 197));
            g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting - 10, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectHeight").toString()) + 10);
            g.drawImage(new ImageIcon("images/topology/-.gif").getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting - 10, null);
            g.setColor(Color.black);
            g.drawString(((HashMap) m_hmapCompnentData.get(strTopParent)).get("name").toString() + "[fabric]", Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp + 15, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting);
          } else {
            // Other collapsed switches fill their background when all bgrect values exist;
            // collapsed parents of other original types get no background here.
            g.setColor(new Color(255, 238, 197));

            if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("bgrectX") && ((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("bgrectY") && ((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("bgrectWidth") && ((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("bgrectHeight")) {

              g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectHeight").toString()));
            }
          }
        }

        // Links are drawn before the icon, so line ends under the icon are covered.
        g = drawLinkNonExpanded(g, strTopParent);
        ImageIcon iconImg = new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString());
        // A stage-1 switch shows the closed fabric icon instead of its own icon.
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("stage")) {
          if (((Integer) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("stage")).intValue() == 1) {
            iconImg = new ImageIcon("images/topology/closefabric.gif");
          }
        }
        g.drawImage(iconImg.getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + ishiftXp, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting, null);

        if (m_strSelComponent.equalsIgnoreCase(strTopParent.toString())) {

          g.setColor(m_clrSelBGText);

          g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringX").toString()) - m_iSelectFillRect - 10 + ishiftXp, new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringY").toString()) + m_iIconLabelGap - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringHeight").toString()) - m_iSelectFillRect + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringWidth").toString()) + (2 * m_iSelectFillRect) + 10, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringHeight").toString()) + (2 * m_iSelectFillRect));
          g.setColor(m_clrSelectedString);
        } else {
          g.setColor(m_clrNonSelectedString);
        }
        String strSwName = ((HashMap) m_hmapCompnentData.get(strTopParent)).get("name").toString();
        // Widen the label area by the "[fabric]" suffix once per change of stage
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("stage") && ((HashMap) m_hmapCompnentData.get(strTopParent)).get("orgnltype").toString().equalsIgnoreCase("switch")) {
          // Example: stringWidth 40 becomes 72 on the first stage-1 paint, addLength stops it
          // growing on later paints, and the first stage-2 paint brings it back to 40. The hit
          // tests use stringWidth, so the click area follows the longer label.
          if (((Integer) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("stage")).intValue() == 1) {
            strSwName = strSwName + "[fabric]";
            if (!((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("addLength")) {
              int iOldLen = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringWidth").toString()) + 32;
              ((HashMap) m_hmapCompnentData.get(strTopParent)).put("stringWidth", new Integer(iOldLen));
            }
            ((HashMap) m_hmapCompnentData.get(strTopParent)).put("addLength", "true");
            ((HashMap) m_hmapCompnentData.get(strTopParent)).remove("removeLength");

          }
          if (((Integer) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("stage")).intValue() == 2) {
            if (!((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("removeLength")) {
              int iOldLen1 = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringWidth").toString()) - 32;
              ((HashMap) m_hmapCompnentData.get(strTopParent)).put("stringWidth", new Integer(iOldLen1));
            }
            ((HashMap) m_hmapCompnentData.get(strTopParent)).remove("addLength");
            ((HashMap) m_hmapCompnentData.get(strTopParent)).put("removeLength", "true");
          }
        }
        // Drawn with the "[fabric]" suffix in stage 1 and the plain name otherwise.
        g.drawString(strSwName, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringX").toString()) - 5 + ishiftXp, new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringY").toString()) + m_iIconLabelGap + iShifting);
      }
    }
  }
		
	/*
	 * Draws a parent component; when it is expanded, also its parent-child links and,
	 * recursively, its children.
	 */
	public Graphics drawSubParent(Graphics g2,String strId)
	{	
		// Nested parents can depend on expanded siblings too, so their dependentY shift is applied
		// here as well.
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("dependentY"))
		{
			upadteShiftYData(strId,dependOnParentY(strId));			
		}
		
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("dependentX"))
		{			
		}
		
		int iHostY = 0;
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("shiftY"))
		{
			iHostY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("shiftY").toString());
		}
		
		int iHostX = 0;
		if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("shiftX"))
		{
			iHostX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("shiftX").toString());
		}		
		
		int iResetY = 0;		
			
		ArrayList arInfo = (ArrayList)m_hmapStructureInfo.get(strId);
					
		// When expanded, resetY centres the open icon on the children's mean locY, clamped at 0 so
		// the icon never rises above its own locY: children at 80 and 120 under a parent at 110
		// give -10, stored as 0. An expanded parent needs at least one child here.
		if(((HashMap)m_hmapCompnentData.get(strId)).get("expand").toString().equalsIgnoreCase("true"))
		{
			for(int iTempI = 0; iTempI < arInfo.size(); iTempI++)
			{				
				iResetY += Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString());
			}			
			iResetY = (iResetY/arInfo.size()) - Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString());			
			if(iResetY < 0)
			{
				iResetY = 0;
			}				
			((HashMap)m_hmapCompnentData.get(strId)).put("resetY",new Integer(iResetY));
		}
		else
		{
			((HashMap)m_hmapCompnentData.get(strId)).remove("resetY");
		}		
			
		if(((HashMap)m_hmapCompnentData.get(strId)).get("expand").toString().equalsIgnoreCase("true"))
		{
			// effectX on an expanded nested parent sets the shared flag that effectXValue reads.
			if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("effectX"))
			{
				m_isHostEffect = true;
			}
			
			if(((HashMap)m_hmapCompnentData.get(strId)).containsKey("parentlevel"))
			{
				// parentlevel 2 parents are drawn without centring. The stored resetY stays, but
				// the hit tests also ignore resetY for parentlevel 2, so drawing and clicking
				// agree.
				if(((HashMap)m_hmapCompnentData.get(strId)).get("parentlevel").toString().equalsIgnoreCase("2"))
				{				
					iResetY = 0;
				}
			}
			
			g2.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("openIcon").toString()).getImage(),
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + iHostX,
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iHostY + iResetY,
				null
			);							
			
			// Connectors to children with pcLink: a host child links from its left stub to the
			// parent's right side, a storage child from its right stub to the parent's left side,
			// and children of other original types get no connector here.
			for(int iTempI = 0; iTempI < arInfo.size(); iTempI++)
			{				
				if(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).containsKey("pcLink"))
				{
					if(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("pcLink").toString().equalsIgnoreCase("true"))
					{
						g2.setColor(Color.gray);
						
						if(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("orgnltype").toString().equalsIgnoreCase("host"))
						{							
							g2.drawLine(
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) - m_iLinkExtension + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2
							);
							g2.drawLine(
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) - m_iLinkExtension + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2
							);
							g2.drawLine(
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconWidth() + iHostX,
								Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2
							);							
						}
						else
						{
							if(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("orgnltype").toString().equalsIgnoreCase("storage"))
							{									
								g2.drawLine(								
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconWidth() + 
									m_iLinkExtension + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconWidth() + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2
								);
								
								g2.drawLine(								
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locX").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconWidth() + 
									m_iLinkExtension + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("locY").toString()) + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(arInfo.get(iTempI).toString())).get("icon").toString()).getIconHeight()/2,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) - m_iLinkExtension + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2
								);
								
								g2.drawLine(
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) - m_iLinkExtension + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + iHostX,
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iResetY + iHostY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight()/2
								);								
							}
						}
					}
				}
			}
			
			// Selected label highlight, lowered by resetY like the icon.
			if(m_strSelComponent.equalsIgnoreCase(strId))			
			{
				g2.setColor(m_clrSelBGText);
				g2.fillRect(								
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringX").toString()) - m_iSelectFillRect - 10 + iHostX,
					new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringY").toString()) + m_iIconLabelGap - Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringHeight").toString()) - m_iSelectFillRect + iHostY + iResetY,
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringWidth").toString()) + 2 * m_iSelectFillRect + 10,
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringHeight").toString()) + 2 * m_iSelectFillRect
				);

				g2.setColor(m_clrSelectedString);				
			}
			else
			{
				g2.setColor(m_clrNonSelectedString);								
			}
			g2.drawString(((HashMap)m_hmapCompnentData.get(strId)).get("name").toString(),
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringX").toString()) - 5 + iHostX,
				new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringY").toString()) + m_iIconLabelGap + iHostY + iResetY
			);

			// Nested parents recurse and leaves draw icon, label and their own links. The
			// structure map must be acyclic, otherwise this recursion does not end.
			ArrayList arSubComp = (ArrayList)m_hmapStructureInfo.get(strId);
			for(int iTempI = 0; iTempI < arSubComp.size(); iTempI++)
			{				
				int iHostY1 = 0;
				if(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).containsKey("shiftY"))
				{
					iHostY1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("shiftY").toString());
				}							
				
				int iHostX1 = 0;
				if(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).containsKey("shiftX"))
				{
					iHostX1 = Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("shiftX").toString());
				}							

				if(m_hmapStructureInfo.keySet().contains(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("id").toString()))
				{					
					g2 = drawSubParent(g2,arSubComp.get(iTempI).toString());				
				}	
				else
				{
					g2.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("icon").toString()).getImage(),
						Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("locX").toString()) + iHostX1,
						Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("locY").toString()) + iHostY1,

						null
					);
					
					if(m_strSelComponent.equalsIgnoreCase(arSubComp.get(iTempI).toString()))			
					{									
						g2.setColor(m_clrSelBGText);
						g2.fillRect(								
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringX").toString()) - m_iSelectFillRect - 10 + iHostX1,
							new ImageIcon(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringY").toString()) + m_iIconLabelGap - Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringHeight").toString()) - m_iSelectFillRect + iHostY1,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringWidth").toString()) + 2 * m_iSelectFillRect + 10,
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringHeight").toString()) + 2 * m_iSelectFillRect
						);

						g2.setColor(m_clrSelectedString);				
					}
					else
					{
						g2.setColor(m_clrNonSelectedString);								
					}
					g2.drawString(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("name").toString(),
						Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringX").toString()) - 5 + iHostX1,
						new ImageIcon(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(arSubComp.get(iTempI).toString())).get("stringY").toString()) + m_iIconLabelGap + iHostY1
					);
					
					g2 = linkDrawing(g2,arSubComp.get(iTempI).toString());

				
				}
			}
		}
		else							
		{			
			// Collapsed: the closed icon, the links of the hidden subtree, then the label.
			g2.drawImage(new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getImage(),
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locX").toString()) + iHostX,
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("locY").toString()) + iHostY,
				null
			);						
			
			 //paint links.
			g2 = drawLinkNonExpanded(g2, strId);
									 
			if(m_strSelComponent.equals(strId))
			{
				g2.setColor(m_clrSelected);			
			}
			else
			{
				g2.setColor(Color.lightGray);															
			}			
			
			if(m_strSelComponent.equalsIgnoreCase(strId))			
			{
				g2.setColor(m_clrSelBGText);
				g2.fillRect(								
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringX").toString()) - m_iSelectFillRect - 10 + iHostX,
					new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringY").toString()) + m_iIconLabelGap - Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringHeight").toString()) - m_iSelectFillRect + iHostY,
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringWidth").toString()) + 2 * m_iSelectFillRect + 10,
					Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringHeight").toString()) + 2 * m_iSelectFillRect
				);

				g2.setColor(m_clrSelectedString);									
			}
			else
			{
				g2.setColor(m_clrNonSelectedString);								
			}
			// iResetY is always 0 in this branch, since it is set only when expanded.
			g2.drawString(((HashMap)m_hmapCompnentData.get(strId)).get("name").toString(),
				Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringX").toString()) - 5 + iHostX,
				new ImageIcon(((HashMap)m_hmapCompnentData.get(strId)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strId)).get("stringY").toString()) + m_iIconLabelGap + iHostY + iResetY
			);							
		}
		// Returns the Graphics it was given; callers reassign it.
		return g2;
	}
	
	/*
	 * Function Name : drawLinkNonExpanded
	 * Arguments     : (Graphics) object. (String) name of the source component.
	 * Return Type   : Graphics
	 * Description   : This function draws the Links of the source component, routing each
	 *                 one to the first collapsed parent that stands in for a hidden component.
	 */

	public Graphics drawLinkNonExpanded(Graphics g1, String srcCompName) {
		// Targets come from getAllLinks, that is from every descendant's linkto rather than the
		// source's own, so a collapsed parent shows the links of its hidden subtree; the source
		// must be a structure key.
		g1.setColor(Color.lightGray);
		// get all links of the source component
		ArrayList arrlistLinks = getAllLinks(srcCompName,new ArrayList());

		// strCompName1 becomes the outermost collapsed ancestor of the source, if there is one.
		// parentTree lists ancestors outermost first: for HOST > HOST_1 > HOST_1_1 it yields HOST
		// then HOST_1, so a collapsed HOST wins over a collapsed HOST_1.
		String strCompName1 = srcCompName;		
		
		m_arrlistSelParents = new ArrayList();
		parentTree(srcCompName);
		
		for(int i=0; i<m_arrlistSelParents.size();i++){
			
			if(((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(i).toString())).get("expand").toString().equalsIgnoreCase("false")){ 
				strCompName1 = m_arrlistSelParents.get(i).toString(); 
				break;
			}
		}
		// Source shifts come from that visible ancestor, and iSrcX is its shifted left edge, used
		// to choose the side each link leaves from.
		int iSrcShiftY = 0;
		if(((HashMap)m_hmapCompnentData.get(strCompName1)).containsKey("shiftY")){
			iSrcShiftY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCompName1)).get("shiftY").toString());
		}
		int iSrcShiftX = 0;
		if(((HashMap)m_hmapCompnentData.get(strCompName1)).containsKey("shiftX")){
			iSrcShiftX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCompName1)).get("shiftX").toString());
		}
		int iSrcX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCompName1)).get("locX").toString()) + iSrcShiftX;
		int iGapX = 0;
		int iGapY = 0;
		// set once a link leaves to the right / to the left of the source component
		boolean hasRightLink = false;
		boolean hasLeftLink = false;
		for(int j = 0; j < arrlistLinks.size(); j++){
			String strTrgName = arrlistLinks.get(j).toString();
			
			// Ancestors of this target, outermost first.
			m_arrlistSelParents = new ArrayList();
			parentTree(arrlistLinks.get(j).toString());
			
			// isinside is false when the source is one of the target's ancestors, so links that
			// stay inside the collapsed source are not drawn.
			boolean isinside = true;
		
			if(m_arrlistSelParents.contains(srcCompName)){
				isinside = false;
			}
			// A target hidden in a collapsed subtree is replaced by its outermost collapsed
			// ancestor, so the link ends on a visible icon.
			for(int l=0; l<m_arrlistSelParents.size();l++){
				if(((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(l).toString())).get("expand").toString().equalsIgnoreCase("false")){ 
					strTrgName = m_arrlistSelParents.get(l).toString();
					break;
				}
			}
					
			int iTrgShiftY = 0;
			if(((HashMap)m_hmapCompnentData.get(strTrgName)).containsKey("shiftY")){
				iTrgShiftY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("shiftY").toString());
			}
			int iTrgShiftX = 0;
			if(((HashMap)m_hmapCompnentData.get(strTrgName)).containsKey("shiftX")){
				iTrgShiftX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("shiftX").toString());
			}
			int iTrgResetY = 0;
			if(((HashMap)m_hmapCompnentData.get(strTrgName)).containsKey("resetY")){
				iTrgResetY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("resetY").toString());
			}
			
			boolean isemphasized = false;
			
			//if source or target comp is selected, the link is drawn in the selected color
			if(m_strSelComponent.equalsIgnoreCase(strTrgName) || m_strSelComponent.equalsIgnoreCase(srcCompName)){
				isemphasized = true;
				g1.setColor(m_clrSelected);
			}
			//if mouse cursor is on source or target component, the link is drawn in the non-selected color
			else if(m_strMouserOverComponent.equalsIgnoreCase(strTrgName) || m_strMouserOverComponent.equalsIgnoreCase(srcCompName)){
				g1.setColor(m_clrNonselected);
				isemphasized = true;
			}
			//otherwise the link is drawn in light gray only when all links are shown
			else {
				isemphasized = m_isShowLinks;
				g1.setColor(Color.lightGray);
			}
			if(isinside && isemphasized){
				// A target whose left edge is at or right of the source's drawn left edge (iSrcX) is
				// reached by an arc out of the source's right side. Any other target gets a
				// straight line out of the left side.
				if(iSrcX <= (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString())+iTrgShiftX)){
					hasRightLink = true;
					// iGapX is the horizontal gap between the end of the source's right stub and the
					// start of the target's left stub. For example, source locX 100, icon width
					// 32, shiftX 0 and an extension of 5 give 137; target locX 200 gives 195; so
					// iGapX is 58 once made positive.
					iGapX = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())
							+ (new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconWidth())
							+iSrcShiftX+ m_iLinkExtension)-((Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()) - m_iLinkExtension )+iTrgShiftX);
					boolean isTargetLower = false;
					if(iGapX < 0){
						iGapX = -1 * iGapX;
					}
					// iGapY is the source icon centre y minus the target icon centre y. A negative
					// value means the target is lower, which isTargetLower records before the sign is
					// dropped.
					iGapY = (iSrcShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString()) +
							new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2
							-(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + iTrgShiftY +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2 ));
					if(iGapY < 0){
						isTargetLower = true;
						iGapY = -1 * iGapY;
					}
					// The arc is one quarter of an ellipse whose box is 2*iGapX wide and 2*iGapY high.
					// Starting at 270 degrees (the bottom point) and sweeping +90 ends at the
					// right-hand point, so the curve joins the source stub end at source height to
					// the target stub start at target height.
					int iStartAngle = 270;
					int iArcAngle = 90;
					int iArcX = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())
							+ (new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconWidth()) 
							+iSrcShiftX+ m_iLinkExtension) - iGapX;// arc x
					int iArcY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + iTrgShiftY
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2 - iGapY;// arc y
					
					// When the target is lower, the box centre sits at the target stub's start at
					// source height; sweeping -90 from the bottom point runs clockwise to the
					// left-hand point, again joining the source stub end to the target stub start.
					if(isTargetLower){
						iStartAngle = 270;
						iArcAngle = -90;
						iArcX = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()) 
								- m_iLinkExtension + iTrgShiftX) - iGapX;
						iArcY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString()) + iSrcShiftY
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2 - iGapY;
					}
					// A zero-height box would draw nothing, so level components get a straight
					// segment of length iGapX ending at the target stub start.
					if(iGapY != 0){
						g1.drawArc(iArcX,iArcY,iGapX * 2,iGapY * 2,iStartAngle,iArcAngle);
					}else{
						g1.drawLine(iArcX+iGapX,iArcY,iArcX+(iGapX*2),iArcY);
					}
					// The target's stub, from its start to the target's left edge.
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()) -
							m_iLinkExtension + iTrgShiftX, (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + iTrgShiftY
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2),
							iTrgShiftX + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()),
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + iTrgShiftY
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2);
				}else {
					// Target to the left: a straight line from the source's left stub to the end
					// of the target's right stub, then that stub.
					hasLeftLink = true;
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())
						 +iSrcShiftX - m_iLinkExtension, (iSrcShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString()) +
						new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2), 
						(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconWidth() + 
								m_iLinkExtension + iTrgShiftX), (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString()) + iTrgShiftY
								+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2));
		
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString())
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconWidth() +
									m_iLinkExtension + iTrgShiftX, (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString())
									+ iTrgShiftY + new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2),
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locX").toString())
									+new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconWidth()+iTrgShiftX,
									(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTrgName)).get("locY").toString())+ iTrgShiftY +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strTrgName)).get("icon").toString()).getIconHeight()/2));						
				}
				
				// The source stub colour follows the raw link list, not the replaced targets, so
				// selecting or hovering a hidden target still colours it.
				if(m_strSelComponent.equals(srcCompName) || arrlistLinks.contains(m_strSelComponent)){ 
					g1.setColor(m_clrSelected);
				}else if(m_strMouserOverComponent.equals(srcCompName) || arrlistLinks.contains(m_strMouserOverComponent)){
					g1.setColor(m_clrNonselected);
				}else{
					g1.setColor(Color.lightGray);
				}
				
				// The side flags persist through the loop, so each later emphasised link redraws
				// the same stub.
				if(hasRightLink){
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconWidth() +iSrcShiftX,
							(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString())+iSrcShiftY
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2),
							(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconWidth() + 
									m_iLinkExtension+iSrcShiftX), (Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString())+iSrcShiftY
									+ new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2));
				}
				if(hasLeftLink){
					g1.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())+
							iSrcShiftX,(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString())+iSrcShiftY
							+ new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2),
							(Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locX").toString())- m_iLinkExtension+
									iSrcShiftX), (Integer.parseInt(((HashMap)m_hmapCompnentData.get(srcCompName)).get("locY").toString())+iSrcShiftY+
										new ImageIcon(((HashMap)m_hmapCompnentData.get(srcCompName)).get("icon").toString()).getIconHeight()/2));
				}
			}
		}
		return g1;
	}

	// method to provide link lines 
	public Graphics linkDrawing(Graphics objGraphc, String strKeyId) {
		// check for rectangle shiftY 
		int iTopicShiftY = 0;
		// Source shifts; absent keys count as 0.
		if(((HashMap)m_hmapCompnentData.get(strKeyId)).containsKey("shiftY"))
			iTopicShiftY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("shiftY").toString());
		int iTopicShiftX = 0;
		if(((HashMap)m_hmapCompnentData.get(strKeyId)).containsKey("shiftX"))
			iTopicShiftX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("shiftX").toString());
		boolean isToBeDrawn;

		m_arrlistSelParents = new ArrayList();
		parentTree(strKeyId);
		// Only components with linkto draw anything; targets are "|"-separated ids and
		// StringTokenizer skips empty tokens.
		if(((HashMap)m_hmapCompnentData.get(strKeyId)).containsKey("linkto")) {
			ArrayList arrStrLink = new ArrayList();
			// target component, of type String - delimited by "|"
			String strTargetComps = ((HashMap)m_hmapCompnentData.get(strKeyId)).get("linkto").toString();
			// created tokenizer to separate the linked components
			StringTokenizer tkTargets = new StringTokenizer(strTargetComps, "|");
			while(tkTargets.hasMoreTokens())
				arrStrLink.add(tkTargets.nextToken());
			// iterate arrStrLink ArrayList to create the link with each target component
			int iTopLink = 0, iBottomLink = 0;
			// Shifted left edge of the source: a target whose shifted left edge is at or right of
			// it is reached by the right-side arc, any other by a straight line from the left
			// side.
			int iSourceXEnd = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString()) + iTopicShiftX;
			for(int iLink = 0; iLink<arrStrLink.size(); iLink++) {
				// checks to get the appropriate parent- most if the target component
				String strTargetKeyId = arrStrLink.get(iLink).toString();
				// create new ArrayList
				m_arrlistSelParents = new ArrayList();
				parentTree(arrStrLink.get(iLink).toString());
				// iterate m_arrlistSelParents to check for value of expand as false
				for(int iParent = 0; iParent<m_arrlistSelParents.size(); iParent++) {
					if(((HashMap)m_hmapCompnentData.get(m_arrlistSelParents.get(iParent).toString())).get("expand").toString().equalsIgnoreCase("false")) {
						strTargetKeyId = m_arrlistSelParents.get(iParent).toString();
						break;
					}
				}
				// check for rectangle shiftY 
				int iTargetShiftY = 0;
				if(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).containsKey("shiftY"))
					iTargetShiftY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("shiftY").toString());
				// check for rectangle shiftX 
				int iTargetShiftX = 0;
				if(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).containsKey("shiftX"))
					iTargetShiftX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("shiftX").toString());
				// check if the current components are to be drawn
				int iDepthSecXRight=0, iDepthSecXLeft = 0;
				// Selection beats hover; anything else is drawn only while m_isShowLinks is set.
				if(m_strSelComponent.equalsIgnoreCase(strTargetKeyId) || m_strSelComponent.equalsIgnoreCase(strKeyId)) {
					objGraphc.setColor(m_clrSelected);
					isToBeDrawn = true;
				}
				else if(m_strMouserOverComponent.equalsIgnoreCase(strTargetKeyId) || m_strMouserOverComponent.equalsIgnoreCase(strKeyId)) {
					objGraphc.setColor(m_clrNonselected);
					isToBeDrawn = true;
				}
				else {	// non selected/mouseOvered
					objGraphc.setColor(Color.lightGray);
					isToBeDrawn = m_isShowLinks;	// display/hide links
				}
				if(isToBeDrawn) {
					if(iSourceXEnd<=Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString())+iTargetShiftX) {
						iTopLink = 1;
						// Horizontal gap between the source's right stub end and the target's left
						// stub start, made positive below; the same formula as iGapX in
						// drawLinkNonExpanded.
						iDepthSecXRight = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())+
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconWidth()+
								m_iLinkExtension+iTopicShiftX) -
								(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString())-
										m_iLinkExtension+iTargetShiftX);
						boolean iInvert = false;
						if(iDepthSecXRight<0)
							iDepthSecXRight = -1*iDepthSecXRight;
						// Vertical gap between icon centres. Source locY 100 and target locY 60
						// with 32-pixel icons give centres 116 and 76, so 40 with the target
						// higher: the box top is 76 - 40 = 36 and it is 80 high, putting its
						// bottom point at the source centre.
						int iShadowHeight = iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2 -
								(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2);
						if(iShadowHeight < 0) {
							iShadowHeight = -1*iShadowHeight;
							iInvert = true;
						}
	//					draw the Ellipse arc
						int iEcsStartArc = 270, iEcsEndArc = 90;
						int iEllipseX = (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())+
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iTopicShiftX -
								iDepthSecXRight);
						int iEllipseY = iTargetShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2 - iShadowHeight;
						// A lower target anchors the box at the target stub and the source's
						// height and sweeps clockwise, as in drawLinkNonExpanded.
						if(iInvert) {
							iEcsStartArc = 270; 
							iEcsEndArc = -90;
							iEllipseX = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString()) - 
									m_iLinkExtension+iTargetShiftX - iDepthSecXRight;	// (X)
							iEllipseY = iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2 - iShadowHeight;	// (Y)
						}
						// Level icons give a zero-height box, so a straight segment of the gap's
						// length ends at the target stub.
						if(iShadowHeight!=0)
							objGraphc.drawArc(iEllipseX, iEllipseY, iDepthSecXRight*2, iShadowHeight*2, iEcsStartArc, iEcsEndArc);
						else
							objGraphc.drawLine(iEllipseX+iDepthSecXRight, iEllipseY, iEllipseX+iDepthSecXRight*2, iEllipseY);
						objGraphc.drawLine((Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString())-
								m_iLinkExtension+iTargetShiftX),	// source - start X locationg
								(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
										(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString())+iTargetShiftX),	// target end point - X
										(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
												new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y
					}
					else {	// else for --- iSourceXEnd
						// Target to the left: a straight line from the source's left stub to the
						// target's right stub, then that stub.
						iBottomLink = 1;
						objGraphc.drawLine((Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())-
								m_iLinkExtension+iTopicShiftX),	// source - start X locationg
								(iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
										(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString()) +
												new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconWidth() + m_iLinkExtension+iTargetShiftX),
												(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
														new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y
						// horizontal Up Line
						objGraphc.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString()) +
								new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconWidth()+m_iLinkExtension+iTargetShiftX,
								(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
										new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
										(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locX").toString()) +
												new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconWidth()+iTargetShiftX),
												(iTargetShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("locY").toString()) +
														new ImageIcon(((HashMap)m_hmapCompnentData.get(strTargetKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y
					}
				}	// if pair to be drawn
			}	// for pair link iteration loop
			// draw the link at the sourse
			boolean isLeftFormer;
			// Source stubs are drawn once after all targets, at most one per side, coloured by the
			// raw target list.
			if(arrStrLink.contains(m_strSelComponent) || m_strSelComponent.equalsIgnoreCase(strKeyId)) {
				objGraphc.setColor(m_clrSelected);
				isLeftFormer = true;
			}
			else if(arrStrLink.contains(m_strMouserOverComponent) || m_strMouserOverComponent.equalsIgnoreCase(strKeyId)) {
				objGraphc.setColor(m_clrNonselected);
				isLeftFormer = true;
			}
			else {
				objGraphc.setColor(Color.lightGray);
				isLeftFormer = m_isShowLinks;
			}
			if(isLeftFormer) {
				if(iTopLink!=0) {
					objGraphc.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString()) +
							new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconWidth()+iTopicShiftX,
							(iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
									(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId.toString())).get("locX").toString()) +
											new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconWidth()+m_iLinkExtension+iTopicShiftX),
											(iTopicShiftY+Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
													new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y 
				}
				if(iBottomLink!=0)
					objGraphc.drawLine(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())+iTopicShiftX,
							(iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
									new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2),	// Y-cor of source and target
									(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locX").toString())-
											m_iLinkExtension+iTopicShiftX),	// target end point - X
											(iTopicShiftY + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString()) +
													new ImageIcon(((HashMap)m_hmapCompnentData.get(strKeyId)).get("icon").toString()).getIconHeight()/2));	// target end point - Y 
			}
		}	// if linkto key exists
		return objGraphc;
	}	// linkDrawing(Graphics) end

	// method to get the appropriate ShiftY value of the component if it is dependent of the expanded parent through <dependentY> element
	public Integer dependOnParentY(String strKeyId) {
		// Sums the extra height of each expanded parent listed in dependentY; collapsed ones and
		// ones without an expand key add nothing. Each listed id must be in the component map.
		int iTargetY = 0;
		String strDependOnX;
		if(((HashMap)m_hmapCompnentData.get(strKeyId)).containsKey("dependentY")) {
			// get the value associated with <dependentY> tag
			strDependOnX = (String)((HashMap)m_hmapCompnentData.get(strKeyId)).get("dependentY");
			StringTokenizer tkDepCompt = new StringTokenizer(strDependOnX, "|");
			// iterate the token collections to check for expanded components
			while(tkDepCompt.hasMoreTokens()) {
				String strCurDepComp = tkDepCompt.nextToken().toString();
				if(((HashMap)m_hmapCompnentData.get(strCurDepComp)).containsKey("expand")) {
					if(((String)((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("expand")).equalsIgnoreCase("true")) {
						// check if the rectHeight KeyId has already been created
						if(((HashMap)m_hmapCompnentData.get(strCurDepComp)).containsKey("rectHeight"))
							iTargetY += Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("rectHeight").toString());
						else {
							// get the Y-Shift value of the currently expanded component
							m_iMaxRectHeight = 0;
							m_iChidParents = 0;
							// Without a stored rectHeight the height comes from
							// getRectangleHeight: lowest child y minus the parent's locY, plus
							// 2*(gap+7) = 44 and m_iChidParents, minus its shiftY and its
							// icon-plus-label height. Lowest y 300, locY 100, shiftY 0, icon 32,
							// label 12: 300 - 100 + 44 - (32 + 15 + 12) = 185.
							getRectangleHeight(strCurDepComp);
							int iTopicShiftY = 0;
							if(((HashMap)m_hmapCompnentData.get(strCurDepComp)).containsKey("shiftY"))
								iTopicShiftY = Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("shiftY").toString());
							iTargetY = iTargetY + m_iMaxRectHeight -
							Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("locY").toString()) +
							2*(m_iIconLabelGap+7) + m_iChidParents - iTopicShiftY -
							(new ImageIcon(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("icon").toString()).getIconHeight()+m_iIconLabelGap + 
									Integer.parseInt(((HashMap)m_hmapCompnentData.get(strCurDepComp)).get("stringHeight").toString()));
						} // if rectHeight key exists
					} // if value is true
				} // if key exists
			}	// while dependOn token
		}	// if key exists
		// Callers store the total as shiftY for the dependent component and its subtree.
		return new Integer(iTargetY);
	}	// dependOnParentY(String) end

	// method to set the shiftY value for the moved object and its children
	public void upadteShiftYData(String strKeyId, Integer iShiftY) {
		// get the current object and its children and modify the shiftY data
		((HashMap)m_hmapCompnentData.get(strKeyId)).put("shiftY", iShiftY);
		// get the children associated to this component
		ArrayList arrlistChildComps = (ArrayList)m_hmapStructureInfo.get(strKeyId);
		// Every descendant gets the same shiftY. A child that is itself a parent gets it through
		// the recursive call even when it carries noEffectY, so noEffectY only keeps leaf children
		// at their previous value. strKeyId must be a structure key.
		for(int iChildIterator = 0; iChildIterator<arrlistChildComps.size(); iChildIterator++) {
			if(m_hmapStructureInfo.containsKey(arrlistChildComps.get(iChildIterator).toString())) {
				upadteShiftYData(arrlistChildComps.get(iChildIterator).toString(), iShiftY);
			}
			// associate the shiftY value only to the visible components 
			if(!((HashMap)m_hmapCompnentData.get(arrlistChildComps.get(iChildIterator))).containsKey("noEffectY"))
				((HashMap)m_hmapCompnentData.get(arrlistChildComps.get(iChildIterator))).put("shiftY", iShiftY);
		}	// for component iterator in the children list end
	}	// upadteShiftYData (String, Integer) end

	// method to remove the key for the moved object from all the dependentY accounts of the components
	public void removeMovedObjDependancy() {
		// Each dependentY list is rebuilt without moved ids: "A|B|C" with B moved becomes "A|C",
		// and a list of only moved ids loses the key.
		Iterator iterComponentKey = m_hmapCompnentData.keySet().iterator();
		while(iterComponentKey.hasNext()) {
			String strCurrentKey = iterComponentKey.next().toString();
			HashMap hmpDependentObjects = (HashMap)m_hmapCompnentData.get(strCurrentKey);
			// check if this HashMap object contains keyId - dependentY
			if(hmpDependentObjects.containsKey("dependentY")) {
				String strDependencies = hmpDependentObjects.get("dependentY").toString();
				// create token
				StringTokenizer tkToken = new StringTokenizer(strDependencies, "|");
				String strNewDependencies = null;
				int iDependencyCount = 0;
				// check for the value against the moved objects collections
				while(tkToken.hasMoreTokens()) {
					String strToken = tkToken.nextToken();
					if(!m_arrlistMovedObjectList.contains(strToken)) {
						if(iDependencyCount==0) {
							strNewDependencies = strToken;
							iDependencyCount++;
						}
						else {
							strNewDependencies = strNewDependencies + "|" + strToken;
							iDependencyCount++;
						}
					}
				}	// while token
				// if strNewDependencies is null, remove the key dependentY else replace the old KeyId with new one
				if(strNewDependencies==null)
					hmpDependentObjects.remove("dependentY");
				else
					hmpDependentObjects.put("dependentY", strNewDependencies);
			}	// if dependentY key exists
		}	// iterator for m_hmapCompnentData
	}	// removeMovedObjDependancy () end

	// method to update the value of Y holders in the hashMap for tags locY, stringY, expandMaxY and expandMinY
	public void upadteYData(String strComponentKey, Integer iNewClicked) {
		// check and modify the Y Data
		((HashMap)m_hmapCompnentData.get(strComponentKey)).put("locY",
				new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("locY").toString())+iNewClicked.intValue()));
		((HashMap)m_hmapCompnentData.get(strComponentKey)).put("stringY",
				new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("stringY").toString())+iNewClicked.intValue()));
		// modify the expandMax and expandMin values
		if(((HashMap)m_hmapCompnentData.get(strComponentKey)).containsKey("expandMaxY"))
			((HashMap)m_hmapCompnentData.get(strComponentKey)).put("expandMaxY",
					new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("expandMaxY").toString())+iNewClicked.intValue()));
		// Every y attribute moves by the same delta, so a component at locY 100 with delta -20
		// ends at 80 with its label, expand bounds and rectangles moving along.
		if(((HashMap)m_hmapCompnentData.get(strComponentKey)).containsKey("expandMinY"))
			((HashMap)m_hmapCompnentData.get(strComponentKey)).put("expandMinY",
					new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("expandMinY").toString())+iNewClicked.intValue()));
		// check for the value of the shadow Rectangle - bgrectY
		if(((HashMap)m_hmapCompnentData.get(strComponentKey)).containsKey("bgrectY"))
			((HashMap)m_hmapCompnentData.get(strComponentKey)).put("bgrectY",
					new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("bgrectY").toString())+iNewClicked.intValue()));
		if(((HashMap)m_hmapCompnentData.get(strComponentKey)).containsKey("rectY"))
			((HashMap)m_hmapCompnentData.get(strComponentKey)).put("rectY",
					new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(strComponentKey)).get("rectY").toString())+iNewClicked.intValue()));
		// get the children of this expanded component and modify their data
		if(m_hmapStructureInfo.containsKey(strComponentKey)) {
			// Children present in the component map are shifted recursively, so the subtree moves
			// as a block; callers pass target-minus-current deltas, which lets repeated calls
			// settle.
			ArrayList arrlistDependOn = (ArrayList)m_hmapStructureInfo.get(strComponentKey);
			for(int iChildren = 0; iChildren<arrlistDependOn.size(); iChildren++) {
				if(m_hmapCompnentData.containsKey(arrlistDependOn.get(iChildren).toString())) // if the child component is to be expanded
					upadteYData(arrlistDependOn.get(iChildren).toString(), iNewClicked); // update all the data for it children as well
				else {
					((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).put("locY",
							new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).get("locY").toString())+iNewClicked.intValue()));
					((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).put("stringY",
							new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).get("stringY").toString())+iNewClicked.intValue()));
					// modify the expandMax and expandMin values
					if(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).containsKey("expandMaxY"))
						((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).put("expandMaxY",
								new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).get("expandMaxY").toString())+iNewClicked.intValue()));
					if(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).containsKey("expandMinY"))
						((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).put("expandMinY",
								new Integer(Integer.parseInt(((HashMap)m_hmapCompnentData.get(arrlistDependOn.get(iChildren))).get("expandMinY").toString())+iNewClicked.intValue()));
				} // else check
			}	// for component children
		}	// if collection for first level children exists
	}	// upadteYData (String, Integer) end

	// method to get the Y coordinate for the placement of children element
	public int getYChildPosition(String strKeyId) {
		int iHeight = 0;
		// Rebuilt from scratch on each call.
		m_strNewDepends = "";
		Iterator itrChildObjs = ((ArrayList)m_hmapStructureInfo.get(strKeyId)).iterator();
		while(itrChildObjs.hasNext()) {
			HashMap hmpCurrentChildset = (HashMap)m_hmapCompnentData.get(itrChildObjs.next().toString());
			// append the new child KeyId to the m_strNewDepends String
			if(m_strNewDepends.length()==0)
				m_strNewDepends = hmpCurrentChildset.get("id").toString();
			else {
				m_strNewDepends += "|" + hmpCurrentChildset.get("id").toString();
			}
			if(Integer.parseInt(hmpCurrentChildset.get("locY").toString()) > iHeight)
				iHeight = Integer.parseInt(hmpCurrentChildset.get("locY").toString());
		}
		// No children: one row of 35 below the parent. Otherwise 35 per child plus 40 below the
		// parent's locY: three children under a parent at 50 give 195, and updateChildern then
		// places them at 90, 125 and 160. Each child must carry id and locY.
		if(((ArrayList)m_hmapStructureInfo.get(strKeyId)).size()==0)
			return (Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString())+35);
		return ((ArrayList)m_hmapStructureInfo.get(strKeyId)).size()*35 + 40 + Integer.parseInt(((HashMap)m_hmapCompnentData.get(strKeyId)).get("locY").toString());
	}	// getYChildPosition(String) end



	/**
	 * Method to calculate the y position for the next top level node of the
	 * given type
	 * 
	 * @param String
	 *            - compnentType to get the y value accordingly
	 */
	public int getYPosition(String compnentType) {
		int iMaxYLoc = 0;
		int iCount = 0;
		HashMap hmapCompnent;
		Iterator iterKeys = m_arrlistTopLevelParents.iterator();

		while (iterKeys.hasNext()) {
			hmapCompnent = (HashMap) this.m_hmapCompnentData.get(iterKeys
					.next().toString());
			if (hmapCompnent.containsKey("type")
					&& hmapCompnent.get("type").toString()
							.equalsIgnoreCase(compnentType)) {
				iCount++;
				if (Integer.parseInt(hmapCompnent.get("locY").toString()) > iMaxYLoc)
					iMaxYLoc = Integer.parseInt(hmapCompnent.get("locY")
							.toString());
			}
		}

		// Counts top-level parents of the type, case-insensitively; none gives 10, otherwise one
		// 35-pixel row past the last, so two hosts give 105.
		if (iCount == 0)
			return 10;
		else
			return 35 * iCount + 35;
	}

	/**
	 * Method to find the new dependencies for a component after moving from one
	 * stage to other
	 */
	public void newDependencies(String componentType, HashMap hmapData) {
		int iParentCount = 0;
		String strParents = "";
		String strNodeId;

		// Walks structure keys in HashMap order, collecting parents of the same type other than
		// the moved one. The first match is always listed; later ones only when the moved
		// component's locY is greater than theirs. Visiting A at locY 55 and then B at 200 with
		// the component at 110 gives "A", since B lies lower.
		Iterator iterKeys = m_hmapStructureInfo.keySet().iterator();
		while (iterKeys.hasNext()) {
			strNodeId = iterKeys.next().toString();
			if (((HashMap) m_hmapCompnentData.get(strNodeId)).get("type")
					.toString().equalsIgnoreCase(componentType)
					&& !strNodeId.equalsIgnoreCase(m_strMoveComponent)) {

				if (iParentCount == 0)
					strParents = strNodeId;
				else {
					if (Integer.parseInt(hmapData.get("locY").toString()) > Integer
							.parseInt(((HashMap) m_hmapCompnentData
									.get(strNodeId)).get("locY").toString()))
						strParents = strParents + "|" + strNodeId;
				}
				iParentCount++;
			}
		}

		// Stored only when non-empty; callers remove the old dependentY first, so an empty result
		// leaves none.
		if (strParents.length() > 0)
			hmapData.put("dependentY", strParents);
	}

	/**
	 * Method to calculate the shift X for a combonent after moving from one
	 * stage to other
	 */
	public void effectXValue(String compnentId, Integer miWidth) {
		// Stores shiftX for a component and its subtree; miWidth is the column widening passed in
		// by paintComponent or by the parent.
		HashMap hmapCompnent = (HashMap) m_hmapCompnentData.get(compnentId);
		int iXvalue = miWidth.intValue();
		String compoenntType = hmapCompnent.get("type").toString();
		String orgCompoenntType = hmapCompnent.get("orgnltype").toString();

		boolean isMoved = false;
		String strMoveFrom = "";

		// A moved component is offset by the distance between its original column and its current
		// one, using the dividers as they stand at the call.
		if (hmapCompnent.containsKey("movedfrom")) {
			strMoveFrom = hmapCompnent.get("movedfrom").toString();
			isMoved = true;

			// Into the switch column: from host, width - 30 + the first divider (width 50 and
			// divider 225 give 245); from storage, width plus the first divider minus the second,
			// the same whether or not it is expanded.
			if (compoenntType.equalsIgnoreCase("switch")) {
				if (orgCompoenntType.equalsIgnoreCase("host"))
					iXvalue = new Integer(iXvalue - 30 + m_iHostSwitchXdivider)
							.intValue();
				if (orgCompoenntType.equalsIgnoreCase("storage")) {
					if (hmapCompnent.containsKey("expand")
							&& hmapCompnent.get("expand").toString()
									.equalsIgnoreCase("true"))
						iXvalue = new Integer(iXvalue + m_iHostSwitchXdivider
								- m_iSwitchStorageXdivider).intValue();
					else
						iXvalue = new Integer(iXvalue + m_iHostSwitchXdivider
								- m_iSwitchStorageXdivider).intValue();
				}
				// Calculating the dependent Y value of any new node coming on
				// the switch nodes
				hmapCompnent.remove("dependentY");
				// A moved switch always gets fresh switch dependencies.
				newDependencies("switch", hmapCompnent);
			}

			// Into the host column: the divider where the original column starts is subtracted.
			if (compoenntType.equalsIgnoreCase("host")) {
				if (orgCompoenntType.equalsIgnoreCase("switch"))
					iXvalue = new Integer(iXvalue - m_iHostSwitchXdivider)
							.intValue();
				if (orgCompoenntType.equalsIgnoreCase("storage"))
					iXvalue = new Integer(iXvalue - m_iSwitchStorageXdivider)
							.intValue();

				// Dependencies are rebuilt unless the component is back in its own type's column
				// inside a group (inparents), where the group's chaining from updateChildern
				// applies.
				if (!(orgCompoenntType.equalsIgnoreCase("host") && hmapCompnent
						.containsKey("inparents"))) {
					// Calculating the dependent Y value of any new node coming
					// on the host nodes
					hmapCompnent.remove("dependentY");
					newDependencies("host", hmapCompnent);
				}
			}

			// Into the storage column: the divider is added instead.
			if (compoenntType.equalsIgnoreCase("storage")) {
				if (orgCompoenntType.equalsIgnoreCase("switch"))
					iXvalue = new Integer(iXvalue + m_iHostSwitchXdivider)
							.intValue();
				if (orgCompoenntType.equalsIgnoreCase("host"))
					iXvalue = new Integer(iXvalue + m_iSwitchStorageXdivider)
							.intValue();

				if (!(orgCompoenntType.equalsIgnoreCase("storage") && hmapCompnent
						.containsKey("inparents"))) {
					// Calculating the dependent Y value of any new node coming
					// on the storage nodes
					hmapCompnent.remove("dependentY");
					newDependencies("storage", hmapCompnent);
				}
			}
		}

		// If effect is true then showing the effect
		if (m_isHostEffect || m_isSwitchEffect || hmapCompnent.containsKey("movedfrom"))
			hmapCompnent.put("shiftX", new Integer(iXvalue));
		else
			hmapCompnent.remove("shiftX");
		
		// Children take the parent's final shiftX; nested parents recurse first with that value,
		// and when the parent was moved each child also takes its type and movedfrom, so later
		// paints treat the children as moved too.
		if (m_hmapStructureInfo.containsKey(compnentId)) {
			ArrayList arlistChildNodes = (ArrayList) m_hmapStructureInfo
					.get(compnentId);
			for (int cNo = 0; cNo < arlistChildNodes.size(); cNo++) {
				if (m_hmapStructureInfo.containsKey(arlistChildNodes.get(cNo)
						.toString()))
					effectXValue(arlistChildNodes.get(cNo).toString(),
							new Integer(iXvalue));
				// If effect is true then showing the effect
				if (m_isHostEffect || m_isSwitchEffect|| hmapCompnent.containsKey("movedfrom"))
				{					
					((HashMap) m_hmapCompnentData
							.get(arlistChildNodes.get(cNo)))
							.put("shiftX", new Integer(iXvalue));
					if(isMoved)
					{
						((HashMap) m_hmapCompnentData
								.get(arlistChildNodes.get(cNo)))
								.put("type", compoenntType);
						((HashMap) m_hmapCompnentData
								.get(arlistChildNodes.get(cNo)))
								.put("movedfrom",strMoveFrom);	
					}					
				}
				else
				{
					((HashMap) m_hmapCompnentData
							.get(arlistChildNodes.get(cNo)))
							.remove("shiftX");
				}
			}
		}
	}

	/**
	 * Method to collect all the parents of a temp selected node
	 * 
	 * @param String
	 *            - strComponent
	 */
	public void parentTree(String strComponent) {
		String strNodeId;
		String strTemp = " ";

		// Finds each key whose child list holds strComponent and recurses before appending, so
		// ancestors come out outermost first: parentTree("HOST_1_1") under HOST > HOST_1 appends
		// HOST then HOST_1. A component listed under two parents gets both chains, and a cycle
		// recurses without end.
		Iterator iterKeys = m_hmapStructureInfo.keySet().iterator();
		while (iterKeys.hasNext()) {
			strNodeId = iterKeys.next().toString();
			if (((ArrayList) m_hmapStructureInfo.get(strNodeId))
					.contains(strComponent)) {
				parentTree(strNodeId);
				m_arrlistSelParents.add(strNodeId);
			}
		}
	}

	/**
	 * Method to get the height of any tree node
	 * 
	 * @param String
	 *            - strComponent
	 */
	public Integer getRectangleHeight(String strComponent) {
		// Returns the extra height taken by expanded nested parents among the children and leaves
		// in m_iMaxRectHeight the lowest y of the other children after that extra. An id with no
		// structure entry returns 0 with m_iMaxRectHeight at 0.
		ArrayList arlistTemp = (ArrayList) m_hmapStructureInfo
				.get(strComponent);
		m_iMaxRectHeight = 0;
		int iTempHeight = 0;
		int iTemp1 = 0, iTemp2 = 0;
		int iExtraShung = 0;

		if (arlistTemp == null)
			return new Integer(iTempHeight);

		for (int i = 0; i < arlistTemp.size(); i++) {
			iTemp2 = 0;
			// A child's resetY counts toward its bottom and is also kept in m_iTempReset.
			if (((HashMap) m_hmapCompnentData.get(arlistTemp.get(i).toString()))
					.containsKey("resetY")) {
				iTemp2 = Integer
						.parseInt(((HashMap) m_hmapCompnentData
								.get(arlistTemp.get(i).toString()))
								.get("resetY").toString());
				m_iTempReset = iTemp2;
			}

			int iShiftY = 0;
			if (((HashMap) m_hmapCompnentData.get(arlistTemp.get(i).toString()))
					.containsKey("shiftY"))
				iShiftY = Integer.parseInt(((HashMap) m_hmapCompnentData
						.get(arlistTemp.get(i).toString())).get("shiftY")
						.toString());

			if (m_hmapStructureInfo.keySet().contains(arlistTemp.get(i))) {
				if (((HashMap) m_hmapCompnentData.get(arlistTemp.get(i)
						.toString())).get("expand").toString()
						.equalsIgnoreCase("true")) {
					int iAverage = 0;

					ArrayList arlistChild = (ArrayList) m_hmapStructureInfo
							.get(arlistTemp.get(i).toString());
					for (int k = 0; k < arlistChild.size(); k++)
						iAverage = iAverage
								+ Integer.parseInt(((HashMap) m_hmapCompnentData
										.get(arlistChild.get(k).toString()))
										.get("locY").toString());

					// Spread of an expanded nested parent: (mean child locY - own locY) times the
					// child count, at least 0. Children at 150 and 190 under a parent at 120 give
					// (170 - 120) * 2 = 100.
					iExtraShung = ((iAverage / arlistChild.size()) - Integer
							.parseInt(((HashMap) m_hmapCompnentData
									.get(arlistTemp.get(i))).get("locY")
									.toString()))
							* arlistChild.size();
					if (iExtraShung < 0)
						iExtraShung = 0;

					// A nested parent with more than one child adds 35 on top of its recursive
					// height. The recursive call zeroes m_iMaxRectHeight first, so afterwards the
					// running maximum holds the nested subtree's value and later siblings compare
					// against that.
					if (((ArrayList) m_hmapStructureInfo.get(arlistTemp.get(i)))
							.size() > 1) {
						iTempHeight = iTempHeight
								+ getRectangleHeight(
										arlistTemp.get(i).toString())
										.intValue() + iExtraShung + 35;
					}
					else 
					{
						iTempHeight = iTempHeight
								+ getRectangleHeight(
										arlistTemp.get(i).toString())
										.intValue() + iExtraShung;
					}
				} else {
					iTemp1 = 0;
					if (((HashMap) m_hmapCompnentData.get(arlistTemp.get(i)
							.toString())).containsKey("resetY")) {
						iTemp1 = Integer
								.parseInt(((HashMap) m_hmapCompnentData
										.get(arlistTemp.get(i).toString()))
										.get("resetY").toString());
						m_iTempReset = iTemp1;
					}

					// Collapsed nested parents and leaves offer locY + resetY + height added so
					// far + shiftY; with 135 already added, a leaf at locY 200 offers 335.
					if (m_iMaxRectHeight <= Integer
							.parseInt(((HashMap) m_hmapCompnentData
									.get(arlistTemp.get(i).toString()))
									.get("locY").toString())
							+ iTemp1 + iTempHeight + iShiftY)
						m_iMaxRectHeight = Integer
								.parseInt(((HashMap) m_hmapCompnentData
										.get(arlistTemp.get(i).toString()))
										.get("locY").toString())
								+ iTemp1 + iTempHeight + iShiftY;
				}
			} else 
			{
				if (m_iMaxRectHeight <= Integer
						.parseInt(((HashMap) m_hmapCompnentData
								.get(arlistTemp.get(i).toString())).get("locY")
								.toString())
						+ iTemp2 + iTempHeight + iShiftY)
					m_iMaxRectHeight = Integer
							.parseInt(((HashMap) m_hmapCompnentData
									.get(arlistTemp.get(i).toString()))
									.get("locY").toString())
							+ iTemp2 + iTempHeight + iShiftY;
			}
		}

		return new Integer(iTempHeight);
	}

	/**
	 * Method to find wheather all parents of a node are expanded or not
	 */
	public boolean isAllParentsExpanded() {
		// True when every ancestor from the caller's parentTree call has expand "true", and true
		// for an empty list, so top-level components always qualify. Each ancestor must carry an
		// expand value.
		boolean isAllExpanded = true;

		for (int i = 0; i < m_arrlistSelParents.size(); i++) {
			if (!((String) ((HashMap) m_hmapCompnentData.get(m_arrlistSelParents
					.get(i))).get("expand")).equalsIgnoreCase("true"))
				isAllExpanded = false;
		}
		return isAllExpanded;
	}

	/**
	 * Method to get the links for a given node
	 * 
	 * @param String
	 *            - strNodeId, ArrayList - arlistLinks
	 */
	public ArrayList getAllLinks(String strNodeId, ArrayList arlistLinks) {
		// Walks the subtree depth-first, appending each descendant's "|"-separated linkto targets;
		// duplicates are kept, and strNodeId must be a structure key.
		ArrayList arlistChilds = (ArrayList) m_hmapStructureInfo.get(strNodeId);
		for (int i = 0; i < arlistChilds.size(); i++) {
			if (m_hmapStructureInfo.get(arlistChilds.get(i)) != null)
				arlistLinks = getAllLinks(arlistChilds.get(i).toString(),
						arlistLinks);
			if (((HashMap) m_hmapCompnentData.get(arlistChilds.get(i).toString()))
					.containsKey("linkto")) {
				String strLinkTo = ((HashMap) m_hmapCompnentData
						.get(arlistChilds.get(i).toString())).get("linkto")
						.toString();
				StringTokenizer stToken = new StringTokenizer(strLinkTo, "|");
				while (stToken.hasMoreTokens())
					arlistLinks.add(stToken.nextToken());
			}
		}
		return arlistLinks;
	}

	/**
	 * Method to expand all nodes of the tree Calls to set all the nodes expand
	 * property true
	 */
	public void expandAll() {
		// Only components that already carry an expand key change; the next paint then moves
		// expanded switches to stage 3.
		Iterator iterKeys = m_hmapCompnentData.keySet().iterator();
		HashMap hmapCompnent;

		while (iterKeys.hasNext()) {
			hmapCompnent = (HashMap) this.m_hmapCompnentData.get(iterKeys.next()
					.toString());
			if (hmapCompnent.containsKey("expand"))
				hmapCompnent.put("expand", "true");
		}

		this.repaint();
	}

	/**
	 * Method to collapse all nodes of the tree Calls to set all the nodes
	 * expand property false
	 */
	public void collapseAll() {
		// Only components with an expand key change; switch stage values are left as they are.
		Iterator iterKeys = m_hmapCompnentData.keySet().iterator();
		HashMap hmapCompnent;

		while (iterKeys.hasNext()) {
			hmapCompnent = (HashMap) this.m_hmapCompnentData.get(iterKeys.next()
					.toString());
			if (hmapCompnent.containsKey("expand"))
				hmapCompnent.put("expand", "false");
		}

		this.repaint();
	}

	/**
	 * Method to show all the links of the tree
	 */
	public void showLinks() {
		// Links not touching the selected or hovered component are drawn as well from the next
		// paint.
		m_isShowLinks = true;
		this.repaint();
	}

	/**
	 * Method to hide all the links of the tree
	 */
	public void hideLinks() {
		// Back to drawing only the links that touch the selected or hovered component.
		m_isShowLinks = false;
		this.repaint();
	}

	/**
	 * Method to expand the tree, as per the selection
	 * 
	 * @param ArrayList
	 *            - arlistSelectedNodes
	 */
	public void updateSelectionExpansions(ArrayList arlistSelectedNodes) {
		// Each block expands an outer group, then inner groups, when any of its listed ids was
		// selected; every group id passed to setExpandCollapse must be in the component map.
		if (arlistSelectedNodes.contains("CLRA_01_1")
				|| arlistSelectedNodes.contains("CLRA_01_1_2")
				|| arlistSelectedNodes.contains("CLRA_01_1_2_1")) {
			setExpandCollapse("NAS", "true");

			if (arlistSelectedNodes.contains("CLRA_01_1_2")
					|| arlistSelectedNodes.contains("CLRA_01_1_2_1"))
				setExpandCollapse("NAS_1", "true");
		}

		if (arlistSelectedNodes.contains("NWA_01_1")
				|| arlistSelectedNodes.contains("NWA_01_1_2")
				|| arlistSelectedNodes.contains("NWA_01_1_2_1")) {
			setExpandCollapse("NAS", "true");

			if (arlistSelectedNodes.contains("NWA_01_1_2")
					|| arlistSelectedNodes.contains("NWA_01_1_2_1"))
				setExpandCollapse("NAS_2", "true");
		}

		if (arlistSelectedNodes.contains("CLRN_01_1_1")
				|| arlistSelectedNodes.contains("CLRN_01_1_1_1")
				|| arlistSelectedNodes.contains("CLRN_01_1_1_1_2")
				|| arlistSelectedNodes.contains("CLRN_01_1_1_1_3")
				|| arlistSelectedNodes.contains("CLRN_01_1_1_2")
				|| arlistSelectedNodes.contains("CLRN_01_1_1_2_1")
				|| arlistSelectedNodes.contains("CLRN_01_1_1_2_2")
				|| arlistSelectedNodes.contains("CLRN_01_1_1_2_3")) {
			setExpandCollapse("STORAGE", "true");

			// The inner condition lists the same ids as the outer one, so STORAGE_1 is expanded
			// whenever this block matches.
			if (arlistSelectedNodes.contains("CLRN_01_1_1")
					|| arlistSelectedNodes.contains("CLRN_01_1_1_1")
					|| arlistSelectedNodes.contains("CLRN_01_1_1_1_2")
					|| arlistSelectedNodes.contains("CLRN_01_1_1_1_3")
					|| arlistSelectedNodes.contains("CLRN_01_1_1_2")
					|| arlistSelectedNodes.contains("CLRN_01_1_1_2_1")
					|| arlistSelectedNodes.contains("CLRN_01_1_1_2_2")
					|| arlistSelectedNodes.contains("CLRN_01_1_1_2_3")) {
				setExpandCollapse("STORAGE_1", "true");

				if (arlistSelectedNodes.contains("CLRN_01_1_1_1")
						|| arlistSelectedNodes.contains("CLRN_01_1_1_1_2")
						|| arlistSelectedNodes.contains("CLRN_01_1_1_1_3")
						|| arlistSelectedNodes.contains("CLRN_01_1_1_2_1")
						|| arlistSelectedNodes.contains("CLRN_01_1_1_2_2")
						|| arlistSelectedNodes.contains("CLRN_01_1_1_2_3"))
					setExpandCollapse("STORAGE_1_1", "true");
			}
		}

		if (arlistSelectedNodes.contains("HDS_01_1")
				|| arlistSelectedNodes.contains("HDS_01_1_1")
				|| arlistSelectedNodes.contains("HDS_01_1_1_1")
				|| arlistSelectedNodes.contains("HDS_01_1_1_2")) {
			setExpandCollapse("STORAGE", "true");

			if (arlistSelectedNodes.contains("HDS_01_1_1")
					|| arlistSelectedNodes.contains("HDS_01_1_1_1")
					|| arlistSelectedNodes.contains("HDS_01_1_1_2"))
				setExpandCollapse("STORAGE_2", "true");
		}

		if (arlistSelectedNodes.contains("HPSWA_01_1")
				|| arlistSelectedNodes.contains("HPSWA_01_1_1")
				|| arlistSelectedNodes.contains("HPSWA_01_1_1_1")
				|| arlistSelectedNodes.contains("HPSWA_01_1_1_1_1")
				|| arlistSelectedNodes.contains("HPSWA_01_1_1_1_2")) {
			setExpandCollapse("STORAGE", "true");

			if (arlistSelectedNodes.contains("HPSWA_01_1_1")
					|| arlistSelectedNodes.contains("HPSWA_01_1_1_1")
					|| arlistSelectedNodes.contains("HPSWA_01_1_1_1_1")
					|| arlistSelectedNodes.contains("HPSWA_01_1_1_1_2")) {
				setExpandCollapse("STORAGE_4", "true");

				if (arlistSelectedNodes.contains("HPSWA_01_1_1_1")
						|| arlistSelectedNodes.contains("HPSWA_01_1_1_1_1")
						|| arlistSelectedNodes.contains("HPSWA_01_1_1_1_2"))
					setExpandCollapse("STORAGE_4_1", "true");
			}
		}

		// This id expands only the outer STORAGE group.
		if (arlistSelectedNodes.contains("SA_01_1"))
			setExpandCollapse("STORAGE", "true");
	}

	/**
	 * Method to set the expand/collapse property of a tree node
	 * 
	 * @param String
	 *            - componentId, String - strFlag
	 */
	public void setExpandCollapse(String componentId, String strFlag) {
		// A component without an expand key is left unchanged; an id missing from the component
		// map throws.
		if (((HashMap) this.m_hmapCompnentData.get(componentId))
				.containsKey("expand"))
			((HashMap) this.m_hmapCompnentData.get(componentId)).put("expand",
					strFlag);
	}

	/**
	 * Method to handle a press on a node: notes the node to move or the
	 * selected node hit (a click on a switch's stage marker is handled by mouseClicked)
	 */
	public void mousePressed(MouseEvent e) {
		// Each press starts with no move target and no drag armed.
		m_isMouseMovedt = false;
		m_strMoveComponent = "";

		HashMap hmapData;

		m_isObjectSelected = false;
		Iterator iterKeys = m_hmapCompnentData.keySet().iterator();
		while (iterKeys.hasNext()) {
			hmapData = (HashMap) m_hmapCompnentData.get(iterKeys.next()
					.toString());
			int iShiftIt = 0;
			int iResetIt = 0;
			int iShiftItX = 0;

			if (hmapData.containsKey("shiftY"))
				iShiftIt = Integer.parseInt(hmapData.get("shiftY").toString());

			if (hmapData.containsKey("resetY"))
				iResetIt = Integer.parseInt(hmapData.get("resetY").toString());

			if (hmapData.containsKey("parentlevel")
					&& hmapData.get("parentlevel").toString()
							.equalsIgnoreCase("2"))
				iResetIt = 0;

			if (hmapData.containsKey("shiftX"))
				iShiftItX = Integer.parseInt(hmapData.get("shiftX").toString());

			// Hit box: x from stringX + shiftX across stringWidth, y from locY + shiftY + resetY
			// to icon height + stringY + gap + shiftY + resetY. stringX 100, width 40, locY 50,
			// icon 32, stringY 70 and no shifts give x 100..140 and y 50..117.
			if (hmapData.containsKey("stringX")
					&& hmapData.containsKey("locY")
					&& hmapData.containsKey("stringWidth")
					&& hmapData.containsKey("icon")
					&& hmapData.containsKey("stringY")) {
				if ((Integer.parseInt(hmapData.get("stringX").toString()) + iShiftItX) <= e
						.getX()
						&& e.getX() <= (Integer.parseInt(hmapData.get("stringX")
								.toString()) + iShiftItX)
								+ Integer.parseInt(hmapData.get("stringWidth")
										.toString())
						&& (Integer.parseInt(hmapData.get("locY").toString())
								+ iShiftIt + iResetIt) <= e.getY()
						&& e.getY() <= (new ImageIcon(hmapData.get("icon")
								.toString())).getIconHeight()
								+ Integer.parseInt(hmapData.get("stringY")
										.toString())
								+ m_iIconLabelGap
								+ iShiftIt
								+ iResetIt
				) {
					// In move mode the pressed component becomes the move target only if it
					// carries move; the scan does not stop at a hit, so among overlapping boxes
					// the last one in map order wins.
					if (m_isMoveEnabled && hmapData.containsKey("move"))
						m_strMoveComponent = hmapData.get("id").toString();

					// A press on the current selection arms a drag for dragGestureRecognized.
					if (m_strSelComponent.equalsIgnoreCase(hmapData.get("id")
							.toString())) {
						m_isObjectSelected = true;
					}
				}
			}
		}

	}
    
    
    public void mouseReleased(MouseEvent e)
    {
        // Acts only in move mode and only when a drag happened since the press.
        if(m_isMoveEnabled && m_isMouseMovedt)
        {
            System.out.println("drag this component "+m_strMoveComponent);
            
            // The release x picks a column: below the first divider is host, between the dividers
            // switch, beyond the second storage, and x exactly on a divider picks none. With
            // dividers 275 and 630 a release at x 300 moves a host into the switch column; a
            // component released in its own column stays where it is.
            if(!m_strMoveComponent.equalsIgnoreCase("") && !m_strMoveComponent.equals(null))
            {
                //componnet informations
                HashMap hmapComponent = (HashMap)m_hmapCompnentData.get(m_strMoveComponent);
                //if move flag is there for the component
                if(hmapComponent.containsKey("move"))
                {
                    //add to moved objects
                    if(!m_arrlistMovedObjectList.contains(m_strMoveComponent))
                        m_arrlistMovedObjectList.add(m_strMoveComponent);
                    
                    //check wheaher move to HOST is done
                    if(0 < e.getX() && e.getX() < m_iHostSwitchXdivider && !hmapComponent.get("type").toString().equalsIgnoreCase("host"))
                    {
                        //check wheaher move from SWITCH
                        if(hmapComponent.get("type").toString().equalsIgnoreCase("switch"))
                        {

                            //remove from SWITCH
                            hmapComponent.put("movedfrom","switch");
                            // type changes while orgnltype keeps the original, and movedfrom
                            // records the column left so effectXValue can offset it.
                            hmapComponent.put("type","host");
                            m_arrlistSwitch.remove(hmapComponent.get("id").toString());
                            //add to HOST
                            if(!m_arrlistHost.contains(hmapComponent.get("id").toString()))
                                m_arrlistHost.add(hmapComponent.get("id").toString());
                        }
                        else if(hmapComponent.get("type").toString().equalsIgnoreCase("storage"))
                        {
                            //remove from STORAGE
                            hmapComponent.put("movedfrom","storage");
                            hmapComponent.put("type","host");
                            m_arrlistStorage.remove(hmapComponent.get("id").toString());

                            //add to HOST
                            if(!m_arrlistHost.contains(hmapComponent.get("id").toString()))
                                m_arrlistHost.add(hmapComponent.get("id").toString());
                        }
                        // updateHost then decides group membership from the release point and
                        // re-stacks the columns.
                        updateHost(e);
                    }

                    //checked wheaher SWITCH MOVE is done or not
                    if(m_iHostSwitchXdivider < e.getX() && e.getX() < m_iSwitchStorageXdivider && !hmapComponent.get("type").toString().equalsIgnoreCase("switch"))
                    {
                        //check wheaher move from HOST
                        if(hmapComponent.get("type").toString().equalsIgnoreCase("host"))
                        {

                            //remove from HOST
                            hmapComponent.put("movedfrom","host");
                            hmapComponent.put("type","switch");
                            m_arrlistHost.remove(hmapComponent.get("id").toString());
                            //add to SWITCH
                            if(!m_arrlistSwitch.contains(hmapComponent.get("id").toString()))
                                m_arrlistSwitch.add(hmapComponent.get("id").toString());
                        }
                        else if(hmapComponent.get("type").toString().equalsIgnoreCase("storage"))
                        {
                            //remove from STORAGE
                            hmapComponent.put("movedfrom","storage");
                            hmapComponent.put("type","switch");
                            m_arrlistStorage.remove(hmapComponent.get("id").toString());
                            //add to SWITCH
                            if(!m_arrlistSwitch.contains(hmapComponent.get("id").toString()))
                                m_arrlistSwitch.add(hmapComponent.get("id").toString());
                        }
                        updateHost(e);
                    }

                    //checked wheaher STORAGE MOVE is done or not
                    if(m_iSwitchStorageXdivider < e.getX() && !hmapComponent.get("type").toString().equalsIgnoreCase("storage"))
                    {
                        //check wheaher move from HOST
                        if(hmapComponent.get("type").toString().equalsIgnoreCase("host"))
                        {

                            //remove from HOST
                            hmapComponent.put("movedfrom","host");
                            hmapComponent.put("type","storage");
                            m_arrlistHost.remove(hmapComponent.get("id").toString());
                            //add to STORAGE
                            if(!m_arrlistStorage.contains(hmapComponent.get("id").toString()))
                                m_arrlistStorage.add(hmapComponent.get("id").toString());
                        }
                        else if(hmapComponent.get("type").toString().equalsIgnoreCase("switch"))
                        {
                            //remove from SWITCH
                            hmapComponent.put("movedfrom","switch");
                            hmapComponent.put("type","storage");
                            m_arrlistSwitch.remove(hmapComponent.get("id").toString());
                            //add to STORAGE
                            if(!m_arrlistStorage.contains(hmapComponent.get("id").toString()))
                                m_arrlistStorage.add(hmapComponent.get("id").toString());
                        }
                        updateHost(e);
                    }

                }
            }
        }
        
        m_isMouseMovedt = false;

        // Repaints the whole window, not just this panel.
        getTopLevelAncestor().repaint();
    }

    // mouse listener
    public void mouseClicked(MouseEvent e)
    {
        // Clicks are ignored in move mode.
        if(!m_isMoveEnabled)
        {
            // Cleared so only this click can make a drag valid.
            m_isValid = false;
            Iterator iterator = m_hmapCompnentData.keySet().iterator();  
            while (iterator.hasNext()) 
            {
                
                HashMap hmapComponent = (HashMap)m_hmapCompnentData.get(iterator.next().toString());  
                int iShiftYOrgnl = 0;

                if(hmapComponent.containsKey("shiftY"))
                    iShiftYOrgnl = Integer.parseInt(hmapComponent.get("shiftY").toString());

                int iResetY = 0;
                if(hmapComponent.containsKey("resetY"))
                    iResetY = Integer.parseInt(hmapComponent.get("resetY").toString());


                // parentlevel 2 ignores resetY, matching drawSubParent, which draws those parents
                // without centring.
                if(hmapComponent.containsKey("parentlevel")&&hmapComponent.get("parentlevel").toString().equalsIgnoreCase("2"))
                    iResetY = 0;


                // shiftX moves the hit boxes sideways with the drawn column; the stage marker
                // square tested next uses borderX/borderY, which already include the shift.
                int iShiftXOrgnl = 0;
                if(hmapComponent.containsKey("shiftX"))
                    iShiftXOrgnl = Integer.parseInt(hmapComponent.get("shiftX").toString());
                
                //check whather mose is over the border of the object
                if(hmapComponent.containsKey("borderX") && hmapComponent.containsKey("borderY"))
                { 
                    //check whather mouse is over the border or not
                    if(Integer.parseInt(hmapComponent.get("borderX").toString()) <= e.getX() && e.getX() <= Integer.parseInt(hmapComponent.get("borderX").toString()) + 8 &&
                          Integer.parseInt(hmapComponent.get("borderY").toString()) <= e.getY() && e.getY() <= Integer.parseInt(hmapComponent.get("borderY").toString()) + 8 &&
                           ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch") &&           
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).containsKey("stage"))
                    {

                        //stage change
                        if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 2)
                        {
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(3));
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","true");
                        }
                        else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 3)
                        {
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(1));
                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","false");
                        }
                    }
                }

                //check existance of attributes
                if(hmapComponent.containsKey("stringX")&&hmapComponent.containsKey("locY")&&hmapComponent.containsKey("stringWidth")&&hmapComponent.containsKey("icon")&&hmapComponent.containsKey("stringY"))
                {
                    
                    // Same label hit box as mousePressed.
                    if((Integer.parseInt(hmapComponent.get("stringX").toString()) + iShiftXOrgnl <= e.getX() && e.getX() <= Integer.parseInt(hmapComponent.get("stringX").toString())+iShiftXOrgnl + Integer.parseInt(hmapComponent.get("stringWidth").toString())) &&
                       (Integer.parseInt(hmapComponent.get("locY").toString()) + iShiftYOrgnl + iResetY <= e.getY() && e.getY()  <= new ImageIcon(hmapComponent.get("icon").toString()).getIconHeight() + Integer.parseInt(hmapComponent.get("stringY").toString()) + m_iIconLabelGap + iShiftYOrgnl + iResetY ))

                    {
                         //checked iswhere structure info key is available in HashMap or not at all
                        if(!m_hmapStructureInfo.containsKey(hmapComponent.get("id").toString()))
                        {
                           
                            // A leaf is selectable only when every ancestor is expanded, so hidden
                            // components cannot be clicked. Selecting records its treeid, making
                            // m_isValid true, and its popup id, falling back to the default popup.
                            m_arrlistSelParents = new ArrayList();
                            //recursive call to checck wheather all parents are expanded or not and add to list
                            parentTree(hmapComponent.get("id").toString());

                            //call method
                            boolean isAllExpanded = isAllParentsExpanded();

                            if(isAllExpanded)
                            {
                                m_strSelComponent = hmapComponent.get("id").toString();

                                //check wheather treeID Key is there or not
                                if(hmapComponent.containsKey("treeid"))
                                {
                                    m_isValid = true;
                                    m_strNodeID = hmapComponent.get("treeid").toString();
                                }
                                else
                                    m_strNodeID = null;

                                if(hmapComponent.containsKey("popup"))
                                    m_strPopupID = hmapComponent.get("popup").toString();
                                else
                                {
                                    if(m_strDefaultpopupID == null)
                                        m_strPopupID = null;
                                    else 
                                        m_strPopupID = m_strDefaultpopupID;
                                        
                                }
                            
                            }
                        }
                        else
                        {
                            //check whaether object is expandable or not
                            if(hmapComponent.containsKey("expandMinX") && hmapComponent.containsKey("expandMaxX") && hmapComponent.containsKey("expandMinY") && hmapComponent.containsKey("expandMaxY"))
                            {
                                //check whether mouse is on expand icon
                                if((Integer.parseInt(hmapComponent.get("expandMinX").toString()) + iShiftXOrgnl < e.getX() && e.getX() < Integer.parseInt(hmapComponent.get("expandMaxX").toString()) + iShiftXOrgnl) &&
                                    (Integer.parseInt(hmapComponent.get("expandMinY").toString()) + iShiftYOrgnl + iResetY < e.getY() && e.getY() < Integer.parseInt(hmapComponent.get("expandMaxY").toString()) + iShiftYOrgnl + iResetY))
                                {
                                    //check wheather clicked object is Switch
                                    if(((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("orgnltype").toString().equalsIgnoreCase("switch") &&!((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).containsKey("movedfrom"))
                                    {
                                        // The expand icon of a switch that was never moved cycles
                                        // stage 1 to 2 to 3 to 1 with expand false, false, true;
                                        // stage 2 also sets showFeature. Other parents, and moved
                                        // switches, just toggle expand.
                                        if(((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).containsKey("stage"))
                                        {
                                            //get stage of obect whether 1,2,3
                                            if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 1)
                                            {
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(2));
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","false");
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("showFeature","true");
                                            }
                                            else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 2)
                                            {
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(3));
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","true");
                                            }
                                            else if(((Integer)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("stage")).intValue() == 3) 
                                            {
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("stage",new Integer(1));
                                                ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","false");
                                            }   
                                        }
                                    }
                                    else
                                    {
                                        //checkk wheather key is expanded or collapsed flag.
                                        if(((String)((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).get("expand")).equalsIgnoreCase("true"))
                                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","false");
                                        else
                                            ((HashMap)m_hmapCompnentData.get(hmapComponent.get("id").toString())).put("expand","true");
                                    }

                                }
                                else //when object selection is done at node(not at the expand icon) 
                                {
                                    // A parent hit outside its expand icon is selected like a
                                    // leaf. A parent lacking any of the four expand bounds ignores
                                    // the click.
                                    m_arrlistSelParents = new ArrayList();
                                    //recursive call to checck wheather all parents are expanded or not and add to list
                                    parentTree(hmapComponent.get("id").toString());

                                    //call method
                                    boolean isAllExpanded = isAllParentsExpanded();

                                    if(isAllExpanded)
                                    {
                                        m_strSelComponent = hmapComponent.get("id").toString();

                                        //check wheather treeID Key is there or not
                                        if(hmapComponent.containsKey("treeid"))
                                        {
                                            m_isValid = true;
                                            m_strNodeID = hmapComponent.get("treeid").toString();
                                        }
                                        else
                                            m_strNodeID = null;

                                        if(hmapComponent.containsKey("popup"))
                                            m_strPopupID = hmapComponent.get("popup").toString();
                                        else
                                        {
                                            if(m_strDefaultpopupID == null)
                                                m_strPopupID = null;
                                            else
                                                m_strPopupID = m_strDefaultpopupID;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            // The equality means no other modifier is down. When
            // the click hit nothing, m_strPopupID still holds the default reset below, so a
            // right-click on empty space shows the default popup.
            if(e.getModifiers() == InputEvent.BUTTON3_MASK && m_strPopupID != null)
            {
                // The popup is built from the current popup id.
                JPopupMenu popup = new ActionButtonPopupActionListener(m_strPopupID).createPopUp(m_strPopupID);

                // Without a treeid the popup gets treeid "genSelected"; with one, the treeid also
                // goes on the main frame's right pane for use elsewhere and is then cleared.
                if(m_strNodeID == null)
                {
                    popup.putClientProperty("treeid","genSelected");
                    popup.putClientProperty("Module","Topology");
                }
                else
                {
                    popup.putClientProperty("treeid",m_strNodeID);
                    popup.putClientProperty("Module","Topology");
                    //Setting treeID in mainFrame to refer in other places
                    EcsMainFrame.getMainFrame().rightPane.putClientProperty("treeid",m_strNodeID);
                    EcsMainFrame.getMainFrame().rightPane.putClientProperty("Module","Topology");
                    m_strNodeID = null;
                }

                popup.show(e.getComponent(),e.getX(),e.getY());

                // Back to the default popup so the next click starts from it.
                if(m_strDefaultpopupID == null)
                    m_strPopupID = null;
                else
                    m_strPopupID = m_strDefaultpopupID;

            }
            // Repaints so selection, expansion and stage changes show.
            repaint();
        
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        
    }

    public void mouseExited(MouseEvent e)
    {

    }

    //mouse motion listner
    public void mouseDragged(MouseEvent e)
    {
        
        m_isMouseMovedt = true;
    }

    //track the component under the mouse
    public void mouseMoved(MouseEvent e)
    {
        // Hover tracking is off in move mode.
        if(!m_isMoveEnabled)
        {
            // Cleared on each move and set again only if a visible component is under the pointer.
            m_strMouserOverComponent = "";

            Iterator iterator = m_hmapCompnentData.keySet().iterator();
            while (iterator.hasNext())
            {
                 HashMap hmapComponent = (HashMap)m_hmapCompnentData.get(iterator.next().toString());
                 int iShiftYOrgnl = 0;
                 if(hmapComponent.containsKey("shiftY"))
                     iShiftYOrgnl = Integer.parseInt(hmapComponent.get("shiftY").toString());

                 int iResetY = 0;
                 if(hmapComponent.containsKey("resetY"))
                     iResetY = Integer.parseInt(hmapComponent.get("resetY").toString());

                 if(hmapComponent.containsKey("parentlevel")&&hmapComponent.get("parentlevel").toString().equalsIgnoreCase("2"))
                     iResetY = 0;

                 int iShiftXOrgnl = 0;
                 if(hmapComponent.containsKey("shiftX"))
                     iShiftXOrgnl = Integer.parseInt(hmapComponent.get("shiftX").toString());
                 
                 // Every showFeature flag is cleared first, so only the box under the pointer can
                 // keep it.
                 if(hmapComponent.containsKey("showFeature"))
                    hmapComponent.put("showFeature","false");
                  
                 // Same label hit box as mouseClicked.
                 if(hmapComponent.containsKey("stringX")&&hmapComponent.containsKey("locY")&&hmapComponent.containsKey("stringWidth")&&hmapComponent.containsKey("icon")&&hmapComponent.containsKey("stringY"))
                 {
                     if((Integer.parseInt(hmapComponent.get("stringX").toString()) + iShiftXOrgnl <= e.getX() && e.getX() <= Integer.parseInt(hmapComponent.get("stringX").toString()) + Integer.parseInt(hmapComponent.get("stringWidth").toString()) + iShiftXOrgnl) &&
                       (Integer.parseInt(hmapComponent.get("locY").toString()) +iShiftYOrgnl + iResetY <= e.getY() && e.getY()  <= new ImageIcon(hmapComponent.get("icon").toString()).getIconHeight() + Integer.parseInt(hmapComponent.get("stringY").toString()) + m_iIconLabelGap + iShiftYOrgnl + iResetY))

                    {
                        m_arrlistSelParents = new ArrayList();
                        //recursive call to checck wheather all parents are expanded or not and add to list
                        parentTree(hmapComponent.get("id").toString());

                        //call method
                        boolean isAllExpanded = isAllParentsExpanded();

                        // Components with a collapsed ancestor never become hover targets.
                        if(isAllExpanded)
                            m_strMouserOverComponent = hmapComponent.get("id").toString();
                    }
                 } 

                 //check whether mouse is over the bordered area of the component and set its showFeature flag accordingly
                if(hmapComponent.containsKey("borderX") && hmapComponent.containsKey("borderY"))
                { 
                    // This class writes borderX/borderY only for switches, together with stage.
                    // The hover box is the bgrect size in stage 2 and the rect size in stage 3; in
                    // stage 1 it is the single corner pixel.
                    int iGlobalDX = 0;
                    int iGlobalDY = 0;
                    
                    if(((Integer)hmapComponent.get("stage")).intValue() == 2)
                    {
                        iGlobalDX = Integer.parseInt(hmapComponent.get("bgrectWidth").toString());
                        iGlobalDY = Integer.parseInt(hmapComponent.get("bgrectHeight").toString());
                    }    
                    else if(((Integer)hmapComponent.get("stage")).intValue() == 3)
                    {
                        iGlobalDX = Integer.parseInt(hmapComponent.get("rectWidth").toString());
                        iGlobalDY = Integer.parseInt(hmapComponent.get("rectHeight").toString());
                    }
                    
                    if(Integer.parseInt(hmapComponent.get("borderX").toString()) <= e.getX() && e.getX() <= Integer.parseInt(hmapComponent.get("borderX").toString()) + iGlobalDX &&
                           Integer.parseInt(hmapComponent.get("borderY").toString()) <= e.getY() && e.getY() <= Integer.parseInt(hmapComponent.get("borderY").toString()) + iGlobalDY)
                    {
                        m_arrlistSelParents = new ArrayList();
                        //recursive call to checck wheather all parents are expanded or not and add to list
                        parentTree(hmapComponent.get("id").toString());
                        
                       //show features only in stage 3
                        if(((Integer)hmapComponent.get("stage")).intValue() == 3)
                        {
                            // The feature box appears only in stage 3.
                            hmapComponent.put("showFeature","true");
                           
                        }
                       else
                            hmapComponent.put("showFeature","false");
                      
                    }
                }
               
                // Called once per component; Swing merges pending repaint requests.
                repaint();
           }
           
        }
    }

    //listener for dragsource which I don't used currently
     public void dragEnter(DragSourceDragEvent e)
     {

    }

    public void dragExit(DragSourceEvent e)
    {

    }

    public void dragOver(DragSourceDragEvent e)
    {

    }

    public void dropActionChanged(DragSourceDragEvent e)
    {

    }

    public void dragDropEnd(DragSourceDropEvent e)
    {

    }

    /**
     * Starts a copy drag carrying "Topology:Drag:" followed by the selected treeid. m_isValid is
     * true only when the component chosen on the last click has a treeid, so the lookup finds one.
     * In move mode a drag moves the component instead (mouseReleased).
     */
    public void dragGestureRecognized(DragGestureEvent event)
    {
        
        if(!m_isMoveEnabled && m_isObjectSelected && m_isValid)
        {
            try
            {
                // The drag carries plain text; the selected component must still carry a treeid,
                // and any failure is printed.
                String dragString="Topology:Drag:" + ((HashMap)m_hmapCompnentData.get(m_strSelComponent)).get("treeid").toString();
                StringSelection text = new StringSelection(dragString);
                event.startDrag(DragSource.DefaultCopyDrop,text, this);
            }
            catch(Exception e) 
            {
                e.printStackTrace();
            }
        }
    }

     //listener for drop target
     public void dragEnter(DropTargetDragEvent e) {

    }

    public void dragExit(DropTargetEvent e) {

    }

    public void dragOver(DropTargetDragEvent e) {

    }

    public void dropActionChanged(DropTargetDragEvent e) {

    }

    public void dragDropEnd(DropTargetDragEvent e) {

    }

    //onDrop event.this method is responsible for drop the component on topology panel from tree
    public void drop(DropTargetDropEvent event)
    {
        // Drops are ignored in move mode.
        if(!m_isMoveEnabled)
        {
        
            try
            {
                DataFlavor stringFlavor = DataFlavor.stringFlavor;
                Transferable tr = event.getTransferable();
                //Receive mainFrame into EcsMainFrame class
                EcsMainFrame frame = (EcsMainFrame)this.getTopLevelAncestor();

                if (event.isDataFlavorSupported(stringFlavor) )
                {
                    //Get the dragged data
                    String str = (String)tr.getTransferData(stringFlavor);
                        
                    // The drop is accepted before its content is checked.
                    event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

                    Vector type = PopulateTargetComponents.parseDragString(str);
                    String outerType = (String)type.elementAt(0);

                    // A null or "@@@" type, or one containing this panel's own "Topology:Drag:"
                    // prefix, is rejected and the right pane's border restored.
                    if(outerType == null || (outerType.equalsIgnoreCase("@@@") || outerType.indexOf("Topology:Drag:") >= 0))
                    {
                        event.rejectDrop();
                        //Reinstate rightPane to its previous representation
                        frame.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                    }
                    else
                    {
                        // The drag source tree's row gets the tick icon, matching nodes are
                        // selected and the dropped components are populated into the frame. The
                        // panel's top-level ancestor must be the main frame class, since it is
                        // cast to it.
                        LorririaTree vtree =  EcsMainFrame.drag_source;
                        LorririaTreeModel treeModel = (LorririaTreeModel)frame.rightPane.getCurrentTreeTableModel();
                        int row = vtree.sSelectedRow;
                        String colID = vtree.sObjectID;
                        boolean is_Selected_Row_leftIcon = vtree.isLeftIconSelect;
                        vtree.setValueAt(new ImageIcon("images/tickSelect.gif"), row, 0);
                        //update eraser images of all left panel components
                        LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,true);
                        //select the current treeTableRow
                        vtree.selectAllSameNodes((DefaultMutableTreeNode)treeModel.getRoot(), colID, is_Selected_Row_leftIcon);
                        //Populate All the components which are selected
                        new PopulateTargetComponents().populateAllComponents(frame, str);

                        event.dropComplete(true);
                        
                        vtree.repaint(vtree.getCellRect(row, 0, false));
                        //Reinstate rightPane to its previous representation	
                        frame.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                               
                    }
                }

            }
            catch (Exception e)
            {
                // On failure the border is restored and the drop reported as not completed.
                e.printStackTrace();
                //Reinstate rightPane to its previous representation
                EcsMainFrame.getMainFrame().rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                event.dropComplete(false);

            }
        }
            
        
    }
	
	public void activateMoveFunction(boolean isActivate)
	{
		// Switches the mouse handlers between selection and move behaviour and forgets any pending
		// move target.
		m_isMoveEnabled = isActivate;
		m_strMoveComponent="";
		
		// Prints the new mode.
		System.out.println("move "+isActivate);
	}
			
				
	/**
	 * Assigns the moved component to the group it was dropped on (or detaches it)
	 * and re-lays out parents and children.
	 */
	public void updateHost(MouseEvent e)
	{				
		
		
		// The moved component is matched to groups by substring of its id: an id containing NAS,
		// HOST, UIP or STORAGE is tested against that group's drop area. The four tests are
		// independent, so an id containing two of these names is tested against both.
		HashMap hmapMoveCompData = (HashMap)m_hmapCompnentData.get(m_strMoveComponent);			
		
		
		/**
		 * NAS
		 */
		if( hmapMoveCompData.get("id").toString().indexOf("NAS")>=0 )
		{
			int iBgRectX=0, iBgRectY=0, iBgHeight=0, iBgWidth=0, iCompHeight=0;				
			// Fills m_iMaxRectHeight for the fallback height below when NAS has no rectHeight.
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
				// Fallback height: from NAS's shifted locY down to the lowest child.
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
				// Drop area: x strictly inside bgrectX + shiftX across bgrectWidth, y strictly
				// inside bgrectY + resetY + shiftY across bgrect height plus rectangle height.
				// bgrectX 10, width 200, bgrectY 40, bgrect height 30, rectangle height 175 and no
				// shifts accept x 11..209 and y 41..244. Inside, the component leaves its column
				// list.
				m_arrlistHost.remove(hmapMoveCompData.get("id").toString());					
				// The moved id must be a structure key here; it becomes a NAS child and is marked
				// inparents.
				this.establishParentRelation("NAS", this.m_strMoveComponent);
				hmapMoveCompData.put("inparents", "true");
			}
			else
			{
				// Outside, the component is detached from every parent and made top-level; a host
				// also loses inparents.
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
			// Fills m_iMaxRectHeight for the HOST fallback height.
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
				// Fallback height: from HOST's shifted locY down to the lowest child.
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
				// Inside the HOST area: out of the host column and into the HOST group.
				m_arrlistHost.remove(hmapMoveCompData.get("id").toString());					
				this.establishParentRelation("HOST", this.m_strMoveComponent);
				hmapMoveCompData.put("inparents", "true");
			}
			else
			{
				// Outside: detached and made top-level; a host loses inparents.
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
			// Fills m_iMaxRectHeight for the UIP fallback height.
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
				// Inside the UIP area: out of the host column and into the UIP group.
				m_arrlistHost.remove(hmapMoveCompData.get("id").toString());					
				this.establishParentRelation("UIP", this.m_strMoveComponent);
				hmapMoveCompData.put("inparents", "true");
			}
			else
			{
				// Outside: detached and made top-level; a host loses inparents.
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
			// Fills m_iMaxRectHeight for the STORAGE fallback height.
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
				// Inside the STORAGE area: out of the storage column list and into the STORAGE
				// group.
				m_arrlistStorage.remove(hmapMoveCompData.get("id").toString());					
				this.establishParentRelation("STORAGE", this.m_strMoveComponent);
				hmapMoveCompData.put("inparents", "true");
			}
			else
			{
				// Outside: detached and made top-level; here a storage component is the one that
				// loses inparents.
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("switch"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);
				}
				if( hmapMoveCompData.get("type").toString().equalsIgnoreCase("host"))
				{
					updateStructureInfo(this.m_hmapStructureInfo, this.m_strMoveComponent);					
				}	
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
		
		
		
		
		// Re-stacks the three columns, then the group children, then repaints.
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
		// Afterwards the component is listed under no parent and is a key itself, so the next
		// top-level computation treats it as top-level.
		Iterator itrKey = setKey.iterator();
		while( itrKey.hasNext() )
		{
			String strParent = itrKey.next().toString();
			ArrayList arrlistChild = (ArrayList)hmapInfo.get(strParent);
			
			// remove component from list
			if( arrlistChild.contains(strComp) )
			{
				arrlistChild.remove(strComp);
			}
		}
		
		// add drop component as parent
		if( !hmapInfo.containsKey(strComp) )
		{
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
			// The child stays in any other parent's list it was already in.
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

		// Only the NAS, HOST, UIP and STORAGE groups are re-stacked; children of other parents
		// keep their positions.
		if( !m_hmapStructureInfo.keySet().isEmpty() )
		{
			int iGap=5,iNextY=0,iDepFlag=0;
			int iSwitchRectHeight = 35;
			
			// ----------------
			// NAS
			// ---------------
			if( m_hmapStructureInfo.containsKey("NAS") )
			{
				ArrayList arrlistNAS = (ArrayList)m_hmapStructureInfo.get("NAS");
				// NAS child i moves to NAS locY + (i+1)*35 + 5, so three children sit 40, 75 and
				// 110 below NAS; the delta passed is target minus current, so repeated calls
				// change nothing once settled.
				int iLocY = Integer.parseInt(((HashMap)m_hmapCompnentData.get("NAS")).get("locY").toString());
				 
		        for(int i=0; i<arrlistNAS.size(); i++ )
		        {		
		    		// dependentY chain: seeded with NAS's own dependentY at the first child that
		    		// is itself a parent, then each child lists those before it, so an expanded
		    		// earlier sibling pushes later ones down through dependOnParentY. Children A,
		    		// B, C with no seed give A none, B "A", C "A|B".
		    		if( m_hmapStructureInfo.containsKey(arrlistNAS.get(i)) && iDepFlag==0 )
		    		{		    			
		    			if( ((HashMap)m_hmapCompnentData.get("NAS")).containsKey("dependentY") )
		    			{
		    				dependentY = ((HashMap)m_hmapCompnentData.get("NAS")).get("dependentY").toString();
		    				
		    			}		    			
		    			iDepFlag++;
		    		}
		    		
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
		    		upadteYData(arrlistNAS.get(i).toString(),new Integer(iNextY));
		    		
		    		
		        }
		    }
	        
			
			// ----------------
			// HOST
			// ---------------
			if( m_hmapStructureInfo.containsKey("HOST") )
			{
				ArrayList arrlistHost = (ArrayList)m_hmapStructureInfo.get("HOST");
				// HOST child i lands at HOST locY + 40 + i*35 (see getYChildPosition), and HOST's
				// own dependentY always seeds the chain.
				int iChildY = getYChildPosition("HOST");
				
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
				// UIP children are placed like HOST's, but the chain is seeded like NAS's.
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
				// STORAGE uses rows of 45: child i lands at STORAGE locY + (i+1)*45 + 5.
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
        // Stacks column ids in list order at 55 * (i+1): three ids land at 55, 110 and 165, the
        // first branch giving the same 55. Each id's dependentY then lists every id above it in
        // the column, so an expanded one pushes the rest down.
        int iSwitchRectHeight = 55;
		String dependentY = "";

		// Prints the column and its ids.
		System.out.println(strType+" - "+arrListUpdate);
		
        if( arrListUpdate.size()>0 )
        {	  		        	
        	
        	for(int i=0; i<arrListUpdate.size(); i++ )
       	    {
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
		// "UIP" tokens are dropped case-insensitively and the rest rejoined with "|", so the
		// example input gives "switch1|NAS|storage1|storage2". StringTokenizer skips empty tokens,
		// so "A||UIP|B" gives "A|B", and a string of only UIP tokens gives "".
		StringTokenizer strToken = new StringTokenizer(strData,"|");
			
		String strNewData = "";
		int iTokenCount = 0;
		
		while( strToken.hasMoreTokens() )
		{
			String strTemp = strToken.nextToken();
			
			if( strTemp.equalsIgnoreCase("UIP") )
			{
				continue;
			}
			else if( iTokenCount==0 )
			{
				strNewData = strTemp;
				iTokenCount++;
			}
			else
			{
				strNewData =strNewData+"|"+strTemp;
				iTokenCount++;
			}
		}
		
		return strNewData;
	}
}

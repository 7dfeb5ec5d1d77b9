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
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Topology panel. m_hmapCompnentData maps a node id to its attribute map. m_hmapStructureInfo maps
 * a parent id to an ArrayList of child ids. Attributes are read through toString, so numbers may
 * be stored as strings or Integers.
 */
public class EccTopologyDrawGraphic extends JPanel implements MouseListener,
		MouseMotionListener, DragSourceListener, DragGestureListener,
		DropTargetListener {

	HashMap m_hmapCompnentData = new HashMap();
	HashMap m_hmapStructureInfo = new HashMap();
	String m_strSelComponent = "";

	ArrayList m_arrlistTopLevelParents, m_arrlistSelParents;
	int m_iIconLabelGap = 15, m_iMaxRectHeight = 0, m_iTempReset = 0;
	/**
	 * Stage widths used as x offsets when a node is drawn on a stage other than its original one.
	 */
	int m_iHostSwitchXdivider = 225, m_iSwitchStorageXdivider = 480;
	boolean m_isHostEffect = false, m_isSwitchEffect = false;
	boolean m_isShowLinks = false;
	boolean m_isObjectSelected = false;
	boolean m_isMoveEnabled = false;
	String m_strMoveComponent = "";

	boolean m_isMouseMovedt = false;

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
				// Parsing assumes every top-level parent has numeric locY text.
				if (Integer.parseInt(hmapCompnent.get("locY").toString()) > iMaxYLoc)
					iMaxYLoc = Integer.parseInt(hmapCompnent.get("locY")
							.toString());
			}
		}

		// Only the count of matching parents sets the result: none gives 10, and two gives 35 * 2
		// + 35 = 105.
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

		Iterator iterKeys = m_hmapStructureInfo.keySet().iterator();
		while (iterKeys.hasNext()) {
			strNodeId = iterKeys.next().toString();
			// Only nodes that have children are candidates, and the node being moved is excluded.
			if (((HashMap) m_hmapCompnentData.get(strNodeId)).get("type")
					.toString().equalsIgnoreCase(componentType)
					&& !strNodeId.equalsIgnoreCase(m_strMoveComponent)) {

				if (iParentCount == 0)
					strParents = strNodeId;
				else {
					// The first matching node is always taken. Later ones are kept only if they
					// sit above the moved node. HashMap key order decides which node counts as
					// first.
					if (Integer.parseInt(hmapData.get("locY").toString()) > Integer
							.parseInt(((HashMap) m_hmapCompnentData
									.get(strNodeId)).get("locY").toString()))
						strParents = strParents + "|" + strNodeId;
				}
				iParentCount++;
			}
		}

		// With no candidate, dependentY stays absent; callers remove the old value first.
		if (strParents.length() > 0)
			hmapData.put("dependentY", strParents);
	}

	/**
	 * Method to calculate the shift X for a combonent after moving from one
	 * stage to other
	 */
	public void effectXValue(String compnentId, Integer miWidth) {
		HashMap hmapCompnent = (HashMap) m_hmapCompnentData.get(compnentId);
		int iXvalue = miWidth.intValue();
		String compoenntType = hmapCompnent.get("type").toString();
		String orgCompoenntType = hmapCompnent.get("orgnltype").toString();

		boolean isMoved = false;
		String strMoveFrom = "";

		if (hmapCompnent.containsKey("movedfrom")) {
			strMoveFrom = hmapCompnent.get("movedfrom").toString();
			isMoved = true;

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
				// Recomputed each time because the moved node's locY decides which switches lie
				// above it.
				newDependencies("switch", hmapCompnent);
			}

			if (compoenntType.equalsIgnoreCase("host")) {
				if (orgCompoenntType.equalsIgnoreCase("switch"))
					iXvalue = new Integer(iXvalue - m_iHostSwitchXdivider)
							.intValue();
				if (orgCompoenntType.equalsIgnoreCase("storage"))
					iXvalue = new Integer(iXvalue - m_iSwitchStorageXdivider)
							.intValue();

				// A host that was always a host and is already among the parents keeps its
				// existing dependencies.
				if (!(orgCompoenntType.equalsIgnoreCase("host") && hmapCompnent
						.containsKey("inparents"))) {
					// Calculating the dependent Y value of any new node coming
					// on the host nodes
					hmapCompnent.remove("dependentY");
					newDependencies("host", hmapCompnent);
				}
			}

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
		
		if (m_hmapStructureInfo.containsKey(compnentId)) {
			ArrayList arlistChildNodes = (ArrayList) m_hmapStructureInfo
					.get(compnentId);
			for (int cNo = 0; cNo < arlistChildNodes.size(); cNo++) {
				// The child's own recursive pass runs before the parent overwrites its shiftX,
				// type and movedfrom below. So the parent's iXvalue wins, and the recursion still
				// sees the child's previous type.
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

		Iterator iterKeys = m_hmapStructureInfo.keySet().iterator();
		while (iterKeys.hasNext()) {
			strNodeId = iterKeys.next().toString();
			if (((ArrayList) m_hmapStructureInfo.get(strNodeId))
					.contains(strComponent)) {
				// Recursing before adding puts ancestors in root-first order. A node reachable
				// through several parents is added once per path, and a cycle in the structure
				// never ends.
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
		ArrayList arlistTemp = (ArrayList) m_hmapStructureInfo
				.get(strComponent);
		// Every call, including each recursive one, resets this shared maximum. After a nested
		// call the outer loop continues from whatever the inner call left.
		m_iMaxRectHeight = 0;
		int iTempHeight = 0;
		int iTemp1 = 0, iTemp2 = 0;
		int iExtraShung = 0;

		if (arlistTemp == null)
			return new Integer(iTempHeight);

		for (int i = 0; i < arlistTemp.size(); i++) {
			iTemp2 = 0;
			if (((HashMap) m_hmapCompnentData.get(arlistTemp.get(i).toString()))
					.containsKey("resetY")) {
				iTemp2 = Integer
						.parseInt(((HashMap) m_hmapCompnentData
								.get(arlistTemp.get(i).toString()))
								.get("resetY").toString());
				// Remembers resetY of the last child that had one.
				m_iTempReset = iTemp2;
			}

			int iShiftY = 0;
			if (((HashMap) m_hmapCompnentData.get(arlistTemp.get(i).toString()))
					.containsKey("shiftY"))
				iShiftY = Integer.parseInt(((HashMap) m_hmapCompnentData
						.get(arlistTemp.get(i).toString())).get("shiftY")
						.toString());

			// Any child that has children must carry an "expand" attribute, or this throws.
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

					// Extra space is the gap between the children's average locY and this node's
					// locY, times the child count. For example, children at 100 and 140 under a
					// node at 100 give (120 - 100) * 2 = 40. An empty child list throws
					// ArithmeticException here.
					iExtraShung = ((iAverage / arlistChild.size()) - Integer
							.parseInt(((HashMap) m_hmapCompnentData
									.get(arlistTemp.get(i))).get("locY")
									.toString()))
							* arlistChild.size();
					if (iExtraShung < 0)
						iExtraShung = 0;

					if (((ArrayList) m_hmapStructureInfo.get(arlistTemp.get(i)))
							.size() > 1) {
						// A child with more than one child of its own adds a 35 px row on top of
						// its subtree height.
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

					// Leaves and collapsed nodes add no height. They only raise the running
					// maximum, which includes the height accumulated by earlier siblings.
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
		boolean isAllExpanded = true;

		for (int i = 0; i < m_arrlistSelParents.size(); i++) {
			// Every collected parent must have "expand"; an empty parent list gives true.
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
		// strNodeId must have a children entry. Descendant links are added before the child's own.
		// Duplicates are kept and empty tokens dropped.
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
		Iterator iterKeys = m_hmapCompnentData.keySet().iterator();
		HashMap hmapCompnent;

		while (iterKeys.hasNext()) {
			hmapCompnent = (HashMap) this.m_hmapCompnentData.get(iterKeys.next()
					.toString());
			// Only nodes that already have an expand flag change; leaves never gain one. Flags are
			// the strings "true"/"false" because readers compare them by text.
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
		m_isShowLinks = true;
		this.repaint();
	}

	/**
	 * Method to hide all the links of the tree
	 */
	public void hideLinks() {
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
		if (arlistSelectedNodes.contains("CLRA_01_1")
				|| arlistSelectedNodes.contains("CLRA_01_1_2")
				|| arlistSelectedNodes.contains("CLRA_01_1_2_1")) {
			// A parent is expanded before its child so the whole path to a selected node becomes
			// visible.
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
		// The id must exist in the component data. Nodes without an expand flag are left
		// unchanged.
		if (((HashMap) this.m_hmapCompnentData.get(componentId))
				.containsKey("expand"))
			((HashMap) this.m_hmapCompnentData.get(componentId)).put("expand",
					strFlag);
	}

	/**
	 * Method to handle a press on a node: toggles the stage marker of switch
	 * nodes and notes the node to move or the selected node hit
	 */
	public void mousePressed(MouseEvent e) {
		// Reset per press so a press that hits nothing leaves no stale move target.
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

			// Nodes at parent level 2 ignore resetY when hit-testing.
			if (hmapData.containsKey("parentlevel")
					&& hmapData.get("parentlevel").toString()
							.equalsIgnoreCase("2"))
				iResetIt = 0;

			if (hmapData.containsKey("shiftX"))
				iShiftItX = Integer.parseInt(hmapData.get("shiftX").toString());

			if (hmapData.containsKey("borderX")
					&& hmapData.containsKey("borderY")) {
				// The stage marker is an inclusive 8x8 box at borderX/borderY. Unlike the label
				// box it is not moved by shiftX or shiftY.
				if ((Integer.parseInt(hmapData.get("borderX").toString()) <= e
						.getX() && e.getX() <= Integer.parseInt(hmapData.get(
						"borderX").toString())
						+ 8)
						&& (Integer.parseInt(hmapData.get("borderY").toString()) <= (e
								.getY()) && e.getY() <= Integer.parseInt(hmapData
								.get("borderY").toString())
								+ 8)
						&& ((HashMap) m_hmapCompnentData.get(hmapData.get("id")
								.toString())).get("orgnltype").toString()
								.equalsIgnoreCase("switch")
						&& ((HashMap) m_hmapCompnentData.get(hmapData.get("id")
								.toString())).containsKey("stage")) {
					// Collapse to Expand
					if (((Integer) ((HashMap) m_hmapCompnentData.get(hmapData
							.get("id").toString())).get("stage")).intValue() == 2) {
						((HashMap) m_hmapCompnentData.get(hmapData.get("id")
								.toString()))
								.put("stage", new Integer(3));
						((HashMap) m_hmapCompnentData.get(hmapData.get("id")
								.toString())).put("expand", "true");
					}
					// Expand to Collapse
					else if (((Integer) ((HashMap) m_hmapCompnentData
							.get(hmapData.get("id").toString())).get("stage"))
							.intValue() == 3) {
						((HashMap) m_hmapCompnentData.get(hmapData.get("id")
								.toString()))
								.put("stage", new Integer(1));
						((HashMap) m_hmapCompnentData.get(hmapData.get("id")
								.toString())).put("expand", "false");
					}
				}
			}

			if (hmapData.containsKey("stringX")
					&& hmapData.containsKey("locY")
					&& hmapData.containsKey("stringWidth")
					&& hmapData.containsKey("icon")
					&& hmapData.containsKey("stringY")) {
				// Label hit box: x spans stringX + shiftX plus the string width. y runs from locY
				// to stringY plus icon height and label gap, both shifted by shiftY and resetY.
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
					// No break on a hit: when labels overlap, the last one iterated becomes the
					// move component.
					if (m_isMoveEnabled && hmapData.containsKey("move"))
						m_strMoveComponent = hmapData.get("id").toString();

					// Selection is noted only when the hit node is the one already selected.
					if (m_strSelComponent.equalsIgnoreCase(hmapData.get("id")
							.toString())) {
						m_isObjectSelected = true;
					}
				}
			}
		}

	}

}

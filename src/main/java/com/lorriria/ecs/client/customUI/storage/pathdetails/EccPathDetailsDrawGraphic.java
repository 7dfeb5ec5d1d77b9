/*
 * Builds and draws a path map from component data keyed by component id. The constructor either
 * takes saved structure and component maps as given ("SAVE") or parses the XML and filters both
 * maps by the "|" separated display list. The dynamic data gets the full structure, the filtered
 * one and the eliminated keys. getUpdatedGraphicPanel then picks the path keys from a table row,
 * and paintComponent reads the shared component map and path list to draw boxes, links, icons and
 * labels.
 */
package com.lorriria.ecs.client.customUI.storage.pathdetails;

import com.lorriria.ecs.client.customUI.relationship.EccRelationInfoParser;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Draws the path map of the Path Details view: the objects of the path details object XML (hosts,
 * NAS, storages and their children) that the selected nodes display, with their links. The
 * objects named in the selected row of the "By HBA For Symmetrix" table are highlighted with the
 * links between them.
 */
public class EccPathDetailsDrawGraphic extends JPanel {

	/**
	 * Component key to a HashMap of drawing attributes (locX, locY, stringX, stringY, name, icon,
	 * linkto, rect fields); paintComponent reads only this map.
	 */
	HashMap m_hmapCompnentData = new HashMap();
	/**
	 * Parent key to an ArrayList of child keys; after filtering it holds only shown parents and
	 * their shown children.
	 */
	HashMap m_hmapStructureInfo = new HashMap();
	ArrayList m_arrlistSelObjects = new ArrayList();
	/**
	 * Keys of the highlighted components, rebuilt for each selected row.
	 */
	ArrayList m_arrlistPath = new ArrayList();
	EccRelationInfoParser m_eccRelationInfoParser = new EccRelationInfoParser();
	EccPathDetailsDynamicData m_eccPathDetailsDynamicData = new EccPathDetailsDynamicData();
	Color m_clrSelected = Color.blue;
	Color m_clrNonselected = Color.gray;
	Color m_clrSelBGText = new Color(8, 36, 107);

	public EccPathDetailsDrawGraphic(String p_strXML, ArrayList p_arrlistObjects, String p_strToDisplay, HashMap p_hmapSaveStructureInfo, HashMap p_hmapSaveComponentInfo, String p_strCallingFrom) {
		setBackground(Color.white);
		m_arrlistSelObjects = p_arrlistObjects;
		try {
			if (p_strCallingFrom.equalsIgnoreCase("SAVE")) {
				m_hmapStructureInfo = p_hmapSaveStructureInfo;
				m_hmapCompnentData = p_hmapSaveComponentInfo;
			} else {
				m_eccRelationInfoParser.parse(p_strXML);
				m_hmapCompnentData = m_eccRelationInfoParser.getDisplayData();
				m_hmapStructureInfo = m_eccRelationInfoParser.getStructureData();
				// A parent is shown when the display components name it; its children not named
				// there are eliminated with the parents that are not shown.
				HashMap hmapCurrentDisplay = new HashMap();
				ArrayList arrlistEliminated = new ArrayList();
				// Example: display "H1|A", structure H1→[A,B] and S2→[C] give current display
				// {H1:[A]} and eliminated [B,C,S2]. A child eliminated under any parent is removed
				// from the component data even if another parent keeps it.
				for (Iterator ki = m_hmapStructureInfo.keySet().iterator(); ki.hasNext();) {
					String strKey = ki.next().toString();
					ArrayList arrlistdata = (ArrayList) m_hmapStructureInfo.get(strKey);
					boolean isShown = isDisplayed(p_strToDisplay, strKey);
					ArrayList arrCompData = new ArrayList();
					for (int i = 0; i < arrlistdata.size(); i++) {
						String strChild = arrlistdata.get(i).toString();
						if (isShown && isDisplayed(p_strToDisplay, strChild))
							arrCompData.add(strChild);
						else if (!arrlistEliminated.contains(strChild))
							arrlistEliminated.add(strChild);
					}
					if (isShown)
						hmapCurrentDisplay.put(strKey, arrCompData);
					else if (!arrlistEliminated.contains(strKey))
						arrlistEliminated.add(strKey);
				}
				m_eccPathDetailsDynamicData.setAllDisplayData(m_hmapStructureInfo);
				m_eccPathDetailsDynamicData.setCurrentDisplayData(hmapCurrentDisplay);
				m_eccPathDetailsDynamicData.setEliminateList(arrlistEliminated);
				// Runs before the eliminated entries are removed below, so it still sees them in
				// the component map.
				m_eccPathDetailsDynamicData.resettDisplayParameters(m_hmapCompnentData);
				for (int i = 0; i < arrlistEliminated.size(); i++)
					m_hmapCompnentData.remove(arrlistEliminated.get(i).toString());
				// From here the structure map holds only the shown parents.
				m_hmapStructureInfo = hmapCurrentDisplay;
			}
		} catch (Exception e) {
			// A failure is only printed; the maps keep whatever was assigned before it and the
			// panel is still built.
			System.out.println("failed in parsing xml file : EccPathDetailsDrawGraphic : constructor() " + e);
		}
		// The preferred size is set only when both panel keys exist; a non-numeric value throws
		// NumberFormatException.
		HashMap hmapPanel = m_eccRelationInfoParser.getPanelData();
		if (hmapPanel.containsKey("panelWidth") && hmapPanel.containsKey("panelHeight"))
			setPreferredSize(new Dimension(Integer.parseInt(hmapPanel.get("panelWidth").toString()), Integer.parseInt(hmapPanel.get("panelHeight").toString())));
	}

	/** A component is displayed when it is one of the "|" separated display components. */
	private boolean isDisplayed(String p_strToDisplay, String strComponent) {
		// A null display list counts as empty, so nothing is displayed; matching is exact and
		// case-sensitive.
		StringTokenizer stk = new StringTokenizer(p_strToDisplay == null ? "" : p_strToDisplay, "|");
		while (stk.hasMoreTokens())
			if (stk.nextToken().equals(strComponent))
				return true;
		return false;
	}

	/**
	 * Highlights the path of the given row of the "By HBA For Symmetrix" table: every displayed
	 * object whose name is the text of one of the row's cells.
	 */
	public JPanel getUpdatedGraphicPanel(int p_iRow, LorririaMultiSpanCellTable p_table) {
		// Cleared first so the previous row's highlight does not carry over.
		m_arrlistPath.clear();
		ArrayList arrlistCells = new ArrayList();
		for (int col = 0; col < p_table.getModel().getColumnCount(); col++) {
			Object value = p_table.getModel().getValueAt(p_iRow, col);
			// Other cells go through String.valueOf, so a null cell becomes the text "null"; only
			// a user object can yield a null string here.
			String strText = value instanceof LorririaTableUserObject ? ((LorririaTableUserObject) value).getDisplayString() : String.valueOf(value);
			if (strText != null)
				arrlistCells.add(strText.trim().toLowerCase());
		}
		// Both sides are trimmed and lower-cased, so a cell " HBA0 " matches the name "hba0".
		for (Iterator it = m_hmapCompnentData.keySet().iterator(); it.hasNext();) {
			String strKey = it.next().toString();
			Object name = ((HashMap) m_hmapCompnentData.get(strKey)).get("name");
			if (name != null && arrlistCells.contains(name.toString().trim().toLowerCase()))
				m_arrlistPath.add(strKey);
		}
		revalidate();
		repaint();
		return this;
	}

	/**
	 * A missing attribute counts as 0; a non-numeric one throws NumberFormatException.
	 */
	private int getInt(HashMap hmapData, String strKey) {
		Object value = hmapData.get(strKey);
		return value == null ? 0 : Integer.parseInt(value.toString());
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// the boxes of the parents first, then the links, then the objects over them
		for (Iterator it = m_hmapCompnentData.values().iterator(); it.hasNext();) {
			HashMap hmapData = (HashMap) it.next();
			// Only entries carrying rectY get a box drawn.
			if (hmapData.containsKey("rectY")) {
				g.setColor(m_clrNonselected);
				g.drawRect(getInt(hmapData, "rectX"), getInt(hmapData, "rectY"), getInt(hmapData, "rectWidth"), getInt(hmapData, "rectHeight"));
			}
		}
		for (Iterator it = m_hmapCompnentData.keySet().iterator(); it.hasNext();) {
			String strKey = it.next().toString();
			HashMap hmapData = (HashMap) m_hmapCompnentData.get(strKey);
			if (!hmapData.containsKey("linkto"))
				continue;
			StringTokenizer stk = new StringTokenizer(hmapData.get("linkto").toString(), "|");
			while (stk.hasMoreTokens()) {
				String strTarget = stk.nextToken();
				HashMap hmapTarget = (HashMap) m_hmapCompnentData.get(strTarget);
				// Links to keys not in the component map, such as eliminated ones, are skipped, so
				// they draw no dangling line.
				if (hmapTarget == null)
					continue;
				// A link is highlighted only when both its ends are on the path.
				boolean isPath = m_arrlistPath.contains(strKey) && m_arrlistPath.contains(strTarget);
				g.setColor(isPath ? m_clrSelected : m_clrNonselected);
				// The line starts 16 pixels right of the source's locX and ends at the target's
				// locX, both 8 pixels below their locY.
				g.drawLine(getInt(hmapData, "locX") + 16, getInt(hmapData, "locY") + 8, getInt(hmapTarget, "locX"), getInt(hmapTarget, "locY") + 8);
			}
		}
		FontMetrics fm = g.getFontMetrics();
		for (Iterator it = m_hmapCompnentData.keySet().iterator(); it.hasNext();) {
			String strKey = it.next().toString();
			HashMap hmapData = (HashMap) m_hmapCompnentData.get(strKey);
			if (hmapData.containsKey("icon"))
				g.drawImage(new ImageIcon(hmapData.get("icon").toString()).getImage(), getInt(hmapData, "locX"), getInt(hmapData, "locY"), this);
			String strName = hmapData.containsKey("name") ? hmapData.get("name").toString() : strKey;
			int x = getInt(hmapData, "stringX");
			int y = getInt(hmapData, "stringY");
			// A path label gets a dark blue box 2 pixels wider on each side, spanning ascent to
			// descent, with white text over it.
			if (m_arrlistPath.contains(strKey)) {
				g.setColor(m_clrSelBGText);
				g.fillRect(x - 2, y - fm.getAscent(), fm.stringWidth(strName) + 4, fm.getHeight());
				g.setColor(Color.white);
			} else {
				g.setColor(Color.black);
			}
			g.drawString(strName, x, y);
		}
	}
}

/*
 * Draws a fixed legend panel. The constructor parses a legend XML file into two maps.
 * paintComponent then walks the "Legend" list from the structure map, looks up each entry in the
 * display map, and paints that entry's icon, name and optional double line in its own 20-pixel
 * row.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.customUI.relationship.EccRelationInfoParser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class EccAgentsLegendDisplayPnl
	extends JPanel
{

	BorderLayout baseBorderLayout = new BorderLayout();
	EccRelationInfoParser eccRelationInfoParser = new EccRelationInfoParser();
	HashMap eccRelationInfoMap = new HashMap();
	HashMap eccLegendInfoMap  = new HashMap();
	
    public EccAgentsLegendDisplayPnl() 
    {
		try {
			
			// The legend layout is read from this relative path when the panel is built. A parse
			// failure is printed and leaves both maps empty.
			eccRelationInfoParser.parse("xmlfiles/EccAdmin/agents/EccAgentLegend.xml");
			eccRelationInfoMap = eccRelationInfoParser.getDisplayData();
			eccLegendInfoMap   = eccRelationInfoParser.getStructureData();
			
		}
		
		catch(Exception e) {
			e.printStackTrace();
		}
    }


	public void paintComponent(Graphics g) 
	{
		super.paintComponent(g);
		
		setBackground(new Color(255,255,241));
		// If there is no "Legend" list, only the background is painted.
		ArrayList al = (ArrayList)eccLegendInfoMap.get("Legend");
		if (al == null)
			return;
		// Row i starts at y = i*20, so entry i=2 draws its icon at y 40, its text baseline at 53
		// and its lines at 47 and 48.
		for (int i = 0; i < al.size(); i++) {
			HashMap hmap = (HashMap)eccRelationInfoMap.get(al.get(i).toString());
			// A missing entry is skipped but still keeps its row, leaving a gap.
			if (hmap == null)
				continue;
			if(hmap.containsKey("icon")) {
				ImageIcon img = new javax.swing.ImageIcon(hmap.get("icon").toString());
				g.drawImage(img.getImage(),10,i*20,null);
			}
			
			if(hmap.containsKey("name")) {
				String name = hmap.get("name").toString();
				g.setColor(Color.black);
				g.drawString(name,40,13+i*20);
				// The colour set after the name is drawn is the one the line below uses; other
				// names keep black.
				if(name.equalsIgnoreCase("Secondary Agent"))
					g.setColor(Color.darkGray);
				if(name.equalsIgnoreCase("SRDF Link")) 
					g.setColor(new Color(204,51,204));
				
				if(name.equalsIgnoreCase("Physical Connection"))
					g.setColor(new Color(202,104,51));
			}
			
			if(hmap.containsKey("line")) {
				g.drawLine(5,7+i*20,35,7+i*20);
				g.drawLine(5,8+i*20,35,8+i*20);
			}
		}
	}
}

/*
 * Draws JTree nodes that are DefaultMutableTreeNodes holding EccAgentsData, taking each node's
 * icon from the file name it reports and striping rows white and light grey. It does not call the
 * base class method: it sets the label's text, colours, icon, enabled state and the inherited
 * hasFocus and selected fields itself, which the base class reads when painting.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class EccAgentsTreeCellRenderer
    extends DefaultTreeCellRenderer
{
    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean sel,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean focused)
    {

    String nodeText = tree.convertValueToText(value, sel, expanded, leaf, row,
                                              focused);

    // The node is found from the row, not from value; if the row has no path, the icon block is
    // skipped and the icons set for the previously drawn node remain.
    TreePath path = tree.getPathForRow(row);
    if ( path != null )
    {
      DefaultMutableTreeNode node=(DefaultMutableTreeNode)path.getLastPathComponent();
      // Both casts assume the tree holds DefaultMutableTreeNodes with EccAgentsData user objects;
      // anything else throws ClassCastException.
      EccAgentsData data = (EccAgentsData)node.getUserObject();

      // get icon for node
      String imageFileName = data.getIcon();
      // set icon in renderer
      if ( imageFileName != null && imageFileName.length() > 0) {
        // One icon serves open, closed and leaf, so the state-based choice below shows it for
        // every node shape. A null or empty name falls back to the default icons.
        ImageIcon nodeIcon = new ImageIcon(imageFileName);
        setOpenIcon( nodeIcon );
        setClosedIcon( nodeIcon );
        setLeafIcon( nodeIcon );
      } else {
        setOpenIcon( getDefaultOpenIcon() );
        setClosedIcon( getDefaultClosedIcon() );
        setLeafIcon( getDefaultLeafIcon() );
      } /* if */
    } /* if */
    hasFocus= focused;
    setText(nodeText);
	    if (sel) {
	    
	      setForeground(Color.white);
	      setBackground(new Color(10, 36, 106));
	    }
	    else {
	      setOpaque(true);
	      // Row parity picks the stripe: row 4 is white, row 5 light grey.
	      if (row % 2 == 0) {
	        setBackground(Color.white);
	      }
	      else {
	        setBackground(new Color(239, 239, 239));
	      }
	      setForeground(getTextNonSelectionColor());
	    }


    // The icon is picked by node shape: leaf first, then expanded or collapsed. A disabled tree
    // gets it as the disabled icon.
    if (!tree.isEnabled())
    {
      setEnabled(false);
      if (leaf)
        setDisabledIcon(getLeafIcon());
      else if (expanded)
        setDisabledIcon(getOpenIcon());
      else
        setDisabledIcon(getClosedIcon());
    }
    else
    {
      setEnabled(true);
      if (leaf)
        setIcon(getLeafIcon());
      else if (expanded)
        setIcon(getOpenIcon());
      else
        setIcon(getClosedIcon());
    }
    setComponentOrientation(tree.getComponentOrientation());
    selected = sel;
    return this;
  }

}

package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Creates the Tree cell renderer for the Meta volume device trees
 *
 *
 */
public class EccMetaVolumeTreeCellRenderer extends DefaultTreeCellRenderer
{

    /**
     * Renders a tree node with the icon of its EccDeviceData and
     * alternating row colours.
     *
     * @param tree JTree being rendered
     * @param value Object node value
     * @param selected boolean Tree is selected or not
     * @param expanded boolean Is it expanded
     * @param leaf boolean
     * @param row int
     * @param hasFocus true if it has focus
     * @return Returns this renderer
     */

    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean selected,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus)
    {
        // this.hasFocus still holds the value from the previous call at this point; it is updated
        // further down.
        String strStringValue = tree.convertValueToText(value, 
                                                        selected, 
                                                        expanded, 
                                                        leaf, 
                                                        row, 
                                                        this.hasFocus);
        // Set the icon for the nodes.
        TreePath tp = tree.getPathForRow(row);
        DefaultMutableTreeNode dmtn;
        EccDeviceData deviceData;
        String strIcon;
        if (tp != null)
        {
            dmtn = (DefaultMutableTreeNode) tp.getLastPathComponent();
            // Every node's user object must be an EccDeviceData, or this cast throws.
            deviceData = (EccDeviceData) dmtn.getUserObject();
            strIcon = deviceData.getIcon();
            if (strIcon != null && strIcon.length() > 0)
            {
                Icon icon = new ImageIcon(strIcon);
                // These setters change renderer-wide state, so a node with no icon of its own
                // is given the default icons below.
                setOpenIcon(icon);
                setClosedIcon(icon);
                setLeafIcon(icon);
            }
            else
            {
                setOpenIcon(getDefaultOpenIcon());
                setClosedIcon(getDefaultClosedIcon());
                setLeafIcon(getDefaultLeafIcon());
            }
        }

        this.hasFocus = hasFocus;
        setText(strStringValue);
        if (selected)
        {
            setForeground(Color.white);
            setBackground(new Color(10, 36, 106));
        }
        else
        {
            // Opacity is only switched on here. Once set, it stays on for selected nodes too.
            setOpaque(true);
            if (row % 2 == 0)
                setBackground(Color.white);
            else
                setBackground(new Color(239, 239, 239));
            setForeground(getTextNonSelectionColor());
        }
        // On a disabled tree, the disabled icon is taken from the leaf, open or closed icon set
        // above.
        if (!tree.isEnabled())
        {
            setEnabled(false);
            if (leaf)
            {
                setDisabledIcon(getLeafIcon());
            }
            else
            if (expanded)
            {
                setDisabledIcon(getOpenIcon());
            }
            else
            {
                setDisabledIcon(getClosedIcon());
            }
        }
        else
        {
            setEnabled(true);
            if (leaf)
            {
                setIcon(getLeafIcon());
            }
            else
            if (expanded)
            {
                setIcon(getOpenIcon());
            }
            else
            {
                setIcon(getClosedIcon());
            }
        }
        this.setComponentOrientation(tree.getComponentOrientation());
        // DefaultTreeCellRenderer uses this field when it paints the selection.
        this.selected = selected;

        return this;
    }
}

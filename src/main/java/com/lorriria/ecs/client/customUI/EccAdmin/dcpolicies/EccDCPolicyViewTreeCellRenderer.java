/*
 * Draws each node of a tree of LorririaTreeXMLDAO nodes as a new JLabel, and uses the default
 * renderer only to get the folder or leaf icon for the node's state. When built with a tree model,
 * the constructor finds a Units node under a Connectivity node once and keeps it. Rendering then
 * treats that node and its direct children as enabled, which changes only the icon chosen.
 * Unselected text is always drawn in the gray disabled color and selected text in dark blue. With
 * the no-argument constructor no enabled parent is set, so every node renders as disabled.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

public class EccDCPolicyViewTreeCellRenderer
extends DefaultTreeCellRenderer {
    /**
     * Gray text color set on every label; a selected label replaces it with dark blue.
     */
    protected Color m_clrTextDisabled = null;
    protected TreeModel m_treeModel = null;
    /**
     * The node that counts as enabled, together with its direct children. It stays null unless
     * setupEnabledNodes finds both names, and while it is null no node is enabled.
     */
    private DefaultMutableTreeNode m_treeNodeEnabledParent = null;

    public EccDCPolicyViewTreeCellRenderer() {
        this.backgroundNonSelectionColor = new Color(255, 255, 247);
        this.textNonSelectionColor = new Color(248, 245, 255);
        this.m_clrTextDisabled = new Color(142, 141, 136);
        this.textSelectionColor = new Color(248, 236, 255);
        this.backgroundSelectionColor = new Color(107, 97, 150);
    }

    public EccDCPolicyViewTreeCellRenderer(TreeModel treeModel) {
        this.m_treeModel = treeModel;
        this.backgroundNonSelectionColor = new Color(255, 255, 247);
        this.textNonSelectionColor = new Color(248, 245, 255);
        this.m_clrTextDisabled = new Color(142, 141, 136);
        this.textSelectionColor = new Color(248, 236, 255);
        this.backgroundSelectionColor = new Color(107, 97, 150);
        // Runs last, after m_treeModel is assigned, because the lookup starts from that model's
        // root; a null model would throw here.
        this.setupEnabledNodes();
    }

    public Component getTreeCellRendererComponent(JTree jTree, Object object, boolean selected, boolean expanded, boolean leaf, int row, boolean focused) {
        // Every node must be an LorririaTreeXMLDAO; any other type throws ClassCastException here and
        // again at the DefaultMutableTreeNode cast below.
        LorririaTreeXMLDAO lorririaTreeXMLDAO = (LorririaTreeXMLDAO)object;
        Object unusedFirst = null;
        Object unusedSecond = null;
        Object unusedThird = null;
        Color backgroundColor = this.backgroundNonSelectionColor;
        Color disabledTextColor = this.m_clrTextDisabled;
        String iconPath = lorririaTreeXMLDAO.getLeftIcon() == null ? (lorririaTreeXMLDAO.getIcon() == null ? "" : lorririaTreeXMLDAO.getIcon()) : lorririaTreeXMLDAO.getLeftIcon();
        new ImageIcon(iconPath);
        JLabel jLabel = new JLabel(CommonClass.convertHTML2Node(lorririaTreeXMLDAO.getName()));
        jLabel.setHorizontalTextPosition(JLabel.RIGHT);
        jLabel.setForeground(disabledTextColor);
        jLabel.setBackground(backgroundColor);
        // Lets the default renderer set itself up for this row so its icon matches the leaf and
        // expanded state; the label copies that icon as a fallback.
        Component component = super.getTreeCellRendererComponent(jTree, object, selected, expanded, leaf, row, this.hasFocus);
        if (selected) {
            jLabel.setForeground(Color.blue.darker());
        }
        // The cast holds because DefaultTreeCellRenderer returns itself as the component.
        Icon icon = ((DefaultTreeCellRenderer)component).getIcon();
        jLabel.setIcon(icon);
        // Enabled nodes whose name contains "Units" get the arrow folder; other enabled nodes get
        // their own icon if they carry one. Disabled folders get the disabled folder icon; disabled leaves keep the
        // default icon unless they carry their own.
        if (this.decideOnEnabling(jTree, (DefaultMutableTreeNode)object, row)) {
            // indexOf is case-sensitive, so a name containing only lowercase "units" falls through
            // to the node's own icon.
            if (CommonClass.convertHTML2Node(lorririaTreeXMLDAO.getName()).indexOf("Units") != -1) {
                jLabel.setIcon(new ImageIcon("images/tree/FolderArrow.gif"));
            } else if (lorririaTreeXMLDAO.getIcon() != null) {
                jLabel.setIcon(new ImageIcon(lorririaTreeXMLDAO.getIcon()));
            }
        } else if (!leaf) {
            jLabel.setIcon(new ImageIcon("images/tree/disabledFolder.gif"));
        } else if (lorririaTreeXMLDAO.getIcon() != null) {
            jLabel.setIcon(new ImageIcon(lorririaTreeXMLDAO.getIcon()));
        }
        return jLabel;
    }

    protected boolean decideOnEnabling(JTree jTree, DefaultMutableTreeNode defaultMutableTreeNode, int row) {
        boolean enabled = false;
        if (this.m_treeNodeEnabledParent != null) {
            // Matches the enabled parent itself, by equality or by identity. isNodeChild below
            // checks only direct children, so grandchildren stay disabled.
            if (defaultMutableTreeNode.equals(this.m_treeNodeEnabledParent) || defaultMutableTreeNode == this.m_treeNodeEnabledParent) {
                enabled = true;
            } else if (this.m_treeNodeEnabledParent.isNodeChild(defaultMutableTreeNode)) {
                enabled = true;
            }
        }
        return enabled;
    }

    // Only the "Units" node under "Connectivity" and its direct children are rendered as enabled.
    protected void setupEnabledNodes() {
        // The result is stored in a DefaultMutableTreeNode field, so LorririaTreeXMLDAO nodes are
        // tree nodes. If either name is not found, the field stays null.
        LorririaTreeXMLDAO connectivityNode = EccDCPolicyUtility.getDesiredNodeByName("Connectivity", (DefaultMutableTreeNode)this.m_treeModel.getRoot(), false);
        if (connectivityNode != null) {
            LorririaTreeXMLDAO unitsNode = EccDCPolicyUtility.getDesiredNodeByName("Units", connectivityNode, false);
            if (unitsNode != null) {
                this.m_treeNodeEnabledParent = unitsNode;
            }
        }
    }
}

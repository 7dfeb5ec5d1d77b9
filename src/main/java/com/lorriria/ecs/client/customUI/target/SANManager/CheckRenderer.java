package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * Tree renderer for the host-port and array-port trees of EccDeviceMaskManagerPane: each
 * LorririaTreeXMLDAO node is drawn as a check box, ticked from getNodeSelectedFlag(), followed by
 * the node's icon and name.
 */
public class CheckRenderer extends JPanel implements TreeCellRenderer
{
	protected JCheckBox check = new JCheckBox();
	protected JLabel label = new JLabel();

	public CheckRenderer()
	{
		setLayout(new BorderLayout());
		check.setOpaque(false);
		add(check, BorderLayout.WEST);
		add(label, BorderLayout.CENTER);
		setOpaque(false);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row,
			boolean hasFocus)
	{
		LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)value;
		check.setSelected(node.getNodeSelectedFlag());
		label.setText(CommonClass.convertHTML2Node(node.toString()));
		label.setIcon(node.getIcon() == null ? null : new ImageIcon(node.getIcon()));
		label.setForeground(isSelected ? Color.blue.darker() : tree.getForeground());
		return this;
	}
}

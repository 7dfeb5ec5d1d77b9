package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree renderer for LorririaTreeXMLDAO nodes. It draws each node as a new label holding the node's
 * converted name and icon.
 */
public class EccStorageProvisionTreeCellRenderer extends DefaultTreeCellRenderer{
	
	protected Color m_clrTextDisabledColor = null;
	
	public EccStorageProvisionTreeCellRenderer() {
		//设置颜色
		backgroundNonSelectionColor = new Color(255, 255, 247);
		textNonSelectionColor = new Color(248, 245, 255);
		m_clrTextDisabledColor = new Color(142, 141, 136);
		textSelectionColor = new Color(248, 236, 255);
		backgroundSelectionColor = new Color(107, 97, 150);
	}

	/* （非 Javadoc）
	 * @see javax.swing.tree.DefaultTreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
	
		// Every tree node must be an LorririaTreeXMLDAO, otherwise this cast throws
		// ClassCastException.
		LorririaTreeXMLDAO  node = (LorririaTreeXMLDAO) value;
		ImageIcon enabledIcon = null; 
		ImageIcon disabledIcon = null;
		ImageIcon expandedIcon = null;
		Color clrBack = backgroundNonSelectionColor; 

		Color clrFore = m_clrTextDisabledColor;
		
		ImageIcon leftIcon = new ImageIcon(node.getLeftIcon() == null?
													(node.getIcon() == null? "": node.getIcon()) :
													node.getLeftIcon());	

		JLabel lblText = new JLabel(CommonClass.convertHTML2Node(node.getName()));
		lblText.setHorizontalTextPosition(JLabel.RIGHT);

		// the default renderer only supplies the standard tree icon
		Component component = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, this.hasFocus);
		
		// The returned cell is lblText, not this renderer, so only settings made on lblText take
		// effect. Selection just darkens its text to blue.
		if (sel) {
			lblText.setForeground(Color.blue.darker());
		}
		lblText.setIcon(((DefaultTreeCellRenderer)component).getIcon());
		// A node's own icon path overrides the default tree icon taken from super.
		if (node.getIcon() != null) {
			lblText.setIcon(new ImageIcon(node.getIcon()));
		}
		
		return lblText;
	}
}

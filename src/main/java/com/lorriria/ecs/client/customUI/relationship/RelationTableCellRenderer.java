/*
 * Renders relation table cells as labels. Each cell's text, tooltip and any icon and font come
 * from its LorririaTableUserObject, and the final colors depend only on whether the row is
 * selected.
 */
package com.lorriria.ecs.client.customUI.relationship;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

class RelationTableCellRenderer extends JLabel implements
		TableCellRenderer {
	int m_icolumnColor;
	int m_iValue=0;

	
	RelationTableCellRenderer() {
		 // The label is opaque so it paints its own background, and the border pads the text by 1
		 // px top and bottom and 2 px left and right.
		 EmptyBorder noFocusBorder = new EmptyBorder(1, 2, 1, 2);
		 setOpaque(true);
		setBorder(noFocusBorder);
		
	}
	public Component getTableCellRendererComponent(JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)	{
		try{
			// The cell value must be an LorririaTableUserObject. Any other value is caught, printed,
			// and the label is returned as it is.
			LorririaTableUserObject nodeObj = (LorririaTableUserObject)value;
				
			setText(nodeObj.getDisplayString());
			
				setBackground(nodeObj.getRowColor());
				// One label draws every cell, so the icon and font are reset when a value has
				// none; otherwise the previous cell's settings would carry over.
				if(nodeObj.getImageUrl() !=null)
					setIcon(new ImageIcon(nodeObj.getImageUrl()));
				else
					setIcon(null);
				if(nodeObj.getFontType() !=null)
					setFont(nodeObj.getFontType());
				else
					setFont(table.getFont());
				setHorizontalAlignment(SwingConstants.LEFT );
				setToolTipText(nodeObj.getDisplayString());
				
				boolean  rowSelected = table.isRowSelected(row);
				// Unselected rows end up black on white, and selected rows white on navy
				// (0,0,128).
				setBackground(Color.white);
				setForeground(Color.black);
				if(rowSelected){
					setBackground(new Color(0,0,128));
					setForeground(Color.white);
					
				}
								
		}catch (Exception ex) {
			System.out.println("Error in getTableCellRendererComponent"+ex.getMessage());
	 	}
	 	return this;
	}
	
}

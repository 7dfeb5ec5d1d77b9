/*
 * Renderer that shows each LorririaTableUserObject cell as a centered label with its text,
 * tooltip, optional icon and font, in black on white. Every cell of a selected row is painted navy
 * with white text.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

class SelectTableCellRenderer extends JLabel implements TableCellRenderer
{
	
	int m_iColumnColor=0;
	int m_iValue=0;
   public SelectTableCellRenderer()
   {
     	Border border = new EmptyBorder(1, 2, 1, 2);
      setOpaque(true);
      setBorder(border);
   }
   
   public Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int column)
   {
      try
      {
        // A null value or a value of another type fails here. The catch prints the error, and the
        // label keeps the previous cell's content.
        LorririaTableUserObject userObj=(LorririaTableUserObject)value;
        setText(userObj.getDisplayString());
        // Overwritten by white below, so the model's row colour never shows.
        setBackground(userObj.getRowColor());
        // Cleared because one label paints all cells; otherwise a cell with no image would keep
        // the last icon.
        setIcon(null);
        if(userObj.getImageUrl()!=null)
        {
        	setIcon(new ImageIcon(userObj.getImageUrl()));
        	
        }
        if(userObj.getFontType()!=null)
    	   {
    		setFont(userObj.getFontType());
    	   }
        setHorizontalAlignment(SwingConstants.CENTER);
        setToolTipText(userObj.getDisplayString());
        
        boolean isRowSelected=table.isRowSelected(row);
       
   		setBackground(Color.white);
   		setForeground(Color.black);
  		
  		// A painted cell's column index is never negative, so this applies to every cell of a
  		// selected row.
  		if(isRowSelected && column>=0)
  		{
  			setBackground(new Color(0,0,128));
   		setForeground(Color.white);
  		}
      }
      catch(Exception e)
      {
        System.out.println("Error in getTableCellRendererComponent"+e.getMessage());
      }
      return this;
   }
}

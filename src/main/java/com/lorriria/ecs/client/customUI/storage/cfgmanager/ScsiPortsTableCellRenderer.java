/*
 * Renderer for a SCSI-port table. Each LorririaTableUserObject cell becomes a centered label with
 * its text, tooltip, optional icon and font, and a background chosen by column index rather than
 * the model's row colour, which is always overwritten. Columns 5, 9 and 12 show light blue for the
 * capable image, columns 0 to 2 stripe by row, the rest are light grey, and only column 0 turns
 * navy in a selected row.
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

class ScsiPortsTableCellRenderer extends JLabel implements TableCellRenderer
{
	
	int m_iColumnColor=0;
	int m_iValue=0;
   ScsiPortsTableCellRenderer()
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
        setBackground(userObj.getRowColor());
        if(userObj.getImageUrl()!=null)
        {
        	setIcon(new ImageIcon(userObj.getImageUrl()));
        	
        }
        else
        {
        	// Cleared because one label paints all cells; otherwise a cell with no image would
        	// show the last icon.
        	setIcon(null);
        }
        if(userObj.getFontType()!=null)
    	   {
    		setFont(userObj.getFontType());
    	   }
        setHorizontalAlignment(SwingConstants.CENTER);
        setToolTipText(userObj.getDisplayString());
        
        boolean isRowSelected=table.isRowSelected(row);
        
        // If the model's columns move, these indexes must change with them. In these columns a
        // capable.jpg image gives light blue and anything else, a null image URL included,
        // white.
        if((column==5) || (column==9) || (column==12))
		 {
   		if("images/table/capable.jpg".equalsIgnoreCase(userObj.getImageUrl()))
   		{
   			setBackground(new Color(196,228,255));
   			setForeground(Color.black);
   		}
   		else
   		{
   			setBackground(Color.white);
   			setForeground(Color.black);
   		}
  		 }
  		 else if((column==0) || (column==1) || (column==2))
  		 {
   		// Even rows are white and odd rows light grey: row 2 is white, row 3 grey.
   		if((row%2)==0)
   		{
   			setBackground(Color.white);
   			setForeground(Color.black);
   		}
   		else
   		{
   			setBackground(new Color(233,233,233));
   			setForeground(Color.black);
   		}
  	}
  	   else
  	   {
   		setBackground(new Color(233,233,233));
   		setForeground(Color.black);
  		}
  		
  		// Selection is marked only in column 0, so the other cells of a selected row keep their
  		// column colours.
  		if(isRowSelected && column==0)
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

/*
 * Table cell renderer that shows a LorririaTableUserObject as a centered label, with its text also
 * used as the tooltip, its optional icon and font, and a background picked from selection and
 * focus. A focused selected cell turns purple-blue with white text, unselected cells are white in
 * one chosen column and light grey elsewhere, and selected rows end navy. One label instance
 * paints every cell.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

class TableSelectionCellRenderer extends JLabel implements TableCellRenderer
{
	int m_iColumnColor=0;
	public TableSelectionCellRenderer(int iColumnColor)
	{
		// Index of the column that stays white in rows that are neither selected nor focused.
		m_iColumnColor=iColumnColor;
    	new EmptyBorder(1, 2, 1, 2);
      setOpaque(true);
      setBorder(null);
	}
	public Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int column)
	{
		try
		{
	      // The value must be an LorririaTableUserObject. Otherwise the cast fails, the error is
	      // printed, and the label is returned unchanged.
	      LorririaTableUserObject userObj=(LorririaTableUserObject)value;
	      setText(userObj.getDisplayString());
	      setBackground(userObj.getRowColor());
	      // Cleared first because the same label paints every cell, so a cell with no image would
	      // otherwise keep the previous icon.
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
		   
		   // The checks run in order and the last match wins, so a row the table reports as
		   // selected ends navy even after the focus colour. A selected cell without focus keeps
		   // the model's row colour unless its row is selected.
		   boolean isRowSelected=table.isRowSelected(row);
		    
			   if(isSelected && hasFocus)
			   {
			      	 	setBackground(new Color(133,111,245));
			       		setForeground(Color.white);
			   }
			   
			    if(!isSelected && !hasFocus)
			    {
			    	if(column==m_iColumnColor)
			   	{
		   			setBackground(Color.white);
		   			setForeground(Color.black);
		   		}
		   		else
		   		{
		   			setBackground(new Color(233,233,233));
		   			setForeground(Color.black);
		      	} // end-else
		    }
		    
		    if(isRowSelected)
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

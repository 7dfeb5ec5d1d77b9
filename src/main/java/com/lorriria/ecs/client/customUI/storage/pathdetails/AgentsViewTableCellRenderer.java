/*
 * Renders each table cell as an opaque label whose text, icon, font and alignment come from a
 * LorririaTableUserObject. Cells whose text is "dummy", ignoring case, are shown blank on light
 * grey. Other cells get alternating white and light-grey rows with black text, and a selected row
 * turns navy with white text. The one label instance is reconfigured and returned for every cell.
 */
package com.lorriria.ecs.client.customUI.storage.pathdetails;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

//////////////////////////////////////////////////////////////////////////
//This class will implement a Cell Renderer Object.
//It will set the font, image, foreground and Background Color of each
//cell.
//////////////////////////////////////////////////////////////////////////
class AgentsViewTableCellRenderer extends JLabel
                                 implements TableCellRenderer {
     int m_iColumnColor;
     int m_iValue = 0;
	
     /**
      * Opaque so that the per-cell background is painted; the empty border leaves 1 above and
      * below and 2 on each side.
      */
     AgentsViewTableCellRenderer() {
           EmptyBorder b = new EmptyBorder(1,2,1,2);
           setOpaque(true);
           setBorder(b);
           setAlignmentX(LEFT_ALIGNMENT);
     }

     public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                    boolean hasFocus, int row, int column) {

         try{
           // The value must be an LorririaTableUserObject. A null or any other type throws, the error
           // is printed, and the label is returned with whatever state the previous cell left.
           LorririaTableUserObject UserObject = (LorririaTableUserObject) value ;
           // Cleared first because the same label serves every cell and would otherwise keep the
           // previous cell's icon.
           setIcon(null);
           if (UserObject.getDisplayString().equalsIgnoreCase("dummy"))
           {
           	// Only the text and background are set here, so font, alignment, tooltip and
           	// foreground stay as the last rendered cell left them.
           	setText("");
           	setBackground(new Color(233,233,233));
           }
				else
				{	
        			setText(UserObject.getDisplayString());
					// The striping below sets the background again, so the final color depends on
					// row parity and selection.
					setBackground(UserObject.getRowColor());
        		
        			
					if(UserObject.getImageUrl() != null)
					{
							setIcon(new ImageIcon(UserObject.getImageUrl()));
					}
        		
        			if(UserObject.getFontType()!= null)
        			{
							setFont(UserObject.getFontType());
					}	
        			// Alignment is left only for "left" in any case; any other value, or none,
        			// centers the text.
        			if(UserObject.getOrientation() != null)
        			{
        					if(UserObject.getOrientation().equalsIgnoreCase("left"))
        							setHorizontalAlignment(SwingConstants.LEFT);
        					else
        							setHorizontalAlignment(SwingConstants.CENTER);
					}
					else 
							setHorizontalAlignment(SwingConstants.CENTER);
					
						
					setToolTipText(UserObject.getDisplayString());
					// Selection is read from the table by row rather than from isSelected, and is
					// applied after striping so that it wins.
					boolean selected = table.isRowSelected(row);
					if(row %2 == 0)
					{
							setBackground(Color.white);
							setForeground(Color.black);
					}
					else
					{	
							setBackground(new Color(233,233,233));
							setForeground(Color.black);
						}
						if(selected)
						{
							setBackground(new Color(0,0,128));
							setForeground(Color.white);
					   }	   
               }		              
           
           }catch(Exception e){
              System.out.println("Error in getTableCellRendererComponent" + e.getMessage());
           }
         
          
           return this;
     }
}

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

/**
 * Renderer for cells holding LorririaTableUserObject values. When unselected, the column given to the
 * constructor gets a white background and all other columns get light grey.
 */
class EccDPDTableSelectionCellRenderer extends JLabel implements TableCellRenderer {
   int m_iColumnColor;

   public EccDPDTableSelectionCellRenderer(int column) {
      m_iColumnColor = column;
      EmptyBorder b = new EmptyBorder(1, 2, 1, 2);
      setOpaque(true);
      setBorder(null);
      
   }

   public Component getTableCellRendererComponent(
      JTable table,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int row,
      int column)
   {
      LorririaTableUserObject userObject;
      try{
	      // A null value, or one that is not an LorririaTableUserObject, is swallowed by the catch.
	      // The reused label then keeps its previous text, icon and colours.
	      userObject = (LorririaTableUserObject) value;
	      setText(userObject.getDisplayString());
	      setBackground(userObject.getRowColor());
	      if (userObject.getImageUrl() != null)
	    	  setIcon(new ImageIcon(userObject.getImageUrl()));
	      else
	    	  setIcon(null);
	      if (userObject.getFontType() != null){
	    	  setFont(userObject.getFontType());
	      }
	      setHorizontalAlignment(SwingConstants.CENTER);
	      setToolTipText(userObject.getDisplayString());
	      
	      try{
		      boolean cellSelected = table.isRowSelected(row);
		      // Order matters because later checks override earlier ones. A row selected in the
		      // table ends up navy with white text, whatever the earlier branches set.
		      if (isSelected && hasFocus) {
		          setBackground(new Color(200, 233, 245));
		      }
		      if (!isSelected && !hasFocus){
			     if(column == m_iColumnColor){
				 	setBackground(Color.white);
				 	setForeground(Color.black);
				 }else{
				     setBackground(new Color(233, 233, 233));
                                 setForeground(Color.black);
                             }
		      }
		      if (cellSelected) {
		          setBackground(new Color(0, 0, 128) );
		          setForeground(Color.white);
		      }   
	      }catch(Exception ea){
	      }
      }catch(Exception e){}
      return this;
   }
}

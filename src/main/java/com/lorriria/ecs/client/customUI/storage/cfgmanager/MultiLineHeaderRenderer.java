/*
 * Table header renderer that draws each header as a JList, one line for each comma-separated part
 * of the header value.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.Color;
import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

class    MultiLineHeaderRenderer    
   extends    JList    
   implements    TableCellRenderer  
   {
   
      public MultiLineHeaderRenderer()  
      {
          setOpaque(true);
          setForeground(Color.white);
          setBackground(new Color(106,98,148));
          setBorder(UIManager.getBorder("TableHeader.cellBorder"));
          // The list's default renderer is a label, so centering it centers every line.
          ListCellRenderer renderer = getCellRenderer();
          ((JLabel)renderer).setHorizontalAlignment(SwingConstants.CENTER);
          setCellRenderer(renderer);
   }   
      
   public Component getTableCellRendererComponent  
   (    
      JTable table,
	  Object value,
	  boolean isSelected,
	  boolean hasFocus,
      int row,
      int column) 
      {
          // A null header gives an empty list. StringTokenizer skips empty parts, so "Port,,Speed"
          // gives two lines, Port and Speed.
          String str = (value == null) ? "" : value.toString();  
          StringTokenizer    st    =    new    StringTokenizer(str,    ",");  
          Vector v = new Vector ();
		  while (st.hasMoreTokens()) {  
            v.addElement(st.nextToken());
		}
           setListData(v);    
              return    this;    
      }
	}

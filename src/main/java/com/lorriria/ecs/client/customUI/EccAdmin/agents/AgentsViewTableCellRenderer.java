package com.lorriria.ecs.client.customUI.EccAdmin.agents;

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
 * One label instance is reused for every cell. Text, background, colours, icon and alignment are
 * set on each call; font changes only when the user object supplies one, so otherwise the
 * previous cell's one remains.
 */
class AgentsViewTableCellRenderer
extends JLabel
implements TableCellRenderer {
int m_iColumnColor;
int m_iCount = 0;

AgentsViewTableCellRenderer() {
 EmptyBorder e = new EmptyBorder(1, 2, 1, 2);
 // Opaque is needed for the per-row background colours to be painted at all.
 setOpaque(true);
 setBorder(e);
 setAlignmentX(LEFT_ALIGNMENT);
}

public Component getTableCellRendererComponent(
  JTable table, Object value,
  boolean isSelected, boolean hasFocus,
  int row, int column) {
 // A value that is not an LorririaTableUserObject throws ClassCastException here, which is caught and
 // printed. The label is then returned empty, in the table's colours.
 try {
         LorririaTableUserObject myUserObject = (LorririaTableUserObject) value;
         setText(myUserObject.getDisplayString());

         setBackground(myUserObject.getRowColor());
         if (myUserObject.getImageUrl() != null) {
                      setIcon(new ImageIcon(myUserObject.getImageUrl()));
         } else {
                      setIcon(null);
         }
         if (myUserObject.getFontType() != null) {
                      setFont(myUserObject.getFontType());
         }
         // A missing orientation, or any value other than "left" (ignoring case), centres the
         // text.
         if (myUserObject.getOrientation() != null) {
                        if (myUserObject.getOrientation().equalsIgnoreCase("left")) {
                                  setHorizontalAlignment(SwingConstants.LEFT);
                      } else {
                                setHorizontalAlignment(SwingConstants.CENTER);
              }
        } else {
                setHorizontalAlignment(SwingConstants.CENTER);
        }
        setToolTipText(myUserObject.getDisplayString());

        // alternating row colours
        if (row % 2 ==0) {
                setBackground(Color.white);
                setForeground(Color.black);
        } else {
                setBackground(new Color(233, 233, 233));
                setForeground(Color.black);
        }

     // The navy highlight needs both the row and the column to be selected. It replaces the stripe
     // colour set just above.
     if (table.isRowSelected(row) && table.isColumnSelected(column)) {
                   setBackground(new Color(0, 0, 128));
                   setForeground(Color.white);
     }
       }
       catch(Exception e) {
                System.out.println("Error in getTableCellRendererComponent" + e.getMessage());
                setText("");
                setToolTipText(null);
                setIcon(null);
                setBackground(table.getBackground());
                setForeground(table.getForeground());
       }

         return this;
       }
}

/*
 * Renders table cells as opaque labels striped by row: even rows white, odd rows light grey, and
 * selected cells in the table's selection colour with white text.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class EccAgentsTableCellRenderer
    extends JLabel
    implements TableCellRenderer
{
    public EccAgentsTableCellRenderer()
    {
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column)
    {
        // Column 0 is left as is: the same label is returned still holding the text and colours of
        // the cell drawn before it.
        if(column!=0)
        {
        // Values must be Strings or null; any other type throws ClassCastException here.
        setText((String)value);

        if (isSelected)
        {

            setBackground(table.getSelectionBackground());
            setForeground(Color.white);

        }
        else
        {
            setForeground(Color.black);
            if (row % 2 == 0)
            {
                setBackground(Color.white);
            }
            else
            {
                setBackground(new Color(239,
                    239, 239));
            }
        }        
        }
        return this;
    }
}

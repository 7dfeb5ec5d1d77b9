/*
 * Renders Meta volume table cells as one shared opaque label: each cell outside the first column
 * shows its value as text, selected cells take the table's selection background with white text,
 * and unselected rows alternate white and light grey.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This class is the custom table cell renderer for the Meta volume tables
 *
 */
public class EccMetaVolumeTableCellRenderer extends JLabel implements TableCellRenderer
{
    /**
     * Creates the instance
     *
     */
    public EccMetaVolumeTableCellRenderer()
    {
        // A JLabel is transparent by default, so without this the row background colours set below
        // would never be painted.
        setOpaque(true);
    }

    /**
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table,
                                                Object value,
                                                boolean isSelected,
                                                boolean hasFocus,
                                                int row,
                                                int column)
    {
        // Column 0 is not updated, so its cells show whatever text and colours the previously
        // rendered cell left on this shared label.
        if (column != 0)
        {
            // Values in these columns must be Strings; any other type throws ClassCastException
            // here.
            String strValue = ( String ) value;

            setText(strValue);
            if (isSelected)
            {
                setBackground(table.getSelectionBackground());
                setForeground(Color.white);
            }
            else
            {
                setForeground(Color.black);
                // Even rows are white and odd rows grey, for example row 3 gives 3 % 2 = 1 and is
                // grey.
                if (row % 2 == 0)
                    setBackground(Color.white);
                else
                    setBackground(new Color(239, 239, 239));
            }
        }

        return this;
    }
}

/*
 * Renders table cells as new labels, styled by selection, focus and row; header cells (row -1) get
 * the header colors and an etched border, and are drawn by the nested label UI. That UI centers
 * the text horizontally and, when the title contains a literal backslash-n marker, draws each
 * piece as its own line. Body cells get the table colors and a one-pixel line border in the grid
 * color.
 */
package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class renders the table's top header
 */
public class LineFeedHeaderRenderer extends DefaultTableCellRenderer {

    /**
     * A new JLabel is built on every call instead of reusing this renderer. obj must not be null,
     * because toString is called on it without a check.
     */
    public Component getTableCellRendererComponent(final JTable table, final Object obj, final boolean isSelected, final boolean hasFocus, final int row, final int col) {
        final JComponent result = new JLabel(obj.toString());
        result.setBounds(table.getCellRect(row, col, false));
        result.setOpaque(true);
        // Selection and focus are tested before the row, so a selected or focused header cell
        // skips the header styling and the custom label UI.
        if (hasFocus && isSelected) {
            result.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED, table.getSelectionBackground(), table.getSelectionForeground()));
        } else if (isSelected) {
            result.setBackground(table.getSelectionBackground());
        } else if (hasFocus) {
            result.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED, table.getSelectionForeground(), table.getBackground()));
            result.setBackground(table.getSelectionForeground());
        } else {
            // JTableHeader asks its renderer for cells with row -1, so this branch styles only
            // header cells.
            if (row == -1) {
                String title = obj.toString();
                result.setBorder(new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED, Color.darkGray, Color.lightGray));
                result.setBackground(table.getTableHeader().getBackground());
                result.setForeground(table.getTableHeader().getForeground());
                // a literal "\n" sequence in the title marks a line break
                if (obj.toString().indexOf("\\n") != -1) {
                    ((JLabel) result).setUI(new ALabelUI(title, true));
                } else {
                    ((JLabel) result).setUI(new ALabelUI(title, false));
                }
            } else {
                result.setBackground(table.getBackground());
                result.setForeground(table.getForeground());
                result.setBorder(new LineBorder(table.getGridColor(), 1));
            }
        }
        return result;
    }

    /**
     * Label UI that paints centered text, optionally split into several lines.
     */
    static class ALabelUI extends javax.swing.plaf.basic.BasicLabelUI {

        String text;
        boolean multiline;

        /**
         * A null title gives an empty single-line label; the stored text is trimmed in both cases.
         */
        public ALabelUI(final String argText, final boolean value) {
            if (argText == null) {
                text = "";
                multiline = false;
            } else {
                text = argText;
                multiline = value;
            }
            this.text = text.trim();
        }

        public void paint(final Graphics g, final JComponent c) {
            // A title of one character or less takes the single-line path, even when multiline is
            // set.
            if (multiline && text.length() > 1) {
                if (c.isOpaque()) {
                    g.setColor(c.getBackground());
                    g.fillRect(0, 0, c.getWidth(), c.getHeight());
                }

                g.setColor(c.getForeground());
                final String temp = text.trim();
                int index1 = 0;
                int index2 = 0;
                int sourcefont = 0;
                final String output = "";
                sourcefont = getStartYLocation(g, c);
                while (index1 < temp.length()) {
                    // The marker is two characters long (backslash and n), so the next piece
                    // starts at index2 + 2. For "Disk\\nSize", "Disk" is drawn at the start y and
                    // "Size" one font height lower.
                    index2 = temp.indexOf("\\n", index1);
                    String newString = "";
                    if (index2 != -1) {
                        newString = temp.substring(index1, index2);
                        index1 = index2 + 2;
                    } else {
                        newString = temp.substring(index1, temp.length());
                        index1 = temp.length();
                    }
                    // Each line is centered on its own width; for a cell 100 wide and a string 40
                    // wide, x is 50 - 20 = 30.
                    g.drawString(newString, c.getWidth() / 2 - g.getFontMetrics().stringWidth(newString) / 2, sourcefont);
                    sourcefont += g.getFontMetrics().getHeight();
                }

            } else {
                if (c.isOpaque()) {
                    g.setColor(c.getBackground());
                    g.fillRect(0, 0, c.getWidth(), c.getHeight());
                }

                g.setColor(c.getForeground());
                // The baseline is at half the height, so single-line text sits above the vertical
                // middle.
                g.drawString(text, c.getWidth() / 2 - g.getFontMetrics().stringWidth(text) / 2, c.getHeight() / 2);
            }
        }

        //-----------------------------------------------------------------------------------
        //	 Get the Start location of the String vertical
        //-----------------------------------------------------------------------------------
        private int getStartYLocation(final Graphics g, final Component c) {
            int tempYlocation = 0;
            // The first baseline is 4 pixels above the middle; for a 40-pixel cell it is 16, and
            // later lines move down by the font height from there.
            tempYlocation = c.getHeight() / 2 - 4;
            return tempYlocation;
        }
    }

}

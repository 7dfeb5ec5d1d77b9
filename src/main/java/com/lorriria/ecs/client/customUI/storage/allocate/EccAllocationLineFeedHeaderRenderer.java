/*
 * Renders table cells and column headers as a new JLabel on each call, and lets a header split its
 * text into several centred lines. Body cells get colours and borders from their selection and
 * focus. A header cell that is neither selected nor focused gets an EccALabelUI, which paints the
 * text itself and treats each backslash followed by n as a line break.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * EccAllocationLineFeedHeaderRenderer is a Renderer to display multiline
 * headers.
 * 
 */
public class EccAllocationLineFeedHeaderRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        // A new label is built on every call, so settings made for one cell never carry over to
        // the next; a null value throws here.
        JLabel l = new JLabel(value.toString());

        l.setBounds(table.getCellRect(row, column, false));
        l.setOpaque(true);

        // The branches are tested in this order, so a header cell reaches the multiline branch
        // only when it is neither selected nor focused.
        if (hasFocus && isSelected)
            l.setBorder(new BevelBorder(BevelBorder.LOWERED, table.getSelectionBackground(), table
                    .getSelectionForeground()));
        else if (isSelected) {
            l.setBackground(table.getSelectionBackground());
        } else if (hasFocus) {
            l.setBorder(new BevelBorder(BevelBorder.RAISED, table.getSelectionForeground(), table.getBackground()));
            l.setBackground(table.getSelectionForeground());
        } else if (row == -1) {
            // JTableHeader asks for header cells with row -1, which is how this branch tells a
            // header from a body cell.
            String strTempValue = value.toString();
            l.setBorder(new LineBorder(Color.lightGray, 1));
            l.setBackground(table.getTableHeader().getBackground());
            l.setForeground(table.getTableHeader().getForeground());
            // The search is for the two characters backslash and n, not for a newline character.
            if (value.toString().indexOf("\\n") != -1)
                l.setUI(new EccALabelUI(this, strTempValue, true));
            else
                l.setUI(new EccALabelUI(this, strTempValue, false));
        } else {
            l.setBackground(table.getBackground());
            l.setForeground(table.getForeground());
            l.setBorder(new LineBorder(table.getGridColor(), 1));
        }
        return l;
    }

    /**
     * Replaces the label's normal painting: paint draws the trimmed text captured at construction,
     * not the label's current text.
     */
    static class EccALabelUI extends BasicLabelUI {
        String m_strText;
        boolean m_isMultiLine;

        public EccALabelUI(EccAllocationLineFeedHeaderRenderer outerRenderer, String strText, boolean isMultiLine) {
            if (strText == null) {
                strText = "";
                isMultiLine = false;
            }
            m_strText = strText.trim();
            m_isMultiLine = isMultiLine;
        }

        public void paint(Graphics g, JComponent c) {
            // Text of length 0 or 1 is painted as a single line even when it is flagged multiline.
            if (m_isMultiLine && m_strText.length() > 1) {
                if (c.isOpaque()) {
                    g.setColor(c.getBackground());
                    g.fillRect(0, 0, c.getWidth(), c.getHeight());
                }
                g.setColor(c.getForeground());

                String strLabel = m_strText.trim();
                String strToken = "";
                int iIndex = 0;
                int iExitCounter = 0;
                int y = getStartYLocation(g, c);

                while (iIndex < strLabel.length()) {
                    // For the text Pool, backslash, n, Size, indexOf gives 4, the token is Pool
                    // and iIndex jumps to 6, past both marker characters; the next pass finds no
                    // marker and takes Size, so two lines are drawn one font height apart.
                    int iIndTemp = strLabel.indexOf("\\n", iIndex);
                    if (iIndTemp != -1) {
                        strToken = strLabel.substring(iIndex, iIndTemp);
                        iIndex = iIndTemp + 2;
                    } else {
                        strToken = strLabel.substring(iIndex, strLabel.length());
                        iIndex = strLabel.length();
                    }
                    // Each line is centred on its own: x is half the label width minus half of
                    // that line's pixel width.
                    g.drawString(strToken, c.getWidth() / 2 - g.getFontMetrics().stringWidth(strToken) / 2, y);
                    y = y + g.getFontMetrics().getHeight();
                }
            } else {
                if (c.isOpaque()) {
                    g.setColor(c.getBackground());
                    g.fillRect(0, 0, c.getWidth(), c.getHeight());
                }
                g.setColor(c.getForeground());
                // Single-line text is centred horizontally, with its baseline at half the label
                // height.
                g.drawString(m_strText, c.getWidth() / 2 - g.getFontMetrics().stringWidth(m_strText) / 2, c.getHeight()
                        / 2);
            }
        }

        private int getStartYLocation(Graphics g, JComponent c) {
            int iCurrentLine = 0;
            // The first baseline sits 10 pixels above the vertical middle, for example at 40 for a
            // label 100 high, however many lines follow.
            int y = c.getHeight() / 2 - 10;
            return y;
        }
    }
}

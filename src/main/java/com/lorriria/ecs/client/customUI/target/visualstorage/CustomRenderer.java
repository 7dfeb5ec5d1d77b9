/*
 * Renders each table cell as a JPanel that is built once per table, row and column, then cached
 * and reused on later calls. Odd rows get an image above a centered text label, and even rows get
 * an empty white panel. On every call the panel's focus border is set or cleared before it is
 * returned, and selected cells are then passed to processForSelected.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Serves as the holder class which Holds Component for a cell in Table for Visual Storage
 *
 */
public class CustomRenderer
extends DefaultTableCellRenderer
{
    /**
     * Maps "tableHash:row:column" keys to panels; the shown code only adds and reads entries, so
     * it keeps one entry per distinct cell rendered.
     */
    private HashMap holder = null;
    /**
     * Holds the background of the most recently built panel, or the last non-null color passed to
     * setBackground.
     */
    private Color background = null;
    private String imgLink = null;

    public CustomRenderer() {
        super();
        this.holder = new HashMap(100);
        String newLink = "C:\\someuser\\espn_logo.gif";
        this.imgLink = newLink;
    }

    public CustomRenderer(String imgLink) {

        super();
        this.holder = new HashMap(100);

        // A null or empty path falls back to the same default image path as the no-argument
        // constructor.
        if ((imgLink == null) || (imgLink.length() < 1))
            imgLink = "C:\\someuser\\espn_logo.gif";
        this.imgLink = imgLink;
    }

    /**
     * Takes its result from the cache when the key is present; otherwise it builds, sizes and
     * stores a new panel. On odd rows value must not be null, because its toString becomes the
     * label text.
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        JPanel content = null;

        JLabel img = null;
        JLabel label = null;
        ImageIcon icon = null;
        StringBuffer searchKey = new StringBuffer();

        // separators keep keys such as row 1/column 23 and row 12/column 3 apart
        searchKey.append(table.hashCode());
        searchKey.append(':');
        searchKey.append(row);
        searchKey.append(':');
        searchKey.append(column);

        // A cached panel is reused, and its label is updated with the current value of the cell.
        content = (JPanel) holder.get(searchKey.toString());

        if (content == null) {
            content = new JPanel(new BorderLayout());

            // Only odd rows (1, 3, 5...) get the image and label. Even-row panels have no
            // children, which is why the cached branch touches component 1 only when row is odd.
            if (row % 2 == 1) {
                icon = new ImageIcon(this.imgLink);
                img = new JLabel(icon);
                img.setEnabled(true);
                label = new JLabel(value.toString(), JLabel.CENTER);
                label.setEnabled(true);


                content.add(img, BorderLayout.NORTH);
                content.add(label, BorderLayout.CENTER);

                // The width is the icon width plus 10 pixels of padding.
                content.setSize(icon.getIconWidth() + 10, img.getHeight() + label.getHeight());
            }
            content.setBackground(Color.white);

            // The row height is set to 35 pixels only when a cell of that row is first built;
            // cached hits skip this.
            table.setRowHeight(row, 35);


            // Once stored under this key, the next call for the same cell takes the cached branch.
            holder.put(searchKey.toString(), content);

            this.background = content.getBackground();
        } else if (row % 2 == 1) {
            ((JLabel) content.getComponent(1)).setText(value.toString());
        }

        // This runs for new and cached panels alike, so the border follows the current focus state
        // and not the state when the panel was built.
        processForFocus(content, hasFocus);

        if (isSelected)
            processForSelected(content);

        return content;
    }

    //////////////////////////////////////////////////////////////////////////////
    //Getter Setter methods
    //////////////////////////////////////////////////////////////////////////////
    public void setBackground(Color color) {

        // A null color is ignored and the previous background is kept.
        if (color == null)
            return;

        this.background = color;
    }

    public Color getBackground() {
        return this.background;
    }


    //////////////////////////////////////////////////////////////////////////////
    //Helper Methods
    //////////////////////////////////////////////////////////////////////////////
    private void processForFocus(JComponent content, boolean hasFocus) {

        if (hasFocus) {
            // The etched border's highlight and shadow colors come from the panel's own background
            // and its brighter shade.
            content.setBorder( new EtchedBorder(content.getBackground(), content.getBackground().brighter() ));
        } else {
            content.setBorder(null);
        }

        content.updateUI();
    }

    private void processForSelected(JComponent content) {
    }
}

/*
 * Shows each table cell as a centered label whose text, tooltip, optional icon and font come from
 * a LorririaTableUserObject. A single label is reused for every cell. Its background is then
 * picked by column, by the cell's image and by row selection.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

class AttributeTableSelectionCellRenderer
    extends JLabel
    implements TableCellRenderer {

  public AttributeTableSelectionCellRenderer() {
    super();

    EmptyBorder emptyBorder = new EmptyBorder(1, 2, 1, 2);

    // A JLabel paints its background only when opaque, so without this none of the colors set
    // below would show.
    setOpaque(true);
    setBorder(emptyBorder);

  }

  public Component getTableCellRendererComponent(
      JTable jtabPolicyListSelectionTable,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int row,
      int col) {

    try {
      // Any value that is not an LorririaTableUserObject, or null, throws here and goes to the catch
      // below.
      LorririaTableUserObject lorririaTableUserObject = (LorririaTableUserObject)value;
      this.setText(lorririaTableUserObject.getDisplayString());
      this.setBackground(lorririaTableUserObject.getRowColor()); //Color for the row.
      if (lorririaTableUserObject.getImageUrl() != null) {
        this.setIcon(new ImageIcon(lorririaTableUserObject.getImageUrl())); //image url.
      } else {
        // The same label paints every cell, so the icon must be cleared here or the previous
        // cell's image would stay.
        this.setIcon(null);
      }
      if (lorririaTableUserObject.getFontType() != null) {
        this.setFont(lorririaTableUserObject.getFontType());
      };
      this.setHorizontalAlignment(JLabel.CENTER);
      this.setToolTipText(lorririaTableUserObject.getDisplayString());
      // Selection is read from the table's row state, and below it only changes column 0.
      boolean selected = jtabPolicyListSelectionTable.isRowSelected(row);

        // Columns 2 to 4 hold the capability images; capable cells are highlighted.
        if ((col == 2) || (col == 3) || (col == 4)) {
          if ("images/table/capable.jpg".equalsIgnoreCase(
              lorririaTableUserObject.getImageUrl())) {
            this.setBackground(new Color(196, 228, 255));
            this.setForeground(Color.black);
          }
        else {
          this.setBackground(Color.white);
          this.setForeground(Color.black);
        }
      } else {
        // Columns other than 2 to 4 get a light gray background; for example, column 0 or 1 in an
        // unselected row.
        this.setBackground(new Color(233, 233, 233));
        this.setForeground(Color.black);
      }
      // This runs last, so it replaces the gray set above for column 0 when that row is selected.
      if (selected && col==0) {
        this.setBackground(new Color(0, 0, 128));
        this.setForeground(Color.white);
      }
    }
    catch (Exception e) {
      // On failure the label is still returned, so the table can still paint the cell.
      System.out.println("Error in getTableCellRendererComponent" +
                         e.getMessage());
    }
    return this;
  }
}

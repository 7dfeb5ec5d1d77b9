package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * A Customized Boolean Table Cell Renderer so that checkbox will be drawn in the center of the
 * table cell. Also the checkbox will be of the same color as the table cell so that in the table cell, 
 * the checkbox looks just like a plain value.
 */
public class BooleanRenderer extends JCheckBox implements TableCellRenderer {
  /**
   * Centring the box makes the check mark sit in the middle of the cell.
   */
  public BooleanRenderer() {
      setHorizontalAlignment(JLabel.CENTER);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      if (isSelected) {
          setForeground(table.getSelectionForeground());
          super.setBackground(table.getSelectionBackground());
      }
      else {
    	  // Even view rows are white and odd rows light grey, the same defaults
    	  // LorririaAttributiveCellRenderer uses for its stripes.
    	  if (((row % 2) == 0)) { // use background color of the first row
          setBackground(Color.white);
    	  }else {
    		  setBackground(new Color(239,239,239));
    	  }
      }
          
      // A null value shows unchecked. Any non-Boolean value throws ClassCastException.
      setSelected((value != null && ((Boolean) value).booleanValue()));

      return this;
  }

}

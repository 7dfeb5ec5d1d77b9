/*
 * Renders one table cell as a label, striping rows with two background colours by even or odd view
 * row. Only LorririaTableUserObject values give the label its text, tooltip, optional image,
 * alignment and number formatting; any other value draws an empty cell. Total cells are drawn bold
 * on the CommonClass background. Any exception while building the cell is caught, and the label is
 * returned blank in the table's own colours.
 */
package com.lorriria.ecs.client.customUI.table;

import com.lorriria.ecs.client.common.CommonClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * common table cell renderer, with optional image with text, and different background color on alternating rows
 */
public class LorririaAttributiveCellRenderer extends JLabel implements TableCellRenderer {
	
    /**
     * Static, so every instance shares it, and each constructor replaces it; the padding is 1
     * pixel at top and bottom and 2 at left and right.
     */
    protected static Border noFocusBorder;
    /**
     * Even rows use this colour and odd rows the next one; both can be changed through the setters
     * below.
     */
    protected Color onebgcolor = Color.white;
    protected Color twobgcolor = new Color(239,239,239);
    int statusPosition;

    private static final Font PLAIN_FONT = new Font("Arial", Font.PLAIN, 11);
    private static final Font BOLD_FONT = new Font("Arial", Font.BOLD, 11);

    Vector rowdatavector;
  

    public LorririaAttributiveCellRenderer() {
        super();
        noFocusBorder = new EmptyBorder(1, 2, 1, 2);
        setOpaque(true);
        setBorder(noFocusBorder);
    }

    /**
     * Unlike the no-argument constructor, this one leaves the label with no border, so its cells
     * get no padding.
     */
    public LorririaAttributiveCellRenderer(Vector rowdatavector, int statusPosition) {
      this.rowdatavector = rowdatavector;
      this.statusPosition = statusPosition;
      noFocusBorder = new EmptyBorder(1, 2, 1, 2);
      setOpaque(true);
      setBorder(null);
    }

    public void setRowVector(Vector rowdatavector) {
      this.rowdatavector.addElement(rowdatavector);

    }

    private static int iRow = 0;
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {

    	try {
	        Color bg = null;
	        Font font = PLAIN_FONT;
	        String s = "";
	        ImageIcon image = null;
	        // Defaults used when the value gives nothing else: a gap of 25 with no icon, and
	        // centred text.
	        int iconTextGap = 25;
	        int indentNum = SwingConstants.CENTER;
	        String popupId = "";
	     
	        if(((row %2) == 0)) {  //use background color of the first row
	      	  bg = onebgcolor;
	        } else {
	      	  bg = twobgcolor;
	        }
	    
	        // Booleans, Strings and all other non-LorririaTableUserObject values keep the empty
	        // text, so they show as blank cells.
	        if (value instanceof LorririaTableUserObject) {
	            LorririaTableUserObject cus = (LorririaTableUserObject)value;
	            if (cus != null) {
	                // A total cell replaces the stripe colour, so total rows do not alternate.
	                if(cus.isTotal()) {
                        bg=CommonClass.getBackgroundColor();
	                    font = BOLD_FONT;
	              }
	              
	              s = cus.getDisplayString();
	              if(cus.getPopupId() != null) {
	                  popupId = cus.getPopupId();
	              }
	              // The display string is parsed and reformatted with the object's DecimalFormat
	              // pattern; with pattern "#,##0.00", "1234.5" becomes "1,234.50". A zero value
	              // with a non-blank suffix gets seven spaces instead of the suffix, and any other
	              // value gets the suffix appended. Text that does not parse is kept and gets one
	              // trailing space.
	              if (cus.isTotable()) {
	                  try {
	                      double d = Double.parseDouble(s);
	                      s = (new DecimalFormat(cus.getTextFormat())).format(d);
	                      if (d == 0d && cus.getSuffixString() != null && cus.getSuffixString().trim().length() != 0) {
	                          s += "       " ;
	                      }
	                      else {
	                          s += cus.getSuffixString();
	                      }
	                  } catch (NumberFormatException e) {
	                      s += " ";
	                  }
	              }
					
	              // The icon is used only when CommonClass.isFileExists accepts the image path,
	              // and the icon-to-text gap then narrows to 10.
	              if (CommonClass.isFileExists(cus.getImageUrl())) {
	            	  image = new ImageIcon(cus.getImageUrl());
	                  iconTextGap = 10;
	              }
					
				  // Orientation is trimmed and compared without case: "left" or "right" move the
				  // text, and null or any other word keeps it centred.
				  if ((cus.getOrientation() !=  null) && ((cus.getOrientation()).trim().equalsIgnoreCase("left"))) {
	            	  indentNum = SwingConstants.LEFT;
	              }
	              else
	            	  if ((cus.getOrientation() != null) && ((cus.getOrientation()).trim().equalsIgnoreCase("right"))) {
	            		  indentNum = SwingConstants.RIGHT;
	            	  }
	            }
	        }

	        // One component paints every cell, so text, icon, gap, tooltip, alignment, background
	        // and font are all set on each call to clear what the previous cell left behind.
	        setText(s);
	        setIcon(image);
	        setIconTextGap(iconTextGap);
	        setToolTipText(s);
	        setHorizontalAlignment(indentNum);
	        setBackground(bg);
	        setFont(font);

	        // Selected cells in columns 0 and 1 without a popup id get the purple background.
	        if (isSelected && column == 0 && popupId.equalsIgnoreCase("")) {
          	  	// Selection in any other column, or on a cell with a popup id, changes nothing, so
          	  	// the stripe or total background stays.
          	  	setBackground(new Color(133, 111, 245));
              	setForeground(Color.black);
          	  	
          	} else if (isSelected && column == 1 && popupId.equalsIgnoreCase("")) {
             	setBackground(new Color(133, 111, 245));
             	setForeground(Color.black);
             
          	} 
        } catch (Exception e)  {
          // Any failure is printed, and the component is returned blank with the table's colors.
          System.out.println("Error in getTableCellRendererComponent" + e.getMessage()); 
          e.printStackTrace();
          setText("");
          setIcon(null);
          setToolTipText(null);
          setFont(PLAIN_FONT);
          setBackground(table.getBackground());
          setForeground(table.getForeground());
        }
        
        // The same instance is returned for every cell.
        return this;
    }

    /**
     * A null colour is ignored and the previous colour is kept; the same holds for the second
     * colour.
     */
    public void setTheFirstBackground(Color colour){
      if(colour != null)
        onebgcolor = colour;  
    }

    public Color getTheFirstBackground(){
      return onebgcolor;  
    }

    public void setTheSecondBackground(Color colour){
      if(colour != null)
        twobgcolor = colour;    
    }

    public Color getTheSecondBackground(){
      return twobgcolor;  
    }

    /**
     * A null value gives empty text instead of "null".
     */
    protected void setValue(Object value) {
        setText((value == null) ? "" : value.toString());
    }

}

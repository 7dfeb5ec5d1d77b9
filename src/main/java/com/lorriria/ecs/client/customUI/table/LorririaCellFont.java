package com.lorriria.ecs.client.customUI.table;

import java.awt.Font;

/**
 * Interface for cell font. Allows change of the displayed font of cells.
 */
public interface LorririaCellFont {
    /**
     * Font for a single cell.
     */
    public Font getFont(int row, int column);
    public void setFont(Font font, int row, int column);
    /**
     * Applies one font to the cells named by the row and column arrays.
     */
    public void setFont(Font font, int[] rowArr, int[] columnArr); 
    
}

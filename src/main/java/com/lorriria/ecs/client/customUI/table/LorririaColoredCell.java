package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;

/**
 * Interface for colored cell. Allows change of foreground and background colors of cells.
 */
public interface LorririaColoredCell {
    /**
     * Colours for a single cell.
     */
    public Color getForeground(int row, int column);
    public void setForeground(Color foreground, int row, int column);
    /**
     * Sets one foreground on every cell named by the row and column arrays.
     */
    public void setForeground(Color foreground, int[] rowArr, int[] columnArr); 
    public Color getBackground(int row, int column);
    public void setBackground(Color background, int row, int column);
    /**
     * Sets one background on every cell named by the row and column arrays.
     */
    public void setBackground(Color background, int[] rowArr, int[] columnArr);
    
}

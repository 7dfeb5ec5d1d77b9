package com.lorriria.ecs.client.customUI.table;

/**
 * Interface for cell span. Allows change of spanning for 2 or more cells of a table.
 */
public interface LorririaCellSpan {
    /**
     * Positions within the int[] spans that getSpan returns and setSpan takes.
     */
    public static final int ROW = 0;
    public static final int COLUMN = 1;
    public int[] getSpan(int row, int column);
    public void setSpan(int[] span, int row, int column);
    public boolean isVisible(int row, int column);
    /**
     * Merges the cells named by the row and column arrays.
     */
    public void combine(int[] rowArr, int[] columnArr);
    public void split(int row, int column);
    
}

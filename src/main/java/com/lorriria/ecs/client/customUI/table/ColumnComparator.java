package com.lorriria.ecs.client.customUI.table;

import java.util.Comparator;
import java.util.Vector;

/**
 * A Comparator class to be used to sort a column of a JTable in ascending or decending order.
 * The column values should be Comparable for this comparator to meaningfully compare them.
 */
public class ColumnComparator implements Comparator {
	
    protected int index;
    protected boolean ascending;

    public ColumnComparator(int index, boolean ascending) {
        this.index = index;
        this.ascending = ascending;
    }
    
    /** 
     * This assumes that the index to be compared is in a Vector form, then comparing according to 
     * that column of the vector, using function compareTo implemented by that object
     */
    public int compare(Object one, Object two) {
        if((one instanceof Vector) && (two instanceof Vector)){
            Vector oneVector = (Vector)one;
            Vector twoVector = (Vector)two;
           
            // index must be valid in both rows, or elementAt throws
            // ArrayIndexOutOfBoundsException.
            Object oneInd = oneVector.elementAt(index);
            Object twoInd = twoVector.elementAt(index);
            
            // Empty (null) cells sort before non-empty cells in ascending order.
            if(oneInd == null || twoInd == null){
                int cmp = (oneInd == null ? 0 : 1) - (twoInd == null ? 0 : 1);
                return ascending ? cmp : -cmp;
            }
            
            if((oneInd instanceof Comparable) && (twoInd instanceof Comparable)){
                Comparable cmpOthree = (Comparable)oneInd;
                Comparable cmpTwo = (Comparable)twoInd;
                if(ascending){
                    return cmpOthree.compareTo(cmpTwo);
                }else{
                    // Descending order swaps the operands rather than negating the result.
                    return cmpTwo.compareTo(cmpOthree);
                }
            }
            if((oneInd instanceof LorririaTableUserObject) && (twoInd instanceof LorririaTableUserObject)){
                String sOne = ((LorririaTableUserObject)oneInd).getDisplayString();
                String sTwo = ((LorririaTableUserObject)twoInd).getDisplayString();
                return ascending ? sOne.compareTo(sTwo) : sTwo.compareTo(sOne);
            }
        } 
        // Any other pair, including non-Comparable cells, is treated as equal.
        return 0;
    }
}

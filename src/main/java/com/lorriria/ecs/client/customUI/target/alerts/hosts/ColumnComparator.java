package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import java.util.Comparator;
import java.util.Vector;

/**
 * Orders table rows (Vectors) by the cell at one column index; descending order swaps the two
 * operands.
 */
public class ColumnComparator implements Comparator {
  protected int index;
  protected boolean ascending;

  public ColumnComparator(int index, boolean ascending) {
    this.index = index;
    this.ascending = ascending;
  }

  public int compare(Object one, Object two) {
    if(one instanceof Vector && two instanceof Vector) {
      Vector vOne = (Vector)one;
      Vector vTwo = (Vector)two;
      Object oOne = vOne.elementAt(index);
      Object oTwo = vTwo.elementAt(index);

      if(oOne instanceof Comparable && oTwo instanceof Comparable) {
        Comparable cOne = (Comparable)oOne;
        Comparable cTwo = (Comparable)oTwo;

        if(ascending) {
          return cOne.compareTo(cTwo);
        } else {
          return cTwo.compareTo(cOne);
        }
      }
    }
    // Any pair that is not two Vectors holding two Comparable cells, including null cells, gives 1
    // whatever the argument order.
    return 1;
  }
}

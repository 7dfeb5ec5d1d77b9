/*
 * Orders two table rows, each a Vector of cells, by the cell at one fixed position, ascending or
 * descending as set at construction. Two Comparable cells use compareTo, two
 * LorririaTableUserObject cells compare their display strings, and any other pair is ranked by
 * cell kind.
 */
package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import java.util.Comparator;
import java.util.Vector;

public class ColumnComparator implements Comparator {
  protected int index;
  protected boolean ascending;

  public ColumnComparator(int index, boolean ascending) {
    this.index = index;
    this.ascending = ascending;
  }

  /**
   * Descending swaps the arguments instead of negating the result. For example, cells "b" and "a"
   * descending give "a".compareTo("b"), which is negative, so "b" sorts first.
   */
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
      if(oOne instanceof LorririaTableUserObject && oTwo instanceof LorririaTableUserObject) {
        String sOne = ((LorririaTableUserObject)oOne).getDisplayString();
        String sTwo = ((LorririaTableUserObject)oTwo).getDisplayString();
        return ascending ? sOne.compareTo(sTwo) : sTwo.compareTo(sOne);
      }
      // Mixed or null cells are ordered by kind; cells of the same other kind are equal.
      int rOne = rank(oOne);
      int rTwo = rank(oTwo);
      return ascending ? rOne - rTwo : rTwo - rOne;
    }
    // Pairs that are not both rows give 1 whatever the argument order.
    return 1;
  }

  /**
   * Comparable ranks 2, LorririaTableUserObject 1, and anything else, null included, 0. So
   * ascending, a null cell against a Comparable gives 0 - 2 and sorts first.
   */
  private static int rank(Object o) {
    if(o instanceof Comparable) {
      return 2;
    }
    return o instanceof LorririaTableUserObject ? 1 : 0;
  }
}

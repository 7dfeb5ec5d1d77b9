/*
 * Supplies a nine-column table of device masking rows whose first column is a Boolean checkbox.
 * Each row is a Vector of LorririaTableUserObject, and showData swaps in a new row set and signals
 * a full data change. Column 0 is always editable. The other columns become editable only through
 * setModify(true), but setValueAt stores only column 0 edits.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class EccDeviceMaskTableModel extends AbstractTableModel {
   final String[] headers ={"Check", "Device","Masking" ,"Configuration","Capacity","Storage Array",
                            "Storage Adapter","Storage Port","LUN"};
   public final Class[] classes ={Boolean.class, String.class,String.class,String.class,String.class,String.class
                                    ,String.class,String.class,String.class};
   boolean editable = false;
   public Vector data;
   private static final boolean debug = true;

   public EccDeviceMaskTableModel(){
      // With null data the table has zero rows until showData is called.
      this(null);
   }

   public EccDeviceMaskTableModel(Vector data) {
      debug("Constructor:");
      this.data = data;
   }

   public int getColumnCount() {
      return headers.length;
   }

   public String getColumnName(int col) {
      return headers[col];
   }

   public Class getColumnClass(int col) {
      return classes[col];
   }

   public int getRowCount() {
      if (data != null) {
         return data.size();
      } else {
         return 0;
      }
   }

   public boolean isCellEditable(int row, int col) {
      if (col == 0) {
         return true;
      } else {
         // Other columns follow the editable flag set by setModify.
         return editable;
      }
   }

   public Object getValueAt(int row, int col) {
      Vector currentRow = (Vector) data.elementAt(row);
      // Each row is a Vector holding one LorririaTableUserObject per column. Column 0 keeps the check
      // state as text; a null entry or null text reads as unchecked, and only "true", ignoring
      // case, reads as checked.
      LorririaTableUserObject retObject = (LorririaTableUserObject) currentRow.elementAt(col);
      switch (col) {
         case 0: //Checkbox
            if (retObject != null) {
               String disp = retObject.getDisplayString();
               if (disp != null) {
                  return new Boolean( disp);
               }
            }
            return  new Boolean(false);
         default:
            return retObject;
      }
   }

   public void setValueAt(Object value, int row, int col) {
      Vector currentRow = (Vector) data.elementAt(row);
      LorririaTableUserObject user_object = (LorririaTableUserObject) currentRow.elementAt(col);
      switch (col) {
         case 0: //Checkbox
               // The checkbox value is stored back as text, "true" or "false". The cell's object
               // must not be null here.
               user_object.setDisplayString(value.toString());
           break;
        default:
      }
   }

   public void setModify(boolean modify) {
      debug("setModify:");
      this.editable = modify;
      debug("setModify: done.");
   }

   /**
    * Replaces the rows and tells listeners the whole table changed. Passing null empties the
    * table.
    */
   public void showData(Vector theData) {
    debug("showData:");
    try {
      this.data = theData;
   } catch (Exception ex) {
      ex.printStackTrace();
      return;
   }
   fireTableDataChanged();
   debug("showData: done.");
   }

   /**
    * The debug constant is true here, so each call prints the message with the class name in
    * front.
    */
   private static void debug(String msg) {
     if (debug == true) {
        System.out.println("EccDeviceMaskTableModel: " + msg);
     }
  }
}

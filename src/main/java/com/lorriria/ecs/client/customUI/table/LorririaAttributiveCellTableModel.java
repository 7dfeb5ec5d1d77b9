/*
 * Holds table rows as DefaultTableModel does, and also keeps a computed total row at the end of
 * the data and a LorririaCellAttribute grid that is resized along with the rows and columns.
 * setDataVector, addRow and insertRow rebuild the total row with getRow_ColumnTotable, which sums
 * every totable LorririaTableUserObject column by column. Before adding a row, addRow and
 * insertRow first drop a trailing row that holds any total cell, so old totals are never counted.
 * After each change the grid is grown and an insert event is fired. No cell is editable, and
 * sortColumn reorders rows with ColumnComparator.
 */
package com.lorriria.ecs.client.customUI.table;

import java.awt.Dimension;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * A default table model designed for use in LORRIRIA. 
 * It encapsulates default methods of its parent class DefaultTableModel, and has an added
 * cell attribute model to allow change of appearance of the table from default
 * 
 * @see DefaultTableModel
 * @see LorririaDefaultCellAttribute
 */
public class LorririaAttributiveCellTableModel  extends DefaultTableModel {
	
    /**
     * The grid must match the row and column counts. setDataVector replaces it with a fresh grid,
     * so attributes set earlier are lost.
     */
    protected LorririaCellAttribute cellAtt; 

    public LorririaAttributiveCellTableModel() {
        this(0, 0);
    }
    
    /** Sorts the data rows by the given column. */
    public void sortColumn(int col, boolean ascending) {
        // Collections.sort is stable, so rows whose cells compare as equal keep their order. No
        // event is fired, so the caller must refresh the view.
        Collections.sort( ((Vector)getDataVector()), new ColumnComparator(col, ascending) );
    }
    	/** Every column is sortable. */
    public boolean isSortable(int col) {
		return true;
	}

    public LorririaAttributiveCellTableModel(int rowCount, int columnCount) {
        // A vector of nulls the size of columnCount gives the model that many columns with no
        // header names.
        Vector names = new Vector(columnCount);
        names.setSize(columnCount);
        setColumnIdentifiers(names);
        // The data is reset to an empty vector; setNumRows then adds rowCount empty rows, and the
        // grid is sized rowCount by columnCount to match.
        dataVector = new Vector();
        setNumRows(rowCount);
        cellAtt = new LorririaDefaultCellAttribute(rowCount,columnCount);
    }

    public LorririaAttributiveCellTableModel(Vector columnNames, int rowCount) {
        setColumnIdentifiers(columnNames);
        dataVector = new Vector();
        setNumRows(rowCount);
        cellAtt = new LorririaDefaultCellAttribute(rowCount,columnNames.size());
    }

    /**
     * The array is turned into a Vector, and construction continues in the Vector overload.
     */
    public LorririaAttributiveCellTableModel(Object[] columnNames, int rowCount) {
        this(convertToVector(columnNames), rowCount);
    }

    public LorririaAttributiveCellTableModel(Vector data, Vector columnNames) {
        setDataVector(data, columnNames);
    }

    /**
     * DefaultTableModel converts both arrays and calls the Vector overload of setDataVector, so
     * this path also gets a total row and a fresh grid.
     */
    public LorririaAttributiveCellTableModel(Object[][] data, Object[] columnNames) {
        setDataVector(data, columnNames);
    }

    public void setDataVector(Vector data, Vector columnNames) {
    	// Every exception, including the null-parameter one thrown just below, is printed and
    	// swallowed, so callers never see it.
    	try {
	        if ((data == null) || (columnNames == null)) {
	            throw new IllegalArgumentException("setDataVector() - Null parameter");
	        }
	        // The outer list is copied, so appending the total row leaves the caller's vector
	        // unchanged; the row vectors themselves are shared.
	        dataVector = new Vector(data);
	        super.setDataVector(dataVector, columnNames);
	        //append the total row
	        Vector totalRow = getRow_ColumnTotable(dataVector);
	        // The total row is added after super.setDataVector and so counts as an ordinary last
	        // row.
	        if (totalRow != null) {
	            dataVector.add(totalRow);
	        }
	        // The grid is sized to include the total row.
	        cellAtt = new LorririaDefaultCellAttribute(dataVector.size(),columnIdentifiers.size());
	        // For empty data the event range is 0 to -1.
	        newRowsAdded(new TableModelEvent(this, 0, getRowCount()-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    public void addColumn(Object columnName, Vector columnData) {
        if (columnName == null) {
            throw new IllegalArgumentException("addColumn() - null parameter");
        }

        // Each row gets the columnData element at its own index, or null when columnData is null
        // or shorter. Extra elements are ignored, and a trailing total row receives a cell like
        // any other row.
        columnIdentifiers.addElement(columnName);
        int index = 0;
        Enumeration enu = dataVector.elements();
        while (enu.hasMoreElements()) {
            Object value = null;
            if (columnData != null && index < columnData.size()) {
                value = columnData.elementAt(index);
            }
            ((Vector)enu.nextElement()).addElement(value);
            index++;
        }
        // The grid gains a column before listeners hear of the new structure.
        cellAtt.addColumn();
        fireTableStructureChanged();
    }

    public void addRow(Vector rowData) {
        // remove the previously appended total row first
        if (dataVector.size() > 1) {
            boolean isTotalAppended = false;
            // The last row counts as a total row if any of its cells is a LorririaTableUserObject
            // flagged isTotal.
            Enumeration enu = (dataVector.get(dataVector.size() - 1)).elements();
            while (enu.hasMoreElements()) {
                Object obj = enu.nextElement();
                if (obj instanceof LorririaTableUserObject) {
                    LorririaTableUserObject cus = (LorririaTableUserObject)obj;
                    if (cus.isTotal()) {
                        isTotalAppended = true;
                        break;
                    }

                }
            }
            if (isTotalAppended) {
                dataVector.remove(dataVector.size() - 1);
            }
        }

        // check the input data.
        Vector newData = null;
        try{

        if (rowData == null) {
            newData = new Vector(getColumnCount());
        }
        else {
            // setSize changes the caller's vector itself, padding with nulls or cutting extra
            // cells, and that same vector is then stored.
            rowData.setSize(getColumnCount());
            newData = rowData;
        }
        dataVector.addElement(newData);
        // Totals are computed again over every row, so the new row is included.
        Vector totalRow = getRow_ColumnTotable(dataVector);
        if (totalRow != null) {
            dataVector.add(totalRow);
        }
        cellAtt.addRow();
        // The event covers only the last index, which is the total row whenever one is appended.
        newRowsAdded(new TableModelEvent(this, getRowCount()-1, getRowCount()-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));}

        catch(Exception e){

            // The message is printed and no exception reaches the caller.
            System.out.println("Error in method addRow"+e.getMessage());
        }


    }


    /**
     * Appends the row at the end (before the recomputed total row); the row index is not used.
     */
    public void insertRow(int row, Vector rowData) {
        try {

            // The old total row is removed first, by the same check as in addRow.
            if (dataVector.size() > 1) {
                boolean isTotalAppended = false;
                Enumeration enu = (dataVector.get(dataVector.size() - 1)).elements();
                while (enu.hasMoreElements()) {
                    Object obj = enu.nextElement();
                    if (obj instanceof LorririaTableUserObject) {
                        LorririaTableUserObject cus = (LorririaTableUserObject) obj;
                        if (cus.isTotal()) {
                            isTotalAppended = true;
                            break;
                        }

                    }
                }
                if (isTotalAppended) {
                    dataVector.remove(dataVector.size() - 1);
                }
            }
            if (rowData == null) {
                rowData = new Vector();
            }
            // A null row becomes a row of nulls the width of the table.
            rowData.setSize(getColumnCount());
            dataVector.addElement(rowData);
            Vector totalRow = getRow_ColumnTotable(dataVector);
            if (totalRow != null) {
                dataVector.add(totalRow);
            }

            int iRow=dataVector.size() - 1;
            // The attribute grid is told of a row at the last index, and the event covers that index
            // as in addRow.
            cellAtt.insertRow(iRow);
            newRowsAdded(new TableModelEvent(this, iRow, iRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));


        } catch (Exception e) { System.out.println("Error in insertRow" +e.getMessage());}
    }

    public LorririaCellAttribute getCellAttribute() {
        return cellAtt;
    }
    
    /**
     * Width means columns and height means rows. A null argument throws NullPointerException at
     * getSize.
     */
    public void setCellAttribute(LorririaCellAttribute newCellAtt) {
        int numColumns = getColumnCount();
        int numRows = getRowCount();
        if ((newCellAtt.getSize().width != numColumns)||(newCellAtt.getSize().height != numRows)) {
            newCellAtt.setSize(new Dimension(numColumns, numRows));
        }
        cellAtt = newCellAtt;
        // Listeners are told the data changed, so views repaint with the new attributes.
        fireTableDataChanged();
    }

    public boolean isCellEditable(int row, int column) {
        // Always false, so no cell can be edited.
        return false;
    }

    /**
     * Builds a total row from every row in vec, or returns null. Example: row 0 is ["A", 10] and
     * row 1 is ["B", 2.5], where the second column holds totable objects. Row 0 gives a blank
     * total placeholder at column 0 and a copy showing "10" at column 1. Row 1 adds 2.5, giving
     * "12.5".
     */
    public static Vector getRow_ColumnTotable(Vector vec) {
        Vector totalRow = null;
        boolean totalAppended = false;
        // A null or empty vector leaves totalRow null.
        if (vec != null && vec.size() > 0) {
            totalRow = new Vector();
            int rowSize = vec.size();
            for (int r = 0; r < rowSize; r++) {
                Vector row = (Vector)vec.get(r);
                int colSize = row.size();
                for (int c = 0; c < colSize; c++) {
                    // Only LorririaTableUserObject cells flagged isTotable add to a sum; every
                    // other cell only matters in row 0.
                    if (row.get(c) instanceof LorririaTableUserObject) {
                        LorririaTableUserObject obj = (LorririaTableUserObject)row.get(c);
                        if (obj != null && obj.isTotable()) {
                            totalAppended = true;
                            LorririaTableUserObject totalObj = null;
                            // A total object already at this column means an earlier row started
                            // the sum, so this value is added to it.
                            if (totalRow.size() > c) {
                                totalObj = (LorririaTableUserObject)totalRow.get(c);
                            }
                            if (totalObj != null) {
                                double d = Double.parseDouble(totalObj.getDisplayString());
                                try {
                                    // A cell whose text does not parse adds nothing.
                                    d += Double.parseDouble(obj.getDisplayString());
                                } catch (NumberFormatException nfe) { /* ignore */ }
                                // The sum is stored as Java's plain double text, such as "12.5";
                                // the renderer applies the number format later.
                                totalObj.setDisplayString(d + "");
                            }
                            else {
                                // The first totable cell in a column is copied to start the sum;
                                // text that does not parse starts at "0.00", and the copy is
                                // flagged as a total.
                                totalObj = new LorririaTableUserObject(obj);
                                try {
                                    double d = Double.parseDouble(totalObj.getDisplayString());
                                } catch (NumberFormatException nfe) {
                                    totalObj.setDisplayString("0.00");
                                }
                                totalObj.setTotal(true);
                                totalRow.add(c, totalObj);
                            }
                        }
                        else {
                            // Placeholders come only from row 0, so total cells line up with the
                            // columns of the first row.
                            if (r == 0) {
                                LorririaTableUserObject totalObj = new LorririaTableUserObject();
                                totalObj.setTotal(true);
                                totalRow.add(c, totalObj);
                            }
                        }
                    }
                    else {
                        if (r == 0) {
                            LorririaTableUserObject totalObj = new LorririaTableUserObject();
                            totalObj.setTotal(true);
                            totalRow.add(c, totalObj);
                        }
                    }
                }
            }
        }
        // With no totable cell anywhere there is no total row, and null is returned.
        if (!totalAppended) {
            totalRow = null;
        }
        return totalRow;
    }

}

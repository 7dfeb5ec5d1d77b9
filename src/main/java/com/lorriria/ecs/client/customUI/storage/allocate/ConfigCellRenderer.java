package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/*
 * This class is used to modify the default cell rendering behaviour.
 * Here only a couleur is setted to the cell
 *
 */
class ConfigCellRenderer extends JLabel implements TableCellRenderer {

    /* The border to set for the cell	*/
    Border m_bdrNoFocusBorder;
    /*The Color to set to corresponding cell	*/
    int m_iRowColor;
    /*The color of the column	*/
    int m_iColumnColor;
    /**
     * Vector containing the color to use for each row
     */
    Vector m_vecRowdata;
    int m_iRow = 0;
    int m_iStatusPosition;

    /**
     * Stores the column colour and starts the row colour at zero; the label is made opaque and
     * borderless so the background fills the cell.
     */
    public ConfigCellRenderer(int iColor) {
        /*set the color before building the renderer	*/
        m_iRowColor = 0;
        try {
            m_iColumnColor = iColor;
            new EmptyBorder(1, 2, 1, 2);
            /*We need to turn on opaqueness else only the text will be colored	*/
            setOpaque(true);
            /*Don`t Display borders	*/
            setBorder(null);
        } catch (Exception e) {
            System.out.println("Exception occured in setting color: " +
                    e.getMessage());
        }
    }

    /**
     * Keeps the caller's vector itself, so rows added through setRowVector are seen by the caller
     * too.
     */
    public ConfigCellRenderer(Vector vecRowdata, int iStausPosition) {
        m_vecRowdata = vecRowdata;
        m_iStatusPosition = iStausPosition;
        m_bdrNoFocusBorder = new EmptyBorder(1, 2, 1, 2);

        /*We need to turn on opaqueness else only the text will be colored	*/
        setOpaque(true);

        setBorder(m_bdrNoFocusBorder);
        /*Don`t Display borders	*/
        setBorder(null);
        // Text is centred in every cell this renderer paints.
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Creates a config cell renderer
     */
    public ConfigCellRenderer() {
        m_bdrNoFocusBorder = new EmptyBorder(1, 2, 1, 2);

        /*We need to turn on opaqueness else only the text will be colored	*/
        setOpaque(true);

        setBorder(m_bdrNoFocusBorder);
    }

    /**
     * Adds a row vector to the row data.
     * @param vector the row to add
     */
    public void setRowVector(Vector vector) {
        m_vecRowdata.addElement(vector);
    }

    /**
     * Sets the text, icon, tooltip and colours of the cell from its user object.
     * @param theTable		-	The table being rendered
     * @param objectValue		-	The LorririaTableUserObject of the cell
     * @param isSelected		-	If cell has been selected
     * @param hasFocus		-	If cell is having focus
     * @param iRow_ 		-	Row number
     * @param iColumn 		-	column number
     * @returns The component with the changed look and feel
     */
    public Component
            getTableCellRendererComponent(JTable theTable,
                                          Object objectValue,
                                          boolean isSelected,
                                          boolean hasFocus,
                                          int iRow_,
                                          int iColumn) {
        try {
            // The table model must be an LorririaAttributiveCellTableModel and each value an
            // LorririaTableUserObject. Any exception is printed, and the label is returned as an
            // empty cell in the table's colours.
            LorririaAttributiveCellTableModel lorririaTableModel = (LorririaAttributiveCellTableModel) theTable.getModel();
            Vector vecTemp = lorririaTableModel.getDataVector();
            Vector nodeVec = (Vector) vecTemp.elementAt(iRow_);

            LorririaTableUserObject lorririaTableUserObject = (LorririaTableUserObject) objectValue;
            setText(lorririaTableUserObject.getDisplayString());
            setBackground(lorririaTableUserObject.getRowColor());

            if (lorririaTableUserObject.getImageUrl() != null)
            {
                setIcon(new ImageIcon(lorririaTableUserObject.getImageUrl()));
            }
            else
            {
                setIcon(null);
            }
            setHorizontalAlignment(SwingConstants.CENTER);
            setToolTipText(lorririaTableUserObject.getDisplayString());
            // Selected cells get the fixed (133, 111, 245) background whether or not they have
            // focus. An unselected cell that has focus matches no branch, so it keeps the row
            // colour set above.
            if (isSelected && hasFocus) {
                setBackground(new Color(133, 111, 245));
                setForeground(Color.black);
            }

            if (!isSelected && !hasFocus) {
                setBackground(lorririaTableUserObject.getRowColor());
                setForeground(Color.black);
            }
            if (isSelected && !hasFocus) {
                setBackground(new Color(133, 111, 245));
                setForeground(Color.black);
            }

        } catch (Exception e) {
            System.out.println("Error in getTableCellRendererComponent" +
                    e.getMessage());
            setText("");
            setIcon(null);
            setToolTipText(null);
            setBackground(theTable.getBackground());
            setForeground(theTable.getForeground());
        }
        // The same label is returned for every cell, so each property shown must be set again on
        // every call.
        return this;
    }

    /**
     * Sets the text to the string form of the value, or empty for null.
     * @param object the value to display
     */
    protected void setValue(Object object) {
        // A null value is shown as empty text.
        setText((object == null) ? "" : object.toString());
    }
}

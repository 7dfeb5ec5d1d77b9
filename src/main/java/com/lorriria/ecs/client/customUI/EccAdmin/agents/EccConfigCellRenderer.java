/*
 * Renders table cells from the LorririaTableUserObject stored in the model's data vector at the
 * given row and column, ignoring the value argument. Each cell shows that object's display string
 * as its text and tooltip, and its image URL as its icon. Background and foreground colors depend
 * on selection and focus, and a single JLabel instance is reused for every cell.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Draws cells from the LorririaAttributiveCellTableModel data vector, not from the value argument.
 * Every cell must hold an LorririaTableUserObject.
 */
class EccConfigCellRenderer extends JLabel implements TableCellRenderer
{
  Border m_bdrFocus;
  /**
   * m_iStatusPosition and m_iColumnColor only store constructor arguments; the rendering code
   * never reads them.
   */
  int m_iStatusPosition, m_iRowColor = 0, m_iColumnColor;
  Vector m_vecRowdatavector;
  int iRow = 0;

  public EccConfigCellRenderer(int columnNumber)
  {
    try
    {
      this.m_iColumnColor = columnNumber;
      new EmptyBorder(1, 2, 1, 2);
      setOpaque(true);
      setBorder(null);
    }
    catch (Exception sce)
    {
      System.out.println("Exception occured in setting color: " +
                         sce.getMessage());
    }
  }

  /**
   * This is the only constructor that sets m_vecRowdatavector and centers the text. Its border
   * ends up null, though m_bdrFocus is still built and stored.
   */
  public EccConfigCellRenderer(Vector rowdatavector, int ipos)
  {
    m_vecRowdatavector = rowdatavector;
    m_iStatusPosition = ipos;
    m_bdrFocus = new EmptyBorder(1, 2, 1, 2);
    setOpaque(true);
    setBorder(m_bdrFocus);
    setBorder(null);
    setHorizontalAlignment(JLabel.CENTER);
  }

  public EccConfigCellRenderer()
  {
    m_bdrFocus = new EmptyBorder(1, 2, 1, 2);
    setOpaque(true);
    setBorder(m_bdrFocus);
  }

  /**
   * Works only on an instance built with the vector constructor, because the other two leave
   * m_vecRowdatavector null. The given vector is appended as one element.
   */
  public void setRowVector(Vector rowdatavector)
  {
    m_vecRowdatavector.addElement(rowdatavector);
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column)
  {
    try
    {
      LorririaTableUserObject userobject = null;
      // The table's model must be a LorririaAttributiveCellTableModel. Any cast or lookup failure
      // is printed, and the label is returned with whatever state it already had.
      userobject = (LorririaTableUserObject) ( (LorririaAttributiveCellTableModel) table.getModel()).
                                           getDataVector().elementAt(row).
          elementAt(column);

      setBackground(new Color(255, 255, 255));
      setForeground(Color.black);
      setText(userobject.getDisplayString());
      setIcon(new ImageIcon(userobject.getImageUrl()));
      setToolTipText(userobject.getDisplayString());
      // The blocks below run in order and the last match wins. A selected, focused cell gets dark
      // purple on white. A selected row whose cell lacks focus gets the lighter purple. Every
      // other case keeps white with black text.
      boolean isrowselected = table.isRowSelected(row);

      if (isSelected && hasFocus && isrowselected)
      {
        setBackground(new Color(95, 75, 175));
        setForeground(Color.white);
      }
      if (!isSelected && !hasFocus && !isrowselected)
      {
        setBackground(new Color(255, 255, 255));
        setForeground(Color.black);
      }
      if (!hasFocus && isrowselected)
      {
        setBackground(new Color(143, 129, 202));
        setForeground(Color.white);
      }
    }
    catch (Exception e)
    {
      System.out.println("Error in " + "getTableCellRendererComponent" +
                         e.getMessage());
    }
    return this;
  }

  /**
   * Shows empty text for null.
   */
  protected void setValue(Object value)
  {

    setText( (value == null) ? "" : value.toString());
  }
}

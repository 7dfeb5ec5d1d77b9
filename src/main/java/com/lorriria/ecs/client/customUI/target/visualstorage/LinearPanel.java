/*
 * Shows a visual-storage view as two linked Swing tables: a row-header table of parent/child
 * groups that stays fixed, and a scrolling table of nodes drawn as icons joined by a horizontal
 * connector. One shared cell renderer tells the two tables apart by their component names. It
 * gives each cell a fresh label whose custom UI does all the painting. Mouse hover and click
 * events go through mouseMovementInTable, which records the cell under the pointer, sets the
 * shared selectedValue and passes the decoded cell data to the registered TableUpdateListener.
 * Static fields hold the tables and the selected-node list, so each new panel replaces them for
 * all code that reads them, including reloadData and the tabular view's highlighting.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.customUI.target.performance.StatisticDialog;
import com.lorriria.ecs.client.customUI.topology.MouseAdapterImpl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class LinearPanel extends JPanel {

   /**
    * Background used for the panel, the viewport, the row header, both tables and every rendered
    * cell, so the grid blends into one surface.
    */
   private Color bgColor = CommonClass.getBackgroundColor();
   /**
    * Static, so each construction replaces the table that the static reloadData and other views
    * repaint.
    */
   public static JTable mainTable;
   public static JTable columnTable;
   private JScrollPane scrollPane;
   private TableModel frozenTableModel;
   private TableModel kineticTableModel;
   private TableUpdateListener updListener;
   /**
    * Last table, row and column handled by mouseMovementInTable; repeated events over the same
    * cell return early.
    */
   private JTable lastSelected;
   private int lastRow;
   private int lastColumn;

   /**
    * Text of the last cell handled by mouseMovementInTable; a click copies it into
    * TabularPanel.selectedValue.
    */
   public static String selectedValue = "";
   LorririaTreeXMLDAO selectedNode = null;
   /**
    * Selected nodes compared by name when a kinetic cell picks its label colour; reloadData swaps
    * in a filtered copy.
    */
   static Vector selectedNodeVector = new Vector();
   /**
    * When true, every kinetic label that doesn't match the tabular selection gets the highlighted
    * colour.
    */
   private boolean isRootNodeSelected = false;

   public LinearPanel() {
      super(new BorderLayout());
      try {
         // Sets the look and feel for the whole application, not only this panel, and does so
         // before the tables and their headers are created.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
         jbInit();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The frozen model fills the fixed row header and the kinetic model fills the scrolling table.
    * The selection vector and root flag are read once here, so later changes to the root flag are
    * not seen.
    */
   public LinearPanel(TableModel frozenTableModel, TableModel kineticTableModel) {
      super(new BorderLayout());
      try {
         this.frozenTableModel = frozenTableModel;
         this.kineticTableModel = kineticTableModel;
         // Shares the vector by reference until reloadData replaces the static field with a new
         // vector.
         selectedNodeVector = PopulateVisualStorageView.selectedLinearVector;
         isRootNodeSelected = PopulateVisualStorageView.isRootNodeSelected();
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
         jbInit();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * setupTable must run before setupFrozenColumn, which sets renderers, widths and listeners on
    * mainTable. Both tables must exist before they are placed in the scroll pane.
    */
   private void jbInit() throws Exception {
      setBackground(bgColor);
      setupTable();
      setupFrozenColumn();
      scrollPane = new JScrollPane(new JViewport(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scrollPane.getViewport().setBackground(bgColor);
      // As the row header, the frozen table scrolls vertically with the main table but stays in
      // place when the view scrolls horizontally.
      scrollPane.setRowHeaderView(columnTable);
      scrollPane.getRowHeader().setBackground(bgColor);
      scrollPane.setViewportView(mainTable);
      columnTable.setBackground(bgColor);
      mainTable.setBackground(bgColor);
      add(scrollPane, BorderLayout.CENTER);

   }

   /**
    * Builds the scrolling table from the kinetic model. It fixes column order because the renderer
    * reads the next column to decide how far the connector runs.
    */
   private void setupTable() {
      mainTable = new JTable(kineticTableModel);
      mainTable.getTableHeader().setReorderingAllowed(false);
      mainTable.getTableHeader().setUI(new TableHeaderUIImpl());
      // With auto-resize off, columns keep the preferred width of 90 set later, and a horizontal
      // scroll bar appears when they overflow the viewport.
      mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   }

   private void setupFrozenColumn() {
      //Create the first table on the row header or column table
      columnTable = new JTable(frozenTableModel);


      // One renderer serves the headers of both tables and their cells. It chooses a painting
      // style from the table's name, so the names set below must not change.
      LinearPanelCellRenderer cellRenderer = new LinearPanelCellRenderer(this);
      mainTable.getTableHeader().setDefaultRenderer(cellRenderer);
      columnTable.getTableHeader().setDefaultRenderer(cellRenderer);
      columnTable.getColumnModel().getColumn(0).setCellRenderer(cellRenderer);
      int frozenColumnWidth = 0;

      for(int i = 0; i < mainTable.getColumnCount(); i++) {
         mainTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
         mainTable.getColumnModel().getColumn(i).setPreferredWidth(90);
      }

      for(int i = 0; i < columnTable.getColumnCount(); i++) {
         columnTable.getColumnModel().getColumn(i).setPreferredWidth(90);
      }

      // Heights are set per row from the row count at construction; rows added to the models later
      // keep the default height.
      for(int i = 0; i < mainTable.getRowCount(); i++) {
         mainTable.setRowHeight(i, 45);
      }
      for(int i = 0; i < columnTable.getRowCount(); i++) {
         columnTable.setRowHeight(i, 90);
      }

      // Sets the viewport size to the full preferred size so the scroll pane first asks for room
      // to show every row and column.
      Dimension d = mainTable.getPreferredSize();
      mainTable.setPreferredScrollableViewportSize(d);

      Dimension cd = columnTable.getPreferredSize();
      columnTable.setPreferredScrollableViewportSize(cd);

      mainTable.setShowHorizontalLines(false);
      mainTable.setShowVerticalLines(false);
      mainTable.setGridColor(bgColor);
      columnTable.setGridColor(bgColor);

      mainTable.setRowMargin(0);
      mainTable.getColumnModel().setColumnMargin(0);
      columnTable.setRowMargin(0);
      columnTable.getColumnModel().setColumnMargin(0);

      // The renderer and mouseMovementInTable match on these exact strings to tell the kinetic
      // table from the frozen one.
      mainTable.setName("linearpanel_kinetictable");
      columnTable.setName("linearpanel_frozentable");

      // A click runs the same cell handling as hover and then gives the selected text to the
      // tabular view. Both views repaint so their highlighting agrees.
      mainTable.addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent e) {
            mouseMovementInTable(mainTable, e);
            mainTable.repaint();
            com.lorriria.ecs.client.customUI.target.visualstorage.TabularPanel.selectedValue = selectedValue;
            com.lorriria.ecs.client.customUI.target.visualstorage.TabularPanel.mainTable.repaint();
         }
      });

      // Hover handling covers entering the table and moving inside it. mouseMovementInTable
      // ignores moves that stay within the cell it handled last.
      columnTable.addMouseListener(new MouseAdapter() {
         public void mouseEntered(MouseEvent e) {
            mouseMovementInTable(columnTable, e);
         }
      });
      columnTable.addMouseMotionListener(new MouseMotionAdapter() {
         public void mouseMoved(MouseEvent e) {
            mouseMovementInTable(columnTable, e);
         }
      });
      mainTable.addMouseListener(new MouseAdapter() {
         public void mouseEntered(MouseEvent e) {
            mouseMovementInTable(mainTable, e);
         }
      });
      mainTable.addMouseMotionListener(new MouseMotionAdapter() {
         public void mouseMoved(MouseEvent e) {
            mouseMovementInTable(mainTable, e);
         }
      });
      MouseAdapterImpl mai = new MouseAdapterImpl("42");
      mainTable.addMouseListener(mai);

   }

   /**
    * Returns a new JLabel for each data cell and gives it a custom UI. FrozenColumnLabelUI paints
    * row-header cells and KineticColumnLabelUI paints scrolling-table cells. Header cells use the
    * default renderer with empty text.
    */
   static class LinearPanelCellRenderer extends DefaultTableCellRenderer {
      LinearPanelCellRenderer(LinearPanel panel) {
         linearPanel = panel;
      }

      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
         // A new label per call lets each cell keep its own UI and tooltip. The bounds are set to
         // the cell rectangle so the UI and getDecodedFrozenData can use the real cell size.
         JLabel cell = new JLabel("");
         cell.setBackground(linearPanel.bgColor);
         cell.setBounds(table.getCellRect(row, column, true));
         String tableName = table.getName();

         try {
            // Header cells are rendered with row -1, so both tables get blank header cells.
            if(row == -1) {
               return super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
            }
            // Frozen cells hold a ViewParentChildRelationship, which the label UI decodes when it
            // paints.
            if(tableName != null && tableName.equalsIgnoreCase("linearpanel_frozentable")) {
               LinearPanelDataSource.LinearPanelFrozenTableModel model = (LinearPanelDataSource.LinearPanelFrozenTableModel)table.getModel();

               ViewParentChildRelationship relationShip = (ViewParentChildRelationship)value;
               cell.setBounds(table.getCellRect(row, column, true));

               FrozenColumnLabelUI ui = new FrozenColumnLabelUI(linearPanel, relationShip);

               cell.setUI(ui);
               return cell;
            } else if(tableName != null && tableName.equalsIgnoreCase("linearpanel_kinetictable")) {
               LinearPanelDataSource.LinearPanelKineticTableModel model = (LinearPanelDataSource.LinearPanelKineticTableModel)table.getModel();
               LorririaTreeXMLDAO prevNode = null;
               LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)value;
               LorririaTreeXMLDAO nextNode = null;
               boolean lineTillEnd = true;
               // The connector crosses the whole cell only when the next column holds a node with
               // a name. For a row [A, B, ""], A gets a full-width line, while B gets a line that
               // stops at its centre. A cell in the last column also gets the shorter line.
               if(column != table.getColumnCount() - 1) {
                  // check if the next node is empty or not
                  Object o = model.getValueAt(row, column + 1);
                  if(o == null || (o instanceof String) || (((LorririaTreeXMLDAO)o).getName() == null)) {
                     lineTillEnd = false;
                  } else {
                     lineTillEnd = true;
                  }
               } else {
                  lineTillEnd = false;
               }

               KineticColumnLabelUI ui = new KineticColumnLabelUI(linearPanel, node, lineTillEnd, isSelected, hasFocus);

               cell.setUI(ui);
               return cell;
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
         } catch(Exception e) {
            System.out.println("error in linearpanelcellrenderer" + e.getMessage());
         }
         return cell;
      }

      private final LinearPanel linearPanel;
   }

   /**
    * Paints a frozen cell: a vertical marker image near the right edge, each child icon with its
    * name to its left, and the parent's name below the marker. For the parent at index 0, only its
    * name and tooltip are used here.
    */
   static class FrozenColumnLabelUI extends BasicLabelUI {
      public FrozenColumnLabelUI(LinearPanel panel, ViewParentChildRelationship node) {
         linearPanel = panel;
         data = node;
      }

      public void paint(Graphics g, JComponent c) {
         int width = 0;
         int offX = 0;
         int offY = 3;
         ImageIcon parentIcon = null;
         ImageIcon childIcon = null;
         if(data == null) {
            return;
         }

         Vector glyphVector = new Vector(10);
         // The vector passed in must be empty, because the arrays are read back from indexes 0 to
         // 3.
         glyphVector = linearPanel.getDecodedFrozenData(data, glyphVector, c);
         if(glyphVector != null && glyphVector.size() > 0) {
            // paint the whole cel. clear it first.
            if(c.isOpaque()) {
               g.setColor(c.getBackground());
               g.fillRect(0, 0, c.getWidth(), c.getHeight());
            }
            ImageIcon[] childIcons = (ImageIcon[])glyphVector.elementAt(0);
            Point[] positions = (Point[])glyphVector.elementAt(1);
            String[] names = (String[])glyphVector.elementAt(2);
            String[] tooltips = (String[])glyphVector.elementAt(3);
            // The tooltip shows the parent's name, and only when the parent's tooltip text is
            // longer than one character.
            if(tooltips[0] == null || tooltips[0].length() <= 1) {
            } else {
               c.setToolTipText(names[0]);
            }
            ImageIcon lvTriagle = new ImageIcon("images/visualstorage/CC_vsVertical.gif");
            // The marker's top sits at height/8 + 8 + offY; for a 90-pixel cell that is 11 + 8 + 3
            // = 22. Child icons start from the same height/8 + 8 base.
            lvTriagle.paintIcon(c, g, c.getWidth() - lvTriagle.getIconWidth() - 2 + offX, c.getHeight() / 8 + 8 + offY);
            // Index 0 is the parent, so the loop paints only children. Each name is right-aligned
            // to end 5 pixels left of its icon.
            for(int i = 1; i < childIcons.length; i++) {
               childIcons[i].paintIcon(c, g, positions[i].x + offX, positions[i].y + offY);
               g.drawString(names[i], positions[i].x - g.getFontMetrics().stringWidth(names[i]) - 5 + offX, positions[i].y + 10 + offY);
            }
            // The parent's name starts one third of the way across the cell, 20 pixels below the
            // bottom of the marker image.
            g.drawString(names[0], c.getWidth() / 3, c.getHeight() / 8 + 8 + offY + lvTriagle.getIconHeight() + 20);
         }
      }

      private final LinearPanel linearPanel;
      ViewParentChildRelationship data;
   }

   /**
    * Paints a kinetic cell: a horizontal connector line, the node icon centred in the cell, and a
    * boxed name below it. The box colour shows whether the node matches the tabular selection,
    * whether the root is selected, or whether the node is in the selected-node list.
    */
   static class KineticColumnLabelUI extends BasicLabelUI {
      /**
       * Shorter form that always draws the connector across the full cell width.
       */
      public KineticColumnLabelUI(LinearPanel panel, LorririaTreeXMLDAO data, boolean selected, boolean focus) {
         this(panel, data, true, selected, focus);
         this.selected = selected;
         this.hasFocus = focus;
      }

      public KineticColumnLabelUI(LinearPanel panel, LorririaTreeXMLDAO data, boolean lineTillEnd, boolean selected, boolean focus) {
         this.linearPanel = panel;
         this.data = data;
         this.lineTillEnd = lineTillEnd;
         this.selected = selected;
         this.hasFocus = focus;
      }

      public void paint(Graphics g, JComponent c) {
         int xPos = 0;
         int yPos = 0;
         int nodeXPos = c.getWidth() / 2 - 10 + xPos;
         int nodeYPos = c.getHeight() / 2 - 10 + yPos;
         // Cells without a node or without an icon, such as empty slots, fall back to plain label
         // painting.
         if(data == null || data.getIcon() == null) {
            super.paint(g, c);
            return;
         }
         ImageIcon nodeIcon = new ImageIcon(data.getIcon());

         // paint the whole cel. clear it first.
         if(c.isOpaque()) {
            g.setColor(c.getBackground());

            g.fillRect(0, 0, c.getWidth(), c.getHeight());
         }

         // The line sits one pixel below the vertical middle. It reaches the right edge or stops
         // at the centre, so a chain of nodes looks joined only where a next node exists.
         if(lineTillEnd) {
            g.drawLine(0 + xPos, c.getHeight() / 2 + 1 + yPos, c.getWidth(), c.getHeight() / 2 + 1 + yPos);
         } else {
            g.drawLine(0 + xPos, c.getHeight() / 2 + 1 + yPos, c.getWidth() / 2, c.getHeight() / 2 + 1 + yPos);
         }

         // Puts the icon's vertical centre at the cell's middle; the label box starts right below
         // the icon.
         nodeYPos = (c.getHeight()) / 2 - nodeIcon.getIconHeight() / 2 + yPos;

         nodeIcon.paintIcon(c, g, c.getWidth() / 2 - nodeIcon.getIconWidth() / 2 + xPos, nodeYPos);

         // now calculate the labels rectangle
         int width = g.getFontMetrics().stringWidth(CommonClass.convertHTML2Node(data.getName())) + 20;
         // The box width is the name's width plus 20, measured with the current font before the
         // switch to a font 3 sizes smaller. The box height comes from the smaller font.
         Font prevFont = g.getFont();
         g.setFont(StatisticDialog.getSmallerFont(prevFont, 3));
         int fontHeight = g.getFontMetrics().getHeight();
         // Centres the box 4 pixels left of the cell centre; for a 90-wide cell and a 40-pixel
         // name, width is 60 and the box starts at 45 - 30 - 4 = 11.
         int rectXStart = c.getWidth() / 2 - width / 2 - 4 + xPos;
         int rectYStart = nodeYPos + nodeIcon.getIconHeight();

         boolean whiteColor = false;
         // Colour priority: a match with the tabular view's selected text comes first (navy with
         // white text when the cell is selected and focused, otherwise light grey). The
         // root-selected highlight comes next, then membership in selectedNodeVector.
         if(TabularPanel.selectedValue != null && TabularPanel.selectedValue != ""
              && TabularPanel.selectedValue.equalsIgnoreCase(data.getName())) {
            if(selected && hasFocus) {
               whiteColor = true;
               g.setColor(new Color(0, 0, 128));
            } else {
               whiteColor = false;
               g.setColor(new Color(192, 192, 192));
            }
         } else {
            if(linearPanel.isRootNodeSelected) {
               whiteColor = true;
               g.setColor(new Color(156, 139, 90));
            } else {
               // With no selected nodes, the box gets the pale fill and black text.
               if(selectedNodeVector.size() == 0)
                  g.setColor(new Color(255, 255, 240));

               for(int i = 0; i < selectedNodeVector.size(); i++) {
                  String targetSerName = ((LorririaTreeXMLDAO)selectedNodeVector.elementAt(i)).getName();
                  // Only the text after the first '@' is compared, so a selected node named
                  // "host@disk1" matches a cell named "disk1", ignoring case.
                  if(targetSerName.indexOf("@") != -1) {
                     targetSerName = targetSerName.substring(targetSerName.indexOf("@") + 1, targetSerName.length());
                  }
                  if(data.getName().equalsIgnoreCase(targetSerName)) {
                     whiteColor = true;
                     g.setColor(new Color(156, 139, 90));
                     break;
                  } else {
                     g.setColor(new Color(255, 255, 240));

                     whiteColor = false;
                  }

               }
            }
         }
         // The fill and its one-pixel outline use the same colour, so the outline only enlarges
         // the box.
         g.fillRect(rectXStart, rectYStart - 1, width, fontHeight - 1);
         g.drawRect(rectXStart - 1, rectYStart - 2, width + 2, fontHeight + 1);
         g.setFont(prevFont);
         // Highlighted boxes get white text for contrast and all others get black.
         if(whiteColor) {
            g.setColor(Color.white);
         } else {
            g.setColor(Color.black);
         }
         // The name is drawn with the original font restored, 6 pixels into the box.
         g.drawString(CommonClass.convertHTML2Node(data.getName()), rectXStart + 6, rectYStart + 9 - 1);

         // now set tool tip text
         if(data.getName() != null && data.getName().length() > 0) {
            c.setToolTipText(CommonClass.convertHTML2Node(data.getName()));
         }

         // refresh the tabular view as well
         SwingUtilities.invokeLater(
              new Runnable() {
            // Each paint of a kinetic cell queues a repaint of the tabular view's table on the
            // event thread, so its highlighting follows this view.
            public void run() {
               com.lorriria.ecs.client.customUI.target.visualstorage.TabularPanel.mainTable.repaint();
            }
         });

      }

      LorririaTreeXMLDAO data;
      boolean lineTillEnd;
      boolean selected;
      boolean hasFocus;
      private final LinearPanel linearPanel;
   }

   /**
    * Builds four parallel arrays of length childCount + 1 and appends them to glyphVector in this
    * order: icons, positions, names, tooltips. Index 0 holds the parent and indexes 1 and up hold
    * the children in enumeration order. Null names and tooltips become empty strings. Positions
    * depend on the size of c, so c must already have the cell's bounds.
    */
   public Vector getDecodedFrozenData(ViewParentChildRelationship relationShip, Vector glyphVector, JComponent c) {

      LorririaTreeXMLDAO parent = (LorririaTreeXMLDAO)relationShip.getThisParent();
      Point[] positions = new Point[relationShip.getChildCount() + 1];
      ImageIcon[] childIcons = new ImageIcon[relationShip.getChildCount() + 1];
      String[] names = new String[relationShip.getChildCount() + 1];
      String[] tooltips = new String[relationShip.getChildCount() + 1];
      childIcons[0] = new ImageIcon(parent.getIcon());
      // The parent is placed 30 pixels in from the right edge and 10 pixels down.
      positions[0] = new Point(c.getWidth() - 30, 10);
      names[0] = (parent.getName() == null) ? "" : CommonClass.convertHTML2Node(parent.getName());
      tooltips[0] = (parent.getToolTip() == null) ? "" : parent.getToolTip();

      Enumeration en = relationShip.getChildren();
      int width = c.getSize().width - 30;
      int height = c.getSize().height / 8 + 8;
      // Children stack in one column 30 pixels from the right edge, starting at height/8 + 8. For
      // a 90-pixel cell and 16-pixel icons, the y values are 19, then 60, then 101. The loop also
      // stops at the array length if the enumeration yields more than childCount items.
      for(int i = 1; (en != null) && en.hasMoreElements() && i < positions.length; i++) {
         LorririaTreeXMLDAO child = (LorririaTreeXMLDAO)en.nextElement();
         childIcons[i] = new ImageIcon(child.getIcon());
         positions[i] = new Point(width, height);
         names[i] = (child.getName() == null) ? "" : CommonClass.convertHTML2Node(child.getName());
         tooltips[i] = (child.getToolTip() == null) ? "" : child.getToolTip();
         height += childIcons[i].getIconHeight() + 25;

      }
      // Appending at the end keeps the order icons, positions, names, tooltips, which callers read
      // back by index.
      glyphVector.insertElementAt(childIcons, glyphVector.size());
      glyphVector.insertElementAt(positions, glyphVector.size());
      glyphVector.insertElementAt(names, glyphVector.size());
      glyphVector.insertElementAt(tooltips, glyphVector.size());

      return glyphVector;
   }

   /**
    * Handles hover and click for either table. It works out the cell under the pointer, builds a
    * data vector (the node for kinetic cells, the decoded glyph arrays for frozen cells) and sends
    * it, with a type flag and the cell's text, to the update listener.
    */
   public void mouseMovementInTable(JTable table, MouseEvent e) {

      int selectedRow = 0;
      int selectedCol = 0;
      Vector dataVector = new Vector(10);
      // The first event sets the last-cell fields and carries on. Later events over the same table
      // and cell return at once, so a move within a cell triggers no update.
      if(lastSelected == null) {
         lastSelected = table;
         lastRow = table.rowAtPoint(e.getPoint());
         lastColumn = table.columnAtPoint(e.getPoint());
      } else if(lastSelected == table &&
           lastRow == (table.rowAtPoint(e.getPoint())) &&
           lastColumn == (table.columnAtPoint(e.getPoint()))) {
         return;
      }
      selectedRow = table.rowAtPoint(e.getPoint());
      selectedCol = table.columnAtPoint(e.getPoint());
      lastSelected = table;
      lastRow = selectedRow;
      lastColumn = selectedCol;

      // 1 for the kinetic table, 0 for the frozen table
      int tableType = 0;
      // Kinetic cells that don't hold a node, such as empty string slots, end the handling without
      // changing selectedValue or notifying anyone.
      if(lastSelected.getName().equals("linearpanel_kinetictable")) {
         Object value = table.getValueAt(selectedRow, selectedCol);
         if(!(value instanceof LorririaTreeXMLDAO)) {
            return;
         }
         dataVector.insertElementAt(value, 0);
         tableType = 1;
      } else if(lastSelected.getName().equals("linearpanel_frozentable")) {
         Object comp = table.getValueAt(selectedRow, selectedCol);

         // The renderer is used only for its label, whose bounds match the cell, so the decoded
         // positions are based on the real cell size.
         dataVector = getDecodedFrozenData((ViewParentChildRelationship)comp, dataVector, (JComponent)table.getCellRenderer(selectedRow, selectedCol).getTableCellRendererComponent(table, null, true, true, selectedRow, selectedCol));

         tableType = 0;
      }
      // setTableUpdateListener must be called before any hover or click reaches this point,
      // because the listener is used without a check.
      selectedValue = lastSelected.getValueAt(lastRow, lastColumn).toString();
      updListener.updateTable(tableType, dataVector, lastSelected.getValueAt(lastRow, lastColumn).toString());

   }

   /**
    * Registers the single receiver of hover and click updates; a later call replaces it.
    */
   public void setTableUpdateListener(TableUpdateListener l) {
      updListener = l;
   }

   public TableUpdateListener getTableUpdateListener(TableUpdateListener l) {
      return updListener;
   }

   /**
    * Removes from the shared selection every node whose grandparent or great-grandparent has the
    * given name, ignoring case, then repaints both tables so label colours update. Each selected
    * node must have at least three ancestors.
    */
   public static void reloadData(String targetSerName) {
      Vector selNodeVector = new Vector();
      for(int k = 0; k < selectedNodeVector.size(); k++) {
         LorririaTreeXMLDAO tempNode = (LorririaTreeXMLDAO)selectedNodeVector.elementAt(k); //kinetic

         // For a node whose grandparent is named "srv1", reloadData("srv1") drops it; a node is
         // kept only if neither ancestor name matches.
         LorririaTreeXMLDAO frozenNode = (LorririaTreeXMLDAO)tempNode.getParent().getParent();
         LorririaTreeXMLDAO lvNode = (LorririaTreeXMLDAO)tempNode.getParent().getParent().getParent();
         boolean keepNode = false;
         if(frozenNode.getName().equalsIgnoreCase(targetSerName))
            keepNode = false;
         else if(lvNode.getName().equalsIgnoreCase(targetSerName))
            keepNode = false;
         else
            keepNode = true;
         if(keepNode)
            selNodeVector.add(selectedNodeVector.elementAt(k));
      }
      // Replacing the reference rather than editing in place means the vector shared at
      // construction keeps its old contents.
      selectedNodeVector = selNodeVector;
      mainTable.repaint();
      columnTable.repaint();
   }

}

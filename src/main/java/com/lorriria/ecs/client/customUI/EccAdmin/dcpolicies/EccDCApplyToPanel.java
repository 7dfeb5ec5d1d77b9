/*
 * Builds the Swing panel that picks which storage objects a data collection policy applies to. On
 * the left it shows a tree of available objects, on the right a table of selected ones, and
 * between them the Add, Add All, Remove and Remove All buttons. The window value fixes the kind of
 * object (101, 100 or 103, and 108) and so the titles, the tree row expanded and the XML file the
 * table is loaded from. The check box switches the right side between two tables. While it is
 * selected the table is loaded from the "_1" file and the move buttons are off. While it is
 * cleared the table is loaded from the other file, has a check box column, and the move buttons
 * copy rows from that file's data.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class EccDCApplyToPanel extends JPanel {
  private JCheckBox m_jchkApply = new JCheckBox();
  private JPanel m_jpnlContentPane = new JPanel();
  private JPanel m_jpnlButtons = new JPanel();
  private JScrollPane m_jspAvailable = new JScrollPane();
  private JScrollPane m_jspSelected = new JScrollPane();
  private JButton m_jbtnAdd = new JButton();
  private JButton m_jbtnAddAll = new JButton();
  private JButton m_jbtnRemoveAll = new JButton();
  private JButton m_jbtnRemove = new JButton();
  private GridBagLayout m_gbLayout = new GridBagLayout();
  private GridBagLayout m_gbLayout1 = new GridBagLayout();
  private GridBagLayout m_gbLayout3 = new GridBagLayout();
  private LorririaLine m_applytoSeperator = new LorririaLine(Color.gray,Color.GRAY,1,0,4);
  CommonClass m_commonClass = new CommonClass();
  private JTree m_jtree = null;
  private TreePath m_treePathExpand = null;
  /**
   * Replaced by every setXMLPath call. moveObjects reads its data vector as the pool of rows it
   * can add, so that pool always comes from the most recently loaded file.
   */
  private JTableInformationDAO m_jTableInformationDAO = null;
  /**
   * Table built by getApplytoSymmetrixRightTable from the "_1" file, shown while the check box is
   * selected.
   */
  private LorririaMultiSpanCellTable m_lorririaMultiSpanCellTable = null;
  /**
   * Table built by populateTable, shown while the check box is cleared.
   */
  LorririaMultiSpanCellTable m_lorririaMultiSpanCellTableTop;
  /**
   * Header button of the check column. Its action command, "Eraser" or "Tick", holds the state of
   * the tick-all toggle.
   */
  JButton m_jbtnCheckImage;
  /**
   * Only 101, 100, 103 and 108 have titles, tree rows and files. Any other value gives empty
   * titles, expands no row, and leaves the table source as it was.
   */
  int m_iwindowValue;
  /**
   * The inverse of the check box: true while the box is cleared. It is passed on as the isChecked
   * argument.
   */
  boolean m_isChecked = false;


  /**
   * Creates the panel for the given window value
   */
  public EccDCApplyToPanel(int windowValue) {
     // If jbInit or devInit throws, the trace is printed and the panel stays only partly built.
     try {
        m_iwindowValue = windowValue;
        jbInit();
        devInit();
     } catch (Exception exception) {
        exception.printStackTrace();
     }

  }
  /**
   * Lays out the check box above a row made of the tree pane, the button column and the table
   * pane, and wires the check box and button listeners.
   */
  void jbInit() throws Exception {
    this.setLayout(m_gbLayout);
    m_jchkApply.setText("Apply this policy to all applicable Symmetrix objects");
    // Starts selected to match m_isChecked being false, so the first table devInit builds comes
    // from the "_1" file.
    m_jchkApply.setSelected(true);
    m_jpnlContentPane.setLayout(m_gbLayout1);
    m_jchkApply.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e){
        if(m_jchkApply.isSelected()){
          m_isChecked = false;
          getApplytoSymmetrixRightTable(m_iwindowValue, m_isChecked);
          m_jspSelected.updateUI();

        }
        else {
          // The old table is removed before populateTable puts the new table into the viewport.
          m_jspSelected.remove(m_lorririaMultiSpanCellTable);
          m_jspSelected.updateUI();
          m_isChecked = true;

          populateTable(m_iwindowValue, m_isChecked);
          m_jspSelected.updateUI();
        }
        // The move buttons pick the objects one by one, so they work only while the box is cleared.
        m_jbtnAdd.setEnabled(m_isChecked);
        m_jbtnAddAll.setEnabled(m_isChecked);
        m_jbtnRemove.setEnabled(m_isChecked);
        m_jbtnRemoveAll.setEnabled(m_isChecked);
      }
    });
    // One listener serves all four buttons, and moveObjects tells them apart by the event source.
    ActionListener moveListener = new ActionListener(){
      public void actionPerformed(ActionEvent e){
        moveObjects(e.getSource());
      }
    };
    m_jbtnAdd.addActionListener(moveListener);
    m_jbtnAddAll.addActionListener(moveListener);
    m_jbtnRemove.addActionListener(moveListener);
    m_jbtnRemoveAll.addActionListener(moveListener);
    m_jbtnAdd.setText("Add >");
    // All four move buttons start disabled, while the box is selected.
    m_jbtnAdd.setEnabled(false);
    m_jbtnAddAll.setText("Add All >>");
    m_jbtnAddAll.setEnabled(false);
    m_jpnlButtons.setLayout(m_gbLayout3);
    m_jbtnRemoveAll.setText("<< Remove All");
    m_jbtnRemoveAll.setEnabled(false);
    m_jbtnRemove.setText("< Remove");
    m_jbtnRemove.setEnabled(false);
    // Grid rows 0 and 2 are used; row 1 has no component.
    this.add(m_jchkApply, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 10, 10), 0, 0));
     this.add(m_jpnlContentPane, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // The tree pane gets weightx 0 and 225 pixels of internal padding, so it keeps a fixed minimum
    // width and the table pane takes all extra width.
    m_jpnlContentPane.add(m_jspAvailable, new GridBagConstraints(0, 0, 1, 1, 0, 1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 0), 225, 0));
     m_jpnlContentPane.add(m_jpnlButtons, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -2, 0, -2), 0, 0));
    m_jpnlButtons.add(m_jbtnAdd, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 5, 10), 0, 0));
    m_jpnlButtons.add(m_jbtnAddAll, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
    m_jpnlButtons.add(m_applytoSeperator, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
    m_jpnlButtons.add(m_jbtnRemove, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(0, 10, 5, 10), 0, 0));
    m_jpnlButtons.add(m_jbtnRemoveAll, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
    m_jpnlContentPane.add(m_jspSelected, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 10, 10), 0, 0));

  }


  /**
   * Moves objects between the tree and the selected table: Add takes the row of the file whose
   * cell names the selected tree node, Add All takes every row of the file, Remove the selected
   * table row and Remove All every row.
   */
  void moveObjects(Object button) {
    // The view is whichever table was last put in the viewport, either the "_1" table or the
    // check-column table.
    JTable table = (JTable) m_jspSelected.getViewport().getView();
    DefaultTableModel model = (DefaultTableModel) table.getModel();
    // getSelectedRow returns -1 when nothing is selected, so Remove with no selection leaves the
    // rows unchanged.
    if (button == m_jbtnRemove && table.getSelectedRow() != -1) {
      model.removeRow(table.getSelectedRow());
    }
    else if (button == m_jbtnRemoveAll || button == m_jbtnAddAll) {
      // Add All clears first so every row of the file comes back once, in file order. Remove All
      // clears, and the loop below then adds nothing.
      model.setRowCount(0);
    }
    // The tree allows a single selection. With no node selected the name is null, equals(null) is
    // false for any display string, and Add adds nothing.
    Object node = m_jtree.getLastSelectedPathComponent();
    String name = (node == null) ? null : CommonClass.convertHTML2Node(node.toString());
    for (int i = 0; i < m_jTableInformationDAO.getDataVector().size(); i++) {
      Vector row = (Vector) m_jTableInformationDAO.getDataVector().elementAt(i);
      boolean named = false;
      for (int j = 0; j < row.size(); j++) {
        // The or-assignment keeps the flag true once any cell matches. For example, a row whose
        // second cell displays the selected node's name is marked even if the other cells differ.
        named |= row.elementAt(j) instanceof LorririaTableUserObject
                 && ((LorririaTableUserObject) row.elementAt(j)).getDisplayString().equals(name);
      }
      // Vector.contains compares rows element by element, so Add never inserts a row the table
      // already holds. For Remove and Remove All this condition is never true.
      if ((button == m_jbtnAddAll || (button == m_jbtnAdd && named)) && !model.getDataVector().contains(row)) {
        model.addRow(row);
      }
    }
    table.repaint();
  }

  /**
   * Builds the tree first, then the right table with m_isChecked still false, which loads the "_1"
   * file.
   */
  void devInit() {
        getApplytoSymmetrixLeftTree(m_iwindowValue);
        getApplytoSymmetrixRightTable(m_iwindowValue, m_isChecked);

  }
  /**
   * This method gets coressponding title based on the window value of the selected Rule
   * It may be either Symmetrix,Host or connectivity device
   * @param windowValue
   * @return title
   */
  public String getTreeBorderTitle(int windowValue) {
    // Returns an empty string for any window value other than 101, 100, 103 or 108.
    // getTableBorderTitle follows the same mapping.
    String title = "";
    if(101 == windowValue) {
        title = "Available Symmetrix";
    }
    else if(100 == windowValue || 103 == windowValue) {
        title = "Available Host";
    }
    else if(108 == windowValue) {
        title = "Available Connectivity Device";
    }
    return title;

  }
  /**
   * This method gets coressponding title based on the window value of the selected Rule
   * It may be either Symmetrix,Host or connectivity device
   * @param windowValue
   * @return title
   */
  public String getTableBorderTitle(int windowValue) {
      String title2 = "";
      if(101 == windowValue) {
              title2 = "Selected Symmetrix";
      }
      else if(100 == windowValue || 103 == windowValue) {
              title2 = "Selected Host";
      }
      else if(108 == windowValue) {
              title2 = "Selected Connectivity Device";
      }
      return title2;

  }

  /**
   * Builds the tree of available objects and places it in the left scroll pane
   * @param windowValue
   */
  public void getApplytoSymmetrixLeftTree(int windowValue) {
       ReadWriteINI.setDataVector();
       String xmlPathName = "xmlfiles/ecctree.xml";
       LorririaTreeXML tree = new LorririaTreeXML(xmlPathName);
       LorririaTreeModel  rootTreeModel = new LorririaTreeModel(tree.getRoot());
       // A new JTree replaces m_jtree on each call. moveObjects reads the selection from this
       // field.
       m_jtree = new JTree(rootTreeModel);
       // Runs while the root is still visible, so the row indices count the root as row 0. The
       // root is hidden only afterwards.
       treeExpand(windowValue);
       m_jspAvailable.add(m_jtree);
       m_jspAvailable.getViewport().add(m_jtree);
       m_jspAvailable.setHorizontalScrollBarPolicy(
                            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
       m_jspAvailable.setVerticalScrollBarPolicy(
                            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
       m_jspAvailable.getViewport().setBackground(new Color(255,255,247));
       TitledBorder titleBorder = new TitledBorder(new BevelBorder(BevelBorder.LOWERED),getTreeBorderTitle(windowValue));
       m_jspAvailable.setBorder(titleBorder);
       DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
       // Single selection gives moveObjects exactly one node to match, or none.
       selectionModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
       m_jtree.setSelectionModel(selectionModel);
       m_jtree.setRootVisible(false);
       m_jtree.setShowsRootHandles(true);
       EccDCPolicyViewTreeCellRenderer renderer =
              new EccDCPolicyViewTreeCellRenderer( m_jtree.getModel());
       m_jtree.setCellRenderer(renderer);
       m_jtree.setBackground(new Color(255,255,247));

       if (m_treePathExpand !=null) {
          m_treePathExpand =  this.getPath_InTree(m_jtree,m_treePathExpand);
          m_jtree.expandPath(m_treePathExpand);
          m_jtree.repaint();
       }

   }
/**
 * Expands the tree row that belongs to the given window value
 * @param windowValue
 */
public void treeExpand(int windowValue) {
    // Expands row 1 for 101, row 3 for 100 or 103, and row 4 for 108. Other values expand nothing.
    if(101 == windowValue)
        m_jtree.expandRow(1);
    else if(100 == windowValue || 103 == windowValue)
        m_jtree.expandRow(3);
    else if(108 == windowValue)
        m_jtree.expandRow(4);

}
/**
 * Loads m_jTableInformationDAO for the window value. isChecked true picks the base file and false
 * picks the "_1" file. Within each kind the other arguments are the same for both files.
 */
private void setXMLPath(int windowValue,boolean isChecked){
   if(101 == windowValue){
       if(isChecked){
           m_jTableInformationDAO =  m_commonClass.createMultipleRowTable(
                     "Symmetrix","xmlfiles/task/performance/EccSymmetrixDevices.xml",
                     "symm_01", "symm_01", "1");  }else{
           m_jTableInformationDAO =  m_commonClass.createMultipleRowTable(
                     "Symmetrix","xmlfiles/task/performance/EccSymmetrixDevices_1.xml",
                     "symm_01", "symm_01", "1");  }
     }
     else if(100 == windowValue || 103 == windowValue){
         if(isChecked){
              m_jTableInformationDAO =   m_commonClass.createMultipleRowTable(
                           "host","xmlfiles/task/performance/EccHostDevices.xml",
                           "all_alerts_1", "all_alerts_1", "1");  }else{
              m_jTableInformationDAO =   m_commonClass.createMultipleRowTable(
                           "host","xmlfiles/task/performance/EccHostDevices_1.xml",
                           "all_alerts_1", "all_alerts_1", "1");
         }
          }
     else if(108 == windowValue) {
         if(isChecked){
             m_jTableInformationDAO =  m_commonClass. createMultipleRowTable(
                        "connectivity","xmlfiles/task/performance/EccConnectDevices.xml",
                        "3_Uts", "UNIT", "1");
         }
         else {
           m_jTableInformationDAO =  m_commonClass. createMultipleRowTable(
                        "connectivity","xmlfiles/task/performance/EccConnectDevices_1.xml",
                        "3_Uts", "UNIT", "1");
         }
     }
}

/**
 * Builds the table of selected objects and places it in the right scroll pane
 * @param windowValue
 * @param isChecked
 */
public void getApplytoSymmetrixRightTable(int windowValue,boolean isChecked) {
    // The table comes from whatever setXMLPath loaded. For a window value it does not handle, the
    // earlier source, possibly none, is used.
    setXMLPath(windowValue, isChecked);
    m_lorririaMultiSpanCellTable =
               m_jTableInformationDAO.getTable();
    m_lorririaMultiSpanCellTable.setShowGrid(true);
    m_lorririaMultiSpanCellTable.setShowHorizontalLines(true);
    m_lorririaMultiSpanCellTable.setShowVerticalLines(true);
    CommonClass.calcColumnWidths(m_lorririaMultiSpanCellTable);
    m_lorririaMultiSpanCellTable.getTableHeader().
                                  setBackground(new Color(99,117,165));
    // The viewport is sized to the table's preferred size plus 20 pixels of height.
    m_lorririaMultiSpanCellTable.setPreferredScrollableViewportSize(
             new Dimension(m_lorririaMultiSpanCellTable.getPreferredSize().width,
             m_lorririaMultiSpanCellTable.getPreferredSize().height + 20));
    // Adding to the viewport replaces its current view with this table.
    m_jspSelected.getViewport().add(m_lorririaMultiSpanCellTable);
    m_jspSelected.setHorizontalScrollBarPolicy(
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    m_jspSelected.setVerticalScrollBarPolicy(
                                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    TitledBorder titleBorder = new TitledBorder(new BevelBorder(BevelBorder.LOWERED),getTableBorderTitle(windowValue));
    m_jspSelected.setBorder(titleBorder);

}
/**
 * This method gives the path of the target on the tree node
 * @param tree
 * @param objTree
 */
public static TreePath getPath_InTree(JTree tree, TreePath objTree) {
     // Finds the node in the given tree that has the same object id as the last node of objTree.
     // It returns objTree itself when the tree has no root, and null when objTree ends in null or
     // no node matches.
     TreePath expandTreePath = null;
     TreeModel treeModel = tree.getModel();
     LorririaTreeXMLDAO selTreeNode  = (LorririaTreeXMLDAO)objTree.getLastPathComponent();
     LorririaTreeXMLDAO root =
     (LorririaTreeXMLDAO)treeModel.getRoot();
     Enumeration nodes = null;
     LorririaTreeXMLDAO currentNode = null;
     if (root == null) {
       return  objTree;
     }
     // Matches on object id only, never on object identity. Nodes with a null id are skipped. The
     // first match in depth-first (children-before-parent) order wins. The result is the path
     // from the root to that node.
     nodes = root.depthFirstEnumeration();
     while(nodes != null && nodes.hasMoreElements()
               && selTreeNode != null) {
       currentNode = (LorririaTreeXMLDAO)nodes.nextElement();
         if(selTreeNode.getObjectId() != null  && currentNode.getObjectId() != null &&
               selTreeNode.getObjectId().equals(currentNode.getObjectId()) ){
              expandTreePath = new TreePath(currentNode.getPath());
              break;
       }
    }
    return expandTreePath;
}


/**
 * Builds the table shown while the check box is cleared. When isChecked is true, column 0 gets a
 * check box renderer and a header button that ticks or clears every row. Any exception is printed
 * and the build stops where it failed.
 */
public void populateTable(int windowValue,boolean isChecked) {
    try {
      setXMLPath(windowValue,isChecked);
      m_lorririaMultiSpanCellTableTop =
           m_jTableInformationDAO.getTable();
      m_commonClass.calcColumnWidths(m_lorririaMultiSpanCellTableTop);

      if(isChecked){
       try{
         m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).setCellRenderer(new
              EccApplyTabCellRenderer(this));
         // The button is the header value of column 0 and is drawn by EccTableHeaderRenderer. Its
         // action command starts as "Eraser" at the later setActionCommand call.
         m_jbtnCheckImage=new JButton();

         m_jbtnCheckImage.setIcon(new ImageIcon("images/checkbox.gif"));
         m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).setHeaderRenderer(new
                     EccTableHeaderRenderer());
         // clicking the first header column toggles all check boxes
         m_lorririaMultiSpanCellTableTop.getTableHeader().addMouseListener(
             new MouseAdapter() {
               public void mousePressed(MouseEvent e) {
                    Point tp = e.getPoint();
                    int column =
                    m_lorririaMultiSpanCellTableTop.getTableHeader().columnAtPoint(tp);
                    LorririaAttributiveCellTableModel tabModel = (LorririaAttributiveCellTableModel)m_lorririaMultiSpanCellTableTop.getModel();
                    if (column == 0) {
                        // The toggle alternates. The first click on column 0 sees "Eraser", sets
                        // every row to true and switches to "Tick". The next click sets every row
                        // to false and switches back, swapping the icon each time.
                        if(m_jbtnCheckImage.getActionCommand().equalsIgnoreCase("Eraser")){
                          m_jbtnCheckImage.setIcon(new
                                        ImageIcon("images/toolbar/eraser.gif"));
                          m_jbtnCheckImage.setActionCommand("Tick");
                          for(int i =0;i<m_lorririaMultiSpanCellTableTop.getRowCount();i++){
                              // The loop runs over the table's row count and writes to the model,
                              // so it assumes the table and model rows line up one to one.
                              tabModel.setValueAt(new Boolean(true),i,column);
                              tabModel.fireTableRowsUpdated(i,i);
                          }
                        }
                        else if(m_jbtnCheckImage.getActionCommand().equalsIgnoreCase("Tick")){
                           m_jbtnCheckImage.setIcon(new
                                        ImageIcon("images/checkbox.gif"));
                          m_jbtnCheckImage.setActionCommand("Eraser");
                           for(int i =0;i<m_lorririaMultiSpanCellTableTop.getRowCount();i++){
                              tabModel.setValueAt(new Boolean(false),i,column);
                              tabModel.fireTableRowsUpdated(i,i);
                          }

                        }

                    }
                    // The header shows the button only as a rendered image, so it is refreshed by
                    // hand after the icon changes.
                    m_jbtnCheckImage.updateUI();
                    m_jbtnCheckImage.repaint();
               }
         });
         m_jbtnCheckImage.setBackground(new Color(99,117,165));
         m_jbtnCheckImage.setActionCommand("Eraser");
         m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(
                    0).setHeaderValue(m_jbtnCheckImage);
         // Limits the check column to 35 pixels.
         m_lorririaMultiSpanCellTableTop.getColumnModel().getColumn(0).setMaxWidth(35);
         m_jbtnCheckImage.setBorder(BorderFactory.createEtchedBorder());
     }catch(Exception e){e.printStackTrace();}
    }

      m_lorririaMultiSpanCellTableTop.getTableHeader().setForeground(Color.white);
      m_lorririaMultiSpanCellTableTop.getTableHeader().setBackground(
                                                           new Color(99,117,165));
      m_lorririaMultiSpanCellTableTop.getTableHeader().setUI(new TableHeaderUIImpl());
      // Puts this table in place as the viewport's view.
      m_jspSelected.getViewport().add(m_lorririaMultiSpanCellTableTop);
      m_jspSelected.setHorizontalScrollBarPolicy(
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      m_jspSelected.setVerticalScrollBarPolicy(
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      TitledBorder titleBorder = new TitledBorder(new BevelBorder(BevelBorder.LOWERED),getTableBorderTitle(windowValue));
      m_jspSelected.setBorder(titleBorder);
      m_jspSelected.getHorizontalScrollBar().setForeground(new Color(231,186,206));

   }catch (Exception e) { e.printStackTrace(); }
}
 /**
  * Returns the header value itself as the component. That value must therefore be a JComponent,
  * such as the check image button set as column 0's header value.
  */
 class EccTableHeaderRenderer implements TableCellRenderer {
           public EccTableHeaderRenderer() {
       }

       public  Component getTableCellRendererComponent(
                       JTable table, Object value, boolean isSelected,
             boolean hasFocus, int row, int column) {
               JComponent component = (JComponent)value;
               return component;
    }
 }
 /**
  * One check box instance paints every cell in column 0. A Boolean true shows it ticked, and null
  * shows it cleared.
  */
 static class EccApplyTabCellRenderer extends JCheckBox implements
                                                               TableCellRenderer {

                private final EccDCApplyToPanel ownerPanel;
                public EccApplyTabCellRenderer(EccDCApplyToPanel ownerPanel) {
                    this.ownerPanel = ownerPanel;
                    setHorizontalAlignment(CENTER);
              }
    public Component getTableCellRendererComponent(JTable jTable,
                                      Object obj,
                                      boolean isSelected,
                                      boolean hasFocus,
                                      int row,
                                      int column)
 {
      try {
        setBackground(new Color(99,117,165));
        // A value that is not a Boolean throws inside the try, and the check box keeps the state
        // left from the last cell it painted.
        this.setSelected(obj != null && ((Boolean) obj).booleanValue());
      } catch (Exception exception1) {}
      return this;
   }

 }
}

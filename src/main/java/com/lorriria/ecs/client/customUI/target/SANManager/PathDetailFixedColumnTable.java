/*
 * Rebuilds the table area of the focused panel as a "Path Details" view for the host selected in
 * the tree, and lets the user collapse or expand that view. populatePathDetails reads the
 * selection keys from a map and maps the tree node ID to a host type. When the selected toolbar
 * button is "Path Details", it ticks the current tree row, replaces the table panel's contents
 * with a title strip and a PathDetailSplitPane, and registers the panel with the main frame. The
 * side button's handler then toggles the split pane's visibility through the shared splitPane and
 * btnSide fields.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PathDetailFixedColumnTable extends JFrame {
  LorririaToolbarButton btnQuestion;
  JButton btnSide;
  private PathDetailSplitPane splitPane;
  LorriRiaSplittablePanel pnlTargetPanel;
  HashMap hm;
  Color bgColor = CommonClass.getBackgroundColor();
  private CommonClass common = new CommonClass();
  private String sXmlPath = "";
  private String sTableHead = "";
  private JTableInformationDAO dataObject;
  private String sTreeNodeID = "";
  private String sTableID = "";
  /**
   * Both flags start as "0", but populatePathDetails overwrites them from the map, with null if a
   * key is absent.
   */
  private String sDisplayChildrenFlag = "0";
  private String sAddDeleteFlag = "0";

  public void populatePathDetails(LorriRiaSplittablePanel refPanel, HashMap hashMap) {
    sTreeNodeID = (String) hashMap.get("objectid");
    sTableID = (String) hashMap.get("tableid");
    sDisplayChildrenFlag = (String) hashMap.get("selectall");
    sAddDeleteFlag = (String) hashMap.get("addDeleteflag");
    LorriRiaSplittablePanel eraserPanel = null;

    // The objectid entry must be present, because trim on null throws a NullPointerException.
    // Matching ignores case and padding, so " hd_2 " gives "Windows Host". HD_1 and HD_10 both
    // give "Unix Host". Any other ID leaves sTableHead at its previous value, which is "" on a
    // first call.
    if (sTreeNodeID.trim().equalsIgnoreCase("HD_1")) {
      sTableHead = "Unix Host";
    }
    else if(sTreeNodeID.trim().equalsIgnoreCase("HD_2")){
      sTableHead = "Windows Host";
    }
    else if(sTreeNodeID.trim().equalsIgnoreCase("HD_10")){
        sTableHead = "Unix Host";
     }

    String sToolbarName = EcsMainFrame.getMainFrame().getSelectedToolbarButton();

    // The name is compared ignoring case. For any other selected button, the method only stores
    // the map values and the header, and rebuilds nothing.
    if (sToolbarName.equalsIgnoreCase("Path Details")) {
      EcsMainFrame.getMainFrame().treeTable.getTree();
      LorririaTree tree =EcsMainFrame.getMainFrame().treeCurrenlyFocused;

      LorririaTree.deselectAllNodes(EcsMainFrame.getMainFrame(). model);

      // mark the currently selected tree row with the tick icon
      tree.setValueAt(new ImageIcon("images/tickSelect.gif"), tree.sSelectedRow,0);

      // Revalidating and repainting the tree makes the new tick icon appear without waiting for
      // another event.
      tree.invalidate();
      tree.validate();
      tree.repaint();
      // The cast works only while refPanel sits inside an EcsMainFrame window; otherwise it throws
      // ClassCastException.
      EcsMainFrame mainCentralPanel = (EcsMainFrame)refPanel.getTopLevelAncestor();

      eraserPanel = refPanel.getCurrentFocusedPanel();
      new CommonClass();
      CommonClass.changeEraserIcon(eraserPanel, true);
      LorriRiaSplittablePanel tablePanel = null;
      // The cast requires this child to be an LorriRiaSplittablePanel; it becomes the table area
      // rebuilt below.
      tablePanel = (LorriRiaSplittablePanel) eraserPanel.getComponent(1, true);


      // Old contents are dropped and the layout is reset, so calling this again rebuilds the panel
      // instead of stacking a second copy.
      tablePanel.removeAll();
      tablePanel.setLayout(new BorderLayout());

      JPanel titlePanel = new JPanel();
      titlePanel.setBackground(CommonClass.getBackgroundColor());

      // The 20-pixel preferred height keeps the title strip as a thin header above the content in
      // BorderLayout.NORTH.
      titlePanel.setPreferredSize(new Dimension(400, 20));
      titlePanel.setLayout(new BorderLayout());

      btnQuestion = CommonClass.createButton("images/table/roundquestion.gif", null, Color.white, "invisible");
            btnQuestion.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                	CommonClass.showHelp();
                }
            });

      btnSide = new JButton();
      btnSide.setIcon(new ImageIcon("images/table/down.gif"));
      btnSide.setBackground(CommonClass.getBackgroundColor());
      btnSide.setBorderPainted(false);
      btnSide.setContentAreaFilled(false);
      btnSide.setBorder(null);
      btnSide.addActionListener(new java.awt.event.ActionListener() {
      private boolean debug = false;
      public void actionPerformed(ActionEvent e) {
        
        btnSide_actionPerformed(e);
      }
    });
    // The hand cursor is set on entry and cleared to null on exit, so the button then shows its
    // parent's cursor again.
    btnSide.addMouseListener(new java.awt.event.MouseAdapter() {public void mouseEntered(MouseEvent e) {
                    ((JButton) e.getSource()).setCursor(new Cursor(Cursor.HAND_CURSOR));
                }});
            btnSide.addMouseListener(new java.awt.event.MouseAdapter() {public void mouseExited(MouseEvent e) {
                    ((JButton) e.getSource()).setCursor(null);
                }});

      titlePanel.add(btnSide, BorderLayout.WEST);

      JLabel tableTitle = new JLabel();
      tableTitle.setText("  By HBA For Symmetrix");
      tableTitle.setFont(new Font("Arial", Font.BOLD, 12));
      titlePanel.add(tableTitle,BorderLayout.CENTER);
      titlePanel.add(btnQuestion,BorderLayout.EAST);
      tablePanel.add(titlePanel,BorderLayout.NORTH);
      JPanel tableContentPanel = new LorriRiaSplittablePanel();
      tableContentPanel.setLayout(new BoxLayout(tableContentPanel, BoxLayout.Y_AXIS));

      tablePanel.add(tableContentPanel, BorderLayout.CENTER);
      tableContentPanel.setBackground(new Color(255, 254, 241));
      tablePanel.setForeground(Color.white);

      // The split pane is stored in a field because the side button's handler shows and hides this
      // same instance.
      splitPane = new PathDetailSplitPane();
      splitPane.setHostType(sTableHead);
      tableContentPanel.add(splitPane);

      refPanel.setBackground(CommonClass.getBackgroundColor());
      tableContentPanel.setBackground(CommonClass.getBackgroundColor());
      
      tablePanel.validate();
      tablePanel.repaint();
      // The rebuilt panel is handed to the main frame as its current table panel.
      mainCentralPanel.setTablePanel(tablePanel);

    }
  }

    /**
     * Each click flips visibility. A hidden pane shows side.gif and a shown pane shows down.gif,
     * which matches the down.gif icon set when the button is created.
     */
    public void btnSide_actionPerformed(ActionEvent e) {
        if (splitPane.isVisible() == true) {
            splitPane.setVisible(false);
            btnSide.setIcon(new ImageIcon("images/table/side.gif"));
        }
        else {
            splitPane.setVisible(true);
            btnSide.setIcon(new ImageIcon("images/table/down.gif"));
        }
    }

  class LorririaHostInformationListSelection implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      // Events fired while the selection is still being dragged are skipped, so only the final
      // selection is handled. The source is cast to ListSelectionModel, so this listener must be
      // added to a selection model.
      if (e.getValueIsAdjusting()) {
        return;
      }
      ListSelectionModel lsModel = (ListSelectionModel) e.getSource();
      if (!lsModel.isSelectionEmpty()) {
      }
    }
  }
}

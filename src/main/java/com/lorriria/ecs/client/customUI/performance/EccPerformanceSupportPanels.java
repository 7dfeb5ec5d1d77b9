/*
 * Builds the header strip of a performance panel: an expand/collapse button with a bold title on
 * the left, and action, collapse, chart/table and help buttons on the right. Each button keeps its
 * state in its action text, which the click handlers read and flip. The handlers find the sibling
 * buttons and the pager and detail panels by climbing four parents from the clicked button and
 * indexing that ancestor's component vector, so both the nesting depth and the vector order are
 * fixed. The shared popup menu is swapped between two menus as the detail panel switches between
 * its chart and table cards.
 */
package com.lorriria.ecs.client.customUI.performance;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * <p>Description: This Class Creates Buttons which will be present in the Performance
 * Panel either in the Box's Panel or Tab/Chart Panel.Functionality of All the Buttons
 * are Defined Inside(for Details) </p>
 */

class EccPerformanceSupportPanels {
  /**
   * Title label, built by createTopExpandButtonPanel from whatever heading was set at that moment.
   */
  public JLabel m_jlblHeader = null;
  /**
   * One background colour for every panel, spacer label and button strip built here.
   */
  private static final Color m_s_f_clrBackground = new Color(255, 255, 241);
  // Heading to be displayed in the top panel
  String m_strTitle = "";
  // Popup Menu
  JPopupMenu m_jpopupMenu = null;
  // Action Button Popup ActionListener
  ActionButtonPopupActionListener m_actionButtonPopupActionListener = new ActionButtonPopupActionListener(
      "38");

  public EccPerformanceSupportPanels() {}

  /**
   * Receives the heading for the panel
   * @param strTitle String
   */
  public void setHeading(String strTitle) {
    // Only read when createTopExpandButtonPanel builds the header label, so call this before
    // createTopActionPanel; a later call leaves the shown title unchanged.
    this.m_strTitle = strTitle;
  }

  public LorriRiaSplittablePanel createTopActionPanel(
      LorriRiaSplittablePanel a_lorriRiaSplittablePanel) {
    // Starts with the menu for id "38"; charttableButtonActionPerformed later replaces this field
    // with the "39" menu in chart mode and puts "38" back in table mode.
    m_jpopupMenu = m_actionButtonPopupActionListener.createPopUp("38");

    LorriRiaSplittablePanel lorririaSplittablePanelTopAction = new
        LorriRiaSplittablePanel();

    try {
      // This panel holds nothing; it only fills the NORTH slot with the shared background.
      JPanel jpTitlePnl = new JPanel();
      jpTitlePnl.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopAction.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopAction.setLayout(new BorderLayout());
      // The button strip goes EAST and the expand button with the title goes WEST; the passed
      // panel collects the buttons in its component vector so the handlers can find them later.
      LorriRiaSplittablePanel lorririaSplittablePanelFilter = createTopButtonPanel(
          a_lorriRiaSplittablePanel);
      lorririaSplittablePanelFilter.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopAction.add(lorririaSplittablePanelFilter,
                                        BorderLayout.EAST);
      LorriRiaSplittablePanel lorririaSplittablePaneTopExpandl = createTopExpandButtonPanel();
      lorririaSplittablePaneTopExpandl.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopAction.add(lorririaSplittablePaneTopExpandl,
                                        BorderLayout.WEST);
      lorririaSplittablePanelTopAction.add(jpTitlePnl, BorderLayout.NORTH);
    }
    catch (Exception e) {
      // On failure the partly built panel is still returned and is still marked "visible".
      System.out.println("Error in createTopActionPanel:" + e.getMessage());
    }
    lorririaSplittablePanelTopAction.setActionText("visible");
    return lorririaSplittablePanelTopAction;
  }

  /**
   * Appends the collapse, action, chart and help buttons, in that order, to the given panel's
   * component vector; the handlers read them back at indices 2, 3, 4 and 5, so two entries must
   * come before them and this order must be kept.
   */
  public LorriRiaSplittablePanel createTopButtonPanel(
      final LorriRiaSplittablePanel a_lorriRiaSplittablePanel) {
    LorriRiaSplittablePanel lorririaSplittablePanelTopButton = new
        LorriRiaSplittablePanel();
    try {
      lorririaSplittablePanelTopButton.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopButton.setLayout(new GridBagLayout());
      // Starts hidden; among the handlers here, only the collapse branch touches it, and that
      // branch hides it again.
      final LorririaToolbarButton l_lorririaToolbarButtonColapse = createButton(
        "images/table/roundFilter.gif", null,
          m_s_f_clrBackground, "invisible");
      l_lorririaToolbarButtonColapse.setVisible(false);
      a_lorriRiaSplittablePanel.addComponetsToVector(l_lorririaToolbarButtonColapse);

      final LorririaToolbarButton l_lorririaToolbarButtonAction = createButton(
          "images/table/roundAction.gif", null,
          m_s_f_clrBackground,
          "invisible");
      a_lorriRiaSplittablePanel.addComponetsToVector(
          l_lorririaToolbarButtonAction);

      l_lorririaToolbarButtonAction.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Shows whichever menu m_jpopupMenu holds at click time, so the menu follows the
          // chart/table mode; x and y come from the button's position in its parent, with y moved
          // 17 pixels down.
          m_jpopupMenu.show(l_lorririaToolbarButtonAction,
                            ( (LorririaToolbarButton) e.getSource()).getX(),
                            ( (LorririaToolbarButton) e.getSource()).getY() + 17);
          // The button's fourth ancestor supplies the name that becomes the main frame's action
          // id; every level must be a LorriRiaSplittablePanel or the casts throw.
          LorriRiaSplittablePanel l_panel = (LorriRiaSplittablePanel)
              ( (LorriRiaSplittablePanel)
                ( (LorriRiaSplittablePanel)
                  ( (LorriRiaSplittablePanel) ( (LorririaToolbarButton) e.getSource()).
                   getParent()).
                  getParent()).
                getParent()).getParent();
          EcsMainFrame.getMainFrame().setActionId(l_panel.getName());
          // This button, not the panel's, was pressed last (EccPerformanceCustomChartViewDlg).
          ActionButtonPopupActionListener.clickEvent = e;
        }
      });

      // Created with action text "visible" and then set to "table", which
      // charttableButtonActionPerformed reads as table mode, so the first click switches to the
      // chart card.
      final LorririaToolbarButton l_lorririaToolbarButtonChart = createButton(
          "images/performance/chart.gif", null, m_s_f_clrBackground,
          "visible");
      l_lorririaToolbarButtonChart.setActionText("table");
      a_lorriRiaSplittablePanel.addComponetsToVector(
          l_lorririaToolbarButtonChart);
      l_lorririaToolbarButtonChart.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          charttableButtonActionPerformed(e);
        }
      });
      final LorririaToolbarButton l_lorririaToolbarButtonHelp = createButton(
          "images/table/roundquestion.gif", null,
          m_s_f_clrBackground,
          "invisible");
      l_lorririaToolbarButtonHelp.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          CommonClass.showHelp();
        }
      });

      a_lorriRiaSplittablePanel.addComponetsToVector(
          l_lorririaToolbarButtonHelp);

      // Visual order by grid column: action 0, collapse 1, spacer 2, chart 3, spacer 4, help 5,
      // wide spacer 6. This differs from the vector order, so columns can be moved without
      // changing the handlers' indices.
      lorririaSplittablePanelTopButton.add(l_lorririaToolbarButtonAction,
                                        new GridBagConstraints(0, 0, 1, 1, 0, 0,
          GridBagConstraints.NORTH,
          GridBagConstraints.HORIZONTAL,
          new Insets(1, 0, 0, 0), 0, 0));

      lorririaSplittablePanelTopButton.add(l_lorririaToolbarButtonColapse, new GridBagConstraints(1, 0, 1, 1, 0, 0,
          GridBagConstraints.NORTH,
          GridBagConstraints.HORIZONTAL,
          new Insets(1, 0, 0, 0), 0, 0));

      JLabel jlblSeparator1 = new JLabel(" ");
      jlblSeparator1.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopButton.add(jlblSeparator1,
                                        new GridBagConstraints(2, 0, 1, 1, 0, 0,
          GridBagConstraints.NORTH,
          GridBagConstraints.HORIZONTAL,
          new Insets(1, 0, 0, 0), 0, 0));
      lorririaSplittablePanelTopButton.add(l_lorririaToolbarButtonChart,
                                        new GridBagConstraints(3, 0, 1, 1, 0, 0,
          GridBagConstraints.NORTH,
          GridBagConstraints.HORIZONTAL,
          new Insets(1, 0, 0, 0), 0, 0));
      JLabel jlblSeparator2 = new JLabel(" ");
      jlblSeparator2.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopButton.add(jlblSeparator2,
                                        new GridBagConstraints(4, 0, 1, 1, 0, 0,
          GridBagConstraints.NORTH,
          GridBagConstraints.HORIZONTAL,
          new Insets(1, 0, 0, 0), 0, 0));
      lorririaSplittablePanelTopButton.add(l_lorririaToolbarButtonHelp,
                                        new GridBagConstraints(5, 0, 1, 1, 0, 0,
          GridBagConstraints.NORTH,
          GridBagConstraints.HORIZONTAL,
          new Insets(1, 0, 0, 0), 0, 0));

      JLabel jlblSeparator3 = new JLabel("             ");
      jlblSeparator3.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopButton.add(jlblSeparator3,
                                        new GridBagConstraints(6, 0, 1, 1, 0, 0,
          GridBagConstraints.NORTH,
          GridBagConstraints.HORIZONTAL,
          new Insets(1, 0, 0, 0), 0, 0));
    }
    catch (Exception e_ac) {

      System.out.println("Error in createExpandTablePanel : " +
                         e_ac.getMessage());

    }

    return lorririaSplittablePanelTopButton;

  }

  /**
   * Lays out the expand/collapse button followed by the bold title label, side by side along the X
   * axis.
   */
  public LorriRiaSplittablePanel createTopExpandButtonPanel() {
    LorriRiaSplittablePanel lorririaSplittablePanelTopExpand = new
        LorriRiaSplittablePanel();
    try {
      // Begins with action text "invisible", so the first click runs the collapse branch of
      // expandBtnActionPerformed.
      LorririaToolbarButton btnLeft = createButton("images/table/down.gif",
          null,
          m_s_f_clrBackground,
          "invisible");
      btnLeft.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            expandBtnActionPerformed(e);
          }
          catch (Exception ex) {
            System.out.println("Error in btnLeftActionPerformed" + ex.getMessage());
          }
        }
      });
      // Reads m_strTitle now; a later setHeading does not reach this label.
      m_jlblHeader = new JLabel(m_strTitle);
      m_jlblHeader.setBackground(m_s_f_clrBackground);
      // Keeps the default font family and size and only adds bold.
      Font fontTemp = m_jlblHeader.getFont();
      String fontName_l = fontTemp.getName();
      int fontSize_l = fontTemp.getSize();
      ///code for changing the font to bold
      m_jlblHeader.setFont(new Font(fontName_l, Font.BOLD, fontSize_l));
      //Code for changing the font over

      lorririaSplittablePanelTopExpand.setLayout(new BoxLayout(
          lorririaSplittablePanelTopExpand, BoxLayout.X_AXIS));
      lorririaSplittablePanelTopExpand.setBackground(m_s_f_clrBackground);
      lorririaSplittablePanelTopExpand.add(btnLeft); //Added btnLeft Button
      lorririaSplittablePanelTopExpand.add(m_jlblHeader);
    }
    catch (Exception e_ac) {
      System.out.println("Error in " + e_ac.getMessage());
    }
    return lorririaSplittablePanelTopExpand;
  }

  /**
   * Provides a single place in which to create a button for the panel
   * @param a_strIcon String
   * @param a_strText String
   * @return LorririaToolbarButton
   */
  public static LorririaToolbarButton createButton(String a_strIcon,
                                                String a_strText,
                                                Color a_backColor,
                                                String a_strActionText) {
    // Produces a borderless, unfilled button so only its icon shows. The relative icon path is
    // loaded through ImageIcon, which gives an empty icon rather than an exception when the file
    // is missing. Text is set only when it is non-null, and a_strActionText seeds the state string
    // the handlers compare.
    LorririaToolbarButton l_btnForToolBar = new LorririaToolbarButton();
    try {
      l_btnForToolBar.setBackground(Color.white);
      l_btnForToolBar.setBorderPainted(false);
      l_btnForToolBar.setContentAreaFilled(false);
      l_btnForToolBar.setIcon(new ImageIcon(a_strIcon));
      if (a_strText != null) {
        l_btnForToolBar.setText(a_strText);
      }
      l_btnForToolBar.setBorder(null);
      l_btnForToolBar.setActionText(a_strActionText);
    }
    catch (Exception l_objErr) {
      System.out.println("Error in method createButton : " +
                         l_objErr.getMessage());
    }
    return l_btnForToolBar;
  }

  /**
   * <u>Expand Button :</u><br>
   * Functionality to decide whether to display the panel in collapsed mode or expanded mode.
   * Action text is used to decide the same <br>
   * @param e_py ActionEvent
   */
  public void expandBtnActionPerformed(ActionEvent e_py) {
    try {
      LorririaToolbarButton l_srcButton = null;
      // The source must be the expand button; four parents up from it is the panel whose
      // vecComponents holds the sibling components.
      l_srcButton = (LorririaToolbarButton) e_py.getSource();
      String actionText_l = l_srcButton.getActionText();
      //Added to find the position and number of Components in the Panel

      Vector vecComp_l_l = ( (LorriRiaSplittablePanel) ( (LorriRiaSplittablePanel) ( (
          LorriRiaSplittablePanel) ( (LorriRiaSplittablePanel)
                                  l_srcButton.getParent()).
                                getParent()).getParent()).getParent()).vecComponents;

      // Indices 2 to 5 are the buttons from createTopButtonPanel; index 6 must be the pager panel
      // and 7 the detail panel, whose layout charttableButtonActionPerformed casts to CardLayout.
      LorririaToolbarButton btnAction_l = (LorririaToolbarButton) vecComp_l_l.
          elementAt(3); //Action button
      LorririaToolbarButton btnChart_ = (LorririaToolbarButton) vecComp_l_l.
          elementAt(4); // Chart Buttton
      LorririaToolbarButton btnHelp_ = (LorririaToolbarButton) vecComp_l_l.elementAt(
          5); // Help Buttton
      LorririaToolbarButton btnColapse_ = (LorririaToolbarButton) vecComp_l_l.
          elementAt(2); // Collapsed Buttton

      LorriRiaSplittablePanel panelDetail = (LorriRiaSplittablePanel) vecComp_l_l.
          elementAt(7); // panelDetail

      LorriRiaSplittablePanel panelPager = (LorriRiaSplittablePanel) vecComp_l_l.
          elementAt(6); // panelPager

      // The pager's action text decides below whether collapsing also flips the chart/table view.
      String strActionType = panelPager.getActionText();
      // End Find the position

      panelDetail.setVisible(true);
      // Action text "visible" means the header is collapsed and this click expands it; the text is
      // then flipped so the next click collapses it.
      if (actionText_l.equalsIgnoreCase("visible")) {
        //To display the panel
        panelDetail.setVisible(true);
        l_srcButton.setActionText("invisible");
        l_srcButton.setIcon(new ImageIcon("images/down.gif"));
        //Added to find if the panel was expanded presly.
        if (panelDetail.FIND_WAS_VISIBLE) {
          //Reversed the changes earlier occured.
          panelDetail.FIND_WAS_VISIBLE=false;
          // Undoes the flip made on collapse. Example: in table mode with the pager at
          // "invisible", collapsing switched to chart and set the flag; this toggle switches back
          // to table.
          panelPager.setActionText("visible"); //Expand List Table Panel
          charttableButtonActionPerformed(new ActionEvent(btnChart_,
              ActionEvent.ACTION_FIRST, "nothing"));
        }
        // Only these three buttons are shown again; the collapse button and the pager keep their
        // current visibility.
        btnAction_l.setVisible(true);
        btnChart_.setVisible(true);
        btnHelp_.setVisible(true);

        ( (JComponent) panelDetail.getParent().getParent().getParent().
         getParent()).validate();
        ( (JComponent) panelDetail.getParent().getParent().getParent().
         getParent()).
            repaint();

      }
      else { //To make it invisible
        //Code to hide Thumbnail panel
        panelDetail.setVisible(false);
        btnColapse_.setVisible(false);
        // Flipping to "visible" with the side icon makes the next click run the expand branch.
        l_srcButton.setActionText("visible");
        l_srcButton.setIcon(new ImageIcon("images/side.gif"));
        btnAction_l.setVisible(false);
        // Toggle the chart/table view before collapsing and remember it
        if (strActionType != null && strActionType.equals("invisible")) {
          // FIND_WAS_VISIBLE records this extra toggle so the expand branch can reverse it.
          charttableButtonActionPerformed(new ActionEvent(btnChart_,
              ActionEvent.ACTION_FIRST, "nothing"));
          panelDetail.FIND_WAS_VISIBLE = true;
          panelDetail.setVisible(false);
        }
        btnChart_.setVisible(false);
        btnHelp_.setVisible(false);
        panelPager.setVisible(false);
        //Validate and repaint to refresh the Panel to display updated component.
        ( (JComponent) panelDetail.getParent().getParent().getParent().
         getParent()).validate();
        ( (JComponent) panelDetail.getParent().getParent().getParent().
         getParent()).
            repaint();
      }
    }
    catch (Exception e_ac) {
      System.out.println("Error in expandBtnActionPerformed:" + e_ac.getMessage());
    }

  }

  /**
   * <u>Select Chart or Table Button :</u><br>
   * Functionality to decide whether to display the panel in table mode or chart mode.
   * Action text is used to decide the same
   * @param e ActionEvent
   */
  public void charttableButtonActionPerformed(ActionEvent e) {
    try {
      LorririaToolbarButton l_srcButton1 = null;
      // The source is either the clicked chart button or the synthetic event from
      // expandBtnActionPerformed, whose source is also the chart button; four parents up is the
      // panel that owns vecComponents and whose maximum height is changed below.
      l_srcButton1 = (LorririaToolbarButton) e.getSource();
      String actionText_l = l_srcButton1.getActionText();
      //Added to find the position and number of Components in the Panel
      LorriRiaSplittablePanel m_lorriRiaSplittablePanelForONEFiftyButton = (
          LorriRiaSplittablePanel) (
          ( (LorriRiaSplittablePanel) ( (LorriRiaSplittablePanel) ( (LorriRiaSplittablePanel)
                                    l_srcButton1.getParent()).
           getParent()).
          getParent()).
          getParent());
      Vector vecComp_l_l = m_lorriRiaSplittablePanelForONEFiftyButton.
          vecComponents;

      LorririaToolbarButton btnAction_l = (LorririaToolbarButton) vecComp_l_l.
          elementAt(3); //Action button
      LorririaToolbarButton btnChart_ = (LorririaToolbarButton) vecComp_l_l.
          elementAt(4); // Chart Buttton
      LorririaToolbarButton btnHelp_ = (LorririaToolbarButton) vecComp_l_l.elementAt(
          5); // Help Buttton
      LorririaToolbarButton btnColapse_ = (LorririaToolbarButton) vecComp_l_l.
          elementAt(2); // Collapsed Buttton

      LorriRiaSplittablePanel panelDetail = (LorriRiaSplittablePanel) vecComp_l_l.
          elementAt(7); // panelDetail

      LorriRiaSplittablePanel panelPager = (LorriRiaSplittablePanel) vecComp_l_l.
          elementAt(6); // panelPager

      // The mode is read once, before either branch changes it. The table branch sets the text to
      // "chart", but the second if still sees "table", so each call makes exactly one switch; any
      // other text makes no switch.
      String strActionType = btnChart_.getActionText();
      // End Find the position

      if (strActionType.equalsIgnoreCase("table")) {
        // Show the popup menu for the chart grid
        m_jpopupMenu = m_actionButtonPopupActionListener.createPopUp("39");
        // The text and icon now name the mode that the next click switches to.
        btnChart_.setActionText("chart"); //Expand List Table Panel
        btnChart_.setIcon(new ImageIcon("images/performance/table.gif"));
        // panelDetail must use a CardLayout; show ignores a card name it lacks and leaves the
        // current card in place.
        CardLayout l_objCard = (CardLayout) panelDetail.getLayout();
        l_objCard.show(panelDetail, "chart"); //For Bar and Line
        // The centre-top panel of this table may grow to 800 pixels high in chart mode but only 170 in
        // table mode. A width of 30000 leaves the width effectively unbounded.
        m_lorriRiaSplittablePanelForONEFiftyButton.
            setMaximumSize
            (new Dimension(30000, 800));
        // revalidate and then repaint so the enclosing layout applies the new maximum size.
        m_lorriRiaSplittablePanelForONEFiftyButton.
            revalidate();
        m_lorriRiaSplittablePanelForONEFiftyButton.repaint();

      }
      if (strActionType.equalsIgnoreCase("chart")) {
        // Show the popup menu for the table grid
        m_jpopupMenu = m_actionButtonPopupActionListener.createPopUp("38");
        btnChart_.setIcon(new ImageIcon("images/performance/chart.gif"));
        btnChart_.setActionText("table");
        CardLayout l_objCard = (CardLayout) panelDetail.getLayout();
        l_objCard.show(panelDetail, "table");

        m_lorriRiaSplittablePanelForONEFiftyButton.
            setMaximumSize
            (new Dimension(30000,
                           170));
        m_lorriRiaSplittablePanelForONEFiftyButton.
            revalidate();
        m_lorriRiaSplittablePanelForONEFiftyButton.repaint();

        panelDetail.setMaximumSize(new Dimension(30000,
            800));
        panelDetail.revalidate();
        panelDetail.repaint();

      }
      // The detail panel is shown in either mode, which is why the collapse branch of
      // expandBtnActionPerformed hides it again after calling here.
      panelDetail.setVisible(true);
      // updateUI reinstalls the holder panel's look-and-feel delegate, which forces a full refresh
      // after the card switch.
      m_lorriRiaSplittablePanelForONEFiftyButton.updateUI();

    }
    catch (Exception e_ac) {
      System.out.println("Error CommonClass in findButtonActionPerformed" +
                         e_ac.getMessage());
      e_ac.printStackTrace();
    }

  }

  /**
   * Returns JLabel that stores the title of the panel
   * @return JLabel
   */
  public JLabel getTitle() {
    // Returns the live label, so setText on it changes the shown title after creation; null before
    // createTopExpandButtonPanel runs.
    return m_jlblHeader;
  }
}

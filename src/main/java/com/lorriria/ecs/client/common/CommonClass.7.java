package com.lorriria.ecs.client.common;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;

import javax.swing.AbstractButton;

/**
 * Static helpers that rebuild the toolbar row inside a view's "splittablePanel_topActionPanel".
 * They either add that view's toolbar buttons or strip them out again. Buttons are recognised only
 * by component name, so the names set here and the skip lists below must stay in step.
 */
public class CommonClass {
  /**
   * Text of the last exception caught by any method here. Each failure overwrites it, and nothing
   * here clears it.
   */
  private static String errorMsg = null;

  /**
   * change top action panel for each view
   */
  public static void changeTopActionPanel_FreeSpace(
      LorriRiaSplittablePanel splittablePanel, String viewName,
      boolean isActionPanelVisible) {
    // If isActionPanelVisible is false, each LorriRiaSplittablePanel child of the top action panel is
    // re-laid out without the buttons this method names. If it is true, new first/back/next/last,
    // action, filter, showall, hidelinks, find and table buttons are placed ahead of the remaining
    // components. viewName is not read. Every exception is caught and logged, so callers never see
    // a failure.
    LorriRiaSplittablePanel topActionPanel = null;
    LorriRiaSplittablePanel topPanel = null;
    LorririaLabel label = null;
    try {
      topActionPanel = getNamedPanel(splittablePanel,
          "splittablePanel_topActionPanel");
      // Views without the named panel are left untouched.
      if (topActionPanel == null) {
        return;
      }
      if (!isActionPanelVisible) {
        Component[] comps1 = topActionPanel.getComponents();
        for (int j = 0; (comps1 != null) && (j < comps1.length); j++) {
          if (comps1[j] instanceof LorririaLabel) {
            label = (LorririaLabel) comps1[j];
          }
          if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
            continue;
          }
          topPanel = (LorriRiaSplittablePanel) comps1[j];
          // The snapshot is taken before removeAll, because removeAll empties getComponents(). The
          // loop below re-adds from this copy.
          Component[] comps = topPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = topPanel;

          top_right_s_panel.removeAll();
          top_right_s_panel.setLayout(new GridBagLayout());

          // gridx starts at 0 because the panel was just emptied. Each add below sets gridx to the
          // current count, so components fill one row left to right; after three adds, the next
          // goes in column 3.
          GridBagConstraints gbc_top_right_s_panel = new GridBagConstraints(
              top_right_s_panel.getComponentCount(),// gridx
              0, // gridy
              1, // gridwidth
              1, // gridheight
              0.0, 0.0,
              GridBagConstraints.NORTH,
              GridBagConstraints.HORIZONTAL,// Fill
              new Insets(1, 0, 0, 0), // Insets
              0, 0);

          for (int i = 0; i < comps.length; i++) {
            // The cast assumes a component with this name is an AbstractButton. If it is not, the
            // ClassCastException jumps to the catch below, and the components not yet re-added
            // stay out of the panel.
            if ((comps[i].getName() != null)
                && (comps[i].getName()
                    .equals("toprightpanel_actionbutton"))) {
              AbstractButton button = (AbstractButton) comps[i];

              // replace the existing listeners with the popup listener
              EventListener[] listeners = button
                  .getListeners(ActionListener.class);
              for (int k = 0; (listeners != null) && (k < listeners.length); k++) {
                // All action listeners are removed first, so the button carries only the popup
                // listener however often this runs.
                button.removeActionListener((ActionListener) listeners[k]);
              }
              ActionListener actionlistener = new ActionButtonPopupActionListener();
              button.addActionListener(actionlistener);
            }
            // These are the names given to the buttons created in the visible branch, so hiding
            // drops exactly those buttons. Components with a null name are always kept.
            if ((comps[i].getName() != null)
                && ((comps[i].getName().equals("showneighborsLabel"))
                    || (comps[i].getName().equals("showlinksLabel"))
                    || (comps[i].getName().equals("findLabel"))
                    || (comps[i].getName().equals("tableLabel"))
                    || (comps[i].getName().equals("first"))
                    || (comps[i].getName().equals("back"))
                    || (comps[i].getName().equals("next"))
                    || (comps[i].getName().equals("last"))
                    || (comps[i].getName().equals("action")) || (comps[i]
                    .getName().equals("filter")))) {
              continue;
            }
            // GridBagLayout clones the constraints on add. Reusing and changing one object
            // therefore does not move components already added.
            gbc_top_right_s_panel.gridx = top_right_s_panel
                .getComponentCount();
            top_right_s_panel.add(comps[i], gbc_top_right_s_panel);
          }
        }

      } else if (topActionPanel != null) {
        if (isActionPanelVisible) {
          Component[] comps1 = topActionPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = null;
          for (int j = 0; j < comps1.length; j++) {
            if (comps1[j] instanceof LorririaLabel) {
              label = (LorririaLabel) comps1[j];
            }
            if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
              continue;
            }
            top_right_s_panel = (LorriRiaSplittablePanel) comps1[j];

            // A new set of buttons is built for every LorriRiaSplittablePanel child. Copies added by
            // an earlier call are dropped by the name check below, so repeated calls do not
            // duplicate them.
            LorririaToolbarButton filterButton = createButton(
                "images/toolbar/filter.gif", null, Color.white, "visible");
            // A hidden button still holds its grid column, but GridBagLayout gives invisible
            // components no space.
            filterButton.setVisible(false);
            LorririaToolbarButton actButton = createButton(
                "images/toolbar/action.gif", null, Color.white, "visible");
            actButton.setActionCommand("act");

            LorririaToolbarButton showallButton = createButton(
                "images/toolbar/showall_agents.gif", null, Color.white,
                "visible");
            showallButton.setActionCommand("showall");
            showallButton.setVisible(false);

            LorririaToolbarButton hideLinkButton = createButton(
                "images/toolbar/hide_links.gif", null, Color.white,
                "visible");
            hideLinkButton.setActionCommand("hidelinks");
            hideLinkButton.setVisible(false);

            LorririaToolbarButton findButton = createButton(
                "images/toolbar/Find.gif", null, Color.white, "visible");
            findButton.setActionCommand("hide");

            LorririaToolbarButton tableButton = createButton(
                "images/toolbar/table.gif", null, Color.white, "visible");
            tableButton.setActionCommand("table");
            tableButton.setVisible(false);

            LorririaToolbarButton firstButton = createButton(
                "images/toolbar/leftend.jpg", null, Color.white, "visible");
            firstButton.setActionCommand("first");

            LorririaToolbarButton prevButton = createButton(
                "images/toolbar/left.jpg", null, Color.white, "visible");
            prevButton.setActionCommand("back");
            LorririaToolbarButton nextButton = createButton(
                "images/toolbar/right.jpg", null, Color.white, "visible");
            nextButton.setActionCommand("next");
            LorririaToolbarButton lastButton = createButton(
                "images/toolbar/rightend.jpg", null, Color.white,
                "visible");
            lastButton.setActionCommand("last");

            actButton.addActionListener(new ActionButtonPopupActionListener());

            // These names must match the skip lists in both branches. Renaming one leaves old
            // buttons behind on the next rebuild.
            showallButton.setName("showneighborsLabel");
            hideLinkButton.setName("showlinksLabel");
            findButton.setName("findLabel");
            tableButton.setName("tableLabel");
            firstButton.setName("first");
            prevButton.setName("back");
            nextButton.setName("next");
            lastButton.setName("last");
            actButton.setName("action");
            filterButton.setName("filter");

            // Navigation buttons start disabled; nothing in this class enables them.
            firstButton.setEnabled(false);
            prevButton.setEnabled(false);
            nextButton.setEnabled(false);
            lastButton.setEnabled(false);
            // Captured before removeAll, as in the hidden branch.
            Component[] comps = top_right_s_panel.getComponents();

            top_right_s_panel.removeAll();
            top_right_s_panel.setLayout(new GridBagLayout());

            // Each add sets gridx to the current count, which gives one row in this order: first,
            // back, next, last, action, filter, showall, hidelinks, find, table, then the
            // carried-over components.
            GridBagConstraints gbs = new GridBagConstraints(
                top_right_s_panel.getComponentCount(), // gridx
                0, // gridy
                1, // gridwidth
                1, // gridheight
                0.0, 0.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,// Fill
                new Insets(1, 0, 0, 1), // Insets
                0, 0);

            top_right_s_panel.add(firstButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(prevButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(nextButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            // A right gap of 5 after lastButton sets the navigation group apart. The inset then
            // returns to 0 for the action buttons and everything after them.
            gbs.insets = new Insets(1, 0, 0, 5);
            top_right_s_panel.add(lastButton, gbs);
            gbs.insets = new Insets(1, 0, 0, 0);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(actButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(filterButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(showallButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(hideLinkButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(findButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(tableButton, gbs);

            // Creating buttons end -------------------
            for (int i = 1; i < comps.length; i++) {
              // The loop starts at index 1, so the component that was first in the old row is not
              // carried over in this view.
              gbs.gridx = top_right_s_panel.getComponentCount();
              String name = comps[i].getName();
              if ((name != null)
                  && ((name.equals("showneighborsLabel"))
                      || (name.equals("showlinksLabel"))
                      || (name.equals("findLabel"))
                      || (name.equals("tableLabel")) || (name
                      .equals("first"))
                      || (name.equals("back"))
                      || (name.equals("next")) || (name.equals("last"))
                      || (name.equals("action")) || (name
                      .equals("filter")))) {
                continue;
              }
              top_right_s_panel.add(comps[i], gbs);
            }
          }
        }
      }
    } catch (Exception e) {
      // Failures are only printed and logged. Because removeAll has already run, the panel may be
      // left partly rebuilt.
      e.printStackTrace();
      errorMsg = e.toString();
      EccLogger.printLog(
          EccLogger.m_severe,
          "com.lorriria.ecs.client.common.CommonClass",
          "changeTopActionPanel_Agents",
          "Error in changing top action panel for Agents view:"
              + errorMsg);
    }
  }

  /**
   * change top action panel for each view
   */
  public static void changeTopActionPanel_VisualStorage(
      LorriRiaSplittablePanel splittablePanel, String viewName,
      boolean isActionPanelVisible) {
    // Same shape as changeTopActionPanel_FreeSpace. Here the visible branch adds visible filter
    // and showall buttons plus hidden hidelinks and table buttons, and wires find to the table
    // panel's find listeners. The hidden branch strips only the four "...Label" buttons.
    LorriRiaSplittablePanel topActionPanel = null;
    LorriRiaSplittablePanel topPanel = null;
    LorririaLabel label = null;
    try {
      topActionPanel = getNamedPanel(splittablePanel,
          "splittablePanel_topActionPanel");
      if (topActionPanel == null) {
        return;
      }
      if (!isActionPanelVisible) {
        Component[] comps1 = topActionPanel.getComponents();
        for (int j = 0; (comps1 != null) && (j < comps1.length); j++) {
          if (comps1[j] instanceof LorririaLabel) {
            label = (LorririaLabel) comps1[j];
          }
          if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
            continue;
          }
          topPanel = (LorriRiaSplittablePanel) comps1[j];
          Component[] comps = topPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = topPanel;

          top_right_s_panel.removeAll();
          top_right_s_panel.setLayout(new GridBagLayout());

          GridBagConstraints gbc_top_right_s_panel = new GridBagConstraints(
              top_right_s_panel.getComponentCount(),// gridx
              0, // gridy
              1, // gridwidth
              1, // gridheight
              0.0, 0.0,
              GridBagConstraints.NORTH,
              GridBagConstraints.HORIZONTAL,// Fill
              new Insets(1, 0, 0, 0), // Insets
              0, 0);

          for (int i = 0; i < comps.length; i++) {
            if ((comps[i].getName() != null)
                && (comps[i].getName()
                    .equals("toprightpanel_actionbutton"))) {
              AbstractButton button = (AbstractButton) comps[i];

              // replace the existing listeners with the popup listener
              EventListener[] listeners = button
                  .getListeners(ActionListener.class);
              for (int k = 0; (listeners != null) && (k < listeners.length); k++) {
                button.removeActionListener((ActionListener) listeners[k]);
              }
              ActionListener actionlistener = new ActionButtonPopupActionListener();
              button.addActionListener(actionlistener);
            }
            // "filter" is not in this list, so a filter button added by the visible branch is kept
            // when hiding.
            if ((comps[i].getName() != null)
                && ((comps[i].getName().equals("showneighborsLabel"))
                    || (comps[i].getName().equals("showlinksLabel"))
                    || (comps[i].getName().equals("findLabel")) || (comps[i]
                    .getName().equals("tableLabel")))) {
              continue;
            }
            gbc_top_right_s_panel.gridx = top_right_s_panel
                .getComponentCount();
            top_right_s_panel.add(comps[i], gbc_top_right_s_panel);
          }
        }

      } else if (topActionPanel != null) {
        if (isActionPanelVisible) {
          Component[] comps1 = topActionPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = null;
          for (int j = 0; j < comps1.length; j++) {
            if (comps1[j] instanceof LorririaLabel) {
              label = (LorririaLabel) comps1[j];
            }
            if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
              continue;
            }
            top_right_s_panel = (LorriRiaSplittablePanel) comps1[j];

            LorririaToolbarButton filterButton = createButton(
                "images/toolbar/filter.gif", null, Color.white, "visible");
            filterButton.setVisible(true);

            LorririaToolbarButton showallButton = createButton(
                "images/toolbar/showall.jpg", null, Color.white, "visible");
            showallButton.setActionCommand("showall");
            showallButton.setVisible(true);

            LorririaToolbarButton hideLinkButton = createButton(
                "images/toolbar/hide_links.gif", null, Color.white,
                "visible");
            hideLinkButton.setVisible(false);
            hideLinkButton.setActionCommand("hidelinks");

            LorririaToolbarButton findButton = createButton(
                "images/toolbar/Find.gif", null, Color.white, "visible");
            findButton.setActionCommand("hide");

            LorririaToolbarButton tableButton = createButton(
                "images/toolbar/table.gif", null, Color.white, "visible");
            tableButton.setActionCommand("table");
            tableButton.setVisible(false);

            // set listener
            findButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
              }
            });
            showallButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
              }
            });

            hideLinkButton.setName("showlinksLabel");
            showallButton.setName("showneighborsLabel");
            findButton.setName("findLabel");
            tableButton.setName("tableLabel");
            filterButton.setName("filter");

            // If there is no table panel, findButton keeps only the empty listener. The table's
            // listeners are added to each new button on every rebuild.
            LorriRiaSplittablePanel aTablePanel = getTablePanel(splittablePanel);
            if (aTablePanel != null) {
              ActionListener[] findListeners = (ActionListener[]) aTablePanel
                  .getFindActionListeners();
              for (int i = 0; (findListeners != null)
                  && (i < findListeners.length); i++) {
                findButton.addActionListener(findListeners[i]);
              }
            }

            // Snapshot taken before removeAll, which empties getComponents().
            Component[] comps = top_right_s_panel.getComponents();

            top_right_s_panel.removeAll();
            top_right_s_panel.setLayout(new GridBagLayout());

            GridBagConstraints gbs = new GridBagConstraints(
                top_right_s_panel.getComponentCount(), // gridx
                0, // gridy
                1, // gridwidth
                1, // gridheight
                0.0, 0.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,// Fill
                new Insets(1, 0, 0, 0), // Insets
                0, 0);

            // comps[0] keeps the first column ahead of the new buttons. On an empty panel this
            // throws, the catch logs it, and the panel stays empty.
            top_right_s_panel.add(comps[0], gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(filterButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(hideLinkButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(findButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(tableButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(showallButton, gbs);

            // Creating buttons end -------------------
            for (int i = 1; i < comps.length; i++) {
              // Index 0 was already added above. Old copies of the named buttons are skipped, so
              // repeated calls do not duplicate them.
              gbs.gridx = top_right_s_panel.getComponentCount();
              String name = comps[i].getName();
              if ((name != null)
                  && ((name.equals("showneighborsLabel"))
                      || (name.equals("showlinksLabel"))
                      || (name.equals("findLabel"))
                      || (name.equals("tableLabel")) || (name
                      .equals("filter")))) {
                continue;
              }
              top_right_s_panel.add(comps[i], gbs);
            }
          }
        }
      }
    } catch (Exception e) {
      // As in changeTopActionPanel_FreeSpace, failures are only logged, and the panel may be left
      // partly rebuilt.
      e.printStackTrace();
      errorMsg = e.toString();
      EccLogger.printLog(
          EccLogger.m_severe,
          "com.lorriria.ecs.client.common.CommonClass",
          "changeTopActionPanel_VisualStorage",
          "Error in changing top action panel for Visual Storage view:"
              + errorMsg);
    }
  }

  /**
   * change top action panel for each view
   */
  public static void changeTopActionPanel_PhysicalDisplay(
      LorriRiaSplittablePanel splittablePanel, String viewName,
      boolean isActionPanelVisible) {
    // Same as changeTopActionPanel_VisualStorage, except that the filter and showall buttons are
    // created hidden. Among the new buttons only find is visible.
    LorriRiaSplittablePanel topActionPanel = null;
    LorriRiaSplittablePanel topPanel = null;
    LorririaLabel label = null;
    try {
      topActionPanel = getNamedPanel(splittablePanel,
          "splittablePanel_topActionPanel");
      if (topActionPanel == null) {
        return;
      }
      if (!isActionPanelVisible) {
        Component[] comps1 = topActionPanel.getComponents();
        for (int j = 0; (comps1 != null) && (j < comps1.length); j++) {
          if (comps1[j] instanceof LorririaLabel) {
            label = (LorririaLabel) comps1[j];
          }
          if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
            continue;
          }
          topPanel = (LorriRiaSplittablePanel) comps1[j];
          Component[] comps = topPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = topPanel;

          top_right_s_panel.removeAll();
          top_right_s_panel.setLayout(new GridBagLayout());

          GridBagConstraints gbc_top_right_s_panel = new GridBagConstraints(
              top_right_s_panel.getComponentCount(),// gridx
              0, // gridy
              1, // gridwidth
              1, // gridheight
              0.0, 0.0,
              GridBagConstraints.NORTH,
              GridBagConstraints.HORIZONTAL,// Fill
              new Insets(1, 0, 0, 0), // Insets
              0, 0);

          for (int i = 0; i < comps.length; i++) {
            if ((comps[i].getName() != null)
                && (comps[i].getName()
                    .equals("toprightpanel_actionbutton"))) {
              AbstractButton button = (AbstractButton) comps[i];

              // replace the existing listeners with the popup listener
              EventListener[] listeners = button
                  .getListeners(ActionListener.class);
              for (int k = 0; (listeners != null) && (k < listeners.length); k++) {
                button.removeActionListener((ActionListener) listeners[k]);
              }
              ActionListener actionlistener = new ActionButtonPopupActionListener();
              button.addActionListener(actionlistener);
            }
            if ((comps[i].getName() != null)
                && ((comps[i].getName().equals("showneighborsLabel"))
                    || (comps[i].getName().equals("showlinksLabel"))
                    || (comps[i].getName().equals("findLabel")) || (comps[i]
                    .getName().equals("tableLabel")))) {
              continue;
            }
            gbc_top_right_s_panel.gridx = top_right_s_panel
                .getComponentCount();
            top_right_s_panel.add(comps[i], gbc_top_right_s_panel);
          }
        }

      } else if (topActionPanel != null) {
        if (isActionPanelVisible) {
          Component[] comps1 = topActionPanel.getComponents();
          LorriRiaSplittablePanel top_right_s_panel = null;
          for (int j = 0; j < comps1.length; j++) {
            if (comps1[j] instanceof LorririaLabel) {
              label = (LorririaLabel) comps1[j];
            }
            if (!(comps1[j] instanceof LorriRiaSplittablePanel)) {
              continue;
            }
            top_right_s_panel = (LorriRiaSplittablePanel) comps1[j];

            LorririaToolbarButton filterButton = createButton(
                "images/toolbar/filter.gif", null, Color.white, "visible");
            filterButton.setVisible(false);

            LorririaToolbarButton showallButton = createButton(
                "images/toolbar/showall.jpg", null, Color.white, "visible");
            showallButton.setActionCommand("showall");
            showallButton.setVisible(false);

            LorririaToolbarButton hideLinkButton = createButton(
                "images/toolbar/hide_links.gif", null, Color.white,
                "visible");
            hideLinkButton.setVisible(false);
            hideLinkButton.setActionCommand("hidelinks");
            hideLinkButton.setVisible(false);

            LorririaToolbarButton findButton = createButton(
                "images/toolbar/Find.gif", null, Color.white, "visible");
            findButton.setActionCommand("hide");

            LorririaToolbarButton tableButton = createButton(
                "images/toolbar/table.gif", null, Color.white, "visible");
            tableButton.setActionCommand("table");
            tableButton.setVisible(false);

            // set listener
            findButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
              }
            });
            showallButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
              }
            });

            hideLinkButton.setName("showlinksLabel");
            showallButton.setName("showneighborsLabel");
            findButton.setName("findLabel");
            tableButton.setName("tableLabel");
            filterButton.setName("filter");

            LorriRiaSplittablePanel aTablePanel = getTablePanel(splittablePanel);
            if (aTablePanel != null) {
              ActionListener[] findListeners = (ActionListener[]) aTablePanel
                  .getFindActionListeners();
              for (int i = 0; (findListeners != null)
                  && (i < findListeners.length); i++) {
                findButton.addActionListener(findListeners[i]);
              }
            }

            Component[] comps = top_right_s_panel.getComponents();

            top_right_s_panel.removeAll();
            top_right_s_panel.setLayout(new GridBagLayout());

            GridBagConstraints gbs = new GridBagConstraints(
                top_right_s_panel.getComponentCount(), // gridx
                0, // gridy
                1, // gridwidth
                1, // gridheight
                0.0, 0.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,// Fill
                new Insets(1, 0, 0, 0), // Insets
                0, 0);

            // comps[0] keeps the first column. An empty panel throws here; the exception is caught
            // and logged, and the panel stays empty.
            top_right_s_panel.add(comps[0], gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(filterButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(hideLinkButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(findButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(tableButton, gbs);
            gbs.gridx = top_right_s_panel.getComponentCount();
            top_right_s_panel.add(showallButton, gbs);

            // Creating buttons end -------------------
            for (int i = 1; i < comps.length; i++) {
              // Index 0 was already added above. Named buttons from an earlier call are skipped to
              // avoid duplicates.
              gbs.gridx = top_right_s_panel.getComponentCount();
              String name = comps[i].getName();
              if ((name != null)
                  && ((name.equals("showneighborsLabel"))
                      || (name.equals("showlinksLabel"))
                      || (name.equals("findLabel"))
                      || (name.equals("tableLabel")) || (name
                      .equals("filter")))) {
                continue;
              }
              top_right_s_panel.add(comps[i], gbs);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      errorMsg = e.toString();
      EccLogger.printLog(
          EccLogger.m_severe,
          "com.lorriria.ecs.client.common.CommonClass",
          "changeTopActionPanel_PhysicalDisplay",
          "Error in changing top action panel for Physical Display view:"
              + errorMsg);
    }
  }
}

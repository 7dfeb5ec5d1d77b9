package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.common.LorririaOvalButton;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Shared UI helpers for building table panels, their toolbars and the find panel.
 */
public class CommonClass {
	private String sHeading = "";
	private final  static Color background = new Color(255, 255, 241);
	/**
	 * Shared by all instances, so each failure overwrites the previous message.
	 */
	private static String errorMsg = null;

		/**
	 * Gets called for rendering find panel UI.
	 */

	public LorriRiaSplittablePanel createFindPanel(Vector vecComponents) {
		LorriRiaSplittablePanel topPanel = new LorriRiaSplittablePanel();

		try {
			JRadioButton rbtnText = new JRadioButton("Text");
			JRadioButton rbtnObject = new JRadioButton("Object");
			// The group allows at most one of the two find modes to be selected. Neither is
			// selected at first.
			ButtonGroup bgroup = new ButtonGroup();

			bgroup.add(rbtnText);
			bgroup.add(rbtnObject);

			//Create a inner panel
			LorriRiaSplittablePanel innerPanel = new LorriRiaSplittablePanel();
			BoxLayout boxlayout = new BoxLayout(innerPanel, BoxLayout.X_AXIS);
			innerPanel.setLayout(boxlayout);
			innerPanel.setBackground(new Color(231, 231, 239));

			//First sub-panel
			LorriRiaSplittablePanel subPanel = new LorriRiaSplittablePanel();
			subPanel.setPreferredSize(new Dimension(575, 40));
			Layouter layouter = new Layouter(subPanel);
			subPanel.setBackground(new Color(231, 231, 239));
			JTextField txtFld = new JTextField();
			txtFld.setLayout(null);

			LorririaOvalButton nextButton = new LorririaOvalButton("Next");
			// Next and Previous start disabled.
			nextButton.setEnabled(false);

			LorririaOvalButton previousButton = new LorririaOvalButton("Previous");
			previousButton.setEnabled(false);

			//Add the components to their respective panels
			layouter.add(new JLabel("Text"), 20, 5, 125, 500, true, 0, 0, 0, 0, 0);

			layouter.add(
				txtFld,
				130,
				5,
				600,
				500,
				true,
				0, 0, 0, 0, 0);

			layouter.add(
				nextButton,
				610,
				5,
				770,
				500,
				true,
				0, 0, 0, 0, 0);

			layouter.add(
				previousButton,
				780,
				5,
				995,
				500,
				true,
				0, 0, 0, 0, 0);

			//Second sub-panel
			layouter.add(new JLabel("Find"), 140, 600, 270, 950, true, 0, 0, 0, 0, 0);
			layouter.add(rbtnText, 300, 600, 450, 950, true, 0, 0, 0, 0, 0);
			layouter.add(rbtnObject, 470, 600, 675, 950, true, 0, 0, 0, 0, 0);

			rbtnText.setBackground(new Color(231, 231, 239));
			rbtnObject.setBackground(new Color(231, 231, 239));

			LorriRiaSplittablePanel emptyPanel = new LorriRiaSplittablePanel();
			emptyPanel.setLayout(new FlowLayout());
			emptyPanel.setBackground(new Color(231, 231, 239));

			//Add the 2 sub-panels to inner panel
			innerPanel.add(subPanel);
			innerPanel.add(emptyPanel);

			LorriRiaSplittablePanel buttonPanel = new LorriRiaSplittablePanel();
			buttonPanel.setLayout(new BorderLayout());
			buttonPanel.setBackground(new Color(231, 231, 239));

			JButton btnClose = new JButton();
			btnClose.setBorder(null);
			btnClose.setLayout(null);
			btnClose.setBorderPainted(false);
			btnClose.setContentAreaFilled(false);
			// ImageIcon resolves this path against the working directory. A missing file yields an
			// empty icon, not an exception.
			btnClose.setIcon(new ImageIcon("images/table/BrightCross.gif"));

			// Hides the find panel and shrinks its container by the panel's height
			btnClose.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					int width = 0;
					int wid = 0;

					JButton btn = (JButton) ae.getSource();
					//parent panel
					LorriRiaSplittablePanel parent = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) btn.getParent()).getParent();
					LorriRiaSplittablePanel parent1 = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) parent.getParent()).getParent();
					// Four levels up from the button, this is the same component as parent1. Any
					// other nesting throws a ClassCastException out of the listener, because it
					// has no catch.
					LorriRiaSplittablePanel grandParent = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) btn.getParent()).getParent()).getParent()).getParent();

					int h = (int) parent.getPreferredSize().getWidth();
					// w holds the find panel's preferred height despite its name. It is the amount
					// the container is shrunk by below.
					int w = (int) parent.getPreferredSize().getHeight();

					int pH, pW;
					Dimension d = grandParent.getPreferredSize();
					pH = (int) d.getHeight();
					pW = (int) d.getWidth();

					parent.setPreferredSize(new Dimension(grandParent.getPreferredSize().width, w));
					parent.setMaximumSize(new Dimension(grandParent.getMaximumSize().width, w));
					Vector vecComp = parent1.vecComponents;

					parent.setVisible(false);
					// Action text names the state the next toggle produces, so "visible" here
					// marks the find panel as currently hidden.
					parent.setActionText("visible");
					grandParent.validate();
					grandParent.repaint();
					// Subtracts the find panel's height: a 240-pixel container with a 40-pixel
					// find panel drops to 200.
					grandParent.setPreferredSize(new Dimension(grandParent.getPreferredSize().width,
						grandParent.getPreferredSize().height - w));
					grandParent.setMaximumSize(new Dimension(grandParent.getMaximumSize().width,
						grandParent.getMaximumSize().height - w));
				}
			});

			btnClose.addMouseListener(new MouseAdapter() {
			});
			btnClose.addMouseListener(new MouseAdapter() {
			});
			buttonPanel.add(btnClose, BorderLayout.EAST);

			LorriRiaSplittablePanel tmpPanel = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel mainPanel = new LorriRiaSplittablePanel();

			topPanel.setLayout(new BorderLayout());
			topPanel.setBackground(new Color(231, 231, 239));

			//Adding the above created panels to their parent panel
			topPanel.add(buttonPanel, BorderLayout.NORTH);
			topPanel.add(innerPanel, BorderLayout.CENTER);
			// The find panel starts hidden.
			topPanel.setVisible(false);

			// Only the text field and the Next button are appended to the caller's vector, text
			// field first.
			vecComponents.addElement(txtFld);
			vecComponents.addElement(nextButton);

			topPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		} catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"creatFindPanel", "Error in creating Left Panel:" + errorMsg);
		}
		// On failure, the partly built panel is still returned.
		return topPanel;
	}

	public static void changeEraserIcon(LorriRiaSplittablePanel vec, boolean to) {
		try {
			doHomework(vec, to);
			// The first child of vec must be an LorriRiaSplittablePanel. Any other structure throws
			// and is only logged.
			LorriRiaSplittablePanel parentPanel = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) vec.getComponent(0)).getComponent(1, true);
			LorririaToolbarButton eraser = null;
			Component[] comps = parentPanel.getComponents();
			// Stops at the first toolbar button named rightpanel_eraser. A component that is not a
			// toolbar button clears eraser.
			for(int a=0; a<comps.length; a++) {
				if(!(comps[a] instanceof LorririaToolbarButton)) {
					eraser= null;
					continue;
				}
				eraser = (LorririaToolbarButton)comps[a];
				if(eraser.getName() != null && eraser.getName().equals("rightpanel_eraser")) {
					break;
				}
			}

			// true shows the enabled eraser icon and false the disabled one. The action text
			// records which.
			if(eraser != null && to) {
				eraser.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
				eraser.setActionText("enabled");
			} else if(eraser != null && to == false) {
				eraser.setIcon(new ImageIcon("images/disablederaser.gif"));
				eraser.setActionText("disabled");
			}
			parentPanel.validate();
			parentPanel.repaint();
		} catch(Exception e) {
			e.printStackTrace();
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"changeEraserIcon", "Error in changing Eraser Icon:" + errorMsg);
		}
	}

		/**
	 * Gets called for rendering the top panel for the left tab panels.
	 * The top panel is simply a JPanel for empty space.
	 */
	public LorriRiaSplittablePanel createTopActionPanel(LorriRiaSplittablePanel tablePanel) {
		LorriRiaSplittablePanel topActionPanel = new LorriRiaSplittablePanel();
		try {
			JPanel emptySpacePanel = new JPanel();
			emptySpacePanel.setBackground(background);
			topActionPanel.setBackground(background);
			topActionPanel.setLayout(new BorderLayout());
			LorriRiaSplittablePanel topButtonPanel = createTopButtonPanel(tablePanel);
			topButtonPanel.setBackground(background);
			topActionPanel.add(topButtonPanel, BorderLayout.EAST);
			LorriRiaSplittablePanel topExpandButtonPanel = createTopExpandButtonPanel();
			topExpandButtonPanel.setBackground(background);
			topActionPanel.add(topExpandButtonPanel, BorderLayout.WEST);

			topActionPanel.add(emptySpacePanel, BorderLayout.NORTH);
		} catch (Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"createTopActionPanel", "Error in creating top action panel:" + errorMsg);
		}
		// Set after the try, so the panel carries this action text even when building failed.
		topActionPanel.setActionText("visible");
		return topActionPanel;
	}

	public LorriRiaSplittablePanel createPerformanceTopActionPanel(LorriRiaSplittablePanel tablePanel, Object[] vecComponents, String arrayName) {
		LorriRiaSplittablePanel topActionPanel = new LorriRiaSplittablePanel();
		JLabel labelTitle = new JLabel(arrayName);
		labelTitle.setOpaque(true);
		labelTitle.setBackground(background);
		labelTitle.setForeground(Color.black);
		JPanel innerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		innerPanel.setBackground(background);
		topActionPanel.setBackground(background);
		topActionPanel.setLayout(new BorderLayout());
		LorririaToolbarButton performanceExpandButton = createButton("images/table/down.gif", null, background, "invisible");
		performanceExpandButton.setName("expand");
		// The action command equals the name, so a shared listener can tell the buttons apart by
		// command.
		performanceExpandButton.setActionCommand(performanceExpandButton.getName());
		innerPanel.add(performanceExpandButton);
		innerPanel.add(labelTitle);
		topActionPanel.add(innerPanel, BorderLayout.WEST);
		topActionPanel.setActionText("visible");
		LorriRiaSplittablePanel buttonPanel = new LorriRiaSplittablePanel();
		buttonPanel.setBackground(background);
    buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
    LorririaOvalButton buttonAction = new LorririaOvalButton("Action");
    LorririaOvalButton buttonChart = new LorririaOvalButton("Chart");
		buttonAction.setName("toprightpanel_actionbutton");
		buttonAction.setActionCommand(buttonAction.getName());
    // The Action button starts hidden, so only Chart shows at first.
    buttonAction.setVisible(false);
    buttonChart.setName("chartLabel");
		buttonChart.setActionCommand(buttonChart.getName());
    buttonPanel.add(buttonChart);
    buttonPanel.add(buttonAction);
		topActionPanel.add(buttonPanel, BorderLayout.EAST);
		// Hand the created buttons back to the caller
		if(vecComponents != null && vecComponents.length > 2) {
			vecComponents[0] = buttonAction;
			vecComponents[1] = buttonChart;
			vecComponents[2] = performanceExpandButton;
		}
		return topActionPanel;
	}

		/**
	 * Gets called for rendering the top button panel for the left tab panels.
	 * This panel is having buttons of filter, action etc.
	 * @param tablePanel The current panel which is selected whose details we need to show
	 */
	public LorriRiaSplittablePanel createTopButtonPanel(LorriRiaSplittablePanel tablePanel) {
		LorriRiaSplittablePanel buttonPanel = new LorriRiaSplittablePanel();
		try {
			buttonPanel.setBackground(background);
			buttonPanel.setLayout(new GridBagLayout());

			//Create a filter decorator here
			LorririaToolbarButton btnFilter = createButton("images/table/roundFilter.gif", null, background, "invisible");
			// The filter, action, find and help buttons are registered in this order.
			// expandBtnActionPerformed reads them back by fixed index, so any reordering must be
			// matched there.
			tablePanel.addComponetsToVector(btnFilter);
			//Create a action decorator here
			LorririaToolbarButton btnAction = createButton("images/table/roundAction.gif", null, background, "invisible");
			tablePanel.addComponetsToVector(btnAction);

			btnAction.addActionListener(new ActionButtonPopupActionListener());

			//Create a find decorator here

			LorririaToolbarButton btnFind = createButton("images/table/roundfind.gif", null, background, "visible");
			// Find is the only button here whose action text starts as "visible".
			btnFind.setName("tablePanelFind");
			tablePanel.addComponetsToVector(btnFind);


			btnFind.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					findButtonActionPerformed(ae);
				}
			});

			//Create a help decorator here
			LorririaToolbarButton btnHelp = createButton("images/table/roundquestion.gif", null, background, "invisible");

			btnHelp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					 showHelp();
				}
			});

			tablePanel.addComponetsToVector( btnHelp );

			// Grid columns run action, filter, spacer, find, spacer, help, wide spacer. This
			// differs from the order in which the buttons were registered.
			buttonPanel.add(btnAction, new GridBagConstraints( 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

			buttonPanel.add(btnFilter, new GridBagConstraints( 1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

			JLabel blankText = new JLabel( " " );
			blankText.setBackground(background);

		buttonPanel.add( blankText, new GridBagConstraints( 2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		buttonPanel.add(btnFind, new GridBagConstraints( 3, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		blankText = new JLabel( " " );
		blankText.setBackground(background);
		buttonPanel.add( blankText, new GridBagConstraints( 4, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		buttonPanel.add(btnHelp, new GridBagConstraints( 5, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		blankText = new JLabel( "             " );
		blankText.setBackground(background);
		buttonPanel.add( blankText, new GridBagConstraints( 6, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets( 1, 0, 0, 0), 0, 0 ) );

		} catch(Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"createExpandTablePanel", "Error in creating topbuttonpanel:" + errorMsg);
		}
		return buttonPanel;
	}

		/**
	 * Gets called for rendering the panel with the expand button and the heading label.
	 */
	public LorriRiaSplittablePanel createTopExpandButtonPanel() {
		LorriRiaSplittablePanel expandButtonPanel = new LorriRiaSplittablePanel();
		try {
			LorririaToolbarButton btnExpand = createButton("images/table/down.gif", null, background, "invisible");

			btnExpand.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						expandBtnActionPerformed(ae);
					} catch(Exception e) {
						System.out.println("Error in btnLeftActionPerformed"+ e.getMessage());
					}
				}
			});
			JLabel lbl = null;
			// sHeading must not be null. equalsIgnoreCase would throw, and the catch returns the
			// panel without its expand button or label.
			if(!sHeading.equalsIgnoreCase("")) {
				lbl = new JLabel(sHeading);
				Font fnt = lbl.getFont();
				String style = fnt.getName();
				int size = fnt.getSize();
				lbl.setFont(new Font(style,Font.BOLD,size));
			} else {
				// With an empty heading, a fixed default title is shown.
				lbl = new JLabel("Symmetrix Arrays");
			}
			lbl.setBackground(background);
			Font fnt = lbl.getFont();
			String style = fnt.getName();
			int size = fnt.getSize();
			lbl.setFont(new Font(style,Font.BOLD,size));

			expandButtonPanel.setLayout(new BoxLayout(expandButtonPanel, BoxLayout.X_AXIS));
			expandButtonPanel.setBackground(background);
			expandButtonPanel.add(btnExpand);
			expandButtonPanel.add(lbl);
		} catch(Exception e) {
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"createTopExpandButtonPanel", "Error in creating top expand button panel:" + errorMsg);
		}
		return expandButtonPanel;
	}

	public void expandBtnActionPerformed(ActionEvent ae) {
		try {
			LorririaToolbarButton btn = (LorririaToolbarButton)ae.getSource();
			String visibility = btn.getActionText();
			// The button must sit exactly four LorriRiaSplittablePanels below targetPanel, or the
			// casts fail and the catch only logs.
			LorriRiaSplittablePanel targetPanel = (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)btn.getParent()).getParent()).getParent()).getParent();
			Vector vec = targetPanel.vecComponents;
			// Fixed slots of targetPanel.vecComponents: 2 action, 3 find, 4 filter, 5 help, 6 find
			// panel, 7 table scroll pane. A different order or a shorter vector throws here, and
			// the catch only logs, leaving the panel unchanged.
			LorririaToolbarButton btnFind = (LorririaToolbarButton)vec.elementAt(3);
			LorririaToolbarButton btnFilter = (LorririaToolbarButton)vec.elementAt(4);
			LorririaToolbarButton btnHelp = (LorririaToolbarButton)vec.elementAt(5);
			LorririaToolbarButton btnAction = (LorririaToolbarButton)vec.elementAt(2);
			JScrollPane visualScrollPanel = (JScrollPane)vec.elementAt(7);
			LorriRiaSplittablePanel findPanel = (LorriRiaSplittablePanel)vec.elementAt(6);
			String findVisibility = findPanel.getActionText();
			// An action text of "visible" means the table is collapsed. This branch expands it and
			// flips the text to "invisible".
			if(visibility.equalsIgnoreCase("visible")) {
				resizeTheBottomPortion(visualScrollPanel, true);
				btnAction.setVisible(true);
				btn.setActionText("invisible");
				ImageIcon ic = new ImageIcon("images/down.gif");
				btn.setIcon(ic);
				// Reopen the find panel if it was open before collapsing
				if(targetPanel.FIND_WAS_VISIBLE) {
					targetPanel.FIND_WAS_VISIBLE = false;
					findPanel.setActionText("visible");
					btnFilter.setActionText("visible");
					findButtonActionPerformed(new ActionEvent(btnFilter,ActionEvent.ACTION_PERFORMED,"nothing"));
				}
				btnFind.setVisible(true);
				btnFilter.setVisible(true);
				btnHelp.setVisible(true);
				((JComponent)visualScrollPanel.getParent().getParent().getParent()).validate();
				((JComponent)visualScrollPanel.getParent().getParent().getParent()).repaint();
			} else {
				resizeTheBottomPortion(visualScrollPanel, false);
				btnAction.setVisible(false);
				btn.setActionText("visible");
				ImageIcon ic = new ImageIcon("images/side.gif");
				btn.setIcon(ic);
				btnFind.setVisible(false);
				// "invisible" means the find panel is showing. It is toggled off and remembered so
				// the next expand reopens it. A null action text counts as hidden.
				if(findVisibility != null && findVisibility.equals("invisible")) {
					findButtonActionPerformed(new ActionEvent(btnFilter,ActionEvent.ACTION_PERFORMED,"nothing"));
					targetPanel.FIND_WAS_VISIBLE = true;
				}
				btnFilter.setVisible(false);
				btnHelp.setVisible(false);
				findPanel.setVisible(false);
				((JComponent)visualScrollPanel.getParent().getParent().getParent()).validate();
				((JComponent)visualScrollPanel.getParent().getParent().getParent()).repaint();
			}

		} catch(Exception e) {
			errorMsg = ae.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass",
				"expandBtnActionPerformed", "Error in expand button actin performend:" + errorMsg);
		}
	}

	public static void resizeTheBottomPortion(JScrollPane tablePane, boolean isVisible) {
		// A null pane is a no-op.
		if(tablePane == null) {
			return ;
		}
		try {
			int count = 0;
			int ptHeight = 0;
			JComponent filterAndBottomPortion = (JComponent)((JComponent)tablePane.getParent()).getParent();
			// The pane must sit inside an EcsMainFrame window. For a detached pane this line
			// throws, and the method only prints the error, resizing nothing.
			HashMap hmTargetTables = ((EcsMainFrame)tablePane.getTopLevelAncestor()).rightPane.getCurrentFocusedPanel().hmTargetTables;

			if(isVisible) {
				tablePane.setVisible(isVisible);
				int preferredHeight = 0;
				JTable jtable = (JTable)tablePane.getViewport().getView();
				// Fewer than 2 rows get the computed height plus 15 pixels, 2 to 5 rows get the
				// computed height, and more than 5 rows get the table's current height. For 5 rows
				// or fewer the view must be an LorririaMultiSpanCellTable.
				if(jtable.getRowCount() < 2) {
					preferredHeight = getTableHeight(jtable.getRowCount(), (LorririaMultiSpanCellTable)jtable, tablePane.getHorizontalScrollBar().isVisible());
          preferredHeight = preferredHeight +15;

				}	else if(jtable.getRowCount() >=2 && jtable.getRowCount() <=5)  {
					preferredHeight = getTableHeight(jtable.getRowCount(), (LorririaMultiSpanCellTable)jtable, tablePane.getHorizontalScrollBar().isVisible());
				} else {
				  preferredHeight = jtable.getHeight();
				}
				int firstheight = Math.min(filterAndBottomPortion.getMaximumSize().height, filterAndBottomPortion.getPreferredSize().height);
				// Takes the smallest of the container's maximum, preferred and current heights,
				// then adds the table height. With 300, 120, 100 and an 80-pixel table, the new
				// maximum is 180.
				int secondheight = Math.min(firstheight, filterAndBottomPortion.getSize().height);
				tablePane.setMaximumSize(new Dimension(filterAndBottomPortion.getMaximumSize().width, preferredHeight));
				filterAndBottomPortion.setMaximumSize(new Dimension(filterAndBottomPortion.getMaximumSize().width, secondheight + preferredHeight));
				filterAndBottomPortion.setPreferredSize(filterAndBottomPortion.getMaximumSize());
				filterAndBottomPortion.setSize(filterAndBottomPortion.getMaximumSize());
				// The per-table resize panel is only touched when more than one target table is
				// tracked.
				if(hmTargetTables!=null && hmTargetTables.size()>1) {
					setThisResizePanelVisibility(tablePane, isVisible);
				}
			} else {
				tablePane.setVisible(isVisible);
				tablePane.setMaximumSize(new Dimension(0,0));
				int firstHeight = filterAndBottomPortion.getSize().height;
				int exactHeight = 0;
				// Keep at least 45 pixels for the collapsed portion
				if((firstHeight - tablePane.getSize().height) < 45) {
					exactHeight = 45;
				} else {
					exactHeight = firstHeight - tablePane.getSize().height;
				}
				filterAndBottomPortion.setMaximumSize(new Dimension(filterAndBottomPortion.getMaximumSize().width, exactHeight));
				filterAndBottomPortion.setPreferredSize(filterAndBottomPortion.getMaximumSize());
				filterAndBottomPortion.setSize(filterAndBottomPortion.getMaximumSize());
				if(hmTargetTables!=null && hmTargetTables.size()>1) {
					setThisResizePanelVisibility(tablePane, isVisible);
				}

			}



			// Both branches end with preferred and actual size equal to the maximum just set.
			// updateUI then reinstalls the look-and-feel delegate.
			filterAndBottomPortion.setPreferredSize(filterAndBottomPortion.getMaximumSize());
			filterAndBottomPortion.setSize(filterAndBottomPortion.getMaximumSize());
			filterAndBottomPortion.updateUI();

		} catch(Exception e) {
			System.out.println("Error in CommonClass resizeTheBottomPortion");
			e.printStackTrace();
		}
	}

	public void setHeading(String heading){
		 this.sHeading = heading;
	}

}

/*
 * Handles clicks on eraser toolbar buttons by clearing tree node selections and the right-hand
 * target table area, then resetting eraser icons and action texts. actionPerformed picks a branch
 * by the clicked button's action text and calls eraseTargetTablePanel, changeLeftEraserIcon and
 * changeTargetPnlEraserIcon, which all work through the main frame's left and right panes. A click
 * switches the button's text away from the one that triggered it ("deselect" to "select",
 * "enabled" to "disabled"), so a repeat click skips both branches. Each method logs its own
 * exceptions and records the text in a shared static field.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

/**
 * Class Description: Listener class for Eraser button present on various panels.
 */
public class EraserActionListener implements ActionListener {
	/**
	 * Holds the text of the latest exception caught by any method; being static, all instances
	 * share and overwrite it.
	 */
	private static String errorMsg = null;

	/**
	 * Method Description: This method listens to the events for eraser button.
	 */
	public void actionPerformed(ActionEvent e) {
	  
		LorririaToolbarButton objButton = (LorririaToolbarButton) e.getSource();
		int buttonID = 0;
		String sActionText = objButton.getActionText();
		// Assumes the button sits in an EcsMainFrame window; the cast and every later use of
		// mainFrame depend on it.
		EcsMainFrame mainFrame = (EcsMainFrame) objButton.getTopLevelAncestor();
		LorriRiaSplittablePanel objPanel = null;
	
		 // Runs before the try, so an exception from these parent lookups or from isTreeEraser is
		 // not caught or logged here. When the great-grandparent is not a splittable panel, the
		 // focused panel stays as it was.
		 if (objButton.getParent().getParent().getParent() instanceof LorriRiaSplittablePanel) {
		  objPanel = ((LorriRiaSplittablePanel) objButton.getParent().getParent().getParent());
		  if (!isTreeEraser(objButton)) {
		   // Only table erasers move focus; the steps below act on whichever panel is focused
		   // afterwards.
		   mainFrame.rightPane.setCurrentFocusedPanel(objPanel);
		  } 
		 } 
		 
		 
		 try {
			if (sActionText.equalsIgnoreCase("deselect")) {
				
				// Reads the button's grandparent; its component list must hold the LorririaTree at
				// index 3. A shorter list throws, and the catch below logs the error and skips
				// every later step.
				Vector vecComponents = ((LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) objButton
						.getParent()).getParent()).vecComponents;
				// With a null or empty list the tree is left alone, but the left icons and the
				// target area below are still reset.
				if (vecComponents != null && vecComponents.size() > 0) {
					objButton.setIcon(new ImageIcon("images/toolbar/disablederaser.gif"));
					objButton.setActionText("select");
					LorririaTree objTree = (LorririaTree) vecComponents.elementAt(3);
					// Node deselection goes through the focused panel's tree table model, while
					// objTree is only repainted.
					LorririaTree.deselectAllNodes(mainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
					objTree.repaint();
					objTree.validate();
					mainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables = new HashMap();
				}
				changeLeftEraserIcon(mainFrame.leftPane.vecContents);
				mainFrame.leftPane.repaint();
				mainFrame.leftPane.revalidate();
				eraseTargetTablePanel(mainFrame);
				// Passing false also gives the right panel's eraser its disabled icon and
				// "disabled" text.
				changeTargetPnlEraserIcon(mainFrame.rightPane.getCurrentFocusedPanel(),false);
			} 
			
			else if (sActionText.equalsIgnoreCase("enabled")) {
				LorririaTree objTree = new LorririaTree();
				LorririaTree.deselectAllNodes(mainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
				objButton.setActionText("disabled");
				objButton.setIcon(new ImageIcon("images/disablederaser.gif"));
				changeLeftEraserIcon(mainFrame.leftPane.vecContents);
				mainFrame.leftPane.repaint();
				mainFrame.leftPane.revalidate();
				eraseTargetTablePanel(mainFrame);
			}
            // Reached for every action text, including ones matching neither branch, unless an
            // earlier step threw.
            CommonClass.doHomework(mainFrame.rightPane.getCurrentFocusedPanel(),false);
		}catch(Exception ex){
			errorMsg = ex.toString();
			EccLogger
			.printLog(
					EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.EraserActionListener",
					"actionPerformed",
					"Error in EraserActionListener"
							+ errorMsg);
		}

	}

	/**
	 * Does nothing when the frame has no pnlRgtTablePanel. Otherwise empties the focused panel's
	 * target pane, refills it through getInfoArea with the focused toolbar label's text, and drops
	 * the stored target tables. Errors are printed and logged, not thrown.
	 */
	public void eraseTargetTablePanel(EcsMainFrame objMainFrame){
		try{
			if (objMainFrame.pnlRgtTablePanel != null) {
				LorriRiaSplittablePanel objRightPanel = objMainFrame.rightPane
						.getCurrentFocusedPanel();
				objRightPanel.setTreeSelectionState(false);
				LorriRiaSplittablePanel objTargetPane = ((LorriRiaSplittablePanel) objRightPanel
						.getComponent(1, true));
				objTargetPane.removeAll();
				objRightPanel.getInfoArea(objTargetPane,
						CommonClass
								.getTextForFocusedToolbarLabel(objMainFrame.rightPane
										.getCurrentFocusedPanel()), true,objRightPanel);
				objRightPanel.hmTargetTables = new HashMap();
				objTargetPane.revalidate();
				objTargetPane.repaint();
				objMainFrame.rightPane.revalidate();
				objMainFrame.rightPane.repaint();
			}
		}catch(Exception e){
			e.printStackTrace();
			errorMsg=e.toString();
			EccLogger
			.printLog(
					EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.EraserActionListener",
					"eraseTargetTablePanel",
					"Error in Erasing Target Panel:"+errorMsg);
		}
	}
	
	/**
	 * Resets the eraser at element 0 of each left panel's vecComponents to its select state. A
	 * panel whose element 0 is not a toolbar button throws and ends the loop, so later panels keep
	 * their old icons. A null vector does nothing.
	 */
	public void changeLeftEraserIcon(Vector vecLeftPanels){
		try{
			if (vecLeftPanels != null) {
				for(int i=0;i< vecLeftPanels.size();i++){
					LorriRiaSplittablePanel objLeftPanel = (LorriRiaSplittablePanel) vecLeftPanels.elementAt(i);
					LorririaToolbarButton objEraser =(LorririaToolbarButton) (objLeftPanel.vecComponents.elementAt(0));
					objEraser.setIcon(new ImageIcon("images/toolbar/disablederaser.gif"));
					objEraser.setActionText("select");
					objLeftPanel.repaint();
					objLeftPanel.revalidate();
				}
			}
		}catch(Exception e){
			System.out.println("Error in changeLeftEraserIcon: " + e.getMessage());
			errorMsg=e.toString();
			EccLogger
			.printLog(
					EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.EraserActionListener",
					"changeLeftEraserIcon",
					"Error in changing Eraser button Icon:"+errorMsg);
		}
		
	}
	
	/**
	 * Same reset as the one-argument version, then clears tree selection on the focused right
	 * panel; that last step is skipped for a null vector or when the loop throws.
	 */
	public void changeLeftEraserIcon(Vector vecLeftPanels,EcsMainFrame objMainFrame){
		try{
			if (vecLeftPanels != null) {
				for(int i=0;i< vecLeftPanels.size();i++){
					LorriRiaSplittablePanel objLeftPanel = (LorriRiaSplittablePanel) vecLeftPanels.elementAt(i);
					LorririaToolbarButton objEraser =(LorririaToolbarButton) (objLeftPanel.vecComponents.elementAt(0));
					objEraser.setIcon(new ImageIcon("images/toolbar/disablederaser.gif"));
					objEraser.setActionText("select");
					objLeftPanel.repaint();
					objLeftPanel.revalidate();
				}
				objMainFrame.rightPane.getCurrentFocusedPanel().setTreeSelectionState(false);
			}
		}catch(Exception e){
			System.out.println("Error in changeLeftEraserIcon: " + e.getMessage());
			errorMsg=e.toString();
			EccLogger
			.printLog(
					EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.EraserActionListener",
					"changeLeftEraserIcon",
					"Error in changing Eraser button Icon:"+errorMsg);
		}
	}

	/**
	 * Delegates with component number 2; the delegate catches its own exceptions.
	 */
	public void changeTargetPnlEraserIcon(LorriRiaSplittablePanel objPanel, boolean flag) {
		try {
			changeTargetPnlEraserIconByComponentNumber(objPanel, flag, 2);
		} catch (Exception e) {
			System.out.println("Error in changeTargetPnlEraserIcon: " + e.getMessage()); 
			errorMsg=e.toString();
			EccLogger
			.printLog(
					EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.EraserActionListener",
					"changeTargetPnlEraserIcon",
					"Error in changing Eraser button Icon:"+errorMsg);
		}

	}

	/**
	 * Finds the button named rightpanel_eraser inside the palette's left part (component 0 of
	 * objPanel, then its component 1) and switches it: true gives the "enabled" text that
	 * actionPerformed's second branch handles, false gives "disabled".
	 */
	public void changeTargetPnlEraserIconByComponentNumber(
			LorriRiaSplittablePanel objPanel, boolean flag, int componentNumber) {

		if (objPanel == null)
			return;
		
		EcsMainFrame objMainFrame = (EcsMainFrame) objPanel.getTopLevelAncestor();
		
		try {
			// Runs first, so it happens even when the palette lookup below throws.
			CommonClass.doHomework(objMainFrame.rightPane.getCurrentFocusedPanel(), flag);
			LorriRiaSplittablePanel pnlPalette = ((LorriRiaSplittablePanel) (objPanel.getComponent(0)));
			LorriRiaSplittablePanel pnlPaletteLeft = ((LorriRiaSplittablePanel) pnlPalette
					.getComponent(1, true));
			LorririaToolbarButton btnEraser = null;
			Component[] components = pnlPaletteLeft.getComponents();

			for (int i = 0; i < components.length; i++) {
				if (components[i] instanceof LorririaToolbarButton) {
					btnEraser = (LorririaToolbarButton) (components[i]);
					if (btnEraser.getName() != null
							&& btnEraser.getName().equals(
									"rightpanel_eraser"))

						break;
					// Clearing on a mismatch leaves btnEraser non-null after the loop only when a
					// named match broke out of it; components [button named "x", label] end with
					// null.
					btnEraser = null;

				} else
					btnEraser = null;
			}

			if (btnEraser != null) {
				if (flag) {
					btnEraser.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
					btnEraser.setActionText("enabled");
				} else {
					btnEraser.setIcon(new ImageIcon(
							"images/disablederaser.gif"));
					btnEraser.setActionText("disabled");
				}
			}
			// Reset whether or not the button was found.
			objMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables = new HashMap();
		} catch (Exception e) {
			System.out.println("EraserActionListener Error in changeEraserIcon");
			errorMsg=e.toString();
			EccLogger
			.printLog(
					EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.EraserActionListener",
					"changeTargetPnlEraserIconByComponentNumber",
					"Error in changing Eraser button Icon:"+errorMsg);
			e.printStackTrace();
		}

	}
	/**
	 * This method checks whether eraser button is from tree / table panel
	 */
	private boolean isTreeEraser(LorririaToolbarButton objButton){
		// True when any splittable child of the button's grandparent holds a scroll pane whose
		// view is an LorririaTree. The break leaves only the inner loop, which does not change the
		// result.
		boolean isEraserFriomTree = false;
		// Throws ClassCastException when the grandparent is not a splittable panel; the call in
		// actionPerformed is outside its try.
		LorriRiaSplittablePanel objSplitPanel = (LorriRiaSplittablePanel)objButton.getParent().getParent();
		for(int i=0;i<objSplitPanel.getComponentCount();i++){
			if(objSplitPanel.getComponent(i) instanceof LorriRiaSplittablePanel){
				 LorriRiaSplittablePanel objPane = ((LorriRiaSplittablePanel)objSplitPanel.getComponent(i));
				 for(int j=0;j<objPane.getComponentCount();j++){
					if(objPane.getComponent(j) instanceof JScrollPane){
						JScrollPane objScrolPane = (JScrollPane)objPane.getComponent(j);
						// The left panels hold the tree in a panel inside the scroll pane.
						java.awt.Component view = objScrolPane.getViewport().getView();
						if(view instanceof LorririaTree || (view instanceof java.awt.Container
								&& ((java.awt.Container) view).getComponentCount() > 0
								&& ((java.awt.Container) view).getComponent(0) instanceof LorririaTree)){
							isEraserFriomTree = true;
							break;
						}
					}
				 }
			}
		}
		return isEraserFriomTree;
	}

}

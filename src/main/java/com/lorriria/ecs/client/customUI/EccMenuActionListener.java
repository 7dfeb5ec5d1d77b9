package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.InfoArea;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LorririaProgressMonitor;
import com.lorriria.ecs.client.xml.ParseMenuXML;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * The <code>EccMenuActionListener</code> is used to listen clicks on the
 * menu items.
 * This class handles the actions like "Properties" and "Alerts", which are
 * called depending on the action text.
 *
 */
public class EccMenuActionListener implements ActionListener {

	/**
	 * Represents the Toolbar Button Label Text
	 */
	String sActionText;

	/**
	 * This is reference to the main frame
	 */
	public EcsMainFrame mainFrame = null;

	/*
	 * Selected class to which the targets needs to be fetched
	 */
	private String sSelectedClass = "";

	/*
	 * Selected target of the node
	 */
	private String sSelectedMethod = "";

	/*
	 * Selected object id
	 */
	public String sObjectID = "";

	/*
	 * Selected row in the table panel
	 */
	public int sSelectedRow = 0;

	/*
	 * Selected tableID
	 */
	private String tableID = null;

	/*
	 * Select All Children flag
	 */
	private String sDisplayAllFlag = "0";

	/*
	 * Represents the selected Toolbar Button Index
	 */
	private int sSelectedIndex = 0;

	/*
	 * Selected Flag
	 */
	private String sSelectedFlag = "0";

	/*
	 * Selected Path of the Tree
	 */
	private String sSelectedPath = "";

	public boolean isLeftIconSelect = false;

	/*
	 * Debug Flag
	 */
	private static final boolean debug = false;

	/**
	 * Holds an error message if an exception is thrown
	 */
	private static String errorMsg = null;

	/**
	 * Constructor
	 *
	 * @param mainFrame
	 *            represents the MainFrame <code>EcsMainFrame</code>
	 * @param index
	 *            represents the selected row
	 * @param textForToolbarLabel
	 *            represents the toolbar menu label
	 */
	public EccMenuActionListener(EcsMainFrame mainFrame, int index,
			String textForToolbarLabel) {
		sActionText = textForToolbarLabel;
		this.mainFrame = mainFrame;
		// The index is kept as sSelectedRow; toggleViewForValidIds acts on valid nodes only when
		// it is not -1.
		sSelectedRow = index;
	}

	/**
	 * Displays the corresponding window for the selected menu item
	 *
	 * @param evt
	 *            represents the ActionEvent
	 */
	public void actionPerformed(ActionEvent evt) {
		// get the text of the current focused toolbar label
		String textForToolbarLabel = CommonClass
				.getTextForFocusedToolbarLabel((LorriRiaSplittablePanel) (mainFrame.rightPane.vecContents
						.elementAt(0)));

		// get the tree component
		LorririaTree treeComponent = (LorririaTree) mainFrame.rightPane
				.getCurrentFocusedPanel().getTreeDetails().elementAt(0);

		// get the top root node
		LorririaTreeXMLDAO rootNode = (LorririaTreeXMLDAO) LorririaTree
				.getTreeTableModel().getRoot();

		// get the current focused panel
		LorriRiaSplittablePanel currentFoucsedPanel = mainFrame.rightPane
				.getCurrentFocusedPanel();

		// split the panel according to the toolbar button selected
		// pass orientation as vertical and toolbar button label selected
		LorririaSplitPane splitPane = (LorririaSplitPane) currentFoucsedPanel.split(
				currentFoucsedPanel, JSplitPane.VERTICAL_SPLIT, sActionText);
		// The new split pane starts with the divider halfway, so both halves get equal height.
		splitPane.setDividerLocation(0.5);

		// add the components to the current focused panel
		currentFoucsedPanel.removeAll();
		// Removing everything first makes the split pane replace the panel's old contents rather
		// than sit beside them.
		currentFoucsedPanel.add(splitPane);
		// Swing does not lay out again after removeAll and add on its own, so revalidate and
		// repaint are needed here.
		currentFoucsedPanel.revalidate();
		currentFoucsedPanel.repaint();

		// get the selected toolbar button name and set that for the window
		// title
		mainFrame.sSelectedToolBarButton = sActionText;

		mainFrame.setTitle();
		// creating the instance of the information area
		// it is used for getting the panel information for the table panel
		InfoArea info = new InfoArea();

		// get the current focused panel from the right panel
		LorriRiaSplittablePanel currentFocusedPanel = mainFrame.rightPane
				.getCurrentFocusedPanel();

		// Stays empty for any action text other than "Properties" or "Alerts" (compared
		// case-insensitively), which leads into the empty branch below.
		HashMap hmValidIds = new HashMap();

		if (sActionText.equalsIgnoreCase("Properties")) {
			mainFrame.clrNumberedIconColor = new Color(0x99, 0x99, 0xCC);
			mainFrame.setSelectedToolbarButton("Properties");
			// The lowercase identifier is used as the XML tag name to look up in the URL and
			// target file.
			hmValidIds = updateTreeWithTargetAndURL(mainFrame, "properties",
					rootNode);
		} else if (sActionText.equalsIgnoreCase("Alerts")) {
			mainFrame.clrNumberedIconColor = new Color(0x99, 0x99, 0xCC);
			mainFrame.setSelectedToolbarButton("Alerts");
			hmValidIds = updateTreeWithTargetAndURL(mainFrame, "alerts",
					rootNode);
		}

		// Set for every action text, including ones that matched neither branch above.
		mainFrame.sNumberIconText = sActionText;

		// toggle the view of the tree components according to the valid ids
		if (hmValidIds.isEmpty()) {
			// if no nodes are selected, then set the tree selection state to
			// false
			currentFocusedPanel.setTreeSelectionState(false);
			// With no valid checked nodes the table panel is emptied, refilled through getInfoArea
			// and given a fresh hmTargetTables map.
			LorriRiaSplittablePanel tablePanel = (LorriRiaSplittablePanel) currentFocusedPanel
					.getComponent(1, true);
			tablePanel.removeAll();
			currentFocusedPanel.getInfoArea(tablePanel, CommonClass
					.getTextForFocusedToolbarLabel(currentFocusedPanel), true,
					currentFocusedPanel);
			currentFocusedPanel.hmTargetTables = new HashMap();
			tablePanel.revalidate();
			tablePanel.repaint();
			mainFrame.rightPane.revalidate();
			mainFrame.rightPane.repaint();
		} else {
			// Each key is a tree node and each value is its tree, as filled by
			// updateTreeWithTargetAndURL.
			toggleViewForValidIds(mainFrame, hmValidIds);
		}
	}

	/**
	 * Highlights the tree nodes having the proper URL and Target and also finds
	 * the left icons for the nodes According to the action performed.
	 *
	 * @param mainFrame
	 *            the mainframe (<code>EcsMainFrame</code>)
	 * @param identifier
	 *            the action Text <code>String</code>
	 * @param rootNode
	 *            the node (<code>LorririaTreeXMLDAO</code>) whose checked nodes
	 *            are looked up
	 * @return a map (<code>HashMap</code>) of all the nodes which needs to be
	 *         displayed on the table panel to their tree
	 */
	public static HashMap updateTreeWithTargetAndURL(EcsMainFrame mainFrame,
			String identifier, LorririaTreeXMLDAO rootNode) {
		HashMap hmValidIds = new HashMap();

		// The XML path is relative to the working directory and is parsed again on every call.
		try {
			// variable declaration for getting the document element
			DocumentBuilder docbuilder = CommonClass.getDocumentBuilder();

			// base document which holds all the urls and targets
			String baseDocument = "xmlfiles/urltarget.xml";

			// parse the document and get the document
			Document doc1 = docbuilder.parse(new File(baseDocument));
			doc1.getDocumentElement();

			// get all matching nodes of the document
			NodeList propertyNodes = doc1.getElementsByTagName(identifier);

			// get all valid ObjectIDs which holds the objectids, targets
			// and urls specified in the xml for nodes
			ArrayList validObjectIDs = ParseMenuXML.getValidIds(propertyNodes);

			ArrayList validCheckedNodes = null;
			LorririaTree treeComponent = null;

			// get the selected panel
			LorriRiaSplittablePanel currentFocusedPanel = mainFrame.rightPane
					.getCurrentFocusedPanel();

			// get the tree details of the panel
			Vector treeDetails = currentFocusedPanel.getTreeDetails();

			// if tree details are not null and the number of components are
			// greater than zero
			if ((treeDetails != null) && (treeDetails.size() > 0)) {
				// loop through the number of tree components wrt details
				for (int i = 0; i < treeDetails.size(); i++) {
					// Every pass reads EcsMainFrame.treeTable, whatever i is, so the same tree is
					// walked once for each entry in treeDetails.
					treeComponent = EcsMainFrame.treeTable;

					// get the root node of the tree
					LorririaTreeXMLDAO treeRoot = (LorririaTreeXMLDAO) EcsMainFrame.treeTable
							.getTree().getModel().getRoot();

					// The checked nodes are read only on the first pass, and hmValidIds is filled
					// only then.
					if (i == 0) {
						// method call to get the objectIDs of the nodes which
						// are checked
						validCheckedNodes = ParseMenuXML
								.getSelectedNodes(rootNode);
					}

					Enumeration enumeration = treeRoot.breadthFirstEnumeration();

					// loop through all the nodes
					while (enumeration.hasMoreElements()) {
						// get the selected lorriRia tree node
						LorririaTreeXMLDAO selectedNode = (LorririaTreeXMLDAO) enumeration
								.nextElement();
						String selObjID = selectedNode.getObjectId();
						boolean bFlag = false;

						if (selObjID != null) {
							// loop through all the valid object ids
							for (int j = 0; j < validObjectIDs.size(); j++) {
								// Each entry must have at least three elements: [0] object id, [1]
								// target class, [2] target.
								String[] strIDAndTarget = (String[]) validObjectIDs
										.get(j);
								String strvalidObjectID = strIDAndTarget[0];
								String targetClass = strIDAndTarget[1];

								// if the selected nodes objectid matches with
								// the ones
								// in the valid object ids then set the target
								// and urls
								// for the nodes
								if (selObjID.equalsIgnoreCase(
										strvalidObjectID)) {
									// set the target class and target for the
									// nodes
									selectedNode.setTargetClass(
											strIDAndTarget[1]);
									// Object ids match case-insensitively, and the first matching
									// entry wins because of the break below.
									selectedNode.setTarget(strIDAndTarget[2]);

									// A target class of "@@@" clears the target and grays the
									// node, just as when nothing matches.
									if (targetClass.equals("@@@")) {
										selectedNode.setTargetClass("");
										selectedNode.setTarget("");
										selectedNode.setLeftIcon(
												"images/graybox.gif");
										selectedNode.setNodeSelectedFlag(false);
									} else {
										// if the selected node is a valid
										// objectid
										// then set the image to the unselected box
										selectedNode.setLeftIcon(
												"images/BoxNoSelect.gif");
										if (i == 0) {
											// get the selected checked nodes
											// and store it in the array list
											for (int k = 0; k < validCheckedNodes
													.size(); k++) {
												String strCheckedNode = (String) validCheckedNodes
														.get(k);

												// if the strCheckedNode equals
												// valid object ID
												if (strvalidObjectID
														.equalsIgnoreCase(
																strCheckedNode)) {
													// set the left icon as
													// the tick
													selectedNode.setLeftIcon(
															"images/tickSelect.gif");
													// A node that matches and is also checked gets a
													// tick, is selected in the tree and is recorded with
													// its tree.
													treeComponent.getTree()
															.setSelectionPath(
																	new TreePath(
																			selectedNode
																					.getPath()));
													hmValidIds.put(selectedNode,
															treeComponent);
													break;
												}
											}
										}
									}

									// set the flag to true
									bFlag = true;

									break;
								}
							}

							// if the URL and Target are not set, then set the
							// left icon as gray boxes
							if (bFlag == false) {
								// set the target and URL as empty Strings
								selectedNode.setTargetClass("");
								selectedNode.setTarget("");

								// set the left icon as the gray boxes
								selectedNode.setLeftIcon("images/graybox.gif");
								selectedNode.setNodeSelectedFlag(false);
							}
						}
					}

					// validate and invalidate the tree component
					treeComponent.validate();
					treeComponent.invalidate();

					// repaint the tree component
					treeComponent.repaint();
				}
			}
		} catch (Exception ex) {
			// errorMsg is static and shared across all instances, so it holds only the latest
			// failure.
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.EccMenuActionListener",
					"updateTreeWithTargetAndURL",
					"failed in updating the tree with target:" + errorMsg);

			ex.printStackTrace();
		}

		// On an exception the map is returned as far as it was filled, so it may be partial or
		// empty.
		return hmValidIds;
	}

	/**
	 * Toggles the view of the tree components according the number of valid
	 * ids.
	 *
	 * @param mainFrame
	 *            the mainFrame (<code>EcsMainFrame</code>)
	 * @param hmValidIds
	 *            the map (<code>HashMap</code>) of the valid nodes to their
	 *            tree
	 */
	public void toggleViewForValidIds(EcsMainFrame mainFrame, HashMap hmValidIds) {
		// A null map does nothing; an empty map runs the loop zero times.
		if (hmValidIds == null) {

			return;
		}

		LorririaTree treeComponent = null;
		Object[] key = hmValidIds.keySet().toArray();

		boolean isRowSelected = false;
		// HashMap key order is not defined, so the order in which nodes are handled varies.
		for (int i = 0; i < key.length; i++) {
			LorririaTreeXMLDAO treeXMLDAO = (LorririaTreeXMLDAO) key[i];
			// get the next key from the Object Array
			if (treeComponent == null) {
				treeComponent = (LorririaTree) hmValidIds.get(key[i]);
			}

			// sSelectedRow does not change inside the loop, so once isRowSelected is true it stays
			// true for every node.
			if (sSelectedRow != -1) {
				isRowSelected = true;
			}

			if (isRowSelected) {
				// get the target class name
				sSelectedClass = treeXMLDAO.getTargetClass();

				// get the selected node target
				sSelectedMethod = treeXMLDAO.getTarget();

				// get the objectid
				sObjectID = treeXMLDAO.getObjectId();

				// get the table id
				tableID = treeXMLDAO.getTableID();

				// get the display all children flag
				sDisplayAllFlag = treeXMLDAO.getSelectAllChildrenFlag();

				isLeftIconSelect = treeXMLDAO.getNodeSelectedFlag();

				// The flag is inverted for the monitor: "1" when the node is not selected and "0"
				// when it is.
				if (treeXMLDAO.getNodeSelectedFlag() == false) {
					// set the selected flag to 1
					sSelectedFlag = "1";
				} else {
					// set the selected flag to 0
					sSelectedFlag = "0";
				}

				// Expects the tree table to sit in a viewport, inside a scroll pane, inside two
				// splittable panels; any other nesting throws ClassCastException.
				LorriRiaSplittablePanel selectedPanel = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) ((JScrollPane) ((JViewport) EcsMainFrame.treeTable
						.getParent().getParent()).getParent()).getParent())
						.getParent();

				// The first entry of vecComponents must be an LorririaToolbarButton.
				LorririaToolbarButton toolBarButton = (LorririaToolbarButton) selectedPanel.vecComponents
						.elementAt(0);

				// set the actiontext and icon of the button
				toolBarButton.setIcon(new ImageIcon(
						"images/toolbar/Eraser.gif"));
				toolBarButton.setActionText("deselect");

				for (int j = 0; j < ParseMenuXML.clearTargetMenuItem.length; j++) {
					// show the deselect All menu in the tools menu
					ParseMenuXML.clearTargetMenuItem[j].setEnabled(true);
				}

				// set the selection status of the nodes to "true"
				mainFrame.rightPane.getCurrentFocusedPanel()
						.setTreeSelectionState(true);

				// One progress monitor is built for each valid node, and the fields keep the last
				// node's values after the loop.
				LorririaProgressMonitor progressMonitor = new LorririaProgressMonitor(
						mainFrame, sSelectedClass, sSelectedMethod, sObjectID,
						tableID, sDisplayAllFlag, sSelectedFlag);
			}
		}
	}

	/**
	 * Method used for printing the debug details
	 */
	private static void debug(String s) {
		// debug is a constant false, so this print never runs unless the constant is changed.
		if (debug) {
			System.out.println(s);
		}
	}
}

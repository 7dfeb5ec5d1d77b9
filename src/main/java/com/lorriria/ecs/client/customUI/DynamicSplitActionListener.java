/*
 * Routes toolbar and popup menu actions in the client window to three kinds of work: splitting a
 * LorriRiaSplittablePanel into two halves, filling a right-hand panel with Properties tables for
 * the tree node the popup was opened on, and opening storage configuration, masking and zoning
 * dialogs. actionPerformed and the horizontal and vertical split methods turn a source and a
 * direction into a split keyword. They pass it to performSplit for buttons or to
 * performSplitFromMenu for menu items. Both split paths climb the Swing parent chain from the
 * event source and cast each level, so they depend on a fixed component nesting. doPopoupActions
 * and AddToZone instead search the focused tree depth-first by node text, and AddToZone leaves
 * what it finds in instance fields.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.InfoArea;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigDeviceAttributeDefinitionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigDeviceTypeDefinitionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigPortFlagSettingDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigurationLockDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccDeviceProtectionDefinitionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccLogicalDeviceConfigurationDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccMetaVolumeManagerDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccSDRConfiguration;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccSRDFDeviceDefinitionSelectionDlg;
import com.lorriria.ecs.client.customUI.storage.zoning.EccEditZoneDialog;
import com.lorriria.ecs.client.customUI.storage.zoning.EccEditZoneSetDialog;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.SANManager.EccDeviceMaskManagerPane;
import com.lorriria.ecs.client.customUI.target.SANManager.PathDetailFixedColumnTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseMenuXML;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Handles toolbar buttons and popup menu items that split an LorriRiaSplittablePanel, show Properties
 * in the right pane, or open the storage configuration and zoning dialogs for the selected tree
 * node.
 */
public class DynamicSplitActionListener implements ActionListener
{
	/**
	 * This class only reads this field; AddToZone passes it as the owner of the zone set dialog.
	 */
	public EcsMainFrame mainFme;
	LorriRiaSplittablePanel m_splitpane = null;
	/**
	 * Set by AddToZone to the parent of the zone node it finds; it outlives the call and is
	 * overwritten on each run.
	 */
	public TreeNode selectedParent = null;
	/**
	 * Also written by AddToZone: first the matched node's first child, then each child in turn,
	 * ending on the last one.
	 */
	LorririaTreeXMLDAO selected_node;
	TreePath[] all_paths;
	/**
	 * Children of the matched zone set node, or null when AddToZone finds no match; it is reset to
	 * null at the start of every AddToZone call.
	 */
	Enumeration enum2;
	/**
	 * Static, so it holds the last error text logged by any instance of this listener.
	 */
	private static String errorMsg = null;
	HashMap valid_ids = new HashMap();
	/**
	 * Commands accepted by checkForValidCommand, compared without regard to case; the Properties
	 * handling in performSplitFromMenu relies on "Properties" being listed here.
	 */
	public static final String[] validActionCmdArray =
	{
		"Time Finder",
		"Properties",
		"At A Glance",
		"Alerts",
		"Relationship",
		"Topology",
		"Performance",
		"Physical Display",
		"Visual Storage",
		"Path Details",
		"Policies",
		"Agents",
		"Free Space",
		"Masking"
	};
	/**
	 * Created once per listener and reused by every Properties action whose tree id loads path
	 * details.
	 */
	PathDetailFixedColumnTable l_pathDetailFixedColumnTable = new PathDetailFixedColumnTable();

	/**
	 * Loader for the other Properties tables, shared across calls like the table above.
	 */
	EccPropStorageSystemsData m_storageSystemsData = new EccPropStorageSystemsData();

	/**
	 * The source is cast to LorririaToolbarButton first, so an event from any other type fails
	 * with a ClassCastException before either branch runs. The button's action text, not the
	 * event's action command, is the keyword passed on.
	 */
	public void actionPerformed(ActionEvent e)
	{
	
		LorririaToolbarButton m_currentButton = (LorririaToolbarButton) e.getSource();

		String act_cmd = m_currentButton.getActionText();

		boolean b_isMenuItem = false;
		Class sourceClass = null;

		sourceClass = e.getSource().getClass();

		// isInstance is called on the source's class with a fresh JMenuItem, so this is true only
		// when the source's class is JMenuItem itself or one of its supertypes; that picks the
		// menu path over the button path.
		b_isMenuItem = sourceClass.isInstance(new JMenuItem());

		if (!b_isMenuItem)
		{
			performSplit(e, act_cmd);
		}
		else
		{
			performSplitFromMenu(e, act_cmd);
		}

	}

	/**
	 * "Tree" gives Lefthorizontal, which becomes leftSplit with VERTICAL_SPLIT, and "RightPane"
	 * gives RSVerticalSplit, which becomes split with VERTICAL_SPLIT. In Swing, VERTICAL_SPLIT
	 * stacks the halves top and bottom, so the divider runs across the panel. Any other origin,
	 * compared without regard to case, does nothing.
	 */
	public void doHorizontalSplitAction(String from, ActionEvent e)
	{

		boolean b_isMenuItem = false;
		Class sourceClass = null;

		sourceClass = e.getSource().getClass();

		if (from.equalsIgnoreCase("Tree"))
		{
			b_isMenuItem = sourceClass.isInstance(new JMenuItem());

			if (!b_isMenuItem)
			{
				performSplit(e, "Lefthorizontal");
			}
			else
			{
				performSplitFromMenu(e, "Lefthorizontal");
			}

		}
		else if (from.equalsIgnoreCase("RightPane"))
		{
			b_isMenuItem = sourceClass.isInstance(new JMenuItem());

			if (!b_isMenuItem)
			{
				performSplit(e, "RSVerticalSplit");
			}
			else
			{
				performSplitFromMenu(e, "RSVerticalSplit");
			}

		}

	}

	/**
	 * "Tree" gives Leftvertical and "RightPane" gives RSHorizontalSplit, both ending as
	 * HORIZONTAL_SPLIT, which in Swing places the halves side by side with an upright divider. Any
	 * other origin does nothing.
	 */
	public void doVerticalSplitAction(String from, ActionEvent e)
	{

		boolean b_isMenuItem = false;
		Class sourceClass = null;

		sourceClass = e.getSource().getClass();

		if (from.equalsIgnoreCase("Tree"))
		{
			b_isMenuItem = sourceClass.isInstance(new JMenuItem());

			if (!b_isMenuItem)
			{
				performSplit(e, "Leftvertical");
			}
			else
			{
				performSplitFromMenu(e, "Leftvertical");
			}

		}
		else if (from.equalsIgnoreCase("RightPane"))
		{
			b_isMenuItem = sourceClass.isInstance(new JMenuItem());

			if (!b_isMenuItem)
			{
				performSplit(e, "RSHorizontalSplit");
			}
			else
			{
				performSplitFromMenu(e, "RSHorizontalSplit");
			}

		}

	}

	public void performSplit(ActionEvent e, String str)
	{

		// The button must sit three LorriRiaSplittablePanel levels deep. The grandparent p3 is the
		// panel replaced by the split. A failing cast here is outside the try and propagates to
		// the caller.
		LorriRiaSplittablePanel p1 = (LorriRiaSplittablePanel)((LorririaToolbarButton) e.getSource()).getParent();
		LorriRiaSplittablePanel p2 = (LorriRiaSplittablePanel) p1.getParent();
		LorriRiaSplittablePanel p3 = (LorriRiaSplittablePanel) p2.getParent();

		try
		{
			// The keyword picks the call, ignoring case: RSHorizontalSplit and RSVerticalSplit use
			// split, while Lefthorizontal and Leftvertical use leftSplit, each with the
			// orientation shown.
			LorririaSplitPane pane = null;
			if (str.equalsIgnoreCase("RSHorizontalSplit"))
			{
				pane = (LorririaSplitPane) p3.split(p3, JSplitPane.HORIZONTAL_SPLIT);
			}
			else if (str.equalsIgnoreCase("RSVerticalSplit"))
			{
				pane = (LorririaSplitPane) p3.split(p3, JSplitPane.VERTICAL_SPLIT);
			}
			else if (str.equalsIgnoreCase("Lefthorizontal"))
			{
				pane = (LorririaSplitPane) p3.leftSplit(p3, JSplitPane.VERTICAL_SPLIT);
			}
			else if (str.equalsIgnoreCase("Leftvertical"))
			{
				pane = (LorririaSplitPane) p3.leftSplit(p3, JSplitPane.HORIZONTAL_SPLIT);
			}

			// An unrecognised keyword leaves pane null, so this call throws and the catch logs it
			// before p3 has been changed. A value of 0.5 puts the divider halfway.
			pane.setDividerLocation(0.5);
			// split receives p3 before p3 is emptied; after removeAll the new split pane is p3's
			// only child, and revalidate and repaint make Swing lay out and redraw the changed
			// hierarchy.
			p3.removeAll();
			p3.add(pane);
			p3.revalidate();
			p3.repaint();

		}
		catch (Exception eme)
		{
			// Only the exception text is kept and logged; the caller sees no failure.
			errorMsg = eme.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "performSplit", "Error in Action performed method:" + errorMsg);
		}
	}

	/**
	 * Linear scan that ignores case; a null cmd never matches because equalsIgnoreCase(null) is
	 * false. For example "properties" returns true and "Zoning" returns false.
	 */
	public static boolean checkForValidCommand(String cmd)
	{
		boolean exists = false;

		for (int x = 0; x < validActionCmdArray.length; x++)
		{
			if (validActionCmdArray[x].equalsIgnoreCase(cmd))
			{
				exists = true;
				break;
			}
		}
		return exists;
	}

	/**
	 * Dispatches a popup item by its visible text. "Properties" fills a right-hand panel with
	 * tables, and "Modify Masking Configurations..." opens the masking dialog. Any other text
	 * splits panels with the str keyword the same way performSplit does.
	 */
	public void performSplitFromMenu(ActionEvent e, String str)
	{

		// poMenu carries the "treeid" client property read further down to choose which tables to
		// load.
		JPopupMenu poMenu = (JPopupMenu) ((JMenuItem) e.getSource()).getParent();
		if (((JMenuItem) e.getSource()).getText().toString().equalsIgnoreCase("Properties"))
		{
			try
			{
				String debug_msg = "";

				JPopupMenu popup = (JPopupMenu) ((JMenuItem) e.getSource()).getParent();
				JScrollPane sPane = null;
				// The panel's scroll pane is the outermost one above the popup's invoker, however
				// deep the view nests the invoker in it. Its parent must be an LorriRiaSplittablePanel.
				for (java.awt.Component c = popup.getInvoker(); c != null; c = c.getParent())
				{
					if (c instanceof JScrollPane)
						sPane = (JScrollPane) c;
				}
				// If no scroll pane is found, sPane stays null and this line throws, which the
				// catch below logs.
				LorriRiaSplittablePanel sPanel = (LorriRiaSplittablePanel) sPane.getParent();
				// The frame is the panel's top-level ancestor, so a panel outside the EcsMainFrame
				// window fails this cast.
				EcsMainFrame mainFrame = (EcsMainFrame) sPanel.getTopLevelAncestor();

				// With more than one right panel no new split is made; focus moves to the right
				// half of the existing split instead.
				if (mainFrame.getRightPanelsCount() > 1)
				{
					LorriRiaSplittablePanel panel = null;
					// The grandparent of sPanel must hold an LorririaSplitPane at index 0.
					LorririaSplitPane mainPane = (LorririaSplitPane)sPanel.getParent().getParent().getComponent(0);
					panel = (LorriRiaSplittablePanel) mainPane.getRightComponent();

					mainFrame.rightPane.setCurrentFocusedPanel((LorriRiaSplittablePanel) mainPane.getRightComponent());
					sPanel.revalidate();
					sPanel.repaint();
				}
				else
				{
					//Properties does not exist in any of the right panels. Splitting required.
					LorriRiaSplittablePanel panel = null;
					LorririaSplitPane pane = null;
					// With a single right panel, sPanel is split top and bottom, and 0.8 places
					// the divider at four fifths of the height.
					pane = (LorririaSplitPane) sPanel.split(sPanel, JSplitPane.VERTICAL_SPLIT);
					pane.setDividerLocation(0.8);
					sPanel.add(pane);
					sPanel.revalidate();
					sPanel.repaint();

				}

				// Only the presence of an action command is tested, not its value.
				if (((JMenuItem) e.getSource()).getActionCommand() != null)
				{
					String strMsg = "Properties";
					// "Properties" is in validActionCmdArray, so this test always passes.
					if (checkForValidCommand(strMsg))
					{
						String command = "Properties";
						mainFrame.setSelectedToolbarButton(strMsg);
						mainFrame.sNumberIconText = strMsg;
						mainFrame.setTitle();
						InfoArea info = new InfoArea();
						LorriRiaSplittablePanel topPanel = CommonClass.getNamedPanel(mainFrame.rightPane.getCurrentFocusedPanel(), "splittablePanel_topActionPanel");
						LorriRiaSplittablePanel inner = null;

						mainFrame.clrNumberedIconColor = new Color(204, 102, 00);

						// size is read from topPanel before any null check, so a missing named
						// panel throws here and the catch logs it.
						int size = topPanel.vecComponents.size();
						HashMap data = new HashMap();
						// A focused sub-panel with a non-empty top panel is reused in place. Index
						// 0 must be an LorririaLabel and index 1 the inner panel, so it needs at
						// least two entries. Otherwise the main frame's own top panel is rebuilt.
						if ((mainFrame.rightPane != mainFrame.rightPane.getCurrentFocusedPanel()) && (size != 0))
						{
							inner = (LorriRiaSplittablePanel) topPanel.vecComponents.get(1);
							((LorririaLabel) topPanel.vecComponents.get(0)).setText(strMsg);
							mainFrame.rightPane.getCurrentFocusedPanel().createRgtTopPanel(strMsg, inner, mainFrame.rightPane.getCurrentFocusedPanel());
						}
						else
						{
							mainFrame.txtPane.setText("");
							inner = mainFrame.topRgtPanel;
							mainFrame.lblLeftEraser.setText(strMsg);
							mainFrame.createRgtTopPanel(strMsg, mainFrame.topRgtPanel, mainFrame.rightPane.getCurrentFocusedPanel());

						}

						// The tree is updated with the lower-cased command, "properties".
						ParseMenuXML.updateTreeWithTargetAndURL(mainFrame, command.toLowerCase());

						// The focused panel's tree table selection is cleared before any new table
						// is loaded.
						LorririaTree.deselectAllNodes(mainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
						mainFrame.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel();
						mainFrame.treeTable.changeAllLeftEraserImage(mainFrame.leftPane.vecContents, false);

						// tableIds is the parameter map handed to the loaders: objectid holds the
						// raw tree id, and tableid comes from the mapping below.
						HashMap tableIds = new HashMap();
						// A tree id of "genSelected" skips all table loading; a missing treeid
						// property makes toString throw, and the catch logs it.
						if (!poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("genSelected"))
						{
							tableIds.put("objectid", poMenu.getClientProperty("treeid").toString());
							// Tree id to table id: "1_1" gives "10", "HD_1" gives "21", "HD_2"
							// gives "0", "Fabrics1" gives "101", "HPSWA_01_1" gives "HPSWA1",
							// "CLRN_01_1" gives "CLRN1", "HDS_01_1" gives "HDS1", and anything else
							// gives "3".
							if (poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("1_1"))
							{
								tableIds.put("tableid", "10");
							}
							else
							{
								if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HD_1"))
								{
									
									tableIds.put("tableid", "21");
								}
								else if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HD_2"))
								{
										
										tableIds.put("tableid", "0");
								}
								else if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("Fabrics1"))
								{
									
									tableIds.put("tableid", "101");
								}
								else if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HPSWA_01_1"))
								{
									
									tableIds.put("tableid", "HPSWA1");
								}
								else if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("CLRN_01_1"))
								{
									tableIds.put("tableid", "CLRN1");
								}
								else if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HDS_01_1"))
								{
									tableIds.put("tableid", "HDS1");
								}
								else
								{
									tableIds.put("tableid", "3");
								}
								
							}
							tableIds.put("selectall", "0");
							tableIds.put("addDeleteflag", "1");
							// The loader follows the same tree ids: "1_1" loads devices, "HD_1"
							// and "HD_2" load path details, "Fabrics1" loads switch data,
							// "HPSWA_01_1", "CLRN_01_1" and "HDS_01_1" load their arrays, and any
							// other id loads port children.
							if (poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("1_1"))
							{
								m_storageSystemsData.populateSymmetrixDevicesData(mainFrame.rightPane, tableIds);	
							}
							else if(!poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HD_1")&& !poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HD_2"))
							{
								if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("Fabrics1"))
								{
									m_storageSystemsData.populateSwitchSymm_05Data(mainFrame.rightPane, tableIds);
									
								}
								else
								{
									if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HPSWA_01_1"))
									{
										m_storageSystemsData.populateHPStorageworksArrays(mainFrame.rightPane, tableIds);
												
									}
									else if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("CLRN_01_1"))
									{
										m_storageSystemsData.populateClariionArrays(mainFrame.rightPane, tableIds);
									}
									else if(poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HDS_01_1"))
									{
										m_storageSystemsData.populateHitachiArrays(mainFrame.rightPane, tableIds);
									}
									else
									{
										m_storageSystemsData.populatePortChildren(mainFrame.rightPane, tableIds);
									}
								}
							 	
							}
							else
							{
								l_pathDetailFixedColumnTable.populatePathDetails(mainFrame.rightPane, tableIds);
								// the path details build in their own view only: this panel shows the host's row
								if (poMenu.getClientProperty("treeid").toString().equalsIgnoreCase("HD_1"))
									m_storageSystemsData.populateUnixHostData(mainFrame.rightPane, tableIds);
								else
									m_storageSystemsData.populateWindowsHostData(mainFrame.rightPane, tableIds);
							}
						}

					} // if valid command ends here
				} // if check the command ends here

			}
			catch (Exception eme)
			{
				// The logged text is the event's string; the exception's own stack trace is
				// printed to standard error.
				errorMsg = e.toString();
				EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "performSplitFromMenu", "Error in DropDownActionListener:" + errorMsg);
				eme.printStackTrace();

			}
		} // if check for Properties ends
		else
		if (((JMenuItem) e.getSource()).getText().toString().equalsIgnoreCase("Modify Masking Configurations..."))
		{
			JPopupMenu popup = (JPopupMenu) ((JMenuItem) e.getSource()).getParent();
			LorririaTreeXMLDAO hostNode = null;
			// The host is looked up by the right pane's own "treeid", not the popup's. When no
			// host matches, getHostNode returns the tree root and the dialog is built for that.
			// This branch has no try, so failures reach the caller.
			hostNode = getHostNode(EcsMainFrame.getMainFrame().rightPane.getClientProperty("treeid").toString());
			EccDeviceMaskManagerPane masking = new EccDeviceMaskManagerPane(EcsMainFrame.getMainFrame(), hostNode);
			masking.setLocation(325, 200);
			masking.setSize(800, 500);
			masking.setVisible(true);

		}
		else
		{
			// The popup's invoker must be a LorririaToolbarButton nested three panels deep, the
			// same layout performSplit expects; these casts sit outside the try.
			LorriRiaSplittablePanel p1 = (LorriRiaSplittablePanel)((LorririaToolbarButton) ((JPopupMenu) ((JMenuItem) e.getSource()).getParent()).getInvoker()).getParent();
			LorriRiaSplittablePanel p2 = (LorriRiaSplittablePanel) p1.getParent();
			LorriRiaSplittablePanel p3 = (LorriRiaSplittablePanel) p2.getParent();

			try
			{
				LorririaSplitPane pane = null;
				if (str.equalsIgnoreCase("RSHorizontalSplit"))
				{
					pane = (LorririaSplitPane) p3.split(p3, JSplitPane.HORIZONTAL_SPLIT);
				}
				else if (str.equalsIgnoreCase("RSVerticalSplit"))
				{
					pane = (LorririaSplitPane) p3.split(p3, JSplitPane.VERTICAL_SPLIT);
				}
				else
				if (str.equalsIgnoreCase("Lefthorizontal"))
				{
					pane = (LorririaSplitPane) p3.leftSplit(p3, JSplitPane.VERTICAL_SPLIT);
				}
				else if (str.equalsIgnoreCase("Leftvertical"))
				{
					pane = (LorririaSplitPane) p3.leftSplit(p3, JSplitPane.HORIZONTAL_SPLIT);
				}
				// As in performSplit, an unknown keyword leaves pane null, and the catch logs the
				// failure before p3 is changed.
				pane.setDividerLocation(0.5);
				p3.removeAll();
				p3.add(pane);
				p3.revalidate();
				p3.repaint();

			}
			catch (Exception eme)
			{
				errorMsg = e.toString();
				EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "performSplitFromMenu", "Error in Action performed method:" + errorMsg);
			}

		}

	}

	/**
	 * Parses xmlfiles/ecctree.xml anew on each call and scans only the direct children of
	 * top-level nodes named exactly "Hosts", matching object ids without regard to case. The first
	 * match wins; with no match, or with no Hosts node, the root itself is returned rather than
	 * null.
	 */
	public LorririaTreeXMLDAO getHostNode(String objectId)
	{
		String treeLoc = "xmlfiles/ecctree.xml";
		LorririaTreeXML tree = new LorririaTreeXML(treeLoc);
		LorririaTreeXMLDAO root = tree.getRoot();
		Enumeration topNodes = root.children();
		while (topNodes.hasMoreElements())
		{
			LorririaTreeXMLDAO topNode = (LorririaTreeXMLDAO) topNodes.nextElement();
			String rootStr = topNode.getName().toString();
			if (rootStr.equals("Hosts"))
			{
				Enumeration hosts = topNode.children();
				while (hosts.hasMoreElements())
				{
					LorririaTreeXMLDAO host = (LorririaTreeXMLDAO) hosts.nextElement();
					if (host.getObjectId().toString().equalsIgnoreCase(objectId))
					{
						return host;
					}
				}
			}
		}
		return root;
	}

	/**
	 * Neither argument is read; the logical device dialog opens for the same fixed identifier
	 * every time, at (50, 125).
	 */
	public void performLogicalDevice(String id, ActionEvent e)
	{
		EccLogicalDeviceConfigurationDlg cnlDlg = new EccLogicalDeviceConfigurationDlg(EcsMainFrame.getMainFrame(), "000184600086");
		cnlDlg.setLocation(50, 125);
		cnlDlg.show();
	}

	/**
	 * Walks the focused tree depth-first and acts on each node whose text equals the display
	 * string of the table row stored as the right pane's "selectednode". The menu item's text
	 * chooses the dialog.
	 */
	public void doPopoupActions(String id, ActionEvent e)
	{
		LorririaTableUserObject selectedObject = (LorririaTableUserObject) EcsMainFrame.getMainFrame().rightPane.getClientProperty("selectednode");

		EccLogger.printLog(EccLogger.m_info, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "LorririaTableUserObject  is in Dynamicsplit --- str:" + selectedObject.getDisplayString());
		LorririaTree tree = EcsMainFrame.getMainFrame().treeCurrenlyFocused;
		LorririaTreeXMLDAO root = null;
		root = (LorririaTreeXMLDAO) tree.getTree().getModel().getRoot();

		Enumeration nodes = root.depthFirstEnumeration();
		LorririaTreeXMLDAO node1;
		LorririaTreeXMLDAO node2;
		String e_menuitem;

		// A branch that shows its dialog ends the walk, with break, or with return for SDR. An
		// unknown item, or a branch whose dialog throws, moves on to the next node, so a later
		// node with the same text gets the same attempt.
		while (nodes.hasMoreElements())
		{
			node1 = (LorririaTreeXMLDAO) nodes.nextElement();
			e_menuitem = ((JMenuItem) e.getSource()).getText();
			// node2 is the same node as node1; only the logical device branch reads it.
			node2 = node1;
			if (node1.toString().equals(selectedObject.getDisplayString()))
			{
				if (e_menuitem.equalsIgnoreCase("SDR Device Mapping..."))
				{
					try
					{
						EccConfigurationLockDlg confirm = new EccConfigurationLockDlg(node1.toString());
						// showConfirmDialog returns YES_OPTION for Yes, and Swing gives it the
						// same value, 0, as OK_OPTION. So Yes opens the SDR dialog, while No or
						// closing the prompt does not.
						int choice = JOptionPane.OK_OPTION;
						choice = JOptionPane.showConfirmDialog(null,
							"Any device that will be unmapped or whose address will be \n"
								+ "changed will become inaccessible. All I/O activities on \n"
								+ "those device must be stopped prior to the configuration \n"
								+ "change to avoid applications losing access to data. \n"
								+ "If the device is not currently Write Disabled, ECC will \n"
								+ "Write Disabled it prior to the configuration change. \n\n"
								+ "Are you sure you want to continue?\n",
							node1.toString() + " Symmetrix Configuration Manager - SDR",
							JOptionPane.YES_NO_OPTION);
						if (choice == JOptionPane.OK_OPTION)
						{
							EccSDRConfiguration sdrDlg;
							sdrDlg = new EccSDRConfiguration(EcsMainFrame.getMainFrame(), node1, false);
							sdrDlg.setLocation(100, 100);
							sdrDlg.setSize(825, 450);
							sdrDlg.setVisible(true);
						}

						// This return ends the whole walk whether or not the user confirmed.
						return;
					}
					catch (Exception em)
					{
						errorMsg = e.toString();
						EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception in SDR Device Mapping...:" + errorMsg);
					}

				}

				else
				if (e_menuitem.equalsIgnoreCase("Logical Device Configuration..."))
				{
					try
					{
						// This dialog gets the node's text, while the other dialogs below get the
						// node itself.
						EccLogicalDeviceConfigurationDlg ldrdDlg = new EccLogicalDeviceConfigurationDlg(EcsMainFrame.getMainFrame(), node2.toString());
						ldrdDlg.setLocation(50, 125);
						ldrdDlg.show();
						break;
					}
					catch (Exception em)
					{
						errorMsg = e.toString();
						EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception in Device Configuration... :" + errorMsg);
					}
				}
				else
				if (e_menuitem.equalsIgnoreCase("Meta Device Configuration..."))
				{
					try
					{
						System.out.println("e.menu item  is " + e_menuitem);
						EccMetaVolumeManagerDlg ldrdDlg = new EccMetaVolumeManagerDlg(EcsMainFrame.getMainFrame(), node1);
						ldrdDlg.setLocation(100, 100);
						ldrdDlg.show();
						break;
					}
					catch (Exception em)
					{
						errorMsg = e.toString();
						EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception in Meta Device Configuration...:" + errorMsg);
					}
				}
				else
				if (e_menuitem.equalsIgnoreCase("Device Protection Definition"))
				{
					try
					{
						System.out.println("e.menu item  is " + e_menuitem);
						EccDeviceProtectionDefinitionDlg ldrdDlg =
							new EccDeviceProtectionDefinitionDlg(EcsMainFrame.getMainFrame(), node1);
						ldrdDlg.setLocation(100, 100);
						ldrdDlg.show();
						break;
					}
					catch (Exception em)
					{
						errorMsg = e.toString();
						EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception in Device Protection Definition...:" + errorMsg);
					}
				}
				else
				if (e_menuitem.equalsIgnoreCase("Device Type Definition..."))
				{
					try
					{
						System.out.println("e.menu item  is " + e_menuitem);
						// The configuration lock dialog is built from the node text before the
						// definition dialog, as in the SDR branch.
						EccConfigurationLockDlg lock = new EccConfigurationLockDlg(node1.toString());

						EccConfigDeviceTypeDefinitionDlg defDeviceType = null;

						defDeviceType =
							new EccConfigDeviceTypeDefinitionDlg(EcsMainFrame.getMainFrame(), node1, false);

						defDeviceType.setLocation(100, 100);
						defDeviceType.setSize(614, 425);
						defDeviceType.setVisible(true);
						break;
					}
					catch (Exception em)
					{
						errorMsg = e.toString();
						EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception in Device Type  Definition...:" + errorMsg);
					}
				}
				else
				if (e_menuitem.equalsIgnoreCase("Device Attribute Definition..."))
				{
					try
					{
						System.out.println("e.menu item  is " + e_menuitem);
						EccConfigurationLockDlg lock = new EccConfigurationLockDlg(node1.toString());

						EccConfigDeviceAttributeDefinitionDlg defAType = null;

						defAType =
							new EccConfigDeviceAttributeDefinitionDlg(
								EcsMainFrame.getMainFrame(),
								node1,
								false);
						defAType.setLocation(100, 100);
						defAType.setSize(614, 425);
						defAType.setVisible(true);
						break;
					}
					catch (Exception em)
					{
						errorMsg = e.toString();
						EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception in Device Attribute  Definition...:" + errorMsg);
					}
				}
				else
				if (e_menuitem.equalsIgnoreCase("Port Flag Settings..."))
				{
					try
					{
						System.out.println("e.menu item  is " + e_menuitem);
						EccConfigurationLockDlg lock = new EccConfigurationLockDlg(node1.toString());

						EccConfigPortFlagSettingDlg defAType = null;

						defAType = new EccConfigPortFlagSettingDlg(EcsMainFrame.getMainFrame(), node1, false);
						defAType.setLocation(100, 100);
						defAType.setSize(800, 425);
						defAType.setVisible(true);
						break;
					}
					catch (Exception em)
					{
						errorMsg = e.toString();
						EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception in port flag settings  ...:" + errorMsg);
					}
				}
				else
				if (e_menuitem.equalsIgnoreCase("SRDF Device Definition"))
				{
					try
					{
						System.out.println("e.menu item  is " + e_menuitem);
						EccSRDFDeviceDefinitionSelectionDlg ldrdDlg =
							new EccSRDFDeviceDefinitionSelectionDlg(EcsMainFrame.getMainFrame(), node1);
						ldrdDlg.setLocation(100, 100);
						// This dialog is opened through its showSelectDiviceDialog method instead
						// of show or setVisible.
						ldrdDlg.showSelectDiviceDialog();
						break;
					}
					catch (Exception em)
					{
						errorMsg = e.toString();
						EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception in Device Type Definition...:" + errorMsg);
					}
				}
				else
				{
					// An unrecognised menu item skips to the next node rather than stopping the
					// walk.
					continue;
				}
			}
		}
	}

	/**
	 * Finds the node whose text is exactly the fixed active zone set name and takes its first
	 * child as the selected zone. Any failure there is logged and ends the action.
	 */
	public void AddToZone(String id, ActionEvent e)
	{
		LorririaTree tree = EcsMainFrame.getMainFrame().treeCurrenlyFocused;

		LorririaTreeXMLDAO root = null;
		root = (LorririaTreeXMLDAO) tree.getTree().getModel().getRoot();
		LorririaTreeXMLDAO treeNode;
		Enumeration nodes = root.depthFirstEnumeration();
		// enum2 is cleared first, so a failed search leaves it null and the nextElement call below
		// throws into the catch.
		enum2 = null;

		while (nodes.hasMoreElements())
		{
			treeNode = (LorririaTreeXMLDAO) nodes.nextElement();
			System.out.println("Node.........." + treeNode);

			// Matching is exact and case-sensitive on the node's full text, including the [Active]
			// suffix; the first hit in depth-first order wins.
			if (treeNode.toString().equals("nrjfab00_ZS_030603_1300[Active]"))
			{
				enum2 = treeNode.children();
				break;
			}
		}

		try
		{
			// selected_node becomes the matched node's first child, and selectedParent becomes
			// that child's parent, which is the matched node.
			selected_node = (LorririaTreeXMLDAO) enum2.nextElement();
			selectedParent = selected_node.getParent();
			System.out.println("parent..." + selectedParent);
			System.out.println("Lenght...." + (all_paths == null ? 0 : all_paths.length));

		}
		catch (Exception e1)
		{
			errorMsg = e1.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "AddToZone", "Exception in finding the active zone set:" + errorMsg);
			return;
		};
		Vector zoneVector = null;

		int c = selectedParent.getChildCount();
		Vector zonesVector = new Vector();
		Vector TotalZoneVector = new Vector();
		Vector selectedPortsVector = new Vector();

		// Each zonesVector entry is a three-element Vector holding the name, icon and node of one
		// child of selectedParent. The loop reuses selected_node, so afterwards it holds the last
		// child, and that is the node both dialogs receive.
		for (int i = 0; i < c; i++)
		{
			selected_node = (LorririaTreeXMLDAO) selectedParent.getChildAt(i);
			zoneVector = new Vector();
			zoneVector.add(selected_node.getName());
			zoneVector.add(selected_node.getIcon());
			zoneVector.add(selected_node);
			zonesVector.add(zoneVector);
		}

		TreeNode node9 = selectedParent.getParent();

		// The dialogs open only when the text of selectedParent's grandparent is exactly "Active
		// Zone Set"; otherwise the warning at the end is shown.
		if (node9.getParent().toString().equals("Active Zone Set"))
		{
			// selectedPortsVector is flat: for each child of selectedParent's great-grandparent it
			// gets the name and then the icon, so three children give six entries, unlike the
			// nested triples in the zone vectors.
			int c1 = selectedParent.getParent().getParent().getParent().getChildCount();
			for (int i = 0; i < c1; i++)
			{
				LorririaTreeXMLDAO node4 =
					(LorririaTreeXMLDAO) selectedParent.getParent().getParent().getParent().getChildAt(i);
				selectedPortsVector.add(node4.getName());
				selectedPortsVector.add(node4.getIcon());
			}

			// TotalZoneVector starts with name, icon and node triples for the children of the
			// first child under selectedParent's parent.
			int c2 = selectedParent.getParent().getChildAt(0).getChildCount();
			LorririaTreeXMLDAO node;
			for (int i = 0; i < c2; i++)
			{
				node = (LorririaTreeXMLDAO) selectedParent.getParent().getChildAt(0).getChildAt(i);
				zoneVector = new Vector();
				zoneVector.add(node.getName());
				zoneVector.add(node.getIcon());
				zoneVector.add(node);
				TotalZoneVector.add(zoneVector);
			}

			// It then adds the children of each sibling whose text is "Planned Zone" after
			// convertHTML2Node. The name test sits inside the child loop, so a sibling with no
			// children is never tested.
			int c4 = selectedParent.getParent().getChildCount();
			for (int i = 0; i < c4; i++)
			{
				LorririaTreeXMLDAO node2End = (LorririaTreeXMLDAO) selectedParent.getParent().getChildAt(i);

				for (int j = 0; j < node2End.getChildCount(); j++)
				{
					if (node2End != null
						&& CommonClass.convertHTML2Node(String.valueOf(node2End)).equalsIgnoreCase("Planned Zone"))
					{
						LorririaTreeXMLDAO node2EndChild = (LorririaTreeXMLDAO) node2End.getChildAt(j);
						zoneVector = new Vector();
						zoneVector.add(node2EndChild.getName());
						zoneVector.add(node2EndChild.getIcon());
						zoneVector.add(node2EndChild);
						TotalZoneVector.add(zoneVector);
					}
				}
			}

			boolean zoneset = false;
			boolean zone = false;
			// getChildAt(h).getParent() is selectedParent itself, so every pass tests the same
			// name and the flags depend only on selectedParent's text. "Planned Zone Sets" sets
			// zoneset, and "Planned Zone" or the fixed active name sets zone, so the two flags
			// never both become true.
			for (int h = 0; h < c; h++)
			{

				String node_name =
					CommonClass.convertHTML2Node(
						((LorririaTreeXMLDAO) selectedParent.getChildAt(h).getParent()).toString());
				if (node_name.equalsIgnoreCase("Planned Zone Sets"))
				{
					System.out.println("Planed Zones Set................");
					zoneset = true;

				}
				//for planned zones
				else if (node_name.equalsIgnoreCase("Planned Zone"))
				{
					zone = true;
				}
				else if (node_name.equalsIgnoreCase("nrjfab00_ZS_030603_1300[Active]"))
				{
					zone = true;
				}

			}

			// The zone set dialog gets mainFme as owner, the last child's name, all three vectors
			// and the last child. Any Throwable, errors included, is logged and printed to
			// standard output.
			if (zoneset)
			{
				try
				{
					EccEditZoneSetDialog editdialog =
						new EccEditZoneSetDialog(
							mainFme,
							selected_node.getName(),
							TotalZoneVector,
							selectedPortsVector,
							zonesVector,
							selected_node);
					Toolkit theKit = Toolkit.getDefaultToolkit();
					Dimension wndSize = theKit.getScreenSize();
					editdialog.setSize(new Dimension(600, 550));

					editdialog.setLocation(300, 100);
					editdialog.show();
				}
				catch (Throwable exp)
				{
					errorMsg = exp.toString();
					EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.customUI.DynamicSplitActionListener", "doPopoupActions", "Exception occurred in action of EditZoneSetDialog:" + errorMsg);
					exp.printStackTrace(System.out);

				}
			}

			// The zone dialog is built outside any try, so its failures reach the caller; it takes
			// the frame from EcsMainFrame.getMainFrame rather than from mainFme.
			if (zone)
			{
				System.out.println("EDIT ZONE..........");
				EccEditZoneDialog editdialog =
					new EccEditZoneDialog(
						EcsMainFrame.getMainFrame(),
						selected_node,
						selectedPortsVector,
						zonesVector);

				editdialog.setSize(new Dimension(600, 550));
				editdialog.setLocation(300, 100);
				editdialog.show();

			}
			// Returning here also skips the warning when neither flag was set, so a selectedParent
			// with any other name ends the action without a message.
			return;
		}

		// Reached only when the grandparent test above fails.
		EccOptionPane.showMessageDialog(
			EcsMainFrame.getMainFrame(),
			"Azone or fabric must be selected for this action",
			"Manage Zone",
			JOptionPane.WARNING_MESSAGE);

	}

}

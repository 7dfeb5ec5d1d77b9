/*
 * Text pane that serves as a drop target for the right-hand display area and prints itself as one
 * page. A drop reads a string payload and parses it. It then either marks tree selections and
 * rebuilds target components, or splits or refocuses panels, sets the Properties topic and loads
 * data chosen by the dropped object's id. Drag enter and exit toggle a red border on the main
 * frame's right pane, and each drop outcome resets or replaces that border.
 */
package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaSplitPane;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.properties.EccPropStorageSystemsData;
import com.lorriria.ecs.client.customUI.target.SANManager.PathDetailFixedColumnTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseMenuXML;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.TransferHandler;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;

public class LorririaTextPane extends JTextPane implements DropTargetListener, java.awt.print.Printable {
	PathDetailFixedColumnTable l_pathDetailFixedColumnTable = new PathDetailFixedColumnTable();
	EccPropStorageSystemsData m_storageSystemsData = new EccPropStorageSystemsData();

	public LorririaTextPane() {
		// Constructing the DropTarget attaches it to this component with this pane as listener, so
		// no reference needs to be kept; copy and move are both allowed.
		DropTarget droptarget = new DropTarget(this, TransferHandler.COPY_OR_MOVE, this);
	}

	/**
	 * The first element of the parsed drag string picks the branch: a tree drag, a
	 * "Topology:Drag:" drag, or a rejected drop for null or "@@@". Drops without a string flavor
	 * are rejected.
	 */
	public void drop(DropTargetDropEvent dtde) {
		// These flags let the catch block decide whether the drop must still be rejected, marked
		// as failed, or left alone because it already ended.
		boolean accepted = false;
		boolean finished = false;
		try {
			DataFlavor stringFlavor = DataFlavor.stringFlavor;
			Transferable tr = dtde.getTransferable();

			EcsMainFrame parentFrame = (EcsMainFrame) this.getTopLevelAncestor();

			if (dtde.isDataFlavorSupported(stringFlavor)) 
			{
				// The payload is read before acceptDrop, so a failure here reaches the catch with
				// accepted still false and the drop is rejected.
				String dataString = (String) tr.getTransferData(stringFlavor);
				dtde.acceptDrop(TransferHandler.COPY_OR_MOVE);
				accepted = true;

				Vector retVector = PopulateTargetComponents.parseDragString(dataString);
				String roomName = (String) retVector.elementAt(0);
				if (roomName != null && (!roomName.equalsIgnoreCase("@@@")) && roomName.indexOf("Topology:Drag:") < 0) 
				{
					LorririaTree drag_Source_Tree = EcsMainFrame.drag_source;
					LorririaTreeModel drag_target_Model = (LorririaTreeModel) parentFrame.rightPane.getCurrentTreeTableModel();
					int rowIndex = drag_Source_Tree.sSelectedRow;
					String sObjectID = drag_Source_Tree.sObjectID;
					boolean bSelect = drag_Source_Tree.isLeftIconSelect;
					// Puts the tick icon in column 0 of the dragged row, using the row, object id
					// and selection state read from the source tree's fields.
					drag_Source_Tree.setValueAt(new ImageIcon("images/tickSelect.gif"), rowIndex, 0);
					LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents, true);
					DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) drag_target_Model.getRoot();
					EcsMainFrame.treeTable.selectAllSameNodes(rootNode, sObjectID, bSelect);
					PopulateTargetComponents target = new PopulateTargetComponents();
					target.populateAllComponents(parentFrame, dataString);
					parentFrame.rightPane.setBorder(null);
					// The drop is completed before the repaint, and only the cell rectangle of the
					// changed row is repainted.
					dtde.dropComplete(true);
					finished = true;
					Rectangle r = drag_Source_Tree.getCellRect(rowIndex, 0, false);
					drag_Source_Tree.repaint(r);
				}
				else if ((roomName != null) && roomName.indexOf("Topology:Drag:") >= 0) 
				{
					// Completing at once means a later exception in this branch only logs and
					// clears the border.
					dtde.dropComplete(true);
					finished = true;
					JScrollPane parentScrollPane = null;
					// The scroll pane three parents above the dropped-on component is required
					// here, because the splittable panel used below is taken as its parent.
					if (((JTextPane) ((DropTarget) dtde.getSource()).getComponent()).getParent().getParent().getParent().getClass().isInstance(new JScrollPane())) {
						parentScrollPane = ((JScrollPane) ((JTextPane) ((DropTarget) dtde.getSource()).getComponent()).getParent().getParent().getParent());
					}
					LorriRiaSplittablePanel splittablePanel = (LorriRiaSplittablePanel) parentScrollPane.getParent();
					EcsMainFrame parent = (EcsMainFrame) splittablePanel.getTopLevelAncestor();
					LorririaSplitPane splitPane = null;
					// With more than one right panel no split is made, and focus moves to the
					// right component of the split pane two levels up. Otherwise the panel splits
					// vertically with the divider at 0.8, giving the top part 80 percent.
					if (parent.getRightPanelsCount() > 1) {
						splitPane = null;
						LorririaSplitPane p = ((LorririaSplitPane) splittablePanel.getParent().getParent().getComponent(0));
						LorriRiaSplittablePanel temp1 = (LorriRiaSplittablePanel) p.getRightComponent();
						parent.rightPane.setCurrentFocusedPanel(((LorriRiaSplittablePanel) p.getRightComponent()));
						splittablePanel.revalidate();
						splittablePanel.repaint();
					}
					else {
						splitPane = null;
						splitPane = (LorririaSplitPane) splittablePanel.split(splittablePanel, JSplitPane.VERTICAL_SPLIT);
						splitPane.setDividerLocation(0.8);
						splittablePanel.add(splitPane);
						splittablePanel.revalidate();
						splittablePanel.repaint();
					}
					String topic = "Properties";
					String temp = topic;
					String menuTopic = "Properties";
					// The fixed topic Properties selects the toolbar button, becomes the numbered
					// icon text and feeds the frame title.
					parent.setSelectedToolbarButton(temp);
					parent.sNumberIconText = topic;
					parent.setTitle();
					// --- above code for dropping propt icon to the target area
					LorriRiaSplittablePanel pTargetPanel = parent.rightPane.getCurrentFocusedPanel();
					// method to find the appropriate panel to display the "right", "top" and "text" panels based on what "topic"

					LorriRiaSplittablePanel topRgtPanel = CommonClass.getNamedPanel(pTargetPanel, "splittablePanel_topActionPanel");
					JTextPane tPane = null;
					parent.clrNumberedIconColor = new Color(204, 102, 0);

					int sizeOfCompsVector = topRgtPanel.vecComponents.size();
					Map oFilterMap = new HashMap();
					// A focused panel other than the right pane, with a non-empty top action
					// panel, must hold a label at index 0 and a panel at index 1. Otherwise the
					// frame's own label and top panel are used and its text pane is cleared.
					if (!(parent.rightPane == pTargetPanel) && (sizeOfCompsVector != 0)) {
						LorriRiaSplittablePanel tempRefPanel = (LorriRiaSplittablePanel) (topRgtPanel.vecComponents.get(1));
						LorririaLabel tempRefLabel = (LorririaLabel) (topRgtPanel.vecComponents.get(0));
						tempRefLabel.setText(temp);
						pTargetPanel.createRgtTopPanel(temp, tempRefPanel, pTargetPanel);
					}
					else {
						parent.txtPane.setText("");
						LorriRiaSplittablePanel tempRefPanel = parent.topRgtPanel;
						parent.lblLeftEraser.setText(temp);
						parent.createRgtTopPanel(temp, parent.topRgtPanel, pTargetPanel);
					}
					String lowerCaseMenuTopic = menuTopic.toLowerCase();
					// Updates the tree for the lowercase topic, properties, then deselects every
					// node of the focused panel's model.
					ParseMenuXML.updateTreeWithTargetAndURL(parent, lowerCaseMenuTopic);
					LorririaTree.deselectAllNodes(parent.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel());
					parent.rightPane.getCurrentFocusedPanel().getCurrentTreeTableModel();
					LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents, false);
						// The object id is the text after the last colon, e.g. Topology:Drag:HD_1
						// gives HD_1.
						String instanceID = roomName.substring(roomName.lastIndexOf(":") + 1,roomName.length());
						parent.rightPane.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
						// The table id is picked by case-insensitive match on the object id, and
						// any unmatched id gets table id 3.
						HashMap hMap = new HashMap();
						hMap.put("objectid", instanceID);
						// the table id depends on the dropped object
						if (instanceID.equalsIgnoreCase("1_1"))
							hMap.put("tableid", "10");
						else if (instanceID.equalsIgnoreCase("HD_1"))
							hMap.put("tableid", "21");
						else if (instanceID.equalsIgnoreCase("HD_2"))
							hMap.put("tableid", "0");
						else if (instanceID.equalsIgnoreCase("Fabrics1"))
							hMap.put("tableid", "101");
						else if (instanceID.equalsIgnoreCase("HPSWA_01_1"))
							hMap.put("tableid", "HPSWA1");
						else
							hMap.put("tableid", "3");
						hMap.put("selectall", "0");
						hMap.put("addDeleteflag", "1");

						// The same ids pick the populate call: HD_1 and HD_2 share the path-detail
						// table, and any unmatched id gets port children.
						if (instanceID.equalsIgnoreCase("1_1")) 
						{
							m_storageSystemsData.populateSymmetrixDevicesData(parent.rightPane, hMap);
						}
						else if (instanceID.equalsIgnoreCase("HD_1") || instanceID.equalsIgnoreCase("HD_2")) 
						{
							l_pathDetailFixedColumnTable.populatePathDetails(parent.rightPane, hMap);
						}
						else if (instanceID.equalsIgnoreCase("Fabrics1"))
						{
							m_storageSystemsData.populateSwitchSymm_05Data(EcsMainFrame.getMainFrame().rightPane,hMap);
						}
						else if(instanceID.equalsIgnoreCase("HPSWA_01_1"))
						{
							m_storageSystemsData.populateHPStorageworksArrays(parent.rightPane, hMap);
						}
						else 
						{
							m_storageSystemsData.populatePortChildren(parent.rightPane, hMap);
						}
				}
				else 
				{
					// Null or @@@ names are rejected, and the border is cleared here because no
					// other drop step runs.
					dtde.rejectDrop();
					finished = true;
					parentFrame.rightPane.setBorder(null);
				}
			}
			else {
				dtde.rejectDrop();
				finished = true;
				parentFrame.rightPane.setBorder(null);
			}
		}
		catch (Exception ex) {
			// Exceptions are logged; an unfinished drop is rejected or completed as failed and
			// the border is cleared.
			ex.printStackTrace();
			// After acceptDrop the drop must end with dropComplete rather than rejectDrop, hence
			// the accepted check.
			if (!finished) {
				if (accepted) {
					dtde.dropComplete(false);
				}
				else {
					dtde.rejectDrop();
				}
			}
			// The instanceof test keeps this handler from failing when the pane is not inside the
			// main frame.
			if (this.getTopLevelAncestor() instanceof EcsMainFrame) {
				((EcsMainFrame) this.getTopLevelAncestor()).rightPane.setBorder(null);
			}
		}
	}

	/**
	 * Red border as drag feedback. Drop and dragExit clear it.
	 */
	public void dragEnter(DropTargetDragEvent arg0) {
		EcsMainFrame fm = (EcsMainFrame) this.getTopLevelAncestor();
		fm.rightPane.setBorder(BorderFactory.createLineBorder(Color.red));
	}

	public void dragExit(DropTargetEvent arg0) {
		EcsMainFrame fm = (EcsMainFrame) this.getTopLevelAncestor();
		fm.rightPane.setBorder(null);
	}

	public void dragOver(DropTargetDragEvent arg0) {

	}

	public void dropActionChanged(DropTargetDragEvent arg0) {

	}

	/**
	 * Prints a single page: index 0 is drawn, and an index of 1 or more returns NO_SUCH_PAGE.
	 */
	public int print(Graphics gra, PageFormat pf, int pn) throws PrinterException {
		if (pn >= 1) {
			return NO_SUCH_PAGE;
		}
		else {
			Graphics2D g2d = (Graphics2D) gra;
			// Shifts the origin to the imageable area so painting starts inside the page margins;
			// the pane is painted at its screen size without scaling.
			g2d.translate(pf.getImageableX(), pf.getImageableY());
			this.paint(gra);
			return PAGE_EXISTS;
		}
	}
}

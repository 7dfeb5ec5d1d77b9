/*
 * A vertical stack of port labels headed by a TopologyLabel titled "Unidentified Ports", whose
 * folder icon toggles the ports' visibility. The panel is a drag source that sends its own
 * component name as a string. It is also a drop target: a dropped port name removes PortLabels
 * with that name from the parent container and adds the matching labels from
 * PopulateTopologyPane.m_ports here. Neither drag nor drop works until addDnd is called. removeDnd
 * sets a flag that makes the gesture and drop handlers return early without detaching anything.
 */
package com.lorriria.ecs.client.customUI.topology;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.lorriria.ecs.client.common.CommonClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class TopologyPanel extends JPanel implements DragSourceListener, DragGestureListener, DropTargetListener
{
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	TopologyLabel label;
	ImageIcon openIcon = null;
	ImageIcon closeIcon = null;
	Color drawColor = new Color(132, 215, 165);
	/**
	 * This is static and separate from PortLabel's field, so every panel shares the DragSource
	 * from the most recent addDnd call.
	 */
	public static DragSource dragSource = null;
	DropTarget dropTarget = null;
	private DragGestureRecognizer recognizer = null;
	int mouseX = 0;
	int mouseY = 0;
	private boolean stopdnd = false;

	public TopologyPanel()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		this.setLayout(verticalFlowLayout1);
		verticalFlowLayout1.setHgap(0);
		verticalFlowLayout1.setVgap(0);
		verticalFlowLayout1.setHorizontalFill(false);
		this.setBackground(new Color(251, 254, 241));
		closeIcon = new ImageIcon("images/topology/closefolder.gif");
		openIcon = new ImageIcon("images/topology/openfolder.gif");
		// The header is component 0. The show and hide loops skip it because it is not a
		// PortLabel.
		label = new TopologyLabel(this, "Unidentified Ports", closeIcon, openIcon,
			SwingConstants.CENTER);
		this.add(label, null);
		setBorder( BorderFactory.createLineBorder( new Color(132, 215, 165)));
	}

	public void addPort(PortLabel portLabel)
	{
		// Adding a label that already sits in another container moves it here, because Swing's add
		// first removes a child from its old parent.
		this.add(portLabel, null);
		updateUI();
	}

	public void removePort(String portName)
	{
		// The loop walks a snapshot array, so removals do not shift the indices. Every PortLabel
		// whose name equals portName ignoring case is removed, and nothing changes when there is
		// no match.
		Component[] components = getComponents();
		for(int ctr=0; ctr<components.length; ++ctr)
		{
			Component component = components[ctr];
			if(component instanceof PortLabel)
			{
				if(component.getName().equalsIgnoreCase(portName))
				{
					remove(component);
				}
			}
		}
		updateUI();
	}

	public void showPorts()
	{
		label.setIcon(openIcon);
		// Only PortLabel children change visibility, so the header label stays visible.
		for(int ctr=0; ctr<getComponentCount(); ++ctr)
		{
			Component component = getComponent(ctr);
			if(component instanceof PortLabel)
				component.setVisible(true);
		}
		// This restores the green border used at construction, undoing the white border set by
		// hidePorts.
		this.setBorder( BorderFactory.createLineBorder( new Color(132, 215, 165)));
	}

	public void hidePorts()
	{
		label.setIcon(closeIcon);
		for(int ctr=0; ctr<getComponentCount(); ++ctr)
		{
			Component component = getComponent(ctr);
			if(component instanceof PortLabel)
			{
				component.setVisible(false);
			}
		}
		// Hiding the border for the Portlabel.
		this.setBorder( BorderFactory.createLineBorder( Color.white));

	}

	public void dragEnter(DragSourceDragEvent ds)
	{}

	public void dragExit(DragSourceEvent ds)
	{}

	public void dragOver(DragSourceDragEvent ds)
	{}

	public void dropActionChanged(DragSourceDragEvent ds)
	{}

	public void dragDropEnd(DragSourceDropEvent dsde)
	{}

	public void dragGestureRecognized(DragGestureEvent e)
	{
		if(stopdnd)
					return;
		Component component = e.getComponent();
		// The recognizer is registered only on this panel, so the payload is the panel's own name,
		// not the name of a child.
		String strValue = component.getName();
		try
		{
			e.startDrag(CommonClass.getHandDownCursor(), new StringSelection(strValue), this);
		}
		catch(java.lang.Exception ex)
		{}
	}

	/**
	 * The target-side callbacks do nothing; every check happens in drop.
	 */
	public void dragEnter(DropTargetDragEvent dtde)
	{}

	public void dragExit(DropTargetEvent dte)
	{}

	public void dragOver(DropTargetDragEvent dtde)
	{}

	public void dropActionChanged(DropTargetDragEvent dtde)
	{}

	public void dragDropEnd(DropTargetDragEvent oldPanels)
	{}

	public void drop(DropTargetDropEvent dtde)
	{
		if(stopdnd)
					return;
		// The drop point is stored in mouseX and mouseY, and drop does not read these fields
		// again.
		mouseX = dtde.getLocation().x;
		mouseY = dtde.getLocation().y;
		// getComponentAt returns null only for a point outside the panel, and a null here rejects
		// the drop.
		Component component = this.getComponentAt(dtde.getLocation());
		try
		{
			Transferable tr = dtde.getTransferable();
			// Drops that are not strings are rejected without changing any component.
			if(tr.isDataFlavorSupported(DataFlavor.stringFlavor)
				&& component != null)
			{
				dtde.acceptDrop(DnDConstants.ACTION_MOVE);
				String strTreeNode = (String)tr.getTransferData(DataFlavor.stringFlavor);
				ImageIcon iconport = new ImageIcon("images/topology/port.gif");
				// Only the parent's direct children are searched. A PortLabel inside another
				// TopologyPanel is not removed here, but addPort still moves it.
				Component[] comps = this.getParent().getComponents();
				for(int ctr=0; ctr<comps.length; ++ctr)
				{
					Component comp = comps[ctr];
					if(comp instanceof PortLabel)
					{
						if(comp.getName().equalsIgnoreCase(strTreeNode))
						{
							this.getParent().remove(comp);
						}
					}
				}
				this.getParent().repaint();
				// Each entry in the shared m_ports list whose name matches ignoring case is added.
				// A name with no entry adds nothing and the drop is still completed.
				for(int ctr=0; ctr<PopulateTopologyPane.m_ports.size(); ++ctr)
				{
					PortLabel portlabel = (PortLabel)PopulateTopologyPane.m_ports.get(ctr);
					if(portlabel.getName().equalsIgnoreCase(strTreeNode))
					{
						this.addPort(portlabel);
					}
				}

				this.updateUI();
				dtde.getDropTargetContext().dropComplete(true);
			}
			else
			{
				dtde.rejectDrop();
			}
		}
		catch(java.lang.Exception e)
		{
			// Any failure, including a cast error from a non-PortLabel entry in m_ports, reports
			// the drop as failed after it may already have been accepted.
			e.printStackTrace();
			dtde.dropComplete(false);
		}
	}
	public void addDnd()
	{
		// Each call replaces the shared static DragSource and the DropTarget of this panel; the
		// recognizer on this panel is registered only once.
		dragSource = new DragSource();
		if(recognizer == null)
			recognizer = dragSource.createDefaultDragGestureRecognizer(this,
				DnDConstants.ACTION_MOVE, this);
		// A new DropTarget is bound on every call, which replaces this panel's earlier one.
		dropTarget = new DropTarget(this, this);
		stopdnd = false;
	}

	public void removeDnd()
	{
		// The recognizer and drop target stay attached, so gestures and drops still arrive but are
		// ignored until addDnd clears the flag.
		stopdnd = true;
	}
}

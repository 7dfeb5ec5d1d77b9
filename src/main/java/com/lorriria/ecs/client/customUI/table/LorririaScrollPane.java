/*
 * A JScrollPane that every constructor makes a copy-or-move drop target through init. While a drag
 * is over it, the main frame's right pane gets a red line border, which drop and dragExit remove.
 * String drops are passed with the frame to PopulateTargetComponents when the frame's selected
 * toolbar button is "Properties" or "relationship"; drops of other flavors are rejected. The drop
 * and drag handlers cast getTopLevelAncestor() to EcsMainFrame.
 */
package com.lorriria.ecs.client.customUI.table;

import com.lorriria.ecs.client.common.PopulateTargetComponents;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

public class LorririaScrollPane extends JScrollPane implements DropTargetListener  {

	public LorririaScrollPane() {
		super();
		init();
    }

    public LorririaScrollPane(Component view) {
		super(view);
		init();
    }

    public LorririaScrollPane(Component view, int vsbPolicy,int hsbPolicy) {
        super(view, vsbPolicy, hsbPolicy);
        init();
    }

    public LorririaScrollPane(int vsbPolicy, int hsbPolicy) {
        super(vsbPolicy,hsbPolicy);
        init();
    }

    public void close(){
				 LorririaScrollPane  lorririaScrollPane = this;
    }

    public String toString(){
				// Returns the component name, or "ScrollPane" when none is set.
				return (getName() != null)?getName():"ScrollPane";
    }

    public void init(){
				// Constructing a DropTarget with a component installs it on that component, so the
				// local variable need not be kept.
				DropTarget dt = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
    }


	// implementing interface methods for DnD
	 public void drop(DropTargetDropEvent e)
	{
		try
		{
			DataFlavor stringFlavor = DataFlavor.stringFlavor;
			Transferable tr = e.getTransferable();
			// The top-level ancestor must be an EcsMainFrame; otherwise the cast throws.
			EcsMainFrame fitPDMainFrame = (EcsMainFrame)getTopLevelAncestor();
			// Only string data is read; any other flavor is rejected and the border cleared.
			if (e.isDataFlavorSupported(stringFlavor))
			{
				String data = (String)tr.getTransferData(stringFlavor);
				e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
				if(fitPDMainFrame.getSelectedToolbarButton().equalsIgnoreCase("Properties")) {
				new PopulateTargetComponents().populateAllComponents(fitPDMainFrame,data);
				}else if(fitPDMainFrame.getSelectedToolbarButton().equalsIgnoreCase("relationship")){
					new PopulateTargetComponents().populateAllComponents(fitPDMainFrame,data);
				}
				// The drop is reported complete once accepted, even when the toolbar button
				// matches neither name.
				e.dropComplete(true);
				fitPDMainFrame.rightPane.setBorder(null);
			} else {
				e.rejectDrop();
				fitPDMainFrame.rightPane.setBorder(null);
			}
		}
		catch(Exception ex)
		{
			// Any failure, such as a wrong ancestor type or unreadable transfer data, clears the
			// border through dragExit and reports the drop as failed.
			ex.printStackTrace();
			dragExit(e);
			e.dropComplete(false);
		}
	}

	 public void dragEnter(DropTargetDragEvent e)
	{
		EcsMainFrame fitPDMainFrame = (EcsMainFrame)getTopLevelAncestor();
		fitPDMainFrame.rightPane.setBorder(BorderFactory.createLineBorder(Color.red));
	}

    public void dragExit(DropTargetEvent e)
	{
		((EcsMainFrame)getTopLevelAncestor()).rightPane.setBorder(null);
	}

	 public void dragOver(DropTargetDragEvent e)
	{
	}

	 public void dropActionChanged(DropTargetDragEvent e)
	{
	}

}

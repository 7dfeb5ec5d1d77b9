/*
 * Wraps one Swing tree node so it can pass through AWT data transfer, such as drag and drop, under
 * a single data flavor that carries the node object itself.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.DefaultMutableTreeNode;

public class EccTransferableDefaultMutableTreeNode implements Transferable {
	private DefaultMutableTreeNode defaultMutableTreeNode;

	/**
	 * Advertises a DefaultMutableTreeNode flavor; getTransferData returns the node object itself, so
	 * receivers must cast it to DefaultMutableTreeNode.
	 */
	public final static DataFlavor defaultMutableTreeNodeFlavor = new DataFlavor(
			DefaultMutableTreeNode.class, "DefaultMutableTreeNode");

	/**
	 * Single-entry array handed out as is by getTransferDataFlavors.
	 */
	final static DataFlavor[] flavors = { defaultMutableTreeNodeFlavor };

	EccTransferableDefaultMutableTreeNode(DefaultMutableTreeNode node) {
		defaultMutableTreeNode = node;
	}

	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException {
		// Only a flavor equal to defaultMutableTreeNodeFlavor is accepted; any other raises
		// UnsupportedFlavorException rather than returning null.
		if (isDataFlavorSupported(flavor)) {
			return defaultMutableTreeNode;
		} else {
			throw new UnsupportedFlavorException(flavor);
		}
	}

	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return flavor.equals(defaultMutableTreeNodeFlavor);
	}

	public String toString() {
		// Throws NullPointerException if the node has no user object.
		return defaultMutableTreeNode.getUserObject().toString();
	}
}

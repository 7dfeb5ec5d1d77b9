package com.lorriria.ecs.client.customUI.target.physicaldisplay;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class CardModel {
	
	private static final int WIDTH = 10;
	
	private static final int HEIGHT = 18;
	
	private Point startPoint;
	
	private boolean isSelected;
	
	private LorririaTreeXMLDAO treeNode = null;
	
	
	public CardModel(Point startPoint,LorririaTreeXMLDAO node) {
		
		this.startPoint = startPoint;
		this.treeNode = node;
		
	}
	
	
	public boolean isSelected() {
		
		return isSelected;
		
	}
	
	public void setUnSelected() {
		
		isSelected = false;
		
	}
	
	/**
	 * Both offsets use WIDTH, e.g. start 20,30 gives 25,35.
	 */
	public Point getSelectedPoint() {
		
		return isSelected ? new Point(startPoint.x + WIDTH / 2, startPoint.y + WIDTH / 2) : null;
		
	}
	
	
	/**
	 * The hit area includes its right and bottom edges, so it covers 11x19 pixels from startPoint.
	 */
	public void mouseClicked(MouseEvent e)	 {
		
		Point mousePoint = e.getPoint();
		
		if (mousePoint.x >= this.startPoint.x && mousePoint.x <= this.startPoint.x + WIDTH &&
				mousePoint.y >= this.startPoint.y && mousePoint.y <= this.startPoint.y + HEIGHT) {
			
			// a right click keeps an already selected card selected
			if (e.getModifiers() ==  InputEvent.BUTTON3_MASK && isSelected) {
				
				return;
				
			}
			
			isSelected = !isSelected;
			
		} else {
			
				// Shift clicks or plain right clicks elsewhere keep this card's selection, so
				// several cards can stay selected.
				if (!e.isShiftDown() && e.getModifiers() !=  InputEvent.BUTTON3_MASK) {
					
					isSelected = false;	
					
				}
				
		}
		
	}
	
	
	
	/**
	 * the Tool Tip to be displayed when the cursor is gliding over this model.
	 * 
	 * @return the string of TooolTip; null will be returned, if no need to display ToolTip.
	 */
	public String getToolTipText() {
		
		return this.treeNode == null ? null : this.treeNode.getToolTip();
		
	}
	
	
	public LorririaTreeXMLDAO getTreeNode() {
		
		return this.treeNode;
		
	}

	/**
	 * Only a selected card is drawn, as a filled 10x18 rectangle in the current colour.
	 */
	public void paint(Graphics g) {
		
		if (this.isSelected && startPoint != null) {
			
			g.fillRect((int) startPoint.getX(), (int) startPoint.getY(), WIDTH, HEIGHT);
			
		}
		
	}
	
}

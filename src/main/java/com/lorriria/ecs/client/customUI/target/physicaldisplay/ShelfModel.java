package com.lorriria.ecs.client.customUI.target.physicaldisplay;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/** 
 * ShelfModel class is used to display the different Panels like 'Host Directors', 'Disk Directors' etc.,
 * Each Shelf is a collection of Card Components.
 */
public class ShelfModel {

	// Width, Height, CardWidth, CardHeight - To mount the cards on the shelf
	// based on the mouse pointer
	private static final int WIDTH = 80;
	private static final int HEIGHT = 114;
	private static final int CARDWIDTH = 10;
	private static final int CARDHEIGHT = 18;

	// Starting Point of the Shelf
	private Point startPoint = null;

	// Card Panels
	private HashMap cards = new HashMap();

	/**
	 * Constructor
	 * @param startPoint
	 * @param treeRoot
	 */
	public ShelfModel(Point startPoint, LorririaTreeXMLDAO treeRoot) {

		// Initializing the variables
		this.startPoint = startPoint;

		// treeRoot must not be null. An empty root gives a shelf with no cards.
		int nItems = treeRoot.getChildCount();
		
		// Creating the Child Components
		for (int i = 0; i < nItems; i++) {
			int x = (int) (CARDWIDTH * i + startPoint.getX());
			// All cards sit in a single row 18 pixels below the shelf top, 10 pixels apart. For a
			// shelf at (12,13), card 3 is keyed at (42,31).
			int y = (int) (CARDHEIGHT + startPoint.getY());
			Point cardPoint = new Point(x, y);

			LorririaTreeXMLDAO dao = (LorririaTreeXMLDAO) treeRoot.getChildAt(i);
			
			// Cards are keyed by their top-left Point. Point equality on x and y lets the snapped
			// point from getStartPoint find the card.
			cards.put(cardPoint, new CardModel(cardPoint, (LorririaTreeXMLDAO) treeRoot.getChildAt(i)));
		}
	}
	
	/*
	 * get the points of all the selected cards, or null if none is selected.
	 */				
     public Vector getSelectedCards( ){     

     	CardModel cardModel;
     	Vector selectedCardPoints = null;
        
		for (Iterator i = cards.values().iterator(); i.hasNext();) {
			cardModel = (CardModel) i.next();
			
			// The result is null, not empty, when no card is selected. The order follows HashMap
			// iteration, not card order.
			if (cardModel.getSelectedPoint() != null ) {
				if( selectedCardPoints == null ){				   
					selectedCardPoints = new Vector( );
				}
				selectedCardPoints.add( cardModel.getSelectedPoint( ));
			}			
		}
     
		
		return selectedCardPoints;
		
     }

	/**
	 * Mouse Click event handler.
	 * @param e
	 */
	public void mouseClicked(MouseEvent e) {
		CardModel cardModel;
		if (isValidPoint(e.getPoint())) {
			for (Iterator i = cards.values().iterator(); i.hasNext();) {
				cardModel = (CardModel) i.next();
				cardModel.mouseClicked(e);
			}
		} else {
			// A click outside this shelf clears its selection unless Shift is held, which keeps
			// selections across shelves.
			if( !  e.isShiftDown( )){
				for (Iterator i = cards.values().iterator(); i.hasNext();) {
					cardModel = (CardModel) i.next();
					cardModel.setUnSelected();
				}
			}
		}
	}

	/**
	 * Returns the ToolTip text to show
	 * @param currentPosition
	 * @return
	 */
	public String getToolTipText(Point currentPosition) {
		CardModel card = null;
		if (isValidPoint(currentPosition)) {
			card = (CardModel) cards.get(getStartPoint(currentPosition));
		}

		return card != null ? card.getToolTipText() : null;
	}

	/**
	 * Returns the tree node of the card at the given position.
	 * @param currentPosition
	 * @return
	 */
	public LorririaTreeXMLDAO getTreeNode(Point currentPosition) {
		CardModel card = null;
		if (isValidPoint(currentPosition)) {
			card = (CardModel) cards.get(getStartPoint(currentPosition));
		}
		return card != null ? card.getTreeNode() : null;
	}

	/** 
	 * This method is painting all the child panels.
	 * @param g
	 */
	public void paint(Graphics g) {
		if (cards != null) {
			for (Iterator i = cards.values().iterator(); i.hasNext();) {
				CardModel cardModel = (CardModel) i.next();
				cardModel.paint(g);
			}
		}
	}

	/** This method is to check whether the Point is valid or not
	 *  based on the startPoint of the Panel.
	 */
	public boolean isValidPoint(Point point) {
		// Bounds are exclusive on all sides: x in (start.x, start.x+80) and y in (start.y,
		// start.y+114). Only cards 0 to 7 fall inside the 80-pixel width.
		return point != null && !(point.getX() <= this.startPoint.getX()) && !(point.getX() >= this.startPoint.getX() + WIDTH) && !(point.getY() <= this.startPoint.getY())
				&& !(point.getY() >= this.startPoint.getY() + HEIGHT);
	}

	// Method to get start point for a given Point
	private Point getStartPoint(Point currentPosition) {
		// The point is snapped down to the card grid. For shelf (12,13), point (37,40) gives
		// (32,31). Only y from 31 to 48 snaps to the card row, and all other y values find no
		// card.
		int x = (int) (currentPosition.getX() - ((currentPosition.getX() - this.startPoint.getX()) % CARDWIDTH));
		int y = (int) (currentPosition.getY() - ((currentPosition.getY() - this.startPoint.getY()) % CARDHEIGHT));
		return new Point(x, y);
	}
}

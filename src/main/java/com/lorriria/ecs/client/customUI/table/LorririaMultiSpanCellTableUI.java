/*
 * Paints a JTable row by row so that cells covering several rows or columns look merged, when the
 * model is a LorririaAttributiveCellTableModel. paint re-registers this object on the enclosing
 * scroll pane's scroll bars, cuts the clip to the columns' total width and calls paintRow for each
 * row band that meets the clip. paintRow maps each hidden cell to the cell that owns it through
 * the LorririaCellSpan offsets, draws the grid outline and hands the cell to paintCell. paintCell
 * either stamps the renderer through rendererPane or, for a column whose span covers the whole
 * table, calls paintMergedColumn to draw one block over the visible rows. The oldBlock field
 * carries that block's bounds from one paint to the next, and finished scroll adjustments repaint
 * the whole table.
 */
package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;

/**
 * Also serves as the AdjustmentListener, so one instance ends up registered on both scroll bars
 * that paint attaches it to.
 */
public class LorririaMultiSpanCellTableUI extends BasicTableUI implements
		AdjustmentListener {
	public void paint(Graphics g, JComponent c) {
		if (table.getParent() != null
				&& table.getParent().getParent() != null
				&& table.getParent().getParent() instanceof JScrollPane) {
			JScrollPane sp = (JScrollPane) table.getParent().getParent();
			if (sp.getHorizontalScrollBar() != null) {
				// Removing before adding keeps one registration per bar even though paint runs on
				// every repaint; without it each paint would add another listener and each scroll
				// would repaint once per listener.
				sp.getHorizontalScrollBar().removeAdjustmentListener(this);
				sp.getHorizontalScrollBar().addAdjustmentListener(this);
			}

			if (sp.getVerticalScrollBar() != null) {
				sp.getVerticalScrollBar().removeAdjustmentListener(this);
				sp.getVerticalScrollBar().addAdjustmentListener(this);
			}
		}

      Rectangle rClip = g.getClipBounds();
      Rectangle rNotExtendedClip = new Rectangle(rClip);

      // With a viewport wider than the columns, the clip is trimmed to this width so the area to
      // the right of the last column is not painted.
      int nTableWidth = table.getColumnModel().getTotalColumnWidth();

      /*
       * don't extend table away from columns
       */
      if (nTableWidth < rClip.width)
        rNotExtendedClip.width = nTableWidth;

      g.setClip(rNotExtendedClip);

      /*
       * draw only rows that are affected by rNotExtendedClip
       */
      int nRowStart = table.rowAtPoint(new Point(0, rNotExtendedClip.y));
      int nRowCount = table.getRowCount();

      /*
       * rectangle describing row background
       */
      Rectangle rRow = new Rectangle(0, 0, nTableWidth, table.getRowHeight());

      /*
       * initialize starting y position of row background rectangle
       */
      rRow.y = nRowStart * rRow.height;

      // Rows outside the clip are skipped, but the band still advances for every row so it stays
      // aligned. With row height 16, each band is 16 pixels and row 3 starts at y 48.
      for (int nRow = nRowStart; nRow <= nRowCount - 1; nRow++) {
        // The band covers the whole table width at this row's y, so only rows that meet the
        // trimmed clip are painted.
        if (rRow.intersects(rNotExtendedClip)) {
        	paintRow(g,nRow);
        }

        rRow.y += rRow.height;
      }

      /*
       * restore old graphics state
       */
      g.setClip(rClip);
	}

	/**
	 * Bounds of the block last drawn by paintMergedColumn, null until the first one; it is
	 * refilled with the background before the next block so a block drawn at an earlier scroll
	 * position does not stay on screen.
	 */
	private Rectangle oldBlock = null;
	/**
	 * Height comes from the visible rows: for rows 0 to 9 at height 16 and row margin 1, sumHeight
	 * is 10 * 17 = 170 before the fixed reduction and margins are subtracted.
	 */
	protected void paintMergedColumn(Graphics g, Component rco, int row,int column, int columnmarg, int rowmarg) {
		Point p = table.getVisibleRect().getLocation();
		if (table.rowAtPoint(p)==0) {
			p.setLocation(p.x + table.getColumnModel().getColumn(0).getWidth(),p.y);
		}		       		       
		int rowStart = table.rowAtPoint(p);
		Point pEnd = table.getVisibleRect().getLocation();
		pEnd.setLocation(pEnd.x + table.getVisibleRect().width, pEnd.y + table.getVisibleRect().height);
		int rowEnd = table.rowAtPoint(pEnd);
		// rowAtPoint gives -1 when the bottom-right corner lies below the last row, which happens
		// when the table is shorter than the viewport; the last row is used instead.
		if (rowEnd == -1) {
		   rowEnd = table.getRowCount()-1;
		}
		int sumHeight = 0;
		for (int i = rowStart;  i <= rowEnd;  i++) {
		   sumHeight+=table.getRowHeight(i) + table.getRowMargin();
		}		
		// The block is anchored at the viewport's top rather than the cell's own y, so it stays in
		// view as the table scrolls vertically.
		Rectangle rect = new Rectangle(table.getCellRect(row, column, true).x, table.getVisibleRect().y, 0, 0);
		// The cast requires the prepared component to be a LorririaAttributiveCellRenderer;
		// paintCell calls here only when the cell's renderer is one.
		LorririaAttributiveCellRenderer cellRenderer =  (LorririaAttributiveCellRenderer)rco;
		rect.width = table.getColumnModel().getColumn(column).getWidth();
		rect.height = sumHeight - (16); 		 
		rect.setBounds(rect.x + columnmarg / 2, rect.y + rowmarg / 2,
			rect.width - columnmarg, rect.height - rowmarg);
		int nImageWidth = 0;
		int spare = rect.x;
		g.clearRect(rect.x+1, rect.y+1, rect.width - 2,rect.height - 2);
		Color bk = g.getColor();
		Font fnt = g.getFont();
		g.setColor(table.getBackground());
		// The previous block is painted over with the table background before the new one, which
		// is filled the same way.
		if(oldBlock!=null) { 
		  g.clearRect(oldBlock.x, oldBlock.y, oldBlock.width,oldBlock.height);
		  g.fillRect(oldBlock.x, oldBlock.y, oldBlock.width,oldBlock.height);
		}
		g.fillRect(rect.x+1, rect.y+1, rect.width - 2,rect.height - 2);
		// A block shorter than one line of text gets only its background; its bounds are still
		// recorded and the font and color are restored before returning.
		if(rect.height<g.getFontMetrics().getHeight()) {
		    oldBlock = new Rectangle(rect.x+1, rect.y+1, 
			rect.width - 2,rect.height - 2);
			g.setFont(fnt);
			g.setColor(bk);
			return;
		}
		g.setFont(cellRenderer.getFont());
		g.setColor(cellRenderer.getForeground());
		if(cellRenderer.getIcon()!=null) {
		// Centres the icon-plus-text group: for rect.x 0, width 100, text 40 and icon 16 the icon
		// starts at 0 + 50 - 20 - 8 = 22 and the text at 38.
		int startxpt = (rect.x + (rect.width / 2) - 
			g.getFontMetrics().stringWidth(cellRenderer.getText()) / 2) - 
		  cellRenderer.getIcon().getIconWidth() / 2;
		int startypt = (p.y + (rect.height / 2) - 
		  cellRenderer.getIcon().getIconHeight() / 2);
		cellRenderer.getIcon().paintIcon(table, g, 
			startxpt,startypt);
		// Text starts at the icon's right edge, or at the block's left edge when there is no icon.
		spare = startxpt + cellRenderer.getIcon().getIconWidth();
		}
		// The text is truncated to the width between spare and the block's right edge, and its
		// baseline is half a block plus half a font height below the viewport top.
		g.drawString(getDrawableString_ForGivenWidth(g,cellRenderer.getText(),
		rect.x + rect.width-spare),spare,p.y + (rect.height / 2) + 
			(g.getFontMetrics().getHeight() / 2));
		g.setColor(bk);
		g.setFont(fnt);
		oldBlock = new Rectangle(rect.x+1, rect.y+1, rect.width - 2,
		rect.height - 2);
	}

	/**
	 * Recursively drops the last character until the string measures under width - 7, then
	 * replaces that prefix's last character with "..": if "abcdef" is too wide and "abcde" fits,
	 * the result is "abcd..". A fitting string of two or more characters is returned unchanged,
	 * while a string of one or no characters becomes "..".
	 */
	public static String getDrawableString_ForGivenWidth(Graphics arg1, 
	String actString, int  width) {
		String strToDraw = actString;
		String sourceString = new String(actString);
		if(arg1.getFontMetrics().stringWidth(sourceString) >= 
			(width - 7) && sourceString.length() > 1){
			 String shorter = getDrawableString_ForGivenWidth(arg1,
			sourceString.substring(0,sourceString.length()-1),width);
		if(!shorter.equals(sourceString.substring(0,sourceString.length()-1)))
		   strToDraw = shorter;
		else if(shorter.length() < actString.length() && 
			shorter.length() > 1){
		   strToDraw = shorter.substring(0,shorter.length()-1) + "..";
		}
		else if(shorter.length() <= 1)
		   strToDraw = "..";
		}
		else if(sourceString.length() <= 1)
		  strToDraw = "..";
		else
		  strToDraw = sourceString;
		return strToDraw;
	}		
	
	/**
	 * Columns are walked left to right and each cell is painted in its own rectangle, but with the
	 * value, renderer and editor of the owning cell.
	 */
	private void paintRow(Graphics g,int row) {
		 boolean hasBeenPainted = false;
		 Rectangle rClip = g.getClipBounds();

		 // Only attributive models are handled; with any other model this method draws nothing.
		 if (table.getModel() instanceof LorririaAttributiveCellTableModel) {
			  LorririaCellSpan cellAtt = (LorririaCellSpan) ((LorririaAttributiveCellTableModel) table.getModel()).getCellAttribute();
			  int numColumns = table.getColumnCount();
			  for (int column = 0; column < numColumns; column++) {
				   Rectangle rect = table.getCellRect(row, column, true);
				   int cellRow, cellColumn;
				   if (cellAtt.isVisible(row, column)) {
					 cellRow = row;
					 cellColumn = column;
				   } else {
					cellRow = row + cellAtt.getSpan(row, column)[0];
					cellColumn = column + cellAtt.getSpan(row, column)[1];
				   }
				   if (rect.intersects(rClip)) {
				   hasBeenPainted = true;
					   // In the last row, a border is drawn only for LorririaTableUserObject values
					   // not flagged as total. Other values in that row get no border.
					   if ((row == (table.getRowCount() - 1))) {
						   if(table.getModel().getValueAt(cellRow,cellColumn) instanceof LorririaTableUserObject) {
								LorririaTableUserObject ob = (LorririaTableUserObject)
										   table.getModel().getValueAt(cellRow,cellColumn);
									if(ob != null){
										if(!ob.isTotal()){						
										  paintRect(g,rect);
										}
									}
						   		}
						}
					   else {
						 paintRect(g,rect);
					   }
				   paintCell(g, rect, cellRow, cellColumn);
				 } else {
					// Once a painted column is followed by one outside the clip, the later columns
					// lie further right and are skipped.
					if (hasBeenPainted) {
						break;
					}
				 }
			   }
		}
	}

	private void paintRect(Graphics g, Rectangle r) {
			 Color previous = g.getColor();
			 g.setColor(table.getGridColor());
			 // Width and height are reduced by one so the right and bottom edges fall inside the
			 // cell.
			 g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
			 g.setColor(previous);
	}

	private void paintCell( Graphics g, Rectangle cellRect, int row, int column) {
		int spacingHeight = table.getRowMargin();
		int spacingWidth = table.getColumnModel().getColumnMargin();

		// Insets the caller's rectangle in place by half the row and column margins on each side.
		cellRect.setBounds(cellRect.x + spacingWidth / 2, cellRect.y +
			spacingHeight / 2, cellRect.width - spacingWidth, cellRect.height -
			spacingHeight);

		// The cell being edited only has its editor component moved to the inset bounds; nothing
		// is drawn for it here.
		if (table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column) {
				Component component = table.getEditorComponent();
				component.setBounds(cellRect);
				component.validate();
		} else {
				TableCellRenderer renderer = table.getCellRenderer(row, column);
				Component component = table.prepareRenderer(renderer, row, column);
				if(table.getModel() instanceof LorririaAttributiveCellTableModel) {
				   LorririaCellSpan cellAtt = (LorririaCellSpan) ((LorririaAttributiveCellTableModel) table.getModel()).getCellAttribute();
				   int[] sp = cellAtt.getSpan(row, column);
				 
				// The merged path needs an attributive renderer and a row span of the row count
				// minus one with more than two rows, or the full row count with more than one row:
				// with 5 rows, spans of 4 or 5 qualify.
				if ((renderer instanceof LorririaAttributiveCellRenderer) && 
					(sp[0] == table.getRowCount()-1) && (table.getRowCount() > 2)) {
						  paintMergedColumn(g,component,row,column,spacingWidth,spacingHeight);
				} else if ((renderer instanceof LorririaAttributiveCellRenderer) && 
					(sp[0]  == table.getRowCount()) && (table.getRowCount() > 1)) { 
						  paintMergedColumn(g,component,row,column,spacingWidth,spacingHeight);				   
				} else {
					// The renderer component is added to rendererPane only when it has no parent
					// yet, then stamped at the inset bounds.
					if (component.getParent() == null)rendererPane.add(component);
					rendererPane.paintComponent(g, component, table, cellRect.x, cellRect.y, cellRect.width, cellRect.height, true);
			  }
			 }
		  }
	}

	public void adjustmentValueChanged(AdjustmentEvent e){
		try {
			JScrollBar sb = (JScrollBar) e.getSource();
			// While the thumb is dragged the value is still adjusting and events are ignored, so
			// the table repaints once when the drag ends; any exception here is swallowed.
			if (sb.getValueIsAdjusting()) {
				return;
			} else {
				paintTable();
			}
		} catch (Exception exc) {}
	}

	public void paintTable() {
			table.repaint();
	}
	
	// widens the table so a column spanning all rows fits its text and icon, plus 6 pixels
	public Dimension getPreferredSize(JComponent c){

		// Only cell (0,0) is checked: for original width 300, column 0 width 100, text 60, icon 16
		// and column margin 1 the result is 300 - 100 + 60 + 16 + 1 + 6 = 283.
		Dimension originalSize = super.getPreferredSize(c);
		
		int nRow = 0;
		int nColumn = 0;
		if(table.getModel() instanceof LorririaAttributiveCellTableModel && 
		table.getModel() instanceof LorririaAttributiveCellTableModel) {				   
		   LorririaCellSpan cellAtt = (LorririaCellSpan) ((LorririaAttributiveCellTableModel) table.getModel()).getCellAttribute();
		   int[] sp = cellAtt.getSpan(nRow, nColumn);
		   if((table.getRowCount() > 1) && (table.getRowCount() == sp[0])){
		     TableCellRenderer renderer = table.getCellRenderer(nRow, nColumn);
		     Component component = table.prepareRenderer(renderer, nRow, nColumn);
		     if(component instanceof LorririaAttributiveCellRenderer){
		       int compWidth= 0,compHeight = 0;
		       LorririaAttributiveCellRenderer cRenderer = (LorririaAttributiveCellRenderer)component;
			   compWidth += c.getFontMetrics(component.getFont()).stringWidth(cRenderer.getText()) + 
		                    ((cRenderer.getIcon()!=null)?cRenderer.getIcon().getIconWidth():0);
		       compWidth += table.getColumnModel().getColumnMargin();		       		   
               compWidth += 6;
               Dimension resizeD = originalSize;
               resizeD.setSize(originalSize.width - table.getColumnModel().getColumn(nColumn).getWidth() + compWidth,originalSize.height);
		       originalSize = resizeD;
		     }
		   }
		}
		return originalSize;
	}
}

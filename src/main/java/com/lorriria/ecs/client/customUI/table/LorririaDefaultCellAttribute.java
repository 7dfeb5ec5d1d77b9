/*
 * Keeps per-cell span, foreground, background and font in parallel arrays sized rowSize by
 * columnSize, and grows them together as rows and columns are added. combine marks a rectangle as
 * one merged cell, split undoes it, and isVisible separates unmerged or origin cells from covered
 * ones. Each cell accessor checks bounds first: reads outside give {1,1}, null or false, and
 * writes outside are ignored. setSize discards all attributes and resets every span to 1 by 1.
 */
package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * The cell attributes of a LorririaAttributiveCellTableModel: for each cell its span, colours
 * and font. A cell that starts a merged area holds its size {rows, columns}; a cell covered by
 * it holds the (zero or negative) offset back to that starting cell.
 */
public class LorririaDefaultCellAttribute
		implements LorririaCellAttribute, LorririaCellSpan, LorririaColoredCell, LorririaCellFont {

	/**
	 * Must always equal the first two array dimensions, which every method that resizes the arrays
	 * keeps in step.
	 */
	protected int rowSize;
	protected int columnSize;
	/**
	 * span[row][column] is indexed by ROW and COLUMN; in a new or split cell both are 1.
	 */
	protected int[][][] span;
	/**
	 * A null entry means no colour or font was set for that cell.
	 */
	protected Color[][] foreground;
	protected Color[][] background;
	protected Font[][] font;

	/**
	 * Dimension takes width (columns) first, so the arguments are swapped into that order.
	 */
	public LorririaDefaultCellAttribute(int numRows, int numColumns) {
		setSize(new Dimension(numColumns, numRows));
	}

	protected void initValue() {
		for (int i = 0; i < span.length; i++) {
			for (int j = 0; j < span[i].length; j++) {
				span[i][j][ROW] = 1;
				span[i][j][COLUMN] = 1;
			}
		}
	}

	private boolean isOutOfBounds(int row, int column) {
		return row < 0 || row >= rowSize || column < 0 || column >= columnSize;
	}

	// LorririaCellSpan

	public int[] getSpan(int row, int column) {
		// Out of bounds returns a fresh {1,1}. In bounds returns the stored array itself, so
		// changes the caller makes write through.
		if (isOutOfBounds(row, column)) {
			return new int[] { 1, 1 };
		}
		return span[row][column];
	}

	public void setSpan(int[] newSpan, int row, int column) {
		if (isOutOfBounds(row, column)) {
			return;
		}
		// Stores the caller's array itself.
		span[row][column] = newSpan;
	}

	public boolean isVisible(int row, int column) {
		if (isOutOfBounds(row, column)) {
			return false;
		}
		// After a 2 by 2 combine at (0,0): (0,0) holds {2,2} and is visible, while (0,1) holds
		// {0,-1} and (1,1) holds {-1,-1} and are hidden.
		return span[row][column][ROW] >= 1 && span[row][column][COLUMN] >= 1;
	}

	public void combine(int[] rows, int[] columns) {
		// Only rows[0], columns[0] and the two lengths are used; the area is taken as consecutive
		// from the first values.
		if (rows == null || columns == null || rows.length == 0 || columns.length == 0) {
			return;
		}
		int startRow = rows[0];
		int startColumn = columns[0];
		int rowSpan = rows.length;
		int columnSpan = columns.length;
		// The check pass finishes before anything is written, so a cell that is out of bounds,
		// merged or covered aborts the call with no change.
		for (int i = 0; i < rowSpan; i++) {
			for (int j = 0; j < columnSpan; j++) {
				int r = startRow + i;
				int c = startColumn + j;
				// only single, uncovered cells can be merged
				if (isOutOfBounds(r, c) || span[r][c][ROW] != 1 || span[r][c][COLUMN] != 1) {
					return;
				}
			}
		}
		// ii and jj fall as i and j rise, so each cell gets {-i,-j}. Example: rows {1,2} and
		// columns {3,4,5} give (2,5) the offset {-1,-2}, which points back to (1,3).
		for (int i = 0, ii = 0; i < rowSpan; i++, ii--) {
			for (int j = 0, jj = 0; j < columnSpan; j++, jj--) {
				span[startRow + i][startColumn + j][ROW] = ii;
				span[startRow + i][startColumn + j][COLUMN] = jj;
			}
		}
		// The origin is written last, replacing its {0,0} offset with the area size, here {2,3}.
		span[startRow][startColumn][ROW] = rowSpan;
		span[startRow][startColumn][COLUMN] = columnSpan;
	}

	public void split(int row, int column) {
		if (isOutOfBounds(row, column)) {
			return;
		}
		// The cell's own span is used as the area size. On an origin this resets the whole area
		// and on a 1 by 1 cell only that cell. On a covered cell the values are 0 or below, so the
		// loops do not run and nothing changes.
		int rowSpan = span[row][column][ROW];
		int columnSpan = span[row][column][COLUMN];
		for (int i = 0; i < rowSpan; i++) {
			for (int j = 0; j < columnSpan; j++) {
				if (!isOutOfBounds(row + i, column + j)) {
					span[row + i][column + j][ROW] = 1;
					span[row + i][column + j][COLUMN] = 1;
				}
			}
		}
	}

	// LorririaColoredCell

	public Color getForeground(int row, int column) {
		return isOutOfBounds(row, column) ? null : foreground[row][column];
	}

	public void setForeground(Color color, int row, int column) {
		if (!isOutOfBounds(row, column)) {
			foreground[row][column] = color;
		}
	}

	public void setForeground(Color color, int[] rows, int[] columns) {
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < columns.length; j++) {
				setForeground(color, rows[i], columns[j]);
			}
		}
	}

	public Color getBackground(int row, int column) {
		return isOutOfBounds(row, column) ? null : background[row][column];
	}

	public void setBackground(Color color, int row, int column) {
		if (!isOutOfBounds(row, column)) {
			background[row][column] = color;
		}
	}

	public void setBackground(Color color, int[] rows, int[] columns) {
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < columns.length; j++) {
				setBackground(color, rows[i], columns[j]);
			}
		}
	}

	// LorririaCellFont

	public Font getFont(int row, int column) {
		return isOutOfBounds(row, column) ? null : font[row][column];
	}

	public void setFont(Font newFont, int row, int column) {
		if (!isOutOfBounds(row, column)) {
			font[row][column] = newFont;
		}
	}

	public void setFont(Font newFont, int[] rows, int[] columns) {
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < columns.length; j++) {
				setFont(newFont, rows[i], columns[j]);
			}
		}
	}

	// LorririaCellAttribute

	public void addColumn() {
		int[][][] oldSpan = span;
		int numRows = oldSpan.length;
		// With no rows, the width comes from columnSize.
		int numColumns = (numRows == 0) ? columnSize : oldSpan[0].length;
		span = new int[numRows][numColumns + 1][2];
		Color[][] oldForeground = foreground;
		Color[][] oldBackground = background;
		Font[][] oldFont = font;
		foreground = new Color[numRows][numColumns + 1];
		background = new Color[numRows][numColumns + 1];
		font = new Font[numRows][numColumns + 1];
		for (int i = 0; i < numRows; i++) {
			// Copies the existing cells of each row into a wider row; the new last column is 1 by
			// 1 with null colours and font.
			System.arraycopy(oldSpan[i], 0, span[i], 0, numColumns);
			System.arraycopy(oldForeground[i], 0, foreground[i], 0, numColumns);
			System.arraycopy(oldBackground[i], 0, background[i], 0, numColumns);
			System.arraycopy(oldFont[i], 0, font[i], 0, numColumns);
			span[i][numColumns] = new int[] { 1, 1 };
		}
		// Raised even when there are no rows, which keeps it equal to the width used by a later
		// insertRow.
		columnSize = numColumns + 1;
	}

	public void addRow() {
		insertRow(rowSize);
	}

	public void insertRow(int row) {
		// An index outside 0 to rowSize appends the row at the end.
		if (row < 0 || row > rowSize) {
			row = rowSize;
		}
		int[][][] oldSpan = span;
		Color[][] oldForeground = foreground;
		Color[][] oldBackground = background;
		Font[][] oldFont = font;
		span = new int[rowSize + 1][][];
		foreground = new Color[rowSize + 1][];
		background = new Color[rowSize + 1][];
		font = new Font[rowSize + 1][];
		// k walks the old rows and skips the new index, so rows from that index down shift by one;
		// the new row is 1 by 1 with nulls.
		for (int i = 0, k = 0; i <= rowSize; i++) {
			if (i == row) {
				span[i] = new int[columnSize][2];
				for (int j = 0; j < columnSize; j++) {
					span[i][j][ROW] = 1;
					span[i][j][COLUMN] = 1;
				}
				foreground[i] = new Color[columnSize];
				background[i] = new Color[columnSize];
				font[i] = new Font[columnSize];
			} else {
				span[i] = oldSpan[k];
				foreground[i] = oldForeground[k];
				background[i] = oldBackground[k];
				font[i] = oldFont[k];
				k++;
			}
		}
		rowSize++;
	}

	public Dimension getSize() {
		return new Dimension(columnSize, rowSize);
	}

	/**
	 * Replaces every array, so all earlier spans, colours and fonts are lost.
	 */
	public void setSize(Dimension size) {
		columnSize = size.width;
		rowSize = size.height;
		span = new int[rowSize][columnSize][2];
		foreground = new Color[rowSize][columnSize];
		background = new Color[rowSize][columnSize];
		font = new Font[rowSize][columnSize];
		initValue();
	}
}

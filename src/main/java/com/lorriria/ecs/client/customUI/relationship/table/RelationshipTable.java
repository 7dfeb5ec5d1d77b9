/*
 * Builds a Swing window that shows a table loaded from XML, then groups its cells into spans using
 * fixed lists of row and column indices. The constructor calls getData to load the headers and
 * rows into the attributive model, takes that model's span attribute, and gives each column a
 * renderer that paints from the LorririaTableUserObject in each model cell. Three merge methods
 * then run in a fixed order and share the startRow cursor. mergeFirstColumn works from row 0 and
 * sets the cursor to 4, mergeSecondColumn covers the next 32 rows, and mergeThirdColumn covers the
 * next 16. The layout therefore reaches row 51 and column index 13. main runs the window as a
 * standalone program that exits when it is closed.
 */
package com.lorriria.ecs.client.customUI.relationship.table;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaCellSpan;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.xml.ParseTable;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class RelationshipTable extends JFrame {
	/**
	 * Column headers, taken from element 0 of the parsed result. If the parser returns null this
	 * stays the empty Vector created here, and getData builds the model from it.
	 */
	Vector								columnVector			= new Vector();

	/**
	 * Row data, taken from element 1 of the parsed result. The same Vector object goes to the
	 * model and to every column renderer.
	 */
	Vector								dataVector				= new Vector();

	/**
	 * Final, so it must be assigned in the constructor. It can only be read after getData has
	 * created ml.
	 */
	final LorririaCellSpan						cellAtt;

	Vector								selVector				= new Vector();

	LorririaMultiSpanCellTable					table;

	/**
	 * Created in getData, not in the constructor body. The constructor needs it to be non-null
	 * before it reads the cell attribute.
	 */
	LorririaAttributiveCellTableModel			ml;

	/**
	 * Row cursor shared by the three merge methods, each of which reads it as the top of its
	 * block. In the constructor's order it becomes 4 after mergeFirstColumn, 4+32=36 after
	 * mergeSecondColumn and 36+16=52 after mergeThirdColumn.
	 */
	int									startRow				= 0;



	RelationshipTable() {



		// Must run first because it sets ml. Without it ml is null and the next line throws
		// NullPointerException.
		getData();

		// The cast requires the model's cell attribute to be a LorririaCellSpan. Any other type
		// fails here with ClassCastException.
		cellAtt = (LorririaCellSpan) ml.getCellAttribute();

		table = new LorririaMultiSpanCellTable(ml);



		// Each column gets its own renderer instance, built with dataVector and a status position
		// of 2. The shown paint code reads cells from the model, not from these arguments.
		for (int idx = 0; idx < table.getColumnModel().getColumnCount(); idx++) {

			table.getColumnModel().getColumn(idx).setCellRenderer(

					new RelationShipCellRenderer(this, dataVector, 2));

		}



		table.setShowHorizontalLines(true);

		table.setShowVerticalLines(true);

		table.setGridColor(Color.gray);

		JScrollPane scrollPane = new JScrollPane(table);

		getContentPane().add(scrollPane);

		// merge the three row blocks in order; each advances startRow

		mergeFirstColumn();

		// Runs after mergeFirstColumn has left startRow at 4, so this block spans rows 4 to 35.
		mergeSecondColumn();

		// Starts at row 36 and covers 16 rows, ending at row 51.
		mergeThirdColumn();

		// Sizing and showing come after all spans are set, so the first paint already uses the
		// combined layout.
		setSize(800, 600);

		setVisible(true);

	}

	/*

	 * Merges the cells of the 32-row block that starts at startRow.

	 */

	public boolean mergeSecondColumn() {

		// Column 0 is spanned over the whole 32-row block, which is rows 4 to 35 on the
		// constructor's call.
		int[] cols = new int[1];

		int[] rows = new int[32];

		cols[0] = 0;

		for (int i = 0; i < 32; i++) {

			rows[i] = startRow + i;

		}

		cellAtt.combine(rows, cols);

		// cols_c is one reused single-column array: each step sets cols_c[0] before the next
		// combine. The same two-row rows_c array serves columns 6, 7 and 8.
		int[] cols_c = new int[1];

		int[] rows_c = new int[2];

		cols_c[0] = 6;

		for (int i = 0; i < 2; i++) {

			rows_c[i] = startRow + i;

		}

		cellAtt.combine(rows_c, cols_c);

		cols_c[0] = 7;

		cellAtt.combine(rows_c, cols_c);

		cols_c[0] = 8;

		cellAtt.combine(rows_c, cols_c);

		cols_c[0] = 10;

		// All offsets below are relative to startRow. For example, rows_ab1 covers startRow to
		// startRow+11, which is rows 4 to 15 when startRow is 4.
		int[] rows_ab1 = new int[12];

		for (int i = 0; i < 12; i++) {

			rows_ab1[i] = startRow + i;

		}

		cellAtt.combine(rows_ab1, cols_c);

		cols_c[0] = 11;

		int[] rows_ab = new int[6];

		for (int i = 0; i < 6; i++) {

			rows_ab[i] = startRow + i;

		}

		cellAtt.combine(rows_ab, cols_c);

		cols_c[0] = 13;

		int[] rows_e = new int[12];

		for (int i = 0; i < 12; i++) {

			rows_e[i] = startRow + i;

		}

		cellAtt.combine(rows_e, cols_c);

		// Columns 6, 7 and 8 continue below their two-row heads with six-row spans at offsets 2 to
		// 7.
		cols_c[0] = 6;

		int[] rows_i = new int[6];

		for (int i = 0; i < 6; i++) {

			rows_i[i] = startRow + i + 2;

		}

		cellAtt.combine(rows_i, cols_c);

		cols_c[0] = 7;

		int[] rows_j = new int[6];

		for (int i = 0; i < 6; i++) {

			rows_j[i] = startRow + i + 2;

		}

		cellAtt.combine(rows_j, cols_c);

		cols_c[0] = 8;

		int[] rows_l = new int[6];

		for (int i = 0; i < 6; i++) {

			rows_l[i] = startRow + i + 2;

		}

		cellAtt.combine(rows_l, cols_c);

		// Column 9 gets a single eight-row span for offsets 0 to 7, where columns 6 to 8 have two
		// pieces each.
		cols_c[0] = 9;

		int[] rows_k = new int[8];

		for (int i = 0; i < 8; i++) {

			rows_k[i] = startRow + i ;

		}

		cellAtt.combine(rows_k, cols_c);



		// Column 11 continues under its six-row span at offsets 0 to 5, first with offsets 6 to 7,
		// then with 8 to 11.
		cols_c[0] = 11;

		int[] rows_r1 = new int[2];

		for (int i = 0; i < 2; i++) {

			rows_r1[i] = startRow + i + 6;

		}

		cellAtt.combine(rows_r1, cols_c);

		cols_c[0] = 11;

		int[] rows_m = new int[4];

		for (int i = 0; i < 4; i++) {

			rows_m[i] = startRow + i + 8;

		}

		cellAtt.combine(rows_m, cols_c);

		// Offsets 8 and 9 form a band in which columns 5, 6, 7, 8 and 9 each get a two-row span.
		cols_c[0] = 5;

		int[] rows_p = new int[2];

		for (int i = 0; i < 2; i++) {

			rows_p[i] = startRow + i + 8;

		}

		cellAtt.combine(rows_p, cols_c);

		cols_c[0] = 6;

		int[] rows_q = new int[2];

		for (int i = 0; i < 2; i++) {

			rows_q[i] = startRow + i + 8;

		}

		cellAtt.combine(rows_q, cols_c);

		cols_c[0] = 7;

		int[] rows_n = new int[2];

		for (int i = 0; i < 2; i++) {

			rows_n[i] = startRow + i + 8;

		}

		cellAtt.combine(rows_n, cols_c);

		cols_c[0] = 8;

		int[] rows_o = new int[2];

		for (int i = 0; i < 2; i++) {

			rows_o[i] = startRow + i + 8;

		}

		cellAtt.combine(rows_o, cols_c);

		// Columns 8 and 9 get two-row spans at offsets 10 and 11, while column 6 below runs four
		// rows, from 10 to 13.
		cols_c[0] = 8;

		int[] s = new int[2];

		for (int i = 0; i < 2; i++) {

			s[i] = startRow + i + 10;

		}

		cellAtt.combine(s, cols_c);

		cols_c[0] = 9;

		int[] u = new int[2];

		for (int i = 0; i < 2; i++) {

			u[i] = startRow + i + 8;

		}

		cellAtt.combine(u, cols_c);

		cols_c[0] = 9;

		int[] v = new int[2];

		for (int i = 0; i < 2; i++) {

			v[i] = startRow + i + 10;

		}

		cellAtt.combine(v, cols_c);

		cols_c[0] = 6;

		int[] w = new int[4];

		for (int i = 0; i < 4; i++) {

			w[i] = startRow + i + 10;

		}

		cellAtt.combine(w, cols_c);

		cols_c[0] = 7;

		int[] y = new int[2];

		for (int i = 0; i < 2; i++) {

			y[i] = startRow + i + 10;

		}

		cellAtt.combine(y, cols_c);

		// Offset 16 starts the lower half of the block. Columns 5 to 8 get two-row heads at
		// offsets 16 and 17.
		cols_c[0] = 6;

		int[] w_r = new int[2];

		for (int i = 0; i < 2; i++) {

			w_r[i] = startRow + i + 16;

		}

		cellAtt.combine(w_r, cols_c);

		cols_c[0] = 7;

		int[] y_r = new int[2];

		for (int i = 0; i < 2; i++) {

			y_r[i] = startRow + i + 16;

		}

		cellAtt.combine(y_r, cols_c);

		cols_c[0] = 5;

		int[] aa = new int[2];

		for (int i = 0; i < 2; i++) {

			aa[i] = startRow + i + 16;

		}

		cellAtt.combine(aa, cols_c);

		cols_c[0] = 8;

		int[] bb = new int[2];

		for (int i = 0; i < 2; i++) {

			bb[i] = startRow + i + 16;

		}

		cellAtt.combine(bb, cols_c);

		// Columns 6, 7 and 8 each get a four-row span at offsets 18 to 21, right below their
		// heads.
		cols_c[0] = 6;

		int[] dd = new int[4];

		for (int i = 0; i < 4; i++) {

			dd[i] = startRow + i + 18;

		}

		cellAtt.combine(dd, cols_c);

		cols_c[0] = 7;

		int[] gg = new int[4];

		for (int i = 0; i < 4; i++) {

			gg[i] = startRow + i + 18;

		}

		cellAtt.combine(gg, cols_c);

		cols_c[0] = 8;

		int[] ii = new int[4];

		for (int i = 0; i < 4; i++) {

			ii[i] = startRow + i + 18;

		}

		cellAtt.combine(ii, cols_c);

		// Columns 9 and 11 each get a six-row span at offsets 16 to 21.
		cols_c[0] = 9;

		int[] nn = new int[6];

		for (int i = 0; i < 6; i++) {

			nn[i] = startRow + i + 16;

		}

		cellAtt.combine(nn, cols_c);

		cols_c[0] = 11;

		int[] oo = new int[6];

		for (int i = 0; i < 6; i++) {

			oo[i] = startRow + i + 16;

		}

		cellAtt.combine(oo, cols_c);

		// Column 11 continues with offsets 22 to 25, then 26 to 31, reaching the last row of the
		// block.
		cols_c[0] = 11;

		int[] p_r1 = new int[4];

		for (int i = 0; i < 4; i++) {

			p_r1[i] = startRow + i + 22;

		}

		cellAtt.combine(p_r1, cols_c);

		cols_c[0] = 11;

		int[] tr = new int[6];

		for (int i = 0; i < 6; i++) {

			tr[i] = startRow + i + 26;

		}

		cellAtt.combine(tr, cols_c);

		// Column 6 is split into pieces at offsets 22-23, 24-25, 26-27 and 28-31. Columns 7 and 8
		// repeat this same pattern below.
		cols_c[0] = 6;

		int[] tb1 = new int[2];

		for (int i = 0; i < 2; i++) {

			tb1[i] = startRow + i + 22;

		}

		cellAtt.combine(tb1, cols_c);

		cols_c[0] = 6;

		int[] tb1_r = new int[2];

		for (int i = 0; i < 2; i++) {

			tb1_r[i] = startRow + i + 24;

		}

		cellAtt.combine(tb1_r, cols_c);

		cols_c[0] = 6;

		int[] tb2 = new int[2];

		for (int i = 0; i < 2; i++) {

			tb2[i] = startRow + i + 26;

		}

		cellAtt.combine(tb2, cols_c);

		cols_c[0] = 5;

		int[] tb3 = new int[2];

		for (int i = 0; i < 2; i++) {

			tb3[i] = startRow + i + 26;

		}

		cellAtt.combine(tb3, cols_c);

		cols_c[0] = 6;

		int[] tb4 = new int[4];

		for (int i = 0; i < 4; i++) {

			tb4[i] = startRow + i + 28;

		}

		cellAtt.combine(tb4, cols_c);

		cols_c[0] = 7;

		int[] tc1 = new int[2];

		for (int i = 0; i < 2; i++) {

			tc1[i] = startRow + i + 22;

		}

		cellAtt.combine(tc1, cols_c);

		cols_c[0] = 7;

		int[] tc2 = new int[2];

		for (int i = 0; i < 2; i++) {

			tc2[i] = startRow + i + 24;

		}

		cellAtt.combine(tc2, cols_c);

		cols_c[0] = 7;

		int[] tc3 = new int[2];

		for (int i = 0; i < 2; i++) {

			tc3[i] = startRow + i + 26;

		}

		cellAtt.combine(tc3, cols_c);

		cols_c[0] = 7;

		int[] tc4 = new int[4];

		for (int i = 0; i < 4; i++) {

			tc4[i] = startRow + i + 28;

		}

		cellAtt.combine(tc4, cols_c);

		cols_c[0] = 8;

		int[] td1 = new int[2];

		for (int i = 0; i < 2; i++) {

			td1[i] = startRow + i + 22;

		}

		cellAtt.combine(td1, cols_c);

		cols_c[0] = 8;

		int[] td2 = new int[2];

		for (int i = 0; i < 2; i++) {

			td2[i] = startRow + i + 24;

		}

		cellAtt.combine(td2, cols_c);

		cols_c[0] = 8;

		int[] td3 = new int[2];

		for (int i = 0; i < 2; i++) {

			td3[i] = startRow + i + 26;

		}

		cellAtt.combine(td3, cols_c);

		cols_c[0] = 8;

		int[] td4 = new int[4];

		for (int i = 0; i < 4; i++) {

			td4[i] = startRow + i + 28;

		}

		cellAtt.combine(td4, cols_c);

		// Column 9 uses three pieces: 22-25, 26-27 and 28-31.
		cols_c[0] = 9;

		int[] te1 = new int[4];

		for (int i = 0; i < 4; i++) {

			te1[i] = startRow + i + 22;

		}

		cellAtt.combine(te1, cols_c);

		cols_c[0] = 9;

		int[] te2 = new int[2];

		for (int i = 0; i < 2; i++) {

			te2[i] = startRow + i + 26;

		}

		cellAtt.combine(te2, cols_c);

		cols_c[0] = 9;

		int[] te3 = new int[4];

		for (int i = 0; i < 4; i++) {

			te3[i] = startRow + i + 28;

		}

		cellAtt.combine(te3, cols_c);

		cols_c[0] = 5;

		int[] pr2 = new int[4];

		for (int i = 0; i < 4; i++) {

			pr2[i] = startRow + i + 28;

		}

		cellAtt.combine(pr2, cols_c);

		// Columns 10 and 13 each get one 16-row span for offsets 16 to 31, which is rows 20 to 35
		// on the constructor's call.
		cols_c[0] = 10;

		int[] r1 = new int[16];

		for (int i = 0; i < 16; i++) {

			r1[i] = startRow + i + 16;

		}

		cellAtt.combine(r1, cols_c);

		cols_c[0] = 13;

		int[] r2 = new int[16];

		for (int i = 0; i < 16; i++) {

			r2[i] = startRow + i + 16;

		}

		cellAtt.combine(r2, cols_c);



		// Label spans begin in column 1 and cover four or five columns for each band of rows. r3
		// covers columns 1 to 5 at offsets 0 and 1, a 2 by 5 rectangle on rows 4 and 5.
		int[] r3_col = new int[5];

		int[] r3_row = new int[2];

		for (int i = 0; i < 5; i++) {

			r3_col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			r3_row[i] = startRow + i;

		}

		cellAtt.combine(r3_row, r3_col);



		int[] r4_col = new int[5];

		int[] r4_row = new int[6];

		for (int i = 0; i < 5; i++) {

			r4_col[i] = i + 1;

		}

		for (int i = 0; i < 6; i++) {

			r4_row[i] = startRow + i + 2;

		}

		cellAtt.combine(r4_row, r4_col);



		int[] r5_col = new int[4];

		int[] r5_row = new int[2];

		for (int i = 0; i < 4; i++) {

			r5_col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			r5_row[i] = startRow + i + 8;

		}

		cellAtt.combine(r5_row, r5_col);

		int[] rfcol = new int[4];

		int[] rfrow = new int[2];

		for (int i = 0; i < 4; i++) {

			rfcol[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			rfrow[i] = startRow + i + 8;

		}

		cellAtt.combine(rfrow, rfcol);



		int[] r6_col = new int[5];

		int[] r6_row = new int[5];

		for (int i = 0; i < 5; i++) {

			r6_col[i] = i + 1;

		}

		for (int i = 0; i < 5; i++) {

			r6_row[i] = startRow + i + 10;

		}

		cellAtt.combine(r6_row, r6_col);



		// This rectangle starts at column 9, not 1. It covers columns 9 to 13 at offsets 12 to 15,
		// below the spans in those columns that end at offset 11.
		int[] rscol = new int[5];

		int[] rsrow = new int[4];

		for (int i = 0; i < 5; i++) {

			rscol[i] = i + 9;

		}

		for (int i = 0; i < 4; i++) {

			rsrow[i] = startRow + i + 12;

		}

		cellAtt.combine(rsrow, rscol);



		int[] xx_col = new int[5];

		int[] xx_row = new int[1];

		for (int i = 0; i < 5; i++) {

			xx_col[i] = i + 1;

		}

		// Single-row label at offset 15, directly under the r6 rectangle, which ends at offset 14.
		xx_row[0] = startRow + 15;

		cellAtt.combine(xx_row, xx_col);



		int[] ar5_col = new int[4];

		int[] ar5_row = new int[2];

		for (int i = 0; i < 4; i++) {

			ar5_col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			ar5_row[i] = startRow + i + 16;

		}

		cellAtt.combine(ar5_row, ar5_col);



		int[] ar6_col = new int[5];

		int[] ar6_row = new int[4];

		for (int i = 0; i < 5; i++) {

			ar6_col[i] = i + 1;

		}

		for (int i = 0; i < 4; i++) {

			ar6_row[i] = startRow + i + 18;

		}

		cellAtt.combine(ar6_row, ar6_col);

		int[] atbcol = new int[4];

		int[] atbrow = new int[2];

		for (int i = 0; i < 4; i++) {

			atbcol[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			atbrow[i] = startRow + i + 22;

		}

		cellAtt.combine(atbrow, atbcol);



		int[] atbt1_col = new int[5];

		int[] atbt1_row = new int[2];

		for (int i = 0; i < 5; i++) {

			atbt1_col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			atbt1_row[i] = startRow + i + 24;

		}

		cellAtt.combine(atbt1_row, atbt1_col);

		int[] ptbicol = new int[4];

		int[] ptbirow = new int[2];

		for (int i = 0; i < 4; i++) {

			ptbicol[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			ptbirow[i] = startRow + i + 26;

		}

		cellAtt.combine(ptbirow, ptbicol);



		int[] atab_col = new int[4];

		int[] atab_row = new int[4];

		for (int i = 0; i < 4; i++) {

			atab_col[i] = i + 1;

		}

		for (int i = 0; i < 4; i++) {

			atab_row[i] = startRow + i + 28;

		}

		cellAtt.combine(atab_row, atab_col);

		// Clears the selection and forces layout and repaint so the new spans take effect in
		// drawing.
		table.clearSelection();

		table.revalidate();

		table.repaint();

		// Moves the cursor past the 32 rows just handled. mergeThirdColumn starts where this
		// leaves it.
		startRow = startRow + 32;

		return true;

	}

	/**
	 * Spans a 16-row block starting at startRow, which is rows 36 to 51 in the constructor's
	 * order. It returns nothing and does not call revalidate or repaint itself. In the constructor
	 * the frame is sized and shown afterwards.
	 */
	public void mergeThirdColumn() {

		int[] c2_col = new int[1];

		int[] c2_row = new int[16];

		c2_col[0] = 0;

		for (int i = 0; i < 16; i++) {

			c2_row[i] = startRow + i;

		}

		// Column 0 is one span over the whole 16-row block.
		cellAtt.combine(c2_row, c2_col);

		// Column 5 gets spans only at offsets 2-3 and 8-9 in this block.
		c2_col[0] = 5;

		int[] c3_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c3_row[i] = startRow + i + 2;

		}

		cellAtt.combine(c3_row, c2_col);

		c2_col[0] = 5;

		int[] c4_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c4_row[i] = startRow + i + 8;

		}

		cellAtt.combine(c4_row, c2_col);

		// Column 6 is spanned in two-row steps over every pair from offset 0 to 15. Column 7 below
		// follows the same steps but skips offsets 6 and 7.
		c2_col[0] = 6;

		int[] c5_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c5_row[i] = startRow + i;

		}

		cellAtt.combine(c5_row, c2_col);

		c2_col[0] = 6;

		int[] c6_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c6_row[i] = startRow + i + 2;

		}

		cellAtt.combine(c6_row, c2_col);

		c2_col[0] = 6;

		int[] c7_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c7_row[i] = startRow + i + 4;

		}

		cellAtt.combine(c7_row, c2_col);

		c2_col[0] = 6;

		int[] c8_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c8_row[i] = startRow + i + 6;

		}

		cellAtt.combine(c8_row, c2_col);

		c2_col[0] = 6;

		int[] c9_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c9_row[i] = startRow + i + 8;

		}

		cellAtt.combine(c9_row, c2_col);

		c2_col[0] = 6;

		int[] c10_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c10_row[i] = startRow + i + 10;

		}

		cellAtt.combine(c10_row, c2_col);

		c2_col[0] = 6;

		int[] c11_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c11_row[i] = startRow + i + 12;

		}

		cellAtt.combine(c11_row, c2_col);

		c2_col[0] = 6;

		int[] c12_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c12_row[i] = startRow + i + 14;

		}

		cellAtt.combine(c12_row, c2_col);

		c2_col[0] = 7;

		int[] c13_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c13_row[i] = startRow + i;

		}

		cellAtt.combine(c13_row, c2_col);

		c2_col[0] = 7;

		int[] c14_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c14_row[i] = startRow + i + 2;

		}

		cellAtt.combine(c14_row, c2_col);

		c2_col[0] = 7;

		int[] c15_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c15_row[i] = startRow + i + 4;

		}

		cellAtt.combine(c15_row, c2_col);

		c2_col[0] = 7;

		int[] c16_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c16_row[i] = startRow + i + 8;

		}

		cellAtt.combine(c16_row, c2_col);

		c2_col[0] = 7;

		int[] c17_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c17_row[i] = startRow + i + 10;

		}

		cellAtt.combine(c17_row, c2_col);

		c2_col[0] = 7;

		int[] c18_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c18_row[i] = startRow + i + 12;

		}

		cellAtt.combine(c18_row, c2_col);

		c2_col[0] = 7;

		int[] c19_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c19_row[i] = startRow + i + 14;

		}

		cellAtt.combine(c19_row, c2_col);

		// Column 8 gets two-row spans only at offsets 0 to 5 and 12 to 15.
		c2_col[0] = 8;

		int[] c20_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c20_row[i] = startRow + i;

		}

		cellAtt.combine(c20_row, c2_col);

		c2_col[0] = 8;

		int[] c21_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c21_row[i] = startRow + i + 2;

		}

		cellAtt.combine(c21_row, c2_col);

		c2_col[0] = 8;

		int[] c22_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c22_row[i] = startRow + i + 4;

		}

		cellAtt.combine(c22_row, c2_col);

		c2_col[0] = 8;

		int[] c23_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c23_row[i] = startRow + i + 12;

		}

		cellAtt.combine(c23_row, c2_col);

		c2_col[0] = 8;

		int[] c24_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c24_row[i] = startRow + i + 14;

		}

		cellAtt.combine(c24_row, c2_col);

		cellAtt.combine(c24_row, c2_col);

		// Column 9 uses uneven pieces: 0-1, 2-5, the five rows 8-12, and 13-15. Offsets 6 and 7
		// are left for the z4 rectangle at the end.
		c2_col[0] = 9;

		int[] c25_row = new int[2];

		for (int i = 0; i < 2; i++) {

			c25_row[i] = startRow + i;

		}

		cellAtt.combine(c25_row, c2_col);

		c2_col[0] = 9;

		int[] c26_row = new int[4];

		for (int i = 0; i < 4; i++) {

			c26_row[i] = startRow + i + 2;

		}

		cellAtt.combine(c26_row, c2_col);

		c2_col[0] = 9;

		int[] c27_row = new int[5];

		for (int i = 0; i < 5; i++) {

			c27_row[i] = startRow + i + 8;

		}

		cellAtt.combine(c27_row, c2_col);

		c2_col[0] = 9;

		int[] c28_row = new int[3];

		for (int i = 0; i < 3; i++) {

			c28_row[i] = startRow + i + 13;

		}

		cellAtt.combine(c28_row, c2_col);

		// Columns 10, 11 and 13 end their upper spans at offset 4 or 5 and resume at offset 8.
		// Offsets 6 and 7 are covered by z4 later.
		c2_col[0] = 10;

		int[] ab1_row = new int[5];

		for (int i = 0; i < 5; i++) {

			ab1_row[i] = startRow + i;

		}

		cellAtt.combine(ab1_row, c2_col);

		c2_col[0] = 10;

		int[] ab2_row = new int[8];

		for (int i = 0; i < 8; i++) {

			ab2_row[i] = startRow + i + 8;

		}

		cellAtt.combine(ab2_row, c2_col);

		c2_col[0] = 11;

		int[] ab3_row = new int[2];

		for (int i = 0; i < 2; i++) {

			ab3_row[i] = startRow + i;

		}

		cellAtt.combine(ab3_row, c2_col);

		c2_col[0] = 11;

		int[] ab4_row = new int[4];

		for (int i = 0; i < 4; i++) {

			ab4_row[i] = startRow + i + 2;

		}

		cellAtt.combine(ab4_row, c2_col);

		c2_col[0] = 11;

		int[] r1_row = new int[4];

		for (int i = 0; i < 4; i++) {

			r1_row[i] = startRow + i + 8;

		}

		cellAtt.combine(r1_row, c2_col);

		c2_col[0] = 11;

		int[] r2_row = new int[4];

		for (int i = 0; i < 4; i++) {

			r2_row[i] = startRow + i + 12;

		}

		cellAtt.combine(r2_row, c2_col);

		c2_col[0] = 13;

		int[] e_row = new int[6];

		for (int i = 0; i < 6; i++) {

			e_row[i] = startRow + i;

		}

		cellAtt.combine(e_row, c2_col);

		c2_col[0] = 13;

		int[] f_row = new int[8];

		for (int i = 0; i < 8; i++) {

			f_row[i] = startRow + i + 8;

		}

		cellAtt.combine(f_row, c2_col);

		// ahcol (columns 1 to 5) is paired with one ahrow array refilled three times, giving bands
		// at offsets 0-1, 2-3 and 4-5.
		int[] ahcol = new int[5];

		int[] ahrow = new int[2];

		for (int i = 0; i < 5; i++) {

			ahcol[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			ahrow[i] = startRow + i;

		}

		cellAtt.combine(ahrow, ahcol);

		for (int i = 0; i < 2; i++) {

			ahrow[i] = startRow + i + 2;

		}

		cellAtt.combine(ahrow, ahcol);

		for (int i = 0; i < 2; i++) {

			ahrow[i] = startRow + i + 4;

		}

		cellAtt.combine(ahrow, ahcol);

		// Single-row five-column spans at offset 7 and then at offset 8.
		int[] airow = new int[1];

		airow[0] = startRow + 7;

		cellAtt.combine(airow, ahcol);

		int[] ajrow = new int[1];

		ajrow[0] = startRow + 8;

		cellAtt.combine(ajrow, ahcol);

		int[] apcol = new int[4];

		int[] aprow = new int[2];

		for (int i = 0; i < 4; i++) {

			apcol[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			aprow[i] = startRow + i + 2;

		}

		cellAtt.combine(aprow, apcol);

		int[] a20col = new int[4];

		int[] a20row = new int[2];

		for (int i = 0; i < 4; i++) {

			a20col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			a20row[i] = startRow + i + 12;

		}

		cellAtt.combine(a20row, a20col);

		int[] a21col = new int[5];

		int[] a21row = new int[2];

		for (int i = 0; i < 5; i++) {

			a21col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			a21row[i] = startRow + i + 10;

		}

		cellAtt.combine(a21row, a21col);

		int[] a27col = new int[4];

		int[] a27row = new int[1];

		for (int i = 0; i < 4; i++) {

			a27col[i] = i + 1;

		}

		a27row[0] = startRow + 6;

		cellAtt.combine(a27row, a27col);

		int[] c28col = new int[4];

		int[] c28row = new int[2];

		for (int i = 0; i < 4; i++) {

			c28col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			c28row[i] = startRow + i + 8;

		}

		cellAtt.combine(c28row, c28col);

		int[] c29col = new int[5];

		int[] c29row = new int[2];

		for (int i = 0; i < 5; i++) {

			c29col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			c29row[i] = startRow + i + 14;

		}

		cellAtt.combine(c29row, c29col);

		int[] z3col = new int[5];

		int[] z3row = new int[2];

		for (int i = 0; i < 5; i++) {

			z3col[i] = i + 1;

		}

		for (int i = 0; i < 2; i++) {

			z3row[i] = startRow + i + 6;

		}

		// z3 covers columns 1 to 5 and z4 covers columns 9 to 13, both at offsets 6 and 7.
		cellAtt.combine(z3row, z3col);

		int[] z4col = new int[5];

		int[] z4row = new int[2];

		for (int i = 0; i < 5; i++) {

			z4col[i] = i + 9;

		}

		for (int i = 0; i < 2; i++) {

			z4row[i] = startRow + i + 6;

		}

		cellAtt.combine(z4row, z4col);

		// In the constructor's order this leaves the cursor at 52, one past the last row used.
		startRow += 16;

	}

	/**
	 * Spans the top four rows. Offsets are added to startRow, so with the initial value 0 every
	 * index below is absolute.
	 */
	public boolean mergeFirstColumn() {

		// first column combination

		int[] c2_col = new int[1];

		int[] c2_row = new int[4];

		c2_col[0] = 0;

		for (int i = 0; i < 4; i++) {

			c2_row[i] = startRow + i;

		}

		cellAtt.combine(c2_row, c2_col);



		// Row 0 is labelled across columns 1 to 4, and row 1 below it across columns 1 to 5.
		int[] c3_col = new int[4];

		int[] c3_row = new int[1];

		for (int i = 0; i < 4; i++) {

			c3_col[i] = i + 1;

		}

		c3_row[0] = startRow + 0;

		cellAtt.combine(c3_row, c3_col);



		int[] c4_col = new int[5];

		int[] c4_row = new int[1];

		for (int i = 0; i < 5; i++) {

			c4_col[i] = i + 1;

		}

		c4_row[0] = startRow + 1;

		cellAtt.combine(c4_row, c4_col);



		int[] c5_col = new int[4];

		int[] c5_row = new int[1];

		for (int i = 0; i < 4; i++) {

			c5_col[i] = i + 1;

		}

		c5_row[0] = startRow + 2;

		cellAtt.combine(c5_row, c5_col);



		int[] c6_col = new int[4];

		int[] c6_row = new int[1];

		for (int i = 0; i < 4; i++) {

			c6_col[i] = i + 1;

		}

		c6_row[0] = startRow + 3;

		cellAtt.combine(c6_row, c6_col);



		// Columns 9 to 13 over offsets 0 to 3, a 4 by 5 rectangle on rows 0 to 3 when startRow is
		// 0.
		int[] p1_col = new int[5];

		int[] p1_row = new int[4];

		for (int i= 0; i < 5; i++){

			p1_col[i] = i+9;

		}

		for (int i= 0; i < 4; i++){

			p1_row[i] = startRow + i;

		}

		cellAtt.combine(p1_row, p1_col);

		table.clearSelection();

		table.revalidate();

		table.repaint();

		// Absolute assignment rather than an increment. The second block starts at row 4 whatever
		// startRow was, so calling this after the other merges would rewind the cursor.
		startRow = 4;

		return true;

	}

	/**
	 * Parses the XML at a fixed path. It expects a Vector whose element 0 holds the column headers
	 * and element 1 the rows, and builds ml from them.
	 */
	private void getData() {

		String fileName = "xmlfiles/relationship/hostrelationshiptable.xml";

		ParseTable parseTable = new ParseTable();

		Vector tableVector = new Vector();

		if (!fileName.equalsIgnoreCase("")) {

			tableVector = parseTable.parseTargetXML(parseTable.parseXml(fileName), "");

		}

		// On null the empty Vectors from the field initializers stay in place. A non-null result
		// with fewer than two elements makes elementAt throw ArrayIndexOutOfBoundsException.
		if (tableVector != null) {

			columnVector = (Vector) tableVector.elementAt(0);

			dataVector = (Vector) tableVector.elementAt(1);

		}

		// Reached on every path, so ml is set even when parsing returned null.
		ml = new LorririaAttributiveCellTableModel(dataVector, columnVector);

	}

	/**
	 * ReadWriteINI.setDataVector runs before the frame is built. The constructor already calls
	 * setVisible(true), so the close listener is added only after the window is shown, and closing
	 * the window ends the JVM with status 0.
	 */
	public static void main(String[] args) {

		ReadWriteINI.setDataVector();

		RelationshipTable frame = new RelationshipTable();

		frame.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {

				System.exit(0);

			}

		});

	}

	/**
	 * Renders every cell from the LorririaTableUserObject stored in the model. One JLabel is reused
	 * for all the cells of a column.
	 */
	static class RelationShipCellRenderer extends JLabel implements

			TableCellRenderer {

		/**
		 * Empty border of 1, 2, 1, 2 pixels. Among the shown code it is used only in the
		 * constructors.
		 */
		Border	noFocusBorder;

		int		statusPosition;

		int		iRowColor	= 0;

		/**
		 * Set only by the three-argument constructor. The one-argument constructor leaves it null,
		 * so setRowVector then throws NullPointerException.
		 */
		Vector	rowdatavector;

		int		iRow		= 0;

		/**
		 * Keeps the vector and status position but not the frame argument. The empty border is
		 * applied and then replaced by null, so labels from this constructor paint without a
		 * border.
		 */
		public RelationShipCellRenderer(RelationshipTable table, Vector vector,

				int statusPos) {

			rowdatavector = vector;

			statusPosition = statusPos;

			this.noFocusBorder = new EmptyBorder(1, 2, 1, 2);

			this.setOpaque(true);

			this.setBorder(noFocusBorder);

			setBorder(null);

		}

		/**
		 * Keeps the empty border and leaves rowdatavector null.
		 */
		public RelationShipCellRenderer(RelationshipTable table) {

			this.noFocusBorder = new EmptyBorder(1, 2, 1, 2);

			this.setOpaque(true);

			this.setBorder(noFocusBorder);

		}

		/**
		 * Adds the whole given Vector as a single element. For renderers made by the frame,
		 * rowdatavector is the frame's dataVector object.
		 */
		public void setRowVector(Vector vector) {

			rowdatavector.addElement(vector);

		}

		/**
		 * Ignores value and reads the cell directly from the model's data vector, using row and
		 * column as model indices. The model must therefore be an AttributiveCellTableModel and
		 * each cell an LorririaTableUserObject. Any other case throws an exception, which is caught
		 * below.
		 */
		public Component getTableCellRendererComponent(JTable table,

				Object value, boolean isSelected, boolean hasFocus, int row,

				int column) {

			// Nothing is reset when a cell holds null, so the reused label keeps the text, icon
			// and colours of the last cell it drew.
			try {

				LorririaTableUserObject userObject = null;

				userObject = (LorririaTableUserObject) (((LorririaAttributiveCellTableModel) table

						.getModel()).getDataVector().elementAt(row)).elementAt(

						column);

				if (userObject != null) {

					this.setText(userObject.getDisplayString());

					this.setBackground(userObject.getRowColor());

					// A new ImageIcon is created each time this cell is rendered.
					this.setIcon(new ImageIcon(userObject.getImageUrl()));

					this.setHorizontalAlignment(SwingConstants.LEFT);

					this.setToolTipText(userObject.getDisplayString());

					// These branches override the row colour set above. Selected and focused gives
					// purple with white text; neither gives white with black. Selected without
					// focus gives purple but keeps the label's previous foreground, and focused
					// without selection matches no branch, so getRowColor() stays as the
					// background.
					if (isSelected && hasFocus) {

						setBackground(new Color(133, 111, 245));

						setForeground(Color.white);

					}

					if (!isSelected && !hasFocus) {

						setBackground(Color.white);

						setForeground(Color.black);

					}

					if (isSelected && !hasFocus) {

						setBackground(new Color(133, 111, 245));

					}

				}

			} catch (Exception e) {

				// The error is printed and the label is returned as it stands, so a failing cell
				// shows whatever the label last held.
				System.out.println("Error in getTableCellRendererComponent"

				+ e.getMessage());

				e.printStackTrace();

			}

			return this;

		}

		/**
		 * Maps null to empty text. The shown renderer path never calls it and sets the text
		 * directly.
		 */
		protected void setValue(Object value) {

			setText((value == null) ? "" : value.toString());

		}

	}

}

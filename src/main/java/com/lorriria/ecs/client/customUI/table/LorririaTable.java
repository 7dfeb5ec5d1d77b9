/*
 * A JTable subclass whose constructors only pass their arguments to JTable. main builds a two-row,
 * two-column demo from LorririaTableUserObject values in a LorririaCellTableModel, sets a
 * LorririaJTableRowColorSetting renderer on each column and shows it in a scroll pane.
 */
package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class LorririaTable extends JTable {
  
	public LorririaTable(){
			super();
	}

	public LorririaTable(int numRows, int numColumns)	{  
			super(numRows,numColumns); 
	}

	public LorririaTable(Object[][] rowData,Object[] columnNames)	{
			super(rowData,columnNames);
	}
	 
	public LorririaTable(TableModel dm) {
			super(dm);
	}

	public LorririaTable(TableModel dm,TableColumnModel cm)	{
			super(dm,cm);
	}

	public LorririaTable(TableModel dm, TableColumnModel cm,ListSelectionModel sm)	{
		  super(dm, cm, sm);
	}
  
	public LorririaTable(Vector rowData,Vector columnNames){
	   super(rowData, columnNames);  
	}

	/**
	 * Demo with two rows of LorririaTableUserObject values under two columns. The first row is tinted
	 * (231,231,239) and the second is white.
	 */
	public static void main(String arg[])	{
		try {
			JFrame frame = new JFrame();

			// rows holds one Vector per table row: cat becomes row 0 and cat3 row 1, each with one
			// object per column.
			Vector rows=new Vector(),cat = new Vector();
			Vector cat2=new Vector();
			Vector cat3=new Vector();
			cat2.addElement(new ImageIcon("images/print.gif"));
			cat2.addElement("Image");
			cat2.addElement("Image");
			for(int i=0;i<2;i++){
				LorririaTableUserObject elementObject = new LorririaTableUserObject();
				elementObject.setDisplayString("Test "+(i+1));
				elementObject.setRowColor(new Color(231,231,239));
				// Row 0 shows print then alerts icons; the second loop gives row 1 the reverse
				// order.
				if(i == 0) elementObject.setImageUrl("images/print.gif");
				else elementObject.setImageUrl("images/alerts.gif");
				cat.addElement(elementObject);
			}
			for(int i= 0; i < 2;i++){
				LorririaTableUserObject elementObject = new LorririaTableUserObject();
				elementObject.setDisplayString("Test "+(i+3));
				elementObject.setRowColor(Color.white);
				if(i == 1) elementObject.setImageUrl("images/print.gif");
				else elementObject.setImageUrl("images/alerts.gif");
				cat3.addElement(elementObject);
			}

			rows.addElement(cat);
			rows.addElement(cat3);

			Vector columns=new Vector();
			columns.addElement("Name");
			columns.addElement("Address");  
			int[] selectedindex = {0,1},cols={0};

	// The model is built from the same rows vector and the two column names, "Name" and "Address".
	LorririaCellTableModel dataModel = new LorririaCellTableModel(rows,columns);
	LorririaTable table=new LorririaTable(dataModel);

							// Each column gets its own renderer instance, both built from the same
							// rows vector and the value 2.
							table.getColumnModel().getColumn(0).setCellRenderer(new LorririaJTableRowColorSetting(rows,2));
	table.getColumnModel().getColumn(1).setCellRenderer(new LorririaJTableRowColorSetting(rows,2));
							table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			JScrollPane sr=new JScrollPane();
			sr.setViewportView(table);
			JTableHeader header=table.getTableHeader();
			header.setForeground(Color.white);
			header.setBackground(new Color(107,97,148));
				  table.getTableHeader().setReorderingAllowed(false);
							frame.getContentPane().add(sr);
			frame.setSize(300,200);
			frame.show();


	   }catch(Exception e)	{
	   // Any failure while building the frame prints only the exception message.
	   System.out.println("Error in Main method: "  + e.getMessage());
	}//end of Exception
  }//end of main
}

/*
 * Switches a relationship view between a table and a chart when a toolbar button fires, and builds
 * the table as a grid of merged cells. When the registered button reads "Table", actionPerformed
 * calls populateComponents, which empties the focused panel's info area and inserts the scroll
 * pane from populateRelationshipTable. That method loads columns and rows from a fixed XML file
 * through getData, puts a renderer on every column, then runs mergeFirstColumn, mergeSecondColumn
 * and mergeThirdColumn in that order. The merge methods share the fields table, cellAtt and
 * startRow: each merges one block of rows counted from startRow, then moves startRow to the next
 * block. When the button reads "Chart", the info area is emptied, tree selections are cleared and
 * the area is rebuilt from the menu XML.
 */
package com.lorriria.ecs.client.customUI.relationship.table;

import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaCellSpan;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseMenuXML;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * All table state lives in instance fields that populateRelationshipTable replaces on each build,
 * so the three merge methods work only after that method has set table and cellAtt.
 */
public class RelationShipActionListener implements ActionListener {
    private CommonClass common = new CommonClass();
    private String sXmlPath="";
    private String sTableHead="";
    private String sHeading="";
    private JTableInformationDAO dataObject;
    private String sTreeNodeID="";
    private String sTableID="";
    Color bgColor = CommonClass.getBackgroundColor();
    /**
     * The registered button whose text and icon are toggled; actionPerformed branches on this
     * button's text, not on the event source's.
     */
    LorririaToolbarButton actionButton;
    /**
     * Replaced by getData with element 0 of the parsed XML, then passed with dataVector to the
     * model constructor.
     */
    Vector columnVector = new Vector();    //Column information vector
    // lorririaTableUserObject is the type of objects in the row vector.
    Vector dataVector = new Vector();
    /**
     * Span attribute of the current tableModel, set in populateRelationshipTable before any merge
     * method calls combine on it; a merge method called before that hits a null field.
     */
    LorririaCellSpan cellAtt;
    Vector selVector = new Vector();
    /**
     * Rebuilt on each table build; the merge methods clear its selection and repaint it after
     * combining.
     */
    LorririaMultiSpanCellTable table;
    LorririaAttributiveCellTableModel tableModel;
    /**
     * First model row of the block the next merge method works on. populateRelationshipTable sets
     * it to 0, mergeFirstColumn leaves it at 4, mergeSecondColumn adds 32 (to 36) and
     * mergeThirdColumn adds 16 (to 52).
     */
    int startRow = 0;
    private String sDisplayChildrenFlag = "0";
    private String sAddDeleteFlag = "0";
    CommonClass common_class = new CommonClass();
    /** This method will register the action button that is generated */
	public RelationShipActionListener(
		LorririaToolbarButton actionButton) {
        // Keeps the button so later events can read and rewrite its action text and icon; nothing
        // is built until actionPerformed runs.
        this.actionButton = actionButton;
    }
    /* to process the action performed from action button in toolbar*/
    public void actionPerformed(ActionEvent aevent) {
        // The event source must be a LorririaToolbarButton, or this cast throws ClassCastException
        // before anything changes.
        LorririaToolbarButton sourceButton = (LorririaToolbarButton) aevent.getSource();
        // The button must sit inside an EcsMainFrame; with no top-level ancestor the cast yields
        // null and the field read below throws NullPointerException.
        EcsMainFrame lorririaMainFrame = (EcsMainFrame) sourceButton.
       		 getTopLevelAncestor();
        String sLalelValue = lorririaMainFrame.sNumberIconText;
        String sActionText = sourceButton.getActionText();
        CommonClass commonC = new CommonClass();
        // Focused panel of the right pane, fetched once here and handed to populateComponents in
        // the table branch.
        LorriRiaSplittablePanel panel = lorririaMainFrame.rightPane.getCurrentFocusedPanel();
        // Read before the toggle below, so it holds the source button's text as it was when the
        // event fired.
        String sAction = sourceButton.getActionText();
        System.out.println("actionButton.getActionText()"+actionButton.getActionText());
        // Menu XML entries for "relationship", looked up on every event before branching.
        HashMap hmValues = ParseMenuXML.updateTreeWithTargetAndURL(EcsMainFrame.getMainFrame(),"relationship");

		// Any text other than "Table" or "Chart" leaves everything unchanged. Each branch flips
		// the text first, so consecutive events alternate between the two branches.
		if(actionButton.getActionText().equals("Table")){
            actionButton.setActionText("Chart");
            actionButton.setIcon(new ImageIcon("images/performance/chartbutton.jpg"));
            populateComponents(panel);
        }else if(actionButton.getActionText().equals("Chart")){
            actionButton.setActionText("Table");
            actionButton.setIcon(new ImageIcon("images/performance/tablebutton.jpg"));
            // With the registered button as the source, this stores "Chart", the text read before
            // the toggle.
            lorririaMainFrame.sNumberIconText = sAction;
			// get the current panel in the right pane
			// deselect all the nodes
			LorririaTree tree = (LorririaTree) lorririaMainFrame.rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
			LorririaTree.deselectAllNodes(LorririaTree.getTreeTableModel());
			LorririaTree.changeAllLeftEraserImage(EcsMainFrame.leftPane.vecContents,false);
			// A fresh empty map replaces the focused panel's target-table map, dropping any tables
			// recorded for the previous view.
			lorririaMainFrame.rightPane.getCurrentFocusedPanel().hmTargetTables = new HashMap();
			// empty the tableInfoPanel
			LorriRiaSplittablePanel tableInfoPanel =(LorriRiaSplittablePanel)panel.getComponent(1,true);
			tableInfoPanel.removeAll();
			//Update the pane to get the latest component added.
			if(hmValues.isEmpty()){
			    panel.getInfoArea(tableInfoPanel,sAction,true,panel);
			}else{
				ParseMenuXML.toggleViewForValidIds(hmValues);
			}
			// Repaint and validate so the removed table and any newly added components show on
			// screen.
			lorririaMainFrame.rightPane.repaint();
			lorririaMainFrame.rightPane.validate();
        }
    }

    /**This method will populate table view with data */
    public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel splittablePanel){
    	// The argument is returned as it is at the end; the work happens on its current focused
    	// panel.
    	LorriRiaSplittablePanel insidesplittablePanel = splittablePanel;

    	//get the main frame
    	EcsMainFrame ecsMainFrame = (EcsMainFrame) insidesplittablePanel.getTopLevelAncestor();

    	//get the current focused panel
        LorriRiaSplittablePanel currentFocusedPanel = insidesplittablePanel.getCurrentFocusedPanel();

        try {
			//get the current table component
        	LorriRiaSplittablePanel tableInfoPanel =(LorriRiaSplittablePanel)currentFocusedPanel.getComponent(1,true);

        	//get table info panel
            JScrollPane tableInfoScrollPane = (JScrollPane) currentFocusedPanel.getComponent(1);
            // Fixed 850 by 600 size, with each scroll bar shown only when the table exceeds that
            // size in its direction.
            tableInfoScrollPane.setSize(new Dimension(850,600));
            tableInfoScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            tableInfoScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

            //remove table info panel (table header panel)
            tableInfoPanel.removeAll();

			//populate tableInfoPanel
			tableInfoPanel.setLayout(new BorderLayout());

			//populate table
            tableInfoPanel.add(populateRelationshipTable(), BorderLayout.CENTER);
			// Validate, then updateUI, so the new BorderLayout child is laid out and the scroll
			// pane redrawn.
			tableInfoPanel.validate();
			tableInfoScrollPane.updateUI();

            // Records in the main frame the info panel that now holds the table.
            ecsMainFrame.setTablePanel(tableInfoPanel);

        } catch (Exception e) {
            // Failures are only printed; if populateRelationshipTable threw, the info panel was
            // already cleared and stays empty, and setTablePanel is not called.
            e.printStackTrace();
        }

        // Same reference as the argument, returned whether or not the build succeeded.
        return insidesplittablePanel;
    }

    /*This method will create the table object*/
    public JScrollPane populateRelationshipTable(){
        // getData must run first: it creates tableModel, which is null before the first call and
        // is read on the next line.
        getData();
        // Span attributes come from the new model, so the merges below change how this table draws
        // its cells.
        cellAtt = (LorririaCellSpan) tableModel.getCellAttribute();
        table = new LorririaMultiSpanCellTable(tableModel);
        for(int i=0;i<table.getColumnModel().getColumnCount();i++ ) {
            	// Each column gets its own renderer over the same dataVector with status position
            	// 0; the renderer reads cells from the table model itself.
            	table.getColumnModel().getColumn(i).setCellRenderer(new RelationShipCellRenderer(this,dataVector,0));
        }
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(true);
        table.setGridColor(Color.gray);
        // The scroll pane wraps the table before the merges, which change cell attributes, not the
        // component tree.
        JScrollPane scrollPane=new JScrollPane(table);

        // Reset so mergeFirstColumn starts at row 0 on every build, including a second build after
        // toggling back.
        startRow = 0;
        // Order matters: the first merge covers rows 0 to 3 and leaves startRow at 4, the second
        // covers rows 4 to 35 and leaves 36, the third covers rows 36 to 51 and leaves 52. The
        // merged spans reach row 51 of the model.
        mergeFirstColumn();
        mergeSecondColumn();
        mergeThirdColumn();

        return scrollPane;
    }
    //column2
    public boolean mergeSecondColumn()
    {
        //To Merge the cells
        int[] iRows = new int[32];
        // Merges the 32-row block at startRow, offsets 0 to 31; after mergeFirstColumn that is
        // rows 4 to 35. Column 0 becomes one span over the whole block.
        int[] iCols0 = new int[1];
        iCols0[0] = 0;
        for(int i=0;i<32;i++){
            iRows[i] = startRow + i;
        }

        cellAtt.combine(iRows,iCols0);
		// Columns 6, 7 and 8 each get a span over offsets 0 and 1 (rows 4 and 5 with startRow 4),
		// all three built from the same iRow array.
		int[] iCols6 = new int[1];
        int[] iRow = new int[2];
        iCols6[0] = 6;
        for(int i=0;i<2;i++){
            iRow[i] = startRow + i;
        }

        cellAtt.combine(iRow,iCols6);
        int[] iCols7 = new int[1];
        iCols7[0] = 7;
        cellAtt.combine(iRow,iCols7);

		int[] iCols8 = new int[1];
        iCols8[0] = 8;
        cellAtt.combine(iRow,iCols8);

		// From here iCols7 is a one-column scratch array whose single value is rewritten before
		// each combine, so each call reads the column written just above it. First use: column 10
		// over offsets 0 to 11, rows 4 to 15.
		iCols7[0] = 10;
		int[] iRow5 = new int[12];

        for(int i=0;i<12;i++){
            iRow5[i] = startRow + i;
        }

        cellAtt.combine(iRow5,iCols7);

		iCols7[0] = 11;
		int[] iRow6 = new int[6];

        for(int i=0;i<6;i++){
            iRow6[i] = startRow + i;
        }

        cellAtt.combine(iRow6,iCols7);

		iCols7[0] = 13;
		int[] iRow7 = new int[12];

        for(int i=0;i<12;i++){
            iRow7[i] = startRow + i;
        }

        cellAtt.combine(iRow7,iCols7);

		// Columns 6, 7 and 8 next span offsets 2 to 7, the six rows below their two-row spans at
		// offsets 0 and 1.
		iCols7[0] = 6;
		int[] iRow8 = new int[6];

        for(int i=0;i<6;i++){
            iRow8[i] = startRow + i+2;
        }

        cellAtt.combine(iRow8,iCols7);

        iCols7[0] = 7;
        int[] iRow9 = new int[6];

        for(int i=0;i<6;i++){
            iRow9[i] = startRow + i+2;
        }

        cellAtt.combine(iRow9,iCols7);

        iCols7[0] = 8;
        int[] iRow12 = new int[6];

        for(int i=0;i<6;i++){
            iRow12[i] = startRow + i+2;
        }

        cellAtt.combine(iRow12,iCols7);

        // Column 9 spans offsets 0 to 7 (rows 4 to 11) in one piece, while columns 6 to 8 split
        // that range into 2 and 6 rows.
        iCols7[0] = 9;
        int[] iRow13 = new int[8];

        for(int i=0;i<8;i++){
            iRow13[i] = startRow + i;
        }

        cellAtt.combine(iRow13,iCols7);

		iCols7[0] = 11;
        int[] iRow14 = new int[2];

        for(int i=0;i<2;i++){
            iRow14[i] = startRow + i+6;
        }

        cellAtt.combine(iRow14,iCols7);

        iCols7[0] = 11;
        int[] iRow15 = new int[4];

        for(int i=0;i<4;i++){
            iRow15[i] = startRow + i+8;
        }

        cellAtt.combine(iRow15,iCols7);

		// Offsets 8 and 9 (rows 12 and 13) get two-row spans in columns 5 to 9; columns 7, 8 and 9
		// repeat the pair at offsets 10 and 11, and column 6 spans offsets 10 to 13.
		iCols7[0] = 5;
        int[] iRow16 = new int[2];

        for(int i=0;i<2;i++){
            iRow16[i] = startRow + i+8;
        }

        cellAtt.combine(iRow16,iCols7);

        iCols7[0] = 6;
        int[] iRow17 = new int[2];

        for(int i=0;i<2;i++){
            iRow17[i] = startRow + i+8;
        }

        cellAtt.combine(iRow17,iCols7);

		iCols7[0] = 7;
        int[] iRow18 = new int[2];

        for(int i=0;i<2;i++){
            iRow18[i] = startRow + i+8;
        }

        cellAtt.combine(iRow18,iCols7);


        iCols7[0] = 8;
        int[] iRow20 = new int[2];

        for(int i=0;i<2;i++){
            iRow20[i] = startRow + i+8;
        }

        cellAtt.combine(iRow20,iCols7);

		iCols7[0] = 8;
        int[] iRow28 = new int[2];

        for(int i=0;i<2;i++){
            iRow28[i] = startRow + i+10;
        }

        cellAtt.combine(iRow28,iCols7);

		iCols7[0] = 9;
        int[] iRow21 = new int[2];

        for(int i=0;i<2;i++){
            iRow21[i] = startRow + i+8;
        }

        cellAtt.combine(iRow21,iCols7);

		iCols7[0] = 9;
        int[] iRow29 = new int[2];

        for(int i=0;i<2;i++){
            iRow29[i] = startRow + i+10;
        }

        cellAtt.combine(iRow29,iCols7);

        iCols7[0] = 6;
        int[] iRow23 = new int[4];

        for(int i=0;i<4;i++){
            iRow23[i] = startRow + i+10;
        }

        cellAtt.combine(iRow23,iCols7);

		iCols7[0] = 7;
        int[] iRow22 = new int[2];

        for(int i=0;i<2;i++){
            iRow22[i] = startRow + i+10;
        }

        cellAtt.combine(iRow22,iCols7);

		// Offsets 16 and 17 (rows 20 and 21) get two-row spans in columns 5 to 8, and offsets 18
		// to 21 get four-row spans in columns 6 to 8.
		iCols7[0] = 6;
        int[] iRow38 = new int[2];

        for(int i=0;i<2;i++){
            iRow38[i] = startRow + i+16;
        }

        cellAtt.combine(iRow38,iCols7);

		iCols7[0] = 7;
        int[] iRow39 = new int[2];

        for(int i=0;i<2;i++){
            iRow39[i] = startRow + i+16;
        }

        cellAtt.combine(iRow39,iCols7);

		iCols7[0] = 5;
        int[] iRow40 = new int[2];

        for(int i=0;i<2;i++){
            iRow40[i] = startRow + i+16;
        }

        cellAtt.combine(iRow40,iCols7);

		iCols7[0] = 8;
        int[] iRow41 = new int[2];

        for(int i=0;i<2;i++){
            iRow41[i] = startRow + i+16;
        }

        cellAtt.combine(iRow41,iCols7);

        iCols7[0] = 6;
        int[] iRow42 = new int[4];

        for(int i=0;i<4;i++){
            iRow42[i] = startRow + i+18;
        }

        cellAtt.combine(iRow42,iCols7);

		iCols7[0] = 7;
        int[] iRow43 = new int[4];

        for(int i=0;i<4;i++){
            iRow43[i] = startRow + i+18;
        }

        cellAtt.combine(iRow43,iCols7);

		iCols7[0] = 8;
        int[] iRow44 = new int[4];

        for(int i=0;i<4;i++){
            iRow44[i] = startRow + i+18;
        }

        cellAtt.combine(iRow44,iCols7);
        // Columns 9 and 11 span offsets 16 to 21 as six rows; column 11 continues with offsets 22
        // to 25 and 26 to 31.
        iCols7[0] = 9;
        int[] iRow45 = new int[6];

        for(int i=0;i<6;i++){
            iRow45[i] = startRow + i+16;
        }

        cellAtt.combine(iRow45,iCols7);

		iCols7[0] = 11;
        int[] iRow46 = new int[6];

        for(int i=0;i<6;i++){
            iRow46[i] = startRow + i+16;
        }

        cellAtt.combine(iRow46,iCols7);

		iCols7[0] = 11;
        int[] iRow47 = new int[4];

        for(int i=0;i<4;i++){
            iRow47[i] = startRow + i+22;
        }

        cellAtt.combine(iRow47,iCols7);

		iCols7[0] = 11;
        int[] iRow49 = new int[6];

        for(int i=0;i<6;i++){
            iRow49[i] = startRow + i+26;
        }

        cellAtt.combine(iRow49,iCols7);

        // The trailing numbers note each span's start offset: columns 6, 7 and 8 get two-row spans
        // at 22, 24 and 26 and a four-row span at 28, column 5 spans at 26 and 28, and column 9
        // spans 22 to 25, 26 to 27 and 28 to 31.
        iCols7[0] = 6;
        int[] iRow33 = new int[2];        //22
        for(int i=0;i<2;i++){
            iRow33[i] = startRow + i+22;
        }
        cellAtt.combine(iRow33,iCols7);
        iCols7[0] = 6;
        int[] iRow34 = new int[2];        //24
        for(int i=0;i<2;i++){
            iRow34[i] = startRow + i+24;
        }
        cellAtt.combine(iRow34,iCols7);
        iCols7[0] = 6;
        int[] iRow35 = new int[2];        //26
        for(int i=0;i<2;i++){
            iRow35[i] = startRow + i+26;
        }
        cellAtt.combine(iRow35,iCols7);

        iCols7[0] = 5;
        int[] iRow50 = new int[2];        //26
        for(int i=0;i<2;i++){
            iRow50[i] = startRow + i+26;
        }
        cellAtt.combine(iRow50,iCols7);
        iCols7[0] = 6;
        int[] iRow36 = new int[4];        //28
        for(int i=0;i<4;i++){
            iRow36[i] = startRow + i+28;
        }
        cellAtt.combine(iRow36,iCols7);
        iCols7[0] = 7;
        int[] iRow37 = new int[2];        //22
        for(int i=0;i<2;i++){
            iRow37[i] = startRow + i+22;
        }
        cellAtt.combine(iRow37,iCols7);
        iCols7[0] = 7;
        int[] iRow52 = new int[2];        //24
        for(int i=0;i<2;i++){
            iRow52[i] = startRow + i+24;
        }
        cellAtt.combine(iRow52,iCols7);
        iCols7[0] = 7;
        int[] iRow53 = new int[2];        //26
        for(int i=0;i<2;i++){
            iRow53[i] = startRow + i+26;
        }
        cellAtt.combine(iRow53,iCols7);
        iCols7[0] = 7;
        int[] iRow54 = new int[4];        //28
        for(int i=0;i<4;i++){
            iRow54[i] = startRow + i+28;
        }
        cellAtt.combine(iRow54,iCols7);
        iCols7[0] = 8;
        int[] iRow55 = new int[2];        //22
        for(int i=0;i<2;i++){
            iRow55[i] = startRow + i+22;
        }
        cellAtt.combine(iRow55,iCols7);
        iCols7[0] = 8;
        int[] iRow56 = new int[2];        //24
        for(int i=0;i<2;i++){
            iRow56[i] = startRow + i+24;
        }
        cellAtt.combine(iRow56,iCols7);
        iCols7[0] = 8;
        int[] iRow57 = new int[2];        //26
        for(int i=0;i<2;i++){
            iRow57[i] = startRow + i+26;
        }
        cellAtt.combine(iRow57,iCols7);
        iCols7[0] = 8;
        int[] iRow58 = new int[4];        //28
        for(int i=0;i<4;i++){
            iRow58[i] = startRow + i+28;
        }
        cellAtt.combine(iRow58,iCols7);
        iCols7[0] = 9;
        int[] iRow59 = new int[4];        //22
        for(int i=0;i<4;i++){
            iRow59[i] = startRow + i+22;
        }
        cellAtt.combine(iRow59,iCols7);
        iCols7[0] = 9;
        int[] iRow60 = new int[2];        //26
        for(int i=0;i<2;i++){
            iRow60[i] = startRow + i+26;
        }
        cellAtt.combine(iRow60,iCols7);
        iCols7[0] = 9;
        int[] iRow61 = new int[4];        //28
        for(int i=0;i<4;i++){
            iRow61[i] = startRow + i+28;
        }
        cellAtt.combine(iRow61,iCols7);
        iCols7[0] = 5;
        int[] iRow62 = new int[4];        //28
        for(int i=0;i<4;i++){
            iRow62[i] = startRow + i+28;
        }
        cellAtt.combine(iRow62,iCols7);
        // Columns 10 and 13 get one span each over offsets 16 to 31, rows 20 to 35 with startRow
        // 4; with their spans over offsets 0 to 11 they leave offsets 12 to 15 to the five-column
        // span further down.
        iCols7[0] = 10;
        int[] iRow63 = new int[16];        //16
        for(int i=0;i<16;i++){
            iRow63[i] = startRow + i+16;
        }
        cellAtt.combine(iRow63,iCols7);
        iCols7[0] = 13;
        int[] iRow64 = new int[16];        //16
        for(int i=0;i<16;i++){
            iRow64[i] = startRow + i+16;
        }
        cellAtt.combine(iRow64,iCols7);

        // Multi-column spans follow, all from column 1 but one. Here columns 1 to 5 at offsets 0
        // and 1 become a single cell; with startRow 4 that is rows 4 and 5.
        int[] iCols16 = new int[5];
        int[] iRow16COl = new int[2];

        for(int i=0;i<5;i++){
            iCols16[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRow16COl[i] = startRow+i;
        }

		cellAtt.combine(iRow16COl,iCols16);

        // Columns 1 to 5 merged over offsets 2 to 7, the rows where columns 6 to 8 hold their
        // six-row spans.
        int[] iColsTicketOwner = new int[5];
        int[] iRowTicketOwner = new int[6];

        for(int i=0;i<5;i++){
            iColsTicketOwner[i] = i+1;
        }
        for(int i=0;i<6;i++){
            iRowTicketOwner[i] = startRow+i+2;
        }

		cellAtt.combine(iRowTicketOwner,iColsTicketOwner);

		// Columns 1 to 4 over offsets 8 and 9; column 5 has its own two-row span there, so the
		// width is four.
		int[] iColsAutoDefnTxt = new int[4];
        int[] iRowAutoDefnTxti = new int[2];

        for(int i=0;i<4;i++){
            iColsAutoDefnTxt[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowAutoDefnTxti[i] = startRow+i+8;
        }

		cellAtt.combine(iRowAutoDefnTxti,iColsAutoDefnTxt);

        int[] iColPanelausIconOwner = new int[4];
        int[] iRowPanelausIconOwner = new int[2];

        for(int i=0;i<4;i++){
            iColPanelausIconOwner[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowPanelausIconOwner[i] = startRow+i+8;
        }

		cellAtt.combine(iRowPanelausIconOwner,iColPanelausIconOwner);

        // Five rows, offsets 10 to 14, across columns 1 to 5; offset 15 gets a one-row five-column
        // span further down.
        int[] iColChecbkLstIconOwner = new int[5];
        int[] iRowChecbkLstIconOwner = new int[5];

        for(int i=0;i<5;i++){
            iColChecbkLstIconOwner[i] = i+1;
        }
        for(int i=0;i<5;i++){
            iRowChecbkLstIconOwner[i] = startRow+i+10;
        }

		cellAtt.combine(iRowChecbkLstIconOwner,iColChecbkLstIconOwner);

        // The one right-side block: columns 9 to 13 over offsets 12 to 15, rows 16 to 19 with
        // startRow 4, the gap left by the single-column spans in columns 9, 10, 11 and 13.
        int[] iColStandardPanelOwner = new int[5];
        int[] iRowStandardPanelOwner = new int[4];

        for(int i=0;i<5;i++){
            iColStandardPanelOwner[i] = i+9;
        }
        for(int i=0;i<4;i++){
            iRowStandardPanelOwner[i] = startRow+i+12;
        }

		cellAtt.combine(iRowStandardPanelOwner,iColStandardPanelOwner);

        int[] iColCollPanelOwner = new int[5];
        int[] iRowCollPanelOwner = new int[1];

        for(int i=0;i<5;i++){
            iColCollPanelOwner[i] = i+1;
        }
		iRowCollPanelOwner[0] = startRow+15;

        cellAtt.combine(iRowCollPanelOwner,iColCollPanelOwner);

        // From offset 16 the spans are columns 1 to 4 at 16 to 17, 1 to 5 at 18 to 21, 1 to 4 at
        // 22 to 23, 1 to 5 at 24 to 25, and 1 to 4 at 26 to 27 and at 28 to 31; where four columns
        // merge, column 5 keeps its own cell or span.
        int[] iColDependendPanelOwner = new int[4];
        int[] iRowDependendPanelOwner = new int[2];

        for(int i=0;i<4;i++){
            iColDependendPanelOwner[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowDependendPanelOwner[i] = startRow+i+16;
        }

		cellAtt.combine(iRowDependendPanelOwner,iColDependendPanelOwner);

        int[] iColRadioPanelOwner = new int[5];
        int[] iRowRadioPanelOwner = new int[4];

        for(int i=0;i<5;i++){
            iColRadioPanelOwner[i] = i+1;
        }
        for(int i=0;i<4;i++){
            iRowRadioPanelOwner[i] = startRow+i+18;
        }

		cellAtt.combine(iRowRadioPanelOwner,iColRadioPanelOwner);

        int[] iColRadioOwner = new int[4];
        int[] iRowRadioOwner = new int[2];

        for(int i=0;i<4;i++){
            iColRadioOwner[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowRadioOwner[i] = startRow+i+22;
        }

		cellAtt.combine(iRowRadioOwner,iColRadioOwner);

        int[] iComboBoxOwner = new int[5];
        int[] iCombRowboxOwner = new int[2];

        for(int i=0;i<5;i++){
            iComboBoxOwner[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iCombRowboxOwner[i] = startRow+i+24;
        }

		cellAtt.combine(iCombRowboxOwner,iComboBoxOwner);

        int[] iComboOwner = new int[4];
        int[] iComboOwnerCol = new int[2];

        for(int i=0;i<4;i++){
            iComboOwner[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iComboOwnerCol[i] = startRow+i+26;
        }

		cellAtt.combine(iComboOwnerCol,iComboOwner);

        int[] tabHeader = new int[4];
        int[] tabHeaderRow = new int[4];

        for(int i=0;i<4;i++){
            tabHeader[i] = i+1;
        }
        for(int i=0;i<4;i++){
            tabHeaderRow[i] = startRow+i+28;
        }

		cellAtt.combine(tabHeaderRow,tabHeader);


        // Drops any selection made before the spans changed and redraws with the merged cells.
        table.clearSelection();
        table.revalidate();
        table.repaint();
        // Moves startRow past this 32-row block, to 36 when the block began at 4, where
        // mergeThirdColumn starts. The method returns true on every run that gets this far.
        startRow += 32;
        return true;
    }

    //combine three column from second lvl
	 public void mergeThirdColumn()
	{
        // Merges the 16-row block at startRow, offsets 0 to 15, rows 36 to 51 after
        // mergeSecondColumn; column 0 becomes one span over it.
        int[] iRows = new int[16];
        int[] iCols0 = new int[1];
        iCols0[0] = 0;
        for(int i=0;i<16;i++){
            iRows[i] = startRow + i;
        }

        cellAtt.combine(iRows,iCols0);
		//5
		int[] iCols5 = new int[1];
        // Each per-column array is refilled and passed again, so one array yields several spans;
        // column 5 gets spans at offsets 2 to 3 and 8 to 9.
        int[] iRow5 = new int[2];
        iCols5[0] = 5;
        for(int i=0;i<2;i++){
			iRow5[i] = startRow + i+2;

        }

        cellAtt.combine(iRow5,iCols5);
		for(int i=0;i<2;i++){
			iRow5[i] = startRow + i+8;

        }
        cellAtt.combine(iRow5,iCols5);
		//6
		int[] iCols6 = new int[1];
        // Column 6 is split into eight two-row spans at offsets 0, 2, 4 up to 14, covering the
        // whole block.
        int[] iRow6 = new int[2];
        iCols6[0] = 6;
        for(int i=0;i<2;i++){
			iRow6[i] = startRow + i;

        }

        cellAtt.combine(iRow6,iCols6);
		for(int i=0;i<2;i++){
			iRow6[i] = startRow + i+2;

        }
        cellAtt.combine(iRow6,iCols6);
		for(int i=0;i<2;i++){
			iRow6[i] = startRow + i+4;

        }
        cellAtt.combine(iRow6,iCols6);
		for(int i=0;i<2;i++){
			iRow6[i] = startRow + i+6;

        }
        cellAtt.combine(iRow6,iCols6);


		for(int i=0;i<2;i++){
			iRow6[i] = startRow + i+8;

        }
        cellAtt.combine(iRow6,iCols6);

        for(int i=0;i<2;i++){
			iRow6[i] = startRow + i+10;

        }
        cellAtt.combine(iRow6,iCols6);

        for(int i=0;i<2;i++){
			iRow6[i] = startRow + i+12;

        }
        cellAtt.combine(iRow6,iCols6);
		for(int i=0;i<2;i++){
			iRow6[i] = startRow + i+14;

        }
        cellAtt.combine(iRow6,iCols6);

		//7
		int[] iCols7 = new int[1];
        // Column 7 gets two-row spans at the same offsets except 6, so offsets 6 and 7 keep
        // separate cells.
        int[] iRow7 = new int[2];
        iCols7[0] = 7;
        for(int i=0;i<2;i++){
			iRow7[i] = startRow + i;

        }
        cellAtt.combine(iRow7,iCols7);

		for(int i=0;i<2;i++){
			iRow7[i] = startRow + i+2;

        }
        cellAtt.combine(iRow7,iCols7);

        for(int i=0;i<2;i++){
			iRow7[i] = startRow + i+4;

        }
        cellAtt.combine(iRow7,iCols7);

		for(int i=0;i<2;i++){
			iRow7[i] = startRow + i+8;

        }
        cellAtt.combine(iRow7,iCols7);

        for(int i=0;i<2;i++){
			iRow7[i] = startRow + i+10;

        }
        cellAtt.combine(iRow7,iCols7);
		for(int i=0;i<2;i++){
			iRow7[i] = startRow + i+12;

        }
        cellAtt.combine(iRow7,iCols7);
		for(int i=0;i<2;i++){
			iRow7[i] = startRow + i+14;

        }
        cellAtt.combine(iRow7,iCols7);

		// 8
		int[] iCols8 = new int[1];
        // Column 8 gets two-row spans at offsets 0, 2, 4, 12 and 14.
        int[] iRow8 = new int[2];
        iCols8[0] = 8;
        for(int i=0;i<2;i++){
			iRow8[i] = startRow + i;

        }
        cellAtt.combine(iRow8,iCols8);
        for(int i=0;i<2;i++){
			iRow8[i] = startRow + i+2;

        }
        cellAtt.combine(iRow8,iCols8);

        for(int i=0;i<2;i++){
			iRow8[i] = startRow + i+4;

        }
        cellAtt.combine(iRow8,iCols8);

        for(int i=0;i<2;i++){
			iRow8[i] = startRow + i+12;

        }
        cellAtt.combine(iRow8,iCols8);

        for(int i=0;i<2;i++){
			iRow8[i] = startRow + i+14;

        }
        cellAtt.combine(iRow8,iCols8);

		 for(int i=0;i<2;i++){
			iRow8[i] = startRow + i+14;

        }
        cellAtt.combine(iRow8,iCols8);
		// 9
		int[] iCols9 = new int[1];
        // Column 9 uses uneven spans over offsets 0 to 1, 2 to 5, 8 to 12 and 13 to 15; with
        // startRow 36 the third is rows 44 to 48.
        int[] iRow9 = new int[2];
        iCols9[0] = 9;
        for(int i=0;i<2;i++){
			iRow9[i] = startRow + i;

        }
        cellAtt.combine(iRow9,iCols9);
		int[] iRow10 = new int[4];
		for(int i=0;i<4;i++){
			iRow10[i] = startRow + 2+i;

        }
        cellAtt.combine(iRow10,iCols9);
		int[] iRow11 = new int[5];
		for(int i=0;i<5;i++){
			iRow11[i] = startRow + 8+i;

        }
        cellAtt.combine(iRow11,iCols9);
		int[] iRow12 = new int[3];
		for(int i=0;i<3;i++){
			iRow12[i] = startRow + 13+i;

        }
        cellAtt.combine(iRow12,iCols9);
		// 10
		int[] iCols10 = new int[1];
        // Columns 10 and 13 each get a leading span (offsets 0 to 4 for column 10, 0 to 5 for
        // column 13) and a span over offsets 8 to 15.
        int[] iRow13 = new int[5];
        iCols10[0] = 10;
        for(int i=0;i<5;i++){
			iRow13[i] = startRow + i;

        }
        cellAtt.combine(iRow13,iCols10);

		int[] iRow14 = new int[8];
        for(int i=0;i<8;i++){
			iRow14[i] = startRow +8+i;

        }
        cellAtt.combine(iRow14,iCols10);

		// 11
		int[] iCols11 = new int[1];
        // Column 11 spans offsets 0 to 1, 2 to 5, 8 to 11 and 12 to 15.
        int[] iRow15 = new int[2];
        iCols11[0] = 11;
        for(int i=0;i<2;i++){
			iRow15[i] = startRow + i;

        }
        cellAtt.combine(iRow15,iCols11);

		int[] iRow16 = new int[4];
        for(int i=0;i<4;i++){
			iRow16[i] = startRow + 2+i;

        }
        cellAtt.combine(iRow16,iCols11);

		int[] iRow17 = new int[4];
        for(int i=0;i<4;i++){
			iRow17[i] = startRow + 8+i;

        }
        cellAtt.combine(iRow17,iCols11);

		int[] iRow18 = new int[4];
        for(int i=0;i<4;i++){
			iRow18[i] = startRow + 12+i;

        }
        cellAtt.combine(iRow18,iCols11);

		// 13
		int[] iCols13 = new int[1];
        int[] iRow19 = new int[6];
        iCols13[0] = 13;
        for(int i=0;i<6;i++){
			iRow19[i] = startRow + i;

        }
        cellAtt.combine(iRow19,iCols13);

		int[] iRow20 = new int[8];
        for(int i=0;i<8;i++){
			iRow20[i] = startRow +8+i;

        }
        cellAtt.combine(iRow20,iCols13);

		// Five-column spans over columns 1 to 5 for the row pairs at offsets 0, 2 and 4, then
		// one-row spans at offsets 7 and 8; the one-row array is rewritten between those two
		// calls.
		int[] iColPhysicalView = new int[5];
        int[] iRowPhysicalView = new int[2];

        for(int i=0;i<5;i++){
            iColPhysicalView[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowPhysicalView[i] = startRow+i;
        }

		cellAtt.combine(iRowPhysicalView,iColPhysicalView);

        for(int i=0;i<2;i++){
            iRowPhysicalView[i] = startRow+i+2;
        }
		cellAtt.combine(iRowPhysicalView,iColPhysicalView);

        for(int i=0;i<2;i++){
            iRowPhysicalView[i] = startRow+i+4;
        }
		cellAtt.combine(iRowPhysicalView,iColPhysicalView);

		int[] iRowPhysicalView1 = new int[1];
		iRowPhysicalView1[0] = startRow+7;
		cellAtt.combine(iRowPhysicalView1,iColPhysicalView);

		iRowPhysicalView1[0] = startRow+8;
		cellAtt.combine(iRowPhysicalView1,iColPhysicalView);

		// Four-column spans follow at offsets 2, 12, 6 and 8, and five-column spans at 10, 14 and
		// 6; each covers rows startRow plus its offset.
		int[] iLogicalView = new int[4];
        int[] iRowLogicalView = new int[2];

        for(int i=0;i<4;i++){
            iLogicalView[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowLogicalView[i] = startRow+i+2;
        }

		cellAtt.combine(iRowLogicalView,iLogicalView);

		int[] iMapView = new int[4];
        int[] iRowMapView = new int[2];

        for(int i=0;i<4;i++){
            iMapView[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowMapView[i] = startRow+i+12;
        }

		cellAtt.combine(iRowMapView,iMapView);

		int[] iViewRelationship = new int[5];
        int[] iRowViewRelationship = new int[2];

        for(int i=0;i<5;i++){
            iViewRelationship[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowViewRelationship[i] = startRow+i+10;
        }

		cellAtt.combine(iRowViewRelationship,iViewRelationship);

		int[] iContacts = new int[4];
        int[] iRowContacts = new int[1];

        for(int i=0;i<4;i++){
            iContacts[i] = i+1;
        }
		iRowContacts[0] = startRow+6;
		cellAtt.combine(iRowContacts,iContacts);


		int[] iCriticalView = new int[4];
        int[] iRowCriticalView = new int[2];

        for(int i=0;i<4;i++){
            iCriticalView[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowCriticalView[i] = startRow+i+8;
        }

		cellAtt.combine(iRowCriticalView,iCriticalView);

		int[] iImpatView = new int[5];
        int[] iRowImpatView = new int[2];

        for(int i=0;i<5;i++){
            iImpatView[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowImpatView[i] = startRow+i+14;
        }

		cellAtt.combine(iRowImpatView,iImpatView);

		int[] iChangeHistory = new int[5];
        int[] iRowChangeHistory = new int[2];

        for(int i=0;i<5;i++){
            iChangeHistory[i] = i+1;
        }
        for(int i=0;i<2;i++){
            iRowChangeHistory[i] = startRow+i+6;
        }

		cellAtt.combine(iRowChangeHistory,iChangeHistory);

		// The only right-side span in this block: columns 9 to 13 over offsets 6 and 7, rows 42
		// and 43 with startRow 36, where columns 9, 10, 11 and 13 have no span of their own.
		int[] iProblemAttachControl = new int[5];
        int[] iRowProblemAttachControl = new int[2];

        for(int i=0;i<5;i++){
            iProblemAttachControl[i] = i+9;
        }
        for(int i=0;i<2;i++){
            iRowProblemAttachControl[i] = startRow+i+6;
        }

		cellAtt.combine(iRowProblemAttachControl,iProblemAttachControl);

        // Leaves startRow at 52, one past the last merged row. All merges finish before
        // populateComponents adds the scroll pane to the panel.
        startRow += 16;
    }

    /**
     * Merges the top four rows, 0 to 3 when startRow is 0: column 0 as one span, columns 1 to 4 on
     * rows 0, 2 and 3, columns 1 to 5 on row 1, and columns 9 to 13 over all four rows.
     */
    public boolean mergeFirstColumn()
	{
        int[] iRows = new int[4];
        int[] iCols0 = new int[1];
        iCols0[0] = 0;
        for(int i=0;i<4;i++){
            iRows[i] = startRow + i;
        }

        cellAtt.combine(iRows,iCols0);

		int[] iColTicketView = new int[4];
        int[] iRowTicketView = new int[1];

        for(int i=0;i<4;i++){
            iColTicketView[i] = i+1;
        }
        // Single-pass loops give one-row arrays at offsets 0, 1, 2 and 3 in turn.
        for(int i=0;i<1;i++){
            iRowTicketView[i] = startRow+i;
        }

		cellAtt.combine(iRowTicketView,iColTicketView);


		int[] iColCaseView = new int[5];
        int[] iRowCaseView = new int[1];

        for(int i=0;i<5;i++){
            iColCaseView[i] = i+1;
        }
        for(int i=0;i<1;i++){
            iRowCaseView[i] = startRow+i+1;
        }

		cellAtt.combine(iRowCaseView,iColCaseView);

		int[] iColPlaceView = new int[4];
        int[] iRowPlaceView = new int[1];

        for(int i=0;i<4;i++){
            iColPlaceView[i] = i+1;
        }
        for(int i=0;i<1;i++){
            iRowPlaceView[i] = startRow+i+2;
        }

		cellAtt.combine(iRowPlaceView,iColPlaceView);

		int[] iColSiteView = new int[4];
        int[] iRowSiteView = new int[1];

        for(int i=0;i<4;i++){
            iColSiteView[i] = i+1;
        }
        for(int i=0;i<1;i++){
            iRowSiteView[i] = startRow+i+3;
        }

		cellAtt.combine(iRowSiteView,iColSiteView);

		int[] iColumnProfile = new int[5];
        int[] iRowColumnProfile = new int[4];

        for(int i=0;i<5;i++){
            iColumnProfile[i] = i+9;
        }
        for(int i=0;i<4;i++){
            iRowColumnProfile[i] = startRow+i;
        }

		cellAtt.combine(iRowColumnProfile,iColumnProfile);


        table.clearSelection();
        table.revalidate();
        table.repaint();
        // Sets startRow to 4 outright rather than adding, so mergeSecondColumn begins at row 4
        // whatever startRow was on entry.
        startRow = 4;
        return true;
    }


    /* Add data to the columnVector and dataVector */
    private void getData() {
        // Fixed path to the table definition; the parse result holds the column vector at index 0
        // and the row data at index 1.
        String sConfigXmlPath ="xmlfiles/relationship/hostrelationshiptable.xml";
        ParseTable ptable = new ParseTable();
     	Vector columData = new Vector();
     	if(!sConfigXmlPath.equalsIgnoreCase(""))
     	{
     		columData = ptable.parseTargetXML(ptable.parseXml(sConfigXmlPath),"");
     	}
     	// On a null result both fields keep what they held before, the empty initial vectors or
     	// the previous build's data, and the model below is built from those.
     	if(columData!= null)
     	{
     		columnVector = (Vector)columData.elementAt(0);
     		dataVector = (Vector)columData.elementAt(1);

     	}
         // A new model on every call; populateRelationshipTable reads its cell attribute next.
         tableModel = new LorririaAttributiveCellTableModel(dataVector, columnVector);
    }

     /*This class will set the cell attributes. This class extends JLabel,
      * implements TableCellRenderer and all the rendering functions*/
    static class RelationShipCellRenderer extends JLabel implements TableCellRenderer {
      Border noFocusBorder;
      int statusPosition;
      int iRowColor;
      /**
       * The vector passed in, held by reference; from populateRelationshipTable it is the
       * listener's dataVector, so setRowVector appends to that same vector.
       */
      Vector rowdatavector;
      int iRow;
    RelationShipActionListener listener;
      /*Constructor to register the vector and status position */
      public RelationShipCellRenderer(RelationShipActionListener listener, Vector rowvector,
          int statusPos) {
        super();
		this.listener = listener;
        iRowColor =0;
        iRow =0;
        // Stores the vector
        this.rowdatavector = rowvector;

        //Stores the status position
        this.statusPosition = statusPos;

        // If the cell should appear like the table's cell render EmptyBorder
        noFocusBorder = new EmptyBorder(1, 2, 1, 2);
        // Opaque so the background set for each cell is painted.
        setOpaque(true);
        // Set the specified Border to this component.( default Border )
        setBorder(noFocusBorder);

        //Register an empty border.
        setBorder(null);
        // Places the content to the center of the cell.
        setHorizontalAlignment(JLabel.CENTER);
      }

      /**
       * Builds a renderer with rowdatavector left null and statusPosition 0; noFocusBorder is
       * still null when passed to setBorder below.
       */
      public RelationShipCellRenderer(RelationShipActionListener listener) {
        super();
    	this.listener = listener;
        iRowColor =0;
        iRow =0;
        setOpaque(true);
        // Set the specified Border to this component.( default Border )
        setBorder(noFocusBorder);
      }
      //this will add the row vector for component usage
      public void setRowVector(Vector v) {
        // Add vector to the rowdatavector
        rowdatavector.addElement(v);
      }
      /*Return a component that has been configured to
      display the specified value.
      That component's paint method is then called to "render" the cell.
      If it is necessary to compute the dimensions
      of a list because the list cells do not have a fixed size,
      this method is called to generate a component
      on which getPreferredSize can be invoked.*/
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
          boolean hasFocus, int row, int column) {
		try
        {
            // The cell is read from the model's data vector, not from value, so every cell object
            // must be an LorririaTableUserObject. Any other type throws ClassCastException, which the
            // catch below only prints, and the label is returned as the previous cell left it.
            LorririaTableUserObject eTUO = (LorririaTableUserObject)(((LorririaAttributiveCellTableModel) table.getModel()).getDataVector().elementAt(row)).elementAt(column);
            // On a null cell the reused label is cleared, so nothing from the last cell this
            // renderer drew is shown.
            if(eTUO != null)
            {
                // Text, tooltip, icon and background all come from the cell object; the background
                // may be overridden below by column or row.
                this.setText(eTUO.getDisplayString());
                this.setBackground(eTUO.getRowColor());
                // The image URL string is passed to ImageIcon, and a new icon is created each time
                // the cell is rendered.
                this.setIcon(new ImageIcon(eTUO.getImageUrl()));
                setHorizontalAlignment(JLabel.LEFT);
                this.setToolTipText(eTUO.getDisplayString());
				// Column 0 gets a fixed RGB 212,202,200 background with black text whatever the
				// selection state.
				if(column == 0){
					this.setBackground(new Color(212,202,200));
					this.setForeground(Color.black);
				}
				else if (isSelected && hasFocus) {
					this.setBackground(new Color(133, 111, 245));
					this.setForeground(Color.white);
				} else if (!isSelected && !hasFocus) {

					// Fixed row ranges that do not follow startRow: rows 1 to 3 and from 37 on are
					// white, except row 52, which is light grey like rows 4 to 32. Row 51 matches
					// the first test, so it is white. Rows 0 and 33 to 36 match neither test and
					// keep the cell object's row color.
					if(row>0 && row<=3 || row>=37 && row<=51 || row>=53){
						setBackground(Color.white);
						setForeground(Color.black);
					}else if(row>=4 && row<=32 || row>=51 && row<=52){
						setBackground(new Color(238,238,238));
						setForeground(Color.black);
					}

				}
         	}//end of if eTUO
            else
            {
                this.setText("");
                this.setIcon(null);
                this.setToolTipText(null);
                this.setBackground(table.getBackground());
                this.setForeground(table.getForeground());
            }

        }
        catch(Exception ex)
        {
        	System.out.println("Error in getTableCellRendererComponent"+ex.getMessage());
        	ex.printStackTrace();
        }
        // Return the format of the component in which we render a
        // cell before the call of the paint( ) method.
        return this;
      }
      /**
       * Maps null to empty text and anything else to its toString; getTableCellRendererComponent
       * sets the text itself and does not call this.
       */
      protected void setValue(Object value) {
        setText((value == null) ? "" : value.toString());
      }

    }
}

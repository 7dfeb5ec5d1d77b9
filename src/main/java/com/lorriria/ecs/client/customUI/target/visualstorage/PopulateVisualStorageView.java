package com.lorriria.ecs.client.customUI.target.visualstorage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.DataGenerator;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;


public class PopulateVisualStorageView implements TableUpdateListener
{
	private LorriRiaSplittablePanel contentPanel = null;
	private EcsMainFrame emf;
	private String aName = "visualstorageview_";
	private JScrollPane southPane;
	private CommonClass common = new CommonClass();
	private Hashtable tableData; //cached display data, keyed by row name or tree node
	private Vector selectedTreeVector = new Vector();
	/**
	 * The position in this array is the table index used by updateTable and generateDisplayData: 0
	 * frozen, 1 kinetic, 2 header row, 3 table row 1, 4 any row. XMLLoader builds tableDAO in this
	 * same order.
	 */
	String[] fileName = {"xmlfiles/task/visualstorage/frozendata.xml",
						 "xmlfiles/task/visualstorage/kineticdata.xml",
						 "xmlfiles/task/visualstorage/headerrow.xml",
						 "xmlfiles/task/visualstorage/tablerow1.xml",
						 "xmlfiles/task/visualstorage/tablerowany.xml"};

	private String anErrorMessage="The Selected Symmetrix is currently not managed by a\n" +
								   "Symmetrix Agent\n\nIt is possible that the Symmetrix agent has not yet \n" +
							       "collected all the information required to perform the \n" +
								   "operation\n\nPlease try again later or ensure that a symmetrix agent is\n" +
								   "installed for that Symmetrix";

	private String errorIconURL = "images/symmetrix/visualstorage/BigError.gif";
	private LorririaTree lorririaTree;
	private JTableInformationDAO dataObject;
	private String sTreeNodeID="";

	//objects for top panel
	private LinearPanelDataSource lpData;
	private LinearPanel lpTop;

	private TabularPanel tpBottom;
	private TabularPanelDataSource tpData;


	//objects for structure panel
	private JSplitPane splitPane;

	private String sObjectID="";
	private String sDisplayChildrenFlag="0";
	private String mode = "";
	private XMLLoader xmlLoader;

	public final static String linearPanelPopupID = "42";

	static Vector selectedLinearVector = new Vector();

	public PopulateVisualStorageView()
	{
		tableData = new Hashtable(100);
		// XMLLoader reads fileName and common from this instance. Field initializers run before
		// this body, so both are set when it loads all five files.
		xmlLoader = new XMLLoader();
		contentPanel =  new LorriRiaSplittablePanel();
		contentPanel.setLayout(new BorderLayout());
		// Both selectedValue fields are static, so clearing them keeps a new view from inheriting
		// the previous selection.
		LinearPanel.selectedValue ="";
		TabularPanel.selectedValue = "";
	}


	/**
	 * This method is called automatically whenever a Eligible tree is selected
	 */
	public void populateTargetPanelComponents(LorriRiaSplittablePanel tablePanel, HashMap dataMap)
	{
		// selectedLinearVector is static. It is cleared only when the focused panel has no tree
		// selection.
		if(!(tablePanel.getCurrentFocusedPanel().isTreeSelected()))
			selectedLinearVector = new Vector();

		// A missing or empty map drops all tracked selections and builds nothing.
		if((tablePanel == null) || (dataMap == null) || (dataMap.size() < 1) )
		{
			selectedTreeVector = new Vector();
			return ;
		}
		try
		{
			// "objectid" and "addDeleteflag" are read from the map. "1" adds a view and any other
			// value removes the id. A missing flag throws here and is only logged by the catch
			// below.
			sObjectID = (String) dataMap.get("objectid");

			if(((String) dataMap.get("addDeleteflag")).equals("1") )
			{
					// Each selectedTreeVector entry is a pair [objectId, selected node]. The
					// removal loop matches on element 0.
					Vector localVector = new Vector();
					localVector.add(sObjectID);
					localVector.add(getSelectedTree());

					selectedTreeVector.add(localVector);

					// emf must be set before the calls below, which all go through emf.rightPane.
					emf = (EcsMainFrame) tablePanel.getTopLevelAncestor();

					if(obtainTreeInformation() == false)
					{
						return;
					}

					//start actually constructing panel (and populating data)
					setupSplitPane();
					// setupSplitPane above needs lpData and tpData from obtainTreeInformation.
					// southPane is created here and must exist before the panel is shown, because
					// sizeThePanel resizes it.
					setupBottomPanel();
					installThisPanel();
					CommonClass.changeEraserIcon(emf.rightPane.getCurrentFocusedPanel(), true);
			}
			else
			{
				// Ids match ignoring case, and every entry with that id is removed.
				for(int i=0; i < selectedTreeVector.size(); i++)
				{
					String objectIdInTable = (String) ((Vector) selectedTreeVector.elementAt(i)).elementAt(0);
					if(objectIdInTable.equalsIgnoreCase(sObjectID) == true)
					{
						selectedTreeVector.remove(selectedTreeVector.elementAt(i));
						//the next entry has moved into this position
						i--;
					}
				}
				LinearPanel.reloadData(getSelectedTree().getName());
				TabularPanel.reloadData(getSelectedTree().getName());
			}
		}
		catch(Throwable f)
		{
			System.out.println("error in populateTarget....");
			f.printStackTrace();
		}
	}


	/**
	 * populates the upper panel and the lower panel (structure panel)
	 */
	private void setupSplitPane()
	{
		// false turns off continuous layout, so the components are resized only when a divider
		// drag ends. The divider is made 4 px wider than the look-and-feel default.
		if(splitPane != null)
			contentPanel.remove(splitPane);
		splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false);
		BasicSplitPaneUI bspUI = (BasicSplitPaneUI)splitPane.getUI();
		bspUI.getDivider().setDividerSize(bspUI.getDivider().getDividerSize() + 4);


		splitPane.setOneTouchExpandable(true); //allow user to maximize and minimize
		splitPane.setResizeWeight(.5); //equally split both components, automatically resize as splitpane resized

		//setup top panel
		lpTop = new LinearPanel(lpData.getFrozenTableModel(), lpData.getKineticTableModel());
		tpBottom = new TabularPanel(tpData.getTableModel());

		JScrollPane sPane1 = new JScrollPane(new JViewport(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane sPane2 = new JScrollPane(new JViewport(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		sPane1.setViewportView(lpTop);
		sPane2.setViewportView(tpBottom);

		// Sizes derive from the right-hand panel. If it is 800x600, each scroll pane is 770x240
		// and the split pane is 770x480.
		Dimension d = emf.rightPane.getCurrentFocusedPanel().getComponent(1, true).getPreferredSize();

		sPane1.setPreferredSize(new Dimension((d.width-30), (4*d.height)/10)); //allotted 2/5 of total height
		sPane2.setPreferredSize(new Dimension((d.width-30), (4*d.height)/10)); //allotted 2/5 of total height

		// Both panels report row selections back here through updateTable.
		lpTop.setTableUpdateListener(this);
		tpBottom.setTableUpdateListener(this);

		//setup split pane
		splitPane.setPreferredSize(new Dimension((d.width-30), (8*d.height)/10)); //allotted 4/5 of total height
		splitPane.setBottomComponent(sPane2);
		splitPane.setTopComponent(sPane1);
		contentPanel.add(splitPane, BorderLayout.CENTER);

		contentPanel.setName(aName+"mainpanel");
		splitPane.setName(aName+"splitpane");
		lpTop.setName(aName+"linearpanel");
		tpBottom.setName(aName+"tabularpanel");

		sPane1.setName(aName+"topscrollpane");
		sPane2.setName(aName+"bottomscrollpane");

		contentPanel.addComponetsToVector(splitPane);
		contentPanel.addComponetsToVector(sPane1);
		contentPanel.addComponetsToVector(sPane2);

		contentPanel.addComponetsToVector(lpTop);
		contentPanel.addComponetsToVector(tpBottom);
	}

	/**
	 * install all the sub panels into the main contentPanel
	 */
	private void installThisPanel()
	{
		// Sizing waits for componentShown, because the sizes come from contentPanel's actual width
		// and height.
		contentPanel.addComponentListener(
				new ComponentAdapter()
				{
					public void componentShown(ComponentEvent e)
					{
						sizeThePanel(e);
					}
				});
		Container rightPanel = (Container)emf.rightPane.getCurrentFocusedPanel().getComponent(1, true);

		// Clearing the panel makes this view replace whatever was shown there. validate lays out
		// the newly added contentPanel.
		rightPanel.removeAll();

		rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));

		rightPanel.add(contentPanel);
		rightPanel.validate();
		rightPanel.repaint();
		// The cast requires the right-hand component to be an LorriRiaSplittablePanel. Anything else
		// throws, and the caller's catch only logs it.
		emf.setTablePanel((LorriRiaSplittablePanel)rightPanel);
	}

	/**
	 * Example for a 600 px high panel: the south pane gets maximum 72 and preferred 48 (3/25 and
	 * 2/25), and the split pane gets 450 (3/4). Multiplying before dividing keeps integer
	 * precision.
	 */
	final void sizeThePanel(ComponentEvent e)
	{
		int width = contentPanel.getWidth();
		int height = contentPanel.getHeight();
		southPane.setMaximumSize(new Dimension(width, 3*height/25));
		splitPane.setMaximumSize(new Dimension(width,(9*height)/12 ));

		southPane.setPreferredSize(new Dimension(width, 2*height/25));
		splitPane.setPreferredSize(new Dimension(width,(9*height)/12 ));
	}

	/**
	 * Returns true when the selected row's path text contains "Host Directors" or "Disk
	 * Directors". sSelectedRow must name a visible row, or getPathForRow returns null.
	 */
	private boolean isValidPath ()
	{
		 emf.rightPane.getCurrentTreeTableModel ();
		 JTree tree  = lorririaTree.getTree ();
		 TreePath treePath = tree.getPathForRow (lorririaTree.sSelectedRow);
		 String aPath = treePath.toString ();
		 if ( ( (aPath.indexOf ("Host Directors")) == -1)   && ( (aPath.indexOf ("Disk Directors")) == -1))
		 {
		 		 return false;
		 }
		 else
		 {
			 return true;
		 }
	}

	/**
	 * create a table to fill bottom panel
	 */
	private void setupBottomPanel()
	{
		//create the placeholder table
		String[]  columnNames = {"  ","   ", "   ", "  "};
		// This local array shadows the tableData cache field, so the cache is untouched here.
		String[][] tableData  = {{"  ","   ", "   ", "  "}};
        LorririaAttributiveCellTableModel drillTreeTableModel = new LorririaAttributiveCellTableModel (tableData, columnNames);
		LorririaMultiSpanCellTable southJtable = new LorririaMultiSpanCellTable(drillTreeTableModel);
		southJtable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		southJtable.setBackground(Color.white);
		Color c = new Color(115,113,148);
		southJtable.getTableHeader().setBackground(c);

		JTableHeader h1 = southJtable.getTableHeader();
		h1.setReorderingAllowed(true);
		h1.setUI( new TableHeaderUIImpl());
		CommonClass.calcColumnWidths(southJtable);
		//start creating panel
		if(southPane != null)
			contentPanel.remove(southPane);
		southPane = new JScrollPane(new JViewport(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		southPane.setViewportView(southJtable);
		southPane.getHorizontalScrollBar().setBlockIncrement(40);
		contentPanel.addComponetsToVector(southPane);
		contentPanel.addComponetsToVector(southJtable);
		southPane.setName(aName+"southscrollpane");

		Dimension d = emf.rightPane.getCurrentFocusedPanel().getComponent(1, true).getPreferredSize();
		// The south pane takes 1/8 of the height: 600 gives 75.
		southPane.setPreferredSize(new Dimension((d.width-20), d.height/8)); //allotted 1/8 of total height
		contentPanel.add(southPane, BorderLayout.SOUTH);
		southJtable.getTableHeader().setUI( new TableHeaderUIImpl());

	}

	/**
	 * populate structure panel
	 */
	private boolean obtainTreeInformation()
	{
		// Because && short-circuits, tabular extraction is skipped once host extraction fails. The
		// result is false if either directors node is missing.
		boolean succeeded = true;

		succeeded = succeeded && extractLinearPanelInformation(
				emf.rightPane.getCurrentTreeTableModel());

		succeeded = succeeded && extractTabularPanelInformation(
				emf.rightPane.getCurrentTreeTableModel());

		//if everything was successful, then succeeded will still be true
		return succeeded;
	}


	/**
	 * Breadth-first search from the root, or from treeNode when useRoot is false. Nodes with blank
	 * ids are skipped. Returns the first exact, case-sensitive id match, or null.
	 */
	public static LorririaTreeXMLDAO getDesiredNodeByID(String xNodeName,LorririaTreeXMLDAO treeNode,boolean useRoot)
	{
		 if((treeNode == null) || (xNodeName == null))
		 {
			 return null;
		 }
		 //Search from root node
		    LorririaTreeXMLDAO nextMenu=null;
		    if (useRoot == true)
		    {
		    	nextMenu = (LorririaTreeXMLDAO)treeNode.getRoot();
		    }
		    else
		    {
		    	nextMenu = treeNode;
		    }

		    String objectIDInTreeNode = "";

			LorririaTreeXMLDAO node = null ;

			Enumeration _enum = nextMenu.breadthFirstEnumeration();
			while(_enum != null && _enum.hasMoreElements())
			{
				 node  = (LorririaTreeXMLDAO) _enum.nextElement();

				 objectIDInTreeNode = node.getObjectId();
				 if( (objectIDInTreeNode == null) || ((objectIDInTreeNode.trim()).length() <= 0))
				 {
					 node = null;
					 continue;
				 }

				 if(node != null && node.getObjectId()!= null && node.getObjectId().equals(xNodeName) )
				 {
					 break;
				 }
				 else
				 {
					 // Resetting after each miss makes an exhausted enumeration return null
					 // instead of the last node visited.
					 node = null;
				 }
			}

			return node;
	}

	/**
	 * gets desired node from a given item
	 */
	public static LorririaTreeXMLDAO getDesiredNodeByName (String xNodeName, DefaultMutableTreeNode treeNode)
	{
		return getDesiredNodeByName(xNodeName, treeNode, true);
	}

	/**
	 * gets desired node from a given item
	 */
	public static LorririaTreeXMLDAO getDesiredNodeByName (String xNodeName, DefaultMutableTreeNode treeNode, boolean useRoot)
	{
		// Names are compared after convertHTML2Node, so xNodeName must be given in that converted
		// form. Breadth-first order means a match nearer the root wins.
		if(treeNode == null)
			return null;

		LorririaTreeXMLDAO nextMenu = null;
	    if(useRoot)
	    	nextMenu = (LorririaTreeXMLDAO)treeNode.getRoot();
	    else
	    	nextMenu = (LorririaTreeXMLDAO)treeNode;

		LorririaTreeXMLDAO node = null ;

		Enumeration _enum = nextMenu.breadthFirstEnumeration();
		String nodeName = "";
		while(_enum != null && _enum.hasMoreElements())
		{
			 node  = (LorririaTreeXMLDAO) _enum.nextElement();
			 if(node != null &&
					 node.getName() != null &&
					 CommonClass.convertHTML2Node(node.getName()).equals(xNodeName) )
			 {
				 break;
			 }
			 else
			 {
				 node =null;
			 }
		}

		return node;
	}

	/**
	 * Every element must be an LorririaTreeXMLDAO, or the cast throws.
	 */
	public static void printDetails(String xTitle, Enumeration treeNodeEnum)
	{
			LorririaTreeXMLDAO node = null ;
			while( treeNodeEnum != null && treeNodeEnum.hasMoreElements() )
			{
				 node  = (LorririaTreeXMLDAO)treeNodeEnum.nextElement();

				 System.out.println(xTitle+" name="+node.getName());
			}
	}

	private boolean extractLinearPanelInformation(TreeModel model)
	{
		try
		{
			// The linear panel is fed from the "Host Directors" subtree and the tabular panel from
			// "Disk Directors".
			LorririaTreeXMLDAO hostNode = getDesiredNodeByName ("Host Directors", (LorririaTreeXMLDAO) model.getRoot ());

			if(hostNode == null)
			{
				return false;
			}

			lpData = new LinearPanelDataSource(hostNode, this);
			return true;
		}
		catch(Throwable a)
		{
			System.out.println("error in extractLinearPanelInformation in PopulateVisualStorageView "+a.getMessage());
			lpData = null;
			return false;
		}
	}

	private boolean extractTabularPanelInformation(TreeModel model)
	{
		try
		{
			LorririaTreeXMLDAO diskNode = getDesiredNodeByName ("Disk Directors", (LorririaTreeXMLDAO) model.getRoot ());

			if(diskNode == null)
			{
				return false;
			}

			tpData = new TabularPanelDataSource(diskNode, this);
			return true;
		}
		catch(Throwable a)
		{
			System.out.println("error in extractTabularPanelInformation in PopulateVisualStorageView "+a.getMessage());
			return false;
		}
	}

	public void updateTable(int index, Object dataObject)
	{
		updateTable(index, dataObject, null);
	}


	/**
	 * updates data in the table at the bottom of the screen (aka south panel)
	 * @param index : the index of the table, used for identification + retrieval of xml file
	 * @param dataObject : the data vector to display in the table
	 */
	public void updateTable(int index, Object dataObject, String dummyKineticTable)
	{
		try
		{
			// The index picks both the XMLLoader table and the generation case. Out-of-range
			// indexes, and null or empty generated data, leave the south table unchanged.
			if( (index < 0) || (index > 4) )
				return;

			JTable myTable    = xmlLoader.tableDAO[index].getTable();
			Vector myColumns  = xmlLoader.tableDAO[index].getColumnVector();
			Vector myData     = generateDisplayData(index, (Vector) dataObject, dummyKineticTable);
			if(myData == null)
				return;

			if( myData.size() < 1)
				return;

			// setModel rebuilds the column model, which drops any earlier renderers. That is why
			// the renderer is reinstalled on every column below.
			myTable.setModel(new LorririaAttributiveCellTableModel(myData, myColumns));

			southPane.getViewport().setView(myTable);
			myTable.getTableHeader().setUI( new TableHeaderUIImpl());
			myTable.updateUI();

			for(int x=0; x < myTable.getColumnCount(); x++)
			{
				myTable.getColumnModel().getColumn(x).setCellRenderer(new LorririaAttributiveCellRenderer());
			}
		}
		catch(Exception b)
		{
			System.out.println("error in updateTable in PopulateStorageView");
			b.printStackTrace();
		}
	}

	/**
	 * Generates the table structure used to display data in the view panel tables
	 * @param index : the table index (manually updated always)
	 * @param dataObject : the data vector of the selected item
	 * @return Vector of vector
	 */
	public Vector generateDisplayData(int index, Vector dataObject)
	{
		return generateDisplayData(index, dataObject, null);
	}


	/**
	 * All indexes share one cache. A key already present returns its stored rows unchanged,
	 * whichever index asks. Rows are built only once per key. dataObject holds the tree node at
	 * element 0, a String[] at element 2 and, for index 4, an Integer at element 3.
	 */
	public Vector generateDisplayData(int index, Vector dataObject, String dummyKineticTableName)
	{
		Vector displayData = new Vector(10);

		LorririaTableUserObject entry;
		Vector rowData     = new Vector(10);
		Vector myData     = null;
		String[] frozenData, kineticData;
		int singleData = 0;
		LorririaTreeXMLDAO treeObject = null;

		switch(index)
		{
			//frozen table case
			case 0:
					frozenData = (String[]) dataObject.elementAt(2); //first entry is the row name
					//first check if object data already exists
					if(tableData.containsKey(frozenData[0]))
					{
						return (Vector) tableData.get(frozenData[0]);
					}

					//no such data exists, create it
					entry = new LorririaTableUserObject();
					entry.setDisplayString(frozenData[0]);
					entry.setImageUrl("");
					// Column 0 holds the row name. Columns 1..n-1 come from DataGenerator by
					// column name, so 5 columns give 1 name cell plus 4 generated cells.
					rowData.insertElementAt(entry, rowData.size());

					//store all the other column information here
					myData = xmlLoader.tableDAO[index].getColumnVector();
					for(int i=1; myData != null && i < myData.size(); i++)
					{
						entry = new LorririaTableUserObject();
						entry.setDisplayString(DataGenerator.getFrozenRowData((String) myData.elementAt(i)));
						entry.setImageUrl("");
						rowData.insertElementAt(entry, rowData.size());
					}

					displayData.insertElementAt(rowData, displayData.size());
					tableData.put(frozenData[0], displayData); //save it

					break;

			//linear panel case
			case 1:
					// Keyed by the node object itself rather than its name, so lookups follow
					// LorririaTreeXMLDAO equality.
					treeObject = (LorririaTreeXMLDAO) dataObject.elementAt(0);
					if( (treeObject == null) || (treeObject.getName() == null) || (treeObject.getName().length() <= 0) )
					{
						//selected tree is not of a selected item
						displayData = null;
						break;
					}
					//first check if object data already exists
					if(tableData.containsKey(treeObject))
					{
						return (Vector) tableData.get(treeObject);
					}

					//no such data exists, create it
					entry = new LorririaTableUserObject();
					entry.setDisplayString(CommonClass.convertHTML2Node(treeObject.getName()));
					entry.setImageUrl("");
					rowData.insertElementAt(entry, rowData.size());

					//store all the other column information here
					myData = xmlLoader.tableDAO[index].getColumnVector();
					for(int i=1; myData != null && i < myData.size(); i++)
					{
						entry = new LorririaTableUserObject();
						entry.setDisplayString(DataGenerator.getKineticRowData((String) myData.elementAt(i)));
						entry.setImageUrl("");
						rowData.insertElementAt(entry, rowData.size());
					}
					displayData.insertElementAt(rowData, displayData.size());
					tableData.put(treeObject, displayData); //save it

					break;

			//header row data
			case 2:
					frozenData = (String[]) dataObject.elementAt(2); //first entry is the row name
					//first check if object data already exists
					if(tableData.containsKey(frozenData[0]))
					{
						return (Vector) tableData.get(frozenData[0]);
					}

					//no such data exists, create it
					entry = new LorririaTableUserObject();
					entry.setDisplayString(frozenData[0]);
					entry.setImageUrl("");
					rowData.insertElementAt(entry, rowData.size());

					//store all the other column information here
					myData = xmlLoader.tableDAO[index].getColumnVector();
					for(int i=1; myData != null && i < myData.size(); i++)
					{
						entry = new LorririaTableUserObject();
						entry.setDisplayString(DataGenerator.getHeaderRowData((String) myData.elementAt(i)));
						entry.setImageUrl("");
						rowData.insertElementAt(entry, rowData.size());
					}

					displayData.insertElementAt(rowData, displayData.size());
					tableData.put(frozenData[0], displayData); //save it

					break;

			//tabular panel case
			//same as above case but different xml
			case 3:
					frozenData = (String[]) dataObject.elementAt(2); //first entry is the row name
					// A null or empty array returns null, which leaves the table unchanged.
					if( (frozenData == null) || (frozenData.length < 1) )
						return null;

					//first check if object data already exists
					if(tableData.containsKey(frozenData[0]))
					{
						return (Vector) tableData.get(frozenData[0]);
					}

					//no such data exists, create it
					entry = new LorririaTableUserObject();
					entry.setDisplayString(frozenData[0]);
					entry.setImageUrl("");
					rowData.insertElementAt(entry, rowData.size());

					//store all the other column information here
					myData = xmlLoader.tableDAO[index].getColumnVector();
					for(int i=1; myData != null && i < myData.size(); i++)
					{
						entry = new LorririaTableUserObject();
						entry.setDisplayString(DataGenerator.getTableRow0Data((String) myData.elementAt(i)));
						entry.setImageUrl("");
						rowData.insertElementAt(entry, rowData.size());
					}

					displayData.insertElementAt(rowData, displayData.size());
					tableData.put(frozenData[0], displayData); //save it

					break;

			//tabular tree data case
			//same as above case but different xml
			case 4:
					// The last array entry is the cache key and the Integer becomes the first
					// cell. The loop runs i from 2 to size, so it adds size-1 cells. With 5
					// columns the row holds 1 + 4 cells.
					frozenData = (String[]) dataObject.elementAt(2);	//table data, the last entry is the cache key
					singleData = ((Integer) dataObject.elementAt(3)).intValue();	//displayable data

					if(frozenData[frozenData.length-1] == null)
					{
						//selected tree is not of a selected item
						displayData = null;
						break;
					}
					//first check if object data already exists
					if(tableData.containsKey(frozenData[frozenData.length-1]))
					{
						return (Vector) tableData.get(frozenData[frozenData.length-1]);
					}

					//no such data exists, create it
					//store all the other column information here
					myData = xmlLoader.tableDAO[index].getColumnVector();

					entry = new LorririaTableUserObject();
					entry.setDisplayString(String.valueOf(singleData));
					entry.setImageUrl("");
					rowData.insertElementAt(entry, rowData.size());

					for(int i=2; myData != null && i <= myData.size(); i++)
					{
						entry = new LorririaTableUserObject();

						if(i == 2 && dummyKineticTableName != null)
						{
							entry.setDisplayString(dummyKineticTableName);
						}
						else
						{
							String uValue =  DataGenerator.getTableRowAnyData((String) myData.elementAt(i-1));
							entry.setDisplayString(uValue);
						}
						entry.setImageUrl("");
						rowData.insertElementAt(entry, rowData.size());
					}
					displayData.insertElementAt(rowData, displayData.size());

					tableData.put(frozenData[frozenData.length-1], displayData); //save it

					break;
		}
		return displayData;
	}

	/**
	 * True only for a node named "Host Directors" or "Disk Directors" (ignoring case) whose parent
	 * has a name. selectedNodeDAO must have a parent.
	 */
	public static boolean isRootNodeSelected()
	{
		EcsMainFrame mf =       EcsMainFrame.getMainFrame ();
        JTree tree =            EcsMainFrame.treeTable.getTree ();
        LorririaTree ew = 			EcsMainFrame.getMainFrame().treeCurrenlyFocused;

		TreePath tp =           tree.getPathForRow (ew.sSelectedRow);

		LorririaTreeXMLDAO parentNode =   (LorririaTreeXMLDAO) ew.selectedNodeDAO.getParent ();

		String pName = parentNode.getName ();
		if (pName != null)
		{
			String selectedNodeName = ew.selectedNodeDAO.getName ();
			if ((selectedNodeName.equalsIgnoreCase ("Host Directors")) ||  (selectedNodeName.equalsIgnoreCase ("Disk Directors")))
			{

				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
	        return false;
		}

	}

	public static LorririaTreeXMLDAO getSelectedTree()
	{
		EcsMainFrame mf =       EcsMainFrame.getMainFrame ();
		JTree tree =            EcsMainFrame.treeTable.getTree ();
		LorririaTree ew = 			EcsMainFrame.getMainFrame().treeCurrenlyFocused;

		return ew.selectedNodeDAO;

	}

	public Vector getSelectedTreeVector()
	{
		return selectedTreeVector;
	}

	/**
	 * If init throws, the error is only logged and the remaining tableDAO entries stay null.
	 */
	class XMLLoader
	{
		JTableInformationDAO[] tableDAO;

		protected XMLLoader()
		{
			try
			{
				tableDAO = new JTableInformationDAO[fileName.length];
				init();
			}
			catch(Exception a)
			{
				System.out.println("error in constructing XMLLoader object" +a.getMessage());
			}
		}

		protected void init()
		{
			JTable table = null;

			for(int x=0; x < fileName.length; x++)
			{
				// The ids follow the index: x=3 gives "table-3", "node-3" and "tableID-3".
				tableDAO[x] = common.createMultipleRowTable("table-"+x,
                        fileName[x], "node-"+x, "tableID-"+x, "1");
				table = tableDAO[x].getTable();
				table.setBackground (Color.white);
				table.setAutoResizeMode(table.AUTO_RESIZE_OFF);
				table.getTableHeader().setUpdateTableInRealTime(false);

				table.setColumnSelectionAllowed( false );

				table.setShowGrid (true);
				table.setShowVerticalLines(true);
				table.setShowHorizontalLines(true);

				for (int y=0; y<tableDAO[x].getDisplayData().size (); y++)
				{
					System.out.println ("data for table="+x+" is "+tableDAO[x].getDisplayData().elementAt (y));
				}
			} //end for
		}
	}
}

package com.lorriria.ecs.client.customUI.target.visualstorage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.performance.StatisticDialog;
import com.lorriria.ecs.client.customUI.topology.MouseAdapterImpl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Shows tree entries as a table. The header paints a parent with its children, row 0 paints groups
 * of entries that respond to the mouse, and later rows paint two-character labels.
 */
public class TabularPanel extends JPanel
{
	private Color bgColor = CommonClass.getBackgroundColor();
	
   /**
     * Used to notify other objects of a table getting updated
     */
    private TableUpdateListener updListener;

    protected static int SINGLE_SELECTION_MODE = 121;
    protected static int MULTI_SELECTION_MODE = 144;

    private int mySelectionMode = SINGLE_SELECTION_MODE;

    private BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Both fields are static and every jbInit replaces them, so all panels, reloadData and the
     * listeners below use the table of the most recently initialised panel.
     */
    public static JScrollPane centerPane;
    public static JTable mainTable;
    private TableModel theModel;

    private JTable lastSelected;
    private int lastRow;
    private int lastColumn;
    private int lastHeaderColumn;
    private int cellSpacing = 10;
    private int widthForColumn = 140;
    private Hashtable row0_componentInfo;
    
    //For value selected in Cell. 
    public static String selectedValue = "";
    
    LorririaTreeXMLDAO selectedNode = null;
    static Vector selectedNodeVector = new Vector();
    private boolean isRootNodeSelected = false;
    private static final boolean debug = false;
    
    /**
    * Empty constructor
    */
    public TabularPanel()
    {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialise the UI and set the model to use
     *
     * @param theModel
     */
	public TabularPanel(TableModel theModel)
	{
		try {
			// selectedNodeVector is static, so this replaces the selection read by every panel's
			// painting.
			selectedNodeVector = PopulateVisualStorageView.selectedLinearVector;
			isRootNodeSelected = PopulateVisualStorageView.isRootNodeSelected();
			jbInit();
			setTableModel(theModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Sets the model for the table and perform needed initialisation
     *
     * @param theModel
     */
    public void setTableModel(TableModel theModel)
    {
        this.theModel = theModel;

        // Columns come from the model, so widths, renderers and row heights can only be set after
        // setModel.
        mainTable.setModel(this.theModel);

        mainTable.updateUI();

        TabularPanelCellRendererTest theRenderer = new TabularPanelCellRendererTest();

        // set the column widths initially
        for (int i = 0; i < mainTable.getColumnCount(); i++) {
    	
            mainTable.getColumnModel().getColumn(i).setWidth(widthForColumn);
            mainTable.getColumnModel().getColumn(i).setCellRenderer(theRenderer);
            mainTable.getColumnModel().getColumn(i).setHeaderRenderer(theRenderer);

        }

        for(int k=0; k< mainTable.getRowCount(); k++)
        {
            // Rows must be at least 198 pixels tall for the hit bands in getTableValue to reach
            // entry 9.
            mainTable.setRowHeight(k, 300);
        }

		mainTable.getTableHeader().setBackground(bgColor);
        mainTable.getTableHeader().setPreferredSize( new Dimension( mainTable.getPreferredSize().width, 50));

        // add the listener here
        mainTable.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent me)
         {
           mouseMovementInTable(mainTable,me);
           mainTable.repaint();
           // Copying the value into LinearPanel and repainting it keeps that view's highlight in
           // step with this one.
           LinearPanel.selectedValue = selectedValue;
           LinearPanel.mainTable.repaint();
         }
       });

        mainTable.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent me)
            {
                mouseMovementInTable(mainTable,me);
            }
        });

        mainTable.addMouseMotionListener(new MouseMotionAdapter(){
            public void mouseMoved(MouseEvent me) {
                mouseMovementInTable(mainTable,me);
            }
        });

        // add the listeners for the header here...
        mainTable.getTableHeader().addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent me)
            {
                 mouseMovementInHeader(mainTable,me);
            }
          });

        mainTable.getTableHeader().addMouseMotionListener(new MouseMotionAdapter(){
          public void mouseMoved(MouseEvent me) {
            mouseMovementInHeader(mainTable,me);
          }
        });

        // Sizing the viewport to the whole table shows it unscrolled where the layout allows.
        Dimension theD = mainTable.getPreferredSize();
        mainTable.setPreferredScrollableViewportSize(theD);
        centerPane.getViewport().setPreferredSize(theD);

    }

    /**
     * Initialize base UI components
     *
     * @throws Exception
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        row0_componentInfo = new Hashtable();
        mainTable = new JTable();
        mainTable.setMaximumSize(new Dimension(32666,32666));
        // Fixed column order and widths keep the hard-coded x bands in getTableValue aligned with
        // the painted columns.
        mainTable.getTableHeader().setReorderingAllowed(false);
        mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        mainTable.getTableHeader().setUpdateTableInRealTime(false);
        mainTable.setRowMargin(5);

        centerPane = new JScrollPane(mainTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        MouseAdapterImpl mAdapterNode = new MouseAdapterImpl("42");
        centerPane.addMouseListener(mAdapterNode);
        this.add(centerPane,BorderLayout.CENTER);
        centerPane.getViewport().setBackground(bgColor);
        mainTable.setShowGrid(false);


    }

    /**
     * Handles mouse movement in the table
     *
     * @param aTable the table of interest
     * @param me the mouse event
     */
    public void mouseMovementInTable(JTable aTable,MouseEvent me)
     {
           Vector theVector = new Vector(10);
           int displayRow = 0;
           int row = aTable.rowAtPoint(me.getPoint());
           int col = aTable.columnAtPoint(me.getPoint());
         
           // getTableValue also writes the static selectedValue, and it runs before the bounds
           // checks below, so the new value stays in place even when this method returns early.
           String selectedValue = getTableValue(aTable, me);
           
           if (row < 0) return; // do nothing
           if (row >= aTable.getRowCount()) return; //do nothing
           if (col < 0) return; // do nothing
           if (col >= aTable.getColumnCount()) return; //do nothing
             
             this.lastSelected = aTable;
             this.lastRow = row;
             this.lastColumn = col;
             
             Point pointOnScreen = new Point(me.getPoint());
             SwingUtilities.convertPointToScreen(pointOnScreen,aTable);
             // getDecodedRow0Data appends exactly four elements to this empty vector: icons, tool
             // tips, names, and the display row as an Integer last. The size check below therefore
             // holds, and a point over no recorded entry yields display row 0.
             Vector theComXMLDAO = getDecodedRow0Data(theVector, pointOnScreen); // Fetching selected XMLDAO inside TableCellRenderer.
             // map the display row to the update type passed to the listener
             if (theComXMLDAO.size() >= 4)
             {
                     // The display row is set by TabularPanelTestUI, which numbers entries from 1
                     // within their group. Entry 1 (the parent) becomes update type 3, any later
                     // entry becomes 4, and 0 sends no update.
                     displayRow = ((Integer)theComXMLDAO.elementAt(theComXMLDAO.size() - 1)).intValue();
                     if (displayRow == 1)
                     {
                             displayRow = 3;
                     }
                     else if(displayRow > 1)
                     {
                             displayRow = 4;
                     }
             }
             // The local selectedValue hides the static field. This line makes it visible to the
             // renderers and to LinearPanel.
             TabularPanel.selectedValue = selectedValue;
             if (displayRow == 4 || displayRow == 3)
             {
                     // updateTable is called without a null check, so setTableUpdateListener must
                     // run before mouse events reach the table.
                     this.updListener.updateTable(displayRow,theComXMLDAO, selectedValue);
             }
     }
    
    /**
     * Returns the text of the XMLDAO under the mouse in the given table.
     * 
     */
    public String getTableValue(JTable aTable,MouseEvent me)
    {
		String valueReturnedToCaller = "";
		int xCordinate = 0;
		int yCordinate = 0;
		int row = -1;
		int column = -1;

		boolean insideCircle1 = false;
		int circle1 = -1;
		int circle2 = -1;

		int gapFromLeft = 10;
		xCordinate = me.getX();
		yCordinate = me.getY();

		row = aTable.rowAtPoint(new Point(xCordinate, yCordinate));
		column = aTable.columnAtPoint(new Point(xCordinate, yCordinate));

		int xMin = gapFromLeft;
		int xMax = xMin + 60;
		int yMin = 20;
		int yMax = 200;

		// Each column has a fixed 60-pixel band. For example, column 1 gives xMin 85 and xMax 145.
		// Any column other than 0 to 3 keeps the band of 10 to 70 set above.
		switch (column) {
			case 0: // First Cell	
				xMin = gapFromLeft; // 10
				xMax = xMin + 60; 	// 70
				break;
			case 1: // Second Cell	
				xMin = gapFromLeft + 75; // 85
				xMax = xMin + 60; 		 // 145
				break;
			case 2: // Third Cell	
				xMin = gapFromLeft + 75 + 75; 	// 160
				xMax = xMin + 60; 				// 220
				break;
			case 3: // Fourth Cell	
				xMin = gapFromLeft + 75 + 75 + 75; // 235
				xMax = xMin + 60; 				 // 295
				break;
		}
		
		// Two 25-pixel bands split the cell. In column 0, x from 10 to 35 picks "parent0" and x
		// from 45 to 70 picks "parent1". x from 36 to 44 picks neither.
		int x1_min = xMin; 		//10
		int x1_max = x1_min + 25; 	//35
		int x2_min = x1_min + 35; 	//10+35 = 45	
		int x2_max = x2_min + 25; 	//70
		
		if ((xCordinate >= xMin) && (xCordinate <= xMax) &&
			(yCordinate >= yMin) && (yCordinate <= yMax)) 
		{
			if ((xCordinate >= x1_min) && (xCordinate <= x1_max))
			{
				insideCircle1 = true;
				circle1 = 0;
			}
			else if ((xCordinate >= x2_min) && (xCordinate <= x2_max)) 
			{
				insideCircle1 = true;
				circle1 = 1;
			}
			
			if (insideCircle1) 
			{
				// Bands are 18 pixels tall from yMin 20 with 2-pixel gaps: y 20–38 gives 1, 40–58
				// gives 2 and 60–78 gives 3. Later branches are reached only above their
				// predecessor's limit, so y 100 gives 5 and y 198 gives 9. Beyond 198 no entry is
				// chosen.
				if ((yCordinate >= yMin) &&	(yCordinate <= (yMin + 18))) 
				{
					circle2 = 1; // 1st row
				}
				else if ((yCordinate >= (yMin+18+2)) && (yCordinate <= (yMin + 38))) 
				{
					circle2 = 2; // 2nd row
				}
				else if ((yCordinate >= (yMin + 40)) && (yCordinate <= (yMin + 58))) 
				{
			
					circle2 = 3; // 3rd row;
				}
				else if ((yCordinate >= (yMin + 40)) && (yCordinate <= (yMin + 78))) 
				{
				
					circle2 = 4; // 4th row;
				}
				else if ((yCordinate >= (yMin + 40)) && (yCordinate <= (yMin + 98))) 
				{
				
					circle2 = 5; // 5th row;
				}
				else if ((yCordinate >= (yMin + 40)) && (yCordinate <= (yMin + 118))) 
				{
				
					circle2 = 6; // 6th row;
				}
				else if ((yCordinate >= (yMin + 40)) && (yCordinate <= (yMin + 138))) 
				{
				
					circle2 = 7; // 7th row;
				}	
				else if ((yCordinate >= (yMin + 40)) && (yCordinate <= (yMin + 158))) 
				{
				
					circle2 = 8; // 8th row;
				}
				else if ((yCordinate >= (yMin + 40)) && (yCordinate <= (yMin + 178))) 
				{
				
					circle2 = 9; // 9th row;
				}
					
			} 
			else 
			{ // we are outside any circle...
				circle1 = -1;
				circle2 = -1;
			}
		}

		if (circle1 != -1 && circle2 != -1) {

			Vector theVector = null;

			// The cell value must be a Hashtable whose "parent0"/"parent1" entries are Vectors of
			// LorririaTreeXMLDAO.
			Hashtable theCellData = (Hashtable) mainTable.getValueAt(row, column);
			theVector = (Vector) theCellData.get("parent" + circle1);
			if ((null != theVector) && (theVector.size() > 0) && (circle2 != -1) && (circle2 < theVector.size())) 
			{

				LorririaTreeXMLDAO dao = (LorririaTreeXMLDAO) theVector.elementAt(circle2);
				ComponentInfo ci = new ComponentInfo(dao);

				String text = ci.getData().toString();
				// Only the text after the first "@" is kept, matching how TabularPanelTestUI
				// labels and compares entries.
				if (text.indexOf("@") != -1) {
					int textLength = text.length();
					int indexAt = text.indexOf("@");
					text = text.substring(indexAt + 1, textLength);
				}

				valueReturnedToCaller = text;

			}

		}

		selectedValue = valueReturnedToCaller;
		return valueReturnedToCaller;
    }
    
    /**
     * Handles mouse entry in the table header
     *
     * @param aTable the table of interest
     * @param me the mouse event
     */
     public void mouseMovementInHeader(JTable aTable,MouseEvent me)
      {
          Vector theVector = new Vector(10);
          int row = -1;
          int col = aTable.columnAtPoint(me.getPoint());


          // The last-hit fields are shared with mouseMovementInTable. Header events always use row
          // -1, while table events store row 0 or more, so moving from the body into the header
          // always triggers an update. Repeated events over the same header column return early.
          if (this.lastSelected == null)
          {
                this.lastSelected = aTable;
                this.lastRow = row;
                this.lastColumn = aTable.columnAtPoint(me.getPoint());
          }
          else
          {
            // A negative column is rejected only once lastSelected is set. The very first header
            // event goes on to the lookup, and any failure there is reported by the catch below.
            if (col < 0) return; // do nothing
            if ((this.lastSelected == aTable) &&
                (this.lastRow == row) &&
                (this.lastColumn == aTable.columnAtPoint(me.getPoint())))
            {
              return;
            }
          }
          this.lastRow = row;
          this.lastColumn = col;
          this.lastSelected = aTable;

          // The model must answer getValueAt with row -1 by returning the column's
          // ViewParentChildRelationship. The renderer is also asked for row -1, so its label
          // supplies the size used for icon positions.
          try
          {
            // call up the mainTable UI and get the components
            Vector thecomponents = getDecodedHeaderData((ViewParentChildRelationship)aTable.getValueAt(row,col),theVector,(JComponent)((aTable.getCellRenderer(row,col)).getTableCellRendererComponent(aTable,null,true,true,row,col)));
            this.updListener.updateTable(2,thecomponents); // 2 = header update
          }
          catch(Exception e)
          {
              System.out.println("error in mousemovementinheader " + e.getMessage());
          }
     }

    /**
     * Returns the current selection mode
     *
     * @return the current selection mode
     */
    public int getSelectionMode() {
        return mySelectionMode;
    }

    /**
     * Sets the current selection mode
     *
     * if the passed mode is not supported,the mode remains unchanged
     * @param selectionMode
     */
    public void setSelectionMode(int selectionMode)
    {
        // Only the two constants are accepted.
        if ((selectionMode == SINGLE_SELECTION_MODE) || (selectionMode == MULTI_SELECTION_MODE)) {
            this.mySelectionMode = selectionMode;
        }
    }

    /**
     * Sets the TableUpdateListener implementation
     *
     * @param updListener
     */
    public void setTableUpdateListener(TableUpdateListener updListener)
    {
        this.updListener = updListener;
    }

    /**
     *Gets the TableUpdateListener implementation previously set using setTableUpdateListener()
     *
     * @return the table update listener object
     */
     public TableUpdateListener getTableUpdateListener(TableUpdateListener updListener)
      {
          // The argument is ignored; the stored listener is returned.
          return this.updListener;
      }

    /**
     * This method takes the information from the header components and sets up
     * the information for the Table UI objects
     * @param aViewParentChildRelationship information about the tree parent
     * @param parms A vector to which the ImageIcon, Point, name and tooltip arrays are appended
     * @param theHeaderComp A JComponent (usually the table UI delegate)
     * @return The vector, filled with the arrays
     */
      public Vector getDecodedHeaderData(ViewParentChildRelationship aViewParentChildRelationship,Vector parms,JComponent theHeaderComp)
      {
          Enumeration theEnum = null;
          LorririaTreeXMLDAO theComXMLDAO = null;
          ImageIcon[] theImageIcon = null;
          Point[] thePoint = null;
          String[] theNames = null;
          String[] theToolTips = null;
          int index = 0;

           theComXMLDAO = (LorririaTreeXMLDAO)aViewParentChildRelationship.getThisParent();

           // Slot 0 holds the parent and slots 1 to n the children, hence getChildCount() + 1. The
           // loop bound drops any children beyond that count.
           thePoint = new Point[aViewParentChildRelationship.getChildCount() + 1];
           theImageIcon = new ImageIcon[aViewParentChildRelationship.getChildCount() + 1];
		   theNames = new String[aViewParentChildRelationship.getChildCount() + 1];
		   theToolTips = new String[aViewParentChildRelationship.getChildCount() + 1];
		   //Setting thisIcon
           theImageIcon[index] = new ImageIcon(theComXMLDAO.getIcon());
           // The parent sits at a quarter of the width and height, and children start on a line
           // two thirds down. For a 200x60 label: parent at (50,15), first child at (50,40), each
           // next child its icon width + 20 further right.
           thePoint[index] = new Point(theHeaderComp.getWidth()/4,theHeaderComp.getHeight()/4);
           theNames[index] = (theComXMLDAO.getName() == null) ? "" : CommonClass.convertHTML2Node(theComXMLDAO.getName());
		   theToolTips[index] = (theComXMLDAO.getToolTip() == null) ? "" : theComXMLDAO.getToolTip();
           theEnum = aViewParentChildRelationship.getChildren();
           index++;

           //Now setting childNodes
           int xCoord = theHeaderComp.getSize().width/4;
           int yCoord = 2 * theHeaderComp.getSize().height/3;

           while((theEnum != null) && (theEnum.hasMoreElements()) && (index < thePoint.length))
           {
               theComXMLDAO = (LorririaTreeXMLDAO)theEnum.nextElement();
               theImageIcon[index] = new ImageIcon(theComXMLDAO.getIcon());
               thePoint[index] = new Point(xCoord,yCoord);
				theNames[index] = (theComXMLDAO.getName() == null) ? "" : CommonClass.convertHTML2Node(theComXMLDAO.getName());
				theToolTips[index] = (theComXMLDAO.getToolTip() == null) ? "" : theComXMLDAO.getToolTip();
               // place the next icon to the right of the current one
               xCoord += theImageIcon[index].getIconWidth() + 20;
               index++;
           }

		   // Results are appended rather than stored at fixed slots, so callers that read indexes
		   // 0 to 3 must pass an empty vector.
		   parms.insertElementAt(theImageIcon,parms.size()); //Returning theImageIcon at 0
           parms.insertElementAt(thePoint,parms.size()); //Returning Points at 1
           parms.insertElementAt(theNames,parms.size()); //Returning Strings at 2
		   parms.insertElementAt(theToolTips,parms.size()); //Returning Strings at 3

           return parms;
      }

     /**
      * This method takes the information from the row components and sets up
      * the information for the Table UI objects
      *
      * REMEMBER the data is in a Hashtable Container
      *
      * All we have to do is figure out how many elements are in that Hashtable
      *
      * @param aHashTable contains information about the row data
      * @param parms A vector to which the ImageIcon, Point, name and tooltip arrays and the row number are appended
      * @param theRowComp A JComponent (usually the table UI delegate)
      * @return The vector, filled with the arrays and the row number
      */
      public Vector getDecodedRowData(Hashtable aHashTable,Vector parms,JComponent theRowComp)
      {
          LorririaTreeXMLDAO theComXMLDAO = null;
          ImageIcon[] theImageIcon = null;
          Point[] thePoint = null;
          String[] theNames = null;
          String[] theToolTips = null;
          int index = 0;
          Object anObject = null;

           // Determine the number of children from the HashTable
           thePoint = new Point[aHashTable.size() - 1];
           // One Hashtable entry is "rownum", so the data keys run from "data0" to "data" + (size
           // - 2). With 4 entries there are 3 slots, data0 to data2. The table must hold at least
           // "rownum", or the array size becomes -1 and the allocation throws.
           theImageIcon = new ImageIcon[aHashTable.size() - 1];
           theNames = new String[aHashTable.size() - 1];
           theToolTips = new String[aHashTable.size() - 1];

           index = 0; // base index

           // Now we can set up the points
           int xCoord = theRowComp.getSize().width/4;
           int yCoord = 2 * theRowComp.getSize().height/3;

           while(index < (aHashTable.size() - 1))
           {
               anObject = aHashTable.get("data" + index);
               // Missing or "nodata" entries leave null slots at their index, so slots stay
               // aligned with the keys. Only filled entries move x on by 25.
               if ((anObject != null) && !anObject.equals("nodata"))
               {
                  theComXMLDAO = (LorririaTreeXMLDAO)anObject;
                  theImageIcon[index] = (theComXMLDAO.getIcon() == null) ? null : new ImageIcon(theComXMLDAO.getIcon());
                  thePoint[index] = new Point(xCoord,yCoord);
                  theNames[index] = (theComXMLDAO.getName() == null) ? "" : CommonClass.convertHTML2Node(theComXMLDAO.getName());
                  theToolTips[index] = (theComXMLDAO.getToolTip() == null) ? "" : theComXMLDAO.getToolTip();
                  // place the next entry to the right of the current one
                  xCoord+= 25;
               }
               else
               {
                   theImageIcon[index] = null;
                   thePoint[index] = null;
                   theNames[index] = null;
                   theToolTips[index] = null;
               }
               index++;
           }

           parms.insertElementAt(theImageIcon,parms.size()); //Returning theImageIcon at 0
           parms.insertElementAt(thePoint,parms.size()); //Returning Points at 1
           parms.insertElementAt(theNames,parms.size()); //Returning Strings at 2
		   parms.insertElementAt(theToolTips,parms.size()); //Returning Strings at 3
           // The row number follows the four arrays as a fifth element.
           parms.insertElementAt(aHashTable.get("rownum"), parms.size());
           return parms;
       }

      /**
       * Finds the row 0 component whose screen rectangle contains the given point
       * and decodes its data.
       *
       * @param parms 0 = Images, 1 = ToolTips, 2 = Strings (names), 3 = display row
       * @param aPoint the location on the screen the user clicked
       * @return The list of graphical representations to draw
       */
       private Vector getDecodedRow0Data(Vector parms, Point aPoint)
       {
          LorririaTreeXMLDAO theComXMLDAO = null;
          ImageIcon[] theImageIcons = null;
          String[] theText = null;
          String[] theToolTips = null;
          int displayRow = 0;
          boolean foundRect = false;
          Vector theCompsforCell = null;
          Enumeration keys = null;
          Vector displayData = new Vector(3);

          // Keys are row 0 renderer labels. Values hold ComponentInfo objects whose screen
          // rectangles are recorded during painting, so only cells already painted can be hit.
          keys = row0_componentInfo.keys(); // give us an enumeration of all the keys

          ComponentInfo anInfo = null;

          // find out which component the user clicked on

          for(int i=0; (i < row0_componentInfo.size()) && (keys.hasMoreElements()); i++)
          {
             theCompsforCell = (Vector)row0_componentInfo.get(keys.nextElement()); // get the components from the cell
             if (theCompsforCell != null)
             {
                  for(int j=0; j < theCompsforCell.size(); j++)
                  {
                      anInfo = (ComponentInfo)theCompsforCell.elementAt(j);
                      // The point and the rectangles are both in screen coordinates. The first
                      // containing entry wins, and both loops stop.
                      if (anInfo.containsPoint(aPoint))
                      {
                          // we found the component
                          foundRect = true;
                          displayRow = anInfo.getDisplayRow();
                          displayData.insertElementAt((LorririaTreeXMLDAO)anInfo.getData(),displayData.size());
                          break;
                      }
                  }
                  // we have already found the rectangle in the above component
                  if (foundRect == true) break;
              }
           }

          theImageIcons = new ImageIcon[displayData.size()];
          theText = new String[displayData.size()];
          theToolTips = new String[displayData.size()];

          for(int i=0; i < displayData.size(); i++)
          {
             theComXMLDAO = (LorririaTreeXMLDAO)displayData.elementAt(i);
			 theImageIcons[i] = (theComXMLDAO.getIcon() == null) ? null : new ImageIcon(theComXMLDAO.getIcon());
			 theText[i] = (theComXMLDAO.getName() == null) ? "" : CommonClass.convertHTML2Node(theComXMLDAO.getName());
			 theToolTips[i] = (theComXMLDAO.getToolTip() == null) ? "" : theComXMLDAO.getToolTip();
          }

          // The order here is icons, tool tips, names, display row. This differs from the other
          // decode methods, which use icons, points, names, tool tips.
          parms.insertElementAt(theImageIcons,parms.size());
          parms.insertElementAt(theToolTips,parms.size());
          parms.insertElementAt(theText,parms.size());
          parms.insertElementAt(new Integer(displayRow),parms.size());

          return parms;
       }

	   private static void debug(String in) {
  		  if (debug) {
    		System.out.println("TabularPanel"+in);
  		  }
	  }

	public static void reloadData(String instanceName)
	{
		Vector newNodeVector = new Vector();

		LorririaTreeXMLDAO lorririaTreeXMLDAO = null;
		LorririaTreeXMLDAO portDAO = null;
		LorririaTreeXMLDAO nodeDAO = null;
		boolean add;
		// Each selected entry must have three ancestor levels. Entries whose second ancestor
		// (port) or third ancestor (node) is named instanceName, ignoring case, are dropped.
		for(int i = 0; i < selectedNodeVector.size(); i++) {
			lorririaTreeXMLDAO = (LorririaTreeXMLDAO)selectedNodeVector.elementAt(i);
			portDAO = (LorririaTreeXMLDAO)(lorririaTreeXMLDAO.getParent().getParent());
			nodeDAO = (LorririaTreeXMLDAO)(lorririaTreeXMLDAO.getParent().getParent().getParent());
			add = false;
			if(portDAO.getName().equalsIgnoreCase(instanceName)){
				add = false;
			}else if((nodeDAO.getName().equalsIgnoreCase(instanceName)))
				add = false;
			else
				add = true;
			if(add)
				newNodeVector.add(selectedNodeVector.elementAt(i));
		}
		// A new vector replaces the reference, so the vector taken from PopulateVisualStorageView
		// in the constructor is left as it was.
		selectedNodeVector = newNodeVector;
		mainTable.repaint();
		mainTable.repaint();
	}
    /**
     * Creates the UI (basically the labels) for the table header
     */
    static class TabularPanelTableHeaderUI extends BasicLabelUI{

        ViewParentChildRelationship vpcr;
        private final TabularPanel owner;
	      public TabularPanelTableHeaderUI(TabularPanel owner, ViewParentChildRelationship vpARel) {
            this.owner = owner;
            this.vpcr = vpARel;
        }

        @Override
        public void paint(Graphics g, JComponent c) {

            ImageIcon[] theImages = null;
            Point[] thePoints = null;
            String[] theText = null;
            String[] theToolTips = null;
            int theHorizontalAdjust = 0;
            int theVerticalAdjust = 0;
            // Without a relationship there are no positions to work from, so the header stays
            // blank.
            if (vpcr == null) return; // nothing to draw - no points to work off
            Vector theBuffer = new Vector(10);
            theBuffer = owner.getDecodedHeaderData(vpcr,theBuffer,c);
            // get the bit for the background
            if ((theBuffer != null) && (theBuffer.size() > 0))
            {
                if (c.isOpaque()) {
                    g.setColor(c.getBackground());
                    g.fillRect(0,0, c.getWidth(), c.getHeight());
                }
                theImages = (ImageIcon[])theBuffer.elementAt(0);
                thePoints = (Point[])theBuffer.elementAt(1);
                theText = (String[])theBuffer.elementAt(2);
				theToolTips = (String[])theBuffer.elementAt(3);
				// use the parent name as the tooltip
				if ((theToolTips[0] != null) && (theToolTips[0].length() > 1))
				{
					c.setToolTipText(theText[0]);
				}
				ImageIcon vsH = new ImageIcon("images/visualstorage/CC_vsHorizontal.gif");

				Color c1 = g.getColor();
				g.setColor(Color.black);
				Font originalFont = g.getFont();
				g.setFont(new Font(originalFont.getName(), originalFont.getStyle(), originalFont.getSize() - 2)); 	 
				g.drawString(theText[0],c.getWidth()/4 + 1 + theHorizontalAdjust, c.getHeight()/8 + 5 + theVerticalAdjust);  // add some static offsets to drop the text a bit	
				g.setColor(c1);

				vsH.paintIcon(c,g,c.getWidth()/4 - 8 + theHorizontalAdjust,c.getHeight()/6 + 5 + theVerticalAdjust); 
				// Slot 0 is the parent, drawn as text above. Child names must contain a space,
				// since only the text from the first space onward is drawn.
				for(int i=1;i < theImages.length;i++)
				{
					theImages[i].paintIcon(c,g,thePoints[i].x + 2 + theHorizontalAdjust,thePoints[i].y + 2 + theVerticalAdjust);
					g.drawString(theText[i].substring(theText[i].indexOf(" "), theText[i].length()),thePoints[i].x - 6 + theHorizontalAdjust, thePoints[i].y + 7 + theVerticalAdjust); // put the text on the y clipbounds using the x of the icons
				}
            }
        }
    }
    

    /**
     * This is the UI for the JLabel used for the rows after row 0
     */
    static class TabularPanelTableRowUI extends BasicLabelUI{

        Hashtable data;
        private final TabularPanel owner;

	    public TabularPanelTableRowUI(TabularPanel owner, Hashtable aHashTable) {
            this.owner = owner;
            this.data = aHashTable;

        }

        @Override
        public void paint(Graphics g, JComponent c) {
            ImageIcon[] theImages = null;
            Point[] thePoints = null;
            String[] theText = null;
            String[] theToolTips = null;
            if (data == null) return;
            Vector theBuffer = new Vector(5);
            theBuffer = owner.getDecodedRowData(data,theBuffer,c);
            if ((theBuffer != null) && (theBuffer.size() > 0))
            {
                if (c.isOpaque()) {
                    g.setColor(c.getBackground());
                    g.fillRect(0,0, c.getWidth(), c.getHeight());
                }
                theImages = (ImageIcon[])theBuffer.elementAt(0);
                thePoints = (Point[])theBuffer.elementAt(1);
                theText = (String[])theBuffer.elementAt(2);
				theToolTips = (String[])theBuffer.elementAt(3);
                Font orgFont = g.getFont(); //Setting up font
				Color colorOrg = g.getColor();
				g.setFont(new Font(orgFont.getName(), orgFont.getStyle(), orgFont.getSize() - 2));
				for(int i=0;i < theText.length;i++)
                {
                  if ((theText[i] != null) && (theText[i].length() > 0))
                  {
						// Only the first two characters are drawn, on a filled box, so every name
						// shown here needs at least two characters.
						g.fillRect(thePoints[i].x - 1,thePoints[i].y - g.getFontMetrics().getHeight() - 2, g.getFontMetrics().stringWidth(theText[i].substring(0,2)) + 4, g.getFontMetrics().getHeight() + 4);
						g.setColor(Color.white);
                        g.drawString(theText[i].substring(0,2),thePoints[i].x, thePoints[i].y - 2); // put the text on the y clipbounds using the x of the icons
						g.setColor(colorOrg);
                  }
                }
				g.setFont(orgFont);
            }
        }
    }

    /**
     * This paints row 0 of the table
     */
    static class TabularPanelTableRow0UI extends BasicLabelUI{

        Hashtable cells;
        private final TabularPanel owner;

	      TabularPanelTableRow0UI(TabularPanel owner, Hashtable cellsFromTable)
          {
            this.owner = owner;
            this.cells = cellsFromTable;
        }

        @Override
        public void paint(Graphics g, JComponent c) {

            LorririaTreeXMLDAO theData = null;
            ImageIcon theImage = null;
            String theText = null;
            int theHorizontalAdjust = c.getWidth() / 4;
            int theVerticalAdjust = c.getHeight() / 2;
            Object aValue;
            if (c.isOpaque()) {
                g.setColor(c.getBackground());
                g.fillRect((int)c.getBounds().getX(),(int)c.getBounds().getY(),(int)c.getBounds().getWidth(),(int)c.getBounds().getHeight());
            }
            
            if (cells == null) return;
            g.setColor(Color.black);
            Font oneSizeSmaller = null;
            Font orgFont = g.getFont(); //Setting up font
            oneSizeSmaller = new Font(orgFont.getName(), orgFont.getStyle(), orgFont.getSize() - 1);
            for(int i=0;i < cells.size();i++)
            {
                // Only "data" keys are read, but every key counts toward the cells.size() bound.
                // All entries paint at the same point, and each name must be non-empty because its
                // last character is drawn beside the icon.
                aValue = cells.get("data" + i);
                if ((aValue != null) && !aValue.equals("nodata"))
            	{
                   theData = (LorririaTreeXMLDAO)aValue;
                   theImage = new ImageIcon(theData.getIcon());
                   theImage.paintIcon(c,g,theHorizontalAdjust,theVerticalAdjust);
				   theText = CommonClass.convertHTML2Node(theData.getName());
                   g.setFont(oneSizeSmaller);
                   g.drawString(theText.substring(theText.length() - 1,theText.length()),theHorizontalAdjust + theImage.getIconWidth() + 3, theVerticalAdjust + 9); // put the text on the y clipbounds using the x of the icons
                   g.setFont(orgFont);
                }
            }
        }
    }

    /**
     * This class determines how to paint the complex component on the screen
     */
    class TabularPanelCellRenderer implements TableCellRenderer
    {
        public java.awt.Component getTableCellRendererComponent(JTable table,
                                                                Object value,
                                                                boolean isSelected,
                                                                boolean hasFocus,
                                                                int row,
                                                                int column)
                                                                {
          JComponent theComp = null; // this will be swapped out for another object later
          TabularPanelTableHeaderUI theHeaderUI = null; // the UI type for drawing the head of the table
          TabularPanelTableRowUI theUI = null; // the UI type for drawing the body of the table
          Rectangle cellRect = null;
          Hashtable cells = null;
          ViewParentChildRelationship vpcr = null;

          // JTable passes row -1 when rendering a header cell.
          if (row == -1) // we are the table header
          {
               cellRect = table.getCellRect(row,column,false);
               vpcr = (ViewParentChildRelationship)table.getModel().getValueAt(row,column); // set the relationship to the XMLDAO set in the table
               theHeaderUI = new TabularPanelTableHeaderUI(TabularPanel.this,vpcr);
               theComp = new JLabel("");
               theComp.setBounds(cellRect); // screen rectangle pointing to location for cell
               theComp.setBackground(bgColor);
               ((JLabel)theComp).setUI(theHeaderUI);
			   theComp.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
          }
          else if (row == 0)
          {
              cells = (Hashtable)value;
              cellRect = table.getCellRect(row,column,false);
              theComp = new JLabel("");
              theComp.setBounds(cellRect); // screen rectangle pointing to location for cell
              theComp.setBackground(bgColor);
              theComp.setOpaque(true);
              ((JLabel)theComp).setUI(new TabularPanelTableRow0UI(TabularPanel.this,cells));
          }
          else if (row > 0)
          {
              cells = (Hashtable)value;
              cellRect = table.getCellRect(row,column,false);
              theComp = new JLabel("");
              theComp.setBounds(cellRect); // screen rectangle pointing to location for cell
              theUI = new TabularPanelTableRowUI(TabularPanel.this,cells);
              ((JLabel)theComp).setUI(theUI);
          }
          return theComp;
                                                                }
    }
    
    class TabularPanelCellRendererTest implements TableCellRenderer
    {
        private Hashtable row0Labels = new Hashtable();
        public java.awt.Component getTableCellRendererComponent(JTable table,
                                                                Object value,
                                                                boolean isSelected,
                                                                boolean hasFocus,
                                                                int row,
                                                                int column)
                                                                {
          JComponent theComp = null; // this will be swapped out for another object later
          TabularPanelTableHeaderUI theHeaderUI = null; // the UI type for drawing the head of the table
          Rectangle cellRect = null;
          Hashtable cells = null;
          ViewParentChildRelationship vpcr = null;

          if (row == -1) // we are the table header
          {
               cellRect = table.getCellRect(row,column,false);
               vpcr = (ViewParentChildRelationship)table.getModel().getValueAt(row,column); // set the relationship to the XMLDAO set in the table
               theHeaderUI = new TabularPanelTableHeaderUI(TabularPanel.this,vpcr);
               theComp = new JLabel("");
               theComp.setBounds(cellRect); // screen rectangle pointing to location for cell
               theComp.setBackground(bgColor);
               ((JLabel)theComp).setUI(theHeaderUI);
			   theComp.setBorder(null);
          } 
          else if (row == 0) 
          {
              cells = (Hashtable)value;
              cellRect = table.getCellRect(row,column,false);
              theComp = (JComponent)row0Labels.get(new Integer(column));
              if (theComp == null)
              {
                  theComp = new JLabel("");
                  row0Labels.put(new Integer(column), theComp);
              }
              theComp.setBackground(bgColor);
              theComp.setOpaque(true);
                  // setup the vector for this component if it doesn't exist already
              if (row0_componentInfo.get(theComp) == null) 
              {
                  row0_componentInfo.put(theComp,new Vector());
              }
              ((JLabel)theComp).setUI(new TabularPanelTestUI(TabularPanel.this, cells, isSelected, hasFocus, row, column));
          }
          else if (row > 0)
          {
              cells = (Hashtable)value;
              cellRect = table.getCellRect(row,column,false);
              theComp = new JLabel("");
              theComp.setBounds(cellRect); // screen rectangle pointing to location for cell
              ((JLabel)theComp).setUI(new TabularPanelTableRowUI(TabularPanel.this,cells));
          }
          return theComp;                                                      
        }
    }
    
    /**
     * This is the UI for the JLabel which paints the complex component and handles
     * the selection. Each parent can be dealt with in a group with each child managed with its parent
     */
    static class TabularPanelTestUI extends BasicLabelUI
    {
        Hashtable cells;
        boolean isSelected;
        boolean hasFocus;
        int row;
        int col;
        private final TabularPanel owner;

	    TabularPanelTestUI(TabularPanel owner, Hashtable aHashTable, boolean isSelected, boolean hasFocus, int row, int column)
        {
            this.owner = owner;
            this.cells = aHashTable;
            this.isSelected = isSelected;
            this.hasFocus = hasFocus;
            this.row = row;
            this.col = column;

        }

        @Override
        public void paint(Graphics g, JComponent c)
        {
          boolean markSelected = false;
          // Each painted entry's ComponentInfo is appended to the list stored under this label,
          // where getDecodedRow0Data finds it.
          Vector vectorOfComponents = (Vector)owner.row0_componentInfo.get(c);
          Vector parent = null;
          LorririaTreeXMLDAO theData = null;
          if (vectorOfComponents == null)
          {
              vectorOfComponents = new Vector(10);
              owner.row0_componentInfo.put(c,vectorOfComponents);
          }
          else
          {
              vectorOfComponents.removeAllElements();
          }

          if (c.isOpaque()) {
              g.setColor(c.getBackground());
              g.fillRect(0,0, c.getWidth(), c.getHeight());
          }

          final int PAD_SIZE = 3;

          // Get the components
          int x,y,w,h,textX,textY;
          Font realFont = g.getFont();
          Font oneSizeSmaller = StatisticDialog.getSmallerFont(realFont,2);
          int normalGrayColor = 192;
          x = 0 + c.getInsets().left + 9;
          y = 1;
		  // For a column width of 140, w is 62. The first group starts at x 9 plus the left inset,
		  // and later groups start at 76.
		  w = (c.getWidth()/2) - 8;
          h = (c.getHeight() - 2);
          textX = x + PAD_SIZE;

          textY = y + 1;

          int componentDisplacement =  g.getFontMetrics().getHeight() + 4;
          Color groupBackGroundColor = new Color(92, 82, 55);
          Color groupForeGroundColor = new Color(255, 254, 206);
          Image anImage;
          
          // Groups are keyed "parent0", "parent1", and so on. Every group after the first starts
          // at w + 14, not further right each time.
          for(int i=0; i < cells.size(); i++)
          {
             parent = (Vector)cells.get("parent" + i);

             if ((parent != null) && (parent.size() > 0))
             {
               g.setColor(Color.black);
               g.drawRect(x,y,w,componentDisplacement * parent.size());
               // print the children
               for(int j=0; j < parent.size(); j++)
               {
                   theData = ((LorririaTreeXMLDAO)parent.elementAt(j));
                   ComponentInfo ci = new ComponentInfo(theData);
                   // Entries are numbered from 1. The parent is 1, which mouseMovementInTable maps
                   // to update type 3; later entries map to 4.
                   ci.setDisplayRow(j + 1); // set the row's 1 to the right place
                   // the first entry with an icon is drawn as the parent
                   if ((j == 0) && (theData.getIcon() != null) && (theData.getIcon().length() > 0))
                   {
                       ImageIcon theIm = new ImageIcon(theData.getIcon());
					   anImage = theIm.getImage();
                       anImage = anImage.getScaledInstance(theIm.getIconWidth() - 4,theIm.getIconHeight() - 2, Image.SCALE_FAST);
                       theIm.setImage(anImage); // now we make the icon smaller
                       theIm.paintIcon(c, g, textX, textY);
                       Point pointOnScreen1 = new Point(textX, textY);
                       SwingUtilities.convertPointToScreen(pointOnScreen1,c);

                       // Rectangles are kept in screen coordinates to match the screen point built
                       // in mouseMovementInTable. They are recomputed only on paint, so they
                       // describe where the window was at the last paint.
                       ci.setRectangle(pointOnScreen1.x,pointOnScreen1.y,0,0); // the width and height are set once the text is drawn
                       // print the text
                       g.setColor(Color.black);
                       g.setFont(oneSizeSmaller);
                       String used = CommonClass.convertHTML2Node(theData.toString());
                       // Only the last two characters of the parent's text are drawn, so that text
                       // needs at least two characters.
                       g.drawString(used.substring(used.length() - 2,used.length()), theIm.getIconWidth() + 1 + textX, textY + g.getFontMetrics().getHeight() - 2);
                       Point pointOnScreen = new Point(theIm.getIconWidth() + 1 + textX, textY + g.getFontMetrics().getHeight() - 2);
                       SwingUtilities.convertPointToScreen(pointOnScreen,c);
                       ci.setRectangle(ci.getRectangle().x,ci.getRectangle().y,Math.abs(pointOnScreen.x - pointOnScreen1.x),Math.abs(pointOnScreen.y - pointOnScreen1.y));
                       textY += theIm.getIconHeight() + 6;
                       g.setFont(realFont);
                   }
                   else
                   {
                           g.setColor( groupBackGroundColor);
                           Point pointOnScreen1 = new Point(textX, textY);
                           Point pointOnScreen = new Point(w - 5,textY + g.getFontMetrics().getHeight() + 2);
                           SwingUtilities.convertPointToScreen(pointOnScreen1,c);
                           SwingUtilities.convertPointToScreen(pointOnScreen,c);
                           ci.setRectangle(pointOnScreen1.x,pointOnScreen1.y,Math.abs(pointOnScreen.x - pointOnScreen1.x),Math.abs(pointOnScreen.y - pointOnScreen1.y));
                           String used = CommonClass.convertHTML2Node(theData.toString()).trim();
						   if (used.indexOf("@") != -1) {
							 int textLength = used.length();
							 int indexAt = used.indexOf("@");							  
							 used = used.substring(indexAt+1,textLength);
						   }
                           
                           // Colour precedence: an entry equal to selectedValue comes first, navy
                           // when selected and focused, gray otherwise. Otherwise, when the root
                           // is not selected, entries matching a selectedNodeVector name (text
                           // after "@") are marked. When the root is selected, every entry is
                           // marked.
                           if(selectedValue!="" && selectedValue.equalsIgnoreCase(used.trim()))
                           {
                        	   if (isSelected && hasFocus)
                        	   {
	                               markSelected = true;
	                               g.setColor(new Color(0, 0,128));
                        	   }else
                        	   {
                        		   markSelected = false;
	                               g.setColor(new Color(192, 192,192));
                        	   }                               
                           }else if(!owner.isRootNodeSelected)   
                           {
                        	   if(selectedNodeVector.size() == 0)
                        	   {
                        		   g.setColor(new Color(255,255,240));   
                        		   markSelected = false;
                        	   }
                        	   for(int nodeCounter = 0; nodeCounter < selectedNodeVector.size(); nodeCounter++)
                        	   {
                        		   String nodeName = ((LorririaTreeXMLDAO)selectedNodeVector.elementAt(nodeCounter)).getName();
                        		   if(nodeName.indexOf("@")!=-1)
                        			   nodeName = nodeName.substring(nodeName.indexOf("@")+1, nodeName.length());
                        		   if(nodeName!="" && nodeName.equalsIgnoreCase(used.trim()))
                        		   {
		                        	   markSelected = true;
		                        	   g.setColor(new Color(156,139,90));
		                        	   break;
                        		   }else
                        		   {
                        			   g.setColor(new Color(255,255,240));   
		                        	   markSelected = false;
                        		   }                                                        		   
                        	   }                        	   
						   }else
						   {
							   markSelected = true;
							   g.setColor(new Color(156,139,90));
						   }
                           g.fillRect(textX,textY,w - 5,g.getFontMetrics().getHeight() + 2);
                           if (markSelected)
                           {
                               g.setColor(groupForeGroundColor);
                           }
                           else
                           {
                               g.setColor(Color.black);
                           }
                           g.setFont(oneSizeSmaller);
                           g.drawString(used,textX + 4,textY + g.getFontMetrics().getHeight() - 2);

                           if (!markSelected)
                           { // draw a gray line underneath the text
                               // Unmarked entries get a 24-pixel gray underline 15 pixels below
                               // the bar's top.
                               g.setColor(new Color(normalGrayColor, normalGrayColor,normalGrayColor));
                               g.drawLine(textX,textY + 15,textX + 24,textY + 15);
                           }
                           g.setFont(realFont);
                           textY += g.getFontMetrics().getHeight() + 4;
                         }
                       		vectorOfComponents.insertElementAt(ci,vectorOfComponents.size());						   
					  }
             }
             x = w + 14;  // next group starts right of the first one
             textX = x + PAD_SIZE;
             textY = y + 1;
          }
    }

    /**
     * The preferred width is fixed to widthForColumn (140) regardless of the label's content.
     */
    public Dimension getPreferredSize(JComponent c)
      {
        Dimension d = super.getPreferredSize(c);
        d.width = owner.widthForColumn;
        return d;
      }
    }

 }

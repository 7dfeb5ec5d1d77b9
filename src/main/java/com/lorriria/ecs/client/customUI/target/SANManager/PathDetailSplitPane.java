/*
 * Shows path details loaded from an XML table definition in a vertical split pane. The top holds
 * two tables on one shared model: the left shows model columns 0 to 11 and the right shows columns
 * 12 to 14, with the other side's columns set to zero width. The bottom starts as a styled help
 * text and is replaced by a fresh PathDetailImagePanel on every selection event. Selecting a row
 * in either table mirrors it into the other, and the left table's listener copies that row's cells
 * into the static labels of PathDetailImagePanel with tooltips. The model needs at least 15
 * columns, and both tables depend on column reordering being off.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.LorririaEditorKit;
import com.lorriria.ecs.client.common.LorririaTextPane;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class PathDetailSplitPane extends JSplitPane
{
	/**
	 * table is the left view and fixedTable the right one; both are built on model, so a row index
	 * means the same record in each.
	 */
	JTable table, fixedTable;
  /**
   * Built by getDataVector from vecRowData and vecColumns, and must exist before leftScroll and
   * rightScroll build their tables on it.
   */
  LorririaAttributiveCellTableModel model;
  /**
   * One header renderer instance, shared by every header cell of both tables.
   */
  MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer(this);
	Vector vecRowData = new Vector();
	Vector vecColumns = new Vector();
	/**
	 * Host type shown in brackets in the host label's tooltip; it starts empty, so the tooltip
	 * begins with "[]" until setHostType supplies a value.
	 */
	String m_hostType = "";
	public PathDetailSplitPane()
	{
    	setOrientation( JSplitPane.VERTICAL_SPLIT );
		setDividerLocation(250);
	    // The model has to be filled before topPanel builds the two tables on it, so this call
	    // must stay first.
	    getDataVector();
      setTopComponent(topPanel());
	    // This help text stays in the bottom until the first selection event replaces it.
	    setBottomComponent(getInfoArea("Path Details"));
	}
	public void setHostType(String hostType)
	{
		m_hostType = hostType;
	}
  /**
   * Builds a read-only, centred message in blue with a bold "Map Panel" and the title in red, e.g.
   * "Path Details" gives "This is a Map Panel for Path Details View. To see the items here, ...".
   * Four cream panels on the BorderLayout edges frame the text pane. A failed insert returns null;
   * any other exception is printed, and the panel built so far is returned.
   */
  public JPanel getInfoArea(String title)
  {
    JPanel infoPanels = new JPanel();

    try
    {
      infoPanels.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      infoPanels.setLayout(new BorderLayout());
      LorririaTextPane panel = new LorririaTextPane();
      panel.setBackground(new Color( 255, 255, 247) );
      panel.setEditorKit(new LorririaEditorKit());
      panel.setName("splitpane_textpane");
      panel.setEditable(false);

      SimpleAttributeSet attributes = new SimpleAttributeSet();
      StyleConstants.setAlignment(attributes, StyleConstants.ALIGN_CENTER);

      StyledDocument doc = (StyledDocument)panel.getDocument();


      StyleConstants.setForeground(attributes, Color.blue);

      try {
          doc.insertString(doc.getLength(), "This is a", attributes);
      } catch (BadLocationException ble) {
          System.err.println("Bad location");
          return null;
      }

      SimpleAttributeSet attributes_one = new SimpleAttributeSet();
      attributes_one.addAttribute(StyleConstants.CharacterConstants.Bold, Boolean.TRUE);
      StyleConstants.setForeground(attributes_one, Color.blue);

      try {
          doc.insertString(doc.getLength()," Map Panel ", attributes_one);
      } catch (BadLocationException ble) {
          System.err.println("Bad location");
          return null;
      }

      SimpleAttributeSet attributes_two = new SimpleAttributeSet();

      StyleConstants.setForeground(attributes_two, Color.blue);
      try {
          doc.insertString(doc.getLength(), " for ", attributes_two);
      } catch (BadLocationException ble) {
          System.err.println("Bad location");
          return null;
      }

      SimpleAttributeSet attributes_three = new SimpleAttributeSet();

      StyleConstants.setForeground(attributes_three, Color.red);
      try {
          doc.insertString(doc.getLength(), title, attributes_three);
      } catch (BadLocationException ble) {
          System.err.println("Bad location");
          return null;
      }

      SimpleAttributeSet attributes_four = new SimpleAttributeSet();

      StyleConstants.setForeground(attributes_four, Color.blue);
      try {
          doc.insertString(doc.getLength(), " View. To see the items here, Single click/Double click data in the table(s) above.", attributes_four);
      } catch (BadLocationException ble) {
          System.err.println("Bad location");
          return null;
      }
      SimpleAttributeSet attributes_five = new SimpleAttributeSet();
      StyleConstants.setAlignment(attributes_five, StyleConstants.ALIGN_CENTER);
      StyleConstants.setSpaceAbove(attributes_five, (float)1.0);
      // Offset 0 with length 0 targets the first paragraph; the true flag replaces its attributes,
      // centring it with one point of space above.
      doc.setParagraphAttributes(0,0, attributes_five, true);
      JPanel westPanel = new JPanel();
      westPanel.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      westPanel.setBackground(new Color( 255, 255, 247) );
      JPanel eastPanel = new JPanel();
      eastPanel.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      eastPanel.setBackground(new Color( 255, 255, 247) );
      JPanel southPanel = new JPanel();
      southPanel.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      southPanel.setBackground(new Color( 255, 255, 247) );
      JPanel northPanel = new JPanel();
      northPanel.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
      northPanel.setBackground(new Color( 255, 255, 247) );
      infoPanels.add(panel,BorderLayout.CENTER);
      infoPanels.add(westPanel,BorderLayout.WEST);
      infoPanels.add(eastPanel,BorderLayout.EAST);
      infoPanels.add(southPanel,BorderLayout.SOUTH);
      infoPanels.add(northPanel,BorderLayout.NORTH);
    }
    catch(Exception ex)
    {
      System.out.println("Error in getInfoArea" + ex.getMessage());
    }
    return infoPanels;
  }
  /**
   * Parses the fixed XML file into a vector whose element 0 is the column list and element 1 the
   * row list. If parsing yields null, the fields keep their empty vectors and the model is created
   * with no rows or columns.
   */
  private void getDataVector()
  {
    String path = "xmlfiles/task/SANManager/PathDetails.xml";
    ParseTable parseTable = new ParseTable();
    Vector vec = new Vector();
    if(!path.equalsIgnoreCase(""))
    vec = parseTable.parseTargetXML(parseTable.parseXml(path),"",true);            
    if(vec != null)
    {
      vecColumns = (Vector)vec.elementAt(0);
      vecRowData = (Vector)vec.elementAt(1);
    }
    model = new LorririaAttributiveCellTableModel(vecRowData, vecColumns);
  }

  /**
   * Places the left and right tables side by side through Layouter; the later setBackground call
   * replaces the cream colour set first.
   */
  private JPanel topPanel()
  {
    JPanel topPanel = new JPanel();
    Layouter lt=new Layouter(topPanel);
  	topPanel.setBackground(new Color(251, 254, 241));
    topPanel.setBorder(BorderFactory.createEmptyBorder());
    JComponent leftCompt = leftScroll();
    JScrollPane rightCompt = rightScroll();
    lt.add(leftCompt,0,0,750,900,true,0,0,0,0,0);
    lt.add(rightCompt,750,0,1000,900,true,0,0,0,0,0);
    topPanel.setBackground(CommonClass.getBackgroundColor());
    return topPanel;
  }
  /**
   * Wraps a new image panel in a scroll pane sized to that panel and fills the shared static
   * labels from row 0, using model columns 0, 1, 2, 5, 7, 8, 9 and 6. The selection listener then
   * overwrites them for the selected row. Any exception, such as a cell that is not a
   * LorririaTableUserObject, is printed and null is returned, which becomes the bottom component.
   */
  private JScrollPane bottomPanel()
  {
    try
    {
      PathDetailImagePanel picturePanel = new PathDetailImagePanel();
      JScrollPane st = new JScrollPane(picturePanel);
      st.setPreferredSize(picturePanel.getSize());
		PathDetailImagePanel.lblHostDetails.setText(((LorririaTableUserObject)fixedTable.getValueAt(0,0)).getDisplayString());
      PathDetailImagePanel.lblHBA.setText(((LorririaTableUserObject)fixedTable.getValueAt(0,1)).getDisplayString());
	    PathDetailImagePanel.lblHostPort.setText(((LorririaTableUserObject)fixedTable.getValueAt(0,2)).getDisplayString());
      PathDetailImagePanel.lblFabric.setText(((LorririaTableUserObject)fixedTable.getValueAt(0,5)).getDisplayString());
      PathDetailImagePanel.lblSPort.setText(((LorririaTableUserObject)fixedTable.getValueAt(0,7)).getDisplayString());
      PathDetailImagePanel.lblSAdapter.setText(((LorririaTableUserObject)fixedTable.getValueAt(0,8)).getDisplayString());
      PathDetailImagePanel.lblTargetID.setText(((LorririaTableUserObject)fixedTable.getValueAt(0,9)).getDisplayString());
      PathDetailImagePanel.lblVolume.setText(((LorririaTableUserObject)fixedTable.getValueAt(0,6)).getDisplayString());
      st.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      st.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  		st.setBorder(BorderFactory.createEmptyBorder());
      return st;
    }
    catch(Exception ex)   
    {
      ex.printStackTrace();
      return null;
    }
  }
  
  /**
   * Builds the left table on the shared model; its listener is the one that fills the image
   * labels.
   */
  private JComponent leftScroll()
  {
		table = new JTable(model);
		ListSelectionModel rowSM1 = table.getSelectionModel();
		rowSM1.addListSelectionListener(new SelectionListener(false));	
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.getTableHeader().setResizingAllowed(false);
    table.getTableHeader().setReorderingAllowed(false);
    table.getTableHeader().setUI(new TableHeaderUIImpl());

		// With single selection and row selection only, each event leaves at most one row to
		// mirror into the other table.
		table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		table.setCellSelectionEnabled(false);
    table.setRowSelectionAllowed(true);
    
    
    // Every header gets the comma-splitting renderer, so multi-part titles stack onto several
    // lines.
    Enumeration cm = table.getColumnModel().getColumns();
    while(cm.hasMoreElements())
      ((TableColumn)cm.nextElement()).setHeaderRenderer(renderer);
		
    // columns 12..14 are shown in the right-hand table only
    for (int i = 12; i < 15; i++)
    {
      // Min, max and current width 0 hide the column while it stays in the column model, so
      // getValueAt can still read columns 12 to 14 through this table.
      table.getColumnModel().getColumn(i).setMaxWidth(0);
      table.getColumnModel().getColumn(i).setMinWidth(0);
      table.getColumnModel().getColumn(i).setWidth(0);
      table.sizeColumnsToFit(i);
    }    
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++ )
		{
      // Each column gets its own renderer instance, and each renderer reads its cell straight from
      // the model's data vector.
      table.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(this,vecRowData, 2));
		}
		// Runs after the cell renderers are installed, so widths are measured with them; "left"
		// sizes only columns 0 to 11.
		calcColumnWidths(table,"left");
    JScrollPane scrollPane = new JScrollPane(table);
    scrollPane.setBorder(BorderFactory.createEmptyBorder());    
    scrollPane.getViewport().setBackground(new Color(255, 255, 241));
		return scrollPane;
  }
  /**
   * Mirrors leftScroll for columns 12 to 14, but keeps the default header UI and auto-resize mode,
   * and its listener only copies the selection into the left table.
   */
  private JScrollPane rightScroll()
  {
		fixedTable = new JTable(model);
		ListSelectionModel rowSM = fixedTable.getSelectionModel();
		fixedTable.getTableHeader().setResizingAllowed(false);
		rowSM.addListSelectionListener(new SelectionListener(true));	
		fixedTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		fixedTable.setCellSelectionEnabled(false);
	    fixedTable.getTableHeader().setReorderingAllowed(false);

    fixedTable.setRowSelectionAllowed(true);
    Enumeration cm = fixedTable.getColumnModel().getColumns();
    while(cm.hasMoreElements())
      ((TableColumn)cm.nextElement()).setHeaderRenderer(renderer);

	  // columns 0..11 are shown in the left-hand table only
	  for (int i = 0; i < 12; i++)
		{
	    fixedTable.getColumnModel().getColumn(i).setMaxWidth(0);
	    fixedTable.getColumnModel().getColumn(i).setMinWidth(0);
	    fixedTable.getColumnModel().getColumn(i).setWidth(0);
	    fixedTable.sizeColumnsToFit(i);
	  }

	  for (int i = 0; i < fixedTable.getColumnModel().getColumnCount(); i++ )
		{
	    	fixedTable.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(this,vecRowData, 2));
	    }
		calcColumnWidths(fixedTable,"right");
	    JScrollPane scrollPane = new JScrollPane(fixedTable);
    	scrollPane.setBorder(BorderFactory.createEmptyBorder());    
	    scrollPane.getViewport().setBackground(new Color(255, 255, 241));
		return scrollPane;
  }
  /**
   * Draws header text as a white-on-purple list with the table-header cell border.
   */
  static class MultiLineHeaderRenderer extends JList implements TableCellRenderer
  {
    private final PathDetailSplitPane splitPane;
    public MultiLineHeaderRenderer(PathDetailSplitPane splitPane )
    {
      this.splitPane = splitPane;
      setOpaque(true);
      setForeground(Color.white);
      setBackground(new Color(106,98,149));
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      // The list's default cell renderer is a JLabel, so centring it centres every header line.
      ListCellRenderer r = getCellRenderer();
      ((JLabel)r).setHorizontalAlignment(JLabel.CENTER);
      setCellRenderer(r);
    }

    /**
     * Shows one list line per comma-separated part of the header value, e.g. "Host,Port" gives
     * "Host" above "Port". StringTokenizer drops empty parts, so ",," adds no blank lines, and
     * null gives an empty header. Taking the table's font keeps the lines sized like the table
     * text when calcColumnWidths measures them.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
    {
        setFont(table.getFont());
        String str = (value == null) ? "" : value.toString();
        StringTokenizer st = new StringTokenizer(str, ",");
        Vector v = new Vector();
        while (st.hasMoreTokens())
        {
            v.addElement(st.nextToken());
        }
        setListData(v);
        return this;
    }
	}
  /**
   * Draws a cell from the LorririaTableUserObject in the model's data vector, not from the value
   * argument: its display string as text and tooltip, its row colour as background and its image
   * URL as icon.
   */
  static class LorririaAttributiveCellRenderer extends JLabel implements TableCellRenderer 
  {
  	private final PathDetailSplitPane splitPane;
    Border noFocusBorder;
    int iRowColor =0 ;
    Vector rowdatavector ;
    int iRow = 0;
    int statusPosition ;
    public LorririaAttributiveCellRenderer(PathDetailSplitPane splitPane, Vector v, int position) 
    {
      this.splitPane = splitPane;
	  rowdatavector = v;
      statusPosition = position;
      noFocusBorder = new EmptyBorder(1,2,1,2) ;
      setOpaque(true) ;
	  this.setBorder(null) ;
    }
    public LorririaAttributiveCellRenderer(PathDetailSplitPane splitPane) 
    {
      this.splitPane = splitPane;

      noFocusBorder = new EmptyBorder(1,2,1,2) ;
      setOpaque(true) ;
	  this.setBorder(noFocusBorder) ;
    }
    /**
     * Appends a row to the vector given to the first constructor.
     */
    public void setRowVector(Vector vec)
	{
	  rowdatavector.addElement(vec) ;
	}
    public Component getTableCellRendererComponent(JTable  table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
	  try
	  {
		  // Indexes the data vector with view row and column; these match model positions here
		  // because column reordering is disabled and no sorter is set.
		  Vector datavector = ((LorririaAttributiveCellTableModel)table.getModel()).getDataVector() ;
		  Vector eachrow = (Vector)datavector.elementAt(row) ;
		  LorririaTableUserObject cell = (LorririaTableUserObject)eachrow.elementAt(column) ;
          setText(cell.getDisplayString()) ;
		  setBackground(cell.getRowColor()) ;
		  setIcon(new ImageIcon(cell.getImageUrl()));
          setHorizontalAlignment(SwingConstants.CENTER) ;
	      setToolTipText(cell.getDisplayString()) ;
	  	// A selected cell is highlighted whether or not it has focus.
	  	if (isSelected)
	  	{
	    	setBackground(new Color(133,111,245));  
	    	setForeground( Color.white );
	  	}
	  	// Cells that are neither focused nor selected get the row colour with black text; a
	  	// focused, unselected cell gets the same colours as a selected one.
	  	if (!hasFocus && !isSelected)
	  	{
	    	setBackground(cell.getRowColor());  
	    	setForeground( Color.black);
	  	}
	  	if (hasFocus && !isSelected)
	  	{
	    	setBackground(new Color(133,111,245));  
	    	setForeground( Color.white );
	  	}
	  }catch(Exception ex)
      {
        // Any failure, such as a cell of another type, is printed and the label is returned still
        // showing whatever it drew last.
        System.out.println("Error in getTableCellRendererComponent" + ex.getMessage());
      }
		return this ;
    }    
    protected void setValue(Object value) 
    {
	  // Sets the text to the value's string form, or empty for null.
	  setText((value == null) ? "" : value.toString() );
    }
  }
  
  /**
   * Keeps the two tables on the same row. A true isFixedTable marks the right table's listener,
   * which only copies its row into the left table. When that changes the left selection, the left
   * listener fires, copies the row back and fills the image labels. Every event, adjusting or not,
   * first replaces the bottom component.
   */
  class SelectionListener implements ListSelectionListener
  {
	boolean isFixedTable = true;
	public SelectionListener(boolean isFixed)
	{
		isFixedTable = isFixed;
	}
    public void valueChanged(ListSelectionEvent e)
	{
    // A fresh panel filled from row 0 goes in before the labels are set for the selected row.
    setBottomComponent(bottomPanel());
	  if (isFixedTable)
	  {
		  int iRow = fixedTable.getSelectedRow();
		  if (iRow >= 0)
		  table.setRowSelectionInterval( iRow, iRow );
	  }
	  else
	  {
		  int iRow = table.getSelectedRow();
		  // A cleared selection returns here, so the labels keep the row-0 values that bottomPanel
		  // just set.
		  if (iRow < 0)
		    return;
		  fixedTable.setRowSelectionInterval( iRow, iRow );


      // Most tooltips below read the current text of other labels, so the order of these setText
      // calls decides which row's values appear in the tooltips. Column numbers are model columns
      // 0, 1, 2, 5, 6, 7, 8 and 9.
      PathDetailImagePanel.lblHostDetails.setText(((LorririaTableUserObject)fixedTable.getValueAt(iRow,0)).getDisplayString());
      // Example: host type "Server" and host cell "hostA" give the tooltip "[Server]hostA@Hosts".
      PathDetailImagePanel.lblHostDetails.setToolTipText("[" + m_hostType + "]" + PathDetailImagePanel.lblHostDetails.getText() +"@Hosts");
      PathDetailImagePanel.lblHBA.setText(((LorririaTableUserObject)fixedTable.getValueAt(iRow,1)).getDisplayString());
      PathDetailImagePanel.lblHBA.setToolTipText("[Fiber Channel Adapter]" + PathDetailImagePanel.lblHBA.getText()+"@"+PathDetailImagePanel.lblHostDetails.getText());
	    PathDetailImagePanel.lblHostPort.setText(((LorririaTableUserObject)fixedTable.getValueAt(iRow,2)).getDisplayString());
	    PathDetailImagePanel.lblHostPort.setToolTipText("[Fiber Channel Port]" + PathDetailImagePanel.lblHostPort.getText() +"@"+PathDetailImagePanel.lblHBA.getText());
      PathDetailImagePanel.lblFabric.setText(((LorririaTableUserObject)fixedTable.getValueAt(iRow,5)).getDisplayString());
      PathDetailImagePanel.lblFabric.setToolTipText("[Fiber Channel Fabric]" + PathDetailImagePanel.lblFabric.getText() +"@"+"Fabric");
      PathDetailImagePanel.lblSPort.setText(((LorririaTableUserObject)fixedTable.getValueAt(iRow,7)).getDisplayString());
      // This tooltip and the next read model columns 8 and 9 directly, not the labels that are
      // filled afterwards.
      PathDetailImagePanel.lblSPort.setToolTipText("[Fiber Channel Port]" + PathDetailImagePanel.lblSPort.getText() +"@"+((LorririaTableUserObject)fixedTable.getValueAt(iRow,8)).getDisplayString());
      PathDetailImagePanel.lblSAdapter.setText(((LorririaTableUserObject)fixedTable.getValueAt(iRow,8)).getDisplayString());
      PathDetailImagePanel.lblSAdapter.setToolTipText("[Fiber Channel Adapter]" + PathDetailImagePanel.lblSAdapter.getText() +"@"+((LorririaTableUserObject)fixedTable.getValueAt(iRow,9)).getDisplayString());
      PathDetailImagePanel.lblTargetID.setText(((LorririaTableUserObject)fixedTable.getValueAt(iRow,9)).getDisplayString());
      PathDetailImagePanel.lblTargetID.setToolTipText(PathDetailImagePanel.lblTargetID.getText() +"@Stroage Systems");
      PathDetailImagePanel.lblVolume.setText(((LorririaTableUserObject)fixedTable.getValueAt(iRow,6)).getDisplayString());
      // Set last, so it uses the target label already filled for this row.
      PathDetailImagePanel.lblVolume.setToolTipText(PathDetailImagePanel.lblVolume.getText() +"@"+ PathDetailImagePanel.lblTargetID.getText());
	  }
	}
  }
    
  /**
   * Sets each column's preferred width to the wider of its padded header and its widest cell, plus
   * margin and 10. Example: a 60-pixel header gives 70, cells up to 85 raise it to 85, and
   * JTable's default column margin of 1 yields a preferred width of 96.
   */
  public static void calcColumnWidths(final JTable table, final String status) 
  {
        JTableHeader header = table.getTableHeader();
        TableCellRenderer defaultHeaderRenderer = null;

        if (header != null) {
            defaultHeaderRenderer = header.getDefaultRenderer();
        }

        TableColumnModel columns = table.getColumnModel();
        TableModel data = table.getModel();
        int margin = columns.getColumnMargin();
		int rowCount = data.getRowCount();
		int width = 0;
		int totalWidth = 0;
		int firstColumn = 0, endColumn = 0;

		if ( status.equalsIgnoreCase("left") )
		{
			firstColumn = 0;
            endColumn = 12;
		}
		else if ( status.equalsIgnoreCase("right") )
		{
			firstColumn = 12;
            endColumn = 15;
		}

        // Only the columns this side shows are sized; widths set to 0 on the hidden columns are
        // left unchanged. An unknown status leaves firstColumn == endColumn == 0, so nothing is sized.
        for ( int column = endColumn - 1; column >= firstColumn; --column ) 
        {
            TableColumn tableColumn = columns.getColumn(column);
            int columnIndex = tableColumn.getModelIndex();
            width = -1;

            TableCellRenderer h = tableColumn.getHeaderRenderer();
            if (h == null) 
            {
                h = defaultHeaderRenderer;
            }

            if (h != null) 
            {
                // Row -1 marks a header call; with the shared MultiLineHeaderRenderer, the
                // measured width is that of the widest comma-separated line, and 10 is added as
                // padding.
                Component c = h.getTableCellRendererComponent(table, tableColumn.getHeaderValue(), false, false, -1, column);
                width = c.getPreferredSize().width + 10;
            }
            for (int row = rowCount - 1; row >= 0; --row) 
            {
                TableCellRenderer r = table.getCellRenderer(row, column);
                // The installed cell renderers ignore the value passed and read the cell
                // themselves, so the width comes from the cell's display string and icon.
                Component c = r.getTableCellRendererComponent(table,data.getValueAt(row, columnIndex), 	false, false, row, column);
                width = Math.max(width, c.getPreferredSize().width);
            }

            // Width stays -1 only when there is no header renderer and no rows; the column's
            // preferred width is then left as it was.
            if (width >= 0) 
            {
                tableColumn.setPreferredWidth(width + margin + 10);
            } 
			else 
			{
				totalWidth += tableColumn.getPreferredWidth() + 10;
            }
        }
  }
}

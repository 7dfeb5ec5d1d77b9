/*
 * A Swing window shows one alert's details, a search-criteria panel, a table of notes tied to that
 * alert and a read-only area for the selected note. The three-argument constructor copies the
 * alert's row cells and the selected row id into fields before createScreen runs, because
 * createScreen reads those fields. createScreen calls leftScroll, and leftScroll calls
 * getDataVector("true") to build a table model that has the notes file's columns but no rows.
 * Pressing Search runs searchData, which reloads the file with getDataVector("false"), keeps the
 * rows whose id cell equals the selected row id, and pushes them into that same model.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * This class represents Note screen
 * for Search Task
 */
public class SearchNote extends JFrame implements ActionListener
{
        /**
         * Header labels at the top of the window; lblOracle takes text2 in createScreen, so it
         * shows real text only when the three-argument constructor set text2 first.
         */
        JLabel lblSeverity = new JLabel();
			JLabel lblFatel = new JLabel();
			JLabel lblSource = new JLabel();
			JLabel lblOracle = new JLabel();

    /**
     * taFileSystem shows text1, the display string of element 5 of the alert row; taSelectdNote
     * and taNewNote start empty.
     */
    JTextArea  taFileSystem = new JTextArea() ;
    JTextArea  taSelectdNote = new JTextArea(); 
    JTextArea  taNewNote = new JTextArea();

	JButton     btnOK = new JButton();
	JButton     btnCancel = new JButton();
	JButton     btnHelp = new JButton();

	JLabel		lblPrint = new JLabel("Print");
	JLabel      lblExport       = new JLabel("Export");

		JLabel lblDate = new JLabel();
		JLabel lblDate1 = new JLabel();
		JLabel lblSelectedNote = new JLabel();
		JLabel lblNewNote = new JLabel();

	JCheckBox sameDef=new JCheckBox("with same defination");
	JCheckBox sameSourceObj=new JCheckBox("with same source object");
	JCheckBox sameTempl=new JCheckBox("with same template");

	JLabel lblFromDate=new JLabel("From date :  ");
	JLabel lblToDate=new JLabel("To date :       ");
	
	/**
	 * Each combo gets a single placeholder item in createScreen, drawn as a date-and-time mask.
	 */
	JComboBox fromDate=new JComboBox();
	JComboBox toDate=new JComboBox();

	JLabel lblConText=new JLabel("Contaning Text :");
	JTextField txtConText=new JTextField();

	JButton btnSearch=new JButton("Search");

	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
    Border loweredbevel = BorderFactory.createLoweredBevelBorder();
    Border etched  = BorderFactory.createEtchedBorder();
    TitledBorder titled = BorderFactory.createTitledBorder(etched,"Notes");
	TitledBorder titled1 = BorderFactory.createTitledBorder(etched,"search criteria");
	TitledBorder titled2 = BorderFactory.createTitledBorder(etched,"search in alerts");
	TitledBorder titled3 = BorderFactory.createTitledBorder(etched,"search Between");
	/**
	 * vecColumns and dataVector are replaced on every getDataVector call, while dataModel is
	 * created only by the "true" call and then reused by searchData.
	 */
	protected EcsMainFrame main_frame;
	Vector vecColumns;
	Vector dataVector;
	LorririaAttributiveCellTableModel dataModel ;
	LorririaMultiSpanCellTable dataTable ;
	private JTableInformationDAO dataObject;
    Vector vecData;
    String text1,text2,image;
    JLabel imgLabel;
    /**
     * Compared exactly against each note's id cell, so with the default empty string only notes
     * whose id displays as empty would match.
     */
    String selectedRowId="";
    JScrollPane scroll = new JScrollPane();
	
    /**
     * The argument is ignored, and text1, text2 and selectedRowId keep their defaults (null, null,
     * ""); any exception from createScreen is only printed, leaving the frame partly built.
     */
    public SearchNote(String File)
    {
        try
        {
	    	createScreen();
        }
        catch (Exception e)
        {
			e.printStackTrace();
        }
    }

    /**
     * investgateVec needs at least six elements, with elements 4 and 5 holding
     * LorririaTableUserObject; otherwise the cast or index fails, the error is printed and
     * createScreen never runs, so the frame stays empty.
     */
    public SearchNote(EcsMainFrame main_frame1,Vector investgateVec,String selRowId)
    {
        try
        {
            taFileSystem.setEditable(false);
            txtConText.setEditable(false);
            taSelectdNote.setEditable(false);
            taNewNote.setEditable(false);

            main_frame = main_frame1;
            
            vecData=investgateVec;
            selectedRowId=selRowId;
            text1=((LorririaTableUserObject) vecData.elementAt(5)).getDisplayString();
            LorririaTableUserObject table4Obj = (LorririaTableUserObject) vecData.elementAt(4);
            text2=table4Obj.getDisplayString();
            imgLabel=new JLabel();
            imgLabel.setIcon(new ImageIcon(table4Obj.getImageUrl()));
    	    // Runs last because it reads text1 and text2 for the header, and through leftScroll it
    	    // reads selectedRowId.
    	    createScreen();
        }
        catch (Exception e)
        {
			e.printStackTrace();
        }
    }
	
    /**
     * Standalone launch through the one-argument constructor; ReadWriteINI.setDataVector runs
     * before any screen is built.
     */
    public static void main(String [] args)
        {
                try
                {
            		ReadWriteINI.setDataVector();
        			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		
	            	final SearchNote frame = new SearchNote("Alert Notes");
	            	frame.setSize(new Dimension(634, 653));
	            	frame.setLocation(160,30);
                

                	frame.setTitle("Search Note");
                	frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                	frame.show();

    			    // With DISPOSE_ON_CLOSE, closing the window disposes it, which fires
    			    // windowClosed, and that exits the JVM so the standalone run ends.
    			    frame.addWindowListener(new WindowAdapter()
    			    {
    			        public void windowClosed(WindowEvent e)
    			        {
    			        	System.exit(0);
    			        }
    			    });
    	            frame.setVisible(true);
                }
                catch (Throwable exception)
                {
                        System.err.println("Exception occurred in main() of exe");
                        exception.printStackTrace(System.out);
                }
        }

    /**
     * Sources are matched by object identity, and createScreen registers this listener only on
     * btnOK, btnSearch and btnHelp; Close hides the frame and then disposes it.
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        if (actionEvent.getSource() == btnOK)
        {
                setVisible(false);
                this.dispose();
        }
		if(actionEvent.getSource() == btnSearch)
		{
			searchData();
		}	
		if (actionEvent.getSource()== btnHelp)
		{
            CommonClass.showHelp();
		}
    }
	
    /**
     * Lays out the content pane as grid rows: 0 to 2 the header labels, 4 the alert text, 5 the
     * search panel, 6 the notes table, 7 and 8 the selected note, and 9 the print/export labels
     * and buttons. leftScroll is called while row 6 is added, so dataTable and dataModel exist
     * before the Search listener is registered and searchData can use them.
     */
    private void createScreen() throws Exception{
		ImageIcon img1 = new ImageIcon("");
		ImageIcon img2 = new ImageIcon("");


        lblSeverity.setDoubleBuffered(false);
        lblSeverity.setText("Severity :");
        getContentPane().setLayout(gridBagLayout1);
       lblFatel.setText("Critical");
      lblFatel.setIcon(new ImageIcon("images/table/pinkAlert.gif"));
      lblSource.setText("Source :");
      lblSource.setDoubleBuffered(false);
       lblOracle.setText(text2);
      lblOracle.setIcon(new ImageIcon("images/tree/greywolfwarning.gif"));
      lblOracle.setDoubleBuffered(false);
      lblSelectedNote.setText("Selected note :");
      lblSelectedNote.setDoubleBuffered(false);
      lblNewNote.setText("Add Text for new note :");
      lblNewNote.setDoubleBuffered(false);
        taFileSystem.setText(text1);
        taFileSystem.setAutoscrolls(true);
        // Giving the read-only area the frame's background makes it look like a label instead of
        // an input.
        taFileSystem.setBackground(getBackground());
        taFileSystem.setLineWrap(true);
		JScrollPane ta1 = new JScrollPane(taFileSystem);
        ta1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // A 10x10 preferred size lets the grid-bag padding set the real size: with ipadx 307 and
        // ipady 30 on row 4, the pane asks for 317 by 40 pixels, then grows with its weight.
        ta1.setPreferredSize(new Dimension(10, 10));
        ta1.setBorder(loweredbevel);
        ta1.setForeground(getBackground());
        // Selected Note ------
        taSelectdNote.setText("");
        taSelectdNote.setAutoscrolls(true);
        taSelectdNote.setLineWrap(true);
		JScrollPane ta2 = new JScrollPane(taSelectdNote);
        ta2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        ta2.setPreferredSize(new Dimension(10, 10));
        ta2.setBorder(etched);
        // new Note --------
        taNewNote.setText("");
        taNewNote.setAutoscrolls(true);
        taNewNote.setLineWrap(true);
		JScrollPane ta3 = new JScrollPane(taNewNote);
        ta3.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        ta3.setPreferredSize(new Dimension(10, 10));
        ta3.setBorder(etched);

	JPanel panSerach=new JPanel();
	panSerach.setLayout(new GridBagLayout());
	
	JPanel panDatapanel=new JPanel();
	panDatapanel.setLayout(new GridBagLayout());
	panDatapanel.add(sameDef,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 0));
	panDatapanel.add(sameSourceObj,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 0));
	panDatapanel.add(sameTempl,new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 0));
	panDatapanel.setBorder(titled2);
	
	JPanel panDatapanel1=new JPanel();
	panDatapanel1.setLayout(new GridBagLayout());
	panDatapanel1.add(lblFromDate,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	panDatapanel1.add(fromDate,new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 70, 0));
	panDatapanel1.add(lblToDate,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 20, 0), 0, 0));
	panDatapanel1.add(toDate,new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 20, 0), 70, 0));

	fromDate.addItem("    /  /  :    ");
	toDate.addItem("    /  /  :    ");
	panDatapanel1.setBorder(titled3);

	JPanel panDatapanel2=new JPanel();
	panDatapanel2.setLayout(new GridBagLayout());
	panDatapanel2.add(lblConText,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 0, 0));
	panDatapanel2.add(txtConText,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
	,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 15, 5, 10), 0, 0));
	panDatapanel2.add(btnSearch,new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 70), 0, 0));
	
	panSerach.add(panDatapanel,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 0));
	panSerach.add(panDatapanel1,new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
	,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 30, 0));
	panSerach.add(panDatapanel2,new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
	,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 30, 0));
	panSerach.setBorder(titled1);
	
        JPanel dPane = new JPanel();

		// btnOK is labelled Close. btnSearch is registered here rather than where it was created,
		// since this is where the listener wiring is done.
		btnOK.setText("Close");
		dPane.add(btnOK);
		btnOK.addActionListener(this);
		btnSearch.addActionListener(this);

		btnHelp.setText("Help");
		dPane.add(btnHelp);
		btnHelp.addActionListener(this);

        JPanel panel=new JPanel();
        panel.add(lblPrint);
		lblPrint.setIcon(new ImageIcon("images/toolbar/print.gif"));
		
        panel.add(lblExport);
        lblExport.setIcon(new ImageIcon("images/toolbar/ExportRArrow.gif"));

		 lblDate.setDoubleBuffered(false);
		 lblDate.setText("Date :");
		 lblDate1.setDoubleBuffered(false);
		 // The timestamp is taken once when the screen is built and does not update afterwards.
		 lblDate1.setText(new Date().toString());

        getContentPane().add(lblSeverity, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 33, 0, 0), 14, 0));
		// The negative left inset of -130 pulls column 1 back toward column 0, so the value sits
		// right next to its caption.
		getContentPane().add(lblFatel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, -130, 0, 0), 22, 1));
		getContentPane().add(lblSource, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 33, 0, 0), 19, 0));
		getContentPane().add(lblOracle, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, -130, 0, 54), 18, 0));
		getContentPane().add(lblDate, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 33, 0, 0), 32, 0));
		getContentPane().add(lblDate1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, -130, 0, 64), 42, 0));

        getContentPane().add(ta1, new GridBagConstraints(0, 4, 4, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 33, 5, 17), 307, 30));
        getContentPane().add(panSerach, new GridBagConstraints(0, 5, 4, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 33, 5, 17), 307, 20));
		getContentPane().add(leftScroll(), new GridBagConstraints(0, 6, 4, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 33, 5, 17), 307, 30));
        getContentPane().add(lblSelectedNote, new GridBagConstraints(0, 7, 4, 1, 1.0, 1.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 33, 0, 0), 32, 0));
        getContentPane().add(ta2, new GridBagConstraints(0, 8, 4, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 33, 0, 17), 299, 40));
        getContentPane().add(panel, new GridBagConstraints(0, 9, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 30, 10, 90), 7, 0));
        getContentPane().add(dPane, new GridBagConstraints(1, 9, 1, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 200, 10, 0), 7, 0));

	}
	
	/**
	 * Only valid after createScreen, since it uses the dataModel and dataTable that leftScroll
	 * created. setDataVector replaces both the rows and the column names, which may reset the
	 * column setup, so the renderers are installed again afterwards.
	 */
	private void searchData()
	{
		getDataVector("false");
		dataModel.setDataVector(dataVector,vecColumns);
		for(int i=0;i<dataTable.getColumnModel().getColumnCount();i++)
		{
			// A new renderer is set on every column on each search. It looks cells up in the
			// model's own data vector, so the model must be an LorririaAttributiveCellTableModel
			// whose cells are LorririaTableUserObject.
			dataTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this,dataVector,2));
		}
		// Sets the viewport request to the table's full preferred size, and revalidate makes the
		// scroll pane lay itself out again for the new row count.
		dataTable.setPreferredScrollableViewportSize(new Dimension(
                dataTable.getPreferredSize().width, dataTable.getPreferredSize().height));
        dataTable.revalidate();
        dataTable.repaint();
	}

	   /**
	    * Builds the notes table on the empty-row model from getDataVector("true") and returns it
	    * in a scroll pane, also kept in the scroll field. Only whole single rows can be selected,
	    * and header dragging is allowed, so view and model column order can differ.
	    */
	   public JComponent leftScroll()
       {
		   getDataVector("true");
            dataTable = new LorririaMultiSpanCellTable(dataModel);
            JTableHeader header = dataTable.getTableHeader();
            header.setReorderingAllowed(true);
            header.setUI(new TableHeaderUIImpl());
	        ListSelectionModel rowSM = dataTable.getSelectionModel();
		    dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        rowSM.addListSelectionListener(new SelectionListener());
		    dataTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        	dataTable.setCellSelectionEnabled(false);
	        dataTable.setRowSelectionAllowed(true);
			JTableHeader header1 = dataTable.getTableHeader();
			header1.setForeground(Color.white);
			header.setUI(new TableHeaderUIImpl());
			header1.setBackground(new Color(115,113,148));


            scroll = new JScrollPane();
            scroll = new JScrollPane(dataTable);
            scroll.getHorizontalScrollBar().setBlockIncrement(40);
            scroll.getViewport().setSize(dataTable.getSize());
            scroll.setBorder(BorderFactory.createEmptyBorder());
	        // This titled border replaces the empty border set just before it, so the pane is
	        // framed with the "Notes" title.
	        scroll.setBorder(titled);
            CommonClass.calcColumnWidths(dataTable);
			return scroll;
		}

	/*
	 * Loads the note rows whose id column matches the selected row id;
	 * "true" starts with an empty table and creates the model
	 */
	private void getDataVector(String initial)
	{
		// Fresh vectors on each call, so rows from an earlier search never carry over into this
		// one.
		vecColumns = new Vector();
		dataVector = new Vector();
		Vector matchedRows = new Vector();
		new Vector();
		Vector rowData = new Vector();
		String xmlFile = "xmlfiles/task/storagescope/AlertNote.xml";
		ParseTable parser = new ParseTable();
		Vector parsedTable = new Vector();
		if(!xmlFile.equalsIgnoreCase(""))
		{
			// By how it is used below, element 0 of the parsed table holds the column names,
			// element 1 the row vectors and element 5 a column of id cells that runs parallel to
			// the rows.
			parsedTable = parser.parseTargetXML(parser.parseXml(xmlFile), "");
		}
		if(parsedTable != null)
		{
			vecColumns = (Vector) parsedTable.elementAt(0);
			rowData = (Vector) parsedTable.elementAt(1);
		}
		Vector idColumn = (Vector) parsedTable.elementAt(5);
		// Collects the indexes of rows whose id text equals selectedRowId exactly, case included.
		// Example: ids "A1", "B2", "A1" with selectedRowId "A1" give matchedRows [0, 2], and
		// dataVector gets rows 0 and 2.
		for(int i=0;i<idColumn.size();i++)
		{
			if(((LorririaTableUserObject) idColumn.elementAt(i)).getDisplayString().equals(selectedRowId))
			{
				matchedRows.addElement(new Integer(i));
			}
		}
		for(int i=0;i<matchedRows.size();i++)
		{
			int rowIndex = ((Integer) matchedRows.elementAt(i)).intValue();
			dataVector.addElement(rowData.elementAt(rowIndex));
		}
		// The "true" call throws away the matched rows, so the first table shows headers only; it
		// is the only place dataModel is created, while "false" leaves the model for searchData to
		// refill.
		if(initial.equals("true"))
		{
			dataVector.removeAllElements();
			dataModel = new LorririaAttributiveCellTableModel(dataVector,vecColumns);
		}
	}

     class SelectionListener implements ListSelectionListener
     {
     		public void valueChanged(ListSelectionEvent e)
     		{
				 		}
   }

	 /**
	  * Expects every list item to be an ImageIcon and shows its description as text next to the
	  * icon; any other item type fails the cast.
	  */
	 static class ComboBoxRenderer extends JLabel implements ListCellRenderer
	 {
		 private final SearchNote owner;



	  	public ComboBoxRenderer(SearchNote owner)
		 {
			this.owner = owner;
			setOpaque(true);
		  setHorizontalAlignment(LEFT);
		  setVerticalAlignment(CENTER);
		  }

		/*
		 * Set the attributes of the class and return a reference
		 */
		 public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected
		 ,boolean cellHasFocus)
		 {
		  if (isSelected) {
		   setBackground(list.getSelectionBackground());
		   setForeground(list.getSelectionForeground());
		  }
		  else {
		   setBackground(list.getBackground());
		   setForeground(list.getForeground());
		  }

		  ImageIcon img=(ImageIcon)value;
		  setText(img.getDescription());
		  setIcon((ImageIcon)value);
		  return this;
		 }
		 }

	/* Renders table cells holding LorririaTableUserObject values */
    static class EditZoneCellRenderer extends JLabel implements TableCellRenderer
    {
        Border noFocusBorder;
        int statusPosition;
        int iRowColor ;
        Vector rowdatavector;
        int iRow ;
        private final SearchNote owner;

		/*
		 * EditZoneCellRenderer constructor
		 */
        public EditZoneCellRenderer(SearchNote owner1,Vector nrowdatavector,int nstatusPosition)
        {
										owner=owner1;
										iRowColor = 0;
										iRow = 0;
										rowdatavector=nrowdatavector;
										statusPosition=nstatusPosition;
										noFocusBorder = new EmptyBorder(1, 2, 1, 2);
										setOpaque(true);
										setBorder(noFocusBorder);
										// Clearing the border means cells built with this
										// constructor have no padding, while the one-argument
										// constructor keeps the 1,2,1,2 empty border.
										setBorder(null) ;
		}

	    public EditZoneCellRenderer(SearchNote owner1)
        {
										owner=owner1;
										iRowColor = 0;
										iRow = 0;
										noFocusBorder = new EmptyBorder(1, 2, 1, 2);
										setOpaque(true);
										setBorder(noFocusBorder);
		}

		/**
		 * Appends the given vector as one nested element of rowdatavector rather than adding its
		 * rows one by one.
		 */
		public void setRowVector(Vector nrowdatavector)
		{
										rowdatavector.addElement(nrowdatavector) ;
		}

		/*
		 * Set the attributes of the class and return a reference
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column)
	        {
			try {

				// The cell is fetched from the model's data vector by row and column instead of
				// using value. A cell that is not an LorririaTableUserObject throws, the error is
				// only printed, and the label keeps whatever text and colours the previous cell
				// left.
				LorririaAttributiveCellTableModel dm = (LorririaAttributiveCellTableModel)table.getModel();
				// The column index is converted to model order because header reordering is
				// allowed; without it, a dragged column would show another column's cell.
				LorririaTableUserObject tobj = (LorririaTableUserObject)dm.getDataVector().elementAt(row).elementAt(table.convertColumnIndexToModel(column));

				setText(tobj.getDisplayString());
				setBackground(tobj.getRowColor());
				// A new ImageIcon is built from the cell's image path every time a cell is
				// painted.
				setIcon(new ImageIcon(tobj.getImageUrl()));
				setHorizontalAlignment(LEFT);
				setToolTipText(tobj.getDisplayString());

		         // Selected rows get a purple background and white text whether or not they have
		         // focus, and unselected rows get the row colour with black text. The one case
		         // left, unselected with focus, matches no branch, so it keeps the row colour set
		         // above and whatever text colour the previous cell left.
		         if( isSelected && hasFocus)
		         {
					setBackground(new Color(133,111,245));
					setForeground(Color.white);

				 }
				 if(!isSelected && ! hasFocus)
				 {
					setBackground(tobj.getRowColor());
					setForeground(Color.black);
				 }
				 if(isSelected && ! hasFocus)
				 {
					setBackground(new Color(133,111,245));
					setForeground(Color.white);

				 }

			 } catch(Exception e)
			 {
			   System.out.println("Error in getTableCellRendererComponent"+e.getMessage());
			 }

			 return this;
			}

        /*
		 * Set the string to set into the component
		 */
        protected void setValue(Object value)
        {
			 // Maps null to an empty string; getTableCellRendererComponent sets the text itself
			 // and does not call this.
			 setText((value == null) ? "" : value.toString());
		}


	}


}

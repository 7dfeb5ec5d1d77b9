/*
 * Shows a modal dialog for reading the notes on one alert row and adding a new one, and stores
 * notes in an XML file. The second constructor takes the caller's row cells and a row id, reads a
 * description and a source with its image from cells 5 and 4, and then builds the screen. While
 * the screen is built, leftScroll loads from AlertNote.xml only the note rows whose id cell
 * matches that row id, and choosing one of them copies its first three cells into the read-only
 * selected-note area. OK with text in the new-note area appends a copy of the file's last data
 * node carrying the note, login user name and time, and writes the file. It then sets a note icon
 * on cell 1 of the caller's row and disposes the dialog. The file path appears in both
 * getDataVector and updateAlertNoteFile, so the two must change together.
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

import java.awt.BorderLayout;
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
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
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
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Acts as its own listener for all three buttons, so actionPerformed tells them apart by comparing
 * the event source.
 */
public class AlertNote extends JDialog implements ActionListener{   
		
    JLabel		lblSeverity = new JLabel();
    JLabel		lblFatel    = new JLabel();
    JLabel      lblSource   = new JLabel();
    JLabel		lblOracle   = new JLabel();    
    JTextArea   taFileSystem = new JTextArea();
    JTextArea   taSelectdNote = new JTextArea();
    JTextArea  	taNewNote    = new JTextArea();    
    JButton		btnOK     = new JButton();
    JButton		btnCancel = new JButton();
    JButton		btnHelp   = new JButton ();
    JLabel      lblPrint = new JLabel("Print");
    JLabel      lblPreview = new JLabel("Preview");
    JLabel      lblExport = new JLabel("Export");
    JLabel      lblDate = new JLabel();
    JLabel      lblDate1 = new JLabel();
    JLabel		lblSelectedNote = new JLabel();
    JLabel		lblNewNote = new JLabel();
    
    
    GridBagLayout 			gridBagLayout1 = new GridBagLayout();
    Border 					loweredbevel = BorderFactory.createLoweredBevelBorder();
    Border 					etched = BorderFactory.createEtchedBorder();
    TitledBorder 			titled = BorderFactory.createTitledBorder(etched,"Notes");
    protected EcsMainFrame 	main_frame;
	/**
	 * Filled by getDataVector: the column headers, and the note rows kept for selectedRowId;
	 * SelectionListener indexes dataVector by table row.
	 */
	Vector 					vecColumns;
	Vector 					dataVector;
	LorririaTableUserObject 	lorriria_row; 
	LorririaAttributiveCellTableModel 	dataModel; 
	LorririaMultiSpanCellTable	dataTable; 
	private JTableInformationDAO dataObject;
	/**
	 * The caller's row cells, held by reference: the constructor reads cells 4 and 5, and
	 * updateTable changes the object in cell 1, so that change lands on the caller's own cell
	 * object.
	 */
	Vector 			vecData;
	String			text1;
	String			text2;
	String			image;
    JLabel	        imgLabel ;
	/**
	 * Filter key and parent link: getDataVector keeps only rows whose id cell displays this
	 * string, and updateAlertNoteFile writes it as the new note's parentid attribute.
	 */
	String 			selectedRowId = "";
	
	protected DocumentBuilderFactory dbf ;
	protected DocumentBuilder db ;
	protected Document doc;
	protected NodeList nList = null;
	protected CommonClass commonClass = new CommonClass();
	protected String new_node_id = "";
	protected String new_node_name = "";

    public AlertNote(String title) {        
    	try{
            createScreen();   	          
        }catch(Exception e){
         e.printStackTrace();   
        }
    }	
    /**
     * @param main_frame
     */    
    public AlertNote(EcsMainFrame main_frame, Vector vecData, String selectedRowId){    	
    	super (main_frame);
    	try{
    	// Every field set here is read by createScreen and leftScroll, so these assignments must
    	// stay ahead of the createScreen call.
    	this.main_frame = main_frame;
        this.vecData = vecData;
        this.selectedRowId  = selectedRowId;
        // vecData must hold LorririaTableUserObjects at indexes 4 and 5. Otherwise the exception is
        // printed, createScreen is skipped, and the dialog shows no content.
        text1	   = ((LorririaTableUserObject)vecData.elementAt(5)).getDisplayString();
        LorririaTableUserObject sourceCell  = (LorririaTableUserObject)vecData.elementAt(4);
        text2	   = sourceCell.getDisplayString();
        imgLabel = new JLabel();
        imgLabel.setIcon(new ImageIcon(sourceCell.getImageUrl()));
        
        
		// Being modal, showing this dialog blocks the caller until OK disposes it or Cancel or
		// closing hides it.
		setModal(true);
		setSize(new Dimension(530,549));		
		setLocation(200,100);
		setTitle("View/Add Notes");
        
        createScreen();
        }catch(Exception e){
         e.printStackTrace();   
        }                    
    }	

    /**
     * Main method
     */
    public static void main(String[] args)
    {
		try
		{
			ReadWriteINI.setDataVector();	        
            // Use an appropriate Look and Feel
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		  AlertNote alertNote = new AlertNote("Alert Notes");
		  alertNote.setSize(new Dimension(530,549));		
		  alertNote.setLocation(200,100);
		  alertNote.setTitle("View/Add Notes");
		  // DISPOSE_ON_CLOSE makes closing the window fire windowClosed, which the listener below
		  // turns into a process exit.
		  alertNote.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		  alertNote.show();
	      alertNote.addWindowListener(new WindowAdapter()
	      {
	        public void windowClosed(WindowEvent e)
	        {
	          System.exit(0);
	        }
	      });              
	      // Show the frame
	      alertNote.setVisible(true);
		}
		catch (Throwable exception)
		{
		  System.err.println("Exception occurred in main() of exe");
		  exception.printStackTrace(System.out);
		}
    }	    
    
    /**
     * Swaps the icon on cell 1 of the caller's row for the note image and hides the dialog; it
     * runs only after the file write has succeeded.
     */
    public void updateTable(){
    	lorriria_row = (LorririaTableUserObject)vecData.elementAt(1);
    	lorriria_row.setImageUrl("images/table/note.gif");
    	setVisible(false);    	    	
    }
    public void actionPerformed(ActionEvent e){
    	
    	// OK does nothing while the new-note area is empty, so the dialog stays open. A write
    	// failure is printed and rethrown, so the dialog stays open.
    	if(e.getSource() == btnOK && !taNewNote.getText().equals("")){
    		    // Same field order as Date.toString (day name, month name, day, time, zone, year),
    		    // but the day of month is not zero-padded.
    		    SimpleDateFormat formatter = new SimpleDateFormat ("EEE MMM d HH:mm:ss z yyyy");
		        String a_string = "";
		        Date d = null;                
    		    String currentTime = formatter.format(new Date(System.currentTimeMillis())).toString();
    		    // The file is written first; updateTable and dispose run only if that call
    		    // returns, since a failure is thrown out of it.
    		    updateAlertNoteFile(selectedRowId,taNewNote.getText(),EcsMainFrame.loginUserName,currentTime);                
                updateTable();
                this.dispose();
    	}
    	// Cancel only hides the dialog, so the instance and anything typed in it stay in place
    	// until it is disposed.
    	if (e.getSource() == btnCancel) this.setVisible(false);       
    	if (e.getSource() == btnHelp) CommonClass.showHelp(); 
    }    
    /**
     * Places everything in one GridBagLayout: labels in rows 0 to 2, the description in row 4, the
     * notes table in row 5, the selected and new note areas in rows 6 to 9, and the two panels in
     * row 10.
     */
    private void createScreen() throws Exception {
        ImageIcon img_src_sel_icon = new ImageIcon("");
        ImageIcon selected_icon = new ImageIcon( "");
        lblSeverity.setDoubleBuffered(false);        
        lblSeverity.setText("Severity :");
        getContentPane().setLayout(gridBagLayout1);        
        lblFatel.setText("Critical");        
        lblFatel.setIcon(new ImageIcon("images/table/pinkAlert.gif"));
        lblSource.setText("Source :");
        lblSource.setDoubleBuffered(false);
        // The label gets a BorderLayout so that imgLabel, which holds the source cell's image,
        // sits at its right edge beside the label's own icon and text.
        lblOracle.setLayout(new BorderLayout());
        lblOracle.add(imgLabel, BorderLayout.EAST);
        lblOracle.setText(text2);        
        lblOracle.setIcon(new ImageIcon("images/tree/greywolfwarning.gif"));
        lblOracle.setDoubleBuffered(false);         
        
        lblSelectedNote.setText("Selected note :");
        lblSelectedNote.setDoubleBuffered(false);
        
        lblNewNote.setText("Add Text for new note :");
        lblNewNote.setDoubleBuffered(false);
        
        // Shows the text from cell 5 read-only, wrapped, and with the dialog's background so it
        // does not look like an input field.
        taFileSystem.setText(text1);
        taFileSystem.setEditable(false);      
        taFileSystem.setAutoscrolls(true);
        taFileSystem.setBackground(getBackground());
        taFileSystem.setLineWrap(true);
        JScrollPane J = new JScrollPane(taFileSystem);  
        J.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // The tiny preferred size keeps the text from sizing the pane; the internal padding and
        // weights in its constraints give it its room instead.
        J.setPreferredSize(new Dimension (10, 10));
        J.setBorder(loweredbevel);   
        J.setForeground(getBackground());
        
        
        taSelectdNote.setText("");
        taSelectdNote.setAutoscrolls(true);
        taSelectdNote.setLineWrap(true);
        taSelectdNote.setEditable(false);
        JScrollPane J2 = new JScrollPane(taSelectdNote);  
        J2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        J2.setPreferredSize(new Dimension (10, 10));
        J2.setBorder(etched);   
      
        taNewNote.setText("");
        taNewNote.setAutoscrolls(true);
        taNewNote.setLineWrap(true);
        JScrollPane J3 = new JScrollPane(taNewNote);  
        J3.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        J3.setPreferredSize(new Dimension (10, 10));
        J3.setBorder(etched);   
                
        
         
        //creating button panel
        JPanel p5 = new JPanel();    
        btnOK.setSelectedIcon(null);
        btnOK.setText("OK");       
        p5.add(btnOK);         
        btnOK.addActionListener(this);
        btnCancel.setText("Cancel");
        p5.add(btnCancel);     
        btnCancel.addActionListener(this);
        btnHelp.setText("Help");        
        p5.add(btnHelp);        
        btnHelp.addActionListener(this);
        
        //creating print,preview exprot panel
        JPanel p6 = new JPanel();
        p6.add(lblPrint);
        lblPrint.setIcon(new ImageIcon("images/toolbar/print.gif"));
        p6.add(lblPreview);
        lblPreview.setIcon(new ImageIcon("images/alerts/Preview.gif"));
        p6.add(lblExport);
        lblExport.setIcon(new ImageIcon("images/toolbar/ExportRArrow.gif"));
        lblDate.setDoubleBuffered(false);
        lblDate.setText("Date :");
        lblDate1.setDoubleBuffered(false);
        // Shows the time the dialog was built, not a time taken from the alert row.
        Date d = new Date();
        lblDate1.setText(d.toString());
        getContentPane().add(lblSeverity, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 33, 0, 0), 14, 0));
        getContentPane().add(lblFatel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, -20, 0, 0), 22, 1));
        getContentPane().add(lblSource, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 33, 0, 0), 19, 0));        
        // The negative left inset pulls the value column back toward the "Source :" label; rows 0
        // and 2 use the same offset so the values line up.
        getContentPane().add(lblOracle, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, -20, 0, 54), 18, 0));       
        getContentPane().add(lblDate, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 33, 0, 0), 32, 0));
        getContentPane().add(lblDate1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, -20, 0, 64), 42, 0));
        
        
        getContentPane().add(J, new GridBagConstraints(0, 4, 4, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 33, 5, 17), 307, 30));
        // Calling leftScroll here means the XML file is read and filtered while the screen is
        // being built.
        getContentPane().add(leftScroll(),new GridBagConstraints(0, 5, 4, 1, 1.0, 1.0
            		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 33, 5, 17), 307, 30));
        
        getContentPane().add(lblSelectedNote, new GridBagConstraints(0, 6, 4, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 33, 0, 0), 32, 0));
        getContentPane().add(J2, new GridBagConstraints(0, 7, 4, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 33, 0, 17), 299, 40));       
        getContentPane().add(lblNewNote, new GridBagConstraints(0, 8, 4, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 33, 0, 0), 32, 0));        
        getContentPane().add(J3, new GridBagConstraints(0, 9, 4, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 33, 0, 17), 299, 40));
        // The print, preview and export labels take column 0 and the buttons take column 1 of the
        // last row.
        getContentPane().add(p6, new GridBagConstraints(0, 10, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 30, 10, 0), 7, 0));        
        getContentPane().add(p5, new GridBagConstraints(1, 10, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 55, 10, 0), 7, 0));
               
    }    
        
    /**
     * Builds the notes table from the filtered rows, with single-row selection feeding the
     * selected-note area, and wraps it in a titled scroll pane.
     */
    public JComponent leftScroll()
    { 		
		JScrollPane jScrollPane5 = null;       				        	
        // Must run first: it creates dataModel and dataVector, which the next lines and
        // SelectionListener use.
        getDataVector();    
        dataTable = new LorririaMultiSpanCellTable(dataModel);  
        dataTable.getSelectionModel().addListSelectionListener(
                  new SelectionListener(dataTable,taSelectdNote));
        dataTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        dataTable.setCellSelectionEnabled(false);        
        dataTable.setRowSelectionAllowed(true);
        
        JTableHeader  th = dataTable.getTableHeader();
        // Column drags are allowed because the renderer maps each view column back to its model
        // column before reading a cell.
        th.setReorderingAllowed(true);
        th.setUI(new TableHeaderUIImpl());
        // Column widths are computed only when there is at least one row.
        if(dataVector.size() > 0)
        {
            CommonClass.calcColumnWidths(dataTable);
        }
        int i_count = dataTable.getColumnModel().getColumnCount();
		for(int i = 0;i< i_count;i++)
        {
            // Each column gets its own renderer instance.
            dataTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this,dataVector,2));
		}
		
        JTableHeader h = dataTable.getTableHeader();
        h.setForeground(Color.white);
        h.setBackground(new Color(115,113,148));
        // The viewport asks for the table's full preferred size, so the scroll pane is sized to
        // fit all of the filtered rows.
        dataTable.setPreferredScrollableViewportSize(new Dimension(dataTable.getPreferredSize().width,
                                                                                    dataTable.getPreferredSize().height));
        jScrollPane5 = new JScrollPane(dataTable);
        jScrollPane5.getHorizontalScrollBar().setBlockIncrement(40);
        jScrollPane5.getViewport().setSize(dataTable.getSize());
        jScrollPane5.setBorder(BorderFactory.createEmptyBorder());
        jScrollPane5.setBorder(titled);
        return jScrollPane5; 
        }
	
	
    /**
     * Copies the chosen note row into taSelectdNote, reading the enclosing dialog's dataVector
     * with the table's row index.
     */
    class SelectionListener implements ListSelectionListener{
		LorririaMultiSpanCellTable table;

		// It is necessary to keep the table since it is not possible
		// to determine the table from the event's source
		public SelectionListener(LorririaMultiSpanCellTable table,JTextArea ta) {
			this.table = table;
			JTextArea ta2 = ta;
		}
		public void valueChanged(ListSelectionEvent e) {
			// Only the final non-adjusting event of a selection updates the text area.
			if (!e.getValueIsAdjusting() && table.getSelectedRow() >= 0) {
				// The selection has settled
				int i_row = table.getSelectedRow();
				// Each row needs at least three cells, all LorririaTableUserObjects; otherwise the
				// cast or index throws inside the listener.
				Vector current_select_vector = (Vector)dataVector.elementAt(i_row);
				LorririaTableUserObject lorriria_row1 = (LorririaTableUserObject)current_select_vector.elementAt(0);
                LorririaTableUserObject lorriria_row2 = (LorririaTableUserObject)current_select_vector.elementAt(1);
				LorririaTableUserObject lorriria_row3= (LorririaTableUserObject)current_select_vector.elementAt(2);
                taSelectdNote.setText("");
                // Joins with two and then three spaces, so cells "a", "b", "c" give "a  b   c".
                taSelectdNote.setText(lorriria_row1.getDisplayString()+"  "+lorriria_row2.getDisplayString()+"   "
					   			 		   +lorriria_row3.getDisplayString());
			}
		}
	}	
    
    /**
     * Shows a list entry as an ImageIcon and its description; setOpaque(true) is needed for the
     * background set on each call to be painted.
     */
    static class ComboBoxRenderer extends JLabel implements ListCellRenderer {
        private final AlertNote outer;

        public ComboBoxRenderer(AlertNote _outer) {
            outer = _outer;
            setOpaque(true);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);
        }

        /*
         * This method finds the image and text corresponding
         * to the selected value and returns the label, set up
         * to display the text and image.
         */
        public Component getListCellRendererComponent(
                                           JList list,
                                           Object value,
                                           int index,
                                           boolean isSelected,
                                           boolean cellHasFocus) {
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            //Set the icon and text.
            ImageIcon icon = (ImageIcon)value;
            setText(icon.getDescription());
            setIcon(icon);
            return this;
        }
    }  
    /**
     * One label per column is reused for every cell, so each property it sets has to be set again
     * on every call.
     */
    static class EditZoneCellRenderer
    extends JLabel
    implements TableCellRenderer {
        Border noFocusBorder;
        int statusPosition;
        int iRowColor = 0;
        Vector rowdatavector;
        int iRow = 0;
        private final AlertNote outer;

        public EditZoneCellRenderer(AlertNote _outer,Vector datavector,int position) {
            outer = _outer;
            iRowColor = 0;
            iRow = 0;
            rowdatavector =  datavector;
            statusPosition = position;
            // Opaque so that the per-row background colors are actually painted.
            noFocusBorder = new EmptyBorder(1, 2, 1, 2);
            setOpaque(true);
            setBorder(noFocusBorder);
            
            setBorder(null);
        }
        public EditZoneCellRenderer(AlertNote _outer) {
            outer = _outer;
            iRowColor = 0;
            iRow = 0;
            noFocusBorder = new EmptyBorder(1, 2, 1, 2);
            setOpaque(true);
            setBorder(noFocusBorder);
        }

        public void setRowVector(Vector v) {
            rowdatavector.addElement(v);
        }

        public Component getTableCellRendererComponent(
                                    JTable table,
                                            Object value,
                                                    boolean isSelected,
                                                                 boolean hasFocus,
                                                                                   int row,
                                                                                                   int column) {
            try{
            
            
            // The cell object is read from the model's data vector, not from the value argument.
            // Each cell must hold an LorririaTableUserObject.
            LorririaAttributiveCellTableModel dataModel =  (LorririaAttributiveCellTableModel)table.getModel();
            Vector dataVector = (Vector)dataModel.getDataVector();
            
            // Uses the view row index directly as the data vector index.
            Vector rowvector = (Vector)dataVector.elementAt(row);
            LorririaTableUserObject lorriria_row;
            // Converting to the model column keeps the right cell when the user has reordered the
            // columns.
            lorriria_row = (LorririaTableUserObject)rowvector.elementAt(table.convertColumnIndexToModel(column));
            setText(lorriria_row.getDisplayString());
            setBackground(lorriria_row.getRowColor());
            setIcon(new ImageIcon(lorriria_row.getImageUrl()));
            
            setHorizontalAlignment(LEFT);
            setToolTipText(lorriria_row.getDisplayString());
            //=============================================================
            //               Setting Background Color            
            //=============================================================
            if (isSelected && hasFocus) {
              setBackground(new Color(133,111,245));
              setForeground(Color.white);
            }
            if(!isSelected && !hasFocus){
              setBackground(lorriria_row.getRowColor());
              setForeground(Color.black);
            }
            if(isSelected && !hasFocus){
              setBackground(new Color(133,111,245));
              setForeground(Color.white);
            }
            }catch(Exception exception) {
                System.out.println ("Error in getTableCellRendererComponent"+exception.getMessage());
            }
            return this;
        }


        protected void setValue(Object value) {
            setText((value == null) ? "" : value.toString());
        }
    }    
    
    /**
     * Reads the note table from the XML file and keeps only the rows whose id cell matches
     * selectedRowId, then builds dataModel from them.
     */
    private void getDataVector() {
    	    	
        vecColumns = new Vector();
        dataVector = new Vector();
        // This local vecData shadows the field of the same name, so the caller's row cells are not
        // touched here.
        Vector vecData = new Vector();
        Vector vecDummy = new Vector();
        String xml_file_with_path =  "xmlfiles/task/storagescope/AlertNote.xml";
        ParseTable pt = new ParseTable();
        Vector vecTableData = new Vector();    	
        if(!xml_file_with_path.equalsIgnoreCase(""))
        {
            vecTableData = pt.parseTargetXML(pt.parseXml(xml_file_with_path),"");        	
        }
        // As read here, element 0 of the parsed result is the column list, element 1 the row list,
        // and element 5 one id cell per row in the same order.
        if(vecTableData!=null){
            vecColumns = (Vector)vecTableData.elementAt(0);            
            vecData    = (Vector)vecTableData.elementAt(1);
        }
        
        // Element 5 of the parsed result is read only when the result is not null.
        Vector vecRowData	= vecTableData!=null ? (Vector)vecTableData.elementAt(5) : new Vector();
        
        Vector temp_vector           = new Vector();
        
        // Two passes: first collect the matching indexes, then copy those rows. With id cells
        // "3","1","3" and selectedRowId "3", indexes 0 and 2 are kept in file order, and
        // duplicates are all kept.
        for(int i=0;i<vecRowData.size();i++){
           if(((LorririaTableUserObject)vecRowData.elementAt(i)).getDisplayString().equals(selectedRowId))
           temp_vector.addElement(new Integer(i));                                    
        }
        for(int i=0;i<temp_vector.size();i++){
            int in = ((Integer)temp_vector.elementAt(i)).intValue();            
            dataVector.addElement(vecData.elementAt(in));
        }
        dataModel  = new LorririaAttributiveCellTableModel(dataVector,vecColumns);        
    }
    
	/**
	 * Builds a new factory on every call and stores it and the builder in fields; a feature the
	 * parser does not support throws to the caller.
	 */
	public DocumentBuilder getDocumentBuilder() throws Exception {
	dbf = DocumentBuilderFactory.newInstance();
	dbf.setIgnoringComments(true);
	dbf.setCoalescing(true);
	dbf.setIgnoringElementContentWhitespace(true);
	dbf.setValidating(false);
	// With external general and parameter entities turned off, the parser does not load entity
	// content from outside the file.
	dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

	db = dbf.newDocumentBuilder();
	return db;
	}   
    
    //Appends a copy of the last "data" node with the new note, user and timestamp and writes the file back.
    private void updateAlertNoteFile(String note_id,String note,String user,String time){
    	try{
            db = getDocumentBuilder();
            File f = new  File ("xmlfiles/task/storagescope/AlertNote.xml");            
            // The file is parsed again here, so the write starts from the file's current contents
            // rather than from the rows shown in the table.
            doc = db.parse(f);
            
            doc.getDocumentElement();
            nList = doc.getElementsByTagName("ecctarget");
            Node data_node    = null;
            Node parent_node  = null;
            String prop_id    = "";
          
            // Searches three levels deep (ecctarget, child, grandchild) for elements with
            // type="data". Each match replaces the previous one, so the node cloned is the last in
            // document order: with data ids 3, 9, 5 in that order, the new id is 6.
            for (int i = 0; i < nList.getLength(); i++ ) {
                Node n = nList.item(i);
                if ( n.hasChildNodes() ) {
                    NodeList nl1 = n.getChildNodes();
                    for(int n1 = 0; n1 < nl1.getLength(); n1++){
                        Node nn = nl1.item(n1);
                        if(nn.hasChildNodes()){
                           NodeList nl2 = nn.getChildNodes();
                           for(int n2 = 0; n2 < nl2.getLength(); n2++){
                               Node nnn = nl2.item(n2);
                               NamedNodeMap attr = nnn.getAttributes();
                               if(attr!=null 
                               && attr.getNamedItem("type")!=null 
                               && attr.getNamedItem("type").getNodeValue().equals("data")){
                                parent_node       =  nnn.getParentNode();
                                // A deep clone brings along the property child elements that are
                                // rewritten below.
                                data_node         =  nnn.cloneNode(true);
                                // Each data node needs an id attribute; if it has none, the call
                                // throws and the outer catch rethrows it.
                                prop_id           =  attr.getNamedItem("id").getNodeValue();                                                                                                                                                 
                              }
                            }                                
                        }
                      }
                    }      
                // The new id is the last data node's id plus one. For example, a last id of "7"
                // gives the clone id "8". A non-numeric id throws here, and the outer catch
                // prints and rethrows it, so nothing is appended or written.
                if(!prop_id.equals("")){
                int id = Integer.parseInt(prop_id);
                id +=1; 
                    
                if(data_node!=null){                                                                             
                    NamedNodeMap data_node_attrs = data_node.getAttributes();
                    data_node_attrs.getNamedItem ("id").setNodeValue(String.valueOf(id)); 
                    data_node_attrs.getNamedItem ("type").setNodeValue("data"); 
                    // The clone must already carry id, type and parentid attributes, since only
                    // their values are replaced.
                    data_node_attrs.getNamedItem ("parentid").setNodeValue(note_id);
                    if(data_node.hasChildNodes()){
                        for(int i1=0;i1<data_node.getChildNodes().getLength();i1++){
                         Node prop_node = data_node.getChildNodes().item(i1);
                         NamedNodeMap nnm = prop_node.getAttributes();
                         // Text and whitespace children are skipped here; each element child must
                         // have a name attribute or the lookup throws.
                         if(prop_node.getNodeType()==Node.ELEMENT_NODE){
                         if(nnm.getNamedItem("name").getNodeValue().equals("note"))
                             nnm.getNamedItem ("value").setNodeValue(note);
                         else if(nnm.getNamedItem("name").getNodeValue().equals("user"))
                             nnm.getNamedItem ("value").setNodeValue(user);
                         else if(nnm.getNamedItem("name").getNodeValue().equals("timestamp"))
                             nnm.getNamedItem ("value").setNodeValue(time);                      
                     	}
                    }
                  }                    
                }
              }
            }
            // The clone becomes the last child of the same parent as the node it was copied from.
            // If no data node was found, nothing is appended, but the file is still written.
            if(data_node!=null) parent_node.appendChild(data_node);                            	      
            CommonClass.updateXML(nList,"xmlfiles/task/storagescope/AlertNote.xml");
    	}catch(Exception exe){
    	  exe.printStackTrace();	
    	  // Rethrowing unchecked lets actionPerformed stop before updateTable and dispose.
    	  throw new RuntimeException(exe);
    	}
    }     
}

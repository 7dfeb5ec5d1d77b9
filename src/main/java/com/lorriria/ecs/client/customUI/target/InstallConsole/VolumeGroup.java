/*
 * Shows a dialog whose main area is a table built by CommonClass from the VolumeGroup XML
 * definition for the selected host's object id, with a row of buttons and icon labels beneath it.
 * Both constructors lead into initialize, which first builds the panel (table, then controls) and
 * then parses the same XML again into column and row vectors and a separate table model. Every
 * column after the first is drawn by EditZoneCellRenderer, which takes text, colour, icon and
 * tooltip from each cell's user object. Cancel disposes the dialog, and main runs it standalone,
 * ending the process once the dialog is disposed.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;

public class VolumeGroup extends JDialog implements ActionListener
{

    /**
     * Each component field is assigned by its get method when the panel is built, so each holds
     * the instance that is actually on screen.
     */
    private JPanel        meta_volume_pane               = null;
    private JButton       cancel_button               = null;
    private JButton       relationship_button             = null;
    private JButton       help_button             = null;
    private JLabel        export_label                = null;
    private JLabel        preview_label               = null;
    private JLabel        print_label                 = null;
    private Layouter      layout                         = null;
    protected LorririaTreeXMLDAO  selectedHost;
    protected  EcsMainFrame main_frame ;

    /**
     * dataTable is set by leftScroll; vecColumns, dataVector and dataModel are set afterwards by
     * getDataVector.
     */
    LorririaMultiSpanCellTable dataTable;
    Vector                    vecColumns;
    Vector dataVector;
    LorririaAttributiveCellTableModel dataModel;

    /**
     * The string is not used; the owner is a new hidden frame and selectedHost stays null, so the
     * title has an empty host part and the table is requested with an empty object id.
     */
    public VolumeGroup( String s ) {
     super(new JFrame());

    initialize();

	}

  /**
   * The node becomes the source of both the dialog title and the object id used to build the
   * table.
   */
  public VolumeGroup(EcsMainFrame main_frame,DefaultMutableTreeNode node) {
    super(main_frame);
    this.main_frame=main_frame;
    // The node must be an LorririaTreeXMLDAO, or the cast throws here, outside initialize's catch.
    this.selectedHost = (LorririaTreeXMLDAO)node;
    initialize();
   }

   private JButton getCancelButton(){
    cancel_button = new JButton();
    cancel_button.setName("cancel_button");
    cancel_button.setText("Cancel");
    // The dialog itself handles the click, and actionPerformed tells buttons apart by comparing
    // the event source with this field.
    cancel_button.addActionListener(this);
    return cancel_button;
   }

   private JButton getRelationshipButton(){
    relationship_button = new JButton();
    relationship_button.setName("relationship_button");

   	ImageIcon sknut = new ImageIcon("images/alerts/Film4.gif");
   	relationship_button=new JButton("Relationship",sknut);
    relationship_button.setHorizontalTextPosition(SwingConstants.LEFT);
    // The button starts disabled and nothing here enables it, so it cannot fire while the dialog
    // is shown.
    relationship_button.setEnabled(false);
    relationship_button.addActionListener(this);
    return relationship_button;
   }

   private JButton getHelpButton(){
    help_button = new JButton();
    help_button.setName("help_button");
    help_button.setText("Help");
    // Help gets its own listener and so does not pass through the dialog's actionPerformed.
    help_button.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {

            CommonClass.showHelp();
        }

    });
    return help_button;
   }

   private JLabel getExportLabel(){
    export_label = new JLabel();
    export_label.setName("export_label");
   	// ImageIcon loads the file from a path relative to the working directory, so these images only
   	// show when the program runs from the folder that holds images.
   	export_label.setIcon(new ImageIcon("images/toolbar/ExportRArrow.gif"));
   	export_label.setText("Export");
    return export_label;
   }

   private JLabel getPrintLabel(){
    print_label = new JLabel();
    print_label.setName("print_label");
   	print_label.setIcon(new ImageIcon("images/toolbar/print.gif"));
    print_label.setText("Print");
    return print_label;
   }

   private JLabel getPreviewLabel(){
    preview_label = new JLabel();
    preview_label.setName("preview_label");
   	preview_label.setIcon(new ImageIcon("images/alerts/Preview.gif"));
    preview_label.setText("Preview");
    return preview_label;
   }


   private JPanel getMetaVolumePane(){
    meta_volume_pane = new JPanel();
    meta_volume_pane.setName("meta_volume_pane");
    // Two Layouter objects wrap the same panel; only new_layout is given components.
    layout = new Layouter(meta_volume_pane);
    Layouter new_layout = new Layouter( meta_volume_pane );
    // The table is added first, so leftScroll runs and fills dataTable before any button or label
    // exists.
    new_layout.add( leftScroll(), 30, 60, 950, 600,true, 0, 0, 0, 0, 0 );
    new_layout.add( getCancelButton(), 420, 740, 585, 920, true,  0, 0, 0, 0, 0 );
    new_layout.add( getRelationshipButton(), 590, 740, 840, 920,  true, 0, 0, 0, 0, 0 );
    new_layout.add( getHelpButton(), 845, 740, 980, 920,  true, 0, 0, 0, 0, 0 );
    new_layout.add( getPrintLabel(), 15, 740, 125, 920,         true, 0, 0, 0, 0, 0 );
    new_layout.add( getPreviewLabel(), 130, 740, 285, 920,         true, 0, 0, 0, 0, 0 );
    new_layout.add( getExportLabel(), 290, 740, 420, 920,         true, 0, 0, 0, 0, 0 );

    return meta_volume_pane;
   }

       public JComponent leftScroll()
    {
        CommonClass objCommonClass = new CommonClass();
        String inXLSDirectoryName = "Properties";
        String inXMLFileName = "xmlfiles/task/InstallConsole/VolumeGroup.xml";
        objCommonClass.setHeading(inXLSDirectoryName);
        // First-column spanning is switched off only while this table is created and switched back
        // on afterwards, so later CommonClass calls get spanning again.
        objCommonClass.setFirstColumnSpan(false);
        JTableInformationDAO dao = objCommonClass.createMultipleRowTable(inXLSDirectoryName, inXMLFileName,
                                          selectedHost == null ? "" : selectedHost.getObjectId(), "1", "1");
        objCommonClass.setFirstColumnSpan(true);
        dataTable = dao.getTable();
      CommonClass.calcColumnWidths(dataTable);

    JTableHeader tableHeader = dataTable.getTableHeader();
    tableHeader.setReorderingAllowed(true);
    tableHeader.setUI(new TableHeaderUIImpl());

    dataTable.getSelectionModel().addListSelectionListener(new SelectionListener());
    // Single-row selection with cell selection off means clicking anywhere in a row highlights the
    // whole row.
    dataTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
    dataTable.setCellSelectionEnabled(false);
    dataTable.setRowSelectionAllowed(true);
      // The loop starts at 1, so column 0 keeps the table's default renderer and only the later
      // columns use EditZoneCellRenderer.
      for (int i=1;i<dataTable.getColumnModel().getColumnCount();i++) {
      dataTable.getColumnModel().getColumn(i).setCellRenderer(new EditZoneCellRenderer(this,dataVector,2));
    }

     JTableHeader th = dataTable.getTableHeader();
     th.setForeground( Color.white );
     th.setBackground(  new Color(115, 113, 148));

    tableHeader.setUI(new TableHeaderUIImpl());

    // Making the viewport's preferred size the table's full preferred size lets pack size the
    // dialog to show the whole table without scrolling.
    dataTable.setPreferredScrollableViewportSize(
    new Dimension(dataTable.getPreferredSize().width, dataTable.getPreferredSize().height));

    JScrollPane scrollPane = new JScrollPane(dataTable);
    // One block step (clicking the horizontal track) moves the view 40 pixels.
    scrollPane.getHorizontalScrollBar().setBlockIncrement(40);

    scrollPane.getViewport().setSize(dataTable.getSize());

    scrollPane.setBorder(BorderFactory.createEmptyBorder());
    return scrollPane;
    }

   private void getDataVector() {

       vecColumns = new Vector();
       dataVector = new Vector();
       String inXMLFileName = "xmlfiles/task/InstallConsole/VolumeGroup.xml";
       ParseTable table = new ParseTable();
       Vector parsed = new Vector();
       // The file name is a fixed non-empty string, so the parse always runs; the empty second
       // argument is passed unchanged to parseTargetXML.
       if (!inXMLFileName.equalsIgnoreCase(""))
           parsed = table.parseTargetXML(table.parseXml(inXMLFileName), "");
       // A null result leaves both vectors as the empty ones made above; otherwise element 0 holds
       // the column names and element 1 the rows.
       if (parsed != null) {
           vecColumns = (Vector) parsed.elementAt(0);
           dataVector = (Vector) parsed.elementAt(1);

       }
       // The model built here is kept in the field and not set on dataTable, which keeps the model
       // created by CommonClass.
       dataModel = new LorririaAttributiveCellTableModel(dataVector, vecColumns);

   }


	private void handleException(Throwable e) {
	    // Only the message is printed, with no stack trace, and the dialog is left in whatever
	    // partial state the failing step reached.
	    System.out.println("error in called method:" + e.getMessage());
	}

	private void initialize() {
		try {
			setName("vg");
			setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
			// Without a host the title ends in "Host - "; with one, the host node's string is
			// passed through convertHTML2Node first.
			setTitle("Volume group for Host - " + (selectedHost == null ? "" : CommonClass.convertHTML2Node(selectedHost.toString())));
			getContentPane().add(getMetaVolumePane());
                        getDataVector();
		}
		catch (java.lang.Throwable e) {
			handleException(e);
		}

	}

	public void actionPerformed(ActionEvent e) {
      if( (e.getSource() == relationship_button)){
      }
      // dispose releases the dialog, which fires windowClosed; under main that listener ends the
      // process.
      if( (e.getSource() == cancel_button)){
          this.dispose();
      }
    }

	public static void main(String args[]) {
		try {
                  // ReadWriteINI is set up before any Swing work, ahead of the look and feel and
                  // the dialog's constructor.
                  ReadWriteINI.setDataVector();
          	  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
          	  VolumeGroup meta_volume = new VolumeGroup("Volume Group For Host");
          	  meta_volume.addWindowListener(new WindowAdapter() {
          					public void windowClosed( WindowEvent event ) {
          						System.exit( 0 );
       					  }
				  });
			meta_volume.pack();
			meta_volume.setVisible(true);
			// The location is set after the dialog is shown, so it can appear at its default
			// position first and then move.
			meta_volume.setLocation(280, 180);
		  }
        catch (Throwable exception) {
			System.err.println("Exception occurred in main() of spp");
		}
	}
    /**
     * Renders list entries that must be ImageIcon objects, using each icon's description as the
     * text next to the image; any other value type throws a ClassCastException.
     */
    static class ComboBoxRenderer extends JLabel
                                       implements ListCellRenderer {

        private final VolumeGroup owner;

        public ComboBoxRenderer(VolumeGroup group) {
            owner = group;
            setOpaque(true);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);
        }


       public Component getListCellRendererComponent(
                                       JList list,
                                       Object value,
                                       int index,
                                       boolean isSelected,
                                       boolean cellHasFocus) {
           // Colours come from the list's own selection or normal colours, so the renderer follows
           // the list's look and feel.
           if (isSelected) {
               setBackground(list.getSelectionBackground());
               setForeground(list.getSelectionForeground());
           } else {
               setBackground(list.getBackground());
               setForeground(list.getForeground());
           }

           ImageIcon icon = (ImageIcon)value;
           setText(icon.getDescription());
           setIcon(icon);

           return this;
       }
   }


 /**
  * One label is reused for every cell in its columns, so each call must reset text, icon and
  * colours.
  */
 static class EditZoneCellRenderer extends JLabel implements TableCellRenderer{
    Border           noFocusBorder;
    int statusPosition;
    int iRowColor;
    Vector rowdatavector;
   int iRow;
    private final VolumeGroup owner;

    public EditZoneCellRenderer(VolumeGroup group, Vector rowdatavector, int statusPosition) {
       owner = group;
       iRowColor=0;
       iRow=0;
       this.rowdatavector = rowdatavector;
       this.statusPosition = statusPosition;
       // Without a following call this empty border adds two pixels left and right and one above
       // and below; in this constructor it is replaced by null on the next lines, so cells here
       // end up with no border.
       noFocusBorder = new EmptyBorder(1, 2, 1, 2); //This Will Give some space to cell Text
       setOpaque(true);
       setBorder(noFocusBorder);
       setBorder(null);

    }

    public EditZoneCellRenderer(VolumeGroup group) {
       owner = group;
       iRowColor=0;
       iRow=0;
       noFocusBorder = new EmptyBorder(1, 2, 1, 2); //This Will Give some space to cell Text
       setOpaque(true);
       setBorder(noFocusBorder);
    }

    /**
     * Appends the given vector as one more element of rowdatavector, which the rendering method
     * never reads.
     */
    public void setRowVector(Vector vector){
        rowdatavector.addElement(vector);
    }

       public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
           try{
                  // The cell is read from the model's own data rows, not from rowdatavector, so
                  // the model must be an LorririaAttributiveCellTableModel and each cell an
                  // LorririaTableUserObject. Any failure is caught and printed, and the label is
                  // returned with whatever text and colours it last held.
                  LorririaTableUserObject userOb = (LorririaTableUserObject)((LorririaAttributiveCellTableModel)table.getModel()).getDataVector().elementAt(row).elementAt(column);
                   setText(userOb.getDisplayString());
                   setBackground(userOb.getRowColor());
                   // A new ImageIcon is built from the cell's image URL on every paint of the
                   // cell.
                   Icon curImage = new ImageIcon(userOb.getImageUrl());
                   setIcon(curImage);
                   setHorizontalAlignment(LEFT);
                   setToolTipText(userOb.getDisplayString());
                 // A selected cell gets the same highlight with or without focus; an unselected
                 // cell keeps its row colour with black text.
                 if (isSelected && hasFocus) {
                   setBackground(new Color(133,111,245));
                   setForeground( Color.white );

                    }
                if (!isSelected) {

                       setBackground(userOb.getRowColor());
                       setForeground( Color.black );
                  }
                   if (isSelected && (!hasFocus)) {

                         setBackground(new Color(133,111,245));
                         setForeground( Color.white );


                  }
           } catch(Exception e){
               System.out.println("Error in getTableCellRendererComponent" +e.getMessage());
           }

           return this;
       }


       /**
        * A null value becomes an empty string instead of the text "null".
        */
       protected void setValue(Object value) {


           setText((value == null) ? "" : value.toString());

       }

     }

       class SelectionListener implements ListSelectionListener {
          public void valueChanged(ListSelectionEvent e) {
                                            }

     }

}

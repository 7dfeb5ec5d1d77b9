/*
 * Builds and runs a modal dialog for finding SAN connectivity devices. The left pane takes an IP
 * address or DNS name and search options; the right pane shows a device table loaded from an XML
 * file, plus details of the selected device. A search waits 2000 ms on the event thread, then
 * matches the typed text, ignoring case, against column 2 of the loaded rows. Matches go into a
 * static list and the table switches to it, or an error or a new-discovery prompt is shown.
 * Selecting a row reads vendor, node WWN and MIB from an INI section, and Rediscover starts a
 * timer that writes progress messages into column 4 of that row. The handlers share the table
 * model, both row vectors and selectedRow, so the model built while the dialog is constructed must
 * exist before any handler runs.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;
import com.lorriria.ecs.tools.EccINIWrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * Components are placed with absolute XYLayout positions, so each component's place and size come
 * only from the XYConstraints given in jbInit.
 */
public class EccDiscoverConnectivityDilog extends JDialog {

	////////////////////////////////////////////////////////////////// 
	//--Declaration of all the JBuilder variables starts here
	////////////////////////////////////////////////////////////////// 

    XYLayout xYLayout1 = new XYLayout();
    XYLayout xYLayout2 = new XYLayout();
    XYLayout xYLayout3 = new XYLayout();
    XYLayout xYLayout4 = new XYLayout();
    XYLayout xYLayout5 = new XYLayout();
    XYLayout xYLayout6 = new XYLayout();
    XYLayout xYLayout7 = new XYLayout();

    JButton ccBtnClose = new JButton();
    JButton ccBtnHelp = new JButton();
    JButton ccBtnSearchNow = new JButton();
    JButton ccBtnStopSearch = new JButton();
    JButton ccbtnRediscover = new JButton();

    JRadioButton ccRadioIPaddress = new JRadioButton();
    JRadioButton ccRadioIPRange = new JRadioButton();
    JRadioButton ccRadioCancel = new JRadioButton();
    JRadioButton ccRadioContinue = new JRadioButton();
    JRadioButton ccRadiodevices = new JRadioButton();
    JRadioButton ccRadioAll = new JRadioButton();

    ButtonGroup ipGroup = new ButtonGroup();
    ButtonGroup cancelGroup = new ButtonGroup();
    ButtonGroup deviceGroup = new ButtonGroup();

    JCheckBox ccChkDiscover = new JCheckBox();
    JCheckBox ccChkPrompt = new JCheckBox();
    JCheckBox ccChkImport = new JCheckBox();
    JCheckBox ccChkImportInactive = new JCheckBox();

    JTextField ccTxtIP = new JTextField();
    JTextField ccTxtIPRange = new JTextField();
    JTextField ccTxtPort = new JTextField();
    JTextField ccTxtRange = new JTextField();

    JComboBox ccCmbSNMP = new JComboBox();

    JLabel cclblSNMP = new JLabel();
    JLabel ccLblSNMPPort = new JLabel();
    JLabel cclblIfactive = new JLabel();
    JLabel cclblStatus = new JLabel();
    JLabel cclbldash = new JLabel();
    JLabel cclblVendor = new JLabel();
    JLabel cclblNode = new JLabel();
    JLabel cclblmib = new JLabel();
    JLabel cclblSearchingfor = new JLabel();
    JLabel cclblRediscover = new JLabel();

    JPanel ccBottomPane = new JPanel();
    JPanel ccRightPanel = new JPanel();
    JPanel ccPanelAdvance = new JPanel();
    JPanel ccBtnPanel = new JPanel();
    JPanel ccLeftPanel = new JPanel();
    JPanel ccPanelTable = new JPanel();
    JPanel ccpnlSelectedInfo = new JPanel();

    JProgressBar ccProgressBar = new JProgressBar();

    JScrollPane ccScrollTable = new JScrollPane();

    JTable ccTable = new JTable();

    JSplitPane ccSplitPane;


	////////////////////////////////////////////////////////////////// 
	//--Declaration of all the self declared variables starts here
	////////////////////////////////////////////////////////////////// 

    Vector vecColumns = new Vector();
    /**
     * Full device list parsed from the XML file, one Vector per row whose cells are
     * LorririaTableUserObject values. Column 0 holds the device name and column 2 the text a
     * search compares against. populateTableValues replaces this vector.
     */
    Vector vecRowData = new Vector();

    /**
     * Holds the text of the last exception caught while building the table or rendering a cell. It
     * is static so the static renderer class can write it.
     */
    private static String  errorMsg = null;
    /**
     * Rows matched by searches, in the order they were found. Being static, it is one list for
     * every instance of this dialog in the JVM, and nothing in this class empties it, so matches
     * from earlier dialogs still show in "Devices Discovered in this Operation".
     */
    static Vector dataVector = new Vector();
    /**
     * Rows already added to dataVector. Vector equality compares elements, so a row with the same
     * contents is added only once, however often it is searched.
     */
    Set duplicateSet = new HashSet();

    // Currently selected row
    int selectedRow = -1;
    /**
     * Owner frame, set only by the constructor that takes one; it stays null when the dialog is
     * built by main.
     */
    EcsMainFrame main_frame;
    /**
     * Built in populateTableValues from the parsed rows. The radio and search handlers later
     * switch its data between vecRowData and dataVector with setDataVector. It stays null if the
     * XML file is missing or gives no result.
     */
    LorririaAttributiveCellTableModel model = null;
    XYLayout xYLayout8 = new XYLayout();

    /**
     * Creates the dialog modal to the given frame. If jbInit throws, the stack trace is printed
     * and the dialog is left with only the components added before the failure.
     */
    public EccDiscoverConnectivityDilog( EcsMainFrame frame )
    {
        super(frame,"Search for Connectivity Devices ",true);
        main_frame = frame;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Launches the dialog on its own with the system look and feel and no owner; any exception is
     * ignored. The 750 x 475 size matches the size the resize listener enforces.
     */
    public static void main( String[] args )
    {
        try
        {
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName());
            EccDiscoverConnectivityDilog eccdiscoverConnectivityDilog = new EccDiscoverConnectivityDilog();
            eccdiscoverConnectivityDilog.setSize( 750,475);
            eccdiscoverConnectivityDilog.setVisible( true );
        }
        catch(Exception e)
        {
        }
    }
    /**
     * Builds the same dialog with no owner and no title; main_frame stays null.
     */
    public EccDiscoverConnectivityDilog()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sets up every component, builds the device table from XML and wires the listeners. The table
     * is added before the group and resize setup, so a failure while reading the XML affects the
     * right pane first.
     */
    private void jbInit() throws Exception
    {
        TitledBorder ccdserTitledBorder = new TitledBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color( 115,114,105 ),new Color( 165,163,151 )),"Advanced Options");
        Border ccPanelBorder = BorderFactory.createEtchedBorder();
        getContentPane().setLayout( xYLayout1 );
        ccBtnClose.setText("Close");
        ccBtnClose.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                ccBtnClose_actionPerformed(e);
            }
        });
        ccBtnHelp.setText("Help");
        ccBtnHelp.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                ccBtnHelp_actionPerformed(e);
            }
        });
        ccBottomPane.setLayout( xYLayout2 );
        xYLayout1.setWidth(743);
        xYLayout1.setHeight(443);
        ccLeftPanel.setLayout( xYLayout3 );
        ccRightPanel.setLayout( xYLayout4 );
        ccPanelAdvance.setBorder( ccdserTitledBorder );
        ccPanelAdvance.setLayout( xYLayout5 );
        ccRadioIPaddress.setSelected( true );
        ccRadioIPaddress.setText("Search for IP address or DNS name:");
        ccTxtIP.setText("");
        ccTxtIP.addKeyListener(new KeyAdapter() 
        {
            public void keyTyped(KeyEvent e) 
            {
                ccIPTextFieldIP_keyTyped(e);
            }
        });
        // Range searching is disabled: the range radio cannot be chosen and the range fields are
        // not editable, so only the single-address path is reachable by the user.
        ccRadioIPRange.setEnabled( false );
        ccRadioIPRange.setFocusPainted( false );
        ccRadioIPRange.setText("Search range of IP addresses:");
        ccBtnSearchNow.setText("Search Now");
        // Search Now starts disabled; a key typed in the address field enables it.
        ccBtnSearchNow.setEnabled(false);
        ccBtnSearchNow.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                ccBtnSearchNow_actionPerformed(e);
            }
        });
        ccBtnStopSearch.setText("Stop Search");
        ccBtnStopSearch.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                ccBtnStopSearch_actionPerformed(e);
            }
        });
        ccBtnStopSearch.setEnabled(false);
        cclblSNMP.setText("SNMP Community");
        ccLblSNMPPort.setText("SNMP Port");
        ccTxtPort.setSelectionStart(3);
        ccTxtPort.setText("161");
        ccChkDiscover.setSelected(true);
        ccChkDiscover.setText("Discover fabric for switches");
        ccChkPrompt.setSelected(true);
        ccChkPrompt.setText("Prompt for missing connection settings");
        ccChkImport.setSelected(true);
        ccChkImport.setText("Import active zone set ");
        ccChkImportInactive.setText("Import inactive zone sets");
        cclblIfactive.setToolTipText("");
        cclblIfactive.setText("<html> If active zone set on fabric differs from Control Center:</html>");
        ccRadioCancel.setText("Cancel operation");
        ccRadioContinue.setSelected(true);
        ccRadioContinue.setText("Continue and overwrite");
        ccRadiodevices.setText("Devices Discovered in this Operation");
        ccRadiodevices.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                ccRadiodevices_actionPerformed(e);
            }
        });
        ccRadioAll.setText("All Discovered Devices");
        ccRadioAll.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                ccRadioAll_actionPerformed(e);
            }
        });
        ccRadioAll.setSelected( true );
        ccBtnPanel.setBorder( ccPanelBorder );
        ccBtnPanel.setLayout( xYLayout6 );
        cclblStatus.setText("Select a device in the table above for more details and options.");
        ccTxtRange.setEditable(false);
        ccTxtRange.setText("");
        cclbldash.setFont( new Font("Dialog", Font.BOLD, 11) );
        cclbldash.setText("-");
        ccTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        ccScrollTable.setBorder( null );
        ccPanelTable.setLayout( xYLayout7 );
        ccTxtIPRange.addKeyListener(new KeyAdapter() 
        {
            public void keyTyped(KeyEvent e) 
            {
                ccIPTextFieldIPRange_keyTyped(e);
            }
        });
        cclblRediscover.setText("<html>Press the button to rediscover this switch's fabric and all switchs the fabric contains.</html>");
        ccbtnRediscover.setText("Rediscover");
        ccbtnRediscover.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                ccbtnRediscover_actionPerformed(e);
            }
        });
        ccTxtIPRange.setEditable(false);
        ccTxtIPRange.setText("0 . 0 . 0 . 0");
        ccpnlSelectedInfo.setLayout( xYLayout8 );
        ccpnlSelectedInfo.setBackground( Color.white );
        cclblVendor.setText("");
        cclblNode.setText("");
        ccBottomPane.setBorder( ccPanelBorder );
        setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
        setModal( true );
        // Continuous-layout split pane with the search controls on the left, starting 230 px wide,
        // and the table and details on the right.
        ccSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,true,ccLeftPanel,ccRightPanel);
        ccSplitPane.setDividerSize( 8 );
        ccSplitPane.setOneTouchExpandable( true );
        ccSplitPane.setDividerLocation( 230 );
        getContentPane().add(ccSplitPane, new XYConstraints(2, 5, 741, 364));
        ccLeftPanel.setBorder(ccPanelBorder);
        ccRightPanel.add(ccBtnPanel, new XYConstraints(-2, 228, 506, 131));
        ccpnlSelectedInfo.add(cclblmib, new XYConstraints(0, 48, 300, 15));
        ccpnlSelectedInfo.add(cclblVendor, new XYConstraints(0, 10, 300, 16));
        ccpnlSelectedInfo.add(cclblNode, new XYConstraints(0, 28, 300, 16));
        ccBtnPanel.add(ccbtnRediscover, new XYConstraints(376, 97, 93, -1));
        ccBtnPanel.add(cclblRediscover, new XYConstraints(154, 93, 215, 33));
        ccBtnPanel.add(cclblStatus, new XYConstraints(5, 6, 318, -1));
        ccBtnPanel.add(ccpnlSelectedInfo, new XYConstraints(3, 23, 498, 67));
        ccRightPanel.add(ccRadioAll, new XYConstraints(213, 5, 146, 17));
        ccRightPanel.add(ccRadiodevices, new XYConstraints(1, 3, 209, 21));
        ccRightPanel.add(ccPanelTable, new XYConstraints(1, 28, 499, 200));
        // populateTableValues replaces both ccTable and ccScrollTable with new objects. From here
        // on those fields, here and in every handler, refer to the XML-backed table, and the table
        // created with the field is dropped.
        ccPanelTable.add(populateTableValues(), new XYConstraints(7, 6, 500, 195));
        // Must come after populateTableValues, so widths are computed for the new table and its
        // loaded rows.
        CommonClass.calcColumnWidths(ccTable);
        ccRightPanel.setBorder(ccPanelBorder);
        ccBottomPane.add(cclblSearchingfor, new XYConstraints(450, 8, 276, 0));
        ccBottomPane.add(ccProgressBar, new XYConstraints(-4, 2, 376, 23));
        getContentPane().add(ccBtnHelp, new XYConstraints(661, 381, -1, -1));
        getContentPane().add(ccBtnClose, new XYConstraints(597, 381, -1, -1));
        getContentPane().add(ccBottomPane, new XYConstraints(0, 414, 748, -1));
        // "public" is the only community offered in the combo box.
        ccCmbSNMP.addItem("public");
        ccPanelAdvance.add(cclblSNMP, new XYConstraints(5, 0, -1, 22));
        ccPanelAdvance.add(ccLblSNMPPort, new XYConstraints(25, 24, 58, 17));
        ccPanelAdvance.add(ccCmbSNMP, new XYConstraints(112, 0, 83, -1));
        ccPanelAdvance.add(ccTxtPort, new XYConstraints(112, 21, 55, 21));
        ccPanelAdvance.add(cclblIfactive, new XYConstraints(17, 106, 148, -1));
        ccPanelAdvance.add(ccRadioCancel, new XYConstraints(21, 134, -1, -1));
        ccPanelAdvance.add(ccRadioContinue, new XYConstraints(21, 153, -1, -1));
        ccPanelAdvance.add(ccChkImportInactive, new XYConstraints(-2, 171, -1, -1));
        ccPanelAdvance.add(ccChkPrompt, new XYConstraints(-2, 69, 221, 13));
        ccPanelAdvance.add(ccChkImport, new XYConstraints(-2, 85, -1, -1));
        ccPanelAdvance.add(ccChkDiscover, new XYConstraints(-2, 42, -1, 22));
        ccLeftPanel.add(ccRadioIPaddress, new XYConstraints(9, 0, 203, 22));
        ccLeftPanel.add(ccTxtIP, new XYConstraints(32, 22, 174, 24));
        ccLeftPanel.add(ccRadioIPRange, new XYConstraints(10, 44, 183, 24));
        ccLeftPanel.add(ccTxtIPRange, new XYConstraints(31, 68, 107, 24));
        ccLeftPanel.add(ccBtnStopSearch, new XYConstraints(111, 97, -1, 25));
        ccLeftPanel.add(ccBtnSearchNow, new XYConstraints(10, 97, 98, 25));
        ccLeftPanel.add(ccTxtRange, new XYConstraints(145, 69, 26, 24));
        ccLeftPanel.add(cclbldash, new XYConstraints(139, 72, 5, -1));
        ccLeftPanel.add(ccPanelAdvance, new XYConstraints(-3, 130, 234, 220));
        ccScrollTable.getViewport().add(ccTable, null);
        // Grouping makes each pair exclusive: calling setSelected(true) on one button clears the
        // other in its group without firing the other's action listener.
        ipGroup.add(ccRadioIPaddress);
        ipGroup.add(ccRadioIPRange);
        cancelGroup.add(ccRadioCancel);
        cancelGroup.add(ccRadioContinue);
        deviceGroup.add(ccRadiodevices);
        deviceGroup.add(ccRadioAll);
        // The detail labels and Rediscover controls stay hidden until a table row is selected.
        makeVisible(false);
        
		// Pins the dialog size: any resize is undone by setting the size back.
		addComponentListener   
		(
			new ComponentAdapter() 
			{
				public void  componentResized (ComponentEvent e) 
				{
					// Width is forced to exactly 750 and height to exactly 475. For example, a
					// drag to 900 x 600 or 600 x 400 ends in setSize(750, 475).
					int w = getWidth();
					int h = getHeight();

					// Keep the dialog fixed at 750 x 475
					if (w < 750) w = 750;
					if (w > 750) w = 750;
					if (h < 475) h= 475;
					if (h > 475) h = 475;

					setSize(w,h);	
				}
			} 
		); 
	}

	// Event handler method for the SAN Manager discovery dialog
    void ccBtnClose_actionPerformed( ActionEvent e )
    {
        // Releases the window's resources; the hide call that follows has no further visible
        // effect.
        dispose();
        hide();
    }

	// Event handler method for the SAN Manager discovery dialog
    void ccBtnHelp_actionPerformed( ActionEvent e )
    {
        CommonClass.showHelp();
    }
    /**
     * Steps run in this order: the right pane is reset, the status text and wait cursor are set,
     * the result work is queued, and then the details are hidden. The queued task runs only after
     * this handler returns, so makeVisible(false) at the end always comes before the result is
     * shown.
     */
    void ccBtnSearchNow_actionPerformed( ActionEvent e )
    {
        try
        {
            changeRightPane();
            cclblSearchingfor.setText(new StringBuffer().append("Searching for ").append(ccTxtIP.getText()).toString());
            setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        // This task runs on the event thread, so the dialog handles no other
                        // events during these 2000 ms. An interrupt skips the label, the cursor
                        // reset and the result.
                        Thread.sleep( 2000 );
                        cclblSearchingfor.setText("Finished");
                        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
                        showErrorDialog();
                    }
                    catch( java.lang.InterruptedException ie )
                    {
                    }
                }
            });
        }
        catch( Exception ie )
        {
            ie.printStackTrace();
        }
        makeVisible(false);
    }

	// Event handler method for the SAN Manager discovery dialog
    void ccBtnStopSearch_actionPerformed( ActionEvent e )
    {
    }

	// Shows the search result: the matching devices, or an error or a prompt for another discovery
    private void showErrorDialog()
    {
        // Ends as the index of the last matching row plus one, with 0 meaning no match. For
        // example, if rows 1 and 4 match, matchedRow ends at 5 and row 4 supplies the device name
        // below.
        int matchedRow = 0;
        Vector vecRowData1 = vecRowData;
        for( int i = 0; i < vecRowData1.size(); i++ )
        {
            Vector row = (Vector)vecRowData1.elementAt( i );
            // Each row must hold an LorririaTableUserObject at index 2, or the cast fails.
            if( (( LorririaTableUserObject )row.elementAt( 2 )).getDisplayString().equalsIgnoreCase( ccTxtIP.getText() ) )
            {
                matchedRow = i + 1;
                // add returns false for a row already recorded, so a repeated search for the same
                // address leaves dataVector unchanged.
                if( duplicateSet.add( row ) )
                    dataVector.add( row );
            }
        }
        if( matchedRow != 0 )
        {
            // dataVector now holds matches from this search and all earlier ones, so the table
            // lists every device found so far, not only this search's matches.
            model.setDataVector( dataVector,vecColumns );
            model.fireTableDataChanged();
            model.fireTableStructureChanged();
            for( int j = 0; j < vecColumns.size(); j++)
            {
                // The second setCellRenderer call replaces the first, so each column ends with a
                // LorririaPhysicalDisplayCellRenderer over dataVector.
                ccTable.getColumnModel().getColumn( j).setCellRenderer( new LorririaAttributiveCellRenderer( dataVector,2));
                ccTable.getColumnModel().getColumn( j).setCellRenderer(new LorririaPhysicalDisplayCellRenderer(this,dataVector));
                CommonClass.calcColumnWidths( ccTable);
            }
            // setSelected does not fire the radio's action listener. It only makes the radios
            // agree with the found-devices list the table now shows.
            if( ccRadioAll.isSelected() )
                ccRadiodevices.setSelected( true );
            if( !ccPanelTable.isShowing() )
                ccPanelTable.setVisible( true );
            // The name comes from the full list at matchedRow - 1, the last matching row, not from
            // dataVector.
            LorririaTableUserObject nameCell = ( ( LorririaTableUserObject )(( Vector )vecRowData.elementAt( matchedRow - 1 )).elementAt( 0));
            EccDiscoveryConnectionSetting eccdiscoveryconnectionsetting = new EccDiscoveryConnectionSetting(this,ccTxtIP.getText(),nameCell.getDisplayString());
            // The connection-settings dialog is moved 250 px right and 150 px down from its
            // initial location and given a fixed 295 x 260 size.
            int x = ( int )eccdiscoveryconnectionsetting.getLocation().getX() + 250;
            int y = ( int )eccdiscoveryconnectionsetting.getLocation().getY() + 150;
            eccdiscoveryconnectionsetting.setSize( 295,260);
            eccdiscoveryconnectionsetting.setLocation( x,y);
            eccdiscoveryconnectionsetting.show();
        }
        else
        if( !isValidIPAddress( ccTxtIP.getText()))
        {
            // The text is not a dotted IPv4 address, so it is treated as a name that could not be
            // resolved.
            JOptionPane.showMessageDialog( this,new StringBuffer().append("Could not find address for\" ").append(ccTxtIP.getText()).append("\". Try entering the IP address directly.").toString(),"Could not find address",JOptionPane.ERROR_MESSAGE);
        }
        else
        {
            // Reached when the text is a well-formed IPv4 address but no row matched. An HTML
            // message lists possible causes and asks whether to continue.
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append("<html>The device name&nbsp;&nbsp; could not be found using SNMP <br>");
            stringbuffer.append("Possible reason for failure are :");
            stringbuffer.append("<ul>");
            stringbuffer.append("<li>&nbsp;Network failure .</li>");
            stringbuffer.append("<li>The device is off.</li>");
            stringbuffer.append("  <li>The device may be running an old firmware version with an unsupported MBI ");
            stringbuffer.append("  level.</li>");
            stringbuffer.append("  <li>SNMP may not be enabled on the device.</li>");
            stringbuffer.append("  <li>Specified address may be that of an unsupported device.</li>");
            stringbuffer.append("</ul>");
            stringbuffer.append("If it is supported switch you may be able to discover it by other means.<br>");
            stringbuffer.append("Continue with discovery ?<br>");
            // Any other answer, including closing the box, ends here.
            int answer = JOptionPane.showConfirmDialog( this,stringbuffer,"EMC ControlCenter ",JOptionPane.YES_NO_OPTION);
            // Only a Yes answer opens the new-discovery dialog, seeded with the typed address.
            if( answer == JOptionPane.YES_OPTION )
            {
                EccNewDiscoveryDialog eccnewdiscoverydialog = new EccNewDiscoveryDialog( this,ccTxtIP.getText());
                eccnewdiscoverydialog.setSize( 370,450);
                eccnewdiscoverydialog.setLocation( 200,80);
                eccnewdiscoverydialog.show();
            }
        }
        // Set after whichever branch ran, so the status reads "Finished" in every outcome.
        cclblSearchingfor.setText("Finished");
    }

	// Builds the device table from the SAN search XML file
    private JScrollPane populateTableValues()
    {
        new CommonClass();
        try
        {
            // A relative path. The INI file read by populateTableSelectionPanel sits in the same
            // folder.
            String xmlFile = "xmlfiles/task/SANManager/SANSearch.xml";
            if (!CommonClass.isFileExists(xmlFile))
            {
                // With no file, null is returned before the vectors are reset, so vecRowData and
                // vecColumns keep their empty initial vectors and model stays null.
                return null;
            }
            ParseTable parsetable = new ParseTable();
            vecRowData = new Vector();
            vecColumns = new Vector();
            if( !xmlFile.equalsIgnoreCase("") )
            {
                org.w3c.dom.Node node = parsetable.parseXml( xmlFile );
                // parseTargetXML yields a two-element Vector: element 0 holds the column headers
                // and element 1 the rows.
                Vector parsed = parsetable.parseTargetXML( node,"" );
                if( parsed != null )
                {
                    vecColumns = ( Vector )parsed.elementAt( 0 );
                    vecRowData = ( Vector )parsed.elementAt( 1 );
                    model = new LorririaAttributiveCellTableModel( vecRowData,vecColumns );
                }
            }
            // If parsing gave no result, model is still null when the table is built here.
            ccTable = new LorririaMultiSpanCellTable(model);
            JTableHeader jtableheader = ccTable.getTableHeader();
            // Columns can be dragged to new positions. getValueAt takes view column indexes, so
            // after a drag, column 0, 2 or 4 read elsewhere in this class may be a different data
            // column.
            jtableheader.setReorderingAllowed( true );
            jtableheader.setUI( new TableHeaderUIImpl());
            ccScrollTable = new JScrollPane( ccTable );
            ccScrollTable.getHorizontalScrollBar().setBlockIncrement( 40 );
            // Selection changes drive the details panel through
            // LorririaPhysicalDisplayListSelection.
            ccTable.getSelectionModel().addListSelectionListener( new LorririaPhysicalDisplayListSelection());
            for( int j = 0; j < vecColumns.size(); j++ )
            {
                // As in showErrorDialog, the renderer set on the next line replaces this one for
                // each column.
                ccTable.getColumnModel().getColumn( j ).setCellRenderer(new LorririaAttributiveCellRenderer( vecRowData,2));
                ccTable.getColumnModel().getColumn(j).setCellRenderer(new LorririaPhysicalDisplayCellRenderer(this,vecRowData));
            }
            JTableHeader jtableheader1 = ccTable.getTableHeader();
            jtableheader1.setForeground( Color.white );
            jtableheader1.setBackground( new Color( 115,113,148));
            ccTable.setBorder( null);
            ccTable.setAutoscrolls( true );
            ccTable.setShowHorizontalLines( false );
            ccTable.setShowVerticalLines( false );
            ccScrollTable.setBorder( BorderFactory.createEmptyBorder());
            ccScrollTable.getViewport().add(ccTable);
            return ccScrollTable;
        }
        catch( Exception e )
        {
            // Any failure is logged at severe level with the exception text, and null is returned
            // in place of the scroll pane.
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.target.SANManager.DiscoverConnectivityDilog","populateTableValues",new StringBuffer().append("Error in TimerCreateTable:").append(errorMsg).toString());
        }
        return null;
    }
	// Checks that the string is a dotted IPv4 address
    public static boolean isValidIPAddress( String address )
    {
        // Matches one decimal octet from 0 to 255 with no leading zeros: "7", "42", "199", "249"
        // and "255" match, but "01" and "256" do not.
        String octet = "(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9][0-9]|[0-9])";
        if( Pattern.matches( new StringBuffer().append(octet).append("\\.").append(octet).append("\\.").append(octet).append("\\.").append(octet).toString(),address))
            return true;
        else
            return false;
    }
    // Shows the vendor, node WWN and MIB of the selected row
    private void populateTableSelectionPanel()
    {
        // mib receives the Vendor value, pH the NodeWWN value and spare2 the MIB value. Each stays
        // "" if its read does not complete.
        String mib = "";
        String pH = "";
        String spare2 = "";
        // selectedRow is a row of the table as currently shown, which may be the found-devices
        // list or the full list.
        LorririaTableUserObject nameCell = ( LorririaTableUserObject )ccTable.getValueAt( selectedRow,0);
        String displayString = nameCell.getDisplayString();
        String imageUrl = nameCell.getImageUrl();
        // INI sections are numbered from 1 in the order of the full device list, so the first
        // device (index 0) reads section "1", whichever view shows it.
        String id = String.valueOf( selectedRow + 1);
        // The last row of the full list whose name matches wins. For example, if the found list
        // shows one device that is third in the full list, selectedRow is 0 but id becomes "3".
        // With no match, id stays selectedRow + 1.
        for( int i = 0; i < vecRowData.size(); i++ )
            if( (( LorririaTableUserObject )(( Vector )vecRowData.elementAt( i )).elementAt( 0 )).getDisplayString().equals( displayString ) )
                id = String.valueOf( i + 1);
        try
        {
            // The three reads run in order, and an exception stops at the failing one and is
            // printed. The labels below are still updated with whatever values were read.
            mib = EccINIWrapper.readINIFile( "xmlfiles/task/SANManager/DiscoveryTableSelection.ini",id,"Vendor");
            pH = EccINIWrapper.readINIFile( "xmlfiles/task/SANManager/DiscoveryTableSelection.ini",id,"NodeWWN");
            spare2 = EccINIWrapper.readINIFile( "xmlfiles/task/SANManager/DiscoveryTableSelection.ini",id,"MIB");
        }
        catch( Exception exception )
        {
            exception.printStackTrace();
        }
        cclblStatus.setText(displayString);
        // The status label shows the selected device's name and its image.
        cclblStatus.setIcon(new ImageIcon(imageUrl));
        cclblVendor.setText(new StringBuffer().append("   Vendor         ").append(mib).toString());
        cclblNode.setText(new StringBuffer().append("   Node WWN  ").append(pH).toString());
        cclblmib.setText(new StringBuffer().append("   MIB              ").append(spare2).toString());
    }
  
	// Event handler method for the SAN Manager discovery dialog
    void ccRadiodevices_actionPerformed( ActionEvent e )
    {
        // The table panel is hidden only when it is on screen and no device has been found yet.
        if( ccPanelTable.isShowing() && dataVector.size() <= 0)
        {
            ccPanelTable.setVisible( false );
        }
        else
        {
            // Reached also when the table is hidden and the list is empty. The model then holds no
            // rows and the table stays hidden; with devices found it is shown again.
            model.setDataVector( dataVector,vecColumns );
            model.fireTableDataChanged();
            model.fireTableStructureChanged();
            for( int i = 0; i < vecColumns.size(); i++ )
            {
                ccTable.getColumnModel().getColumn( i ).setCellRenderer(new LorririaAttributiveCellRenderer( dataVector,2));
                ccTable.getColumnModel().getColumn( i ).setCellRenderer(new LorririaPhysicalDisplayCellRenderer(this,dataVector));
            }
            CommonClass.calcColumnWidths( ccTable);
            if( dataVector.size() > 0 )
                ccPanelTable.setVisible( true );
        }
        makeVisible( false );
    }
  
	// Event handler method for the SAN Manager discovery dialog
    void ccRadioAll_actionPerformed( ActionEvent e )
    {
        // Restores the full parsed list and always shows the table panel, even when the found list
        // was hidden or empty.
        model.setDataVector( vecRowData,vecColumns );
        model.fireTableDataChanged();
        model.fireTableStructureChanged();
        for( int i = 0; i < vecColumns.size(); i++ )
        {
            ccTable.getColumnModel().getColumn( i ).setCellRenderer(new LorririaAttributiveCellRenderer( vecRowData,2));
            ccTable.getColumnModel().getColumn( i ).setCellRenderer(new LorririaPhysicalDisplayCellRenderer(this,vecRowData));
        }
        CommonClass.calcColumnWidths( ccTable);
        ccPanelTable.setVisible( true );
        makeVisible( false );
    }
 
	// Event handler method for the SAN Manager discovery dialog
    void ccIPTextFieldIP_keyTyped( KeyEvent e )
    {
        // Every key typed in the address field selects the found-devices radio and enables Search
        // Now. Because setSelected fires no action, the table keeps its current rows until a
        // search runs.
        ccRadiodevices.setSelected( true );
        ccBtnSearchNow.setEnabled( true );
    }
    
	// Resets the right pane before a new search
    void changeRightPane()
    {
        // Makes sure the single-address mode is selected before searching, since Search Now uses
        // only ccTxtIP.
        if( !ccRadioIPaddress.isSelected())
            ccRadioIPaddress.setSelected( true );
        ccRadiodevices.setSelected( true );
        ccBtnSearchNow.setEnabled( true );
        // The table is hidden for the duration of the search; showErrorDialog shows it again only
        // when a row matches.
        if( ccPanelTable.isShowing() )
            ccPanelTable.setVisible( false );
        makeVisible( false );
    }
  
	// Event handler method for the SAN Manager discovery dialog
    void ccIPTextFieldIPRange_keyTyped( KeyEvent e )
    {
        // Mirrors the address-field handler for the range field, but leaves the detail labels as
        // they are.
        if( !ccRadioIPRange.isSelected())
            ccRadioIPRange.setSelected( true );
        ccRadiodevices.setSelected( true );
        ccBtnSearchNow.setEnabled( true );
        if( ccPanelTable.isShowing())
            ccPanelTable.setVisible( false );
    }
  
	// Shows or hides the details of the selected device
    private void makeVisible( boolean visible )
    {
        // Hiding also resets the status label to its prompt text and removes the device icon.
        // Showing leaves the label for populateTableSelectionPanel to fill.
        if( !visible )
        {
            cclblStatus.setText("Select a device in the table above for more details and options.");
            cclblStatus.setIcon( null );
        }
        cclblmib.setVisible( visible );
        cclblNode.setVisible( visible );
        cclblVendor.setVisible( visible );
        cclblRediscover.setVisible( visible );
        ccbtnRediscover.setVisible( visible );
    }
   
	// Event handler method for the SAN Manager discovery dialog
    void ccbtnRediscover_actionPerformed( ActionEvent e )
    {
        // The row index is a row of the table as it is currently shown, either device list.
        if( selectedRow != -1 )
        {
            // Reads column 0 of the row as currently shown, so the name matches the row the user
            // selected in either list.
            LorririaTableUserObject nameCell = ( LorririaTableUserObject )ccTable.getValueAt( selectedRow,0);
            String messages[] = new String[3];
            // Three progress texts, shown one per timer tick by RemindTask.
            messages[0] = new StringBuffer().append("Rediscovering ").append(nameCell.getDisplayString()).append("Discovering topology for").append(nameCell.getDisplayString()).toString();
            messages[1] = new StringBuffer().append("Discovering topology for").append(nameCell.getDisplayString()).toString();
            messages[2] = "Fully discovered,active zone imported";
            callReDiscover( messages,selectedRow);
        }
    }
    /**
     * Each call starts a new java.util.Timer thread. The task runs at once and then every 5000 ms,
     * and cancels its timer once it has shown "Finished".
     */
    public void callReDiscover( String messages[],int row )
    {
        try
        {
            Timer timer = new Timer();
            // The first run happens at once (delay 0), and later runs follow every 5000 ms until
            // the task cancels the timer.
            timer.schedule(new RemindTask(  this,messages,row,timer),0L,5000L);
        }
        catch( Exception exception )
        {
            exception.printStackTrace();
        }
    }
  
	// Timer task that shows the rediscovery progress messages in the selected row
    static class RemindTask extends TimerTask
    {

        /**
         * Number of messages shown so far; it also serves as the index of the next message in
         * data.
         */
        int numWarningBeeps;
        int selectedRow;
        String data[];
        private final EccDiscoverConnectivityDilog dilog;
        /**
         * Kept so the task can cancel its own timer once it shows "Finished".
         */
        private final Timer timer;
        RemindTask(EccDiscoverConnectivityDilog dialog, String messages[],int row, Timer timer )
        {
            dilog = dialog;
            this.timer = timer;
            numWarningBeeps = 0;
            selectedRow = -1;
            data = null;
            data = messages;
            selectedRow = row;
        }
        public void run()
        {
            // run() executes on the timer's own thread, so the table, labels and cursor are
            // changed from a task queued on the Swing event thread.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    if( selectedRow != -1)
                    {
                        // The row of the table as shown must have at least 5 columns. Its column
                        // 4 object is changed in place before being written back.
                        LorririaTableUserObject statusCell = ( LorririaTableUserObject )dilog.ccTable.getValueAt( selectedRow,4);
                        // Shows at most four messages and never more than the array holds. With
                        // three messages, ticks at 0, 5 and 10 s show them. At 15 s the tick
                        // resets the cursor, shows "Finished" and cancels the timer.
                        if( numWarningBeeps <= 3 && numWarningBeeps < data.length)
                        {
                            dilog.setCursor(new Cursor( Cursor.WAIT_CURSOR));
                            statusCell.setDisplayString( data[numWarningBeeps]);
                            dilog.cclblSearchingfor.setText( data[numWarningBeeps]);
                            // The cast needs the table's model to be a DefaultTableModel;
                            // otherwise it throws inside the queued task.
                            DefaultTableModel defaulttablemodel = ( DefaultTableModel )dilog.ccTable.getModel();
                            // The cell object was changed in place above. Writing it back and
                            // firing a cell update makes the table repaint that one cell with the
                            // new text.
                            dilog.ccTable.setValueAt( statusCell,selectedRow,4);
                            defaulttablemodel.fireTableCellUpdated( selectedRow,4);
                            numWarningBeeps++;
                        }
                        else
                        {
                            dilog.setCursor(new Cursor( Cursor.DEFAULT_CURSOR));
                            dilog.cclblSearchingfor.setText("Finished");
                            // Cancelling stops any further runs of this timer. Because selectedRow
                            // is always set, this branch is reached once the messages are used up.
                            timer.cancel();
                        }
                    }
                }
            });
        }
    }
  
	// Cell renderer for the device table
    static class LorririaPhysicalDisplayCellRenderer extends LorririaAttributiveCellRenderer
    {
        /**
         * Renders every cell of the device table from its LorririaTableUserObject, showing the
         * display string as both text and tooltip and the image URL as the icon.
         */
        private final EccDiscoverConnectivityDilog dilog;
        public LorririaPhysicalDisplayCellRenderer(EccDiscoverConnectivityDilog dialog, Vector vector)
        {
            // The vector and the value 2 are passed to the parent renderer as they are; this
            // class's drawing does not read them.
            super( vector,2);
            dilog = dialog;
        }
        /**
         * row is the row index into the model's data vector.
         */
        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
        {
            try
            {
                // The model must be a LorririaAttributiveCellTableModel; otherwise the cast throws
                // and the error is logged.
                Vector rows = ((LorririaAttributiveCellTableModel)table.getModel()).getDataVector();
                Vector rowCells = ( Vector )rows.elementAt( row);
                // The cell value must be an LorririaTableUserObject. Otherwise the cast fails, the
                // error is logged, and this renderer is returned as last configured.
                LorririaTableUserObject cell = ( LorririaTableUserObject )value;
                LorririaTableUserObject firstCell = ( LorririaTableUserObject )rowCells.elementAt( 0);
                firstCell.getImageUrl();
                // Starting each call with white background and black text means any selection and
                // focus combination not covered below keeps these colours.
                setBackground( new Color(255,255,255));
                setForeground( Color.black);
                setText(cell.getDisplayString());
                setIcon(new ImageIcon(cell.getImageUrl()));
                setToolTipText(cell.getDisplayString());
                boolean rowSelected = table.isRowSelected(row);
                // In a selected row, JTable passes isSelected true for every cell, but hasFocus
                // only for the focused cell. So the focused cell turns dark purple with white text
                // while the other cells of that row stay white with black text.
                if( isSelected && hasFocus && rowSelected)
                {
                    setBackground( new Color(95,75,175));
                    setForeground( Color.white);
                }
                if( !isSelected && !hasFocus && !rowSelected)
                {
                    setBackground( new Color(255,255,255));
                    setForeground( Color.black);
                }
                // Lighter purple applies when the row is selected but this call has isSelected and
                // hasFocus both false.
                if( !isSelected && !hasFocus && rowSelected)
                {
                    setBackground( new Color(143,129,202));
                    setForeground( Color.white);
                }
            }
            catch( Exception exception )
            {
                errorMsg = exception.toString();
                EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.target.SANManager.DiscoverConnectivityDilog","getTableCellRendererComponent",new StringBuffer().append("Error in getTableCellRendererComponent:").append(errorMsg).toString());
            }
            return this;
        }
    }
  
	// Selection listener for the device table
    class LorririaPhysicalDisplayListSelection
        implements ListSelectionListener
    {
        public void valueChanged( ListSelectionEvent e )
        {
            // Intermediate events fired while a drag selection is still changing are skipped; only
            // the final selection updates the details.
            if( e.getValueIsAdjusting() )
                return;
            ListSelectionModel listSelectionModel = ( ListSelectionModel )e.getSource();
            if( listSelectionModel.isSelectionEmpty() )
            {
                // selectedRow is not reset here, so Rediscover still acts on the last row that was
                // selected.
                makeVisible( false);
            }
            else
            {
                makeVisible( true);
                // With several rows selected, the topmost index is used.
                selectedRow = listSelectionModel.getMinSelectionIndex();
                populateTableSelectionPanel();
            }
        }
    }
}

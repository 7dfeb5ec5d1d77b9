/*
 * A wizard-step dialog that shows the proposed storage paths for the selected host as a table,
 * adds up their size and moves on to the next or previous dialog. The constructor stores the main
 * frame, host object, size text and provision data, and then initialize builds the panel.
 * getMetaVolumePane calls displayTable, and displayTable calls getDataVector, which joins the
 * host's row from the path XML with device rows from the device XML that are in the main frame's
 * selected pool and pass the requested size test. getDataVector leaves its results in shared
 * fields (the row vector, the table model, the total size text and the row count), and the storage
 * label and the Next handler read them later. createInstance hands out one static instance, and
 * closing only hides it, while the inner print handler paints the whole dialog for printing,
 * preview and export.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

/**
 * The dialog is the listener for its own Cancel, Back and Next buttons, and for Show All, Show
 * Selected and Relationship only when the host text contains "182ar155". actionPerformed tells
 * clicks apart by comparing the event source with the stored button fields, so each field must
 * hold the same object that was laid out.
 */
public class EccStorageProposedPathDlg extends javax.swing.JDialog implements ActionListener {
    
    private JPanel m_jpnlMetaVolume = null;
    private JButton m_jbtnBack = null;
    private JButton m_jbtnCancel = null;
    private JButton m_jbtnNext = null;
    private JButton m_jbtnFinish = null;
    private JButton m_jbtnShowAll = null;
    
    private JButton m_jbtnHhelp = null;
    
    private JButton m_jbtnShowSelected = null;
    private JButton m_jbtnRelationShip = null;
    private JButton m_jbtnPrint = null;
    private JButton m_jbtnPreview = null;
    private JButton m_jbtnExport = null;
    private JLabel m_jlblProposedPath = null;
    private JLabel m_jlblClearPath = null;
    private JLabel m_jlblPrimaryHosts = null;
    private JLabel m_jlblPrimaryStorage = null;
    private JLabel m_jlblPrimaryHostsDesc = null;
    private JLabel m_jlblPrimaryHostsSymbol = null;
    private JLabel m_jlblStorage = null;
    private JLabel m_jlblDescribe = null;
    private Layouter m_layouter = null;
    
    
    protected EcsMainFrame m_ecsMainFrame = null;
    protected LorririaTreeXMLDAO m_selectedHostLorririaTreeXMLDAO = null;
    /**
     * The scroll pane returned by displayTable, which holds the paths table. It is placed once,
     * and later Show All and Show Selected clicks only swap the table's model inside it.
     */
    JComponent m_jcompTablePanel = null ;
    
    /**
     * The paths table. displayTable creates it, and the Show All and Show Selected handlers reuse
     * it with a rebuilt or resized model.
     */
    LorririaMultiSpanCellTable m_dataLorririaMultiSpanCellTable;
    /**
     * Rows built by getDataVector, each 14 cells long: a Boolean check cell followed by 13 table
     * user objects in header order. Every call replaces the vector with a new one.
     */
    Vector m_vecData;
    /**
     * Model over m_vecData, built anew by every getDataVector call. displayTable also hands it to
     * m_storageProvisionData.
     */
    EccStorageProvisionAllocationModel m_eccStorageProvisionAllocationModel ;
    /**
     * Size text from the caller, passed unchanged to the dialogs opened by Next and Back.
     */
    String m_strGbSize = "";
    /**
     * Shared by all instances and 0 at class load. getDataVector receives it as its argument, and
     * Show Selected passes it to the model's setNumRows.
     */
    public static int m_s_iShowRows = 0;
    
    private EccStorageProvisionData m_storageProvisionData = null ;
    /**
     * Instance handed out by createInstance. Because closing only hides the dialog, it keeps its
     * table and totals between showings.
     */
    public static EccStorageProposedPathDlg m_s_storageProposedPathDlg = null;
    
    /**
     * Resource paths of the device XML and the path XML that getDataVector parses. Both are set in
     * the constructor before initialize runs.
     */
    String m_strDeviceData = "";
    String m_strPathData = "";
    /**
     * Total capacity and row count from the last getDataVector call, as text. The Next handler
     * hands both to the main frame.
     */
    String m_strSize = "";
    String m_strCount = "";    
    
    /**
        * It is used to create an instance of this class.
        * @param ecsMainFrame, An object for the top-level window of this application.
        * @param lorririaTreeXMLDAO, An object that stores the data of assets.
        * @param gbSize The size of the storage need for creating metavolume
         *  @param storageProvisionData
        */
    
    public static EccStorageProposedPathDlg createInstance(EcsMainFrame ecsMainFrame,
           LorririaTreeXMLDAO lorririaTreeXMLDAO, String gbSize, EccStorageProvisionData storageProvisionData) {
        // While the static field is set, calls return that dialog with the host, size and
        // provision data it was built with, whatever arguments they pass now.
        if ( m_s_storageProposedPathDlg == null ) {
            m_s_storageProposedPathDlg = new EccStorageProposedPathDlg(ecsMainFrame, lorririaTreeXMLDAO, gbSize, storageProvisionData);
        }
        
        return m_s_storageProposedPathDlg ;
        
    }
    
    /**
        * The constructor.
        * @param ecsMainFrame, An object for the top-level window of this application.
        * @param lorririaTreeXMLDAO, An object that stores the data of assets.
        * @param gbSize The size of the storage need for creating metavolume
        * @param storageProvisionData
        */
    
    public EccStorageProposedPathDlg(EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO lorririaTreeXMLDAO, String gbSize, EccStorageProvisionData storageProvisionData) {
        // The main frame becomes the owner window of this dialog.
        super(ecsMainFrame);
        
        m_ecsMainFrame = ecsMainFrame;
        m_strGbSize = gbSize;
        m_selectedHostLorririaTreeXMLDAO = lorririaTreeXMLDAO;
        m_storageProvisionData = storageProvisionData ;
        
        if ( m_selectedHostLorririaTreeXMLDAO.toString().indexOf("Oracle") != -1 )
            m_strPathData = "xmlfiles/task/storagescope/PathDetails.xml";
        else if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("SEAWIN")!= -1  )
            m_strPathData = "xmlfiles/task/storagescope/PathDetailsSeawin.xml";
        else if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155")!= -1  )
            m_strPathData = "xmlfiles/task/storagescope/ECCSPPathDetailsFor182ar155.xml";
        
        // getDataVector reads these two files: the first gives the path rows that are matched
        // against the host, and the second gives the device rows that are filtered by the selected
        // pool.
        m_strPathData = "xmlfiles/storage/pathdetails/EccPathDetails_tableData.xml";
        m_strDeviceData = "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml";
        
        try {
            double selectedGbSize = Double.parseDouble(m_strGbSize);
            Double value = new Double(selectedGbSize/0.43);
        }
        catch ( Exception ex) {}
        
        // initialize must come after the assignments above, because the button and label getters
        // and getDataVector all read the host object, the size text and the XML paths.
        initialize();
        
    }
    
    /**
        * The Cancel button.
        * 
        */
    
    private JButton getCancelButton() {
        // The button is created only once, so the field stays the object that was laid out and
        // that actionPerformed compares against. If construction fails, handleException prints the
        // error and the field can be returned still null.
        if (m_jbtnCancel == null) {
            try {
                m_jbtnCancel = new javax.swing.JButton();
                m_jbtnCancel.setName("cancel_button");
                m_jbtnCancel.setText("Cancel");
                m_jbtnCancel.addActionListener(this);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jbtnCancel;
    }
    
    /**
        * The Back button.
        * 
        */
    
    private JButton getBackButton() {
        if (m_jbtnBack == null) {
            try {
                m_jbtnBack = new javax.swing.JButton();
                m_jbtnBack.setName("back_button");
                ImageIcon imageIcon = new ImageIcon("images/alerts/Film5.gif");
                m_jbtnBack = new javax.swing.JButton (String.valueOf("String"),imageIcon);
                m_jbtnBack.setHorizontalTextPosition(SwingConstants.LEFT);
                // Setting the text replaces the label passed to the constructor but keeps the
                // icon. The LEFT text position puts the text before the icon.
                m_jbtnBack.setText("Back");
                m_jbtnBack.addActionListener(this);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jbtnBack;
    }
    
    
    /**
        * The Next button.
        * 
        */
    
    private JButton getNextButton() {
        if (m_jbtnNext == null) {
            try {
                m_jbtnNext = new javax.swing.JButton();
                ImageIcon imageIcon = new ImageIcon("images/alerts/Film6.gif");
                m_jbtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
                m_jbtnNext.setName("next_button");
                m_jbtnNext.setText("Next");
                m_jbtnNext.setIcon(imageIcon);
                m_jbtnNext.addActionListener(this);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jbtnNext;
    }
    
    /**
        * The Show All button.
        * 
        */
    
    private JButton getShowAllButton() {
        if (m_jbtnShowAll == null) {
            try {
                m_jbtnShowAll = new javax.swing.JButton();
                m_jbtnShowAll.setName("show_all_button");
                m_jbtnShowAll.setText("Show All");
                m_jbtnShowAll.setVisible(true);
                // The host's display string decides whether this button works. With "182ar155" in
                // it, the button is enabled and sends its clicks to actionPerformed; otherwise it
                // stays visible but disabled and gets no listener.
                if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155")!= -1)
                    
                {m_jbtnShowAll.setEnabled(true);
                m_jbtnShowAll.addActionListener(this);}
                else
                    m_jbtnShowAll.setEnabled(false);
                
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jbtnShowAll;
    }
    
    /**
        * The Show Selected button.
        * 
        */
    
    private JButton getShowSelectedButton() {
        if (m_jbtnShowSelected == null) {
            try {
                m_jbtnShowSelected = new javax.swing.JButton();
                m_jbtnShowSelected.setName("show_selected_button");
                m_jbtnShowSelected.setText("Show Selected");
                m_jbtnShowSelected.setVisible(true);
                // Uses the same host test as Show All, and only an enabled button reaches the Show
                // Selected branch of actionPerformed.
                if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155")!= -1)
                    
                {m_jbtnShowSelected.setEnabled(true);
                m_jbtnShowSelected.addActionListener(this);}
                else
                    m_jbtnShowSelected.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jbtnShowSelected;
    }
    
    /**
        * The Relationship button.
        * 
        */
    
    private JButton getRelationshipButton() {
        if (m_jbtnRelationShip == null) {
            try {
                m_jbtnRelationShip = new javax.swing.JButton();
                m_jbtnRelationShip.setName("relationship_button");
                ImageIcon imageIcon = new ImageIcon("images/alerts/Film4.gif");
                m_jbtnRelationShip = new javax.swing.JButton (String.valueOf("String"),imageIcon);
                m_jbtnRelationShip.setVisible(true);
                m_jbtnRelationShip.setHorizontalTextPosition(SwingConstants.LEFT);
                m_jbtnRelationShip.setText("Relationship");
                // The same host test decides whether this button is enabled and whether the dialog
                // listens to it.
                if (m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155")!= -1)
                    
                {m_jbtnRelationShip.setEnabled(true);
                m_jbtnRelationShip.addActionListener(this);}
                else
                    m_jbtnRelationShip.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jbtnRelationShip;
    }
    
    /**
        * The Help button.
        * 
        */
    
    private JButton getHelpButton() {
        if (m_jbtnHhelp == null) {
            try {
                m_jbtnHhelp = new javax.swing.JButton();
                m_jbtnHhelp.setName("help_button");
                m_jbtnHhelp.setText("Help");
                // Help has its own listener, so its clicks never pass through the dialog's
                // actionPerformed.
                m_jbtnHhelp.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        CommonClass.showHelp();
                    }
                });
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jbtnHhelp;
    }
    
    /**
        * The Finish button.
        * 
        */
    
    private JButton getFinishButton() {
        if (m_jbtnFinish == null) {
            try {
                m_jbtnFinish = new javax.swing.JButton();
                m_jbtnFinish.setName("finish_button");
                m_jbtnFinish.setText("Finish");
                // Finish starts disabled and gets no listener here.
                m_jbtnFinish.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jbtnFinish;
    }
    
    /**
        * The Print button
        *
        */
    
    private JButton getPrintButton() {
        
        // Unlike the lazy getters, each call makes a new button and overwrites the field.
        // getMetaVolumePane calls it once for each panel it builds.
        m_jbtnPrint = new javax.swing.JButton();
        m_jbtnPrint.setName("Print");
        m_jbtnPrint.setText("print");
        m_jbtnPrint.setToolTipText("Print");
        m_jbtnPrint.setIcon(new ImageIcon("images/menu/cc_print.gif"));
        m_jbtnPrint.setBorderPainted(false);
        m_jbtnPrint.setEnabled(true);
        // Overriding actionPerformed here bypasses the action-command dispatch in
        // PrintActionHandler. This button prints this dialog.
        m_jbtnPrint.addActionListener(new EccStorageProposedPathDlg.PrintActionHandler(){
            public void actionPerformed(ActionEvent ae){
                
                EccPrintUtilities.printComponent(EccStorageProposedPathDlg.this);
                
                
            }
        });
        return m_jbtnPrint;
    }
    
    /**
        * The Print Preview button
        *
        */
    
    private JButton getPrevButton() {
        
        m_jbtnPreview = new javax.swing.JButton();
        m_jbtnPreview.setName("Preview");
        m_jbtnPreview.setToolTipText("PrintPreview");
        m_jbtnPreview.setIcon(new ImageIcon("images/menu/cc_ppreview.gif"));
        m_jbtnPreview.setBorderPainted(false);
        m_jbtnPreview.setText("Preview");
        m_jbtnPreview.setEnabled(true);
        m_jbtnPreview.addActionListener(new EccStorageProposedPathDlg.PrintActionHandler(){
            public void actionPerformed(ActionEvent ae) {
                // Inside the anonymous class, this is the PrintActionHandler rather than the
                // dialog. The preview therefore receives a Printable whose print method paints the
                // whole dialog.
                new EccPrintPreview(this);
                
            }
        });
        return m_jbtnPreview;
    }
    
    /**
        * The Export button
        *
        */
    
    private JButton getExportButton() {
        
        m_jbtnExport = new javax.swing.JButton();
        m_jbtnExport.setName("Export");
        m_jbtnExport.setToolTipText("Export");
        m_jbtnExport.setIcon(new ImageIcon("images/menu/cc_export.gif"));
        m_jbtnExport.setBorderPainted(false);
        m_jbtnExport.setText("Export");
        m_jbtnExport.setEnabled(true);
        m_jbtnExport.addActionListener(new EccStorageProposedPathDlg.PrintActionHandler(){
            public void actionPerformed(ActionEvent ae) {
                // As with Preview, this passes the handler, a Printable that paints the dialog, to
                // the export code.
                new EccPrintExport(this);
                
            }
        });
        return m_jbtnExport;
    }
    
    /**
        * The Title Label.
        *
        */
    
    private JLabel getTitle1Label() {
        if (m_jlblProposedPath == null) {
            try {
                m_jlblProposedPath = new javax.swing.JLabel();
                m_jlblProposedPath.setName("title1_label");
                // The HTML wrapper makes the label text bold.
                m_jlblProposedPath.setText("<html><b>Details of Proposed Path</b></html>");
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jlblProposedPath;
    }
    
    /**
        * The Title Label.
        *
        */
    
    private JLabel getTitle2Label() {
        if (m_jlblClearPath == null) {
            try {
                m_jlblClearPath = new javax.swing.JLabel();
                m_jlblClearPath.setName("title2_label");
                m_jlblClearPath.setText("To disable proposed paths,clear the check boxes next to the paths.");
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jlblClearPath;
    }
    
    /**
        * The Primaryhosts Label.
        *
        */
    
    private JLabel getPrimaryHostsLabel() {
        if (m_jlblPrimaryHosts == null) {
            try {
                m_jlblPrimaryHosts = new javax.swing.JLabel();
                m_jlblPrimaryHosts.setName("primary_hosts_label");
                m_jlblPrimaryHosts.setText("Primary Host(s):");
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jlblPrimaryHosts;
    }
    
    /**
        * The PrimaryhostsDesc Label.
        *
        */
    
    private JLabel getPrimaryHostsDescLabel() {
        if (m_jlblPrimaryHostsDesc == null) {
            try {
                m_jlblPrimaryHostsDesc = new javax.swing.JLabel();
                m_jlblPrimaryHostsDesc.setName("primary_hosts_desc_label");
                if (m_selectedHostLorririaTreeXMLDAO != null){
                    // The text is the host's display string passed through
                    // CommonClass.convertHTML2Node. Without a host object the label stays empty.
                    m_jlblPrimaryHostsDesc.setText( CommonClass.convertHTML2Node(m_selectedHostLorririaTreeXMLDAO.toString()));
                }
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jlblPrimaryHostsDesc;
    }
    
    /**
        * The PrimaryhostsSymbol Label.
        *
        */
    
    private JLabel getPrimaryHostsSymbolLabel() {
        if (m_jlblPrimaryHostsSymbol == null) {
            try {
                m_jlblPrimaryHostsSymbol = new javax.swing.JLabel();
                m_jlblPrimaryHostsSymbol.setName("primary_hosts_symbol_label");
                m_jlblPrimaryHostsSymbol.setIcon(new ImageIcon("images/alerts/Film3.gif"));
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jlblPrimaryHostsSymbol;
    }
    
    /**
        * The Primarystorage Label.
        *
        */
    
    private JLabel getPrimaryStorageLabel() {
        if (m_jlblPrimaryStorage == null) {
            try {
                m_jlblPrimaryStorage = new javax.swing.JLabel();
                m_jlblPrimaryStorage.setName("primary_storage_label");
                m_jlblPrimaryStorage.setText("Primary Storage Element Allocation Size:");
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jlblPrimaryStorage;
    }
    
    
    /**
        * The Storage Label.
        *
        */
    
    private JLabel getStorageLabel() {
        if (m_jlblStorage == null) {
            try {
                m_jlblStorage = new javax.swing.JLabel();
                m_jlblStorage.setName("storage_label");
                // Keeps at most four characters of the total, but never fewer than the whole
                // number part: "48.0" stays, "12.345" shows as "12.3", "150.75" as "150.",
                // "1234.5" as "1234" and "10000.0" as "10000". The text is fixed when the
                // label is first built, so a later getDataVector call does not change it.
                if ( (m_strSize.length() > 4) && (m_strSize.indexOf('E') == -1) )
                    m_strSize = m_strSize.substring(0, Math.max(4, m_strSize.indexOf('.')));
                m_jlblStorage.setText("<html><b>" + m_strSize +" GB " + "</b></html>");
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jlblStorage;
    }
    
    /**
        * The Describe Label.
        *
        */
    
    private JLabel getDescribeLabel() {
        if (m_jlblDescribe == null) {
            try {
                m_jlblDescribe = new javax.swing.JLabel();
                // This label shows only an image; it gets no text or name.
                m_jlblDescribe.setIcon(new ImageIcon("images/alerts/Film.jpg"));
                
            } catch (Throwable e) {
                handleException(e);
            }
        }
        
        return m_jlblDescribe;
    }
    
    /**
        *Create The top panel and setup a blank panel on it.
        *
        */
    private JPanel getTopPanel() {
        // Builds a new bordered panel on every call, holding only an empty centred label whose
        // icon comes from an empty path. getMetaVolumePane places it in a region that spans the
        // header, the table and the size labels.
        JPanel topPanel = new javax.swing.JPanel();
        Layouter m_layouter = new Layouter(topPanel);
        topPanel.setBorder(BorderFactory.createTitledBorder(""));
        m_layouter.add(new JLabel("", new ImageIcon(""), JLabel.CENTER),
        40, 40, 960, 780, true,
        0, 0,
        0, 0,
        0);
        
        return topPanel;
    }
    
    
    
    /**
        * Display all the GUI components on this panel.
        *
        */
    
    private javax.swing.JPanel getMetaVolumePane() {
        // Builds a new panel on every call and keeps it in m_jpnlMetaVolume. initialize calls it
        // once.
        m_jpnlMetaVolume = new JPanel();
        m_jpnlMetaVolume.setName("meta_volume_pane");
        m_layouter = new Layouter(m_jpnlMetaVolume);
        m_jpnlMetaVolume.setPreferredSize(new Dimension(620, 550));
        
        // The components below are added through this local Layouter, which shadows the field set
        // just above. Both wrap the same panel.
        Layouter m_layouter = new Layouter(m_jpnlMetaVolume);
        JPanel jPanel1 = new JPanel();
        jPanel1.setBorder(BorderFactory.createTitledBorder(""));
        jPanel1.setBackground(Color.white);
        Layouter m_layouter1 = new Layouter(jPanel1);
        
        m_layouter1.add(getTitle1Label(),
        20, 50, 440, 320, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter1.add(getTitle2Label(),
        20, 355, 640, 860, true,
        0, 0,
        0, 0,
        0);
        
        
        
        m_layouter1.add(getPrimaryHostsLabel(),
        620, 50, 780, 260, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter1.add(getPrimaryHostsDescLabel(),
        780, 50, 980, 260, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter1.add(getPrimaryHostsSymbolLabel(),
        930, 220, 980, 980, true,
        0, 0,
        0, 0,
        0);
        
        // jPanel1 is the white header box with the two titles and the host name and icon, and it
        // goes in at the top of the main panel.
        m_layouter.add(jPanel1,
        20, 20, 980, 130, true,
        0, 0,
        0, 0,
        0);
        
        // The three side buttons sit in a column to the right of the table.
        m_layouter.add(getShowAllButton(),
        775, 150, 960, 200, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getShowSelectedButton(),
        775, 210, 960, 260, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getRelationshipButton(),
        775, 270, 960, 320, true,
        0, 0,
        0, 0,
        0);
        
        // displayTable must run before getStorageLabel. It calls getDataVector, which sets
        // m_strSize, and the storage label copies that text when it is first built.
        m_jcompTablePanel = displayTable();
        
        
        m_layouter.add(m_jcompTablePanel,
        40, 150, 760, 600, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getPrimaryStorageLabel(),
        40, 660, 390, 710, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getStorageLabel(),
        390, 660, 480, 710, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getDescribeLabel(),
        40, 705, 970, 845, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getTopPanel(),
        20, 20, 980, 860, true,
        0, 0,
        0, 0,
        0);
        
        // The bottom row holds Back, Next, Finish, Cancel and Help. Print, Preview and Export are
        // added after them at the left end of the row.
        m_layouter.add(getBackButton(),
        415, 930, 535, 980, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getNextButton(),
        540, 930, 660, 980, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getFinishButton(),
        665, 930, 775, 980, true,
        0, 0,
        0, 0,
        0);
        m_layouter.add(getCancelButton(),
        780, 930, 885, 980, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getHelpButton(),
        890, 930, 970, 980, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getPrintButton(),
        0, 930, 125, 980, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getPrevButton(),
        115, 930, 275, 980, true,
        0, 0,
        0, 0,
        0);
        
        m_layouter.add(getExportButton(),
        250, 930, 405, 980, true,
        0, 0,
        0, 0,
        0);
        
        return m_jpnlMetaVolume;
    }
    
    /**
        * It is used for displaying data on the table.
        */
    
    private JComponent displayTable() {
        
        // Fills m_vecData, the model and the totals for the current host and selected pool. If it
        // throws, for example on a size cell without "GB", the exception passes through this
        // method and getMetaVolumePane to the catch in initialize, and the panel is never added to
        // the dialog.
        getDataVector(m_s_iShowRows);
        
        if (m_eccStorageProvisionAllocationModel != null )
        {
            // m_storageProvisionData then holds the same model object that the table is built on.
            m_storageProvisionData.setStorageAllocationModel(m_eccStorageProvisionAllocationModel);
            
        }
        
        m_dataLorririaMultiSpanCellTable = new LorririaMultiSpanCellTable(m_eccStorageProvisionAllocationModel);
        JTableHeader tableHeader = m_dataLorririaMultiSpanCellTable.getTableHeader();
        tableHeader.setReorderingAllowed(true);
        tableHeader.setUI(new TableHeaderUIImpl());
        // turn off column resize
        m_dataLorririaMultiSpanCellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Selection works on whole single rows, never on individual cells.
        m_dataLorririaMultiSpanCellTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION );
        m_dataLorririaMultiSpanCellTable.setCellSelectionEnabled(false);
        m_dataLorririaMultiSpanCellTable.setRowSelectionAllowed(true);
        
        // set color for the cell type
        for ( int kcol=0; kcol< m_dataLorririaMultiSpanCellTable.getColumnModel().getColumnCount(); kcol++ )
        {
            // Each column gets its own renderer instance, which paints the user-object cells and
            // the selection colours.
            m_dataLorririaMultiSpanCellTable.getColumnModel().getColumn(kcol).setCellRenderer(new EccStorageCellRenderer(this, m_vecData, 2 ));
        }
        
        // Column 0 holds the Boolean check cell, so after the loop its renderer is replaced with
        // BooleanRenderer.
        m_dataLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setCellRenderer(new com.lorriria.ecs.client.customUI.table.BooleanRenderer());
        
        tableHeader.setForeground(Color.white);
        tableHeader.setBackground(new Color(115, 113, 148));
        JScrollPane jScrollPane1 = new JScrollPane(m_dataLorririaMultiSpanCellTable);
        jScrollPane1.getViewport().add(m_dataLorririaMultiSpanCellTable);
        jScrollPane1.setBorder(BorderFactory.createEmptyBorder());
        jScrollPane1.setPreferredSize(new Dimension(1000, 100));
        m_dataLorririaMultiSpanCellTable.setPreferredScrollableViewportSize(new Dimension(1000, 100));
        
        // Widths are computed only after the model and the renderers are in place.
        CommonClass.calcColumnWidths( m_dataLorririaMultiSpanCellTable );
        
        return jScrollPane1;
    }
    
    
    
    /**
        * Builds the table rows from the selected devices that fit the requested total size.
        */
    private void getDataVector( int iShowRows )
    {
        
        // All sizes are in GB as parsed from text. iTotalCapacity below sums the sizes of the
        // devices that are added.
        double m_minimumSize =0 ;
        double m_maximumSize = 0;
        double dGbSize=0;
        
        Vector vecCols = new Vector();
        m_vecData = new Vector();
        
        Vector vecRows=new Vector();
        Vector pathVec=new Vector();
        double iTotalCapacity=0;
        
        String strSize = m_ecsMainFrame.getTotalReqdSize();
        
        // Texts with neither "At least" nor "At most" are read as a range, taking tokens in pairs
        // of a word and a number. For "Range 20 - 40", the word "Range" leaves the minimum flag
        // set and 20 becomes the minimum; the token "-" then clears the flag and 40 becomes the
        // maximum. A missing or non-numeric number token is skipped by the empty catch.
        if ( (strSize.indexOf("At least")==-1) && (strSize.indexOf("At most")==-1) )
        {
            StringTokenizer strTokenz = new StringTokenizer(strSize);
            boolean bMinFlag = true;
            while ( strTokenz.hasMoreTokens() )
            {
                String strMinMax = strTokenz.nextToken();    // Minimum or Maximum, or -
                if ( strMinMax.equalsIgnoreCase("-"))
                    bMinFlag = false;
                
                try
                {
                    if ( bMinFlag == true )
                        m_minimumSize = Double.parseDouble( strTokenz.nextToken() );
                    else
                        m_maximumSize = Double.parseDouble(strTokenz.nextToken() );
                }
                catch ( Exception exp ) {}
            }
        }
        else
        {
            // For "At least" and "At most", every token is tried as a number and the last one that
            // parses wins, so "At most 50" sets m_minimumSize to 50. For "At most", this value
            // then serves as the upper bound.
            StringTokenizer strTokenz = new StringTokenizer(strSize);
            while ( strTokenz.hasMoreTokens() )
            {
                try
                {
                    m_minimumSize = Double.parseDouble( strTokenz.nextToken() );
                }
                catch ( Exception exp ) {}
            }
        }
        
        
        ParseTable parseTable = new ParseTable();
        Vector vecPathDeatilsData = new Vector();
        Vector vecTargetData = new Vector();
        if (  !m_strPathData.equalsIgnoreCase("") && !m_strDeviceData.equalsIgnoreCase("") ){
            vecPathDeatilsData=parseTable.parseTargetXML(parseTable.parseXml(m_strPathData),"");
            vecTargetData=parseTable.parseTargetXML(parseTable.parseXml(m_strDeviceData),"");
        }
        
        if ( vecPathDeatilsData != null && vecTargetData != null )
        {
            // Element 1 of each parsed result is used as its row list. Each row is a Vector whose
            // cells are LorririaTableUserObject instances.
            pathVec=(Vector)vecPathDeatilsData.elementAt(1);
            vecRows=(Vector)vecTargetData.elementAt(1);
        }
        
        // Works on a copy of the main frame's selection. Each matched device name is removed from
        // the copy, so a name listed once in the selection matches only the first device row that
        // carries it, and the main frame's vector is left as it was.
        Vector vecSelectedDevices =(Vector)m_ecsMainFrame.getSelectedPoolVector().clone();
        
        int iKeyCount = 0;
        Vector row=new Vector();
        Vector pathrows=new Vector();
        // The first path row whose first cell equals the host's display string, ignoring case,
        // supplies the host, HBA, port and fabric cells for every added row. If no path row
        // matches, pathrows stays empty and no device row is added.
        for( int i=0;i<pathVec.size();i++ )
        {
            Vector pathRow=(Vector)pathVec.get(i);
            
            if ( m_selectedHostLorririaTreeXMLDAO.toString().equalsIgnoreCase(
               ( (LorririaTableUserObject)pathRow.get(0)).getDisplayString()
            ))
            {
                pathrows = pathRow;
                break;
            }
            
            
        }
        
        for(int i=0; i < vecRows.size() && !pathrows.isEmpty();i++)
        {
            
            row = new Vector();
            Vector vecData=(Vector)vecRows.elementAt(i);
            
            // Device rows whose name cell (index 1) is not in the remaining selection are skipped
            // before their size is read.
            if ( vecSelectedDevices.contains(((LorririaTableUserObject)vecData.get(1)).getDisplayString()) )
            {
                vecSelectedDevices.remove(((LorririaTableUserObject)vecData.get(1)).getDisplayString());
            }
            else
                continue;
            
            // Cell 14 holds the size text. Everything before "GB" is trimmed and parsed, so "12.5
            // GB" gives 12.5. Text without "GB", or with a non-number before it, throws out of
            // this method, because neither step is inside a try.
            LorririaTableUserObject eswaveSize =( LorririaTableUserObject) vecData.get(14);
            String strGBSize = eswaveSize.getDisplayString();
            strGBSize = strGBSize.substring(0,strGBSize.indexOf("GB"));
            
            boolean bAddFlag = false;
            dGbSize=Double.parseDouble(strGBSize.trim());
            
            // "At most" adds a device only if the total stays at or under the bound held in
            // m_minimumSize. With a bound of 50 and 20 GB devices, the total goes to 20, then 40,
            // and the third device is skipped because 40 is above 50 - 20 = 30; a later, smaller
            // device can still be added.
            if ( strSize.indexOf("At most") != -1 ) //max
            {
                if ( iTotalCapacity <= (m_minimumSize-dGbSize) )
                {
                    iTotalCapacity = iTotalCapacity + dGbSize;
                    bAddFlag = true;
                }
            }
            // "At least" keeps adding while the total before adding is at or under the bound, so
            // the total can pass it. With a bound of 50 and 25 GB devices, the total goes 25, 50
            // and then 75, because 50 <= 50 still allows one more.
            if ( strSize.indexOf("At least") != -1 ) // Min
            {
                if ( iTotalCapacity <= m_minimumSize )
                {
                    iTotalCapacity = iTotalCapacity + dGbSize;
                    bAddFlag = true;
                }
            }
            // "Range" keeps adding while the total before adding has not passed the minimum, and,
            // as "At most" does, only a device that still fits under the maximum. With minimum 20,
            // maximum 40 and 15 GB devices the total goes to 15, then 30, and stops there. A size
            // text containing none of the three phrases adds no device, which leaves an empty
            // table and a total of 0.0.
            if ( strSize.indexOf("Range") != -1 ) // Both
            {
                if ( (iTotalCapacity <= m_minimumSize) && (iTotalCapacity <= (m_maximumSize-dGbSize)) )
                {
                    iTotalCapacity = iTotalCapacity + dGbSize;
                    bAddFlag = true;
                }
            }
            
            // Only added devices become rows. A selected device that fails the size test leaves no
            // row, but it has already been removed from the selection copy.
            if ( bAddFlag == true )
            {
                // The check cell starts ticked for every proposed path.
                row.add(new Boolean(true));
                LorririaTableUserObject keyUserObject = (LorririaTableUserObject)vecData.get(3);
                iKeyCount=iKeyCount+1;
                // The key is renumbered 1, 2, 3 and so on in row order, by writing into the parsed
                // cell object itself.
                keyUserObject.setDisplayString(iKeyCount+"");
                row.add(keyUserObject);
                // Host, HBA, Port and Fabric come from cells 0, 1, 2 and 5 of the single matched
                // path row, so every row shares those same four objects.
                row.add((LorririaTableUserObject)pathrows.get(0));
                row.add((LorririaTableUserObject)pathrows.get(1));
                row.add((LorririaTableUserObject)pathrows.get(2));
                row.add((LorririaTableUserObject)pathrows.get(5));
                // The remaining cells come from the device row in header order: 0 Storage, 7
                // Director, 8 Port, 1 Device, 14 Size, 10 VBus, 11 Target and 12 LUN(hex).
                row.add((LorririaTableUserObject)vecData.get(0));
                row.add((LorririaTableUserObject)vecData.get(7));
                row.add((LorririaTableUserObject)vecData.get(8));
                row.add((LorririaTableUserObject)vecData.get(1));
                row.add((LorririaTableUserObject)vecData.get(14));
                row.add((LorririaTableUserObject)vecData.get(10));
                row.add((LorririaTableUserObject)vecData.get(11));
                row.add((LorririaTableUserObject)vecData.get(12));
                m_vecData.add(row);
            }
            
        }
        
        // There are fourteen headers, one per row cell, and the blank first one heads the check
        // column.
        vecCols.add(" ");
        vecCols.add("Key");
        vecCols.add("Host");
        vecCols.add("HBA");
        vecCols.add("Port");
        vecCols.add("Fabric");
        vecCols.add("Storage");
        vecCols.add("Director");
        vecCols.add("Port");
        vecCols.add("Device");
        vecCols.add("Size");
        vecCols.add("VBus");
        vecCols.add("Target");
        vecCols.add("LUN(hex)");
        // Totals are stored as text: 3 rows give "3", and a total of 60 GB gives "60.0", which
        // getStorageLabel may shorten.
        m_strCount=m_vecData.size()+"";
        m_eccStorageProvisionAllocationModel = new EccStorageProvisionAllocationModel(m_vecData, vecCols);
        
        m_strSize=iTotalCapacity+"";
        
        
    }
    
    /**
        * This method is used to display stack trace.
        * @param exception.The Throwable class is the superclass of all errors and exceptions in the Java language.
        */
    
    private void handleException(Throwable exception) {
        
        // Prints the message and the stack trace and then returns. Callers carry on with whatever
        // the failed step left, which can be a null or half-configured component.
        System.out.println("error in called method:" + exception.getMessage());
        exception.printStackTrace();
    }
    
    /**
        * Initializes the frame.
        * Set the default frame close operation to hide on close,
        * and set the title.
        */
    
    private void initialize() {
        try {
            // Closing only hides the dialog, so the shared instance from createInstance can be
            // shown again with its state intact.
            setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
            setSize(700, 550);
            setTitle("Storage Provisioning Services");
            // getMetaVolumePane runs first and, through displayTable, builds the table from one
            // getDataVector call.
            this.getContentPane().add(getMetaVolumePane());
            // This second call rebuilds m_vecData, the model field and both totals from fresh
            // parses. The table keeps the model that displayTable gave it until Show All or Show
            // Selected installs the model field.
            getDataVector(m_s_iShowRows);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
        * This is an event handler method. It handles the events of buttons
        * of this panel.
        */
    
    public void actionPerformed(ActionEvent e) {
        // Next hands the row count and the total size text to the main frame, hides this dialog
        // and opens the next step. That step is the device group dialog for hosts whose text
        // contains "182ar155", and a new task dialog for all other hosts.
        if (e.getSource() == m_jbtnNext ) {
            m_ecsMainFrame.setdeviceCount(m_strCount);
            m_ecsMainFrame.setdeviceSize(m_strSize);
            this.setVisible(false);
            this.hide();
            
            if ( m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1 )
            {
                EccStorageProvisionDeviceGroupDlg eccStorageProvisionDeviceGroupDlg =
                new EccStorageProvisionDeviceGroupDlg(m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO, m_strGbSize, m_storageProvisionData);
                eccStorageProvisionDeviceGroupDlg.setSize(700, 550);
                eccStorageProvisionDeviceGroupDlg.setVisible(true);
                eccStorageProvisionDeviceGroupDlg.setLocation(160, 40);
            }
            else {
                // The task dialog's static field is cleared before a new task dialog is
                // constructed directly.
                EccStorageProvisioningTaskDlg.m_s_eccstorageProvisioningTaskDlg = null;
                EccStorageProvisioningTaskDlg ecsTaskDlg = new EccStorageProvisioningTaskDlg(m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO,m_strGbSize,m_storageProvisionData);
                ecsTaskDlg.setSize(700, 550);
                ecsTaskDlg.setVisible(true);
                ecsTaskDlg.setLocation(160, 40);
            }
        }
        
        // Cancel only hides the dialog, so the shared instance and its rows stay for the next
        // createInstance call.
        if (e.getSource() == m_jbtnCancel) {
            this.setVisible(false);
        }
        
        if (e.getSource() == m_jbtnBack)  {
            
            this.setVisible(false);
            this.hide();
            // For "182ar155" hosts, Back clears the replica hosts dialog's static instance and
            // rebuilds that dialog with the replica-per-host tree from the provision data. Other
            // hosts go back to the services dialog obtained from its createInstance.
            if ( m_selectedHostLorririaTreeXMLDAO.toString().indexOf("182ar155") != -1 )
            {
                EccStorageProvisionReplicaHostsDlg.m_s_eccStorageProvisionReplicaHostsDlg = null;
                EccStorageProvisionReplicaHostsDlg eccStorageReplicaHostsDialog =
                EccStorageProvisionReplicaHostsDlg.createBackInstance(m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO, m_strGbSize,
                m_storageProvisionData, m_storageProvisionData.getReplicaPerHostTree() );
                eccStorageReplicaHostsDialog.setSize(700, 550);
                eccStorageReplicaHostsDialog.setVisible(true);
                eccStorageReplicaHostsDialog.setLocation(160, 40);
            }
            else
            {
                EccStorageProvisioningServicesDlg ecsStorageProvisioningServicesDlg = EccStorageProvisioningServicesDlg.createInstance(m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO);
                ecsStorageProvisioningServicesDlg.setSize(650, 550);
                ecsStorageProvisioningServicesDlg.setVisible(true);
                ecsStorageProvisioningServicesDlg.setLocation(160, 40);
            }
        }
        
        if ( e.getSource() == m_jbtnShowAll )
        {
            
            // Show All rebuilds the rows from the parsed files and the selection, passing the
            // current row count as the argument, and puts the new model into the existing table.
            int iShowRows = m_vecData.size();
            m_vecData = null;
            getDataVector( iShowRows );
            
            m_dataLorririaMultiSpanCellTable.setModel( m_eccStorageProvisionAllocationModel );
            
            JTableHeader tableHeader =m_dataLorririaMultiSpanCellTable.getTableHeader();
            tableHeader.setResizingAllowed(true);
            tableHeader.setUI(new com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl());
            // turn off column resize
            m_dataLorririaMultiSpanCellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            m_dataLorririaMultiSpanCellTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION );
            
            // set color for the cell type
            
            for ( int kcol=0; kcol< m_dataLorririaMultiSpanCellTable.getColumnModel().getColumnCount(); kcol++ )
            {
                // The new model's columns get the same renderers, column 0's BooleanRenderer and
                // the width calculation that displayTable applied.
                m_dataLorririaMultiSpanCellTable.getColumnModel().getColumn(kcol).setCellRenderer(new EccStorageCellRenderer(this, m_vecData, 2));
            }
            
            
            
            m_dataLorririaMultiSpanCellTable.getColumnModel().getColumn(0).setCellRenderer(new com.lorriria.ecs.client.customUI.table.BooleanRenderer());
            
            CommonClass.calcColumnWidths( m_dataLorririaMultiSpanCellTable );
            this.m_dataLorririaMultiSpanCellTable.updateUI();
        }
        if ( e.getSource() == m_jbtnShowSelected )
        {
            // Show Selected passes m_s_iShowRows, which is 0 at class load, to setNumRows on the
            // current model field, and then sets that model on the table. It does not rebuild any
            // rows.
            m_eccStorageProvisionAllocationModel.setNumRows( m_s_iShowRows );
            m_dataLorririaMultiSpanCellTable.setModel( m_eccStorageProvisionAllocationModel );
            
            CommonClass.calcColumnWidths( m_dataLorririaMultiSpanCellTable );
            this.m_dataLorririaMultiSpanCellTable.updateUI();
        }
        
    }
    
    /**
     * A Printable over the whole dialog, and also the listener type of the Print, Preview and
     * Export buttons. Its own actionPerformed chooses preview or export by the action command, but
     * each button in this file overrides that method.
     */
    class PrintActionHandler implements ActionListener, Printable
    {
        public void actionPerformed(ActionEvent e) {
            if(e.getActionCommand().equalsIgnoreCase("Preview")){
                new EccPrintPreview(this);
            }
            else if (e.getActionCommand().equalsIgnoreCase("Export")) {
                new EccPrintExport(this);
            }
        }
        
        public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
            // Only page 0 exists, so any higher index ends the print job.
            if (pageIndex >= 1)
            {
                return Printable.NO_SUCH_PAGE;
            }
            
            ( (Graphics2D)g).translate(pageFormat.getImageableX(),pageFormat.getImageableY());
            // The origin is first moved to the imageable corner, so the dialog is painted inside
            // the page margins, at its screen size and with no scaling.
            EccStorageProposedPathDlg.this.paint(g);
            return Printable.PAGE_EXISTS;
            
        }
        
    }
    
    
    /**
     * One renderer instance paints every cell in its column, so anything set for one cell carries
     * into the next unless it is set again. Cells that are not LorririaTableUserObject and are not
     * selected keep the previous cell's text and colours.
     */
    static class EccStorageCellRenderer extends javax.swing.JLabel implements javax.swing.table.TableCellRenderer
    {
        javax.swing.border.Border m_bdrNoFocus;
        int m_iStatusPosition;
        private final EccStorageProposedPathDlg m_parentDlg;
        
        public EccStorageCellRenderer(EccStorageProposedPathDlg parentDlg, Vector vecRowData, int type){
            m_parentDlg = parentDlg;
            m_iStatusPosition = type;
            m_bdrNoFocus = new javax.swing.border.EmptyBorder(1, 2, 1, 2);
            setOpaque(true);
            setBorder(m_bdrNoFocus);
            setBorder(null);
            setHorizontalAlignment(CENTER);
        }
        
        public EccStorageCellRenderer(EccStorageProposedPathDlg parentDlg){
            m_parentDlg = parentDlg;
            m_bdrNoFocus = new javax.swing.border.EmptyBorder(1, 2, 1, 2);
            setOpaque(true);
            setBorder(m_bdrNoFocus);
        }

        public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
            try{
                // The table model must be an LorririaAttributiveCellTableModel. Any exception here,
                // including a failed cast, is printed, and the label is returned with whatever the
                // previous cell left on it.
                LorririaAttributiveCellTableModel em = (LorririaAttributiveCellTableModel)table.getModel();
                // The view row index picks the row from the model's data vector, and the column is
                // converted to a model index before the instance check.
                Vector rowdata = (em.getDataVector()).elementAt(row);
                if (rowdata.elementAt( table.convertColumnIndexToModel(column) ) instanceof LorririaTableUserObject )
                {
                    // This cast is applied to value, the cell that the table passes in, while the
                    // check above was made on the model row.
                    LorririaTableUserObject statusObject = (LorririaTableUserObject)value;
                    
                    
                    
                    if ( statusObject != null)  {

                        setText(statusObject.getDisplayString());
                        setBackground( statusObject.getRowColor() );

                        // A new ImageIcon is built from the cell's image URL each time the cell is
                        // painted.
                        setIcon(new ImageIcon( statusObject.getImageUrl()) );
                        setHorizontalAlignment( JLabel.CENTER );
                        
                        setToolTipText( statusObject.getDisplayString() );
                        
                    }
                    // An unselected cell takes the row colour from its cell object, with black
                    // text.
                    if (!isSelected)
                    {
                        setBackground( statusObject.getRowColor() );
                        setForeground(java.awt.Color.black);
                    }
                    
                }
                // Selected cells get the same purple background and white text whether or not they
                // have focus. These settings come last, so they override the row colour.
                if(isSelected && hasFocus)
                {
                    setBackground(new java.awt.Color(133,111,245));
                    setForeground(java.awt.Color.white);
                }
                
                if(isSelected && !hasFocus)
                {
                    setBackground(new java.awt.Color(133,111,245));
                    setForeground(java.awt.Color.white);
                }
                
            } catch (Exception e){
                e.printStackTrace();
            }
            return this;
        }
        
        
    }
    
}

/*
 * A modal dialog that edits one zoning policy kept as a named section of an INI file and, when the
 * policy is new, adds a matching node to the application tree. The constructor records the mode,
 * the parent frame and the selected tree node, then jbInit builds an absolute-layout form, fills
 * both port lists, loads the existing section when editing and shows the dialog. OK validates the
 * zone name format; in edit mode it rewrites the section through an INI editor, while in new mode
 * it rejects a name that already exists, appends a new section as raw text and clones a sibling
 * policy node into the tree. Both Cancel and a successful OK close the dialog.
 */
package com.lorriria.ecs.client.customUI.storage.zoning;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.EccINIEditor;
import com.lorriria.ecs.tools.EccINIWrapper;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * A modal dialog whose layout, data loading and display all happen during construction, so callers
 * get control back only after the user closes it.
 */
public class EccZoningPolicy extends JDialog
{
    JLabel lblZoningPolicyName = new JLabel();
    JTextField txtZonePolicy = new JTextField();
    JPanel pnlZoneTypes = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JPanel pnlRatio = new JPanel();
    Border border2;
    TitledBorder titledBorder2;
    JPanel pnlZoningName = new JPanel();
    Border border3;
    TitledBorder titledBorder3;
    JRadioButton radioWWN = new JRadioButton();
    JRadioButton radioPort = new JRadioButton();
    JLabel lblMaxHostPorts = new JLabel();
    JLabel lblMaxStoragePorts = new JLabel();
    JComboBox cmbHostPorts = new JComboBox();
    JComboBox cmbStoragePorts = new JComboBox();
    JLabel lblZoneName = new JLabel();
    JTextField txtZoneFormat = new JTextField();
    JButton btnReset = new JButton();
    JLabel lblFormatImage = new JLabel();
    JLabel lblChangesImage = new JLabel();

    /**
     * The icons load from paths relative to the working directory, so the images appear only when
     * the process starts from the folder that holds them.
     */
    ImageIcon formatIcon = new ImageIcon("images/general/ecczoningpolicy.gif");
    ImageIcon changesIcon = new ImageIcon("images/general/ecczoningsave.gif");
    JButton btnOk = new JButton();
    JButton btnCancel = new JButton();
    JButton btnHelp = new JButton();
    /**
     * Chooses the branch in both the loading step and btnOk_actionPerformed: false edits the
     * section named by selected_node, true creates a new section and tree node.
     */
    boolean isNew = false;
    /**
     * Besides owning the modal dialog, the frame supplies the right pane's tree model and the tree
     * table that updateECCTreeXML refreshes.
     */
    EcsMainFrame parent;
    /**
     * In edit mode its text is the INI section name. In new mode its grandparent is searched for
     * the Storage Administration folder.
     */
    LorririaTreeXMLDAO selected_node = null;

    protected DocumentBuilderFactory dbf;
    protected DocumentBuilder db;
    protected Document doc;
    protected CommonClass commonClass = new CommonClass();
    /**
     * Set only by updateECCTreeXML to the id given to the cloned node.
     */
    protected String new_node_id = "";
    protected String new_node_name = "";
    /**
     * This counter is static, so it is shared by every dialog in the process. It is raised past
     * the suffixes already present under the folder and incremented before use: a base id "abc"
     * with no suffixed siblings yields "abc0", then "abc1".
     */
    protected static int ilastNo = -1;    
    /**
     * Any exception thrown by jbInit is printed and not rethrown, so a failure leaves the dialog
     * partly built and the caller is not told.
     */
    public EccZoningPolicy(EcsMainFrame parent, String frametitle  , LorririaTreeXMLDAO selected_node , boolean isNew )
    {
        super(parent,frametitle,true);
        try
        {
            this.isNew=isNew;
            this.parent= parent;
            this.selected_node= selected_node;
            jbInit();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * show() runs last and blocks because the dialog is modal, so every component, list item and
     * loaded value must be in place before it.
     */
    public void jbInit() throws Exception
    {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        titledBorder1 = new TitledBorder(border1,"Zoning Types");
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        titledBorder2 = new TitledBorder(border2,"Host Ports/Storage Ports Ratio");
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        titledBorder3 = new TitledBorder(border3,"Zoning Name");
        lblZoningPolicyName.setText("Zoning Policy Name:");
        lblZoningPolicyName.setBounds(new Rectangle(13, 25, 126, 15));
        getContentPane().setLayout(null);
        txtZonePolicy.setText("New Zone Policy");
        txtZonePolicy.setBounds(new Rectangle(144, 17, 359, 26));
        pnlZoneTypes.setBorder(titledBorder1);
        pnlZoneTypes.setBounds(new Rectangle(10, 54, 145, 108));
        pnlZoneTypes.setLayout(null);
        pnlRatio.setBorder(titledBorder2);
        pnlRatio.setDebugGraphicsOptions(0);
        pnlRatio.setBounds(new Rectangle(155, 55, 350, 107));
        pnlRatio.setLayout(null);
        pnlZoningName.setBorder(titledBorder3);
        pnlZoningName.setBounds(new Rectangle(10, 164, 495, 164));
        pnlZoningName.setLayout(null);
        radioWWN.setSelected(true);
        radioWWN.setText("WWN Zoning");
        radioWWN.setBounds(new Rectangle(15, 33, 111, 20));
        radioPort.setToolTipText("");
        radioPort.setText("Port Zoning");
        radioPort.setBounds(new Rectangle(16, 66, 111, 22));
        lblMaxHostPorts.setText("Maximum # of Host Ports:");
        lblMaxHostPorts.setBounds(new Rectangle(11, 33, 149, 24));
        lblMaxStoragePorts.setText("Maximum # of Storage Ports:");
        lblMaxStoragePorts.setBounds(new Rectangle(12, 65, 185, 24));
        cmbHostPorts.setBounds(new Rectangle(203, 33, 122, 21));
        cmbStoragePorts.setBounds(new Rectangle(203, 65, 122, 21));
        lblZoneName.setText("Zone Name Format:");
        lblZoneName.setBounds(new Rectangle(11, 28, 120, 29));
        txtZoneFormat.setText("%H_%Hp");
        txtZoneFormat.setBounds(new Rectangle(134, 26, 196, 29));
        btnReset.setBounds(new Rectangle(335, 26, 144, 29));
        btnReset.setText("Reset to default");
        btnReset.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnReset_actionPerformed(e);
            }
        });
        lblFormatImage.setIcon(formatIcon);
        lblFormatImage.setBounds(new Rectangle(26, 65, 457, 80));
        lblChangesImage.setIcon(changesIcon);
        lblChangesImage.setText("");
        lblChangesImage.setBounds(new Rectangle(19, 336, 484, 43));
        btnOk.setBounds(new Rectangle(280, 396, 75, 23));
        btnOk.setText("OK");
        btnOk.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnOk_actionPerformed(e);
            }
        });
        btnCancel.setBounds(new Rectangle(357, 396, 75, 23));
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnCancel_actionPerformed(e);
            }
        });
        btnHelp.setBounds(new Rectangle(433, 396, 75, 23));
        btnHelp.setText("Help");
        btnHelp.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnHelp_actionPerformed(e);
            }
        });
        getContentPane().add(lblZoningPolicyName, null);
        getContentPane().add(txtZonePolicy, null);
        pnlRatio.add(lblMaxHostPorts, null);
        pnlRatio.add(cmbStoragePorts, null);
        pnlRatio.add(cmbHostPorts, null);
        pnlRatio.add(lblMaxStoragePorts, null);
        getContentPane().add(pnlZoneTypes, null);
        pnlZoneTypes.add(radioPort, null);
        pnlZoneTypes.add(radioWWN, null);
        getContentPane().add(pnlZoningName, null);
        getContentPane().add(pnlRatio, null);
        pnlZoningName.add(lblZoneName, null);
        pnlZoningName.add(txtZoneFormat, null);
        pnlZoningName.add(btnReset, null);
        pnlZoningName.add(lblFormatImage, null);
        getContentPane().add(lblChangesImage, null);
        getContentPane().add(btnHelp, null);
        getContentPane().add(btnOk, null);
        getContentPane().add(btnCancel, null);
        // The host list gets items "0" to "50" at indices 0 to 50; the storage list gets "Any"
        // first, so its numeric items sit one index higher.
        addComboBoxValue(cmbHostPorts  , false);
        addComboBoxValue(cmbStoragePorts , true);
        // Grouping the radios makes them mutually exclusive; WWN was preselected above, so a new
        // policy defaults to WWN.
        ButtonGroup btnRadio = new ButtonGroup();
        btnRadio.add(radioPort);
        btnRadio.add(radioWWN);
        setResizable(false);
        // This must follow the list filling, because loading selects list entries by index.
        if(!isNew)
            populateExistingZoneValues();
        setSize(new Dimension(520,460));
        setLocation(150,150);
        show();
    }

    /**
     * Closes the dialog without writing anything to the INI file or the tree.
     */
    void btnCancel_actionPerformed(ActionEvent e)
    {
        dispose();
        hide();
    }

    void btnHelp_actionPerformed(ActionEvent e)
    {
        commonClass.showHelp();    
    }

    /**
     * Index and value line up only in a list without "Any"; for example the item "5" is at index 5
     * in the host list and index 6 in the storage list.
     */
    private void addComboBoxValue(JComboBox cmb , boolean addAny)
    {
        if(addAny)
            cmb.addItem("Any");
        for(int i=0;i<=50;i++)
            cmb.addItem(""+i);    
    }

    /**
     * Reads four keys from the section named by the node's text. The name field is disabled so
     * that OK later writes back to the same section.
     */
    private void populateExistingZoneValues()
    {
        txtZonePolicy.setText(selected_node.toString());
        txtZonePolicy.setEnabled(false);
        String zoneType=EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini" , selected_node.toString(),"ZoneType");
        String zoneFormat=EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini" , selected_node.toString(),"zoneformat");
        String hostports=EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini" , selected_node.toString(),"hostports");
        String storageports=EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini" , selected_node.toString(),"storageports");
        // A missing key or any value other than "WWN", in any case, selects Port zoning.
        if(zoneType!=null && zoneType.equalsIgnoreCase("WWN"))
            radioWWN.setSelected(true);
        else
            radioPort.setSelected(true);
        txtZoneFormat.setText(zoneFormat);
        // A stored host value such as "12" selects index 12, which holds the item "12" because the
        // host list has no "Any" entry.
        if(hostports!=null&& isInt(hostports))
            cmbHostPorts.setSelectedIndex((Integer.valueOf(hostports)).intValue());
        // the storage ports list starts with "Any", so numeric entries are shifted by one
        if(storageports!=null&& isInt(storageports))
            cmbStoragePorts.setSelectedIndex((Integer.valueOf(storageports)).intValue()+1);
        else if(storageports!=null&& storageports.equalsIgnoreCase("Any"))
            cmbStoragePorts.setSelectedIndex(0);

    }

    /**
     * Returns true only when the string is non-empty and every character is a digit: "" gives
     * false because the loop never runs, "12" gives true and "1a" stops at 'a' and gives false.
     * Character.isDigit also accepts digits from other scripts.
     */
    public static boolean isInt(String value)
    {
        boolean Isnumber = false;
        char c_Number[] = value.toCharArray();
        for(int i= 0; i<c_Number.length;i++)
        {
            if(!Character.isDigit(c_Number[i]))
            {
                Isnumber= false;
                break;
            }
            else
            {
                Isnumber=true;
            }
        }
        return Isnumber;
    }
    /**
     * Restores the same default format that jbInit puts in the field.
     */
    void btnReset_actionPerformed(ActionEvent e)
    {
        txtZoneFormat.setText("%H_%Hp");
    }

    /**
     * Validation uses a status value: 1 means the format starts with a known element, -1 means the
     * user accepted a format without elements and 0 means stop. Only a non-zero status writes the
     * policy; both branches validate the format the same way.
     */
    void btnOk_actionPerformed(ActionEvent e)
    {
        String zoneType= radioPort.isSelected()?"Port":"WWN";
        int perform=1;
        if(!isNew)
        {
            try
            {
                String txtZone = txtZoneFormat.getText();
                // Only the first two characters are checked: "%H_%Hp" passes, "%X" is rejected and
                // returns, "Zone1" asks for confirmation and "1Zone" is rejected.
                if(txtZone.startsWith("%"))
                {
                    if(txtZone.startsWith("%H") || txtZone.startsWith("%A") || txtZone.startsWith("%S"))
                        perform=1;
                    else
                    {
                        javax.swing.JOptionPane.showMessageDialog(this,"Invalid format elements in Zone Name Format.% must be followed by H,A or S" , "EMC-ControlCenter -Zoning Policy",javax.swing.JOptionPane.ERROR_MESSAGE);
                        perform=0;
                        return;
                    }
                }
                else if (checkStartsWithAlphabet(txtZone))
                {
                    perform=-1;
                    int ret=JOptionPane.showConfirmDialog(this, "No format elements:%H,%A,%S found in the Zone Name \n Format.Do you want to continue ?.","EMC-ControlCenter -Zoning Policy", JOptionPane.YES_NO_OPTION);
                    if(ret== JOptionPane.NO_OPTION)
                        perform=0;
                }
                else
                {
                    javax.swing.JOptionPane.showMessageDialog(this,"Zone name format can begin only with a letter \n or of the format elements: %H,%A,%S" , "EMC-ControlCenter -Zoning Policy",javax.swing.JOptionPane.ERROR_MESSAGE);
                    perform=0;
                }
                // A rejected format, or No in the confirmation, leaves the dialog open so the user
                // can correct the field.
                if(perform!=0)
                {
                    // Loading the whole file and setting keys on the existing section replaces its
                    // four values in place, leaving the other sections as they were.
                    EccINIEditor ini = new EccINIEditor();
                    ini.load("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini");
                    ini.set(selected_node.toString(),"ZoneType", zoneType);
                    // The selected item's text, a number or "Any", is stored so that
                    // populateExistingZoneValues can parse it back into a list index.
                    ini.set(selected_node.toString(),"hostports",String.valueOf(cmbHostPorts.getSelectedItem()));
                    ini.set(selected_node.toString(),"storageports",String.valueOf(cmbStoragePorts.getSelectedItem()));
                    ini.set(selected_node.toString(),"zoneformat", txtZoneFormat.getText());
                    ini.save("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini");
                    // The wait cursor is shown and the dialog closes.
                    setCursor (new Cursor (Cursor.WAIT_CURSOR));
                    try
                    {
                        hide();
                        dispose();
                    }
                    catch(Exception e1)
                    {
                        e1.printStackTrace();
                    }

                }
            }
            catch(Exception e2)
            {
                e2.printStackTrace();
                javax.swing.JOptionPane.showMessageDialog(this,"Unable to save the zoning policy.\n"+e2.getMessage() , "EMC-ControlCenter -Zoning Policy",javax.swing.JOptionPane.ERROR_MESSAGE);
            }

        }
        else
        {
            try
            {
                EccINIEditor ini = new EccINIEditor();
                ini.load("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini");
                String name1;
                // The new name is trimmed and compared to every existing section name ignoring
                // case, so "zone a" counts as a match for "Zone A".
                Iterator vecItr = ini.sectionNames().iterator();
                while(vecItr.hasNext())
                {
                    name1=vecItr.next().toString();
                    if(name1.equalsIgnoreCase(txtZonePolicy.getText().trim()))
                    {
                        javax.swing.JOptionPane.showMessageDialog(this,"A zoning policy with same name already exists.\nPlease choose another name." , "EMC ControlCenter -Zoning Policy",javax.swing.JOptionPane.INFORMATION_MESSAGE);
                        perform=0;
                        return;
                    }

                }

                // The same format rules as the edit branch apply; they run only after the name has
                // passed the duplicate check.
                String txtZone = txtZoneFormat.getText();
                if(txtZone.startsWith("%"))
                {
                    if(txtZone.startsWith("%H") || txtZone.startsWith("%A") || txtZone.startsWith("%S"))
                        perform=1;
                    else
                    {
                        javax.swing.JOptionPane.showMessageDialog(this,"Invalid format elements in Zone Name Format.% must be followed by H,A or S" , "EMC-ControlCenter -Zoning Policy",javax.swing.JOptionPane.ERROR_MESSAGE);
                        perform=0;
                        return;
                    }
                }

                else if (checkStartsWithAlphabet(txtZone))
                {
                    perform=-1;
                    int ret=JOptionPane.showConfirmDialog(this, "No format elements:%H,%A,%S found in the Zone Name \nFormat.Do you want to continue ?.","EMC-ControlCenter -Zoning Policy", JOptionPane.YES_NO_OPTION);
                    if(ret== JOptionPane.NO_OPTION)
                        perform=0;
                }
                else
                {
                    javax.swing.JOptionPane.showMessageDialog(this,"Zone name format can begin only with a letter \n or of the format elements: %H,%A,%S" , "EMC-ControlCenter -Zoning Policy",javax.swing.JOptionPane.ERROR_MESSAGE);
                    perform=0;
                }
                if(perform!=0)
                {
                    // The file is opened in append mode, so the new section goes after all
                    // existing text and nothing already in the file is rewritten.
                    String zoningFileName = System.getProperty("user.dir")+"/xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini";
                    FileWriter fOut = new FileWriter(zoningFileName,true);
                    PrintWriter pOut = new PrintWriter(fOut);
                    // println adds its own line break after the embedded one, so each new section
                    // is separated from the previous text by blank lines.
                    pOut.println("\n");
                    pOut.println("# This is for the Zone "+txtZonePolicy.getText());
                    pOut.println("["+txtZonePolicy.getText()+"]");
                    pOut.println("ZoneType="+zoneType);
                    pOut.println("hostports="+String.valueOf(cmbHostPorts.getSelectedItem()));
                    pOut.println("storageports="+String.valueOf(cmbStoragePorts.getSelectedItem()));
                    pOut.println("zoneformat="+txtZoneFormat.getText());
                    // The tree is updated and the dialog closed before the writer is closed, so
                    // the appended text is flushed to the file only afterwards.
                    addValuesToTree();
                    pOut.close();
                    fOut.close();
                    dispose();
                    hide();

                }
            }
            catch(Exception e2)
            {
                e2.printStackTrace();
                javax.swing.JOptionPane.showMessageDialog(this,"Unable to save the zoning policy.\n"+e2.getMessage() , "EMC-ControlCenter -Zoning Policy",javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Besides adding the tree node, this also closes the dialog. The caller's later
     * dispose and hide repeat that.
     */
    private void addValuesToTree()
    {
        // Any exception from the tree update is printed and the dialog still stays open, while
        // btnOk_actionPerformed goes on to close it.
        setCursor (new Cursor (Cursor.WAIT_CURSOR));
        try
        {
            updateECCTreeXML();
            hide();
            dispose();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }



    }
    /**
     * Walks from the selected node up to its grandparent, finds the child whose text contains
     * "Storage Administration", then that child's child whose name ends with "Zoning Policies". It
     * clones the folder's first policy node, gives the clone a new id and the typed name, appends
     * it to the tree model under the folder's object id, writes it through commonClass and
     * refreshes the tree table. When no folder matches, nothing changes.
     */
    public void updateECCTreeXML()
    {
        Enumeration e,e1;
        LorririaTreeXMLDAO node;
        LorririaTreeXMLDAO node1;
        LorririaTreeXMLDAO new_tree_node1;
        if(selected_node != null)
        {
            try
            {
                // Assumes the selected node has a parent and a grandparent; otherwise the
                // exception is caught below and no node is added.
                e = ((LorririaTreeXMLDAO)selected_node.getParent().getParent()).children();
                while(e.hasMoreElements())
                {
                    node = (LorririaTreeXMLDAO)e.nextElement();
                    if(node!= null && node.toString()!=null)

                    {
                        if(node.toString().indexOf("Storage Administration")!=-1)
                        {
                            e1 = node.children();
                            while(e1.hasMoreElements())
                            {
                                node1 = (LorririaTreeXMLDAO)e1.nextElement();
                                if(node1.getName().endsWith("Zoning Policies"))
                                {
                                    // clone the first existing policy node as a template for the new one
                                    new_tree_node1 = (LorririaTreeXMLDAO)node1.children().nextElement();
                                    LorririaTreeXMLDAO new_tree_node = new_tree_node1.makeClone(false);

                                    String base_id = new_tree_node1.getId();
                                    Enumeration e2 = node1.children();
                                    while(e2.hasMoreElements())
                                    {
                                        String cid = ((LorririaTreeXMLDAO)e2.nextElement()).getId();
                                        // For example, with template id "zp" and siblings "zp" and
                                        // "zp3", the bare "zp" gives an empty suffix that isInt
                                        // rejects, "zp3" raises the counter to 3 and the increment
                                        // then yields "zp4".
                                        if(cid!=null && cid.startsWith(base_id) && isInt(cid.substring(base_id.length())))
                                            ilastNo = Math.max(ilastNo, Integer.parseInt(cid.substring(base_id.length())));
                                    }
                                    ilastNo ++;
                                    // The id is the template's id with the counter appended; the
                                    // counter is first raised past the suffixes of existing siblings.
                                    new_node_id=base_id + ilastNo;
                                    // Object id and id are set to the same value, and the object
                                    // id is what the folder's own object id is matched against
                                    // when appending.
                                    new_tree_node.setObjectId(new_node_id);
                                    new_tree_node.setId(new_node_id);
                                    new_tree_node.setPopupID("75");
                                    new_tree_node.setName(txtZonePolicy.getText());
                                    ((LorririaTreeModel)(parent.rightPane).getCurrentTreeTableModel()).appendNodeIntoTree(new_tree_node, node1.getObjectId());
                                    commonClass.updateEccTreeXML(new_tree_node, true);
                                    parent.treeTable.updateTheTree();
                                    return;
                                }

                            }

                        }

                    }


                }

            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }

        }

    }
     /**
      * Returns true only when the first character is an ASCII letter, A to Z (65 to 90) or a to z
      * (97 to 122); an empty string, "_x", "9a" and accented letters all give false.
      */
     private static boolean checkStartsWithAlphabet(String s) {
         boolean startWithStr=false;
        char[] ch = s.toCharArray();
        if (ch.length == 0) {
            return false;
        }
        if (((ch[0] >= 65) && (ch[0] <= 90)) || ((ch[0] >= 97) && (ch[0] <= 122))) {
           startWithStr=true;
        }
        else
        startWithStr=false;

        return startWithStr;
    }

}

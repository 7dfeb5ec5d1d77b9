/*
 * Shows one step of a storage provisioning wizard in which the user picks a host from the siblings
 * of the selected tree node and a name from a second list, then moves on or back. The constructor
 * stores the main frame, the selected host node, the size string and the shared
 * EccStorageProvisionData, then builds the whole panel. Picking a host rebuilds the name list
 * through actionPerformed. Next writes the chosen host and name into the shared data object and
 * opens EccStorageProvisioningTaskDlg; Back opens EccStorageProposedPathDlg with the same data. A
 * single instance is kept in a static field and handed out by createInstance.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * Listens for Next, Cancel, Back and the host combo through actionPerformed; Help has its own
 * listener, and Finish has none.
 */
public class EccStorageProvisionDeviceGroupDlg extends JDialog implements ActionListener{

     /**
      * <p>
      * GUI components
      * </p>
      */

     private JPanel m_jpnlMetaVolume = null;
     private JButton m_jbtnBack = null;
     private JButton m_jbtnCancel = null;
     private JButton m_jbtnNext = null;
     private JButton m_jbtnFinish = null;
     private JButton m_jbtnHelp = null;
     private JLabel m_jlblDeviceGruop = null;
     private JLabel m_jlblDevices = null;
     private JLabel m_jlblPrimaryHosts = null;
     private JLabel m_jlblPrimaryHostsDesc = null;
     private JLabel m_jlblPrimaryHostsSymbol = null;
     private Layouter m_layouter = null;
   
     protected EcsMainFrame m_ecsMainFrame;
     protected LorririaTreeXMLDAO m_selectedHostLorririaTreeXMLDAO;
     /**
      * Never read here; it is only handed on unchanged to the next or previous dialog.
      */
     String m_strGbSize = "";
     boolean m_isReplicaSelected = false;
     boolean m_isHostSelected = false;
     
    
     private JLabel m_jlblHostName = null;
     private JComboBox m_jcmbHostName = null;
     private JLabel m_jlblName = null;
     private JComboBox m_jcmbNames = null;
     
     protected String[] m_strarrHostNames;
     /**
      * Always two slots, overwritten with two fixed names when a host beginning with "182" is
      * picked; the names combo gets its items directly, not from this array.
      */
     protected String[] m_strarrNames = new String[2];
     
     private EccStorageProvisionData m_storageProvisionData;
     /**
      * Shared by every caller of createInstance; the dialog hides on close rather than being
      * disposed, so the same instance can be shown again.
      */
     public static EccStorageProvisionDeviceGroupDlg m_s_eccStorageProvisionDeviceGroupDlg = null;

     /**
      * Builds the dialog only on the first call; later calls return that instance and ignore the
      * arguments they pass, so new data reaches the dialog only if this field is first set back to
      * null.
      */
     public static EccStorageProvisionDeviceGroupDlg createInstance(EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO selectedHostXMLDAO, String strGbSize, EccStorageProvisionData storageProvisionData)
     {
         if(m_s_eccStorageProvisionDeviceGroupDlg == null)
         {
             m_s_eccStorageProvisionDeviceGroupDlg = new EccStorageProvisionDeviceGroupDlg(ecsMainFrame, selectedHostXMLDAO, strGbSize, storageProvisionData);
             
         }
         return m_s_eccStorageProvisionDeviceGroupDlg;
     }

     public EccStorageProvisionDeviceGroupDlg(EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO selectedHostXMLDAO, String strGbSize, EccStorageProvisionData storageProvisionData)
     {
         super(ecsMainFrame);
          
         m_ecsMainFrame = ecsMainFrame;
         m_strGbSize = strGbSize;
         m_selectedHostLorririaTreeXMLDAO = selectedHostXMLDAO;
         m_storageProvisionData = storageProvisionData;
         // Must run after the fields above are set. Building the panel reads
         // m_selectedHostLorririaTreeXMLDAO for the host description label and for the host list.
         initialize();
     }
     
     /**
      * Gets the cancel button
      * 
      * @return cancel button
      */
     private JButton getCancelButton() {
         // Each getter below creates its component once and reuses it afterwards; if creation
         // throws, handleException only prints the error and the getter returns the field as it
         // stands, which may still be null.
         if (m_jbtnCancel == null) {
             try {
                 m_jbtnCancel = new JButton();               
                 m_jbtnCancel.setName("m_jbut_cancel_button");
                 m_jbtnCancel.setText("Cancel");
                 m_jbtnCancel.addActionListener(this);             
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jbtnCancel;
     }
     
     /**
      * Gets the back button
      * 
      * @return back button
      */
     private JButton getBackButton() {
         if (m_jbtnBack == null) {
             try {
                 m_jbtnBack = new JButton();               
                 ImageIcon imgBack = new ImageIcon("images/alerts/Film5.gif");               
                 m_jbtnBack = new JButton("String",imgBack);
                 m_jbtnBack.setName("m_jbut_back_button");
                 // Puts the button text to the left of its icon; the "String" caption passed to
                 // the constructor is replaced by "Back" two lines below.
                 m_jbtnBack.setHorizontalTextPosition(SwingConstants.LEFT);                 
                 m_jbtnBack.setText("Back");
                 m_jbtnBack.addActionListener(this);
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jbtnBack;
     }

     /**
      * Gets the next button
      * 
      * @return next button
      */
     private JButton getNextButton() {
         if (m_jbtnNext == null) {
             try {
                 m_jbtnNext = new JButton();
                 ImageIcon imgNext = new ImageIcon("images/alerts/Film6.gif");
                 // Places "Next" to the left of the arrow icon set below.
                 m_jbtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
                 m_jbtnNext.setName("m_jbut_next_button");
                 m_jbtnNext.setText("Next");
                 m_jbtnNext.setIcon(imgNext);
                 m_jbtnNext.addActionListener(this);
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jbtnNext;
     }
     
     /**
      * Gets the help button
      * 
      * @return help button
      */
     private JButton getHelpButton() {
         if (m_jbtnHelp == null) {             
             try {
                 m_jbtnHelp = new JButton();
                 m_jbtnHelp.setName("m_jbutHelp");
                 m_jbtnHelp.setText("Help");
                 m_jbtnHelp.addActionListener(new ActionListener(){
                     public void actionPerformed(ActionEvent e)
                     {
                         CommonClass.showHelp();
                     }
                   }
                 );
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jbtnHelp;
     }
    
     /**
      * Gets the finish button
      * 
      * @return finish button
      */
     private JButton getFinishButton() {
         if (m_jbtnFinish == null) {
             try {
                 m_jbtnFinish = new JButton();
                 m_jbtnFinish.setName("finish_button");
                 m_jbtnFinish.setText("Finish");
                 // Starts disabled and gets no listener, so this step can only be left through
                 // Next, Back, Cancel or the window's close button.
                 m_jbtnFinish.setEnabled(false);
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jbtnFinish;
     }
             
     /**
      * Gets the 1st title label
      * 
      * @return 1st title label
      */
     private JLabel getTitle1Label() {
         if (m_jlblDeviceGruop == null) {
             try {
                 m_jlblDeviceGruop = new JLabel();
                 m_jlblDeviceGruop.setName("m_jlbl_title1_label");
                 m_jlblDeviceGruop.setText("<html><b>Device Group Selection</b></html>");
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jlblDeviceGruop;
     }
    
     /**
      * Gets the 2nd title label
      * 
      * @return 2nd title label
      */
     private JLabel getTitle2Label() {
         if (m_jlblDevices == null) {
             try {
                 m_jlblDevices = new JLabel();
                 m_jlblDevices.setName("m_jlbl_title2_label");
                 m_jlblDevices.setText("Select Device Group to which to add the selected Devices");
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jlblDevices;
     }
     
     /**
      * Gets the label "Primary Hosts"
      * 
      * @return label "Primary Hosts"
      */
     private JLabel getPrimaryHostsLabel() {
         if (m_jlblPrimaryHosts == null) {
             try {
                 m_jlblPrimaryHosts = new JLabel();
                 m_jlblPrimaryHosts.setName("m_jlbl_primary_hosts_label");
                 m_jlblPrimaryHosts.setText("Primary Host(s):");
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jlblPrimaryHosts;
     }

     /**
      * Gets the label "Primary Hosts" description
      * 
      * @return "Primary Hosts" description label
      */
     private JLabel getPrimaryHostsDescLabel() {
         if (m_jlblPrimaryHostsDesc == null) {
             try {
                 m_jlblPrimaryHostsDesc = new JLabel();
                 m_jlblPrimaryHostsDesc.setName("m_jlbl_primary_hosts_desc_label");
                 // With no selected host node the label is left with no text rather than failing.
                 if(m_selectedHostLorririaTreeXMLDAO != null)
                         m_jlblPrimaryHostsDesc.setText(CommonClass.convertHTML2Node(m_selectedHostLorririaTreeXMLDAO.toString()));                 
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jlblPrimaryHostsDesc;
     }

     /**
      * Gets the symbol label of "Primary Hosts" 
      * 
      * @return symbol label of "Primary Hosts"
      */
     private JLabel getPrimaryHostsSymbolLabel() {
         if (m_jlblPrimaryHostsSymbol == null) {
             try {
                 m_jlblPrimaryHostsSymbol = new JLabel();
                 m_jlblPrimaryHostsSymbol.setName("m_jlbl_primary_hosts_symbol_label");
                 m_jlblPrimaryHostsSymbol.setIcon(new ImageIcon("images/alerts/Film3.gif"));
             } catch (java.lang.Throwable e) {
                 handleException(e);
             }
         }
         return m_jlblPrimaryHostsSymbol;
     }

  
     /**
      * Fills the host names from the siblings of the selected host node
      */
     public void getHostNames()
     {
         // Lists every child of the selected node's parent, in enumeration order, including the
         // selected node itself; for example a parent with three host children gives a
         // three-element array. With no selected node the array is left as it was, which is null
         // on the first build.
         if (m_selectedHostLorririaTreeXMLDAO != null){  
                    
             LorririaTreeXMLDAO hostParent = (LorririaTreeXMLDAO)m_selectedHostLorririaTreeXMLDAO.getParent();
             Enumeration enumeration = hostParent.children();
             // The array is sized from getChildCount before enumerating, so the enumeration must
             // return exactly that many children.
             m_strarrHostNames = new String[hostParent.getChildCount()];
             int index = 0;
             LorririaTreeXMLDAO elementNode = null;
             while(enumeration.hasMoreElements())
             {
                 elementNode = (LorririaTreeXMLDAO)enumeration.nextElement();
                 m_strarrHostNames[index] =  CommonClass.convertHTML2Node(elementNode.toString());
                 index++;                
             }       
         }
     }

    
     /**
      * Gets the top panel
      * @return JPanel
      */
     private JPanel getTopPanel() {

         // Builds a bordered panel holding one centred label with empty text and an icon built
         // from an empty path.
         JPanel panel = new JPanel();
         Layouter layouter = new Layouter(panel);
         panel.setBorder(BorderFactory.createTitledBorder(""));
         
         JLabel label = new JLabel("",new ImageIcon(""),SwingConstants.CENTER);
         layouter.add(label,40, 40, 960, 780, true, 0, 0, 0, 0, 0);
         
         return panel;
     }
     
     /**
      * Gets the panel which contains all components
      * 
      * @return JPanel
      */
     private JPanel getMetaVolumePane() {
         // Builds a new panel on each call and overwrites m_jpnlMetaVolume; it is called once,
         // from initialize.
         m_jpnlMetaVolume = new JPanel();
         m_jpnlMetaVolume.setName("m_jpnl_meta_volume_pane");
         
         m_layouter = new Layouter(m_jpnlMetaVolume);
         m_jpnlMetaVolume.setBorder(BorderFactory.createTitledBorder(BorderFactory
                 .createLoweredBevelBorder(), ""));
         
         m_jpnlMetaVolume.setPreferredSize(new Dimension(620, 550));
         Layouter layouter = new Layouter(m_jpnlMetaVolume);
         

         // Create a new panel used to set the background color to white
         JPanel topPanel = new JPanel();
         topPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
                 .createLoweredBevelBorder(), ""));
         topPanel.setBackground(Color.white);
         Layouter layouter1 = new Layouter(topPanel);
         // No.1 row
         layouter1.add(getTitle1Label(), 20, 50, 440, 320, true, 0, 0, 0, 0, 0);
         layouter1.add(getTitle2Label(),20, 355, 640, 860, true, 0, 0, 0, 0, 0);
         // No.2 row
         layouter1.add(getPrimaryHostsLabel(), 620, 50, 780, 260, true, 0, 0, 0, 0, 0);
         layouter1.add(getPrimaryHostsDescLabel(), 780, 50, 980, 260, true, 0, 0, 0, 0, 0);
         layouter1.add(getPrimaryHostsSymbolLabel(), 930, 220, 980, 980, true, 0, 0, 0, 0, 0);
         
         // The white title panel with the step heading and the primary host description goes in
         // first, then the host and name selectors, then the empty top panel and the button row.
         layouter.add(topPanel, 20, 20, 980, 200, true, 0, 0, 0, 0, 0);

         // Here is panel to host select list
         JPanel pane1 = new JPanel();
         TitledBorder tiledBorder = new TitledBorder(BorderFactory.createEtchedBorder(),"Device Group Name");         
         pane1.setBorder(new CompoundBorder(tiledBorder, null));
         Layouter layouterPane = new Layouter(pane1);
         // The host combo must be built before the names combo, and both before the selection
         // below, because the host combo's event handler clears and fills m_jcmbNames.
         layouterPane.add(getHostNameLabel(), 100, 200, 350, 375, true, 0, 0, 0, 0, 0);
         layouterPane.add(getHostNameBox(), 400, 200, 700, 375, true, 0, 0, 0, 0, 0);
         layouterPane.add(getNameLabel(), 100, 450, 350, 625, true, 0, 0, 0, 0, 0);
         layouterPane.add(getNameBox(), 400, 450, 700, 625, true, 0, 0, 0, 0, 0);
         // setSelectedIndex(0) on an empty combo throws IllegalArgumentException, hence the count
         // check; JComboBox fires an action event on this call, so actionPerformed fills the names
         // list for the first host.
         if (m_jcmbHostName.getItemCount() > 0)
             m_jcmbHostName.setSelectedIndex(0);
         layouter.add(pane1, 250, 400, 800, 650, true, 0, 0, 0, 0, 0);
         
         layouter.add(getTopPanel(), 20, 20, 980, 860, true, 0, 0, 0, 0, 0);     
         layouter.add(getBackButton(), 345, 880, 475, 930, true, 0, 0, 0, 0, 0);
         layouter.add(getNextButton(), 480, 880, 620, 930, true, 0, 0, 0, 0, 0);
         layouter.add(getFinishButton(), 625, 880, 750, 930, true, 0, 0, 0, 0, 0);
         layouter.add(getCancelButton(), 755, 880, 875, 930, true, 0, 0, 0, 0, 0);     
         layouter.add(getHelpButton(), 880, 880, 980, 930, true, 0, 0, 0, 0, 0);
         
         return m_jpnlMetaVolume;
     }
    
     private JLabel getHostNameLabel()
     {
         // Unlike the button getters, this makes a new label each time it is called.
         m_jlblHostName = new JLabel();
         m_jlblHostName.setName("m_jlbl_HostName_label");
         m_jlblHostName.setText("Host Names");      
         return m_jlblHostName;
     }
     private JComboBox getHostNameBox()
     {
        // Fills m_strarrHostNames first; a null array is swapped for an empty one so the combo can
        // still be built with no items.
        getHostNames();
        if (m_strarrHostNames == null)
            m_strarrHostNames = new String[0];
        m_jcmbHostName = new JComboBox(m_strarrHostNames);
        m_jcmbHostName.setName("m_jcmb_HostName_box");
        // The listener is added after the combo is built with its items. The first item is
        // selected with no event here; getMetaVolumePane selects it again once Names exists.
        m_jcmbHostName.addActionListener(this);    
        return m_jcmbHostName;
     }
     
     private JLabel getNameLabel()
     {
         m_jlblName = new JLabel();
         m_jlblName.setName("m_jlbl_Name_label");
         m_jlblName.setText("Names");    
         return m_jlblName;
     }
     private JComboBox getNameBox()
     {        
         // Starts empty; items are added only when a host selection reaches actionPerformed.
         m_jcmbNames = new JComboBox();
         m_jcmbNames.setName("m_jcmb_Name_box");
         return m_jcmbNames;
     }
     
     /**
      * Process the exception
      * 
      * @param e
      */
     private void handleException(java.lang.Throwable e) {
         // Does not rethrow, so the calling getter carries on after the trace is printed.
         System.out.println("error in called method:" + e.getMessage());
         e.printStackTrace();
     }

     private void initialize() {            
         // Hiding instead of disposing keeps the instance held in the static field usable for
         // later createInstance calls.
         setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
         setSize(700,550);
         setTitle("Storage Provisioning Services");
         // Adding the content pane builds every component, so all fields the constructor sets must
         // already hold their values.
         getContentPane().add(getMetaVolumePane());
     }


    public void actionPerformed(ActionEvent e) {
        // Each check compares the event source by identity, so only the component that fired has
        // its branch run.
        if(e.getSource() == m_jbtnNext)
        {
            setVisible(false);
            hide();
            // The chosen host is written into the shared data object before the next dialog is
            // created from it.
            m_storageProvisionData.setHostName(m_jcmbHostName.getSelectedItem().toString());
            // The names list is empty unless the chosen host begins with "182", and in that case
            // no name is stored.
            if(m_jcmbNames.getSelectedItem() != null)
                m_storageProvisionData.setName(m_jcmbNames.getSelectedItem().toString());
            // Sets EccStorageProvisioningTaskDlg's static instance field to null just before its
            // createInstance is called with the current data.
            EccStorageProvisioningTaskDlg.m_s_eccstorageProvisioningTaskDlg = null;
            EccStorageProvisioningTaskDlg deviceGroupDlg = EccStorageProvisioningTaskDlg.createInstance(m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO, m_strGbSize, m_storageProvisionData);
            deviceGroupDlg.setSize(700,550);
            deviceGroupDlg.setVisible(true);
            deviceGroupDlg.setLocation(160, 40);
        }
        if(e.getSource() == m_jbtnCancel)
            setVisible(false);
        if(e.getSource() == m_jbtnBack)
        {
            setVisible(false);
            hide();
            // Unlike Next, the previous dialog's static instance field is not reset before its
            // createInstance is called.
            EccStorageProposedPathDlg proposedPathDlg = EccStorageProposedPathDlg.createInstance(m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO, m_strGbSize, m_storageProvisionData);
            proposedPathDlg.setSize(650, 550);
            proposedPathDlg.setVisible(true);
            proposedPathDlg.setLocation(160, 40);  
        }
        if(e.getSource() == m_jcmbHostName)
        {
            // Clears the old names first so items from an earlier selection do not pile up; for
            // any host not beginning with "182" the list stays empty.
            m_jcmbNames.removeAllItems();
            if(m_jcmbHostName.getSelectedItem().toString().startsWith("182"))
            {
                // For a host whose text begins with "182", two fixed names are stored and added;
                // adding the first item to the empty combo selects it, so Next then stores
                // "prime_local" unless the user picks the other.
                m_strarrNames[0] = "prime_local";
                m_strarrNames[1] = "BCV_125";
                m_jcmbNames.addItem("prime_local");
                m_jcmbNames.addItem("BCV_125");
            }
        }
    }


  
}

/*
 * Shows a modal Swing dialog that saves the current topology view under a user-typed name or
 * reopens one picked from a list, and offers expand and collapse actions for the focused view.
 * Each show method calls init to build fresh components, sets the OK button's action command to
 * "save" or "open", then opens the dialog, and actionPerformed dispatches on that command. Both
 * paths branch on whether the focused panel's hmTargetTables holds a "graphic" pane, which is
 * written as a serialized HashMap under data/topology, or only a "topo_container", which uses that
 * container's own save and load code.
 */
package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.target.performance.StatisticDialog;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class PopupWindow implements ActionListener
{
	public static final String saveTitleText = "Save View As";
	public static final String openTitleText = "Open View";
	public static final String saveLabelText = "Save view as:";
	public static final String openLabelText = "Open view:";	
	protected JDialog popupDialog;
	protected EcsMainFrame emf;
	
	protected JButton okButton, helpButton, cancelButton;
	
	/**
	 * Points at either combo or txtFld, depending on init's flag, and only that one is placed in
	 * the layout.
	 */
	protected JComponent component;   // combo or field
	protected JComboBox combo;
	protected JTextField txtFld;
	
	protected JLabel comboLabel;
	protected Layouter layout;

	protected TopologyContainer topo_container;
	/**
	 * Filled lazily by expandAll and collapseAll and never cleared, so after one lookup the same
	 * pane is reused even if focus moves to another panel.
	 */
	EccTopologyDrawGraphic m_graphicpane;
	
	/**
	 * Its m_commonClass label is updated with the view name after a successful save or open.
	 */
	EccTopologyPopulateData m_popRelData = new EccTopologyPopulateData();


	/**
	 * Every show method calls this, so each popup gets a new dialog, new components and new
	 * listeners rather than reusing earlier ones.
	 */
	protected void init( boolean useCombo )
	{
		emf = EcsMainFrame.getMainFrame();
		popupDialog = new JDialog();
		popupDialog.setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
		layout = new Layouter( popupDialog.getContentPane() );
		combo = new JComboBox();

		txtFld = new JTextField("");

		// Null when the focused panel has no "topo_container" entry; the save and open branches
		// check for that before using it.
		topo_container = (TopologyContainer) emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("topo_container"); 
		if (useCombo)
			component = combo;
		else
			component = txtFld;

		comboLabel = new JLabel( );
		okButton = new JButton( "OK" );
		cancelButton = new JButton("Cancel");
		helpButton = new JButton( "Help" );
		
		okButton.addActionListener( this );
		cancelButton.addActionListener( this );
		helpButton.addActionListener( this );
		
		layoutTheComponents();
		return;
	}

	protected void layoutTheComponents()
	{
		layout.add(comboLabel, 100, 150, 600, 250, true, 0, 0, 0, 0, 0);
		layout.add(component, 100, 300, 900, 500, true, 0, 0, 0, 0, 0);
		layout.add(okButton, 160, 700, 330, 900, true, 0, 0, 0, 0, 0);
		layout.add(cancelButton, 360, 700, 590, 900, true, 0, 0, 0, 0, 0);
		layout.add(helpButton, 610, 700, 805, 900, true, 0, 0, 0, 0, 0);
	}

    /**
     * Tries the graphic pane first and falls back to a fresh "topo_container" lookup only while no
     * graphic pane has been found.
     */
    public void expandAll()
    {
        emf = EcsMainFrame.getMainFrame();
        if( null == m_graphicpane )
        {
    		m_graphicpane = (EccTopologyDrawGraphic)emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
        }
        if( null != m_graphicpane )
            m_graphicpane.expandAll();
        else if( null != emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("topo_container") )
            ((TopologyContainer)emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("topo_container")).expandAll();
    }

    public void collapseAll()
    {
        emf = EcsMainFrame.getMainFrame();
        if( null == m_graphicpane )
        {
    		m_graphicpane = (EccTopologyDrawGraphic)emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic");
        }
        if( null != m_graphicpane )
            m_graphicpane.collapseAll();
        else if( null != emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("topo_container") )
            ((TopologyContainer)emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("topo_container")).collapseAll();
    }



	/**
	 * Does the same as showSaveWindow: a text field for the name and OK bound to "save".
	 */
	public void showSaveAsWindow()
	{
		this.init(false);
		okButton.setActionCommand("save");
		popupDialog.setTitle(saveTitleText);
		comboLabel.setText(saveLabelText);
		setTheFont();
		displayPopup();
	}


	public void showSaveWindow()
	{
		this.init(false);
		okButton.setActionCommand("save");
		popupDialog.setTitle(saveTitleText);
		comboLabel.setText(saveLabelText);
		setTheFont();
		displayPopup();
	}

	/**
	 * The list comes from TopologyContainer.getSavedViews and is not editable, so only listed
	 * names can be opened.
	 */
	public void showOpenWindow()
	{
		this.init(true);
		okButton.setActionCommand("open");
		popupDialog.setTitle(openTitleText);
		comboLabel.setText(openLabelText);
		String[] savedViews = TopologyContainer.getSavedViews();
		DefaultComboBoxModel model = new DefaultComboBoxModel(savedViews);
		combo.setModel(model);
		combo.setEditable(false);
		setTheFont();
		displayPopup();
	}

	protected void displayPopup()
	{
		popupDialog.setResizable( false );
		popupDialog.setBounds(400, 300, 300, 130);
		// Being modal, the dialog blocks the caller until it is disposed by one of the button
		// actions or by closing it.
		popupDialog.setModal(true);
		popupDialog.show();
	}

	protected void setTheFont()
	{
		comboLabel.setFont(
			StatisticDialog.getSmallerFont(comboLabel.getFont(), 1));
		combo.setFont(StatisticDialog.getSmallerFont(combo.getFont(), 1));
		okButton.setFont(StatisticDialog.getSmallerFont(okButton.getFont(), 1));
		cancelButton.setFont(
			StatisticDialog.getSmallerFont(cancelButton.getFont(), 1));
		helpButton.setFont(StatisticDialog.getSmallerFont(helpButton.getFont(), 1));
	}



    /**
     * Cancel and Help get no explicit action command, so each reports its label text, "Cancel" or
     * "Help", which the case-insensitive checks below match.
     */
    public void actionPerformed(ActionEvent e)
    {
	String cmd = e.getActionCommand();

	// The label shows the new name and the dialog is disposed only when the save succeeds; a
	// failure is printed, shown in a message, and the dialog stays open.
	if (cmd.equalsIgnoreCase("save"))
	{
		// An empty name makes the path the data/topology directory itself, so opening the output
		// stream fails and the error message is shown.
		String strFileName = txtFld.getText().trim();

        try {

			File filedir = new File("data/topology");

			if(filedir.exists() == false)
				filedir.mkdirs();

			File fil = new File("data/topology/" + strFileName );

			// The file is created or truncated here, before the code knows which format will be
			// used.
			ObjectOutputStream oos = new ObjectOutputStream( new FileOutputStream(fil));
			try {

        	emf = EcsMainFrame.getMainFrame();
			HashMap hmTemp = new HashMap();
			// With no "graphic" pane and no topo_container, the cast at the next put gets null,
			// the field access throws, and the catch below reports the failure.
			if (emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic") == null && topo_container != null)
			{
				// the topology pane view keeps its own format (TopologyContainer.saveView)
				oos.close();
				if (!topo_container.saveView(strFileName))
					throw new IOException("Cannot save view " + strFileName);
				m_popRelData.m_commonClass.m_topologyLabel.setText("Topology - " + strFileName);
				popupDialog.dispose();
				return;
			}

			hmTemp.put("ObjectData", ((EccTopologyDrawGraphic)emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic")).m_hmapCompnentData );
			hmTemp.put("StructureData", ((EccTopologyDrawGraphic)emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic")).m_hmapStructureInfo );
			hmTemp.put("Toshow", ((EccTopologyDrawGraphic)emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("graphic")).m_strToDisplay );

    		oos.writeObject(hmTemp);  

			} finally {
				// Also runs on the early return above, where the stream has already been closed.
				oos.close();
			}

			CommonClass m_commonClass = m_popRelData.m_commonClass; 
			m_commonClass.m_topologyLabel.setText("Topology - " + strFileName);

        } catch( Exception eeee ) {
			eeee.printStackTrace();
			JOptionPane.showMessageDialog(popupDialog, "The view could not be saved as " + strFileName + ".", saveTitleText, JOptionPane.ERROR_MESSAGE);
			return;
		}

		popupDialog.dispose();
	}
	else if (cmd.equalsIgnoreCase("open"))
	{
		// Null when the saved-view list is empty, in which case nothing is loaded and the dialog
		// just closes.
		String strFileName = (String)combo.getSelectedItem();
		HashMap hmTemp = new HashMap();

		if(strFileName != null && strFileName.trim().length() > 0 )
		{
	        try {

				File fil = new File("data/topology/" + strFileName);

				FileInputStream fis = new FileInputStream(fil);
				Object savedObject;
				try {
					ObjectInputStream ois = new ObjectInputStream( fis );
					savedObject = ois.readObject();
				} finally {
					fis.close();
				}

				// Any other object leaves hmTemp empty, so it has no "Toshow" key and falls into
				// the topology-pane branch when a container exists.
				if(savedObject instanceof HashMap)
					hmTemp = (HashMap)savedObject;

				// Only maps written by the graphic save path carry "Toshow", so its absence marks
				// a view saved through the topology pane.
				if (!hmTemp.containsKey("Toshow") && topo_container != null)
				{
					// a view saved from the topology pane view
					new PopulateTopologyPane().populateSavedView(EcsMainFrame.getMainFrame().rightPane, strFileName);
					popupDialog.dispose();
					return;
				}

				m_popRelData.setXmlFile( "xmlfiles/topology/EccTopology_Object.xml" );

				// If the key is missing and there is no topo_container, this throws, and the catch
				// below only prints it.
				m_popRelData.setDisplayComponents(hmTemp.get("Toshow").toString());

				HashMap hmaptemp = new HashMap();
				hmaptemp.put("objectid", "SAVE");
				hmaptemp.put("tableid", "00000");
				hmaptemp.put("selectall", "0");
				hmaptemp.put("addDeleteflag", "1");

				m_popRelData.populatePropertiesInfo( EcsMainFrame.getMainFrame().rightPane, hmaptemp, (HashMap)hmTemp.get("StructureData"), (HashMap)hmTemp.get("ObjectData"), "SAVE");

				CommonClass m_commonClass = m_popRelData.m_commonClass; 
				m_commonClass.m_topologyLabel.setText("Topology - " + strFileName);

			}catch(Exception ee ){
				// Unlike save, an open failure is only printed and the dialog still closes below.
				ee.printStackTrace();
			}
		}
		popupDialog.dispose();
	}
	else if (cmd.equalsIgnoreCase("cancel"))
	{
		popupDialog.dispose();
	}
	else if (cmd.equalsIgnoreCase("help"))
	{
		CommonClass.showHelp();
	}
    }

}

/*
 * Builds a modal dialog in which a user puts together a new planned zone for one fabric and writes
 * it into the main window's tree. Candidate port rows come from an XML table file. The user
 * filters them by port type and moves single rows between the available table and the zone table,
 * and each Add expands the zoning-policy template in the text field with the chosen row's columns.
 * Apply or OK then appends a zone node under the fabric's Planned Zones node, adds member and
 * address children for every zone row and persists each node. Two static fields, the add-allowed
 * flag and the id counter, are shared by all instances.
 */
package com.lorriria.ecs.client.customUI.storage.zoning;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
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
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * 
 * This Class Has been intented to get all the
 * elements by get Value From Tree and parse into Dialog 
 *
 */
public class EccNewZone extends JDialog
  
{

	//Panel
    JPanel pnlChoose = new JPanel();
    TitledBorder titledBorder1;
    JPanel pnlAvailable = new JPanel();
    TitledBorder titledBorder2;
    JButton btnAdd = new JButton();
    JButton btnRemove = new JButton();
    JPanel pnlPorts = new JPanel();
    TitledBorder titledBorder3;
    JButton btnApply = new JButton();
    JButton btnOk = new JButton();
    JButton btnCancel = new JButton();
    JButton btnHelp = new JButton();
    JPanel pnlBottom = new JPanel();
    JProgressBar jProgressBar1 = new JProgressBar();
    JRadioButton radioNewZone = new JRadioButton();
    JRadioButton radioCreatedZone = new JRadioButton();
    JComboBox cmbNewZone = new JComboBox();
    JFormattedTextField txtZonePolicy = new JFormattedTextField();
    JButton btnEditZoning = new JButton();
    JLabel lblShow = new JLabel();
    /**
     * Left null here and created in jbInit, after getValuesFromTree has filled comboShowVector,
     * because its items are built from that vector.
     */
    JComboBox cmbShowDevice;  
    JComboBox cmbShowType;      
    JScrollPane scrollAvailable = new JScrollPane();
    JScrollPane scrollPorts = new JScrollPane();
    /**
     * Fabric nodes found under the Connectivity/Fabrics branch of the tree, in tree order; index i
     * here matches index i of the device combo's icon array.
     */
    Vector comboShowVector = new Vector();
    LorririaTreeXMLDAO selectedValue;
    /**
     * Index in comboShowVector of the fabric whose name matches the selected node's parent label,
     * or -1 when none matches and the device combo keeps its default first item.
     */
    int matchIndex=-1;
    JLabel lblZoningPolicy = new JLabel();
    JLabel lblZone=new JLabel();
    Vector tblColumnHead = new Vector();
    /**
     * Parent label of the selected node with any "[" suffix cut off; used as the INI section for
     * default lookups and to find the fabric node when the zone is written.
     */
    String selected_node="";
    EcsMainFrame parent;
    /**
     * Static, so the last error text from any instance's removal or rendering failure is kept here
     * until the next failure overwrites it.
     */
    static String errorMsg=null;
    /**
     * Column headers and the master list of port rows parsed from the XML file; each row is a
     * Vector of cell objects, and columns 0 to 3 and 7 are read by index elsewhere.
     */
    Vector vecColumns,dataFromTree;
    /**
     * Rows currently shown in the available table: either the very same Vector object as
     * dataFromTree (no filter, or "All Ports") or a separate filtered Vector; code elsewhere tests
     * this identity to decide whether the master list must be updated too.
     */
    Vector availableZoneVector = new Vector();
    /**
     * zoneVector stays null until getDataVector runs; emptyVector collects the parsed rows whose
     * column 7 is blank, which are never offered for selection.
     */
    Vector zoneVector,emptyVector = new Vector();
    LorririaAttributiveCellTableModel availableModel,zoneModel;
	LorririaMultiSpanCellTable availableTable, zoneTable;
	/**
	 * Static counter for new node ids, shared by every dialog in the process; it is incremented
	 * before each use, so the first id built from -1 ends in 0.
	 */
	protected static int ilastNo = -1;
	protected String new_node_id="";
	protected DocumentBuilderFactory dbf;
	protected DocumentBuilder db;
	protected Document doc;
	protected CommonClass commonClass = new CommonClass();
 	/**
 	 * Static result of the last validZoneFormat call; btnAdd_actionPerformed reads it right after
 	 * that call to decide whether the row may move into the zone.
 	 */
 	static boolean m_s_isAdd = true;
	/**
	 * Zone-format template read for the policy selected when the dialog is built; the live
	 * template is the text field, which each Add rewrites.
	 */
	String zonePolicy;
	/**
	 * Outcome of the last doTreeUpDate call; showError reads it to decide whether to close or
	 * reset the dialog.
	 */
	private boolean treeUpdated;

  
	public EccNewZone(EcsMainFrame parent,LorririaTreeXMLDAO node)
	{
		// The title is built from the parent node's label, and the true flag makes the dialog
		// modal over the main frame.
		super( parent, ("New Zones - "+node.getParent().toString()) , true);  		
	  	this.selectedValue=node;		
	  	this.parent = parent;
	  	this.addComponentListener( 
	    new ComponentAdapter() 
	    {
	    	
	      // Both bounds are the same number, so any resize is undone: for example a drag to 700 by
	      // 400 becomes 562 by 545 again, matching the fixed absolute layout built in jbInit.
	      public void componentResized( ComponentEvent ce )
	         {

	          int newWidth  = getWidth();
	          int newHeight = getHeight();

	          if( newWidth < 562) 
		            newWidth=562;
	    		if( newWidth > 562) 
		            newWidth=562;
					
	          if( newHeight < 545) 
		            newHeight=545;
	    		if( newHeight > 545) 
		            newHeight=545;

			 setSize(newWidth, newHeight);
	
			}
    	});
  		try
  		{
  			// An exception here is only printed and the constructor returns normally; if it
  			// happens before the show call at the end of jbInit, the dialog is never displayed.
  			jbInit();
  		}
  		catch(Exception ex)
  		{
	  	 
  			ex.printStackTrace();
  		}

	}
   
    private void jbInit() throws Exception 
    {
    	titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Choose a Zone");
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Available Ports");
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Ports In Zone");
		// With a null layout every component is placed by absolute bounds, which is why the dialog
		// size is held fixed.
		this.getContentPane().setLayout(null);
		pnlChoose.setBorder(titledBorder1);
		pnlChoose.setDebugGraphicsOptions(0);
		pnlChoose.setBounds(new Rectangle(2, 6, 548, 85));
		pnlChoose.setLayout(null);
		pnlAvailable.setBorder(titledBorder2);
		  pnlAvailable.setBounds(new Rectangle(5, 90, 541, 197));
		pnlAvailable.setLayout(null);
		  btnAdd.setBounds(new Rectangle(180, 291, 75, 23));
		// Add, Remove, Apply and OK all start disabled; Add and Remove are enabled from
		// SelectionListener, Apply and OK from addDatatoZone.
		btnAdd.setEnabled(false);
		btnAdd.setToolTipText("");
		btnAdd.setText("Add");
		btnAdd.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			btnAdd_actionPerformed(e);
		}
		});
		  btnRemove.setBounds(new Rectangle(257, 292, 75, 23));
		btnRemove.setEnabled(false);
		btnRemove.setText("Remove");
		btnRemove.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			btnRemove_actionPerformed(e);
		}
		});
		  pnlPorts.setBorder(titledBorder3);
		  pnlPorts.setBounds(new Rectangle(7, 317, 536, 128));
		pnlPorts.setLayout(null);
		  btnApply.setBounds(new Rectangle(264, 446, 64, 23));
		btnApply.setEnabled(false);
		btnApply.setText("Apply");
		btnApply.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			btnApply_actionPerformed(e);
		}
		});
		  btnOk.setBounds(new Rectangle(329, 446, 63, 23));
		btnOk.setEnabled(false);
		btnOk.setText("OK");
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOk_actionPerformed(e);
			}
		});
		  btnCancel.setBounds(new Rectangle(394, 446, 75, 23));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			btnCancel_actionPerformed(e);
		}
		});
		  btnHelp.setBounds(new Rectangle(470, 446, 75, 23));
		btnHelp.setText("Help");
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnHelp_actionPerformed(e);
			}
		});
		  pnlBottom.setBorder(BorderFactory.createEtchedBorder());
		  pnlBottom.setBounds(new Rectangle(-1, 477, 553, 31));
		pnlBottom.setLayout(null);
		  jProgressBar1.setBounds(new Rectangle(1, 6, 284, 24));
		radioNewZone.setForeground(Color.blue);
		  radioNewZone.setSelected(true);
		radioNewZone.setText("New Zone");
		  radioNewZone.setBounds(new Rectangle(8, 26, 89, 23));
		radioCreatedZone.setEnabled(false);
		radioCreatedZone.setText("Created Zones");
		  radioCreatedZone.setBounds(new Rectangle(9, 50, 101, 23));
		// Must run before the device combo and the policy INI read below, because it fills
		// comboShowVector and the policy combo that they use.
		getValuesFromTree();
		cmbNewZone.setBounds(new Rectangle(200, 23, 201, 21));
		// The listener is attached only after getValuesFromTree has added and preselected items,
		// so that filling does not trigger cmbNewZone_itemStateChanged.
		cmbNewZone.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cmbNewZone_itemStateChanged(e);
			}
		});
		txtZonePolicy.setBounds(new Rectangle(199, 52, 201, 21));
		  btnEditZoning.setBounds(new Rectangle(412, 23, 128, 24));
		btnEditZoning.setText("Edit Zoning Policy");
		btnEditZoning.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEditZoning_actionPerformed(e);
			}
		});
		lblShow.setText("Show");
		  lblShow.setBounds(new Rectangle(11, 18, 36, 24));
		JLabel[] labels = new JLabel[comboShowVector.size()];
		ImageIcon[] icons = new ImageIcon[new String[comboShowVector.size()].length];
		// Each icon's description is set to the fabric node's name, and ComboBoxRenderer shows
		// that description as the item text.
		for (int i = 0; i < comboShowVector.size(); i++) 
		{
			LorririaTreeXMLDAO tempNode = (LorririaTreeXMLDAO) comboShowVector.elementAt(i);
			icons[i] = new ImageIcon(tempNode.getIcon());
			icons[i].setDescription(tempNode.getName());
			// A parent label carrying a "[" suffix is compared whole here, so it only matches a
			// fabric whose name includes the same suffix.
			if(selectedValue.getParent().toString().equalsIgnoreCase(tempNode.getName().toString()))
				matchIndex=i;  
		}
		ComboBoxRenderer renderer = new ComboBoxRenderer(EccNewZone.this);
		cmbShowDevice = new JComboBox(icons);
		if(matchIndex!=-1)
			cmbShowDevice.setSelectedIndex(matchIndex);
		cmbShowDevice.setRenderer(renderer);
		  cmbShowType = new JComboBox();
		 
		cmbShowDevice.setBounds(new Rectangle(54, 17, 204, 24));
		// These seven labels must match, ignoring case, the strings tested in
		// cmbShowType_itemStateChanged and validZoneFormat, including the spelling "Strorage
		// Ports"; renaming one without the others silently turns its filter off.
		cmbShowType.addItem("All Ports");
		cmbShowType.addItem("Host Ports");
		cmbShowType.addItem("Switch Ports");
		cmbShowType.addItem("Strorage Ports");
		cmbShowType.addItem("Unidentified Ports");
		cmbShowType.addItem("WWN Zoning");  	  	
		cmbShowType.addItem("Port Zoning");
		cmbShowType.setBounds(new Rectangle(265, 17, 172, 24));
		cmbShowType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cmbShowType_itemStateChanged(e);
			}
		});
		// leftScroll has to run first: its getDataVector call creates vecColumns and zoneModel,
		// which rightScroll and addEmptyRow depend on.
		scrollAvailable = leftScroll();
		scrollPorts = rightScroll();
		scrollAvailable.setBounds(new Rectangle(2, 53, 535, 138));
		scrollPorts.setBounds(new Rectangle(2, 19, 531, 106));
		lblZoningPolicy.setText("Zoning Policy:");
		lblZoningPolicy.setBounds(new Rectangle(125, 30, 75, 15));    	
		lblZone.setText("Zone:");
		lblZone.setBounds(new Rectangle(152, 61, 36, 15));  
		this.getContentPane().add(pnlChoose, null);
		pnlChoose.add(cmbNewZone, null);
		pnlChoose.add(lblZoningPolicy, null);
		pnlChoose.add(lblZone,null);
		pnlChoose.add(txtZonePolicy, null);
		pnlChoose.add(btnEditZoning, null);
		pnlChoose.add(radioNewZone, null);
		pnlChoose.add(radioCreatedZone, null);
		pnlAvailable.add(lblShow, null);
		pnlAvailable.add(cmbShowDevice, null);
		pnlAvailable.add(cmbShowType, null);
		pnlAvailable.add(scrollAvailable, null);
		this.getContentPane().add(btnAdd, null);
		this.getContentPane().add(btnRemove, null);
		this.getContentPane().add(pnlPorts, null);
		pnlPorts.add(scrollPorts, null);
		this.getContentPane().add(btnOk, null);
		this.getContentPane().add(btnCancel, null);
		this.getContentPane().add(btnHelp, null);
		this.getContentPane().add(btnApply, null);
		this.getContentPane().add(pnlBottom, null);
		pnlBottom.add(jProgressBar1, null);
		scrollPorts.getViewport().add(zoneTable, null);
		this.getContentPane().add(pnlAvailable, null);  
		// Uses the text of whatever policy is selected at this point as the INI section, so this
		// value replaces any format getValuesFromTree put in the field.
		zonePolicy= EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini", cmbNewZone.getSelectedItem().toString(), "zoneformat");
		txtZonePolicy.setText(zonePolicy);
		setSize(new Dimension(562, 545));
		setLocation(150,150);
		
		// show on a modal dialog blocks until the dialog is hidden, so the constructor does not
		// return while the dialog is open.
		show();
	  
		}
	
	 /**
	  *Calling the function by tree value 
	  *to get all values from tree
	  *
	  */


   public 	void getValuesFromTree()
   {
	   
  	 
  	 	// Example: a parent label "Fab1 [2]" gives selected_node "Fab1 " with the trailing space
  	 	// kept; updateECCTreeXML trims it before comparing with fabric names.
  	 	if(selectedValue.getParent().toString().indexOf("[")!=-1)
  	 	{
  	 		selected_node=selectedValue.getParent().toString().substring(0,selectedValue.getParent().toString().indexOf("["));
	   		
  	 	}
  	 	else
  	 	{
  	   		selected_node=selectedValue.getParent().toString();
  	   	}
   		
   		// Both values come from sections named after the fabric: the DEFAULT key names the policy
   		// to preselect, and zoneformat is the template shown when that policy is found.
   		String defaultValue =EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/DefaultZoningpolicy.ini", selected_node, "DEFAULT");
	  	String zoneFormatValue = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini", selected_node, "zoneformat");
	  	// As the first item added to an empty combo, "(None)" becomes the selection, so the dialog
	  	// starts with no policy unless a default is matched below.
	  	cmbNewZone.addItem("(None)");
	 
		if(selectedValue != null)
		{
		
		// Walks the root's direct children: a node whose label contains "Storage Administration"
		// supplies the policy items, and one containing "Connectivity" supplies the fabric nodes
		// for the device combo.
		Enumeration childNodes=((LorririaTreeXMLDAO)selectedValue.getRoot()).children();
		
		while(childNodes.hasMoreElements())
		{
			LorririaTreeXMLDAO xmldao = (LorririaTreeXMLDAO)childNodes.nextElement();
			if(xmldao!=null&&xmldao.toString()!=null&&(xmldao.toString().indexOf("Storage Administration"))!=-1)
			{		
				Enumeration chldNode=xmldao.children();
				while(chldNode.hasMoreElements())
					{
					
   					LorririaTreeXMLDAO xmlchlddao = (LorririaTreeXMLDAO)chldNode.nextElement();
					if(xmlchlddao!=null&&xmlchlddao.toString()!=null)	
						{
							if((CommonClass.convertHTML2Node(xmlchlddao.toString().trim())).equalsIgnoreCase("Zoning Policies"))
							{
								
						 		Enumeration chldnode=xmlchlddao.children();
						
								while(chldnode.hasMoreElements())
								{
									 LorririaTreeXMLDAO xmlchildDAo = (LorririaTreeXMLDAO)chldnode.nextElement();
									 cmbNewZone.addItem(xmlchildDAo);
									// If several policies match the default name, the last one
									// stays selected; the text set here is the fabric section's
									// format, not one read for the policy itself.
									if(defaultValue!=null&&defaultValue.equalsIgnoreCase(xmlchildDAo.toString()))
										{
											 cmbNewZone.setSelectedItem(xmlchildDAo);
											 txtZonePolicy.setText(zoneFormatValue);
										}
								}
							  // Stops after the first Zoning Policies node, so its siblings under
							  // the same branch are not scanned.
							  break;
				 
							}
						}
					}		
			}
			else if(xmldao!=null&&xmldao.toString()!=null&&(xmldao.toString().indexOf("Connectivity"))!=-1)
			{
					
					Enumeration chldNode=xmldao.children();
					while(chldNode.hasMoreElements())
						{
     						LorririaTreeXMLDAO xmlchlddao = (LorririaTreeXMLDAO)chldNode.nextElement();
     						
							// Here a child label only needs to contain "Fabrics", whereas
							// updateECCTreeXML requires the trimmed label to equal it.
							if(xmlchlddao!=null&&xmlchlddao.toString()!=null&&(CommonClass.convertHTML2Node(xmlchlddao.toString().trim())).indexOf("Fabrics")!=-1)
							{
								Enumeration childnode=xmlchlddao.children();
								while(childnode.hasMoreElements())
								{
									 LorririaTreeXMLDAO xmlchildDAo = (LorririaTreeXMLDAO)childnode.nextElement();
									comboShowVector.add(xmlchildDAo);
								}
							}
						}
			 }
		}
	}			
}
	
   	
   	/*
   	 * Calling the Zoning Policy Dialog
   	 * to Edit Zoning Policy
   	 */

   	void btnEditZoning_actionPerformed(ActionEvent e) 
   	{
  	  	
   		// A String selection means "(None)"; then the selected node's grandparent is passed with
   		// true instead of a policy node with false.
   		if(cmbNewZone.getSelectedItem()instanceof LorririaTreeXMLDAO)
  	  	
   			new EccZoningPolicy(parent,"Zoning Policy Editor-Edit Zoning Policy",(LorririaTreeXMLDAO)cmbNewZone.getSelectedItem(),false);
	
   		else
   		{
   			new EccZoningPolicy(parent,"Zoning Policy Editor-Edit Zoning Policy",(LorririaTreeXMLDAO)selectedValue.getParent().getParent(),true);
   		}
   	}
   
   
   /**
	  * Selected the Combobox to get selected value
	  * from the combobox
	  */
  
	 void cmbNewZone_itemStateChanged(ItemEvent e) 
	 {
	 	String zoneformatvalue="";
	 	// Runs for both the deselect and the select event of a change; each run reads the
	 	// zoneformat key from the section named by the new selection's text, and "(None)" empties
	 	// the field.
	 	if(cmbNewZone.getSelectedItem().toString().indexOf("(None)")==-1)
		{
	 			zoneformatvalue= EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini", cmbNewZone.getSelectedItem().toString(), "zoneformat");
	 			txtZonePolicy.setText(zoneformatvalue);
	 	 
		}
	 	else
	 	{
	 		txtZonePolicy.setText("");
	 	}
	}
	
	 /**
	  * Used for populating Left Table data
	  * with some zone values
	  */
	 
	private void getDataVector()
	{
		
		vecColumns = new Vector();        
		dataFromTree = new Vector();			
		zoneVector = new Vector();
		String in_file = "xmlfiles/task/SANManager/EccNewPlannedZones.xml";        
		ParseTable ecsparser = new com.lorriria.ecs.client.xml.ParseTable();
		Vector inputVector = new Vector();        
		if(!in_file.equalsIgnoreCase(""))
		{
		// The parser result is expected to hold the header Vector at index 0 and the row Vector at
		// index 1.
		inputVector = ecsparser.parseTargetXML(ecsparser.parseXml(in_file), "");                
		}
		if (inputVector != null)
		{
		vecColumns = (Vector) inputVector.elementAt(0);
		dataFromTree = (Vector) inputVector.elementAt(1);            
		}
		 
		
		// The index is stepped back after a removal so the row that shifted into the slot is
		// examined: rows A (blank column 7) and B give remove A, i back to -1, then B checked at
		// 0.
		for(int i=0;i<dataFromTree.size();i++)
		{
			Vector row = (Vector)dataFromTree.elementAt(i);
			LorririaTableUserObject cell =(LorririaTableUserObject)row.elementAt(7);
			if((cell.getDisplayString()).equalsIgnoreCase(""))
			{
				emptyVector.add(row);			
				dataFromTree.remove(i);
				i--;
			}			
		}       
		// Aliases rather than copies the master list, which is the unfiltered state that the
		// identity tests in the add and remove methods rely on.
		availableZoneVector=dataFromTree;
		availableModel = new LorririaAttributiveCellTableModel(dataFromTree,vecColumns);
		// The zone model starts over the new, empty zoneVector, sharing the same column headers as
		// the available table.
		zoneModel = new LorririaAttributiveCellTableModel(zoneVector,vecColumns);
	}
	
	/**
	  * Shows Left Table Data
	  * whith Scroll
	  */
	 
	private JScrollPane leftScroll()
	{
		// Fills vecColumns, dataFromTree and both models; the table below is built on
		// availableModel, so this call must come first.
		this.getDataVector();

		availableTable = new LorririaMultiSpanCellTable(availableModel);     
		ListSelectionModel rowSM = availableTable.getSelectionModel();
		availableTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		availableTable.getTableHeader().setResizingAllowed(true);
		availableTable.getTableHeader().setUI(new TableHeaderUIImpl());
		// Each table gets its own SelectionListener instance, but each instance checks both
		// tables, so a selection change in either updates both Add and Remove.
		rowSM.addListSelectionListener(new SelectionListener());
		availableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		availableTable.setCellSelectionEnabled(false);
		availableTable.setRowSelectionAllowed(true);
		for (int r = 0; r < availableTable.getColumnModel().getColumnCount(); r++)
		{
				// Renderers are set column by column with the plain style; the zone table uses the
				// blue italic style for real rows.
				availableTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,false));
		  }      	
		// Column widths are computed only when there are rows to measure.
		if(dataFromTree.size()>0)
			CommonClass.calcColumnWidths(availableTable);
		
		JTableHeader header = availableTable.getTableHeader();
		header.setForeground(Color.white);
		header.setBackground(new Color(115,113,148));
		header.setUI(new TableHeaderUIImpl());

		JScrollPane sp = new JScrollPane(availableTable);
		sp.getHorizontalScrollBar().setBlockIncrement(40);
		sp.setBorder(BorderFactory.createEmptyBorder());
		return sp;
	}
	
	
	
	
	/**
	  * Builds the zone table
	  * with Scroll
	  */
	 
	private JScrollPane rightScroll()
	{  
  			// zoneModel must already exist, which leftScroll guarantees by running getDataVector
  			// first.
  			zoneTable = new LorririaMultiSpanCellTable(zoneModel);
  			ListSelectionModel rowSM = zoneTable.getSelectionModel();
  			zoneTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  			zoneTable.getTableHeader().setResizingAllowed(true);
  			rowSM.addListSelectionListener(new SelectionListener());
  			zoneTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  			zoneTable.setCellSelectionEnabled(false);
  			zoneTable.setRowSelectionAllowed(true);
  			
  			for (int r = 0; r < zoneTable.getColumnModel().getColumnCount(); r++)
  			{
  				// These blue italic renderers are replaced by plain ones when addEmptyRow runs at
  				// the end of this method.
  				zoneTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,true));         	
  			}  			
  			if(zoneVector.size()>0)
  				CommonClass.calcColumnWidths(zoneTable);
  			JTableHeader header = zoneTable.getTableHeader();
  			header.setForeground(Color.white);
  			header.setBackground(new Color(115,113,148));
  			header.setUI(new TableHeaderUIImpl());	
  			JScrollPane sp = new JScrollPane(zoneTable);
  			sp.getHorizontalScrollBar().setBlockIncrement(40);
  			sp.getViewport().setMaximumSize(zoneTable.getSize());
  			sp.setBorder(BorderFactory.createEmptyBorder());
  			// Puts a single blank placeholder row into the zone table model while zoneVector
  			// itself stays empty.
  			this.addEmptyRow();  			
  			return sp;
  	  }


   

  		/*
  		 * Closing the Zone Dialog
  		 */
   	

   	void btnCancel_actionPerformed(ActionEvent e) {
   		this.dispose();
      	this.hide();
   	
   	}
   	
   	
	  	/**
	  	 * Getting Help Content
	  	 * Calling to Help
	  	 */


	 void btnHelp_actionPerformed(ActionEvent ae) {

	 	CommonClass.showHelp();

	 }

   	

	 /**
		  * Selected the Combobox to get selected value
		  * from the combobox
		  */
  
  void cmbShowType_itemStateChanged(ItemEvent e) 
  {
  	
   	// Every choice filters from the master list, so switching types never compounds an earlier
   	// filter; the method also runs for both the deselect and select events of one change, and both
   	// runs give the same result.
   	Vector alldatfromtree=dataFromTree;
   	Vector selecteddata=new Vector();
   	
   	
   	if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("All Ports"))
   	{
   		// Reuses the master Vector object itself, so availableZoneVector becomes identical to
   		// dataFromTree again and later removals touch only one list.
   		selecteddata=alldatfromtree;
   	}
   	else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Host Ports"))
   	{
  		// Host ports are rows whose column 7 is "WWN" and whose column 0 contains one of the two
  		// fixed host markers.
  		for(int i=0;i<alldatfromtree.size();i++)
   		{
  			Vector row = (Vector)alldatfromtree.elementAt(i);
   			LorririaTableUserObject cell =(LorririaTableUserObject)row.elementAt(7);
   			LorririaTableUserObject host =(LorririaTableUserObject)row.elementAt(0);
   			if((cell.getDisplayString()).equalsIgnoreCase("WWN"))
   			{
   			if((host.getDisplayString().indexOf("Oracle")!=-1)||(host.getDisplayString().indexOf("SEAWIN")!=-1))
   				selecteddata.add(alldatfromtree.elementAt(i));
   	   			}
   		 	}
   		}
  	else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Switch Ports"))
   	{
  		// Rows whose column 7 is "Port"; the Port Zoning choice below applies the same test.
  		for(int i=0;i<alldatfromtree.size();i++)
   		{
  			Vector row = (Vector)alldatfromtree.elementAt(i);
   			LorririaTableUserObject cell =(LorririaTableUserObject)row.elementAt(7);
   			LorririaTableUserObject port =(LorririaTableUserObject)row.elementAt(2);
   			if((cell.getDisplayString()).equalsIgnoreCase("Port"))
   			{
   				selecteddata.add(alldatfromtree.elementAt(i));
   	   			}
   		 	}
   		}    	
  	else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Strorage Ports"))
  	{
  		// Rows whose column 0 equals one fixed identifier, ignoring case.
  		for(int i=0;i<alldatfromtree.size();i++)
   		{
  			Vector row = (Vector)alldatfromtree.elementAt(i);
   			LorririaTableUserObject cell =(LorririaTableUserObject)row.elementAt(0);
   			if((cell.getDisplayString()).equalsIgnoreCase("000184600086"))
   			{
   				selecteddata.add(alldatfromtree.elementAt(i));
   	   			}
   		 	}
   		}
    	  	
  	else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Unidentified Ports"))
  	{
  		for(int i=0;i<alldatfromtree.size();i++)
   		{
  			Vector row = (Vector)alldatfromtree.elementAt(i);
   			LorririaTableUserObject cell =(LorririaTableUserObject)row.elementAt(7);
   			LorririaTableUserObject host =(LorririaTableUserObject)row.elementAt(0);
   			if((cell.getDisplayString()).equalsIgnoreCase("Unidentified Ports"))
   			{
   			selecteddata.add(alldatfromtree.elementAt(i));
   	   			}
   		 	}
   		}
	else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("WWN Zoning"))
	  	{
	  		// Same type test as Host Ports but without the column 0 marker check, so it can list
	  		// more rows.
	  		for(int i=0;i<alldatfromtree.size();i++)
	   		{
	  			Vector row = (Vector)alldatfromtree.elementAt(i);
	   			LorririaTableUserObject cell =(LorririaTableUserObject)row.elementAt(7);
	   			if((cell.getDisplayString()).equalsIgnoreCase("WWN"))
	   			{
	   				selecteddata.add(alldatfromtree.elementAt(i));
	   	   			}
	   		 	}
	   		}      	
	else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Port Zoning"))
	  	{
	  		for(int i=0;i<alldatfromtree.size();i++)
	   		{
	  			Vector row = (Vector)alldatfromtree.elementAt(i);
	   			LorririaTableUserObject cell =(LorririaTableUserObject)row.elementAt(7);
	   			if((cell.getDisplayString()).equalsIgnoreCase("Port"))
	   			{
	   				selecteddata.add(alldatfromtree.elementAt(i));
	   				}
	   		 	}
	   		}      	
	  		
	  	
	// A label matching no branch leaves selecteddata empty, so the table shows no rows.
	availableZoneVector = selecteddata;
   	availableModel.setDataVector(selecteddata,vecColumns);
   	btnAdd.setEnabled(false);
   	availableModel.fireTableDataChanged();
   	// A structure change rebuilds the table's columns and drops their renderers, which is why
   	// every column's renderer is set again below.
   	availableModel.fireTableStructureChanged();
   	for(int r=0; r<availableTable.getColumnModel().getColumnCount(); r++)
   	{
   		availableTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,false));
   	}
   	if(selecteddata.size()>0)
   		CommonClass.calcColumnWidths(availableTable);
   	
  	}

  	   	
  		/**
  		 * Adds the values to zone
  		 */
  
  void btnAdd_actionPerformed(ActionEvent e) 
  {
  	 // Sets the static m_s_isAdd; when it ends false, an error dialog has already been shown and
  	 // the row stays where it is.
  	 this.validZoneFormat();
  	if(EccNewZone.m_s_isAdd)
  	{
     // Order matters: addDatatoZone reads the selected available row before
     // removeDatafromavailableZone deletes it at the same index.
     this.addDatatoZone();
     this.removeDatafromavailableZone();
  	}
   	   	
  }
  
  
  	/**
  	 * Removing from Right Table data
  	 */
   	
  	void btnRemove_actionPerformed(ActionEvent e) 
  	{
	  	// The row is copied back first because removeDatafromZone deletes the selected zone row
	  	// that addDatafromAvailableZone reads; the policy field is then reloaded from the INI
	  	// section of the selected policy.
	  	addDatafromAvailableZone();
	  	removeDatafromZone(false);
	  	String zoneformatvalue= EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini", cmbNewZone.getSelectedItem().toString(), "zoneformat");
 			txtZonePolicy.setText(zoneformatvalue);
  	}

  	/*
  	 * To validate the Zone Policy Format
  	 */

protected void validZoneFormat()
{
	// Expands the policy template in the text field with the selected available row, whose columns
	// 0 to 3 are read as S_H, S_Hp, S_A and S_Ap. Tokens starting with %H, %A or %S are replaced
	// only when the show-type filter suits them, leaving the remaining tokens for later Adds. A
	// row with no selection reaches getValueAt with -1 before any check.
	int selectRow=availableTable.getSelectedRow();
	String S_H="",S_Hp="",S_A="",S_Ap="";
	String value=txtZonePolicy.getText();
	LorririaTableUserObject tableObj1=(LorririaTableUserObject)availableTable.getValueAt(selectRow,0);
	LorririaTableUserObject tableObj2=(LorririaTableUserObject)availableTable.getValueAt(selectRow,1);
	LorririaTableUserObject tableObj3=(LorririaTableUserObject)availableTable.getValueAt(selectRow,2);
	LorririaTableUserObject tableObj4=(LorririaTableUserObject)availableTable.getValueAt(selectRow,3);
	S_H =tableObj1.getDisplayString();
	S_Hp=tableObj2.getDisplayString();
	S_A =tableObj3.getDisplayString();
	S_Ap=tableObj4.getDisplayString();
    String currentZonePolicy=txtZonePolicy.getText();
	
	// An empty template allows any row to be added without changing the field.
	if(!value.equalsIgnoreCase(""))
	{
	  // A template still starting with "%" has not been expanded yet; only the %H, %A and %S
	  // prefixes are handled, and any other leaves the field and m_s_isAdd as they were.
	  if(value.startsWith("%"))
	  {
		  if(value.startsWith("%H"))
		  {
		  		if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Host Ports"))
		  		{
		  			String S_HTemp = S_H+"_"+S_Ap;
		  			if(value.endsWith("%A_%Ap")||value.endsWith("%S_%Sp"))
			  		{
		  				// "<%A>".length()+3 is 7. Example: template "%H_%Hp_%A_%Ap" with S_H "h1"
		  				// and S_Ap "p2" keeps "%A_%Ap" from index 7 and sets "h1_p2_%A_%Ap",
		  				// leaving the storage tokens for a later Add.
		  				String endParts=currentZonePolicy.substring("<%A>".length()+3);
		  				String endParts1=currentZonePolicy.substring("<%S>".length());
		  				S_HTemp=S_H+"_"+S_Ap+"_"+endParts;
		  				txtZonePolicy.setText(S_HTemp);
		  				// A template starting with "%Hp" and ending with "%S_%Sp" instead keeps
		  				// everything after the first 4 characters.
		  				if((value.startsWith("%Hp"))	&&	value.endsWith("%S_%Sp"))
				  		{
		  					S_HTemp=S_H+"_"+S_Ap+"_"+endParts1;
		  					txtZonePolicy.setText(S_HTemp);
		  				}
		  			}
		  			else if(value.endsWith("%Hp_%A"))
		  			{
		  				String endValue=currentZonePolicy.substring("<%A>".length()+3);
		  				S_HTemp=S_H+"_"+S_Ap+"_"+endValue;
		  				txtZonePolicy.setText(S_HTemp); 		  				
		  			}
		  			else if(value.endsWith("_%Ap") || value.endsWith("_%Sp"))
		  			{
		  				
		  				String endParts=currentZonePolicy.substring("<%A>".length()+3);
		  				S_HTemp=S_H+"_"+S_Ap+"_"+endParts;
		  				txtZonePolicy.setText(S_HTemp);
		  			}
		  			else      
		  			{
		  	  		  	txtZonePolicy.setText(S_HTemp);
		  			} 
		  			EccNewZone.m_s_isAdd = true;
		  		}
		  		else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("All Ports"))
	  			{
		  			String S_HTemp = S_H+"_"+S_Ap;
	  		    	// Under All Ports a host row is accepted only when column 0 contains one of
	  		    	// the same two markers used by the Host Ports filter; otherwise an error is
	  		    	// shown and the add is refused.
	  		    	if(S_H.indexOf("Oracle")==-1&&S_H.indexOf("SEAWIN")==-1)
	  		  		{
	  		    		JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
	  		    		EccNewZone.m_s_isAdd = false;	 		  		  				    			
	  		  			return;
	  		  		}
	  		  		if(value.endsWith("%A_%Ap")||value.endsWith("%S_%Sp"))
	  		  		{
	  		  			String endParts=currentZonePolicy.substring("<%A>".length()+3);
	  		  			String endParts1=currentZonePolicy.substring("<%S>".length());
	  		  			S_HTemp=S_H+"_"+S_Ap+"_"+endParts;
	  		  			txtZonePolicy.setText(S_HTemp);
	  		  			if(value.startsWith("%Hp")&&value.endsWith("%S_%Sp"))
	  		  			{
	  		  				S_HTemp=S_H+"_"+S_Ap+"_"+endParts1;
	  		  				txtZonePolicy.setText(S_HTemp); 
	  		  			}
	  		  		}  		  		  			  		   		  		  	
	  		  		else if(value.endsWith("_%Ap") || value.endsWith("_%Sp"))
	  		  			{
	  		  				String endParts=currentZonePolicy.substring("<%A>".length()+3);
	  		  				S_HTemp=S_H+"_"+S_Ap+"_"+endParts;
	  		  				txtZonePolicy.setText(S_HTemp); 
	  		  			}	  		  	
	  		  		else if(value.endsWith("%Hp_%A"))
	  		  		{
	  		  			String endParts=currentZonePolicy.substring("<%A>".length()+3);
	  		  			S_HTemp=S_H+"_"+S_Ap+"_"+endParts;
	  		  			txtZonePolicy.setText(S_HTemp);
	  		  		} 		  				
	  				else
	  				{
	  					txtZonePolicy.setText(S_HTemp);
	  		  		}
	  				EccNewZone.m_s_isAdd = true;
	  			}
	  			else
	  			{
	  				JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
	  	    		EccNewZone.m_s_isAdd = false;	 		  		  			    			  	
	  	    		return;
	  			}
		  }
		  if(value.startsWith("%A"))
		  {
		  	if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Strorage Ports"))
	  		{
		  		String S_AValue,A_Appended_Value;
		  		// Any column-2 value other than "Port0" (ignoring case) maps to "1"; example: S_H
		  		// "s9", S_Hp "fa1", S_A "Port0" give "s9_fa1-0".
		  		if(S_A.equalsIgnoreCase("Port0"))
	  	    	{	S_AValue="0";}
	  	    	else
	  	    	{S_AValue="1";}
		  		String S_ATemp = S_H+"_"+S_Hp+"-"+S_AValue;
		  		if((value.indexOf("%H_%Hp")==-1)&&(value.indexOf("%S_%Sp")==-1))
		  		{
		  			if(value.endsWith("_%Hp") || value.endsWith("_%Sp"))
		  			{
		  				// Example: template "%A_%Hp" keeps "%Hp" from index 3, giving
		  				// "s9_fa1-0_%Hp" for the next host Add.
		  				String endPart=currentZonePolicy.substring(3);
		  				A_Appended_Value = S_H+"_"+S_Hp+"_"+endPart;
		  				S_ATemp=S_ATemp+"_"+endPart;
		  				txtZonePolicy.setText(S_ATemp);
		  			}
		  			else
		  			{
		  				txtZonePolicy.setText(S_ATemp);
		  			}
		  		}
		  		else
		  		{
		  			// Example: template "%A_%Ap_%H_%Hp" keeps "%H_%Hp" from index 7, giving
		  			// "s9_fa1-0_%H_%Hp".
		  			String endPart=currentZonePolicy.substring("<%H>".length()+3);
  		  			S_ATemp=S_ATemp+"_"+endPart;
	  				txtZonePolicy.setText(S_ATemp);
		  		}
		  		EccNewZone.m_s_isAdd = true;
		  			
		  	}
	  	    else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("All Ports"))
		  	{
		  		String S_AValue;
  		  		if(S_A.equalsIgnoreCase("Port0"))
  	  	    	{	S_AValue="0";}
  	  	    	else
  	  	    	{S_AValue="1";}
  	  	    	String S_ATemp = S_H+"_"+S_Hp+"-"+S_AValue;
  		  		// Under All Ports a storage row must contain the same fixed identifier used by the
  		  		// Strorage Ports filter.
  		  		if(S_H.indexOf("000184600086")==-1)
  		  		{
  		    	    JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
  		    	    EccNewZone.m_s_isAdd = false;
  		    	    return;
  	  		  	}
  		  		if(value.endsWith("%H_%Hp")||value.endsWith("%S_%Sp"))
  		  		{
  		  			String endParts=currentZonePolicy.substring("<%H>".length()+3);
  		  			S_ATemp=S_ATemp+"_"+endParts;
	  	  			txtZonePolicy.setText(S_ATemp);	 		  				
  		  		}
	  			else if(value.endsWith("_%Hp") || value.endsWith("_%Sp"))
	  			{
	  				String endParts=currentZonePolicy.substring(3);
	  				S_ATemp=S_ATemp+"_"+endParts;
	  				txtZonePolicy.setText(S_ATemp); 
	  			}	  		  		
	  			else 
	  			{
	  		  		txtZonePolicy.setText(S_ATemp);
	  		  	} 
	  			EccNewZone.m_s_isAdd = true;
		  }
		  else
		  {
		  	JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
	    	EccNewZone.m_s_isAdd = false;	 		  		  			    			  	
	    	return;
		}
	  }
		 // Switch rows are joined with "_" under Switch Ports but with "-" under All Ports, where
		 // column 0 must also contain a fixed marker.
		 if(value.startsWith("%S"))
		 {
		 	 if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Switch Ports"))
		 		{
		 			String S_STemp = S_H+"_"+S_A;
		 		    txtZonePolicy.setText(S_STemp);  
		 		    EccNewZone.m_s_isAdd = true;
		 		}
		 	 else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("All Ports"))
		 	 {
		 		    String S_STemp = S_H+"-"+S_A;
	  		    	if(S_H.indexOf("SYMM_05")==-1)
		 		  		{
		 		    		JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
		 		    		EccNewZone.m_s_isAdd = false;
		 		  			return;
		 		  		}
					    txtZonePolicy.setText(S_STemp); 
		 		    	EccNewZone.m_s_isAdd = true;
		 		}
		 	 else
		     {
		  	    JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
		  	    EccNewZone.m_s_isAdd = false;
		  	    return;
		  	 }
		 }  
	  }
	 else if(checkStartsWithAlphabet(value)||checkStartsWithInt(value))
     {
		 if(value.endsWith("_%Hp"))
		 {
			 if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Host Ports"))
		  		{
				 	
				 	String currentValue=currentZonePolicy.substring(0,currentZonePolicy.length()-"_%Hp".length());
				 	String S_CTemp=currentValue+"_"+S_H+"_"+S_Ap;
				 	txtZonePolicy.setText(S_CTemp);
		 		    EccNewZone.m_s_isAdd = true;
		  		}
		 	else
		 	{
		 		JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
		     	EccNewZone.m_s_isAdd = false;
		     	return;
		     }
			 
		 }
		 else if(value.endsWith("_%Ap") || value.endsWith("_%A"))
		 {
			 if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Strorage Ports"))
		  		{
		  		String S_AValue;
		  		if(S_A.equalsIgnoreCase("Port0"))
	  	    	{	S_AValue="0";}
	  	    	else
	  	    	{S_AValue="1";}
		  		// Example: "h1_p2_%A_%Ap" (12 characters) ends with "%A_%Ap", so 7 are cut, giving
		  		// "h1_p2"; storage row s9/fa1/Port0 then yields "h1_p2_s9_fa1-0", which has no "%"
		  		// left and passes showError.
		  		int currentlen=currentZonePolicy.length();
		  		String startpart = currentZonePolicy.substring(0,Math.max(0,currentlen-"<%A>".length()-3));
		  		// startparts cuts only the final token itself, 3 characters for "_%A" or 4 for
		  		// "_%Ap", for templates whose tail is not the full "%A_%Ap" pair.
		  		String startparts = currentZonePolicy.substring(0,currentlen-(value.endsWith("_%A")?"_%A":"_%Ap").length());
		  		String S_CATemp = startpart+"_"+S_H+"_"+S_Hp+"-"+S_AValue;
		  		String S_CATemp1 = startparts+"_"+S_H+"_"+S_Hp+"-"+S_AValue;
		  		if(value.endsWith("%A_%Ap") || value.endsWith("%S_%Sp"))
		  		{
		  			txtZonePolicy.setText(S_CATemp);
		  		}
		  		else
		  		{
		  			txtZonePolicy.setText(S_CATemp1);
		  		}
		  		EccNewZone.m_s_isAdd = true;
		  			
		  	}
			 else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("All Ports"))
		  	{
		  		String S_AValue;
  		  		if(S_A.equalsIgnoreCase("Port0"))
  	  	    	{	S_AValue="0";}
  	  	    	else
  	  	    	{S_AValue="1";}
  		  		int currentlen=currentZonePolicy.length();
  		  		String startpart = currentZonePolicy.substring(0,Math.max(0,currentlen-"<%A>".length()-3));
  		  		String startparts = currentZonePolicy.substring(0,currentlen-(value.endsWith("_%A")?"_%A":"_%Ap").length());
  		  		String S_CATemp = startpart+"_"+S_H+"_"+S_Hp+"-"+S_AValue;
  		  		String S_CATemp1 = startparts+"_"+S_H+"_"+S_Hp+"-"+S_AValue;
  		    	if(S_H.indexOf("000184600086")==-1)
			  		{
			    		JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
			    		EccNewZone.m_s_isAdd = false;
			  			return;
			  		}
  		    	if(value.endsWith("%A_%Ap") || value.endsWith("%S_%Sp"))
	  			{
	  				txtZonePolicy.setText(S_CATemp);
	  			}
	  			else
	  			{
	  				txtZonePolicy.setText(S_CATemp1);
	  			}
  		  	EccNewZone.m_s_isAdd = true;
		  }
			 else
			 {
				 JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
				 EccNewZone.m_s_isAdd = false;
				 return;
			 }
		 }
		 else if(value.endsWith("_%Sp"))
		 {
			 if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("Switch Ports"))
		 		{
		  				String S_AValue;
		  		  		if(S_A.equalsIgnoreCase("Port0"))
		  	  	    	{S_AValue="0";}
		  	  	    	else
		  	  	    	{S_AValue="1";}	  	  	    	
		  		  		int currentlen=currentZonePolicy.length();
		  		  		// Example: "fab_%S_%Sp" (10 characters) ends with "%S_%Sp", so 7 are cut
		  		  		// to "fab", and switch row sw1 on Port0 gives "fab_sw1-0".
		  		  		String startpart = currentZonePolicy.substring(0,Math.max(0,currentlen-"<%S>".length()-3));
		  		  		String startparts = currentZonePolicy.substring(0,currentlen-"_%Sp".length());
		  		  		String S_CATemp = startpart+"_"+S_H+"-"+S_AValue;
		  		  		String S_CATemp1 = startparts+"_"+S_H+"-"+S_AValue;
		  		  		if(value.endsWith("%A_%Ap") || value.endsWith("%H_%Hp") || value.endsWith("%S_%Sp"))
			  			{
			  				txtZonePolicy.setText(S_CATemp);
			  			}
			  			else
			  			{
			  				txtZonePolicy.setText(S_CATemp1);
			  			}		  		  			
			  			EccNewZone.m_s_isAdd = true;
		 		}
		 	 else if(cmbShowType.getSelectedItem().toString().equalsIgnoreCase("All Ports"))
		  	{
		  		String S_AValue;
  		  		if(S_A.equalsIgnoreCase("Port0"))
  	  	    	{	S_AValue="0";}
  	  	    	else
  	  	    	{S_AValue="1";}
  		  		int currentlen=currentZonePolicy.length();
  		  		String startpart = currentZonePolicy.substring(0,Math.max(0,currentlen-"<%S>".length()-3));
  		  		String startparts = currentZonePolicy.substring(0,currentlen-"_%Sp".length());
  		  		String S_CATemp = startpart+"_"+S_H+"-"+S_AValue;
  		  		String S_CATemp1 = startparts+"_"+S_H+"-"+S_AValue;
  		    	if(S_H.indexOf("SYMM_05")==-1)
			  		{
			    		JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
			    		EccNewZone.m_s_isAdd = false;
			  			return;
			  		}
  		    	if(value.endsWith("%A_%Ap") || value.endsWith("%H_%Hp") || value.endsWith("%S_%Sp"))
	  			{
	  				txtZonePolicy.setText(S_CATemp);
	  			}
	  			else
	  			{
	  				txtZonePolicy.setText(S_CATemp1);
	  			}
  		  	EccNewZone.m_s_isAdd = true;
		  }
		 	 else
		 	 {
		 		 JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
		 		 EccNewZone.m_s_isAdd = false;
		 		 return;
		 	 }
		 }
     else if(value.indexOf("%")==-1&&cmbNewZone.getSelectedItem().toString().indexOf("(None")!=-1)
     {
		 EccNewZone.m_s_isAdd = true;
     }
     else
     {
		 JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
	     EccNewZone.m_s_isAdd = false;
	     return;
	 }
     }
	}
	else
	{
		// An empty template needs no expansion, so the add is allowed.
		EccNewZone.m_s_isAdd = true;
	}
}

/**
 * Requires a non-empty string; validZoneFormat calls it only after checking the text is not empty.
 * The two ranges are the ASCII upper- and lower-case letters.
 */
private static boolean checkStartsWithAlphabet(String strToCheck) 
{
	char[] chars = strToCheck.toCharArray();
	if((chars[0]>=65 && chars[0]<=90)||(chars[0]>=97 && chars[0]<=122))
	{
		return true;
	}
	return false;

}
 
/**
 * Same precondition as checkStartsWithAlphabet; the range is the ASCII digits 0 to 9.
 */
private static boolean checkStartsWithInt(String strToCheck) 
{
	char[] chars = strToCheck.toCharArray();
	if(chars[0]>=48 && chars[0]<=57)
	{
		return true;
	}
	return false;

}
class SelectionListener implements ListSelectionListener
{
	public void valueChanged(ListSelectionEvent e)
	{
		// Add is enabled whenever the available table has a selection; it is disabled again after
		// each move or filter change.
		if(availableTable.getSelectedRowCount()>0)
			{
			btnAdd.setEnabled(true);
			}
		if(zoneTable.getSelectedRowCount()>0)
		{

		   	// Row 0 is checked rather than the selected row: the blank placeholder only exists
		   	// while zoneVector is empty, so a blank first cell means there is nothing real to
		   	// remove.
		   	LorririaTableUserObject tableobject=(LorririaTableUserObject)zoneTable.getValueAt(0, 0);

	    	 if(tableobject.getDisplayString().trim().equalsIgnoreCase(""))
			{
				 btnRemove.setEnabled(false);
	        }
	    	
			else
			{
				btnRemove.setEnabled(true);
			}
		}
		    
	
	}
}
/**
 * Shows one placeholder row made of the same blank cell object repeated once per column, set on
 * the model without touching zoneVector, so zoneVector stays empty and Apply is turned off.
 */
private void addEmptyRow()
{
	  
		Vector singlerowvector = new Vector();
		Vector multiplerowvector = new Vector();
		LorririaTableUserObject userobject  = new LorririaTableUserObject();
		userobject.setDisplayString("");
		userobject.setImageUrl("images/general/spacer.gif");
	
		for(int j=0; j< vecColumns.size(); j++)
		 	singlerowvector.add(userobject);
	
		multiplerowvector.add(singlerowvector);
	
		((LorririaAttributiveCellTableModel)zoneTable.getModel()).setDataVector(multiplerowvector,vecColumns);
		for(int r=0;r<vecColumns.size();r++)
	
				{
					zoneTable.getColumnModel().getColumn(r).setCellRenderer( new EditZoneCellRenderer(EccNewZone.this,false));
	
					zoneTable.getColumnModel().getColumn(r).setCellRenderer( new EditZoneCellRenderer(EccNewZone.this,false));
		}
					
	     
	CommonClass.calcColumnWidths(zoneTable);
	zoneTable.revalidate();
	btnApply.setEnabled(false);
	}  	
  	
  protected void addDatatoZone()
  {
  	
  	// The selected row index is used directly as an index into availableZoneVector, which backs
  	// the available model; the same row Vector object is shared, not copied, and replaces the
  	// placeholder.
  	zoneVector.add(availableZoneVector.elementAt(availableTable.getSelectedRow()));
  	(((LorririaAttributiveCellTableModel)zoneTable.getModel())).setDataVector(zoneVector,vecColumns);
  	
  	
     for(int r=0; r<vecColumns.size(); r++)
     {
   		zoneTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,true));
   		zoneTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,true));
   	
   	}
  	if(zoneVector.size()>0)
  		CommonClass.calcColumnWidths(zoneTable);
  	zoneTable.revalidate();
  	btnAdd.setEnabled(false);
  	// Apply and OK become usable once the zone holds at least one real row.
  	btnApply.setEnabled(true);
  	btnOk.setEnabled(true);
  }
 
 	/**
 	 * Remove the values from 
 	 * certain Zone
 	 *
 	 */

  public void removeDatafromZone(boolean isClear)
  {
	  // Any exception is logged under a fixed class label and not rethrown, so a failed removal
	  // leaves the tables as they were at that point.
	  try
	  {
		  if(zoneVector != null&&zoneVector.size()>0)
		  {
		    int selectedRow;
		  	// true clears every row, which showError uses after a successful Apply; false removes
		  	// just the selected row. An already empty zoneVector skips all of this.
		  	if(isClear)
		  	{
		  		zoneVector.removeAllElements();
		  	}
		  	else
		  	{
		  		selectedRow=zoneTable.getSelectedRow();
		  		zoneVector.removeElementAt(selectedRow);
		  	}
		  	(((LorririaAttributiveCellTableModel)zoneTable.getModel())).setDataVector(zoneVector,vecColumns);
		  	for(int r=0; r<vecColumns.size(); r++)
		  	{
		  		zoneTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,true));
		  		zoneTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,true));
		  	}
			if(zoneVector.isEmpty())
	     	{
				btnRemove.setEnabled(false);
				// Once the last real row is gone the placeholder row comes back, so the zone table
				// never shows zero rows.
				this.addEmptyRow();
			}

			zoneTable.revalidate();
			btnRemove.setEnabled(false);
		  }	
	  		}
	  	catch(Exception e)
	  	{
	  		errorMsg=e.toString();
	  		EccLogger.printLog(com.lorriria.ecs.client.common.EccLogger.m_severe,"com.lorriria.ecs.client.customUI.target.SANManager.EditDialog","removeDatafromZone","Error in removing data from zone:"+errorMsg);
	    
	  	}
  	
  
 }
 
  public void removeDatafromavailableZone()
  {
	  try
	  {
		  if(zoneVector != null&&availableZoneVector.size()>0)
		  {
		    int selectedRow;
		  
		  		selectedRow=availableTable.getSelectedRow();
		  		// Under a filter the row is also removed from the master list (first equal
		  		// element); when both names refer to the same Vector, a second removal would
		  		// delete a different row.
		  		if(availableZoneVector!=dataFromTree)
		  			dataFromTree.remove(availableZoneVector.elementAt(selectedRow));
		  		availableZoneVector.removeElementAt(selectedRow);
		  	
		  	(((LorririaAttributiveCellTableModel)availableTable.getModel())).setDataVector(availableZoneVector,vecColumns);
		  	for(int r=0; r<vecColumns.size(); r++)
		  	{
		  		availableTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,false));
		  		availableTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,false));
		  	}
			if(availableZoneVector.isEmpty())
	     	{
				btnAdd.setEnabled(false);
			}
			if(availableZoneVector.size()>0)
		  		CommonClass.calcColumnWidths(availableTable);

			availableTable.revalidate();
			btnRemove.setEnabled(false);
		  }	
	  		}
	  	catch(Exception e)
	  	{
	  		errorMsg=e.toString();
	  		EccLogger.printLog(com.lorriria.ecs.client.common.EccLogger.m_severe,"com.lorriria.ecs.client.customUI.target.SANManager.EditDialog","removeDatafromZoneSet","Error in removing data from available zone:"+errorMsg);
	  	}
  	
  
 }
 
  protected void addDatafromAvailableZone()
  {
  	
	  	// The zone row goes back to the end of the displayed list and, under a filter, also to the
	  	// end of the master list, whatever type filter is active; it is not removed from
	  	// zoneVector here.
	  	availableZoneVector.add(zoneVector.elementAt(zoneTable.getSelectedRow()));
	  	if(availableZoneVector!=dataFromTree)
	  		dataFromTree.add(zoneVector.elementAt(zoneTable.getSelectedRow()));
	  	((LorririaAttributiveCellTableModel)availableTable.getModel()).setDataVector(availableZoneVector,vecColumns);
	  	for(int r=0; r<vecColumns.size(); r++)
	  	{
	  		availableTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,false));
	  		availableTable.getColumnModel().getColumn(r).setCellRenderer(new EditZoneCellRenderer(EccNewZone.this,false));
	  	}
	  	if(zoneVector.size()>0)
	  		 CommonClass.calcColumnWidths(availableTable);
	    	availableTable.revalidate();
			btnAdd.setEnabled(false);
  }
 
  
  /**
  * Apply your changes and keep the dialog open
  */
  
  void btnApply_actionPerformed(ActionEvent e) 
  {
  	// Apply and OK share one path; false keeps the dialog open and resets it for another zone.
  	this.showError(false);
  }

  
  void btnOk_actionPerformed(ActionEvent e) 
  {
  	this.showError(true);
  }
 private void showError(boolean isOK)
  {
  	
   	// With "(None" selected the text field holds a literal zone name, so only emptiness is
   	// checked.
   	if(cmbNewZone.getSelectedItem().toString().indexOf("(None")!=-1)
   	{
  	  if(txtZonePolicy.getText().equalsIgnoreCase(""))
  	  {
   	  	JOptionPane.showMessageDialog(EccNewZone.this,("Zone and Zone Set name cannot be empty."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
   	  }
  	  else
  	  {
   	  	doTreeUpDate(txtZonePolicy.getText());
   	  	if(!treeUpdated)
   	  		return;
   	  	if(isOK)
   	  	{
   	  		this.dispose();
   	  		this.hide();
   	  	
   	  	}
   	  	else
   	  	{
   	  		// After a successful update, only the Apply paths reset the cursor that doTreeUpDate
   	  		// set to WAIT. OK disposes the dialog instead.
   	  		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  		this.removeDatafromZone(true);
	  		btnOk.setEnabled(false);
	  		txtZonePolicy.setText("");
   	  	}
     }
  }
   	else
   	{
   		if(txtZonePolicy.getText().equalsIgnoreCase(""))
      	  {
   		JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"The zone name expression requires \n additional members of the zone."),"Invalid Name",JOptionPane.ERROR_MESSAGE);
      	  }
  	   	else
  	   	{
  	   		// A remaining "%" means some template token was never filled by an added row, so the
  	   		// name is refused until matching rows are added.
  	   		if(txtZonePolicy.getText().indexOf("%")!=-1)
	      	  {
  	   			JOptionPane.showMessageDialog(EccNewZone.this,("The zoning policy "+cmbNewZone.getSelectedItem()+" cannot be applied."+"You must select the ports and add them to the zone \n first."),"Zew Zone",JOptionPane.ERROR_MESSAGE);
	      	  }
	      	else
	      	{
    	  	doTreeUpDate(txtZonePolicy.getText());
    	  	if(!treeUpdated)
    	  		return;
    	  	if(isOK)
    	  	{
    	  		this.dispose();
    	  		this.hide();
    	  	
    	  	}
	      	
	      	else
    	  	{
	      		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		  		this.removeDatafromZone(true);
    	  		// Resets to the zone format of the currently selected policy.
    	  		txtZonePolicy.setText(EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini", cmbNewZone.getSelectedItem().toString(), "zoneformat")); 
    	  	}
    	  

     }
  	   	}
  }
 
  }

	/**
	 * Adds the zone to the tree and refreshes
	 * the tree in the Main window
	 */
	
		public void doTreeUpDate(String zoneName)
	    {
		    	
		  	// treeUpdated is cleared before the attempt so any exception leaves it false, and
		  	// callers stop without closing or resetting the dialog.
		  	this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		  	treeUpdated=false;
		   	try
		   	{
		   		
		   		updateECCTreeXML(zoneName);
		   		// Refreshed only after the XML update returns normally; an exception from either
		   		// call lands in the catch with the cursor reset and a message shown.
		   		parent.treeTable.updateTheTree();
		   		treeUpdated=true;
		   	
		   	}
		   	catch(Exception ex)
		   	{
		   		ex.printStackTrace();
		   		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		   		JOptionPane.showMessageDialog(EccNewZone.this,"The zone could not be added to the tree.","New Zone",JOptionPane.ERROR_MESSAGE);
		   	}
	    }
	 	
	/*
	 * Adds the new zone under the Planned Zones node of the selected fabric
	 * and writes it to the tree XML
	 */
   public void updateECCTreeXML(String zoneName) 
   {
	    // Walks Connectivity, then the child labelled exactly "Fabrics", then the fabric whose
	    // trimmed label equals selected_node, then its "Planned Zones" child; every matching path
	    // gets its own new zone node.
	    if(selected_node!=null )
		{
			
			Enumeration childNodes=((LorririaTreeXMLDAO)selectedValue.getRoot()).children();
			while(childNodes.hasMoreElements())
			{
				
				LorririaTreeXMLDAO xmldao = (LorririaTreeXMLDAO)childNodes.nextElement();
				if(xmldao!=null&&xmldao.toString()!=null&&(xmldao.toString().indexOf("Connectivity"))!=-1)
				{
					Enumeration chldNode=xmldao.children();
					while(chldNode.hasMoreElements())
					{
						LorririaTreeXMLDAO xmlchlddao = (LorririaTreeXMLDAO)chldNode.nextElement();
						if(xmlchlddao!=null&&xmlchlddao.toString()!=null&&xmlchlddao.toString().trim().equalsIgnoreCase("Fabrics"))
						{
							Enumeration childnode=xmlchlddao.children();
							while(childnode.hasMoreElements())
							{
							LorririaTreeXMLDAO xmlchildDAo = (LorririaTreeXMLDAO)childnode.nextElement();
							if(xmlchildDAo!=null&&xmlchildDAo.toString()!=null&&xmlchildDAo.toString().trim().equalsIgnoreCase(selected_node.trim()))
							{
								       
								       Enumeration chldnode=xmlchildDAo.children();
								       while(chldnode.hasMoreElements())
						       			{
						       					LorririaTreeXMLDAO xmlchlddo=(LorririaTreeXMLDAO)chldnode.nextElement();
						       					if(xmlchlddo!=null&&xmlchlddo.toString()!=null&&xmlchlddo.toString().trim().equalsIgnoreCase("Planned Zones"))
						       					{
						       						// The first existing child of Planned Zones serves
						       						// as the template for the new zone; when there is
						       						// none, nextElement throws and doTreeUpDate reports
						       						// the failure.
						       						LorririaTreeXMLDAO zone=(LorririaTreeXMLDAO)xmlchlddo.children().nextElement();
						       						LorririaTreeXMLDAO newZone=zone.makeClone(false);
						       						String prefixobjectid=zone.getObjectId();
						       						ilastNo++;
						        					// Example: with template object id "Z" and ilastNo
						        					// at -1, the new zone gets "Z0" when no node holds it. addNode then
						        					// derives "Z01" for a member and "Z012" for that
						        					// member's address node.
						        					new_node_id=prefixobjectid+ilastNo;
						        					while(idInUse(zone,new_node_id)) new_node_id=prefixobjectid+(++ilastNo);
						       						// Object id and id are both set to the same
						       						// generated value.
						       						newZone.setObjectId(new_node_id);
						       						newZone.setId(new_node_id);
						       						newZone.setName(zoneName);
						       						((LorririaTreeModel)parent.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(newZone,xmlchlddo.getObjectId());
						       						CommonClass.updateEccTreeXML(newZone,true);
									        		// Member nodes are added only after the zone node
									        		// exists in the tree model, since they are appended
									        		// under its object id.
									        		this.doChileNodeUpdate(newZone);
						       					}	
						       			}
									 
							}
							}
						 
					}
				  }
			}
		} }
   }
  
   /**
    * Turns each zone row into tree nodes: columns 0, 1 and 2 are read as port, owner and address,
    * and the tree is refreshed once after all rows.
    */
   private void doChileNodeUpdate(LorririaTreeXMLDAO parent)
   {
	   
	   for(int i=0;i<zoneVector.size();i++)
		{
			Vector rowDataVector=(Vector)zoneVector.elementAt(i);
			LorririaTableUserObject tableObj1=(LorririaTableUserObject)rowDataVector.elementAt(0);
			LorririaTableUserObject tableObj2=(LorririaTableUserObject)rowDataVector.elementAt(1);
			LorririaTableUserObject tableObj3=(LorririaTableUserObject)rowDataVector.elementAt(2);			
			String port=tableObj1.getDisplayString();
			String ownerNode=tableObj2.getDisplayString();
			String address=tableObj3.getDisplayString();
			this.addNode(parent,port,ownerNode,address);
		}
	   this.parent.treeTable.updateTheTree();
   }
   private void addNode(LorririaTreeXMLDAO parent,String port,String ownerNode,String address)
   {
	   
    	// Rows with an empty address or owner add nothing, so such rows stay in the table but
    	// leave no node under the zone.
    	if(address!=null&&address.length()>0)
    	{
    		if(ownerNode!=null&&ownerNode.length()>0)
    		{
	    		// The member node is cloned from the zone node and named owner@port, for example
	    		// owner "h1" and port "p2" give "h1@p2".
	    		LorririaTreeXMLDAO newNode=parent.makeClone(false);
	    		String prefixobjectid=parent.getObjectId();
	    		ilastNo++;
	    		new_node_id=prefixobjectid+ilastNo;
	    		while(idInUse(parent,new_node_id)) new_node_id=prefixobjectid+(++ilastNo);
	    		newNode.setObjectId(new_node_id);
	    		newNode.setId(new_node_id);
				newNode.setIcon("");
				newNode.setOpenIcon("");
				newNode.setCloseIcon("");
				newNode.setStyleId("Storage");
	    		newNode.setName(ownerNode+"@"+port);
	    		((LorririaTreeModel)this.parent.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(newNode,parent.getObjectId());
				CommonClass.updateEccTreeXML(newNode,true);
				// The address node is cloned from the member node, takes its id prefix from the
				// member's object id and is appended beneath it, named with the address text.
				LorririaTreeXMLDAO port_node=newNode;
				LorririaTreeXMLDAO new_port=port_node.makeClone(false);
				prefixobjectid=port_node.getObjectId();
	    		new_port.setIcon("");
				new_port.setOpenIcon("");
				new_port.setCloseIcon("");
				new_port.setStyleId("Storage");
	    		ilastNo++;
	    		new_node_id=prefixobjectid+ilastNo;
	    		while(idInUse(parent,new_node_id)) new_node_id=prefixobjectid+(++ilastNo);
	    		new_port.setObjectId(new_node_id);
	    		new_port.setId(new_node_id);
	    		new_port.setName(address);
	    		((LorririaTreeModel)this.parent.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(new_port,port_node.getObjectId());
				CommonClass.updateEccTreeXML(new_port,true);
	    	}
	    }
	    
		
    }
	
	/** The counter starts again at each launch, so an id is checked against the whole tree. */
	private static boolean idInUse(LorririaTreeXMLDAO node,String id)
	{
		// A depth-first walk from the root visits every node, so the check costs one full tree
		// pass per candidate id.
		for(Enumeration e=((LorririaTreeXMLDAO)node.getRoot()).depthFirstEnumeration();e.hasMoreElements();)
			if(id.equals(((LorririaTreeXMLDAO)e.nextElement()).getObjectId())) return true;
		return false;
	}

	/** Renderer for a Combo */
  static class ComboBoxRenderer extends JLabel implements ListCellRenderer 
  {
    private final EccNewZone zone;

  
  public ComboBoxRenderer(EccNewZone zone) 
  {
  this.zone = zone;
  setOpaque(true);
  setHorizontalAlignment(LEFT);
  setVerticalAlignment(CENTER);
  }
          
  /**
   * Items are ImageIcons; the text shown is the icon description, which jbInit set to the fabric
   * node's name.
   */
  public Component getListCellRendererComponent(
    JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
   {
  	if (isSelected) 
  	{
  		setBackground(list.getSelectionBackground());
  		setForeground(list.getSelectionForeground());
    	}
   else 
   {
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
 * Each table column gets its own instance, so the italic font set on a blue instance never reaches
 * plain ones.
 */
static class EditZoneCellRenderer extends JLabel implements TableCellRenderer
{
	private final EccNewZone zone;

	boolean isBlueandItalic;
	Vector rowdatavector;
	int iRow;
	
	public EditZoneCellRenderer(EccNewZone zone,boolean isBlueandItalic)
	{
		this.zone = zone;
		this.isBlueandItalic = false;
		this.iRow=0;
		this.rowdatavector = rowdatavector;
		// true gives zone rows blue italic text when unselected; the available table and the
		// placeholder row use false.
		this.isBlueandItalic = isBlueandItalic;
		
		setOpaque(true);
		setBorder(new EmptyBorder(1,2,1,2));
		setBorder(null);
			setHorizontalAlignment(CENTER);
		
		
   	}
	
	public void setRowVector(Vector rowVector)
	{
			rowdatavector.addElement(rowVector);
	}
	/**
	 * Cells must hold LorririaTableUserObject. Any failure is logged, and the label is returned with
	 * its previous content.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		try
		{	
			
			LorririaTableUserObject tableobject=(LorririaTableUserObject)value;
			setText(tableobject.getDisplayString());
			setBackground(tableobject.getRowColor());
			setIcon(new ImageIcon(tableobject.getImageUrl()));
			setHorizontalAlignment(LEFT);
			setToolTipText(tableobject.getDisplayString());
			// Together with the check further down, any selected cell gets the same purple
			// background and white text whatever the focus state.
			if (isSelected && hasFocus )
			{
			
				setBackground(new Color(133,111,245));
				setForeground(Color.white);
			}		

			if (!isSelected)
			{
				// Unselected cells take the row colour stored in the cell object, so row
				// highlighting comes from the data, not the renderer.
				setBackground(tableobject.getRowColor());
				
				if (isBlueandItalic)
				{
					Font font = getFont();		  
					// The italic font is derived from the label's current font, so its name and
					// size stay the same.
					setFont(new Font(getFont().getFontName(), Font.ITALIC, getFont().getSize()));
					setForeground(Color.blue);
				}
				else
				{
				       setForeground(Color.black);
				}   
			}

			if (isSelected && !hasFocus)
			{
				setBackground(new Color(133,111,245));
				setForeground(Color.white);
			}

			  return this;
		  }
		  catch(Exception e)
		{
			errorMsg=e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.target.SANManager.EditDialog","getTableCellRendererComponent","Error in hetting cellrenderer:"+errorMsg);
		
		}	
			
		return this;
	}

 

 

	protected void setValue(Object value)
	{
		setText((value == null) ? "" : value.toString());
  }

 
}
 
}

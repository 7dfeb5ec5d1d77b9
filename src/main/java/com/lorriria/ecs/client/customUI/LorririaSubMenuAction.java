/*
 * Routes the command of a popup-menu item or toolbar button to the dialog or tree action it names,
 * for one node of the application's tree captured when the listener is built. The constructor
 * stores the main frame, the table cell position, the node, its parent and its name, and
 * actionPerformed then reads the event's command and runs one long else-if chain. The first
 * matching test wins, so broad indexOf tests shadow later exact ones. Most branches open a dialog
 * with fixed pixel sizes and positions, and the configuration branches first build a lock dialog
 * and read its static m_isCrossPressed flag. Several branches read the main frame's tree-table
 * selection or the right pane's "selectednode" property instead of the stored node, and the static
 * strAgents is shared by every instance.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgentInstallDlg;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgentStartDlg;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgentStopDlg;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccHostDevicesStorageDlg;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccViewHostDeviceDlg;
import com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies.EccDCPolicyModification;
import com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies.EccDCPolicyWizard;
import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.dialog.EccAssociateDeviceGroup;
import com.lorriria.ecs.client.customUI.dialog.EccOptimizerSettings;
import com.lorriria.ecs.client.customUI.storage.allocate.EccRemoveStoragePool;
import com.lorriria.ecs.client.customUI.storage.allocate.EccStorageManagerPolicyPaneDlg;
import com.lorriria.ecs.client.customUI.storage.allocate.EccStoragePoolPane;
import com.lorriria.ecs.client.customUI.storage.allocate.EccStorageProvisioningServicesDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigDeviceAttributeDefinitionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigDeviceTypeDefinitionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigPortFlagSettingDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccConfigurationLockDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccDeviceProtectionDefinitionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccLogicalDeviceConfigurationDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccLogicalDeviceDeletionDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccMetaVolumeManagerDlg;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccSDRConfiguration;
import com.lorriria.ecs.client.customUI.storage.cfgmanager.EccSRDFDeviceDefinitionSelectionDlg;
import com.lorriria.ecs.client.customUI.storage.zoning.EccDefailtZoningPolicy;
import com.lorriria.ecs.client.customUI.storage.zoning.EccEditZoneDialog;
import com.lorriria.ecs.client.customUI.storage.zoning.EccEditZoneSetDialog;
import com.lorriria.ecs.client.customUI.storage.zoning.EccNewZone;
import com.lorriria.ecs.client.customUI.storage.zoning.EccNewZoneSet;
import com.lorriria.ecs.client.customUI.storage.zoning.EccZoningPolicy;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.InstallConsole.AgentClass;
import com.lorriria.ecs.client.customUI.target.InstallConsole.NewUser;
import com.lorriria.ecs.client.customUI.target.InstallConsole.StartAgent;
import com.lorriria.ecs.client.customUI.target.InstallConsole.StopAgent;
import com.lorriria.ecs.client.customUI.target.InstallConsole.VolumeGroup;
import com.lorriria.ecs.client.customUI.target.SANManager.EccDeviceMaskManagerPane;
import com.lorriria.ecs.client.customUI.target.TimeFinder.TimeFinderSplit;
import com.lorriria.ecs.client.customUI.target.TimeFinder.TimeFinderSync;
import com.lorriria.ecs.client.customUI.target.alerts.AlertEditSource;
import com.lorriria.ecs.client.customUI.target.alerts.AlertSource;
import com.lorriria.ecs.client.customUI.target.storage.EccStorageGroup;
import com.lorriria.ecs.client.customUI.target.storagescope.NewGroupPane;
import com.lorriria.ecs.client.customUI.target.storagescope.ShowReports;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * One instance holds the context of one popup or button. Most of its state is public, but the
 * node, its parent and its name are set only by the full constructor.
 */
public class LorririaSubMenuAction  implements ActionListener {
	    public JMenuItem menuItem;
	    /**
	     * Owner passed to most dialogs and message boxes. Branches that call
	     * EcsMainFrame.getMainFrame() or pass null use that instead.
	     */
	    public  EcsMainFrame fmeMainFrame  = null;
	    	
	     /**
	      * Row and column of the clicked cell in lorririaTree. Properties passes iRow to
	      * updateTargetPanel, and the Copy As and Edit Data Collection Policy branches read the
	      * node at (iRow, iCol) and forward both values to the policy wizard.
	      */
	     public int iRow = 0;
	     public int iCol = 0;
	    /**
	     * Null for a table row's popup, which sends Properties down the element lookup. The
	     * Definitions branches read a table cell from it.
	     */
	    public LorririaTree lorririaTree = null;
	    /**
	     * Forwarded unchanged to the policy wizard's setTreeDetails.
	     */
	    public String sObjectID = "";
	    public String sSelectedClass = "";
	    public String sSelectedMethod = "";
	    public String tableID = "";
	    public String sDisplayAllFlag = "";
	    public String sSelectedFlag = "";
	    public  boolean isLeftIconSelect = false;
	    
	/**
	 * Leaves every field at its default, so selected_node stays null, selectedParent null and
	 * selectedNode empty.
	 */
	public LorririaSubMenuAction() {}
	
	/**
	 * selected_node must not be null, because its parent and name are read here. For a root node
	 * selectedParent stays null. Any parent must be an LorririaTreeXMLDAO or the cast fails.
	 */
	public LorririaSubMenuAction(EcsMainFrame fmeMainFrame,int iCol,int iRow,String sObjectID,String sSelectedClass,String sSelectedMethod, String tableID, String sDisplayAllFlag, String sSelectedFlag, boolean isLeftIconSelect, LorririaTreeXMLDAO selected_node, LorririaTree tree) {
		
	    this.iRow = iRow;
	    this.iCol = iCol;
	    this.fmeMainFrame = fmeMainFrame;
	    this.sObjectID = sObjectID;
	    
	    this.sSelectedClass = sSelectedClass;
	    this.sSelectedMethod = sSelectedMethod;
		this.tableID = tableID;
		this.sDisplayAllFlag = sDisplayAllFlag;
		this.sSelectedFlag = sSelectedFlag;
		this.isLeftIconSelect = isLeftIconSelect;
		// The parent and name below are taken once from this node. Branches that later replace
		// selected_node leave them as they are.
		this.selected_node = selected_node;
		this.selectedParent = (LorririaTreeXMLDAO)selected_node.getParent();
		this.selectedNode =  selected_node.getName();
		this.lorririaTree = tree;
	}
	
	/**
	 * Dispatches on the command text, and exactly one branch runs. A new command must go before
	 * any broader substring test that would also match it: for example, any command containing
	 * "Zone" is taken by the zone-creation branch unless it is exactly "Manage Zone...".
	 */
	public void actionPerformed(ActionEvent event){			
		String strAction 	= "";
		String parentNode ="";
		String action = "";
			
		// parentNode is the text of the node's grandparent, left empty for nodes fewer than two
		// levels deep. Only the Copy As, Edit Data Collection Policy and template New branches
		// test it, for "Definitions" or "Template".
		if(selectedParent != null && selectedParent.getParent() != null){
		      parentNode = selectedParent.getParent().toString();
		}
		
		   // Only a JMenuItem or an LorririaToolbarButton supplies a command. Any other source leaves
		   // action empty, which matches no branch, so the event is ignored.
		   if(event.getSource() instanceof JMenuItem)
		   action = ((JMenuItem)event.getSource()).getActionCommand();
		   else
		    if(event.getSource() instanceof LorririaToolbarButton)
		    action = ((LorririaToolbarButton)event.getSource()).getActionText();
		   
		//Time Finder-menu for scope
		   if (action.equalsIgnoreCase("Establish...")){
             // Opens the sync dialog while the devices are split: mode "", "finishFirstSplit" or
             // "Split". The synchronized modes get the already-in-state message.
             if(EcsMainFrame.TimeFinderMode.equals("Split") || (EcsMainFrame.TimeFinderMode.equals("")||EcsMainFrame.TimeFinderMode.equals("finishFirstSplit"))){
        	   // TimeFinderMode is a static of EcsMainFrame, so this reads one application-wide
        	   // state rather than anything stored on the node. The dialog is sized and shown
        	   // before it is moved.
        	   TimeFinderSync timeFinderSync = new TimeFinderSync(this.fmeMainFrame);
               timeFinderSync.setSize(400,360);
               timeFinderSync.setVisible(true);
      		   timeFinderSync.setLocation(325,200);
             }else{
         	  JOptionPane.showMessageDialog(this.fmeMainFrame,"Devices in selection are already in the requested state.","Time Finder Spilt",JOptionPane.INFORMATION_MESSAGE);
             }
  		  }else if(action.equalsIgnoreCase("Split...")){
  			// Refuses while the devices are split (mode "", "finishFirstSplit" or "Split"); the
  			// synchronized modes open the split dialog.
  			if(EcsMainFrame.TimeFinderMode.equals("Split") || (EcsMainFrame.TimeFinderMode.equals("finishFirstSplit")||EcsMainFrame.TimeFinderMode.length()<= 0)){
                // An empty mode counts as split here through length() <= 0, matching the
                // equals("") test of the Establish branch, so the two branches always open
                // opposite dialogs for the same mode.
                JOptionPane.showMessageDialog(this.fmeMainFrame,"Devices in selection are already in the requested state.","Time Finder Establish",JOptionPane.INFORMATION_MESSAGE);
  			}else{
  			TimeFinderSplit timeFinderSplit = new TimeFinderSplit(this.fmeMainFrame);
  			timeFinderSplit.setSize(420,360);
  			timeFinderSplit.setVisible(true);
  			timeFinderSplit.setLocation(325,200);
  		  }
  		}else if(action.equalsIgnoreCase("Properties")){
  		    // A table row's popup has no node: the row's element (the right pane's "selectednode")
  		    // is the main tree's node of that name, shown in a Properties panel of its own as the
  		    // element popups show theirs.
  		    if(lorririaTree == null){
  		        ((JPopupMenu)((JMenuItem)event.getSource()).getParent()).putClientProperty("treeid","genSelected");
  		        // Tags the popup as coming from the generic selection before the shared split
  		        // handler builds the Properties panel.
  		        new DynamicSplitActionListener().performSplitFromMenu(event,"Properties");
  		        // the panel's ticks were cleared: its rows go too, or the tick below removes a row still shown
  		        new EraserActionListener().eraseTargetTablePanel(EcsMainFrame.getMainFrame());
  		        // The first entry of the focused panel's tree details is taken as its tree. The
  		        // cast fails if that entry is anything else.
  		        LorririaTree tree = (LorririaTree)EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
  		        // Passes -1 when no element is set on the right pane or no node of this tree has
  		        // the element's display text.
  		        tree.updateTargetPanel(rowOfSelectedElement(tree),0);
  		    }else
  		    lorririaTree.updateTargetPanel(this.iRow,0);
  		}else if(action.equalsIgnoreCase("New Group") && EcsMainFrame.treeTable.isEditing()){
  		    // The right-click on the root that showed this popup added the group in edit
  		    // (RootNodeMenuListener): its name is typed there.
  		    EcsMainFrame.treeTable.getEditorComponent().requestFocus();
  		}else if(action.indexOf("Zone") !=-1 && !action.equalsIgnoreCase("Manage Zone...")){
  			  // Reached for any command containing "Zone" except "Manage Zone...". It compares the
  			  // constructor's raw node name, not HTML-stripped text, and only "Planned Zone Sets"
  			  // or "Planned Zones" (case ignored) open anything; any other node does nothing.
  			  String title = "";
  			  
  			  if(selectedNode.equalsIgnoreCase("Planned Zone Sets")){
  			  	title = "Create Zone-Set";
  			  	// The dialogs are only constructed here. No size, location or show call follows in
  			  	// this class.
  			  	EccNewZoneSet zoneSet = new EccNewZoneSet(this.fmeMainFrame,selected_node);
  				  
  			  }else if(selectedNode.equalsIgnoreCase("Planned Zones")){
  				EccNewZone newZoneDlg = new EccNewZone(this.fmeMainFrame,selected_node);
  			  }
  		}else if(action.equalsIgnoreCase("Edit")){
  			// Collects three lists around the selected node for the edit dialogs. selectedParent
  			// must have at least three ancestors, and its own parent must have a first child, or
  			// the chained getParent and getChildAt calls throw.
  			LorririaTreeXMLDAO  obj = null;
  			LorririaTreeXMLDAO   rootJunct = null;
  			LorririaTreeXMLDAO   parent = null;
  			// count is the number of siblings of the selected node, itself included.
  			int count =  selectedParent.getChildCount();
  			java.util.Vector set = new java.util.Vector();
  			java.util.Vector zone = new java.util.Vector();
  			java.util.Vector fabList = new java.util.Vector();
  			
  			// set gets one [name, icon, node] vector per sibling, in child order.
  			for(int i=0;i<count;i++){
  				  obj =(LorririaTreeXMLDAO) selectedParent.getChildAt(i);
  				  java.util.Vector d = new java.util.Vector();
                  d.add(obj.getName());
                  d.add(obj.getIcon());
                  d.add(obj);
                  set.add(d);
  			}
  			
  			// Three levels above selectedParent. Its children are appended flat, so fabList
  			// alternates name and icon: two children A and B give [A name, A icon, B name, B
  			// icon].
  			int count1 = selectedParent.getParent().getParent().getParent().getChildCount();
  					
  			for(int i = 0;i<count1;i++){
  				  rootJunct = (LorririaTreeXMLDAO)selectedParent.getParent().getParent().getParent().getChildAt(i);				  
  				  fabList.add(rootJunct.getName());
  				  fabList.add(rootJunct.getIcon());
  			 }
  			  
  		    // Each pass adds the name and icon of one child of the first group under
  		    // selectedParent's parent.
  		    int count2 = selectedParent.getParent().getChildAt(0).getChildCount();
  		    for(int i=0;i<count2;i++){
  				 parent = (LorririaTreeXMLDAO) selectedParent.getParent().getChildAt(0).getChildAt(i);
  				 java.util.Vector d = new java.util.Vector();
                 d.add(parent.getName());
                 d.add(parent.getIcon());
                 zone.add(d);
  			}
  			
			int count3 = selectedParent.getParent().getChildCount();
					
  			// Only sibling groups whose text, with HTML stripped, equals "Planned Zones" contribute
  			// their children to zone, each as a [name, icon, node] vector.
  			for(int i=0;i<count3;i++){
  			  	 obj =  (LorririaTreeXMLDAO) selectedParent.getParent().getChildAt(i);
  			  	 
  			  	 for(int k=0;k<obj.getChildCount();k++){
  			 	    if(obj!=null){
  			       	  if((CommonClass.convertHTML2Node(String.valueOf(obj))).equalsIgnoreCase("Planned Zones")){
  			             LorririaTreeXMLDAO plannedZone=(LorririaTreeXMLDAO)obj.getChildAt(k);
  			         	 java.util.Vector d = new java.util.Vector();
  			         	 d.add(plannedZone.getName());
  			         	 d.add(plannedZone.getIcon());
  			         	 d.add(plannedZone);
  			         	 zone.add(d);
  			         	 System.out.println("selected_node"+selected_node);
  			        }
  			    }
  			  }
  			}
  			
  		    // Each child's parent is selectedParent, so both flags depend only on selectedParent's
  		    // HTML-stripped text. With zero children neither flag is set and no dialog opens.
  		    int inPlannedZoneSets = 0;
  		    int inPlannedZones = 0;
  		    String selectNode = "";
  		    LorririaTreeXMLDAO lorririaTreeXMLDAO;
  		    for(int i=0; i<count;i++){
  		    lorririaTreeXMLDAO=(LorririaTreeXMLDAO)selectedParent.getChildAt(i);
  		    lorririaTreeXMLDAO = (LorririaTreeXMLDAO)lorririaTreeXMLDAO.getParent();
  		    selectNode = lorririaTreeXMLDAO.toString();
  		    selectNode = CommonClass.convertHTML2Node(selectNode);
  		      if(selectNode.equalsIgnoreCase("Planned Zone Sets"))
  		      inPlannedZoneSets = 1;
  		      else if (selectNode.equalsIgnoreCase("Planned Zones"))
  		      inPlannedZones = 1;
  		    }
  		  
  		   if(inPlannedZoneSets ==1){
				   try{
				   	
				  // The zone-set dialog gets the node's name, the zone, fabric and sibling lists,
				  // and the node itself.
				  EccEditZoneSetDialog editZoneSetDlg =  new EccEditZoneSetDialog(this.fmeMainFrame,selected_node.getName(),zone,fabList,set,selected_node);
				  Dimension frameSize = Toolkit.getDefaultToolkit().getScreenSize();
				  editZoneSetDlg.setSize(new Dimension(600, 550));
				  editZoneSetDlg.setLocation(300, 100);
				  editZoneSetDlg.show();
				 }catch(Throwable ex){
				  	 // Any Throwable from building or showing the dialog is printed and swallowed,
				  	 // so the zone check below still runs.
				  	 System.err.println("Exception occurred in action of EditZoneSetDialog");		
					 ex.printStackTrace(System.out);
			    }
  		    }
  		    if (inPlannedZones == 1){
  		      // The zone dialog gets the fabric and sibling lists but not the zone list built
  		      // above.
  		      EccEditZoneDialog editZoneDlg = new EccEditZoneDialog(this.fmeMainFrame,selected_node,fabList,set);
  		      editZoneDlg.setSize(new Dimension(600, 550));
  		      editZoneDlg.setLocation(300, 100);
  		      editZoneDlg.show();
  		    }
  		}else if(action.equalsIgnoreCase("Manage Zone...")){
			// Gathers set, fabList and zone exactly as the Edit branch does, with console prints
			// added, and opens the same dialogs under the same flags. A change to the lists in one
			// branch needs the same change in the other to keep them alike.
			LorririaTreeXMLDAO  obj = null;
			LorririaTreeXMLDAO   rootJunct = null;
			LorririaTreeXMLDAO   parent = null;
			int count =  selectedParent.getChildCount();
			java.util.Vector set = new java.util.Vector();
			java.util.Vector zone = new java.util.Vector();
			java.util.Vector fabList = new java.util.Vector();
						
			for(int i=0;i<count;i++){
				  obj =(LorririaTreeXMLDAO) selectedParent.getChildAt(i);
				  java.util.Vector d = new java.util.Vector();
	              d.add(obj.getName());
	              d.add(obj.getIcon());
	              d.add(obj);
	              set.add(d);
	              System.out.println("edit......combo box.........");
			}
					
			int count1 = selectedParent.getParent().getParent().getParent().getChildCount();
				
			for(int i = 0;i<count1;i++){
				  rootJunct = (LorririaTreeXMLDAO)selectedParent.getParent().getParent().getParent().getChildAt(i);
				  fabList.add(rootJunct.getName());
				  fabList.add(rootJunct.getIcon());
				  System.out.println("edit......fabric values.........");
			 }
						  
			int count2 = selectedParent.getParent().getChildAt(0).getChildCount();
			for(int i=0;i<count2;i++){
				 parent = (LorririaTreeXMLDAO) selectedParent.getParent().getChildAt(0).getChildAt(i);
				 java.util.Vector d = new java.util.Vector();
	             d.add(parent.getName());
	             d.add(parent.getIcon());
	             zone.add(d);
	             System.out.println("edit......Active Zone.........");
			}
			int count3 = selectedParent.getParent().getChildCount();
						
			for(int i=0;i<count3;i++){
				 obj =  (LorririaTreeXMLDAO) selectedParent.getParent().getChildAt(i);
				 
				 for(int k=0;k<obj.getChildCount();k++){
					 if(obj!=null){
				    	if((CommonClass.convertHTML2Node(String.valueOf(obj))).equalsIgnoreCase("Planned Zones")){
				           LorririaTreeXMLDAO plannedZone=(LorririaTreeXMLDAO)obj.getChildAt(k);
					       java.util.Vector d = new java.util.Vector();
					       d.add(plannedZone.getName());
					       d.add(plannedZone.getIcon());
					       d.add(plannedZone);
					       zone.add(d);
					       System.out.println("selected_node"+selected_node);
					   }
				    }
				}
			}
				
		    int inPlannedZoneSets = 0;
		    int inPlannedZones = 0;
		    String selectNode = "";
		    LorririaTreeXMLDAO lorririaTreeXMLDAO;
		    for(int i=0; i<count;i++){
		    lorririaTreeXMLDAO=(LorririaTreeXMLDAO)selectedParent.getChildAt(i);
		    lorririaTreeXMLDAO = (LorririaTreeXMLDAO)lorririaTreeXMLDAO.getParent();
		    selectNode = lorririaTreeXMLDAO.toString();
		    selectNode = CommonClass.convertHTML2Node(selectNode);
		      if(selectNode.equalsIgnoreCase("Planned Zone Sets"))
		      inPlannedZoneSets = 1;
		      else if (selectNode.equalsIgnoreCase("Planned Zones"))
		      inPlannedZones = 1;
		    }
		  
		   if(inPlannedZoneSets ==1){
				   try{
				   	
				  EccEditZoneSetDialog editZoneSetDlg =  new EccEditZoneSetDialog(this.fmeMainFrame,selected_node.getName(),zone,fabList,set,selected_node);
				  Dimension frameSize = Toolkit.getDefaultToolkit().getScreenSize();
				  editZoneSetDlg.setSize(new Dimension(600, 550));
				  editZoneSetDlg.setLocation(300, 100);
				  editZoneSetDlg.show();
				 }catch(Throwable ex){
				  	 System.err.println("Exception occurred in action of EditZoneSetDialog");		
					 ex.printStackTrace(System.out);
			    }
		    }
		    if (inPlannedZones == 1){
		      EccEditZoneDialog editZoneDlg = new EccEditZoneDialog(this.fmeMainFrame,selected_node,fabList,set);
		  	  editZoneDlg.setSize(new Dimension(600, 550));
			  editZoneDlg.setLocation(300, 100);
			  editZoneDlg.show();
		   }
		}else 
		   
		   
		   if (action.indexOf("StorageScope Reports...")!=-1)	
		   {
		       // Substring match, so any command containing this text opens the reports dialog.
		       ShowReports showReport = new ShowReports(this.fmeMainFrame);
			   showReport.setSize(400, 190);
			   showReport.setVisible(true);
			   showReport.setResizable(true);
			   showReport.setLocation(325,200);
		   }else if (action.indexOf("Allocate...")!=-1)	
		    {
						
					
							// Works on the main tree-table's selected row rather than this
							// action's node. Without a selection, or with an empty last component,
							// nothing opens.
							TreePath selectedRowPath = EcsMainFrame.treeTable.getTree().getSelectionPath();
							
							if(selectedRowPath==null || selectedRowPath.getLastPathComponent() == null )
							{
								return;//from the treeTable selected row not found
				            }
							DefaultMutableTreeNode selectedRow = (DefaultMutableTreeNode )selectedRowPath.getLastPathComponent();
							EccStorageProvisioningServicesDlg.m_s_eccStorageProvisioningServicesDlg = null;
							EccStorageProvisioningServicesDlg dlg = EccStorageProvisioningServicesDlg.createInstance(this.fmeMainFrame,selectedRow);
							dlg.setSize( 700 , 490);
							dlg.setVisible(true);
							dlg.setLocation(200,100);
		    }else if (action.indexOf("Volume Group")!=-1)	
		    {
		      // Substring match: any command containing "Volume Group" lands here before the agent
		      // branches test their own text.
		      VolumeGroup volumeGroup = new VolumeGroup(this.fmeMainFrame,selected_node);
		      volumeGroup.setSize(550,250);
		      volumeGroup.setLocation(280,200);
		      volumeGroup.setVisible(true);
		    }else if (action.indexOf("Start...")!=-1 && !isHostAgentNode())	
			    {
				  // Records the command in the static strAgents, which the Stop and Install
				  // branches also overwrite for every instance. Nodes that are not agents under a
				  // host get the generic start dialog, built from the node alone.
				  strAgents = action;
			      EccAgentStartDlg	agentsServices = new EccAgentStartDlg("Start Agents",this.selected_node);
			    }else if (action.indexOf("Start...")!=-1)	
				    {			     
					  // Host agents: the node four levels up must read "Hosts" once HTML is
					  // stripped. A shallower node returns, and any other name opens nothing.
					  LorririaTreeXMLDAO selectedTreeNode = (LorririaTreeXMLDAO)selected_node.getParent();
  					  if(selectedTreeNode == null || selectedTreeNode.getParent() == null || selectedTreeNode.getParent().getParent() == null || selectedTreeNode.getParent().getParent().getParent() == null )
						{						
								return;//Selected tree node not found
					    }
					    String node = ((LorririaTreeXMLDAO)(selectedTreeNode.getParent().getParent().getParent())).toString();
					    node = CommonClass.convertHTML2Node(node);
					    if(node != null && node.equalsIgnoreCase("Hosts"))
					    {
			    	    StartAgent startAgent = new StartAgent(this.fmeMainFrame,selected_node);
					    startAgent.setSize(420,330);
					    startAgent.setVisible(true);
					    startAgent.setLocation(280,200);
					    }
				    }else if (action.indexOf("Host Devices")!=-1){
					  // Only children of a node whose stripped text is "Hosts" open the host
					  // device view. For a root node the parent is null and the method returns.
					  LorririaTreeXMLDAO   selectedTreeNode =  (LorririaTreeXMLDAO)selected_node.getParent();
					  if(selectedTreeNode == null){						
								return;//Selected tree node not found
						}
					    String node = selectedTreeNode.toString();
					    node = CommonClass.convertHTML2Node(node);
					    if(node != null && node.equalsIgnoreCase("Hosts"))
					    {				    	    
						    EccViewHostDeviceDlg changeUsersDlg = new EccViewHostDeviceDlg(this.fmeMainFrame,selected_node);
						    changeUsersDlg.setSize( 515, 295);
						    changeUsersDlg.setLocation(280,200);
						    changeUsersDlg.setVisible(true);
					    }
				}else if (action.indexOf("Stop...")!=-1 && !isHostAgentNode())	
			       {
				       // Same split as Start: nodes that are not host agents get the generic stop
				       // dialog and record the command in strAgents.
				       strAgents = action;
			           EccAgentStopDlg	agentsServices = new EccAgentStopDlg("Stop Agents",this.selected_node);
			    }else if (action.indexOf("Stop...")!=-1)	
				       {
					                    
					  // Repeats the four-level "Hosts" check of isHostAgentNode before opening the
					  // stop dialog for that agent.
					  LorririaTreeXMLDAO selectedTreeNode = (LorririaTreeXMLDAO)selected_node.getParent();
  					  if(selectedTreeNode == null || selectedTreeNode.getParent() == null || selectedTreeNode.getParent().getParent() == null || selectedTreeNode.getParent().getParent().getParent() == null )
						{						
								return;//Selected tree node not found
					    }
					    String node = ((LorririaTreeXMLDAO)(selectedTreeNode.getParent().getParent().getParent())).toString();
					    node = CommonClass.convertHTML2Node(node);
					    if(node != null && node.equalsIgnoreCase("Hosts"))
					    {
		   	                StopAgent stopAgent  = new StopAgent(this.fmeMainFrame,selected_node);
						    stopAgent.setSize(420,330);
						    stopAgent.setVisible(true);
						    stopAgent.setLocation(280,200);
					    }
				       }else if (action.indexOf("New...")!=-1 && selected_node != null && selected_node.toString().indexOf("Users") != -1)	
					        {
			 
		                 // Reached by any command containing "New..." on a node whose text
		                 // contains "Users". An exact "New" never matches here because it lacks
		                 // the dots.
		                 NewUser  usersDlg = new NewUser(this.fmeMainFrame,selected_node);
		                 usersDlg.setSize(350,120);
						 usersDlg.setVisible(true);
						 usersDlg.setLocation(350,250);
        	   	            
        	   	}else if (action.indexOf("Install...")!=-1 && selected_node != null && "ECC Agents".equalsIgnoreCase(CommonClass.convertHTML2Node(selected_node.toString())))
		        {
		             // On a host's ECC Agents folder: the agents not yet on the host, for that host.
		             AgentClass agentClass = new AgentClass(this.fmeMainFrame,(LorririaTreeXMLDAO)selected_node.getParent().getParent());
		             // The host passed is the grandparent of the agents folder. The dialog is
		             // placed and shown without an explicit size.
		             agentClass.setLocation(320,200);
		             agentClass.setVisible(true);
        	   	}else if (action.indexOf("Install...")!=-1)	
		        {
				     // Every other "Install..." command gets the generic install dialog, and the
				     // command is recorded in strAgents.
				     strAgents = action;
		             EccAgentInstallDlg	agentsServices = new EccAgentInstallDlg("Agent Installation - Windows",this.selected_node);
		    }else if (action.equalsIgnoreCase("Storage") && selected_node != null)	
		            {
			        	 // Uses the main frame's tree-table selection, when there is one, rather
			        	 // than the node this action was built for.
			        	 EcsMainFrame ecsMainFrame = EcsMainFrame.getMainFrame();
					     TreePath[] path =ecsMainFrame.treeTable.getTree().getSelectionPaths();
					     for (int i=0;path != null && i<path.length;i++)
					     {
					         // The loop keeps the last selected path's node, so with several rows
					         // selected only the last one counts.
					         selected_node = (LorririaTreeXMLDAO)path[i].getLastPathComponent();
					     }
		            	 // Only the node's text is passed to the dialog.
		            	 EccHostDevicesStorageDlg  hostdevicestorageDlg = new EccHostDevicesStorageDlg(selected_node.toString());
		    }else if ((action.equalsIgnoreCase("Edit..")) && (selected_node != null && selected_node.toString().indexOf("Percent Free Disk Space") != -1) || (action.indexOf("Edit..")!=-1) && selected_node != null && selected_node.toString().indexOf("Discovery_00")!=-1){

              // The condition groups as (exact "Edit.." on a "Percent Free Disk Space" node) or
              // (any command containing "Edit.." on a "Discovery_00" node), because && binds
              // tighter than ||. "Edit..." contains "Edit..", so it matches the second form. Both
              // open the editor on the tree-table's last selected node, not selected_node.
              LorririaTreeXMLDAO  selectedTreeNode = (LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getLastSelectedPathComponent();
              // The "edit" mode and the fixed title are used for both node kinds.
              AlertEditSource alertEditSource = new AlertEditSource(this.fmeMainFrame,selectedTreeNode,"edit");
			  alertEditSource.setSize(749, 537);
			  alertEditSource.setLocation(120, 70);
	          alertEditSource.setTitle("Alert Definition: Percent Free Disk Space_00(Edit)");
	          alertEditSource.setVisible(true);

            
        }else if ((action.equalsIgnoreCase("New")) && (selected_node != null && selected_node.toString().indexOf("Percent Free Disk Space") != -1) || (action.equalsIgnoreCase("New")) && selected_node != null && selected_node.toString().indexOf("Discovery_00")!=-1){
			// Exact "New" on either alert node kind. This test comes before the template and group
			// "New" branches, so an alert node never reaches them.
			AlertSource alertSource = new AlertSource(this.fmeMainFrame);
			alertSource.setSize(749, 537);
			alertSource.setLocation(120, 70);
	        alertSource.setTitle("Alert Definition: Percent Free Disk Space_00(New)");
	        alertSource.setVisible(true);
	    }
        else if ((action.equalsIgnoreCase("Copy As...")) && (selected_node != null && selected_node.toString().indexOf("Percent Free Disk Space") != -1)){

              // Checked before the Definitions "Copy As..." branch, so on a "Percent Free Disk
              // Space" node the alert copy wins. The editor gets mode "copy".
              LorririaTreeXMLDAO  selectedTreeNode = (LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getLastSelectedPathComponent();
              AlertEditSource alertEditSource = new AlertEditSource(this.fmeMainFrame,selectedTreeNode,"copy");
              alertEditSource.setSize(749, 537);
              alertEditSource.setLocation(120, 70);
              alertEditSource.setTitle("Alert Definition: Percent Free Disk Space_00(Copy As)");
              alertEditSource.setVisible(true);


        }else if(action.equalsIgnoreCase("Modify Masking Configurations...")){
			System.out.println("Came Here ");
			// Passes this action's node, not the tree-table selection.
			EccDeviceMaskManagerPane eccDeviceMaskManagerPane = new EccDeviceMaskManagerPane(this.fmeMainFrame,selected_node);
			eccDeviceMaskManagerPane.setLocation(50,125);
			eccDeviceMaskManagerPane.setSize(800,500);
			eccDeviceMaskManagerPane.setVisible(true);
		}else if(action.equalsIgnoreCase("Logical Device Configuration...")){
	    				try{    					
	    				 // Replaces selected_node with the last selected tree-table node, and the
	    				 // lock dialog is built from that node's text.
	    				 EcsMainFrame ecsMainFrame = EcsMainFrame.getMainFrame();
	   				     TreePath[] path =ecsMainFrame.treeTable.getTree().getSelectionPaths();
	   				     for (int i=0;path != null && i<path.length;i++)
	   				     {
	   				         selected_node = (LorririaTreeXMLDAO)path[i].getLastPathComponent();
	   				     }
	   	                 new EccConfigurationLockDlg(selected_node.toString());
	   	                 // The lock dialog's static m_isCrossPressed is read right after
	   	                 // construction. When it is set, the branch ends with nothing else shown.
	   	                 if(EccConfigurationLockDlg.m_isCrossPressed)
	   	                 {	
	   	                      //do nothing
	   	                 }
	   	                 else{
	    					int option = JOptionPane.showOptionDialog(EcsMainFrame.getMainFrame(),
	      	                "Before a new configuration can be committed to the \n" + 
	      	                "Symmetrix ,all the devices ,excluding virtual devices, on \n" + 
	      	                "the Symmetrix must be in a ready state " ,
	      	                "Logical Device Configuration" ,
	 						JOptionPane.DEFAULT_OPTION   ,
	 						JOptionPane.WARNING_MESSAGE
	 						,null,
	 						null,
	 						null);
	    								 
							// -1 is JOptionPane.CLOSED_OPTION, the box closed without a choice.
							// With DEFAULT_OPTION and no custom options, the single OK button
							// returns 0.
							if(option == -1)
								 return;
	    							
							if(option == 0)
							{
								// Only the node's text reaches the configuration dialog.
								EccLogicalDeviceConfigurationDlg LogicalDeviceConfig= new EccLogicalDeviceConfigurationDlg(this.fmeMainFrame,selected_node.toString());
								LogicalDeviceConfig.setVisible(true);
								LogicalDeviceConfig.setLocation(50,125);
							}
		    					
	   	                 }
	    	     					
	    				}catch (Exception e) {
	                        	// Any exception from the lookup, the lock or the dialogs is
	                        	// printed and the branch ends.
	                        	e.printStackTrace();
	                        }
	    			}
	    			else if(action.equalsIgnoreCase("Delete Logical Device...")){
	    				try
	    				{		    					
	    					// element is the object of the row selected in the right pane. Whether
	    					// it matches the tree selection picks which of the two rule sets below
	    					// applies.
	    					LorririaTableUserObject element = (LorririaTableUserObject)EcsMainFrame.getMainFrame().rightPane.getClientProperty("selectednode");
	    					System.out.println("you got it=======================");
	    					 EcsMainFrame ecsMainFrame = EcsMainFrame.getMainFrame();
	     				     TreePath[] path =ecsMainFrame.treeTable.getTree().getSelectionPaths();
	     				     for (int i=0;path != null && i<path.length;i++)
	     				     {
	     				         // selected_node now holds the last selected tree-table node. All
	     				         // later tests use the trimmed text of its parent and grandparent.
	     				         selected_node = (LorririaTreeXMLDAO)path[i].getLastPathComponent();
	     				     } 				    	
								if(element != null)
								{
									// When the right pane's row is the same node as the tree
									// selection, the first rule set applies and every path through
									// it returns.
									if(element.getDisplayString().equalsIgnoreCase(selected_node.toString()))
									{
										// The grandparent's text decides mapped versus unmapped.
										// The mapped test ignores case and the unmapped one does
										// not.
										if((selected_node.getParent().getParent().toString()).trim().equalsIgnoreCase("Mapped Devices"))
										{
											JOptionPane.showMessageDialog(null,
												"Invalid Selction.Only Unmapped Devices may be deleted." ,
				       				              "Delete Logical Device" ,
				       				              JOptionPane.INFORMATION_MESSAGE);
												return;
										}
										else if((selected_node.getParent().getParent().toString()).trim().equals("Unmapped Devices"))
										{
											// Unmapped devices outside "Standard Devices" are
											// refused after the lock dialog, built for the node
											// three levels up. The message shows unless the lock
											// was dismissed, and the method returns either way.
											if(!(selected_node.getParent().toString()).trim().equals("Standard Devices"))
								    		{
								    			 new EccConfigurationLockDlg(selected_node.getParent().getParent().getParent().toString());
								    			 if(!EccConfigurationLockDlg.m_isCrossPressed){
								    				JOptionPane.showMessageDialog(null,
												"Invalid Selction.Only Unmapped Devices may be deleted." +
												"\nexcluding meta members, meta heads," +
												"\nBCV,DRV,SFS,SAVE,RDF or VCMDB Devices," +
												"\nVirtual devices which are in use," +			
												"\nDevices masked by VCM," +
												"\nDevices with attached BCV or DRV devices," + 
												"\nDevices with snap sessions," +
												"\nDevices which are source or targets of a clone " + "\n",
					       				              "Delete Logical Device" ,
					       				              JOptionPane.INFORMATION_MESSAGE);
												return;
								    			 }
								    			 return;
								    		}
										}
									}
							    		// Reached for unmapped standard devices and for devices in
							    		// neither group. Every path through this block returns by here.
							    		new EccConfigurationLockDlg(selected_node.getParent().getParent().getParent().toString());
		    	                		if(!EccConfigurationLockDlg.m_isCrossPressed){
										EccLogicalDeviceDeletionDlg	deleteLogicalDevice = new EccLogicalDeviceDeletionDlg(EcsMainFrame.getMainFrame(),selected_node);				
										deleteLogicalDevice.setLocation(100,100);
										deleteLogicalDevice.setVisible(true);
										}
										return;
								}
								// Reached when no row is selected on the right, or the selected
								// row names another node. A different rule set applies from here.
								System.out.println("this is here");
								// Mapped devices are refused at once, without the lock dialog.
								if((selected_node.getParent().getParent().toString()).trim().equalsIgnoreCase("Mapped Devices"))
								{
									System.out.println("this is wrongly selected");
									JOptionPane.showMessageDialog(null,
											"Invalid Selction.Only Unmapped Devices may be deleted." ,
			       				              "Delete Logical Device" ,
			       				              JOptionPane.INFORMATION_MESSAGE);
											return;
								}
								else if((selected_node.getParent().getParent().toString()).trim().equals("Unmapped Devices"))
								{
									// Under "Unmapped Devices" only these four parent groups are
									// refused, and only after the lock dialog. Any other parent,
									// or a grandparent in neither group, falls through to
									// deletion: for example, a device under Unmapped Devices >
									// Standard Devices reaches the deletion dialog.
									if((selected_node.getParent().toString()).trim().equalsIgnoreCase("R1 Devices") 				 				
					 				  || (selected_node.getParent().toString()).trim().equalsIgnoreCase("Meta Devices")
					 				  || (selected_node.getParent().toString()).trim().equalsIgnoreCase("BCV Devices")
					 				  ||(selected_node.getParent().toString()).trim().equalsIgnoreCase("DRV Devices"))
									{
										new EccConfigurationLockDlg(selected_node.getParent().getParent().getParent().toString());
										if(EccConfigurationLockDlg.m_isCrossPressed)
										{
											//dismissed: nothing opens
											return;
										}
										else{
				    						JOptionPane.showMessageDialog(null,
				   		       						"Invalid Selction.Only Unmapped Devices may be deleted." +
													"\nexcluding meta members, meta heads," +
													"\nBCV,DRV,SFS,SAVE,RDF or VCMDB Devices," +
													"\nVirtual devices which are in use," +			
													"\nDevices masked by VCM," +
													"\nDevices with attached BCV or DRV devices," + 
													"\nDevices with snap sessions," +
													"\nDevices which are source or targets of a clone " + "\n",
						       				              "Delete Logical Device" ,
						       				              JOptionPane.INFORMATION_MESSAGE);
													return;
										}
			
									}
								}
			    		// The deletion dialog opens only when the lock dialog was not dismissed.
			    		new EccConfigurationLockDlg(selected_node.getParent().getParent().getParent().toString());
					    if(!EccConfigurationLockDlg.m_isCrossPressed){
						EccLogicalDeviceDeletionDlg	deleteLogicalDevice = new EccLogicalDeviceDeletionDlg(EcsMainFrame.getMainFrame(),selected_node);				
						deleteLogicalDevice.setLocation(100,100);
						deleteLogicalDevice.setVisible(true);
					    }
									
			}
	   		catch (Exception e) {
		   			// Exceptions, including those from nodes too shallow for the parent chains,
		   			// are printed and the branch ends.
		   			e.printStackTrace();
		   		}
	   		}
	   		else if(action.equalsIgnoreCase("Device Protection Definition"))
	   		{
	   			// The guard reads this action's node before the tree-table selection replaces it.
	   			// When the node carries the folder name tested here, the mixed-selection message
	   			// is shown instead of the dialog.
	   			if(!selected_node.getName().equalsIgnoreCase("Symmetrix Arrays")){

	   				try {	    					
		    					
			    				 EcsMainFrame ecsMainFrame = EcsMainFrame.getMainFrame();
			   				     TreePath[] path =ecsMainFrame.treeTable.getTree().getSelectionPaths();
			   				     for (int i=0;path != null && i<path.length;i++)
			   				     {
			   				         selected_node = (LorririaTreeXMLDAO)path[i].getLastPathComponent();
			   				     }
			   	                 // Lock dialog first, then the same warning flow as Logical Device
			   	                 // Configuration: closing returns, and OK (0) opens the protection
			   	                 // dialog.
			   	                 new EccConfigurationLockDlg(selected_node.toString());
			   	                 if(EccConfigurationLockDlg.m_isCrossPressed)
			   	                 {	
			   	                 //do nothing
			   	                 }
			   	                 else{
			    					int option = JOptionPane.showOptionDialog(this.fmeMainFrame,
			      	                "Before a new configuration can be committed to the \n" + 
			      	                "Symmetrix ,all the devices on the Symmetrix must be in a \n" + 
			      	                "Ready state " ,
			      	                "Device Protection Definition" ,
			 						JOptionPane.DEFAULT_OPTION   ,
			 						JOptionPane.WARNING_MESSAGE
			 						,null,
			 						null,
			 						null);
			    								 
									if(option == -1)
										 return;
			    							
									if(option == 0)
									{	    					
										EccDeviceProtectionDefinitionDlg deviceProtectionDefinition = new EccDeviceProtectionDefinitionDlg(this.fmeMainFrame,selected_node);
										deviceProtectionDefinition.setVisible(true);
									}	    					
			   	                 }
		    					
			    			}catch (Exception e) {
			                  e.printStackTrace();
			         }
	   			}
	   			else{
	   				// Shown through EccOptionPane rather than JOptionPane, with the frame as
	   				// owner.
	   				EccOptionPane.showMessageDialog(this.fmeMainFrame,"You have selected Components from different Symmetrixes.\n Please Select Components from a Single Symmetrix" ,
							"Symmetrix Configuration Manager" ,
							JOptionPane.INFORMATION_MESSAGE);
	   			}
	   		}
	   		else if(action.equalsIgnoreCase("Meta Device Configuration...")){
				try
				{		    					
					 EcsMainFrame ecsMainFrame = EcsMainFrame.getMainFrame();
	 				 TreePath[] path =ecsMainFrame.treeTable.getTree().getSelectionPaths();
	 				 for (int i=0;path != null && i<path.length;i++)
	 				 {
	 				    selected_node = (LorririaTreeXMLDAO)path[i].getLastPathComponent();
	 				 } 
	 				 // The lock is built from the last of getSelectionPaths.
	 				 new EccConfigurationLockDlg( selected_node.toString());
	                 if(!EccConfigurationLockDlg.m_isCrossPressed)
	                 {
	                	 // The dialog takes getSelectionPath, the first selected path, which
	                	 // differs from the lock's node when several rows are selected. With no
	                	 // selection the null path throws and the catch below prints it.
	                	 TreePath selectedRowPath = EcsMainFrame.treeTable.getTree().getSelectionPath();

	                	 EccMetaVolumeManagerDlg metaVolumeDlg = new EccMetaVolumeManagerDlg(this.fmeMainFrame,(DefaultMutableTreeNode)selectedRowPath.getLastPathComponent());
	                	 metaVolumeDlg.setVisible(true);
	                 }
	    	     					
	    				}catch (Exception e) {
	                        	e.printStackTrace();
	                        }
	    			}
	   		else if(action.equalsIgnoreCase("Add to Storage Group"))
            {	
            	// Uses the node as given, with no lock dialog and no tree-table lookup.
            	EccStorageGroup storageGroup = new EccStorageGroup(this.fmeMainFrame,selected_node);
            	storageGroup.setSize(750,550);
            	storageGroup.setLocation(100,100);
            	storageGroup.show();
	    	}
	    	else if(action.equalsIgnoreCase("SDR Device Mapping..."))
	    	{  
	    		// Unlike the other configuration branches, this one works on the node as given,
	    		// with no tree-table lookup.
	    		new EccConfigurationLockDlg( selected_node.toString());
				if(!EccConfigurationLockDlg.m_isCrossPressed){	
				int	reply = JOptionPane.showConfirmDialog(EcsMainFrame.getMainFrame(), 
						"Any device that will be unmapped or whose address will be \n" +
						"changed will become inaccessible. All I/O activities on \n" +
						"those device must be stopped prior to the configuration \n" +
						"change to avoid applications losing access to data. \n" +                                                                                     
						"If the device is not currently Write Disabled, ECC will \n" +
						"Write Disabled it prior to the configuration change. \n\n" +
						"Are you sure you want to continue?\n",
						selected_node.toString() + " Symmetrix Configuration Manager - SDR",
						JOptionPane.YES_NO_OPTION);
	
					// 0 is YES_OPTION. No, or closing the box, ends the branch with nothing
					// opened.
					if (reply == 0)
					{
						EccLogicalDeviceConfigurationDlg   logicalDeviceDlg = null;                               		 
						EccSDRConfiguration sdrconfiguration = new EccSDRConfiguration(this.fmeMainFrame,selected_node,false);					                    		 
						sdrconfiguration.setLocation(100,100);
						sdrconfiguration.setSize(825, 450);
						sdrconfiguration.setVisible(true);
					}
				}
	    	}
			else if(action.equalsIgnoreCase("Device Type Definition..."))
    		{
				try
    			{		    					
   				// Any Throwable from the lock or the dialog is swallowed without output, so a
   				// failure here shows nothing at all.
   				new EccConfigurationLockDlg(selected_node.toString());

			if(!EccConfigurationLockDlg.m_isCrossPressed){
 				EccLogicalDeviceConfigurationDlg logicalDeviceConfigrationDlg = null;                               		 
    			EccConfigDeviceTypeDefinitionDlg configDeviceTypeDefinitionDlg = new EccConfigDeviceTypeDefinitionDlg(this.fmeMainFrame,selected_node,false);					                    		 
    			configDeviceTypeDefinitionDlg.setLocation(100,100);
    			configDeviceTypeDefinitionDlg.setSize( 614, 425);
    			configDeviceTypeDefinitionDlg.setVisible(true);}}catch(Throwable t){}
    		
    		}else if(action.equalsIgnoreCase("Device Attribute Definition...")){
    			
    			try
    			{
    				// Same lock-then-open flow as Device Type Definition, with the static main
    				// frame as owner.
    				new EccConfigurationLockDlg(selected_node.toString());
    				if(!EccConfigurationLockDlg.m_isCrossPressed){
	    					EccLogicalDeviceConfigurationDlg logicalDeviceConfigrationDlg = null;                               		 
	        			EccConfigDeviceAttributeDefinitionDlg configDeviceAttributeDefinitionDlg = new EccConfigDeviceAttributeDefinitionDlg(EcsMainFrame.getMainFrame(),selected_node,false);					                    		 
	        			configDeviceAttributeDefinitionDlg.setLocation(100,100);
	        			configDeviceAttributeDefinitionDlg.setSize( 614, 425);
	        			configDeviceAttributeDefinitionDlg.setVisible(true);
	        		}}catch(Throwable t){}
    		
    		}else if(action.equalsIgnoreCase("Port Flag Settings...")){
    			
    			try
    			{			
    				// Same flow again, with a wider dialog.
    				new EccConfigurationLockDlg(selected_node.toString());
    				
    				if(!EccConfigurationLockDlg.m_isCrossPressed){
	    					EccLogicalDeviceConfigurationDlg logicalDeviceConfigrationDlg = null;                               		 
	        			EccConfigPortFlagSettingDlg configPortFlagSettingDlg = new EccConfigPortFlagSettingDlg(EcsMainFrame.getMainFrame(),selected_node,false);					                    		 
	        			configPortFlagSettingDlg.setLocation(100,100);
	        			configPortFlagSettingDlg.setSize( 800, 425);
	        			configPortFlagSettingDlg.setVisible(true);
	        		}}catch(Throwable t){}
    		
    		}else if (action.equalsIgnoreCase("Copy As...")&& (parentNode.indexOf("Definitions")!=-1)){
				 // aType is the name of the node's parent, eccNode the table cell at (iRow, iCol).
				 // Each pair of agent-name substring and policy-name substring picks one wizard
				 // setup, and a pair matching none opens nothing. The Storage Agent tests run
				 // before the broader "Fibre Channel" one.
				 String aType = ((LorririaTreeXMLDAO)selectedParent).getName();
				 LorririaTreeXMLDAO eccNode = null;					
			     eccNode = (LorririaTreeXMLDAO)lorririaTree.getValueAt(iRow,iCol);
			     if(aType != null && aType.indexOf("Storage Agent for Symmetrix") != -1 && eccNode.getName().indexOf("Performance Statistics") != -1){
			     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Copy As)",true,101);
				    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
				    	radioButtonDlg.setAgent("Storage Agent for Symmetrix");
				    	radioButtonDlg.showDialog();
			     }
			     else if(aType != null && aType.indexOf("Fibre Channel Connectivity Agent") != -1 && eccNode.getName().indexOf("Performance Statistics") != -1){
			     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Copy As)",true,108);
				    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
						radioButtonDlg.setAgent("Fibre Channel Connectivity Agent");
						radioButtonDlg.showDialog();
			     }
			     else if(aType != null && aType.indexOf("Storage Agent for Symmetrix") != -1 && eccNode.getName().indexOf("Historical Data") != -1){
					     	// Historical Data policies also pass the table item's object id and
					     	// its parent's object id to the wizard.
					     	EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Copy As)",true,100);
					    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
					    	radioButtonDlg.setItemid(eccNode.getObjectId());
							radioButtonDlg.setParentid(((LorririaTreeXMLDAO)eccNode.getParent()).getObjectId());
							radioButtonDlg.setAgent("Storage Agent for Symmetrix");
							 radioButtonDlg.showDialog();
			     }
			     else if(aType != null && aType.indexOf("Fibre Channel") != -1 && eccNode.getName().indexOf("Historical Data") != -1){
					     	// Matches any agent name containing "Fibre Channel" once the tests
					     	// above failed. The agent passed is the HTML-stripped agent name.
					     	EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Copy As)",false,103);
					    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
					    	radioButtonDlg.setAgent(CommonClass.convertHTML2Node(aType));
					    	 radioButtonDlg.showDialog();
			     }
			        					  
			}else if (action.equalsIgnoreCase("Edit Data Collection Policy...") && (parentNode.indexOf("Definitions")!=-1)){
				// Same agent and policy lookup as Copy As, with the edit title suffix. The first
				// matching pair wins.
				String aType = ((LorririaTreeXMLDAO)selectedParent).getName();
				LorririaTreeXMLDAO eccNode = null;					
			    eccNode = (LorririaTreeXMLDAO)lorririaTree.getValueAt(iRow,iCol);
			    if(aType != null && aType.indexOf("Storage Agent for Symmetrix") != -1 && eccNode.getName().indexOf("Performance Statistics") != -1){				 	
			     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit Data Collection Policy)",true,101);
				    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
				    	radioButtonDlg.setAgent("Storage Agent for Symmetrix");
				 	    radioButtonDlg.showDialog();
			    }else if(aType != null && aType.indexOf("Fibre Channel Connectivity Agent") != -1 && eccNode.getName().indexOf("Performance Statistics") != -1){
			     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit Data Collection Policy)",false,108);
				    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
				    	radioButtonDlg.setAgent("Fibre Channel Connectivity Agent");
				 	    radioButtonDlg.showDialog();
			    }else if(aType != null && aType.indexOf("Symmetrix Arrays") != -1 && eccNode.getName().indexOf("Historical Data") != -1){
				     		// This case sets no agent, unlike the Storage Agent case that follows.
				     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit)",true,100);
					    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
					    	radioButtonDlg.setItemid(eccNode.getObjectId());
						    radioButtonDlg.setParentid(((LorririaTreeXMLDAO)eccNode.getParent()).getObjectId());
						    radioButtonDlg.showDialog();
			    }else if(aType != null && aType.indexOf("Storage Agent for Symmetrix") != -1 && eccNode.getName().indexOf("Historical Data") != -1){
				     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit Data Collection Policy)",true,100);
					    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
					    	radioButtonDlg.setItemid(eccNode.getObjectId());
							radioButtonDlg.setAgent("Storage Agent for Symmetrix");
						    radioButtonDlg.setParentid(((LorririaTreeXMLDAO)eccNode.getParent()).getObjectId());
						     radioButtonDlg.showDialog();
			    }
			    else if(aType != null && aType.indexOf("Fibre Channel") != -1 && eccNode.getName().indexOf("Historical Data") != -1){
				     	EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit Data Collection Policy)",false,103);
				    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
				    	radioButtonDlg.setAgent("Fibre Channel Connectivity Agent");
				    	radioButtonDlg.showDialog();
			    }
			    else if (aType != null && aType.indexOf("Workload Analyzer Archiver") != -1 && eccNode.getName().indexOf("WLA Retention") != -1 && eccNode.getName().indexOf("WLA Retention Policy") == -1){
				     		// Names containing "WLA Retention" but not "WLA Retention Policy" take
				     		// this case, and the Policy names go to the next one. Both tests are
				     		// needed to keep the two apart.
				     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit)",false,104);
					    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
					    	radioButtonDlg.setItemid(eccNode.getObjectId());
						    radioButtonDlg.setParentid(((LorririaTreeXMLDAO)eccNode.getParent()).getObjectId());
						    radioButtonDlg.showDialog();
			    }
			    else if (aType != null && aType.indexOf("Workload Analyzer Archiver") != -1 && eccNode.getName().indexOf("WLA Retention Policy") != -1){
			     	EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit)",false,107);
				    radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
				    radioButtonDlg.setItemid(eccNode.getObjectId());
				    radioButtonDlg.setParentid(((LorririaTreeXMLDAO)eccNode.getParent()).getObjectId());
				    radioButtonDlg.showDialog();
			    }
			    else if (aType != null && aType.indexOf("Host Agent for Solaris") != -1 && eccNode.getName().indexOf("WLA Daily") != -1){
				     		// The host-agent cases tell daily and revolving policies apart by name
				     		// and pass item and parent ids like the others.
				     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit)",false,105);
					    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
					    	radioButtonDlg.setItemid(eccNode.getObjectId());
						    radioButtonDlg.setParentid(((LorririaTreeXMLDAO)eccNode.getParent()).getObjectId());
						    radioButtonDlg.showDialog();
			    }
			    else if (aType != null && aType.indexOf("Host Agent for Solaris") != -1 && eccNode.getName().indexOf("WLA Revolving") != -1){
			     		System.out.println("E SMA is :"+eccNode.getName());
			     		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(eccNode.getName()),"(Edit)",false,106);
				    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
				    	radioButtonDlg.setItemid(eccNode.getObjectId());
					    radioButtonDlg.setParentid(((LorririaTreeXMLDAO)eccNode.getParent()).getObjectId());
					    radioButtonDlg.showDialog();
			    } 
		     }else if(action.equalsIgnoreCase("New")&& (parentNode.indexOf("Template")!=-1)){
			 	// Template "New": only a Performance Statistics node under a Fibre Channel
			 	// Connectivity Agent opens the wizard. This branch reads selected_node's own name
			 	// instead of a table cell.
			 	String aType = ((LorririaTreeXMLDAO)selectedParent).getName();
			    System.out.println("iRow="+iRow);
			    System.out.println("iCol="+iCol);
			    if(aType != null && aType.indexOf("Fibre Channel Connectivity Agent") != -1){
			    	if(selected_node.getName().indexOf("Performance Statistics") != -1){
			    		EccDCPolicyWizard radioButtonDlg =  new EccDCPolicyWizard(CommonClass.convertHTML2Node(selected_node.getName()),"(New)",true,102);
			 	    	radioButtonDlg.setTreeDetails(this.fmeMainFrame,iCol,iRow,sObjectID,selectedParent,lorririaTree);
			 	    	radioButtonDlg.setAgent(CommonClass.convertHTML2Node(aType));
			 	    	radioButtonDlg.showDialog();
			 	    	
			        }
			    }
			}else if( action.equalsIgnoreCase("Allocation Policy") && selected_node != null && selected_node.toString().indexOf("Allocation Policies") != -1){
          		// Substring tests on the node text limit these to their folders: "Allocation
          		// Policies" for the policy pane, "Storage Pools" for the pool pane.
          		EccStorageManagerPolicyPaneDlg policyPaneDlg = new EccStorageManagerPolicyPaneDlg(this.fmeMainFrame,selected_node,"New","");
	        }else if(action.equalsIgnoreCase("Storage Pool") && selected_node != null && selected_node.toString().indexOf("Storage Pools") != -1){
               EccStoragePoolPane poolPane = new EccStoragePoolPane(this.fmeMainFrame,selected_node);
            }else if(action.equalsIgnoreCase("Delete From Storage Pools") && selected_node != null && selected_node.getParent().toString().indexOf("Storage Pools") != -1){
                System.out.println("this is delete");
                // The id and text are captured before the confirmation box and used after it.
                String objectId = selected_node.getObjectId();
                String nodeName = selected_node.toString();
			    int option= JOptionPane.showConfirmDialog(this.fmeMainFrame,
			      							"Are you sure you would like to delete Storage Pool " +
										     nodeName+"?",
			      							"Confirm Storage Pool Delete",
													JOptionPane.YES_NO_OPTION,
													JOptionPane.QUESTION_MESSAGE);
			
			    if (option == JOptionPane.YES_OPTION) {
		  	        // Deletion happens only on Yes, and the removal is keyed by the object id.
		  	        EccRemoveStoragePool pool = new EccRemoveStoragePool(this.fmeMainFrame,selected_node);
			   	    pool.deleteFromEccTreeXML(objectId);
			     }
            }
            else if((action.equalsIgnoreCase("Delete...")) && selected_node != null && (selected_node.getParent().toString().indexOf("Fibre Channel Connectivity Agent") != -1 || selected_node.getParent().toString().indexOf("Storage Agent for Symmetrix") != -1 )){
                // Delete on a policy whose parent text names either agent: the user confirms, then
                // the policy is deleted by its object id.
                System.out.println("this is delete");
                String objectId = selected_node.getObjectId();
                String nodeName = selected_node.toString();
			    int option= JOptionPane.showConfirmDialog(this.fmeMainFrame,
			      							"Do you really want to delete this Policy?",
			      							"Delete Collection Policy",JOptionPane.YES_NO_OPTION,
													JOptionPane.QUESTION_MESSAGE);
			
			    if (option == JOptionPane.YES_OPTION) {
		  	        EccDCPolicyModification dcPolicy = new EccDCPolicyModification(this.fmeMainFrame,selected_node,null);
			   	    dcPolicy.deleteFromEccTreeXML(objectId);
			     }
            }
	   		else if(action.equalsIgnoreCase("New") && selected_node != null && selected_node.toString().indexOf("Group") != -1)
			{
				// Exact "New" on any node whose text contains "Group" lands here unless an earlier
				// "New" branch took it. The pane is built on the root of the right pane's current
				// model after that root's object id is set to "root_1".
				LorririaTreeXMLDAO rootNode = (LorririaTreeXMLDAO)this.fmeMainFrame.rightPane.getCurrentTreeTableModel().getRoot();
				rootNode.setObjectId("root_1");
				NewGroupPane newGroupPane = new NewGroupPane(this.fmeMainFrame,rootNode,false);
			}
			else if(action.equalsIgnoreCase("Associate...") && selected_node != null && selected_node.toString().indexOf("bcv_ecc") != -1)
			{
				// The node is not passed, and the dialog gets only the main frame.
				EccAssociateDeviceGroup assoExistingDeviceGroup = new EccAssociateDeviceGroup(fmeMainFrame);
                assoExistingDeviceGroup.showDeviceGroupDialog();
			}
			else if(action.equalsIgnoreCase("SRDF Device Definition"))
			{
                // The selection dialog gets this action's node and is shown through its own
                // method.
                EccSRDFDeviceDefinitionSelectionDlg srdfSelection = new EccSRDFDeviceDefinitionSelectionDlg(fmeMainFrame,selected_node);
                srdfSelection.showSelectDiviceDialog();
			}
            else if(action.equalsIgnoreCase("Setting..."))
                new EccOptimizerSettings(fmeMainFrame,selected_node);
            else if(action.indexOf("Zoning Policy") != -1){
                // Any command containing "Zoning Policy": the default-policy command is checked
                // first. Otherwise a node named "Zoning Policies" gets the new-policy editor and
                // any other node the edit editor.
                if(action.toString().equalsIgnoreCase("Set Default Zoning Policy...")){
                    new EccDefailtZoningPolicy(fmeMainFrame,selected_node);
                }
                else if(selected_node.toString().equalsIgnoreCase("Zoning Policies")){
                    EccZoningPolicy newPolicy = new EccZoningPolicy(fmeMainFrame,"Zoning Policy Editor-New Policy",selected_node,true);
                 }
                else{
                	EccZoningPolicy editPolicy = new EccZoningPolicy(fmeMainFrame,"Zoning Policy Editor-Edit Zoning Policy",selected_node,false);   
                }
            }
        
	}
	
	
	
	/**
	 * Raw name of the node at construction, read only by the zone-creation branch.
	 */
	private String selectedNode = "";
    /**
     * Parent of the node at construction. The zone and Definitions branches read it and its
     * ancestors.
     */
    public TreeNode selectedParent = null;
    /**
     * Set by the constructor, but the Storage, Logical Device, Delete Logical Device, Device
     * Protection and Meta Device branches replace it with the last tree-table selection, when
     * there is one. The replacement stays for later events on this instance, while selectedParent and selectedNode
     * keep the constructor's values.
     */
    private LorririaTreeXMLDAO selected_node;
    private String selected;
    /**
     * Shared by every instance: the generic start, stop and install agent branches store their
     * command here.
     */
    public static String strAgents;
	private static final boolean debug=false;

	private static void debug(String message){}

	/** The row of the tree's node named by the right pane's selected row, shown and selected; -1 if none. */
	private static int rowOfSelectedElement(LorririaTree tree) {
		// The right pane's client property "selectednode" names the element. When it is absent the
		// loop never runs and -1 is returned.
		LorririaTableUserObject element = (LorririaTableUserObject)EcsMainFrame.getMainFrame().rightPane.getClientProperty("selectednode");
		// depthFirstEnumeration is postorder, so children come before their parents, and among
		// nodes with the same text the first one in that order is selected.
		java.util.Enumeration nodes = ((LorririaTreeXMLDAO)tree.getTree().getModel().getRoot()).depthFirstEnumeration();
		while (element != null && nodes.hasMoreElements()) {
			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)nodes.nextElement();
			if (node.toString().equals(element.getDisplayString())) {
				TreePath path = new TreePath(node.getPath());
				// Expanding the ancestors first gives the path a visible row, which getRowForPath
				// needs.
				tree.getTree().makeVisible(path);
				tree.getTree().setSelectionPath(path);
				return tree.getTree().getRowForPath(path);
			}
		}
		return -1;
	}

	/** True for an agent under Hosts > host > System Information > ECC Agents: StartAgent and StopAgent act on those. */
	private boolean isHostAgentNode() {
		// Starts at the parent and climbs three more levels, four in all: agent, agents folder,
		// System Information, host, then the Hosts node whose stripped text is tested.
		TreeNode ancestor = selected_node == null ? null : selected_node.getParent();
		// The loop stops at a missing ancestor, so a node fewer than four levels deep returns
		// false.
		for (int i = 0; i < 3 && ancestor != null; i++) {
			ancestor = ancestor.getParent();
		}
		return ancestor != null && "Hosts".equalsIgnoreCase(CommonClass.convertHTML2Node(ancestor.toString()));
	}
}

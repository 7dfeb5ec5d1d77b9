/*
 * Builds a dialog for stopping an agent node. It shows the host and a one-entry agent list plus a
 * normal or immediate shutdown choice, and enables OK only when a radio button and the list entry
 * are both selected. On OK it asks for confirmation and reports which command was sent. If
 * StartAgent.started_agents_map holds this agent under the host's object id, it then removes one
 * occurrence and switches the tree node and matching topology nodes to the stopped icon. The host
 * name and the map both come from StartAgent, so both dialogs rely on the same three-level tree
 * layout above the agent node.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.topology.PortInfo;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public
class StopAgent extends JDialog
                       implements ActionListener{
  LorririaTreeXMLDAO hostNode = null;
  PortInfo portInfo = null;
  private JButton ok_button = null;
  private JButton cancel_button = null;
  /**
   * Makes the two radio buttons mutually exclusive; checkOKButton reads its selection. It is
   * created in getMetaVolumePane before either button is added to it.
   */
  private ButtonGroup theGroup;
  /**
   * Set by checkOKButton to the selected button's action command, "normal" or "immediate";
   * actionPerformed tests the buttons directly instead.
   */
  private String selectedButtonText;
  private JRadioButton normal_Rbutton = null;
  private JRadioButton immediate_Rbutton = null;
  private JPanel meta_volume_pane = null;
  private JLabel host_label = null;
  private JLabel hostdata_label = null;
  private JLabel ipadd_label = null;
  private JLabel ipadddata_label = null;
  private JList listAgent;
  protected EcsMainFrame main_frame;
  Border raisedbevel;
  Border loweredbevel;

  protected String host_name = "";
  protected String agent_name = "";

  public StopAgent(String title) {
    super(new JFrame());
    initialize();
       }

  public StopAgent(EcsMainFrame frame,
			       LorririaTreeXMLDAO xmldao) {
    this(frame,xmldao,null);
  }

  public StopAgent(EcsMainFrame main_frame,
			       LorririaTreeXMLDAO hostNode,
			       PortInfo portInfo) {
    super(main_frame);

    this.hostNode = hostNode;
    this.portInfo = portInfo;
    this.main_frame = main_frame;
    // Reuses StartAgent's three-level lookup, so the host shown here is the same one StartAgent
    // records agents under.
    host_name = StartAgent.getParent_HostLabel(hostNode);
    agent_name = CommonClass.convertHTML2Node(this.hostNode.toString());

	// A null host name means the third ancestor was missing; initialize is skipped and the dialog
	// stays empty.
	if ( host_name == null) return;
    initialize();

  }

  private JButton getOKButton() {
    ok_button = new JButton();
    ok_button.setName("ok_button");
    ok_button.setText("OK");
    ok_button.setMnemonic('O');

    ok_button.addActionListener(this);
    return ok_button;
  }

  private JButton getCancelButton() {
    cancel_button = new JButton();
    cancel_button.setName("cancel_button");
    cancel_button.setText("Cancel");
    cancel_button.setMnemonic('C');
    cancel_button.addActionListener(this);
    return cancel_button;
  }

/**
 * The action command "normal" is what checkOKButton stores. The item listener fires on both select
 * and deselect, so switching from the other button calls checkOKButton twice.
 */
private JRadioButton getNormalRadioButton() {
	normal_Rbutton = new JRadioButton();
	normal_Rbutton.setName("normal_Rbutton");
	normal_Rbutton.setText("normal");
	normal_Rbutton.validate();
	normal_Rbutton.setActionCommand("normal");
	normal_Rbutton.addItemListener(new ItemListener(){
		public void itemStateChanged(ItemEvent event) {
          checkOKButton();
        }
	});
	return normal_Rbutton;
}

/**
 * Works like the normal button, with the action command "immediate"; the group deselects the other
 * button when this one is chosen.
 */
private JRadioButton getImmediateRadioButton() {
	immediate_Rbutton = new JRadioButton();
	immediate_Rbutton.setName("immediate_Rbutton");
	immediate_Rbutton.setText("immediate");
	immediate_Rbutton.validate();
	immediate_Rbutton.setActionCommand("immediate");
	immediate_Rbutton.addItemListener(new ItemListener(){
		public void itemStateChanged(ItemEvent event) {
          checkOKButton();
        }
	});
	return immediate_Rbutton;
}

  private JLabel getHostLabel() {
    host_label = new JLabel();
    host_label.setName("host_label");
    host_label.setText("Host:");
    return host_label;
  }

  private JLabel getHostDataLabel() {
    hostdata_label = new JLabel();
    hostdata_label.setName("hostdata_label");
    hostdata_label.setText(host_name);
    return hostdata_label;
  }

  private JLabel getIPAddLabel() {
    ipadd_label = new JLabel();
    ipadd_label.setName("ipadd_label");
    ipadd_label.setText("IP Address:");
    return ipadd_label;
  }

  private JLabel getIPAddDataLabel() {
    ipadddata_label = new JLabel();
    ipadddata_label.setName("ipadddata_label");
    ipadddata_label.setText("10.127.39.35");
    return ipadddata_label;
  }

  private JList getAgentList() {
    listAgent = new JList();
    listAgent.setName("data_textarea");

	// Unlike StartAgent, this hands selection changes to checkOKButton, so a radio choice is also
	// needed before OK is enabled.
	listAgent.addListSelectionListener(new ListSelectionListener(){
		 public void valueChanged(ListSelectionEvent e) {
			 if (e.getValueIsAdjusting()) return;
			checkOKButton();
		 }
	  });

	raisedbevel = BorderFactory.createRaisedBevelBorder();
	loweredbevel = BorderFactory.createLoweredBevelBorder();
	CompoundBorder cb = BorderFactory.createCompoundBorder(raisedbevel, loweredbevel);
	listAgent.setBorder(cb);
	// Single entry, e.g. agent "A1" on host "H1" gives "A1 on host H1".
	String[] dataList = {agent_name+" on host "+host_name};

 	listAgent.setListData(dataList);

    listAgent.setSelectionBackground(Color.blue.darker());
    return listAgent;
  }

/**
 * Called from the list listener and from both radio listeners. With no radio selected, OK is
 * disabled whatever the list holds; otherwise OK follows the list selection. Example: with
 * "immediate" chosen and the list empty, OK stays disabled; selecting the entry then enables it.
 */
protected void checkOKButton(){
	ButtonModel selectedModel = theGroup.getSelection();
	if (selectedModel == null) {
		ok_button.setEnabled(false);
		return;
	}
	selectedButtonText = selectedModel.getActionCommand();
	if ((listAgent.getSelectedIndices() == null) || (listAgent.getSelectedIndices().length ==0))
		ok_button.setEnabled(false);
	else
		ok_button.setEnabled(true);
}

/**
 * Returns an empty panel drawn only as a titled etched frame. The radio buttons are added to
 * meta_volume_pane, not to this panel.
 */
private JPanel getTopPanel(){
	JPanel topPanel = new JPanel();
	new Layouter(topPanel);
	topPanel.setBorder(
		BorderFactory.createTitledBorder(
			new EtchedBorder(),"Shut Down Type:",
			TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION,
			new Font("Arial",Font.PLAIN,11)));

	return topPanel;
}

  /**
   * Built once; any Throwable while filling it is printed and swallowed, which can leave the panel
   * partly filled.
   */
  private JPanel getMetaVolumePane() {
    if (meta_volume_pane == null) {
      try {
        meta_volume_pane = new JPanel();
        meta_volume_pane.setName("meta_volume_pane");
        meta_volume_pane.setPreferredSize(new java.awt.Dimension(420,330));
        com.lorriria.ecs.client.common.Layouter slot_layouter = new com.lorriria.ecs.client.common.Layouter(meta_volume_pane);

        slot_layouter.add(getHostLabel(),20,15,100,85,true,0,0,0,0,0);
        slot_layouter.add(getHostDataLabel(),180,15,960,85,true,0,0,0,0,0);
        slot_layouter.add(getIPAddLabel(),20,90,180,180,true,0,0,0,0,0);
        slot_layouter.add(getIPAddDataLabel(),180,90,960,180,true,0,0,0,0,0);
        slot_layouter.add(getAgentList(),20,190,980,645,true,0,0,0,0,0);
		// The group must exist before any listener can call checkOKButton, and adding both buttons
		// to it lets only one be selected at a time.
		theGroup = new ButtonGroup();
		JRadioButton radioButton = getNormalRadioButton();
		theGroup.add(radioButton);
        slot_layouter.add(radioButton,300,690,440,845,true,0,0,0,0,0);

		radioButton = getImmediateRadioButton();
		theGroup.add(radioButton);
        slot_layouter.add(radioButton,450,690,670,845,true,0,0,0,0,0);
        slot_layouter.add(getTopPanel(),20,660,980,865,true,0,0,0,0,0);
		slot_layouter.add(getOKButton(),660,880,790,980,true,0,0,0,0,0);
        slot_layouter.add(getCancelButton(),800,880,980,980,true,0,0,0,0,0);
      }
      catch (java.lang.Throwable rb_i) {
        handleException(rb_i);
		rb_i.printStackTrace();
      }
    }
    return meta_volume_pane;
  }

  private void handleException(java.lang.Throwable rb_i) {
  }

  /**
   * Must follow the assignment of host_name and agent_name, which the labels and the list copy. OK
   * starts disabled because neither a radio button nor the list entry is selected yet.
   */
  private void initialize()  {
    this.setName("exe");
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    this.setSize(420, 330);
    this.setTitle("Stop Agent");
    this.getContentPane().add(getMetaVolumePane());

	ok_button.setEnabled(false);
  }

  /**
   * Launches the empty standalone dialog and exits the JVM when it closes.
   */
  public static void main(String[] args) {
    try {
     javax.swing.UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
     StopAgent activator = new StopAgent("Stop Agent");
     activator.setLocation(300,200);
     activator.addWindowListener(new java.awt.event.WindowAdapter() {
         public void windowClosed(java.awt.event.WindowEvent e) {
           System.exit(0);
         }
     });
     activator.setVisible(true);
    }
    catch (java.lang.Throwable rb_i) {
     System.err.println("Exception occurred in main() of exe");
     rb_i.printStackTrace(System.out);
    }
  }

  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == this.ok_button ) {
	  // Hidden before the confirmation box; answering No or closing the box returns here with the
	  // map and icons left unchanged.
	  setVisible(false);
	  int choice = JOptionPane.showConfirmDialog(this, "You are about to stop agent:\n" + agent_name + "\n" + "on host " + host_name, "Confirm stop agent request", JOptionPane.YES_NO_OPTION);
        if (choice != javax.swing.JOptionPane.YES_OPTION) {
          return;
        }

		// The two choices differ only in the message shown; both go on to the same map and icon
		// update.
		if (this.normal_Rbutton.isSelected()){
			JOptionPane.showMessageDialog(this, "shutdown command sent to " + agent_name, "Transaction processed",JOptionPane.PLAIN_MESSAGE);

		}else if (this.immediate_Rbutton.isSelected()){
			JOptionPane.showMessageDialog(this, "kill command sent to " + agent_name, "Transaction processed",JOptionPane.PLAIN_MESSAGE);
		}

	  // make changes in topo and tree
	  LorririaTreeXMLDAO host = (LorririaTreeXMLDAO)hostNode.getParent().getParent().getParent();
	  String objectId = host.getObjectId();
	  // Reads the list StartAgent filled. If no agent was ever started on this host through
	  // StartAgent, there is nothing to undo and the icons stay as they are.
	  ArrayList startedAgents = (ArrayList) StartAgent.started_agents_map.get(objectId);

	  if ( startedAgents == null){
		  return;
	  }

	  // Removes only the first name that matches ignoring case, e.g. a stored "Agent1" matches
	  // "agent1". The break right after remove stops the loop before the shifted indices are read.
	  // A second copy left by a repeated start stays in the list.
	  for (int ii=0; ii<startedAgents.size(); ii++){
	      String started_agent_name = (String) startedAgents.get(ii);
	      System.out.println("actionPerformed: started_agent_name " + started_agent_name);

	      if ( started_agent_name.equalsIgnoreCase(agent_name)){
	          startedAgents.remove(ii); // remove from array list
  	          hostNode.setIcon("images/tree/stopagent.gif");
 	          hostNode.setCloseIcon("images/tree/stopagent.gif");
   	          hostNode.setOpenIcon("images/tree/stopagent.gif");

	  		// Same breadth-first topology update as in StartAgent, here with the stopped image.
	  		if ( portInfo != null) {
				Enumeration enumtopo = portInfo.breadthFirstEnumeration();
			    while (enumtopo.hasMoreElements()) {
				    PortInfo node = (PortInfo) enumtopo.nextElement();
			        if (node.getId().equals(hostNode.getObjectId())){
				        node.setImage(getToolkit().getImage("images/tree/stopagent.gif"));
				        main_frame.rightPane.updateUI();
			        }
			      }
   		   	    }
		  	    // Repaints the first tree of the focused panel so the stopped icon shows.
		  	    LorririaTree swing_tree = (LorririaTree) main_frame.rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
    		    swing_tree.repaint();
				break;
		  }
	  }
    }
    // Cancel only hides the dialog.
    if (event.getSource() == this.cancel_button) {
      setVisible(false);
    }

  }
}

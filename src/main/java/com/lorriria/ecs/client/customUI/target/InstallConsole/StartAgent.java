/*
 * Builds a dialog that, for an agent node in the tree, shows the host name and a one-entry list
 * naming the agent; on OK it records the agent as started and switches its icons. The constructor
 * takes host_name from the node three ancestors up and agent_name from the node itself, and then
 * initialize builds the pane. The OK button stays disabled until the list entry is selected.
 * actionPerformed appends the agent name to the static started_agents_map under the host's object
 * id, where StopAgent later reads and removes it. It then changes the tree node icons and any
 * matching PortInfo topology image, and repaints the focused tree before disposing.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.topology.PortInfo;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public
class StartAgent extends JDialog
                       implements ActionListener{
  /**
   * Holds the agent node passed to the constructor; its third ancestor is the host node.
   */
  LorririaTreeXMLDAO hostNode = null;
  private JButton ok_button = null;
  private JButton cancel_button = null;
  private JPanel meta_volume_pane = null;
  private JLabel host_label = null;
  private JLabel hostdata_label = null;
  private JLabel ipadd_label = null;
  private JLabel ipadddata_label = null;

  private JList listAgent = null;
  protected EcsMainFrame main_frame;
  Border raisedbevel;
  Border loweredbevel;

  /**
   * Static and shared with StopAgent: maps a host's object id to an ArrayList of agent name
   * strings. Names are appended here and removed in StopAgent. Starting the same agent twice
   * stores its name twice.
   */
  public static HashMap started_agents_map = new HashMap();

  protected String host_name = "";
  protected String agent_name = "";
  private PortInfo portInfo = null;

  /**
   * Standalone form used by main: with no node, host_name and agent_name stay empty strings. The
   * title argument is not used, because initialize sets its own title.
   */
  public StartAgent(String title) {
    super(new JFrame());
    initialize();
       }

  /**
   * Passes a null PortInfo, so OK skips the topology image update and only changes the tree icons.
   */
  public StartAgent(EcsMainFrame frame,
			       LorririaTreeXMLDAO xmldao) {
    this(frame,xmldao,null);
  }

  public StartAgent(EcsMainFrame main_frame,
			       LorririaTreeXMLDAO hostNode,
			       PortInfo portInfo) {
    super(main_frame);

    this.hostNode = hostNode;
    this.portInfo = portInfo;
    this.main_frame = main_frame;
    host_name = getParent_HostLabel(hostNode);
    agent_name = CommonClass.convertHTML2Node(this.hostNode.toString());

	// getParent_HostLabel returns null when the third ancestor is null; returning before
	// initialize leaves the dialog with no content and with ok_button unset.
	if ( host_name == null) return;
    initialize();

  }

  /**
   * Each call creates a new button and overwrites the field. getMetaVolumePane calls it once, so
   * the identity check in actionPerformed matches the button on screen.
   */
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
    // Enables OK only while an entry is selected. Events with getValueIsAdjusting true, sent
    // during a mouse drag, are skipped, so the state is set once the selection settles.
    listAgent.addListSelectionListener(new ListSelectionListener(){
       public void valueChanged(ListSelectionEvent e) {
           if (e.getValueIsAdjusting()) return;
           JList lister = (JList)e.getSource();
           if ((lister.getSelectedIndices() == null) || (lister.getSelectedIndices().length ==0))
              ok_button.setEnabled(false);
           else
              ok_button.setEnabled(true);
       }
    });
    raisedbevel = BorderFactory.createRaisedBevelBorder();
    loweredbevel = BorderFactory.createLoweredBevelBorder();
    CompoundBorder cb = BorderFactory.createCompoundBorder(raisedbevel, loweredbevel);
    listAgent.setBorder(cb);
	// The single entry combines both names, e.g. agent "A1" and host "H1" give "A1 on host H1".
	String[] dataList = {agent_name+" on"+" host "+host_name};
 	listAgent.setListData(dataList);

    listAgent.setSelectionBackground(Color.blue.darker());
    return listAgent;
  }

  /**
   * Built only once; later calls return the same panel. Any Throwable while filling it is printed
   * and swallowed, so the panel may end up partly filled.
   */
  private JPanel getMetaVolumePane() {
    if (meta_volume_pane == null) {
      try {
        meta_volume_pane = new JPanel();
        meta_volume_pane.setName("meta_volume_pane");
        meta_volume_pane.setPreferredSize(new java.awt.Dimension(410,270));
        com.lorriria.ecs.client.common.Layouter slot_layouter = new com.lorriria.ecs.client.common.Layouter(meta_volume_pane);
        slot_layouter.add(getHostLabel(),20,20,150,100,true,0,0,0,0,0);
        slot_layouter.add(getHostDataLabel(),200,20,960,100,true,0,0,0,0,0);
        slot_layouter.add(getIPAddLabel(),20,110,190,190,true,0,0,0,0,0);
        slot_layouter.add(getIPAddDataLabel(),200,110,800,190,true,0,0,0,0,0);
        slot_layouter.add(getAgentList(),10,210,990,845,true,0,0,0,0,0);
        slot_layouter.add(getOKButton(),620,870,765,980,true,0,0,0,0,0);
        slot_layouter.add(getCancelButton(),775,870,980,980,true,0,0,0,0,0);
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
   * Must run after host_name and agent_name are set, because the labels and the list copy them
   * when created. OK is disabled here because the list starts with nothing selected and the
   * listener only fires on a change.
   */
  private void initialize()  {
    this.setName("exe");
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    this.setSize(410, 270);
    this.setTitle("Start Agent");
    this.getContentPane().add(getMetaVolumePane());

	ok_button.setEnabled(false);
  }

// the host node sits three levels above the agent node
public static
String getParent_HostLabel(LorririaTreeXMLDAO node){
  String parent_node_name = "";
  // Goes up three levels from the agent node. Returns null only when that third ancestor is null;
  // otherwise its text is passed through convertHTML2Node.
  LorririaTreeXMLDAO parent = (LorririaTreeXMLDAO) node.getParent().getParent().getParent();

  if ( parent == null ) return null;

  parent_node_name = parent.toString();
  String hostLabel = CommonClass.convertHTML2Node(parent_node_name);

  return hostLabel;
}

  /**
   * Launches the empty standalone dialog and exits the JVM once the window is closed.
   */
  public static void main(String[] args) {
    try {
     javax.swing.UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
     StartAgent activator = new StartAgent("Stop Agent");
     activator.setLocation(280,200);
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
      System.out.println("Ok Button Pressed");
	  // Hidden before the modal message box. After OK the dialog is hidden and then disposed.
	  setVisible(false);
      JOptionPane.showMessageDialog(this, agent_name + " started on "
                                          + host_name , "Transaction processed",JOptionPane.PLAIN_MESSAGE);

	  // Repeats the three-level walk of getParent_HostLabel, this time to get the host's object
	  // id, which is the map key.
	  LorririaTreeXMLDAO host = (LorririaTreeXMLDAO)hostNode.getParent().getParent().getParent();
	  String objectId = host.getObjectId();

      ArrayList startedAgents = (ArrayList) started_agents_map.get(objectId);

	 // A host's first start creates its list. put is called on every start, which just stores the
	 // same list again when one already exists.
	 if ( startedAgents == null ) startedAgents = new ArrayList();
      startedAgents.add(agent_name);
      started_agents_map.put(objectId, startedAgents);

	  System.out.println("startedAgents < " + started_agents_map.toString());

	  // change agent image
	  hostNode.setIcon("images/alerts/EccAgent.gif");
      hostNode.setCloseIcon("images/alerts/EccAgent.gif");
      hostNode.setOpenIcon("images/alerts/EccAgent.gif");

    // Walks the topology breadth-first. Every node whose id equals the agent node's object id gets
    // the new image, and the right pane is refreshed once per match.
    if ( portInfo != null) {
		Enumeration enumtopo = portInfo.breadthFirstEnumeration();
		while (enumtopo.hasMoreElements()) {
			PortInfo node = (PortInfo) enumtopo.nextElement();
			if (node.getId().equals(hostNode.getObjectId())){
				node.setImage(getToolkit().getImage("images/alerts/EccAgent.gif"));
				main_frame.rightPane.updateUI();
			}
		}
	}
	  // Repaints the first tree of the focused panel so the changed node icons become visible.
	  LorririaTree swing_tree = (LorririaTree) main_frame.rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
    swing_tree.repaint();
    dispose();
    }
    if (event.getSource() == this.cancel_button) {
      System.out.println("Cancel Button Pressed");
      setVisible(false);
      dispose();
    }

  }
}

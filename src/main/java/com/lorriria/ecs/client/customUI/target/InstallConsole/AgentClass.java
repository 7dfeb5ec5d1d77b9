package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Dialog that lists the agents which can be installed on the selected host
 * and lets the user continue with the installation or cancel.
 *
 */
public class AgentClass extends JDialog
  implements
    ActionListener, ListSelectionListener {
  /**
   * Button Which is used to Continue the launch.
   */
  private JButton continue_button = null;

  /**
   * Button which is used to cancel the Launch.
   */
  private JButton cancel_button = null;

  /**
   * Contains the Dialog UI Objects.
   */
  private JPanel meta_volume_pane = null;

  /**
   * Filled once in getAgentList with the agents not yet found on the host.
   */
  private JList agent_list = null;

  /**
   * used to set the raisedbevel around the JList.
   */
  Border raisedbevel;

  /**
   * used to set the loweredbevel around the JList.
   */
  Border loweredbevel;

  /**
   * Tree node of the host the agents are listed for.
   */
  protected LorririaTreeXMLDAO selectedHost;

  /**
   * Reference to EcsMainFrame passed in from the main Frame.
   */
  protected EcsMainFrame main_frame;

  /**
   * Name of the agent selected in the list.
   */
  String name;

  /**
   * Enables debug output.
   */
  private static final boolean debug = false;

  /**
   * Constructor which Invokes the super class JDialog Constructor and initializes
   * the UI Components.
   * @param title not used
   */
  public AgentClass(String title) {
    // The title argument is not used, and the owner is a new JFrame that is never shown.
    // main_frame and selectedHost stay null.
    super(new JFrame());
    initialize();
  }

  /**
   * Overloaded Constructor which invokes the super class JDialog Constructor
   * and initializes the UI Components based on the tree node selected.
   * The main frame becomes the parent of the Dialog.
   * @param main_frame EcsMainFrame from the EcsEditor.
   * @param node Selected Tree node from the Reference tree.
   */
  public AgentClass(EcsMainFrame main_frame, DefaultMutableTreeNode node) {
    super(main_frame);
    this.main_frame = main_frame;
    // The node must be an LorririaTreeXMLDAO, or a ClassCastException is thrown. It must be set
    // before initialize(), which reads it for the title and for the agent filter.
    selectedHost = (LorririaTreeXMLDAO) node;
    initialize();
  }

  /**
   * Method to Invoke and set the properties Of Continue Button.
   * @return continue_button Continue JButton.
   */
  private JButton getContinueButton() {

    /**
     * Instantiate the Continue Button and setname,text, mnemonics and actionlistener.
     */
    continue_button = new JButton();
    continue_button.setName("continue_button");
    continue_button.setText("Continue");
    // 'u' keeps the Continue shortcut apart from Cancel's 'C'.
    continue_button.setMnemonic('u');
    continue_button.addActionListener(this);

    return continue_button;
  }

  /**
   * Method to Invoke and set the properties of Cancel Button.
   * @return cancel_button Cancel JButton.
   */
  private JButton getCancelButton() {
    cancel_button = new JButton();
    cancel_button.setName("cancel_button");
    cancel_button.setText("Cancel");
    cancel_button.setMnemonic('C');
    cancel_button.addActionListener(this);

    return cancel_button;
  }

  private JComponent getAgentList() {
    LorririaTreeXMLDAO root = null;
    /**
     * Instantiate the raised and lowered bevels.
     */
    raisedbevel = BorderFactory.createRaisedBevelBorder();
    loweredbevel = BorderFactory.createLoweredBevelBorder();

    /**
     *initialize the Compound Border from the raised and lowered bevels
     */
    CompoundBorder compound = BorderFactory.createCompoundBorder(raisedbevel, loweredbevel);

    /**
     *Instantiate every possible Agent Supported By ECC to be displayed in the JList.
     */

    String data[] = {"Workload Analyzer Archiver",
		     "Storage Agent for Symmetrix", "Integration Gateway",
		     "Backup agent for Legato NetWorker",
		     "Host Agent for Windows", "Solutions Enabler V5.0.1",
		     "Storage Agent for HDS", "Storage Agent for CLARiion",
		     "Symmetrix SDM Agent", "Common Mapping Agent",
                     "Storage Agent for NAS", "Database Agent for Oracle"};

    // Filtering walks the main frame's tree; without a main frame every agent is offered.
    if (main_frame != null)
      data = getAvailableAgents(data);

    /**
     * Instantiate the list object with DataPopulated with data from Array Obj.
     */
    agent_list = new JList(data);

    /**
     * Instantiate the JList with Single Selection mode.
     */
    agent_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    /*Add a ListSelectionListener to the list with this as the
    listener property.*/
    agent_list.addListSelectionListener(this);
    // Preselected after the listener is added, so name holds the first agent. With an empty list,
    // JList ignores index 0.
    agent_list.setSelectedIndex(0);

    /**
     * Instantiate a ScrollPane with the JList, Set the JList with Properties.
     */
    JScrollPane scrollpane = new JScrollPane(agent_list);
    scrollpane.setBorder(compound);
    return scrollpane;
  }

  /**
   * getAvailableAgents returns the given agents without those already
   * installed on the selected host.
   *
   * @param defaultAgents all the agents supported.
   * @return String array that defines what agents should be
   *         included in the list.
   */
  public String[] getAvailableAgents(String[] defaultAgents) {
    /**
     * navigate down the tree path of the main_frame and find the tree node Hosts.
     */
    LorririaTreeXMLDAO hostsNode = null;
    // Takes the first node, depth-first, whose converted name is exactly "Hosts" (case-sensitive).
    // If there is none, all default agents are offered.
    Enumeration enu = ((LorririaTreeXMLDAO) main_frame.rightPane.getCurrentTreeTableModel().getRoot()).
        depthFirstEnumeration();
    while (enu.hasMoreElements()) {
      LorririaTreeXMLDAO node = (LorririaTreeXMLDAO) enu.nextElement();
      String nodeName = CommonClass.convertHTML2Node(node.toString());
      if (nodeName != null && nodeName.equals("Hosts")) {
	hostsNode = node;
	break;
      }
    }
    if (hostsNode == null)
      return defaultAgents;

    /**
     * navigate down the Hosts node and check if selectedHost is in this Hosts node or not.
     */
    Enumeration hostEnu = hostsNode.depthFirstEnumeration();
    // Host names are compared ignoring case. Only the first matching node under Hosts is used.
    String selectedHostOnly = CommonClass.convertHTML2Node(selectedHost.toString());
    while (hostEnu.hasMoreElements()) {
      LorririaTreeXMLDAO node2 = (LorririaTreeXMLDAO) hostEnu.nextElement();
      String nodeName2 = CommonClass.convertHTML2Node(node2.toString());
      if (nodeName2 != null && nodeName2.equalsIgnoreCase(selectedHostOnly)) {
	/**
	 * Navigage down the ECC Agents Folder in the Host Node selected and
	 * get all the more agents associated with this host.
	 */
	Enumeration agentEnu = node2.depthFirstEnumeration();
	while (agentEnu.hasMoreElements()) {
	  LorririaTreeXMLDAO node3 = (LorririaTreeXMLDAO) agentEnu.nextElement();
	  String nodeName3 = CommonClass.convertHTML2Node(node3.toString());
	  // Every "ECC Agents" node in that host's subtree is applied in turn. Each filter runs on the
	  // result of the previous one, so removals add up.
	  if (nodeName3 != null && nodeName3.equalsIgnoreCase("ECC Agents")) {
	    /**
	     * For each agent found, store them in the agentTypes String array.
	     */

	    Enumeration childEnu = node3.children();
	    // Sized by child count. Converted names may be null, and filterData skips nulls.
	    String agentTypes[] = new String[node3.getChildCount()];
	    int i = 0;
	    while (childEnu.hasMoreElements()) {
	      agentTypes[i] = CommonClass.convertHTML2Node(((LorririaTreeXMLDAO) childEnu.nextElement()).toString());
	      i++;
	    }
	    /**
	     * filter the defaultAgent list for the agents displayed.
	     */
	    defaultAgents = filterData(defaultAgents, agentTypes);
	  }
	}
	// Stops after the first matching host, even if it had no "ECC Agents" folder.
	break;
      }
    } //Found the one
    return defaultAgents;
  }

  /**
   * Method return filtered String[] of the agents not found in the ECC agents path of the
   * Host navigated.
   * @param original List of all the String objects of the agents supported.
   * @param agentsFound List of String objects of the agents found in the ECC Agents path.
   * @return filteredList A String [] which contains filtered Agent List.
   */
  public String[] filterData(String original[], String[] agentsFound) {
    // With no agents found, the same array is returned as is.
    if (agentsFound == null || agentsFound.length == 0)
      return original;
    ArrayList res = new ArrayList();
    for (int i = 0; i < original.length; i++) {
      boolean intersects = false;
      for (int j = 0; j < agentsFound.length; j++) { //special cases
	if (agentsFound[j] == null)
	  continue;
	String key = agentsFound[j];
	// The key is the text before the first "Agent", trimmed. For example, "Symmetrix SDM Agent"
	// gives "Symmetrix SDM". A name without "Agent" is used whole.
	if (agentsFound[j].indexOf("Agent") >= 0) {
	  key = agentsFound[j].substring(0, agentsFound[j].indexOf("Agent")).trim();
	}
	// Substring match: the key may appear anywhere in the supported name.
	if (original[i].indexOf(key) >= 0) {
	  intersects = true;
	  //anyone can find like Symmetrix
	  if (key.equals("Symmetrix") && original[i].indexOf("SDM") >= 0)
	    intersects = false;

	  if (intersects)
	    break;
	}
      }
      if (!intersects)
	res.add(original[i]);
    }
    // Kept names stay in the order of the original array.
    return (String[]) res.toArray(new String[0]);
  }

  /**
   * @return meta_volume_pane JPanel object
   */
  private JPanel getMetaVolumePane() {
    // Built only on the first call. Any Throwable while building is swallowed, and the partly
    // built panel is returned.
    if (meta_volume_pane == null) {
      try {
	/**
		 * Instantiate a panel.
		 */
	meta_volume_pane = new JPanel();
	meta_volume_pane.setName("meta_volume_pane");

	meta_volume_pane.setPreferredSize(new Dimension(250, 230));

	/**
	 * Instantiate the Layouter and add the agent list and the buttons at
	 * their positions in the layout
	 */
	Layouter L = new Layouter(meta_volume_pane);

	L.add(getAgentList(), 10, 10, 990, 820, true, 0, 0, 0, 0, 0);

	L.add(getContinueButton(), 310, 840, 660, 970, true, 0, 0, 0, 0, 0);

	L.add(getCancelButton(), 670, 840, 980, 970, true, 0, 0, 0, 0, 0);

      } catch (Throwable e) {
	handleException(e);
	e.printStackTrace();
      }
    }
    return meta_volume_pane;
  }

  /**
   * Method to handle Exceptions occured.
   * @param exc Throwable Object Exception.
   */
  private void handleException(Throwable exc) {
  }

  /**
   * Method which sets the properties of Dialog Popup, Size and Layout.
   */
  private void initialize() {

    /**
     * set the name of the dialog and Default Close Oper to DISPOSE_ON_CLOSE.
     */
    setName("exe");
    // Closing the window disposes it, as Cancel does.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    /**
     * set Size of the Dialog window.
     */
    setSize(250, 230);
    // selectedHost is read here when set; the title-only constructor leaves it null.
    String host = selectedHost == null ? "" : CommonClass.convertHTML2Node(selectedHost.toString());
    setTitle("Agent List:" + host);
    getContentPane().add(getMetaVolumePane());
  }

  /**
   * Main method which invokes AgentClass Dialog Box, set
   * its location and closing operation.
   * @param args String[].
   */
  public static void main(String[] args) {

    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

      // The standalone run uses the title constructor, so selectedHost is null when initialize()
      // reads it.
      AgentClass exe1 = new AgentClass("Transaction Processed");
      exe1.setLocation(320, 200);
      exe1.addWindowListener(new WindowAdapter() {
	public void windowClosed(WindowEvent e) {
	  // The JVM exits only when the dialog is closed in this standalone run.
	  System.exit(0);
	}
      });

      exe1.setVisible(true);
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of exe");
    }
  }

  /**
   * Stores the name of the agent selected in the list.
   * @param event list selection event.
   */
  public void valueChanged(ListSelectionEvent event) {
    // Ignores intermediate events while the selection is still changing. With nothing selected
    // (-1), the previous name is kept.
    if (!event.getValueIsAdjusting()) {
      int index1;
      index1 = agent_list.getSelectedIndex();
      if (index1 != -1) {
	name = agent_list.getSelectedValue().toString();
      }
    }
  }

  /**
   * Opens the install dialog of the selected agent or closes this dialog,
   * depending on the button pressed.
   */
  public void actionPerformed(ActionEvent e1) {
    if (e1.getSource() == continue_button) {
      // Dispatches on a substring of the selected name. Any other agent does nothing, and the
      // dialog stays open.
      if (name != null && name.indexOf("Host Agent for Windows") != -1) {
	InstallHostAgent dlg = new InstallHostAgent(main_frame, selectedHost);
	dlg.setSize(280, 130);
	dlg.setVisible(true);
	dlg.setLocation(300, 250);
	// Continue hides and disposes this dialog, as Cancel does.
	this.setVisible(false);
	this.dispose();
      } else if (name != null && name.indexOf("Storage Agent for Symmetrix") != -1) {
	InstallSymmetrixAgent dlg = new InstallSymmetrixAgent(main_frame, selectedHost);
	dlg.setSize(280, 130);
	dlg.setVisible(true);
	dlg.setLocation(300, 250);
	this.setVisible(false);
	this.dispose();
      } else if (name != null && name.indexOf("Symmetrix SDM Agent") != -1) {
	InstallSDMAgent dlg = new InstallSDMAgent(main_frame, selectedHost);
	dlg.setSize(280, 130);
	dlg.setVisible(true);
	dlg.setLocation(300, 250);
	this.setVisible(false);
	this.dispose();
      }
    } //Continue_button

    if (e1.getSource() == cancel_button) {
      this.setVisible(false);
      this.dispose();
    }
  }

  /**
   * debug is false, so nothing is ever printed.
   */
  private static void debug(String msg) {
    if (debug)
      System.out.println(msg);
  }
} //End of class

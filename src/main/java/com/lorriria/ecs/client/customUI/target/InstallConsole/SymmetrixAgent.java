/*
 * Shows a dialog with the install log of the Storage Agent for Symmetrix on the selected host and,
 * when confirmed, registers that agent. Opening the window starts a background thread that streams
 * a text log into the text area while Export and Close are disabled, then re-enables them. A press
 * of any button other than Print runs addTaskList, which clones a node under the host's ECC Agents
 * branch in the main frame's tree, then addToRelationship, which appends an agent element to the
 * relationship XML file, and finally records the agent in StartAgent's started-agents map.
 * actual_host is set by addTaskList and read by actionPerformed, so the tree walk has to run
 * first.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;

import org.w3c.dom.Node;

/**
 * The dialog is its own listener for all three buttons, so actionPerformed tells them apart only
 * by comparing the event source with print_button.
 */
public class SymmetrixAgent extends JDialog implements ActionListener {
	private JButton print_button = null;
	private JButton export_button = null;
	private JButton close_button = null;
	private JPanel meta_volume_pane = null;
	private JLabel product_label = null;
	private JLabel productdata_label = null;
	private JLabel host_label = null;
	private JLabel hostdata_label = null;
	private JLabel status_label = null;
	private JLabel statusdata_label = null;
	javax.swing.border.Border raisedbevel, loweredbevel;
	private JTextArea data_textarea = null;

	protected EcsMainFrame main_frame;
	/**
	 * new_node is the tree node built for the agent; selectedHost is the node the dialog was
	 * opened for; actual_host is the matching node found under the Hosts branch.
	 */
	protected LorririaTreeXMLDAO new_node, selectedHost,
	actual_host;
	
	//this will be used to make sure this thread will only run once only.
	boolean runOnceOnly;
	private final static boolean debug = false;

	/**
	 * The title argument is not read; selectedHost stays null, so the window title and host label
	 * get an empty host part before the fixed suffix.
	 */
	public SymmetrixAgent(String title) {
		super(new JFrame());
		initialize();
	}

	/**
	 * The node must be a LorririaTreeXMLDAO, because the cast here and the later tree walks depend
	 * on that type.
	 */
	public SymmetrixAgent(EcsMainFrame frm,
			DefaultMutableTreeNode node) {
		super(frm);
		main_frame = frm;
		selectedHost = (LorririaTreeXMLDAO) node;
		initialize();
	}

	/* initialization */
	private void initialize() {
		// Cleared by the first windowOpened, so the log is streamed only once even if the window
		// is opened again.
		runOnceOnly = true;
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				windowOpened_ReadData();
			}
		});
		this.setName("exe");
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setSize(600, 300);
		// The host name comes from the node's text passed through convertHTML2Node, the same
		// conversion addTaskList uses when it matches hosts.
		String hostname = selectedHost == null ? "" : CommonClass.convertHTML2Node(selectedHost.toString());
		this.setTitle("Log: " + "Storage Agent for Symmetrix on " + hostname + ".00b0d0405916");
		this.getContentPane().add(getMetaVolumePane());
	}

	/* button panel*/
	private JButton getPrintButton() {
		print_button = new JButton();
		print_button.setName("print_button");
		print_button.setText("Print");
		print_button.addActionListener(this);
		// Print starts disabled, and only Export and Close are switched on after the log is read.
		print_button.setEnabled(false);
		return print_button;
	}

	private JButton getExportButton() {
		export_button = new JButton();
		export_button.setName("export_button");
		export_button.setText("Export");
		export_button.addActionListener(this);
		return export_button;
	}

	private JButton getCloseButton() {
		close_button = new JButton();
		close_button.setName("close_button");
		close_button.setText("Close");
		close_button.addActionListener(this);
		return close_button;
	}
	
	private JLabel getProductLabel() {
		product_label = new JLabel();
		product_label.setName("title1_label");
		product_label.setText("Product:");
		return product_label;
	}	
	
	private JLabel getProductDataLabel() {
		productdata_label = new JLabel();
		productdata_label.setName("productdata_label");
		productdata_label.setText("Storage Agent for Symmetrix");
		return productdata_label;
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
		String hostname = selectedHost == null ? "" : CommonClass.convertHTML2Node(selectedHost.toString());
		hostdata_label.setText(hostname + ".00b0d0405916");
		return hostdata_label;
	}	

	private JLabel getStatusLabel() {
		status_label = new JLabel();
		status_label.setName("status_label");
		status_label.setText("Status:");
		return status_label;
	}	
	
	private JLabel getStatusDataLabel() {
		statusdata_label = new JLabel();
		statusdata_label.setName("statusdata_label");
		statusdata_label.setText("Installed");
		return statusdata_label;
	}	
	
	/* initialize log text area */
	private JComponent getDataTextArea() {
		// Returns the scroll pane rather than the text area, so the caller places the scroller
		// while data_textarea stays reachable through the field.
		Object comp = null;
		raisedbevel = BorderFactory.createRaisedBevelBorder();
		loweredbevel = BorderFactory.createLoweredBevelBorder();
		Border border = BorderFactory.createCompoundBorder(raisedbevel,
				loweredbevel);
		data_textarea = new JTextArea();
		data_textarea.setName("data_textarea");
		JScrollPane scroller = new JScrollPane(data_textarea);
		scroller.setBorder(border);
		scroller
		.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scroller
		.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		comp = scroller;
		return (JComponent) comp;
	}

	/* read the install log file into the text area */
	public void readdata() {
		// Counts loop passes, and each pass reads up to two lines, so it is used to pause after
		// every fifth appended line.
		int ctr_index = 0;
		BufferedReader reader_linestr;
		try {
			reader_linestr = new BufferedReader(new FileReader(
					"Agents/Symmetrix/symmagentinstalllog.txt"));
			// Queued on the event thread before any append, and invokeLater keeps order, so old
			// text is cleared before new lines arrive.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					data_textarea.setText("");
				}
			});
			String linestr = "";
			// Reading stops as soon as the text area stops being visible, which ends the
			// background thread without reading the whole file.
			while ((data_textarea != null && data_textarea.isVisible())
					&& (linestr = reader_linestr.readLine()) != null) {
				ctr_index++;
				String xmlstr = "";
				// Two file lines are joined with no separator into one displayed line; for a
				// 10-line file the area gets 5 lines, and an odd last line is shown alone.
				String nextstr = reader_linestr.readLine();
				xmlstr = linestr + (nextstr != null ? nextstr : "");
				final String text = xmlstr + "\n";
				// The text is captured in a final local, because the Runnable runs later on the
				// event thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						data_textarea.append(text);
						// Scrolls to the end of the document after each append; any failure while
						// mapping the position to a rectangle is ignored.
						try {
							data_textarea.scrollRectToVisible(data_textarea
									.modelToView(data_textarea.getDocument()
											.getEndPosition().getOffset()));
						} catch (Exception er) {
						}
					}
				});
				// Slows the display, e.g. after the 5th and 10th appended lines the thread sleeps
				// 600 ms.
				try {
					if (ctr_index % 5 == 0)
						Thread.sleep(600);
				} catch (Exception er) {
				}
			}

			reader_linestr.close();

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/* panel to holds all the components initialized above*/
	private JPanel getMetaVolumePane() {
		// Built once and cached; later calls return the same panel.
		if (meta_volume_pane == null) {
			try {
				meta_volume_pane = new JPanel();
				meta_volume_pane.setName("meta_volume_pane");
				meta_volume_pane.setPreferredSize(new java.awt.Dimension(600,
						400));

				// Components are added top to bottom: three label pairs, a white separator line,
				// the log area, then the Print, Export and Close buttons on one row.
				Layouter layouter = new Layouter(meta_volume_pane);
				layouter.add(getProductLabel(), 10, 20, 100, 60, true, 0, 0, 0, 0, 0);
				layouter.add(getProductDataLabel(), 100, 20, 660, 60, true, 0, 0, 0, 0, 0);
				layouter.add(getHostLabel(), 10, 90, 100, 130, true, 0, 0, 0, 0, 0);
				layouter.add(getHostDataLabel(), 100, 90, 700, 130, true, 0, 0, 0, 0, 0);
				layouter.add(getStatusLabel(), 10, 170, 100, 210, true, 0, 0, 0, 0, 0);
				layouter.add(getStatusDataLabel(), 100, 160, 720, 210, true, 0, 0, 0, 0, 0);
				layouter.add(new LorririaLine(Color.white, Color.white, 3, 3, 3), 10, 242, 990, 246, true, 0, 0, 0, 0, 0);
				layouter.add(getDataTextArea(), 5, 290, 995, 860, true, 0, 0, 0, 0, 0);
				layouter.add(getPrintButton(), 630, 890, 745, 980, true, 0, 0, 0, 0, 0);
				layouter.add(getExportButton(), 750, 890, 870, 980, true, 0, 0, 0, 0, 0);
				layouter.add(getCloseButton(), 875, 890, 990, 980, true, 0, 0, 0, 0, 0);

			} catch (java.lang.Throwable e) {
				handleException(e);
				e.printStackTrace();
			}
		}
		return meta_volume_pane;
	}

	/**
	 * Left empty, so errors while building the panel are only printed by the caller.
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Main entrypoint
	 * 
	 */
	public static void main(String[] args) {
		// Standalone start with the system look and feel; there is no host node here, so the host
		// fields are empty.
		try {
			UIManager
			.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			SymmetrixAgent oe = new SymmetrixAgent("Execute");
			oe.setLocation(200, 150);
			// Disposing the dialog fires windowClosed, which ends the process.
			oe.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					System.exit(0);
				}
			});
			oe.setVisible(true);

		} catch (Throwable exception) {
			System.err
			.println("Exception occurred in main() of exe");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Walks the main tree root, then the Hosts branch, then the host whose converted name equals
	 * the selected host's, then System Information and ECC Agents; the match is by substring for
	 * branch names and exact for host names.
	 */
	public void addTaskList() {
		if (selectedHost != null) {
			// Starts from the tree root, not from selectedHost, so the host is found again through
			// the Hosts branch.
			LorririaTreeXMLDAO root_node = (LorririaTreeXMLDAO)selectedHost.getRoot();
			String hostname = CommonClass.convertHTML2Node(selectedHost.toString());
			System.out.println("root_node " + root_node + ", name= " + hostname);
			Enumeration children = root_node.children();
			while (children.hasMoreElements()) {
				LorririaTreeXMLDAO child = (LorririaTreeXMLDAO)children.nextElement();
				if (child != null && child.toString() != null){
					if (child.toString().indexOf("Hosts") != -1) {
						Enumeration hosts = child.children();
						while (hosts.hasMoreElements()) {
							LorririaTreeXMLDAO host = (LorririaTreeXMLDAO)hosts.nextElement();
							if (host != null && host.toString() != null)
								if(CommonClass.convertHTML2Node(host.toString()).equals(hostname)) {							
									// Set before the deeper search, so actual_host is filled even
									// when no ECC Agents node with children exists.
									actual_host = host;
									Enumeration actual_hosts = host.children();
									while (actual_hosts.hasMoreElements()) {
										LorririaTreeXMLDAO system_info_node = (LorririaTreeXMLDAO)actual_hosts.nextElement();
										if (system_info_node != null && system_info_node.toString() != null)
											if (system_info_node.toString().indexOf("System Information") != -1) {
												Enumeration system_infos = system_info_node.children();
												while (system_infos.hasMoreElements()) {
													LorririaTreeXMLDAO ecc_agents_node = (LorririaTreeXMLDAO)system_infos.nextElement();
													if (ecc_agents_node.toString() != null) {
														if (ecc_agents_node.toString().indexOf("ECC Agents") != -1) {
															// An ECC Agents node with no children is passed over
															// and the search goes on to the next System
															// Information child.
															if (ecc_agents_node.getChildCount() > 0){
																new_node = (LorririaTreeXMLDAO)ecc_agents_node.getFirstChild();
																// The first existing agent node serves as a
																// template; the copy is renamed and appended under
																// the ECC Agents node by its object id.
																new_node = new_node.makeClone(false);
																new_node.setName("Symmetrix Agent");

																((LorririaTreeModel)main_frame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(new_node, ecc_agents_node.getObjectId());
																// After the tree model is updated, the same node is
																// written to the tree's XML, and the method returns
																// so only one agent is added.
																CommonClass.updateEccTreeXML(new_node);
																return;
															}
														}
													}
												}
											}
									}							
									// Only the first host whose name matches is searched; later
									// matches are skipped.
									return;
								}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds a "Symmetrix Agent" element under the host's element in the relationship XML and writes
	 * the file back; any exception is caught and printed, so a failure here does not stop
	 * actionPerformed.
	 */
	public void addToRelationship() {
		if (selectedHost == null)  return;
		try {
			String name = selectedHost.toString().trim();
			int num = 0;
			
			org.w3c.dom.Node clone_node = null;
			javax.xml.parsers.DocumentBuilder newbd = CommonClass.getDocumentBuilder();
			String xmlfilename = "xmlfiles/relationship/hostagentsrelationship.xml";

			org.w3c.dom.Document doc = newbd.parse(new java.io.File(xmlfilename));
			org.w3c.dom.NodeList children = null, nodeList = null;
			org.w3c.dom.Node hostNode = null;
	
			nodeList = doc.getElementsByTagName("agentsrelationship");
			// The first agentsrelationship element is used, and its direct children and
			// grandchildren are searched for a name attribute equal to the trimmed host text.
			children = nodeList.item(0).getChildNodes();
			
			for (int i=0; children != null && i<children.getLength(); i++) {
				org.w3c.dom.Node aNode = children.item(i);
				if (aNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
					if (aNode.getAttributes()!=null && aNode.getAttributes().getNamedItem("name") != null && aNode.getAttributes().getNamedItem("name").getNodeValue().equals(name) ) {
						hostNode = aNode;
						break;
					} else {
						if (aNode.hasChildNodes()) {
							boolean found = false;
							for (int j=0;j<aNode.getChildNodes().getLength();j++) {
								org.w3c.dom.Node aChildNode = aNode.getChildNodes().item(j);
								if (aChildNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
									if (aChildNode.getAttributes()!=null && aChildNode.getAttributes().getNamedItem("name") != null && aChildNode.getAttributes().getNamedItem("name").getNodeValue().equals(name) ) {
										hostNode = aChildNode;
										found = true;
										break;
									}
								}
							}
							if (found == true) break;
						}
					}
				}
			}		
			
			if (hostNode != null) {
				org.w3c.dom.NamedNodeMap m = hostNode.getAttributes();

				// Starts at 1 and rises for each existing child whose name contains "symmetrix" in
				// any case, e.g. two such children give "Symmetrix Agent3".
				int added_num = 1;


				String name_id = "";
				String open_icon = "images/relationship/agents.gif";
				String close_icon = "images/relationship/agents.gif";			
				String linecolor = "gray";
				String orientation = "right";
				String line_string = "1_1|2_1|3_1";
				num = 0;				
				
				// With children, the new id continues the last valid child's id; with none, the
				// host element itself is cloned and the id gets the suffix _1.
				if (hostNode.hasChildNodes()){
					org.w3c.dom.NodeList hostNodeChildren = hostNode.getChildNodes();
					int last_index = CommonClass.getLastValidNodeIndex(hostNodeChildren);
					org.w3c.dom.Node lastNode = hostNodeChildren.item(last_index);
					String id_str = lastNode.getAttributes().getNamedItem("id").getNodeValue();
					int lastValidDigitLen = CommonClass.getDigitsLength(id_str);
					// The id is split into a prefix and a trailing run of digitsLength characters;
					// if that length is 1 for "h2_7", the prefix is "h2_", num becomes 8 and the
					// new id is "h2_8".
					String startString = id_str.substring(0, (id_str.length()-lastValidDigitLen));
					String endValidString = id_str.substring(id_str.length() - lastValidDigitLen);
					num = 0;
					try {
						num = Integer.parseInt(endValidString);
					}catch (NumberFormatException er) {
						// A non-numeric tail sets num to -1, so after the increment the new id
						// ends in 0.
						num = -1;
					}
					num++;
					name_id = startString + num;
					for (int i=0; i<hostNodeChildren.getLength(); i++) {
						org.w3c.dom.Node aNode = hostNodeChildren.item(i);
						if (aNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
							if (aNode.getAttributes()!=null && aNode.getAttributes().getNamedItem("name") != null){
								// A shallow copy of a child named with "Master" is the template;
								// if no such child exists, clone_node stays null and nothing is
								// appended or written.
								if (aNode.getAttributes().getNamedItem("name").getNodeValue().indexOf("Master") != -1) {
									clone_node = aNode.cloneNode(false);
									continue;
								}

								if (aNode.getAttributes().getNamedItem("name").getNodeValue().toLowerCase().indexOf("symmetrix") != -1) {
									added_num++;
									continue;
								}
							}
						}
					}
				}else {
					// The cloned host element keeps the host's attributes until the ones below are
					// overwritten.
					clone_node = hostNode.cloneNode(false);
					name_id = m.getNamedItem("id").getNodeValue() + "_1";
					added_num = 1;	
				}

				if (clone_node != null) {
					org.w3c.dom.Element element = (org.w3c.dom.Element) clone_node;

					m = clone_node.getAttributes();

					element.setAttribute("id", name_id);
					String name_string = "Symmetrix Agent";
					// The first Symmetrix agent gets the plain name; later ones get the count
					// appended with no space.
					if (added_num > 1)
						name_string += "" + added_num;

					element.setAttribute("name", name_string);
					element.setAttribute("openIcon", open_icon);
					element.setAttribute("closeIcon", close_icon);
					element.setAttribute("orientation", orientation);
					element.setAttribute("linecolor", linecolor);
					hostNode.appendChild(element);
					// write the updated xml into file
					if (nodeList != null)
						CommonClass.updateXML(nodeList, xmlfilename);
				}
			}
		} catch (Exception er) {
			System.out.println("Error in adToRelationship class SymmetrixAgent:" + er.getMessage());
		}
    }
	//the main decision making center
	public void actionPerformed(ActionEvent e) {		
		// Export and Close both reach this branch, so either button runs the tree update, the XML
		// update and the map update.
		if (e.getSource() != print_button) {
			addTaskList();
			addToRelationship();			
			HashMap anh = StartAgent.started_agents_map;
			
			// actual_host is only set by the addTaskList call above, when a host with the selected
			// name is found.
			String actual_host_id = actual_host.getObjectId();

			// The map keys each host object id to a list of agent names; a missing entry starts a
			// new list, and a repeated press adds the name again.
			ArrayList arr = (ArrayList)anh.get(actual_host_id);
			if (arr != null){
			}else arr = new ArrayList();
			arr.add("Symmetrix Agent");
			anh.put(actual_host_id, arr);
			// Only the first tree of the focused panel is repainted to show the added node.
			LorririaTree tree = (LorririaTree)main_frame.rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
			tree.invalidate();
			tree.repaint();
			// The dialog is hidden, not disposed.
			this.setVisible(false);
		}
	}

	protected void windowOpened_ReadData() {
		// Export and Close are disabled and window closing is blocked before the reader thread
		// starts, so the dialog can't be dismissed mid-read.
		if (runOnceOnly){
			//prvent from running again next time.
			runOnceOnly = false;
			
			//create a new thread
			Thread t = new Thread(new Runnable() {
				public void run() {				
					readdata();
					// Set back on the event thread once readdata returns, whether the file was
					// read fully or the loop stopped early.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDefaultCloseOperation(DISPOSE_ON_CLOSE);					
							export_button.setEnabled(true);					
							close_button.setEnabled(true);				
						}
					});
				}
			});
			// block closing the dialog while the log is being read
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			export_button.setEnabled(false);		
			close_button.setEnabled(false);		
			t.start();		
		}
	}

	/**
	 * Left empty, so debug output goes nowhere.
	 */
	private static void debug(String str) {
	}
}

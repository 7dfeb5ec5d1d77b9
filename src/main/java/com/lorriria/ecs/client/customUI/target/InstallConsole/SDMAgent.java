/*
 * A dialog that shows an agent install log for a selected host and registers a new 'SDM Agent'
 * node in two places: the main frame's tree, saved through CommonClass, and the host agents
 * relationship XML file. When the window first opens, windowOpened_ReadData starts a background
 * thread that runs readdata, which streams a log file into the text area on the event thread while
 * Export, Close and the window close control are held off. Both add methods start from
 * selectedHost, which only the frame constructor sets. addTaskList also stores the matched tree
 * node in actual_host, which actionPerformed then reads to record the agent in
 * StartAgent.started_agents_map.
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
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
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
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDMAgent extends JDialog implements ActionListener {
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

	Border raisedbevel, loweredbevel;
	/**
	 * Makes windowOpened_ReadData load the log only once. initialize sets it to true, and it is
	 * cleared before the reader thread starts.
	 */
	boolean runOnceOnly;
	private JTextArea data_textarea = null;

	protected EcsMainFrame main_frame;
	/**
	 * The clone that addTaskList builds and appends into the tree model.
	 */
	protected LorririaTreeXMLDAO new_node;
	/**
	 * The node passed to the frame constructor. It stays null with the title-only constructor, so
	 * the title and host label show no host name and both add methods do nothing.
	 */
	protected LorririaTreeXMLDAO selectedHost;
	/**
	 * The host under the "Hosts" node whose converted name matched, set by addTaskList. It stays
	 * null when no host matches.
	 */
	protected LorririaTreeXMLDAO actual_host;
	private static final boolean debug = false;

	/**
	 * The title argument is not used. The dialog is owned by a new JFrame, and main_frame and
	 * selectedHost stay null; main uses this form.
	 */
	public SDMAgent(String title) {
		super(new JFrame());
		initialize();
	}
	
	/**
	 * Constructor with parameters
	 * @param frame
	 * @param node
	 */
	public SDMAgent(EcsMainFrame frame,DefaultMutableTreeNode node) {
		super(frame);
		main_frame = frame;
		// The cast requires a LorririaTreeXMLDAO node and throws ClassCastException otherwise. It
		// comes before initialize because initialize reads selectedHost.
		selectedHost = (LorririaTreeXMLDAO)node;		
		initialize();
		
	}

	/**
	 * This method initializes this dialog
	 */

	private void initialize() {
		runOnceOnly = true;
		this.addWindowListener(new java.awt.event.WindowAdapter() {

			public void windowOpened(java.awt.event.WindowEvent e) {
				windowOpened_ReadData();
			}
		});

		// initialize() reads selectedHost, when assigned, for both the title and the host
		// label.
		this.setName("exe");
		// windowOpened_ReadData swaps this for DO_NOTHING_ON_CLOSE while the log loads and
		// restores it afterward.
		this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		this.setSize(600, 300);
		String name = selectedHost == null ? "" : CommonClass.convertHTML2Node(selectedHost.toString());
		this.setTitle("Log: Symmetrix SDM Agent on " + name +".00b0d0405916");
		// This builds every child component and so assigns the button fields that
		// windowOpened_ReadData toggles. It must therefore run before the window is first shown.
		this.getContentPane().add(getMetaVolumePane());
	}

	

	/**
	 * Each call makes a new button and overwrites the field, and actionPerformed compares the
	 * event source to that field. The getter runs only once because the pane is built once. Print
	 * starts disabled and nothing in this class enables it.
	 */
	private JButton getPrintButton() {
		print_button = new JButton();
		print_button.setName("print_button");
		print_button.setText("Print");
		print_button.addActionListener(this);
		print_button.setEnabled(false);
		return print_button;
	}

	/**
	 * Clicks on Export reach the else branch of actionPerformed, so Export registers the agent, as
	 * Close does.
	 */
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
		productdata_label.setText("Symmetrix SDM Agent");

		return productdata_label;
	}

	private JLabel getHostLabel() {
		host_label = new JLabel();
		host_label.setName("host_label");
		host_label.setText("Host:");
		return host_label;
	}

	/**
	 * Uses the same converted host name and suffix as the title, so the label and the title agree.
	 */
	private JLabel getHostDataLabel() {
		hostdata_label = new JLabel();
		hostdata_label.setName("hostdata_label");
		String name = selectedHost == null ? "" : CommonClass.convertHTML2Node(selectedHost.toString());
		hostdata_label.setText(name +".00b0d0405916");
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

	/**
	 * The method returns the scroll pane, which carries a compound raised-over-lowered bevel
	 * border, while readdata writes to the inner text area through data_textarea.
	 */
	private JComponent getDataTextArea() {
		JScrollPane scrollpane = null;
		CompoundBorder compound = null;
		raisedbevel = BorderFactory.createRaisedBevelBorder();
		loweredbevel = BorderFactory.createLoweredBevelBorder();
		compound = BorderFactory.createCompoundBorder(raisedbevel, loweredbevel);
		data_textarea = new JTextArea();
		data_textarea.setName("data_textarea");
		scrollpane = new JScrollPane(data_textarea);
		scrollpane.setBorder(compound);
		scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		return scrollpane;
	}

	
	/**
	 * Runs on the thread started by windowOpened_ReadData, not the event thread, so every change
	 * to the text area is posted with invokeLater. The path is relative to the working directory.
	 * A missing file throws FileNotFoundException, an IOException, so the method prints the stack
	 * trace and returns without touching the area.
	 */
	public void readdata() {
		try {
			BufferedReader inp_file = new BufferedReader(new FileReader(
					"Agents/SDM/sdmagentinstalllog.txt"));
			// invokeLater runs tasks in order, so this clear always runs before any append queued
			// below, and earlier content is replaced.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					data_textarea.setText("");
				}
			});
			String str = "";
			int count = 0;
			// lines are read and shown in pairs while the dialog is visible
			while ((data_textarea != null) && (data_textarea.isVisible())
					&& (str = inp_file.readLine()) != null) {
				count++;
				// The second line is joined with no separator, and a trailing odd line stands
				// alone. For example, the lines "a", "b", "c" give the rows "ab\n" and "c\n".
				String next = inp_file.readLine();
				if (next != null) {
					str = str + next;
				}
				// The row is copied into a final local so the anonymous Runnable can capture it.
				final String row = str + "\n";
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						data_textarea.append(row);
						try {
							// Scrolls to the end of the document after each append. Any exception
							// from modelToView or the scroll is ignored so that appending goes on.
							data_textarea.scrollRectToVisible(data_textarea
									.modelToView(data_textarea.getDocument()
											.getEndPosition().getOffset()));
						} catch (Exception e) {
						}
					}
				});
				try {
					// Pauses 600 ms after every fifth row. For example, a 23-line file gives 12
					// rows, so it pauses at counts 5 and 10, 1.2 s in total.
					if (count % 5 == 0) {
						Thread.sleep(600);
					}
				} catch (Exception e) {
				}
			}
			inp_file.close();
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	

	/**
	 * The panel is built lazily and only once. Each component getter is called once here, in this
	 * order, which assigns the label and button fields. Any Throwable goes to handleException and
	 * is printed, and the panel is returned even if only part of it was filled.
	 */
	private JPanel getMetaVolumePane() {
		if (meta_volume_pane == null) {
			try {
				meta_volume_pane = new JPanel();
				meta_volume_pane.setName("meta_volume_pane");
				meta_volume_pane.setPreferredSize(new Dimension(600,
						400));

				Layouter layouter = new Layouter(meta_volume_pane);
				layouter.add(getProductLabel(), 10, 20, 100, 60, true, 0, 0, 0,
						0, 0);
				layouter.add(getProductDataLabel(), 100, 20, 660, 60, true, 0,
						0, 0, 0, 0);
				layouter.add(getHostLabel(), 10, 90, 100, 130, true, 0, 0, 0,
						0, 0);
				layouter.add(getHostDataLabel(), 100, 90, 700, 130, true, 0, 0,
						0, 0, 0);
				layouter.add(getStatusLabel(), 10, 170, 100, 210, true, 0, 0, 0,
						0, 0);
				layouter.add(getStatusDataLabel(), 100, 160, 720, 210, true, 0,
						0, 0, 0, 0);
				layouter.add(new LorririaLine(Color.white, Color.white, 3, 3, 3),
						10, 242, 990, 246, true, 0, 0, 0, 0, 0);
				
				layouter.add(getDataTextArea(), 5, 290, 995, 860, true, 0, 0,
						0, 0, 0);
				layouter.add(getPrintButton(), 630, 890, 745, 980, true, 0, 0,
						0, 0, 0);
				layouter.add(getExportButton(), 750, 890, 870, 980, true, 0, 0,
						0, 0, 0);
				layouter.add(getCloseButton(), 875, 890, 990, 980, true, 0, 0,
						0, 0, 0);

			} catch (Throwable e) {
				handleException(e);
				e.printStackTrace();
			}
		}
		return meta_volume_pane;
	}

	private void handleException(java.lang.Throwable eventObject) {
	}

	/**
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(String[] args) {
		// Standalone launch with the system look and feel. With no frame or host, the host label
		// shows only the suffix.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			SDMAgent aAgent = new SDMAgent("Execute");

			aAgent.setLocation(200, 150);
			// Closing the window disposes it under DISPOSE_ON_CLOSE, which fires windowClosed and
			// ends the JVM.
			aAgent.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					System.exit(0);
				}
			});
			aAgent.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of exe");
			exception.printStackTrace(System.out);
		}
	}
	
	/*
	 * This method adds the new node 'SDM Agent'(a child node) to
	 * ECC Agents(a child node of System Information) using the DAO and VO 
	 * */
	public void addTaskList()
	{
		//add the new node using DAO and VO
		if(selectedHost != null)
    	{
    		// The walk goes root, then a child containing "Hosts", then the host whose converted
    		// name equals hostName, then "System Information", then an "ECC Agents" node with at
    		// least one child. The other matches are by substring.
    		LorririaTreeXMLDAO root_node = (LorririaTreeXMLDAO)selectedHost.getRoot();
    		// Converted the same way as each host node below, so that the equals check compares
    		// like with like.
    		String hostName = CommonClass.convertHTML2Node(selectedHost.toString());
    		System.out.println("root_node "+root_node+", name= "+hostName);
    		Enumeration children = root_node.children();
    		while(children.hasMoreElements())
    		{    		
            	LorririaTreeXMLDAO child_node = (LorririaTreeXMLDAO)children.nextElement();
                if(child_node != null && child_node.toString() != null && child_node.toString().indexOf("Hosts") != -1)
                {
                	Enumeration  grand_children = child_node.children();
                	while(grand_children.hasMoreElements())
                	{
                		LorririaTreeXMLDAO grand_child = (LorririaTreeXMLDAO)grand_children.nextElement();
                		
                			if(grand_child != null && grand_child.toString() != null && CommonClass.convertHTML2Node(grand_child.toString()).equals(hostName))
                			{
                				// Set as soon as the host name matches, even if no "System
                				// Information" or "ECC Agents" node follows.
                				actual_host = grand_child;
                				Enumeration great_grand_child = grand_child.children();
                				while(great_grand_child.hasMoreElements())
                				{
                					LorririaTreeXMLDAO great_grand_child_node = (LorririaTreeXMLDAO)great_grand_child.nextElement();
        	                		if(great_grand_child_node != null && great_grand_child_node.toString() != null 
        	                				&& great_grand_child_node.toString().indexOf("System Information") != -1)
        	                		{
        	                			Enumeration great_great_grand_child_enumeration = great_grand_child_node.children();
        	                			while(great_great_grand_child_enumeration.hasMoreElements())
                						{
        	                				LorririaTreeXMLDAO great_great_grand_child = (LorririaTreeXMLDAO)great_great_grand_child_enumeration.nextElement();
        	                				
        	                				if(great_great_grand_child.toString() != null && 
        	                						great_great_grand_child.toString().indexOf("ECC Agents") !=-1  && 
        	                						great_great_grand_child.getChildCount() > 0)
        	                				{
        	                					 // A shallow clone of the first child under "ECC
        	                					 // Agents" serves as the template. It is renamed and
        	                					 // appended under that node's object id, and
        	                					 // updateEccTreeXML then saves it. The return means
        	                					 // each call adds at most one node, although repeated
        	                					 // calls each add another.
        	                					 new_node = ((LorririaTreeXMLDAO)great_great_grand_child.getFirstChild()).makeClone(false);
        	                					 new_node.setName("SDM Agent");
        	                					((LorririaTreeModel)main_frame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(new_node,great_great_grand_child.getObjectId());
        	                					CommonClass.updateEccTreeXML(new_node);        	                				
        	                					return;
        	                				}                						
                						}
        	                		}
                				}
                			}
                	}
                }
    		}
    	}
	}
	
	/**
	 * Adds an 'SDM Agent' entry under the selected host in the host agents relationship XML file.
	 */
	public void addToRelationship() 
	{
		if(selectedHost == null)
		{
			return;
		}
		
		try
		{
			int agents_count = 1 ;
			// The trimmed display text is compared exactly with each "name" attribute. Unlike
			// addTaskList, no convertHTML2Node conversion is applied here.
			String nodeName = (selectedHost.toString()).trim();	
			DocumentBuilder	builder = CommonClass.getDocumentBuilder();		
			String srcFileName = "xmlfiles/relationship/hostagentsrelationship.xml";
			Document document = builder.parse(new File(srcFileName));
			Element topDocElement = null;
			Node hostNode = null;
			
			NodeList nodeList = document.getElementsByTagName("agentsrelationship");
			// Hosts are looked for only among the first agentsrelationship element's children and
			// their children, that is, at depth one or two. If the element is absent, item(0) is
			// null, and the resulting exception is caught below.
			NodeList assetsChildNodes = nodeList.item(0).getChildNodes();
				
			
			for(int i=0; assetsChildNodes!=null && i<assetsChildNodes.getLength(); i++)
			{
				Node currentNode = assetsChildNodes.item(i);
				if(currentNode.getNodeType() == Node.ELEMENT_NODE)
				{
					if(null != currentNode.getAttributes() && null != currentNode.getAttributes().getNamedItem("name") &&
							currentNode.getAttributes().getNamedItem("name").getNodeValue().equals(nodeName))
					{
						hostNode = currentNode;
						break;
					}
					else if(currentNode.hasChildNodes())
					{
						boolean isFound = false;
						for(int j=0; j<currentNode.getChildNodes().getLength(); j++)
						{
							Node grandChildNode = currentNode.getChildNodes().item(j);
							if(grandChildNode.getNodeType() == Node.ELEMENT_NODE &&
									null != grandChildNode.getAttributes() && 
									null != grandChildNode.getAttributes().getNamedItem("name") &&
								grandChildNode.getAttributes().getNamedItem("name").getNodeValue().equals(nodeName))
							{
								hostNode = grandChildNode;
								isFound = true;
								break;
							}
						}
						if(isFound == true)
							break;
					}
				}
			}					
				
			
			// If no host matches, nothing is added and the file is not written.
			if(hostNode != null)
			{
				NamedNodeMap namedmap = hostNode.getAttributes();
				Node agentNode = null;
				String id = null;
	
				String name = "SDM Agent";
				String openIcon = "images/relationship/agents.gif";
		        String closeIcon = "images/relationship/agents.gif";
		        String lineColor = "gray";
		        String orientation = "right";
		        String coordinate = "1_1|2_1|3_1";
				
				if(hostNode.hasChildNodes()) // if child nodes exists
				{
					NodeList childNodesList = hostNode.getChildNodes();
					// The new id starts from the id of the child at the index returned by
					// CommonClass.getLastValidNodeIndex. Its trailing part, getDigitsLength
					// characters long, is split off and incremented. If that length is 2 for
					// "h1_12", the result is "h1_13". A part that will not parse becomes -1 and
					// then 0.
					String lastChildId = childNodesList.item(CommonClass.getLastValidNodeIndex(childNodesList)).getAttributes().getNamedItem("id").getNodeValue();
					
					int length = CommonClass.getDigitsLength(lastChildId);
					String strinPart = lastChildId.substring(0,lastChildId.length() - length);
					String numericPart = lastChildId.substring(lastChildId.length() - length);
					int numPart;
					try{
						numPart = Integer.parseInt(numericPart);
					}
					catch(NumberFormatException e)
					{
						numPart = -1;
					}
					
					id = strinPart + ++numPart;
					
					// The scan keeps a shallow clone of the last child whose name contains
					// "Master" to use as the template, and counts children whose name contains
					// "sdm" in any case. With no "Master" child, agentNode stays null and nothing
					// is added.
					for(int i=0 ; i < childNodesList.getLength(); i++)
					{
                        Node currentNode = childNodesList.item(i);
                        if(currentNode.getNodeType() == Node.ELEMENT_NODE &&
                        currentNode.getAttributes()!= null &&
                        currentNode.getAttributes().getNamedItem("name")!= null &&
                        currentNode.getAttributes().getNamedItem("name").getNodeValue().indexOf("Master") != -1)
                        {
							agentNode = currentNode.cloneNode(false);
                        }
                        else if(currentNode.getNodeType() == Node.ELEMENT_NODE &&
                        currentNode.getAttributes()!= null &&
                            currentNode.getAttributes().getNamedItem("name")!= null &&
                            currentNode.getAttributes().getNamedItem("name").getNodeValue().toLowerCase().indexOf("sdm") != -1)
                        {
                                agents_count++;
                        }
                    } 
				}
				else
				{
					// A host with no children is cloned itself, shallowly, as the template, and
					// the new id is the host id plus "_1".
					agentNode = hostNode.cloneNode(false);
					id = namedmap.getNamedItem("id").getNodeValue();
					id = id+"_1";
					agents_count = 1;
				}	
				
				if (agentNode != null) 
				{
					Element fnode = (Element)agentNode;
					
					NamedNodeMap newnamedmap = agentNode.getAttributes();
					fnode.setAttribute("id", id);	
					// agents_count starts at 1, so the first agent is named "SDM Agent" and one
					// existing SDM child gives "SDM Agent2".
					name = name+(agents_count<=1?"":""+agents_count);
					fnode.setAttribute("name", name);

					fnode.setAttribute("openIcon", openIcon);	
					fnode.setAttribute("closeIcon", closeIcon);
					fnode.setAttribute("orientation", orientation);
					fnode.setAttribute("linecolor", lineColor);
	
					// making node as a child of the host node
					hostNode.appendChild(fnode);
	
					//updating the relationship xml file 
					if (nodeList != null)
					{
						// Writes the edited document back to the same file through
						// CommonClass.updateXML.
						CommonClass.updateXML(nodeList,srcFileName);
					}
				}
			}
		}//try ended
		catch(Exception e)
		{
			// Parse errors, a missing element or a missing id attribute are only logged. The file
			// is unchanged unless updateXML has already run.
			System.out.println("Error in adToRelationship class SDMAgent:"+e.getMessage());
		}
		
	}


	/**
	 * Any source other than print_button runs this branch. addTaskList must run before the map
	 * update because it sets actual_host, whose object id keys the host's list of started agents.
	 * A list is created when the host has none yet.
	 */
	public void actionPerformed(ActionEvent evt) {
		
			if (evt.getSource() == print_button) {
				System.out.println("Print Button Pressed");
			}
			else{
				addTaskList();				
				addToRelationship();	
				
				HashMap map = StartAgent.started_agents_map;
				String hostId = actual_host.getObjectId();
				ArrayList list = (ArrayList)map.get(hostId);
				if(list == null)
					list = new ArrayList();
				list.add("SDM Agent");
				map.put(hostId,list);
				
				setVisible(false);
				
				// The tree taken is element 0 of the focused panel's tree details. Invalidating
				// and repainting it shows the appended node.
				LorririaTree  tree = (LorririaTree)main_frame.rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
                tree.invalidate();
                tree.repaint();
				//to reflect the changes in the UI
		        
			}
			
	}

	/**
	 * Export, Close and the window close control are disabled before the thread starts, so the
	 * dialog cannot be shut while the log loads. After readdata returns, which it also does after
	 * a caught IOException, they are re-enabled on the event thread.
	 */
	protected void windowOpened_ReadData() {
		if (runOnceOnly) {
			runOnceOnly = false;
			Thread thread = new Thread(new Runnable() {
				public void run() {
					readdata();
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
							export_button.setEnabled(true);
							close_button.setEnabled(true);
						}
					});
				}
			});
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			export_button.setEnabled(false);
			close_button.setEnabled(false);
			thread.start();
		}
	}

    /**
     * Prints only when the debug constant is true, and as declared it is false.
     */
    private static void debug(String str)
    {
        if(true == debug)
        System.out.println("=== SDMAgent: " + str);
    }
}

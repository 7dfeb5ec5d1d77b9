/*
 * Shows a dialog that fills a text area from a log file the first time it opens, then, when a
 * button other than Print is pressed, registers a "Host Agent" under the selected host. Opening
 * calls windowOpened_ReadData once; it disables closing, Export and Close, runs readdata on a
 * worker thread, and restores them on the event thread. readdata queues every text change through
 * SwingUtilities.invokeLater. On a press, actionPerformed calls addTaskList, which adds a tree
 * node, writes the tree XML and sets actual_host, then addToRelationship, which edits the
 * relationship XML, and then records the agent in StartAgent's shared map under actual_host's id.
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

/**
 * Dialog whose buttons all report to this object through actionPerformed, which tells them apart
 * by identity.
 */
public class HostAgent extends JDialog implements ActionListener
{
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
    /**
     * Assigned each time getDataTextArea runs and combined there into the scroll pane's compound
     * border.
     */
    Border raisedbevel, loweredbevel;
    private JTextArea data_textarea = null;
    /**
     * Null when built through the String constructor; addTaskList and actionPerformed reach the
     * tree model and the focused panel through it.
     */
    protected  EcsMainFrame main_frame;
    /**
     * Clone of the first ECC agent node that addTaskList renames and appends to the tree model.
     */
    protected LorririaTreeXMLDAO new_node;
    protected LorririaTreeXMLDAO selectedHost;
    /**
     * Set by addTaskList as soon as a host node's converted name matches, even if no ECC Agents
     * node is found below it afterwards.
     */
    protected LorririaTreeXMLDAO actual_host;
    
    //flag so that the log file is read only once
    private boolean runOnceOnly;
    
    /**
     * Debug flag.
     */
        private static final boolean debug=false;

    /**
     * Owner is a new JFrame, and selectedHost and main_frame stay null, so the title and host
     * label carry an empty host name; main() builds the dialog this way.
     */
    public HostAgent(String title)
    {
        super(new JFrame());
        initialize();
    }
    
    /**
     * The node must be an LorririaTreeXMLDAO or the cast throws. selectedHost is assigned before
     * initialize() because initialize() reads it for the title and the host label.
     */
    public HostAgent(EcsMainFrame parent,DefaultMutableTreeNode node)
    {
        super(parent);
        this.main_frame = parent;
        selectedHost = (LorririaTreeXMLDAO) node;
        initialize();
    }

    /**
     * Like the other getters, this creates a new component on each call and overwrites its field;
     * getMetaVolumePane calls each getter exactly once.
     */
    private JButton getPrintButton()
    {
        print_button = new JButton();
      
        print_button.setName("print_button");
        print_button.setText("Print");
        print_button.setEnabled(false);
        print_button.addActionListener(this);
        return print_button;
    }
    
    private JButton getExportButton()
    { 
        export_button = new JButton();
      
        export_button.setName("export_button");
        export_button.setText("Export");
        export_button.addActionListener(this);
        return export_button;
    }
    
    private JButton getCloseButton()
    {
        close_button = new JButton();
      
        close_button.setName("close_button");
        close_button.setText("Close");
        close_button.addActionListener(this);
        return close_button;
    }
    
    private JLabel getProductLabel()
    {
        product_label = new JLabel();
      
        product_label.setName("title1_label");
        product_label.setText("Product:");
        return product_label;
    }
    private JLabel getProductDataLabel()
    {
        productdata_label = new JLabel();
      
        productdata_label.setName("productdata_label");
        productdata_label.setText("Host Agent for Windows");
        return productdata_label;
    }
    private JLabel getHostLabel()
    {
        host_label = new JLabel();
      
        host_label.setName("host_label");
        host_label.setText("Host:");
        return host_label;
    }
    private JLabel getHostDataLabel()
    {
        hostdata_label = new JLabel();
      
        hostdata_label.setName("hostdata_label");
        // A null host gives an empty name; otherwise the node text goes through convertHTML2Node
        // before the fixed suffix is appended.
        String hostName = (selectedHost != null) ? CommonClass.convertHTML2Node(selectedHost.toString()) : "";
        hostdata_label.setText(hostName + ".00b0d0405916");
        return hostdata_label;
    }
    private JLabel getStatusLabel()
    {
        status_label = new JLabel();
      
        status_label.setName("status_label");
        status_label.setText("Status:");
        return status_label;
    }
    private JLabel getStatusDataLabel()
    {
        statusdata_label = new JLabel();
      
        statusdata_label.setName("statusdata_label");
        statusdata_label.setText("Installed");
        return statusdata_label;
    }
    
    
    /**
     * Returns the scroll pane, not the text area, so the pane is what goes into the layout;
     * data_textarea keeps the area that readdata writes to.
     */
    private JComponent getDataTextArea()
    {
        Border emptyBorder = null;
       
        //Create some beveled borders
        raisedbevel = BorderFactory.createRaisedBevelBorder();
        loweredbevel = BorderFactory.createLoweredBevelBorder();
        
        //Create compound borders.
        CompoundBorder compound = 
            BorderFactory.createCompoundBorder(raisedbevel, loweredbevel);
                        
        data_textarea = new JTextArea();
        data_textarea.setName("data_textarea");
        JScrollPane sp = new JScrollPane(data_textarea);
        sp.setBorder(compound);
        // Both scroll bars always show; JTextArea does not wrap by default, so long joined entries
        // scroll sideways.
        sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        return sp;
    }
    
    
    
    /**
     * Runs on the worker thread started by windowOpened_ReadData(). The path is relative to the
     * working directory. Each entry joins two file lines; with an odd line count the last entry
     * holds the single remaining line. An IOException
     * is printed and not rethrown, so the caller always goes on to re-enable the buttons.
     */
    public void readdata()
    {
        try
        {
            int lineNo = 0;
            // Queued on the event thread like every append below; invokeLater runs tasks in order,
            // so the clear comes before any new entry.
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                    data_textarea.setText("");
                }
            });
            // Relative path read with the platform default charset; a missing file throws
            // FileNotFoundException, an IOException, which is caught below and leaves the area
            // empty.
            BufferedReader br = new BufferedReader(new FileReader("Agents/Host/hostagentlog.txt"));
            String strLine;
            // The loop also stops if data_textarea is null or has been made invisible; the &&
            // order means readLine is not called in that case.
            while(data_textarea != null && data_textarea.isVisible() && ((strLine = br.readLine()) != null))   
            {
                // Counts entries (pairs of lines), not file lines; the pause below uses it, so 12
                // entries pause after the 5th and 10th, 1.2 s in total.
                lineNo++;
                //each entry shown joins two lines of the log
                String strNext = br.readLine();
                String strData = strLine+(strNext != null ? strNext : "");
                
                // Copied into a final local so the anonymous Runnable can capture it; each entry
                // gets its own queued Runnable.
                final String strEntry = strData+"\n";
                SwingUtilities.invokeLater(new Runnable(){
                    public void run(){
                        data_textarea.append(strEntry);
                        try{
                            // Any exception while locating or scrolling to the document end is
                            // ignored; the append above has already been made.
                            data_textarea.scrollRectToVisible(data_textarea.modelToView(data_textarea.getDocument().getEndPosition().getOffset()));
                        }catch(Exception e){}
                    }
                });
                try{
                    //pause every five entries so the log appears progressively
                    if((lineNo%5)==0)
                    Thread.sleep(600);
                    }
                    catch(Exception e){}
            }
            br.close();
    } 

    catch (IOException e)
    {
        // The trace is printed only; the dialog shows no message, and the text area stays empty or
        // partly filled.
        e.printStackTrace();
    }
}       
       
    /**
     * Builds the panel on the first call and returns the same one afterwards. The getters called
     * here are what create the labels, text area and buttons, so those fields stay null until
     * initialize has run this.
     */
    private JPanel getMetaVolumePane()
    {
        if(meta_volume_pane == null)
        {
            try
            {
                meta_volume_pane = new JPanel();
                meta_volume_pane.setName("meta_volume_pane");
                meta_volume_pane.setPreferredSize(new Dimension(600, 400));
                Layouter l = new Layouter(meta_volume_pane);
                
                l.add(getProductLabel(), 10, 20, 100, 60, true, 0, 0, 0, 0, 0);
                l.add(getProductDataLabel(), 100, 20, 660, 60, true, 0, 0, 0, 0, 0);
                                    
                l.add(getHostLabel(), 10, 90, 100, 130, true, 0, 0, 0, 0, 0);
                l.add(getHostDataLabel(), 100, 90, 700, 130, true, 0, 0, 0, 0, 0);
                                    
                l.add(getStatusLabel(), 10, 170, 100, 210, true, 0, 0, 0, 0, 0);
                l.add(getStatusDataLabel(), 100, 160, 720, 210, true, 0, 0, 0, 0, 0);
                l.add(new LorririaLine(Color.white,Color.white,3,3,3), 10, 242, 990, 246, true, 0, 0, 0, 0, 0);
                l.add(getDataTextArea(), 5, 290, 995, 860, true, 0, 0, 0, 0, 0);
                
                l.add(getPrintButton(), 630, 890, 745, 980, true, 0, 0, 0, 0, 0);
                l.add(getExportButton(), 750, 890, 870, 980, true, 0, 0, 0, 0, 0);
                l.add(getCloseButton(), 875, 890, 990, 980, true, 0, 0, 0, 0, 0);
                
                   }
            catch (Throwable t)
            {
                // A failure leaves a partly filled panel, which is still returned and added to the
                // content pane.
                handleException(t);
                t.printStackTrace();
            }
        }
        return meta_volume_pane;
    }
    
    /**
     * Empty body, so the printStackTrace after each call is the only report.
     */
    private void handleException(Throwable t){}
    /**
     * initialize sets runOnceOnly to true and this clears it before starting the worker, so a
     * second call starts no second reader.
     */
    protected void windowOpened_ReadData()
    {
        if(this.runOnceOnly){
            this.runOnceOnly = false;
            // The read runs off the event thread so the sleeps in readdata do not freeze the
            // dialog.
            Thread tt = new Thread(new Runnable(){
                       public void run(){
                            readdata();
                            // The worker restores closing and the buttons on the event thread once
                            // readdata() returns, even after a read error.
                            SwingUtilities.invokeLater(new Runnable(){
                                public void run(){
                                    setDefaultCloseOperation(HostAgent.DISPOSE_ON_CLOSE);
                                    export_button.setEnabled(true);
                                    close_button.setEnabled(true);
                                }
                            });
                       }
                   });
                //the dialog cannot be closed while the log is being read
                setDefaultCloseOperation(HostAgent.DO_NOTHING_ON_CLOSE);
                export_button.setEnabled(false);
                close_button.setEnabled(false);
                // The close action and buttons change before start, so the worker's restore,
                // queued later, always lands after them.
                tt.start();
        }
    }
    
    /**
     * Called last by both constructors. It registers the windowOpened listener that starts the log
     * read, sets the close action, size and title, and adds the panel, which creates every
     * component. The listener fires only after this has finished and the dialog is shown.
     */
    private void initialize()
    {
        this.runOnceOnly = true;
        addWindowListener(new WindowAdapter(){
            public void windowOpened(final WindowEvent e){
                windowOpened_ReadData();
            }
        });
        
        setName("exe"); 
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setSize(600,300);
        String hostName = (selectedHost != null) ? CommonClass.convertHTML2Node(selectedHost.toString()) : "";
        this.setTitle("Log: Host Agent for Windows on " + hostName + ".00b0d0405916");
        this.getContentPane().add(getMetaVolumePane());
    }
    
    /**
     * Stand-alone entry point: system look and feel, the String constructor (so no host and no
     * main frame), and exit when the dialog closes.
     */
    public static void main(String args[])
    {
        try {
            UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());
            
            HostAgent hostagent = new HostAgent("Execute");
            hostagent.setLocation(200,150);
            hostagent.addWindowListener(new WindowAdapter(){
                        public void windowClosed(WindowEvent e){
                        // windowClosed follows disposal, which DISPOSE_ON_CLOSE performs only
                        // after the read has finished and closing is restored.
                        System.exit(0);
                        }});
        hostagent.setVisible(true);
        
        } catch (Throwable t){
              System.err.println("Exception occurred in main() of exe");
                t.printStackTrace();
        }
    }
private static void debug(String s){}

/**
 * Walks root, then a child containing "Hosts", then a child containing the host name, then "System
 * Information", then "ECC Agents" with at least one child. Under that node it appends a renamed
 * copy of the first agent and writes the tree XML. The host is matched by its converted name
 * exactly, the other matches are substring matches, and only the first complete path is used.
 * actionPerformed reads actual_host after this call, so the tree
 * needs a matching host node.
 */
public void addTaskList()
{
    
    if(selectedHost != null)
    {
      // Starts from the root of the tree that holds the selected host, so every top-level branch
      // is searched.
      LorririaTreeXMLDAO root_node = (LorririaTreeXMLDAO) selectedHost.getRoot();
      String hostName =  CommonClass.convertHTML2Node(selectedHost.toString());
      System.out.println("root_node "+root_node+" name="+hostName);
      for(Enumeration e = root_node.children();e.hasMoreElements();)
      {
          LorririaTreeXMLDAO child_node = (LorririaTreeXMLDAO) e.nextElement();
          // Substring match: any child whose text contains "Hosts" is searched, and the loops go
          // on past branches that do not complete the path.
          if(child_node != null && child_node.toString()!=null  && (child_node.toString()).indexOf("Hosts")!= -1)
          {
              for(Enumeration f = child_node.children();f.hasMoreElements(); )
              {
                  LorririaTreeXMLDAO actual_host_node = (LorririaTreeXMLDAO) f.nextElement();
                  if(actual_host_node != null && actual_host_node.toString()!=null  && CommonClass.convertHTML2Node(actual_host_node.toString()).equals(hostName))
                  {
                     // When several hosts match and the first lacks the full path, the search
                     // moves on and this field ends up holding the last host visited.
                     actual_host = actual_host_node;
                      for(Enumeration g = actual_host_node.children();g.hasMoreElements(); )
                      {
                        LorririaTreeXMLDAO system_info_node = (LorririaTreeXMLDAO) g.nextElement();
                        if(system_info_node != null && system_info_node.toString()!=null  && (system_info_node.toString()).indexOf("System Information") != -1)
                        {
                         for(Enumeration h = system_info_node.children();h.hasMoreElements(); )
                         {
                                 LorririaTreeXMLDAO ecc_agent_node = (LorririaTreeXMLDAO) h.nextElement();
                                 // At least one child is needed because the first child is the
                                 // template for the new node.
                                 if(ecc_agent_node.toString()!=null && ecc_agent_node.toString().indexOf("ECC Agents") != -1 && ecc_agent_node.getChildCount() > 0)
                                 {
                                         LorririaTreeXMLDAO first_child = (LorririaTreeXMLDAO) ecc_agent_node.getFirstChild();
                                         
                                         // Only the name fields of the clone are changed, so its
                                         // other properties come from the existing agent it was
                                         // built from.
                                         new_node = first_child.makeClone(false);
                                         new_node.setName("Host Agent");
                                         new_node.setObjectName("Host Agent");
                                                                                       
                                         ((LorririaTreeModel) main_frame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(new_node, ecc_agent_node.getObjectId());           
                                         
                                         /////Update XML
                                         CommonClass.updateEccTreeXML(new_node);
                                         
                                        // Returning after the first insertion means each call adds
                                        // at most one Host Agent node and writes the tree XML
                                        // once.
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
 * Adds a "Host Agent" child under the host's element in the relationship XML. The host is
 * matched by its trimmed raw name and by exact equality, not by substring.
 */
public void addToRelationship()
{
    
    if(this.selectedHost == null) {
        return;
    }

    try
    {
        // Starts at 1 and rises for each existing child whose name contains "host" in any case; a
        // count above 1 is added to the name, so one existing "Host Agent" child gives "Host
        // Agent2".
        int count = 1;
            
        String hostName = this.selectedHost.toString().trim();
        DocumentBuilder docBuilder = CommonClass.getDocumentBuilder();
        String filename = "xmlfiles/relationship/hostagentsrelationship.xml";

        
        // The file is parsed from disk on each call and written back through updateXML after the
        // new child is appended.
        Document doc = docBuilder.parse(new File(filename));

        Node rootNode = null; Node hostsNode = null;
        NodeList lstNodes = doc.getElementsByTagName("agentsrelationship");
        // With no agentsrelationship element, item(0) is null; the exception that follows is
        // caught at the bottom and printed, and nothing is written.
        Node fstNode = lstNodes.item(0);
        NamedNodeMap nodeAttr;
        
        
        //look for the host node, either directly or one level below
        NodeList lstRootNodes = fstNode.getChildNodes();
        for(int i=0; (lstRootNodes != null)&&  (i< lstRootNodes.getLength()); i++){
            Node nd = lstRootNodes.item(i);
            if(nd.getNodeType()==Node.ELEMENT_NODE){
                if(nd.getAttributes() != null && nd.getAttributes().getNamedItem("name") != null && nd.getAttributes().getNamedItem("name").getNodeValue().equals(hostName) ){
                    hostsNode = nd;
                    break;
                }else if(nd.hasChildNodes()){
                     
                    int dd = 0;
                    for(;dd<nd.getChildNodes().getLength();dd++){
                        Node nd1 = nd.getChildNodes().item(dd);
                        if(nd1.getNodeType()==Node.ELEMENT_NODE){
                            if(nd1.getAttributes() != null && nd1.getAttributes().getNamedItem("name") != null && nd1.getAttributes().getNamedItem("name").getNodeValue().equals(hostName)){
                                hostsNode = nd1;
                                break;
                            }    
                        }
                        
                    }
                    // dd stops short of the length only when the inner break ran, which is how the
                    // outer loop learns the host was found one level down.
                    if(dd!=nd.getChildNodes().getLength())
                        break;
                }
            }                
        }
        
        if(hostsNode != null){
            nodeAttr = hostsNode.getAttributes();
            Node newChild = null;
            String strId = "";
            String name = "Host Agent";
            String openIcon = "images/relationship/agents.gif";          
            String closeIcon = "images/relationship/agents.gif";
            String linecolor = "gray";
            String orientation = "left";
            String xyCoord = "1_1|2_1|3_1";
            boolean lastChild = false;
            // hasChildNodes also counts text nodes, so whitespace alone leads into this branch;
            // the id is read from the node at the index getLastValidNodeIndex returns.
            if(hostsNode.hasChildNodes()){                        
                lastChild = true;
                NodeList li = hostsNode.getChildNodes();
                int sz = CommonClass.getLastValidNodeIndex(li);
                Node ns = li.item(sz);
                //the new id continues the numeric suffix of the last child's id
                String lastID = ns.getAttributes().getNamedItem("id").getNodeValue();
                // Splits off the trailing digits: if getDigitsLength returns 2 for "a_12", prefix
                // is "a_", postfix is "12", and strId becomes "a_13".
                int len = CommonClass.getDigitsLength(lastID);
                String prefix = lastID.substring(0, lastID.length()-len);
                String postfix = lastID.substring(lastID.length()-len);
                int iPostfix;
                try{
                    iPostfix = Integer.parseInt(postfix);
                } catch(NumberFormatException nfe){
                    // A suffix that will not parse becomes -1, so the increment below yields the
                    // prefix followed by 0.
                    iPostfix = -1;
                }
                strId = prefix+(++iPostfix);
                
                for(int x=0;x<li.getLength();x++){
                    Node nd = li.item(x);
                    if(nd.getNodeType()==Node.ELEMENT_NODE && nd.getAttributes() != null && nd.getAttributes().getNamedItem("name") != null && nd.getAttributes().getNamedItem("name").getNodeValue().indexOf("Master") != -1){
                        // A shallow copy of a child whose name contains "Master" is the template;
                        // with several such children the last one wins, and with none newChild
                        // stays null and nothing is added.
                        newChild = nd.cloneNode(false);
                    }else if(nd.getNodeType()==Node.ELEMENT_NODE && nd.getAttributes() != null && nd.getAttributes().getNamedItem("name") != null && (nd.getAttributes().getNamedItem("name").getNodeValue().toLowerCase()).indexOf("host") != -1) {
                        count++;
                    }
                }
                
            }else{
                // With no children, the host element itself is shallow-copied, attributes
                // included, and its id gets "_1" appended, so "h1" becomes "h1_1".
                newChild = hostsNode.cloneNode(false);
                strId = nodeAttr.getNamedItem("id").getNodeValue();
                strId += "_1";
                count = 1;
            }       
            
            // and the attribute changes
            if(newChild != null){
                // Only the attributes set below change; any other attribute keeps the value copied
                // from the template element.
                Element ee = (Element)newChild;
                newChild.getAttributes();
                ee.setAttribute("id", strId);
                ee.setAttribute("name", name + ((count>1)?(""+count):""));
                ee.setAttribute("openIcon", openIcon);
                ee.setAttribute("closeIcon", closeIcon);
                ee.setAttribute("orientation", orientation);
                ee.setAttribute("linecolor", linecolor);
                
                // and added as a child
                hostsNode.appendChild(ee);
                if(lstNodes != null)
                    CommonClass.updateXML(lstNodes, filename);
            }
        }
    }catch(Exception e){
        System.out.println("Error in adToRelationship class HostAgent:"+e.getMessage());
        e.printStackTrace();
    }
}


/**
 * Any button other than Print registers the Host Agent for the host.
 */    
public void actionPerformed(ActionEvent e)
{
    if(e.getSource() != this.print_button)
    {
        // addTaskList must run first because it sets actual_host, which the lines below read to
        // key the map.
        this.addTaskList();
        this.addToRelationship();
        
        // Static map shared with StartAgent, from host object id to a list of agent names; the
        // list is created on first use and put back, and each press appends another "Host Agent".
        HashMap started_agents_map = StartAgent.started_agents_map;
             
        String hostobjid = this.actual_host.getObjectId();
        ArrayList agent_list = (ArrayList) started_agents_map.get(hostobjid);
        if(agent_list == null)
        {
            agent_list = new ArrayList();
        }
        agent_list.add("Host Agent");
        started_agents_map.put(hostobjid, agent_list);
        
        // Repaints the first tree of the focused panel so the node added by addTaskList is drawn.
        LorririaTree tree = (LorririaTree) this.main_frame.rightPane.getCurrentFocusedPanel().getTreeDetails().elementAt(0);
        tree.invalidate();
        tree.repaint();
        this.setVisible(false);
    }
                        
}

}

/*
 * Asks the user, in a modal Yes/No dialog, whether to create a new alert definition by copying one
 * in the tree XML. On Yes, updateECCTreeXML parses xmlfiles/ecctree.xml, and addNewNode walks each
 * ecctree element looking for the element whose id matches the selected node's parent. It
 * deep-copies that element's last child under a new id and name, then the whole document is
 * written back and success or failure is reported. getNextNodeName derives the name, and the
 * static counter ilastNo makes each generated id different within a run.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AlertCopyDialog extends JDialog implements ActionListener
{
    JButton btnYes = new JButton();
    JButton btnNo = new JButton();
    String selectedNodeName;
    JTextArea txStatus= new JTextArea(3,3);
    JLabel lblHead=new JLabel();
    JLabel lblIcon=new JLabel();
    JLabel lblFotter=new JLabel();
    JDialog dialog;
    LorririaTreeXMLDAO selected_node ;
    
	/**
	 * Holds the id given to the most recent copy made by this dialog.
	 */
	protected String new_node_id = "";
   /**
    * Shared by every dialog in the process and incremented before each use, so the first copy gets
    * suffix 0 and the next 1; it is never reset.
    */
   protected  static  int     ilastNo = -1;
   
    protected DocumentBuilderFactory dbf;
    protected DocumentBuilder db;
    protected Document doc;
   
	protected EcsMainFrame mainFrame;
    /**
     * Lets only the first match reach the on-screen tree in addNewNode; later matches change only
     * the XML.
     */
    boolean notUpdated = true;
    
    /**
     * Debugging flag
     */
    private static final boolean debug = false;
    
    /**
     * The parent dialog becomes the owner, and modality blocks the caller's setVisible until this
     * dialog is disposed. selected_node must not be null, because its name is read here outside
     * the try.
     */
    public AlertCopyDialog(JDialog dialog,LorririaTreeXMLDAO selected_node,EcsMainFrame m_frame)
    {
    super(dialog);
    	super.setModal(true);
    	this.dialog=dialog;
    	this.mainFrame = m_frame;
        this.selected_node = selected_node;
    	selectedNodeName=selected_node.getName();
        setResizable(false);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        // With a null layout every component sits at the fixed bounds below, so the dialog does
        // not adapt to longer text.
        this.getContentPane().setLayout(null);
        btnYes.setBounds(new Rectangle(201, 177, 63, 25));
        btnYes.setText("Yes");
        btnYes.addActionListener(this);
        btnYes.setActionCommand("Yes");
        btnNo.setBounds(new Rectangle(273, 178, 63, 25));
        btnNo.setText("No");
        btnNo.addActionListener(this);
        btnNo.setActionCommand("No");
        lblHead.setText("The following FileSystem are already moniteried by the"
                +"Percent Free Disk Space_00 alert");
        lblHead.setBounds(new Rectangle(69, 9, 484, 25));
        lblIcon.setText("");
        lblIcon.setIcon(new ImageIcon("images/alerts/Confirm.gif"));
        lblIcon.setBounds(new Rectangle(10, 8, 57, 34));
        
        JScrollPane pane=new JScrollPane(txStatus) ;
        pane.setBounds(new Rectangle(66, 34, 484, 107));
        lblFotter.setBounds(new Rectangle(64, 151, 493, 25));
        lblFotter.setText("To monitor these FileSystem  alert with new alert definitation instead ,click Yes.");
        
        this.getContentPane().add(lblIcon, null);
        this.getContentPane().add(pane, null);
        this.getContentPane().add(lblHead, null);
        this.getContentPane().add(lblFotter, null);
        this.getContentPane().add(btnYes, null);
        this.getContentPane().add(btnNo, null);
        setTextAreaText();
        txStatus.setEditable(false);
        txStatus.setBackground(new Color(233, 233, 233));
        txStatus.setAutoscrolls(true);
    }
    /**
     * Lists a fixed set of seven file system paths, each attributed to selectedNodeName; no file
     * system data is read.
     */
    private void setTextAreaText()
    {
    	txStatus.append("FileSystem /export/home/  is already monitored by \""+selectedNodeName+"\" \n");
    	txStatus.append("FileSystem /u02 is already monitored by \""+selectedNodeName+"\" \n");
    	txStatus.append("FileSystem  /u03 is already monitored by \""+selectedNodeName+"\" \n ");
    	txStatus.append("FileSystem  /u04 is already monitored by \""+selectedNodeName+"\" \n ");
    	txStatus.append("FileSystem  /u05 is already monitored by \""+selectedNodeName+"\" \n ");
    	txStatus.append("FileSystem \\PHYSICALDRIVE1 is already monitored by \""+selectedNodeName+"\" \n ");
    	txStatus.append("FileSystem \\PHYSICALDRIVE3 is already monitored by \""+selectedNodeName+"\" \n ");
}
    
    /**
     * Splits at the last underscore, adds one to the suffix and prefixes a "0". "Percent Free Disk
     * Space_00" gives "Percent Free Disk Space_01", and "Disk_09" gives "Disk_010". A name with no
     * underscore yields an empty string. A non-numeric suffix such as "Disk_a" makes parseInt
     * throw, and the old name is returned unchanged.
     */
    protected String getNextNodeName() {
		String oldNode = selectedNodeName;
		String nextNode = "";
		String newNo = "1";

		try {
			if (oldNode.indexOf("_") != -1) {
				String namePart = oldNode.substring(0, oldNode.lastIndexOf("_"));
				String numberPart = oldNode.substring(oldNode.lastIndexOf("_") + 1,oldNode.length());
				if(numberPart!=null || numberPart instanceof String || !numberPart.equalsIgnoreCase("1")){
					numberPart = String.valueOf(Integer.parseInt(numberPart) + 1);
					numberPart = "0"+numberPart;
				}
				nextNode = namePart + "_" + numberPart;
			}
			System.out.println("New Node "+nextNode);
		} catch (Exception e) {
			e.printStackTrace();
			nextNode = oldNode;
		}

		return nextNode;
	}

    public void actionPerformed(ActionEvent e)
    {
        // Yes closes both this dialog and its owner, whatever the update reported; No closes only
        // this one.
        if(e.getActionCommand().equalsIgnoreCase("Yes"))
        {
        	// updateECCTreeXML shows the result to the user once the file has been written.
        	updateECCTreeXML();
           dispose();
           dialog.dispose();
        }
        else if(e.getActionCommand().equalsIgnoreCase("No"))
        {
            dispose();
        }
    }
    
    
    public void updateECCTreeXML()
    {

    	try {

			// Comments are dropped and adjacent text is merged into single nodes; no DTD
			// validation is performed.
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			db = dbf.newDocumentBuilder();
			// A relative path, resolved against the working directory of the process.
			File fileEccXml = new File("xmlfiles/ecctree.xml");

			doc = db.parse(fileEccXml);

			doc.getDocumentElement();

			NodeList nodes = doc.getElementsByTagName("ecctree");

			for (int i = 0; i < nodes.getLength(); i++) {
		
				
				Node treeNode = nodes.item(i);

				NamedNodeMap nodeMap = treeNode.getAttributes();

					
				// An ecctree element with no children has nothing to search and is skipped.
				if (!treeNode.hasChildNodes()) continue;

				if (treeNode != null)
					System.out.println("tree node is not Null null");

				// If the selected node has no object id, the tree's current selection must have
				// one, or the method returns with no write and no message. With nothing selected
				// the path is null, and the resulting exception leads to the error message.
				if (this.selected_node.getObjectId()==null || this.selected_node.getObjectId().trim().length() == 0) {
					
					System.out.println("this.selected_node.getObjectId()" + this.selected_node.getObjectId());
					
					LorririaTreeXMLDAO selectedTreeNode = (LorririaTreeXMLDAO) EcsMainFrame.treeTable
							.getTree().getSelectionPath()
							.getLastPathComponent();
				
					if (selectedTreeNode == null
							|| selectedTreeNode.getObjectId().trim().length() == 0)
						return;
				}
				
			
				// The copy goes under the selected node's parent. Its object id, after
				// convertHTML2Node, is the id addNewNode looks for.
				LorririaTreeXMLDAO selectedParent = (LorririaTreeXMLDAO) selected_node.getParent();
				
				System.out
				.println("selectedParent---------"
						+ selectedParent.getObjectId());
				
				addNewNode(treeNode, CommonClass.convertHTML2Node(selectedParent.getObjectId()), mainFrame,getNextNodeName());
			}

			// Runs only after every ecctree element is handled, so an exception during the walk
			// leaves the file untouched, though the on-screen tree may already hold the new node.
			CommonClass.updateXML(nodes, "xmlfiles/ecctree.xml");
			// getNextNodeName is recomputed, and since it depends only on selectedNodeName it
			// matches the name given to the copy.
			JOptionPane.showMessageDialog(dialog, "Alert defination -\""+getNextNodeName()+ "\" was sucessfully created.", "New Alert Defination", JOptionPane.INFORMATION_MESSAGE);

		

		} catch (Exception e) {
			System.out.println("error in updatethis.selected_node.getObjectId()XML "
							+ e.getMessage());
			e.printStackTrace();
			JOptionPane.showMessageDialog(dialog, "Alert defination -\""+getNextNodeName()+ "\" could not be created.", "New Alert Defination", JOptionPane.ERROR_MESSAGE);
		}

    }
    
    
    	/**
    	 * A depth-first walk: each child that has children is checked against parentId and then
    	 * searched recursively, so matching elements at any depth each receive a copy. Matching
    	 * trims the id attribute and ignores case, and an element with no children can never
    	 * match.
    	 */
    	public void addNewNode(Node treeNode, String parentId,
				EcsMainFrame frame, String newName) {
			NamedNodeMap nodeMap = treeNode.getAttributes();

			if (treeNode == null || !treeNode.hasChildNodes())
				return;

			NodeList childs = treeNode.getChildNodes();

			int size = childs.getLength();

			for (int j = 0; j < size; j++) {
				Node child = childs.item(j);

				if (!child.hasChildNodes())
					continue;

				NamedNodeMap childMap = child.getAttributes();

				if ((child.getNodeType() == Node.ELEMENT_NODE)
						&& childMap.getNamedItem("id") != null
						&& childMap.getNamedItem("id").getNodeValue().trim()
								.equalsIgnoreCase(parentId)) {
					NodeList tempChilds = child.getChildNodes();
					int tempsize = tempChilds.getLength();

					// The template is the match's last valid child, as CommonClass picks it. It
					// must carry id and name attributes, or the exception aborts the update before
					// anything is written.
					Node lastChild = tempChilds.item(CommonClass.getLastValidNodeIndex(tempChilds));

					NamedNodeMap lastChildMap = lastChild.getAttributes();

					String idStr1 = lastChildMap.getNamedItem("id")
							.getNodeValue();
					String nameStr1 = lastChildMap.getNamedItem("name")
							.getNodeValue();

					// A deep clone keeps the template's attributes and subtree. Only id, name and
					// alias are replaced below, so the template needs an alias attribute too.
					Node newNode = lastChild.cloneNode(true);

					NamedNodeMap newNodeMap = newNode.getAttributes();

					ilastNo++;	
								
					// The counter is appended as text, so a template id "a12" with ilastNo 3 gives
					// "a123".
					new_node_id = idStr1 + ilastNo;

					newNodeMap.getNamedItem("id").setNodeValue(new_node_id);

					newNodeMap.getNamedItem("name").setNodeValue(newName);

					newNodeMap.getNamedItem("alias").setNodeValue(newName);
					  				
					// The copy is appended after the existing children, which makes it the last
					// child of the match.
					child.appendChild(newNode);
					
					LorririaTreeXMLDAO treeDAO = new LorririaTreeXMLDAO();

					if (newNodeMap.getNamedItem("leftIcon") != null)
						treeDAO.setLeftIcon(newNodeMap
								.getNamedItem("leftIcon").getNodeValue());

					
					String objId = idStr1 + ilastNo;
					treeDAO.setObjectId(objId);
					treeDAO.setName((newNodeMap.getNamedItem("name")
							.getNodeValue()));
					treeDAO.setObjectName((newNodeMap.getNamedItem("name")
							.getNodeValue()));
					// selectionStatus, nodeStatus, url and target must exist on the copy; if one
					// is missing, the exception stops the update before the file is written.
					treeDAO.setSelectionStatus(newNodeMap.getNamedItem(
							"selectionStatus").getNodeValue());
					treeDAO.setNodeStatus(newNodeMap.getNamedItem("nodeStatus")
							.getNodeValue());
					treeDAO.setTargetClass(newNodeMap.getNamedItem("url")
							.getNodeValue());
					treeDAO.setTarget(newNodeMap.getNamedItem("target")
							.getNodeValue());

					// The target values just read are replaced with "@@@" in the tree model's
					// object.
					treeDAO.setTarget("@@@");
					treeDAO.setTargetClass("@@@");
					
					if (newNodeMap.getNamedItem("tableID") != null)
						treeDAO.setTableID(newNodeMap.getNamedItem("tableID")
								.getNodeValue());

					if (newNodeMap.getNamedItem("selectAllChildren") != null)
						treeDAO
								.setSelectAllChildrenFlag(newNodeMap
										.getNamedItem("selectAllChildren")
										.getNodeValue());

					String def_icon = "images/alerts/Alert1.gif";

					// Each icon is set to the default image only when the copy has that attribute;
					// the attribute's own value is not used.
					if (newNodeMap.getNamedItem("Icon") != null)
						treeDAO.setIcon(def_icon);

					if (newNodeMap.getNamedItem("openIcon") != null)
						treeDAO.setOpenIcon(def_icon);

					if (newNodeMap.getNamedItem("closeIcon") != null)
						treeDAO.setCloseIcon(def_icon);

					String styleId = "";
					String popupid = "";
					String tooltip = "";

					if (newNodeMap.getNamedItem("styleid") != null)
						styleId = newNodeMap.getNamedItem("styleid")
								.getNodeValue();
					if (newNodeMap.getNamedItem("popupid") != null)
						popupid = newNodeMap.getNamedItem("popupid")
								.getNodeValue();
					if (newNodeMap.getNamedItem("ToolTip") != null)
						tooltip = newNodeMap.getNamedItem("ToolTip")
								.getNodeValue();

					if (tooltip == null)
						tooltip = "";

					if (styleId == null)
						styleId = "";

					treeDAO.setToolTip(tooltip);
					// The copy must carry a popupid attribute, because it is read directly from
					// the attribute map here.
					treeDAO.setPopupID(newNodeMap.getNamedItem("popupid")
							.getNodeValue());

				// only the first matching parent is added to the visible tree
				if (notUpdated) {
					LorririaTreeModel model = (LorririaTreeModel) frame.rightPane
							.getCurrentTreeTableModel();
					// Passing parentId lets the tree model place the new object under the same
					// parent as in the XML.
					model.appendNodeIntoTree(treeDAO, parentId);
					notUpdated = false;
				}

		}

		// Recursion runs for every child that has children, including the one that just received a
		// copy.
		this.addNewNode(child, parentId, frame,newName);
		}

		
		
	}
		private static void debug(String str) {
	}
		     
        

  
    
    
}

/*
 * Asks the user for a name and adds a new zone or zone set under a chosen tree node, both in the
 * ecctree.xml file and in the live tree model. When OK is pressed, updateECCTreeXML parses the
 * file, walks each ecctree element with the recursive addNode, and appends to the matching element
 * a renamed deep copy of its last child. The same data is also added as a LorririaTreeXMLDAO to
 * the right pane's tree model. Then the document is written back through CommonClass.updateXML and
 * the main frame's tree table is refreshed. The static addObjects copies a dragged node under a
 * target node and writes each new node to the XML through CommonClass.updateEccTreeXML.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.DynamicTreeTableModel;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CreatezoneDialog extends JDialog {
   private JLabel lblTxt = new JLabel();
   private JLabel lblZone = new JLabel();
   private JTextField txtZoneName = new JTextField();
   private JButton btnOK = new JButton();
   private JButton btnCancel = new JButton();
   private JButton btnHelp = new JButton();
   private GridBagLayout gridBagLayout1 = new GridBagLayout();
   protected EcsMainFrame parent;
   protected DocumentBuilderFactory dbf;
   protected DocumentBuilder db;
   protected Document doc;
   protected CommonClass commonClass=new CommonClass();
   /**
    * Set by addNode to the id it gives the cloned element; it keeps the last id made by this
    * dialog.
    */
   protected  String new_node_id="";
   /**
    * Filled from the text field before updateECCTreeXML runs, and read by addNode for the clone's
    * name and alias.
    */
   protected String new_node_name="";
   /**
    * Shared by every dialog in the process and never reset. It is pre-incremented, so the first
    * suffix is 0, then 1, and so on.
    */
   protected static int ilastNo=-1;
   /**
    * Can be replaced by the tree's current selection in updateECCTreeXML when its object id is
    * null or blank.
    */
   protected LorririaTreeXMLDAO selected_node;
   String title ;

   //Debug flag
   private static final boolean debug=false;

   //Construct the dialog
   public CreatezoneDialog(EcsMainFrame parent,String title,LorririaTreeXMLDAO selected_node) {
      // The super call must come first, so it sits outside the try. If jbInit fails, the trace is
      // printed and the dialog is left only partly built.
      super(parent,title);
      try {
         this.parent=parent;
         this.title=title;
         this.selected_node=selected_node;
         jbInit();
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }

   //Component initialization
   private void jbInit() throws Exception  {
      // The check is case-sensitive: a title containing "Set" gives zone-set wording, and any
      // other title gives zone wording. The same test is repeated for the field label below.
      if (title.indexOf("Set") != -1 ) {
         lblTxt.setText("Please enter the name of the new zone set .");
      }
      else {
         lblTxt.setText("Please enter the name of the new zone .");
      }
      getContentPane().setLayout(gridBagLayout1);
      if (title.indexOf("Set") != -1 ) {
         lblZone.setText("Zone Set  Name :");
      }
      else {
         lblZone.setText("Zone Name :");
      }
      btnOK.setText("OK");
      btnOK.addActionListener(new ActionListener()  {
         public void actionPerformed(ActionEvent e) {
            btnOK_actionPerformed(e);
         }
      });
      btnCancel.setText("Cancel");
      btnCancel.addActionListener(new ActionListener()  {
         public void actionPerformed(ActionEvent e) {
            btnCancel_actionPerformed(e);
         }
      });
      btnHelp.setText("Help");
      btnHelp.addActionListener( new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              CommonClass.showHelp();
          }
      });
      // Row 0 holds the prompt across three columns. Row 1 holds the label and the text field, and
      // only the field stretches (weight 1.0). Row 2 holds OK, Cancel and Help in columns 1, 2 and
      // 3.
      getContentPane().add(lblZone, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 27, 0, 0), 8, 3));
      getContentPane().add(lblTxt,  new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 27, 0, 64), 1, 3));
      getContentPane().add(txtZoneName, new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 34), 298, 10));
      getContentPane().add(btnOK,     new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(70, 88, 17, 0), 0, 0));
      getContentPane().add(btnHelp, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(70, 0, 17, 0), 0, 0));
      getContentPane().add(btnCancel,     new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(70, 8, 17, 7), 0, 0));
   }

   void btnCancel_actionPerformed(ActionEvent e) {
      this.hide();
      this.dispose();
   }

   void btnOK_actionPerformed(ActionEvent e) {
      // An empty field does nothing and the dialog stays open. Text of only spaces has length
      // above zero, so it is accepted as typed.
      if(txtZoneName.getText().length()>0 ){
         new_node_name=txtZoneName.getText();
         this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
         try {
            updateECCTreeXML();
            // Pauses this thread for two seconds before closing. Because it runs from a button
            // listener, the window does not respond during the pause. updateECCTreeXML catches its
            // own errors, so the dialog closes even if the XML update failed.
            Thread.currentThread().sleep(2000);
            this.hide();
            this.dispose();
         }
         catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }
   /**
    * Reads the whole tree file, adds the new child in memory, then rewrites the file and refreshes
    * the main tree table. It returns early without writing anything if no node with an object id
    * can be found.
    */
   public void updateECCTreeXML(){
      Node tree_node;
      try {
         // Comments are dropped and CDATA is merged into text nodes. Validation is off and
         // external general and parameter entities are not loaded, so parsing needs only the file
         // itself.
         dbf = DocumentBuilderFactory.newInstance();
         dbf.setIgnoringComments(true);
           dbf.setCoalescing(true);
           // Ignore whitespace. This is handled by the validating parser.
           dbf.setIgnoringElementContentWhitespace(true);
           dbf.setValidating(false);
           // Do not resolve external entities
           dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
           dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
           // Create the builder and parse the file
           db = dbf.newDocumentBuilder();
           // A relative path, resolved against the process's working directory.
           File ft = new File("xmlfiles/ecctree.xml");
           doc = db.parse(ft);
           doc.getDocumentElement();
           // Every element named ecctree is searched, not just the root. An ecctree element with
           // no children is skipped.
           NodeList first_child_node_list=doc.getElementsByTagName("ecctree");
           //Get the first child(tree node from the document .
           for(int search_count=0;search_count< first_child_node_list.getLength();search_count++){
               tree_node=first_child_node_list.item(search_count);
               NamedNodeMap treenode_map=tree_node.getAttributes();
               System.out.println("Child "+tree_node.hasChildNodes());
               if(tree_node.hasChildNodes()){
                  if(tree_node!=null){
                     System.out.println("tree node null");

                  }
                  // If the dialog's node has no usable id, the last component of the tree's
                  // selection path is used instead. If that is also missing or blank, the method
                  // returns before any write or refresh.
                  if(selected_node.getObjectId() ==null || selected_node.getObjectId().trim().length()==0 ){
                     LorririaTreeXMLDAO node= parent.treeTable.getTree().getSelectionPath()==null ? null : (LorririaTreeXMLDAO)(parent.treeTable.getTree().getSelectionPath()).getLastPathComponent();
                     selected_node=node;
                     if(selected_node==null  || selected_node.getObjectId()==null || selected_node.getObjectId().trim().length()==0){
                        return;
                     }
                  }
                  addNode(tree_node,selected_node.getObjectId(),parent);
               }
           }
           // The document is written back even when no element matched the selected id.
           commonClass.updateXML(first_child_node_list,"xmlfiles/ecctree.xml");
          parent.treeTable.updateTheTree();
      }
      catch (Exception ex) {
            System.out.println("error in updatethis.selected_node.getObjectId()XML "+ex.getMessage());
           ex.printStackTrace();
      }
   }
   /**
    * Walks the children of tree_node depth-first. Only children that themselves have children are
    * examined, so an empty element never matches even if its id does. The id is compared trimmed
    * and case-insensitively. Every matching element gets its own clone.
    */
   public void addNode(Node tree_node ,String selected_node_id,EcsMainFrame parent){

       int lastindex;

       NamedNodeMap treenode_map=tree_node.getAttributes();
       if(tree_node!=null && tree_node.hasChildNodes()){
          NodeList tree_node_childs=tree_node.getChildNodes();
          int item_count=tree_node_childs.getLength();
          for(int search_count=0;search_count< item_count;search_count++){
             Node one_node=tree_node_childs.item(search_count);
             if(one_node.hasChildNodes()){
                NamedNodeMap one_node_map=one_node.getAttributes();
                // Is this the selected node?
                if(one_node.getNodeType()==Node.ELEMENT_NODE && one_node_map.getNamedItem("id") != null && one_node_map.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(selected_node_id)){
                   NodeList style_nodes=one_node.getChildNodes();
                   // The last child CommonClass reports as valid is used as the template. Its id
                   // and name attributes must exist, or a NullPointerException ends the whole
                   // update inside updateECCTreeXML's catch.
                   lastindex=commonClass.getLastValidNodeIndex(style_nodes);
                   Node last_style_node=style_nodes.item(lastindex);
                   NamedNodeMap last_style=last_style_node.getAttributes();
                   String last_node_id=last_style.getNamedItem("id").getNodeValue();
                   String last_style_node_name=last_style.getNamedItem("name").getNodeValue();

                   // A deep copy, so the new element keeps the template's attributes and any
                   // subtree under it.
                   Node new_style=last_style_node.cloneNode(true);
                   NamedNodeMap new_style_check_map=new_style.getAttributes();
                   // Worked example: if the template id is "z3" and ilastNo was -1, ii becomes 0
                   // and the new id is "z30". A second add from the same template gives "z31".
                   int ii=++ilastNo;
                   new_node_id=last_node_id + ii ;
                   new_style_check_map.getNamedItem("id").setNodeValue(new_node_id);
                   new_style_check_map.getNamedItem("name").setNodeValue(new_node_name);
                   new_style_check_map.getNamedItem("alias").setNodeValue(new_node_name);
                   // Only the in-memory document changes here; the caller writes the file
                   // afterwards.
                   one_node.appendChild(new_style);
                   LorririaTreeXMLDAO new_tree_node = new LorririaTreeXMLDAO();
                   String strLeftIcon="";
                   Node leftIcon;
                   if(new_style_check_map.getNamedItem("leftIcon") != null){
                     leftIcon=  new_style_check_map.getNamedItem("leftIcon");
                     strLeftIcon=leftIcon.getNodeValue();
                     new_tree_node.setLeftIcon(strLeftIcon);
                   }
                   new_tree_node.setObjectId(last_node_id + ii);
                   new_tree_node.setName(new_style_check_map.getNamedItem("name").getNodeValue() );
                   new_tree_node.setObjectName(new_style_check_map.getNamedItem("name").getNodeValue());
                   // The selectionStatus, nodeStatus, url, target and popupid attributes are read
                   // without null checks. If one is missing, an exception is thrown after the
                   // clone is already appended, and the file is not written.
                   new_tree_node.setSelectionStatus(new_style_check_map.getNamedItem("selectionStatus").getNodeValue());
                   new_tree_node.setNodeStatus(new_style_check_map.getNamedItem("nodeStatus").getNodeValue());
                   new_tree_node.setTargetClass(new_style_check_map.getNamedItem("url").getNodeValue());
                   new_tree_node.setTarget(new_style_check_map.getNamedItem("target").getNodeValue());
                   // These overwrite the values just set, so the new tree node always ends with an
                   // empty target and target class.
                   new_tree_node.setTarget("");
                   new_tree_node.setTargetClass("");
                   if( new_style_check_map.getNamedItem("tableID") != null)
                      new_tree_node.setTableID(new_style_check_map.getNamedItem("tableID").getNodeValue());
                   if( new_style_check_map.getNamedItem("selectAllChildren") != null )
                      new_tree_node.setSelectAllChildrenFlag(new_style_check_map.getNamedItem("selectAllChildren").getNodeValue());
                   // The icon attribute values themselves are ignored. Only whether each attribute
                   // exists decides if this fixed image is set.
                   String strImage="images/tree/grey_activezone_open.jpg";

                   if( new_style_check_map.getNamedItem("Icon") != null){
                     new_tree_node.setIcon(strImage);
                   }
                   if( new_style_check_map.getNamedItem("openIcon") != null){
                      new_tree_node.setOpenIcon(strImage);
                   }
                   if(new_style_check_map.getNamedItem("closeIcon") != null){
                     new_tree_node.setCloseIcon(strImage);
                   }
                   String toolTip="";
                   String popupid="";
                   String style_id="";
                   if(new_style_check_map.getNamedItem("styleid") != null){
                      style_id=new_style_check_map.getNamedItem("styleid").getNodeValue();
                   }
                   if(new_style_check_map.getNamedItem("popupid") != null){
                      popupid=new_style_check_map.getNamedItem("popupid").getNodeValue();
                   }
                   if(new_style_check_map.getNamedItem("ToolTip") != null){
                      toolTip =new_style_check_map.getNamedItem("ToolTip").getNodeValue();
                   }
                   if(toolTip == null){
                      toolTip="";
                   }

                   if(style_id == null){
                      style_id="";
                   }
                   new_tree_node.setToolTip(toolTip);
                   new_tree_node.setPopupID(new_style_check_map.getNamedItem("popupid").getNodeValue());
                   //////////Add a new tree node in the tree////////////
                   ((LorririaTreeModel)parent.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(new_tree_node, selected_node_id);

                }
                // Recursion also descends into the matched element. The call re-reads its child
                // count, so the clone just appended is visited too, but its changed id keeps it
                // from matching again.
                addNode(one_node, selected_node_id,parent);
             }
          }

       }
   }

	/**
	 * obs holds ids of dragged objects, and only the first is used. id is the drop target's object
	 * id, and type is its display text with the HTML converted. An empty list returns at once.
	 */
	public static void addObjects(LorririaTree treeTable, List obs, LorririaTreeXMLDAO sourceNode) {
		String id = sourceNode.getObjectId();
		String type = CommonClass.convertHTML2Node(sourceNode.toString());
		if (obs.size() <= 0)
			return;

		String value1 = (String) obs.get(0);

		LorririaTreeXMLDAO srcNode = null;
		// Searches depth-first from the model root for a node whose trimmed id equals the dragged
		// id. This match is case-sensitive, and the first hit wins.
		Enumeration en = ((LorririaTreeXMLDAO) LorririaTree.getTreeTableModel().getRoot()).depthFirstEnumeration();
		while (en.hasMoreElements()) {
			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO) en.nextElement();
			value1 = node.getObjectId();
			if (value1 != null && ((String) (obs.get(0))).trim().equals(value1.trim())) {
				srcNode = node;
				break;
			}
		}
		// is null when no node with the dragged id is found.
		if (srcNode == null)
			return;

		// The name of the source's parent decides how the copy is made and saved.
		String name = ((LorririaTreeXMLDAO)srcNode.getParent()).toString();
		name = CommonClass.convertHTML2Node(name);

		int allowedcount = 0;

		// Under "Planned Zone", only the new node itself is written to the XML.
		if (name.equalsIgnoreCase("Planned Zone")) {
			LorririaTreeXMLDAO newnode = srcNode.makeClone(false);
			((DynamicTreeTableModel) LorririaTree.getTreeTableModel()).appendNodeIntoTree(newnode, id);
			//Update the XML
			CommonClass.updateEccTreeXML(newnode, false);
		}
		else if (name.equalsIgnoreCase("Active Zone Set" )) {
			// Under "Active Zone Set", every node of the copy is written, walking breadth-first.
			LorririaTreeXMLDAO newnode = srcNode.makeClone(true);
			((DynamicTreeTableModel) LorririaTree.getTreeTableModel()).appendNodeIntoTree(newnode, id);
			//Update the XML
			Enumeration children = newnode.breadthFirstEnumeration();
			while (children.hasMoreElements()) {
				LorririaTreeXMLDAO cnode = (LorririaTreeXMLDAO) children.nextElement();
				CommonClass.updateEccTreeXML(cnode, false);
			}
		}
		else if (!type.equalsIgnoreCase("Planned Zone Sets")) {
			TreeNode[] objects = srcNode.getPath();
			// objects[0] is the root, so objects[1] is the top-level branch the source lives
			// under.
			String name0 = CommonClass.convertHTML2Node(objects[1].toString());
			//perform the check on the name of the node and decide nodetype.
			String zonename = null;
			LorririaTreeXMLDAO newnode = srcNode.makeClone(false);
			newnode.setOpenIcon("images/tree/Blank.gif");
			newnode.setCloseIcon("images/tree/Blank.gif");
			newnode.setIcon("images/tree/Blank.gif");
			newnode.setStyleId("Storage");
			newnode.setId("id");
			newnode.setTargetClass("");
			newnode.setTarget("");
			newnode.setNodeStatus("Normal");
			newnode.setSelectAllChildrenFlag("0");
			newnode.setTableID("0");
			newnode.setForegroundColor(CommonClass.getBackColor("storage"));

			//test the length of the path and the name of its top-level node
			if ( (objects.length == 6) && (name0.equalsIgnoreCase("Hosts"))) {
				allowedcount = 1;
				zonename = (CommonClass.convertHTML2Node(objects[4].toString())) + "@" + (CommonClass.convertHTML2Node(objects[2].toString()));
			}
			else if ( (objects.length == 7) && (name0.equalsIgnoreCase("Storage Systems"))) {
				LorririaTreeXMLDAO node = (LorririaTreeXMLDAO) objects[5];
				String nodeName = node.toString();
				String parent = CommonClass.convertHTML2Node(nodeName);
				node = (LorririaTreeXMLDAO) objects[3];
				nodeName = node.toString();
				String storagename = CommonClass.convertHTML2Node(nodeName);
				zonename = parent + "@" + storagename;

				allowedcount = 1;
			}
			if (allowedcount != 0) {
				//add a zone here inside the parent
				newnode.setName(zonename);
				// The name is stored in HTML form built for the Storage style, while the tooltip
				// keeps the plain "a@b" text.
				newnode.setName(CommonClass.convertNode2HTML(newnode.getName(), newnode.getStyleId()));
				newnode.setToolTip(zonename);
				LorririaTreeXMLDAO newchild = srcNode.makeClone(true);
				newnode.add(newchild);
				((DynamicTreeTableModel) LorririaTree.getTreeTableModel()).appendNodeIntoTree(newnode, id);
				//Update the XML
				Enumeration children = newnode.breadthFirstEnumeration();
				while (children.hasMoreElements()) {
					LorririaTreeXMLDAO cnode = (LorririaTreeXMLDAO) children.nextElement();
					CommonClass.updateEccTreeXML(cnode, false);
				}
			}
		}
	}

   /**
    * Prints only while the debug constant is true, and here it is false.
    */
   private static void debug(String msg){
     if (debug==true) System.out.println(msg);
   }
}

/*
 * Adds a user node to the tree table, either from a dialog or from a list of names. The dialog
 * asks for a login ID and description, and keeps OK disabled until the login has non-blank text by
 * rechecking it on key and focus events. OK runs addUser, which clones the first child of the
 * selected node as a template, renames it to the login, appends it under that node, passes it to
 * CommonClass.updateEccTreeXML and appends a line to a user file. The static addnewUsers instead
 * finds an existing node by object id anywhere in the tree and appends a full clone of it under a
 * given node. debug prints trace lines prefixed with "NewUser:".
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.DynamicTreeTableModel;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

public class NewUser extends JDialog implements ActionListener {

	private JButton ok_button = null;
	private JButton cancel_button = null;
	private JButton help_button = null;
	private JPanel meta_volume_pane = null;
	private JLabel login_label = null;
	private JLabel desc_label = null;
	private JTextField login_textfield = null;
	private JTextField desc_textfield = null;
	protected EcsMainFrame main_frame;
	/**
	 * Parent for new users; null after the title constructor, in which case addUser does nothing.
	 */
	protected DefaultMutableTreeNode selected_symmetrix = null;
	/**
	 * Holds the node made by the last addUser call.
	 */
	protected LorririaTreeXMLDAO new_node;
	/**
	 * Always true, so every debug call prints.
	 */
	private final static boolean debug = true;

	public NewUser(String title) {
		super(new JFrame());
		initialize();
	}

	/**
	 * addUser casts selectedSymmetrix to LorririaTreeXMLDAO, so the node passed here must be of that
	 * type.
	 */
	public NewUser(EcsMainFrame main_frame,DefaultMutableTreeNode selectedSymmetrix) {
		super(main_frame);
		debug("constructor:");
		this.selected_symmetrix = selectedSymmetrix;
		this.main_frame = main_frame;
		initialize();
		debug("constructor: done.");
	}

	/**
	 * This method initializes ok_button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getOKButton() {
		ok_button = new JButton();
		ok_button.setName("ok_button");
		ok_button.setText("OK");
		ok_button.setToolTipText("OK");
		// Starts disabled; setButtonStatus turns it on once the login has text.
		ok_button.setEnabled(false);
		ok_button.addActionListener(this);
		return ok_button;
	}

	/**
	 * This method initializes cancel_button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCancelButton() {
		cancel_button = new JButton();
		cancel_button.setName("cancel_button");
		cancel_button.setText("Cancel");
		cancel_button.setToolTipText("Cancel");
		cancel_button.addActionListener(this);
		return cancel_button;
	}

	/**
	 * This method initializes help_button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getHelpButton() {
		help_button = new JButton();
		help_button.setName("help_button");
		help_button.setText("Help");
		help_button.setToolTipText("Help");
		help_button.addActionListener(this);
		return help_button;
	}

	/**
	 * This method initializes login_label
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLoginLabel() {
		login_label = new JLabel();
		login_label.setName("login_label");
		login_label.setText("Login ID:");
		return login_label;
	}

	/**
	 * This method initializes desc_label
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getDescLabel() {
		desc_label = new JLabel();
		desc_label.setName("desc_label");
		desc_label.setText("Description:");
		return desc_label;
	}

	/**
	 * This method initializes login_textfield
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getLoginTextField() {
		login_textfield = new JTextField();
		login_textfield.setName("login_textfiled");
		// TextEntered must come after the assignment above, since it adds its listeners to
		// login_textfield.
		login_textfield.requestFocus();
		TextEntered();
		return login_textfield;
	}

	/**
	 * This method initializes desc_textfield
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getDescTextField() {
		desc_textfield = new JTextField();
		desc_textfield.setName("desc_textfiled");
		return desc_textfield;
	}

	/**
	 * This method initializes meta_volume_pane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getMetaVolumePane() {
		if (meta_volume_pane == null) {
			try {
				meta_volume_pane = new JPanel();
				meta_volume_pane.setName("meta_volume_pane");
				meta_volume_pane.setPreferredSize(new java.awt.Dimension(350,120));

				Layouter l = new Layouter(meta_volume_pane);
				l.add(getLoginLabel(), 20, 40, 180, 260, true, 0, 0, 0, 0, 0);
				l.add(getDescLabel(), 20, 310, 220, 530, true, 0, 0, 0, 0, 0);
				// The OK button is created before the login field, so ok_button exists by the time
				// the field's listeners call setButtonStatus.
				l.add(getOKButton(), 380, 730, 550, 980, true, 0, 0, 0, 0, 0);
				l.add(getCancelButton(), 560, 730, 780, 980, true, 0, 0, 0, 0, 0);
				l.add(getHelpButton(), 790, 730, 980, 980, true, 0, 0, 0, 0, 0);
				l.add(getLoginTextField(), 230, 40, 980, 260, true, 0, 0, 0, 0, 0);
				l.add(getDescTextField(), 230, 310, 980, 530, true, 0, 0, 0, 0, 0);
				
			} catch (Throwable e) {
				handleException(e);
				e.printStackTrace();
			}
		}
		return meta_volume_pane;
	}

	private void handleException(Throwable e) {
	}

	/**
	 * keyPressed fires before the typed character reaches the field, so the check is repeated on
	 * keyReleased, when getText includes it; focusGained rechecks when the user returns to the
	 * field.
	 */
	private void TextEntered() { 
		login_textfield.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				super.keyPressed(e);
				setButtonStatus();
			}
		
			public void keyReleased(KeyEvent e) {
				super.keyReleased(e);
				setButtonStatus();
			}
		}	
		);
		
		login_textfield.addFocusListener(new java.awt.event.FocusAdapter() {
			
			public void focusLost(java.awt.event.FocusEvent focusEvent) {}
					
			public void focusGained(java.awt.event.FocusEvent focusEvent) {
				super.focusGained(focusEvent);
				setButtonStatus();
			}
			}
		);
	}
	
	final void setButtonStatus() {
		// An empty or blank login disables OK. Any non-space character enables it.
		if(login_textfield.getText().trim().length()==0) {
			ok_button.setEnabled(false);
		} else {
			ok_button.setEnabled(true);
		}
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setName("nu");
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setSize(350, 120);
		this.setTitle("User Definition: (New)");
		this.getContentPane().add(getMetaVolumePane());
	}

	/* Take template from the first child underneath the symmetrix.... make a copy of it and give
	   it the new name. Append it to the end of the tree.
	   */
	
	public void addUser() {
		debug("init:");
		// Requires the selected node to have at least one child to use as a template; with no
		// children nothing is added, and nothing reports this.
		if(selected_symmetrix==null)
			return;
		String parent_id = ((LorririaTreeXMLDAO)selected_symmetrix).getObjectId();
		debug("init: parent_id "+parent_id);
		if(selected_symmetrix.getChildCount()>0) {
			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)selected_symmetrix.getFirstChild();
			// The copy keeps the template's other fields; the four below are overwritten with the
			// literal "@@@" and the name becomes the trimmed login.
			new_node = node.makeClone(false);
			new_node.setTargetClass("@@@");
			new_node.setTarget("@@@");
			new_node.setTableID("@@@");
			new_node.setSelectAllChildrenFlag("@@@");
			new_node.setName(login_textfield.getText().trim());
			((LorririaTreeModel)main_frame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(new_node,parent_id);
			CommonClass.updateEccTreeXML(new_node);
			try {
				String filename= System.getProperty("user.dir") + "/xmlfiles/ECCUser.txt";
				// Opens the file in append mode, so each user adds one "login=login" line, e.g. "
				// user1 " becomes "user1=user1". A write failure is only printed; the tree change
				// already made remains.
				FileWriter fout = new FileWriter(filename,true);
				PrintWriter pw = new PrintWriter(fout);
				pw.println(login_textfield.getText().trim()+"="+login_textfield.getText().trim());
				pw.close(); 
				fout.close();
			}catch(Exception e) {
				System.out.println("Came here "+e.getMessage());
				e.printStackTrace();
			}
			debug("init: main_frame.treeTable.getEditingRow() "+EcsMainFrame.treeTable.getSelectedRow());
		}

		debug("init: done.");
	}

	public static void addnewUsers(LorririaTree treeTable,List addUserList,LorririaTreeXMLDAO selectedSymmetrixNode) {

		debug("NewUser:");
		// Only the first name in the list is used; an empty list returns at once.
		if(addUserList.size()<=0)
			return;
		String nodeName = (String)addUserList.get(0);
		nodeName = nodeName.trim();
		String parent_id = selectedSymmetrixNode.getObjectId();
		debug("NewUser: parent_id "+parent_id);
		// Searches from the root of the whole tree, not only under selectedSymmetrixNode.
		LorririaTreeXMLDAO root = (LorririaTreeXMLDAO)LorririaTree.getTreeTableModel().getRoot();
		debug("NewUser: parent_id "+root);
		Enumeration enumeration = root.depthFirstEnumeration();
		debug("NewUser: parent_id "+enumeration);

		while(enumeration.hasMoreElements()) {
			LorririaTreeXMLDAO child_node = (LorririaTreeXMLDAO)enumeration.nextElement();

			/* Look for the node whose object id matches the requested name */
			String objId = child_node.getObjectId();
			// Both sides are trimmed, so " u7 " in the list matches object id "u7 "; nodes without
			// an object id are skipped.
			if(objId==null || !(nodeName.equals(objId.trim())))
				continue;
			debug("NewUser: child_node.getObjectId() "+objId);
			debug("NewUser: found !");
			// Passing true copies the whole subtree of the match.
			LorririaTreeXMLDAO my_node = child_node.makeClone(true);
			// Clone entire subtree.
			((DynamicTreeTableModel)LorririaTree.getTreeTableModel()).appendNodeIntoTree(my_node,parent_id);
			CommonClass.updateEccTreeXML(my_node);
			// Stops at the first match in depthFirstEnumeration order, right after the tree was
			// changed, so at most one copy is appended and the walk does not continue over the
			// modified tree.
			break;
		}
		debug("NewUser: done.");
	}
	
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			// Runs ReadWriteINI.setDataVector before the dialog is built.
			ReadWriteINI.setDataVector();
			NewUser nu = new NewUser("User Definition: (New)");
			nu.setLocation(300, 200);
			nu.setResizable(false);
			nu.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					System.exit(0);
				}
			});
			// OK and Cancel hide the dialog instead of closing it, so componentHidden is needed to
			// exit there as well.
			nu.addComponentListener(new ComponentAdapter() {
				public void componentHidden(ComponentEvent e) {
					System.exit(0);
				}
			});
			nu.setVisible(true);
		} catch (Throwable e) {
			System.err.println("Exception occurred in main() of exe");
			e.printStackTrace(System.out);
		}
	}

	public void actionPerformed(ActionEvent e) {
		// OK adds the user first, then hides the dialog.
		if (e.getSource() == ok_button) {
			System.out.println("Ok Button Pressed");
			addUser();
			this.setVisible(false);
		}
		if (e.getSource() == cancel_button) {
			System.out.println("Cancel Button Pressed");
			this.setVisible(false);
		}
	}
	
	/**
	 * With the flag set, for example debug("init:") prints "NewUser:init:".
	 */
	private static void debug(String message) {
		if(debug){
			System.out.println("NewUser:"+message);
		}
	}

	
}

/*
 * A modal dialog lets the user pick a default zoning policy for one fabric node and stores that
 * choice in an INI file, keyed by the node's name. The constructor places a combo box and three
 * buttons at fixed positions, then shows the dialog. Before showing it, the constructor queues
 * getZoningPolicyFromTree, which fills the combo box from the tree and preselects the stored
 * value. That method also sets selected_node, which the OK handler later uses as the INI section
 * name. OK writes the chosen item's text under the DEFAULT key and closes the dialog; Cancel
 * closes it without writing.
 */
package com.lorriria.ecs.client.customUI.storage.zoning;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.EccINIEditor;
import com.lorriria.ecs.tools.EccINIWrapper;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Dialog for choosing the default zoning policy of a fabric.
 */
public class EccDefailtZoningPolicy extends JDialog
{
	JPanel pnlChoose = new JPanel();
	TitledBorder titledBorder;
	JButton btnOk = new JButton();
	JButton btnCancel = new JButton();
	JButton btnHelp = new JButton();
	JComboBox cmbNewZone = new JComboBox();
	/**
	 * INI section name for this node; it stays empty until getZoningPolicyFromTree has run.
	 */
	String selected_node = "";
	LorririaTreeXMLDAO selectedValue;
	/**
	 * Constructor - Creates the Dialog box.
	 *
	 * @param frame -
	 *             Object of EcsMainFrame
	 * @param selectedValue -
	 *             Selected fabric node of the tree
	 */
	public EccDefailtZoningPolicy(EcsMainFrame frame,LorririaTreeXMLDAO selectedValue)
	{
		// The dialog is modal and owned by the main frame; its title shows the full node text,
		// including any bracketed suffix.
		super(frame,"Set Default Zoning Policy -"+"Fabric "+selectedValue.toString(),true);
		this.selectedValue = selectedValue;
		try
		{
			titledBorder = new TitledBorder
        (BorderFactory.createEtchedBorder(Color.white,
        		new Color(165, 163, 151)),
						"Choose the default zoning policy");
			// With a null layout, each component sits at the absolute bounds set below, so the
			// fixed 490x180 size must fit all of them.
			getContentPane().setLayout(null);
			pnlChoose.setBorder(titledBorder);
			pnlChoose.setBounds(new Rectangle(6, 17, 468, 77));
			pnlChoose.setLayout(null);
			btnOk.setBounds(new Rectangle(253, 113, 63, 23));
			btnOk.setText("OK");
			btnOk.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													btnOk_actionPerformed(e);
												}
											});
			btnCancel.setBounds(new Rectangle(320, 112, 75, 23));
			btnCancel.setText("Cancel");
			btnCancel.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													btnCancel_actionPerformed(e);
												}
											});
			btnHelp.setBounds(new Rectangle(397, 111, 75, 23));
			btnHelp.setText("Help");
			btnHelp.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													btnHelp_actionPerformed(e);
												}
											});
			cmbNewZone.setBounds(new Rectangle(16, 26, 429, 30));

			getContentPane().add(pnlChoose, null);
			pnlChoose.add(cmbNewZone, null);
			getContentPane().add(btnCancel, null);
			getContentPane().add(btnHelp, null);
			getContentPane().add(btnOk, null);

		  // setVisible on a modal dialog blocks the constructor but keeps pumping events, so this
		  // queued task runs while the dialog is already showing.
		  javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
			    public void run() {
			      getZoningPolicyFromTree();
			      }
			    });

			setResizable(false);
			this.setSize(490,180);
			this.setLocation(200,200);
			setVisible(true);
		}
		catch(Exception exe)
		{
			exe.printStackTrace();
		}
	}

	/**
	 * Method Name :getZoningPolicyFromTree
	 * @return void
	 */
	public void getZoningPolicyFromTree()
	{
		// node name without the bracketed suffix
		if(selectedValue.toString().indexOf("[")!=-1)
			selected_node = selectedValue.toString().substring(0,selectedValue.toString().indexOf("["));
		else
			selected_node = selectedValue.toString();
		// The section is the node text cut before the first "["; for example, "F1 [x]" gives "F1
		// ", and the space before the bracket is kept.
		String selectedItem = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/DefaultZoningpolicy.ini",selected_node,"DEFAULT");
		// "(None)" is added first, so it remains selected whenever no stored name matches a policy
		// node.
		cmbNewZone.addItem("(None)");
		if(selectedValue!=null){
			// The search goes from the root to any top-level child whose text contains "Storage
			// Administration", then to its child whose HTML-converted text equals "Zoning
			// Policies" (case ignored).
			LorririaTreeXMLDAO treeRoot = (LorririaTreeXMLDAO)selectedValue.getRoot();
			for(Enumeration e = treeRoot.children();e.hasMoreElements(); ){
				LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)e.nextElement();
				if(node!=null && node.toString()!=null && node.toString().indexOf("Storage Administration")!=-1){
					for(Enumeration f = node.children();f.hasMoreElements(); ){
						LorririaTreeXMLDAO nodeChild = (LorririaTreeXMLDAO)f.nextElement();
						if(nodeChild!=null && nodeChild.toString()!=null && CommonClass.convertHTML2Node(nodeChild.toString().trim()).equalsIgnoreCase("Zoning Policies")){
							for(Enumeration g = nodeChild.children();g.hasMoreElements(); ){
								LorririaTreeXMLDAO nodeSubChild = (LorririaTreeXMLDAO)g.nextElement();
								// The tree node itself is added as the item, so its toString is
								// both what the list shows and what OK stores.
								cmbNewZone.addItem(nodeSubChild);
								// The match ignores case; if several nodes match, the last one
								// checked stays selected.
								if(selectedItem.equalsIgnoreCase(nodeSubChild.toString())){
									cmbNewZone.setSelectedItem(nodeSubChild);
								}
							}
						// This break ends the search under the current "Storage Administration"
						// node only; later top-level nodes are still scanned.
						break;
						}
					}
				}
			}
		}
	 }

	/**
	 * Method Name : btnCancel_actionPerformed
	 * @return void
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		// The dialog closes without changing the INI file.
		dispose();
		this.hide();
  	}

	/**
	 * Method Name : btnHelp_actionPerformed
	 * @return void
	 */
	void btnHelp_actionPerformed(ActionEvent e) {
		CommonClass.showHelp();
	}

	/**
	 * Method Name : btnOk_actionPerformed
	 * @return void
	 */
	void btnOk_actionPerformed(ActionEvent e) {
		// The wait cursor is reset only in the failure path; on success, the dialog is disposed
		// instead.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		try
		{
			EccINIEditor wrapper=new EccINIEditor();
			wrapper.load("xmlfiles/Properties/StorageAdmin/Zoning/DefaultZoningpolicy.ini");
			// String.valueOf gives the selected node's text or the "(None)" string, and that value
			// replaces any earlier DEFAULT entry in this node's section of the same file that was
			// read when filling the list.
			wrapper.set(this.selected_node.toString(),"DEFAULT",String.valueOf(cmbNewZone.getSelectedItem()));
			wrapper.save("xmlfiles/Properties/StorageAdmin/Zoning/DefaultZoningpolicy.ini");
			this.hide();
			dispose();
		}
		catch (Exception ex)
		{
			// If loading or saving fails, the dialog stays open, the cursor is reset and the
			// user is told.
			ex.printStackTrace();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			JOptionPane.showMessageDialog(this, "Unable to save the default zoning policy.", "Error", JOptionPane.ERROR_MESSAGE);
		}
  	}
}

package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Alert definition dialog. In "edit" mode OK renames the selected alert definition in the tree
 * and in xmlfiles/ecctree.xml; in "copy" mode OK opens AlertCopyDialog, which adds the copy; in
 * "new" mode (AlertSource) OK adds a definition with the typed name next to the selected one.
 * The policies view's "Edit Policy" edits, as "edit" mode, the definition its title names (Percent
 * Free Disk Space, objectid AD_1, whatever it is renamed to); with no such definition in the tree,
 * OK only closes the dialog.
 */
public class AlertEditSource extends JDialog implements ActionListener
{
    protected EcsMainFrame main_frame;
    protected LorririaTreeXMLDAO selected_node;
    protected String mode;
    JTextField txtName = new JTextField(25);
    JTextField txtDescription = new JTextField(25);
    JComboBox cmbSeverity = new JComboBox(new String[] {"Fatal", "Critical", "Warning", "Minor", "Harmless"});
    JTextField txtThreshold = new JTextField("10", 5);
    JCheckBox chkEnabled = new JCheckBox("Enabled", true);
    JButton btnOK = new JButton("OK");
    JButton btnCancel = new JButton("Cancel");
    JButton btnHelp = new JButton("Help");

    public AlertEditSource(EcsMainFrame main_frame)
    {
        this(main_frame, definition("AD_1"), "edit");
    }

    /** The node of the main tree whose objectid is id, or null. */
    static LorririaTreeXMLDAO definition(String id)
    {
        Enumeration nodes = ((LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getModel().getRoot()).preorderEnumeration();
        while (nodes.hasMoreElements()) {
            LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)nodes.nextElement();
            if (id.equalsIgnoreCase(node.getObjectId()))
                return node;
        }
        return null;
    }

    public AlertEditSource(EcsMainFrame main_frame, LorririaTreeXMLDAO selected_node, String mode)
    {
        super(main_frame);
        this.main_frame = main_frame;
        this.selected_node = selected_node;
        this.mode = mode;
        setModal(true);
        JPanel fields = new JPanel(new GridLayout(5, 2, 5, 5));
        fields.add(new JLabel("Name :"));
        fields.add(txtName);
        fields.add(new JLabel("Description :"));
        fields.add(txtDescription);
        fields.add(new JLabel("Severity :"));
        fields.add(cmbSeverity);
        fields.add(new JLabel("Percent free below :"));
        fields.add(txtThreshold);
        fields.add(new JLabel(""));
        fields.add(chkEnabled);
        if (selected_node != null)
            txtName.setText(CommonClass.convertHTML2Node(selected_node.toString()));
        txtName.setEditable(!mode.equalsIgnoreCase("copy"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(btnOK);
        buttons.add(btnCancel);
        buttons.add(btnHelp);
        btnOK.addActionListener(this);
        btnCancel.addActionListener(this);
        btnHelp.addActionListener(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == btnCancel) {
            dispose();
        } else if (e.getSource() == btnHelp) {
            CommonClass.showHelp();
        } else if (e.getSource() == btnOK) {
            String name = txtName.getText().trim();
            if (selected_node == null) {
                dispose();
            } else if (name.length() == 0) {
                JOptionPane.showMessageDialog(this, "Enter a name for the alert definition.", getTitle(), JOptionPane.ERROR_MESSAGE);
            } else if (mode.equalsIgnoreCase("copy")) {
                // AlertCopyDialog disposes this dialog too when its Yes is pressed.
                AlertCopyDialog copy = new AlertCopyDialog(this, selected_node, main_frame);
                copy.setSize(570, 240);
                copy.setLocation(getX() + 80, getY() + 120);
                copy.setTitle("Copy Alert Definition");
                copy.setVisible(true);
            } else if (mode.equalsIgnoreCase("new")) {
                addDefinition(name);
                dispose();
            } else {
                renameDefinition(name);
                dispose();
            }
        }
    }

    /** Appends a copy of the last definition under the selected node's parent, named name. */
    protected void addDefinition(String name)
    {
        try {
            Document doc = parseTree();
            NodeList nodes = doc.getElementsByTagName("ecctree");
            LorririaTreeXMLDAO parent = (LorririaTreeXMLDAO)selected_node.getParent();
            AlertCopyDialog copier = new AlertCopyDialog(this, selected_node, main_frame);
            for (int i = 0; i < nodes.getLength(); i++)
                copier.addNewNode(nodes.item(i), CommonClass.convertHTML2Node(parent.getObjectId()), main_frame, name);
            CommonClass.updateXML(nodes, "xmlfiles/ecctree.xml");
            copier.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sets the name and alias of the selected definition in xmlfiles/ecctree.xml and in the tree. */
    protected void renameDefinition(String name)
    {
        try {
            Document doc = parseTree();
            NodeList nodes = doc.getElementsByTagName("ecctree");
            NodeList all = doc.getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element element = (Element)all.item(i);
                if (element.getAttribute("id").trim().equalsIgnoreCase(selected_node.getObjectId())) {
                    element.setAttribute("name", name);
                    if (element.hasAttribute("alias"))
                        element.setAttribute("alias", name);
                }
            }
            CommonClass.updateXML(nodes, "xmlfiles/ecctree.xml");
            selected_node.setName(name);
            selected_node.setObjectName(name);
            if (EcsMainFrame.treeTable != null)
                EcsMainFrame.treeTable.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Document parseTree() throws Exception
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setIgnoringComments(true);
        dbf.setIgnoringElementContentWhitespace(true);
        return dbf.newDocumentBuilder().parse(new File("xmlfiles/ecctree.xml"));
    }
}

package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Modal dialog that lets the user pick one of three replica classes for a selected Symmetrix tree
 * node and previews the matching storage. Each selection builds a new EccStoragePolicyModel from
 * that node and class, shows its root in a JTree, and shows the description at the same index. OK
 * writes the chosen class back to the parent EccStorageManagerPolicyPaneDlg; for Primary Only it
 * also enables and clears the parent's device checkbox. Cancel closes without writing back. The
 * constructor builds and shows everything through init.
 */
public class EccSelectReplicaClassDlg extends JDialog {
    private JPanel m_jpnlReplica_pane = null;
    private JButton m_jbtnCancel = null;
    private JButton m_jbtnOk = null;
    private JButton m_jbtnHelp = null;
    private JLabel m_jlblReplica_class = null;
    private JLabel m_jlblDescription = null;
    private JTextArea m_jtxtareaDescription = null;
    /**
     * Indexed by combo box position, so this order must match the items in getReplicaClassBox:
     * index 0 is Primary + Local, 1 is Primary + Remote, 2 is Primary Only.
     */
    private String[] m_strarrMessages = {
            "This Replication Rule can be used to allocate storage\n from Symmetrix(BCV)",
            "This Replication Rule can be used to allocate storage\n from Symmetrix(SRDF1 And SRDF2)",
            "This Replication Rule can be used to allocate storage\n from Symmetrix Clariion or Storage Works"};
    private JComboBox m_jcmbReplica_class = null;
    private JScrollPane m_jscrlReplica;
    private JTree m_jtreeReplica;
    private LorririaTreeXMLDAO m_lorririaTreeXMLDAO = null;
    private EcsMainFrame m_ecsMainFrame = null;
    /**
     * Passed to every EccStoragePolicyModel built here; the no-argument constructor leaves it
     * null.
     */
    private DefaultMutableTreeNode m_DefMutTreeNode_Selected_Symm = null;
    private EccStorageManagerPolicyPaneDlg m_parentEccSMPolicyPaneDlg;

    public EccSelectReplicaClassDlg() {
        super(new JFrame());
        init();
    }

    public EccSelectReplicaClassDlg(EcsMainFrame ecsMainFrame, DefaultMutableTreeNode defMutTreeNode_Selected_Symm, EccStorageManagerPolicyPaneDlg parentEccSMPolicyPaneDlg) {
        // Passing true makes the dialog modal, so the setVisible(true) at the end of init blocks
        // this constructor until the dialog is hidden.
        super(ecsMainFrame, true);
        m_ecsMainFrame = ecsMainFrame;
        m_DefMutTreeNode_Selected_Symm = defMutTreeNode_Selected_Symm;
        m_parentEccSMPolicyPaneDlg = parentEccSMPolicyPaneDlg;
        init();
    }

    private void init() {
        setName("replica_class");
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        setTitle("Select Replica Class");
        layoutPane();
        // The parent's current class is preselected only after layoutPane, because a selection
        // change fires the combo box's item listener, which uses the tree and description area
        // that layoutPane creates.
        if (m_parentEccSMPolicyPaneDlg != null) {
            m_jcmbReplica_class.setSelectedItem(m_parentEccSMPolicyPaneDlg.getSelectedClass());
        }

        getContentPane().add(m_jpnlReplica_pane);
        setSize(400, 350);
        setLocation(220, 170);
        // Comes last, after size and location are set, because a modal dialog does not return from
        // setVisible until it is closed.
        setVisible(true);
    }

    private void layoutPane() {
        m_jpnlReplica_pane = new JPanel();
        m_jpnlReplica_pane.setName("meta_volume_pane");
        Layouter layoutMetaPane = new Layouter(m_jpnlReplica_pane);
        // Each component is created as it is added, so the tree and the description area both
        // exist before the user can change the selection and reach the listener.
        layoutMetaPane.add(getReplicaClassLabel(), 20, 20,
                240, 60, true, 0, 0, 0, 0, 0);
        layoutMetaPane.add(getReplicaClassBox(), 240, 20,
                980, 75, true, 0, 0, 0, 0, 0);
        layoutMetaPane.add(getReplicaDisplay(), 20, 120,
                980, 520, true, 0, 0, 0, 0, 0);
        layoutMetaPane.add(getDescriptionLabel(), 20, 525,
                200, 600, true, 0, 0, 0, 0, 0);
        layoutMetaPane.add(getDescriptionText(), 20, 602,
                980, 860, true, 0, 0, 0, 0, 0);

        layoutMetaPane.add(getOKButton(), 480, 900,
                610, 960, true, 0, 0, 0, 0, 0);
        layoutMetaPane.add(getCancelButton(), 620, 900,
                810, 960, true, 0, 0, 0, 0, 0);
        layoutMetaPane.add(getHelpButton(), 820, 900,
                980, 960, true, 0, 0, 0, 0, 0);

    }

    private JButton getCancelButton() {
        m_jbtnCancel = new JButton();
        m_jbtnCancel.setName("cancel_button");
        m_jbtnCancel.setText("Cancel");
        m_jbtnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Cancel hides and disposes the dialog without writing the selection back to the
                // parent dialog.
                setVisible(false);
                dispose();
            }
        });
        return m_jbtnCancel;
    }

    private JButton getOKButton() {
        m_jbtnOk = new JButton();
        m_jbtnOk.setName("ok_button");
        m_jbtnOk.setText("OK");
        m_jbtnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The class is written back before the Primary Only check; both steps are skipped
                // when there is no parent dialog, as with the no-argument constructor.
                setVisible(false);
                if (m_parentEccSMPolicyPaneDlg != null) {
                    m_parentEccSMPolicyPaneDlg.setSelectedClass((String) m_jcmbReplica_class.getSelectedItem());
                }
                if (m_parentEccSMPolicyPaneDlg != null
                        && ((String) m_jcmbReplica_class.getSelectedItem()).equalsIgnoreCase("Primary Only")) {
                    m_parentEccSMPolicyPaneDlg.m_jchkDevice_box.setEnabled(true);
                    m_parentEccSMPolicyPaneDlg.m_jchkDevice_box.setSelected(false);
                }
                dispose();
            }
        });
        return m_jbtnOk;
    }

    private JButton getHelpButton() {
        m_jbtnHelp = new JButton();
        m_jbtnHelp.setName("help_button");
        m_jbtnHelp.setText("Help");
        m_jbtnHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CommonClass.showHelp();
            }
        });
        return m_jbtnHelp;
    }

    /**
     * Method getReplicaClassLabel.
     * This method will create the Replica class label.
     * @return Returns the Replica calss JLabel instance.
     */
    private JLabel getReplicaClassLabel() {
        m_jlblReplica_class = new JLabel();
        m_jlblReplica_class.setName("replica_class_label");
        m_jlblReplica_class.setText("Replica Class:");
        return m_jlblReplica_class;
    }

    /**
     * Method getDescriptionLabel.
     * This method will crate the Description label.
     * @return Returns the Description JLabel instance.
     */
    private JLabel getDescriptionLabel() {
        m_jlblDescription = new JLabel();
        m_jlblDescription.setName("description_label");
        m_jlblDescription.setText("Description:");
        return m_jlblDescription;
    }

    /**
     * Method getDescriptionText.
     * This method will Create an instance of the Description TextArea.
     * @return Returns the Desrption JTextArea.
     */
    private JTextArea getDescriptionText() {
        m_jtxtareaDescription = new JTextArea();
        m_jtxtareaDescription.setName("description_textarea");
        m_jtxtareaDescription.setBorder(BorderFactory.createLoweredBevelBorder());
        // A null background makes the area use its parent's background, and disabling it keeps the
        // user from editing the description.
        m_jtxtareaDescription.setBackground(null);
        m_jtxtareaDescription.setEnabled(false);
        m_jtxtareaDescription.setWrapStyleWord(true);
        // Starts with the first message, to match the initial Primary + Local tree built in
        // getReplicaDisplay.
        m_jtxtareaDescription.setText(m_strarrMessages[0]);
        return m_jtxtareaDescription;
    }

    /**
     * Method getReplicaClassBox.
     * This method will creat an instance of the Replica class combo box.
     * It will also add an item listener to this combo box.
     * @return Returns the instance of the Replica class combo box.
     */
    private JComboBox getReplicaClassBox() {
        String[] strReplica_class = {"Primary + Local", "Primary + Remote", "Primary Only"};
        m_jcmbReplica_class = new JComboBox(strReplica_class);
        m_jcmbReplica_class.setName("replicaclassbox");
        m_jcmbReplica_class.addItemListener(new ItemListener() {
            // The listener does not check whether the event is a select or a deselect; it always
            // rebuilds from the item now selected. For example, choosing Primary Only (index 2)
            // builds the model for that class, shows its root and sets the third message.
            public void itemStateChanged(ItemEvent evt) {
                String strRepClass = (String) m_jcmbReplica_class.getSelectedItem();
                initializeModel(strRepClass);
                // initializeModel only replaces the root field, so the tree needs a new model here
                // to show it.
                m_jtreeReplica.setModel(new DefaultTreeModel(m_lorririaTreeXMLDAO));
                m_jtreeReplica.expandRow(0);
                int iSelectedIndex = m_jcmbReplica_class.getSelectedIndex();
                m_jtxtareaDescription.setText(m_strarrMessages[iSelectedIndex]);
            }
        });
        return m_jcmbReplica_class;
    }

    /**
     * Method getReplicaDisplay.
     * This method will create the JTree,which will display the replica pools.
     * It will also crate a Scroll pane,witch will be used to contain the JTree.
     * @return Returns the instance of the JScrollPane,which contains a JTree.
     */
    private JScrollPane getReplicaDisplay() {
        initializeModel("Primary + Local");
        m_jtreeReplica = new JTree(m_lorririaTreeXMLDAO);
        // With the root hidden, row 0 is the root's first child, so the expandRow(0) below expands
        // that child.
        m_jtreeReplica.setRootVisible(false);
        m_jtreeReplica.setShowsRootHandles(true);
        m_jtreeReplica.setBackground(new Color(255, 255, 247));
        // Reuses the tree cell renderer nested in EccStorageManagerPolicyPaneDlg, so both dialogs
        // draw their nodes the same way.
        EccStorageManagerPolicyPaneDlg.StorageManagerTreeCellRenderer treeCellRenderer = new EccStorageManagerPolicyPaneDlg.StorageManagerTreeCellRenderer();
        m_jtreeReplica.setCellRenderer(treeCellRenderer);
        m_jtreeReplica.expandRow(0);
        m_jscrlReplica = new JScrollPane(m_jtreeReplica);
        return m_jscrlReplica;
    }

    /**
     * Method initializeModel.
     * This method will build the storage policy model for the selected Symmetrix and
     * the passed Replica class and use its root for the JTree.
     * @param strReplicaClass one of the Replication classes.
     */
    public void initializeModel(String strReplicaClass) {
        EccStoragePolicyModel storagePolicy = null;
        // A new model is built on every call from the selected node and the given class. The cast
        // of its root below throws ClassCastException if the root has another type. The result is
        // only stored in m_lorririaTreeXMLDAO.
        storagePolicy = new EccStoragePolicyModel(m_DefMutTreeNode_Selected_Symm, strReplicaClass);
        /*
        * The class of the root should be LorririaTreeXMLDAO. Hence we need to cast here.
        */
        m_lorririaTreeXMLDAO = (LorririaTreeXMLDAO) storagePolicy.getRoot();

    }

}

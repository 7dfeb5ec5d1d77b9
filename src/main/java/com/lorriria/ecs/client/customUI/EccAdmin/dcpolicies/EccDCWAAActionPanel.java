/*
 * Lays out one row: a "Schedule" label, a disabled combo box that holds only "AgentControlled",
 * and Edit and New buttons. No listeners are attached here. The fields have package access, so
 * code in the same package can reach the buttons and combo.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EccDCWAAActionPanel
extends JPanel {
    static String[] m_s_strarrSchedule = new String[]{"AgentControlled"};
    GridBagLayout m_gbLayout1 = new GridBagLayout();
    JLabel m_jlblSchedule = new JLabel();
    JComboBox m_jcmbSchedule = new JComboBox(m_s_strarrSchedule);
    JButton m_jbtnEdit = new JButton();
    JButton m_jbtnNew = new JButton();

    public EccDCWAAActionPanel() {
        try {
            this.jbInit();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.m_jlblSchedule.setText("Schedule");
        this.setLayout(this.m_gbLayout1);
        this.m_jbtnEdit.setMnemonic('1');
        this.m_jbtnEdit.setText("Edit");
        // Clicks on New deliver ActionEvents whose action command is "jbtnNew".
        this.m_jbtnNew.setActionCommand("jbtnNew");
        this.m_jbtnNew.setMnemonic('1');
        this.m_jbtnNew.setText("New");
        // Disabled and not editable, so the user cannot change the schedule shown.
        this.m_jcmbSchedule.setEnabled(false);
        this.m_jcmbSchedule.setEditable(false);
        // Columns 0 to 3 hold the label, combo, Edit and New in that order; the combo fills
        // horizontally and takes the extra width.
        this.add(this.m_jcmbSchedule, new GridBagConstraints(1, 0, 1, 1, 75.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 2, 0, 20), 300, 0));
        this.add(this.m_jbtnEdit, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
        this.add(this.m_jbtnNew, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
        this.add(this.m_jlblSchedule, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(10, 10, 0, 5), 0, 0));
    }
}

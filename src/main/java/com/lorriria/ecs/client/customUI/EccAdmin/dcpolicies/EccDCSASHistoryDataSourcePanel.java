/*
 * Shows a label beside a non-editable combo box that lets the user pick a number of days, from "0"
 * to "7", and starts on "7". Callers read the label text and the chosen value as strings and can
 * preselect a value.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EccDCSASHistoryDataSourcePanel
extends JPanel {
    static String[] m_s_strarrdays = new String[]{"0", "1", "2", "3", "4", "5", "6", "7"};
    GridBagLayout m_gbLayout1 = new GridBagLayout();
    JLabel m_jlblNoDaysToSave = new JLabel();
    JComboBox m_jcmbNoDaysToSave = new JComboBox(m_s_strarrdays);

    public EccDCSASHistoryDataSourcePanel() {
        try {
            this.jbInit();
            // Runs only if jbInit succeeds; if jbInit throws, the error is printed and the combo
            // stays on its first item, "0".
            this.m_jcmbNoDaysToSave.setSelectedItem("7");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.m_jlblNoDaysToSave.setText("Number of Days To save:");
        this.setLayout(this.m_gbLayout1);
        this.m_jcmbNoDaysToSave.setEnabled(true);
        this.m_jcmbNoDaysToSave.setEditable(false);
        // Column 1 with weightx 75 takes the extra width, and ipadx 300 widens the combo.
        this.add(this.m_jcmbNoDaysToSave, new GridBagConstraints(1, 0, 1, 1, 75.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(10, 40, 0, 40), 300, 0));
        // weighty 1.0 gives this row the extra height; with the NORTHEAST anchor, both components
        // stay at the top.
        this.add(this.m_jlblNoDaysToSave, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
    }

    public String getKeylabel() {
        return this.m_jlblNoDaysToSave.getText();
    }

    public String getKeyValue() {
        // Every item is a String and the combo is not editable, so the cast holds; the result is
        // null if nothing is selected.
        return (String)this.m_jcmbNoDaysToSave.getSelectedItem();
    }

    /**
     * Because the combo is not editable, a value outside "0" to "7" leaves the current selection
     * unchanged.
     */
    public void setKeyValue(String string) {
        this.m_jcmbNoDaysToSave.setSelectedItem(string);
    }
}

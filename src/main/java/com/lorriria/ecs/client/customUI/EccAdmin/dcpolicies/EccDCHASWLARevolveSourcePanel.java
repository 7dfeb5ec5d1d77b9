/*
 * Shows a label and a non-editable combo box with window lengths of 1 to 5 minutes, preselected to
 * 5. Callers read the label text and the chosen value as a key and value pair, and can preselect a
 * value.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EccDCHASWLARevolveSourcePanel extends JPanel {
  static String[]  m_s_strarrSchedule = {"1","2","3","4","5"} ;
  GridBagLayout m_gbLayout1 = new GridBagLayout();
  JLabel m_jlblWindowinmin = new JLabel();
  JComboBox m_jcmbSchedule = new JComboBox<>(m_s_strarrSchedule);
  public EccDCHASWLARevolveSourcePanel() {
    try {
      jbInit();
      m_jcmbSchedule.setSelectedItem("5");
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    m_jlblWindowinmin.setText("window(in minutes):");
    this.setLayout(m_gbLayout1);
    m_jcmbSchedule.setEnabled(true);
    m_jcmbSchedule.setEditable(false);
    // With weightx 75 and 300 pixels of internal padding, the combo box takes the row's extra
    // width.
    this.add(m_jcmbSchedule,   new GridBagConstraints(1, 0, 1, 1, 75.0, 0.0
            ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(10, 40, 0, 40), 300, 0));
    this.add(m_jlblWindowinmin,    new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));

  }
  public String getKeylabel() {
    return m_jlblWindowinmin.getText();
  }
  public String getKeyValue() {
    return (String)m_jcmbSchedule.getSelectedItem();
  }
  public void setKeyValue(String keyValue) {
     // The combo box is not editable, so a value that is not among "1" to "5" leaves the current
     // selection unchanged.
     m_jcmbSchedule.setSelectedItem(keyValue);
  }
}

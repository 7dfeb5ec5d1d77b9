/*
 * After a click in the multi-span agent table, scans column 0 of every row: any checked row sets
 * the check-image button to "Tick" with the eraser icon, and Next is enabled only if at least one
 * row is checked.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

 class AgentTableClickListener
     extends MouseAdapter {
     private final EccAgentInstallDlg owner;
     AgentTableClickListener(EccAgentInstallDlg adaptee) {
       this.owner = adaptee;
     }

     public void mouseClicked(MouseEvent e) {


           // Example: four rows with none checked give 4, equal to the row count, so Next is
           // disabled; an empty table gives 0 equal to 0, also disabled.
           int uncheckedRows=0;
           for (int k = 0; k < owner.m_agentLorririaMultiSpanCellTable.getRowCount();
                k++) {
                if ( ( (Boolean) (owner.m_agentLorririaMultiSpanCellTable.getValueAt(k,0))).booleanValue()==true ) {

                     owner.m_btnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
                    owner.m_btnCheckImage.setActionCommand("Tick");

                    owner.m_jbtnNext.setEnabled(true);

                 } else {
                    uncheckedRows++;

                 }
               }
                // Next is enabled only while at least one check box is selected
                if (uncheckedRows ==owner.m_agentLorririaMultiSpanCellTable.getRowCount()) {
                              owner.m_jbtnNext.setEnabled(false);
                            }else{
                              owner.m_jbtnNext.setEnabled(true);
                            }

                           }
            }

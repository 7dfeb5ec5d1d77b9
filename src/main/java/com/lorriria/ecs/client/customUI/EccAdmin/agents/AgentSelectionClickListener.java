/*
 * Reacts to clicks in the agent-selection table by re-reading the row states kept in column 0 as
 * Boolean values. Any checked row puts the owner's image button in its "Tick" state with the
 * eraser icon. A checked row whose column-1 label is not one of four allowed agent names is
 * unchecked again, with an information message for two host names. Finally the Next button is
 * enabled exactly when some row is still checked.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.customUI.common.EccOptionPane;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

 class AgentSelectionClickListener
                extends MouseAdapter {
                private final EccAgentInstallDlg owner;
                AgentSelectionClickListener(EccAgentInstallDlg adaptee) {
                  this.owner = adaptee;
                }

                public void mouseClicked(MouseEvent e) {
                  int uncheckedRows=0;
                    // Each checked row repeats the same three calls, so the result depends only on
                    // whether at least one row is checked; with none, the button keeps whatever
                    // state it had.
                    for (int k = 0; k < owner.m_jtblAgentsSelection.getRowCount();
                         k++) {

                         if ( ( (Boolean) (owner.m_jtblAgentsSelection.getValueAt(k,0))).booleanValue()==true ) {
                            owner.m_btnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
                             owner.m_btnCheckImage.setActionCommand("Tick");

                            owner.m_jbtnNext.setEnabled(true);

                          }
                        }
                  // Only the supported agents may be checked; any other selection is reverted
                    if((Boolean) (owner.m_jtblAgentsSelection .getValueAt(owner.m_jtblAgentsSelection .getSelectedRow(),0))==true && ! ((LorririaTableUserObject)owner.m_jtblAgentsSelection .getValueAt(owner.m_jtblAgentsSelection .getSelectedRow(),1)).getDisplayString().equalsIgnoreCase("Symmetrix SDM Agent")
                                    && !((LorririaTableUserObject)owner.m_jtblAgentsSelection .getValueAt(owner.m_jtblAgentsSelection .getSelectedRow(),1)).getDisplayString().equalsIgnoreCase("Host Agnet for Windows")
                                    && !((LorririaTableUserObject)owner.m_jtblAgentsSelection .getValueAt(owner.m_jtblAgentsSelection .getSelectedRow(),1)).getDisplayString().equalsIgnoreCase("Storage Agent for Symmetrix")
                                     && !((LorririaTableUserObject)owner.m_jtblAgentsSelection .getValueAt(owner.m_jtblAgentsSelection .getSelectedRow(),1)).getDisplayString().equalsIgnoreCase("Host Agent for Solaris")){
                        // The host name decides only the message text: for the two named hosts a
                        // dialog lists the allowed agents, and for any other host the row is
                        // unchecked with no message. The label comparisons above ignore case.
                        String hostname=EccAgents.getAgentsHost();
                         if(hostname.equalsIgnoreCase("SEAWIN-33")){
                            EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
                                                               "This Simulator allows you to install Symmetrix and SDM agent only.\n Please select the correct agents",
                                                                         "Agents Install",
                                                                      JOptionPane.INFORMATION_MESSAGE);


                         }
                        else if(hostname.equalsIgnoreCase("Oracle DB Server")){
                             EccOptionPane.showMessageDialog(EcsMainFrame.getMainFrame(),
                                                                     "This Simulator allows you to install  Host Agent for Solaris, Symmetrix and SDM agent only.\n Please select the correct agents",
                                                                                "Agents Install",
                                                                               JOptionPane.INFORMATION_MESSAGE);

                        }
                        // The revert happens before the count below, so the Next state reflects
                        // the reverted value.
                        owner.m_jtblAgentsSelection .setValueAt(new Boolean(false), owner.m_jtblAgentsSelection.getSelectedRow(), 0);
                    }

                     // Counting starts over after the revert; with three rows where only the
                     // just-clicked row was checked and then reverted, uncheckedRows reaches 3,
                     // equal to the row count, so Next is disabled.
                     for (int k = 0; k < owner.m_jtblAgentsSelection.getRowCount();
                             k++) {
                                if((Boolean) (owner.m_jtblAgentsSelection .getValueAt(k,0))==false){
                                    uncheckedRows++;
                                }

                  }

                    // Next is enabled only while at least one check box is selected
                   if (uncheckedRows ==owner.m_jtblAgentsSelection.getRowCount()) {
                                 owner.m_jbtnNext.setEnabled(false);
                               }else{
                                 owner.m_jbtnNext.setEnabled(true);
                               }


                   }
}

/*
 * Handles presses on the header of the agent-selection table, using the owner's check-image button
 * action command as a select state that the row-click listener also writes. A press on column 0
 * flips that state between "Eraser" and "Tick", swapping the icon and the Next button's enabled
 * state. Only the Tick-to-Eraser direction also writes false into every row's column 0.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

    class AgentSelectionCheckAllListener
     extends MouseAdapter {
      private final EccAgentInstallDlg owner;
      AgentSelectionCheckAllListener(EccAgentInstallDlg adaptee) {
       this.owner = adaptee;
      }

      public void mousePressed(MouseEvent e) {

       // Clicking the header of the check box column toggles the check image; clearing unchecks all rows
       Point p = e.getPoint();
       EccAgentsLorririaAttribTableModel tm = (EccAgentsLorririaAttribTableModel)owner.m_jtblAgentsSelection.getModel();


        // columnAtPoint gives -1 when the point lies past the last column, so presses there, like
        // presses on any column but the first, change nothing before the repaint below.
        int col =owner.m_jtblAgentsSelection.getTableHeader().columnAtPoint(p);
        if(col==0){
            if (owner.m_btnCheckImage.getActionCommand().equalsIgnoreCase("Eraser")){
                owner.m_btnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
                                                  owner.m_btnCheckImage.setActionCommand("Tick");
                owner.m_jbtnNext.setEnabled(true);
            }else if (owner.m_btnCheckImage.getActionCommand().equalsIgnoreCase("Tick")) {
                                             owner.m_btnCheckImage.setIcon(new ImageIcon("images/checkbox.gif"));
                                              owner.m_btnCheckImage.setActionCommand("Eraser");owner.m_btnCheckImage.revalidate();
                                            owner.m_jbtnNext.setEnabled(false);

                                            for (int i = 0; i <owner.m_jtblAgentsSelection.getRowCount() ;i++) {
                                                     tm.setValueAt(new Boolean(false), i, 0);
                                           }

            }
        }

       owner.m_jtblAgentsSelection.setModel(tm);
       owner.m_btnCheckImage.updateUI();
       owner.m_btnCheckImage.repaint();
      }
     }

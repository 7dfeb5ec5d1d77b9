/*
 * Handles presses on the header of the owner's multi-span agent table, with the action command of
 * the check-image button as the all-or-none state. A press on column 0 in the "Eraser" state
 * writes true into column 0 of every row and switches to "Tick" with the eraser icon. In the
 * "Tick" state it writes false everywhere and switches back. The Next button is left unchanged
 * here.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class AgentTableCheckAllListener
  extends MouseAdapter {
   private final EccAgentInstallDlg owner;
   AgentTableCheckAllListener(EccAgentInstallDlg adaptee) {
    this.owner = adaptee;
   }

   public void mousePressed(MouseEvent e) {

    // Clicking the header of the check box column checks or clears all rows
    Point p = e.getPoint();
    EccAgentsLorririaAttribTableModel tm = (EccAgentsLorririaAttribTableModel)owner.m_agentLorririaMultiSpanCellTable.getModel();


     // A result of -1 (point beyond the last column) or any column but 0 skips both branches,
     // leaving rows and icon as they were.
     int col =owner.m_agentLorririaMultiSpanCellTable.getTableHeader().columnAtPoint(p);
     if(col==0){
         if (owner.m_btnCheckImage.getActionCommand().equalsIgnoreCase("Eraser")){
             owner.m_btnCheckImage.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
                                               owner.m_btnCheckImage.setActionCommand("Tick");
           for (int i = 0; i <owner.m_agentLorririaMultiSpanCellTable.getRowCount() ;i++) {
                                    tm.setValueAt(new Boolean(true), i , 0);

          }
         }else if (owner.m_btnCheckImage.getActionCommand().equalsIgnoreCase("Tick")) {
                                          owner.m_btnCheckImage.setIcon(new ImageIcon("images/checkbox.gif"));
                                           owner.m_btnCheckImage.setActionCommand("Eraser");owner.m_btnCheckImage.revalidate();
                                         for (int i = 0; i <owner.m_agentLorririaMultiSpanCellTable.getRowCount() ;i++) {
                                                  tm.setValueAt(new Boolean(false), i, 0);
                                        }

         }
     }

    owner.m_agentLorririaMultiSpanCellTable.setModel(tm);
    owner.m_btnCheckImage.updateUI();
    owner.m_btnCheckImage.repaint();
   }
  }

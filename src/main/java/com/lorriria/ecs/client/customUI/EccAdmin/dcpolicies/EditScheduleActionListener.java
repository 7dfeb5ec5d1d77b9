/*
 * Opens the edit-schedule dialog for the policy view's selected schedule, storing the dialog in
 * the view, placing it at 250,160, adding a close listener and sizing it to 460 by 330 before
 * showing it.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditScheduleActionListener
implements ActionListener {
    private final EccDCPolicyView view;

    EditScheduleActionListener(EccDCPolicyView eccDCPolicyView) {
        this.view = eccDCPolicyView;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.view.m_eccDCEditScheduleView = new EccDCEditScheduleView(EcsMainFrame.getMainFrame(), this.view.m_strSelectedSchedule, this.view.getEccDCPolicyView());
        this.view.m_eccDCEditScheduleView.setLocation(250, 160);
        this.view.m_eccDCEditScheduleView.addWindowListener(new EditScheduleCloseListener(this));
        this.view.m_eccDCEditScheduleView.setSize(460, 330);
        this.view.m_eccDCEditScheduleView.setVisible(true);
    }
}

package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccDCPolicyView$5
implements ActionListener {
    private final EccDCPolicyView this$0;

    EccDCPolicyView$5(EccDCPolicyView eccDCPolicyView) {
        this.this$0 = eccDCPolicyView;
    }

    /**
     * Opens a fresh edit-schedule dialog for the schedule selected at click time, replacing any
     * dialog kept in m_eccDCEditScheduleView.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        this.this$0.m_eccDCEditScheduleView = new EccDCEditScheduleView(EcsMainFrame.getMainFrame(), this.this$0.m_strSelectedSchedule, this.this$0.getEccDCPolicyView());
        this.this$0.m_eccDCEditScheduleView.setLocation(250, 160);
        // The close listener is attached before setVisible, so it is in place once the dialog
        // shows.
        this.this$0.m_eccDCEditScheduleView.addWindowListener(new EccDCPolicyView$6(this));
        this.this$0.m_eccDCEditScheduleView.setSize(460, 330);
        this.this$0.m_eccDCEditScheduleView.setVisible(true);
    }
}

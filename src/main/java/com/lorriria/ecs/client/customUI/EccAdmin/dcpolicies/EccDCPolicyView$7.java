package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EccDCPolicyView$7
implements ActionListener {
    private final EccDCPolicyView this$0;

    EccDCPolicyView$7(EccDCPolicyView eccDCPolicyView) {
        this.this$0 = eccDCPolicyView;
    }

    /**
     * Opens a new-schedule dialog seeded with the selected schedule; unlike the edit action, no
     * reference to it is kept.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        EccDCNewScheduleView eccDCNewScheduleView = new EccDCNewScheduleView(this.this$0.m_ecsMainFrame, this.this$0.m_strSelectedSchedule, this.this$0.getEccDCPolicyView());
        eccDCNewScheduleView.setLocation(250, 160);
        eccDCNewScheduleView.addWindowListener(new EccDCPolicyView$8(this));
        eccDCNewScheduleView.setSize(460, 330);
        eccDCNewScheduleView.setVisible(true);
    }
}

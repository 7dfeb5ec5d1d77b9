/*
 * When an action fires, opens a new-schedule window built from the view's main frame, its selected
 * schedule and the view. The window is placed at 250,160 with size 460 by 330.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewScheduleActionListener
implements ActionListener {
    private final EccDCPolicyView view;

    NewScheduleActionListener(EccDCPolicyView eccDCPolicyView) {
        this.view = eccDCPolicyView;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EccDCNewScheduleView eccDCNewScheduleView = new EccDCNewScheduleView(this.view.m_ecsMainFrame, this.view.m_strSelectedSchedule, this.view.getEccDCPolicyView());
        eccDCNewScheduleView.setLocation(250, 160);
        // Registered before setVisible, so the close listener is in place before the window can be
        // closed.
        eccDCNewScheduleView.addWindowListener(new NewScheduleCloseListener(this));
        eccDCNewScheduleView.setSize(460, 330);
        eccDCNewScheduleView.setVisible(true);
    }
}

package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close listener for the edit-schedule dialog opened by EccDCPolicyView$5; closing the dialog
 * leaves the program running.
 */
class EccDCPolicyView$6
extends WindowAdapter {
    private final EccDCPolicyView$5 this$1;

    EccDCPolicyView$6(EccDCPolicyView$5 editScheduleAction) {
        this.this$1 = editScheduleAction;
    }

    public void windowClosed(WindowEvent windowEvent) {
    }
}

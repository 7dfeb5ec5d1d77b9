package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close listener for the new-schedule dialog opened by EccDCPolicyView$7.
 */
class EccDCPolicyView$8
extends WindowAdapter {
    private final EccDCPolicyView$7 this$1;

    EccDCPolicyView$8(EccDCPolicyView$7 newScheduleAction) {
        this.this$1 = newScheduleAction;
    }

    public void windowClosed(WindowEvent windowEvent) {
    }
}

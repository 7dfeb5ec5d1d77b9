package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse click to the owning view's mouseClickedOnTable; adds no handling of its own.
 */
class EccDCPolicyView$4
extends MouseAdapter {
    private final EccDCPolicyView this$0;

    EccDCPolicyView$4(EccDCPolicyView eccDCPolicyView) {
        this.this$0 = eccDCPolicyView;
    }

    public void mouseClicked(MouseEvent mouseEvent) {
        this.this$0.mouseClickedOnTable(mouseEvent);
    }
}

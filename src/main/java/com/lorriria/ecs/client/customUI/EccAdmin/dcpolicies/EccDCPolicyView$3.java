package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse click to the owning view's mouseClickedOnTree; adds no handling of its own.
 */
class EccDCPolicyView$3
extends MouseAdapter {
    private final EccDCPolicyView this$0;

    EccDCPolicyView$3(EccDCPolicyView eccDCPolicyView) {
        this.this$0 = eccDCPolicyView;
    }

    public void mouseClicked(MouseEvent mouseEvent) {
        this.this$0.mouseClickedOnTree(mouseEvent);
    }
}

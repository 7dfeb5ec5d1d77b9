/*
 * Passes every mouse click on the table to the view's mouseClickedOnTable handler, using the view
 * given at construction.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ApplyToTableClickListener
extends MouseAdapter {
    private final EccDCPolicyView view;

    ApplyToTableClickListener(EccDCPolicyView eccDCPolicyView) {
        this.view = eccDCPolicyView;
    }

    public void mouseClicked(MouseEvent mouseEvent) {
        this.view.mouseClickedOnTable(mouseEvent);
    }
}

package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close listener for the edit-schedule dialog opened by EditScheduleActionListener; it does
 * nothing when the dialog closes.
 */
class EditScheduleCloseListener
extends WindowAdapter {
    private final EditScheduleActionListener editScheduleListener;

    EditScheduleCloseListener(EditScheduleActionListener editScheduleListener) {
        this.editScheduleListener = editScheduleListener;
    }

    public void windowClosed(WindowEvent windowEvent) {
    }
}

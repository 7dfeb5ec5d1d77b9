package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close listener for the new-schedule dialog opened by NewScheduleActionListener; it does
 * nothing when the dialog closes.
 */
class NewScheduleCloseListener
extends WindowAdapter {
    private final NewScheduleActionListener newScheduleListener;

    NewScheduleCloseListener(NewScheduleActionListener newScheduleListener) {
        this.newScheduleListener = newScheduleListener;
    }

    public void windowClosed(WindowEvent windowEvent) {
    }
}

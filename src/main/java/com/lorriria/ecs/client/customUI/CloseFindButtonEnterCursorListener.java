/*
 * Shows a hand cursor over the JButton that raised the mouse-entered event. The event source must
 * be a JButton, or the cast throws ClassCastException.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class CloseFindButtonEnterCursorListener extends MouseAdapter {
    private final LorriRiaSplittablePanel panel;

    CloseFindButtonEnterCursorListener(LorriRiaSplittablePanel panel) {
        this.panel = panel;
    }

    public void mouseEntered(MouseEvent e) {
        JButton button = (JButton) e.getSource();
        button.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
}

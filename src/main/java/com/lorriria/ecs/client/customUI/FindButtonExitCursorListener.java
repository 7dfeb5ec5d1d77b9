/*
 * Sets the cursor of the JButton that fires a mouse-exited event to null, so it falls back to its
 * parent's cursor; the source must be a JButton.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class FindButtonExitCursorListener extends MouseAdapter {
    private final LorriRiaSplittablePanel panel;

    FindButtonExitCursorListener(LorriRiaSplittablePanel panel) {
        this.panel = panel;
    }

    public void mouseExited(MouseEvent e) {
        JButton button = (JButton) e.getSource();
        button.setCursor(null);
    }
}

/*
 * Forwards each key-pressed event from the component it is attached to straight to the panel's
 * txtFind_keyPressed method.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FindFieldKeyListener extends KeyAdapter {
    private final LorriRiaSplittablePanel panel;

    FindFieldKeyListener(LorriRiaSplittablePanel panel) {
        this.panel = panel;
    }

    public void keyPressed(KeyEvent e) {
        panel.txtFind_keyPressed(e);
    }
}

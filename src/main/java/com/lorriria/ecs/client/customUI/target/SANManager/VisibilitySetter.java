/*
 * Toggles a component between visible and hidden on each call. With resize on, it also collapses
 * the component to 0x0 while it is hidden and restores the size saved at hide time when it is
 * shown again, so the surrounding layout takes back the space.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;

public class VisibilitySetter {


    // === Instance Variables ===
    protected Component target = null;
    /**
     * The size saved at the last hide; it stays null until the component has been hidden once.
     */
    protected Dimension preferredSize = null;
    protected boolean resize = false;



    public VisibilitySetter(Component c, boolean resize) {
        this.target = c;
        this.resize = resize;
    }



    public VisibilitySetter(Component c) {
        this(c, false);
    }




    public void toggleVisibility(AWTEvent evt) {
        if(target.isVisible() == true) {
            target.setVisible(false);
            if(resize == true) {
                if(target instanceof JComponent) {
                    // JComponents collapse through their preferred size, which layout managers
                    // follow, while plain components collapse through setSize.
                    preferredSize = ((JComponent)target).getPreferredSize();
                    ((JComponent)target).setPreferredSize(new Dimension(0,0));
                } else {
                    preferredSize = target.getSize();
                    target.setSize(new Dimension(0,0));
                }
            }
        }
        else {
            target.setVisible(true);
            // If the component started out hidden, nothing has been saved yet, so the first show
            // leaves its size unchanged.
            if(resize == true && preferredSize != null) {
                if(target instanceof JComponent)
                    ((JComponent)target).setPreferredSize(preferredSize);
                else {
                    target.setSize(preferredSize);
                }
            }
        }
    }
}

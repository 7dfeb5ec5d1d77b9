/*
 * Stand-in for outside code that no registry serves (a layout library's VerticalFlowLayout).
 * Written from the project's callers: stacks the visible components top to bottom, hgap pixels
 * from the sides and vgap pixels apart; with horizontal fill each one takes the container's width.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** Lays components out in one column, in the order they were added. */
public class VerticalFlowLayout implements LayoutManager, java.io.Serializable {
    private int hgap = 5;
    private int vgap = 5;
    private boolean horizontalFill = true;

    public VerticalFlowLayout() {
    }

    public void setHgap(int hgap) {
        this.hgap = hgap;
    }

    public void setVgap(int vgap) {
        this.vgap = vgap;
    }

    public void setHorizontalFill(boolean horizontalFill) {
        this.horizontalFill = horizontalFill;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    private Dimension size(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int w = 0;
            int h = 0;
            int n = 0;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                w = Math.max(w, d.width);
                h += d.height;
                n++;
            }
            h += vgap * (n + 1);
            return new Dimension(w + 2 * hgap + in.left + in.right, h + in.top + in.bottom);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int avail = parent.getWidth() - in.left - in.right - 2 * hgap;
            int y = in.top + vgap;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = c.getPreferredSize();
                int w = horizontalFill ? avail : Math.min(d.width, Math.max(avail, 0));
                c.setBounds(in.left + hgap, y, w, d.height);
                y += d.height + vgap;
            }
        }
    }
}

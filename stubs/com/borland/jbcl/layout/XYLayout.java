/*
 * Stand-in for outside code that no registry serves (a layout library's XYLayout).
 * Written from the project's callers: places each component at the x, y, width and height of
 * its XYConstraints (-1 = preferred size); setWidth/setHeight fix the container's preferred size.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/** Absolute layout: every component stands where its {@link XYConstraints} says. */
public class XYLayout implements LayoutManager2, java.io.Serializable {
    private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();
    private int width;
    private int height;

    public XYLayout() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constr) {
        XYConstraints c = constr instanceof XYConstraints ? ((XYConstraints) constr).copy() : new XYConstraints();
        constraints.put(comp, c);
    }

    public void addLayoutComponent(String name, Component comp) {
        constraints.put(comp, new XYConstraints());
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    private XYConstraints get(Component comp) {
        XYConstraints c = constraints.get(comp);
        return c != null ? c : new XYConstraints();
    }

    /** The bounds the component gets, relative to the container's insets. */
    private java.awt.Rectangle bounds(Component comp, boolean preferred) {
        XYConstraints c = get(comp);
        Dimension d = null;
        if (c.width < 0 || c.height < 0) {
            d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
        }
        return new java.awt.Rectangle(c.x, c.y, c.width < 0 ? d.width : c.width, c.height < 0 ? d.height : c.height);
    }

    private Dimension size(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int w = 0;
            int h = 0;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component comp = parent.getComponent(i);
                if (!comp.isVisible()) {
                    continue;
                }
                java.awt.Rectangle r = bounds(comp, preferred);
                w = Math.max(w, r.x + r.width);
                h = Math.max(h, r.y + r.height);
            }
            if (width > 0) {
                w = width;
            }
            if (height > 0) {
                h = height;
            }
            return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component comp = parent.getComponent(i);
                java.awt.Rectangle r = bounds(comp, true);
                comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
            }
        }
    }
}

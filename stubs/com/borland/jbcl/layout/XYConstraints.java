/*
 * Stand-in for outside code that no registry serves (a layout library's XYConstraints).
 * Written from the project's callers: a component's place and size in an XYLayout.
 */
package com.borland.jbcl.layout;

/**
 * Where an {@link XYLayout} puts one component: x, y, width and height in pixels.
 * A width or height of -1 (or less) means the component's preferred width or height.
 */
public class XYConstraints implements java.io.Serializable {
    int x;
    int y;
    int width;
    int height;

    XYConstraints() {
        this(0, 0, -1, -1);
    }

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    XYConstraints copy() {
        return new XYConstraints(x, y, width, height);
    }
}

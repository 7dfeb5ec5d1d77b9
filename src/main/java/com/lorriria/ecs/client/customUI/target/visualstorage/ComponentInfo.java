/*
 * Pairs an arbitrary data object with a screen rectangle and a display row, so a caller can place
 * the object and test points against it. Each setRectangle overload ends in the Rectangle version,
 * which copies the four fields into the one Rectangle this object owns.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class ComponentInfo
{
    Object data;
    Rectangle extent = new Rectangle();
    int displayRow;

    public ComponentInfo(Object data ) {
        this.data = data;
        this.displayRow = 0;
    }

    public ComponentInfo(Object data,
            int x, int y, int w, int h ) {
        this(data);
        setRectangle(x, y, w, h);
    }

    /**
     * Returns the owned Rectangle itself, so a caller who changes it also moves the area that
     * containsPoint tests.
     */
    public Rectangle getRectangle()   {
        return extent;
    }

    public void setDisplayRow(int row) {
        this.displayRow = row;
    }

    public int getDisplayRow() {
        return this.displayRow;
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The Dimension form always puts the origin at 0,0.
     */
    public void setRectangle(Dimension d) {
        setRectangle(0, 0, d.width, d.height);
    }

    public void setRectangle(Rectangle r) {
        extent.x = r.x;
        extent.y = r.y;
        extent.width = r.width;
        extent.height = r.height;
    }

    public void setRectangle(int x, int y, int w, int h) {
        setRectangle(new Rectangle(x, y, w, h));
    }

    public boolean containsPoint(Point p) {
        return extent.contains(p);
    }

}

/*
 * Fits a table's preferred and maximum size to the component that holds its scroll pane, but only
 * while EcsMainFrame.RESIZE_WIDTH is set. When the table is shown or resized, the listener climbs
 * three parents from the event component to find that container, and adjustMaximumSize then sizes
 * the table from it. The width comes from the table's current width and is capped just below the
 * container's width. The height comes from CommonClass.getTableHeight, which is given the row
 * count and whether a horizontal scroll bar shows. Each adjustment refreshes the height, scrollBar
 * and maxDim fields.
 */
package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class ATopLevelComponentListener implements ComponentListener {

    LorririaMultiSpanCellTable theTarget;
    Dimension maxDim;
    static int MAXIMUM_WIDTH = 5000;
    int height;
    boolean scrollBar;

    /**
     * @param t
     *            Grid/Table component with event listener attached
     */
    public ATopLevelComponentListener(LorririaMultiSpanCellTable t) {
        this.theTarget = t;
        // Computing the height here also records the scroll bar state in scrollBar.
        this.height = this.getHeight();
    }

    public void componentResized(ComponentEvent componentevent) {

        if(!EcsMainFrame.RESIZE_WIDTH) return;
        JComponent comp = (JComponent) componentevent.getComponent();
        // The container is the great-grandparent of the event component, which is the parent of
        // the scroll pane that isHorizontalScrollBarVisible looks for. A parent that is not a
        // JComponent makes the cast throw.
        JComponent containingComponent = (JComponent) ((JComponent) componentevent
                .getComponent().getParent().getParent()).getParent();
        adjustMaximumSize(comp, containingComponent);
    }

    public void componentMoved(ComponentEvent componentevent) {
    }

    public void componentShown(ComponentEvent e) {
        if(!EcsMainFrame.RESIZE_WIDTH) return;
        JComponent comp = (JComponent) e.getComponent();
        JComponent containingComponent = (JComponent) ((JComponent) e.getComponent()
                .getParent().getParent()).getParent();
        adjustMaximumSize(comp, containingComponent);
    }

    public void componentHidden(ComponentEvent componentevent) {
    }
    private void adjustMaximumSize(JComponent viewComponent, JComponent parent) {

        Dimension containerDimension = parent.getSize();
        height = this.getHeight();
        // Example: with an 800 wide container, a table 1000 wide gets 750, while a table 600 wide
        // gets 610.
        if (getTotalWidth() > containerDimension.width) {
            maxDim = (new Dimension(containerDimension.width - 50, height));
        } else {
            maxDim = (new Dimension(getTotalWidth() + 10, height));
        }
        viewComponent.setPreferredSize(maxDim);
        viewComponent.setMaximumSize(maxDim);
        // updateUI reinstalls the look-and-feel delegate, so the new sizes are laid out again.
        viewComponent.updateUI();
    }

    public boolean isHorizontalScrollBarVisible(Component comp) {
        Container cntr = null;
        // The check applies to theTarget's grandparent, not to the comp argument, and any
        // container other than a JScrollPane counts as having no scroll bar.
        if ((cntr = theTarget.getParent().getParent()) != null
                && (cntr instanceof JScrollPane)) {
            JScrollPane tsp = (JScrollPane) cntr;
            if (tsp.getHorizontalScrollBar() != null
                    && tsp.getHorizontalScrollBar().isVisible())
                return true;
        }
        return false;
    }

    private int getHeight() {
        scrollBar = isHorizontalScrollBarVisible(theTarget);
        // The height therefore changes with both the row count and the horizontal scroll bar's
        // visibility.
        return CommonClass.getTableHeight(theTarget.getRowCount(), theTarget,
                scrollBar);
    }

    private int getTotalWidth() {
        int total = 0;

        // This is the table's width as currently laid out, not a sum of its column widths.
        return theTarget.getWidth();
    }
}

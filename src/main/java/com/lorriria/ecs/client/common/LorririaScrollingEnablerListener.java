package com.lorriria.ecs.client.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Registered on a right panel's scroll pane (component events) and on the info area inside it
 * (container events): the info area is kept as wide as the viewport and as tall as the larger of
 * the viewport and what its children need, so the vertical scroll bar shows only when the views
 * added to it do not fit.
 */
public class LorririaScrollingEnablerListener extends ComponentAdapter implements ContainerListener {

	public void componentResized(ComponentEvent e) {
		if (e.getComponent() instanceof JScrollPane) {
			adjust((JScrollPane) e.getComponent());
		}
	}

	public void componentAdded(ContainerEvent e) {
		adjustFrom(e.getContainer());
	}

	public void componentRemoved(ContainerEvent e) {
		adjustFrom(e.getContainer());
	}

	private void adjustFrom(Container c) {
		JScrollPane sp = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, c);
		if (sp != null) {
			adjust(sp);
		}
	}

	private void adjust(JScrollPane sp) {
		Component view = sp.getViewport().getView();
		if (!(view instanceof JComponent)) {
			return;
		}
		JComponent v = (JComponent) view;
		Dimension port = sp.getViewport().getExtentSize();
		int needed = 0;
		for (int i = 0; i < v.getComponentCount(); i++) {
			Component c = v.getComponent(i);
			Dimension d = c.getPreferredSize();
			needed = Math.max(needed, c.getY() + d.height);
		}
		v.setPreferredSize(new Dimension(port.width, Math.max(port.height, needed)));
		v.revalidate();
	}
}

/*
 * Callbacks for topology changes, each receiving a TopologyEvent that carries the focused port.
 */
package com.lorriria.ecs.client.customUI.topology;

import java.util.EventListener;

public interface TopologyListener extends EventListener
{
	public void componentSizeChanged(TopologyEvent e);
	public void portInFocus(TopologyEvent e);
	public void connectMatchingPorts(TopologyEvent e);
}

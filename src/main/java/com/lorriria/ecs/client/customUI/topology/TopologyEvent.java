/*
 * An event object that carries the port in focus, which setFocussedPort can replace after the
 * event is created.
 */
package com.lorriria.ecs.client.customUI.topology;

import java.util.EventObject;

public class TopologyEvent extends EventObject
{
  protected PortInfo port_info;

	public TopologyEvent(Object source, PortInfo pPort)
	{
		super(source);
		port_info = pPort;
	}
	public PortInfo getFocussedPort()
	{
		return port_info;
	}
  public void setFocussedPort(PortInfo pPort)
  {
    port_info = pPort;
  }
}

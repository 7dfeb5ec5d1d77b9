package com.lorriria.ecs.client.customUI;

import java.awt.Component;

/**
 * Contract for components that can be split and unsplit. setSplitPane supplies the LorririaSplitPane
 * involved.
 */
public interface LorririaSplittable
{
  void setSplitPane(LorririaSplitPane split);
  Component split(Component component, int dimension);
  void unsplit();
  Component split();
}

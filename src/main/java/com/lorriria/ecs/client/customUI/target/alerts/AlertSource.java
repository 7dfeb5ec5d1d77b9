package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

/**
 * New alert definition: the alert definition dialog in "new" mode, for the definition selected
 * in the tree; OK adds a definition with the typed name beside it.
 */
public class AlertSource extends AlertEditSource
{
    public AlertSource(EcsMainFrame main_frame)
    {
        super(main_frame, (LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getLastSelectedPathComponent(), "new");
        txtName.setText("");
    }
}

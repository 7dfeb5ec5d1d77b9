/*
 * Walks the Port Flag Settings dialog through both pages and an execute. On the first page it
 * pairs the first host policy with the first port and adds them. After Next, the chosen port must
 * be in the selected table and the Fibre and SCSI flag tables must be in their tabs. A synthetic
 * click on Fibre column 7 of row 0 turns a flag on. Execute must then show the result panel,
 * naming both the policy setting and the enabled flag.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;

import org.junit.Test;

public class EccConfigPortFlagSettingDlgTest
{
	@Test
	public void policyPortsNextTablesAndExecute() throws Exception
	{
		MainFrameFixture.open();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "Port Flag Settings...");
		final EccConfigPortFlagSettingDlg dlg = (EccConfigPortFlagSettingDlg)CfgSupport.dialog("Port Flags Default Settings");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// FA-3A and FA-14B, two ports each
				assertEquals(4, dlg.m_jlistSelSymmPorts.getModel().getSize());
				dlg.m_jlistHostPolicies.setSelectedIndex(0);
				dlg.m_jlistSelSymmPorts.setSelectedIndex(0);
			}
		});
		CfgSupport.press(dlg, " Add ");
		CfgSupport.press(dlg, "Next");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// Add took one port off the list, so it now holds one fewer than the four shown
				// before.
				assertEquals(3, dlg.m_jlistSelSymmPorts.getModel().getSize());
				assertEquals("Port 0:0", ((LorririaTableUserObject)dlg.m_lorririaMultiSpanCellTableSelected.getValueAt(0, 1)).getDisplayString());
				// the Fibre Flags tab shows the 28-column Fibre table, the SCSI Flags tab the 14-column one
				assertEquals(dlg.m_lorririaMultiSpanCellTableFiberPort, ((JScrollPane)dlg.m_jpnlFiberFlags.getComponent(0)).getViewport().getView());
				assertEquals(dlg.m_lorririaMultiSpanCellTableSCSIPort, ((JScrollPane)dlg.m_jpnlSCSIFlags.getComponent(0)).getViewport().getView());
				assertEquals(28, dlg.m_lorririaMultiSpanCellTableFiberPort.getColumnCount());
				// enable flag "S" (column 7) of FA-3A Port 0
				dlg.m_lorririaMultiSpanCellTableFiberPort.changeSelection(0, 7, false, false);
			}
		});
		// The click point is 2 pixels inside the top-left corner of the cell rectangle, spacing
		// included, so it falls within cell (0, 7).
		Rectangle cell = dlg.m_lorririaMultiSpanCellTableFiberPort.getCellRect(0, 7, true);
		final MouseEvent click = new MouseEvent(dlg.m_lorririaMultiSpanCellTableFiberPort,
			MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false);
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// The event is dispatched on the EDT, so the table's mouse handling runs there as
				// it would for a real click.
				dlg.m_lorririaMultiSpanCellTableFiberPort.dispatchEvent(click);
			}
		});
		CfgSupport.press(dlg, "Execute");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				String result = dlg.m_jtxtareaResult.getText();
				assertTrue(result, dlg.m_jpnlResult.isShowing());
				// The expected text is built from element 0 of m_objarrSelectedHostPolicies, so it
				// follows whatever policy the first list entry produced.
				assertTrue(result, result.indexOf("Host policy " + dlg.m_objarrSelectedHostPolicies[0] + " set on Port 0:0") != -1);
				assertTrue(result, result.indexOf("FA-3A Port 0: S enabled") != -1);
			}
		});
	}
}

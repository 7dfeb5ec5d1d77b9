/*
 * Tests the SRDF Device Definition flow from the Select Symmetrix dialog through the commit.
 * openSelection opens the selection dialog. pairDevice010With100 presses OK, answers the
 * write-disabled notice and adds the pair of 010 and 100. The first test keeps the defaults and
 * expects row 1_1_2_1_1 to read SRDF1+Mir and row 2_1_2_1_1 to read SRDF2+Mir, write disabled. The
 * second picks RA group 2 and the R2 button, and expects the group in the progress text with the
 * two configurations swapped. row is also used by other tests in this package.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import org.junit.Test;

public class EccSRDFDeviceDefinitionSelectionDlgTest
{
	@Test
	public void pairAndExecuteMakeTheDevicesSrdf() throws Exception
	{
		final EccSRDFDeviceDefinitionSelectionDlg select = openSelection();
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// The default target and the RA group list are checked before anything is changed.
				assertEquals("000184600087", select.m_jcmbTarget.getSelectedItem());
				assertEquals(2, select.m_jcmbRA.getItemCount());
				assertEquals("1", select.m_jcmbRA.getItemAt(0));
			}
		});
		final EccSRDFDeviceDefinitionShowSelectedDlg dlg = pairDevice010With100(select);
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals("010", ((LorririaTableUserObject)dlg.m_selectedLorririaMultiSpanCellTable.getValueAt(0, 1)).getDisplayString());
				assertEquals("100", ((LorririaTableUserObject)dlg.m_selectedLorririaMultiSpanCellTable.getValueAt(0, 4)).getDisplayString());
			}
		});
		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		CfgSupport.answer("Changes Commited Successfully!", "OK");

		String props = CfgSupport.read(CfgSupport.PORT_CHILDREN);
		assertTrue(row(props, "1_1_2_1_1").indexOf("name=\"configuration\" value=\"SRDF1+Mir\"") != -1);
		assertTrue(row(props, "1_1_2_1_1").indexOf("CC_RD.gif") != -1);
		// the other device of the group keeps its configuration
		assertTrue(row(props, "1_1_2_1_2").indexOf("name=\"configuration\" value=\"2-Way BCV Mir\"") != -1);
		assertTrue(row(props, "2_1_2_1_1").indexOf("name=\"configuration\" value=\"SRDF2+Mir\"") != -1);
		assertTrue(row(props, "2_1_2_1_1").indexOf("value=\"Write Disabled\"") != -1);
	}

	@Test
	public void theChosenRaGroupAndR2TypeReachTheCommit() throws Exception
	{
		final EccSRDFDeviceDefinitionSelectionDlg select = openSelection();
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				select.m_jcmbRA.setSelectedItem("2");
				select.m_jradR2.setSelected(true);
			}
		});
		final EccSRDFDeviceDefinitionShowSelectedDlg dlg = pairDevice010With100(select);
		CfgSupport.press(dlg, "Execute");
		CfgSupport.answer("Commit changes now?", "Yes");
		// The progress dialog is fetched before the success message is answered, and its result
		// text is read afterwards.
		EccConfigProgressDlg progress = (EccConfigProgressDlg)CfgSupport.dialog("Definition -Symmetrix");
		CfgSupport.answer("Changes Commited Successfully!", "OK");

		assertTrue(progress.m_jtxtareaResult.getText().indexOf("Group (RA2)") != -1);
		String props = CfgSupport.read(CfgSupport.PORT_CHILDREN);
		// With R2 chosen, the two rows take the opposite configurations from the default test
		// above.
		assertTrue(row(props, "1_1_2_1_1").indexOf("name=\"configuration\" value=\"SRDF2+Mir\"") != -1);
		assertTrue(row(props, "2_1_2_1_1").indexOf("name=\"configuration\" value=\"SRDF1+Mir\"") != -1);
	}

	/** Opens SRDF Device Definition from the first array's popup. */
	private static EccSRDFDeviceDefinitionSelectionDlg openSelection() throws Exception
	{
		MainFrameFixture.open();
		CfgSupport.popup(CfgSupport.node("Symmetrix Arrays", CfgSupport.ARRAY), "SRDF Device Definition");
		return (EccSRDFDeviceDefinitionSelectionDlg)CfgSupport.dialog("Select Symmetrix");
	}

	/** Presses the selection's OK, then adds the pair of local device 010 and remote device 100. */
	private static EccSRDFDeviceDefinitionShowSelectedDlg pairDevice010With100(EccSRDFDeviceDefinitionSelectionDlg select) throws Exception
	{
		CfgSupport.press(select, "OK");
		CfgSupport.answer("Write disabled", "OK");
		final EccSRDFDeviceDefinitionShowSelectedDlg dlg = (EccSRDFDeviceDefinitionShowSelectedDlg)CfgSupport.dialog("SRDF Device Definition - Symmetrix");
		CfgSupport.onEdt(new Runnable()
		{
			public void run()
			{
				pick(dlg.m_localLorririaMultiSpanCellTable, "010");
				pick(dlg.m_remoteLorririaMultiSpanCellTable, "100");
			}
		});
		CfgSupport.press(dlg, "Add");
		return dlg;
	}

	/**
	 * For each row whose column 1 shows device, selects that cell with changeSelection, with
	 * neither toggle nor extend. Each match replaces the selection, so the last one stays. Callers
	 * run it on the EDT.
	 */
	static void pick(LorririaMultiSpanCellTable table, String device)
	{
		for (int i = 0; i < table.getRowCount(); i++)
			if (((LorririaTableUserObject)table.getValueAt(i, 1)).getDisplayString().equals(device))
				table.changeSelection(i, 1, false, false);
	}

	/**
	 * Cuts the text from the row's id attribute up to, but not including, the next </row>. An
	 * absent id makes indexOf return -1, and substring then throws
	 * StringIndexOutOfBoundsException.
	 */
	static String row(String props, String id)
	{
		int r = props.indexOf("id=\"" + id + "\"");
		return props.substring(r, props.indexOf("</row>", r));
	}
}

/*
 * Drives two dialogs opened from tree-node popup menus: the array's optimizer settings with their
 * time windows, and the associate device group wizard. The main frame is opened once for the
 * class. AzUi helpers open node menus, find dialogs by title, run checks on the event thread,
 * press buttons, answer messages and wait for dialogs to close. The calls follow the order in
 * which windows appear, so each answer handles the message the press before it brought up.
 */
package com.lorriria.ecs.client.customUI.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.dialog.optimizer.EccColoredTablePanel;
import com.lorriria.ecs.client.customUI.storage.allocate.AzUi;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The optimizer settings of the array with their time windows, and the Associate device group wizard. */
public class EccOptimizerAndAssociateTest
{
	@BeforeClass
	public static void open() throws Exception
	{
		MainFrameFixture.open();
	}

	@Test
	public void optimizerShowsItsValuesAndTheTimeWindows() throws Exception
	{
		AzUi.popup(AzUi.node(null, "000184600086"), "Setting...");
		final EccOptimizerSettings dlg = (EccOptimizerSettings)AzUi.dialog("Optimizer - 000184600086");
		// Polls the status label every 200 ms for up to 30 s; the assertion then reports the last
		// status text if it never changed.
		long end = System.currentTimeMillis() + 30000;
		while (dlg.lblStatus.getText().indexOf("Optimizer is running") == -1 && System.currentTimeMillis() < end)
			Thread.sleep(200);
		assertTrue(dlg.lblStatus.getText(), dlg.lblStatus.getText().indexOf("Optimizer is running") != -1);
		assertEquals("200", dlg.txtWLA2.getText());

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				dlg.btnTimeSetting.doClick();
			}
		});
		final EccOptimizerTimeSetting times = (EccOptimizerTimeSetting)AzUi.dialog("Time windows");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// the From date carries its day of the week
				String from = times.calFrom.selectedDate.getText();
				// The From text is a date, two spaces, then a weekday. The date part is parsed and
				// formatted as a full day name, and that name must match the suffix; both steps
				// use the default locale.
				String day = new SimpleDateFormat("EEEE").format(new Date(from.substring(0, from.indexOf("  "))));
				assertTrue(from, from.endsWith("  " + day));
				// the week grid: the hours and the seven days from the To calendar's first date
				JTable grid = (JTable)AzUi.first(times.pnlTable, JTable.class);
				// Eight columns are the hour column plus seven days; four rows of six hours cover
				// the day, the first being 00:00-06:00.
				assertEquals(8, grid.getColumnCount());
				assertEquals(4, grid.getRowCount());
				assertEquals("00:00-06:00", grid.getValueAt(0, 0));
				// the first window starts on the From date
				String start = ((LorririaTableUserObject)times.tableSwapData.getValueAt(0, 2)).getDisplayString();
				assertTrue(start, start.startsWith(from.substring(0, from.indexOf("  "))));
			}
		});
		assertTrue(times.pnlTable instanceof EccColoredTablePanel);
		AzUi.press(times, "Cancel");
		AzUi.closed(times);
		AzUi.press(dlg, "Cancel");
		AzUi.closed(dlg);
	}

	@Test
	public void associateWizardListsSevenBcvDevicesAndCreatesTheGroup() throws Exception
	{
		AzUi.popup(AzUi.node(null, "bcv_ecc"), "Associate...");
		final EccAssociateDeviceGroup dlg = (EccAssociateDeviceGroup)AzUi.dialog("Device Group Wizard- Associate");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// Clicked only when unticked, since doClick toggles and would otherwise clear the
				// box.
				if (!dlg.chkAssociateBCV.isSelected())
					dlg.chkAssociateBCV.doClick();
				dlg.txtNoofBCV.setText("two");
			}
		});
		// "two" is refused as not a number, then 9 as over the limit of 8, and only 2 lets the
		// wizard move on to the BCV page.
		AzUi.press(dlg, "Next");
		AzUi.answer("whole number of BCV sets", "OK");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				dlg.txtNoofBCV.setText("9");
			}
		});
		AzUi.press(dlg, "Next");
		AzUi.answer("cannot exceeds 8", "OK");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				dlg.txtNoofBCV.setText("2");
			}
		});
		AzUi.press(dlg, "Next");
		AzUi.dialog("Device Group Wizard- Associate BCV");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// The BCV table must list seven devices in three columns.
				assertEquals(7, dlg.tblBCV.getRowCount());
				assertEquals(3, dlg.tblBCV.getColumnCount());
				// the rows alternate their colours
				assertTrue(!((LorririaTableUserObject)dlg.tblBCV.getValueAt(0, 0)).getRowColor()
					.equals(((LorririaTableUserObject)dlg.tblBCV.getValueAt(1, 0)).getRowColor()));
			}
		});
		AzUi.press(dlg, "Finish");
		AzUi.answer("Device Group Created Sucessfully", "OK");
		AzUi.closed(dlg);
	}
}

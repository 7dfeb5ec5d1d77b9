package com.lorriria.ecs.client.customUI.target.alerts;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/** The Policies view: ticking a host lists the data collection policies of its kind; a row's Edit Policy opens the definition. */
public class DataCollectionPoliciesTest
{
	EcsMainFrame frame;

	@After
	public void close()
	{
		frame.dispose();
	}

	@Test
	public void tickingAHostListsItsPolicies() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseDropDownView(frame, "Policies");
		toggleNode(frame, "HD_2");
		waitFor("the Unix host policies", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains("Unix File Systems");
			}
		}, 20000);
		assertFalse(tableTexts(frame.rightPane).contains("Windows File Systems"));

		// a right click on a row (release, then click, as the mouse sends them), then Edit Policy
		final JTable table = findAll(frame.rightPane, JTable.class).get(0);
		onEdt(new Runnable() { public void run() {
			Rectangle r = table.getCellRect(0, 0, true);
			for (int id : new int[] {MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
				table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(),
					InputEvent.META_DOWN_MASK, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON3));
		} });
		TaskSupport.click(TaskSupport.popup(), "Edit Policy");
		JDialog edit = TaskSupport.dialog("Alert Definition");
		assertEquals(749, edit.getWidth());
		TaskSupport.press(edit, "Cancel");
	}
}

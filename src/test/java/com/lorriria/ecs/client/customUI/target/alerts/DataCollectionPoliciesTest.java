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
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/** The Policies view: ticking a host lists the data collection policies of its kind; a row's Edit Policy edits the alert definition. */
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
		final JTable table = findAll(frame.rightPane, JTable.class).get(0);
		final String[] shown = new String[1];
		onEdt(new Runnable() { public void run() { // a header dragged one place right keeps its cells
			table.moveColumn(0, 1);
			shown[0] = ((javax.swing.JLabel)table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1)).getText();
		} });
		assertEquals(((com.lorriria.ecs.client.customUI.table.LorririaTableUserObject)table.getValueAt(0, 1)).getDisplayString(), shown[0]);
		onEdt(new Runnable() { public void run() { table.moveColumn(1, 0); } });

		// Edit Policy edits the alert definition its title names, renamed three times in a row (the
		// second name no longer names it, the third restores it): each new name is in the tree, the
		// file and the dialog opened next
		JDialog edit = editPolicy();
		assertEquals(749, edit.getWidth());
		String[] names = {"Percent Free Disk Space_00", "Percent Free Disk Space vt1", "vt policy two", "Percent Free Disk Space_00"};
		for (int i = 1; i < names.length; i++) {
			final JTextField name = TaskSupport.find(edit, JTextField.class);
			assertEquals(names[i - 1], name.getText());
			final String next = names[i];
			onEdt(new Runnable() { public void run() { name.setText(next); } });
			TaskSupport.press(edit, "OK");
			waitFor("the renamed definition", new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return TaskSupport.read("xmlfiles/ecctree.xml").indexOf("name=\"" + next + "\"") != -1;
				}
			}, 10000);
			onEdt(new Runnable() { public void run() { } }); // the OK handler ends after the file
			assertEquals("AD_1", TaskSupport.node("Alert Definitions", next).getObjectId());
			edit = editPolicy();
		}
		assertEquals(names[names.length - 1], TaskSupport.find(edit, JTextField.class).getText());
		TaskSupport.press(edit, "Cancel");
	}

	/** A right click on the first row (release, then click, as the mouse sends them), then Edit Policy. */
	private JDialog editPolicy() throws Exception
	{
		final JTable table = findAll(frame.rightPane, JTable.class).get(0);
		onEdt(new Runnable() { public void run() {
			Rectangle r = table.getCellRect(0, 0, true);
			for (int id : new int[] {MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
				table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(),
					InputEvent.META_DOWN_MASK, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON3));
		} });
		TaskSupport.click(TaskSupport.popup(), "Edit Policy");
		return TaskSupport.dialog("Alert Definition");
	}
}

/*
 * Opens the main frame, switches the drop-down to the Masking view and toggles node 1_1. It then
 * polls the right pane for up to 20 s until a showing label reads 007, a device mapped to that
 * array's ports.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

/** The Masking view of the Symmetrix: the devices mapped to its host director ports, from the tree. */
public class PopulateMaskingViewTest
{
	EcsMainFrame frame;

	@After
	public void close()
	{
		// frame is set by the test, so the frame it opened is closed even when an assertion fails.
		frame.dispose();
	}

	@Test
	public void tickingTheArrayShowsItsDevices() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseDropDownView(frame, "Masking");
		toggleNode(frame, "1_1");
		waitFor("the device labels", new Callable<Boolean>() {
			public Boolean call() {
				// Only showing labels count, so labels that were built but are hidden do not pass.
				for (JLabel l : findAll(frame.rightPane, JLabel.class))
					if (l.isShowing() && "007".equals(l.getText()))
						return true;
				return false;
			}
		}, 20000);
	}
}

package com.lorriria.ecs.client.customUI.target.performance;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertNotNull;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

/** A devices folder in the Performance view: its heading, and the notice whose OK takes it away. */
public class EccPerformanceStorageSystemsDataTest
{
	EcsMainFrame frame;

	@After
	public void close()
	{
		frame.dispose();
	}

	private boolean headingShows()
	{
		return find(frame.rightPane, JLabel.class, new Match<JLabel>() {
			public boolean is(JLabel l) {
				return l.isShowing() && "Devices - Exponential Average".equals(l.getText());
			}
		}) != null;
	}

	@Test
	public void devicesFolderShowsNoDeviceNoticeOnFirstTick() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Performance");
		// The notice is modal and opens inside the tick, so the tick runs on its own thread.
		new Thread(new Runnable() {
			public void run() {
				try {
					toggleNode(frame, "1_1_2");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		JDialog notice = MainFrameFixture.waitForDialog("Progress View", 20000);
		assertNotNull("no notice", notice);
		waitFor("heading", new Callable<Boolean>() {
			public Boolean call() {
				return headingShows();
			}
		}, 5000);
		final JDialog shown = notice;
		onEdt(new Runnable() {
			public void run() {
				MainFrameFixture.findButton(shown, "OK").doClick();
			}
		});
		waitFor("heading gone", new Callable<Boolean>() {
			public Boolean call() {
				return !headingShows();
			}
		}, 5000);
	}
}

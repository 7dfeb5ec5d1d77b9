package com.lorriria.ecs.client.customUI.target.alerts.hosts;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** The Alerts view: ticking a host lists the alerts of that host in the sortable alerts table. */
public class PopulateAlertsTest
{
	EcsMainFrame frame;

	@After
	public void close()
	{
		frame.dispose();
	}

	@Test
	public void tickingAHostListsItsAlerts() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Alerts");
		toggleNode(frame, "HD_2");
		waitFor("the alerts of SEAWIN-33", new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains("Host agent stopped");
			}
		}, 20000);
		assertTrue(tableTexts(frame.rightPane).contains("File system /export/home is 90% full"));
		assertFalse(tableTexts(frame.rightPane).contains("File system /u02 is 92% full"));
		assertTrue(findAll(frame.rightPane, JSortTable.class).size() > 0);
	}
}

package com.lorriria.ecs.client.customUI.target.performance;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertFalse;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** The Performance view of a host and of a front-end director: their monitoring rows only. */
public class PopulateSymmetrixHostMonitoringTest
{
	EcsMainFrame frame;

	@After
	public void close()
	{
		frame.dispose();
	}

	private void waitForRow(final String name) throws Exception
	{
		waitFor(name, new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains(name);
			}
		}, 20000);
	}

	@Test
	public void hostAndDirectorRowsAreShown() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Performance");
		toggleNode(frame, "HD_1");
		waitForRow("Oracle DB Server");
		assertFalse(tableTexts(frame.rightPane).contains("SEAWIN-33"));
		toggleNode(frame, "SYM_FD_1_2");
		waitForRow("FA-4A");
	}
}

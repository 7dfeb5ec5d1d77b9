package com.lorriria.ecs.client.customUI.target.alerts;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertFalse;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** The Policies view: ticking a host lists the data collection policies of its kind. */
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
	}
}

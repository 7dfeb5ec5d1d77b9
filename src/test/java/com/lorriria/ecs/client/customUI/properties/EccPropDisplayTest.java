package com.lorriria.ecs.client.customUI.properties;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Properties view: ticking hosts shows their rows in one table, unticking removes them. */
public class EccPropDisplayTest {

	EcsMainFrame frame;

	@Before
	public void open() throws Exception {
		frame = MainFrameFixture.open();
	}

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void tickedHostsShareOneTableAndUntickRemovesTheirRows() throws Exception {
		chooseToolbarView(frame, "Properties");
		toggleNode(frame, "HD_1");
		waitFor("the Oracle DB Server row", shows("Oracle DB Server"), 20000);
		toggleNode(frame, "HD_2");
		waitFor("the SEAWIN-33 row", shows("SEAWIN-33"), 20000);
		assertTrue(tableTexts(frame.rightPane).contains("Oracle DB Server"));
		assertEquals(1, frame.rightPane.getCurrentFocusedPanel().hmTargetTables.size());

		toggleNode(frame, "HD_1");
		waitFor("the Oracle DB Server row to go", not(shows("Oracle DB Server")), 20000);
		assertTrue(tableTexts(frame.rightPane).contains("SEAWIN-33"));
	}

	Callable<Boolean> shows(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains(text);
			}
		};
	}

	static Callable<Boolean> not(final Callable<Boolean> c) {
		return new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return !c.call();
			}
		};
	}
}

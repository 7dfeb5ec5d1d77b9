/*
 * Opens the main frame, switches the toolbar view to Properties and toggles one tree node. It
 * waits up to 20 seconds for a given text among the right pane's table cells, then checks another
 * cell text.
 */
package com.lorriria.ecs.client.customUI.target.storage.symmetrix;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** Properties of a host director (its ports' devices) and of the SRDF directors of the array. */
public class DirectorPropertiesTest
{
	EcsMainFrame frame;

	@After
	public void close()
	{
		frame.dispose();
	}

	/**
	 * The cell texts are re-read on each poll through waitFor with a 20-second limit, so checks
	 * after the call can count on the rows being loaded.
	 */
	private void waitForCell(final String text) throws Exception
	{
		waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains(text);
			}
		}, 20000);
	}

	@Test
	public void aHostDirectorShowsTheDevicesOfItsPorts() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Properties");
		toggleNode(frame, "SYM_FD_1_2");
		waitForCell("002");
		// Device 000 must be absent, so the rows come from this director's ports only.
		assertFalse(tableTexts(frame.rightPane).contains("000"));
	}

	@Test
	public void theSrdfDirectorsAreListed() throws Exception
	{
		frame = MainFrameFixture.open();
		chooseToolbarView(frame, "Properties");
		toggleNode(frame, "SYM_SDF");
		waitForCell("RF-13A");
		assertTrue(tableTexts(frame.rightPane).contains("RF-4A"));
	}
}

/*
 * Checks the Path Details view, starting from a frame with host HD_1 toggled on and waiting until
 * Oracle DB Server appears. One test selects the first row of the showing 10-column table. It then
 * waits for a showing path graphic whose path list must hold HOST_1, STORAGE_1 and STORAGE_3 but
 * not HOST_2. The other test toggles HD_2, expects SEAWIN-33 without Oracle DB Server, then
 * toggles HD_2 again and waits for SEAWIN-33 to go.
 */
package com.lorriria.ecs.client.customUI.storage.pathdetails;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.Match;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Path Details view: the tables of the ticked hosts and the path map of the chosen row. */
public class EccPopulatePathDetailsPanelTest {

	EcsMainFrame frame;

	@Before
	public void open() throws Exception {
		frame = MainFrameFixture.open();
		chooseDropDownView(frame, "Path Details");
		toggleNode(frame, "HD_1");
		waitFor("the paths of Oracle DB Server", shows("Oracle DB Server"), 20000);
	}

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void choosingARowDrawsItsPath() throws Exception {
		assertTrue(tableTexts(frame.rightPane).contains("mpath0a"));
		// The showing table with exactly 10 columns is the one whose row is chosen.
		final LorririaMultiSpanCellTable hba = find(frame.rightPane, LorririaMultiSpanCellTable.class, new Match<LorririaMultiSpanCellTable>() {
			public boolean is(LorririaMultiSpanCellTable t) {
				return t.isShowing() && t.getColumnCount() == 10;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				hba.setRowSelectionInterval(0, 0);
			}
		});
		// One-element holder so the Callable can hand the found graphic back to the test.
		final EccPathDetailsDrawGraphic[] map = new EccPathDetailsDrawGraphic[1];
		// Polls for up to ten seconds, and ends once a showing graphic has been found.
		waitFor("the path map", new Callable<Boolean>() {
			public Boolean call() {
				map[0] = find(frame.rightPane, EccPathDetailsDrawGraphic.class, new Match<EccPathDetailsDrawGraphic>() {
					public boolean is(EccPathDetailsDrawGraphic g) {
						return g.isShowing();
					}
				});
				return map[0] != null;
			}
		}, 10000);
		assertTrue(map[0].m_arrlistPath.contains("HOST_1"));
		assertTrue(map[0].m_arrlistPath.contains("STORAGE_1"));
		assertTrue(map[0].m_arrlistPath.contains("STORAGE_3"));
		assertFalse(map[0].m_arrlistPath.contains("HOST_2"));
	}

	@Test
	public void tickingAnotherHostShowsItsPathsAndUntickClearsThem() throws Exception {
		// Toggling HD_2 must also take away the rows of HD_1, as the next assertion checks.
		toggleNode(frame, "HD_2");
		waitFor("the paths of SEAWIN-33", shows("SEAWIN-33"), 20000);
		assertFalse(tableTexts(frame.rightPane).contains("Oracle DB Server"));
		toggleNode(frame, "HD_2");
		waitFor("the paths to go", new Callable<Boolean>() {
			public Boolean call() {
				return !tableTexts(frame.rightPane).contains("SEAWIN-33");
			}
		}, 20000);
	}

	/**
	 * Condition for waitFor: true once tableTexts of the right pane contains text.
	 */
	Callable<Boolean> shows(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return tableTexts(frame.rightPane).contains(text);
			}
		};
	}
}

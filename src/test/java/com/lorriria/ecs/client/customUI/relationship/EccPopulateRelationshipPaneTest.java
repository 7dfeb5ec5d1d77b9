package com.lorriria.ecs.client.customUI.relationship;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.Match;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Relationship view: the map and host table of each ticked array, gone on untick. */
public class EccPopulateRelationshipPaneTest {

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
	public void eachTickedArrayGetsItsMapAndUntickRemovesIt() throws Exception {
		chooseToolbarView(frame, "Relationship");
		toggleNode(frame, "1_1");
		waitFor("the map of 000182601265", maps(1), 20000);
		assertFalse(tableTexts(frame.rightPane).contains("000182601265"));
		final LorririaToolbarButton toggle = find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return b.isShowing() && "table".equals(b.getActionText());
			}
		});
		onEdt(new Runnable() {
			public void run() {
				toggle.doClick();
			}
		});
		assertTrue(tableTexts(frame.rightPane).contains("000182601265"));
		assertEquals(0, count());
		toggleNode(frame, "2_1");
		waitFor("the second map", maps(2), 20000);
		toggleNode(frame, "1_1");
		waitFor("one map left", maps(1), 20000);
		assertFalse(tableTexts(frame.rightPane).contains("000182601265"));
	}

	@Test
	public void maskingShowsTheSameMap() throws Exception {
		chooseDropDownView(frame, "Masking");
		toggleNode(frame, "CLRN_01_1");
		waitFor("the CLARiiON map", maps(1), 20000);
	}

	Callable<Boolean> maps(final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return count() == count;
			}
		};
	}

	int count() {
		int n = 0;
		for (EccRelationDrawGraphic g : findAll(frame.rightPane, EccRelationDrawGraphic.class))
			if (g.isShowing())
				n++;
		return n;
	}
}

/*
 * Ticks HD_1 in the Relationship view of a fresh frame, then uses the right-pane button named
 * relationship_tableLabel to swap the view for the host relationship table and back. The button's
 * action text flips between "Table" and "Chart", telling which view the next click brings.
 */
package com.lorriria.ecs.client.customUI.relationship.table;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.Match;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.util.concurrent.Callable;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The host relationship table behind the Relationship view's table button, and back. */
public class RelationShipActionListenerTest {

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
	public void tableButtonShowsTheHostRelationshipTableThenTheViewAgain() throws Exception {
		chooseToolbarView(frame, "Relationship");
		toggleNode(frame, "HD_1");
		// The button appears only once the ticked host's view has loaded, so it is polled for up
		// to 20 s.
		waitFor("the table button", new Callable<Boolean>() {
			public Boolean call() {
				return tableButton() != null;
			}
		}, 20000);
		final LorririaToolbarButton button = tableButton();
		onEdt(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		JTable table = find(frame.rightPane, JTable.class, new Match<JTable>() {
			public boolean is(JTable t) {
				// The host relationship table is recognised by its 52 rows.
				return t.isShowing() && t.getRowCount() == 52;
			}
		});
		assertNotNull("the host relationship table", table);
		assertEquals(14, table.getColumnCount());
		assertTrue(tableTexts(frame.rightPane).contains("SEAWIN-33"));
		// While the table is shown, the button offers "Chart".
		assertEquals("Chart", button.getActionText());

		onEdt(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		assertEquals("Table", button.getActionText());
		// Back on the chart, no showing table holds the host's name.
		assertFalse(tableTexts(frame.rightPane).contains("SEAWIN-33"));
	}

	/**
	 * Found by component name rather than text, because its action text changes with each click.
	 */
	LorririaToolbarButton tableButton() {
		return find(frame.getContentPane(), LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return b.isShowing() && "relationship_tableLabel".equals(b.getName());
			}
		});
	}
}

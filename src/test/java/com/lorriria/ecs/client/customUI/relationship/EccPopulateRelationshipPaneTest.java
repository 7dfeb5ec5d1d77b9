/*
 * Checks that the Relationship and Masking views draw an EccRelationDrawGraphic map for a ticked
 * element, and that the map responds to mouse input, one fresh frame per test. count counts the
 * showing maps in the right pane, and maps(n) turns that count into a waitFor condition. The mouse
 * tests dispatch synthetic events at fixed pixel coordinates. They read the result by painting the
 * map into an offscreen image, so they depend on the map's drawn layout. A toolbar toggle in the
 * right pane swaps the map for a host table and back.
 */
package com.lorriria.ecs.client.customUI.relationship;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.Match;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import javax.swing.JPopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Relationship view: the map and host table of a ticked array, gone on untick; its mouse; the same from Masking. */
public class EccPopulateRelationshipPaneTest {

	/**
	 * The frame of the current test, created in open and disposed in close.
	 */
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
	public void tickShowsTheMapWithItsHostTableAndUntickRemovesThem() throws Exception {
		chooseToolbarView(frame, "Relationship");
		toggleNode(frame, "1_1");
		// The wait ends only when exactly one map is showing, not just at least one.
		waitFor("the map of 000182601265", maps(1), 20000);
		// Before the toggle, the array's id appears in no showing table, because only the map is
		// shown.
		assertFalse(tableTexts(frame.rightPane).contains("000182601265"));
		// The toggle is the showing right-pane button whose action text is "table".
		final LorririaToolbarButton toggle = find(frame.rightPane, LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton b) {
				return b.isShowing() && "table".equals(b.getActionText());
			}
		});
		// The button can exist before it is laid out; waiting for a positive width makes sure the
		// click reaches a laid-out button.
		waitFor("the toggle wide enough to click", new Callable<Boolean>() {
			public Boolean call() {
				return toggle.getWidth() > 0;
			}
		}, 5000);
		onEdt(new Runnable() {
			public void run() {
				// The table checks that follow run without waiting, so the switch to the table
				// must be complete once this click returns.
				toggle.doClick();
			}
		});
		assertTrue(tableTexts(frame.rightPane).contains("000182601265"));
		// With the table shown, no map counts as showing.
		assertEquals(0, count());
		// A second press on the same node unticks the array.
		toggleNode(frame, "1_1");
		waitFor("the table to go", new Callable<Boolean>() {
			public Boolean call() {
				return !tableTexts(frame.rightPane).contains("000182601265");
			}
		}, 20000);
		// Unticking does not bring the map back; neither the table nor a map remains.
		assertEquals(0, count());
	}

	@Test
	public void maskingShowsTheSameMap() throws Exception {
		// Masking is chosen from the task drop-down rather than a toolbar button.
		chooseDropDownView(frame, "Masking");
		toggleNode(frame, "CLRN_01_1");
		waitFor("the CLARiiON map", maps(1), 20000);
	}

	@Test
	public void mapExpandBoxFoldsAParentAndRightClickOpensTheElementsPopup() throws Exception {
		chooseToolbarView(frame, "Relationship");
		toggleNode(frame, "1_1");
		waitFor("the map", maps(1), 20000);
		// The first map under the right pane; the wait above ensured exactly one is showing.
		final EccRelationDrawGraphic map = findAll(frame.rightPane, EccRelationDrawGraphic.class).get(0);
		// the label "Oracle DB Server" of the first host is drawn from (75, 96) on
		assertTrue(inkUnderLabel(map) > 0);
		// A left click at (65, 25), on the expand box, folds the parent, so nothing is drawn in
		// the label box and its ink count drops to zero.
		click(map, 65, 25, InputEvent.BUTTON1_MASK);
		assertEquals(0, inkUnderLabel(map));
		// The same click unfolds the parent and the label is drawn again.
		click(map, 65, 25, InputEvent.BUTTON1_MASK);
		assertTrue(inkUnderLabel(map) > 0);

		// A right click at (90, 85), on the element; click reports BUTTON3_MASK as button 3.
		click(map, 90, 85, InputEvent.BUTTON3_MASK);
		JPopupMenu popup = null;
		for (Window w : Window.getWindows())
			for (JPopupMenu m : findAll(w, JPopupMenu.class))
				if (m.isShowing())
					popup = m;
		assertNotNull("the element's popup", popup);
		assertNotNull(MainFrameFixture.findButton(popup, "Modify Masking Configurations..."));
		final javax.swing.AbstractButton properties = MainFrameFixture.findButton(popup, "Properties");
		onEdt(new Runnable() {
			public void run() {
				properties.doClick();
			}
		});
		// Clicking Properties adds one panel next to the map, giving two right panels.
		assertEquals("Properties opens a panel beside the map", 2, frame.getRightPanelsCount());
	}

	@Test
	public void droppingDevice02CRightOfTheMapLoadsTheMapAfterTheDrop() throws Exception {
		chooseToolbarView(frame, "Relationship");
		toggleNode(frame, "CLRN_01_1");
		waitFor("the CLARiiON map", maps(1), 20000);
		final EccRelationDrawGraphic map = findAll(frame.rightPane, EccRelationDrawGraphic.class).get(0);
		onEdt(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis();
				// over the label of device 02C, then pressed, dragged and released at (700, 250)
				map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_MOVED, now, 0, 390, 225, 0, false));
				// Press, drag and release carry the same timestamp; the release has no modifiers
				// because the button is up by then.
				map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, 390, 225, 1, false, MouseEvent.BUTTON1));
				map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_DRAGGED, now, InputEvent.BUTTON1_DOWN_MASK, 700, 250, 1, false, MouseEvent.BUTTON1));
				map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_RELEASED, now, 0, 700, 250, 1, false, MouseEvent.BUTTON1));
			}
		});
		// After the drop, a showing map other than the original must appear within 10 s.
		waitFor("the map after the drop", new Callable<Boolean>() {
			public Boolean call() {
				for (EccRelationDrawGraphic g : findAll(frame.rightPane, EccRelationDrawGraphic.class))
					if (g.isShowing() && g != map)
						return true;
				return false;
			}
		}, 10000);
		// The original map is replaced rather than updated in place.
		assertFalse(map.isShowing());
	}

	/**
	 * Sends one MOUSE_CLICKED with the mask as its modifiers; any mask other than BUTTON3_MASK is
	 * reported as button 1.
	 */
	static void click(final EccRelationDrawGraphic map, final int x, final int y, final int button) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), button, x, y, 1,
						false, button == InputEvent.BUTTON3_MASK ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
			}
		});
	}

	/**
	 * Paints the map into an offscreen RGB image the map's size and counts pixels in x 75..179, y
	 * 86..97 whose blue byte is below 100. A new TYPE_INT_RGB image starts all black, so it is the
	 * map's own painting that decides the count.
	 */
	static int inkUnderLabel(final EccRelationDrawGraphic map) throws Exception {
		// A one-element array lets the event-thread task hand its count back to the caller.
		final int[] ink = new int[1];
		onEdt(new Runnable() {
			public void run() {
				BufferedImage image = new BufferedImage(map.getWidth(), map.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics2D g = image.createGraphics();
				map.paint(g);
				g.dispose();
				for (int x = 75; x < 180; x++)
					for (int y = 86; y < 98; y++)
						if ((image.getRGB(x, y) & 0xff) < 100)
							ink[0]++;
			}
		});
		return ink[0];
	}

	/**
	 * Compares the count exactly; with count 1, two showing maps would keep the wait going.
	 */
	Callable<Boolean> maps(final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return count() == count;
			}
		};
	}

	/**
	 * Hidden maps still in the tree are skipped, so a replaced map that is no longer showing is
	 * not counted.
	 */
	int count() {
		int n = 0;
		for (EccRelationDrawGraphic g : findAll(frame.rightPane, EccRelationDrawGraphic.class))
			if (g.isShowing())
				n++;
		return n;
	}
}

/*
 * Checks that a panel's help button opens the help window and that its File > Close entry closes
 * it. The frame is opened once for the whole class and shared through s_frame, then disposed on
 * the event thread after the last test. The test walks the right pane's component tree to find the
 * button and clicks it. It waits for the dialog by title, polls the dialog's editor pane until the
 * page text arrives, and closes the window through the first menu of its menu bar.
 */
package com.lorriria.ecs.client.customUI.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Help: the question mark of a panel opens the help window on xmlfiles/ECCHelp.html; File > Close closes it. */
public class ECCHelpTest {

	private static EcsMainFrame s_frame;

	@BeforeClass
	public static void open() throws Exception {
		s_frame = MainFrameFixture.open();
	}

	@AfterClass
	public static void close() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				s_frame.dispose();
			}
		});
	}

	/**
	 * Depth-first, pre-order walk that adds every descendant that is an instance of type. It still
	 * descends into a component that matched, so nested matches are also collected.
	 */
	private static void collect(Container c, Class type, List found) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i])) {
				found.add(children[i]);
			}
			if (children[i] instanceof Container) {
				collect((Container) children[i], type, found);
			}
		}
	}

	@Test
	public void thePanelsHelpButtonShowsTheHelpPageAndCloseClosesIt() throws Exception {
		List buttons = new ArrayList();
		collect(s_frame.rightPane, LorririaToolbarButton.class, buttons);
		LorririaToolbarButton help = null;
		for (int i = 0; i < buttons.size(); i++) {
			LorririaToolbarButton b = (LorririaToolbarButton) buttons.get(i);
			// Matches on the icon's string form, which for an ImageIcon is its description when
			// one is set. If several buttons match, the last one found wins.
			if (b.getIcon() != null && b.getIcon().toString().endsWith("question.gif")) {
				help = b;
			}
		}
		assertNotNull("the right panel has a help button", help);
		final LorririaToolbarButton button = help;
		// The click is queued without waiting, so the test thread stays free to look for the help
		// window; if that window opens modally, invokeAndWait would not return until it closed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		final JDialog window = MainFrameFixture.waitForDialog("Help Topic Window", 5000);
		assertNotNull(window);
		final List panes = new ArrayList();
		collect(window.getContentPane(), JEditorPane.class, panes);
		// Polls for up to 50 × 100 ms = 5 s and stops early once the page has loaded; the
		// assertion below then checks a different phrase of the same page.
		for (int i = 0; i < 50 && !((JEditorPane) panes.get(0)).getText().contains("Console Help"); i++) {
			Thread.sleep(100);
		}
		assertTrue(((JEditorPane) panes.get(0)).getText().contains("Tick a node of the tree"));

		final JMenuItem[] closeItem = new JMenuItem[1];
		// The search and the click run in one event-thread task. If no item is titled Close,
		// closeItem[0] stays null and doClick throws, which invokeAndWait rethrows to fail the
		// test.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (int i = 0; i < window.getJMenuBar().getMenu(0).getItemCount(); i++) {
					JMenuItem item = window.getJMenuBar().getMenu(0).getItem(i);
					if (item != null && "Close".equals(item.getText())) {
						closeItem[0] = item;
					}
				}
				closeItem[0].doClick();
			}
		});
		assertFalse(window.isShowing());
	}
}

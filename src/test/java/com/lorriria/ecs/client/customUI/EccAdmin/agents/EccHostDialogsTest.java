/*
 * Tests of the dialogs opened from a host's popup: the host device list, a host's storage and the
 * agent legend. Setup, teardown and `popupCommand` are borrowed from an `EccAgentTasksTest`
 * instance, so these tests start from the frame state that class prepares. Printing is checked
 * offscreen: `printableOf` takes the `Printable` among a button's listeners, and `inkOfPage`
 * renders one page and counts pixels that are not white. One test listens for hierarchy events
 * across the whole toolkit to capture the device dialog's size and row count at the moment it
 * first shows.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import static com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport.*;
import static org.junit.Assert.*;

import com.lorriria.ecs.client.framework.MainFrameFixture;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The host popup's dialogs: host devices, storage of a host, and the agent legend. */
public class EccHostDialogsTest {

	EccAgentTasksTest tasks = new EccAgentTasksTest();

	@Before
	public void open() throws Exception {
		tasks.open();
	}

	@After
	public void close() throws Exception {
		tasks.close();
	}

	/** Counts the pixels that are not white in what the printable draws on one page. */
	static int inkOfPage(Printable p) throws Exception {
		// A 600 by 800 page is painted white first, so any pixel that `print` draws on page 0
		// counts as ink. `print` must report `PAGE_EXISTS` for that page.
		BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 600, 800);
		assertEquals(Printable.PAGE_EXISTS, p.print(g, new PageFormat(), 0));
		int ink = 0;
		for (int x = 0; x < 600; x++) {
			for (int y = 0; y < 800; y++) {
				if (page.getRGB(x, y) != Color.white.getRGB()) {
					ink++;
				}
			}
		}
		return ink;
	}

	static Printable printableOf(AbstractButton button) {
		// The first listener that also implements `Printable` is returned; `null` means none, and
		// `inkOfPage` would then fail on it.
		for (ActionListener l : button.getActionListeners()) {
			if (l instanceof Printable) {
				return (Printable) l;
			}
		}
		return null;
	}

	@Test
	public void hostDevicesListsTheDevicesAndPreviewPrintsThem() throws Exception {
		tasks.popupCommand("HD_1", "Host Devices");
		JDialog dialog = MainFrameFixture.waitForDialog("Host Device for Host -Oracle DB Server", 10000);
		assertNotNull("the host devices dialog", dialog);
		// A fixed pause before the table's text is read.
		Thread.sleep(500);
		assertTrue(tableTexts(dialog.getContentPane()).contains("c1t0d1"));
		AbstractButton preview = MainFrameFixture.findButton(dialog.getContentPane(), "Preview");
		assertTrue("the page shows the table", inkOfPage(printableOf(preview)) > 0);
		// Pressing Preview itself has to open the "Print Preview" dialog within the wait.
		EccAgentTasksTest.press(dialog, "Preview");
		assertNotNull("Print Preview", MainFrameFixture.waitForDialog("Print Preview", 5000));
	}

	@Test
	public void hostDevicesIsSizedAndFilledWhenItAppears() throws Exception {
		final Dimension[] size = new Dimension[1];
		// -1 and a `null` size mark "not yet seen"; the `size[0] == null` check makes only the
		// first showing event count.
		final int[] rows = {-1};
		AWTEventListener shown = new AWTEventListener() {
			public void eventDispatched(AWTEvent e) {
				HierarchyEvent h = (HierarchyEvent) e;
				if (h.getComponent() instanceof EccViewHostDeviceDlg && size[0] == null && h.getComponent().isShowing()) {
					EccViewHostDeviceDlg d = (EccViewHostDeviceDlg) h.getComponent();
					size[0] = d.getSize();
					// A dialog whose table is still `null` counts as 0 rows, which makes the
					// assertion below fail rather than throw.
					rows[0] = d.m_hostLorririaMultiSpanCellTable == null ? 0 : d.m_hostLorririaMultiSpanCellTable.getRowCount();
				}
			}
		};
		// The listener is added before the command so the first showing cannot be missed, and it
		// is removed in `finally` so later tests never receive it.
		Toolkit.getDefaultToolkit().addAWTEventListener(shown, AWTEvent.HIERARCHY_EVENT_MASK);
		try {
			tasks.popupCommand("HD_1", "Host Devices");
			assertNotNull(MainFrameFixture.waitForDialog("Host Device for Host -Oracle DB Server", 10000));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(shown);
		}
		// At its first showing the dialog must already list 2 devices and be exactly 515 by 295.
		assertEquals("devices listed when it appears", 2, rows[0]);
		assertEquals(new Dimension(515, 295), size[0]);
	}

	@Test
	public void storageShowsTheArrayOfTheHost() throws Exception {
		tasks.popupCommand("HD_2", "Storage");
		JDialog dialog = MainFrameFixture.waitForDialog("connected to Host-SEAWIN-33", 10000);
		assertNotNull("the storage dialog", dialog);
		assertTrue(tableTexts(dialog.getContentPane()).contains("000184600086"));
	}

	@Test
	public void legendDrawsItsEntries() throws Exception {
		tasks.popupCommand("HD_1", "Agent Legend");
		JDialog legend = MainFrameFixture.waitForDialog("View Legend", 10000);
		assertNotNull("the legend", legend);
		// The legend panel is expected as the first component of the dialog's content pane.
		final EccAgentsLegendDisplayPnl panel = (EccAgentsLegendDisplayPnl) legend.getContentPane().getComponent(0);
		assertEquals(4, ((java.util.List) panel.eccLegendInfoMap.get("Legend")).size());
		BufferedImage image = new BufferedImage(150, 190, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		// The size is set before painting so that the panel draws into a 150 by 190 area matching
		// the image.
		panel.setSize(150, 190);
		panel.paintComponent(g);
		int dark = 0;
		// Only the area right of x 40 and above y 80 is scanned, and a pixel counts as dark when
		// its lowest byte, the blue channel, is below 100.
		for (int x = 40; x < 150; x++) {
			for (int y = 0; y < 80; y++) {
				if ((image.getRGB(x, y) & 0xff) < 100) {
					dark++;
				}
			}
		}
		assertTrue("the names are written", dark > 0);
	}
}

/*
 * Checks how EccPrintUtilities cuts a 1000 × 2000 blue panel into printed pages. Paper of 600 ×
 * 800 with a 500 × 700 imageable area at (50, 50) is set on the PageFormat. Each page is printed
 * into the graphics of one reused 600 × 800 image, and pixels are sampled inside and around the
 * imageable area.
 */
package com.lorriria.ecs.client.customUI.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import javax.swing.JPanel;

import org.junit.Test;

/** Print (File > Print, the dialogs' Print buttons): the pages that the printer gets for a window. */
public class EccPrintUtilitiesTest {

	/**
	 * Repaints the reused image white before each page so earlier pages leave nothing behind.
	 * Returns print's result, PAGE_EXISTS or NO_SUCH_PAGE.
	 */
	private static int print(EccPrintUtilities printer, PageFormat format, int page, BufferedImage image) throws Exception {
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		int result = printer.print(g, format, page);
		g.dispose();
		return result;
	}

	@Test
	public void aTallWindowIsScaledToThePageWidthAndCutIntoPages() throws Exception {
		JPanel window = new JPanel(null);
		window.setBackground(Color.blue);
		window.setSize(1000, 2000);
		PageFormat format = new PageFormat();
		Paper paper = new Paper();
		paper.setSize(600, 800);
		paper.setImageableArea(50, 50, 500, 700);
		format.setPaper(paper);
		EccPrintUtilities printer = new EccPrintUtilities(window);
		BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);

		// half size: 500 x 1000 on pages of 700, so two pages
		assertEquals(Printable.PAGE_EXISTS, print(printer, format, 0, image));
		assertEquals(Color.blue.getRGB(), image.getRGB(100, 100));
		// x = 20 lies in the left margin; the area spans 50–550 across and 50–750 down, so y = 780
		// and x = 570 both fall outside it.
		assertEquals("outside the printable area", Color.white.getRGB(), image.getRGB(20, 100));
		assertEquals("below the printable area", Color.white.getRGB(), image.getRGB(100, 780));
		assertEquals("scaled to the page width", Color.white.getRGB(), image.getRGB(570, 100));
		assertEquals(Printable.PAGE_EXISTS, print(printer, format, 1, image));
		assertEquals(Color.blue.getRGB(), image.getRGB(100, 100));
		// Halved, the panel is 1000 tall; page 1 holds 0–700 and page 2 holds 700–1000, i.e. 300
		// units drawn from y = 50 to 350, so y = 500 lies past its end.
		assertTrue("the rest of the window ends on page 2", image.getRGB(100, 500) != Color.blue.getRGB());
		// Page index 2 would start at 1400, beyond the scaled height of 1000.
		assertEquals(Printable.NO_SUCH_PAGE, print(printer, format, 2, image));
	}
}

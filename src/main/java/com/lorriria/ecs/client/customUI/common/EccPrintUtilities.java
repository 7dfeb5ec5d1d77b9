package com.lorriria.ecs.client.customUI.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.RepaintManager;

/**
 * Prints a component (a window, a dialog, a view) as it shows on the screen: scaled down to
 * the page width when it is wider, and cut into as many pages as its height needs.
 */
public class EccPrintUtilities implements Printable {

	private Component m_component;

	public static void printComponent(Component component) {
		new EccPrintUtilities(component).print();
	}

	public EccPrintUtilities(Component component) {
		m_component = component;
	}

	/** Shows the printer dialog and prints when the user accepts it. */
	public void print() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(this);
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				System.err.println("Printing error: " + e);
			}
		}
	}

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		if (m_component == null) {
			return NO_SUCH_PAGE;
		}
		double width = Math.max(1, m_component.getWidth());
		double height = Math.max(1, m_component.getHeight());
		double scale = Math.min(1.0, pageFormat.getImageableWidth() / width);
		int pages = (int) Math.ceil(height * scale / pageFormat.getImageableHeight());
		if (pageIndex >= Math.max(1, pages)) {
			return NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D) g;
		g2.clipRect((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY(),
				(int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageIndex * pageFormat.getImageableHeight());
		g2.scale(scale, scale);
		RepaintManager manager = RepaintManager.currentManager(m_component);
		boolean buffered = manager.isDoubleBufferingEnabled();
		manager.setDoubleBufferingEnabled(false);
		try {
			m_component.printAll(g2);
		} finally {
			manager.setDoubleBufferingEnabled(buffered);
		}
		return PAGE_EXISTS;
	}
}

/*
 * Builds the preview once at construction: createPages asks the target Printable to draw each page
 * onto its own full-size image and wraps it in a PagePreview. Zoom changes only rescale those
 * stored images. Print hands the original Printable to a new printer job, so the images are never
 * printed.
 */
package com.lorriria.ecs.client.customUI.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.MatteBorder;

/**
 * Print preview window: renders the pages of a Printable on the default page format, shows
 * them side by side at a chosen zoom, and prints them or closes.
 */
public class EccPrintPreview extends JDialog implements ActionListener {

	/**
	 * Each entry must read as a number, a space and "%", because zoomPercent parses the text
	 * before the first space.
	 */
	private static final String[] ZOOMS = { "10 %", "25 %", "50 %", "100 %" };

	/**
	 * Page size in points from the default page format, truncated to int; zoom sizes are computed
	 * from these.
	 */
	protected Printable m_target;
	protected int m_wPage;
	protected int m_hPage;
	protected JComboBox m_cbZoom;
	protected JPanel m_pagesPanel;
	protected JButton m_btnPrint;
	protected JButton m_btnClose;

	/**
	 * The zoom box must exist before createPages runs, since createPages reads the selected zoom;
	 * index 1 starts the preview at 25 %. The dialog is shown only after all pages are rendered.
	 */
	public EccPrintPreview(Printable target) {
		super(ownerOf(target), "Print Preview");
		m_target = target;
		setSize(700, 600);
		setLocationRelativeTo(getOwner());

		JPanel toolBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		m_btnPrint = new JButton("Print");
		m_btnPrint.setActionCommand("Print");
		m_btnPrint.addActionListener(this);
		toolBar.add(m_btnPrint);
		m_btnClose = new JButton("Close");
		m_btnClose.setActionCommand("Close");
		m_btnClose.addActionListener(this);
		toolBar.add(m_btnClose);
		m_cbZoom = new JComboBox(ZOOMS);
		m_cbZoom.setSelectedIndex(1);
		m_cbZoom.setActionCommand("Zoom");
		m_cbZoom.addActionListener(this);
		toolBar.add(m_cbZoom);
		getContentPane().add(toolBar, BorderLayout.NORTH);

		m_pagesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
		m_pagesPanel.setBackground(Color.gray);
		getContentPane().add(new JScrollPane(m_pagesPanel), BorderLayout.CENTER);

		createPages();
		setVisible(true);
	}

	/** The window that asked for the preview: the focused one, or the printable itself. */
	private static Window ownerOf(Printable target) {
		if (target instanceof Window) {
			return (Window) target;
		}
		// May still be null when nothing has focus and the target is not a Component.
		Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (active == null && target instanceof Component) {
			active = javax.swing.SwingUtilities.getWindowAncestor((Component) target);
		}
		return active;
	}

	/** Draws every page of the printable onto an image, as EccPrintExport does for export. */
	protected void createPages() {
		PageFormat pageFormat = PrinterJob.getPrinterJob().defaultPage();
		m_wPage = (int) pageFormat.getWidth();
		m_hPage = (int) pageFormat.getHeight();
		// A zero width or height leaves the panel empty and skips rendering.
		if (m_wPage == 0 || m_hPage == 0) {
			System.err.println("Unable to determine default page size");
			return;
		}
		int percent = zoomPercent();
		int pageIndex = 0;
		try {
			// Renders page indexes 0, 1, 2 and so on until print returns something other than
			// PAGE_EXISTS. A PrinterException ends the loop but keeps the pages already added.
			while (true) {
				BufferedImage image = new BufferedImage(m_wPage, m_hPage, BufferedImage.TYPE_INT_RGB);
				Graphics2D graphics = image.createGraphics();
				// A TYPE_INT_RGB image starts black, so the page is filled white before the
				// printable draws on it.
				graphics.setColor(Color.white);
				graphics.fillRect(0, 0, m_wPage, m_hPage);
				graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				int result = m_target.print(graphics, pageFormat, pageIndex);
				graphics.dispose();
				if (result != Printable.PAGE_EXISTS) {
					break;
				}
				// The image stays full size and only the displayed size is scaled with integer
				// division; a 612 by 792 page at 25 % shows as 153 by 198.
				m_pagesPanel.add(new PagePreview(m_wPage * percent / 100, m_hPage * percent / 100, image));
				pageIndex++;
			}
		} catch (PrinterException e) {
			System.err.println("Printing error: " + e);
		}
	}

	private int zoomPercent() {
		String zoom = m_cbZoom.getSelectedItem().toString();
		// "25 %" gives the substring "25" and so 25; an entry with no space would throw.
		return Integer.parseInt(zoom.substring(0, zoom.indexOf(' ')));
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if ("Print".equals(command)) {
			PrinterJob job = PrinterJob.getPrinterJob();
			job.setPrintable(m_target);
			if (job.printDialog()) {
				try {
					job.print();
				} catch (PrinterException ex) {
					System.err.println("Printing error: " + ex);
				}
			}
		} else if ("Close".equals(command)) {
			dispose();
		} else if ("Zoom".equals(command)) {
			int percent = zoomPercent();
			// Every component in the pages panel is cast to PagePreview, so nothing else may be
			// added to it.
			Component[] pages = m_pagesPanel.getComponents();
			for (int i = 0; i < pages.length; i++) {
				((PagePreview) pages[i]).setScaledSize(m_wPage * percent / 100, m_hPage * percent / 100);
			}
			// The previews' preferred sizes have changed, so the layout is recomputed before
			// repainting.
			m_pagesPanel.revalidate();
			m_pagesPanel.repaint();
		}
	}

	/** One page, drawn scaled to the zoom. */
	static class PagePreview extends JPanel {
		private int m_w;
		private int m_h;
		private Image m_source;

		PagePreview(int w, int h, Image source) {
			m_w = w;
			m_h = h;
			m_source = source;
			setBackground(Color.white);
			setBorder(new MatteBorder(1, 1, 2, 2, Color.black));
		}

		void setScaledSize(int w, int h) {
			m_w = w;
			m_h = h;
		}

		public Dimension getPreferredSize() {
			// The extra 3 pixels per axis hold the matte border, 1 on the left or top and 2 on the
			// right or bottom.
			return new Dimension(m_w + 3, m_h + 3);
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			// Drawn at 1,1, inside the border, and scaled to the current zoom size rather than the
			// image's own size.
			g.drawImage(m_source, 1, 1, m_w, m_h, this);
		}
	}
}

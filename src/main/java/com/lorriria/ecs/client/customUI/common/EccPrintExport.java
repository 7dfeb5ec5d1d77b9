/*
 * Renders the pages of a Printable into in-memory images for export, with EccExportDlg supplying
 * the target paths. The constructor stores the Printable in static state, marks the job as
 * printable and shows the modal export dialog. That dialog's OK handler calls the static init
 * while the constructor is still blocked in show. init records both paths in static fields, then
 * draws each page into a page-sized white image until the Printable reports no more pages, handing
 * each image to ExportPagePreview. Because the state is static, a second instance replaces the
 * Printable of the first.
 */
package com.lorriria.ecs.client.customUI.common;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public class EccPrintExport 
{
	private final static int PRINTABLE_JOB = 0;
	private final static int PAGEABLE_JOB = 1;
	protected static int m_wPage;
	protected static int m_hPage;
	protected  static int jobType;

	protected static Printable m_printable;
	protected static Pageable  m_pageable;
	public static String m_jpgfile;
	public static String m_htmlfile;
	EcsMainFrame main_frame;

	EccExportDlg m_export;


	public EccPrintExport(final Printable printable) {
		// This must happen before show, because show blocks until the dialog's OK handler has
		// already run init, which reads m_printable and jobType.
		EccPrintExport.m_printable = printable;
		jobType = PRINTABLE_JOB;
		m_export = new EccExportDlg(main_frame);
		m_export.show();
	}

	public static void init ( String  m_htmlfile , String m_jpgfile) {
		EccPrintExport.m_htmlfile = m_htmlfile;
		EccPrintExport.m_jpgfile = m_jpgfile;
		if ( jobType != PRINTABLE_JOB ){
			PrinterJob.getPrinterJob();
			int pgNum = 0;

			try {
				while (pgNum < m_pageable.getNumberOfPages()) {

					PageFormat pgFormat =
						m_pageable.getPageFormat(pgNum);

					// A zero-sized page format ends the whole export here rather than skipping the
					// page.
					if (pgFormat.getHeight() == 0 ||
							pgFormat.getWidth() == 0) {
						System.err.println("Unable to determine default page size");
						return;
					}

					m_wPage= (int)pgFormat.getWidth();
					m_hPage= (int)pgFormat.getHeight();
					int intPercent = 100;

					int previewWidth 		= m_wPage * intPercent / 100;
					int previewHeight 		= m_hPage* intPercent / 100;

					BufferedImage image = new BufferedImage(m_wPage , m_hPage, BufferedImage.TYPE_INT_RGB);

					Graphics graphics = image.getGraphics();
					graphics.setColor(Color.white);
					graphics.fillRect(0, 0, m_wPage+100, m_hPage);

					Printable printable = m_pageable.getPrintable(pgNum);
					if (printable.print(graphics, pgFormat,
							pgNum)!= Printable.PAGE_EXISTS) break;

					ExportPagePreview preview =
						new ExportPagePreview(previewWidth, previewHeight, image);
					preview.pageIndex = pgNum;
					preview.paint(graphics);

					pgNum++;
				}
			}
			catch (PrinterException e) {
				e.printStackTrace();
				System.err.println("Printing error: " + e.toString());
			}
		} else {
			PrinterJob job = PrinterJob.getPrinterJob();

			PageFormat pgFormat = job.defaultPage();

			// A zero width or height would make the BufferedImage constructor throw
			// IllegalArgumentException, so init returns without drawing anything.
			if(pgFormat.getHeight() == 0 ||
					pgFormat.getWidth() == 0) {

				System.err.println("Unable to determine default page size");
				return;
			}

			// create print preview thumbnails
			m_wPage= (int)pgFormat.getWidth();
			// Page sizes are in points and truncated to int. With intPercent at 100 the preview
			// size equals the page size, so 612 by 792 stays 612 by 792.
			m_hPage= (int)pgFormat.getHeight();
			int intPercent = 100;
			int pgNum = 0;
			int previewWidth 		= m_wPage * intPercent / 100;
			int previewHeight 		= m_hPage* intPercent / 100;

			try {
				// The loop ends when print returns anything but PAGE_EXISTS. pgNum counts from 0,
				// so a two-page Printable is drawn for 0 and 1 and the loop stops at 2.
				while (true) {

					// A fresh image for each page keeps one page's drawing out of the next.
					BufferedImage image =
						new BufferedImage(m_wPage , m_hPage, 
								BufferedImage.TYPE_INT_RGB);

					Graphics graphics = image.getGraphics();
					graphics.setColor(Color.white);
					graphics.fillRect(0, 0, m_wPage, m_hPage);

					((Graphics2D)graphics).setRenderingHint(
							RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
					((Graphics2D)graphics).setRenderingHint(
							RenderingHints.KEY_COLOR_RENDERING,
							RenderingHints.VALUE_COLOR_RENDER_QUALITY);
					((Graphics2D)graphics).setRenderingHint(
							RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

					// The check comes after drawing, so the image from the final call is dropped
					// without a preview.
					if (m_printable.print(graphics, pgFormat,
							pgNum) != Printable.PAGE_EXISTS) break;

					ExportPagePreview preview =
						new ExportPagePreview(previewWidth, previewHeight,
								image);
					preview.pageIndex = pgNum;
					// The preview paints onto the graphics of the same image it was built from.
					preview.paint(graphics);
					pgNum++;

				}
			}
			catch (PrinterException e) {
				e.printStackTrace();
				System.err.println("Printing error: " + e.toString());
			}
		}

	}
}

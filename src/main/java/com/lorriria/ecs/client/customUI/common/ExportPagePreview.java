package com.lorriria.ecs.client.customUI.common;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

/**
 * Shows the source image at a fixed size. Preferred, minimum and maximum sizes all equal that size
 * plus the border insets.
 */
class ExportPagePreview extends JPanel {
	
	protected int m_w, m_h;
	protected Image m_source;
	protected Image m_img;
	String jpgName;
	/** Set by EccPrintExport: the number of the page this preview shows, from 0. */
	int pageIndex;
	
	public ExportPagePreview(int w, int h, Image source) {
		m_w = w;
		m_h = h;
		m_source = source;

		m_img = m_source.getScaledInstance(m_w, m_h, Image.SCALE_SMOOTH);
		m_img.flush();
		setBackground(Color.white);

		setBorder(new MatteBorder(1, 1, 2, 2, Color.black));
	}
	public void saveJPG(Image img, String fileName) {
		// Whatever image is passed in, the scaled preview m_img is the one encoded.
		img = m_img;
		String f = getJPGFile(pageIndex);
		
		try {
			// The JPEG written below goes to f, this page's own path. The page lists the IMG of
			// every page up to this one, so after the last page it shows them all.
			RandomAccessFile raFile = new RandomAccessFile( EccPrintExport.m_htmlfile, "rw");
			try {
			raFile.setLength(0);
			
			raFile.writeBytes("<HTML>\r\n");
			raFile.writeBytes("<HEAD>\r\n");
			raFile.writeBytes("<META HTTP-EQUIV='Content-Type' CONTENT='text/html'>\r\n");
			raFile.writeBytes("<TITLE>Report</TITLE>\r\n");	
			raFile.writeBytes("</HEAD>\r\n");
			raFile.writeBytes("<BODY>\r\n");

			raFile.writeBytes("<TABLE BORDER=0 WIDTH='100%'><TR>\r\n");
			raFile.writeBytes("<TD>\r\n");
			raFile.writeBytes("<P ALIGN=LEFT></TD>\r\n");
			raFile.writeBytes("<TD>\r\n");
			for (int page = 0; page <= pageIndex; page++)
				raFile.writeBytes("<P ALIGN=CENTER><IMG SRC='" + getJPGFile(page)
						+ "' HSPACE=1 VSPACE=1>\r\n");
			raFile.writeBytes("</TD>\r\n");
			raFile.writeBytes(" <TD>\r\n");
			raFile.writeBytes("<P ALIGN=RIGHT></TD>\r\n");
			raFile.writeBytes("</TR></TABLE>\r\n");
			raFile.writeBytes("</BODY>\r\n");
			raFile.writeBytes("</HTML>\r\n");
			} finally {
				raFile.close();
			}
							
			// TYPE_INT_RGB has no alpha. If the scaled size is not yet known, getWidth returns -1,
			// the constructor throws, and the catch below only prints it.
			BufferedImage bi = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = bi.createGraphics();
			g.drawImage(img, null, null);

			Object[] options = null;  // Apparently not used
			FileOutputStream out = new FileOutputStream(f);
			try {

			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);

			JPEGEncodeParam param = encoder .getDefaultJPEGEncodeParam(bi);

			// 0.5 is mid-range on the 0 to 1 quality scale; false leaves baseline tables unforced.
			param.setQuality(0.5f, false);
			encoder.setJPEGEncodeParam(param);
			encoder.encode(bi);
			} finally {
				out.close();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The JPEG path of a page: the first page keeps the given name, and page n after it gets the
	 * number n + 1 before the extension, so "report.jpeg" is followed by "report2.jpeg".
	 */
	static String getJPGFile(int page) {
		String f = EccPrintExport.m_jpgfile;
		if (page == 0)
			return f;
		int dot = f.lastIndexOf('.');
		return f.substring(0, dot) + (page + 1) + f.substring(dot);
	}
	/**
	 * Rescales from the original source each time, so repeated resizes do not compound smoothing
	 * loss.
	 */
	public void setScaledSize(int w, int h) {
		m_w = w;
		m_h = h;
		m_img = m_source.getScaledInstance(m_w, m_h, Image.SCALE_SMOOTH);
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		Insets ins = getInsets();
		return new Dimension(m_w + ins.left + ins.right, m_h + ins.top + ins.bottom);
	}

	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		// Every repaint rewrites both the HTML and the JPEG files.
		saveJPG(m_img, jpgName);
		g.drawImage(m_img, 0, 0, this);
		paintBorder(g);
	}
}

package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * This class provides Preview, Print and Export functionality for Agents. 
 */
class PrintActionHandler implements ActionListener, Printable
{
	/** What print draws: the dialog's table pane. */
	Component m_component;

	public PrintActionHandler()
	{
	}

	public PrintActionHandler(Component component)
	{
		m_component = component;
	}

	/**
	 * Commands are compared case-insensitively. Any command other than Preview or Export does
	 * nothing.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getActionCommand().equalsIgnoreCase("Preview"))
		{
		    EccPrintPreview pPreview = new EccPrintPreview(this);
		}
		else if (ae.getActionCommand().equalsIgnoreCase("Export"))
		{
		    EccPrintExport pExport = new EccPrintExport(this);
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
	 */
	public int print(Graphics gPrint, PageFormat pf, int pageIndex) throws PrinterException
	{

		// Only page index 0 exists, so printing always ends after a single page.
		if ( pageIndex >= 1 ) return Printable.NO_SUCH_PAGE;

		Graphics2D g2D = ( Graphics2D )gPrint;
		// Moves the origin to the printable area of the page, then draws the component there.
		g2D.translate( pf.getImageableX(), pf.getImageableY() );
		if (m_component != null) m_component.printAll(g2D);

		return Printable.PAGE_EXISTS;
	}

}

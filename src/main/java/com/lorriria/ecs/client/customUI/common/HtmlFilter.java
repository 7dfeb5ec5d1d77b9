package com.lorriria.ecs.client.customUI.common;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter of the Export dialog: folders, and files ending in html, htm or csv.
 */
public class HtmlFilter extends FileFilter {

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String extension = Utils.getExtension(f);
		return Utils.l_html.equals(extension) || Utils.l_htm.equals(extension)
				|| Utils.l_csv.equals(extension);
	}

	public String getDescription() {
		return "HTML and CSV files (*.html, *.htm, *.csv)";
	}
}

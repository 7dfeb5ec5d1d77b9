/*
 * Holds file-type name constants and an extension helper.
 */
package com.lorriria.ecs.client.customUI.common;

import java.io.File;

class Utils {

	public final static String l_htm = "htm";
	public final static String l_html = "html";
	public final static String l_csv = "csv";

	public static String getExtension(File f) {
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		// Gives null for names with no dot, or a dot first or last; "Report.HTML" gives "html".
		if (i > 0 && i < s.length() - 1) {
			ext = s.substring(i + 1).toLowerCase();
		}
		return ext;
	}
}

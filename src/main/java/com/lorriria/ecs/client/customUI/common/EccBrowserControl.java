package com.lorriria.ecs.client.customUI.common;

import com.lorriria.ecs.client.common.EccLogger;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.net.URI;

/**
 * Opens a document (help pages, tutorials, reports) in the system's browser or viewer.
 */
public class EccBrowserControl {

	/**
	 * Opens the given page. A web address ("http:", "https:", "file:") is opened as it is; a path
	 * is a file, relative paths being taken from the working directory (user.dir). Where the
	 * system offers no browser, it logs what it would have opened.
	 */
	public static void displayURL(String url) {
		if (url == null || url.trim().length() == 0) {
			return;
		}
		URI uri;
		String lower = url.toLowerCase();
		if (lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("file:")) {
			try {
				uri = URI.create(url.replace('\\', '/').replace(" ", "%20"));
			} catch (IllegalArgumentException e) {
				log("Could not open " + url + ": " + e);
				return;
			}
		} else {
			File file = new File(url);
			if (!file.isAbsolute()) {
				file = new File(System.getProperty("user.dir"), url);
			}
			uri = file.toURI();
		}
		try {
			if (!GraphicsEnvironment.isHeadless() && Desktop.isDesktopSupported()
					&& Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(uri);
				return;
			}
			log("No browser on this system; would open " + uri);
		} catch (Exception e) {
			log("Could not open " + uri + ": " + e);
		}
	}

	private static void log(String message) {
		System.out.println(message);
		EccLogger.printLog(EccLogger.m_info, "com.lorriria.ecs.client.customUI.common.EccBrowserControl",
				"displayURL", message);
	}
}

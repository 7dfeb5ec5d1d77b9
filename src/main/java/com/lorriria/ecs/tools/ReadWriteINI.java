package com.lorriria.ecs.tools;

/**
 * Reads values from INI files. The styles file xmlfiles/eccstyles.ini is read once by
 * setDataVector and kept; the two-argument readINIFile looks up that copy. A missing file,
 * section or key gives null.
 */
public class ReadWriteINI {

	public static final String STYLES_FILE = "xmlfiles/eccstyles.ini";
	private static EccINIEditor styles = null;

	public static void setDataVector() {
		if (styles == null) {
			try {
				styles = new EccINIEditor().load(STYLES_FILE);
			} catch (Exception e) {
				System.out.println("Could not read " + STYLES_FILE + ": " + e);
				styles = new EccINIEditor();
			}
		}
	}

	public static String readINIFile(String section, String key) {
		setDataVector();
		return styles.get(section, key);
	}

	public static String readINIFile(String fileName, String section, String key) {
		if (STYLES_FILE.equals(fileName)) {
			return readINIFile(section, key);
		}
		try {
			return new EccINIEditor().load(fileName).get(section, key);
		} catch (Exception e) {
			return null;
		}
	}
}

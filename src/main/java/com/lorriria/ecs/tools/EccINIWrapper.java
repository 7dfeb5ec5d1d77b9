package com.lorriria.ecs.tools;

/**
 * The INI lookup the task screens, zoning and policy dialogs use; the same as
 * ReadWriteINI.readINIFile(file, section, key).
 */
public class EccINIWrapper {

	public static String readINIFile(String fileName, String section, String key) {
		return ReadWriteINI.readINIFile(fileName, section, key);
	}
}

/*
 * Holds an INI file as a map from each section name to an ordered map of its keys and values. load
 * empties the map and fills it from the file, get and set go through section() to find a section
 * ignoring case, and save writes everything back in map order.
 */
package com.lorriria.ecs.tools;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An INI file in memory: [section] lines followed by key=value lines, in file order. Lines that
 * are blank or start with ';' or '#' are skipped. Section and key names are matched ignoring case.
 */
public class EccINIEditor {

	/**
	 * LinkedHashMap keeps sections in the order they were read or first created, and save writes
	 * them in that order.
	 */
	private final Map sections = new LinkedHashMap();

	public EccINIEditor load(String fileName) throws IOException {
		sections.clear();
		BufferedReader in = new BufferedReader(new FileReader(fileName));
		try {
			Map current = null;
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith(";") || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith("[") && line.endsWith("]")) {
					// create is true, so a repeated header such as [Fonts] followed later by
					// [fonts] merges into the first section's map.
					current = section(line.substring(1, line.length() - 1).trim(), true);
				} else if (current != null && line.indexOf('=') > 0) {
					int eq = line.indexOf('=');
					current.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
				}
			}
		} finally {
			in.close();
		}
		return this;
	}

	public void save(String fileName) throws IOException {
		PrintWriter out = new PrintWriter(new FileWriter(fileName));
		try {
			for (Object name : sections.keySet()) {
				out.println("[" + name + "]");
				Map values = (Map) sections.get(name);
				for (Object key : values.keySet()) {
					out.println(key + "=" + values.get(key));
				}
				out.println();
			}
			// PrintWriter does not throw on write failures, so checkError is the only way an error
			// reaches the caller.
			if (out.checkError()) {
				throw new IOException("Error writing " + fileName);
			}
		} finally {
			out.close();
		}
	}

	public List sectionNames() {
		return new ArrayList(sections.keySet());
	}

	public String get(String sectionName, String key) {
		Map values = section(sectionName, false);
		if (values == null) {
			return null;
		}
		for (Object k : values.keySet()) {
			if (k.toString().equalsIgnoreCase(key)) {
				return (String) values.get(k);
			}
		}
		return null;
	}

	public void set(String sectionName, String key, String value) {
		Map values = section(sectionName, true);
		// An existing key written with other case keeps its stored spelling and its place in the
		// order; only the value changes.
		for (Object k : values.keySet()) {
			if (k.toString().equalsIgnoreCase(key)) {
				values.put(k, value);
				return;
			}
		}
		values.put(key, value);
	}

	private Map section(String name, boolean create) {
		for (Object s : sections.keySet()) {
			if (s.toString().equalsIgnoreCase(name)) {
				return (Map) sections.get(s);
			}
		}
		if (!create) {
			return null;
		}
		Map values = new LinkedHashMap();
		sections.put(name, values);
		return values;
	}
}

/*
 * Turns a "+"-separated key description such as "ctrl+F5" into a Vector of Integer codes, one per
 * token, kept in token order. getKeyStrokes splits the text and hands each token to
 * convertStringToKeyCode. That method matches names case-insensitively against a fixed set and
 * otherwise falls back to a single character's upper-case code. No state is kept between calls.
 */
package com.lorriria.ecs.client.common;

import java.awt.event.KeyEvent;
import java.util.StringTokenizer;
import java.util.Vector;

public class KeyStrokeWrapper {

	/**
	 * Checks run top to bottom and the first match wins; F1 to F24 map to the matching VK_
	 * constant. A null name gives 0, and so does any name of two or more characters that matches
	 * none of the checks, such as "Esc".
	 */
	public int convertStringToKeyCode(String keyName) {
		int keyCode = 0;
		if (keyName != null) {
			if (keyName.equalsIgnoreCase("COMMA")) return KeyEvent.VK_COMMA;

			// "ctrl", "alt" and "shift" give KeyEvent modifier mask values rather than VK_ key codes, so
			// callers get both kinds in the same vector.
			if (keyName.equalsIgnoreCase("ctrl")) return KeyEvent.CTRL_MASK;
			if (keyName.equalsIgnoreCase("alt")) return KeyEvent.ALT_MASK;
			if (keyName.equalsIgnoreCase("SHIFT")) return KeyEvent.SHIFT_MASK;
			if (keyName.equalsIgnoreCase("SHIFT")) return KeyEvent.VK_SHIFT;

			if (keyName.equalsIgnoreCase("F1")) return KeyEvent.VK_F1;
			if (keyName.equalsIgnoreCase("F2")) return KeyEvent.VK_F2;
			if (keyName.equalsIgnoreCase("F3")) return KeyEvent.VK_F3;
			if (keyName.equalsIgnoreCase("F4")) return KeyEvent.VK_F4;
			if (keyName.equalsIgnoreCase("F5")) return KeyEvent.VK_F5;
			if (keyName.equalsIgnoreCase("F6")) return KeyEvent.VK_F6;
			if (keyName.equalsIgnoreCase("F7")) return KeyEvent.VK_F7;
			if (keyName.equalsIgnoreCase("F8")) return KeyEvent.VK_F8;
			if (keyName.equalsIgnoreCase("F9")) return KeyEvent.VK_F9;
			if (keyName.equalsIgnoreCase("F10")) return KeyEvent.VK_F10;
			if (keyName.equalsIgnoreCase("F11")) return KeyEvent.VK_F11;
			if (keyName.equalsIgnoreCase("F12")) return KeyEvent.VK_F12;
			if (keyName.equalsIgnoreCase("F13")) return KeyEvent.VK_F13;
			if (keyName.equalsIgnoreCase("F14")) return KeyEvent.VK_F14;
			if (keyName.equalsIgnoreCase("F15")) return KeyEvent.VK_F15;
			if (keyName.equalsIgnoreCase("F16")) return KeyEvent.VK_F16;
			if (keyName.equalsIgnoreCase("F17")) return KeyEvent.VK_F17;
			if (keyName.equalsIgnoreCase("F18")) return KeyEvent.VK_F18;
			if (keyName.equalsIgnoreCase("F19")) return KeyEvent.VK_F19;
			if (keyName.equalsIgnoreCase("F20")) return KeyEvent.VK_F20;
			if (keyName.equalsIgnoreCase("F21")) return KeyEvent.VK_F21;
			if (keyName.equalsIgnoreCase("F22")) return KeyEvent.VK_F22;
			if (keyName.equalsIgnoreCase("F23")) return KeyEvent.VK_F23;
			if (keyName.equalsIgnoreCase("F24")) return KeyEvent.VK_F24;

			// A single character maps to the key code of its upper-case form, e.g. "a" and "A" give 65.
			if (keyName.length() == 1) {
				 // Digits keep their own code, so "5" gives 53, the same value as VK_5.
				 keyCode =((int)Character.toUpperCase(keyName.charAt(0)));
			}
		}
		return keyCode;
	}

	/**
	 * Example: "ctrl+S" gives [CTRL_MASK, 83]. A null or empty string gives an empty vector. Empty
	 * pieces such as those in "a++b" are skipped by StringTokenizer. An unknown token still adds a
	 * 0 entry rather than being dropped. Because "+" is the delimiter, it can never itself be
	 * named as a key.
	 */
	public Vector getKeyStrokes(String keyString) {
		Vector keyStrokes = new Vector();
		try {
			if (keyString != null) {
				StringTokenizer st = new StringTokenizer(keyString, "+");
				while(st.hasMoreTokens()) {
					String keyName = st.nextToken();
					int keyCode = convertStringToKeyCode(keyName);
					keyStrokes.addElement(new Integer(keyCode));
				}
			}
		} catch (Exception e) {
			// Any exception is only printed, and the codes collected up to that point are still
			// returned.
			System.out.println("Error in getKeyStrokes :" + e.getMessage());
		}
		return keyStrokes;
	}
}

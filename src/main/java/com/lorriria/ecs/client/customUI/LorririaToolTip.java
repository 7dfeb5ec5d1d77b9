/*
 * Builds a Swing tooltip whose colors come from one section of an INI file, read through
 * ReadWriteINI and split into red, green and blue parts by LorririaColorsAndFonts. The two
 * constructors run the same steps and differ only in whether the file path is passed in or fixed.
 * Optional padding chosen at construction is kept in a field that getInsets reports in place of
 * the inherited insets.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.LorririaToolTipUI;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.JToolTip;

public class LorririaToolTip extends JToolTip {

	/**
	 * Stays null unless a constructor was asked for a painted root border, and getInsets treats
	 * null as meaning the inherited insets apply.
	 */
	private Insets insets;
	/**
	 * Builds a tooltip styled from the given section of the given INI file.
	 */
	public LorririaToolTip(boolean rootBorderPainted, String csIniFile, String sSection) {
		super();
		// Any exception in these steps, such as a missing key or a non-numeric size or color part,
		// stops styling at that point. Only a message naming the section is printed, and the
		// tooltip is still built with whatever was already applied.
		try {
			this.setUI(new LorririaToolTipUI());
			String style = ReadWriteINI.readINIFile(csIniFile, sSection, "font-style");
			int intStyle = LorririaColorsAndFonts.getFontStyle(sSection);
			int fontSize =
				Integer.parseInt(ReadWriteINI.readINIFile(csIniFile, sSection, "font-size"));
			Font font =
				new Font(
					ReadWriteINI.readINIFile(csIniFile, sSection, "font-family"),
					Font.BOLD,
					fontSize);

			HashMap bgColorRGB =
				LorririaColorsAndFonts.getRGBColors(
					ReadWriteINI.readINIFile(csIniFile, sSection, "background-color"));
			// The map is expected to hold the keys R, G and B as decimal strings. Each must be 0
			// to 255, or the Color constructor throws and the catch below absorbs it.
			int ibgRed = Integer.parseInt((String) bgColorRGB.get("R"));
			int ibgGreen = Integer.parseInt((String) bgColorRGB.get("G"));
			int ibgBlue = Integer.parseInt((String) bgColorRGB.get("B"));
			Color bgcolor = new Color(ibgRed, ibgGreen, ibgBlue);
			this.setBackground(bgcolor);

			HashMap ColorRGB =
				LorririaColorsAndFonts.getRGBColors(
					ReadWriteINI.readINIFile(csIniFile, sSection, "color"));
			int iRed = Integer.parseInt((String) ColorRGB.get("R"));
			int iGreen = Integer.parseInt((String) ColorRGB.get("G"));
			int iBlue = Integer.parseInt((String) ColorRGB.get("B"));
			Color color = new Color(iRed, iGreen, iBlue);
			this.setForeground(color);

			if (rootBorderPainted) {
				// Gives 1 pixel of padding top and bottom and 4 pixels left and right. Without
				// rootBorderPainted the field stays null.
				insets = new Insets(1, 4, 1, 4);
			}

		} catch (Exception e) {
			System.out.println("Error in creation of tooltip for header value=" + sSection);
		}
	}
	/**
	 * Builds a tooltip styled from the given section of xmlfiles/eccstyles.ini.
	 */
	public LorririaToolTip(boolean rootBorderPainted, String sSection) {
		super();
		try {
			this.setUI(new LorririaToolTipUI());
			String style =
				ReadWriteINI.readINIFile("xmlfiles/eccstyles.ini", sSection, "font-style");
			int intStyle = LorririaColorsAndFonts.getFontStyle(sSection);
			int fontSize =
				Integer.parseInt(
					ReadWriteINI.readINIFile("xmlfiles/eccstyles.ini", sSection, "font-size"));
			Font font =
				new Font(
					ReadWriteINI.readINIFile("xmlfiles/eccstyles.ini", sSection, "font-family"),
					Font.BOLD,
					fontSize);

			HashMap bgColorRGB =
				LorririaColorsAndFonts.getRGBColors(
					ReadWriteINI.readINIFile(
						"xmlfiles/eccstyles.ini",
						sSection,
						"background-color"));
			int ibgRed = Integer.parseInt((String) bgColorRGB.get("R"));
			int ibgGreen = Integer.parseInt((String) bgColorRGB.get("G"));
			int ibgBlue = Integer.parseInt((String) bgColorRGB.get("B"));
			Color bgcolor = new Color(ibgRed, ibgGreen, ibgBlue);
			this.setBackground(bgcolor);

			HashMap ColorRGB =
				LorririaColorsAndFonts.getRGBColors(
					ReadWriteINI.readINIFile("xmlfiles/eccstyles.ini", sSection, "color"));
			int iRed = Integer.parseInt((String) ColorRGB.get("R"));
			int iGreen = Integer.parseInt((String) ColorRGB.get("G"));
			int iBlue = Integer.parseInt((String) ColorRGB.get("B"));
			Color color = new Color(iRed, iGreen, iBlue);
			this.setForeground(color);

			if (rootBorderPainted) {
				insets = new Insets(1, 4, 1, 4);
			}

		} catch (Exception e) {
			System.out.println("Error in creation of tooltip for header value=" + sSection);
		}
	}
	/**
	 * @see javax.swing.JComponent#getInsets()
	 */
	public Insets getInsets() {
		// With no padding set, JComponent supplies the insets, which come from the border if there
		// is one.
		if (insets == null) {
			return super.getInsets();
		} else {
			return insets;
		}
	}

}

package com.lorriria.ecs.client.common;

/**
 * Screen metrics read by Layouter and LayoutSpec: the size of a dialog unit in pixels (a quarter
 * of the average character width, an eighth of the character height of the dialog font) and the
 * width of a split bar.
 */
public class Awt {
	public static int DlgXUnit = 6;
	public static int DlgYUnit = 8;
	public static int SplitBarWidth = 4;
}

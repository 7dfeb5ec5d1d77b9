/*
 * Holds integer codes for where a parent or a child sits in a view: parent codes run 100 to 107
 * and child codes 200 to 207, so the two ranges never overlap.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

public interface ParentChildOrientationConstants {
		
	public static final int PARENT_VERTICAL = 100;
	public static final int PARENT_HORIZONTAL = 101;
	public static final int PARENT_BOTTOM = 102;
	public static final int PARENT_TOP = 103;
	public static final int PARENT_CENTER = 104;
	public static final int PARENT_LEFT = 105;
	/**
	 * Set, boxed as an Integer, on each frozen-column device row.
	 */
	public static final int PARENT_RIGHT = 106;
	public static final int PARENT_HORIZONTAL_CENTER = 107;
	
	public static final int CHILD_VERTICAL = 200;
	public static final int CHILD_HORIZONTAL = 201;
	public static final int CHILD_BOTTOM = 202;
	public static final int CHILD_TOP = 203;
	public static final int CHILD_CENTER = 204;
	public static final int CHILD_LEFT = 205;
	public static final int CHILD_RIGHT = 206;
	public static final int CHILD_HORIZONTAL_CENTER = 207;



}

package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.EccLogger;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class Description: When ever we want to use a common set of colors in the entire application 
 * then we store this Palette colors in this file.
 */
public class LorririaColorsAndFonts {

	/**
	 * Shared palette colors, each given as red, green, blue components in 0 to 255.
	 */
	public static final Color toolBarActiveBackground = new Color(0,117,107);
	public static final Color toolBarInactiveBackground = new Color(90, 93, 90);
	public static final Color toolBarInnerActiveBackground = new Color(222,187,114);
	public static final Color toolBarInnerInactiveBackground = new Color(239,235,239);
	private static String errorMsg = null;
	
	/**
	 * Method Description: Converts string to Int incase for defining a style
	 * Param: style
	 * Return: int 
	 */
	public static int getFontStyle(String style)
	{
		// A null style throws inside the try, and the method then returns this plain default.
		int fontStyle=Font.PLAIN;
		try{
		if(style.equalsIgnoreCase("bold"))
		{
			fontStyle = Font.BOLD;
		}
		else if(style.equalsIgnoreCase("Plain") || style.equalsIgnoreCase("normal") )
		{
			fontStyle = Font.PLAIN;
		}
		else if(style.equalsIgnoreCase("italic"))
		{
			fontStyle = Font.ITALIC;
		}
		else	
		{
			// Any unrecognised word falls back to plain, so a combined bold-italic style is never
			// returned.
			fontStyle = Font.PLAIN;
		}
		
		}catch(Exception e){
			System.out.println("Error in getFontStyle"+e.getMessage());
			errorMsg = e.toString();
			EccLogger.printLog(
					EccLogger.m_severe,
					"com.lorriria.ecs.client.customUI.LorririaColorsAndFonts",
					"getFontStyle",
					"Error in getFontStyle:"+errorMsg);
		}
		return fontStyle;
	}

	/**Method Description: This method return red green blue value.
	 * @param rgb
	 * @return
	 */
	public static HashMap getRGBColors(String rgb){

		// A null input returns an empty map. Exactly three '|'-separated tokens are stored as
		// unchecked strings, e.g. "0|117|107" gives R=0, G=117, B=107. Any other count gives
		// white. StringTokenizer skips empty tokens, so "1||2" yields two tokens and falls back to
		// white.
		HashMap rgbMap = new HashMap(3);
		if(rgb!=null){
			//Creating tokenizer on | as delimiter
			StringTokenizer tempToken = new StringTokenizer(rgb,"|");
			String tempString = "";
			Vector rgbVector = new Vector();
			while (tempToken.hasMoreTokens()){
				tempString=tempToken.nextToken();
				rgbVector.addElement(tempString);
			}//end while
			
			if(rgbVector.size()==3){
				rgbMap.put("R",(String)(rgbVector.elementAt(0)));		
				rgbMap.put("G",(String)(rgbVector.elementAt(1)));		
				rgbMap.put("B",(String)(rgbVector.elementAt(2)));		
			}			
			else{//default color white
				rgbMap.put("R","255");
				rgbMap.put("G","255");
				rgbMap.put("B","255");
			}
		}//end if
		return rgbMap;
		
	}
	
	
}

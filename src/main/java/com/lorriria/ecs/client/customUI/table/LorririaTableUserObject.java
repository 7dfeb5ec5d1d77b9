/*
 * A mutable holder for one table cell: display text, suffix, image path, row and foreground
 * colors, font, text format, orientation, popup id, parent id and two flags. The copy constructor
 * copies each field's value, so a copy shares the source's Color and Font objects. The multi-span
 * table UI reads isTotal to decide whether a last-row cell gets a grid border.
 */
package com.lorriria.ecs.client.customUI.table;

import java.awt.Color;
import java.awt.Font;

public class LorririaTableUserObject {

	      /**
	       * Starts as empty text, and getDisplayString also maps a null set later to "".
	       */
	      private String sDisplayText = "";
	      private String suffix;
	      private boolean isTotable;
		  private boolean isTotal;
	      private String textFormat;
	      private String orientation;
	      private String sImageUrl;
	      private Color  rowColor;
		  private Font fontType;
		  private Color foreGroundColor;
	      private String popupid;
	      /**
	       * Starts empty, so getParentID returns "" until setParentID is called.
	       */
	      private String sParentID = "";

		  public LorririaTableUserObject() {}

		  public LorririaTableUserObject(LorririaTableUserObject lorririaTableUserObject){
			  this.fontType = lorririaTableUserObject.fontType;
			  this.sDisplayText = lorririaTableUserObject.sDisplayText;
			  this.suffix = lorririaTableUserObject.suffix;
			  this.isTotable = lorririaTableUserObject.isTotable;
			  this.isTotal = lorririaTableUserObject.isTotal;
			  this.textFormat = lorririaTableUserObject.textFormat;
			  this.orientation = lorririaTableUserObject.orientation;
			  this.sImageUrl = lorririaTableUserObject.sImageUrl;
			  this.rowColor = lorririaTableUserObject.rowColor;
			  this.foreGroundColor = lorririaTableUserObject.foreGroundColor;
			  this.sParentID = lorririaTableUserObject.sParentID;
			  this.popupid =lorririaTableUserObject.popupid;
		  }
	      public void setDisplayString(String sDisplayText){
				 this.sDisplayText = sDisplayText;
	      }

	      public void setSuffixString(String suffix){
				 this.suffix = suffix;
	      }

	      public void setTotable(boolean isTotable){
				 this.isTotable = isTotable;
	      }

	      /**
	       * Only "true" in any letter case sets the flag; null or any other text clears it.
	       */
	      public void setTotable(String isTotable){
		  	   this.isTotable = (isTotable == null)? false:isTotable.equalsIgnoreCase("true");
	      }

		  public void setTotal(boolean isTotal){
				  this.isTotal = isTotal;
	      }

	      public void setTextFormat(String textFormat){
				 this.textFormat = textFormat;
	      }

 		   public void setOrientation(String orientation){
				  this.orientation = orientation;
	      }

		  public void setImageUrl(String sImageUrl){
				  this.sImageUrl = sImageUrl;
	      }

		  public void setRowColor(Color rowColor){
				  this.rowColor = rowColor;
		  }

		  public void setFontType(Font fontType){
				this.fontType = fontType;
		  }

		  public void setForegroundColor(Color foreGroundColor){
				this.foreGroundColor = foreGroundColor;
		  }

		  public void setPopupId(String popupid){
		  		this.popupid = popupid;
	      }

		  public String getDisplayString(){
				 // Never returns null, so callers can measure or draw the result directly.
				 return (sDisplayText == null)?"":sDisplayText;
	      }

	      public String getSuffixString(){
				 // Pads the suffix with one space on each side: "kg" gives " kg ".
				 return  " "+suffix+" ";
	      }

	      public boolean isTotable () {
				 return isTotable;
	      }

		  /**
		   * In the table's last row, a cell whose object returns true here is drawn without a grid
		   * border.
		   */
		  public boolean isTotal () {
				 return isTotal;
	      }

	      public String getTextFormat(){
				 return textFormat;
	      }

		  public String getOrientation() {
				  return orientation;
	      }

		  public String getImageUrl()
		  {
				  return sImageUrl;
	      }

		  public Color getRowColor()
		  {
				  return rowColor;
		  }

		  public Font getFontType()
		  {
				  return fontType;
		  }

		  public Color getForegroundColor(Color defColor)
		  {
				  return foreGroundColor;
		  }

	      public String getPopupId(){
				  return popupid;
	      }

		  public String getParentID(){
				return sParentID;
		  }

		  public void setParentID(String parentID){
				  sParentID = parentID;
		  }

 }

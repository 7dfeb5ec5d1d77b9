/*
 * Appends a styled message to the end of a text pane's document. The message is blue text, partly
 * bold, around a red segment supplied by the caller. Each segment is inserted at the current
 * document length, so pieces appear in call order and earlier content stays in place; the method
 * never clears the pane.
 */
package com.lorriria.ecs.client.common;

import java.awt.Color;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class InfoArea {

	public void changeInfoAreaMessage(LorririaTextPane infoTextPane, String strLeftEraserMessage) {
	try{
			SimpleAttributeSet attrSet = new SimpleAttributeSet();
			attrSet.addAttribute(StyleConstants.Bold, Boolean.TRUE);
			StyleConstants.setForeground(attrSet, Color.blue);
			// With replace set to true this resets the pane's current character attributes to bold
			// blue, while the inserted segments below carry their own attribute sets.
			infoTextPane.setCharacterAttributes(attrSet, true);
			infoTextPane.setBackground(new Color(255,255,247));
			SimpleAttributeSet attrSet1 = new SimpleAttributeSet();
			StyleConstants.setForeground(attrSet1, Color.blue);
			Document doc = infoTextPane.getStyledDocument();
			// Each insert has its own BadLocationException handler, so a failed segment is
			// reported on standard error and the later segments are still appended.
			try {
				doc.insertString(doc.getLength(), "This is a", attrSet1);
			} catch (BadLocationException ble) {
				System.err.println("Bad location");
			}
			SimpleAttributeSet attrSet2 = new SimpleAttributeSet();
			attrSet2.addAttribute(StyleConstants.Bold, Boolean.TRUE);
			StyleConstants.setForeground(attrSet2, Color.blue);
			try {
				doc.insertString(doc.getLength(), " Target Panel ", attrSet2);
			} catch (BadLocationException ble) {
				System.err.println("Bad location");
			}	
			SimpleAttributeSet attrSet3 = new SimpleAttributeSet();
			StyleConstants.setForeground(attrSet3, Color.blue);
			try {
				doc.insertString(doc.getLength(), " for ", attrSet3);
			} catch (BadLocationException ble) {
				System.err.println("Bad location");
			}
			SimpleAttributeSet attrSet4 = new SimpleAttributeSet();
			StyleConstants.setForeground(attrSet4, Color.red);
			try {
				doc.insertString(doc.getLength(), strLeftEraserMessage, attrSet4);
			} catch (BadLocationException ble) {
				System.err.println("Bad location");
			}
			SimpleAttributeSet attrSet5 = new SimpleAttributeSet();
			StyleConstants.setForeground(attrSet5, Color.blue);
			try {
				doc.insertString(doc.getLength(), " View. To see the items here, mark the checkboxes in the tree on the left or drag the objects into this Panel", attrSet5);
			} catch (BadLocationException ble) {
				System.err.println("Bad location");
			} 
					
		}catch(Exception ex) {
			System.out.println("Error in Info Area"+ex.getMessage());
		}
		
	
	}


}

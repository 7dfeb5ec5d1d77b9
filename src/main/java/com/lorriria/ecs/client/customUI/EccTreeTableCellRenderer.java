/*
 * Renders the tree column of a tree-table. One JTree, sized to the full height of the LorririaTree
 * it serves, is returned as the renderer component for every row, and paint shifts the graphics so
 * that only the row last configured lands in the cell. getTableCellRendererComponent records that
 * row in visibleRow and looks up the node's font and colours in the eccstyles.ini section named by
 * its style id. From the selection state and the LorririaTree's isMousedMovedinCol0 flag it then
 * picks a background, a foreground and an optional highlight border, and pushes them into the
 * tree's DefaultTreeCellRenderer. That call must come before paint for each cell, since paint
 * reads the visibleRow and highlightBorder it leaves behind.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

public class EccTreeTableCellRenderer extends JTree implements TableCellRenderer {

	/**
	 * Row index of the cell being painted; paint shifts the graphics up by this many rows so that
	 * this row appears at the cell's top.
	 */
	protected int visibleRow;

	/**
	 * Border drawn around the visible row after the tree paints; null means none. It is reset on
	 * each renderer call so that a border chosen for one row does not carry over to the next.
	 */
	protected Border highlightBorder;

	boolean selected;

	/**
	 * The LorririaTree this renderer serves; it supplies the height used by setBounds, the row
	 * height, the mouse flag and the graphics used to measure labels.
	 */
	LorririaTree tree;

	public EccTreeTableCellRenderer(TreeModel model, LorririaTree tree) {
		// JTree's constructor runs before the tree field is set, so any method it invokes, such as
		// updateUI or setRowHeight, sees tree as null; setRowHeight checks for that.
		super(model);
		this.tree = tree;
		setLargeModel(true);
	}

	/**
	 * updateUI is overridden to set the colors of the Tree's renderer to match
	 * that of the table.
	 */
	public void updateUI() {
		super.updateUI();
		// Make the tree's cell renderer use the table's cell selection
		// colors.
		TreeCellRenderer tcr = this.getCellRenderer();
		if (tcr instanceof DefaultTreeCellRenderer) {

		    DefaultTreeCellRenderer dtcr = ((DefaultTreeCellRenderer)tcr);

		    dtcr.setTextSelectionColor(UIManager.getColor
		        ("Table.selectionForeground"));
		    dtcr.setBackgroundSelectionColor(UIManager.getColor
		        ("Table.selectionBackground"));
		}
	}
	/**
	 * Sets the row height of the tree, and forwards the row height to the
	 * table.
	 */
	public void setRowHeight(int rowHeight) {
		if (rowHeight > 0) {
			super.setRowHeight(rowHeight);
			// Copies the height to the LorririaTree only when it differs, so if that component
			// forwards heights back here the exchange stops after one round.
			if (this.tree != null && this.tree.getRowHeight() != rowHeight) {
				this.tree.setRowHeight(getRowHeight());
			}
		}
	}

	/**
	 * This is overridden to set the height to match that of the JTable.
	 */
	public void setBounds(int x, int y, int w, int h) {
		// The y and height passed in are ignored: the tree sits at y 0 and is as tall as the whole
		// LorririaTree, so every row has room and paint can pick one by translation.
		super.setBounds(x, 0, w, this.tree.getHeight());
	}

	/**
	 * Sublcassed to translate the graphics such that the visible row
	 * will be drawn at 0,0.
	 */
	public void paint(Graphics g) {
		// Example: with visibleRow 3 and a row height of 20, the origin moves up 60 pixels, so row
		// 3 is drawn at the cell's top.
		g.translate(0, -visibleRow * getRowHeight());
		Rectangle clip = g.getClipBounds();
		Rectangle fixedClip = new Rectangle(clip.x,clip.y+1,clip.width,clip.height - 2);

		super.paint(g);
		if(highlightBorder != null) {
			// Drawn in the translated coordinates, so a y of visibleRow times the row height is
			// the same row the tree just painted at the cell's top.
			highlightBorder.paintBorder(this, g, 0, visibleRow * getRowHeight(), getWidth(), getRowHeight());
		}
		// Restores the clip that was read before super.paint.
		g.setClip(clip);
	}

	/**
	 * TableCellRenderer method. Overridden to update the visible row.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
	    Color fg = table.getSelectionForeground();
	    Color bg = table.getSelectionBackground();

	    this.selected = isSelected;
	    Color lineForegroundColor = new Color(173,174,173);
	    LineBorder magenta = (LineBorder)BorderFactory.createLineBorder(Color.red);
	    LineBorder gray = (LineBorder)BorderFactory.createLineBorder(lineForegroundColor);
	    
	    // The value must be a LorririaTreeXMLDAO or null; any other type makes this cast throw. A
	    // node with a null or empty style id is given Treefont and keeps it afterwards.
	    LorririaTreeXMLDAO node = ((LorririaTreeXMLDAO)value);
	    if(node != null && (node.getStyleId()==null || node.getStyleId().length() < 1))
	    	node.setStyleId("Treefont");
	    String styleId = node != null ? node.getStyleId() : "Treefont";
	    boolean nodeSelectedFlag = node != null && node.getNodeSelectedFlag();
        highlightBorder = null;
	    String lorririaStyleFile = "xmlfiles/eccstyles.ini";
	    String newStr = "plain";
	    String boldStr = "plain";
	    String sizeId = "10";
	    String familyId = "Arial";
		String familyStrValue = ReadWriteINI
		.readINIFile(lorririaStyleFile, styleId,
				"font-family");
		String styleStrValue = ReadWriteINI
		.readINIFile(lorririaStyleFile, styleId,
				"font-style");
		String weightStrValue = ReadWriteINI
		.readINIFile(lorririaStyleFile, styleId,
				"font-weight");
		String sizeStrValue = ReadWriteINI
		.readINIFile(lorririaStyleFile, styleId,
				"font-size");
	    int fontStyle = Font.PLAIN;
	    int weightStyle = Font.PLAIN;
	    int fontSize = 0;
	    String fontFamily = "Arial";
	    // Keys that are absent keep these defaults: plain style, size 10 and family Arial. A
	    // non-numeric font-size makes parseInt throw.
	    if(styleStrValue != null && styleStrValue.length() >= 1)
			fontStyle = LorririaColorsAndFonts.getFontStyle(styleStrValue);
	    if(weightStrValue != null && weightStrValue.length() >= 1)
			weightStyle = LorririaColorsAndFonts.getFontStyle(weightStrValue);
	    if(sizeStrValue != null && sizeStrValue.length() >= 1)
			fontSize  = Integer.parseInt(sizeStrValue);
	    else
	    	fontSize  = 10;
	    if(familyStrValue != null && familyStrValue.length() >= 1)
	    	fontFamily = familyStrValue;
		String backgroundStrValue = ReadWriteINI
		.readINIFile(lorririaStyleFile, styleId,
				"background-color");
		String foregroundStrValue = ReadWriteINI
		.readINIFile(lorririaStyleFile, styleId,
				"color");
	    if(backgroundStrValue != null && backgroundStrValue.length()> 1){
			HashMap rgbColors = LorririaColorsAndFonts.getRGBColors(backgroundStrValue);			
			Color bgMapColor = new Color(Integer.parseInt((String)rgbColors.get("R")),Integer.parseInt((String)rgbColors.get("G")),Integer.parseInt((String)rgbColors.get("B")));		     
	    }
	    // Colour keys need at least two characters, and the R, G and B entries of the parsed map
	    // must be decimal strings or parseInt throws.
	    if(foregroundStrValue != null && foregroundStrValue.length()> 1){
			HashMap rgbColors = LorririaColorsAndFonts.getRGBColors(foregroundStrValue);			
			Color fgMapColor = new Color(Integer.parseInt((String)rgbColors.get("R")),Integer.parseInt((String)rgbColors.get("G")),Integer.parseInt((String)rgbColors.get("B")));		     
		    	fg = fgMapColor;
	    }
	    
	    // If getFontStyle returns Font constants, OR-ing them merges the two keys, so an italic
	    // style with a bold weight gives a bold italic font.
	    Font f = new Font(fontFamily, fontStyle|weightStyle,fontSize);
	    Color defaultBackground = CommonClass.getBackgroundColor();
	    Color nodeBackground;
	    Color nodeForeground = fg;
		// Flagged nodes, and selected rows while isMousedMovedinCol0 is set, get the light grey
		// 239,239,239 background; of these only a selected, unflagged row gets the gray outline,
		// while a flagged node gets no border.
		if((isSelected && tree.isMousedMovedinCol0) || nodeSelectedFlag) {
	    	String nodeName = node != null ? node.getName() : null;
            if(isSelected && tree.isMousedMovedinCol0 && !nodeSelectedFlag || (!isSelected && tree.isMousedMovedinCol0 && nodeSelectedFlag))
            {
            	if(!nodeSelectedFlag)
            		highlightBorder = gray;
            	else
            		highlightBorder = null;
            }
        	nodeBackground = new Color(239,239,239);
        	nodeForeground = Color.white;
	    }
	    else if((isSelected && tree.isMousedMovedinCol0) && !nodeSelectedFlag){
	    	nodeBackground = defaultBackground;
	    	nodeForeground = fg;
	    }
		else if(hasFocus && tree.isMousedMovedinCol0) {
	    	String nodeName = node != null ? node.getName() : null;
        	nodeBackground = table.getSelectionBackground();
        	nodeForeground = table.getSelectionForeground();
	    }
		else{
        	String nodeName = node != null ? node.getName() : null;
		    nodeBackground = CommonClass.getBackgroundColor();
		    nodeForeground = fg;
            highlightBorder = null;
		}
	    setBackground(nodeBackground);
	    // Stored for paint, which must follow this call for the same row.
	    visibleRow = row;

		TreeCellRenderer tcr = this.getCellRenderer();
		if (tcr instanceof DefaultTreeCellRenderer) {
			DefaultTreeCellRenderer dtcr = ((DefaultTreeCellRenderer)tcr);
			// A new label UI is installed on every call and given this renderer, so it can reach
			// the LorririaTree's row height and graphics.
			dtcr.setUI(new EccTreeTableCellRenderer_LabelUI(this));
			dtcr.setFont(f);
		    dtcr.setBackgroundNonSelectionColor(new Color(251,254,241));
		    if(node != null){

				dtcr.setIcon(node.getIcon()==null?null:new ImageIcon(node.getIcon()));
				dtcr.setOpenIcon(node.getOpenIcon()==null?null:new ImageIcon(node
						.getOpenIcon()));
				dtcr.setClosedIcon(node.getCloseIcon()==null?null:new ImageIcon(node
						.getCloseIcon()));
				if(node.isLeaf()){
		    		dtcr.setLeafIcon(new ImageIcon(node.getIcon()));
				}
				// Leaves take their colours here as folders do, not from the row drawn before.
				if(node.getNodeSelectedFlag() && tree.isMousedMovedinCol0) {
			        if(foregroundStrValue != null && foregroundStrValue.length()> 1){
						HashMap rgbColors = LorririaColorsAndFonts.getRGBColors(foregroundStrValue);			
						Color fgMapColor = new Color(Integer.parseInt((String)rgbColors.get("R")),Integer.parseInt((String)rgbColors.get("G")),Integer.parseInt((String)rgbColors.get("B")));		     
					    	nodeForeground = fgMapColor;
				    }       
		        	Color bgSelectColor = new Color(239,239,239);       	
					dtcr.setTextSelectionColor(nodeForeground);
					dtcr.setBackgroundSelectionColor(bgSelectColor);
		            dtcr.setBorder(null);
		            
					dtcr.setTextNonSelectionColor(nodeForeground);
					dtcr.setBackgroundNonSelectionColor(bgSelectColor);		            
				}else if(node.getNodeSelectedFlag()){
					
					// Flagged without the mouse flag: unselected labels get the grey background
					// and selected ones the table's selection colours.
					dtcr.setBackgroundNonSelectionColor(new Color(239,239,239));
					dtcr.setBackgroundSelectionColor(UIManager.getColor(
							"Table.selectionBackground"
						));
					dtcr.setTextSelectionColor(UIManager.getColor(
							"Table.selectionForeground"
					));
			        if(foregroundStrValue != null && foregroundStrValue.length()> 1){
						HashMap rgbColors = LorririaColorsAndFonts.getRGBColors(foregroundStrValue);			
						Color fgMapColor = new Color(Integer.parseInt((String)rgbColors.get("R")),Integer.parseInt((String)rgbColors.get("G")),Integer.parseInt((String)rgbColors.get("B")));		     
					    	nodeForeground = fgMapColor;
				    }
					dtcr.setTextNonSelectionColor(nodeForeground);
		            dtcr.setBorder(null);
				}else if(tree.isMousedMovedinCol0 && node.getNodeSelectedFlag()){
					dtcr.setBackgroundSelectionColor(new Color(239,239,239));
				}
				else if(tree.isMousedMovedinCol0) {
			        // Mouse flag only: the text takes the INI colour when one is present, and both
			        // backgrounds take the row background chosen above.
			        if(foregroundStrValue != null && foregroundStrValue.length()> 1){
						HashMap rgbColors = LorririaColorsAndFonts.getRGBColors(foregroundStrValue);			
						Color fgMapColor = new Color(Integer.parseInt((String)rgbColors.get("R")),Integer.parseInt((String)rgbColors.get("G")),Integer.parseInt((String)rgbColors.get("B")));		     
					    	nodeForeground = fgMapColor;
				    }       
					dtcr.setTextSelectionColor(nodeForeground);
					dtcr.setBackgroundSelectionColor(nodeBackground);
		            dtcr.setBorder(null);
		            
					dtcr.setTextNonSelectionColor(nodeForeground);
					dtcr.setBackgroundNonSelectionColor(nodeBackground);	            
					
				}else {
					// Neither flag set: selected labels show on dark gray, others on the row
					// background.
					dtcr.setBackgroundSelectionColor(Color.darkGray);
					dtcr.setTextSelectionColor(UIManager.getColor(
							"Table.selectionForeground"
					));
						
					dtcr.setForeground(nodeForeground);
					dtcr.setTextNonSelectionColor(nodeForeground);
					dtcr.setBackgroundNonSelectionColor(nodeBackground);
		            dtcr.setBorder(null);
				}
		    }else{
				// Without a node, the default icons are loaded from paths relative to the working
				// directory.
				dtcr.setLeafIcon(new ImageIcon("images/tree/Standard.gif"));
				dtcr.setOpenIcon(new ImageIcon("images/tree/FolderArrow.gif"));
				dtcr.setClosedIcon(new ImageIcon("images/tree/EccFolder.gif"));
		    }			

		}
	    
        // The whole tree is the renderer component; paint then shows just visibleRow.
        return this;
	}
	/**
	 * Label UI for the tree's cell renderer: the preferred width comes from
	 * the label text measured with the tree's font metrics plus the icon
	 * width, with a minimum width, and the height is at least the tree's
	 * row height.
	 */
	static class EccTreeTableCellRenderer_LabelUI extends BasicLabelUI {
		private final EccTreeTableCellRenderer owner;

		EccTreeTableCellRenderer_LabelUI(EccTreeTableCellRenderer owner) {
			this.owner = owner;
		}

		public Dimension getMaximumSize(JComponent c) {
			Dimension sz = super.getMaximumSize(c);
			// Only the width is widened, to a fixed large value, so layout may stretch the label
			// across the cell; the height stays the look-and-feel's.
			return new Dimension(32444, sz.height);
		}
		public Dimension getPreferredSize(JComponent c) {
			Dimension sz = super.getPreferredSize(c);
			int nodeHeight = this.owner.tree.getRowHeight();
			int nodewidth = 0;
	        // Text is measured with the LorririaTree's graphics font, not the label's font set by
	        // the renderer; getGraphics returns null while that component is not displayable,
	        // which leaves nodewidth at 0.
	        Graphics g = this.owner.tree.getGraphics();
	        if(g != null)
	        {
		        if(c instanceof DefaultTreeCellRenderer)
		        {
		        	JLabel jComponent = ((JLabel)c);
		        	nodewidth = nodewidth + 
		        	(g.getFontMetrics().stringWidth(jComponent.getText()!=null?jComponent.getText():" ")
		        			+ (jComponent.getIcon()!=null?jComponent.getIcon().getIconWidth():0));
		        	nodewidth = nodewidth + 8;
		        }
		        // The context came from getGraphics, so it is released here.
		        g.dispose();
	        }
	        // Example: text 20 plus icon 16 plus 8 gives 44, which is raised to 55; text 40 plus
	        // icon 16 plus 8 gives 64, which stays.
	        nodewidth = nodewidth < 50 ? 55 : nodewidth;
	        // The height is never below the tree's row height.
	        sz.setSize(Math.max(sz.width + 4, nodewidth), Math.max(nodeHeight, sz.height));
			return sz;
		}
		public Dimension getMinimumSize(JComponent c) {
			// Minimum equals preferred, so layouts cannot shrink the label below its measured
			// size.
			return getPreferredSize(c);
		}
	}
}

package com.lorriria.ecs.client.customUI.target.performance;

import com.lorriria.ecs.client.common.CommonClass;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * CustomChartLegend is a creator for the legend that appears in each chart view
 */
public class CustomChartLegend
{
	
	private Color bgColor = CommonClass.getBackgroundColor();
	
	/**
	 * Used to drawShape in Legend
	 */
	public static final int CIRCLE = 0;

	/**
	 * Used to drawShape in Legend
	 */
  	public static final int SQUARE = 1;

	/**
	 * Used to drawShape in Legend
	 */
	public static final int TRIANGLE = 2;

	/**
	 * Used to drawShape in Legend
	 */
	public static final int ASTERIK = 3;

	/**
	 * Used to drawShape in Legend
	 */
	public static final int PLUS = 4;

	/**
	 * Used to drawShape in Legend
	 */
	public static final int DOT = 5;

	/**
	 * Used to drawShape in Legend
	 */
	public static final int MINUS = 6;

	/**
	 * Upper bound of the accepted shape ids
	 */
	public  static final int shapes = 9;




  	/**
   	* Predefined Custom colors.
   	*/
  	public static final Color[] colorArray =
  	{
    	Color.red,
    	Color.yellow,
    	Color.blue,
    	Color.lightGray,
    	Color.pink,
    	Color.gray,
    	Color.green,
    	Color.darkGray,
    	Color.cyan,
    	Color.black
  	};

	String[] strArr = null;
	String[] strDisplayArr = null;
	JScrollPane jsp = null;
	private Color foreground = null;
	ImageIcon[] m_legendIcons = {
		new ImageIcon("images/performance/one.gif"),
		new ImageIcon("images/performance/two.gif"),
		new ImageIcon("images/performance/three.gif"),
		new ImageIcon("images/performance/four.gif"),
		new ImageIcon("images/performance/five.gif"),
		new ImageIcon("images/performance/six.gif"),
		new ImageIcon("images/performance/seven.gif"),
		new ImageIcon("images/performance/eight.gif"),
		new ImageIcon("images/performance/nine.gif"),
		new ImageIcon("images/performance/ten.gif") };





	/**
	 * Creates a new CustomChartLegend.  Does not attach
	 * to ScrollPane, just stores the Strings to do so.
	 */
	public CustomChartLegend(String[] namesArrIN, String[] namesArrDisplayOptionsIN)
	{
		strArr = namesArrIN;
		strDisplayArr = namesArrDisplayOptionsIN;
	}

	/**
	 * Creates an empty CustomChartLegend.  This is used
	 * when we don't want to create the Legend yet, but will
	 * instead do so at a later time.  For these cases,
	 * Strings cannot be passed in upon creation
	 */
	public CustomChartLegend()
	{  }


	/**
	 * Reset the String[]
	 *
	 * @param namesArrIN       String[] of Strings to be drawn in ChartLegend
	 */
	public void reset(String[] namesArrIN)
	{
		strArr = namesArrIN;
	}


	public void updateLegend(Vector memberList,Vector statList){
		// This needs a prior getScrollableLegend call, because the view must be the JPanel
		// installed there.
		JPanel scrollPaneLegend = (JPanel)jsp.getViewport().getView();
		scrollPaneLegend.removeAll();
		scrollPaneLegend.setBackground(bgColor);
		scrollPaneLegend.setLayout(new GridBagLayout());
		Vector ratioStats = new Vector();		
		int dInted=0;
		int ct=0;
		int icoInc = 0;
		for(int j=0;j<memberList.size();j++){
			icoInc = 0;
			for(int k=0;k<statList.size();k++){					
						dInted=0;
						// Only the very first row gets a 20-pixel top margin.
						if(ct==0)dInted = 20;
						if((statList.get(k).toString().indexOf("%"))==-1){
							JLabel jl = new JLabel();
							jl.setText(memberList.get(j).toString()+" - "+statList.get(k).toString());
							// icoInc restarts for each member, so members reuse the same icon per
							// statistic. m_legendIcons has ten entries, which bounds the plain
							// statistics per member.
							jl.setIcon(m_legendIcons[icoInc]);
							icoInc++;
							scrollPaneLegend.add(jl,new GridBagConstraints(0,ct,1,1,
																				0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,
																				new Insets(dInted,2,0,0),0,0));							
							ct++;
						}else if(!ratioStats.contains(statList.get(k).toString())){
							ratioStats.add(statList.get(k).toString());
						}					
			}
		}
		// This empty label with ipady 20 is the gap between the plain and percentage groups.
		JLabel tmpJL = new JLabel();
		scrollPaneLegend.add(tmpJL,new GridBagConstraints(0,ct,1,1,
																			0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,
																			new Insets(0,2,0,0),0,20));
		ct++;
		for(int j=0;j<memberList.size();j++){
			// Percentage icons start after the plain statistics. Five statistics with two distinct
			// percentage ones give a start of 3, and each member starts again from there.
			icoInc = statList.size() - ratioStats.size();
			for(int k=0;k<ratioStats.size();k++){				
				dInted=0;
				if(ct==0)dInted = 20;
				JLabel jl = new JLabel();
				jl.setText(memberList.get(j).toString()+" - "+ratioStats.get(k).toString());
				jl.setIcon(m_legendIcons[icoInc]);
				icoInc++;
				scrollPaneLegend.add(jl,new GridBagConstraints(0,ct,1,1,
																				0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,
																				new Insets(dInted,2,0,0),0,0));
				ct++;
			}
		}
		JPanel jp1 = new JPanel();
		jp1.setBackground(bgColor);
		// This filler with weight 1 takes the spare space, so the rows stay packed at the top
		// left.
		scrollPaneLegend.add(jp1,new GridBagConstraints(0,ct,1,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));				
		// updateUI reinstalls the UI delegates so the rebuilt panel is laid out and repainted.
		scrollPaneLegend.updateUI();		
		jsp.getViewport().setBackground(bgColor);
		jsp.getViewport().updateUI();
		

	}


	/**
	 * Updates the legend in the ScrollPane removing old
	 * values and inserting the new ones.
	 *
	 * @param namesArrIN       String[] of Strings to be drawn in ChartLegend
	 */
	public void updateLegend(String[] namesArrIN, String[] namesArrDisplayOptionsIN)
	{
		//  This is a ScrollPane so we have to work with its mutator
		//  Pull the JPanel itself from attached view
		strArr = namesArrIN;
		strDisplayArr = namesArrDisplayOptionsIN;
		// As in the other updateLegend, jsp and its JPanel view come from getScrollableLegend.
		JPanel scrollPaneLegend = (JPanel)jsp.getViewport().getView();
		scrollPaneLegend.removeAll();
		scrollPaneLegend.setBackground(bgColor);
		scrollPaneLegend.setLayout(new BoxLayout(scrollPaneLegend, BoxLayout.Y_AXIS));
		//  Now create the Labels and add them to the container
		JLabel[] tempLabels = null;
		// Slots are capped at nine names' worth. A name's first slot is i*length/names, so 3 names
		// and 2 options give 6 slots and name 1 starts at slot 2.
		if (strArr.length > shapes)
		{
			tempLabels = new JLabel[shapes*strDisplayArr.length];
		}
		else
		{
			tempLabels = new JLabel[strArr.length*strDisplayArr.length];
		}


		JLabel newLabel = null;

		// With an empty name array the loop never runs, so the division by strArr.length is not
		// reached.
		for (int i=0; i<strArr.length; i++)
		{
			for (int z=0; z<strDisplayArr.length; z++)
			{
				// Apostrophes become single spaces and runs of them collapse, e.g. "Host''CPU"
				// becomes "Host CPU".
				newLabel = new JLabel(cleanText((strArr[i]+strDisplayArr[z]), "'", false).trim());
				newLabel.setOpaque(true);
				newLabel.setBackground(bgColor);
				newLabel.setForeground(Color.black);
				// Height is pinned at 20 so BoxLayout stacks even rows, while width may stretch to
				// 4000.
				newLabel.setMaximumSize(new Dimension(4000, 20));
				newLabel.setPreferredSize(new Dimension(400, 20));
				newLabel.setMinimumSize(new Dimension(400, 20));
				// draw the series shape in front of the text
				newLabel.setUI(new CustomLegendLabelUI(this, z, ((i*tempLabels.length/strArr.length)+z)));
				// With more than nine names, neighbouring names share slots: 12 names and 2
				// options give 18 slots, name 4 uses slots 6 and 7 and name 5 uses 7 and 8. Each
				// name's labels are added to the panel just below, before the next name overwrites
				// a slot.
				tempLabels[(i*tempLabels.length/strArr.length)+z] = newLabel;
			}
			for (int j=0; j<strDisplayArr.length; j++)
			{
				scrollPaneLegend.add(tempLabels[(i*tempLabels.length/strArr.length)+j]);
			}
			// This adds a 15-pixel gap after each name's group of labels.
			scrollPaneLegend.add(javax.swing.Box.createVerticalStrut(15));
		}


		//  Now update the container to make sure it redraws as
		//  the data may be differtent from what was displayed
		//  before
		scrollPaneLegend.updateUI();
		jsp.getViewport().updateUI();
	}

	/**
	 * Creates the JScrollPane holding the legend labels
	 * and keeps it for later updates.
	 *
	 * @return aChartLegend  ScrollPane legend using CustomLegendLabelUI
	 */
	public JScrollPane getScrollableLegend()
	{
		// The pane is kept so later updateLegend calls rebuild its view in place.
		jsp = new JScrollPane();
		JPanel scrollPaneLegend = new JPanel();
		scrollPaneLegend.setBackground(bgColor);
		scrollPaneLegend.setLayout(new BoxLayout(scrollPaneLegend, BoxLayout.Y_AXIS));
		//  Now create the Labels and add them to the container
		JLabel[] tempLabels = null;
		// Both arrays must be set. After the no-argument constructor, reset sets only the names.
		if (strArr.length > shapes)
		{
			tempLabels = new JLabel[shapes*strDisplayArr.length];
		}
		else
		{
			tempLabels = new JLabel[strArr.length*strDisplayArr.length];
		}


		JLabel newLabel = null;
		for (int i=0; i<strArr.length; i++)
		{
			for (int z=0; z<strDisplayArr.length; z++)
			{
				newLabel = new JLabel(cleanText((strArr[i]+strDisplayArr[z]), "'", false).trim());
				newLabel.setOpaque(true);
				newLabel.setBackground(bgColor);
				newLabel.setForeground(Color.black);
				newLabel.setMaximumSize(new Dimension(4000, 20));
				newLabel.setPreferredSize(new Dimension(400, 20));
				newLabel.setMinimumSize(new Dimension(400, 20));
				// draw the series shape in front of the text
				newLabel.setUI(new CustomLegendLabelUI(this, z, ((i*tempLabels.length/strArr.length)+z)));
				tempLabels[(i*tempLabels.length/strArr.length)+z] = newLabel;
			}
			for (int j=0; j<strDisplayArr.length; j++)
			{
				scrollPaneLegend.add(tempLabels[(i*tempLabels.length/strArr.length)+j]);
			}
			scrollPaneLegend.add(javax.swing.Box.createVerticalStrut(15));
		}


		jsp.getViewport().setBackground(bgColor);
		jsp.setViewportView(scrollPaneLegend);

		return jsp;
	}

	/**
	 * Creates the JScrollPane holding one legend row per member and
	 * statistic, with the percentage statistics listed after the others.
	 *
	 * @return aChartLegend  ScrollPane legend
	 */
	public JScrollPane getScrollableLegend(Vector memberList,Vector statList)
	{
		jsp = new JScrollPane();
		JPanel scrollPaneLegend = new JPanel();
		scrollPaneLegend.setBackground(bgColor);
		scrollPaneLegend.setLayout(new GridBagLayout());
		//  Now create the Labels and add them to the container
		Vector ratioStats = new Vector();
		
		int dInted=0;
		int ct=0;
		for(int j=0;j<memberList.size();j++){
			for(int k=0;k<statList.size();k++){					
						dInted=0;
						if(ct==0)dInted = 20;
						if((statList.get(k).toString().indexOf("%"))==-1){
							JLabel jl = new JLabel();
							jl.setText(memberList.get(j).toString()+" - "+statList.get(k).toString());
							// Here every plain row shares one icon and every percentage row
							// another, while updateLegend picks icons per statistic.
							jl.setIcon(new ImageIcon("images/performance/one.gif"));
							scrollPaneLegend.add(jl,new GridBagConstraints(0,ct,1,1,
																				0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,
																				new Insets(dInted,2,0,0),0,0));							
							ct++;
						}else if(!ratioStats.contains(statList.get(k).toString())){
							ratioStats.add(statList.get(k).toString());
						}					
			}
		}
		JLabel tmpJL = new JLabel();
		scrollPaneLegend.add(tmpJL,new GridBagConstraints(0,ct,1,1,
																			0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,
																			new Insets(0,2,0,0),0,20));
		ct++;
		if(ratioStats.size()>0){
			for(int j=0;j<memberList.size();j++){				
				for(int k=0;k<ratioStats.size();k++){				
					dInted=0;
					if(ct==0)dInted = 20;
					JLabel jl = new JLabel();
					jl.setText(memberList.get(j).toString()+" - "+ratioStats.get(k).toString());
					jl.setIcon(new ImageIcon("images/performance/two.gif"));
					scrollPaneLegend.add(jl,new GridBagConstraints(0,ct,1,1,
																					0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,
																					new Insets(dInted,2,0,0),0,0));
					ct++;
				}
			}
		}
		JPanel jp1 = new JPanel();
		jp1.setBackground(bgColor);
		scrollPaneLegend.add(jp1,new GridBagConstraints(0,ct,1,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));		
		scrollPaneLegend.updateUI();

		jsp.getViewport().setBackground(bgColor);		
		jsp.getViewport().setBackground(bgColor);
		jsp.setViewportView(scrollPaneLegend);
		

		return jsp;
	}


	/**
	 * Splits the text on the delimiters and joins the tokens with single spaces
	 *
	 * @param textIn String to clean
	 */
  	private String cleanText(String textIn, String delimit, boolean callingReturnedToken)
  	{
     	// Delimiters are dropped and tokens are joined with single spaces. Input made only of
     	// delimiters yields an empty string.
     	StringTokenizer debugBlah = new StringTokenizer(textIn, delimit, callingReturnedToken);
     	String debugBlahStr = "";
     	while ( debugBlah.hasMoreTokens() )
     	{
        	if (debugBlahStr.equals(""))
        	{
           		debugBlahStr = debugBlah.nextToken();
        	}
        	else
       	{
           		debugBlahStr += " " + debugBlah.nextToken();
        	}
     	}
     	return debugBlahStr;
  	}

	/**
	 * Returns a copy of the current String[]
	 *
	 * @return anotherStringArray  Deep copy of current String[]
	 */
	public String[] getCurrentDisplayArray()
	{
		String[] tmpArr = new String[strArr.length];

		for (int i=0; i<tmpArr.length; i++)
		{
			// Each element becomes a new String, and a null element throws NullPointerException.
			tmpArr[i] = new String(strArr[i]);
		}

		return tmpArr;
	}

	public String[] getCurrentDisplayOptionsArray()
	{
		String[] tmpArr = new String[strDisplayArr.length];

		for (int i=0; i<tmpArr.length; i++)
		{
			tmpArr[i] = new String(strDisplayArr[i]);
		}

		return tmpArr;
	}

	/**
	 * Paints the legend shape at the left of the label, then the text. theShape -1 means plain
	 * label painting, and colorReferenceNum picks from colorArray.
	 */
	static class CustomLegendLabelUI extends BasicLabelUI {
		private final CustomChartLegend legend;
		int theShape;
		int endDrawX;
		int endDrawY;
		int sqLength;
		int circleDiameter;
		int colorReferenceNum;

		public CustomLegendLabelUI(CustomChartLegend l) {
			super();
			legend = l;
			theShape = -1;
			endDrawX = 0;
			endDrawY = 0;
			sqLength = 10;
			circleDiameter = 10;
			colorReferenceNum = -1;
			// This overrides the -1 above, so this constructor always draws a circle, in red since
			// no colour is given.
			theShape = 0;
		}



		public CustomLegendLabelUI(CustomChartLegend l, int drawIN) {
			this(l,drawIN, -1);
		}


		public CustomLegendLabelUI(CustomChartLegend l, int drawIN, int colorIN) {
			super();
			legend = l;
			theShape = -1;
			endDrawX = 0;
			endDrawY = 0;
			sqLength = 10;
			circleDiameter = 10;
			colorReferenceNum = -1;

			// Only shape ids 0 to 8 are accepted. Ids 7 and 8 match no case in paint, so they show
			// text only.
			if (drawIN < shapes  && drawIN >= 0)
			{
				theShape = drawIN;
				colorReferenceNum = colorIN;
			}
			else
			{
				// The message names the label UI class.
				throw new IllegalArgumentException("Unsupported legend drawing shape:" +
                    									CustomLegendLabelUI.class.toString());
			}
		}

		/**
		 * Paints the legend shape followed by the label text
		 *
		 * @param g			Graphics object to paint on
		 * @param c			JComponent to paint on
		 */
		public void paint(Graphics g, JComponent c) {
			// WHEN NO SHAPE IS SET, USE THE
			// DEFAULT LABEL PAINTING
			if (theShape == -1)
			{
				super.paint(g,c);
				return;
			}

			Rectangle clip = g.getClipBounds();

			if (c.isOpaque())  {
				g.setColor(c.getBackground());
				g.fillRect(clip.x, clip.y, clip.width, clip.height);
			}

			String textIn = ((JLabel)c).getText();

			// Shapes start at (2, 6), and each draw method moves endDrawX and endDrawY past its
			// shape so the text follows it. For a circle, x = 2 + 10 + 1 = 13 and the baseline is
			// y = 6 + 10 = 16.
			endDrawX = 2;
			endDrawY = 6;


		switch (theShape) {
			case CIRCLE:
				Color curColor;
				// A value of -1, or an index past colorArray, uses each shape's own fallback
				// colour.
				if (colorReferenceNum == -1 || colorReferenceNum >= colorArray.length)
				{
					curColor = Color.red;
				}
				else
				{
					curColor = colorArray[colorReferenceNum];
				}
				g.setColor(curColor);				
				drawCircle(g,endDrawX,endDrawY);				
				break;
			case SQUARE:
				if (colorReferenceNum == -1 || colorReferenceNum >= colorArray.length)
				{
					curColor = Color.yellow;
				}
				else
				{
					curColor = colorArray[colorReferenceNum];
				}
				g.setColor(curColor);
				drawSquare(g,endDrawX,endDrawY);
				break;
			case TRIANGLE:
				if (colorReferenceNum == -1 || colorReferenceNum >= colorArray.length)
				{
					curColor = Color.blue;
				}
				else
				{
					curColor = colorArray[colorReferenceNum];
				}
				g.setColor(curColor);
				drawTriangle(g,endDrawX,endDrawY);
				break;
			case ASTERIK:
				if (colorReferenceNum == -1 || colorReferenceNum >= colorArray.length)
				{
					curColor = Color.pink;
				}
				else
				{
					curColor = colorArray[colorReferenceNum];
				}
				g.setColor(curColor);
				drawAsterik(g,endDrawX,endDrawY);
				break;
			case PLUS:
				if (colorReferenceNum == -1 || colorReferenceNum >= colorArray.length)
				{
					curColor = Color.magenta;
				}
				else
				{
					curColor = colorArray[colorReferenceNum];
				}
				g.setColor(curColor);
				drawPlus(g,endDrawX,endDrawY);
				break;
			case DOT:
				if (colorReferenceNum == -1 || colorReferenceNum >= colorArray.length)
				{
					curColor = Color.gray;
				}
				else
				{
					curColor = colorArray[colorReferenceNum];
				}
				g.setColor(curColor);
				drawDot(g,endDrawX,endDrawY);
				break;
			case MINUS:
				if (colorReferenceNum == -1 || colorReferenceNum >= colorArray.length)
				{
					curColor = Color.green;
				}
				else
				{
					curColor = colorArray[colorReferenceNum];
				}
				g.setColor(curColor);
				drawMinus(g,endDrawX,endDrawY);
				break;
			}

			// Text uses the label foreground, which the legend sets to black.
			g.setColor(c.getForeground());

			g.drawString(textIn, endDrawX, endDrawY );
		}





		/**
		 * Draw Circle in Legend
		 */
		protected void drawCircle(Graphics g, int x, int y) {
			g.fillOval(x, y, circleDiameter, circleDiameter);

			endDrawX += circleDiameter;
			endDrawX += 1;
			endDrawY = y + circleDiameter;
		}


		/**
		 * Draw Square in the ChartLegend
		 */
		protected void drawSquare(Graphics g, int x, int y) {

			g.fillRect(x, y, sqLength, sqLength);

 	     endDrawX += sqLength;
     	   endDrawX += 1;
	        endDrawY = y + sqLength;
		}


		/**
		 * Draw Triangle in the ChartLegend
		 */
		protected void drawTriangle(Graphics g, int x, int y) {

			// The x points ignore x: the apex is at 7 and the base runs from 1 to 14, spanning y
			// to y+12. Text then starts at 2 + 14 + 1 = 17.
			int pos[] = {7, 14, 1};
			int pos2[] = {y, y+sqLength+2, y+sqLength+2};

			g.fillPolygon(pos, pos2, pos.length);

			g.drawLine(1, y+(sqLength/2), 14, y+(sqLength/2));

        		endDrawX += 14;
	        	endDrawX += 1;
    		 	endDrawY = y + sqLength + 1;
		}



		/**
		 * draw Asterisk Sign "*" in ChartLegend
		 */
		protected void drawAsterik(Graphics g, int x, int y)
		{
    		 	Font oldFont = g.getFont();
    		 	// Symbols use a font 10 points larger on a fixed baseline of 20. Width and height
    		 	// are measured while that font is set, so the text is spaced after the enlarged
    		 	// glyph.
    		 	g.setFont(new Font(oldFont.getName(),oldFont.getStyle(), oldFont.getSize()+10));
    		 	String tmpStr = "*";

    		 	g.drawString(tmpStr, x, 20);

    		 	endDrawX += g.getFontMetrics().stringWidth(tmpStr);
        	 	endDrawX += 1;
	         	endDrawY = y + g.getFontMetrics().getHeight();

    		 	// The old font is restored so the label text keeps its normal size.
    		 	g.setFont(oldFont);
    	}


		/**
		 * draw Plus Sign "+" in ChartLegend
		 */
		protected void drawPlus(Graphics g, int x, int y)
		{
    		 	Font oldFont = g.getFont();
    		 	g.setFont(new Font(oldFont.getName(),oldFont.getStyle(), oldFont.getSize()+10));
    		 	String tmpStr = "+";

    		 	g.drawString(tmpStr, x, 20);

    		 	endDrawX += g.getFontMetrics().stringWidth(tmpStr);
        	 	endDrawX += 1;
	         	endDrawY = y + g.getFontMetrics().getHeight();

    		 	g.setFont(oldFont);
    	}

		/**
		 * draw dot "." in ChartLegend
		 */
		protected void drawDot(Graphics g, int x, int y)
		{
    		 	Font oldFont = g.getFont();
    		 	g.setFont(new Font(oldFont.getName(),oldFont.getStyle(), oldFont.getSize()+10));
    		 	String tmpStr = ".";

    		 	g.drawString(tmpStr, x, 20);

    		 	endDrawX += g.getFontMetrics().stringWidth(tmpStr);
        	 	endDrawX += 1;
	         	endDrawY = y + g.getFontMetrics().getHeight();

    		 	g.setFont(oldFont);
    	}

		/**
		 * draw dash "-" in ChartLegend
		 */
		protected void drawMinus(Graphics g, int x, int y)
		{
    		 	Font oldFont = g.getFont();
    		 	g.setFont(new Font(oldFont.getName(),oldFont.getStyle(), oldFont.getSize()+10));
    		 	String tmpStr = "-";

    		 	g.drawString(tmpStr, x, 20);

    		 	endDrawX += g.getFontMetrics().stringWidth(tmpStr);
        	 	endDrawX += 1;
	         	endDrawY = y + g.getFontMetrics().getHeight();

    		 	g.setFont(oldFont);
    	}

	}

}

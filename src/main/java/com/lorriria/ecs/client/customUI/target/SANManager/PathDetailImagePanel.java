/*
 * Draws a fixed-size path diagram: a row of icon labels placed at absolute coordinates, joined by
 * gray lines painted in paintComponent. Each named node label has a hidden text field below it; a
 * click count above one on the label shows the field with the label's text, and Enter, loss of
 * focus or a click on the panel background hides it again. Enter also opens callDialog's error
 * message. The listener classes reach the fields through package access and the labels through
 * static fields, so label text always comes from the panel built most recently.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;

public class PathDetailImagePanel extends JPanel{
	/**
	 * Icons load from relative file paths, so they resolve against the process working directory;
	 * lblRow1 to lblRow4 use the minus icon and lblRow5 the plus icon.
	 */
	ImageIcon iconPlus = new ImageIcon("images/general/plus.gif");
	ImageIcon iconMinus = new ImageIcon("images/general/minus.gif");	
	/**
	 * Static, so each new panel replaces these labels for all listeners in the package, which read
	 * the label text through the class rather than through their own panel.
	 */
	public static JLabel lblHostDetails,lblHBA,lblHostPort,lblFabric,lblSPort,lblSAdapter,lblTargetID, lblVolume;
	/**
	 * Both trees are read from the main frame while fields initialise, before the constructor body
	 * runs; getMainFrame() must return a frame or construction throws NullPointerException.
	 */
	final JTree tree_table = EcsMainFrame.getMainFrame().treeTable.getTree();
	final LorririaTree tree = EcsMainFrame.getMainFrame().treeCurrenlyFocused;
	/**
	 * One edit field per named node; each stays hidden until its label gets a click count above
	 * one, and is placed just below that label.
	 */
	JTextField txtHostDetails = new JTextField();
	JTextField txtHBA = new JTextField();
	JTextField txtHostPort= new JTextField();
	JTextField txtFabric = new JTextField();
	JTextField txtSPort= new JTextField();
	JTextField txtSAdapter=new JTextField();
	JTextField txtTargetID = new JTextField();
	JTextField txtVolume = new JTextField();
			
	public PathDetailImagePanel()throws Exception	
	{
		setBackground(new Color(251,254,241));
		setPreferredSize(new Dimension(770, 140));
		// With no layout manager, each child is positioned only by its setBounds rectangle, and
		// the preferred size of 770 by 140 decides how much of the drawing a parent shows.
		this.setLayout(null);
		
		// The lblRow labels show only an expander icon and get no mouse listeners, so clicks on
		// them do not open an edit field.
		JLabel lblRow1 = new JLabel(iconMinus,JLabel.CENTER);
		lblRow1.setVerticalTextPosition(JLabel.BOTTOM);
		lblRow1.setMaximumSize(new Dimension(57, 60));
		lblRow1.setMinimumSize(new Dimension(57, 60));
		lblRow1.setHorizontalTextPosition(JLabel.CENTER);
		
		JLabel lblRow2 = new JLabel(iconMinus,JLabel.CENTER);
		lblRow2.setVerticalTextPosition(JLabel.BOTTOM);
		lblRow2.setMaximumSize(new Dimension(57, 60));
		lblRow2.setMinimumSize(new Dimension(57, 60));
		lblRow2.setHorizontalTextPosition(JLabel.CENTER);
		
		JLabel lblRow3 = new JLabel("seawin 01",JLabel.CENTER);
		lblRow3.setVerticalTextPosition(JLabel.BOTTOM);
		lblRow3.setMaximumSize(new Dimension(57, 60));
		lblRow3.setMinimumSize(new Dimension(57, 60));
		lblRow3.setHorizontalTextPosition(JLabel.CENTER);
		lblRow3.setIcon(iconMinus);
		// Clearing the text passed to the constructor leaves only the icon showing.
		lblRow3.setText("");
		lblRow3.setBounds(new Rectangle(514, 7, 26, 20));
		
		JLabel lblRow4 = new JLabel("seawin 01",JLabel.CENTER);
		lblRow4.setVerticalTextPosition(JLabel.BOTTOM);
		lblRow4.setMaximumSize(new Dimension(57, 60));
		lblRow4.setMinimumSize(new Dimension(57, 60));
		lblRow4.setHorizontalTextPosition(JLabel.CENTER);
		lblRow4.setIcon(iconMinus);
		lblRow4.setText("");
		
		JLabel lblRow5 = new JLabel("seawin 01",JLabel.CENTER);
		lblRow5.setVerticalTextPosition(JLabel.BOTTOM);
		lblRow5.setMaximumSize(new Dimension(57, 60));
		lblRow5.setMinimumSize(new Dimension(57, 60));
		lblRow5.setHorizontalTextPosition(JLabel.CENTER);
		lblRow5.setIcon(iconPlus);
		lblRow5.setText("");
		
		// The host icon comes from the focused tree's selected node, so tree and its
		// selectedNodeDAO must be non-null when the panel is built; the other nodes use fixed
		// image files.
		lblHostDetails=new JLabel("seawin 01",new ImageIcon(tree.selectedNodeDAO.getIcon()),JLabel.CENTER);
		lblHostDetails.setVerticalTextPosition(JLabel.BOTTOM);
		lblHostDetails.setMaximumSize(new Dimension(57, 60));
		lblHostDetails.setMinimumSize(new Dimension(57, 60));
		lblHostDetails.setHorizontalTextPosition(JLabel.CENTER);
		
		lblHBA=new JLabel("seawin 01",new ImageIcon("images/table/sanmanager/HBA.gif"),JLabel.CENTER);
		lblHBA.setVerticalTextPosition(JLabel.BOTTOM);
		lblHBA.setMaximumSize(new Dimension(57, 60));
		lblHBA.setMinimumSize(new Dimension(57, 60));
		lblHBA.setHorizontalTextPosition(JLabel.CENTER);
				
		lblHostPort=new JLabel("seawin 01",new ImageIcon("images/table/sanmanager/HPort.gif"),JLabel.CENTER);
		lblHostPort.setVerticalTextPosition(JLabel.BOTTOM);
		lblHostPort.setMaximumSize(new Dimension(57, 60));
		lblHostPort.setMinimumSize(new Dimension(57, 60));
		lblHostPort.setHorizontalTextPosition(JLabel.CENTER);
		// setText replaces the text passed to the constructor; lblHostDetails and lblHBA keep
		// their constructor text.
		lblHostPort.setText("emulex-lp8000-1");
		
		lblFabric=new JLabel("seawin 01",new ImageIcon("images/table/sanmanager/Fabric.gif"),JLabel.CENTER);
		lblFabric.setVerticalTextPosition(JLabel.BOTTOM);
		lblFabric.setMaximumSize(new Dimension(57, 60));
		lblFabric.setMinimumSize(new Dimension(57, 60));
		lblFabric.setHorizontalTextPosition(JLabel.CENTER);
		lblFabric.setText("SYMM_67[Fabric]");
		
		lblSPort=new JLabel("seawin 01",new ImageIcon("images/tree/port.gif"),JLabel.CENTER);
		lblSPort.setVerticalTextPosition(JLabel.BOTTOM);
		lblSPort.setMaximumSize(new Dimension(57, 60));
		lblSPort.setMinimumSize(new Dimension(57, 60));
		lblSPort.setHorizontalTextPosition(JLabel.CENTER);
		lblSPort.setText("Port 1");
		
		lblSAdapter=new JLabel("seawin 01",new ImageIcon("images/table/sanmanager/SAdapter.gif"),JLabel.CENTER);
		lblSAdapter.setVerticalTextPosition(JLabel.BOTTOM);
		lblSAdapter.setMaximumSize(new Dimension(57, 60));
		lblSAdapter.setMinimumSize(new Dimension(57, 60));
		lblSAdapter.setHorizontalTextPosition(JLabel.CENTER);
		lblSAdapter.setText("FA-14 A");
				
		lblTargetID=new JLabel("seawin 01",new ImageIcon("images/devices/cc_symm.gif"),JLabel.CENTER);
		lblTargetID.setVerticalTextPosition(JLabel.BOTTOM);
		lblTargetID.setMaximumSize(new Dimension(57, 60));
		lblTargetID.setMinimumSize(new Dimension(57, 60));
		lblTargetID.setHorizontalTextPosition(JLabel.CENTER);
		lblTargetID.setText("000185501041");
				
		lblVolume=new JLabel("seawin 01",new ImageIcon("images/table/sanmanager/Volume.gif"),JLabel.CENTER);
		lblVolume.setVerticalTextPosition(JLabel.BOTTOM);
		lblVolume.setMaximumSize(new Dimension(57, 60));
		lblVolume.setMinimumSize(new Dimension(57, 60));
		lblVolume.setHorizontalTextPosition(JLabel.CENTER);
		lblVolume.setText("OFE");
		
		// Each node label gets a listener that opens its own edit field, and these listeners read
		// the static label rather than a per-panel copy.
		lblHostDetails.addMouseListener(new HostDetailsMouseListener(this));
		lblHBA.addMouseListener(new HBAMouseListener(this));
		lblHostPort.addMouseListener(new HostPortMouseListener(this));
		lblFabric.addMouseListener(new FabricMouseListener(this));
		lblSPort.addMouseListener(new SPortMouseListener(this));
		lblSAdapter.addMouseListener(new SAdapterMouseListener(this));
		lblTargetID.addMouseListener(new TargetIdMouseListener(this));
		lblVolume.addMouseListener(new VolumeMouseListener(this));		
		
		
		// Rectangles are (x, y, width, height); for example lblHostDetails spans y 31 to 64, and
		// its edit field below starts at y 66.
		lblRow1.setBounds(new Rectangle(6,32,16,14));		
		lblHostDetails.setBounds(new Rectangle(0,31,67,33));	
		lblHBA.setBounds(new Rectangle(88,28,106,41));
		lblRow2.setBounds(new Rectangle(110, 27, 21, 22));		
		lblHostPort.setBounds(new Rectangle(193,33,145,29));
		lblFabric.setBounds(new Rectangle(323,29,155,36));				
		lblRow5.setBounds(new Rectangle(373, 27, 23, 20));		
		lblSPort.setBounds(new Rectangle(493,4,78,35));
		lblSAdapter.setBounds(new Rectangle(586, 8, 85, 34));
		// This later setBounds replaces the rectangle set when lblRow3 was created, so it sits at
		// x 635 rather than 514.
		lblRow3.setBounds(new Rectangle(635, 8, 26, 20));
		lblRow4.setBounds(new Rectangle(701, 10, 12, 17));		
		lblVolume.setBounds(new Rectangle(696, 46, 57, 34));		
		lblTargetID.setBounds(new Rectangle(664, 10, 123, 37));
		
				
		// Each field gets a key listener that handles Enter, and most also get a focus listener
		// that hides the field when focus leaves.
		txtHostDetails.setBounds(new Rectangle(3, 66, 63, 21));
		txtHostDetails.addKeyListener(new HostDetailsKeyListener(this));
		txtHostDetails.addFocusListener(new HostDetailsFocusListener(this));
		
		txtHBA.setBounds(new Rectangle(89, 61, 81, 21));
		txtHBA.addKeyListener(new HBAKeyListener(this));
		
		txtHostPort.setBounds(new Rectangle(205, 63, 120, 21));
		txtHostPort.addKeyListener(new HostPortKeyListener(this));
		txtHostPort.addFocusListener(new HostPortFocusListener(this));
		
		txtFabric.setBounds(new Rectangle(339, 64, 120, 21));
		txtFabric.addKeyListener(new FabricKeyListener(this));
		txtFabric.addFocusListener(new FabricFocusListener(this));
		
		txtSPort.setBounds(new Rectangle(476, 36, 120, 21));
		txtSPort.addKeyListener(new SPortKeyListener(this));
		txtSPort.addFocusListener(new SPortFocusListener(this));
		
		txtSAdapter.setBounds(new Rectangle(597, 40, 76, 21));
		txtSAdapter.addKeyListener(new SAdapterKeyListener(this));
		txtSAdapter.addFocusListener(new SAdapterFocusListener(this));
		
		txtTargetID.setBounds(new Rectangle(678, 36, 120, 21));
		txtTargetID.addKeyListener(new TargetIdKeyListener(this));
		txtTargetID.addFocusListener(new TargetIdFocusListener(this));
		
		txtVolume.setBounds(new Rectangle(650, 66, 120, 21));
		txtVolume.addKeyListener(new VolumeKeyListener(this));
		txtVolume.addFocusListener(new VolumeFocusListener(this));
		
		add(lblRow1, null);
		add(lblHostDetails, null);
		add(lblFabric, null);
		add(lblRow5,null);
		add(lblSPort, null);
		add(lblRow2, null);
		add(lblHBA, null);		
		add(lblHostPort, null);			
		add(lblSAdapter, null);
		add(lblRow3, null);		
		add(lblTargetID, null);
		add(lblVolume, null);
		add(lblRow4, null);
		
		add(txtHostDetails, null);
		add(txtHBA, null);
		add(txtHostPort, null);
		add(txtFabric, null);
		add(txtSPort, null);
		add(txtSAdapter, null);
		add(txtTargetID, null);
		add(txtVolume, null);
		
		// Fields start hidden but are already children of the panel, so the listeners only toggle
		// visibility instead of adding or removing components.
		txtHostDetails.setVisible(false);
		txtHBA.setVisible(false);
		txtHostPort.setVisible(false);
		txtFabric.setVisible(false);
		txtSPort.setVisible(false);
		txtSAdapter.setVisible(false);
		txtTargetID.setVisible(false);
		txtVolume.setVisible(false);
		
		this.setBorder(BorderFactory.createEmptyBorder());
		this.setBackground( new Color(251,254,241));
			
		
		// Clicks on the bare background reach this listener and hide every edit field, closing
		// whatever edit was open.
		addMouseListener(new PanelMouseListener(this));
	}	

	/**
	 * Draws gray connector lines after the default painting so they sit over the background fill;
	 * the coordinates are fixed pixel positions separate from the label rectangles, so moving a
	 * label means editing these lines too.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		
		g.setColor(Color.gray);
		
		g.drawLine(42,36,114,36);
		g.drawLine(149,37,259,37);
		g.drawLine(272,37,323,37);
		g.drawLine(324,37,379,37);
		// These two segments form a bend: from (409,36) to (480,29), then more steeply to
		// (527,11), leading up toward the upper row near lblSPort.
		g.drawLine(409,36,480,29);
		g.drawLine(480,29,527,11);
		g.drawLine(540,13,618,13);		
		g.drawLine(653,17,702,17);
		g.drawLine(737,17,748,17);
				
		// The arc's bounding box is 25 by 30 at (732,17); it starts at 95 degrees and sweeps 200
		// degrees clockwise because the extent is negative, and the next line runs from its lower
		// end toward the volume label.
		g.drawArc(732,17,25,30,95,-200);
		g.drawLine(732,51,746,42);
		
		
	}
	
	// Renaming is not carried out; every attempt reports a server error.
	final void callDialog()
	{
		// The message dialog is modal and positioned relative to this panel, so each caller blocks
		// until the user closes it.
		JOptionPane.showMessageDialog(this,
				"A database error ,or other server problem ,prevented " +
				"\n renaming " +
				"\n\n The console log provides details ",
				"Database or Server Error",JOptionPane.ERROR_MESSAGE);
	}
}

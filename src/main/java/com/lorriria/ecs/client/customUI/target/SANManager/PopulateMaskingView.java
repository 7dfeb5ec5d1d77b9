/*
 * Builds a masking view from the tree model held by the main frame's right pane. It finds a
 * storage device node by object id with a depth-first search, gathers the device nodes under its
 * "Host Directors" node, and shows each one as an icon label in a flow panel. A header label for
 * the device itself is drawn by TreeNodeUI with a plus/minus mark, and clicking it flips that mark
 * and, through VisibilitySetter, hides or shows the device panel. populateMaskingDevices stores
 * the request parameters and then calls populateComponents, which rebuilds the focused panel's
 * component and hands it to the frame. Both lookups use toLookForID, not the stored parameters.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.visualstorage.PopulateVisualStorageView;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

public class PopulateMaskingView {


	//declare constants

	private Color bgColor = CommonClass.getBackgroundColor();

	public static final String	plusImage = "images/general/plus.gif";
	public static final String	minusImage = "images/general/minus.gif";

	private 				boolean				debug 				= false;
	private 				CommonClass			common				= new	CommonClass();


	//declare instance variables
	private	String 	sXmlPath 			=	"";
	private	String 	sTableHead			=	"";
	private	String 	sHeading			=	"";
	private	String 	sTreeNodeID			=	"";
	private	String 	sTableID			=	"";
	private	String 	sAddDeleteFlag		=	"0";
	private	String 	sDisplayChildrenFlag=	"0";

	private	Thread runner = null;

	private String toLookForID = "1_1";




	/**
	 * Returns an empty vector, never null, when the device or its "Host Directors" node is not
	 * found.
	 */
	public static Vector getDevices(LorriRiaSplittablePanel source, String deviceID) {



		// The capacity of 100 is only a starting size, and the vector grows past it.
		Vector devices = new Vector(100);

		LorririaTreeXMLDAO device = getStorageDevice(source, deviceID);
		if(device != null) {

			/*
			 * Collect the grandchildren of every child of the
			 * "Host Directors" node.
			 */
			LorririaTreeXMLDAO node = PopulateVisualStorageView.getDesiredNodeByName("Host Directors", device, false);


			if(node != null) {
				Enumeration dummyNodes = null;
				// The enumeration is taken before node is reused as the loop variable, so the walk
				// stays on the children of "Host Directors".
				dummyNodes = node.children();
				while((dummyNodes != null) && (dummyNodes.hasMoreElements() == true)) {

					node = (LorririaTreeXMLDAO)dummyNodes.nextElement();

					if((node != null) && (node.getChildCount() > 0)) {

						LorririaTreeXMLDAO aNode = null;
						Enumeration nodes = node.children();
						while((nodes != null) && (nodes.hasMoreElements() == true)) {
							aNode = (LorririaTreeXMLDAO)nodes.nextElement();
							LorririaTreeXMLDAO dot;
							Enumeration dots = aNode.children();
							while((dots != null) && (dots.hasMoreElements() == true)) {
								dot = (LorririaTreeXMLDAO)dots.nextElement();
								// Inserting at size() appends, so the order follows the tree:
								// every node under the first director comes before any node under
								// the second.
								devices.insertElementAt(dot, devices.size());
							}
						}

					}
				}
			}
		}
		return devices;
	}




	/**
	 * Actually returns the XML node representing the storage device
	 *
	 */
	public static LorririaTreeXMLDAO getStorageDevice(LorriRiaSplittablePanel panel, String idToLookFor) {


		// The panel must sit inside the main frame window; a different ancestor fails the cast,
		// and no ancestor makes the next line throw a NullPointerException.
		EcsMainFrame frame = (EcsMainFrame)panel.getTopLevelAncestor();

		LorririaTreeXMLDAO treeRoot = (LorririaTreeXMLDAO)frame.rightPane.getCurrentTreeTableModel().getRoot();
		if(treeRoot == null)
			return null;

		LorririaTreeXMLDAO node = null;
		LorririaTreeXMLDAO currentNode = null;

		Enumeration treeNodes = (Enumeration)treeRoot.depthFirstEnumeration();

		while((treeNodes != null) && (treeNodes.hasMoreElements() == true)) {
			currentNode = (LorririaTreeXMLDAO)treeNodes.nextElement();
			// Returns the first match in depth-first order, or null if none matches; nodes with a
			// null id are skipped, and a null idToLookFor throws here.
			if((currentNode.getObjectId() != null) &&
				(idToLookFor.equals(currentNode.getObjectId())) ) {
				node = currentNode;
				break;
			}
		}

		return node;
	}




	/**
	 * Returns a bare empty label when the device is not found, so the caller always gets a
	 * component it can attach a listener to.
	 */
	protected Component getStorageDeviceComponent(LorriRiaSplittablePanel source) {

		JLabel  symbolComponent = new JLabel();
		LorririaTreeXMLDAO storageDeviceNode = getStorageDevice(source, toLookForID);
		if(storageDeviceNode != null) {
			symbolComponent.setOpaque(true);
			symbolComponent.setBackground(bgColor);
			symbolComponent.setText(CommonClass.convertHTML2Node(storageDeviceNode.toString()));
			symbolComponent.setIcon(new ImageIcon(storageDeviceNode.getIcon()));
			symbolComponent.setHorizontalTextPosition(JLabel.TRAILING);
			symbolComponent.setVerticalTextPosition(JLabel.CENTER);
			// The mark starts expanded, which matches the device panel being visible when it is
			// first built.
			symbolComponent.setUI(new TreeNodeUI(minusImage, plusImage, true));
			symbolComponent.setPreferredSize(new Dimension(120, 25));
		}
		return symbolComponent;
	}




	/**
	 * Returns null, not an empty array, when no devices are found; the caller's loop checks for
	 * that.
	 */
	protected Component[] getDevices_Components(LorriRiaSplittablePanel source) {


		Vector devices = getDevices(source, toLookForID);
		Color bgColor = Color.white;

		JLabel deviceComponent = null;
		JLabel deviceComponents[]	= null;
		LorririaTreeXMLDAO aDeviceNode = null;

		System.currentTimeMillis();
		Math.random();



		// Light green marks devices whose displayed name appears in unusedDevices; all others get
		// white.
		Color unusedColor = new Color(157,253,207);

		if(devices != null && devices.size() > 0) {

			Vector unusedDevices = new Vector();
			unusedDevices.add("0F1");
			unusedDevices.add("0F2");
			unusedDevices.add("0F3");

			deviceComponents = new JLabel[devices.size()];
			for(int i=0; i < devices.size(); i++) {

				aDeviceNode = (LorririaTreeXMLDAO)devices.elementAt(i);
				if(aDeviceNode != null) {
					deviceComponent = new JLabel();

					System.currentTimeMillis();
					Math.random();

					// The match uses the node's toString, the same text that is shown on the
					// label.
					if(unusedDevices.contains(aDeviceNode.toString()))
						bgColor = unusedColor;
					else
						bgColor = Color.white;

					deviceComponent.setBackground(bgColor);
					deviceComponent.setOpaque(true); // change the cell state to opaque
					deviceComponent.setText(CommonClass.convertHTML2Node(aDeviceNode.toString()));
					deviceComponent.setIcon(new ImageIcon(aDeviceNode.getIcon()));
					// Places the text centred under the icon, unlike the header label, which puts
					// its text beside the icon.
					deviceComponent.setHorizontalTextPosition(JLabel.CENTER);
					deviceComponent.setVerticalTextPosition(JLabel.BOTTOM);
					deviceComponents[i] = deviceComponent;

				}
			}
		}

		return deviceComponents;
	}




	/**
	 * Reads the request parameters and populates the masking view
	 * @param source the panel
	 * @param param the request parameters
	 */
	public void populateMaskingDevices(LorriRiaSplittablePanel source,HashMap param){
        // These casts run outside the try, so a value that is not a String throws out of this
        // method, while a missing key just stores null.
        sTreeNodeID = (String)param.get("objectid");
        sTableID = (String)param.get("tableid");
        sDisplayChildrenFlag = (String) param.get("selectall");
        sAddDeleteFlag = (String)param.get("addDeleteflag");

		// populateComponents rethrows as a RuntimeException, and it is caught and printed here, so
		// the caller sees no failure.
		try{
			populateComponents(source);
		}catch(Exception ex){
			System.out.println("Error in class PopulateMaskingView: populateMaskingDevices:"+ex.getMessage());
		}
	}






	/**
	 * Builds the components of the SAN array view
	 * @param the Panel
	 * @return the given panel
	 */
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel source){

		LorriRiaSplittablePanel targetPanel = source;
		// Uses the same top-level-ancestor cast as getStorageDevice, so the panel must be inside
		// the main frame.
		EcsMainFrame frame = (EcsMainFrame)targetPanel.getTopLevelAncestor();
		//Get the current focused/clicked Table Panel
		LorriRiaSplittablePanel focusedPanel = targetPanel.getCurrentFocusedPanel();

		int comWds	= 0;
        int comHts	= 0;

		try{

			common.changeEraserIcon(focusedPanel, true);



			// TABLE 01: PLUS Signs
			LorriRiaSplittablePanel tablePlusSign = (LorriRiaSplittablePanel)focusedPanel.getComponent(1, true);
			comHts = tablePlusSign.getHeight();
			comWds	= tablePlusSign.getWidth();



			// TABLE 02: SAN Boxes
			final LorriRiaSplittablePanel tableSanBox = new LorriRiaSplittablePanel();

			tableSanBox.setBackground(bgColor);


			tableSanBox.setLayout(new FlowLayout(FlowLayout.LEFT));
			Component[] symbolComponents2 = getDevices_Components(source);
			for(int i=0; symbolComponents2 != null && i < symbolComponents2.length; i++) {
				tableSanBox.add(symbolComponents2[i]);
			}



			// Keeps the device panel at least 200 by 200 pixels while it is visible.
			tableSanBox.setMinimumSize(new Dimension(200, 200));





			// TABLE 03: PLUS Sign
			LorriRiaSplittablePanel dummyTable = null;

			dummyTable = new LorriRiaSplittablePanel();
			dummyTable.setLayout(new FlowLayout(FlowLayout.LEFT));
			dummyTable.setBackground(bgColor);
			Component[] symbolComponents3 = new Component[1];
			symbolComponents3[0] = getStorageDeviceComponent(source);

			// With resize on, VisibilitySetter saves the device panel's preferred size and sets it
			// to 0x0 when it hides the panel, then restores the size when it shows it, so the
			// layout gives back the space.
			symbolComponents3[0].addMouseListener(new MouseAdapter() {
                VisibilitySetter vis = new VisibilitySetter(tableSanBox, true);
                public void mouseClicked(MouseEvent evt) {
					Component comp = evt.getComponent();
					if(comp instanceof JLabel) {
						JLabel label = (JLabel)comp;

						// Flipping the UI's state swaps the plus/minus image, and the repaint
						// below draws the new image.
						if(label.getUI() instanceof PopulateMaskingView.TreeNodeUI) {
							PopulateMaskingView.TreeNodeUI nodeui =(PopulateMaskingView.TreeNodeUI)label.getUI();
							nodeui.setState(!nodeui.getState());
						}

						label.repaint();
					}
					// The mark and the visibility stay in step because both start as expanded and
					// visible and change together on each click.
					vis.toggleVisibility(evt);
                }
            });


			for(int i=0; symbolComponents3 != null && i < symbolComponents3.length; i++) {
				dummyTable.add(symbolComponents3[i]);
			}




			// TABLE 04: Blank Table
			LorriRiaSplittablePanel blankTable = new LorriRiaSplittablePanel();
			blankTable.setLayout(new BorderLayout());
			// The text is drawn in the background colour, so the label takes up space without
			// showing anything.
			JLabel blank = new JLabel("AA");
			blank.setBackground(bgColor);
			blank.setForeground(bgColor);
			blank.setOpaque(true);
			blankTable.add(blank, BorderLayout.CENTER);





			// TABLE 05: Blank Table // DO NOT REMOVE
			LorriRiaSplittablePanel blankTable2 = new LorriRiaSplittablePanel();
			blankTable2.setLayout(new BorderLayout());
			blank = new JLabel("AA");
			blank.setBackground(bgColor);
			blank.setForeground(bgColor);
			blank.setOpaque(true);
			blankTable2.add(blank, BorderLayout.CENTER);

			// Clearing the panel first means a repeated call replaces the old view instead of
			// adding to it.
			tablePlusSign.removeAll();
			tablePlusSign.setLayout(new BorderLayout());
			tablePlusSign.setBackground(bgColor);

			tablePlusSign.add(tableSanBox, BorderLayout.CENTER); // IMPORTANT: DO NOT CHANGE THE ORDER
			tablePlusSign.add(dummyTable, BorderLayout.NORTH); // of ADDITION
			tablePlusSign.add(blankTable, BorderLayout.WEST);
			// BorderLayout keeps one component per region, so this later add to WEST is the one
			// that gets laid out.
			tablePlusSign.add(blankTable2, BorderLayout.WEST);

			tablePlusSign.validate();
			//The repaint method calls the paint method which has the actual painting logic
			tablePlusSign.repaint();
			// The frame receives the rebuilt panel only after validate and repaint have run.
			frame.setTablePanel(tablePlusSign);

		}
		catch(Exception e){
			System.out.println("Error in populateComponents"+e.getMessage());
			// The exception is wrapped and rethrown, and populateMaskingDevices catches it.
			throw new RuntimeException(e);
		}
		return targetPanel;
	}

	/**
	 * Prints only when the debug field is true, adding the class name after the message.
	 */
	private	void	debug(String msg) {
		if(debug == true)
			System.out.println(msg + this.getClass().getName());
	}




	/**
	 * A label UI that paints a plus or minus state image first, then the label's own icon, then
	 * its text, all left to right and centred vertically.
	 */
	public static class TreeNodeUI extends BasicLabelUI {
		String expandedImage = "";
        String collapsedImage = "";
		boolean expanded = false;
		ImageIcon nodeIcon = null;

		/**
		 * A null or empty image path falls back to the class's minus and plus constants.
		 */
		public TreeNodeUI(String expandedImage, String collapsedImage, boolean expanded) {
			if(expandedImage == null || expandedImage.length() < 1)
				expandedImage = minusImage;
			if(collapsedImage == null || collapsedImage.length() < 1)
				collapsedImage = plusImage;

			this.expandedImage = expandedImage;
			this.collapsedImage = collapsedImage;
			this.expanded = expanded;

			setIcon();
		}


		public boolean getState() {
			return expanded;
		}


		protected void setIcon() {

			String value;
			if(expanded == true)
				value = expandedImage;
			else
				value = collapsedImage;

			// Builds the icon from a file path, so the images load relative to the working
			// directory.
			nodeIcon = new ImageIcon(value);
		}


		public void setState(boolean flag) {
			expanded = flag;
			setIcon();
		}


        /**
         * Only JLabels are drawn by hand; any other component uses the base label painting.
         */
        public void paint(Graphics g, JComponent component) {

			if(component instanceof JLabel == false) {
				super.paint(g, component);
				return;
			}
			JLabel label = (JLabel)component;

	        if(component.isOpaque() == true) {
				g.clearRect(0, 0, component.getWidth(), component.getHeight());
				g.setColor(component.getBackground());
				g.fillRect(0, 0, component.getWidth(), component.getHeight());
			}

			setIcon();

			int sx = 2;
			// Centres the icon vertically: a 25-pixel label and a 9-pixel icon give 12 - 4 = 8.
			int sy = (label.getHeight()/2)-(nodeIcon.getIconHeight()/2);
			nodeIcon.paintIcon(label, g, sx, sy);
			// Subtracting 2 offsets the 2-pixel start, so the label's icon begins exactly at the
			// state image's width; for a 9-pixel image, 2 + 7 = 9.
			sx += (nodeIcon.getIconWidth() - 2);
			if(label.getIcon() != null) {
				sy = (label.getHeight()/2)-(label.getIcon().getIconHeight()/2);
				label.getIcon().paintIcon(label, g, sx, sy);
				// Leaves a 2-pixel gap before the text.
				sx += (label.getIcon().getIconWidth()+2);
			}

			if(label.getText() != null && label.getText().length() > 0) {
				g.setColor(label.getForeground());
				// Gives an approximate baseline: a 25-pixel label with a 15-pixel font gives 12 +
				// 7 - 2 = 17.
				sy = (label.getHeight()/2)+(g.getFontMetrics().getHeight()/2)-2;
				g.drawString(label.getText(), sx, sy);
			}
        }
	}
}

package com.lorriria.ecs.client.customUI.target.physicaldisplay;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.target.visualstorage.PopulateVisualStorageView;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.MemoryImageSource;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * ImageModel class is used to handle the mouse actions like click and right
 * click and tooltips for all the Panels.
 */

public class ImageModel extends JLabel implements Printable {

	// Root node of Host Directors Tree
	private LorririaTreeXMLDAO targetBlades = null;

	// Root node of Disk Directors Tree
	private LorririaTreeXMLDAO diskDirectors = null;

	/**
	 * The parser objects and the last parsed document are kept in fields. createPopUp sets db
	 * before calling parseXml, then reads the elements from doc.
	 */
	private DocumentBuilderFactory dbf;
	private DocumentBuilder db;
	private Document doc;

	// Stores the shelves
	private List shelves;

	// Pop up menu used for right click action
	private JPopupMenu popupMenu;

	// Main frame object used to reach the currently focused panel
	private EcsMainFrame mainFrame;

	// flag to check recursive calls for creating child nodes
	private boolean bIsRecursive = false;

	// Selected Tree Nodes
	private LorririaTreeXMLDAO[] selectedNodesNode;

	/** ImageModel Constructor */
	public ImageModel(String bgImagePath, int alignment,
			LorriRiaSplittablePanel currentFocusedPanel) {
		// The panel must already sit inside an EcsMainFrame. The menu actions later reach the
		// focused panel through this frame's rightPane.
		mainFrame = (EcsMainFrame) currentFocusedPanel.getTopLevelAncestor();

		// Set the horizontal alignment of the label
		setHorizontalAlignment(alignment);

		// Method initializing Host Directors Nodes
		targetBlades = PopulateVisualStorageView.getDesiredNodeByName("Host Directors", (LorririaTreeXMLDAO) currentFocusedPanel
				.getCurrentTreeTableModel().getRoot());

		// Method initializing Disk Directors Nodes
		diskDirectors = PopulateVisualStorageView
				.getDesiredNodeByName("Disk Directors",
						(LorririaTreeXMLDAO) currentFocusedPanel
								.getCurrentTreeTableModel().getRoot());

		// Set Icon to a label
		ImageIcon icon = new ImageIcon(bgImagePath);
		setIcon(icon);

		shelves = new ArrayList();
		// Both shelves start 13 pixels down. Shelf one spans x 12 to 92 and shelf two x 120 to
		// 200, so no point falls inside both, and the first-match loops below see at most one
		// shelf.
		shelves.add(new ShelfModel(new Point(12, 13), targetBlades));
		shelves.add(new ShelfModel(new Point(120, 13), diskDirectors));

		// The motion listener drives tooltips and the mouse listener drives selection and the
		// right-click menu.
		addMouseMotionListener(new MyMouseMotionAdapter(this));
		addMouseListener(new MyMouseAdapter(this));
	}

	/** Method handling the Mouse click event */
	public void mouseClicked1(MouseEvent evt) {
		// Every shelf gets the click. A shelf outside the click may clear its own selection.
		for (int i = 0; i < shelves.size(); i++) {
			ShelfModel shelfModel = (ShelfModel) shelves.get(i);
			shelfModel.mouseClicked(evt);
		}
	}

	/** Method returns tool tip text for current mouse position. */
	public String getToolTipText(Point currentPosition) {
		// This takes a Point, so it overloads JComponent.getToolTipText(MouseEvent) rather than
		// overriding it. The motion adapter pushes the result in with setToolTipText.
		for (int i = 0; i < shelves.size(); i++) {
			ShelfModel shelfModel = (ShelfModel) shelves.get(i);
			if (shelfModel.isValidPoint(currentPosition)) {
				return shelfModel.getToolTipText(currentPosition);
			}
		}

		return null;
	}

	/** Method to return DAO node for Mouse Event Points */
	public LorririaTreeXMLDAO getTreeNode(Point currentPosition) {
		for (int i = 0; i < shelves.size(); i++) {
			ShelfModel shelfModel = (ShelfModel) shelves.get(i);
			if (shelfModel.isValidPoint(currentPosition)) {
				return shelfModel.getTreeNode(currentPosition);
			}
		}

		return null;
	}

	/** Method to paint all the panels present in the Tab */
	public void paint(Graphics g) {
		super.paint(g);
		// Set before the shelves paint, so cards draw in blue unless they set their own colour.
		g.setColor(Color.blue);
		for (int i = 0; i < shelves.size(); i++) {
			ShelfModel shelfModel = (ShelfModel) shelves.get(i);
			shelfModel.paint(g);
		}
	}

	/* To create a right click popup menu. 
	 * This reads the XML file 'eccpopupmenu.xml'    
	 */

	public JPopupMenu createPopUp(String popupID,
			LorririaTreeXMLDAO lorririaTreeXMLDAO) {
		JPopupMenu popupMenu = new JPopupMenu();

		try {
			// The factory is rebuilt on every popup, so each right-click parses the menu file
			// again.
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// External general and parameter entities are not expanded while the menu file is
			// parsed.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();

			// The relative path resolves against the working directory. parseXml also fills doc,
			// which the element lookup below reads.
			Node root = parseXml("xmlfiles/eccpopupmenu.xml");
			if (root == null) {
				return popupMenu;
			}
			String tagName = root.getNodeName();
			Object localName = root.getNodeValue();
			NamedNodeMap attrMap = root.getAttributes();

			NodeList nodes = doc.getElementsByTagName("popupmenu");
			// The value is unused, but an id that is not an integer throws here, and the catch
			// returns the empty menu.
			int menuCount = Integer.parseInt(popupID);
			Node menuElem = null;
			Node localAttrName = null;
			for (int i = 0; i < nodes.getLength(); i++) {
				attrMap = nodes.item(i).getAttributes();

				localAttrName = attrMap.getNamedItem("id");
				if (localAttrName == null) {
					continue;
				}
				// Ids are compared after trimming both sides, and the first match wins.
				if (localAttrName.getNodeValue().trim().equals(popupID.trim())) {
					menuElem = nodes.item(i);
					break;
				}
			}
			if ((menuElem != null) && menuElem.hasChildNodes()) {
				NodeList children = menuElem.getChildNodes();
				int childCount = children.getLength();
				for (int j = 0; j < childCount; j++) {
					Node child = children.item(j);
					// An entry with children becomes a submenu. An element without children needs
					// an "alias", and an alias of "-" becomes a separator.
					if (child.hasChildNodes()) {
						popupMenu.add(createMenuBar(child, lorririaTreeXMLDAO));
					} else {
						if (child.getNodeType() == Node.ELEMENT_NODE) {
							attrMap = child.getAttributes();
							String name = attrMap.getNamedItem("alias")
									.getNodeValue();

							JMenuItem menuItem = new JMenuItem();
							if (name.equals("-")) {
								popupMenu.addSeparator();
							} else {
								menuItem = new JMenuItem(attrMap.getNamedItem(
										"alias").getNodeValue());

								String url = attrMap.getNamedItem("url")
										.getNodeValue();
								String target = attrMap.getNamedItem("target")
										.getNodeValue();

								// Every leaf item runs the same action, whatever its alias.
								menuItem.addActionListener(new ActionListener() {
									public void actionPerformed(ActionEvent aae) {
										populateTargetPanelComponents();
									}
								});
								popupMenu.add(menuItem);

								// Enable state and mnemonic are applied after the item is added.
								// If an attribute is missing, the catch returns the menu built so
								// far.
								setDisabledMode(menuItem, attrMap);
								setMenuMnemonic(menuItem, attrMap);
							}
						}
					}
				}
			}

			return popupMenu;
		} catch (Exception e) {
			System.out.println("ImageMode : createpopUpID : Exception < "
					+ e.getMessage() + " >");
		}
		return popupMenu;
	}

	/** Method to create Menu and its sub menus */
	public JMenu createMenuBar(Node node, LorririaTreeXMLDAO lorririaTreeXMLDAO) {

		// main menu obj
		JMenu jMenu = null;

		// sub menu obj
		JMenu tempJMenu = null;

		if (node != null) {
			NamedNodeMap attrMap = node.getAttributes();
			String menuName = attrMap.getNamedItem("alias").getNodeValue()
					.trim();
			jMenu = new JMenu(menuName);

			// Nested menus get a blank icon
			if (bIsRecursive) {
				// The blank icon goes only on menus created by a nested call. Top-level submenus
				// of the popup get no icon.
				int iconsSize = 16;
				// Zero pixels under the default ARGB colour model give a fully transparent 16x16
				// icon.
				int[] pixels = new int[iconsSize * iconsSize];
				Image image = Toolkit.getDefaultToolkit().createImage(
						new MemoryImageSource(iconsSize, iconsSize, pixels, 0,
								iconsSize));
				ImageIcon icon = new ImageIcon(image);

				jMenu.setIcon(icon);
			}

			if (node.hasChildNodes()) {

				JMenuItem menuItem = null;
				NodeList children = node.getChildNodes();
				int nodeCount = children.getLength();
				for (int i = 0; i < nodeCount; i++) {
					Node child = children.item(i);

					// Only element nodes become menu entries.
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						attrMap = child.getAttributes();
						String value;

						if (child.hasChildNodes()) {
							// The flag is true only for the nested call. That call reads it on
							// entry, so clearing it on return does not affect deeper menus already
							// built.
							bIsRecursive = true;
							tempJMenu = createMenuBar(child, lorririaTreeXMLDAO);
							bIsRecursive = false;
						} else {
							value = attrMap.getNamedItem("alias")
									.getNodeValue();

							if (value.equals("-")) {
								jMenu.addSeparator();
							} else {
								menuItem = createMenuItem(value);
								menuItem.addActionListener(new ActionListener() {
									public void actionPerformed(ActionEvent aae) {
										populateTargetPanelComponents();
									}
								});
								jMenu.add(menuItem);
								setDisabledMode(menuItem, attrMap);
								// Set the Menu Name mnemonic for the Menu Item.
								setMenuMnemonic(menuItem, attrMap);
							}
						}
						if (tempJMenu != null) {
							jMenu.add(tempJMenu);
						}
						// Cleared after each element, so a submenu is added exactly once and never
						// carries over to a later leaf.
						tempJMenu = null;
					}
				}

			}

		}

		return jMenu;
	}

	/** To set Menu Name mnemonic for the Menu Item */
	public static void setMenuMnemonic(JMenuItem menuItem, NamedNodeMap attrMap) {
		if ((attrMap == null) || (menuItem == null)) {
			return;
		}
		try {
			Node attrElem = attrMap.getNamedItem("mnemonic");

			if ((attrElem != null) && (attrElem.getNodeValue() != null)
					&& (attrElem.getNodeValue().trim().length() > 0)) {
				// Only the first character is used. An empty or blank value leaves the mnemonic
				// unset.
				menuItem.setMnemonic(attrElem.getNodeValue().charAt(0));
			}
		} catch (Exception e) {
			System.out
					.println("ImageMode : setMenuMnemonic : Exception < "
							+ e.getMessage() + " >");
		}

	}

	/** Method to parse the XML file */
	public Node parseXml(String xmlPath) {
		try {
			File file = new File(xmlPath);
			// If parsing fails, doc is cleared and null is returned.
			doc = db.parse(file);
		} catch (Exception e) {
			e.printStackTrace();
			doc = null;
			return null;
		}
		return doc.getDocumentElement();
	}

	/** Method to set the Menu Item state */
	public static void setDisabledMode(JMenuItem menuItem, NamedNodeMap attrMap) {
		if ((attrMap == null) || (menuItem == null)) {
			return;
		}
		try {
			Node attrElem = attrMap.getNamedItem("enable");

			// Only "false", trimmed and in any case, disables the item. Any other value leaves the
			// current state.
			if ((attrElem != null) && (attrElem.getNodeValue() != null)
					&& (attrElem.getNodeValue().trim()
							.equalsIgnoreCase("false"))) {
				menuItem.setEnabled(false);
			}
		} catch (Exception e) {
			System.out
					.println("ImageModel : setDisableMode : Exception < "
							+ e.getMessage() + " >");
		}

	}

	/** Method to create MenuItem and set the MenuItem Text */
	public JMenuItem createMenuItem(String name) {

		JMenuItem menuItem = new JMenuItem();
		menuItem.setText(name);
		// The action command equals the visible text.
		menuItem.setActionCommand(name);
		menuItem.addActionListener(null);
		return menuItem;
	}

	/** Method to populate the TargetPanel component */
	public void populateTargetPanelComponents() {
		PhysicalDisplayDialog pdd;
		try {
			pdd = new PhysicalDisplayDialog();
			// The dialog gets the static selectedObjectID and the nodes gathered on the last
			// right-click.
			pdd
					.displayContents(mainFrame.rightPane,
							PhysicalDisplayDialog.selectedObjectID, true,
							selectedNodesNode);
		} catch (Exception e) {
			System.out.println("ImageModel : populateTargetPanelComponents : Exception < "+ e.getMessage() + " >");
			e.printStackTrace();
		}
	}

	// This method prints the Physical Display Map
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

		// The whole map is printed on one page. Every later index reports no page.
		if (pageIndex > 0) {
			return (NO_SUCH_PAGE);

		} else {
			Graphics2D g2d = (Graphics2D) g;

			Dimension dim = getToolkit().getScreenSize(); // get the screens
			// dimension
			double cHeight = dim.getHeight(); // get the height of the dim Obj
			double cWidth = dim.getWidth(); // get the width of the dim Obj

			double pHeight = pageFormat.getImageableHeight(); // get pageHeight
			double pWidth = pageFormat.getImageableWidth(); // get pageWidth

			double pXStart = pageFormat.getImageableX(); // get pageXStart
			double pYStart = pageFormat.getImageableY(); // get pageYStart

			// Screen size maps onto the printable area, with each axis scaled separately. For
			// example, a 1280x1024 screen onto 468x648 gives 0.366 across and 0.633 down.
			double hScale = 1.0 * pWidth / cWidth; // get a horizontal scale
			double vScale = 1.0 * pHeight / cHeight; // get a vertical scale

			g2d.translate(pXStart, pYStart); // translate the graphic object
			g2d.scale(hScale, vScale); // This scale the graphic object
			// Painting straight onto the printer graphics needs buffering off. The RepaintManager
			// is shared, so other components are also unbuffered until it is turned back on.
			disableDoubleBuffering(this); // disable double buffering
			this.paint(g2d); // go and paint it
			enableDoubleBuffering(this); // enable double buffering again

			return (PAGE_EXISTS);
		}

	} // End of print

	// This method disable double buffering
	public static void disableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
	}

	// This method enable double buffering
	public static void enableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

	/** Adapter to handle the MouseClicks on the image */
	static class MyMouseAdapter extends MouseAdapter {
		private final ImageModel imageModel;

		MyMouseAdapter(ImageModel model) {
			imageModel = model;
		}

		public void mouseClicked(MouseEvent e) {
			int modifier;
			Component source;
			Point point;
			Vector selectedCards = null;

			imageModel.mouseClicked1(e);
			imageModel.repaint();
			try {
				modifier = e.getModifiers();
				// Selection was updated above first, so a right-click sees the selection that
				// includes the clicked card.
				if (((modifier & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK)
						&& (!e.isShiftDown())) {

					ShelfModel shelfModel = null;
					// If several shelves hold selections, the last shelf in the list supplies the
					// points.
					for (int i = 0; i < imageModel.shelves.size(); i++) {
						shelfModel = (ShelfModel) imageModel.shelves.get(i);
						if (shelfModel.getSelectedCards() != null) {
							selectedCards = shelfModel.getSelectedCards();
						}
					}

					if (selectedCards != null) {
						for (int i = 0; i < selectedCards.size(); i++) {
							if (selectedCards.elementAt(i) instanceof Point) {
								Point selectedPoint = (Point) selectedCards.elementAt(i);
								// The array is reallocated only when the count changes. Otherwise
								// slots from the previous right-click are overwritten in place.
								if (imageModel.selectedNodesNode == null
										|| imageModel.selectedNodesNode.length != selectedCards.size()) {
									imageModel.selectedNodesNode = new LorririaTreeXMLDAO[selectedCards.size()];
								}
								imageModel.selectedNodesNode[i] = imageModel.getTreeNode(selectedPoint);
							}
						}
					}

					source = (Component) e.getSource();
					point = new Point(e.getPoint());
					Object node = imageModel.getTreeNode(point);
					if (node == null) {
						;
					} else {
						LorririaTreeXMLDAO currentNodeTemp = imageModel.getTreeNode(point);
						imageModel.popupMenu = imageModel.createPopUp(currentNodeTemp.getPopupID(),
										   imageModel.getTreeNode(e.getPoint()));
						SwingUtilities.convertPointToScreen(point, source);
						imageModel.popupMenu.setInvoker(source);
						imageModel.popupMenu.setLocation(point);
						imageModel.popupMenu.setVisible(true);
					}
				} else {
					// Any click other than a plain right-click closes an open popup and drops it.
					if ((imageModel.popupMenu != null) && imageModel.popupMenu.isVisible()) {
						imageModel.popupMenu.setVisible(false);
						imageModel.popupMenu = null;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/** Adapter to handle the MouseMotion on the image */
	static class MyMouseMotionAdapter extends MouseMotionAdapter {
		private final ImageModel imageModel;

		MyMouseMotionAdapter(ImageModel model) {
			imageModel = model;
		}

		public void mouseMoved(MouseEvent e) {
			ToolTipManager tipManager = ToolTipManager.sharedInstance();
			// Tells the shared manager the pointer is over this label, so tooltips show without a
			// separate enter event.
			tipManager.mouseEntered(e);

			int selectedDelay = 1500;
			// The dismiss delay of 1500 ms is set on the shared manager, so it applies to every
			// tooltip in the application.
			tipManager.setDismissDelay(selectedDelay);

			// A null text, off any card, turns the tooltip off.
			imageModel.setToolTipText(imageModel.getToolTipText(e.getPoint()));
		}
	}
}

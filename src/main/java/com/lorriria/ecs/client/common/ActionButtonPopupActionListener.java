/*
 * Builds and shows a popup menu under a clicked toolbar button. On each click actionPerformed
 * picks a numeric popup id, starting from the constructor's id. If the button sits in an
 * LorriRiaSplittablePanel, it uses the focused toolbar label instead, then forced or fallback
 * values. createPopUp reads xmlfiles/eccpopupmenu.xml and finds the popupmenu element with that
 * id. Leaf elements become items and elements with children become submenus through recursive
 * createMenuBar calls. The cached popup and its id are static, so all instances share one cache
 * and it always holds the last popup shown.
 */
package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaSubMenuAction;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.MemoryImageSource;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ActionButtonPopupActionListener implements ActionListener
{
	/**
	 * The id given to this listener's constructor; each click starts from it.
	 */
	private String popupId = null;
	/**
	 * This is the id under which taskPopup was built; it stays empty until the first popup is
	 * shown.
	 */
	private static String c_popupId = "";
	public static boolean letftTree = false;
	/**
	 * Overwritten on every click, whatever the instance.
	 */
	public static ActionEvent clickEvent;
	public static JPopupMenu taskPopup = null;

	//For error handling

	private Document doc;
	/**
	 * Holds the text of the last exception caught in actionPerformed or createPopUp.
	 */
	private static String errorMsg = null;
	/**
	 * These are rebuilt on every uncached createPopUp, and parseXml needs db to be set before it
	 * is called.
	 */
	DocumentBuilderFactory dbf;
	DocumentBuilder db;

	public ActionButtonPopupActionListener()
	{
		super();
	}


	public ActionButtonPopupActionListener(String popupId)
	{
		this.popupId = popupId;
	}


	public void actionPerformed(ActionEvent e)
	{
		try
		{
			clickEvent = e;
			letftTree = false;
			// Working on a local copy keeps the field unchanged, so the next click again starts
			// from the constructor's id.
			String popupId = this.popupId;
			Component parent = (Component)e.getSource();
			// The id comes from the focused toolbar label only when the button sits three levels
			// inside an LorriRiaSplittablePanel.
			if (parent.getParent().getParent().getParent() != null && parent.getParent().getParent().getParent() instanceof LorriRiaSplittablePanel)
			{
				LorriRiaSplittablePanel ts = (LorriRiaSplittablePanel) parent.getParent().getParent().getParent();
				LorriRiaSplittablePanel tsLeft = (LorriRiaSplittablePanel) parent.getParent().getParent();
				// Any LorririaToolbarButton among the grandparent's children sets letftTree. The
				// check below then forces id 45 whatever the label says.
				for(int i=0; i<tsLeft.getComponentCount(); i++)
				{
					if(tsLeft.getComponent(i) instanceof LorririaToolbarButton)
					{
						letftTree = true;
					}
				}
				String label = CommonClass.getTextFocusedToolbarLabelForPopupMnu(ts);
						
					// Label to id: "Properties" or null gives 45, "Properties-..." gives 46,
					// "Topology" gives 41, "Agents" or "Relationship" gives 44, "Alerts" gives 43,
					// "At A Glance" gives 77 and "Free Space" gives 50. Any other label keeps the
					// current id, for example "Properties-Disk" gives 46.
					if (label == null || label.equalsIgnoreCase("Properties"))
					{
						popupId = "45"; 
					}
					else if (label == null || label.startsWith("Properties-"))
					{
						popupId = "46";
					}
					else if (label != null && label.equalsIgnoreCase("Topology") )
					{
						popupId = "41";
					}
					else if (label != null && (label.equalsIgnoreCase("Agents") || label.equalsIgnoreCase("Relationship") ))
					{
						popupId = "44";
					}
					else if (label != null && label.equalsIgnoreCase("Alerts") )
					{
						popupId = "43";
					}
					else if (label != null && label.equalsIgnoreCase("At A Glance") )
					{
						popupId = "77";
					}
					else if (label != null && label.equalsIgnoreCase("Free Space") )
					{
						popupId = "50";
					}
			}
			
			
			if(letftTree == true)
				popupId = "45";
			
			// The fallback applies when neither the constructor nor the label gave an id.
			if(popupId == null)
				popupId = "47";
			
			// The cached popup is reused only when this id matches the one shown last.
			taskPopup = this.createPopUp(popupId);
			// the id of the popup kept in taskPopup, which createPopUp reuses
			c_popupId = popupId;
			Insets insets = taskPopup.getInsets();
			int invoker_x2 = insets.bottom + insets.top;
			int x = 0;
			int y = 0;
			x = 0;
			// Placing the popup at the button's height drops it directly below the button, aligned
			// to its left edge.
			y = parent.getHeight();
		
			taskPopup.show(parent, x, y);
			
		}
		catch (Exception ex)
		{
			// On failure the error is logged and no popup is shown.
			errorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "actionPerformed", "error in actionPerformed of ActionButtonPopupActionListener: " + errorMsg);

		}
	}

	public JPopupMenu createPopUp(String c_selectPopupId)
	{

		// Reuses the action button's popup when the id is its id. Otherwise the parser is rebuilt
		// and the file is reread.
		if (c_selectPopupId.trim().equals(c_popupId.trim()) && taskPopup != null)
		{
			return taskPopup;

		}
		JPopupMenu elementPopup = new JPopupMenu();
		try {
			// The parser ignores comments, merges CDATA into text, does no DTD validation and does
			// not load external entities.
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();
			Node rootNode = null;
			rootNode = this.parseXml("xmlfiles/eccpopupmenu.xml");
			// Even this empty popup is stored by actionPerformed under the requested id, so later
			// clicks with that id reuse it.
			if (rootNode == null)
				return elementPopup;
			String nodeName;
			String nodeValue;
			NamedNodeMap attrs;
			NodeList nl;

			nodeName = rootNode.getNodeName();
			nodeValue = rootNode.getNodeValue();
			attrs = rootNode.getAttributes();
			nl = doc.getElementsByTagName("popupmenu");
			// A non-numeric id throws NumberFormatException here, which the catch below turns into
			// an empty popup.
			int selectPopID = Integer.parseInt(c_selectPopupId);
			Node menu_node = null;
			Node attrNode = null;

			// The first popupmenu whose trimmed id matches wins, and later duplicates are ignored.
			// With no match the popup stays empty.
			for(int i = 0; i < nl.getLength(); i++){
				attrNode = nl.item(i).getAttributes().getNamedItem("id");
				if (attrNode != null && attrNode.getNodeValue().trim().equals(c_selectPopupId.trim())){
					menu_node = nl.item(i);
					break;
				}

			}

			NodeList childs;
			

				if (menu_node != null){

				if (menu_node.hasChildNodes()){
					childs = menu_node.getChildNodes();
					int nchildren = childs.getLength();

					for (int j = 0; j < nchildren; j++){
						Node kid = childs.item(j);
						// Any child node at all, even text, makes the node a submenu, while
						// childless non-element nodes are skipped.
						if( kid.hasChildNodes()){
							elementPopup.add(createMenuBar(kid));						
						}else if( kid.getNodeType() == Node.ELEMENT_NODE){
							NamedNodeMap currentAttrs = kid.getAttributes();													   
							JMenuItem menuItem = new JMenuItem();
							// Leaf elements need alias, url and target attributes. A missing one
							// makes getNamedItem return null, and the resulting exception leaves
							// the popup only partly built.
							if(currentAttrs.getNamedItem("alias").getNodeValue().equals("-")){
								elementPopup.addSeparator();	
							}else{
							menuItem = new JMenuItem(currentAttrs.getNamedItem("alias").getNodeValue());
							String url    = currentAttrs.getNamedItem("url").getNodeValue();
							String target = currentAttrs.getNamedItem("target").getNodeValue();
							
							// An item with url and target gets the command "url,target"; any other item
							// goes to LorririaSubMenuAction under its own text.
							if (url.length() != 0 && target.length() != 0)
							{
									menuItem.addActionListener(new PopupMenuActionListener());
									menuItem.setActionCommand(url+","+target);

							}
							else
							{
									menuItem.addActionListener(new LorririaSubMenuAction());
							}
							elementPopup.add(menuItem);
							// The enable and mnemonic attributes are applied after the item has
							// been added.
							this.setDisabledMode(menuItem, currentAttrs);
							this.setMenuMnemonic(menuItem, currentAttrs);
							}
							
						}
					}
				}
			}
			
				

			
			return elementPopup;

		}
		catch (Exception e)
		{
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.common.CommonClass", "createPopup", "error in creating action button popup: " + errorMsg);

		}

		return elementPopup;

	}

	/**
	 * This flag is true only while a submenu nested inside another submenu is being built, and it
	 * gives those the blank icon.
	 */
	boolean bIsRecursive = false;

	public JMenu createMenuBar(Node n){    	
    	
		JMenu jmu=null;
		
		if( n != null ){
			String menuname = "";			
			menuname = n.getAttributes().getNamedItem("alias").getNodeValue().trim();
			jmu = new JMenu(menuname);
			
			//Blank 16x16 icon for nested submenus
			if( bIsRecursive ){
				int width = 16;
				int height = 16;
				// A zeroed pixel array in the default RGB model has zero alpha, so the image is
				// fully transparent. The width is used as the scan size.
				int transpix[] = new int[width*width];
				
				jmu.setIcon(new ImageIcon( Toolkit.getDefaultToolkit().createImage(
						new MemoryImageSource( width, height, transpix, 0, width ) ) ) );				
			}

			if( n.hasChildNodes() ){
				NodeList childs = n.getChildNodes();
				int nchildren = childs.getLength();
				for( int i = 0; i < nchildren; i++ ){
					Node kid = childs.item(i);
					// Unlike createPopUp, non-element nodes are filtered out before their children
					// are checked.
					if( ( kid.getNodeType() == Node.ELEMENT_NODE ) ){
						NamedNodeMap currentAttrs = kid.getAttributes();
						if( kid.hasChildNodes() ){
							bIsRecursive = true;
							JMenu subMenu = createMenuBar(kid);
							bIsRecursive = false;
							if( subMenu != null ){
								jmu.add( subMenu );
							}
						}else{
							
							String alias = currentAttrs.getNamedItem("alias").getNodeValue();

							if(alias.equals("-")){
								jmu.addSeparator();	
							}else{
							
	    					// createMenuItem already attaches LorririaSubMenuAction with the alias as
	    					// command. A url and target replace that listener and that
	    					// command.
	    					JMenuItem item = createMenuItem(alias);
	    					String url    = currentAttrs.getNamedItem("url").getNodeValue();
	    					String target = currentAttrs.getNamedItem("target").getNodeValue();
	    					if (url.length() != 0 && target.length() != 0)
							{
	    						// Removing the listeners ensures a url item fires only
	    						// PopupMenuActionListener and not the default submenu action.
	    						for (ActionListener l : item.getActionListeners())
	    							item.removeActionListener(l);
	    						item.addActionListener(new PopupMenuActionListener());
	    						item.setActionCommand(url+","+target);
							}						
	    					jmu.add( item );

	    					this.setDisabledMode(item, currentAttrs);
	    					this.setMenuMnemonic(item, currentAttrs);
							}				    
						}				
					}
				}
			}  	
    	}
		return jmu;
    }

    /**
     * An "enable" value of "false", in any case and with surrounding spaces ignored, disables the
     * item. A missing or other value leaves it enabled.
     */
    public static void setDisabledMode(JMenuItem menuItem, NamedNodeMap attributes)
    {
		if(attributes != null && menuItem != null)
		{
			try
			{
				Node mnemonic = attributes.getNamedItem("enable");
				if(mnemonic != null && mnemonic.getNodeValue() != null && mnemonic.getNodeValue().trim().equalsIgnoreCase("false"))
				{
					menuItem.setEnabled(false);
				}
				
			}
			catch(Exception e)
			{
				System.out.println("Error in setDisabledMode for ActionButtonPopupActionListener:"+e.getMessage());
			}				
		}
    }    
    
    public static void setMenuMnemonic(JMenuItem menuItem, NamedNodeMap attributes)
    {
		if(attributes != null && menuItem != null)
		{
			try
			{
				Node mnemonic = attributes.getNamedItem("mnemonic");
				if(mnemonic != null && mnemonic.getNodeValue() != null && mnemonic.getNodeValue().trim().length() > 0)
				{
					// The first character of the raw value becomes the mnemonic, so "File" gives
					// F.
					char c_mnemonic = mnemonic.getNodeValue().charAt(0);  
					menuItem.setMnemonic( c_mnemonic );
				}				
			}
			catch(Exception e)
			{
				System.out.println("Error in setMenuMnemonic for ActionButtonPopupActionListener:"+e.getMessage());
			}				
		}    	
    }

    /**
     * The item's text and action command are both the given name, so LorririaSubMenuAction
     * receives the alias as its command.
     */
    public JMenuItem createMenuItem(String name)
	{
		JMenuItem subItem = new JMenuItem();
		subItem.setText(name);
		subItem.setActionCommand(name);
		subItem.addActionListener(new LorririaSubMenuAction());
		return subItem;
	}

	/**
	 * The path is relative to the working directory. If parsing fails, doc is cleared and null is
	 * returned.
	 */
	public Node parseXml(String filename)
	{
		try{
			File input = new File(filename);
			// The parsed document is also kept in doc, which createPopUp searches directly for
			// popupmenu elements.
			doc = db.parse(input);
		}catch (Exception e){
			e.printStackTrace();
			doc = null;
			return null;
		}
		return doc.getDocumentElement();

	}


}

/*
 * Shows a results dialog for deleting logical devices. It lists the selected devices and plays a
 * fixed sequence of seven success messages with a progress bar. It then removes each device from
 * the tree XML and the tree model, and marks it deleted in the port-children properties XML. The
 * constructor builds the layout in jbInit, shows the non-modal dialog and then runs displaySummary
 * on the same thread. displaySummary sets m_selected_nodeDAO before each deletion, and both XML
 * methods read it; Print, Preview and Export go through actionPerformed to the EccPrint helpers.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.EccPrintExport;
import com.lorriria.ecs.client.customUI.common.EccPrintPreview;
import com.lorriria.ecs.client.customUI.common.EccPrintUtilities;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EccDeleteResultsPaneDlg extends JDialog implements Printable, ActionListener {

	/**
	 * Parser objects and the last parsed document; both XML methods rebuild all three on every
	 * call, so nothing carries over between calls.
	 */
	DocumentBuilderFactory m_dbf;
	DocumentBuilder m_db;
	Document m_doc;
	public int m_iNewId = 0;
	CommonClass m_commonClass = new CommonClass();

	private EcsMainFrame m_ecsMainFrame = null;
	LorririaMultiSpanCellTable m_LorririaMultiSpanCellTableProtection;
	private LorririaTreeXMLDAO m_selected_nodeDAO;
	JPanel m_jpnlStatus = new JPanel();
	JPanel m_jpnlTable = new JPanel();
	JScrollPane m_scrlScrollTablePane = new JScrollPane();
	JLabel m_jlblStatus = new JLabel();
	JTextArea m_jtxtareaMessages = new JTextArea();
	JButton m_jbtnPrint = new JButton();
	JButton m_jbtnPreview = new JButton();
	JButton m_jbtnExport = new JButton();
	ImageIcon m_imgIconPrint = new ImageIcon("images/menu/cc_print.gif");
	ImageIcon m_imgIconpreview = new ImageIcon("images/menu/cc_ppreview.gif");
	ImageIcon m_imgIconexport = new ImageIcon("images/menu/cc_export.gif");
	JButton m_jbtnCancel = new JButton();
	JButton m_jbtnHelp = new JButton();
	JProgressBar m_statusProgress = new JProgressBar();
	/**
	 * Filled by displaySummary with String[2] pairs: index 0 is appended to the text area and
	 * index 1 goes to the status label. Each call to displaySummary appends seven more pairs.
	 */
	public Vector m_vecMsg = new Vector();
	/**
	 * Devices to delete, supplied by the constructor; each element's toString names the device in
	 * the messages, and its position in this vector is what m_iNewId holds.
	 */
	public Vector m_vecSelectdNodes = new Vector();

	Border m_bdrExport;

	public EccDeleteResultsPaneDlg(EcsMainFrame _mainFrame,LorririaTreeXMLDAO m_selected_nodeDAO,Vector m_vecSelectdNodes) 
	{
		super(_mainFrame);
		try 
		{
			this.m_ecsMainFrame = _mainFrame;
			this.m_selected_nodeDAO = m_selected_nodeDAO;
                // The Symmetrix name in the title comes from a static field of
                // EccLogicalDeviceDeletionDlg, not from the nodes passed in.
                String m_s_strNode    = EccLogicalDeviceDeletionDlg.m_s_strNode;
			setTitle("Delete Logical Device - Symmetrix "+m_s_strNode+" Is Configured -Locked!");
			this.m_vecSelectdNodes = m_vecSelectdNodes;
			jbInit();
			update(getGraphics());
			setLocation(100, 100);
			setSize(new Dimension(590, 495));
			// The dialog is not modal, so show returns at once and displaySummary runs on the
			// constructor's thread; any exception in setup or summary is printed and the dialog
			// stays as far as it got.
			show();
			displaySummary();
		}
		catch(Exception exp) 
		{
			exp.printStackTrace();		    
		}
	}
	private void jbInit() throws Exception 
	{
		getContentPane().setLayout(null);
		/* Summary panel */
		m_jpnlTable.setLayout(null);
		m_jpnlTable.setBounds(new Rectangle(7, 13, 500, 360));
		m_jtxtareaMessages.setBounds(7, 23, 480, 330);
		m_jpnlTable.add(m_jtxtareaMessages);
		m_jpnlTable.setBorder(BorderFactory.createTitledBorder("Result"));
		m_jtxtareaMessages.setBorder(BorderFactory.createLoweredBevelBorder());
		m_jtxtareaMessages.setEditable(false);
		// The JScrollPane takes the text area as its viewport view, which moves it out of
		// m_jpnlTable; with the BorderLayout set next, the scroll pane fills the titled panel.
		JScrollPane pnl = new JScrollPane(m_jtxtareaMessages);
		m_jpnlTable.setLayout(new BorderLayout());
		m_jpnlTable.add(pnl, BorderLayout.CENTER);
		getContentPane().add(m_jpnlTable);
		m_jbtnCancel.setBounds(new Rectangle(375, 400, 67, 24));
		m_jbtnCancel.setText("Cancel");
		m_jbtnCancel.setToolTipText("Exit without Committing Changes to the Symmetrix");
		m_jbtnCancel.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				dispose();
			}
		});
		m_jbtnHelp.setBounds(new Rectangle(445, 400, 55, 24));
		m_jbtnHelp.setText("Help");
		m_jbtnHelp.setToolTipText("Help");
		m_jbtnHelp.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				CommonClass.showHelp();
			}
		});
		m_jbtnPrint.setIcon(m_imgIconPrint);
		m_jbtnPrint.setText("Print");
		m_jbtnPrint.setBounds(new Rectangle(5, 400, 96, 19));
		m_jbtnPrint.setBorderPainted(false);
		m_jbtnPrint.setHorizontalAlignment(SwingConstants.LEFT);
		// The three icon buttons share this dialog as listener; with no action command set, each
		// button's command is its text, which actionPerformed matches ignoring case.
		m_jbtnPrint.addActionListener(this);
		m_jbtnPreview.setIcon(m_imgIconpreview);
		m_jbtnPreview.setText("Preview");
		m_jbtnPreview.setBounds(new Rectangle(80, 400, 109, 19));
		m_jbtnPreview.setBorderPainted(false);
		m_jbtnPreview.setHorizontalAlignment(SwingConstants.LEFT);
		m_jbtnPreview.addActionListener(this);
		m_jbtnExport.setIcon(m_imgIconexport);
		m_jbtnExport.setText("Export");
		m_jbtnExport.setBounds(new Rectangle(165, 400, 97, 19));
		m_jbtnExport.setBorderPainted(false);
		m_jbtnExport.setHorizontalAlignment(SwingConstants.LEFT);
		m_jbtnExport.addActionListener(this);
		m_bdrExport = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		m_jpnlStatus.setBorder(BorderFactory.createTitledBorder(""));
		m_jpnlStatus.setBounds(new Rectangle(0, 435, 590, 20));
		m_jpnlStatus.setLayout(null);
		m_statusProgress.setBounds(0, 435, 220, 20);
		m_jlblStatus.setBounds(242, 439, 231, 20);
		getContentPane().add(m_statusProgress);
		getContentPane().add(m_jlblStatus);
		getContentPane().add(m_jbtnPrint, null);
		getContentPane().add(m_jbtnExport, null);
		getContentPane().add(m_jbtnPreview, null);
		getContentPane().add(m_jbtnCancel, null);
		getContentPane().add(m_jbtnHelp, null);
		getContentPane().add(m_jpnlStatus, null);
		m_scrlScrollTablePane.setBounds(new Rectangle(8, 30, 425, 100));
		m_scrlScrollTablePane.getViewport().add(m_LorririaMultiSpanCellTableProtection, null);
		m_scrlScrollTablePane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 0));
		getContentPane().add(m_scrlScrollTablePane, null);
	}
	
	public void displaySummary()
	{
		String strPrevious = "";
		String[] strPrev;
		String[] strMsg = new String[2];
		int iCount=0;


		// Seven stages in fixed order, ending with the DATABASE REFRESH completion; the loop below
		// shows exactly seven, so adding a stage here also needs the loop bound changed.
		strMsg[0] ="\n\n Committing configuration changes...\n Initiating SUBMIT procedure.";
		strMsg[1] = "Initializing SUBMIT Procedure.";
		m_vecMsg.addElement(strMsg);

		strMsg = new String[2];
		strMsg[0] =" SUBMIT procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating the VALIDATE procedure.\n";
		strMsg[1] = "Initiating VALIDATE Procedure.";
		m_vecMsg.addElement(strMsg);

		strMsg = new String[2];
		strMsg[0] =" VALIDATE procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating PREPARE procedure\n";
		strMsg[1] = "Initiating PREPARE procedure.";
		m_vecMsg.addElement(strMsg);

		strMsg = new String[2];
		strMsg[0] =" PREPARE procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating COMMIT procedure\n";
		strMsg[1] = "Initiating COMMIT procedure.";
		m_vecMsg.addElement(strMsg);

		strMsg = new String[2];
		strMsg[0] =" COMMIT procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating CLOSE SESSION procedure\n";
		strMsg[1] = "Initiating CLOSE SESSION procedure.";
		m_vecMsg.addElement(strMsg);

		strMsg = new String[2];
		strMsg[0] =" CLOSE SESSION procedure completed with status of SYMAPI_C_SUCCESS. \n Initiating DATABASE REFRESH procedure\n";
		strMsg[1] = "Initiating DATABASE REFRESH procedure.";
		m_vecMsg.addElement(strMsg);		
		strMsg = new String[2];
		strMsg[0] =" DATABASE REFRESH procedure completed with status of SYMAPI_C_SUCCESS. ";
		strMsg[1] = "DATABASE REFRESH procedure completed with status of SUCCESS.";
		m_vecMsg.addElement(strMsg);	
		
		for( int m=0; m<m_vecSelectdNodes.size();m++){
			m_jtxtareaMessages.append("Deleting Device "+m_vecSelectdNodes.get(m).toString()+"\n");
		}
		

		m_jtxtareaMessages.updateUI();

		// iCount starts at 0 and advances with count, so the first seven pairs in m_vecMsg are
		// shown; strPrevious stays empty, so each line is a newline plus the message text.
		for (int count = 0; count < 7; count++) 
		{
			strPrev = (String[]) m_vecMsg.elementAt(iCount);
			String strLine = strPrevious + "\n" + strPrev[0];
			// Paints the dialog and text area directly through their Graphics objects instead of
			// waiting for a queued repaint.
			paintAll(getGraphics());
			m_jtxtareaMessages.update(m_jtxtareaMessages.getGraphics());
			m_jtxtareaMessages.printAll(m_jtxtareaMessages.getGraphics());
			m_jtxtareaMessages.append(strLine);
			m_jtxtareaMessages.setCaretPosition(m_jtxtareaMessages.getText().length());
			//display progress
			m_jlblStatus.setText(strPrev[1]);
			iCount++;
			// About 100 one-millisecond sleeps per stage, setting the bar from 0 to 99 and
			// painting it directly each step, so the seven stages take at least 0.7 seconds.
			for (int p = 0; p < 100; p++) {
				try {
					Thread.sleep(1);
				} 
				catch (Exception exc) {
				}
				m_statusProgress.printAll(m_statusProgress.getGraphics());
				m_statusProgress.setValue(p);
			}
			strPrevious = "";
		}

		m_jbtnCancel.setEnabled(true);
		// With a null parent the message box is not tied to this dialog; it blocks until
		// dismissed, and only then are the files and the tree changed.
		JOptionPane.showConfirmDialog(null , "Changes Commited Successfully!" ,"Delete Logical Device",JOptionPane.DEFAULT_OPTION ,JOptionPane.INFORMATION_MESSAGE);

		// Each selected element must be an LorririaTreeXMLDAO. It becomes the current node, and its
		// parent is the one searched in deleteFromEccTreeXML.
		for( int k=0; k<m_vecSelectdNodes.size();k++){
			m_selected_nodeDAO = (LorririaTreeXMLDAO)m_vecSelectdNodes.get(k);
			// Tree removal runs before the properties update; both use the same id, and the second
			// finds the device's position through m_selected_nodeDAO, which was just set above.
			deleteFromEccTreeXML(m_selected_nodeDAO.getObjectId());
			updatePortChildernXMLFile(m_selected_nodeDAO.getObjectId());
		}
		// Revalidates the second child of the right pane's focused panel and redraws it at once.
		EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getComponent(1).validate();
		EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getComponent(1).update(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().getComponent(1).getGraphics());
		m_jbtnCancel.setEnabled(true);
		// Cancel becomes Close once every deletion has run; its listener only disposes the dialog.
		m_jbtnCancel.setText("Close");
	}
	
	public int print(Graphics g, PageFormat pgFormat, int pgIndex) throws PrinterException
	{
		// Only page 0 exists; any higher index tells the print job there are no more pages.
		if (pgIndex >= 1)
		{
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D) g;
		g2.translate(pgFormat.getImageableX(), pgFormat.getImageableY());
		// Paints the whole dialog, buttons included, at the imageable origin without scaling.
		this.paint(g);
		return Printable.PAGE_EXISTS;
	}

	public void actionPerformed(ActionEvent e)
	{
		String strActionCommand = e.getActionCommand();		
		if(strActionCommand.equalsIgnoreCase("Print"))
		{
			EccPrintUtilities.printComponent(this);
		}
	 	else if(strActionCommand.equalsIgnoreCase("Preview"))
		{
			new EccPrintPreview(this);
		}
		else if(strActionCommand.equalsIgnoreCase("Export"))
		{
			new EccPrintExport(this);
		}
	}
	
	/**
	 * Removes the first element whose id is oId from ecctree.xml and writes the file back through
	 * updateXML. It then removes from the tree model
	 * every child of the current node's parent whose id matches oId, ignoring case. Any failure is
	 * silently dropped.
	 */
	public void deleteFromEccTreeXML(String oId ) {
		try {
			// Comments are dropped and CDATA is merged into the surrounding text when the file is
			// parsed.
			m_dbf = DocumentBuilderFactory.newInstance();
			m_dbf.setIgnoringComments(true);
			m_dbf.setCoalescing(true);
			m_dbf.setIgnoringElementContentWhitespace(true);
			m_dbf.setValidating(false);
			// Turning these features off stops the parser from loading external general and
			// parameter entities.
			m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			m_db = m_dbf.newDocumentBuilder();
			File f = new File("xmlfiles/ecctree.xml");
			m_doc = m_db.parse(f);
			NodeList nl = m_doc.getElementsByTagName("ecctree");
			// The "*" tag name matches every element in document order; getAttribute gives an
			// empty string when id is absent, so those elements never match a non-empty oId.
			NodeList all = m_doc.getElementsByTagName("*");
			for (int i = 0; i < all.getLength(); i++) {
				if (((Element) all.item(i)).getAttribute("id").equalsIgnoreCase(oId)) {
					all.item(i).getParentNode().removeChild(all.item(i));
					break;
				}
			}
			// nl holds the document's ecctree elements, and it is passed to updateXML whether or
			// not a match was removed.
			m_commonClass.updateXML(nl, "xmlfiles/ecctree.xml");
			// m_selected_nodeDAO must be set by the caller first; the children of its parent are
			// the nodes searched for oId.
			LorririaTreeXMLDAO objLogicalDevicesNode = (LorririaTreeXMLDAO) m_selected_nodeDAO
			.getParent();
			for (Enumeration e = objLogicalDevicesNode.children(); e
			.hasMoreElements();) {
				LorririaTreeXMLDAO objLogicalDeviceChild = (LorririaTreeXMLDAO) e
				.nextElement();
				// Compared ignoring case, as in the XML search; every matching child is removed,
				// not just the first.
				if (objLogicalDeviceChild.getObjectId()
					.equalsIgnoreCase(oId)) {
						((LorririaTreeModel) m_ecsMainFrame.rightPane
							.getCurrentTreeTableModel())
							.removeNodeFromParent(objLogicalDeviceChild);
				}
			}
		} catch (Exception Ex) {
		};
	}
	  
	/**
	 * Marks the current node as deleted in the port-children properties file by replacing the
	 * value of each Device-named property under the data element whose id matches oId; any failure
	 * ends the update silently.
	 */
	private void updatePortChildernXMLFile(String oId) {
		try {
			m_dbf = DocumentBuilderFactory.newInstance();
			m_dbf.setIgnoringComments(true);
			m_dbf.setCoalescing(true);
			m_dbf.setIgnoringElementContentWhitespace(true);
			m_dbf.setValidating(false);
			m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			m_db = m_dbf.newDocumentBuilder();
			File f = null;
			NodeList nl = null;
			HashMap attrDevicevalue = new HashMap();
			attrDevicevalue.put("selected_node", "selected");
			// m_iNewId picks which selected node is used for the label. It is set to the position
			// of the current node at the start of each call.
			m_iNewId = m_vecSelectdNodes.indexOf(m_selected_nodeDAO);
			// indexOf compares with equals; if m_selected_nodeDAO is not in the vector, it gives
			// -1 and get throws, and the outer catch then skips the whole update.
			attrDevicevalue.put("ID", m_vecSelectdNodes.get(m_iNewId));
			attrDevicevalue.put("emulation", "emulation");
			attrDevicevalue.put("host", "host");
			attrDevicevalue.put("size", "unit");
			attrDevicevalue.put("unit", "size");
			attrDevicevalue.put("protection", "protection");
			attrDevicevalue.put("device","<html><font color=red>(deletd)</html>");
			
			// Label written into matching Device properties; a node whose toString gives 01F
			// yields 01F(deleted), wrapped in red italic HTML below.
			String sDevValue = m_vecSelectdNodes.get(m_iNewId).toString()+"(deleted)";
			
				f = new File("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
				m_doc = m_db.parse(f);
				// Walks each ecctargets element, its children, then their children, which are
				// checked for type data and a matching id.
				nl = m_doc.getElementsByTagName("ecctargets");
				// The outer k loop repeats the full scan once per ecctargets element; writing the
				// same label again leaves the values unchanged.
				for (int k = 0; k < nl.getLength(); k++) {
					for (int l = 0; l < nl.getLength(); l++) {
						Node tagpropernode = nl.item(l);
						if (!tagpropernode.hasChildNodes()) {
							continue;
						}
						NodeList tagitternal = tagpropernode.getChildNodes();
						for (int m = 0; m < tagitternal.getLength(); m++) {
							NodeList propertynodes = tagitternal.item(m).getChildNodes();
							for (int n = 0; n < propertynodes.getLength(); n++) {
								Node propernode = propertynodes.item(n);
								NamedNodeMap attrproper = propernode.getAttributes();
								String type = "";
								String valu = (String) attrDevicevalue.get("value");
								// type stays empty when the attribute is missing, so such elements
								// fail the data test below.
								if (attrproper != null && attrproper.getNamedItem("type") != null) {
									type = attrproper.getNamedItem("type").getNodeValue();
								}
								// The id is trimmed before a case-insensitive compare, so " 01f "
								// matches oId 01F; an element with type data but no id attribute
								// throws here, and the outer catch ends the update.
								if (attrproper != null
									&& type != null
									&& type.equalsIgnoreCase("data")
									&& attrproper
										.getNamedItem("id")
										.getNodeValue()
										.trim()
										.equalsIgnoreCase(oId)) {
				
									NodeList propertynodeinternal = propernode
										.getChildNodes();
									for (int intnl = 0; intnl < propertynodeinternal
										.getLength(); intnl++) {
										NamedNodeMap attrpropernalinternal = propertynodeinternal
											.item(intnl)
											.getAttributes();
										String nameprooper = "";
										if (attrpropernalinternal != null) {
											if (attrpropernalinternal
												.getNamedItem("name") != null
												&& attrpropernalinternal
													.getNamedItem("name")
													.getNodeValue() != null) {
												nameprooper = attrpropernalinternal
													.getNamedItem("name")
													.getNodeValue();
												m_vecSelectdNodes.get(m_iNewId);
											}
											// Matches any name that contains Device,
											// case-sensitive, such as Device or Device Name but
											// not device.
											if (nameprooper.indexOf("Device") != -1) {
												String striP = 
												"<HTML><BODY color=red>" +
												"<i>" +
												sDevValue +
												"</i>" +
												"</Body>" +
												"</html>";
												// Replaces the value attribute in place in the
												// parsed document; a matching entry with no value
												// attribute throws and stops the update.
												attrpropernalinternal.getNamedItem("value").setNodeValue(striP);
											
											}
										}
									}
								// Called after each matching data element with the ecctargets list
								// and the file path, so updateXML runs once per match rather than
								// once per file.
								m_commonClass.updateXML(nl,"xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
							}
						}
					}
				}
			}
		} catch (Exception exp) { 
		}
	}
}

/*
 * Builds a Swing view inside the focused split panel of the main frame. The view has a heading row
 * with collapse, filter, action, find and help buttons, a find bar that starts hidden, and a table
 * read from one section of an XML file; populateRelationship shows an image named by that file
 * instead. populateComponents builds a panel (tPanel) and collects its key components in tPanel's
 * vecComponents: findText and btnNext from createFindPanel, then the Filter, Action, Find and Help
 * buttons, then the find panel and the table's scroll pane. The button and key handlers climb a
 * fixed number of getParent levels back to tPanel and read that vector at fixed indexes, so the
 * nesting and the order of additions must stay in step with them. setXMLFilePath has to run before
 * any populate call, and most builders and handlers log exceptions through EccLogger or standard
 * output instead of throwing them.
 */
package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaColorsAndFonts;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaCellSpan;
import com.lorriria.ecs.client.customUI.table.LorririaCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTable;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

public class PopulateTargetPanel
{
	/**
	 * Path of the XML file that both createTable overloads and populateRelationship parse; while
	 * it is empty no table or image is built.
	 */
	public String sXmlFilePath = "";
	/**
	 * Set only by the three-argument createTable and returned by getTableModel, so it stays null
	 * until a multi-span table has been built.
	 */
	LorririaAttributiveCellTableModel model = null;
	/**
	 * Multi-span table from the latest populateComponents call; it is null if the XML yielded no
	 * table.
	 */
	public LorririaMultiSpanCellTable tableTop = null;
	/**
	 * Heading shown next to the expand button; only the two-argument populateComponents sets it,
	 * and createTopExpandButtonPanel reads it later.
	 */
	String sHeading = "";
	/**
	 * Static, so every instance shares it; it holds the text of whichever exception was caught
	 * most recently.
	 */
	private static String errorMsg = null;
	
	/**
	 * Column names from the last parsed section; both createTable overloads overwrite this and
	 * vecRowData on each successful parse.
	 */
	public Vector vecColumns = null;
	public Vector vecRowData = null;
	
	/**
	 * Populates the target panel with the table read from the XML file.
	 * @param LorriRiaSplittablePanel panel - Current focused Panel
	 * @param String text - Heading to be displayed in the table
	 */
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel panel, String text)
	{
		// The one-argument overload never assigns sHeading, so after a call to this overload the
		// heading carries over to later builds on the same instance.
		sHeading = text;
		LorriRiaSplittablePanel targetPanel = panel;
		
		// These lookups run before the try, so a failed cast or a null panel reaches the caller
		// instead of the log.
		EcsMainFrame ecsMainFrame = (EcsMainFrame)targetPanel.getTopLevelAncestor();
		
		LorriRiaSplittablePanel splittablePanel = targetPanel.getCurrentFocusedPanel();
		
		try
		{	
			changeEraserIcon(splittablePanel, true);
			
			LorriRiaSplittablePanel tablePanel = (LorriRiaSplittablePanel)splittablePanel.getComponent(1, true);						
									
			int iHeight = tablePanel.getHeight();				
			int iWidth = tablePanel.getWidth();
					
			// Old content goes first; if a later step throws, the catch leaves tablePanel empty
			// and the frame is not updated.
			tablePanel.removeAll();
			
			LorriRiaSplittablePanel tPanel = new LorriRiaSplittablePanel();
						
			// createFindPanel appends findText and btnNext to tPanel's vector, so they come before
			// the buttons added by createTopActionPanel.
			LorriRiaSplittablePanel panelFind = createFindPanel(tPanel.vecComponents);
			
			LorriRiaSplittablePanel topPanel = createTopActionPanel(tPanel);
			LorriRiaSplittablePanel topPane = new LorriRiaSplittablePanel();
			topPane.setLayout(new BorderLayout());
			topPane.add(topPanel,BorderLayout.NORTH);
			
			LorriRiaSplittablePanel dataPanel = new LorriRiaSplittablePanel();
			dataPanel.setLayout(new BorderLayout());	

			// If the file path is empty or the section is missing, createTable returns null and
			// the next line throws, which the catch below logs.
			tableTop = createTable("symmetricarrays",new int[]{0,1},new int[]{0});
			tableTop.setColumnSelectionAllowed(true);
			JScrollPane spnScrollPane = new JScrollPane(tableTop);
			tableTop.setShowHorizontalLines(false);
			tableTop.setShowVerticalLines(false);
			
			CommonClass.calcColumnWidths(tableTop);
			// The table uses AUTO_RESIZE_OFF, so columns keep their widths and a permanent
			// horizontal bar lets wide tables scroll.
			spnScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			spnScrollPane.setBackground(Color.white);	
			spnScrollPane.setSize(tableTop.getWidth(),tableTop.getHeight());	
			tableTop.setShowGrid(false);
			spnScrollPane.setBorder(null);			
			spnScrollPane.setViewportBorder(null);
			spnScrollPane.getViewport().setBackground(Color.white);
			
			// Appended after the four top buttons, giving the find panel and the scroll pane the
			// last two vector positions, which the handlers read as 6 and 7.
			tPanel.addComponetsToVector(panelFind);
			tPanel.addComponetsToVector(spnScrollPane);
						
			dataPanel.add(panelFind,BorderLayout.NORTH);			
			dataPanel.add(spnScrollPane,BorderLayout.CENTER);
			dataPanel.setBackground(Color.white);
				
			tPanel.setLayout(new BorderLayout());			
			tPanel.add(dataPanel,BorderLayout.CENTER);			
			tPanel.add(topPane,BorderLayout.NORTH);
			
			// Blank labels on white panels act as side margins; in this overload the right margin
			// is wider than the left.
			LorriRiaSplittablePanel blankPanelLeft = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel blankPanelRight = new LorriRiaSplittablePanel();
			blankPanelLeft.add(new JLabel("  "));
			blankPanelRight.add(new JLabel("                   "));
			blankPanelLeft.setBackground(Color.white);
			tPanel.add(blankPanelLeft,BorderLayout.WEST);
			blankPanelRight.setBackground(Color.white);
			tPanel.add(blankPanelRight,BorderLayout.EAST);	
					
			
			tablePanel.setLayout(new BorderLayout());					
			// In BorderLayout NORTH keeps the preferred height, so the iHeight/3 set next bounds
			// the view's height.
			tablePanel.add(tPanel,BorderLayout.NORTH);		
			tPanel.setPreferredSize(new Dimension(iWidth/2,iHeight/3));
			tPanel.setBackground(Color.white);	
			// Needed after removeAll and add so the new hierarchy is laid out and painted.
			tablePanel.validate();
			tablePanel.repaint();
			ecsMainFrame.setTablePanel(tablePanel);	
										
		}
		catch(Exception exception)
		{
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "populateComponents",
							   "Error in populating components in target panel: "+errorMsg);
		}			
		// The same panel that was passed in is returned whether or not the build succeeded.
		return targetPanel;
	}
	
	/**
	 * Populates the target panel with the table read from the XML file.
	 * @param LorriRiaSplittablePanel panel - Current focused Panel
	 */
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel panel)
	{
		// Same build as the two-argument overload, except the heading is left as is, the
		// horizontal scroll bar uses the default policy and the right margin is narrow.
		LorriRiaSplittablePanel targetPanel = panel;
		
		EcsMainFrame ecsMainFrame = (EcsMainFrame)targetPanel.getTopLevelAncestor();
		
		LorriRiaSplittablePanel splittablePanel = targetPanel.getCurrentFocusedPanel();
		
		try
		{	
			changeEraserIcon(splittablePanel, true);
			
			LorriRiaSplittablePanel tablePanel = (LorriRiaSplittablePanel)splittablePanel.getComponent(1, true);						
									
			int iHeight = tablePanel.getHeight();				
			int iWidth = tablePanel.getWidth();
					
			tablePanel.removeAll();
			
			LorriRiaSplittablePanel tPanel = new LorriRiaSplittablePanel();
						
			LorriRiaSplittablePanel panelFind = createFindPanel(tPanel.vecComponents);
			
			LorriRiaSplittablePanel topPanel = createTopActionPanel(tPanel);
			LorriRiaSplittablePanel topPane = new LorriRiaSplittablePanel();
			topPane.setLayout(new BorderLayout());
			topPane.add(topPanel,BorderLayout.NORTH);
			
			LorriRiaSplittablePanel dataPanel = new LorriRiaSplittablePanel();
			dataPanel.setLayout(new BorderLayout());	

			tableTop = createTable("symmetricarrays",new int[]{0,1},new int[]{0});
			tableTop.setColumnSelectionAllowed(true);
			JScrollPane spnScrollPane = new JScrollPane(tableTop);
			tableTop.setShowHorizontalLines(false);
			tableTop.setShowVerticalLines(false);
			
			CommonClass.calcColumnWidths(tableTop);
			spnScrollPane.setBackground(Color.white);	
			spnScrollPane.setSize(tableTop.getWidth(),tableTop.getHeight());	
			tableTop.setShowGrid(false);
			spnScrollPane.setBorder(null);			
			spnScrollPane.setViewportBorder(null);
			spnScrollPane.getViewport().setBackground(Color.white);
			
			tPanel.addComponetsToVector(panelFind);
			tPanel.addComponetsToVector(spnScrollPane);
						
			dataPanel.add(panelFind,BorderLayout.NORTH);			
			dataPanel.add(spnScrollPane,BorderLayout.CENTER);
			dataPanel.setBackground(Color.white);
				
			tPanel.setLayout(new BorderLayout());			
			tPanel.add(dataPanel,BorderLayout.CENTER);			
			tPanel.add(topPane,BorderLayout.NORTH);
			
			LorriRiaSplittablePanel blankPanelLeft = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel blankPanelRight = new LorriRiaSplittablePanel();
			blankPanelLeft.add(new JLabel("  "));
			// Two spaces, against the wider right margin of the two-argument overload.
			blankPanelRight.add(new JLabel("  "));
			blankPanelLeft.setBackground(Color.white);
			tPanel.add(blankPanelLeft,BorderLayout.WEST);
			blankPanelRight.setBackground(Color.white);
			tPanel.add(blankPanelRight,BorderLayout.EAST);	
					
			
			tablePanel.setLayout(new BorderLayout());					
			tablePanel.add(tPanel,BorderLayout.NORTH);		
			tPanel.setPreferredSize(new Dimension(iWidth/2,iHeight/3));
			tPanel.setBackground(Color.white);	
			tablePanel.validate();
			tablePanel.repaint();
			ecsMainFrame.setTablePanel(tablePanel);
										
		}
		catch(Exception exception)
		{
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "populateComponents",
							   "Error in populating components in target panel: "+errorMsg);
		}			
		return targetPanel;
	}
		

	
	/**
	 * Action is performed to plus or minus button in Multi table.
	 * @param ActionEvent evt - Used to source component to perform action.
	 */	
	public void expandButtonActionPerformed(ActionEvent evt)
	{	
		try
		{
			// The action text on the button names what the next click does: "visible" shows the
			// controls, "invisible" hides them.
			LorririaToolbarButton buttonExpand = (LorririaToolbarButton)evt.getSource();

			String text = buttonExpand .getActionText();

			// Four getParent hops from the button are expected to land on the panel that owns
			// vecComponents.
			LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)buttonExpand .getParent();

		  	panel = (LorriRiaSplittablePanel)panel .getParent();
			panel = (LorriRiaSplittablePanel)panel .getParent();

		  	LorriRiaSplittablePanel tPanel = (LorriRiaSplittablePanel)panel .getParent();
			Vector vecComponent = tPanel.vecComponents;
			
			LorririaToolbarButton btnFilter = (LorririaToolbarButton)vecComponent.elementAt(2);
			LorririaToolbarButton btnActions = (LorririaToolbarButton)vecComponent.elementAt(3);
			LorririaToolbarButton btnHelp = (LorririaToolbarButton)vecComponent.elementAt(4);
			LorriRiaSplittablePanel panelFind = (LorriRiaSplittablePanel)vecComponent.elementAt(6);
			LorriRiaSplittablePanel panelButtons = (LorriRiaSplittablePanel)vecComponent.elementAt(5);



		// Showing flips the text to "invisible" and the icon to down.gif, so the next click
		// collapses again.
		if(text.equalsIgnoreCase("visible"))
		{		
			buttonExpand .setActionText("invisible");
			buttonExpand .setIcon(new ImageIcon("images/down.gif"));
			btnFilter.setVisible(true);
			btnActions.setVisible(true);
			btnHelp.setVisible(true);
			panelFind.setVisible(true);			

			LorriRiaSplittablePanel topPanel = (LorriRiaSplittablePanel)panelButtons.getParent();
		}
		else
		{
			buttonExpand .setActionText("visible");
			buttonExpand .setIcon(new ImageIcon("images/side.gif"));
			btnFilter.setVisible(false);
			btnActions.setVisible(false);
			btnHelp.setVisible(false);
			panelFind.setVisible(false);
			// Collapsing also hides panelButtons, which the expanding branch leaves hidden.
			panelButtons.setVisible(false);	
		}

		}
		catch(Exception exception)
		{
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "expandButtonActionPerformed",
							   "Error in btnLeftActionPerformed: "+errorMsg);
		}	
	}
	
	/**
	 * Generates the top panel holding the expand button, heading and action buttons
	 * @param LorriRiaSplittablePanel panel - Used as source panel to parent the button panel
	 */	
	public LorriRiaSplittablePanel createTopActionPanel(LorriRiaSplittablePanel panel)
	{
		// Returned even if building its children fails, so callers always get a panel to add.
		LorriRiaSplittablePanel panelTopActionPanel = new LorriRiaSplittablePanel();
		try
		{
			JPanel panelTopHeader = new JPanel();
			panelTopHeader.setBackground(Color.white);
			panelTopActionPanel.setBackground(Color.white);
			panelTopActionPanel.setLayout(new BorderLayout());
			
			// Buttons go to the right, the expand button and heading to the left, and an empty
			// white JPanel fills the top row as a spacer.
			panelTopActionPanel.add(createTopButtonPanel(panel),BorderLayout.EAST);
			panelTopActionPanel.add(createTopExpandButtonPanel(),BorderLayout.WEST);
			panelTopActionPanel.add(panelTopHeader,BorderLayout.NORTH);		
		}
		catch(Exception exception)
		{
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "createTopActionPanel",
							   "Error in createTopActionPanel: "+errorMsg);
		}
		return panelTopActionPanel;
	}

	/**
	 * Generates Filter,Action,Find,Help buttons panel at the top
	 * @param LorriRiaSplittablePanel panel - Used as source panel to parent the button panel
	 */	
	public LorriRiaSplittablePanel createTopButtonPanel(LorriRiaSplittablePanel panel)
    {
		LorriRiaSplittablePanel actionPanel = new LorriRiaSplittablePanel();

        try
		{
			actionPanel.setBackground(Color.white);
			actionPanel.setLayout(new GridBagLayout());
			
			// Filter, Action and Help start with action text "invisible", and Find starts with
			// "visible", so the first Find click opens the find bar.
			LorririaToolbarButton btnFilter = createButton("images/table/roundFilter.gif",null,Color.white,"invisible");
			panel.addComponetsToVector(btnFilter);
			
			LorririaToolbarButton btnAction = createButton("images/table/roundAction.gif",null,Color.white,"invisible");
			panel.addComponetsToVector(btnAction);
			
			LorririaToolbarButton btnFind = createButton("images/table/roundfind.gif",null,Color.white,"visible"); 	
			panel.addComponetsToVector(btnFind);
			// Find toggles the find bar through findButtonActionPerformed; Filter and Action get
			// no listener here.
			btnFind.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					findButtonActionPerformed(evt);
				}
			});	
			
			LorririaToolbarButton btnHelp = createButton("images/table/roundquestion.gif",null,Color.white,"invisible"); 	
			btnHelp.addActionListener( new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					CommonClass.showHelp();
				}
			});
			// The four calls above run in the order Filter, Action, Find, Help; index lookups in
			// the handlers depend on that order.
			panel.addComponetsToVector(btnHelp);

			// A single GridBag row with columns 0 to 6; the blank labels in columns 2, 4 and 6 add
			// spacing, the widest keeping the help button off the right edge.
			actionPanel.add(btnFilter,new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,
				new Insets(1,0,0,0),0,0));
			actionPanel.add(btnAction,new GridBagConstraints(1,0,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,
				new Insets(1,0,0,0),0,0));
			actionPanel.add(new JLabel(" "),new GridBagConstraints(2,0,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,
				new Insets(1,0,0,0),0,0));
			actionPanel.add(btnFind,new GridBagConstraints(3,0,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,
				new Insets(1,0,0,0),0,0));
			actionPanel.add(new JLabel(" "),new GridBagConstraints(4,0,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,
				new Insets(1,0,0,0),0,0));
			actionPanel.add(btnHelp,new GridBagConstraints(5,0,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,
				new Insets(1,0,0,0),0,0));
			actionPanel.add(new JLabel("             "),new GridBagConstraints(6,0,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,
				new Insets(1,0,0,0),0,0));

		}
		catch(Exception exception)
		{
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "createTopActionPanel",
							   "Error in createExpandTablePanel : "+errorMsg);
		}
		return actionPanel;           
    }

	
	/**
	 * Generates the expand button and heading panel at the top
	 */	
	public LorriRiaSplittablePanel createTopExpandButtonPanel()
	{
		LorriRiaSplittablePanel actionPanel = new LorriRiaSplittablePanel();

        try
		{
			// Starts as "invisible", so the first click collapses the table and buttons.
			LorririaToolbarButton btnleft = createButton("images/table/down.gif",null,Color.white,"invisible"); 				
			btnleft.addActionListener( new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					try
					{
						// A failure in the handler is printed to standard output rather than
						// logged through EccLogger.
						expandBtnActionPerformed(evt);
					}
					catch(Exception exception)
					{
						System.out.println("Error in btnLeftActionPerformed" + 
							exception.getMessage());
					}
				}
			});			

			JLabel lblLeft = null;
			// An empty heading falls back to a fixed label.
			if(!sHeading.equalsIgnoreCase(""))
				lblLeft = new JLabel(sHeading);
			else
				lblLeft = new JLabel("Symmetrix Arrays");
		
			// X_AXIS BoxLayout puts the button and then the heading side by side from left to
			// right.
			actionPanel.setLayout(new BoxLayout(actionPanel ,BoxLayout.X_AXIS));
			actionPanel.setBackground(Color.white);				
			actionPanel.add(btnleft);
			actionPanel.add(lblLeft);
			
		}
		catch(Exception exception)
		{
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "createTopExpandButtonPanel",
							   "Error in createTopExpandButtonPanel : "+errorMsg);
		}
		return actionPanel; 
	}
	
	/**
	 * Action is performed to plus or minus button in Multi table top panel.
	 * @param ActionEvent evt - Used to source component to perform action.
	 */	
	public void expandBtnActionPerformed(ActionEvent evt)
	{				
		try
		{						
			LorririaToolbarButton buttonExpand = (LorririaToolbarButton)evt.getSource();

			String text = buttonExpand .getActionText();

			// Hops: expand-button panel, top action panel, topPane, then tPanel, which owns
			// vecComponents.
			LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)buttonExpand .getParent();
			panel = (LorriRiaSplittablePanel)panel .getParent();
		  	panel = (LorriRiaSplittablePanel)panel .getParent();
			panel = (LorriRiaSplittablePanel)panel .getParent();

			// With the build order, positions 2 to 5 hold the four top buttons, 6 the find panel
			// and 7 the scroll pane; all four buttons are toggled together.
			Vector vecComponent = panel.vecComponents;
			
			LorririaToolbarButton btnFilter = (LorririaToolbarButton)vecComponent.elementAt(3);
			LorririaToolbarButton btnActions = (LorririaToolbarButton)vecComponent.elementAt(4);
			LorririaToolbarButton btnHelp = (LorririaToolbarButton)vecComponent.elementAt(5);

			LorririaToolbarButton buttonFind = (LorririaToolbarButton)vecComponent.elementAt(2);

			JScrollPane scrollPane = (JScrollPane)vecComponent.elementAt(7);
			LorriRiaSplittablePanel panelFind = (LorriRiaSplittablePanel)vecComponent.elementAt(6);


			// Expanding shows the buttons and table, and collapsing hides them and also the find
			// bar.
			if(text.equalsIgnoreCase("visible"))
			{
				buttonFind.setVisible(true);		
				buttonExpand .setActionText("invisible");
				buttonExpand .setIcon(new ImageIcon("images/down.gif"));
				btnFilter.setVisible(true);
				btnActions.setVisible(true);
				btnHelp.setVisible(true);
				scrollPane.setVisible(true);
			}
			else
			{
				buttonFind.setVisible(false);
				buttonExpand .setActionText("visible");
				buttonExpand .setIcon(new ImageIcon("images/side.gif"));
				btnFilter.setVisible(false);
				btnActions.setVisible(false);
				btnHelp.setVisible(false);
				scrollPane.setVisible(false);
				// Re-expanding leaves the find bar hidden; only the Find button shows it again.
				panelFind.setVisible(false);		
			}
		}
		catch(Exception exception)
		{
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "expandBtnActionPerformed",
							   "Error in expandBtnActionPerformed: "+errorMsg);
		}	
	}

	/**
	 * Find button event handler
	 * @param ActionEvent evt - Used to source component to perform action.
	 */
	public void findButtonActionPerformed(ActionEvent evt)
	{	
		try
		{
			// The Find button's own action text records whether the next click opens or closes the
			// find bar.
			LorririaToolbarButton buttonFind = (LorririaToolbarButton)evt.getSource();
			String text = buttonFind.getActionText();
			// Three hops reach topPane and the fourth reaches tPanel, the same nesting the expand
			// handler relies on.
			LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)buttonFind.getParent();
			panel = (LorriRiaSplittablePanel)panel .getParent();
			panel = (LorriRiaSplittablePanel)panel .getParent();
		  	LorriRiaSplittablePanel tPanel = (LorriRiaSplittablePanel)panel .getParent();
			Vector vecComponent = tPanel.vecComponents;			
			// Position 6 is the find panel appended in populateComponents after the four buttons.
			LorriRiaSplittablePanel panelFind = (LorriRiaSplittablePanel)vecComponent.elementAt(6);

			// Opening flips the text to "invisible" so the next click closes the bar, and the
			// other way round.
			if(text.equalsIgnoreCase("visible"))
			{
				panelFind.setVisible(true);
				buttonFind.setActionText("invisible");
			}
			else
			{
				panelFind.setVisible(false);
				buttonFind.setActionText("visible");
			}
		}
		catch(Exception exception)
		{
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "findButtonActionPerformed",
							   "Error in findxBtnActionPerformed: "+errorMsg);
		}	
	}

	/**
	 * Create button for Top panel in Target
	 * @param sImagePath : icon image for the button
	 * @param sText		 : Text of the button
	 * @param c			 : color, not used.
	 * @param sActionText: the action to be added to the button.
	 */
	public LorririaToolbarButton createButton(String sImagePath, String sText, 
		Color c , String sActionText)
	{
		// Built outside the try, so a button is returned even if styling fails partway through.
		LorririaToolbarButton button = new LorririaToolbarButton();
		try
		{
			button.setBackground(Color.white);
			button.setBorderPainted(false);			
			button.setContentAreaFilled(false);
			// ImageIcon does not throw for a missing file; the button then just shows no image.
			button.setIcon(new ImageIcon(sImagePath));
			// A null text leaves an icon-only button, which is how every button in this view is
			// made.
			if(sText != null)
				button.setText(sText);
			button.setBorder(null);
			// The action text is read back by the handlers to decide which way to toggle.
			button.setActionText(sActionText);
		}
		catch(Exception exception)
		{		
			errorMsg = exception.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "createButton",
							   "Error in createbutton: "+errorMsg);
		}
		return button;
	}

	/**
	 *To change the Eraser Icon
	 * @param panel LorriRiaSplittablePanel
	 * @param show boolean
	 */
	public void changeEraserIcon(LorriRiaSplittablePanel panel, 
		boolean show)
	{
		try
		{
			// Expects component 0 of the focused panel to be a split area whose second pane,
			// through the two-argument getComponent, holds the eraser button at position 2.
			LorriRiaSplittablePanel splittableAreaPanel = (LorriRiaSplittablePanel)panel.getComponent(0);							
				
			LorriRiaSplittablePanel tablePanel = (LorriRiaSplittablePanel)splittableAreaPanel.getComponent(1,true);
					
			LorririaToolbarButton btnEraser = (LorririaToolbarButton)tablePanel.getComponent(2);	
			// show true sets the normal icon and "enabled", false the disabled icon and
			// "disabled"; every call shown passes true.
			if(show){
				btnEraser.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
				btnEraser.setActionText("enabled");
			}
			else{
				btnEraser.setIcon(new ImageIcon("images/disablederaser.gif"));
				btnEraser.setActionText("disabled");
			}
			// Repaint and revalidate so the changed icon appears at once.
			tablePanel.repaint();
			tablePanel.revalidate();
							
		}catch(Exception e){
			errorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,
							   "com.lorriria.ecs.client.common.PopulateTargetPanel",
							   "changeEraserIcon",
							   "PopulateTargetPanel(Common) Error in changeEraserIcon: "+errorMsg);
		}
	}

	/**
	 * Creates a table from the given section of the XML file; returns null if there is no data.
	 */
	public LorririaTable createTable(String sTitle)
	{
		LorririaTable tableComponent = null;

		// The local copy shadows the field with the same value.
		String sXmlFilePath = this.sXmlFilePath ;
		
		ParseTable pTableOrders = new ParseTable();
		if(!sXmlFilePath.equalsIgnoreCase(""))
		{	
			// parseXml reads the file, and parseTargetXML picks the section named by sTitle,
			// returning column names at index 0 and row data at index 1, or null.
			Vector vecTable = pTableOrders.parseTargetXML(pTableOrders.parseXml(sXmlFilePath), sTitle);
			if(vecTable != null)
			{
				vecColumns = (Vector)vecTable.elementAt(0);
				vecRowData = (Vector)vecTable.elementAt(1);
				
				LorririaCellTableModel model = new LorririaCellTableModel(vecRowData, vecColumns);
				tableComponent = new LorririaTable(model);		
				tableComponent.setBackground(Color.white);
						
				// SINGLE_SELECTION lets at most one row be selected at a time.
				tableComponent.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
					
				JTableHeader tableHeader = tableComponent.getTableHeader();	
				tableHeader.setForeground(Color.white);
				// The header gets white text over a fixed RGB background and the custom header UI.
				tableHeader.setUI(new TableHeaderUIImpl());
				tableHeader.setBackground(new Color(115,113,148));
				
				tableComponent.setBorder(null);					
				tableComponent.setAutoscrolls(true);
				tableComponent.setShowHorizontalLines(false);
				tableComponent.setShowVerticalLines(false);
					
				// Columns keep their own widths instead of shrinking to fit, so wide data scrolls
				// sideways.
				tableComponent.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
					
			} 
		}

		// Null when the path is empty or the section is not found; callers must handle that.
		return tableComponent;		
	}
		
	// Table with multi columns
	public LorririaMultiSpanCellTable createTable(String sTitle, int[] iSpanColumn,
		int[] iSpanRow)
	{
		// Builds a multi-span version of the table; the span arrays are not read in this body.
		LorririaMultiSpanCellTable tableComponent = null;
		
		ParseTable pTableOrders = new ParseTable();
		
		String sXmlFilePath = this.sXmlFilePath;
		
		if(!sXmlFilePath.equalsIgnoreCase(""))
		{
			Vector vecTable = pTableOrders.parseTargetXML(pTableOrders.parseXml(sXmlFilePath), sTitle);	
			
			if(vecTable != null)
			{	
				vecColumns = (Vector)vecTable.elementAt(0);
				vecRowData = (Vector)vecTable.elementAt(1);
	
				// The model is kept in the field, so getTableModel returns the model of the latest
				// multi-span table.
				model = new LorririaAttributiveCellTableModel(vecRowData, vecColumns); 
				LorririaCellSpan cellAttribute = (LorririaCellSpan)model.getCellAttribute();
				tableComponent = new LorririaMultiSpanCellTable(model);
				tableComponent.getTableHeader().setReorderingAllowed(true);
				tableComponent.setBackground(Color.white);

				// Every column gets its own attributive renderer over the row data and a width of
				// 120, e.g. 5 columns give 600 pixels before any later width calculation.
				for(int i = 0; i < vecColumns.size(); ++i)
				{
					tableComponent.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(vecRowData, 2));
					tableComponent.getColumnModel().getColumn(i).setWidth(120);
				}

				tableComponent.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						 
				JTableHeader tableHeader = tableComponent.getTableHeader();
				tableHeader.setForeground(Color.white);
				tableHeader .setBackground(new Color(115,113,148));
				tableComponent.setBorder(null);								
				tableComponent.setAutoscrolls(true);
				tableComponent.setShowHorizontalLines(false);
				tableComponent.setShowVerticalLines(false);
						 
				// With auto-resize off, the width of 120 per column is kept and the table scrolls
				// sideways.
				tableComponent.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
		}
		// Null under the same conditions as the single-argument overload.
		return tableComponent;
	}
	
	public Font getHeaderFont()
	{
		Font fontHeader = null;
		try
		{
			// Style, size and family come from the TARGETHEADER section of this INI file.
			String fileName = "xmlfiles/eccstyles.ini";
			int style = LorririaColorsAndFonts.getFontStyle("TARGETHEADER");			
			// A size that isn't an integer makes parseInt throw, and the method then returns null.
			int headerFontSize = Integer.parseInt(ReadWriteINI.readINIFile(fileName, "TARGETHEADER", "font-size"));
			fontHeader =  new Font(ReadWriteINI.readINIFile(fileName, "TARGETHEADER", "font-family"), style, headerFontSize);
		}
		catch(Exception e)
		{
			System.out.println("Error in getHeaderFont "+e.getMessage());
		}
		return fontHeader;
	}
	
	/**
	 * Find Panel is created
	 * @param vecComponent Vector that contains the panel and inserted into this vector.
	 */		
	public LorriRiaSplittablePanel createFindPanel(Vector vecComponent)
	{
		LorriRiaSplittablePanel findPanel = new LorriRiaSplittablePanel();

		try
		{
			LorriRiaSplittablePanel findSubPanel = new LorriRiaSplittablePanel();

			findSubPanel.setLayout(new BoxLayout(findSubPanel ,BoxLayout.X_AXIS));
			findSubPanel.setBackground(new Color(231,231,239));

			LorriRiaSplittablePanel panel = new LorriRiaSplittablePanel();	  
	        panel.setBackground(new Color(231,231,239));

			JLabel label = new JLabel("Find  ");
	        label.setLayout(null);;
	        label.setForeground(Color.black);;
	        panel.add(label);	         
			
			// Ten columns set the field's preferred width.
			JTextField findText = new JTextField(10);
			findText.setLayout(null);
			// The field is capped at the label's preferred size.
			findText.setMaximumSize(label.getPreferredSize());			
			findText.addKeyListener(new KeyAdapter()
			{
				public void keyReleased(KeyEvent evt)
				{
					// Five hops: inner panel, findSubPanel, findPanel, dataPanel, then tPanel,
					// whose vector holds btnNext at position 1.
					JTextField textField = (JTextField)evt.getSource();
					LorriRiaSplittablePanel panel = (LorriRiaSplittablePanel)textField.getParent();
					panel = (LorriRiaSplittablePanel)panel .getParent();
					panel = (LorriRiaSplittablePanel)panel .getParent();
					panel = (LorriRiaSplittablePanel)panel .getParent();
					panel = (LorriRiaSplittablePanel)panel .getParent();
					
					Vector vecComponet = panel.vecComponents;

					JButton btnNext = (JButton)vecComponet.elementAt(1);
					// keyReleased fires after the typed key reaches the field's document, so this
					// test sees the text including the current key.
					if(textField.getText().trim().length() > 0)
					{
						btnNext.setEnabled(true);
					}
					else
						btnNext.setEnabled(false);										
				}
			});
			
	        // The label was already added above; this adds it again with grid constraints next to
	        // the field.
	        panel.add(label,new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
			panel.add(findText,new GridBagConstraints(1,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));

	        JButton btnNext = new JButton();
			btnNext.setLayout(null);;
			btnNext.setBorderPainted(false);;
			// Next stays disabled until the key listener sees non-blank text; trim means spaces
			// alone keep it off.
			btnNext.setEnabled(false);			
			btnNext.setContentAreaFilled(false);;
			btnNext.setIcon(new ImageIcon("images/toolbar/roundnext.gif"));
	        panel.add(btnNext,new GridBagConstraints(2,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));

			// btnPrev is not put in the vector, so nothing toggles its enabled state.
			JButton btnPrev = new JButton();			
			btnPrev.setBackground(new Color(231,231,239));;
			btnPrev.setBorderPainted(false);;
			btnPrev.setLayout(null);
			btnPrev.setContentAreaFilled(false);			
			btnPrev.setIcon(new ImageIcon("images/toolbar/roundprevious.gif"));			
	        panel.add(btnPrev,new GridBagConstraints(3,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
		
			LorriRiaSplittablePanel panelProperties = new LorriRiaSplittablePanel();	  
			panelProperties.setLayout(new FlowLayout());
	        panelProperties.setBackground(new Color(231,231,239));

			findSubPanel.add(panel);
			findSubPanel.add(panelProperties);
			

			LorriRiaSplittablePanel titlePanel = new LorriRiaSplittablePanel();
			titlePanel.setLayout(new BorderLayout());
	        titlePanel.setBackground(new Color(231,231,239));	        
			
			// Button that closes the find panel
			JButton btnFindPanelCloser = new JButton();	
			btnFindPanelCloser.setBorder(null);
			btnFindPanelCloser.setLayout(null);
			btnFindPanelCloser.setBorderPainted(false);			
			btnFindPanelCloser.setContentAreaFilled(false);			
			btnFindPanelCloser.setIcon(new ImageIcon("images/table/BrightCross.gif"));
			// Closes the find bar from its own title row.
			btnFindPanelCloser.addActionListener(new ActionListener()
			{	
				public void actionPerformed(ActionEvent evt)
				{						
					JButton button = (JButton)evt.getSource() ;
					// The button's parent is titlePanel and its parent is findPanel; two more hops
					// (dataPanel, then tPanel) reach the vector.
					LorriRiaSplittablePanel parentPanel = (LorriRiaSplittablePanel)button.getParent();
					parentPanel = (LorriRiaSplittablePanel)parentPanel.getParent();
					LorriRiaSplittablePanel tPanel = (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)parentPanel.getParent()).getParent(); 					
					Vector vecComponent = tPanel.vecComponents;
					// Hides the find bar, and resetting the Find button at position 4 to "visible"
					// makes its next click reopen the bar.
					parentPanel.setVisible(false);
					((LorririaToolbarButton)vecComponent.elementAt(4)).setActionText("visible");
				}
			});
			// Hand cursor while hovering the closer, default cursor again on leaving.
			btnFindPanelCloser.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
			  		JButton button = (JButton)e.getSource();
					button.setCursor(new Cursor(Cursor.HAND_CURSOR));
				}
			});
			btnFindPanelCloser.addMouseListener(new MouseAdapter()
			{
				public void mouseExited(MouseEvent e)
				{
			  		JButton button = (JButton)e.getSource();
					button.setCursor(null);
				}
			});
			
			titlePanel.add(btnFindPanelCloser,BorderLayout.EAST);

			new LorriRiaSplittablePanel();
			new LorriRiaSplittablePanel();
			
			findPanel.setLayout(new BorderLayout());		
			findPanel.setBackground(new Color(231,231,239));		
			// The title row with the closer sits above the find row.
			findPanel.add(titlePanel,BorderLayout.NORTH);
			findPanel.add(findSubPanel,BorderLayout.CENTER);
			// The find bar starts hidden until the Find button opens it.
			findPanel.setVisible(false);
			// In populateComponents these are the first entries of tPanel's vector, positions 0
			// and 1, which the key listener reads as 1 for btnNext.
			vecComponent.addElement(findText);			
			vecComponent.addElement(btnNext);
			findPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		catch(Exception exception)
		{
			System.out.println("Error in creating Left Panel"+exception.getMessage());
		}	
		return findPanel;
	}

	/**
	 * Sets the XML file path in the variable
	 * @param String sXMLFilePath
	 */
	public void setXMLFilePath(String sXmlFilePath)
	{
		// Must run before the populate methods and createTable; otherwise they find an empty path
		// and build nothing.
		this.sXmlFilePath = sXmlFilePath;
	}
	
	/**
	 * Gets Relationship data from parsex XML and places it in the selected node.
	 * @param LorriRiaSplittablePanel panel - Current focused Panel
	 */
	public void populateRelationship(LorriRiaSplittablePanel panel)
	{
		LorriRiaSplittablePanel targetPanel = panel;
		// As in populateComponents, these run outside the try, so their failures reach the caller.
		EcsMainFrame ecsMainFrame = (EcsMainFrame)targetPanel.getTopLevelAncestor();
		LorriRiaSplittablePanel splittablePanel = targetPanel.getCurrentFocusedPanel();
		
		try
		{				
			// The eraser is set enabled even if no image is found later.
			changeEraserIcon(splittablePanel, true);			
			LorriRiaSplittablePanel tablePanel = (LorriRiaSplittablePanel)splittablePanel.getComponent(1, true);										
			int iHeight = tablePanel.getHeight();				
			int iWidth = tablePanel.getWidth();
			// Cleared first; if no image path is found, the pane stays empty and the frame is not
			// updated.
			tablePanel.removeAll();
			
			ParseTable pTable = new ParseTable();
			String sPath = "";
			// An empty file path skips parsing, and sPath stays empty.
			if(!sXmlFilePath.equalsIgnoreCase(""))
				sPath = pTable.parseRelationshipData(pTable.parseXml(sXmlFilePath));
			// Both null and empty results skip the display.
			if(sPath != null && !sPath.equalsIgnoreCase(""))
			{					
				// The parsed value is used as an image file path and shown left-aligned at the top
				// of the pane.
				JLabel label =  new JLabel(new ImageIcon(sPath), JLabel.LEFT);
				label.setBackground(Color.white);				
				tablePanel.setLayout(new BorderLayout());					
				tablePanel.add(label,BorderLayout.NORTH);				
				tablePanel.validate();
				tablePanel.repaint();
				ecsMainFrame.setTablePanel(tablePanel);
			}	
		}
		catch(Exception exception)
		{
			// Failures here go to standard output, not EccLogger.
			System.out.println("Error in populateRelationship"+exception.getMessage());
		}		
	}

	/**
	 * gets the table model
	 * @return Returns the table model
	 */
	public LorririaAttributiveCellTableModel getTableModel()
	{
		// Null until the three-argument createTable has succeeded on this instance.
		return model;
	}

}

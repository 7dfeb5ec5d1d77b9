/*
 * Builds the right-hand view as three stacked host sections, each a collapsible container with a
 * title header, toolbar buttons, a hidden find bar and a table loaded from one section of parsed
 * XML. populateRHTable clears the target panel and calls getNASContainer once per section, which
 * in turn calls createFindPanel and createTable. Each container's vecComponents vector is the
 * shared state: createFindPanel appends the find field and next button, then getNASContainer
 * appends five more, fixing indices 0 to 6. The handlers reach their container by a fixed number
 * of getParent steps and read that vector by index, so nesting and append order must not change.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.customUI.table.LorririaCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaJTableRowColorSetting;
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
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

/**
 * Holds no fields; all state its handlers use lives in the panels it builds, chiefly each
 * container's vecComponents vector.
 */
public class PopulateRHSideComponents {
	public PopulateRHSideComponents() {
		super();
	}
	
	/**
	 * Replaces the contents of the focused panel's table area with the Unix, MVS and Windows
	 * sections and returns the same main panel it was given, whether or not building succeeded.
	 */
	public LorriRiaSplittablePanel populateRHTable(LorriRiaSplittablePanel lorririaMainPanel,Hashtable htblDataSet) {
		LorriRiaSplittablePanel splpnCurrentViewPanel = lorririaMainPanel;
		LorriRiaSplittablePanel lorririaSplitpanChild = splpnCurrentViewPanel.getCurrentFocusedPanel();
			// Sets the eraser button on the focused panel's toolbar to its enabled icon and
			// "enabled" action text before the table area is rebuilt.
			changeEraserTargetPanel(lorririaSplitpanChild, true);
		// If the top-level ancestor is not an EcsMainFrame, this cast throws before the try block,
		// so the exception reaches the caller instead of being printed.
		EcsMainFrame ecs = (EcsMainFrame)lorririaMainPanel.getTopLevelAncestor();
		try{
		LorriRiaSplittablePanel lorririaTablePanelTable= new LorriRiaSplittablePanel();
		
			 // The default panel built on the line above is replaced at once by the panel returned
			 // from getComponent(1, true); only that returned panel is filled.
			 lorririaTablePanelTable = (LorriRiaSplittablePanel)lorririaSplitpanChild.getComponent(1,true);
			// Size is read before removeAll so each section gets a third of the area's current
			// height, e.g. 600 pixels gives 200 each; integer division drops the remainder, so 601
			// also gives 200.
			int tableHeight = lorririaTablePanelTable.getHeight();
			int tableWidth = lorririaTablePanelTable.getWidth();
			lorririaTablePanelTable.removeAll();
			// Each call builds a complete, separate section whose handlers find their own parts
			// through that section's vector, so the three sections do not affect one another.
			LorriRiaSplittablePanel unixHosts =getNASContainer("Unix Hosts",1,"UnixHosts");	
			lorririaTablePanelTable.add(unixHosts,BorderLayout.NORTH);
			unixHosts.setPreferredSize(new Dimension(tableWidth,(tableHeight/3)));
			unixHosts.setBackground(Color.white);
			LorriRiaSplittablePanel mvsHosts =getNASContainer("MVS Hosts",1,"MVSHosts");
			lorririaTablePanelTable.add(mvsHosts,BorderLayout.CENTER);
			mvsHosts.setBackground(Color.white);
			mvsHosts.setPreferredSize(new Dimension(tableWidth,(tableHeight/3)));
			LorriRiaSplittablePanel windowsHosts =getNASContainer("Windows Hosts",2,"WindowsHosts");
			windowsHosts.setBackground(Color.white);
			windowsHosts.setPreferredSize(new Dimension(tableWidth,(tableHeight/3)));
			lorririaTablePanelTable.add(windowsHosts,BorderLayout.SOUTH);
			lorririaTablePanelTable.validate();
			lorririaTablePanelTable.repaint();
			ecs.setTablePanel(lorririaTablePanelTable);
		}catch(Exception e){
			System.out.println("Error in populateRHTable" + e.getMessage());

		}
		return lorririaMainPanel;
	}
	/**
	 * Walks from the given view to its first child, then to that child's getComponent(1, true)
	 * panel, and treats component 2 of that panel as the eraser button; flag true selects the
	 * enabled icon and action text, false the disabled ones.
	 */
	public void changeEraserTargetPanel(LorriRiaSplittablePanel lorririaSplitCurrentView,boolean flag) {
		LorririaToolbarButton eraserButton;
		try{
				LorriRiaSplittablePanel lorririaSplitpaneLeftPanel1 = (LorriRiaSplittablePanel)lorririaSplitCurrentView.
			getComponent(0);
			LorriRiaSplittablePanel lorririaSplitpaneTablePanel= (LorriRiaSplittablePanel)lorririaSplitpaneLeftPanel1.
			getComponent(1,true);
		    // If the panel has fewer than three children or component 2 is not a
		    // LorririaToolbarButton, the exception is caught and only printed, leaving the eraser
		    // unchanged.
		    eraserButton = (LorririaToolbarButton)lorririaSplitpaneTablePanel.getComponent(2);
			if (flag){
				eraserButton.setIcon( new ImageIcon("images/toolbar/eraser.gif"));
				eraserButton.setActionText("enabled");
			}else{
				eraserButton.setIcon(new ImageIcon("images/disablederaser.gif"));
				eraserButton.setActionText("disabled");
			}
			lorririaSplitpaneTablePanel.repaint();
			lorririaSplitpaneTablePanel.revalidate();
		}catch(Exception e){
			System.out.println("Error in changeEraserTargetPanel:" + e.getMessage());
		}
		
	}
	/**
	 * Builds one host section: a top bar with an expand arrow and title on the left and the
	 * action, search and help buttons on the right, over a hidden find panel and a hidden
	 * scrolling table loaded from the given XML section. On failure it returns the container as
	 * far as it was built.
	 */
	public LorriRiaSplittablePanel getNASContainer(String headerTitle,int hostOS,String section){
		LorriRiaSplittablePanel lorririaFinalSplitPane= new LorriRiaSplittablePanel();
		try{
				
				
			lorririaFinalSplitPane.setLayout(new BorderLayout());
			
			
			// Called first so that the find text field and next button land at indices 0 and 1 of
			// this container's vector, ahead of the five components appended at the end.
			LorriRiaSplittablePanel lorririaSplittablePanelFindPanel = createFindPanel(lorririaFinalSplitPane.vecComponents);
			
			LorriRiaSplittablePanel lorririaButtonPanel= new LorriRiaSplittablePanel();
			lorririaButtonPanel.setBackground(Color.white);
			lorririaButtonPanel.setLayout(new GridBagLayout());
			
		
			LorririaToolbarButton buttonExpand= new LorririaToolbarButton();
			buttonExpand.setPreferredSize(new Dimension(14, 14));
			buttonExpand.setIcon(new ImageIcon("images/table/side.gif"));
			// The action text records the state: "visible" means the next click expands the
			// section, "invisible" that it collapses it.
			buttonExpand.setActionText("visible");
			buttonExpand.setBackground(Color.white);
			
			buttonExpand.setBorder( null);
			buttonExpand.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{
					expandButtonActionPerformed(e);
				}catch(Exception e1){
					System.out.println("Error in expandButtonActionPerformed" +e1.getMessage());
				}
			}
			});

			LorririaToolbarButton buttonFind= new LorririaToolbarButton();
			buttonFind.setBorder( null);
			buttonFind.setContentAreaFilled(true);
			buttonFind.setBorderPainted(false);
			buttonFind.setToolTipText("Find Object Ctrl+F");
			buttonFind.setIcon(new ImageIcon("images/table/roundFilter.gif"));

			// Starts hidden along with the search and help buttons; expandButtonActionPerformed
			// shows all three when the section is expanded.
			LorririaToolbarButton actionButton = new LorririaToolbarButton();
			actionButton.setVisible(false);
			actionButton.setBorder( null);
			actionButton.setContentAreaFilled(true);
			actionButton.setBorderPainted(false);
			actionButton.setToolTipText("Find Object Ctrl+F");
			actionButton.setIcon(new ImageIcon("images/table/roundAction.gif"));

			LorririaToolbarButton buttonSearch= new LorririaToolbarButton();
			buttonSearch.setBorder( null);
			buttonSearch.setVisible(false);
			
			buttonSearch.setIcon(new ImageIcon("images/table/roundfind.gif"));
			buttonSearch.setToolTipText("Find Object Ctrl+F");
			buttonSearch.setBorderPainted(false);
			buttonSearch.setContentAreaFilled(false);
			buttonSearch.setSize(10,10);
			// "visible" here means the next click shows the find panel; the handler flips it to
			// "invisible" and back on each click.
			buttonSearch.setActionText("visible");
			buttonSearch.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					LorririaToolbarButton lorririaToolbarButton = (LorririaToolbarButton)e.getSource();
					
					String strFindClicked= lorririaToolbarButton.getActionText();
					// The chain must match the nesting built below through lorririaSplitPanel and
					// lorririaTopPanel; adding a wrapper panel anywhere in between would make
					// these casts reach the wrong component.
					LorriRiaSplittablePanel lorririaSplittablePanel =     	
							(LorriRiaSplittablePanel)lorririaToolbarButton.getParent(); //Button Panel
					lorririaSplittablePanel =
							(LorriRiaSplittablePanel)lorririaSplittablePanel.getParent(); //Header Panel 
					lorririaSplittablePanel =
							(LorriRiaSplittablePanel)lorririaSplittablePanel.getParent(); //Top Panel
					lorririaSplittablePanel =
							(LorriRiaSplittablePanel)lorririaSplittablePanel.getParent(); //Nas Container
					
					
					
					// Index 5 is the find panel appended near the end of getNASContainer; this
					// toggle never touches the table panel at index 6.
					LorriRiaSplittablePanel lorririaSplitpanTablePanel  = (LorriRiaSplittablePanel)
							lorririaSplittablePanel.vecComponents.elementAt(5);  //Find Panel
						// The toggle follows the action text, not isVisible; the close button and
						// a collapse both reset the text to "visible" when they hide the panel,
						// which keeps the two in step.
						if (strFindClicked.equalsIgnoreCase("visible")){
							lorririaSplitpanTablePanel.setVisible(true);
							lorririaToolbarButton.setActionText("invisible");
						}else{
							lorririaSplitpanTablePanel.setVisible(false);
							lorririaToolbarButton.setActionText("visible");
	
						}
				}
			});
			

			LorririaToolbarButton buttonHelp= new LorririaToolbarButton();
			buttonHelp.setVisible(false);
			buttonHelp.setBorder( null);
			buttonHelp.setBorderPainted(false);
			buttonHelp.setContentAreaFilled(false);
			buttonHelp.setIcon(new ImageIcon("images/table/roundquestion.gif"));
		
			buttonHelp.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					
					com.lorriria.ecs.client.common.CommonClass.showHelp();
					
				}
			});



			JLabel jLabelLeft= new JLabel(headerTitle);
			jLabelLeft.setFont(new Font("Arial",Font.BOLD,11));


			lorririaButtonPanel.add(actionButton,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(1,0, 0, 0), 0, 0));
			
			
			lorririaButtonPanel.add(new JLabel(" "),new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(1,0, 0, 0), 0, 0));
			
				lorririaButtonPanel.add(buttonSearch,new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(1,0, 0, 0), 0, 0));
			
				lorririaButtonPanel.add(new JLabel(" "),new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(1,0, 0, 0), 0, 0));
			
				lorririaButtonPanel.add(buttonHelp,new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(1,0, 0, 0), 0, 0));
			

			// The expand arrow sits on the left of the header and the title to its right; this
			// header and the button panel are then placed at the two ends of lorririaSplitPanel.
			LorriRiaSplittablePanel lorririaHeader =new LorriRiaSplittablePanel();
			lorririaHeader.setLayout(new BorderLayout());
			lorririaHeader.setBackground(Color.white);	
			lorririaHeader.add(buttonExpand,BorderLayout.WEST);
			lorririaHeader.add(jLabelLeft,BorderLayout.EAST);
			LorriRiaSplittablePanel lorririaSplitPanel =new LorriRiaSplittablePanel();
			lorririaSplitPanel.setBackground(Color.white);	
			lorririaSplitPanel.setLayout(new BorderLayout());
			lorririaSplitPanel.add(lorririaHeader,BorderLayout.WEST);
			lorririaSplitPanel.add(lorririaButtonPanel,BorderLayout.EAST);
		
			LorriRiaSplittablePanel lorririaTopPanel= new LorriRiaSplittablePanel();	
			lorririaTopPanel.setBackground(Color.white);
			lorririaTopPanel.setLayout(new BorderLayout());
			lorririaTopPanel.add(lorririaSplitPanel,BorderLayout.NORTH);
			
			LorriRiaSplittablePanel lorririaAllTablePanel= new LorriRiaSplittablePanel();
			lorririaAllTablePanel.setLayout(new BorderLayout());
		
			LorriRiaSplittablePanel lorririaSplittablePanelTop = new LorriRiaSplittablePanel();
			lorririaSplittablePanelTop.setLayout(new BorderLayout());
			lorririaSplittablePanelTop.setBackground(Color.white);
			
			
			
			
			
			JScrollPane scrollpaneTablePanel= new JScrollPane();
			scrollpaneTablePanel.getViewport().setBorder(null);
			scrollpaneTablePanel.getViewport().setBackground(Color.white);
			scrollpaneTablePanel.setBackground(Color.white);
			scrollpaneTablePanel.setOpaque(false);
			scrollpaneTablePanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollpaneTablePanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

			LorririaTable lorririaTableTargetTopPanel =
			createTable(section);

			// Adding the table to the viewport makes it the scroll pane's view, so with
			// auto-resize off a wide table scrolls horizontally.
			scrollpaneTablePanel.getViewport().add(lorririaTableTargetTopPanel);
			scrollpaneTablePanel.setBackground(Color.white);
			lorririaSplittablePanelTop.add(lorririaSplittablePanelFindPanel,BorderLayout.NORTH);
			LorriRiaSplittablePanel lorririaSplittablePanelTable = new LorriRiaSplittablePanel();
			lorririaSplittablePanelTable.setLayout(new BorderLayout());
			lorririaSplittablePanelTable.setBackground(Color.white);
			lorririaSplittablePanelTable.add(scrollpaneTablePanel,BorderLayout.CENTER);	
			lorririaFinalSplitPane.setBackground(Color.white);

			lorririaSplittablePanelTop.add(lorririaSplittablePanelTable,BorderLayout.CENTER);

			lorririaFinalSplitPane.setLayout(new BorderLayout());

			lorririaFinalSplitPane.add(lorririaTopPanel,BorderLayout.NORTH);
			lorririaFinalSplitPane.add(lorririaSplittablePanelTop,BorderLayout.CENTER);
			// The table panel starts hidden, so a new section shows only its title bar until the
			// expand arrow is clicked.
			lorririaSplittablePanelTable.setVisible(false);

			
			// populateRHTable sets its own preferred size on each returned container afterwards,
			// replacing the one set here.
			lorririaFinalSplitPane.setPreferredSize(new Dimension( lorririaTopPanel.getWidth(), lorririaTopPanel.getHeight()));

			// Indices 2..6 of vecComponents, after the find field and next button added by createFindPanel
			lorririaFinalSplitPane.addComponetsToVector(actionButton);
			lorririaFinalSplitPane.addComponetsToVector(buttonSearch);
			lorririaFinalSplitPane.addComponetsToVector(buttonHelp);
			lorririaFinalSplitPane.addComponetsToVector(lorririaSplittablePanelFindPanel);
			// Index 6, the last entry, is what expandButtonActionPerformed shows or hides as the
			// section's table.
			lorririaFinalSplitPane.addComponetsToVector(lorririaSplittablePanelTable);
		}catch(Exception e){
				System.out.println("Error in populateRHTable" + e.getMessage());
		}
		return lorririaFinalSplitPane;

	}
	/**
	 * Runs when a section's expand arrow is clicked: it climbs four parents from the arrow,
	 * through the header, header row and top panel, to the container and uses the container's
	 * vector to show or hide the section's parts together.
	 */
	public void expandButtonActionPerformed(ActionEvent e){
		LorriRiaSplittablePanel lorririaSplittablePanel;
		LorriRiaSplittablePanel lorririaSplitpanFindPanel;
		try{
			LorririaToolbarButton lorririaButton = (LorririaToolbarButton)e.getSource();
			String clicked= lorririaButton.getActionText();
			lorririaSplittablePanel =     	
				(LorriRiaSplittablePanel)lorririaButton.getParent();
			lorririaSplittablePanel =
							(LorriRiaSplittablePanel)lorririaSplittablePanel.getParent();
			lorririaSplittablePanel =
							(LorriRiaSplittablePanel)lorririaSplittablePanel.getParent();
			lorririaSplittablePanel =
							(LorriRiaSplittablePanel)lorririaSplittablePanel.getParent();
			Vector vecData = lorririaSplittablePanel.vecComponents;
		
			// Indices 2, 3 and 4 are the action, search and help buttons in the order
			// getNASContainer appended them after createFindPanel's two entries.
			LorririaToolbarButton lorririaActionButton  = (LorririaToolbarButton)vecData.elementAt(2);
			LorririaToolbarButton ewavebuttonSearch  = (LorririaToolbarButton)vecData.elementAt(3);
			LorririaToolbarButton buttonHelp  = (LorririaToolbarButton)vecData.elementAt(4);
			LorriRiaSplittablePanel lorririaSplitPane1  = (LorriRiaSplittablePanel)vecData.elementAt(6);
			
			lorririaSplitpanFindPanel  = (LorriRiaSplittablePanel)vecData.elementAt(5);
			
			
			// Expanding shows the three buttons and the table but leaves the find panel as it is;
			// only the search button opens it.
			if (clicked.equalsIgnoreCase("visible")){
				lorririaButton.setActionText("invisible");
				lorririaButton.setIcon(new ImageIcon("images/down.gif"));
				lorririaActionButton.setVisible(true);
				ewavebuttonSearch.setVisible(true);
				buttonHelp.setVisible(true);
				lorririaSplitPane1.setVisible(true);
				LorriRiaSplittablePanel lorririaSplittableParentPanel  = (LorriRiaSplittablePanel)lorririaSplitpanFindPanel.getParent();
			}else{
				lorririaButton.setActionText("visible");
				lorririaButton.setIcon(new ImageIcon("images/side.gif"));
				lorririaActionButton.setVisible(false);
				ewavebuttonSearch.setVisible(false);
				buttonHelp.setVisible(false);
				lorririaSplitPane1.setVisible(false);	
				// Collapsing also hides the find panel and resets the search button to "visible",
				// so after the next expand the first search click opens the find panel instead of
				// hiding one that is already hidden.
				lorririaSplitpanFindPanel.setVisible(false);
				ewavebuttonSearch.setActionText("visible");
			}
		
		
		
		}catch(Exception ex){
			System.out.println("Error in btnLeftActionPerformed" + ex.getMessage());
		}
	}
	/**
	 * Builds a table from one section of the XML: element 0 of the parse result is the column
	 * header vector and element 1 the row data; returns null when parsing yields null.
	 */
	public LorririaTable createTable(String section){
		ParseTable ptObj = new ParseTable();
		LorririaTable finalTable = null;
		// parseXml runs again on every call, so building the three sections parses the XML three
		// times.
		Vector parseData = ptObj.parseTargetXML(ptObj.parseXml(),section);
		if (parseData!= null){
		Vector vectorTableHeader = (Vector)parseData.elementAt(0);
		Vector vecTableData = (Vector)parseData.elementAt(1);
		

		LorririaCellTableModel lorririaCellTable= new LorririaCellTableModel(vecTableData,vectorTableHeader);
		finalTable= new LorririaTable(lorririaCellTable);
		finalTable.setBackground(Color.white);
		// Sets one renderer per header column, each built from the full row data and the constant
		// 2; the loop relies on the model having at least as many columns as the header vector has
		// entries.
		for(int i=0;i < vectorTableHeader.size();i++){
			
			
			finalTable.getColumnModel().getColumn(i).setCellRenderer(
			new LorririaJTableRowColorSetting(vecTableData,2));
		
		
		}
         
	
		finalTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JTableHeader  jTableHeader = finalTable.getTableHeader();
		jTableHeader.setForeground(Color.white);
		jTableHeader.setFont(getHeaderFont());
		jTableHeader.setUI(new TableHeaderUIImpl());
		
		jTableHeader.setBackground(new Color(115, 113, 148));
		finalTable.setBorder( null );
	    finalTable.setAutoscrolls(true);
		
		finalTable.setShowHorizontalLines(false);

	    finalTable.setShowVerticalLines(false);
		// With AUTO_RESIZE_OFF columns keep their own widths instead of shrinking to fit the
		// viewport, which lets the scroll pane's horizontal bar appear for wide tables.
		finalTable.setAutoResizeMode(finalTable.AUTO_RESIZE_OFF);
		}
		return finalTable;
	
	
	}

	/**
	 * Reads the header font from the TARGETHEADER section of the styles INI file; returns null if
	 * the size is missing or not a number or any read fails, since the exception is only printed.
	 */
	public Font getHeaderFont(){
		Font lorririaFont=null;
		try{
		String stylesFileName= "xmlfiles/eccstyles.ini";
		int fontStyle=LorririaColorsAndFonts.getFontStyle("TARGETHEADER");
		int fontSize=Integer.parseInt(ReadWriteINI.readINIFile(stylesFileName,
		"TARGETHEADER","font-size"));

		lorririaFont = new Font(
		ReadWriteINI.readINIFile(stylesFileName,"TARGETHEADER","font-family"),fontStyle ,fontSize);
		}catch(Exception e){
			System.out.println("Error in getHeaderFont " + e.getMessage());
		}

		return lorririaFont;
	}

	/** Creates the hidden find panel and adds its text field and next button
	 * to the given vector. */
	public LorriRiaSplittablePanel createFindPanel( Vector vTopComponents ) {
		// Returned as is if an exception occurs before the built find panel is assigned to it, so
		// the caller then gets an empty panel that is not hidden.
		LorriRiaSplittablePanel splPnFindPanel = new LorriRiaSplittablePanel(); 
		try {
			// Create the panel containing main elements	
			LorriRiaSplittablePanel lorririaSplittablePanel2 = new LorriRiaSplittablePanel();
			lorririaSplittablePanel2.setLayout(new BoxLayout(lorririaSplittablePanel2,BoxLayout.X_AXIS));
			lorririaSplittablePanel2.setBackground(new Color(231,231,239));
		
			LorriRiaSplittablePanel lorririaSplittablePanel3 = new LorriRiaSplittablePanel();
			lorririaSplittablePanel3.setBackground(new Color(231,231,239));
		
			JLabel jLabelFind = new JLabel("Find  ");
			jLabelFind.setLayout(null);			
			jLabelFind.setForeground( Color.black );
			lorririaSplittablePanel3.add( jLabelFind );			
		
			// The field and the next button are the two components appended to the caller's vector
			// at the end, so they become indices 0 and 1 only when that vector starts empty.
			JTextField lorririaJTextField1= new JTextField(10);
			lorririaJTextField1.setLayout(null);
			lorririaJTextField1.setMaximumSize(jLabelFind.getPreferredSize());			
			// keyReleased fires after the text has changed, so each keystroke re-checks the whole
			// field: "abc" enables the next button, while an empty or all-space field such as "
			// " trims to length 0 and disables it.
			lorririaJTextField1.addKeyListener( new KeyAdapter() {
				public void keyReleased( KeyEvent evt ) {
					JTextField txtEvt = (JTextField)evt.getSource();
					// Walk up to the NAS container that holds the shared component vector
					LorriRiaSplittablePanel nasContainer = (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)
							((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)txtEvt.getParent()).getParent()).getParent()).getParent()).getParent();
					// The chain passes the inner row, the BoxLayout row, the find panel and the
					// container's centre panel before reaching the container; element 1 there is
					// the next button appended at the end of this method.
					JButton findNext = (JButton)nasContainer.vecComponents.elementAt(1);
					if ( txtEvt.getText().trim().length() > 0 )
						findNext.setEnabled(true);
					else
						findNext.setEnabled( false);			
				}
			});		
		
			lorririaSplittablePanel3.add( jLabelFind,new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0, 0) );			
			lorririaSplittablePanel3.add(lorririaJTextField1,new GridBagConstraints(1,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0, 0)) ;		
		
			JButton btnNext = new JButton();
			btnNext.setLayout(null);
			btnNext.setBorderPainted(false);
			// Stays disabled until the key listener sees non-blank text in the field.
			btnNext.setEnabled(false);
			btnNext.setContentAreaFilled(false);
			btnNext.setIcon( new ImageIcon(("images/toolbar/roundnext.gif")));
			lorririaSplittablePanel3.add(btnNext,new GridBagConstraints(2,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0, 0) );		
		
		
			JButton btnPrevious = new JButton();
			btnPrevious.setBackground(new Color(231,231,239));
			btnPrevious.setBorderPainted(false);
			btnPrevious.setLayout(null);
			btnPrevious.setContentAreaFilled(false);
			btnPrevious.setIcon(new ImageIcon(("images/toolbar/roundprevious.gif")));
			lorririaSplittablePanel3.add(btnPrevious,new GridBagConstraints(3,0,1,1,0.0,0.0,GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0));		
		
			LorriRiaSplittablePanel lorririaSplittablePanel4 = new LorriRiaSplittablePanel();
			lorririaSplittablePanel4.setLayout( new FlowLayout() );		
			lorririaSplittablePanel4.setBackground(new Color(231,231,239));			

			lorririaSplittablePanel2.add( lorririaSplittablePanel3 );
			lorririaSplittablePanel2.add(lorririaSplittablePanel4);

			LorriRiaSplittablePanel lorririaSplittablePanel5 = new LorriRiaSplittablePanel();
			lorririaSplittablePanel5.setLayout(new BorderLayout());		
			lorririaSplittablePanel5.setBackground(new Color(231,231,239));
		
			// The close button sits alone at the east edge of a strip placed above the find row.
			JButton btnClose = new JButton();			
			btnClose.setBorder( null );
			btnClose.setLayout( null );
			btnClose.setBorderPainted( false );
			btnClose.setContentAreaFilled( false );
			btnClose.setIcon(new ImageIcon("images/table/BrightCross.gif"));
			btnClose.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					JButton btnCross = (JButton)evt.getSource();
					// Two steps up from the close button is the find panel itself, so only the
					// find panel is hidden. The search button's action text is reset to "visible".
					LorriRiaSplittablePanel splpnTotal = 
						(LorriRiaSplittablePanel)((LorriRiaSplittablePanel)btnCross.getParent()).getParent();
					// splpnTotal is the find panel; two more steps reach the container, whose
					// element 3 is the search button.
					Vector vComponents = 
						((LorriRiaSplittablePanel)((LorriRiaSplittablePanel)splpnTotal.getParent()).getParent()).vecComponents;
					splpnTotal.setVisible( false );
					((LorririaToolbarButton)vComponents.elementAt(3)).setActionText("visible");
				}
			});
			// On hover the close button shows a hand cursor; on exit the cursor is set to null so
			// the button falls back to its parent's cursor.
			btnClose.addMouseListener( new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {    
					JButton btnCross = (JButton)e.getSource();
					btnCross.setCursor( new Cursor( Cursor.HAND_CURSOR ) );
				}
			});
			btnClose.addMouseListener( new MouseAdapter() {
				public void mouseExited( MouseEvent evt ) {
					JButton btnCross = (JButton)evt.getSource();
					btnCross.setCursor( null );    
				}
			});

			lorririaSplittablePanel5.add(btnClose,BorderLayout.EAST);
		
			LorriRiaSplittablePanel ewavesplittablePanelTotal = 
				new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel ewavesplittablePanel = 
				new LorriRiaSplittablePanel();	
			ewavesplittablePanel.setLayout(new BorderLayout());			
			ewavesplittablePanel.setBackground(new Color(231,231,239));			
			ewavesplittablePanel.add( lorririaSplittablePanel5, BorderLayout.NORTH );
			ewavesplittablePanel.add( lorririaSplittablePanel2,BorderLayout.CENTER);
			// The returned find panel holds the close strip on top and the find row beneath it.
			splPnFindPanel = ewavesplittablePanel;
			// Starts hidden; the search button's handler in getNASContainer shows and hides it,
			// and the close button or a collapse of the section hides it again.
			splPnFindPanel.setVisible( false );		
		
			vTopComponents.addElement(lorririaJTextField1);
			vTopComponents.addElement(btnNext);
			splPnFindPanel.setBorder( BorderFactory.createLineBorder( Color.gray ) );

		}catch(Exception ex){
			System.out.println("Error in creating Left Panel" + ex.getMessage());
		}
		return splPnFindPanel;
	}
	
}

/*
 * Builds the header strip of a relationship view and handles its clicks: a bold title with a
 * collapse/expand button on the left, and a row of flat icon buttons on the right (action popup,
 * find, table/map toggle, help). The builders append the buttons to the caller panel's component
 * vector. The click handlers later reach components back through a panel's vecComponents by fixed
 * index, from 2 to 7, so the order in which the host panel fills that vector is part of the
 * contract. Each button keeps its state in its action text, a "visible"/"invisible" or
 * "table"/"map" string that each click flips. Call setHeading before building, because the title
 * is read when the panels are made.
 */
package com.lorriria.ecs.client.customUI.relationship;

import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

class EccRelationSupportPanels {
	
	/**
	 * Pale background shared by the strip, its sub-panels and its spacer labels.
	 */
	private static final Color m_clrBackGround =new Color(255,255,241);
	/**
	 * Heading shown beside the expand button. It also decides whether the table/map toggle is
	 * shown. It stays empty until setHeading is called.
	 */
	String m_strTitle="";
	/**
	 * Last error text. It is static, so every instance and the static createButton share it, and
	 * each catch overwrites it just before logging.
	 */
	private static String m_strErrorMsg = null; 
	
	public EccRelationSupportPanels() {
	}
	
	/**
	 * @param m_strTitle The m_strTitle to set.
	 */
	public void setHeading(String m_strTitle) {
		// Applies only to panels built after this call, because the title label copies the string
		// when it is created.
		this.m_strTitle = m_strTitle;
	}
	
	
	/**
	 * Builds the whole header: the button row on the east, the expand button and title on the
	 * west, and an empty panel on the north. thisPanel is passed through so that
	 * createTopButtonPanel can register the buttons in it.
	 */
	public LorriRiaSplittablePanel createTopActionPanel(LorriRiaSplittablePanel thisPanel) {
		
		LorriRiaSplittablePanel topActionPanel =new LorriRiaSplittablePanel();
		try{
			JPanel dummyPanel= new JPanel();
			dummyPanel.setBackground(m_clrBackGround);
			topActionPanel.setBackground(m_clrBackGround);
			topActionPanel.setLayout(new BorderLayout());
			LorriRiaSplittablePanel topBtnPnl =createTopButtonPanel(thisPanel);
			topBtnPnl.setBackground(m_clrBackGround);
			topActionPanel.add(topBtnPnl,BorderLayout.EAST);
			LorriRiaSplittablePanel btnPnl =createTopExpandButtonPanel();
			btnPnl.setBackground(m_clrBackGround);
			topActionPanel.add(btnPnl,BorderLayout.WEST);
			topActionPanel.add(dummyPanel,BorderLayout.NORTH);
		}catch(Exception e){
			m_strErrorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createTopActionPanel","Error in createTopActionPanel: "+m_strErrorMsg);
		}
		// This is set outside the try, so the returned panel carries "visible" even if building
		// failed partway.
		topActionPanel.setActionText("visible");
		return topActionPanel;
	}
	
	
	/**
	 * Builds the right-hand button row. It appends four buttons to thisPanel's component vector in
	 * this order: table/map toggle, action popup, find, help.
	 */
	public LorriRiaSplittablePanel createTopButtonPanel(LorriRiaSplittablePanel thisPanel) {
		
		LorriRiaSplittablePanel topButtonPnl =new LorriRiaSplittablePanel();
		try{
			topButtonPnl.setBackground(m_clrBackGround);
			topButtonPnl.setLayout(new GridBagLayout());
			final LorririaToolbarButton l_lorririaToolbarButton =
				createButton("images/performance/table.gif", null,
		        		m_clrBackGround, "visible");
			// Uses the tree that currently has focus in the main frame. If that tree is null, the
			// exception is caught below and an empty row is returned.
			LorririaTree tree  = EcsMainFrame.getMainFrame().treeCurrenlyFocused;
			LorririaTreeXMLDAO parent =null;
			if(tree.selectedNodeDAO != null && tree.selectedNodeDAO.getParent()!=null)
			 parent =(LorririaTreeXMLDAO )tree.selectedNodeDAO.getParent();
			// The toggle is shown only when the heading contains "Host" or the selected node's
			// parent name contains a fixed label. For example, heading "Host Relations" shows it,
			// while heading "Ports" with no parent node hides it. A hidden toggle still goes into
			// the vector but gets no listener.
			if((m_strTitle.indexOf("Host")==-1) && (parent == null || parent.getName().trim().indexOf("Symmetrix Arrays")==-1))
			 l_lorririaToolbarButton.setVisible(false);
			else{ 
		     l_lorririaToolbarButton.setVisible(true);  	
		     // Starts in "table" mode, so the first click shows the table card and flips the text
		     // to "map".
		     l_lorririaToolbarButton.setActionText("table");
		     l_lorririaToolbarButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					tableMapButnActionPerformed(e,l_lorririaToolbarButton);
				}
			});
			}
			thisPanel.addComponetsToVector(l_lorririaToolbarButton);
			
			final LorririaToolbarButton l_lorririaRelationExpTabBroundAction =
				createButton("images/table/roundAction.gif", null,
		        		m_clrBackGround, "invisible");
			
			thisPanel.addComponetsToVector(l_lorririaRelationExpTabBroundAction);
			l_lorririaRelationExpTabBroundAction.addActionListener(new ActionButtonPopupActionListener("48"));			
        	
			final LorririaToolbarButton l_lorririaRelationTabFindTabBroundAction =
				createButton("images/table/roundfind.gif", null,
		        		m_clrBackGround, "visible");
			// findButtonActionPerformed checks this name to locate its data panel by walking up
			// the parent chain rather than through the main frame.
			l_lorririaRelationTabFindTabBroundAction.setName("tablePanelFind");
			
			thisPanel.addComponetsToVector(l_lorririaRelationTabFindTabBroundAction);
			l_lorririaRelationTabFindTabBroundAction.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					findButtonActionPerformed(e);
				}
			});
			
			final LorririaToolbarButton l_lorririaRelationTabQuestionTabBroundAction =
				createButton("images/table/roundquestion.gif", null,
		        		m_clrBackGround, "invisible");
			l_lorririaRelationTabQuestionTabBroundAction.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					CommonClass.showHelp();
				}
			});
			thisPanel.addComponetsToVector(l_lorririaRelationTabQuestionTabBroundAction);
			// Grid columns set the left-to-right order, not the add order: action (0), find (1),
			// spacer (2), table/map (3), spacer (4), help (5), wide spacer (6).
			topButtonPnl.add(l_lorririaRelationExpTabBroundAction,new GridBagConstraints(
					0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints
					.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
			topButtonPnl.add(l_lorririaToolbarButton,new GridBagConstraints(
					3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints
					.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
			JLabel dummyLabel =new JLabel(" ");
			dummyLabel.setBackground(m_clrBackGround);
			topButtonPnl.add(dummyLabel,new GridBagConstraints(
					2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints
					.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
			topButtonPnl.add(l_lorririaRelationTabFindTabBroundAction,new GridBagConstraints(
					1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints
					.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
			JLabel dummyLabel1 =new JLabel(" ");
			dummyLabel1.setBackground(m_clrBackGround);
			topButtonPnl.add(dummyLabel1,new GridBagConstraints(
					4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints
					.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
			topButtonPnl.add(l_lorririaRelationTabQuestionTabBroundAction,new GridBagConstraints(
					5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints
					.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
			JLabel dummyLabel2 =new JLabel("             ");
			dummyLabel2.setBackground(m_clrBackGround);
			topButtonPnl.add(dummyLabel2,new GridBagConstraints(
					6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints
					.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		}catch(Exception e){
			m_strErrorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createTopButtonPanel","Error in createExpandTablePanel :  "+m_strErrorMsg);
		}	
		return topButtonPnl;
	}
	
	/**
	 * Builds the left side: the expand button followed by the title, laid out horizontally. The
	 * button starts as "invisible", so its first click takes the collapse branch of
	 * expandBtnActionPerformed.
	 */
	public LorriRiaSplittablePanel createTopExpandButtonPanel() {
		LorriRiaSplittablePanel expandPanel =new LorriRiaSplittablePanel();
		try{
			
			LorririaToolbarButton expandBtn = createButton("images/table/down.gif", null,
		        		m_clrBackGround, "invisible");
			
			expandBtn.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
	    			try{
				  		expandBtnActionPerformed(e);
			  		}catch (Exception ex){
			  			m_strErrorMsg = ex.toString();
			  			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createTopExpandButtonPanel","Error in btnLeftActionPerformed: "+m_strErrorMsg);
			  		}
			    }
			});
			JLabel dummyLabel =new JLabel(m_strTitle);
			
			dummyLabel.setBackground(m_clrBackGround);
			// Makes a bold copy of the label's own font, keeping its family and size.
			Font lblFont =dummyLabel.getFont();
			String fname=lblFont.getName();
			int fsize=lblFont.getSize();
			Font boldfont=new Font(fname,Font.BOLD,fsize);
			dummyLabel.setFont(boldfont);
			
			expandPanel.setLayout(new BoxLayout(expandPanel, BoxLayout.X_AXIS));
			expandPanel.setBackground(m_clrBackGround);
			expandPanel.add(expandBtn);
			expandPanel.add(dummyLabel);
		}catch(Exception e){
			m_strErrorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createTopExpandButtonPanel","Error in creating Expand button panel: "+m_strErrorMsg);
		}
		
		return expandPanel;
	}
	
	/**
	 * Makes a flat icon button with no border and no content fill, so only the icon shows.
	 * strActiontext seeds the state string that the click handlers read. On any error the partly
	 * set-up button is still returned.
	 */
	public static LorririaToolbarButton createButton(String strIconUrl, String strButtonText, Color clrBackGround, String strActiontext) {
		LorririaToolbarButton lorririaToolbarButton = new LorririaToolbarButton();
		try{
	        lorririaToolbarButton.setBackground(Color.white);
	        lorririaToolbarButton.setBorderPainted(false);
	        lorririaToolbarButton.setContentAreaFilled(false);

	        // The icon path is a file path resolved against the working directory. A missing file
	        // does not throw; the button just shows no image.
	        lorririaToolbarButton.setIcon(new ImageIcon(strIconUrl));
	        // Null text leaves the button icon-only.
	        if (strButtonText != null)
	            lorririaToolbarButton.setText(strButtonText);
	        lorririaToolbarButton.setBorder(null);
	        lorririaToolbarButton.setActionText(strActiontext);
	    } catch ( Exception e ) {
			m_strErrorMsg = e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createButton","Error in method createButton :  "+m_strErrorMsg);
		}
	    return lorririaToolbarButton;
	}
	
   /**
    * Switches the main panel between its table and map cards and swaps the button icon.
    */
    private void tableMapButnActionPerformed(ActionEvent e,LorririaToolbarButton b){
	    try{
		    // strMode is read once. After the first branch flips the text to "map", the second
		    // check still sees "table" and does not undo it. Example: "table" becomes "map", the
		    // button shows the map icon, and the "table" card is shown.
		    String strMode = b.getActionText();
		    JPanel thisMainPanel=null;
		    // The button sits four panel levels below the panel that owns vecComponents, and
		    // element 7 there is a CardLayout panel with "table" and "map" cards. A different
		    // nesting depth makes these casts fail, and the click is then only logged.
		    thisMainPanel=(JPanel )((LorriRiaSplittablePanel )((LorriRiaSplittablePanel )((LorriRiaSplittablePanel )
		    ((LorriRiaSplittablePanel )b.getParent()).getParent()).getParent()).getParent()).
		    	vecComponents.elementAt(7);
			
		    if(strMode.equalsIgnoreCase("table")){
			    b.setActionText("map");
			    b.setIcon(new ImageIcon("images/toolbar/map.jpg"));
		 		((CardLayout )(thisMainPanel.getLayout())).show(thisMainPanel,"table");
		    }
		    if(strMode.equalsIgnoreCase("map")){
			    b.setActionText("table");
			    b.setIcon(new ImageIcon("images/performance/table.gif"));
		 		((CardLayout )(thisMainPanel.getLayout())).show(thisMainPanel,"map");
		    }
		    b.setVisible(true);
	    }catch(Exception ex){
	    	m_strErrorMsg = ex.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","tableMapBtnActionPerformed","Error in expandBtnActionPerformed:"+m_strErrorMsg);
	    }
    }
    
	/**
     * Shows or hides the panel contents and its action buttons when the expand button is pressed.
     */
    public void expandBtnActionPerformed(ActionEvent e){
		try{
		    // The event source must be the expand button. Its action text decides the branch:
		    // "visible" expands, and any other value collapses.
		    LorririaToolbarButton b =	(LorririaToolbarButton) e.getSource();
		    String strMode = b.getActionText();
		    // Uses the same four-level walk to the owning panel. In its vector, indices 2 to 5 are
		    // header buttons, 6 is the panel the find toggle shows, and 7 is the content panel.
		    JComponent expandPnl = (LorriRiaSplittablePanel )((LorriRiaSplittablePanel )((LorriRiaSplittablePanel )
		    		((LorriRiaSplittablePanel )b.getParent()).getParent()).getParent()).getParent();
		    Vector vecTabButtons =((LorriRiaSplittablePanel )expandPnl).vecComponents;
		    LorririaToolbarButton thisActionButn =(LorririaToolbarButton )vecTabButtons.elementAt(3);
		    LorririaToolbarButton btnExpTabBroundAction =(LorririaToolbarButton )vecTabButtons.elementAt(4);
		    LorririaToolbarButton btnExpTabBroundQues =(LorririaToolbarButton )vecTabButtons.elementAt(5);
		    LorririaToolbarButton btnExpTabBroundFind =(LorririaToolbarButton )vecTabButtons.elementAt(2);
		    JPanel thisMainPanel =(JPanel )vecTabButtons.elementAt(7);
		    LorriRiaSplittablePanel topPanel =(LorriRiaSplittablePanel )vecTabButtons.elementAt(6);
		    String strFindVisible = topPanel.getActionText();
		    // Shown before branching; the collapse branch hides it again.
		    thisMainPanel.setVisible(true);
		    if(strMode.equalsIgnoreCase("visible")){
			    thisMainPanel.setVisible(true);
			    b.setActionText("invisible");
			    b.setIcon(new ImageIcon("images/down.gif"));
				// Reopens the find panel if the last collapse closed it. The flag is cleared and
				// the state strings are set to "visible" first, so the find toggle takes its show
				// branch.
				if(((LorriRiaSplittablePanel )expandPnl).FIND_WAS_VISIBLE){
					((LorriRiaSplittablePanel )expandPnl).FIND_WAS_VISIBLE=false;
					topPanel.setActionText("visible");
					btnExpTabBroundAction.setActionText("visible");
					findButtonActionPerformed(new ActionEvent(btnExpTabBroundAction,ActionEvent.ACTION_FIRST,"nothing"));
				}
			    if(!"visible".equals(thisActionButn.getActionText()))
			    	thisActionButn.setVisible(true);
			    btnExpTabBroundAction.setVisible(true);
			    btnExpTabBroundFind.setVisible(true);
			    btnExpTabBroundQues.setVisible(true);
			    ((JComponent )(thisMainPanel.getParent().getParent().getParent().getParent())).validate();
			    ((JComponent )(thisMainPanel.getParent().getParent().getParent().getParent())).repaint();
		    }
		    else{
			    thisMainPanel.setVisible(false);
			    b.setActionText("visible");
			    b.setIcon(new ImageIcon("images/side.gif"));
			    thisActionButn.setVisible(false);
			    // The find toggle stores "invisible" while its panel is open. In that case it is
			    // closed here, and the flag records that it was open so the next expand can reopen
			    // it.
			    if(strFindVisible !=null && strFindVisible.equals("invisible")){
			    	findButtonActionPerformed(new ActionEvent(btnExpTabBroundAction,ActionEvent.ACTION_FIRST,"nothing"));
			    	((LorriRiaSplittablePanel )expandPnl).FIND_WAS_VISIBLE=true;
			    	
			    }
			    btnExpTabBroundAction.setVisible(false);
			    btnExpTabBroundFind.setVisible(false);
			    btnExpTabBroundQues.setVisible(false);
			    topPanel.setVisible(false);
			    ((JComponent )(thisMainPanel.getParent().getParent().getParent().getParent())).validate();
			    ((JComponent )(thisMainPanel.getParent().getParent().getParent().getParent())).repaint();
		    }		    
	    } catch ( Exception e1 ) {
			m_strErrorMsg = e1.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","expandBtnActionPerformed","Error in expandBtnActionPerformed:"+m_strErrorMsg);
		}
	}
	/**
	 * Toggles the panel at index 6 of a data panel's vector. For a "tablePanelFind" button the
	 * data panel is found four parents up. For a "findLabel" button it comes from the main frame's
	 * focused right-hand panel, and the click does nothing if that panel has no table panel.
	 */
	public void findButtonActionPerformed(ActionEvent ae) {
		LorriRiaSplittablePanel l_tempGraphPanel=null;		
		LorriRiaSplittablePanel thisMainChartDataPanel =null;
		try {
			 LorririaToolbarButton b =(LorririaToolbarButton ) ae.getSource();
			 if(b.getName() !=null && b.getName().equals("tablePanelFind")){
				thisMainChartDataPanel =(LorriRiaSplittablePanel )
		    		((LorriRiaSplittablePanel )((LorriRiaSplittablePanel )((LorriRiaSplittablePanel )b.getParent()).getParent()).getParent()).getParent();
			 }
			 else if (b.getName() !=null && b.getName().equals("findLabel")) {
					EcsMainFrame mf = (EcsMainFrame)b.getTopLevelAncestor();
					l_tempGraphPanel = mf.rightPane.getCurrentFocusedPanel();
					thisMainChartDataPanel = CommonClass.getTablePanel(l_tempGraphPanel);
					if(thisMainChartDataPanel == null)
						return;
			 }
			 LorriRiaSplittablePanel topPanel =(LorriRiaSplittablePanel )thisMainChartDataPanel.vecComponents.elementAt(6);
				
			  // A null state counts as "visible", meaning the next click shows the panel. On
			  // "visible" the panel is shown and "invisible" is stored on both the panel and the
			  // source button; otherwise the panel is hidden and "visible" is stored on both.
			  if(topPanel.getActionText() ==null) topPanel.setActionText("visible");
			  if(topPanel.getActionText().equals("visible")){
				  topPanel.setVisible(true);
				  b.setActionText("invisible");
				  topPanel.setActionText("invisible");
			  }
			  else{
				  topPanel.setVisible(false);
				  b.setActionText("visible");
				  topPanel.setActionText("visible");
			  }
		}catch ( Exception e1 ) {
			m_strErrorMsg = e1.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","findButtonActionPerformed","Error CommonClass in findButtonActionPerformed:"+m_strErrorMsg);
			e1.printStackTrace();
		}
	}

}

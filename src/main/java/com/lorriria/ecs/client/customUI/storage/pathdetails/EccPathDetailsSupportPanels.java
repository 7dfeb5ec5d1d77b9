package com.lorriria.ecs.client.customUI.storage.pathdetails;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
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

/**
 * This class is used to create all panels needed
 */
class EccPathDetailsSupportPanels
{
	//support panel color
	private static final Color m_s_f_clrBackground= new Color(255,255,241);

	//title of the table
	String m_strTitle						= "";

	//Storing the error and status messages into string variables
	private static String m_s_strErrorMsg	= null;

	/**
	 *Constructor
	 */
	public EccPathDetailsSupportPanels()
	{
	}

	/**
	 * this method is used to set the heading of the tabel
	 * @param title String containig heading of the property table
	 */
	public void setHeading(String title)
	{
		// Set this before createTopExpandButtonPanel, because the title label copies m_strTitle
		// when it is built and does not pick up later changes.
		this.m_strTitle= title;
	}

	/**
	 * this method is used to create the action panel and this will return panel
	 * @param pnlTableData LorriRiaSplittablePanel which contains the table and other panels
	 * @return LorriRiaSplittablePanel action panel which contains all the action buttons
	 */
	public LorriRiaSplittablePanel createTopActionPanel(LorriRiaSplittablePanel pnlTableData)
	{
		// A panel is always returned, even if building it fails part way; failures are only
		// logged.
		LorriRiaSplittablePanel pnlTopActionPanel= new LorriRiaSplittablePanel();
		try
		{
			JPanel pnlNull			= new JPanel();
			pnlNull.setBackground(m_s_f_clrBackground);

			pnlTopActionPanel.setBackground(m_s_f_clrBackground);
			pnlTopActionPanel.setLayout(new BorderLayout());

			// This registers the help button in pnlTableData's component vector, so pnlTableData
			// must not be null.
			LorriRiaSplittablePanel pnlTopButton= createTopButtonPanel(pnlTableData);
			pnlTopButton.setBackground(m_s_f_clrBackground);
			pnlTopActionPanel.add(pnlTopButton,BorderLayout.EAST);

			LorriRiaSplittablePanel pnlTopTitle= createTopExpandButtonPanel();
			pnlTopTitle.setBackground(m_s_f_clrBackground);
			pnlTopActionPanel.add(pnlTopTitle,BorderLayout.WEST);
			// An empty panel in NORTH with the support colour sits above the button and title row.
			pnlTopActionPanel.add(pnlNull,BorderLayout.NORTH);
		}
		catch(Exception createTopActionPanelException)
		{
			m_s_strErrorMsg	= createTopActionPanelException.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createTopActionPanel","Error in createTopActionPanel: "+m_s_strErrorMsg);
		}
		// This is set outside the try, so it applies even when building failed.
		pnlTopActionPanel.setActionText("visible");
		return pnlTopActionPanel;
	}

	/**
	 * this method is used to create the button panel which display all butoons in top action panel
	 * @param pnlTableData LorriRiaSplittablePanel which contains the table and other panels
	 * @return pnlButtons LorriRiaSplittablePanel
	 */
	public LorriRiaSplittablePanel createTopButtonPanel(final LorriRiaSplittablePanel pnlTableData)
	{
		LorriRiaSplittablePanel pnlButtons= new LorriRiaSplittablePanel();
		try
		{
			pnlButtons.setBackground(m_s_f_clrBackground);
			pnlButtons.setLayout(new GridBagLayout());

			// The action text "invisible" is stored on the button as its toggle state, not as a
			// tooltip.
			LorririaToolbarButton btnHelp= createButton("images/table/roundquestion.gif",null,m_s_f_clrBackground,"invisible");
			btnHelp.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					CommonClass.showHelp();
				}
			});
			// Handlers fetch components from this vector by fixed index, so the order in which
			// components are added matters.
			pnlTableData.addComponetsToVector(btnHelp);

			// Blank labels in grid columns 4 and 6 pad the help button in column 5. GridBagLayout
			// collapses the unused columns 0 to 3.
			JLabel lblNull1 = new JLabel(" ");
			lblNull1.setBackground(m_s_f_clrBackground);
			pnlButtons.add(lblNull1,
						new GridBagConstraints(4, 0, 1, 1, 0.0,
							0.0,
							GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL,
							new Insets(1,0,0,0),0,0));

			pnlButtons.add(btnHelp,
			new GridBagConstraints(5, 0, 1, 1, 0.0,
							0.0,
							GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL,
							new Insets(1,0,0,0),0,0));

			// This wider trailing blank keeps the help button away from the right edge.
			JLabel lblNull = new JLabel("             ");
			lblNull.setBackground(m_s_f_clrBackground);
			pnlButtons.add(lblNull,
			new GridBagConstraints(6, 0, 1, 1, 0.0,
							0.0,
							GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL,
							new Insets(1,0,0,0),0,0));
		}
		catch(Exception e)
		{
			m_s_strErrorMsg	= e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createTopButtonPanel","Error in createExpandTablePanel :  "+m_s_strErrorMsg);
		}
		return pnlButtons;
	}

	/**
	 * this method is used to create the panel which contains expand/contarct button
	 * and the title of the table
	 * @return pnlExpandAndTitle LorriRiaSplittablePanel
	 */
	public LorriRiaSplittablePanel createTopExpandButtonPanel()
	{
		LorriRiaSplittablePanel pnlExpandAndTitle= new LorriRiaSplittablePanel();
		try
		{
			// The button starts as "invisible", and expandBtnActionPerformed hides for anything
			// other than "visible", so the first click collapses.
			LorririaToolbarButton btnLeftExpand= createButton("images/table/down.gif",null,m_s_f_clrBackground,"invisible");
			btnLeftExpand.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						expandBtnActionPerformed(e);
					}
					catch(Exception ex)
					{
						m_s_strErrorMsg= e.toString();
						EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createTopExpandButtonPanel","Error in btnLeftActionPerformed: "+m_s_strErrorMsg);
					}
				}
			});

			LorririaToolbarButton btnPin= null;
			JLabel lblTitle	= new JLabel(m_strTitle);
			lblTitle.setBackground(m_s_f_clrBackground);
			// This keeps the label's current font name and size and only switches it to bold.
			Font fontLabel	= lblTitle.getFont();
			String fontNameLabel	= fontLabel.getName();
			int fontSizeLabel= fontLabel.getSize();
			lblTitle.setFont(new Font(fontNameLabel,Font.BOLD,fontSizeLabel));

			// X_AXIS puts the expand button to the left of the title, in the order they are added.
			pnlExpandAndTitle.setLayout(new BoxLayout(pnlExpandAndTitle,BoxLayout.X_AXIS));
			pnlExpandAndTitle.setBackground(m_s_f_clrBackground);
			pnlExpandAndTitle.add(btnLeftExpand);
			pnlExpandAndTitle.add(lblTitle);
		}
		catch(Exception e)
		{
			m_s_strErrorMsg		= e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createTopExpandButtonPanel","Error in creating Expand button panel: "+m_s_strErrorMsg);
		}
		return pnlExpandAndTitle;
	}

	/**
	 * this method is used to create the button
	 * @param strImageURL String image url to set for the button
	 * @param strLabel String lable to set for the button
	 * @param strBG Color background color of the button (not applied)
	 * @param strToolTip String action text for the button
	 * @return btnNew LorririaToolbarButton
	 */
	public static LorririaToolbarButton createButton(String strImageURL,String strLabel,Color strBG,String strToolTip)
	{
		// The colour argument is ignored; buttons get white, with no content fill and no border.
		// ImageIcon loads the path from the working directory and does not throw if the file is
		// missing.
		LorririaToolbarButton btnNew= new LorririaToolbarButton();
		try
		{
			btnNew.setBackground(Color.white);
			btnNew.setBorderPainted(false);
			btnNew.setContentAreaFilled(false);
			btnNew.setIcon(new ImageIcon(strImageURL));
			if(strLabel!=null)
				btnNew.setText(strLabel);
			btnNew.setBorder(null);
			// Handlers read this text back as the button's current toggle state.
			btnNew.setActionText(strToolTip);
		}
		catch(Exception e)
		{
			m_s_strErrorMsg	= e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","createButton","Error in method createButton :  "+m_s_strErrorMsg);
		}
		return btnNew;
	}

	/**
	 * this method is used to handle action for table/map toggle button
	 * @param event ActionEvent
	 */
	public void tableMapBtnActionPerformed(ActionEvent event)
	{
		try
		{
			// The button must sit four LorriRiaSplittablePanel levels below the property panel. That
			// panel's vecComponents must hold buttons at 2 to 5, the find panel at 6 and the
			// CardLayout panel at 7. Otherwise the cast or index throws and is only logged.
			LorririaToolbarButton btnObject= (LorririaToolbarButton)event.getSource();
			String actionText			= btnObject.getActionText();
			LorriRiaSplittablePanel pnlLabel		= (LorriRiaSplittablePanel)btnObject.getParent();
			LorriRiaSplittablePanel pnl			= (LorriRiaSplittablePanel)pnlLabel.getParent();
			LorriRiaSplittablePanel pnlBtnFind		= (LorriRiaSplittablePanel)pnl.getParent();
			LorriRiaSplittablePanel pnlSplProp		= (LorriRiaSplittablePanel)pnlBtnFind.getParent();
			Vector vecComp						= pnlSplProp.vecComponents;
			LorririaToolbarButton pnlBtnPin		= (LorririaToolbarButton)vecComp.elementAt(3);
			LorririaToolbarButton pnlBtnGrid		= (LorririaToolbarButton)vecComp.elementAt(4);
			LorririaToolbarButton pnlBtnHelp		= (LorririaToolbarButton)vecComp.elementAt(5);
			LorririaToolbarButton btnFind			= (LorririaToolbarButton)vecComp.elementAt(2);
			JPanel pnlTableMap					= (JPanel)vecComp.elementAt(7);
			LorriRiaSplittablePanel pnlFind		= (LorriRiaSplittablePanel)vecComp.elementAt(6);

			// actionText was read before either branch changes it, so at most one branch runs per
			// click. A "table" click shows the table card and switches the icon to chart, so the
			// next click shows "map". The card names must match those used when pnlTableMap was
			// built.
			if(actionText.equalsIgnoreCase("table"))
			{
				btnObject.setActionText("map");
				btnObject.setIcon(new ImageIcon("images/performance/chart.gif"));
				CardLayout cardLayout1 = (CardLayout)pnlTableMap.getLayout();
				cardLayout1.show(pnlTableMap, "table");
			}
			if(actionText.equalsIgnoreCase("map"))
			{
				btnObject.setActionText("table");
				btnObject.setIcon(new ImageIcon("images/performance/table.gif"));
				CardLayout cardLayout1 = (CardLayout)pnlTableMap.getLayout();
				cardLayout1.show(pnlTableMap, "map");
			}
			// This refreshes the whole property panel after the card switch.
			pnlSplProp.updateUI();
		}
		catch(Exception e)
		{
			m_s_strErrorMsg	= e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","tableMapBtnActionPerformed","Error in expandBtnActionPerformed:"+m_s_strErrorMsg);
		}
	}

	/**
	 * this method is used to handle action for expand button
	 * @param event ActionEvent
	 */
	public void expandBtnActionPerformed(ActionEvent event)
	{
		try
		{
			LorririaToolbarButton btnObject		= (LorririaToolbarButton)event.getSource();
			String actionText					= btnObject.getActionText();
			// The button's great-grandparent must own a component vector with the expand button at
			// 0 and the label panel at 1.
			LorriRiaSplittablePanel pnl			= (LorriRiaSplittablePanel)(((btnObject.getParent()).getParent()).getParent());
			Vector vctAllPanels					= pnl.getComponetsVector();
			LorriRiaSplittablePanel pnlLabel		= (LorriRiaSplittablePanel)(vctAllPanels.elementAt(1));
			LorririaToolbarButton btnLeftExpand	= (LorririaToolbarButton)(vctAllPanels.elementAt(0));
			pnlLabel.setVisible(true);
			btnLeftExpand.setVisible(true);
			// "visible" shows both components, and anything else hides them. The text flips each
			// click, so the button toggles.
			if (actionText.equalsIgnoreCase("visible"))
			{
				pnlLabel.setVisible(true);
				btnLeftExpand.setVisible(true);
				btnObject.setActionText("invisible");
				btnObject.setIcon(new ImageIcon("images/down.gif"));
				((JComponent)pnlLabel.getParent().getParent()).validate();
				((JComponent)pnlLabel.getParent().getParent()).repaint();
			}
			else
			{
				// The grandparent of pnlLabel is revalidated and repainted so that the layout
				// reclaims or restores the space.
				pnlLabel.setVisible(false);
				btnLeftExpand.setVisible(false);
				btnObject.setActionText("visible");
				btnObject.setIcon(new ImageIcon("images/side.gif"));
				((JComponent)pnlLabel.getParent().getParent()).validate();
				((JComponent)pnlLabel.getParent().getParent()).repaint();
			}
		}
		catch(Exception e)
		{
			m_s_strErrorMsg	= e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","expandBtnActionPerformed","Error in expandBtnActionPerformed:"+m_s_strErrorMsg);
		}
	}

	/**
	 * this method is used to handle action for FIND button
	 * @param event ActionEvent
	 */
	public void findButtonActionPerformed(ActionEvent event)
	{
		LorriRiaSplittablePanel pnlTableData	= null;
		try
		{
			// The two button names choose where the table panel comes from. Any other name leaves
			// pnlTableData null, and the lookup below then throws and is only logged.
			LorririaToolbarButton btnFind	 		= (LorririaToolbarButton)event.getSource() ;
			String actionText					= btnFind.getActionText();
			if(btnFind.getName()!=null && btnFind.getName().equals("tablePanelFind"))
			{
				LorriRiaSplittablePanel pnlLabel		= (LorriRiaSplittablePanel)btnFind.getParent();
				LorriRiaSplittablePanel pnl			= (LorriRiaSplittablePanel)pnlLabel.getParent();
				LorriRiaSplittablePanel pnlBtnFind		= (LorriRiaSplittablePanel)pnl.getParent();
				pnlTableData						= (LorriRiaSplittablePanel)pnlBtnFind.getParent();
			}
			else if(btnFind.getName()!=null && btnFind.getName().equals("findLabel"))
			{
				// For the toolbar label, the table panel of the currently focused right pane is
				// used. Nothing happens when there is none.
				pnlTableData				= CommonClass.getTablePanel(((EcsMainFrame)btnFind.getTopLevelAncestor()).rightPane.getCurrentFocusedPanel());
				if(pnlTableData==null)return;
			}
			Vector vecComp						= pnlTableData.vecComponents;
			LorriRiaSplittablePanel findPanel 		= (LorriRiaSplittablePanel)vecComp.elementAt(6);
			// The find panel's own action text is the shared state for both callers. A missing
			// value counts as hidden, so the first click shows the panel.
			if(findPanel.getActionText()==null) findPanel.setActionText("visible");
			if(findPanel.getActionText().equals("visible"))
			{
				findPanel.setVisible(true);
				// The button and the panel flip together so that the next click reverses this one.
				btnFind.setActionText("invisible");
				findPanel.setActionText("invisible");
			}
			else
			{
				findPanel.setVisible(false);
				btnFind.setActionText("visible");
				findPanel.setActionText("visible");
			}
		}
		catch(Exception e)
		{
			m_s_strErrorMsg	= e.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.customUI.relationship.EccRelationSupportPanels","findButtonActionPerformed","Error CommonClass in findButtonActionPerformed:"+m_s_strErrorMsg);
			e.printStackTrace();
		}
	}
}

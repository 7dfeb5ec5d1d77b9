/*
 * Builds a Swing view of three stacked table sections inside the focused panel of a splittable
 * layout. Each section has a heading, a collapse toggle, a hidden find bar and a table filled from
 * parsed XML. populateComponents empties the focused panel's inner area, fills it with a top
 * section and two getNASContainer sections, then hands the result to the main frame. Listeners
 * keep no references to the controls they change: they climb a fixed number of getParent() steps
 * to the section panel and read controls from its vecComponents by position. The nesting depth of
 * each control and the order it is added to that vector are shared state every listener relies on.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.common.CommonClass;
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
import java.awt.Rectangle;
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

/**
 * Keeps no fields; each method works only on panels passed in or created during the call, so one
 * instance can build any number of views.
 */
public class PopulateTargetPanel {
    
    /** Creates a new instance of PopulateTargetPanel */
    public PopulateTargetPanel() {
    }
    
    public void createCenterPanel(String centerLabel){
    }    
    
    /**
     * Rebuilds the inner area of the focused panel in place and returns the same targetPanel it
     * was given. The new content is a top section for one table over two getNASContainer sections,
     * each sized to a third of the height the inner area had before it was cleared.
     */
    public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel targetPanel){
        LorriRiaSplittablePanel elementPanel = targetPanel.getCurrentFocusedPanel();
        // Switches the focused panel's eraser button to its enabled state before rebuilding; a
        // failure there is caught inside changeEraserIcon and does not stop this method.
        changeEraserIcon(elementPanel, true);
        
        // This cast sits outside the try block, so an ancestor of another type throws
        // ClassCastException to the caller. A null ancestor passes the cast and fails only at
        // setTablePanel, where the catch prints it.
        EcsMainFrame mainframe = (EcsMainFrame)targetPanel.getTopLevelAncestor();
        try {
            
            // topPanel is the section panel whose vecComponents the listeners below index into;
            // the find bar, the buttons and the scroll pane must all be registered on it.
            LorriRiaSplittablePanel topPanel = new LorriRiaSplittablePanel();
           
            LorriRiaSplittablePanel inner = (LorriRiaSplittablePanel)elementPanel.getComponent(1, true);
            // createFindPanel appends its text field and next button to topPanel.vecComponents,
            // giving them positions 0 and 1; the positions the listeners read (2 to 7) count on
            // these two coming first.
            LorriRiaSplittablePanel  innerMostPanel = createFindPanel(topPanel.vecComponents);
            // Size is read before removeAll so the sections can be sized from the area as it is
            // now. For an area 900 wide and 600 high, each section prefers 900 by 200.
            int Height = inner.getHeight();
            int Width = inner.getWidth();
            inner.removeAll();
            	  
            // Top Panel for table with Set of Controls
            LorriRiaSplittablePanel pnlWest = new LorriRiaSplittablePanel();
            pnlWest.setBackground(Color.white);
            pnlWest.setLayout(new GridBagLayout());
                        
            LorririaToolbarButton btnWestCustomize = new LorririaToolbarButton();
            btnWestCustomize.setPreferredSize(new Dimension(14,14));
            btnWestCustomize.setBackground(Color.white);
            btnWestCustomize.setIcon(new ImageIcon("images/table/down.gif"));
            btnWestCustomize.setBorder(null);            
            
            // Collapse/expand toggle for the top section. The action text holds what the next
            // click will do: "visible" expands and any other text collapses. It starts as
            // "invisible" (set below), so the first click collapses the section, which is built
            // expanded.
            btnWestCustomize.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    try{

                        LorririaToolbarButton tempBtn = (LorririaToolbarButton) evt.getSource();
                        String tagValue = tempBtn.getActionText();
                                             
                        // Four getParent() steps lead from the button through pnlWest1,
                        // pnlNorthOuter and topOuterPanel to topPanel. Moving the button to
                        // another depth makes these casts fail, and the catch below only prints
                        // the error.
                        LorriRiaSplittablePanel pnlEast = (LorriRiaSplittablePanel)tempBtn.getParent();
                        LorriRiaSplittablePanel pnlWest = (LorriRiaSplittablePanel)pnlEast.getParent();
                        LorriRiaSplittablePanel pnlParent = (LorriRiaSplittablePanel)pnlWest.getParent();
                        LorriRiaSplittablePanel topServerPanel = (LorriRiaSplittablePanel)pnlParent.getParent();
                        
                        // Positions follow the registration order in populateComponents: 2
                        // lblWestEnd, 3 uninitializeBtn, 4 btnWestEnd, 5 helpButton, 6 the find
                        // bar, 7 the table's scroll pane. When editing, go by position, not by
                        // these local names.
                        Vector  vector = topServerPanel.vecComponents;
                        LorririaToolbarButton findBtn = (LorririaToolbarButton)vector.elementAt(3);
                        LorririaToolbarButton uninitializeBtn = (LorririaToolbarButton)vector.elementAt(4);
                        LorririaToolbarButton pinBtn = (LorririaToolbarButton)vector.elementAt(5);
                        
                       LorririaToolbarButton findString = (LorririaToolbarButton)vector.elementAt(2);
                        JScrollPane tableScrollPane = (JScrollPane)vector.elementAt(7);
                        LorriRiaSplittablePanel findPanel = (LorriRiaSplittablePanel)vector.elementAt(6);
                  
                        // Expanding shows the four buttons and the table but leaves the find bar
                        // hidden; only its own toggle brings it back.
                        if(tagValue.equalsIgnoreCase("visible")){
                            findString.setVisible(true);
                            tempBtn.setActionText("invisible");
                            tempBtn.setIcon(new ImageIcon("images/down.gif"));
                            
                            findBtn.setVisible(true);
                            uninitializeBtn.setVisible(true);
                            pinBtn.setVisible(true);
                            tableScrollPane.setVisible(true);
                        }
                        else{
                            // Collapsing also hides the find bar and sets the find toggle at
                            // position 4 back to "visible", so after re-expanding a single click
                            // on it shows the bar again.
                            findString.setVisible(false);
                            tempBtn.setActionText("visible");
                            tempBtn.setIcon(new ImageIcon("images/side.gif"));
                            
                            findBtn.setVisible(false);
                            uninitializeBtn.setVisible(false);
                            pinBtn.setVisible(false);
                            tableScrollPane.setVisible(false);
                            findPanel.setVisible(false);
                            uninitializeBtn.setActionText("visible");
                        }
                    }
                    catch(Exception btnLeftError){
                        // Any cast or index failure caused by a changed layout ends here and is
                        // only printed; the section keeps whatever partial state it reached.
                        System.out.println("Error in btnLeftActionPerformed"+btnLeftError.getMessage());
                    }
                }
            });
            // Starts as "invisible" because this section is built expanded; getNASContainer
            // sections start the other way round.
            btnWestCustomize.setActionText("invisible");
            
            LorririaToolbarButton lblWestEnd = new LorririaToolbarButton();
            lblWestEnd.setBorder(null);
            lblWestEnd.setContentAreaFilled(true);
            lblWestEnd.setBorderPainted(false);
            lblWestEnd.setToolTipText("Find Object Ctrl+F");
            lblWestEnd.setIcon(new ImageIcon("images/table/roundFilter.gif"));
            // Registered at position 2 of topPanel.vecComponents; the collapse toggle reaches it
            // only through that position, so registration order must stay as written.
            topPanel.addComponetsToVector(lblWestEnd);
            
            // Uninitialized Button
            LorririaToolbarButton uninitializeBtn = new LorririaToolbarButton();
            uninitializeBtn.setBorder(null);
            uninitializeBtn.setContentAreaFilled(true);
            uninitializeBtn.setBorderPainted(false);
            uninitializeBtn.setToolTipText("Find Object Ctrl+F");
            uninitializeBtn.setIcon(new ImageIcon("images/table/roundAction.gif"));
            topPanel.addComponetsToVector(uninitializeBtn);
            
            // Find panel toggle button
            LorririaToolbarButton btnWestEnd = new LorririaToolbarButton();
            btnWestEnd.setBorder(null);
            btnWestEnd.setIcon(new ImageIcon("images/table/roundfind.gif"));
            btnWestEnd.setToolTipText("Find Object Ctrl+F");
            btnWestEnd.setBorderPainted(false);
            btnWestEnd.setContentAreaFilled(false);
            btnWestEnd.setSize(10,10);
            btnWestEnd.setActionText("visible");
            // Position 4. The collapse listener resets this button's action text, and the find
            // bar's close button reaches it as the entry two before the find bar (6 - 2 = 4).
            topPanel.addComponetsToVector(btnWestEnd);
            
            // Shows or hides the find bar, which createFindPanel builds hidden. The action text
            // starts as "visible", so the first click shows the bar and flips the text to
            // "invisible".
            btnWestEnd.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    LorririaToolbarButton finBtnLocal = (LorririaToolbarButton)evt.getSource();
                    String tagValue = finBtnLocal.getActionText();
                    
                    // Four steps up from this button: pnlWest, pnlNorthOuter, topOuterPanel, then
                    // topPanel.
                    LorriRiaSplittablePanel pnlEast = (LorriRiaSplittablePanel)finBtnLocal.getParent();
                    LorriRiaSplittablePanel pnlWest = (LorriRiaSplittablePanel)pnlEast.getParent();
                    LorriRiaSplittablePanel pnlParent = (LorriRiaSplittablePanel)pnlWest.getParent();
                    LorriRiaSplittablePanel topServerPanel = (LorriRiaSplittablePanel)pnlParent.getParent();
                    
                    Vector  vec = topServerPanel.vecComponents;
                    // Position 6 is the find bar, registered after the four buttons; the bar's own
                    // close button reads the same vector.
                    LorriRiaSplittablePanel findPanel = (LorriRiaSplittablePanel)vec.elementAt(6);
                    
                    if(tagValue.equalsIgnoreCase("visible")){
                        findPanel.setVisible(true);
                        finBtnLocal.setActionText("invisible");
                    }
                    else{
                        findPanel.setVisible(false);
                        finBtnLocal.setActionText("visible");                        
                    }
                }
            });
            
            LorririaToolbarButton helpButton = new LorririaToolbarButton();
            helpButton.setBorder(null);
            helpButton.setBorderPainted(false);
            helpButton.setContentAreaFilled(false);
            helpButton.setIcon(new ImageIcon("images/table/roundquestion.gif"));
            helpButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    CommonClass.showHelp();
                }
            });
            // Registered at position 5; the collapse toggle hides and shows it together with the
            // other three buttons.
            topPanel.addComponetsToVector(helpButton);
            
            JLabel myLabel = new JLabel("Symmetrix Arrays");
            myLabel.setFont(new Font("Arial",Font.BOLD,11));
            // Add components to panel
            pnlWest.add(lblWestEnd,new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            // Grid columns 0 to 5 fix the left-to-right order of the buttons, with blank labels in
            // columns 2 and 4 as spacers. Every cell has zero weight, so the row keeps its
            // preferred width at the east side of pnlNorthOuter.
            pnlWest.add(uninitializeBtn,new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            pnlWest.add(new JLabel (" "),new GridBagConstraints(2,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            pnlWest.add(btnWestEnd,new GridBagConstraints(3,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            pnlWest.add(new JLabel (" "),new GridBagConstraints(4,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            pnlWest.add(helpButton,new GridBagConstraints(5,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
          
            JPanel lblBack = new JPanel();
            lblBack.setBackground(Color.white);
                       
            //panel to hod West Button
            LorriRiaSplittablePanel pnlWest1 = new LorriRiaSplittablePanel();
            pnlWest1.setLayout(new BoxLayout(pnlWest1,BoxLayout.X_AXIS));
            pnlWest1.setBackground(Color.white);
            // The toggle sits in pnlWest1, which, like pnlWest, is a direct child of
            // pnlNorthOuter; this is why both listeners climb exactly four levels.
            pnlWest1.add(btnWestCustomize);
            pnlWest1.add(myLabel);
          
            // inner panel holding all other panels
            LorriRiaSplittablePanel pnlNorthOuter = new LorriRiaSplittablePanel();
            pnlNorthOuter.setBackground(Color.white);
            pnlNorthOuter.setLayout(new BorderLayout());
            // pnlWest1 (toggle and heading) goes west and the button row east, putting the heading
            // and the controls at opposite ends of the heading bar, with an empty white panel
            // above them.
            pnlNorthOuter.add(pnlWest1,BorderLayout.WEST);
            pnlNorthOuter.add(pnlWest,BorderLayout.EAST);
            pnlNorthOuter.add(lblBack,BorderLayout.NORTH);
        
            LorriRiaSplittablePanel topOuterPanel = new LorriRiaSplittablePanel();
            topOuterPanel.setLayout(new BorderLayout());
            topOuterPanel.add(pnlNorthOuter,BorderLayout.NORTH);
            
            LorriRiaSplittablePanel elementMediaEastPanel = new LorriRiaSplittablePanel();
            elementMediaEastPanel.setLayout(new BorderLayout());
            LorriRiaSplittablePanel pnlMediaWest = new LorriRiaSplittablePanel();
            pnlMediaWest.setLayout(new BorderLayout());
            pnlMediaWest.setBackground(new Color(235, 235, 235));
            
            LorriRiaSplittablePanel pnlNavigationWest=new LorriRiaSplittablePanel();
            LorriRiaSplittablePanel pnlNavigationEast=new LorriRiaSplittablePanel();
            
            LorriRiaSplittablePanel pnlEastCenter = new LorriRiaSplittablePanel();
            pnlEastCenter.setLayout(new BorderLayout());
        
            //Table
            LorririaTable symmetrixArray = createTable("symmetricarrays");
           
            // createTable returns null when the XML has no data for this name; this call then
            // throws NullPointerException, which the outer catch prints after inner was already
            // emptied, leaving the area blank. With row selection still on, allowing column
            // selection makes the table select single cells.
            symmetrixArray.setColumnSelectionAllowed(true);
            
            JScrollPane container1 = new JScrollPane(symmetrixArray);
            // Widths are set after the table is in its scroll pane. Because createTable turns
            // auto-resize off, whatever widths are set here are kept, and the horizontal scroll
            // bar appears when their total exceeds the viewport.
            CommonClass.calcColumnWidths(symmetrixArray);
            container1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            container1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            container1.setBorder(null);
            container1.setViewportBorder(null);
            container1.getViewport().setBackground(Color.white);
            container1.getViewport().setBorder(null);
            container1.setSize(pnlEastCenter.getWidth(),20);
            container1.setBackground(Color.white);

            // The find bar takes position 6 and the scroll pane position 7, right after the four
            // buttons; both listeners above read them at these positions.
            topPanel.addComponetsToVector(innerMostPanel);
            topPanel.addComponetsToVector(container1);
           
            // The find bar sits north of the table; BorderLayout gives no space to a hidden north
            // component, so showing the bar pushes the table down rather than covering it.
            pnlEastCenter.add(innerMostPanel,BorderLayout.NORTH);
            pnlEastCenter.add(container1,BorderLayout.CENTER);
            pnlEastCenter.setBackground(Color.white);
            container1.setBounds(new Rectangle(5,73,436,152));
              
            // The table area goes in the center and the heading bar north; the blank labels placed
            // west and east give side margins.
            topPanel.setLayout(new BorderLayout());
            topPanel.add(pnlEastCenter,BorderLayout.CENTER);
            topPanel.add(topOuterPanel,BorderLayout.NORTH);
            pnlNavigationWest.add(new JLabel("  "));
            pnlNavigationEast.add(new JLabel("  "));
            
            pnlNavigationWest.setBackground(Color.white);
            topPanel.add(pnlNavigationWest,BorderLayout.WEST);
            pnlNavigationEast.setBackground(Color.white);
            topPanel.add(pnlNavigationEast,BorderLayout.EAST);
            
            // inner now stacks three sections: this one north, NAS Containers center and Storage
            // Arrays south. BorderLayout gives the center whatever height the north and south
            // preferred sizes leave.
            inner.setLayout(new BorderLayout());
            inner.add(topPanel,BorderLayout.NORTH);
            
            // The third uses integer division: a 601-pixel area gives north and south 200 each,
            // and the center receives the remaining 201.
            topPanel.setPreferredSize(new Dimension(Width,Height/3));  
            topPanel.setBackground(Color.white);
            
            // Type 1 loads the "nascontainers" table with the wider spacers, and type 2 below
            // loads "storagearrays". The preferred size set next replaces the one getNASContainer
            // set.
            LorriRiaSplittablePanel pnlMediaCenter = getNASContainer("NAS Containers",1);
            inner.add(pnlMediaCenter, BorderLayout.CENTER);
            pnlMediaCenter.setBackground(Color.white);
            pnlMediaCenter.setPreferredSize(new Dimension(Width,Height/3)); 
            
            LorriRiaSplittablePanel pnlMediaEast = getNASContainer("Storage Arrays",2);
            pnlMediaEast.setBackground(Color.white);
            pnlMediaEast.setPreferredSize(new Dimension(Width,Height/3)); 
            inner.add(pnlMediaEast, BorderLayout.SOUTH);

            // removeAll and add changed an already laid-out hierarchy. validate lays out the new
            // children, and repaint clears what was drawn before.
            inner.validate();
            inner.repaint();
           
            // Reached only when every step above succeeded, because any exception jumps to the
            // catch and skips this hand-off.
            mainframe.setTablePanel(inner);
        }
        catch (Exception e){
            System.out.println ("Error in populateComponents" + e.getMessage());
        }

        // Returns the argument itself even when building failed, so the return value does not tell
        // success from failure.
        return targetPanel;
    }
    
    /**
     * Finds the eraser button by fixed positions: child 0 of elementPanel, then getComponent(1,
     * true) of that, then child 2. It then sets the button's icon and action text to match
     * isEnable, so the text "enabled" or "disabled" records the state next to the icon.
     */
    public void changeEraserIcon (LorriRiaSplittablePanel elementPanel, boolean isEnable) {
        try {
            LorriRiaSplittablePanel outer = (LorriRiaSplittablePanel)elementPanel.getComponent(0);
            LorriRiaSplittablePanel inner = (LorriRiaSplittablePanel)outer.getComponent(1, true);

            // If the panel is laid out differently, one of these casts or index lookups throws;
            // the catch only prints it and the eraser keeps its old state.
            LorririaToolbarButton eraser = (LorririaToolbarButton)inner.getComponent(2);

            if (isEnable) {
                eraser.setIcon (new ImageIcon ("images/toolbar/eraser.gif"));
                eraser.setActionText ("enabled");
            }
            else {
                eraser.setIcon (new ImageIcon ("images/disablederaser.gif"));
                eraser.setActionText ("disabled");
            }

            // repaint shows the new icon; revalidate lays the panel out again in case the new icon
            // has a different size.
            inner.repaint();
            inner.revalidate();
        }
        catch (Exception e) {
            System.out.println ("PopulateTargetPanel(CustomUI)Error in changeEraserIcon:" + e.getMessage());
        }
    }
    
    // Builds a collapsible overview panel with a heading, controls and a table
    public  LorriRiaSplittablePanel getNASContainer(String containerHeading,int type){
        // returnPanel is the section panel. Its vecComponents holds, by position: 0 text field, 1
        // next button, 2 uninitializeBtn, 3 findButton, 4 helpButton, 5 find bar, 6 table panel;
        // the listeners here read these positions.
        LorriRiaSplittablePanel returnPanel = new LorriRiaSplittablePanel();
        try{
            returnPanel.setLayout(new BorderLayout());
            LorriRiaSplittablePanel  innerMostPanel = createFindPanel(returnPanel.vecComponents);
            // Top Panel for table with Set of Controls
            LorriRiaSplittablePanel pnlWest = new LorriRiaSplittablePanel();
            pnlWest.setBackground(Color.white);
            pnlWest.setLayout(new GridBagLayout());
                        
            LorririaToolbarButton btnWestCustomize = new LorririaToolbarButton();
            btnWestCustomize.setPreferredSize(new Dimension(14,14));
            btnWestCustomize.setIcon(new ImageIcon("images/table/side.gif"));
            // Starts as "visible" with the side icon because the section is built collapsed: its
            // buttons and table panel start hidden, so the first click expands it.
            btnWestCustomize.setActionText ("visible");
            btnWestCustomize.setBackground(Color.white);
            btnWestCustomize.setBorder(null);            
            
            // Delegates to expandButtonActionPerformed, which reaches returnPanel in four
            // getParent() steps through pnlWest1, pnlNorthOuter and pnlNorthTop.
            btnWestCustomize.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                     try{
                         expandButtonActionPerformed(evt);
                     }
                     
                    catch(Exception btnLeftError){
                        System.out.println("Error in expandButtonActionPerformed"+btnLeftError.getMessage());
                    }
                }
            });
            
            LorririaToolbarButton actionBtn = new LorririaToolbarButton();
            actionBtn.setBorder(null);
            actionBtn.setContentAreaFilled(true);
            actionBtn.setBorderPainted(false);
            actionBtn.setToolTipText("Find Object Ctrl+F");
            actionBtn.setIcon(new ImageIcon("images/table/roundFilter.gif"));
            
            
            // Built hidden, like findButton and helpButton; expandButtonActionPerformed shows all
            // three together.
            LorririaToolbarButton uninitializeBtn = new LorririaToolbarButton();
            uninitializeBtn.setVisible(false);
            uninitializeBtn.setBorder(null);
            uninitializeBtn.setContentAreaFilled(true);
            uninitializeBtn.setBorderPainted(false);
            uninitializeBtn.setToolTipText("Find Object Ctrl+F");
            uninitializeBtn.setIcon(new ImageIcon("images/table/roundAction.gif"));
     
            
            LorririaToolbarButton findButton = new LorririaToolbarButton();
            findButton.setBorder(null);
            findButton.setVisible(false);
            findButton.setIcon(new ImageIcon("images/table/roundfind.gif"));
            findButton.setToolTipText("Find Object Ctrl+F");
            findButton.setBorderPainted(false);
            findButton.setContentAreaFilled(false);
            findButton.setSize(10,10);
            findButton.setActionText("visible");
            
            // Same toggle as the top section's find button, but here the find bar is at position
            // 5, because this section registers three buttons before it instead of four.
            findButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    LorririaToolbarButton finBtnLocal = (LorririaToolbarButton)evt.getSource();
                    String tagValue = finBtnLocal.getActionText();
                    
                    // findButton sits in pnlWest, which, like pnlWest1, is a child of
                    // pnlNorthOuter, so the same four steps reach returnPanel.
                    LorriRiaSplittablePanel pnlEast = (LorriRiaSplittablePanel)finBtnLocal.getParent();
                    LorriRiaSplittablePanel pnlWest = (LorriRiaSplittablePanel)pnlEast.getParent();
                    LorriRiaSplittablePanel pnlParent = (LorriRiaSplittablePanel)pnlWest.getParent();
                    LorriRiaSplittablePanel topServerPanel = (LorriRiaSplittablePanel)pnlParent.getParent();
                    
                    Vector  vec = topServerPanel.vecComponents;
                    LorriRiaSplittablePanel findPanel = (LorriRiaSplittablePanel)vec.elementAt(5);
                    
                    if(tagValue.equalsIgnoreCase("visible")){
                        findPanel.setVisible(true);
                        finBtnLocal.setActionText("invisible");
                    }
                    else{
                        findPanel.setVisible(false);
                        finBtnLocal.setActionText("visible");                        
                    }
                }
            });
            
            LorririaToolbarButton helpButton = new LorririaToolbarButton();
            helpButton.setVisible(false);
            helpButton.setBorder(null);
            helpButton.setBorderPainted(false);
            helpButton.setContentAreaFilled(false);
            helpButton.setIcon(new ImageIcon("images/table/roundquestion.gif"));
           
            JLabel conLabel = new JLabel(containerHeading);
            conLabel.setFont(new Font("Arial",Font.BOLD,11));
                        
            // Add components to panel
            pnlWest.add(uninitializeBtn,new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            pnlWest.add (new JLabel (" "),new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            pnlWest.add(findButton,new GridBagConstraints(2,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            pnlWest.add (new JLabel (" "),new GridBagConstraints(3,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            pnlWest.add(helpButton,new GridBagConstraints(4,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            
            // Spacer width depends on type: type 1 gets a longer blank label than any other value,
            // which shifts the button row relative to the heading.
            if(type == 1){
                pnlWest.add (new JLabel ("                                  "),new GridBagConstraints(5,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            } else {
                pnlWest.add (new JLabel ("                 "),new GridBagConstraints(5,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            }
          
            
            // Inside pnlWest1 the toggle goes west and the heading east; since pnlWest1 takes only
            // its preferred width, the heading stays right beside the toggle.
            LorriRiaSplittablePanel pnlWest1 = new LorriRiaSplittablePanel();
            pnlWest1.setLayout(new BorderLayout());
            pnlWest1.setBackground(Color.white);
            pnlWest1.add(btnWestCustomize,BorderLayout.WEST);
            pnlWest1.add(conLabel,BorderLayout.EAST);
            
            LorriRiaSplittablePanel pnlNorthOuter = new LorriRiaSplittablePanel();
            pnlNorthOuter.setBackground(Color.white);
            pnlNorthOuter.setLayout(new BorderLayout());
            pnlNorthOuter.add(pnlWest1,BorderLayout.WEST);
            pnlNorthOuter.add(pnlWest ,BorderLayout.EAST);
            
            LorriRiaSplittablePanel pnlNorthTop = new LorriRiaSplittablePanel();
            pnlNorthTop.setBackground(Color.white);
            pnlNorthTop.setLayout(new BorderLayout());
            pnlNorthTop.add(pnlNorthOuter,BorderLayout.NORTH);
            
            LorriRiaSplittablePanel pnlMediaCenter = new LorriRiaSplittablePanel();
            pnlMediaCenter.setLayout(new BorderLayout());
            
            LorriRiaSplittablePanel pnlNorthProper = new LorriRiaSplittablePanel();
            pnlNorthProper.setLayout(new BorderLayout());
            pnlNorthProper.setBackground(Color.white);
            
            JScrollPane jScrollPane1 = new JScrollPane();
            jScrollPane1.getViewport().setBorder(null);
            jScrollPane1.getViewport().setBackground(Color.white);
            jScrollPane1.setBackground(Color.white);
            jScrollPane1.setOpaque(false);
            
            jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            
            // Only types 1 and 2 load a table; any other type leaves the scroll pane with an empty
            // viewport.
            if(type == 1){
                LorririaTable nascontainerstable = createTable("nascontainers");
                jScrollPane1.getViewport().add(nascontainerstable);
            }
            else if(type == 2){
                LorririaTable storagearraystable = createTable("storagearrays");
                jScrollPane1.getViewport().add(storagearraystable);
            }
            
            jScrollPane1.setBackground(Color.white);
            
            // The find bar goes north of the table panel, so showing it pushes the table down.
            pnlNorthProper.add(innerMostPanel,BorderLayout.NORTH);
            
            LorriRiaSplittablePanel mediaTablePanel = new LorriRiaSplittablePanel();
            mediaTablePanel.setLayout(new BorderLayout());
            mediaTablePanel.setBackground(Color.white);
            mediaTablePanel.add(jScrollPane1,BorderLayout.CENTER);
            returnPanel.setBackground(Color.white);
            
            pnlNorthProper.add(mediaTablePanel,BorderLayout.CENTER);
                 
            returnPanel.setLayout(new BorderLayout());
            returnPanel.add(pnlNorthTop,BorderLayout.NORTH);
            returnPanel.add(pnlNorthProper,BorderLayout.CENTER);
            
            // Type 1 gets a longer blank label on the east edge than other types, which gives it a
            // wider right margin.
            if(type == 1){
                returnPanel.add(new JLabel ("                                     "),BorderLayout.EAST);
            } else {
                returnPanel.add(new JLabel ("                          "),BorderLayout.EAST);
            }
            
            returnPanel.add(new JLabel ("    "),BorderLayout.WEST);
            // The table panel starts hidden so the section opens collapsed, which matches the
            // toggle's initial "visible" text.
            mediaTablePanel.setVisible(false);
            // populateComponents replaces this preferred size with a third of the available height
            // for both sections it builds.
            returnPanel.setPreferredSize(new Dimension(pnlNorthTop.getWidth(),pnlNorthTop.getHeight()));
            // Registration order sets positions 2 to 6. expandButtonActionPerformed, the find
            // toggle and the find bar's close button all read these positions, so keep the order.
            returnPanel.addComponetsToVector(uninitializeBtn);
            returnPanel.addComponetsToVector(findButton);
            returnPanel.addComponetsToVector(helpButton);
            returnPanel.addComponetsToVector(innerMostPanel);
            returnPanel.addComponetsToVector(mediaTablePanel);
        }
        catch (Exception e){
            System.out.println ("Error in populateComponents" + e.getMessage());
        }
           return returnPanel;
    }
    
    
    /**
     * Expands or collapses one getNASContainer section. The clicked button's action text picks the
     * branch and is then flipped, so calls alternate between the two states.
     */
    public void expandButtonActionPerformed(ActionEvent evt) {
        try{
            
            LorririaToolbarButton tempBtn = (LorririaToolbarButton) evt.getSource();
            String tagValue = tempBtn.getActionText();
            
            // Four getParent() steps from the toggle: pnlWest1, pnlNorthOuter, pnlNorthTop, then
            // returnPanel.
            LorriRiaSplittablePanel pnlEast = (LorriRiaSplittablePanel)tempBtn.getParent();
            LorriRiaSplittablePanel pnlWest = (LorriRiaSplittablePanel)pnlEast.getParent();
            LorriRiaSplittablePanel pnlParent = (LorriRiaSplittablePanel)pnlWest.getParent();
            LorriRiaSplittablePanel topServerPanel = (LorriRiaSplittablePanel)pnlParent.getParent();
            
            Vector  vector = topServerPanel.vecComponents;
            // Positions 2, 3 and 4 are uninitializeBtn, findButton and helpButton as registered in
            // getNASContainer, so go by position rather than these local names. Position 6 is the
            // table panel, not a scroll pane, which is why it is cast to LorriRiaSplittablePanel.
            LorririaToolbarButton findBtn = (LorririaToolbarButton)vector.elementAt(2);
            LorririaToolbarButton uninitializeBtn = (LorririaToolbarButton)vector.elementAt(3);
            LorririaToolbarButton pinBtn = (LorririaToolbarButton)vector.elementAt(4);
            
            LorriRiaSplittablePanel tableScrollPane = (LorriRiaSplittablePanel)vector.elementAt(6);
            LorriRiaSplittablePanel findPanel = (LorriRiaSplittablePanel)vector.elementAt(5);
            
            // Expanding shows the three buttons and the table panel; the find bar stays as it was,
            // which after any earlier collapse means hidden.
            if(tagValue.equalsIgnoreCase("visible")){
                tempBtn.setActionText("invisible");
                tempBtn.setIcon(new ImageIcon("images/down.gif"));
                
                findBtn.setVisible(true);
                uninitializeBtn.setVisible(true);
                pinBtn.setVisible(true);
                tableScrollPane.setVisible(true);
                
                LorriRiaSplittablePanel parentPanel = (LorriRiaSplittablePanel)findPanel.getParent();
               
            }
            else{
                tempBtn.setActionText("visible");
                tempBtn.setIcon(new ImageIcon("images/side.gif"));
                
                findBtn.setVisible(false);
                uninitializeBtn.setVisible(false);
                pinBtn.setVisible(false);
                tableScrollPane.setVisible(false);
                
                // Collapsing also hides the find bar and resets findButton at position 3 to
                // "visible", so its next click shows the bar.
                findPanel.setVisible(false);
                uninitializeBtn.setActionText("visible");
            }
        }
        catch(Exception btnLeftError){
            System.out.println("Error in btnLeftActionPerformed"+btnLeftError.getMessage());
        }
    }
    
    /**
     * Builds a table from ParseTable output for the given name: element 0 of the returned vector
     * holds the column names and element 1 the rows, and both go straight into the cell model.
     * Returns null when the parser returns null, so callers must check the result.
     */
    public LorririaTable createTable(String tableName){
        LorririaTable targetTable = null;
        ParseTable parse = new ParseTable();
        Vector tableData = parse.parseTargetXML(parse.parseXml(), tableName);
        if(tableData !=null){

            Vector columnName = (Vector)tableData.elementAt(0);
            Vector rowData = (Vector)tableData.elementAt(1);
            
            LorririaCellTableModel targetModel = new LorririaCellTableModel(rowData,columnName);
            targetTable = new LorririaTable(targetModel);
            targetTable.setBackground(Color.white);

            for(int cintVal=0;cintVal<columnName.size();cintVal++){
                // Every column gets its own renderer instance, each built from the same row data.
                targetTable.getColumnModel().getColumn(cintVal).setCellRenderer(new LorririaJTableRowColorSetting(rowData,2));
            }

            // Limits selection to one row at a time, or to one cell where column selection is also
            // allowed.
            targetTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            
            JTableHeader header = targetTable.getTableHeader();
            header.setForeground(Color.white);
            // getHeaderFont returns null when the ini values cannot be read; setting a null font
            // makes the header inherit its parent's font.
            header.setFont(getHeaderFont());
            header.setUI(new TableHeaderUIImpl());
            header.setBackground(new Color(115, 113, 148));

            
            targetTable.setBorder(null);
            targetTable.setAutoscrolls(true);
            targetTable.setShowHorizontalLines(false);
            targetTable.setShowVerticalLines(false);
            // With auto-resize off, columns keep their set widths and the table grows wider than
            // the viewport instead of squeezing columns, so a horizontal scroll bar can appear.
            targetTable.setAutoResizeMode(targetTable.AUTO_RESIZE_OFF);
        }
        return targetTable;
    }
   
    /** Getter for property headerFont.
     * @return Value of property headerFont.
     *
     */
    public Font getHeaderFont(){
        // Reads font size and family from the TARGETHEADER section of the styles ini and takes the
        // style from LorririaColorsAndFonts. Any failure is caught and printed, and null is
        // returned in place of a font.
        Font headerFont = null;
        
        try{
            
            String iniFileName = "xmlfiles/eccstyles.ini";
            
            int fontStyle = LorririaColorsAndFonts.getFontStyle("TARGETHEADER");
            String strFontSize = ReadWriteINI.readINIFile(iniFileName, "TARGETHEADER", "font-size");
            // A size of "11" gives 11; a value such as "11pt" makes parseInt throw
            // NumberFormatException, which ends in the catch below.
            int fontSize  = Integer.parseInt(strFontSize);
            String fontName = ReadWriteINI.readINIFile(iniFileName, "TARGETHEADER", "font-family");
            headerFont = new Font(fontName,fontStyle,fontSize);
        }
        catch(Exception e){
            System.out.println("Error in getHeaderFont "+e.getMessage());
        }
        return headerFont;
    }
        
    /**
     * Builds the find bar hidden and appends its text field and next button to vec, in that order,
     * so they take positions 0 and 1 when vec starts empty. The bar's listeners find vectors by
     * climbing parents, so the bar must be placed as a grandchild of the panel that owns vec, as
     * both callers do.
     */
    public LorriRiaSplittablePanel createFindPanel(Vector vec){
        LorriRiaSplittablePanel finalPanel = new LorriRiaSplittablePanel();
        
        try{
            
            LorriRiaSplittablePanel actualPanel = new LorriRiaSplittablePanel();
            actualPanel.setLayout(new BoxLayout(actualPanel,BoxLayout.X_AXIS));
            actualPanel.setBackground(new Color(231,231,239));
            
            LorriRiaSplittablePanel findPanel = new LorriRiaSplittablePanel();
            findPanel.setBackground(new Color(231,231,239));
            
            JLabel findLabel = new JLabel("Find  ");
            findLabel.setLayout(null);
            findLabel.setForeground(Color.black);
            findPanel.add(findLabel);
            
            JTextField findTextField=new JTextField(10);
            findTextField.setLayout(null);
            findTextField.setMaximumSize(findLabel.getPreferredSize());

            // Enables the next button only while the field holds non-blank text: "  abc " enables
            // it, while all spaces disable it. The check runs on key release, so text changed
            // without a key release leaves the button as it was.
            findTextField.addKeyListener(new KeyAdapter(){
                public void keyReleased(KeyEvent e){
                    JTextField tempField = (JTextField)e.getSource();
                    // Five getParent() steps: findPanel, actualPanel, the whole find bar, its
                    // container, then the section panel (topPanel or returnPanel), whose position
                    // 1 holds this bar's next button.
                    LorriRiaSplittablePanel outerPanel = (LorriRiaSplittablePanel)tempField.getParent();
                    LorriRiaSplittablePanel finalPanel = (LorriRiaSplittablePanel)outerPanel.getParent();
                    LorriRiaSplittablePanel rightPanel = (LorriRiaSplittablePanel)finalPanel.getParent();
                    LorriRiaSplittablePanel outerRightPanel = (LorriRiaSplittablePanel)rightPanel.getParent();
                    LorriRiaSplittablePanel actualPanel = (LorriRiaSplittablePanel)outerRightPanel.getParent();
                    Vector VEC = actualPanel.vecComponents;
                    JButton nextButton = (JButton)VEC.elementAt(1);
                    
                    if(tempField.getText().trim().length() > 0){
                        nextButton.setEnabled(true);
                    } else {
                        nextButton.setEnabled(false);
                    }
                }
            });
            
            findPanel.add(findLabel,new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            findPanel.add(findTextField,new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));
            
            // Starts disabled because the field starts empty; only the key listener above enables
            // it.
            JButton nextButton = new JButton();
            nextButton.setLayout(null);
            
            nextButton.setBorderPainted(false);
            nextButton.setEnabled(false);
            nextButton.setContentAreaFilled(false);
            nextButton.setIcon(new ImageIcon("images/toolbar/roundnext.gif"));
            findPanel.add(nextButton,new GridBagConstraints(2,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(1,0,0,0),0,0));

            JButton previousButton = new JButton();
            previousButton.setBackground(new Color(231,231,239));
            previousButton.setBorderPainted(false);
            previousButton.setLayout(null);
            previousButton.setContentAreaFilled(false);
            previousButton.setIcon(new ImageIcon("images/toolbar/roundprevious.gif"));
            findPanel.add(previousButton,new GridBagConstraints(3,0,1,1,0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
             
            LorriRiaSplittablePanel flowPanel = new LorriRiaSplittablePanel();
            flowPanel.setLayout(new FlowLayout());
            flowPanel.setBackground(new Color(231,231,239));
            
            // actualPanel places findPanel and flowPanel side by side along the x axis.
            actualPanel.add(findPanel);
            actualPanel.add(flowPanel);
            
            LorriRiaSplittablePanel buttonPanel = new LorriRiaSplittablePanel();
            buttonPanel.setLayout(new BorderLayout());
            buttonPanel.setBackground(new Color(231,231,239));
            
            JButton closeButton = new JButton();
            closeButton.setBorder(null);
            closeButton.setLayout(null);
            closeButton.setBorderPainted (false);
            closeButton.setContentAreaFilled(false);
            closeButton.setIcon(new ImageIcon("images/table/BrightCross.gif"));
            
            closeButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt){
                    JButton tempButton =  (JButton)evt.getSource();
                    // Three levels up from the button are buttonPanel, the whole find panel and
                    // its container. The panel hidden below is the whole find panel, not a west
                    // region. The toggle button two places before the find panel in the vector
                    // gets its action text reset so that its next click shows the panel.
                    LorriRiaSplittablePanel eastPanel = (LorriRiaSplittablePanel)tempButton.getParent();
                    LorriRiaSplittablePanel WestPanel = (LorriRiaSplittablePanel)eastPanel.getParent();
                    LorriRiaSplittablePanel outerPanel = (LorriRiaSplittablePanel)WestPanel.getParent();
                    LorriRiaSplittablePanel finalPanel = (LorriRiaSplittablePanel)outerPanel.getParent();
                    
                    // The find bar is at position 6 in topPanel's vector and at 5 in a
                    // getNASContainer vector, so the reset below hits position 4 or 3, the find
                    // toggle of that section. If the bar is missing from vec, indexOf gives -1 and
                    // elementAt(-3) throws out of this listener, which has no catch.
                    Vector vec = finalPanel.vecComponents;
                    System.out.println(vec.size());
                    WestPanel.setVisible(false);
                    ((LorririaToolbarButton)vec.elementAt(vec.indexOf(WestPanel) - 2)).setActionText("visible");
                }
            });
            
            // Shows a hand cursor while the pointer is over the close button; setting null on exit
            // makes it use its parent's cursor again.
            closeButton.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent e){
                    JButton tempButton =  (JButton)e.getSource();
                    tempButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
                }
            });
            closeButton.addMouseListener(new MouseAdapter(){
                public void mouseExited(MouseEvent e){
                    JButton tempButton =  (JButton)e.getSource();
                    tempButton.setCursor(null);
                }
            });
            buttonPanel.add(closeButton,BorderLayout.EAST);
            
            LorriRiaSplittablePanel outerPanel = new LorriRiaSplittablePanel();
            
            LorriRiaSplittablePanel westPanel = new LorriRiaSplittablePanel();
            
            // finalPanel is what callers place and what the find toggles show or hide: the
            // close-button row goes north and the find controls center.
            finalPanel.setLayout(new BorderLayout());
            finalPanel.setBackground(new Color(231,231,239));
            finalPanel.add(buttonPanel,BorderLayout.NORTH);
            finalPanel.add(actualPanel,BorderLayout.CENTER);
            // Starts hidden; only the section's find toggle shows it, and both the close button
            // and a collapse hide it again.
            finalPanel.setVisible(false);
            
            // Appended only after the bar is fully built. If an exception stops construction
            // earlier, neither entry is added and the fixed positions the listeners read no longer
            // match.
            vec.addElement(findTextField);
            vec.addElement(nextButton);
            finalPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
        }
        catch(Exception findPanelExcep){
            // On failure the partly built panel is still returned and placed by the caller.
            System.out.println("Error in creating Left Panel"+findPanelExcep.getMessage());
        }
        return finalPanel;
    }
}

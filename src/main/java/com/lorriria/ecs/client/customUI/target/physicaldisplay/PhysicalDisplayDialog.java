/*
 * Builds the right-hand content of the main frame for a physical display: an image of the selected
 * object with a table of general information, which can be stacked in a vertical split above a
 * properties table. populatePhysicalDiaplay records selected ids in a static set, then
 * showSelectedContent parses a fixed XML file through parseXml and getXMLData into a seven-value
 * vector, which getContent turns into the image and information panel. displayTwoView reuses that
 * static vector and places the table from populatePropertyTable under a header built by
 * createBottomPanel and createRgtTopPanel. The static fields are shared by every instance, so the
 * order of these calls matters.
 */
package com.lorriria.ecs.client.customUI.target.physicaldisplay;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.TargetPanelComponentsDAO;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.graphics.PanelNumberIcon;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The methods shown place their content into the main frame's panels, not into the dialog itself.
 */
public class PhysicalDisplayDialog extends JDialog
{
   /**
    * Properties file path last chosen by populatePropertyTable from entry 0's table id; kept
    * between calls.
    */
   private String sXmlPath = "";
    JScrollPane jPhysicalDisplayScrollPane = null;
    private JLabel headerLable = new JLabel();
    EcsMainFrame mainFrame;
    /**
     * Table holder built for entry 0 in populatePropertyTable and replaced by each
     * addRemoveRowsInTable result for later entries; the scroll pane sizing reads its column and
     * data vectors.
     */
    private JTableInformationDAO dataObject;
    /**
     * parentID of the last matching item found by getXMLData; shown in both name rows of
     * getContent and in the message of showSelectedContent. Being static, it carries over between
     * lookups and between instances.
     */
    private static String displayHeading = "";
    /**
     * Image component made by the latest getContent call; public and static, so it refers to
     * whichever display was built last.
     */
    public static ImageModel imageModel = null;
    /**
     * Document from the latest parseXml call; getXMLData searches this field rather than its node
     * argument.
     */
    private static Document doc;
    private static String deSelectImage = "";
    /**
     * Vector from the latest showSelectedContent lookup, in getXMLData's order: image path, model
     * name, code level, cache, device count, disk count, free slots. displayTwoView passes it to
     * getContent without reloading it.
     */
    static Vector dataMap = new Vector();
    /**
     * Id passed to the latest populatePhysicalDiaplay call.
     */
    public static String selectedObjectID;
    /**
     * Helper instance used for building the multi-row table and setting cell spans.
     */
    CommonClass common = new CommonClass();

    /**
     * Bottom panel last built by createBottomPanel; the eraser listener reads this field when
     * clicked, so it acts on the newest panel.
     */
    private LorriRiaSplittablePanel pnlRgtTopSplit;
    /**
     * Eraser button last made by createRgtTopPanel; its action text, 'enabled' or 'disabled',
     * tells the listener whether its removal has already been done.
     */
    private LorririaToolbarButton btnRgtEraser;
    /**
     * Split made by the latest displayTwoView; the right-split button's listener removes its
     * bottom component.
     */
    JSplitPane splitPane;
   /**
    * Read once when the class loads, so every panel here uses that one colour.
    */
   private static Color bgColor = CommonClass.getBackgroundColor();
   /**
    * Set of tracked object ids, each stored as both key and value; showSelectedContent looks only
    * at its size to choose between content and the info area. The local dataVector in
    * addRemoveRowsInTable hides this field.
    */
   static HashMap dataVector = new HashMap();
    /**
     * Flag from the latest populatePhysicalDiaplay call, where '0' means remove.
     */
    String sAddDeleteFlag="0";

    /**
     * Adds or removes the id in the tracked set and redraws. datamap must hold 'objectid' and
     * 'addDeleteflag'; a missing key fails at toString with a NullPointerException before anything
     * changes. Example: flag '1' for id X on an empty set stores X, so the size is 1 and
     * showSelectedContent looks up X; flag '0' for X then empties the set and the info area is
     * shown instead.
     */
    public void populatePhysicalDiaplay(LorriRiaSplittablePanel mainPanelParam,HashMap datamap)
    {

     selectedObjectID=datamap.get("objectid").toString();
     sAddDeleteFlag=datamap.get("addDeleteflag").toString();
     // Only '0', in any letter case, removes; any other flag, such as '1', adds. Removing an
     // absent id or adding a present one leaves the set unchanged.
     if(sAddDeleteFlag.equalsIgnoreCase("0"))
     {
      dataVector.remove(selectedObjectID);
     }else{
      dataVector.put(selectedObjectID,selectedObjectID);
     }
     // With twoViews false this goes to showSelectedContent, with the object id in place of a view
     // name; xmlDAO is not used on that path.
     displayContents(mainPanelParam,datamap.get("objectid").toString(),false,null);
    }

     /**
      * Replaces the focused pane's content with a vertical split: the physical display on top, and
      * the properties table with its header below. The top part comes from the static dataMap, so
      * showSelectedContent must first have filled it with at least seven values; otherwise
      * getContent's elementAt throws, the catch prints it, and the content panel has not yet been
      * cleared.
      */
     public void displayTwoView(LorriRiaSplittablePanel mainPanelParam,String viewName,LorririaTreeXMLDAO[]  dataObject){

         LorriRiaSplittablePanel mainPanel = mainPanelParam;
         // The top-level ancestor is cast to the main frame, which receives the finished panel at
         // the end.
         EcsMainFrame mainFrame = ((EcsMainFrame)(mainPanel).getTopLevelAncestor());
         LorriRiaSplittablePanel rightPane = mainPanel.getCurrentFocusedPanel();
         try{
                CommonClass.changeEraserIcon(rightPane,true);
                // Content area of the focused pane; everything built below is put into it.
                LorriRiaSplittablePanel rightTabPanel = ((LorriRiaSplittablePanel)(rightPane.getComponent(1,true)));
                //Physical display object shown in the top part of the split
                JScrollPane displayComponent = getContent(dataMap,viewName,mainPanel);
                displayComponent.setBackground(bgColor);
                rightTabPanel.removeAll();
                rightTabPanel.setLayout(new BoxLayout(rightTabPanel,BoxLayout.X_AXIS));
                //Call method for property table display.
                JScrollPane jspTablePanel = populatePropertyTable(mainPanel,viewName,dataObject);
                LorriRiaSplittablePanel bottomPanel = new LorriRiaSplittablePanel();
                bottomPanel.setLayout(new BorderLayout());
                // The bottom side wraps the table in the header panel from createBottomPanel,
                // which also points pnlRgtTopSplit and btnRgtEraser at these new components.
                splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,displayComponent,createBottomPanel(jspTablePanel));
                // The divider starts 400 pixels from the top, which gives the display that height
                // until the user moves it.
                splitPane.setDividerLocation(400);
                rightTabPanel.add(splitPane);
                splitPane.setBackground(bgColor);
                rightTabPanel.setBackground(bgColor);
                rightTabPanel.validate();
                rightTabPanel.repaint();
                // Registers the rebuilt panel with the main frame as its table panel.
                mainFrame.setTablePanel(rightTabPanel);
         }catch (Exception e ){
                // Any failure is only printed. The caller gets no signal, and the panel may be
                // partly rebuilt.
                System.out.println("Error in PopulateAlerts method populateComponents:" + e.getMessage() );
                e.printStackTrace();
        }
     }

     /** Function creates the top panel on the right side of the screen i.e. objects panel
  */
    public LorriRiaSplittablePanel createRgtTopPanel(String viewName,LorriRiaSplittablePanel mainPanel,LorriRiaSplittablePanel parentPanel){

        // Clears mainPanel and lays the toolbar out as one GridBag row, with count as the next
        // free column. Example for 'Properties', as createBottomPanel passes it: hidden action bar
        // at 0, spacer 1, eraser 2, spacer 3, question 4, move next 5, horizontal split 6, right
        // split 7. For 'alerts', count starts at 1; filter, show all, find and chart take columns
        // 2 to 5, and right split ends at 12.
        mainPanel.removeAll();
        mainPanel.setLayout(new GridBagLayout());
        // Read outside the try; the holder receives the eraser button and is written back to
        // parentPanel at the end.
        TargetPanelComponentsDAO componentsDAO = parentPanel.getComponentsDAO();
       try{
           // Every button is made by reflection from this one class, which needs a public
           // no-argument constructor. Any failure jumps to the catch, and the panel is returned as
           // far as it got.
           Class buttonClass = Class.forName("com.lorriria.ecs.client.customUI.LorririaToolbarButton");
           LorririaToolbarButton prevPageBar = (LorririaToolbarButton)buttonClass.newInstance();
           // Page-button image; it is added to the row only for 'At a Glance'.
           JLabel pageButtons = new JLabel(new ImageIcon("images/pagebuttons.gif"));
           pageButtons.setLabelFor(null);
           prevPageBar.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
           prevPageBar.setContentAreaFilled(true);
           prevPageBar.setBorderPainted(false);
           prevPageBar.setToolTipText("popup menu -- Alt + Shift + A");
           prevPageBar.setActionText("RSAction");
           // Created hidden, yet it is placed in the row for every view and still takes a grid
           // column.
           prevPageBar.setVisible(false);
           prevPageBar.setName("toprightpanel_actionbutton");
           prevPageBar.setIcon(new ImageIcon("images/toolbar/action.gif"));

           LorririaToolbarButton actionButton = (LorririaToolbarButton)buttonClass.newInstance();
             // Show-all settings apply to both 'alerts' and 'At a Glance'; other views leave the
             // button unconfigured and unplaced.
             if(viewName.equalsIgnoreCase("alerts") || viewName.equalsIgnoreCase("At a Glance") ){
                 actionButton.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                 actionButton.setContentAreaFilled(true);
                 actionButton.setPreferredSize(new Dimension(72, 17));
                 actionButton.setBorderPainted(false);
                 actionButton.setToolTipText("Show All");
                 actionButton.setActionText("RSShowall");
                 actionButton.setIcon(new ImageIcon("images/toolbar/showall.gif"));
             }

           // Next free grid column in the single toolbar row.
           int count = 0;

            LorririaToolbarButton toolbarSearchBarChart = (LorririaToolbarButton)buttonClass.newInstance();
            LorririaToolbarButton filterButton = (LorririaToolbarButton)buttonClass.newInstance();
            LorririaToolbarButton toolbarSearchBar = (LorririaToolbarButton)buttonClass.newInstance();
           // Only 'alerts' configures the filter, find and chart buttons. Setting count to 1 here
           // leaves column 0 empty, because the page-button image is not added for this view.
           if(viewName.equalsIgnoreCase("alerts")){
                 filterButton.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                 filterButton.setContentAreaFilled(true);
                 filterButton.setBorderPainted(false);
                 filterButton.setToolTipText("Filter On/Off");
                 filterButton.setActionText("RSFilter");
                 filterButton.setIcon(new ImageIcon("images/toolbar/filter.gif"));
                 toolbarSearchBar.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                 toolbarSearchBar.setContentAreaFilled(true);
                 toolbarSearchBar.setBorderPainted(false);
                 toolbarSearchBar.setToolTipText("Find object -- Ctrl + F");
                 toolbarSearchBar.setActionText("RSFind");
                 toolbarSearchBar.setIcon(new ImageIcon("images/toolbar/find.gif"));
                            toolbarSearchBarChart.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
                            toolbarSearchBarChart.setIcon(new ImageIcon("images/chart.gif"));
                            toolbarSearchBarChart.setActionCommand("chart");
                            toolbarSearchBarChart.setActionText("RSChar");
                            toolbarSearchBarChart.setToolTipText("Find Object Ctrl+F");
                            toolbarSearchBarChart.setBorderPainted(false);
                            toolbarSearchBarChart.setContentAreaFilled(false);
                            count=1;
                            EcsMainFrame.getMainFrame();
            }

            // The eraser starts 'enabled' and, unlike most of the other buttons, keeps its border
            // painted.
            LorririaToolbarButton eraserButton = (LorririaToolbarButton)buttonClass.newInstance();
            eraserButton.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            eraserButton.setName("rightpanel_eraser");
            eraserButton.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
            eraserButton.setToolTipText("Eraser");
            eraserButton.setBorderPainted(true);
            eraserButton.setContentAreaFilled(true);
            eraserButton.setActionText("enabled");
            // Removes the second component of pnlRgtTopSplit once, then marks the button disabled,
            // so later clicks do nothing. Both fields are read at click time, so the listener acts
            // on the panel and button built last. If pnlRgtTopSplit is null, nothing happens.
            eraserButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
           {
                if(pnlRgtTopSplit != null)
                if(btnRgtEraser.getActionText().equalsIgnoreCase("enabled"))
                {
                 Component rgtComponent = pnlRgtTopSplit.getComponent(1,true);
                pnlRgtTopSplit.remove(rgtComponent);
                btnRgtEraser.setActionText("disabled");
                btnRgtEraser.setIcon(new ImageIcon("images/disablederaser.gif"));
                pnlRgtTopSplit.revalidate();
                pnlRgtTopSplit.repaint();
                }
            }
           });


                  // Stored in the field the listener reads, and handed to the components holder.
                  btnRgtEraser = eraserButton;
                  componentsDAO.setEraserButton(btnRgtEraser);

             LorririaToolbarButton questionButton = (LorririaToolbarButton)buttonClass.newInstance();
             questionButton.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
             questionButton.setBorderPainted(false);
             questionButton.setContentAreaFilled(false);
             questionButton.setIcon(new ImageIcon("images/toolbar/question.gif"));

           LorririaToolbarButton moveNextButton = (LorririaToolbarButton)buttonClass.newInstance();
           moveNextButton.setIcon(new ImageIcon("images/toolbar/double.gif"));
           moveNextButton.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
           moveNextButton.setToolTipText("Move Next");
           moveNextButton.setBorderPainted(false);
           moveNextButton.setContentAreaFilled(false);
           moveNextButton.setActionText("RSVerticalSplit");


            LorririaToolbarButton horizontalSplitButton = (LorririaToolbarButton)buttonClass.newInstance();
            horizontalSplitButton.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            horizontalSplitButton.setBorderPainted(false);
            horizontalSplitButton.setContentAreaFilled(false);
            horizontalSplitButton.setIcon(new ImageIcon("images/toolbar/split.gif"));
            horizontalSplitButton.setActionText("RSHorizontalSplit");

            LorririaToolbarButton rgtSplitButton = (LorririaToolbarButton)buttonClass.newInstance();
            rgtSplitButton.setContentAreaFilled(false);
            rgtSplitButton.setBorderPainted(false);
            rgtSplitButton.setBorder(new LineBorder(CommonClass.getBackgroundColor()));
            rgtSplitButton.setIcon(new ImageIcon("images/toolbar/cross_enable.gif"));
            rgtSplitButton.setName("splitpane_right_panel");
            rgtSplitButton.setActionText("right");
            // Removes the bottom of the split from the latest displayTwoView. Once it is gone,
            // getBottomComponent gives null and later clicks do nothing.
            rgtSplitButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
           {
              Component rgtComponent = splitPane.getBottomComponent();
              if(rgtComponent != null)
              splitPane.remove(rgtComponent);
           }
          });

          //checking for tabs to show
          if(viewName.equalsIgnoreCase("At a Glance")){
            // The page-button image takes the first column, only in 'At a Glance'.
            mainPanel.add(pageButtons,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
             count++;
             pageButtons.setVisible(true);
          }
          else{
            pageButtons.setVisible(false);
          }
            // The hidden action bar is always placed, so it occupies a column although it is
            // invisible.
            mainPanel.add(prevPageBar,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
            count++;
          if(viewName.equalsIgnoreCase("At a Glance")){
            mainPanel.add(actionButton,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));

            count++;
             actionButton.setVisible(true);
          }
          else{
            actionButton.setVisible(false);
          }
            // For 'alerts' four buttons fill consecutive columns; any other view only hides them
            // and never adds them.
            if(viewName.equalsIgnoreCase("alerts")){
                mainPanel.add(filterButton,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
                count++;
                filterButton.setVisible(true);
                mainPanel.add(actionButton,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
                count++;
                actionButton.setVisible(true);
                mainPanel.add(toolbarSearchBar,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
                count++;
                toolbarSearchBar.setVisible(true);
                mainPanel.add(toolbarSearchBarChart,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
                count++;
                toolbarSearchBarChart.setVisible(true);
               }
               else{
                  filterButton.setVisible(false);
                  actionButton.setVisible(false);
                  toolbarSearchBar.setVisible(false);
                  toolbarSearchBarChart.setVisible(false);
               }



            // Fixed tail for every view: spacer, eraser, wider spacer, question, move next,
            // horizontal split and right split. The last one is placed without advancing count.
            JLabel spaceLabel = new JLabel("    ");
            mainPanel.add(spaceLabel,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
            count++;
            mainPanel.add(eraserButton,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
             count++;
            spaceLabel = new JLabel("      ");
            mainPanel.add(spaceLabel,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
            count++;
            mainPanel.add(questionButton,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
            count++;
            mainPanel.add(moveNextButton,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
            count++;
            mainPanel.add(horizontalSplitButton,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));
            count++;
            mainPanel.add(rgtSplitButton,new GridBagConstraints(count, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1,0,0,0), 0,0));

            // Header background, the same colour createBottomPanel gives the label row.
            mainPanel.setBackground(new Color(0,117,107));
            // Writes the holder, now carrying the eraser button, back to the parent panel.
            parentPanel.setComponentsDAO(componentsDAO);

        }catch(Exception e){
             // The error is printed, and the partly filled mainPanel is still returned.
             System.out.println("Error in createRgtTopPanel" + e.getMessage() );
           }
        return mainPanel;
    }

    /**
     * Builds the lower half of the two-view split: a header row with a ' Properties' label on the
     * west and the toolbar from createRgtTopPanel on the east, above the given scroll pane. The
     * new panel is stored in pnlRgtTopSplit before the toolbar is built, so the eraser listener
     * works on it.
     */
    public LorriRiaSplittablePanel createBottomPanel(JScrollPane jspTablePanelArray){
       LorriRiaSplittablePanel rgtTopSplitPane = null;
        // Reset first, so a build that fails before the panel is created returns null instead of
        // the previous panel.
        pnlRgtTopSplit = null;
       try{

             // Created by reflection, which needs a public no-argument constructor; a failure
             // lands in the catch.
             pnlRgtTopSplit = (LorriRiaSplittablePanel)Class.forName("com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel").newInstance();
                pnlRgtTopSplit.setLayout(new BorderLayout());
                pnlRgtTopSplit.setActionText("TopLevelParent");
                pnlRgtTopSplit.setBackground(bgColor);
         LorriRiaSplittablePanel rgtTopPanel1 = new LorriRiaSplittablePanel();
                rgtTopPanel1.setActionText("");
                rgtTopPanel1.setBackground(new Color(0,117,107));
                rgtTopPanel1.setLayout(new BorderLayout());
         PanelNumberIcon rgtNumber = new PanelNumberIcon(new Color(102, 102, 153),2);
         LorririaLabel rgtJLabelObject = (LorririaLabel)Class.forName("com.lorriria.ecs.client.customUI.LorririaLabel").newInstance();
                rgtJLabelObject.setIcon(rgtNumber);
                rgtJLabelObject.setText(" Properties");
                rgtJLabelObject.setForeground(Color.white);
                pnlRgtTopSplit.vecComponents.addElement(rgtJLabelObject);
                pnlRgtTopSplit.lblRgtNumber  = rgtJLabelObject;

                rgtTopPanel1.add(rgtJLabelObject,BorderLayout.WEST);
                LorriRiaSplittablePanel rgtTopPanel2 = new LorriRiaSplittablePanel();
                // Passing this panel as parent makes createRgtTopPanel read and write this panel's
                // components holder and register the new eraser button there.
                createRgtTopPanel("Properties",rgtTopPanel2,pnlRgtTopSplit);

                rgtTopPanel1.add(rgtTopPanel2,BorderLayout.EAST);
                rgtTopPanel1.vecComponents.addElement(rgtJLabelObject);
                rgtTopPanel1.vecComponents.addElement(rgtTopPanel2);
                //----Adding top panel to the split pane
             pnlRgtTopSplit.add(rgtTopPanel1,BorderLayout.NORTH);
             // The table fills the centre, below the header row.
             pnlRgtTopSplit.add(jspTablePanelArray,BorderLayout.CENTER);

                 pnlRgtTopSplit.vecComponents.addElement(rgtTopPanel1);
                 pnlRgtTopSplit.vecComponents.addElement(rgtTopPanel2);
                 pnlRgtTopSplit.vecComponents.addElement(jspTablePanelArray);

           }catch(Exception e){
             System.out.println("Error in createRightPanel" + e.getMessage() );
           }
          return pnlRgtTopSplit;
    }


   /**This method displays the contents of the selected Symmetrix Array
    */
    public void displayContents(LorriRiaSplittablePanel mainPanelParam,String viewName,boolean twoViews,LorririaTreeXMLDAO[] xmlDAO){

        // With twoViews true, the display and property table are shown in a split built from xmlDAO.
        // With false, only the selected content is shown, and viewName is treated as the object
        // id.
        if(twoViews){
            displayTwoView(mainPanelParam,viewName, xmlDAO);
        }
        else{
            showSelectedContent(mainPanelParam, viewName);
        }
    }


  /**This Method displays the Picutre of the selected Symmetrix depnding on
   ** the selection made in the tree view.
   */
  public static LorriRiaSplittablePanel showSelectedContent(LorriRiaSplittablePanel mainPanelParam,String viewName){

          // Rebuilds the focused pane's content for viewName. With at least one tracked id, it
          // looks viewName up in the display XML and shows either the image and information panel
          // or a message; with none, it shows the main frame's info area. Example: tracked set {X}
          // and viewName 'X' with a matching item that has a non-empty image give seven values and
          // the picture view; with no match the vector is empty and the message appears.
          LorriRiaSplittablePanel mainPanel = mainPanelParam;
          EcsMainFrame mainFrame = ((EcsMainFrame)(mainPanel).getTopLevelAncestor());
          LorriRiaSplittablePanel rightPane = mainPanel.getCurrentFocusedPanel();
          new CommonClass();
          CommonClass.changeEraserIcon(rightPane,true);
          LorriRiaSplittablePanel rightTabPanel = ((LorriRiaSplittablePanel)(rightPane.getComponent(1,true)));
     // Cleared in both branches; the info-area branch clears it again.
     rightTabPanel.removeAll();
             rightTabPanel.setLayout(new BorderLayout());

         // Only the number of tracked ids matters here; which ids they are does not change what is
         // shown.
         if (dataVector.size()>0)
         {
            LorriRiaSplittablePanel tablePanel = new LorriRiaSplittablePanel();
             tablePanel.setLayout(new BoxLayout(tablePanel,BoxLayout.Y_AXIS));

             JScrollPane  tableScrollPane =null;
             LorriRiaSplittablePanel tablePanel1 = new LorriRiaSplittablePanel();
             tablePanel1.setLayout(new BoxLayout(tablePanel1,BoxLayout.Y_AXIS));
             rightTabPanel.add(tablePanel,BorderLayout.CENTER );

              tablePanel1.setLayout(new BoxLayout(tablePanel1, BoxLayout.Y_AXIS));

              tablePanel1.setBackground(bgColor);
              tablePanel.setBackground(bgColor);
              rightTabPanel.setForeground(new Color(255, 255, 255));
               // Reparses the file on every call and overwrites the static dataMap and
               // displayHeading, which displayTwoView later reuses. A null result means getXMLData
               // caught an exception, such as an item lacking an attribute it reads.
               dataMap = getXMLData(parseXml("xmlfiles/task/physicaldisplay/displaytable.xml"),viewName);
               // Null and empty are both treated as no data and get the message panel.
               if((dataMap != null) && (dataMap.size()> 0))
               {
                     tableScrollPane = getContent(dataMap,viewName,mainPanel);
               }
            else
            {
               // Message panel, with a 175-pixel strut that pushes the text down. Its heading
               // values come from displayHeading, which keeps the parentID from an earlier lookup
               // when this one matched nothing.
               JPanel errorPanel = new JPanel();
               errorPanel.setBackground(bgColor);
               errorPanel.setLayout(new BoxLayout(errorPanel, BoxLayout.Y_AXIS));
               errorPanel.setBackground(bgColor);
                String labelMessage;
                labelMessage="<html><center>"+"Symmetrix Name:"+displayHeading+"<br>"+"Symmetrix Number:"+displayHeading+"<br>"+"The selected Symmetrix is currently not maanaged by a Symmetrix Agent </center>"+"<br>";
                labelMessage = labelMessage + "It is possible that the Symmetrix agent has not yet collected all the information"+"required  to perform the operation <br>";
                labelMessage = labelMessage + "Please try again later or ensure that a Symmetrix Agent is installed for that Symmetrix. "+"<br></html>";
                JLabel jl = new JLabel(labelMessage, JLabel.CENTER);
               errorPanel.add(Box.createVerticalStrut(175));
               errorPanel.add(jl);
               errorPanel.setBackground(bgColor);
               tableScrollPane = new JScrollPane(errorPanel);
            }


            tablePanel1.add(tableScrollPane);
            tablePanel.add(tablePanel1);
            rightTabPanel.add(tablePanel);
            mainPanelParam.setBackground(new Color(255, 255, 240));
            rightTabPanel.setBackground(new Color(255, 255, 240));
            tablePanel.setBackground(new Color(255, 255, 240));
            rightTabPanel.validate();
            rightTabPanel.repaint();
            // The frame gets the new panel as its table panel; the info-area branch makes no such
            // call.
            mainFrame.setTablePanel(rightTabPanel);
            // This branch returns the input panel, while the other path returns rightTabPanel.
            return mainPanelParam;

         }
         else if(dataVector.size() == 0)
       {
           rightTabPanel.removeAll();
           // The info area titled 'Physical Display' replaces the content when no ids are tracked.
           mainFrame.pnlRgtTablePanel.getInfoArea(rightTabPanel , "Physical Display",  true , rightPane);
           rightTabPanel.repaint();
           rightTabPanel.revalidate();
       }
    return rightTabPanel;
  }

  /** Parses the given XML file and returns its root element
    */
    public  static Node parseXml(String xmlFile) {
      // Loads xmlFile from disk into the static doc and returns its root element.
      System.out.println("PhysicalDisplayDialog : parseXML");
      try{
    // A relative path resolves against the process's working directory.
    File f = new File(xmlFile);
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Comments are dropped and CDATA is merged into the text nodes, so readers see plain text; no
    // DTD validation is done.
    dbf.setIgnoringComments(true);
    dbf.setCoalescing(true);
    dbf.setIgnoringElementContentWhitespace(true);
    dbf.setValidating(false);
    // Resolution of external general and parameter entities is turned off on the parser.
    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    DocumentBuilder db = dbf.newDocumentBuilder();
    // Stored in the static field that getXMLData reads.
    doc = db.parse(f);
      } catch(Exception ex) {
    // A failure is only printed. doc then still holds the previous parse, whose root is returned;
    // with no previous parse, doc is null and the return throws a NullPointerException to the
    // caller.
    ex.printStackTrace();
      }
    return doc.getDocumentElement();

  }

  /**This method returns all the necessry details from the xml file
    */
 public static Vector getXMLData(Node node,String objectName)  {
          // Collects seven attribute values from each item whose id matches objectName, ignoring
          // letter case and objectName's surrounding spaces. Items are element children of
          // elements typed 'data', which are themselves element children of any 'properties'
          // element. Each match adds selectImage, modelName, codeLevel, cache, symmDevice, NoDisks
          // and freeDisk in that order. getContent reads only the first seven, so with two matches
          // the second group is ignored.
          System.out.println("PhysicalDisplayDialog : getXMLData");

           Vector vec = new Vector();
           Node propertiesNode ;
           Node dataNode;
           NamedNodeMap attrNodeMap;
           String id;
           String type;
           String parentId;
          String selectImage;
          String modelName;
          String codeLevel;
          String cache;
          String symmDevice;
          String noDisks;
          String freeDisk;
           // Searches the static doc from the last parseXml call. The node argument is reused
           // below only as a loop variable and to reach ELEMENT_NODE.
           NodeList nl = doc.getElementsByTagName("properties");
             try{
                  for(int i = 0; i < nl.getLength(); i++) {
                       propertiesNode = nl.item(i);    //get each node
                       NamedNodeMap attrs = propertiesNode.getAttributes();
                         if(propertiesNode.hasChildNodes()) {  //check if the Node has child nodes

                        NodeList children =  propertiesNode.getChildNodes();

                        for(int x =0;x < children.getLength();  x++ ){
                             dataNode= children.item(x);
                      if(dataNode.getNodeType() == node.ELEMENT_NODE) {
                      // Each element child must carry a type attribute. A missing one makes
                      // getNamedItem return null, and the NullPointerException is caught below, so
                      // the whole method returns null.
                      type = dataNode.getAttributes().getNamedItem("type").getNodeValue();
                         if(type != null && (type.equalsIgnoreCase("data"))) {
                          if(dataNode != null && dataNode.hasChildNodes()) {
                             NodeList cl = dataNode.getChildNodes();
                             for(int j = 0; j < cl.getLength(); j++) {
                                 node = cl.item(j);
                                 if(node.getNodeType() == node.ELEMENT_NODE) {
                                       attrNodeMap = node.getAttributes();

                                       // Each item examined needs an id, matching or not;
                                       // otherwise the whole lookup returns null.
                                       id = attrNodeMap.getNamedItem("id").getNodeValue();

                                       if(id.equalsIgnoreCase(objectName.trim())) {
                                          parentId=attrNodeMap.getNamedItem("parentID").getNodeValue();
                                          // Set for each match, so with several matches the last
                                          // one's parentID wins.
                                          displayHeading = parentId;
                                          // Trimmed. A match with a blank image adds nothing to
                                          // the vector but still updates displayHeading and
                                          // deSelectImage.
                                          selectImage =  attrNodeMap.getNamedItem("selectImage").getNodeValue().trim();
                                          deSelectImage = attrNodeMap.getNamedItem("deselectImage").getNodeValue().trim();


                                          // Only a non-empty trimmed image path lets the values be
                                          // added. The remaining attributes are read only in that
                                          // case, so items with a blank image may lack them.
                                          if(selectImage!= null && selectImage!="" && selectImage.length()>0){


                                          vec.add(selectImage);
                                          modelName = attrNodeMap.getNamedItem("modelName").getNodeValue();
                                          vec.add(modelName);
                                          codeLevel =attrNodeMap.getNamedItem("codeLevel").getNodeValue();
                                          vec.add(codeLevel);
                                          cache  =  attrNodeMap.getNamedItem("cache").getNodeValue();
                                          vec.add(cache);
                                           symmDevice  =  attrNodeMap.getNamedItem("symmDevice").getNodeValue();
                                          vec.add(symmDevice);
                                          noDisks  =  attrNodeMap.getNamedItem("NoDisks").getNodeValue();
                                          vec.add(noDisks);
                                          freeDisk =  attrNodeMap.getNamedItem("freeDisk").getNodeValue();
                                          vec.add(freeDisk);

                                     }

                                    }//if statement ends
                                   }//end of for

                              }
                          }
                      }
                     }

                 }

                 }
           }
           }

           catch(Exception e){
               System.out.println("Error in parsing table xml"+e.getMessage());
            return null;
          }
       // Empty when nothing matched.
       return vec;
   }

   /** This method populates the  JTables in scrollable panes
    */

    public JScrollPane populatePropertyTable(LorriRiaSplittablePanel mainPanelParam,String viewName,LorririaTreeXMLDAO[] xmlDAO){
         // Builds the properties table for the given entries and wraps it in a sized scroll pane.
         // Entry 0's table id picks the properties file, one file for '1' and the other for any
         // other id, and entry 0's object id and select-all flag go to createMultipleRowTable.
         // Each later entry adds its object's rows through addRemoveRowsInTable. A failure in the
         // wrapping step is printed, and null is returned.
         String sTableID = "1";
         if(xmlDAO.length <= 1 ){
             String sObjectID = xmlDAO == null ? "" : xmlDAO[0].getObjectId();
             sTableID = xmlDAO == null ? "" : xmlDAO[0].getTableID();
             String sSelectAllChildrenFlag = xmlDAO[0] == null ? "" : xmlDAO[0].getSelectAllChildrenFlag();
             if(sTableID.equals("1"))
                    sXmlPath = "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-HostDirectors.xml" ;
             else
                    sXmlPath =  "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-BackEndDirectors.xml" ;
             dataObject = common.createMultipleRowTable(viewName,sXmlPath,sObjectID,sTableID,sSelectAllChildrenFlag);
         }

         // first entry builds the table, the others add their rows to it
         for(int j=0;j<xmlDAO.length;j++){
             if(j==0){
                 // The table id and path come only from entry 0; the table ids of later entries
                 // are not read.
                 String sObjectID = xmlDAO == null ? "" : xmlDAO[0].getObjectId();
                 sTableID = xmlDAO == null ? "" : xmlDAO[0].getTableID();
                 String sSelectAllChildrenFlag = xmlDAO[0] == null ? "" : xmlDAO[0].getSelectAllChildrenFlag();
                 if(sTableID.equals("1"))
                        sXmlPath = "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-HostDirectors.xml" ;
                 else
                        sXmlPath =  "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-BackEndDirectors.xml" ;
                 dataObject = common.createMultipleRowTable(viewName,sXmlPath,sObjectID,sTableID,sSelectAllChildrenFlag);
             }else{
                 String sObjectID = xmlDAO == null ? "" : xmlDAO[j].getObjectId();
                 // Later entries add rows to the same table, with the table id argument fixed at
                 // '1'.
                 dataObject = addRemoveRowsInTable(dataObject,viewName,sObjectID,"1",false);
             }
         }

         // The main frame and focused pane are located again here to reach the content panel.
         LorriRiaSplittablePanel mainPanel = mainPanelParam;
         EcsMainFrame mainFrame = ((EcsMainFrame)(mainPanel).getTopLevelAncestor());
         LorriRiaSplittablePanel rightPane = mainPanel.getCurrentFocusedPanel();

       try{
           LorriRiaSplittablePanel rightTabPanel = (LorriRiaSplittablePanel)rightPane.getComponent(1,true);
           LorriRiaSplittablePanel  infoPropPanel = new LorriRiaSplittablePanel();
           infoPropPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

               JPanel propertiesTablePanel = new JPanel();

               propertiesTablePanel.setBackground(new Color(255,255,247));

              propertiesTablePanel.setLayout(new GridBagLayout());
               JLabel labelPropPanel = new JLabel();
               labelPropPanel.setText(viewName);
               propertiesTablePanel.add(labelPropPanel,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0,0));
               propertiesTablePanel.add(labelPropPanel,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0,0));

              JScrollPane jScrollPaneRight = new JScrollPane(propertiesTablePanel);
              infoPropPanel.add(propertiesTablePanel);

            // The content panel is cleared again; displayTwoView adds the split after this method
            // returns.
            rightTabPanel.removeAll();
             rightTabPanel.setLayout(new BoxLayout(rightTabPanel,BoxLayout.X_AXIS));
             JScrollPane jScrollPaneAlerts = null;

                // The table comes from dataObject, so the last addRemoveRowsInTable result must be
                // non-null; otherwise getTable throws and the catch returns null.
                LorririaMultiSpanCellTable table = dataObject.getTable();
                JTableHeader jth = table.getTableHeader();
                // Cell spans are set from the data vector before the table is wrapped.
                common.setCellSpan((LorririaAttributiveCellTableModel)table.getModel(),dataObject.getDataVector());
                 jScrollPaneAlerts = new JScrollPane(table);
                 // A click in the horizontal scroll track moves 40 pixels.
                 jScrollPaneAlerts.getHorizontalScrollBar().setBlockIncrement(40);
                 jScrollPaneAlerts.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                 jScrollPaneAlerts.setBackground(bgColor);

                 jScrollPaneAlerts.setSize(table.getWidth(),table.getHeight());
                 table.setShowGrid(false);
                 jScrollPaneAlerts.setBorder(null);
                 jScrollPaneAlerts.setViewportBorder(null);
                 jScrollPaneAlerts.getViewport().setBackground(bgColor);
                 // The first column has a preferred width of 100 pixels.
                 table.getColumnModel().getColumn(0).setPreferredWidth(100);
                 int width = 0;
                 int height=0;
                 // Sizing rule: more than five columns give a preferred size 1050 pixels wide,
                 // with getTableHeight's height plus 20, and a maximum width of 5000. Five or
                 // fewer use 190 pixels per column, so 4 columns give 760 by the computed height.
                 // The maximum height is the computed height plus 35 in both cases.
                 if(dataObject.getColumnVector().size() > 5)
                {
                    height=CommonClass.getTableHeight(dataObject.getDataVector(),table,true);
                    width = 5000;
                    jScrollPaneAlerts.setPreferredSize(new Dimension(1050, height + 20));

                } else {
                    width = (dataObject.getColumnVector().size() * 190);
                    height = CommonClass.getTableHeight(dataObject.getDataVector(),table,false);
                    jScrollPaneAlerts.setPreferredSize(new Dimension(width, height));
                }
                jScrollPaneAlerts.setMaximumSize(new Dimension(width,height+35));
                return jScrollPaneAlerts;
         }catch (Exception e ){
                System.out.println("Error in Properties  :" + e.getMessage() );
                e.printStackTrace();
                return null;
        }
    }

    /**
     * Appends the row set for objectID, taken from the holder's display-data map, to the table's
     * data vector, records objectID in the display data, reloads the model, and reapplies spans,
     * renderers and styling. The same holder is returned after its setters receive its own
     * vectors. A null holder fails inside the try; the error is printed and null is returned.
     */
    public  JTableInformationDAO addRemoveRowsInTable(JTableInformationDAO objectTreeXMLDAO ,String viewName,String objectID,String tableID,boolean flag){
      int objectsCount = 0;
      JTableInformationDAO objectTreeXMLData = null;
      if(objectTreeXMLDAO!= null){
           objectTreeXMLData = objectTreeXMLDAO;
      }
      Object eraserGargabge = null;
      ParseTable parseTable = new ParseTable();
      HashMap tableIDHashMap = new HashMap();
      int rowIndex=0;
      int count=0;
      try{
            Vector colVector = objectTreeXMLDAO.getColumnVector();
            // This local is the table's row vector and hides the static id set of the same name.
            Vector dataVector = objectTreeXMLDAO.getDataVector();
            HashMap disDataHashMap = objectTreeXMLDAO.getDisplayDataHashMap();
            tableIDHashMap = objectTreeXMLDAO.getTableIDHashMap();

            Object eraserGarbage = null;

            Vector displayData = objectTreeXMLData.getDisplayData();
            // Rows are only appended, so calling this twice with one id adds its rows twice.
            dataVector.addElement((Vector)disDataHashMap.get(objectID));
            displayData.addElement(objectID);
             int value =1;
              LorririaMultiSpanCellTable table1 =objectTreeXMLData.getTable();

            if(  dataVector.size() == 0){
                LorriRiaSplittablePanel pnlScrollAreaInfoPanel =  (LorriRiaSplittablePanel)((LorriRiaSplittablePanel)((JScrollPane)((JViewport)table1.getParent()).getParent()).getParent()).getParent();
               EcsMainFrame mainFrameWindow =((EcsMainFrame)(pnlScrollAreaInfoPanel.getTopLevelAncestor()));
               LorriRiaSplittablePanel graphicalTabPanel = mainFrameWindow.rightPane.getCurrentFocusedPanel();
               LorriRiaSplittablePanel rightPanel =(LorriRiaSplittablePanel)graphicalTabPanel.getComponent(1,true);
               graphicalTabPanel.hmTargetTables.remove(objectTreeXMLDAO.getTableID());

                rightPanel.remove(pnlScrollAreaInfoPanel);
                if(graphicalTabPanel.hmTargetTables.size() == 0){
                    mainFrameWindow.pnlRgtTablePanel.getInfoArea(rightPanel , "Properties",  true , graphicalTabPanel);
                }
                rightPanel.repaint();
               rightPanel.revalidate();
               return null;
            }
            // The model is reset from the whole vector, so the table is redrawn with all rows, old
            // and new.
            objectTreeXMLData.getTableModel().setDataVector(dataVector, colVector);
             int cellSpan = displayData.size();

           common.setCellSpan(objectTreeXMLData.getTableModel(), dataVector);

            objectTreeXMLData.setTable(table1);
            objectTreeXMLData.setTableModel(objectTreeXMLData.getTableModel());
            objectTreeXMLData.setColumnVector(colVector);
            objectTreeXMLData.setDataVector(dataVector);
            objectTreeXMLData.setTable(table1);
            objectTreeXMLData.setTableModel(objectTreeXMLData.getTableModel());
            objectTreeXMLData.setDisplayData(displayData);
            objectTreeXMLData.setTableIDHashMap(tableIDHashMap);
            objectTreeXMLData.setDisplayDataHashMap(disDataHashMap);
         // Each column gets a new renderer built on the updated data vector, with a span value of
         // 2.
         for (int col = 0; col < colVector.size() ; col++) {
                        int xMultiSpanValue = 2;
                        table1.getColumnModel().getColumn(col).setCellRenderer(new LorririaAttributiveCellRenderer(dataVector, xMultiSpanValue));
            }

            // Single-row selection, a coloured header with white text, no grid lines, and no
            // auto-resize, so columns keep their widths and the pane scrolls horizontally.
            table1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            JTableHeader tcHeader = table1.getTableHeader();
            tcHeader.setForeground(Color.white);
            tcHeader.setBackground(new Color(107,97,148));
            table1.setBorder(null);
            table1.setAutoscrolls(true);
            table1.setShowHorizontalLines(false);
            table1.setShowVerticalLines(false);
            table1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       }catch(Exception e){
                 // Errors are printed, and the holder is still returned, possibly only partly
                 // updated.
                 System.out.println("Error in CommonClass method createTable:" + e.getMessage());
                   e.printStackTrace();
        }
     return objectTreeXMLData;
   }


    /**
     * Builds the scrollable display: a bordered image panel above a bordered information panel
     * whose HTML table lists the values. v must hold at least seven entries in getXMLData's order,
     * or elementAt throws to the caller. The local names are shifted from their contents:
     * cacheLevel holds the code level and deviceLevel the cache size, and each is printed under
     * its matching label.
     */
    private static JScrollPane getContent(Vector v,String objectID,LorriRiaSplittablePanel mainPanelParam) {

                 String objectName = objectID;
              String imageName =v.elementAt(0).toString().trim();
              String modelName =v.elementAt(1).toString().trim();
              String cacheLevel =v.elementAt(2).toString().trim();
              String deviceLevel =v.elementAt(3).toString().trim();
              String device =v.elementAt(4).toString().trim();
              String  DiskLevel=v.elementAt(5).toString().trim();
              String freeDiskSlot =v.elementAt(6).toString().trim();
              ImageIcon selectImage = new ImageIcon(imageName);
              String labelMessage;
              // Both the name row and the serial-number row show displayHeading, the parentID of
              // the last match.
              labelMessage="<html><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"border-collapse: collapse\" bordercolor=\"#111111\" width=\"250\"  height=\"152\"><tr><td width=\"155\">"+"&nbsp;&nbsp;&nbsp;Symmetrix Name&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+":</td>"+"<td width=\"101\">"+displayHeading+"</td></tr>";
             labelMessage+="<tr><td width=\"155\">"+"&nbsp;&nbsp;&nbsp;Serial Number"+"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+":</td>"+" <td width=\"101\" >"+displayHeading+"</td></tr>";
              labelMessage+="<tr><td width=\"155\">" +"&nbsp;&nbsp;&nbsp;Model Name&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+":</td>"+"<td width=\"101\" >"+ modelName + "</td></tr>";
              labelMessage+="<tr><td width=\"155\">" +"&nbsp;&nbsp;&nbsp;Code Level&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+":</td>"+"<td width=\"101\" >"+cacheLevel + "</td></tr>";
              labelMessage+="<tr><td width=\"155\">" +"&nbsp;&nbsp;&nbsp;MB of Cache&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+":</td>"+"<td width=\"101\">"+deviceLevel +"</td></tr>";
              labelMessage+="<tr><td width=\"155\">" +"&nbsp;&nbsp;&nbsp;Symm Devices&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+":</td>"+"<td width=\"101\" >"+device + "</td></tr>";
              labelMessage+="<tr><td width=\"155\">" +"&nbsp;&nbsp;&nbsp;Number of Disks&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+":</td>"+"<td width=\"101\">"+ DiskLevel +"</td></tr>";
              labelMessage+="<tr><td width=\"155\">" +"&nbsp;&nbsp;&nbsp;Free Disk Slots&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+":</td>"+"<td width=\"101\">"+freeDiskSlot+"</td></tr>"+"</table></html>";
              JLabel imageLabel= null;


                JPanel panelTreeXML = new JPanel();
                panelTreeXML.setBackground(new Color(255,255,240));
                panelTreeXML.setBounds(new Rectangle(22,18, 475, 475));
                panelTreeXML.setLayout(new GridBagLayout());
                javax.swing.border.TitledBorder titledBorder2;
                javax.swing.border.TitledBorder titledBorder3;
                titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),"Symmetrix Front and Rear Views");
                titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),"General Information");

                // Stored in the public static imageModel; built from the image path, centred, with
                // the given panel.
                imageModel=new ImageModel(imageName,JLabel.CENTER,mainPanelParam);
                imageLabel = new JLabel(labelMessage,JLabel.CENTER);

                JPanel imagePanel=new JPanel();
                imagePanel.setBackground(new Color(255,255,240));
                JPanel generalInfoPanel = new JPanel();
                generalInfoPanel.setBackground(new Color(255,255,240));

                imagePanel.setBorder(titledBorder2);
               imagePanel.setLayout(new FlowLayout());
                generalInfoPanel.setBorder(titledBorder3);
                generalInfoPanel.setLayout(new BorderLayout());
                    //Add the components to the screen.
                    panelTreeXML.add(imagePanel,            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                               GridBagConstraints.CENTER, GridBagConstraints.NONE , new Insets(0, 0, 0, 0), 0, 0));
                    // The information panel sits in the next grid row, anchored to the north-east.
                    panelTreeXML.add(generalInfoPanel,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                               GridBagConstraints.NORTHEAST, GridBagConstraints.NONE , new Insets(1, 0, 0, 0), 0, 0));
                    //Add the image to the image panel.
                    imagePanel.add(new JLabel("<html>&nbsp;&nbsp;</html>"));
                    // Spacer labels on both sides keep a gap around the image inside the flow
                    // layout.
                    imagePanel.add(imageModel);
                    imagePanel.add(new JLabel("<html>&nbsp;&nbsp;</html>"));
                    generalInfoPanel.add(imageLabel,BorderLayout.CENTER);
                    // The whole grid panel is wrapped in a scroll pane, so content larger than the
                    // view can be scrolled.
                    JScrollPane treeXmlScrollPane = new JScrollPane(panelTreeXML);

        return treeXmlScrollPane;
    }

}

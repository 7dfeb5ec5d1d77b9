package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog listing legend icons with their names for the focused view, read from legends.xml.
 */
public class TopologyLegendDlg extends JDialog
{
  protected Layouter layout;

  protected TopologyContainer topo_container;

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JScrollPane legendscrpnl = new JScrollPane();
  JPanel legendpnl = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  public TopologyLegendDlg(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    try
    {
      jbInit();
      pack();
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }
  public TopologyLegendDlg()
  {
    this(EcsMainFrame.getMainFrame(), "", false);
    // Requires the focused right-pane panel to hold a TopologyContainer under "topo_container" in
    // its target tables.
    topo_container = (TopologyContainer)EcsMainFrame.getMainFrame().
			rightPane.getCurrentFocusedPanel().hmTargetTables.get("topo_container");
  }
	/**
	 * Description:Intilaizes all the componets and dailog
	 * 
	 * @param - No Parameter Required
	 * @return void
	 * @exception Exception
	 */
  private void jbInit() throws Exception
  {
    this.getContentPane().setBackground(Color.white);
    this.setForeground(Color.white);
    // Always modal, whatever the constructor argument says.
    this.setModal(true);
    this.setResizable(false);
    this.setTitle(" Topology Legends");
    this.setBounds(400, 100, 300, 400);
    legendscrpnl.setAutoscrolls(true);
    legendscrpnl.setMaximumSize(new Dimension(2000, 2000));
    legendscrpnl.setMinimumSize(new Dimension(200, 200));
    legendscrpnl.setPreferredSize(new Dimension(900, 900));
    legendpnl.setLayout(gridBagLayout2);
    legendpnl.setBackground(new Color(251, 254, 241));
    legendpnl.setForeground(Color.black);
    legendpnl.setMinimumSize(new Dimension(200, 200));
    legendpnl.setPreferredSize(new Dimension(250, 300));
    this.getContentPane().add(legendscrpnl, BorderLayout.CENTER);
    legendscrpnl.getViewport().add(legendpnl, null);
  }
	/**
	 * Description:Populates the panel with the GUI for the legends with the XML data
	 * 
	 * @param - Takes the String legendType as parameter
	 * @return void
	 */
  public void legendpallete(String legendType)
  {
		// getLoegendData throws if parsing fails. loadLegendView reports that and does not show
		// the dialog.
		Hashtable objectDetails = getLoegendData(legendType);
		layout = new Layouter(legendpnl);
    int hgap, vgap, imgx, imgy;
    hgap = 0;
    vgap = 0;
    imgx = 0;
    imgy = 0;
    // Hashtable enumeration order is unspecified, so rows do not follow file order.
    Enumeration lKeyEnum = objectDetails.keys();
		while (lKeyEnum.hasMoreElements()) {
      String key = lKeyEnum.nextElement().toString();
      // Each key is the label text and each value is an image path.
      String value = objectDetails.get(key).toString();  
      // Each entry advances imgy by 60 and hgap by 50. The first row gets imgy=60 and hgap=0, and
      // the second gets imgy=120 and hgap=50.
      imgy = imgy + 60;
            layout.add(new JLabel(new ImageIcon(value)), 5, hgap, 200, imgy, true,
            0,
            0, 0, 0, 0);
            layout.add(new JLabel(key), 200, hgap, 1000, imgy, true,
            0,
            0, 0, 0, 0);
            hgap = hgap + 50;
    }
  }
	/**
	 * Description:Gets the data from the xml file legends.xml for resp.object type
	 * 
	 * @param - Takes the String objectId as parameter
	 * @return Hashtable
	 */
  private Hashtable getLoegendData(String objectId)
	{
    Hashtable hsTable = null;
	try{
    	System.out.println("objectID="+objectId);
    	// The path is relative to the process working directory.
    	hsTable = ParseTopologyXML.getTopologyLegendData("xmlfiles/topology/legends.xml",objectId);
	}catch(Exception ex){
		throw new RuntimeException(ex);
	}
      return(hsTable);
  }

	/**
	 * Description:Loads the view for the legend
	 * 
	 * @param - No Parameter Required
	 * @return void
	 */
	public void loadLegendView(){
		try{
			// Running jbInit again restores the fixed 300x400 bounds at (400,100) that pack() in
			// the constructor replaced.
			jbInit();
			String legendType = "topologylegend";
			String toolbarButtonTooltip = CommonClass.getTextForFocusedToolbarLabel(EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel());
			// Only the toolbar label "Agents", matched case-insensitively, selects the agent
			// legend. Every other view uses the topology legend.
			if(toolbarButtonTooltip.equalsIgnoreCase("Agents")){
				legendType = "agentlegend";
			}
			legendpallete(legendType);
		}catch(Exception ex){
			ex.printStackTrace();
			return;
		}
		// A modal show() blocks until the dialog closes.
		this.show();
	}

}

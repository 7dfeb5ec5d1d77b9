/*
 * Builds a Swing panel that shows a free-space drawing beside a color legend, either for a storage
 * object or for a host. The constructor picks the kind by comparing the diagram type against
 * "Storage" and "Host". For either kind it creates an EccDrawingRectangle, builds the matching
 * static legend panel and fills the drawing with figures from DataGenerator. getGraphicalPanel
 * then lays the drawing and the legend side by side. Any other diagram type leaves both components
 * null, so getGraphicalPanel should only be called for the two recognised types.
 */
package com.lorriria.ecs.client.customUI.storage.freespace;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.DataGenerator;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class EccGraphicalDisplay
{
	/**
	 * Diagram type as passed to the constructor; the match is case-sensitive, so "storage" selects
	 * neither panel.
	 */
	private String    m_strDiagramType = "";
	private EccDrawingRectangle  m_eccDrawingRectangle;
	private JPanel	  m_jpnlLegend;
	/**
	 * Name of the selected node, handed to the drawing as its object name each time a populate
	 * method runs.
	 */
	private String    m_strSelectedNode = "";
	
    //flag for debug messages 
    private static final boolean m_s_f_isDebug = true;
	/**
	 * Read once when the class is loaded and shared by the drawing, both kinds of legend, their
	 * labels and the outer panel.
	 */
	private static final Color m_s_f_clrBackgound = CommonClass.getBackgroundColor();
	private static String m_s_strNotAvailable     = "Not Available ";
	/**
	 * Legend captions; each one is paired below with a color constant taken from
	 * EccDrawingRectangle.
	 */
	private static String m_s_strAllocated        = "Allocated ";
	private static String m_s_strAvailableMapped  = "Available mapped ";
	private static String m_s_strAvailableUnmapped  = "Available unmapped";
	
	private static String m_s_strHDFree  =  "Host Device Free ";
	private static String m_s_strVGFree  =  "Volume Group Free ";
	private static String m_s_strFSFree  =  "File System Free ";
	private static String m_s_strDBFree  =  "Database Free ";

	/**************************************************************************
	 * Class Constructor
	 * param : strDiagramType - can be storage or host
	 * strSelectedNode - node which was selected
	 **************************************************************************/
	public EccGraphicalDisplay(String strDiagramType, String strSelectedNode)
	{   
		// The node is stored before the branch because each create method ends by calling a
		// populate method that reads it.
		m_strDiagramType   = strDiagramType;
		m_strSelectedNode   = strSelectedNode;
		if (m_strDiagramType.equals("Storage"))	
			createStorageGraphPanel();
	    else if (m_strDiagramType.equals("Host"))
	    	createHostGraphPanel();
	}
	
	
	/**************************************************************************
	 * create the graphical panel for storage
	 **************************************************************************/
	protected void createStorageGraphPanel()
	{
		//Draw the graphical representation
		m_eccDrawingRectangle = new EccDrawingRectangle(false, EccDrawingRectangle.STORAGE_DIAGRAM);
		// Order matters: the drawing must exist before populateStorageGraphData runs, since that
		// method returns early when the drawing is null.
		m_eccDrawingRectangle.setBackground(m_s_f_clrBackgound);
			
		//create legend panel
		m_jpnlLegend = createStorageLegendPanel();
			
		// Replaces the border the legend method already set with another one-pixel black line.
		m_jpnlLegend.setBorder(new LineBorder(Color.black, 1));	
		populateStorageGraphData();
	}
	
	/**************************************************************************
	* This method fills the storage drawing region with the data
	* for the selected node. Right now simulated data is passed
	**************************************************************************/
	public void populateStorageGraphData()
	{
		// Guards against a diagram type other than "Storage" or "Host", where no drawing was
		// created and the call does nothing.
		if (m_eccDrawingRectangle == null )
			return;
		
		m_eccDrawingRectangle.setStorage_ObjectName(m_strSelectedNode);
		// Each figure comes from DataGenerator.getNumberBetween with fixed bounds, for example
		// allocated space between 140 and 660; a repeated call replaces the previous figures with
		// whatever the generator returns.
		m_eccDrawingRectangle.setStorage_AllocatedSpace(DataGenerator.getNumberBetween(140, 660));
		m_eccDrawingRectangle.setStorage_MappedSpace(DataGenerator.getNumberBetween(330, 550));
		m_eccDrawingRectangle.setStorage_UnmappedSpace(DataGenerator.getNumberBetween(100, 200));
	}
		
	
	/**************************************************************************
	 * create the graphical panel for host
	 **************************************************************************/
	protected void createHostGraphPanel()
	{
		//Draw the graphical representation
		m_eccDrawingRectangle = new EccDrawingRectangle(false, 1001);
		// Same sequence as the storage panel: create the drawing, attach the four-entry host
		// legend, then fill the drawing.
		m_eccDrawingRectangle.setBackground(m_s_f_clrBackgound);
			
		//create legend panel
		m_jpnlLegend = createHostLegendPanel();
			
		m_jpnlLegend.setBorder(new LineBorder(Color.black, 1));	
		populateHostGraphData();
	}
	
	
	/**************************************************************************
	* This method fills the host drawing region with the free space data
	* for the selected node. Right now simulated data is passed
	**************************************************************************/
	public void populateHostGraphData()
	{
		if (m_eccDrawingRectangle == null )
			return;
		m_eccDrawingRectangle.setHost_ObjectName(m_strSelectedNode);
		// Four free-space figures, one for each host legend entry (host device, volume group, file
		// system and database), each within its own bounds.
		m_eccDrawingRectangle.setHost_HostDeviceF(DataGenerator.getNumberBetween(20, 100));
		m_eccDrawingRectangle.setHost_VolumeGroupF(DataGenerator.getNumberBetween(30, 50));
		m_eccDrawingRectangle.setHost_FileSystemF(DataGenerator.getNumberBetween(20, 50));
		m_eccDrawingRectangle.setHost_DatabaseF(DataGenerator.getNumberBetween(50, 70));
	}
	
	
	
	/**************************************************************************
	 * This methid creates the legend panel for graphical drawing region for storage
	 **************************************************************************/
	public static JPanel  createStorageButtonLegendPanel()
	{
		// Builds the same three-entry legend as createStorageLegendPanel, except that the first
		// caption reads "Not Available" while keeping the allocated color.
		JPanel jpnl;
		EccFreespaceLabel lbl;
		
		jpnl = new JPanel();
		jpnl.setLayout(new BoxLayout(jpnl, BoxLayout.Y_AXIS));
			
		lbl = new EccFreespaceLabel(m_s_strNotAvailable, EccDrawingRectangle.m_s_f_clrAllocated);
		lbl.getLabel().setBackground(m_s_f_clrBackgound);
		EccFreespaceLabel lbl2 = new EccFreespaceLabel(m_s_strAvailableMapped, EccDrawingRectangle.m_s_f_clrAvailableMapped);
		lbl2.getLabel().setBackground(m_s_f_clrBackgound); 
		EccFreespaceLabel lbl3 = new EccFreespaceLabel(m_s_strAvailableUnmapped, EccDrawingRectangle.m_s_f_clrAvailableUnmapped);
		lbl3.getLabel().setBackground(m_s_f_clrBackgound);
		
		// A 10-pixel strut at the top, then one label per entry, stacked vertically by the Y_AXIS
		// BoxLayout.
		jpnl.add(Box.createVerticalStrut(10));
		jpnl.add(lbl.getLabel());
		jpnl.add(lbl2.getLabel());
		jpnl.add(lbl3.getLabel());

		jpnl.setBackground(m_s_f_clrBackgound);
		// Preferred and maximum size are equal, so a BoxLayout parent cannot stretch the legend
		// past 140 by 80.
		jpnl.setPreferredSize(new Dimension(140, 80));
		jpnl.setMaximumSize(new Dimension(140, 80));
		
		jpnl.setBorder(BorderFactory.createLineBorder(Color.black));
		return jpnl;
	}
	
	
	/**************************************************************************
	* This methid creates the legend panel for graphical drawing region for storage
	**************************************************************************/
	public static JPanel  createStorageLegendPanel()
	{
		JPanel jpnl;
		EccFreespaceLabel lbl;
		
		jpnl = new JPanel();
		jpnl.setLayout(new BoxLayout(jpnl, BoxLayout.Y_AXIS));
			
		lbl = new EccFreespaceLabel(m_s_strAllocated, EccDrawingRectangle.m_s_f_clrAllocated);
		lbl.getLabel().setBackground(m_s_f_clrBackgound);
		EccFreespaceLabel lbl2 = new EccFreespaceLabel(m_s_strAvailableMapped, EccDrawingRectangle.m_s_f_clrAvailableMapped);
		lbl2.getLabel().setBackground(m_s_f_clrBackgound); 
		EccFreespaceLabel lbl3 = new EccFreespaceLabel(m_s_strAvailableUnmapped, EccDrawingRectangle.m_s_f_clrAvailableUnmapped);
		lbl3.getLabel().setBackground(m_s_f_clrBackgound);
		
		jpnl.add(Box.createVerticalStrut(10));
		jpnl.add(lbl.getLabel());
		jpnl.add(lbl2.getLabel());
		jpnl.add(lbl3.getLabel());

		jpnl.setBackground(m_s_f_clrBackgound);
		// Same 140 by 80 box as the button legend; the strut plus three labels fit this height.
		jpnl.setPreferredSize(new Dimension(140, 80));
		jpnl.setMaximumSize(new Dimension(140, 80));
		
		jpnl.setBorder(BorderFactory.createLineBorder(Color.black));
		return jpnl;
	}
	
	
	
	/**************************************************************************
	 * This methid creates the legend panel for graphical drawing region for Host
	**************************************************************************/
	public static JPanel  createHostLegendPanel()
	{
		JPanel jpnl;
		EccFreespaceLabel lbl;
		
		jpnl = new JPanel();
		jpnl.setLayout(new BoxLayout(jpnl, BoxLayout.Y_AXIS));
			
		lbl = new EccFreespaceLabel(m_s_strHDFree, EccDrawingRectangle.m_s_f_clrHDFree);
		lbl.getLabel().setBackground(m_s_f_clrBackgound);
		EccFreespaceLabel lbl2 = new EccFreespaceLabel(m_s_strVGFree, EccDrawingRectangle.m_s_f_clrVGFree);
		lbl2.getLabel().setBackground(m_s_f_clrBackgound); 
		EccFreespaceLabel lbl3 = new EccFreespaceLabel(m_s_strFSFree, EccDrawingRectangle.m_s_f_clrFSFree);
		lbl3.getLabel().setBackground(m_s_f_clrBackgound);
		EccFreespaceLabel lbl4 = new EccFreespaceLabel(m_s_strDBFree, EccDrawingRectangle.m_s_f_clrDBFree);
		lbl4.getLabel().setBackground(m_s_f_clrBackgound);
		
		jpnl.add(Box.createVerticalStrut(10));
		jpnl.add(lbl.getLabel());
		jpnl.add(lbl2.getLabel());
		jpnl.add(lbl3.getLabel());
		jpnl.add(lbl4.getLabel());

		jpnl.setBackground(m_s_f_clrBackgound);
		// Four entries instead of three, so the box is 108 high rather than 80, giving 28 more for
		// the extra label.
		jpnl.setPreferredSize(new Dimension(140, 108));
		jpnl.setMaximumSize(new Dimension(140, 108));
		
		jpnl.setBorder(BorderFactory.createLineBorder(Color.black));
		return jpnl;
	}
	
	
	/**************************************************************************
	 * This method returns the graphical display with the legend panel
	**************************************************************************/
	public JPanel getGraphicalPanel()
	{
		// A new container is built on each call, but it holds the same drawing and legend; Swing
		// moves a component to its newest parent, so a panel returned by an earlier call loses
		// them.
		JPanel jpnl;
		BoxLayout bxl;
		
		jpnl = new JPanel();
		bxl  = new BoxLayout(jpnl,BoxLayout.X_AXIS);
		m_eccDrawingRectangle.setPreferredSize(new Dimension(300,100));
			
		jpnl.setLayout(bxl);
		jpnl.add(m_eccDrawingRectangle);
		// With the 300-wide drawing, this 25-pixel strut and the 140-wide legend, the row's
		// preferred width is 300 + 25 + 140 = 465.
		jpnl.add(Box.createHorizontalStrut(25));
		jpnl.add(m_jpnlLegend);
		jpnl.setBackground(m_s_f_clrBackgound);
		
		return jpnl;
	}
}

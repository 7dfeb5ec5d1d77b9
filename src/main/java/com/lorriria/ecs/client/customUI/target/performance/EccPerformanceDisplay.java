/*
 * Builds and tears down performance tables in the focused right-hand panel and supplies time
 * labels. populatePerformanceInfo acts only when the frame's toolbar selection is Performance and
 * the map's table id is not yet a key in the focused panel's hmTargetTables. It then builds a
 * placeholder panel through populatePerformanceComponents, registers it under that id and opens
 * the modal EccPerformanceDialog. That dialog later calls populatePerformanceRemoveInfo, which
 * removes the entry and its components and disposes the progress monitor. The five populate...Data
 * methods instead pass a fixed heading and XML file to a shared EccPerformancePopulateData.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.performance.EccPerformancePopulateData;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EccPerformanceDisplay {

	private Color m_bgColor = CommonClass.getBackgroundColor();
	private com.lorriria.ecs.client.common.CommonClass m_common = new com.lorriria.ecs.client.common.CommonClass();

	/**
	 * Heading used by populatePerformanceInfo; it stays empty unless setTableHeading is called
	 * first, as EccPerformanceStorageSystemsData does.
	 */
	private String m_TableHead = "";

	/**
	 * These four fields are overwritten from the map keys objectid, tableid, selectall and
	 * addDeleteflag on every populate or remove call; m_sTableID is the key into the focused
	 * panel's hmTargetTables.
	 */
	private String m_sTreeNodeID = "";
	private String m_sTableID = "";
	private String m_sDisplayChildrenFlag = "0";
	private String m_sAddDeleteFlag = "0";
	/**
	 * One shared instance; each method below sets its heading and XML file just before
	 * populatePropertiesInfo, so the most recent setter call decides what is loaded.
	 */
	EccPerformancePopulateData performancePopulateData = new EccPerformancePopulateData();
	public void setTableHeading(String tableHeading) {
		m_TableHead = tableHeading;
	}

	//Function for populate data for Symmetrix-Exponential Average
	public void populatePerformancesymmParentsData(LorriRiaSplittablePanel rightPanel, HashMap hashmap) {
		performancePopulateData.setTableHeading("Symmetrix-Exponential Average");
		performancePopulateData.setXmlFile("xmlfiles/task/performance/realtimedata.xml");  
		performancePopulateData.populatePropertiesInfo(rightPanel, hashmap);
	}
	//Function for populate data for Front End Host Director - Exponential Average
	public void populatePerformancesymmData(LorriRiaSplittablePanel rightPanel, HashMap hashmap) {
		performancePopulateData.setTableHeading("Front End Host Director - Exponential Average");
		performancePopulateData.setXmlFile("xmlfiles/task/performance/frontenddiskdirector.xml");
		performancePopulateData.populatePropertiesInfo(rightPanel, hashmap);

	}
	//Function for populate data for Back End Disk Director - Exponential Average
	public void populatePerformanceDiscDirData(LorriRiaSplittablePanel rightPanel, HashMap hashmap) {
		performancePopulateData.setTableHeading("Back End Disk Director - Exponential Average");
		performancePopulateData.setXmlFile("xmlfiles/task/performance/backenddiskdirector.xml");
		performancePopulateData.populatePropertiesInfo(rightPanel, hashmap);
	}
	//Function for populate data for Ports - Exponential Average
	public void populatePerformancePortsData(LorriRiaSplittablePanel rightPanel, HashMap hashmap) {
		performancePopulateData.setTableHeading("Ports - Exponential Average");
		performancePopulateData.setXmlFile("xmlfiles/task/performance/ECCPerformance_SymmetrixPorts.xml");
		performancePopulateData.populatePropertiesInfo(rightPanel, hashmap);

	}
	//Function for populate data for Device Exponential Average
	public void populatePerformanceDeviceData(LorriRiaSplittablePanel rightPanel, HashMap hashmap) {
		performancePopulateData.setTableHeading("Device - Exponential Average");
		performancePopulateData.setXmlFile("xmlfiles/task/performance/ECCPerformance_SymmetrixDevices.xml");
		performancePopulateData.populatePropertiesInfo(rightPanel, hashmap);
	}
	/**
	 * Opens each table id at most once. The modal dialog is shown only when the tree table has a
	 * progress bar, and this call blocks until that dialog closes.
	 */
	public void populatePerformanceInfo(LorriRiaSplittablePanel rightPanel, HashMap hashmap) {

		// These reads sit outside the try, so a null map throws to the caller; a missing key just
		// yields null, and a non-String value throws ClassCastException.
		m_sTreeNodeID = ( String ) hashmap.get("objectid");
		m_sTableID = ( String ) hashmap.get("tableid");
		m_sDisplayChildrenFlag = ( String ) hashmap.get("selectall");
		m_sAddDeleteFlag = ( String ) hashmap.get("addDeleteflag");

		Object uso = null;
		try {

			// A top-level ancestor that is not an EcsMainFrame, or a null toolbar selection,
			// throws inside the try and is only printed.
			String selectedToolBarButton = (( EcsMainFrame ) rightPanel.getTopLevelAncestor()).getSelectedToolbarButton();
			EcsMainFrame m_MainFrame = ( EcsMainFrame ) rightPanel.getTopLevelAncestor();
			if ( selectedToolBarButton.equalsIgnoreCase("Performance") ){

				LorriRiaSplittablePanel m_CurrentFocusedPanel = rightPanel.getCurrentFocusedPanel() ;
				HashMap target = m_CurrentFocusedPanel.hmTargetTables;
				// With no hmTargetTables map on the focused panel, nothing is built and no dialog
				// opens.
				if ( target != null ){
					if ( !target.containsKey(m_sTableID) )
					{

						// The heading is handed to CommonClass before the components are built.
						m_common.setHeading(m_TableHead);
						populatePerformanceComponents(rightPanel, m_TableHead,hashmap);
						// The progress bar is marked not disposed while the dialog is open;
						// populatePerformanceRemoveInfo sets it back to true and disposes the
						// monitor.
						if (EcsMainFrame.treeTable.m_progressBar != null){
							EcsMainFrame.treeTable.m_progressBar.setIsdispose(false);
							EccPerformanceDialog dialog = new EccPerformanceDialog(m_MainFrame);  
							// The dialog gets the same panel and map, so its removal finds the
							// table id registered just above.
							dialog.setData(rightPanel,hashmap);
							dialog.show();	
						}
					}
				}
			}
		} catch (Exception ex) {

			System.out.println("Error in class  :" + ex.getMessage());
		}

	}



	/**
	 * The reverse of populatePerformanceInfo, called from the dialog's OK button and its closing
	 * hook. It acts only under the same Performance toolbar check, and prints any exception raised
	 * inside the try.
	 */
	public void populatePerformanceRemoveInfo(LorriRiaSplittablePanel rightPanel, HashMap hashmap) {

		m_sTreeNodeID = ( String ) hashmap.get("objectid");
		m_sTableID = ( String ) hashmap.get("tableid");
		m_sDisplayChildrenFlag = ( String ) hashmap.get("selectall");
		m_sAddDeleteFlag = ( String ) hashmap.get("addDeleteflag");

		Object uso = null;
		try {

			String selectedToolBarButton = (( EcsMainFrame ) rightPanel.getTopLevelAncestor()).getSelectedToolbarButton();
			if ( selectedToolBarButton.equalsIgnoreCase("Performance") ){
				LorriRiaSplittablePanel m_CurrentFocusedPanel = rightPanel.getCurrentFocusedPanel() ;
				HashMap target = m_CurrentFocusedPanel.hmTargetTables;

				if ( target != null ){

					// An id that was never added, or was already removed, makes the call do
					// nothing, so a repeated call has no effect.
					if ( target.containsKey(m_sTableID))
					{
						removeComponents(rightPanel, hashmap);
						EcsMainFrame m_MainFrame = ( EcsMainFrame ) rightPanel.getTopLevelAncestor();
						// The monitor is disposed only after the components are gone, and only
						// when the tree table has a progress bar.
						if (EcsMainFrame.treeTable.m_progressBar != null){
							EcsMainFrame.treeTable.m_progressBar.setIsdispose(true);
							EcsMainFrame.treeTable.m_progressBar.disposeMonitor();
						}
					}
				}
			}
		} catch (Exception ex) {

			System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" + ex.getMessage());
		}

	}

	/**
	 * Depends on m_sTableID having been set by the calling method from the same map. When the last
	 * table goes, the tab area is cleared and an info area is put in through
	 * pnlRgtTablePanel.getInfoArea. The eraser icon is also switched off, undoing
	 * changeEraserIcon(..., true) in populatePerformanceComponents. Otherwise only the table
	 * panel's children are cleared, and the emptied panel stays in the tab area.
	 */
	private void removeComponents (
		LorriRiaSplittablePanel rightPanel,
		HashMap hashmap) {

		LorriRiaSplittablePanel rightPane = rightPanel;
		EcsMainFrame m_MainFrame = (EcsMainFrame) rightPane.getTopLevelAncestor();
		LorriRiaSplittablePanel m_CurrentFocusedPanel = rightPane.getCurrentFocusedPanel();

		try{

			LorriRiaSplittablePanel jScrollPanelTabArea =	(LorriRiaSplittablePanel) m_CurrentFocusedPanel.getComponent(1,true);
			// The panel is looked up before the map entry is removed on the next line; in the
			// other order the lookup would return null.
			LorriRiaSplittablePanel jScrollPanel = (LorriRiaSplittablePanel) rightPanel.getCurrentFocusedPanel().hmTargetTables.get(m_sTableID);
			m_CurrentFocusedPanel.hmTargetTables.remove(m_sTableID);

			LorriRiaSplittablePanel jp = (LorriRiaSplittablePanel)jScrollPanel.getParent();
			jScrollPanel.removeAll();
			if(m_CurrentFocusedPanel.hmTargetTables.isEmpty()){
				jScrollPanelTabArea.removeAll();
				m_MainFrame.pnlRgtTablePanel.getInfoArea( jScrollPanelTabArea, "Performace", true, m_CurrentFocusedPanel );
				CommonClass.changeEraserIcon(m_CurrentFocusedPanel, false);

			}


			// Repaint and updateUI make the removal visible at once.
			m_MainFrame.pnlRgtTablePanel.repaint();
			m_MainFrame.rightPane.updateUI();
		} catch(Exception e)
		{e.printStackTrace();}
	}
	/**
	 * Returns a BorderLayout bar with CommonClass's expand-button panel on the west and an empty
	 * coloured panel on the north. If building fails, the error is printed and the bar is still
	 * returned, marked "visible".
	 */
	private LorriRiaSplittablePanel createTopActionPanel() {
		LorriRiaSplittablePanel topActionPanel = new LorriRiaSplittablePanel();
		try {
			JPanel panel = new JPanel();
			panel.setBackground(com.lorriria.ecs.client.common.CommonClass.getBackgroundColor());

			//create the topActionPanel
			topActionPanel.setBackground(com.lorriria.ecs.client.common.CommonClass.getBackgroundColor());
			topActionPanel.setLayout(new BorderLayout());
			//create expand button panel

			LorriRiaSplittablePanel jBtnExpPnl = m_common.createTopExpandButtonPanel();
			jBtnExpPnl.setBackground(com.lorriria.ecs.client.common.CommonClass.getBackgroundColor());
			topActionPanel.add(jBtnExpPnl, BorderLayout.WEST);
			topActionPanel.add(panel, BorderLayout.NORTH);
		} catch (Exception ex) {
			System.out.println("Error in createTopActionPanel:"+ex.getMessage());

		}
		topActionPanel.setActionText("visible");
		return topActionPanel;
	}

	/**
	 * Builds one table placeholder: an empty centre panel, the action bar on top, and spacer
	 * labels west and east for margins. It registers the placeholder under the map's tableid and
	 * hands the tab area to the main frame. It returns rightPanel unchanged, including when an
	 * exception was printed.
	 */
	public LorriRiaSplittablePanel populatePerformanceComponents (LorriRiaSplittablePanel rightPanel, String tableHead, HashMap hashmap) {
		LorriRiaSplittablePanel rightPane = rightPanel;
		EcsMainFrame m_MainFrame = (EcsMainFrame) rightPane.getTopLevelAncestor();
		LorriRiaSplittablePanel m_CurrentFocusedPanel = rightPane.getCurrentFocusedPanel();

		try{

			// Switched off again in removeComponents once the last table is removed.
			CommonClass.changeEraserIcon(m_CurrentFocusedPanel, true);

			LorriRiaSplittablePanel jScrollPanelTabArea = (LorriRiaSplittablePanel) m_CurrentFocusedPanel.getComponent(1,true);

			LorriRiaSplittablePanel jScrollPanel = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel jPnl = createTopActionPanel();
			LorriRiaSplittablePanel panel = new LorriRiaSplittablePanel();
			panel.setLayout(new BorderLayout());
			panel.setBackground(m_bgColor);





			jScrollPanel.setLayout(new BorderLayout());
			jScrollPanel.add(panel, BorderLayout.CENTER);
			jScrollPanel.add(jPnl, BorderLayout.NORTH);
			LorriRiaSplittablePanel jPnlWest = new LorriRiaSplittablePanel();
			LorriRiaSplittablePanel jPnlEast = new LorriRiaSplittablePanel();
			JLabel label = null;
			jPnlWest.add(new JLabel("  "));
			jPnlEast.add(new JLabel("                   "));
			jPnlWest.setBackground(m_bgColor);
			jScrollPanel.add( jPnlWest, BorderLayout.WEST );

			jPnlEast.setBackground(m_bgColor);
			jScrollPanel.add( jPnlEast, BorderLayout.EAST );

			// The cap of 500 by 230 limits how far the vertical BoxLayout stretches each table.
			jScrollPanel.setMaximumSize(new Dimension(500 , 200+30));
			// Checked before the put below, so a size of zero means this is the first table. The
			// old contents of the tab area are then cleared, and tables stack vertically from here
			// on.
			if(( rightPanel.getCurrentFocusedPanel().hmTargetTables.size() ) == 0 ){
				jScrollPanelTabArea.removeAll();
				jScrollPanelTabArea.setLayout( new BoxLayout(jScrollPanelTabArea,BoxLayout.Y_AXIS));
				jScrollPanelTabArea.add(jScrollPanel);
			}
			else
			{
				jScrollPanelTabArea.add(jScrollPanel);
			}


			if ( jScrollPanel != null ){
				// Uses the map's tableid directly; from populatePerformanceInfo this equals
				// m_sTableID, which the containment checks use.
				rightPanel.getCurrentFocusedPanel().hmTargetTables.put(( String ) hashmap.get("tableid"), jScrollPanel);
			}

			jScrollPanel.setBackground(m_bgColor);
			jScrollPanelTabArea.setBackground(m_bgColor);
			m_MainFrame.setTablePanel(jScrollPanelTabArea);
		} catch(Exception ex) {
			System.out.println("Error in populatePerformanceComponents"+ex.getMessage());
		}
		return rightPane;
	}
	/**
	 * Builds ten labels from the current time, with the hour stepping back every two entries. At
	 * Tue 14:05 this gives "Tue 14:5" twice, then "Tue 13:5" twice, down to "Tue 10:5". Minutes
	 * are not zero-padded. Before 04:00 the hour wraps past midnight and the day moves back by
	 * one.
	 */
	public static String[] getXaxisValue(){

		Calendar calendar = new GregorianCalendar();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);	    
		int day =  calendar.get(Calendar.DAY_OF_WEEK);

		String dayString = "";

		switch(day){

		case Calendar.SUNDAY:
			dayString = "Sun";
			break;
		case Calendar.MONDAY:
			dayString = "Mon";
			break;
		case Calendar.TUESDAY:
			dayString = "Tue";
			break;
		case Calendar.WEDNESDAY:
			dayString = "Wed";
			break;
		case Calendar.THURSDAY:
			dayString = "Thur";
			break;
		case Calendar.FRIDAY:
			dayString = "Fri";
			break;
		case Calendar.SATURDAY:
			dayString = "Sat";
			break;	
		}

		int intervals = 10; 
		String[] xValue =  new String[intervals];
		// (day + 5) % 7 picks the day before in this zero-based table: Sunday (1) gives 6, "Sat",
		// and Monday (2) gives 0, "Sun". "Thur" matches the spelling used in the switch.
		String prevDayString = new String[]{"Sun","Mon","Tue","Wed","Thur","Fri","Sat"}[(day + 5) % 7];
		for(int i = 0 ; i < intervals ; i++){

			// h falls to hour - 4 at the lowest. At Mon 02:30, i = 6 and 7 give h = -1, shown as
			// "Sun 23:30".
			int h = hour - (i/2);
			xValue[i] = (h < 0 ? prevDayString : dayString)+" "+(h < 0 ? h + 24 : h)+":"+minute +"";

		}
		// After reversal the result runs oldest first, with every second slot null. For Tue 14:05
		// it is "Tue 10:5", null, "Tue 11:5", null, and so on up to "Tue 14:5", null.
		return reverseArray(xValue);
	}
	/**
	 * Walks arr from its end and puts each element at the mirrored index. HashSet.add returns
	 * false for a label already seen, so of two equal labels the one later in arr is kept. The
	 * suppression covers the raw HashSet.
	 */
	@SuppressWarnings("unchecked")
	private static String[] reverseArray(String[] arr){

		String[] reverseArray = new String[arr.length];	
		HashSet sets = new HashSet();

		// reversed copy; repeated labels are left as null
		for( int i=0;i<arr.length;i++ ){
			boolean unique =sets.add(arr[arr.length-1-i]);
			if(unique)
				reverseArray[i] =arr[arr.length-1-i];
		}
		return reverseArray;
	}
}

/*
 * Shows a modal dialog of statistic check boxes built from the headings and enabled flags that
 * GraphGenerator.readXMLFile returns. On OK it turns the ticked boxes into labelled options and
 * redraws the focused panel's chart through GraphGenerator. The focused panel's hmTargetTables map
 * is the shared state: chart, legend, ordinate string, ordinate count and abscissa locations are
 * read from it and written back. Chosen options are also stored there, so the next init can tick
 * them again. showHistory redraws the same chart over a fixed 20-value ordinate series without
 * opening the dialog.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.performance.EccPerformanceCustomChartViewDlg;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.klg.jclass.chart.beans.SimpleChart;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Title:    LorriRia Controller Target Plugin
 */

public class StatisticDialog {

	
	/**
	 * Set by init or showHistory; it owns the dialog, and its right pane supplies the focused
	 * panel whose map every method reads.
	 */
	private EcsMainFrame emf;
	private JDialog popupDialog;
	private JPanel dialogPanel;
	private Layouter dialogLayout;
	/**
	 * One box per heading, at the same index as in headings and enabled.
	 */
	private JCheckBox[] chkBoxArr;
	private JButton okButton;
	private JButton cancelButton;
	private JButton helpButton;
	

	
	/**
	 * headings and enabled are parallel vectors taken from the XML hash keys "heading" and
	 * "enabled"; each enabled entry is a string tested against "true".
	 */
	private Vector headings;
	private Vector enabled;
	
	
	
	private static String title = "Performance View";
	
	
	
 
	
    /**
     * Builds and shows the dialog for the main frame's currently focused panel. Unless the popup
     * came from the panel's action button over GraphGenerator's chart, an action id naming one of
     * the performance tables shows that table's chart, which offers the same popup (39): there the
     * view's own Custom Chart View dialog charts the statistics. Other panels (popup 47) get this dialog.
     */
    public void start(){
    	if (!EccPerformanceCustomChartViewDlg.hostChartsAction()
    			&& EcsMainFrame.getMainFrame().rightPane.getCurrentFocusedPanel().hmTargetTables.get(EcsMainFrame.getMainFrame().getActionId()) != null)
    		new EccPerformanceCustomChartViewDlg().devInit();
    	else
    		init(EcsMainFrame.getMainFrame());
    }
    /**
     * The buttons and check boxes must all exist before setupDialog lays them out, and setupDialog
     * must run before stored selections are restored.
     */
    private void init(EcsMainFrame emf) { 
    	
    	this.emf = emf;
    	Toolkit tBox = Toolkit.getDefaultToolkit();
    	
		popupDialog = new JDialog(this.emf, title, true);
		dialogPanel = new JPanel();
	
	    okButton = new JButton("OK");
    	cancelButton = new JButton("Cancel");
		helpButton = new JButton("Help");
	
		dialogLayout = new Layouter(dialogPanel);
		
		
		// Puts the 400x300 dialog's top-left corner 100 px left of and above the screen centre,
		// e.g. at (860, 440) on a 1920x1080 screen.
		popupDialog.setBounds(tBox.getScreenSize().width/2 - 100, tBox.getScreenSize().height/2 - 100,
				 400, 300);
				
		
		
		// With no hash, both vectors are empty, so no check boxes are made and every later loop
		// over them is skipped.
		HashMap hash = GraphGenerator.readXMLFile();
		if (hash != null) {
			headings = (Vector)hash.get("heading");
			enabled = (Vector)hash.get("enabled");
			
		}
		
		else {
			headings = new Vector();
			enabled = new Vector();
		}
		
		// The enabled loop below indexes this array by enabled's position, so it relies on enabled
		// having no more entries than headings.
		chkBoxArr = new JCheckBox[headings.size()];
	
		JCheckBox temp = null;
		
		
	    for (int i = 0; i < headings.size(); i++) {
	    	temp = new JCheckBox((String)headings.elementAt(i));
	    	chkBoxArr[i] = temp;
	    	// Every toggle re-counts the ticked boxes so OK is enabled only while at least one is
	    	// ticked.
	    	temp.addItemListener(new ItemListener() {
	    		public void itemStateChanged(ItemEvent e) {
	    		    checkBoxClicked();
	    		}
	    	});	
	    }
	    
	    String data = null;
	    boolean temBool = false;
	    
	    for (int i = 0; i < enabled.size(); i++) {
	    	data = (String) enabled.elementAt(i);
	    	// Null or empty entries leave the box disabled; the test ignores case, so "TRUE"
	    	// enables it too.
	    	temBool = (data != null && data.length() > 0 ? data.equalsIgnoreCase("true") : false);
	    	chkBoxArr[i].setEnabled(temBool);
	    }
	    
	    // setupDialog ticks the first box, so restored selections are added to that tick rather
	    // than replacing it.
	    setupDialog();
	    
		// Stored options have the form built in processCheckBoxes, e.g. "@Storage Systems - Reads
		// '".
		String[] selectedStatOptions = (String[])emf.rightPane.getCurrentFocusedPanel().hmTargetTables.get("performance_statistic_options");
		
		
		
		for (int i = 0; selectedStatOptions != null && i < selectedStatOptions.length; i++) {
			// cleanText turns that stored form back into the bare heading, here "Reads", so it can
			// be matched against the trimmed box text.
			String result = cleanText(selectedStatOptions[i]);
			for (int j = 0; j < chkBoxArr.length; j ++) {
				if (chkBoxArr[j].getText().trim().equals(result)) {
					chkBoxArr[j].setSelected(true);
				}
			}
		}
    
   
		
		// The dialog is modal, so this call blocks until OK or Cancel disposes it.
		popupDialog.show();
	    
	    
		
	}
	
	
	protected void setupDialog() {
	
		popupDialog.getContentPane().setLayout(new BorderLayout());
		popupDialog.getContentPane().add(dialogPanel, BorderLayout.CENTER);	
		popupDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		
		ActionListener al = new ActionListener() {
			public void actionPerformed(ActionEvent ge) {
			    buttonClicked(ge);
			}
		};
		
		okButton.addActionListener(al);
		cancelButton.addActionListener(al);
		helpButton.addActionListener(al);
		
		// Each button font shrinks by one point, e.g. 12 to 11; the dialog's font shrinks by two.
		okButton.setFont(getSmallerFont(okButton.getFont(), 1));
		helpButton.setFont(getSmallerFont(helpButton.getFont(), 1));
		cancelButton.setFont(getSmallerFont(cancelButton.getFont(), 1));
		popupDialog.setFont(getSmallerFont(popupDialog.getFont(), 2));

		
		dialogLayout.add(okButton, 430, 880, 570, 970, true, 0,
			 			0, 0, 0, 0);
		dialogLayout.add(cancelButton, 600, 880, 790, 970, true, 0,
			 			0, 0, 0, 0);		
		dialogLayout.add(helpButton, 820, 880, 970, 970, true, 0,
			 			0, 0, 0, 0);
		
		
		
		
		
		
		
		
		int gapLeft = 0; int gapRight = 0;
		int gapTop = 0; int gapBottom = 0;
		
		int x = 50;
		int y = 100;
		int width = 400; int height  = 80;
		int xGap = 50;
		int yGap = 40;
		
	
		// five check boxes per column, then start a new column
		for (int i = 0; i < chkBoxArr.length; i++) {
			// The column break happens only once, at i == 4: boxes 0 to 4 sit at x 50 and all
			// later boxes at x 500.
			dialogLayout.add(chkBoxArr[i], x, y, x + width,
			 			y + height, true, gapLeft,
			 			gapRight, gapTop, gapBottom, 0);
			// Each box moves down by height + yGap = 120, giving y 100, 220, 340, 460, 580 in a
			// column.
			y = y + height + yGap;
			if (i == 4) {
				x += width + xGap;
				y = 100;
			}
			
		}

		
		// Ticking the first box fires its item listener, so OK starts enabled.
		if (chkBoxArr != null &&
				chkBoxArr.length > 0){
			chkBoxArr[0].setSelected(true);
		}
		
		
	}


	/**
	 * Walks the component tree depth first, printing the class name of each non-container and each
	 * empty container to standard output.
	 */
	private void checkKids(Component parent) {
		if (parent != null) {
			if (parent instanceof Container) { 
			    Container tempPanel = (Container) parent;
					if (tempPanel.getComponentCount() > 0) {
					Component[] compList = tempPanel.getComponents();
					for (int i = 0; i < compList.length; i++) {
						this.checkKids(compList[i]);
					}
				}
				else {
					System.out.println("parent has no kids:" + tempPanel.getClass().getName());
				}
			}
			else {
				System.out.println("comp class=" + parent.getClass().getName());
			}
		}
	
	}
	 

	/**
	 * OK applies the selection, then closes; Cancel closes without changes; Help opens help and
	 * leaves the dialog open.
	 */
	protected void buttonClicked(ActionEvent ge) {
		
		if (ge.getSource() == okButton) {
			processCheckBoxes();  		
			popupDialog.dispose();
		}	
		else if (ge.getSource() == cancelButton) {
			popupDialog.dispose();
			
		}
		else if (ge.getSource() == helpButton) {
			com.lorriria.ecs.client.common.CommonClass.showHelp();
		}
			
	}
	

	
	protected void checkBoxClicked() {
		int selectCount = 0;		
		for (int i = 0; i < chkBoxArr.length; i++) {
			if (chkBoxArr[i].isSelected())
				selectCount++;
		}
		
		
		if (selectCount  < 1) {
			okButton.setEnabled(false);
		}
		else {
			okButton.setEnabled(true);
		}
		
		
	}
	

	
	
	/**
	 * Builds labelled options from the ticked boxes, stores them and the updated axis data in the
	 * focused panel's map, then updates the legend and chart.
	 */
	protected void processCheckBoxes() {
		int selectCount = 0;		
		for (int i = 0; i < chkBoxArr.length; i++) {
			if (chkBoxArr[i].isSelected())
				selectCount++;
		}
		
		
		// Nothing ticked means no change; checkBoxClicked normally keeps OK disabled in that
		// state.
		if (selectCount  < 1) {
			return;
		}
		
		String[] optionsArr = new String[selectCount];
		int innerCount = 0;
		
		// Each ticked box becomes "@Storage Systems - <text> '"; e.g. a box "Reads" yields
		// "@Storage Systems - Reads '".
		for (int i = 0; i < chkBoxArr.length; i++) {
			if (chkBoxArr[i].isSelected())
				optionsArr[innerCount ++] = new String("@Storage Systems - " + chkBoxArr[i].getText().trim() + " '");
		}
		
		
		
		SimpleChart chart = (SimpleChart) emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.get("performance_chartarea");
		CustomChartLegend chartLegend = (CustomChartLegend) emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.get("performance_chartlegend");
		// a view without the chart (popup 47) has none to redraw
		if (chartLegend == null)
			return;
		
		Integer yOrdinatesSizeBoxed = (Integer) emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.get("performance_yco-ordinates");
		
		String yOrdinates =  (String) emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.get("performance_ordinate_locations");
		
		String[] abscissaLocs  = (String[]) emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.get("performance_abscissa_locations");
		
		String[] currentLegendDisplay = chartLegend.getCurrentDisplayArray();
		
		
		// Assumes the count is present whenever a legend exists; it grows by one before the
		// abscissas are built and stored.
		int yOrdinatesSize = yOrdinatesSizeBoxed.intValue();
		yOrdinatesSize++;
		
		String newOrdinates =  GraphGenerator.append_processY_Ordinates(yOrdinates);
		
		String[] newAbscissaLocs = GraphGenerator.append_processX_abscissas(optionsArr, 
					currentLegendDisplay,
					 abscissaLocs, yOrdinatesSize);
		
		emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.put("performance_yco-ordinates", new Integer(yOrdinatesSize));
		emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.put("performance_abscissa_locations", newAbscissaLocs);
		emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.put("performance_ordinate_locations", newOrdinates);
		
		// The legend gets the previous display array plus the new options before the chart redraws
		// with both.
		chartLegend.updateLegend(currentLegendDisplay, optionsArr);
		
		// Saved here so the next init re-ticks these boxes.
		emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.put("performance_statistic_options", optionsArr);
		
		GraphGenerator.updateThisChart(chart, optionsArr, currentLegendDisplay, 
					newAbscissaLocs,  yOrdinatesSize, GraphGenerator.chartDataStartArr, newOrdinates );
		
		
		
	}
	

	
	
	
	protected void addStatistic(int statisticIndex) {

		
		LorriRiaSplittablePanel chart = null;
		
	    chart = (LorriRiaSplittablePanel) emf.rightPane.getCurrentFocusedPanel()
			.hmTargetTables.get("performance_chart");
		
		if (chart == null ) {
		   return;
		}
  	
		
		
	}
	
	
	/**
	 * Returns null when the font is null or its size is not larger than decrement; e.g. 12 with
	 * decrement 2 gives 10, while 2 with decrement 2 gives null.
	 */
	public static Font getSmallerFont(Font font, int decrement) {
		Font retFont = null;
		if (font != null && font.getSize() > decrement){
			retFont = new Font(font.getName(), font.getStyle(), font.getSize() - decrement);
		}
				
		return retFont;
	}
	
	/**
	 * Unlike processCheckBoxes, the options come from the legend itself rather than from check
	 * boxes.
	 */
	public void showHistory() {
		try {
			emf = EcsMainFrame.getMainFrame();		
			if (emf == null) {
				return;
			}
			// the performance tables' chart (see start) loads its history itself
			if (!EccPerformanceCustomChartViewDlg.hostChartsAction()) {
				new EccPerformanceCustomChartViewDlg().updateHistory();
				return;
			}
			SimpleChart chart = (SimpleChart) emf.rightPane.getCurrentFocusedPanel()
				.hmTargetTables.get("performance_chartarea");
			
			
			CustomChartLegend chartLegend = (CustomChartLegend) emf.rightPane.getCurrentFocusedPanel()
				.hmTargetTables.get("performance_chartlegend");
			
			String[] optionsArr = chartLegend.getCurrentDisplayOptionsArray();
			String[] currentLegendDisplay = chartLegend.getCurrentDisplayArray();
			
			
			// Builds "0.0 5.0 10.0 … 95.0": 20 values stepping by 5, separated by single spaces
			// with none after the last.
			int iterator = 0;
			int increment = 5;
			int resultsCount = 20;
			
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < resultsCount ; i ++) {
				buff.append(iterator);
				buff.append(".0");
				buff.append((i != resultsCount -1 ? " " : ""));
				iterator = iterator + increment;		
			}	
			
			
			
			// 21 here is one more than the value count, matching the increment in
			// processCheckBoxes.
			int yOrdinatesSize = resultsCount + 1;
			
			String newOrdinates =  GraphGenerator.append_processY_Ordinates(buff.toString());
			
			// Passing null abscissa locations builds them from scratch instead of appending to the
			// stored ones.
			String[] newAbscissaLocs = GraphGenerator.append_processX_abscissas(optionsArr, 
						currentLegendDisplay,
						 null, yOrdinatesSize);
			
			emf.rightPane.getCurrentFocusedPanel()
				.hmTargetTables.put("performance_yco-ordinates", new Integer(yOrdinatesSize));
			emf.rightPane.getCurrentFocusedPanel()
				.hmTargetTables.put("performance_ordinate_locations", newOrdinates);
			emf.rightPane.getCurrentFocusedPanel()
				.hmTargetTables.put("performance_abscissa_locations", newAbscissaLocs);
			
			GraphGenerator.updateThisChart(chart, optionsArr, currentLegendDisplay, 
						newAbscissaLocs,  yOrdinatesSize, GraphGenerator.chartDataStartArr, 
						buff.toString() );
			
			
		}
		catch (Exception e) {
			// Any exception, including a missing legend in the map, is printed and swallowed; map
			// entries already written before the failure remain.
			e.printStackTrace();
		}
	}
	
	
	
	
	
	protected String cleanText(String optionName) {
		String tabName = new String(optionName);
		String result = tabName;
		if (	tabName.indexOf("'") != -1 &&
			tabName.indexOf("-") != -1) {
				result  = tabName.substring(tabName.indexOf("-") + 1, tabName.lastIndexOf("'"));
				result = result.trim();
		}
		return result;
	}
}

/*
 * Builds a Time Finder status table from an XML row set and shows it in the frame's centre panel,
 * either as a fixed snapshot or with a short-lived background thread that updates it.
 * populateChannelDirectors picks the path from the global EcsMainFrame.TimeFinderMode. The two
 * finishFirst modes go through populateComponents, which starts this Runnable. Synchronized, Split
 * and the empty mode go through showStaticTable. Both builders parse the same XML and write a
 * status into column 5 and the current time into column 6 of every row. The thread works on
 * references copied just before it starts, counts columns 7 to 11 down in two five-second steps,
 * then writes the final status and reloads the model on the Swing event thread.
 */
package com.lorriria.ecs.client.customUI.target.TimeFinder;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

public class TimeFinder implements Runnable
{

	/**
	 * Worker started by populateComponents. Each call replaces it with a new thread. run() reaches
	 * Thread.sleep through it, and that static call always sleeps the calling thread.
	 */
	private Thread runner             = null;
	private CommonClass common        = new CommonClass();
	private String        sXmlPath    ="";
	private String sTableHead  = "";
	private JTableInformationDAO dataObject;
    private String sTreeNodeID ="";
    /**
     * These are static, so every TimeFinder instance shares them. The update thread works on the
     * rows and table that were current when it was started.
     */
    static Vector vecColumns = null;
    static Vector vecRowData = null;
	LorriRiaSplittablePanel     pnlCenter            = null;
	LorriRiaSplittablePanel     mainTablePanel       = null;
	LorririaTableUserObject     tableUserObject      = null;
	/**
	 * Static like the column and row vectors, so building a table in any instance replaces the one
	 * every instance points at.
	 */
	static LorririaMultiSpanCellTable tableTop = null;
	LorririaAttributiveCellTableModel        model                = null;
	/**
	 * Copy of EcsMainFrame.TimeFinderMode taken in populateChannelDirectors. populateComponents
	 * later changes the global, but this field keeps the finishFirst value, so run() still sees
	 * the mode the table was built for.
	 */
	String mode = "";
	/**
	 * Per-instance snapshot of the data and table, set right before the thread starts so that
	 * run() is not redirected when a later call replaces the static fields.
	 */
	private Vector runColumns = null;
	private Vector runRowData = null;
	private LorririaMultiSpanCellTable runTable = null;
	private LorririaAttributiveCellTableModel runModel = null;
	


	/**
	 * populateChannelDirectors shows the Time Finder table for the current
	 * Time Finder mode. This method takes two parameters
	 * @param pnlSample					of type LorriRiaSplittablePanel
	 * @param sTreeNodeID					of type String
	 */

	public void populateChannelDirectors(LorriRiaSplittablePanel pnlSample,String sTreeNodeID)
	{
		 sTableHead = "Time Finder";
		 this.sTreeNodeID=sTreeNodeID;
		 // The mode is read once here and stored. A mode other than the five handled below leaves
		 // the panel untouched.
		 mode =EcsMainFrame.TimeFinderMode ;
		 
		 // Animated path: the table is built with in-progress values and the worker thread settles
		 // it later.
		 if(EcsMainFrame.TimeFinderMode.equals("finishFirstSyn") ||  EcsMainFrame.TimeFinderMode.equals("finishFirstSplit")){
			 try
			 {
				 common.setHeading(sTableHead);
				 // populate components with data
				 pnlSample=populateComponents(pnlSample,sTableHead);
			 }
			 catch(Exception Ex)
			 {
				 System.out.println("Error in class PopulateSymmetrix:Method : populateTarget :" +Ex.getMessage());
			 }
		 }else if (EcsMainFrame.TimeFinderMode.equals("Synchronized") || EcsMainFrame.TimeFinderMode.equals("Split") || EcsMainFrame.TimeFinderMode.equals("")){
			 
			 // An empty mode is shown the same as Split.
			 if(EcsMainFrame.TimeFinderMode.equals("")){
				 pnlSample=showStaticTable(pnlSample,sTableHead,"Split");
			 }else{
					 pnlSample=showStaticTable(pnlSample,sTableHead,EcsMainFrame.TimeFinderMode);
			 }
		  }
	}


	/**
	 * populateComponents is the method that does data population
	 * @param pnlSample					of type LorriRiaSplittablePanel
	 * @param sHeading					of type String
	 * @return							of type LorriRiaSplittablePanel
	 *
	 */
	public LorriRiaSplittablePanel populateComponents(LorriRiaSplittablePanel pnlSample,String sHeading)
	{

		String sDirectorId="";
		String sHBA="";
		String sMailId	= "";
		String sTarget	= "";
		String sInitiator	= "";
		LorriRiaSplittablePanel pnlPopulate =pnlSample;
		EcsMainFrame frame = null;

		try
		{
			// The panel must already sit inside an EcsMainFrame window. Otherwise this cast fails
			// and the catch below only prints the error.
			frame = ( EcsMainFrame ) pnlPopulate.getTopLevelAncestor();
			LorriRiaSplittablePanel p = pnlPopulate.getCurrentFocusedPanel();
			common.changeEraserIcon( p, true);
			// Slot 1 of the focused panel is the area the table is drawn into. Its old contents
			// are removed next, so repeated calls replace the table instead of stacking tables.
			pnlCenter = (LorriRiaSplittablePanel)p.getComponent(1,true);

			int nPath[] = new int[2];
			nPath[0]    = 0;
			nPath[1]    = 1;

			int nmPath[] = new int[1];
			nmPath[0]    = 0;

			pnlCenter.removeAll();
			// Set the Table Layout manager
			pnlCenter.setLayout(new BorderLayout());
			mainTablePanel                             = new LorriRiaSplittablePanel();
			mainTablePanel.setLayout(new BoxLayout(mainTablePanel, BoxLayout.Y_AXIS));
			LorriRiaSplittablePanel tablePanel            = new LorriRiaSplittablePanel();
			tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
			pnlCenter.add(mainTablePanel,BorderLayout.NORTH);

			// The table area can grow wide (up to 5000 pixels) but stays 150 pixels tall inside
			// the vertical BoxLayout.
			tablePanel.setMaximumSize(new Dimension(5000,150));
			tablePanel.setPreferredSize(new Dimension(1000,150));
			tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));

			String sSourceFile      = "xmlfiles/task/timefinder/tfdetails.xml";
			Vector vDispDirector    = null;
			ParseTable parser = new ParseTable();
			// Fetch XML file
			if(!sSourceFile.equalsIgnoreCase("") )
			{

				// parseTargetXML returns a Vector whose element 0 holds the column headers and
				// whose element 1 holds one Vector per row of LorririaTableUserObject cells.
				vDispDirector = parser.parseTargetXML( parser.parseXml( sSourceFile ), sTarget );
				if(vDispDirector != null)
				{
					// select column names
					vecColumns = new Vector();
					vecRowData = new Vector();
					// These assignments replace the static fields shared by all instances, so the
					// empty vectors created just above are discarded.
					vecColumns = ( Vector ) vDispDirector.elementAt( 0 );
					// select values of the columns
					vecRowData = ( Vector ) vDispDirector.elementAt( 1 );
					// "HH" is the 24-hour field, so 14:05:00 is shown as 14:05:00.
					SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
					Date date = null;
					// The time is taken once, so every row shows the same timestamp.
					String currentTime=sdf.format( new Date( System.currentTimeMillis() ) );
					String status="";
			    	// For the finishFirst modes the status reads "in Progress", and run() later
			    	// overwrites it with the settled value.
			    	if(mode.equals("finishFirstSyn"))
			    		status="Sync in Progress";
					else if(mode.equals("finishFirstSplit"))
			    		status="Split in Progress";
			    	else if (mode.equals("Split"))
			    		status="Split";
			    	else if(mode.equals("Synchronized"))
			    		status="Synchronized";
			    	else if(mode.equals(""))
			    		status="Split";
			    	System.out.println("sHeading"+sHeading);

					// Each row must hold at least 12 cells (indexes 0 to 11). A shorter row
					// throws, and the catch at the end of the method drops the whole table.
					for(int i=0;i<vecRowData.size();i++){
						LorririaTableUserObject userObjectColumn6= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 5 );
						LorririaTableUserObject userObjectColumn7= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 6 );
						userObjectColumn6.setDisplayString(status);
						userObjectColumn7.setDisplayString(currentTime);
						((Vector)vecRowData.elementAt( i)).set(5, userObjectColumn6);
						((Vector)vecRowData.elementAt( i)).set(6, userObjectColumn7);
						// For the split start, the counters in columns 7 to 11 are set straight to
						// "0" and run() does not count them down. The five cells then share one
						// object, so changing any of them changes all five.
						if(mode.equals("finishFirstSplit")){
							userObjectColumn6= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 7 );
							userObjectColumn6.setDisplayString("0");
							((Vector)vecRowData.elementAt( i)).set(7, userObjectColumn6);
							((Vector)vecRowData.elementAt( i)).set(8, userObjectColumn6);
							((Vector)vecRowData.elementAt( i)).set(9, userObjectColumn6);
							((Vector)vecRowData.elementAt( i)).set(10, userObjectColumn6);
							((Vector)vecRowData.elementAt( i)).set(11, userObjectColumn6);
						}
					}

					// Create model object
					model = new LorririaAttributiveCellTableModel(vecRowData, vecColumns);
				}
			}

			// Create JTable to display data
			tableTop = new LorririaMultiSpanCellTable(model) ;
			// Every column gets the same renderer and a 100-pixel minimum and preferred width.
			// Because auto-resize is off, a wide table scrolls sideways instead of squeezing its
			// columns.
			for(int k=0; k<vecColumns.size(); k++)
			{
				tableTop.getColumnModel().getColumn(k).setCellRenderer( new LorririaAttributiveCellRenderer(vecRowData ,2) );
				tableTop.getColumnModel().getColumn(k).setMinWidth(100);
				tableTop.getColumnModel().getColumn(k).setPreferredWidth(100);
			}
			tableTop.setColumnSelectionAllowed(true);
			tableTop.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			JTableHeader head = tableTop.getTableHeader();
			head.setForeground(Color.white);
			head.setBackground(new Color(115,113,148));
			JScrollPane scrollPane = new JScrollPane(tableTop);
			// This scroll pane replaces the one built on the line above, and only this one is
			// added to the panel.
			scrollPane = JTable.createScrollPaneForTable(tableTop);
			tableTop.setShowHorizontalLines(false);
			scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setBackground(CommonClass.getBackgroundColor());
			scrollPane.setSize(tableTop.getWidth(),tableTop.getHeight());
			tableTop.setShowGrid(false);
			scrollPane.setBorder(null);
			scrollPane.setViewportBorder(null);

			scrollPane.getViewport().setBackground(CommonClass.getBackgroundColor());

			tablePanel.add(scrollPane);
			mainTablePanel.add(tablePanel);


			pnlCenter.add(mainTablePanel);
			pnlPopulate.setBackground(CommonClass.getBackgroundColor());
			pnlCenter.setBackground(CommonClass.getBackgroundColor());
			mainTablePanel.setBackground(CommonClass.getBackgroundColor());
			pnlCenter.validate();
			pnlCenter.repaint();

			// The references are copied before the thread starts, so run() reads exactly the data
			// and table built by this call.
			runColumns = vecColumns;
			runRowData = vecRowData;
			runTable = tableTop;
			runModel = model;
			// Daemon, so the JVM can exit without waiting for the ten-second update to finish.
			runner                                  = new Thread(this,"start thread");  //Construct new thread that updates the table
			runner.setDaemon(true);

 			runner.start();   //start updating the table
			// Switches the global mode to its settled value, so the next populateChannelDirectors
			// call takes the static path. This instance's mode field keeps the finishFirst value
			// for run().
			if( EcsMainFrame.TimeFinderMode.equals("finishFirstSyn")){
				EcsMainFrame.TimeFinderMode="Synchronized";
			}
			else if(EcsMainFrame.TimeFinderMode.equals("finishFirstSplit")){
				EcsMainFrame.TimeFinderMode="Split";
			}
			// The table becomes visible here. The return value below is only the argument passed
			// in.
			frame.setTablePanel( pnlCenter );	// Show the table panel in the frame
		}
		catch(Exception Ex)
		{

			System.out.println("Error in populateComponents class "+Ex.getMessage());
		}

		return pnlSample;
	}
	/**
	 *
	 * @param pnlSample			LorriRiaSplittablePanel					of type LorriRiaSplittablePanel
	 * @param sHeading			Heading of the tab						of type String
	 * @param sStatus			status that is to be appeared in table 	of type String
	 * @return					LorririaSplittablePanel populated with table field
	 */
	public LorriRiaSplittablePanel showStaticTable(LorriRiaSplittablePanel pnlSample,String sHeading,String sStatus)
	{
		// Same build as populateComponents, but it starts no thread, and the status written into
		// column 5 is the sStatus argument as given.
		System.out.println("Status----> " +sStatus);
		String sDirectorId="";
		String sMailId	= "";
		String sTarget	= "";
		String sInitiator	= "";
		LorriRiaSplittablePanel pnlPopulate =pnlSample;
		EcsMainFrame frame = null;


		try
		{
			frame = ( EcsMainFrame ) pnlPopulate.getTopLevelAncestor();
			LorriRiaSplittablePanel p = pnlPopulate.getCurrentFocusedPanel();
			common.changeEraserIcon( p, true);
			pnlCenter = (LorriRiaSplittablePanel)p.getComponent(1,true);
			int nPath[] = new int[2];
			nPath[0]    = 0;
			nPath[1]    = 1;
			int nmPath[] = new int[1];
			nmPath[0]    = 0;
			pnlCenter.removeAll();
			// Set the Table Layout manager
			pnlCenter.setLayout(new BorderLayout());
			mainTablePanel                             = new LorriRiaSplittablePanel();
			mainTablePanel.setLayout(new BoxLayout(mainTablePanel, BoxLayout.Y_AXIS));
			LorriRiaSplittablePanel tablePanel            = new LorriRiaSplittablePanel();
			tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
			pnlCenter.add(mainTablePanel,BorderLayout.NORTH);
			tablePanel.setMaximumSize(new Dimension(5000,150));
			tablePanel.setPreferredSize(new Dimension(1000,150));
			tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
			String sSourceFile      = "xmlfiles/task/timefinder/tfdetails.xml";
			Vector vDispDirector    = null;
			ParseTable parser = new ParseTable();
			if(!sSourceFile.equalsIgnoreCase("") )
			{
				// Parses the same XML as populateComponents and again replaces the shared static
				// column and row vectors.
				vDispDirector = parser.parseTargetXML( parser.parseXml( sSourceFile ), sTarget );
				if(vDispDirector != null)
				{
					vecColumns = new Vector();
					vecRowData = new Vector();
					vecColumns = ( Vector ) vDispDirector.elementAt( 0 );
					// select values of the columns
					vecRowData = ( Vector ) vDispDirector.elementAt( 1 );
					SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
					Date date = null;
					String currentTime=sdf.format( new Date( System.currentTimeMillis() ) );
					// Every row gets sStatus, the current time and zeros in columns 7 to 11, so
					// this table always shows counters at 0.
					for(int i=0;i<vecRowData.size();i++){
						LorririaTableUserObject userObjectColumn6= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 5 );
						LorririaTableUserObject userObjectColumn7= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 6 );
						userObjectColumn6.setDisplayString(sStatus);
						userObjectColumn7.setDisplayString(currentTime);
						((Vector)vecRowData.elementAt( i)).set(5, userObjectColumn6);
						((Vector)vecRowData.elementAt( i)).set(6, userObjectColumn7);
						// After these sets, cells 7 to 11 of a row all refer to the single object
						// from cell 7.
						userObjectColumn6= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 7 );
						userObjectColumn6.setDisplayString("0");
						((Vector)vecRowData.elementAt( i)).set(7, userObjectColumn6);
						((Vector)vecRowData.elementAt( i)).set(8, userObjectColumn6);
						((Vector)vecRowData.elementAt( i)).set(9, userObjectColumn6);
						((Vector)vecRowData.elementAt( i)).set(10, userObjectColumn6);
						((Vector)vecRowData.elementAt( i)).set(11, userObjectColumn6);
					}
					// Create model object
					model = new LorririaAttributiveCellTableModel(vecRowData, vecColumns);
				}
			}

			// Create JTable to display data
			tableTop = new LorririaMultiSpanCellTable(model) ;
			// Unlike the animated table, the static one lets the user drag columns into a new
			// order.
			tableTop.getTableHeader().setReorderingAllowed(true);

			for(int k=0; k<vecColumns.size(); k++)
			{
				tableTop.getColumnModel().getColumn(k).setCellRenderer( new LorririaAttributiveCellRenderer(vecRowData ,2) );
				tableTop.getColumnModel().getColumn(k).setMinWidth(100);
				tableTop.getColumnModel().getColumn(k).setPreferredWidth(100);
			}
			tableTop.setColumnSelectionAllowed(true);
			tableTop.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			JTableHeader head = tableTop.getTableHeader();
			head.setForeground(Color.white);
			head.setBackground(new Color(115,113,148));
			JScrollPane scrollPane = new JScrollPane(tableTop);
			scrollPane = JTable.createScrollPaneForTable(tableTop);
			// Each click in the horizontal scroll bar track moves the view by 40 pixels.
			scrollPane.getHorizontalScrollBar().setBlockIncrement(40);
			tableTop.setShowHorizontalLines(false);
			// Runs after the fixed 100-pixel widths are set, so the widths it computes are the
			// ones shown.
			CommonClass.calcColumnWidths( tableTop );
			scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
			scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setBackground(CommonClass.getBackgroundColor());
			scrollPane.setSize(tableTop.getWidth(),tableTop.getHeight());
			tableTop.setShowGrid(false);
			scrollPane.setBorder(null);
			scrollPane.setViewportBorder(null);
			scrollPane.getViewport().setBackground(CommonClass.getBackgroundColor());

			tablePanel.add(scrollPane);
			mainTablePanel.add(tablePanel);
			pnlCenter.add(mainTablePanel);
			pnlPopulate.setBackground(CommonClass.getBackgroundColor());
			pnlCenter.setBackground(CommonClass.getBackgroundColor());
			mainTablePanel.setBackground(CommonClass.getBackgroundColor());
			pnlCenter.validate();
			pnlCenter.repaint();
			// As in populateComponents, the table is shown through the frame, and pnlSample is
			// returned unchanged.
			frame.setTablePanel( pnlCenter );	// Show the table panel in the frame
		}
		catch(Exception Ex)
		{

			System.out.println("Error in static Time Finder Table class "+Ex.getMessage());
		}

		return pnlSample;
	}


	/**
	 * Called by run() once its loop ends. It only drops the reference and does not interrupt or
	 * end the thread.
	 */
	public void stop(){                        //Method to Stop Thread
		if(runner.isAlive()){
		try{
			runner = null;
		} catch (Exception e){	}
		}
	}


	/**
	 * Runs on the worker thread started by populateComponents. It takes about ten seconds, and any
	 * exception, including an interrupted sleep, ends it through the catch at the bottom, leaving
	 * the last written values in place.
	 */
	public void run()                                        //Run Method Of thread
	{
        String  status="";
        // These final locals shadow the static fields, so the anonymous Runnables below capture
        // this thread's snapshot rather than whatever a later call stores in the statics.
        final Vector vecRowData = runRowData;
        final Vector vecColumns = runColumns;
        final LorririaMultiSpanCellTable tableTop = runTable;
        final LorririaAttributiveCellTableModel model = runModel;
		try
		{
			// Trace: 10 becomes 5, sleep, write "5"; 5 becomes 0, sleep, write "0"; 0 fails the
			// test. That gives two passes about five seconds apart, and the counters end at 0.
			int iterationCnt        = 10;
			while( iterationCnt >=5 )
			{
				iterationCnt -=5;
				runner.sleep( 5000 );
				// Only the synchronising start animates the counters. In finishFirstSplit the loop
				// just waits, because the counters were already set to 0.
				if(mode.equals("finishFirstSyn")){
					for(int i=0;i<vecRowData.size();i++){
						LorririaTableUserObject userObjectColumn8= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 7 );
						LorririaTableUserObject userObjectColumn9= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 8 );
						LorririaTableUserObject userObjectColumn10= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 9 );
						LorririaTableUserObject userObjectColumn11= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 10 );
						LorririaTableUserObject userObjectColumn12= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 11 );
						userObjectColumn8.setDisplayString(new Integer(iterationCnt).toString());
						userObjectColumn9.setDisplayString(new Integer(iterationCnt).toString());
						userObjectColumn10.setDisplayString(new Integer(iterationCnt).toString());
						userObjectColumn11.setDisplayString(new Integer(iterationCnt).toString());
						userObjectColumn12.setDisplayString(new Integer(iterationCnt).toString());
						((Vector)vecRowData.elementAt( i)).set(7, userObjectColumn8);
						((Vector)vecRowData.elementAt( i)).set(8, userObjectColumn9);
						((Vector)vecRowData.elementAt( i)).set(9, userObjectColumn10);
						((Vector)vecRowData.elementAt( i)).set(10, userObjectColumn11);
						((Vector)vecRowData.elementAt( i)).set(11, userObjectColumn12);
					}
					// Model and table changes run on the Swing event thread. invokeAndWait blocks
					// this worker until they finish, so the next sleep starts only after the table
					// is redrawn.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
					model.setDataVector(vecRowData,vecColumns);

					//			Repopulate table
					for(int k=0; k<vecColumns.size(); k++)
					{
						tableTop.getColumnModel().getColumn(k).setCellRenderer( new LorririaAttributiveCellRenderer(vecRowData ,2) );
						tableTop.getColumnModel().getColumn(k).setMinWidth(100);
						tableTop.getColumnModel().getColumn(k).setPreferredWidth(100);
					}
						}
					});

				}
			}
			// Sets the final status after the waiting is over: the finishFirst modes settle to
			// Synchronized or Split, and the other modes keep their own status.
			stop();
		    if(mode.equals("finishFirstSyn")){
		    	status="Synchronized";
		    }
			else if(mode.equals("finishFirstSplit"))
				status="Split";
			else if (mode.equals("Split"))
				status="Split";
			else if(mode.equals("Synchronized"))
				status="Synchronized";
			if(mode.equals(""))
	    		status="Split";
			// Only column 5 changes here. The time in column 6 still shows the moment the table
			// was built.
			for(int i=0;i<vecRowData.size();i++){
				LorririaTableUserObject userObjectColumn8= (LorririaTableUserObject)((Vector)vecRowData.elementAt( i)).elementAt( 5 );
				userObjectColumn8.setDisplayString(status);
				((Vector)vecRowData.elementAt( i)).set(5, userObjectColumn8);
			}

			// Reloads the model with the final rows. The same renderer and 100-pixel widths are
			// set again so the columns keep their look after the reload.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
			model.setDataVector(vecRowData, vecColumns);

			for(int k=0; k<vecColumns.size(); k++)
			{
				tableTop.getColumnModel().getColumn(k).setCellRenderer( new LorririaAttributiveCellRenderer(vecRowData ,2) );
				tableTop.getColumnModel().getColumn(k).setMinWidth(100);
				tableTop.getColumnModel().getColumn(k).setPreferredWidth(100);
			}
				}
			});

		}
		catch(Exception Ex)
		  {
			// Any failure in the loop or the final update is only printed, and the table keeps
			// whatever it showed last.
			System.out.println("timer error is "+ Ex);
		  }


	}


}

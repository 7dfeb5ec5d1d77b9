package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Description : This class is called when a Popup Menu in <b> Add / View / Delete </b> dialog is
 * invoked by any one of the menu items or when a item is added / removed from
 * the tree with Target Panel is <b> Emulation View </b>. The class uses the <b>Reflection</b>
 * technique to call the appropriate method in different classes ( as given by <b> TargetClass </b>
 * and <b> TargetMethod </b> ) to populate the Target Panel.
 * This class also creates a Modal Dialog which displays the <b> Update Progress </b>
 * when the user hits the <b> Add / Delete </b> buttons or when any object is added / removed from the treeTable.
 *
 */

public class LorririaProgressMonitor extends JDialog {

	//--------------------------------- -------- Data Members -------- ---------------------------------//

	/**
	 * Used to identify the parent object for this class.
	 *
	 */

	private EcsMainFrame mainFrame;

	/**
	 * Used to identify the target class which handles the refresh of Right panel table
	 *
	 */

	private String sTargetClass ="";

	/**
	 * Used to identify the target method which handles the refresh of Right panel table
	 *
	 */

	private String sTargetMethod ="";

	/**
	 * Used to identify the ObjectID of the added fields
	 *
	 */

	private String sObjectID ="";

	/**
	 * Used to identify the TableID of the added fields
	 *
	 */

	private String sTableID ="";

	/**
	 * Used to identify the if the Select All Function
	 *
	 */

	 private String sSelectAllFlag ="0";

	/**
	 * Used to identify the whether the selected field is added / deleted
	 *
	 */

	public String sAddDeleteFlag = "1";

	/**
	 * Used to display the Icon of the dialog.
	 *
	 */

	private JLabel lblIcon = new JLabel();

	/**
	 * Used to display the dialog header text.
	 *
	 */

	private JLabel lblHead = new JLabel();

	/**
	 * Used to display the 'Delete progress Note'
	 *
	 */

	private JLabel lblNote = new JLabel();

	/**
	 * Used to display the 'Delete Progress status' bar
	 *
	 */

	private EccProgressBar pnlProgress = new EccProgressBar(this);

	/**
	 * 'Cancel' button definition
	 *
	 */

	private JButton btnCancel = new JButton();

	/**
	 * Specifies the RightPane Current Name String.
	 */

	private String methodName = "Storage System Array";

	/**
	 * Specifies the progress status message.
	 */

	private String statMessage;


	/**
	 * Used to implement Dialog Monitor.
	 *
	 */

	public boolean m_isdisposable = true;


	/**
	 * Used to store the error message received from the <b> LorririaProgressMonitor</b>.
	 *
	 */

	 private static String errorMsg = null;

	/**
	 * Used to hold the refrence for main Tree
	 *
	 */

	 LorririaTree tree = null ;

	/**
	 * Specifies the way the current view select is operated.
	 *
	 */

	 private String previousView = "";


	/**
	 * Used to get count values for Progress bar Dialog
	 *
	 */

	 static int countVal = 1;

	/**
	* Method used to create the GUI( Headder and Message) to <b> Delete Progress </b> Modal Dialog.
	*
	* @param NONE
	* @return NONE
	*
	*/
	private void jbInit() throws Exception {

		// countVal is static and shared by every monitor, so it must be reset before each count.
		// Starting at 1 counts the selected node itself.
		countVal = 1 ;

		// Must run before statMessage is built, because the message shows countVal. Example: a
		// selected node with two children, one of which has three children, gives 1 + 2 + 3 = 6.
		calculateProgressValue();

		lblIcon.setIcon(new ImageIcon("images/alerts/Confirm.gif"));

		String strMessage = "Updating "+CommonClass.getTextForFocusedToolbarLabel(mainFrame.rightPane.getCurrentFocusedPanel());

		lblHead.setFont(new java.awt.Font("Arial", 0, 12));
		lblHead.setText(strMessage);
		lblHead.setBounds(new Rectangle(82, 21, 120, 23));

		String strParentNameforProgress = "";

		// With no selected node, or a parent with no name, the message ends with an empty name.
		if((tree.selectedNodeDAO != null) && (tree.selectedNodeDAO.getParent() != null) && (((LorririaTreeXMLDAO)tree.selectedNodeDAO.getParent()).getName() != null )) {

			strParentNameforProgress = ((LorririaTreeXMLDAO)tree.selectedNodeDAO.getParent()).getName();

		}

		statMessage = "Adding "+countVal+" objects to \""+strMessage+" - "+strParentNameforProgress+" \" ";

		lblNote.setFont(new java.awt.Font("Arial", 0, 11));
		lblNote.setHorizontalAlignment(SwingConstants.LEADING);
		lblNote.setHorizontalTextPosition(SwingConstants.LEADING);
		lblNote.setText(statMessage);
		lblNote.setVerticalAlignment(SwingConstants.TOP);
		lblNote.setVerticalTextPosition(SwingConstants.TOP);
		this.getContentPane().setLayout(null);
		lblIcon.setBounds(new Rectangle(9, 12, 40, 34));
		lblHead.setBounds(new Rectangle(51, 9, 132, 23));
		lblNote.setBounds(new Rectangle(50, 37, 319, 20));
		pnlProgress.setBounds(new Rectangle(35, 55, 300, 30));
		btnCancel.setBounds(new Rectangle(145, 90, 75, 29));
		btnCancel.setText("Cancel");
		this.getContentPane().add(pnlProgress, null);
		this.getContentPane().add(lblIcon, null);
		this.getContentPane().add(lblHead, null);
		this.getContentPane().add(lblNote, null);
		this.getContentPane().add(btnCancel, null);

		btnCancel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if(tree.selectedNodeDAO != null) {
					checkAllChildren(tree.selectedNodeDAO);
				}
				dispose();
				hide();
				EccProgressBar.progressThread.stop();

			}

		});

		this.setTitle("Progress...");
		this.setSize(new Dimension(375, 155));
		Rectangle r= getGraphicsConfiguration().getBounds();
		setLocation((int)(r.getWidth() - getWidth()) /2, (int)(r.getHeight() - getHeight()) /2);
		// The dialog is modal, so this call blocks until the dialog is disposed. Any code after
		// jbInit in the constructor runs only after that.
		this.show();

	}



	/**
	* Method used to clear the selection of the node and its direct children.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public void checkAllChildren(LorririaTreeXMLDAO nodeDAO) {

		// These three icons count as selected. A node with any other icon keeps it and keeps its
		// flag.
		if((nodeDAO.getLeftIcon().equalsIgnoreCase("images/tickSelect.gif")) ||
			(nodeDAO.getLeftIcon().equalsIgnoreCase("images/tree/lorriria_BoxChildSelect.gif")) ||
				( nodeDAO.getLeftIcon().equalsIgnoreCase("images/tree/lorriria_BoxBothSelect.gif"))  ) {

			nodeDAO.setLeftIcon("images/BoxNoSelect.gif");

			// set the node selected flag as false.
			nodeDAO.setNodeSelectedFlag(false);

		}

		// Only one level is visited. Descendants below the direct children are not cleared.
		Enumeration children = nodeDAO.children();

		while( children.hasMoreElements() ) {

			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)children.nextElement();

			if(node.getLeftIcon().equalsIgnoreCase("images/tickSelect.gif") ||
				node.getLeftIcon().equalsIgnoreCase("images/tree/lorriria_BoxChildSelect.gif") ||
				node.getLeftIcon().equalsIgnoreCase("images/tree/lorriria_BoxBothSelect.gif") ) {

				node.setLeftIcon("images/BoxNoSelect.gif");
				// set the node selected flag as false.
				node.setNodeSelectedFlag(false);

			}

		}

	}



	/**
	* Method used to create The Monitor to delete the Object and related Children details
	*
	* @param NONE
	* @return NONE
	*
	*/

	public LorririaProgressMonitor(EcsMainFrame mainFrame,String sTargetClass) {

		// Builds a separate seven-argument monitor that adds the view ("1"), with the other
		// arguments empty. This instance keeps its field defaults.
		new LorririaProgressMonitor(mainFrame,sTargetClass,"populateTarget","","","","1");

	}


	/**
	* Method used to create The Monitor to delete the Object and related Children details
	*
	* @param NONE
	* @return NONE
	*
	*/

	public LorririaProgressMonitor(EcsMainFrame mainFrame,String sTargetClass, String sTargetMethod) {

		new LorririaProgressMonitor(mainFrame,sTargetClass,sTargetMethod,"","","","1");

	}


	/**
	* Method used to create The Monitor to delete the Object and related Children details
	*
	* @param NONE
	* @return NONE
	*
	*/

	public LorririaProgressMonitor(EcsMainFrame mainFrame,String sTargetClass, String sTargetMethod, String sObjectID) {

		new LorririaProgressMonitor(mainFrame,sTargetClass,sTargetMethod,sObjectID,"","","1");

	}


	/**
	* Method used to create The Monitor to delete the Object and related Children details
	*
	* @param NONE
	* @return NONE
	*
	*/

	public LorririaProgressMonitor(EcsMainFrame mainFrame,String sTargetClass, String sTargetMethod, String sObjectID,String sTableID, String sSelectAllFlag) {

		new LorririaProgressMonitor(mainFrame,sTargetClass,sTargetMethod,sObjectID,sTableID,sSelectAllFlag,"1");

	}


	/**
	* Method used to create The Monitor to delete the Object and related Children details
	*
	* @param NONE
	* @return NONE
	*
	*/

	public LorririaProgressMonitor(EcsMainFrame mainFrame,Vector vTargetTableDetails) {

		setModal(true);

		this.mainFrame = mainFrame;

		// A vector with fewer than five elements throws here. The catch logs it, and any fields
		// not yet read keep their defaults.
		try {

			if(vTargetTableDetails!= null) {

				if(vTargetTableDetails.elementAt(0) != null ) {
					sTargetClass = (String)vTargetTableDetails.elementAt(0);
				}
				if(vTargetTableDetails.elementAt(1)!= null ) {
					sTargetMethod = (String)vTargetTableDetails.elementAt(1);
				}
				if(vTargetTableDetails.elementAt(2)!= null ) {
					sObjectID = (String)vTargetTableDetails.elementAt(2);
				}
				if(vTargetTableDetails.elementAt(3)!= null ) {
					sTableID = (String)vTargetTableDetails.elementAt(3);
				}
				// The fifth element is the select-all flag. The monitor built here shows the view, so
				// this one, whose progress bar runs too, must not add it a second time.
				if(vTargetTableDetails.elementAt(4)!= null ) {
					sAddDeleteFlag = "0";
					new LorririaProgressMonitor(mainFrame,sTargetClass,sTargetMethod, sObjectID,sTableID,(String)vTargetTableDetails.elementAt(4),"1");

				}

			}

		}

		catch (Exception E) {

			errorMsg = E.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.framework.LorririaProgressMonitor",
			"LorririaProgressMonitor","Error in LorririaProgressMonitor: "+errorMsg);
			E.printStackTrace();

		}
	}


	/**
	* Method used to create The Monitor to delete the Object and related Children details
	*
	* @param NONE
	* @return NONE
	*
	*/

	public LorririaProgressMonitor(EcsMainFrame mainFrame,String sTargetClass, String sTargetMethod, String sObjectID,String sTableID, String sSelectAllFlag, String sAddDeleteFlag){

		// Modal, so show() in jbInit blocks the caller until the dialog closes.
		super(mainFrame,true);

		this.mainFrame = mainFrame;

		this.sAddDeleteFlag = sAddDeleteFlag;

		this.sTargetClass = sTargetClass;

		this.sTargetMethod = sTargetMethod;

		// Only the class name is trimmed, because Class.forName needs the exact name.
		this.sTargetClass = this.sTargetClass.trim();

		this.sObjectID = sObjectID;

		this.sTableID = sTableID;

		this.sSelectAllFlag = sSelectAllFlag;

		// Falls back to the static main tree when no tree has focus.
		this.tree = mainFrame.treeCurrenlyFocused;

		if(tree == null) {

			this.tree = EcsMainFrame.treeTable ;

		}

		// The views read the tree's monitor while this one is still being built.
		tree.m_progressBar = this ;

		try {

			new CommonClass() ;

			// previousView starts empty on each new instance. So the dialog opens whenever the
			// flag is not "0" and the focused label is not empty.
			if( !(this.sAddDeleteFlag.equalsIgnoreCase("0")) && !previousView.equalsIgnoreCase(CommonClass.getTextFocusedToolbarLabelForPopupMnu(mainFrame.rightPane.getCurrentFocusedPanel())) ) {

				jbInit();

				previousView = CommonClass.getTextFocusedToolbarLabelForPopupMnu(mainFrame.rightPane.getCurrentFocusedPanel());

			}

			else {

				// An empty class name means there is nothing to invoke, so no refresh happens.
				if(!this.sTargetClass.equalsIgnoreCase("")) {

					previousView = CommonClass.getTextFocusedToolbarLabelForPopupMnu(mainFrame.rightPane.getCurrentFocusedPanel());

					tree.setCursor(new Cursor(Cursor.WAIT_CURSOR));

					// Sleeps two seconds on the calling thread before the refresh. If that thread
					// is the event thread, the UI freezes for that time.
					Thread.sleep(2000);

					populateTargetPanelComponentsByHashMap();

				}

			}

		}

		catch (Exception E) {

			errorMsg = E.toString();
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.framework.LorririaProgressMonitor",
			"LorririaProgressMonitor","Error in LorririaProgressMonitor------: "+errorMsg);
			E.printStackTrace();

		}

	}


	/**
	* Method responsible for populating the target panal by invoking
	* the target method of the target class through Reflection.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public void populateTargetPanelComponents() {

		try {

			java.lang.Object targetFileObject = null;

			// The target class needs a public no-argument constructor, used by newInstance below.
			// It also needs a public method with parameters (LorriRiaSplittablePanel, String, String,
			// String).
			Class classDefinition = Class.forName( sTargetClass );
			Class classDefinitionPanel = Class.forName( "com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel" );
			Class classDefinitionString = Class.forName( "java.lang.String" );
			Class[] partypes = new Class[4] ;

			partypes[0] = classDefinitionPanel ;
			partypes[1] = classDefinitionString ;
			partypes[2] = classDefinitionString ;
			partypes[3] = classDefinitionString ;

			Method meth = classDefinition.getMethod( sTargetMethod, partypes );

			Object[] arglist = new Object[4];

			arglist[0] = mainFrame.rightPane ;

			// A null object ID is passed to the target as an empty string.
			if(sObjectID == null) { sObjectID = "" ; }

			arglist[1] = sObjectID ;

			arglist[2] = sTableID ;

			arglist[3] = sSelectAllFlag ;

			targetFileObject = classDefinition.newInstance();
			meth.invoke(targetFileObject, arglist);

		} catch(Exception e) {

			errorMsg = e.toString() ;
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.framework.LorririaProgressMonitor",
			"LorririaProgressMonitor","Error in populateTargetPanelComponents: "+errorMsg);
			e.printStackTrace();

		}

	}


	/**
	* Method responsible for populating the target panal by invoking
	* the target method of the target class through Reflection,
	* passing the parameters in a HashMap.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public void populateTargetPanelComponentsByHashMap() {

		try {

			java.lang.Object targetFileObject = null;

			// The target method must take (LorriRiaSplittablePanel, HashMap) and be public.
			Class classDefinition = Class.forName( sTargetClass );
			Class classDefinitionPanel = Class.forName( "com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel" );
			Class.forName( "java.lang.String" );
			Class classDefinitionHashMap = Class.forName( "java.util.HashMap" );
			Class[] partypes = new Class[2] ;

			partypes[0] = classDefinitionPanel ;
			partypes[1] = classDefinitionHashMap ;


			Method meth = classDefinition.getMethod( sTargetMethod, partypes );

			// These keys are the contract with the target method. Renaming one here means changing
			// every target class too.
			HashMap callinghashMap = new HashMap() ;
			callinghashMap.put("objectid",sObjectID);
			callinghashMap.put("tableid",sTableID);
			callinghashMap.put("selectall",sSelectAllFlag);
			callinghashMap.put("addDeleteflag",sAddDeleteFlag);

			Object[] arglist = new Object[2];

			arglist[0] = mainFrame.rightPane ;

			if(sObjectID == null) { sObjectID = "" ; }

			arglist[1] = callinghashMap ;

			targetFileObject = classDefinition.newInstance();
			meth.invoke(targetFileObject, arglist);

		} catch(Exception e) {

			errorMsg = e.toString() ;
			EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.framework.LorririaProgressMonitor",
			"LorririaProgressMonitor","Error in populateTargetPanelComponents: "+errorMsg);
			e.printStackTrace();

		}

	}


	/**
	* Method used to set the Delete Monitor to dispose or allow Further Update
	*
	* @param NONE
	* @return NONE
	*
	*/

	public void setIsdispose(boolean isDispose) {

		this.m_isdisposable = isDispose ;

	}

	/**
	* Method used to update the main table when the Delete / Add updation.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public void populateRightSideContents() {

		// The target panel is refreshed only once the progress value has passed 180. The monitor
		// is disposed in either case, subject to m_isdisposable.
		if(EccProgressBar.progressThread.value > 180) {

			populateTargetPanelComponentsByHashMap();

		}

		// Removing the Loading Box
		disposeMonitor() ;

	}

	/**
	* Method used to dispose the Delete / Add updation.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public void disposeMonitor() {

		// Passing false to setIsdispose keeps the dialog open through later dispose requests.
		if(m_isdisposable) {

			this.dispose();
			this.hide();

		}

	}

	/**
	* Method used to count the descendants of the selected tree node for the Progress bar Dialog.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public void calculateProgressValue() {

		LorririaTreeXMLDAO rootDAO = tree.selectedNodeDAO;

		// With no selected node, countVal keeps whatever value it had before.
		if(rootDAO != null) {

			getCount(rootDAO.children());

		}

	}


	/**
	* Method used to recursively count the given nodes and their descendants.
	*
	* @param NONE
	* @return NONE
	*
	*/

	public void getCount(Enumeration children) {

		// Depth first. Every descendant adds one, and the recursion depth equals the depth of the
		// tree.
		while(children.hasMoreElements()) {

			LorririaTreeXMLDAO nodeDAO = (LorririaTreeXMLDAO)children.nextElement();

			countVal++;

			getCount(nodeDAO.children()) ;

		}

	}

}

/*
 * Shows and edits one data collection policy in a frame: a header with display name, descriptor
 * and an enabled box sits above four tabs (Properties, Source, Actions, Apply To) and the OK,
 * Cancel and Help buttons. After construction, callers set it up through setters and through
 * showWLATabs or showPerformanceTabs, which record a numeric window value and swap tabs by index.
 * The Actions tab mirrors a named schedule from Schedules.ini, turning stored indexes into text
 * through the combo boxes of a separate schedule editor view. On OK the status goes to
 * PolicyStatus.ini first. Then the function text picks one path: clone a new tree node, validate
 * and create a copy, or rewrite the edited definition in the policy XML and tree XML. A static
 * flag decides whether the window then closes.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.EccINIEditor;
import com.lorriria.ecs.tools.EccINIWrapper;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/********************************************************************************************
 * EccDCPolicyView.java																	 	*
 * This frame helps display the policy specific data for each policy 						*
 *																							*
 ********************************************************************************************/
public class EccDCPolicyView extends JFrame implements ActionListener{

	/**
	 * Workflow code set by setWindowValue, showWLATabs or showPerformanceTabs; it stays 0 if none
	 * of them runs. setFunction, updatePolicy and the OK handler branch on it, with values from
	 * 100 to 108 appearing in this class. updatePolicyStatus and populatePolicyStatus use its
	 * decimal text, for example "104", as the section name in PolicyStatus.ini.
	 */
	private int m_iWindowValue =0;

	/**
	 * Records which button closed the window: -1 until a button is pressed, 10 for OK and 20 for
	 * Cancel. The OK handler leaves it at -1 when the window value is 102.
	 */
	int m_ibtnClicked = -1;

	/**
	 * Flag behind getPolicyEnabled. Only setPolicyEnabled changes it; ticking the Policy Enabled
	 * box by hand does not, so the getter can differ from the box on screen.
	 */
	boolean m_isPolicyEnabled = true;

	/**
	 * Leading part of the window title. setHeading, setFunction and setPartOfTitle rebuild the
	 * title as this text, then the heading, then the function text.
	 */
	String m_strTitle = "Policy Definition:";

	/**
	 * Function text after HTML conversion. setFunction and updatePolicy search it for "New" before
	 * "Copy", so a text containing both is handled as New.
	 */
	String m_strFunction ="";

	/**
	 * Heading after HTML conversion. setHeading derives the display name, the template name and
	 * the description choice from it.
	 */
	String m_strHeading = "";

	/**
	 * Agent name after HTML conversion; setAgent shows only the part before the first underscore.
	 */
	String m_strAgent = "";

	/**
	 * Policy definitions XML that getPolicyData reads and the edit branch of updatePolicy
	 * rewrites.
	 */
	private String m_strPolicyxmlfile= "xmlfiles/task/datacollection/PolicyDefinitions.xml";

	/**
	 * Table source XML path. The host and host-agent table builders overwrite it with their own
	 * file names.
	 */
	private String m_strConnectivityXML = "xmlfiles/task/performance/connectivitydevices.xml";

	/**
	 * Item id passed to getPolicyData; empty until setItemid is called, so the read made by the
	 * constructor uses an empty id.
	 */
	private String m_strItemId = "";

	/**
	 * Parent id passed to getPolicyData; like the item id, it is empty during the constructor's
	 * read.
	 */
	private String m_strParentId = "";

	/**
	 * The eight choices, 0 through 7, offered for the number of days to save.
	 */
	static String[] m_s_strarrDays= { "0", "1", "2", "3", "4", "5", "6", "7" };

	/**
	 * The nine fixed schedule names. Their positions are combo indexes 0 to 8, and
	 * updatePolicyStatus stores those indexes, so reordering the array changes what saved indexes
	 * mean.
	 */
	static String[] m_s_strarrTimingOptions= { "Minute_01", "Minute_02","Minute_05", "Hour_01", "Hour_02", "Hour_03","Day_01", "Day_02", "Day_03"};

	/**
	 * Name of the selected schedule, kept current by the combo's item listener; it starts as
	 * Minute_02, the entry at index 1.
	 */
	public String m_strSelectedSchedule="Minute_02";

	/**
	 * Description texts. setHeading shows index 0 for headings containing Performance and index 1
	 * for those containing Historical; no other index is read in this class.
	 */
	static String[] m_s_strarrDescripArr = {"Policy for collecting Symmetrix performance statistics","Policy to specify how many days of historical data to save.\nIf you do not have the WorkLoad Analyzer license, data will only be saved for\n1 day.","Policy for collecting Symmetrix performance statistics"};

	/**
	 * Path to expand when an apply-to tree is built. It is set by setExpandedPath and replaced by
	 * the matching path in each new tree, which becomes null when nothing matches.
	 */
	TreePath m_treepthExpanded;

	/**
	 * Formatter for the last-modified text, built in createScreen.
	 */
	private DateFormat m_dtfrmt;

	/**
	 * Table DAO from the most recent table builder, or from setApplyToDAO if that ran later.
	 */
	JTableInformationDAO m_daoAppObjctTable;

	/**
	 * Main frame from setMainframe. The copy and new paths reach the live tree through it, so it
	 * must be set before OK on those paths.
	 */
	EcsMainFrame m_ecsMainFrame;

	/**
	 * Table inside the most recently built apply-to table; mouseClickedOnTable selects rows in it.
	 */
	public LorririaMultiSpanCellTable m_lorririaMsctAppObjctTable;

	/** Layout manager instance variable */
	Layouter m_mainLayouter = new Layouter(getContentPane());

	/**
	 * Policy data from getPolicyData. showWLATabs reads its agent, key and schedule, and the edit
	 * branch of updatePolicy changes it and writes it back.
	 */
	private EccDCPolicyDefinitionData m_eccDCPolicyDefinitionData;

	/**
	 * Source panels are created only by showWLATabs: this one for window values 104 and 107, the
	 * next two for 106 and 100. updatePolicy reads them for the same values, so those saves need
	 * showWLATabs to have run first.
	 */
	private EccDCWAASourcePanel m_eccDCWAASourcePnl = null;

	private EccDCHASWLARevolveSourcePanel m_eccDCHASWLARevolveSourcePnl = null;

	private EccDCSASHistoryDataSourcePanel m_eccDCSASHistoryDataSourcePnl = null;

	/**
	 * Tree node the policy stands for, from setSelectedNode. The copy and edit saves dereference
	 * it; updateECCTreeXML does nothing while it is null.
	 */
	private LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO = null;

	/**
	 * Apply-to panel that showPerformanceTabs puts in tab 3.
	 */
	private EccDCApplyToPanel m_jpnlPerformanceApply =null;

	/**
	 * Schedule editor view kept only for its combo boxes. These serve as lookup lists: an index
	 * stored in Schedules.ini selects the item text shown in the Actions labels.
	 */
	EccDCEditScheduleView m_eccDCEditScheduleView= new EccDCEditScheduleView();

	/**
	 * Static, so its value is shared by every policy view. The OK handler sets it, and closes the
	 * window only while it is still true after updatePolicy.
	 */
	static boolean m_s_isExecute = true;

	/**
	 * Built only in the copy branch of updatePolicy; vaildatePolicy compares names against its
	 * getNextNodeName.
	 */
	EccDCPolicyModification m_eccDCPolicyModification=null;

	/**
	 * Tabs in fixed order: Properties 0, Source 1, Actions 2, Apply To 3. showWLATabs and
	 * showPerformanceTabs replace tabs by these indexes.
	 */
	JTabbedPane m_jtpPolicyDef;

	/**
	 * Tree from the most recent apply-to tree builder; mouseClickedOnTree resolves click points
	 * against it.
	 */
	JTree m_jtreeDetails;

	/**
	 * Interval label, replaced with "In <type> <interval>" whenever a schedule is loaded.
	 */
	JLabel m_jlblIntervalMin= null;

	JLabel  m_jlblDaysToSave,m_jlblDisplayName,m_jlblDescriptor,m_jlblAgent,m_jlblTemplateName,m_jlblLastModified,
	m_jlblWhoModified,m_jlblDescription,m_jlblShedule, m_jlblManagementPolicy, m_jlblFromTime,m_jlblToTime,
	m_jlblStartingTime,m_jlblEndingTime;

	/**
	 * The day boxes are read-only displays of keys chk1 to chk7, in the order Mon to Sat and then
	 * Sun. m_jchkPolicy is user-editable and is saved as PolicyStatus.
	 */
	JCheckBox m_jchkMon,m_jchkSun,m_jchkTue,m_jchkWed, m_jchkThu,m_jchkFri,
	m_jchkSat,m_jchkPolicy;

	/**
	 * Only the descriptor field is editable; getUpdateElement puts its text after the underscore
	 * of the policy name.
	 */
	JTextField m_jtxtfldDisplayName,m_jtxtfldDescriptor,m_jtxtfldAgent, m_jtxtfldTemplateName, m_jtxtfldLastModified,
	m_jtxtfldWhoModified;

	JTextPane m_jtxtpDescription;

	/**
	 * The schedule combo lists the nine fixed names, then the other sections of Schedules.ini.
	 */
	JComboBox m_jcmbDaysToSave,m_jcmbSchedule,m_jcmbManagementPolicy;

	/**
	 * Add, Add All and Remove are switched on only by tree or table clicks in the layouts that
	 * attach click listeners.
	 */
	JButton m_jbutSchedEdit = new JButton("Edit"),m_jbutSchedNew = new JButton("New"),m_jbutAdd = new JButton("Add >"),
	m_jbutAddAll = new JButton("Add All >>"), m_jbutRemove = new JButton("< Remove"), m_jbutRemoveAll = new JButton("<< Remove All"),
	m_jbutOK = new JButton("OK"),m_jbutCancel = new JButton("Cancel"),m_jbutHelp = new JButton("Help");

	LorririaLine m_applytoSeperator = new LorririaLine(Color.darkGray, Color.gray, 1, 0, 4);

	Border m_bdrLayoutLoweredBevel = BorderFactory.createLoweredBevelBorder();

	Border m_bdrLayoutRaisedBevel = BorderFactory.createRaisedBevelBorder();

	Border m_bdrLayoutEtched = BorderFactory.createEtchedBorder();

	/**
	 * Etched-over-lowered-bevel border used for the description pane.
	 */
	Border m_jbdrLayoutCompound = BorderFactory.createCompoundBorder(m_bdrLayoutEtched, m_bdrLayoutLoweredBevel);

	/**
	 * Panels are built in createScreen. m_jpnlApplyTo starts empty and is filled by whichever
	 * setupApplyto method setFunction chooses.
	 */
	JPanel m_jpnlSource=null;

	JPanel m_jpnlProperties=null;

	JPanel m_jpnlAction=null;

	JPanel m_jpnlButtons =null;

	JPanel m_jpnlInfo=null;

	JPanel m_jpnlApplyTo =null;

	public EccDCPolicyView()
	{
		// The order matters: setWindowValues needs the combo, day boxes and labels from
		// createScreen. Any exception is printed and skips the remaining steps, which can leave
		// the frame without its title.
		try {
			createScreen();
			setWindowValues();
			// The item and parent ids are still empty at this point; callers that set them must
			// call getPolicyData again.
			getPolicyData();
			setTitle(m_strTitle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LorririaMultiSpanCellTable getLorririaMsctAppObjctTable(){
		return m_lorririaMsctAppObjctTable;
	}

	/************************************************************************************
	 *Function         : createScreen()                                                 *
	 *Parameters       : -                                                              *
	 *Return Value     : -                                                              *
	 *Description      : Creates Screen components                                      *
	 ************************************************************************************/
	private void createScreen() throws Exception
	{
		/* Apply To Panel */
		m_jpnlApplyTo = new  JPanel();

		/* Source Panel */
		m_jpnlSource = new JPanel();
		m_jpnlSource.setLayout(new GridBagLayout());

		// Source tab holds only the days-to-save row; the setFunction branches for New and for
		// other window values empty it with removeAll.
		m_jlblDaysToSave = new JLabel();
		m_jlblDaysToSave.setText("Number of days to save");
		m_jlblDaysToSave.setDoubleBuffered(false);

		m_jcmbDaysToSave = new JComboBox(m_s_strarrDays);
		m_jcmbDaysToSave.setEditable(false);
		// The bottom inset of 260 with weighty 1.0 pushes this row to the top of the tab.
		m_jpnlSource.add(m_jlblDaysToSave,  new GridBagConstraints(0, 0, 1, 1, 1.0	,1.0  ,GridBagConstraints.NORTH , GridBagConstraints.BOTH, new Insets(0,5,260,0), 10, 0));
		m_jpnlSource.add(m_jcmbDaysToSave,  new GridBagConstraints(1, 0, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST   , GridBagConstraints.HORIZONTAL, new Insets(0,0,260,5), 220, 0));

		/* Properties Panel */
		m_jpnlProperties = new JPanel();
		m_jpnlProperties.setLayout(new GridBagLayout());

		m_jlblAgent = new JLabel();
		m_jlblTemplateName = new JLabel();
		m_jlblLastModified = new JLabel();
		m_jlblWhoModified = new JLabel();
		m_jlblDescription = new JLabel();
		m_jlblAgent.setText("Agent:");
		m_jlblTemplateName.setText("Template Name:");
		m_jlblLastModified.setText("Last Modified:");
		m_jlblWhoModified.setText("Who Modified:");
		m_jlblDescription.setText("Description:");

		m_jlblAgent.setDoubleBuffered(false);
		m_jlblLastModified.setDoubleBuffered(false);
		m_jlblWhoModified.setDoubleBuffered(false);
		m_jlblDescription.setDoubleBuffered(false);

		m_jtxtfldAgent = new JTextField();
		m_jtxtfldAgent.setText("Count");
		m_jtxtfldAgent.setEditable(false);
		m_jtxtfldAgent.setEnabled(false);

		m_jtxtfldTemplateName = new JTextField();
		m_jtxtfldTemplateName.setText("Performance Statistics");
		m_jtxtfldTemplateName.setEditable(false);
		m_jtxtfldTemplateName.setEnabled(false);

		Calendar m_calLastMod = Calendar.getInstance();
		// HH is the 24-hour clock, so 14:05:09 and 02:05:09 stay distinct. The time is taken
		// when the screen is built, and this text is what updatePolicy stores as the
		// modification date.
		m_dtfrmt = new SimpleDateFormat ("MMM dd, yyyy HH:mm:ss");
		// The last-modified text is fixed when the screen is built, not when OK is pressed.
		m_jtxtfldLastModified = new JTextField();
		m_jtxtfldLastModified.setText(m_dtfrmt.format(m_calLastMod.getTime()));
		m_jtxtfldLastModified.setEditable(false);
		m_jtxtfldLastModified.setEnabled(false);

		m_jtxtfldWhoModified = new JTextField();
		// The who-modified name comes from loginUserName of a newly built EcsMainFrame, not from
		// the frame passed later to setMainframe, which is not known yet here.
		EcsMainFrame ecsMainFrame = new EcsMainFrame();
		m_jtxtfldWhoModified.setText(ecsMainFrame.loginUserName);
		m_jtxtfldWhoModified.setEnabled(false);
		m_jtxtfldWhoModified.setEditable(false);

		m_jtxtpDescription = new JTextPane();
		m_jtxtpDescription.setText("Policy for collecting Symmetrix performance statistics");
		m_jtxtpDescription.setEnabled(false);
		m_jtxtpDescription.setEditable(false);
		// The description pane gets a fixed light gray; the read-only fields below copy the
		// frame's background instead.
		m_jtxtpDescription.setBackground(new Color(223,223,223));
		m_jtxtfldTemplateName.setBackground(this.getBackground());
		m_jtxtfldAgent.setBackground(this.getBackground());
		m_jtxtfldLastModified.setBackground(this.getBackground());
		m_jtxtfldWhoModified.setBackground(this.getBackground());

		m_jtxtpDescription.setBorder(m_jbdrLayoutCompound);

		m_jpnlProperties.add(m_jlblAgent,  new GridBagConstraints(0, 0, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST	, GridBagConstraints.BOTH, new Insets(0,5,0,0), 10, 0));
		m_jpnlProperties.add(m_jtxtfldAgent,  new GridBagConstraints(1, 0, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,10), 580, 0));
		m_jpnlProperties.add(m_jlblTemplateName,  new GridBagConstraints(0, 1, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST	, GridBagConstraints.BOTH, new Insets(0,5,0,0), 10, 0));
		m_jpnlProperties.add(m_jtxtfldTemplateName,  new GridBagConstraints(1, 1, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,10), 580, 0));
		m_jpnlProperties.add(m_jlblLastModified,  new GridBagConstraints(0, 2, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST	, GridBagConstraints.BOTH, new Insets(0,5,0,0), 10, 0));
		m_jpnlProperties.add(m_jtxtfldLastModified,  new GridBagConstraints(1, 2, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,10), 580, 0));
		m_jpnlProperties.add(m_jlblWhoModified,  new GridBagConstraints(0, 3, 1, 1, 1.0	,1.0  ,GridBagConstraints.WEST	 ,GridBagConstraints.BOTH, new Insets(0,5,0,0), 10, 0));
		m_jpnlProperties.add(m_jtxtfldWhoModified,  new GridBagConstraints(1, 3, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST	 ,GridBagConstraints.HORIZONTAL, new Insets(0,0,0,10), 580, 0));
		// With a 150-pixel vertical pad (ipady 150) on this row, the top inset of -140 lifts the
		// label within the row beside the tall description pane.
		m_jpnlProperties.add(m_jlblDescription,  new GridBagConstraints(0, 4, 1, 1, 1.0	,1.0  ,GridBagConstraints.WEST	 ,GridBagConstraints.HORIZONTAL, new Insets(-140,5,20,0), 10, 150));
		m_jpnlProperties.add(m_jtxtpDescription,  new GridBagConstraints(1, 4, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST	 ,GridBagConstraints.HORIZONTAL, new Insets(0,0,0,10), 580, 150));

		/* Actions Panel */
		m_jlblShedule = new JLabel();
		m_jlblManagementPolicy = new JLabel();
		m_jlblShedule.setText("Schedule:");
		m_jlblManagementPolicy.setText("Management Policy");
		// The fixed names come first, so indexes 0 to 8 always mean the same schedules.
		m_jcmbSchedule = new JComboBox(m_s_strarrTimingOptions);
		// The schedules that New added to Schedules.ini follow the nine, in the order they were added.
		for(Object section : new EccINIEditor().load("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini").sectionNames())
			if(!Arrays.asList(m_s_strarrTimingOptions).contains(section))
				m_jcmbSchedule.addItem(section);
		// Index 1 is Minute_02. This selection happens before getActionsPanel attaches the item
		// listener, so it triggers no refresh; the constructor calls setWindowValues for that.
		m_jcmbSchedule.setActionCommand("Minute_02");
		m_jcmbSchedule.setSelectedIndex(1);
		m_jcmbManagementPolicy = new JComboBox();
		m_jcmbManagementPolicy.addItem("none");
		// getActionsPanel also creates the day boxes and range labels that the schedule refresh
		// writes to, so they exist only after this call.
		m_jpnlAction = getActionsPanel();

		/* Ok, Cancel, Help buttons */
		m_jpnlButtons =  new JPanel( new FlowLayout( FlowLayout.TRAILING ,5,0 ));
		m_jpnlButtons.add(m_jbutOK);
		m_jpnlButtons.add(m_jbutCancel);
		m_jpnlButtons.add(m_jbutHelp);

		// Help opens the shared help through CommonClass, independent of the policy state.
		m_jbutHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonClass.showHelp();
			}
		});

		/* Information Panel */
		m_jpnlInfo = new JPanel();
		m_jpnlInfo.setLayout(new GridBagLayout());

		m_jlblDisplayName = new JLabel();
		m_jlblDescriptor = new JLabel();
		m_jlblDisplayName.setText("Display Name:");
		m_jlblDescriptor.setText("Unique Descriptor:");

		m_jtxtfldDisplayName = new JTextField();
		// Placeholder display name until setHeading replaces it.
		m_jtxtfldDisplayName.setText("Performance Statistics_00");
		m_jtxtfldDisplayName.setFont(new Font(m_jtxtfldDisplayName.getFont().getName(),Font.BOLD,m_jtxtfldDisplayName.getFont().getSize()));
		m_jtxtfldDisplayName.setBackground(this.getBackground());
		m_jtxtfldDisplayName.setEditable(false);
		m_jtxtfldDisplayName.setEnabled(false);

		m_jtxtfldDescriptor = new JTextField();
		// The descriptor starts empty. On a New function nothing is created while it is blank
		// after trimming.
		m_jtxtfldDescriptor.setText("");
		m_jtxtfldDescriptor.setBackground(Color.white);

		// Checked by default until setPolicyEnabled or populatePolicyStatus changes it.
		m_jchkPolicy = new JCheckBox("Policy Enabled?");
		m_jchkPolicy.setSelected(true);

		m_jpnlInfo.add(m_jlblDisplayName,  new GridBagConstraints(0, 0, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST	, GridBagConstraints.BOTH, new Insets(0,10,0,0), 10, 0));
		m_jpnlInfo.add(m_jtxtfldDisplayName,  new GridBagConstraints(1, 0, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,40,0,0), 400, 0));
		m_jpnlInfo.add(m_jchkPolicy,  new GridBagConstraints(2, 0, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST	, GridBagConstraints.BOTH, new Insets(0,0,0,0), 10, 0));
		m_jpnlInfo.add(m_jlblDescriptor,  new GridBagConstraints(0, 1, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST	, GridBagConstraints.BOTH, new Insets(-5,10,0,0), 10, 0));
		m_jpnlInfo.add(m_jtxtfldDescriptor,  new GridBagConstraints(1, 1, 1, 1, 1.0	,1.0  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(-5,40,0,0), 400, 0));

		m_jpnlInfo.setBorder(m_bdrLayoutRaisedBevel);

		/* Tabbed Panel */
		m_jtpPolicyDef =  new JTabbedPane();
		// Tab insertion order sets the indexes 0 to 3 that the tab-replacing methods rely on.
		m_jtpPolicyDef.addTab(" Properties "	, (Component) m_jpnlProperties);
		m_jtpPolicyDef.addTab(" Source " , (Component) m_jpnlSource);
		m_jtpPolicyDef.addTab(" Actions ",(Component) m_jpnlAction);
		m_jtpPolicyDef.addTab(" Apply To ",(Component) m_jpnlApplyTo);

		m_jtpPolicyDef.setBorder(m_bdrLayoutEtched);

		/*Adding all the components */
		m_mainLayouter.add(m_jpnlInfo  , 2, 5, 995,  170, true,0,0,0, 0, 0);
		m_mainLayouter.add(m_jtpPolicyDef  , 2, 190, 995, 920, true,0,0,0, 0, 0);
		m_mainLayouter.add(m_jpnlButtons  , 2, 935, 995,  1000, true,0,0,0, 0, 0);

		m_jbutOK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// A new policy (102) is added by updateNewPolicy below, not again by the wizard's close.
				if(m_iWindowValue != 102)
					m_ibtnClicked = 10;
				// Reset on every OK, because the flag is static and a rejection in this or any
				// other policy view would otherwise keep the window open.
				m_s_isExecute = true;
				// Status is written before updatePolicy, so it is saved even when a copy is then
				// rejected as a duplicate and the window stays open.
				updatePolicyStatus();
				updatePolicy();
				if(m_s_isExecute)
				{
					// Closes only when no step of updatePolicy cleared the flag.
					dispose();
					hide();
				}
			}
		});

		// Only Cancel goes through actionPerformed; OK has its own listener above, which records 10.
		m_jbutCancel.addActionListener(this);
	}

	/************************************************************************************
	 *Function         : getHeading()                                                 *
	 *Parameters       : -                                                              *
	 *Return Value     : m_strHeading                                                              *
	 *Description      : getter for m_strHeading                                       *
	 ************************************************************************************/
	public String getHeading()
	{
		return m_strHeading;
	}

	/************************************************************************************
	 *Function         : getSelecrwsSchedule()                                                 *
	 *Parameters       : -                                                              *
	 *Return Value     : m_strSelectedSchedule                                                              *
	 *Description      : getter for m_strSelectedSchedule                                       *
	 ************************************************************************************/
	public String getSelecrwsSchedule()
	{
		return m_strSelectedSchedule;
	}

	/************************************************************************************
	 *Function         : setHeading(String p_strHeading)                                                 *
	 *Parameters       : p_strHeading                                                   *
	 *Return Value     :                                                              *
	 *Description      : setter for m_strHeading  											*
	 ************************************************************************************/
	public void setHeading(String p_strHeading)
	{
		// Example: "Performance Statistics_00" makes that the display name, sets the template to
		// "Performance Statistics" and picks description 0.
		this.m_strHeading = CommonClass.convertHTML2Node(p_strHeading);
		this.setTitle(m_strTitle + m_strHeading + m_strFunction);
		m_jtxtfldDisplayName.setText(m_strHeading);
		// Template name is the text before the first underscore, or the whole heading when there
		// is none.
		if(m_strHeading.indexOf("_")!=-1){
			m_jtxtfldTemplateName.setText(m_strHeading.substring(0,m_strHeading.indexOf("_")));}
		else{m_jtxtfldTemplateName.setText(m_strHeading);}

		/* setting the descriptions */
		if(m_strHeading.indexOf("Performance")!=-1){
        m_jtxtpDescription.setText(m_s_strarrDescripArr[0]);}
		else if(m_strHeading.indexOf("Historical")!=-1){
			// Reached only when Performance is absent. A heading with neither word keeps the
			// description the pane already had.
			m_jtxtpDescription.setText(m_s_strarrDescripArr[1]);
		}

	}

	/************************************************************************************
	 *Function         : settxtDescription(String p_strDescription)                                                 *
	 *Parameters       : p_strDescription                                               *
	 *Return Value     :                                                              *
	 *Description      : setter for m_jtxtpDescription 											*
	 ************************************************************************************/
	public void settxtDescription(String p_strDescription)
	{
		m_jtxtpDescription.setText(p_strDescription);
	}

	/************************************************************************************
	 *Function         : getFunction()                                                 *
	 *Parameters       : -                                                              *
	 *Return Value     :  m_strFunction                                                              *
	 *Description      : getter for m_strFunction  											*
	 ************************************************************************************/
	public String getFunction()
	{
		return m_strFunction;
	}

	/************************************************************************************
	 *Function         : setFunction()                                                 *
	 *Parameters       : p_strFunction                                                  *
	 *Return Value     :  										                        *
	 *Description      : setter for m_strFunction  											*
	 ************************************************************************************/
	public void setFunction(String p_strFunction)
	{
		this.m_strFunction = CommonClass.convertHTML2Node(p_strFunction);
		// New takes precedence over the window value: the Source tab is emptied and the
		// connectivity apply-to layout is built. Otherwise the window value must already be set,
		// since the default 0 falls through to the empty-Source branch. 104 to 107 build the
		// host-agent layout, and 100 and 103 build the host layout.
		if(m_strFunction.indexOf("New")!=-1)
		{
			m_jtxtfldTemplateName.setEnabled(false);
			m_jtxtfldTemplateName.setBackground(Color.lightGray);
			m_jpnlSource.removeAll();
			setupApplytoPanel();
		}
		else if(m_iWindowValue == 104||m_iWindowValue == 107)
		{
			setupApplytoWLAPanel();
		}
		else if(m_iWindowValue == 105||m_iWindowValue==106)
		{
			setupApplytoWLAPanel();
		}
		else if(m_iWindowValue == 103||m_iWindowValue == 100)
		{
			setupApplytoHostPanel();
		}
		else
		{//for other policies the source panel is empty.
			// No apply-to layout is built here, so the Apply To tab stays as it was.
			m_jpnlSource.removeAll();
		}
		// Rebuilt after the function is stored, so the title always ends with the current function
		// text.
		this.setTitle(m_strTitle + m_strHeading + m_strFunction);
	}

	/************************************************************************************
	 *Function         : getAgent()                                                 *
	 *Parameters       : -                                                              *
	 *Return Value     :  m_strAgent                                                              *
	 *Description      : getter for m_strAgent  											*
	 ************************************************************************************/
	public String getAgent()
	{
		return m_strAgent;
	}

	/************************************************************************************
	 *Function         : setAgent()                                                 *
	 *Parameters       : p_strAgent                                                     *
	 *Return Value     :  										                        *
	 *Description      : setter for m_strAgent  											*
	 ************************************************************************************/
	public void setAgent(String p_strAgent)
	{
		this.m_strAgent = CommonClass.convertHTML2Node(p_strAgent);
		// Example: "AgentA_2" shows "AgentA"; a name without an underscore shows in full.
		if(m_strAgent.indexOf("_")!=-1)
		m_jtxtfldAgent.setText(m_strAgent.substring(0,m_strAgent.indexOf("_")));
		else
		m_jtxtfldAgent.setText(m_strAgent);
	}


	/************************************************************************************
	 *Function         : setPartOfTitle(String p_strTitle)		                        *
	 *Parameters       : p_strTitle         : Title to be set                               *
	 *Return Value     : -                                                                 *
	 *Description      : Sets the title.          											*
	 ************************************************************************************/
	public void setPartOfTitle(String p_strTitle)
	{
		// A null or empty argument is ignored, keeping the previous title prefix.
		if(p_strTitle != null && p_strTitle.length() >= 1)
		{
			this.m_strTitle = p_strTitle;
			this.setTitle(this.m_strTitle + m_strHeading + m_strFunction);
		}
	}

	/************************************************************************************
	 *Function         : getPartOfTitle()                                             *
	 *Parameters       : -                                                                 *
	 *Return Value     : String: m_strTitle is returned                                    *
	 *Description      : Returns the title string.                                         *
	 ************************************************************************************/
	public String getPartOfTitle()
	{
		return m_strTitle;
	}

	/*************************************************************************************
	 *Function         : actionPerformed(ActionEvent ae)                                  *
	 *Parameters       : ae                                                               *
	 *Return Value     : -                                                                *
	 *Description      : Implements Actions for OK and Cancel buttons                     *
	 *************************************************************************************/
	public void actionPerformed(ActionEvent ae)
	{
		/* get the action command */
		String strActionCommand =  ae.getActionCommand();

		/* Workflow for OK button */
		if(strActionCommand.equalsIgnoreCase("ok"))
		{
			// The default action command is the button text, so "OK" and "Cancel" match
			// case-insensitively. This branch records 10 and closes without saving anything.
			m_ibtnClicked = 10;

			// Processing WINDOW_CLOSING directly runs the frame's window listeners and its default
			// close operation, as the title-bar close box would.
			WindowEvent m_wvEvent = new WindowEvent(this, WindowEvent.WINDOW_CLOSING);

			processWindowEvent(m_wvEvent);
		}
		else if(strActionCommand.equalsIgnoreCase("cancel"))
		{
			// Cancel records 20 and closes; no INI or XML file is touched.
			m_ibtnClicked = 20;

			WindowEvent m_wvEvent = new WindowEvent(this, WindowEvent.WINDOW_CLOSING);

			processWindowEvent(m_wvEvent);
		}
	}

	/************************************************************************************
	 *Function         : setupApplytoPanel()                                 *
	 *Parameters       : -                                                              *
	 *Return Value     :                                                                 *
	 *Description      : Sets the panel design.                                         *
	 ************************************************************************************/
	public void setupApplytoPanel()
	{
		// Lays the connectivity apply-to controls into m_jpnlApplyTo: checkbox on top, tree on the
		// left, table on the right, and the Add and Remove buttons between them. Each call adds a
		// fresh tree, table and checkbox to the same panel.
		Layouter layouter = new Layouter(m_jpnlApplyTo);
		layouter.add(getApplytoCheckbox(), 600,  50, 990, 100, true, 0, 0, 0, 0, 0);
		layouter.add(getApplytoLeftTree(), 10,  150, 400, 950, true, 0, 0, 0, 0, 0);
		// Falls back to an empty 5 by 2 table if the builder returns null, so the layout always
		// gets a component.
		Component table = getApplytoRightTable();
		if(table==null){
			table = new JTable(5,2);
		}
		layouter.add(table,600,  150, 990, 950, true, 0, 0, 0, 0, 0);
		// Add and Add All start disabled until mouseClickedOnTree enables one of them for the
		// clicked node. Remove waits for a table row click. Remove All keeps the state
		// getApplytoRightTable gave it: on when the table had rows.
		m_jbutAdd.setEnabled(false);
		layouter.add(m_jbutAdd, 	410,  300, 585,	380, true, 0, 0, 0, 0, 0);
		m_jbutAddAll.setEnabled(false);
		layouter.add(m_jbutAddAll, 	410,  410, 585,	500, true, 0, 0, 0, 0, 0);

		layouter.add(m_applytoSeperator, 	425,  550, 575,	553, true, 0, 0, 0, 0, 0);

		m_jbutRemove.setEnabled(false);
		layouter.add(m_jbutRemove, 	410,  615, 585,	695, true, 0, 0, 0, 0, 0);
		layouter.add(m_jbutRemoveAll, 	410,  735, 585,	815, true, 0, 0, 0, 0, 0);
	}

	/************************************************************************************
	 *Function         : setupApplytoHostPanel()                                 *
	 *Parameters       : -                                                              *
	 *Return Value     :                                                                 *
	 *Description      : Sets the panel design.                                         *
	 ************************************************************************************/
	private void setupApplytoHostPanel()
	{
		// Host layout: it has no tree and attaches no table click listener, so all four buttons
		// are laid out disabled and nothing in this class enables them here.
		Layouter layouter = new Layouter(m_jpnlApplyTo);
		layouter.add(getApplytoHostCheckbox(), 670,  50, 990, 100, true, 0, 0, 0, 0, 0);
		Component table = getApplytoHostRightTable();
		if(table==null)
		{
			table = new JTable(5,2);
		}
		layouter.add(table,600,  150, 990, 950, true, 0, 0, 0, 0, 0);
		m_jbutAdd.setEnabled(false);
		layouter.add(m_jbutAdd, 	410,  300, 585,	380, true, 0, 0, 0, 0, 0);
		m_jbutAddAll.setEnabled(false);
		layouter.add(m_jbutAddAll, 	410,  410, 585,	500, true, 0, 0, 0, 0, 0);

		layouter.add(m_applytoSeperator, 	425,  550, 575,	553, true, 0, 0, 0, 0, 0);

		layouter.add(m_jbutRemove, 	410,  615, 585,	695, true, 0, 0, 0, 0, 0);
		m_jbutRemove.setEnabled(false);
		layouter.add(m_jbutRemoveAll, 	410,  735, 585,	815, true, 0, 0, 0, 0, 0);
		m_jbutRemoveAll.setEnabled(false);
	}

	/************************************************************************************
	 *Function         : getApplytoSymmetrixCheckbox()                                 *
	 *Parameters       : -                                                              *
	 *Return Value     : Component                                                      *
	 *Description      : Returns the apply-to checkbox for Symmetrix objects.           *
	 ************************************************************************************/
	private Component getApplytoSymmetrixCheckbox()
	{
		// Returns a new unchecked box on each call. No reference is kept, so this class never
		// reads its state.
		JCheckBox applyToChk = new JCheckBox("Apply this policy to all applicable Symmetrix objects",false);
		applyToChk.setEnabled(true);
		return applyToChk;
	}

	public Component getApplytoHostCheckbox(){
		// Same pattern as the other apply-to checkboxes: a fresh unchecked box that is not stored.
		JCheckBox applyToChk = new JCheckBox("Apply this policy to all applicable hosts",false);
		applyToChk.setEnabled(true);
		return applyToChk;
	}
	/************************************************************************************
	 *Function         : getApplytoCheckbox()                                 *
	 *Parameters       : -                                                              *
	 *Return Value     : Component                                                      *
	 *Description      : Returns the apply-to checkbox for connectivity devices.        *
	 ************************************************************************************/
	public Component getApplytoCheckbox()
	{
		// Fresh unchecked box for the connectivity layout; its state is not read back in this
		// class.
		JCheckBox applyToChk = new JCheckBox("Apply this policy to all applicable Connectivity Device Objects",false);
		applyToChk.setEnabled(true);
		return applyToChk;
	}

	/************************************************************************************
	 *Function         : getApplytoLeftTree()                                 *
	 *Parameters       : -                                                              *
	 *Return Value     : Component                                                      *
	 *Description      : Builds the tree of available connectivity devices.             *
	 ************************************************************************************/
	public Component getApplytoLeftTree(){
		ReadWriteINI.setDataVector();
		/* Read the ECC tree xml and load it into the tree model */
		LorririaTreeXML m_treexmlECCTree  = new LorririaTreeXML("xmlfiles/ecctree.xml");

		// The tree XML is read anew on every call, so each build gets its own model and JTree, and
		// m_jtreeDetails is replaced.
		LorririaTreeModel m_treemdlDetails = new LorririaTreeModel(m_treexmlECCTree.getRoot());
		m_jtreeDetails = new JTree(m_treemdlDetails);
		JScrollPane detailsScrollPane = new JScrollPane(m_jtreeDetails,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		detailsScrollPane.getViewport().setBackground(new Color(255, 255, 247));

		TitledBorder m_tbrdrDetails = new TitledBorder(new BevelBorder(BevelBorder.LOWERED),"Available Connectivity Device");
		Border m_bdrDetailsTab = new CompoundBorder(m_tbrdrDetails, new BevelBorder(BevelBorder.LOWERED));
		detailsScrollPane.setBorder(m_bdrDetailsTab);

		/* Single selection in the tree */
		DefaultTreeSelectionModel dtsmTreeSelectionModel = new  DefaultTreeSelectionModel();
		// Single selection, so Add works on one clicked node at a time.
		dtsmTreeSelectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		m_jtreeDetails.setSelectionModel(dtsmTreeSelectionModel);

		// Hidden root with handles, so the top-level children appear as roots.
		m_jtreeDetails.setRootVisible(false);
		m_jtreeDetails.setShowsRootHandles(true);

		//setting the way the tree renders its nodes.
		EccDCPolicyViewTreeCellRenderer m_eccDCPolicyRenderer = new EccDCPolicyViewTreeCellRenderer(m_jtreeDetails.getModel());
		m_jtreeDetails.setCellRenderer(m_eccDCPolicyRenderer);

		m_jtreeDetails.setBackground(new Color(255, 255, 247));

		LorririaTreeXMLDAO m_treexmlRoot = (LorririaTreeXMLDAO)(m_jtreeDetails.getModel().getRoot());

		// Preselects the node named Units, whose children mouseClickedOnTree treats as addable.
		LorririaTreeXMLDAO m_treexmlUnitsNode  = EccDCPolicyUtility.getDesiredNodeByName("Units" , m_treexmlRoot, false);

		TreePath treepathSelected = new TreePath(m_treemdlDetails.getPathToRoot(m_treexmlUnitsNode));
		m_jtreeDetails.setSelectionPath(treepathSelected);

		/* Expanding to the selected node */
		if(m_treepthExpanded  !=  null)
		{
			// Maps the stored path onto this new tree by object id. JTree.expandPath ignores a
			// null result, and the field then stays null, so later builds skip this step.
			m_treepthExpanded = getPath_InTree(m_jtreeDetails, m_treepthExpanded);
			m_jtreeDetails.expandPath(m_treepthExpanded);
			m_jtreeDetails.repaint();
		}

		// Clicks on this tree reach the view through its click listener; the host and host-agent
		// trees get no such listener.
		m_jtreeDetails.addMouseListener (new ApplyToTreeClickListener(this));
		return detailsScrollPane;
	}

	/************************************************************************************
	 *Function         : getApplytoRightTable()                                         *
	 *Parameters       : -                                                              *
	 *Return Value     : Component                                                      *
	 *Description      : Builds the table of selected connectivity devices.             *
	 ************************************************************************************/
	public Component getApplytoRightTable()
	{
		// Replaces both m_daoAppObjctTable and m_lorririaMsctAppObjctTable, so getApplyToDAO and
		// getLorririaMsctAppObjctTable return what the last table builder made. The scroll viewport
		// is sized to the table's preferred height plus 20 pixels, for example 180 for a 160-pixel
		// table.
		CommonClass m_commoncls = new CommonClass();
		String strConnectDeviceXML = "xmlfiles/task/performance/EccConnectDevice.xml";
		m_commoncls.setHeading("Connectivity");
		m_commoncls.setFirstColumnSpan(false);
		int[] rowArray = new int[10];
		int[] colArray = new int[2];
		for(int i=0; i< rowArray.length; i++){rowArray[i]=i;}
		for(int i=0; i< colArray.length; i++){colArray[i]=i;}
		// Builds the table model under the heading "Connectivity" with first-column spanning off,
		// then styles the resulting table.
		m_daoAppObjctTable= m_commoncls.createMultipleRowTable("connectivity",strConnectDeviceXML,"3_Uts","UNIT", "1");
		//setting the table new properties
		m_lorririaMsctAppObjctTable = m_daoAppObjctTable.getTable();
		m_lorririaMsctAppObjctTable.setShowGrid(true);
		m_lorririaMsctAppObjctTable.setShowHorizontalLines(true);
		m_lorririaMsctAppObjctTable.setShowVerticalLines(true);
	    m_lorririaMsctAppObjctTable.setRowSelectionAllowed(true);

		//setting the column widths of the table
		m_commoncls.calcColumnWidths(m_lorririaMsctAppObjctTable);

		/** Setting the border for the Table */
		m_lorririaMsctAppObjctTable.setBorder(BorderFactory.createLineBorder( m_lorririaMsctAppObjctTable.getTableHeader().getBackground().brighter()));

		/** Resizing the Table */
		m_lorririaMsctAppObjctTable.setPreferredScrollableViewportSize(new Dimension(m_lorririaMsctAppObjctTable.getPreferredSize().width, m_lorririaMsctAppObjctTable.getPreferredSize().height + 20));

		JScrollPane detailsScrollPane = new JScrollPane(m_lorririaMsctAppObjctTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		TitledBorder m_tbrdrDetails = new TitledBorder(new BevelBorder(BevelBorder.LOWERED),"Selected Connectivity Device");
		Border m_bdrDetailsTab = new CompoundBorder(m_tbrdrDetails, new BevelBorder(BevelBorder.LOWERED));
		detailsScrollPane.setBorder(m_bdrDetailsTab);

		// Remove All reflects the row count only at build time; nothing in this class re-checks it
		// after rows change.
		if(m_lorririaMsctAppObjctTable.getRowCount() > 0)
		{
			m_jbutRemoveAll.setEnabled(true);
		}
		else
		{
			m_jbutRemoveAll.setEnabled(false);
		}

		// Table clicks reach mouseClickedOnTable through this listener.
		m_lorririaMsctAppObjctTable.addMouseListener (new ApplyToTableClickListener(this));

		return detailsScrollPane;
	}

	/************************************************************************************
	 	*Function				: 	mouseClickedOnTable(MouseEvent p_mouseEvent)           	  *
 *Parameters			:	p_mouseEvent 											  *
 *Return Value			:  																  *
 *Description			: 	selects the clicked table row and enables Remove    	  *
 ************************************************************************************/
	public void mouseClickedOnTable(MouseEvent p_mouseEvent)
	{
		m_lorririaMsctAppObjctTable.setRowSelectionAllowed(true);
		// Row under the click point; the selection is then forced to that single row.
		int row = m_lorririaMsctAppObjctTable.rowAtPoint(p_mouseEvent.getPoint());
		m_lorririaMsctAppObjctTable.setRequestFocusEnabled(true);
		m_lorririaMsctAppObjctTable.setRowSelectionInterval(row, row);
		m_lorririaMsctAppObjctTable.setSelectionBackground(Color.blue);
		// updateUI reinstalls the table's UI delegate so the new selection color is painted.
		m_lorririaMsctAppObjctTable.updateUI();
		// Remove becomes available only after a row has been clicked.
		m_jbutRemove.setEnabled(true);
	}

	/************************************************************************************
	 *Function         : getApplytoHostRightTable()                                     *
	 *Parameters       : -                                                              *
	 *Return Value     : Component                                                      *
	 *Description      : Builds the table of selected hosts.                            *
	 ************************************************************************************/
	public Component getApplytoHostRightTable(){
		// Host table builder: the same steps as the connectivity one, but from EccHostDevices.xml.
		// It sets no row selection, adds no click listener and leaves Remove All as it was.
		CommonClass m_commoncls = new CommonClass();
		m_strConnectivityXML = "xmlfiles/task/performance/EccHostDevices.xml";
		m_commoncls.setHeading("Host");
		m_commoncls.setFirstColumnSpan(false);
		int[] rowArray = new int[2];
		int[] colArray = new int[2];
		for(int i=0; i< rowArray.length; i++){rowArray[i]=i;}
		for(int i=0; i< colArray.length; i++){colArray[i]=i;}
		// The builder is given "host" as its name and the same id twice.
		m_daoAppObjctTable= m_commoncls.createMultipleRowTable("host",m_strConnectivityXML,"all_alerts_1","all_alerts_1", "1");
		//setting the table new properties
		m_lorririaMsctAppObjctTable = m_daoAppObjctTable.getTable();
		m_lorririaMsctAppObjctTable.setShowGrid(true);
		m_lorririaMsctAppObjctTable.setShowHorizontalLines(true);
		m_lorririaMsctAppObjctTable.setShowVerticalLines(true);

		//setting the column widths of the table
		m_commoncls.calcColumnWidths(m_lorririaMsctAppObjctTable);

		/** Setting the border for the Table */
		m_lorririaMsctAppObjctTable.setBorder(BorderFactory.createLineBorder( m_lorririaMsctAppObjctTable.getTableHeader().getBackground().brighter()));

		/** Resizing the Table */
		m_lorririaMsctAppObjctTable.setPreferredScrollableViewportSize(new Dimension(m_lorririaMsctAppObjctTable.getPreferredSize().width, m_lorririaMsctAppObjctTable.getPreferredSize().height + 20));

		JScrollPane detailsScrollPane = new JScrollPane(m_lorririaMsctAppObjctTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		TitledBorder m_tbrdrDetails = new TitledBorder(new BevelBorder(BevelBorder.LOWERED),"Selected Symmetrix");
		Border m_bdrDetailsTab = new CompoundBorder(m_tbrdrDetails, new BevelBorder(BevelBorder.LOWERED));
		detailsScrollPane.setBorder(m_bdrDetailsTab);

		return detailsScrollPane;
	}

	/************************************************************************************
	 *Function         : setPolicyEnabled()                                             *
	 *Parameters       : p_plicyEnabled                                                 *
	 *Return Value     : -                                                              *
	 *Description      : setter for m_isPolicyEnabled                                   *
	 ************************************************************************************/
	public void setPolicyEnabled(boolean p_plicyEnabled)
	{
		// Keeps the stored flag and the checkbox in step; only this setter syncs them.
		this.m_isPolicyEnabled = p_plicyEnabled;
		this.m_jchkPolicy.setSelected(m_isPolicyEnabled);
	}

	/************************************************************************************
	 *Function         : getPolicyEnabled()                                             *
	 *Parameters       : -                                                              *
	 *Return Value     : boolean m_isPolicyEnabled                                      *
	 *Description      : Getter for m_isPolicyEnabled                                   *
	 ************************************************************************************/
	public boolean  getPolicyEnabled()
	{
		// Returns the stored flag, which can differ from the checkbox if the user toggled it after
		// the last setPolicyEnabled call.
		return  m_isPolicyEnabled;
	}

	/************************************************************************************
	 *Function         : setApplyToDAO(JTableInformationDAO p_applytoDao)                                                   *
	 *Parameters       : p_applytoDao                                                   *
	 *Return Value     :  none                                                            *
	 *Description      : Setter for m_daoAppObjctTable                                   *
	 ************************************************************************************/
	public void setApplyToDAO(JTableInformationDAO p_applytoDao)
	{
		// Replaces only the DAO; m_lorririaMsctAppObjctTable still refers to the last built table,
		// and the next table builder overwrites this DAO.
		this.m_daoAppObjctTable = p_applytoDao;
	}

	/************************************************************************************
	 *Function         : getApplyToDAO()                                             *
	 *Parameters       : -                                                              *
	 *Return Value     : m_daoAppObjctTable is returned                                                              *
	 *Description      : getter for m_daoAppObjctTable                                   *
	 ************************************************************************************/
	public JTableInformationDAO getApplyToDAO()
	{
		// Whatever table DAO was stored last, from a builder or from setApplyToDAO.
		return m_daoAppObjctTable;
	}


	/************************************************************************************
	 *Function         : mouseClickedOnTree(MouseEvent p_mouseevent)                 *
	 *Parameters       : p_mouseevent                                                                *
	 *Return Value     :  										                        *
	 *Description      : handles mouse clicking on tree                                 *
	 ************************************************************************************/
	public void mouseClickedOnTree(MouseEvent p_mouseevent)
	{
		/** Get the path of the clicked tree node */
		int x = p_mouseevent.getX();
		int y = p_mouseevent.getY();

		// Path of the node under the click, or null for empty space.
		TreePath treepthSelectedNode = m_jtreeDetails.getPathForLocation(x,y);
		// A click on empty space disables both Add buttons.
		if(treepthSelectedNode == null){
			m_jbutAdd.setEnabled(false);
			m_jbutAddAll.setEnabled(false);
			return;
		}
		String selectedNode = CommonClass.convertHTML2Node(treepthSelectedNode.getLastPathComponent().toString());
		TreeNode treenodeSelected = (TreeNode)treepthSelectedNode.getLastPathComponent();

		TreeNode treenodeParent = (treenodeSelected == null)? null: treenodeSelected.getParent();
		// A node without a parent leaves both buttons as they were.
		if(treenodeParent == null){
			return;
		}

		String parentNode = CommonClass.convertHTML2Node(treenodeParent.toString());
		// The parent test runs first. A child of Units enables Add only; Units itself enables Add
		// All only; any other node disables both.
		if(parentNode != null && parentNode.equals("Units")){
			m_jbutAddAll.setEnabled(false);
			m_jbutAdd.setEnabled(true);
		}
		else if(selectedNode != null && selectedNode.equals("Units") ){
			m_jbutAdd.setEnabled(false);
			m_jbutAddAll.setEnabled(true);
		}
		else{
			m_jbutAdd.setEnabled(false);
			m_jbutAddAll.setEnabled(false);
		}
	}



	/************************************************************************************
	 *Function         : getActionsPanel()                                   *
	 *Parameters       : -                                                              *
	 *Return Value     : -                                                              *
	 *Description      : returns panel with the actions options                         *
	 ************************************************************************************/
	private JPanel getActionsPanel()
	{
		// Reassigns m_jpnlAction and returns it, so createScreen's assignment stores the same
		// panel.
		m_jpnlAction = new JPanel();
		Layouter layouter = new Layouter(m_jpnlAction);
		layouter.add(m_jlblShedule, 	20,  20, 100,	90, true, 0, 0, 0, 0, 0);
		layouter.add(m_jcmbSchedule,	125, 20, 770,	90, true, 0, 0, 0, 0, 0);
		layouter.add(m_jbutSchedEdit, 		785,  20, 870,	90, true, 0, 0, 0, 0, 0);
		m_jbutSchedEdit.setMnemonic('E');
		m_jbutSchedEdit.setEnabled(true);
		// The Edit and New listeners each receive this view.
		m_jbutSchedEdit.addActionListener(new EditScheduleActionListener(this));
		layouter.add(m_jbutSchedNew, 		895,  20, 980,	90, true, 0, 0, 0, 0, 0);
		m_jbutSchedNew.setMnemonic('N');
		m_jbutSchedNew.setEnabled(true);
		m_jbutSchedNew.addActionListener(new NewScheduleActionListener(this));
		// Building the interval panel also attaches the schedule item listener, so the listener
		// exists only after this line.
		layouter.add(getActionsIntervalPanel(), 20,   180, 980, 405, true, 0, 0, 0, 0, 0);
		layouter.add(getActionsDaysPanel(), 	20,   440, 980, 710, true, 0, 0, 0, 0, 0);
		layouter.add(getActionsRangePanel(), 	20,   750, 980, 980, true, 0, 0, 0, 0, 0);
		return m_jpnlAction;
	}

	/************************************************************************************
	 *Function         : getActionsIntervalPanel()                                      *
	 *Parameters       : -                                                              *
	 *Return Value     : -                                                              *
	 *Description      : returns panel with the interval options                        *
	 ************************************************************************************/
	private JPanel getActionsIntervalPanel()
	{
		// Placeholder text until a schedule refresh replaces it.
		JPanel intervalPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		m_jlblIntervalMin = new JLabel("in Mins 2");
		// A combo change fires a deselect and a select event. Both read getSelectedItem, so each
		// change refreshes twice with the new selection.
		m_jcmbSchedule.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent selectionEvent){
				cmbNewZone_itemStateChanged(selectionEvent);
			}
		});
		intervalPanel.add(m_jlblIntervalMin);
		TitledBorder m_tbrdrInterval = new TitledBorder(new EtchedBorder( EtchedBorder.LOWERED, Color.white, Color.gray), "Interval");
		intervalPanel.setBorder(m_tbrdrInterval);
		return intervalPanel;
	}

	/* Shows the settings of the newly selected schedule from Schedules.ini */
	void cmbNewZone_itemStateChanged(ItemEvent e) {
		Object m_source = e.getItemSelectable();
		// The selected name is recorded before the INI is read, so it updates even when loading
		// fails.
		m_strSelectedSchedule = (String)((JComboBox)m_source).getSelectedItem();
		try{
			EccINIEditor iniEditor= new EccINIEditor();
			iniEditor.load("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini");

			String m_strcmb1,m_strcmb2,m_strchk1,m_strchk2,m_strchk3,m_strchk4,m_strchk5,m_strchk6,m_strchk7,
			m_strcmb3,m_strcmb4,m_strcmb5,m_strcmb6,m_strcmb7,m_strcmb8,m_strcmb9,m_strcmb10;
			// Only a section matching the selected name case-insensitively is read; with no match
			// the boxes and labels keep their old values.
			for(Object section : iniEditor.sectionNames()){
				if((section.toString()).equalsIgnoreCase(m_strSelectedSchedule)){
					// Keys per section: cmb1 interval index, cmb2 interval type index, chk1 to
					// chk7 Mon to Sun, cmb3 to cmb5 start hour, minute and second, cmb9 and cmb10
					// start month and day, cmb6 to cmb8 end time, cmb11 and cmb12 end month and
					// day.
					m_strcmb1 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb1");
					m_strcmb2 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb2");
					m_strchk1 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk1");
					m_strchk2 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk2");
					m_strchk3 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk3");
					m_strchk4 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk4");
					m_strchk5 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk5");
					m_strchk6 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk6");
					m_strchk7 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk7");
					m_strcmb3 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb3");
					m_strcmb4 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb4");
					m_strcmb5 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb5");
					m_strcmb6 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb6");
					m_strcmb7 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb7");
					m_strcmb8 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb8");
					m_strcmb9 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb9");
					m_strcmb10 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb10");
					String m_strcmb11  = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb11");
					String m_strcmb12  = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb12");

					// A missing key or any value other than "true", in any case, clears the box.
					if(m_strchk1!= null && m_strchk1.equalsIgnoreCase("true"))
						m_jchkMon.setSelected(true);
					else
						m_jchkMon.setSelected(false);
					if(m_strchk2!= null && m_strchk2.equalsIgnoreCase("true"))
						m_jchkTue.setSelected(true);
					else
						m_jchkTue.setSelected(false);
					if(m_strchk3!= null && m_strchk3.equalsIgnoreCase("true"))
						m_jchkWed.setSelected(true);
					else
						m_jchkWed.setSelected(false);
					if(m_strchk4!= null && m_strchk4.equalsIgnoreCase("true"))
						m_jchkThu.setSelected(true);
					else
						m_jchkThu.setSelected(false);
					if(m_strchk5!= null && m_strchk5.equalsIgnoreCase("true"))
						m_jchkFri.setSelected(true);
					else
						m_jchkFri.setSelected(false);
					if(m_strchk6!= null && m_strchk6.equalsIgnoreCase("true"))
						m_jchkSat.setSelected(true);
					else
						m_jchkSat.setSelected(false);
					if(m_strchk7!= null && m_strchk7.equalsIgnoreCase("true"))
						m_jchkSun.setSelected(true);
					else
						m_jchkSun.setSelected(false);
					// Example: cmb2 "0" and cmb1 "1" give "In " + item 0 of the interval types + "
					// " + item 1 of the intervals. A missing or non-numeric key makes
					// Integer.valueOf throw; the empty catch then ends the refresh with the day
					// boxes already updated and the remaining labels unchanged.
					m_jlblIntervalMin.setText("In "+ m_eccDCEditScheduleView.m_jcmbIntervalTypes.getItemAt(Integer.valueOf(m_strcmb2).intValue()).toString() + " "
							+m_eccDCEditScheduleView.m_jcmbInterval.getItemAt(Integer.valueOf(m_strcmb1).intValue()).toString());
					// Start text reads hour:minute:second month day, each part looked up by its
					// stored index.
					m_jlblStartingTime.setText(m_eccDCEditScheduleView.m_jcmbHours.getItemAt(Integer.valueOf(m_strcmb3).intValue()).toString() + ":"
							+m_eccDCEditScheduleView.m_jcmbMinutes.getItemAt(Integer.valueOf(m_strcmb4).intValue()).toString()+ ":"
							+m_eccDCEditScheduleView.m_jcmbSeconds.getItemAt(Integer.valueOf(m_strcmb5).intValue()).toString()+" "
							+m_eccDCEditScheduleView.m_jcmbMonths.getItemAt(Integer.valueOf(m_strcmb9).intValue()).toString()+" "
							+m_eccDCEditScheduleView.m_jcmbDays.getItemAt(Integer.valueOf(m_strcmb10).intValue()).toString());
					// End text has the same shape and uses the editor's To combos.
					m_jlblEndingTime.setText(m_eccDCEditScheduleView.m_jcmbToHours.getItemAt(Integer.valueOf(m_strcmb6).intValue()).toString() + ":"
							+m_eccDCEditScheduleView.m_jcmbToMinutes.getItemAt(Integer.valueOf(m_strcmb7).intValue()).toString()+ ":"
							+m_eccDCEditScheduleView.m_jcmbToSeconds.getItemAt(Integer.valueOf(m_strcmb8).intValue()).toString()+" "
							+m_eccDCEditScheduleView.m_jcmbToMonths.getItemAt(Integer.valueOf(m_strcmb11).intValue()).toString()+" "
							+m_eccDCEditScheduleView.m_jcmbToDays.getItemAt(Integer.valueOf(m_strcmb12).intValue()).toString());
				}
			}
		}
		catch(Exception ex){}
	}

	/************************************************************************************
	 *Function         : isInt(String str)                                      *
	 *Parameters       : str                                                            *
	 *Return Value     : true if str is non-empty and all digits                        *
	 *Description      : To check whether an element is int or not                      *
	 ************************************************************************************/
	public static boolean isInt(String str){
		boolean success = false;
		// Traces: "" gives false because the loop never runs; "12" gives true; "1a" stops at 'a'
		// with false; "-1" is false. A null argument throws from toCharArray, so callers test for
		// null first, as populatePolicyStatus does.
		char[] m_charArray = str.toCharArray();
		for (int i=0;i<m_charArray.length;i++){
			if (!Character.isDigit(m_charArray[i])){
				success = false;
				break;
			}
			else success = true;
		}
		// Any non-digit character makes the result false.
		return success;
	}

	/************************************************************************************
	 *Function         : getActionsDaysPanel()                                      *
	 *Parameters       : -                                                              *
	 *Return Value     : -                                                              *
	 *Description      : returns panel with the days options                            *
	 ************************************************************************************/
	public JPanel getActionsDaysPanel()
	{
		// Days panel with one checkbox per weekday, shown in Sun to Sat order.
		JPanel daysPanel = new JPanel();
		Layouter layouter = new Layouter(daysPanel);
		m_jchkSun = new JCheckBox( "Sun" );
		m_jchkMon = new JCheckBox( "Mon" );
		m_jchkTue = new JCheckBox( "Tue" );
		m_jchkWed = new JCheckBox( "Wed" );
		m_jchkThu = new JCheckBox( "Thu" );
		m_jchkFri = new JCheckBox( "Fri" );
		m_jchkSat = new JCheckBox( "Sat" );
		// Disabled, so the boxes only display a schedule's days and cannot be edited here.
		m_jchkSun.setEnabled(false);
		m_jchkMon.setEnabled(false);
		m_jchkTue.setEnabled(false);
		m_jchkWed.setEnabled(false);
		m_jchkThu.setEnabled(false);
		m_jchkFri.setEnabled(false);
		m_jchkSat.setEnabled(false);
		// All days are checked until a schedule refresh sets them from chk1 to chk7.
		m_jchkSun.setSelected(true);
		m_jchkMon.setSelected(true);
		m_jchkTue.setSelected(true);
		m_jchkWed.setSelected(true);
		m_jchkThu.setSelected(true);
		m_jchkFri.setSelected(true);
		m_jchkSat.setSelected(true);
		layouter.add(m_jchkSun	,220	,450	,290	,650, true, 0, 0, 0, 0, 0);
		layouter.add(m_jchkMon	,305	,450	,370	,650, true, 0, 0, 0, 0, 0);
		layouter.add(m_jchkTue	,385	,450	,455    ,650, true, 0, 0, 0, 0, 0);
		layouter.add(m_jchkWed	,470    ,450    ,540	,650, true, 0, 0, 0, 0, 0);
		layouter.add(m_jchkThu	,545    ,450	,615	,650, true, 0, 0, 0, 0, 0);
		layouter.add(m_jchkFri	,630    ,450	,690    ,650, true, 0, 0, 0, 0, 0);
		layouter.add(m_jchkSat	,710    ,450	,870	,650, true, 0, 0, 0, 0, 0);
		daysPanel.setBorder(new TitledBorder(new EtchedBorder( EtchedBorder.LOWERED, Color.white, Color.gray),"Days"));
		return daysPanel;
	}

	/************************************************************************************
	 *Function         : getActionsRangePanel()                                     *
	 *Parameters       : -                                                              *
	 *Return Value     : -                                                              *
	 *Description      : returns panel with the range options                           *
	 ************************************************************************************/
	private JPanel getActionsRangePanel()
	{

		JPanel rangePanel = new JPanel();
		m_jlblFromTime = new JLabel("From:");
		m_jlblToTime   = new JLabel("To:");
		// Defaults cover a whole day until a schedule replaces them with its start and end texts.
		m_jlblStartingTime = new JLabel("00:00:00");
		m_jlblEndingTime   = new JLabel("23:59:59");
		Layouter layouter = new Layouter(rangePanel);
		layouter.add(m_jlblFromTime,	10,  450,		50,		700, true, 0, 0, 0, 0, 0);
		layouter.add(m_jlblStartingTime,50,  450,		180,	700, true, 0, 0, 0, 0, 0);
		layouter.add(m_jlblToTime,		450, 450,		480,	700, true, 0, 0, 0, 0, 0);
		layouter.add(m_jlblEndingTime,	480, 450,		600,	700, true, 0, 0, 0, 0, 0);
		rangePanel.setBorder(new TitledBorder(new EtchedBorder( EtchedBorder.LOWERED, Color.white, Color.gray),"Range"));
		return rangePanel;
	}

	/************************************************************************************
	 *Function         : setExpandedPath(TreePath p_treePath)                            *
	 *Parameters       : p_treePath                                                     *
	 *Return Value     : -                                                              *
	 *Description      : setter for selected tree path                                  *
	 ************************************************************************************/
	public void setExpandedPath(TreePath p_treePath)
	{
		// Takes effect only for tree builds that run afterwards.
		this.m_treepthExpanded = p_treePath;
	}

	/************************************************************************************
 * Function          : getPath_InTree(JTree p_jtclTree, TreePath p_treepthSelected)  *
 * Parameters        : p_jtclTree    : tree in which the node is searched            *
 *                     p_treepthSelected : tree node that need to be searched.       *
 * Return Value      : (TreePath) Selected node's path in the JTree                  *
 * Description       : Function to get the path of the given treenode.               *
 ************************************************************************************/
	public static TreePath getPath_InTree(JTree p_jtclTree, TreePath p_treepthSelected)
	{
		// Finds the node in p_jtclTree whose object id equals that of the last node of
		// p_treepthSelected. The search is depth first and skips nodes where either id is null,
		// and the first match in the enumeration wins. The result is the path from the root to
		// the match. It is null when nothing matches or the
		// selected node is null; the input comes back unchanged only when the tree has no root.
		TreePath treepthTemp = null;

		TreeModel treeModel = p_jtclTree.getModel();
		// Both the selected node and the root must be LorririaTreeXMLDAO; any other node type
		// fails the cast.
		LorririaTreeXMLDAO treeNode_Temp = (LorririaTreeXMLDAO)p_treepthSelected.getLastPathComponent();
		LorririaTreeXMLDAO treeNode_Root = (LorririaTreeXMLDAO)treeModel.getRoot();

		LorririaTreeXMLDAO treeNode = null;

		if(treeNode_Root==null){
			return(p_treepthSelected);
		}

		// Every node of the new tree is a candidate, including the root itself.
		Enumeration enum1 = treeNode_Root.depthFirstEnumeration();

		while(enum1!=null && enum1.hasMoreElements() && treeNode_Temp!=null ){
			treeNode = (LorririaTreeXMLDAO)enum1.nextElement();
			if(treeNode_Temp.getObjectId()!=null && treeNode.getObjectId()!=null)
			{
				if (treeNode_Temp.getObjectId().equals(treeNode.getObjectId())){
					treepthTemp = new TreePath(treeNode.getPath());
					break;
				}
			}
		}
		return treepthTemp;
	}

	/************************************************************************************
	 *Function         : setupApplytoWLAPanel()                                 *
	 *Parameters       : -                                                              *
	 *Return Value     :                                                                 *
	 *Description      : Sets the panel design.                                         *
	 ************************************************************************************/
	public void setupApplytoWLAPanel()
	{
		// Host-agent layout. Its checkbox starts checked and its tree has neither a Units
		// preselection nor a click listener, so Add and Add All stay disabled. Remove and Remove
		// All are laid out disabled too.
		Layouter layouter = new Layouter(m_jpnlApplyTo);
		layouter.add(getApplytoWLACheckbox(), 10,  50, 900, 100, true, 0, 0, 0, 0, 0);
		layouter.add(getApplytoWLALeftTree(), 10,  150, 400, 950, true, 0, 0, 0, 0, 0);
		Component table = getApplytoWLARightTable();
		if(table==null){
			table = new JTable(5,2);
		}
		layouter.add(table,600,  150, 990, 950, true, 0, 0, 0, 0, 0);
		m_jbutAdd.setEnabled(false);
		layouter.add(m_jbutAdd, 	410,  300, 585,	400, true, 0, 0, 0, 0, 0);
		m_jbutAddAll.setEnabled(false);
		layouter.add(m_jbutAddAll, 	410,  430, 585,	540, true, 0, 0, 0, 0, 0);

		// Here the separator's top and bottom coordinates are equal, unlike the 550 to 553 band of
		// the other layouts.
		layouter.add(m_applytoSeperator, 	425,  570, 575,	570, true, 0, 0, 0, 0, 0);

		layouter.add(m_jbutRemove, 	410,  595, 585,	695, true, 0, 0, 0, 0, 0);
		m_jbutRemove.setEnabled(false);
		layouter.add(m_jbutRemoveAll, 	410,  735, 585,	835, true, 0, 0, 0, 0, 0);
		m_jbutRemoveAll.setEnabled(false);
	}

	/************************************************************************************
	 *Function         : getApplytoWLACheckbox()                                 *
	 *Parameters       : -                                                              *
	 *Return Value     : Component                                                      *
	 *Description      : Returns the apply-to checkbox for host objects.                *
	 ************************************************************************************/
	public Component getApplytoWLACheckbox()
	{
		// This is the only apply-to checkbox that starts checked.
		JCheckBox applyToChk = new JCheckBox("Apply this policy to all applicable Host objects",true);
		applyToChk.setEnabled(true);
		return applyToChk;
	}

	/************************************************************************************
	 *Function         : getApplytoWLALeftTree()                                 *
	 *Parameters       : -                                                              *
	 *Return Value     : Component                                                      *
	 *Description      : Builds the tree of available hosts.                            *
	 ************************************************************************************/
	public Component getApplytoWLALeftTree(){
		// Same tree build as getApplytoLeftTree but titled for hosts, with no Units selection and
		// no click listener.
		ReadWriteINI.setDataVector();
		/* Read the ECC tree xml and load it into the tree model */
		LorririaTreeXML m_treexmlECCTree  = new LorririaTreeXML("xmlfiles/ecctree.xml");

		LorririaTreeModel m_treemdlDetails = new LorririaTreeModel(m_treexmlECCTree.getRoot());
		m_jtreeDetails = new JTree(m_treemdlDetails);
		JScrollPane detailsScrollPane = new JScrollPane(m_jtreeDetails,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		detailsScrollPane.getViewport().setBackground(new Color(255, 255, 247));
		TitledBorder m_tbrdrDetails = new TitledBorder(new BevelBorder(BevelBorder.LOWERED),"Available Host");
		Border m_bdrDetailsTab = new CompoundBorder(m_tbrdrDetails, new BevelBorder(BevelBorder.LOWERED));
		detailsScrollPane.setBorder(m_bdrDetailsTab);

		/* Single selection in the tree */
		DefaultTreeSelectionModel dtsmTreeSelectionModel = new  DefaultTreeSelectionModel();
		dtsmTreeSelectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		m_jtreeDetails.setSelectionModel(dtsmTreeSelectionModel);

		m_jtreeDetails.setRootVisible(false);
		m_jtreeDetails.setShowsRootHandles(true);

		//setting the way the tree renders its nodes.
		EccDCPolicyViewTreeCellRenderer m_eccDCPolicyRenderer = new EccDCPolicyViewTreeCellRenderer(m_jtreeDetails.getModel());
		m_jtreeDetails.setCellRenderer(m_eccDCPolicyRenderer);

		m_jtreeDetails.setBackground(new Color(255, 255, 247));



		/* Expanding to the selected node */
		if(m_treepthExpanded  !=  null)
		{
			// A lookup miss stores null, and JTree.expandPath ignores it.
			m_treepthExpanded = getPath_InTree(m_jtreeDetails, m_treepthExpanded);
			m_jtreeDetails.expandPath(m_treepthExpanded);
			m_jtreeDetails.repaint();
		}

		return detailsScrollPane;
	}


	/************************************************************************************
	 *Function         : getApplytoWLARightTable()                                      *
	 *Parameters       : -                                                              *
	 *Return Value     : Component                                                      *
	 *Description      : Builds the table of selected hosts.                            *
	 ************************************************************************************/
	public Component getApplytoWLARightTable()
	{
		CommonClass m_commoncls = new CommonClass();
		// Overwrites the shared XML path field with the host-agent file.
		m_strConnectivityXML = "xmlfiles/task/datacollection/Hosts-Agent.xml";
		m_commoncls.setHeading("Host");
		m_commoncls.setFirstColumnSpan(false);
		int[] rowArray = new int[10];
		int[] colArray = new int[2];
		for(int i=0; i< rowArray.length; i++){rowArray[i]=i;}
		for(int i=0; i< colArray.length; i++){colArray[i]=i;}
		// Builds the model under the name "Hosts" with the same id twice; the steps below match
		// the other builders, without a click listener or Remove All handling.
		m_daoAppObjctTable= m_commoncls.createMultipleRowTable("Hosts",m_strConnectivityXML,"HD_1","HD_1", "1");
		//setting the table new properties
		m_lorririaMsctAppObjctTable = m_daoAppObjctTable.getTable();
		m_lorririaMsctAppObjctTable.setShowGrid(true);
		m_lorririaMsctAppObjctTable.setShowHorizontalLines(true);
		m_lorririaMsctAppObjctTable.setShowVerticalLines(true);

		//setting the column widths of the table
		m_commoncls.calcColumnWidths(m_lorririaMsctAppObjctTable);

		/** Setting the border for the Table */
		m_lorririaMsctAppObjctTable.setBorder(BorderFactory.createLineBorder( m_lorririaMsctAppObjctTable.getTableHeader().getBackground().brighter()));

		/** Resizing the Table */
		m_lorririaMsctAppObjctTable.setPreferredScrollableViewportSize(new Dimension(m_lorririaMsctAppObjctTable.getPreferredSize().width, m_lorririaMsctAppObjctTable.getPreferredSize().height + 20));

		JScrollPane detailsScrollPane = new JScrollPane(m_lorririaMsctAppObjctTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		TitledBorder m_tbrdrDetails = new TitledBorder(new BevelBorder(BevelBorder.LOWERED),"Selected Host");
		Border m_bdrDetailsTab = new CompoundBorder(m_tbrdrDetails, new BevelBorder(BevelBorder.LOWERED));
		detailsScrollPane.setBorder(m_bdrDetailsTab);

		return detailsScrollPane;
	}


	/************************************************************************************
	 *Function         : showWLATabs()                                 *
	 *Parameters       : iWorkFlowValue                                                 *
	 *Return Value     :                                                                 *
	 *Description      : Replaces the tabs according to the policy type.                *
	 ************************************************************************************/
	public void showWLATabs(int iWorkFlowValue)
	{
		// The stored value later picks the save path in updatePolicy and the apply-to layout in
		// setFunction, so this should run before setFunction.
		this.m_iWindowValue =  iWorkFlowValue;

		// Replaces whatever setAgent showed, for every window value, with the agent name from the
		// policy data.
		this.m_jtxtfldAgent.setText(m_eccDCPolicyDefinitionData.getAgentName());
		// 104 and 107 replace both Source and Actions; the schedule combo is not touched for them.
		if(iWorkFlowValue == 104||iWorkFlowValue == 107)
		{
			m_eccDCWAASourcePnl = new EccDCWAASourcePanel();
			m_eccDCWAASourcePnl.setKeyvalue(m_eccDCPolicyDefinitionData.getKeyValue());
			// Remove, then insert at the same index to keep tab order. Insertion titles the tab
			// from the component's name, so setTitleAt fixes it afterwards.
			m_jtpPolicyDef.remove(1);
			m_jtpPolicyDef.add(m_eccDCWAASourcePnl,1);
			m_jtpPolicyDef.setTitleAt(1, "Source");

			// Tab 2 is replaced, so the shared Actions panel and its schedule combo leave the
			// screen for these values.
			m_jtpPolicyDef.remove(2);
			m_jtpPolicyDef.add(new EccDCWAAActionPanel(),2);
			m_jtpPolicyDef.setTitleAt(2, "Action");
		}
		else if(iWorkFlowValue == 105)
		{
			// For a non-editable combo box, setSelectedItem ignores values not in the list and
			// matches with equals. The stored schedule must therefore equal an entry of
			// the schedule combo exactly after trimming, case included; otherwise the
			// previous selection stays. A real change fires the item listener, which refreshes the
			// Actions labels.
			this.m_jcmbSchedule.setSelectedItem(m_eccDCPolicyDefinitionData.getSchedule().trim());

			// 105 keeps the Actions tab but shows an empty Source tab.
			m_jtpPolicyDef.remove(1);
			m_jtpPolicyDef.add(new JPanel(),1);
			m_jtpPolicyDef.setTitleAt(1, "Source");
		}
		else if(iWorkFlowValue == 106)
		{
			this.m_jcmbSchedule.setSelectedItem(m_eccDCPolicyDefinitionData.getSchedule().trim());

			// 106 loads the stored key into a new source panel; updatePolicy reads it back for
			// this value.
			m_eccDCHASWLARevolveSourcePnl = new EccDCHASWLARevolveSourcePanel();
			m_eccDCHASWLARevolveSourcePnl.setKeyValue(m_eccDCPolicyDefinitionData.getKeyValue());
			m_jtpPolicyDef.remove(1);
			m_jtpPolicyDef.add(m_eccDCHASWLARevolveSourcePnl,1);
			m_jtpPolicyDef.setTitleAt(1, "Source");
		}
		else if(iWorkFlowValue == 100)
		{
			this.m_jcmbSchedule.setSelectedItem(m_eccDCPolicyDefinitionData.getSchedule().trim());

			// 100 does the same with the history data source panel, which updatePolicy reads back
			// for this value.
			m_eccDCSASHistoryDataSourcePnl = new EccDCSASHistoryDataSourcePanel();
			m_eccDCSASHistoryDataSourcePnl.setKeyValue(m_eccDCPolicyDefinitionData.getKeyValue());
			m_jtpPolicyDef.remove(1);
			m_jtpPolicyDef.add(m_eccDCSASHistoryDataSourcePnl,1);
			m_jtpPolicyDef.setTitleAt(1, "Source");
		}
	}

	/************************************************************************************
	 *Function         : showPerformanceTabs()                                 *
	 *Parameters       : iWorkFlowValue                                                 *
	 *Return Value     :                                                                 *
	 *Description      : Replaces the Apply To tab for performance policies.            *
	 ************************************************************************************/
	public void showPerformanceTabs( int iWorkFlowValue)
	{
		// 100, 101, 103 and 108 each put a new EccDCApplyToPanel built with the value into tab 3;
		// other values only store the value. Once tab 3 is replaced, anything setFunction later
		// lays into m_jpnlApplyTo is not on screen.
		this.m_iWindowValue =  iWorkFlowValue;
		if(iWorkFlowValue == 101){
			m_jpnlPerformanceApply = new EccDCApplyToPanel(iWorkFlowValue);
			m_jtpPolicyDef.remove(3);
			m_jtpPolicyDef.add(m_jpnlPerformanceApply,3);
			m_jtpPolicyDef.setTitleAt(3, "Apply To");
		}
		else if(iWorkFlowValue == 100||iWorkFlowValue==103){
			m_jpnlPerformanceApply = new EccDCApplyToPanel(iWorkFlowValue);
			m_jtpPolicyDef.remove(3);
			m_jtpPolicyDef.add(m_jpnlPerformanceApply,3);
			m_jtpPolicyDef.setTitleAt(3, "Apply To");
		}
		else if(iWorkFlowValue == 108){
			m_jpnlPerformanceApply = new EccDCApplyToPanel(iWorkFlowValue);
			m_jtpPolicyDef.remove(3);
			m_jtpPolicyDef.add(m_jpnlPerformanceApply,3);
			m_jtpPolicyDef.setTitleAt(3, "Apply To");
		}
	}

	/************************************************************************************
	 *Function         : getEccDCPolicyView()                                 *
	 *Parameters       : -                                      *
	 *Return Value     :  EccDCPolicyView                                                              *
	 *Description      : return the current object.                                         *
	 ************************************************************************************/
	public EccDCPolicyView getEccDCPolicyView()
	{
		// Returns this same frame, which is the instance passed to the modification and
		// tree-update helpers.
		return this;
	}

	/************************************************************************************
	 *Function         : setItemid(String strId)                                 *
	 *Parameters       : String strId                                      *
	 *Return Value     :  void                                                              *
	 *Description      : sets m_strItemId                                         *
	 ************************************************************************************/
	public void setItemid(String strId)
	{
		this.m_strItemId = strId;
	}

	/************************************************************************************
	 *Function         : setParentid(String strParentId)                                 *
	 *Parameters       : String strParentId                                             *
	 *Return Value     :  void                                                              *
	 *Description      : sets m_strParentId                                         *
	 ************************************************************************************/
	public void setParentid(String strParentId)
	{
		this.m_strParentId = strParentId;
	}

	/************************************************************************************
	 *Function         : getPolicyData()                                 *
	 *Parameters       : -                                     *
	 *Return Value     : EccDCPolicyDefinitionData                                      *
	 *Description      : Reads the policy data from the policy definitions xml.         *
	 ************************************************************************************/
	public EccDCPolicyDefinitionData getPolicyData()
	{
		// Reads with whatever item and parent ids are set now and replaces the stored data with
		// the result.
		m_eccDCPolicyDefinitionData = EccDCParseWLADataXML.getpolicyData(m_strPolicyxmlfile, m_strItemId,m_strParentId);
		return m_eccDCPolicyDefinitionData;
	}

	/************************************************************************************
	 *Function         : updatePolicy()                                 *
	 *Parameters       : -                                     *
	 *Return Value     :                                                              *
	 *Description      : Creates, copies or updates the policy.                         *
	 ************************************************************************************/
	private void updatePolicy()
	{
		// The function text picks the path: New clones a tree node, Copy validates and creates a
		// copy, and anything else saves edits to the existing policy.
		if(getFunction().indexOf("New")!=-1)
		{//This is to create a new node
			// With a blank descriptor nothing is created, and the flag stays true, so the window
			// still closes.
			if(!m_jtxtfldDescriptor.getText().trim().equals(""))
			updateNewPolicy();
		}
		else if(getFunction().indexOf("Copy")!=-1)
		{
			// The modification object is built before validation because vaildatePolicy compares
			// against its getNextNodeName. This branch needs m_ecsMainFrame and
			// m_selectedLorririaTreeXMLDAO from setMainframe and setSelectedNode.
			m_eccDCPolicyModification = new EccDCPolicyModification(m_ecsMainFrame,m_selectedLorririaTreeXMLDAO,getEccDCPolicyView());
			if(vaildatePolicy())
			{
				m_s_isExecute = true;
				// A new node id is generated first; then the tree XML and URL target XML are
				// updated with the selected node's id, and the definitions with its parent's id.
				m_eccDCPolicyModification.generateNewNodeID();
				LorririaTreeXMLDAO parentNode = (LorririaTreeXMLDAO)this.m_selectedLorririaTreeXMLDAO.getParent();
				m_eccDCPolicyModification.updateECCTreeXML(this.m_selectedLorririaTreeXMLDAO.getObjectId());
				m_eccDCPolicyModification.updatePolicyDefinitionsData(parentNode.getObjectId());
				m_eccDCPolicyModification.updateUrlTargetXML(this.m_selectedLorririaTreeXMLDAO.getObjectId());
			}
			else
			{
				// A duplicate shows a message and clears the flag, so the OK handler keeps the
				// window open for a new descriptor.
				JOptionPane.showMessageDialog(this,"A policy with this name already exists.\nPlease enter another unique descriptor.","Duplicate Policy",JOptionPane.INFORMATION_MESSAGE);
				m_s_isExecute	= false;
				return;
			}
		}
		else
		{
			// The date is the build-time text from the Last Modified field.
			this.m_eccDCPolicyDefinitionData.setDateModified(m_jtxtfldLastModified.getText());
			this.m_eccDCPolicyDefinitionData.setWhoModified(m_jtxtfldWhoModified.getText());
			this.m_eccDCPolicyDefinitionData.setElement(getUpdateElement());
			// The tree node is renamed and the tree XML written before the window-specific fields
			// are copied, so the rename is kept even if a later step fails.
			updateSelectedNode();
			if(m_iWindowValue == 104 ||m_iWindowValue == 107)
			{
				// Needs the source panel that showWLATabs created for 104 and 107.
				m_eccDCPolicyDefinitionData.setKeyValue(m_eccDCWAASourcePnl.getKeyLabel());
			}
			if(m_iWindowValue == 105 ||m_iWindowValue == 106)
			{
				// The schedule is saved by name, the selected entry of the schedule combo,
				// for 105, 106 and 100.
				m_eccDCPolicyDefinitionData.setSchedule((String)m_jcmbSchedule.getSelectedItem());
			}

			// 106 takes its key label and value from the revolve source panel.
			if(m_iWindowValue == 106)
			{
				m_eccDCPolicyDefinitionData.setKeyLabel(m_eccDCHASWLARevolveSourcePnl.getKeylabel());
				m_eccDCPolicyDefinitionData.setKeyValue(m_eccDCHASWLARevolveSourcePnl.getKeyValue());
			}

			// 100 takes its key label and value from the history source panel and saves the
			// schedule name, like 105 and 106.
			if(m_iWindowValue ==100)
			{
				m_eccDCPolicyDefinitionData.setKeyLabel(m_eccDCSASHistoryDataSourcePnl.getKeylabel());
				m_eccDCPolicyDefinitionData.setKeyValue(m_eccDCSASHistoryDataSourcePnl.getKeyValue());
				m_eccDCPolicyDefinitionData.setSchedule((String)m_jcmbSchedule.getSelectedItem());
			}

			// Writes the updated definition back into the policy definitions XML.
			EccDCParseWLADataXML.updatePolicy(this.m_strPolicyxmlfile,this.m_eccDCPolicyDefinitionData);
		}
	}

	/************************************************************************************
	 *Function         : setWindowValue()                                 *
	 *Parameters       : int iWindowValue                                    *
	 *Return Value     :                                                              *
	 *Description      : Sets the windowvalue.                                         *
	 ************************************************************************************/
	public void setWindowValue(int iWindowValue)
	{
		// Stores the value only; unlike showWLATabs and showPerformanceTabs, it swaps no tabs.
		this.m_iWindowValue = iWindowValue;
	}

	/************************************************************************************
	 *Function         : getUpdateElement()                                 *
	 *Parameters       : -                                *
	 *Return Value     : String                                                         *
	 *Description      : Builds the policy name from display name and descriptor.       *
	 ************************************************************************************/
	private String getUpdateElement()
	{
		// Example: display "Performance Statistics_00" with descriptor "Daily" gives "Performance
		// Statistics_Daily", because the text is cut just after the first underscore.
		String strReturnVal = "";
		String strDescrpt = m_jtxtfldDescriptor.getText();
		String strDisName = m_jtxtfldDisplayName.getText();

		String strTempDis = strDisName.substring(0,strDisName.indexOf("_")+1);
		// Without an underscore, indexOf is -1 and the cut is empty, so the whole name plus "_" is
		// used: "Historical" and "Daily" give "Historical_Daily".
		if(strTempDis.trim().equals(""))
		{
			strTempDis = m_jtxtfldDisplayName.getText()+"_";
		}
		strReturnVal = strTempDis +strDescrpt;
		return strReturnVal;
	}

	/************************************************************************************
	 *Function         : setSelectedNode()                                 *
	 *Parameters       : LorririaTreeXMLDAO selectedNode                              *
	 *Return Value     :                                                              *
	 *Description      : Sets the selected tree node.                                   *
	 ************************************************************************************/
	public void setSelectedNode(LorririaTreeXMLDAO selectedNode)
	{
		// The node used by the copy, edit and new paths; set it before OK.
		m_selectedLorririaTreeXMLDAO = selectedNode;
	}

	/************************************************************************************
	 *Function         : setMainframe()                                 *
	 *Parameters       : EcsMainFrame ecsMainframe                              *
	 *Return Value     :                                                              *
	 *Description      : Sets the mainframe.                                         *
	 ************************************************************************************/
	public void setMainframe(EcsMainFrame ecsMainframe)
	{
		// Needed by the copy and new paths to reach the live tree.
		this.m_ecsMainFrame = ecsMainframe;
	}

	/************************************************************************************
	 *Function         : updateSelectedNode()                             *
	 *Parameters       : -                            *
	 *Return Value     :                                                              *
	 *Description      : Renames the selected node and updates the ECC tree xml.        *
	 ************************************************************************************/
	private void updateSelectedNode()
	{
		// Renames the node in memory, then has the utility write the tree XML.
		m_selectedLorririaTreeXMLDAO.setName(getUpdateElement());
		EccDCPolicyUtility.updateECCTreeXML(m_selectedLorririaTreeXMLDAO,this.m_ecsMainFrame,getEccDCPolicyView());
	}

	/************************************************************************************
	 *Function         : updatePolicyStatus()                             *
	 *Parameters       : -                            *
	 *Return Value     :                                                              *
	 *Description      : Updates the policy status in PolicyStatus.ini                                         *
	 ************************************************************************************/
	private void updatePolicyStatus()
	{
		try{
			// The file is loaded fresh on every OK, so edits made by other views since the last
			// save are kept.
			EccINIEditor iniEditor= new EccINIEditor();
			iniEditor.load("xmlfiles/Properties/StorageAdmin/Zoning/PolicyStatus.ini");

			for(Object section : iniEditor.sectionNames()){
				// Values are written only into an existing section named after the window value,
				// for example "104". No section is created, so an unknown value writes no status.
				// PolicyStatus is stored as "true" or "false" from the checkbox, and
				// SelectedSchedule as the combo index. Errors are reported in a message.
				if(section.toString().equalsIgnoreCase(String.valueOf(m_iWindowValue))){
					iniEditor.set(String.valueOf(m_iWindowValue),"PolicyStatus",String.valueOf(m_jchkPolicy.isSelected()));
					iniEditor.set(String.valueOf(m_iWindowValue),"SelectedSchedule",String.valueOf(m_jcmbSchedule.getSelectedIndex()));
				}
				// Saves once per section visited, matched or not, so a file with no sections is
				// never rewritten.
				iniEditor.save("xmlfiles/Properties/StorageAdmin/Zoning/PolicyStatus.ini");
			}
		}
		catch(Exception ex){
			// Any failure to read or save only shows a message; updatePolicy still runs.
			JOptionPane.showMessageDialog(this,"The policy status could not be saved.","Policy Status",JOptionPane.ERROR_MESSAGE);
		}
	}

	/************************************************************************************
	 *Function         : populatePolicyStatus()                                 *
	 *Parameters       : -                            *
	 *Return Value     :                                                              *
	 *Description      : Reads the policy status from PolicyStatus.ini                  *
	 ************************************************************************************/
	public void populatePolicyStatus()
	{
		//setting Policy status
		String m_strPolicyStatus = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/PolicyStatus.ini",String.valueOf(m_iWindowValue),"PolicyStatus");
		// The window value must be set before this call; with the default 0 the section "0" is
		// read. A missing or non-"true" status unchecks the box.
		if(m_strPolicyStatus!= null && m_strPolicyStatus.equalsIgnoreCase("true"))
			m_jchkPolicy.setSelected(true);
		else
			m_jchkPolicy.setSelected(false);

		//setting Schedule
		String m_strScheduleIndex = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/PolicyStatus.ini",String.valueOf(m_iWindowValue),"SelectedSchedule");
		// The stored value is a combo index written by updatePolicyStatus, for example "1" for
		// Minute_02; indexes from 9 on are the schedules that New added. A changed selection fires
		// the item listener, which reloads the Actions labels from Schedules.ini.
		if(m_strScheduleIndex!= null && this.isInt(m_strScheduleIndex)){
			m_jcmbSchedule.setSelectedIndex(Integer.valueOf(m_strScheduleIndex).intValue());
		}
	}

	/************************************************************************************
	 *Function         : updateNewPolicy()                                 *
	 *Parameters       : -                            *
	 *Return Value     :                                                              *
	 *Description      : Updates the ECCTree.xml                                        *
	 ************************************************************************************/
	private void updateNewPolicy()
	{
		try
		{
			// Shows the wait cursor, then waits two seconds on the calling thread after the tree
			// write; from the OK handler this delays the dispose. A failed tree write clears
			// m_s_isExecute, which keeps the window open.
			setCursor( new Cursor(java.awt.Cursor.WAIT_CURSOR));
			updateECCTreeXML();
			Thread.sleep(2000);
		}
		catch(Exception ex){ex.printStackTrace();}
	}

	/************************************************************************************
	 *Function         : updateECCTreeXML()                                 *
	 *Parameters       : -                            *
	 *Return Value     :                                                              *
	 *Description      : Updates the ECCTree.xml                                         *
	 ************************************************************************************/
	public void updateECCTreeXML()
	{
		// Without a selected node nothing is created and no message is shown, so the window
		// closes.
		if(m_selectedLorririaTreeXMLDAO!=null)
		{
			try
			{
				// The selected node must sit at least five levels below this ancestor. A shallower
				// node throws on a null parent, and the catch below reports it.
				LorririaTreeXMLDAO admnsNode = (LorririaTreeXMLDAO)m_selectedLorririaTreeXMLDAO.getParent().getParent().getParent().getParent().getParent();

				// The search descends by name: a child containing "Administration", then one
				// ending with "Data Collection Policies", then "Policy Definitions", then the
				// definition whose name matches the selected node's parent.
				Enumeration enum1 = admnsNode.children();

				while(enum1.hasMoreElements())
				{
					LorririaTreeXMLDAO administrationNode = (LorririaTreeXMLDAO)enum1.nextElement();

					// Matches any child whose text contains "Administration", not just an exact
					// name.
					if(administrationNode!= null && administrationNode.toString()!= null  && administrationNode.toString().indexOf("Administration")!= -1)
					{
						Enumeration enmrtnTree = administrationNode.children();

						while(enmrtnTree.hasMoreElements())
						{
							LorririaTreeXMLDAO dcPoliciesNode = (LorririaTreeXMLDAO)enmrtnTree.nextElement();

							// The name test here is case-sensitive; the "Policy Definitions" test
							// below ignores case.
							if(	dcPoliciesNode.getName().endsWith("Data Collection Policies"))
							{
								LorririaTreeXMLDAO nameNode = null;

								LorririaTreeXMLDAO agentNode =  null;

								Enumeration enmrtnTree1 = dcPoliciesNode.children();
								while(enmrtnTree1.hasMoreElements())
								{
									nameNode  = (LorririaTreeXMLDAO)enmrtnTree1.nextElement();

									if(nameNode.getName().equalsIgnoreCase("Policy Definitions"))
									{
										Enumeration enmrtnTree2 = nameNode.children();

										while(enmrtnTree2.hasMoreElements())
										{
											// The selected node's parent is re-read on each pass;
											// only its name is compared.
											LorririaTreeXMLDAO parentNode = (LorririaTreeXMLDAO)this.m_selectedLorririaTreeXMLDAO.getParent();

											agentNode = (LorririaTreeXMLDAO)enmrtnTree2.nextElement();

											// Compares the definition's HTML-converted, trimmed
											// text with the parent's name, ignoring case.
											if(agentNode!= null && agentNode.toString()!= null && CommonClass.convertHTML2Node(agentNode.toString().trim()).equalsIgnoreCase(parentNode.getName()))
											{
												// The first child of the matching definition is
												// cloned as a template; a definition with no
												// children throws NoSuchElementException here,
												// caught below. The clone gets its name from
												// getUpdateElement and is appended beside it, under
												// the definition's object id, first in the live tree through
												// m_ecsMainFrame and then in the XML file. Only the
												// first match is used.
												LorririaTreeXMLDAO templatePolicy = (LorririaTreeXMLDAO)agentNode.children().nextElement();

												LorririaTreeXMLDAO modifyPolicy = templatePolicy.makeClone(false);

												modifyPolicy.setPopupID("26");
												modifyPolicy.setName(getUpdateElement());
												((LorririaTreeModel)m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(modifyPolicy, agentNode.getObjectId());
												CommonClass.updateEccTreeXML(modifyPolicy,true);
												// Stops at the first created clone. If no definition
												// matches, the loops end without a change or a
												// message, and the window closes.
												return;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			catch(Exception ex){
				ex.printStackTrace();
				// Clearing the flag keeps the window open after the error message.
				JOptionPane.showMessageDialog(this,"The policy could not be created.","New Policy",JOptionPane.ERROR_MESSAGE);
				m_s_isExecute = false;
			}
		}
	}

	/************************************************************************************
	 *Function         : setWindowValues()                                 *
	 *Parameters       : -                            *
	 *Return Value     :                                                              *
	 *Description      : Sets the values based on schedule.ini                                         *
	 ************************************************************************************/
	public void setWindowValues()
	{
		// Same refresh as the combo's item listener, for the current selection. The constructor
		// calls it because the initial selection happened before the listener existed.
		String m_strcmb1,m_strcmb2,m_strcmb11,m_strcmb12,m_strchk1,m_strchk2,m_strchk3,
		m_strchk4,m_strchk5,m_strchk6,m_strchk7,m_strcmb3,m_strcmb4,m_strcmb5,m_strcmb6,
		m_strcmb7,m_strcmb8,m_strcmb9,m_strcmb10;

		// Taken once before the loop; the reads below use the combo's current item text.
		String m_strSelectedItem =(String)m_jcmbSchedule.getSelectedItem();
		try{
			EccINIEditor iniEditor= new EccINIEditor();
			iniEditor.load("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini");

			for(Object section : iniEditor.sectionNames()){
				if((section.toString()).equalsIgnoreCase(m_strSelectedItem)){
					m_strcmb1 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb1");
					m_strcmb2 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb2");
					m_strchk1 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk1");
					m_strchk2 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk2");
					m_strchk3 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk3");
					m_strchk4 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk4");
					m_strchk5 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk5");
					m_strchk6 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk6");
					m_strchk7 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"chk7");
					m_strcmb3 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb3");
					m_strcmb4 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb4");
					m_strcmb5 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb5");
					m_strcmb6 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb6");
					m_strcmb7 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb7");
					m_strcmb8 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb8");
					m_strcmb9 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb9");
					m_strcmb10 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb10");

					m_strcmb11 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb11");
					m_strcmb12 = EccINIWrapper.readINIFile("xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini",m_jcmbSchedule.getSelectedItem().toString(),"cmb12");

					// Here the interval label is set before the day boxes, so a bad interval index
					// leaves the boxes at their defaults. The item handler updates the boxes
					// first.
					m_jlblIntervalMin.setText("In "+ m_eccDCEditScheduleView.m_jcmbIntervalTypes.getItemAt(Integer.valueOf(m_strcmb2).intValue()).toString() + " "
							+m_eccDCEditScheduleView.m_jcmbInterval.getItemAt(Integer.valueOf(m_strcmb1).intValue()).toString());

					// Same rule as in the item handler: only "true", in any case, checks a box.
					if(m_strchk1!= null && m_strchk1.equalsIgnoreCase("true"))
						m_jchkMon.setSelected(true);
					else
						m_jchkMon.setSelected(false);
					if(m_strchk2!= null && m_strchk2.equalsIgnoreCase("true"))
						m_jchkTue.setSelected(true);
					else
						m_jchkTue.setSelected(false);
					if(m_strchk3!= null && m_strchk3.equalsIgnoreCase("true"))
						m_jchkWed.setSelected(true);
					else
						m_jchkWed.setSelected(false);
					if(m_strchk4!= null && m_strchk4.equalsIgnoreCase("true"))
						m_jchkThu.setSelected(true);
					else
						m_jchkThu.setSelected(false);
					if(m_strchk5!= null && m_strchk5.equalsIgnoreCase("true"))
						m_jchkFri.setSelected(true);
					else
						m_jchkFri.setSelected(false);
					if(m_strchk6!= null && m_strchk6.equalsIgnoreCase("true"))
						m_jchkSat.setSelected(true);
					else
						m_jchkSat.setSelected(false);
					if(m_strchk7!= null && m_strchk7.equalsIgnoreCase("true"))
						m_jchkSun.setSelected(true);
					else
						m_jchkSun.setSelected(false);
					// The start and end labels are built exactly as in the item handler, from the
					// editor view's combos.
					m_jlblStartingTime.setText(m_eccDCEditScheduleView.m_jcmbHours.getItemAt(Integer.valueOf(m_strcmb3).intValue()).toString() + ":"
							+m_eccDCEditScheduleView.m_jcmbMinutes.getItemAt(Integer.valueOf(m_strcmb4).intValue()).toString()+ ":"
							+m_eccDCEditScheduleView.m_jcmbSeconds.getItemAt(Integer.valueOf(m_strcmb5).intValue()).toString()+" "
							+m_eccDCEditScheduleView.m_jcmbMonths.getItemAt(Integer.valueOf(m_strcmb9).intValue()).toString()+" "
							+m_eccDCEditScheduleView.m_jcmbDays.getItemAt(Integer.valueOf(m_strcmb10).intValue()).toString());
					m_jlblEndingTime.setText(m_eccDCEditScheduleView.m_jcmbToHours.getItemAt(Integer.valueOf(m_strcmb6).intValue()).toString() + ":"
							+m_eccDCEditScheduleView.m_jcmbToMinutes.getItemAt(Integer.valueOf(m_strcmb7).intValue()).toString()+ ":"
							+m_eccDCEditScheduleView.m_jcmbToSeconds.getItemAt(Integer.valueOf(m_strcmb8).intValue()).toString()+" "
							+m_eccDCEditScheduleView.m_jcmbToMonths.getItemAt(Integer.valueOf(m_strcmb11).intValue()).toString()+" "
							+m_eccDCEditScheduleView.m_jcmbToDays.getItemAt(Integer.valueOf(m_strcmb12).intValue()).toString());

				}
			}
		}
		catch(Exception ex){}
	}

	/************************************************************************************
	 *Function         : vaildatePolicy()                                 *
	 *Parameters       : -                            *
	 *Return Value     : false if a policy with the new node name already exists        *
	 *Description      : Checks the agent nodes for a duplicate policy name.            *
	 ************************************************************************************/
	private boolean vaildatePolicy()
	{
		// The definitions node is the selected node's grandparent; only its agent children with
		// one of the two names listed below are searched.
		LorririaTreeXMLDAO definitionsNode = (LorririaTreeXMLDAO)m_selectedLorririaTreeXMLDAO.getParent().getParent();
		Enumeration enum1 = definitionsNode.children();
		while(enum1.hasMoreElements())
		{
			LorririaTreeXMLDAO agentNode = (LorririaTreeXMLDAO)enum1.nextElement();
			// The names are matched ignoring case; policies under any other agent are not checked
			// for duplicates.
			if(agentNode.getName().equalsIgnoreCase("Fibre Channel Connectivity Agent") ||agentNode.getName().equalsIgnoreCase("Storage Agent for Symmetrix") )
			{
				Enumeration enm2 = agentNode.children();
				while(enm2.hasMoreElements())
				{
					LorririaTreeXMLDAO policyNode = (LorririaTreeXMLDAO)enm2.nextElement();
					// An exact, case-sensitive comparison of each policy's text with the name the
					// copy will get.
					if(policyNode.toString().equals(m_eccDCPolicyModification.getNextNodeName()))
					{
						return false;
					}
				}
			}
		}
		// No clash under the two listed agents, including when neither agent exists, so the copy
		// may proceed.
		return true;
	}
}

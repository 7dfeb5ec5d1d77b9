package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EccDCPolicyWizard implements ItemListener, WindowListener, ActionListener
{
	
	/**
	 * Flag to indicate the OK button of the dialog has been pressed.
	 */	
	static final int OK_CLICK = 10;
	
	/**
	 * Flag to indicate the Cancel button has been pressed.
	 */	
	static final int CANCEL_CLICK = 20;

	
	/**
	 * Value of the Window being opened.
	 */
	int m_iWindowValue=-1;
	
	/**
	 * The index of the selected days.
	 * It is used to set back the same selected days when the same window is opened again
	 */
	int m_iSelectedDaysIndex = -1;
	
	
	/**
	 * The index of the selected Schedule.
	 */
	int m_iSelectedScheduleIndex = -1;
	
	
	/**
	 * The index of the selected days.
	 * It is used to set back the same selected days when the same window is opened again
	 */
	private static int m_s_iPDHistoryDaysIndex = -1;
	
	/**
	 * The index of the selected days.
	 * It is used to set back the same selected days when the same window is opened again
	 */
	private static int m_s_iPDFCCHistoryDaysIndex = -1;
	
	/**
	 * It indicates whether the PDFCC history policy is enabled.
	 */
	private static boolean m_s_isPDFCCHistoryPolicyEnabled = false;
	
	
	/**
	 * Key under which the selected schedule is stored in a node's values
	 */
	public static final String PD_FCC_PERFORMANCE_SCHEDULE = "schedule_selected";
	
	
	
	/**
	 * variable to hold the heading of the dialog
	 */
	private String m_strHeading = "";
	
	/**
	 * variable to hold the function executed
	 */
	private String m_strFunction = "";
	
	
	/**
	 * Stores the agent name if any is selected or if single agent that used for processing
	 */
	private String m_strAgent="";

	
	/**
	 * variable to hold the Item id
	 */
	private String m_strItemid="";
	
	/**
	 * variable to hold the Parent id
	 */
	private String m_strParentid="";
	
	
	/**
	 * Flag to know if it is the policy details view
	 */
	boolean m_isPolicy;	

	/**
	 * Instance of EccDCPolicyView
	 */
	private EccDCPolicyView m_eccDCPolicyView;
	
	
	/**
	 * Instance of CommonClass
	 */
	 CommonClass m_commonClass = null;
	 
	 

	/**
	 * The Main frame of the GUI
	 */
	EcsMainFrame m_ecsMainFrame;
	
	/**
	 * Instance of the LorririaTree
	 */
	LorririaTree m_lorririaTree;
	
	
	/**
	 * Instance of LorririaTreeXMLDAO which store the parent Node Instance
	 */
	LorririaTreeXMLDAO m_parentLorririaTreeXMLDAO = null; 
	

	/**
	 * Instance of LorririaTreeXMLDAO which store the selected Node Instance
	 */
	LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO = null; 
	
		
	public EccDCPolicyWizard ( )
	{
		this(null,null);
	}


    	public EccDCPolicyWizard ( String strHeading,String strFunction )
    	{
       		// Defaults to a policy view with window value 101.
       		this(strHeading,strFunction,true,101);
    	}


	public EccDCPolicyWizard ( String strHeading,String strFunction,boolean isPolicy,int iWindowValue )
	{
	
		m_commonClass = new CommonClass();

			
		// A null or empty heading or function falls back to a default.
		m_strHeading = (strHeading!=null && strHeading.length()>=1? strHeading:"Performance Statistics");
		m_strFunction = (strFunction!=null && strFunction.length()>=1? strFunction:"(Edit)");
		
		// Only for a function containing "New", the heading is cut at its first underscore. For
		// example, "Performance Statistics_00" becomes "Performance Statistics".
		if (m_strFunction.indexOf("New")!=-1)
			if (m_strHeading.indexOf("_")!=-1)
				m_strHeading = m_strHeading.substring(0,m_strHeading.indexOf("_"));

		m_isPolicy = isPolicy;
		m_iWindowValue = iWindowValue;
				
				
	}//EnD: Constructor [String,String,boolean,int]

	public void setAgent(String strAgent)
	{
		// A null name or a name of only whitespace is ignored and the previous agent is kept.
		if(strAgent == null || strAgent.trim().length()<1)
				return;
		
		this.m_strAgent=strAgent;
	}//End: setAgent(String)
	
	public void showDialog()
	{
		try
		{
			// Called only for its side effect. Afterwards the "Performance Statistics_00" node, if
			// present, holds a schedule Hashtable at element 0. The return value is not used.
			getDefaultPerformanceStatisticsScheduledTimeTime(this.m_ecsMainFrame);

			m_eccDCPolicyView = new EccDCPolicyView();
			
			
			
			m_eccDCPolicyView.setHeading(m_strHeading);
			m_eccDCPolicyView.setWindowValue(m_iWindowValue);
			m_eccDCPolicyView.setExpandedPath(this.getPathToBeExpanded());
			m_eccDCPolicyView.setFunction(m_strFunction);
			m_eccDCPolicyView.setItemid(m_strItemid);
			m_eccDCPolicyView.setParentid(m_strParentid);	
			m_eccDCPolicyView.getPolicyData();
			
			m_eccDCPolicyView.setSelectedNode(this.m_selectedLorririaTreeXMLDAO);
			m_eccDCPolicyView.setMainframe(this.m_ecsMainFrame);	
			
			m_eccDCPolicyView.populatePolicyStatus();
			

			if ( m_iWindowValue == 104)
			{
				m_eccDCPolicyView.settxtDescription(EccDCPolicyUtility.getDescripter(m_iWindowValue));
				m_eccDCPolicyView.showWLATabs(m_iWindowValue);
			}

			if ( m_iWindowValue == 107)
			{
				m_eccDCPolicyView.settxtDescription(EccDCPolicyUtility.getDescripter(m_iWindowValue));
				m_eccDCPolicyView.showWLATabs(m_iWindowValue);
			}

			if ( m_iWindowValue == 105)
			{
				m_eccDCPolicyView.settxtDescription(EccDCPolicyUtility.getDescripter(m_iWindowValue));
				m_eccDCPolicyView.showWLATabs(m_iWindowValue);
			}

			if ( m_iWindowValue == 106)
			{
				m_eccDCPolicyView.settxtDescription(EccDCPolicyUtility.getDescripter(m_iWindowValue));
				m_eccDCPolicyView.showWLATabs(m_iWindowValue);
			}

			
			if ( m_iWindowValue == 100)
			{
				// The days combo is listened to only for window values 100 and 103. Its index is
				// what windowClosed saves on OK.
				m_eccDCPolicyView.m_jcmbDaysToSave.addItemListener(this);
				m_eccDCPolicyView.showWLATabs(m_iWindowValue);
			}
			
			if ( m_iWindowValue == 103)
			{
				m_eccDCPolicyView.setPolicyEnabled(false);
				m_eccDCPolicyView.m_jcmbDaysToSave.addItemListener(this);
				m_eccDCPolicyView.settxtDescription(EccDCPolicyUtility.getDescripter(m_iWindowValue));
				m_eccDCPolicyView.showPerformanceTabs(m_iWindowValue);
			}
			
			
			if (m_iWindowValue == 101)
			{
				m_eccDCPolicyView.settxtDescription(EccDCPolicyUtility.getDescripter(m_iWindowValue));				
				m_eccDCPolicyView.showPerformanceTabs(m_iWindowValue);
			}

			// Window value 100 gets both the WLA tabs, added above, and the performance tabs, in
			// that order.
			if ( m_iWindowValue == 100)
			{
				m_eccDCPolicyView.settxtDescription(EccDCPolicyUtility.getDescripter(m_iWindowValue));
				m_eccDCPolicyView.showPerformanceTabs(m_iWindowValue);
			}
			
			if ( m_iWindowValue == 108)
			{
				m_eccDCPolicyView.settxtDescription(EccDCPolicyUtility.getDescripter(m_iWindowValue));
				m_eccDCPolicyView.showPerformanceTabs(m_iWindowValue);
			}
		
			
			if(m_strAgent.trim().length()>0)
				m_eccDCPolicyView.setAgent(m_strAgent);
			
				
			if ( m_iWindowValue == 102)
			{
				m_eccDCPolicyView.m_jcmbSchedule.addItemListener(this);
			}

					
			
			// DISPOSE_ON_CLOSE is what makes windowClosed fire. windowClosed reads the button that
			// was clicked and saves or resets the state.
			m_eccDCPolicyView.setDefaultCloseOperation(m_eccDCPolicyView.DISPOSE_ON_CLOSE);
			
			m_eccDCPolicyView.addWindowListener(this);
			
			// setTreeDetails must have supplied a selected node. Otherwise this line throws, and
			// the catch below reports the error and ends showDialog without a dialog.
			String strSTreeCell = CommonClass.convertHTML2Node(this.m_selectedLorririaTreeXMLDAO.toString());
			
			if(strSTreeCell != null)
			{	
				if(strSTreeCell.indexOf("_")!=-1)
				{
					String str="";
					
					str = strSTreeCell.substring(strSTreeCell.indexOf("_")+1,strSTreeCell.length());
					m_eccDCPolicyView.m_jtxtfldDescriptor.setText(str);
				}
			}//End: If Selected Tree Cell is Not NULL
			
			m_eccDCPolicyView.setSize(750,480);
			m_eccDCPolicyView.setLocation(100,100);
			m_eccDCPolicyView.setResizable(false);
			m_eccDCPolicyView.setVisible(true);
			m_eccDCPolicyView.validate();
			
			
		}//End: try
		catch (Exception e) {
			JOptionPane.showMessageDialog(null, "The policy dialog could not be opened: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}//End: catch(Exception)
	}//EnD: showDialog()
	
	

	
	/***
	 * Implementing the ItemStateChange
	 * to see the selected number of days to save.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		ItemSelectable itemSelected = e.getItemSelectable();
		if(itemSelected instanceof JComboBox)
		{
			JComboBox jcombo = (JComboBox) itemSelected;
			
			if ( jcombo == m_eccDCPolicyView.m_jcmbDaysToSave)
			{
				// Both the deselect and the select events read the current selection, so the last
				// event leaves the final index.
				m_iSelectedDaysIndex = jcombo.getSelectedIndex(); 				 
			}
			else if(jcombo == m_eccDCPolicyView.m_jcmbSchedule && 
					 (m_iWindowValue == 100 
					 || m_iWindowValue == 102))
			{
				m_iSelectedScheduleIndex = jcombo.getSelectedIndex();
			}
	 		
		
	 	}	
	}//EnD: itemStateChanged(ItemEvent)

	//Window Events to know when the dialog is opened or closed
	public void windowOpened(WindowEvent e)
	{
		m_eccDCPolicyView.setIconImage(new ImageIcon("images/ECCJavaLogo.gif").getImage());
		
		if (m_iWindowValue == 102)
		{
			m_eccDCPolicyView.setPartOfTitle("Policy Template:");
			this.processPerformanceWindowOpen();
		}
		else if (m_iWindowValue == 100)
		{
			// -1 means nothing was saved, so the combo keeps its default.
			if (this.m_s_iPDHistoryDaysIndex != -1)
				m_eccDCPolicyView.m_jcmbDaysToSave.setSelectedIndex(this.m_s_iPDHistoryDaysIndex);
		}
		else if (m_iWindowValue == 103)
		{
			
			if (this.m_s_iPDFCCHistoryDaysIndex != -1)
				m_eccDCPolicyView.m_jcmbDaysToSave.setSelectedIndex(this.m_s_iPDFCCHistoryDaysIndex);
				
				// The checkbox is set on every open for 103, whether or not a days index was
				// saved.
				m_eccDCPolicyView.m_jchkPolicy.setSelected(this.m_s_isPDFCCHistoryPolicyEnabled);
				
		
			}
			else if (m_iWindowValue == 101)
			{

				m_eccDCPolicyView.setupApplytoPanel();
				this.processPerformanceWindowOpen();
			}
			
	}//EnD: windowOpened()
	
	
	/**
	 * This method manipulates on the windows opened call.
	 * It sets the data to the fields
	 */
	protected void processPerformanceWindowOpen()
	{
		// Only the first three rows of the apply-to data are shown when the window opens.
		int iRowDiplay = 3;
				
		
		this.setupTable(iRowDiplay,-1,true);
		
		this.checkForSelectedSchedule();
		
		
		m_eccDCPolicyView.m_jbutAdd.addActionListener(this);
		m_eccDCPolicyView.m_jbutAddAll.addActionListener(this);
		m_eccDCPolicyView.m_jbutRemove.addActionListener(this);
		m_eccDCPolicyView.m_jbutRemoveAll.addActionListener(this);
		
	}//End: processPerformanceWindowOpen()
	
	
	/**
	 * This method selects in the timing option the schedule stored in the selected node.
	 *
	 */
	protected void checkForSelectedSchedule()
	{
		// Uses the first Hashtable among the node's values. If no item equals the stored schedule,
		// the combo keeps its current selection.
		if (this.m_selectedLorririaTreeXMLDAO == null)
			return;
		
		Vector vSelectedNodeValues = this.m_selectedLorririaTreeXMLDAO.getAllValue();
		
		if (vSelectedNodeValues == null)
			return;
		
		Object scheObj = null;
		Hashtable tblScheduledTime = null;
		Object obj = null;
		int isChecked=0;
		
		for (int i=0;i<vSelectedNodeValues.size();i++)
		{		
			obj = null;
			obj = vSelectedNodeValues.elementAt(i);
			
			if(obj == null)
				continue;
			if(obj instanceof Hashtable)
			{
				tblScheduledTime = (Hashtable)obj;
				break;
			}
		}//End: For

		if(tblScheduledTime == null)
			return;
		
		scheObj = tblScheduledTime.get(EccDCPolicyWizard.PD_FCC_PERFORMANCE_SCHEDULE);
			
		if(scheObj != null)
		{	
			for (int i=0;i<m_eccDCPolicyView.m_jcmbSchedule.getItemCount();i++)
			{
				// Combo items are cast to String, so every item must be a String.
				String strValue = (String)m_eccDCPolicyView.m_jcmbSchedule.getItemAt(i);
				if (strValue.equals(scheObj))
				{
					m_eccDCPolicyView.m_jcmbSchedule.setSelectedItem(strValue);
					break;
				}//End: If
			}//End: For I to get the Selected
		}//End: If
		else
		{
		
			return;
		}//End: if Object Node is Null
	}//End CheckForSelectedSchedule()

	
	
	/**
	 * This method manipulates for setting the data to the AppliedTO Table.
	 *
	 */
	protected void setupTable(int iNoOfRowsToDispay,int iRowClicked,boolean isAdd)
	{
		Object obj=null;

		// Modes: (n > 0, -1, true) shows the first n entries, (-1, row, true) appends one row, (0,
		// -1, false) clears the table and (-1, row, false) removes one row. Passing both values
		// other than -1 does nothing.
		if (iNoOfRowsToDispay != -1 && iRowClicked != -1)
			return;
		
		Vector vColumn = null;//To hold the value for the table
		Vector vRow = null;//To hold the value for the table
		
		vColumn = m_eccDCPolicyView.getApplyToDAO().getColumnVector();
		
		HashMap hmRowData = m_eccDCPolicyView.getApplyToDAO().getDisplayDataHashMap();
		obj = null;
		// Rows are taken in HashMap iteration order, which is not insertion order. "First n rows"
		// therefore means the first n in that order.
		vRow = null;
		Iterator iKey = hmRowData.keySet().iterator();												

		if (iNoOfRowsToDispay > 0  && isAdd)
		{
			vRow = new Vector(iNoOfRowsToDispay);
			for (int i=0;iKey != null && iKey.hasNext() && i < iNoOfRowsToDispay;i++)
			{
				obj = null;
				obj = hmRowData.get(iKey.next());
			
				vRow.add(obj);
			}	
		}//End: If
		else if (iRowClicked > -1 && iRowClicked < hmRowData.size() && isAdd)
		{
			
			// The model's own data vector is appended to directly and is then passed back through
			// setDataVector below.
			vRow = ((LorririaAttributiveCellTableModel)m_eccDCPolicyView.getLorririaMsctAppObjctTable().getModel()).getDataVector();

			Vector vAppliedTo = m_eccDCPolicyView.getApplyToDAO().getDataVector();
			
			String strSearchApplied = null;
			String strSearchAvailable = null;			
			
			obj = null;
			
			// The clicked index is also checked against the DAO data vector, since the map and
			// that vector may differ in size.
			if (vAppliedTo == null || iRowClicked >= vAppliedTo.size())
				return;
													
			
			for (int i=0;i<vRow.size();i++)
			{
				
				// Vector.equals compares element by element, so a row already shown leaves the
				// table unchanged.
				if(((Vector)vRow.elementAt(i)).equals((Vector)vAppliedTo.elementAt(iRowClicked)))
						return;
				 
				
			}
			
			vRow.insertElementAt(vAppliedTo.elementAt(iRowClicked),vRow.size());			
		}//End: else 
		else if (iNoOfRowsToDispay == 0 && !isAdd)
		{
			vRow = new Vector(0);
		}
		else if (iRowClicked > -1 && iRowClicked < hmRowData.size() && !isAdd)
		{
			((LorririaAttributiveCellTableModel)m_eccDCPolicyView.getLorririaMsctAppObjctTable().getModel()).removeRow(iRowClicked);
			// The removal path returns here, so renderers and column widths keep their previous
			// setup.
			m_eccDCPolicyView.getLorririaMsctAppObjctTable().updateUI();
			return;
		}//End: else 
						
			

		((LorririaAttributiveCellTableModel)m_eccDCPolicyView.getLorririaMsctAppObjctTable().getModel()).setDataVector(vRow,vColumn);

		// Each renderer is built with the current row vector, so renderers are rebuilt whenever
		// the rows are replaced.
		for (int i=0;i<vColumn.size();i++)
			m_eccDCPolicyView.getLorririaMsctAppObjctTable().getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(vRow,2));
						

		CommonClass.calcColumnWidths(m_eccDCPolicyView.getLorririaMsctAppObjctTable());
	}//End: setupTable()
	
	
	public void windowActivated(WindowEvent e){}
	
	public void windowClosing(WindowEvent e){}
	
	
	public void windowClosed(WindowEvent e)
	{
		
		if(m_eccDCPolicyView.m_ibtnClicked == CANCEL_CLICK)
		{		
			// Cancel on 100 clears the saved days, so the next open does not restore them. Cancel
			// on 103 clears only the enabled flag and keeps the days index.
			if (m_iWindowValue == 102 )
				m_iSelectedScheduleIndex =-1;
			else if (m_iWindowValue == 100)
				m_s_iPDHistoryDaysIndex = -1;
			else if ( m_iWindowValue == 103)
				m_s_isPDFCCHistoryPolicyEnabled=false;
			
		}//End: If
		else if(m_eccDCPolicyView.m_ibtnClicked == OK_CLICK)
		{
		
		     	if (m_iWindowValue == 102 )
		     	{				
			   		// A new node is created only when a schedule was chosen, the policy is checked
			   		// and the descriptor is not empty. Its values are one Hashtable holding the
			   		// schedule under PD_FCC_PERFORMANCE_SCHEDULE.
			   		if ( m_iSelectedScheduleIndex != -1 && m_eccDCPolicyView.m_jchkPolicy.isSelected() 
			   		   && m_eccDCPolicyView.m_jtxtfldDescriptor.getText() != null 
			   		   && m_eccDCPolicyView.m_jtxtfldDescriptor.getText().length() > 0
			   		  )
				   	{
					
					  	 
						Vector vScheduleValu = new Vector(1);
						Object scheObj = null;
						Hashtable tblScheduledTime;
					
						scheObj = m_eccDCPolicyView.m_jcmbSchedule.getSelectedItem();
						tblScheduledTime = new Hashtable(2);
				
						tblScheduledTime.put(EccDCPolicyWizard.PD_FCC_PERFORMANCE_SCHEDULE,scheObj);					
						vScheduleValu.insertElementAt(tblScheduledTime,vScheduleValu.size());	
						
						this.addNode(vScheduleValu);
							 
				   }
			   	
		     	}
	     		else if (m_iWindowValue == 101)
			{
				//Update the Data	
				Vector vScheduleValu = this.m_selectedLorririaTreeXMLDAO.getAllValue();
	
				Object scheObj = m_eccDCPolicyView.m_jcmbSchedule.getSelectedItem();
				
				// With nothing selected, the first timing option is stored.
				if(scheObj == null)
					scheObj = EccDCPolicyView.m_s_strarrTimingOptions[0];
										
				//To Decide Whether Hashtable Exists			
				if(vScheduleValu == null || vScheduleValu.size()<1)
				{
					vScheduleValu = new Vector(1);
					Hashtable tblScheduledTime = new Hashtable(2);
				
					tblScheduledTime.put(EccDCPolicyWizard.PD_FCC_PERFORMANCE_SCHEDULE,scheObj);					
					vScheduleValu.insertElementAt(tblScheduledTime,vScheduleValu.size());
				}//End: if
				else 
				{				
					// The schedule Hashtable is expected at element 0. If something else is there,
					// a new Hashtable is inserted in front and the existing values shift by one.
					Object obj = vScheduleValu.elementAt(0);
				
					Hashtable tblScheduledTime = null;	
				
					if(obj != null && obj instanceof Hashtable )
						tblScheduledTime = (Hashtable)obj;

					else 
					{
						tblScheduledTime = new Hashtable();
						vScheduleValu.insertElementAt(tblScheduledTime,0);
					}//End: Else
					tblScheduledTime.put(EccDCPolicyWizard.PD_FCC_PERFORMANCE_SCHEDULE,scheObj);									
				}//End: else 
								
								
				this.m_selectedLorririaTreeXMLDAO.setAllValue(vScheduleValu);
		     	}
	     		else if ( m_iWindowValue == 100)
	     		{
				// Stays -1 if the combo was never changed, and then nothing is restored on the
				// next open.
				m_s_iPDHistoryDaysIndex = this.m_iSelectedDaysIndex;
			}
	     	
			else if ( m_iWindowValue == 103)
			{
				this.m_s_isPDFCCHistoryPolicyEnabled = m_eccDCPolicyView.m_jchkPolicy.isSelected();
				
				// The days index is kept only while the policy is checked; otherwise it is reset
				// to -1.
				if(m_eccDCPolicyView.m_jchkPolicy.isSelected())
					m_s_iPDFCCHistoryDaysIndex = this.m_iSelectedDaysIndex;
				else
					m_s_iPDFCCHistoryDaysIndex = -1;
			}


		}//End: else. OK button is pressed

	}//End: windowClosed()

	
	public void addNode(Vector vScheduleValu)
	{
		// If any of the three named nodes is missing, no node is added and nothing is written to
		// the XML file.
		LorririaTreeXMLDAO eTreeAdmin = EccDCPolicyUtility.getDesiredNodeByName("Administration",m_parentLorririaTreeXMLDAO,true);
		if (eTreeAdmin == null)
			return;


		LorririaTreeXMLDAO eTreePolicyDefinition = EccDCPolicyUtility.getDesiredNodeByName("Policy Definitions",eTreeAdmin,false);						
		if (eTreePolicyDefinition == null)
			return;

		LorririaTreeXMLDAO eTreeAgent = EccDCPolicyUtility.getDesiredNodeByName("Fibre Channel Connectivity Agent",eTreePolicyDefinition,false);						
		if (eTreeAgent == null)
			return;
		
		// The new policy node is a clone of the agent's first child, so the agent must already
		// have at least one child.
		LorririaTreeXMLDAO eTreeChild = (LorririaTreeXMLDAO)eTreeAgent.getFirstChild();
		
		LorririaTreeXMLDAO eTree = (LorririaTreeXMLDAO)eTreeChild.clone();
		if (eTree == null)
			return;
			
		eTree.setAllValue(vScheduleValu);
		eTree.setAllowsChildren(false);
			
		// The id, name and other labels all end in the descriptor text. showDialog takes the text
		// after the first underscore as the descriptor, so "Performance Statistics_01" reads back
		// as "01".
		eTree.setId(eTreeAgent.getObjectId()+"_PS"+m_eccDCPolicyView.m_jtxtfldDescriptor.getText());
		

		eTree.setName("Performance Statistics_"+m_eccDCPolicyView.m_jtxtfldDescriptor.getText());	
		eTree.setNodeStatus("Performance Statistics_"+m_eccDCPolicyView.m_jtxtfldDescriptor.getText());

		eTree.setObjectId(eTreeAgent.getObjectId()+"l_addToTreeLorririaTreeXMLDAO"+m_eccDCPolicyView.m_jtxtfldDescriptor.getText());
		eTree.setObjectName("Performance Statistics_"+m_eccDCPolicyView.m_jtxtfldDescriptor.getText());
		eTree.setSelectionStatus("Performance Statistics_"+m_eccDCPolicyView.m_jtxtfldDescriptor.getText());		
		eTree.setToolTip("Performance Statistics_"+m_eccDCPolicyView.m_jtxtfldDescriptor.getText());
		
		eTree.setPopupID("26");					
		
		
		
	try{
			if (m_lorririaTree != null)	
			{
				
				((LorririaTreeModel)this.m_ecsMainFrame.rightPane.getCurrentTreeTableModel()).appendNodeIntoTree(eTree, eTreeAgent.getObjectId());
				EcsMainFrame.treeTable.revalidate();
				EcsMainFrame.treeTable.updateUI();
				updateECCTreeXML(eTree,m_ecsMainFrame);
			}//end:If
	  	  }
	  	  catch(Exception e )
	  	  {
	  	  	JOptionPane.showMessageDialog(null, "The policy could not be added: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	  	  }
	}
	
	public  void updateECCTreeXML(LorririaTreeXMLDAO eTree,EcsMainFrame ecsMainFrame)
	{

		try
		{
			NodeList nodeList = null;
		   	
		   	String strNodeName = eTree.getName();
		   	
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setIgnoringComments(true); 
				factory.setCoalescing(true);   
				factory.setIgnoringElementContentWhitespace(true); 
				factory.setValidating(false);
				// Do not resolve external entities from the tree file
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder docBuilder = factory.newDocumentBuilder();
	
				Document doc = null;
				// The path is relative to the working directory. The same file is rewritten by
				// CommonClass.updateXML after the loop.
				doc = docBuilder.parse(new File("xmlfiles/ecctree.xml"));
				nodeList = doc.getElementsByTagName("ecctree");
			
				
				for(int i=0;i<nodeList.getLength();i++)
				{
					Node childNode = nodeList.item(i);
					
					if(childNode.hasChildNodes())
					{					
						if (strNodeName == null || strNodeName.trim().length()==0)
						{
							LorririaTreeXMLDAO curSelectedCell = (LorririaTreeXMLDAO)ecsMainFrame.treeTable.getTree().getSelectionPath().getLastPathComponent();
							
							if (curSelectedCell == null || curSelectedCell.getObjectId().trim().length() == 0)
								return;
							
							strNodeName = curSelectedCell.getObjectId();							
						}
						
						// Each "ecctree" element that has children is searched for the element
						// whose id matches the parent of eTree.
						addNode(childNode,((LorririaTreeXMLDAO)eTree.getParent()).getObjectId(),eTree);
							
					}//EnD: If Node has Child Nodes
					else
					{
						continue;
					}//End: Else
					
					
				} //End:For Loop
				
				   CommonClass.updateXML(nodeList,"xmlfiles/ecctree.xml");			
		}//End: try block
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(null, "The policy could not be saved: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}//End: catch Exception
	} //End: updateECCTreeXMl

public void addNode(Node node, String strNodeName,LorririaTreeXMLDAO eTree)
{
		
		boolean isInsertable = false;
		String str = "";
		String id= "";
		//If a Child Node exists create a clone of that or Clone the Selected Parent Node
		
		if(node != null)
		{
			NamedNodeMap nodeMap = node.getAttributes();
						
			if(node.getNodeType() == Node.ELEMENT_NODE)
			{
				// The id is trimmed and matched case-insensitively against the parent's object id.
				if (nodeMap.getNamedItem("id") != null && nodeMap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(strNodeName))
				{					
					NodeList nodeList = node.getChildNodes();
					
					int len = nodeList.getLength();
					Node cloneNode = null;
					
					//Get the Cloned Node from the Child Nodes or the Parent Node
					if (len == 0)
					{
						// A matched element with no children is used as its own template, and the
						// new id is its id plus "_1".
						cloneNode = node.cloneNode(false);
						String strId = cloneNode.getAttributes().getNamedItem("id").getNodeValue();
						id = strId+"_1";
						isInsertable = true;						
					}//End: If no Child Node exists
					else
					{					
						// When the matched element already has children, the new id is built from
						// the last valid child's id by incrementing its trailing number. For
						// example, "node_PS09" gives "node_PS10" and "x007" gives "x8", because
						// leading zeros are lost.
						cloneNode = nodeList.item(CommonClass.getLastValidNodeIndex(nodeList));
						String strClId = cloneNode.getAttributes().getNamedItem("id").getNodeValue();
						
						//Extract the number and the alphabetic prefix for generating the new id
						int iDigits = getDigitsLength(strClId);						
						String strAlpha = strClId.substring(0,strClId.length()-iDigits);						
						String strDigits = strClId.substring(strClId.length()-iDigits);
						int iDig=0;
						
						try
						{
							iDig = Integer.parseInt(strDigits);
						}
						catch(NumberFormatException e)
						{
							// With no trailing digits, or a run too long for an int, the id
							// becomes the whole prefix plus "0". For example, "abc" gives "abc0".
							iDig = -1;
						}
						
						
						//Increase the digit by 1 and Generate new id.
						id = strAlpha+(iDig+1);
					}//End: Else

					// The copy is shallow, so none of the template's children come along. The copy
					// must carry "id", "name", "alias" and "Icon" attributes, because each is
					// overwritten without a null check.
					cloneNode = cloneNode.cloneNode(false);
					nodeMap  = cloneNode.getAttributes();
					
					nodeMap.getNamedItem("id").setNodeValue(id);
					nodeMap.getNamedItem("name").setNodeValue(eTree.getName());
					nodeMap.getNamedItem("alias").setNodeValue(eTree.getName());
					nodeMap.getNamedItem("Icon").setNodeValue(eTree.getIcon());
					
					

					node.appendChild(cloneNode);
					
				}//End: If this is the Selected Node
			}
			
			
			// isInsertable is true only when the match had no children. That keeps the recursion
			// from walking into the child it has just appended. Otherwise every descendant is
			// searched, so each element whose id matches gets a new child.
			if (!isInsertable && node.hasChildNodes())
			{
				NodeList nodes = node.getChildNodes();
				
				for(int i=0;i<nodes.getLength();i++)
					addNode(nodes.item(i),strNodeName,eTree);				
			}//End: If Node is not insertable and has Child Nodes
		}//End: If for node is not null
	}//End AddNode()	

 private int getDigitsLength(String strName)
	{
		// Counts the trailing digits of the name. "PS12" gives 2, "123" gives 3, and null or "PS"
		// gives 0.
		int iLen = 0;
		
		if (strName == null)
			return 0;		
		
		while(iLen < strName.length())
		{
			if (Character.isDigit(strName.charAt(strName.length()-(iLen+1))))
				iLen++;
			else
				break;
		}//End: While
		
		return iLen;		
	}//End: getDigitsLength(String)
	

	public void windowDeactivated(WindowEvent e){
	}
	public void windowDeiconified(WindowEvent e){
	}
	public void windowIconified(WindowEvent e){
	}
	
	public void setTreeDetails(EcsMainFrame ecsMainFrame,int iCol,int iRow,String strObjectID,TreeNode tnodeParent,LorririaTree eTree)
	{
		
		m_ecsMainFrame = ecsMainFrame;
		this.m_lorririaTree = eTree;

		// The parent is cast, so it must be an LorririaTreeXMLDAO or null.
		m_selectedLorririaTreeXMLDAO = (LorririaTreeXMLDAO)m_lorririaTree.getValueAt(iRow,iCol);//May Be nUll as we are getting value at the row and column if no node is selected at that time it will be null
		m_parentLorririaTreeXMLDAO = (LorririaTreeXMLDAO)tnodeParent;
	}//End: setTreeDetails(EcsMainFrame,int,int,String,TreeNode,LorririaTree)


	/**
	 * Builds a tree model whose root holds the children of "Symmetrix Arrays"
	 * followed by the top level nodes other than "Storage Systems".
	 */	
	public static TreeModel modifyTree(TreeModel tmodel)
	{
		LorririaTreeXMLDAO tparent = (LorririaTreeXMLDAO)tmodel.getRoot();	
		
		Object obj = null;
		int iIndex = 0;
				
		LorririaTreeXMLDAO lorririaParent = new LorririaTreeXMLDAO("Root");
		DefaultTreeModel defaultTree = null;
		
		LorririaTreeXMLDAO eChild = null;
	
		// The new root is a childless copy of the old root. The children of "Symmetrix Arrays"
		// come first, then every top-level node whose label lacks "Storage Systems". The nodes are
		// taken from a deep copy, so the given model is left as it was.
		lorririaParent = tparent.makeClone(false);		
		lorririaParent.setAllowsChildren(true);
	
		try
		{
			LorririaTreeXMLDAO tCopy = tparent.makeClone(true);
			
			LorririaTreeXMLDAO tchild = EccDCPolicyUtility.getDesiredNodeByName("Symmetrix Arrays",tCopy,false);
			
			Enumeration children = Collections.enumeration(Collections.list(tchild.children()));

			while (children != null && children.hasMoreElements())
			{
				eChild = (LorririaTreeXMLDAO)children.nextElement();
				lorririaParent.insert(eChild,iIndex++);
			}
			
			
			
			Enumeration enumt  = Collections.enumeration(Collections.list(tCopy.children()));
			
			while(enumt != null && enumt.hasMoreElements())
			{
				tchild = (LorririaTreeXMLDAO)enumt.nextElement();
				String strTreevalue = CommonClass.convertHTML2Node(tchild.toString());
				if(strTreevalue.indexOf("Storage Systems")==-1)
				lorririaParent.insert(tchild,iIndex++);				
			}
			
			defaultTree = new DefaultTreeModel(lorririaParent);
		}
		catch (Exception e)
		{
		}//End: catch()

		// null is returned when any step throws, for example when no "Symmetrix Arrays" node
		// exists.
		return defaultTree;
	}//End: Modify Tree
	
	
	/**
	 * this method to get the Performance Statistics Node and fetch the default scheduled time value of the schedule combo Box 
	 * @param parentEcsMainFrame
	 */
	public  static Hashtable getDefaultPerformanceStatisticsScheduledTimeTime(EcsMainFrame parentEcsMainFrame)
	{
		Hashtable tbldefaultScheduleTime  = null;
		LorririaTreeXMLDAO perfStatLorririaTreeXMLDAO = null;
	
		TreeModel  rightPanetreeTableModel  = parentEcsMainFrame.rightPane.getCurrentTreeTableModel();
	
		
		// Returns null when "Policy Definitions", the agent or this policy node cannot be found.
		String strPolicyName = "Performance Statistics_00";					
		String strAgentName = "Fibre Channel Connectivity Agent";

		//Steps to reach Performance Statistics Node
		LorririaTreeXMLDAO eTreePolicyDefinitionLorririaTreeXMLDAO  = EccDCPolicyUtility.getDesiredNodeByName("Policy Definitions",(DefaultMutableTreeNode)rightPanetreeTableModel.getRoot(),false);
		
		if(eTreePolicyDefinitionLorririaTreeXMLDAO !=null)
			{
				LorririaTreeXMLDAO eTreeFCAgentLorririaTreeXMLDAO = EccDCPolicyUtility.getDesiredNodeByName(strAgentName,eTreePolicyDefinitionLorririaTreeXMLDAO,false);
				if(eTreeFCAgentLorririaTreeXMLDAO !=null)
				{
				perfStatLorririaTreeXMLDAO = EccDCPolicyUtility.getDesiredNodeByName(strPolicyName,eTreeFCAgentLorririaTreeXMLDAO,false);
				}
			if(perfStatLorririaTreeXMLDAO !=  null )
				{
				Vector vecScheduledTime = perfStatLorririaTreeXMLDAO.getAllValue();
				Object objSchedule = null;
				if(vecScheduledTime !=  null && vecScheduledTime.size()>0)
				{
					objSchedule = vecScheduledTime.elementAt(0);

					if(objSchedule !=  null && objSchedule instanceof Hashtable )
					{
							tbldefaultScheduleTime = (Hashtable)objSchedule;
					}//End: If the Object is Hashtable 
					else
					{
						//If no Hashtable Present in the Node
						//To Prevent NULL pointer from this
						tbldefaultScheduleTime = new Hashtable();
						tbldefaultScheduleTime.put(PD_FCC_PERFORMANCE_SCHEDULE,EccDCPolicyView.m_s_strarrTimingOptions[0]);
						// Inserting at 0 shifts the existing values so the schedule Hashtable sits
						// at element 0, where windowClosed looks for it. The default is the first
						// timing option.
						vecScheduledTime.insertElementAt(tbldefaultScheduleTime,0);
						perfStatLorririaTreeXMLDAO.setAllValue(vecScheduledTime);
					
					}//End: else/If the Object is not Hashtable
				
				}//End: if ScheduledTime Node is not null			
				else 
				{
				//If no vector Present in the Node
				//To Prevent NULL pointer from this
				Vector vecScTime = new Vector();
				tbldefaultScheduleTime = new Hashtable();
				tbldefaultScheduleTime.put(PD_FCC_PERFORMANCE_SCHEDULE,EccDCPolicyView.m_s_strarrTimingOptions[0]);				
				vecScTime.insertElementAt(tbldefaultScheduleTime,0);
				perfStatLorririaTreeXMLDAO.setAllValue(vecScTime);
				
				}//End: else/If ScheduledTime Vector is  null 

			}//EndPerformanceStatistics Node is null
		
		}//End: If For Policy definition node is not null
		
		return tbldefaultScheduleTime;
	}//EnD: getDefaultPerformanceStatisticsScheduledTimeTime()
	

	/**
	 * This methode is to implement action performed functionality
	 */
	public void actionPerformed(ActionEvent ae)
	{
		Object obj = null;
		JButton jbtn = null;
		int iRow = -1;
		JTableInformationDAO applyToDAO =null;
		Object obDummyIdentifier = null;		
		applyToDAO = m_eccDCPolicyView.getApplyToDAO();

		if(applyToDAO == null)
			return;
			
		obj = null;
		obDummyIdentifier = null;	

		if(ae.getSource() instanceof JButton)
		{
			jbtn = (JButton)ae.getSource();
			
			if(jbtn == m_eccDCPolicyView.m_jbutAdd)
			{					
				
				// A node must be selected in the details tree; the selection is cast and
				// dereferenced here.
				String strSearching = CommonClass.convertHTML2Node(((LorririaTreeXMLDAO)m_eccDCPolicyView.m_jtreeDetails.getLastSelectedPathComponent()).toString());					
				
				HashMap hmRow = m_eccDCPolicyView.getApplyToDAO().getDisplayDataHashMap();								
				String 	strDisplay = "";
				Vector vDataToDisplay = null;
				Iterator iKey = hmRow.keySet().iterator();

				int i = -1;
				while (iKey != null && iKey.hasNext())
				{
					i++;
					vDataToDisplay = null;
					obj = null;
					obj = hmRow.get(iKey.next());
																
					LorririaTableUserObject eUserObject = (LorririaTableUserObject)((Vector)obj).elementAt(0);
								
					// Takes the first map entry, in iteration order, whose first cell's display
					// string contains the selected tree label. The count i is then used by
					// setupTable as a position in the DAO data vector.
					if (eUserObject.getDisplayString().indexOf(strSearching) != -1)
					{
						iRow  = i;																
						break;
					}//End: If this is the Row
				}
				
			
				if (iRow > -1 && iRow < hmRow.size())
					this.setupTable(-1,iRow,true);					
				
				
				if(m_eccDCPolicyView.getLorririaMsctAppObjctTable().getRowCount()>0)
				{
					m_eccDCPolicyView.m_jbutRemove.setEnabled(false);
					m_eccDCPolicyView.m_jbutRemoveAll.setEnabled(true);
				}
				
				return;				
			}//End: If Add Button is Clicked
			else if(jbtn == m_eccDCPolicyView.m_jbutAddAll)
			{
				
				this.setupTable(applyToDAO.getDisplayDataHashMap().size(),-1,true);

					if(m_eccDCPolicyView.getLorririaMsctAppObjctTable().getRowCount()>0)
				{	
		
					m_eccDCPolicyView.m_jbutRemove.setEnabled(false);
					 m_eccDCPolicyView.m_jbutRemoveAll.setEnabled(true);
					
				}
			
			}//End: If Add AllButton is Clicked
			else if(jbtn == m_eccDCPolicyView.m_jbutRemove)
			{
				// getSelectedRow returns -1 when no row is selected.
				if(m_eccDCPolicyView.getLorririaMsctAppObjctTable().getSelectedRow() <= -1)
					return;

				this.setupTable(-1,m_eccDCPolicyView.getLorririaMsctAppObjctTable().getSelectedRow(),false);
					
				m_eccDCPolicyView.m_jbutRemove.setEnabled(false);
					
				if(m_eccDCPolicyView.getLorririaMsctAppObjctTable().getRowCount()==0)
					m_eccDCPolicyView.m_jbutRemoveAll.setEnabled(false);
					
			}//End: If Remove Button is Clicked
			else if(jbtn == m_eccDCPolicyView.m_jbutRemoveAll)
			{
				this.setupTable(0,-1,false);
				
				if(m_eccDCPolicyView.getLorririaMsctAppObjctTable().getRowCount()==0)
				{				
					m_eccDCPolicyView.m_jbutRemove.setEnabled(false);
					m_eccDCPolicyView.m_jbutRemoveAll.setEnabled(false);
				}
				
			}//End: If Remove All Button is Clicked
		}//End: If Source is Button	
	}//End: actionPerformed(ActionEvent)
	
	private TreePath getPathToBeExpanded()
	{
		TreePath tPath = null;
		String strTreeCell = CommonClass.convertHTML2Node(this.m_selectedLorririaTreeXMLDAO.toString());
		
		LorririaTreeXMLDAO eSelectedTree = null;
		// A "Performance Statistics" node expands to the "Storage Systems" node. A "Historical
		// Data" node expands to the first child of "Symmetrix Arrays". Any other node gives null.
		if (strTreeCell.indexOf("Performance Statistics") != -1)
		{
			eSelectedTree = EccDCPolicyUtility.getDesiredNodeByName("Storage Systems",this.m_selectedLorririaTreeXMLDAO,true);
			
			if (eSelectedTree != null)
				tPath = new TreePath(eSelectedTree);			
		}
		else if (strTreeCell.indexOf("Historical Data") != -1)
		{
			
			eSelectedTree = EccDCPolicyUtility.getDesiredNodeByName("Symmetrix Arrays",this.m_selectedLorririaTreeXMLDAO,true);
			
			if (eSelectedTree != null)
			{
				// nextElement throws if "Symmetrix Arrays" has no children.
				LorririaTreeXMLDAO eTree = (LorririaTreeXMLDAO)eSelectedTree.children().nextElement();								
				LorririaTreeXMLDAO eChildTree = EccDCPolicyUtility.getDesiredNodeByName(CommonClass.convertHTML2Node(eTree.toString()),eSelectedTree,false);				
					
				tPath = new TreePath(eChildTree);
			}

		}		
		return tPath;
	}
		
	public void setItemid(String strItemid)
	{
		this.m_strItemid=strItemid;
	}
	
	public void setParentid(String strParentid)
	{
		this.m_strParentid=strParentid;
	}

}

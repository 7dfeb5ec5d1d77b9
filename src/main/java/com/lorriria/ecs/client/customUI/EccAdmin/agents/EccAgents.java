package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreePath;

/**
 * This class represents the details that are required to Stop/Restart the agents.
 * @See EccAgentStopDlg
 */

public class EccAgents {
	
	//Defines the Vector to hold the Agents details 
	private static Vector m_s_vecAgentsVector = new Vector();
	
	//Defines the Vector to hold the stop details 
	private static Vector m_s_vecAgentsStopVector = new Vector();
	
	//Defines the Vector to hold the start details 
	private static Vector m_s_vecAgentsStartVector = new Vector();
	
	//Defines the String value holding the Action Name  				
	private static String m_s_strAgentsAction = null;
	
	//Defines the String value holding the Host Name
	private static String m_s_strAgentsHost = null;
	
	//Defines the String value that helps to hold the name of the host
	//in case of vew/update the table data.
	private static String m_s_strAgentsTableHost = null;
	
	//Defines the boolean flag helps to verify wether the action is 
	//from view table or not.     
	private static boolean m_s_isTableAction = false;
	
	//Defines the String value holding the Host ID 
	private static String m_s_strAgentsHostID = null;
	
	//Defines the LorririaMultiSpanCellTable object holding 
	//the instance of table.
	private static LorririaMultiSpanCellTable m_s_agentaTableView = null;
	
	//Defines the boolean flag helps to identify that 
	//the table is populating or not.
	private static boolean m_s_isAgentsPopulation = false;

	/**
	 * Constructor
	 */
	public EccAgents() {
	}

	/**
	 * This method used to set The Vector Value
	 * @param a_vecValue Defines the vector value needs to set
	 */
	public static void setAgentsVector(Vector a_vecValue) {
		// All state in this class is static and shared by every caller. The vector is stored as
		// given, not copied, so later changes by the caller show through here.
		m_s_vecAgentsVector = a_vecValue;
	}

	/**
	 * This method used to get the Vector Value
	 * @return m_s_vecAgentsVector - Defines the static vector
	 */
	public static Vector getAgentsVector() {
		return m_s_vecAgentsVector;
	}
    
    /**
	 * This method used to set The Start Vector Value
	 * @param a_vecValue Defines the vector value needs to set
	 */
    public static void setAgentsStartVector(Vector a_vecValue) {
        m_s_vecAgentsStartVector = a_vecValue;
    }
    
    /**
	 * This method used to get The Start Vector Value
	 * @return m_s_vecAgentsStartVector - Defines the static vector
	 */
    public static Vector getAgentsStartVector() {
        return m_s_vecAgentsStartVector;
    }

    /**
	 * This method used to set The Stop Vector Value
	 * @param a_vecValue Defines the vector value needs to set
	 */
    public static void setAgentsStopVector(Vector a_vecValue) {
        m_s_vecAgentsStopVector = a_vecValue;
    }
    
    /**
	 * This method used to get The Stop Vector Value
	 * @return m_s_vecAgentsStopVector - Defines the static vector
	 */
    public static Vector getAgentsStopVector() {
        return m_s_vecAgentsStopVector;
    }
	

	/**
	 * This method used to set The Action name Value
	 * @param a_strValue Defines the String value needs to set
	 */
	public static void setAgentsAction(String a_strValue) {
		// The action name is kept until it is overwritten. It stays null until first set.
		m_s_strAgentsAction = a_strValue;
	}
    
    /**
	 * This method used to get The Action name Value
	 * @return m_s_strAgentsAction - Defines the static String
	 */
	public static String getAgentsAction() {
		return m_s_strAgentsAction;
	}

	/**
	 * This method used to set The Host name Value
	 * @param a_strValue Defines the String value needs to set
	 */
	public static void setAgentsHost(String a_strValue) {
		m_s_strAgentsHost = a_strValue;
	}
    
    /**
	 * This method used to get The Host name Value
	 * @return m_s_strAgentsHost - Defines the static String
	 */
	public static String getAgentsHost() {
		return m_s_strAgentsHost;
	}
    
    /**
	 * This method used to set The Host ID Value
	 * @param a_strValue Defines the String value needs to set
	 */
    public static void setAgentsHostID(String a_strValue) {
        m_s_strAgentsHostID = a_strValue;
    }
  
    /**
	 * This method used to get The Host ID Value
	 * @return m_s_strAgentsHostID - Defines the static String
	 */
    public static String getAgentsHostID() {
        return m_s_strAgentsHostID;
    }
    
    /**
	 * This method used to set The Table Host name Value
	 * @param a_strValue Defines the String value needs to set
	 */
	public static void setAgentsTableHost(String a_strValue) {
		m_s_strAgentsTableHost = a_strValue;
	}
    
    /**
	 * This method used to get The Table Host name Value
	 * @return m_s_strAgentsTableHost - Defines the static String
	 */
	public static String getAgentsTableHost() {
		return m_s_strAgentsTableHost;
	}
    
    /**
	 * This method used to set The status of view table click flag.
	 * @param a_isAction Defines the boolean value needs to set
	 */
    public static void setAgentsViewTableClicked(boolean a_isAction){
        // This flag stays set until it is explicitly cleared, so callers must reset it after a
        // table action.
        m_s_isTableAction = a_isAction;
    }
    
    /**
	 * This method used to Get The status of view table click flag.
	 * @return m_s_isTableAction - Defines the static boolean
	 */
    
    public static boolean getAgentsViewTableAction(){
        return m_s_isTableAction;
    }
    
    /**
	 * This method used to set The table instance.
	 * @param a_eccViewTable Defines the LorririaMultiSpanCellTable object.
	 */
    public static void setAgentsTableView(LorririaMultiSpanCellTable a_eccViewTable){
        
        m_s_agentaTableView = a_eccViewTable;
        
    }
    
    /**
	 * This method used to get The table instance.
	 * @return m_s_agentaTableView - Defines the LorririaMultiSpanCellTable object.
	 */
    public static LorririaMultiSpanCellTable getAgentsTableView(){
       return m_s_agentaTableView ;
        
    }
    
    /**
     * This method used to Get The Start Agents Status
     * @param a_tree  
     * @return true if not every agent of the host shows the started icon
     */
    public static boolean getStartAgentsStatus(LorririaTreeXMLDAO a_tree)
    {
    	// Stays false unless a host matching a_tree with a "System Information" child is found.
    	boolean l_bAgtStartStatus = false;
        LorririaTreeXMLDAO l_hostTree=null;
    	LorririaTreeXMLDAO l_infoTree=null;
        LorririaTreeXMLDAO l_agentTree=null;
        LorririaTreeXMLDAO l_agtTree=null;
        
        EcsMainFrame l_frame = EcsMainFrame.getMainFrame();
        // Needs at least one selected path, since the array is indexed without a null check. Only
        // the last path is kept, and it is used just to reach the root.
        TreePath l_treeObj[] = l_frame.treeTable.getTree().getSelectionPaths();
      
        for(int i=0;i<l_treeObj.length;i++)
        {
         l_infoTree =
                  (LorririaTreeXMLDAO)l_treeObj[i].getLastPathComponent();
        }
             
        // The search always starts from the root, whatever node was selected.
        l_infoTree = (LorririaTreeXMLDAO) l_infoTree.getRoot();
        Enumeration l_envEnum = l_infoTree.children();
        
       while(l_envEnum.hasMoreElements()) 
              {
              l_hostTree = (LorririaTreeXMLDAO)l_envEnum.nextElement();
              	// Any top-level node whose label contains "Hosts" is searched, so more than one
              	// such node can be scanned.
              	if(null != l_hostTree &&
                        null != l_hostTree.toString() &&
                        l_hostTree.toString().indexOf("Hosts") != -1)
                {
                	Enumeration l_enum = l_hostTree.children();
                    while(l_enum.hasMoreElements())
                    {
                    	l_agentTree = (LorririaTreeXMLDAO)l_enum.nextElement();
                    	// The label is converted from HTML and trimmed before a case-insensitive
                    	// match against a_tree. If several hosts match, the last one decides the
                    	// result.
                    	if(null != l_agentTree && null != l_agentTree.toString() && 
                                		CommonClass.convertHTML2Node(l_agentTree.toString().trim())
                                		.equalsIgnoreCase(a_tree.toString()))
                    	 {

                    		 	Enumeration l_enum1 = l_agentTree.children();
                                String l_agentName="";
                                Enumeration l_enumAgents=null;
                    		 	while(l_enum1.hasMoreElements())
	                            {
                               	 	l_agtTree = (LorririaTreeXMLDAO)l_enum1.nextElement();
                                 		
                                 		if(l_agtTree.toString().trim().equals("System Information"))
                                    	 {
                                    		 Enumeration l_hostInfoEnum = l_agtTree.children();
                                    		 while(l_hostInfoEnum.hasMoreElements())
                                             {
                                    			 l_agentTree = (LorririaTreeXMLDAO)l_hostInfoEnum.nextElement();
                                    			 // The "System Information" node must have an "ECC
                                    			 // Agents" child. Otherwise the enumeration used
                                    			 // below stays null.
                                    			 if(l_agentTree.toString().trim().equals("ECC Agents"))
                                    	         {
                                    				 l_enumAgents = l_agentTree.children();
                                                 }
                                             }

                                             // l_intAgnet counts the agents checked, and
                                             // l_intAgnetInfo counts those showing the started
                                             // icon.
                                             int l_intAgnet=0;
                                             int l_intAgnetInfo=0;
	                                         while(null != l_enumAgents && l_enumAgents.hasMoreElements())
                                               {
                                                 l_agtTree = (LorririaTreeXMLDAO)l_enumAgents.nextElement();
                                                 l_agentName=l_agtTree.toString().trim();
                                                 // "Master Agent" and "Store" entries are never
                                                 // counted toward the result.
                                                 if((!(l_agentName.equalsIgnoreCase("Master Agent")))
                		                   		  		  && !(l_agentName.equalsIgnoreCase("Store")))
                                                  {
                                                    l_intAgnet++;
	                                                // The icon path is trimmed and compared ignoring
	                                                // case.
	                                                if(l_agtTree.getIcon().trim()
                	                              			   .equalsIgnoreCase("images/alerts/EccAgent.gif"))
	                                                 {
                	                                 l_intAgnetInfo++;
                                                     }
                                                   }
                                    	            } 
	                                         // For example, 3 counted agents with 2 started gives
	                                         // 2 != 3, so the result is true. With no counted
	                                         // agents, 0 == 0 gives false.
	                                         if(l_intAgnetInfo==l_intAgnet)
                                               {
                                        		   l_bAgtStartStatus=false;
                                               }
                                         else
                                               {
                                        	       l_bAgtStartStatus=true;
                                               }
                                    		 }
                                    
                                 	}
                	            
                       		}
                  }
                }
             
           }
	// True means at least one counted agent of the matched host is not shown as started.
	return l_bAgtStartStatus;
    	
   }
    
    /**
     * This method used to Get The Stop Agents Status
     * @param a_tree
     * @return true if not every agent of the host shows the stopped icon
     */
    public static boolean getStopAgentsStatus(LorririaTreeXMLDAO a_tree)
    {
    	// Stays false unless a host matching a_tree with a "System Information" child is found.
    	boolean l_bAgtStopStatus = false;
        LorririaTreeXMLDAO l_hostTree=null;
    	LorririaTreeXMLDAO l_infoTree=null;
        LorririaTreeXMLDAO l_agentTree=null;
        LorririaTreeXMLDAO l_agtTree=null;
        EcsMainFrame l_frame = EcsMainFrame.getMainFrame();
        // Needs at least one selected path. Only the last path is kept, and only its root is used.
        TreePath l_treeObj[] = l_frame.treeTable.getTree().getSelectionPaths();
        
        for(int i=0;i<l_treeObj.length;i++)
        {
         l_infoTree =
                  (LorririaTreeXMLDAO)l_treeObj[i].getLastPathComponent();
        }
        
        l_infoTree = (LorririaTreeXMLDAO) l_infoTree.getRoot();
        Enumeration l_envEnum = l_infoTree.children();
        
       while(l_envEnum.hasMoreElements()) 
              {
               l_hostTree = (LorririaTreeXMLDAO)l_envEnum.nextElement();
               if(null != l_hostTree &&	null != l_hostTree.toString() && 
                        		l_hostTree.toString().indexOf("Hosts") != -1)
                {
                    Enumeration l_enum = l_hostTree.children();
                    while(l_enum.hasMoreElements())
                    {
                        l_agentTree = (LorririaTreeXMLDAO)l_enum.nextElement();
                        // A case-insensitive match on the HTML-converted, trimmed host label. The
                        // last matching host decides the result.
                        if(null != l_agentTree && null != l_agentTree.toString() && 
                        		CommonClass.convertHTML2Node(l_agentTree.toString().trim()).equalsIgnoreCase(a_tree.toString()))
                        {
                        	Enumeration l_enum1 = l_agentTree.children();
                            String l_agentName="";
                            Enumeration l_enumAgents=null;
                            while(l_enum1.hasMoreElements())
                            {
                            	l_agtTree = (LorririaTreeXMLDAO)l_enum1.nextElement();
	                            if(l_agtTree.toString().trim().equals("System Information"))
	                            {
	                            	Enumeration l_hostInfoEnum = l_agtTree.children();
	                                while(l_hostInfoEnum.hasMoreElements())
	                                {
	                                	l_agentTree = (LorririaTreeXMLDAO)l_hostInfoEnum.nextElement();
	                                	// The "System Information" node must contain an "ECC
	                                	// Agents" child for the loop below to run.
	                                	if(l_agentTree.toString().trim().equals("ECC Agents"))
	                                    {
	                                		l_enumAgents = l_agentTree.children();
	                                    }
	                                }
	
	                                int l_intAgnet=0;
	                                int l_intAgnetInfo=0;
	                                while(null != l_enumAgents && l_enumAgents.hasMoreElements())
	                                {
	                                	l_agtTree = (LorririaTreeXMLDAO)l_enumAgents.nextElement();
	                                    l_agentName=l_agtTree.toString().trim();
	                                  
	                                    // "Master Agent" and "Store" are left out of both counts.
	                                    if((!(l_agentName.equalsIgnoreCase("Master Agent")))
	                                        && !(l_agentName.equalsIgnoreCase("Store")))
	                                    {
	                                        l_intAgnet++;
	                                        // The icon path must equal the stopped icon path apart
	                                        // from case. No trimming is done here.
	                                        if(l_agtTree.getIcon().equalsIgnoreCase("images/tree/stopagent.gif"))
	                                        {
	                                            l_intAgnetInfo++;
	                                        }
	                                    }
	                                }

	                                // For example, 4 counted agents with 4 stopped gives false.
	                                // Any agent not shown as stopped gives true. Zero counted
	                                // agents gives false.
	                                if(l_intAgnetInfo == l_intAgnet)
	                                {
	                                	l_bAgtStopStatus = false;
	                                }
	                                else
	                                {
	                                	l_bAgtStopStatus = true;
	                                }
	                            }
	                            
	                        }
	                    }
                        
                }
                }
              }
        
      // True means at least one counted agent of the matched host is not shown as stopped.
      return l_bAgtStopStatus;
    	
   }
    
    /**
	 * This method used to set The status of table Populator
	 * @param a_isValue Defines the boolean value needs to set
	 */
    public static void setAgentsPopulation(boolean a_isValue){
        
        // Shared across the application. The flag stays as set until the next call.
        m_s_isAgentsPopulation = a_isValue;
        
    }
    
    /**
	 * This method used to get The status of table Populator
	 * @return m_s_isAgentsPopulation - Defines the static Boolean
	 */
    public static boolean getAgentsPopulation(){
       return m_s_isAgentsPopulation ;
        
    }

}

package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import java.io.Serializable;

/**
 * This class represents the details that are required to show ViewTable for the selected object.
 */

public class EccAgentsData implements Serializable {

	//Defines the String holding the Status  				
	protected String m_strStatus 		= null;
	
	//Defines the String holding the Reason  				
	protected String m_strReason 		= null;
	
	//Defines the String holding the Actual Size   				
	protected String m_strActualSize 	= null;
	
	//Defines the String holding the Required Size  				
	protected String m_strRequiredSize = null;
	
	//Defines the String holding the Agent Name				
	protected String m_strAgenName = null;
	
	//Defines the String holding the Icon Name				
	protected String m_strIcon="";

	/**
	 * This method is a Constructor
	 */
	
	public EccAgentsData() {
       // An empty name means toString never returns null for this constructor.
       m_strAgenName	= "";
	}

	/**
	 * This method is an overloaded Constructor
	 */
    public EccAgentsData(String a_strAgenName) {
		
		// The name is stored as given and may be null. Status, reason, sizes and icon keep their
		// defaults.
		m_strAgenName		= a_strAgenName;
	}


	/**
	 * This method is an overloaded Constructor
	 */
	public EccAgentsData(String a_strAgentName ,String a_icon,String a_strStatus, String a_strRequiredSize,
			String a_strReason, String a_strActualSize) 
    {

		// The icon is stored as given.
		m_strIcon						= a_icon;
		m_strReason						= a_strReason;
		m_strStatus 					= a_strStatus;
		m_strActualSize 				= a_strActualSize;
		m_strRequiredSize 				= a_strRequiredSize;
		m_strAgenName					= a_strAgentName;
	}

	/**
	 * This method is used to Set The Agent Name
	 * 
	 * @param a_strAgentName Defines a String value
	 */
	public void setAgentName( String a_strAgentName ) 
    {
		m_strAgenName = a_strAgentName;
    }
    
    /**
	 * This method is used to Get The Agent Name
	 * 
	 * @returns m_strAgenName Defines a String value
	 */
    public String getAgentName() {
        return m_strAgenName;
    }
    
    /**
	 * This method is used to Set The Agent Status
	 * 
	 * @param a_strStatus Defines a String value
	 */
    public void setStatus( String a_strStatus ) {
        m_strStatus = a_strStatus;
    }
    
    /**
	 * This method is used to Get The Agent Status
	 * 
	 * @returns m_strStatus Defines a String value
	 */
    public String getStatus() {
        return m_strStatus;
    }
    
    /**
	 * This method is used to Set The Required Size
	 * 
	 * @param a_strRequiredSize Defines a String value
	 */
    public void setRequiredSize(String a_strRequiredSize) {
        m_strRequiredSize = a_strRequiredSize;
    }
    
    /**
	 * This method is used to Get The Required Size
	 * 
	 * @returns m_strRequiredSize Defines a String value
	 */
    public String getRequiredSize() {
        return m_strRequiredSize;
    }
    
    /**
	 * This method is used to Set The Reason
	 * 
	 * @param a_strReason Defines a String value
	 */
    public void setReason(String a_strReason) {
        m_strReason = a_strReason;
    }
    
    /**
	 * This method is used to Get The Reason
	 * 
	 * @returns m_strReason Defines a String value
	 */
    public String getReason() {
        return m_strReason;
    }
    
    /**
	 * This method is used to Set Agent Actual Size
	 * 
	 * @param a_strActualSize Defines a String value
	 */
    public void setActualSize(String a_strActualSize) {
        m_strActualSize = a_strActualSize;
    }
    
    /**
	 * This method is used to Get Agent Actual Size
	 * 
	 * @returns m_strActualSize Defines a String value
	 */
    public String getActualSize() {
        return m_strActualSize;
    }
    
    /**
	 * This method is used to Get The Icon Name
	 * 
	 * @returns m_strIcon Defines a String value
	 */
    public String getIcon() {
        return m_strIcon;
    }

    /**
	 * This method is used to Set The Icon Name
	 * 
	 * @param a_strIcon Defines a String value
	 */
    public void setIcon( String a_strIcon ) 
    {
        m_strIcon 		 = a_strIcon;
    }

    /**
	 * This method is used to Get The Agent Name
	 * 
	 * @returns m_strAgenName Defines a String value
	 */
    public String toString() 
    {
        // Trees, lists and tables that render this object show the agent name.
        return m_strAgenName;
    }
}

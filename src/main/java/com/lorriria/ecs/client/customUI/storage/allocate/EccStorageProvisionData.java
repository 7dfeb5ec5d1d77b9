/*
 * Holds the values that the storage provision and allocation wizards share. Each value is a
 * private field with a getter and a setter, starts as null and is stored as given, without
 * validation or copying. Sizes and counts are kept as text, so callers must parse them themselves.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import javax.swing.JTree;

/**
 * - This class contains all data used in 
 Storage Provision wizard or
 Storage Allocation shortcut wizard. 
 - Usually developer just needs to get call
 to getter or setter in this class to get, set
 parameter values in Storage Provision 
 or Storage Allocation shortcut.
 */
public class EccStorageProvisionData 
{
	//Settings panel
	private String m_strStoragePolicy = null;
	/**
	 * The requested size is text as entered; it is not parsed or checked against the actual size.
	 */
	private String m_strRequestedSize = null;
	private String m_strActualAllocationSize = null;
	/**
	 * The device count is a String, not a number.
	 */
	private String m_strAallocationDeviceCount = null;
	/**
	 * This table model holds the allocation rows for the settings panel.
	 */
	private EccStorageProvisionAllocationModel m_storageAllocationModel =  null;	
		
	//Mapping panel to Host
	private String m_strHostName = null;
	private String m_strName = null;
	/**
	 * The tree reference is stored as given, so changes to that tree are visible to every holder
	 * of this object.
	 */
	private JTree m_jtreeReplicaPerHost = null;
	
	/**
	 * Only a getter reads this field, and no method here assigns it, so getSelectedHost returns
	 * null.
	 */
	private LorririaTreeXMLDAO m_selectedHostDAO  = null;
		
	public String getStoragePolicy()
	{
		return m_strStoragePolicy;
	}


	public void setStoragePolicy(String m_strStoragePolicy)
	{
		this.m_strStoragePolicy = m_strStoragePolicy;
	}

	public String getRequestedSize()
	{
		return m_strRequestedSize;
	}

	public void setRequestedSize(String m_strRequestedSize)
	{
		this.m_strRequestedSize = m_strRequestedSize;
	}

	public String getActualAllocationSize()
	{
		return m_strActualAllocationSize;
	}

	public void setActualAllocationSize(String m_strActualAllocationSize)
	{
		this.m_strActualAllocationSize = m_strActualAllocationSize;
	}

	public String getAllocationDeviceCount()
	{
		return m_strAallocationDeviceCount;
	}

	public void setAllocationDeviceCount(String m_strAallocationDeviceCount)
	{
		this.m_strAallocationDeviceCount = m_strAallocationDeviceCount;
	}

	public EccStorageProvisionAllocationModel getStorageAllocationModel()
	{
		return m_storageAllocationModel;
	}

	public void setStorageAllocationModel(
			EccStorageProvisionAllocationModel m_storageAllocationModel)
	{
		this.m_storageAllocationModel = m_storageAllocationModel;
	}

	public String getHostName()
	{
		return m_strHostName;
	}

	public void setHostName(String m_strHostName)
	{
		this.m_strHostName = m_strHostName;
	}

	public String getName()
	{
		return m_strName;
	}

	public void setName(String m_strName)
	{
		this.m_strName = m_strName;
	}

	public JTree getReplicaPerHostTree()
	{
		return m_jtreeReplicaPerHost;
	}

	public void setReplicaPerHostTree(JTree m_jtreeReplicaPerHost)
	{
		this.m_jtreeReplicaPerHost = m_jtreeReplicaPerHost;
	}

	public LorririaTreeXMLDAO getSelectedHost()
	{
		return m_selectedHostDAO;
	}	
}

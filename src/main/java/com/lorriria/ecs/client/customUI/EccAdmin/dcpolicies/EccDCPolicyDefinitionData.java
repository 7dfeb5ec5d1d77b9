package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

/********************************************************************************************
 * EccDCPolicyDefinitionData.java
 * One policy row of PolicyDefinitions.xml: the row's id and parent id (the agent), and the
 * values of its cells, as EccDCParseWLADataXML reads and writes them.
 ********************************************************************************************/
public class EccDCPolicyDefinitionData {

	String m_strItemId = "";
	String m_strParentId = "";
	String m_strElement = "";
	String m_strAgentName = "";
	String m_strKeyLabel = "";
	String m_strKeyValue = "";
	String m_strSchedule = "";
	String m_strDateModified = "";
	String m_strWhoModified = "";

	public String getAgentName() { return m_strAgentName; }
	public String getKeyValue() { return m_strKeyValue; }
	public String getSchedule() { return m_strSchedule; }
	public void setElement(String strElement) { m_strElement = strElement; }
	public void setKeyLabel(String strKeyLabel) { m_strKeyLabel = strKeyLabel; }
	public void setKeyValue(String strKeyValue) { m_strKeyValue = strKeyValue; }
	public void setSchedule(String strSchedule) { m_strSchedule = strSchedule; }
	public void setDateModified(String strDateModified) { m_strDateModified = strDateModified; }
	public void setWhoModified(String strWhoModified) { m_strWhoModified = strWhoModified; }
}

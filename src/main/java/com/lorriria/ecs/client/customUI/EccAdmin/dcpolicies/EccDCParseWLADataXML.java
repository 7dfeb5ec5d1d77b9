package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.common.CommonClass;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/********************************************************************************************
 * EccDCParseWLADataXML.java
 * Reads and writes one policy row of PolicyDefinitions.xml:
 * <ecctargets><properties name="PolicyDefinitions"><row type="data" id=".." parentid="..">
 * with one child per value, named by its name attribute ("Element", "Agent", "Key Label",
 * "Key Value", "Schedule", "Date Modified", "Who Modified") and holding it in value.
 ********************************************************************************************/
public class EccDCParseWLADataXML {

	static final String[] CELL_NAMES = {"Element", "Agent", "Key Label", "Key Value", "Schedule", "Date Modified", "Who Modified"};

	/**
	 * Returns the values of the data row with the given id and parent id. When no row matches,
	 * the returned data holds only the ids and empty values.
	 */
	public static EccDCPolicyDefinitionData getpolicyData(String strFile, String strItemId, String strParentId)
	{
		EccDCPolicyDefinitionData data = new EccDCPolicyDefinitionData();
		data.m_strItemId = strItemId;
		data.m_strParentId = strParentId;
		try
		{
			Element row = findRow(CommonClass.getDocumentBuilder().parse(new File(strFile)), strItemId, strParentId);
			if(row == null)
				return data;
			NodeList cells = row.getChildNodes();
			for(int i=0; i<cells.getLength(); i++)
			{
				if(cells.item(i).getNodeType() != Node.ELEMENT_NODE)
					continue;
				Element cell = (Element)cells.item(i);
				String strValue = cell.getAttribute("value");
				switch(indexOf(cell.getAttribute("name")))
				{
					case 0: data.m_strElement = strValue; break;
					case 1: data.m_strAgentName = strValue; break;
					case 2: data.m_strKeyLabel = strValue; break;
					case 3: data.m_strKeyValue = strValue; break;
					case 4: data.m_strSchedule = strValue; break;
					case 5: data.m_strDateModified = strValue; break;
					case 6: data.m_strWhoModified = strValue; break;
					default: break;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Writes the values of p_data into the cells of its row and saves the file. Nothing is
	 * written when the row is not in the file.
	 */
	public static void updatePolicy(String strFile, EccDCPolicyDefinitionData p_data)
	{
		try
		{
			Document doc = CommonClass.getDocumentBuilder().parse(new File(strFile));
			Element row = findRow(doc, p_data.m_strItemId, p_data.m_strParentId);
			if(row == null)
				return;
			String[] values = {p_data.m_strElement, p_data.m_strAgentName, p_data.m_strKeyLabel, p_data.m_strKeyValue,
					p_data.m_strSchedule, p_data.m_strDateModified, p_data.m_strWhoModified};
			NodeList cells = row.getChildNodes();
			for(int i=0; i<cells.getLength(); i++)
			{
				if(cells.item(i).getNodeType() != Node.ELEMENT_NODE)
					continue;
				Element cell = (Element)cells.item(i);
				int index = indexOf(cell.getAttribute("name"));
				if(index != -1 && values[index] != null)
					cell.setAttribute("value", values[index]);
			}
			CommonClass.updateXML(doc.getElementsByTagName("ecctargets"), strFile);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private static int indexOf(String strName)
	{
		for(int i=0; i<CELL_NAMES.length; i++)
			if(CELL_NAMES[i].equalsIgnoreCase(strName.trim()))
				return i;
		return -1;
	}

	private static Element findRow(Document doc, String strItemId, String strParentId)
	{
		if(strItemId == null || strParentId == null)
			return null;
		NodeList rows = doc.getElementsByTagName("*");
		for(int i=0; i<rows.getLength(); i++)
		{
			Element row = (Element)rows.item(i);
			if(row.getAttribute("type").equalsIgnoreCase("data")
					&& row.getAttribute("id").trim().equalsIgnoreCase(strItemId.trim())
					&& row.getAttribute("parentid").trim().equalsIgnoreCase(strParentId.trim()))
				return row;
		}
		return null;
	}
}

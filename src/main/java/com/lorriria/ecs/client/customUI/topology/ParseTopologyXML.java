package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.customUI.relationship.EccRelationInfoParser;

import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the topology files (xmlfiles/topology/hosts.xml, switch.xml, storage.xml) into PortInfo
 * trees, and legends.xml into label to image tables. In a topology file every element is a port:
 * the document element is the root, nested elements are its children. Attributes: id, aliasid,
 * name, openicon, closeicon, orientation (0 centre, 1 left, 2 right), mapid, popupid, fillpanel,
 * linecolor.
 */
public class ParseTopologyXML
{
	private static Element getRootElement(String file) throws Exception
	{
		return EccRelationInfoParser.getDocumentBuilder().parse(new File(file)).getDocumentElement();
	}

	private static String attr(Element el, String name)
	{
		return el.hasAttribute(name) ? el.getAttribute(name) : null;
	}

	private static PortInfo createPortInfo(Element el)
	{
		String orientation = attr(el, "orientation");
		PortInfo port = new PortInfo(el.getAttribute("id"), el.getAttribute("aliasid"), el.getAttribute("name"),
			attr(el, "openicon"), attr(el, "closeicon"),
			orientation == null ? PortInfo.CENTER_ORIENTATION : Integer.parseInt(orientation.trim()));
		port.setMapId(el.getAttribute("mapid"));
		port.setPopupId(el.getAttribute("popupid"));
		port.setFillPanel(attr(el, "fillpanel"));
		port.setLineColor(el.getAttribute("linecolor"));
		return port;
	}

	private static PortInfo createTree(Element el)
	{
		PortInfo port = createPortInfo(el);
		NodeList children = el.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
		{
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
				port.add(createTree((Element) children.item(i)));
		}
		return port;
	}

	/**
	 * @return the whole tree of the file, laid out, or null when it cannot be read.
	 */
	public static PortInfo getTopologyData(String file)
	{
		try
		{
			PortInfo root = createTree(getRootElement(file));
			root.updateSizes();
			return root;
		}
		catch (Exception e)
		{
			System.out.println("ParseTopologyXML: cannot read " + file + ": " + e);
			return null;
		}
	}

	/**
	 * @return the root of the file alone, without its children, or null when it cannot be read.
	 */
	public static PortInfo getRootPortInfo(String file)
	{
		try
		{
			PortInfo root = createPortInfo(getRootElement(file));
			root.updateSizes();
			return root;
		}
		catch (Exception e)
		{
			System.out.println("ParseTopologyXML: cannot read " + file + ": " + e);
			return null;
		}
	}

	/**
	 * Appends to root the branches of full that hold the ids of the "|" separated list, and
	 * expands the path down to each of them. The branches are moved out of full.
	 * @return root
	 */
	public static PortInfo getTopologyData(PortInfo full, PortInfo root, String ids)
	{
		if (full == null || root == null || ids == null)
			return root;
		StringTokenizer st = new StringTokenizer(ids, "|");
		while (st.hasMoreTokens())
		{
			String id = st.nextToken().trim();
			PortInfo branch = full.getPortInfo(id);
			if (branch != null)
				root.appendPortInfo(branch);
			root.setExpandedParent(id);
		}
		root.updateSizes();
		return root;
	}

	/**
	 * @param type the section of the legend file: "topologylegend" or "agentlegend"
	 * @return label to image path of the legend elements of that section
	 */
	public static Hashtable getTopologyLegendData(String file, String type) throws Exception
	{
		Hashtable table = new Hashtable();
		NodeList sections = getRootElement(file).getElementsByTagName(type);
		for (int i = 0; i < sections.getLength(); i++)
		{
			NodeList legends = ((Element) sections.item(i)).getElementsByTagName("legend");
			for (int j = 0; j < legends.getLength(); j++)
			{
				Element legend = (Element) legends.item(j);
				table.put(legend.getAttribute("name"), legend.getAttribute("image"));
			}
		}
		return table;
	}
}

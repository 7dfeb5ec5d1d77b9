package com.lorriria.ecs.client.xml;

import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is an utility class. Helps to parse the xml file and gathers information in
 * a suitable format to display the xml information as table in the right panel
 *
 */
public class ParseTable 
{
	
/**
 * Contains the name of the xml file
 */
private String sXMLFileName = "";
/**
 * Vector collection of list of parents
 */
private Vector vecParents=null;
/**
 * Factory for the XML document builder object
 */
private DocumentBuilderFactory dbf; 
/**
 * An XML document builder object
 */
private DocumentBuilder db; 
/**
 * XML document object
 */
private Document doc;
/**
 * Contains the row selected in the table
 */
private String sSelectedShortcut = "";
/**
 * Static, so it is shared by every instance and holds the text of the last exception from any
 * method.
 */
private static String errorMsg=null;

/**
 * Default constructor
 */
    public ParseTable()
    {
    
        // If the builder cannot be created, db stays null and every later parse fails.
        try
        {
            /* Builds an XML document parser and returns to document builder object
             */
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            // Coalescing merges CDATA sections into the adjacent text nodes.
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setValidating(false);
            //Do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // External general and parameter entities are not loaded while parsing.
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            db = dbf.newDocumentBuilder();
        }
        catch(Exception e)
        {
          errorMsg = e.toString();
          EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", "ParseTable", 
                  "Error in constructor: " + errorMsg);
        }        
    }
    
       
    /** Parses the ecctarget.xml file and returns the document element for further parsing
     */
	public Node parseXml()
    {
        // The path is relative and is resolved against the working directory.
        try 
        {
        	//Opens the ecctarget.xml file
            File internalfile = new File("xmlfiles/ecctarget.xml");
            //Parse the opened file and store the xml document in a variable
            doc = db.parse(internalfile);
		} 
        catch (Exception e) 
        {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", 
            "ParseTable", "Error in parsing xml file: " + errorMsg);
        	e.printStackTrace();
        	doc = null;
        	return null;
		}//end catch
		// A failed parse clears doc and returns null.
		return doc.getDocumentElement();
    }
	
	/** Parses the xml file and returns the document element for further parsing
	 * @param fileName String name of the file
	 * @return org.w3c.dom.Node Document element
	 */
	public Node parseXml(String fileName)
    {
        try 
        {
        	//Open the xml file with the specified file name
            File internalfile = new File(fileName);
            //Parse the opened file and store the xml document in a variable
            doc = db.parse(internalfile);
		} 
        catch (Exception e) 
        {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", 
                    "ParseTable", "Error in parsing xml file: " + errorMsg);
        	e.printStackTrace();
        	doc = null;
        	return null;
		}//end catch
		return doc.getDocumentElement();
    }
	
	/** Parses the xml file and returns the document element for further parsing
	 * @param fileName String name of the file
	 * @param sSelectedShortcut String current row selected
	 * @return org.w3c.dom.Node Document element
	 */
	public Node parseXml(String fileName, String sSelectedShortcut)
    {
        // Stored before parsing, so it is kept even when the parse fails.
        this.sSelectedShortcut = sSelectedShortcut;
        try 
        {
        	//Open the xml file with the specified file name
            File internalfile = new File(fileName);
            //Parse the opened file and store the xml document in a variable
            doc = db.parse(internalfile);
		} 
        catch (Exception e) 
        {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", 
                    "ParseTable", "Error in parsing xml file: " + errorMsg);
        	e.printStackTrace();
		}//end catch
		return doc.getDocumentElement();
    }
	
	/** Parses the ecctarget.xml file and collect all the parsed data into various headers and 
	 * place them in an array list
	 * @param node Node value of the document element
	 * @param key String key
	 * @return Vecctor collection of the parsed data
	 */
	public Vector parseTargetXML(Node node,String key)
	{
		//Result vector which holds the complete parsed data
		Vector vecTableResultSet = new Vector();
	    // These calls sit outside the try block, so a null node throws to the caller.
	    node.getNodeName();
        node.getNodeValue();
        node.getAttributes();
        // Searches the whole document from the last parseXml, not just the given node.
        NodeList properties = doc.getElementsByTagName("properties");
      	
     	//Place holder for header values
		Vector header = new Vector();
		//Place holder for the cell values of a table row
		Vector table = new Vector();
		//Place holder for object ids (shortcuts)
        Vector v_objId = new Vector();
        //Place holder for parent ids
        Vector v_pid = new Vector();
		//Hash map to hold parent ids for the corresponding table data
		HashMap hMap = new HashMap();
		//Place holder to hold the table rows
		Vector v_tdata = new Vector();
		//Hash map to hold table data values
		HashMap hMaptable = new HashMap();
		//Color object to represent the row color (like white, grey..)
		Color color = null;
		//Counter to set the background colors for the table rows
		int count = 0;
		try
		{
		   	//Loops through the 'properties' elements of the document
		 	for(int i=0;i<properties.getLength();i++) 
		    {    
				//Retrieve 'properties' element
				Node property = properties.item(i);
				//Retrieve all the attributes of 'properties' element 
				property.getAttributes();
				NodeList childNodes = property.getChildNodes();
				//Loop through all the child nodes of 'properties'
				for(int j=0;j<childNodes.getLength();j++)
				{    
					//Get the node
					Node thisnode = childNodes.item(j);   
					//Check for node type 	        
					if(thisnode.getNodeType() == Node.ELEMENT_NODE)
					{
						//Check for attributes of the node, for possible header data
						NamedNodeMap names_thisnode = thisnode.getAttributes();        
						// Element children without a type attribute are skipped, and a data row
						// without an id is treated as having a blank id.
						if(names_thisnode.getNamedItem("type") != null && names_thisnode.getNamedItem("type").getNodeValue() != null)
						{
                            //Checks for type attribute equals 'head' and retrieve the header values
							if(names_thisnode.getNamedItem("type").getNodeValue().equalsIgnoreCase("head")) 
							{
								// A later head element replaces any earlier header.
								header = parseHeader(thisnode);
                            }
							//Checks for type attribute equals 'data' and retrieve the table data values
							else if(names_thisnode.getNamedItem("type").getNodeValue().equalsIgnoreCase("data"))
							{
								//Sets background colors for the rows
								if(count==0)
								{
									// Colours alternate across data rows of all properties
									// elements: rows 1, 3, 5 are white, rows 2 and 4 grey.
									color = Color.white;
								}//end count==0
								else
								{
									color = new Color(231,231,239);
								}//end count!=0
								Node idNode = names_thisnode.getNamedItem("id");
								String objId = idNode != null ? idNode.getNodeValue() : "";
								String sParentShortCut = "";
								table = parseTableData(thisnode,color);
								v_tdata.addElement(table);
								//Adds object ids
								LorririaTableUserObject etableObject = new LorririaTableUserObject();
								etableObject.setDisplayString(objId);
								v_objId.addElement(etableObject);
								//Collect parent shortcut
								if(!objId.trim().equalsIgnoreCase("") && 
								names_thisnode.getNamedItem("parentid") != null)
								sParentShortCut = names_thisnode.getNamedItem("parentid").getNodeValue();
								
								//Add parent shortcut to a vector
								LorririaTableUserObject parentObj = null;
								// v_tdata, v_objId and v_pid get one entry per data row, so index
								// i in each describes the same row. The parent is "" when there is
								// no parentid.
								LorririaTableUserObject parentUserObject = new LorririaTableUserObject();
								parentUserObject.setDisplayString(sParentShortCut);
								v_pid.addElement(parentUserObject);
								//Associate table data and parent shortcut to hash maps
								if(objId != null)
								{
									if(!objId.trim().equalsIgnoreCase(""))
									hMaptable.put(objId,table);
									// Only rows with a non-blank id and a parentid attribute get
									// an entry here.
									if(!objId.trim().equalsIgnoreCase("") && names_thisnode.getNamedItem("parentid") != null)
									hMap.put(objId,names_thisnode.getNamedItem("parentid").getNodeValue());
								}//end if 
								//Loop to set the counter for background colors
								if(count==0)
								{
									     count=1;
								}//end if
								else
								{
									count=0;
								}//end else
										
							}//end table data check
						}//end attribute check
					}//end node check
				}//end for
			}//end for - properties tag check
			
			//Add table data values to the result set
			vecTableResultSet.addElement(header);  
			
			// Positional layout: 0 header, 1 rows, 2 id to row, 3 id to parentid, 4 ids, 5 parent
			// ids.
			vecTableResultSet.addElement(v_tdata);
			vecTableResultSet.addElement(hMaptable);
			vecTableResultSet.addElement(hMap);
			//Add the object ids and the parent ids
			vecTableResultSet.addElement(v_objId);
			vecTableResultSet.addElement(v_pid);
			//Invoke parseRelationshipData	
			parseRelationshipData(node);	 	
			
		}//end parente try
		catch(Exception e) 
        {
          errorMsg = e.toString();
          EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", 
          "parseTargetXML", "Error in parsing table xml: " +  errorMsg);
		  e.printStackTrace();
		}//end catch
		return vecTableResultSet;
	}
	
	
	/** Parses the ecctarget.xml file and collects the data rows whose parent is the
	 * node selected in the current focused panel
	 * @param node Node value of the document element
	 * @param sTreeInfoURL String key 
	 * @param bIsGroup boolean value true if the current node is a Group Object node, otherwise false
	 * @return Vecctor collection of the parsed data
	 */
	public Vector parseTargetXML(Node node,String sTreeinfoURL,boolean bIsGroup)
	{
		//Result vector which holds the complete parsed data
		Vector vecTableResultSet = new Vector();
	    // This also runs outside the try block, so a null node throws to the caller.
	    node.getNodeName();
        node.getNodeValue();
        node.getAttributes();
        NodeList properties = doc.getElementsByTagName("properties");
      	
     	//Place holder for header values
		Vector header = new Vector();
		//Place holder for the cell values of a table row
		Vector table = new Vector();
		//Place holder for object ids (shortcuts)
        Vector v_objId = new Vector();
        //Place holder for parent ids
        Vector v_pid = new Vector();
		//Hash map for parent ids, left empty here
		HashMap hMap = new HashMap();
		//Place holder to hold the table rows
		Vector v_tdata = new Vector();
		//Hash map for table data values, left empty here
		HashMap hMaptable = new HashMap();
		//Color object to represent the row color (like white, grey..)
		Color color = null;
		//Counter to set the background colors for the table rows
		int count = 0;
		try
		{
		   	//Loops through the 'properties' elements of the document
		 	for(int i=0;i<properties.getLength();i++) 
		    {    
				//Retrieve 'properties' element
				Node property = properties.item(i);
				//Retrieve all the attributes of 'properties' element 
				property.getAttributes();
				NodeList childNodes = property.getChildNodes();
				//Loop through all the child nodes of 'properties'
				for(int j=0;j<childNodes.getLength();j++)
				{    
					//Get the node
					Node thisnode = childNodes.item(j);   
					//Check for node type 	        
					if(thisnode.getNodeType() == Node.ELEMENT_NODE)
					{
						//Check for attributes of the node, for possible header data
						NamedNodeMap names_thisnode = thisnode.getAttributes();        
						if(names_thisnode.getNamedItem("type").getNodeValue() != null)
						{
                        	//Checks for type attribute equals 'head' and retrieve the header values
							if(names_thisnode.getNamedItem("type").getNodeValue().equalsIgnoreCase("head")) 
							{
								header = parseHeader(thisnode);
                        	}
							//Checks for type attribute equals 'data' and retrieve the table data values
							else if(names_thisnode.getNamedItem("type").getNodeValue().equalsIgnoreCase("data"))
							{
								//Sets background colors for the rows
								if(count==0)
								{
									color = Color.white;
								}//end count==0
								else
								{
									color = new Color(231,231,239);
								}//end count!=0
								
								String objId = names_thisnode.getNamedItem("id").getNodeValue();
								String sParentShortCut = "";
								//Collect parent shortcut
								Node parentAttr = names_thisnode.getNamedItem("parentid") != null ? names_thisnode.getNamedItem("parentid") : names_thisnode.getNamedItem("parentID");
								if(!objId.trim().equalsIgnoreCase("") && parentAttr != null)
									sParentShortCut = parentAttr.getNodeValue();
								
								//Only rows belonging to the node selected in the current focused panel are taken
								if(sParentShortCut.equalsIgnoreCase(((LorririaTree)EcsMainFrame.getMainFrame().rightPane
										.getCurrentFocusedPanel().getTreeDetails().elementAt(0)).selectedNodeDAO
										.getObjectId().trim()))
								{
									table = parseTableData(thisnode,color);
									v_tdata.addElement(table);
									
									//Adds object ids
									LorririaTableUserObject etableObject = new LorririaTableUserObject();
									etableObject.setDisplayString(objId);
									v_objId.addElement(etableObject);
									//Add parent shortcut to a vector
									LorririaTableUserObject parentObj = null;
									LorririaTableUserObject parentUserObject = new LorririaTableUserObject();
									parentUserObject.setDisplayString(sParentShortCut);
									v_pid.addElement(parentUserObject);
								//Loop to set the counter for background colors
								if(count==0)
								{
										 count=1;
								}//end if
								else
								{
									count=0;
								}//end else
								}//end if
										
							}//end table data check
						}//end attribute check
					}//end node check
				}//end for
			}//end for - properties tag check
			
			//Add table data values to the result set
			vecTableResultSet.addElement(header);  
			vecTableResultSet.addElement(v_tdata);
			// The maps stay empty but are added so the positions match the other overload.
			vecTableResultSet.addElement(hMaptable);
			vecTableResultSet.addElement(hMap);
			//Add the object ids and the parent ids
			vecTableResultSet.addElement(v_objId);
			vecTableResultSet.addElement(v_pid);
			//Invoke parseRelationshipData	
			parseRelationshipData(node);	 	
			
		}//end parente try
		catch(Exception e) 
        {
          errorMsg = e.toString();
          EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", 
          "parseTargetXML", "Error in parsing table xml: " + errorMsg);
		  e.printStackTrace();
		}//end catch
		
		return vecTableResultSet;
	} //end method
	
	
/** This method is used for parsing the header and the table rows of the
 *  child elements whose name matches the given key value
 */
	public Vector parseMultipleTable(Node node, String keyvalue)
	{
		//result vector which holds the header and the table rows
		Vector vecTableResultSet = new Vector();
	    node.getNodeName();
        node.getNodeValue();
        node.getAttributes();
        // Looks only at direct children of node, unlike parseTargetXML, which searches the whole
        // document.
        NodeList properties = node.getChildNodes();
		Vector header = new Vector();
		Vector v_tdata = new Vector();
		Color color = null;
		int count = 0;
	 	// There is no try block here: a child element without a name or type attribute throws to
	 	// the caller.
	 	for(int i=0;i<properties.getLength();i++) 
	    {    
			Node property = properties.item(i);
			if(property.getNodeType() == Node.ELEMENT_NODE)
			{
				NamedNodeMap names_prop = property.getAttributes();
				// Matching is case-insensitive. Several matching elements all add rows, and the
				// header comes from the last one.
				if(names_prop.getNamedItem("name").getNodeValue().equalsIgnoreCase(keyvalue))
				{
					NodeList childNodes = property.getChildNodes();
					for(int j=0;j<childNodes.getLength();j++)
					{    
						Node thisnode = childNodes.item(j);   
						if(thisnode.getNodeType() == Node.ELEMENT_NODE)
						{
							NamedNodeMap names_thisnode = thisnode.getAttributes();        
							if(names_thisnode.getNamedItem("type").getNodeValue() != null)
							{
                   				if(names_thisnode.getNamedItem("type").getNodeValue().equalsIgnoreCase("head"))
								{ 
									header = parseHeader(thisnode);
               					}
								else if(names_thisnode.getNamedItem("type").getNodeValue().equalsIgnoreCase("data"))
								{
									// The colour counter is shared across all matching elements.
									if(count==0)
									{
										color = Color.white;
									}
									else
									{
										color = new Color(231,231,239);
									}
									v_tdata.addElement(parseTableData(thisnode,color));
									if(count==0)
									{
										 count=1;
									}
									else
									{
										count=0;
									}
								}
							}
						}                        
					}
				}
			}
		}
		vecTableResultSet.addElement(header);
		vecTableResultSet.addElement(v_tdata);
		// Only two elements: 0 header, 1 rows.
		return vecTableResultSet;
	}
	   	
/** Parses the 'relationship' elements of the document and returns the image url
 *  of the last one
 *
 */
	public String parseRelationshipData(Node node)
	{
		String sImageStatus="";
		try
		{

	    node.getNodeName();
        node.getNodeValue();
        // Searches the whole document; node is not used to narrow the search.
        NodeList properties = doc.getElementsByTagName("relationship");
      	
     	//Place holder for object ids (shortcuts)
        Vector v_objId = new Vector();
        //Place holder for parent ids
        Vector v_pid = new Vector();
		
	   	//Loops through the 'relationship' elements
		 	for(int i=0;i<properties.getLength();i++) 
		   	{    
				//Retrieve 'relationship' element
				Node property = properties.item(i);
				NamedNodeMap nodeattr = property.getAttributes();  
				// Overwritten on each pass, so the last element wins. A missing imgurl throws, and
				// the value from the preceding element is returned.
				sImageStatus = nodeattr.getNamedItem("imgurl").getNodeValue();       
			}//end for - main loop
	}//end try
	catch(Exception e) 
    {
        errorMsg = e.toString();
        EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", 
                "parseRelationshipData", "Error in parseRelationshipData: " + errorMsg);
	}
	
	// "" when there are no relationship elements.
	return sImageStatus; 
	}
	
/** Parses the table header values from the xml file
 * @param headerNode org.w3c.dom.Node Node from the xml file which contains the header data
 * @return vector collection of the header values
 */
    public Vector parseHeader(Node headerNode) 
    {
 		Vector vctProps = new Vector();     
        try
        {
	        if(headerNode != null && headerNode.hasChildNodes()) 
	        {
	            NodeList rows = headerNode.getChildNodes();
	            for(int i=0;i<rows.getLength();i++) 
	            {
	                Node tableRow = rows.item(i);
	        		if(tableRow.getNodeType() == Node.ELEMENT_NODE) 
					{
	            		NamedNodeMap names = tableRow.getAttributes();
						// An element child without a value attribute gives an empty header value.
						Node valueNode = names.getNamedItem("value");
						vctProps.addElement(valueNode != null ? valueNode.getNodeValue() : "");
					}
	            }
	        }
        }
        catch(Exception e) 
        {
            errorMsg = e.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", 
                    "parseHeader", "Error in parsing Header value: " + errorMsg);
        }

        return vctProps;
    }

/** Parses the xml table data
 *
 */
	public Vector parseTableData(Node node,Color color)
	{
		Vector vec_ret = new Vector();
        try
        {
	        if(node != null && node.hasChildNodes()) 
            {
	            NodeList rows = node.getChildNodes();
	            for(int i=0;i<rows.getLength();i++) 
	            {
	                Node tableRow = rows.item(i);
                    if(tableRow.getNodeType() == Node.ELEMENT_NODE) 
                    {
                    	NamedNodeMap names = tableRow.getAttributes();
                        LorririaTableUserObject tableObj = new LorririaTableUserObject();
                        // value is required. A missing one throws, and only the cells before it
                        // are returned.
                        tableObj.setDisplayString(names.getNamedItem("value").getNodeValue());
						String sSuffix = null;
						String sTotable = null;
						String sTextFormat=null;
						String sOrientation=null;
						Node nodeSuffix = names.getNamedItem("suffix");
						Node nodeTotable = names.getNamedItem("isTotable");
						Node nodeTextFormat = names.getNamedItem("textFormat");
						Node nodeOrientation = names.getNamedItem("orientation");
						
						// Optional attributes default to "", so their setters never receive null
						// for a missing attribute.
						if(nodeSuffix != null)
						{
							sSuffix = nodeSuffix.getNodeValue();
						}//end if
						else
						{
							sSuffix = "";
						}//end else
						
						if(nodeTotable != null)
						{
							sTotable = nodeTotable.getNodeValue();
						}//end if	
						else
						{
							sTotable = "";
						}//end else
						
						if(nodeTextFormat != null)	
						{
							sTextFormat = nodeTextFormat.getNodeValue();
						}//end if
						else
						{
							sTextFormat = "";
						}//end else
						
						if(nodeOrientation != null)
						{
							sOrientation = nodeOrientation.getNodeValue();
						}//end if
						else
						{
							sOrientation = "";
						}//end else
						
						Node popupRef = names.getNamedItem("popup");
						// Without a popup attribute the object keeps its own default popup id.
						if(popupRef != null)
							tableObj.setPopupId(popupRef.getNodeValue());
						
						tableObj.setSuffixString(sSuffix);
						tableObj.setTotable(sTotable);
						tableObj.setTextFormat(sTextFormat);
						tableObj.setOrientation(sOrientation);
						//To set the background colors for the rows
						tableObj.setRowColor(color);
						//Check for an image url
						if (names.getNamedItem("imgurl") != null)
						tableObj.setImageUrl(names.getNamedItem("imgurl").getNodeValue());
                        vec_ret.addElement(tableObj);
 					}
	            }
	        }
		}
		catch(Exception e) 
        {
            errorMsg = e.toString();
            e.printStackTrace();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.xml.parsemenuxml", 
                    "parseTableData", "Error in parsing Table data: " + errorMsg);
		}	
		return vec_ret;
	}
/**
 * Method to set the xml filename
 * @params xmlFile String name of the file
 */
public void setXMLFile(String xmlFile) 
{
    // Only stored; the parseXml overloads take their file name as a parameter instead.
    this.sXMLFileName = xmlFile;        
}
/**
 * Method to get the xml filename
 * @return String name of the file
 */
public String getXMLFile()
{
    return sXMLFileName;
}
/**
 * Main method
 * @param args String command line parameters
 */
	public static void main(String args[]) 
	{
    
        // Uses the fixed xmlfiles/ecctarget.xml path, so it must be run from the directory that
        // holds xmlfiles.
        ParseTable pmt = new ParseTable();
        Node n = pmt.parseXml();
        pmt.parseTargetXML(n,"symmetricarrays");
    }
}

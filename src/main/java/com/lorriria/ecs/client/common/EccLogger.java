package com.lorriria.ecs.client.common;

import java.io.File;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class that writes the logs at multiple levels and multiple places.
 * 
 */
public class EccLogger {
	/**
	 * All state is static: one shared logger, plus settings that loadParameters may overwrite.
	 * Defaults are file mode on, console off, data/EccLogger.log and level ALL.
	 */
	private static Logger m_logger = Logger.getAnonymousLogger();

	private static FileHandler m_fileHandler = null;

	private static boolean m_consolemode = false;

	private static boolean m_filemode = true;

	public static Level m_warning = Level.WARNING;

	public static Level m_severe = Level.SEVERE;

	public static Level m_info = Level.INFO;

	public static Level m_finest = Level.FINEST;

	/**
	 * A new record is created for every printLog call, so each gets its own time and sequence number.
	 */
	private static LogRecord m_lgrec = new LogRecord(Level.FINEST, "");

	private static String m_fileName = "EccLogger.log";

	private static Level m_setLevel = Level.ALL;

	/**
	 * Initializer function that intialize the settings for logging.
	 */
	public static void initlogger() {
		// Parameters load first because setHandler reads the file mode and name from them, and the
		// level is applied last. Any failure is swallowed and the defaults remain.
		try {
			loadParameters();
			setHandler();
			m_logger.setLevel(m_setLevel);
		} catch (Exception e) {
		}
	}

	/**
	 * Sets the handler according to the parameters specified in the property
	 * file.
	 */
	public static void setHandler() {
		// Each call adds another FileHandler to the logger. The data folder is relative to the
		// working directory, and append keeps earlier log contents.
		try {
			// create a FileHandler that write log, to a file
			if (m_filemode) {
				boolean append = true;
				File folder = new File("data");
				if (!folder.exists()) {
					folder.mkdirs();
				}
				m_fileHandler = new FileHandler("data/" + m_fileName, append);
				SimpleFormatter formatter = new SimpleFormatter();
				m_fileHandler.setFormatter(formatter);
				m_logger.addHandler(m_fileHandler);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * The function that writes logs in the logger as specified in the Property
	 * file.
	 * 
	 * @param level -
	 *            Level that indicates the log level.
	 * @param sourceClass -
	 *            Source Class name just before writing logs.
	 * @param sourceMethod -
	 *            Source method name just before writing log.
	 * @param message -
	 *            message to be written on the file.
	 */
	public static void printLog(Level level, String sourceClass,
			String sourceMethod, String message) {
		// Console mode prints only the message, without level, class or method.
		if (!m_filemode && !m_consolemode) {
			return;
		}
		if (!m_logger.isLoggable(level)) {
			return;
		}
		if (m_filemode) {
			m_lgrec = new LogRecord(level, message);
			m_lgrec.setLevel(level);
			m_lgrec.setMessage(message);
			m_lgrec.setSourceClassName(sourceClass);
			m_lgrec.setSourceMethodName(sourceMethod);
			m_logger.log(m_lgrec);
		}
		if (m_consolemode)
			System.out.println(message);
	}

	/**
	 * This method is used to create a new documentbuilder for parsing xmls.
	 */
	public static DocumentBuilder getDocumentBuilder() throws Exception {
		DocumentBuilderFactory objDocumentBuilderFactory = DocumentBuilderFactory
				.newInstance();
		// Comments are dropped and CDATA is merged into adjacent text; no DTD validation is done.
		objDocumentBuilderFactory.setIgnoringComments(true);
		objDocumentBuilderFactory.setCoalescing(true);
		objDocumentBuilderFactory.setIgnoringElementContentWhitespace(true);
		objDocumentBuilderFactory.setValidating(false);
		// keep external entities from being resolved, where the parser supports it
		try {
			objDocumentBuilderFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			objDocumentBuilderFactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
		}
		return objDocumentBuilderFactory.newDocumentBuilder();
	}

	/**
	 * This function parses the property file and loads the paramenters within
	 * it.
	 */
	private static void loadParameters() {
		// A missing or unreadable file throws into the catch below, leaving the defaults.
		String m_propertiesXML = "xmlfiles/Properties/EccProp-Logger.xml";

		Node objProperties, objChildNode;
		try {
			/*
			 * Now we have to read the control objects from XML file using DOM
			 * technology
			 */
			DocumentBuilder objControlReader = getDocumentBuilder();
			// parse the XML as an associated document object
			Document objConfigDocument = objControlReader.parse(new File(
					m_propertiesXML));

			// Now obtain the list of nodes with tag name properties in it
			NodeList objProperitesList = objConfigDocument
					.getElementsByTagName("properties");

			// Every properties element and every attributed child is read, so a later attribute
			// overrides an earlier one of the same name.
			if (objProperitesList.getLength() > 0) {
				int iTracker = -1, iTrackerChild = -1;

				// Scan through all nodes to pick the main control objects
				while (++iTracker < objProperitesList.getLength()) {

					// Get the current node
					objProperties = objProperitesList.item(iTracker);

					// Now get the child control objects of this node
					NodeList objControlObjectList = objProperties
							.getChildNodes();

					// Check if the properties object contains any child objects
					if (objControlObjectList != null
							&& objControlObjectList.getLength() > 0) {
						/*
						 * Loop through all the children of properties node and
						 * read their attributes
						 */
						iTrackerChild = -1;
						while (++iTrackerChild < objControlObjectList
								.getLength()) {
							objChildNode = objControlObjectList
									.item(iTrackerChild);
							NamedNodeMap m_properties = objChildNode
									.getAttributes();
							// Text and comment children have no attributes and are skipped.
							if (m_properties != null) {
								if (m_properties.getNamedItem("level") != null) {
									String level = m_properties.getNamedItem(
											"level").getNodeValue();
									System.out.println(" level  value  "
											+ level);
									// Values match case-sensitively, and an unknown level leaves
									// the current one.
									if (level.equals("ALL"))
										m_setLevel = Level.ALL;
									else if (level.equals("SEVERE"))
										m_setLevel = Level.SEVERE;
									else if (level.equals("WARNING"))
										m_setLevel = Level.WARNING;
									else if (level.equals("INFO"))
										m_setLevel = Level.INFO;
									else if (level.equals("FINEST"))
										m_setLevel = Level.FINEST;
								}

								if (m_properties.getNamedItem("filename") != null) {
									m_fileName = m_properties.getNamedItem(
											"filename").getNodeValue();
								}

								if (m_properties.getNamedItem("filemode") != null) {
									String filemode = m_properties.getNamedItem(
											"filemode").getNodeValue();
									// Only an exact "true" or "false" changes a mode; any other
									// value keeps the current one.
									if (filemode.equals("true"))
										m_filemode = true;
									else if (filemode.equals("false"))
										m_filemode = false;
								}
								if (m_properties.getNamedItem("consolemode") != null) {
									String consolemode = m_properties.getNamedItem(
											"consolemode").getNodeValue();
									if (consolemode.equals("true"))
										m_consolemode = true;
									else if (consolemode.equals("false"))
										m_consolemode = false;
								}  
							}							
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
}

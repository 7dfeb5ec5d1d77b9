/*
 * Sets up the PopulateSymmetrixHostMonitoring base for the front-end director table. The
 * no-argument constructor passes 1001, and the XML file and heading are assigned after super
 * returns. getSignature returns the simple class name.
 */
package com.lorriria.ecs.client.customUI.target.performance;

public class PopulateFrontEndDirectorMonitoring extends PopulateSymmetrixHostMonitoring {

	public PopulateFrontEndDirectorMonitoring() {
		this(1001);
	}

	public PopulateFrontEndDirectorMonitoring(int intValue) {
		super(intValue);
		sXMLFile = "xmlfiles/task/performance/frontenddiskdirector.xml";
		sTableHead = "Front End Disk Director - Exponential Average";
	}

	public String getSignature() {
		return "PopulateFrontEndDirectorMonitoring";
	}

}

/*
 * Sets up the PopulateSymmetrixHostMonitoring base for the back-end director table. The
 * no-argument constructor passes 1001, and sXMLFile and sTableHead are replaced after super
 * returns. getSignature returns the class's simple name.
 */
package com.lorriria.ecs.client.customUI.target.performance;

public class PopulateBackEndDirectorMonitoring extends PopulateSymmetrixHostMonitoring {

	public PopulateBackEndDirectorMonitoring() {
		this(1001);
	}

	public PopulateBackEndDirectorMonitoring(int intValue) {
		super(intValue);
		sXMLFile = "xmlfiles/task/performance/backenddiskdirector.xml";
		sTableHead = "Back End Director - Exponential Average";
	}

	public String getSignature() {
		return "PopulateBackEndDirectorMonitoring";
	}

}

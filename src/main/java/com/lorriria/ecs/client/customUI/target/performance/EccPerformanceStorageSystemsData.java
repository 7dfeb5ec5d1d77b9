/*
 * Shows the device performance table by setting the heading "Devices - Exponential Average" on its
 * own EccPerformanceDisplay and calling populatePerformanceInfo with the caller's panel and map.
 */
package com.lorriria.ecs.client.customUI.target.performance;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;

import java.util.HashMap;

public class EccPerformanceStorageSystemsData {

	private EccPerformanceDisplay m_PopulatePerformanceData = new EccPerformanceDisplay();

	public void populateDevicePerformanceData(
		LorriRiaSplittablePanel rightPanel,
		HashMap hashmap) {
		m_PopulatePerformanceData.setTableHeading("Devices - Exponential Average");
		m_PopulatePerformanceData.populatePerformanceInfo(rightPanel, hashmap);

	}

}

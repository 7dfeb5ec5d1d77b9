/*
 * Fills a splittable panel with property tables for storage systems, switches, hosts, data
 * collection policies, schedules and task lists, all through one shared EccPropDisplay. Each
 * public populate method runs the same fixed sequence on that object: it sets the XML layout path,
 * the table heading and the first-column-span flag, then passes the panel and the caller's map to
 * populatePropertiesInfo. The settings live on the shared display object, so the three setters
 * come before the populate call, and every populate method sets all three so nothing from an
 * earlier call carries over. A static lookup returns the heading a populate method shows when
 * given that method's name, with a fallback for names it does not list.
 */
package com.lorriria.ecs.client.customUI.properties;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.EccAdmin.agents.EccAgents;

import java.util.HashMap;

public class EccPropStorageSystemsData {
	/**
	 * Created once with this instance and reused by every populate method, so its path, heading
	 * and span flag always hold whatever the most recent call set.
	 */
	private EccPropDisplay m_populateproperties = new EccPropDisplay();

	/**
	 * The map is handed straight to the display without being read or checked here, so how a null
	 * or empty map behaves depends only on populatePropertiesInfo.
	 */
	public void populateNASFileSystem(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		m_populateproperties
				.setXmlPath("xmlfiles/Properties/StorageSystems/NAS/EccProp-NASFS.xml");
		m_populateproperties.setTableHeading("NAS FileSystems");
		// All eight NAS methods pass false, whereas the CLARiiON ports, storage groups and LUNs
		// pass true.
		m_populateproperties.setFirstColumnSpan(false);
		// Population runs only after the path, heading and span have been set, and every method in
		// this class keeps that order.
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateNASAdapters(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		m_populateproperties
				.setXmlPath("xmlfiles/Properties/StorageSystems/NAS/EccProp-NASSrvrAdapters.xml");
		m_populateproperties.setTableHeading("NAS Server Adapters");
		// First column span is turned off here, as in the other NAS views.
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateNASExports(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		// The NAS layouts all sit in the same NAS folder, so from method to method only the file
		// name and the heading change.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/NAS/EccProp-NASSrvrExports.xml");
		m_populateproperties.setTableHeading("NAS Export");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateNASMountPoints(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/NAS/EccProp-NASSrvrMP.xml");
		m_populateproperties.setTableHeading("NAS MountPoints");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	/**
	 * Same three settings as the NAS methods around it; only the volume layout file and its
	 * heading differ.
	 */
	public void populateNASVolume(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/NAS/EccProp-NASVolume.xml");
		m_populateproperties.setTableHeading("NAS Volumes");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	/**
	 * Loads the containers layout from the NAS folder under its own heading, with the span off.
	 */
	public void populateNASContainers(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		m_populateproperties
				.setXmlPath("xmlfiles/Properties/StorageSystems/NAS/EccProp-NASContainers.xml");
		m_populateproperties.setTableHeading("NAS Containers");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateNASDevicedata(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/NAS/EccProp-NASDevice.xml");
		m_populateproperties.setTableHeading("NAS Devices");

		// Span is turned off here, as in the other NAS views.
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	/**
	 * The server view uses the base server layout; the adapter, export and mount point views above
	 * load files whose names extend this one.
	 */
	public void populateNASServer(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties
				.setXmlPath("xmlfiles/Properties/StorageSystems/NAS/EccProp-NASSrvr.xml");
		m_populateproperties.setTableHeading("NAS Server");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateClariionArrays(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		// The CLARiiON layouts come from the clariion folder; the arrays and storage processors
		// keep the span off here.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/clariion/EccProp-ClariionDevice.xml");
		m_populateproperties.setTableHeading("CLARiiON Arrays");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateClariionStorageProcessor(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/clariion/EccProp-ClariionSP.xml");
		m_populateproperties.setTableHeading("CLARiiON Storage Processors");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateClariionPorts(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties
				.setXmlPath("xmlfiles/Properties/StorageSystems/clariion/EccProp-ClariionPorts.xml");
		m_populateproperties.setTableHeading("CLARiiON Front-end Ports");
		// The span is turned on for the port, storage group and LUN tables of this family, unlike
		// its arrays and storage processors.
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateClariionStorageGroups(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		// Like the ports view, the storage group table sets the span to true before population.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/clariion/EccProp-ClariionSG.xml");
		m_populateproperties.setTableHeading("CLARiiON Storage Group");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateClariionLUNs(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// The LUN table also turns the span on, matching the other two CLARiiON views that follow
		// the storage processors.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/clariion/EccProp-ClariionLUN.xml");
		m_populateproperties.setTableHeading("CLARiiON LUNs");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateHitachiArrays(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// The Hitachi layouts are read from the HDS folder; the arrays and front-end ports keep
		// the span off.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/HDS/EccProp-HDSDevice.xml");
		m_populateproperties.setTableHeading("Hitachi Arrays");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateHitachiPorts(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/HDS/EccProp-HDSPorts.xml");
		m_populateproperties.setTableHeading("Hitachi Array Front-end Ports");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateHitachiLUNs(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/HDS/EccProp-HDSLUN.xml");
		m_populateproperties.setTableHeading("Hitachi LUNs");
		// Of the three Hitachi views, only the LUN table turns the span on.
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateHPStorageworksArrays(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		// The HP Storageworks layouts come from the HPSWA folder; the arrays and controllers keep
		// the span off.
		m_populateproperties
				.setXmlPath("xmlfiles/Properties/StorageSystems/HPSWA/EccProp-HPSWADevice.xml");
		m_populateproperties.setTableHeading("HP Storageworks Arrays");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateHPSWACOntroller(LorriRiaSplittablePanel lorririaJSP,
			HashMap storageinfo) {
		m_populateproperties
				.setXmlPath("xmlfiles/Properties/StorageSystems/HPSWA/EccProp-HPSWAController.xml");
		m_populateproperties.setTableHeading("HP Storageworks Controllers");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateHPSWAPorts(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties
				.setXmlPath("xmlfiles/Properties/StorageSystems/HPSWA/EccProp-HPSWAPorts.xml");
		m_populateproperties
				.setTableHeading("HP Storageworks Front-ends Ports");
		// Of the HPSWA views, only the front-end ports table turns the span on.
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}

	public void populateHPSWALUNs(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/HPSWA/EccProp-HPSWALUN.xml");
		m_populateproperties.setTableHeading("HP Storageworks Luns");
		// Unlike the CLARiiON and Hitachi LUN tables, this LUN table keeps the span off.
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);
	}
	public void populateStorageArrays(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// The generic storage array views read from the SA folder; the arrays table keeps the span
		// off while the devices table below turns it on.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/SA/EccProp-SA.xml");
		m_populateproperties.setTableHeading("Storage Arrays");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	public void populateStorageDevice(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/SA/EccProp-SADevices.xml");
		m_populateproperties.setTableHeading("Storage Devices");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	/**
	 * This method is used to populate storage pool related properties
	 * @param lorririaJSP
	 * @param storageinfo
	 */
	public void populateStoragePool(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// Loads the allocation policy layout from the StoragePools folder and titles the table
		// Allocation Policies; the Storage Pool heading is set by populateBakerStreetData, which
		// reads from the same folder.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageAdmin/StoragePools/EccProp-Allocation-Policy.xml");
		m_populateproperties.setTableHeading("Allocation Policies");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	public void populateBakerStreetData(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// Shares the StoragePools folder with populateStoragePool but loads a different layout
		// file under the Storage Pool heading.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageAdmin/StoragePools/EccProp-BakerStreet.xml");
		m_populateproperties.setTableHeading("Storage Pool");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	public void populateSwitchSymm_05Data(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// Reads from the Switch folder rather than from StorageSystems, and shows the heading
		// exactly as it is written here.
		m_populateproperties.setXmlPath("xmlfiles/Properties/Switch/EccProp-Symm_05.xml");
		m_populateproperties.setTableHeading("Connectivy Devices - Switches");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	public void populateSymmetrixDevicesData(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// Any exception from setup or population is caught and printed to standard error; the caller
		// still returns normally.
		try{
			m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-Devices.xml");
			m_populateproperties.setTableHeading("Symmetrix Arrays");
			m_populateproperties.setFirstColumnSpan(false);
			m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
			}catch(Exception e){
				e.printStackTrace();
				
				}
	}
	
	public void populateHostDirectorsData(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// Like populateSymmetrixDevicesData, failures here are printed and swallowed, so the
		// caller cannot tell from the return whether the table was filled.
		try{
			m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-HostDirectors.xml");
			m_populateproperties.setTableHeading("Symmetrix Fiber Channel Directors"); 
			m_populateproperties.setFirstColumnSpan(true);
			m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
			}catch(Exception e){
				e.printStackTrace();
			}
				
	}
	
	public void populateFiberChannelPorts(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		try{
			// Wrapped in the same catch-and-print block as the two Symmetrix methods above, and
			// the span is turned on.
			m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-FiberChannelPorts.xml");
			m_populateproperties.setTableHeading("Symmetrix Fibre Channel Ports"); 
			m_populateproperties.setFirstColumnSpan(true);
			m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
			}catch(Exception e){
				e.printStackTrace();
				}
	}
	
	public void populatePortChildren(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		try{
			// The port children layout is shown under the heading Symmetrix Devices; failures are
			// printed and swallowed as in the three methods above.
			m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml");
			m_populateproperties.setTableHeading("Symmetrix Devices"); 
			m_populateproperties.setFirstColumnSpan(true);
			m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
			}catch(Exception e){
				e.printStackTrace();
				}
	}
	
	public void populateBackEndDirectors(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// From here down, the Symmetrix methods have no try block, so any exception from the
		// display object reaches the caller, unlike the four wrapped methods above.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-BackEndDirectors.xml");
		m_populateproperties.setTableHeading("Symmetrix Back End Directors");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	public void populateBackEndPorts(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-BackEndPorts.xml");
		m_populateproperties.setTableHeading("Symmetrix Back End Ports");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	public void populatePhysicalDisks(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// The physical disks table comes from the same Symmetrix folder as the directors and
		// ports, and the span is on here too.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PhysicalDisks.xml");
		m_populateproperties.setTableHeading("Symmetrix Physical Disks");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	public void populateHypers(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// Each Symmetrix method after the devices view turns the span on; this one differs only in
		// its file and its heading.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-Hypers.xml");
		m_populateproperties.setTableHeading("Symmetrix Hypers");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	public void populateSRDFDirectors(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		// The SRDF directors and SRDF ports views below follow the same unwrapped pattern, with
		// the span on.
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-SRDFDirectors.xml");
		m_populateproperties.setTableHeading("Symmetrix SRDF Directors");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	public void populateSRDFPorts(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo) {
		m_populateproperties.setXmlPath("xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-SRDFPorts.xml");
		m_populateproperties.setTableHeading("Symmetrix SRDF Ports");
		m_populateproperties.setFirstColumnSpan(true);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	
	public void populateUnixHostData(LorriRiaSplittablePanel lorririaJSP, HashMap hostinfo){
		
		// The Unix and Windows host views load the same Hosts layout file and differ only in their
		// heading, so a change to that file affects both views.
		m_populateproperties.setXmlPath("xmlfiles/Properties/Hosts/EccProp-Hosts.xml");
		m_populateproperties.setTableHeading("Unix Host");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, hostinfo);
	}
	
	
	public void populateWindowsHostData(LorriRiaSplittablePanel lorririaJSP, HashMap hostinfo) {
		// Identical to populateUnixHostData apart from the heading string.
		m_populateproperties.setXmlPath("xmlfiles/Properties/Hosts/EccProp-Hosts.xml");
		m_populateproperties.setTableHeading("Windows Host");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, hostinfo);
	}
	public void populateWokloadAnalyzerArchiever(LorriRiaSplittablePanel lorririaJSP, HashMap hostinfo) {
		// Three methods load PolicyDefinitions.xml: this one, the Solaris host agent view and
		// populateFCCAgentsData; all keep the span off and differ only in their heading.
		m_populateproperties.setXmlPath("xmlfiles/task/datacollection/PolicyDefinitions.xml");
		m_populateproperties.setTableHeading("Workload Analyzer Archiver WLA Data Collection");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, hostinfo);
	}
	/**
	 *populateHostAgentForSolariesWLAData : Method used to populate property related to solaries data collection
	 * @param lorririaJSP
	 * @param hostinfo
	 */
	public void populateHostAgentForSolariesWLAData(LorriRiaSplittablePanel lorririaJSP, HashMap hostinfo) {
		m_populateproperties.setXmlPath("xmlfiles/task/datacollection/PolicyDefinitions.xml");
		// Same policy definitions layout as the archiver view above, shown under a
		// Solaris-specific heading.
		m_populateproperties.setTableHeading("Host Agent For Solaris WLA Data Collection");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, hostinfo);
	}
	
	public void populateFCCAgentsData(LorriRiaSplittablePanel lorririaJSP, HashMap hostinfo){
		m_populateproperties.setXmlPath("xmlfiles/task/datacollection/PolicyDefinitions.xml");
		// Uses the layout file's base name as the heading.
		m_populateproperties.setTableHeading("PolicyDefinitions");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, hostinfo);
		
	}
	
	/**
	 *populateSchedules : To populate the schedule properties
	 * @param lorririaJSP
	 * @param hostinfo
	 * 
	 */
	public void populateSchedules(LorriRiaSplittablePanel lorririaJSP, HashMap hostinfo) {
		// The schedule layout comes from the same task/datacollection folder as the policy
		// definitions, but from its own file.
		m_populateproperties.setXmlPath("xmlfiles/task/datacollection/EccSchedule.xml");
		m_populateproperties.setTableHeading("Schedules");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, hostinfo);
		
	}
	
	/**
	 *populateTaskListData : This method is to populate properties information related to taskList
	 * @param lorririaJSP
	 * @param hostinfo
	 */
	public void populateTaskListData(LorriRiaSplittablePanel lorririaJSP, HashMap hostinfo){
		// Sets the static agents-population flag on EccAgents before the display runs, so the flag
		// is already set while populatePropertiesInfo works; nothing in this class sets it back.
		EccAgents.setAgentsPopulation(true);
		m_populateproperties.setXmlPath("xmlfiles/EccAdmin/agents/EccAgents.xml");
		m_populateproperties.setTableHeading("Task List");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, hostinfo);
	}
	/**
	 *populateTaskListAllocationData : This method is to populate properties information related to Allocation taskList
	 * @param lorririaJSP
	 * @param storageinfo
	 */
	public void populateTaskListAllocationData(LorriRiaSplittablePanel lorririaJSP, HashMap storageinfo){
		// Shares the Task List heading with populateTaskListData but loads the storage allocation
		// layout and leaves the EccAgents flag alone.
		m_populateproperties.setXmlPath("xmlfiles/storage/allocate/EccStorageAllocation.xml");
		m_populateproperties.setTableHeading("Task List");
		m_populateproperties.setFirstColumnSpan(false);
		m_populateproperties.populatePropertiesInfo(lorririaJSP, storageinfo);		
	}
	/**
	 * Matches ignore case, so "POPULATEHITACHILUNS" returns "Hitachi LUNs"; a null name throws
	 * NullPointerException at the first comparison, because equalsIgnoreCase is called on it.
	 */
	public static String getTableHeading(String methodName) {
		
		// The returned strings repeat the headings set by the same-named methods above, so a
		// heading edited in one place must be edited in the other to keep the two equal.
		if(methodName.equalsIgnoreCase("populateNASFileSystem")) {
			return "NAS FileSystems";
		} else if(methodName.equalsIgnoreCase("populateNASAdapters")) {
			return "NAS Server Adapters";
		} else if(methodName.equalsIgnoreCase("populateNASExports")) {
			return "NAS Export";
		} else if(methodName.equalsIgnoreCase("populateNASMountPoints")) {
			return "NAS MountPoints";
		} else if(methodName.equalsIgnoreCase("populateNASVolume")) {
			return "NAS Volumes";
		} else if(methodName.equalsIgnoreCase("populateNASContainers")) {
			return "NAS Containers";
		} else if(methodName.equalsIgnoreCase("populateNASDevicedata")) {
			return "NAS Devices";
		} else if(methodName.equalsIgnoreCase("populateNASServer")) {
			return "NAS Server";
		} else if(methodName.equalsIgnoreCase("populateClariionArrays")) {
			return "CLARiiON Arrays";
		} else if(methodName.equalsIgnoreCase("populateClariionStorageProcessor")) {
			// The checks run in the order of the populate methods above, and the first match wins;
			// each name appears only once, so the order does not change any result.
			return "CLARiiON Storage Processors";
		} else if(methodName.equalsIgnoreCase("populateClariionPorts")) {
			return "CLARiiON Front-end Ports";
		} else if(methodName.equalsIgnoreCase("populateClariionStorageGroups")) {
			return "CLARiiON Storage Group";
		} else if(methodName.equalsIgnoreCase("populateClariionLUNs")) {
			return "CLARiiON LUNs";
		} else if(methodName.equalsIgnoreCase("populateHitachiArrays")) {
			return "Hitachi Arrays";
		} else if(methodName.equalsIgnoreCase("populateHitachiPorts")) {
			return "Hitachi Array Front-end Ports";
		} else if(methodName.equalsIgnoreCase("populateHitachiLUNs")) {
			return "Hitachi LUNs";
		} else if(methodName.equalsIgnoreCase("populateHPStorageworksArrays")) {
			return "HP Storageworks Arrays";
		} else if(methodName.equalsIgnoreCase("populateHPSWACOntroller")) {
			return "HP Storageworks Controllers";
		} else if(methodName.equalsIgnoreCase("populateHPSWAPorts")) {
			return "HP Storageworks Front-ends Ports";
		} else if(methodName.equalsIgnoreCase("populateHPSWALUNs")) {
			return "HP Storageworks Luns";
		} else if(methodName.equalsIgnoreCase("populateStorageArrays")) {
			return "Storage Arrays";
		} else if(methodName.equalsIgnoreCase("populateStorageDevice")) {
			return "Storage Devices";
		} 
		else if(methodName.equalsIgnoreCase("populateChannelDirectors")) {
			return "Symmetrix Array";
		}
		
		// Any name not matched above, for example populateSchedules or populateUnixHostData, falls
		// through every comparison and gets this default heading.
		return "Storage System Arrays";
		
	}
}

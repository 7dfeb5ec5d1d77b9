/*
 * Fills the Relationships tab for a selected tree node or table row. It loads one shared
 * EccRelationPopulateData with a table heading, a relationship XML path and a host-table XML path
 * (sometimes empty). It then calls populatePropertiesInfo on that object with the owner panel and
 * the node's data map. Most populate methods set those three values per storage or host view,
 * while populateRollback picks among Oracle instance files from the map's tableid, objectid and
 * addDeleteflag entries. initializeObjectIds keeps a '|'-joined list of selected node ids per key,
 * and the static getIds and mergeArrays turn such a list into an array merged with existing ids.
 */
package com.lorriria.ecs.client.customUI.relationship;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

/** EccPopulateRelationshipPane is a class for populating the Relationships tab when the user clicks a 
 *  tree node or table row.
 */
public class EccPopulateRelationshipPane {

    private CommonClass m_commonClass        = new CommonClass();
    /**
     * Maps a key to a '|'-separated string of selected node ids, kept up to date by
     * initializeObjectIds; while it is null that method only copies the node fields and leaves the
     * list alone.
     */
    protected  HashMap m_hmapTargetTables    = null;
    /**
     * One instance shared by every populate method, so settings from one call stay in place until
     * the next call overwrites them.
     */
    private EccRelationPopulateData m_eccRelationPopulateData = new EccRelationPopulateData();
	public static final String m_strRelationshipHostKey = "REL_HOST_KEY";
    public static final String m_strRelationshipStorageKey = "REL_STORAGE_KEY";
    
	/**
	 * Copied from the node map on each initializeObjectIds call; the node id and the add/delete
	 * flag decide how the id list changes there.
	 */
	private String m_strTreeNodeId = "";
    private String m_strTableId = "";
    private String m_strAddDeleteFlag = "";
    private String m_strDisplayChildrenFlag = "";
    
	private final static boolean m_s_f_isDebug = false;

    /**
     *  populate the relationships pane with the data related to the clariion storage
     */
    public void populateRelDataClariion(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        // Heading and both file paths are set before populatePropertiesInfo so the shared object
        // renders this view rather than the last one configured.
        m_eccRelationPopulateData.setTableHeading("Storage - WRE00022201023");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-Clariion.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }

    /**
     *  populate the relationships pane with the data related to the cellerra storage
     */
    public void populateRelDataCelerra(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        m_eccRelationPopulateData.setTableHeading("Containers - 10.15.64.27");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-Celerra.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }


    /**
     *  populate the relationships pane with the data related to the cellerra datamover storage
     */
    public void populateRelDataCelerraDataMover(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        m_eccRelationPopulateData.setTableHeading("Servers-server_2");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-CelerraDatamover.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }

    /**
     *  populate the relationships pane with the data related to the network appliance storage
     */
    public void populateRelDataNetworkApp(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        m_eccRelationPopulateData.setTableHeading("Containers-203.0.113.20");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-Networkapp.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }

     /**
     *  populate the relationships pane with the data related to the storage arrays
     */
    public void populateRelDataStorageArr(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        m_eccRelationPopulateData.setTableHeading("Storage-01324499");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-Storagearrays.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }

    /**
     *  populate the relationships pane with the data related to the hds storage array
     */
    public void populateRelHds(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        m_eccRelationPopulateData.setTableHeading("Storage-40357");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-Hds.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }

    /**
     *  populate the relationships pane with the data related to the hds ports
     */
    public void populateRelHdsPorts(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        m_eccRelationPopulateData.setTableHeading("Ports-CL1-A,CL1-B");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-Hdsports.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }

    /**
     *  populate the relationships pane with the data related to the hp storage array
     */
    public void populateRelDataHpStorage(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        m_eccRelationPopulateData.setTableHeading("Storage-5000-1FE1-0000-6040");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-HPstorage.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }

     /**
     *  populate the relationships pane with the data related to the hp storage array
     */
    public void populateRelDataHpStorage1(LorriRiaSplittablePanel lorririaSplittablePanel, HashMap p_hmpData) {

        m_eccRelationPopulateData.setTableHeading("Directors-ZG93609275");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-HPstorageControl.xml");
        m_eccRelationPopulateData.setTableFile("");
        m_eccRelationPopulateData.populatePropertiesInfo(lorririaSplittablePanel, p_hmpData);
    }

    /**
     * populate the relationships pane with the data related to symm 65
     */
    public void populateRelSymmetrix65(LorriRiaSplittablePanel p_ownerpane, HashMap p_hmpTable) {
        // Unlike the storage views above, the Symmetrix and host views also pass a host-table XML
        // file to populatePropertiesInfo.
        m_eccRelationPopulateData.setTableHeading("Storage - 000182601265");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-Symmetrix65.xml");
        m_eccRelationPopulateData.setTableFile("xmlfiles/relationship/EccRelationship_hosttable_Symm65.xml");
        m_eccRelationPopulateData.populatePropertiesInfo(p_ownerpane, p_hmpTable);
    }

    /**
     * populate the relationships pane with the data related to symm 86
     */
    public void populateRelSymmetrix86(LorriRiaSplittablePanel p_ownerpane, HashMap p_hmpTable) {
        m_eccRelationPopulateData.setTableHeading("Storage - 000182600086");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-Symmetrix86.xml");
        m_eccRelationPopulateData.setTableFile("xmlfiles/relationship/EccRelationship_hosttable_Symm86.xml");
        m_eccRelationPopulateData.populatePropertiesInfo(p_ownerpane, p_hmpTable);
    }

    /**
     * populate the relationships pane with the data related to host
     */
    public void populateRelHostOracle(LorriRiaSplittablePanel p_ownerpane, HashMap p_hmpTable) {
        m_eccRelationPopulateData.setTableHeading("Host - Oracle DB Server");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-HostOracle.xml");
        m_eccRelationPopulateData.setTableFile("xmlfiles/relationship/EccRelationship_hosttable_Orcl.xml");
        m_eccRelationPopulateData.populatePropertiesInfo(p_ownerpane, p_hmpTable);
    }
        /**
     * populate the relationships pane with the data related to host
     */
    public void populateRelHostSewin(LorriRiaSplittablePanel p_ownerpane, HashMap p_hmpTable) {
        m_eccRelationPopulateData.setTableHeading("Host - srv-33.example");
        m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-HostSewin.xml");
        m_eccRelationPopulateData.setTableFile("xmlfiles/relationship/EccRelationship_hosttable_Seawin.xml");
        m_eccRelationPopulateData.populatePropertiesInfo(p_ownerpane, p_hmpTable);
    }

    /**
     * Picks the Oracle instance tablespace view from the row's map, then renders it. objectid is
     * dereferenced on every path and addDeleteflag whenever the table id is registered, so both
     * must be present as strings. If no branch below matches, no setter runs and
     * populatePropertiesInfo uses whatever heading and files the shared object last held.
     */
    public void populateRollback(LorriRiaSplittablePanel p_ownerpane, HashMap p_hmpTable) {
        // Branches on whether the focused panel already lists this row's table id among its target
        // tables.
        if(p_ownerpane.getCurrentFocusedPanel().hmTargetTables.containsKey((String)p_hmpTable.get("tableid"))) {
            // Flag "1" selects the combined ROLLBACK01/USER001 view; the two checks below require
            // flag "0", so they cannot override it.
            if (((String)p_hmpTable.get("addDeleteflag")).equalsIgnoreCase("1")) {
                m_eccRelationPopulateData.setTableHeading("Tablespaces/Databases - ROLLBACK01,USER001");
                m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-OrclInstRollbackUser.xml");
                m_eccRelationPopulateData.setTableFile("");
            }

            // With flag "0", object _2 shows the USER001 file and _5 the rollback file; for
            // example objectid DB_INST_01_1_3_5 with flag "0" ends on
            // EccRelation-OrclInstRollback.xml.
            if (((String)p_hmpTable.get("objectid")).equalsIgnoreCase("DB_INST_01_1_3_2") && ((String) p_hmpTable.get("addDeleteflag")).equalsIgnoreCase("0")) {
                m_eccRelationPopulateData.setTableHeading("Tablespaces/Databases - USER001");
                m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-OrclInstUser.xml");
                m_eccRelationPopulateData.setTableFile("");
           }
           if (((String)p_hmpTable.get("objectid")).equalsIgnoreCase("DB_INST_01_1_3_5") && ((String) p_hmpTable.get("addDeleteflag")).equalsIgnoreCase("0")) {
                m_eccRelationPopulateData.setTableHeading("Tablespaces/Databases - ROLLBACK");
                m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-OrclInstRollback.xml");
                m_eccRelationPopulateData.setTableFile("");
           }
        } else {
           // When the table id is not registered the mapping is the reverse: _2 shows the rollback
           // file and _5 the USER001 file, and the flag is not consulted.
           if (((String)p_hmpTable.get("objectid")).equalsIgnoreCase("DB_INST_01_1_3_2")) {
              m_eccRelationPopulateData.setTableHeading("Tablespaces/Databases - ROLLBACK");
              m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-OrclInstRollback.xml");
              m_eccRelationPopulateData.setTableFile("");
           }
           if (((String)p_hmpTable.get("objectid")).equalsIgnoreCase("DB_INST_01_1_3_5")) {
              m_eccRelationPopulateData.setTableHeading("Tablespaces/Databases - USER001");
              m_eccRelationPopulateData.setXmlFile("xmlfiles/relationship/EccRelation-OrclInstUser.xml");
              m_eccRelationPopulateData.setTableFile("");
           }
        }
        m_eccRelationPopulateData.populatePropertiesInfo(p_ownerpane, p_hmpTable);
    }
    /**
     * Method to initialize storage & host key, used to identify which storage system row is selected
     *
     */
 public void initializeObjectIds(HashMap nodeData , String p_strKey) {

    	    // Keeps one '|'-joined id list per p_strKey. The first time a key is seen, it stores
    	    // the node id alone whatever the flag. After that, flag "1" appends the id, and any
    	    // other flag removes every token equal to it.
    	    m_strTreeNodeId   = (String)nodeData.get("objectid");
            m_strTableId   = (String)nodeData.get("tableid");
            m_strDisplayChildrenFlag   = (String)nodeData.get("selectall");
            m_strAddDeleteFlag   = (String)nodeData.get("addDeleteflag");


            if(m_hmapTargetTables != null) {
                // A new key starts its list with this node id, even when the flag is not "1".
                if(!m_hmapTargetTables.containsKey(p_strKey)) {
                    m_hmapTargetTables.put(p_strKey, m_strTreeNodeId);
                }else {
                    String strTemp = (String)m_hmapTargetTables.get(p_strKey);
                    // Only the exact string "1" means add; any other value takes the removal path.
                    // Adding does not look for the id already in the list, so repeats are kept.
                    if(m_strAddDeleteFlag.equals("1")) {
                        //Always do addition
                        //Just one node will be added at-a-time.
                        strTemp = strTemp +"|"+m_strTreeNodeId;
                        m_hmapTargetTables.put(p_strKey, strTemp);
                    }else {
                        //This is delete of a single node
                        StringTokenizer stkTemp = new StringTokenizer(strTemp, "|");
                        // Removal rebuilds the string with a '|' before every original token and
                        // drops the matching id, so emptied slots remain: "A|B|C" minus B becomes
                        // "|A||C". StringTokenizer skips the empty tokens, so getIds later reads
                        // that as A and C.
                        String finalList = "";
                        while(stkTemp.hasMoreElements()) {
                            finalList = finalList + "|";
                            String strHostId = stkTemp.nextToken();
                            if(!strHostId.equals(m_strTreeNodeId)) {
                                 finalList = finalList + strHostId;
                            }
                        }
                        m_hmapTargetTables.put(p_strKey, finalList);
                    }
                }
            }
    }

   /**
    * Splits a '|'-joined id string and merges it into ids through mergeArrays. Null, blank or
    * separator-only input returns ids unchanged, which may be null. Example: "|A||C" with ids {A,
    * X} yields {A, X, C}.
    */
   public static String[] getIds(String strSelIds, String[] ids) {

        if(strSelIds != null &&
                strSelIds.trim().length() > 0) {
            //Get the selected Ids
            StringTokenizer stkssIds = new StringTokenizer(strSelIds, "|");
            //Check if the tokenizer has any token
            if(stkssIds.countTokens() <= 0) {
                return ids;
            }else {
                // Sized from countTokens before any token is read, so the array holds exactly the
                // non-empty tokens in their order.
                String[] selectedIds = new String[stkssIds.countTokens()];
                int nCount = 0;
                while(stkssIds.hasMoreTokens()) {
                        String strHostSn =(String) stkssIds.nextElement();
                        selectedIds[nCount]      = strHostSn;
                        nCount++;
                }

                return mergeArrays(ids, selectedIds) ;

            }


        }else {
            return ids;
        }
    }

  /**
   * Returns the old ids followed by each selected id not already among them, both in original
   * order. When one side is null the other array itself is returned, not a copy. Repeats inside
   * either input are not removed, so old {A} with new {B, B} gives {A, B, B}.
   */
  public static String[] mergeArrays(String[] ids, String[] selectedIds) {

        if(ids == null) {
            return selectedIds;
        }else if(selectedIds == null) {
            return ids;
        }else {

            int nLen1 = ids.length;
            int nLen2 = selectedIds.length;

            ArrayList vtIds = new ArrayList();
            //Migrate old data
            for(int i= 0 ; i < nLen1; i++)  {
                vtIds.add(ids[i]);
            }

            //Migrate new data
            for(int i= 0 ; i < nLen2; i++) {//Testing the new ids
                boolean fSameIdFound = false;
                String strSelectedId = selectedIds[i];
                // Only the old array is searched for each new id, so the merge takes about nLen1 ×
                // nLen2 comparisons.
                for(int j= 0 ; j < nLen1; j++) {    //over the old ids
                    if(ids[j].equals(strSelectedId)) {
                        fSameIdFound = true;
                        break;
                    }
                }
                if(fSameIdFound == false) {
                    vtIds.add(strSelectedId);
                }

            }

            return  (String[])vtIds.toArray(new String[0]);
        }
    }


 private static void m_s_f_isDebug(String strMessage) {
	 }

}

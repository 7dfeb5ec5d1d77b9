package com.lorriria.ecs.client.customUI.target.visualstorage;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeNode;

/**
 * An instance of this class is the data source for the tabular panel. It
 * exposes the "model" of the MVC architecture for the tabular panel.
 */
public class TabularPanelDataSource implements Serializable 
{
    //vector of nodes to put in the JTable header row.
    Vector headerRow;

    //vector of one column tables, aka vertical vectors, that fill out the data
    //rows in the JTable.
    Vector singleColumnTables;


    LorririaTreeXMLDAO parent;

    private static final boolean debug = true;

    PopulateVisualStorageView pvs;


    public TabularPanelDataSource(LorririaTreeXMLDAO parent, PopulateVisualStorageView pvs) 
    {
        super();
        if (parent == null) throw new IllegalArgumentException("Null parent for TabularPanelDataSource");
        this.parent = parent;
        // Both vectors must exist before fillHeaderRowTest runs, since it appends to them.
        headerRow = new Vector(10);
        // pvs is only read by CompositeTableModelTest.getValueAt.
        this.pvs = pvs;
        singleColumnTables = new Vector(100);

        //on construction, fill the data source vectors:
        fillHeaderRowTest();
    }



    public TabularPanelDataSource() 
    {
        super();
        headerRow = new Vector(5);
        singleColumnTables = new Vector(5);

        // Nothing is filled and pvs stays null; both vectors start empty.
        parent = new LorririaTreeXMLDAO("serialized version");
    }


    public void setParent(LorririaTreeXMLDAO newValue) 
    {
        // Null is ignored, so the parent can never be cleared through this setter.
        if (newValue == null) return;
        System.out.println("newValue="+newValue);
        parent = newValue;
    }

    public LorririaTreeXMLDAO getParent() 
    {
        return parent;
    }

    /**
     * @effects enumerates the default parent node and fills out header row with info on its
     *          children.
     *          Also makes subfilling calls to get sub-children vectors and put into children vectors.
     *          Fills the header row by adding parentChild relationship classes whose parent member var is
     *          the enumerated nodes.
     */
    public Vector fillHeaderRow() 
    {
        // Entries are appended to headerRow and singleColumnTables without clearing, so each call
        // adds another entry per child of parent. Children at both levels must be LorririaTreeXMLDAO
        // or the casts fail.
        Enumeration aParentE = parent.children();
        LorririaTreeXMLDAO aNode = null;
        ViewParentChildRelationship anELink = null;
        Enumeration aChildE = null;
        Vector tmpChildren = null;
        //aParentE is enumeration of device leaf nodes:
        while (aParentE != null && aParentE.hasMoreElements()) {
            aNode = (LorririaTreeXMLDAO)aParentE.nextElement();
            anELink = new DevicePortObject(aNode);
            anELink.setObjectParent(parent);
            //parent orientation code 103
            anELink.setParentOrientation(new Integer(103));

            //get device leaf node's children
            if (aNode.getChildCount() > 0) {


                //get all children (service "level" nodes)
                aChildE = aNode.children();
                while (aChildE != null && aChildE.hasMoreElements()) {
                    LorririaTreeXMLDAO aChildNode = (LorririaTreeXMLDAO)aChildE.nextElement();
                    anELink.addChild(aChildNode);
                    // Called once per grandchild; each great-grandchild becomes one entry appended
                    // flat to singleColumnTables, holding its own children.
                    fillSingleColumnTables(aNode, aChildNode);
                }
            }

            // Inserting at size() appends, keeping header order equal to the parent's child order.
            headerRow.insertElementAt(anELink, headerRow.size());
            anELink = null;
            aChildE = null;
            aNode = null;
            tmpChildren = null;
            anELink = null;
            
        }



        return headerRow;
    }

    /**
     * @effects Fills out single column vectors that makeup a data row ,aka horizontal
     *          cross-section row,  of the
     *          data source.
     * 
     */
    public Vector fillSingleColumnTables(TreeNode parentNode, TreeNode aSerializedParentNode) 
    {


        // A null node adds nothing and returns null instead of the vector.
        if (aSerializedParentNode == null) return null;

        // get the children for each respective one column table
        Enumeration aEnum = aSerializedParentNode.children();
        TreeNode aNode = null;
        ViewParentChildRelationship anELink = null;
        Enumeration aChildE = null;
        Vector childsChildrenVec = null;

        System.out.println("aNode="+aSerializedParentNode);
        //loop through children of parent to last leaf node:
        while (aEnum != null && aEnum.hasMoreElements()) {
            aNode = (LorririaTreeXMLDAO)aEnum.nextElement();
            anELink = new DevicePortObject(aNode);
            anELink.setObjectParent(aSerializedParentNode);
            aChildE = aNode.children();

            //enumerate through node's children:
            while (aChildE != null && aChildE.hasMoreElements()) 
            {
                Object aChild = aChildE.nextElement();


                anELink.addChild(aChild);
                //set one column ViewParentChild class (child orientation code 202).
                anELink.setAChildOrientation(aChild, new Integer(202));
                aChild = null;


            }

            singleColumnTables.insertElementAt(anELink, singleColumnTables.size());

            //reset objects:
            anELink = null;
            aChildE = null;
            aNode = null;
        }

        return singleColumnTables;
    }


    /**
     * @effects returns the vector containing obects  used for fillingthe header row.
     *
     */
    public Vector getHeaderRowVector() 
    {
        return headerRow;
    }


    /**
     * @effects returns the vector of vertical vectors used to fill table data.
     *
     */
    public Vector geSingleColumnTablesVector() 
    {
        return singleColumnTables;
    }

    /**
     * @effects Refills the header row of this class. Sets the parent member var
     *          to newValue, runs the fillHeaderRow method, then resets the parent
     *          method to its original values.
     */
    public Vector fillHeaderRow(LorririaTreeXMLDAO newValue) 
    {
        if (newValue == null) {
            return null;
        }


        //set parent temporarily to reflect the newValue, and reset on complete
        LorririaTreeXMLDAO tmpParent = getParent();
        setParent(newValue);
        fillHeaderRow();
        setParent(tmpParent);
        tmpParent = null;

        return headerRow;
    }


    /**
     * @effects returns a TableModel class constructed from this date source.
     * 
     */
    public TableModel getTableModel() 
    {
        // A new model wraps this instance on every call and reads the live vectors directly.
        return (new CompositeTableModelTest(this));
    }



    //returns the relationship class whose parent is tmpNode
    /**
     * @effects Enumerates through the singleColumnTables vector, and returns the ViewParentChildRelationship
     *          class whose thisParent is the tmpNode.
     *          If no such ViewParentChild class exists, creates one whose parent is the given node,
     *          adds it to the singleColumnTables vector and returns it.
     * 
     */
    protected ViewParentChildRelationship getHeaderParentLink(TreeNode tmpNode) 
    {
        
        
        String tmpS = null;
        ViewParentChildRelationship anELink = null;
        if (singleColumnTables.size() != 0) {
            for (int ec=0;ec < singleColumnTables.size();ec++) {
                anELink = (ViewParentChildRelationship)singleColumnTables.elementAt(ec);

                // Identity, not equals: only the same node instance matches, so an equal but
                // distinct node gets a new entry appended.
                if (anELink.getThisParent() == tmpNode) {  
                    break;
                }
                anELink = null;
            }
        } else {
            anELink = null;
        }

        ViewParentChildRelationship tmpELink = null;
        // No match, or the vector was empty: a new entry is appended so later lookups for the same
        // node find it.
        if (anELink == null) {
            //create a ViewParentChildRelationship, add to singleColumnTables vector:
            tmpELink = new DevicePortObject(tmpNode);
            singleColumnTables.insertElementAt(tmpELink, singleColumnTables.size());
        }
        else {
            tmpELink = anELink;
        }
        
        return tmpELink;
    }


    /**
     * @effects enumerates the default parent node and fills out header row with info on its
     *          children. The grandchildren are attached to the single column table
     *          of their header node through fillSingleColumnTablesTest.
     * 
     */
    public Vector fillHeaderRowTest() 
    {
        // Appends the same way as fillHeaderRow; the first constructor runs it once.
        Enumeration aParentE = parent.children();
        LorririaTreeXMLDAO aNode = null;
        ViewParentChildRelationship anELink = null;
        Enumeration aChildE = null;
        Vector tmpChildren = null;

        //aParentE is enumeration of device leaf nodes:
        while (aParentE != null && aParentE.hasMoreElements()) {
            aNode = (LorririaTreeXMLDAO)aParentE.nextElement();
            anELink = new DevicePortObject(aNode);
            anELink.setObjectParent(parent);
            //parent orientation code 103
            anELink.setParentOrientation(new Integer(103));

            //get device leaf node's children
            if (aNode.getChildCount() > 0) {

                //get all children (service "level" nodes)
                aChildE = aNode.children();
                while (aChildE != null && aChildE.hasMoreElements()) {
                    LorririaTreeXMLDAO aChildNode = (LorririaTreeXMLDAO)aChildE.nextElement();
                    anELink.addChild(aChildNode);
                    fillSingleColumnTablesTest(aNode, aChildNode);
                }
            }

            //every header node gets a single column table, even without children:
            getHeaderParentLink(aNode);



            headerRow.insertElementAt(anELink, headerRow.size());


            anELink = null;
            aChildE = null;
            aNode = null;
            tmpChildren = null;
        }

        return headerRow;
    }



    //find the header node that aSerializedParentNode  is a component of (its parent)
    public Vector fillSingleColumnTablesTest(TreeNode parentNode, TreeNode aSerializedParentNode) 
    {

        if (aSerializedParentNode == null) return null;

        // get the children for each respective one column table
        Enumeration aEnum = aSerializedParentNode.children();
        TreeNode aNode = null;
        // Looked up once per grandchild, so all grandchildren of one header node share a single
        // entry, matched against getThisParent by identity. singleColumnTables holds one
        // entry per header node (fillHeaderRowTest adds any missing), in header order, and
        // CompositeTableModelTest reads it by column index on that basis.
        ViewParentChildRelationship headerLink = getHeaderParentLink(parentNode);
        ViewParentChildRelationship anELink = null;
        Enumeration aChildE = null;
        Vector childsChildrenVec = null;
        //loop through children of parent to last leaf node:
        while (aEnum != null && aEnum.hasMoreElements()) {
            aNode = (LorririaTreeXMLDAO)aEnum.nextElement();
            anELink = new DevicePortObject(aNode);
            anELink.setObjectParent(aSerializedParentNode);

            aChildE = aNode.children();

            //enumerate through node's children:
            while (aChildE != null && aChildE.hasMoreElements()) 
            {
                Object aChild = aChildE.nextElement();


                anELink.addChild(aChild);
                //set one column ViewParentChild class (child orientation code 202).
                anELink.setAChildOrientation(aChild, new Integer(202));
                aChild = null;


            }

            //attach to the single column table of the header node:
            headerLink.addChild(anELink);


            anELink = null;
            aChildE = null;
            aNode = null;
        }

        return singleColumnTables;
    }




    /**
     * @effects Debugging helper method that prints message to the system logs
     * 
     */
    private void debug(String message) 
    {
        System.out.println("TabularPanelDataSource: " + message);
    }




    //----------------------------------------------------------------------------
    /**
     * Inner class CompositeTableModelTest
     * This class provides the table model class...basically a layer between this
     * class's 2-d vectors and the jtable class.
     * 
     */

    static class CompositeTableModelTest extends AbstractTableModel
    {
        private final TabularPanelDataSource outer;

        CompositeTableModelTest(TabularPanelDataSource ctm)
        {
            super();
            this.outer = ctm;
        }


        //always a single data row:
        public int getRowCount() 
        {
            // All data for a column comes back as one Hashtable at row 0; see getValueAt.
            return 1;
        }


        //one column per header row entry
        public int getColumnCount() 
        {
            return (outer.headerRow.size());
        }



        //header row for row -1; for row 0 a hashtable of child vectors of the column's single column table.
        public Object getValueAt(int row, int column) 
        {


            // Rows other than -1 and 0 return null.
            Object aVal = null;
            //handle header row
            if (row == -1) {
                // Row -1 is never asked for by JTable; callers pass it to fetch the header
                // relationship object.
                aVal = outer.headerRow.elementAt(column);
            } else  if (row == 0) {

                //encompasses the remaining rows of the table:
                Hashtable rowTable = new Hashtable(5);    

                // The column index picks the single column table directly, so this depends on
                // singleColumnTables being in step with headerRow as fillHeaderRowTest leaves
                // them.
                ViewParentChildRelationship vTmpHE = (ViewParentChildRelationship)outer.singleColumnTables.elementAt(column);

                //keys for row hashtable:
                int dataCount = 0;
                String dataKey = "data";

                //enumerate over child vectors of single column table.
                Enumeration aVTmpPChildE = vTmpHE.getChildren();
                Object aVTmpE = null;
                LorririaTreeXMLDAO aVDPO = null;
                Vector strChild = null;
                while (aVTmpPChildE != null && aVTmpPChildE.hasMoreElements()) { 
                    // Children here are the relationship objects added by
                    // fillSingleColumnTablesTest. A null one still takes a "parentN" key with an
                    // empty vector, so key numbers stay contiguous.
                    vTmpHE = (ViewParentChildRelationship)aVTmpPChildE.nextElement();


                    if (vTmpHE == null) {
                        //if we have encountered a parent child table without a parent:
                        strChild = new Vector();
                        rowTable.put(new String("parent"+dataCount), strChild);
                        dataCount++;
                        continue;
                    }
                    strChild = new Vector(vTmpHE.getChildCount());

                    Enumeration aVTmpPChE = vTmpHE.getChildren();
                    aVDPO = null;
                    //if exists prefix relation vector with it's own parent node:
                    if (vTmpHE.getThisParent() != null) strChild.insertElementAt(vTmpHE.getThisParent(), strChild.size());

                    while (aVTmpPChE != null && aVTmpPChE.hasMoreElements()) {
                        aVTmpE = aVTmpPChE.nextElement();

                        String vPName = null;
                        //loop through selectedTreeVector:
                        for (int g=0;g<outer.pvs.getSelectedTreeVector().size();g++) {
                            LorririaTreeXMLDAO gd = (LorririaTreeXMLDAO)((Vector)outer.pvs.getSelectedTreeVector().elementAt(g)).elementAt(1);
                            vPName = vTmpHE.getThisParent().toString();

                            if (vPName.startsWith(gd.getName())) {
                                LorririaTreeXMLDAO eleaf = (LorririaTreeXMLDAO)aVTmpE;
                                //the parent of this single column table matches a selected tree node:
                                PopulateVisualStorageView.selectedLinearVector.add(aVTmpE);
                            }
                        }

                        strChild.insertElementAt(aVTmpE, strChild.size());
                    }

                    //add each vector of children for each row:
                    rowTable.put(new String("parent"+dataCount), strChild);
                    dataCount++;
                    strChild = null;
                }

                aVal = rowTable;
            }

            return aVal;         
        }
    }


    //----------------------------------------------------------------------------
    /**
     * Inner class CompositeTableModel
     * This class provides the table model class...basically a layer between this
     * class's 2-d vectors and the jtable class.
     * 
     */

    static class CompositeTableModel extends AbstractTableModel
    {
        private final TabularPanelDataSource outer;

        CompositeTableModel(TabularPanelDataSource ctm)
        {
            super();
            this.outer = ctm;
        }


        //largest child count of the single column tables, plus the header row:
        public int getRowCount() 
        {


            Object aVal = null;


            //enumerate server table data vectors to get the max number of siblings:
            int maxNumChildren = 0;
            int cTmp = 0;
            Object aTmpE = null;
            for (int m=0;m<outer.singleColumnTables.size();m++) {
                //just get the child count:
                aTmpE = (ViewParentChildRelationship)outer.singleColumnTables.elementAt(m);
                if (aTmpE != null) {
                    cTmp = ((ViewParentChildRelationship)aTmpE).getChildCount();
                    if (cTmp > maxNumChildren) maxNumChildren = cTmp;
                }
            }

            //+1 for the header row:    
            maxNumChildren = maxNumChildren + 1;
            // With tables holding 2, 5 and 0 children this gives 5 + 1 = 6 rows, row 0 being the
            // header data row.
            return maxNumChildren;
        }


        //one column per header row entry
        public int getColumnCount() 
        {

            return (outer.headerRow.size());
        }



        //header row for row -1; otherwise a hashtable of the row's data for the column.
        public Object getValueAt(int row, int column) 
        {
            //handle header row
            Object aVal = null;
            if (row == -1) {
                aVal = outer.headerRow.elementAt(column);
            } else  if (row == 0) {


                //encompasses the remaining rows of the table:
                Hashtable rowTable = new Hashtable(5);    


                //keys for row hashtable:
                int dataCount = 0;
                String dataKey = "data";

                //get the column corresponding to the header column:  in this case, pointing at column -1 headerrow
                ViewParentChildRelationship vTmpHE = (ViewParentChildRelationship)outer.headerRow.elementAt(column);

                Object aVTmpE = null;

                //get this nodes children
                Enumeration aVTmpPChildE = vTmpHE.getChildren();

                Object aE = null;
                LorririaTreeXMLDAO aVDPO = null;
                Vector strChild = null;
                //loop over all of vertical parentchildrelationships:      
                while (aVTmpPChildE != null && aVTmpPChildE.hasMoreElements()) {
                    aVDPO = (LorririaTreeXMLDAO)aVTmpPChildE.nextElement();

                    //check the parent on equals:
                    aE = null;
                    boolean check = false;


                    // Only the first single column table is compared, so each header child yields
                    // exactly one "dataN" key: the table's parent node on a match, otherwise
                    // "nodata". If singleColumnTables is empty and the header node has children,
                    // elementAt(0) throws.
                    for (int i=0;i<1;i++) {     
                        vTmpHE = (ViewParentChildRelationship)outer.singleColumnTables.elementAt(i);

                        if (vTmpHE.getObjectParent().equals(aVDPO)) {
                            aE = vTmpHE.getThisParent();
                            rowTable.put(new String(dataKey+dataCount), aE);
                            dataCount++;
                        } else if (vTmpHE.getObjectParent() == aVDPO) {

                            aE = vTmpHE.getThisParent();
                            rowTable.put(new String(dataKey+dataCount), aE);
                            dataCount++;
                        } else {
                            rowTable.put(new String(dataKey+dataCount), "nodata");
                            dataCount++;
                        }
                    }
                }
                rowTable.put("rownum", new Integer(row));
                aVal = rowTable;
            } else if (row > 0) {
                Hashtable rowTable = new Hashtable(5);    

                //keys for row hashtable:
                int dataCount = 0;
                boolean found = false;

                //get the column corresponding to the header column:
                ViewParentChildRelationship vTmpHE = (ViewParentChildRelationship)outer.headerRow.elementAt(column);
                ViewParentChildRelationship vcPChild = null;

                Enumeration aVTmpPChildE = vTmpHE.getChildren();
                //position of the child within the single column table, starting at 1
                int childIndex = 1;
                while (aVTmpPChildE != null && aVTmpPChildE.hasMoreElements()) {
                    LorririaTreeXMLDAO aVDPO = (LorririaTreeXMLDAO)aVTmpPChildE.nextElement();

                    //find the single column table whose object parent is this node:
                    for (int i=0;i<outer.singleColumnTables.size();i++) {
                        vcPChild = (ViewParentChildRelationship)outer.singleColumnTables.elementAt(i);
                        // equals is tried before identity; the first matching table ends the scan.
                        if (vcPChild.getObjectParent().equals(aVDPO)) {
                            found = true;
                            break;
                        }
                        if (vcPChild.getObjectParent() == aVDPO) {
                            found = true;
                            break;
                        }
                        found = false;
                    }

                    // found is needed because vcPChild still holds the last table scanned when
                    // nothing matched. A header child without a matching table adds no key, so the
                    // data keys stop lining up with header child positions.
                    if (found && vcPChild != null) {
                        // Row is 1-based within the table: row 2 takes the second child. A table
                        // with fewer children than row gives "nodata".
                        if (vcPChild.getChildCount() >= row) {
                            Enumeration aChildE = vcPChild.getChildren();
                            vcPChild.getChildren();
                            //take the child at the requested row:
                            while (aChildE != null && aChildE.hasMoreElements()) {
                                LorririaTreeXMLDAO aLeaf = (LorririaTreeXMLDAO)aChildE.nextElement();
                                if (childIndex == row) {
                                    rowTable.put("data" + rowTable.size(), aLeaf);
                                    break;
                                }
                                childIndex++;
                            }
                        } else {
                            rowTable.put("data" + rowTable.size(), "nodata");
                        }
                    }

                    //reset for the next header child:
                    childIndex = 1;
                    vcPChild = null;
                    found = false;
                }

                // Put last because the data keys are numbered from rowTable.size(); adding it
                // first would make them start at data1.
                rowTable.put("rownum", new Integer(row));
                aVal = rowTable;
            }

            return aVal;         

        }
    }

}

package com.lorriria.ecs.client.customUI.target.visualstorage;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A parent/child relationship that also keeps the orientation of the parent
 * and of each child.
 */
public interface ViewParentChildRelationship extends ParentChildRelationship
{
    //returns the orientation of the parent node:
    public Object getParentOrientation();

    //returns the enumeration of the orientations of this object's children:
    public Enumeration getAllChildrenOrientation();

    //returns the orientation of the given child
    public Object getAChildOrientation(Object objectParent);

    //set this thisparent's orientation:
    public void setParentOrientation(Object orientation);   

    //replace all children orientations with these values:
    public void setAllChildrenOrientation(Hashtable children);       

    //set a specific orientation for selected  child to orientation
    public void setAChildOrientation(Object objectParent, Object orientation);
}

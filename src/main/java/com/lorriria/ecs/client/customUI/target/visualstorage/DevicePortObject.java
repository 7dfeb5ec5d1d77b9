/*
 * Keeps one node of a parent/child tree: the object it represents, a parent with that parent's
 * orientation, an ordered list of children, and a table mapping each child to an orientation.
 * addChild appends to the list and records a default orientation for the new child.
 * setAChildOrientation changes only children already recorded. setAllChildrenOrientation accepts
 * only a table whose size equals the child count. Orientations are stored as plain Objects, and
 * none of the setters in this class check them.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Tree node that represents a device port, holding its parent,
 * its children and their orientations.
 * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship
 * @see com.lorriria.ecs.client.customUI.target.visualstorage.ParentChildOrientationConstants
 */
public class DevicePortObject
implements ViewParentChildRelationship,
ParentChildOrientationConstants {

    //Stores the DevicePort Object
    Object thisParent;
    //stores the Parent Object
    Object parent;
    //stores the parent's Orientation Information
    Object parentOrientation;
    //Stores the list of children
    Vector children = null;
    //Stores the Orientation of Each Kid
    Hashtable childOrientation = null;

    /**
     * Starts with no represented object and no parent; getThisParent returns null until
     * setThisParent is called.
     */
    public  DevicePortObject() {
        this.thisParent = null;
        this.children = new Vector(10);
        this.parent = null;
        this.parentOrientation = null;
        // With capacity 10 and load factor 0.8 the threshold is 8, so the table rehashes when a
        // ninth child is recorded.
        this.childOrientation = new Hashtable(10, 0.8f);
    }

    public  DevicePortObject(Object thisObj) {
        this.thisParent = thisObj;
        this.children = new Vector(10);
        this.parent = null;
        this.parentOrientation = null;
        this.childOrientation = new Hashtable(10, 0.8f);
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#addChild(java.lang.Object)
     */
    public Object addChild(Object child) {

        // Null is turned away because Hashtable cannot take a null key; the null return tells the
        // caller nothing was added.
        if (child == null) return null;

        // Inserting at size() appends, so getChildren returns children in the order they were
        // added.
        this.children.insertElementAt(child, children.size());
        // The default is the bitwise OR of 201 (11001001) and 205 (11001101), which is 205. Adding
        // a child that is already present appends it a second time and resets its orientation to
        // this default.
        this.childOrientation.put(child, new Integer(201 | 205));
        return child;
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#getObjectParent()
     */
    public Object getObjectParent() {
        return this.parent;
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#setObjectParent(java.lang.Object)
     */
    public Object setObjectParent(Object object) {
        this.parent = object;
        return this.parent;
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#getChildren()
     */
    public Enumeration getChildren() {
        return this.children.elements();
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#getThisParent()
     */
    public Object getThisParent() {
        return this.thisParent;
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#setThisParent(java.lang.Object)
     */
    public Object setThisParent(Object object) {
        this.thisParent = object;
        return this.thisParent;
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#getParentOrientation()
     */
    public Object getParentOrientation() {
        return this.parentOrientation;
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#setParentOrientation(java.lang.Object)
     */
    public void setParentOrientation(Object orientation) {
        this.parentOrientation = orientation;
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#getAChildOrientation(java.lang.Object)
     */
    public Object getAChildOrientation(Object kid) {
        // Returns null for an object that was never added as a child, and Hashtable throws
        // NullPointerException for a null kid.
        return this.childOrientation.get(kid);
    }

    /**
     * @see com.lorriria.ecs.client.customUI.target.visualstorage.ViewParentChildRelationship#setAChildOrientation(java.lang.Object, java.lang.Object)
     */
    public void setAChildOrientation(Object kid, Object kidOrientation) {

        // Unknown objects are silently ignored, so this cannot register a new child. A null
        // kidOrientation makes Hashtable.put throw NullPointerException.
        if (!this.childOrientation.containsKey(kid))
            return;

        this.childOrientation.put(kid, kidOrientation);

    }

    /**
     * Values come in Hashtable order, not insertion order, so they cannot be paired by position
     * with getChildren.
     */
    public Enumeration getAllChildrenOrientation() {
        return this.childOrientation.elements();
    }

    public void setAllChildrenOrientation(Hashtable kidInfo) {

        // The size check is the only guard on the whole table. A table of equal size may still
        // hold keys that are not children; the loop skips those keys, and the matching children
        // keep their old orientations. Example: with children A and B, {A:x, C:y} passes the
        // check, but only A is updated.
        if ((kidInfo == null) || (kidInfo.size() != this.children.size()))
            return;

        Object child;

        Enumeration e = kidInfo.keys();

        while ((e != null) && e.hasMoreElements()) {
            child = e.nextElement();

            // Vector.contains scans the list, so each key costs time in proportion to the number
            // of children.
            if (this.children.contains(child))
                this.childOrientation.put(child, kidInfo.get(child));
        }
    }


    /**
     * Validate The Self Parent Orientation
     * A valid parent orientation is an Integer from 200 to 207.
     * @param orientation : Parent Orientation
     */
    private boolean validParentOrientation(Object orientation) {
        boolean isValid = false;

        if (!(orientation instanceof Integer))
            return false;

        try {
            switch (((Integer)orientation).intValue())
            {
                case 200:
                    isValid = true;
                    break;

                case 201:
                    isValid = true;
                    break;

                case 202:
                    isValid = true;
                    break;

                case 203:
                    isValid = true;
                    break;

                case 204:
                    isValid = true;
                    break;

                case 205:
                    isValid = true;
                    break;

                case 206:
                    isValid = true;
                    break;

                case 207:
                    isValid = true;
                    break;

                default: break;
            }
        }
        catch (Exception e) {
            return false;
        }

        return isValid;
    }

    /**
     * Validate The Kids Orientation
     * A valid child orientation is an Integer from 100 to 107.
     * @param child : the child
     * @param orientation : Kids Orientation
     */
    private boolean validChildOrientation(Object child, Object orientation) {
        // The child argument is not consulted; only the orientation value decides the result.
        boolean isValid = false;

        if (!(orientation instanceof Integer))
            return false;

        try {
            switch (((Integer)orientation).intValue())
            {
                case 100:
                    isValid = true;
                    break;

                case 101:
                    isValid = true;
                    break;

                case 102:
                    isValid = true;
                    break;

                case 103:
                    isValid = true;
                    break;

                case 104:
                    isValid = true;
                    break;

                case 105:
                    isValid = true;
                    break;

                case 106:
                    isValid = true;
                    break;

                case 107:
                    isValid = true;
                    break;

                default: break;
            }
        }
        catch (Exception e) {
            return false;
        }

        return isValid;
    }

    /**
     * Returns the number of children.
     */
    public int getChildCount() {
        // A child added twice is counted twice here, while the orientation table holds it only
        // once.
        return this.children.size();
    }
}
